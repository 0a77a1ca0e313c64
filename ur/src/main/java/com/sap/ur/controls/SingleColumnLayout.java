/*
 * Holds the settings of a single-column layout control as plain fields with getters and setters,
 * plus an ordered list of cells added through addCells. Construction passes the id and client id
 * to the Control superclass and then keeps its own copy of the id, which setId and getId read and
 * write. Each property has a matching public static *_description string beside it. No method here
 * reads those strings or checks any value.
 */
package com.sap.ur.controls;

public class SingleColumnLayout extends com.sap.ur.controls.Control implements com.sap.ur.controls.ISingleColumnLayout{

	public static String description = "Use the SingleColumnLayout control as an invisible layout aid for arranging elements in a single column.";
	
	public SingleColumnLayout(String lId, String clientId) { 
		super(lId, clientId); 
		pId = lId;
	} 

	public static String Id_description = "Identifier of the SingleColumnLayout control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This initializer runs after the super constructor returns, so the constructor sets pId from
	 * lId afterwards.
	 */
	private String pId = "";
			
	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}
	
	/**
	 * Declared as a raw java.util.List but built as a com.sap.ur.Collection. That class has to be
	 * a List for add to work and an ICollection for the cast in getCells to succeed.
	 */
	private java.util.List Cells = new com.sap.ur.Collection();
			
	/**
	 * Returns the same object that addCells appends to, not a copy, so changes made through the
	 * result show up in this control.
	 */
	public com.sap.ur.ICollection getCells() { 
        return (com.sap.ur.ICollection) Cells; 
	}
	
	/**
	 * Appends in call order. Nulls and repeats go straight to the Collection with no check here.
	 */
	public void addCells(com.sap.ur.controls.ISingleColumnLayoutCell item) { 
		Cells.add(item);
	}
	public static String MarginTop_description = "Top margin of the SingleColumnLayout control. Default is missing.";
	/**
	 * Margins and width are free-form strings stored exactly as given, with no parsing, and
	 * default to the empty string.
	 */
	private String pMarginTop = "";
			
	public void setMarginTop(String lMarginTop) {
		pMarginTop = lMarginTop;
	}
	public String getMarginTop() {
		return pMarginTop;
	}
	public static String MarginBottom_description = "Bottom margin of the SingleColumnLayout control. Default is missing.";
	private String pMarginBottom = "";
			
	public void setMarginBottom(String lMarginBottom) {
		pMarginBottom = lMarginBottom;
	}
	public String getMarginBottom() {
		return pMarginBottom;
	}
	public static String MarginLeft_description = "Left margin of the SingleColumnLayout control. Default is missing.";
	private String pMarginLeft = "";
			
	public void setMarginLeft(String lMarginLeft) {
		pMarginLeft = lMarginLeft;
	}
	public String getMarginLeft() {
		return pMarginLeft;
	}
	public static String MarginRight_description = "Right margin of the SingleColumnLayout control. Default is missing.";
	private String pMarginRight = "";
			
	public void setMarginRight(String lMarginRight) {
		pMarginRight = lMarginRight;
	}
	public String getMarginRight() {
		return pMarginRight;
	}
	public static String Width_description = "Width of the SingleColumnLayout control";
	private String pWidth = "";
			
	public void setWidth(String lWidth) {
		pWidth = lWidth;
	}
	public String getWidth() {
		return pWidth;
	}
	public static String DebugMode_description = "Enables or disables the debug mode for the SingleColumnLayout control. Default is \'debug mode off\' (FALSE).";
	private boolean pDebugMode = false;
			
	public void setDebugMode(boolean lDebugMode) {
		pDebugMode = lDebugMode;
	}
	public boolean getDebugMode() {
		return pDebugMode;
	}
	public static String Visibility_description = "Sets the visibility of the SingleColumnLayout control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	/**
	 * Defaults to VISIBLE. The setter stores any value, null included, without a check.
	 */
	private com.sap.ur.enumerations.Visibility pVisibility = com.sap.ur.enumerations.Visibility.VISIBLE;
	
	
	public void setVisibility(com.sap.ur.enumerations.Visibility lVisibility) {
		pVisibility = lVisibility;
	}
	public com.sap.ur.enumerations.Visibility getVisibility() {
		return pVisibility;
	}
}
