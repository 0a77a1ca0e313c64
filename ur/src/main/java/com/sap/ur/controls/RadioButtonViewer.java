package com.sap.ur.controls;

//*****************************************************************************************************************************************************//
// API definition for the RadioButtonViewer control *
// *
// The RadioButtonViewer control is used to control the appearance of the RadioButton control. *
public class RadioButtonViewer extends Control implements
		IRadioButtonViewer {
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
	public RadioButtonViewer(String lId, String clientId) {
		// lId goes to the base constructor and is also kept in pId, which getId reads.
		super(lId, clientId);
		pId = lId;
	}

	/**
	 * These descriptions are public static and not final, so assigning to one changes it for every
	 * RadioButtonViewer.
	 */
	public static String description = "Use the RadioButtonViewer control for controlling the appearance of the RadioButton control.";
	public static String Id_description = "Identifier of the RadioButtonViewer control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Use the setId method to set the send lId parameter. The lId is the
	 * identifier of the RadioButtonViewer control in the current HTML document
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
	 * identifier of the RadioButtonViewer control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @return lId attribute name: Id
	 */
	public String getId() {
		return pId;
	}

	private String pId = "";
	public static String Name_description = "Unique name of the RadioButtonViewer control for identification on the server side after sending data to the server";

	/**
	 * Use the setName method to set the send lName parameter. The lName is the
	 * unique name of the RadioButtonViewer control for identification on the
	 * server side after sending data to the server
	 * 

	 * 
	 * @param lName
	 *            lName attribute name: Name
	 */
	public void setName(String lName) {
		// The value is stored unchecked. Nothing here enforces the uniqueness that the description
		// asks for.
		pName = lName;
	}

	/**
	 * Use the getName method to get the send lName parameter. The lName is the
	 * unique name of the RadioButtonViewer control for identification on the
	 * server side after sending data to the server
	 * 

	 * 
	 * @return lName attribute name: Name
	 */
	public String getName() {
		return pName;
	}

	private String pName = "";
	public static String Key_description = "Key of the RadioButtonViewer control that will be passed in events";

	/**
	 * Use the setKey method to set the send lKey parameter. The lKey is the key
	 * of the RadioButtonViewer control that will be passed in events
	 * 

	 * 
	 * @param lKey
	 *            lKey attribute name: Key
	 */
	public void setKey(String lKey) {
		// The key is stored as given. Duplicates across viewers are not detected.
		pKey = lKey;
	}

	/**
	 * Use the getKey method to get the send lKey parameter. The lKey is the key
	 * of the RadioButtonViewer control that will be passed in events
	 * 

	 * 
	 * @return lKey attribute name: Key
	 */
	public String getKey() {
		return pKey;
	}

	private String pKey = "";
	public static String Checked_description = "Checks or unchecks the RadioButtonViewer control. Default is 'unchecked' (FALSE).";

	/**
	 * Use the setChecked method to set the send lChecked parameter. The lChecked
	 * is the checks or unchecks the RadioButtonViewer control. Default is
	 * 'unchecked' (FALSE).
	 * 

	 * 
	 * @param lChecked
	 *            lChecked attribute name: Checked
	 */
	public void setChecked(boolean lChecked) {
		// Only this viewer's flag changes. Other viewers or RadioButtons with the same Name are
		// left as they are.
		pChecked = lChecked;
	}

	/**
	 * Use the getChecked method to get the send lChecked parameter. The
	 * lChecked is the checks or unchecks the RadioButtonViewer control. Default
	 * is 'unchecked' (FALSE).
	 * 

	 * 
	 * @return lChecked attribute name: Checked
	 */
	public boolean getChecked() {
		return pChecked;
	}

	private boolean pChecked = false;
	public static String Enabled_description = "Enables or disables the RadioButtonViewer control. Default is 'yes' (TRUE). Disabled radio buttons have a different color (depending on customer settings) and behavior.";

	/**
	 * Use the setEnabled method to set the send lEnabled parameter. The
	 * lEnabled is the enables or disables the RadioButtonViewer control.
	 * Default is 'yes' (TRUE). Disabled radio buttons have a different color
	 * (depending on customer settings) and behavior.
	 * 

	 * 
	 * @param lEnabled
	 *            lEnabled attribute name: Enabled
	 */
	public void setEnabled(boolean lEnabled) {
		// This starts true. Disabling does not change Checked.
		pEnabled = lEnabled;
	}

	/**
	 * Use the getEnabled method to get the send lEnabled parameter. The
	 * lEnabled is the enables or disables the RadioButtonViewer control.
	 * Default is 'yes' (TRUE). Disabled radio buttons have a different color
	 * (depending on customer settings) and behavior.
	 * 

	 * 
	 * @return lEnabled attribute name: Enabled
	 */
	public boolean getEnabled() {
		return pEnabled;
	}

	private boolean pEnabled = true;
	public static String Text_description = "Sets the text label of the RadioButtonViewer control. Use this attribute if no Label control is directly connected to the checkbox.";

	/**
	 * Use the setText method to set the send lText parameter. The lText is the
	 * sets the text label of the RadioButtonViewer control. Use this attribute
	 * if no Label control is directly connected to the checkbox.
	 * 

	 * 
	 * @param lText
	 *            lText attribute name: Text
	 */
	public void setText(String lText) {
		// This class keeps no LabelContent or IsTextTitle field, so Text is the only label it
		// stores. Null is accepted.
		pText = lText;
	}

	/**
	 * Use the getText method to get the send lText parameter. The lText is the
	 * sets the text label of the RadioButtonViewer control. Use this attribute
	 * if no Label control is directly connected to the checkbox.
	 * 

	 * 
	 * @return lText attribute name: Text
	 */
	public String getText() {
		return pText;
	}

	private String pText = "";
	public static String Tooltip_description = "Tooltip text for the RadioButtonViewer control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	/**
	 * Use the setTooltip method to set the send lTooltip parameter. The
	 * lTooltip is the tooltip text for the RadioButtonViewer control. The
	 * Tooltip will be shown if the mouse hovers over the control. In case that
	 * screenreader support is turned on, text will automatically be added to
	 * the tooltip to support 508 features.
	 * 

	 * 
	 * @param lTooltip
	 *            lTooltip attribute name: Tooltip
	 */
	public void setTooltip(String lTooltip) {
		// The tooltip is stored as given. Any added screenreader text is not part of the stored
		// value.
		pTooltip = lTooltip;
	}

	/**
	 * Use the getTooltip method to get the send lTooltip parameter. The
	 * lTooltip is the tooltip text for the RadioButtonViewer control. The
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

	/**
	 * The tooltip starts as the empty string, and only setTooltip changes it.
	 */
	private String pTooltip = "";

}
