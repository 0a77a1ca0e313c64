package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableCellDesign;
import com.sap.ur.enumerations.SapTableCellType;

	/**
	 * Use the SapTableCell control to create a table cell in the SapTable
	 * control.
	 */
	public class SapTableCell extends Control implements ISapTableCell{
		/**
		 * The constructor forwards lId to the superclass and keeps it in this class's own pId, which
		 * getId reads.
		 */
		public SapTableCell(String lId, String clientId) {
			super(lId, clientId);
			this.pId = lId;
		}

		/**
		 * Static and not final, so each description string is shared by every cell instance, and
		 * an assignment to it affects all of them.
		 */
		public static String description = "Use the SapTableCell control to create a table cell in the SapTable control.";

		/**
		 * Identifier of the SapTableCell control in the current HTML document
		 * context. The Id of any control should be unique within the document.
		 */
		public static String Id_description = "Identifier of the SapTableCell control in the current HTML document context. The Id of any control should be unique within the document.";
		
		private String pId = "";
		@Override
		public void setId(String lId) {
			this.pId = lId;
		}
	
		@Override
		public String getId() {
			return this.pId;
		}

	
		/**
		 * Specifies whether the SapTableCell control has a border or not. Default
		 * is 'yes' (TRUE).
		 */
		public static String HasBorder_description = "Specifies whether the SapTableCell control has a border or not. Default is 'yes' (TRUE).";
		
		private boolean pHasBorder = true;
		@Override
		public void setHasBorder(boolean lHasBorder) {
			this.pHasBorder = lHasBorder;
		}
	
		@Override
		public boolean getHasBorder() {
			return this.pHasBorder;
		}


	
		/**
		 * Specifies whether the SapTableCell control is the first cell in a row or
		 * not. Default is 'no' (FALSE).
		 */
		public static String IsFirstCell_description = "Specifies whether the SapTableCell control is the first cell in a row or not. Default is 'no' (FALSE).";
		
		/**
		 * IsFirstCell and IsLastCell are independent flags. A single-cell row can set both, and
		 * neither is derived from ColIdx.
		 */
		private boolean pIsFirstCell = false;
		@Override
		public void setIsFirstCell(boolean lIsFirstCell) {
			this.pIsFirstCell = lIsFirstCell;
		}
	
		@Override
		public boolean getIsFirstCell() {
			return this.pIsFirstCell;
		}


	
		/**
		 * Specifies whether the SapTableCell control is the last cell in a row or
		 * not. Default is 'no' (FALSE).
		 */
		public static String IsLastCell_description = "Specifies whether the SapTableCell control is the last cell in a row or not. Default is 'no' (FALSE).";
		
		private boolean pIsLastCell = false;
		@Override
		public void setIsLastCell(boolean lIsLastCell) {
			this.pIsLastCell = lIsLastCell;
		}
	
		@Override
		public boolean getIsLastCell() {
			return this.pIsLastCell;
		}


	
		/**
		 * Selects or deselects the SapTableCell control. Default is 'not selected'
		 * (FALSE).
		 */
		public static String IsSelected_description = "Selects or deselects the SapTableCell control. Default is 'not selected' (FALSE).";
		
		private boolean pIsSelected = false;
		@Override
		public void setIsSelected(boolean lIsSelected) {
			this.pIsSelected = lIsSelected;
		}
	
		@Override
		public boolean getIsSelected() {
			return this.pIsSelected;
		}


	
		/**
		 * Specifies whether the SapTableCell control is selected secondarily or
		 * not. Default is 'no secondary selection' (FALSE).
		 */
		public static String IsSecondarySelected_description = "Specifies whether the SapTableCell control is selected secondarily or not. Default is 'no secondary selection' (FALSE).";
		
		/**
		 * Kept separate from IsSelected. Both can be true at once, and setting one does not clear
		 * the other.
		 */
		private boolean pIsSecondarySelected = false;
		@Override
		public void setIsSecondarySelected(boolean lIsSecondarySelected) {
			this.pIsSecondarySelected = lIsSecondarySelected;
		}
	
		@Override
		public boolean getIsSecondarySelected() {
			return this.pIsSecondarySelected;
		}


	
		/**
		 * Specifies whether the SapTableCell control is read-only or not. Default
		 * is 'editable' (FALSE).
		 */
		public static String IsReadOnly_description = "Specifies whether the SapTableCell control is read-only or not. Default is 'editable' (FALSE).";
		
		private boolean pIsReadOnly = false;
		@Override
		public void setIsReadOnly(boolean lIsReadOnly) {
			this.pIsReadOnly = lIsReadOnly;
		}
	
		@Override
		public boolean getIsReadOnly() {
			return this.pIsReadOnly;
		}


	
	
		/**
		 * Identifier of the SapTable control, where the cell belongs to
		 */
		public static String SapTableId_description = "Identifier of the SapTable control, where the cell belongs to";
		
		/**
		 * The cell holds only the table's id, not a reference to the table. The value is not
		 * checked against any SapTable.
		 */
		private String pSapTableId = "";
		@Override
		public void setSapTableId(String lSapTableId) {
			this.pSapTableId = lSapTableId;
		}
	
		@Override
		public String getSapTableId() {
			return this.pSapTableId;
		}


	
		/**
		 * Sets the horizontal alignment within the SapTableCell control. For the
		 * parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.
		 */
		public static String TextAlign_description = "Sets the horizontal alignment within the SapTableCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";
		
		private CellHAlign pTextAlign = CellHAlign.LEFT;
		@Override
		public void setTextAlign(CellHAlign lTextAlign) {
			this.pTextAlign = lTextAlign;
		}
	
		@Override
		public CellHAlign getTextAlign() {
			return this.pTextAlign;
		}


	
		/**
		 * Sets the vertical alignment within the SapTableCell control. For the
		 * parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'. In
		 * order to achieve the most even alignment, 'TOP' is recommended. 'BASELINE'
		 * is deprecated, use 'TOP' instead.
		 */
		public static String VerticalAlign_description = "Sets the vertical alignment within the SapTableCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'. In order to achieve the most even alignment, 'TOP' is recommended. 'BASELINE' is deprecated, use 'TOP' instead.";
		
		/**
		 * The setter accepts any CellVAlign, including BASELINE, and stores it unchanged.
		 */
		private CellVAlign pVerticalAlign = CellVAlign.MIDDLE;
		@Override
		public void setVerticalAlign(CellVAlign lVerticalAlign) {
			this.pVerticalAlign = lVerticalAlign;
		}
	
		@Override
		public CellVAlign getVerticalAlign() {
			return this.pVerticalAlign;
		}


	
		/**
		 * Sets the cell type of the SapTableCell control. For the parameter values
		 * see enumeration 'SapTableCellType'. Default is 'TEXT'. Set
		 * SapTableCellType.EDIT if the cell has editable controls as content.
		 * Editable Controls are InputField, DropDownListBox, ListBox, ComboBox,
		 * FileUpload, CheckBox, RadioButton, TristateCheckBox
		 */
		public static String CellType_description = "Sets the cell type of the SapTableCell control. For the parameter values see enumeration 'SapTableCellType'. Default is 'TEXT'. Set SapTableCellType.EDIT if the cell has editable controls as content. Editable Controls are InputField, DropDownListBox, ListBox, ComboBox, FileUpload, CheckBox, RadioButton, TristateCheckBox";
		
		/**
		 * Stays TEXT unless the caller changes it. Assigning editable content through setContent
		 * does not switch it to EDIT.
		 */
		private SapTableCellType pCellType = SapTableCellType.TEXT;
		@Override
		public void setCellType(SapTableCellType lCellType) {
			this.pCellType = lCellType;
		}
	
		@Override
		public SapTableCellType getCellType() {
			return this.pCellType;
		}


	
		/**
		 * Sets the cell padding within the SapTableCell control. For the parameter
		 * values see enumeration 'SapTableCellDesign'. Default is 'STANDARD'. When
		 * using an alternating design use ALTERNATING for cells in even rows.
		 */
		public static String CellDesign_description = "Sets the cell padding within the SapTableCell control. For the parameter values see enumeration 'SapTableCellDesign'. Default is 'STANDARD'. When using an alternating design use ALTERNATING for cells in even rows.";
		
		/**
		 * Not derived from RowIdx. For an alternating design, the caller sets ALTERNATING on the
		 * even-row cells itself.
		 */
		private SapTableCellDesign pCellDesign = SapTableCellDesign.STANDARD;
		@Override
		public void setCellDesign(SapTableCellDesign lCellDesign) {
			this.pCellDesign = lCellDesign;
		}
	
		@Override
		public SapTableCellDesign getCellDesign() {
			return this.pCellDesign;
		}


	
		/**
		 * Specifies whether the SapTableCell control is absolutely positioned or
		 * not. Default is 'no' (FALSE).
		 */
		public static String IsPositionedAbsolute_description = "Specifies whether the SapTableCell control is absolutely positioned or not. Default is 'no' (FALSE).";
		
		private boolean pIsPositionedAbsolute = false;
		@Override
		public void setIsPositionedAbsolute(boolean lIsPositionedAbsolute) {
			this.pIsPositionedAbsolute = lIsPositionedAbsolute;
		}
	
		@Override
		public boolean getIsPositionedAbsolute() {
			return this.pIsPositionedAbsolute;
		}


	
		/**
		 * Top position of the SapTableCell control
		 */
		public static String PositionTop_description = "Top position of the SapTableCell control";
		
		/**
		 * PositionTop and PositionLeft are stored whatever IsPositionedAbsolute holds, and no unit
		 * or format is checked.
		 */
		private String pPositionTop = "";
		@Override
		public void setPositionTop(String lPositionTop) {
			this.pPositionTop = lPositionTop;
		}
	
		@Override
		public String getPositionTop() {
			return this.pPositionTop;
		}


	
		/**
		 * Left position of the SapTableCell control
		 */
		public static String PositionLeft_description = "Left position of the SapTableCell control";
		
		private String pPositionLeft = "";
		@Override
		public void setPositionLeft(String lPositionLeft) {
			this.pPositionLeft = lPositionLeft;
		}
	
		@Override
		public String getPositionLeft() {
			return this.pPositionLeft;
		}


	
		/**
		 * Width of the SapTableCell control
		 */
		public static String Width_description = "Width of the SapTableCell control";
		
		/**
		 * Width and Height are free strings stored as given.
		 */
		private String pWidth = "";
		@Override
		public void setWidth(String lWidth) {
			this.pWidth = lWidth;
		}
	
		@Override
		public String getWidth() {
			return this.pWidth;
		}


	
		/**
		 * Height of the SapTableCell control
		 */
		public static String Height_description = "Height of the SapTableCell control";
		
		private String pHeight = "";
		@Override
		public void setHeight(String lHeight) {
			this.pHeight = lHeight;
		}
	
		@Override
		public String getHeight() {
			return this.pHeight;
		}


	
		/**
		 * Column index (number) of the SapTableCell control. Default is '0'.
		 */
		public static String ColIdx_description = "Column index (number) of the SapTableCell control. Default is '0'.";
		
		/**
		 * ColIdx and RowIdx start at 0, while the table's counts start at -1. Neither index is
		 * checked against the table's RowCount or ColCount.
		 */
		private int pColIdx = 0;
		@Override
		public void setColIdx(int lColIdx) {
			this.pColIdx = lColIdx;
		}
	
		@Override
		public int getColIdx() {
			return this.pColIdx;
		}


	
		/**
		 * Row index (number) of the SapTableCell control. Default is '0'.
		 */
		public static String RowIdx_description = "Row index (number) of the SapTableCell control. Default is '0'.";
		
		private int pRowIdx = 0;
		@Override
		public void setRowIdx(int lRowIdx) {
			this.pRowIdx = lRowIdx;
		}
	
		@Override
		public int getRowIdx() {
			return this.pRowIdx;
		}


	
		/**
		 * Reference to the control that provides the content for the SapTableCell
		 * control. The content is shown if attribute HasContent is set to 'TRUE'.
		 */
		public static String Content_description = "Reference to the control that provides the content for the SapTableCell control. The content is shown if attribute HasContent is set to 'TRUE'.";
		
		/**
		 * Null until set. It does not change HasContent, which starts as true even while this is
		 * null.
		 */
		private IControl pContent;
		@Override
		public void setContent(IControl lContent) {
			this.pContent = lContent;
		}
	
		@Override
		public IControl getContent() {
			return this.pContent;
		}


	
		/**
		 * Specifies whether SapTable control has a control inside or not. Default
		 * is 'yes' (TRUE). Ensure to set the property for proper rendering of
		 * borders inside the table.
		 */
		public static String HasContent_description = "Specifies whether SapTable control has a control inside or not. Default is 'yes' (TRUE). Ensure to set the property for proper rendering of borders inside the table.";
		
		private boolean pHasContent = true;
		@Override
		public void setHasContent(boolean lHasContent) {
			this.pHasContent = lHasContent;
		}
	
		@Override
		public boolean getHasContent() {
			return this.pHasContent;
		}


	
		/**
		 * Specifies whether the SapTableCell control has content padding or not.
		 * Default is 'no padding' (FALSE).
		 */
		public static String HasContentPadding_description = "Specifies whether the SapTableCell control has content padding or not. Default is 'no padding' (FALSE).";
		
		private boolean pHasContentPadding = false;
		@Override
		public void setHasContentPadding(boolean lHasContentPadding) {
			this.pHasContentPadding = lHasContentPadding;
		}
	
		@Override
		public boolean getHasContentPadding() {
			return this.pHasContentPadding;
		}


	
		/**
		 * Enables or disables the wrapping behavior in the  control. Default is
		 * 'wrapping on' (TRUE).
		 */
		public static String Wrapping_description = "Enables or disables the wrapping behavior in the  control. Default is 'wrapping on' (TRUE).";
		
		private boolean pWrapping = true;
		@Override
		public void setWrapping(boolean lWrapping) {
			this.pWrapping = lWrapping;
		}
	
		@Override
		public boolean getWrapping() {
			return this.pWrapping;
		}


	
		/**
		 * Specifies whether the SapTableCell control is clickable or not. Default
		 * is 'not chlickable' (FALSE).
		 */
		public static String IsClickable_description = "Specifies whether the SapTableCell control is clickable or not. Default is 'not chlickable' (FALSE).";
		
		private boolean pIsClickable = false;
		@Override
		public void setIsClickable(boolean lIsClickable) {
			this.pIsClickable = lIsClickable;
		}
	
		@Override
		public boolean getIsClickable() {
			return this.pIsClickable;
		}


	
		/**
		 * Sets the column span for the SapTableCell control. Default is '1'.
		 */
		public static String Colspan_description = "Sets the column span for the SapTableCell control. Default is '1'.";
		
		/**
		 * Starts at 1. The setter takes any int, so 0 or negative spans are stored as given.
		 */
		private int pColspan = 1;
		@Override
		public void setColspan(int lColspan) {
			this.pColspan = lColspan;
		}
	
		@Override
		public int getColspan() {
			return this.pColspan;
		}


	
		/**
		 * Sets the row span for the SapTableCell control. Default is '1'.
		 */
		public static String Rowspan_description = "Sets the row span for the SapTableCell control. Default is '1'.";
		
		/**
		 * Starts at 1 and is stored unchecked, like Colspan. For example, 3 covers this row and
		 * the two rows below.
		 */
		private int pRowspan = 1;
		@Override
		public void setRowspan(int lRowspan) {
			this.pRowspan = lRowspan;
		}
	
		@Override
		public int getRowspan() {
			return this.pRowspan;
		}


	
		/**
		 * Ids of header cells for this cell. Ids must be separated bey space.
		 * Header ids are necessary for 508 header cell identification.
		 */
		public static String HeaderCellIds_description = "Ids of header cells for this cell. Ids must be separated bey space. Header ids are necessary for 508 header cell identification.";
		
		/**
		 * Kept as one string, for example "h1 h2" for two header cells. The ids are not split,
		 * trimmed or checked here.
		 */
		private String pHeaderCellIds = "";
		@Override
		public void setHeaderCellIds(String lHeaderCellIds) {
			this.pHeaderCellIds = lHeaderCellIds;
		}
	
		@Override
		public String getHeaderCellIds() {
			return this.pHeaderCellIds;
		}


	
		/**
		 * Set to true if this cell is in the last fixed column.
		 */
		public static String IsLastFixedColumn_description = "Set to true if this cell is in the last fixed column.";
		
		/**
		 * Set per cell by the caller. Nothing here keeps it consistent across the cells of one
		 * column.
		 */
		private boolean pIsLastFixedColumn = false;
		@Override
		public void setIsLastFixedColumn(boolean lIsLastFixedColumn) {
			this.pIsLastFixedColumn = lIsLastFixedColumn;
		}
	
		@Override
		public boolean getIsLastFixedColumn() {
			return this.pIsLastFixedColumn;
		}


	
	
		/**
		 * Event fires when the user clicks the SapTableCell control (clicks a cell in the SapTable control).
		 */
		public static String SAPTABLECELLCLICK_description = "Event fires when the user clicks the SapTableCell control (clicks a cell in the SapTable control).";
		private String SAPTABLECELLCLICK = "";

		public String getSAPTABLECELLCLICK() {
			return this.SAPTABLECELLCLICK;
		}

		public void setSAPTABLECELLCLICK(String SAPTABLECELLCLICK) {
			this.SAPTABLECELLCLICK = SAPTABLECELLCLICK;
		}
	
	
	

	}
