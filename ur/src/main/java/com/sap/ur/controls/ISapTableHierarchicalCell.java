/*
 * Declares a tree-style table cell that repeats the ordinary cell's properties: position, spans,
 * selection, alignment, type, design, content and table id. It adds an int level, a status enum
 * with an icon URL String, and uppercase-named String properties for expand and collapse beside
 * the click one. Unlike ISapTableCell it declares no wrapping accessor.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableCellDesign;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.enumerations.SapTableHierarchicalCellStatus;

public interface ISapTableHierarchicalCell extends IControl {

	public String getId();
	public void setId(String id);

	/**
	 * The border, first, last, selection and read-only flags match those on ISapTableCell, so code
	 * handling both cell kinds can read them the same way.
	 */
	public boolean getHasBorder();
	public void setHasBorder(boolean hasBorder);

	public boolean getIsFirstCell();
	public void setIsFirstCell(boolean isFirstCell);

	public boolean getIsLastCell();
	public void setIsLastCell(boolean isLastCell);

	public boolean getIsSelected();
	public void setIsSelected(boolean isSelected);

	public boolean getIsSecondarySelected();
	public void setIsSecondarySelected(boolean isSecondarySelected);

	public boolean getIsReadOnly();
	public void setIsReadOnly(boolean isReadOnly);

	public String getSapTableId();
	public void setSapTableId(String sapTableId);

	public CellHAlign getTextAlign();
	public void setTextAlign(CellHAlign textAlign);

	public CellVAlign getVerticalAlign();
	public void setVerticalAlign(CellVAlign verticalAlign);

	public SapTableCellType getCellType();
	public void setCellType(SapTableCellType cellType);

	public SapTableCellDesign getCellDesign();
	public void setCellDesign(SapTableCellDesign cellDesign);

	public boolean getIsPositionedAbsolute();
	public void setIsPositionedAbsolute(boolean isPositionedAbsolute);

	public String getPositionTop();
	public void setPositionTop(String positionTop);

	public String getPositionLeft();
	public void setPositionLeft(String positionLeft);

	public String getWidth();
	public void setWidth(String width);

	public String getHeight();
	public void setHeight(String height);

	/**
	 * Indexes are ints, matching ISapTableCell, while ISapTableRow holds its row index as a
	 * String.
	 */
	public int getColIdx();
	public void setColIdx(int colIdx);

	public int getRowIdx();
	public void setRowIdx(int rowIdx);

	public IControl getContent();
	public void setContent(IControl content);

	public boolean getHasContent();
	public void setHasContent(boolean hasContent);

	public boolean getHasContentPadding();
	public void setHasContentPadding(boolean hasContentPadding);

	public boolean getIsClickable();
	public void setIsClickable(boolean isClickable);

	public int getColspan();
	public void setColspan(int colspan);

	public int getRowspan();
	public void setRowspan(int rowspan);

	public String getHeaderCellIds();
	public void setHeaderCellIds(String headerCellIds);

	/**
	 * Depth is a plain int, and nothing here bounds it or ties it to a parent cell.
	 */
	public int getLevel();
	public void setLevel(int level);

	/**
	 * Status and status icon URL have separate setters, so an icon URL can sit beside any status
	 * value.
	 */
	public SapTableHierarchicalCellStatus getStatus();
	public void setStatus(SapTableHierarchicalCellStatus status);

	public String getStatusIconUrl();
	public void setStatusIconUrl(String statusIconUrl);

	public boolean getIsLastFixedColumn();
	public void setIsLastFixedColumn(boolean isLastFixedColumn);

	public String getSAPTABLECELLCLICK();
	public void setSAPTABLECELLCLICK(String sAPTABLECELLCLICK);

	/**
	 * Expand and collapse are separate String properties, one for each direction.
	 */
	public String getSAPTABLEHCELLEXPAND();
	public void setSAPTABLEHCELLEXPAND(String sAPTABLEHCELLEXPAND);

	public String getSAPTABLEHCELLCOLLAPSE();
	public void setSAPTABLEHCELLCOLLAPSE(String sAPTABLEHCELLCOLLAPSE);

}
