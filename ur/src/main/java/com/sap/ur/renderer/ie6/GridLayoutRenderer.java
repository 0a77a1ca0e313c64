/*
 * Renders a grid layout control as an HTML table. render optionally wraps the output in marker
 * comments and passes the control's properties to renderGridLayoutFragment, which writes the table
 * element and calls renderGridLayoutRowFragment for each row; that in turn calls
 * renderGridLayoutCellFragment for each cell. Every fragment writes to the writer from the render
 * manager, so the output order is the call order: begin tag, attributes, right char, children, end
 * tag. Attributes that equal their defaults are left out, and style declarations are gathered in a
 * buffer and written as one style attribute just before the tag is closed. Right-to-left systems
 * get mirrored horizontal margins and paddings and direction-dependent cell alignment.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGridLayout;
import com.sap.ur.controls.IGridLayoutCell;
import com.sap.ur.controls.IGridLayoutRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class GridLayoutRenderer extends AbstractRenderer {

  /**
   * Entry point for one grid layout control; pElement must implement IGridLayout or the cast
   * throws. The marker comment names the runtime class without its package.
   */
  public void render(IControl pElement, IRenderManager pRenderMgr) {
    IGridLayout element = (IGridLayout) pElement;
    PrintWriter writer = pRenderMgr.getWriter();
    String originalElement = element.getClass().getName();
    // For a class named "a.b.GridLayout", lastIndexOf gives 3 and substring(4) gives "GridLayout";
    // with no dot the index is -1 and the whole name is kept.
    int index = originalElement.lastIndexOf('.');
    originalElement = originalElement.substring(index + 1);
    boolean markControls = pRenderMgr.getRenderContext()
        .getIsControlMarkingEnabled();
    // The closing marker further down tests the same flag, so the two comments are always written
    // as a pair around the table.
    if (markControls) {
      writer.print("<!--URC:" + originalElement
          + "-->");
    }

    renderGridLayoutFragment(pRenderMgr, element,
        element.getId(), element.getFixedLayout(),
        element.getMarginTop(),
        element.getMarginBottom(),
        element.getMarginLeft(),
        element.getMarginRight(),
        element.getDefaultCellPadding(),
        element.getDefaultCellSpacing(),
        element.getWidth(),
        element.getHeight(),
        element.getDebugMode(), element.getRows(),
        element.getVisibility());

    if (markControls) {
      writer.print("<!--/URC-->");
    }
  }

  /**
   * Writes the whole table from explicit property values rather than from the control itself;
   * pControl is only passed on to the row and cell fragments.
   */
  public void renderGridLayoutFragment(
      IRenderManager pRenderMgr, IControl pControl, String pId,
      boolean pFixedLayout, String pMarginTop, String pMarginBottom,
      String pMarginLeft, String pMarginRight, int pDefaultCellPadding,
      int pDefaultCellSpacing, String pWidth, String pHeight,
      boolean pDebugMode, ICollection pRows, Visibility pVisibility) {

    ISystem pSystem = pRenderMgr.getSystemObject();
    PrintWriter pWriter = pRenderMgr.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    // Attributes can only be written between writeBeginTag and writeTagRightChar, so style parts
    // are gathered in the buffer and flushed as one attribute before the tag is closed.
    TagRenderer.writeBeginTag(pWriter, "table");

    _style_collector = new StringBuffer();
    // Only BLANK visibility adds a hidden style here; every other value adds nothing to the table.
    if (pVisibility == Visibility.BLANK) {
      String attribute = "hidden";
      (_style_collector).append("visibility:").append(attribute).append(";");
    }
    if (pFixedLayout) {
      String attribute = "fixed";
      (_style_collector).append("table-layout:").append(attribute).append(";");
    }
    {
      String cellSpacing = String.valueOf(pDefaultCellSpacing);
      // A spacing of 2 writes no attribute; for example 2 is left out while 0 writes
      // cellspacing="0". Padding follows the same rule below.
      if (!String.valueOf(2).equals(cellSpacing)) {
        TagRenderer.writeAttribute(pWriter, "cellspacing", cellSpacing, encode);
      }
    }
    {
      String cellPadding = String.valueOf(pDefaultCellPadding);
      if (!String.valueOf(2).equals(cellPadding)) {
        TagRenderer.writeAttribute(pWriter, "cellpadding", cellPadding, encode);
      }
    }
    {
      String id = pId;
      // An empty id leaves the id attribute out.
      if (!"".equals(id)) {
        TagRenderer.writeAttribute(pWriter, "id", id, encode);
      }
    }
    {
      String className = "urGridLayout";
      TagRenderer.writeAttribute(pWriter, "class", className, encode);
    }
    String controlType = "GridLayout";
    TagRenderer.writeAttribute(pWriter, "ct", controlType, encode);
    String marginTop = String.valueOf("0px");
    // Null, empty or the text "null" fall back to "0px", and "0px" is never written, so only a
    // real value reaches the style; "5px" gives margin-top:5px; while "0" is not equal to "0px"
    // and is still written.
    if (pMarginTop != null && !pMarginTop.equals("") && !pMarginTop.equals("null")) {
      marginTop = pMarginTop;
    }
    if (!"0px".equals(marginTop)) {
      (_style_collector).append("margin-top:").append(marginTop).append(";");
    }
    String marginBottom = String.valueOf("0px");
    if (pMarginBottom != null && !pMarginBottom.equals("") && !pMarginBottom.equals("null")) {
      marginBottom = pMarginBottom;
    }
    if (!"0px".equals(marginBottom)) {
      (_style_collector).append("margin-bottom:").append(marginBottom).append(";");
    }
    // In right-to-left mode the horizontal margins are mirrored.
    if (pSystem.getIsRTL()) {
      String marginLeft = String.valueOf("0px");
      if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) {
        marginLeft = pMarginLeft;
      }
      // For example a left margin of "10px" on a right-to-left system becomes margin-right:10px;.
      if (!"0px".equals(marginLeft)) {
        (_style_collector).append("margin-right:").append(marginLeft).append(";");
      }
      String marginRight = String.valueOf("0px");
      if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) {
        marginRight = pMarginRight;
      }
      if (!"0px".equals(marginRight)) {
        (_style_collector).append("margin-left:").append(marginRight).append(";");
      }
    } else {
      String marginLeft = String.valueOf("0px");
      if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) {
        marginLeft = pMarginLeft;
      }
      if (!"0px".equals(marginLeft)) {
        (_style_collector).append("margin-left:").append(marginLeft).append(";");
      }
      String marginRight = String.valueOf("0px");
      if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) {
        marginRight = pMarginRight;
      }
      if (!"0px".equals(marginRight)) {
        (_style_collector).append("margin-right:").append(marginRight).append(";");
      }
    }
    // Height and width have no default to compare with; any value other than null, empty or "null"
    // is written as given, so "100%" gives height:100%;.
    String height = String.valueOf("");
    if (pHeight  != null && !pHeight.equals("") && !pHeight.equals("null")) {
      height = pHeight;
    }
    if (!"".equals(height)) {
      (_style_collector).append("height:").append(height).append(";");
    }
    String width = String.valueOf("");
    if (pWidth  != null && !pWidth.equals("") && !pWidth.equals("null")) {
      width = pWidth;
    }
    if (!"".equals(width)) {
      (_style_collector).append("width:").append(width).append(";");
    }
    // The border attribute is always written: 1 in debug mode, 0 otherwise.
    if (pDebugMode) {
      String borderVisible = String.valueOf(1);
      TagRenderer.writeAttribute(pWriter, "border", borderVisible, encode);
    } else {
      String borderNotVisible = String.valueOf(0);
      TagRenderer.writeAttribute(pWriter, "border", borderNotVisible, encode);
    }
    // With no gathered declarations the style attribute is left out entirely.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(pWriter);

    TagRenderer.writeBeginTag(pWriter, "tbody");
    TagRenderer.writeTagRightChar(pWriter);

    // Rows are rendered in collection order, and each element must be an IGridLayoutRow or the
    // cast throws.
    ListIterator iter = pRows.getListIterator();
    while (iter.hasNext()) {
      IGridLayoutRow pGridRow = (IGridLayoutRow) iter.next();
      renderGridLayoutRowFragment(pRenderMgr, pControl, pGridRow,
          pDefaultCellPadding, pDefaultCellSpacing);
    }

    TagRenderer.writeEndTag(pWriter, "tbody");

    TagRenderer.writeEndTag(pWriter, "table");
  }

  /**
   * Writes one tr with optional vertical padding styles, then its cells in list order.
   */
  public void renderGridLayoutRowFragment(IRenderManager pRenderMgr, IControl pControl,
      IGridLayoutRow pRow, int pDefaultCellPadding, int pDefaultCellSpacing) {

    pRenderMgr.getSystemObject();
    PrintWriter pWriter = pRenderMgr.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag(pWriter, "tr");

    _style_collector = new StringBuffer();
    // The outer check calls equals on the getter's result directly, so the row's padding getters
    // must not return null when this runs.
    if (!pRow.getPaddingTop().equals("")) {
      String paddingTop = String.valueOf("0px");
      if (pRow.getPaddingTop() != null && !pRow.getPaddingTop().equals("") && !pRow.getPaddingTop().equals("null")) {
        paddingTop = pRow.getPaddingTop();
      }
      // A row padding of "4px" gives padding-top:4px;, while "0px" or "null" adds nothing.
      if (!"0px".equals(paddingTop)) {
        (_style_collector).append("padding-top:").append(paddingTop).append(";");
      }
    }
    if (!pRow.getPaddingBottom().equals("")) {
      String paddingBottom = String.valueOf("0px");
      if (pRow.getPaddingBottom() != null && !pRow.getPaddingBottom().equals("") && !pRow.getPaddingBottom().equals("null")) {
        paddingBottom = pRow.getPaddingBottom();
      }
      if (!"0px".equals(paddingBottom)) {
        (_style_collector).append("padding-bottom:").append(paddingBottom).append(";");
      }
    }
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(pWriter);

    // Each cell must be an IGridLayoutCell; cells are written inside this tr in list order.
    ListIterator iter = pRow.getCells().getListIterator();
    while (iter.hasNext()) {
      IGridLayoutCell pRowCell = (IGridLayoutCell) iter.next();
      renderGridLayoutCellFragment(pRenderMgr, pControl, pRowCell);
    }

    TagRenderer.writeEndTag(pWriter, "tr");
  }

  /**
   * Writes one td: class, horizontal alignment, valign, spans, nowrap and style attributes, then
   * the cell content.
   */
  public void renderGridLayoutCellFragment(IRenderManager pRenderMgr,
      IControl pControl, IGridLayoutCell pCell) {

    ISystem pSystem = pRenderMgr.getSystemObject();
    PrintWriter pWriter = pRenderMgr.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag(pWriter, "td");

    _style_collector = new StringBuffer();

    // A class attribute is written only for a custom style class, a background design other than
    // TRANSPARENT, or TOP or BASELINE vertical alignment.
    if (!pCell.getStyleClass().equals("")
        || pCell.getCellBackgroundDesign() != CellBackgroundDesign.TRANSPARENT
        || pCell.getVAlign() == CellVAlign.TOP
        || pCell.getVAlign() == CellVAlign.BASELINE) {
      StringBuffer cssClasses = new StringBuffer();
      // A style class "myCls" with FILL1 gives "myCls urCellBgFill1"; the class alone gives "myCls
      // " with its trailing space, and TRANSPARENT appends nothing.
      if (!pCell.getStyleClass().equals("")) {
        (cssClasses).append(pCell.getStyleClass()).append(" ");
      }
      if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
        (cssClasses).append("urCellBgHeader");
      } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
        (cssClasses).append("urCellBgFill1");
      } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
        (cssClasses).append("urCellBgFill2");
      } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
        (cssClasses).append("urCellBgFill3");
      } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
        (cssClasses).append("urCellBgPlain");
      } else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
        (cssClasses).append("urCellBgBorder");
      }
      // Alignment classes are added only when the system reports advanced alignment; without it,
      // an empty style class, TRANSPARENT background and TOP alignment still write class="".
      if(pSystem.getHasAdvancedAlignment()) {
        if (pCell.getVAlign() == CellVAlign.TOP) {
          cssClasses.append(' ').append("urVaTo");
        } else if(pCell.getVAlign() == CellVAlign.BASELINE) {
          cssClasses.append(' ').append("urVaba");
        }
      }
      TagRenderer.writeAttribute(pWriter, "class", cssClasses, encode);
    }
    // FORCEDLEFT writes align="left" only in right-to-left mode, RIGHT writes align="right" only
    // in left-to-right mode, CENTER always writes center, and ENDOFLINE writes left or right by
    // direction; any other value writes no align attribute.
    if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
      if (pSystem.getIsRTL()) {
        String align = "left";
        TagRenderer.writeAttribute(pWriter, "align", align, encode);
      }
    } else if (pCell.getHAlign() == CellHAlign.RIGHT) {
      if( !pSystem.getIsRTL() ) {
        String align = "right";
        TagRenderer.writeAttribute(pWriter, "align", align, encode);
      }
    } else if (pCell.getHAlign() == CellHAlign.CENTER) {
      String align = "center";
      TagRenderer.writeAttribute(pWriter, "align", align, encode);
    } else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
      // Justify is gathered as a text-align style declaration instead of an align attribute.
      String align = "justify";
      (_style_collector).append("text-align:")
        .append(align).append(";");
    } else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
      if (pSystem.getIsRTL()) {
        String align = "left";
        TagRenderer.writeAttribute(pWriter, "align", align, encode);
      } else {
        String align = "right";
        TagRenderer.writeAttribute(pWriter, "align", align, encode);
      }
    }
    // Cell width and height follow the same rule as the table's: null, empty or "null" write
    // nothing, anything else is written as given.
    String width = String.valueOf("");
    if (pCell.getWidth() != null && !pCell.getWidth().equals("") && !pCell.getWidth().equals("null")) {
      width = pCell.getWidth();
    }
    if (!"".equals(width)) {
      (_style_collector).append("width:").
      append(width).append(";");
    }
    String height = String.valueOf("");
    if (pCell.getHeight() != null && !pCell.getHeight().equals("") && !pCell.getHeight().equals("null")) {
      height = pCell.getHeight();
    }
    if (!"".equals(height)) {
      (_style_collector).append("height:")
      .append(height).append(";");
    }
    {
      // Both sides are string forms of CellVAlign values, so a cell left at MIDDLE writes no
      // valign, while TOP writes valign with TOP's string form.
      String valign = String.valueOf(CellVAlign.MIDDLE);
      String vAlignText = String.valueOf(pCell.getVAlign());
      if (!vAlignText.equals("")) {
        valign = vAlignText;
      }
      if (!String.valueOf(CellVAlign.MIDDLE).equals(valign)) {
        TagRenderer.writeAttribute(pWriter, "valign", valign, encode);
      }
    }
    {
      String colSpan = String.valueOf(pCell.getColSpan());
      // A span of 1 is left out; a colspan of 3 writes colspan="3". Rowspan below works the same
      // way.
      if(!String.valueOf(1).equals(colSpan)) {
        TagRenderer.writeAttribute(pWriter, "colspan", colSpan, encode);
      }
    }
    {
      String rowSpan = String.valueOf(pCell.getRowSpan());
      if(!String.valueOf(1).equals(rowSpan)) {
        TagRenderer.writeAttribute(pWriter, "rowspan", rowSpan, encode);
      }
    }
    if (!pCell.getWrapping()) {
      // nowrap is written with an empty value, only when wrapping is turned off.
      String nowrap = "";
      TagRenderer.writeAttribute(pWriter, "nowrap", nowrap, encode);
    }
    // As with rows, the cell's padding getters must not return null, since equals is called on
    // their results before the null check.
    if (!pCell.getPaddingTop().equals("")) {
      String paddingTop = String.valueOf("0px");
      if (pCell.getPaddingTop() != null && !pCell.getPaddingTop().equals("") && !pCell.getPaddingTop().equals("null")) {
        paddingTop = pCell.getPaddingTop();
      }
      if (!"0px".equals(paddingTop)) {
        (_style_collector)
        .append("padding-top:").append(paddingTop).append(";");
      }
    }
    if (!pCell.getPaddingBottom().equals("")) {
      String paddingBottom = String.valueOf("0px");
      if (pCell.getPaddingBottom() != null && !pCell.getPaddingBottom().equals("") && !pCell.getPaddingBottom().equals("null")) {
        paddingBottom = pCell.getPaddingBottom();
      }
      if (!"0px".equals(paddingBottom)) {
        (_style_collector).append("padding-bottom:").append(paddingBottom).append(";");
      }
    }
    // In right-to-left mode the horizontal paddings are mirrored.
    if (!pCell.getPaddingRight().equals("")) {
      // For example a right padding of "8px" on a right-to-left system becomes padding-left:8px;.
      if (pSystem.getIsRTL()) {
        String paddingLeft = String.valueOf("0px");
        if (pCell.getPaddingRight() != null && !pCell.getPaddingRight().equals("") && !pCell.getPaddingRight().equals("null")) {
          paddingLeft = pCell.getPaddingRight();
        }
        if (!"0px".equals(paddingLeft)) {
          (_style_collector).append("padding-left:").append(paddingLeft).append(";");
        }
      } else {
        String paddingRight = String.valueOf("0px");
        if (pCell.getPaddingRight() != null && !pCell.getPaddingRight().equals("") && !pCell.getPaddingRight().equals("null")) {
          paddingRight = pCell.getPaddingRight();
        }
        if (!"0px".equals(paddingRight)) {
          (_style_collector).append("padding-right:").append(paddingRight).append(";");
        }
      }
    }
    if (!pCell.getPaddingLeft().equals("")) {
      // Likewise a left padding of "8px" on a right-to-left system becomes padding-right:8px;.
      if (pSystem.getIsRTL()) {
        String paddingRight = String.valueOf("0px");
        if (pCell.getPaddingLeft() != null && !pCell.getPaddingLeft().equals("") && !pCell.getPaddingLeft().equals("null")) {
          paddingRight = pCell.getPaddingLeft();
        }
        if (!"0px".equals(paddingRight)) {
          (_style_collector).append("padding-right:").append(paddingRight).append(";");
        }
      } else {
        String paddingLeft = String.valueOf("0px");
        if (pCell.getPaddingLeft() != null && !pCell.getPaddingLeft().equals("") && !pCell.getPaddingLeft().equals("null")) {
          paddingLeft = pCell.getPaddingLeft();
        }
        if (!"0px".equals(paddingLeft)) {
          (_style_collector).append("padding-left:").append(paddingLeft).append(";");
        }
      }
    }
    // The style attribute carries every gathered declaration: text-align, width, height and
    // paddings, in that order.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(pWriter);
    {
      // The content goes through the render manager after the td tag is closed, so its markup
      // lands inside the cell; a null content leaves the cell empty.
      if (pCell.getContent() != null) {
        pRenderMgr.render(pCell.getContent());
      }
    }
    TagRenderer.writeEndTag(pWriter, "td");
  }
}
