/*
 * Renders a text bar as two nested divs: an outer urTxtBarWhl wrapper carrying id, control type
 * and visibility, and an inner urTxtBar div holding the escaped text. render optionally adds
 * marker comments and hands the control's id, text and visibility to renderTextBarFragment. That
 * method writes both start tags, the text and both end tags in order. In accessibility mode the
 * inner div becomes focusable.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class TextBarRenderer extends AbstractRenderer {

	/*
* Renders a TextBar
* @param element - the TextBar Control
* @param manager - the controlling RenderManager
*/
	public void render(IControl element, IRenderManager manager) {
		ITextBar pControl = (ITextBar) element;

		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Simple class name for the marker, e.g. a.b.TextBar becomes TextBar.
		name = name.substring(name.lastIndexOf('.') + 1);
		// Read once so the opening and closing markers stay paired.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());

		renderTextBarFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getVisibility());

		if (markControls)
			out.print("<!--/URC-->");
	}

	/*
* Renders a <div>
*/
	public void renderTextBarFragment(IRenderManager manager, IControl pControl, String pId, String pText, Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");
// default tag attributes
		styleCollector = new StringBuffer();
		// BLANK hides the bar while keeping its space; it is the only source of the outer style,
		// so otherwise no style attribute is written.
		if (pVisibility == Visibility.BLANK) {
			String hidden = "hidden";
			styleCollector.append("visibility:").append(hidden).append(";");
		}
		String id = pId;
		// An empty id omits the attribute.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		String controlType = "TextBar";
		TagRenderer.writeAttribute(out, "ct", controlType, encode);

// Render class
		String styleClass = "urTxtBarWhl";
		TagRenderer.writeAttribute(out, "class", styleClass, encode);
		// Attach "style" attribute
		if (styleCollector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}
// </default tag attributes>

		TagRenderer.writeTagRightChar(out);
// Render the Inner Div
		TagRenderer.writeBeginTag(out, "div");
		String currentClass = "urTxtBar";
		TagRenderer.writeAttribute(out, "class", currentClass, encode);
		// Accessibility mode: make the inner div focusable
		if (pSystem.getIs508()) {
			// A tabindex of 0 puts the div in the normal tab order; a ti attribute with the same
			// value is written alongside it.
			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		}
		TagRenderer.writeTagRightChar(out);
//Render the actual text content.
		out.write(escapeText(String.valueOf(pText)));
		// Closes the inner div first, then the outer wrapper on the next line.
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Same entity mapping as the text viewer, e.g. it's becomes it&#39;s. Throws on null, so the
	 * caller passes String.valueOf output.
	 */
	private static String escapeText(String value) {
		// The buffer starts at the input length and grows as entities replace characters, e.g. a<b
		// becomes a&lt;b, six characters.
		StringBuffer result = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '&': result.append("&amp;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
}
