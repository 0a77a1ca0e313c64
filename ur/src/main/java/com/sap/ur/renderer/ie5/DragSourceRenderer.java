/*
 * Renders a drag source as a span. The span carries a default cursor, the control id, a ct marker,
 * a disabled state and text-selection blocking, plus drag and mouse event attributes. The child
 * content is rendered inside it. Drag start, drag and drag end get a handler attribute only when
 * the control supplies non-blank script. Mouse down, up and move use supplied script or else a
 * standard client event. A script not ending in ";" gets an argument list appended.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDragSource;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class DragSourceRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager){
		IDragSource pControl = (IDragSource)element;
		PrintWriter out = manager.getWriter();
		
		String name = element.getClass().getName();			
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print ("<!--URC:"+ name + "-->");
		}
	// Passes the control's id, content and enabled flag to the fragment writer.
	renderDragSourceFragment(manager,(IDragSource)pControl,pControl.getId(),pControl.getContent(),pControl.getEnabled());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	public void renderDragSourceFragment(IRenderManager manager,IControl pControl,String pId,IControl pContent,boolean pEnabled){
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		////// span rendering //////////////////////////////////////		
		TagRenderer.writeBeginTag(out, "span");

		_style_collector = new StringBuffer();
		String cursorValue;
		cursorValue = "default" ;
		_style_collector.append("cursor:").append(cursorValue).append(";");					
		
	
		
		String idValue;
		idValue = pId ;
		// The id attribute is skipped when the id is the empty string.
		if (!"".equals(idValue)) TagRenderer.writeAttribute(out, "id", idValue, encode);
		
		String ctValue;
		ctValue = "DragSource" ;
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		// st="d" is written only for a disabled source.
		if (!pEnabled){
			String stateValue;
			stateValue = "d" ;
			TagRenderer.writeAttribute(out, "st", stateValue, encode);
		}
		String selectStartValue;
		selectStartValue = "return false" ;
		// onselectstart returning false stops text selection from starting on the span.
		TagRenderer.writeAttribute(out, "onselectstart", selectStartValue, encode);
		
			// The flag starts false for each drag handler, so no arguments are written when no
			// script was supplied.
			boolean writeParameter=false;
		
		// The trimmed script is written unquoted-closed. For example, "myStart" gives
		// ods="myStart( followed by the id and event parameters and the ending from writeEventEnd.
		// "doIt();" ends in ";", so the quote is closed at once and no arguments follow.
		if (pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGSTART().trim().length()!= 0){				
				out.write(" ods=\""+((IDragSource)pControl).getDRAGSTART().trim());
		writeParameter =(((IDragSource)pControl).getDRAGSTART().trim().endsWith(";"))?false:true;
		if (writeParameter){
			out.write("(");
		} else {
			out.write("\"");
		}

		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

			writeParameter=false;
		
		if (pControl instanceof IDragSource && ((IDragSource)pControl).getDRAG().trim().length()!= 0){				
				out.write(" odrag=\""+((IDragSource)pControl).getDRAG().trim());
		writeParameter =(((IDragSource)pControl).getDRAG().trim().endsWith(";"))?false:true;
		if (writeParameter){
			out.write("(");
		} else {
			out.write("\"");
		}

		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

			writeParameter=false;
		
		if (pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGEND().trim().length()!= 0){				
				out.write(" ode=\""+((IDragSource)pControl).getDRAGEND().trim());
		writeParameter =(((IDragSource)pControl).getDRAGEND().trim().endsWith(";"))?false:true;
		if (writeParameter){
			out.write("(");
		} else {
			out.write("\"");
		}

		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

			// The flag starts true for the mouse handlers, because the fallback branch also needs
			// its arguments appended after writeEventBegin.
			writeParameter=true;
		
		if (pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGMOUSEDOWN().trim().length()!= 0){				
						out.write(" onmousedown=\""+((IDragSource)pControl).getDRAGMOUSEDOWN().trim());
		writeParameter =(((IDragSource)pControl).getDRAGMOUSEDOWN().trim().endsWith(";"))?false:true;
		if (writeParameter){
			out.write("(");
		} else {
			out.write("\"");
		}

		}	else {
			// Without script, the standard drag mouse-down client event is written, and the id and
			// event parameters follow.
			TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.DRAGMOUSEDOWN);
								
		}		
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

			writeParameter=true;
		
		if (pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGMOUSEUP().trim().length()!= 0){				
						out.write(" onmouseup=\""+((IDragSource)pControl).getDRAGMOUSEUP().trim());
		writeParameter =(((IDragSource)pControl).getDRAGMOUSEUP().trim().endsWith(";"))?false:true;
		if (writeParameter){
			out.write("(");
		} else {
			out.write("\"");
		}

		}	else {
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DRAGMOUSEUP);
								
		}		
		// Mouse up, unlike mouse down, passes only the event parameter and not the id.
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, "event", true);
			TagRenderer.writeEventEnd(out);
		}

			writeParameter=true;
		
		if (pControl instanceof IDragSource && ((IDragSource)pControl).getDRAGMOUSEMOVE().trim().length()!= 0){				
						out.write(" onmousemove=\""+((IDragSource)pControl).getDRAGMOUSEMOVE().trim());
		writeParameter =(((IDragSource)pControl).getDRAGMOUSEMOVE().trim().endsWith(";"))?false:true;
		if (writeParameter){
			out.write("(");
		} else {
			out.write("\"");
		}

		}	else {
			// Mouse move follows the same rules as mouse up, falling back to the standard drag
			// mouse-move event.
			TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.DRAGMOUSEMOVE);
								
		}		
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, "event", true);
			TagRenderer.writeEventEnd(out);
		}

	
		// The cursor declaration was appended above, so a style attribute is always written.
		if (_style_collector.length() != 0){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		// The opening tag is closed before the child content is rendered through the manager. A
		// null content leaves the span empty.
		TagRenderer.writeTagRightChar(out);
		
/////////////-- child rendering ///////////////

				if (pContent != null ) {
					manager.render(pContent);										
				}


		
		
		// The span closes after any child output, so the content stays inside the drag source.
		TagRenderer.writeEndTag(out, "span");
	}	
	
}
