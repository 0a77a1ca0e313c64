/*
 * Declares a table body made of rows, added as any IControl, and columns typed as ISapTableColumn,
 * plus a fixed column width flag.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface ISapTableDefaultBody extends IControl {

	public ICollection getRows();
	public void addRows( IControl row );

	public boolean getFixedColWidth();
	public void setFixedColWidth(boolean fixedColWidth);

	public ICollection getCols();
	public void addCols( ISapTableColumn col );

}
