package com.sap.ur.controls;

import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;

/**
 * Property holder for one MatrixLayout cell. Every setter stores its argument as given and every
 * getter returns the stored value, with no validation, conversion or change notification.
 */
public class MatrixLayoutCell extends Control implements IMatrixLayoutCell
{
	public static String description =
		"Use the MatrixLayoutCell control to create a layout cell in the MatrixLayout control.";

	public MatrixLayoutCell(String lId, String clientId)
	{
		super(lId, clientId);
		pId = lId;
	}

	/// Identifier of the MatrixLayoutCell control in the current HTML document context. The Id of any control should be unique within the
	/// document.
	public static String Id_description =
		"Identifier of the MatrixLayoutCell control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This is the class's own field, filled from the lId passed to the constructor and changed
	 * through setId.
	 */
	private String pId = "";

	@Override
	public void setId(String lId)
	{
		pId = lId;
	}

	@Override
	public String getId()
	{
		return pId;
	}

	/// Sets the column span for the MatrixLayoutCell control. Default is '1'.
	public static String ColSpan_description =
		"Sets the column span for the MatrixLayoutCell control. Default is '1'.";
	/**
	 * Any int is stored as given, including zero or negative values. Nothing here checks it
	 * against the number of cells in the row.
	 */
	private int pColSpan = 1;

	@Override
	public void setColSpan(int lColSpan)
	{
		pColSpan = lColSpan;
	}

	@Override
	public int getColSpan()
	{
		return pColSpan;
	}

	/// Sets the row span for the MatrixLayoutCell control. Default is '1'.
	public static String RowSpan_description =
		"Sets the row span for the MatrixLayoutCell control. Default is '1'.";
	/**
	 * Same as the column span: it is stored unchecked, so zero or negative spans pass through.
	 */
	private int pRowSpan = 1;

	@Override
	public void setRowSpan(int lRowSpan)
	{
		pRowSpan = lRowSpan;
	}

	@Override
	public int getRowSpan()
	{
		return pRowSpan;
	}

	/// Sets the horizontal alignment within the MatrixLayoutCell control. For the parameter values see enumeration 'CellHAlign'. Default is
	/// 'LEFT'.
	public static String HAlign_description =
		"Sets the horizontal alignment within the MatrixLayoutCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";
	/**
	 * The enum setters in this class accept null and store it, so a getter can then return null
	 * instead of its default.
	 */
	private CellHAlign pHAlign = CellHAlign.LEFT;

	@Override
	public void setHAlign(CellHAlign lHAlign)
	{
		pHAlign = lHAlign;
	}

	@Override
	public CellHAlign getHAlign()
	{
		return pHAlign;
	}

	/// Sets the vertical alignment within the MatrixLayoutCell control. For the parameter values see enumeration 'CellVAlign'. Default is
	/// 'MIDDLE'.
	public static String VAlign_description =
		"Sets the vertical alignment within the MatrixLayoutCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'.";
	private CellVAlign pVAlign = CellVAlign.MIDDLE;

	@Override
	public void setVAlign(CellVAlign lVAlign)
	{
		pVAlign = lVAlign;
	}

	@Override
	public CellVAlign getVAlign()
	{
		return pVAlign;
	}

	/// Width of the MatrixLayoutCell control
	public static String Width_description = "Width of the MatrixLayoutCell control";
	/**
	 * Empty until set. The value is kept as a string without parsing or unit checks, so "50%" and
	 * "120px" are both stored unchanged.
	 */
	private String pWidth = "";

	@Override
	public void setWidth(String lWidth)
	{
		pWidth = lWidth;
	}

	@Override
	public String getWidth()
	{
		return pWidth;
	}

	/// Height of the MatrixLayoutCell control
	public static String Height_description = "Height of the MatrixLayoutCell control";
	/**
	 * Same rules as the width: an empty default, and the value is stored unchanged.
	 */
	private String pHeight = "";

	@Override
	public void setHeight(String lHeight)
	{
		pHeight = lHeight;
	}

	@Override
	public String getHeight()
	{
		return pHeight;
	}

	/// Reference to the control that provides the content for the MatrixLayoutCell control
	public static String Content_description =
		"Reference to the control that provides the content for the MatrixLayoutCell control";
	/**
	 * Null until setContent is called. The cell holds the reference it was given, not a copy of
	 * the control.
	 */
	private IControl pContent;

	@Override
	public void setContent(IControl lContent)
	{
		pContent = lContent;
	}

	@Override
	public IControl getContent()
	{
		return pContent;
	}

	/// Sets the cell padding within the MatrixLayoutCell control. For the parameter values see enumeration 'LayoutCellDesign'. Default is
	/// 'DEFAULT'.
	public static String CellDesign_description =
		"Sets the cell padding within the MatrixLayoutCell control. For the parameter values see enumeration 'LayoutCellDesign'. Default is 'DEFAULT'.";
	private LayoutCellDesign pCellDesign = LayoutCellDesign.DEFAULT;

	@Override
	public void setCellDesign(LayoutCellDesign lCellDesign)
	{
		pCellDesign = lCellDesign;
	}

	@Override
	public LayoutCellDesign getCellDesign()
	{
		return pCellDesign;
	}

	/// Sets the gutter within the MatrixLayoutCell control. For the parameter values see enumeration 'LayoutCellSeparation'. Default is
	/// 'DEFAULT'.
	public static String CellSeparation_description =
		"Sets the gutter within the MatrixLayoutCell control. For the parameter values see enumeration 'LayoutCellSeparation'. Default is 'DEFAULT'.";
	private LayoutCellSeparation pCellSeparation = LayoutCellSeparation.DEFAULT;

	@Override
	public void setCellSeparation(LayoutCellSeparation lCellSeparation)
	{
		pCellSeparation = lCellSeparation;
	}

	@Override
	public LayoutCellSeparation getCellSeparation()
	{
		return pCellSeparation;
	}

	/// Sets the cell background design for the MatrixLayoutCell control. For the parameter values see enumeration 'CellBackgroundDesign'.
	/// Default is 'TRANSPARENT'.
	public static String CellBackgroundDesign_description =
		"Sets the cell background design for the MatrixLayoutCell control. For the parameter values see enumeration 'CellBackgroundDesign'. Default is 'TRANSPARENT'.";
	private CellBackgroundDesign pCellBackgroundDesign = CellBackgroundDesign.TRANSPARENT;

	@Override
	public void setCellBackgroundDesign(CellBackgroundDesign lCellBackgroundDesign)
	{
		pCellBackgroundDesign = lCellBackgroundDesign;
	}

	@Override
	public CellBackgroundDesign getCellBackgroundDesign()
	{
		return pCellBackgroundDesign;
	}

	/// Enables or disables the wrapping behavior in the MatrixLayoutCell control. Default is 'wrapping on' (TRUE).
	public static String Wrapping_description =
		"Enables or disables the wrapping behavior in the MatrixLayoutCell control. Default is 'wrapping on' (TRUE).";
	private boolean pWrapping = true;

	@Override
	public void setWrapping(boolean lWrapping)
	{
		pWrapping = lWrapping;
	}

	@Override
	public boolean getWrapping()
	{
		return pWrapping;
	}
}
