/*
 * Holds the settings of a paging control as plain mutable state: an id and a name, two index
 * values, options for the page input field, three navigation enums, presence and enabled flags for
 * the navigation buttons, an option menu id, a visibility, and one string slot per navigation
 * event. Each setting is a private field with a default initializer and a getter/setter pair that
 * stores or returns the value unchanged, with no validation and no links between fields. Each
 * setting also has a public static description string, shared by every instance. The constructor
 * passes both ids to Control and then copies the id into the local field; after that, the
 * accessors can be called in any order.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.PaginatorNavigationMode;
import com.sap.ur.enumerations.PaginatorNavigationText;
import com.sap.ur.enumerations.PaginatorNavigationType;
import com.sap.ur.enumerations.Visibility;

/**
 * Control receives both ids, but this class keeps its own pId copy. getId here answers from that
 * field, and setId changes only that field.
 */
public class Paginator extends Control implements IPaginator {

	/**
	 * Field initializers run after super(...) returns, so pId is set from lId afterwards.
	 */
	public Paginator(String lId, String clientId) {
		super(lId, clientId);
		// Without this assignment, getId would return the initializer's default instead of the id
		// passed in. setId can still replace the value later.
		pId = lId;
	}

	/**
	 * The description strings are public, static and not final, so one copy is shared by every
	 * instance and any code may reassign it. The instance methods here never read them.
	 */
	public static String description = "Use the Paginator control for controlling the paging mode in a table.";

	 	/**
	 	 * Each *_description string is matched by name to the property field declared just below
	 	 * it. The pairing is a naming convention only; no code here links the two.
	 	 */
	 	public static String Id_description = "Identifier of the Paginator control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId = "";                         

    /**
     * Replaces only the local field. Whatever the superclass kept from the constructor call is not
     * touched, so the two values can differ after this call.
     */
    public void setId(String lId) {
    	pId = lId;
    }
    
  public String getId () {
    	return pId;
    }
	 	public static String Name_description = "Unique name of the Paginator control for identification on the server side after sending data to the server";
    private String pName = "";                         

    /**
     * The name is kept apart from the id; setting one never changes the other.
     */
    public void setName(String lName) {
    	pName = lName;
    }
    
  public String getName () {
    	return pName;
    }
	 	public static String VisibleIndex_description = "Sets the index of the first visible element displayed via the Paginator control. Default is -1.";
    /**
     * The default -1 lies below 0. The setter stores any int unchanged, negative or above
     * pMaximumIndex, so any range checks are left to callers.
     */
    private int pVisibleIndex = -1;                         

    public void setVisibleIndex(int lVisibleIndex) {
    	pVisibleIndex = lVisibleIndex;
    }
    
  public int getVisibleIndex () {
    	return pVisibleIndex;
    }
	 	public static String MaximumIndex_description = "Sets the maximum index of the elements navigated by the Paginator control. Default is '0'.";
    /**
     * Independent of pVisibleIndex. For example, setMaximumIndex(10) followed by
     * setVisibleIndex(15) leaves both fields exactly as given, with no clamping.
     */
    private int pMaximumIndex = 0;                         

    public void setMaximumIndex(int lMaximumIndex) {
    	pMaximumIndex = lMaximumIndex;
    }
    
  public int getMaximumIndex () {
    	return pMaximumIndex;
    }
	 	public static String InputFieldWidth_description = "Sets the width of the page number indicator for the Paginator control. Default is is '4ex'.";
    /**
     * The width is stored as text together with its unit ("4ex") and is never parsed or checked,
     * so any string passes through unchanged.
     */
    private String pInputFieldWidth = "4ex";                         

    public void setInputFieldWidth(String lInputFieldWidth) {
    	pInputFieldWidth = lInputFieldWidth;
    }
    
  public String getInputFieldWidth () {
    	return pInputFieldWidth;
    }
	 	public static String InputFieldMaxLength_description = "Length of the page number indicator for the Paginator control specified in number of characters. Default is '3'.";
    /**
     * This length is kept separate from pMaximumIndex. Setting a four-digit maximum such as 1000
     * leaves this field at 3 unless it is set separately.
     */
    private int pInputFieldMaxLength = 3;                         

    public void setInputFieldMaxLength(int lInputFieldMaxLength) {
    	pInputFieldMaxLength = lInputFieldMaxLength;
    }
    
  public int getInputFieldMaxLength () {
    	return pInputFieldMaxLength;
    }
	 	public static String PageIndicatorText_description = "Sets the text that is the prefix in the page indicator of the Paginator control. Default is 'Page'. Attribute HasPageIndicator has to be set to 'TRUE'.";
    /**
     * Starts as an empty string. The getter returns that until a text is set, whatever value
     * pHasPageIndicator holds.
     */
    private String pPageIndicatorText = "";                         

    public void setPageIndicatorText(String lPageIndicatorText) {
    	pPageIndicatorText = lPageIndicatorText;
    }
    
  public String getPageIndicatorText () {
    	return pPageIndicatorText;
    }
	 	public static String HasPageIndicator_description = "Specifies whether the Paginator control has a page indicator or not. Default is 'yes' (TRUE).";
    /**
     * Only stored here. Nothing in this class ties it to pPageIndicatorText or pReadonly.
     */
    private boolean pHasPageIndicator = true;                         

    public void setHasPageIndicator(boolean lHasPageIndicator) {
    	pHasPageIndicator = lHasPageIndicator;
    }
    
  public boolean getHasPageIndicator () {
    	return pHasPageIndicator;
    }
	 	public static String ConnectedControlId_description = "Identifier of the control that is connected with the Paginator control. The connected control may, for example, be a table.";
    /**
     * Holds an id string, not a reference to another control. Nothing here checks that a control
     * with that id exists.
     */
    private String pConnectedControlId = "";                         

    public void setConnectedControlId(String lConnectedControlId) {
    	pConnectedControlId = lConnectedControlId;
    }
    
  public String getConnectedControlId () {
    	return pConnectedControlId;
    }
	 	public static String NavigationMode_description = "Sets the navigation mode for the Paginator control. For the parameter values see enumeration 'PaginatorNavigationMode'. Default is 'VERTICAL'.";
    /**
     * Like the other enum setters, this one stores null if given null. The getter then returns
     * null instead of the VERTICAL default.
     */
    private PaginatorNavigationMode pNavigationMode = PaginatorNavigationMode.VERTICAL;                         

    public void setNavigationMode(PaginatorNavigationMode lNavigationMode) {
    	pNavigationMode = lNavigationMode;
    }
    
  public PaginatorNavigationMode getNavigationMode () {
    	return pNavigationMode;
    }
	 	public static String NavigationType_description = "Defines the object type you navigate on for the screen reader text. Default is 'ITEM'.";
    /**
     * PaginatorNavigationType and PaginatorNavigationText are separate enums held in separate
     * fields. Changing one leaves the other as it was.
     */
    private PaginatorNavigationType pNavigationType = PaginatorNavigationType.ITEM;                         

    public void setNavigationType(PaginatorNavigationType lNavigationType) {
    	pNavigationType = lNavigationType;
    }
    
  public PaginatorNavigationType getNavigationType () {
    	return pNavigationType;
    }
	 	public static String NavigationText_description = "Defines the text for the PageIndicator. Default is 'PAGE'.";
    private PaginatorNavigationText pNavigationText = PaginatorNavigationText.PAGE;                         

    public void setNavigationText(PaginatorNavigationText lNavigationText) {
    	pNavigationText = lNavigationText;
    }
    
  public PaginatorNavigationText getNavigationText () {
    	return pNavigationText;
    }
	 	public static String Readonly_description = "Specifies whether the page indicator in the Paginator control is read-only or not. Default is 'editable' (FALSE).";
    /**
     * Defaults to false, so the page input stays editable until the flag is set.
     */
    private boolean pReadonly = false;                         

    public void setReadonly(boolean lReadonly) {
    	pReadonly = lReadonly;
    }
    
  public boolean getReadonly () {
    	return pReadonly;
    }
	 	public static String HasBeginButton_description = "Specifies whether the Paginator control has a 'To Begin' button or not. Default is 'yes' (TRUE).";
    /**
     * The begin, end, next-page, previous-page, next-item and previous-item buttons each have an
     * independent pair: a Has flag and an Enabled flag, all true by default. Setting a Has flag to
     * false leaves its Enabled flag as it was, and the reverse also holds.
     */
    private boolean pHasBeginButton = true;                         

    public void setHasBeginButton(boolean lHasBeginButton) {
    	pHasBeginButton = lHasBeginButton;
    }
    
  public boolean getHasBeginButton () {
    	return pHasBeginButton;
    }
	 	public static String BeginButtonEnabled_description = "Specifies whether the 'To Begin' button in the Paginator control is enabled or not. Default is 'enabled' (TRUE).";
    /**
     * Read back unchanged even when pHasBeginButton is false.
     */
    private boolean pBeginButtonEnabled = true;                         

    public void setBeginButtonEnabled(boolean lBeginButtonEnabled) {
    	pBeginButtonEnabled = lBeginButtonEnabled;
    }
    
  public boolean getBeginButtonEnabled () {
    	return pBeginButtonEnabled;
    }
	 	public static String HasEndButton_description = "Specifies whether the Paginator control has a 'To End' button or not. Default is 'yes' (TRUE).";
    /**
     * Follows the same independent pairing as the begin button.
     */
    private boolean pHasEndButton = true;                         

    public void setHasEndButton(boolean lHasEndButton) {
    	pHasEndButton = lHasEndButton;
    }
    
  public boolean getHasEndButton () {
    	return pHasEndButton;
    }
	 	public static String EndButtonEnabled_description = "Specifies whether the 'To End' button in the Paginator control is enabled or not. Default is 'enabled' (TRUE).";
    private boolean pEndButtonEnabled = true;                         

    public void setEndButtonEnabled(boolean lEndButtonEnabled) {
    	pEndButtonEnabled = lEndButtonEnabled;
    }
    
  public boolean getEndButtonEnabled () {
    	return pEndButtonEnabled;
    }
	 	public static String HasNextPageButton_description = "Specifies whether the Paginator control has a 'Next Page' button or not. Default is 'yes' (TRUE).";
    /**
     * Page-step and item-step buttons use separate fields, so turning off page navigation does not
     * affect item navigation.
     */
    private boolean pHasNextPageButton = true;                         

    public void setHasNextPageButton(boolean lHasNextPageButton) {
    	pHasNextPageButton = lHasNextPageButton;
    }
    
  public boolean getHasNextPageButton () {
    	return pHasNextPageButton;
    }
	 	public static String NextPageButtonEnabled_description = "Enables or disables the 'Next Page' button in the Paginator control. Default is 'enabled' (TRUE).";
    private boolean pNextPageButtonEnabled = true;                         

    public void setNextPageButtonEnabled(boolean lNextPageButtonEnabled) {
    	pNextPageButtonEnabled = lNextPageButtonEnabled;
    }
    
  public boolean getNextPageButtonEnabled () {
    	return pNextPageButtonEnabled;
    }
	 	public static String HasPreviousPageButton_description = "Specifies whether the Paginator control has a 'Previous Page' button or not. Default is 'yes' (TRUE).";
    private boolean pHasPreviousPageButton = true;                         

    public void setHasPreviousPageButton(boolean lHasPreviousPageButton) {
    	pHasPreviousPageButton = lHasPreviousPageButton;
    }
    
  public boolean getHasPreviousPageButton () {
    	return pHasPreviousPageButton;
    }
	 	public static String PreviousPageButtonEnabled_description = "Enables or disables the 'Previous Page' button in the Paginator control. Default is 'enabled' (TRUE).";
    private boolean pPreviousPageButtonEnabled = true;                         

    public void setPreviousPageButtonEnabled(boolean lPreviousPageButtonEnabled) {
    	pPreviousPageButtonEnabled = lPreviousPageButtonEnabled;
    }
    
  public boolean getPreviousPageButtonEnabled () {
    	return pPreviousPageButtonEnabled;
    }
	 	public static String HasNextItemButton_description = "Specifies whether the Paginator control has a 'Next Item' button or not. Default is 'yes' (TRUE).";
    /**
     * The item-step pair mirrors the page-step pair above and keeps the same defaults.
     */
    private boolean pHasNextItemButton = true;                         

    public void setHasNextItemButton(boolean lHasNextItemButton) {
    	pHasNextItemButton = lHasNextItemButton;
    }
    
  public boolean getHasNextItemButton () {
    	return pHasNextItemButton;
    }
	 	public static String NextItemButtonEnabled_description = "Enables or disables the 'Next Item' button in the Paginator control. Default is 'enabled' (TRUE).";
    private boolean pNextItemButtonEnabled = true;                         

    public void setNextItemButtonEnabled(boolean lNextItemButtonEnabled) {
    	pNextItemButtonEnabled = lNextItemButtonEnabled;
    }
    
  public boolean getNextItemButtonEnabled () {
    	return pNextItemButtonEnabled;
    }
	 	public static String HasPreviousItemButton_description = "Specifies whether the Paginator control has a 'Previous Item' button or not. Default is 'yes' (TRUE).";
    private boolean pHasPreviousItemButton = true;                         

    public void setHasPreviousItemButton(boolean lHasPreviousItemButton) {
    	pHasPreviousItemButton = lHasPreviousItemButton;
    }
    
  public boolean getHasPreviousItemButton () {
    	return pHasPreviousItemButton;
    }
	 	public static String PreviousItemButtonEnabled_description = "Enables or disables the 'Previous Item' button in the Paginator control. Default is 'enabled' (TRUE).";
    private boolean pPreviousItemButtonEnabled = true;                         

    public void setPreviousItemButtonEnabled(boolean lPreviousItemButtonEnabled) {
    	pPreviousItemButtonEnabled = lPreviousItemButtonEnabled;
    }
    
  public boolean getPreviousItemButtonEnabled () {
    	return pPreviousItemButtonEnabled;
    }
	 	public static String HasItemJumper_description = "Specifies whether the Paginator control has an 'Item Jumper' button for navigating directly to items via a popup menu or not. Default is 'yes' (TRUE).";
    /**
     * The item jumper has only a presence flag. No enabled flag for it is declared in this class.
     */
    private boolean pHasItemJumper = true;                         

    public void setHasItemJumper(boolean lHasItemJumper) {
    	pHasItemJumper = lHasItemJumper;
    }
    
  public boolean getHasItemJumper () {
    	return pHasItemJumper;
    }
	 	public static String OptionMenuId_description = "Identifier of the option menu control used in the Paginator control.";
    /**
     * Refers to the option menu by id string only. An empty value is stored like any other.
     */
    private String pOptionMenuId = "";                         

    public void setOptionMenuId(String lOptionMenuId) {
    	pOptionMenuId = lOptionMenuId;
    }
    
  public String getOptionMenuId () {
    	return pOptionMenuId;
    }
	 	public static String Visibility_description = "Sets the visibility of the Paginator control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
    /**
     * Defaults to VISIBLE. Null is accepted and returned as given.
     */
    private Visibility pVisibility = Visibility.VISIBLE;                         

    public void setVisibility(Visibility lVisibility) {
    	pVisibility = lVisibility;
    }
    
  public Visibility getVisibility () {
    	return pVisibility;
    }
	 	public static String NAVIGATEPAGETOP_description = "Event fires when the user navigates to the top of page with the Paginator control.";
    /**
     * Each event slot is a string, empty by default. This class never reads or fires these slots
     * itself; it only stores them for other code.
     */
    private String NAVIGATEPAGETOP = "";                         

    public String getNAVIGATEPAGETOP() {
    	return NAVIGATEPAGETOP;
    }
    
  /**
   * The parameter shares the field's name, so "this." is required. A plain NAVIGATEPAGETOP =
   * NAVIGATEPAGETOP would assign the parameter to itself and leave the field unchanged.
   */
  public void setNAVIGATEPAGETOP(String NAVIGATEPAGETOP) {
    	this.NAVIGATEPAGETOP = NAVIGATEPAGETOP;
    }
	 	public static String NAVIGATEPAGEEND_description = "Event fires when the user navigates to the bottom of page with the Paginator control.";
    private String NAVIGATEPAGEEND = "";                         

    public String getNAVIGATEPAGEEND() {
    	return NAVIGATEPAGEEND;
    }
    
  /**
   * The same this-qualification applies to every event setter below.
   */
  public void setNAVIGATEPAGEEND(String NAVIGATEPAGEEND) {
    	this.NAVIGATEPAGEEND = NAVIGATEPAGEEND;
    }
	 	public static String NAVIGATEPAGENEXT_description = "Event fires when the user navigates to the next page with the Paginator control.";
    private String NAVIGATEPAGENEXT = "";                         

    public String getNAVIGATEPAGENEXT() {
    	return NAVIGATEPAGENEXT;
    }
    
  public void setNAVIGATEPAGENEXT(String NAVIGATEPAGENEXT) {
    	this.NAVIGATEPAGENEXT = NAVIGATEPAGENEXT;
    }
	 	public static String NAVIGATEPAGEPREVIOUS_description = "Event fires when the user navigates to the previous page with the Paginator control.";
    private String NAVIGATEPAGEPREVIOUS = "";                         

    public String getNAVIGATEPAGEPREVIOUS() {
    	return NAVIGATEPAGEPREVIOUS;
    }
    
  public void setNAVIGATEPAGEPREVIOUS(String NAVIGATEPAGEPREVIOUS) {
    	this.NAVIGATEPAGEPREVIOUS = NAVIGATEPAGEPREVIOUS;
    }
	 	public static String NAVIGATEITEMNEXT_description = "Event fires when the user navigates to the next item with the Paginator control.";
    /**
     * Item events are stored apart from page events, so each handler string is set independently.
     */
    private String NAVIGATEITEMNEXT = "";                         

    public String getNAVIGATEITEMNEXT() {
    	return NAVIGATEITEMNEXT;
    }
    
  public void setNAVIGATEITEMNEXT(String NAVIGATEITEMNEXT) {
    	this.NAVIGATEITEMNEXT = NAVIGATEITEMNEXT;
    }
	 	public static String NAVIGATEITEMPREVIOUS_description = "Event fires when the user navigates to the previous item with the Paginator control.";
    private String NAVIGATEITEMPREVIOUS = "";                         

    public String getNAVIGATEITEMPREVIOUS() {
    	return NAVIGATEITEMPREVIOUS;
    }
    
  public void setNAVIGATEITEMPREVIOUS(String NAVIGATEITEMPREVIOUS) {
    	this.NAVIGATEITEMPREVIOUS = NAVIGATEITEMPREVIOUS;
    }
	 	public static String ITEMJUMPER_description = "Event fires when the user navigates with the Paginator control using the item jumper.";
    /**
     * The jumper navigation slot and the jumper click slot are distinct strings, and setting one
     * leaves the other untouched.
     */
    private String ITEMJUMPER = "";                         

    public String getITEMJUMPER() {
    	return ITEMJUMPER;
    }
    
  public void setITEMJUMPER(String ITEMJUMPER) {
    	this.ITEMJUMPER = ITEMJUMPER;
    }
	 	public static String ITEMJUMPERCLICK_description = "Event fires when the user clicks the item jumper of the Paginator control.";
    private String ITEMJUMPERCLICK = "";                         

    public String getITEMJUMPERCLICK() {
    	return ITEMJUMPERCLICK;
    }
    
  public void setITEMJUMPERCLICK(String ITEMJUMPERCLICK) {
    	this.ITEMJUMPERCLICK = ITEMJUMPERCLICK;
    }
	 	public static String PAGINPUTFIELDCHANGE_description = "Event fires when the user changes the content of the input field of the Paginator control.";
    /**
     * Holds the handler for changes to the page input field. It is kept separate from the key-down
     * slots below.
     */
    private String PAGINPUTFIELDCHANGE = "";                         

    public String getPAGINPUTFIELDCHANGE() {
    	return PAGINPUTFIELDCHANGE;
    }
    
  public void setPAGINPUTFIELDCHANGE(String PAGINPUTFIELDCHANGE) {
    	this.PAGINPUTFIELDCHANGE = PAGINPUTFIELDCHANGE;
    }
	 	public static String PAGINPUTFIELDKEYDOWN_description = "Event fires when the user presses a key down in order to navigate with the Paginator control.";
    /**
     * This key-down slot and PAGINATORKEYDOWN share the same description text but are two separate
     * fields. Setting one never changes the other.
     */
    private String PAGINPUTFIELDKEYDOWN = "";                         

    public String getPAGINPUTFIELDKEYDOWN() {
    	return PAGINPUTFIELDKEYDOWN;
    }
    
  public void setPAGINPUTFIELDKEYDOWN(String PAGINPUTFIELDKEYDOWN) {
    	this.PAGINPUTFIELDKEYDOWN = PAGINPUTFIELDKEYDOWN;
    }
	 	public static String PAGINATORKEYDOWN_description = "Event fires when the user presses a key down in order to navigate with the Paginator control.";
    /**
     * The last event slot. Like the others, it defaults to empty and is stored exactly as given.
     */
    private String PAGINATORKEYDOWN = "";                         

    public String getPAGINATORKEYDOWN() {
    	return PAGINATORKEYDOWN;
    }
    
  public void setPAGINATORKEYDOWN(String PAGINATORKEYDOWN) {
    	this.PAGINATORKEYDOWN = PAGINATORKEYDOWN;
    }

}
