/*
 * Renders a drop-target control as an HTML span. The span carries the id, a client class marker,
 * an optional disabled state and up to four drag-and-drop script handlers, followed by the
 * rendered content. render optionally wraps the output in marker comments and delegates to
 * renderDropTargetFragment. That method writes, in this order, the opening tag, the handler
 * attributes, the closing angle bracket, the child content through the render manager, and the end
 * tag.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropTarget;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class provides the code for rendering the control of type:'IDropTarget'.
 */

 
public class DropTargetRenderer extends AbstractRenderer{

	/**
	 * This method renders the code needed to produce a control of type:'IDropTarget'.
	 * It is responsible for generating the HTML.	 	 
	 */	
	public void render(IControl element,IRenderManager manager){		
		IDropTarget pControl = (IDropTarget) element;
		PrintWriter out = manager.getWriter();
		String sClassName = element.getClass().getName();
		// Keeps the simple class name: for a class named a.b.DropTarget this yields DropTarget,
		// and with no dot lastIndexOf returns -1 so the whole name is kept.
		String controlName = sClassName.substring(sClassName.lastIndexOf('.') + 1);
		// Read once so the opening and closing marker comments are either both written or both
		// skipped.
		boolean renderMarker = manager.getRenderContext().getIsControlMarkingEnabled();			
		if (renderMarker) {
			out.print("<!--URC:" + controlName + "-->");
		}
		
		renderDropTargetFragment(manager, pControl,pControl.getId(), pControl.getContent() , pControl.getEnabled());
			
		if (renderMarker) out.print("<!--/URC-->");			
		
	}
	
	/**
	 * Renders the span of the drop target with its drag and drop handlers and its content.
	 */
	public void renderDropTargetFragment(IRenderManager manager, IControl pControl, String pId, IControl pContent, boolean pEnabled){
		
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;
		boolean addDns;
		TagRenderer.writeBeginTag(out, "span");
		 
		  //Register the ID
		String $$stringValue = pId;
		// An empty id leaves the id attribute out entirely.
		if(!"".equals($$stringValue))
		{
			TagRenderer.writeAttribute(out, "id", $$stringValue, encode);
		}

		  //Render the Javascript Class
		$$stringValue = "DropTarget";
		TagRenderer.writeAttribute(out, "ct", $$stringValue, encode);
		if(!pEnabled)
		{
			$$stringValue = "d";
			TagRenderer.writeAttribute(out, "st", $$stringValue, encode);
		}
		
		addDns = false;
		// A handler is written only when the control is an IDropTarget and its trimmed script is
		// non-empty. A script ending in a semicolon is closed with a quote at once. Otherwise the
		// script is taken as a function name and a parenthesis is opened, and the block below
		// appends the id and the event as arguments, so a script like handleDrop becomes a call on
		// those two values.
		if(pControl instanceof IDropTarget && ((IDropTarget) pControl).getDRAGENTER().trim().length() != 0){
			out.write(" odenter=\""+((IDropTarget) pControl).getDRAGENTER().trim());
			addDns = !((IDropTarget) pControl).getDRAGENTER().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// Reset before each handler so a call opened for one event never pulls the parameter block
		// into the next one.
		addDns = false;
		if(pControl instanceof IDropTarget && ((IDropTarget) pControl).getDRAGLEAVE().trim().length() != 0){
			out.write(" odl=\""+((IDropTarget) pControl).getDRAGLEAVE().trim());
			addDns = !((IDropTarget) pControl).getDRAGLEAVE().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		addDns = false;
		if(pControl instanceof IDropTarget && ((IDropTarget) pControl).getDRAGOVER().trim().length() != 0){
			out.write(" odo=\""+((IDropTarget) pControl).getDRAGOVER().trim());
			addDns = !((IDropTarget) pControl).getDRAGOVER().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		addDns = false;
		if(pControl instanceof IDropTarget && ((IDropTarget) pControl).getDROP().trim().length() != 0){
			out.write(" odrop=\""+((IDropTarget) pControl).getDROP().trim());
			addDns = !((IDropTarget) pControl).getDROP().trim().endsWith(";");
			if(addDns) out.write("(");
			else out.write("\"");
		}
		
		// write function parameters if needed
		if(addDns){
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		
		// Closes the start tag before the content so the children render inside the span.
		TagRenderer.writeTagRightChar(out);
		
		 //Render the Content
		if(pContent != null)
			manager.render(pContent);
		
		TagRenderer.writeEndTag(out, "span");
	}
	
}
