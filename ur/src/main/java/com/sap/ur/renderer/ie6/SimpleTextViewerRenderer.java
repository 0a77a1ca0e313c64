/*
 * Renders a single text control as one HTML span carrying a fixed style class, an optional id and
 * tooltip, a ct marker naming the control type, and the escaped text as its content. render reads
 * each property from the control and passes them to renderSimpleTextViewerFragment, which writes
 * everything to the render manager's writer. When control marking is enabled in the render
 * context, the span is bracketed by URC comments holding the control's simple class name.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISimpleTextViewer;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class SimpleTextViewerRenderer extends AbstractRenderer {

  public SimpleTextViewerRenderer() {
  }
	
  public void render(IControl pControl, IRenderManager pRenderManager) {
    ISimpleTextViewer theControl = (ISimpleTextViewer)pControl;
    PrintWriter out = pRenderManager.getWriter();
    
    // Strips the package to keep the simple class name, e.g. com.example.Foo becomes Foo; a name
    // without a dot is kept whole because lastIndexOf returns -1 and the substring starts at 0.
    String sClassName    = pControl.getClass().getName();
    sClassName = sClassName.substring(sClassName.lastIndexOf('.') + 1);
    boolean bIsMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

    // The opening marker is printed before the fragment and the closing one after it, so the
    // fragment call must stay between the two print calls.
    if (bIsMarkingEnabled) {
      out.print("<!--URC:" + sClassName + "-->");
    }

    renderSimpleTextViewerFragment(pRenderManager,
                                   pControl,
                                   theControl.getId(),
                                   theControl.getText(),
                                   theControl.getTooltip(),
                                   theControl.getWrapping(),
                                   theControl.getDesign(),
                                   theControl.getLayout());

    if (bIsMarkingEnabled) {
      out.print("<!--/URC-->");
    }
  }
  
  public void renderSimpleTextViewerFragment(IRenderManager pRenderManager, IControl pControl,
                                             String pId, String pText, String pTooltip, boolean pWrapping,
                                             TextViewDesign pDesign, TextViewLayout pLayout) {
    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "span");
    _style_collector =  new StringBuffer();

    String CSSText = "urTxtStd";
    TagRenderer.writeAttribute(out, "class", CSSText, encode);

    // An empty id leaves the span without an id attribute; a null id is not equal to "" and is
    // still passed to writeAttribute.
    String tmp = pId;
    if (!"".equals(tmp)){
      TagRenderer.writeAttribute(out, "id", tmp, encode);
    }
    TagRenderer.writeAttribute(out, "ct","SimpleTextViewer", encode);

    tmp = pTooltip;
    // The tooltip is escaped here before being passed with encode set to false, so a title like
    // a<b is written as a&lt;b.
    if (!"".equals(tmp)) {
      TagRenderer.writeAttribute(out, "title", escapeHtml(tmp), encode);
    }
    
    // Only the non-wrapping case adds a style rule; with wrapping on, the collector stays empty
    // and no style attribute is written at all.
    if (!pWrapping) {
      _style_collector.append("white-space:").append("nowrap").append(";");
    }

    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    
    TagRenderer.writeTagRightChar(out);
    // the text is the span's content, so it follows the closed start tag
    out.write(escapeHtml(String.valueOf(pText)));

    TagRenderer.writeEndTag(out, "span");
  }

  /**
   * Replaces the five HTML-special characters with entities, e.g. a<"b" becomes
   * a&lt;&quot;b&quot;; null is returned as null.
   */
  private static String escapeHtml(String s) {
    if (s == null) {
      return s;
    }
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
