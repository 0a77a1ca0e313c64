package com.sap.ur.controls;

import com.sap.ur.ICollection;

/**
 * Header cells can only be appended. There is no setter, remover or indexed access here.
 */
public interface ITableViewHeaderRow extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITableViewHeaderRow (HeaderCells)">

	public ICollection getHeaderCells ();

	public void addHeaderCells (ITableViewHeaderCell item);

	// </editor-fold>

}
