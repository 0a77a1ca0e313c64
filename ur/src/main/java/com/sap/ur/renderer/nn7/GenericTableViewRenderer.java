/*
 * Turns a generic table view control into nested HTML tables written straight to the render
 * manager's writer. render reads the control's properties and hands them to
 * renderGenericTableViewFragment, which writes an outer table holding optional title and toolbar
 * rows and a main row containing the inner data table. That method calls the title, row and footer
 * fragments; each row calls the cell fragment, and the standard footer calls the pagination and
 * line indicator fragments. Each fragment opens and closes its own tags, so the calls must run in
 * this nesting order for the markup to balance. Click and keydown handlers come either from a
 * script string on the control or from a default client event.
 */
package com.sap.ur.renderer.nn7;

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
 * Renderer for a GenericTableView control
 */
public class GenericTableViewRenderer extends AbstractRenderer {

	/**
	 * Renders the control and its children into the writer.
	 * @param element - the control for which the renderer is invoked
	 */
	public void render(IControl element, IRenderManager manager) {

		// The cast requires the element to implement IGenericTableView; any other control makes it
		// throw ClassCastException before anything is written.
		IGenericTableView pControl = (IGenericTableView) element;

		PrintWriter out = manager.getWriter();

		// The runtime class of the element, not the interface, names the marker comment. For a
		// class x.y.Foo the substring after the last dot gives Foo, and a class with no package
		// keeps its full name because lastIndexOf returns -1 and substring starts at 0.
		String name = element.getClass().getName();

		// Get class name without package qualifier
		name = name.substring(name.lastIndexOf('.') + 1);

		// In order to debug which output belongs to which control, surround it with start and end comments
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		// The start marker comes before all table markup and the closing marker below comes after
		// it, so the pair brackets exactly this control's output, nested controls included.
		if (markControls)
			{
			out.print("<!--URC:" + name + "-->");
			}

		// Start the control rendering
		renderGenericTableViewFragment(manager, pControl, pControl.getDesign(), pControl.getWidth(), pControl.getId(), pControl.getTitleVisible(),
			pControl.getIsTextTitle(), pControl.getTitleText(), pControl.getTitleContent(), pControl.getFooterVisible(), pControl.getFooterContent(),
			pControl.getIsStandardFooter(), pControl.getNavigationMode(), pControl.getVisibleFirstRow(), pControl.getVisibleRowCount(), pControl.getRowCount(),
			pControl.getColCount(), pControl.getRows(), pControl.getInvisibleDataBefore(), pControl.getInvisibleDataAfter(), pControl.getSummary(),
			pControl.getAccessibilityDescription(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getFixedLayout(), pControl.getVisibility());

		if (markControls)
			{
			out.print("<!--/URC-->");
			}
	}

	/**
	 * Writes the whole view as an outer table whose tbody holds, in order, the title row when
	 * pTitleVisible, a toolbar row when pHasToolbar, and a main row. The main row's cell holds the
	 * inner data table with its rows and optional footer, and in Is508 mode the same row also gets
	 * the skip fragment. pControl is read here only through instanceof checks for custom handler
	 * scripts, and is otherwise passed on to the sub-fragments.
	 */
	public void renderGenericTableViewFragment(IRenderManager manager, IControl pControl, TableViewDesign pDesign, String pWidth, String pId, boolean pTitleVisible, boolean pIsTextTitle, String pTitleText, IControl pTitleContent, boolean pFooterVisible, IControl pFooterContent, boolean pIsStandardFooter, TableViewNavigationMode pNavigationMode, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount, int pColCount, ICollection pRows, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, String pSummary, String pAccessibilityDescription, boolean pHasToolbar, IToolbar pToolbar, boolean pFixedLayout, Visibility pVisibility) {

		// pSystem supplies the Is508 flag that controls the accessibility attributes on the outer
		// table and the skip fragment at the end.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		// Attribute values in this method are written with encoding off. Only the accessible title
		// passes true, and it is the one value here built from translated text and the caller's
		// title or description.
		boolean encode = false;

		//
		// Outer table containing the entire view, margin 0.
		//
		TagRenderer.writeBeginTag(out, "table");
		// A cellpadding, cellspacing and border of 0 remove the default spacing around the outer
		// table's cells.
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		styleCollector = new StringBuffer();
		TagRenderer.writeAttribute(out, "class", "urGenericTableView", encode);
		// BLANK hides the table with visibility:hidden, which in CSS still keeps the space the
		// table takes; other Visibility values add nothing here.
		if (pVisibility == Visibility.BLANK) {
			styleCollector.append("visibility:").append("hidden").append(";");
		}
		// Fixed layout is set on both the outer and the inner table. Under CSS fixed layout,
		// column widths come from the first row, which is the only row the cell fragment gives
		// widths to.
		if (pFixedLayout) {
			styleCollector.append("table-layout:").append("fixed").append(";");
		}
		// An empty width leaves the outer table unsized; a value such as 500px becomes
		// width:500px; in the style collector.
		if (!"".equals(pWidth)) {
			styleCollector.append("width:").append(pWidth).append(";");
		}
		// With the system's Is508 flag set, the outer table gets its own id, focus attributes, an
		// accessible title and a keydown handler. Without the flag, none of these attributes is
		// written.
		if (pSystem.getIs508()) {
			String skipStartId = pId + "-skipstart";
			// For an empty pId the concatenation is exactly -skipstart, so this test drops the id;
			// an id of tbl1 gives tbl1-skipstart.
			if (!"-skipstart".equals(skipStartId)) {
				TagRenderer.writeAttribute(out, "id", skipStartId, encode);
			}
			// A tabindex of 0 puts the outer table into the page's normal keyboard tab order.
			TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
			TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
			StringBuffer accessibleTitle = new StringBuffer();
			// Both branches build the same five parameters in the same order and differ only in
			// the first: the accessibility description when one is set, else the title text. For
			// description Orders, 5 columns, 10 visible rows, 42 rows and first visible row 0, the
			// list is Orders, 5, 10, 42, 0, and it is handed to the table entry text with the
			// render context's locale.
			if (!pAccessibilityDescription.equals("")) {
				List<String> parameters = new ArrayList<String>();
				parameters.add(pAccessibilityDescription);
				parameters.add(pColCount + "");
				parameters.add(pVisibleRowCount + "");
				parameters.add(pRowCount + "");
				parameters.add(pVisibleFirstRow + "");
				accessibleTitle.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				parameters.add(pTitleText);
				parameters.add(pColCount + "");
				parameters.add(pVisibleRowCount + "");
				parameters.add(pRowCount + "");
				parameters.add(pVisibleFirstRow + "");
				accessibleTitle.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", parameters, manager.getRenderContext().getLocale()));
			}
			// Unlike the other attributes in this method, the title is written with encoding on.
			TagRenderer.writeAttribute(out, "title", accessibleTitle, true);
			// A custom handler script replaces the default client event; a trailing ';' marks it as complete without parameters
			boolean writeParameter = true;
			// Only an IGenericTableView with a non-blank skip script overrides the default, and
			// the script is trimmed before use. A script myHandler is followed by an opening
			// parenthesis and the id and event parameters below. A script myHandler(); is written
			// as-is, and the attribute quote is closed at once.
			if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getSKIPCONTAINER().trim().length() != 0)) {
				out.write(" onkeydown=\"" + ((IGenericTableView) pControl).getSKIPCONTAINER().trim());
				writeParameter = !(((IGenericTableView) pControl).getSKIPCONTAINER().trim().endsWith(";"));
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				// Without a custom script, the default SKIPCONTAINER client event opens the
				// attribute, and writeParameter stays true so the parameters below are always
				// appended.
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			}
			// The shared tail for both paths writes pId, then the name event, and then
			// writeEventEnd closes the call.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}
		// The style attribute is skipped when visibility, fixed layout and width all added
		// nothing.
		if (0 != styleCollector.length()) {
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}
		// The outer tag is closed only after every attribute, including any handler, has been
		// written; an attribute written after this point would land in the element's content.
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		if (pTitleVisible) {
			// The title row goes directly into the outer tbody, above the toolbar row and the main
			// row.
			renderGenericTableViewTitleFragment(manager, pControl, pDesign, pTitleText, pIsTextTitle, pTitleContent);
		}
		// The toolbar row and its cell are written whenever pHasToolbar is true; a null pToolbar
		// leaves that cell empty instead of removing the row.
		if (pHasToolbar) {
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			if (pToolbar != null)
				manager.render(pToolbar);
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		}
		// This row and its cell stay open until the end of the method, because the inner table
		// and, in Is508 mode, the skip fragment are written inside them.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);

		//
		// Table tag for the inner table
		//
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		// The inner table's style always contains empty-cells:show, so the length test further
		// down always passes and the style attribute is always written for this table.
		styleCollector = new StringBuffer();
		if (pFixedLayout) {
			styleCollector.append("table-layout:").append("fixed").append(";");
		}
		styleCollector.append("empty-cells:").append("show").append(";");
		boolean writeParameter = true;
		// The click handler follows the same script-or-default rule as the outer table's keydown
		// handler, with TABLECLICK as the default. It sits on the inner table, so the title and
		// toolbar rows of the outer table are outside it.
		if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getTABLECLICK().trim().length() != 0)) {
			out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLECLICK().trim());
			writeParameter = !(((IGenericTableView) pControl).getTABLECLICK().trim().endsWith(";"));
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLECLICK);
		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// The bare pId goes on the inner table, while the outer table carries pId with the
		// -skipstart suffix; an empty pId writes no id here.
		if (!"".equals(pId)) {
			TagRenderer.writeAttribute(out, "id", pId, encode);
		}
		// The ct value is the fixed text GenericTableView, unlike the marker comment name, which
		// comes from the runtime class.
		TagRenderer.writeAttribute(out, "ct", "GenericTableView", encode);
		// With fixed layout the inner table repeats the caller's width, or gets no width when that
		// is empty. Otherwise it is sized at 100% so it fills the outer table, which carries the
		// width in its style.
		if (pFixedLayout) {
			if (!"".equals(pWidth)) {
				TagRenderer.writeAttribute(out, "width", pWidth, encode);
			}
		} else {
			TagRenderer.writeAttribute(out, "width", "100%", encode);
		}
		TagRenderer.writeAttribute(out, "summary", pSummary, encode);
		TagRenderer.writeAttribute(out, "nmi", String.valueOf(0), encode);
		if (0 != styleCollector.length()) {
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// Each row is rendered with the collection's current index, read after next(). That index
		// is written on the row, and an even index is passed as true for pOddRow, which under
		// ALTERNATING design adds Alt to the row's data cell classes. The same pId is passed both
		// as the row's id and as the table id used by its cells.
		ListIterator iter = pRows.getListIterator();
		while (iter.hasNext()) {
			IGenericTableViewRow pTableRow = (IGenericTableViewRow) iter.next();
			renderGenericTableViewRowFragment(manager, pControl, pId, pId, pTableRow, pTableRow.getCells(), pRows.getCurrentIndex() % 2 == 0, pNavigationMode, pDesign, pRows.getCurrentIndex(), pRowCount, pVisibleFirstRow, pColCount);
		}
		// Only the tbody is closed before the footer, so the tfoot is written inside the same
		// inner table.
		TagRenderer.writeEndTag(out, "tbody");

		// In its standard form, the footer builds the pagination buttons from the two
		// invisible-data flags and the navigation mode, and builds the indicator from the three
		// row counts.
		if (pFooterVisible)
			renderGenericTableViewFooterFragment(manager, pControl, pId, pColCount, pDesign, pRows, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter, pFooterContent, pVisibleFirstRow, pVisibleRowCount, pRowCount);

		// The closing order matters: the inner table closes, then the main cell, and the main row
		// stays open for the skip fragment.
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "td");

		// In Is508 mode, a new UrBaseRenderer writes its skip-to-start fragment for this id, with
		// Table and the accessibility description, after the main cell and inside the same row.
		if (pSystem.getIs508()) {
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Table", pAccessibilityDescription);
		}

		// These close the main row, the outer tbody and the outer table opened at the start of the
		// method.
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
	}

	/**
	 * Writes the title as a row of the outer table holding a nested full-width table with one
	 * nowrap cell. That cell shows either the encoded title text or a span wrapping a rendered
	 * control. The row, cell and nested table are all closed before returning, so the caller can
	 * append further rows.
	 */
	public void renderGenericTableViewTitleFragment(IRenderManager manager, IControl pControl, TableViewDesign pDesign, String pTitleText, boolean pIsTextTitle, IControl pTitleContent) {

		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		// the title row of the generic table view
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);

		// the table for the title
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		StringBuffer headerClass = new StringBuffer();
		// TRANSPARENT picks the transparent header class; every other design, ALTERNATING
		// included, uses the standard one.
		if (pDesign == TableViewDesign.TRANSPARENT) {
			headerClass.append("urSTbvHdrTransStd");
		} else {
			headerClass.append("urSTbvHdrStd");
		}
		TagRenderer.writeAttribute(out, "class", headerClass, encode);
		TagRenderer.writeTagRightChar(out);

		// inner table data row of the title table
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "class", "urSTbvTit", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeAttribute(out, "nowrap", "", encode);
		TagRenderer.writeTagRightChar(out);

		// the title itself
		if (pIsTextTitle) {
			// A text title is written HTML-encoded. A null title prints the text "null", because
			// of String.valueOf.
			out.write(TagRenderer.encodeHtml(String.valueOf(pTitleText)));
		} else {
			// Control content is wrapped in a span with the standard font class. A null
			// pTitleContent still writes the empty span, so the title cell keeps its structure.
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
			TagRenderer.writeTagRightChar(out);
			if (pTitleContent != null)
				manager.render(pTitleContent);
			TagRenderer.writeEndTag(out, "span");
		}

		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
	}

	/**
	 * Writes one tr for a row, tagged with its index in the rr attribute, and renders each cell of
	 * pCells in collection order. Header cells become th and all others td. Apart from the tag,
	 * both calls pass the same values: the cell's current index read after next(), the cell count
	 * as pLength, the row index and the row's selection flag.
	 */
	public void renderGenericTableViewRowFragment(IRenderManager manager, IControl pControl, String pId, String pTableId, IGenericTableViewRow pRow, ICollection pCells, boolean pOddRow, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount) {

		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeAttribute(out, "rr", String.valueOf(pIndex), encode);
		TagRenderer.writeTagRightChar(out);

		ListIterator iter = pCells.getListIterator();
		while (iter.hasNext()) {
			IGenericTableViewCell pRowCell = (IGenericTableViewCell) iter.next();
			// The continue keeps a header cell from also being rendered a second time as a td.
			if (pRowCell.getIsHeaderCell()) {
				renderGenericTableViewCellFragment(manager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount, "th");
				continue;
			}
			renderGenericTableViewCellFragment(manager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount, "td");
		}
		TagRenderer.writeEndTag(out, "tr");
	}

	/**
	 * Writes a single th or td, chosen by pTagname, for one cell: its width, id, tooltip,
	 * alignment, spans, class list and style, then the cell's content. pIndex and pLength place
	 * the cell within its row and decide the First, Last or Std part of its class, while pRowIndex
	 * limits width output to the first row.
	 */
	public void renderGenericTableViewCellFragment(IRenderManager manager, IControl pControl, String pTableId, IGenericTableViewCell pCell, boolean pOddRow, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount, String pTagname) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		// cells spanning no row or no column are not rendered at all
		if (pCell.getColspan() != 0 && pCell.getRowspan() != 0) {
			TagRenderer.writeBeginTag(out, pTagname);
			styleCollector = new StringBuffer();
			// Widths are written only on row 0. There the cell at column pColCount - 1 gets width
			// * instead of its own width. With pColCount 3, the cell at index 2 gets *, while
			// cells 0 and 1 get a width entry in the style collector only when their width is not
			// empty.
			if (pRowIndex == 0) {
				if (pIndex == (pColCount - 1)) {
					TagRenderer.writeAttribute(out, "width", "*", encode);
				} else {
					String cellWidth = pCell.getWidth();
					if (!"".equals(cellWidth)) {
						styleCollector.append("width:").append(cellWidth).append(";");
					}
				}
			}
			// Empty id and tooltip values are left out instead of being written as empty
			// attributes.
			String cellId = pCell.getId();
			if (!"".equals(cellId)) {
				TagRenderer.writeAttribute(out, "id", cellId, encode);
			}
			String tooltip = pCell.getTooltip();
			if (!"".equals(tooltip)) {
				TagRenderer.writeAttribute(out, "title", tooltip, encode);
			}
			// An align attribute is written only where it departs from the writing direction.
			// FORCEDLEFT writes left only for right-to-left, and RIGHT writes right only for
			// left-to-right. ENDOFLINE writes the end side: right for left-to-right, left for
			// right-to-left. CENTER always writes center, JUSTIFY goes to the style collector as
			// text-align:justify, and other values write nothing.
			if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
				if (pSystem.getIsRTL()) {
					TagRenderer.writeAttribute(out, "align", "left", encode);
				}
			} else if (pCell.getHAlign() == CellHAlign.RIGHT) {
				if (!pSystem.getIsRTL()) {
					TagRenderer.writeAttribute(out, "align", "right", encode);
				}
			} else if (pCell.getHAlign() == CellHAlign.CENTER) {
				TagRenderer.writeAttribute(out, "align", "center", encode);
			} else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
				styleCollector.append("text-align:").append("justify").append(";");
			} else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
				if (pSystem.getIsRTL()) {
					TagRenderer.writeAttribute(out, "align", "left", encode);
				} else {
					TagRenderer.writeAttribute(out, "align", "right", encode);
				}
			}
			// Vertical alignment starts from the text of CellVAlign.MIDDLE and takes the text of
			// the cell's value unless that text is empty. valign is written only when the result
			// differs from MIDDLE, so a MIDDLE cell has no valign attribute.
			String vAlign = String.valueOf(CellVAlign.MIDDLE);
			String cellVAlign = String.valueOf(pCell.getVAlign());
			if (!cellVAlign.equals("")) {
				vAlign = cellVAlign;
			}
			if (!String.valueOf(CellVAlign.MIDDLE).equals(vAlign)) {
				TagRenderer.writeAttribute(out, "valign", vAlign, encode);
			}
			// Spans of 1 are left implicit, and spans of 0 never reach this point because of the
			// guard at the top of the method.
			if (pCell.getColspan() != 1) {
				TagRenderer.writeAttribute(out, "colspan", String.valueOf(pCell.getColspan()), encode);
			}
			if (pCell.getRowspan() != 1) {
				TagRenderer.writeAttribute(out, "rowspan", String.valueOf(pCell.getRowspan()), encode);
			}
			// A header class is urSTbvH1, then Trans for TRANSPARENT design, then First, Last or
			// Std by position, plus a second class for a non-standard semantic color. For example,
			// a TRANSPARENT header at index 0 with NEGATIVE color gets urSTbvH1TransFirst
			// urSTbvCellNeg. Header cells ignore ALTERNATING, so they never get an Alt part.
			if (pCell.getIsHeaderCell()) {
				StringBuffer cellClass = new StringBuffer();
				cellClass.append("urSTbvH1");
				if (pDesign == TableViewDesign.TRANSPARENT) {
					cellClass.append("Trans");
				}
				// Index 0 is tested first, so a one-cell row, whose only cell is both first and
				// last, gets First rather than Last.
				if (pIndex == 0) {
					cellClass.append("First");
				} else if (pIndex == (pLength - 1)) {
					cellClass.append("Last");
				} else {
					cellClass.append("Std");
				}
				// Each semantic color maps to a suffix on a second urSTbvCell class; a color not
				// matched in this chain leaves that second class as plain urSTbvCell.
				if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD) {
					cellClass.append(" ");
					cellClass.append("urSTbvCell");
					if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
						cellClass.append("Neg");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
						cellClass.append("Pos");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
						cellClass.append("Tot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
						cellClass.append("Subtot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
						cellClass.append("SubtotLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
						cellClass.append("BadDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
						cellClass.append("BadMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
						cellClass.append("BadLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
						cellClass.append("CritDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
						cellClass.append("CritMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
						cellClass.append("CritLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
						cellClass.append("GoodDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
						cellClass.append("GoodMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
						cellClass.append("GoodLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
						cellClass.append("GrpHL");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
						cellClass.append("GrpHLLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
						cellClass.append("KeyMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1) {
						cellClass.append("GrpLvl1");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2) {
						cellClass.append("GrpLvl2");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3) {
						cellClass.append("GrpLvl3");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
						cellClass.append("Marked");
					}
				}
				TagRenderer.writeAttribute(out, "class", cellClass, encode);
			} else {
				// A data cell class is urSTbvCell, then Trans for TRANSPARENT or Alt for
				// ALTERNATING when pOddRow is true, then the position part, the semantic color
				// class and, for EDIT cells, urSTbvCellEdit. For example, in an ALTERNATING row
				// with pOddRow true, a middle EDIT cell with STANDARD color gets urSTbvCellAltStd
				// urSTbvCellEdit.
				StringBuffer cellClass = new StringBuffer();
				cellClass.append("urSTbvCell");
				if (pDesign == TableViewDesign.TRANSPARENT) {
					cellClass.append("Trans");
				} else if (pDesign == TableViewDesign.ALTERNATING && pOddRow) {
					cellClass.append("Alt");
				}
				if (pIndex == 0) {
					cellClass.append("First");
				} else if (pIndex == (pLength - 1)) {
					cellClass.append("Last");
				} else {
					cellClass.append("Std");
				}
				if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD) {
					cellClass.append(" ");
					cellClass.append("urSTbvCell");
					if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
						cellClass.append("Neg");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
						cellClass.append("Pos");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
						cellClass.append("Tot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
						cellClass.append("Subtot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
						cellClass.append("SubtotLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
						cellClass.append("BadDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
						cellClass.append("BadMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
						cellClass.append("BadLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
						cellClass.append("CritDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
						cellClass.append("CritMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
						cellClass.append("CritLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
						cellClass.append("GoodDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
						cellClass.append("GoodMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
						cellClass.append("GoodLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
						cellClass.append("GrpHL");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
						cellClass.append("GrpHLLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
						cellClass.append("KeyMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1) {
						cellClass.append("GrpLvl1");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2) {
						cellClass.append("GrpLvl2");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3) {
						cellClass.append("GrpLvl3");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
						cellClass.append("Marked");
					}
				}
				// Only data cells check the cell type, so header cells never get the edit class.
				// The edit class is appended after any semantic color class.
				if (pCell.getCellType() == TableViewCellType.EDIT) {
					cellClass.append(" ");
					cellClass.append("urSTbvCellEdit");
				}
				TagRenderer.writeAttribute(out, "class", cellClass, encode);
			}
			// The style is assembled as the single-cell border, then the width or justify entries
			// gathered above, then the cell's own style, so the cell's own entries come last.
			// Unlike the earlier attributes, writeAttribute is called for style without any
			// emptiness check.
			StringBuffer styleBuffer = new StringBuffer();
			// A cell that is both first and last, the only cell in its row, gets a one-pixel solid
			// border on its end side: right for left-to-right, left for right-to-left.
			if (pIndex == (pLength - 1) && pIndex == 0) {
				if (pSystem.getIsRTL()) {
					styleBuffer.append("border-left:solid 1px;");
				} else {
					styleBuffer.append("border-right:solid 1px;");
				}
			}
			styleBuffer.append(styleCollector);
			styleBuffer.append(pCell.getStyle());
			TagRenderer.writeAttribute(out, "style", styleBuffer, encode);
			TagRenderer.writeTagRightChar(out);
			// Header content sits in a span with the standard font class, and that span is written
			// even when the content is null. Data cells render their content directly and write
			// nothing inside the tag when it is null.
			if (pCell.getIsHeaderCell()) {
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
				TagRenderer.writeTagRightChar(out);
				if (pCell.getContent() != null)
					manager.render(pCell.getContent());
				TagRenderer.writeEndTag(out, "span");
			} else if (pCell.getContent() != null) {
				manager.render(pCell.getContent());
			}
			TagRenderer.writeEndTag(out, pTagname);
		}
	}

	/**
	 * Writes a tfoot with one row whose single cell spans the columns and holds a nested footer
	 * table. That table's one row carries either the standard pagination, a spacer and the
	 * indicator, or a single cell with custom footer content. Everything opened here is closed
	 * before returning.
	 */
	public void renderGenericTableViewFooterFragment(IRenderManager manager, IControl pControl, String pTableId, int pColCount, TableViewDesign pDesign, ICollection pRows, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount) {

		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "tfoot");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "align", "center", encode);
		TagRenderer.writeAttribute(out, "nowrap", "", encode);
		// The footer cell spans pColCount + 1 columns: 4 columns write colspan 5, and 0 columns
		// give a span of 1, which is left out.
		String colspan = String.valueOf(pColCount + 1);
		if (!String.valueOf(1).equals(colspan)) {
			TagRenderer.writeAttribute(out, "colspan", colspan, encode);
		}
		StringBuffer footerClass = new StringBuffer();
		footerClass.append("urSTbvFtrCell");
		// Only TRANSPARENT design gets a different footer cell class.
		if (pDesign == TableViewDesign.TRANSPARENT) {
			footerClass.append("Trans");
		}
		TagRenderer.writeAttribute(out, "class", footerClass, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "class", "urSTbvFtrStd", encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		// The standard footer lays out three cells from left to right: the pagination buttons, a
		// spacer at 100% width holding a space, and the line or page indicator, which the spacer
		// pushes to the far end of the row.
		if (pIsStandardFooter) {
			renderGenericTableViewPaginationFragment(manager, pControl, pTableId, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "style", "width: 100%", encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");
			renderGenericTableViewLineIndicatorFragment(manager, pControl, pVisibleFirstRow, pVisibleRowCount, pNavigationMode, pRowCount);
		} else {
			// A custom footer gets one plain cell, and a null pFooterContent leaves that cell
			// empty.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			if (pFooterContent != null)
				manager.render(pFooterContent);
			TagRenderer.writeEndTag(out, "td");
		}

		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tfoot");
	}

	/**
	 * Writes one nowrap cell of image buttons in the order top, page up, line up, line down, page
	 * down, bottom; the two line buttons appear only in BYLINE mode. pInvisibleDataBefore decides
	 * whether the first group is enabled, and pInvisibleDataAfter decides the second. Enabled
	 * buttons get tabindex and click handlers; disabled ones get neither and use the disabled
	 * class variants. Each image's src is the system's space image.
	 */
	public void renderGenericTableViewPaginationFragment(IRenderManager manager, IControl pControl, String pTableId, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		// the pagination cell of the table view footer row
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "class", "urSTbvPagInd", encode);
		TagRenderer.writeAttribute(out, "nowrap", "", encode);
		TagRenderer.writeTagRightChar(out);

		// Rows hidden before the visible range enable the upward buttons, and each one gets
		// tabindex 0 and a click handler.
		if (pInvisibleDataBefore) {
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnTop", encode);
			TagRenderer.writeAttribute(out, "tabindex", "0", encode);
			TagRenderer.writeAttribute(out, "ti", "0", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			// The top button uses the custom top navigation script when the control is an
			// IGenericTableView and that script is not blank, otherwise the default
			// TABLENAVIGATIONTOP event. A script ending in a semicolon is written complete; any
			// other script is followed by the table id and event parameters.
			boolean writeParameter = true;
			if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0)) {
				out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim());
				writeParameter = !(((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";"));
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONTOP);
			}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pTableId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// In Is508 mode, the alt text is the combined paging text filled with three
			// parameters: the button's key, a paging key and the enabled key. Otherwise it is the
			// button's own text with no parameters. Both are translated in the render context's
			// locale.
			StringBuffer topAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_TOP");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_ENABLED");
				topAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				topAlt.append(TagRenderer.translate("#SAPUR_TBV_TOP", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", topAlt, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnPgUp", encode);
			TagRenderer.writeAttribute(out, "tabindex", "0", encode);
			TagRenderer.writeAttribute(out, "ti", "0", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			// The page up button repeats the top button's handler and alt logic, using the page up
			// script, event and text.
			boolean writeParameterPageUp = true;
			if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0)) {
				out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim());
				writeParameterPageUp = !(((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";"));
				if (writeParameterPageUp) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
			}
			if (writeParameterPageUp) {
				TagRenderer.writeEventParameter(out, pTableId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			StringBuffer pageUpAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_PAGEUP");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_ENABLED");
				pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", pageUpAlt, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			// The line up button exists only in BYLINE mode; in any other mode this group shows
			// only top and page up.
			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "border", "0", encode);
				TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnUp", encode);
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
				boolean writeParameterLineUp = true;
				if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0)) {
					out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim());
					writeParameterLineUp = !(((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";"));
					if (writeParameterLineUp) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
				}
				if (writeParameterLineUp) {
					TagRenderer.writeEventParameter(out, pTableId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				StringBuffer lineUpAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					List<String> parameters = new ArrayList<String>();
					parameters.add("#SAPUR_TBV_LINEUP");
					parameters.add("#SAPUR_TBV_PAGING");
					parameters.add("#SAPUR_ENABLED");
					lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
				} else {
					List<String> parameters = new ArrayList<String>();
					lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", parameters, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", lineUpAlt, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
		} else {
			// Without hidden rows before the view, the same upward buttons are written in disabled
			// form: disabled classes, no tabindex, no handler, and in Is508 mode alt texts built
			// with the disabled key.
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			StringBuffer topAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_TOP");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_DISABLED");
				topAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				topAlt.append(TagRenderer.translate("#SAPUR_TBV_TOP", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", topAlt, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			StringBuffer pageUpAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_PAGEUP");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_DISABLED");
				pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", pageUpAlt, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				TagRenderer.writeBeginTag(out, "img");
				// Unlike every other button in this method, the disabled line up image carries an
				// explicit width of 16.
				TagRenderer.writeAttribute(out, "width", "16", encode);
				TagRenderer.writeAttribute(out, "border", "0", encode);
				TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl", encode);
				TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
				StringBuffer lineUpAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					List<String> parameters = new ArrayList<String>();
					parameters.add("#SAPUR_TBV_LINEUP");
					parameters.add("#SAPUR_TBV_PAGING");
					parameters.add("#SAPUR_DISABLED");
					lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
				} else {
					List<String> parameters = new ArrayList<String>();
					lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", parameters, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", lineUpAlt, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
		}

		// Rows hidden after the visible range enable the downward buttons, written in mirrored
		// order: line down (BYLINE only), page down, then bottom.
		if (pInvisibleDataAfter) {
			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "border", "0", encode);
				TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnDown", encode);
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
				// The line down button follows the same script-or-default rule, using the line
				// down script and the TABLENAVIGATIONLINEDOWN event.
				boolean writeParameter = true;
				if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0)) {
					out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim());
					writeParameter = !(((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";"));
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
				}
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pTableId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				StringBuffer lineDownAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					List<String> parameters = new ArrayList<String>();
					parameters.add("#SAPUR_TBV_LINEDOWN");
					parameters.add("#SAPUR_TBV_PAGING");
					parameters.add("#SAPUR_ENABLED");
					lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
				} else {
					List<String> parameters = new ArrayList<String>();
					lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", parameters, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", lineDownAlt, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}

			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnPgDown", encode);
			TagRenderer.writeAttribute(out, "tabindex", "0", encode);
			TagRenderer.writeAttribute(out, "ti", "0", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			// The page down button follows the same rule, with the page down script and the
			// TABLENAVIGATIONPAGEDOWN event.
			boolean writeParameter = true;
			if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0)) {
				out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim());
				writeParameter = !(((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";"));
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
			}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pTableId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			StringBuffer pageDownAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_PAGEDOWN");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_ENABLED");
				pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", pageDownAlt, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnBottom", encode);
			TagRenderer.writeAttribute(out, "tabindex", "0", encode);
			TagRenderer.writeAttribute(out, "ti", "0", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			boolean writeParameterBottom = true;
			if (pControl instanceof IGenericTableView && (((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0)) {
				out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim());
				writeParameterBottom = !(((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";"));
				if (writeParameterBottom) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
			}
			if (writeParameterBottom) {
				TagRenderer.writeEventParameter(out, pTableId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			StringBuffer bottomAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_BOTTOM");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_ENABLED");
				bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", bottomAlt, encode);
			TagRenderer.writeTagRightChar(out);
			// The enabled bottom button writes a space before its closing img tag; no other button
			// in this method does.
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "img");
		} else {
			// Without hidden rows after the view, the downward buttons appear disabled, and the
			// line down button is again limited to BYLINE mode.
			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "border", "0", encode);
				TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl", encode);
				TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
				StringBuffer lineDownAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					List<String> parameters = new ArrayList<String>();
					parameters.add("#SAPUR_TBV_LINEDOWN");
					parameters.add("#SAPUR_TBV_PAGING");
					parameters.add("#SAPUR_DISABLED");
					lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
				} else {
					List<String> parameters = new ArrayList<String>();
					lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", parameters, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "alt", lineDownAlt, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}

			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			StringBuffer pageDownAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_PAGEDOWN");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_DISABLED");
				pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", pageDownAlt, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl", encode);
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			StringBuffer bottomAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				List<String> parameters = new ArrayList<String>();
				parameters.add("#SAPUR_TBV_BOTTOM");
				parameters.add("#SAPUR_TBV_PAGING");
				parameters.add("#SAPUR_DISABLED");
				bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", parameters, manager.getRenderContext().getLocale()));
			} else {
				List<String> parameters = new ArrayList<String>();
				bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", parameters, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "alt", bottomAlt, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}

		// The single pagination cell is closed here, after both button groups.
		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Writes the position text cell. In BYLINE mode it shows the line text, the first visible row
	 * and the row count; otherwise it shows the page text, the current page and the page count.
	 * For example, first visible row 20 and 45 rows give 20 / 45 in BYLINE mode.
	 */
	public void renderGenericTableViewLineIndicatorFragment(IRenderManager manager, IControl pControl, int pVisibleFirstRow, int pVisibleRowCount, TableViewNavigationMode pNavigationMode, int pRowCount) {

		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width", "*", encode);
		TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
		TagRenderer.writeTagRightChar(out);
		// The div's nowrap attribute and the nobr element both keep the indicator text on one
		// line.
		TagRenderer.writeBeginTag(out, "div");
		TagRenderer.writeAttribute(out, "class", "urSTbvPagInd", encode);
		TagRenderer.writeAttribute(out, "nowrap", "", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "nobr");
		TagRenderer.writeTagRightChar(out);
		if (pNavigationMode == TableViewNavigationMode.BYLINE) {
			List<String> parameters = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_TBV_LINE", parameters, manager.getRenderContext().getLocale());
			TagRenderer.writeSpace(out);
			// pVisibleFirstRow is printed unchanged here, while the page branch below adds one to
			// its computed page number.
			out.write(String.valueOf(pVisibleFirstRow));
			out.write(String.valueOf(" / "));
			out.write(String.valueOf(pRowCount));
		} else {
			List<String> parameters = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_TBV_PAGE", parameters, manager.getRenderContext().getLocale());
			TagRenderer.writeSpace(out);
			// The current page is the first visible row divided by the visible row count with
			// integer division, plus one. First row 20 with 10 rows per page gives 20 / 10 + 1 =
			// 3, and first row 25 also gives 3.
			out.write(String.valueOf((pVisibleFirstRow / pVisibleRowCount) + 1));
			out.write(String.valueOf(" / "));
			// The page count rounds up. 40 rows at 10 per page divide evenly into 4, and 45 rows
			// give 45 / 10 + 1 = 5. 0 rows fall to the else branch and show 1 page instead of 0.
			if (pRowCount % pVisibleRowCount == 0 && pRowCount != 0) {
				out.write(String.valueOf(pRowCount / pVisibleRowCount));
			} else {
				out.write(String.valueOf(pRowCount / pVisibleRowCount + 1));
			}
		}
		TagRenderer.writeEndTag(out, "nobr");
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "td");
	}

}
