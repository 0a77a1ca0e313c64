/*
 * Keeps one matrix layout row's cells in a list, appended in call order by addCells and handed out
 * through getCells.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

public class MatrixLayoutRow extends Control implements IMatrixLayoutRow
{
	public static String description =
		"Use the MatrixLayoutRow control to create a layout row in the MatrixLayout control.";

	public MatrixLayoutRow(String lId, String clientId)
	{
		super(lId, clientId);
	}

	/// Collection of MatrixLayoutCell controls
	private List Cells = new Collection();

	@Override
	public ICollection getCells()
	{
		// The cast returns the same list object, not a copy, so changes made through it change
		// this row's cells.
		return (ICollection) Cells;
	}

	public void addCells(IMatrixLayoutCell item)
	{
		Cells.add(item);
	}
}
