/*
 * One cell of an IGenericTableViewRow, holding a content control plus semantic color, cell type,
 * horizontal and vertical alignment, row and column span, tooltip, width, header flag and a
 * free-form style string.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TableViewCellType;

public interface IGenericTableViewCell extends IControl {

	String getId();
	void setId(String id);

	TableViewCellSemanticColor getSemanticColor();
	void setSemanticColor( TableViewCellSemanticColor value);

	IControl getContent();
	void setContent(IControl control);

	TableViewCellType getCellType();
	void setCellType( TableViewCellType value);

	CellHAlign getHAlign();
	void setHAlign( CellHAlign value);

	CellVAlign getVAlign();
	void setVAlign( CellVAlign value);

	/**
	 * Row and column spans are plain ints, and no bounds are declared for them here.
	 */
	int getRowspan();
	void setRowspan(int value);

	int getColspan();
	void setColspan(int value);

	String getTooltip();
	void setTooltip(String value);

	String getWidth();
	void setWidth(String value);

	boolean getIsHeaderCell();
	void setIsHeaderCell(boolean value);

	String getStyle();
	void setStyle(String value);

}
