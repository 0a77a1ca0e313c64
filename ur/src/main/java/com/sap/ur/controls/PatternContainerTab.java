package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * User Representation for the PatternContainerTab control defining its
 * properties and events.
 */
public class PatternContainerTab extends Control implements IPatternContainerTab {

	/**
	 * The constructor hands both ids to Control and keeps lId in pId. Every other property below
	 * starts at its field default.
	 */
	public PatternContainerTab(String lId, String clientId)
	{
		super(lId, clientId);
		this.pId = lId;
	}
	/**
	 * These description strings are public static and not final. They are shared by all instances,
	 * so an assignment anywhere changes the text every PatternContainerTab reports.
	 */
	static public String description = "Use the PatternContainerTab control for offering tabs for the selection of " +
	"views in the pattern container title area. It is comparable to a " +
	"tabstrip control.";
	
	static public String Id_description = "Identifier of the PatternContainerTab control in the current HTML document " +
	"context. The Id of any control should be unique within the document.";
	/**
	 * getId reads only this field. It returns the id the constructor received until setId is
	 * called.
	 */
	private String pId = "";
	
	/**
	 * Set property Id.
	 * @param lId - Text string.
	 */
	public void setId(String lId) {
		// Stored as given. A null is kept as null and does not fall back to the empty default.
		this.pId = lId ;
	}
	/**
	 * Get property Id.
	 * @return Text string.
	 */
	public String getId() {
		return this.pId ;
	}

	static public String Design_description = "Sets the design of the PatternContainerTab control. For the parameter values see " +
	"enumeration 'PatternContainerDesign'. Default is 'PLAIN'.";
	/**
	 * A null passed to setDesign is stored, so getDesign can return null after that.
	 */
	private PatternContainerDesign pDesign = PatternContainerDesign.PLAIN;
	
	/**
	 * Set property Design.
	 * @param lDesign - Parameter value from enumeration 'PatternContainerDesign'.
	 */
	public void setDesign(PatternContainerDesign lDesign) {
		this.pDesign = lDesign ;
	}
	/**
	 * Get property Design.
	 * @return Parameter value from enumeration 'PatternContainerDesign'.
	 */
	public PatternContainerDesign getDesign() {
		return this.pDesign ;
	}
	
	/**
	 * This list is created once and never replaced. The cast in getItems holds only while the
	 * field is the Collection made here.
	 */
	private List Items = new Collection();
	public ICollection getItems() {
		// Returns the control's own list, not a copy. Items added or removed through it change
		// this control directly.
		return (ICollection) this.Items ;
	}
	
	/**
	 * Set new PatternContainerTabItem control to the collection Items.
	 * @param item - Object of PatternContainerTabItem control.
	 */
	public void addItems(IPatternContainerTabItem item) {
		// No null or duplicate check is made; adding the same item twice is left to the list's
		// add. Adding an item sets neither its ItemIndex nor this control's SelectedIndex.
		Items.add(item);
	}
	static public String Paginator_description = "Reference to the Paginator control used in the PatternContainerTab " +
	"control.";
	/**
	 * Null until setPaginator is called, and getPaginator returns null in that case.
	 */
	private IPaginator pPaginator;
	
	/**
	 * Set property Paginator.
	 * @param lPaginator - Object of Paginator control.
	 */
	public void setPaginator(IPaginator lPaginator) {
		this.pPaginator = lPaginator ;
	}
	/**
	 * Get property Paginator.
	 * @return Object of Paginator control.
	 */
	public IPaginator getPaginator() {
		return this.pPaginator ;
	}

	static public String HasOptionMenu_description = "Specifies whether the PatternContainerTab control has an " +
	"option menu or not. Default is 'no' (FALSE).";
	private boolean pHasOptionMenu = false;
	
	/**
	 * Set property HasOptionMenu.
	 * @param lHasOptionMenu - Boolean value.
	 */
	public void setHasOptionMenu(boolean lHasOptionMenu) {
		this.pHasOptionMenu = lHasOptionMenu ;
	}
	/**
	 * Get property HasOptionMenu.
	 * @return Boolean value.
	 */
	public boolean getHasOptionMenu() {
		return this.pHasOptionMenu ;
	}

	static public String OptionMenuId_description = "Identifier of the option menu used in the PatternContainerTab " +
	"control";
	/**
	 * Not tied to pHasOptionMenu. Setting an id here leaves the flag false, and turning the flag
	 * on does not supply an id.
	 */
	private String pOptionMenuId = "";
	
	/**
	 * Set property OptionMenuId.
	 * @param lOptionMenuId - Text string.
	 */
	public void setOptionMenuId(String lOptionMenuId) {
		this.pOptionMenuId = lOptionMenuId ;
	}
	/**
	 * Get property OptionMenuId.
	 * @return Text string.
	 */
	public String getOptionMenuId() {
		return this.pOptionMenuId ;
	}

	static public String HasAdditionalButtons_description = "Specifies whether the PatternContainerTab control has " +
	"additional buttons or not. Default is 'no' (FALSE).";
	/**
	 * Independent of the AdditionalButtons list. Adding buttons does not set this flag, and
	 * clearing the flag does not empty the list.
	 */
	private boolean pHasAdditionalButtons = false;
	
	/**
	 * Set property HasAdditionalButtons.
	 * @param lHasAdditionalButtons - Boolean value.
	 */
	public void setHasAdditionalButtons(boolean lHasAdditionalButtons) {
		this.pHasAdditionalButtons = lHasAdditionalButtons ;
	}
	/**
	 * Get property HasAdditionalButtons.
	 * @return Boolean value.
	 */
	public boolean getHasAdditionalButtons() {
		return this.pHasAdditionalButtons ;
	}
	
	/**
	 * getAdditionalButtons returns this list itself, and its cast depends on the field staying the
	 * Collection created here.
	 */
	private List AdditionalButtons = new Collection();
	public ICollection getAdditionalButtons() {
		return (ICollection) this.AdditionalButtons ;
	}
	
	/**
	 * Set new PatternContainerIconButton control to the Collection AdditionalButtons.
	 * @param item Object of PatternContainerIconButton control.
	 */
	public void addAdditionalButtons(IPatternContainerIconButton item) {
		AdditionalButtons.add(item);
	}
	static public String Collapsed_description = "Collapses or expands the PatternContainerTab control. Default is " +
	"'expanded' (FALSE).";
	private boolean pCollapsed = false;
	
	/**
	 * Set property Collapsed.
	 * @param lCollapsed - Boolean value.
	 */
	public void setCollapsed(boolean lCollapsed) {
		this.pCollapsed = lCollapsed ;
	}
	/**
	 * Get property Collapsed.
	 * @return Boolean value.
	 */
	public boolean getCollapsed() {
		return this.pCollapsed ;
	}

	static public String MaxVisibleItems_description = "Sets the maximum number of visible items for the PatternContainerTab " +
	"control. Default is '7'.";
	/**
	 * Any int is stored, including zero or a negative value. No check against the number of items
	 * is made here.
	 */
	private int pMaxVisibleItems = 7;
	
	/**
	 * Set property MaxVisibleItems.
	 * @param lMaxVisibleItems - Number value.
	 */
	public void setMaxVisibleItems(int lMaxVisibleItems) {
		this.pMaxVisibleItems = lMaxVisibleItems ;
	}
	/**
	 * Get property MaxVisibleItems.
	 * @return Number value.
	 */
	public int getMaxVisibleItems() {
		return this.pMaxVisibleItems ;
	}
	static public String SelectedIndex_description = "Index of the selected tab in the PatternContainerTab control. " +
	"Default is '0'.";
	/**
	 * Not checked against Items: with three items, an index of 5 or -1 is kept as given. It is
	 * also not updated when items are added.
	 */
	private int pSelectedIndex = 0;
	
	/**
	 * Set property SelectedIndex.
	 * @param lSelectedIndex - Number value.
	 */
	public void setSelectedIndex(int lSelectedIndex) {
		this.pSelectedIndex = lSelectedIndex ;
	}
	/**
	 * Get property SelectedIndex.
	 * @return Number value.
	 */
	public int getSelectedIndex() {
		return this.pSelectedIndex ;
	}

	static public String ScrollableItems_description = "Specifies whether the PatternContainerTab control has " +
	"scrollable items or not. Default is 'no' (FALSE).";
	private boolean pScrollableItems = false;
	
	/**
	 * Set property ScrollableItems.
	 * @param lScrollableItems - Boolean value.
	 */
	public void setScrollableItems(boolean lScrollableItems) {
		this.pScrollableItems = lScrollableItems ;
	}
	/**
	 * Get property ScrollableItems.
	 * @return Boolean value.
	 */
	public boolean getScrollableItems() {
		return this.pScrollableItems ;
	}

	static public String HasContentConnector_description = "Specifies whether the PatternContainerTab control has a " +
	"content connector or not. Default is 'no' (FALSE).";
	private boolean pHasContentConnector = false;
	
	/**
	 * Set property HasContentConnector.
	 * @param lHasContentConnector - Boolean value.
	 */
	public void setHasContentConnector(boolean lHasContentConnector) {
		this.pHasContentConnector = lHasContentConnector ;
	}
	/**
	 * Get property HasContentConnector.
	 * @return Boolean value.
	 */
	public boolean getHasContentConnector() {
		return this.pHasContentConnector ;
	}

	static public String AccessibilityDescription_description = "Accessibility description for the PatternContainerTab " +
	"control. Used, for example, for skipping the element.";
	private String pAccessibilityDescription = "";
	
	/**
	 * Set property AccessibilityDescription.
	 * @param lAccessibilityDescription - Text string.
	 */
	public void setAccessibilityDescription(String lAccessibilityDescription) {
		this.pAccessibilityDescription = lAccessibilityDescription ;
	}
	/**
	 * Get property AccessibilityDescription.
	 * @return Text string.
	 */
	public String getAccessibilityDescription() {
		return this.pAccessibilityDescription ;
	}

	static public String Visibility_description = "Sets the visibility of the PatternContainerTab control. For the " +
	"parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	
	/**
	 * Set property Visibility.
	 * @param lVisibility - Parameter value from enumeration 'Visibility'.
	 */
	public void setVisibility(Visibility lVisibility) {
		this.pVisibility = lVisibility ;
	}
	/**
	 * Get property Visibility.
	 * @return Parameter value from enumeration 'Visibility'.
	 */
	public Visibility getVisibility() {
		return this.pVisibility ;
	}

	static public String PCTABCREATE_description = "Event fires when a new PatternContainerTab control is created.";
	/**
	 * Event values are plain strings, empty by default. This class only stores and returns them
	 * and fires nothing itself.
	 */
	private String PCTABCREATE = "";
	
	/**
	 * Get OnPCTABCREATEEvent.
	 * @return Text string.
	 */
	public String getPCTABCREATE() {
		return this.PCTABCREATE ;
	}
	
	/**
	 * Set OnPCTABCREATEEvent.
	 * @param PCTABCREATE 
	 */
	public void setPCTABCREATE(String PCTABCREATE) {
		this.PCTABCREATE = PCTABCREATE;
	}
	static public String PCTABRESIZE_description = "";
	private String PCTABRESIZE = "";
	
	/**
	 * Get OnPCTABRESIZEEvent.
	 * @return Text string.
	 */
	public String getPCTABRESIZE() {
		return this.PCTABRESIZE ;
	}
	
	/**
	 * Set OnPCTABRESIZEEvent.
	 * @param PCTABRESIZE 
	 */
	public void setPCTABRESIZE(String PCTABRESIZE) {
		this.PCTABRESIZE = PCTABRESIZE; 
	}
	static public String PCCOLLAPSE_description = "Event fires when the user collapses the PatternContainerTab control.";
	private String PCCOLLAPSE = "";
	
	/**
	 * Get OnPCCOLLAPSEEvent.
	 * @return Text string.
	 */
	public String getPCCOLLAPSE() {
		return this.PCCOLLAPSE ;
	}
	
	/**
	 * Set OnPCCOLLAPSEEvent.
	 * @param PCCOLLAPSE 
	 */
	public void setPCCOLLAPSE(String PCCOLLAPSE) {
		this.PCCOLLAPSE = PCCOLLAPSE; 
	}
	static public String PCEXPAND_description = "Event fires when the user expands the PatternContainerTab control.";
	private String PCEXPAND = "";
	
	/**
	 * Get OnPCEXPANDEvent.
	 * @return Text string.
	 */
	public String getPCEXPAND() {
		return this.PCEXPAND ;
	}
	
	/**
	 * Set OnPCEXPANDEvent.
	 * @param PCEXPAND 
	 */
	public void setPCEXPAND(String PCEXPAND) {
		this.PCEXPAND = PCEXPAND ;
	}
	static public String PCOPTIONMENU_description = "Event fires when the user accesses the option menu of the " +
	"PatternContainerTab control.";
	private String PCOPTIONMENU = "";
	
	/**
	 * Get OnPCOPTIONMENUEvent.
	 * @return Text string.
	 */
	public String getPCOPTIONMENU() {
		return this.PCOPTIONMENU ;
	}
	
	/**
	 * Set OnPCOPTIONMENUEvent.
	 * @param PCOPTIONMENU 
	 */
	public void setPCOPTIONMENU(String PCOPTIONMENU) {
		this.PCOPTIONMENU = PCOPTIONMENU ;
	}
	static public String PCTABCHANGE_description = "Event fires when the user changes the PatternContainerTab control.";
	private String PCTABCHANGE = "";
	
	/**
	 * Get OnPCTABCHANGEEvent.
	 * @return Text string.
	 */
	public String getPCTABCHANGE() {
		return this.PCTABCHANGE ;
	}
	
	/**
	 * Set OnPCTABCHANGEEvent.
	 * @param PCTABCHANGE 
	 */
	public void setPCTABCHANGE(String PCTABCHANGE) {
		this.PCTABCHANGE = PCTABCHANGE ;
	}
	static public String PCTABKEYSELECT_description = "Event fires when the user selects a key in the " +
	"PatternContainerTab control.";
	private String PCTABKEYSELECT = "";
	
	/**
	 * Get OnPCTABKEYSELECTEvent.
	 * @return Text string.
	 */
	public String getPCTABKEYSELECT() {
		return this.PCTABKEYSELECT ;
	}
	
	/**
	 * Set OnPCTABKEYSELECTEvent.
	 * @param PCTABKEYSELECT 
	 */
	public void setPCTABKEYSELECT(String PCTABKEYSELECT) {
		this.PCTABKEYSELECT = PCTABKEYSELECT ;
	}
	static public String PCTABENTER_description = "Event fires when the user enters the PatternContainerTab control.";
	private String PCTABENTER = "";
	
	/**
	 * Get OnPCTABENTEREvent.
	 * @return Text string.
	 */
	public String getPCTABENTER() {
		return this.PCTABENTER ;
	}
	
	/**
	 * Set OnPCTABENTEREvent.
	 * @param PCTABENTER 
	 */
	public void setPCTABENTER(String PCTABENTER) {
		this.PCTABENTER = PCTABENTER ;
	}
	static public String SKIPCONTAINER_description = "Event fires when the user skips the PatternContainerTab control.";
	private String SKIPCONTAINER = "";
	
	/**
	 * Get OnSKIPCONTAINEREvent.
	 * @return Text string.
	 */
	public String getSKIPCONTAINER() {
		return this.SKIPCONTAINER ;
	}
	
	/**
	 * Set OnSKIPCONTAINEREvent.
	 * @param SKIPCONTAINER 
	 */
	public void setSKIPCONTAINER(String SKIPCONTAINER) {
		this.SKIPCONTAINER = SKIPCONTAINER ;
	}
	


}
