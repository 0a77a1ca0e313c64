/*
 * Writes a matrix layout control as an HTML table through the render manager's PrintWriter. render
 * optionally wraps the output in control-marking comments and passes the control's properties to
 * renderMatrixLayoutFragment, which writes the table tag, its attributes and an inline style built
 * in a StringBuffer, then walks the rows. Each row goes to renderMatrixLayoutRowFragment, which
 * writes a tr and hands every cell to renderMatrixLayoutCellFragment. That method writes a td with
 * alignment, span, wrapping, class and style attributes, then renders the cell content back
 * through the manager. Each attribute must be written after writeBeginTag and before
 * writeTagRightChar, so the style attribute, collected last, closes each opening tag.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMatrixLayout;
import com.sap.ur.controls.IMatrixLayoutCell;
import com.sap.ur.controls.IMatrixLayoutRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class MatrixLayoutRenderer extends AbstractRenderer {
  
  public MatrixLayoutRenderer(){ 
    super();
  }
  
  public void render (IControl element,IRenderManager manager){ 
    IMatrixLayout pControl = (IMatrixLayout) element;
    PrintWriter out = manager.getWriter();

    // Generate the Control Marking comment...
    String name = element.getClass().getName();
    // Keeps only the simple class name after the last dot, e.g. "a.b.MatrixLayout" becomes
    // "MatrixLayout"; with no dot, lastIndexOf gives -1 and the whole name is kept.
    name = name.substring( name.lastIndexOf('.') + 1);
    // The flag is read once so the opening and closing marker comments are always written as a
    // pair around the table.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if ( markControls ) {
      out.print("<!--URC:" + name + "-->");
    }
      this.renderMatrixLayoutFragment(manager,
      pControl,
      pControl.getId(),
      pControl.getRows(),
      pControl.getFixedLayout(),
      pControl.getMarginTop(),
      pControl.getMarginBottom(),
      pControl.getMarginLeft(),
      pControl.getMarginRight(),
      pControl.getWidth(),
      pControl.getHeight(),
      pControl.getDebugMode(),
      pControl.getVisibility()
    );
    if ( markControls ) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Takes each property as a separate argument instead of reading it from pControl; pControl
   * itself is only passed on to the row and cell fragments.
   */
  public void renderMatrixLayoutFragment(IRenderManager manager,
    IControl pControl,
    String pId,
    ICollection pRows,
    boolean pFixedLayout,
    String pMarginTop,
    String pMarginBottom,
    String pMarginLeft,
    String pMarginRight,
    String pWidth,
    String pHeight,
    boolean pDebugMode,
    Visibility pVisibility) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

    // Every writeAttribute call below receives this flag, so all attribute values, including the
    // built style string, go out as given.
    boolean encode = false; // attribute values are written unencoded
    // <table>
    TagRenderer.writeBeginTag(out, "table");
    // Replaces the buffer created above with another empty one; the style text for the table
    // starts empty either way.
    _style_collector = new StringBuffer();

    {
      // Building Style Properties


      {
        // Starting Property Collecter TO
        {
          String visibility = "hidden";
          // Only BLANK visibility adds "visibility:hidden;"; any other visibility value adds
          // nothing to the style here.
          if ( pVisibility == Visibility.BLANK)  {
            _style_collector.append("visibility:");
            _style_collector.append(visibility);
            _style_collector.append(";");
          } 
        }
        // Ending Property Collecter TO
      }

      // Using component-specific layout
      {
        // Fix table height + width regardless of content
        String tableLayout = "fixed";

        // With pFixedLayout set, "table-layout:fixed;" is added so column widths do not follow the
        // content.
        if ( pFixedLayout) {
          _style_collector.append("table-layout:");
          _style_collector.append(tableLayout);
          _style_collector.append(";");
        }
      }


      // Cell spacing and cell padding are always written as 0, so any spacing between cells comes
      // from the cell classes and styles.
      String cellSpacing = String.valueOf(0);
      // cellspacing
      TagRenderer.writeAttribute(out, "cellspacing", cellSpacing, encode);
      String cellPadding = String.valueOf(0);
      // cellpadding
      TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);
      String id = pId;
      // The id attribute is skipped only when the id is exactly the empty string.
      if ( !"".equals(id)) {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }
      String ct = "MatrixLayout";
      TagRenderer.writeAttribute(out, "ct", ct, encode);

      // Component CSS class
      String cssClass = "urMatrixLayout";
      TagRenderer.writeAttribute(out, "class", cssClass, encode);


      // Starting Property Collecter TO
      {
        String marginTopValue = String.valueOf("0px"); 
        // A null, empty or literal "null" margin falls back to "0px", and "0px" writes nothing;
        // e.g. "5px" adds "margin-top:5px;" while null or "0px" adds no text.
        if ( pMarginTop != null && !pMarginTop.equals("") && !pMarginTop.equals("null")) {
          marginTopValue = pMarginTop;
        }
        if ( "0px".equals(marginTopValue) == false) {
          _style_collector.append("margin-top:");
          _style_collector.append(marginTopValue);
          _style_collector.append(";");
        }
      }
      // Ending Property Collecter TO

      // Starting Property Collecter TO
      {
        String marginBottomValue = String.valueOf("0px"); 
        if ( pMarginBottom != null && !pMarginBottom.equals("") && !pMarginBottom.equals("null")) {
          marginBottomValue = pMarginBottom;
        }
        if ( "0px".equals(marginBottomValue) == false) {
          _style_collector.append("margin-bottom:");
          _style_collector.append(marginBottomValue);
          _style_collector.append(";");
        }
      }
      // Ending Property Collecter TO

      // Container-specific right-to-left rendering
      if ( pSystem.getIsRTL() ) {
        // Starting Property Collecter TO
        {
          // In right-to-left rendering the sides are mirrored: the left margin is written as
          // margin-right and the right margin as margin-left.
          String marginLeftValue = String.valueOf("0px"); 
          if ( pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) {
            marginLeftValue = pMarginLeft;
          }
          if ( "0px".equals(marginLeftValue) == false) {
            _style_collector.append("margin-right:");
            _style_collector.append(marginLeftValue);
            _style_collector.append(";");
          }
        }
        // Ending Property Collecter TO

        // Starting Property Collecter TO
        {
          String marginRightValue = String.valueOf("0px"); 
          if ( pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) {
            marginRightValue = pMarginRight;
          }
          if ( "0px".equals(marginRightValue) == false) {
            _style_collector.append("margin-left:");
            _style_collector.append(marginRightValue);
            _style_collector.append(";");
          }
        }
        // Ending Property Collecter TO
      } else {

        // Starting Property Collecter TO
        {
          // In left-to-right rendering the left and right values are written as padding-left and
          // padding-right instead of margins, with the same "0px" suppression.
          String paddingLeftValue = String.valueOf("0px"); 
          if ( pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) {
            paddingLeftValue = pMarginLeft;
          }
          if ( "0px".equals(paddingLeftValue) == false) {
            _style_collector.append("padding-left:");
            _style_collector.append(paddingLeftValue);
            _style_collector.append(";");
          }
        }
        // Ending Property Collecter TO

        // Starting Property Collecter TO
        {
          String paddingRightValue = String.valueOf("0px"); 
          if ( pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) {
            paddingRightValue = pMarginRight;
          }
          if ( "0px".equals(paddingRightValue) == false) {
            _style_collector.append("padding-right:");
            _style_collector.append(paddingRightValue);
            _style_collector.append(";");
          }
        }
        // Ending Property Collecter TO
      }


      // Starting Property Collecter TO
      {
        // Height and width default to the empty string rather than "0px", so an explicit "0px" is
        // written here; only null, empty or "null" are skipped.
        String heightValue = String.valueOf(""); 
        if ( pHeight != null && !pHeight.equals("") && !pHeight.equals("null")) {
          heightValue = pHeight;
        }
        if ( "".equals(heightValue) == false) {
          _style_collector.append("height:");
          _style_collector.append(heightValue);
          _style_collector.append(";");
        }
      }
      // Ending Property Collecter TO

      // Starting Property Collecter TO
      {
        String widthValue = String.valueOf(""); 
        if ( pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
          widthValue = pWidth;
        }
        if ( "".equals(widthValue) == false) {
          _style_collector.append("width:");
          _style_collector.append(widthValue);
          _style_collector.append(";");
        }
      }
      // Ending Property Collecter TO

      // Container-specific design mode
      if ( pDebugMode ) {
        // Debug mode draws a one-pixel table border; otherwise border="0" is written, so the
        // attribute is present in both cases.
        String borderWidth = String.valueOf(1);
        // border
        TagRenderer.writeAttribute(out, "border", borderWidth, encode);
      } else {
        String borderWidth = String.valueOf(0);
        // border
        TagRenderer.writeAttribute(out, "border", borderWidth, encode);
      }
      // The style attribute appears only when at least one property was collected, e.g. fixed
      // layout with width "100%" gives "table-layout:fixed;width:100%;".
      if ( _style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
    }
    // Ending Style Properties
    TagRenderer.writeTagRightChar(out);

    // <tbody>
    TagRenderer.writeBeginTag(out, "tbody");
    // The tbody carries the class urLinStd in every case.
    TagRenderer.writeAttribute(out, "class", "urLinStd", encode);
    TagRenderer.writeTagRightChar(out);
    // Rows are rendered in list order; each element is cast to IMatrixLayoutRow, so any other
    // element type throws ClassCastException, and an empty collection yields an empty tbody.
    ListIterator iter = pRows.getListIterator();

    while (iter.hasNext()) {
      IMatrixLayoutRow pGridRow = (IMatrixLayoutRow) iter.next();
      this.renderMatrixLayoutRowFragment(manager,pControl, pGridRow);
    }

    // <tbody> (end)
    TagRenderer.writeEndTag(out, "tbody");
    // </table> (END)
    TagRenderer.writeEndTag(out, "table");
  }

  public void renderMatrixLayoutRowFragment(IRenderManager manager,
    IControl pControl,
    IMatrixLayoutRow pRow) {

    // The returned system object is not used in this method.
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    // <tr>
    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
    // Cells are written in the row's list order, each cast to IMatrixLayoutCell, so the td order
    // follows the collection.
    ListIterator iter = pRow.getCells().getListIterator();

    while (iter.hasNext()) {
      IMatrixLayoutCell pRowCell = (IMatrixLayoutCell) iter.next();
      this.renderMatrixLayoutCellFragment(manager,pControl, pRowCell);
    }

    // </tr>
    TagRenderer.writeEndTag(out, "tr");
  }

  public void renderMatrixLayoutCellFragment(IRenderManager manager,
    IControl pControl,
    IMatrixLayoutCell pCell) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

    boolean encode = false; // attribute values are written unencoded
    // <td>
    TagRenderer.writeBeginTag(out, "td");
    _style_collector = new StringBuffer();

    // Container-specific horizontal alignment handling
    if ( pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
      // FORCEDLEFT writes align="left" only in right-to-left mode; in left-to-right mode no align
      // attribute is written.
      if (pSystem.getIsRTL()) {
        String align = "left";
        // align
        TagRenderer.writeAttribute(out, "align", align, encode);
      }
    } else if ( pCell.getHAlign() == CellHAlign.RIGHT) {
      // RIGHT writes align="right" only in left-to-right mode; in right-to-left mode no align
      // attribute is written.
      if (!pSystem.getIsRTL()) {
        String align = "right";
        // align
        TagRenderer.writeAttribute(out, "align", align, encode);
      }
    } else if ( pCell.getHAlign() == CellHAlign.CENTER) {
      String align = "center";
      // align
      TagRenderer.writeAttribute(out, "align", align, encode);
    } else if ( pCell.getHAlign() == CellHAlign.JUSTIFY) {
      // JUSTIFY is the one horizontal value sent to the style as text-align rather than written as
      // an align attribute.
      String align = "justify";
      _style_collector.append("text-align:");
      _style_collector.append(align);
      _style_collector.append(";");
    }else if ( pCell.getHAlign() == CellHAlign.ENDOFLINE){
      // ENDOFLINE follows the text direction: left in right-to-left mode, right otherwise. A
      // horizontal value matched by none of these branches writes no alignment.
      if (pSystem.getIsRTL()) {
        String align = "left";
        // align
        TagRenderer.writeAttribute(out, "align", align, encode);
      }else{
        String align = "right";
        // align
        TagRenderer.writeAttribute(out, "align", align, encode);
      }
    }

    // The vertical alignment is compared by its string form; MIDDLE writes nothing, any other
    // value such as TOP is written as the valign attribute.
    String vAlign = String.valueOf(CellVAlign.MIDDLE);
    String vAlignValue = String.valueOf(pCell.getVAlign()); 
    if ( vAlignValue.equals("") == false) {
      vAlign = vAlignValue;
    }
    if ( String.valueOf(CellVAlign.MIDDLE).equals(vAlign) == false) {
      // valign
      TagRenderer.writeAttribute(out, "valign", vAlign, encode);
    }


    // Starting Property Collecter TO
    {
      String width = String.valueOf(""); 
      // Cell width and height follow the table's pattern: null, empty or "null" are skipped,
      // anything else is added to the cell's style.
      if ( pCell.getWidth() != null && !pCell.getWidth().equals("") && !pCell.getWidth().equals("null")) {
        width = pCell.getWidth();
      }
      if ( "".equals(width) == false) {
        _style_collector.append("width:");
        _style_collector.append(width);
        _style_collector.append(";");
      }
    }
    // Ending Property Collecter TO

    // Starting Property Collecter TO
    {
      String height = String.valueOf(""); 
      if ( pCell.getHeight() != null && !pCell.getHeight().equals("") && !pCell.getHeight().equals("null")) {
        height = pCell.getHeight();
      }
      if ( "".equals(height) == false) {
        _style_collector.append("height:");
        _style_collector.append(height);
        _style_collector.append(";");
      }
    }
    // Ending Property Collecter TO

    {
      String colSpan = String.valueOf(pCell.getColSpan());

      // The span is compared as text with "1", so a span of 1 writes nothing and a span of 3
      // writes colspan="3".
      if ( String.valueOf(1).equals(colSpan) == false) {
        // colspan
        TagRenderer.writeAttribute(out, "colspan", colSpan, encode);
      }
    }

    {
      String rowSpan = String.valueOf(pCell.getRowSpan());

      // Rowspan uses the same rule as colspan: only values other than 1 are written.
      if ( String.valueOf(1).equals(rowSpan) == false) {
        // rowspan
        TagRenderer.writeAttribute(out, "rowspan", rowSpan, encode);
      }
    }

    {

      // A cell that must not wrap gets a nowrap attribute with an empty value.
      if ( pCell.getWrapping() == false) {
        String noWrap = "";
        // nowrap
        TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
      }
    }





    // CSS class combination from framework and inline
    StringBuffer cellClasses = new StringBuffer();
    // Append the framework classes...

    // Container-specific cell background design
    if ( pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
      // Each background class ends with a space so that the design class appended next, which has
      // no leading space, stays separate.
      cellClasses.append("urCellBgHeader");
      cellClasses.append(" "); // Append String one char!
    } else if ( pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
      cellClasses.append("urCellBgFill1");
      cellClasses.append(" "); // Append String one char!
    } else if ( pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
      cellClasses.append("urCellBgFill2");
      cellClasses.append(" "); // Append String one char!
    } else if ( pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
      cellClasses.append("urCellBgFill3");
      cellClasses.append(" "); // Append String one char!
    } else if ( pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
      cellClasses.append("urCellBgPlain");
      cellClasses.append(" "); // Append String one char!
    } else if ( pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
      cellClasses.append("urCellBgBorder");
      cellClasses.append(" "); // Append String one char!
    }

    // Container-specific cell design
    if ( pCell.getCellDesign() == LayoutCellDesign.DEFAULT) {
      // Design classes carry no leading space and rely on the background class's trailing space;
      // without a background class the design class starts the list.
      cellClasses.append("urLayoutDefault");
    } else if ( pCell.getCellDesign() == LayoutCellDesign.LRNOPAD) {
      cellClasses.append("urLayoutLRNoPad");
    } else if ( pCell.getCellDesign() == LayoutCellDesign.LPAD) {
      cellClasses.append("urLayoutLPad");
    } else if ( pCell.getCellDesign() == LayoutCellDesign.LRPAD) {
      cellClasses.append("urLayoutLRPad");
    } else if ( pCell.getCellDesign() == LayoutCellDesign.PADLESS)  {
      cellClasses.append("urLayoutPadless");
    }
    // Container-specific cell separation
    if ( pCell.getCellSeparation() == LayoutCellSeparation.SMALL) {
      // Separation classes begin with a space so they follow the design class, e.g. HEADER,
      // DEFAULT and SMALL give "urCellBgHeader urLayoutDefault urLayoutGutterNar".
      cellClasses.append(" urLayoutGutterNar");
    } else if ( pCell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE) {
      cellClasses.append(" urLayoutGutterNarImg");
    } else if ( pCell.getCellSeparation() == LayoutCellSeparation.LARGE) {
      cellClasses.append(" urLayoutGutterWid");
    } else if ( pCell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE) {
      cellClasses.append(" urLayoutGutterWidImg");
    } else if ( pCell.getCellSeparation() == LayoutCellSeparation.XLARGE) {
      cellClasses.append(" urLayoutGutterXL");
    } else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE){
      cellClasses.append(" urLayoutGutterXLImg");
    }

    // With advanced alignment, TOP and BASELINE also add a class, on top of the valign attribute
    // already written above.
    if(pSystem.getHasAdvancedAlignment()){
      if(pCell.getVAlign() == CellVAlign.TOP){
        cellClasses.append(" "); // Append String one char!
        cellClasses.append("urVaTo");
      }else if(pCell.getVAlign() == CellVAlign.BASELINE){
        cellClasses.append(" "); // Append String one char!
        cellClasses.append("urVaba");
      }
    }

    // The class attribute is always written, even when no design value matched and the buffer is
    // empty.
    TagRenderer.writeAttribute(out, "class", cellClasses, encode);

    // The cell style holds any justify alignment and the width and height, and is written only
    // when something was collected.
    if ( _style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    // Ending Style Properties 
    TagRenderer.writeTagRightChar(out);

    // Content is rendered through the manager between the opening and closing td, so nested
    // controls end up inside the cell; a null content leaves the cell empty.
    if ( pCell.getContent() != null) {
      manager.render(pCell.getContent());
    }
    // </td> (end)
    TagRenderer.writeEndTag(out, "td");
  }
}
