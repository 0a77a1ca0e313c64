/*
 * Renders a loading-animation control as nested div markup through the render manager's writer.
 * render can wrap the output in marker comments named after the control's simple class name, then
 * passes the control's text to renderLoadingAnimationFragment. The fragment writes an outer
 * positioned div with a fixed id, then an inner div holding an image div. When the text is
 * non-empty it also writes an escaped text div before closing both divs.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILoadingAnimation;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

//----------------------------------------------------------------------------
// LoadingAnimation Renderer
//----------------------------------------------------------------------------

public class LoadingAnimationRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {
		ILoadingAnimation pControl = (ILoadingAnimation) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the simple class name, so "a.b.LoadingAnimation" becomes "LoadingAnimation";
		// a name with no dot stays whole because lastIndexOf returns -1 and the substring starts
		// at 0.
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once, so the opening and closing marker comments are either both
		// written or both left out.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print("<!--URC:" + name + "-->");
		renderLoadingAnimationFragment(manager,
			pControl, pControl.getText());
		if (markControls)
			out.print("<!--/URC-->");
	}

	//	 --------------------------------------------------------------------
	// 	 Render the complete loading animation element, from its start tag to its end tag.
	// 	 @param manager The render manager to be used in the render method.
	// 	 @param pText The text shown below the animation image; nothing is shown if empty.
	// 	 @return none
	public void renderLoadingAnimationFragment(IRenderManager manager, IControl pControl, String pText) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false; // just for the correct exchange of the generic attribute-functions

		TagRenderer.writeBeginTag(out, "div");
		String loadingid = "ur-loading";
		TagRenderer.writeAttribute(out, "id", loadingid, encode);
		_style_collector = new StringBuffer();
		String positionValue = "absolute";
		_style_collector.append("position").append(":").append(positionValue).append(";");
		// Right-to-left layouts anchor the box with right:0, others with left:0, so it sits at the
		// reading-start edge.
		if (pSystem.getIsRTL()) {
			String offsetValue = "0";
			_style_collector.append("right").append(":").append(offsetValue).append(";");
		} else {
			String offsetValue = "0";
			_style_collector.append("left").append(":").append(offsetValue).append(";");
		}
		String topValue = "-5000";
		_style_collector.append("top").append(":").append(topValue).append(";");
		// For a left-to-right system the collected style is
		// position:absolute;left:0;top:-5000;width:150;display:block;
		String widthValue = "150";
		_style_collector.append("width").append(":").append(widthValue).append(";");
		String displayValue = "block";
		_style_collector.append("display").append(":").append(displayValue).append(";");
		String ctValue = "LoadingAnimation";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		// The collector always holds the position, offset, top, width and display entries at this
		// point, so the style attribute is always written.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "div");
		String classValue = "urLoadA";
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "div");
		String imgClassValue = "urLoadImg";
		TagRenderer.writeAttribute(out, "class", imgClassValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "div");
		// A null pText throws NullPointerException here, so callers must pass at least an empty
		// string; empty text writes no text div.
		if (!pText.equals("")) {
			TagRenderer.writeBeginTag(out, "div");
			String textClassValue = "urLoadATxt";
			TagRenderer.writeAttribute(out, "class", textClassValue, encode);
			TagRenderer.writeTagRightChar(out);
			// Text element inside the control element:-------------
			// renders to the content between the start and end tag
			out.write(escapeHtml(String.valueOf(pText)));
			TagRenderer.writeEndTag(out, "div");
		}
		// Closes the urLoadA div and then the outer div, matching the order in which they were
		// opened.
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Turns &, <, >, double quote and single quote into entities, so a'b becomes a&#39;b; null
	 * returns null. The buffer starts at the input length and grows as entities lengthen the
	 * output.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
		StringBuffer b = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': b.append("&amp;"); break;
				case '<': b.append("&lt;"); break;
				case '>': b.append("&gt;"); break;
				case '"': b.append("&quot;"); break;
				case '\'': b.append("&#39;"); break;
				default: b.append(c);
			}
		}
		return b.toString();
	}

}
