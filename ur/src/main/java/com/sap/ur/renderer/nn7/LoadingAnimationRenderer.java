/*
 * Renders a loading indicator as an absolutely positioned outer div with a fixed id. Inside it
 * sits a urLoadA div holding an image div and, when text is given, an escaped text div. render
 * casts the control, optionally adds URC markers, and passes the control's text to
 * renderLoadingAnimationFragment; escapeHtml escapes that text before it is written.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILoadingAnimation;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * Class representing a loading animation renderer.
 */
public class LoadingAnimationRenderer extends AbstractRenderer
{  
  /**
   * Constructor
   */
  public LoadingAnimationRenderer() {
  }

  /**
   * Renders the requested controls in HTML syntax.
   * @param element control reference
   * @param manager rendering manager
   */
  public void render(com.sap.ur.controls.IControl element, IRenderManager manager) {

    // The cast throws ClassCastException for any control that does not implement
    // ILoadingAnimation.
    ILoadingAnimation pControl = (ILoadingAnimation)element;

    java.io.PrintWriter out = manager.getWriter();

    /* determine control name */
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.')+1);

    /* begin element rendering ************************************************/

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    /* opening control marker */
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    this.renderLoadingAnimationFragment(manager, pControl, pControl.getText());

    /* closing control marker */
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  public void renderLoadingAnimationFragment(IRenderManager manager, IControl pControl, String pText) {
    /* get system object */
    ISystem pSystem = manager.getSystemObject();
    /* get writer */
    java.io.PrintWriter out = manager.getWriter();
    /* declare tag rendering variables */
    StringBuffer _style_collector = new StringBuffer();
    String temp = ""; boolean encode = false;
    // Every call writes the same outer id, ur-loading.
    com.sap.ur.TagRenderer.writeBeginTag(out, "div");
    /* id */
    temp = "ur-loading";
    com.sap.ur.TagRenderer.writeAttribute(out, "id", temp, encode);
    _style_collector = new StringBuffer();
    temp = "absolute";
    _style_collector.append("position:");
    _style_collector.append(temp);
    _style_collector.append(";");
    // The horizontal anchor follows text direction: right:0 in right-to-left mode and left:0
    // otherwise. For left-to-right this gives
    // position:absolute;left:0;top:-5000;width:150;display:block;.
    if (pSystem.getIsRTL()) {
      temp = "0";
      _style_collector.append("right:");
      _style_collector.append(temp);
      _style_collector.append(";");
    } else {
      temp = "0";
      _style_collector.append("left:");
      _style_collector.append(temp);
      _style_collector.append(";");
    }
    temp = "-5000";
    _style_collector.append("top:");
    _style_collector.append(temp);
    _style_collector.append(";");
    temp = "150";
    _style_collector.append("width:");
    _style_collector.append(temp);
    _style_collector.append(";");
    temp = "block";
    _style_collector.append("display:");
    _style_collector.append(temp);
    _style_collector.append(";");
    /* ct */
    temp = "LoadingAnimation";
    com.sap.ur.TagRenderer.writeAttribute(out, "ct", temp, encode);

    // The collector always holds text at this point, so the style attribute is always written.
    if (_style_collector.length() != 0)
      com.sap.ur.TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    com.sap.ur.TagRenderer.writeTagRightChar(out);
    com.sap.ur.TagRenderer.writeBeginTag(out, "div");
    temp = "urLoadA";
    com.sap.ur.TagRenderer.writeAttribute(out, "class", temp, encode);
    com.sap.ur.TagRenderer.writeTagRightChar(out);
    com.sap.ur.TagRenderer.writeBeginTag(out, "div");
    temp = "urLoadImg";
    com.sap.ur.TagRenderer.writeAttribute(out, "class", temp, encode);
    com.sap.ur.TagRenderer.writeTagRightChar(out);
    com.sap.ur.TagRenderer.writeEndTag(out, "div");
    // pText must not be null, because equals is called on it. An empty string skips the text div
    // and leaves only the image div inside urLoadA.
    if (!pText.equals("")) {
      com.sap.ur.TagRenderer.writeBeginTag(out, "div");
      temp = "urLoadATxt";
      com.sap.ur.TagRenderer.writeAttribute(out, "class", temp, encode);
      com.sap.ur.TagRenderer.writeTagRightChar(out);
      // The text passes through escapeHtml before output, so Loading <1> is written as Loading
      // &lt;1&gt;. String.valueOf returns a non-null String unchanged.
      out.write(escapeHtml(String.valueOf(pText)));
      com.sap.ur.TagRenderer.writeEndTag(out, "div");
    }
    // These two closes end urLoadA and then the outer ur-loading div, in that order.
    com.sap.ur.TagRenderer.writeEndTag(out, "div");
    com.sap.ur.TagRenderer.writeEndTag(out, "div");
  }

  /**
   * Replaces &, <, >, " and ' with entities and copies every other character unchanged, so the
   * result is never shorter than the input; the input length only sets the buffer's starting
   * capacity. An empty string returns an empty string, and null throws when length() is called.
   */
  private static String escapeHtml(String s) {
    StringBuffer b = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': b.append("&amp;"); break;
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '"': b.append("&quot;"); break;
        case '\'': b.append("&#39;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }
};
