/*
 * Writes an empty placeholder span for an invisible control, so the control still has an element
 * carrying its id and ct="Invisible". render optionally wraps the output in URC marker comments
 * and delegates to renderInvisibleFragment. That method writes the span with an inline zero margin
 * and no content.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInvisible;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * InvisibleRenderer
 */
public class InvisibleRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    // Throws ClassCastException if the element is not an IInvisible.
    IInvisible pControl = (IInvisible)element;
    java.io.PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    // Keeps only the class name after the last dot. A name without dots is used whole.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext()
                                  .getIsControlMarkingEnabled();

    // When control marking is enabled, the span is bracketed by this comment and the closing
    // "<!--/URC-->" written afterward.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    renderInvisibleFragment(manager,
                            pControl,
                            pControl.getId());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }


  /**
   * Renders an invisible fragment.
   * @param manager IRenderManager
   * @param pControl IControl
   * @param pId String
   */
  public void renderInvisibleFragment(IRenderManager manager, 
                                         IControl pControl, 
                                         String pId) {

    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;
    encode = false;
    
    TagRenderer.writeBeginTag(out, "span");
    _style_collector = new StringBuffer();

    // write additional html attributes:
    //  - id
    String id = pId;
    if (!"".equals(id)) {
      // An empty id leaves the span without an id attribute. The ct attribute is written
      // regardless.
      TagRenderer.writeAttribute(out, "id", id, encode);
    }
    
    //  - ct
    String ct = "Invisible";
    TagRenderer.writeAttribute(out, "ct", ct, encode);
    
    // define css attributes:
    //  - margin
    String margin = "0";
    // The margin declaration is always added, so the span always carries style="margin:0;".
    _style_collector.append("margin:").append(margin).append(";");
    
    if ( _style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    
    // The start tag is closed and the span is ended right away, so it has no content.
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "span");
  }
}
