/*
 * Renders a drag source as an HTML span, optionally wrapped in control-marking comments. The span
 * carries a default cursor style, its id, a "DragSource" type marker, a disabled state and a set
 * of drag and mouse handler attributes. Any child content is rendered inside the span. render
 * reads the control's properties and passes them to renderDragSourceFragment, which writes the
 * whole tag to the render manager's writer.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDragSource;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for <em>DragSource</em> controls.
 */
public class DragSourceRenderer extends AbstractRenderer {
	
  /**
   * Renders the given control.
   * @param element      The control to be rendered.
   * @param pRenderMan    The RenderManager used to render this object.
   */
  public void render (IControl element, IRenderManager pRenderMan){
    // The cast requires element to implement IDragSource; any other control fails here with a
    // ClassCastException.
    IDragSource pControl = (IDragSource)element;
    PrintWriter out = pRenderMan.getWriter();
    // Reduces the class name to its simple name, e.g. "a.b.DragSource" becomes "DragSource"; with
    // no dot, lastIndexOf gives -1 and the whole name is kept.
    String controlName = element.getClass().getName();
    controlName = controlName.substring(controlName.lastIndexOf('.') + 1);

    boolean markControls = pRenderMan.getRenderContext().getIsControlMarkingEnabled();
    // When control marking is on, the output is bracketed by an opening marker naming the control
    // and the closing marker written after the fragment, so both checks must read the same flag.
    if (markControls){
      out.print("<!--" + "URC:" + controlName + "-->");
    }
    
    this.renderDragSourceFragment(pRenderMan, pControl,
pControl.getId(), pControl.getContent(), pControl.getEnabled());
    if (markControls){
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders a fragment for the control given by params.
   * @param pId          Identifier for the control.
   * @param pContent    The content displayed inside the drag source.

   * @param pEnabled    Is the control enabled; true=yes, false=no.
   * @param pRenderMan    The RenderManager used to render this object.
   */
  public void renderDragSourceFragment(IRenderManager pRenderMan, IControl pControl,
                                       String pId, IControl pContent,
boolean pEnabled){
    pRenderMan.getSystemObject();
    PrintWriter out = pRenderMan.getWriter();
    
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
    
    // The begin tag stays open so that attributes can be appended until writeTagRightChar closes
    // it.
    TagRenderer.writeBeginTag(out, "span");
    
    styleCollector = new StringBuffer();
String cursor = "default";

// The style is buffered and written only after all event attributes; since the cursor is always
// appended, the style attribute is always emitted.
styleCollector.append("cursor:")
              .append(cursor)
              .append(";");

    

    String idValue = pId;
    // An empty id writes no id attribute at all.
    if(!("".equals(idValue)))
      TagRenderer.writeAttribute(out, "id", idValue, encode);


    
    String ctValue = "DragSource";
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);




    
    // The state attribute "st" is written only for a disabled control.
    if(!(pEnabled)){
    
    String disabledValue = "d";
    TagRenderer.writeAttribute(out, "st", disabledValue, encode);
    }

    
    

    
    String selectStartValue = "return false";
TagRenderer.writeAttribute(out, "onselectstart", selectStartValue, encode);

    
boolean writeDragStartParameter=false;
    
// (ur) onDragStart
if(pControl instanceof IDragSource &&
((IDragSource)pControl).getDRAGSTART().trim().length()!=0){
out.write(" ods=\"" +
    ((IDragSource)pControl).getDRAGSTART().trim());
writeDragStartParameter=!(((IDragSource)pControl).getDRAGSTART().trim().endsWith(";"));
if(writeDragStartParameter){
  out.write("(");
}else{
  out.write("\"");
}}
if(writeDragStartParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeDragParameter=false;
    
// (ur) onDrag
if(pControl instanceof IDragSource &&
((IDragSource)pControl).getDRAG().trim().length()!=0){
out.write(" odrag=\"" +
    ((IDragSource)pControl).getDRAG().trim());
writeDragParameter=!(((IDragSource)pControl).getDRAG().trim().endsWith(";"));
if(writeDragParameter){
  out.write("(");
}else{
  out.write("\"");
}}
if(writeDragParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeDragEndParameter=false;
    
// (ur) onDragEnd
if(pControl instanceof IDragSource &&
((IDragSource)pControl).getDRAGEND().trim().length()!=0){
out.write(" ode=\"" +
    ((IDragSource)pControl).getDRAGEND().trim());
writeDragEndParameter=!(((IDragSource)pControl).getDRAGEND().trim().endsWith(";"));
if(writeDragEndParameter){
  out.write("(");
}else{
  out.write("\"");
}}
if(writeDragEndParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

// Unlike the three drag attributes, the mouse attributes start with the flag true. An empty
// handler falls back to writeEventBegin with the matching ClientEvent, so onmousedown, onmouseup
// and onmousemove are always present.
boolean writeMouseDownParameter=true;
    
// (ur) dragMouseDown
if(pControl instanceof IDragSource &&
((IDragSource)pControl).getDRAGMOUSEDOWN().trim().length()!=0){
out.write(" onmousedown=\"" +
    ((IDragSource)pControl).getDRAGMOUSEDOWN().trim());
writeMouseDownParameter=!(((IDragSource)pControl).getDRAGMOUSEDOWN().trim().endsWith(";"));
if(writeMouseDownParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onmousedown",ClientEvent.DRAGMOUSEDOWN);
}
if(writeMouseDownParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeMouseUpParameter=true;
    
// (ur) dragMouseUp
if(pControl instanceof IDragSource &&
((IDragSource)pControl).getDRAGMOUSEUP().trim().length()!=0){
out.write(" onmouseup=\"" +
    ((IDragSource)pControl).getDRAGMOUSEUP().trim());
writeMouseUpParameter=!(((IDragSource)pControl).getDRAGMOUSEUP().trim().endsWith(";"));
if(writeMouseUpParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onmouseup",ClientEvent.DRAGMOUSEUP);
}
if(writeMouseUpParameter){
  
// The mouse-up and mouse-move calls pass only the event, whereas mouse-down also passes the
// control id.
TagRenderer.writeEventParameter(out,"event",true); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeMouseMoveParameter=true;
    
// (ur) dragMouseMove
if(pControl instanceof IDragSource &&
((IDragSource)pControl).getDRAGMOUSEMOVE().trim().length()!=0){
out.write(" onmousemove=\"" +
    ((IDragSource)pControl).getDRAGMOUSEMOVE().trim());
writeMouseMoveParameter=!(((IDragSource)pControl).getDRAGMOUSEMOVE().trim().endsWith(";"));
if(writeMouseMoveParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onmousemove",ClientEvent.DRAGMOUSEMOVE);
}
if(writeMouseMoveParameter){
  
TagRenderer.writeEventParameter(out,"event",true); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

    if(styleCollector.length()!=0){
      TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
    }
    // Closing the start tag here means every attribute, including the style, must be written
    // before this point.
    TagRenderer.writeTagRightChar(out);

    
    
    
      // Child content is rendered inside the span through the render manager; with no content the
      // span is left empty.
      if(pContent!=null){
        pRenderMan.render(pContent);
      }

    

    TagRenderer.writeEndTag(out, "span");
  }
}
