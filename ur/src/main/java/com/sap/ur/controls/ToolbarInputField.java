package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.Visibility;

/**
 * Property holder for a toolbar input field. Each property is a private field with a plain getter
 * and setter, paired with a public static description string. Those strings are static and not
 * final, so assigning one changes it for every instance. No setter checks its argument or touches
 * any other field, so every combination of values, including null for the string and enum
 * properties, is stored and returned as given.
 */
public class ToolbarInputField extends Control implements IToolbarInputField {

	// ######################################################## 
	// ### General properties and methods 
	// ######################################################## 
	public static String description = "Use the ToolbarInputField control for adding input fields to the Toolbar control."; 

	/**
	 * Constructs the ToolbarInputField object.
	 * 
	 * @param lId Identifier of the ToolbarInputField control
	 * @param parentClientId Client id passed on to the base control
	 */ 
	public ToolbarInputField(String lId, String parentClientId) { 
		// The lId given here goes to the base constructor and is also kept in pId, which getId in
		// this class reads, so getId returns the id passed at construction until setId is called.
		super(lId, parentClientId); 
		this.pId = lId; 
	} 

	// ######################################################## 
	// ### Properties 
	// ######################################################## 
	
	public static String Id_description = "Identifier of the ToolbarInputField control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * Without an initializer this takes the id passed to the constructor, unlike pName, pWidth, pValue
	 * and the other string properties, which start as empty strings.
	 */
	private String pId; 
	/** 
	 * Sets the Id for the ToolbarInputField control. Unique identifier for the ToolbarInputField control within the current HTML document context. Any control's identifier should be unique within the document. Initial value is the identifier given at construction. 
	 * @param lId  
	 */	 
	public void setId( String lId ) { 
		this.pId = lId; 
	} 
	/** 
	 * Gets the ToolbarInputField control's identifier. 
	 * @return String  
	 */	 
	public String getId() { 
		return this.pId; 
	} 

	public static String Name_description = "Unique name of the ToolbarInputField control for identification on the server side after sending data to the server";
	private String pName = ""; 
	/** 
	 * Sets the Name for the ToolbarInputField control. Unique name for the ToolbarInputField control to identify it on the server side after sending data to the server. Initial value is an empty string. 
	 * @param lName  
	 */	 
	public void setName( String lName ) { 
		this.pName = lName; 
	} 
	/** 
	 * Gets the ToolbarInputField control's name. 
	 * @return String  
	 */	 
	public String getName() { 
		return this.pName; 
	} 

	public static String MaxLength_description = "Maximum length of the ToolbarInputField control specified in number of characters. Default is '20'.";
	/**
	 * MaxLength and Length both default to 20 characters. They are plain ints with no range check,
	 * so zero, negative and very large values are stored as given. Neither setter keeps the pair
	 * consistent: setLength(30) leaves MaxLength at 20, and setMaxLength(5) leaves Length at 20.
	 */
	private int pMaxLength = 20; 
	/** 
	 * Sets the MaxLength for the ToolbarInputField control. Maximum length of the ToolbarInputField control specified in number of characters. Default is '20'. 
	 * @param lMaxLength  
	 */	 
	public void setMaxLength( int lMaxLength ) { 
		this.pMaxLength = lMaxLength; 
	} 
	/** 
	 * Gets the ToolbarInputField control's maximum length. 
	 * @return int  
	 */	 
	public int getMaxLength() { 
		return this.pMaxLength; 
	} 

	public static String Length_description = "Length of the ToolbarInputField control specified in number of characters. Default is '20'.";
	private int pLength = 20; 
	/** 
	 * Sets the Length for the ToolbarInputField control. Length of the ToolbarInputField control specified in number of characters. Default is '20'. 
	 * @param lLength  
	 */	 
	public void setLength( int lLength ) { 
		this.pLength = lLength; 
	} 
	/** 
	 * Gets the ToolbarInputField control's length. 
	 * @return int  
	 */	 
	public int getLength() { 
		return this.pLength; 
	} 

	public static String Enabled_description = "Enables or disables the ToolbarInputField control. Default is 'enabled' (TRUE). Disabled fields have different colors (depending on customer settings) and behavior.";
	private boolean pEnabled = true; 
	/** 
	 * Enables or disables the ToolbarInputField control. Default is 'enabled' (TRUE). Disabled fields have different colors (depending on customer settings) and behavior. 
	 * @param lEnabled  
	 */	 
	public void setEnabled( boolean lEnabled ) { 
		this.pEnabled = lEnabled; 
	} 
	/** 
	 * Gets the ToolbarInputField control's state. 
	 * @return boolean  
	 */	 
	public boolean getEnabled() { 
		return this.pEnabled; 
	} 

	public static String Width_description = "Width of the ToolbarInputField control";
	private String pWidth = ""; 
	/** 
	 * Sets the Width for the ToolbarInputField control. Initial value is an empty string. 
	 * @param lWidth  
	 */	 
	public void setWidth( String lWidth ) { 
		this.pWidth = lWidth; 
	} 
	/** 
	 * Gets the ToolbarInputField control's width. 
	 * @return String  
	 */	 
	public String getWidth() { 
		return this.pWidth; 
	} 

	public static String Value_description = "Sets the initial value (text) that is displayed in the ToolbarInputField control.";
	/**
	 * The value is stored whole and is never cut to pMaxLength. A 25-character value with the
	 * default MaxLength of 20 is kept and returned as 25 characters.
	 */
	private String pValue = ""; 
	/** 
	 * Sets the Value for the ToolbarInputField control. Sets the initial value (text) that is displayed in the ToolbarInputField control. Initial value is an empty string. 
	 * @param lValue  
	 */	 
	public void setValue( String lValue ) { 
		this.pValue = lValue; 
	} 
	/** 
	 * Gets the ToolbarInputField control's initial text. 
	 * @return String  
	 */	 
	public String getValue() { 
		return this.pValue; 
	} 

	public static String Invalid_description = "Specifies whether the ToolbarInputField control is invalid or not. Default is 'valid' (FALSE).";
	/**
	 * The invalid flag is stored on its own. Setting it does not change pEnabled, pReadonly or
	 * pValue, and none of those setters changes it.
	 */
	private boolean pInvalid = false; 
	/** 
	 * Specifies whether the ToolbarInputField control is invalid or not. Default is 'valid' (FALSE). 
	 * @param lInvalid  
	 */	 
	public void setInvalid( boolean lInvalid ) { 
		this.pInvalid = lInvalid; 
	} 
	/** 
	 * Gets the ToolbarInputField control's invalid state. 
	 * @return boolean  
	 */	 
	public boolean getInvalid() { 
		return this.pInvalid; 
	} 

	public static String ShowLabel_description = "Specifies whether a label is shown for the ToolbarInputField control or not. Default is 'yes' (TRUE).";
	private boolean pShowLabel = true; 
	/** 
	 * Specifies whether a label is shown for the ToolbarInputField control or not. Default is 'yes' (TRUE). 
	 * @param lShowLabel  
	 */	 
	public void setShowLabel( boolean lShowLabel ) { 
		this.pShowLabel = lShowLabel; 
	} 
	/** 
	 * Gets the ToolbarInputField control's label state. 
	 * @return boolean  
	 */	 
	public boolean getShowLabel() { 
		return this.pShowLabel; 
	} 

	public static String LabelText_description = "Sets the label text for the ToolbarInputField control.";
	/**
	 * Setting a label text does not switch pShowLabel on. The text is kept even while ShowLabel is
	 * false.
	 */
	private String pLabelText = ""; 
	/** 
	 * Sets the LabelText for the ToolbarInputField control. Sets the label text for the ToolbarInputField control. Initial value is an empty string. 
	 * @param lLabelText  
	 */	 
	public void setLabelText( String lLabelText ) { 
		this.pLabelText = lLabelText; 
	} 
	/** 
	 * Gets the ToolbarInputField control's label text. 
	 * @return String  
	 */	 
	public String getLabelText() { 
		return this.pLabelText; 
	} 

	public static String HasShowAlwaysState_description = "Specifies whether the ToolbarInputField control has a 'Show always' state  or not. Default is 'yes' (TRUE).";
	private boolean pHasShowAlwaysState = true; 
	/** 
	 * Specifies whether the ToolbarInputField control has a 'Show always' state  or not. Default is 'yes' (TRUE). 
	 * @param lHasShowAlwaysState  
	 */	 
	public void setHasShowAlwaysState( boolean lHasShowAlwaysState ) { 
		this.pHasShowAlwaysState = lHasShowAlwaysState; 
	} 
	/** 
	 * Gets the ToolbarInputField control's 'HasShowAlwaysState' state. 
	 * @return boolean  
	 */	 
	public boolean getHasShowAlwaysState() { 
		return this.pHasShowAlwaysState; 
	} 

	public static String Show_description = "Specifies whether the ToolbarInputField control is shown or not. Default is 'yes' (TRUE).";
	/**
	 * Show and Visibility are separate fields, and neither setter adjusts the other. Show false
	 * with Visibility VISIBLE is a combination this class will hold.
	 */
	private boolean pShow = true; 
	/** 
	 * Specifies whether the ToolbarInputField control is shown or not. Default is 'yes' (TRUE). 
	 * @param lShow  
	 */	 
	public void setShow( boolean lShow ) { 
		this.pShow = lShow; 
	} 
	/** 
	 * Gets the ToolbarInputField control's 'Show' state. 
	 * @return boolean  
	 */	 
	public boolean getShow() { 
		return this.pShow; 
	} 

	public static String Tooltip_description = "Tooltip text for the ToolbarInputField control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	/**
	 * The tooltip is stored exactly as given. Nothing in this class appends text to it, so
	 * getTooltip returns what setTooltip last received.
	 */
	private String pTooltip = ""; 
	/** 
	 * Sets the Tooltip for the ToolbarInputField control. Tooltip text for the ToolbarInputField control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features. Initial value is an empty string. 
	 * @param lTooltip  
	 */	 
	public void setTooltip( String lTooltip ) { 
		this.pTooltip = lTooltip; 
	} 
	/** 
	 * Gets the ToolbarInputField control's tooltip text. 
	 * @return String  
	 */	 
	public String getTooltip() { 
		return this.pTooltip; 
	} 

	public static String Align_description = "Sets the horizontal alignment for the ToolbarInputField control. For the parameter values see enumeration 'HorizontalAlign'. Default is 'LEFT'.";
	private HorizontalAlign pAlign = HorizontalAlign.LEFT; 
	/** 
	 * Sets the horizontal alignment for the ToolbarInputField control. For the parameter values see enumeration 'HorizontalAlign'. Default is 'LEFT'. 
	 * @param lAlign  
	 */	 
	public void setAlign( HorizontalAlign lAlign ) { 
		this.pAlign = lAlign; 
	} 
	/** 
	 * Gets the currently set horizontal alignment of the ToolbarInputField control. 
	 * @return HorizontalAlign  
	 */	 
	public HorizontalAlign getAlign() { 
		return this.pAlign; 
	} 

	public static String TextDirection_description = "Sets the text direction in the ToolbarInputField control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * This is stored separately from pValue. Changing the value leaves the direction as it was,
	 * and INHERIT stays in force until setTextDirection is called.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT; 
	/** 
	 * Sets the text direction in the ToolbarInputField control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'. 
	 * @param lTextDirection  
	 */	 
	public void setTextDirection( ForcedTextDirection lTextDirection ) { 
		this.pTextDirection = lTextDirection; 
	} 
	/** 
	 * Gets the currently set text direction of the ToolbarInputField control. 
	 * @return ForcedTextDirection  
	 */	 
	public ForcedTextDirection getTextDirection() { 
		return this.pTextDirection; 
	} 

	public static String Visibility_description = "Sets the visibility of the ToolbarInputField control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE; 
	/** 
	 * Sets the visibility of the ToolbarInputField control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'. 
	 * @param lVisibility  
	 */	 
	public void setVisibility( Visibility lVisibility ) { 
		this.pVisibility = lVisibility; 
	} 
	/** 
	 * Gets the currently set visibility of the ToolbarInputField control. 
	 * @return Visibility  
	 */	 
	public Visibility getVisibility() { 
		return this.pVisibility; 
	} 

	public static String Readonly_description = "Specifies whether the InputField control is read-only or not. Default is 'editable' (FALSE).";
	/**
	 * This is independent of pEnabled. A field can be enabled and read-only, or disabled and
	 * editable, at the same time, since neither setter changes the other.
	 */
	private boolean pReadonly = false; 
	/** 
	 * Specifies whether the InputField control is read-only or not. Default is 'editable' (FALSE). 
	 * @param lReadonly  
	 */	 
	public void setReadonly( boolean lReadonly ) { 
		this.pReadonly = lReadonly; 
	} 
	/** 
	 * Gets the InputField control's read-only state. 
	 * @return boolean  
	 */	 
	public boolean getReadonly() { 
		return this.pReadonly; 
	} 

	public static String PasswordField_description = "Specifies whether the InputField control is a password field or not. Default is 'no' (FALSE).";
	/**
	 * This is only a flag. Setting it does not alter pValue, pMaxLength or any other property.
	 */
	private boolean pPasswordField = false; 
	/** 
	 * Specifies whether the InputField control is a password field or not. Default is 'no' (FALSE). 
	 * @param lPasswordField  
	 */	 
	public void setPasswordField( boolean lPasswordField ) { 
		this.pPasswordField = lPasswordField; 
	} 
	/** 
	 * Gets the InputField control's type. 
	 * @return boolean  
	 */	 
	public boolean getPasswordField() { 
		return this.pPasswordField; 
	} 

	public static String ShowHelp_description = "Specifies whether the InputField control has a field help associated with it or not. Default is 'no field help' (FALSE).";
	private boolean pShowHelp = false; 
	/** 
	 * Specifies whether the InputField control has a field help associated with it or not. Default is 'no field help' (FALSE). 
	 * @param lShowHelp  
	 */	 
	public void setShowHelp( boolean lShowHelp ) { 
		this.pShowHelp = lShowHelp; 
	} 
	/** 
	 * Gets the InputField control's 'field help' state. 
	 * @return boolean  
	 */	 
	public boolean getShowHelp() { 
		return this.pShowHelp; 
	} 

	public static String FieldHelp_description = "Sets the type of the field help for the InputField control. For the parameter values see enumeration 'InputFieldFieldHelp'. Default is 'F4LOOKUP'.";
	/**
	 * This defaults to F4LOOKUP even though pShowHelp defaults to false. The type is kept whatever
	 * ShowHelp holds, so after setShowHelp(true) getFieldHelp still returns the last type set, or
	 * F4LOOKUP if none was set.
	 */
	private InputFieldFieldHelp pFieldHelp = InputFieldFieldHelp.F4LOOKUP; 
	/** 
	 * Sets the 'field help' type for the InputField control. For the parameter values see enumeration 'InputFieldFieldHelp'. Default is 'F4LOOKUP'. 
	 * @param lFieldHelp  
	 */	 
	public void setFieldHelp( InputFieldFieldHelp lFieldHelp ) { 
		this.pFieldHelp = lFieldHelp; 
	} 
	/** 
	 * Gets the currently set 'field help' type of the InputField control. 
	 * @return InputFieldFieldHelp  
	 */	 
	public InputFieldFieldHelp getFieldHelp() { 
		return this.pFieldHelp; 
	} 

	// ######################################################## 
	// ### Events 
	// ######################################################## 
	public static String TOOLBARINPUTFIELDBLUR_description = "Event fires when the ToolbarInputField control loses the focus.";
	/**
	 * Event handlers are kept as JavaScript delegate strings, each starting as an empty string.
	 * Each event is a description constant, a private field and a getter and setter named after
	 * that field in capitals. New events should follow the same pattern so the three stay in step.
	 */
	private String TOOLBARINPUTFIELDBLUR = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDBLUR event: Event fires when the ToolbarInputField control loses the focus. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDBLUR() { 
		return this.TOOLBARINPUTFIELDBLUR; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDBLUR event: Event fires when the ToolbarInputField control loses the focus. 
     * @param TOOLBARINPUTFIELDBLUR 
     */	 
    public void setTOOLBARINPUTFIELDBLUR(String TOOLBARINPUTFIELDBLUR) { 
		this.TOOLBARINPUTFIELDBLUR = TOOLBARINPUTFIELDBLUR; 
    } 

	public static String TOOLBARINPUTFIELDCHANGE_description = "Event fires when the user changes the content of the ToolbarInputField control.";
	private String TOOLBARINPUTFIELDCHANGE = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDCHANGE event: Event fires when the user changes the content of the ToolbarInputField control. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDCHANGE() { 
		return this.TOOLBARINPUTFIELDCHANGE; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDCHANGE event: Event fires when the user changes the content of the ToolbarInputField control. 
     * @param TOOLBARINPUTFIELDCHANGE 
     */	 
    public void setTOOLBARINPUTFIELDCHANGE(String TOOLBARINPUTFIELDCHANGE) { 
		this.TOOLBARINPUTFIELDCHANGE = TOOLBARINPUTFIELDCHANGE; 
    } 

	public static String TOOLBARINPUTFIELDFOCUS_description = "Event fires when the ToolbarInputField control gets the focus.";
	private String TOOLBARINPUTFIELDFOCUS = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDFOCUS event: Event fires when the ToolbarInputField control gets the focus. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDFOCUS() { 
		return this.TOOLBARINPUTFIELDFOCUS; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDFOCUS event: Event fires when the ToolbarInputField control gets the focus. 
     * @param TOOLBARINPUTFIELDFOCUS 
     */	 
    public void setTOOLBARINPUTFIELDFOCUS(String TOOLBARINPUTFIELDFOCUS) { 
		this.TOOLBARINPUTFIELDFOCUS = TOOLBARINPUTFIELDFOCUS; 
    } 

	public static String TOOLBARINPUTFIELDFIELDHELPCLICK_description = "Event fires when the user clicks the field help for the ToolbarInputField control.";
	/**
	 * Assigning a delegate here does not turn pShowHelp on. The handler and the ShowHelp flag are
	 * stored separately and never adjusted together.
	 */
	private String TOOLBARINPUTFIELDFIELDHELPCLICK = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDFIELDHELPCLICK event: Event fires when the user clicks the field help for the ToolbarInputField control. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDFIELDHELPCLICK() { 
		return this.TOOLBARINPUTFIELDFIELDHELPCLICK; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDFIELDHELPCLICK event: Event fires when the user clicks the field help for the ToolbarInputField control. 
     * @param TOOLBARINPUTFIELDFIELDHELPCLICK 
     */	 
    public void setTOOLBARINPUTFIELDFIELDHELPCLICK(String TOOLBARINPUTFIELDFIELDHELPCLICK) { 
		this.TOOLBARINPUTFIELDFIELDHELPCLICK = TOOLBARINPUTFIELDFIELDHELPCLICK; 
    } 

	public static String TOOLBARINPUTFIELDKEYDOWN_description = "Event fires when the user presses a key down in the ToolbarInputField control.";
	private String TOOLBARINPUTFIELDKEYDOWN = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDKEYDOWN event: Event fires when the user presses a key down in the ToolbarInputField control. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDKEYDOWN() { 
		return this.TOOLBARINPUTFIELDKEYDOWN; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDKEYDOWN event: Event fires when the user presses a key down in the ToolbarInputField control. 
     * @param TOOLBARINPUTFIELDKEYDOWN 
     */	 
    public void setTOOLBARINPUTFIELDKEYDOWN(String TOOLBARINPUTFIELDKEYDOWN) { 
		this.TOOLBARINPUTFIELDKEYDOWN = TOOLBARINPUTFIELDKEYDOWN; 
    } 

	public static String TOOLBARINPUTFIELDKEYPRESS_description = "Event fires when the user presses a key in the ToolbarInputField control.";
	private String TOOLBARINPUTFIELDKEYPRESS = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDKEYPRESS event: Event fires when the user presses a key in the ToolbarInputField control. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDKEYPRESS() { 
		return this.TOOLBARINPUTFIELDKEYPRESS; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDKEYPRESS event: Event fires when the user presses a key in the ToolbarInputField control. 
     * @param TOOLBARINPUTFIELDKEYPRESS 
     */	 
    public void setTOOLBARINPUTFIELDKEYPRESS(String TOOLBARINPUTFIELDKEYPRESS) { 
		this.TOOLBARINPUTFIELDKEYPRESS = TOOLBARINPUTFIELDKEYPRESS; 
    } 

	public static String TOOLBARINPUTFIELDKEYUP_description = "Event fires when the user releases a key in the ToolbarInputField control.";
	private String TOOLBARINPUTFIELDKEYUP = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDKEYUP event: Event fires when the user releases a key in the ToolbarInputField control. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDKEYUP() { 
		return this.TOOLBARINPUTFIELDKEYUP; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDKEYUP event: Event fires when the user releases a key in the ToolbarInputField control. 
     * @param TOOLBARINPUTFIELDKEYUP 
     */	 
    public void setTOOLBARINPUTFIELDKEYUP(String TOOLBARINPUTFIELDKEYUP) { 
		this.TOOLBARINPUTFIELDKEYUP = TOOLBARINPUTFIELDKEYUP; 
    } 

	public static String TOOLBARINPUTFIELDSELECTSTART_description = "Event fires when the user starts a selection in the ToolbarInputField control.";
	private String TOOLBARINPUTFIELDSELECTSTART = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDSELECTSTART event: Event fires when the user starts a selection in the ToolbarInputField control. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDSELECTSTART() { 
		return this.TOOLBARINPUTFIELDSELECTSTART; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDSELECTSTART event: Event fires when the user starts a selection in the ToolbarInputField control. 
     * @param TOOLBARINPUTFIELDSELECTSTART 
     */	 
    public void setTOOLBARINPUTFIELDSELECTSTART(String TOOLBARINPUTFIELDSELECTSTART) { 
		this.TOOLBARINPUTFIELDSELECTSTART = TOOLBARINPUTFIELDSELECTSTART; 
    } 

	public static String TOOLBARINPUTFIELDMOUSEUP_description = "Event fires when the user releases the mouse key in the ToolbarInputField control.";
	private String TOOLBARINPUTFIELDMOUSEUP = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDMOUSEUP event: Event fires when the user releases the mouse key in the ToolbarInputField control. 
	 * @return String  
	 */	 
	public String getTOOLBARINPUTFIELDMOUSEUP() { 
		return this.TOOLBARINPUTFIELDMOUSEUP; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's TOOLBARINPUTFIELDMOUSEUP event: Event fires when the user releases the mouse key in the ToolbarInputField control. 
     * @param TOOLBARINPUTFIELDMOUSEUP 
     */	 
    public void setTOOLBARINPUTFIELDMOUSEUP(String TOOLBARINPUTFIELDMOUSEUP) { 
		this.TOOLBARINPUTFIELDMOUSEUP = TOOLBARINPUTFIELDMOUSEUP; 
    } 

	public static String LABELCLICK_description = "Event fires when the user clicks the Label control.";
	/**
	 * Unlike the other events here, this field has no TOOLBARINPUTFIELD prefix. Its accessors
	 * follow the field name, so they are getLABELCLICK and setLABELCLICK. The delegate is stored
	 * whatever pShowLabel holds.
	 */
	private String LABELCLICK = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarInputField's LABELCLICK event: Event fires when the user clicks the Label control. 
	 * @return String  
	 */	 
	public String getLABELCLICK() { 
		return this.LABELCLICK; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarInputField's LABELCLICK event: Event fires when the user clicks the Label control. 
     * @param LABELCLICK 
     */	 
    public void setLABELCLICK(String LABELCLICK) { 
		this.LABELCLICK = LABELCLICK; 
    } 

} // end ToolbarInputField
