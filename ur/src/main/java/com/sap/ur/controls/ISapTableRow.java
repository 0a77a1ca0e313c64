/*
 * Declares a table row of cells added as any IControl, with its row index held as a String.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface ISapTableRow extends IControl {

	public ICollection getCells();
	public void addCells( IControl cell );

	public String getRowIdx();
	public void setRowIdx(String rowIdx);

}
