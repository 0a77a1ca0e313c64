/*
 * One cell of an IGridLayoutRow, wrapping a single content control with column and row span,
 * alignment, size, four padding strings, a style class, a background design and a wrapping flag.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;

public interface IGridLayoutCell extends IControl {

	/**
	 * Spans are ints with no declared range, while width, height and paddings are strings, unlike
	 * the int defaults on IGridLayout.
	 */
	int getColSpan();
	void setColSpan(int value);

	int getRowSpan();
	void setRowSpan(int value);

	CellHAlign getHAlign();
	void setHAlign(CellHAlign value);

	CellVAlign getVAlign();
	void setVAlign(CellVAlign value);

	String getWidth();
	void setWidth(String value);

	String getHeight();
	void setHeight(String value);

	String getPaddingTop();
	void setPaddingTop(String value);

	String getPaddingBottom();
	void setPaddingBottom(String value);

	String getPaddingRight();
	void setPaddingRight(String value);

	String getPaddingLeft();
	void setPaddingLeft(String value);

	IControl getContent();
	void setContent(IControl control);

	String getId();
	void setId(String id);

	String getStyleClass();
	void setStyleClass(String value);

	CellBackgroundDesign getCellBackgroundDesign();
	void setCellBackgroundDesign(CellBackgroundDesign value);

	boolean getWrapping();
	void setWrapping(boolean value);

}
