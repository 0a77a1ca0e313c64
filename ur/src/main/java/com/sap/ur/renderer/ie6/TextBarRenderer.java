/*
 * Renders a text bar as two nested divs: an outer one with class urTxtBarWhl carrying the id, a ct
 * marker and an optional hidden visibility, and an inner one with class urTxtBar holding the
 * HTML-escaped text. render reads id, text and visibility from the control and passes them to
 * renderTextBarFragment, wrapping the result in URC comments naming the control's simple class
 * name when control marking is enabled in the render context.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class TextBarRenderer extends AbstractRenderer {

  public TextBarRenderer() {
  }
	
  public void render(IControl pControl, IRenderManager pRenderManager) {
    ITextBar theControl = (ITextBar)pControl;
    PrintWriter out = pRenderManager.getWriter();
    
    String sClassName    = pControl.getClass().getName();
    sClassName = sClassName.substring(sClassName.lastIndexOf('.') + 1);
    boolean bIsMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
                
    if (bIsMarkingEnabled) {
      out.print("<!--URC:" + sClassName +"-->");
    }

    renderTextBarFragment(pRenderManager,
                          pControl,
                          theControl.getId(),
                          theControl.getText(),
                          theControl.getVisibility());

    if (bIsMarkingEnabled) {
      out.print("<!--/URC-->");
    }    
  }

  
  public void renderTextBarFragment(IRenderManager pRenderManager, IControl pControl,
                                    String pId, String pText, Visibility pVisibility)
  {
    ISystem theSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "div");

    _style_collector =  new StringBuffer();

    // BLANK hides the bar with visibility:hidden, which keeps its space; the style attribute is
    // written only when this rule was added, after id, ct and class.
    if (pVisibility ==  Visibility.BLANK) {
      _style_collector.append("visibility:").append("hidden").append(";");
    }

    String tmp = pId;
    if (!"".equals(tmp)) {
      TagRenderer.writeAttribute(out, "id", tmp, encode);
    }
    TagRenderer.writeAttribute(out, "ct","TextBar", encode);
    tmp = "urTxtBarWhl";
    TagRenderer.writeAttribute(out, "class", tmp, encode);
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);

    // The inner div opens only after the outer start tag is closed, and the two end tags at the
    // bottom close inner then outer, in that order.
    TagRenderer.writeBeginTag(out, "div");
    TagRenderer.writeAttribute(out, "class", "urTxtBar", encode);
    // accessibility mode makes the bar focusable
    if (theSystem.getIs508()) {
      TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
      TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
    }
    TagRenderer.writeTagRightChar(out);
    // The text is escaped before writing, so a&b is written as a&amp;b; String.valueOf turns a
    // null text into the four characters null before escaping.
    out.write(escapeHtml(String.valueOf(pText)));
    TagRenderer.writeEndTag(out, "div");

    TagRenderer.writeEndTag(out, "div");
  }

  /**
   * Replaces the five HTML-special characters with entities, e.g. a&'b' becomes a&amp;&#39;b&#39;;
   * null is returned as null.
   */
  private static String escapeHtml(String s) {
    if (s == null) {
      return s;
    }
    // The buffer starts at the input length and grows as entities, which are longer than the
    // characters they replace, are appended.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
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
