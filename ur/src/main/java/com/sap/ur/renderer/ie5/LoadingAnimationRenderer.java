/*
 * Writes the markup for a loading animation to the render manager's writer. render optionally
 * wraps the output in control-marking comments and delegates to renderLoadingAnimationFragment,
 * which emits nested divs. The outer div carries the id ur-loading, an absolute-position style and
 * a ct attribute. Inside it sit a urLoadA div holding an image div and, for non-empty text, a text
 * div. Every tag the fragment opens it also closes, so the output stays balanced.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILoadingAnimation;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * LoadingAnimationRenderer class, to handle rendering of control in IE5 mode.
 */
public class LoadingAnimationRenderer extends AbstractRenderer {
  /**
   * Renders the control LoadingAnimationRenderer.
   * @param pControl Control instance
   * @param pRenderManager Render Manager instance
   */
  public void render(IControl pControl, IRenderManager pRenderManager) {
    ILoadingAnimation control = (ILoadingAnimation) pControl;
    PrintWriter out = pRenderManager.getWriter();
    String className = pControl.getClass().getName();
    // Keeps only the simple class name, e.g. com.x.Foo gives Foo; with no dot lastIndexOf returns
    // -1, so +1 gives 0 and the whole name is kept.
    className = className.substring(className.lastIndexOf('.') + 1);
    boolean isControlMarkingEnabled = 
      pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    // The opening and closing URC comments depend on the same flag, read once, so they are always
    // written as a matched pair around the fragment.
    if (isControlMarkingEnabled) {
      out.print("<!--URC:" + className + "-->");
    }
    renderLoadingAnimationFragment(pRenderManager, control, control.getText());
    if (isControlMarkingEnabled) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the Loading Animation fragment.
   * @param pRenderManager IRenderManager object.
   * @param pControl LoadingAnimation object.
   * @param pText Loading Animation text.
   */
  public void renderLoadingAnimationFragment(IRenderManager pRenderManager, IControl pControl, 
                                             String pText) {
    ISystem system = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "div");
    String id = "ur-loading";
    TagRenderer.writeAttribute(out, "id", id, encode);
    _style_collector = new StringBuffer();
    
    String position = "absolute";
    _style_collector.append("position:").append(position).append(";");   

    // Right-to-left systems anchor the box at right:0 and others at left:0, so only one horizontal
    // offset ever appears in the style.
    if (system.getIsRTL()) {
      String right = "0";
      _style_collector.append("right:").append(right).append(";");      
    } else {
      String left = "0";
      _style_collector.append("left:").append(left).append(";");      
    }

    // Top and width are appended without a unit; for a left-to-right system the collected style
    // reads position:absolute;left:0;top:-5000;width:150;display:block;
    String top = "-5000";
    _style_collector.append("top:").append(top).append(";");

    String width = "150";
    _style_collector.append("width:").append(width).append(";");    

    String display = "block";
    _style_collector.append("display:").append(display).append(";");
    
    String ct = "LoadingAnimation";
    TagRenderer.writeAttribute(out, "ct", ct, encode);

    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    // Ends the outer start tag, so every attribute of the outer div must be written before this
    // call.
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "div");
    String _class_ = "urLoadA";
    TagRenderer.writeAttribute(out, "class", _class_, encode);
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "div");
    String _class_2 = "urLoadImg";
    TagRenderer.writeAttribute(out, "class", _class_2, encode);
    TagRenderer.writeTagRightChar(out);         
    TagRenderer.writeEndTag(out, "div");

    // pText must not be null, since equals is called on it; an empty string leaves out the text
    // div entirely.
    if (!pText.equals("")) {
      TagRenderer.writeBeginTag(out, "div");
      String _class_3 = "urLoadATxt";
      TagRenderer.writeAttribute(out, "class", _class_3, encode);
      TagRenderer.writeTagRightChar(out);         
      out.write(String.valueOf(pText));
      TagRenderer.writeEndTag(out, "div");
    }

    // Closes urLoadA first and then the ur-loading div, matching the nesting opened above.
    TagRenderer.writeEndTag(out, "div");
    TagRenderer.writeEndTag(out, "div");
  }
}
