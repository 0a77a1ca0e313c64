package com.sap.ur.controls;

import com.sap.ur.enumerations.DateNavigatorDayDesign;

/**
 * Represents the day picker for the DateNavigator
 */
public class DateNavigatorDay extends Control implements IDateNavigatorDay {

	// Controls Attributes

	/**
	 * Use the DateNavigatorDay control to display a day in the DateNavigator
	 * control.
	 */
	public static String description="Use the DateNavigatorDay control to display a day in the DateNavigator control.";

	/**
	 * Constructor of the DateNavigatorDay control.
	 *
	 * @param ControlId
	 *            Identifier of the DateNavigatorDay control in the current HTML
	 *            document context. The Id of any control should be unique within
	 *            the document.
	 * @param ClientId
	 *            id of the client
	 */
	public DateNavigatorDay(String ControlId, String ClientId) {
		// getId below reads pId, which is filled from the ControlId passed here.
		super(ControlId, ClientId);
		this.pId = ControlId;
	}

	/**
	 * Identifier of the DateNavigatorDay control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */
	public static String
	 Id_description = "Identifier of the DateNavigatorDay control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Filled from the constructor's ControlId; setId changes it.
	 */
	private String pId = "";

	/**
	 *
	 * Identifier of the DateNavigatorDay control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */
	@Override
	public void setId(String lId) {

		// Stored as given. Neither uniqueness within the document nor null is checked here.
		this.pId = lId;

	}

	/**
	 *
	 * Identifier of the DateNavigatorDay control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */
	@Override
	public String getId() {
		return this.pId;
	}

	/**
	 * Sets the design of the day in the DateNavigatorDay control. For the parameter values
     * see enumeration 'DateNavigatorDayDesign'. Default is 'NONE'.
	 */

	public static String
	Design_description = "Sets the design of the day in the DateNavigatorDay control. For the parameter values see enumeration 'DateNavigatorDayDesign'. Default is 'NONE'.";

	 /**
	  * setDesign can replace this default with any enumeration value or with null. getDesign then
	  * returns exactly that, with no fallback to NONE.
	  */
	 private DateNavigatorDayDesign pDesign =DateNavigatorDayDesign.NONE ;;

	/**
	 *
	 * Sets the design of the day in the DateNavigatorDay control. For the parameter values
     * see enumeration 'DateNavigatorDayDesign'. Default is 'NONE'.
	 */
	@Override
	public void setDesign(DateNavigatorDayDesign lDesign) {
		// No check against pIsToday. A day can carry both a TODAY design and IsToday true, and the
		// class does nothing to stop that.
		this.pDesign=lDesign;
	}

	/**
	 *
	 * Sets the design of the day in the DateNavigatorDay control. For the parameter values
     * see enumeration 'DateNavigatorDayDesign'. Default is 'NONE'.
	 */
	@Override
	public
	DateNavigatorDayDesign getDesign() {
		return this.pDesign;
	}

	/**
	 * Sets the number of the day in the DateNavigatorDay control.
     * Default is '0'
	 */

    public static String
	DayNr_description = "Sets the number of the day in the DateNavigatorDay control. Default is '0'.";

	/**
	 * 0 until set, which is not a day of any month. setDayNr rejects nothing: 0, negatives and
	 * values past the month's length are all kept.
	 */
	private int pDayNr=0;

	/**
	 * Sets the number of the day in the DateNavigatorDay control.
     * Default is '0'
	 */
	@Override
	public void setDayNr(int lDayNr) {
		this.pDayNr=lDayNr;
	}

	/**
	 * Sets the number of the day in the DateNavigatorDay control.
     * Default is '0'
	 */
	@Override
	public int getDayNr() {
		return this.pDayNr;
	}

	/**
	 * Sets the number of the month in the DateNavigatorDay control.
     * Default is '0'
	 */
    public static String
	MonthNr_description = "Sets the number of the month in the DateNavigatorDay control. Default is '0'.";

	/**
	 * Like DayNr, 0 until set and never range-checked. Nothing here fixes whether months count
	 * from 0 or from 1.
	 */
	private int pMonthNr=0;

	/**
	 * Sets the number of the month in the DateNavigatorDay control.
     * Default is '0'
	 */
	@Override
	public void setMonthNr(int lMonthNr) {
		this.pMonthNr=lMonthNr;
	}

	/**
	 * Sets the number of the month in the DateNavigatorDay control.
     * Default is '0'
	 */
	@Override
	public int getMonthNr() {
		return this.pMonthNr;
	}

	 /**
	  * Sets the year in the DateNavigatorDay control.
      * Default is '0'
	  */

	public static String
	Year_description = "Sets the year in the DateNavigatorDay control. Default is '0'.";

	 /**
	  * 0 until set; setYear accepts any int, including negatives.
	  */
	 private int pYear=0;


	 /**
	  * Sets the year in the DateNavigatorDay control.
      * Default is '0'
	  */
	@Override
	public void setYear(int lYear) {
		this.pYear=lYear;
	}

	 /**
	  * Sets the year in the DateNavigatorDay control.
      * Default is '0'
	  */
	@Override
	public int getYear() {
		return this.pYear;
	}

	/**
	 * Tooltip text for the DateNavigatorDay control.
     * The Tooltip will be shown if the mouse hovers over the control.
     * In case that screenreader support is turned on, text will automatically
     * be added to the tooltip to support 508 features
	 */

	public static String
	Tooltip_description = "Tooltip text for the DateNavigatorDay control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	 /**
	  * Only the text given to setTooltip is held here. Any screen-reader text added to the tooltip
	  * is not added in this class.
	  */
	 private String pTooltip="";

	/**
	 * Tooltip text for the DateNavigatorDay control.
     * The Tooltip will be shown if the mouse hovers over the control.
     * In case that screenreader support is turned on, text will automatically
     * be added to the tooltip to support 508 features
	 */

	@Override
	public void setTooltip(String lTooltip) {
		// A null argument is stored as null and replaces the "" default.
		this.pTooltip=lTooltip;
	}

	/**
	 * Tooltip text for the DateNavigatorDay control.
     * The Tooltip will be shown if the mouse hovers over the control.
     * In case that screenreader support is turned on, text will automatically
     * be added to the tooltip to support 508 features
	 */
	@Override
	public String getTooltip() {
		return this.pTooltip;
	}

	 /**
	  * Specifies whether the day in the DateNavigatorDay control is todays date.
	  * You can indicate todays date also wen using selection designs in Design attribute.
	  * When using this property depecate DateNavigatorDayDesign.TODAY as Design value.
	  * Todays should be set only in one month inside DateNavigator control.
	  * If possible avoid setting Today on a date that has also Design.NONE.
	  * Example: Todays Date is 1.05. and the Date navigator shows April and May.
	  * April fills up its sixth week with DataNavigatorDay contorls with Design DISABLED.
	  * In the disabled days the first of may (the surrent date is included).
	  * Do not visualize this day in April DateNavigatorMonth as Today only do so in May's DateNavigatorMonth.
	  * When May is not displayed its ok to visualize Today on a DateNavigatorDay
	  * using DISABLED design.
	  */

	public static String
	IsToday_description = "Specifies whether the day in the DateNavigatorDay control is todays date. You can indicate todays date also wen using selection designs in Design attribute. When using this property depecate DateNavigatorDayDesign.TODAY as Design value. Todays should be set only in one month inside DateNavigator control. If possible avoid setting Today on a date that has also Design.NONE. Example: Todays Date is 1.05. and the Date navigator shows April and May. April fills up its sixth week with DataNavigatorDay contorls with Design DISABLED. In the disabled days the first of may (the surrent date is included). Do not visualize this day in April DateNavigatorMonth as Today only do so in Mays DateNavigatorMonth. When May is not displayed its ok to visualize Today on a DateNavigatorDay using DISABLED design.";

	 /**
	  * False by default and independent of pDesign and pIsClickable. Changing one never changes
	  * the others.
	  */
	 private boolean pIsToday=false;

	 /**
	  * Specifies whether the day in the DateNavigatorDay control is todays date.
	  * You can indicate todays date also wen using selection designs in Design attribute.
	  * When using this property depecate DateNavigatorDayDesign.TODAY as Design value.
	  * Todays should be set only in one month inside DateNavigator control.
	  * If possible avoid setting Today on a date that has also Design.NONE.
	  * Example: Todays Date is 1.05. and the Date navigator shows April and May.
	  * April fills up its sixth week with DataNavigatorDay contorls with Design DISABLED.
	  * In the disabled days the first of may (the surrent date is included).
	  * Do not visualize this day in April DateNavigatorMonth as Today only do so in May's DateNavigatorMonth.
	  * When May is not displayed its ok to visualize Today on a DateNavigatorDay
	  * using DISABLED design.
	  */
	@Override
	public void setIsToday(boolean lIsToday) {
		// Set per day without looking at any other day. Nothing here stops IsToday from being true
		// in two months of the same DateNavigator.
		this.pIsToday=lIsToday;
	}

	/**
	 * Specifies whether the day in the DateNavigatorDay control is todays date.
	  * You can indicate todays date also wen using selection designs in Design attribute.
	  * When using this property depecate DateNavigatorDayDesign.TODAY as Design value.
	  * Todays should be set only in one month inside DateNavigator control.
	  * If possible avoid setting Today on a date that has also Design.NONE.
	  * Example: Todays Date is 1.05. and the Date navigator shows April and May.
	  * April fills up its sixth week with DataNavigatorDay contorls with Design DISABLED.
	  * In the disabled days the first of may (the surrent date is included).
	  * Do not visualize this day in April DateNavigatorMonth as Today only do so in May's DateNavigatorMonth.
	  * When May is not displayed its ok to visualize Today on a DateNavigatorDay
	  * using DISABLED design.
	  */
	@Override
	public boolean getIsToday() {
		return this.pIsToday;
	}

	/**
	 * Specifies whether the day in the DateNavigatorDay control is clickable or not. Default
	 * is 'clickable' (TRUE)
	 */

	public static String
	IsClickable_description = "Specifies whether the day in the DateNavigatorDay control is clickable or not. Default is 'clickable' (TRUE).";

	 /**
	  * Clickable by default; setIsClickable changes only this flag.
	  */
	 private boolean pIsClickable=true;

	 /**
	  * Specifies whether the day in the DateNavigatorDay control is clickable or not. Default
	  * is 'clickable' (TRUE)
	  */
	@Override
	public void setIsClickable(boolean lIsClickable) {
		this.pIsClickable=lIsClickable;
	}

	/**
	 * Specifies whether the day in the DateNavigatorDay control is clickable or not. Default
	 * is 'clickable' (TRUE)
	 */
	@Override
	public boolean getIsClickable() {
		return this.pIsClickable;
	}

	/**
	 * With the DayDescription you can set a language dependent, more readable format of the day for a screen reader.
	 * If you do not provide the DayDescription, the DayNr is used to build the screen reader text.
	*/

    public static String
	DayDescription_description = "With the DayDescription you can set a language dependent, more readable format of the day for a screen reader. If you do not provide the DayDescription, the DayNr is used to build the screen reader text.";

	 /**
	  * Starts as "". setDayDescription stores null as given, so getDayDescription may then return
	  * null instead of "".
	  */
	 private String pDayDescription = "";


	/**
	 * With the DayDescription you can set a language dependent, more readable format of the day for a screen reader.
	 * If you do not provide the DayDescription, the DayNr is used to build the screen reader text.
	*/
	@Override
	public void setDayDescription(String lDayDescription) {
		this.pDayDescription = lDayDescription;
	}

	/**
	 * With the DayDescription you can set a language dependent, more readable format of the day for a screen reader.
	 * If you do not provide the DayDescription, the DayNr is used to build the screen reader text.
	*/
	@Override
	public String getDayDescription() {
		return this.pDayDescription;
	}


	/**
	 * With the DesignDescription you can provide a meaningful color information for SELECTED1..5 of the Design
	 * parameter for a screen reader.
	 */

    public static String
	DesignDescription_description = "With the DesignDescription you can provide a meaningful color information for SELECTED1..5 of the Design parameter for a screen reader.";

	 /**
	  * Stored regardless of pDesign, so a description can sit on a day whose design is not one of
	  * SELECTED1..5.
	  */
	 private String pDesignDescription = "";



	/**
	 * With the DesignDescription you can provide a meaningful color information for SELECTED1..5 of the Design
	 * parameter for a screen reader.
	 */
	@Override
	public void setDesignDescription(String lDesignDescription) {
		this.pDesignDescription = lDesignDescription;
	}

	/**
	 * With the DesignDescription you can provide a meaningful color information for SELECTED1..5 of the Design
	 * parameter for a screen reader.
	 */
	@Override
	public String getDesignDescription() {
		return this.pDesignDescription;
	}

}
