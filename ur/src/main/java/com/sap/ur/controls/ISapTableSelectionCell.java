/*
 * Declares a row selection cell in a table. It is placed by int row and column index, with
 * absolute positioning and String top, left, width and height. It has the same border, first and
 * last, selection and read-only flags as the other cells. It adds checked and enabled state, an
 * int group index, a row description String and one uppercase-named String property, but holds no
 * content control or spans.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.SapTableCellType;

public interface ISapTableSelectionCell extends IControl {

	public String getId();
	public void setId(String id);

	public String getSapTableId();
	public void setSapTableId(String sapTableId);

	public int getColIdx();
	public void setColIdx(int colIdx);

	public int getRowIdx();
	public void setRowIdx(int rowIdx);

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

	/**
	 * Checked is kept apart from isSelected, and the interface links neither one to the other.
	 */
	public boolean getChecked();
	public void setChecked(boolean checked);

	public boolean getEnabled();
	public void setEnabled(boolean enabled);

	public int getGroupIdx();
	public void setGroupIdx(int groupIdx);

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

	public SapTableCellType getCellType();
	public void setCellType(SapTableCellType cellType);

	public String getRowDescription();
	public void setRowDescription(String rowDescription);

	public String getSAPTABLESELECTIONCELLCLICK();
	public void setSAPTABLESELECTIONCELLCLICK(String sAPTABLESELECTIONCELLCLICK);

}
