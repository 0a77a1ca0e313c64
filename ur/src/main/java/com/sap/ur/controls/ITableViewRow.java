/*
 * Declares a table body row: a collection of ITableViewCell objects that grows through addCells,
 * an index, selection flags, a description, and an alternative RowContent control next to the
 * IsStandardRow flag.
 */
package com.sap.ur.controls;

import com.sap.ur.ICollection;

public interface ITableViewRow extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITableViewRow (Cells, Index, IsStandardRow, RowContent, IsSelected, IsSelectable, RowDescription)">

	public ICollection getCells ();

	public void addCells (ITableViewCell item);

	/**
	 * Index is a plain int stored on the row, separate from the row's place in ITableView.getRows.
	 */
	public int getIndex ();

	public void setIndex (int value);

	public boolean getIsStandardRow ();

	public void setIsStandardRow (boolean value);

	public IControl getRowContent ();

	public void setRowContent (IControl obj);

	public boolean getIsSelected ();

	public void setIsSelected (boolean value);

	public boolean getIsSelectable ();

	public void setIsSelectable (boolean value);

	public String getRowDescription ();

	public void setRowDescription (String value);

	// </editor-fold>

}
