/*
 * Renders a generic table view control as nested HTML tables written straight to the render
 * manager's PrintWriter. render reads every property from the control and hands them to
 * renderGenericTableViewFragment. That fragment writes an outer table with an optional title row,
 * an optional toolbar row and a content row; the content row holds an inner table whose rows,
 * cells and optional footer come from the row, cell and footer fragments, and the standard footer
 * calls the pagination and line-indicator fragments. The fragments share no fields: each takes its
 * data as parameters and gets the writer and system object from the manager, so output order is
 * call order. Each start tag is opened with writeBeginTag, filled with attributes and handlers,
 * and closed with writeTagRightChar, so every attribute must be written between those two calls.
 */
package com.sap.ur.renderer.ie6;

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
 * The renderer declares no fields, so one instance can render any number of controls; all per-call
 * state lives in locals and in the manager passed to each method.
 */
public class GenericTableViewRenderer extends AbstractRenderer{
	
	public GenericTableViewRenderer(){}
	
    /**
     * Entry point for one control: it writes optional marker comments around the markup and
     * delegates all HTML to renderGenericTableViewFragment.
     */
    public void render (IControl element, IRenderManager manager) {
		
// The cast requires element to implement IGenericTableView; any other control throws
// ClassCastException here. The writer is the same one every fragment below fetches from the
// manager, so all output lands in one stream in call order.
IGenericTableView pControl= (IGenericTableView) element;        PrintWriter out = manager.getWriter();
        
        // Reduces the runtime class name to its simple name for the marker comment, e.g.
        // "a.b.GenericTableView" becomes "GenericTableView"; with no dot, lastIndexOf gives -1,
        // the substring starts at 0 and the whole name is kept.
        String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);
		// When control marking is on, the markup is bracketed by an opening comment carrying the
		// class name and a closing /URC comment, so the pair must stay around the single fragment
		// call.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print("<!--URC:"+name+"-->");
		// Every value is read once from the control and passed by parameter; the fragments read
		// the control itself only for its custom event handler strings.
		renderGenericTableViewFragment(manager, pControl, pControl.getDesign(), 
pControl.getWidth(), pControl.getId(), pControl.getTitleVisible(), pControl.getIsTextTitle(), pControl.getTitleText(), pControl.getTitleContent(), pControl.getFooterVisible(), pControl.getFooterContent(), pControl.getIsStandardFooter(), pControl.getNavigationMode(), pControl.getVisibleFirstRow(), pControl.getVisibleRowCount(), pControl.getRowCount(), pControl.getColCount(), pControl.getRows(), pControl.getInvisibleDataBefore(), pControl.getInvisibleDataAfter(), pControl.getSummary(), pControl.getAccessibilityDescription(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getFixedLayout(), pControl.getVisibility());
		if (markControls)
			out.print("<!--/URC-->");
    }
    
	/**
	 * Writes the whole control: an outer one-column table whose rows are the optional title, the
	 * optional toolbar and a content row, where the content row holds an inner table with the data
	 * rows and the optional footer. When getIs508 is set, the outer table also becomes a keyboard
	 * stop with a descriptive title and a key handler, and the skip-to-start fragment is written
	 * after the inner table's cell.
	 */
	public void renderGenericTableViewFragment (
        IRenderManager manager, IControl pControl, TableViewDesign pDesign, String pWidth, String pId, boolean pTitleVisible, boolean pIsTextTitle, String pTitleText, IControl pTitleContent, boolean pFooterVisible, IControl pFooterContent, boolean pIsStandardFooter, TableViewNavigationMode pNavigationMode, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount, int pColCount, ICollection pRows, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, String pSummary, String pAccessibilityDescription, boolean pHasToolbar, IToolbar pToolbar, boolean pFixedLayout, Visibility pVisibility	) {
        
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Collects inline CSS for the start tag that is currently open; it is reset before each
        // table so the outer table's rules never reach the inner one.
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
		// Outer layout table: cellpadding, cellspacing and border are all 0, and its class is a
		// fixed string.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding",  "0" , encode);
		TagRenderer.writeAttribute(out, "cellspacing",  "0" , encode);
		TagRenderer.writeAttribute(out, "border",  "0" , encode);
		_style_collector = new StringBuffer();
		String tableClass = "urGenericTableView";;;
		TagRenderer.writeAttribute(out, "class", tableClass , encode);
		
		// A BLANK visibility hides the table with visibility:hidden, which keeps its space in the
		// layout; other visibility values add nothing here.
		if (pVisibility == Visibility.BLANK){
			String visibilityValue = "hidden";				
			_style_collector.append("visibility:").append(visibilityValue).append(";");
		}

			// With a fixed layout both the outer table here and the inner table further down get
			// table-layout:fixed.
			if (pFixedLayout){
				String tableLayoutValue = "fixed";				
				_style_collector.append("table-layout:").append(tableLayoutValue).append(";");
			}
					
            // An empty width string adds no width rule; any other value is copied unchanged into
            // the CSS, e.g. "400px" gives "width:400px;".
            String styleWidth = pWidth;;; // ACCESS PROPERTY width
            if (!"".equals(styleWidth)){		
				_style_collector.append("width:").append(styleWidth).append(";");
            }
            // Accessibility mode turns the outer table into a focusable element with an id, a
            // title and a key handler; none of these attributes is written otherwise.
            if (pSystem.getIs508()){

                StringBuffer titleValue = new StringBuffer();
				// The focus target id is the control id plus "-skipstart", e.g. "tbl1" gives
				// "tbl1-skipstart"; when pId is empty the result equals the bare suffix and no id
				// attribute is written.
				String skipStartId = new StringBuffer().append(pId).append("-skipstart").toString();
                if(!"-skipstart".equals(skipStartId)){		
					TagRenderer.writeAttribute(out, "id", skipStartId , encode);
                }
                    	
				// tabindex 0 places the table in the normal tab order; the ti attribute is written
				// with the same value.
				String tabIndex = String.valueOf(0);			
				TagRenderer.writeAttribute(out, "tabindex", tabIndex , encode);
                String tiValue = String.valueOf(0);			
				TagRenderer.writeAttribute(out, "ti", tiValue , encode);
                                            			
                // The first placeholder value is the accessibility description when one is set,
                // otherwise the title text; the other four values are the same in both branches.
                if (!pAccessibilityDescription.equals("")) {
				List paramList=new ArrayList();
				paramList.add(pAccessibilityDescription);
				// Each count is turned into a string through a StringBuffer, e.g. pColCount 5
				// becomes "5". translate receives the values in this order: description, column
				// count, visible row count, row count, first visible row.
				paramList.add(new StringBuffer().append(pColCount).append("").toString());
				paramList.add(new StringBuffer().append(pVisibleRowCount).append("").toString());
				paramList.add(new StringBuffer().append(pRowCount).append("").toString());
				paramList.add(new StringBuffer().append(pVisibleFirstRow).append("").toString());
				titleValue.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", paramList, manager.getRenderContext().getLocale()));

                } else {
				// Used when the accessibility description is empty: the same five values, with the
				// title text in first place.
				List paramList=new ArrayList();
				paramList.add(pTitleText);
				paramList.add(new StringBuffer().append(pColCount).append("").toString());
				paramList.add(new StringBuffer().append(pVisibleRowCount).append("").toString());
				paramList.add(new StringBuffer().append(pRowCount).append("").toString());
				paramList.add(new StringBuffer().append(pVisibleFirstRow).append("").toString());
				titleValue.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", paramList, manager.getRenderContext().getLocale()));
                }	
				// The title is written with the encode flag true because it carries the
				// description or title text, while fixed attribute values use the local encode
				// flag, which is false.
				TagRenderer.writeAttribute(out, "title", titleValue, true);
				// A custom handler ending in ';' is written as is; otherwise the default parameters are appended.
				boolean writeParameter = true;				
				// A non-blank custom handler string on the control replaces the default
				// SKIPCONTAINER event; its trimmed value follows onkeydown=". Without a trailing
				// ';', an opening parenthesis follows, and the block below appends the table id
				// and the event argument through writeEventParameter and closes the call with
				// writeEventEnd. With a trailing ';' the attribute quote is closed at once and no
				// arguments are added.
				if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getSKIPCONTAINER().trim().length()!=0){
					out.write(" onkeydown=\"" + ((IGenericTableView) pControl).getSKIPCONTAINER().trim());
					writeParameter = !((IGenericTableView)pControl).getSKIPCONTAINER().trim().endsWith(";");
					if(writeParameter) out.write("(");
					else out.write("\"");
				}
				else {
					// Without a custom handler, writeEventBegin opens the standard SKIPCONTAINER
					// client event, and the same parameter block below completes it.
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
				}
				// Parameters are written both for the default event and for a custom handler
				// without ';': the table id is the first argument and event the second.
				if(writeParameter)	{						
					TagRenderer.writeEventParameter(out, pId, "",true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
                }
            }
			// The style attribute is written after the accessibility attributes because
			// writeTagRightChar on the next line closes the start tag; an empty collector writes
			// no style attribute at all.
			if(_style_collector.length() != 0 ){
				TagRenderer.writeAttribute(out, "style", _style_collector.toString() , true);
			}
			// From here the outer table's single tbody holds up to three rows, each with one cell.
			TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "tbody");
				TagRenderer.writeTagRightChar(out);
					// The title row is optional; all its markup comes from
					// renderGenericTableViewTitleFragment.
					if (pTitleVisible) {
						renderGenericTableViewTitleFragment(manager, pControl, pDesign, pTitleText, pIsTextTitle, pTitleContent);
					}
					// With pHasToolbar set, a row and a cell are always written, and the toolbar
					// is rendered into the cell only when it is non-null, so a null toolbar leaves
					// an empty row.
					if (pHasToolbar){			
				TagRenderer.writeBeginTag(out, "tr");
				TagRenderer.writeTagRightChar(out);
						TagRenderer.writeBeginTag(out, "td");
						TagRenderer.writeTagRightChar(out);
					if (pToolbar!=null) {
						manager.render(pToolbar);
                    }
						TagRenderer.writeEndTag(out, "td");
				TagRenderer.writeEndTag(out, "tr");
			}
				// Content row: its cell holds the inner data table, and in accessibility mode the
				// skip-to-start output follows that cell within the same row.
				TagRenderer.writeBeginTag(out, "tr");
				TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
					// Inner data table. Its attributes are written in this order: cellpadding,
					// cellspacing, the onclick handler, id, ct, width, summary, nmi and style, and
					// all of them must precede writeTagRightChar.
					TagRenderer.writeBeginTag(out, "table");
					TagRenderer.writeAttribute(out, "cellpadding",  "0" , encode);
					TagRenderer.writeAttribute(out, "cellspacing",  "0" , encode);
					// Reset so that the outer table's width and visibility rules are not repeated
					// on the inner table.
					_style_collector = new StringBuffer();
					if (pFixedLayout){
						String tableLayout = "fixed";						
						_style_collector.append("table-layout:").append(tableLayout).append(";");
					}
								
						// empty-cells:show is appended unconditionally, so the inner table's style
						// is never empty and the length check below always writes it.
						String emptyCells = "show";					
						_style_collector.append("empty-cells:").append(emptyCells).append(";");
								
						// Click handler for the whole inner table, built with the same
						// custom-or-default rule as the key handler above, but using the
						// TABLECLICK event and the control's TABLECLICK string.
						boolean writeParameter = true;						
						if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getTABLECLICK().trim().length()!=0){
							out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLECLICK().trim());
							writeParameter = !((IGenericTableView)pControl).getTABLECLICK().trim().endsWith(";");
							if(writeParameter) out.write("(");
							else out.write("\"");
						}
						else {
							TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLECLICK);
						}
							if(writeParameter)	{						
								TagRenderer.writeEventParameter(out, pId, "",true);
								TagRenderer.writeEventParameter(out, "event", false);
								TagRenderer.writeEventEnd(out);
                            }

						// The inner table, not the outer one, carries the plain control id; in
						// accessibility mode the outer table has the id with the -skipstart
						// suffix, so the two ids differ.
						String id = pId;;; // ACCESS PROPERTY id
						if(!"".equals(id)){		
							TagRenderer.writeAttribute(out, "id", id , encode);
						}
						String ctValue = "GenericTableView";;;;	
						TagRenderer.writeAttribute(out, "ct", ctValue , encode);
						// Width choice: in fixed layout the inner table takes the given width,
						// written with encoding and left out when empty; otherwise it always spans
						// 100% of its cell, so its size follows the outer table's width rule.
						if (pFixedLayout){
							String width = pWidth;;; // ACCESS PROPERTY width
							if (!"".equals(width)){		
								TagRenderer.writeAttribute(out, "width", width , true);
							}
						}else{			
								String width = "100%";								
								TagRenderer.writeAttribute(out, "width", width , encode);
							}							
						// writeAttribute is called for summary without an emptiness check, unlike
						// id and width.
						String summary = pSummary;;; // ACCESS PROPERTY summary
						TagRenderer.writeAttribute(out, "summary", summary , true);
						String nmi = String.valueOf(0);						
						TagRenderer.writeAttribute(out, "nmi", nmi , encode);
						if(_style_collector.length() != 0 ){
							TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
						}
						// Closes the inner start tag; the data rows go into a tbody, and the
						// footer, when visible, follows that tbody as a tfoot.
						TagRenderer.writeTagRightChar(out);
								TagRenderer.writeBeginTag(out, "tbody");
								TagRenderer.writeTagRightChar(out);

									// Rows are written in collection order. The index passed to
									// each row is the collection's current index read after
									// next(), and the same index decides pOddRow: the expression
									// is true when that index is even, e.g. for 0, 2 and 4.
									ListIterator iter = pRows.getListIterator();
									while(iter.hasNext()) {
										IGenericTableViewRow pTableRow =(IGenericTableViewRow)iter.next();
										// pId is given for both the row id and the table id
										// parameters, and only the table id is forwarded to the
										// cells. pColCount reaches the cell fragment, where it
										// marks the last column of row index 0.
										renderGenericTableViewRowFragment(manager, pControl, pId, pId, pTableRow, pTableRow.getCells(), (pRows.getCurrentIndex() % 2) == 0, pNavigationMode, pDesign, pRows.getCurrentIndex(), pRowCount, pVisibleFirstRow, pColCount);     
									}
								TagRenderer.writeEndTag(out, "tbody");
								// The footer is written inside the inner table after its tbody, so
								// its single cell spans the data columns through colspan.
								if (pFooterVisible) {
                                    renderGenericTableViewFooterFragment(manager, pControl, pId, pColCount, pDesign, pRows, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter, pFooterContent, pVisibleFirstRow, pVisibleRowCount, pRowCount);    
								}					
					// Closing order mirrors the opening order: inner table, content cell, then the
					// skip fragment in accessibility mode, the content row, the outer tbody and
					// the outer table.
					TagRenderer.writeEndTag(out, "table");
					TagRenderer.writeEndTag(out, "td");
                    // A new UrBaseRenderer writes the skip-to-start markup for this table from the
                    // control id, the kind "Table" and the accessibility description; it is
                    // written only in the same mode that added the -skipstart id and the key
                    // handler above.
                    if (pSystem.getIs508()){
						UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();

                        pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Table", pAccessibilityDescription);
                    }
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

    }
//-------------------------------------------------------------------------
//--------------------- Fragments / Templates ----------------------------
//-------------------------------------------------------------------------
	public void  renderGenericTableViewTitleFragment (
        IRenderManager manager, IControl pControl, TableViewDesign pDesign, String pTitleText, boolean pIsTextTitle, IControl pTitleContent	) {
        
        // Writes the title as one outer row whose cell holds a full-width, one-row table. The
        // header table's class depends only on the design: TRANSPARENT gives the transparent
        // variant, and any other design gives the standard one. A text title is written as escaped
        // text; otherwise the title control is rendered inside a span, and a null control leaves
        // the span empty.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "table");
					TagRenderer.writeAttribute(out, "cellpadding",  "0" , encode);
					TagRenderer.writeAttribute(out, "border",  "0" , encode);
					TagRenderer.writeAttribute(out, "cellspacing",  "0" , encode);
					TagRenderer.writeAttribute(out, "width",  "100%" , encode);
					StringBuffer headerClass =  new StringBuffer();;
					if (pDesign == TableViewDesign.TRANSPARENT){
						headerClass.append("urSTbvHdrTransStd");
					}else{
								headerClass.append("urSTbvHdrStd");
					}
					TagRenderer.writeAttribute(out, "class", headerClass , encode);
					TagRenderer.writeTagRightChar(out);
						TagRenderer.writeBeginTag(out, "tr");
						TagRenderer.writeTagRightChar(out);
							TagRenderer.writeBeginTag(out, "td");
							TagRenderer.writeAttribute(out, "class",  "urSTbvTit" , encode);
							TagRenderer.writeAttribute(out, "width",  "100%" , encode);
							// nowrap with an empty value keeps the title on one line, and the cell
							// takes the full width of the header table.
							TagRenderer.writeAttribute(out, "nowrap",  "" , encode);
							TagRenderer.writeTagRightChar(out);								
								// Text titles go through escapeText, so characters such as < and &
								// in the title text appear as text instead of markup; control
								// titles write their own markup through the manager.
								if (pIsTextTitle) {
									out.write(escapeText(String.valueOf(pTitleText)));
                                } else {
					TagRenderer.writeBeginTag(out, "span");
					TagRenderer.writeAttribute(out, "class",  "urFontStd" , encode);
					TagRenderer.writeTagRightChar(out);
									if ( pTitleContent != null) {
									    manager.render(pTitleContent);
                                    }
					TagRenderer.writeEndTag(out, "span");
                                }
							TagRenderer.writeEndTag(out, "td");
						TagRenderer.writeEndTag(out, "tr");
					TagRenderer.writeEndTag(out, "table");
				TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");


    }
//-------------------------------------------------------------------------
	public void  renderGenericTableViewRowFragment (
        IRenderManager manager, IControl pControl, String pId, String pTableId, IGenericTableViewRow pRow, ICollection pCells, boolean pOddRow, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount	) {
        
        // Writes one table row, with rr set to the row index, and one cell for each entry in the
        // row's cell collection. Header cells become th and all others td; both go through
        // renderGenericTableViewCellFragment with the cell's position (the current index after
        // next()) and the total cell count, which the cell fragment uses to choose its First, Std
        // or Last class.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
			TagRenderer.writeBeginTag(out, "tr");
			String indexValue = String.valueOf(pIndex);			
			TagRenderer.writeAttribute(out, "rr", indexValue  , encode);
			TagRenderer.writeTagRightChar(out);
				
				ListIterator iter = pCells.getListIterator();
				while(iter.hasNext()) {
						IGenericTableViewCell pRowCell =(IGenericTableViewCell)iter.next();
						// The two calls differ only in the tag name passed last, which the cell
						// fragment uses for both the start tag and the end tag.
						if (pRowCell.getIsHeaderCell()){renderGenericTableViewCellFragment(manager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount, "th");
						}else{
							renderGenericTableViewCellFragment(manager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount, "td");
						}
                }
			TagRenderer.writeEndTag(out, "tr");

    }
//-------------------------------------------------------------------------
	public void  renderGenericTableViewCellFragment (
        IRenderManager manager, IControl pControl, String pTableId, IGenericTableViewCell pCell, boolean pOddRow, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount, String pTagname	) {
        
        // Writes one th or td for a cell. The attributes come in a fixed order: width (first row
        // only), id, title, align, valign, colspan, rowspan, class and then style, before
        // writeTagRightChar closes the start tag and the content is rendered. Style rules from the
        // width and from justify alignment are collected first and written at the end together
        // with the cell's own style.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
				// A colspan or rowspan of 0 means nothing at all is written for this cell, neither
				// the tag nor its content.
				if ((pCell.getColspan() != 0) && (pCell.getRowspan() != 0)) {

						TagRenderer.writeBeginTag(out, pTagname);
					_style_collector = new StringBuffer();
									// Widths are written only for cells in row index 0. The cell
									// whose position equals pColCount - 1 gets width="*" as an
									// attribute; every other cell in that row gets its own width
									// as a CSS rule unless that width is empty. Example: with
									// pColCount 3, positions 0 and 1 carry their widths and
									// position 2 gets "*".
									if (pRowIndex == 0) {
										if (pIndex == pColCount - 1) {
											String cellWidth = "*";											
											TagRenderer.writeAttribute(out, "width", cellWidth  , encode);
										}else{
											String cellWidth = pCell.getWidth();;;
											if (!"".equals(cellWidth)){		
												_style_collector.append("width:").append(cellWidth).append(";");
											}
										}
									}

							// The id attribute is left out for an empty cell id; the tooltip is
							// handled the same way and, when present, is written as title with
							// encoding on.
							String id = pCell.getId();;; // ACCESS PROPERTY id
							if (!"".equals(id)){		
								TagRenderer.writeAttribute(out, "id", id , encode);
							}

							String tooltip = pCell.getTooltip();;; // ACCESS PROPERTY tooltip
							if (!"".equals(tooltip)){		
								TagRenderer.writeAttribute(out, "title", tooltip , true);
							}

						// Horizontal alignment with right-to-left handling: FORCEDLEFT writes
						// align="left" only when getIsRTL is true, and RIGHT writes align="right"
						// only when it is false. CENTER always writes align="center", JUSTIFY goes
						// into the style as text-align:justify, and ENDOFLINE writes left in RTL
						// and right otherwise. Any other value writes nothing here.
						if (pCell.getHAlign() == CellHAlign.FORCEDLEFT){


								if (pSystem.getIsRTL()){
									// For Hebrew and Arabic flip Alignment
									String alignValue = "left";;;								
									TagRenderer.writeAttribute(out, "align",  alignValue  , encode);
								}else{
							
								}
							}else if (pCell.getHAlign() == CellHAlign.RIGHT){


								if (pSystem.getIsRTL()){
							
								}else{
									String alignValue = "right";;;								
									TagRenderer.writeAttribute(out, "align",  alignValue  , encode);
								}
							}else if (pCell.getHAlign() == CellHAlign.CENTER){

									String alignValue = "center";;;								
									TagRenderer.writeAttribute(out, "align",  alignValue  , encode);
							}else if (pCell.getHAlign() == CellHAlign.JUSTIFY){

									String alignValue = "justify";;;									
									_style_collector.append("text-align:").append(alignValue).append(";");
							}else if (pCell.getHAlign() == CellHAlign.ENDOFLINE){


								if (pSystem.getIsRTL()){
									// For Hebrew and Arabic flip Alignment
									// Justification is always left in this case
									String alignValue = "left";;;								
									TagRenderer.writeAttribute(out, "align",  alignValue  , encode);
								}else{
									// Justification is always right in this case
									String alignValue = "right";;;								
									TagRenderer.writeAttribute(out, "align",  alignValue  , encode);
								}
							}						
					// Vertical alignment is decided by comparing string forms: the cell's value
					// replaces the MIDDLE default unless its string form is empty, and a valign
					// attribute is written only when the result differs from MIDDLE's string form,
					// so middle-aligned cells carry no attribute.
					String verticalAlign = String.valueOf(CellVAlign.MIDDLE);
					String vAlignValue = String.valueOf(pCell.getVAlign());
					if (!vAlignValue.equals("")) {
						verticalAlign= vAlignValue;
					}
					if (!String.valueOf(CellVAlign.MIDDLE).equals(verticalAlign)) {

						TagRenderer.writeAttribute(out, "valign", verticalAlign  , encode);
                    }
							// colspan and rowspan are left out at their default of 1; the 0 case
							// never reaches this point because of the check at the top, so any
							// other value, e.g. 3, is written as is.
							if (pCell.getColspan() != 1){
								String colspanValue = String.valueOf(pCell.getColspan());;;;								
								TagRenderer.writeAttribute(out, "colspan",  colspanValue  , encode);
							}
							if (pCell.getRowspan() != 1){
								String rowspanValue = String.valueOf(pCell.getRowspan());;;;								
								TagRenderer.writeAttribute(out, "rowspan",  rowspanValue  , encode);
							}
							// Header class: the base name, then "Trans" for the TRANSPARENT
							// design, then a position suffix. Position 0 always gets First, even
							// in a one-cell row; the last position gets Last and all others Std. A
							// non-STANDARD semantic color adds a second class built from the cell
							// base name and a color suffix. Example: transparent design, position
							// 0, NEGATIVE gives "urSTbvH1TransFirst urSTbvCellNeg".
							if (pCell.getIsHeaderCell()) {
                                StringBuffer cssClass = new StringBuffer();
								cssClass.append("urSTbvH1");
								if (pDesign == TableViewDesign.TRANSPARENT){
									cssClass.append("Trans");
								}
								if (pIndex == 0){
									cssClass.append("First");
								}else if (pIndex == (pLength - 1 )){
									cssClass.append("Last");
								}else{
									cssClass.append("Std");
								}
								if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD){
									cssClass.append(" ");
									cssClass.append("urSTbvCell");
									if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE){
										cssClass.append("Neg");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE){
										cssClass.append("Pos");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL){
										cssClass.append("Tot");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL){
										cssClass.append("Subtot");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT){
										cssClass.append("SubtotLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK){
										cssClass.append("BadDark");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM){
										cssClass.append("BadMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT){
										cssClass.append("BadLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK){
										cssClass.append("CritDark");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM){
										cssClass.append("CritMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT){
										cssClass.append("CritLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK){
										cssClass.append("GoodDark");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM){
										cssClass.append("GoodMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT){
										cssClass.append("GoodLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED){
										cssClass.append("GrpHL");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT){
										cssClass.append("GrpHLLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM){
										cssClass.append("KeyMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1){
										cssClass.append("GrpLvl1");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2){
										cssClass.append("GrpLvl2");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3){
										cssClass.append("GrpLvl3");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED){
										cssClass.append("Marked");
									}
								}
								
								TagRenderer.writeAttribute(out, "class", cssClass  , encode);
							}else{
                                // Data cell class: the base name, then Trans for TRANSPARENT or
                                // Alt for ALTERNATING when pOddRow is set (never both), then the
                                // same position suffix as header cells, the semantic color class
                                // and, for EDIT cells, an extra edit class. Example: ALTERNATING
                                // with pOddRow true, a middle cell of type EDIT and STANDARD color
                                // gives "urSTbvCellAltStd urSTbvCellEdit".
                                StringBuffer cssClass = new StringBuffer();
								cssClass.append("urSTbvCell");
								if (pDesign == TableViewDesign.TRANSPARENT){
									cssClass.append("Trans");
								}else if (pDesign == TableViewDesign.ALTERNATING &&  pOddRow){
									cssClass.append("Alt");
								}
								if (pIndex == 0){
									cssClass.append("First");
								}else if (pIndex == (pLength - 1 )){
									cssClass.append("Last");
								}else{
									cssClass.append("Std");
								}
								// Same color-to-suffix mapping as for header cells; both chains
								// list the same colors in the same order with the same suffixes.
								if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD){
									cssClass.append(" ");
									cssClass.append("urSTbvCell");
									if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE){
										cssClass.append("Neg");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE){
										cssClass.append("Pos");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL){
										cssClass.append("Tot");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL){
										cssClass.append("Subtot");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT){
										cssClass.append("SubtotLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK){
										cssClass.append("BadDark");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM){
										cssClass.append("BadMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT){
										cssClass.append("BadLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK){
										cssClass.append("CritDark");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM){
										cssClass.append("CritMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT){
										cssClass.append("CritLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK){
										cssClass.append("GoodDark");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM){
										cssClass.append("GoodMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT){
										cssClass.append("GoodLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED){
										cssClass.append("GrpHL");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT){
										cssClass.append("GrpHLLight");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM){
										cssClass.append("KeyMedium");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1){
										cssClass.append("GrpLvl1");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2){
										cssClass.append("GrpLvl2");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3){
										cssClass.append("GrpLvl3");
									}else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED){
										cssClass.append("Marked");
									}
								}
								if (pCell.getCellType() == TableViewCellType.EDIT){
									cssClass.append(" ");
									cssClass.append("urSTbvCellEdit");
								}
								
								TagRenderer.writeAttribute(out, "class", cssClass  , encode);
							}
							// The final style starts with the collected width and justify rules. A
							// cell that is both first and last in its row, that is the only cell,
							// gets a 1px solid border on the right, or on the left in RTL. The
							// cell's own style is appended last, so its rules follow the generated
							// ones. Example: only cell, not row 0, not RTL, own style "color:red;"
							// gives "border-right:solid 1px;color:red;".
							StringBuffer style = new StringBuffer(_style_collector.toString());
							if (pIndex == pLength - 1){
								if (pIndex == 0){
									if (pSystem.getIsRTL()){
										style.append("border-left:solid 1px;");
									}else{
										style.append("border-right:solid 1px;");
									}
								}
							}
							style.append(pCell.getStyle());
							// The style attribute is written without an emptiness check, with the
							// encode flag true.
							TagRenderer.writeAttribute(out, "style", style  , true);
								TagRenderer.writeTagRightChar(out);
									// Header content is wrapped in a span with the standard font
									// class, while data content is rendered directly. In both
									// cases a null content control leaves the cell empty, and the
									// end tag uses the same tag name as the start tag.
									if (pCell.getIsHeaderCell()) {
											TagRenderer.writeBeginTag(out, "span");
											TagRenderer.writeAttribute(out, "class",  "urFontStd" , encode);
											TagRenderer.writeTagRightChar(out);
													if (pCell.getContent() != null ) {
														manager.render(pCell.getContent());
													}
											TagRenderer.writeEndTag(out, "span");
									}else {
                                                if (pCell.getContent() != null ) {
									                manager.render(pCell.getContent());		
                                                }
                                    }
								TagRenderer.writeEndTag(out, pTagname);
				}

    }
//-------------------------------------------------------------------------
	public void  renderGenericTableViewFooterFragment (
        IRenderManager manager, IControl pControl, String pTableId, int pColCount, TableViewDesign pDesign, ICollection pRows, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount	) {
        
        // Writes the footer as a tfoot with one row and one centered, non-wrapping cell. Its
        // colspan is pColCount + 1, compared as text with "1", so it is left out only when
        // pColCount is 0; e.g. 4 columns give colspan 5. The cell holds a one-row table containing
        // either the standard footer (pagination cell, a full-width spacer cell with one space,
        // and the line indicator cell) or a single cell with the footer control.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
							TagRenderer.writeBeginTag(out, "tfoot");
							TagRenderer.writeTagRightChar(out);
								TagRenderer.writeBeginTag(out, "tr");
								TagRenderer.writeTagRightChar(out);
									TagRenderer.writeBeginTag(out, "td");
									TagRenderer.writeAttribute(out, "align",  "center" , encode);
									TagRenderer.writeAttribute(out, "nowrap",  "" , encode);
											String colspanValue = String.valueOf(pColCount+1);;;;										
											if (!String.valueOf(1).equals(colspanValue)) {

												TagRenderer.writeAttribute(out, "colspan", colspanValue , encode);
                                            }
// The footer cell class gets the Trans suffix only for the TRANSPARENT design; all other designs
// share the standard class.
StringBuffer cssClass = new StringBuffer();
									cssClass.append("urSTbvFtrCell");
									if (pDesign == TableViewDesign.TRANSPARENT){
										cssClass.append("Trans");
									}
									TagRenderer.writeAttribute(out, "class", cssClass  , encode);
									TagRenderer.writeTagRightChar(out);
										TagRenderer.writeBeginTag(out, "table");
										TagRenderer.writeAttribute(out, "cellpadding",  "0" , encode);
										TagRenderer.writeAttribute(out, "cellspacing",  "0" , encode);
										TagRenderer.writeAttribute(out, "border",  "0" , encode);
										TagRenderer.writeAttribute(out, "class",  "urSTbvFtrStd" , encode);
            								
										TagRenderer.writeTagRightChar(out);
											TagRenderer.writeBeginTag(out, "tr");
											TagRenderer.writeTagRightChar(out);
																	// In the standard footer the spacer cell, styled at
																	// 100% width, sits between the pagination cell and
																	// the indicator cell and takes up the remaining
																	// width.
																	if (pIsStandardFooter) {
																		
																		renderGenericTableViewPaginationFragment(manager, pControl, pTableId, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter);
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "style",  "width: 100%" , encode);
				TagRenderer.writeTagRightChar(out);
													TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "td");
    
																				renderGenericTableViewLineIndicatorFragment(manager, pControl, pVisibleFirstRow, pVisibleRowCount, pNavigationMode, pRowCount); 
								    } else {
										TagRenderer.writeBeginTag(out, "td");
										TagRenderer.writeTagRightChar(out);
																				// A null footer control leaves the custom footer
																				// cell empty.
																				if ( pFooterContent != null) {
																					manager.render(pFooterContent);
                                                                                }
										TagRenderer.writeEndTag(out, "td");
								    }
											TagRenderer.writeEndTag(out, "tr");
										TagRenderer.writeEndTag(out, "table");
									TagRenderer.writeEndTag(out, "td");
								TagRenderer.writeEndTag(out, "tr");
							TagRenderer.writeEndTag(out, "tfoot");

    }
//-------------------------------------------------------------------------
	public void  renderGenericTableViewPaginationFragment (
        IRenderManager manager, IControl pControl, String pTableId, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter	) {
        
        // Writes one cell of image buttons that move the table view, in this order: top, page up,
        // line up, line down, page down, bottom; the two line buttons appear only in BYLINE
        // navigation mode. The top group is active when pInvisibleDataBefore is set and the bottom
        // group when pInvisibleDataAfter is set. An active button gets tabindex, ti and an onclick
        // handler, a disabled one gets Dsbl classes and none of those. Each image uses the
        // system's space image as src.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeAttribute(out, "class",  "urSTbvPagInd" , encode);
					TagRenderer.writeAttribute(out, "nowrap",  "" , encode);
					TagRenderer.writeTagRightChar(out);
						if (pInvisibleDataBefore) {

							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIco urSTbvBtnTop" , encode);
							TagRenderer.writeAttribute(out, "tabindex",  "0" , encode);
							TagRenderer.writeAttribute(out, "ti",  "0" , encode);
							
                            String topSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", topSrc , encode);
							// Handler for the top button: a non-blank custom TABLENAVIGATIONTOP
							// string on the control replaces the default event under the same ';'
							// rule as the table's other handlers, and the table id and event are
							// appended unless that string ends with ';'.
							boolean writeParameter = true;							
							if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim().length()!=0){
								out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim());
								writeParameter = !((IGenericTableView)pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
								if(writeParameter) out.write("(");
								else out.write("\"");
							}
							else {
								TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONTOP);
							}
							if(writeParameter)	{								
								TagRenderer.writeEventParameter(out, pTableId, "",true);
								TagRenderer.writeEventParameter(out, "event", false);
								TagRenderer.writeEventEnd(out);
                            }
// Alt text: in accessibility mode a composite message is translated with three keys as its
// parameters, for the action, the paging context and the enabled state; otherwise only the action
// key is translated. The disabled branches pass the disabled key in third place instead.
StringBuffer topAlt = new StringBuffer();
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_TOP");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_ENABLED");
								topAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								topAlt.append(TagRenderer.translate("#SAPUR_TBV_TOP", paramList, manager.getRenderContext().getLocale()));
								
							}						
							// alt, like the other attributes, must be written before
							// writeTagRightChar closes the img start tag.
							TagRenderer.writeAttribute(out, "alt", topAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							TagRenderer.writeEndTag(out, "img");
							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIco urSTbvBtnPgUp" , encode);
							TagRenderer.writeAttribute(out, "tabindex",  "0" , encode);
							TagRenderer.writeAttribute(out, "ti",  "0" , encode);
							
                            String pageUpSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", pageUpSrc , encode);
							// writeParameter1 is a separate flag, so the page-up handler decision
							// does not reuse the top button's result.
							boolean writeParameter1 = true;							
							if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length()!=0){
								out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim());
								writeParameter1 = !((IGenericTableView)pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
								if(writeParameter1) out.write("(");
								else out.write("\"");
							}
							else {
								TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
							}
							if(writeParameter1)	{								
								TagRenderer.writeEventParameter(out, pTableId, "",true);
								TagRenderer.writeEventParameter(out, "event", false);
								TagRenderer.writeEventEnd(out);
                            }
StringBuffer pageUpAlt = new StringBuffer();
												
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_PAGEUP");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_ENABLED");
								pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", paramList, manager.getRenderContext().getLocale()));
								
							}						
							TagRenderer.writeAttribute(out, "alt", pageUpAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							TagRenderer.writeEndTag(out, "img");
							// The line-up button exists only in BYLINE mode; in page navigation
							// this direction shows only top and page up.
							if (pNavigationMode == TableViewNavigationMode.BYLINE){

								TagRenderer.writeBeginTag(out, "img");
								TagRenderer.writeAttribute(out, "border",  "0" , encode);
								TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIco urSTbvBtnUp" , encode);
								TagRenderer.writeAttribute(out, "tabindex",  "0" , encode);
								TagRenderer.writeAttribute(out, "ti",  "0" , encode);
								
                                String lineUpSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", lineUpSrc , encode);
								boolean writeParameter2 = true;								
								// Same custom-or-default handler rule, here for the
								// TABLENAVIGATIONLINEUP string and event.
								if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim().length()!=0){
									out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim());
									writeParameter2 = !((IGenericTableView)pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
									if(writeParameter2) out.write("(");
									else out.write("\"");
								}
								else {
									TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
								}
								if(writeParameter2)	{									
									TagRenderer.writeEventParameter(out, pTableId, "",true);
									TagRenderer.writeEventParameter(out, "event", false);
									TagRenderer.writeEventEnd(out);
                                }
StringBuffer lineUpAlt = new StringBuffer();
															
								if (pSystem.getIs508()){
									List paramList=new ArrayList();
									paramList.add("#SAPUR_TBV_LINEUP");
									paramList.add("#SAPUR_TBV_PAGING");
									paramList.add("#SAPUR_ENABLED");
									lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

								}else{
									List paramList=new ArrayList();								
									lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", paramList, manager.getRenderContext().getLocale()));
									
								}						
								TagRenderer.writeAttribute(out, "alt", lineUpAlt , encode);
								TagRenderer.writeTagRightChar(out);
								
								TagRenderer.writeEndTag(out, "img");
                            }

						} else {
							// Disabled top group: the same images with Dsbl icon classes but
							// without tabindex, ti or onclick, so they take no keyboard focus and
							// send no event.
							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl" , encode);
							
                            String topSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", topSrc , encode);
StringBuffer topAlt = new StringBuffer();
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_TOP");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_DISABLED");
								topAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								topAlt.append(TagRenderer.translate("#SAPUR_TBV_TOP", paramList, manager.getRenderContext().getLocale()));
								
							}						
							TagRenderer.writeAttribute(out, "alt", topAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							TagRenderer.writeEndTag(out, "img");
							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl" , encode);
							
                            String pageUpSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", pageUpSrc , encode);
StringBuffer pageUpAlt = new StringBuffer();
												
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_PAGEUP");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_DISABLED");
								pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								pageUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", paramList, manager.getRenderContext().getLocale()));
								
							}						
							TagRenderer.writeAttribute(out, "alt", pageUpAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							TagRenderer.writeEndTag(out, "img");
							if (pNavigationMode == TableViewNavigationMode.BYLINE){

								TagRenderer.writeBeginTag(out, "img");
								// Only the disabled line-up image sets a width of 16; none of the
								// other images has a width attribute.
								TagRenderer.writeAttribute(out, "width",  "16" , encode);
								TagRenderer.writeAttribute(out, "border",  "0" , encode);
								TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl" , encode);
								
                                String lineUpSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", lineUpSrc , encode);
StringBuffer lineUpAlt = new StringBuffer();
															
								if (pSystem.getIs508()){
									List paramList=new ArrayList();
									paramList.add("#SAPUR_TBV_LINEUP");
									paramList.add("#SAPUR_TBV_PAGING");
									paramList.add("#SAPUR_DISABLED");
									lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

								}else{
									List paramList=new ArrayList();								
									lineUpAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", paramList, manager.getRenderContext().getLocale()));
									
								}						
								TagRenderer.writeAttribute(out, "alt", lineUpAlt , encode);
								TagRenderer.writeTagRightChar(out);
								
								TagRenderer.writeEndTag(out, "img");
                            }
						}

						// The bottom group mirrors the top one: line down (BYLINE only), page down
						// and bottom, active when pInvisibleDataAfter is set.
						if (pInvisibleDataAfter) {
							if (pNavigationMode == TableViewNavigationMode.BYLINE){

								TagRenderer.writeBeginTag(out, "img");
								TagRenderer.writeAttribute(out, "border",  "0" , encode);
								TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIco urSTbvBtnDown" , encode);
								TagRenderer.writeAttribute(out, "tabindex",  "0" , encode);
								TagRenderer.writeAttribute(out, "ti",  "0" , encode);
								
                                String lineDownSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", lineDownSrc , encode);
								boolean writeParameter = true;								
								// Same handler rule for the TABLENAVIGATIONLINEDOWN string and
								// event; this writeParameter is a local of the BYLINE block and
								// does not reach the page-down handler below.
								if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length()!=0){
									out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim());
									writeParameter = !((IGenericTableView)pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
									if(writeParameter) out.write("(");
									else out.write("\"");
								}
								else {
									TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
								}
								if(writeParameter)	{									
									TagRenderer.writeEventParameter(out, pTableId, "",true);
									TagRenderer.writeEventParameter(out, "event", false);
									TagRenderer.writeEventEnd(out);
                                }
StringBuffer lineDownAlt = new StringBuffer();
															
								if (pSystem.getIs508()){
									List paramList=new ArrayList();
									paramList.add("#SAPUR_TBV_LINEDOWN");
									paramList.add("#SAPUR_TBV_PAGING");
									paramList.add("#SAPUR_ENABLED");
									lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

								}else{
									List paramList=new ArrayList();								
									lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", paramList, manager.getRenderContext().getLocale()));
									
								}						
								TagRenderer.writeAttribute(out, "alt", lineDownAlt , encode);
								TagRenderer.writeTagRightChar(out);
								
								TagRenderer.writeEndTag(out, "img");
                            }
							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIco urSTbvBtnPgDown" , encode);
							TagRenderer.writeAttribute(out, "tabindex",  "0" , encode);
							TagRenderer.writeAttribute(out, "ti",  "0" , encode);
							
                            String pageDownSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", pageDownSrc , encode);
							boolean writeParameter = true;							
							// Same handler rule for page down, with its own flag declared in the
							// enclosing block.
							if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length()!=0){
								out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim());
								writeParameter = !((IGenericTableView)pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
								if(writeParameter) out.write("(");
								else out.write("\"");
							}
							else {
								TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
							}
							if(writeParameter)	{								
								TagRenderer.writeEventParameter(out, pTableId, "",true);
								TagRenderer.writeEventParameter(out, "event", false);
								TagRenderer.writeEventEnd(out);
                            }
StringBuffer pageDownAlt = new StringBuffer();
												
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_PAGEDOWN");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_ENABLED");
								pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", paramList, manager.getRenderContext().getLocale()));
								
							}						
							TagRenderer.writeAttribute(out, "alt", pageDownAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							TagRenderer.writeEndTag(out, "img");
							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIco urSTbvBtnBottom" , encode);
							TagRenderer.writeAttribute(out, "tabindex",  "0" , encode);
							TagRenderer.writeAttribute(out, "ti",  "0" , encode);
							
                            String bottomSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", bottomSrc , encode);
							boolean writeParameter1 = true;							
							// Same handler rule for the bottom button, using the separate flag
							// writeParameter1.
							if (pControl instanceof IGenericTableView && ((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length()!=0){
								out.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim());
								writeParameter1 = !((IGenericTableView)pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
								if(writeParameter1) out.write("(");
								else out.write("\"");
							}
							else {
								TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
							}
							if(writeParameter1)	{								
								TagRenderer.writeEventParameter(out, pTableId, "",true);
								TagRenderer.writeEventParameter(out, "event", false);
								TagRenderer.writeEventEnd(out);
                            }
StringBuffer bottomAlt = new StringBuffer();
												
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_BOTTOM");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_ENABLED");
								bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", paramList, manager.getRenderContext().getLocale()));
								
							}						
							TagRenderer.writeAttribute(out, "alt", bottomAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							// The active bottom image is the only image in this cell followed by a
							// space before its end tag.
							TagRenderer.writeSpace(out);
							
							TagRenderer.writeEndTag(out, "img");
                        } else {
							// Disabled bottom group: line down (BYLINE only), page down and bottom
							// with Dsbl classes and no handlers.
							if (pNavigationMode == TableViewNavigationMode.BYLINE){

								TagRenderer.writeBeginTag(out, "img");
								TagRenderer.writeAttribute(out, "border",  "0" , encode);
								TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl" , encode);
								
                                String lineDownSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", lineDownSrc , encode);
StringBuffer lineDownAlt = new StringBuffer();
															
								if (pSystem.getIs508()){
									List paramList=new ArrayList();
									paramList.add("#SAPUR_TBV_LINEDOWN");
									paramList.add("#SAPUR_TBV_PAGING");
									paramList.add("#SAPUR_DISABLED");
									lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

								}else{
									List paramList=new ArrayList();								
									lineDownAlt.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", paramList, manager.getRenderContext().getLocale()));
									
								}						
								TagRenderer.writeAttribute(out, "alt", lineDownAlt , encode);
								TagRenderer.writeTagRightChar(out);
								
								TagRenderer.writeEndTag(out, "img");
                            }
							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl" , encode);
							
                            String pageDownSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", pageDownSrc , encode);
StringBuffer pageDownAlt = new StringBuffer();
												
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_PAGEDOWN");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_DISABLED");
								pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								pageDownAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", paramList, manager.getRenderContext().getLocale()));
								
							}						
							TagRenderer.writeAttribute(out, "alt", pageDownAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							TagRenderer.writeEndTag(out, "img");
							TagRenderer.writeBeginTag(out, "img");
							TagRenderer.writeAttribute(out, "border",  "0" , encode);
							TagRenderer.writeAttribute(out, "class",  "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl" , encode);
							
                            String bottomSrc = pSystem.getSpaceGif();
							TagRenderer.writeAttribute(out, "src", bottomSrc , encode);
StringBuffer bottomAlt = new StringBuffer();
												
							if (pSystem.getIs508()){
								List paramList=new ArrayList();
								paramList.add("#SAPUR_TBV_BOTTOM");
								paramList.add("#SAPUR_TBV_PAGING");
								paramList.add("#SAPUR_DISABLED");
								bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, manager.getRenderContext().getLocale()));

							}else{
								List paramList=new ArrayList();								
								bottomAlt.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", paramList, manager.getRenderContext().getLocale()));
								
							}						
							TagRenderer.writeAttribute(out, "alt", bottomAlt , encode);
							TagRenderer.writeTagRightChar(out);
							
							TagRenderer.writeEndTag(out, "img");
                        }
					// The two groups are decided independently, e.g. pInvisibleDataBefore false
					// with pInvisibleDataAfter true gives a disabled top group and an active
					// bottom group in the same cell.
					TagRenderer.writeEndTag(out, "td");

    }
//-------------------------------------------------------------------------
	public void  renderGenericTableViewLineIndicatorFragment (
        IRenderManager manager, IControl pControl, int pVisibleFirstRow, int pVisibleRowCount, TableViewNavigationMode pNavigationMode, int pRowCount	) {
        
        // Writes the position text in its own cell: a translated label, a space and "current /
        // total". In BYLINE mode it shows the first visible row and the row count as given, e.g.
        // "20 / 45" after the label. In any other mode it shows page numbers computed with integer
        // division from the first visible row and the rows per page.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
				TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeAttribute(out, "width", "*"  , encode);
					TagRenderer.writeAttribute(out, "class",  "urFontStd" , encode);
				
				TagRenderer.writeTagRightChar(out);					
					// The text sits in a nobr inside a div with the pagination class, so label and
					// numbers stay on one line.
					TagRenderer.writeBeginTag(out, "div");
					TagRenderer.writeAttribute(out, "class",  "urSTbvPagInd" , encode);
					TagRenderer.writeAttribute(out, "nowrap",  "" , encode);
					
					TagRenderer.writeTagRightChar(out);						
						TagRenderer.writeBeginTag(out, "nobr");
						TagRenderer.writeTagRightChar(out);
							if (pNavigationMode == TableViewNavigationMode.BYLINE){
								List paramList=new ArrayList();								
								// This translate overload is passed the writer itself and its
								// result is not used, unlike the alt-text calls that append the
								// returned text to a buffer.
								TagRenderer.translate(out, "#SAPUR_TBV_LINE", paramList, manager.getRenderContext().getLocale());
								TagRenderer.writeSpace(out);
								
								out.write(String.valueOf(pVisibleFirstRow));			
								out.write(String.valueOf(" / "));
																
								out.write(String.valueOf(pRowCount));
							}else{
								List paramList=new ArrayList();								
								TagRenderer.translate(out, "#SAPUR_TBV_PAGE", paramList, manager.getRenderContext().getLocale());
								TagRenderer.writeSpace(out);
								// Current page is pVisibleFirstRow / pVisibleRowCount + 1, so the
								// first visible row is treated as a 0-based offset: with 10 rows
								// per page, offsets 0 to 9 give page 1 and offset 20 gives page 3.
								out.write(String.valueOf(pVisibleFirstRow/pVisibleRowCount+1));
								out.write(String.valueOf(" / "));
								
								// Total pages is the row count divided by the rows per page,
								// rounded up: 40 rows at 10 per page give 4, and 45 rows give
								// 45/10 + 1 = 5. A row count of 0 takes the else branch and gives
								// 1, so an empty table with first row 0 reads "1 / 1".
								if((pRowCount%pVisibleRowCount==0)&&(pRowCount!=0))
								   out.write(String.valueOf(pRowCount/pVisibleRowCount));
								else
								   out.write(String.valueOf(pRowCount/pVisibleRowCount+1));							
							}
						TagRenderer.writeEndTag(out, "nobr");
					TagRenderer.writeEndTag(out, "div");
				TagRenderer.writeEndTag(out, "td");

    }
//-------------------------------------------------------------------------
	private static String escapeText(String text) {
		// Escapes the five HTML-special characters and copies every other character unchanged. For
		// example, "A&B <x>" becomes "A&amp;B &lt;x&gt;". The only caller passes
		// String.valueOf(...), so text is never null here.
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '&': result.append("&amp;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
}
