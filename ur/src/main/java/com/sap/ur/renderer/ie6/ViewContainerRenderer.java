package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IViewContainer;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renders a view container as a div that holds at most one child control.
 */
public class ViewContainerRenderer extends AbstractRenderer
{
  /**
   * ViewContainerRenderer: render(IControl,IRenderManager)
   * @param[in] element the IControl object to be rendered
   * @param[in] manager the IRenderManager object to be used to render the IControl
   */
  public void render(IControl element,IRenderManager manager)
  {
    IViewContainer pControl = (IViewContainer)element;
    PrintWriter out = manager.getWriter() ;
    String s = element.getClass().getName();
    s = s.substring(s.lastIndexOf('.')+1);
    boolean isDebugging = manager.getRenderContext().getIsControlMarkingEnabled();
    if(isDebugging)
      out.print("<!--URC:" + s + "-->");
    renderViewContainerFragment(manager, pControl, pControl.getId(), pControl.getContent(), pControl.getVisibility());
    if(isDebugging)
      out.print("<!--/URC-->");
  }

  /**
   * ViewContainerRenderer: renderViewContainerFragment(IRenderManager, IControl, String, IControl, Visibility)
   * @param[in] manager the IRenderManager object to be used to render the IControl
   * @param[in] pControl the IControl object to render
   * @param[in] pId the new id attribute value
   * @param[in] pContent the new content attribute value
   * @param[in] pVisibility the new visibility attribute value
   */
  public void renderViewContainerFragment(IRenderManager manager,IControl pControl,String pId,IControl pContent,Visibility pVisibility)
  {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter() ;

    //internal fixed scalar attribute
    TagRenderer.writeBeginTag(out,"div");

    StringBuffer _theNewInitialStyles = new StringBuffer();

    // Only BLANK adds a style. visibility:hidden hides the div but keeps its layout space, unlike
    // display:none, and other values add nothing here.
    if(pVisibility == Visibility.BLANK)
    {
      String hidden =  "hidden" ;
      _theNewInitialStyles.append("visibility:").append(hidden).append(";");
    }

    {// avoid null or empty string
      StringBuffer _nnulli = new StringBuffer();
      _nnulli.append(pId);
      // An empty pId leaves out the id attribute.
      if("".equals(_nnulli.toString()))
        ;
      else
        TagRenderer.writeAttribute(out, "id",_nnulli.toString(), false);
    }

    //internal fixed scalar attribute
    String _ViewContainer;
    _ViewContainer = "ViewContainer";
    TagRenderer.writeAttribute(out,"ct",_ViewContainer, false);

    {// avoid empty styles
      if(_theNewInitialStyles.length() != 0)
      {
        TagRenderer.writeAttribute(out,"style", _theNewInitialStyles.toString(), false);
      }
    }

    TagRenderer.writeTagRightChar(out);
    // The child is rendered after writeTagRightChar so that its markup lands inside the div. A
    // null content gives an empty div.
    if(pContent != null)
      manager.render(pContent);
    TagRenderer.writeEndTag(out,"div") ;
  }
}
