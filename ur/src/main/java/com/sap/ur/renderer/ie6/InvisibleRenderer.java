/*
 * Renders an invisible control as an empty span carrying its id, a ct attribute of "Invisible" and
 * a zero-margin style. render casts the control and delegates the span to renderInvisibleFragment,
 * which writes straight to the manager's writer. When the render context enables control marking,
 * render wraps the span in HTML comments naming the control's simple class name.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInvisible;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

public class InvisibleRenderer extends AbstractRenderer
{


  public void render( IControl element, IRenderManager manager )
  {
    // The cast throws ClassCastException for any control that is not an IInvisible.
    IInvisible pControl = (IInvisible)element;
    java.io.PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps the simple class name, so "a.b.Foo" becomes "Foo"; a name without a dot gives
    // lastIndexOf -1 and stays whole.
    name = name.substring( name.lastIndexOf( '.' ) + 1 );
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    
    if ( markControls )
      {
        out.print( "<!--" + "URC:" + name + "-->" );
      }
        
    // attributes
    java.lang.String pId = pControl.getId();

    this.renderInvisibleFragment( manager, pControl, pId );
        
    if ( markControls )
      {
        out.print( "<!--/URC-->" );
      }
  }



  public void renderInvisibleFragment( IRenderManager manager, IControl pControl, java.lang.String pId )
  { 
    manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();
    java.lang.String outerTag = null;
    StringBuffer _style_collector = new StringBuffer();

    boolean encode = true;
        
    outerTag = "span";
    
    TagRenderer.writeBeginTag( out, outerTag );
            
    _style_collector = new StringBuffer();
    
    // id
    java.lang.String id = pId;
    // Only an empty id is skipped here; a null id does not match "" and still reaches
    // writeAttribute.
    if ( ! "".equals( id ) )
      {
        TagRenderer.writeAttribute( out, "id", id, encode );
      }
        
    // ct
    java.lang.String ctValue = "Invisible";
    TagRenderer.writeAttribute( out, "ct", ctValue, encode );

    // style
    java.lang.String margin = "0";
    _style_collector.append( "margin:" ).append( margin ).append( ";" );

    // OUTPUT STYLE ATTRIBUTE
    if( _style_collector.length() != 0 )
      {
        TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
      }
      
    // Closes the opening tag before writing the end tag, so the span has no content.
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeEndTag( out, outerTag );
  }
}
