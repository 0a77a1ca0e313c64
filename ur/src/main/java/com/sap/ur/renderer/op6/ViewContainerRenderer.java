/*
 * Renders a view container as a div that carries its id, a ct marker and, when blank, a
 * hidden-visibility style, with the contained control rendered inside it through the render
 * manager. render adds optional marker comments around that div when control marking is enabled.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IViewContainer;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for a ViewContainer
 * 
 */
public class ViewContainerRenderer extends AbstractRenderer {

	/**
	 * Renders the associated element
	 * 
	 * @param element
	 *          the element to be rendered
	 */
	public void render(IControl element, IRenderManager manager) {
		IViewContainer pControl = (IViewContainer) element;
		PrintWriter out = manager.getWriter();
		// E.g. a.b.ViewContainer becomes ViewContainer for the marker comment.
		String name = element.getClass().getName();
		int i = name.lastIndexOf('.');
		name = name.substring(i + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:"+ name + "-->");
		}
		renderViewContainerFragment (manager, pControl, pControl.getId(), pControl.getContent(), pControl.getVisibility());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

  /** Rendering fragment ViewContainer
   * <p>behaviour: div wrapping the rendered content</p>
   **/
   public void renderViewContainerFragment (IRenderManager manager, IControl pControl, String pId, IControl pContent, Visibility pVisibility) {

      manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      StringBuffer _style_collector = new StringBuffer();
      final boolean     encode = false;

      TagRenderer.writeBeginTag (out, "div");
      _style_collector = new StringBuffer();

      // Only BLANK adds a style, visibility:hidden, which hides the div while keeping its layout
      // space; any other value leaves the collector empty and no style attribute is written.
      if(pVisibility == Visibility.BLANK){
         String visibilityId = "hidden";
         _style_collector.append ("visibility:").append(visibilityId).append(";");
      }

      String idId = pId;

      // An empty pId leaves out the id attribute.
      if (!"".equals(idId)) {
         TagRenderer.writeAttribute (out, "id", idId, encode);
      }

      String controlIdId = "ViewContainer";
      TagRenderer.writeAttribute(out, "ct", controlIdId, encode);
      if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute (out, "style", _style_collector.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

      // Content is rendered after writeTagRightChar and before the end tag, so it nests inside the
      // div; a null content yields an empty div.
      if (pContent != null) {
         manager.render(pContent);
      }
      TagRenderer.writeEndTag (out, "div");
   }
}
