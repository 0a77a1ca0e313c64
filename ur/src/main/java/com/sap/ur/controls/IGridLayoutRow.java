/*
 * A grid row: cells are appended through addCells and read back as an ICollection, together with
 * top and bottom padding strings.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface IGridLayoutRow extends IControl {

	ICollection getCells();
	void addCells(IGridLayoutCell value);

	String getPaddingTop();
	void setPaddingTop(String value);

	String getPaddingBottom();
	void setPaddingBottom(String value);

}
