package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

//*****************************************************************************************************************************************************//
// API definition for the RadioButton control *
// *
// A radiobutton represents one simple choice out of several. *
// Radiobuttons can appear only in groups - single radiobuttons are not allowed. *
// Only one radiobutton out of a group can be checked. *
// (Remark: All radiobuttons belonging to the same group should have the same name.) *
// Disabled radiobuttons have a different color (depending on customer settings) and behavior. *
public class RadioButton extends Control implements
		IRadioButton {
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
	public RadioButton(String lId, String clientId) {
		// lId goes to the base constructor and is also kept in pId, which getId reads.
		super(lId, clientId);
		pId = lId;
	}

	/**
	 * These descriptions are public static and not final, so reassigning one changes it for every
	 * RadioButton instance.
	 */
	public static String description = "Use the RadioButton control when users can choose between alternative options. They can appear only in groups - single radiobuttons are not allowed.";
	public static String Id_description = "Identifier of the RadioButton control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Use the setId method to set the send lId parameter. The lId is the
	 * identifier of the RadioButton control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @param lId
	 *            lId attribute name: Id
	 */
	public void setId(String lId) {
		// The value is stored as given; no null, empty or duplicate id check happens here.
		pId = lId;
	}

	/**
	 * Use the getId method to get the send lId parameter. The lId is the
	 * identifier of the RadioButton control in the current HTML document
	 * context. The Id of any control should be unique within the document.
	 * 

	 * 
	 * @return lId attribute name: Id
	 */
	public String getId() {
		return pId;
	}

	private String pId = "";
	public static String Name_description = "RadioButtons are grouped using the Name attribute. Unique name of the RadioButton control for identification on the server side after sending data to the server. Only one RadioButton out of a group can be checked. ";

	/**
	 * Use the setName method to set the send lName parameter. The lName is the
	 * radioButtons are grouped using the Name attribute. Unique name of the
	 * RadioButton control for identification on the server side after sending
	 * data to the server. Only one RadioButton out of a group can be checked.
	 * 

	 * 
	 * @param lName
	 *            lName attribute name: Name
	 */
	public void setName(String lName) {
		// Name is what groups buttons. This setter does not clear Checked on other buttons with
		// the same name, so keeping at most one checked per name is left to the caller.
		pName = lName;
	}

	/**
	 * Use the getName method to get the send lName parameter. The lName is the
	 * radiobuttons are grouped using the Name attribute. Unique name of the
	 * RadioButton control for identification on the server side after sending
	 * data to the server. Only one radiobutton out of a group can be checked.
	 * 

	 * 
	 * @return lName attribute name: Name
	 */
	public String getName() {
		return pName;
	}

	private String pName = "";
	public static String Key_description = "Key of the RadioButton control that will be passed in events";

	/**
	 * Use the setKey method to set the send lKey parameter. The lKey is the key
	 * of the RadioButton control that will be passed in events
	 * 

	 * 
	 * @param lKey
	 *            lKey attribute name: Key
	 */
	public void setKey(String lKey) {
		// The key is stored unchecked. Two buttons in one group can hold the same key, and nothing
		// here detects it.
		pKey = lKey;
	}

	/**
	 * Use the getKey method to get the send lKey parameter. The lKey is the key
	 * of the RadioButton control that will be passed in events
	 * 

	 * 
	 * @return lKey attribute name: Key
	 */
	public String getKey() {
		return pKey;
	}

	private String pKey = "";
	public static String Checked_description = "Checks or unchecks the RadioButton control. Default is 'unchecked' (FALSE).";

	/**
	 * Use the setChecked method to set the send lChecked parameter. The lChecked
	 * is the checks or unchecks the RadioButton control. Default is
	 * 'unchecked' (FALSE).
	 * 

	 * 
	 * @param lChecked
	 *            lChecked attribute name: Checked
	 */
	public void setChecked(boolean lChecked) {
		// Only this button's flag changes. Other RadioButton objects with the same Name keep their
		// Checked values, so two buttons can both be true at once.
		pChecked = lChecked;
	}

	/**
	 * Use the getChecked method to get the send lChecked parameter. The
	 * lChecked is the checks or unchecks the RadioButton control. Default is
	 * 'unchecked' (FALSE).
	 * 

	 * 
	 * @return lChecked attribute name: Checked
	 */
	public boolean getChecked() {
		return pChecked;
	}

	private boolean pChecked = false;
	public static String Enabled_description = "Enables or disables the RadioButton control. Default is 'enabled' (TRUE). Disabled radio buttons have a different color (depending on customer settings) and behavior.";

	/**
	 * Use the setEnabled method to set the send lEnabled parameter. The
	 * lEnabled is the enables or disables the RadioButton control. Default is
	 * 'enabled' (TRUE). Disabled radio buttons have a different color
	 * (depending on customer settings) and behavior.
	 * 

	 * 
	 * @param lEnabled
	 *            lEnabled attribute name: Enabled
	 */
	public void setEnabled(boolean lEnabled) {
		// Enabled and Readonly are separate flags. A button can be disabled and read-only at the
		// same time, and neither setter changes the other.
		pEnabled = lEnabled;
	}

	/**
	 * Use the getEnabled method to get the send lEnabled parameter. The
	 * lEnabled is the enables or disables the RadioButton control. Default is
	 * 'enabled' (TRUE). Disabled radio buttons have a different color
	 * (depending on customer settings) and behavior.
	 * 

	 * 
	 * @return lEnabled attribute name: Enabled
	 */
	public boolean getEnabled() {
		return pEnabled;
	}

	private boolean pEnabled = true;
	public static String Readonly_description = "Specifies whether the RadioButton control is read-only or not. Default is 'editable' (FALSE).";

	/**
	 * Use the setReadonly method to set the send lReadonly parameter. The
	 * lReadonly is the specifies whether the RadioButton control is read-only
	 * or not. Default is 'editable' (FALSE).
	 * 

	 * 
	 * @param lReadonly
	 *            lReadonly attribute name: Readonly
	 */
	public void setReadonly(boolean lReadonly) {
		// Read-only does not change Checked or Enabled. It is only stored for later use.
		pReadonly = lReadonly;
	}

	/**
	 * Use the getReadonly method to get the send lReadonly parameter. The
	 * lReadonly is the specifies whether the RadioButton control is read-only
	 * or not. Default is 'editable' (FALSE).
	 * 

	 * 
	 * @return lReadonly attribute name: Readonly
	 */
	public boolean getReadonly() {
		return pReadonly;
	}

	private boolean pReadonly = false;
	public static String Text_description = "Sets the text label of the RadioButton control. Use this attribute if no Label control is directly connected to the checkbox.";

	/**
	 * Use the setText method to set the send lText parameter. The lText is the
	 * sets the text label of the RadioButton control. Use this attribute if no
	 * Label control is directly connected to the checkbox.
	 * 

	 * 
	 * @param lText
	 *            lText attribute name: Text
	 */
	public void setText(String lText) {
		// Text and LabelContent are stored side by side. Setting one does not clear the other, and
		// null is accepted.
		pText = lText;
	}

	/**
	 * Use the getText method to get the send lText parameter. The lText is the
	 * sets the text label of the RadioButton control. Use this attribute if no
	 * Label control is directly connected to the checkbox.
	 * 

	 * 
	 * @return lText attribute name: Text
	 */
	public String getText() {
		return pText;
	}

	private String pText = "";
	public static String IsTextTitle_description = "Specifies whether the RadioButton control has an associated text label or not. Default is 'yes' (TRUE).";

	/**
	 * Use the setIsTextTitle method to set the send lIsTextTitle parameter. The
	 * lIsTextTitle is the specifies whether the RadioButton control has an
	 * associated text label or not. Default is 'yes' (TRUE).
	 * 

	 * 
	 * @param lIsTextTitle
	 *            lIsTextTitle attribute name: IsTextTitle
	 */
	public void setIsTextTitle(boolean lIsTextTitle) {
		// Turning this flag off keeps any stored LabelContent. Turning it on does not create one.
		pIsTextTitle = lIsTextTitle;
	}

	/**
	 * Use the getIsTextTitle method to get the send lIsTextTitle parameter. The
	 * lIsTextTitle is the specifies whether the RadioButton control has an
	 * associated text label or not. Default is 'yes' (TRUE).
	 * 

	 * 
	 * @return lIsTextTitle attribute name: IsTextTitle
	 */
	public boolean getIsTextTitle() {
		return pIsTextTitle;
	}

	private boolean pIsTextTitle = true;
	public static String LabelContent_description = "Reference to the associated Label control. Attribute IsTextTitle has to be set to 'TRUE'.";

	/**
	 * Use the setLabelContent method to set the send lLabelContent parameter.
	 * The lLabelContent is the reference to the associated Label control.
	 * Attribute IsTextTitle has to be set to 'TRUE'.
	 * 

	 * 
	 * @param lLabelContent
	 *            lLabelContent attribute name: LabelContent
	 */
	public void setLabelContent(IControl lLabelContent) {
		// This does not set IsTextTitle. Null is accepted and clears the reference.
		pLabelContent = lLabelContent;
	}

	/**
	 * Use the getLabelContent method to get the send lLabelContent parameter.
	 * The lLabelContent is the reference to the associated Label control.
	 * Attribute IsTextTitle has to be set to 'TRUE'.
	 * 

	 * 
	 * @return lLabelContent attribute name: LabelContent
	 */
	public IControl getLabelContent() {
		return pLabelContent;
	}

	/**
	 * There is no initializer, so getLabelContent returns null until setLabelContent is called.
	 */
	private IControl pLabelContent;
	public static String Tooltip_description = "Tooltip text for the RadioButton control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	/**
	 * Use the setTooltip method to set the send lTooltip parameter. The
	 * lTooltip is the tooltip text for the RadioButton control. The Tooltip
	 * will be shown if the mouse hovers over the control. In case that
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
	 * lTooltip is the tooltip text for the RadioButton control. The Tooltip
	 * will be shown if the mouse hovers over the control. In case that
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
	public static String Invalid_description = "Specifies whether the RadioButton control is invalid or not. Default is 'valid' (FALSE).";

	/**
	 * Use the setInvalid method to set the send lInvalid parameter. The lInvalid
	 * is the specifies whether the RadioButton control is invalid or not.
	 * Default is 'valid' (FALSE).
	 * 

	 * 
	 * @param lInvalid
	 *            lInvalid attribute name: Invalid
	 */
	public void setInvalid(boolean lInvalid) {
		// Invalid is stored on its own. It does not change Checked or Enabled, and they do not
		// change it.
		pInvalid = lInvalid;
	}

	/**
	 * Use the getInvalid method to get the send lInvalid parameter. The lInvalid
	 * is the specifies whether the RadioButton control is invalid or not.
	 * Default is 'valid' (FALSE).
	 * 

	 * 
	 * @return lInvalid attribute name: Invalid
	 */
	public boolean getInvalid() {
		return pInvalid;
	}

	private boolean pInvalid = false;
	public static String TextDirection_description = "Sets the text direction in the RadioButton control. Refers to parameter 'Text'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";

	/**
	 * Use the setTextDirection method to set the send lTextDirection parameter.
	 * The lTextDirection is the sets the text direction in the RadioButton
	 * control. Refers to parameter 'Text'. For the parameter values see
	 * enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
	 * 

	 * 
	 * @param lTextDirection
	 *            lTextDirection attribute name: TextDirection
	 */
	public void setTextDirection(ForcedTextDirection lTextDirection) {
		// Null is accepted and replaces the INHERIT default. The direction applies to Text, not to
		// LabelContent.
		pTextDirection = lTextDirection;
	}

	/**
	 * Use the getTextDirection method to get the send lTextDirection parameter.
	 * The lTextDirection is the sets the text direction in the RadioButton
	 * control. Refers to parameter 'Text'. For the parameter values see
	 * enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
	 * 

	 * 
	 * @return lTextDirection attribute name: TextDirection
	 */
	public ForcedTextDirection getTextDirection() {
		return pTextDirection;
	}

	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	public static String Visibility_description = "Sets the visibility of the RadioButton control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

	/**
	 * Use the setVisibility method to set the send lVisibility parameter. The
	 * lVisibility is the sets the visibility of the RadioButton control. For
	 * the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * 

	 * 
	 * @param lVisibility
	 *            lVisibility attribute name: Visibility
	 */
	public void setVisibility(Visibility lVisibility) {
		pVisibility = lVisibility;
	}

	/**
	 * Use the getVisibility method to get the send lVisibility parameter. The
	 * lVisibility is the sets the visibility of the RadioButton control. For
	 * the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 * 

	 * 
	 * @return lVisibility attribute name: Visibility
	 */
	public Visibility getVisibility() {
		return pVisibility;
	}

	private Visibility pVisibility = Visibility.VISIBLE;
	public static String RADIOBUTTONCREATE_description = "Event fires when a new RadioButton control is created.";

	/**
	 * Use the getRADIOBUTTONCREATE method to get the send RADIOBUTTONCREATE
	 * parameter. The RADIOBUTTONCREATE is the event fires when a new
	 * RadioButton control is created.
	 * 

	 * 
	 * @return RADIOBUTTONCREATE event name: RADIOBUTTONCREATE
	 */
	public String getRADIOBUTTONCREATE() {
		// The event fields are plain strings that start empty. Reading one fires nothing.
		return RADIOBUTTONCREATE;
	}

	/**
	 * Use the setRADIOBUTTONCREATE method to set the send RADIOBUTTONCREATE
	 * parameter. The RADIOBUTTONCREATE is the event fires when a new
	 * RadioButton control is created.
	 * 

	 * 
	 * @param RADIOBUTTONCREATE
	 *            RADIOBUTTONCREATE event name: RADIOBUTTONCREATE
	 */
	public void setRADIOBUTTONCREATE(String RADIOBUTTONCREATE) {
		// The value is replaced as given, including null. Each event field is separate, so setting
		// one never touches another.
		this.RADIOBUTTONCREATE = RADIOBUTTONCREATE;
	}

	private String RADIOBUTTONCREATE = "";
	public static String RADIOBUTTONCHANGE_description = "Event fires when the user selects, changes the selection (click or keystroke) of the RadioButton control.";

	/**
	 * Use the getRADIOBUTTONCHANGE method to get the send RADIOBUTTONCHANGE
	 * parameter. The RADIOBUTTONCHANGE is the event fires when the user
	 * selects, changes the selection (click or keystroke) of the RadioButton
	 * control.
	 * 

	 * 
	 * @return RADIOBUTTONCHANGE event name: RADIOBUTTONCHANGE
	 */
	public String getRADIOBUTTONCHANGE() {
		return RADIOBUTTONCHANGE;
	}

	/**
	 * Use the setRADIOBUTTONCHANGE method to set the send RADIOBUTTONCHANGE
	 * parameter. The RADIOBUTTONCHANGE is the event fires when the user
	 * selects, changes the selection (click or keystroke) of the RadioButton
	 * control.
	 * 

	 * 
	 * @param RADIOBUTTONCHANGE
	 *            RADIOBUTTONCHANGE event name: RADIOBUTTONCHANGE
	 */
	public void setRADIOBUTTONCHANGE(String RADIOBUTTONCHANGE) {
		// This is stored apart from RADIOBUTTONSELECT. Setting one leaves the other as it was.
		this.RADIOBUTTONCHANGE = RADIOBUTTONCHANGE;
	}

	private String RADIOBUTTONCHANGE = "";
	public static String RADIOBUTTONBLUR_description = "Event fires when the RadioButton control loses the focus.";

	/**
	 * Use the getRADIOBUTTONBLUR method to get the send RADIOBUTTONBLUR
	 * parameter. The RADIOBUTTONBLUR is the event fires when the RadioButton
	 * control loses the focus.
	 * 

	 * 
	 * @return RADIOBUTTONBLUR event name: RADIOBUTTONBLUR
	 */
	public String getRADIOBUTTONBLUR() {
		return RADIOBUTTONBLUR;
	}

	/**
	 * Use the setRADIOBUTTONBLUR method to set the send RADIOBUTTONBLUR
	 * parameter. The RADIOBUTTONBLUR is the event fires when the RadioButton
	 * control loses the focus.
	 * 

	 * 
	 * @param RADIOBUTTONBLUR
	 *            RADIOBUTTONBLUR event name: RADIOBUTTONBLUR
	 */
	public void setRADIOBUTTONBLUR(String RADIOBUTTONBLUR) {
		this.RADIOBUTTONBLUR = RADIOBUTTONBLUR;
	}

	private String RADIOBUTTONBLUR = "";
	public static String RADIOBUTTONKEYDOWN_description = "Event fires when the RadioButton control loses the focus.";

	/**
	 * Use the getRADIOBUTTONKEYDOWN method to get the send RADIOBUTTONKEYDOWN
	 * parameter. The RADIOBUTTONKEYDOWN is the event fires when the RadioButton
	 * control loses the focus.
	 * 

	 * 
	 * @return RADIOBUTTONKEYDOWN event name: RADIOBUTTONKEYDOWN
	 */
	public String getRADIOBUTTONKEYDOWN() {
		return RADIOBUTTONKEYDOWN;
	}

	/**
	 * Use the setRADIOBUTTONKEYDOWN method to set the send RADIOBUTTONKEYDOWN
	 * parameter. The RADIOBUTTONKEYDOWN is the event fires when the RadioButton
	 * control loses the focus.
	 * 

	 * 
	 * @param RADIOBUTTONKEYDOWN
	 *            RADIOBUTTONKEYDOWN event name: RADIOBUTTONKEYDOWN
	 */
	public void setRADIOBUTTONKEYDOWN(String RADIOBUTTONKEYDOWN) {
		// Only this field is replaced; the other event strings keep their values.
		this.RADIOBUTTONKEYDOWN = RADIOBUTTONKEYDOWN;
	}

	private String RADIOBUTTONKEYDOWN = "";
	public static String RADIOBUTTONFOCUS_description = "Event fires when the RadioButton control gets the focus.";

	/**
	 * Use the getRADIOBUTTONFOCUS method to get the send RADIOBUTTONFOCUS
	 * parameter. The RADIOBUTTONFOCUS is the event fires when the RadioButton
	 * control gets the focus.
	 * 

	 * 
	 * @return RADIOBUTTONFOCUS event name: RADIOBUTTONFOCUS
	 */
	public String getRADIOBUTTONFOCUS() {
		return RADIOBUTTONFOCUS;
	}

	/**
	 * Use the setRADIOBUTTONFOCUS method to set the send RADIOBUTTONFOCUS
	 * parameter. The RADIOBUTTONFOCUS is the event fires when the RadioButton
	 * control gets the focus.
	 * 

	 * 
	 * @param RADIOBUTTONFOCUS
	 *            RADIOBUTTONFOCUS event name: RADIOBUTTONFOCUS
	 */
	public void setRADIOBUTTONFOCUS(String RADIOBUTTONFOCUS) {
		this.RADIOBUTTONFOCUS = RADIOBUTTONFOCUS;
	}

	private String RADIOBUTTONFOCUS = "";
	public static String RADIOBUTTONSELECT_description = "Event fires when the user selects, changes the selection (click or keystroke) the RadioButton control.";

	/**
	 * Use the getRADIOBUTTONSELECT method to get the send RADIOBUTTONSELECT
	 * parameter. The RADIOBUTTONSELECT is the event fires when the user selects,
	 * changes the selection (click or keystroke) the RadioButton control.
	 * 

	 * 
	 * @return RADIOBUTTONSELECT event name: RADIOBUTTONSELECT
	 */
	public String getRADIOBUTTONSELECT() {
		return RADIOBUTTONSELECT;
	}

	/**
	 * Use the setRADIOBUTTONSELECT method to set the send RADIOBUTTONSELECT
	 * parameter. The RADIOBUTTONSELECT is the event fires when the user selects,
	 * changes the selection (click or keystroke) the RadioButton control.
	 * 

	 * 
	 * @param RADIOBUTTONSELECT
	 *            RADIOBUTTONSELECT event name: RADIOBUTTONSELECT
	 */
	public void setRADIOBUTTONSELECT(String RADIOBUTTONSELECT) {
		// This is independent of RADIOBUTTONCHANGE, even though both concern selection.
		this.RADIOBUTTONSELECT = RADIOBUTTONSELECT;
	}

	private String RADIOBUTTONSELECT = "";
	public static String LABELFOCUS_description = "Event fires when the Label control gets the focus.";

	/**
	 * Use the getLABELFOCUS method to get the send LABELFOCUS parameter. The
	 * LABELFOCUS is the event fires when the Label control gets the focus.
	 * 

	 * 
	 * @return LABELFOCUS event name: LABELFOCUS
	 */
	public String getLABELFOCUS() {
		return LABELFOCUS;
	}

	/**
	 * Use the setLABELFOCUS method to set the send LABELFOCUS parameter. The
	 * LABELFOCUS is the event fires when the Label control gets the focus.
	 * 

	 * 
	 * @param LABELFOCUS
	 *            LABELFOCUS event name: LABELFOCUS
	 */
	public void setLABELFOCUS(String LABELFOCUS) {
		// The LABEL* event fields are held on the radio button itself. Nothing is stored on the
		// LabelContent control.
		this.LABELFOCUS = LABELFOCUS;
	}

	private String LABELFOCUS = "";
	public static String LABELCLICK_description = "Event fires when the user clicks the Label control.";

	/**
	 * Use the getLABELCLICK method to get the send LABELCLICK parameter. The
	 * LABELCLICK is the event fires when the user clicks the Label control.
	 * 

	 * 
	 * @return LABELCLICK event name: LABELCLICK
	 */
	public String getLABELCLICK() {
		return LABELCLICK;
	}

	/**
	 * Use the setLABELCLICK method to set the send LABELCLICK parameter. The
	 * LABELCLICK is the event fires when the user clicks the Label control.
	 * 

	 * 
	 * @param LABELCLICK
	 *            LABELCLICK event name: LABELCLICK
	 */
	public void setLABELCLICK(String LABELCLICK) {
		this.LABELCLICK = LABELCLICK;
	}

	private String LABELCLICK = "";
	public static String LABELDBLCLICK_description = "Event fires when the user double-clicks the Label control.";

	/**
	 * Use the getLABELDBLCLICK method to get the send LABELDBLCLICK parameter.
	 * The LABELDBLCLICK is the event fires when the user double-clicks the
	 * Label control.
	 * 

	 * 
	 * @return LABELDBLCLICK event name: LABELDBLCLICK
	 */
	public String getLABELDBLCLICK() {
		return LABELDBLCLICK;
	}

	/**
	 * Use the setLABELDBLCLICK method to set the send LABELDBLCLICK parameter.
	 * The LABELDBLCLICK is the event fires when the user double-clicks the
	 * Label control.
	 * 

	 * 
	 * @param LABELDBLCLICK
	 *            LABELDBLCLICK event name: LABELDBLCLICK
	 */
	public void setLABELDBLCLICK(String LABELDBLCLICK) {
		this.LABELDBLCLICK = LABELDBLCLICK;
	}

	/**
	 * Like every event field here, this starts empty and changes only through its setter.
	 */
	private String LABELDBLCLICK = "";

}
