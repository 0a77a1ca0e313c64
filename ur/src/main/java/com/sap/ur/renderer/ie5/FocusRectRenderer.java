/*
 * Writes the markup for a focus rectangle: eight empty divs with fixed ids and classes (four sides
 * and four edges), followed by a script element. The script calls the client function for the
 * FOCUSRECTCREATE event, passing the id of the element to focus. render brackets this fragment in
 * marker comments holding the simple class name when control marking is enabled.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFocusRect;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class FocusRectRenderer extends AbstractRenderer {

  /**
   * @see AbstractRenderer#render(IControl, IRenderManager  )
   */
  public void render(IControl element, IRenderManager manager) {
    IFocusRect pControl = (IFocusRect)element;
    PrintWriter out = manager.getWriter();
    // Keeps only the text after the last dot of the class name; if there is no dot, the whole name
    // is kept.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) out.print (new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
    // The focus element id is the only control value the fragment uses.
    renderFocusRectFragment(manager, pControl, pControl.getFocusElementId());
    if (markControls) out.print("<!--/URC-->");
  }
  
  public void renderFocusRectFragment(IRenderManager manager, IControl pControl, String pFocusElementId) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    // Every attribute in the divs below is written with the encode flag false.
    boolean encode = false;

    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-topfocus";
      // The id is a non-empty literal, so this test always passes and the id is always written.
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocTop";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-bottomfocus";
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocBtm";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-leftfocus";
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocLft";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-rightfocus";
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocRgt";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    // The four edge divs share the urFocEdg class and differ only in their ids, from ur-edge1focus
    // to ur-edge4focus.
    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-edge1focus";
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocEdg";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-edge2focus";
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocEdg";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-edge3focus";
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocEdg";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    TagRenderer.writeBeginTag( out, "div");
    {
      String id = "ur-edge4focus";
      if(!"".equals(id)){
         TagRenderer.writeAttribute(out,"id", id, encode);
      }
    }
    {
      String cssClass = "urFocEdg";
      TagRenderer.writeAttribute(out,"class", cssClass, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag( out, "div");
    // The script element comes after all eight divs in the output. Its defer attribute is written
    // with an empty value.
    TagRenderer.writeBeginTag( out, "script");
    TagRenderer.writeAttribute( out,"defer", "", false);
    TagRenderer.writeTagRightChar(out);
    // Writes one client function call whose single parameter is the focus element id, passed with
    // the flag true, and then closes the call before the script end tag.
    TagRenderer.writeFunctionCallBegin(out, ClientEvent.FOCUSRECTCREATE);
    TagRenderer.writeEventParameter(out,pFocusElementId,"" , true);
    TagRenderer.writeFunctionCallEnd(out);
    TagRenderer.writeEndTag( out, "script");
  }



}
