package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IViewContainer;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * This class implements a renderer for the control ViewContainer.
 *
 */
public class ViewContainerRenderer extends AbstractRenderer {

	
	/**
	 * Render the given element with the RenderManager.
	 * 
	 * Hint: This method calls the renderViewContainerFragment-method
	 * which can be overwritten by deriving renderer to implement
	 * customized rendering.
	 * 
	 * @param element [IN]     Control to be rendered
	 * @param manager [IN,OUT] RenderManager to be use to perform the rendering
	 *                         and to write the HTML-stream.
	 */
	public void render(IControl element, IRenderManager manager) {
		// The cast assumes the control implements IViewContainer.
		IViewContainer pControl = (IViewContainer)element;
		java.io.PrintWriter out = manager.getWriter();
    	String name = element.getClass().getName();
    	name = name.substring(name.lastIndexOf('.')+1);
    	// Read once so the opening and closing marker comments always match.
    	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    	if (markControls){
    		out.print("<!--URC:"+name+"-->");
    	}

		
		renderViewContainerFragment(
		    manager,
		    pControl,
		 
		pControl.getId()	, 
		pControl.getContent()	, 
		pControl.getVisibility()	
		);
		
	
		
    	if (markControls) {
    		out.print("<!--/URC-->");
    	}
	}

	/**
	* To implement deriving renderer should overwrite this method if necessary.
	*/
	public void renderViewContainerFragment(
		IRenderManager manager,
		IControl pControl,
		// rendered members:
		String pId	, 
		IControl pContent	, 
		Visibility pVisibility	
		)
	{
		
		manager.getSystemObject();
		java.io.PrintWriter out = manager.getWriter();
	
	
		StringBuffer styleBuf = new StringBuffer();
	
		boolean escaping = false;
	
	
TagRenderer.writeBeginTag(out, "div" );
// render basic style attributes
      styleBuf = new StringBuffer();

      
  // render visibility style
      if (pVisibility == com.sap.ur.enumerations.Visibility.BLANK){
        // Only BLANK adds a style. It hides the div with visibility:hidden while keeping its
        // layout space. Other values leave the buffer empty.
        String strValue = ("hidden");
        styleBuf.append("visibility").append(":").append(strValue).append(";");
      }


     
      
       
		String strValue = (pId );
			
      if (!("".equals(strValue))) {
          TagRenderer.writeAttribute(out,  "id" , strValue, escaping); 
      }
		String strValue1 = ("ViewContainer" );
			
      if (!("".equals(strValue1))) {
          TagRenderer.writeAttribute(out,  "ct" , strValue1, escaping); 
      }

      // The style attribute is omitted entirely when no style rule was collected.
      if (styleBuf.length() != 0) {
          TagRenderer.writeAttribute(out, "style" , String.valueOf(styleBuf), escaping); 
      }
		 
       	 // id, ct and style must all be written before the tag is closed.
       	 TagRenderer.writeTagRightChar(out);



	// render content
	if (pContent != null) {
		// Content renders inside the div. A null content leaves an empty div that still carries id
		// and ct.
		manager.render(pContent);
	}

	
	
	
	
       TagRenderer.writeEndTag(out, "div");
     	
	
	}



 


}
