/*
 * Renders a check-box viewer control as HTML. render casts the control and, when control marking
 * is enabled, surrounds the output with marker comments that carry the control's simple class
 * name. It hands the id, the checked and enabled flags, the text and the tooltip to
 * renderCheckBoxViewerFragment. The fragment writes an outer span holding an img, whose CSS class
 * reflects the state, and a label span with the escaped text, all to the manager's writer in call
 * order.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.renderer.AbstractRenderer;

public class CheckBoxViewerRenderer extends AbstractRenderer {
	public void render(com.sap.ur.controls.IControl element, com.sap.ur.manager.IRenderManager manager) {
		// get a reference to the output writer object (it is used very often)
		com.sap.ur.controls.ICheckBoxViewer pControl = (com.sap.ur.controls.ICheckBoxViewer)element;
		java.io.PrintWriter out = manager.getWriter();

		boolean markControls;
		String name = element.getClass().getName();
		
		// Keeps only the part after the last dot, e.g. "a.b.CheckBoxViewer" gives
		// "CheckBoxViewer"; a name with no dot stays whole, since lastIndexOf returns -1.
		name = name.substring(name.lastIndexOf('.') + 1);

		markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls == true) {
			out.print("<!--URC:" + name + "-->");
		}

		// write the rendering of the properties
		renderCheckBoxViewerFragment(manager,
									pControl,
									pControl.getId(),
									pControl.getChecked(),
									pControl.getEnabled(),
									pControl.getText(),
									pControl.getTooltip());
		if (markControls == true) {
			out.print("<!--/URC-->");
		}
	}

	public void renderCheckBoxViewerFragment(com.sap.ur.manager.IRenderManager manager, 
											com.sap.ur.controls.IControl pControl, 
											String pId, 
											boolean pChecked, 
											boolean pEnabled, 
											String pText, 
											String pTooltip) {
		com.sap.ur.controls.ISystem pSystem = manager.getSystemObject();
		java.io.PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = null;

		String _v;
		StringBuffer _sb;
		_style_collector = new java.lang.StringBuffer();
		boolean encode = false;
		
		com.sap.ur.TagRenderer.writeBeginTag(out, "span");

		_v = "urImgCbgWhl";
		com.sap.ur.TagRenderer.writeAttribute(out, "class", _v, encode);

 		_v =  pId;
		// An empty id writes no id on the outer span, but the img below still gets pId plus
		// "-img".
		if (!"".equals(_v)) {
			com.sap.ur.TagRenderer.writeAttribute(out, "id", _v, encode);
		}

		_v = "CheckBoxViewer";
		com.sap.ur.TagRenderer.writeAttribute(out, "ct", _v, encode);

		_v = pTooltip;
		if (!"".equals(_v)) {
			// Only the tooltip is written with encoding on; the other attributes pass encode,
			// which stays false.
			com.sap.ur.TagRenderer.writeAttribute(out, "title", _v, true);
		}

		com.sap.ur.TagRenderer.writeTagRightChar(out);

		com.sap.ur.TagRenderer.writeBeginTag(out, "img");

		_v = pSystem.getSpaceGif();

		com.sap.ur.TagRenderer.writeAttribute(out, "src", _v, encode);

		_sb = new StringBuffer();
		_sb.append("urImgCbgImg");

		// Suffixes stack in a fixed order: a checked, disabled box gets "urImgCbgImgChkDsbl", and
		// an unchecked, enabled one gets plain "urImgCbgImg".
		if (pChecked == true) {
			_sb.append("Chk");
		}
		if (pEnabled == false) {
			_sb.append("Dsbl");
		}

		com.sap.ur.TagRenderer.writeAttribute(out, "class", _sb, encode);

		_v = pId + "-img";
		com.sap.ur.TagRenderer.writeAttribute(out, "id", _v, encode);

		com.sap.ur.TagRenderer.writeTagRightChar(out);
		com.sap.ur.TagRenderer.writeEndTag(out, "img");

		com.sap.ur.TagRenderer.writeBeginTag(out, "span");

		_sb = new StringBuffer();
		_sb.append("urImgCbgLbl");

		if (pEnabled == false) {
			_sb.append("Dsbl");
		}

		com.sap.ur.TagRenderer.writeAttribute(out, "class", _sb, encode);

		com.sap.ur.TagRenderer.writeTagRightChar(out);
		// String.valueOf turns a null text into "null", so escapeText never receives null.
		out.write(escapeText(String.valueOf(pText)));
		com.sap.ur.TagRenderer.writeEndTag(out, "span");

		// Closes the outer span after the label span, so the tags nest.
		com.sap.ur.TagRenderer.writeEndTag(out, "span");
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. "a<b" becomes "a&lt;b". s must
	 * not be null.
	 */
	private static String escapeText(String s) {
		// The capacity is only a starting size; each replaced character grows the buffer past it.
		StringBuffer sb = new StringBuffer(s.length());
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
