package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDragSource;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/** The renderer for the DragSource control */
public class DragSourceRenderer extends AbstractRenderer {


	/**
	 * Renders the HTML for the DragSource, using the provided {@link IRenderManager}
	 * instance.
	 * 
	 * @param element the DragSource which should be rendered
	 * @param manager the RenderManager that can be used for writing to the render
	 *          output buffer
	 */
	public void render(IControl element, IRenderManager manager) {
		// Throws ClassCastException if the element is not an IDragSource.
		IDragSource pControl = (IDragSource) element;
		// make sure we have a PrintWriter
		PrintWriter out = manager.getWriter();
		// get the class name of the control for the URC marker
		String name = element.getClass().getName();
		// extract the name of the component
		name = name.substring(name.lastIndexOf(46) + 1);
		// get the control marking setting
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// The opening and closing markers test the same flag, so they always appear as a pair.
		if (markControls) {
			// start of URC marker
			out.print(new StringBuffer().append("<!--URC:").append(name)
					.append("-->").toString());
		}
		// render the fragment
		renderDragSourceFragment(manager, pControl, pControl.getId(), pControl
				.getContent(), pControl.getEnabled());
		if (markControls) {
			// end of URC marker
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Render the UI5 DragSource Fragment for the specified UI5 DragSource control.
	 * 
	 * 
	 * @param manager the RenderManager instance
	 * @param pControl the UI5 DragSource control
	 * @param pId Defines a unique Id for this control.
	 * @param pContent the content of dragable element
	 * @param pEnabled defines if the control is in disabled mode or not
	 */
	public void renderDragSourceFragment(IRenderManager manager,
			IControl pControl, String pId, IControl pContent,
			boolean pEnabled) {
		// obtain the responsible system object
		manager.getSystemObject();
		// make sure we have a PrintWriter
		PrintWriter out = manager.getWriter();
		// holding inline style attributes
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		// start the definition of the tag
		TagRenderer.writeBeginTag(out, "span");
		// cursor:default is always added, so the style attribute below is always written.
		_style_collector = new StringBuffer();
		
		_style_collector.append("cursor:");
		_style_collector.append("default");
		_style_collector.append(";");
			
		// write the attributes properties
		String propCSSValue;
		
		// CSS Attribute ID
		propCSSValue = pId;
		// an empty id is not rendered
		if (!"".equals(propCSSValue))
			TagRenderer.writeAttribute(out, "id", propCSSValue, encode);

		/* ************* control type for global content click event handler */
		propCSSValue = "DragSource";
		TagRenderer.writeAttribute(out, "ct", propCSSValue, encode);

		// st="d" is written only for a disabled control.
		if (!pEnabled) {
			propCSSValue = "d";
			TagRenderer.writeAttribute(out, "st", propCSSValue, encode);
		}		
		// ************* onselectstart to prevent dragging of text
		propCSSValue = "return false";
		TagRenderer.writeAttribute(out, "onselectstart", propCSSValue, encode);
	

		// drag start
		boolean _loc_writeParameter;
		_loc_writeParameter = false;
		if (pControl instanceof IDragSource) {
			// Handler strings must not be null, since they are trimmed. A blank handler writes no
			// attribute. A handler ending in ";" is written as is and the quote is closed.
			// Otherwise "(" is appended, and the id and event parameters complete the call: "h"
			// becomes a call to h, while "h();" stays as written.
			if (((IDragSource) pControl).getDRAGSTART().trim().length() != 0) {
				out.write(" ods=\"" + ((IDragSource) pControl).getDRAGSTART().trim());					
				_loc_writeParameter = !((IDragSource) pControl).getDRAGSTART().trim().endsWith(";");
				if (_loc_writeParameter) {
					out.write("(");					
				}
				else {
					out.write("\"");
				}
			}
		}		
		if (_loc_writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}			


		// drag
		_loc_writeParameter = false;
		if (pControl instanceof IDragSource) {
			if (((IDragSource) pControl).getDRAG().trim().length() != 0) {
				out.write(" odrag=\"" + ((IDragSource) pControl).getDRAG().trim());
				_loc_writeParameter = !((IDragSource) pControl).getDRAG().trim().endsWith(";");
				if (_loc_writeParameter) {
					out.write("(");					
				}
				else {
					out.write("\"");
				}
			}
		}		
		if (_loc_writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}				
		
		
		// drag end
		_loc_writeParameter = false;
		if (pControl instanceof IDragSource) {
			if (((IDragSource) pControl).getDRAGEND().trim().length() != 0) {
				out.write(" ode=\"" + ((IDragSource) pControl).getDRAGEND().trim());
				_loc_writeParameter = !((IDragSource) pControl).getDRAGEND().trim().endsWith(";");
				if (_loc_writeParameter) {
					out.write("(");					
				}
				else {
					out.write("\"");
				}
			}
		}		
		if (_loc_writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}				
		
				
		// ************* mouse handling of the drag and drop manager
		// mouse down
		_loc_writeParameter = true;
		if (pControl instanceof IDragSource
				&& ((IDragSource) pControl).getDRAGMOUSEDOWN().trim().length() != 0) {
			out.write(" onmousedown=\"" + ((IDragSource) pControl).getDRAGMOUSEDOWN().trim());
			_loc_writeParameter = !((IDragSource) pControl).getDRAGMOUSEDOWN().trim().endsWith(";");
			if (_loc_writeParameter) {
				out.write("(");					
			}
			else {
				out.write("\"");
			}
		}
		else {
			TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.DRAGMOUSEDOWN);
		}
		
		if (_loc_writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}		
		
		
		// mouse up
		_loc_writeParameter = true;
		if (pControl instanceof IDragSource
				&& ((IDragSource) pControl).getDRAGMOUSEUP().trim().length() != 0) {
			out.write(" onmouseup=\"" + ((IDragSource) pControl).getDRAGMOUSEUP().trim());
			_loc_writeParameter = !((IDragSource) pControl).getDRAGMOUSEUP().trim().endsWith(";");
			if (_loc_writeParameter) {
				out.write("(");					
			}
			else {
				out.write("\"");
			}
		}
		else {
			// With no custom handler, the drag-and-drop client event is used, so onmouseup is
			// always present.
			TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.DRAGMOUSEUP);
		}
		// Unlike mousedown, mouseup and mousemove pass only the event and no id.
		if (_loc_writeParameter) {
			TagRenderer.writeEventParameter(out, "event", true);
			TagRenderer.writeEventEnd(out);
		}		
		
				
		// mouse move
		_loc_writeParameter = true;
		if (pControl instanceof IDragSource
				&& ((IDragSource) pControl).getDRAGMOUSEMOVE().trim().length() != 0) {
			out.write(" onmousemove=\"" + ((IDragSource) pControl).getDRAGMOUSEMOVE().trim());
			_loc_writeParameter = !((IDragSource) pControl).getDRAGMOUSEMOVE().trim().endsWith(";");
			if (_loc_writeParameter) {
				out.write("(");					
			}
			else {
				out.write("\"");
			}
		}
		else {
			// With no custom handler, the drag-and-drop client event is used, so onmousemove is
			// always present.
			TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.DRAGMOUSEMOVE);
		}
		if (_loc_writeParameter) {
			TagRenderer.writeEventParameter(out, "event", true);
			TagRenderer.writeEventEnd(out);
		}		
		
		

		// write the inline style
		if (!(_style_collector == null)) {
			if (!(_style_collector.length() == 0)) {
				TagRenderer.writeAttribute(out, "style", _style_collector
						.toString(), encode);
			}
		}
		
		// end the tag
		TagRenderer.writeTagRightChar(out);
		

		// render the child components (here single)
		if (pContent != null) {
			// The content is rendered inside the span after its start tag is closed. Null content
			// leaves the span empty.
			manager.render(pContent);
		}

		TagRenderer.writeEndTag(out, "span");
	}	
}
