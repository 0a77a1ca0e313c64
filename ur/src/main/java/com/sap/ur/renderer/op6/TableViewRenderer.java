/*
 * Writes the HTML for a table view control to the render manager's PrintWriter as nested tables.
 * The outer table holds an optional title row, an optional toolbar row and one row containing the
 * inner data table. render reads every property from the ITableView and passes them to
 * renderTableViewFragment, which calls the title, header-row, row and footer fragments in document
 * order; those call the cell, selector, pager and line-indicator fragments. Every fragment only
 * appends to the same writer, so valid markup depends on tags closing in the reverse of the order
 * they were opened. Non-blank client handlers set on the table view replace the default onclick
 * events of pager icons and row selectors.
 */
package com.sap.ur.renderer.op6;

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
 * Declares no fields of its own: each method takes all its inputs as parameters and writes through
 * manager.getWriter().
 */
public class TableViewRenderer extends AbstractRenderer {

  /**
  * Renders tableview, its title, footer, paging and row selectors.
  */
  public void render(IControl element, IRenderManager manager) {
        // element must be an ITableView; any other control type raises ClassCastException at this
        // cast.
        ITableView pControl = (ITableView) element;   //get control
        PrintWriter out = manager.getWriter();
        // Keeps only the simple class name for the marker comment, e.g. a.b.TableView becomes
        // TableView; with no package, lastIndexOf returns -1 and substring(0) keeps the whole
        // name.
        String name = element.getClass().getName();   //get control name for debug comments
          name = name.substring(name.lastIndexOf('.') + 1);
        // When control marking is on in the render context, the table markup is enclosed between
        // an opening URC comment naming the class and a closing /URC comment.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
              out.print("<!--URC:" + name + "-->");
        }
        //render control
        renderTableViewFragment(manager, pControl, pControl.getDesign(), pControl.getId(), pControl.getHeaderVisible(), pControl.getFooterVisible(), pControl.getSelectionMode(), pControl.getHeaderText(), pControl.getIsTextTitle(), pControl.getTitleContent(), pControl.getNavigationMode(), pControl.getVisibleFirstRow(), pControl.getVisibleRowCount(), pControl.getRowCount(), pControl.getColCount(), pControl.getWidth(), pControl.getHeader(), pControl.getRows(), pControl.getIsStandardFooter(), pControl.getFooterContent(), pControl.getInvisibleDataBefore(), pControl.getInvisibleDataAfter(), pControl.getSummary(), pControl.getHasTitleCaption(), pControl.getTitleCaption(),  pControl.getHeaderRowVisible(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getAccessibilityDescription(), pControl.getVisibility() );

        //debug comment
        if (markControls) {
          // The same flag guards both markers, so they are always written as a pair around the
          // table.
          out.print("<!--/URC-->");
        }
  }

  /**
  * Escapes plain text for output as HTML element content.
  */
  private static String escapeText(String value) {
    // value must be non-null, since value.length() is called before the loop. The buffer is
    // presized to the input length and grows with each entity.
    StringBuffer result = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Replaces the five HTML-significant characters with entities and copies every other
      // character unchanged. Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
      switch (c) {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }

  /**
  * The main table view.
  *
  */
  public void renderTableViewFragment(IRenderManager manager, IControl pControl, TableViewDesign pDesign, String pId, boolean pHeaderVisible, boolean pFooterVisible, TableViewSelectionMode pSelectionMode, String pHeaderText, boolean pIsTextTitle, IControl pTitleContent, TableViewNavigationMode pNavigationMode, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount, int pColCount, String pWidth, ITableViewHeaderRow pHeader, ICollection pRows, boolean pIsStandardFooter, IControl pFooterContent, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, String pSummary, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHeaderRowVisible, boolean pHasToolbar, IToolbar pToolbar, String pAccessibilityDescription, Visibility pVisibility) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    // styleCollector gathers CSS declarations. Each tag block resets it and writes a single style
    // attribute only when something was appended, so no empty style attribute appears.
    StringBuffer styleCollector = new StringBuffer();
    // encode stays false for fixed values and ids; the summary and tooltip attributes are the only
    // ones written with the flag set to true.
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "table");
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);
      TagRenderer.writeAttribute(out, "class", "urSTbvStd", encode);
       styleCollector = new StringBuffer();
      // Visibility.BLANK adds visibility:hidden, which hides the table while keeping its layout
      // space; other visibility values add no style here.
      if (pVisibility == Visibility.BLANK) {
        String attribute = "hidden";
        styleCollector.append("visibility:").append(attribute).append(";");
      }
      String width = pWidth;
      // An empty width writes no width attribute, letting the outer table size itself.
      if (!"".equals(width)) {
          TagRenderer.writeAttribute(out, "width", width, encode);
      }
      // The id is written only for a non-empty pId, because pId + "-skipstart" equals the bare
      // suffix only when pId is empty. Example: pId tv1 gives id tv1-skipstart.
      String skipStartId = pId + "-skipstart";
      if (!"-skipstart".equals(skipStartId)) {
          TagRenderer.writeAttribute(out, "id", skipStartId, encode);
      }
      if (styleCollector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
      // All attributes of the outer table must be written before this call closes its start tag.
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);

      // The title row is a row of the outer tbody, written before the toolbar and data rows so it
      // appears above both.
      if (pHeaderVisible == true) {
        renderTableViewTitleFragment(manager, pControl, pDesign, pSelectionMode, pColCount, pHeaderText, pIsTextTitle, pTitleContent, pHasTitleCaption, pTitleCaption);
      }

      // pHasToolbar decides whether the row exists; a null pToolbar still yields an empty tr/td
      // pair.
      if (pHasToolbar) {
          TagRenderer.writeBeginTag(out, "tr");
          TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "td");
          TagRenderer.writeTagRightChar(out);

          //render toolbar
          if (pToolbar != null) manager.render(pToolbar);

          TagRenderer.writeEndTag(out, "td");
          TagRenderer.writeEndTag(out, "tr");
      }

      // This row holds the inner data table; its td and tr are closed only after the footer, near
      // the end of the method.
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "table");
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      // A fresh buffer for the inner table. empty-cells:show makes browsers draw borders and
      // backgrounds of cells that have no content.
      styleCollector = new StringBuffer();
      String emptyCells = "show";
      styleCollector.append("empty-cells:").append(emptyCells).append(";");

      // The inner table carries the plain pId while the outer table carries pId-skipstart, so the
      // two ids never collide.
      String tableId = pId;
      if (!"".equals(tableId)) {
          TagRenderer.writeAttribute(out, "id", tableId, encode);
      }

      // ct and device are fixed values written on every inner table, whatever the control's
      // settings.
      String ct = "TBV";
        TagRenderer.writeAttribute(out, "ct", ct, encode);
      String device = "O6";
        TagRenderer.writeAttribute(out, "device", device, encode);
      String tableWidth = "100%";
          TagRenderer.writeAttribute(out, "width", tableWidth, encode);
      // summary is free text from the control, so it alone in this tag is written with the encode
      // flag set.
      String summary = pSummary;
      if (!"".equals(summary)) {
          TagRenderer.writeAttribute(out, "summary", summary, true);
      }

      // nmi is 1 for any selection mode other than NONE and 0 for NONE.
      if (pSelectionMode != TableViewSelectionMode.NONE)
          TagRenderer.writeAttribute(out, "nmi", String.valueOf(1), encode);
      else
          TagRenderer.writeAttribute(out, "nmi", String.valueOf(0), encode);

      if (styleCollector.length() != 0) {
              TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);

      //render table header row
      if (pHeaderRowVisible) {
        // The header row sits in thead only when pHeaderRowVisible. pHeader must then be non-null,
        // and pWidth too, since equals is called on it. The last argument tells header cells
        // whether the table has an explicit width.
        TagRenderer.writeBeginTag(out, "thead");
        TagRenderer.writeTagRightChar(out);
        renderTableViewHeaderRowFragment(manager, pControl, pId, pDesign, pSelectionMode, pHeader.getHeaderCells(), pColCount, !pWidth.equals(""));
        TagRenderer.writeEndTag(out, "thead");
      }

      //start table body
      TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);
      // Rows are rendered in iterator order. The collection's getCurrentIndex supplies both the
      // row index and the alternating flag: an even index passes true as pOddRow. pId is passed as
      // both the id and the table id.
      ListIterator iter = pRows.getListIterator();
      while (iter.hasNext()) {
        ITableViewRow pTableRow = (ITableViewRow) iter.next();
        renderTableViewRowFragment(manager, pControl, pId, pId, pTableRow, pTableRow.getCells(), pRows.getCurrentIndex() % 2 == 0, pSelectionMode, pNavigationMode, pDesign, pRows.getCurrentIndex(), pRowCount, pVisibleFirstRow, pColCount);
      }
      //end table body
      TagRenderer.writeEndTag(out, "tbody");

      //render table footer
      if (pFooterVisible == true) {
        // The footer is a tfoot inside the inner table, written after the tbody. It receives the
        // row collection along with the paging counts.
        renderTableViewFooterFragment(manager, pControl, pId, pColCount, pDesign, pRows, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter, pIsStandardFooter, pFooterContent, pVisibleFirstRow, pVisibleRowCount, pRowCount);
      }

      //end inner table
      TagRenderer.writeEndTag(out, "table");

      // Closes the inner row's td and tr, then the outer tbody and table, in the reverse of their
      // opening order.
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");

      TagRenderer.writeEndTag(out, "tbody");
    //end outer table
    TagRenderer.writeEndTag(out, "table");
  }

  /**
  * A tableview title fragment.
  */
  public void renderTableViewTitleFragment(IRenderManager manager, IControl pControl, TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, int pColCount, String pHeaderText, boolean pIsTextTitle, IControl pTitleContent, boolean pHasTitleCaption, ICaption pTitleCaption) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

        // Emits one row of the outer table. Its single cell holds a full-width nested table, so
        // the title spans the whole width regardless of the data columns.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

          TagRenderer.writeBeginTag(out, "table");
              TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
              TagRenderer.writeAttribute(out, "border", "0", encode);
              TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
              TagRenderer.writeAttribute(out, "width", "100%", encode);
              StringBuffer titleClass = new StringBuffer();
              // TRANSPARENT selects urSTbvHdrTransStd; every other design, including null, selects
              // urSTbvHdrStd.
              if (pDesign == TableViewDesign.TRANSPARENT) {
                titleClass.append("urSTbvHdrTransStd");
              } else {
                titleClass.append("urSTbvHdrStd");
              }
              TagRenderer.writeAttribute(out, "class", titleClass, encode);
              TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "class", "urSTbvTit", encode);
                TagRenderer.writeAttribute(out, "width", "100%", encode);
                // nowrap is a boolean attribute written with an empty value; it keeps the title
                // cell on one line.
                String noWrap = "";
              TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
            TagRenderer.writeTagRightChar(out);
            //render title depending on input type text or controls
            if (pIsTextTitle == true) {
                // Title sources are tried in order: plain text when pIsTextTitle, else a caption
                // control when pHasTitleCaption, else arbitrary title content. Text goes through
                // escapeText, and String.valueOf turns a null text into the word null before
                // escaping.
                out.write(escapeText(String.valueOf(pHeaderText)));
            } else if (pHasTitleCaption) {
              // The caption control is wrapped in a span with white-space:nowrap; a null caption
              // leaves the span empty.
              TagRenderer.writeBeginTag(out, "span");
                    styleCollector = new StringBuffer();
                    String whiteSpaceValue = "nowrap";
                  styleCollector.append("white-space:").append(whiteSpaceValue).append(";");
                  if (styleCollector.length() != 0) {
                      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                  }
              TagRenderer.writeTagRightChar(out);
              if (pTitleCaption != null) manager.render(pTitleCaption);
              TagRenderer.writeEndTag(out, "span");
            } else {
                // The fallback path renders pTitleContent inside a urFontStd span; null content
                // leaves the span empty.
                TagRenderer.writeBeginTag(out, "span");
                    TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
                TagRenderer.writeTagRightChar(out);
                if (pTitleContent != null) manager.render(pTitleContent);
                TagRenderer.writeEndTag(out, "span");
            }
              // Closes the title cell, its row and the nested table, then the outer cell and row,
              // in the reverse of their opening order.
              TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
          TagRenderer.writeEndTag(out, "table");

        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
  }

  /**
  * The table header row fragment.
  */
  public void renderTableViewHeaderRowFragment(IRenderManager manager, IControl pControl, String pTableId, TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ICollection pHeaderCells, int pColCount, boolean pHasWidth) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

      // One thead row: a selection header cell first when selection is on, then each header cell
      // in collection order.
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
        // The selection column header appears exactly when renderTableViewRowFragment adds a
        // selector cell to each row, which keeps header and body columns aligned. Its width is
        // fixed at 16px.
        if (pSelectionMode != TableViewSelectionMode.NONE) {
          TagRenderer.writeBeginTag(out, "th");
              styleCollector = new StringBuffer();
              String selectionWidth = "16px";
              styleCollector.append("width:").append(selectionWidth).append(";");

              StringBuffer selectionClass = new StringBuffer();
                // TRANSPARENT gives urSTbvColHdrLvl1TransFirst, other designs give
                // urSTbvColHdrLvl1First. Because this cell takes the First class, the data header
                // at position 0 uses Std instead.
                if (pDesign == TableViewDesign.TRANSPARENT) {
                  selectionClass.append("urSTbvColHdrLvl1TransFirst");
                } else {
                  selectionClass.append("urSTbvColHdrLvl1First");
                }
              TagRenderer.writeAttribute(out, "class", selectionClass, encode);
              if (styleCollector.length() != 0) {
                  TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
              }
              TagRenderer.writeTagRightChar(out);
            //select all dropdown menu
            if (pSelectionMode == TableViewSelectionMode.MULTISELECTWITHOPTIONS) {
                // Only MULTISELECTWITHOPTIONS gets the popup button. Its id is
                // pTableId_ur_selmenu, written only when the table id is non-empty. Every other
                // selection mode fills the cell with a space.
                TagRenderer.writeBeginTag(out, "button");
              TagRenderer.writeAttribute(out, "type", "button", encode);
                  TagRenderer.writeAttribute(out, "class", "urSTbvColHdrSelPopupIcon", encode);
                  String menuId = pTableId + "_ur_selmenu";
                  if (!"_ur_selmenu".equals(menuId)) {
                      TagRenderer.writeAttribute(out, "id", menuId, encode);
                  }
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeEndTag(out, "button");
            } else {
              TagRenderer.writeSpace(out);
            }
          TagRenderer.writeEndTag(out, "th");
        }

      //render table header cells
      ListIterator iter = pHeaderCells.getListIterator();
      // Each header cell receives its collection position and the collection length. These decide
      // its First/Std/Last class suffix and whether it counts as the last column for width.
      while (iter.hasNext()) {
        ITableViewHeaderCell pHeaderCell = (ITableViewHeaderCell) iter.next();
        renderTableViewHeaderCellFragment(manager, pControl, pTableId, pDesign, pSelectionMode, pHeaderCell, pHeaderCells.getCurrentIndex(), pHeaderCells.getLength(), pColCount, pHeaderCell.getId(), pHasWidth);
      }
      TagRenderer.writeEndTag(out, "tr");
  }

  /**
  * A table header row cell fragment.
  */
  public void renderTableViewHeaderCellFragment(IRenderManager manager, IControl pControl, String pTableId, TableViewDesign pDesign, TableViewSelectionMode pSelectionMode, ITableViewHeaderCell pHeaderCell, int pCellIndex, int pLength, int pColCount, String pId, boolean pHasWidth) {
    // pSystem supplies the RTL flag used for the text-align mapping.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    // There are two layouts. A header whose sort state is DISABLED puts its content directly in
    // the th. Any other sort state wraps the content in a nested table with a title cell and a
    // sort icon button.
    if (pHeaderCell.getSortState() == SortState.DISABLED) {
      TagRenderer.writeBeginTag(out, "th");
            styleCollector = new StringBuffer();
            String id = pHeaderCell.getId();
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

          // Each header cell is focusable through tabindex 0 and also carries ti 0.
          TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
          TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
            // In the last column, pHasWidth (the table has an explicit width) gives width="*";
            // otherwise the header cell's own width becomes the width attribute. Other columns get
            // a CSS width, skipped when empty. Example: colCount 4, index 3, table width set →
            // width="*".
            if(pCellIndex == pColCount -1){
              if(pHasWidth){
                  TagRenderer.writeAttribute(out, "width", "*", encode);
              }
              else{
                String width = pHeaderCell.getWidth();
                  TagRenderer.writeAttribute(out, "width", width, encode);
              }
            }
            else{
              String width = pHeaderCell.getWidth();
                if (!"".equals(width)) {
              styleCollector.append("width:").append(width).append(";");
            }
          }
          // A header that does not wrap gets the nowrap boolean attribute.
          if (!pHeaderCell.getWrapping()) {
                String noWrap = "";
              TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
          }
          // Tooltip text goes into title with encoding; an empty tooltip writes no title.
          String tooltip = pHeaderCell.getTooltip();
        if (!"".equals(tooltip)) {
            TagRenderer.writeAttribute(out, "title", tooltip, true);
        }
          // The class is urSTbvColHdrLvl1, plus Trans for TRANSPARENT, plus a position suffix.
          // Index 0 takes First only when there is no selection column, otherwise Std; the last
          // index takes Last; all others take Std. Example: TRANSPARENT, 3 cells, index 2 →
          // urSTbvColHdrLvl1TransLast. A lone cell never gets Last, because the index-0 test runs
          // first.
          StringBuffer cellClass = new StringBuffer();
            cellClass.append("urSTbvColHdrLvl1");
            if (pDesign == TableViewDesign.TRANSPARENT) {
              cellClass.append("Trans");
            }
            if(pCellIndex == 0) {
              if(pSelectionMode == TableViewSelectionMode.NONE) {
                cellClass.append("First");
              }
              else {
                cellClass.append("Std");
              }
            } else {
              if(pCellIndex == pLength - 1) {
                cellClass.append("Last");
              }
              else {
                cellClass.append("Std");
              }
            }
            TagRenderer.writeAttribute(out, "class", cellClass, encode);
            // A clickable header gets cursor:hand, added to the same style as its width.
            if (pHeaderCell.getIsClickable()) {
                String cursor = "hand";
                styleCollector.append("cursor:").append(cursor).append(";");
            }
            // Alignment maps to text-align and takes RTL into account. ENDOFLINE becomes right in
            // LTR and left in RTL. RIGHT is written only in LTR, and FORCEDLEFT only in RTL.
            // CENTER and JUSTIFY are always written. Any other value adds nothing and leaves the
            // browser default.
            if (pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE) {
        if (pSystem.getIsRTL()) {
          String align = "left";
          styleCollector.append("text-align:").append(align).append(";");
        }
        else {
          String align = "right";
          styleCollector.append("text-align:").append(align).append(";");
        }
      }
      else if (pHeaderCell.getHAlign() == CellHAlign.RIGHT) {
        if (!pSystem.getIsRTL()) {
          String align = "right";
          styleCollector.append("text-align:").append(align).append(";");
        }
      }
      else if(pHeaderCell.getHAlign() == CellHAlign.CENTER) {
        String align = "center";
        styleCollector.append("text-align:").append(align).append(";");
      }
      else if(pHeaderCell.getHAlign() == CellHAlign.JUSTIFY) {
        String align = "justify";
        styleCollector.append("text-align:").append(align).append(";");
      }
      else if (pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT) {
        if (pSystem.getIsRTL()) {
          String align = "left";
          styleCollector.append("text-align:").append(align).append(";");
        }
      }
            // Width, cursor and alignment declarations share this single style attribute, which is
            // omitted when none were added.
            if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
      TagRenderer.writeTagRightChar(out);

      //render header content
        if (pHeaderCell.getIsTextHeader()) {
          // Content choice mirrors the title: escaped caption text, else a caption control in a
          // nowrap span, else header content in a urFontStd span. A null control leaves its span
          // empty.
          out.write(escapeText(String.valueOf(pHeaderCell.getCaption())));
      } else if(pHeaderCell.getHasHeaderCaption()) {
            TagRenderer.writeBeginTag(out, "span");
          styleCollector = new StringBuffer();
                  String whiteSpaceValue = "nowrap";
                styleCollector.append("white-space:").append(whiteSpaceValue).append(";");
                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }
          TagRenderer.writeTagRightChar(out);
          if(pHeaderCell.getHeaderCaption() != null) manager.render(pHeaderCell.getHeaderCaption());
          TagRenderer.writeEndTag(out, "span");
      } else {
            TagRenderer.writeBeginTag(out, "span");
          TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
          TagRenderer.writeTagRightChar(out);
          if(pHeaderCell.getHeaderContent() != null) manager.render(pHeaderCell.getHeaderContent());
          TagRenderer.writeEndTag(out, "span");
      }
      TagRenderer.writeEndTag(out, "th");
    }
    else {
      // The sortable branch uses the same id, focus, wrap, tooltip and class rules as above. The
      // only difference is that alignment is applied to the inner title cell instead of the th.
      TagRenderer.writeBeginTag(out, "th");
            styleCollector = new StringBuffer();
            String id = pHeaderCell.getId();
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

          TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
          TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
            // Unlike the DISABLED branch, the last sortable column always gets width="*", whatever
            // pHasWidth says.
            if(pCellIndex == pColCount - 1){
              String width = "*";
                TagRenderer.writeAttribute(out, "width", width, encode);
            }
            else{
                String width = pHeaderCell.getWidth();
              if (!"".equals(width)) {
              styleCollector.append("width:").append(width).append(";");
            }
          }
          if (!pHeaderCell.getWrapping()) {
                String noWrap = "";
              TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
          }
          String tooltip = pHeaderCell.getTooltip();
        if (!"".equals(tooltip)) {
            TagRenderer.writeAttribute(out, "title", tooltip, true);
        }
        StringBuffer cellClass = new StringBuffer();
            cellClass.append("urSTbvColHdrLvl1");
            if (pDesign == TableViewDesign.TRANSPARENT) {
              cellClass.append("Trans");
            }
            if(pCellIndex == 0) {
              if(pSelectionMode == TableViewSelectionMode.NONE) {
                cellClass.append("First");
              }
              else {
                cellClass.append("Std");
              }
            } else {
              if(pCellIndex == pLength - 1) {
                cellClass.append("Last");
              }
              else {
                cellClass.append("Std");
              }
            }
            TagRenderer.writeAttribute(out, "class", cellClass, encode);
            if (pHeaderCell.getIsClickable()) {
                String cursor = "hand";
                styleCollector.append("cursor:").append(cursor).append(";");
            }
            if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
      TagRenderer.writeTagRightChar(out);

        //render table header cell content
            TagRenderer.writeBeginTag(out, "table");
          // A full-width nested table places the title and the sort icon side by side in one row.
          TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
          TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                TagRenderer.writeAttribute(out, "width", "100%", encode);
          TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
          TagRenderer.writeTagRightChar(out);

                // The title cell always takes the remaining width, is nowrap, and carries the
                // alignment computed below, so alignment applies to the title text rather than to
                // the sort icon.
                TagRenderer.writeBeginTag(out, "td");
              TagRenderer.writeAttribute(out, "class", "urSTbvColHdrTtl", encode);
              TagRenderer.writeAttribute(out, "width", "100%", encode);
            styleCollector = new StringBuffer();
                  String noWrap = "";
                TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);

                if (pHeaderCell.getHAlign() == CellHAlign.ENDOFLINE) {
                  if (pSystem.getIsRTL()) {
                    String align = "left";
                    styleCollector.append("text-align:").append(align).append(";");
                  }
                  else {
                    String align = "right";
                    styleCollector.append("text-align:").append(align).append(";");
                  }
                }
                else if (pHeaderCell.getHAlign() == CellHAlign.RIGHT) {
                  if (!pSystem.getIsRTL()) {
                    String align = "right";
                    styleCollector.append("text-align:").append(align).append(";");
                  }
                }
                else if (pHeaderCell.getHAlign() == CellHAlign.CENTER) {
                  String align = "center";
                  styleCollector.append("text-align:").append(align).append(";");
                }
                else if (pHeaderCell.getHAlign() == CellHAlign.JUSTIFY) {
                  String align = "justify";
                  styleCollector.append("text-align:").append(align).append(";");
                }
                else if (pHeaderCell.getHAlign() == CellHAlign.FORCEDLEFT) {
                  if (pSystem.getIsRTL()) {
                    String align = "left";
                    styleCollector.append("text-align:").append(align).append(";");
                  }
                }
                if (styleCollector.length() != 0) {
                   TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }
            TagRenderer.writeTagRightChar(out);
            if (pHeaderCell.getIsTextHeader())
                out.write(escapeText(String.valueOf(pHeaderCell.getCaption())));
            else if(pHeaderCell.getHasHeaderCaption()) {
                // In this branch caption controls are wrapped in nobr, instead of the nowrap span
                // used by the DISABLED branch.
                TagRenderer.writeBeginTag(out, "nobr");
              TagRenderer.writeTagRightChar(out);
              if (pHeaderCell.getHeaderCaption() != null) manager.render(pHeaderCell.getHeaderCaption());
              TagRenderer.writeEndTag(out, "nobr");
            }
            else {
                TagRenderer.writeBeginTag(out, "span");
              TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
              TagRenderer.writeTagRightChar(out);
              if (pHeaderCell.getHeaderContent() != null) manager.render(pHeaderCell.getHeaderContent());
              TagRenderer.writeEndTag(out, "span");
            }
            TagRenderer.writeEndTag(out, "td");

                //render table header cell sorting button
                TagRenderer.writeBeginTag(out, "td");
              // The second cell holds the sort button; its class alone marks the sort state.
              TagRenderer.writeAttribute(out, "class", "urSTbvSortIconCell", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "button");
              TagRenderer.writeAttribute(out, "type", "button", encode);
            //depending on sort state of the column set the sort icon
                StringBuffer sortIconClass = new StringBuffer();
            // ASCENDING gives urSTbvIconSortAsc and DESCENDING gives urSTbvIconSortDesc. Any other
            // non-DISABLED state gives urSTbvIconUnsorted.
            if (pHeaderCell.getSortState() == SortState.ASCENDING) {
                  sortIconClass.append("urSTbvIconSortAsc");
            } else {
                  if (pHeaderCell.getSortState() == SortState.DESCENDING) {
                    sortIconClass.append("urSTbvIconSortDesc");
              }
              else {
                    sortIconClass.append("urSTbvIconUnsorted");
              }
            }
            TagRenderer.writeAttribute(out, "class", sortIconClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "button");
            TagRenderer.writeEndTag(out, "td");
          TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "table");
      TagRenderer.writeEndTag(out, "th");
    }
  }

  /**
  * A table view single row fragment.
  */
  public void renderTableViewRowFragment(IRenderManager manager, IControl pControl, String pId, String pTableId, ITableViewRow pRow, ICollection pCells, boolean pOddRow, TableViewSelectionMode pSelectionMode, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign, int pIndex, int pRowCount, int pVisibleFirstRow, int pColCount){
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

        // rr records on the tr the row index pIndex that the caller passed in.
        TagRenderer.writeBeginTag(out, "tr");
          TagRenderer.writeAttribute(out, "rr", String.valueOf(pIndex), encode);
        TagRenderer.writeTagRightChar(out);

        //render selector per row
            if (pSelectionMode != TableViewSelectionMode.NONE) {
              // With selection on, every row gets this centered 16px selector cell first, matching
              // the selection header cell.
              TagRenderer.writeBeginTag(out, "td");
                  TagRenderer.writeAttribute(out, "align", "center", encode);
                  styleCollector = new StringBuffer();
                  String selectionWidth = "16px";
                styleCollector.append("width:").append(selectionWidth).append(";");

                TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
                TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
                  // The class is urSTbvCell, then Trans for TRANSPARENT or Alt for ALTERNATING
                  // when pOddRow, then First urSTbvCellFirstSel. Example: ALTERNATING with pOddRow
                  // true → urSTbvCellAltFirst urSTbvCellFirstSel.
                  StringBuffer cellClass = new StringBuffer();
                  cellClass.append("urSTbvCell");
                  if (pDesign == TableViewDesign.TRANSPARENT) {
                    cellClass.append("Trans");
                  } else {
                    if (pDesign == TableViewDesign.ALTERNATING && pOddRow) {
                      cellClass.append("Alt");
                    }
            }
                  cellClass.append("First urSTbvCellFirstSel");
                  TagRenderer.writeAttribute(out, "class", cellClass, encode);
                  if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }
              TagRenderer.writeTagRightChar(out);
              //render single select radio button and multi select checkbox
              if(pVisibleFirstRow + pIndex <= pRowCount){
                // SINGLESELECT uses a radio button; every other non-NONE mode uses a checkbox. The
                // index that reaches ids and click events is the collection position pIndex.
                if(pSelectionMode == TableViewSelectionMode.SINGLESELECT) {
                  renderTableViewRadioButtonFragment(manager, pControl, pId, pTableId, pIndex, pRow.getIndex(), pId, pRow.getIsSelected(), pRow.getIsSelectable(), "", pRow.getRowDescription());
              }
              else {
                  renderTableViewCheckBoxFragment(manager, pControl, pId, pTableId, pIndex, pRow.getIndex(), pId, pRow.getIsSelected(), pRow.getIsSelectable(), "", pRow.getRowDescription());
              }
              } else {
                TagRenderer.writeSpace(out);
              }
          TagRenderer.writeEndTag(out, "td");
        }
        //render standard row cells
        if (pRow.getIsStandardRow()) {
        //render row cells of the current row
          ListIterator iter = pCells.getListIterator();
          // Standard rows render their cells in order. Each cell gets its position and the cell
          // count for class and width, plus the row index and selection state.
          while (iter.hasNext()) {
            ITableViewCell pRowCell = (ITableViewCell) iter.next();
            renderTableViewCellFragment(manager, pControl, pTableId, pRowCell, pOddRow, pSelectionMode, pNavigationMode, pDesign, pCells.getCurrentIndex(), pCells.getLength(), pIndex, pRow.getIsSelected(), pColCount);
        }
      }
      else{
      //render custom row
      if (pRow.getRowContent() != null)
          manager.render(pRow.getRowContent());
      }
    // This closes the tr for both standard and custom rows. For a custom row, getRowContent is
    // rendered directly inside the tr with no td from this method, and a null content leaves only
    // the selector cell, if any.
    TagRenderer.writeEndTag(out, "tr");
  }

  /**
  * A table view single cell fragment.
  */
  public void renderTableViewCellFragment(IRenderManager manager, IControl pControl, String pTableId, ITableViewCell pCell, boolean pOddRow, TableViewSelectionMode pSelectionMode, TableViewNavigationMode pNavigationMode, TableViewDesign pDesign,  int pIndex, int pLength, int pRowIndex, boolean pIsSelected, int pColCount) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    // Writes one td. Attributes come in this order: headers, width, cursor, tooltip and alignment;
    // then valign, spans, focus, class and border; the content control follows the start tag.
    TagRenderer.writeBeginTag(out, "td");
      styleCollector = new StringBuffer();
      // headers is written on every cell, linking it to the ids of its header cells.
      String headers = pCell.getHeaderCellIds();
        TagRenderer.writeAttribute(out, "headers", headers, encode);


        // Width follows the same rule as sortable headers: the last column (pIndex == pColCount -
        // 1) gets width="*", and other columns get a CSS width when it is non-empty.
        if(pIndex == pColCount -1){
          String width = "*";
            TagRenderer.writeAttribute(out, "width", width, encode);

        }
        else{
          String width = pCell.getWidth();
          if (!"".equals(width)) {
          styleCollector.append("width:").append(width).append(";");
        }
        }
        // A clickable cell gets two cursor declarations. In CSS the later declaration with a
        // recognised value wins, so pointer applies where the browser supports it and hand remains
        // otherwise.
        if (pCell.getIsClickable()) {
          String cursor = "hand";
          styleCollector.append("cursor:").append(cursor).append(";");
          String pointerCursor = "pointer";
          styleCollector.append("cursor:").append(pointerCursor).append(";");
        }
        // The tooltip is written encoded as title; an empty tooltip writes nothing.
        String tooltip = pCell.getTooltip();
    if (!"".equals(tooltip)) {
        TagRenderer.writeAttribute(out, "title", tooltip, true);
    }
    // Uses the same RTL mapping as header cells: ENDOFLINE goes to the line end, RIGHT is written
    // only in LTR, FORCEDLEFT only in RTL, and CENTER and JUSTIFY always.
    if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
        if (pSystem.getIsRTL()) {
          String align = "left";
        styleCollector.append("text-align:").append(align).append(";");
      }
      else {
          String align = "right";
        styleCollector.append("text-align:").append(align).append(";");
        }
      }
      else if (pCell.getHAlign() == CellHAlign.RIGHT) {
        if (!pSystem.getIsRTL()) {
          String align = "right";
        styleCollector.append("text-align:").append(align).append(";");
        }
      }
      else if (pCell.getHAlign() == CellHAlign.CENTER) {
        String align = "center";
          styleCollector.append("text-align:").append(align).append(";");
      }
      else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
          String align = "justify";
          styleCollector.append("text-align:").append(align).append(";");
      }
      else if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
          if (pSystem.getIsRTL()) {
            String align = "left";
          styleCollector.append("text-align:").append(align).append(";");
        }
      }
        // valign is written only when the cell's vertical alignment, as a string, differs from
        // MIDDLE. An empty string falls back to MIDDLE and writes nothing.
        String verticalAlign = String.valueOf(CellVAlign.MIDDLE);
      String vAlignValue = String.valueOf(pCell.getVAlign());
      if (!vAlignValue.equals("")) verticalAlign = vAlignValue;
      if (!String.valueOf(CellVAlign.MIDDLE).equals(verticalAlign)) {
            TagRenderer.writeAttribute(out, "valign", verticalAlign, encode);
      }
      // colspan and rowspan are written only when they are not 1. The numeric and string checks
      // agree. Example: colspan 2 writes colspan="2", and 1 writes nothing.
      if(pCell.getColspan() != 1){
          String colspan = String.valueOf(pCell.getColspan());
        if (!String.valueOf(1).equals(colspan)) {
            TagRenderer.writeAttribute(out, "colspan", colspan, encode);
        }
      }
      if(pCell.getRowspan() != 1){
          String rowspan = String.valueOf(pCell.getRowspan());
        if (!String.valueOf(1).equals(rowspan)) {
            TagRenderer.writeAttribute(out, "rowspan", rowspan, encode);
        }
      }

      // Every data cell is focusable through tabindex 0 and also carries ti 0.
      TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
      TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);

      // The class starts as in the selector cell, urSTbvCell plus Trans or Alt, and then takes the
      // same First/Std/Last position suffix as the header cells.
      StringBuffer cellClass = new StringBuffer();
      cellClass.append("urSTbvCell");
      if (pDesign == TableViewDesign.TRANSPARENT) {
          cellClass.append("Trans");
        } else {
            if (pDesign == TableViewDesign.ALTERNATING && pOddRow) {
              cellClass.append("Alt");
            }
      }
        if(pIndex == 0) {
          if(pSelectionMode == TableViewSelectionMode.NONE) {
            cellClass.append("First");
          }
          else {
            cellClass.append("Std");
          }
        } else {
          if(pIndex == pLength - 1) {
            cellClass.append("Last");
          }
          else {
            cellClass.append("Std");
          }
        }
        //sets the cell color
        if (pCell.getSemanticColor() != TableViewCellSemanticColor.STANDARD) {
            // Any semantic color other than STANDARD adds a second class, urSTbvCell plus a short
            // suffix; NEGATIVE, for example, gives urSTbvCellNeg. A color not listed below adds a
            // bare urSTbvCell.
            cellClass.append(" ");
            cellClass.append("urSTbvCell");
            if (pCell.getSemanticColor() == TableViewCellSemanticColor.NEGATIVE){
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
            // EDIT cells add urSTbvCellEdit as a further class. Example: ALTERNATING, pOddRow
            // true, index 0, no selection, POSITIVE and EDIT together give urSTbvCellAltFirst
            // urSTbvCellPos urSTbvCellEdit.
            if (pCell.getCellType() == TableViewCellType.EDIT){
              cellClass.append(" ");
              cellClass.append("urSTbvCellEdit");
        }
        TagRenderer.writeAttribute(out, "class", cellClass, encode);
        // A row with exactly one cell (index 0 and also the last index) in a non-TRANSPARENT
        // design gets a solid 1px border on its trailing side: right in LTR, left in RTL.
        if (pIndex == pLength -1 && pIndex == 0 && pDesign != TableViewDesign.TRANSPARENT ) {
            if (pSystem.getIsRTL()) {
              String borderStyle = "solid 1px";
            styleCollector.append("border-left:").append(borderStyle).append(";");
          } else {
              String borderStyle = "solid 1px";
            styleCollector.append("border-right:").append(borderStyle).append(";");
          }
      }
      // This one style attribute carries all the width, cursor, alignment and border declarations
      // gathered above.
      if (styleCollector.length() != 0) {
              TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }

    TagRenderer.writeTagRightChar(out);

    //render default cell content
    if(pCell.getContent() != null) manager.render(pCell.getContent());

    // A null content control leaves the cell empty.
    TagRenderer.writeEndTag(out, "td");
  }

  /**
  * The table footer fragment including paging.
  */
  public void renderTableViewFooterFragment(IRenderManager manager, IControl pControl, String pTableId, int pColCount, TableViewDesign pDesign, ICollection pRows, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter, boolean pIsStandardFooter, IControl pFooterContent, int pVisibleFirstRow, int pVisibleRowCount, int pRowCount) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;

      // The footer is one tfoot row whose single cell spans pColCount + 1 columns. Example: 4
      // columns give colspan 5. With 0 columns the value is 1 and no colspan is written.
      TagRenderer.writeBeginTag(out, "tfoot");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
        String noWrap = "";
        TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
        String colspan = String.valueOf(pColCount + 1);
        if (!String.valueOf(1).equals(colspan)) {
            TagRenderer.writeAttribute(out, "colspan", colspan, encode);
      }
            StringBuffer footerClass = new StringBuffer();
          footerClass.append("urSTbvFtrCell");
          // TRANSPARENT turns the cell class into urSTbvFtrCellTrans; other designs keep
          // urSTbvFtrCell.
          if (pDesign == TableViewDesign.TRANSPARENT) {
              footerClass.append("Trans");
          }
        TagRenderer.writeAttribute(out, "class", footerClass, encode);
        TagRenderer.writeTagRightChar(out);
          // A nested borderless table lays out the footer cells side by side in one row.
          TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
              TagRenderer.writeAttribute(out, "class", "urSTbvFtrStd", encode);
        TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
          TagRenderer.writeTagRightChar(out);
        // A standard footer has the pager cell, a width:100% spacer holding a space that pushes
        // the line indicator to the far side, and then the line indicator. Otherwise a single cell
        // holds pFooterContent, empty when it is null.
        if (pIsStandardFooter == true) {
            //render paging
            renderTableViewPaginationFragment(manager, pControl, pTableId, pNavigationMode, pInvisibleDataBefore, pInvisibleDataAfter);
            //empty cell
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "style", "width: 100%", encode);
          TagRenderer.writeTagRightChar(out);
          TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "td");
            //render line indicator
        renderTableViewLineIndicatorFragment(manager, pControl, pVisibleFirstRow, pVisibleRowCount, pNavigationMode, pRowCount);
      } else {
            TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        if (pFooterContent != null) manager.render(pFooterContent);
              TagRenderer.writeEndTag(out, "td");
      }
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "table");
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "tfoot");
  }

  /**
  * The table paging fragment.
  */
  public void renderTableViewPaginationFragment(IRenderManager manager, IControl pControl, String pTableId, TableViewNavigationMode pNavigationMode, boolean pInvisibleDataBefore, boolean pInvisibleDataAfter) {
    // pSystem supplies the style path that every icon source is built on.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;

          // A single nowrap cell holds the pager icons in this order: top, page up, line up, line
          // down, page down, bottom. The two line icons appear only in BYLINE mode.
          TagRenderer.writeBeginTag(out, "td");
          TagRenderer.writeAttribute(out, "class", "urSTbvPagInd", encode);
                String noWrap = "";
            TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
          TagRenderer.writeTagRightChar(out);
            // pInvisibleDataBefore decides whether the backward icons are live, with onclick
            // handlers, or the Dsbl variants with no handler.
            if (pInvisibleDataBefore == true) {

                //render navigate top icon
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "border", "0", encode);
                TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnTop", encode);
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                  // Each icon source is the style path plus a fixed relative path; disabled icons
                  // use the _dsbl variant of the image.
                  String firstPageSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_first_page.gif";
              TagRenderer.writeAttribute(out, "src", firstPageSrc, encode);
                boolean writeFirstParameter = true;
                //if event is already set in view
                if (pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONTOP().trim().length() != 0){
                    out.write(" onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONTOP().trim());
                //if last character is ; do not write ()
                writeFirstParameter = !((ITableView) pControl).getTABLENAVIGATIONTOP().trim().endsWith(";");
              if (writeFirstParameter)
                  out.write("(");
              else
                  out.write("\"");
            } else {
                  //if not write default event
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONTOP);
            }
                  // Runs for the default event and for a custom call left open. It writes the
                  // table id and then event, and writeEventEnd closes the call. It is skipped only
                  // when a custom handler ended with ;.
                  if (writeFirstParameter){
                      TagRenderer.writeEventParameter(out, pTableId, "", true);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd(out);
                  }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");

                //render navigate page up icon
                  TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "border", "0", encode);
                    TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnPgUp", encode);
                    TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                    TagRenderer.writeAttribute(out, "ti", "0", encode);
            String prevPageSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_prev_page.gif";
                      TagRenderer.writeAttribute(out, "src", prevPageSrc, encode);
                boolean writePrevParameter = true;
                //if event is already set in view
                if (pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().length() != 0){
                    out.write(" onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim());
                //if last character is ; do not write ()
                writePrevParameter = !((ITableView) pControl).getTABLENAVIGATIONPAGEUP().trim().endsWith(";");
              if (writePrevParameter)
                  out.write("(");
              else
                  out.write("\"");
            } else {
                  //if not write default event
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEUP);
            }
                  if (writePrevParameter){
                      TagRenderer.writeEventParameter(out, pTableId, "", true);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd(out);
                  }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            //render navigate up icon if scrolling by line
            if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                    // The line-up icon exists only in BYLINE mode and uses
                    // getTABLENAVIGATIONLINEUP under the same rule.
                    TagRenderer.writeBeginTag(out, "img");
                  TagRenderer.writeAttribute(out, "border", "0", encode);
                      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnUp", encode);
                      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                      TagRenderer.writeAttribute(out, "ti", "0", encode);
                String lineUpSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_prev_item.gif";
                          TagRenderer.writeAttribute(out, "src", lineUpSrc, encode);
                    boolean writeLineUpParameter = true;
                    //if event is already set in view
                    if (pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().length() != 0){
                        out.write(" onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim());
                    //if last character is ; do not write ()
                    writeLineUpParameter = !((ITableView) pControl).getTABLENAVIGATIONLINEUP().trim().endsWith(";");
              if (writeLineUpParameter)
                  out.write("(");
              else
                  out.write("\"");
                    } else {
                      //if not write default event
                  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEUP);
                }
                      if (writeLineUpParameter){
                          TagRenderer.writeEventParameter(out, pTableId, "", true);
                          TagRenderer.writeEventParameter(out, "event", false);
                          TagRenderer.writeEventEnd(out);
                  }
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
              }
          } else {
              //disabled navigate top icon
              TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "border", "0", encode);
              TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnTopDsbl", encode);
              TagRenderer.writeAttribute(out, "tabindex", "0", encode);
              TagRenderer.writeAttribute(out, "ti", "0", encode);
              String firstPageSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_first_page_dsbl.gif";
                TagRenderer.writeAttribute(out, "src", firstPageSrc, encode);
            TagRenderer.writeTagRightChar(out);
              TagRenderer.writeEndTag(out, "img");

              //disabled navigate page up icon
              TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "border", "0", encode);
              TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgUpDsbl", encode);
              TagRenderer.writeAttribute(out, "tabindex", "0", encode);
              TagRenderer.writeAttribute(out, "ti", "0", encode);
              String prevPageSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_prev_page_dsbl.gif";
                TagRenderer.writeAttribute(out, "src", prevPageSrc, encode);
            TagRenderer.writeTagRightChar(out);
              TagRenderer.writeEndTag(out, "img");

              //disable navigate up icon if scrolling by line
              if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                    // Among the icons, only the disabled line-up icon also carries width 16.
                    TagRenderer.writeBeginTag(out, "img");
                  TagRenderer.writeAttribute(out, "width", "16", encode);
                  TagRenderer.writeAttribute(out, "border", "0", encode);
                      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnUpDsbl", encode);
                      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                      TagRenderer.writeAttribute(out, "ti", "0", encode);
                String lineUpSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_prev_item_dsbl.gif";
                          TagRenderer.writeAttribute(out, "src", lineUpSrc, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }
          }
            // pInvisibleDataAfter decides the forward icons in the same way; line down appears
            // only in BYLINE mode.
            if (pInvisibleDataAfter == true) {
                //render navigate down icon if scrolling by line
                if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                    TagRenderer.writeBeginTag(out, "img");
                  TagRenderer.writeAttribute(out, "border", "0", encode);
                      TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnDown", encode);
                      TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                      TagRenderer.writeAttribute(out, "ti", "0", encode);
                String lineDownSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_next_item.gif";
                          TagRenderer.writeAttribute(out, "src", lineDownSrc, encode);
                    boolean writeLineDownParameter = true;
              //if event is already set in view
                    if (pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().length() != 0){
                        out.write(" onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim());
                    //if last character is ; do not write ()
                    writeLineDownParameter = !((ITableView) pControl).getTABLENAVIGATIONLINEDOWN().trim().endsWith(";");
              if (writeLineDownParameter)
                  out.write("(");
              else
                  out.write("\"");
                    } else {
                      //if not write default event
                  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONLINEDOWN);
                }
                      if (writeLineDownParameter){
                          TagRenderer.writeEventParameter(out, pTableId, "", true);
                          TagRenderer.writeEventParameter(out, "event", false);
                          TagRenderer.writeEventEnd(out);
                  }
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
            }

            //render navigate page down icon
                  TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "border", "0", encode);
                    TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnPgDown", encode);
                    TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                    TagRenderer.writeAttribute(out, "ti", "0", encode);
          String pageDownSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_next_page.gif";
          TagRenderer.writeAttribute(out, "src", pageDownSrc, encode);
        boolean writePageDownParameter = true;
            //if event is already set in TableView
            if (pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().length() != 0){
                out.write(" onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim());
              //if last character is ; do not write ()
          writePageDownParameter = !((ITableView) pControl).getTABLENAVIGATIONPAGEDOWN().trim().endsWith(";");
            if (writePageDownParameter)
                out.write("(");
            else
                out.write("\"");
        } else {
                //if not write default event
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONPAGEDOWN);
          }
                if (writePageDownParameter){
                    TagRenderer.writeEventParameter(out, pTableId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            //render navigate bottom icon
                  TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "border", "0", encode);
                    TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIco urSTbvBtnBottom", encode);
                    TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                    TagRenderer.writeAttribute(out, "ti", "0", encode);
                String lastPageSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_last_page.gif";
                          TagRenderer.writeAttribute(out, "src", lastPageSrc, encode);
                boolean writeLastParameter = true;
                //if event is already set in TableView
                if (pControl instanceof ITableView && ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().length() != 0){
                    out.write(" onclick=\"" + ((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim());
                    //if last character is ; do not write ()
                    writeLastParameter = !((ITableView) pControl).getTABLENAVIGATIONBOTTOM().trim().endsWith(";");
              if (writeLastParameter)
                  out.write("(");
              else
                  out.write("\"");
            } else {
                  //if not write default event
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLENAVIGATIONBOTTOM);
              }
                  if (writeLastParameter){
                      TagRenderer.writeEventParameter(out, pTableId, "", true);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd(out);
                  }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "img");
          } else {
            //render disabled scroll down button if scrolling by line
          if (pNavigationMode == TableViewNavigationMode.BYLINE) {
              // The disabled forward icons follow the same order as the enabled ones: line down
              // (BYLINE only), page down, bottom.
              TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "border", "0", encode);
              TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnDownDsbl", encode);
              TagRenderer.writeAttribute(out, "tabindex", "0", encode);
              TagRenderer.writeAttribute(out, "ti", "0", encode);
              String lineDownSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_next_item_dsbl.gif";
                TagRenderer.writeAttribute(out, "src", lineDownSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
          }
            //render disabled scroll down button
              TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "border", "0", encode);
              TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnPgDownDsbl", encode);
              TagRenderer.writeAttribute(out, "tabindex", "0", encode);
              TagRenderer.writeAttribute(out, "ti", "0", encode);
              String pageDownSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_next_page_dsbl.gif";
                TagRenderer.writeAttribute(out, "src", pageDownSrc, encode);
            TagRenderer.writeTagRightChar(out);
              TagRenderer.writeEndTag(out, "img");

            //render disabled scroll to bottom button
              TagRenderer.writeBeginTag(out, "img");
              TagRenderer.writeAttribute(out, "border", "0", encode);
                TagRenderer.writeAttribute(out, "class", "urPagDummy urBtnIcoDsbl urSTbvBtnBottomDsbl", encode);
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                String lastPageSrc = pSystem.getStylePath() + "/common/tableview/ico12_v_pag_last_page_dsbl.gif";
                TagRenderer.writeAttribute(out, "src", lastPageSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
          }
          // Closes the pager cell opened at the top of the method.
          TagRenderer.writeEndTag(out, "td");
  }

  /**
  * The table view line indicator fragment.
  */
  public void renderTableViewLineIndicatorFragment(IRenderManager manager, IControl pControl, int pVisibleFirstRow, int pVisibleRowCount, TableViewNavigationMode pNavigationMode, int pRowCount) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;

        // A urFontStd cell holds a focusable nowrap div whose text sits inside nobr, so the
        // indicator stays on one line.
        TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "width", "*", encode);
          TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
        TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "div");
            TagRenderer.writeAttribute(out, "class", "urSTbvPagInd", encode);
            TagRenderer.writeAttribute(out, "tabindex", "0", encode);
            TagRenderer.writeAttribute(out, "ti", "0", encode);
                String noWrap = "";
                TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
            TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeBeginTag(out, "nobr");
              TagRenderer.writeTagRightChar(out);

              //navigation mode by line
              if (pNavigationMode == TableViewNavigationMode.BYLINE) {
                //render text line
                List paramList = new ArrayList();
                  // BYLINE shows the localized text for #SAPUR_TBV_LINE, translated with an empty
                  // parameter list in the render context locale, followed by first visible row /
                  // row count. The first row is clamped to the row count. Example: first 21 with
                  // 15 rows shows 15 / 15.
                  TagRenderer.translate(out, "#SAPUR_TBV_LINE", paramList, manager.getRenderContext().getLocale());
                TagRenderer.writeSpace(out);
                if(pVisibleFirstRow > pRowCount){
                  out.write(String.valueOf(pRowCount));
                }
                else{
                  out.write(String.valueOf(pVisibleFirstRow));
                }
                  out.write(String.valueOf(" / "));
                out.write(String.valueOf(pRowCount));
              } else {
                //navigation mode by page
                //render text page
                List paramList = new ArrayList();
                  // Page mode shows the localized page text, then current page / page count.
                  // pVisibleRowCount must be non-zero, because integer division by zero throws
                  // ArithmeticException.
                  TagRenderer.translate(out, "#SAPUR_TBV_PAGE", paramList, manager.getRenderContext().getLocale());
                TagRenderer.writeSpace(out);
                // The current page is pVisibleFirstRow / pVisibleRowCount, plus 1 when there is a
                // remainder. Example: first 11 with 10 per page gives 1 + 1 = 2; first 10 gives 1.
                if(pVisibleFirstRow % pVisibleRowCount == 0){
                  out.write(String.valueOf(pVisibleFirstRow/pVisibleRowCount));
                }
                else{
                out.write(String.valueOf(pVisibleFirstRow/pVisibleRowCount + 1));
              }
              out.write(String.valueOf(" / "));
              // The page count rounds up in the same way, and an empty table still counts as one
              // page. Examples: 25 rows at 10 per page give 2 + 1 = 3, 20 rows give 2, and 0 rows
              // give 0 + 1 = 1.
              if(( pRowCount % pVisibleRowCount == 0) && (pRowCount != 0)){
                out.write(String.valueOf(pRowCount/pVisibleRowCount));
              }
              else{
                out.write(String.valueOf(pRowCount/pVisibleRowCount +1));
              }
            }
                // Closes nobr, div and td in the reverse of their opening order.
                TagRenderer.writeEndTag(out, "nobr");
                TagRenderer.writeEndTag(out, "div");
                TagRenderer.writeEndTag(out, "td");
  }

  /**
  * Render table view checkbox fragment.
  */
  public void renderTableViewCheckBoxFragment(IRenderManager manager, IControl pControl, String pId, String pTableId, int pRowIndex, int pIndex, String pName, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // The markup is a urImgCbgWhl span holding a checkbox input and a label. The label's
        // content is the image from renderTableViewCheckBoxImgFragment, and the input and the
        // image get the same click handling.
        TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urImgCbgWhl", encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "input");
        TagRenderer.writeAttribute(out, "type", "checkbox", encode);
            TagRenderer.writeAttribute(out, "class", "urImgCbgCbx", encode);
            // Only enabled checkboxes get onclick. A non-blank getTABLESELECTROW handler replaces
            // the default event under the same ; rule as the pager. Otherwise, or when the custom
            // call is left open, the parameters are pId, the row index and event.
            if (pEnabled)
            {
              boolean writeParameter = true;
              if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0){
                 out.write(" onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim());
                 writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
                   if (writeParameter)
                      out.write("(");
                  else
                      out.write("\"");
              }
              else
              {
                  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
              }
              if (writeParameter){
                  TagRenderer.writeEventParameter(out, pId, "", true);
                  TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd(out);
              }
            }
            // name and id include the row index, so each row's checkbox is distinct. Both are
            // written only when pId is non-empty. Example: pId tv1 and row 3 give name tv1-name-3
            // and id tv1-itm-3.
            String name = pId + "-name-" + pRowIndex;
        if (!"-name-".concat(String.valueOf(pRowIndex)).equals(name)) {
            TagRenderer.writeAttribute(out, "name", name, encode);
        }

            String id = pId + "-itm-" + pRowIndex;
        if (!"-itm-".concat(String.valueOf(pRowIndex)).equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

      // checked and disabled are boolean attributes written with empty values; the enabled flag
      // also decides whether onclick was written above.
      if (pChecked) {
        String checkedValue = "";
        TagRenderer.writeAttribute(out, "checked", checkedValue, encode);
            }
       if(!pEnabled){
        String disabledValue = "";
        TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
      }

      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "input");
          TagRenderer.writeBeginTag(out, "label");
      TagRenderer.writeTagRightChar(out);
      // The image gets the input's id, pId-itm-row, as the base of its own id. pId itself goes
      // into the parameter named pTableId, which the image's click event sends.
      renderTableViewCheckBoxImgFragment(manager, pControl, pId, pRowIndex, pId + "-itm-" + pRowIndex,     pChecked,  pEnabled, pTooltip, pRowDescription);
          TagRenderer.writeEndTag(out, "label");
        TagRenderer.writeEndTag(out, "span");
  }

  /**
  * Render table view checkbox image fragment.
  */
  public void renderTableViewCheckBoxImgFragment(IRenderManager manager, IControl pControl, String pTableId, int pRowIndex, String pId, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;

          // The image source is the system's space gif; the checked and disabled state is carried
          // by the class computed below.
          TagRenderer.writeBeginTag(out, "img");
            styleCollector = new StringBuffer();
        String src = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", src, encode);
              // Click handling is the same enabled-only logic as on the input, sending pTableId
              // (the table id passed in) and the row index.
              if (pEnabled)
              {
                boolean writeParameter = true;
                if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0){
                   out.write(" onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim());
                   writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
                   if (writeParameter)
                      out.write("(");
                  else
                      out.write("\"");
                }
                else
                {
                  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
                }
                if (writeParameter){
                    TagRenderer.writeEventParameter(out, pTableId, "", true);
                    TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
          }
            // The class is urImgCbgImg, plus Chk when checked and Dsbl when disabled. Example:
            // checked and disabled give urImgCbgImgChkDsbl.
            StringBuffer imgClass = new StringBuffer();
                imgClass.append("urImgCbgImg");
                if (pChecked) {
                  imgClass.append("Chk");
            }
              if (!pEnabled) {
                  imgClass.append("Dsbl");
              }
              TagRenderer.writeAttribute(out, "class", imgClass, encode);
                String margin = "0";
              styleCollector.append("margin:").append(margin).append(";");
                // The id is the item id plus -img, e.g. tv1-itm-3-img, and is skipped only when
                // the item id is empty.
                String imgId = pId + "-img";
                if (!"-img".equals(imgId)) {
                    TagRenderer.writeAttribute(out, "id", imgId, encode);
                }
                // The tooltip is written encoded; the row passes an empty string, which writes no
                // title.
                String tooltip = pTooltip;
                if (!"".equals(tooltip)) {
                    TagRenderer.writeAttribute(out, "title", tooltip, true);
                }
                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
  }

  /**
  * Render table view radio button fragment.
  */
  public void renderTableViewRadioButtonFragment(IRenderManager manager, IControl pControl, String pId, String pTableId, int pRowIndex, int pIndex, String pName, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

          // Same structure as the checkbox, using a urImgRbgWhl span and a radio input.
          TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urImgRbgWhl", encode);
        TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "input");
          TagRenderer.writeAttribute(out, "type", "radio", encode);
        TagRenderer.writeAttribute(out, "class", "urImgRbgCbx", encode);

        // Enabled radios get the same click handling as checkboxes, sending pId, the row index and
        // event.
        if (pEnabled)
          {
            boolean writeParameter = true;
            if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0){
               out.write(" onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim());
               writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
               if (writeParameter)
                  out.write("(");
              else
                  out.write("\"");
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
          }
          if (writeParameter){
              TagRenderer.writeEventParameter(out, pId, "", true);
              TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd(out);
        }
      }


            // Every radio of one table shares the name pId-name, so browsers treat them as one
            // group where checking one unchecks the others. Checkboxes get a per-row name instead.
            String name = pId + "-name";
            if (!"-name".equals(name))
          {
              TagRenderer.writeAttribute(out, "name", name, encode);
        }

            // The id pId-itm-row is unique per row and the value is the row index, e.g. tv1-itm-2
            // with value 2.
            String id = pId + "-itm-" + pRowIndex;
        if (!"-itm-".concat(String.valueOf(pRowIndex)).equals(id)) {
          TagRenderer.writeAttribute(out, "id", id, encode);
      }

        TagRenderer.writeAttribute(out, "value", String.valueOf(pRowIndex), encode);
        if (pChecked) {
        String checkedValue = "";
        TagRenderer.writeAttribute(out, "checked", checkedValue, encode);
      }
        if (!pEnabled)
      {
        String disabledValue = "";
        TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
      }
        TagRenderer.writeTagRightChar(out);

        //render image button
            TagRenderer.writeEndTag(out, "input");
            TagRenderer.writeBeginTag(out, "label");
            TagRenderer.writeTagRightChar(out);
            // The image receives the item id and uses pId as the table id in its click handler.
            renderTableViewRadioButtonImgFragment(manager, pControl, pId, pRowIndex, pId + "-itm-" + pRowIndex, pChecked,  pEnabled, pTooltip, pRowDescription);
            TagRenderer.writeEndTag(out, "label");
            TagRenderer.writeEndTag(out, "span");
  }

  /**
  * Render table view radio button image fragment.
  */
  public void renderTableViewRadioButtonImgFragment(IRenderManager manager, IControl pControl, String pTableId, int pRowIndex, String pId, boolean pChecked, boolean pEnabled, String pTooltip, String pRowDescription) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;

        // The image source is the space gif; the class computed below carries the checked and
        // disabled state.
        TagRenderer.writeBeginTag(out, "img");
      styleCollector = new StringBuffer();
      String src = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", src, encode);
            if (pEnabled)
            {
              boolean writeParameter = true;
              if (pControl instanceof ITableView && ((ITableView) pControl).getTABLESELECTROW().trim().length() != 0){
                 out.write(" onclick=\"" + ((ITableView) pControl).getTABLESELECTROW().trim());
                 writeParameter = !((ITableView) pControl).getTABLESELECTROW().trim().endsWith(";");
                   if (writeParameter)
                      out.write("(");
                  else
                      out.write("\"");
              }
              else
              {
                  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABLESELECTROW);
              }
              if (writeParameter){
                  TagRenderer.writeEventParameter(out, pTableId, "", true);
                  TagRenderer.writeEventParameter(out, pRowIndex, 0, false);
                  TagRenderer.writeEventParameter(out, "event", false);
                  TagRenderer.writeEventEnd(out);
            }
          }
            // The class is urImgRbgImg plus Chk and/or Dsbl; checked and enabled, for example,
            // give urImgRbgImgChk. The margin of 0 2px 0 1px differs from the checkbox image's 0.
            StringBuffer imgClass = new StringBuffer();
                imgClass.append("urImgRbgImg");
                if (pChecked) {
                  imgClass.append("Chk");
            }
              if (!pEnabled) {
                  imgClass.append("Dsbl");
              }
              TagRenderer.writeAttribute(out, "class", imgClass, encode);
                String margin = "0 2px 0 1px";
              styleCollector.append("margin:").append(margin).append(";");
                // The id is the item id plus -img, written only when the item id is non-empty; the
                // tooltip and style follow the checkbox rules.
                String imgId = pId + "-img";
                if (!"-img".equals(imgId)) {
                    TagRenderer.writeAttribute(out, "id", imgId, encode);
                }
                String tooltip = pTooltip;
                if (!"".equals(tooltip)) {
                    TagRenderer.writeAttribute(out, "title", tooltip, true);
                }
                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
  }
}
