package com.sap.ur.controls;

import com.sap.ur.enumerations.SapTableGridMode;
import com.sap.ur.enumerations.Visibility;

	/**
	 * Use the SapTable control for displaying data in a tabular fashion. See the
	 * GenericTableView and the TableView controls for comparison.
	 */
	public class SapTable extends Control implements ISapTable{
		/**
		 * The constructor hands lId to the superclass and to this class's own pId, which getId
		 * returns.
		 */
		public SapTable(String lId, String clientId) {
			super(lId, clientId);
			this.pId = lId;
		}

		/**
		 * Static and not final, like every *_description string here: one copy is shared by all
		 * SapTable instances, and an assignment anywhere changes it for all of them.
		 */
		public static String description = "Use the SapTable control for displaying data in a tabular fashion. See the GenericTableView and the TableView controls for comparison.";

		/**
		 * Identifier of the SapTable control in the current HTML document
		 * context. The Id of any control should be unique within the document.
		 */
		public static String Id_description = "Identifier of the SapTable control in the current HTML document context. The Id of any control should be unique within the document.";
		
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
		 * Specifies whether the title of the SapTable control is visible or not.
		 * Default is 'visible' (TRUE).
		 */
		public static String TitleVisible_description = "Specifies whether the title of the SapTable control is visible or not. Default is 'visible' (TRUE).";
		
		/**
		 * Starts as true. Most other flags in this class start as false.
		 */
		private boolean pTitleVisible = true;
		@Override
		public void setTitleVisible(boolean lTitleVisible) {
			this.pTitleVisible = lTitleVisible;
		}
	
		@Override
		public boolean getTitleVisible() {
			return this.pTitleVisible;
		}


	
		/**
		 * Sets the title text of the SapTable control.
		 */
		public static String TitleText_description = "Sets the title text of the SapTable control.";
		
		private String pTitleText = "";
		@Override
		public void setTitleText(String lTitleText) {
			this.pTitleText = lTitleText;
		}
	
		@Override
		public String getTitleText() {
			return this.pTitleText;
		}


	
		/**
		 * Specifies whether the SapTable control has a title caption or not.
		 * Default is 'no title caption' (FALSE).
		 */
		public static String HasTitleCaption_description = "Specifies whether the SapTable control has a title caption or not. Default is 'no title caption' (FALSE).";
		
		private boolean pHasTitleCaption = false;
		@Override
		public void setHasTitleCaption(boolean lHasTitleCaption) {
			this.pHasTitleCaption = lHasTitleCaption;
		}
	
		@Override
		public boolean getHasTitleCaption() {
			return this.pHasTitleCaption;
		}


	
		/**
		 * Reference to the associated Caption control used in the title. attribute
		 * HasTitleCaption has to be set to 'TRUE'.
		 */
		public static String TitleCaption_description = "Reference to the associated Caption control used in the title. attribute HasTitleCaption has to be set to 'TRUE'.";
		
		/**
		 * No initializer, so getTitleCaption returns null until a caption is set. Nothing here
		 * ties it to HasTitleCaption; the flag and the reference are set independently.
		 */
		private ICaption pTitleCaption;
		@Override
		public void setTitleCaption(ICaption lTitleCaption) {
			this.pTitleCaption = lTitleCaption;
		}
	
		@Override
		public ICaption getTitleCaption() {
			return this.pTitleCaption;
		}


	
		/**
		 * Specifies whether the title of the SapTable control has content or not.
		 * Default is 'no' (FALSE).
		 */
		public static String HasTitleContent_description = "Specifies whether the title of the SapTable control has content or not. Default is 'no' (FALSE).";
		
		private boolean pHasTitleContent = false;
		@Override
		public void setHasTitleContent(boolean lHasTitleContent) {
			this.pHasTitleContent = lHasTitleContent;
		}
	
		@Override
		public boolean getHasTitleContent() {
			return this.pHasTitleContent;
		}


	
		/**
		 * Reference to the control that provides the title content of the SapTable
		 * control. attribute HasTitleContent has to be set to 'TRUE'.
		 */
		public static String TitleContent_description = "Reference to the control that provides the title content of the SapTable control. attribute HasTitleContent has to be set to 'TRUE'.";
		
		/**
		 * Null until set. HasTitleContent is not checked or updated when this is assigned.
		 */
		private IControl pTitleContent;
		@Override
		public void setTitleContent(IControl lTitleContent) {
			this.pTitleContent = lTitleContent;
		}
	
		@Override
		public IControl getTitleContent() {
			return this.pTitleContent;
		}


	
		/**
		 * Specifies whether the SapTable control is transparent or not. Default is
		 * 'not transparent' (FALSE).
		 */
		public static String Transparent_description = "Specifies whether the SapTable control is transparent or not. Default is 'not transparent' (FALSE).";
		
		private boolean pTransparent = false;
		@Override
		public void setTransparent(boolean lTransparent) {
			this.pTransparent = lTransparent;
		}
	
		@Override
		public boolean getTransparent() {
			return this.pTransparent;
		}


	
		/**
		 * Specifies whether the SapTable control has a toolbar or not. Default is
		 * 'no toolbar' (FALSE).
		 */
		public static String HasToolbar_description = "Specifies whether the SapTable control has a toolbar or not. Default is 'no toolbar' (FALSE).";
		
		private boolean pHasToolbar = false;
		@Override
		public void setHasToolbar(boolean lHasToolbar) {
			this.pHasToolbar = lHasToolbar;
		}
	
		@Override
		public boolean getHasToolbar() {
			return this.pHasToolbar;
		}


	
		/**
		 * Reference to the Toolbar control for the SapTable control. attribute
		 * HasToolbar has to be set to 'TRUE'.
		 */
		public static String Toolbar_description = "Reference to the Toolbar control for the SapTable control. attribute HasToolbar has to be set to 'TRUE'.";
		
		/**
		 * Null until set. Setting a toolbar does not turn on HasToolbar, and clearing the flag
		 * does not drop the reference.
		 */
		private IToolbar pToolbar;
		@Override
		public void setToolbar(IToolbar lToolbar) {
			this.pToolbar = lToolbar;
		}
	
		@Override
		public IToolbar getToolbar() {
			return this.pToolbar;
		}


	
		/**
		 * Reference to the control that provides the content of the SapTable
		 * control
		 */
		public static String TableBody_description = "Reference to the control that provides the content of the SapTable control";
		
		/**
		 * Null until set. Unlike title, toolbar and footer content, the body has no Has flag
		 * alongside it.
		 */
		private IControl pTableBody;
		@Override
		public void setTableBody(IControl lTableBody) {
			this.pTableBody = lTableBody;
		}
	
		@Override
		public IControl getTableBody() {
			return this.pTableBody;
		}


	
		/**
		 * Sets the summary text for the SapTable control.
		 */
		public static String Summary_description = "Sets the summary text for the SapTable control.";
		
		private String pSummary = "";
		@Override
		public void setSummary(String lSummary) {
			this.pSummary = lSummary;
		}
	
		@Override
		public String getSummary() {
			return this.pSummary;
		}


	
		/**
		 * Width of the SapTable control
		 */
		public static String Width_description = "Width of the SapTable control";
		
		/**
		 * Stored as given. No unit or format is checked.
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
		 * Specifies whether the SapTable control has a footer or not. Default is 'no
		 * footer' (FALSE).
		 */
		public static String HasFooter_description = "Specifies whether the SapTable control has a footer or not. Default is 'no footer' (FALSE).";
		
		private boolean pHasFooter = false;
		@Override
		public void setHasFooter(boolean lHasFooter) {
			this.pHasFooter = lHasFooter;
		}
	
		@Override
		public boolean getHasFooter() {
			return this.pHasFooter;
		}


	
		/**
		 * Reference to the control that provides the footer content for the
		 * SapTable control. attribute HasFooter has to be set to 'TRUE'.
		 */
		public static String FooterContent_description = "Reference to the control that provides the footer content for the SapTable control. attribute HasFooter has to be set to 'TRUE'.";
		
		/**
		 * Null until set. It is independent of HasFooter, just as the title and toolbar references
		 * are independent of their flags.
		 */
		private IControl pFooterContent;
		@Override
		public void setFooterContent(IControl lFooterContent) {
			this.pFooterContent = lFooterContent;
		}
	
		@Override
		public IControl getFooterContent() {
			return this.pFooterContent;
		}


	
		/**
		 * Specifies whether the SapTable control has a header row or not. Default is
		 * 'yes' (TRUE).
		 */
		public static String HasHeaderRow_description = "Specifies whether the SapTable control has a header row or not. Default is 'yes' (TRUE).";
		
		private boolean pHasHeaderRow = true;
		@Override
		public void setHasHeaderRow(boolean lHasHeaderRow) {
			this.pHasHeaderRow = lHasHeaderRow;
		}
	
		@Override
		public boolean getHasHeaderRow() {
			return this.pHasHeaderRow;
		}


	
		/**
		 * Sets the grid mode for the SapTable control. For the parameter values see
		 * enumeration 'SapTableGridMode'. Default is 'BOTH'.
		 */
		public static String GridMode_description = "Sets the grid mode for the SapTable control. For the parameter values see enumeration 'SapTableGridMode'. Default is 'BOTH'.";
		
		/**
		 * The setter also stores null, so after setGridMode(null) the getter returns null instead
		 * of BOTH.
		 */
		private SapTableGridMode pGridMode = SapTableGridMode.BOTH;
		@Override
		public void setGridMode(SapTableGridMode lGridMode) {
			this.pGridMode = lGridMode;
		}
	
		@Override
		public SapTableGridMode getGridMode() {
			return this.pGridMode;
		}


	
		/**
		 * Accessibility description for the RoadMap control. Used, for example, for
		 * skipping the element.
		 */
		public static String AccessibilityDescription_description = "Accessibility description for the RoadMap control. Used, for example, for skipping the element.";
		
		private String pAccessibilityDescription = "";
		@Override
		public void setAccessibilityDescription(String lAccessibilityDescription) {
			this.pAccessibilityDescription = lAccessibilityDescription;
		}
	
		@Override
		public String getAccessibilityDescription() {
			return this.pAccessibilityDescription;
		}


	
		/**
		 * Sets the number of rows for the SapTable control. Default is '-1'.
		 */
		public static String RowCount_description = "Sets the number of rows for the SapTable control. Default is '-1'.";
		
		/**
		 * -1 is the starting value. The setter stores any int without a range check, so zero and
		 * other negative values pass through unchanged.
		 */
		private int pRowCount = -1;
		@Override
		public void setRowCount(int lRowCount) {
			this.pRowCount = lRowCount;
		}
	
		@Override
		public int getRowCount() {
			return this.pRowCount;
		}


	
		/**
		 * Sets the number of columns for the SapTable control. Default is '-1'.
		 */
		public static String ColCount_description = "Sets the number of columns for the SapTable control. Default is '-1'.";
		
		/**
		 * Same as RowCount: starts at -1 and any int is stored as given.
		 */
		private int pColCount = -1;
		@Override
		public void setColCount(int lColCount) {
			this.pColCount = lColCount;
		}
	
		@Override
		public int getColCount() {
			return this.pColCount;
		}


	
		/**
		 * Sets the index of the first visible row for the SapTable control. Default
		 * is '-1'.
		 */
		public static String VisibleFirstRow_description = "Sets the index of the first visible row for the SapTable control. Default is '-1'.";
		
		/**
		 * Starts at -1. It is not checked against RowCount, so a value past the last row is kept
		 * as is.
		 */
		private int pVisibleFirstRow = -1;
		@Override
		public void setVisibleFirstRow(int lVisibleFirstRow) {
			this.pVisibleFirstRow = lVisibleFirstRow;
		}
	
		@Override
		public int getVisibleFirstRow() {
			return this.pVisibleFirstRow;
		}


	
		/**
		 * Sets the index of the first visible column for the SapTable control.
		 * Default is '-1'.
		 */
		public static String VisibleRowCount_description = "Sets the index of the first visible column for the SapTable control. Default is '-1'.";
		
		/**
		 * Starts at -1 and is stored unchecked. Nothing here relates it to RowCount or
		 * VisibleFirstRow.
		 */
		private int pVisibleRowCount = -1;
		@Override
		public void setVisibleRowCount(int lVisibleRowCount) {
			this.pVisibleRowCount = lVisibleRowCount;
		}
	
		@Override
		public int getVisibleRowCount() {
			return this.pVisibleRowCount;
		}


	
		/**
		 * Sets the visibility of the SapTable control. For the parameter values see
		 * enumeration 'Visibility'. Default is 'VISIBLE'.
		 */
		public static String Visibility_description = "Sets the visibility of the SapTable control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
		
		/**
		 * A null passed to the setter replaces VISIBLE and is returned as null.
		 */
		private Visibility pVisibility = Visibility.VISIBLE;
		@Override
		public void setVisibility(Visibility lVisibility) {
			this.pVisibility = lVisibility;
		}
	
		@Override
		public Visibility getVisibility() {
			return this.pVisibility;
		}


	
	
		/**
		 * Sets the Id for vertical Paginator for this table. Paging via the keyboard will be delegated to the paginator
		 */
		public static String VerticalPaginatorId_description = "Sets the Id for vertical Paginator for this table. Paging via the keyboard will be delegated to the paginator";
		
		/**
		 * Only the id string is kept. The table does not check that a paginator with this id
		 * exists or how it is oriented.
		 */
		private String pVerticalPaginatorId = "";
		@Override
		public void setVerticalPaginatorId(String lVerticalPaginatorId) {
			this.pVerticalPaginatorId = lVerticalPaginatorId;
		}
	
		@Override
		public String getVerticalPaginatorId() {
			return this.pVerticalPaginatorId;
		}


		/**
		 * Sets the Id for horizintal Paginator for this table. Paging via the keyboard will be delegated to the paginator
		 */
		public static String HorizontalPaginatorId_description = "Sets the Id for horizintal Paginator for this table. Paging via the keyboard will be delegated to the paginator";
		
		/**
		 * Stored independently of the vertical paginator id. Both may be set, or either may be
		 * left empty.
		 */
		private String pHorizontalPaginatorId = "";
		@Override
		public void setHorizontalPaginatorId(String lHorizontalPaginatorId) {
			this.pHorizontalPaginatorId = lHorizontalPaginatorId;
		}
	
		@Override
		public String getHorizontalPaginatorId() {
			return this.pHorizontalPaginatorId;
		}


	
		/**
		 * Event fires when the user clicks the SapTable control.
		 */
		public static String SAPTABLECLICK_description = "Event fires when the user clicks the SapTable control.";
		/**
		 * The event fields and their accessors only store and return the value. Nothing in this
		 * class reads them.
		 */
		private String SAPTABLECLICK = "";

		public String getSAPTABLECLICK() {
			return this.SAPTABLECLICK;
		}

		public void setSAPTABLECLICK(String SAPTABLECLICK) {
			this.SAPTABLECLICK = SAPTABLECLICK;
		}
	
	
	
		/**
		 * Event fires when the user press a key. The function handles the keyboard navigation within the table such as arrow up and down.
		 */
		public static String SAPTABLEKEYDOWN_description = "Event fires when the user press a key. The function handles the keyboard navigation within the table such as arrow up and down.";
		private String SAPTABLEKEYDOWN = "";

		public String getSAPTABLEKEYDOWN() {
			return this.SAPTABLEKEYDOWN;
		}

		public void setSAPTABLEKEYDOWN(String SAPTABLEKEYDOWN) {
			this.SAPTABLEKEYDOWN = SAPTABLEKEYDOWN;
		}
	
		
	
	
		public static String SAPTABLEACTIVATE_description = "";
		private String SAPTABLEACTIVATE = "";

		public String getSAPTABLEACTIVATE() {
			return this.SAPTABLEACTIVATE;
		}

		public void setSAPTABLEACTIVATE(String SAPTABLEACTIVATE) {
			this.SAPTABLEACTIVATE = SAPTABLEACTIVATE;
		}
	
	
	
	
		/**
		 * Event fires when the user skips the UrBase control.
		 */
		public static String SKIPCONTAINER_description = "Event fires when the user skips the UrBase control.";
		private String SKIPCONTAINER = "";

		public String getSKIPCONTAINER() {
			return this.SKIPCONTAINER;
		}

		public void setSKIPCONTAINER(String SKIPCONTAINER) {
			this.SKIPCONTAINER = SKIPCONTAINER;
		}
	


	}
