/*
 * Holds the settings of a collapsible tray as plain properties: title, design, size strings,
 * content, option menu, scrolling mode, title caption, toolbar, padding, collapse flags,
 * accessibility text and visibility, plus one string per tray event. Every property is a private
 * field with a default, a setter that stores its argument unchanged and a getter that returns it.
 * No setter checks or touches another field, so the order of calls does not matter. Several
 * properties come in pairs of a Has flag and the value it guards, and keeping each pair consistent
 * is left to the caller. Each property also has a public static *_description string shared by all
 * instances.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.TrayDesign;
import com.sap.ur.enumerations.Visibility;

public class Tray extends Control implements ITray{
    public static String description = "Use the Tray control to group content under a title bar; the user can collapse and expand it.";

    /**
     * Passes lId to Control and keeps it in pId; pId's "" initializer runs first, so after
     * construction getId returns lId, and setId later changes only pId.
     */
    public Tray(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    
    public static String Id_description = "Identifier of the Tray control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId="";
    public void setId(String lId){
        pId = lId;
    }
    public String getId(){
        return pId;
    }
    
    public static String Title_description = "Sets the title of the Tray control.";
    /**
     * Title starts empty; TitleCaption is a separate property, so setting one does not change the
     * other.
     */
    private String pTitle="";
    public void setTitle(String lTitle){
        pTitle = lTitle;
    }
    public String getTitle(){
        return pTitle;
    }
    
    public static String Design_description = "Sets the design of the Tray control. For the parameter values see enumeration \'TrayDesign\'. Default is \'FILL\'.";
    /**
     * Starts as FILL; any TrayDesign constant or null can be stored, and null replaces the
     * default.
     */
    private TrayDesign pDesign=TrayDesign.FILL;
    public void setDesign(TrayDesign lDesign){
        pDesign = lDesign;
    }
    public TrayDesign getDesign(){
        return pDesign;
    }
    
    public static String Collapsed_description = "Specifies whether the Tray control is collapsed or not. Default is \'expanded\' (FALSE).";
    /**
     * Collapsed and IsCollapsible are independent: Collapsed can be set true even when
     * IsCollapsible is false, since neither setter reads the other.
     */
    private boolean pCollapsed=false;
    public void setCollapsed(boolean lCollapsed){
        pCollapsed = lCollapsed;
    }
    public boolean getCollapsed(){
        return pCollapsed;
    }
    
    public static String Enabled_description = "Enables or disables the Tray control. Default is \'enabled\' (TRUE).";
    /**
     * True by default; disabling the tray leaves Collapsed, IsCollapsible and the event strings
     * unchanged.
     */
    private boolean pEnabled=true;
    public void setEnabled(boolean lEnabled){
        pEnabled = lEnabled;
    }
    public boolean getEnabled(){
        return pEnabled;
    }
    
    public static String Tooltip_description = "Tooltip text for the Tray control. The Tooltip will be shown if the mouse hovers over the control.";
    private String pTooltip="";
    public void setTooltip(String lTooltip){
        pTooltip = lTooltip;
    }
    public String getTooltip(){
        return pTooltip;
    }
    
    public static String Width_description = "Width of the Tray control.";
    /**
     * Width and ContentHeight are free-form strings stored exactly as given, with no parsing of
     * units or numbers; both start empty.
     */
    private String pWidth="";
    public void setWidth(String lWidth){
        pWidth = lWidth;
    }
    public String getWidth(){
        return pWidth;
    }
    
    public static String ContentHeight_description = "Height of the content area of the Tray control.";
    private String pContentHeight="";
    public void setContentHeight(String lContentHeight){
        pContentHeight = lContentHeight;
    }
    public String getContentHeight(){
        return pContentHeight;
    }
    
    public static String Content_description = "Reference to the control that provides the content for the Tray control.";
    /**
     * Null until setContent is called; the constructor sets no content.
     */
    private IControl pContent;
    public void setContent(IControl lContent){
        pContent = lContent;
    }
    public IControl getContent(){
        return pContent;
    }
    
    public static String HasOptionMenu_description = "Specifies whether the Tray control has an option menu or not. Default is \'no option menu\' (FALSE).";
    private boolean pHasOptionMenu=false;
    public void setHasOptionMenu(boolean lHasOptionMenu){
        pHasOptionMenu = lHasOptionMenu;
    }
    public boolean getHasOptionMenu(){
        return pHasOptionMenu;
    }
    
    public static String OptionMenuId_description = "Id of the option menu of the Tray control. Attribute HasOptionMenu has to be set to \'TRUE\'.";
    /**
     * OptionMenuId is kept apart from HasOptionMenu: setting an id doesn't turn the flag on, and
     * turning the flag on doesn't require an id, so both must be set for the menu to be fully
     * described.
     */
    private String pOptionMenuId="";
    public void setOptionMenuId(String lOptionMenuId){
        pOptionMenuId = lOptionMenuId;
    }
    public String getOptionMenuId(){
        return pOptionMenuId;
    }
    
    public static String ScrollingMode_description = "Sets the scroll mode for the Tray control. For the parameter values see enumeration \'ScrollingMode\'. Default is \'NONE\'.";
    /**
     * Starts as ScrollingMode.NONE; a value can also be looked up by name with
     * ScrollingMode.valueOf, which returns null for an unknown name.
     */
    private ScrollingMode pScrollingMode=ScrollingMode.NONE;
    public void setScrollingMode(ScrollingMode lScrollingMode){
        pScrollingMode = lScrollingMode;
    }
    public ScrollingMode getScrollingMode(){
        return pScrollingMode;
    }
    
    public static String HasTitleCaption_description = "Specifies whether the Tray control has a title caption or not. Default is \'no title caption\' (FALSE).";
    private boolean pHasTitleCaption=false;
    public void setHasTitleCaption(boolean lHasTitleCaption){
        pHasTitleCaption = lHasTitleCaption;
    }
    public boolean getHasTitleCaption(){
        return pHasTitleCaption;
    }
    
    public static String TitleCaption_description = "Reference to the associated Caption control. Attribute HasTitleCaption has to be set to \'TRUE\'.";
    /**
     * Null until set; setTitleCaption does not set HasTitleCaption, so callers set the flag too.
     */
    private ICaption pTitleCaption;
    public void setTitleCaption(ICaption lTitleCaption){
        pTitleCaption = lTitleCaption;
    }
    public ICaption getTitleCaption(){
        return pTitleCaption;
    }
    
    public static String HasToolbar_description = "Specifies whether the Tray control has a toolbar or not. Default is \'no toolbar\' (FALSE).";
    private boolean pHasToolbar=false;
    public void setHasToolbar(boolean lHasToolbar){
        pHasToolbar = lHasToolbar;
    }
    public boolean getHasToolbar(){
        return pHasToolbar;
    }
    
    public static String Toolbar_description = "Reference to the Toolbar control for the Tray control. Attribute HasToolbar has to be set to \'TRUE\'.";
    /**
     * Null until set; the same pairing applies to HasToolbar, which setToolbar leaves unchanged.
     */
    private IToolbar pToolbar;
    public void setToolbar(IToolbar lToolbar){
        pToolbar = lToolbar;
    }
    public IToolbar getToolbar(){
        return pToolbar;
    }
    
    public static String HasContentPadding_description = "Specifies whether the Tray control has content padding or not. Default is \'yes\' (TRUE).";
    /**
     * True by default, as is IsCollapsible, so a new tray has padding and can be collapsed without
     * any setter being called.
     */
    private boolean pHasContentPadding=true;
    public void setHasContentPadding(boolean lHasContentPadding){
        pHasContentPadding = lHasContentPadding;
    }
    public boolean getHasContentPadding(){
        return pHasContentPadding;
    }
    
    public static String IsCollapsible_description = "Specifies whether the user can collapse the Tray control or not. Default is \'yes\' (TRUE).";
    private boolean pIsCollapsible=true;
    public void setIsCollapsible(boolean lIsCollapsible){
        pIsCollapsible = lIsCollapsible;
    }
    public boolean getIsCollapsible(){
        return pIsCollapsible;
    }
    
    public static String AccessibilityDescription_description = "Text that the screenreader reads for the Tray control.";
    /**
     * Starts empty; it is stored independently of Tooltip and Title, so setting one never fills in
     * the others.
     */
    private String pAccessibilityDescription="";
    public void setAccessibilityDescription(String lAccessibilityDescription){
        pAccessibilityDescription = lAccessibilityDescription;
    }
    public String getAccessibilityDescription(){
        return pAccessibilityDescription;
    }
    
    public static String Visibility_description = "Sets the visibility of the Tray control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    /**
     * Defaults to VISIBLE and is separate from Collapsed; a collapsed tray keeps whatever
     * Visibility was last set.
     */
    private Visibility pVisibility=Visibility.VISIBLE;
    public void setVisibility(Visibility lVisibility){
        pVisibility = lVisibility;
    }
    public Visibility getVisibility(){
        return pVisibility;
    }
    
    public static String TRAYCREATE_description = "Event fires when the Tray control is created.";
    /**
     * The five event strings below start empty and are only stored and returned; nothing in this
     * class reads them or fires the events.
     */
    private String TRAYCREATE="";

    public String getTRAYCREATE() {
        return TRAYCREATE;
    }

    public void setTRAYCREATE(String TRAYCREATE) {
        this.TRAYCREATE = TRAYCREATE;
    }
    
    public static String TRAYEXPAND_description = "Event fires when the user collapses or expands the Tray control.";
    private String TRAYEXPAND="";

    public String getTRAYEXPAND() {
        return TRAYEXPAND;
    }

    public void setTRAYEXPAND(String TRAYEXPAND) {
        this.TRAYEXPAND = TRAYEXPAND;
    }
    
    public static String TRAYOPTIONMENU_description = "Event fires when the user opens the option menu of the Tray control.";
    private String TRAYOPTIONMENU="";

    public String getTRAYOPTIONMENU() {
        return TRAYOPTIONMENU;
    }

    public void setTRAYOPTIONMENU(String TRAYOPTIONMENU) {
        this.TRAYOPTIONMENU = TRAYOPTIONMENU;
    }
    
    public static String TRAYOPTIONMENUCLICK_description = "Event fires when the user clicks an item of the option menu of the Tray control.";
    private String TRAYOPTIONMENUCLICK="";

    public String getTRAYOPTIONMENUCLICK() {
        return TRAYOPTIONMENUCLICK;
    }

    public void setTRAYOPTIONMENUCLICK(String TRAYOPTIONMENUCLICK) {
        this.TRAYOPTIONMENUCLICK = TRAYOPTIONMENUCLICK;
    }
    
    public static String SKIPCONTAINER_description = "Event fires when the user skips the Tray control.";
    /**
     * Follows the same pattern as the other event strings: empty at first, replaced by each call
     * to its setter.
     */
    private String SKIPCONTAINER="";

    public String getSKIPCONTAINER() {
        return SKIPCONTAINER;
    }

    public void setSKIPCONTAINER(String SKIPCONTAINER) {
        this.SKIPCONTAINER = SKIPCONTAINER;
    }
}
