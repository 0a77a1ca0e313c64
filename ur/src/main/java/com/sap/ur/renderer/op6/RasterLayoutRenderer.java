package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRasterLayout;
import com.sap.ur.controls.IRasterLayoutItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.RasterLayoutPosition;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * OP6 Renderer of the RasterLayout control.
 */
public class RasterLayoutRenderer extends AbstractRenderer {

  /**
   * OP6 Basis renderer of the RasterLayout control.
   */
  public void render(IControl element, IRenderManager manager) {
    // --- Cast (interface) the control ---
    IRasterLayout pControl = (IRasterLayout) element;
    PrintWriter out = manager.getWriter();
    // --- Render control name ---
    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker. Both markers depend on the single flag read
    // below.
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // --- Render control instance information ---
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // --- Call RasterLayout render fragment method ---
    renderRasterLayoutFragment(manager, pControl, pControl.getId(), pControl.getRasterHeight(), pControl
        .getRasterHeightUnit(), pControl.getRasterWidth(), pControl.getRasterWidthUnit(), pControl.getCompression(), pControl
        .getItems(), pControl.getPosition());

    // --- Render control ending ---
    if (markControls) {
      out.print("<!--/URC-->");
    }
  } /* render */

  /**
   * Renders a RasterLayout.
   * 
   * @param manager the rendermanager
   * @param pControl the control being rendered
   * @param pId id of the RasterLayout
   * @param pRasterHeight the raster height of the RasterLayout
   * @param pRasterHeightUnit the unit of the raster height of the RasterLayout
   * @param pRasterWidth the raster width of the RasterLayout
   * @param pRasterWidthUnit the unit of the raster width of the RasterLayout
   * @param pCompression compression
   * @param pItems child elements
   * @param pPosition position
   */
  public void renderRasterLayoutFragment(IRenderManager manager, IControl pControl, String pId, float pRasterHeight,
      String pRasterHeightUnit, float pRasterWidth, String pRasterWidthUnit, boolean pCompression, ICollection pItems,
      RasterLayoutPosition pPosition) {

    // === Get the system object
    manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    // --- boolean. If set TagRenderer will escape the attributes.
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "div");

    // --- Write control specific styles ---
    _style_collector = new StringBuffer();
    // --- Render out id attribute ---
    String id = pId;
    if (!("".equals(id))) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    // --- Write out control type marker
    String ctValue = ("RasterLayout");
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    // Only ABSOLUTE and RELATIVE add a position style. With any other value and no other style,
    // the style attribute is omitted entirely.
    if (pPosition == RasterLayoutPosition.ABSOLUTE) {
      String positionValue = ("absolute");
      _style_collector.append("position").append(":").append(positionValue).append(";");
    } else if (pPosition == RasterLayoutPosition.RELATIVE) {
      String positionValue = ("relative");
      _style_collector.append("position").append(":").append(positionValue).append(";");
    }

    // ---render accumulated style information ---
    if (0 != _style_collector.length()) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);

    // --- Render child controls; item positions and sizes are scaled by the raster ---
    ListIterator iter = pItems.getListIterator();
    // Item coordinates are in raster units. Each one is multiplied by the raster size of its axis
    // and gets the unit appended: top and height use the raster height, left and width use the
    // raster width. For example, top 2 with raster height 1.5 and unit "ex" gives "3.0ex". pItems
    // must not be null.
    while (iter.hasNext()) {
      IRasterLayoutItem pItem = (IRasterLayoutItem) iter.next();
      renderRasterLayoutItemFragment(manager, pControl, pItem.getTop() * pRasterHeight + pRasterHeightUnit, pItem.getLeft()
          * pRasterWidth + pRasterWidthUnit, pItem.getWidth() * pRasterWidth + pRasterWidthUnit, pItem.getHeight()
          * pRasterHeight + pRasterHeightUnit, pItem.getContent(), pItem.getId(), pItem.getPosition());
    }

    // --- Render closing tag ---
    TagRenderer.writeEndTag(out, "div");

  }/* renderRasterLayoutFragment */

  /**
   * Renders a RasterLayoutItem.
   * 
   * @param manager the rendermanager
   * @param pControl the control being rendered
   * @param pTop vertical position
   * @param pLeft horizontal position
   * @param pWidth width
   * @param pHeight height
   * @param pContent child element
   * @param pId id of the RasterLayoutItem
   * @param pPosition position
   */
  public void renderRasterLayoutItemFragment(IRenderManager manager, IControl pControl, String pTop, String pLeft,
      String pWidth, String pHeight, IControl pContent, String pId, RasterLayoutPosition pPosition) {

    // === Get the system object
    ISystem pSystem = manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    // --- boolean. If set TagRenderer will escape the attributes.
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "div");
    // --- Write control specific styles ---
    _style_collector = new StringBuffer();
    // The class is set only when the system reports advanced alignment.
    if (pSystem.getHasAdvancedAlignment()) {
      // --- Render control specific style sheet class ---
      String cssClass = ("urVaRa");
      TagRenderer.writeAttribute(out, "class", cssClass, encode);
    }

    if (pPosition == RasterLayoutPosition.ABSOLUTE) {
      String positionValue = ("absolute");
      _style_collector.append("position").append(":").append(positionValue).append(";");
    } else if (pPosition == RasterLayoutPosition.RELATIVE) {
      String positionValue = ("relative");
      _style_collector.append("position").append(":").append(positionValue).append(";");
    }

    // An empty, null or literal "null" value falls back to the default: "0ex" for top and height,
    // "0em" for left and width.
    String top = String.valueOf("0ex");
    if (!(pTop == null) && !(pTop.equals("")) && !(pTop.equals("null"))) {
      top = pTop;
    }
    if (!("".equals(top))) {
      _style_collector.append("top").append(":").append(top).append(";");
    }

    // In right-to-left mode the horizontal offset is written as right instead of left, mirroring
    // item placement. pLeft feeds both cases.
    if (pSystem.getIsRTL()) {

      String right = String.valueOf("0em");
      if (!(pLeft == null) && !(pLeft.equals("")) && !(pLeft.equals("null"))) {
        right = pLeft;
      }
      if (!("".equals(right))) {
        _style_collector.append("right").append(":").append(right).append(";");
      }

    } else {

      String left = String.valueOf("0em");
      if (!(pLeft == null) && !(pLeft.equals("")) && !(pLeft.equals("null"))) {
        left = pLeft;
      }
      if (!("".equals(left))) {
        _style_collector.append("left").append(":").append(left).append(";");
      }

    }

    String width = String.valueOf("0em");
    if (!(pWidth == null) && !(pWidth.equals("")) && !(pWidth.equals("null"))) {
      width = pWidth;
    }
    if (!("".equals(width))) {
      _style_collector.append("width").append(":").append(width).append(";");
    }

    String height = String.valueOf("0ex");
    if (!(pHeight == null) && !(pHeight.equals("")) && !(pHeight.equals("null"))) {
      height = pHeight;
    }
    if (!("".equals(height))) {
      _style_collector.append("height").append(":").append(height).append(";");
    }

    // ---render accumulated style information ---
    if (0 != _style_collector.length()) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);

    // --- Render child controls ---

    if (pContent != null) {
      // Without content the item still renders as an empty positioned div.
      manager.render(pContent);
    }

    // --- Render closing tag ---
    TagRenderer.writeEndTag(out, "div");

  }/* renderRasterLayoutItemFragment */

} /* RasterLayoutRenderer */
