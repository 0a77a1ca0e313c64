/*
 * Declares a column header cell: a caption as text or a content control, an optional ICaption
 * object, alignment, width, tooltip, clickability, id, sort state and wrapping. Header cells are
 * added to a table through ITableViewHeaderRow.addHeaderCells.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SortState;

public interface ITableViewHeaderCell extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITableViewHeaderCell (Caption, HAlign, VAlign, IsTextHeader, HeaderContent, IsClickable, Tooltip, Width, HasHeaderCaption, HeaderCaption, Id, SortState, Wrapping)">

	public String getCaption ();

	public void setCaption (String value);

	public CellHAlign getHAlign ();

	public void setHAlign (CellHAlign value);

	public CellVAlign getVAlign ();

	public void setVAlign (CellVAlign value);

	/**
	 * IsTextHeader and HasHeaderCaption each sit beside a different header form (the Caption
	 * string, the HeaderContent control, the HeaderCaption object), and the types allow all three
	 * to be set at once.
	 */
	public boolean getIsTextHeader ();

	public void setIsTextHeader (boolean value);

	public IControl getHeaderContent ();

	public void setHeaderContent (IControl obj);

	public boolean getIsClickable ();

	public void setIsClickable (boolean value);

	public String getTooltip ();

	public void setTooltip (String value);

	public String getWidth ();

	public void setWidth (String value);

	public boolean getHasHeaderCaption ();

	public void setHasHeaderCaption (boolean value);

	public ICaption getHeaderCaption ();

	public void setHeaderCaption (ICaption obj);

	public String getId ();

	public void setId (String value);

	/**
	 * SortState is stored per header cell, and ITableView has no sort property of its own.
	 */
	public SortState getSortState ();

	public void setSortState (SortState value);

	public boolean getWrapping ();

	public void setWrapping (boolean value);

	// </editor-fold>

}
