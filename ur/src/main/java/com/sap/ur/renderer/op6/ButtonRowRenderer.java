/*
 * Writes a row of buttons as a div, with each button wrapped in its own span. render reads the id,
 * the button collection and the visibility, optionally wraps the output in URC marker comments,
 * and calls renderButtonRowFragment. That method writes the container's attributes and then, for
 * each entry, opens a span, asks the render manager to render the button, and closes the span, so
 * the buttons appear in collection order.
 */
package com.sap.ur.renderer.op6;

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
 * Renderer for the OP6 ButtonRow control.
 */

public class ButtonRowRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager){
    // The cast fails with a ClassCastException for controls that are not IButtonRow.
    IButtonRow pControl = (IButtonRow) element;
	
    PrintWriter out = manager.getWriter();
    /* Control marking - start */
    String name = element.getClass().getName();
    // Takes the simple class name for the marker, the same way the other renderers do.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	if (markControls)
	{
		out.print("<!--URC:" + name + "-->");
	}
    
    renderButtonRowFragment(manager, pControl, pControl.getId(), 
                                               pControl.getButtons(), 
                                               pControl.getVisibility()
                                                   
                                               );
	/* Control marking - end */
    if (markControls)
    {
	  out.print("<!--/URC-->");
    }
  }

  
  /**
   * pButtons must not be null, because its list iterator is taken unconditionally and walked from
   * first to last.
   */
  public void renderButtonRowFragment(IRenderManager pRenderManager, IControl pControl, 
                            java.lang.String pId, 
                            ICollection pButtons, 
                            Visibility pVisibility
                                                
                            ) {

    pRenderManager.getSystemObject();

    PrintWriter out = pRenderManager.getWriter();  
    StringBuffer _style_collector = new StringBuffer();
    
    boolean encode;
    encode = false;
    TagRenderer.writeBeginTag(out, "div");
    _style_collector = new StringBuffer();
    // The container style always holds white-space:nowrap, which keeps the buttons on one line.
    // visibility:hidden is added only for BLANK.
    if (pVisibility == Visibility.BLANK) {
      String visibilityValue = "hidden";
_style_collector.append("visibility:").append(visibilityValue).append(";");
    }
    String _wsValue = "nowrap";
    _style_collector.append("white-space:").append(_wsValue).append(";");
    TagRenderer.writeAttribute(out, "ct", "ButtonRow", encode);
    { String val = pId; if (!"".equals(val)) { TagRenderer.writeAttribute(out, "id", val, encode); } }
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    // Every element is cast to IButton, so any other type in the collection throws a
    // ClassCastException partway through the row.
    for (ListIterator iter = pButtons.getListIterator(); iter.hasNext();) {
      IButton pItem = (IButton) iter.next();
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urBtnRow", encode);
      TagRenderer.writeTagRightChar(out);
      // A null entry still produces an empty urBtnRow span, so the number of spans always equals
      // the size of the collection.
      if (pItem != null) {
        // Rendering of the button is delegated to the render manager between the span's open and
        // close tags.
        pRenderManager.render(pItem);
      }
      TagRenderer.writeEndTag(out, "span");
    }
    TagRenderer.writeEndTag(out, "div");
  }
}
