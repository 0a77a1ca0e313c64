/*
 * Renders a generic table control as nested HTML tables, writing straight to the PrintWriter taken
 * from the render manager. render casts the control, optionally brackets the output with marker
 * comments, and passes the control's properties to renderGenericTableViewFragment. That method
 * writes an outer table holding an optional title row, an optional toolbar row and one content
 * cell. The content cell holds an inner table with one row per entry of the row collection and an
 * optional footer. Rows delegate to the cell fragment, and the footer to the pagination and
 * line-indicator fragments. All fragments share the one writer in document order, so every start
 * tag must be closed before its next sibling begins, and child controls are rendered in place
 * through manager.render.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGenericTableView;
import com.sap.ur.controls.IGenericTableViewCell;
import com.sap.ur.controls.IGenericTableViewRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TableViewCellType;
import com.sap.ur.enumerations.TableViewDesign;
import com.sap.ur.enumerations.TableViewNavigationMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Custom renderer for Table
 */
public class GenericTableViewRenderer extends AbstractRenderer{

	
	
	/**
	 * The class has no fields. Each fragment method reads its writer and system object from the
	 * manager passed to that call, so an instance carries nothing from one call to the next.
	 */
	public GenericTableViewRenderer() {
		super();
	}

	/**
	 * Escapes the five HTML-significant characters. For example, a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. A null argument throws NullPointerException at text.length().
	 */
	private static String encodeText(String text) {
		// The initial capacity is the input length; each escaped character adds several
		// characters, and the StringBuffer grows past that capacity as needed.
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Each character is checked on its own, with no look-ahead, so text that already holds
			// an entity is escaped again: &amp; becomes &amp;amp;.
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}
		
	
	/**
	 * Entry point for one control. element must implement IGenericTableView, or the cast throws
	 * ClassCastException. The marker name is the simple name of the runtime class, so a class
	 * com.x.FooImpl is marked as FooImpl.
	 */
	public void render(IControl element, IRenderManager manager) {
		IGenericTableView pControl = (IGenericTableView) element;
		String lTagName;
		PrintWriter out = manager.getWriter();

		lTagName = element.getClass().getName();
		// lastIndexOf returns -1 for a class with no package, so the +1 starts at index 0 and
		// keeps the whole name.
		lTagName = lTagName.substring(lTagName.lastIndexOf('.') + 1);

		// The flag is read once here and guards both the opening and the closing marker, so the
		// two markers always appear together or not at all.
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls)
			out.print("<!--URC:" + lTagName + "-->");

		// The arguments must follow the fragment's parameter order exactly. Several neighbouring
		// parameters share a type, such as the run of int counts and the boolean flags, so a
		// swapped pair still compiles but renders the wrong values.
		renderGenericTableViewFragment(manager, pControl, pControl.getDesign(),
				pControl.getWidth(), pControl.getId(),
				pControl.getTitleVisible(), pControl.getIsTextTitle(),
				pControl.getTitleText(), pControl.getTitleContent(),
				pControl.getFooterVisible(), pControl.getFooterContent(),
				pControl.getIsStandardFooter(), pControl.getNavigationMode(),
				pControl.getVisibleFirstRow(), pControl.getVisibleRowCount(),
				pControl.getRowCount(), pControl.getColCount(),
				pControl.getRows(), pControl.getInvisibleDataBefore(),
				pControl.getInvisibleDataAfter(), pControl.getSummary(),
				pControl.getAccessibilityDescription(),
				pControl.getHasToolbar(), pControl.getToolbar(), 
				pControl.getFixedLayout(),pControl.getVisibility());

		if (markControls)
			out.print("<!--/URC-->");
	}


	/**
	 * Writes the whole table. The outer table's tbody holds the title row, the toolbar row and one
	 * content row. The content row's cell holds the inner table, with data rows in its tbody and
	 * the footer as its tfoot. With getIs508 on, the outer tag also gets an id, tabindex, title
	 * and keydown handler, and a skip-to-start fragment follows the content cell. pControl may be
	 * any control; the custom handler strings are read only when it is an IGenericTableView.
	 */
	public void renderGenericTableViewFragment(IRenderManager manager,
			IControl pControl, TableViewDesign pDesign, String pWidth,
			String pId, boolean pTitleVisible, boolean pIsTextTitle,
			String pTitleText, IControl pTitleContent, boolean pFooterVisible,
			IControl pFooterContent, boolean pIsStandardFooter,
			TableViewNavigationMode pNavigationMode, int pVisibleFirstRow,
			int pVisibleRowCount, int pRowCount, int pColCount, ICollection pRows,
			boolean pInvisibleDataBefore, boolean pInvisibleDataAfter,
			String pSummary, String pAccessibilityDescription,
			boolean pHasToolbar, IToolbar pToolbar, boolean pFixedLayout,
			Visibility pVisibility) {
		// The system object supplies getIs508, which is checked twice: once for the outer tag's
		// attributes and again after the content cell for the skip-to-start fragment.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		// With encode false, attribute values are written as given. The title, the style of the
		// outer table, the fixed width and the summary are passed true instead.
		boolean encode = false;
		// BEGIN TABLE

		TagRenderer.writeBeginTag(out, "table");

		// Every attribute of the outer table must be written before writeTagRightChar closes the
		// start tag further down. This includes the optional style attribute, which is why the
		// styles are only collected into a buffer until then.
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		styleCollector = new StringBuffer();

		String className = "urGenericTableView";
		TagRenderer.writeAttribute(out, "class", className, encode);

		// Only Visibility.BLANK adds a declaration here, visibility:hidden. Every other value adds
		// nothing to the outer table's style.
		if (pVisibility == Visibility.BLANK) {
			String hiddenValue = "hidden";
			styleCollector.append("visibility:").append(hiddenValue).append(";");
		}
		// Fixed layout is declared on both the outer and the inner table; the inner one also takes
		// the caller's width as an attribute in that case.
		if (pFixedLayout){  
			String fixedValue = "fixed"; 
			styleCollector.append("table-layout:").append(fixedValue).append(";");
		} 
		
		String widthValue = pWidth;
		// An empty width adds nothing. Any other value is copied unchanged, so 300px gives
		// width:300px;.
		if (!"".equals(widthValue)){ 
			styleCollector.append("width:").append(widthValue).append(";");
		}
		// skiptostart (only Accessibility)
		if (pSystem.getIs508()) {
			// Appending the suffix and then comparing the result with the bare suffix detects an
			// empty pId. An id of T1 writes id="T1-skipstart", while an empty id writes no id
			// attribute.
			String skipId = pId + "-skipstart";
			if (!"-skipstart".equals(skipId))
				TagRenderer.writeAttribute(out, "id", skipId, encode);
			// tabindex 0 puts the outer table into the normal tab order. The ti attribute gets the
			// same value.
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			/* write title attribute */
			StringBuffer titleValue = new StringBuffer();
			// The title is one translated pattern filled with five parameters in a fixed order: a
			// label, the column count, the visible row count, the total row count and the first
			// visible row. The label is the accessibility description when it is non-empty, and
			// the title text otherwise. Because equals is called on pAccessibilityDescription, it
			// must not be null here.
			if (!pAccessibilityDescription.equals("")) {
				List paramList = new ArrayList();

				paramList.add(pAccessibilityDescription);
				paramList.add(pColCount + "");
				paramList.add(pVisibleRowCount + "");
				paramList.add(pRowCount + "");
				paramList.add(pVisibleFirstRow + "");
				titleValue.append(TagRenderer.translate("#SAPUR_TBV_ENTRY",
						paramList, manager.getRenderContext().getLocale()));
			} else {
				List paramList = new ArrayList();
				paramList.add(pTitleText);
				paramList.add(pColCount + "");
				paramList.add(pVisibleRowCount + "");
				paramList.add(pRowCount + "");
				paramList.add(pVisibleFirstRow + "");
				titleValue.append(TagRenderer.translate("#SAPUR_TBV_ENTRY",
						paramList, manager.getRenderContext().getLocale()));
			}
			// The translated title is written with encoding on, because it contains caller text
			// such as the description or the title.
			TagRenderer.writeAttribute(out, "title", titleValue, true);
			// A non-empty SKIPCONTAINER string replaces the standard event call. If its trimmed
			// text ends with ';', the call is treated as complete and the attribute quote is
			// closed at once. Otherwise '(' is written and the block below adds the parameters, so
			// doSkip gives onkeydown="doSkip(" followed by the table id and event, while doSkip();
			// is written exactly as given.
			boolean writeParameter = true;
			// Each else binds to the nearest if. Both a control that is not an IGenericTableView
			// and an empty handler string fall back to writeEventBegin with
			// ClientEvent.SKIPCONTAINER.
			if (pControl instanceof IGenericTableView)
				if (((IGenericTableView) pControl).getSKIPCONTAINER().trim()
						.length() != 0) {
					out.write(" onkeydown=\""
							+ ((IGenericTableView) pControl).getSKIPCONTAINER().trim());
					writeParameter = !((IGenericTableView) pControl)
							.getSKIPCONTAINER().trim().endsWith(";");
					if (writeParameter)
						out.write("(");
					else
						out.write("\"");
				} else
					TagRenderer.writeEventBegin(out, "onkeydown",
							ClientEvent.SKIPCONTAINER);
			else
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.SKIPCONTAINER);
			
			// Runs for the standard event and for an unterminated custom handler. It appends the
			// table id and the event object and ends the call. It is skipped only when the custom
			// text already ended with ';'.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

		}

		// The style attribute is written only if a declaration was collected. A visible table with
		// auto layout and an empty width gets no style attribute.
		if (styleCollector.length() != 0)
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(),
					true);

		// Closes the outer table's start tag; everything written after this is element content.
		TagRenderer.writeTagRightChar(out);

		
		//BEGIN TABLE TBODY
		
		TagRenderer.writeBeginTag(out, "tbody");
		// The title, toolbar and content rows all go into this one tbody. Its end tag is written
		// just before the outer table closes.
		TagRenderer.writeTagRightChar(out);
		
		
		// Render Title if title visible
		if (pTitleVisible)
			renderGenericTableViewTitleFragment(manager, pControl, pDesign, pTitleText, pIsTextTitle, pTitleContent);
	
		// Render Toolbar row if the table has a toolbar
		if (pHasToolbar){
			
			// The toolbar row is written whenever pHasToolbar is set. When pToolbar is null, the
			// row still appears with an empty cell.
			TagRenderer.writeBeginTag(out, "tr"); // <TR>
			TagRenderer.writeTagRightChar(out);		
			
			TagRenderer.writeBeginTag(out, "td"); // <TD>
			TagRenderer.writeTagRightChar(out);
			
			if (pToolbar != null)
				manager.render(pToolbar);
					
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		
		}

					
		//BEGIN TABLE ROW (TR)
		TagRenderer.writeBeginTag(out, "tr"); // <TR>
		// This row's only cell holds the inner data table. The cell is closed after the inner
		// table and before the optional skip-to-start output, which stays inside the same row.
		TagRenderer.writeTagRightChar(out);

		// BEGIN TBV CONTENT CELL
		TagRenderer.writeBeginTag(out, "td"); // <TD>
		TagRenderer.writeTagRightChar(out);

		// BEGIN INCLUDE TABLE
		TagRenderer.writeBeginTag(out, "table");
		// Unlike the outer table, the inner table has no border attribute. It takes its width from
		// a width attribute rather than from CSS.
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

	
		// A fresh buffer keeps the outer table's declarations out of the inner table's style.
		// empty-cells:show is appended unconditionally, so the style check further down always
		// passes and this table always gets a style attribute.
		styleCollector = new StringBuffer();
		
		if (pFixedLayout){  
			String fixedLayoutValue = "fixed"; 
			styleCollector.append("table-layout:").append(fixedLayoutValue).append(";");
		}
		String emptyCellsValue = "show";
		styleCollector.append("empty-cells:").append(emptyCellsValue).append(";");

		// The same custom-handler rule as for SKIPCONTAINER applies here, this time to the
		// TABLECLICK string on the inner table's onclick. A string ending with ';' suppresses the
		// id and event parameters.
		boolean writeParameter = true;
		if (pControl instanceof IGenericTableView)
			if (((IGenericTableView) pControl).getTABLECLICK().trim().length() != 0) {
				out.write(" onclick=\""
						+ ((IGenericTableView) pControl).getTABLECLICK().trim());
				writeParameter = !((IGenericTableView) pControl).getTABLECLICK()
						.trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLECLICK);
		else
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLECLICK);

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
			
		//id needs to be set from id attribute 
		String idValue = pId; 
		// An empty pId writes no id attribute here, but the onclick parameters above still pass
		// pId unchanged.
		if (!"".equals(idValue))
			TagRenderer.writeAttribute(out, "id", idValue, encode);

		String ctValue = "GenericTableView"; 
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		// With fixed layout, the inner table takes the caller's width, and an empty width writes
		// nothing. Otherwise it always gets width 100%.
		if (pFixedLayout){  
			String fixedWidthValue = pWidth;
			if (!"".equals(fixedWidthValue))
				TagRenderer.writeAttribute(out, "width", fixedWidthValue, true);
		} else {
			String fullWidthValue = "100%";
			TagRenderer.writeAttribute(out, "width", fullWidthValue, encode);
		}
		String summaryValue = pSummary; 
		// The summary attribute is written even when pSummary is empty, with encoding on.
		TagRenderer.writeAttribute(out, "summary", summaryValue, true);
		String nmiValue = String.valueOf(0);
		TagRenderer.writeAttribute(out, "nmi", nmiValue, encode);

		if (styleCollector.length() != 0)
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(),
					encode);

		TagRenderer.writeTagRightChar(out);

		//BEGIN TABLE TBODY
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		
		
		// render all rows of the row collection

		ListIterator iter = pRows.getListIterator();
	 	// The row collection is walked to its end, so every row is rendered, and an empty
	 	// collection leaves the tbody with no rows.
	 	while (iter.hasNext()) {
	 		IGenericTableViewRow pTableRow = (IGenericTableViewRow)iter.next();
			
	 		// pRows.getCurrentIndex() is read after next(). Its value is passed both as the row
	 		// index and, through the % 2 == 0 test, as pOddRow, so an index of 0 or 2 passes true
	 		// and 1 passes false. The cell fragment adds the Alt class only when this flag is
	 		// true.
	 		renderGenericTableViewRowFragment(manager, pControl, pId, pId,
					pTableRow, pTableRow.getCells(), ((pRows.getCurrentIndex() % 2) == 0), pNavigationMode, 
					pDesign, pRows.getCurrentIndex(), pRowCount, pVisibleFirstRow, pColCount);
	 	}
		
	 	// RENDER CONTENT END
	 	TagRenderer.writeEndTag(out, "tbody");	// </TBODY>
					
		// Render Footer if Footer visible
		if (pFooterVisible) 
			renderGenericTableViewFooterFragment(manager, pControl, pId, pColCount, pDesign, pRows,
					pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter,
					pFooterContent, pVisibleFirstRow, pVisibleRowCount, pRowCount);

		// Closes the inner table. The footer above was written inside it, as its tfoot after the
		// tbody.
		TagRenderer.writeEndTag(out, "table");

		TagRenderer.writeEndTag(out, "td");

		// skiptostart end (only Accessibility)
		if (pSystem.getIs508()) {
			// With getIs508 on, a new UrBaseRenderer writes the skip-to-start fragment after the
			// content cell but before the row closes. The fragment is given the table id, the
			// label Table and the accessibility description.
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Table", pAccessibilityDescription);
		}

		//end TAG writeEndTag
		TagRenderer.writeEndTag(out, "tr");
	 	
		// The closing order, tbody then table, reverses the opening order at the top of this
		// method.
		TagRenderer.writeEndTag(out, "tbody");
		
		//end TAG writeEndTag
		TagRenderer.writeEndTag(out, "table");
		
	}

	/**
	 * Writes the title as its own row and cell in the outer table's tbody. Inside that cell a
	 * one-row, one-cell table at 100% width carries the title text or the title control.
	 */
	public void renderGenericTableViewTitleFragment(IRenderManager manager,
			IControl pControl, TableViewDesign pDesign, String pTitleText,
			 boolean pIsTextTitle, IControl pTitleContent) {
		/*
		 * Renders the title row with class urSTbvHdrTransStd or urSTbvHdrStd
		 * depending on the design.
		 */

		
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
				
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;
		
		// <TR> & <TD> creating the cell containing the table title
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);

		// <TABLE> creating the table title
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);

		StringBuffer classValue = new StringBuffer();
		// Only TRANSPARENT selects the transparent header class; STANDARD, ALTERNATING and any
		// other design take the else branch.
		if (pDesign == TableViewDesign.TRANSPARENT) {
			classValue.append("urSTbvHdrTransStd");
		} else {
			classValue.append("urSTbvHdrStd");
		}
		TagRenderer.writeAttribute(out, "class", classValue, encode);

		TagRenderer.writeTagRightChar(out);
	
		// <TR> & <TD> creating the single cell of the table title
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "class", "urSTbvTit", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		// nowrap is written with an empty value, so the cell carries the attribute itself rather
		// than a meaningful value.
		String nowrapValue = "";
		TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
		TagRenderer.writeTagRightChar(out);		
	
		// A text title is escaped through encodeText. String.valueOf turns a null title into the
		// text null, so encodeText never receives null from here. Otherwise pTitleContent is
		// rendered as a child control inside a urFontStd span, and a null content leaves the span
		// empty.
		if (pIsTextTitle)
			out.write(encodeText(String.valueOf(pTitleText)));			
		else {
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
			TagRenderer.writeTagRightChar(out);
			if (pTitleContent != null)
				manager.render(pTitleContent);
			TagRenderer.writeEndTag(out, "span");
		}
		
		// The end tags unwind in reverse: the title cell and row, the nested table, and then the
		// outer cell and row opened at the start of this method.
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		// </TABLE> from header
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
	}

	/**
	 * Writes one tr whose rr attribute carries pIndex, then one cell per entry of pCells. The tag
	 * name is th when the cell is a header cell and td otherwise. Each call also passes the cell's
	 * current index from the collection, the collection length and the row's getIsSelected value.
	 */
	public void renderGenericTableViewRowFragment(IRenderManager manager,
			IControl pControl, String pId,String pTableId, IGenericTableViewRow pRow, ICollection pCells,
			boolean pOddRow, TableViewNavigationMode pNavigationMode,
			TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount) {


		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
				
		boolean encode = false;
		
		// Render <TR> Open Tag
		TagRenderer.writeBeginTag(out, "tr");
		// rr is the row index written as a decimal string, so index 3 gives rr="3".
		String seqValue = String.valueOf(pIndex);
		TagRenderer.writeAttribute(out, "rr", seqValue, encode);
		TagRenderer.writeTagRightChar(out);				

		ListIterator iter = pCells.getListIterator();
	 	while (iter.hasNext()) {
	 		IGenericTableViewCell pRowCell = (IGenericTableViewCell)iter.next();
	 		
	 		// The two calls differ only in the last argument, the tag name. The cell fragment uses
	 		// that name for both the start and the end tag.
	 		if(pRowCell.getIsHeaderCell()){
	 			renderGenericTableViewCellFragment(manager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign,
	 					pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount,"th");
	 		} else {
	 			renderGenericTableViewCellFragment(manager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign,
	 					pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount,"td");
	 		}
	 	}
		
		// Render <TR> Close Tag
		TagRenderer.writeEndTag(out, "tr");
	}

	/**
	 * Writes one cell and then renders its content control. A cell whose colspan or rowspan is 0
	 * writes nothing at all. Attributes depend on the row index, the cell's position in its row,
	 * the system's reading direction and the table design. The closing style attribute joins a
	 * single-cell border, the collected declarations and the cell's own style, in that order.
	 */
	public void renderGenericTableViewCellFragment(IRenderManager manager,
			IControl pControl, String pTableId,IGenericTableViewCell pCell, boolean pOddRow,
			TableViewNavigationMode pNavigationMode, TableViewDesign pDesign,
			int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount, String pTagname) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
				
		// styleCollector gathers the CSS width from row 0 and the justify alignment. It is copied
		// into cellStyle after the single-cell border rule.
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;
		
		// Render only cells that span at least one column and one row
		if ((pCell.getColspan() != 0) && (pCell.getRowspan() != 0)) {
			
			// Render Cell Open Tag
			TagRenderer.writeBeginTag(out, pTagname);
			styleCollector = new StringBuffer();
			
			// Set Width in the first row
		
			if (pRowIndex == 0){

				// last column gets width=*, the others their own width
				if (pIndex == (pColCount - 1)) { 
					// Widths are set only in row 0. The cell whose index equals pColCount - 1,
					// such as index 4 in a five-column table, gets the attribute width="*" instead
					// of a CSS width.
					String lastWidthValue = "*";
					TagRenderer.writeAttribute(out, "width", lastWidthValue, encode);
				} else {
					// Any other row-0 cell with a non-empty width gets width:<value>; in its
					// style. An empty width adds nothing, and rows after 0 never get a width.
					String cellWidth = pCell.getWidth();
					if (!"".equals(cellWidth))
						styleCollector.append("width:").append(cellWidth).append(";");

				}
			}			
			
			// Render Cell ID Attribute
			String cellId = pCell.getId();
			// An empty cell id writes no id attribute.
			if (!"".equals(cellId))
				TagRenderer.writeAttribute(out, "id", cellId, encode);
	
			// Render Cell Tooltip Attribute
			String tooltip = pCell.getTooltip();
			// The tooltip becomes the title attribute with encoding on, and an empty tooltip is
			// omitted.
			if (!"".equals(tooltip))
				TagRenderer.writeAttribute(out, "title", tooltip, true);
	
			// Render Cell HAlign Attribute
			if (pCell.getHAlign() == CellHAlign.FORCEDLEFT){ 
				 // FORCEDLEFT writes align="left" only when getIsRTL is true, and RIGHT writes
				 // align="right" only when it is false. CENTER always writes align="center".
				 // JUSTIFY uses the CSS declaration text-align:justify instead of the align
				 // attribute.
				 if (pSystem.getIsRTL()){ 
				 	String leftAlign = "left";
				 	TagRenderer.writeAttribute(out, "align", leftAlign, encode);
				 }
			} else { 
				if (pCell.getHAlign() == CellHAlign.RIGHT){
					if (!pSystem.getIsRTL()){ 
					 	String rightAlign = "right";
					 	TagRenderer.writeAttribute(out, "align", rightAlign, encode);
					}
				} else { 
					if (pCell.getHAlign() == CellHAlign.CENTER) { 
						String centerAlign = "center";
					 	TagRenderer.writeAttribute(out, "align", centerAlign, encode);
					} else { 
						if (pCell.getHAlign() == CellHAlign.JUSTIFY) { 
							String justifyAlign = "justify";
						 	styleCollector.append("text-align:").append(justifyAlign).append(";");
						}
					}
				}
			}
			// ENDOFLINE is checked separately, after the chain above, and maps to the line end of
			// the reading direction: left under RTL, right otherwise. A value matched neither by
			// the chain nor by this check writes no alignment.
			if (pCell.getHAlign() == CellHAlign.ENDOFLINE) { 
				if (pSystem.getIsRTL()){ 
				 	String leftAlign = "left";
				 	TagRenderer.writeAttribute(out, "align", leftAlign, encode);				 	
				} else { 
				 	String rightAlign = "right";
				 	TagRenderer.writeAttribute(out, "align", rightAlign, encode);				 	
				}

			}
			
			// Render Cell VAlign Attribute
			String vAlignValue = String.valueOf(CellVAlign.MIDDLE);			
			// MIDDLE is the default, and an empty string form of the cell's value keeps it. valign
			// is written only when the value's String.valueOf form differs from that of MIDDLE, so
			// MIDDLE itself writes nothing and any other value is written in its string form.
			String pAttribute = String.valueOf(pCell.getVAlign());
			if (!pAttribute.equals(""))
				vAlignValue = pAttribute;
			if (!String.valueOf(CellVAlign.MIDDLE).equals(vAlignValue))
				TagRenderer.writeAttribute(out, "valign", vAlignValue, encode);
			
			// Render Cell Attribute colspan
			if (pCell.getColspan() != 1) {
				String colspanValue = String.valueOf(pCell.getColspan());
				TagRenderer.writeAttribute(out, "colspan", colspanValue,
						encode);
			}

			// Render Cell Attribute rowspan
			if (pCell.getRowspan() != 1) {
				String rowspanValue = String.valueOf(pCell.getRowspan());
				TagRenderer.writeAttribute(out, "rowspan", rowspanValue,
						encode);
			}

			// Class Definitions in Class Attribute
			if (pCell.getIsHeaderCell()) {
				
				// The header class is built from parts: urSTbvH1, then Trans for TRANSPARENT, then
				// a position suffix. Index 0 gives First, index pLength - 1 gives Last, and any
				// other index gives Std. A lone cell matches both tests and gets First, because
				// that test runs first. A transparent middle header gets urSTbvH1TransStd.
				StringBuffer headerClass = new StringBuffer();
				headerClass.append("urSTbvH1");
				
				if (pDesign == TableViewDesign.TRANSPARENT)
					headerClass.append("Trans");

				if (pIndex == 0)
					headerClass.append("First");
				else {
					if (pIndex == pLength-1)
						headerClass.append("Last");
					else
						headerClass.append("Std");
				}
				
				// Any semantic color other than STANDARD adds a second class, urSTbvCell followed
				// by a suffix chosen per value. NEGATIVE on a first header cell gives
				// urSTbvH1First urSTbvCellNeg. A value that no branch matches leaves the bare
				// urSTbvCell as the second class.
				if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD){
					headerClass.append(" ");
					headerClass.append("urSTbvCell");
					if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE)
						headerClass.append("Neg");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE)
						headerClass.append("Pos");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL)
						headerClass.append("Tot");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL)
						headerClass.append("Subtot");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT)
						headerClass.append("SubtotLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK)
						headerClass.append("BadDark");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM)
						headerClass.append("BadMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT)
						headerClass.append("BadLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK)
						headerClass.append("CritDark");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM)
						headerClass.append("CritMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT)
						headerClass.append("CritLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK)
						headerClass.append("GoodDark");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM)
						headerClass.append("GoodMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT)
						headerClass.append("GoodLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED)
						headerClass.append("GrpHL");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT)
						headerClass.append("GrpHLLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM)
						headerClass.append("KeyMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1)
						headerClass.append("GrpLvl1");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2)
						headerClass.append("GrpLvl2");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3)
						headerClass.append("GrpLvl3");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED)
						headerClass.append("Marked");
				}
				
				TagRenderer.writeAttribute(out, "class", headerClass, encode);
			} else {
								
				// Data cells follow the same scheme with urSTbvCell as the base. TRANSPARENT adds
				// Trans, while ALTERNATING adds Alt only when pOddRow is true; the two never
				// combine. An ALTERNATING cell at index 0 of a row whose pOddRow is true gets
				// urSTbvCellAltFirst.
				StringBuffer cellClass = new StringBuffer();
				cellClass.append("urSTbvCell");
				
				if (pDesign == TableViewDesign.TRANSPARENT)
					cellClass.append("Trans");
				else
				if (pDesign == TableViewDesign.ALTERNATING){ 
					if (pOddRow)
						cellClass.append("Alt");
				}

				if (pIndex == 0)
					cellClass.append("First");
				else {
					if (pIndex == pLength-1)
						cellClass.append("Last");
					else
						cellClass.append("Std");
				}
				
				// This chain repeats the header chain value for value. A suffix changed or added
				// in only one of them makes header and data cells of the same color get different
				// classes.
				if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD){
					cellClass.append(" ");
					cellClass.append("urSTbvCell");
					if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE)
						cellClass.append("Neg");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE)
						cellClass.append("Pos");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL)
						cellClass.append("Tot");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL)
						cellClass.append("Subtot");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT)
						cellClass.append("SubtotLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK)
						cellClass.append("BadDark");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM)
						cellClass.append("BadMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT)
						cellClass.append("BadLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK)
						cellClass.append("CritDark");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM)
						cellClass.append("CritMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT)
						cellClass.append("CritLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK)
						cellClass.append("GoodDark");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM)
						cellClass.append("GoodMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT)
						cellClass.append("GoodLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED)
						cellClass.append("GrpHL");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT)
						cellClass.append("GrpHLLight");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM)
						cellClass.append("KeyMedium");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1)
						cellClass.append("GrpLvl1");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2)
						cellClass.append("GrpLvl2");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3)
						cellClass.append("GrpLvl3");
					else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED)
						cellClass.append("Marked");
				}
				
				// Only data cells check the cell type. EDIT appends urSTbvCellEdit as a further
				// class, after any semantic-color class.
				if (pCell.getCellType() == TableViewCellType.EDIT){
					cellClass.append(" ");
					cellClass.append("urSTbvCellEdit");
				}
				
				TagRenderer.writeAttribute(out, "class", cellClass, encode);
			}
			
			// When the cell is both first and last in its row (a single-cell row), it gets a 1px
			// solid border on its line-end side: border-left under RTL, border-right otherwise.
			StringBuffer cellStyle = new StringBuffer();
			
			if (pIndex == pLength-1 && pIndex == 0){
				if (pSystem.getIsRTL())
					cellStyle.append("border-left:solid 1px;");
				else
					cellStyle.append("border-right:solid 1px;");
			}

			if (styleCollector.length() != 0)
				cellStyle.append(styleCollector.toString());

			// The cell's own style is appended after the single-cell border and the collected
			// width and alignment, so later declarations in it take precedence in CSS.
			cellStyle.append(pCell.getStyle());
			// The style attribute is written for every rendered cell with encoding on, even when
			// the combined text is empty.
			TagRenderer.writeAttribute(out, "style", cellStyle, true);

			TagRenderer.writeTagRightChar(out);
			
			// Header content is wrapped in a urFontStd span, and data content is rendered
			// directly. In both cases a null content leaves the cell empty.
			if (pCell.getIsHeaderCell()) {
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
				TagRenderer.writeTagRightChar(out);

				if (pCell.getContent() != null)
					manager.render(pCell.getContent());
				TagRenderer.writeEndTag(out, "span");

			}else{
				if (pCell.getContent() != null)
					manager.render(pCell.getContent());
			}
			// The cell closes with the same tag name that opened it, th or td, which keeps header
			// and data cells balanced.
			TagRenderer.writeEndTag(out, pTagname);
		}
	}

	
	/**
	 * Writes a tfoot with one row and one cell holding a nested one-row table. A standard footer
	 * fills that row with the pagination cell, a 100%-wide spacer cell and the line-indicator
	 * cell. Any other footer renders pFooterContent in a single cell.
	 */
	public void renderGenericTableViewFooterFragment(IRenderManager manager,
			IControl pControl, String pTableId, int pColCount, TableViewDesign pDesign, ICollection pRows,
			TableViewNavigationMode pNavigationMode,
			boolean pInvisibleDataBefore, boolean pInvisibleDataAfter,
			boolean pIsStandardFooter, IControl pFooterContent,  int pVisibleFirstRow, int pVisibleRowCount, int pRowCount) {
		
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
				
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;
		
		// Table Footer is called
		TagRenderer.writeBeginTag(out, "tfoot");
		TagRenderer.writeTagRightChar(out);
			
			// outer footer row
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			
				// outer footer cell spanning all columns
				TagRenderer.writeBeginTag(out, "td");
				{
					TagRenderer.writeAttribute(out, "align", "center", encode);
					String nowrapValue = ""; 
					TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
					
					// colspan is pColCount + 1, so three columns give colspan="4". It is left out
					// only when the sum is 1, which means a pColCount of 0.
					String colspanValue = String.valueOf(pColCount + 1);
					
					if (!String.valueOf(1).equals(colspanValue))
						TagRenderer.writeAttribute(out, "colspan", colspanValue, encode);
						
					StringBuffer footerClass = new StringBuffer();
					footerClass.append("urSTbvFtrCell");
					// Only TRANSPARENT changes the footer cell class, giving urSTbvFtrCellTrans;
					// every other design keeps urSTbvFtrCell.
					if (pDesign == TableViewDesign.TRANSPARENT)
						footerClass.append("Trans");
					TagRenderer.writeAttribute(out, "class", footerClass, encode);
				}
				TagRenderer.writeTagRightChar(out);
					
				TagRenderer.writeBeginTag(out, "table");
				{ 
					TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
					TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
					TagRenderer.writeAttribute(out, "border", "0", encode);
					TagRenderer.writeAttribute(out, "class", "urSTbvFtrStd", encode);
				}
				TagRenderer.writeTagRightChar(out);
				
				// inner footer row enclosing the footer content
				TagRenderer.writeBeginTag(out, "tr");
				TagRenderer.writeTagRightChar(out);
				
				// Standard-Footer 
				if (pIsStandardFooter) {
					
					// call renderGenericTableViewPaginationFragment
					renderGenericTableViewPaginationFragment(manager, pControl, pTableId,
							pNavigationMode, pInvisibleDataBefore,
							pInvisibleDataAfter);
					
					// Seperator-Column for White Space in the footer
					TagRenderer.writeBeginTag(out, "td");
					// The spacer cell takes width 100% and holds only a space. It sits between the
					// pagination cell and the line indicator, which therefore end up at opposite
					// ends of the footer row.
					TagRenderer.writeAttribute(out, "style", "width: 100%", encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "td");
					
					// call renderGenericTableViewLineIndicatorFragment
					renderGenericTableViewLineIndicatorFragment(manager, pControl, pVisibleFirstRow, pVisibleRowCount, pNavigationMode, pRowCount);

				}else{					

					// A non-standard footer renders pFooterContent in a single cell, and a null
					// content leaves the cell empty. No pagination or line indicator is written in
					// that case.
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
							
					if (pFooterContent != null)							
						manager.render(pFooterContent);
					
					TagRenderer.writeEndTag(out, "td");				
				}
				// inner footer row end
				TagRenderer.writeEndTag(out, "tr");
				
				TagRenderer.writeEndTag(out, "table");
				
				TagRenderer.writeEndTag(out, "td");
				
				// outer footer row end
				TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeEndTag(out, "tfoot");
	}

	
	/**
	 * Writes one cell of image buttons. The backward buttons are top, page up and, in BYLINE mode,
	 * line up; they are active when pInvisibleDataBefore is set and disabled otherwise. The
	 * forward buttons are line down in BYLINE mode, page down and bottom, and they follow
	 * pInvisibleDataAfter. Active buttons get tabindex, ti and an onclick handler; disabled ones
	 * get only their Dsbl classes, src and alt text. Every image uses the system's space gif as
	 * its src.
	 */
	public void renderGenericTableViewPaginationFragment(IRenderManager manager,
			IControl pControl, String pTableId,
			TableViewNavigationMode pNavigationMode,
			boolean pInvisibleDataBefore, boolean pInvisibleDataAfter) {
		
			ISystem pSystem = manager.getSystemObject();	
			
			PrintWriter out = manager.getWriter();
			boolean encode = false;
			
			TagRenderer.writeBeginTag(out, "td");
			
			String classValue = "urSTbvPagInd";
			TagRenderer.writeAttribute(out, "class", classValue, encode);

			String nowrapValue = "";
			TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);

			TagRenderer.writeTagRightChar(out);
			
			/* 
			 * Backward buttons are enabled if there is invisible data before,
			 * forward buttons if there is invisible data after.
			 */
			
			if(pInvisibleDataBefore) { 
				// write urBtnIco
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "border", "0", encode);
				// Active buttons all share the classes urPagDummy and urBtnIco. The third class
				// names the button, for example urSTbvBtnTop here.
				String imgClass = "urPagDummy urBtnIco urSTbvBtnTop";
				TagRenderer.writeAttribute(out, "class", imgClass, encode);
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				String topSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", topSrc, encode);
				// Each active button repeats the custom-handler rule with its own getter, here
				// TABLENAVIGATIONTOP. A non-empty trimmed string replaces the ClientEvent call,
				// and one ending with ';' is written complete, without the table id and event
				// parameters.
				boolean writeTopParam = true;
				if (pControl instanceof IGenericTableView)
					if (((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0) {
						out.write(" onclick=\""
								+ ((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim());
						writeTopParam = !((IGenericTableView) pControl).getTABLENAVIGATIONTOP()
								.trim().endsWith(";");
						if (writeTopParam)
							out.write("(");
						else
							out.write("\"");
					} else
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONTOP);
				else
					TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONTOP);
				if (writeTopParam) {
					TagRenderer.writeEventParameter(out, pTableId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				// With getIs508 on, the alt text fills one combined pattern with three keys in
				// order: the button's key, the paging key and #SAPUR_ENABLED. Otherwise only the
				// button's own key is translated, with an empty parameter list.
				StringBuffer altTop = new StringBuffer();
				if (pSystem.getIs508()) {
					List paramList = new ArrayList();
					paramList.add("#SAPUR_TBV_TOP");
					paramList.add("#SAPUR_TBV_PAGING");
					paramList.add("#SAPUR_ENABLED");
					altTop.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
				} else {
					List paramList = new ArrayList();
					altTop.append(TagRenderer.translate("#SAPUR_TBV_TOP",paramList, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", altTop, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				// write urBtnIco
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "border", "0", encode);
				String imgClass2 = "urPagDummy urBtnIco urSTbvBtnPgUp";
				TagRenderer.writeAttribute(out, "class", imgClass2, encode);
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				String pageUpSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", pageUpSrc, encode);
				boolean writePageUpParam = true;
				if (pControl instanceof IGenericTableView)
					if (((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0) {
						out.write(" onclick=\""
								+ ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim());
						writePageUpParam = !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP()
								.trim().endsWith(";");
						if (writePageUpParam)
							out.write("(");
						else
							out.write("\"");
					} else
						TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONPAGEUP);
				else
					TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONPAGEUP);
				if (writePageUpParam) {
					TagRenderer.writeEventParameter(out, pTableId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				StringBuffer altPageUp = new StringBuffer();
				if (pSystem.getIs508()) {
					List paramList = new ArrayList();
					paramList.add("#SAPUR_TBV_PAGEUP");
					paramList.add("#SAPUR_TBV_PAGING");
					paramList.add("#SAPUR_ENABLED");
					altPageUp.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
				} else {
					List paramList = new ArrayList();
					altPageUp.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP",paramList, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", altPageUp, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				
				// The line-up button appears only in BYLINE navigation mode. In other modes the
				// backward side shows just top and page up.
				if(pNavigationMode == TableViewNavigationMode.BYLINE){
					// write urBtnIco
					TagRenderer.writeBeginTag(out, "img");
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClass3 = "urPagDummy urBtnIco urSTbvBtnUp";
					TagRenderer.writeAttribute(out, "class", imgClass3, encode);
					TagRenderer.writeAttribute(out, "tabindex", "0", encode);
					TagRenderer.writeAttribute(out, "ti", "0", encode);
					String lineUpSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", lineUpSrc, encode);
					boolean writeLineUpParam = true;
					if (pControl instanceof IGenericTableView)
						if (((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0) {
							out.write(" onclick=\""
									+ ((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim());
							writeLineUpParam = !((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP()
									.trim().endsWith(";");
							if (writeLineUpParam)
								out.write("(");
							else
								out.write("\"");
						} else
							TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONLINEUP);
					else
						TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONLINEUP);
					if (writeLineUpParam) {
						TagRenderer.writeEventParameter(out, pTableId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					StringBuffer altLineUp = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_LINEUP");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_ENABLED");
						altLineUp.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altLineUp.append(TagRenderer.translate("#SAPUR_TBV_LINEUP",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altLineUp, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
				}
				
			} else { 
				// write urBtnIcoDsbl
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "border", "0", encode);
				// Disabled images get the urBtnIcoDsbl class and a Dsbl button class, but no
				// tabindex and no onclick, so they stay out of the tab order and raise no event.
				String imgClassDsbl = "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl";
				TagRenderer.writeAttribute(out, "class", imgClassDsbl, encode);
				String topDsblSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", topDsblSrc, encode);
				StringBuffer altTopDsbl = new StringBuffer();
				// Disabled buttons build their alt text the same way as active ones, but with
				// #SAPUR_DISABLED as the third key in place of #SAPUR_ENABLED.
				if (pSystem.getIs508()) {
					List paramList = new ArrayList();
					paramList.add("#SAPUR_TBV_TOP");
					paramList.add("#SAPUR_TBV_PAGING");
					paramList.add("#SAPUR_DISABLED");
					altTopDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
				} else {
					List paramList = new ArrayList();
					altTopDsbl.append(TagRenderer.translate("#SAPUR_TBV_TOP",paramList, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", altTopDsbl, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				// write urBtnIcoDsbl
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "border", "0", encode);
				String imgClassDsbl2 = "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl";
				TagRenderer.writeAttribute(out, "class", imgClassDsbl2, encode);
				String pageUpDsblSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", pageUpDsblSrc, encode);
				StringBuffer altPageUpDsbl = new StringBuffer();
				if (pSystem.getIs508()) {
					List paramList = new ArrayList();
					paramList.add("#SAPUR_TBV_PAGEUP");
					paramList.add("#SAPUR_TBV_PAGING");
					paramList.add("#SAPUR_DISABLED");
					altPageUpDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
				} else {
					List paramList = new ArrayList();
					altPageUpDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP",paramList, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", altPageUpDsbl, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				if(pNavigationMode == TableViewNavigationMode.BYLINE){
					// write urBtnIcoDsbl
					TagRenderer.writeBeginTag(out, "img");
					// This disabled line-up image also gets width="16". No other button in this
					// method gets that attribute.
					TagRenderer.writeAttribute(out, "width", "16", encode);
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClassDsbl3 = "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl";
					TagRenderer.writeAttribute(out, "class", imgClassDsbl3, encode);
					String lineUpDsblSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", lineUpDsblSrc, encode);
					StringBuffer altLineUpDsbl = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_LINEUP");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_DISABLED");
						altLineUpDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altLineUpDsbl.append(TagRenderer.translate("#SAPUR_TBV_LINEUP",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altLineUpDsbl, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
				}
			}
			// The forward side writes line down (BYLINE only), page down and bottom in that order.
			// Across both sides the buttons run top, page up, line up, line down, page down,
			// bottom.
			if(pInvisibleDataAfter) { 
				if(pNavigationMode == TableViewNavigationMode.BYLINE){
					// write urBtnIco
					TagRenderer.writeBeginTag(out, "img");
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClass4 = "urPagDummy urBtnIco urSTbvBtnDown";
					TagRenderer.writeAttribute(out, "class", imgClass4, encode);
					TagRenderer.writeAttribute(out, "tabindex", "0", encode);
					TagRenderer.writeAttribute(out, "ti", "0", encode);
					String lineDownSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", lineDownSrc, encode);
					// Same custom-handler rule, applied to the TABLENAVIGATIONLINEDOWN string.
					boolean writeLineDownParam = true;
					if (pControl instanceof IGenericTableView)
						if (((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0) {
							out.write(" onclick=\""
									+ ((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim());
							writeLineDownParam = !((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN()
									.trim().endsWith(";");
							if (writeLineDownParam)
								out.write("(");
							else
								out.write("\"");
						} else
							TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONLINEDOWN);
					else
						TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONLINEDOWN);
					if (writeLineDownParam) {
						TagRenderer.writeEventParameter(out, pTableId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					StringBuffer altLineDown = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_LINEDOWN");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_ENABLED");
						altLineDown.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altLineDown.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altLineDown, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
				}
					// write urBtnIco
					TagRenderer.writeBeginTag(out, "img");
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClass5 = "urPagDummy urBtnIco urSTbvBtnPgDown";
					TagRenderer.writeAttribute(out, "class", imgClass5, encode);
					TagRenderer.writeAttribute(out, "tabindex", "0", encode);
					TagRenderer.writeAttribute(out, "ti", "0", encode);
					String pageDownSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", pageDownSrc, encode);
					// Same custom-handler rule, applied to the TABLENAVIGATIONPAGEDOWN string.
					boolean writePageDownParam = true;
					if (pControl instanceof IGenericTableView)
						if (((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0) {
							out.write(" onclick=\""
									+ ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim());
							writePageDownParam = !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN()
									.trim().endsWith(";");
							if (writePageDownParam)
								out.write("(");
							else
								out.write("\"");
						} else
							TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONPAGEDOWN);
					else
						TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONPAGEDOWN);
					if (writePageDownParam) {
						TagRenderer.writeEventParameter(out, pTableId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					StringBuffer altPageDown = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_PAGEDOWN");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_ENABLED");
						altPageDown.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altPageDown.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altPageDown, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
					// write urBtnIco
					TagRenderer.writeBeginTag(out, "img");
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClass6 = "urPagDummy urBtnIco urSTbvBtnBottom";
					TagRenderer.writeAttribute(out, "class", imgClass6, encode);
					TagRenderer.writeAttribute(out, "tabindex", "0", encode);
					TagRenderer.writeAttribute(out, "ti", "0", encode);
					String bottomSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", bottomSrc, encode);
					// Same custom-handler rule, applied to the TABLENAVIGATIONBOTTOM string.
					boolean writeBottomParam = true;
					if (pControl instanceof IGenericTableView)
						if (((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0) {
							out.write(" onclick=\""
									+ ((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim());
							writeBottomParam = !((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM()
									.trim().endsWith(";");
							if (writeBottomParam)
								out.write("(");
							else
								out.write("\"");
						} else
							TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONBOTTOM);
					else
						TagRenderer.writeEventBegin(out, "onclick",	ClientEvent.TABLENAVIGATIONBOTTOM);
					if (writeBottomParam) {
						TagRenderer.writeEventParameter(out, pTableId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					StringBuffer altBottom = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_BOTTOM");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_ENABLED");
						altBottom.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altBottom.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altBottom, encode);
					TagRenderer.writeTagRightChar(out);
					// Only the active bottom image writes a space between its start tag and its
					// end tag.
					TagRenderer.writeSpace(out);
					TagRenderer.writeEndTag(out, "img");
			} else {
				// When there is no invisible data after, the forward buttons are written disabled,
				// with the same BYLINE rule for line down.
				if(pNavigationMode == TableViewNavigationMode.BYLINE){
					// write urBtnIcoDsbl
					TagRenderer.writeBeginTag(out, "img");
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClassDsbl4 = "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl";
					TagRenderer.writeAttribute(out, "class", imgClassDsbl4, encode);
					String lineDownDsblSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", lineDownDsblSrc, encode);
					StringBuffer altLineDownDsbl = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_LINEDOWN");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_DISABLED");
						altLineDownDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altLineDownDsbl.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altLineDownDsbl, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
				}
					// write urBtnIcoDsbl
					TagRenderer.writeBeginTag(out, "img");
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClassDsbl5 = "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl";
					TagRenderer.writeAttribute(out, "class", imgClassDsbl5, encode);
					String pageDownDsblSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", pageDownDsblSrc, encode);
					StringBuffer altPageDownDsbl = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_PAGEDOWN");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_DISABLED");
						altPageDownDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altPageDownDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altPageDownDsbl, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
					// write urBtnIcoDsbl
					TagRenderer.writeBeginTag(out, "img");
					TagRenderer.writeAttribute(out, "border", "0", encode);
					String imgClassDsbl6 = "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl";
					TagRenderer.writeAttribute(out, "class", imgClassDsbl6, encode);
					String bottomDsblSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", bottomDsblSrc, encode);
					StringBuffer altBottomDsbl = new StringBuffer();
					if (pSystem.getIs508()) {
						List paramList = new ArrayList();
						paramList.add("#SAPUR_TBV_BOTTOM");
						paramList.add("#SAPUR_TBV_PAGING");
						paramList.add("#SAPUR_DISABLED");
						altBottomDsbl.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL",paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						altBottomDsbl.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM",paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "alt", altBottomDsbl, encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");
			}
			// Closes the pagination cell, which the standard footer opened as the first cell of
			// its row.
			TagRenderer.writeEndTag(out, "td");
	}

	
	/**
	 * Writes the position text inside td, div and nobr. BYLINE mode shows the line label, a space,
	 * then pVisibleFirstRow / pRowCount as given. Any other mode shows the page label followed by
	 * the current page / page count, both derived from the visible row count.
	 */
	public void renderGenericTableViewLineIndicatorFragment(IRenderManager manager,
			IControl pControl,  int pVisibleFirstRow, int pVisibleRowCount, 
			TableViewNavigationMode pNavigationMode, int pRowCount) {
		
			ISystem pSystem = manager.getSystemObject();	
			
			PrintWriter out = manager.getWriter();
			boolean encode = false;
			
			// column for the line indicator text
			TagRenderer.writeBeginTag(out, "td");
			{
				String widthValue = "*"; 
				// width="*" is passed with encoding off, like the other fixed values here.
				TagRenderer.writeAttribute(out, "width", widthValue, false);
				TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
			} 
			TagRenderer.writeTagRightChar(out);
			
					// div for the line indicator text
					TagRenderer.writeBeginTag(out, "div"); 
					{
						String classValue = "urSTbvPagInd"; 
						TagRenderer.writeAttribute(out, "class", classValue, encode);
						String nowrapValue = ""; 
						TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
					}
					TagRenderer.writeTagRightChar(out);
					
					
						// nobr tag for the line indicator text
						TagRenderer.writeBeginTag(out, "nobr");
						TagRenderer.writeTagRightChar(out);

						if(pNavigationMode == TableViewNavigationMode.BYLINE){
							List paramList = new ArrayList();
							// This translate overload writes the translated label straight to out,
							// rather than returning it for a buffer as in the other fragments.
							TagRenderer.translate(out, "#SAPUR_TBV_LINE", paramList, manager.getRenderContext().getLocale() );
							TagRenderer.writeSpace(out);
							out.write(String.valueOf(pVisibleFirstRow));
							out.write(String.valueOf(" / "));
					
							out.write(String.valueOf(pRowCount));
						} else {
							
							List paramList = new ArrayList();
							TagRenderer.translate(out, "#SAPUR_TBV_PAGE", paramList, manager.getRenderContext().getLocale());
							TagRenderer.writeSpace(out);
							// The current page is pVisibleFirstRow / pVisibleRowCount + 1, using
							// integer division. A first row of 20 with 10 rows per page gives page
							// 3. A pVisibleRowCount of 0 throws ArithmeticException here.
							out.write(String.valueOf(pVisibleFirstRow / pVisibleRowCount + 1));
							
							out.write(String.valueOf(" / "));
							// The page count rounds up. 25 rows at 10 per page give 25/10 + 1 = 3,
							// and 30 rows give exactly 30/10 = 3. Zero rows skip the exact branch
							// and give 0/10 + 1 = 1, so an empty table still shows one page.
							if(pRowCount % pVisibleRowCount == 0 && pRowCount != 0) 
								out.write(String.valueOf(pRowCount / pVisibleRowCount));
							else 
								out.write(String.valueOf(pRowCount / pVisibleRowCount + 1)); 
						}
						TagRenderer.writeEndTag(out, "nobr");

					TagRenderer.writeEndTag(out, "div");
					
			// Closes the indicator cell, the last cell in the standard footer's inner row.
			TagRenderer.writeEndTag(out, "td");
	}

	
}
