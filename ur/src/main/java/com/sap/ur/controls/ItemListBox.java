package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ItemListBoxVisibility;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Holds the box settings, two item lists and the event strings in plain fields. Every setter
 * stores its argument as given, with no range, null or consistency check.
 */
public class ItemListBox extends Control implements IItemListBox {

/** 
 *  Constructor for the ItemListBox class.
 *  @param lId is the identifier of the control in the current HTML document context.
 */
	public ItemListBox(String lId, String clientId) {
		// Passes both ids to the superclass and keeps lId in pId.
		super(lId, clientId);
		pId = lId;
	}

/** 
 *  Use the ItemListBox control for displaying a list of text items in a box of fixed size, which may be scrolled or not. This control can have one or two columns for values as well as an icon column before the value column(s). 
 */
	public static String description = "Use the ItemListBox control for displaying a list of text items in a box of fixed size, which may be scrolled or not. This control can have one or two columns for values as well as an icon column before the value column(s).";



/** 
 *  Identifier of the ItemListBox control in the current HTML document context. The Id of any control should be unique within the document. 
  */
	public static String Id_description = "Identifier of the ItemListBox control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * Filled from the id handed to the constructor; setId changes it.
	 */
	private String pId = "";

	public void setId(String lId) {
		pId = lId;
	}

	public String getId() {
		return pId;
	}


/** 
 *  Unique name of the ItemListBox control for identification on the server side after sending data to the server 
  */
	public static String Name_description = "Unique name of the ItemListBox control for identification on the server side after sending data to the server";
	/**
	 * Names are not checked for uniqueness here. Keeping them unique is left to the caller.
	 */
	private String pName = "";

	public void setName(String lName) {
		pName = lName;
	}

	public String getName() {
		return pName;
	}


/** 
 *  Width of the ItemListBox control. Default is '0'. 
  */
	public static String Width_description = "Width of the ItemListBox control. Default is '0'.";
	/**
	 * Width and height are kept as text and never parsed. "0", a number with a unit, or any other
	 * string passes through unchanged.
	 */
	private String pWidth="0";

	public void setWidth(String lWidth) {
		pWidth = lWidth;
	}

	public String getWidth() {
		return pWidth;
	}


/** 
 *  Sets the number of visible items for the ItemListBox control. Default is 10. 
  */
	public static String VisibleItems_description = "Sets the number of visible items for the ItemListBox control. Default is 0.";
	/**
	 * The field starts at 10. The setter has no clamping: setVisibleItems(0) stores 0 and
	 * setVisibleItems(-1) stores -1.
	 */
	private int pVisibleItems=10;

	public void setVisibleItems(int lVisibleItems) {
		pVisibleItems = lVisibleItems;
	}

	public int getVisibleItems() {
		return pVisibleItems;
	}


/** 
 *  Height of the ItemListBox control. Default is '0'. 
  */
	public static String Height_description = "Height of the ItemListBox control. Default is '0'.";
	/**
	 * Stored as text, like the width. No link is kept between the height and the number of visible
	 * items.
	 */
	private String pHeight="0";

	public void setHeight(String lHeight) {
		pHeight = lHeight;
	}

	public String getHeight() {
		return pHeight;
	}


/** 
 *  Specifies whether the ItemListBox control is invalid or not. Default is 'valid' (FALSE). 
  */
	public static String Invalid_description = "Specifies whether the ItemListBox control is invalid or not. Default is 'valid' (FALSE).";
	/**
	 * Invalid, Enabled, Readonly and Required are independent flags. No combination is rejected,
	 * so a control can be both disabled and required.
	 */
	private boolean pInvalid=false;

	public void setInvalid(boolean lInvalid) {
		pInvalid = lInvalid;
	}

	public boolean getInvalid() {
		return pInvalid;
	}


/** 
 *  Enables or disables the ItemListBox control. Default is 'enabled' (TRUE). Disabled item lists have a different color (depending on customer settings) and behavior. 
  */
	public static String Enabled_description = "Enables or disables the ItemListBox control. Default is 'enabled' (TRUE). Disabled item lists have a different color (depending on customer settings) and behavior.";
	/**
	 * Defaults to true. It is the only flag in this class that starts set.
	 */
	private boolean pEnabled=true;

	public void setEnabled(boolean lEnabled) {
		pEnabled = lEnabled;
	}

	public boolean getEnabled() {
		return pEnabled;
	}


/** 
 *  Specifies whether the ItemListBox control is read-only or not. Default is 'editable' (FALSE). 
  */
	public static String Readonly_description = "Specifies whether the ItemListBox control is read-only or not. Default is 'editable' (FALSE).";
	private boolean pReadonly=false;

	public void setReadonly(boolean lReadonly) {
		pReadonly = lReadonly;
	}

	public boolean getReadonly() {
		return pReadonly;
	}


/** 
 *  Specifies whether the ItemListBox control allows multiple selection or not. Default is 'no' (FALSE). 
  */
	public static String MultipleSelection_description = "Specifies whether the ItemListBox control allows multiple selection or not. Default is 'no' (FALSE).";
	/**
	 * Not enforced against the items. Nothing here stops several items from being marked selected
	 * while this stays false.
	 */
	private boolean pMultipleSelection=false;

	public void setMultipleSelection(boolean lMultipleSelection) {
		pMultipleSelection = lMultipleSelection;
	}

	public boolean getMultipleSelection() {
		return pMultipleSelection;
	}


/** 
 *  Specifies whether the ItemListBox control is required or not. Default is 'not required' (FALSE). 
  */
	public static String Required_description = "Specifies whether the ItemListBox control is required or not. Default is 'not required' (FALSE).";
	private boolean pRequired=false;

	public void setRequired(boolean lRequired) {
		pRequired = lRequired;
	}

	public boolean getRequired() {
		return pRequired;
	}


/** 
 *  Specifies whether the ItemListBox control is a popup list or not. Default is 'no' (FALSE). 
  */
	public static String IsPopup_description = "Specifies whether the ItemListBox control is a popup list or not. Default is 'no' (FALSE).";
	/**
	 * No field here depends on this flag. The popup event strings below are stored whether or not
	 * it is set.
	 */
	private boolean pIsPopup=false;

	public void setIsPopup(boolean lIsPopup) {
		pIsPopup = lIsPopup;
	}

	public boolean getIsPopup() {
		return pIsPopup;
	}


/** 
 *  Specifies whether the ItemListBox control is used in the document flow (inline) or as single element (block). Default is 'block' (FALSE). 
  */
	public static String DisplayInline_description = "Specifies whether the ItemListBox control  is used in the document flow (inline) or as single element (block). Default is 'inline' (TRUE).";
	private boolean pDisplayInline=false;

	public void setDisplayInline(boolean lDisplayInline) {
		pDisplayInline = lDisplayInline;
	}

	public boolean getDisplayInline() {
		return pDisplayInline;
	}


/** 
 *  collection (of ItemListBoxItem controls)
  */
	private List HistoryItems = new Collection();

	/**
	 * Returns the live history list, not a copy. The cast relies on the field being built as a
	 * Collection. Changing it to another List type would fail at run time unless that type also
	 * implements ICollection.
	 */
	public ICollection getHistoryItems(){
		return (ICollection) HistoryItems;
	}

	/**
	 * History items are kept apart from Items, so adding here never changes getItems. Call order
	 * is kept, and null and duplicates are not checked.
	 */
	public void addHistoryItems(IItemListBoxItem item){
		this.HistoryItems.add(item);
	}


/** 
 *  collection (of ItemListBoxItem controls)
  */
	private List Items = new Collection();

	/**
	 * Returns the live list, under the same cast rule as the history list.
	 */
	public ICollection getItems(){
		return (ICollection) Items;
	}

	/**
	 * Appends in call order, with no null or duplicate check.
	 */
	public void addItems(IItemListBoxItem item){
		this.Items.add(item);
	}

/** 
 *  Sets the visibility of icons in the ItemListBox control. The icons are displayed as a column in front of the value column(s). For the parameter values see enumeration 'ItemListBoxVisibility'. Default is 'NONE'. 
  */
	public static String IconVisibility_description = "Sets the visibility of icons in the ItemListBox control. The icons are displayed as a column in front of the value column(s). For the parameter values see enumeration 'ItemListBoxVisibility'. Default is 'NONE'.";
	/**
	 * Each column visibility is stored separately. Nothing here checks that at least one column is
	 * shown, or that items carry an icon or Value2 when that column is on.
	 */
	private ItemListBoxVisibility pIconVisibility=ItemListBoxVisibility.NONE;

	/**
	 * Null is stored as given, so the getter can return null despite the NONE default.
	 */
	public void setIconVisibility(ItemListBoxVisibility lIconVisibility) {
		pIconVisibility = lIconVisibility;
	}

	public ItemListBoxVisibility getIconVisibility() {
		return pIconVisibility;
	}

/** 
 *  Sets the visibility of the first value column in the ItemListBox control. For the parameter values see enumeration 'ItemListBoxVisibility'. Default is 'VISIBLE'. 
  */
	public static String FirstValueVisibility_description = "Sets the visibility of the first value column in the ItemListBox control. For the parameter values see enumeration 'ItemListBoxVisibility'. Default is 'VISIBLE'.";
	private ItemListBoxVisibility pFirstValueVisibility=ItemListBoxVisibility.VISIBLE;

	public void setFirstValueVisibility(ItemListBoxVisibility lFirstValueVisibility) {
		pFirstValueVisibility = lFirstValueVisibility;
	}

	public ItemListBoxVisibility getFirstValueVisibility() {
		return pFirstValueVisibility;
	}

/** 
 *  Sets the visibility of the second value column in the ItemListBox control. For the parameter values see enumeration 'ItemListBoxVisibility'. Default is 'NONE'. 
  */
	public static String SecondValueVisibility_description = "Sets the visibility of the second value column in the ItemListBox control. For the parameter values see enumeration 'ItemListBoxVisibility'. Default is 'NONE'.";
	private ItemListBoxVisibility pSecondValueVisibility=ItemListBoxVisibility.NONE;

	public void setSecondValueVisibility(ItemListBoxVisibility lSecondValueVisibility) {
		pSecondValueVisibility = lSecondValueVisibility;
	}

	public ItemListBoxVisibility getSecondValueVisibility() {
		return pSecondValueVisibility;
	}

/** 
 *  Sets the direction of the text in the ItemListBox control. Refers to parameter 'Value1' of the ItemListBoxItem control. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'. 
  */
	public static String FirstValueTextDirection_description = "Sets the direction of the text in the ItemListBox control. Refers to parameter 'Value1' of the ItemListBoxItem control. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * Items have no direction field of their own. The direction is therefore set once per box:
	 * here for Value1 and below for Value2.
	 */
	private ForcedTextDirection pFirstValueTextDirection=ForcedTextDirection.INHERIT;

	public void setFirstValueTextDirection(ForcedTextDirection lFirstValueTextDirection) {
		pFirstValueTextDirection = lFirstValueTextDirection;
	}

	public ForcedTextDirection getFirstValueTextDirection() {
		return pFirstValueTextDirection;
	}

/** 
 *  Sets the direction of the text in the ItemListBox control. Refers to parameter 'Value2' of the ItemListBoxItem control. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'. 
  */
	public static String SecondValueTextDirection_description = "Sets the direction of the text in the ItemListBox control. Refers to parameter 'Value2' of the ItemListBoxItem control. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	private ForcedTextDirection pSecondValueTextDirection=ForcedTextDirection.INHERIT;

	public void setSecondValueTextDirection(ForcedTextDirection lSecondValueTextDirection) {
		pSecondValueTextDirection = lSecondValueTextDirection;
	}

	public ForcedTextDirection getSecondValueTextDirection() {
		return pSecondValueTextDirection;
	}

/** 
 *  Sets the visibility of the ItemListBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'. 
  */
	public static String Visibility_description = "Sets the visibility of the ItemListBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	/**
	 * Uses the general Visibility enum, unlike the column settings above, which use
	 * ItemListBoxVisibility.
	 */
	private Visibility pVisibility=Visibility.VISIBLE;

	public void setVisibility(Visibility lVisibility) {
		pVisibility = lVisibility;
	}

	public Visibility getVisibility() {
		return pVisibility;
	}


/** 
 *  Label of the ItemListBox control. Used for 508 tooltip. 
  */
	public static String LabelText_description = "Label of the ItemListBox control. Used for 508 tooltip.";
	/**
	 * Starts empty. Nothing here derives it from Name or Id.
	 */
	private String pLabelText = "";

	public void setLabelText(String lLabelText) {
		pLabelText = lLabelText;
	}

	public String getLabelText() {
		return pLabelText;
	}


/** 
 *  Event fires when a new ItemListBox control is created.   
  */
	public static String ITEMLISTBOXCREATE_description = "Event fires when a new ItemListBox control is created.";
	/**
	 * Each event field is a string that starts empty and is stored unchanged by its setter.
	 * Nothing here checks or interprets it.
	 */
	private String ITEMLISTBOXCREATE = "";
	
	public String getITEMLISTBOXCREATE(){
		return ITEMLISTBOXCREATE;
	}
	
	public void setITEMLISTBOXCREATE(String ITEMLISTBOXCREATE){
		this.ITEMLISTBOXCREATE = ITEMLISTBOXCREATE;
	}
	
	
/** 
 *  Event fires when the user presses a key down in the ItemListBox control.
  */
	public static String ITEMLISTBOXKEYDOWN_description = "Event fires when the user presses a key down in the ItemListBox control.";
	private String ITEMLISTBOXKEYDOWN = "";
	
	public String getITEMLISTBOXKEYDOWN(){
		return ITEMLISTBOXKEYDOWN;
	}
	
	public void setITEMLISTBOXKEYDOWN(String ITEMLISTBOXKEYDOWN){
		this.ITEMLISTBOXKEYDOWN = ITEMLISTBOXKEYDOWN;
	}
	
	
/** 
 *  Event fires when the user clicks the ItemListBox control.   
  */
	public static String ITEMLISTBOXCLICK_description = "Event fires when the user clicks the ItemListBox control.";
	private String ITEMLISTBOXCLICK = "";
	
	public String getITEMLISTBOXCLICK(){
		return ITEMLISTBOXCLICK;
	}
	
	public void setITEMLISTBOXCLICK(String ITEMLISTBOXCLICK){
		this.ITEMLISTBOXCLICK = ITEMLISTBOXCLICK;
	}
	
	
/** 
 *  Event fires when the ItemListBox control gets the focus.   
  */
	public static String ITEMLISTBOXFOCUS_description = "Event fires when the ItemListBox control gets the focus.";
	private String ITEMLISTBOXFOCUS = "";
	
	public String getITEMLISTBOXFOCUS(){
		return ITEMLISTBOXFOCUS;
	}
	
	public void setITEMLISTBOXFOCUS(String ITEMLISTBOXFOCUS){
		this.ITEMLISTBOXFOCUS = ITEMLISTBOXFOCUS;
	}
	
	
	public static String ITEMLISTBOXKEYPRESS_description = "";
	private String ITEMLISTBOXKEYPRESS = "";
	
	public String getITEMLISTBOXKEYPRESS(){
		return ITEMLISTBOXKEYPRESS;
	}
	
	public void setITEMLISTBOXKEYPRESS(String ITEMLISTBOXKEYPRESS){
		this.ITEMLISTBOXKEYPRESS = ITEMLISTBOXKEYPRESS;
	}
	
	
	public static String ITEMLISTBOXBLUR_description = "";
	private String ITEMLISTBOXBLUR = "";
	
	public String getITEMLISTBOXBLUR(){
		return ITEMLISTBOXBLUR;
	}
	
	public void setITEMLISTBOXBLUR(String ITEMLISTBOXBLUR){
		this.ITEMLISTBOXBLUR = ITEMLISTBOXBLUR;
	}
	
	
	public static String ITEMLISTBOXMOUSEDOWN_description = "";
	private String ITEMLISTBOXMOUSEDOWN = "";
	
	public String getITEMLISTBOXMOUSEDOWN(){
		return ITEMLISTBOXMOUSEDOWN;
	}
	
	public void setITEMLISTBOXMOUSEDOWN(String ITEMLISTBOXMOUSEDOWN){
		this.ITEMLISTBOXMOUSEDOWN = ITEMLISTBOXMOUSEDOWN;
	}
	
	
	public static String ITEMLISTBOXSELECTSTART_description = "";
	private String ITEMLISTBOXSELECTSTART = "";
	
	public String getITEMLISTBOXSELECTSTART(){
		return ITEMLISTBOXSELECTSTART;
	}
	
	public void setITEMLISTBOXSELECTSTART(String ITEMLISTBOXSELECTSTART){
		this.ITEMLISTBOXSELECTSTART = ITEMLISTBOXSELECTSTART;
	}
	
	
/** 
 *  Event fires when the mouse cursor is over the popup of the ItemListBox control.   
  */
	public static String ITEMLISTBOXMOUSEOVERPOPUP_description = "Event fires when the mouse cursor is over the popup of the ItemListBox control.";
	/**
	 * The popup events are fields separate from the box events of the same kind. Setting
	 * ITEMLISTBOXCLICK does not set ITEMLISTBOXCLICKPOPUP.
	 */
	private String ITEMLISTBOXMOUSEOVERPOPUP = "";
	
	public String getITEMLISTBOXMOUSEOVERPOPUP(){
		return ITEMLISTBOXMOUSEOVERPOPUP;
	}
	
	public void setITEMLISTBOXMOUSEOVERPOPUP(String ITEMLISTBOXMOUSEOVERPOPUP){
		this.ITEMLISTBOXMOUSEOVERPOPUP = ITEMLISTBOXMOUSEOVERPOPUP;
	}
	
	
/** 
 *  Event fires when the user clicks the popup of the ItemListBox control.   
  */
	public static String ITEMLISTBOXCLICKPOPUP_description = "Event fires when the user clicks the popup of the ItemListBox control.";
	private String ITEMLISTBOXCLICKPOPUP = "";
	
	public String getITEMLISTBOXCLICKPOPUP(){
		return ITEMLISTBOXCLICKPOPUP;
	}
	
	public void setITEMLISTBOXCLICKPOPUP(String ITEMLISTBOXCLICKPOPUP){
		this.ITEMLISTBOXCLICKPOPUP = ITEMLISTBOXCLICKPOPUP;
	}
	
	
/** 
 *  Event fires when the ItemListBox control gets the focus.   
  */
	public static String ITEMLISTBOXFOCUSPOPUP_description = "Event fires when the ItemListBox control gets the focus.";
	private String ITEMLISTBOXFOCUSPOPUP = "";
	
	public String getITEMLISTBOXFOCUSPOPUP(){
		return ITEMLISTBOXFOCUSPOPUP;
	}
	
	public void setITEMLISTBOXFOCUSPOPUP(String ITEMLISTBOXFOCUSPOPUP){
		this.ITEMLISTBOXFOCUSPOPUP = ITEMLISTBOXFOCUSPOPUP;
	}
	
	
	public static String ITEMLISTBOXKEYPRESSPOPUP_description = "";
	private String ITEMLISTBOXKEYPRESSPOPUP = "";
	
	public String getITEMLISTBOXKEYPRESSPOPUP(){
		return ITEMLISTBOXKEYPRESSPOPUP;
	}
	
	public void setITEMLISTBOXKEYPRESSPOPUP(String ITEMLISTBOXKEYPRESSPOPUP){
		this.ITEMLISTBOXKEYPRESSPOPUP = ITEMLISTBOXKEYPRESSPOPUP;
	}
	
	
	public static String ITEMLISTBOXBLURPOPUP_description = "";
	private String ITEMLISTBOXBLURPOPUP = "";
	
	public String getITEMLISTBOXBLURPOPUP(){
		return ITEMLISTBOXBLURPOPUP;
	}
	
	public void setITEMLISTBOXBLURPOPUP(String ITEMLISTBOXBLURPOPUP){
		this.ITEMLISTBOXBLURPOPUP = ITEMLISTBOXBLURPOPUP;
	}
	
	
	public static String ITEMLISTBOXMOUSEDOWNPOPUP_description = "";
	private String ITEMLISTBOXMOUSEDOWNPOPUP = "";
	
	public String getITEMLISTBOXMOUSEDOWNPOPUP(){
		return ITEMLISTBOXMOUSEDOWNPOPUP;
	}
	
	public void setITEMLISTBOXMOUSEDOWNPOPUP(String ITEMLISTBOXMOUSEDOWNPOPUP){
		this.ITEMLISTBOXMOUSEDOWNPOPUP = ITEMLISTBOXMOUSEDOWNPOPUP;
	}
	
	
	public static String ITEMLISTBOXSELECTSTARTPOPUP_description = "";
	private String ITEMLISTBOXSELECTSTARTPOPUP = "";
	
	public String getITEMLISTBOXSELECTSTARTPOPUP(){
		return ITEMLISTBOXSELECTSTARTPOPUP;
	}
	
	public void setITEMLISTBOXSELECTSTARTPOPUP(String ITEMLISTBOXSELECTSTARTPOPUP){
		this.ITEMLISTBOXSELECTSTARTPOPUP = ITEMLISTBOXSELECTSTARTPOPUP;
	}
	
}
