/*
 * Renders a row of buttons as one div. render optionally adds the URC marker comments and passes
 * the id, the button collection and the visibility to renderButtonRowFragment. The fragment writes
 * the div's ct, id and style attributes, then wraps each entry in a span with class "urBtnRow" and
 * hands the entry back to the render manager.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.IButtonRow;
import com.sap.ur.controls.IControl;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/*-
 * <p>Layout element Button Row.</p>
 * <p>A button row is a layout element that displays multiple
 * buttons in one row.</p>
 *
 */
public class ButtonRowRenderer
  extends AbstractRenderer
{

  public void render(IControl element, IRenderManager manager)
  {
    IButtonRow pControl = (IButtonRow)element;

    PrintWriter out = manager.getWriter();
    String className = element.getClass().getName();
    // The class name is reduced to its simple form for the marker comment. For example,
    // "x.y.ButtonRow" becomes "ButtonRow".
    className = className.substring(className.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print("<!--URC:" + className + "-->");
    }
    renderButtonRowFragment(
      manager,
      pControl,
      pControl.getId(),
      pControl.getButtons(),
      pControl.getVisibility());
    if (markControls)
    {
      out.print("<!--/URC-->");
    }
  }

  public void renderButtonRowFragment(
      IRenderManager manager,
      IControl pControl, //pControl
      String pId, //pId
      ICollection pButtons, //pButtons
      Visibility pVisibility
      )
  {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    // ,URPolicy:begin:enclosingCheck:common
    TagRenderer.writeBeginTag(out, "div");
    _style_collector = new StringBuffer();
    // "white-space:nowrap;" is added in both branches, so the style attribute is always written
    // and the buttons stay on one line. BLANK also adds "visibility:hidden;".
    if (pVisibility == Visibility.BLANK)
    {
      String visibility = "hidden";
      _style_collector.append("visibility:").append(visibility).append(";");
      String white_space = "nowrap";
      _style_collector.append("white-space:").append(white_space).append(";");
    } else
    {
      String white_space = "nowrap";
      _style_collector.append("white-space:").append(white_space).append(";");
    }
    String ct = "ButtonRow";
    TagRenderer.writeAttribute(out, "ct", ct, encode);
    String id = pId;
    if (!"".equals(id))
    {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }
    // ,URPolicy:end:enclosingCheck:common
    // ,URPolicy:begin:styleAttribute:common
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    // ,URPolicy:end:styleAttribute:common
    TagRenderer.writeTagRightChar(out);
    // Each entry is cast to IButton, so an entry of any other type raises a ClassCastException. A
    // null entry still produces an empty span, so the number of spans always equals the size of
    // the collection.
    for (ListIterator iter = pButtons.getListIterator(); iter.hasNext();)
    {
      IButton pItem = (IButton)iter.next();
      TagRenderer.writeBeginTag(out, "span");
      String clazz = "urBtnRow";
      TagRenderer.writeAttribute(out, "class", clazz, encode);
      TagRenderer.writeTagRightChar(out);
      if (pItem != null)
      {
        manager.render(pItem);
      }
      TagRenderer.writeEndTag(out, "span");
    }
    TagRenderer.writeEndTag(out, "div");
  }

}
