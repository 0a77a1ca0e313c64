package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.enumerations.HorizontalScrollingMode;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * class PatternContainerContentItemRenderer. The renderer.
 */
public class PatternContainerContentItemRenderer extends AbstractRenderer {
  /**
   * Method render.
   * 
   * @param element the Element
   * @param manager the IRenderManager
   */
  public void render(IControl element, IRenderManager manager) {
    // The element must implement IPatternContainerContentItem, or this cast fails before anything
    // is written.
    IPatternContainerContentItem pControl = (IPatternContainerContentItem) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
        out.print("<!--URC:" + name + "-->");
    }
    renderPatternContainerContentItemFragment(manager, pControl, pControl.getId(), pControl
                .getContent(), pControl.getBorder(), pControl.getPatternContentDesign(), pControl
                .getHasContentPadding(), pControl.getContentScrollingMode());
    if (markControls) {
        out.print("<!--/URC-->");
    }
  }
  /**
   * Method renderPatternContainerContentItemFragment.
   * 
   * @param manager the IRenderManager
   * @param pControl the IControl
   * @param pId the String
   * @param pContent the IControl
   * @param pBorder the boolean
   * @param pPatternContentDesign the PatternContainerDesign
   * @param pHasContentPadding the boolean
   * @param pContentScrollingMode the HorizontalScrollingMode
   */
  public void renderPatternContainerContentItemFragment(IRenderManager manager, IControl pControl,
            String pId, IControl pContent, boolean pBorder, PatternContainerDesign pPatternContentDesign,
            boolean pHasContentPadding, HorizontalScrollingMode pContentScrollingMode) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    new StringBuffer();
    // This flag fills the same writeAttribute argument that MessageBarRenderer uses for encoding.
    // It stays false, so every attribute here is written as is.
    boolean encode = false;

    //start div tag
    TagRenderer.writeBeginTag(out, "div");

      // 1st div id tag value 
      String propertyValue = pId + "-itm";
      // The id is skipped when pId is empty.
      if (!"-itm".equals(propertyValue)) {
        TagRenderer.writeAttribute(out, "id", propertyValue, encode);
      }

      //Fill the class attribute
      StringBuffer tempCls = new StringBuffer();
      // Class example: PLAIN, border, padding, AUTO gives "urPcWhlWdth urPciPln urPciBdrFll
      // urPciPadFll urPciScrlAuto". A design not matched below leaves a trailing space after
      // "urPcWhlWdth".
      tempCls.append("urPcWhlWdth");
      tempCls.append(" ");
      if(pPatternContentDesign == PatternContainerDesign.TRANSPARENT) {
        tempCls.append("urPciTrn");
      }
      else if(pPatternContentDesign == PatternContainerDesign.PLAIN) {
        tempCls.append("urPciPln");
      }
      else if(pPatternContentDesign == PatternContainerDesign.FILL) {
        tempCls.append("urPciFll");
      }

      //Add the border styles 
      if(pBorder) {
        tempCls.append(" ");
        tempCls.append("urPciBdrFll");
      }

      //Add the padding styles 
      if(pHasContentPadding) {
        tempCls.append(" ");
        tempCls.append("urPciPadFll");
      }

      //Add the scrolling mode styles
      if(pContentScrollingMode == HorizontalScrollingMode.AUTO) {
        tempCls.append(" ");
        tempCls.append("urPciScrlAuto");
      }
      else if(pContentScrollingMode == HorizontalScrollingMode.SHOW) {
        tempCls.append(" ");
        tempCls.append("urPciScrlShow");
      }
      else if(pContentScrollingMode == HorizontalScrollingMode.HIDE) {
        tempCls.append(" ");
        tempCls.append("urPciScrlHide");
      }
      else if(pContentScrollingMode == HorizontalScrollingMode.NONE) {
        tempCls.append(" ");
        tempCls.append("urPciScrlNone");
      }

      TagRenderer.writeAttribute(out, "class", tempCls, encode);

    // The start tag is closed before the child renders, so the content's markup lands inside this
    // div.
    TagRenderer.writeTagRightChar(out);
      // A null content produces an empty div.
      if (pContent != null) {
        manager.render(pContent);
      }
    //end div tag
    TagRenderer.writeEndTag(out, "div");
  }
}
