/*
 * Holds the settings of a table control as plain fields, each with a default and a get/set pair.
 * The settings cover design, width, id, title and footer options, navigation mode, row and column
 * counts, scroll flags, toolbar and visibility. Child rows are kept in an ordered list that
 * addRows fills and getRows returns. The title, footer and toolbar refer to other controls through
 * their interfaces, and the named table events are kept as strings that stay empty until set. No
 * setter checks its value or updates another field, so callers must keep related fields consistent
 * themselves.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.TableViewDesign;
import com.sap.ur.enumerations.TableViewNavigationMode;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

public class GenericTableView extends Control implements IGenericTableView{
                                    
    /**
    * Constructor for GenericTableView
    * 
    * 
    * @see com.sap.ur.controls.GenericTableView
    */ 
    public GenericTableView(String lId, String clientId)
    {
   	   // Control's constructor receives both ids, and the local id is also copied into pId so that
   	   // getId can return it.
   	   super(lId, clientId);
       // Field initializers, including pId = "", run after super returns and before this line.
       // This assignment is therefore what leaves pId equal to lId, and without it getId would
       // return the empty string until setId is called.
       pId = lId;
    }
    
    /**
     * This string and every Name_description string below are static, so all instances share them;
     * each describes one property or event.
     */
    public static String description = "Use the GenericTableView control for displaying data in a tabular fashion. Use of the GenericTableView control is restricted to BI applications.";
    
    public static String Design_description = "Sets the design of the GenericTableView control. For the parameter values see enumeration 'TableViewDesign'. Default is 'STANDARD'.";

    /**
     * Defaults to STANDARD; setDesign stores whatever it is given, null included, without any
     * check.
     */
    private TableViewDesign pDesign = TableViewDesign.STANDARD;   
 
    public void setDesign (TableViewDesign lDesign) {
       pDesign = lDesign;
     }

    public TableViewDesign getDesign(){
       return pDesign; 
    }

    public static String Width_description = "Width of the GenericTableView control";

    /**
     * Kept as text rather than a number, so any unit string passes through unchanged; it stays
     * empty until setWidth is called.
     */
    private String pWidth = "";   
 
    public void setWidth (String lWidth) {
       pWidth = lWidth;
     }

    public String getWidth(){
       return pWidth; 
    }

    public static String Id_description = "Identifier of the GenericTableView control in the current HTML document context. The Id of any control should be unique within the document.";

    /**
     * Starts as the lId passed to the constructor, and setId changes it.
     */
    private String pId = "";   
 
    /**
     * Changes only this class's pId; the id handed to Control's constructor is not touched here.
     */
    public void setId (String lId) {
       pId = lId;
     }

    public String getId(){
       return pId; 
    }

    public static String TitleVisible_description = "Specifies whether the title of the GenericTableView control is visible or not. Default is 'visible' (TRUE).";

    /**
     * pTitleVisible and pIsTextTitle both start true and are set independently; neither setter
     * reads pTitleText or pTitleContent.
     */
    private boolean pTitleVisible = true;   
 
    public void setTitleVisible (boolean lTitleVisible) {
       pTitleVisible = lTitleVisible;
     }

    public boolean getTitleVisible(){
       return pTitleVisible; 
    }

    public static String IsTextTitle_description = "Specifies whether the GenericTableView control has a text title or not. Default is 'yes' (TRUE).";

    private boolean pIsTextTitle = true;   
 
    public void setIsTextTitle (boolean lIsTextTitle) {
       pIsTextTitle = lIsTextTitle;
     }

    public boolean getIsTextTitle(){
       return pIsTextTitle; 
    }

    public static String TitleText_description = "Sets the title text of the GenericTableView control.";

    private String pTitleText = "";   
 
    public void setTitleText (String lTitleText) {
       pTitleText = lTitleText;
     }

    public String getTitleText(){
       return pTitleText; 
    }

    public static String TitleContent_description = "Reference to the control that provides the title content of the GenericTableView control";

    /**
     * Has no initializer, so getTitleContent returns null until setTitleContent is called.
     */
    private IControl pTitleContent;
    
     
    public void setTitleContent (IControl lTitleContent) {
       pTitleContent = lTitleContent;
     }

    public IControl getTitleContent(){
       return pTitleContent; 
    }

   
    /**
     * Holds the rows in the order addRows appended them; the field is typed as List so that add
     * can be called on it, while getRows hands it out as ICollection.
     */
    private List Rows = new Collection();

    /**
     * The cast returns this same list object, not a copy, so any change made through the result
     * also changes this control's rows.
     */
    public ICollection getRows(){
        return (ICollection)Rows;
    }
    
    /**
     * Appends at the end of the list; this method does no null or duplicate check.
     */
    public void addRows(IGenericTableViewRow item){
        Rows.add(item);
    }
    
    public static String FooterVisible_description = "Specifies whether the footer of the GenericTableView control is visible or not. Default is 'visible' (TRUE).";

    /**
     * Starts true and is independent of pFooterContent and pIsStandardFooter.
     */
    private boolean pFooterVisible = true;   
 
    public void setFooterVisible (boolean lFooterVisible) {
       pFooterVisible = lFooterVisible;
     }

    public boolean getFooterVisible(){
       return pFooterVisible; 
    }

    public static String FooterContent_description = "Reference to the control that provides the footer content for the GenericTableView control";

    /**
     * Null until setFooterContent is called.
     */
    private IControl pFooterContent;
    
     
    public void setFooterContent (IControl lFooterContent) {
       pFooterContent = lFooterContent;
     }

    public IControl getFooterContent(){
       return pFooterContent; 
    }

    public static String IsStandardFooter_description = "Specifies whether the footer of the GenericTableView control is in standard format or not. Default is 'yes' (TRUE).";

    private boolean pIsStandardFooter = true;   
 
    public void setIsStandardFooter (boolean lIsStandardFooter) {
       pIsStandardFooter = lIsStandardFooter;
     }

    public boolean getIsStandardFooter(){
       return pIsStandardFooter; 
    }

    public static String NavigationMode_description = "Sets the navigation mode for the GenericTableView control. For the parameter values see enumeration 'TableViewNavigationMode'. Default is 'BYPAGE'.";

    /**
     * Defaults to BYPAGE and is stored as given.
     */
    private TableViewNavigationMode pNavigationMode = TableViewNavigationMode.BYPAGE;   
 
    public void setNavigationMode (TableViewNavigationMode lNavigationMode) {
       pNavigationMode = lNavigationMode;
     }

    public TableViewNavigationMode getNavigationMode(){
       return pNavigationMode; 
    }

    public static String VisibleFirstRow_description = "Sets the line number in the GenericTableView control that will be the first visible row.";

    /**
     * Has no initializer, so Java's default of 0 applies; nothing here checks it against pRowCount
     * or the Rows list.
     */
    private int pVisibleFirstRow;   
 
    public void setVisibleFirstRow (int lVisibleFirstRow) {
       pVisibleFirstRow = lVisibleFirstRow;
     }

    public int getVisibleFirstRow(){
       return pVisibleFirstRow; 
    }

    public static String VisibleRowCount_description = "Sets the number of visible rows in the GenericTableView control.";

    /**
     * Also defaults to 0 and is not limited by pRowCount, so a count of 20 with a row count of 5
     * is stored as is.
     */
    private int pVisibleRowCount;   
 
    public void setVisibleRowCount (int lVisibleRowCount) {
       pVisibleRowCount = lVisibleRowCount;
     }

    public int getVisibleRowCount(){
       return pVisibleRowCount; 
    }

    public static String RowCount_description = "Sets the number of rows in the GenericTableView control. Default is '0'.";

    /**
     * Set by the caller, not derived from Rows: adding three rows through addRows leaves
     * getRowCount at 0 unless setRowCount(3) is also called.
     */
    private int pRowCount = 0;   
 
    public void setRowCount (int lRowCount) {
       pRowCount = lRowCount;
     }

    public int getRowCount(){
       return pRowCount; 
    }

    public static String ColCount_description = "Sets the number of columns in the GenericTableView control. Default is '0'.";

    /**
     * Likewise independent of the cells held by each row.
     */
    private int pColCount = 0;   
 
    public void setColCount (int lColCount) {
       pColCount = lColCount;
     }

    public int getColCount(){
       return pColCount; 
    }

    public static String InvisibleDataBefore_description = "Activates the backward scrolling/paging buttons if there are rows before the displayed data. Default is 'not activated' (FALSE).";

    /**
     * pInvisibleDataBefore and pInvisibleDataAfter start false and are never computed from
     * pVisibleFirstRow, pVisibleRowCount or pRowCount. For example, first row 10 of 50 still
     * leaves both false until they are set.
     */
    private boolean pInvisibleDataBefore = false;   
 
    public void setInvisibleDataBefore (boolean lInvisibleDataBefore) {
       pInvisibleDataBefore = lInvisibleDataBefore;
     }

    public boolean getInvisibleDataBefore(){
       return pInvisibleDataBefore; 
    }

    public static String InvisibleDataAfter_description = "Activates the forward scrolling/paging buttons if there are rows after the displayed data. Default is 'not activated' (FALSE).";

    private boolean pInvisibleDataAfter = false;   
 
    public void setInvisibleDataAfter (boolean lInvisibleDataAfter) {
       pInvisibleDataAfter = lInvisibleDataAfter;
     }

    public boolean getInvisibleDataAfter(){
       return pInvisibleDataAfter; 
    }

    public static String Summary_description = "Sets the summary text for the GenericTableView control.";

    /**
     * Empty until setSummary is called; stored as given.
     */
    private String pSummary = "";   
 
    public void setSummary (String lSummary) {
       pSummary = lSummary;
     }

    public String getSummary(){
       return pSummary; 
    }

    public static String AccessibilityDescription_description = "Accessibility description for the GeoMap control. Used, for example, for skipping the element.";

    /**
     * Empty by default and stored as given, with no length or null check.
     */
    private String pAccessibilityDescription = "";   
 
    public void setAccessibilityDescription (String lAccessibilityDescription) {
       pAccessibilityDescription = lAccessibilityDescription;
     }

    public String getAccessibilityDescription(){
       return pAccessibilityDescription; 
    }

    public static String HasToolbar_description = "Specifies whether the GenericTableView control has a toolbar or not. Default is 'no toolbar' (FALSE).";

    /**
     * setHasToolbar does not clear pToolbar, and setToolbar does not change this flag, so a caller
     * that attaches a toolbar must set both.
     */
    private boolean pHasToolbar = false;   
 
    public void setHasToolbar (boolean lHasToolbar) {
       pHasToolbar = lHasToolbar;
     }

    public boolean getHasToolbar(){
       return pHasToolbar; 
    }

    public static String Toolbar_description = "Reference to the Toolbar control for the GenericTableView control. attribute HasToolbar has to be set to 'TRUE'.";

    /**
     * Null until setToolbar is called.
     */
    private IToolbar pToolbar;
    
     
    public void setToolbar (IToolbar lToolbar) {
       pToolbar = lToolbar;
     }

    public IToolbar getToolbar(){
       return pToolbar; 
    }

    public static String FixedLayout_description = "Specifies whether the GenericTableView control has a fixed layout or not. Default is 'no fixed layout' (FALSE).";

    /**
     * Starts false; no other field depends on it in this class.
     */
    private boolean pFixedLayout = false;   
 
    public void setFixedLayout (boolean lFixedLayout) {
       pFixedLayout = lFixedLayout;
     }

    public boolean getFixedLayout(){
       return pFixedLayout; 
    }

    public static String Visibility_description = "Sets the visibility of the GenericTableView control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

    /**
     * Defaults to VISIBLE and is stored as given.
     */
    private Visibility pVisibility = Visibility.VISIBLE;   
 
    public void setVisibility (Visibility lVisibility) {
       pVisibility = lVisibility;
     }

    public Visibility getVisibility(){
       return pVisibility; 
    }

    // events

    public static String TABLENAVIGATIONLINEUP_description = "Event fires when the user scrolls the GenericTableView control one line up.";

    /**
     * Each event string starts empty and holds whatever its setter receives; this class itself
     * never reads these strings except through their getters.
     */
    private String TABLENAVIGATIONLINEUP = "";

    public String getTABLENAVIGATIONLINEUP(){
       return TABLENAVIGATIONLINEUP;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the assignment would write
     * the parameter to itself and the field would stay empty.
     */
    public void setTABLENAVIGATIONLINEUP(String TABLENAVIGATIONLINEUP){
       this.TABLENAVIGATIONLINEUP = TABLENAVIGATIONLINEUP;
    }

    public static String TABLENAVIGATIONLINEDOWN_description = "Event fires when the user scrolls the GenericTableView control one line down.";

    private String TABLENAVIGATIONLINEDOWN = "";

    public String getTABLENAVIGATIONLINEDOWN(){
       return TABLENAVIGATIONLINEDOWN;
    }

    /**
     * Same shadowing pattern as the line-up setter, and so for every event setter below.
     */
    public void setTABLENAVIGATIONLINEDOWN(String TABLENAVIGATIONLINEDOWN){
       this.TABLENAVIGATIONLINEDOWN = TABLENAVIGATIONLINEDOWN;
    }

    public static String TABLENAVIGATIONPAGEUP_description = "Event fires when the user scrolls the GenericTableView control is one page up.";

    private String TABLENAVIGATIONPAGEUP = "";

    public String getTABLENAVIGATIONPAGEUP(){
       return TABLENAVIGATIONPAGEUP;
    }

    public void setTABLENAVIGATIONPAGEUP(String TABLENAVIGATIONPAGEUP){
       this.TABLENAVIGATIONPAGEUP = TABLENAVIGATIONPAGEUP;
    }

    public static String TABLENAVIGATIONPAGEDOWN_description = "Event fires when the user scrolls the GenericTableView control one page down.";

    private String TABLENAVIGATIONPAGEDOWN = "";

    public String getTABLENAVIGATIONPAGEDOWN(){
       return TABLENAVIGATIONPAGEDOWN;
    }

    public void setTABLENAVIGATIONPAGEDOWN(String TABLENAVIGATIONPAGEDOWN){
       this.TABLENAVIGATIONPAGEDOWN = TABLENAVIGATIONPAGEDOWN;
    }

    public static String TABLENAVIGATIONTOP_description = "Event fires when the user scrolls the GenericTableView control to the top.";

    private String TABLENAVIGATIONTOP = "";

    public String getTABLENAVIGATIONTOP(){
       return TABLENAVIGATIONTOP;
    }

    public void setTABLENAVIGATIONTOP(String TABLENAVIGATIONTOP){
       this.TABLENAVIGATIONTOP = TABLENAVIGATIONTOP;
    }

    public static String TABLENAVIGATIONBOTTOM_description = "Event fires when the user scrolls the GenericTableView control to the bottom.";

    private String TABLENAVIGATIONBOTTOM = "";

    public String getTABLENAVIGATIONBOTTOM(){
       return TABLENAVIGATIONBOTTOM;
    }

    public void setTABLENAVIGATIONBOTTOM(String TABLENAVIGATIONBOTTOM){
       this.TABLENAVIGATIONBOTTOM = TABLENAVIGATIONBOTTOM;
    }

    public static String TABLECLICK_description = "Event fires when the user clicks the GenericTableView control.";

    /**
     * Empty until setTABLECLICK is called.
     */
    private String TABLECLICK = "";

    public String getTABLECLICK(){
       return TABLECLICK;
    }

    public void setTABLECLICK(String TABLECLICK){
       this.TABLECLICK = TABLECLICK;
    }

    public static String SKIPCONTAINER_description = "Event fires when the user skips the GenericTableView control.";

    /**
     * Like the navigation events, starts empty and is only stored and returned.
     */
    private String SKIPCONTAINER = "";

    public String getSKIPCONTAINER(){
       return SKIPCONTAINER;
    }

    public void setSKIPCONTAINER(String SKIPCONTAINER){
       this.SKIPCONTAINER = SKIPCONTAINER;
    }
}
