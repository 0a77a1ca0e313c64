/*
 * Renders an invisible control as an empty span that carries only its id, the ct marker Invisible
 * and a margin:0 style, with render wrapping it in optional control-marker comments.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInvisible;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class InvisibleRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {

		IInvisible pControl = (IInvisible) element;

		PrintWriter out = manager.getWriter();

		// simple class name used in the control marker comment
		String name = element.getClass().getName();
		// Keeps the text after the last dot, or the whole name when there is none.
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// Read once, so both markers appear or neither does.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		renderInvisibleFragment(manager, pControl, pControl.getId());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	
	public void renderInvisibleFragment(
		IRenderManager manager, 
		IControl pControl, 
		String pId) {

		manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;


		TagRenderer.writeBeginTag(out, "span");

		_style_collector = new StringBuffer();;

		{
			String idValue = pId;
			// An empty id leaves the id attribute off.
			if(!"".equals(idValue)) {
				TagRenderer.writeAttribute(out, "id", idValue, encode);
			}
		}


		{
			String ctValue = "Invisible";
				TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		}

		{
						// Because margin:0 is always added, the buffer is never empty and the
						// style attribute is always written.
						String marginValue = "0";
						_style_collector.append("margin:").append(marginValue).append(";");
					}

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "span");

	}
}
