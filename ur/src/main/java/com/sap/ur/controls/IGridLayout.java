/*
 * A grid layout container: rows are appended with addRows, and each IGridLayoutRow holds its own
 * cells. Margins, width and height are strings, while default cell padding and spacing are ints,
 * alongside the fixed layout, debug mode and visibility settings.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

public interface IGridLayout extends IControl {

	String getId();
	void setId(String id);

	ICollection getRows();
	void addRows(IGridLayoutRow value);

	boolean getFixedLayout();
	void setFixedLayout(boolean value);

	String getMarginTop();
	void setMarginTop(String value);

	String getMarginBottom();
	void setMarginBottom(String value);

	String getMarginLeft();
	void setMarginLeft(String value);

	String getMarginRight();
	void setMarginRight(String value);

	/**
	 * The default padding and spacing here are ints, while the per-cell paddings on
	 * IGridLayoutCell are strings.
	 */
	int getDefaultCellPadding();
	void setDefaultCellPadding(int value);

	int getDefaultCellSpacing();
	void setDefaultCellSpacing(int value);

	String getWidth();
	void setWidth(String value);

	String getHeight();
	void setHeight(String value);

	boolean getDebugMode();
	void setDebugMode(boolean value);

	Visibility getVisibility();
	void setVisibility(Visibility value);

}
