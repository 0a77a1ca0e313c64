/*
 * Renders a drop target as an HTML span with its content control rendered inside it. render adds
 * the optional URC marker comments and hands the control's id, content and enabled flag to
 * renderDropTargetFragment. That method writes the id, the fixed ct value and a disabled state
 * marker, then up to four drag handler attributes. Each handler is written only when the control
 * returns a non-blank value for it. The content goes through manager.render between the span's
 * opening and closing tags, so nested controls end up inside the target.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropTarget;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class DropTargetRenderer extends AbstractRenderer
  {
	public void render(IControl element, IRenderManager manager)
	{
	    IDropTarget pControl=(IDropTarget)element;
	    PrintWriter out=manager.getWriter();
	    String name=element.getClass().getName();
	    name=name.substring(name.lastIndexOf('.') + 1);
	    boolean markControls=manager.getRenderContext().getIsControlMarkingEnabled();
	    if (markControls)
	    {
	      out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
	    }
	    this.renderDropTargetFragment(manager,pControl,pControl.getId(),pControl.getContent(),pControl.getEnabled());
	    if (markControls)
	    {
	        out.print("<!--/URC-->");
	    }
	}
	public void renderDropTargetFragment(IRenderManager manager,IControl pControl,String pId,IControl pContent,boolean pEnabled)
	{
	    manager.getSystemObject();
	    PrintWriter out=manager.getWriter();
	    // Every attribute in this fragment is written with encode set to false, whereas the other
	    // renderers pass true.
	    boolean encode=false;
        TagRenderer.writeBeginTag(out,"span");
        String id=pId;
        if (!"".equals(id))
        {
          TagRenderer.writeAttribute(out,"id",id,encode);
        }
        id="DropTarget";
        TagRenderer.writeAttribute(out,"ct",id,encode);
        if (!pEnabled)
        {
          // Disabled targets get st="d"; enabled ones get no st attribute.
          id="d";
          TagRenderer.writeAttribute(out,"st",id,encode);
        }
        // drag handlers are only written when set; one ending in ';' is written as is
        boolean writeParameter=false;
        // Example: a drag-enter handler " onEnter " becomes odenter="onEnter( followed by the id
        // and event parameters, while "onEnter();" is written as odenter="onEnter();" with nothing
        // added.
        if ((pControl instanceof IDropTarget) && (((IDropTarget)pControl).getDRAGENTER().trim().length() != 0))
        {
            out.write(new StringBuffer().append(" odenter=\"").append(((IDropTarget)pControl).getDRAGENTER().trim()).toString());
            writeParameter=!((IDropTarget)pControl).getDRAGENTER().trim().endsWith(";");
            if (writeParameter)
            	out.write("(");
            else
            	out.write("\"");
        }
        if (writeParameter)
        {
          TagRenderer.writeEventParameter(out,pId,"",true);
          TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd(out);
        }
        // The flag is reset before each handler so that parameters are never appended to an
        // attribute that was not opened; unlike the drop-down's change event, an unset drag
        // handler gets no default event.
        writeParameter=false;
        if ((pControl instanceof IDropTarget) && (((IDropTarget)pControl).getDRAGLEAVE().trim().length() != 0))
        {
          // odl carries the drag-leave handler under the same trim and semicolon rule.
          out.write(new StringBuffer().append(" odl=\"").append(((IDropTarget)pControl).getDRAGLEAVE().trim()).toString());
          writeParameter=!((IDropTarget)pControl).getDRAGLEAVE().trim().endsWith(";");
          if (writeParameter)
        	out.write("(");
          else
        	out.write("\"");
        }
        if (writeParameter)
        {
          TagRenderer.writeEventParameter(out,pId,"",true);
          TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd(out);
        }
        writeParameter=false;
        if ((pControl instanceof IDropTarget) && (((IDropTarget)pControl).getDRAGOVER().trim().length() != 0))
        {
          out.write(new StringBuffer().append(" odo=\"").append(((IDropTarget)pControl).getDRAGOVER().trim()).toString());
          writeParameter=!((IDropTarget)pControl).getDRAGOVER().trim().endsWith(";");
          if (writeParameter)
        	out.write("(");
          else
        	out.write("\"");
        }
        if (writeParameter)
        {
          TagRenderer.writeEventParameter(out,pId,"",true);
          TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd(out);
        }
        writeParameter=false;
        if ((pControl instanceof IDropTarget) && (((IDropTarget)pControl).getDROP().trim().length() != 0))
        {
          // The drop handler comes last, so the attribute order is always enter, leave, over,
          // drop.
          out.write(new StringBuffer().append(" odrop=\"").append(((IDropTarget)pControl).getDROP().trim()).toString());
          writeParameter=!((IDropTarget)pControl).getDROP().trim().endsWith(";");
          if (writeParameter)
        	out.write("(");
          else
        	out.write("\"");
        }
        if (writeParameter)
        {
          TagRenderer.writeEventParameter(out,pId,"",true);
          TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd(out);
        }
        TagRenderer.writeTagRightChar(out);
        // A null content leaves the span empty.
        if (pContent != null)
        {
            manager.render(pContent);
        }
        TagRenderer.writeEndTag(out,"span");
	}
  }
