package com.sap.ur.controls;

/**
 * Holds the data of one item only. The item keeps no reference to the box that holds it, so box
 * settings such as IconVisibility or MultipleSelection cannot be read here.
 */
public class ItemListBoxItem extends Control implements IItemListBoxItem {

/** 
 *  Constructor for the ItemListBoxItem class.
 *  @param lId is the identifier of the control in the current HTML document context.
 */
	public ItemListBoxItem(String lId, String clientId) {
		// Passes both ids to the superclass only. No field here is filled from them.
		super(lId, clientId);
	}

/** 
 *  Use the ItemListBoxItem control to create a single item in the ItemListBox control. 
 */
	public static String description = "Use the ItemListBoxItem control to create a single item in the ItemListBox control.";



/** 
 *  Key of the ItemListBoxItem control that will be passed in events 
  */
	public static String Key_description = "Key of the ItemListBoxItem control that will be passed in events";
	/**
	 * Not checked for uniqueness among sibling items. Duplicate keys are stored as given.
	 */
	private String pKey = "";

	public void setKey(String lKey) {
		pKey = lKey;
	}

	public String getKey() {
		return pKey;
	}


/** 
 *  Specifies the source file (URL) for the 'enabled' state icon in the ItemListBoxItem control. The icon is shown if attribute IconVisibility of the ItemListBox control is set to 'TRUE'. 
  */
	public static String IconSrc_description = "Specifies the source file (URL) for the 'enabled' state icon in the ItemListBoxItem control. The icon is shown if attribute IconVisibility of the ItemListBox control is set to 'TRUE'.";
	/**
	 * IconSrc and DisabledIconSrc are stored independently. Neither falls back to the other when
	 * empty.
	 */
	private String pIconSrc = "";

	public void setIconSrc(String lIconSrc) {
		pIconSrc = lIconSrc;
	}

	public String getIconSrc() {
		return pIconSrc;
	}


/** 
 *  Specifies the source file (URL) for the 'disabled' state icon in the ItemListBoxItem control. The icon is shown if attribute IconVisibility of the ItemListBox control is set to 'TRUE'. 
  */
	public static String DisabledIconSrc_description = "Specifies the source file (URL) for the 'disabled' state icon in the ItemListBoxItem control. The icon is shown if attribute IconVisibility of the ItemListBox control is set to 'TRUE'.";
	private String pDisabledIconSrc = "";

	public void setDisabledIconSrc(String lDisabledIconSrc) {
		pDisabledIconSrc = lDisabledIconSrc;
	}

	public String getDisabledIconSrc() {
		return pDisabledIconSrc;
	}


/** 
 *  Tooltip text for the ItemListBoxItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features. 
  */
	public static String Tooltip_description = "Tooltip text for the ItemListBoxItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";

	public void setTooltip(String lTooltip) {
		pTooltip = lTooltip;
	}

	public String getTooltip() {
		return pTooltip;
	}


/** 
 *  Sets the first value (text) of the ItemListBoxItem control. 
  */
	public static String Value1_description = "Sets the first value (text) of the ItemListBoxItem control.";
	private String pValue1 = "";

	public void setValue1(String lValue1) {
		pValue1 = lValue1;
	}

	public String getValue1() {
		return pValue1;
	}


/** 
 *  Sets the second value (text) of the ItemListBoxItem control. 
  */
	public static String Value2_description = "Sets the second value (text) of the ItemListBoxItem control.";
	private String pValue2 = "";

	public void setValue2(String lValue2) {
		pValue2 = lValue2;
	}

	public String getValue2() {
		return pValue2;
	}


/** 
 *  Selects or deselects the ItemListBoxItem control. Default is 'not selected' (FALSE). 
  */
	public static String Selected_description = "Selects or deselects the ItemListBoxItem control. Default is 'not selected' (FALSE).";
	private boolean pSelected=false;

	/**
	 * No check is made against the box's MultipleSelection setting, so several items can be
	 * selected at once.
	 */
	public void setSelected(boolean lSelected) {
		pSelected = lSelected;
	}

	public boolean getSelected() {
		return pSelected;
	}

}
