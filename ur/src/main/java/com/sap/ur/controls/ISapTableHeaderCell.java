/*
 * Declares a column header cell. It holds sort state, design, alignment, span and border flags,
 * and header text with alternative IControl content and an ICaption caption, each gated by a Has
 * flag. It also has a String table id, width, wrapping, a tooltip, and three uppercase-named
 * String properties.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableHeaderCellDesign;
import com.sap.ur.enumerations.SortState;

public interface ISapTableHeaderCell extends IControl {

	public String getId();
	public void setId(String id);

	/**
	 * Sort state is held per header cell, so several headers may each carry their own state, and
	 * nothing here clears the others.
	 */
	public SortState getSortState();
	public void setSortState(SortState sortState);

	public SapTableHeaderCellDesign getHeaderCellDesign();
	public void setHeaderCellDesign(SapTableHeaderCellDesign headerCellDesign);

	public boolean getHasBorder();
	public void setHasBorder(boolean hasBorder);

	public boolean getIsFirstCell();
	public void setIsFirstCell(boolean isFirstCell);

	public boolean getIsLastCell();
	public void setIsLastCell(boolean isLastCell);

	public boolean getHasSelectionMenu();
	public void setHasSelectionMenu(boolean hasSelectionMenu);

	/**
	 * Spans are ints with no stated range, and the interface does not reject zero or negative
	 * values.
	 */
	public int getColspan();
	public void setColspan(int colspan);

	public int getRowspan();
	public void setRowspan(int rowspan);

	public CellHAlign getTextAlign();
	public void setTextAlign(CellHAlign textAlign);

	public CellVAlign getVerticalAlign();
	public void setVerticalAlign(CellVAlign verticalAlign);

	/**
	 * Text, content and caption are three separate inputs, and getHasContent and getHasCaption are
	 * plain flags set independently of the objects they describe.
	 */
	public String getHeaderText();
	public void setHeaderText(String headerText);

	public boolean getHasContent();
	public void setHasContent(boolean hasContent);

	public IControl getHeaderCellContent();
	public void setHeaderCellContent(IControl headerCellContent);

	public boolean getHasCaption();
	public void setHasCaption(boolean hasCaption);

	public ICaption getHeaderCellCaption();
	public void setHeaderCellCaption(ICaption headerCellCaption);

	public String getSapTableId();
	public void setSapTableId(String sapTableId);

	public boolean getRequired();
	public void setRequired(boolean required);

	public boolean getIsClickable();
	public void setIsClickable(boolean isClickable);

	public String getWidth();
	public void setWidth(String width);

	public boolean getWrapping();
	public void setWrapping(boolean wrapping);

	public String getTooltip();
	public void setTooltip(String tooltip);

	/**
	 * This is the same flag as on the body cells, so a header and the cells below it can be marked
	 * alike.
	 */
	public boolean getIsLastFixedColumn();
	public void setIsLastFixedColumn(boolean isLastFixedColumn);

	public String getSAPTABLEHEADERCLICK();
	public void setSAPTABLEHEADERCLICK(String sAPTABLEHEADERCLICK);

	public String getSAPTABLEHEADERSORT();
	public void setSAPTABLEHEADERSORT(String sAPTABLEHEADERSORT);

	public String getSAPTABLEHEADERPOPUPCLICK();
	public void setSAPTABLEHEADERPOPUPCLICK(String sAPTABLEHEADERPOPUPCLICK);

}
