package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISimpleTextViewer;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * The renderer implementation for MS IE5 or higher
 * The purpose of this renderer is to render a SimpleTextViewer control and the underlying HTML code of the html variant.
 */
public class SimpleTextViewerRenderer extends AbstractRenderer {
	
	/**
	 * 
	 * @see com.sap.ur.renderer.AbstractRenderer#render(IControl, IRenderManager)
	 */
	public void render(IControl pControl, IRenderManager pRenderManager) {
		// The fragment method takes the values as separate arguments, so it can also be called
		// with values that do not come from this control.
		final ISimpleTextViewer	element		= (ISimpleTextViewer) pControl;	// The current element
		final PrintWriter				out					= pRenderManager.getWriter();		// The writer 
		String					ctype				= element.getClass().getName();
		
// Keeps only the simple class name, so "a.b.Foo" becomes "Foo". For a class in the default
// package, lastIndexOf returns -1, so the whole name is kept.
ctype = ctype.substring(ctype.lastIndexOf('.') + 1);
		
		// Both the opening and the closing marker test this one flag, so the two comments always
		// come in pairs around the fragment.
		final boolean				markIt				= pRenderManager.getRenderContext().getIsControlMarkingEnabled();		
	
		if (markIt) {
			out.print(new StringBuffer().append("<!--URC:").append(ctype).append("-->").toString());
		}
	
		renderSimpleTextViewerFragment(
		pRenderManager,
			element,
			element.getId(),
			element.getText(),
			element.getTooltip(),
			element.getWrapping(),
			element.getDesign(),
			element.getLayout()
		);
	
		if (markIt){
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Method to render the code fragment for SimpleTextViewer. This method is called from
	 * the <code>render</code> method. 
	 * @param pRenderManager The render manager.
	 * @param pControl The rendered control
	 * @param pId The value of the id attribute
	 * @param pText The value of the text attribute
	 * @param pTooltip The value of the tooltip attribute
	 * @param pWrapping The value of the wrapping attribute
	 * @param pDesign The value of the design attribute
	 * @param pLayout The value of the layout attribute
	 */
	public void renderSimpleTextViewerFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pText, String pTooltip, boolean pWrapping, TextViewDesign pDesign, TextViewLayout pLayout){
	
		pRenderManager.getSystemObject();
		final PrintWriter		out				= pRenderManager.getWriter();		// The writer		
		StringBuffer			styleCollector	= new StringBuffer();				// The collector for styles
	
		String 					value			= "";	// The rendered value
		final boolean					encode			= false;							// The encode flag

		// <span 
		TagRenderer.writeBeginTag(out, "span");

 		//***********************************************************************
		// Form field [start]
		//***********************************************************************

		// Determine the necessary style information
		styleCollector = new StringBuffer();

			value = "urTxtStd";
			TagRenderer.writeAttribute(out, "class",	value,							encode);
		
		// Set the value for the id attribute
		value = pId;
		// The id is omitted only for the empty string. A null id is not equal to "", so it is
		// still passed on to writeAttribute.
		if (!("".equals(value))) TagRenderer.writeAttribute(out, "id",	value, encode);
	
		// Set the value for the ct attribute
		value = "SimpleTextViewer";
		TagRenderer.writeAttribute(out, "ct",	value, encode);
	
		// Set the value for the title attribute
		value = pTooltip;
		// The tooltip is the only attribute here written with encoding turned on. Every other
		// attribute passes the false flag.
		if (!("".equals(value))) TagRenderer.writeAttribute(out, "title",	value, true);
	
		// The nowrap declaration is the only style this control can produce, so a style attribute
		// appears only when wrapping is off.
		if (pWrapping == false)	{ 
			value = "nowrap";
			styleCollector.append("white-space:").append(value).append(";"); 
		}
	
		// Output the style information
		if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
	
		// This closes the start tag, so every attribute has to be written before this call.
		TagRenderer.writeTagRightChar(out);

		// String.valueOf turns a null text into the four characters "null", which means escapeHtml
		// never receives null from here.
		out.write(escapeHtml(String.valueOf(pText))); 
	
		// Form field [end]
	 
		// </span>
		TagRenderer.writeEndTag(out,"span");
	}	

	/**
	 * Replaces the five HTML markup characters with entities and copies everything else unchanged.
	 * For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null argument throws
	 * NullPointerException. The builder starts at the input length and grows as entities are
	 * added.
	 */
	private static String escapeHtml(String pValue) {
		final StringBuilder sb = new StringBuilder(pValue.length());
		for (int i = 0; i < pValue.length(); i++) {
			final char c = pValue.charAt(i);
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
