/*
 * Holds the state of a popup menu: an id, first-level visibility, visible-item settings (a first
 * visible index and a maximum visible count), the list of menu items and eleven event strings.
 * Items enter only through addItems and are read through getItems, which returns the held list
 * itself rather than a copy. All other properties are private fields with defaults, set and read
 * by plain accessors, each with a public static description text beside it.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

public class PopupMenu extends Control implements IPopupMenu {

	/**
	 * The pId initializer runs after super returns, and then lId overwrites it, so getId returns
	 * the id passed to the constructor.
	 */
	public PopupMenu(String lId, String clientId){
		super(lId, clientId);
		pId = lId;
	}

	public static String description = "Use the PopupMenu control for displaying "
		+ "a popup menu, for example, a context menu. Can also be used by other "
		+ "controls.";
	
	public static String Id_description = "Identifier of the PopupMenu control in "
		+ "the current HTML document context. The Id of any control should be "
		+ "unique within the document.";
	private String pId = "";
	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}
	
	public static String FirstLevelVisible_description = "Specifies whether the "
		+ "first level of the PopupMenu control is visible or not. Default is "
		+ "'not visible' (FALSE).";
	private boolean pFirstLevelVisible = false;
	public void setFirstLevelVisible(boolean lFirstLevelVisible) {
		pFirstLevelVisible = lFirstLevelVisible;
	}
	public boolean getFirstLevelVisible() {
		return pFirstLevelVisible;
	}
	
	public static String FirstVisibleItemIdx_description = "Sets the index "
		+ "(number) of the first visible item in the PopupMenu control. Default "
		+ "is '1'.";
	/**
	 * Defaults to 1, unlike the 0 default of MaxVisibleItems; neither setter checks the value
	 * against the number of items held.
	 */
	private int pFirstVisibleItemIdx = 1;
	public void setFirstVisibleItemIdx(int lFirstVisibleItemIdx) {
		pFirstVisibleItemIdx = lFirstVisibleItemIdx;
	}
	public int getFirstVisibleItemIdx() {
		return pFirstVisibleItemIdx;
	}
	
	public static String MaxVisibleItems_description = "Sets the maximum number "
		+ "of visible items for the PopupMenu control. Default is '0'.";
	/**
	 * The default is 0; the setter accepts any int, and addItems does not consult this value, so
	 * it places no limit on how many items are stored.
	 */
	private int pMaxVisibleItems = 0;
	public void setMaxVisibleItems(int lMaxVisibleItems) {
		pMaxVisibleItems = lMaxVisibleItems;
	}
	public int getMaxVisibleItems() {
		return pMaxVisibleItems;
	}
	
	/**
	 * Declared as a raw List but created as a Collection, one per menu instance; it has no setter
	 * and is never reassigned, so every getItems call returns the same object.
	 */
	private List Items = new Collection();

	/**
	 * The cast returns the held object itself, so changes made through the returned ICollection
	 * act on this menu's own items.
	 */
	public ICollection getItems() {
		return (ICollection) Items;
	}

	/**
	 * Appends through List.add without checking the item for null or for an earlier identical
	 * entry; the order of calls sets the order of the items in the list.
	 */
	public void addItems(IPopupMenuItem item) {
		Items.add(item);
	}
	
	public static String POPUPMENUKEYDOWN_description = "Event fires when the user "
		+ "presses a key down in the PopupMenu control."; 
	/**
	 * Each event string starts empty and is only stored and returned here; all eleven event
	 * properties follow this pattern and differ only in name.
	 */
	private String POPUPMENUKEYDOWN = "";
	public String getPOPUPMENUKEYDOWN() {
		return POPUPMENUKEYDOWN;
	}
	/**
	 * The parameter's lowered first letter keeps it distinct from the field, so the assignment
	 * reaches the field without a this prefix.
	 */
	public void setPOPUPMENUKEYDOWN(String pOPUPMENUKEYDOWN) {
		POPUPMENUKEYDOWN = pOPUPMENUKEYDOWN;
	}
	
	public static String POPUPMENUITEMMOUSEOVER_description = "Event fires when "
		+ "the mouse cursor is over an item in the PopupMenu control."; 
	private String POPUPMENUITEMMOUSEOVER = "";
	public String getPOPUPMENUITEMMOUSEOVER() {
		return POPUPMENUITEMMOUSEOVER;
	}
	public void setPOPUPMENUITEMMOUSEOVER(String pOPUPMENUITEMMOUSEOVER) {
		POPUPMENUITEMMOUSEOVER = pOPUPMENUITEMMOUSEOVER;
	}
	
	public static String POPUPMENUITEMSELECT_description = "Event fires when "
		+ "the user selects an item in the PopupMenu control."; 
	private String POPUPMENUITEMSELECT = "";
	public String getPOPUPMENUITEMSELECT() {
		return POPUPMENUITEMSELECT;
	}
	public void setPOPUPMENUITEMSELECT(String pOPUPMENUITEMSELECT) {
		POPUPMENUITEMSELECT = pOPUPMENUITEMSELECT;
	}
	
	public static String POPUPMENUITEMLINKCLICK_description = "Event fires when "
		+ "the user clicks an item link in the PopupMenu control."; 
	private String POPUPMENUITEMLINKCLICK = "";
	public String getPOPUPMENUITEMLINKCLICK() {
		return POPUPMENUITEMLINKCLICK;
	}
	public void setPOPUPMENUITEMLINKCLICK(String pOPUPMENUITEMLINKCLICK) {
		POPUPMENUITEMLINKCLICK = pOPUPMENUITEMLINKCLICK;
	}
	
	public static String POPUPMENUCLOSE_description = "Event fires when the user "
		+ "closes the PopupMenu control."; 
	private String POPUPMENUCLOSE = "";
	public String getPOPUPMENUCLOSE() {
		return POPUPMENUCLOSE;
	}
	public void setPOPUPMENUCLOSE(String pOPUPMENUCLOSE) {
		POPUPMENUCLOSE = pOPUPMENUCLOSE;
	}
	
	public static String POPUPMENUFOCUSSTANDALONE_description = "Event fires when "
		+ "the PopupMenu control gets the focus."; 
	private String POPUPMENUFOCUSSTANDALONE = "";
	public String getPOPUPMENUFOCUSSTANDALONE() {
		return POPUPMENUFOCUSSTANDALONE;
	}
	public void setPOPUPMENUFOCUSSTANDALONE(String pOPUPMENUFOCUSSTANDALONE) {
		POPUPMENUFOCUSSTANDALONE = pOPUPMENUFOCUSSTANDALONE;
	}
	
	public static String POPUPMENUBLURSTANDALONE_description = "Event fires when "
		+ "the PopupMenu control loses the focus."; 
	private String POPUPMENUBLURSTANDALONE = "";
	public String getPOPUPMENUBLURSTANDALONE() {
		return POPUPMENUBLURSTANDALONE;
	}
	public void setPOPUPMENUBLURSTANDALONE(String pOPUPMENUBLURSTANDALONE) {
		POPUPMENUBLURSTANDALONE = pOPUPMENUBLURSTANDALONE;
	}
	
	public static String POPUPMENUENTERSTANDALONE_description = "Event fires when "
		+ "the user enters the PopupMenu control."; 
	private String POPUPMENUENTERSTANDALONE = "";
	public String getPOPUPMENUENTERSTANDALONE() {
		return POPUPMENUENTERSTANDALONE;
	}
	public void setPOPUPMENUENTERSTANDALONE(String pOPUPMENUENTERSTANDALONE) {
		POPUPMENUENTERSTANDALONE = pOPUPMENUENTERSTANDALONE;
	}
	
	public static String POPUPMENULEAVESTANDALONE_description = "Event fires when "
		+ "the user leaves the PopupMenu control."; 
	private String POPUPMENULEAVESTANDALONE = "";
	public String getPOPUPMENULEAVESTANDALONE() {
		return POPUPMENULEAVESTANDALONE;
	}
	public void setPOPUPMENULEAVESTANDALONE(String pOPUPMENULEAVESTANDALONE) {
		POPUPMENULEAVESTANDALONE = pOPUPMENULEAVESTANDALONE;
	}
	
	public static String POPUPMENUCREATE_description = "Event fires when a new "
		+ "PopupMenu control is created."; 
	private String POPUPMENUCREATE = "";
	public String getPOPUPMENUCREATE() {
		return POPUPMENUCREATE;
	}
	public void setPOPUPMENUCREATE(String pOPUPMENUCREATE) {
		POPUPMENUCREATE = pOPUPMENUCREATE;
	}
	
	public static String POPUPMENUSCROLL_description = "Event fires when the "
		+ "PopupMenu control is scrolled."; 
	private String POPUPMENUSCROLL = "";
	public String getPOPUPMENUSCROLL() {
		return POPUPMENUSCROLL;
	}
	public void setPOPUPMENUSCROLL(String pOPUPMENUSCROLL) {
		POPUPMENUSCROLL = pOPUPMENUSCROLL;
	}
}
