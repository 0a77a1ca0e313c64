package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * The renderer implementation for MS IE5 or higher
 * The purpose of this renderer is to render a TextBar control and the underlying HTML code of the html variant.
 */
public class TextBarRenderer extends AbstractRenderer {
	
	/**
	 * 
	 * @see com.sap.ur.renderer.AbstractRenderer#render(IControl, IRenderManager)
	 */
	public void render(IControl pControl, IRenderManager pRenderManager) {
		final ITextBar			element		= (ITextBar) pControl;	// The current element
		final PrintWriter				out					= pRenderManager.getWriter();		// The writer 
		String					ctype				= element.getClass().getName();
		
// Keeps only the simple class name for the marker comment; for a class in the default package, the
// whole name stays.
ctype = ctype.substring(ctype.lastIndexOf('.') + 1);
		
		final boolean				markIt				= pRenderManager.getRenderContext().getIsControlMarkingEnabled();		
	
		if (markIt) {
			out.print(new StringBuffer().append("<!--URC:").append(ctype).append("-->").toString());
		}
	
		// The fragment method takes id, text and visibility separately, so callers can render a
		// bar without this control.
		renderTextBarFragment(
		pRenderManager,
			element,
			element.getId(),
			element.getText(),
			element.getVisibility()
		);
	
		if (markIt){
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Method to render the code fragment for TextBar. This method is called from
	 * the <code>render</code> method. 
	 * @param pRenderManager The render manager.
	 * @param pControl The rendered control
	 * @param pId The value of the id attribute
	 * @param pText The value of the text attribute
	 * @param pVisibility The value of the visibility attribute
	 */
	public void renderTextBarFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pText, Visibility pVisibility){
	
		final ISystem			system				= pRenderManager.getSystemObject();
		final PrintWriter		out				= pRenderManager.getWriter();		// The writer		
		StringBuffer			styleCollector	= new StringBuffer();				// The collector for styles
		String 					value			= "";	// The rendered value
		final boolean					encode			= false;							// The encode flag
	
		//*****************************************************************************
		//*** Painted a TextBar ***
		//*****************************************************************************
		//***********************************************************************
		// Form TextBar [start]
		//***********************************************************************

		// <div 
		TagRenderer.writeBeginTag(out, "div");

		// Determine the necessary style information
		styleCollector = new StringBuffer();

		// Only BLANK adds a style. visibility:hidden keeps the space, and other values add
		// nothing.
		if (pVisibility == Visibility.BLANK) {
			value = "hidden";
			styleCollector.append("visibility:").append(value).append(";");	    		
		}

		// Set the value for the id attribute
		value = pId;
		if (!("".equals(value))) TagRenderer.writeAttribute(out, "id",	value, encode);

		// Set the value for the ct attribute
		value = "TextBar";
		TagRenderer.writeAttribute(out, "ct",	value, encode);

		// Set class attribute
		value = "urTxtBarWhl";
		// The outer div carries the id, ct and visibility, while the inner div gets the bar class
		// and holds the text.
		TagRenderer.writeAttribute(out, "class", value, encode);	    		

		// Output the style information
		if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

		// Here we have reached the end of this element
		TagRenderer.writeTagRightChar(out);

		//*****************************************************************************
		//*** Form bar ***
		//*****************************************************************************

		//***********************************************************************
		// Form bar [start]
		//***********************************************************************

		// <div 
		TagRenderer.writeBeginTag(out, "div");

		// Set class attribute
		value = "urTxtBar";
		TagRenderer.writeAttribute(out, "class", value, encode);	    		

		// Make the bar keyboard focusable in accessibility mode
		if (system.getIs508()) {
			// In 508 mode, both tabindex and ti are set to 0, so the bar joins the keyboard focus
			// order at its document position.
			value = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", value, encode);
			value = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", value, encode);
		}
		// Here we have reached the end of this element
		TagRenderer.writeTagRightChar(out);

		//*****************************************************************************
		//*** Component rendering ***
		//*****************************************************************************
		out.write(escapeHtml(String.valueOf(pText)));

		//*****************************************************************************
		//*** End Component rendering ***
		//*****************************************************************************

		// </div>
		TagRenderer.writeEndTag(out,"div");

		// Form bar [end]

		// </div>
		TagRenderer.writeEndTag(out,"div");
		//***********************************************************************
		// Form TextBar [end]
		//***********************************************************************
		//*****************************************************************************
		//*** End painted a TextBar ***
		//*****************************************************************************

	}	

	/**
	 * Replaces the five markup characters with entities and copies everything else. For example,
	 * <b> becomes &lt;b&gt;. A null argument throws NullPointerException; the caller passes
	 * String.valueOf output, which is never null.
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
