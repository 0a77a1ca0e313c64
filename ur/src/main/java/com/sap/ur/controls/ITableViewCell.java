/*
 * Declares one body cell of a table row: its content control, cell type, position and semantic
 * color enums, alignment, spans, width, tooltip, clickability and a string of header cell ids.
 * Cells are added to a table through ITableViewRow.addCells.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.TableViewCellPosition;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TableViewCellType;

public interface ITableViewCell extends IControl {

	// <editor-fold defaultstate="collapsed" desc="Properties of ITableViewCell (Position, SemanticColor, Content, CellType, HAlign, VAlign, Rowspan, Colspan, Tooltip, Width, IsClickable, HeaderCellIds)">

	public TableViewCellPosition getPosition ();

	public void setPosition (TableViewCellPosition value);

	public TableViewCellSemanticColor getSemanticColor ();

	public void setSemanticColor (TableViewCellSemanticColor value);

	public IControl getContent ();

	public void setContent (IControl obj);

	public TableViewCellType getCellType ();

	public void setCellType (TableViewCellType value);

	public CellHAlign getHAlign ();

	public void setHAlign (CellHAlign value);

	public CellVAlign getVAlign ();

	public void setVAlign (CellVAlign value);

	/**
	 * Rowspan and Colspan are plain ints with no declared minimum, and the interface does not
	 * check that spans fit the table's ColCount or row count.
	 */
	public int getRowspan ();

	public void setRowspan (int value);

	public int getColspan ();

	public void setColspan (int value);

	public String getTooltip ();

	public void setTooltip (String value);

	public String getWidth ();

	public void setWidth (String value);

	public boolean getIsClickable ();

	public void setIsClickable (boolean value);

	/**
	 * HeaderCellIds is a single String rather than a list, so several ids would have to share one
	 * string in a format this interface does not define.
	 */
	public String getHeaderCellIds ();

	public void setHeaderCellIds (String value);

	// </editor-fold>

}
