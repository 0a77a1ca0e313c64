package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

/**
 * Represents a month in the DateNavigator
 */
public class DateNavigatorMonth extends Control implements IDateNavigatorMonth {

	// Controls Attributes

	/**
	 * Use the DateNavigatorMonth control to display a month in the DateNavigator
	 * control.Every Month sould visualize 6 weeks. The first week should include the first day of the month.
	 * If the first day of the month would become the first day of the first week in the
	 * DateNavigatorMonth it shoul dbe shifted to the second week.
	 */
	public static String description=
			"Use the DateNavigatorMonth control to display a month in the " +
			"DateNavigator control.Every Month sould visualize 6 weeks. The first week" +
			" should include the first day of the month. If the first day of the month " +
			"would become the first day of the first week in the DateNavigatorMonth it " +
			"shoul dbe shifted to the second week.";

	/**
	 * Constructor of the DateNavigatorMonth control.
	 *
	 * @param ControlId
	 *            Identifier of the DateNavigatorMonth control in the current HTML
	 *            document context. The Id of any control should be unique within
	 *            the document.
	 * @param ClientId
	 *            id of the client
	 */
	public DateNavigatorMonth(String ControlId, String ClientId) {
		// getId returns pId, which is filled from the ControlId passed here.
		super(ControlId, ClientId);
		this.pId = ControlId;
	}

	/**
	 * Identifier of the DateNavigatorMonth control in the current HTML document context.
	 * The Id of any control should be unique within the document.
	 */
	public static String Id_description = "Identifier of the DateNavigatorMonth control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * The constructor's ControlId until setId is called. Uniqueness is not checked.
	 */
	private String pId = "";

	/**
	 *
	 * Identifier of the DateNavigatorMonth control in the current HTML document context.
	 * The Id of any control should be unique within the document.
	 */
	@Override
	public void setId(String lId) {

		this.pId = lId;

	}

	/**
	 *
	 * Identifier of the DateNavigatorMonth control in the current HTML document context.
	 * The Id of any control should be unique within the document.
	 */
	@Override
	public String getId() {
		return this.pId;
	}

	// Collection Weeks

	private List Weeks = new Collection();

	/**
	 *
	 *
	 * Collection that contains the IDateNavigatorWeek elements that represent the weeks that
	 * are displayed in the DateNavigatorMonth control. A month should always display 6 weeks.
	 */
	public ICollection getWeeks() {
		// Returns the backing list itself, cast to ICollection. Changes made through the result
		// alter this month's weeks. The cast holds because the private field is only ever assigned
		// a Collection.
		return (ICollection) Weeks;
	}

	/**
	 *
	 * Adds a new element of type IDateNavigatorWeek to collection Weeks.
	 *
	 * @param item
	 *            IDateNavigatorWeek element to be added.
	 */
	public void addWeeks(IDateNavigatorWeek item) {
		// Appends without counting. A month is meant to show six weeks, but that count is left to
		// the caller.
		Weeks.add(item);
	}

	 /**
	  * Sets the name of the month in the DateNavigatorMonth control.
	  */

	public static String
	MonthName_description = "Sets the name of the month in the DateNavigatorMonth control.";

	/**
	 * No initializer, so getMonthName returns null until setMonthName is called.
	 */
	private String pMonthName;

	/**
	 * Sets the name of the month in the DateNavigatorMonth control.
	 */
	@Override
	public void setMonthName(String lMonthName) {
		this.pMonthName = lMonthName;
	}

	/**
	 * Sets the name of the month in the DateNavigatorMonth control.
	 */

	@Override
	public String getMonthName() {
		return this.pMonthName;
	}

	/**
	 * Sets the number of the month in the DateNavigatorMonth control.
	 */

	public static String
	MonthNr_description = "Sets the number of the month in the DateNavigatorMonth control.";

	 /**
	  * Java's default of 0 applies until set; no range check.
	  */
	 private int pMonthNr;

	/**
	 * Sets the number of the month in the DateNavigatorMonth control.
	 */
	@Override
	public void setMonthNr(int lMonthNr) {
		this.pMonthNr = lMonthNr;
	}

	/**
	 * Sets the number of the month in the DateNavigatorMonth control.
	 */
	@Override
	public int getMonthNr() {
		return this.pMonthNr;
	}

	 /**
	  * Sets the year in the DateNavigatorMonth control.
	  */

	public static String
	Year_description = "Sets the year in the DateNavigatorMonth control.";

	 /**
	  * 0 until set; any int is accepted.
	  */
	 private int pYear;

	/**
	 * Sets the year in the DateNavigatorMonth control.
	 */
	@Override
	public void setYear(int lYear) {
		this.pYear = lYear;
	}

	/**
	 * Sets the year in the DateNavigatorMonth control.
	 */
	@Override
	public int getYear() {
		return this.pYear;
	}

	 /**
	  * Set the first day of the week in the DateNavigatorMonth control. The first day
	 may be for example Sunday or Monday.
	  */

	public static String
	FirstDayOfWeek_description =
	"Sets the first day of the week in the DateNavigatorMonth control. The first day may, for example, be Sunday or Monday.";

	/**
	 * 0 until set. The class stores the int as given and does not map it to a weekday.
	 */
	private int pFirstDayOfWeek;

    /**
	  * Set the first day of the week in the DateNavigatorMonth control. The first day
	 may be for example Sunday or Monday.
	  */
	@Override
	public void setFirstDayOfWeek(int lFirstDayOfWeek) {
		this.pFirstDayOfWeek = lFirstDayOfWeek;
	}

	/**
	 * Set the first day of the week in the DateNavigatorMonth control. The first day
	 may be for example Sunday or Monday.
	 */
	@Override
	public int getFirstDayOfWeek() {
		return this.pFirstDayOfWeek;
	}

	 /**
	  * Specifies whether the month in the DateNavigatorMonth control is clickable or not.
	* Default is 'clickable' (TRUE).
	  */

    public static String
	IsClickable_description = "Specifies whether the month in the DateNavigatorMonth control is clickable or not. Default is 'clickable' (TRUE).";

	/**
	 * Clickable by default, independent of the clickable flags on this month's weeks and days.
	 */
	private boolean pIsClickable=true;

	/**
	 * Specifies whether the month in the DateNavigatorMonth control is clickable or not.
	* Default is 'clickable' (TRUE).
	 */
	@Override
	public void setIsClickable(boolean lIsClickable) {
		this.pIsClickable = lIsClickable;
	}

	/**
	 * Specifies whether the month in the DateNavigatorMonth control is clickable or not.
	* Default is 'clickable' (TRUE).
	 */

	@Override
	public boolean getIsClickable() {
		return this.pIsClickable;
	}

}
