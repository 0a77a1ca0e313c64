/*
 * Holds the settings of a tab container: its id, selected index, size, alignment, tooltip,
 * accessibility text, visibility and a tab-alignment flag, plus an ordered list of tab items added
 * through addItems. Five string fields named after events (TABSTRIPCREATE, TABCHANGE,
 * TABKEYSELECT, TABSTRIPENTER, SKIPCONTAINER) are stored and returned through their own getters
 * and setters. Nothing here renders, fires events or cross-checks values. Every method only reads
 * or writes one field or appends to the list.
 */
package com.sap.ur.controls;

public class TabStrip extends com.sap.ur.controls.Control implements com.sap.ur.controls.ITabStrip{

	public static String description = "Use the TabStrip control as a container that allows the user to switch between several views by clicking its tabs.";
	
	public TabStrip(String lId, String clientId) { 
		super(lId, clientId); 
		pId = lId;
	} 

	public static String Id_description = "Identifier of the TabStrip control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * No initializer; the constructor sets it from lId.
	 */
	private String pId;
			
	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}
	public static String CurrentIndex_description = "Sets the current index of the TabStrip control, that is, sets the currently selected view.";
	/**
	 * An int field with no initializer, so it starts at 0. setCurrentIndex stores any int,
	 * negative or past the last item, with no check against Items.
	 */
	private int pCurrentIndex;
			
	public void setCurrentIndex(int lCurrentIndex) {
		pCurrentIndex = lCurrentIndex;
	}
	public int getCurrentIndex() {
		return pCurrentIndex;
	}
	public static String Height_description = "Height of the TabStrip control";
	/**
	 * Height, width and tooltip are unparsed strings that start empty.
	 */
	private String pHeight = "";
			
	public void setHeight(String lHeight) {
		pHeight = lHeight;
	}
	public String getHeight() {
		return pHeight;
	}
	public static String Width_description = "Width of the TabStrip control";
	private String pWidth = "";
			
	public void setWidth(String lWidth) {
		pWidth = lWidth;
	}
	public String getWidth() {
		return pWidth;
	}
	public static String HAlign_description = "Sets the horizontal alignment within the TabStrip control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";
	/**
	 * Alignment defaults are LEFT horizontally and TOP vertically; null is stored if passed.
	 */
	private com.sap.ur.enumerations.CellHAlign pHAlign = com.sap.ur.enumerations.CellHAlign.LEFT;
	
	
	public void setHAlign(com.sap.ur.enumerations.CellHAlign lHAlign) {
		pHAlign = lHAlign;
	}
	public com.sap.ur.enumerations.CellHAlign getHAlign() {
		return pHAlign;
	}
	public static String VAlign_description = "Sets the vertical alignment within the TabStrip control. For the parameter values see enumeration 'CellVAlign'. Default is 'TOP'.";
	private com.sap.ur.enumerations.CellVAlign pVAlign = com.sap.ur.enumerations.CellVAlign.TOP;
	
	
	public void setVAlign(com.sap.ur.enumerations.CellVAlign lVAlign) {
		pVAlign = lVAlign;
	}
	public com.sap.ur.enumerations.CellVAlign getVAlign() {
		return pVAlign;
	}
	public static String Tooltip_description = "Tooltip text for the TabStrip control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";
			
	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}
	public String getTooltip() {
		return pTooltip;
	}
	
	/**
	 * A raw List built as a com.sap.ur.Collection. getItems casts the same object to ICollection,
	 * so that class must implement both.
	 */
	private java.util.List Items = new com.sap.ur.Collection();
			
	/**
	 * Hands back the live list, not a copy, so the order and contents seen here follow every
	 * addItems call.
	 */
	public com.sap.ur.ICollection getItems() { 
        return (com.sap.ur.ICollection) Items; 
	}
	
	/**
	 * Appends at the end with no null or duplicate check here, so an item's position equals its
	 * call order.
	 */
	public void addItems(com.sap.ur.controls.ITabStripItem item) { 
		Items.add(item);
	}
	public static String AccessibilityDescription_description = "Accessibility description for the TabStrip control. Used, for example, for skipping the element.";
	private String pAccessibilityDescription = "";
			
	public void setAccessibilityDescription(String lAccessibilityDescription) {
		pAccessibilityDescription = lAccessibilityDescription;
	}
	public String getAccessibilityDescription() {
		return pAccessibilityDescription;
	}
	public static String Visibility_description = "Sets the visibility of the TabStrip control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private com.sap.ur.enumerations.Visibility pVisibility = com.sap.ur.enumerations.Visibility.VISIBLE;
	
	
	public void setVisibility(com.sap.ur.enumerations.Visibility lVisibility) {
		pVisibility = lVisibility;
	}
	public com.sap.ur.enumerations.Visibility getVisibility() {
		return pVisibility;
	}
	public static String ExactTabAlignment_description = "Defines whether the TabStrip should recalculate the heights and widths of all tabs on the client side to make them the same size and the screen will not flicker if you change tabs, which might cause rendering time on the client side. For backward compatibility reasons the default of this flag is true. To increase the rendering time it is highly recommended to set the value to false.";
	/**
	 * One of the few properties that start true. It stays true until setExactTabAlignment(false)
	 * is called.
	 */
	private boolean pExactTabAlignment = true;
			
	public void setExactTabAlignment(boolean lExactTabAlignment) {
		pExactTabAlignment = lExactTabAlignment;
	}
	public boolean getExactTabAlignment() {
		return pExactTabAlignment;
	}
	public static String TABSTRIPCREATE_description = "Event fires when a new TabStrip control is created.";
	/**
	 * Each event field holds one string, empty by default, and this class has no listener logic.
	 * The value is kept exactly as given.
	 */
	private String TABSTRIPCREATE = "";
	
	
	public String getTABSTRIPCREATE() {
		return TABSTRIPCREATE;
	}
    /**
     * The parameter has the same name as the field, so this. is required. A bare assignment would
     * copy the parameter onto itself and leave the field unchanged, and the same holds for the
     * four event setters below.
     */
    public void setTABSTRIPCREATE(String TABSTRIPCREATE) {
    	this.TABSTRIPCREATE = TABSTRIPCREATE;
    }
			
	public static String TABCHANGE_description = "Event fires when the user changes the actice tab (view) in the TabStrip control.";
	private String TABCHANGE = "";
	
	
	public String getTABCHANGE() {
		return TABCHANGE;
	}
    public void setTABCHANGE(String TABCHANGE) {
    	this.TABCHANGE = TABCHANGE;
    }
			
	public static String TABKEYSELECT_description = "Event fires when the user selects the active tab (view) in the TabStrip control via key.";
	private String TABKEYSELECT = "";
	
	
	public String getTABKEYSELECT() {
		return TABKEYSELECT;
	}
    public void setTABKEYSELECT(String TABKEYSELECT) {
    	this.TABKEYSELECT = TABKEYSELECT;
    }
			
	public static String TABSTRIPENTER_description = "Event fires when the TabStrip control is entered.";
	private String TABSTRIPENTER = "";
	
	
	public String getTABSTRIPENTER() {
		return TABSTRIPENTER;
	}
    public void setTABSTRIPENTER(String TABSTRIPENTER) {
    	this.TABSTRIPENTER = TABSTRIPENTER;
    }
			
	public static String SKIPCONTAINER_description = "Event fires when the user skips the TabStrip control.";
	private String SKIPCONTAINER = "";
	
	
	public String getSKIPCONTAINER() {
		return SKIPCONTAINER;
	}
    /**
     * Like the other setters, stores whatever string is given, null included.
     */
    public void setSKIPCONTAINER(String SKIPCONTAINER) {
    	this.SKIPCONTAINER = SKIPCONTAINER;
    }
			
}
