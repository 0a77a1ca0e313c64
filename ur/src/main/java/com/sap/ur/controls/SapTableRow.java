/*
 * Holds one table row: its cells, appended in order by addCells and read back through getCells,
 * plus a row index kept as text.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;

import java.util.List;

public class SapTableRow extends Control implements ISapTableRow {
	public SapTableRow(String id, String globalId) {
		super(id, globalId);
	}

	public static String description = "Use the SapTableRow control to create a table row in the SapTable control.";

	/**
	 * Must stay a Collection instance, since getCells casts this field to ICollection.
	 */
	private List Cells = new Collection();

	public ICollection getCells() {
		return (ICollection) Cells;
	}

	public void addCells(IControl item) {
		Cells.add(item);
	}

	/**
	 * Row index (number) of the SapTableRow control
	 */
	public static String RowIdx_description = "Row index (number) of the SapTableRow control";

	/**
	 * Stored as a String, empty by default.
	 */
	private String pRowIdx = "";

	public void setRowIdx(String rowIdx) {
		pRowIdx = rowIdx;
	}

	public String getRowIdx() {
		return pRowIdx;
	}

}
