/*
 * Renders a DataTip control as nested HTML in one pass to the manager's writer. render casts the
 * element and wraps the output in URC marker comments when control marking is on. It then passes
 * the control's properties to renderDataTipFragment. The fragment writes an outer absolutely
 * positioned div at a top offset of -5000, carrying client attributes for id, auto-show mode and
 * timeout. Inside it goes a 200px div holding an optional status icon span and the escaped text
 * span. Tags are closed in reverse order of opening, so each nesting level must stay balanced.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDataTip;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DataTipType;

import java.io.PrintWriter;

/**
 * DataTipRenderer implements the renderer delegation interface for the DataTip control.
 * 
 */
public class DataTipRenderer extends com.sap.ur.renderer.AbstractRenderer {

  /**
   * This method implements the renderer delegation interface for the DataTip control.
   * @param IControl element - The DataTip control instance.
   * @param IRenderManager manager  
   */
  public void render(IControl element, com.sap.ur.manager.IRenderManager manager) {
    IDataTip pControl = (IDataTip) element;
    PrintWriter out = manager.getWriter();
    String className = element.getClass().getName();
    // Keeps only the simple class name of the runtime class, e.g. a.b.DataTipImpl becomes
    // DataTipImpl. With no dot, lastIndexOf returns -1 and substring(0) keeps the whole name.
    className = className.substring(className.lastIndexOf('.') + 1);

    // Check if rendering of comment tags is enabled.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // Opening and closing markers test the same flag, so they are either both written or both left
    // out.
    if (markControls) {
      out.print("<!--URC:" + className + "-->");
    }

    // The connected control's id, not the DataTip's own, is passed in; the fragment derives the
    // element id from it.
    renderDataTipFragment(
                      manager,
                      pControl,
                      pControl.getConnectedControlId(),
                      pControl.getText(),
                      pControl.getType(),
                      pControl.getAutoShowOnFocus(),
                      pControl.getAutoShowOnFirstFocus(),
                      pControl.getAutoHideTimeout());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * This method renders the control as html fragment.
   * @param IRenderManager manager
   * @param IControl pControl
   * @param String pConnectedControlId
   * @param String pText
   * @param DataTipType pType
   * @param boolean pAutoShowOnFocus
   * @param boolean pAutoShowOnFirstFocus
   * @param int pAutoHideTimeout
   */
  public void renderDataTipFragment(
   com.sap.ur.manager.IRenderManager manager,
   IControl pControl,
   String pConnectedControlId,
   String pText,
   DataTipType pType,
   boolean pAutoShowOnFocus,
   boolean pAutoShowOnFirstFocus,
   int pAutoHideTimeout) {

    ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    
    boolean encode = false;
    
    TagRenderer.writeBeginTag(out, "div");
    _style_collector = new StringBuffer();
    String position = "absolute";
    _style_collector.append("position:")
          .append(position)
          .append(";");
    // Right-to-left layouts anchor at right:0 instead of left:0, giving e.g.
    // "position:absolute;right:0;top:-5000;display:block;".
    if (pSystem.getIsRTL()){
      String offset = "0";
      _style_collector.append("right:")
          .append(offset)
          .append(";");
    } else {
      String offset = "0";
      _style_collector.append("left:")
          .append(offset)
          .append(";");
    }
    String topValue = "-5000";
    _style_collector.append("top:")
    .append(topValue)
    .append(";");
    String display = "block";
    _style_collector.append("display:")
    .append(display )
    .append(";");
    String ctName = "DataTip";
    // Fixed literal values are written with encode false; only the caller-derived id below is
    // written with encoding on.
    TagRenderer.writeAttribute(out,"ct", ctName, encode);
    
    // The id is the connected id plus a suffix, e.g. "inp1" gives "inp1-dtip". StringBuffer.append
    // turns a null id into "null-dtip".
    String controlId = new StringBuffer().append(pConnectedControlId)
    .append("-dtip").toString();
    TagRenderer.writeAttribute(out,"id", controlId, true);
    
    String opValue = String.valueOf(false);
    TagRenderer.writeAttribute(out,"op", opValue, encode);
    
    // af is "a" whenever auto-show on focus is set, whether or not first-focus is also set. It is
    // "f" only for first-focus alone, and the attribute is absent when both are false.
    if ((pAutoShowOnFocus && pAutoShowOnFirstFocus)) {
        String autoFocusValue = "a";
        TagRenderer.writeAttribute(out,"af", autoFocusValue, encode);
    }
    else
        if (pAutoShowOnFocus) {
            String autoFocusValue = "a";
            TagRenderer.writeAttribute(out,"af", autoFocusValue, encode);
        }
    else
        if (pAutoShowOnFirstFocus) {
            String autoFocusValue = "f";
            TagRenderer.writeAttribute(out,"af", autoFocusValue, encode);
    }
    
    // The timeout is written as its decimal string unchanged, so 0 or a negative number reaches
    // the client as is.
    String timeoutValue = String.valueOf(pAutoHideTimeout);
    TagRenderer.writeAttribute(out,"to", timeoutValue, encode);
        
    // The buffer always holds at least the position rule here, so the style attribute is always
    // written.
    if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    
      TagRenderer.writeBeginTag(out, "div");
      // A fresh buffer keeps the outer div's rules from leaking into the inner div's style.
      _style_collector = new StringBuffer();
      StringBuffer cssClass = new StringBuffer();
      cssClass.append("urDataTipStd");

      TagRenderer.writeAttribute(out, "class", cssClass, encode);
      
      String width = "200px";
      _style_collector.append("width:")
            .append(width)
            .append(";");
      if (_style_collector.length() != 0) {
           TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      // Only TEXT skips the icon. A null type or any type other than ERROR, OK or WARNING still
      // gets the span, with just the base class urDataTipImg.
      if (pType != DataTipType.TEXT) {
        TagRenderer.writeBeginTag(out, "span");
        StringBuffer imageClass = new StringBuffer();
        imageClass.append("urDataTipImg");
        if (pType == DataTipType.ERROR) {
              imageClass.append("Error");
        }
        else 
            if (pType == DataTipType.OK) {
                  imageClass.append("Ok");
        }
        else
            if (pType == DataTipType.WARNING) {
                  imageClass.append("Warning");
        }
        TagRenderer.writeAttribute(out, "class", imageClass, encode);
        TagRenderer.writeTagRightChar(out);
        // The 12 by 12 img sits inside the class-bearing span; its src is the system's getSpaceGif
        // value.
        TagRenderer.writeBeginTag(out, "img");
        String imageWidth = "12";
        TagRenderer.writeAttribute(out, "width", imageWidth, encode);
        String imageHeight = "12";
        TagRenderer.writeAttribute(out, "height", imageHeight, encode);
        String imageSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", imageSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        
        TagRenderer.writeEndTag(out, "span");
      }
      TagRenderer.writeBeginTag(out, "span");
      String textClass = "urDataTipTxt";
      TagRenderer.writeAttribute(out, "class", textClass, encode);
      TagRenderer.writeTagRightChar(out);
      // String.valueOf turns a null text into "null", so escapeText never receives null. The text
      // is escaped although the attributes above are written with encode false.
      out.write(escapeText(String.valueOf(pText)));
      TagRenderer.writeEndTag(out, "span");
      
      // Closes the inner div, then the outer one, matching the opening order.
      TagRenderer.writeEndTag(out, "div");
    TagRenderer.writeEndTag(out, "div");
  }

  /**
   * Replaces the five HTML special characters with entities, e.g. a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;. The result is never shorter than the input.
   */
  private static String escapeText(String value) {
    // Initial capacity equals the input length, since the output is never shorter.
    StringBuffer result = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        // The apostrophe uses a numeric entity rather than a named one.
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }
}
