/*
 * Holds the state of a button control as plain properties: each attribute is a private field with
 * a default value, read by a getter and replaced by a setter with no checks or conversion. Next to
 * each attribute sits a public static *_description string with its help text. The constructor
 * hands both ids to Control and also keeps the id locally. The caption reference and the flag that
 * turns it on are separate fields, so a caller sets both; nothing here links them.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ButtonDesign;
import com.sap.ur.enumerations.ButtonSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

/**
*
* context_str_type=Button
* context_str_description=Use the Button control for initiating functions, such as Save or Print.
*/

public class Button extends Control implements IButton{
    /**
     * Static, so one text is shared by every Button instance, and a reassignment is seen by all of
     * them.
     */
    public static String description = "Use the Button control for initiating functions, such as Save or Print.";

    /**
     * lId goes to Control and is also kept in pId, which getId reads.
     */
    public Button(String lId, String clientId) {
        super(lId, clientId);
        // Field initializers run after super returns, so pId is first set to "" and this
        // assignment then overwrites it with lId.
        pId = lId;
    }
    
    public static String Id_description = "Identifier of the Button control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId="";
    /**
     * Changes only the local pId and makes no call into Control, so whatever the superclass kept
     * from the constructor argument is left as it was.
     */
    public void setId(String lId){ 
        pId = lId;
    }
    public String getId(){
        return pId;
    }
    
    public static String Text_description = "Caption of the Button control";
    private String pText="";
    public void setText(String lText){
        pText = lText;
    }
    public String getText(){
        return pText;
    }
    
    public static String Design_description = "Sets the design of the Button control. For the parameter values see enumeration \'ButtonDesign\'. Default is \'STANDARD\'.";
    /**
     * STANDARD is used until setDesign is called; a null passed in is stored as is.
     */
    private ButtonDesign pDesign=ButtonDesign.STANDARD;
    public void setDesign(ButtonDesign lDesign){
        pDesign = lDesign;
    }
    public ButtonDesign getDesign(){
        return pDesign;
    }
    
    public static String Size_description = "Sets the font size of the Button control. For the parameter values see enumeration \'ButtonSize\'. Default is \'DEFAULT\'.";
    private ButtonSize pSize=ButtonSize.DEFAULT;
    public void setSize(ButtonSize lSize){
        pSize = lSize;
    }
    public ButtonSize getSize(){
        return pSize;
    }
    
    public static String Width_description = "Width of the Button. Add em to the value to make it scale if the font size changes. Avoid setting a fixed width if you do not have to align buttons.";
    private String pWidth="";
    /**
     * Kept as raw text and never parsed, so a unit suffix such as "10em" passes through unchanged.
     */
    public void setWidth(String lWidth){
        pWidth = lWidth;
    }
    public String getWidth(){
        return pWidth;
    }
    
    public static String Tooltip_description = "Tooltip text for the Button control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
    private String pTooltip="";
    public void setTooltip(String lTooltip){
        pTooltip = lTooltip;
    }
    public String getTooltip(){
        return pTooltip;
    }
    
    public static String Enabled_description = "Enables or disables the Button control. Default is \'enabled\' (TRUE). Disabled buttons have different colors (depending on customer settings) and behavior.";
    private boolean pEnabled = true;
    public void setEnabled(boolean lEnabled){
        pEnabled = lEnabled;
    }
    public boolean getEnabled(){
        return pEnabled;
    }
    
    public static String HasButtonCaption_description = "Specifies whether the Button control has a Caption control associated with it or not. Default is \'no caption\' (FALSE). If there is a Caption control, the ButtonCaption is diplayed instead of the text.";
    /**
     * No initializer, so Java's default of false applies, which matches the documented "no
     * caption".
     */
    private boolean pHasButtonCaption;
    public void setHasButtonCaption(boolean lHasButtonCaption){
        pHasButtonCaption = lHasButtonCaption;
    }
    public boolean getHasButtonCaption(){
        return pHasButtonCaption;
    }
    
    public static String ButtonCaption_description = "Reference to the associated Caption control. Attribute HasButtonCaption has to be set to \'TRUE\'.";
    private ICaption pButtonCaption;
    /**
     * Does not set pHasButtonCaption; the flag must be set to true separately.
     */
    public void setButtonCaption(ICaption lButtonCaption){
        pButtonCaption = lButtonCaption;
    }
    public ICaption getButtonCaption(){
        return pButtonCaption;
    }
    
    public static String TextDirection_description = "Sets the text direction in the Button control. Refers to parameter \'Text\'. For the parameter values see enumeration \'ForcedTextDirection\'. Default is \'INHERIT\'.";
    private ForcedTextDirection pTextDirection=ForcedTextDirection.INHERIT;
    public void setTextDirection(ForcedTextDirection lTextDirection){
        pTextDirection = lTextDirection;
    }
    public ForcedTextDirection getTextDirection(){
        return pTextDirection;
    }
    
    public static String Visibility_description = "Sets the visibility of the Button control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility=Visibility.VISIBLE;
    public void setVisibility(Visibility lVisibility){
        pVisibility = lVisibility;
    }
    public Visibility getVisibility(){
        return pVisibility;
    }
   
    
    public static String BUTTONCLICK_description = "Event fires when the user clicks the Button control. Ensure to call sapUrMapi_Button_checkClick for correct keyboard accessibility for buttons.";
    /**
     * Holds the handler text for the click event as a string, empty until it is set.
     */
    private String BUTTONCLICK="";

    public String getBUTTONCLICK() {
        return BUTTONCLICK;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the value would
     * be assigned to the parameter and the field would stay unchanged.
     */
    public void setBUTTONCLICK(String BUTTONCLICK) {
        this.BUTTONCLICK = BUTTONCLICK;
    }
}
