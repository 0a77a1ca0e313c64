/*
 * Renders a scroll container control as HTML: render casts the control, optionally brackets the
 * output with marker comments, and passes the control's properties to
 * renderScrollContainerFragment. When the scrolling mode is not NONE, the fragment wraps a div in
 * a one-cell table and builds the div's inline style from width, height, visibility and scrolling
 * mode; otherwise it writes only a div. Each element is written in a fixed order: start tag,
 * attributes, closing bracket, child content via the manager, end tag.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IScrollContainer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * The ScrollContainerRenderer class renders a <code>ScrollContainer</code> control.
 *
 */
public class ScrollContainerRenderer extends AbstractRenderer {

  public ScrollContainerRenderer() {
  }


  /**
   * The element must implement IScrollContainer, or the cast below throws ClassCastException.
   */
  public void render(IControl element, IRenderManager manager) {

    IScrollContainer pControl = (IScrollContainer) element;

    PrintWriter out = manager.getWriter();

    // Get the class name of this control and remove the package prefix
    //
    String name = element.getClass().getName();
    // Keeps the simple class name, e.g. "a.b.ScrollContainer" gives "ScrollContainer"; with no
    // dot, lastIndexOf returns -1 and the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);

    // If enabled, write a comment to the output stream that signals
    // the beginning of the section responsible for rendering this
    // control.
    //
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // Called between the two markers so that the marked section encloses exactly this control's
    // markup.
    renderScrollContainerFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(), pControl.getScrollingMode(), pControl.getContent(), pControl.getVisibility());

    // If control marking is enabled, add a comment to signal
    // the end of the control rendering.
    //
    if (markControls) {
      out.print("<!--/URC-->");
    }

  }


  /**
   * pWidth and pHeight must not be null because equals is called on them; an empty string means
   * the size is unset. Public, so other renderers can pass explicit values instead of a control's
   * properties.
   */
  public void renderScrollContainerFragment(IRenderManager manager, IControl pControl, String pId, String pWidth, String pHeight, ScrollingMode pScrollingMode, IControl pContent, Visibility pVisibility) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer style = new StringBuffer();
    
    // Passed to every writeAttribute call in this method.
    boolean encode = false;

    if (pScrollingMode != ScrollingMode.NONE) {
      TagRenderer.writeBeginTag(out, "table");

      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

      TagRenderer.writeAttribute(out, "border", "0", encode);

      style = new StringBuffer();

      // An unset width defaults to 100%: "" gives "width:100%;" and "300px" gives "width:300px;".
      if (pWidth.equals("")) {
        String width = "100%";
        style.append("width:").append(width).append(";");
      }
      else {
        String width = pWidth;
        style.append("width:").append(width).append(";");
      }

      if (pHeight.equals("")) {
        String height = "100%";
        style.append("height:").append(height).append(";");
      }
      else {
        String height = pHeight;
        style.append("height:").append(height).append(";");
      }

      String layout = "fixed";
      style.append("table-layout:").append(layout).append(";");

      // Width is always appended above, so this style is never empty here.
      if (style.length() != 0) {
        TagRenderer.writeAttribute(out, "style", style.toString(), encode);
      }

      // Ends the start tag, so every attribute for it must be written before this call.
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "tbody");

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "tr");

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "td");

      TagRenderer.writeAttribute(out, "valign", "top", encode);

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "div");

      // A new buffer keeps the table's style, including table-layout, off the div.
      style = new StringBuffer();

      if (pWidth.equals("")) {
        String width = "100%";
        style.append("width:").append(width).append(";");
      }
      else {
        String width = pWidth;
        style.append("width:").append(width).append(";");
      }

      // "100%" is handled the same way as an unset height.
      if (pHeight.equals("") || pHeight.equals("100%")) {
        String height = "100%";
        style.append("height:").append(height).append(";");
      }
      else {
        String height = pHeight;
        style.append("height:").append(height).append(";");
      }

      // The id goes on the div, not the table, and only when it is non-empty.
      String id = pId;
      if (!"".equals(id)) {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }

      String controlType = "SC";
      TagRenderer.writeAttribute(out, "ct", controlType, encode);

      // When the 508 accessibility flag is set, tabindex 0 puts the div in the normal tab order,
      // and the same value is written to "ti".
      if (pSystem.getIs508()) {
        String tabIndex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

        String ti = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", ti, encode);
      }

      // visibility:hidden hides the content but, under CSS rules, keeps its layout space.
      if (pVisibility == Visibility.BLANK) {
        String visibility = "hidden";
        style.append("visibility:").append(visibility).append(";");
      }

      // If either size is unset or 100%, overflow is set per axis; otherwise the fixed-size branch
      // below adds class urScrl and the overflow shorthand. Both branches map AUTO to auto, BOTH
      // to scroll and HIDE to hidden, and other modes add no overflow. Example with AUTO, width
      // "200px" and height "": style becomes
      // "width:200px;height:100%;overflow-x:auto;overflow-y:auto;".
      if (pHeight.equals("100%") || pHeight.equals("") || pWidth.equals("100%") || pWidth.equals("")) {
        if ((!pWidth.equals("100%")) || (!pWidth.equals(""))) {
          if (pScrollingMode == ScrollingMode.AUTO) {
            String overflow = "auto";
            style.append("overflow-x:").append(overflow).append(";");
          }

          if (pScrollingMode == ScrollingMode.BOTH) {
            String overflow = "scroll";
            style.append("overflow-x:").append(overflow).append(";");
          }

          if (pScrollingMode == ScrollingMode.HIDE) {
            String overflow = "hidden";
            style.append("overflow-x:").append(overflow).append(";");
          }
        }

        if ((!pHeight.equals("100%")) || (!pHeight.equals(""))) {
          if (pScrollingMode == ScrollingMode.AUTO) {
            String overflow = "auto";
            style.append("overflow-y:").append(overflow).append(";");
          }

          if (pScrollingMode == ScrollingMode.BOTH) {
            String overflow = "scroll";
            style.append("overflow-y:").append(overflow).append(";");
          }

          if (pScrollingMode == ScrollingMode.HIDE) {
            String overflow = "hidden";
            style.append("overflow-y:").append(overflow).append(";");
          }
        }
      }
      else {
        // Reached only when both width and height are set and neither is 100%.
        String cssClass = "urScrl";
        TagRenderer.writeAttribute(out, "class", cssClass, encode);

        String width = pWidth;
        style.append("width:").append(width).append(";");

        String height = pHeight;
        style.append("height:").append(height).append(";");

        if (pScrollingMode == ScrollingMode.AUTO) {
          String overflow = "auto";
          style.append("overflow:").append(overflow).append(";");
        }

        if (pScrollingMode == ScrollingMode.BOTH) {
          String overflow = "scroll";
          style.append("overflow:").append(overflow).append(";");
        }

        if (pScrollingMode == ScrollingMode.HIDE) {
          String overflow = "hidden";
          style.append("overflow:").append(overflow).append(";");
        }
      }

      // Written after id, ct, tabindex and class, so it is the last attribute of the div.
      if (style.length() != 0) {
        TagRenderer.writeAttribute(out, "style", style.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

      // The child is rendered between the div's start and end tags, so it sits inside the
      // scrolling element.
      if (pContent != null) {
        manager.render(pContent);
      }

      // End tags close in the reverse order of div, td, tr, tbody, table.
      TagRenderer.writeEndTag(out, "div");

      TagRenderer.writeEndTag(out, "td");

      TagRenderer.writeEndTag(out, "tr");

      TagRenderer.writeEndTag(out, "tbody");

      TagRenderer.writeEndTag(out, "table");

    }
    else {
      // No scrolling and no size: the div gets only an optional visibility style, with no id or ct
      // attribute.
      if ((pWidth.equals("")) && (pHeight.equals(""))) {
        TagRenderer.writeBeginTag(out, "div");

        style = new StringBuffer();

        if (pVisibility == Visibility.BLANK) {
          String visibility = "hidden";

          style.append("visibility:").append(visibility).append(";");
        }

        if (style.length() != 0) {
          TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        if (pContent != null) {
          manager.render(pContent);
        }
        TagRenderer.writeEndTag(out, "div");

      }
      else {
        // No scrolling but a size is set: the div keeps its id, ct and tab index, and only
        // non-empty dimensions go into the style.
        TagRenderer.writeBeginTag(out, "div");

        style = new StringBuffer();

        if (pVisibility == Visibility.BLANK) {
          String visibility = "hidden";

          style.append("visibility:").append(visibility).append(";");
        }

        String id = pId;
        if (!"".equals(id)) {
          TagRenderer.writeAttribute(out, "id", id, encode);
        }

        String controlType = "SC";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);

        if (pSystem.getIs508()) {
          String tabIndex = String.valueOf(0);
          TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

          String ti = String.valueOf(0);
          TagRenderer.writeAttribute(out, "ti", ti, encode);
        }

        String width = pWidth;

        if (!"".equals(width)) {
          style.append("width:").append(width).append(";");
        }

        String height = pHeight;

        if (!"".equals(height)) {
          style.append("height:").append(height).append(";");
        }

        // At least one dimension is non-empty in this branch, so the style always contains at
        // least one entry.
        if (style.length() != 0) {
          TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        if (pContent != null) {
          manager.render(pContent);
        }
        TagRenderer.writeEndTag(out, "div");

      }
    }

  }
}
