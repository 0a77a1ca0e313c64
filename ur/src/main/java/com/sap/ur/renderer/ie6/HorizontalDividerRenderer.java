package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IHorizontalDivider;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.HorizontalDividerRuleHeight;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class HorizontalDividerRenderer extends AbstractRenderer
{
	
    /**
     * Zeichnet ein SAP UR Horizontal Divider.
     *
     * @param pControl Das zu zeichnende Horizontal Divider Steuerelement.
     * @param pContext RenderManager
     */
	public void render(IControl pControl, IRenderManager pContext) {
		// Casten auf ViewComponent
		IHorizontalDivider pVC = (IHorizontalDivider)pControl;
	
		PrintWriter out = pContext.getWriter();
		String controlSimpleName = pControl.getClass().getName();
		// Keeps only the part after the last dot, e.g. "a.b.HorizontalDivider" becomes
		// "HorizontalDivider"; with no dot, lastIndexOf gives -1 and the whole name is kept.
		controlSimpleName = controlSimpleName.substring(controlSimpleName.lastIndexOf('.')+1);
		boolean markControls = pContext.getRenderContext().getIsControlMarkingEnabled();
		// The opening marker is written only when marking is enabled, and the closing marker
		// checks the same flag, so the two always come as a pair.
		if(markControls) out.print("<!--URC:" + controlSimpleName + "-->");
		
		renderHorizontalDividerFragment (pContext,
										 pVC, 
										 pVC.getId(),
										 pVC.getHasRule(),
										 pVC.getWidth(),
										 pVC.getSeparationHeight(),
										 pVC.getVisibility());
		
		
		if(markControls) out.print("<!--/URC-->");
	}

	
    /**
     * Zeichnet ein SAP UR Horizontal Divider.
     *
     *
     * @param pContext RenderManager
     * @param pControl Das zu zeichnende Horizontal Divider Steuerelement.
     
     * @param pId Horizontal Divider ID.
     
     * @param pHasRule Flag: Divider mit/ohne Trennstrich (URCTH_BinaryNumeric).
     
     * @param pWidth Breite: Sichtbare Breite des Horizontal Divider auf dem Bildschirm. Wird der Wert nicht gesetzt wird standardmäßig der Wert 100% angenommen.
     
     * @param pSeparationHeight Abstandshoehe: Definition der Horizontal Abstände über den Horizontal Divider.
     
     * @param pVisibility Sichtbarkeit: Legt fest, ob sich das Control verhält, wie vorgesehen oder nicht sichtbar für den Benutzer ist.
     
     */
	public void renderHorizontalDividerFragment (IRenderManager pContext, 
												 IControl pControl, 
												 String pId,
												 boolean pHasRule,
												 String pWidth,
												 HorizontalDividerRuleHeight pSeparationHeight,
												 Visibility pVisibility) {
		
		ISystem pSystem = pContext.getSystemObject();
		PrintWriter out = pContext.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;
	
		//
		// START: HorizontalDivider
		//
			TagRenderer.writeBeginTag(out, "div");
			_style_collector = new StringBuffer();
		
			//
			// Visibility
			//
			if (pVisibility==Visibility.BLANK)
			{
			  // Hides the divider but keeps its space in the layout, since visibility:hidden,
			  // unlike display:none, still takes up room.
			  String hidden = "hidden";
			  
			  _style_collector.append("visibility:").append(hidden).append(";");
			}
			
		
			//
			// ID
			//
			String id = pId;
			// The id attribute is left out only for an empty string.
			if (!"".equals(id))
			{
				 TagRenderer.writeAttribute(out, "id", id, encode);
			}
			
			//
			// ct
			//
			String ct =  "HorizontalDivider" ;
			TagRenderer.writeAttribute(out, "ct", ct, encode);
		
			//
			// Class
			//
			StringBuffer cssClass = new StringBuffer();

			// Separation Height
			if (pSeparationHeight == HorizontalDividerRuleHeight.SMALL) {
				// At most one spacing class is set; any other value of pSeparationHeight adds no
				// spacing class.
				cssClass.append("urHSpcSml");
			} else if (pSeparationHeight == HorizontalDividerRuleHeight.MEDIUM) {
				cssClass.append("urHSpcMed");
			} else if (pSeparationHeight == HorizontalDividerRuleHeight.LARGE) {
				cssClass.append("urHSpcLrg");
			}

			// Trennstrich
			if (pHasRule) {
				// The space separates this class from the spacing class; with no spacing class,
				// the value starts with a space.
				cssClass.append(" ");
				cssClass.append("urHSpcStdImg");
			}

			TagRenderer.writeAttribute(out, "class", cssClass, encode);
				

			//
			// Width
			//
			String width = String.valueOf("100%");
			// Null, empty and the literal text "null" all fall back to the 100% default.
			if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
				width = pWidth;
			}

			// 100% is the default, so it is never written to the style.
			if (!"100%".equals(width)) {
				_style_collector.append("width:").append(width).append(";");
			}

			// The style from visibility and width is written last, so it must come before the
			// closing ">" of the div.
			if (_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

			TagRenderer.writeTagRightChar(out);
			//
			// START+END: Img Horizontal Divider
			//
			TagRenderer.writeBeginTag(out, "img");
			String src;
			// The image source is the system's space GIF.
			src = pSystem.getSpaceGif();

			TagRenderer.writeAttribute(out, "src", src, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			//
			// END: Img Horizontal Divider
			//

			TagRenderer.writeEndTag(out, "div");
		  
		//
		// END: HorizontalDivider
		//
	
	}
}
