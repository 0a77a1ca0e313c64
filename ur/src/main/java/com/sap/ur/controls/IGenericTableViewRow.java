/*
 * A table row: cells are appended via addCells and read back as an ICollection, together with an
 * integer index and a selected flag.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface IGenericTableViewRow extends IControl {

	ICollection getCells();
	void addCells(IGenericTableViewCell value);

	int getIndex();
	void setIndex(int value);

	boolean getIsSelected();
	void setIsSelected(boolean value);

}
