/*
 * Writes a toolbar separator as an outer span that holds a styled inner span with a 1x1 spacer
 * image. render reads the IToolbarSeparator's settings, wraps the output in control-marking
 * comments when marking is enabled, and passes the settings to renderToolbarSeparatorFragment.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarSeparator;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ToolbarSeparatorRenderer extends AbstractRenderer {
	public ToolbarSeparatorRenderer() {
		super();
    }	
			
  	public void render(IControl element, IRenderManager manager) {
		IToolbarSeparator pControl = (IToolbarSeparator)element;
		PrintWriter out = manager.getWriter();		
		//render control name as comment for debugging
		String name = element.getClass().getName();
		// Keeps only the simple class name; with no dot, lastIndexOf returns -1 and the full name
		// is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print("<!--URC:" + name + "-->");

    	renderToolbarSeparatorFragment(manager, pControl, pControl.getId(), pControl.getTransparent(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getVisibility());
		
		if (markControls)
		 	out.print("<!--/URC-->");
	}
    
	public void renderToolbarSeparatorFragment(IRenderManager manager, IControl pControl, String pId, boolean pTransparent, boolean pHasShowAlwaysState, boolean pShow, Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		//render beginning of control and required attributes

		TagRenderer.writeBeginTag(out, "span");
		TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);
					
		String id14 = ""; //$NON-NLS-1$
		_style_collector = new StringBuffer();
		// Style rules are gathered here and written after the id and ct attributes, just before
		// the tag is closed.
		if (pVisibility == Visibility.BLANK) 
		{
			String valueStr12 = "hidden"; //$NON-NLS-1$
			_style_collector.append("visibility:").append(valueStr12).append(";");
		}
		// The show attribute is written only when the separator has a show-always state. A false
		// pShow adds display:none, which takes the separator out of the layout, unlike visibility
		// hidden, which keeps its space. Both rules can apply at once, giving
		// "visibility:hidden;display:none;".
		if (pHasShowAlwaysState) 
		{
			if (pShow) 
			{
				String valueStr = "true"; //$NON-NLS-1$
				TagRenderer.writeAttribute(out, "show", valueStr, encode);
			}
			else 
			{
				String valueStr = "false"; //$NON-NLS-1$
				TagRenderer.writeAttribute(out, "show", valueStr, encode);
				String valueStr2 = "none"; //$NON-NLS-1$
				_style_collector.append("display:").append(valueStr2).append(";");
			}
		}
		id14 = pId;
		if (!"".equals(id14))
			TagRenderer.writeAttribute(out, "id", id14, encode);
		String valueStr15 = "ToolbarSeparator"; //$NON-NLS-1$
		TagRenderer.writeAttribute(out, "ct", valueStr15, encode); //$NON-NLS-1$
		if ( _style_collector.length() !=0){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		// Only the inner span's class differs between the transparent and normal styles; in both,
		// the 1x1 image uses the system's spacer image.
		if (pTransparent) 
		{
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urTbarSepTrans", encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			TagRenderer.writeAttribute(out, "height", "1", encode);
			
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "span");
		}
		else 
		{
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urTbarSep", encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			TagRenderer.writeAttribute(out, "height", "1", encode);
			
			TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "span");
		}
		TagRenderer.writeEndTag(out, "span");
	}

}
