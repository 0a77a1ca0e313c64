/*
 * Holds one breadcrumb position: a key, a display value, a selected flag and a text direction,
 * each stored and returned as given by plain setters and getters.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Use the BreadCrumbItem control to create an item (a position within a hierarchy) in the BreadCrumb control.
 */

public class BreadCrumbItem extends Control implements IBreadCrumbItem { 

	public static String description = "Use the BreadCrumbItem control to create an item (a position within a hierarchy) in the BreadCrumb control.";
	public BreadCrumbItem(String lId, String clientId) { 
		super(lId, clientId);

	}
	
	public static String Key_description = "Key of the BreadCrumbItem control that will be passed in events";
	/**
	 * Key and value stay null until set; the constructor passes the ids only to the superclass and
	 * keeps no id field here.
	 */
	private String pKey;

	public void setKey(String lKey) {
		this.pKey = lKey;
	}

	public String getKey() {
		return this.pKey;
	}	

	public static String Value_description = "Sets the value (text) of the BreadCrumbItem control";
	private String pValue;

	public void setValue(String lValue) {
		this.pValue = lValue;
	}

	public String getValue() {
		return this.pValue;
	}	

	public static String Selected_description = "Selects or deselects the BreadCrumbItem control. Default is 'not selected' (FALSE). Only the last item in a path displayed by a BreadCrumbItem control can be selected.";
	/**
	 * The setter stores the flag as given. This class holds no link to its BreadCrumb or to its
	 * position in it, so the last-item rule in the description is not checked here.
	 */
	private boolean pSelected = false;

	public void setSelected(boolean lSelected) {
		this.pSelected = lSelected;
	}

	public boolean getSelected() {
		return this.pSelected;
	}	

	public static String TextDirection_description = "Sets the text direction in the BreadCrumbItem control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * INHERIT until setTextDirection is called; a null passed to the setter is stored as is.
	 */
	private com.sap.ur.enumerations.ForcedTextDirection pTextDirection = com.sap.ur.enumerations.ForcedTextDirection.INHERIT;

	public void setTextDirection(ForcedTextDirection lTextDirection) {
		this.pTextDirection = lTextDirection;
	}

	public ForcedTextDirection getTextDirection() {
		return this.pTextDirection;
	}	

}
