package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

/**
 * Represents all days of one week in the DateNavigator
 *
 */
public class DateNavigatorWeek extends Control implements IDateNavigatorWeek {

	/**
	 * Use the DateNavigatorWeek control to display a week in the DateNavigator
	 * control.
	 */
	public static String description =
			"Use the DateNavigatorWeek control to display a week in the DateNavigator control.";

	/**
	 * Constructor of the DateNavigatorWeek control.
	 *
	 * @param ControlId
	 *            Identifier of the DateNavigatorWeek control in the current HTML document context.
	 *            The Id of any control should be unique within the document.
	 * @param ClientId id of the client
	 */
	public DateNavigatorWeek(String ControlId, String ClientId) {
		// getId returns pId, which is filled from the ControlId passed here.
		super(ControlId, ClientId);
		this.pId = ControlId;
	}

	/**
	 * Identifier of the DateNavigatorWeek control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */
	public static String
	Id_description = "Identifier of the DateNavigatorWeek control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * The constructor's ControlId until setId is called; uniqueness is not checked.
	 */
	private String pId = "";

	/**
	 * Identifier of the DateNavigatorWeek control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */
	@Override
	public void setId(String lId) {

		this.pId = lId;

	}

	/**
	 * Identifier of the DateNavigatorWeek control in the current HTML document context.
	 * The Id of any control should be unique within the document.
	 */
	@Override
	public String getId() {
		return this.pId;
	}

	// Collection Days

	private List Days = new Collection();

    /**
	*
	* Collection that contains the IDateNavigatorDay elements that are displayed
	* in the DateNavigator as one week.
	*
	*/
	public com.sap.ur.ICollection getDays() {
		// Returns the backing list itself, so changes through it alter this week's days.
		return (ICollection) Days;
	}

    /**
	*
	* Adds a new element of type IDateNavigatorDay to collection Days.
	*
	* @param item
	*            IDateNavigatorDay element to be added.
	*/
	public void addDays(IDateNavigatorDay item) {
		// Nothing enforces seven days per week or stops the same day control being added twice.
		Days.add(item);
	}

    /**
	 * Sets the number of the week that is displayed in the DateNavigatorWeek
     * control. Default is '0'.
	 */

    public static String
	WeekNr_description = "Sets the number of the week that is displayed in the DateNavigatorWeek control. Default is '0'.";

	 /**
	  * 0 until set, which is not a valid week number. setWeekNr accepts any int.
	  */
	 private int pWeekNr = 0;

	/**
	 * Sets the number of the week that is displayed in the DateNavigatorWeek
     * control. Default is '0'.
	 */
	@Override
	public void setWeekNr(int lWeekNr) {
		this.pWeekNr = lWeekNr;
	}

	/**
	 * Sets the number of the week that is displayed in the DateNavigatorWeek
     * control. Default is '0'.
	 */
	@Override
	public int getWeekNr() {
		return this.pWeekNr;
	}

	/**
	 * Sets the year in the DateNavigatorWeek control.
     * Default is '0'.
	 */

    public static String
	Year_description = "Sets the year in the DateNavigatorWeek control. Default is '0'.";

	 /**
	  * 0 until set, like the week number, and never checked against the years of the contained
	  * days.
	  */
	 private int pYear = 0;

	/**
	 * Sets the year in the DateNavigatorWeek control.
     * Default is '0'.
	 */
	@Override
	public void setYear(int lYear) {
		this.pYear = lYear;
	}

	/**
	 * Sets the year in the DateNavigatorWeek control.
     * Default is '0'.
	 */
	@Override
	public int getYear() {
		return this.pYear;
	}

	 /**
	 * Specifies whether the week in the DateNavigatorWeek control is clickable or not.
	* Default is 'clickable' (TRUE).
	 */

    public static String
	IsClickable_description = "Specifies whether the week in the DateNavigatorWeek control is clickable or not. Default is 'clickable' (TRUE).";

	 /**
	  * Clickable by default, independent of each day's own clickable flag.
	  */
	 private boolean pIsClickable = true;

	/**
	 * Specifies whether the week in the DateNavigatorWeek control is clickable or not.
	* Default is 'clickable' (TRUE).
	 */
	@Override
	public void setIsClickable(boolean lIsClickable) {
		this.pIsClickable = lIsClickable;
	}

	/**
	 * Specifies whether the week in the DateNavigatorWeek control is clickable or not.
	* Default is 'clickable' (TRUE).
	 */
	@Override
	public boolean getIsClickable() {
		return this.pIsClickable;
	}

}
