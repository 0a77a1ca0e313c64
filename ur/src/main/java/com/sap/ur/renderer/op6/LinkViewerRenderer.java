package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILinkViewer;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer that uses its own renderXXXFragment() method for rendering. It is
 * therefore also possible to call that method from outside the renderer (e.g.
 * to render only the content/fragment of a control).
 */
public class LinkViewerRenderer extends AbstractRenderer {

	/**
	 * Render the object.
	 *
	 * @param control
	 *            is the input control object and may not be null
	 * @param manager
	 *            is the render manager holding the rendering context. Null is
	 *            not allowed.
	 */
	public void render(IControl control, IRenderManager manager) {
		String class_name;
		ILinkViewer pControl = ((ILinkViewer) control);
		PrintWriter out = manager.getWriter();
		// compute class name
		class_name = control.getClass().getName();
		class_name = class_name.substring(class_name.lastIndexOf('.') + 1);
		// check to-be-marked option
		boolean tobemarked = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// write comment with open tag
		if (tobemarked)
			out.print("<!--" + "URC:" + class_name + "-->");
		/* call renderer */
		renderLinkViewerFragment(manager, pControl, pControl.getId(),
				pControl.getSize(), pControl.getTarget(),
				pControl.getReference(), pControl.getTooltip(),
				pControl.getLinkType(), pControl.getEnabled(),
				pControl.getHasReference(), pControl.getHasLinkCaption(),
				pControl.getLinkCaption(), pControl.getContent(),
				pControl.getWrapping());

		// write comment with closing tag
		if (tobemarked)
			out.print("<!--/URC-->");
	}

	/**
	 * Renders the HTML content of the object.
	 * <p>
	 * The method is public and can be called from other renderers ("static
	 * rendering").
	 * <p>
	 *
	 * @param manager
	 *            the current render manager; null is not allowed
	 * @param pControl
	 *            instance of current object - passed to provide context
	 *            information
	 * @param pId
	 *            control identifier
	 * @param pSize
	 *            link size
	 * @param pTarget
	 *            link target
	 * @param pReference
	 *            link reference for href attribute
	 * @param pTooltip
	 *            link tool tip
	 * @param pLinkType
	 *            link type
	 * @param pEnabled
	 *            whether the link is enabled
	 * @param pHasReference
	 *            whether a reference is set
	 * @param pHasLinkCaption
	 *            whether the link has a caption object
	 * @param pLinkCaption
	 *            caption object which displays the link
	 * @param pContent
	 *            content to be shown. Only used when a caption is not specified
	 * @param pWrapping
	 *            text wrap mode
	 * 
	 */
	public void renderLinkViewerFragment(IRenderManager manager,
			IControl pControl, String pId, LinkSize pSize, String pTarget,
			String pReference, String pTooltip, LinkType pLinkType,
			boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption,
			ICaption pLinkCaption, IControl pContent, boolean pWrapping) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		StringBuffer buffer = new StringBuffer();
		boolean encode = false;

		String val;
		/* <a> */
		TagRenderer.writeBeginTag(out, "a");
		_style_collector = new StringBuffer();
		/* class */
		if (pEnabled) {
			// The class for enabled links is "urLnk" plus a link-type suffix, e.g. FUNCTION gives
			// "urLnkFunction". DEFAULT, null or any unlisted type leaves plain "urLnk".
			buffer = new StringBuffer();
			buffer.append("urLnk");
			if (pLinkType == LinkType.DRAGRELATE) {
				buffer.append("DragRelate");
			} else if (pLinkType == LinkType.FUNCTION) {
				buffer.append("Function");
			} else if (pLinkType == LinkType.REPORTING) {
				buffer.append("Report");
			} else if (pLinkType == LinkType.RESULT) {
				buffer.append("Result");
			} else if (pLinkType == LinkType.DEFAULT) {
				// None
			}
			TagRenderer.writeAttribute(out, "class", buffer,
					encode);
		} else {
			// Disabled links always get "urLnkDsbl", whatever their link type.
			buffer = new StringBuffer();
			buffer.append("urLnkDsbl");
			TagRenderer.writeAttribute(out, "class", buffer,
					encode);
		}
		/* id */
		val = pId;
		if (!"".equals(val)) {
			TagRenderer.writeAttribute(out, "id", val, true);
		}
		/* ct */
		val = "LinkViewer";
		TagRenderer.writeAttribute(out, "ct", val, encode);
		if (pEnabled) {
			if (pHasReference) {
				/* href */
				val = pReference;
				if (!"".equals(val)) {
					TagRenderer.writeAttribute(out, "href", val,
							true);
				}
				/* target */
				val = pTarget;
				// "_self" is the browser default, so target is written only for other values.
				if (!"_self".equals(val)) {
					TagRenderer.writeAttribute(out, "target",
							val, true);
				}
			} else {
				/* href */
				val = "javascript:void(0);";
				TagRenderer
						.writeAttribute(out, "href", val, encode);
			}
			/* title */
			val = pTooltip;
			// A tooltip is written only for enabled links, and only when it is non-empty.
			if (!"".equals(val)) {
				TagRenderer.writeAttribute(out, "title", val,
						true);
			}
		} else {
			/* href */
			val = "javascript:void(0);";
			// Disabled links get an inert href with no target and no title.
			TagRenderer.writeAttribute(out, "href", val, encode);
		}
		if (!pWrapping) {
			/* white-space */
			val = "nowrap";
			_style_collector.append("white-space").append(":").append(val)
					.append(";");
		}
		// Only wrapping adds style here, so the attribute exists only for non-wrapping links.
		if (!_style_collector.toString().isEmpty()) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}
		/* '>' */
		TagRenderer.writeTagRightChar(out);
		// A caption is wrapped in a span whose class depends on size: SMALL gives "urTxtLeg" and
		// any other size gives "urTxtStd". A null caption still writes the empty span.
		if (pHasLinkCaption) {
			if (pSize == LinkSize.SMALL) {
				/* <span> */
				TagRenderer.writeBeginTag(out, "span");
				/* class */
				val = "urTxtLeg";
				TagRenderer.writeAttribute(out, "class", val,
						encode);
				/* '>' */
				TagRenderer.writeTagRightChar(out);
				// Caption
				if (pLinkCaption != null)
					manager.render(pLinkCaption);
				TagRenderer.writeEndTag(out, "span");
			} else {
				/* <span> */
				TagRenderer.writeBeginTag(out, "span");
				/* class */
				val = "urTxtStd";
				TagRenderer.writeAttribute(out, "class", val,
						encode);
				/* '>' */
				TagRenderer.writeTagRightChar(out);
				// Caption
				if (pLinkCaption != null)
					manager.render(pLinkCaption);
				TagRenderer.writeEndTag(out, "span");
			}
		} else {
			// Content...
			if (pContent != null)
				manager.render(pContent);
		} // if set of caption control or content
		TagRenderer.writeEndTag(out, "a");

	}
}
