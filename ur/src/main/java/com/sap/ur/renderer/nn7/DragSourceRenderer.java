/*
 * Renders a DragSource control as a span that wraps nested content and wires client-side drag
 * handlers. render optionally surrounds the output with URC marker comments and hands id, content
 * and enabled flag to renderDragSourceFragment. The fragment opens the span and writes id, ct,
 * disabled state, selection suppression and then six event attributes. It writes the style, closes
 * the opening tag, and lets the manager render the content control so its HTML lands inside the
 * span. ods, odrag and ode appear only when the control supplies a handler string. onmousedown,
 * onmouseup and onmousemove always get either the supplied string or a default client event.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDragSource;

import java.io.PrintWriter;

/**
 * DragSourceRenderer implements the renderer delegation interface for the DragSource control.
 * 
 */
public class DragSourceRenderer extends com.sap.ur.renderer.AbstractRenderer {

  /**
   * This method implements the renderer delegation interface for the DragSource control.
   * @param IControl element - The DragSource control instance.
   * @param IRenderManager manager  
   */
  public void render(IControl element, com.sap.ur.manager.IRenderManager manager) {
    IDragSource pControl = (IDragSource) element;
    PrintWriter out = manager.getWriter();
    String className = element.getClass().getName();
    // Reduces the runtime class name to its simple name for the marker comment; a name without a
    // dot is kept whole.
    className = className.substring(className.lastIndexOf('.') + 1);

    // Check if rendering of comment tags is enabled.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + className + "-->");
    }

    // The control's own id is passed through; it becomes the span id and the first parameter of
    // the id-carrying handlers.
    renderDragSourceFragment(
                      manager,
                      pControl,
                      pControl.getId(),
                      pControl.getContent(),
                      pControl.getEnabled());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * This method renders the control as html fragment.
   * @param IRenderManager manager
   * @param IControl pControl
   * @param String pId
   * @param IControl pContent
   * @param boolean pEnabled
   */
  public void renderDragSourceFragment(
   com.sap.ur.manager.IRenderManager manager,
   IControl pControl,
   String pId,
   IControl pContent,
   boolean pEnabled) {

    manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    
    boolean encode = false;
    
    TagRenderer.writeBeginTag(out, "span");
    _style_collector = new StringBuffer();
    // The cursor rule is added unconditionally, so the style attribute written before the tag
    // closes is never empty.
    String cursor = "default";
    _style_collector.append("cursor:")
          .append(cursor )
          .append(";");
    String controlId = pId;
    // An empty id suppresses the id attribute entirely instead of writing id="".
    if (!"".equals(controlId)) {
           TagRenderer.writeAttribute(out, "id", controlId, encode);
    }
    String ctName = "DragSource";
    TagRenderer.writeAttribute(out,"ct", ctName, encode);
    
    // st="d" marks the disabled state; an enabled source writes no st attribute.
    if (!pEnabled) {
          String stateValue = "d";
          TagRenderer.writeAttribute(out,"st", stateValue, encode);
    }
    
    // Returning false from onselectstart stops the browser from starting a text selection when
    // dragging over the span.
    String selectStartValue = "return false";
    TagRenderer.writeAttribute(out, "onselectstart", selectStartValue, encode);
    boolean writeParameter = false;
    // The trimmed handler is written raw after ods=". If it ends with ";" it is a complete
    // statement and the quote closes at once, e.g. "go();" gives ods="go();". Otherwise "(" is
    // opened, e.g. "go" gives ods="go(", and the parameters below complete the call.
    if ( pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGSTART().trim().length() != 0) {
            out.write(new StringBuffer().append(" ods=\"").append(((IDragSource)pControl).getDRAGSTART().trim()).toString());
            writeParameter = !((IDragSource)pControl).getDRAGSTART().trim().endsWith(";");
            if (writeParameter){
              out.write("(");
            } else {
              out.write("\"");
            }
     }
    
    // Only a handler that needs arguments gets the control id and event appended, followed by the
    // closing written by writeEventEnd.
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "",true);
      TagRenderer.writeEventParameter(out, "event",false);
      TagRenderer.writeEventEnd(out);
    }
    
    // The flag is reset before each handler so one attribute's state cannot leak into the next.
    writeParameter = false;
    if ( pControl instanceof IDragSource && ((IDragSource)pControl).getDRAG().trim().length() != 0) {
            out.write(new StringBuffer().append(" odrag=\"").append(((IDragSource)pControl).getDRAG().trim()).toString());
            writeParameter = !((IDragSource)pControl).getDRAG().trim().endsWith(";");
            if (writeParameter){
              out.write("(");
            } else {
              out.write("\"");
            }
     }
    
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "",true);
      TagRenderer.writeEventParameter(out, "event",false);
      TagRenderer.writeEventEnd(out);
    }
    
    writeParameter = false;
    if ( pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGEND().trim().length() != 0) {
            out.write(new StringBuffer().append(" ode=\"").append(((IDragSource)pControl).getDRAGEND().trim()).toString());
            writeParameter = !((IDragSource)pControl).getDRAGEND().trim().endsWith(";");
            if (writeParameter){
              out.write("(");
            } else {
              out.write("\"");
            }
     }
    
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "",true);
      TagRenderer.writeEventParameter(out, "event",false);
      TagRenderer.writeEventEnd(out);
    }
    
    // Mouse handlers start with the flag true: when no custom string is set, writeEventBegin emits
    // the default client event and the parameters still follow. A custom string ending in ";"
    // clears the flag and takes no parameters.
    writeParameter = true;
    if ( pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGMOUSEDOWN().trim().length() != 0) {
            out.write(new StringBuffer().append(" onmousedown=\"").append(((IDragSource)pControl).getDRAGMOUSEDOWN().trim()).toString());
            writeParameter = !((IDragSource)pControl).getDRAGMOUSEDOWN().trim().endsWith(";");
            if (writeParameter){
              out.write("(");
            } else {
              out.write("\"");
            }
    } else {
    TagRenderer.writeEventBegin(out, "onmousedown", com.sap.ur.ClientEvent.DRAGMOUSEDOWN);
    }
    
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "",true);
      TagRenderer.writeEventParameter(out, "event",false);
      TagRenderer.writeEventEnd(out);
    }
    
    writeParameter = true;
    if ( pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGMOUSEUP().trim().length() != 0) {
            out.write(new StringBuffer().append(" onmouseup=\"").append(((IDragSource)pControl).getDRAGMOUSEUP().trim()).toString());
            writeParameter = !((IDragSource)pControl).getDRAGMOUSEUP().trim().endsWith(";");
            if (writeParameter){
              out.write("(");
            } else {
              out.write("\"");
            }
    } else {
    TagRenderer.writeEventBegin(out, "onmouseup", com.sap.ur.ClientEvent.DRAGMOUSEUP);
    }
    
    // Unlike mousedown, the mouseup and mousemove handlers receive only the event parameter, not
    // the control id.
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, "event",true);
      TagRenderer.writeEventEnd(out);
    }
    
    writeParameter = true;
    if ( pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGMOUSEMOVE().trim().length() != 0) {
            out.write(new StringBuffer().append(" onmousemove=\"").append(((IDragSource)pControl).getDRAGMOUSEMOVE().trim()).toString());
            writeParameter = !((IDragSource)pControl).getDRAGMOUSEMOVE().trim().endsWith(";");
            if (writeParameter){
              out.write("(");
            } else {
              out.write("\"");
            }
    } else {
    TagRenderer.writeEventBegin(out, "onmousemove", com.sap.ur.ClientEvent.DRAGMOUSEMOVE);
    }
    
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, "event",true);
      TagRenderer.writeEventEnd(out);
    }
    
    if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
      // Nested content is rendered between the opening and closing span tags; a null content
      // leaves the span empty.
      if (pContent != null ) {
            /* Rendering of the nested content */
            manager.render(pContent);
      }
    TagRenderer.writeEndTag(out, "span");
  }
}
