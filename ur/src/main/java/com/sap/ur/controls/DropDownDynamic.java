package com.sap.ur.controls;

import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Represents an text input field with an dropdown icon, which can be used for
 * input help etc.
 *
 */
public class DropDownDynamic extends Control implements IDropDownDynamic {

	/**
	 * Use the DropDownDynamic control for providing an input field with a
	 * 'dropdown' icon to the right, which may, for example, be used for input
	 * help.
	 */
	public static String description=
			"Use the DropDownDynamic control for providing an input field with a 'dropdown' icon to the right, which may, for example, be used for input help.";

	/**
	 * Constructor of the DropDownDynamic control.
	 *
	 * @param ControlId
	 *            Identifier of the DropDownDynamic control in the current HTML
	 *            document context. The Id of any control should be unique within
	 *            the document.
	 * @param ClientId id of the client
	 */
	public DropDownDynamic(String ControlId, String ClientId) {
		// getId returns pId, which is filled from the ControlId passed here.
		super(ControlId, ClientId);
		this.pId = ControlId;
	}

	/**
	 * Identifier of the DropDownDynamic control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */

    public static String Id_description = "Identifier of the DropDownDynamic control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * The constructor's ControlId until setId is called; uniqueness is not checked.
	 */
	private String pId = "";

	/**
	 * Identifier of the DropDownDynamic control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */
	@Override
	public void setId(String lId) {
		this.pId = lId;
	}

	/**
	 * Identifier of the DropDownDynamic control in the current HTML document context.
     * The Id of any control should be unique within the document.
	 */
	@Override
	public String getId() {
		return this.pId;
	}

   	/**
   	 * Set the font size for the input field of DropDownDynamic control. For the
   	 * parameter values see enumeration 'DropDownListBoxSize'. Default is
   	 * 'DEFAULT'.
   	 */

    public static String Size_description = "Sets the font size of the DropDownDynamic control. For the parameter values see enumeration 'DropDownListBoxSize'. Default is 'DEFAULT'.";

   	 /**
   	  * Default is DEFAULT. setSize(null) stores null and getSize then returns null, since there is
   	  * no fallback.
   	  */
   	 private DropDownListBoxSize pSize = DropDownListBoxSize.DEFAULT;

   	/**
   	 * Set the font size for the input field of DropDownDynamic control. For the
   	 * parameter values see enumeration 'DropDownListBoxSize'. Default is
   	 * 'DEFAULT'.
   	 */
   	@Override
	public void setSize(DropDownListBoxSize lSize) {
   		this.pSize = lSize;
   	}

   	/**
   	 * Set the font size for the input field of DropDownDynamic control. For the
   	 * parameter values see enumeration 'DropDownListBoxSize'. Default is
   	 * 'DEFAULT'.
   	 */
   	@Override
	public DropDownListBoxSize getSize() {
   		return this.pSize;
   	}

   	/**
   	 * Tooltip text for the DropDownDynamic control. The Tooltip will be shown if
   	 * the mouse hovers over the control. In case that screenreader support is
   	 * turned on, text will automatically be added to the tooltip to support 508
   	 * features.
   	 */

   	public static String Tooltip_description = "Tooltip text for the DropDownDynamic control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
   	 /**
   	  * Holds only the caller's text. Screen-reader additions are not made in this class.
   	  */
   	 private String pTooltip = "";

    /**
   	 * Tooltip text for the DropDownDynamic control. The Tooltip will be shown if
   	 * the mouse hovers over the control. In case that screenreader support is
   	 * turned on, text will automatically be added to the tooltip to support 508
   	 * features.
   	 */
   	@Override
	public void setTooltip(String lTooltip) {
   		this.pTooltip = lTooltip;
   	}

   	/**
   	 * Tooltip text for the DropDownDynamic control. The Tooltip will be shown if
   	 * the mouse hovers over the control. In case that screenreader support is
   	 * turned on, text will automatically be added to the tooltip to support 508
   	 * features.
   	 */
   	@Override
	public String getTooltip() {
   		return this.pTooltip;
   	}

   	/**
   	 * Set the width of the DropDownDynamic control.
   	 **/
   	public static String Width_description = "Width of the DropDownDynamic control";

   	 /**
   	  * Starts as "" and accepts any string; no unit or format check is made.
   	  */
   	 private String pWidth = "";

	 /**
   	 * Set the width of the DropDownDynamic control.
   	 **/
   	@Override
	public void setWidth(String lWidth) {
   		this.pWidth = lWidth;
   	}

   	/**
   	 * Set the width of the DropDownDynamic control.
   	 **/
   	@Override
	public String getWidth() {
   		return this.pWidth;
   	}


    /**
   	 * Set the initial value of the DropDownDynamic control.
   	 **/

   	public static String Value_description = "Sets the initial value that is displayed in the input field of the DropDownDynamic control";

   	 /**
   	  * Only the initial value is held here. Nothing in this class updates it from user input or
   	  * from the change event.
   	  */
   	 private String pValue = "";

   	/**
   	 * Set the initial value of the DropDownDynamic control.
   	 **/
   	@Override
	public void setValue(String lValue) {
   		// Stored as given; null replaces the "" default.
   		this.pValue = lValue;
   	}

    /**
   	 * Set the initial value of the DropDownDynamic control.
   	 **/
   	@Override
	public String getValue() {
   		return this.pValue;
   	}


    /**
   	 * Enable or disable the DropDownDynamic control. Default is 'enabled'
   	 * (TRUE). Disabled controls have different colors (depending on customer
   	 * settings) and behavior.
   	 **/

    public static String Enabled_description = "Enables or disables the DropDownDynamic control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";

   	 /**
   	  * Enabled by default and independent of pInvalid. A control can be both disabled and invalid.
   	  */
   	 private boolean pEnabled = true;

	 /**
   	 * Enable or disable the DropDownDynamic control. Default is 'enabled'
   	 * (TRUE). Disabled controls have different colors (depending on customer
   	 * settings) and behavior.
   	 **/
   	@Override
	public void setEnabled(boolean lEnabled) {
   		this.pEnabled = lEnabled;
   	}

   	/**
   	 * Enable or disable the DropDownDynamic control. Default is 'enabled'
   	 * (TRUE). Disabled controls have different colors (depending on customer
   	 * settings) and behavior.
   	 **/
   	@Override
	public boolean getEnabled() {
   		return this.pEnabled;
   	}

   	/**
   	 * Specifies whether the DropDownDynamic control is invalid or not. Default
   	 * is 'valid' (FALSE).
   	 **/

    public static String Invalid_description = "Specifies whether the DropDownDynamic control is invalid or not. Default is 'valid' (FALSE).";

   	 /**
   	  * Valid by default. Setting it true only sets this flag and changes no other field.
   	  */
   	 private boolean pInvalid = false;

    /**
   	 * Specifies whether the DropDownDynamic control is invalid or not. Default
   	 * is 'valid' (FALSE).
   	 **/
   	@Override
	public void setInvalid(boolean lInvalid) {
   		this.pInvalid = lInvalid;
   	}

   	/**
   	 * Specifies whether the DropDownDynamic control is invalid or not. Default
   	 * is 'valid' (FALSE).
   	 **/
   	@Override
	public boolean getInvalid() {
   		return this.pInvalid;
   	}

   	/**
   	 * Sets the text direction in the DropDownDynamic control. Refers to
   	 * parameter 'Value'. For the parameter values see enumeration
   	 * 'ForcedTextDirection'. Default is 'INHERIT'.
   	 **/

    public static String TextDirection_description = "Sets the text direction in the DropDownDynamic control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";

   	 /**
   	  * Applies to Value and defaults to INHERIT. setTextDirection(null) stores null, with no
   	  * fallback to INHERIT.
   	  */
   	 private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;

    /**
   	 * Sets the text direction in the DropDownDynamic control. Refers to
   	 * parameter 'Value'. For the parameter values see enumeration
   	 * 'ForcedTextDirection'. Default is 'INHERIT'.
   	 **/
   	@Override
	public void setTextDirection(ForcedTextDirection lTextDirection) {
   		this.pTextDirection = lTextDirection;
   	}

   	/**
   	 * Sets the text direction in the DropDownDynamic control. Refers to
   	 * parameter 'Value'. For the parameter values see enumeration
   	 * 'ForcedTextDirection'. Default is 'INHERIT'.
   	 **/
   	@Override
	public ForcedTextDirection getTextDirection() {
   		return this.pTextDirection;
   	}

   	// Event 'DROPDOWNDYNAMICBLUR'
   	/**
   	 * Event fires when the DropDownDynamic control loses the focus.
   	 *
   	 **/

    public static String DROPDOWNDYNAMICBLUR_description = "Event fires when the DropDownDynamic control loses the focus.";

   	/**
   	 * All event strings of this control start as "" and are replaced as given by their setters,
   	 * null included.
   	 */
   	private String DROPDOWNDYNAMICBLUR = "";

   	/**
   	 * Event fires when the DropDownDynamic control loses the focus.
   	 *
   	 **/
   	@Override
	public String getDROPDOWNDYNAMICBLUR() {
   		return this.DROPDOWNDYNAMICBLUR;
   	}

   	/**
   	 * Event fires when the DropDownDynamic control loses the focus.
   	 *
   	 **/
   	@Override
	public void setDROPDOWNDYNAMICBLUR(String DROPDOWNDYNAMICBLUR) {
   		this.DROPDOWNDYNAMICBLUR = DROPDOWNDYNAMICBLUR;
   	}

   	// Event 'DROPDOWNDYNAMICCHANGE'
   	/**
   	 * Event fires when the user changes the selection in the DropDownDynamic
   	 * control.
   	 *
   	 **/

    public static String DROPDOWNDYNAMICCHANGE_description = "Event fires when the user changes the selection in the DropDownDynamic control.";

    /**
     * Stored apart from pValue; setting this string leaves the initial value unchanged.
     */
    private String DROPDOWNDYNAMICCHANGE = "";

   	/**
   	 * Event fires when the user changes the selection in the DropDownDynamic
   	 * control.
   	 *
   	 **/
   	@Override
	public String getDROPDOWNDYNAMICCHANGE() {
   		return this.DROPDOWNDYNAMICCHANGE;
   	}

   	/**
   	 * Event fires when the user changes the selection in the DropDownDynamic
   	 * control.
   	 *
   	 **/
   	@Override
	public void setDROPDOWNDYNAMICCHANGE(String DROPDOWNDYNAMICCHANGE) {
   		this.DROPDOWNDYNAMICCHANGE = DROPDOWNDYNAMICCHANGE;
   	}

   	// Event 'DROPDOWNDYNAMICFOCUS'
   	/**
   	 * Event fires when the DropDownDynamic control gets the focus.
   	 *
   	 **/

    public static String DROPDOWNDYNAMICFOCUS_description = "Event fires when the DropDownDynamic control gets the focus.";

   	private String DROPDOWNDYNAMICFOCUS = "";

   	/**
   	 * Event fires when the DropDownDynamic control gets the focus.
   	 *
   	 **/
   	@Override
	public String getDROPDOWNDYNAMICFOCUS() {
   		return this.DROPDOWNDYNAMICFOCUS;
   	}

   	/**
   	 * Event fires when the DropDownDynamic control gets the focus.
   	 *
   	 **/
   	@Override
	public void setDROPDOWNDYNAMICFOCUS(String DROPDOWNDYNAMICFOCUS) {
   		this.DROPDOWNDYNAMICFOCUS = DROPDOWNDYNAMICFOCUS;
   	}

   	// Event 'DROPDOWNDYNAMICHANDLECLICK'
   	/**
   	 * Event fires when the user clicks the DropDownDynamic control.
   	 *
   	 **/

    public static String DROPDOWNDYNAMICHANDLECLICK_description = "Event fires when the user clicks the DropDownDynamic control.";

   	private String DROPDOWNDYNAMICHANDLECLICK = "";

   	/**
   	 * Event fires when the user clicks the DropDownDynamic control.
   	 *
   	 **/
   	@Override
	public String getDROPDOWNDYNAMICHANDLECLICK() {
   		return this.DROPDOWNDYNAMICHANDLECLICK;
   	}

   	/**
   	 * Event fires when the user clicks the DropDownDynamic control.
   	 *
   	 **/
   	@Override
	public void setDROPDOWNDYNAMICHANDLECLICK(String DROPDOWNDYNAMICHANDLECLICK) {
   		this.DROPDOWNDYNAMICHANDLECLICK = DROPDOWNDYNAMICHANDLECLICK;
   	}

   	// Event 'DROPDOWNDYNAMICKEYDOWN'
   	/**
   	 * Event fires when the user presses a key down in the input field of the
   	 * DropDownDynamic control.
   	 *
   	 **/

    public static String DROPDOWNDYNAMICKEYDOWN_description = "Event fires when the user presses a key down in the input field of the DropDownDynamic control.";

   	private String DROPDOWNDYNAMICKEYDOWN = "";

   	/**
   	 * Event fires when the user presses a key down in the input field of the
   	 * DropDownDynamic control.
   	 *
   	 **/
   	@Override
	public String getDROPDOWNDYNAMICKEYDOWN() {
   		return this.DROPDOWNDYNAMICKEYDOWN;
   	}

   	/**
   	 * Event fires when the user presses a key down in the input field of the
   	 * DropDownDynamic control.
   	 *
   	 **/
   	@Override
	public void setDROPDOWNDYNAMICKEYDOWN(String DROPDOWNDYNAMICKEYDOWN) {
   		this.DROPDOWNDYNAMICKEYDOWN = DROPDOWNDYNAMICKEYDOWN;
   	}

   	// Event 'DROPDOWNDYNAMICKEYUP'
   	/**
   	 * Event fires when the user releases a key in the input field of the
   	 * DropDownDynamic control.
   	 *
   	 **/

    public static String DROPDOWNDYNAMICKEYUP_description = "Event fires when the user releases a key in the input field of the DropDownDynamic control.";

   	private String DROPDOWNDYNAMICKEYUP = "";

   	/**
   	 * Event fires when the user releases a key in the input field of the
   	 * DropDownDynamic control.
   	 *
   	 **/
   	@Override
	public String getDROPDOWNDYNAMICKEYUP() {
   		return this.DROPDOWNDYNAMICKEYUP;
   	}

   	/**
   	 * Event fires when the user releases a key in the input field of the
   	 * DropDownDynamic control.
   	 *
   	 **/
   	@Override
	public void setDROPDOWNDYNAMICKEYUP(String DROPDOWNDYNAMICKEYUP) {
   		this.DROPDOWNDYNAMICKEYUP = DROPDOWNDYNAMICKEYUP;
   	}

   	// Event 'DROPDOWNDYNAMICSELECTSTART'
   	/**
   	 * Event fires when the user starts a selection in the DropDownDynamic
   	 * control.
   	 *
   	 **/

    public static String DROPDOWNDYNAMICSELECTSTART_description = "Event fires when the user starts a selection in the DropDownDynamic control.";

   	private String DROPDOWNDYNAMICSELECTSTART = "";

   	/**
   	 * Event fires when the user starts a selection in the DropDownDynamic
   	 * control.
   	 *
   	 **/
   	@Override
	public String getDROPDOWNDYNAMICSELECTSTART() {
   		return this.DROPDOWNDYNAMICSELECTSTART;
   	}

   	/**
   	 * Event fires when the user starts a selection in the DropDownDynamic
   	 * control.
   	 *
   	 **/
   	@Override
	public void setDROPDOWNDYNAMICSELECTSTART(String DROPDOWNDYNAMICSELECTSTART) {
   		this.DROPDOWNDYNAMICSELECTSTART = DROPDOWNDYNAMICSELECTSTART;
   	}

}
