/*
 * Renders a drop-target control as a span that carries its id, a fixed ct marker, an optional
 * disabled marker and up to four drag-and-drop handler attributes, with the wrapped content
 * control rendered inside. render casts the control and hands its properties to
 * renderDropTargetFragment, which writes through the manager's writer and calls back into
 * manager.render for the content, so the child's markup lands between the span's open and close
 * tags.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropTarget;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class DropTargetRenderer extends AbstractRenderer {

	@Override public void render(IControl element, IRenderManager manager) {
		IDropTarget pControl = (IDropTarget) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the simple class name, e.g. "a.b.DropTarget" gives "DropTarget"; with no dot,
		// lastIndexOf returns -1 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		// The opening and closing marker comments are written only when marking is on, and must
		// stay paired around the fragment call.
		if(markControls) {
			out.print("<!--URC:" + name+"-->");
		}
		renderDropTargetFragment(manager, pControl, pControl.getId(), pControl.getContent(), pControl.getEnabled());
		if(markControls) {
			out.print("<!--/URC-->");
		}
	}

	public void renderDropTargetFragment(IRenderManager manager, IControl pControl, String pId, IControl pContent, boolean pEnabled) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = true;

		TagRenderer.writeBeginTag(out, "span");

		/** id **/
		String id = pId;
		if(!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}

		/** ct **/
		String ct = "DropTarget";
		TagRenderer.writeAttribute(out, "ct", ct, encode);
		
        /** st **/
        if(pEnabled == false) {
        	String st = "d";
			TagRenderer.writeAttribute(out, "st", st, encode);
        }

		boolean writeParameter = false;
		// A handler attribute is written only when its trimmed script is non-empty. A script
		// ending in ";" is written whole and the quote closes it; otherwise "(" opens a call and
		// the next block appends the id and "event" arguments and ends it, so "onEnter" becomes a
		// call with two arguments while "onEnter();" is written as is.
		if(pControl instanceof IDropTarget && ((IDropTarget)pControl).getDRAGENTER().trim().length() != 0) {
			out.write(" odenter=\"" + ((IDropTarget) pControl).getDRAGENTER().trim());
			writeParameter = !((IDropTarget) pControl).getDRAGENTER().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// Reset before each handler so a previous handler's choice cannot add arguments when this
		// handler's script is empty.
		writeParameter = false;
		if(pControl instanceof IDropTarget && ((IDropTarget)pControl).getDRAGLEAVE().trim().length() != 0) {
			out.write(" odl=\"" + ((IDropTarget) pControl).getDRAGLEAVE().trim());
			writeParameter = !((IDropTarget) pControl).getDRAGLEAVE().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		writeParameter = false;
		if(pControl instanceof IDropTarget && ((IDropTarget)pControl).getDRAGOVER().trim().length() != 0) {
			out.write(" odo=\"" + ((IDropTarget) pControl).getDRAGOVER().trim());
			writeParameter = !((IDropTarget) pControl).getDRAGOVER().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		writeParameter = false;
		if(pControl instanceof IDropTarget && ((IDropTarget)pControl).getDROP().trim().length() != 0) {
			out.write(" odrop=\"" + ((IDropTarget) pControl).getDROP().trim());
			writeParameter = !((IDropTarget) pControl).getDROP().trim().endsWith(";");
			
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		}
		
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// The start tag is closed before the content renders because manager.render writes the
		// child straight into the same writer.
		TagRenderer.writeTagRightChar(out);

		/*** pContent ***/
		if(pContent != null) {
			manager.render(pContent);
		}

		TagRenderer.writeEndTag(out, "span");
	}
}
