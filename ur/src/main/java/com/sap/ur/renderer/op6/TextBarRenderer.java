/*
 * Renders a text bar as two nested divs. render optionally brackets the output in marker comments
 * and delegates to renderTextBarFragment. That method writes an outer div carrying id, ct, class
 * and visibility style, and an inner div holding the HTML-encoded text. When the system's getIs508
 * flag is set, the inner div also gets tabindex and ti attributes of 0.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class TextBarRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    ITextBar pControl = (ITextBar) element;
    
    PrintWriter out = manager.getWriter();
    
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls){out.print("<!--URC:"+name+"-->");}
    
    
    this.renderTextBarFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getVisibility());

    if (markControls){out.print("<!--/URC-->");}
    
  }
  
  /**
   * Internal rendering method which renders the resulting HTML code
   * @param manager Rendermanager instance.
   * @param pControl Source control instance.
   * @param pText Text of the text bar.
   */
  public void renderTextBarFragment(IRenderManager manager, IControl pControl, String pId, String pText, Visibility pVisibility) {
    
    ISystem pSystem = manager.getSystemObject();
      
    PrintWriter out = manager.getWriter();
    
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
      
    TagRenderer.writeBeginTag(out, "div");
        
    styleCollector = new StringBuffer();
    
    // BLANK adds visibility:hidden, the only possible style entry, so a visible bar gets no style
    // attribute.
    if (pVisibility == Visibility.BLANK){
        String hidden = "hidden";
        styleCollector.append("visibility").append(':').append(hidden).append(';');
    }
    
    String id = pId;
    if (!"".equals(id)) TagRenderer.writeAttribute(out, "id", id, encode);
    
    String controlType = "TextBar";
    TagRenderer.writeAttribute(out, "ct", controlType, encode);
    
    String outerClass = "urTxtBarWhl"; 
    TagRenderer.writeAttribute(out, "class", outerClass, encode);

    if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    TagRenderer.writeTagRightChar(out); 
    
    TagRenderer.writeBeginTag(out, "div");
    
    String innerClass = "urTxtBar"; 
    TagRenderer.writeAttribute(out, "class", innerClass, encode);
    
    // Accessibility : tabIndex
    if (pSystem.getIs508()) {
      // Both attributes take the value 0 and are written only in this mode; otherwise the inner
      // div carries only its class.
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
      String tiIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
    }

    
    TagRenderer.writeTagRightChar(out); 
    // The text is HTML-encoded before writing; String.valueOf turns a null pText into the four
    // characters null, which are then written as text.
    out.write(TagRenderer.encodeHtml(String.valueOf(pText)));
    TagRenderer.writeEndTag(out, "div");
    
    // Closes the outer div after the inner one, matching the two writeBeginTag calls.
    TagRenderer.writeEndTag(out, "div");

  }

}
