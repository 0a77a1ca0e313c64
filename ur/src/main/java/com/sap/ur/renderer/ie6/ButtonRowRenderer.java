/*
 * Renders a button row as a div that contains the row's buttons, each wrapped in its own span with
 * class urBtnRow. render reads id, button collection and visibility from the IButtonRow, can
 * surround the output with URC marker comments, and calls renderButtonRowFragment. That method
 * writes the div attributes and then hands each button back to the render manager inside its
 * wrapper span.
 */
package com.sap.ur.renderer.ie6;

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

/**
 * Concrete renderer implementation for button rows
 * 
 */
public class ButtonRowRenderer extends AbstractRenderer
{

  public ButtonRowRenderer()
  {

  }

  public void render(
    IControl element,
    IRenderManager manager)
  {

    IButtonRow pControl = (IButtonRow) element;
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // Marker comments are written only when control marking is enabled, with the simple class name
    // after URC:.
    boolean markControls
      = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print(new StringBuffer("<!--URC:").append(name).append("-->")
        .toString());
    }

    //launch the render method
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

  } // End of the render method

  /** Renderer method which does the actual client code
   *  generation for button row
   * 
   */
  public void renderButtonRowFragment(
    IRenderManager manager,
    IControl pControl,
    String pId,
    ICollection pButtons,
    Visibility pVisibility)
  {

    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    /** <div> tag
       *
       */

    TagRenderer.writeBeginTag(out, "div");

    /* subfragment style
       */

    _style_collector = new StringBuffer();
    // conditional style attribute visibility
    if (pVisibility == Visibility.BLANK)
    {

      String visibility = "hidden";
      _style_collector
        .append("visibility").append(":").append(visibility).append
        (";");
    }

    // regular style attribute white-space
    String white_space = "nowrap";
    // nowrap is always appended, so the style attribute is always written and the buttons stay on
    // one line.
    _style_collector.append("white-space").append(":").append
      (white_space).append(";");

    // attribute ct
    String ct = "ButtonRow";
    TagRenderer.writeAttribute(out, "ct", ct, encode);

    // attribute id
    String id = pId;
    if (!("".equals(id)))
    {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    // conditional style attribute
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(
        out,
        "style",
        _style_collector.toString(),
        encode);
    }
    TagRenderer.writeTagRightChar(out);

    //iterate over each button in the button row
    ListIterator iter = pButtons.getListIterator();

    {

      while (iter.hasNext())
      {

        // Each element is cast to IButton, so any other type in the collection throws
        // ClassCastException partway through, after earlier buttons have already been written.
        IButton pItem = (IButton) iter.next();

        TagRenderer.writeBeginTag(out, "span");
        // class attribute
        String cssClass = "urBtnRow";
        TagRenderer.writeAttribute(out, "class", cssClass, encode);

        TagRenderer.writeTagRightChar(out);

        // A null entry still produces an empty urBtnRow span, so the number of spans always equals
        // the number of entries.
        if (pItem != null)
        {
          manager.render(pItem);
        }

        /* Add ButtonRow item fragment
               */

        TagRenderer.writeEndTag(out, "span");

      } //while iter
    }

    /* Add UrButtonRow end fragment
      */

    // end of div
    TagRenderer.writeEndTag(out, "div");

  }

} // class ends
