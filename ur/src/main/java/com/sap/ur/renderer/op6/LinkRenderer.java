package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILink;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer that uses its own renderXXXFragment() method for rendering. It is
 * therefore also possible to call that method from outside the renderer (e.g.
 * to render only the content/fragment of a control).
 */
public class LinkRenderer extends AbstractRenderer {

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
		// Throws ClassCastException if the control is not an ILink.
		ILink pControl = (ILink) control;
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
		renderLinkFragment(manager, pControl, pControl.getId(),
				pControl.getSize(), pControl.getTarget(),
				pControl.getReference(), pControl.getTooltip(),
				pControl.getContent(), pControl.getText(),
				pControl.getIsTextLink(), pControl.getLinkType(),
				pControl.getMimeType(), pControl.getEnabled(),
				pControl.getHasReference(), pControl.getHasPopupMenu(),
				pControl.getHasLinkCaption(), pControl.getLinkCaption(),
				pControl.getWrapping(), pControl.getIsNested(),
				pControl.getTextDirection(), pControl.getVisibility());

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
	 *            instance of current object
	 * @param pId
	 *            control identifier, also passed to the click event
	 * @param pSize
	 *            link size
	 * @param pTarget
	 *            link target
	 * @param pReference
	 *            link reference for href attribute
	 * @param pTooltip
	 *            link tool tip
	 * @param pContent
	 *            content to be shown
	 * @param pText
	 *            text to be shown
	 * @param pIsTextLink
	 *            whether the link is a text link
	 * @param pLinkType
	 *            link type
	 * @param pMimeType
	 *            mime type
	 * @param pEnabled
	 *            whether the link is enabled
	 * @param pHasReference
	 *            whether a reference is set
	 * @param pHasPopupMenu
	 *            whether the link has a popup menu
	 * @param pHasLinkCaption
	 *            whether the link has a caption object
	 * @param pLinkCaption
	 *            caption object which displays the link 
	 * @param pWrapping
	 *            text wrap mode
	 * @param pIsNested
	 *            whether the control is inside another one
	 * @param pTextDirection
	 *            set explicitly the reading order (mainly for bidi languages)
	 * @param pVisibility
	 *            visibility
	 * 
	 */

	public void renderLinkFragment(IRenderManager manager, IControl pControl,
			String pId, LinkSize pSize, String pTarget, String pReference,
			String pTooltip, IControl pContent, String pText,
			boolean pIsTextLink, LinkType pLinkType, String pMimeType,
			boolean pEnabled, boolean pHasReference, boolean pHasPopupMenu,
			boolean pHasLinkCaption, ICaption pLinkCaption, boolean pWrapping,
			boolean pIsNested, ForcedTextDirection pTextDirection,
			Visibility pVisibility) {
		// cast down the control, so that it can access
		// client event configuration
		ILink control = null;
		// The fragment accepts any IControl. When it is not an ILink, control stays null and the
		// click handler below falls back to the default LINKCLICK event.
		if (pControl instanceof ILink) {
			control = (ILink) pControl;
		}

		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		StringBuffer buffer = new StringBuffer();
		boolean encode = false;

		String val;
		/* <a> */
		TagRenderer.writeBeginTag(out, "a");
		_style_collector = new StringBuffer();
		// Only BLANK hides the link. visibility:hidden keeps the space it takes in the layout, and
		// all other values add no style.
		if (pVisibility == Visibility.BLANK) {
			// visibility
			val = "hidden";
			_style_collector.append("visibility").append(":").append(val)
					.append(";");
		}
		/* class */
		buffer = new StringBuffer();
		buffer.append("urLnk");
		if (pLinkType == LinkType.DRAGRELATE) {
		} else if (pLinkType == LinkType.FUNCTION) {
		} else if (pLinkType == LinkType.REPORTING) {
		} else if (pLinkType == LinkType.RESULT) {
		} else if (pLinkType == LinkType.DEFAULT) {
		}
		TagRenderer.writeAttribute(out, "class", buffer, encode);
		/* id */
		val = pId;
		if (!"".equals(val)) {
			TagRenderer.writeAttribute(out, "id", val, true);
		}
		/* type */
		val = pMimeType;
		if (!"".equals(val)) {
			TagRenderer.writeAttribute(out, "type", val, true);
		}
		/* ct */
		val = "LN";
		TagRenderer.writeAttribute(out, "ct", val, encode);
		// Disabled links get only an inert href with no target and no click handler.
		if (pEnabled) {
			if (pHasReference) {
				/* href */
				val = pReference;
				// An empty reference writes no href at all, not an empty one.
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
				// write client event
				boolean needs_end = true;
				// A non-empty trimmed LINKCLICK value replaces the default event. Without a
				// trailing ";" it is treated as a function name and "(" is appended so the id and
				// event parameters below complete the call. With a trailing ";" the attribute is
				// closed at once and no parameters are written.
				if (control instanceof ILink)
					if (control.getLINKCLICK().trim().length() != 0) {
						out.write(" onclick=\""
								+ control.getLINKCLICK().trim());
						needs_end = !control.getLINKCLICK().trim()
								.endsWith(";");
						if (needs_end)
							out.write("(");
						else
							out.write("\"");
					} else
						TagRenderer.writeEventBegin(out,
								"onclick",
								ClientEvent.LINKCLICK);
				else
					TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.LINKCLICK);
				// needs_end stays true on both default-event paths, so their parameters and
				// closing are written here.
				if (needs_end) {
					// record the ID of the current control
					TagRenderer.writeEventParameter(out, pId, "",
							true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
			if (pLinkType == LinkType.DRAGRELATE) {
			}
		} else {
			/* href */
			val = "javascript:void(0);";
			TagRenderer.writeAttribute(out, "href", val, encode);
		}
		if (!pWrapping) { // Set wrapping.
			val = "nowrap";
			_style_collector.append("white-space").append(":").append(val)
					.append(";");
		}
		// The style attribute is written only when something was collected. For example, BLANK
		// visibility with wrapping off gives "visibility:hidden;white-space:nowrap;".
		if (!_style_collector.toString().isEmpty()) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}
		/* '>' */
		TagRenderer.writeTagRightChar(out);
		{
			/* <span> */
			TagRenderer.writeBeginTag(out, "span");
			_style_collector = new StringBuffer();
			// pText must not be null because equals is called on it. Empty text gets a zero margin
			// so the empty span adds no spacing.
			if (pText.equals("")) {
				// text
				val = "0px";
				_style_collector.append("margin").append(":").append(val)
						.append(";");
			}
			/* class */
			buffer = new StringBuffer();
			buffer.append("urTxtStd");
			TagRenderer.writeAttribute(out, "class", buffer,
					encode);
			if (!_style_collector.toString().isEmpty()) {
				TagRenderer.writeAttribute(out, "style",
						_style_collector.toString(), encode);
			}
			/* '>' */
			TagRenderer.writeTagRightChar(out);
			/* content */
			out.write(escapeText(String.valueOf(pText)));
			TagRenderer.writeEndTag(out, "span");
		}
		TagRenderer.writeEndTag(out, "a");

	}

	/**
	 * Escapes the five HTML special characters in text content, e.g. "a<b & 'c'" becomes "a&lt;b
	 * &amp; &#39;c&#39;". Every other character is copied unchanged, and an empty string returns
	 * empty.
	 */
	private static String escapeText(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
