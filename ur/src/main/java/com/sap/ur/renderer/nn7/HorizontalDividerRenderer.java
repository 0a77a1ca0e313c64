/*
 * Writes a horizontal spacer as a div holding a single spacer image, sized by a CSS class chosen
 * from the separation height and optionally drawing a rule line. render reads the divider's
 * properties and passes them to renderHorizontalDividerFragment, and brackets the output with
 * marker comments when control marking is enabled. Width and visibility go into one style
 * attribute, which is written only when it is not empty.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IHorizontalDivider;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.HorizontalDividerRuleHeight;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer the HorizontalDivider.
 * 
 */
public class HorizontalDividerRenderer extends AbstractRenderer {
	public void render(IControl element, IRenderManager manager) {
		IHorizontalDivider pControl = (IHorizontalDivider) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// gets only the class name
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append(
					"-->").toString());
		
		renderHorizontalDividerFragment(manager, pControl, pControl.getId(),
				pControl.getHasRule(), pControl.getWidth(), pControl
						.getSeparationHeight(), pControl.getVisibility());
		if (markControls)
			out.print("<!--/URC-->");
	}

	/**
	 * Renderer the HorizontalDivider.
	 * 
	 */
	public void renderHorizontalDividerFragment(IRenderManager manager,
			IControl pControl, String pId, boolean pHasRule, String pWidth,
			HorizontalDividerRuleHeight pSeparationHeight, Visibility pVisibility) {
		// The system object supplies the spacer image URL used as the img src.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
    StringBuffer _style_collector=new StringBuffer();
    boolean encode = false;
    //erstelle div
		TagRenderer.writeBeginTag(out, "div");
    _style_collector.setLength(0);
    if (pVisibility==Visibility.BLANK)
    {
      String visibilityValue="hidden";
      _style_collector.append("visibility:");
      _style_collector.append(visibilityValue);
      _style_collector.append(";");
    }
		//setze Id
    String id=pId;
    if (!"".equals(id))
    {
  		TagRenderer.writeAttribute(out, "id",id, true);
		}
			TagRenderer.writeAttribute(out, "ct","HorizontalDivider", encode);
			//Condition je nach SeparationHeight
		    StringBuffer separatorClass=new StringBuffer();
		    // The separation height picks the spacing class; a value matching none of the three
		    // leaves the class empty apart from any rule suffix.
		    if (pSeparationHeight==HorizontalDividerRuleHeight.SMALL)
		    {
		      separatorClass.append("urHSpcSml");
		    }
		    else if (pSeparationHeight==HorizontalDividerRuleHeight.MEDIUM)
		    {
		      separatorClass.append("urHSpcMed");
		    }
		    else if (pSeparationHeight==HorizontalDividerRuleHeight.LARGE)
		    {
		      separatorClass.append("urHSpcLrg");
		    }
			
			//Condition falls HasRule == true dann Endung an Class hängen
		    if (pHasRule)
		    {
		    	separatorClass.append(" ");
		    	separatorClass.append("urHSpcStdImg");
		    }
		TagRenderer.writeAttribute(out, "class",separatorClass, encode);
			//Condition für Width
		String width=String.valueOf("100%");
		// Null, empty or the literal text "null" fall back to 100%, and 100% adds no width
		// declaration; e.g. "50%" gives "width:50%;", while null on a visible divider gives no
		// style attribute.
		if (pWidth!=null && !pWidth.equals("") && !pWidth.equals("null"))
		{
		   width=pWidth;
		}
		if (!"100%".equals(width))
		 {
				_style_collector.append("width:");
				_style_collector.append(escapeHtml(String.valueOf(width)));
				_style_collector.append(";");
		   }		    
		//Condition falls _style_collector leer ist wird kein style-Attribut erzeugt
		if (_style_collector.length()!=0)
		{
    	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
        }
				TagRenderer.writeTagRightChar(out);
				 
				//erstelle Image
		    TagRenderer.writeBeginTag(out, "img");
				//setze Spacegif
				String spaceGifUrl=pSystem.getSpaceGif();
		    // The image URL is written as the src without encoding.
		    TagRenderer.writeAttribute(out, "src",spaceGifUrl, encode);
		    TagRenderer.writeTagRightChar(out);
		    TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Turns the five HTML-special characters into entities in the same way as the group renderer,
	 * so a width containing a quote does not end the style attribute, which is written with
	 * encoding off; a null value throws NullPointerException.
	 */
	private static String escapeHtml(String value) {
		StringBuffer buffer = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': buffer.append("&lt;"); break;
			case '>': buffer.append("&gt;"); break;
			case '&': buffer.append("&amp;"); break;
			case '"': buffer.append("&quot;"); break;
			case '\'': buffer.append("&#39;"); break;
			default: buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
