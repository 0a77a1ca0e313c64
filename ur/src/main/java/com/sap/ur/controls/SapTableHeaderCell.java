package com.sap.ur.controls;

import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SapTableHeaderCellDesign;
import com.sap.ur.enumerations.SortState;

/**
 * Property holder for one header cell of a SapTable. Each attribute is a private field with a
 * plain getter and setter, plus a public static *_description string that repeats its Javadoc. No
 * setter validates or converts its argument. Nulls, zero or negative spans and any enum value are
 * stored and returned exactly as passed, so any checking falls to whoever reads them.
 */
public class SapTableHeaderCell extends Control implements ISapTableHeaderCell {
	public SapTableHeaderCell(String id, String globalId) {
		super(id, globalId);
		pId = id;
	}

	public static String description = "Use the SapTableHeaderCell control to create a header table cell in the SapTable control.";

	/**
	 * Identifier of the SapTableHeaderCell control in the current HTML document context. The Id of any control should be unique within the document.
	 */
	public static String Id_description = "Identifier of the SapTableHeaderCell control in the current HTML document context. The Id of any control should be unique within the document.";

	/**
	 * Filled from the id passed to the constructor; setId changes it.
	 */
	private String pId = "";

	public void setId(String id) {
		pId = id;
	}

	public String getId() {
		return pId;
	}

	/**
	 * Sets the sort state of the SapTableHeaderCell control. For the parameter values see enumeration 'SortState'. Default is 'DISABLED'.
	 */
	public static String SortState_description = "Sets the sort state of the SapTableHeaderCell control. For the parameter values see enumeration 'SortState'. Default is 'DISABLED'.";

	/**
	 * The field initialisers are the real defaults. Each must stay in step with the "Default is"
	 * text in its description string, or the published description no longer matches what a new
	 * cell reports.
	 */
	private SortState pSortState = SortState.DISABLED;

	public void setSortState(SortState sortState) {
		pSortState = sortState;
	}

	public SortState getSortState() {
		return pSortState;
	}

	/**
	 * Specifies the design of the SapTableHeaderCell control. For the parameter values see enumeration 'SapTableHeaderCellDesign'. Default is 'LEVEL1HEADER'.
	 */
	public static String HeaderCellDesign_description = "Specifies the design of the SapTableHeaderCell control. For the parameter values see enumeration 'SapTableHeaderCellDesign'. Default is 'LEVEL1HEADER'.";

	/**
	 * A null passed to the setter is kept, so the getter can return null instead of LEVEL1HEADER.
	 */
	private SapTableHeaderCellDesign pHeaderCellDesign = SapTableHeaderCellDesign.LEVEL1HEADER;

	public void setHeaderCellDesign(SapTableHeaderCellDesign design) {
		pHeaderCellDesign = design;
	}

	public SapTableHeaderCellDesign getHeaderCellDesign() {
		return pHeaderCellDesign;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control has a border or not. Default is 'yes' (TRUE).
	 */
	public static String HasBorder_description = "Specifies whether the SapTableHeaderCell control has a border or not. Default is 'yes' (TRUE).";

	private boolean pHasBorder = true;

	public void setHasBorder(boolean hasBorder) {
		pHasBorder = hasBorder;
	}

	public boolean getHasBorder() {
		return pHasBorder;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control is the first cell in the header row or not. Default is 'no' (FALSE).
	 */
	public static String IsFirstCell_description = "Specifies whether the SapTableHeaderCell control is the first cell in the header row or not. Default is 'no' (FALSE).";

	private boolean pIsFirstCell = false;

	public void setIsFirstCell(boolean isFirstCell) {
		pIsFirstCell = isFirstCell;
	}

	public boolean getIsFirstCell() {
		return pIsFirstCell;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control is the last cell in the header row or not. Default is 'no' (FALSE).
	 */
	public static String IsLastCell_description = "Specifies whether the SapTableHeaderCell control is the last cell in the header row or not. Default is 'no' (FALSE).";

	private boolean pIsLastCell = false;

	public void setIsLastCell(boolean isLastCell) {
		pIsLastCell = isLastCell;
	}

	public boolean getIsLastCell() {
		return pIsLastCell;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control has a selection menu or not. Default is 'no' (FALSE).
	 */
	public static String HasSelectionMenu_description = "Specifies whether the SapTableHeaderCell control has a selection menu or not. Default is 'no' (FALSE).";

	private boolean pHasSelectionMenu = false;

	public void setHasSelectionMenu(boolean hasSelectionMenu) {
		pHasSelectionMenu = hasSelectionMenu;
	}

	public boolean getHasSelectionMenu() {
		return pHasSelectionMenu;
	}

	/**
	 * Sets the column span for the SapTableHeaderCell control. Default is '1'.
	 */
	public static String Colspan_description = "Sets the column span for the SapTableHeaderCell control. Default is '1'.";

	/**
	 * Default 1 means the cell covers exactly one column. A value of 0 or below is not rejected
	 * and is returned as given.
	 */
	private int pColspan = 1;

	public void setColspan(int colspan) {
		pColspan = colspan;
	}

	public int getColspan() {
		return pColspan;
	}

	/**
	 * Sets the row span for the SapTableHeaderCell control. Default is '1'.
	 */
	public static String Rowspan_description = "Sets the row span for the SapTableHeaderCell control. Default is '1'.";

	/**
	 * Same rule as pColspan: default 1, with no lower bound enforced here.
	 */
	private int pRowspan = 1;

	public void setRowspan(int rowspan) {
		pRowspan = rowspan;
	}

	public int getRowspan() {
		return pRowspan;
	}

	/**
	 * Sets the horizontal alignment within the SapTableHeaderCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.
	 */
	public static String TextAlign_description = "Sets the horizontal alignment within the SapTableHeaderCell control. For the parameter values see enumeration 'CellHAlign'. Default is 'LEFT'.";

	private CellHAlign pTextAlign = CellHAlign.LEFT;

	public void setTextAlign(CellHAlign textAlign) {
		pTextAlign = textAlign;
	}

	public CellHAlign getTextAlign() {
		return pTextAlign;
	}

	/**
	 * Sets the vertical alignment within the SapTableHeaderCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'. 'BASELINE' is deprecated, use 'TOP' instead.
	 */
	public static String VerticalAlign_description = "Sets the vertical alignment within the SapTableHeaderCell control. For the parameter values see enumeration 'CellVAlign'. Default is 'MIDDLE'. 'BASELINE' is deprecated, use 'TOP' instead.";

	private CellVAlign pVerticalAlign = CellVAlign.MIDDLE;

	public void setVerticalAlign(CellVAlign verticalAlign) {
		pVerticalAlign = verticalAlign;
	}

	public CellVAlign getVerticalAlign() {
		return pVerticalAlign;
	}

	/**
	 * Header text for the SapTableHeaderCell control
	 */
	public static String HeaderText_description = "Header text for the SapTableHeaderCell control";

	/**
	 * Defaults to "" rather than null, so an untouched cell returns an empty string. Passing null
	 * to the setter replaces it with null.
	 */
	private String pHeaderText = "";

	public void setHeaderText(String headerText) {
		pHeaderText = headerText;
	}

	public String getHeaderText() {
		return pHeaderText;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control has a control inside or not. Default is 'no content' (FALSE).
	 */
	public static String HasContent_description = "Specifies whether the SapTableHeaderCell control has a control inside or not. Default is 'no content' (FALSE).";

	/**
	 * Kept apart from pHeaderCellContent. Setting content does not turn this flag on, and clearing
	 * it does not drop the content.
	 */
	private boolean pHasContent = false;

	public void setHasContent(boolean hasContent) {
		pHasContent = hasContent;
	}

	public boolean getHasContent() {
		return pHasContent;
	}

	/**
	 * Reference to the associated control that provides the content for the SapTableHeaderCell control. attribute HasContent has to be set to 'TRUE'.
	 */
	public static String HeaderCellContent_description = "Reference to the associated control that provides the content for the SapTableHeaderCell control. attribute HasContent has to be set to 'TRUE'.";

	/**
	 * Null until set. Per its description it applies only when HasContent is true, but nothing
	 * here links the two.
	 */
	private IControl pHeaderCellContent;

	public void setHeaderCellContent(IControl headerCellContent) {
		pHeaderCellContent = headerCellContent;
	}

	public IControl getHeaderCellContent() {
		return pHeaderCellContent;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control has a caption or not. Default is 'no caption' (FALSE).
	 */
	public static String HasCaption_description = "Specifies whether the SapTableHeaderCell control has a caption or not. Default is 'no caption' (FALSE).";

	/**
	 * Independent of pHeaderCellCaption in the same way HasContent is independent of the content
	 * reference.
	 */
	private boolean pHasCaption = false;

	public void setHasCaption(boolean hasCaption) {
		pHasCaption = hasCaption;
	}

	public boolean getHasCaption() {
		return pHasCaption;
	}

	/**
	 * Reference to the associated Caption control for the header cell. attribute HasCaption has to be set to 'TRUE'.
	 */
	public static String HeaderCellCaption_description = "Reference to the associated Caption control for the header cell. attribute HasCaption has to be set to 'TRUE'.";

	/**
	 * Null until set. Per its description it applies only when HasCaption is true; the caller
	 * keeps the two consistent.
	 */
	private ICaption pHeaderCellCaption;

	public void setHeaderCellCaption(ICaption headerCellCaption) {
		pHeaderCellCaption = headerCellCaption;
	}

	public ICaption getHeaderCellCaption() {
		return pHeaderCellCaption;
	}

	/**
	 * Identifier of the SapTable control where the header cell belongs to
	 */
	public static String SapTableId_description = "Identifier of the SapTable control where the header cell belongs to";

	/**
	 * A plain text link to the owning table. Nothing checks that a table with this id exists or
	 * that it actually holds this cell.
	 */
	private String pSapTableId = "";

	public void setSapTableId(String sapTableId) {
		pSapTableId = sapTableId;
	}

	public String getSapTableId() {
		return pSapTableId;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control is required or not. Default is 'not required' (FALSE).
	 */
	public static String Required_description = "Specifies whether the SapTableHeaderCell control is required or not. Default is 'not required' (FALSE).";

	private boolean pRequired = false;

	public void setRequired(boolean required) {
		pRequired = required;
	}

	public boolean getRequired() {
		return pRequired;
	}

	/**
	 * Specifies whether the SapTableHeaderCell control is clickable or not. Default is 'not clickable' (FALSE).
	 */
	public static String IsClickable_description = "Specifies whether the SapTableHeaderCell control is clickable or not. Default is 'not clickable' (FALSE).";

	private boolean pIsClickable = false;

	public void setIsClickable(boolean isClickable) {
		pIsClickable = isClickable;
	}

	public boolean getIsClickable() {
		return pIsClickable;
	}

	/**
	 * Width of the SapTableHeaderCell control
	 */
	public static String Width_description = "Width of the SapTableHeaderCell control";

	/**
	 * Kept as text without parsing. Whatever form the caller supplies is exactly what the getter
	 * hands back.
	 */
	private String pWidth = "";

	public void setWidth(String width) {
		pWidth = width;
	}

	public String getWidth() {
		return pWidth;
	}

	/**
	 * Enables or disables the wrapping behavior in the SapTableHeaderCell control. Default is 'wrapping on' (TRUE).
	 */
	public static String Wrapping_description = "Enables or disables the wrapping behavior in the SapTableHeaderCell control. Default is 'wrapping on' (TRUE).";

	private boolean pWrapping = true;

	public void setWrapping(boolean wrapping) {
		pWrapping = wrapping;
	}

	public boolean getWrapping() {
		return pWrapping;
	}

	/**
	 * Tooltip text for the SapTableHeaderCell control. The will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
	 */
	public static String Tooltip_description = "Tooltip text for the SapTableHeaderCell control. The  will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

	/**
	 * Stored verbatim. The extra screen-reader text named in the description is not added by this
	 * class.
	 */
	private String pTooltip = "";

	public void setTooltip(String tooltip) {
		pTooltip = tooltip;
	}

	public String getTooltip() {
		return pTooltip;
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

	public static String SAPTABLEHEADERCLICK_description = "Event fires when the user clicks the SapTableHeaderCell control (clicks a header cell in the SapTable control).";

	/**
	 * Each event has one string slot, empty by default. The setter's parameter is named
	 * defaultBehavior and its value is stored unchanged; what the text means is left to the code
	 * that reads it.
	 */
	private String SAPTABLEHEADERCLICK = "";

	public String getSAPTABLEHEADERCLICK() {
		return SAPTABLEHEADERCLICK;
	}

	public void setSAPTABLEHEADERCLICK(String defaultBehavior) {
		SAPTABLEHEADERCLICK = defaultBehavior;
	}

	public static String SAPTABLEHEADERSORT_description = "Event fires when the user clicks the SapTableHeaderCell control in order to sort the respective column.";

	/**
	 * Same pattern as SAPTABLEHEADERCLICK: empty by default, set verbatim.
	 */
	private String SAPTABLEHEADERSORT = "";

	public String getSAPTABLEHEADERSORT() {
		return SAPTABLEHEADERSORT;
	}

	public void setSAPTABLEHEADERSORT(String defaultBehavior) {
		SAPTABLEHEADERSORT = defaultBehavior;
	}

	public static String SAPTABLEHEADERPOPUPCLICK_description = "Event fires when the user clicks the popup in the SapTableHeaderCell control.";

	/**
	 * Same pattern as the other event slots: empty by default, set verbatim.
	 */
	private String SAPTABLEHEADERPOPUPCLICK = "";

	public String getSAPTABLEHEADERPOPUPCLICK() {
		return SAPTABLEHEADERPOPUPCLICK;
	}

	public void setSAPTABLEHEADERPOPUPCLICK(String defaultBehavior) {
		SAPTABLEHEADERPOPUPCLICK = defaultBehavior;
	}

}
