package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IIframe;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IframeScrolling;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class IframeRenderer extends AbstractRenderer {

  /**
  	 * Zeichnet ein SAP UR Iframe.
  	 *
  	 * @param pControl Das zu zeichnende Iframe Steuerelement.
  	 * @param pContext RenderManager
  	 */
  public void render(IControl pControl, IRenderManager pContext) {
	  // Casten auf ViewComponent
	  IIframe pVC = (IIframe)pControl;
  
	  PrintWriter out = pContext.getWriter();
	  String controlSimpleName = pControl.getClass().getName();
	  // Same as in the divider: "a.b.Iframe" becomes "Iframe".
	  controlSimpleName = controlSimpleName.substring(controlSimpleName.lastIndexOf('.')+1);
	  boolean markControls = pContext.getRenderContext().getIsControlMarkingEnabled();
	  if(markControls) out.print("<!--URC:" + controlSimpleName + "-->");
	  
	  renderIframeFragment (pContext,
		  					pVC,
						    pVC.getId(),	
							pVC.getWidth(),
							pVC.getHeight(),
							pVC.getUrl(),
							pVC.getHasBorder(),
							pVC.getScrolling(),
							pVC.getTooltip(),
							pVC.getName(),
							pVC.getVisibility());
	  
	  if(markControls) out.print("<!--/URC-->");
  }
  
  /**
   * Zeichnet ein SAP UR Iframe.
   *
   *
   * @param pContext RenderManager
   * @param pControl Das zu zeichnende Iframe Steuerelement.
 
   * @param pId Iframe ID.
   
   * @param pWidth Breite: Sichtbare Breite des Iframe auf dem Bildschirm.
   
   * @param pHeight Hoehe: Sichtbare Hoehe des Iframe auf dem Bildschirm.
   
   * @param pUrl Url: Die Web-Adresse, die im Iframe angezeigt werden soll.
   
   * @param pHasBorder Rahmen: Frame mit/ohne Rahmen.
   
   * @param pScrolling Hat Rollbalken: Legt fest, ob und unter welchen Bedingung in im Iframe Rollbalken angezeigt werden sollen.
   
   * @param pTooltip Tooltip pro Iframe.
   
   * @param pName (optionaler) Name für Iframe.
   
   * @param pVisibility Sichtbarkeit: Legt fest, ob sich das Control verhält, wie vorgesehen oder nicht sichtbar für den Benutzer ist.
   
   */
  public void renderIframeFragment (IRenderManager pContext,
									IControl pControl,
									String pId,	
									String pWidth,
									String pHeight,
									String pUrl,
									boolean pHasBorder,	
									IframeScrolling pScrolling,
									String pTooltip,
									String pName,
									Visibility pVisibility)	{
	
	  ISystem pSystem = pContext.getSystemObject();
	  PrintWriter out = pContext.getWriter();
	  StringBuffer _style_collector = new StringBuffer();
	  boolean encode = true;


	  //
	  // START: Row-Iframe-Span
	  //
	TagRenderer.writeBeginTag(out, "span");
	_style_collector = new StringBuffer();


	// Id-Row
	//
	String id_r = pId + "-r";
	// The row span gets pId plus "-r", e.g. "f1" becomes "f1-r". An empty pId gives just "-r", and
	// then the span has no id.
	if (!"-r".equals(id_r))
	{
		 TagRenderer.writeAttribute(out, "id", id_r, encode);
	}

	  //
	  // Visibility
	  //
	  if (pVisibility==Visibility.BLANK)
	  {
	  	String hidden = "hidden";
		_style_collector.append("visibility:").append(hidden).append(";");
	  }
	
	// The span's style holds only the visibility rule, since width and height go to the iframe.
	if (_style_collector.length() != 0)
 	  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

	  TagRenderer.writeTagRightChar(out);


		//
		// START BaseRenderer
		//
		if (pSystem.getIs508())
		{
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			// In 508 mode the skip-to-end link is written inside the span before the iframe. The
			// matching skip-to-start link follows after the iframe's end tag.
			pUrBaseRenderer.renderUrBaseSkipToEndFragment(pContext, pControl, pId, "Iframe", pTooltip);
		}			



		//
		// START: Iframe
		//
		TagRenderer.writeBeginTag(out, "iframe");
		_style_collector = new StringBuffer();
	

	//
	// ID
	//
	String id = pId;
	if (!"".equals(id))
	{
		 TagRenderer.writeAttribute(out, "id", id, encode);
	}

	
	// ct
	//
	String ct =  "Iframe" ;
	TagRenderer.writeAttribute(out, "ct", ct, encode);

	//  Name
	//
	String name = pName;	
	if (!"".equals(name)) TagRenderer.writeAttribute(out, "name", name, encode);
 		
	// Source
	//
	String src = pUrl;
	// Unlike name and title, src is always written, even when empty.
	TagRenderer.writeAttribute(out, "src", src, encode);		
		
	// Tooltip
	//
	String tooltip = pTooltip;
	if (!"".equals(tooltip)) TagRenderer.writeAttribute(out, "title", tooltip, encode);
	
		
	//  Border
	//
	String border = "no";
	// The border is always "no" and frameborder always 0, so a visible border comes only from the
	// class written when pHasBorder is set.
	TagRenderer.writeAttribute(out, "border", border, encode);		
		
	//  Frameborder
	//
	String frameborder = String.valueOf(0);
	TagRenderer.writeAttribute(out, "frameborder", frameborder, encode);
		
	
	// Scrolling	
	//
	StringBuffer scrolling = new StringBuffer();
	// Null or any value other than YES or AUTO maps to "no".
	if (pScrolling==IframeScrolling.YES)
	{
		scrolling.append("yes"); 
	}
	else if (pScrolling==IframeScrolling.AUTO)
	{
		scrolling.append("auto"); 
	}
	else
	{
		scrolling.append("no");
	}
	TagRenderer.writeAttribute(out, "scrolling", scrolling, encode);
	 

	// Width
	//
	String width = pWidth;
	// Width and height go into the style only when they are not empty. Unlike the divider, there
	// is no 100% default.
	if (!"".equals(width)) _style_collector.append("width:").append(width).append(";");

	// Height
	//
	String height = pHeight;
	if (!"".equals(height)) _style_collector.append("height:").append(height).append(";");


   if (pHasBorder) {
	   String ur_border_class = "urHtmlContainerBrd";
			TagRenderer.writeAttribute(out, "class", ur_border_class, encode);
	}
		
	// Class and style must be written before the closing ">" of the iframe.
	if (_style_collector.length() != 0)
 	  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);


	// write Close Tag	
	TagRenderer.writeTagRightChar(out);
	TagRenderer.writeEndTag(out, "iframe");		
		
		//
		// END BaseRenderer
		//
		if (pSystem.getIs508())
		{

			// jetzt erst Ur Base Skip To Start:
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(pContext, pControl, pId, "Iframe", pTooltip);
		}			


	  //
	  // END: Row-Iframe-Span
	TagRenderer.writeEndTag(out, "span");

  }
}
