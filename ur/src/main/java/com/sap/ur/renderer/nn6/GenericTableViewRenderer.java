/*
 * Renders a generic table view control as nested HTML tables, streaming markup in document order
 * to the render manager's PrintWriter. render reads every property from the control and passes
 * them to renderGenericTableViewFragment, which writes the outer table, then the title row,
 * toolbar row and content row. The content row holds an inner table of rows and cells and an
 * optional footer; the footer calls the pagination and line-indicator fragments. Attributes go out
 * between writeBeginTag and writeTagRightChar, and end tags must mirror begin tags exactly. Each
 * client event uses either a handler string configured on the control or a ClientEvent constant.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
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

/**
 * Holds no fields. Each method fetches the writer and system object from the render manager on
 * every call, so one instance can render any number of controls. The fragment methods take every
 * value as a parameter instead of reading the control; render is the one place that maps control
 * getters onto those parameters.
 */
public class GenericTableViewRenderer extends AbstractRenderer {

    /**
     * Entry point called by the render manager. It casts the element to IGenericTableView, so any
     * other control type fails here with ClassCastException before anything is written.
     */
    public void render(IControl pElement, IRenderManager pRenderManager) {
        IGenericTableView pControl = (IGenericTableView) pElement;
        java.io.PrintWriter pWriter = pRenderManager.getWriter();
        // The marker uses the simple class name, e.g. "a.b.GenericTableView" becomes
        // "GenericTableView". A name without a dot also works, because lastIndexOf returns -1 and
        // substring(0) keeps the whole name.
        String controlName = pElement.getClass().getName();
        controlName = controlName.substring(controlName.lastIndexOf('.')+1);
        // The flag is read once and reused for the closing marker, so the opening and closing
        // comments are always written as a pair or not at all.
        boolean isControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();  
        if (isControlMarkingEnabled) { 
            pWriter.print("<!--URC:" + controlName + "-->");
        }
        //Fragment call   
        renderGenericTableViewFragment(pRenderManager, pControl, pControl.getDesign(), pControl.getWidth(), pControl.getId(), pControl.getTitleVisible(), pControl.getIsTextTitle(), pControl.getTitleText(), pControl.getTitleContent(), pControl.getFooterVisible(), pControl.getFooterContent(), pControl.getIsStandardFooter(), pControl.getNavigationMode(), pControl.getVisibleFirstRow(), pControl.getVisibleRowCount(), pControl.getRowCount(), pControl.getColCount(), pControl.getRows(), pControl.getInvisibleDataBefore(), pControl.getInvisibleDataAfter(), pControl.getSummary(), pControl.getAccessibilityDescription(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getFixedLayout(), pControl.getVisibility());
        // Closes the marker comment only after the fragment has written its final end tag, so the
        // markers bracket the complete markup of this control.
        if (isControlMarkingEnabled) {
            pWriter.print("<!--/URC-->");
        }
    }

    /**
     * Writes the whole control: an outer table with one cell per row (title, toolbar, content),
     * and an inner data table inside the content cell. Title and toolbar rows appear only when
     * their flags are set. In accessibility (508) mode, the outer table also gets focus, a summary
     * title and a keyboard handler, and a skip fragment is added after the content cell.
     */
    public void renderGenericTableViewFragment(IRenderManager pRenderManager, IControl pControl, TableViewDesign pDesign, String pWidth, String pId, boolean pTitleVisible, boolean pIsTextTitle, String pTitleText, IControl pTitleContent, boolean pFooterVisible, IControl pFooterContent, boolean pIsStandardFooter, TableViewNavigationMode pNavigationMode, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount, int pColCount, com.sap.ur.ICollection pRows, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, String pSummary, String pAccessibilityDescription, boolean pHasToolbar, IToolbar pToolbar, boolean pFixedLayout, Visibility pVisibility) {

        ISystem pSystem = pRenderManager.getSystemObject();
        java.io.PrintWriter pWriter = pRenderManager.getWriter();

        // Collects CSS declarations while attributes are being written. The collected text is
        // emitted once as a single style attribute just before the start tag closes, because an
        // element may carry only one style attribute.
        StringBuffer _style_collector = new StringBuffer();

        // This is the final argument to writeAttribute. Fixed literal values pass false. The
        // title, summary, tooltip and cell style pass true instead.
        final boolean encodeValue = false;

        //table
        TagRenderer.writeBeginTag(pWriter, "table");

        // Zero padding, spacing and border give the outer table no spacing of its own around its
        // rows.
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
        _style_collector = new StringBuffer();

        // The outer table always carries this class, whatever the design or visibility.
        final String tableClass = "urGenericTableView";
        TagRenderer.writeAttribute(pWriter, "class", tableClass, encodeValue);

        // Visibility.BLANK hides the table through CSS visibility:hidden, which keeps its layout
        // space. No other visibility value adds a declaration here.
        if (pVisibility == Visibility.BLANK) {
            final String hiddenValue = "hidden";
            _style_collector.append("visibility:").append(hiddenValue).append(";");
        }
        //TABLE Layout
        if (pFixedLayout) {
            // Fixed layout appears on both the outer table and, further down, the inner table, so
            // the two tables size their columns the same way.
            final String fixedValue = "fixed";
            _style_collector.append("table-layout:").append(fixedValue).append(";");
        }

        //Width
        final String width = pWidth;
        // An empty width adds nothing. Any other value is copied verbatim into CSS, e.g. "300px"
        // gives "width:300px;". The unit must therefore be part of the value.
        if (!"".equals(width)) {
            _style_collector.append("width:").append(width).append(";");
        }
        //Accessibility   
        if (pSystem.getIs508()) {

            //start tag
            //-------------
            String ti = pId + "-skipstart";

            // When pId is empty, ti is exactly "-skipstart" and no id is written. For example, pId
            // "tbl1" gives id "tbl1-skipstart" on the outer table, while the plain "tbl1" goes on
            // the inner table.
            if (!"-skipstart".equals(ti)) {
                TagRenderer.writeAttribute(pWriter, "id", ti, encodeValue);
            }
            // tabindex 0 puts the outer table into the normal tab order, so keyboard users can
            // reach it in 508 mode. The ti attribute carries the same value.
            final String tabIndexValue = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "tabindex", tabIndexValue, encodeValue);
            final String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "ti", tiValue, encodeValue);

            //title
            StringBuffer titleAttribute = new StringBuffer();
            // Both branches build the same five parameters in the same order: label, column count,
            // visible row count, total row count, first visible row. Only the label differs: the
            // accessibility description when it is non-empty, otherwise the title text.
            if (!pAccessibilityDescription.equals("")) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add(pAccessibilityDescription);
                paramList.add(String.valueOf(pColCount) + "");
                paramList.add(String.valueOf(pVisibleRowCount) + "");
                paramList.add(String.valueOf(pRowCount) + "");
                paramList.add(String.valueOf(pVisibleFirstRow) + "");
                titleAttribute.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add(pTitleText);
                paramList.add(String.valueOf(pColCount) + "");
                paramList.add(String.valueOf(pVisibleRowCount) + "");
                paramList.add(String.valueOf(pRowCount) + "");
                paramList.add(String.valueOf(pVisibleFirstRow) + "");
                titleAttribute.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            // The title comes from translated text plus caller-supplied strings, so it is the one
            // attribute in this block written with encoding switched on.
            TagRenderer.writeAttribute(pWriter, "title", titleAttribute, true);

            //event

            boolean writeControlName = true;

            // A non-empty SKIPCONTAINER string on the control replaces the standard event. The
            // trimmed string is written directly as the start of the onkeydown value, and an
            // all-blank string counts as empty.
            if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getSKIPCONTAINER().trim().equals("")) {
                //use onkeydown property 
                pWriter.write(" onkeydown=\"" + ((IGenericTableView) pControl).getSKIPCONTAINER().trim());
                // A handler ending in ";" is treated as complete: the quote is closed at once and
                // no parameters follow, e.g. onkeydown="doSkip();". Otherwise "(" is written and
                // the parameter calls below finish the call, e.g. "doSkip" becomes doSkip(
                // followed by the id and event.
                writeControlName = !((IGenericTableView) pControl).getSKIPCONTAINER().trim().endsWith(";");
                if (writeControlName) {
                    pWriter.write("(");
                } else {
                    pWriter.write("\"");
                }
            } else {
                // Without a custom handler, the standard ClientEvent.SKIPCONTAINER begins the
                // attribute. writeControlName stays true, so the same parameters follow.
                TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.SKIPCONTAINER);
            }

            // The parameters are the control id and the browser event object. writeEventEnd closes
            // the call in both the standard and the custom-without-semicolon cases.
            if (writeControlName) {
                TagRenderer.writeEventParameter(pWriter, pId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }
        }

        //end tag
        if (_style_collector.length() != 0) {
            // An empty collector writes no style attribute. Because the tag is still open here,
            // this must run before writeTagRightChar.
            TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encodeValue);
        }
        // Closes the outer table's start tag. No attribute can be added after this point.
        TagRenderer.writeTagRightChar(pWriter);

        //tbody
        TagRenderer.writeBeginTag(pWriter, "tbody");
        // The outer tbody holds the title, toolbar and content rows, each a tr with a single td.
        TagRenderer.writeTagRightChar(pWriter);

        //Title
        if (pTitleVisible) {
            // The title fragment writes its own complete tr, so it sits directly inside the outer
            // tbody.
            renderGenericTableViewTitleFragment(pRenderManager, pControl, pDesign, pTitleText, pIsTextTitle, pTitleContent);
        }

        //Toolbar
        if (pHasToolbar) {
            // The toolbar row is written whenever pHasToolbar is set. A null toolbar still
            // produces an empty tr/td pair rather than no row.
            TagRenderer.writeBeginTag(pWriter, "tr");
            TagRenderer.writeTagRightChar(pWriter);

            TagRenderer.writeBeginTag(pWriter, "td");
            TagRenderer.writeTagRightChar(pWriter);

            if (pToolbar != null) {
                pRenderManager.render(pToolbar);
            }
            TagRenderer.writeEndTag(pWriter, "td");
            TagRenderer.writeEndTag(pWriter, "tr");
        }

        // The content row's single td holds the inner data table and, in 508 mode, is followed by
        // the skip fragment inside the same row.
        TagRenderer.writeBeginTag(pWriter, "tr");
        TagRenderer.writeTagRightChar(pWriter);

        TagRenderer.writeBeginTag(pWriter, "td");
        TagRenderer.writeTagRightChar(pWriter);

        // Renders internal table
        TagRenderer.writeBeginTag(pWriter, "table");
        // The inner table gets no border attribute, unlike the outer and title tables.
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encodeValue);

        // A fresh collector keeps the outer table's visibility and width declarations off the
        // inner table. Only layout and empty-cells apply here.
        _style_collector = new StringBuffer();

        //Table Layout
        if (pFixedLayout) {
            final String tableLayout = "fixed";
            _style_collector.append("table-layout:").append(tableLayout).append(";");
        }
        // empty-cells:show is always appended, so this collector is never empty and the inner
        // table always gets a style attribute.
        final String emptyCellsValue = "show";
        _style_collector.append("empty-cells:").append(emptyCellsValue).append(";");

        //event

        boolean writeControlName = true;

        // Same custom-handler rule as the keyboard handler above, using the TABLECLICK string and
        // onclick. A click anywhere in the inner table is reported with the table id and the
        // event.
        if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getTABLECLICK().trim().equals("")) {
            //use onclick property 
            pWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLECLICK().trim());
            writeControlName = !((IGenericTableView) pControl).getTABLECLICK().trim().endsWith(";");
            if (writeControlName) {
                pWriter.write("(");
            } else {
                pWriter.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLECLICK);
        }

        if (writeControlName) {
            TagRenderer.writeEventParameter(pWriter, pId, "", true);
            TagRenderer.writeEventParameter(pWriter, "event", false);
            TagRenderer.writeEventEnd(pWriter);
        }
        //id  
        final String idValue = pId;
        // The bare pId goes on the inner table, which also receives the click handler and ct
        // attribute.
        if (!"".equals(idValue)) {
            TagRenderer.writeAttribute(pWriter, "id", idValue, encodeValue);
        }
        // ct 
        final String ctValue = "GenericTableView";
        // The ct attribute always holds the literal "GenericTableView", whatever the runtime class
        // of the control.
        TagRenderer.writeAttribute(pWriter, "ct", ctValue, encodeValue);

        // With fixed layout, the caller's width becomes an HTML width attribute, and is omitted
        // when empty. Otherwise the inner table is given 100% so it fills the outer table, which
        // carries the CSS width.
        if (pFixedLayout) {
            final String tableWidth = pWidth;
            if (!"".equals(tableWidth)) {
                TagRenderer.writeAttribute(pWriter, "width", tableWidth, encodeValue);
            }
        } else {
            final String tableWidth = "100%";
            TagRenderer.writeAttribute(pWriter, "width", tableWidth, encodeValue);
        }
        final String summary = pSummary;
        // The summary is always written, even when empty, and is encoded because it comes from the
        // caller.
        TagRenderer.writeAttribute(pWriter, "summary", summary, true);
        final String nmiValue = String.valueOf(0);
        TagRenderer.writeAttribute(pWriter, "nmi", nmiValue, encodeValue);

        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encodeValue);
        }

        TagRenderer.writeTagRightChar(pWriter);

        TagRenderer.writeBeginTag(pWriter, "tbody");
        TagRenderer.writeTagRightChar(pWriter);

        // Rows are walked through the collection's own iterator, and the index is read back from
        // pRows.getCurrentIndex(). This relies on the collection tracking the position of the
        // iterator it handed out.
        java.util.ListIterator iter = pRows.getListIterator();
        while (iter.hasNext()) {
            IGenericTableViewRow pTableRow = (IGenericTableViewRow) iter.next();

            // pOddRow is true for even indices 0, 2, 4, so in the ALTERNATING design those rows
            // get the "Alt" cell classes. pId is passed as both the id and the table id, and the
            // index starts at 0.
            renderGenericTableViewRowFragment(pRenderManager, pControl, pId, pId, pTableRow, pTableRow.getCells(), ((pRows.getCurrentIndex() % 2) == 0), pNavigationMode, pDesign, pRows.getCurrentIndex(), pRowCount, pVisibleFirstRow, pColCount);

        }

        // The tbody closes before the footer, so the footer's tfoot follows it as a sibling inside
        // the inner table.
        TagRenderer.writeEndTag(pWriter, "tbody");

        //Paging and Line indicator
        if (pFooterVisible) {
            // The footer is part of the inner table and spans all of its columns. It is written
            // only when pFooterVisible is set.
            renderGenericTableViewFooterFragment(pRenderManager, pControl, pId, pColCount, pDesign, pRows, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter, pFooterContent, pVisibleFirstRow, pVisibleRowCount, pRowCount);
        }
        // Closes the inner table and the content cell. The row stays open so the 508 fragment can
        // add to it.
        TagRenderer.writeEndTag(pWriter, "table");
        TagRenderer.writeEndTag(pWriter, "td");

        //Accessibility   

        if (pSystem.getIs508()) {

            // The skip fragment is written after the content cell closes and before its row ends,
            // so its output lands in the same row as a sibling of the content cell. It receives
            // the same pId that formed the outer "-skipstart" id.
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "Table", pAccessibilityDescription);

        }

        TagRenderer.writeEndTag(pWriter, "tr");

        //Table end tags
        TagRenderer.writeEndTag(pWriter, "tbody");
        // These end tags mirror the outer tbody and table opened at the top. Every nested fragment
        // must have closed its own tags by now.
        TagRenderer.writeEndTag(pWriter, "table");
    }

    /**
     * Writes one full outer row holding a single-cell, full-width table for the title. The design
     * picks the header class, and pIsTextTitle chooses between escaped plain text and a rendered
     * child control.
     */
    public void renderGenericTableViewTitleFragment(IRenderManager pRenderManager, IControl pControl, TableViewDesign pDesign, String pTitleText, boolean pIsTextTitle, IControl pTitleContent) {
        ISystem pSystem = pRenderManager.getSystemObject();
        java.io.PrintWriter pWriter = pRenderManager.getWriter();

        StringBuffer _style_collector = new StringBuffer();

        final boolean encodeValue = false;

        TagRenderer.writeBeginTag(pWriter, "tr");
        TagRenderer.writeTagRightChar(pWriter);

        TagRenderer.writeBeginTag(pWriter, "td");
        TagRenderer.writeTagRightChar(pWriter);

        /* Renders internal table */

        TagRenderer.writeBeginTag(pWriter, "table");
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "width", "100%", encodeValue);

        StringBuffer titleClass = new StringBuffer();
        // TRANSPARENT selects the transparent header class. Every other design, including
        // ALTERNATING, uses the standard header class.
        if (pDesign == TableViewDesign.TRANSPARENT) {
            titleClass.append("urSTbvHdrTransStd");
        } else {
            titleClass.append("urSTbvHdrStd");
        }
        TagRenderer.writeAttribute(pWriter, "class", titleClass, encodeValue);
        TagRenderer.writeTagRightChar(pWriter);

        TagRenderer.writeBeginTag(pWriter, "tr");
        TagRenderer.writeTagRightChar(pWriter);
        // The start tag stays open through the class, width and nowrap attributes and is closed at
        // the following writeTagRightChar.
        TagRenderer.writeBeginTag(pWriter, "td");

        //class    
        final String titleCellClass = "urSTbvTit";
        TagRenderer.writeAttribute(pWriter, "class", titleCellClass, encodeValue);

        //width
        final String titWidth = "100%";
        TagRenderer.writeAttribute(pWriter, "width", titWidth, encodeValue);

        //nowrap
        final String nowrapValue = "";
        // nowrap is written with an empty value, in the form the writer produces for an empty
        // string, to keep the title on one line.
        TagRenderer.writeAttribute(pWriter, "nowrap", nowrapValue, encodeValue);

        TagRenderer.writeTagRightChar(pWriter);

        // A text title is written directly, with no span. A content title is wrapped in a
        // urFontStd span so it takes the standard font.
        if (pIsTextTitle) {
            // String.valueOf stops a null title from reaching escapeHtml as null; a null title
            // prints as the text "null". The rest is escaped, so markup characters in the title
            // show literally.
            pWriter.write(escapeHtml(String.valueOf(pTitleText)));
        } else {
            TagRenderer.writeBeginTag(pWriter, "span");
            final String fontClass = "urFontStd";
            TagRenderer.writeAttribute(pWriter, "class", fontClass, encodeValue);
            TagRenderer.writeTagRightChar(pWriter);

            // A null title control leaves an empty span rather than skipping it.
            if (pTitleContent != null) {
                pRenderManager.render(pTitleContent);
            }

            TagRenderer.writeEndTag(pWriter, "span");
        }

        //Closing tags
        TagRenderer.writeEndTag(pWriter, "td");
        // The closing order td, tr, table, td, tr mirrors the opening order of this fragment in
        // reverse, so it leaves the outer tbody ready for the next row.
        TagRenderer.writeEndTag(pWriter, "tr");
        TagRenderer.writeEndTag(pWriter, "table");
        TagRenderer.writeEndTag(pWriter, "td");
        TagRenderer.writeEndTag(pWriter, "tr");
    }

    /**
     * Writes one tr for a data row and one cell per item in pCells. The choice between th and td
     * is made here; classes and content are decided in the cell fragment.
     */
    public void renderGenericTableViewRowFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pTableId, IGenericTableViewRow pRow, com.sap.ur.ICollection pCells, boolean pOddRow, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount) {
        ISystem pSystem = pRenderManager.getSystemObject();
        java.io.PrintWriter pWriter = pRenderManager.getWriter();

        final boolean encodeValue = false;

        // <tr>
        TagRenderer.writeBeginTag(pWriter, "tr");
        final String rowIndex = String.valueOf(pIndex);

        // rr carries the row's zero-based index within pRows, e.g. the third row gets rr="2".
        TagRenderer.writeAttribute(pWriter, "rr", rowIndex, encodeValue);
        // end tag
        TagRenderer.writeTagRightChar(pWriter);

        //iterate over cells of same row        
        java.util.ListIterator iter = pCells.getListIterator();
        // Cells are iterated the same way as rows. pCells.getCurrentIndex() gives the position
        // after next(), and getLength() the count used to detect the last cell.
        while (iter.hasNext()) {
            IGenericTableViewCell pRowCell = (IGenericTableViewCell) iter.next();
            // Both branches make the same call and differ only in the tag name "th" or "td". The
            // cell fragment checks getIsHeaderCell again to choose header classes and the font
            // span.
            if (pRowCell.getIsHeaderCell()) {
                //headercell     
                renderGenericTableViewCellFragment(pRenderManager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount, "th");
            } else {
                //Normal cell     
                renderGenericTableViewCellFragment(pRenderManager, pControl, pTableId, pRowCell, pOddRow, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount, "td");
            }
        }
        TagRenderer.writeEndTag(pWriter, "tr");
    }

    /**
     * Writes one th or td for a cell. Spans, alignment, classes and style are derived from the
     * cell, the design and the cell's position, then the cell's content control is rendered
     * inside.
     */
    public void renderGenericTableViewCellFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, IGenericTableViewCell pCell, boolean pOddRow, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount, String pTagname) {
        ISystem pSystem = pRenderManager.getSystemObject();
        java.io.PrintWriter pWriter = pRenderManager.getWriter();

        StringBuffer _style_collector = new StringBuffer();

        final boolean encodeValue = false;

        // A cell whose colspan or rowspan is 0 produces no output at all, not even a tag, and
        // nothing else in this method runs for it.
        if (pCell.getColspan() != 0 && pCell.getRowspan() != 0) {

            TagRenderer.writeBeginTag(pWriter, pTagname);

            _style_collector = new StringBuffer();

            // first row: last cell gets "*" width, the others their own width
            if ((pRowIndex == 0)) {
                // Widths are set only in row 0. The cell at position pColCount - 1 gets width="*"
                // and the others get their own CSS width. For example, with pColCount 3, cells 0
                // and 1 use their widths and cell 2 gets "*". The position is counted in cells,
                // not spanned columns.
                if ((pIndex == pColCount - 1)) {
                    final String starWidth = "*";
                    TagRenderer.writeAttribute(pWriter, "width", starWidth, encodeValue);
                } else {
                    // An empty cell width adds nothing. Otherwise the value goes into the style
                    // collector verbatim, for example "80px" gives "width:80px;".
                    final String cellWidth = pCell.getWidth();
                    if (!"".equals(cellWidth)) {
                        _style_collector.append("width:").append(cellWidth).append(";");
                    }
                }
            }

            // id
            final String cellId = pCell.getId();
            // The id is written only when non-empty, and unencoded.
            if (!"".equals(cellId)) {
                TagRenderer.writeAttribute(pWriter, "id", cellId, encodeValue);
            }

            // title
            final String tooltip = pCell.getTooltip();
            // The tooltip becomes an encoded title attribute, omitted when empty.
            if (!"".equals(tooltip)) {
                TagRenderer.writeAttribute(pWriter, "title", tooltip, true);
            }

            //HAlignment of cell
            if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
                // FORCEDLEFT writes align=left only in right-to-left mode. In left-to-right mode,
                // left alignment needs no attribute.
                if (pSystem.getIsRTL()) {
                    final String alignValue = String.valueOf("left");
                    TagRenderer.writeAttribute(pWriter, "align", alignValue, encodeValue);
                }
            } else if (pCell.getHAlign() == CellHAlign.RIGHT) {
                // RIGHT writes align=right only in left-to-right mode. In right-to-left mode,
                // nothing is written.
                if (!pSystem.getIsRTL()) {
                    final String alignValue = String.valueOf("right");
                    TagRenderer.writeAttribute(pWriter, "align", alignValue, encodeValue);
                }
            } else if (pCell.getHAlign() == CellHAlign.CENTER) {
                // CENTER writes align=center regardless of text direction.
                final String alignValue = String.valueOf("center");
                TagRenderer.writeAttribute(pWriter, "align", alignValue, encodeValue);
            } else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
                // JUSTIFY is the one alignment that goes into CSS (text-align) rather than the
                // align attribute.
                final String alignValue = String.valueOf("justify");
                _style_collector.append("text-align:").append(alignValue).append(";");
            } else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
                // ENDOFLINE follows text direction: right in left-to-right mode, left in
                // right-to-left mode. Any alignment value not tested here writes nothing.
                if (pSystem.getIsRTL()) {
                    final String alignValue = String.valueOf("left");
                    TagRenderer.writeAttribute(pWriter, "align", alignValue, encodeValue);
                } else {
                    final String alignValue = String.valueOf("right");
                    TagRenderer.writeAttribute(pWriter, "align", alignValue, encodeValue);
                }
            }

            //VAlignment of cell

            String valignValue = String.valueOf(CellVAlign.MIDDLE);
            // The enum's string form is compared with MIDDLE's string form. MIDDLE is the default
            // and writes no valign attribute, and an empty string also falls back to it. Any other
            // value, such as TOP, is written as is.
            final String cellVAlign = String.valueOf(pCell.getVAlign());
            if (!cellVAlign.equals("")) {
                valignValue = cellVAlign;
            }
            if (!String.valueOf(CellVAlign.MIDDLE).equals(valignValue)) {
                TagRenderer.writeAttribute(pWriter, "valign", valignValue, encodeValue);
            }

            //col+rowSpan
            //defaults --> colspan=1, rowspan=1

            if (pCell.getColspan() != 1) {
                // Spans of 1 are the HTML default and are left out. For example, colspan 3 writes
                // colspan="3", while rowspan 1 writes nothing. Zero spans never reach this point.
                final String colspanValue = String.valueOf(pCell.getColspan());
                TagRenderer.writeAttribute(pWriter, "colspan", colspanValue, encodeValue);
            }
            if (pCell.getRowspan() != 1) {
                final String rowspanValue = String.valueOf(pCell.getRowspan());
                TagRenderer.writeAttribute(pWriter, "rowspan", rowspanValue, encodeValue);
            }

            if (pCell.getIsHeaderCell()) {
                //class value

                StringBuffer classValue = new StringBuffer();
                // The header class is built by appending: base, optional "Trans", then a position
                // suffix. For example, a TRANSPARENT first header cell gives "urSTbvH1TransFirst".
                classValue.append("urSTbvH1");

                if (pDesign == TableViewDesign.TRANSPARENT) {
                    classValue.append("Trans");
                }
                // Position 0 wins over last. In a row with a single cell, that cell gets "First"
                // and never "Last", and it is also the case that adds the side border below.
                if (pIndex == 0) {
                    classValue.append("First");
                } else if (pIndex == pLength - 1) {
                    classValue.append("Last");
                } else {
                    classValue.append("Std");
                }

                // A non-standard semantic colour adds a second class built on "urSTbvCell". A
                // colour not listed in the chain leaves the bare "urSTbvCell" class.
                if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD) {
                    classValue.append(" ");
                    classValue.append("urSTbvCell");
                    if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
                        classValue.append("Neg");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
                        classValue.append("Pos");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
                        classValue.append("Tot");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
                        classValue.append("Subtot");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
                        classValue.append("SubtotLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
                        classValue.append("BadDark");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
                        classValue.append("BadMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
                        classValue.append("BadLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
                        classValue.append("CritDark");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
                        classValue.append("CritMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
                        classValue.append("CritLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
                        classValue.append("GoodDark");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
                        classValue.append("GoodMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
                        classValue.append("GoodLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
                        classValue.append("GrpHL");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
                        classValue.append("GrpHLLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
                        classValue.append("KeyMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1) {
                        classValue.append("GrpLvl1");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2) {
                        classValue.append("GrpLvl2");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3) {
                        classValue.append("GrpLvl3");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
                        classValue.append("Marked");
                    }
                }
                TagRenderer.writeAttribute(pWriter, "class", classValue, encodeValue);
            } else {
                //normal cells /value

                //Class value

                StringBuffer classValue = new StringBuffer();

                // The data cell class is built the same way, with "Alt" as the design part. For
                // example, an ALTERNATING even-index row, middle cell, NEGATIVE colour and EDIT
                // type gives "urSTbvCellAltStd urSTbvCellNeg urSTbvCellEdit".
                classValue.append("urSTbvCell");
                // TRANSPARENT takes precedence. "Alt" applies only in the ALTERNATING design on
                // rows whose pOddRow flag is set, which are the even indices.
                if (pDesign == TableViewDesign.TRANSPARENT) {
                    classValue.append("Trans");
                } else if (pDesign == TableViewDesign.ALTERNATING && pOddRow) {
                    classValue.append("Alt");
                }
                if (pIndex == 0) {
                    classValue.append("First");
                } else if (pIndex == pLength - 1) {
                    classValue.append("Last");
                } else {
                    classValue.append("Std");
                }

                // This chain matches the header-cell chain, so both cell kinds map each semantic
                // colour to the same suffix.
                if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD) {
                    classValue.append(" ");
                    classValue.append("urSTbvCell");
                    if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
                        classValue.append("Neg");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
                        classValue.append("Pos");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
                        classValue.append("Tot");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
                        classValue.append("Subtot");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
                        classValue.append("SubtotLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
                        classValue.append("BadDark");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
                        classValue.append("BadMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
                        classValue.append("BadLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
                        classValue.append("CritDark");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
                        classValue.append("CritMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
                        classValue.append("CritLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
                        classValue.append("GoodDark");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
                        classValue.append("GoodMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
                        classValue.append("GoodLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
                        classValue.append("GrpHL");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
                        classValue.append("GrpHLLight");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
                        classValue.append("KeyMedium");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1) {
                        classValue.append("GrpLvl1");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2) {
                        classValue.append("GrpLvl2");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3) {
                        classValue.append("GrpLvl3");
                    } else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
                        classValue.append("Marked");
                    }
                }

                // EDIT cells get an extra class appended after any semantic-colour class. No other
                // cell type adds a class.
                if (pCell.getCellType() == TableViewCellType.EDIT) {
                    classValue.append(" ");
                    classValue.append("urSTbvCellEdit");
                }

                //class ends
                TagRenderer.writeAttribute(pWriter, "class", classValue, encodeValue);
            }

            // The single-cell case, where the cell is both first and last, gets a solid 1px border
            // on the side where the row ends: left in right-to-left mode, right otherwise.
            StringBuffer styleValue = new StringBuffer();
            if ((pIndex == pLength - 1) && (pIndex == 0)) {
                if (pSystem.getIsRTL()) {
                    styleValue.append("border-left:solid 1px;");
                } else {
                    styleValue.append("border-right:solid 1px;");
                }
            }

            // Order matters: the border, then the collected width and text-align, then the cell's
            // own style. Because CSS keeps the later declaration for the same property, the cell
            // style can override the derived ones.
            styleValue.append(_style_collector.toString());
            // The cell's style text is appended as is, and the combined value is written encoded.
            // The style attribute is always written, even when the result is empty.
            styleValue.append(pCell.getStyle());

            //style 
            TagRenderer.writeAttribute(pWriter, "style", styleValue, true);

            // The start tag closes before content is rendered, because the render manager writes
            // the child control's markup into the same writer.
            TagRenderer.writeTagRightChar(pWriter);

            //use font class standard
            if (pCell.getIsHeaderCell()) {
                // Header content is wrapped in a urFontStd span. Data cell content is rendered
                // with no wrapper.
                TagRenderer.writeBeginTag(pWriter, "span");
                final String fontClass = "urFontStd";
                TagRenderer.writeAttribute(pWriter, "class", fontClass, encodeValue);
                TagRenderer.writeTagRightChar(pWriter);
                if (pCell.getContent() != null) {
                    pRenderManager.render(pCell.getContent());
                }
                TagRenderer.writeEndTag(pWriter, "span");
            } else {
                // A null content control leaves the cell empty.
                if (pCell.getContent() != null) {
                    pRenderManager.render(pCell.getContent());
                }
            }
            // Closes with the same tag name that opened the cell, so th and td stay paired.
            TagRenderer.writeEndTag(pWriter, pTagname);
        }
    }

    /**
     * Writes a tfoot with one row and one cell spanning the table. Inside is a nested one-row
     * table holding either the standard pagination buttons, a spacer and the line indicator, or a
     * single cell with the caller's footer control.
     */
    public void renderGenericTableViewFooterFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, int pColCount, TableViewDesign pDesign, com.sap.ur.ICollection pRows, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount) {
        ISystem pSystem = pRenderManager.getSystemObject();
        java.io.PrintWriter pWriter = pRenderManager.getWriter();

        StringBuffer _style_collector = new StringBuffer();
        final boolean encodeValue = false;

        TagRenderer.writeBeginTag(pWriter, "tfoot");
        TagRenderer.writeTagRightChar(pWriter);

        // tr
        TagRenderer.writeBeginTag(pWriter, "tr");
        TagRenderer.writeTagRightChar(pWriter);

        // td
        TagRenderer.writeBeginTag(pWriter, "td");

        final String alignValue = "center";
        TagRenderer.writeAttribute(pWriter, "align", alignValue, encodeValue);

        final String nowrapValue = "";
        TagRenderer.writeAttribute(pWriter, "nowrap", nowrapValue, encodeValue);

        //colspan
        final String colspanValue = String.valueOf(pColCount + 1);
        // The span is pColCount + 1. It is omitted only when that equals 1, that is when pColCount
        // is 0. For example, pColCount 4 gives colspan="5".
        if (!String.valueOf(1).equals(colspanValue)) {
            TagRenderer.writeAttribute(pWriter, "colspan", colspanValue, encodeValue);
        }

        StringBuffer classValue = new StringBuffer();

        // Only TRANSPARENT changes the footer cell class. ALTERNATING uses the standard class.
        classValue.append("urSTbvFtrCell");
        if (pDesign == TableViewDesign.TRANSPARENT) {
            classValue.append("Trans");
        }

        TagRenderer.writeAttribute(pWriter, "class", classValue, encodeValue);

        //end tag
        TagRenderer.writeTagRightChar(pWriter);

        //Rendering nested table
        TagRenderer.writeBeginTag(pWriter, "table");
        //cellpadding 0,cellspacing 0

        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encodeValue);
        TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
        // The nested footer table always uses urSTbvFtrStd, whatever the design.
        TagRenderer.writeAttribute(pWriter, "class", "urSTbvFtrStd", encodeValue);

        TagRenderer.writeTagRightChar(pWriter);

        TagRenderer.writeBeginTag(pWriter, "tr");
        TagRenderer.writeTagRightChar(pWriter);

        // Standard footer cell order: pagination buttons on the left, a 100%-wide spacer cell,
        // then the row or page indicator whose width is "*".
        if (pIsStandardFooter) {
            //Call of fragments to render min. 1 td
            renderGenericTableViewPaginationFragment(pRenderManager, pControl, pTableId, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter);
            // writing empty td
            final String emptdWidth = "100%";
            // The spacer takes all remaining width, which pushes the indicator to the far end of
            // the footer row.
            TagRenderer.writeBeginTag(pWriter, "td");
            TagRenderer.writeAttribute(pWriter, "style", "width: " + emptdWidth, encodeValue);
            TagRenderer.writeTagRightChar(pWriter);
            // The spacer holds a written space, so the cell is not empty.
            TagRenderer.writeSpace(pWriter);
            TagRenderer.writeEndTag(pWriter, "td");
            // --  end empty td            

            renderGenericTableViewLineIndicatorFragment(pRenderManager, pControl, pVisibleFirstRow, pVisibleRowCount, pNavigationMode, pRowCount);
        } else {

            // writing user content td
            TagRenderer.writeBeginTag(pWriter, "td");
            TagRenderer.writeTagRightChar(pWriter);
            // The user footer replaces all three standard cells. A null footer control leaves one
            // empty cell.
            if (pFooterContent != null) {
                pRenderManager.render(pFooterContent);
            }
            TagRenderer.writeEndTag(pWriter, "td");

            // --  end of writing user content

        }
        //end , td  tr  table 

        TagRenderer.writeEndTag(pWriter, "tr");
        // These end tags mirror tr, table, td, tr and tfoot opened above, in reverse order.
        TagRenderer.writeEndTag(pWriter, "table");
        TagRenderer.writeEndTag(pWriter, "td");
        TagRenderer.writeEndTag(pWriter, "tr");
        TagRenderer.writeEndTag(pWriter, "tfoot");
    }

    /**
     * Writes one td of image buttons. Before-data flags enable the top, page-up and line-up
     * buttons; after-data flags enable line-down, page-down and bottom. Line buttons appear only
     * in BYLINE mode. Disabled buttons use "Dsbl" classes and get no tabindex, ti or onclick.
     */
    public void renderGenericTableViewPaginationFragment(IRenderManager pRenderManager, IControl pControl, String pTableId, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter) {
        ISystem pSystem = pRenderManager.getSystemObject();
        java.io.PrintWriter pWriter = pRenderManager.getWriter();

        final boolean encodeValue = false;

        TagRenderer.writeBeginTag(pWriter, "td");

        final String classValue = "urSTbvPagInd";
        TagRenderer.writeAttribute(pWriter, "class", classValue, encodeValue);

        final String nowrapValue = "";
        TagRenderer.writeAttribute(pWriter, "nowrap", nowrapValue, encodeValue);

        //end tag
        TagRenderer.writeTagRightChar(pWriter);

        // pInvisibleDataBefore controls all backward buttons together. The onscreen order is top,
        // page up, then line up.
        if (pInvisibleDataBefore) {
            TagRenderer.writeBeginTag(pWriter, "img");
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
            // All buttons are space-image img tags whose icon comes from the classes. The "Top",
            // "PgUp", "Up", "Down", "PgDown" and "Bottom" suffixes and the "Dsbl" variants
            // distinguish them.
            final String classValue1 = "urPagDummy urBtnIco urSTbvBtnTop";
            TagRenderer.writeAttribute(pWriter, "class", classValue1, encodeValue);
            // tabindex
            final String tabIndexValue = "0";
            // Only enabled buttons are focusable. The disabled branches write no tabindex or ti,
            // which keeps them out of the tab order.
            TagRenderer.writeAttribute(pWriter, "tabindex", tabIndexValue, encodeValue);
            // ti
            final String tiValue = "0";
            TagRenderer.writeAttribute(pWriter, "ti", tiValue, encodeValue);

            final String src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src, encodeValue);
            // events

            boolean writeControlName = true;

            // Same custom-handler rule as the table events: a non-empty TABLENAVIGATIONTOP string
            // replaces ClientEvent.TABLENAVIGATIONTOP, and a trailing ";" suppresses the table id
            // and event parameters.
            if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim().equals("")) {
                //use onclick property 
                pWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim());
                writeControlName = !((IGenericTableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
                if (writeControlName) {
                    pWriter.write("(");
                } else {
                    pWriter.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONTOP);
            }

            if (writeControlName) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }
            //end of events

            //title            
            StringBuffer altTop = new StringBuffer();
            // In 508 mode the alt text uses the combined text key with three parameters: the
            // button's key, the paging key and the enabled or disabled key. Otherwise only the
            // button's own key is translated, with no parameters.
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_TOP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                altTop.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altTop.append(TagRenderer.translate("#SAPUR_TBV_TOP", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            // alt values are written unencoded, whereas the table title uses encoding.
            TagRenderer.writeAttribute(pWriter, "alt", altTop, encodeValue);

            TagRenderer.writeTagRightChar(pWriter);
            TagRenderer.writeEndTag(pWriter, "img");

            // page up
            TagRenderer.writeBeginTag(pWriter, "img");
            // Page up follows the same pattern as top, with its own handler string, its own
            // ClientEvent and the page-up text key.
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
            final String classValue12 = "urPagDummy urBtnIco urSTbvBtnPgUp";
            TagRenderer.writeAttribute(pWriter, "class", classValue12, encodeValue);
            // tabindex
            final String tabIndexValue2 = "0";
            TagRenderer.writeAttribute(pWriter, "tabindex", tabIndexValue2, encodeValue);
            // ti 
            final String tiValue2 = "0";
            TagRenderer.writeAttribute(pWriter, "ti", tiValue2, encodeValue);

            final String src21 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src21, encodeValue);

            // events

            boolean writeControlName21 = true;

            if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim().equals("")) {
                //use onclick property 
                pWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim());
                writeControlName21 = !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
                if (writeControlName21) {
                    pWriter.write("(");
                } else {
                    pWriter.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
            }

            if (writeControlName21) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            //end of events
            // title

            StringBuffer altPageUp = new StringBuffer();
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_PAGEUP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                altPageUp.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altPageUp.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", altPageUp, encodeValue);

            TagRenderer.writeTagRightChar(pWriter);
            TagRenderer.writeEndTag(pWriter, "img");

            // The line-up button exists only in BYLINE mode. In page mode, only top and page up
            // appear on this side.
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                TagRenderer.writeBeginTag(pWriter, "img");
                TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
                final String classValue13 = "urPagDummy urBtnIco urSTbvBtnUp";
                TagRenderer.writeAttribute(pWriter, "class", classValue13, encodeValue);
                // tabindex
                final String tabIndexValue3 = "0";
                TagRenderer.writeAttribute(pWriter, "tabindex", tabIndexValue3, encodeValue);
                // ti
                final String tiValue3 = "0";
                TagRenderer.writeAttribute(pWriter, "ti", tiValue3, encodeValue);

                final String src13 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(pWriter, "src", src13, encodeValue);

                // events

                boolean writeControlName13 = true;

                if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim().equals("")) {
                    //use onclick property 
                    pWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim());
                    writeControlName13 = !((IGenericTableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
                    if (writeControlName13) {
                        pWriter.write("(");
                    } else {
                        pWriter.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
                }

                if (writeControlName13) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                //end of events

                // title

                StringBuffer altLineUp = new StringBuffer();
                if (pSystem.getIs508()) {
                    java.util.List paramList = new java.util.ArrayList();
                    paramList.add("#SAPUR_TBV_LINEUP");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_ENABLED");
                    altLineUp.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
                } else {
                    java.util.List paramList = new java.util.ArrayList();
                    altLineUp.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", paramList, pRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", altLineUp, encodeValue);

                TagRenderer.writeTagRightChar(pWriter);

                TagRenderer.writeEndTag(pWriter, "img");
            }
        } else {

            // With no earlier data, the same buttons are written in their disabled form: "Dsbl"
            // classes and no event or focus attributes, though the 508 text still names them with
            // the disabled state key.
            TagRenderer.writeBeginTag(pWriter, "img");
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
            final String classValue2 = "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl";
            TagRenderer.writeAttribute(pWriter, "class", classValue2, encodeValue);
            //src

            final String src2 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src2, encodeValue);
            // title
            StringBuffer altTop2 = new StringBuffer();
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_TOP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                altTop2.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altTop2.append(TagRenderer.translate("#SAPUR_TBV_TOP", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", altTop2, encodeValue);

            TagRenderer.writeTagRightChar(pWriter);

            TagRenderer.writeEndTag(pWriter, "img");

            // page up, also written when disabled

            TagRenderer.writeBeginTag(pWriter, "img");
            // Disabled page up is always written, keeping the button set the same size whether
            // paging is possible or not.
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
            final String classValue22 = "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl";
            TagRenderer.writeAttribute(pWriter, "class", classValue22, encodeValue);

            final String src22 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src22, encodeValue);
            // title
            StringBuffer altPageUp2 = new StringBuffer();
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_PAGEUP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                altPageUp2.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altPageUp2.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", altPageUp2, encodeValue);

            TagRenderer.writeTagRightChar(pWriter);

            TagRenderer.writeEndTag(pWriter, "img");

            // The disabled line-up image also depends on BYLINE mode, matching its enabled
            // counterpart.
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                TagRenderer.writeBeginTag(pWriter, "img");
                TagRenderer.writeAttribute(pWriter, "width", "16", encodeValue);
                TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
                final String classValue23 = "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl";
                TagRenderer.writeAttribute(pWriter, "class", classValue23, encodeValue);
                //src

                final String src23 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(pWriter, "src", src23, encodeValue);
                // title
                StringBuffer altLineUp3 = new StringBuffer();
                if (pSystem.getIs508()) {
                    java.util.List paramList = new java.util.ArrayList();
                    paramList.add("#SAPUR_TBV_LINEUP");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_DISABLED");
                    altLineUp3.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
                } else {
                    java.util.List paramList = new java.util.ArrayList();
                    altLineUp3.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", paramList, pRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", altLineUp3, encodeValue);

                TagRenderer.writeTagRightChar(pWriter);

                TagRenderer.writeEndTag(pWriter, "img");
            }
        }
        // pInvisibleDataAfter controls all forward buttons together. The onscreen order is line
        // down in BYLINE mode, then page down, then bottom.
        if (pInvisibleDataAfter) {
            // line down

            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                // Line down comes first on the forward side, so line up and line down sit next to
                // each other in the middle of the button group.
                TagRenderer.writeBeginTag(pWriter, "img");
                TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
                final String classValue3 = "urPagDummy urBtnIco urSTbvBtnDown";
                TagRenderer.writeAttribute(pWriter, "class", classValue3, encodeValue);

                //tab index
                final String tabValue3 = "0";
                TagRenderer.writeAttribute(pWriter, "tabindex", tabValue3, encodeValue);

                final String tiValue3 = "0";
                TagRenderer.writeAttribute(pWriter, "ti", tiValue3, encodeValue);
                //src

                final String src3 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(pWriter, "src", src3, encodeValue);

                // events
                boolean writeControlName3 = true;

                // Custom TABLENAVIGATIONLINEDOWN handler string or the standard event, with the
                // table id and event appended unless the string ends in ";".
                if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().equals("")) {
                    //use onclick property 
                    pWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim());
                    writeControlName3 = !((IGenericTableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
                    if (writeControlName3) {
                        pWriter.write("(");
                    } else {
                        pWriter.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
                }

                if (writeControlName3) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                // end events
                // title

                StringBuffer altLineDown = new StringBuffer();
                if (pSystem.getIs508()) {
                    java.util.List paramList = new java.util.ArrayList();
                    paramList.add("#SAPUR_TBV_LINEDOWN");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_ENABLED");
                    altLineDown.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
                } else {
                    java.util.List paramList = new java.util.ArrayList();
                    altLineDown.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", paramList, pRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", altLineDown, encodeValue);

                TagRenderer.writeTagRightChar(pWriter);

                TagRenderer.writeEndTag(pWriter, "img");
            }

            // page down

            TagRenderer.writeBeginTag(pWriter, "img");
            // Page down is written in both branches. Only its enabled form is focusable and
            // carries onclick.
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
            final String classValue4 = "urPagDummy urBtnIco urSTbvBtnPgDown";
            TagRenderer.writeAttribute(pWriter, "class", classValue4, encodeValue);
            //tab index
            final String tabValue4 = "0";
            TagRenderer.writeAttribute(pWriter, "tabindex", tabValue4, encodeValue);

            final String tiValue4 = "0";
            TagRenderer.writeAttribute(pWriter, "ti", tiValue4, encodeValue);
            //src            

            final String src4 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src4, encodeValue);

            // events
            boolean writeControlName4 = true;

            if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().equals("")) {
                //use onclick property 
                pWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim());
                writeControlName4 = !((IGenericTableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
                if (writeControlName4) {
                    pWriter.write("(");
                } else {
                    pWriter.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
            }

            if (writeControlName4) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // title
            StringBuffer altPageDown = new StringBuffer();
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_PAGEDOWN");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                altPageDown.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altPageDown.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", altPageDown, encodeValue);

            // end title

            TagRenderer.writeTagRightChar(pWriter);

            TagRenderer.writeEndTag(pWriter, "img");

            // bottom

            TagRenderer.writeBeginTag(pWriter, "img");
            // Bottom is the last button in the group, in both the enabled and disabled branches.
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
            //class            
            final String classValue5 = "urPagDummy urBtnIco urSTbvBtnBottom";
            TagRenderer.writeAttribute(pWriter, "class", classValue5, encodeValue);

            // tabindex
            final String tabValue5 = "0";
            TagRenderer.writeAttribute(pWriter, "tabindex", tabValue5, encodeValue);

            final String tiValue5 = "0";
            TagRenderer.writeAttribute(pWriter, "ti", tiValue5, encodeValue);

            //src            
            final String src5 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src5, encodeValue);

            // events
            boolean writeControlName5 = true;

            // Same handler rule for the bottom button, keyed on the TABLENAVIGATIONBOTTOM string.
            if ((pControl instanceof IGenericTableView) && !((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim().equals("")) {
                //use onclick property 
                pWriter.write(" onclick=\"" + ((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim());
                writeControlName5 = !((IGenericTableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
                if (writeControlName5) {
                    pWriter.write("(");
                } else {
                    pWriter.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
            }

            if (writeControlName5) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }
            //end events
            //title
            StringBuffer altBottom = new StringBuffer();
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_BOTTOM");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                altBottom.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altBottom.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", altBottom, encodeValue);
            TagRenderer.writeTagRightChar(pWriter);
            // end title

            TagRenderer.writeSpace(pWriter);
            TagRenderer.writeEndTag(pWriter, "img");
        } else {
            // With no later data, disabled line down (BYLINE only), page down and bottom are
            // written in the same order as their enabled forms.
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                TagRenderer.writeBeginTag(pWriter, "img");
                TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
                final String classValue6 = "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl";
                TagRenderer.writeAttribute(pWriter, "class", classValue6, encodeValue);
                //src
                final String src6 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(pWriter, "src", src6, encodeValue);
                //title

                StringBuffer altLineDown6 = new StringBuffer();
                if (pSystem.getIs508()) {
                    java.util.List paramList = new java.util.ArrayList();
                    paramList.add("#SAPUR_TBV_LINEDOWN");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_DISABLED");
                    altLineDown6.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
                } else {
                    java.util.List paramList = new java.util.ArrayList();
                    altLineDown6.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", paramList, pRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", altLineDown6, encodeValue);
                // endtitle
                TagRenderer.writeTagRightChar(pWriter);

                TagRenderer.writeEndTag(pWriter, "img");
            }

            // The disabled page-down image uses the "#SAPUR_TBV_PAGEDOWN" key on its own, or the
            // combined key in 508 mode with the disabled state key.
            TagRenderer.writeBeginTag(pWriter, "img");
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);
            //class
            final String classValue7 = "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl";
            TagRenderer.writeAttribute(pWriter, "class", classValue7, encodeValue);
            //src
            final String src7 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src7, encodeValue);

            // title
            StringBuffer altPageDown7 = new StringBuffer();
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_PAGEDOWN");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                altPageDown7.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altPageDown7.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", altPageDown7, encodeValue);

            //end title
            TagRenderer.writeTagRightChar(pWriter);

            TagRenderer.writeEndTag(pWriter, "img");

            // bottom

            TagRenderer.writeBeginTag(pWriter, "img");
            TagRenderer.writeAttribute(pWriter, "border", "0", encodeValue);

            final String classValue8 = "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl";
            TagRenderer.writeAttribute(pWriter, "class", classValue8, encodeValue);

            //src
            final String src8 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", src8, encodeValue);

            //title
            StringBuffer altBottom8 = new StringBuffer();
            if (pSystem.getIs508()) {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add("#SAPUR_TBV_BOTTOM");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                altBottom8.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, pRenderManager.getRenderContext().getLocale()));
            } else {
                java.util.List paramList = new java.util.ArrayList();
                altBottom8.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", paramList, pRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", altBottom8, encodeValue);

            TagRenderer.writeTagRightChar(pWriter);
            // end title
            TagRenderer.writeEndTag(pWriter, "img");
        }
        // Closes the single pagination td opened at the start, after both the backward and forward
        // groups.
        TagRenderer.writeEndTag(pWriter, "td");
    }

    /**
     * Writes the position text in a td, div and nobr: in BYLINE mode the first visible row against
     * the total row count, otherwise the current page against the page count. The label comes from
     * translated text written directly to the writer.
     */
    public void renderGenericTableViewLineIndicatorFragment(IRenderManager pRenderManager, IControl pControl, int pVisibleFirstRow, int pVisibleRowCount, TableViewNavigationMode pNavigationMode, int pRowCount) {
        pRenderManager.getSystemObject();
        java.io.PrintWriter pWriter = pRenderManager.getWriter();

        final boolean encodeValue = false;

        TagRenderer.writeBeginTag(pWriter, "td");
        //width
        final String widthValue = "*";
        // The "*" width lets the indicator take the space the spacer cell leaves.
        TagRenderer.writeAttribute(pWriter, "width", widthValue, encodeValue);

        final String classValue = "urFontStd";
        TagRenderer.writeAttribute(pWriter, "class", classValue, encodeValue);
        //end tag
        TagRenderer.writeTagRightChar(pWriter);

        TagRenderer.writeBeginTag(pWriter, "div");
        //class
        final String classValue1 = "urSTbvPagInd";
        TagRenderer.writeAttribute(pWriter, "class", classValue1, encodeValue);
        final String nowrapValue = "";
        TagRenderer.writeAttribute(pWriter, "nowrap", nowrapValue, encodeValue);

        //end tag
        TagRenderer.writeTagRightChar(pWriter);

        // nobr keeps the label and the numbers on one line.
        TagRenderer.writeBeginTag(pWriter, "nobr");
        //end tag
        TagRenderer.writeTagRightChar(pWriter);

        if (pNavigationMode == TableViewNavigationMode.BYLINE) {
            // when translation needed use the TagRenderer Methodes

            java.util.List paramList = new java.util.ArrayList();
            // This translate overload writes to pWriter itself, so its result is not appended
            // anywhere. The empty list means no parameters.
            TagRenderer.translate(pWriter, "#SAPUR_TBV_LINE", paramList, pRenderManager.getRenderContext().getLocale());

            TagRenderer.writeSpace(pWriter);

            // The first visible row is printed as passed, with no +1. For example, first row 20
            // and 57 rows give "20 / 57" after the label.
            pWriter.write(String.valueOf(pVisibleFirstRow));
            pWriter.write(String.valueOf(" / "));
            pWriter.write(String.valueOf(pRowCount));
        } else {

            java.util.List paramList = new java.util.ArrayList();
            TagRenderer.translate(pWriter, "#SAPUR_TBV_PAGE", paramList, pRenderManager.getRenderContext().getLocale());

            TagRenderer.writeSpace(pWriter);

            // The page number is the integer quotient plus 1. For example, first row 20 with 10
            // visible rows gives page 3. In this mode pVisibleRowCount must be non-zero, because
            // integer division by zero throws ArithmeticException.
            pWriter.write(String.valueOf(pVisibleFirstRow / pVisibleRowCount + 1));
            pWriter.write(String.valueOf(" / "));
            // The page count rounds up. With 57 rows and 10 visible, 57 / 10 = 5 with a remainder,
            // so 6 is printed; with 50 rows, 5 is printed. With 0 rows the else branch prints 1,
            // giving "1 / 1" when the first row is 0.
            if (pRowCount % pVisibleRowCount == 0 && pRowCount != 0) {
                pWriter.write(String.valueOf(pRowCount / pVisibleRowCount));
            } else {
                pWriter.write(String.valueOf((pRowCount / pVisibleRowCount) + 1));
            }
        }

        TagRenderer.writeEndTag(pWriter, "nobr");
        TagRenderer.writeEndTag(pWriter, "div");
        TagRenderer.writeEndTag(pWriter, "td");
    }

    /**
     * Replaces the five HTML-special characters with entities and copies every other character
     * unchanged. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Its only caller passes
     * String.valueOf output, so text is never null there.
     */
    private static String escapeHtml(String text) {
        // The buffer is sized for the input length. Each replacement only lengthens the output, so
        // it may grow beyond that size.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
