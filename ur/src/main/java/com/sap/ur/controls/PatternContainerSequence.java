package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Plain property holder for a step sequence. Setters store values unchecked, and nothing here ties
 * dependent attributes together, so keeping them consistent is up to the caller.
 */
public class PatternContainerSequence extends Control implements IPatternContainerSequence {
	
	/**
	* Use the PatternContainerSequence control for offering a sequence of steps in the pattern container title area. Use it, for example, for creating a wizard.
	*/
	public static String description = "Use the PatternContainerSequence control for offering a sequence of steps in the pattern container title area. Use it, for example, for creating a wizard.";

	/**
	 * Only lId and clientId go to Control. Every field below starts at its declared default.
	 */
	public PatternContainerSequence(String lId, String clientId) {
		super(lId, clientId);
		pId = lId;
	}

	/**
	* Identifier of the PatternContainerSequence control in the current HTML document context. The Id of any control should be unique within the document.
	*/
	public static String Id_description = "Identifier of the PatternContainerSequence control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This holds the lId given to the constructor until setId is called.
	 */
	private String pId = "";

	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}


	/**
	* Sets the design of the PatternContainerSequence control. For the parameter values see enumeration 'PatternContainerDesign'. Default is 'PLAIN'.
	*/
	public static String Design_description = "Sets the design of the PatternContainerSequence control. For the parameter values see enumeration 'PatternContainerDesign'. Default is 'PLAIN'.";
	/**
	 * The default is looked up by name each time an instance is created, so the name must match a
	 * PatternContainerDesign constant exactly, including case.
	 */
	private PatternContainerDesign pDesign = PatternContainerDesign.valueOf("PLAIN");

	public void setDesign(PatternContainerDesign lDesign) {
		pDesign = lDesign;
	}
	public PatternContainerDesign getDesign() {
		return pDesign;
	}


	/**
	* Reference to the PatternContainerSequenceItem placed into the title of the PatternContainerSequence control. Attribute HasTitle has to be set to 'TRUE'.
	*/
	public static String TitleItem_description = "Reference to the PatternContainerSequenceItem placed into the title of the PatternContainerSequence control. Attribute HasTitle has to be set to 'TRUE'.";
	/**
	 * This is null until set. It is stored whether or not HasTitle is TRUE, and setHasTitle(false)
	 * does not clear it.
	 */
	private IPatternContainerSequenceItem pTitleItem;

	public void setTitleItem(IPatternContainerSequenceItem lTitleItem) {
		pTitleItem = lTitleItem;
	}
	public IPatternContainerSequenceItem getTitleItem() {
		return pTitleItem;
	}


	/**
	* Specifies whether the PatternContainerSequence control has a title or not. Default is 'yes' (TRUE).
	*/
	public static String HasTitle_description = "Specifies whether the PatternContainerSequence control has a title or not. Default is 'yes' (TRUE).";
	private boolean pHasTitle = true;

	public void setHasTitle(boolean lHasTitle) {
		pHasTitle = lHasTitle;
	}
	public boolean getHasTitle() {
		return pHasTitle;
	}


	/**
	* Specifies whether the title of the PatternContainerSequence control has content or not. Default is 'no' (FALSE).
	*/
	public static String HasTitleContent_description = "Specifies whether the title of the PatternContainerSequence control has content or not. Default is 'no' (FALSE).";
	private boolean pHasTitleContent = false;

	public void setHasTitleContent(boolean lHasTitleContent) {
		pHasTitleContent = lHasTitleContent;
	}
	public boolean getHasTitleContent() {
		return pHasTitleContent;
	}


	/**
	* Specifies whether the title of the PatternContainerSequence control is selected or not. Default is 'not selected' (FALSE).
	*/
	public static String TitleSelected_description = "Specifies whether the title of the PatternContainerSequence control is selected or not. Default is 'not selected' (FALSE).";
	private boolean pTitleSelected = false;

	public void setTitleSelected(boolean lTitleSelected) {
		pTitleSelected = lTitleSelected;
	}
	public boolean getTitleSelected() {
		return pTitleSelected;
	}


	/**
	 * The field is typed as List, but getItems casts it to ICollection. The initializer must
	 * therefore stay a Collection, which is both; any other List, such as an ArrayList, would make
	 * getItems throw ClassCastException.
	 */
	private List Items = new Collection();
	/**
	 * This returns the live collection rather than a copy, so changes made through it affect this
	 * control.
	 */
	public ICollection getItems() {
		return (ICollection)Items;
	}
	/**
	 * Each call appends. Null and duplicate items are not rejected, and SelectedIndex and each
	 * item's ItemIndex are left unchanged.
	 */
	public void addItems(IPatternContainerSequenceItem item) {
		Items.add(item);
	}

	/**
	* Reference to the Paginator used in the PatternContainerSequence control.
	*/
	public static String Paginator_description = "Reference to the Paginator used in the PatternContainerSequence control.";
	/**
	 * This is null until set, so callers of getPaginator must handle null.
	 */
	private IPaginator pPaginator;

	public void setPaginator(IPaginator lPaginator) {
		pPaginator = lPaginator;
	}
	public IPaginator getPaginator() {
		return pPaginator;
	}


	/**
	* Specifies whether the PatternContainerSequence control has an options menu or not. Default is 'no' (FALSE).
	*/
	public static String HasOptionMenu_description = "Specifies whether the PatternContainerSequence control has an options menu or not. Default is 'no' (FALSE).";
	private boolean pHasOptionMenu = false;

	public void setHasOptionMenu(boolean lHasOptionMenu) {
		pHasOptionMenu = lHasOptionMenu;
	}
	public boolean getHasOptionMenu() {
		return pHasOptionMenu;
	}


	/**
	* Identifier of the option menu used in the PatternContainerSequence control. Attribute HasOptionMenu has to be set to 'TRUE'.
	*/
	public static String OptionMenuId_description = "Identifier of the option menu used in the PatternContainerSequence control. Attribute HasOptionMenu has to be set to 'TRUE'.";
	/**
	 * Unlike Id and the other strings, this defaults to null, not "". It is kept independently of
	 * HasOptionMenu.
	 */
	private String pOptionMenuId;

	public void setOptionMenuId(String lOptionMenuId) {
		pOptionMenuId = lOptionMenuId;
	}
	public String getOptionMenuId() {
		return pOptionMenuId;
	}


	/**
	* Specifies whether the PatternContainerSequence control has additional buttons or not. Default is 'no' (FALSE).
	*/
	public static String HasAdditionalButtons_description = "Specifies whether the PatternContainerSequence control has additional buttons or not. Default is 'no' (FALSE).";
	private boolean pHasAdditionalButtons = false;

	public void setHasAdditionalButtons(boolean lHasAdditionalButtons) {
		pHasAdditionalButtons = lHasAdditionalButtons;
	}
	public boolean getHasAdditionalButtons() {
		return pHasAdditionalButtons;
	}


	/**
	 * The same cast rule as Items applies: the initializer must remain a Collection. It is filled
	 * independently of HasAdditionalButtons.
	 */
	private List AdditionalButtons = new Collection();
	public ICollection getAdditionalButtons() {
		return (ICollection)AdditionalButtons;
	}
	/**
	 * Each call appends, with no null or duplicate check.
	 */
	public void addAdditionalButtons(IPatternContainerIconButton item) {
		AdditionalButtons.add(item);
	}

	/**
	* Collapses or expands the PatternContainerSequence control. Default is 'expanded' (FALSE).
	*/
	public static String Collapsed_description = "Collapses or expands the PatternContainerSequence control. Default is 'expanded' (FALSE).";
	/**
	 * FALSE means expanded, and TRUE means collapsed.
	 */
	private boolean pCollapsed = false;

	public void setCollapsed(boolean lCollapsed) {
		pCollapsed = lCollapsed;
	}
	public boolean getCollapsed() {
		return pCollapsed;
	}


	/**
	* Sets the maximum number of visible items for the PatternContainerSequence control. Default is '0'.
	*/
	public static String MaxVisibleItems_description = "Sets the maximum number of visible items for the PatternContainerSequence control. Default is '0'.";
	/**
	 * There is no range check, so negative values are stored as given.
	 */
	private int pMaxVisibleItems = 0;

	public void setMaxVisibleItems(int lMaxVisibleItems) {
		pMaxVisibleItems = lMaxVisibleItems;
	}
	public int getMaxVisibleItems() {
		return pMaxVisibleItems;
	}


	/**
	* Index of the selected item in the PatternContainerSequence control. Default is 0'.
	*/
	public static String SelectedIndex_description = "Index of the selected item in the PatternContainerSequence control. Default is 0'.";
	/**
	 * This is not checked against the size of Items. It can be negative or point past the end, and
	 * adding items does not adjust it.
	 */
	private int pSelectedIndex = 0;

	public void setSelectedIndex(int lSelectedIndex) {
		pSelectedIndex = lSelectedIndex;
	}
	public int getSelectedIndex() {
		return pSelectedIndex;
	}


	/**
	* Specifies whether the PatternContainerSequence control has scrollable items or not. Default is 'no' (FALSE).
	*/
	public static String ScrollableItems_description = "Specifies whether the PatternContainerSequence control has scrollable items or not. Default is 'no' (FALSE).";
	private boolean pScrollableItems = false;

	public void setScrollableItems(boolean lScrollableItems) {
		pScrollableItems = lScrollableItems;
	}
	public boolean getScrollableItems() {
		return pScrollableItems;
	}


	/**
	* Specifies whether the PatternContainerSequence control has a content connector or not. Default is 'no' (FALSE).
	*/
	public static String HasContentConnector_description = "Specifies whether the PatternContainerSequence control has a content connector or not. Default is 'no' (FALSE).";
	private boolean pHasContentConnector = false;

	public void setHasContentConnector(boolean lHasContentConnector) {
		pHasContentConnector = lHasContentConnector;
	}
	public boolean getHasContentConnector() {
		return pHasContentConnector;
	}


	/**
	* Accessibility description for the PatternContainerTab control. Used, for example, for skipping the element.
	*/
	public static String AccessibilityDescription_description = "Accessibility description for the PatternContainerTab control. Used, for example, for skipping the element.";
	/**
	 * This defaults to "", not null.
	 */
	private String pAccessibilityDescription = "";

	public void setAccessibilityDescription(String lAccessibilityDescription) {
		pAccessibilityDescription = lAccessibilityDescription;
	}
	public String getAccessibilityDescription() {
		return pAccessibilityDescription;
	}


	/**
	* Sets the visibility of the PatternContainerSequence control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	*/
	public static String Visibility_description = "Sets the visibility of the PatternContainerSequence control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	/**
	 * As with Design, the default is resolved by name on every construction.
	 */
	private Visibility pVisibility = Visibility.valueOf("VISIBLE");

	public void setVisibility(Visibility lVisibility) {
		pVisibility = lVisibility;
	}
	public Visibility getVisibility() {
		return pVisibility;
	}


	/**
	* Event fires when a new PatternContainerSequence control is created.
	*/
	public static String PCSEQCREATE_description = "Event fires when a new PatternContainerSequence control is created.";
	/**
	 * The event values are plain strings that default to "". They are stored and returned
	 * unchanged.
	 */
	private String PCSEQCREATE = "";

	public String getPCSEQCREATE(){
		return PCSEQCREATE;
	}
	/**
	 * The parameter shadows the field, so this. is required. Without it the assignment would write
	 * the parameter to itself and the field would never change. The same applies to every event
	 * setter below.
	 */
	public void setPCSEQCREATE(String PCSEQCREATE) {
		this.PCSEQCREATE = PCSEQCREATE;
	}


	public static String PCSEQRESIZE_description = "";
	private String PCSEQRESIZE = "";

	public String getPCSEQRESIZE(){
		return PCSEQRESIZE;
	}
	public void setPCSEQRESIZE(String PCSEQRESIZE) {
		this.PCSEQRESIZE = PCSEQRESIZE;
	}


	/**
	* Event fires when the user collapses the PatternContainerSequence control.
	*/
	public static String PCCOLLAPSE_description = "Event fires when the user collapses the PatternContainerSequence control.";
	private String PCCOLLAPSE = "";

	public String getPCCOLLAPSE(){
		return PCCOLLAPSE;
	}
	public void setPCCOLLAPSE(String PCCOLLAPSE) {
		this.PCCOLLAPSE = PCCOLLAPSE;
	}


	/**
	* Event fires when the user expands the PatternContainerSequence control.
	*/
	public static String PCEXPAND_description = "Event fires when the user expands the PatternContainerSequence control.";
	private String PCEXPAND = "";

	public String getPCEXPAND(){
		return PCEXPAND;
	}
	public void setPCEXPAND(String PCEXPAND) {
		this.PCEXPAND = PCEXPAND;
	}


	/**
	* Event fires when the user accesses the option menu of the PatternContainerSequence control.
	*/
	public static String PCOPTIONMENU_description = "Event fires when the user accesses the option menu of the PatternContainerSequence control.";
	private String PCOPTIONMENU = "";

	public String getPCOPTIONMENU(){
		return PCOPTIONMENU;
	}
	public void setPCOPTIONMENU(String PCOPTIONMENU) {
		this.PCOPTIONMENU = PCOPTIONMENU;
	}


	/**
	* Event fires when the user changes the PatternContainerSequence control.
	*/
	public static String PCSEQCHANGE_description = "Event fires when the user changes the PatternContainerSequence control.";
	private String PCSEQCHANGE = "";

	public String getPCSEQCHANGE(){
		return PCSEQCHANGE;
	}
	public void setPCSEQCHANGE(String PCSEQCHANGE) {
		this.PCSEQCHANGE = PCSEQCHANGE;
	}


	/**
	* Event fires when the user selects a key in the PatternContainerSequence control.
	*/
	public static String PCSEQKEYSELECT_description = "Event fires when the user selects a key in the PatternContainerSequence control.";
	private String PCSEQKEYSELECT = "";

	public String getPCSEQKEYSELECT(){
		return PCSEQKEYSELECT;
	}
	public void setPCSEQKEYSELECT(String PCSEQKEYSELECT) {
		this.PCSEQKEYSELECT = PCSEQKEYSELECT;
	}


	/**
	* Event fires when the user enters the PatternContainerSequence control.
	*/
	public static String PCSEQENTER_description = "Event fires when the user enters the PatternContainerSequence control.";
	private String PCSEQENTER = "";

	public String getPCSEQENTER(){
		return PCSEQENTER;
	}
	public void setPCSEQENTER(String PCSEQENTER) {
		this.PCSEQENTER = PCSEQENTER;
	}


	/**
	* Event fires when the user skips the PatternContainerSequence control.
	*/
	public static String SKIPCONTAINER_description = "Event fires when the user skips the PatternContainerSequence control.";
	private String SKIPCONTAINER = "";

	public String getSKIPCONTAINER(){
		return SKIPCONTAINER;
	}
	public void setSKIPCONTAINER(String SKIPCONTAINER) {
		this.SKIPCONTAINER = SKIPCONTAINER;
	}


}
