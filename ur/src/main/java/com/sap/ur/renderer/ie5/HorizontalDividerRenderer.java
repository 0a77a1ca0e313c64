/*
 * Renders a horizontal divider control as a div that holds a single spacer image, optionally
 * wrapped in control-marking comments. render casts the control to IHorizontalDivider and passes
 * its properties to renderHorizontalDividerFragment, which can also be called directly with
 * explicit values. The fragment turns the separation height and the rule flag into CSS classes,
 * builds an inline style from visibility and width, and writes the tags in order to the render
 * manager's writer.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IHorizontalDivider;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.HorizontalDividerRuleHeight;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * The horizontal divider control is an empty separator control for controlling
 * vertical spacing between controls.
 */
public class HorizontalDividerRenderer extends AbstractRenderer
{
	/**
	 * The horizontal divider control is an empty separator control for controlling
	 * vertical spacing between controls.
	 * @param pControl IControl
	 * @param pRenderManager IRenderManager
	 */
	public void render(IControl pControl, IRenderManager pRenderManager)
	{
		// Get the local copy of the control...
   	IHorizontalDivider pHorizontalDividerControl = (IHorizontalDivider)pControl;
   	
	   java.io.PrintWriter out = pRenderManager.getWriter();
		String sShortControlName = pControl.getClass().getName();
		// Keeps only the simple class name: for a class named a.b.HorizontalDivider the text after
		// the last dot is "HorizontalDivider", and with no dot lastIndexOf gives -1, so the whole
		// name stays.
		sShortControlName = sShortControlName.substring(sShortControlName.lastIndexOf('.') + 1);
		boolean pControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		// The flag is read once, so the opening and closing marker comments are either both
		// written or both left out around the fragment.
		if (pControlMarkingEnabled)
   		{
			out.print("<!--URC:" + sShortControlName + "-->");
   		}	   	
		renderHorizontalDividerFragment(pRenderManager, pHorizontalDividerControl, pHorizontalDividerControl.getId(), pHorizontalDividerControl.getHasRule(), pHorizontalDividerControl.getWidth(), pHorizontalDividerControl.getSeparationHeight(), pHorizontalDividerControl.getVisibility());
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
	 * @param pHasRule boolean
	 * @param pWidth String
	 * @param pSeparationHeight HorizontalDividerRuleHeight
	 * @param pVisibility Visibility
	 */
	public void renderHorizontalDividerFragment(IRenderManager pRenderManager, IControl pControl, String pId, boolean pHasRule, String pWidth, HorizontalDividerRuleHeight pSeparationHeight, Visibility pVisibility)
    {
    	ISystem pSystem = pRenderManager.getSystemObject();
    	java.io.PrintWriter out = pRenderManager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		boolean encode = false;
		
		TagRenderer.writeBeginTag(out, "div");
   		styleCollector = new StringBuffer();
   		// Only BLANK adds a style here, hiding the div while it keeps its space.
   		if (pVisibility == Visibility.BLANK)
   		{
   			String hiddenValue = "hidden";
   			styleCollector.append("visibility:").append(hiddenValue).append(";");
   		}
   		String id = (pId);
   		if (!"".equals(id))
   			TagRenderer.writeAttribute(out, "id", id, encode);
   		String controlType = "HorizontalDivider";
   		TagRenderer.writeAttribute(out, "ct", controlType, encode);
   		StringBuffer cssClass = new StringBuffer();
   		// A height matching none of the three constants leaves the class empty, so with pHasRule
   		// the class becomes " urHSpcStdImg" with a leading space.
   		if (pSeparationHeight == HorizontalDividerRuleHeight.SMALL)
   		{
   			cssClass.append("urHSpcSml"); 
   		}
   		else if (pSeparationHeight == HorizontalDividerRuleHeight.MEDIUM)
   		{
   			cssClass.append("urHSpcMed");
   		}
   		else if (pSeparationHeight == HorizontalDividerRuleHeight.LARGE)
   		{
   			cssClass.append("urHSpcLrg");
   		}
   		if (pHasRule)
   		{
   			cssClass.append(" ");
   			cssClass.append("urHSpcStdImg");
   		}
   		TagRenderer.writeAttribute(out, "class", cssClass, encode);		
   		// Null, empty or the literal text "null" fall back to 100%, which is never written; a
   		// width of "50%" gives the style "width:50%;".
   		String width = String.valueOf("100%");
   		if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null"))
   			width = (pWidth);
   		if (!"100%".equals(width))
   		{
   			styleCollector.append("width:").append(width).append(";");
   		}
   		if (styleCollector.length() != 0)
   				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), true);
   		TagRenderer.writeTagRightChar(out);
   		// The div's only child is an img whose source is the system object's spacer image.
   		TagRenderer.writeBeginTag(out, "img");
   		String spaceGif = (pSystem.getSpaceGif());
   		TagRenderer.writeAttribute(out, "src", spaceGif, encode);
   		TagRenderer.writeTagRightChar(out);
   		TagRenderer.writeEndTag(out, "img");
   		TagRenderer.writeEndTag(out, "div");
    }
}
