/*
 * Writes the HTML for a table view control into the render manager's PrintWriter, using a chain of
 * fragment methods that each write one part of a nested table layout. render reads every property
 * from the ITableView and passes them to renderTableViewFragment. That method writes an outer
 * table holding an optional title row, an optional toolbar row and a row whose cell contains the
 * main data table, and it calls the header row, row and footer fragments; those in turn call the
 * header cell, cell, pagination, line indicator, checkbox and radio button fragments. No state is
 * kept in fields: each method fetches the writer and the ISystem object from the IRenderManager,
 * so output goes to one stream in call order, and every begin tag must be closed by the same
 * method that opened it. Every client event follows one pattern: a non-blank handler string from
 * the ITableView replaces the default ClientEvent, and a handler ending in ';' is written as a
 * complete statement with no arguments.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITableView;
import com.sap.ur.controls.ITableViewCell;
import com.sap.ur.controls.ITableViewHeaderCell;
import com.sap.ur.controls.ITableViewHeaderRow;
import com.sap.ur.controls.ITableViewRow;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.SortState;
import com.sap.ur.enumerations.TableViewCellSemanticColor;
import com.sap.ur.enumerations.TableViewCellType;
import com.sap.ur.enumerations.TableViewDesign;
import com.sap.ur.enumerations.TableViewNavigationMode;
import com.sap.ur.enumerations.TableViewSelectionMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * IE-specific renderer for the TableView control.
 */
public class TableViewRenderer extends AbstractRenderer {

    /**
     * Renders the TableView control, optionally wrapped in URC marker comments.
     */
    public void render(IControl pControl, IRenderManager pRenderManager) {

        // The cast requires the control to implement ITableView; any other IControl fails here
        // with a ClassCastException before anything has been written.
        ITableView pTableView = (ITableView) pControl;

        // Every fragment method fetches this same writer again from the render manager, so their
        // output follows this point in call order.
        PrintWriter pWriter = pRenderManager.getWriter();

        // writing the URC comment
        String pCName = pControl.getClass().getName();
        // Keeps only the simple name of the runtime class after the last dot, e.g. a.b.TableImpl
        // gives TableImpl; a class with no package keeps its whole name because lastIndexOf
        // returns -1 and the substring starts at 0.
        pCName = pCName.substring(pCName.lastIndexOf('.') + 1);

        // The flag is read once and reused for the closing marker, so the opening and closing
        // comments are always written as a pair around the fragment.
        boolean pIsControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if (pIsControlMarkingEnabled) {
            // For a control class named TableImpl this writes <!--URC:TableImpl--> before any tag,
            // so the pair of markers encloses the whole table markup.
            pWriter.print(new StringBuffer().append("<!--URC:").append(pCName).append("-->").toString());
        }

        // Call the fragment render method
        renderTableViewFragment(pRenderManager, pTableView, pTableView.getDesign(), pTableView.getId(), pTableView
            .getHeaderVisible(), pTableView.getFooterVisible(), pTableView.getSelectionMode(), pTableView
            .getHeaderText(), pTableView.getIsTextTitle(), pTableView.getTitleContent(), pTableView.getNavigationMode(),
            pTableView.getVisibleFirstRow(), pTableView.getVisibleRowCount(), pTableView.getRowCount(), pTableView
                .getColCount(), pTableView.getWidth(), pTableView.getHeader(), pTableView.getRows(), pTableView
                .getIsStandardFooter(), pTableView.getFooterContent(), pTableView.getInvisibleDataBefore(),
            pTableView.getInvisibleDataAfter(), pTableView.getSummary(), pTableView.getHasTitleCaption(), pTableView
                .getTitleCaption(), pTableView.getHeaderRowVisible(), pTableView.getHasToolbar(), pTableView
                .getToolbar(), pTableView.getAccessibilityDescription(), pTableView.getVisibility());

        // writing the end of the URC comment
        if (pIsControlMarkingEnabled) {
            // Closes the marker pair; it comes after the outer table's end tag, which
            // renderTableViewFragment writes last.
            pWriter.print("<!--/URC-->");
        }
    }

    /**
     * Writes TableView fragment
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object.
     * @param pDesign specifies <code>TableViewDesign</code> value.
     * @param pId specifies the <code>String</code> value.
     * @param pHeaderVisible specifies the <code>boolean</code> value.
     * @param pFooterVisible specifies the <code>boolean</code> value.
     * @param pSelectionMode specifies the <code>TableViewSelectionMode</code> constant.
     * @param pHeaderText specifies the <code>String</code> value.
     * @param pIsTextTitle specifies the <code>boolean</code> flag.
     * @param pTitleContent specifies the <code>IControl</code> constant.
     * @param pNavigationMode specifies the <code>TableViewNavigationMode</code> constant.
     * @param pVisibleFirstRow specifies for the <code>integer</code> value.
     * @param pVisibleRowCount specifies for the <code>integer</code> value.
     * @param pRowCount specifies for the <code>integer</code> value.
     * @param pColCount specifies for the <code>integer</code> value.
     * @param pWidth specifies the <code>String</code> value.
     * @param pHeader specifies the <code>ITableViewHeaderRow</code> value.
     * @param pRows specifies the <code>ICollection</code> value.
     * @param pIsStandardFooter specifies the <code>boolean</code> value.
     * @param pFooterContent specifies the <code>IControl</code> value.
     * @param pInvisibleDataBefore specifies whether there are lines already scrolled before.
     * @param pInvisibleDataAfter specifies whether there are lines not-yet scrolled.
     * @param pSummary specifies the <code>String</code> value.
     * @param pHasTitleCaption specify the <code>boolean</code> flag.
     * @param pTitleCaption specifies the <code>ICaption</code> object.
     * @param pHeaderRowVisible specifies wether the header row should be displayed.
     * @param pHasToolbar specify the <code>Toolbar</code> flag.
     * @param pToolbar specifies the <code>Toolbar</code> constant.
     * @param pAccessibilityDescription specifies the <code>String</code> value like
     * <strong>Table Caption</strong>.
     * @param pVisibility specifies the <code>Visibility</code> constant.
     */
    public void renderTableViewFragment(IRenderManager iRenderManager, IControl pControl, TableViewDesign pDesign,
        String pId, boolean pHeaderVisible, boolean pFooterVisible, TableViewSelectionMode pSelectionMode,
        String pHeaderText, boolean pIsTextTitle, IControl pTitleContent, TableViewNavigationMode pNavigationMode,
        int pVisibleFirstRow, int pVisibleRowCount, int pRowCount, int pColCount, String pWidth,
        ITableViewHeaderRow pHeader, ICollection pRows, boolean pIsStandardFooter, IControl pFooterContent,
        boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, String pSummary, boolean pHasTitleCaption,
        ICaption pTitleCaption, boolean pHeaderRowVisible, boolean pHasToolbar, IToolbar pToolbar,
        String pAccessibilityDescription, Visibility pVisibility) {
        // The ISystem object supplies the getIs508 flag, which adds the title, ti and ct
        // attributes on the outer table and the skip-to-start fragment after the main table.
        ISystem pSystem = iRenderManager.getSystemObject();
        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        // Every writeAttribute call in this method passes this false flag, so values such as
        // pWidth, pSummary and the ids are handed over without requesting encoding.
        boolean encode = false;

        // top-level table

        // write the begin tag 'table'
        TagRenderer.writeBeginTag(pWriter, "table");
        // cellpadding
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encode);
        // cellspacing
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encode);
        // border
        TagRenderer.writeAttribute(pWriter, "border", "0", encode);
        // css class
        TagRenderer.writeAttribute(pWriter, "class", "urSTbvStd", encode);

        // style
        sbStyle = new StringBuffer();

        // visiblity
        if (pVisibility == Visibility.BLANK) {
            // Only Visibility.BLANK hides the table. The rule is collected in sbStyle and written
            // as the style attribute after both event handlers; any other visibility leaves
            // sbStyle empty, so no style attribute is written.
            String strVisibility = "hidden";
            sbStyle.append("visibility:").append(strVisibility).append(";");
        }

        // width
        String strWidth = pWidth;
        // An empty pWidth writes no width attribute. The same emptiness test is passed further
        // down as pHasWidth to the header row, where it decides how the last header column is
        // sized.
        if (!"".equals(strWidth)) {
            TagRenderer.writeAttribute(pWriter, "width", strWidth, encode);
        }

        // id
        String strRowId = new StringBuffer().append(pId).append("-r").toString();
        // Comparing against the bare suffix skips the id when pId is empty. For pId tv1 the outer
        // table gets id tv1-r, so the plain id tv1 stays free for the main table written further
        // down.
        if (!"-r".equals(strRowId)) {
            TagRenderer.writeAttribute(pWriter, "id", strRowId, encode);
        }

        // Everything in this block is written only when getIs508 is true. The ct value TableView
        // appears here only in that mode, while the main table below carries ct in every mode.
        if (pSystem.getIs508()) {
            // tiopindex
            String strTiOpIndex = String.valueOf(0);
            // The outer table is made focusable with ti 0 and tabindex 0 in this mode only.
            TagRenderer.writeAttribute(pWriter, "ti", strTiOpIndex, encode);
            // tabindex
            String strTabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "tabindex", strTabIndex, encode);
            String strCt = "TableView";
            TagRenderer.writeAttribute(pWriter, "ct", strCt, encode);
            // title
            StringBuffer sbTitle = new StringBuffer();
            // pHeaderText must not be null here because equals is called on it. A non-empty header
            // text leads the translated title; otherwise pAccessibilityDescription takes its
            // place, and the four counts after it are the same in both branches.
            if (!pHeaderText.equals("")) {
                List paramList = new ArrayList();
                paramList.add(pHeaderText);
                // The counts become strings in a fixed order: column count, visible row count, row
                // count, first visible row. The translated text receives its parameters in list
                // order, so reordering these lines changes which number lands in which position of
                // the title.
                paramList.add(new StringBuffer().append(pColCount).append("").toString());
                paramList.add(new StringBuffer().append(pVisibleRowCount).append("").toString());
                paramList.add(new StringBuffer().append(pRowCount).append("").toString());
                paramList.add(new StringBuffer().append(pVisibleFirstRow).append("").toString());
                // translate looks up the entry key for the render context's locale with paramList
                // as arguments. For header text Orders, 5 columns, 10 visible rows, 42 rows and
                // first row 11, the list is Orders, 5, 10, 42, 11.
                sbTitle.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else {
                List paramList = new ArrayList();
                // Without header text the accessibility description is used as the first
                // parameter, so the title still names the table.
                paramList.add(pAccessibilityDescription);
                paramList.add(new StringBuffer().append(pColCount).append("").toString());
                paramList.add(new StringBuffer().append(pVisibleRowCount).append("").toString());
                paramList.add(new StringBuffer().append(pRowCount).append("").toString());
                paramList.add(new StringBuffer().append(pVisibleFirstRow).append("").toString());
                sbTitle.append(TagRenderer.translate("#SAPUR_TBV_ENTRY", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            // The title is written as a StringBuffer; it is written even if translation yields
            // empty text.
            TagRenderer.writeAttribute(pWriter, "title", sbTitle, encode);
        }

        // a custom handler ending with ';' is written as a complete statement without parameters
        boolean newEventLogic = true;
        // Custom keydown handler: when getTABLEKEYDOWN is non-blank after trim, it is written raw
        // after onkeydown=" instead of the default ClientEvent. A handler foo gives
        // onkeydown="foo( and continues into the shared parameter block below; a handler foo();
        // gives onkeydown="foo();" with no parameters. The instanceof test sends controls that are
        // not ITableView to the default path.
        if (pControl instanceof ITableView && ((ITableView) pControl).getTABLEKEYDOWN().trim().length() != 0) {
            pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                ((ITableView) pControl).getTABLEKEYDOWN().trim()).toString());
            // newEventLogic records which form was chosen: true means an opening parenthesis was
            // written and the parameters plus writeEventEnd must complete the call; false means
            // the quote is already closed and nothing more may be written for this attribute.
            newEventLogic = !((ITableView) pControl).getTABLEKEYDOWN().trim().endsWith(";");
            if (newEventLogic) {
                pWriter.write("(");
            }
            else {
                pWriter.write("\"");
            }
        }
        else {
            // Default path: writeEventBegin opens the onkeydown attribute for
            // ClientEvent.TABLEKEYDOWN, and newEventLogic stays true, so the same parameter block
            // completes it.
            TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLEKEYDOWN);
        }
        // Parameters are the table id pId and the literal event. The first call passes true and
        // the last passes false, so the id stays first and event last whenever a parameter is
        // added.
        if (newEventLogic) {
            TagRenderer.writeEventParameter(pWriter, pId, "", true);
            TagRenderer.writeEventParameter(pWriter, "event", false);
            TagRenderer.writeEventEnd(pWriter);
        }

        // Reset before each handler so that a statement-style keydown handler cannot suppress the
        // parameters of the activate handler.
        newEventLogic = true;
        // Same pattern as onkeydown, using getTABLEACTIVATE or ClientEvent.TABLEACTIVATE, again
        // with the table id and event as parameters.
        if (pControl instanceof ITableView && ((ITableView) pControl).getTABLEACTIVATE().trim().length() != 0) {
            pWriter.write(new StringBuffer().append(" onactivate=\"").append(
                ((ITableView) pControl).getTABLEACTIVATE().trim()).toString());
            newEventLogic = !((ITableView) pControl).getTABLEACTIVATE().trim().endsWith(";");
            if (newEventLogic) {
                pWriter.write("(");
            }
            else {
                pWriter.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(pWriter, "onactivate", ClientEvent.TABLEACTIVATE);
        }
        if (newEventLogic) {
            TagRenderer.writeEventParameter(pWriter, pId, "", true);
            TagRenderer.writeEventParameter(pWriter, "event", false);
            TagRenderer.writeEventEnd(pWriter);
        }

        // style
        if (sbStyle.length() != 0) {
            // The style attribute comes after both event attributes; with Visibility.BLANK it
            // reads visibility:hidden;.
            TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
        }

        // Closes the outer table's start tag; every attribute for the outer table must be written
        // before this call.
        TagRenderer.writeTagRightChar(pWriter);

        // The outer table stacks one cell per row: the title row, the toolbar row, then the row
        // that holds the main data table.
        TagRenderer.writeBeginTag(pWriter, "tbody");
        TagRenderer.writeTagRightChar(pWriter);

        // Write TableView title
        if (pHeaderVisible) {
            // The title row is written only when pHeaderVisible is true; the choice between text,
            // caption and custom content is made inside renderTableViewTitleFragment.
            renderTableViewTitleFragment(iRenderManager, pControl, pDesign, pSelectionMode, pColCount, pHeaderText,
                pIsTextTitle, pTitleContent, pHasTitleCaption, pTitleCaption);
        }

        // Write the UR_Toolbar
        if (pHasToolbar) {
            // When pHasToolbar is true the row and cell are written even if pToolbar is null,
            // which leaves an empty toolbar row.
            TagRenderer.writeBeginTag(pWriter, "tr");
            TagRenderer.writeTagRightChar(pWriter);
            TagRenderer.writeBeginTag(pWriter, "td");
            TagRenderer.writeTagRightChar(pWriter);

            if (pToolbar != null) {
                // The toolbar is rendered at this point, between the td begin and end tags written
                // around it.
                iRenderManager.render(pToolbar);
            }

            TagRenderer.writeEndTag(pWriter, "td");
            TagRenderer.writeEndTag(pWriter, "tr");
        }

        // In this row, the main table is placed
        TagRenderer.writeBeginTag(pWriter, "tr");
        // Row and cell that wrap the main data table. They are closed only after the main table
        // and the optional skip-to-start fragment.
        TagRenderer.writeTagRightChar(pWriter);

        TagRenderer.writeBeginTag(pWriter, "td");
        TagRenderer.writeTagRightChar(pWriter);

        // main table

        // write the begin tag 'table'
        TagRenderer.writeBeginTag(pWriter, "table");

        // cellpadding
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encode);

        // cellspacing
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encode);

        // style
        sbStyle = new StringBuffer();
        // empty cells
        String strEmptyCells = "show";
        // empty-cells:show is the only style rule of the main table. It is written after the
        // onclick, id, ct, width, summary and nmi attributes.
        sbStyle.append("empty-cells:").append(strEmptyCells).append(";");

        // Click handler of the main table: getTABLECLICK replaces ClientEvent.TABLECLICK, and the
        // table id and event follow unless the handler ends in ';'.
        newEventLogic = true;
        if (pControl instanceof ITableView && ((ITableView) pControl).getTABLECLICK().trim().length() != 0) {
            pWriter.write(new StringBuffer().append(" onclick=\"").append(
                ((ITableView) pControl).getTABLECLICK().trim()).toString());
            newEventLogic = !((ITableView) pControl).getTABLECLICK().trim().endsWith(";");
            if (newEventLogic) {
                pWriter.write("(");
            }
            else {
                pWriter.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLECLICK);
        }
        if (newEventLogic) {
            TagRenderer.writeEventParameter(pWriter, pId, "", true);
            TagRenderer.writeEventParameter(pWriter, "event", false);
            TagRenderer.writeEventEnd(pWriter);
        }

        // id
        String strTableId = pId;
        // The main table carries the plain id, e.g. tv1, while the outer table carries tv1-r. The
        // header, row and footer fragments receive the same pId as their table id.
        if (!"".equals(strTableId)) {
            TagRenderer.writeAttribute(pWriter, "id", strTableId, encode);
        }

        String strCt = "TableView";
        // ct is written on the main table whether or not getIs508 is true.
        TagRenderer.writeAttribute(pWriter, "ct", strCt, encode);

        // width 100%
        String strTableWidth = "100%";
        // Always 100%, so the main table fills the wrapping cell; the caller's pWidth is applied
        // to the outer table instead.
        TagRenderer.writeAttribute(pWriter, "width", strTableWidth, encode);

        // summary
        String strSummary = pSummary;
        // An empty summary writes no summary attribute.
        if (!"".equals(strSummary)) {
            TagRenderer.writeAttribute(pWriter, "summary", strSummary, encode);
        }

        // nmi is 1 for every selection mode except NONE and 0 for NONE. This is the same test that
        // adds the selection column to the header row and to each body row.
        if (pSelectionMode != TableViewSelectionMode.NONE) {
            String strNmi = String.valueOf(1);
            TagRenderer.writeAttribute(pWriter, "nmi", strNmi, encode);
        }
        else {
            String strNmi = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "nmi", strNmi, encode);
        }

        // style
        if (sbStyle.length() != 0) {
            // The style is never empty here because empty-cells was added above, so the attribute
            // is always written.
            TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
        }

        // close tag
        TagRenderer.writeTagRightChar(pWriter);

        // column headers
        if (pHeaderRowVisible) {
            // The thead is written only when pHeaderRowVisible is true. pHeader and pWidth must
            // then be non-null, since both are dereferenced in the call below.
            TagRenderer.writeBeginTag(pWriter, "thead");
            // close tag
            TagRenderer.writeTagRightChar(pWriter);

            // write the table header row
            renderTableViewHeaderRowFragment(iRenderManager, pControl, pId, pDesign, pSelectionMode, pHeader
                .getHeaderCells(), pColCount, !pWidth.equals(""));

            TagRenderer.writeEndTag(pWriter, "thead");
        }

        // tbody
        TagRenderer.writeBeginTag(pWriter, "tbody");
        // Body rows follow the optional thead; the tbody is written even when pRows holds no rows.
        TagRenderer.writeTagRightChar(pWriter);

        // write the rows
        ListIterator iter = pRows.getListIterator();
        // Rows are rendered in collection order. The position reported by pRows.getCurrentIndex is
        // the row index, and through the modulo test it is also the alternation flag: positions 0,
        // 2, 4 pass true and 1, 3, 5 pass false. pId is passed both as id and as table id.
        while (iter.hasNext()) {
            ITableViewRow pTableRow = (ITableViewRow) iter.next();
            renderTableViewRowFragment(iRenderManager, pControl, pId, pId, pTableRow, pTableRow.getCells(), pRows
                .getCurrentIndex() % 2 == 0, pSelectionMode, pNavigationMode, pDesign, pRows.getCurrentIndex(),
                pRowCount, pVisibleFirstRow, pColCount);
        }

        TagRenderer.writeEndTag(pWriter, "tbody");

        // write the fragment for the footer
        if (pFooterVisible) {
            // The footer is written after the tbody end tag. It needs the counts and the
            // before/after flags to draw the pagination icons and the line or page indicator.
            renderTableViewFooterFragment(iRenderManager, pControl, pId, pColCount, pDesign, pRows, pNavigationMode,
                pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter, pFooterContent, pVisibleFirstRow,
                pVisibleRowCount, pRowCount);
        }

        // Ends the main table. The skip-to-start fragment below comes after it but stays inside
        // the wrapping cell.
        TagRenderer.writeEndTag(pWriter, "table");

        // With getIs508, a new UrBaseRenderer is created on each call and writes its skip-to-start
        // fragment for this table, with the type Table and pAccessibilityDescription as label.
        if (pSystem.getIs508()) {
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(iRenderManager, pControl, pId, "Table",
                pAccessibilityDescription);
        }

        // These four end tags close, in reverse order, the wrapping td and tr and the outer tbody
        // and table opened at the top of this method.
        TagRenderer.writeEndTag(pWriter, "td");
        TagRenderer.writeEndTag(pWriter, "tr");

        TagRenderer.writeEndTag(pWriter, "tbody");
        TagRenderer.writeEndTag(pWriter, "table");
    }

    /**
     * Writes TableView title.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object
     * @param pControl is <code>IControl</code> object
     * @param pDesign specifies <code>TableViewDesign</code> constant.
     * @param pSelectionMode specifies the <code>TableViewSelectionMode</code> constant.
     * @param pColCount specifies for the <code>integer</code> value.
     * @param pHeaderText specifies the <code>String</code> value.
     * @param pIsTextTitle specifies the <code>boolean</code> flag.
     * @param pTitleContent specifies the <code>IControl</code> constant.
     * @param pHasTitleCaption specify the <code>boolean</code> flag.
     * @param pTitleCaption specifies the <code>ICaption</code> object.
     */
    public void renderTableViewTitleFragment(IRenderManager iRenderManager, IControl pControl, TableViewDesign pDesign,
        TableViewSelectionMode pSelectionMode, int pColCount, String pHeaderText, boolean pIsTextTitle,
        IControl pTitleContent, boolean pHasTitleCaption, ICaption pTitleCaption) {

        iRenderManager.getSystemObject();

        // All output of this method goes to the same writer as the caller's, inside the outer
        // table's tbody.
        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        boolean encode = false;

        // write the begin tag 'tr'
        TagRenderer.writeBeginTag(pWriter, "tr");

        // The title row holds one cell containing its own full-width table, so the title layout
        // does not depend on the column structure of the main table.
        TagRenderer.writeTagRightChar(pWriter);

        // write begin tag 'td'
        TagRenderer.writeBeginTag(pWriter, "td");

        TagRenderer.writeTagRightChar(pWriter);

        // table containing the headertext and user specified content

        // write the begin tag 'table'
        TagRenderer.writeBeginTag(pWriter, "table");

        // set cellpadding value to 0
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encode);

        // set border attribute
        TagRenderer.writeAttribute(pWriter, "border", "0", encode);

        // set cellspacing value to 0
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encode);

        // set the width attribute as "100%".
        TagRenderer.writeAttribute(pWriter, "width", "100%", encode);

        // css class
        StringBuffer sbTitleStyle = new StringBuffer();
        // Transparent design selects the class urSTbvHdrTransStd; every other design uses
        // urSTbvHdrStd.
        if (pDesign == TableViewDesign.TRANSPARENT) {
            sbTitleStyle.append("urSTbvHdrTransStd");
        }
        else {
            sbTitleStyle.append("urSTbvHdrStd");
        }
        TagRenderer.writeAttribute(pWriter, "class", sbTitleStyle, encode);

        // close tag
        TagRenderer.writeTagRightChar(pWriter);

        // headertext

        // write begin tag 'tr'
        TagRenderer.writeBeginTag(pWriter, "tr");

        // close tag
        TagRenderer.writeTagRightChar(pWriter);

        // write begin tag 'td'
        TagRenderer.writeBeginTag(pWriter, "td");

        // css class
        TagRenderer.writeAttribute(pWriter, "class", "urSTbvTit", encode);

        // width 100%
        TagRenderer.writeAttribute(pWriter, "width", "100%", encode);

        // nowrap
        String strNowrap = "";
        // nowrap is a boolean attribute and is written with an empty value; the same empty-value
        // form is used for nowrap, checked and disabled throughout this renderer.
        TagRenderer.writeAttribute(pWriter, "nowrap", strNowrap, encode);

        // close tag
        TagRenderer.writeTagRightChar(pWriter);

        // render the title
        if (pIsTextTitle) {
            // The three title forms are exclusive and tested in this order: text title, caption,
            // custom content. A text title is written as is through String.valueOf, so a null
            // pHeaderText prints the word null.
            pWriter.write(String.valueOf(pHeaderText));
        }
        else if (pHasTitleCaption) {
            // write begin tag 'span'
            TagRenderer.writeBeginTag(pWriter, "span");
            // style
            sbStyle = new StringBuffer();
            // white-space style as no wrap
            String strWhiteSpace = "nowrap";
            // The caption sits in a span with white-space:nowrap so it stays on one line. The
            // style buffer is never empty here, so the style attribute is always written.
            sbStyle.append("white-space:").append(strWhiteSpace).append(";");

            if (sbStyle.length() != 0) {
                TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
            }
            // close tag
            TagRenderer.writeTagRightChar(pWriter);
            if (pTitleCaption != null) {
                // A null caption leaves the nowrap span empty; the surrounding tags are written
                // either way.
                iRenderManager.render(pTitleCaption);
            }
            // write end tag 'span'
            TagRenderer.writeEndTag(pWriter, "span");
        }
        else {

            // write begin tag 'span'
            TagRenderer.writeBeginTag(pWriter, "span");

            // css class as 'urFontStd'
            TagRenderer.writeAttribute(pWriter, "class", "urFontStd", encode);

            // close tag
            TagRenderer.writeTagRightChar(pWriter);
            // Custom content goes in a span with class urFontStd; a null pTitleContent leaves the
            // span empty.
            if (pTitleContent != null) {
                iRenderManager.render(pTitleContent);
            }
            // write end tag 'span'
            TagRenderer.writeEndTag(pWriter, "span");
        }
        // write end tag 'td'
        TagRenderer.writeEndTag(pWriter, "td");
        // write end tag 'tr'
        TagRenderer.writeEndTag(pWriter, "tr");

        // write end tag 'table'
        TagRenderer.writeEndTag(pWriter, "table");

        // write end tag 'td'
        TagRenderer.writeEndTag(pWriter, "td");
        // write end tag 'tr'
        TagRenderer.writeEndTag(pWriter, "tr");
    }

    /**
     * Writes TableView header row.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pDesign specifies <code>TableViewDesign</code> constant.
     * @param pSelectionMode specifies the <code>TableViewSelectionMode</code> constant.
     * @param pHeaderCells Array list of header cells.
     * @param pColCount specifies <code>ColumnCount</code> count.
     */
    public void renderTableViewHeaderRowFragment(IRenderManager iRenderManager, IControl pControl, String pTableId,
        TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ICollection pHeaderCells, int pColCount,
        boolean pHasWidth) {

        iRenderManager.getSystemObject();

        // This row is written inside the thead that renderTableViewFragment opened; the header
        // cells follow the optional selection cell.
        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        boolean encode = false;

        // write the begin tag 'tr'
        TagRenderer.writeBeginTag(pWriter, "tr");

        TagRenderer.writeTagRightChar(pWriter);

        // header cell for the selection column
        if (pSelectionMode != TableViewSelectionMode.NONE) {

            // Selection icon

            // write the begin tag 'th'
            TagRenderer.writeBeginTag(pWriter, "th");

            // classname
            // urSTbvColHdrLvl1First - first column
            // urSTbvColHdrLvl1TransFirst - transparent design, first column

            // style
            sbStyle = new StringBuffer();

            // width = 16
            String strWidth = "16px";
            // The selection header cell is fixed at 16px, the same width the row fragment gives
            // each selection cell, so the selection column lines up between header and body.
            sbStyle.append("width:").append(strWidth).append(";");

            // Only MULTISELECTWITHOPTIONS makes this header cell focusable with tabindex 0 and ti
            // 0; that is also the only mode that places the selection menu button inside it.
            if (pSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS) {
                String strTabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(pWriter, "tabindex", strTabIndex, encode);

                String strTiOpIndex = String.valueOf(0);
                TagRenderer.writeAttribute(pWriter, "ti", strTiOpIndex, encode);
            }

            // writing css class
            StringBuffer sbTitleStyle = new StringBuffer();
            // The selection header cell always takes a First class, urSTbvColHdrLvl1First or
            // urSTbvColHdrLvl1TransFirst. For this reason the data header cell at index 0 takes
            // Std instead of First whenever a selection mode is set.
            if (pDesign == TableViewDesign.TRANSPARENT) {
                sbTitleStyle.append("urSTbvColHdrLvl1TransFirst");
            }
            else {
                sbTitleStyle.append("urSTbvColHdrLvl1First");
            }
            TagRenderer.writeAttribute(pWriter, "class", sbTitleStyle, encode);

            // write style
            if (sbStyle.length() != 0) {
                // The style holds only the 16px width, so this attribute is always written for the
                // selection header cell.
                TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
            }

            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);

            // The selection menu button is written only for MULTISELECTWITHOPTIONS; every other
            // selection mode puts a single space in the cell instead.
            if (pSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS) {
                // button
                // write begin tag 'button'
                TagRenderer.writeBeginTag(pWriter, "button");
                // type
                TagRenderer.writeAttribute(pWriter, "type", "button", encode);
                // css class
                TagRenderer.writeAttribute(pWriter, "class", "urSTbvColHdrSelPopupIcon", encode);

                // id
                String strButtonId = new StringBuffer().append(pTableId).append("_ur_selmenu").toString();
                // The id is skipped when pTableId is empty; for tv1 it is tv1_ur_selmenu.
                if (!"_ur_selmenu".equals(strButtonId)) {
                    TagRenderer.writeAttribute(pWriter, "id", strButtonId, encode);
                }

                // The button gets onclick and onkeydown from the same source,
                // getTABLEOPENSELECTMENU or ClientEvent.TABLEOPENSELECTMENU, each with the table
                // id and event, so mouse and keyboard reach the same call.
                boolean newEventLogic = true;
                if (pControl instanceof ITableView
                    && ((ITableView) pControl).getTABLEOPENSELECTMENU().trim().length() != 0) {
                    pWriter.write(new StringBuffer().append(" onclick=\"").append(
                        ((ITableView) pControl).getTABLEOPENSELECTMENU().trim()).toString());
                    newEventLogic = !((ITableView) pControl).getTABLEOPENSELECTMENU().trim().endsWith(";");
                    if (newEventLogic) {
                        pWriter.write("(");
                    }
                    else {
                        pWriter.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLEOPENSELECTMENU);
                }
                if (newEventLogic) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                // Reset so the onkeydown attribute is built independently of how the onclick
                // attribute ended.
                newEventLogic = true;
                if (pControl instanceof ITableView
                    && ((ITableView) pControl).getTABLEOPENSELECTMENU().trim().length() != 0) {
                    pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                        ((ITableView) pControl).getTABLEOPENSELECTMENU().trim()).toString());
                    newEventLogic = !((ITableView) pControl).getTABLEOPENSELECTMENU().trim().endsWith(";");
                    if (newEventLogic) {
                        pWriter.write("(");
                    }
                    else {
                        pWriter.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLEOPENSELECTMENU);
                }
                if (newEventLogic) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                // title
                StringBuffer sbSelTitle = new StringBuffer();
                List paramList = new ArrayList();
                // The button title is the selection-menu key translated for the render context's
                // locale with an empty parameter list.
                sbSelTitle.append(TagRenderer.translate("#SAPUR_TBV_OPENSELECTMENU", paramList, iRenderManager
                    .getRenderContext().getLocale()));
                TagRenderer.writeAttribute(pWriter, "title", sbSelTitle, encode);

                // close the tag.
                TagRenderer.writeTagRightChar(pWriter);

                // Button end tag; the button has no content, so its look comes from the class
                // urSTbvColHdrSelPopupIcon.
                TagRenderer.writeEndTag(pWriter, "button");
            }
            else {
                // place an empty space so that an empty row is not
                // displayed for the header
                TagRenderer.writeSpace(pWriter);
            }

            // write end tag
            TagRenderer.writeEndTag(pWriter, "th");
        }

        // Display the various columns

        ListIterator iter = pHeaderCells.getListIterator();
        // Header cells follow the optional selection cell, each with its position and the
        // collection length. The header cell fragment compares the position with pColCount to size
        // the last column and with the length to pick the First and Last classes.
        while (iter.hasNext()) {
            ITableViewHeaderCell pHeaderCell = (ITableViewHeaderCell) iter.next();

            renderTableViewHeaderCellFragment(iRenderManager, pControl, pTableId, pDesign, pSelectionMode, pHeaderCell,
                pHeaderCells.getCurrentIndex(), pHeaderCells.getLength(), pColCount, pHeaderCell.getId(), pHasWidth);
        }

        // Closes the header row opened at the start of this method.
        TagRenderer.writeEndTag(pWriter, "tr");
    }

    /**
     * Writes TableView header cell.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pDesign specifies <code>TableViewDesign</code> constant.
     * @param pSelectionMode specifies the <code>TableViewSelectionMode</code> constant.
     * @param pHeaderCell specifies the <code>ITableViewHeaderCell</code> object.
     * @param pCellIndex Cell index.
     * @param pLength Cell max.
     * @param pColCount specifies <code>ColumnCount</code> count.
     * @param pCellId specifies <code>HeaderCell</code> Id.
     */
    public void renderTableViewHeaderCellFragment(IRenderManager iRenderManager, IControl pControl, String pTableId,
        TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ITableViewHeaderCell pHeaderCell,
        int pCellIndex, int pLength, int pColCount, String pCellId, boolean pHasWidth) {

        // ISystem drives the getIs508 titles and the getIsRTL mirroring of alignments in both
        // branches below.
        ISystem pSystem = iRenderManager.getSystemObject();

        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        boolean encode = false;

        // Two layouts. A column whose sort state is DISABLED gets a plain th with the content and
        // the header-cell-click handler. Any other sort state gets a th that holds a nested table
        // with a title cell and a sort icon button, and both use the sort handler.
        if (pHeaderCell.getSortState() == SortState.DISABLED) {

            // write the begin tag 'th'
            TagRenderer.writeBeginTag(pWriter, "th");

            // style
            sbStyle = new StringBuffer();

            // id
            String strCellId = pHeaderCell.getId();
            // An empty header cell id writes no id attribute; the same rule applies in the
            // sortable branch.
            if (!"".equals(strCellId)) {
                TagRenderer.writeAttribute(pWriter, "id", strCellId, encode);
            }

            // Both branches make every header cell focusable with tabindex 0 and ti 0.
            String strTabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "tabindex", strTabIndex, encode);

            String strTiOpIndex = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "ti", strTiOpIndex, encode);

            // With getIs508 the th title is the translated whole-header key. Its parameters are,
            // in order, the header-sort key string, the caption and the tooltip.
            if (pSystem.getIs508()) {
                StringBuffer sbTitle = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_HEADER_SORT");
                paramList.add(pHeaderCell.getCaption());
                paramList.add(pHeaderCell.getTooltip());
                sbTitle.append(TagRenderer.translate("#SAPUR_TBV_HEADER_WHL", paramList, iRenderManager
                    .getRenderContext().getLocale()));
                TagRenderer.writeAttribute(pWriter, "title", sbTitle, encode);
            }

            // width
            if (pCellIndex == pColCount - 1) {
                // The last column, index pColCount - 1, takes the remaining width: with a table
                // width set it gets width *, otherwise the cell's own width as an attribute, which
                // is written even when empty. For 4 columns this applies to index 3.
                if (pHasWidth) {
                    String strWidth = "*";
                    TagRenderer.writeAttribute(pWriter, "width", strWidth, encode);
                }
                else {
                    String strWidth = pHeaderCell.getWidth();
                    TagRenderer.writeAttribute(pWriter, "width", strWidth, encode);
                }
            }
            else {
                // Other columns put a non-empty width into the style rather than an attribute,
                // e.g. 120px gives width:120px;.
                String strWidth = pHeaderCell.getWidth();
                if (!"".equals(strWidth)) {
                    sbStyle.append("width:").append(strWidth).append(";");
                }
            }
            // nowrap
            if (pHeaderCell.getWrapping() == false) {
                // Wrapping false adds nowrap; wrapping true leaves it out.
                String strNowrap = "";
                TagRenderer.writeAttribute(pWriter, "nowrap", strNowrap, encode);
            }

            // Header-cell-click handler: getTABLEHEADERCELLCLICK or
            // ClientEvent.TABLEHEADERCELLCLICK, with the table id, the zero-based cell index and
            // event, e.g. tv1, 2, event for the third data column.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLEHEADERCELLCLICK().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLEHEADERCELLCLICK().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLEHEADERCELLCLICK().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLEHEADERCELLCLICK);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                // The index counts data columns only and leaves out the selection column, so index
                // 0 is the first data column in every selection mode.
                TagRenderer.writeEventParameter(pWriter, pCellIndex, 0, false);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // writing css class
            StringBuffer sbTitleStyle = new StringBuffer();

            // classname
            // urSTbvColHdrLvl1Std - standard
            // urSTbvColHdrLvl1First - first column
            // urSTbvColHdrLvl1Last - last column
            sbTitleStyle.append("urSTbvColHdrLvl1");

            // classname
            // urSTbvColHdrLvl1Trans
            // urSTbvColHdrLvl1TransLast
            if (pDesign == TableViewDesign.TRANSPARENT) {
                // The class is built from parts: urSTbvColHdrLvl1, then Trans for transparent
                // design, then a position suffix.
                sbTitleStyle.append("Trans");
            }

            // Index 0 is First only without a selection column, and Std when the selection header
            // cell already took First. The last index by collection length, pLength - 1, is Last,
            // and the rest are Std. A single header cell is First or Std, never Last, because
            // index 0 is tested first. Example: transparent design, index 3 of 4 gives
            // urSTbvColHdrLvl1TransLast.
            if (pCellIndex == 0) {
                if (pSelectionMode == TableViewSelectionMode.NONE) {
                    sbTitleStyle.append("First");
                }
                else {
                    sbTitleStyle.append("Std");
                }
            }
            else if (pCellIndex == pLength - 1) {
                sbTitleStyle.append("Last");
            }
            else {
                sbTitleStyle.append("Std");
            }
            TagRenderer.writeAttribute(pWriter, "class", sbTitleStyle, encode);

            // cursor
            // writing style for header cell
            if (pHeaderCell.getIsClickable()) {
                // Clickable header cells get cursor:hand in the style; non-clickable ones get no
                // cursor rule.
                String strCursor = "hand";
                sbStyle.append("cursor:").append(strCursor).append(";");
            }

            // horizontal align
            if (pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE) {
                // if lay-out mode is RTL
                if (pSystem.getIsRTL()) {
                    // ENDOFLINE follows the layout direction: left under getIsRTL, right
                    // otherwise. RIGHT below is written only in left-to-right layout and
                    // FORCEDLEFT only in right-to-left layout, so each adds no rule in the
                    // opposite direction. CENTER and JUSTIFY are written in both, and any other
                    // value adds nothing.
                    String strTextAlign = "left";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
                // writing css text-align for Left-To-Right
                else {
                    String strTextAlign = "right";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
            }
            else if (pHeaderCell.getHAlign() == CellHAlign.RIGHT) {
                // if lay-out mode is LTR
                if (!pSystem.getIsRTL()) {
                    String strTextAlign = "right";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
            }
            // text-align for horizontal align as center
            else if (pHeaderCell.getHAlign() == CellHAlign.CENTER) {
                String strTextAlign = "center";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
            // text-align for horizontal align as justify
            else if (pHeaderCell.getHAlign() == CellHAlign.JUSTIFY) {
                String strTextAlign = "justify";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
            // text-align for horizontal align at left
            else if (pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT) {
                // if lay-out mode is RTL
                if (pSystem.getIsRTL()) {
                    String strTextAlign = "left";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
            }

            // write style
            if (sbStyle.length() != 0) {
                // All collected rules go into one style attribute, written only when at least one
                // was added; a clickable, centered 120px column gets
                // width:120px;cursor:hand;text-align:center;.
                TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
            }

            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);

            // is Text Header
            if (pHeaderCell.getIsTextHeader()) {
                // Text headers write the caption as is through String.valueOf. Otherwise the
                // header caption or the header content is rendered, each only when non-null.
                pWriter.write(String.valueOf(pHeaderCell.getCaption()));
            }
            else {

                // has HeaderCaption
                if (pHeaderCell.getHasHeaderCaption()) {
                    // write begin tag 'span'
                    TagRenderer.writeBeginTag(pWriter, "span");
                    // style
                    sbStyle = new StringBuffer();
                    // white-space style as 'nowrap'
                    String strWhiteSpace = "nowrap";
                    // A header caption sits in a span with white-space:nowrap; header content sits
                    // in a span with class urFontStd.
                    sbStyle.append("white-space:").append(strWhiteSpace).append(";");
                    // no wrap
                    if (sbStyle.length() != 0) {
                        TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
                    }
                    // close the tag.
                    TagRenderer.writeTagRightChar(pWriter);
                    if (pHeaderCell.getHeaderCaption() != null) {
                        iRenderManager.render(pHeaderCell.getHeaderCaption());
                    }
                    // write end tag 'span'
                    TagRenderer.writeEndTag(pWriter, "span");
                }
                // HeaderContent
                else {
                    // write begin tag 'span'
                    TagRenderer.writeBeginTag(pWriter, "span");
                    TagRenderer.writeAttribute(pWriter, "class", "urFontStd", encode);
                    // close the tag.
                    TagRenderer.writeTagRightChar(pWriter);

                    if (pHeaderCell.getHeaderContent() != null) {
                        iRenderManager.render(pHeaderCell.getHeaderContent());
                    }
                    // write end tag 'span'
                    TagRenderer.writeEndTag(pWriter, "span");
                }
            }
            // write end tag 'th'
            TagRenderer.writeEndTag(pWriter, "th");
        }
        else {
            // write the begin tag 'th'
            TagRenderer.writeBeginTag(pWriter, "th");

            // style
            sbStyle = new StringBuffer();

            // id
            String strCellId = pHeaderCell.getId();
            // The sortable th follows the same id rule as the plain one.
            if (!"".equals(strCellId)) {
                TagRenderer.writeAttribute(pWriter, "id", strCellId, encode);
            }

            // The whole th gets the sort handler, getTABLEHEADERCELLSORT or
            // ClientEvent.TABLEHEADERCELLSORT, with the table id, the cell index and event; the
            // sort icon button below repeats the same handler.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLEHEADERCELLSORT().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLEHEADERCELLSORT().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLEHEADERCELLSORT().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLEHEADERCELLSORT);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, pCellIndex, 0, false);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // The th is focusable with tabindex 0 and ti 0, while the button inside gets tabindex
            // -1, which leaves one tab stop per sortable column.
            String strTabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "tabindex", strTabIndex, encode);

            String strTiOpIndex = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "ti", strTiOpIndex, encode);

            // width
            if (pCellIndex == pColCount - 1) {
                // Unlike the DISABLED branch, the last column here always gets width *, whatever
                // pHasWidth is; other columns put a non-empty cell width into the style.
                String strWidth = "*";
                TagRenderer.writeAttribute(pWriter, "width", strWidth, encode);
            }
            else {
                String strWidth = pHeaderCell.getWidth();
                if (!"".equals(strWidth)) {
                    sbStyle.append("width:").append(strWidth).append(";");
                }
            }
            // nowrap
            if (pHeaderCell.getWrapping() == false) {
                String strNowrap = "";
                TagRenderer.writeAttribute(pWriter, "nowrap", strNowrap, encode);
            }

            // writing tooltip value
            String strTitle = pHeaderCell.getTooltip();
            // A non-empty tooltip becomes the th title here. The DISABLED branch shows the tooltip
            // only through its getIs508 title.
            if (!"".equals(strTitle)) {
                TagRenderer.writeAttribute(pWriter, "title", strTitle, encode);
            }

            // writing css class
            StringBuffer sbTitleStyle = new StringBuffer();

            // classname
            // urSTbvColHdrLvl1Std - standard
            // urSTbvColHdrLvl1First -> if the cell is the first cell
            // urSTbvColHdrLvl1Last -> if the cell is the last cell
            sbTitleStyle.append("urSTbvColHdrLvl1");

            // classname
            // urSTbvColHdrLvl1Std - standard
            // urSTbvColHdrLvl1First - first column
            // urSTbvColHdrLvl1Trans - transparent design
            // urSTbvColHdrLvl1TransFirst - transparent design, first column
            if (pDesign == TableViewDesign.TRANSPARENT) {
                sbTitleStyle.append("Trans");
            }

            // Same position suffix as the DISABLED branch: First for index 0 without a selection
            // column, Std with one, Last for pLength - 1, Std otherwise.
            if (pCellIndex == 0) {
                if (pSelectionMode == TableViewSelectionMode.NONE) {
                    sbTitleStyle.append("First");
                }
                else {
                    sbTitleStyle.append("Std");
                }
            }
            else if (pCellIndex == pLength - 1) {
                sbTitleStyle.append("Last");
            }
            else {
                sbTitleStyle.append("Std");

            }
            TagRenderer.writeAttribute(pWriter, "class", sbTitleStyle, encode);

            // writing style for header cell
            if (pHeaderCell.getIsClickable()) {
                // Only width and cursor end up on the th here; text alignment is applied to the
                // inner title cell instead.
                String strCursor = "hand";
                sbStyle.append("cursor:").append(strCursor).append(";");
            }

            // write style
            if (sbStyle.length() != 0) {
                TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
            }

            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);

            // write begin tag 'table'
            TagRenderer.writeBeginTag(pWriter, "table");
            // A nested one-row table of full width: the first cell holds the title and takes the
            // width, the second holds the sort icon button.
            TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(pWriter, "width", "100%", encode);
            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);

            // write begin tag 'tr'
            TagRenderer.writeBeginTag(pWriter, "tr");
            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);

            // write begin tag 'td'
            TagRenderer.writeBeginTag(pWriter, "td");
            // css class as 'urSTbvColHdrTtl'
            TagRenderer.writeAttribute(pWriter, "class", "urSTbvColHdrTtl", encode);
            // width as 100%
            TagRenderer.writeAttribute(pWriter, "width", "100%", encode);
            // nowrap
            sbStyle = new StringBuffer();
            // The title cell always gets nowrap, whatever getWrapping says; getWrapping only
            // affects the th.
            String strNowrap = "";
            TagRenderer.writeAttribute(pWriter, "nowrap", strNowrap, encode);

            // writing style for header cell

            // horizontal align
            if (pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE) {
                // if lay-out mode is RTL
                if (pSystem.getIsRTL()) {
                    // Same alignment mapping as for plain header cells, but written on the title
                    // cell so the sort icon keeps its own cell.
                    String strTextAlign = "left";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
                // writing css text-align for Left-To-Right
                else {
                    String strTextAlign = "right";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
            }
            else if (pHeaderCell.getHAlign() == CellHAlign.RIGHT) {
                // if lay-out mode is LTR
                if (!pSystem.getIsRTL()) {
                    String strTextAlign = "right";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
            }
            // text-align for horizontal align as center
            else if (pHeaderCell.getHAlign() == CellHAlign.CENTER) {
                String strTextAlign = "center";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
            // text-align for horizontal align as justify
            else if (pHeaderCell.getHAlign() == CellHAlign.JUSTIFY) {
                String strTextAlign = "justify";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
            // text-align for horizontal align at left
            else if (pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT) {
                // if lay-out mode is RTL
                if (pSystem.getIsRTL()) {
                    String strTextAlign = "left";
                    sbStyle.append("text-align:").append(strTextAlign).append(";");
                }
            }

            // With getIs508 the title cell gets a translated title whose parameters are, in order,
            // the header-sort key, the caption, a key for ascending, descending or unsorted, the
            // change key and the tooltip. Any state other than ASCENDING or DESCENDING is treated
            // as unsorted.
            if (pSystem.getIs508()) {
                if (pHeaderCell.getSortState() == SortState.ASCENDING) {
                    StringBuffer sbSortTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_TBV_HEADER_SORT");
                    paramList.add(pHeaderCell.getCaption());
                    paramList.add("#SAPUR_TBV_HEADER_ASC");
                    paramList.add("#SAPUR_TBV_HEADER_CHANGE");
                    paramList.add(pHeaderCell.getTooltip());
                    sbSortTitle.append(TagRenderer.translate("#SAPUR_TBV_HEADER_SORT_WHL", paramList, iRenderManager
                        .getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(pWriter, "title", sbSortTitle, encode);
                }
                else if (pHeaderCell.getSortState() == SortState.DESCENDING) {
                    StringBuffer sbSortTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_TBV_HEADER_SORT");
                    paramList.add(pHeaderCell.getCaption());
                    paramList.add("#SAPUR_TBV_HEADER_DESC");
                    paramList.add("#SAPUR_TBV_HEADER_CHANGE");
                    paramList.add(pHeaderCell.getTooltip());
                    sbSortTitle.append(TagRenderer.translate("#SAPUR_TBV_HEADER_SORT_WHL", paramList, iRenderManager
                        .getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(pWriter, "title", sbSortTitle, encode);

                }
                else {
                    StringBuffer sbSortTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_TBV_HEADER_SORT");
                    paramList.add(pHeaderCell.getCaption());
                    paramList.add("#SAPUR_TBV_HEADER_UNSORTED");
                    paramList.add("#SAPUR_TBV_HEADER_CHANGE");
                    paramList.add(pHeaderCell.getTooltip());
                    sbSortTitle.append(TagRenderer.translate("#SAPUR_TBV_HEADER_SORT_WHL", paramList, iRenderManager
                        .getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(pWriter, "title", sbSortTitle, encode);

                }
            }

            // write style
            if (sbStyle.length() != 0) {
                // The style here holds only text-align rules, so default alignment writes no style
                // attribute.
                TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
            }

            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);

            // is Text Header
            if (pHeaderCell.getIsTextHeader()) {
                // Content rules match the plain branch, except that a header caption is wrapped in
                // nobr instead of a nowrap span.
                pWriter.write(String.valueOf(pHeaderCell.getCaption()));
            }
            else {

                // has HeaderCaption
                if (pHeaderCell.getHasHeaderCaption()) {
                    TagRenderer.writeBeginTag(pWriter, "nobr");
                    TagRenderer.writeTagRightChar(pWriter);
                    if (pHeaderCell.getHeaderCaption() != null) {
                        iRenderManager.render(pHeaderCell.getHeaderCaption());
                    }
                    TagRenderer.writeEndTag(pWriter, "nobr");
                }
                // HeaderContent
                else {
                    // write begin tag 'span'
                    TagRenderer.writeBeginTag(pWriter, "span");
                    TagRenderer.writeAttribute(pWriter, "class", "urFontStd", encode);
                    // close the tag.
                    TagRenderer.writeTagRightChar(pWriter);

                    if (pHeaderCell.getHeaderContent() != null) {
                        iRenderManager.render(pHeaderCell.getHeaderContent());
                    }
                    // write end tag 'span'
                    TagRenderer.writeEndTag(pWriter, "span");
                }
            }
            // write end tag 'td'
            TagRenderer.writeEndTag(pWriter, "td");

            // write begin tag 'td'
            TagRenderer.writeBeginTag(pWriter, "td");
            // class as 'urSTbvSortIconCell'
            TagRenderer.writeAttribute(pWriter, "class", "urSTbvSortIconCell", encode);
            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);
            // write begin tag 'button'
            TagRenderer.writeBeginTag(pWriter, "button");
            // type
            TagRenderer.writeAttribute(pWriter, "type", "button", encode);
            // tabindex
            String strTabInIndex = String.valueOf(-1);
            // tabindex -1 keeps the button out of the tab order; keyboard focus goes to the th,
            // which has tabindex 0.
            TagRenderer.writeAttribute(pWriter, "tabindex", strTabInIndex, encode);

            StringBuffer sbSortSymbolClassStyle = new StringBuffer();
            // writing the a/d state of current button
            // urSTbvIconSortAsc for ascending
            // urSTbvIconSortDesc for descending
            // urSTbvIconUnsorted for unsorted

            if (pHeaderCell.getSortState() == SortState.ASCENDING) {
                // The icon class follows the sort state: urSTbvIconSortAsc, urSTbvIconSortDesc, or
                // urSTbvIconUnsorted for any other state.
                sbSortSymbolClassStyle.append("urSTbvIconSortAsc");
            }
            else if (pHeaderCell.getSortState() == SortState.DESCENDING) {
                sbSortSymbolClassStyle.append("urSTbvIconSortDesc");
            }
            else {
                sbSortSymbolClassStyle.append("urSTbvIconUnsorted");
            }
            TagRenderer.writeAttribute(pWriter, "class", sbSortSymbolClassStyle, encode);

            // A second flag is needed because newEventLogic is already declared in this block; the
            // button repeats the sort handler with the same three parameters as the th.
            boolean newEventLogic1 = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLEHEADERCELLSORT().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLEHEADERCELLSORT().trim()).toString());
                newEventLogic1 = !((ITableView) pControl).getTABLEHEADERCELLSORT().trim().endsWith(";");
                if (newEventLogic1) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLEHEADERCELLSORT);
            }
            if (newEventLogic1) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, pCellIndex, 0, false);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);
            // write end tag 'button'
            TagRenderer.writeEndTag(pWriter, "button");
            // write end tag 'td'
            TagRenderer.writeEndTag(pWriter, "td");
            // write end tag 'tr'
            TagRenderer.writeEndTag(pWriter, "tr");
            // write end tag 'table'
            TagRenderer.writeEndTag(pWriter, "table");
            // write end tag 'th'
            TagRenderer.writeEndTag(pWriter, "th");
        }
    }

    /**
     * Writes TableView row.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pId is <code>pId</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pRow is the <code>ITableViewRow</code> object.
     * @param pCells Array of Cells.
     * @param pOddRow specifies the <code>boolean</code> value.
     * @param pSelectionMode specifies the <code>TableViewSelectionMode</code> constant.
     * @param pNavigationMode specifies the <code>TableViewNavigationMode</code> constant.
     * @param pDesign specifies <code>TableViewDesign</code> constant.
     * @param pIndex Row index.
     * @param pRowCount specifies for the <code>integer</code> value.
     * @param pVisibleFirstRow specifies for the <code>integer</code> value.
     * @param pColCount specifies <code>ColumnCount</code> value.
     */
    public void renderTableViewRowFragment(IRenderManager iRenderManager, IControl pControl, String pId,
        String pTableId, ITableViewRow pRow, ICollection pCells, boolean pOddRow,
        TableViewSelectionMode pSelectionMode, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign,
        int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount) {

        iRenderManager.getSystemObject();

        // Writes one tr inside the main tbody; the caller's row position pIndex drives ids,
        // alternation and the selection range check.
        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        boolean encode = false;

        // write the begin tag 'tr'
        TagRenderer.writeBeginTag(pWriter, "tr");
        // row index
        String strRowIndex = String.valueOf(pIndex);
        // rr carries the row position pIndex, e.g. rr="3" for the fourth rendered row.
        TagRenderer.writeAttribute(pWriter, "rr", strRowIndex, encode);
        // close the tag.
        TagRenderer.writeTagRightChar(pWriter);

        // selection column, only if rows can be selected
        if (pSelectionMode != TableViewSelectionMode.NONE) {
            // in the selection icon
            // write the begin tag for td
            TagRenderer.writeBeginTag(pWriter, "td");
            // alignment
            TagRenderer.writeAttribute(pWriter, "align", "center", encode);

            // style
            sbStyle = new StringBuffer();

            // width of the selection column
            String strWidth = "16px";
            // The selection cell is 16px wide, matching the selection header cell, and is always
            // given a style attribute.
            sbStyle.append("width:").append(strWidth).append(";");

            // tabindex
            String strTabIndex = String.valueOf(0);
            // The selection cell is focusable with tabindex 0 and ti 0 in every selection mode.
            TagRenderer.writeAttribute(pWriter, "tabindex", strTabIndex, encode);

            String strTiOpIndex = String.valueOf(0);
            TagRenderer.writeAttribute(pWriter, "ti", strTiOpIndex, encode);

            StringBuffer sbRowStyle = new StringBuffer();
            // The class is urSTbvCell, then Trans for transparent design or Alt for alternating
            // design when pOddRow is true, then First urSTbvCellFirstSel. Standard design gives
            // urSTbvCellFirst urSTbvCellFirstSel; alternating design at position 0 gives
            // urSTbvCellAltFirst urSTbvCellFirstSel, and at position 1 the Alt part is dropped.
            sbRowStyle.append("urSTbvCell");

            // classname
            // urSTbvCellTrans... - transparent design
            // urSTbvCellAlt... - alternating design, pOddRow set
            if (pDesign == TableViewDesign.TRANSPARENT) {
                sbRowStyle.append("Trans");
            }
            else if (pDesign == TableViewDesign.ALTERNATING && pOddRow) {
                sbRowStyle.append("Alt");
            }
            sbRowStyle.append("First urSTbvCellFirstSel");

            TagRenderer.writeAttribute(pWriter, "class", sbRowStyle, encode);

            // write style
            if (sbStyle.length() != 0) {
                TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
            }

            // close the tag.
            TagRenderer.writeTagRightChar(pWriter);

            // selection radio button or checkbox
            if (pVisibleFirstRow + pIndex <= pRowCount) {
                // A control is written only while pVisibleFirstRow + pIndex stays within
                // pRowCount. With first row 11, 15 rows and 10 rendered positions, positions 0 to
                // 4 (11 to 15) get a control and positions 5 to 9 get a space. SINGLESELECT writes
                // a radio button, and any other mode that reaches here writes a checkbox.
                if (pSelectionMode == TableViewSelectionMode.SINGLESELECT) {
                    // pId serves as id, table id and name. The rendering position pIndex becomes
                    // pRowIndex in the selection fragment and so forms the ids and the event
                    // argument, while pRow.getIndex fills its pIndex parameter. The tooltip passed
                    // is always empty.
                    renderTableViewRadioButtonFragment(iRenderManager, pControl, pId, pTableId, pIndex,
                        pRow.getIndex(), pId, pRow.getIsSelected(), pRow.getIsSelectable(), "", pRow
                            .getRowDescription());
                }
                else {
                    renderTableViewCheckBoxFragment(iRenderManager, pControl, pId, pTableId, pIndex, pRow.getIndex(),
                        pId, pRow.getIsSelected(), pRow.getIsSelectable(), "", pRow.getRowDescription());
                }
            }
            else {
                // Positions past pRowCount get a single space instead of a control, so the cell is
                // not left empty.
                TagRenderer.writeSpace(pWriter);
            }

            // write end tag 'td'
            TagRenderer.writeEndTag(pWriter, "td");
        }

        // for cell values -

        if (pRow.getIsStandardRow()) {
            // Standard rows render each cell with its position and the collection length, plus the
            // row position and the row's selection flag.
            ListIterator iter = pCells.getListIterator();
            while (iter.hasNext()) {
                ITableViewCell pRowCell = (ITableViewCell) iter.next();
                renderTableViewCellFragment(iRenderManager, pControl, pTableId, pRowCell, pOddRow, pSelectionMode,
                    pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(),
                    pColCount);
            }
        }
        else {
            // Non-standard rows render getRowContent directly inside the tr, with no td from this
            // method, and nothing when it is null; any cells come from that content's own markup.
            if (pRow.getRowContent() != null) {
                iRenderManager.render(pRow.getRowContent());
            }
        }
        TagRenderer.writeEndTag(pWriter, "tr");
    }

    /**
     * Writes TableView row cell.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pCell is the <code>ITableViewCell</code> object.
     * @param pOddRow specifies the <code>boolean</code> value.
     * @param pSelectionMode specifies the <code>TableViewSelectionMode</code> constant.
     * @param pNavigationMode specifies the <code>TableViewNavigationMode</code> constant.
     * @param pDesign specifies <code>TableViewDesign</code> constant.
     * @param pIndex Cell index.
     * @param pLength Cell max.
     * @param pRowIndex row index
     * @param pIsSelected specifies whether selected or not.
     * @param pColCount specifies <code>ColumnCount</code>count.
     */
    public void renderTableViewCellFragment(IRenderManager iRenderManager, IControl pControl, String pTableId,
        ITableViewCell pCell, boolean pOddRow, TableViewSelectionMode pSelectionMode,
        TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pLength, int pRowIndex,
        boolean pIsSelected, int pColCount) {

        ISystem pSystem = iRenderManager.getSystemObject();

        // Writes one td; this method never writes a tr, which the row fragment supplies.
        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        boolean encode = false;

        // write the begin tag 'td'
        TagRenderer.writeBeginTag(pWriter, "td");

        // style
        sbStyle = new StringBuffer();
        // width attribute setting
        if (pIndex == pColCount - 1) {
            // The last column by pColCount gets width * as an attribute and ignores the cell
            // width; other columns add a non-empty width to the style. The class suffix below uses
            // the collection length pLength instead, so the two agree only when the row has
            // exactly pColCount cells.
            String strWidth = "*";
            TagRenderer.writeAttribute(pWriter, "width", strWidth, encode);
        }
        else {
            String strWidth = pCell.getWidth();
            if (!"".equals(strWidth)) {
                sbStyle.append("width:").append(strWidth).append(";");
            }
        }
        // writing style for pointer cursor

        if (pCell.getIsClickable()) {
            // Clickable cells get two cursor rules, hand and then pointer, in that order within
            // the same style attribute.
            String strCursor = "hand";
            sbStyle.append("cursor:").append(strCursor).append(";");

            String strCursor1 = "pointer";
            sbStyle.append("cursor:").append(strCursor1).append(";");
        }

        boolean newEventLogic = true;
        // Cell click handler: getTABLECELLCLICK or ClientEvent.TABLECELLCLICK, called with the
        // table id, the row position, the cell position and event, e.g. tv1, 3, 0, event for the
        // first cell of the fourth rendered row.
        if (pControl instanceof ITableView && ((ITableView) pControl).getTABLECELLCLICK().trim().length() != 0) {
            pWriter.write(new StringBuffer().append(" onclick=\"").append(
                ((ITableView) pControl).getTABLECELLCLICK().trim()).toString());
            newEventLogic = !((ITableView) pControl).getTABLECELLCLICK().trim().endsWith(";");
            if (newEventLogic) {
                pWriter.write("(");
            }
            else {
                pWriter.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLECELLCLICK);
        }
        if (newEventLogic) {
            TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
            TagRenderer.writeEventParameter(pWriter, pRowIndex, 0, false);
            TagRenderer.writeEventParameter(pWriter, pIndex, 0, false);
            TagRenderer.writeEventParameter(pWriter, "event", false);
            TagRenderer.writeEventEnd(pWriter);
        }

        // writing tooltip
        String strTitle = pCell.getTooltip();
        // A non-empty tooltip is written as the title attribute.
        if (!"".equals(strTitle)) {
            TagRenderer.writeAttribute(pWriter, "title", strTitle, encode);
        }

        if (pSystem.getIs508()) {
            // With getIs508 the cell lists its header cell ids in headers when non-empty, writes
            // its column position as colIndex, and writes rowIndex unless the row position is -1.
            String strHeaders = pCell.getHeaderCellIds();
            if (!"".equals(strHeaders)) {
                TagRenderer.writeAttribute(pWriter, "headers", strHeaders, encode);
            }

            String strColIndex = String.valueOf(pIndex);
            TagRenderer.writeAttribute(pWriter, "colIndex", strColIndex, encode);

            String strRowIndex = String.valueOf(pRowIndex);
            if (!String.valueOf(-1).equals(strRowIndex)) {
                TagRenderer.writeAttribute(pWriter, "rowIndex", strRowIndex, encode);
            }
        }

        // alignment
        if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
            // if lay-out mode is RTL
            if (pSystem.getIsRTL()) {
                // Same direction mapping as the header cells: ENDOFLINE follows getIsRTL, RIGHT
                // applies only in left-to-right layout and FORCEDLEFT only in right-to-left
                // layout.
                String strTextAlign = "left";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
            // writing css text-align for Left-To-Right
            else {
                String strTextAlign = "right";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
        }
        else if (pCell.getHAlign() == CellHAlign.RIGHT) {
            // if lay-out mode is LTR
            if (!pSystem.getIsRTL()) {
                String strTextAlign = "right";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
        }
        // text-align for horizontal align as center
        else if (pCell.getHAlign() == CellHAlign.CENTER) {
            String strTextAlign = "center";
            sbStyle.append("text-align:").append(strTextAlign).append(";");
        }
        // text-align for horizontal align as justify
        else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
            String strTextAlign = "justify";
            sbStyle.append("text-align:").append(strTextAlign).append(";");
        }
        // text-align for horizontal align at left
        else if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
            // if lay-out mode is RTL
            if (pSystem.getIsRTL()) {
                String strTextAlign = "left";
                sbStyle.append("text-align:").append(strTextAlign).append(";");
            }
        }

        // vertical align
        String strVertAlign = String.valueOf(CellVAlign.MIDDLE);
        // Vertical alignment is compared through string forms with CellVAlign.MIDDLE: MIDDLE
        // writes no valign, and any other value writes its string form. An empty string form falls
        // back to MIDDLE and so writes nothing.
        String strVAlign = String.valueOf(pCell.getVAlign());
        if (!strVAlign.equals("")) {
            strVertAlign = strVAlign;
        }
        if (!String.valueOf(CellVAlign.MIDDLE).equals(strVertAlign)) {
            TagRenderer.writeAttribute(pWriter, "valign", strVertAlign, encode);
        }

        // colspan
        if (pCell.getColspan() != 1) {
            // colspan and rowspan are written only for values other than 1; a colspan of 3 writes
            // colspan="3", while 1 writes nothing.
            String strColSpan = String.valueOf(pCell.getColspan());
            if (!String.valueOf(1).equals(strColSpan)) {
                TagRenderer.writeAttribute(pWriter, "colspan", strColSpan, encode);
            }
        }

        // rowspan
        if (pCell.getRowspan() != 1) {
            String strRowSpan = String.valueOf(pCell.getRowspan());
            if (!String.valueOf(1).equals(strRowSpan)) {
                TagRenderer.writeAttribute(pWriter, "rowspan", strRowSpan, encode);
            }
        }
        // Every data cell is focusable with ti 0 and tabindex 0.
        String strTiOpIndex = String.valueOf(0);
        TagRenderer.writeAttribute(pWriter, "ti", strTiOpIndex, encode);

        String strTabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(pWriter, "tabindex", strTabIndex, encode);

        if (pSystem.getIs508()) {
            StringBuffer sbTitle = new StringBuffer();
            // With getIs508 the semantic color adds a translated title. The dark, medium and light
            // variants of bad, critical and good values share one text each; SUBTOTAL and
            // SUBTOTAL_LIGHT share the subtotal text; GROUP_HIGHLIGHTED and MARKED share the
            // standard text. Any other color, STANDARD included, leaves the buffer empty, and the
            // title attribute is then written with empty text.
            if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_NEGATIVE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_POSITIVE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_TOTAL", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_SUBTOTAL", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_SUBTOTAL", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_BADVALUE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_BADVALUE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_BADVALUE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", paramList, iRenderManager
                    .getRenderContext().getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", paramList, iRenderManager
                    .getRenderContext().getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_CRITICALVALUE", paramList, iRenderManager
                    .getRenderContext().getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_GOODVALUE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_GOODVALUE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_GOODVALUE", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_STANDARD", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_KEY", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
                List paramList = new ArrayList();
                sbTitle.append(TagRenderer.translate("#SAPUR_STANDARD", paramList, iRenderManager.getRenderContext()
                    .getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "title", sbTitle, encode);
        }

        // writing css class
        StringBuffer sbRowStyle = new StringBuffer();

        // classname
        // urSTbvCell - standard
        // urSTbvCellFirst -> if the cell is the first cell
        // urSTbvCellTrans -> If the table has transparent design
        // urSTbvCellLast -> If the cell is the last cell
        sbRowStyle.append("urSTbvCell");

        // The class starts with urSTbvCell, adds Trans for transparent design or Alt for
        // alternating design on rows where pOddRow is true, then adds a position suffix.
        if (pDesign == TableViewDesign.TRANSPARENT) {
            sbRowStyle.append("Trans");
        }
        else if (pDesign == TableViewDesign.ALTERNATING && pOddRow) {
            sbRowStyle.append("Alt");
        }

        // Index 0 is First without a selection column and Std with one, since the selection cell
        // already took First; the last index by pLength is Last; others are Std. Standard design,
        // no selection, three cells gives urSTbvCellFirst, urSTbvCellStd, urSTbvCellLast.
        if (pIndex == 0) {
            if (pSelectionMode == TableViewSelectionMode.NONE) {
                sbRowStyle.append("First");
            }
            else {
                sbRowStyle.append("Std");
            }
        }
        else if (pIndex == pLength - 1) {
            sbRowStyle.append("Last");
        }
        else {
            sbRowStyle.append("Std");
        }

        // Semantic colors other than STANDARD add a second class, urSTbvCell plus a short suffix:
        // NEGATIVE gives urSTbvCellNeg, and CRITICALVALUE_LIGHT gives urSTbvCellCritLight.
        if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD) {
            sbRowStyle.append(" ");
            sbRowStyle.append("urSTbvCell");

            if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE) {
                sbRowStyle.append("Neg");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.POSITIVE) {
                sbRowStyle.append("Pos");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.TOTAL) {
                sbRowStyle.append("Tot");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL) {
                sbRowStyle.append("Subtot");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.SUBTOTAL_LIGHT) {
                sbRowStyle.append("SubtotLight");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_DARK) {
                sbRowStyle.append("BadDark");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_MEDIUM) {
                sbRowStyle.append("BadMedium");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.BADVALUE_LIGHT) {
                sbRowStyle.append("BadLight");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_DARK) {
                sbRowStyle.append("CritDark");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_MEDIUM) {
                sbRowStyle.append("CritMedium");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.CRITICALVALUE_LIGHT) {
                sbRowStyle.append("CritLight");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_DARK) {
                sbRowStyle.append("GoodDark");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_MEDIUM) {
                sbRowStyle.append("GoodMedium");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GOODVALUE_LIGHT) {
                sbRowStyle.append("GoodLight");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED) {
                sbRowStyle.append("GrpHL");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_HIGHLIGHTED_LIGHT) {
                sbRowStyle.append("GrpHLLight");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.KEY_MEDIUM) {
                sbRowStyle.append("KeyMedium");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL1) {
                sbRowStyle.append("GrpLvl1");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL2) {
                sbRowStyle.append("GrpLvl2");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.GROUP_LEVEL3) {
                sbRowStyle.append("GrpLvl3");
            }
            else if (pCell.getSemanticColor() == TableViewCellSemanticColor.MARKED) {
                sbRowStyle.append("Marked");
            }
        }

        // Edit cells add urSTbvCellEdit last, so an alternating last negative edit cell reads
        // urSTbvCellAltLast urSTbvCellNeg urSTbvCellEdit.
        if (pCell.getCellType() == TableViewCellType.EDIT) {
            sbRowStyle.append(" ");
            sbRowStyle.append("urSTbvCellEdit");
        }

        TagRenderer.writeAttribute(pWriter, "class", sbRowStyle, encode);

        // A row with a single cell, index 0 and also the last, gets a solid 1px border on its
        // trailing side unless the design is transparent: border-right in left-to-right layout,
        // border-left under getIsRTL. Such a cell takes the First or Std class, never Last,
        // because index 0 is tested first.
        if (pIndex == pLength - 1 && pIndex == 0 && pDesign != TableViewDesign.TRANSPARENT) {
            if (pSystem.getIsRTL()) {
                String strBorder = "solid 1px";
                sbStyle.append("border-left:").append(strBorder).append(";");
            }
            else {
                String strBorder = "solid 1px";
                sbStyle.append("border-right:").append(strBorder).append(";");
            }
        }

        // write style
        if (sbStyle.length() != 0) {
            // All collected rules share one style attribute, in this order: width, cursor,
            // text-align, then the single-cell border.
            TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
        }

        // close the tag.
        TagRenderer.writeTagRightChar(pWriter);

        // content or label
        if (pCell.getContent() != null) {
            // Cell content is rendered inside the td only when non-null; otherwise the td is left
            // empty.
            iRenderManager.render(pCell.getContent());
        }

        TagRenderer.writeEndTag(pWriter, "td");
    }

    /**
     * Writes TableView footer.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pColCount specifies <code>ColumnCount</code> value.
     * @param pDesign specifies <code>TableViewDesign</code> constant.
     * @param pRows Array list of rows.
     * @param pNavigationMode specifies the <code>TableViewNavigationMode</code> constant.
     * @param pInvisibleDataBefore specifies whether there are lines already scrolled before.
     * @param pInvisibleDataAfter specifies whether there are lines not-yet scrolled.
     * @param pIsStandardFooter specifies whether it is standard footer.
     * @param pFooterContent specifies the <code>IControl</code> value.
     * @param pVisibleFirstRow specifies for the <code>integer</code> value.
     * @param pVisibleRowCount specifies for the <code>integer</code> value.
     * @param pRowCount specifies for the <code>integer</code> value.
     */
    public void renderTableViewFooterFragment(IRenderManager iRenderManager, IControl pControl, String pTableId,
        int pColCount, TableViewDesign pDesign, ICollection pRows, TableViewNavigationMode pNavigationMode,
        boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent,
        int pVisibleFirstRow, int pVisibleRowCount, int pRowCount) {

        iRenderManager.getSystemObject();

        // The footer is one tfoot row whose single cell spans the table and holds its own one-row
        // table.
        PrintWriter pWriter = iRenderManager.getWriter();
        boolean encode = false;

        // write the begin tag 'tfoot'
        TagRenderer.writeBeginTag(pWriter, "tfoot");
        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // write the begin tag 'tr'
        TagRenderer.writeBeginTag(pWriter, "tr");
        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // write the begin tag 'td'
        TagRenderer.writeBeginTag(pWriter, "td");
        // nowrap
        String strNowrap = "";
        // The footer cell always gets nowrap.
        TagRenderer.writeAttribute(pWriter, "nowrap", strNowrap, encode);
        // colspan for the number of columns
        String strColSpan = String.valueOf(pColCount + 1);
        // colspan is pColCount + 1, the data columns plus one, in every selection mode; 4 columns
        // give colspan 5. It is left out only when the sum is 1, i.e. pColCount is 0.
        if (!String.valueOf(1).equals(strColSpan)) {
            TagRenderer.writeAttribute(pWriter, "colspan", strColSpan, encode);
        }
        // css class
        // urSTbvFtrCell -> standard
        // urSTbvFtrCellTrans -> transparent design
        StringBuffer sbTitleStyle = new StringBuffer();
        // urSTbvFtrCell, with Trans appended for transparent design.
        sbTitleStyle.append("urSTbvFtrCell");

        if (pDesign == TableViewDesign.TRANSPARENT) {
            sbTitleStyle.append("Trans");
        }

        TagRenderer.writeAttribute(pWriter, "class", sbTitleStyle, encode);
        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // write the begin tag 'table'
        TagRenderer.writeBeginTag(pWriter, "table");
        // cellpadding
        TagRenderer.writeAttribute(pWriter, "cellpadding", "0", encode);
        // cellspacing
        TagRenderer.writeAttribute(pWriter, "cellspacing", "0", encode);
        // border
        TagRenderer.writeAttribute(pWriter, "border", "0", encode);
        // css class name is urSTbvFtrStd
        TagRenderer.writeAttribute(pWriter, "class", "urSTbvFtrStd", encode);
        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // write the begin tag 'tr'
        TagRenderer.writeBeginTag(pWriter, "tr");
        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // standard footer with navigation icons and status indicator
        if (pIsStandardFooter) {
            // for the navigation icon
            renderTableViewPaginationFragment(iRenderManager, pControl, pTableId, pNavigationMode,
                pInvisibleDataBefore, pInvisibleDataAfter);

            // write the begin tag 'td'
            TagRenderer.writeBeginTag(pWriter, "td");
            // A standard footer is three cells in this order: the pagination icons, a full-width
            // spacer holding one space, and the line or page indicator.
            TagRenderer.writeAttribute(pWriter, "style", "width: 100%", encode);
            // is right tag
            TagRenderer.writeTagRightChar(pWriter);
            // print empty line
            TagRenderer.writeSpace(pWriter);
            // write the end tag for 'td'
            TagRenderer.writeEndTag(pWriter, "td");

            // for the status indicator
            renderTableViewLineIndicatorFragment(iRenderManager, pControl, pVisibleFirstRow, pVisibleRowCount,
                pNavigationMode, pRowCount);
        }
        // user defined content
        else {
            // write the begin tag 'td'
            TagRenderer.writeBeginTag(pWriter, "td");
            // is right tag
            TagRenderer.writeTagRightChar(pWriter);
            // A non-standard footer renders pFooterContent in a single cell, which stays empty
            // when it is null.
            if (pFooterContent != null) {
                iRenderManager.render(pFooterContent);
            }
            // write the end tag for 'td'
            TagRenderer.writeEndTag(pWriter, "td");
        }

        // write the end tag for 'tr'
        TagRenderer.writeEndTag(pWriter, "tr");
        // write the end tag for 'table'
        TagRenderer.writeEndTag(pWriter, "table");
        // write the end tag for 'td'
        TagRenderer.writeEndTag(pWriter, "td");
        // write the end tag for 'tr'
        TagRenderer.writeEndTag(pWriter, "tr");
        // write the end tag for 'tfoot'
        TagRenderer.writeEndTag(pWriter, "tfoot");
    }

    /**
     * Writes navigation buttons.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pNavigationMode specifies the <code>TableViewNavigationMode</code> constant.
     * @param pInvisibleDataBefore specifies whether there are lines already scrolled before.
     * @param pInvisibleDataAfter specifies whether there are lines not-yet scrolled.
     */
    public void renderTableViewPaginationFragment(IRenderManager iRenderManager, IControl pControl, String pTableId,
        TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter) {

        // ISystem supplies the space image used as src for every icon and the getIs508 flag that
        // selects the long alt texts.
        ISystem pSystem = iRenderManager.getSystemObject();

        PrintWriter pWriter = iRenderManager.getWriter();
        boolean encode = false;

        // write the begin tag for 'td'
        TagRenderer.writeBeginTag(pWriter, "td");
        // render the css class
        TagRenderer.writeAttribute(pWriter, "class", "urSTbvPagInd", encode);

        // nowrap
        String strNowrap = "";
        // The icon cell gets nowrap so the icons stay on one line.
        TagRenderer.writeAttribute(pWriter, "nowrap", strNowrap, encode);

        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // for invisible data before
        if (pInvisibleDataBefore) {
            // write the top icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");
            // Rows before the visible range enable top, page up and, in BYLINE mode, line up;
            // without them the same icons are written with Dsbl classes and no handlers. The icons
            // always come out in the order top, page up, line up, line down, page down, bottom.
            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIco urSTbvBtnTop", encode);
            // Every icon, enabled or disabled, is focusable with tabindex 0 and ti 0.
            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            String strImageSource = pSystem.getSpaceGif();
            // src is only the space image from getSpaceGif; the icon's look comes from the class.
            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // Top icon: onclick and onkeydown both use getTABLENAVIGATIONTOP or
            // ClientEvent.TABLENAVIGATIONTOP, with the table id and event.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONTOP().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONTOP);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }
            
            // onkeydown
            newEventLogic = true;
            // onkeydown repeats the onclick source, so keyboard activation reaches the same call
            // as a click.
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONTOP().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLENAVIGATIONTOP);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // alt
            StringBuffer sbAlt = new StringBuffer();
            
            // With getIs508 the alt is the translated paging whole-text key whose parameters are
            // the icon key, the paging key and the enabled key; otherwise only the icon key is
            // translated. Disabled icons pass the disabled key in the third position.
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_TOP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                sbAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt.append(TagRenderer.translate("#SAPUR_TBV_TOP", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt, encode);

            // is right tag
            TagRenderer.writeTagRightChar(pWriter);
            TagRenderer.writeEndTag(pWriter, "img");

            // write the page up icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");
            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            // css class
            // urPagDummy urBtnIco urSTbvBtnPgUp -> standard
            // urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl -> disabled
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIco urSTbvBtnPgUp", encode);

            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            strImageSource = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // Page up follows the top icon pattern with getTABLENAVIGATIONPAGEUP or
            // ClientEvent.TABLENAVIGATIONPAGEUP.
            newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLENAVIGATIONPAGEUP);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // alt
            StringBuffer sbAlt2 = new StringBuffer();
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_PAGEUP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                sbAlt2.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt2.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            // The alt text is written even when translation yields empty text.
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt2, encode);

            // is right tag
            TagRenderer.writeTagRightChar(pWriter);

            // end tag for 'img'
            TagRenderer.writeEndTag(pWriter, "img");

            // for the navigation mode as by Line
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                // write the line up icon
                // write the begin tag 'img'
                TagRenderer.writeBeginTag(pWriter, "img");
                // Line up appears only in BYLINE mode and uses getTABLENAVIGATIONLINEUP or
                // ClientEvent.TABLENAVIGATIONLINEUP.
                TagRenderer.writeAttribute(pWriter, "border", "0", encode);
                // class
                // urPagDummy urBtnIco urSTbvBtnUp -> standard
                // urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl -> disabled
                TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIco urSTbvBtnUp", encode);

                TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
                TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

                // write attribute for source image
                strImageSource = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

                newEventLogic = true;
                if (pControl instanceof ITableView
                    && ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0) {
                    pWriter.write(new StringBuffer().append(" onclick=\"").append(
                        ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim()).toString());
                    newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
                    if (newEventLogic) {
                        pWriter.write("(");
                    }
                    else {
                        pWriter.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
                }
                if (newEventLogic) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                newEventLogic = true;
                if (pControl instanceof ITableView
                    && ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0) {
                    pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                        ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim()).toString());
                    newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
                    if (newEventLogic) {
                        pWriter.write("(");
                    }
                    else {
                        pWriter.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLENAVIGATIONLINEUP);
                }
                if (newEventLogic) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                // alt
                StringBuffer sbAlt4 = new StringBuffer();
                if (pSystem.getIs508()) {
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_TBV_LINEUP");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_ENABLED");
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", paramList, iRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", sbAlt4, encode);

                // is right tag
                TagRenderer.writeTagRightChar(pWriter);

                // end tag for 'img'
                TagRenderer.writeEndTag(pWriter, "img");
            }
        }
        // disabled navigation icons
        else {
            // write the top icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");
            // Disabled variants keep the same order and alt keys but use urBtnIcoDsbl and a Dsbl
            // icon class, and write no onclick or onkeydown.
            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl", encode);

            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            String strImageSource = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // alt
            StringBuffer sbAlt = new StringBuffer();
            
            // The disabled top icon's alt uses the disabled key in third position under getIs508,
            // and the plain top key otherwise.
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_TOP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                sbAlt.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt.append(TagRenderer.translate("#SAPUR_TBV_TOP", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt, encode);

            // is right tag
            TagRenderer.writeTagRightChar(pWriter);
            // end tag for 'img'
            TagRenderer.writeEndTag(pWriter, "img");

            // write the page up icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");
            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            // css class
            // urPagDummy urBtnIco urSTbvBtnPgUp -> standard
            // urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl -> disabled
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl", encode);

            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            strImageSource = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // alt
            StringBuffer sbAlt2 = new StringBuffer();
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_PAGEUP");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                sbAlt2.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt2.append(TagRenderer.translate("#SAPUR_TBV_PAGEUP", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt2, encode);

            // is right tag
            TagRenderer.writeTagRightChar(pWriter);

            // end tag for 'img'
            TagRenderer.writeEndTag(pWriter, "img");

            // for the navigation mode as by Line
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                // write the line up icon
                // write the begin tag 'img'
                TagRenderer.writeBeginTag(pWriter, "img");
                // The disabled line up icon is the only icon written with a width attribute, 16.
                TagRenderer.writeAttribute(pWriter, "width", "16", encode);
                TagRenderer.writeAttribute(pWriter, "border", "0", encode);
                // class
                // urPagDummy urBtnIco urSTbvBtnUp -> standard
                // urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl -> disabled
                TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl", encode);

                TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
                TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

                // write attribute for source image
                strImageSource = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

                // alt
                StringBuffer sbAlt4 = new StringBuffer();
                if (pSystem.getIs508()) {
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_TBV_LINEUP");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_DISABLED");
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_LINEUP", paramList, iRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", sbAlt4, encode);

                // is right tag
                TagRenderer.writeTagRightChar(pWriter);

                // end tag for 'img'
                TagRenderer.writeEndTag(pWriter, "img");
            }
        }

        // for invisible data after
        if (pInvisibleDataAfter) {
            // for navigation mode as by line
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                // write the line down icon
                // write the begin tag 'img'
                TagRenderer.writeBeginTag(pWriter, "img");
                // With rows after the visible range, line down (BYLINE only), page down and bottom
                // are enabled, using getTABLENAVIGATIONLINEDOWN, getTABLENAVIGATIONPAGEDOWN and
                // getTABLENAVIGATIONBOTTOM or the matching ClientEvent values.
                TagRenderer.writeAttribute(pWriter, "border", "0", encode);
                // class
                // urPagDummy urBtnIco urSTbvBtnDown -> standard
                // urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl -> disabled
                TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIco urSTbvBtnDown", encode);

                TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
                TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

                // write attribute for source image
                String strImageSource = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

                // Line down handlers for onclick and onkeydown share the same source and pass the
                // table id and event.
                boolean newEventLogic = true;
                if (pControl instanceof ITableView
                    && ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0) {
                    pWriter.write(new StringBuffer().append(" onclick=\"").append(
                        ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim()).toString());
                    newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
                    if (newEventLogic) {
                        pWriter.write("(");
                    }
                    else {
                        pWriter.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
                }
                if (newEventLogic) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                newEventLogic = true;
                if (pControl instanceof ITableView
                    && ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0) {
                    pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                        ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim()).toString());
                    newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
                    if (newEventLogic) {
                        pWriter.write("(");
                    }
                    else {
                        pWriter.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLENAVIGATIONLINEDOWN);
                }
                if (newEventLogic) {
                    TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                    TagRenderer.writeEventParameter(pWriter, "event", false);
                    TagRenderer.writeEventEnd(pWriter);
                }

                // alt
                StringBuffer sbAlt4 = new StringBuffer();
                if (pSystem.getIs508()) {
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_TBV_LINEDOWN");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_ENABLED");
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", paramList, iRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", sbAlt4, encode);

                // is right tag
                TagRenderer.writeTagRightChar(pWriter);
                // end tag for 'img'
                TagRenderer.writeEndTag(pWriter, "img");
            }

            // write the page down icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");

            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            // urPagDummy urBtnIco urSTbvBtnPgDown -> standard
            // urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl -> disabled
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIco urSTbvBtnPgDown", encode);

            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            String strImageSource = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // Page down is written whatever the navigation mode, enabled here because rows follow
            // the visible range.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLENAVIGATIONPAGEDOWN);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // alt
            StringBuffer sbAlt6 = new StringBuffer();
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_PAGEDOWN");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                sbAlt6.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt6.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt6, encode);

            TagRenderer.writeTagRightChar(pWriter);

            // end tag for 'img'
            TagRenderer.writeEndTag(pWriter, "img");

            // write the bottom icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");

            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            // urPagDummy urBtnIco urSTbvBtnBottom -> standard
            // urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl -> disabled
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIco urSTbvBtnBottom", encode);

            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            strImageSource = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // Bottom icon handlers follow the same pattern with getTABLENAVIGATIONBOTTOM or
            // ClientEvent.TABLENAVIGATIONBOTTOM.
            newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            newEventLogic = true;
            if (pControl instanceof ITableView
                && ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onkeydown=\"").append(
                    ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onkeydown", ClientEvent.TABLENAVIGATIONBOTTOM);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

            // alt
            StringBuffer sbAlt7 = new StringBuffer();
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_BOTTOM");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_ENABLED");
                sbAlt7.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt7.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt7, encode);

            // A space is written between the bottom icon's start tag and its end tag.
            TagRenderer.writeTagRightChar(pWriter);
            // write space
            TagRenderer.writeSpace(pWriter);
            // end tag for 'img'
            TagRenderer.writeEndTag(pWriter, "img");
        }
        // disabled navigation icons when there is no invisible data after
        else {
            // for mode as by line
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                // write the begin tag 'img'
                TagRenderer.writeBeginTag(pWriter, "img");

                // Without rows after the visible range the same icons are written disabled, again
                // with line down only in BYLINE mode.
                TagRenderer.writeAttribute(pWriter, "border", "0", encode);
                // urPagDummy urBtnIco urSTbvBtnDown -> standard
                // urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl -> disabled
                TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl", encode);

                TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
                TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

                // write attribute for source image
                String strImageSource = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

                // alt
                StringBuffer sbAlt4 = new StringBuffer();
                if (pSystem.getIs508()) {
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_TBV_LINEDOWN");
                    paramList.add("#SAPUR_TBV_PAGING");
                    paramList.add("#SAPUR_DISABLED");
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    sbAlt4.append(TagRenderer.translate("#SAPUR_TBV_LINEDOWN", paramList, iRenderManager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(pWriter, "alt", sbAlt4, encode);

                // is right tag
                TagRenderer.writeTagRightChar(pWriter);

                // end tag for 'img'
                TagRenderer.writeEndTag(pWriter, "img");
            }

            // write the page down icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");

            // The disabled page down icon is written in every navigation mode.
            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            // urPagDummy urBtnIco urSTbvBtnPgDown -> standard
            // urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl -> disabled
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl", encode);

            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            String strImageSource = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // alt
            StringBuffer sbAlt6 = new StringBuffer();
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_PAGEDOWN");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                sbAlt6.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt6.append(TagRenderer.translate("#SAPUR_TBV_PAGEDOWN", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt6, encode);

            TagRenderer.writeTagRightChar(pWriter);
            // end tag for 'img'
            TagRenderer.writeEndTag(pWriter, "img");

            // write the bottom icon
            // write the begin tag 'img'
            TagRenderer.writeBeginTag(pWriter, "img");

            // The disabled bottom icon ends the icon sequence; the td end tag follows.
            TagRenderer.writeAttribute(pWriter, "border", "0", encode);
            // urPagDummy urBtnIco urSTbvBtnBottom -> standard
            // urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl -> disabled
            TagRenderer.writeAttribute(pWriter, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl", encode);

            TagRenderer.writeAttribute(pWriter, "tabindex", "0", encode);
            TagRenderer.writeAttribute(pWriter, "ti", "0", encode);

            // write attribute for source image
            strImageSource = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

            // alt
            StringBuffer sbAlt7 = new StringBuffer();
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_TBV_BOTTOM");
                paramList.add("#SAPUR_TBV_PAGING");
                paramList.add("#SAPUR_DISABLED");
                sbAlt7.append(TagRenderer.translate("#SAPUR_TBV_PAGING_WHL", paramList, iRenderManager.getRenderContext().getLocale()));
            } else {
                List paramList = new ArrayList();
                sbAlt7.append(TagRenderer.translate("#SAPUR_TBV_BOTTOM", paramList, iRenderManager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(pWriter, "alt", sbAlt7, encode);

            // is right tag
            TagRenderer.writeTagRightChar(pWriter);

            // end tag for 'img'
            TagRenderer.writeEndTag(pWriter, "img");
        }
        // end tag for 'td'
        TagRenderer.writeEndTag(pWriter, "td");
    }

    /**
     * Writes status indicator.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pVisibleFirstRow specifies for the <code>integer</code> value.
     * @param pVisibleRowCount specifies for the <code>integer</code> value.
     * @param pNavigationMode specifies the <code>TableViewNavigationMode</code> constant.
     * @param pRowCount specifies for the method <code>getRowCount</code>.
     */
    public void renderTableViewLineIndicatorFragment(IRenderManager iRenderManager, IControl pControl,
        int pVisibleFirstRow, int pVisibleRowCount, TableViewNavigationMode pNavigationMode, int pRowCount) {

        iRenderManager.getSystemObject();

        PrintWriter pWriter = iRenderManager.getWriter();
        boolean encode = false;

        // write begin tag 'td'
        TagRenderer.writeBeginTag(pWriter, "td");

        // The indicator cell takes width * and the class urFontStd; inside, a focusable div
        // (tabindex 0, ti 0) carries a title that repeats the visible text.
        String strWidth = "*";
        TagRenderer.writeAttribute(pWriter, "width", strWidth, encode);
        TagRenderer.writeAttribute(pWriter, "class", "urFontStd", encode);
        // right tag
        TagRenderer.writeTagRightChar(pWriter);

        // writing the text value

        // write begin tag 'div'
        TagRenderer.writeBeginTag(pWriter, "div");

        // writing css class
        TagRenderer.writeAttribute(pWriter, "class", "urSTbvPagInd", encode);

        String strTabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(pWriter, "tabindex", strTabIndex, encode);

        String strTiOpIndex = String.valueOf(0);
        TagRenderer.writeAttribute(pWriter, "ti", strTiOpIndex, encode);

        // nowrap
        String nowrap = "";
        TagRenderer.writeAttribute(pWriter, "nowrap", nowrap, encode);

        // title
        StringBuffer sbTitle = new StringBuffer();
        // BYLINE shows the first visible row capped at pRowCount, a slash and the row count, after
        // the translated line text: first row 25 with 20 rows gives 20 / 20, first row 7 gives 7 /
        // 20.
        if (pNavigationMode == TableViewNavigationMode.BYLINE) {
            List paramList = new ArrayList();
            sbTitle.append(TagRenderer.translate("#SAPUR_TBV_LINE", paramList, iRenderManager.getRenderContext()
                .getLocale()));
            TagRenderer.writeSpace(pWriter);

            if (pVisibleFirstRow > pRowCount) {
                sbTitle.append(pRowCount);
            }
            else {
                sbTitle.append(pVisibleFirstRow);
            }
            sbTitle.append(" / ");
            sbTitle.append(pRowCount);
        }
        else {
            List paramList = new ArrayList();
            sbTitle.append(TagRenderer.translate("#SAPUR_TBV_PAGE", paramList, iRenderManager.getRenderContext()
                .getLocale()));
            TagRenderer.writeSpace(pWriter);

            // Page mode divides by pVisibleRowCount, which must not be 0, or the integer modulo
            // throws ArithmeticException. The current page rounds pVisibleFirstRow /
            // pVisibleRowCount up: first row 11 at 10 per page gives 11 % 10 = 1, so 1 + 1 = 2;
            // first row 10 gives exactly 1; first row 0 gives 0.
            if (pVisibleFirstRow % pVisibleRowCount == 0) {
                sbTitle.append((pVisibleFirstRow / pVisibleRowCount));
            }
            else {
                sbTitle.append((pVisibleFirstRow / pVisibleRowCount) + 1);
            }
            sbTitle.append(" / ");
            // The page total also rounds up: 35 rows at 10 per page give 3 + 1 = 4, 30 rows give
            // 3, and 0 rows give 0 / 10 + 1 = 1, so an empty table shows one page. First row 11
            // with 35 rows gives 2 / 4.
            if ((pRowCount % pVisibleRowCount == 0) && (pRowCount != 0)) {
                sbTitle.append((pRowCount / pVisibleRowCount));
            }
            else {
                sbTitle.append((pRowCount / pVisibleRowCount) + 1);
            }
        }
        TagRenderer.writeAttribute(pWriter, "title", sbTitle, encode);

        // end tag
        TagRenderer.writeTagRightChar(pWriter);

        // writing the text value
        // write nobr begin tag
        TagRenderer.writeBeginTag(pWriter, "nobr");
        // close tag
        TagRenderer.writeTagRightChar(pWriter);

        // The visible text repeats the title's computation and is written straight to the writer,
        // so any change to the numbers must be made in both places.
        if (pNavigationMode == TableViewNavigationMode.BYLINE) {
            List paramList = new ArrayList();
            // Here translate receives the writer, so the label goes directly into the output
            // rather than into a buffer.
            TagRenderer.translate(pWriter, "#SAPUR_TBV_LINE", paramList, iRenderManager.getRenderContext().getLocale());
            TagRenderer.writeSpace(pWriter);
            if (pVisibleFirstRow > pRowCount) {
                pWriter.write(String.valueOf(pRowCount));
            }
            else {
                pWriter.write(String.valueOf(pVisibleFirstRow));
            }
            pWriter.write(String.valueOf(" / "));
            pWriter.write(String.valueOf(pRowCount));
        }
        else {
            List paramList = new ArrayList();
            TagRenderer.translate(pWriter, "#SAPUR_TBV_PAGE", paramList, iRenderManager.getRenderContext().getLocale());
            TagRenderer.writeSpace(pWriter);
            // Same rounding as the title: first row 11 at 10 per page prints 2.
            if (pVisibleFirstRow % pVisibleRowCount == 0) {
                pWriter.write(String.valueOf((pVisibleFirstRow / pVisibleRowCount)));
            }
            else {
                pWriter.write(String.valueOf((pVisibleFirstRow / pVisibleRowCount) + 1));
            }
            pWriter.write(String.valueOf(" / "));
            // Same page total as the title: 35 rows at 10 per page print 4, 0 rows print 1.
            if ((pRowCount % pVisibleRowCount == 0) && (pRowCount != 0)) {
                pWriter.write(String.valueOf((pRowCount / pVisibleRowCount)));
            }
            else {
                pWriter.write(String.valueOf((pRowCount / pVisibleRowCount) + 1));
            }
        }

        // write nobr end tag
        TagRenderer.writeEndTag(pWriter, "nobr");

        // write div end tag
        TagRenderer.writeEndTag(pWriter, "div");

        // write end tag 'td'
        TagRenderer.writeEndTag(pWriter, "td");
    }

    /**
     * Writes Checkboxes.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pId specifies the <code>String</code> value.
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pRowIndex specifies the <code>RowIndex</code> value.
     * @param pIndex specifies the <code>RowIndex</code> index.
     * @param pValue specifies the <code>String</code> value.
     * @param pChecked specifies the <code>boolean</code> value.
     * @param pEnabled specifies the <code>boolean</code> value.
     * @param pTooltip specifies the <code>String</code> value.
     */
    public void renderTableViewCheckBoxFragment(IRenderManager iRenderManager, IControl pControl, String pId,
        String pTableId, int pRowIndex, int pIndex, String pValue, boolean pChecked, boolean pEnabled,
        String pTooltip, String pRowDescription) {

        ISystem pSystem = iRenderManager.getSystemObject();

        // Writes a span holding a checkbox input and a label with its image; the ids of the input
        // and image are both derived from pId and the row position.
        PrintWriter pWriter = iRenderManager.getWriter();
        boolean encode = false;

        // write the begin tag for 'span'
        TagRenderer.writeBeginTag(pWriter, "span");
        // css class
        // urImgCbgWhl - standard
        TagRenderer.writeAttribute(pWriter, "class", "urImgCbgWhl", encode);

        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // write begin tag 'input'
        TagRenderer.writeBeginTag(pWriter, "input");

        // type attribute
        TagRenderer.writeAttribute(pWriter, "type", "checkbox", encode);

        // css class
        // urImgCbgCbx - standard
        TagRenderer.writeAttribute(pWriter, "class", "urImgCbgCbx", encode);

        // if enabled
        if (pEnabled) {

            // Enabled checkboxes get the row-selection handler, getTABLESELECTROW or
            // ClientEvent.TABLESELECTROW, with the id, the row position and event; disabled ones
            // get no handler and the disabled attribute further down.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLESELECTROW().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLESELECTROW);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pId, "", true);
                TagRenderer.writeEventParameter(pWriter, pRowIndex, 0, false);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

        }

        // name attribute
        String strImageName = new StringBuffer().append(pId).append("-name-").append(pRowIndex).toString();
        // name is pId-name-position, e.g. tv1-name-3. It is skipped when pId is empty because the
        // result then equals the bare suffix. Each checkbox has its own name, unlike the radio
        // buttons.
        if (!new StringBuffer().append("-name-").append(pRowIndex).toString().equals(strImageName)) {
            TagRenderer.writeAttribute(pWriter, "name", strImageName, encode);
        }

        // id attribute
        String strId = new StringBuffer().append(pId).append("-itm-").append(pRowIndex).toString();
        // The id pId-itm-position, e.g. tv1-itm-3, is also passed to the image fragment, which
        // appends -img to it.
        if (!new StringBuffer().append("-itm-").append(pRowIndex).toString().equals(strId)) {
            TagRenderer.writeAttribute(pWriter, "id", strId, encode);
        }

        // checked attribute
        if (pChecked) {
            String strChecked = "";
            // checked is written as an empty-valued boolean attribute only for selected rows.
            TagRenderer.writeAttribute(pWriter, "checked", strChecked, encode);
        }

        // disabled attribute
        if (!pEnabled) {
            String strDisabled = "";
            TagRenderer.writeAttribute(pWriter, "disabled", strDisabled, encode);
        }

        if (pSystem.getIs508()) {
            // st
            StringBuffer sbSt = new StringBuffer();
            // With getIs508, st is s for a checked row and n otherwise, tp is ROWSEL, rowDesc is
            // written when non-empty, and rowIdx repeats the row position.
            if (pChecked) {
                sbSt.append("s");
            }
            else {
                sbSt.append("n");
            }
            TagRenderer.writeAttribute(pWriter, "st", sbSt, encode);

            // tp
            String strTp = "ROWSEL";
            TagRenderer.writeAttribute(pWriter, "tp", strTp, encode);

            String strRowDesc = pRowDescription;
            if (!"".equals(strRowDesc)) {
                TagRenderer.writeAttribute(pWriter, "rowDesc", strRowDesc, encode);
            }

            // rowIdx
            String strRowIdx = new StringBuffer().append(pRowIndex).append("").toString();
            TagRenderer.writeAttribute(pWriter, "rowIdx", strRowIdx, encode);
        }

        // right the tag
        TagRenderer.writeTagRightChar(pWriter);
        // write the end tag for 'input'
        TagRenderer.writeEndTag(pWriter, "input");

        // write the begin tag 'label'
        TagRenderer.writeBeginTag(pWriter, "label");
        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // checkbox image
        renderTableViewCheckBoxImgFragment(iRenderManager, pControl, pId, pRowIndex, new StringBuffer().append(pId)
            .append("-itm-").append(pRowIndex).toString(), pChecked, pEnabled, pTooltip, pRowDescription);

        // write end tag 'label'
        TagRenderer.writeEndTag(pWriter, "label");

        // write end tag 'span'
        TagRenderer.writeEndTag(pWriter, "span");
    }

    /**
     * Writes image for checkbox.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pRowIndex specifies the <code>RowIndex</code> value.
     * @param pId specifies the <code>String</code> value.
     * @param pChecked specifies the <code>boolean</code> value.
     * @param pEnabled specifies the <code>boolean</code> value.
     * @param pTooltip specifies the <code>String</code> value.
     */
    public void renderTableViewCheckBoxImgFragment(IRenderManager iRenderManager, IControl pControl, String pTableId,
        int pRowIndex, String pId, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription) {

        ISystem pSystem = iRenderManager.getSystemObject();

        // Writes a single img that stands for the checkbox; its state is shown only through the
        // class.
        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        boolean encode = false;

        // write begin tag 'img'
        TagRenderer.writeBeginTag(pWriter, "img");

        // style
        sbStyle = new StringBuffer();

        // source image
        String strImageSource = pSystem.getSpaceGif();

        // The image is the space GIF; its look comes from the class set below.
        TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

        // if enabled
        if (pEnabled) {

            // When enabled, the image repeats the input's selection handler, passing pTableId,
            // which the checkbox fragment fills with the table id, and the row position.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLESELECTROW().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLESELECTROW);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, pRowIndex, 0, false);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

        }

        // css class
        // urImgCbgImg - standard
        // urImgCbgImgDsbl - disabled

        StringBuffer sbCheckboxImgStyle = new StringBuffer();
        sbCheckboxImgStyle.append("urImgCbgImg");

        // The class is urImgCbgImg with Chk when checked and then Dsbl when disabled: checked and
        // disabled gives urImgCbgImgChkDsbl, unchecked and enabled leaves urImgCbgImg.
        if (pChecked) {
            sbCheckboxImgStyle.append("Chk");
        }

        if (!pEnabled) {
            sbCheckboxImgStyle.append("Dsbl");
        }

        TagRenderer.writeAttribute(pWriter, "class", sbCheckboxImgStyle, encode);

        // style - margin
        String strMargin = "0";
        // margin:0 is always added, so the style attribute is always written.
        sbStyle.append("margin:").append(strMargin).append(";");

        String strId = new StringBuffer().append(pId).append("-img").toString();
        // Here pId is the item id, so for tv1 row 3 the image id is tv1-itm-3-img; an empty pId
        // writes no id.
        if (!"-img".equals(strId)) {
            TagRenderer.writeAttribute(pWriter, "id", strId, encode);
        }

        // write style
        if (sbStyle.length() != 0) {
            TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
        }

        // right the tag
        TagRenderer.writeTagRightChar(pWriter);

        // write the end tag for 'img'
        TagRenderer.writeEndTag(pWriter, "img");
    }

    /**
     * Writes radio button.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pId specifies the <code>String</code> value.
     * @param pRowIndex specifies the <code>RowIndex</code> value.
     * @param pIndex specifies the <code>RowIndex</code> index.
     * @param pName specifies the <code>String</code> value.
     * @param pChecked specifies the <code>boolean</code> value.
     * @param pEnabled specifies the <code>boolean</code> value.
     * @param pTooltip specifies the <code>String</code> value.
     */
    public void renderTableViewRadioButtonFragment(IRenderManager iRenderManager, IControl pControl, String pId,
        String pTableId, int pRowIndex, int pIndex, String pName, boolean pChecked, boolean pEnabled,
        String pTooltip, String pRowDescription) {

        ISystem pSystem = iRenderManager.getSystemObject();

        // Same structure as the checkbox fragment, with a radio input and a radio image.
        PrintWriter pWriter = iRenderManager.getWriter();
        boolean encode = false;

        // write the begin tag 'span'
        TagRenderer.writeBeginTag(pWriter, "span");
        // css class as urImgRbgWhl
        TagRenderer.writeAttribute(pWriter, "class", "urImgRbgWhl", encode);

        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // write the begin tag 'input'
        TagRenderer.writeBeginTag(pWriter, "input");
        // type attribute
        TagRenderer.writeAttribute(pWriter, "type", "radio", encode);
        // css class
        // urImgRbgCbx - standard
        TagRenderer.writeAttribute(pWriter, "class", "urImgRbgCbx", encode);

        // If enabled
        if (pEnabled) {
            // Enabled radio buttons use the same row-selection handler as checkboxes, with the id,
            // the row position and event.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLESELECTROW().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLESELECTROW);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pId, "", true);
                TagRenderer.writeEventParameter(pWriter, pRowIndex, 0, false);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

        }

        // name attribute
        String strImageName = new StringBuffer().append(pId).append("-name").toString();
        // Every radio button of the table gets the same name pId-name, e.g. tv1-name, so the
        // browser treats them as one group in which only one can be checked.
        if (!"-name".equals(strImageName)) {
            TagRenderer.writeAttribute(pWriter, "name", strImageName, encode);
        }

        // id attribute
        String strId = new StringBuffer().append(pId).append("-itm-").append(pRowIndex).toString();
        // Same item id rule as the checkbox, e.g. tv1-itm-3; it is passed on to the image
        // fragment.
        if (!new StringBuffer().append("-itm-").append(pRowIndex).toString().equals(strId)) {
            TagRenderer.writeAttribute(pWriter, "id", strId, encode);
        }

        // value attribute
        String strValue = String.valueOf(pRowIndex);
        // value is the row position as text, e.g. 3.
        TagRenderer.writeAttribute(pWriter, "value", strValue, encode);

        // checked attribute
        if (pChecked) {
            String strChecked = "";
            TagRenderer.writeAttribute(pWriter, "checked", strChecked, encode);
        }

        // disabled attribute
        if (!pEnabled) {
            String strDisabled = "";
            TagRenderer.writeAttribute(pWriter, "disabled", strDisabled, encode);
        }

        if (pSystem.getIs508()) {
            // st
            StringBuffer sbSt = new StringBuffer();
            // The getIs508 attributes match the checkbox ones, plus isSingleSel with the value
            // true.
            if (pChecked) {
                sbSt.append("s");
            }
            else {
                sbSt.append("n");
            }
            TagRenderer.writeAttribute(pWriter, "st", sbSt, encode);

            // isSingleSel
            String isSingleSel = String.valueOf(true);
            TagRenderer.writeAttribute(pWriter, "isSingleSel", isSingleSel, encode);

            // tp
            String strTp = "ROWSEL";
            TagRenderer.writeAttribute(pWriter, "tp", strTp, encode);

            String strRowDesc = pRowDescription;
            if (!"".equals(strRowDesc)) {
                TagRenderer.writeAttribute(pWriter, "rowDesc", strRowDesc, encode);
            }

            // rowIdx
            String strRowIdx = new StringBuffer().append(pRowIndex).append("").toString();
            TagRenderer.writeAttribute(pWriter, "rowIdx", strRowIdx, encode);
        }

        // right the tag
        TagRenderer.writeTagRightChar(pWriter);
        // write the end tag for 'input'
        TagRenderer.writeEndTag(pWriter, "input");

        // write begin tag for 'label'
        TagRenderer.writeBeginTag(pWriter, "label");
        // is right tag
        TagRenderer.writeTagRightChar(pWriter);

        // radio button image
        renderTableViewRadioButtonImgFragment(iRenderManager, pControl, pId, pRowIndex, new StringBuffer()
            .append(pId).append("-itm-").append(pRowIndex).toString(), pChecked, pEnabled, pTooltip, pRowDescription);

        // write end tag 'label'
        TagRenderer.writeEndTag(pWriter, "label");

        // write end tag 'span'
        TagRenderer.writeEndTag(pWriter, "span");
    }

    /**
     * Writes radio button image.
     * 
     * @param iRenderManager is <code>IRenderManager</code> object.
     * @param pControl is <code>IControl</code> object
     * @param pTableId specifies the Table ('id') value as see in the return value of getId().
     * @param pId specifies the <code>String</code> value.
     * @param pChecked specifies the <code>boolean</code> value.
     * @param pEnabled specifies the <code>boolean</code> value.
     * @param pTooltip specifies the <code>String</code> value.
     */
    public void renderTableViewRadioButtonImgFragment(IRenderManager iRenderManager, IControl pControl,
        String pTableId, int pRowIndex, String pId, boolean pChecked, boolean pEnabled, String pTooltip,
        String pRowDescription) {

        ISystem pSystem = iRenderManager.getSystemObject();

        // Writes the img that stands for the radio button; as with the checkbox image, the state
        // lives in the class.
        PrintWriter pWriter = iRenderManager.getWriter();
        StringBuffer sbStyle = new StringBuffer();
        boolean encode = false;

        // write begin tag 'img'
        TagRenderer.writeBeginTag(pWriter, "img");

        // style
        sbStyle = new StringBuffer();

        // source image
        String strImageSource = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(pWriter, "src", strImageSource, encode);

        // If enabled
        if (pEnabled) {
            // When enabled, the image carries the same selection handler with pTableId and the row
            // position.
            boolean newEventLogic = true;
            if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0) {
                pWriter.write(new StringBuffer().append(" onclick=\"").append(
                    ((ITableView) pControl).getTABLESELECTROW().trim()).toString());
                newEventLogic = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
                if (newEventLogic) {
                    pWriter.write("(");
                }
                else {
                    pWriter.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.TABLESELECTROW);
            }
            if (newEventLogic) {
                TagRenderer.writeEventParameter(pWriter, pTableId, "", true);
                TagRenderer.writeEventParameter(pWriter, pRowIndex, 0, false);
                TagRenderer.writeEventParameter(pWriter, "event", false);
                TagRenderer.writeEventEnd(pWriter);
            }

        }

        // css class
        // urImgRbgImg - standard
        // urImgRbgImgDsbl - disabled

        StringBuffer sbRadioImgStyle = new StringBuffer();
        // The class is urImgRbgImg plus Chk and Dsbl as they apply, e.g. urImgRbgImgChk for a
        // checked, enabled button.
        sbRadioImgStyle.append("urImgRbgImg");

        if (pChecked) {
            sbRadioImgStyle.append("Chk");
        }

        if (!pEnabled) {
            sbRadioImgStyle.append("Dsbl");
        }

        TagRenderer.writeAttribute(pWriter, "class", sbRadioImgStyle, encode);

        // style - margin
        String strMargin = "0 2px 0 1px";
        // The radio image margin is 0 2px 0 1px instead of the checkbox image's 0; as there, the
        // style attribute is always written.
        sbStyle.append("margin:").append(strMargin).append(";");

        String strId = new StringBuffer().append(pId).append("-img").toString();
        // The id is the item id plus -img, as for checkbox images, and is skipped when the item id
        // is empty.
        if (!"-img".equals(strId)) {
            TagRenderer.writeAttribute(pWriter, "id", strId, encode);
        }

        // write style
        if (sbStyle.length() != 0) {
            TagRenderer.writeAttribute(pWriter, "style", sbStyle.toString(), encode);
        }

        // right the tag
        TagRenderer.writeTagRightChar(pWriter);

        // write the end tag for 'img'
        TagRenderer.writeEndTag(pWriter, "img");
    }
}
