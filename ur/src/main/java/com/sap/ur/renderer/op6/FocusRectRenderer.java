/*
 * Writes the fixed markup of a focus rectangle: eight empty divs, then a deferred script that
 * announces the rectangle to the client. The eight divs are top, bottom, left and right bars plus
 * four edge pieces that share one class. render optionally brackets the output with marker
 * comments when control marking is enabled, and passes only the control's focus element id to
 * renderFocusRectFragment. Element ids and classes are literals rather than values taken from the
 * control. The only per-control input is the focus element id, which is written as the argument of
 * the script call.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFocusRect;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class FocusRectRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {
		IFocusRect pControl = (IFocusRect) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Strips the package prefix; a name without dots keeps its full length because lastIndexOf
		// returns -1.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// This marker and the closing one below share one flag, so they are always written as a
		// pair.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// Only the focus element id reaches the fragment; everything else it writes is constant.
		renderFocusRectFragment(manager, pControl, pControl.getFocusElementId());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	public void renderFocusRectFragment(IRenderManager manager,
			IControl pControl, String pFocusElementId) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		// Each div is opened, given its id and class, closed and ended at once, so it has no
		// content and exists only as a styled placeholder.
		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-topfocus";
			// The id is a non-empty literal, so this check always passes and the attribute is
			// always written.
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}
		}

		{
			String cssClass;
			cssClass = "urFocTop";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		// The bottom bar follows the same open, attribute, close, end sequence as the top bar.
		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-bottomfocus";
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}
		}

		{
			String cssClass;
			cssClass = "urFocBtm";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		// The left bar uses its own id and class in the same sequence.
		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-leftfocus";
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}
		}

		{
			String cssClass;
			cssClass = "urFocLft";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		// The right bar completes the four sides before the edge pieces are written.
		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-rightfocus";
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}
		}

		{
			String cssClass;
			cssClass = "urFocRgt";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		// The four edge divs differ only in id and all carry the same edge class.
		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-edge1focus";
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}
		}

		{
			String cssClass;
			cssClass = "urFocEdg";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-edge2focus";
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}
		}

		{
			String cssClass;
			cssClass = "urFocEdg";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-edge3focus";
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}
		}

		{
			String cssClass;
			cssClass = "urFocEdg";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		com.sap.ur.TagRenderer.writeBeginTag(out, "div");
		{
			String id;
			id = "ur-edge4focus";
			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}

		}

		{
			String cssClass;
			cssClass = "urFocEdg";
			if ((!"".equals(cssClass))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass,
						encode);
			}
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeEndTag(out, "div");

		// The script tag gets an empty defer attribute so that the browser delays running the call
		// until the page has been parsed.
		com.sap.ur.TagRenderer.writeBeginTag(out, "script");
		com.sap.ur.TagRenderer.writeAttribute(out, "defer", "", false);
		com.sap.ur.TagRenderer.writeTagRightChar(out);

		// The call is written between a begin and an end helper, with the focus element id as its
		// event parameter.
		com.sap.ur.TagRenderer.writeFunctionCallBegin(out,
				ClientEvent.FOCUSRECTCREATE);
		com.sap.ur.TagRenderer.writeEventParameter(out, pFocusElementId, "",
				true);
		com.sap.ur.TagRenderer.writeFunctionCallEnd(out);
		// The script element is closed last, after the call it contains has been ended.
		com.sap.ur.TagRenderer.writeEndTag(out, "script");
	}

}
