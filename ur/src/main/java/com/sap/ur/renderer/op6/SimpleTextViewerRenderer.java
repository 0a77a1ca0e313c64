/*
 * Renders a simple text viewer as a single span, optionally wrapped in marker comments. render
 * reads the control's id, text, tooltip and wrapping and passes them to the fragment method, which
 * writes the span's class, id, ct, an encoded title and a nowrap style when wrapping is off. The
 * text is then escaped by a local helper and written as the span's body.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISimpleTextViewer;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class SimpleTextViewerRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    ISimpleTextViewer pControl = (ISimpleTextViewer) element;
    
    PrintWriter out = manager.getWriter();
    
    String name = element.getClass().getName();
    // Keeps only the simple class name, so "a.b.SimpleTextViewer" becomes "SimpleTextViewer". With
    // no dot, lastIndexOf returns -1 and the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);
    
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls){out.print("<!--URC:"+name+"-->");}
    
    
    this.renderSimpleTextViewerFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getTooltip(), pControl.getWrapping(), pControl.getDesign(), pControl.getLayout());
    
    if (markControls){out.print("<!--/URC-->");}
    
  }
  
  /**
   * Internal rendering method which renders the resulting HTML code
   * @param manager Rendermanager instance.
   * @param pControl Source control instance.
   * @param pWrapping Wrapping of the text. 
   * @param pText Displayed text.
   */
  public void renderSimpleTextViewerFragment(IRenderManager manager, IControl pControl, String pId, String pText, String pTooltip, boolean pWrapping, TextViewDesign pDesign, TextViewLayout pLayout) {
    
    manager.getSystemObject();
      
    PrintWriter out = manager.getWriter();
    
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
      
    TagRenderer.writeBeginTag(out, "span");
        
    styleCollector = new StringBuffer();
    
    String cssClass = "urTxtStd"; 
    TagRenderer.writeAttribute(out, "class", cssClass, encode);
    
    String id = pId;
    // Only an id that is exactly empty leaves out the id attribute.
    if (!"".equals(id)) TagRenderer.writeAttribute(out, "id", id, encode);
    
    String controlType = "SimpleTextViewer";
    TagRenderer.writeAttribute(out, "ct", controlType, encode);
    
    String tooltip = pTooltip;
    // The tooltip is the only attribute written with encoding turned on, and an empty tooltip is
    // left out.
    if (!"".equals(tooltip)) TagRenderer.writeAttribute(out, "title", tooltip, true);
    
    
    // Wrapping
    if ( !pWrapping ) { 
       String whiteSpace = "nowrap";
       styleCollector.append("white-space").append(':').append(whiteSpace).append(';');
    }
    
    if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    
    TagRenderer.writeTagRightChar(out); 
    
    // String.valueOf turns a null text into the string "null" before escaping, so escapeText never
    // receives null.
    out.write(escapeText(String.valueOf(pText)));
    
    TagRenderer.writeEndTag(out, "span");

  }

  /**
   * Replaces &, <, > and " with entities one character at a time, so "a<b" becomes "a&lt;b". Every
   * other character, including the single quote, is copied unchanged.
   */
  private static String escapeText(String s) {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

}
