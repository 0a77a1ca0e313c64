/*
 * Writes a div that wraps one child control and renders that child inside it through the manager.
 * render unpacks the item's properties and, when control marking is on, brackets the output with
 * URC comments. renderPatternContainerContentItemFragment writes the div's id and class, closes
 * its start tag, delegates the child to manager.render and closes the div, so the child's markup
 * lands in the same writer between the two tags.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.enumerations.HorizontalScrollingMode;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
*         Renderer for Container-Item 
*/
public class PatternContainerContentItemRenderer extends AbstractRenderer {

  /**
   * Renders the container.
   * 
   * @param element - the ContainerContentItem
   * @param manager - manager
   */
  public void render(IControl element, IRenderManager manager) {
    IPatternContainerContentItem pControl = ((IPatternContainerContentItem) element);
    PrintWriter out = manager.getWriter();
    // The marking comment uses the simple class name, the text after the last dot.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    renderPatternContainerContentItemFragment( manager, pControl, pControl.getId(), pControl.getContent(), pControl
        .getBorder(), pControl.getPatternContentDesign(), pControl.getHasContentPadding(), pControl
        .getContentScrollingMode());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the content item markup.
   * 
   * @param manager - manager
   * @param pControl - control
   * @param pId - Id
   * @param pContent - content
   * @param pBorder - Border
   * @param pPatternContentDesign - Pattern content design
   * @param pHasContentPadding - Turns the padding on or off
   * @param pContentScrollingMode - the scrolling mode
   */
  public void renderPatternContainerContentItemFragment(IRenderManager manager, IControl pControl, String pId,
      IControl pContent, boolean pBorder, PatternContainerDesign pPatternContentDesign, boolean pHasContentPadding,
      HorizontalScrollingMode pContentScrollingMode) {

    manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "div");
    {
      // An empty pId makes itemId exactly -itm, and then no id is written.
      String itemId = pId + "-itm";
      if (!"-itm".equals(itemId)) {
        TagRenderer.writeAttribute(out, "id", itemId, encode);
      }

      // The class is built from design, border, padding and scrolling mode in that order; FILL
      // with a border, no padding and AUTO gives urPcWhlWdth urPciFll urPciBdrFll urPciScrlAuto.
      StringBuffer cssClass = new StringBuffer();
      cssClass.append("urPcWhlWdth");
      cssClass.append(" ");
      if (pPatternContentDesign == PatternContainerDesign.TRANSPARENT) {
        cssClass.append("urPciTrn");
      } else if (pPatternContentDesign == PatternContainerDesign.PLAIN) {
        cssClass.append("urPciPln");
      } else if (pPatternContentDesign == PatternContainerDesign.FILL) {
        cssClass.append("urPciFll");
      }

      if (pBorder) {
        cssClass.append(" urPciBdrFll");
      }

      if (pHasContentPadding) {
        cssClass.append(" urPciPadFll");
      }

      if (pContentScrollingMode == HorizontalScrollingMode.AUTO) {
        cssClass.append(" urPciScrlAuto");
      } else if (pContentScrollingMode == HorizontalScrollingMode.SHOW) {
        cssClass.append(" urPciScrlShow");
      } else if (pContentScrollingMode == HorizontalScrollingMode.HIDE) {
        cssClass.append(" urPciScrlHide");
      } else if (pContentScrollingMode == HorizontalScrollingMode.NONE) {
        cssClass.append(" urPciScrlNone");
      }
      TagRenderer.writeAttribute(out, "class", cssClass, encode);
    }

    // The start tag must be closed before the child renders, since the child writes its markup
    // straight to the same writer.
    TagRenderer.writeTagRightChar(out);
    // A null content leaves the div empty.
    if (pContent != null) {
      manager.render(pContent);
    }
    TagRenderer.writeEndTag(out, "div");

  }

}
