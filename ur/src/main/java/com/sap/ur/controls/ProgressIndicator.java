package com.sap.ur.controls;

import com.sap.ur.enumerations.ProgressIndicatorBarColor;
import com.sap.ur.enumerations.Visibility;

//*****************************************************************************************************************************************************//
// API definition for the ProgressIndicator control *
// *
// A progress indicator is a very basic control. It is like a timeline with a
// start and an end. *
// There is a horizontal bar to visualize the progress *
// by filling the background color from start to end of the bar. *
// Additionally, you can show the percentage value. *
public class ProgressIndicator extends Control implements
		IProgressIndicator {
	/**
	 * Constructor creates a default instance of an Control with a given id and
	 * clientId to which this element belongs.
	 * 

	 * 
	 * @param lId
	 *            identifier of the control.
	 * @param clientId
	 *            client id passed on to the base control.
	 */
	public ProgressIndicator(String lId, String clientId) {
		// The id passed here goes to the base constructor and to pId, which getId below reads.
		super(lId, clientId);
		pId = lId;
	}

	/**
	 * These strings are public static and not final, so they are shared by every ProgressIndicator
	 * and can be reassigned for all of them at once.
	 */
	public static String description = "Use the ProgressIndicator control for displaying the progress of a process to the users.";
	public static String Id_description = "Identifier of the ProgressIndicator control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Use the setId method to set the send lId parameter. The lId is the
	 * identifier of the ProgressIndicator control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @param lId
	 *            lId attribute name: Id
	 */
	public void setId(String lId) {
		// The value is stored as given, with no null or uniqueness check.
		pId = lId;
	}

	/**
	 * Use the getId method to get the send lId parameter. The lId is the
	 * identifier of the ProgressIndicator control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @return lId attribute name: Id
	 */
	public String getId() {
		return pId;
	}

	private String pId = "";
	public static String Width_description = "Width of the ProgressIndicator control";

	/**
	 * Use the setWidth method to set the send lWidth parameter. The lWidth is
	 * the width of the ProgressIndicator control
	 * 

	 * 
	 * @param lWidth
	 *            lWidth attribute name: Width
	 */
	public void setWidth(String lWidth) {
		// Width is kept as an unparsed string. This class neither adds a unit nor checks the
		// format, and the empty default is passed on unchanged.
		pWidth = lWidth;
	}

	/**
	 * Use the getWidth method to get the send lWidth parameter. The lWidth is
	 * the width of the ProgressIndicator control
	 * 

	 * 
	 * @return lWidth attribute name: Width
	 */
	public String getWidth() {
		return pWidth;
	}

	private String pWidth = "";
	public static String PercentValue_description = "Sets the value in percent that is to be displayed by the ProgressIndicator control. Default is '0'.";

	/**
	 * Use the setPercentValue method to set the send lPercentValue parameter.
	 * The lPercentValue is the sets the value in percent that is to be
	 * displayed by the ProgressIndicator control. Default is '0'.
	 * 

	 * 
	 * @param lPercentValue
	 *            lPercentValue attribute name: PercentValue
	 */
	public void setPercentValue(int lPercentValue) {
		// There is no range check, so values below 0 or above 100 are stored as given.
		// DisplayValue is not updated: for example, setPercentValue(40) leaves getDisplayValue()
		// at "0".
		pPercentValue = lPercentValue;
	}

	/**
	 * Use the getPercentValue method to get the send lPercentValue parameter.
	 * The lPercentValue is the sets the value in percent that is to be
	 * displayed by the ProgressIndicator control. Default is '0'.
	 * 

	 * 
	 * @return lPercentValue attribute name: PercentValue
	 */
	public int getPercentValue() {
		return pPercentValue;
	}

	private int pPercentValue = 0;
	public static String DisplayValue_description = "Sets the display value for the ProgressIndicator control. Default is '0'. Attribute ShowValue has to be set to 'TRUE' to make it visible.";

	/**
	 * Use the setDisplayValue method to set the send lDisplayValue parameter.
	 * The lDisplayValue is the sets the display value for the ProgressIndicator
	 * control. Default is '0'. Attribute ShowValue has to be set to 'TRUE' to
	 * make it visible.
	 * 

	 * 
	 * @param lDisplayValue
	 *            lDisplayValue attribute name: DisplayValue
	 */
	public void setDisplayValue(String lDisplayValue) {
		// This value is independent of PercentValue, so the shown text can differ from the number.
		// For example, PercentValue 75 can sit with DisplayValue "3 of 4". Changing ShowValue does
		// not alter it.
		pDisplayValue = lDisplayValue;
	}

	/**
	 * Use the getDisplayValue method to get the send lDisplayValue parameter.
	 * The lDisplayValue is the sets the display value for the ProgressIndicator
	 * control. Default is '0'. Attribute ShowValue has to be set to 'TRUE' to
	 * make it visible.
	 * 

	 * 
	 * @return lDisplayValue attribute name: DisplayValue
	 */
	public String getDisplayValue() {
		return pDisplayValue;
	}

	/**
	 * The default is the string "0". It matches the int default of pPercentValue by value only;
	 * the two fields are never kept in step.
	 */
	private String pDisplayValue = "0";
	public static String ShowValue_description = "Specifies whether a value is to be displayed in the ProgressIndicator control or not. Default is 'yes' (TRUE).";

	/**
	 * Use the setShowValue method to set the send lShowValue parameter. The
	 * lShowValue is the specifies whether a value is to be displayed in the
	 * ProgressIndicator control or not. Default is 'yes' (TRUE).
	 * 

	 * 
	 * @param lShowValue
	 *            lShowValue attribute name: ShowValue
	 */
	public void setShowValue(boolean lShowValue) {
		pShowValue = lShowValue;
	}

	/**
	 * Use the getShowValue method to get the send lShowValue parameter. The
	 * lShowValue is the specifies whether a value is to be displayed in the
	 * ProgressIndicator control or not. Default is 'yes' (TRUE).
	 * 

	 * 
	 * @return lShowValue attribute name: ShowValue
	 */
	public boolean getShowValue() {
		return pShowValue;
	}

	/**
	 * Unlike most flags in these controls, this one starts true, so the value is shown unless
	 * setShowValue(false) is called.
	 */
	private boolean pShowValue = true;
	public static String BarColor_description = "Sets the color used for the bar in the ProgressIndicator control. For the parameter values see enumeration 'ProgressIndicatorBarColor'. Default is 'NEUTRAL'.";

	/**
	 * Use the setBarColor method to set the send lBarColor parameter. The
	 * lBarColor is the sets the color used for the bar in the ProgressIndicator
	 * control. For the parameter values see enumeration
	 * 'ProgressIndicatorBarColor'. Default is 'NEUTRAL'.
	 * 

	 * 
	 * @param lBarColor
	 *            lBarColor attribute name: BarColor
	 */
	public void setBarColor(ProgressIndicatorBarColor lBarColor) {
		// Null is accepted and replaces the NEUTRAL default; no fallback is applied on read.
		pBarColor = lBarColor;
	}

	/**
	 * Use the getBarColor method to get the send lBarColor parameter. The
	 * lBarColor is the sets the color used for the bar in the ProgressIndicator
	 * control. For the parameter values see enumeration
	 * 'ProgressIndicatorBarColor'. Default is 'NEUTRAL'.
	 * 

	 * 
	 * @return lBarColor attribute name: BarColor
	 */
	public ProgressIndicatorBarColor getBarColor() {
		return pBarColor;
	}

	private ProgressIndicatorBarColor pBarColor = ProgressIndicatorBarColor.NEUTRAL;
	public static String Tooltip_description = "Tooltip text for the ProgressIndicator control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	/**
	 * Use the setTooltip method to set the send lTooltip parameter. The
	 * lTooltip is the tooltip text for the ProgressIndicator control. The
	 * Tooltip will be shown if the mouse hovers over the control. In case that
	 * screenreader support is turned on, text will automatically be added to
	 * the tooltip to support 508 features.
	 * 

	 * 
	 * @param lTooltip
	 *            lTooltip attribute name: Tooltip
	 */
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}

	/**
	 * Use the getTooltip method to get the send lTooltip parameter. The
	 * lTooltip is the tooltip text for the ProgressIndicator control. The
	 * Tooltip will be shown if the mouse hovers over the control. In case that
	 * screenreader support is turned on, text will automatically be added to
	 * the tooltip to support 508 features.
	 * 

	 * 
	 * @return lTooltip attribute name: Tooltip
	 */
	public String getTooltip() {
		return pTooltip;
	}

	private String pTooltip = "";
	public static String Visibility_description = "Sets the visibility of the ProgressIndicator control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

	/**
	 * Use the setVisibility method to set the send lVisibility parameter. The
	 * lVisibility is the sets the visibility of the ProgressIndicator control.
	 * For the parameter values see enumeration 'Visibility'. Default is
	 * 'VISIBLE'.
	 * 

	 * 
	 * @param lVisibility
	 *            lVisibility attribute name: Visibility
	 */
	public void setVisibility(Visibility lVisibility) {
		// Null is accepted and replaces VISIBLE; getVisibility then returns null.
		pVisibility = lVisibility;
	}

	/**
	 * Use the getVisibility method to get the send lVisibility parameter. The
	 * lVisibility is the sets the visibility of the ProgressIndicator control.
	 * For the parameter values see enumeration 'Visibility'. Default is
	 * 'VISIBLE'.
	 * 

	 * 
	 * @return lVisibility attribute name: Visibility
	 */
	public Visibility getVisibility() {
		return pVisibility;
	}

	private Visibility pVisibility = Visibility.VISIBLE;

}
