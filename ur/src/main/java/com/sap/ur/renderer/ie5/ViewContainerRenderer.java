/*
 * Renders a view container as a div carrying its id, a fixed ct type and an optional
 * hidden-visibility style. The nested content control is rendered between the div's start and end
 * tags through the render manager. render adds optional marker comments around
 * renderViewContainerFragment.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IViewContainer;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ViewContainerRenderer extends AbstractRenderer {

	public void render(IControl pControl, IRenderManager pRenderManager) {
		IViewContainer viewContainer = (IViewContainer)pControl;
		PrintWriter writer = pRenderManager.getWriter();
		
		String tCtrlName = pControl.getClass().getName();
		tCtrlName = tCtrlName.substring(tCtrlName.lastIndexOf('.')+1);
		
		boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		if (markControls)
			writer.print("<!--URC:"+tCtrlName+"-->");
		
		renderViewContainerFragment (pRenderManager, viewContainer, viewContainer.getId(), viewContainer.getContent(),
			                              viewContainer.getVisibility());

		if (markControls)
			writer.print("<!--/URC-->");
	}
	
	public void renderViewContainerFragment (IRenderManager pRenderManager,IControl pControl, String pId, IControl pContent, Visibility pVisibility) {
		ISystem tSystem = pRenderManager.getSystemObject();
		PrintWriter writer = pRenderManager.getWriter();
		StringBuffer style = new StringBuffer ();
		boolean encode = false;

		TagRenderer.writeBeginTag(writer, "div" );

		style = new StringBuffer ();

		// Only BLANK adds a style. The space stays reserved because visibility:hidden hides the
		// div without removing it from the layout.
		if (pVisibility == Visibility.BLANK) {
			String vis = "hidden";
			
			style.append ( "visibility:").append( vis).append( ";");
		}

		String id = pId;
		
		if (!"".equals(id))
		{
				
			TagRenderer.writeAttribute(writer, "id", id, encode);
		}

		String ctType = "ViewContainer";

		TagRenderer.writeAttribute(writer, "ct", ctType, encode);
			
		// The style is built before the id and ct attributes but is written after them. When it is
		// empty, no style attribute is written.
		if (style.length() != 0 ) {
			TagRenderer.writeAttribute( writer, "style", style.toString(), encode);
		}
		
		TagRenderer.writeTagRightChar(writer);
	
		// The content is rendered through the render manager into the same writer, so it lands
		// inside the div. A null content leaves the div empty.
		if (pContent != null) 
			pRenderManager.render(pContent);
		
		TagRenderer.writeEndTag(writer,  "div" );
	}	

}
