/*
 * Renders a simple text control as a single span. render optionally brackets the output in marker
 * comments and reads each property off the control. It then hands them to
 * renderSimpleTextViewerFragment, which writes the start tag, its attributes, the escaped text and
 * the end tag to the manager's writer.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISimpleTextViewer;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class SimpleTextViewerRenderer extends AbstractRenderer {

	/**
* Renders a SimpleTextViewer
* @param element - the SimpleTextViewer Control
* @param manager - the controlling RenderManager
*/
	public void render(IControl element, IRenderManager manager) {
		// The cast throws ClassCastException if this renderer is handed a control of any other
		// type.
		ISimpleTextViewer pControl = (ISimpleTextViewer) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the simple class name, e.g. com.x.Foo becomes Foo; with no dot, lastIndexOf
		// gives -1, so substring(0) keeps the whole name.
		name = name.substring(name.lastIndexOf('.') + 1);
		// Read once so the closing marker is written exactly when the opening marker was.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());

		renderSimpleTextViewerFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getTooltip(), pControl.getWrapping(), pControl.getDesign(), pControl.getLayout());

		if (markControls)
			out.print("<!--/URC-->");
	}

	/**
* Renders a <span>
* @param pControl  - the Control calling the fragment
* @param manager - the controlling RenderManager
*/
	public void renderSimpleTextViewerFragment(IRenderManager manager, IControl pControl, String pId, String pText, String pTooltip, boolean pWrapping, TextViewDesign pDesign, TextViewLayout pLayout) {
		manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "span");
// default tag attributes
		styleCollector = new StringBuffer();

		String styleClass = "urTxtStd";
		// Attributes must come after writeBeginTag and before writeTagRightChar, which closes the
		// start tag; the class is always urTxtStd.
		TagRenderer.writeAttribute(out, "class", styleClass, encode);

		String id = pId;
		// An empty id writes no id attribute at all.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		String controlType = "SimpleTextViewer";
		TagRenderer.writeAttribute(out, "ct", controlType, encode);

		String tooltip = pTooltip;
		if (!"".equals(tooltip)) {
			// Unlike the other attributes, the tooltip is written with encoding turned on.
			TagRenderer.writeAttribute(out, "title", tooltip, true);
		}

		// With wrapping off the style becomes white-space:nowrap; with wrapping on the collector
		// stays empty, so no style attribute is written.
		if (!pWrapping) {
			String whiteSpace = "nowrap";
			styleCollector.append("white-space:").append(whiteSpace).append(";");
		}

		// Attach "style" attribute
		if (styleCollector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}
		// </default tag attributes>

		TagRenderer.writeTagRightChar(out);
		// String.valueOf turns a null text into the four characters null, so escapeText never
		// receives null; the escaped result sits between the start and end tags.
		out.write(escapeText(String.valueOf(pText)));
		TagRenderer.writeEndTag(out, "span");
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. All other characters pass unchanged. Throws on null.
	 */
	private static String escapeText(String value) {
		// The buffer starts at the input length and grows as entities replace characters, e.g. one
		// < adds three extra characters.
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
