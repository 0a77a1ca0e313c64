package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.InputFieldSize;
import com.sap.ur.enumerations.InputFieldType;
import com.sap.ur.enumerations.Visibility;

/**
* Use the InputField control for providing users with the possibility to enter data.
*/
public class InputField extends Control implements IInputField
{
    /**
     * This class follows the same pattern as the other controls: a static <Name>_description text,
     * a set/get pair and a private field with its default. No setter validates its input or
     * relates it to another property.
     */
    public static String description = "Use the InputField control for providing users with the possibility to enter data.";

    /**
    * Constructor
    * @param lId The identifier of the InputField control (e.g. myInputField)
    * @param clientId The client identifier of the InputField control
    */
    public InputField(String lId, String clientId)
    {
        // The lId argument goes to the Control constructor and is also stored in pId.
        super(lId, clientId);
        pId = lId;
    }

    //Identifier
    public static String Id_description = "Identifier of the InputField control in the current HTML document context. The Id of any control should be unique within the document.";
    /** Sets this identifier */
    public void setId(String lId) {pId = lId;}
    /** @return Identifier */
    public String getId(){return pId;}
    /**
     * This field holds the constructor's lId, so getId returns it until setId is called.
     */
    private String pId = "";
    
    //Name
    public static String Name_description = "Unique name of the InputField control for identification on the server side after sending data to the server";
    /** Sets the name of the InputField */
    public void setName(String lName) {pName = lName;}
    /** @return The name of the InputField */
    public String getName(){return pName;}
    /**
     * Name is kept apart from Id. Name_description ties it to identifying the field on the server
     * side after submit. No uniqueness check happens here.
     */
    private String pName = "";

    //Tooltip
    public static String Tooltip_description = "Tooltip text for the InputField control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    /** Sets the tooltip */
    public void setTooltip(String lTooltip) {pTooltip = lTooltip;}
    /** @return The tooltip */
    public String getTooltip(){return pTooltip;}
    private String pTooltip = "";
    
    //Value
    public static String Value_description = "Sets the initial value that is displayed in the InputField control";
    /** Sets the value of the InputField */
    public void setValue(String lValue) {pValue = lValue;}
    /** @return The value of the InputField */
    public String getValue(){return pValue;}
    /**
     * The value is always held as text, whatever pType says. Nothing in this class converts it or
     * validates it against InputFieldType.
     */
    private String pValue = "";
    
    //Length
    public static String Length_description = "Length of the InputField control specified in number of characters";
    /** Sets the input field length */
    public void setLength(int lLength) {pLength = lLength;}
    /** @return The input field length */
    public int getLength(){return pLength;}
    /**
     * The length is a count of characters and defaults to 20. It is not tied to pMaxLength.
     */
    private int pLength = 20;
    
    //MaxLength
    public static String MaxLength_description = "Maximum length of the InputField control specified in number of characters";
    /** Sets the input field maximum length */
    public void setMaxLength(int lMaxLength) {pMaxLength = lMaxLength;}
    /** @return The input field maximum length */
    public int getMaxLength(){return pMaxLength;}
    /**
     * This defaults to 0. No check keeps it non-negative or at least pLength, and pValue is not
     * cut to this length when stored.
     */
    private int pMaxLength = 0;    
    
    //Invalid
    public static String Invalid_description = "Specifies whether the InputField control is invalid or not. Default is 'valid' (FALSE).";
    /** Sets the input field validity */
    public void setInvalid(boolean lInvalid) {pInvalid = lInvalid;}
    /** @return The input field validity */
    public boolean getInvalid(){return pInvalid;}
    /**
     * Invalid, Required, Enabled, Readonly and Hidden are independent flags, and any combination
     * is accepted, for example Enabled false together with Readonly true.
     */
    private boolean pInvalid = false;        
    
    //Required
    public static String Required_description = "Specifies whether the InputField control is required or not. Default is 'not required' (FALSE).";
    /** Sets the input field requirement */
    public void setRequired(boolean lRequired) {pRequired = lRequired;}
    /** @return The input field requirement */
    public boolean getRequired(){return pRequired;}
    private boolean pRequired = false; 
    
    //Enabled
    public static String Enabled_description = "Enables or disables the InputField control.  Default is 'enabled' (TRUE). Disabled fields have different colors (depending on customer settings) and behavior.";
    /** Sets the enabled status of the InputField */
    public void setEnabled(boolean lEnabled) {pEnabled = lEnabled;}
    /** @return The enabled status of the InputField */
    public boolean getEnabled(){return pEnabled;}
    /**
     * Enabled is the only boolean property in this class that defaults to true.
     */
    private boolean pEnabled = true;         
    
    //Readonly
    public static String Readonly_description = "Specifies whether the InputField control is read-only or not. Default is 'editable' (FALSE).";
    /** Sets whether the InputField is read-only */
    public void setReadonly(boolean lReadonly) {pReadonly = lReadonly;}
    /** @return The read-only status of the InputField */
    public boolean getReadonly(){return pReadonly;}
    private boolean pReadonly = false;      
    
    //ShowHelp
    public static String ShowHelp_description = "Specifies whether the InputField control has a field help associated with it or not. Default is 'no field help' (FALSE).";
    /** Sets the InputField help field */
    public void setShowHelp(boolean lShowHelp) {pShowHelp = lShowHelp;}
    /** @return The InputField help field */
    public boolean getShowHelp(){return pShowHelp;}
    /**
     * ShowHelp and FieldHelp are stored separately. pFieldHelp is F4LOOKUP even while ShowHelp is
     * false, so getFieldHelp alone does not tell whether help is shown.
     */
    private boolean pShowHelp = false;        

    //PasswordField
    public static String PasswordField_description = "Specifies whether the InputField control is a password field or not. Default is 'no' (FALSE).";
    /** Sets this as password field */
    public void setPasswordField(boolean lPasswordField) {pPasswordField = lPasswordField;}
    /** @return The password field status */
    public boolean getPasswordField(){return pPasswordField;}
    private boolean pPasswordField = false;  

    //Size
    public static String Size_description = "Sets the font size of the InputField control. For the parameter values see enumeration 'InputFieldSize'. Default is 'DEFAULT'.";
    /** Sets the size */
    public void setSize(InputFieldSize lSize) {pSize = lSize;}
    /** @return The size */
    public InputFieldSize getSize(){return pSize;}
    private InputFieldSize pSize = InputFieldSize.DEFAULT;    
    
    //Type
    public static String Type_description = "Sets the data type for the InputField control. For the parameter values see enumeration 'InputFieldType'. Default is 'STRING'.";
    /** Sets the type */
    public void setType(InputFieldType lType) {pType = lType;}
    /** @return The type */
    public InputFieldType getType(){return pType;}
    private InputFieldType pType = InputFieldType.STRING;    
    
    //FieldHelp
    public static String FieldHelp_description = "Sets the type of the field help for the InputField control. For the parameter values see enumeration 'InputFieldFieldHelp'. Default is 'F4LOOKUP'.";
    /** Sets the type of field help */
    public void setFieldHelp(InputFieldFieldHelp lFieldHelp) {pFieldHelp = lFieldHelp;}
    /** @return The type of field help */
    public InputFieldFieldHelp getFieldHelp(){return pFieldHelp;}
    private InputFieldFieldHelp pFieldHelp = InputFieldFieldHelp.F4LOOKUP;    
    
    //Hidden
    public static String Hidden_description = "Specifies whether the InputField control is hidden or not. Default is 'visible' (FALSE).";
    /** Sets the field hidden */
    public void setHidden(boolean lHidden) {pHidden = lHidden;}
    /** @return The hidden status */
    public boolean getHidden(){return pHidden;}
    /**
     * Hidden overlaps with pVisibility. Both are stored, and setting one does not change the
     * other.
     */
    private boolean pHidden = false;     
    
    //Width
    public static String Width_description = "Width of the InputField control. If you use the InputField within a SapTable cell, you must set the width to 100%.";
    /** Sets the width */
    public void setWidth(String lWidth) {pWidth = lWidth;}
    /** @return The width */
    public String getWidth(){return pWidth;}
    /**
     * Width is free text such as "100%". Width_description asks for 100% inside a SapTable cell,
     * but pWidth and pUsedInSapTable are not linked here.
     */
    private String pWidth = ""; 
    
    //Align
    public static String Align_description = "Sets the horizontal alignment for the InputField control. For the parameter values see enumeration 'HorizontalAlign'. Default is 'LEFT'.";
    /** Sets the field alignment */
    public void setAlign(HorizontalAlign lAlign) {pAlign = lAlign;}
    /** @return The field alignment */
    public HorizontalAlign getAlign(){return pAlign;}
    private HorizontalAlign pAlign = HorizontalAlign.LEFT;     
 
 
 //ShowInputLength 
    public static String ShowInputLength_description = "Specifies whether the InputField indicates the allowed input length or not. Default is 'no' (FALSE).";
    /** Sets whether the allowed input length is shown */
    public void setShowInputLength(boolean lShowInputLength) {pShowInputLength = lShowInputLength;}
    /** @return Whether the allowed input length is shown */
    public boolean getShowInputLength(){return pShowInputLength;}
    private boolean pShowInputLength = false;      
 
 
 //TextDirection
    public static String TextDirection_description = "Sets the text direction in the InputField control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
    /** Sets the text direction */
    public void setTextDirection(ForcedTextDirection lTextDirection) {pTextDirection = lTextDirection;}
    /** @return The text direction */
    public ForcedTextDirection getTextDirection(){return pTextDirection;}
    /**
     * Per TextDirection_description, this direction refers to Value. INHERIT is the default.
     */
    private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;     
    
    //Visibility
    public static String Visibility_description = "Sets the visibility of the InputField control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    /** Sets the visibility */
    public void setVisibility(Visibility lVisibility) {pVisibility = lVisibility;}
    /** @return The visibility */
    public Visibility getVisibility(){return pVisibility;}
    private Visibility pVisibility = Visibility.VISIBLE;     
    
    //LabelText
    public static String LabelText_description = "Sets the text for the Label control that is connected to the InputField control in case the label is not a label control but for example a dropdown listbox.";
    /** Sets the label text */
    public void setLabelText(String lLabelText) {pLabelText = lLabelText;}
    /** @return The label text */
    public String getLabelText(){return pLabelText;}
    /**
     * This text is meant for the case where the connected label is not a Label control, as
     * LabelText_description explains.
     */
    private String pLabelText = "";  
    
    //HideFieldHelp
    public static String HideFieldHelp_description = "Specifies whether the field help is always visible (FALSE) or the field help ist only visible when you focus the inputfield (TRUE). Default is FALSE";
    /** Sets the field help hide */
    public void setHideFieldHelp(boolean lHideFieldHelp) {pHideFieldHelp = lHideFieldHelp;}
    /** @return The field help hide */
    public boolean getHideFieldHelp(){return pHideFieldHelp;}
    /**
     * False, the default, keeps the field help always visible. True shows it only while the field
     * has focus.
     */
    private boolean pHideFieldHelp = false;      
    
    //ContainerWidthSet
    public static String ContainerWidthSet_description = "This parameter is only neccessary if you set the width of the InputField to 100%. It specifies if the InputField is within a container with specified width. Default is FALSE";
    /** Sets whether the surrounding container has a specified width */
    public void setContainerWidthSet(boolean lContainerWidthSet) {pContainerWidthSet = lContainerWidthSet;}
    /** @return Whether the surrounding container has a specified width */
    public boolean getContainerWidthSet(){return pContainerWidthSet;}
    /**
     * Per ContainerWidthSet_description, this matters only when the width is 100%. The flag is
     * stored whatever pWidth holds.
     */
    private boolean pContainerWidthSet = false;     
    
    //UsedInSapTable
    public static String UsedInSapTable_description = "Specifies wheter the InputField is used in a SapTable cell (TRUE) or not (FALSE). Default is FALSE";
    /** Sets whether this field is used in a SapTable cell */
    public void setUsedInSapTable(boolean lUsedInSapTable) {pUsedInSapTable = lUsedInSapTable;}
    /** @return The SapTable status */
    public boolean getUsedInSapTable(){return pUsedInSapTable;}
    private boolean pUsedInSapTable = false;     
    
    //InputField Events
    
    public static String INPUTFIELDBLUR_description = "Event fires when the InputField control loses the focus."; 
    /** @return The INPUTFIELDBLUR event */
    public String getINPUTFIELDBLUR(){return INPUTFIELDBLUR;}
    /** Sets the INPUTFIELDBLUR event */
    public void setINPUTFIELDBLUR(String INPUTFIELDBLUR){this.INPUTFIELDBLUR = INPUTFIELDBLUR;}
    /**
     * The event fields are empty by default. Each setter's parameter shadows its field, so the
     * this. prefix is required for the value to be stored.
     */
    private String INPUTFIELDBLUR = "";
    
    public static String INPUTFIELDCHANGE_description = "Event fires when the user changes the content of the InputField control."; 
    /** @return The INPUTFIELDCHANGE event */
    public String getINPUTFIELDCHANGE(){return INPUTFIELDCHANGE;}
    /** Sets the INPUTFIELDCHANGE event */
    public void setINPUTFIELDCHANGE(String INPUTFIELDCHANGE){this.INPUTFIELDCHANGE = INPUTFIELDCHANGE;}
    private String INPUTFIELDCHANGE = "";
    
    public static String INPUTFIELDFOCUS_description = "Event fires when the InputField control gets the focus."; 
    /** @return The INPUTFIELDFOCUS event */
    public String getINPUTFIELDFOCUS(){return INPUTFIELDFOCUS;}
    /** Sets the INPUTFIELDFOCUS event */
    public void setINPUTFIELDFOCUS(String INPUTFIELDFOCUS){this.INPUTFIELDFOCUS = INPUTFIELDFOCUS;}
    private String INPUTFIELDFOCUS = "";
    
    public static String INPUTFIELDFIELDHELPCLICK_description = "Event fires when the user clicks the field help button of the InputField control."; 
    /** @return The INPUTFIELDFIELDHELPCLICK event */
    public String getINPUTFIELDFIELDHELPCLICK(){return INPUTFIELDFIELDHELPCLICK;}
    /** Sets the INPUTFIELDFIELDHELPCLICK event */
    public void setINPUTFIELDFIELDHELPCLICK(String INPUTFIELDFIELDHELPCLICK){this.INPUTFIELDFIELDHELPCLICK = INPUTFIELDFIELDHELPCLICK;}
    private String INPUTFIELDFIELDHELPCLICK = "";
    
    public static String INPUTFIELDKEYDOWN_description = "Event fires when the user presses a key down in the InputField control."; 
    /** @return The INPUTFIELDKEYDOWN event */
    public String getINPUTFIELDKEYDOWN(){return INPUTFIELDKEYDOWN;}
    /** Sets the INPUTFIELDKEYDOWN event */
    public void setINPUTFIELDKEYDOWN(String INPUTFIELDKEYDOWN){this.INPUTFIELDKEYDOWN = INPUTFIELDKEYDOWN;}
    private String INPUTFIELDKEYDOWN = "";
    
    public static String INPUTFIELDKEYPRESS_description = "Event fires when the user presses a key in the InputField control."; 
    /** @return The INPUTFIELDKEYPRESS event */
    public String getINPUTFIELDKEYPRESS(){return INPUTFIELDKEYPRESS;}
    /** Sets the INPUTFIELDKEYPRESS event */
    public void setINPUTFIELDKEYPRESS(String INPUTFIELDKEYPRESS){this.INPUTFIELDKEYPRESS = INPUTFIELDKEYPRESS;}
    private String INPUTFIELDKEYPRESS = "";
    
    public static String INPUTFIELDKEYUP_description = "Event fires when the user releases a key in the InputField control."; 
    /** @return The INPUTFIELDKEYUP event */
    public String getINPUTFIELDKEYUP(){return INPUTFIELDKEYUP;}
    /** Sets the INPUTFIELDKEYUP event */
    public void setINPUTFIELDKEYUP(String INPUTFIELDKEYUP){this.INPUTFIELDKEYUP = INPUTFIELDKEYUP;}
    private String INPUTFIELDKEYUP = "";
    
    public static String INPUTFIELDSELECTSTART_description = "Event fires when the user starts a selection in the InputField control."; 
    /** @return The INPUTFIELDSELECTSTART event */
    public String getINPUTFIELDSELECTSTART(){return INPUTFIELDSELECTSTART;}
    /** Sets the INPUTFIELDSELECTSTART event */
    public void setINPUTFIELDSELECTSTART(String INPUTFIELDSELECTSTART){this.INPUTFIELDSELECTSTART = INPUTFIELDSELECTSTART;}
    private String INPUTFIELDSELECTSTART = "";
    
    public static String INPUTFIELDMOUSEUP_description = "Event fires when the user releases the mouse button in the InputField control."; 
    /** @return The INPUTFIELDMOUSEUP event */
    public String getINPUTFIELDMOUSEUP(){return INPUTFIELDMOUSEUP;}
    /** Sets the INPUTFIELDMOUSEUP event */
    public void setINPUTFIELDMOUSEUP(String INPUTFIELDMOUSEUP){this.INPUTFIELDMOUSEUP = INPUTFIELDMOUSEUP;}
    private String INPUTFIELDMOUSEUP = "";
    
    public static String INPUTFIELDDBLCLICK_description = "Event fires when the user double-clicks the InputField control."; 
    /** @return The INPUTFIELDDBLCLICK event */
    public String getINPUTFIELDDBLCLICK(){return INPUTFIELDDBLCLICK;}
    /** Sets the INPUTFIELDDBLCLICK event */
    public void setINPUTFIELDDBLCLICK(String INPUTFIELDDBLCLICK){this.INPUTFIELDDBLCLICK = INPUTFIELDDBLCLICK;}
    private String INPUTFIELDDBLCLICK = "";      
}
