package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISimpleTextViewer;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Rendering class for SimpleTextViewer.
 **/
public class SimpleTextViewerRenderer extends AbstractRenderer { 
	/**
	 * Constructor SimpleTextViewerRenderer
	 **/
	public SimpleTextViewerRenderer() { 
	}

	/**
	 * renders SimpleTextViewer.
	 * @param pControlIntf base control including properties
	 * @param pRMIntf rendermanager to be used for rendering
	 **/
	public void render(IControl pControlIntf, IRenderManager pRMIntf) {
		// The cast assumes this renderer is only invoked for ISimpleTextViewer controls.
		ISimpleTextViewer pControl = (ISimpleTextViewer) pControlIntf;
		PrintWriter out = pRMIntf.getWriter();

		String strClass = pControlIntf.getClass().getName();
		strClass = strClass.substring(strClass.lastIndexOf('.')+1);
		boolean markControls = pRMIntf.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + strClass + "-->");
		}
		//Call fragment method with control property values.
		renderSimpleTextViewerFragment(
			pRMIntf,
			pControl,
			pControl.getId(),
			pControl.getText(),
			pControl.getTooltip(),
			pControl.getWrapping(),
			pControl.getDesign(),
			pControl.getLayout());
		if (markControls) {
			out.print("<!--/URC-->");
		}

	}

	/**
	 * Renders SimpleTextViewer Content
	 * @param pRMIntf rendermanager to be used for rendering
	 * @param pControl base control  [internal use]
	 * @param pId id for html element 
	 * @param pText text to display
	 * @param pTooltip  tooltip 
	 * @param pWrapping If set to false the text view will not wrap and stay in one line. If set to true the text will wrap and break into multiple lines.
	 * @param pDesign not used
	 * @param pLayout not used
	 **/
	public void renderSimpleTextViewerFragment(
		IRenderManager pRMIntf,
		IControl pControl,
		String pId,
		String pText,
		String pTooltip,
		boolean pWrapping,
		TextViewDesign pDesign,
		TextViewLayout pLayout) {

		pRMIntf.getSystemObject();
		PrintWriter out = pRMIntf.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		//write SPAN BEGIN TAG
		TagRenderer.writeBeginTag(out, "span");
		_style_collector = new StringBuffer();

		//write property class
		{
			// Every span gets class urTxtStd and ct SimpleTextViewer; id and title are written
			// only when non-empty.
			String attributeValue = "urTxtStd";
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);
		}


		//write property id if not empty
		{
			String attributeValue = pId;
			if (!"".equals(attributeValue)) {
				TagRenderer.writeAttribute(out, "id", attributeValue, encode);
			}
		}
		{
			String attributeValue = "SimpleTextViewer";
			TagRenderer.writeAttribute(out, "ct", attributeValue, encode);
		}
		{
			String attributeValue = pTooltip;
			if (!"".equals(attributeValue)) {
				// The tooltip is the only attribute written with encoding turned on.
				TagRenderer.writeAttribute(out, "title", attributeValue, true);
			}
		}
		//The value of pWrapping determines whether text wrap occurs


		if (pWrapping == false ) {
			//write property nowrap
			{
				// A style attribute appears only when wrapping is off; with wrapping on, no style
				// attribute is written at all.
				String attributeValue = "nowrap";
				_style_collector.append("white-space:").append(attributeValue).append(";");
			}
		}

		if(_style_collector.length() != 0){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		//write end tag for span start
		TagRenderer.writeTagRightChar(out);

		//write the text
		out.write(escapeHtml(String.valueOf(pText)));

		//write span_end
		TagRenderer.writeEndTag(out, "span");

		}

	/**
	 * Escapes the five characters &, <, >, " and ', so the result is valid both as element text
	 * and inside a quoted attribute. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 * Every other character is copied unchanged.
	 */
	private static String escapeHtml(String text) {
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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
