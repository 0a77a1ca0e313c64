/*
 * Renders a horizontal divider as one div holding a spacer img. render reads the control's
 * properties and passes them to renderHorizontalDividerFragment. That method maps the separation
 * height and the rule flag to CSS classes and writes the markup to the manager's writer, wrapped
 * in debug comment markers when control marking is enabled.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IHorizontalDivider;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;

import java.io.PrintWriter;

public class HorizontalDividerRenderer extends com.sap.ur.renderer.AbstractRenderer 
{
	public HorizontalDividerRenderer()
	{
		super();
	}

	public void render(IControl element, IRenderManager manager)
	{
		IHorizontalDivider pControl = (IHorizontalDivider)element;
		PrintWriter out = manager.getWriter();
		//Varaibles to render composite control in debug mode
		String name = element.getClass().getName();
		// Simple class name for the debug marker; a name without a dot is kept whole because
		// lastIndexOf returns -1.
		name = name.substring(name.lastIndexOf('.')+1);
		boolean markControlsInDebugMode = manager.getRenderContext().getIsControlMarkingEnabled();

		//Rendering start tag in debug mode
		if(markControlsInDebugMode)
		{
			out.print("<!--URC:"+name+"-->");
		}
		//retrieving attribute to be rendered
		String id = pControl.getId();
		boolean hasRule = pControl.getHasRule(); 
		String width = pControl.getWidth();
		com.sap.ur.enumerations.HorizontalDividerRuleHeight separationHeight = pControl.getSeparationHeight();
		com.sap.ur.enumerations.Visibility visibility = pControl.getVisibility();
		renderHorizontalDividerFragment( manager, pControl, id, hasRule, width, separationHeight, visibility);
		if(markControlsInDebugMode)
		{
			out.print("<!--/URC-->");
		}

	}//end of render for container Horizontal Divider 

	public void renderHorizontalDividerFragment(IRenderManager manager, IControl pControl, String pId, boolean pHasRule, String pWidth, com.sap.ur.enumerations.HorizontalDividerRuleHeight pSeparationHeight, com.sap.ur.enumerations.Visibility pVisibility)
	{

		// The system object supplies the spacer image URL used as the img src below.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		
		
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out,"div");
		
		_style_collector = new StringBuffer();
		if(pVisibility == com.sap.ur.enumerations.Visibility.BLANK)
	    {
			String visibility = "hidden"; 
			_style_collector.append("visibility:").append(visibility).append(";");
	    }
		//assigning attributes to div  
		String name = pId;
		if(!("".equals(name)))
			TagRenderer.writeAttribute(out,"id",name,encode);
		String ct = "HorizontalDivider";
		TagRenderer.writeAttribute(out,"ct",ct,encode);
		StringBuffer class_name = new StringBuffer();
		// The separation height picks the spacing class, and any other value, including null,
		// leaves it empty. A rule appends urHSpcStdImg, e.g. MEDIUM with a rule gives urHSpcMed
		// urHSpcStdImg; with no matching height, the class then starts with a space.
		if(pSeparationHeight == com.sap.ur.enumerations.HorizontalDividerRuleHeight.SMALL)
		{
			class_name.append("urHSpcSml"); // spacing depending on separation height of Horizontal Divider  
		}
		else if(pSeparationHeight == com.sap.ur.enumerations.HorizontalDividerRuleHeight.MEDIUM)
		{
			class_name.append("urHSpcMed"); // spacing depending on separation height of Horizontal Divider 
		}
		else if(pSeparationHeight == com.sap.ur.enumerations.HorizontalDividerRuleHeight.LARGE)
		{
			class_name.append("urHSpcLrg"); // spacing depending on separation height of Horizontal Divider 
		}
		if(pHasRule)
		{
			class_name.append(" ");
			class_name.append("urHSpcStdImg");
		}
		TagRenderer.writeAttribute(out,"class",class_name,encode);
		// Width falls back to 100% when pWidth is null, empty or the literal text null, and 100%
		// adds no width style. For example, 50% with BLANK visibility gives
		// visibility:hidden;width:50%;, while a visible full-width divider gets no style
		// attribute.
		String width = String.valueOf("100%");
		if(null!=pWidth&&!("").equals(pWidth)&&!("null").equals(pWidth))
		{
			width=pWidth;
		}
		//Assigning width to tag
		if(!("100%".equals(width)))
		{
			_style_collector.append("width:").append(width).append(";");
		}
		
		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
		}

		TagRenderer.writeTagRightChar(out);
		//<img>
		TagRenderer.writeBeginTag(out,"img");
		String value = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out,"src",value,encode); 
		TagRenderer.writeTagRightChar(out);
		
		//</img>
		TagRenderer.writeEndTag(out,"img");
		
		//</div>
		TagRenderer.writeEndTag(out,"div");
	}

}
