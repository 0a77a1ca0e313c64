package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableCellDesign;
import com.sap.ur.enumerations.SapTableCellType;
import com.sap.ur.enumerations.SapTableHierarchicalCellStatus;

/**
 * Property holder for one hierarchical cell of a SapTable. It carries the ordinary cell attributes
 * plus a hierarchy level and a status. Many descriptions name SapTableCell, but they describe the
 * fields of this class. No setter validates its argument: nulls, negative indexes, spans or levels
 * are stored and returned as given.
 */
public class SapTableHierarchicalCell extends Control implements	ISapTableHierarchicalCell {
	public SapTableHierarchicalCell(String id, String globalId) {
		super(id, globalId);
		pId = id;
	}

	public static String description = "Use the SapTableHierarchicalCell control to create a hierarchical table cell in the SapTable control.";

	/**
	 * Identifier of the SapTableCell control in the current HTML document context. The Id of any control should be unique within the document.
	 */
	public static String Id_description = "Identifier of the SapTableCell control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Filled from the constructor id; setId changes it.
	 */
	private String pId = "";

	public void setId(String id) {
		pId = id;
	}

	public String getId() {
		return pId;
	}

	/**
	 * Specifies whether the SapTableCell control has a border or not. Default is 'yes' (TRUE).
	 */
	public static String HasBorder_description = "Specifies whether the SapTableCell control has a border or not. Default is 'yes' (TRUE).";

	private boolean pHasBorder = true;

	public void setHasBorder(boolean hasBorder) {
		pHasBorder = hasBorder;
	}

	public boolean getHasBorder() {
		return pHasBorder;
	}

	/**
	 * Specifies whether the SapTableCell control is the first cell in a row or not. Default is 'no' (FALSE).
	 */
	public static String IsFirstCell_description = "Specifies whether the SapTableCell control is the first cell in a row or not. Default is 'no' (FALSE).";

	private boolean pIsFirstCell = false;

	public void setIsFirstCell(boolean isFirstCell) {
		pIsFirstCell = isFirstCell;
	}

	public boolean getIsFirstCell() {
		return pIsFirstCell;
	}

	/**
	 * Specifies whether the SapTableCell control is the last cell in a row or not. Default is 'no' (FALSE).
	 */
	public static String IsLastCell_description = "Specifies whether the SapTableCell control is the last cell in a row or not. Default is 'no' (FALSE).";

	private boolean pIsLastCell = false;

	public void setIsLastCell(boolean isLastCell) {
		pIsLastCell = isLastCell;
	}

	public boolean getIsLastCell() {
		return pIsLastCell;
	}

	/**
	 * Selects or deselects the SapTableCell control. Default is 'not selected' (FALSE).
	 */
	public static String IsSelected_description = "Selects or deselects the SapTableCell control. Default is 'not selected' (FALSE).";

	private boolean pIsSelected = false;

	public void setIsSelected(boolean isSelected) {
		pIsSelected = isSelected;
	}

	public boolean getIsSelected() {
		return pIsSelected;
	}

	/**
	 * Specifies whether the SapTableCell control is selected secondarily or not. Default is 'no secondary selection' (FALSE).
	 */
	public static String IsSecondarySelected_description = "Specifies whether the SapTableCell control is selected secondarily or not. Default is 'no secondary selection' (FALSE).";

	private boolean pIsSecondarySelected = false;

	public void setIsSecondarySelected(boolean isSecondarySelected) {
		pIsSecondarySelected = isSecondarySelected;
	}

	public boolean getIsSecondarySelected() {
		return pIsSecondarySelected;
	}

	/**
	 * Specifies whether the SapTableCell control is read-only or not. Default is 'editable' (FALSE).
	 */
	public static String IsReadOnly_description = "Specifies whether the SapTableCell control is read-only or not. Default is 'editable' (FALSE).";

	private boolean pIsReadOnly = false;

	public void setIsReadOnly(boolean isReadOnly) {
		pIsReadOnly = isReadOnly;
	}

	public boolean getIsReadOnly() {
		return pIsReadOnly;
	}

	/**
	 * Identifier of the SapTable control, where the cell belongs to
	 */
	public static String SapTableId_description = "Identifier of the SapTable control, where the cell belongs to";

	private String pSapTableId = "";

	public void setSapTableId(String sapTableId) {
		pSapTableId = sapTableId;
	}

	public String getSapTableId() {
		return pSapTableId;
	}

	/**
	 * Sets the horizontal alignment within the SapTableCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.
	 */
	public static String TextAlign_description = "Sets the horizontal alignment within the SapTableCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";

	private CellHAlign pTextAlign = CellHAlign.LEFT;

	public void setTextAlign(CellHAlign textAlign) {
		pTextAlign = textAlign;
	}

	public CellHAlign getTextAlign() {
		return pTextAlign;
	}

	/**
	 * Sets the vertical alignment within the SapTableCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'. 'BASELINE' is deprecated, use 'TOP' instead.
	 */
	public static String VerticalAlign_description = "Sets the vertical alignment within the SapTableCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'. 'BASELINE' is deprecated, use 'TOP' instead.";

	private CellVAlign pVerticalAlign = CellVAlign.MIDDLE;

	public void setVerticalAlign(CellVAlign verticalAlign) {
		pVerticalAlign = verticalAlign;
	}

	public CellVAlign getVerticalAlign() {
		return pVerticalAlign;
	}

	/**
	 * Sets the cell type of the SapTableCell control. For the parameter values see enumeration 'SapTableCellType'. Default is 'TEXT'. Set SapTableCellType.EDIT if the cell has editable controls as content. Editable Controls are InputField, DropDownListBox, ListBox, ComboBox, FileUpload, CheckBox, RadioButton, TristateCheckBox
	 */
	public static String CellType_description = "Sets the cell type of the SapTableCell control. For the parameter values see enumeration 'SapTableCellType'. Default is 'TEXT'. Set SapTableCellType.EDIT if the cell has editable controls as content. Editable Controls are InputField, DropDownListBox, ListBox, ComboBox, FileUpload, CheckBox, RadioButton, TristateCheckBox";

	/**
	 * Per its description, a cell holding editable controls needs EDIT rather than the TEXT
	 * default. Neither setter looks at pContent, so the caller must choose the type to match the
	 * content.
	 */
	private SapTableCellType pCellType = SapTableCellType.TEXT;

	public void setCellType(SapTableCellType cellType) {
		pCellType = cellType;
	}

	public SapTableCellType getCellType() {
		return pCellType;
	}

	/**
	 * Sets the cell padding within the SapTableCell control. For the parameter values see enumeration 'SapTableCellDesign'. Default is 'STANDARD'. When using an alternating design use ALTERNATING for cells in even rows.
	 */
	public static String CellDesign_description = "Sets the cell padding within the SapTableCell control. For the parameter values see enumeration 'SapTableCellDesign'. Default is 'STANDARD'. When using an alternating design use ALTERNATING for cells in even rows.";

	/**
	 * Row parity is not derived here. For an alternating look the caller sets ALTERNATING on even
	 * rows itself; pRowIdx is never consulted.
	 */
	private SapTableCellDesign pCellDesign = SapTableCellDesign.STANDARD;

	public void setCellDesign(SapTableCellDesign cellDesign) {
		pCellDesign = cellDesign;
	}

	public SapTableCellDesign getCellDesign() {
		return pCellDesign;
	}

	/**
	 * Specifies whether the SapTableCell control is absolutely positioned or not. Default is 'no' (FALSE).
	 */
	public static String IsPositionedAbsolute_description = "Specifies whether the SapTableCell control is absolutely positioned or not. Default is 'no' (FALSE).";

	/**
	 * Separate from the position fields. Setting a top or left value does not switch this flag on.
	 */
	private boolean pIsPositionedAbsolute = false;

	public void setIsPositionedAbsolute(boolean isPositionedAbsolute) {
		pIsPositionedAbsolute = isPositionedAbsolute;
	}

	public boolean getIsPositionedAbsolute() {
		return pIsPositionedAbsolute;
	}

	/**
	 * Top position of the SapTableCell control
	 */
	public static String PositionTop_description = "Top position of the SapTableCell control";

	/**
	 * Stored as text without parsing, "" by default; the getter returns exactly what was set.
	 */
	private String pPositionTop = "";

	public void setPositionTop(String positionTop) {
		pPositionTop = positionTop;
	}

	public String getPositionTop() {
		return pPositionTop;
	}

	/**
	 * Left position of the SapTableCell control
	 */
	public static String PositionLeft_description = "Left position of the SapTableCell control";

	private String pPositionLeft = "";

	public void setPositionLeft(String positionLeft) {
		pPositionLeft = positionLeft;
	}

	public String getPositionLeft() {
		return pPositionLeft;
	}

	/**
	 * Width of the SapTableCell control
	 */
	public static String Width_description = "Width of the SapTableCell control";

	private String pWidth = "";

	public void setWidth(String width) {
		pWidth = width;
	}

	public String getWidth() {
		return pWidth;
	}

	/**
	 * Height of the SapTableCell control
	 */
	public static String Height_description = "Height of the SapTableCell control";

	private String pHeight = "";

	public void setHeight(String height) {
		pHeight = height;
	}

	public String getHeight() {
		return pHeight;
	}

	/**
	 * Column index (number) of the SapTableCell control. Default is '0'.
	 */
	public static String ColIdx_description = "Column index (number) of the SapTableCell control. Default is '0'.";

	/**
	 * Default 0, no range check. It is not compared with pColspan or with the table's column
	 * count.
	 */
	private int pColIdx = 0;

	public void setColIdx(int colIdx) {
		pColIdx = colIdx;
	}

	public int getColIdx() {
		return pColIdx;
	}

	/**
	 * Row index (number) of the SapTableCell control. Default is '0'.
	 */
	public static String RowIdx_description = "Row index (number) of the SapTableCell control. Default is '0'.";

	/**
	 * Default 0, no range check, and not tied to the index held by the owning SapTableRow.
	 */
	private int pRowIdx = 0;

	public void setRowIdx(int rowIdx) {
		pRowIdx = rowIdx;
	}

	public int getRowIdx() {
		return pRowIdx;
	}

	/**
	 * Reference to the control that provides the content for the SapTableCell control. The content is shown if attribute HasContent is set to 'TRUE'.
	 */
	public static String Content_description = "Reference to the control that provides the content for the SapTableCell control. The content is shown if attribute HasContent is set to 'TRUE'.";

	private IControl pContent;

	public void setContent(IControl content) {
		pContent = content;
	}

	public IControl getContent() {
		return pContent;
	}

	/**
	 * Specifies whether SapTable control has a control inside or not. Default is 'yes' (TRUE). Ensure to set the property for proper rendering of borders inside the table.
	 */
	public static String HasContent_description = "Specifies whether SapTable control has a control inside or not. Default is 'yes' (TRUE). Ensure to set the property for proper rendering of borders inside the table.";

	/**
	 * Unlike the header cell, this defaults to true. A cell without content must set it to false
	 * explicitly; setContent(null) leaves it unchanged.
	 */
	private boolean pHasContent = true;

	public void setHasContent(boolean hasContent) {
		pHasContent = hasContent;
	}

	public boolean getHasContent() {
		return pHasContent;
	}

	/**
	 * Specifies whether the SapTableCell control has content padding or not. Default is 'no padding' (FALSE).
	 */
	public static String HasContentPadding_description = "Specifies whether the SapTableCell control has content padding or not. Default is 'no padding' (FALSE).";

	/**
	 * Independent of pHasContent; padding can be on for a cell whose content flag is false.
	 */
	private boolean pHasContentPadding = false;

	public void setHasContentPadding(boolean hasContentPadding) {
		pHasContentPadding = hasContentPadding;
	}

	public boolean getHasContentPadding() {
		return pHasContentPadding;
	}

	/**
	 * Specifies whether the SapTableCell control is clickable or not. Default is 'not chlickable' (FALSE).
	 */
	public static String IsClickable_description = "Specifies whether the SapTableCell control is clickable or not. Default is 'not chlickable' (FALSE).";

	private boolean pIsClickable = false;

	public void setIsClickable(boolean isClickable) {
		pIsClickable = isClickable;
	}

	public boolean getIsClickable() {
		return pIsClickable;
	}

	/**
	 * Sets the column span for the SapTableCell control. Default is '1'.
	 */
	public static String Colspan_description = "Sets the column span for the SapTableCell control. Default is '1'.";

	/**
	 * Default 1 column. A value of 0 or below is kept as given.
	 */
	private int pColspan = 1;

	public void setColspan(int colspan) {
		pColspan = colspan;
	}

	public int getColspan() {
		return pColspan;
	}

	/**
	 * Sets the row span for the SapTableCell control. Default is '1'.
	 */
	public static String Rowspan_description = "Sets the row span for the SapTableCell control. Default is '1'.";

	/**
	 * Default 1 row. A value of 0 or below is kept as given.
	 */
	private int pRowspan = 1;

	public void setRowspan(int rowspan) {
		pRowspan = rowspan;
	}

	public int getRowspan() {
		return pRowspan;
	}

	/**
	 * Ids of header cells for this cell. Ids must be separated bey space. Header ids are necessary for 508 header cell identification.
	 */
	public static String HeaderCellIds_description = "Ids of header cells for this cell. Ids must be separated bey space. Header ids are necessary for 508 header cell identification.";

	/**
	 * Held as one space-separated string, e.g. "h1 h2" for a cell under two headers. It is not
	 * split, trimmed or checked against existing header cells.
	 */
	private String pHeaderCellIds = "";

	public void setHeaderCellIds(String headerCellIds) {
		pHeaderCellIds = headerCellIds;
	}

	public String getHeaderCellIds() {
		return pHeaderCellIds;
	}

	/**
	 * Sets the hierarchy level of the SapTableHierarchicalCell control. Default is '0'. According to the Level the cell content is indented.
	 */
	public static String Level_description = "Sets the hierarchy level of the SapTableHierarchicalCell control. Default is '0'. According to the Level the cell content is indented.";

	/**
	 * Default 0 is the top level, and the description ties indentation to this value. There is no
	 * upper or lower bound; a negative level is stored as passed.
	 */
	private int pLevel = 0;

	public void setLevel(int level) {
		pLevel = level;
	}

	public int getLevel() {
		return pLevel;
	}

	public static String Status_description = "Specifies whether the SapTableHierarchicalCell control is collapsed or not. Default is 'expanded' (FALSE).";

	/**
	 * Defaults to NONE. Only the enum value set here decides the status; setting pStatusIconUrl
	 * does not change it.
	 */
	private SapTableHierarchicalCellStatus pStatus = SapTableHierarchicalCellStatus.NONE;

	public void setStatus(SapTableHierarchicalCellStatus status) {
		pStatus = status;
	}

	public SapTableHierarchicalCellStatus getStatus() {
		return pStatus;
	}

	/**
	 * Specifies the image url for a custom icon to be used to visualite the status if Status attribute is set to SapTableHierarchicalCellStatus.ICON. Use icons with 16px width to ensure correct alignment with expanded, collapsed or leaf rows
	 */
	public static String StatusIconUrl_description = "Specifies the image url for a custom icon to be used to visualite the status if Status attribute is set to SapTableHierarchicalCellStatus.ICON. Use icons with 16px width to ensure correct alignment with expanded, collapsed or leaf rows";

	/**
	 * Per its description this is used only while status is ICON. The URL is stored without any
	 * check of its form.
	 */
	private String pStatusIconUrl = "";

	public void setStatusIconUrl(String statusIconUrl) {
		pStatusIconUrl = statusIconUrl;
	}

	public String getStatusIconUrl() {
		return pStatusIconUrl;
	}

	/**
	 * Set to true if this cell is in the last fixed column.
	 */
	public static String IsLastFixedColumn_description = "Set to true if this cell is in the last fixed column.";

	private boolean pIsLastFixedColumn = false;

	public void setIsLastFixedColumn(boolean isLastFixedColumn) {
		pIsLastFixedColumn = isLastFixedColumn;
	}

	public boolean getIsLastFixedColumn() {
		return pIsLastFixedColumn;
	}

	public static String SAPTABLECELLCLICK_description = "Event fires when the user clicks the SapTableHierarchicalCell control.";

	/**
	 * Each event has one string slot, empty by default. The setter's parameter is named
	 * defaultBehavior and its value is stored unchanged.
	 */
	private String SAPTABLECELLCLICK = "";

	public String getSAPTABLECELLCLICK() {
		return SAPTABLECELLCLICK;
	}

	public void setSAPTABLECELLCLICK(String defaultBehavior) {
		SAPTABLECELLCLICK = defaultBehavior;
	}

	public static String SAPTABLEHCELLEXPAND_description = "Event fires when the user expands the hierarchical cell";

	/**
	 * Same pattern as SAPTABLECELLCLICK: empty by default, set verbatim.
	 */
	private String SAPTABLEHCELLEXPAND = "";

	public String getSAPTABLEHCELLEXPAND() {
		return SAPTABLEHCELLEXPAND;
	}

	public void setSAPTABLEHCELLEXPAND(String defaultBehavior) {
		SAPTABLEHCELLEXPAND = defaultBehavior;
	}

	public static String SAPTABLEHCELLCOLLAPSE_description = "Event fires when the user expands the hierarchical cell";

	/**
	 * Same pattern as the other event slots: empty by default, set verbatim.
	 */
	private String SAPTABLEHCELLCOLLAPSE = "";

	public String getSAPTABLEHCELLCOLLAPSE() {
		return SAPTABLEHCELLCOLLAPSE;
	}

	public void setSAPTABLEHCELLCOLLAPSE(String defaultBehavior) {
		SAPTABLEHCELLCOLLAPSE = defaultBehavior;
	}
}
