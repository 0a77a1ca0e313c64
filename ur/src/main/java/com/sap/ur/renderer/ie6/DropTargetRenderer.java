/*
 * Renders a drop-target control as a span carrying its id, a fixed control type, a disabled state
 * and up to four drag-and-drop handler attributes, with the control's content rendered inside.
 * render casts the element and, when control marking is on, wraps the output in marker comments
 * named after the class. It then delegates to renderDropTargetFragment, which writes to the
 * manager's writer in a fixed order: open tag, attributes, closing bracket, child content, end
 * tag.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropTarget;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class DropTargetRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {
		IDropTarget pControl = (IDropTarget)element;
        PrintWriter out = manager.getWriter();
       	String name = element.getClass().getName();
        // Keeps only the simple class name, e.g. "a.b.DropTarget" becomes "DropTarget"; with no
        // dot, lastIndexOf returns -1, so the whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // The opening marker must stay paired with the closing marker written after the fragment,
        // under the same flag.
        if (markControls) out.print("<!--URC:"+name+"-->");
		this.renderDropTargetFragment(manager,
				pControl,
				pControl.getId(),
				pControl.getContent(),
				pControl.getEnabled()
				);
        if (markControls) out.print("<!--/URC-->");	}

	/**
	 *  Render-method
	 * 
	 * @param pControl Control	
	 * @param pId String	
	 * @param pContent Control	
	 * @param pEnabled Boolean	
	  */
	public void renderDropTargetFragment(IRenderManager manager,
			IControl pControl,
			String pId,
			IControl pContent,
			boolean pEnabled) {

        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "span");
		{ // id attribute
			{
				String id = pId;
				// An empty id leaves the attribute out; a non-empty id is written with encoding
				// on.
				if (!"".equals(id)) TagRenderer.writeAttribute(out, "id", id, true);
			}
		} // id attribute
		{ // controlType attribute
			{
				String controlType = "DropTarget";
				TagRenderer.writeAttribute(out, "ct", controlType, encode);
			}
		} // controlType attribute
		{ // state attribute
			// The state attribute appears only for a disabled control, as "d".
			if (!pEnabled) {
				String state = "d";
				TagRenderer.writeAttribute(out, "st", state, encode);
			}
		} // state attribute
		boolean writeParameter;
		writeParameter = false;
		// Handler text is trimmed, so an empty or whitespace-only value writes no attribute.
		if (((pControl instanceof IDropTarget) && (((IDropTarget) pControl).getDRAGENTER().trim().length() != 0))) {
			{
				{ // ONDRAGENTER basic event
					out.write(" odenter=\"" + ((IDropTarget) pControl).getDRAGENTER().trim());
					// Text not ending in ";" is treated as a call that still needs its arguments,
					// e.g. "onEnter" becomes odenter="onEnter( followed by the id and event. Text
					// ending in ";" is closed with a quote as it stands.
					writeParameter = ! ((IDropTarget) pControl).getDRAGENTER().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} // ONDRAGENTER basic event
			}
		}
		// This is true only when the handler above was written and left open with "(".
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// Resetting stops the previous event's flag from adding arguments when this handler is
		// absent.
		writeParameter = false;
		if (((pControl instanceof IDropTarget) && (((IDropTarget) pControl).getDRAGLEAVE().trim().length() != 0))) {
			{
				{ // ONDRAGLEAVE basic event
					out.write(" odl=\"" + ((IDropTarget) pControl).getDRAGLEAVE().trim());
					writeParameter = ! ((IDropTarget) pControl).getDRAGLEAVE().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} // ONDRAGLEAVE basic event
			}
		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		writeParameter = false;
		if (((pControl instanceof IDropTarget) && (((IDropTarget) pControl).getDRAGOVER().trim().length() != 0))) {
			{
				{ // ONDRAGOVER basic event
					out.write(" odo=\"" + ((IDropTarget) pControl).getDRAGOVER().trim());
					writeParameter = ! ((IDropTarget) pControl).getDRAGOVER().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} // ONDRAGOVER basic event
			}
		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		writeParameter = false;
		if (((pControl instanceof IDropTarget) && (((IDropTarget) pControl).getDROP().trim().length() != 0))) {
			{
				{ // ONDROP basic event
					out.write(" odrop=\"" + ((IDropTarget) pControl).getDROP().trim());
					writeParameter = ! ((IDropTarget) pControl).getDROP().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} // ONDROP basic event
			}
		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// Every attribute must be written before the tag is closed here.
		TagRenderer.writeTagRightChar(out);
		// Null content yields an empty span.
		if (pContent != null) {
			manager.render(pContent);
		}
        TagRenderer.writeEndTag(out, "span");
	}

}
