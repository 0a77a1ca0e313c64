package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IScrollContainer;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class is responsible for rendering the creation data for a control of type
 * SCROLLCONTAINER. 
 */
public class ScrollContainerRenderer
    extends AbstractRenderer {
  /**
   * @see AbstractRenderer#render(IControl, IRenderManager).
   */
  @Override
  public void render( IControl element,
                      IRenderManager manager ) {
    // The cast throws ClassCastException for any control that is not a scroll container.
    IScrollContainer pControl = (IScrollContainer)element;

    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();

    name = name.substring( name.lastIndexOf( '.' ) + 1 );

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // Marker comments carry the simple class name and wrap the fragment only when control marking
    // is enabled.
    if( markControls == true ) {
      out.print( "<!--URC:" + name + "-->" );
    }

    renderScrollContainerFragment( manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(),
                                   pControl.getScrollingMode(), pControl.getContent(), pControl.getVisibility() );

    if( markControls == true ) {
      out.print( "<!--/URC-->" );
    }
  }


  /**
   * This function creates a scroll container.
   *
   * @param pControl The control to be rendered.
   * @param pId The id of the DIV tag.
   * @param pWidth The width of the control.
   * @param pHeight The height of the control.
   * @param pScrollingMode The scrolling mode of the control.
   * @param pContent The content of this control.
   * @param pVisibility The visibility of the control.
   */
  public void renderScrollContainerFragment( IRenderManager manager,
                                             IControl pControl,
                                             String pId,
                                             String pWidth,
                                             String pHeight,
                                             ScrollingMode pScrollingMode,
                                             IControl pContent,
                                             Visibility pVisibility ) {
    manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    String attributeValue;
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag( out, "div" );

    attributeValue = pId;

    String styleValue = null;

    // BLANK hides the container with visibility:hidden, which keeps its space in the layout. Other
    // visibility values add no style.
    if( pVisibility == Visibility.BLANK ) {
      styleValue = "hidden";

      _style_collector.append( "visibility:" ).append( styleValue ).append( ";" );
    }

    if( pWidth != null && !"".equals( pWidth ) ) {
      _style_collector.append( "width:" ).append( pWidth ).append( ";" );
    }

    if( pHeight != null && !"".equals( pHeight ) ) {
      _style_collector.append( "height:" ).append( pHeight ).append( ";" );
    }

    if( pScrollingMode == ScrollingMode.AUTO ) {
      _style_collector.append( "overflow:" ).append( "auto" ).append( ";" );
    } else if( pScrollingMode == ScrollingMode.BOTH ) {
      _style_collector.append( "overflow:" ).append( "scroll" ).append( ";" );
    } else if( pScrollingMode == ScrollingMode.HIDE ) {
      _style_collector.append( "overflow:" ).append( "hidden" ).append( ";" );
    }

    // An empty id leaves out the id attribute. The style is collected first but written after id
    // and ct.
    if( !"".equals( attributeValue ) ) {
      TagRenderer.writeAttribute( out, "id", attributeValue, encode );
    }

    attributeValue = "SC";
    TagRenderer.writeAttribute( out, "ct", attributeValue, encode );

    if( _style_collector.length() != 0 ) {
      TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
    }

    TagRenderer.writeTagRightChar( out );

    // Child content is rendered inside the div through the manager. With no content the div stays
    // empty.
    if( pContent != null ) {
      manager.render( pContent );
    }

    TagRenderer.writeEndTag( out, "div" );
  }
}
