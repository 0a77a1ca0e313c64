/*
 * Holds the settings of one toolbar link as plain properties: id, target, tooltip, reference and
 * text strings, flags for text link, reference, caption, wrapping, nesting and showing, references
 * to a content control and a caption, a Visibility and text direction, and a string for the click
 * event. Each property is a private field with a default, a setter that stores the argument
 * unchanged and a getter that returns it, so no order of calls is needed after construction. Every
 * property also has a public static *_description string that all instances share and that holds
 * its readable text.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

/**
 * Extends Control and implements IToolbarLink; the fields added here belong to each instance,
 * while the *_description strings belong to the class.
 */
public class ToolbarLink extends Control implements IToolbarLink{
    public static String description = "Use the ToolbarLink control for a hypertext link in a Toolbar control.";

    /**
     * Passes lId and clientId to Control, then copies lId into pId. Field initializers run after
     * super(...) and before the rest of the body, so pId is first set to "" and then overwritten
     * with lId. getId therefore returns lId until setId replaces it, and setId changes only this
     * copy, not the one given to Control.
     */
    public ToolbarLink(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    
    public static String Id_description = "Identifier of the ToolbarLink control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId="";
    public void setId(String lId){
        pId = lId;
    }
    public String getId(){
        return pId;
    }
    
    public static String Target_description = "Sets the target for the ToolbarLink control. Default is \'_self\'.";
    /**
     * Starts as "_self"; the setter stores any string, null included, without checking it against
     * known target names.
     */
    private String pTarget="_self";
    public void setTarget(String lTarget){
        pTarget = lTarget;
    }
    public String getTarget(){
        return pTarget;
    }
    
    public static String Tooltip_description = "Tooltip text for the ToolbarLink control. The Tooltip will be shown if the mouse hovers over the control.";
    private String pTooltip="";
    public void setTooltip(String lTooltip){
        pTooltip = lTooltip;
    }
    public String getTooltip(){
        return pTooltip;
    }
    
    public static String Reference_description = "Sets the reference (URL) for the ToolbarLink control.";
    /**
     * Reference and HasReference are stored separately: setting a reference does not turn the flag
     * on, and turning the flag on does not require a non-empty reference, so callers set both.
     */
    private String pReference="";
    public void setReference(String lReference){
        pReference = lReference;
    }
    public String getReference(){
        return pReference;
    }
    
    public static String Content_description = "Reference to the control that provides the content for the ToolbarLink control.";
    /**
     * Null until setContent is called; the constructor assigns no content.
     */
    private IControl pContent;
    public void setContent(IControl lContent){
        pContent = lContent;
    }
    public IControl getContent(){
        return pContent;
    }
    
    public static String Text_description = "Sets the text that is displayed by the ToolbarLink control.";
    private String pText="";
    public void setText(String lText){
        pText = lText;
    }
    public String getText(){
        return pText;
    }
    
    public static String IsTextLink_description = "Specifies whether the ToolbarLink control is a text link or not. Default is \'text link\' (TRUE).";
    /**
     * Defaults to true, so a new link counts as a text link until it is set otherwise.
     */
    private boolean pIsTextLink=true;
    public void setIsTextLink(boolean lIsTextLink){
        pIsTextLink = lIsTextLink;
    }
    public boolean getIsTextLink(){
        return pIsTextLink;
    }
    
    public static String HasReference_description = "Specifies whether the ToolbarLink control has a reference or not. Default is \'no reference\' (FALSE).";
    private boolean pHasReference=false;
    public void setHasReference(boolean lHasReference){
        pHasReference = lHasReference;
    }
    public boolean getHasReference(){
        return pHasReference;
    }
    
    public static String Enabled_description = "Enables or disables the ToolbarLink control. Default is \'enabled\' (TRUE).";
    private boolean pEnabled=true;
    public void setEnabled(boolean lEnabled){
        pEnabled = lEnabled;
    }
    public boolean getEnabled(){
        return pEnabled;
    }
    
    public static String HasLinkCaption_description = "Specifies whether the ToolbarLink control has a link caption or not. Default is \'no caption\' (FALSE).";
    private boolean pHasLinkCaption=false;
    public void setHasLinkCaption(boolean lHasLinkCaption){
        pHasLinkCaption = lHasLinkCaption;
    }
    public boolean getHasLinkCaption(){
        return pHasLinkCaption;
    }
    
    public static String LinkCaption_description = "Reference to the associated Caption control. Attribute HasLinkCaption has to be set to \'TRUE\'.";
    /**
     * Null until set; the setter doesn't check HasLinkCaption, so the caller keeps the flag and
     * the caption in step.
     */
    private ICaption pLinkCaption;
    public void setLinkCaption(ICaption lLinkCaption){
        pLinkCaption = lLinkCaption;
    }
    public ICaption getLinkCaption(){
        return pLinkCaption;
    }
    
    public static String Wrapping_description = "Enables or disables the wrapping behavior in the ToolbarLink control. Default is \'wrapping on\' (TRUE).";
    private boolean pWrapping=true;
    public void setWrapping(boolean lWrapping){
        pWrapping = lWrapping;
    }
    public boolean getWrapping(){
        return pWrapping;
    }
    
    public static String IsNested_description = "Specifies whether the ToolbarLink control is nested or not. Default is \'not nested\' (FALSE).";
    private boolean pIsNested=false;
    public void setIsNested(boolean lIsNested){
        pIsNested = lIsNested;
    }
    public boolean getIsNested(){
        return pIsNested;
    }
    
    public static String HasShowAlwaysState_description = "Specifies whether the ToolbarLink control has a \'Show always\' state or not. Default is \'yes\' (TRUE).";
    private boolean pHasShowAlwaysState=true;
    public void setHasShowAlwaysState(boolean lHasShowAlwaysState){
        pHasShowAlwaysState = lHasShowAlwaysState;
    }
    public boolean getHasShowAlwaysState(){
        return pHasShowAlwaysState;
    }
    
    public static String Show_description = "Specifies whether the ToolbarLink control is shown or not. Default is \'yes\' (TRUE).";
    /**
     * Show, HasShowAlwaysState and Visibility are three independent values; changing one never
     * changes the others.
     */
    private boolean pShow=true;
    public void setShow(boolean lShow){
        pShow = lShow;
    }
    public boolean getShow(){
        return pShow;
    }
    
    public static String TextDirection_description = "Sets the text direction in the ToolbarLink control. Refers to parameter \'Text\'. For the parameter values see enumeration \'ForcedTextDirection\'. Default is \'INHERIT\'.";
    /**
     * Defaults to INHERIT; a null argument is stored as given and replaces the default.
     */
    private ForcedTextDirection pTextDirection=ForcedTextDirection.INHERIT;
    public void setTextDirection(ForcedTextDirection lTextDirection){
        pTextDirection = lTextDirection;
    }
    public ForcedTextDirection getTextDirection(){
        return pTextDirection;
    }
    
    public static String Visibility_description = "Sets the visibility of the ToolbarLink control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility=Visibility.VISIBLE;
    public void setVisibility(Visibility lVisibility){
        pVisibility = lVisibility;
    }
    public Visibility getVisibility(){
        return pVisibility;
    }
    
    public static String TOOLBARLINKCLICK_description = "Event fires when the user clicks the ToolbarLink control.";
    /**
     * Empty until setTOOLBARLINKCLICK is called; nothing in this class reads the value, it is only
     * stored and returned.
     */
    private String TOOLBARLINKCLICK="";

    public String getTOOLBARLINKCLICK() {
        return TOOLBARLINKCLICK;
    }

    public void setTOOLBARLINKCLICK(String TOOLBARLINKCLICK) {
        this.TOOLBARLINKCLICK = TOOLBARLINKCLICK;
    }
}
