/*
 * A data holder for a label: each property has a description string, a private field with its
 * default, and a getter and setter that store values unchecked. The properties cover text,
 * tooltips, states, size, design, icon, text direction and visibility, plus three event strings.
 * Nothing here renders; the private fields are reached only through these getters and setters.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;

public class Label extends Control implements ILabel{
    public static String description = "Use the Label control for the caption of another control, for example of an input field.";

    /**
     * Copies the id into pId as well, so getId returns the constructor id until setId replaces it.
     */
    public Label(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    
    public static String Id_description = "Identifier of the Label control in the current HTML document context. The Id of any control should be unique within the document.";
    /**
     * Backs the getId override; setId changes only this field, so the id held by Control and the
     * client id stay as constructed.
     */
    private String pId="";
    public void setId(String lId){
        pId = lId;
    }
    /**
     * Overrides Control.getId, so callers going through IControl see pId and not the id stored in
     * Control.
     */
    public String getId(){
        return pId;
    }
    
    public static String Tooltip_description = "Tooltip text for the Label control. The Tooltip will be shown if the mouse hovers over the control.";
    private String pTooltip="";
    public void setTooltip(String lTooltip){
        pTooltip = lTooltip;
    }
    public String getTooltip(){
        return pTooltip;
    }
    
    public static String LabelFor_description = "Id of the control the Label control is assigned to.";
    /**
     * Holds the id of the labeled control as text, empty until set; nothing here checks that such
     * a control exists.
     */
    private String pLabelFor="";
    public void setLabelFor(String lLabelFor){
        pLabelFor = lLabelFor;
    }
    public String getLabelFor(){
        return pLabelFor;
    }
    
    public static String Wrapping_description = "Enables or disables the wrapping behavior in the Label control. Default is \'no wrapping\' (FALSE).";
    private boolean pWrapping=false;
    public void setWrapping(boolean lWrapping){
        pWrapping = lWrapping;
    }
    public boolean getWrapping(){
        return pWrapping;
    }
    
    public static String Text_description = "Sets the text that is displayed by the Label control.";
    private String pText="";
    public void setText(String lText){
        pText = lText;
    }
    public String getText(){
        return pText;
    }
    
    public static String Invalid_description = "Specifies whether the Label control shows an invalid state or not. Default is \'valid\' (FALSE).";
    /**
     * Invalid and Required are independent booleans; setting both stores both, and no precedence
     * between them is decided here.
     */
    private boolean pInvalid=false;
    public void setInvalid(boolean lInvalid){
        pInvalid = lInvalid;
    }
    public boolean getInvalid(){
        return pInvalid;
    }
    
    public static String Required_description = "Specifies whether the Label control shows a required indicator or not. Default is \'not required\' (FALSE).";
    private boolean pRequired=false;
    public void setRequired(boolean lRequired){
        pRequired = lRequired;
    }
    public boolean getRequired(){
        return pRequired;
    }
    
    public static String RequiredIndicatorTooltip_description = "Tooltip text of the required indicator. Attribute Required has to be set to \'TRUE\'.";
    /**
     * This tooltip is stored even while pRequired is false, because the setter does not read
     * pRequired.
     */
    private String pRequiredIndicatorTooltip="";
    public void setRequiredIndicatorTooltip(String lRequiredIndicatorTooltip){
        pRequiredIndicatorTooltip = lRequiredIndicatorTooltip;
    }
    public String getRequiredIndicatorTooltip(){
        return pRequiredIndicatorTooltip;
    }
    
    public static String Enabled_description = "Enables or disables the Label control. Default is \'enabled\' (TRUE).";
    /**
     * Enabled is the only state flag that starts true, so disabling needs setEnabled(false);
     * Invalid, Required and Readonly start false.
     */
    private boolean pEnabled=true;
    public void setEnabled(boolean lEnabled){
        pEnabled = lEnabled;
    }
    public boolean getEnabled(){
        return pEnabled;
    }
    
    public static String Readonly_description = "Specifies whether the Label control is read only or not. Default is \'not read only\' (FALSE).";
    private boolean pReadonly=false;
    public void setReadonly(boolean lReadonly){
        pReadonly = lReadonly;
    }
    public boolean getReadonly(){
        return pReadonly;
    }
    
    public static String Encode_description = "Specifies whether the text of the Label control is HTML encoded or not. Default is \'encoded\' (TRUE).";
    /**
     * Encode starts true, but the text is stored as given either way; any encoding is left to code
     * that reads getEncode.
     */
    private boolean pEncode=true;
    public void setEncode(boolean lEncode){
        pEncode = lEncode;
    }
    public boolean getEncode(){
        return pEncode;
    }
    
    public static String Size_description = "Sets the font size of the Label control. For the parameter values see enumeration \'LabelSize\'. Default is \'DEFAULT\'.";
    /**
     * The enum properties start at a named constant rather than null, but their setters accept
     * null and store it.
     */
    private LabelSize pSize=LabelSize.DEFAULT;
    public void setSize(LabelSize lSize){
        pSize = lSize;
    }
    public LabelSize getSize(){
        return pSize;
    }
    
    public static String DesignBar_description = "Sets the design of the Label control. For the parameter values see enumeration \'LabelDesign\'. Default is \'STANDARD\'.";
    private LabelDesign pDesignBar=LabelDesign.STANDARD;
    public void setDesignBar(LabelDesign lDesignBar){
        pDesignBar = lDesignBar;
    }
    public LabelDesign getDesignBar(){
        return pDesignBar;
    }
    
    public static String Width_description = "Width of the Label control.";
    /**
     * Width is free text, empty by default, and no unit or format is checked.
     */
    private String pWidth="";
    public void setWidth(String lWidth){
        pWidth = lWidth;
    }
    public String getWidth(){
        return pWidth;
    }
    
    public static String HasIcon_description = "Specifies whether the Label control has an icon or not. Default is \'no icon\' (FALSE).";
    /**
     * HasIcon and IconSrc are stored separately: setting IconSrc does not set HasIcon, and
     * clearing HasIcon keeps IconSrc.
     */
    private boolean pHasIcon=false;
    public void setHasIcon(boolean lHasIcon){
        pHasIcon = lHasIcon;
    }
    public boolean getHasIcon(){
        return pHasIcon;
    }
    
    public static String IconSrc_description = "Source (URL) of the icon of the Label control. Attribute HasIcon has to be set to \'TRUE\'.";
    private String pIconSrc="";
    public void setIconSrc(String lIconSrc){
        pIconSrc = lIconSrc;
    }
    public String getIconSrc(){
        return pIconSrc;
    }
    
    public static String TextDirection_description = "Sets the text direction in the Label control. Refers to parameter \'Text\'. For the parameter values see enumeration \'ForcedTextDirection\'. Default is \'INHERIT\'.";
    private ForcedTextDirection pTextDirection=ForcedTextDirection.INHERIT;
    public void setTextDirection(ForcedTextDirection lTextDirection){
        pTextDirection = lTextDirection;
    }
    public ForcedTextDirection getTextDirection(){
        return pTextDirection;
    }
    
    public static String Visibility_description = "Sets the visibility of the Label control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility=Visibility.VISIBLE;
    public void setVisibility(Visibility lVisibility){
        pVisibility = lVisibility;
    }
    public Visibility getVisibility(){
        return pVisibility;
    }
    
    public static String LabeledControlName_description = "Name of the type of the control the Label control is assigned to, for example \'InputField\'.";
    /**
     * Holds a type name as text, empty until set; no code here ties it to pLabelFor.
     */
    private String pLabeledControlName="";
    public void setLabeledControlName(String lLabeledControlName){
        pLabeledControlName = lLabeledControlName;
    }
    public String getLabeledControlName(){
        return pLabeledControlName;
    }
    
    public static String LABELFOCUS_description = "Event fires when the Label control gets the focus.";
    /**
     * Each event field holds one string, empty until set. Its getter and setter use the upper-case
     * field name, unlike the p-prefixed properties.
     */
    private String LABELFOCUS="";

    public String getLABELFOCUS() {
        return LABELFOCUS;
    }

    public void setLABELFOCUS(String LABELFOCUS) {
        this.LABELFOCUS = LABELFOCUS;
    }
    
    public static String LABELCLICK_description = "Event fires when the user clicks the Label control.";
    /**
     * LABELCLICK and LABELDBLCLICK are independent, so setting one leaves the other empty.
     */
    private String LABELCLICK="";

    public String getLABELCLICK() {
        return LABELCLICK;
    }

    public void setLABELCLICK(String LABELCLICK) {
        this.LABELCLICK = LABELCLICK;
    }
    
    public static String LABELDBLCLICK_description = "Event fires when the user double-clicks the Label control.";
    /**
     * This is the last event field. Like the others, its setter assigns through this because the
     * parameter has the same name as the field.
     */
    private String LABELDBLCLICK="";

    public String getLABELDBLCLICK() {
        return LABELDBLCLICK;
    }

    public void setLABELDBLCLICK(String LABELDBLCLICK) {
        this.LABELDBLCLICK = LABELDBLCLICK;
    }
}
