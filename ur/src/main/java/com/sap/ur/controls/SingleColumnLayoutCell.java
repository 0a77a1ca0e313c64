/*
 * Holds the settings of one layout cell: alignment, size, design enums, wrapping, a debug flag and
 * a reference to a content control. Instances can be passed to addCells of SingleColumnLayout,
 * because this class implements that method's parameter type. All methods are plain getters and
 * setters over private fields that start with defaults. The constructor hands the id and client id
 * to Control before setting its own id copy.
 */
package com.sap.ur.controls;

public class SingleColumnLayoutCell extends com.sap.ur.controls.Control implements com.sap.ur.controls.ISingleColumnLayoutCell{

	public static String description = "Use the SingleColumnLayoutCell control to create a layout cell in the SingleColumnLayout control.";
	
	/**
	 * Sets pId after super returns. setId later changes only this class's field, not anything
	 * passed to the superclass.
	 */
	public SingleColumnLayoutCell(String lId, String clientId) { 
		super(lId, clientId); 
		pId = lId;
	} 

	public static String Id_description = "Identifier of the SingleColumnLayoutCell control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * Assigned after the super constructor runs, so the constructor sets pId from lId afterwards.
	 */
	private String pId = "";
			
	public void setId(String lId) {
		pId = lId;
	}
	public String getId() {
		return pId;
	}
	public static String HAlign_description = "Sets the horizontal alignment within the SingleColumnLayoutCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";
	/**
	 * Enum-valued properties start from a named constant (LEFT here), and their setters accept any
	 * value, null included, without checking.
	 */
	private com.sap.ur.enumerations.CellHAlign pHAlign = com.sap.ur.enumerations.CellHAlign.LEFT;
	
	
	public void setHAlign(com.sap.ur.enumerations.CellHAlign lHAlign) {
		pHAlign = lHAlign;
	}
	public com.sap.ur.enumerations.CellHAlign getHAlign() {
		return pHAlign;
	}
	public static String Width_description = "Width of the SingleColumnLayoutCell control";
	/**
	 * Width and Height are kept as unparsed strings, empty by default.
	 */
	private String pWidth = "";
			
	public void setWidth(String lWidth) {
		pWidth = lWidth;
	}
	public String getWidth() {
		return pWidth;
	}
	public static String Height_description = "Height of the SingleColumnLayoutCell control";
	private String pHeight = "";
			
	public void setHeight(String lHeight) {
		pHeight = lHeight;
	}
	public String getHeight() {
		return pHeight;
	}
	public static String Content_description = "Reference to the control that provides the content for the SingleColumnLayoutCell control";
	/**
	 * The only property in this class with no initializer, so it stays null and getContent returns
	 * null until setContent is called.
	 */
	private com.sap.ur.controls.IControl pContent;
			
	/**
	 * Stores the reference itself, so the content control is shared, not copied, and later changes
	 * to it are seen through getContent.
	 */
	public void setContent(com.sap.ur.controls.IControl lContent) {
		pContent = lContent;
	}
	public com.sap.ur.controls.IControl getContent() {
		return pContent;
	}
	public static String DebugMode_description = "Enables or disables the debug mode for the SingleColumnLayoutCell control. Default is \'debug mode off\' (FALSE).";
	private boolean pDebugMode = false;
			
	public void setDebugMode(boolean lDebugMode) {
		pDebugMode = lDebugMode;
	}
	public boolean getDebugMode() {
		return pDebugMode;
	}
	public static String CellDesign_description = "Sets the cell padding within the SingleColumnLayoutCell control. For the parameter values see enumeration 'LayoutCellDesign'. Default is 'DEFAULT'.";
	/**
	 * Starts at the enum's DEFAULT constant, as CellSeparation below does.
	 */
	private com.sap.ur.enumerations.LayoutCellDesign pCellDesign = com.sap.ur.enumerations.LayoutCellDesign.DEFAULT;
	
	
	public void setCellDesign(com.sap.ur.enumerations.LayoutCellDesign lCellDesign) {
		pCellDesign = lCellDesign;
	}
	public com.sap.ur.enumerations.LayoutCellDesign getCellDesign() {
		return pCellDesign;
	}
	public static String CellSeparation_description = "Sets the gutter within the SingleColumnLayoutCell control. For the parameter values see enumeration 'LayoutCellSeparation'. Default is 'DEFAULT'.";
	private com.sap.ur.enumerations.LayoutCellSeparation pCellSeparation = com.sap.ur.enumerations.LayoutCellSeparation.DEFAULT;
	
	
	public void setCellSeparation(com.sap.ur.enumerations.LayoutCellSeparation lCellSeparation) {
		pCellSeparation = lCellSeparation;
	}
	public com.sap.ur.enumerations.LayoutCellSeparation getCellSeparation() {
		return pCellSeparation;
	}
	public static String CellBackgroundDesign_description = "Sets the cell background design for the SingleColumnLayoutCell control. For the parameter values see enumeration 'CellBackgroundDesign'. Default is 'TRANSPARENT'.";
	/**
	 * Starts at TRANSPARENT rather than at a DEFAULT constant.
	 */
	private com.sap.ur.enumerations.CellBackgroundDesign pCellBackgroundDesign = com.sap.ur.enumerations.CellBackgroundDesign.TRANSPARENT;
	
	
	public void setCellBackgroundDesign(com.sap.ur.enumerations.CellBackgroundDesign lCellBackgroundDesign) {
		pCellBackgroundDesign = lCellBackgroundDesign;
	}
	public com.sap.ur.enumerations.CellBackgroundDesign getCellBackgroundDesign() {
		return pCellBackgroundDesign;
	}
	public static String Wrapping_description = "Enables or disables the wrapping behavior in the SingleColumnLayoutCell control. Default is \'wrapping on\' (TRUE).";
	/**
	 * The only boolean in this class that starts true; debug mode starts false.
	 */
	private boolean pWrapping = true;
			
	public void setWrapping(boolean lWrapping) {
		pWrapping = lWrapping;
	}
	public boolean getWrapping() {
		return pWrapping;
	}
}
