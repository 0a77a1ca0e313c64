package com.sap.ur.controls;

import com.sap.ur.ICollection;

/**
 * Specifies a row of the MatrixLayout.
 */
public interface IMatrixLayoutRow extends IControl {

	/**
	 * Gets the cells of the row.
	 */
	public abstract ICollection getCells();

	/**
	 * Cells are appended one at a time. The row has no id and no setter that replaces the whole
	 * collection.
	 */
	public abstract void addCells(IMatrixLayoutCell cell);
}
