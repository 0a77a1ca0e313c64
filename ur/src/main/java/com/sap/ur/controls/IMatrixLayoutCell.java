package com.sap.ur.controls;

import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;

/**
 * A cell within a MatrixLayoutRow, with its spans, alignment and content.
 */
public interface IMatrixLayoutCell extends IControl {

	/**
	 * Gets the underlying HTML element ID.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/**
	 * Gets the column span of the cell.
	 */
	public abstract int getColSpan();

	/**
	 * A plain int. This contract does not reject zero, negative values or spans wider than the
	 * row.
	 */
	public abstract void setColSpan(int colSpan);

	/**
	 * Gets the row span of the cell.
	 */
	public abstract int getRowSpan();

	/**
	 * A plain int, with the same lack of range checks as the column span.
	 */
	public abstract void setRowSpan(int rowSpan);

	/**
	 * Gets the horizontal align of the controls in the cell.
	 */
	public abstract CellHAlign getHAlign();

	/**
	 * Takes CellHAlign, not the HorizontalAlign used by IInputField.
	 */
	public abstract void setHAlign(CellHAlign hAlign);

	/**
	 * Gets the vertical align of the controls in the cell.
	 */
	public abstract CellVAlign getVAlign();

	public abstract void setVAlign(CellVAlign vAlign);

	/**
	 * Gets the width of the cell.
	 */
	public abstract String getWidth();

	public abstract void setWidth(String width);

	/**
	 * Gets the height of the cell.
	 */
	public abstract String getHeight();

	public abstract void setHeight(String height);

	/**
	 * Gets the content of the cell.
	 */
	public abstract IControl getContent();

	/**
	 * A cell holds one control. To place several, set a layout such as IMatrixLayout as the
	 * content, since it is itself an IControl.
	 */
	public abstract void setContent(IControl content);

	/**
	 * Gets the design of the cell border.
	 */
	public abstract LayoutCellDesign getCellDesign();

	public abstract void setCellDesign(
			LayoutCellDesign cellDesign);

	/**
	 * Gets the inner paddings of the cell.
	 */
	public abstract LayoutCellSeparation getCellSeparation();

	/**
	 * Separate from setCellDesign. The padding and the border design are independent properties.
	 */
	public abstract void setCellSeparation(
			LayoutCellSeparation cellSeparation);

	/**
	 * Gets the background design of the cell.
	 */
	public abstract CellBackgroundDesign getCellBackgroundDesign();

	public abstract void setCellBackgroundDesign(
			CellBackgroundDesign cellBackgroundDesign);

	/**
	 * Gets the indicator that the cell should allow wrapping.
	 */
	public abstract boolean getWrapping();

	public abstract void setWrapping(boolean wrapping);
}
