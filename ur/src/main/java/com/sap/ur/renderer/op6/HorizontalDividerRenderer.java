/*
 * Writes a horizontal divider as a div holding one img whose source is the system object's space
 * gif; the div's classes encode the separation height and, optionally, a rule. render adds the
 * control-marking comments when the render context enables them and passes the divider's
 * properties to renderHorizontalDividerFragment, which writes to the manager's writer.
 */
package com.sap.ur.renderer.op6;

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
 * Renderer class for HorizontalDivider <p>
 */
public class HorizontalDividerRenderer extends AbstractRenderer {

	public void render(final IControl element, final IRenderManager manager) {
		IHorizontalDivider pControl = (IHorizontalDivider)element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:"+name+"-->");
		}
		renderHorizontalDividerFragment(manager, pControl, pControl.getId(), pControl.getHasRule(), pControl.getWidth(), pControl.getSeparationHeight(), pControl.getVisibility());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/** 
	 * Render the fragment of HorizontalDivider. 
	 */
	public void renderHorizontalDividerFragment(final IRenderManager manager, final IControl pControl, final String pId, final boolean pHasRule, final String pWidth, final HorizontalDividerRuleHeight pSeparationHeight, final Visibility pVisibility){
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		StringBuffer _className_collector;
		boolean encode = false;
    	
		TagRenderer.writeBeginTag(out, "div");
    	
		// STYLE 
		_style_collector = new StringBuffer();
		if( pVisibility == Visibility.BLANK ){
			String _visibility_style_prop_val = "hidden";
			_style_collector.append("visibility").append(":").append(_visibility_style_prop_val).append(";");
		}
    	
		// PROPERTIES 
		String _id_value = pId;
		if(!(("").equals( _id_value ))){
			TagRenderer.writeAttribute(out, "id", _id_value, encode); 
		}
		String _ct_value = "HorizontalDivider";
		TagRenderer.writeAttribute(out, "ct", _ct_value, encode); 
		// Example: MEDIUM with a rule gives "urHSpcMed urHSpcStdImg"; a height outside the three
		// values with a rule gives " urHSpcStdImg" with a leading space.
		_className_collector = new StringBuffer();
		if( pSeparationHeight == HorizontalDividerRuleHeight.SMALL ) {
			_className_collector.append("urHSpcSml");
		} else if( pSeparationHeight == HorizontalDividerRuleHeight.MEDIUM ) {
			_className_collector.append("urHSpcMed");
		} else if( pSeparationHeight == HorizontalDividerRuleHeight.LARGE ) {
			_className_collector.append("urHSpcLrg");
		}
		if( pHasRule ){
			_className_collector.append(" ").append("urHSpcStdImg");
		} 
		TagRenderer.writeAttribute(out, "class", _className_collector, encode); 
    	
		// The width defaults to 100%, and a null, empty or literal "null" width keeps that
		// default. Only a width other than 100% adds a rule, e.g. "50%" gives "width:50%;".
		String _width_value = String.valueOf("100%");
		if( pWidth != null && !pWidth.equals("") && !pWidth.equals("null") ){
			_width_value = pWidth;
		}
		if(!(("100%").equals( _width_value ))){
			_style_collector.append("width").append(":").append(_width_value).append(";");
		}
		if(!(_style_collector.length() == 0)){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
		}
		TagRenderer.writeTagRightChar(out);
    	
		// The img with the space gif is written after the div's attributes are closed, so it is
		// the div's only child.
		TagRenderer.writeBeginTag(out, "img");
    	
		// PROPERTIES 
		String _src_value = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", _src_value, encode); 
		TagRenderer.writeTagRightChar(out);
    	
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "div");
    	
	}    
}
