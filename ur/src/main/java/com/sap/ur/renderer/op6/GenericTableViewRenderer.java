package com.sap.ur.renderer.op6;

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

//
// Renderer for the GenericTableView UR Java control
// 

public class GenericTableViewRenderer extends AbstractRenderer {

	/**
	 * The entry point reads every property from the control and passes them as values to the
	 * public fragment method. Later only the event overrides are read back from pControl, and only
	 * when it is an IGenericTableView.
	 */
	public void render(IControl pControl, IRenderManager pRenderManager) {
		// cast to the concrete control
		IGenericTableView pGenericTableView = (IGenericTableView) pControl;
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		String lControlName = pControl.getClass().getName();
		// Only the simple class name goes into the marker, so "a.b.GenericTableView" becomes
		// "GenericTableView". A name without a dot stays whole, because lastIndexOf returns -1 and
		// adding 1 gives 0.
		lControlName = lControlName.substring(lControlName.lastIndexOf('.') + 1);
		boolean lControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (lControlMarkingEnabled) {
			lWriter.print("<!--URC:" + lControlName + "-->");
		}
		// call rendering method for sub fragment
		renderGenericTableViewFragment(pRenderManager, pGenericTableView, pGenericTableView.getDesign(), pGenericTableView.getWidth(), pGenericTableView.getId(), pGenericTableView
				.getTitleVisible(), pGenericTableView.getIsTextTitle(), pGenericTableView.getTitleText(), pGenericTableView.getTitleContent(), pGenericTableView.getFooterVisible(), pGenericTableView
				.getFooterContent(), pGenericTableView.getIsStandardFooter(), pGenericTableView.getNavigationMode(), pGenericTableView.getVisibleFirstRow(), pGenericTableView.getVisibleRowCount(),
				pGenericTableView.getRowCount(), pGenericTableView.getColCount(), pGenericTableView.getRows(), pGenericTableView.getInvisibleDataBefore(), pGenericTableView.getInvisibleDataAfter(),
				pGenericTableView.getSummary(), pGenericTableView.getAccessibilityDescription(), pGenericTableView.getHasToolbar(), pGenericTableView.getToolbar(), pGenericTableView.getFixedLayout(),
				pGenericTableView.getVisibility());
		// The closing marker tests the same flag as the opening one, so the two markers are always
		// written as a pair around the table.
		if (lControlMarkingEnabled) {
			lWriter.print("<!--/URC-->");
		}
	}

	// ---------------------------------------------------------------------------------
	// renderGenericTableViewFragment()
	// ---------------------------------------------------------------------------------
	// renders the table using two nested tables. The outer table holds the optional
	// title row, the optional toolbar row and a row whose cell contains the inner table.
	// The inner table renders the rows and, if visible, the footer with the navigation.
	// In addition it renders the skip navigation in 508 mode.
	//
	public void renderGenericTableViewFragment(IRenderManager pRenderManager, IControl pControl, TableViewDesign pDesign, String pWidth, String pId, boolean pTitleVisible, boolean pIsTextTitle,
			String pTitleText, IControl pTitleContent, boolean pFooterVisible, IControl pFooterContent, boolean pIsStandardFooter, TableViewNavigationMode pNavigationMode, int pVisibleFirstRow,
			int pVisibleRowCount, int pRowCount, int pColCount, ICollection pRows, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, String pSummary,
			String pAccessibilityDescription, boolean pHasToolbar, IToolbar pToolbar, boolean pFixedLayout, Visibility pVisibility) {
		// get system 
		ISystem pSystem = pRenderManager.getSystemObject();
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		// Every attribute in this renderer but the 508 title is written with encode false.
		boolean encode = false;
		StringBuffer lStyle = new StringBuffer();

		// render outer table
		TagRenderer.writeBeginTag(lWriter, "table");
		// Everything written between writeBeginTag and writeTagRightChar becomes part of the
		// opening tag. The writing order therefore decides which element gets which attribute.
		TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(lWriter, "border", "0", encode);

		// set css-class
		lStyle = new StringBuffer();
		// The outer table's class never depends on pDesign. The design only changes the title,
		// cell and footer classes.
		String lClass = "urGenericTableView";
		TagRenderer.writeAttribute(lWriter, "class", lClass, encode);

		// set visibility
		if (pVisibility == Visibility.BLANK) {
			// BLANK hides the table with visibility:hidden, which still takes up layout space.
			// Other visibility values add nothing here.
			String lVisibility = "hidden";
			lStyle.append("visibility" + ":").append(lVisibility).append(";");
		}

		// set table layout
		if (pFixedLayout) {
			// Fixed layout is applied to both the outer and the inner table, each through its own
			// style.
			String lTableLayout = "fixed";
			lStyle.append("table-layout" + ":").append(lTableLayout).append(";");
		}

		// width
		String lWidth = pWidth;
		// An empty pWidth leaves width out of the outer style.
		if(!"".equals(lWidth)){
			lStyle.append("width" + ":").append(lWidth).append(";");
		}
	
		// render skip links
   		if (pSystem.getIs508()) {
			// skip start id
			String lSkipId = pId + "-skipstart";
			// The skip id is written only when pId is non-empty, since an empty pId yields exactly
			// "-skipstart". The outer table carries this skip id, and the plain pId goes on the
			// inner table.
			if (!"-skipstart".equals(lSkipId)) {
				TagRenderer.writeAttribute(lWriter, "id", lSkipId, encode);
			}

			// tabindex for the skip area
			String lTabIndex = String.valueOf(0);
			// tabindex 0 puts the outer table into the tab order, and only in 508 mode, where it
			// also gets the skip onkeydown handler.
			TagRenderer.writeAttribute(lWriter, "tabindex", lTabIndex, encode);
			String lTi = String.valueOf(0);
			TagRenderer.writeAttribute(lWriter, "ti", lTi, encode);

			// summary for 508 mode is in title attribute
			StringBuffer lTitle = new StringBuffer();
			// When set, the accessibility description replaces the title text as the first
			// parameter of #SAPUR_TBV_ENTRY. The other four parameters are column count, visible
			// row count, row count and first visible row, in that order. pAccessibilityDescription
			// must not be null here, since equals is called on it.
			if (!pAccessibilityDescription.equals("")) {
				String parameter1 = pAccessibilityDescription;
				String parameter2 = pColCount + "";
				String parameter3 = pVisibleRowCount + "";
				String parameter4 = pRowCount + "";
				String parameter5 = pVisibleFirstRow + "";
				List params = new ArrayList();
				params.add(parameter1);
				params.add(parameter2);
				params.add(parameter3);
				params.add(parameter4);
				params.add(parameter5);
				lTitle.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", params, pRenderManager.getRenderContext().getLocale()));
			} else {
				String parameter1 = pTitleText;
				String parameter2 = pColCount + "";
				String parameter3 = pVisibleRowCount + "";
				String parameter4 = pRowCount + "";
				String parameter5 = pVisibleFirstRow + "";
				List params = new ArrayList();
				params.add(parameter1);
				params.add(parameter2);
				params.add(parameter3);
				params.add(parameter4);
				params.add(parameter5);
				lTitle.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", params, pRenderManager.getRenderContext().getLocale()));
			}

			// In 508 mode the text built above goes into the outer table's title. The summary
			// attribute is written separately on the inner table.
			TagRenderer.writeAttribute(lWriter, "title", lTitle, true);

			// A non-empty override string from the control is written raw after onkeydown=". If it
			// ends with ';', a closing quote ends the attribute and no parameters follow, so
			// "f();" gives onkeydown="f();". Otherwise '(' is appended, and the id and event
			// parameters plus writeEventEnd complete the call. Without an override, the standard
			// SKIPCONTAINER handler is begun and receives the same parameters.
			boolean lEventParameterNeedClosingBracket = true;

			// A control that is not an IGenericTableView always gets the standard ClientEvent
			// handler. Its override getters are never read.
			if (pControl instanceof IGenericTableView) {
				String onKeyDown = ((IGenericTableView) pControl).getSKIPCONTAINER().trim();
				if (onKeyDown.length() != 0) {
					lWriter.write(" onkeydown=\"" + ((IGenericTableView) pControl).getSKIPCONTAINER().trim());

					lEventParameterNeedClosingBracket = !((IGenericTableView) pControl).getSKIPCONTAINER().trim().endsWith(";");
					if (lEventParameterNeedClosingBracket) {
						lWriter.write("(");
					} else {
						lWriter.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(lWriter, "onkeydown", ClientEvent.SKIPCONTAINER);
				}
			} else {
				TagRenderer.writeEventBegin(lWriter, "onkeydown", ClientEvent.SKIPCONTAINER);
			}
			if (lEventParameterNeedClosingBracket) {
				TagRenderer.writeEventParameter(lWriter, pId, "", true);
				TagRenderer.writeEventParameter(lWriter, "event", false);
				TagRenderer.writeEventEnd(lWriter);
			}
		}

		// write style attribute
		if (lStyle.length() != 0) {
			// The outer style is written only when visibility, layout or width added something. It
			// must come before the opening tag is closed below.
			TagRenderer.writeAttribute(lWriter, "style", lStyle.toString(), encode);
		}
		// This closes the outer table's opening tag. All attributes and the skip handler have to
		// be written before this call.
		TagRenderer.writeTagRightChar(lWriter);

		// table body
		TagRenderer.writeBeginTag(lWriter, "tbody");
		TagRenderer.writeTagRightChar(lWriter);

		// render table title, if visible
		if (pTitleVisible) {
			// title container
			renderGenericTableViewTitleFragment(pRenderManager, pControl, pDesign, pTitleText, pIsTextTitle, pTitleContent);
		}
		// The toolbar row appears whenever pHasToolbar is true. A null pToolbar still leaves an
		// empty row and cell.
		if (pHasToolbar) {
			// render tablerow
			TagRenderer.writeBeginTag(lWriter, "tr");
			TagRenderer.writeTagRightChar(lWriter);
			// render table cell
			TagRenderer.writeBeginTag(lWriter, "td");
			TagRenderer.writeTagRightChar(lWriter);
			// Toolbar; fill cell in first column
			if (pToolbar != null) {
				pRenderManager.render(pToolbar);
			}
			// end of table cell
			TagRenderer.writeEndTag(lWriter, "td");
			// end of table row
			TagRenderer.writeEndTag(lWriter, "tr");
		}

		// render table row for rows table element and navigation GUI component
		TagRenderer.writeBeginTag(lWriter, "tr");
		// This row holds the inner table in one cell. In 508 mode the skip-to-start link goes into
		// the same row after that cell closes.
		TagRenderer.writeTagRightChar(lWriter);

		// render table cell
		TagRenderer.writeBeginTag(lWriter, "td");
		TagRenderer.writeTagRightChar(lWriter);

		// render the table
		TagRenderer.writeBeginTag(lWriter, "table");
		TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);

		// style of the inner table
		lStyle = new StringBuffer();

		// table layout fixed
		if (pFixedLayout) {
			String lTableLayout = "fixed";
			lStyle.append("table-layout" + ":").append(lTableLayout).append(";");
		}
		
		// empty cells
		String lEmptyCells = "show";
		// empty-cells:show is always appended, so the inner table always ends up with a style
		// attribute.
		lStyle.append("empty-cells" + ":").append(lEmptyCells).append(";");

		// onclick
		boolean lEventParameterNeedClosingBracket = true;
		// The same override rule as the skip handler applies to TABLECLICK on the inner table. A
		// script ending in ';' gets no id and event parameters.
		if (pControl instanceof IGenericTableView) {
			String onKeyDown = ((IGenericTableView) pControl).getTABLECLICK().trim();
			if (onKeyDown.length() != 0) {
				lWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLECLICK().trim());
				lEventParameterNeedClosingBracket = !((IGenericTableView) pControl).getTABLECLICK().trim().endsWith(";");
				if (lEventParameterNeedClosingBracket) {
					lWriter.write("(");
				} else {
					lWriter.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLECLICK);
			}
		} else {
			TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLECLICK);
		}

		if (lEventParameterNeedClosingBracket) {
			TagRenderer.writeEventParameter(lWriter, pId, "", true);
			TagRenderer.writeEventParameter(lWriter, "event", false);
			TagRenderer.writeEventEnd(lWriter);
		}
		
		// write id
		String lId = pId;
		if (!"".equals(lId)) {
			// The plain pId is the id of the inner table, the element that also carries the click
			// handler and the ct attribute. The outer table gets only the skip id, and only in 508
			// mode.
			TagRenderer.writeAttribute(lWriter, "id", lId, encode);
		}
		
		// write control type
		String lControltype = "GenericTableView";
		TagRenderer.writeAttribute(lWriter, "ct", lControltype, encode);
		
		// write width of rows table element
		if (pFixedLayout) {
			// With fixed layout the inner table takes pWidth directly, and no width is written
			// when pWidth is empty. Otherwise the inner table fills the outer cell at 100%, and
			// the width sits in the outer table's style.
			String lTableWidth = pWidth;
			if (!"".equals(lTableWidth)) {
				TagRenderer.writeAttribute(lWriter, "width", lTableWidth, encode);
			}
		} else {
			String lTableWidth = "100%";
			TagRenderer.writeAttribute(lWriter, "width", lTableWidth, encode);
		}

		// write summary
		String lSummary = pSummary;
		// summary is written even when pSummary is empty.
		TagRenderer.writeAttribute(lWriter, "summary", lSummary, encode);

		// write nmi attribute
		String lNmi = String.valueOf(0);
		// nmi is always written as 0.
		TagRenderer.writeAttribute(lWriter, "nmi", lNmi, encode);
		
		// write style attribute
		if (lStyle.length() != 0) {
			TagRenderer.writeAttribute(lWriter, "style", lStyle.toString(), encode);
		}
		
		// end of header
		TagRenderer.writeTagRightChar(lWriter);

		// table body
		TagRenderer.writeBeginTag(lWriter, "tbody");
		TagRenderer.writeTagRightChar(lWriter);
		// The same pId serves as the table id for every row and cell and as the event source id.
		String lTableContent = pId;
		// Rows go into the inner tbody. A visible footer follows as a tfoot in the same inner
		// table after that tbody closes, and the footer receives the same pId as its table id.
		ListIterator iterator = pRows.getListIterator();
		IGenericTableViewRow pTableRow = null;
		while (iterator.hasNext()) {
			// Row parity comes from pRows.getCurrentIndex() read after next(). An even index sets
			// pOddRow, so with 0-based indices the 1st, 3rd and 5th rows are flagged. Only the
			// ALTERNATING design turns that flag into the "Alt" class.
			pTableRow = (IGenericTableViewRow) iterator.next();
			// fragment for row content of generic table view
			renderGenericTableViewRowFragment(pRenderManager, pControl, pId, lTableContent, pTableRow, pTableRow.getCells(), (pRows.getCurrentIndex() % 2 == 0), pNavigationMode, pDesign, pRows
					.getCurrentIndex(), pRowCount, pVisibleFirstRow, pColCount);
		}

		// table body end element
		TagRenderer.writeEndTag(lWriter, "tbody");

		// footer
		if (pFooterVisible) {
			// footer for generic table view
			renderGenericTableViewFooterFragment(pRenderManager, pControl, pId, pColCount, pDesign, pRows, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter,
					pFooterContent, pVisibleFirstRow, pVisibleRowCount, pRowCount);
		}

		// table end element
		TagRenderer.writeEndTag(lWriter, "table");
		
		// end of table cell
		TagRenderer.writeEndTag(lWriter, "td");
		
	   	// render skip anchors
   		if (pSystem.getIs508()) {
   	    	// Render object to render url base functionality	
   			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
   			
   			// Render skip-to-start link
    		pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "Table", pAccessibilityDescription);
   		}
		// end of table row
		TagRenderer.writeEndTag(lWriter, "tr");

		// table body end element
		TagRenderer.writeEndTag(lWriter, "tbody");
		// table
		TagRenderer.writeEndTag(lWriter, "table");
	}

	// ---------------------------------------------------------------------------------
	// renderGenericTableViewTitleFragment
	// ---------------------------------------------------------------------------------
	// render the title content.
	// If title is content, render this content. Otherwise render the title text.
	// The title is rendered as table with document style look and feel (urSTbvHdrStd).
	//
	public void renderGenericTableViewTitleFragment(IRenderManager pRenderManager, IControl pControl, TableViewDesign pDesign, String pTitleText, boolean pIsTextTitle, IControl pTitleContent) {
		// get system 
		pRenderManager.getSystemObject();
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		// define local variables needed during rendering
		StringBuffer lClass = new StringBuffer();
		// The title gets its own outer row containing a 100%-wide nested table with one cell.
		boolean encode = false;

		// render table row with title element
		TagRenderer.writeBeginTag(lWriter, "tr");
		TagRenderer.writeTagRightChar(lWriter);

		// render table cell
		TagRenderer.writeBeginTag(lWriter, "td");
		TagRenderer.writeTagRightChar(lWriter);

		// render the inner table
		TagRenderer.writeBeginTag(lWriter, "table");
		TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(lWriter, "border", "0", encode);
		TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);
		// set width of table
		String lWidth = "100%";
		TagRenderer.writeAttribute(lWriter, "width", lWidth, encode);
		// set css class 
		lClass = new StringBuffer();
		// Only TRANSPARENT changes the header class. Every other design uses urSTbvHdrStd.
		if (pDesign == TableViewDesign.TRANSPARENT) {
			lClass.append("urSTbvHdrTransStd");
		} else {
			lClass.append("urSTbvHdrStd");
		}
		TagRenderer.writeAttribute(lWriter, "class", lClass, encode);
		// end of tag
		TagRenderer.writeTagRightChar(lWriter);

		// render table row within the inner table for title
		TagRenderer.writeBeginTag(lWriter, "tr");
		TagRenderer.writeTagRightChar(lWriter);

		// render table cell
		TagRenderer.writeBeginTag(lWriter, "td");
		// assign 'urSTbvTit' to class attribute
		lClass = new StringBuffer();
		lClass.append("urSTbvTit");
		TagRenderer.writeAttribute(lWriter, "class", lClass, encode);
		// render 100% width
		lWidth = "100%";
		TagRenderer.writeAttribute(lWriter, "width", lWidth, encode);
		// render property 'nowrap'
		String lNowrap = "";
		// nowrap is written with an empty value on the title cell, as it is on the footer and
		// pagination cells.
		TagRenderer.writeAttribute(lWriter, "nowrap", lNowrap, encode);
		// write end of tag
		TagRenderer.writeTagRightChar(lWriter);

		// if title is text, write the text. otherwise render the title control
		if (pIsTextTitle) {
			// write title text
			lWriter.write(TagRenderer.encodeHtml(String.valueOf(pTitleText)));
		} else {
			// render span with class assignment
			TagRenderer.writeBeginTag(lWriter, "span");
			// assign css class
			lClass = new StringBuffer();
			// A non-text title is wrapped in a urFontStd span, and the span is written even when
			// pTitleContent is null. The text branch above writes pTitleText through
			// String.valueOf, so a null text prints as "null".
			lClass.append("urFontStd");
			TagRenderer.writeAttribute(lWriter, "class", lClass, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// render title control
			if (pTitleContent != null) {
				pRenderManager.render(pTitleContent);
			}
			// end of span
			TagRenderer.writeEndTag(lWriter, "span");
		}

		// end of table cell
		TagRenderer.writeEndTag(lWriter, "td");
		// end of table row
		TagRenderer.writeEndTag(lWriter, "tr");
		// end of inner table
		TagRenderer.writeEndTag(lWriter, "table");

		// end of table cell
		TagRenderer.writeEndTag(lWriter, "td");
		// end of table row
		TagRenderer.writeEndTag(lWriter, "tr");
	}

	// ---------------------------------------------------------------------------------
	// renderGenericTableViewRowFragment
	// ---------------------------------------------------------------------------------
	// Render a table row of the GenericTableView within the table rows.
	// 
	// The rr attribute holds the 0-based row index.
	//
	public void renderGenericTableViewRowFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pTableId, IGenericTableViewRow pRow, ICollection pCells, boolean pOddRow,
			TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount) {
		// get system 
		pRenderManager.getSystemObject();
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		// define local variables needed during rendering
		boolean encode = false;

		// render table row
		TagRenderer.writeBeginTag(lWriter, "tr");

		// write rr attribute
		String lRowIndex = String.valueOf(pIndex);
		TagRenderer.writeAttribute(lWriter, "rr", lRowIndex, encode);

		// end of tag
		TagRenderer.writeTagRightChar(lWriter);

		// render the cells for the row
		ListIterator iterator = pCells.getListIterator();
		IGenericTableViewCell pRowCell = null;
		while (iterator.hasNext()) {
			pRowCell = (IGenericTableViewCell) iterator.next();
			// Header and data cells share one fragment and differ only in the tag name. The cell's
			// position within pCells, the total cell count and the row's selected flag are passed
			// on. The count includes cells that are later skipped because of a zero span.
			if (pRowCell.getIsHeaderCell()) {
				// header cell
				renderGenericTableViewCellFragment(pRenderManager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow
						.getIsSelected(), pColCount, "th");
			} else {
				// data cell
				renderGenericTableViewCellFragment(pRenderManager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow
						.getIsSelected(), pColCount, "td");
			}
		}

		// end of table row
		TagRenderer.writeEndTag(lWriter, "tr");
	}

	// ---------------------------------------------------------------------------------
	// renderGenericTableViewCellFragment
	// ---------------------------------------------------------------------------------
	//  Render a cell within a table row.
	//
	public void renderGenericTableViewCellFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, IGenericTableViewCell pCell, boolean pOddRow, TableViewNavigationMode pNavigationMode,
			TableViewDesign pDesign, int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount, String pTagname) {
		// get system 
		ISystem pSystem = pRenderManager.getSystemObject();
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		// define local variables needed during rendering
		StringBuffer lStyle = new StringBuffer();
		// Cells with a colspan or rowspan of 0 produce no tag at all. They still count in pIndex
		// and pLength, so the First, Last and Std classes and the last-column width follow the
		// position in the cell collection, not the position among the rendered cells.
		boolean encode = false;

		// we don't render html tables for hidden cells
		// (if the colspan or rowspan property is set to zero)
		if ((pCell.getColspan() == 0) || (pCell.getRowspan() == 0))
			return;

		// render td tag
		TagRenderer.writeBeginTag(lWriter, pTagname);

		// width
		// initialize style collector
		lStyle = new StringBuffer();
		{
			// render width only for the first row
			if (pRowIndex == 0) {
				// only for the last cell the width is set to '*'! 
				if (pIndex == (pColCount - 1)) {
					// Only the row with index 0 carries widths. The column at pColCount - 1 always
					// gets the attribute width="*" and ignores its own cell width. Every other
					// column puts its width into the style collector when non-empty. With
					// pColCount 3, columns 0 and 1 get style widths and column 2 gets "*".
					String lWidth = "*";
					TagRenderer.writeAttribute(lWriter, "width", lWidth, encode);
				} else {

					String lWidth = pCell.getWidth();
					if (!"".equals(lWidth)) {
						lStyle.append("width" + ":").append(lWidth).append(";");
					}
				}
			}

			// id
			String lId = pCell.getId();
			if (!"".equals(lId)) {
				TagRenderer.writeAttribute(lWriter, "id", lId, encode);
			}

			// tooltip
			String lTooltip = pCell.getTooltip();
			if (!"".equals(lTooltip)) {
				TagRenderer.writeAttribute(lWriter, "title", lTooltip, encode);
			}

			// Render horizontal alignment
			if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
				// FORCEDLEFT writes align="left" only in RTL. In LTR no align attribute is
				// written.
				if (pSystem.getIsRTL()) {
					String aTDHorizontalAlignment = "left";
					TagRenderer.writeAttribute(lWriter, "align", aTDHorizontalAlignment, encode);
				}
			} else if (pCell.getHAlign() == CellHAlign.RIGHT) {
				// RIGHT writes align="right" only in LTR. In RTL the cell gets no align attribute.
				if (!pSystem.getIsRTL()) {
					String aTDHorizontalAlignment = "right";
					TagRenderer.writeAttribute(lWriter, "align", aTDHorizontalAlignment, encode);
				}
			} else if (pCell.getHAlign() == CellHAlign.CENTER) {
				String aTDHorizontalAlignment = "center";
				TagRenderer.writeAttribute(lWriter, "align", aTDHorizontalAlignment, encode);
			} else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
				String aTDHorizontalAlignment = "justify";
				// JUSTIFY goes through CSS text-align in the style collector rather than the align
				// attribute.
				lStyle.append("text-align").append(":").append(aTDHorizontalAlignment).append(";");
			} else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
				// ENDOFLINE follows the text direction: right in LTR and left in RTL. Alignments
				// not handled in this chain write nothing.
				if (pSystem.getIsRTL()) {
					String aTDHorizontalAlignment = "left";
					TagRenderer.writeAttribute(lWriter, "align", aTDHorizontalAlignment, encode);
				} else {
					String aTDHorizontalAlignment = "right";
					TagRenderer.writeAttribute(lWriter, "align", aTDHorizontalAlignment, encode);
				}
			}

			// Render vertical alignment
			String aTDVerticalAlignment = String.valueOf(CellVAlign.MIDDLE);
			// The vertical alignment defaults to MIDDLE. valign is written only when the
			// String.valueOf form of the cell's value differs from that of MIDDLE.
			String lCellVAlign = String.valueOf(pCell.getVAlign());
			if (!lCellVAlign.equals("")) {
				aTDVerticalAlignment = lCellVAlign;
			}
			if (!String.valueOf(CellVAlign.MIDDLE).equals(aTDVerticalAlignment)) {
				TagRenderer.writeAttribute(lWriter, "valign", aTDVerticalAlignment, encode);
			}

			// renderer colspan
			if (pCell.getColspan() != 1) {
				// colspan and rowspan are written only when they differ from 1. A value of 0 never
				// gets here because of the early return.
				String aTDColSpan = String.valueOf(pCell.getColspan());
				TagRenderer.writeAttribute(lWriter, "colspan", aTDColSpan, encode);
			}

			// renderer rowspan
			if (pCell.getRowspan() != 1) {
				String aTDRowSpan = String.valueOf(pCell.getRowspan());
				TagRenderer.writeAttribute(lWriter, "rowspan", aTDRowSpan, encode);
			}

			if (pCell.getIsHeaderCell()) {
				StringBuffer lHeaderClass = new StringBuffer();
				// The header class is built as "urSTbvH1", then "Trans" for TRANSPARENT, then
				// First, Last or Std by column position. A transparent middle header gives
				// "urSTbvH1TransStd". Index 0 is tested first, so a lone header cell is First, not
				// Last.
				lHeaderClass.append("urSTbvH1");
				if (pDesign == TableViewDesign.TRANSPARENT) {
					lHeaderClass.append("Trans");
				}
				if (pIndex == 0) {
					lHeaderClass.append("First");
				} else if (pIndex == pLength - 1) {
					lHeaderClass.append("Last");
				} else {
					lHeaderClass.append("Std");
				}
				if (pCell.getSemanticColor() == TableViewCellSemanticColor.STANDARD) {
					// no semantic color
				} else {
					// Any semantic color other than STANDARD adds a second class made of
					// "urSTbvCell" plus a suffix, for example "urSTbvH1Std urSTbvCellNeg". A color
					// not listed below leaves the bare "urSTbvCell" as the second class.
					lHeaderClass.append(" ");
					lHeaderClass.append("urSTbvCell");
					if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
						// Cell is a negative value...  
						lHeaderClass.append("Neg");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
						// Cell is a positive value...  
						lHeaderClass.append("Pos");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
						// Cell is a total line...  
						lHeaderClass.append("Tot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
						// Cell is a subtotal line...  
						lHeaderClass.append("Subtot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
						// Cell is a subtotal line (light)...  
						lHeaderClass.append("SubtotLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
						// Cell is a bad value (dark)...  
						lHeaderClass.append("BadDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
						// Cell is a bad value (medium)...  
						lHeaderClass.append("BadMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
						// Cell is a bad value (light)...  
						lHeaderClass.append("BadLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
						// Cell is a critical value (dark)...  
						lHeaderClass.append("CritDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
						// Cell is a critical value (medium)...  
						lHeaderClass.append("CritMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
						// Cell is a critical value (light)...  
						lHeaderClass.append("CritLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
						// Cell is a good value (dark)...  
						lHeaderClass.append("GoodDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
						// Cell is a good value (medium)...  
						lHeaderClass.append("GoodMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
						// Cell is a good value (light)...  
						lHeaderClass.append("GoodLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
						// Cells belongs to a highlighted group...  
						lHeaderClass.append("GrpHL");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
						// Cells belongs to a highlighted group (light color)...  
						lHeaderClass.append("GrpHLLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
						// Cell holds a key value (medium color)...  
						lHeaderClass.append("KeyMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1) {
						// Cell belongs to a group of level 1...  
						lHeaderClass.append("GrpLvl1");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2) {
						// Cell belongs to a group of level 2...  
						lHeaderClass.append("GrpLvl2");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3) {
						// Cell belongs to a group of level 3...  
						lHeaderClass.append("GrpLvl3");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
						// Indicates a cell to be marked...  
						lHeaderClass.append("Marked");
					}
				}
				TagRenderer.writeAttribute(lWriter, "class", lHeaderClass, encode);
			} else {
				StringBuffer lDataClass = new StringBuffer();
				// The data class is built as "urSTbvCell", then "Trans" for TRANSPARENT or "Alt"
				// for ALTERNATING rows flagged odd, then the position suffix. ALTERNATING design,
				// row index 0 and the last column give "urSTbvCellAltLast". Other designs add no
				// infix.
				lDataClass.append("urSTbvCell");
				if (pDesign == TableViewDesign.TRANSPARENT) {
					lDataClass.append("Trans");
				} else if (pDesign == TableViewDesign.ALTERNATING) {
					if (pOddRow) {
						lDataClass.append("Alt");
					}
				}
				if (pIndex == 0) {
					lDataClass.append("First");
				} else if (pIndex == pLength - 1) {
					lDataClass.append("Last");
				} else {
					lDataClass.append("Std");
				}
				if (pCell.getSemanticColor() == TableViewCellSemanticColor.STANDARD) {
					// no semantic color
				} else {
					lDataClass.append(" ");
					lDataClass.append("urSTbvCell");
					if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
						// Cell is a negative value...  
						lDataClass.append("Neg");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
						// Cell is a positive value...  
						lDataClass.append("Pos");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
						// Cell is a total line...  
						lDataClass.append("Tot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
						// Cell is a subtotal line...  
						lDataClass.append("Subtot");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
						// Cell is a subtotal line (light)...  
						lDataClass.append("SubtotLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
						// Cell is a bad value (dark)...  
						lDataClass.append("BadDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
						// Cell is a bad value (medium)...  
						lDataClass.append("BadMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
						// Cell is a bad value (light)...  
						lDataClass.append("BadLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
						// Cell is a critical value (dark)...  
						lDataClass.append("CritDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
						// Cell is a critical value (medium)...  
						lDataClass.append("CritMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
						// Cell is a critical value (light)...  
						lDataClass.append("CritLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
						// Cell is a good value (dark)...  
						lDataClass.append("GoodDark");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
						// Cell is a good value (medium)...  
						lDataClass.append("GoodMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
						// Cell is a good value (light)...  
						lDataClass.append("GoodLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
						// Cells belongs to a highlighted group...  
						lDataClass.append("GrpHL");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
						// Cells belongs to a highlighted group (light color)...  
						lDataClass.append("GrpHLLight");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
						// Cell holds a key value (medium color)...  
						lDataClass.append("KeyMedium");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1) {
						// Cell belongs to a group of level 1...  
						lDataClass.append("GrpLvl1");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2) {
						// Cell belongs to a group of level 2...  
						lDataClass.append("GrpLvl2");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3) {
						// Cell belongs to a group of level 3...  
						lDataClass.append("GrpLvl3");
					} else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
						// Indicates a cell to be marked...  
						lDataClass.append("Marked");
					}
				}
				if (pCell.getCellType() == TableViewCellType.EDIT) {
					// Only data cells of type EDIT get the extra "urSTbvCellEdit" class. It comes
					// after any semantic color class.
					lDataClass.append(" ");
					lDataClass.append("urSTbvCellEdit");
				}
				TagRenderer.writeAttribute(lWriter, "class", lDataClass, encode);
			}

			// a single cell in the row gets a border at its end side
			StringBuffer lLastElementNeedsLeftBorder = new StringBuffer();
			// A row whose cell collection holds exactly one cell (index 0 and length 1) gets a 1px
			// solid border on its end side. That is the left side in RTL and the right side in
			// LTR.
			if (pIndex == (pLength - 1) && pIndex == 0) {
				if (pSystem.getIsRTL()) {
					lLastElementNeedsLeftBorder.append("border-left:solid 1px;");
				} else {
					lLastElementNeedsLeftBorder.append("border-right:solid 1px;");
				}
			}

			// The width and justify entries gathered in lStyle, then the cell's own style, are
			// appended after the border rule. This style attribute is
			// written on every rendered cell, even when it ends up empty.
			lLastElementNeedsLeftBorder.append(lStyle.toString());
			lLastElementNeedsLeftBorder.append(pCell.getStyle());
			TagRenderer.writeAttribute(lWriter, "style", lLastElementNeedsLeftBorder, encode);

			// tag end
			TagRenderer.writeTagRightChar(lWriter);

			// Header content is wrapped in a urFontStd span, while data content is rendered
			// directly. When the content is null, the tags are still written and the cell stays
			// empty.
			if (pCell.getIsHeaderCell()) {
				// render span with class assignment
				TagRenderer.writeBeginTag(lWriter, "span");
				// assign css class
				StringBuffer lClass = new StringBuffer();
				lClass.append("urFontStd");
				TagRenderer.writeAttribute(lWriter, "class", lClass, encode);
				// Render tag End. 
				TagRenderer.writeTagRightChar(lWriter);

				// rendering of the cell's content
				if (pCell.getContent() != null) {
					pRenderManager.render(pCell.getContent());
				}
				TagRenderer.writeEndTag(lWriter, "span");
			} else {
				// rendering of the cell's content
				if (pCell.getContent() != null) {
					pRenderManager.render(pCell.getContent());
				}
			}
			// end of cell
			TagRenderer.writeEndTag(lWriter, pTagname);
		}
	}

	// ---------------------------------------------------------------------------------
	// renderGenericTableViewFooterFragment
	// ---------------------------------------------------------------------------------
	// in case the footer is visible render get footer.
	// only a tfoot object is rendered.
	//
	public void renderGenericTableViewFooterFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, int pColCount, TableViewDesign pDesign, ICollection pRows,
			TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent, int pVisibleFirstRow,
			int pVisibleRowCount, int pRowCount) {
		// get system 
		pRenderManager.getSystemObject();
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		// define local variables needed during rendering
		StringBuffer lClass = new StringBuffer();
		// The footer is a tfoot row with one cell spanning the inner table. That cell holds its
		// own nested table with a single row.
		boolean encode = false;

		// render footer element
		TagRenderer.writeBeginTag(lWriter, "tfoot");
		TagRenderer.writeTagRightChar(lWriter);

		// render table row
		TagRenderer.writeBeginTag(lWriter, "tr");
		TagRenderer.writeTagRightChar(lWriter);

		// render table cell
		TagRenderer.writeBeginTag(lWriter, "td");

		// center the footer
		String lHalign = "center";
		TagRenderer.writeAttribute(lWriter, "align", lHalign, encode);

		// we do not wrap the footer
		String lNowrap = "";
		TagRenderer.writeAttribute(lWriter, "nowrap", lNowrap, encode);

		// colspan 
		String lColSpan = String.valueOf(pColCount + 1);
		// colspan is pColCount + 1 and is written unless the result is 1, which happens when
		// pColCount is 0. With 4 columns the footer cell gets colspan 5.
		if (!String.valueOf(1).equals(lColSpan)) {
			TagRenderer.writeAttribute(lWriter, "colspan", lColSpan, encode);
		}

		// assign css class
		lClass = new StringBuffer();
		lClass.append("urSTbvFtrCell");
		// Only TRANSPARENT adds "Trans" to the footer cell class.
		if (pDesign == TableViewDesign.TRANSPARENT) {
			lClass.append("Trans");
		}
		TagRenderer.writeAttribute(lWriter, "class", lClass, encode);

		// end of tag
		TagRenderer.writeTagRightChar(lWriter);

		// render the inner table 
		TagRenderer.writeBeginTag(lWriter, "table");
		TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(lWriter, "border", "0", encode);
		// assign css class
		TagRenderer.writeAttribute(lWriter, "class", "urSTbvFtrStd", encode);
		// end of tag
		TagRenderer.writeTagRightChar(lWriter);

		// render table row 
		TagRenderer.writeBeginTag(lWriter, "tr");
		// The standard footer writes three cells in order: the pagination cell, a spacer styled
		// width:100%, and the line indicator cell. Otherwise a single cell holds pFooterContent,
		// which stays empty when the content is null.
		TagRenderer.writeTagRightChar(lWriter);

		// Render default GUI with pagination carrousel and line indicator.
		if (pIsStandardFooter) {
			// fragment for ttbv pagination
			renderGenericTableViewPaginationFragment(pRenderManager, pControl, pTableId, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter);
			// Col spacer
			TagRenderer.writeBeginTag(lWriter, "td");
			// 100% width
			String lTDDummyWidth = "width: 100%";
			TagRenderer.writeAttribute(lWriter, "style", lTDDummyWidth, encode);
			// end of tag
			TagRenderer.writeTagRightChar(lWriter);
			// space between the navigation impulses and the line indicator
			TagRenderer.writeSpace(lWriter);
			// Render tag End. 
			TagRenderer.writeEndTag(lWriter, "td");
			// fragment for ttbv line indicator
			renderGenericTableViewLineIndicatorFragment(pRenderManager, pControl, pVisibleFirstRow, pVisibleRowCount, pNavigationMode, pRowCount);
		} else {
			// render table cell for the footer content
			TagRenderer.writeBeginTag(lWriter, "td");
			TagRenderer.writeTagRightChar(lWriter);
			// render the content of the footer
			if (pFooterContent != null) {
				pRenderManager.render(pFooterContent);
			}
			// end tag
			TagRenderer.writeEndTag(lWriter, "td");
		}
		// close table row
		TagRenderer.writeEndTag(lWriter, "tr");
		// Close pagination carrousel table
		TagRenderer.writeEndTag(lWriter, "table");
		// close surrounding table cell
		TagRenderer.writeEndTag(lWriter, "td");
		// close table row
		TagRenderer.writeEndTag(lWriter, "tr");
		// close footer
		TagRenderer.writeEndTag(lWriter, "tfoot");
	}

	// ---------------------------------------------------------------------------------
	// renderGenericTableViewPaginationFragment
	// ---------------------------------------------------------------------------------
	// Render the pagination/navigation GUI according the pagination and display mode.
	//
	public void renderGenericTableViewPaginationFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore,
			boolean pInvisibleDataAfter) {
		// get system 
		ISystem pSystem = pRenderManager.getSystemObject();
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		// define local variables needed during rendering
		boolean encode = false;

		// navigation column
		TagRenderer.writeBeginTag(lWriter, "td");
		// css pagination class
		String lClassPagInd = "urSTbvPagInd";
		// One cell holds all navigation images in the order top, page up, line up, then line down,
		// page down, bottom. The line images appear only in BYLINE mode. pInvisibleDataBefore
		// decides whether the first three are enabled, and pInvisibleDataAfter decides the last
		// three.
		TagRenderer.writeAttribute(lWriter, "class", lClassPagInd, encode);
		String lNOWRAP = "";
		TagRenderer.writeAttribute(lWriter, "nowrap", lNOWRAP, encode);
		// end of tag
		TagRenderer.writeTagRightChar(lWriter);

		// Enabled images get tabindex 0, ti 0 and an onclick handler. The disabled set in the else
		// branch uses the Dsbl classes and has no tabindex and no handler.
		if (pInvisibleDataBefore) {
			// top navigation pressed via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			String lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css class
			String lUrBtnIcon = "urPagDummy urBtnIco urSTbvBtnTop";
			TagRenderer.writeAttribute(lWriter, "class", lUrBtnIcon, encode);
			// set tab index to '0'
			String lTABINDEX = "0";
			TagRenderer.writeAttribute(lWriter, "tabindex", lTABINDEX, encode);
			// set ti to '0'
			String lTI = "0";
			TagRenderer.writeAttribute(lWriter, "ti", lTI, encode);
			// src
			String lSrc = pSystem.getSpaceGif();
			// src is always the system's space image. Only the class differs between the buttons.
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
			// onclick handler
			boolean lEventParameterNeedClosingBracket = true;
			// The override rule applies to TABLENAVIGATIONTOP. The parameters use pTableId, which
			// the caller passes as the table's pId.
			if (pControl instanceof IGenericTableView) {
				String onKeyDown = ((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim();
				if (onKeyDown.length() != 0) {
					lWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim());

					lEventParameterNeedClosingBracket = !((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
					if (lEventParameterNeedClosingBracket) {
						lWriter.write("(");
					} else {
						lWriter.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONTOP);
				}
			} else {
				TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONTOP);
			}

			if (lEventParameterNeedClosingBracket) {
				TagRenderer.writeEventParameter(lWriter, pTableId, "", true);
				TagRenderer.writeEventParameter(lWriter, "event", false);
				TagRenderer.writeEventEnd(lWriter);
			}
			// alt
			StringBuffer lAlt = new StringBuffer();
			// In 508 mode the alt text translates #SAPUR_TBV_PAGING_WHL with three keys as
			// parameters: the action, #SAPUR_TBV_PAGING and #SAPUR_ENABLED. Disabled images pass
			// #SAPUR_DISABLED instead. Outside 508 mode only the action key is translated, with no
			// parameters.
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_TOP";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lEnabled = "#SAPUR_ENABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lEnabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_TOP";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// Close image
			TagRenderer.writeEndTag(lWriter, "img");

			// page up navigation via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css class
			lUrBtnIcon = "urPagDummy urBtnIco urSTbvBtnPgUp";
			TagRenderer.writeAttribute(lWriter, "class", lUrBtnIcon, encode);
			// set tab index to '0'
			lTABINDEX = "0";
			TagRenderer.writeAttribute(lWriter, "tabindex", lTABINDEX, encode);
			// set ti to '0'
			lTI = "0";
			TagRenderer.writeAttribute(lWriter, "ti", lTI, encode);
			// src
			lSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
			// onclick handler
			boolean lEventParameterNeedClosingBracket1 = true;
			// The override rule applies to TABLENAVIGATIONPAGEUP. A script ending in ';' is used
			// verbatim.
			if (pControl instanceof IGenericTableView) {
				String lonKeyDown = ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim();
				if (lonKeyDown.length() != 0) {
					lWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim());

					lEventParameterNeedClosingBracket1 = !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
					if (lEventParameterNeedClosingBracket1) {
						lWriter.write("(");
					} else {
						lWriter.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
				}
			} else {
				TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
			}

			if (lEventParameterNeedClosingBracket1) {
				TagRenderer.writeEventParameter(lWriter, pTableId, "", true);
				TagRenderer.writeEventParameter(lWriter, "event", false);
				TagRenderer.writeEventEnd(lWriter);
			}
			// alt
			lAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_PAGEUP";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lEnabled = "#SAPUR_ENABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lEnabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_PAGEUP";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// Close image
			TagRenderer.writeEndTag(lWriter, "img");

			// in line navigation mode a line up navigation is rendered too.
			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				// line up navigation via image
				TagRenderer.writeBeginTag(lWriter, "img");
				// border=0
				lBorder = "0";
				TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
				// css class
				lUrBtnIcon = "urPagDummy urBtnIco urSTbvBtnUp";
				TagRenderer.writeAttribute(lWriter, "class", lUrBtnIcon, encode);
				// set tab index to '0'
				lTABINDEX = "0";
				TagRenderer.writeAttribute(lWriter, "tabindex", lTABINDEX, encode);
				// set ti to '0'
				lTI = "0";
				TagRenderer.writeAttribute(lWriter, "ti", lTI, encode);
				// src
				lSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);

				// onclick handler
				boolean lEventParameterNeedClosingBracket2 = true;
				// The override rule applies to TABLENAVIGATIONLINEUP.
				if (pControl instanceof IGenericTableView) {
					String lonKeyDown = ((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim();
					if (lonKeyDown.length() != 0) {
						lWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim());

						lEventParameterNeedClosingBracket2 = !((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
						if (lEventParameterNeedClosingBracket2) {
							lWriter.write("(");
						} else {
							lWriter.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
					}
				} else {
					TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
				}
				if (lEventParameterNeedClosingBracket2) {
					TagRenderer.writeEventParameter(lWriter, pTableId, "", true);
					TagRenderer.writeEventParameter(lWriter, "event", false);
					TagRenderer.writeEventEnd(lWriter);
				}

				// alt
				lAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					String lTopText = "#SAPUR_TBV_LINEUP";
					String lPagingText = "#SAPUR_TBV_PAGING";
					String lEnabled = "#SAPUR_ENABLED";
					List lParams = new ArrayList();
					lParams.add(lTopText);
					lParams.add(lPagingText);
					lParams.add(lEnabled);
					lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
				} else {
					String lTopText = "#SAPUR_TBV_LINEUP";
					List lParams = new ArrayList();
					lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
				// Render tag End. 
				TagRenderer.writeTagRightChar(lWriter);
				// Close image
				TagRenderer.writeEndTag(lWriter, "img");
			}
		} else {

			// disabled top navigation pressed via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			String lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css icon class
			String lUrDsblBtnIcon = "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl";
			TagRenderer.writeAttribute(lWriter, "class", lUrDsblBtnIcon, encode);
			// src
			String lSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
			// alt
			StringBuffer lAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_TOP";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lDisabled = "#SAPUR_DISABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lDisabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_TOP";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// Close image
			TagRenderer.writeEndTag(lWriter, "img");

			// disabled page up navigation via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css icon class
			lUrDsblBtnIcon = "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl";
			TagRenderer.writeAttribute(lWriter, "class", lUrDsblBtnIcon, encode);
			// src
			lSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
			// alt
			lAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_PAGEUP";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lDisabled = "#SAPUR_DISABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lDisabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_PAGEUP";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// Close image
			TagRenderer.writeEndTag(lWriter, "img");

			// in line navigation mode a disabled line up navigation is rendered too.
			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				// disabled line up navigation via image
				TagRenderer.writeBeginTag(lWriter, "img");
				// width=16
				String lWidth = "16";
				// Among all navigation images, only the disabled line-up image gets a width
				// attribute, set to 16.
				TagRenderer.writeAttribute(lWriter, "width", lWidth, encode);
				// border=0
				lBorder = "0";
				TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
				// icon css class
				lUrDsblBtnIcon = "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl";
				TagRenderer.writeAttribute(lWriter, "class", lUrDsblBtnIcon, encode);
				// src
				lSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
				// alt
				lAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					String lTopText = "#SAPUR_TBV_LINEUP";
					String lPagingText = "#SAPUR_TBV_PAGING";
					String lDisabled = "#SAPUR_DISABLED";
					List lParams = new ArrayList();
					lParams.add(lTopText);
					lParams.add(lPagingText);
					lParams.add(lDisabled);
					lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
				} else {
					String lTopText = "#SAPUR_TBV_LINEUP";
					List lParams = new ArrayList();
					lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
				// Render tag End. 
				TagRenderer.writeTagRightChar(lWriter);
				// Close image
				TagRenderer.writeEndTag(lWriter, "img");
			}
		}

		// render page down and, eventually, line down navigation elements
		if (pInvisibleDataAfter) {
			// in line navigation mode a line down navigation is rendered too.
			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				// line down navigation via image
				TagRenderer.writeBeginTag(lWriter, "img");
				// border=0
				String lBorder = "0";
				TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
				// css icon class
				String lUrDsblBtnIcon = "urPagDummy urBtnIco urSTbvBtnDown";
				TagRenderer.writeAttribute(lWriter, "class", lUrDsblBtnIcon, encode);
				// set tab index to '0'
				String lTABINDEX = "0";
				TagRenderer.writeAttribute(lWriter, "tabindex", lTABINDEX, encode);
				// set ti to '0'
				String lTI = "0";
				TagRenderer.writeAttribute(lWriter, "ti", lTI, encode);
				// src
				String lSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);

				// onclick handler
				boolean lEventParameterNeedClosingBracket = true;
				// The override rule applies to TABLENAVIGATIONLINEDOWN.
				if (pControl instanceof IGenericTableView) {
					String onKeyDown = ((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim();
					if (onKeyDown.length() != 0) {
						lWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim());

						lEventParameterNeedClosingBracket = !((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
						if (lEventParameterNeedClosingBracket) {
							lWriter.write("(");
						} else {
							lWriter.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
					}
				} else {
					TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
				}
				if (lEventParameterNeedClosingBracket) {
					TagRenderer.writeEventParameter(lWriter, pTableId, "", true);
					TagRenderer.writeEventParameter(lWriter, "event", false);
					TagRenderer.writeEventEnd(lWriter);
				}

				// alt
				StringBuffer lAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					String lTopText = "#SAPUR_TBV_LINEDOWN";
					String lPagingText = "#SAPUR_TBV_PAGING";
					String lEnabled = "#SAPUR_ENABLED";
					List lParams = new ArrayList();
					lParams.add(lTopText);
					lParams.add(lPagingText);
					lParams.add(lEnabled);
					lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
				} else {
					String lTopText = "#SAPUR_TBV_LINEDOWN";
					List lParams = new ArrayList();
					lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
				// Render tag End. 
				TagRenderer.writeTagRightChar(lWriter);
				// Close image
				TagRenderer.writeEndTag(lWriter, "img");
			}
			// page down navigation via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			String lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css class
			String lUrBtnIcon = "urPagDummy urBtnIco urSTbvBtnPgDown";
			TagRenderer.writeAttribute(lWriter, "class", lUrBtnIcon, encode);
			// set tab index to '0'
			String lTABINDEX = "0";
			TagRenderer.writeAttribute(lWriter, "tabindex", lTABINDEX, encode);
			// set ti to '0'
			String lTI = "0";
			TagRenderer.writeAttribute(lWriter, "ti", lTI, encode);
			// src
			String lSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);

			// onclick handler
			boolean lEventParameterNeedClosingBracket = true;
			// The override rule applies to TABLENAVIGATIONPAGEDOWN.
			if (pControl instanceof IGenericTableView) {
				String onKeyDown = ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim();
				if (onKeyDown.length() != 0) {
					lWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim());

					lEventParameterNeedClosingBracket = !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
					if (lEventParameterNeedClosingBracket) {
						lWriter.write("(");
					} else {
						lWriter.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
				}
			} else {
				TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
			}
			if (lEventParameterNeedClosingBracket) {
				TagRenderer.writeEventParameter(lWriter, pTableId, "", true);
				TagRenderer.writeEventParameter(lWriter, "event", false);
				TagRenderer.writeEventEnd(lWriter);
			}

			// alt
			StringBuffer lAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_PAGEDOWN";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lEnabled = "#SAPUR_ENABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lEnabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_PAGEDOWN";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// Close image
			TagRenderer.writeEndTag(lWriter, "img");

			// bottom navigation pressed via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css class
			lUrBtnIcon = "urPagDummy urBtnIco urSTbvBtnBottom";
			TagRenderer.writeAttribute(lWriter, "class", lUrBtnIcon, encode);
			// set tab index to '0'
			lTABINDEX = "0";
			TagRenderer.writeAttribute(lWriter, "tabindex", lTABINDEX, encode);
			// set ti to '0'
			lTI = "0";
			TagRenderer.writeAttribute(lWriter, "ti", lTI, encode);
			// src
			lSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
			// onclick handler
			boolean lEventParameterNeedClosingBracket1 = true;
			// The override rule applies to TABLENAVIGATIONBOTTOM.
			if (pControl instanceof IGenericTableView) {
				String lonKeyDown = ((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim();
				if (lonKeyDown.length() != 0) {
					lWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim());

					lEventParameterNeedClosingBracket1 = !((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
					if (lEventParameterNeedClosingBracket1) {
						lWriter.write("(");
					} else {
						lWriter.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
				}
			} else {
				TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
			}
			if (lEventParameterNeedClosingBracket1) {
				TagRenderer.writeEventParameter(lWriter, pTableId, "", true);
				TagRenderer.writeEventParameter(lWriter, "event", false);
				TagRenderer.writeEventEnd(lWriter);
			}
			// alt
			lAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_BOTTOM";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lEnabled = "#SAPUR_ENABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lEnabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_BOTTOM";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// space between the navigation impulses and the line indicator
			TagRenderer.writeSpace(lWriter);
			// Close image
			TagRenderer.writeEndTag(lWriter, "img");
		} else {
			// in line navigation mode a disabled line down navigation is rendered too.
			if (pNavigationMode == TableViewNavigationMode.BYLINE) {
				// disabled line down navigation via image
				TagRenderer.writeBeginTag(lWriter, "img");
				// border=0
				String lBorder = "0";
				TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
				// css icon class
				String lUrDsblBtnIcon = "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl";
				TagRenderer.writeAttribute(lWriter, "class", lUrDsblBtnIcon, encode);
				// src
				String lSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
				// alt
				StringBuffer lAlt = new StringBuffer();
				if (pSystem.getIs508()) {
					String lTopText = "#SAPUR_TBV_LINEDOWN";
					String lPagingText = "#SAPUR_TBV_PAGING";
					String lDisabled = "#SAPUR_DISABLED";
					List lParams = new ArrayList();
					lParams.add(lTopText);
					lParams.add(lPagingText);
					lParams.add(lDisabled);
					lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
				} else {
					String lTopText = "#SAPUR_TBV_LINEDOWN";
					List lParams = new ArrayList();
					lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
				// Render tag End. 
				TagRenderer.writeTagRightChar(lWriter);
				// Close image
				TagRenderer.writeEndTag(lWriter, "img");
			}
			// disabled page down navigation via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			String lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css icon class
			String lUrDsblBtnIcon = "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl";
			TagRenderer.writeAttribute(lWriter, "class", lUrDsblBtnIcon, encode);
			// src
			String lSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
			// alt
			StringBuffer lAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_PAGEDOWN";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lDisabled = "#SAPUR_DISABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lDisabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_PAGEDOWN";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);
			// Close image
			TagRenderer.writeEndTag(lWriter, "img");

			// disabled bottom navigation via image
			TagRenderer.writeBeginTag(lWriter, "img");
			// border=0
			lBorder = "0";
			TagRenderer.writeAttribute(lWriter, "border", lBorder, encode);
			// css class
			lUrDsblBtnIcon = "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl";
			TagRenderer.writeAttribute(lWriter, "class", lUrDsblBtnIcon, encode);
			// src
			lSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(lWriter, "src", lSrc, encode);
			// alt
			lAlt = new StringBuffer();
			if (pSystem.getIs508()) {
				String lTopText = "#SAPUR_TBV_BOTTOM";
				String lPagingText = "#SAPUR_TBV_PAGING";
				String lDisabled = "#SAPUR_DISABLED";
				List lParams = new ArrayList();
				lParams.add(lTopText);
				lParams.add(lPagingText);
				lParams.add(lDisabled);
				lAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", lParams, pRenderManager.getRenderContext().getLocale()));
			} else {
				String lTopText = "#SAPUR_TBV_BOTTOM";
				List lParams = new ArrayList();
				lAlt.append(TagRenderer.translate(lTopText, lParams, pRenderManager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(lWriter, "alt", lAlt, encode);
			// Render tag End. 
			TagRenderer.writeTagRightChar(lWriter);

			// Close image
			TagRenderer.writeEndTag(lWriter, "img");
		}
		// Close ttbv pagination cell
		TagRenderer.writeEndTag(lWriter, "td");
	}

	// ---------------------------------------------------------------------------------
	// renderGenericTableViewLineIndicatorFragment
	// ---------------------------------------------------------------------------------
	// Render the line/page indicator.
	//
	public void renderGenericTableViewLineIndicatorFragment(IRenderManager pRenderManager, IControl pControl, int pVisibleFirstRow, int pVisibleRowCount, TableViewNavigationMode pNavigationMode,
			int pRowCount) {
		// get system 
		pRenderManager.getSystemObject();
		// get print writer
		PrintWriter lWriter = pRenderManager.getWriter();
		// render table cell
		boolean encode = false;

		// The indicator cell has width "*" and the urFontStd class. The nobr element keeps the
		// indicator text on one line.
		TagRenderer.writeBeginTag(lWriter, "td");
		// let the column expand
		String lTDWidth = "*";
		TagRenderer.writeAttribute(lWriter, "width", lTDWidth, encode);
		String lTDStyleClass = "urFontStd";
		TagRenderer.writeAttribute(lWriter, "class", lTDStyleClass, encode);
		// Render tag End. 
		TagRenderer.writeTagRightChar(lWriter);

		// render div element
		TagRenderer.writeBeginTag(lWriter, "div");
		String lClassPaginInd = "urSTbvPagInd";
		TagRenderer.writeAttribute(lWriter, "class", lClassPaginInd, encode);
		String lNOWRAP = "";
		TagRenderer.writeAttribute(lWriter, "nowrap", lNOWRAP, encode);
		// Render tag End. 
		TagRenderer.writeTagRightChar(lWriter);

		// render nowrap functionality
		TagRenderer.writeBeginTag(lWriter, "nobr");
		// Render tag End. 
		TagRenderer.writeTagRightChar(lWriter);

		// print line or page text
		if (pNavigationMode == TableViewNavigationMode.BYLINE) {
			// Line mode writes the first visible row as passed in, followed by the total row
			// count, for example "20 / 57". No offset is added to either number.
			List lParams = new ArrayList();
			TagRenderer.translate(lWriter, "#SAPUR_TBV_LINE", lParams, pRenderManager.getRenderContext().getLocale());
			TagRenderer.writeSpace(lWriter);
			lWriter.write(String.valueOf(pVisibleFirstRow));
			lWriter.write(String.valueOf(" / "));
			lWriter.write(String.valueOf(pRowCount));
		} else {
			// Page mode shows the current page as pVisibleFirstRow / pVisibleRowCount + 1 in
			// integer arithmetic. For example, first row 20 with 10 rows per page gives page 3,
			// and first row 0 gives page 1. pVisibleRowCount must not be 0, because both divisions
			// in this branch would then throw ArithmeticException.
			List lParams = new ArrayList();
			TagRenderer.translate(lWriter, "#SAPUR_TBV_PAGE", lParams, pRenderManager.getRenderContext().getLocale());
			TagRenderer.writeSpace(lWriter);
			// calculate current page
			lWriter.write(String.valueOf((pVisibleFirstRow / pVisibleRowCount) + 1));
			lWriter.write(String.valueOf(" / "));
			// calculate amount of pages

			if (pRowCount % pVisibleRowCount == 0 && pRowCount != 0) {
				lWriter.write(String.valueOf(pRowCount / pVisibleRowCount));
			} else {
				lWriter.write(String.valueOf((pRowCount / pVisibleRowCount) + 1));
			}
		}
		// end nowrap element
		TagRenderer.writeEndTag(lWriter, "nobr");

		// end div element
		TagRenderer.writeEndTag(lWriter, "div");

		TagRenderer.writeEndTag(lWriter, "td");
	}

}
