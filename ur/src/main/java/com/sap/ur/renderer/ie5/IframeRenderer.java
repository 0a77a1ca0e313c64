/*
 * Renders an iframe control as an iframe wrapped in a span, optionally surrounded by
 * control-marking comments. render casts the control to IIframe and forwards its properties to
 * renderIframeFragment. The span carries the id with a "-r" suffix and the hidden style. The
 * iframe carries the plain id, name, url, tooltip, scrolling mode, size and border class. When the
 * system object reports 508 mode, UrBaseRenderer writes a skip-to-end fragment before the iframe
 * and a skip-to-start fragment after it, both inside the span.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IIframe;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IframeScrolling;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * The iframe control embeds external URLs into applications.
 * The url is written without encoding, so it has to be encoded
 * on the server side.
 */
public class IframeRenderer extends AbstractRenderer
{
	/**
	 * The iframe control embeds external URLs into applications.
	 * @param pControl IControl
	 * @param pRenderManager IRenderManager
	 */
	public void render(IControl pControl, IRenderManager pRenderManager)
	{
		// Get the local copy of the control...
   		IIframe pIframeControl = (IIframe)pControl;
   	
	   	java.io.PrintWriter out = pRenderManager.getWriter();
		String sShortControlName = pControl.getClass().getName();
		// Strips the package so only the simple class name goes into the marker comment.
		sShortControlName = sShortControlName.substring(sShortControlName.lastIndexOf('.') + 1);
		boolean pControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (pControlMarkingEnabled)
   		{
			out.print("<!--URC:" + sShortControlName + "-->");
   		}	   	
		// Arguments must follow renderIframeFragment's parameter order: width before height, then
		// url, border flag, scrolling, tooltip, name and visibility.
		renderIframeFragment(pRenderManager, pIframeControl, pIframeControl.getId(), pIframeControl.getWidth(), pIframeControl.getHeight(), pIframeControl.getUrl(), pIframeControl.getHasBorder(), pIframeControl.getScrolling(), pIframeControl.getTooltip(), pIframeControl.getName(), pIframeControl.getVisibility());
		if (pControlMarkingEnabled)
   		{
			out.print("<!--/URC-->");
   		}	   	
	}
	
	 /**
	 * Renders the fragment for the control
	 * 
	 * @param pRenderManager IRenderManager
	 * @param pControl IControl
	 * @param pId String
	 * @param pWidth String
	 * @param pHeight String
	 * @param pUrl String
	 * @param pHasBorder boolean
	 * @param pScrolling IframeScrolling
	 * @param pTooltip String
	 * @param pName String
	 * @param pVisibility Visibility
	 */
	 public void renderIframeFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pWidth, String pHeight, String pUrl, boolean pHasBorder, IframeScrolling pScrolling, String pTooltip, String pName, Visibility pVisibility)
    {
    	ISystem pSystem = pRenderManager.getSystemObject();
    	java.io.PrintWriter out = pRenderManager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;
		
		TagRenderer.writeBeginTag(out, "span");
 		styleCollector = new StringBuffer();
 		// An empty pId makes spanId exactly "-r", which the check below skips, so no id is
 		// written; pId "f1" gives "f1-r", and a null pId gives "null-r".
 		String spanId = (pId + "-r");
 		if (!"-r".equals(spanId))
 			TagRenderer.writeAttribute(out, "id", spanId, encode);
 		// Hiding the span also hides the iframe inside it, while the layout space is kept.
 		if (pVisibility == Visibility.BLANK)
 		{
 			String hiddenValue = "hidden";
 			styleCollector.append("visibility:").append(hiddenValue).append(";");
 		}
 		if (styleCollector.length() != 0)
 				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
 		TagRenderer.writeTagRightChar(out);
		if (pSystem.getIs508())
 		{
 			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
 			pUrBaseRenderer.renderUrBaseSkipToEndFragment(pRenderManager, pControl, pId, "Iframe", pTooltip);
 		}
		TagRenderer.writeBeginTag(out, "iframe");
        // Starts a fresh style so the span's visibility entry is not repeated on the iframe.
        styleCollector = new StringBuffer();
        String iframeId = (pId);
        if (!"".equals(iframeId))
        	TagRenderer.writeAttribute(out, "id", iframeId, encode);
        String controlType = "Iframe";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);
        String name = (pName);
        if (!"".equals(name))
        	TagRenderer.writeAttribute(out, "name", name, true);
        String src = (pUrl);
        // src is always written, even when empty, with encoding off; name and title are the only
        // encoded attributes.
        TagRenderer.writeAttribute(out, "src", src, encode);
        String title = (pTooltip);
        if (!"".equals(title))
        	TagRenderer.writeAttribute(out, "title", title, true);
        String border = "no";
        TagRenderer.writeAttribute(out, "border", border, encode);
        String frameBorder = String.valueOf(0);
        TagRenderer.writeAttribute(out, "frameborder", frameBorder, encode);
        // Any value other than YES or AUTO, including null, gives "no".
        StringBuffer scrolling = new StringBuffer();
        if (pScrolling == IframeScrolling.YES)
        {
        	scrolling.append("yes");
        }
        else if (pScrolling == IframeScrolling.AUTO)
        {
        	scrolling.append("auto");
        }
        else
        {
        	scrolling.append("no");
        }
        TagRenderer.writeAttribute(out, "scrolling", scrolling, encode);
        String width = (pWidth);
        // An empty width or height adds no entry; width "300px" with height "" gives the style
        // "width:300px;".
        if (!"".equals(width))
        {
        	styleCollector.append("width:").append(width).append(";");
        }
        String height = (pHeight);
        if (!"".equals(height))
        {
        	styleCollector.append("height:").append(height).append(";");
        }
        // The class attribute appears only with a border, while the border and frameborder
        // attributes are always written.
        if (pHasBorder)
        {
        	String borderClass = "urHtmlContainerBrd";
        	TagRenderer.writeAttribute(out, "class", borderClass, encode);
        }
        if (styleCollector.length() != 0)
				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), true);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "iframe");
        if (pSystem.getIs508())
 		{
 			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
 			pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "Iframe", pTooltip);
 		}
        // Closing the span after the 508 fragment keeps both skip fragments inside the wrapper.
        TagRenderer.writeEndTag(out, "span");
    }
}
