/*
 * Holds the configuration of a table control as plain state. Each property is a private field with
 * a default initializer, a setter that stores the argument unchanged, a getter that returns it,
 * and a public static string beside it with human-readable help text. Rows are kept in a list that
 * addRows appends to and getRows hands out directly. Event properties are strings stored the same
 * way. No method reads another property, so setters can be called in any order, and nothing checks
 * the values or keeps related flags and references in step.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.TableViewDesign;
import com.sap.ur.enumerations.TableViewNavigationMode;
import com.sap.ur.enumerations.TableViewSelectionMode;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * The id passed to the constructor goes to Control and is also kept in pId. setId here writes only
 * pId and never calls into Control, so a later setId changes what getId returns but not what
 * Control received.
 */
public class TableView extends Control implements ITableView {
    /**
     * Public, static and not final, so one value is shared by every TableView and an assignment
     * anywhere changes it for all readers. Every *_description field below follows the same
     * pattern.
     */
    public static String description = "Use the TableView control for displaying data in a tabular fashion. Consider using the SapTable control, especially f?r new applications.";

    /**
     * The id and name go to the Control constructor; this constructor also stores the id in pId.
     */
    public TableView(String lId, String lName){
        super(lId, lName);
        this.pId = lId;
    }

    public static String Design_description = "Sets the design of the TableView control. For the parameter values see enumeration 'TableViewDesign'. Default is 'STANDARD'.";
    /**
     * Starts at STANDARD. setDesign stores any value, including null, after which getDesign
     * returns null instead of the default.
     */
    private TableViewDesign pDesign = TableViewDesign.STANDARD;

    public void setDesign(TableViewDesign lDesign){
        this.pDesign = lDesign;
    }

    public TableViewDesign getDesign(){
        return pDesign;
    }

    
        public static String Id_description = "Identifier of the TableView control in the current HTML document context. The Id of any control should be unique within the document.";
        /**
         * Field initializers run after the base constructor returns. So the constructor assigns
         * pId afterwards, and a new instance holds the id that was passed in.
         */
        private String pId = "";
    
        /**
         * Replaces the local copy only. For example, new TableView("t1", "n") followed by
         * setId("t2") makes getId return "t2".
         */
        public void setId(String lId) {
        	this.pId = lId;
        }
        
        public String getId() {
        	return pId;
        }
        
        
        
            
    public static String HeaderVisible_description = "Specifies whether the header of the TableView control is visible or not. Default is 'visible' (TRUE).";
    /**
     * This flag, pFooterVisible and pHeaderRowVisible all start true and are independent: turning
     * one off leaves the others and pVisibility as they were.
     */
    private boolean pHeaderVisible = true;

    public void setHeaderVisible(boolean lHeaderVisible){
        this.pHeaderVisible = lHeaderVisible;
    }

    public boolean getHeaderVisible(){
        return pHeaderVisible;
    }
    
        
            
    public static String FooterVisible_description = "Specifies whether the footer of the TableView control is visible or not. Default is 'visible' (TRUE).";
    private boolean pFooterVisible = true;

    public void setFooterVisible(boolean lFooterVisible){
        this.pFooterVisible = lFooterVisible;
    }

    public boolean getFooterVisible(){
        return pFooterVisible;
    }
    
        
            
    public static String HeaderRowVisible_description = "Specifies whether the header row of the TableView control is visible or not. Default is 'visible' (TRUE).";
    private boolean pHeaderRowVisible = true;

    public void setHeaderRowVisible(boolean lHeaderRowVisible){
        this.pHeaderRowVisible = lHeaderRowVisible;
    }

    public boolean getHeaderRowVisible(){
        return pHeaderRowVisible;
    }
    
        
            
    public static String SelectionMode_description = "Sets the selection mode for the TableView control. For the parameter values see enumeration 'TableViewSelectionMode'. Default is 'MULTISELECT'.";
    /**
     * Defaults to MULTISELECT. Like the other enum setters, the setter stores null if given it, so
     * a getter can return null after a set.
     */
    private TableViewSelectionMode pSelectionMode = TableViewSelectionMode.MULTISELECT;

    public void setSelectionMode(TableViewSelectionMode lSelectionMode){
        this.pSelectionMode = lSelectionMode;
    }

    public TableViewSelectionMode getSelectionMode(){
        return pSelectionMode;
    }
    
        
            
    public static String HeaderText_description = "Header text for the TableView control";
    /**
     * Empty until set. Like the other string properties, the setter takes any value, including
     * null.
     */
    private String pHeaderText = "";

    public void setHeaderText(String lHeaderText){
        this.pHeaderText = lHeaderText;
    }

    public String getHeaderText(){
        return pHeaderText;
    }
    
        
            
    public static String IsTextTitle_description = "Specifies whether the TableView control has a text title or not. Default is 'yes' (TRUE).";
    private boolean pIsTextTitle = true;

    public void setIsTextTitle(boolean lIsTextTitle){
        this.pIsTextTitle = lIsTextTitle;
    }

    public boolean getIsTextTitle(){
        return pIsTextTitle;
    }
    
        
            
    public static String TitleContent_description = "Reference to the control that provides the title content of the TableView control. attribute IsTextTitle has to be set to 'TRUE'.";
    /**
     * Null until set. pIsTextTitle is neither checked nor changed here, so a content can be stored
     * while the flag is false, and the flag stays true when no content is set.
     */
    private IControl pTitleContent;

    public void setTitleContent(IControl lTitleContent){
        this.pTitleContent = lTitleContent;
    }

    public IControl getTitleContent(){
        return pTitleContent;
    }
    
        
            
    public static String NavigationMode_description = "Sets the navigation mode for the TableView control. For the parameter values see enumeration 'TableViewNavigationMode'. Default is 'BYPAGE'.";
    /**
     * Defaults to BYPAGE. Changing it does not touch pVisibleFirstRow or pVisibleRowCount.
     */
    private TableViewNavigationMode pNavigationMode = TableViewNavigationMode.BYPAGE;

    public void setNavigationMode(TableViewNavigationMode lNavigationMode){
        this.pNavigationMode = lNavigationMode;
    }

    public TableViewNavigationMode getNavigationMode(){
        return pNavigationMode;
    }
    
        
            
    public static String VisibleFirstRow_description = "Sets the line number in the TableView control that will be the first visible row.";
    /**
     * No initializer, so Java gives it 0 at construction. There is no bound check, so a negative
     * or past-the-end row number is stored as given.
     */
    private int pVisibleFirstRow;

    public void setVisibleFirstRow(int lVisibleFirstRow){
        this.pVisibleFirstRow = lVisibleFirstRow;
    }

    public int getVisibleFirstRow(){
        return pVisibleFirstRow;
    }
    
        
            
    public static String VisibleRowCount_description = "Sets the number of visible rows in the TableView control.";
    /**
     * Also 0 through the int default. It is not compared with pRowCount, so 20 visible rows with a
     * row count of 5 is stored unchanged.
     */
    private int pVisibleRowCount;

    public void setVisibleRowCount(int lVisibleRowCount){
        this.pVisibleRowCount = lVisibleRowCount;
    }

    public int getVisibleRowCount(){
        return pVisibleRowCount;
    }
    
        
            
    public static String RowCount_description = "Sets the number of rows in the TableView control. Default is '0'.";
    /**
     * Kept apart from the Rows list. After three addRows calls, getRowCount still returns 0 unless
     * setRowCount is called.
     */
    private int pRowCount = 0;

    public void setRowCount(int lRowCount){
        this.pRowCount = lRowCount;
    }

    public int getRowCount(){
        return pRowCount;
    }
    
        
            
    public static String ColCount_description = "Sets the number of table columns in the TableView control. Default is '0'.";
    /**
     * Not derived from anything. Header or row contents do not update it, and the setter accepts
     * any int, including negatives.
     */
    private int pColCount = 0;

    public void setColCount(int lColCount){
        this.pColCount = lColCount;
    }

    public int getColCount(){
        return pColCount;
    }
    
        
            
    public static String Width_description = "Width of the TableView control";
    /**
     * Kept as free text: nothing parses units or checks the format, and an empty string is the
     * default.
     */
    private String pWidth = "";

    public void setWidth(String lWidth){
        this.pWidth = lWidth;
    }

    public String getWidth(){
        return pWidth;
    }
    
        
            
    public static String Header_description = "Reference to the header row control of the TableView control.";
    /**
     * Null until set. getHeader returns null before any setHeader call, and pHeaderRowVisible is
     * not changed by setting it.
     */
    private ITableViewHeaderRow pHeader;

    public void setHeader(ITableViewHeaderRow lHeader){
        this.pHeader = lHeader;
    }

    public ITableViewHeaderRow getHeader(){
        return pHeader;
    }
    
    
        
    /**
     * Declared as a raw List but created as a Collection. getRows relies on that runtime type for
     * its cast, so putting another List implementation here would make getRows throw
     * ClassCastException unless that type also implements ICollection.
     */
    private List Rows = new Collection();
    /**
     * Returns the object the table holds, not a copy, so rows added or removed through the result
     * show up in this table.
     */
    public ICollection getRows() {
        return (ICollection) Rows;
    }
    /**
     * Appends one row per call, in call order. This method checks neither null nor duplicates;
     * what happens with them depends on Collection.add.
     */
    public void addRows(ITableViewRow item) {
        Rows.add(item);
    }
    
    
    
        
            
    public static String IsStandardFooter_description = "Specifies whether the footer of the TableView control is a standard footer or not. Default is 'yes' (TRUE).";
    /**
     * True by default and independent of pFooterContent and pFooterVisible; no setter here changes
     * another.
     */
    private boolean pIsStandardFooter = true;

    public void setIsStandardFooter(boolean lIsStandardFooter){
        this.pIsStandardFooter = lIsStandardFooter;
    }

    public boolean getIsStandardFooter(){
        return pIsStandardFooter;
    }
    
        
            
    public static String FooterContent_description = "Reference to the control that provides the footer content for the TableView control. attribute FooterContent has to be set to 'TRUE'.";
    /**
     * Null until set. Storing it leaves pIsStandardFooter and pFooterVisible untouched, so a
     * caller must set those flags separately to match.
     */
    private IControl pFooterContent;

    public void setFooterContent(IControl lFooterContent){
        this.pFooterContent = lFooterContent;
    }

    public IControl getFooterContent(){
        return pFooterContent;
    }
    
        
            
    public static String InvisibleDataBefore_description = "Activates the forward scrolling/paging buttons if there are rows before the displayed data. Default is 'not activated' (FALSE).";
    /**
     * False by default and not derived from pVisibleFirstRow or pRowCount. With first row 10 of 50
     * rows, this still returns false until set to true.
     */
    private boolean pInvisibleDataBefore = false;

    public void setInvisibleDataBefore(boolean lInvisibleDataBefore){
        this.pInvisibleDataBefore = lInvisibleDataBefore;
    }

    public boolean getInvisibleDataBefore(){
        return pInvisibleDataBefore;
    }
    
        
            
    public static String InvisibleDataAfter_description = "Activates the backward scrolling/paging buttons if there are rows after the displayed data. Default is 'not activated' (FALSE).";
    /**
     * Likewise false by default and not computed. With 10 visible rows starting at 0 out of 50, it
     * stays false until set explicitly.
     */
    private boolean pInvisibleDataAfter = false;

    public void setInvisibleDataAfter(boolean lInvisibleDataAfter){
        this.pInvisibleDataAfter = lInvisibleDataAfter;
    }

    public boolean getInvisibleDataAfter(){
        return pInvisibleDataAfter;
    }
    
        
            
    public static String Summary_description = "Sets the summary text for the TableView control.";
    private String pSummary = "";

    public void setSummary(String lSummary){
        this.pSummary = lSummary;
    }

    public String getSummary(){
        return pSummary;
    }
    
        
            
    public static String HasTitleCaption_description = "Specifies whether the TableView control has a title caption or not. Default is 'no title caption' (FALSE).";
    /**
     * False by default. Only the flag is stored; it says nothing about whether pTitleCaption has
     * been set.
     */
    private boolean pHasTitleCaption = false;

    public void setHasTitleCaption(boolean lHasTitleCaption){
        this.pHasTitleCaption = lHasTitleCaption;
    }

    public boolean getHasTitleCaption(){
        return pHasTitleCaption;
    }
    
        
            
    public static String TitleCaption_description = "Reference to the associated Caption control used in the title. attribute HasTitleCaption has to be set to 'TRUE'.";
    /**
     * Null until set. As with the other flag-and-reference pairs, neither setter touches the
     * other, so this can be non-null while pHasTitleCaption is false.
     */
    private ICaption pTitleCaption;

    public void setTitleCaption(ICaption lTitleCaption){
        this.pTitleCaption = lTitleCaption;
    }

    public ICaption getTitleCaption(){
        return pTitleCaption;
    }
    
        
            
    public static String HasToolbar_description = "Specifies whether the TableView control has a toolbar or not. Default is 'no toolbar' (FALSE).";
    /**
     * False by default, and setting it true does not create or require a toolbar reference.
     */
    private boolean pHasToolbar = false;

    public void setHasToolbar(boolean lHasToolbar){
        this.pHasToolbar = lHasToolbar;
    }

    public boolean getHasToolbar(){
        return pHasToolbar;
    }
    
        
            
    public static String Toolbar_description = "Reference to the Toolbar control for the TableView control. attribute HasToolbar has to be set to 'TRUE'.";
    /**
     * Null until set and independent of pHasToolbar. Both must be set for the pair to agree.
     */
    private IToolbar pToolbar;

    public void setToolbar(IToolbar lToolbar){
        this.pToolbar = lToolbar;
    }

    public IToolbar getToolbar(){
        return pToolbar;
    }
    
        
            
    public static String AccessibilityDescription_description = "Accessibility description for the TableView control. Used, for example, for skipping the element.";
    /**
     * Empty by default and stored as given. It is separate from pSummary and pHeaderText.
     */
    private String pAccessibilityDescription = "";

    public void setAccessibilityDescription(String lAccessibilityDescription){
        this.pAccessibilityDescription = lAccessibilityDescription;
    }

    public String getAccessibilityDescription(){
        return pAccessibilityDescription;
    }
    
        
            
    public static String Visibility_description = "Sets the visibility of the TableView control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    /**
     * Starts at VISIBLE. It is separate from the header, footer and header-row flags, which keep
     * their own values whatever is set here.
     */
    private Visibility pVisibility = Visibility.VISIBLE;

    public void setVisibility(Visibility lVisibility){
        this.pVisibility = lVisibility;
    }

    public Visibility getVisibility(){
        return pVisibility;
    }
    
        
            
    public static String TABLECELLCLICK_description = "Event fires when the user clicks a cell in the TableView control.";
    /**
     * Event property: a string, empty by default, stored and returned unchanged. Nothing in this
     * class reads it or fires the event, and the event fields below work the same way.
     */
    private String TABLECELLCLICK = "";

    public String getTABLECELLCLICK() {
        return TABLECELLCLICK;
    }

    /**
     * The parameter has the same name as the field, so the this prefix is required. Without it,
     * the parameter would be assigned to itself and the field would stay empty; every event setter
     * below depends on this.
     */
    public void setTABLECELLCLICK(String TABLECELLCLICK) {
        this.TABLECELLCLICK = TABLECELLCLICK;
    }
    
        
            
    public static String TABLEHEADERCELLCLICK_description = "Event fires when the user clicks a header cell in the TableView control.";
    private String TABLEHEADERCELLCLICK = "";

    public String getTABLEHEADERCELLCLICK() {
        return TABLEHEADERCELLCLICK;
    }

    public void setTABLEHEADERCELLCLICK(String TABLEHEADERCELLCLICK) {
        this.TABLEHEADERCELLCLICK = TABLEHEADERCELLCLICK;
    }
    
        
            
    public static String TABLENAVIGATIONLINEUP_description = "Event fires when the user navigates a line up in the TableView control.";
    private String TABLENAVIGATIONLINEUP = "";

    public String getTABLENAVIGATIONLINEUP() {
        return TABLENAVIGATIONLINEUP;
    }

    public void setTABLENAVIGATIONLINEUP(String TABLENAVIGATIONLINEUP) {
        this.TABLENAVIGATIONLINEUP = TABLENAVIGATIONLINEUP;
    }
    
        
            
    public static String TABLENAVIGATIONLINEDOWN_description = "Event fires when the user navigates a line down in the TableView control.";
    private String TABLENAVIGATIONLINEDOWN = "";

    public String getTABLENAVIGATIONLINEDOWN() {
        return TABLENAVIGATIONLINEDOWN;
    }

    public void setTABLENAVIGATIONLINEDOWN(String TABLENAVIGATIONLINEDOWN) {
        this.TABLENAVIGATIONLINEDOWN = TABLENAVIGATIONLINEDOWN;
    }
    
        
            
    public static String TABLENAVIGATIONPAGEUP_description = "Event fires when the user navigates a page up in the TableView control.";
    private String TABLENAVIGATIONPAGEUP = "";

    public String getTABLENAVIGATIONPAGEUP() {
        return TABLENAVIGATIONPAGEUP;
    }

    public void setTABLENAVIGATIONPAGEUP(String TABLENAVIGATIONPAGEUP) {
        this.TABLENAVIGATIONPAGEUP = TABLENAVIGATIONPAGEUP;
    }
    
        
            
    public static String TABLENAVIGATIONPAGEDOWN_description = "Event fires when the user navigates a page down in the TableView control.";
    private String TABLENAVIGATIONPAGEDOWN = "";

    public String getTABLENAVIGATIONPAGEDOWN() {
        return TABLENAVIGATIONPAGEDOWN;
    }

    public void setTABLENAVIGATIONPAGEDOWN(String TABLENAVIGATIONPAGEDOWN) {
        this.TABLENAVIGATIONPAGEDOWN = TABLENAVIGATIONPAGEDOWN;
    }
    
        
            
    public static String TABLENAVIGATIONTOP_description = "Event fires when the user navigates to the top of the TableView control.";
    private String TABLENAVIGATIONTOP = "";

    public String getTABLENAVIGATIONTOP() {
        return TABLENAVIGATIONTOP;
    }

    public void setTABLENAVIGATIONTOP(String TABLENAVIGATIONTOP) {
        this.TABLENAVIGATIONTOP = TABLENAVIGATIONTOP;
    }
    
        
            
    public static String TABLENAVIGATIONBOTTOM_description = "Event fires when the user navigates to the bottom of the TableView control.";
    private String TABLENAVIGATIONBOTTOM = "";

    public String getTABLENAVIGATIONBOTTOM() {
        return TABLENAVIGATIONBOTTOM;
    }

    public void setTABLENAVIGATIONBOTTOM(String TABLENAVIGATIONBOTTOM) {
        this.TABLENAVIGATIONBOTTOM = TABLENAVIGATIONBOTTOM;
    }
    
        
            
    public static String TABLESELECTROW_description = "Event fires when the user selects a row in the TableView control.";
    private String TABLESELECTROW = "";

    public String getTABLESELECTROW() {
        return TABLESELECTROW;
    }

    public void setTABLESELECTROW(String TABLESELECTROW) {
        this.TABLESELECTROW = TABLESELECTROW;
    }
    
        
            
    public static String TABLESELECTROWCLICK_description = "Event fires when the user clicks a selected row in the TableView control.";
    private String TABLESELECTROWCLICK = "";

    public String getTABLESELECTROWCLICK() {
        return TABLESELECTROWCLICK;
    }

    public void setTABLESELECTROWCLICK(String TABLESELECTROWCLICK) {
        this.TABLESELECTROWCLICK = TABLESELECTROWCLICK;
    }
    
        
            
    public static String TABLECLICK_description = "Event fires when the user clicks the TableView control.";
    private String TABLECLICK = "";

    public String getTABLECLICK() {
        return TABLECLICK;
    }

    public void setTABLECLICK(String TABLECLICK) {
        this.TABLECLICK = TABLECLICK;
    }
    
        
            
    public static String TABLEOPENSELECTMENU_description = "Event fires when the user opens the selection menu in the TableView control.";
    private String TABLEOPENSELECTMENU = "";

    public String getTABLEOPENSELECTMENU() {
        return TABLEOPENSELECTMENU;
    }

    public void setTABLEOPENSELECTMENU(String TABLEOPENSELECTMENU) {
        this.TABLEOPENSELECTMENU = TABLEOPENSELECTMENU;
    }
    
        
            
    public static String TABLEHEADERCELLSORT_description = "Event fires when the user starts a sort in the header of the TableView control.";
    private String TABLEHEADERCELLSORT = "";

    public String getTABLEHEADERCELLSORT() {
        return TABLEHEADERCELLSORT;
    }

    public void setTABLEHEADERCELLSORT(String TABLEHEADERCELLSORT) {
        this.TABLEHEADERCELLSORT = TABLEHEADERCELLSORT;
    }
    
        
            
    public static String SKIPCONTAINER_description = "Event fires when the user skips the TableView control.";
    private String SKIPCONTAINER = "";

    public String getSKIPCONTAINER() {
        return SKIPCONTAINER;
    }

    public void setSKIPCONTAINER(String SKIPCONTAINER) {
        this.SKIPCONTAINER = SKIPCONTAINER;
    }
    
        
            
    public static String TABLEKEYDOWN_description = "";
    /**
     * Same store-and-return pattern as the other event strings, with an empty default.
     */
    private String TABLEKEYDOWN = "";

    public String getTABLEKEYDOWN() {
        return TABLEKEYDOWN;
    }

    public void setTABLEKEYDOWN(String TABLEKEYDOWN) {
        this.TABLEKEYDOWN = TABLEKEYDOWN;
    }
    
        
            
    public static String TABLEACTIVATE_description = "";
    /**
     * Last event property, handled like the others: any string, including null, replaces the empty
     * default.
     */
    private String TABLEACTIVATE = "";

    public String getTABLEACTIVATE() {
        return TABLEACTIVATE;
    }

    public void setTABLEACTIVATE(String TABLEACTIVATE) {
        this.TABLEACTIVATE = TABLEACTIVATE;
    }

    
}
