/*
 * Writes an invisible control as an empty span. render casts the control to IInvisible, optionally
 * brackets the output in URC marker comments, and passes its id to renderInvisibleFragment. The
 * fragment writes the id (if not empty), ct="Invisible" and a style of margin:0, then closes the
 * span.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInvisible;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class InvisibleRenderer extends AbstractRenderer {

  public void render (IControl element, IRenderManager manager) {
    IInvisible pControl = (IInvisible)element;
    PrintWriter out = manager.getWriter();
	
	// Same simple-class-name label as the image renderer, e.g. "a.b.Inv" gives "Inv".
	String name = element.getClass().getName();
	name = name.substring( name.lastIndexOf( '.' ) + 1 );
	
	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled(); 
	if ( markControls ) { 
	  out.print( "<!--URC:" + name + "-->" );
	}
	
	renderInvisibleFragment(manager
	  ,pControl, pControl.getId());
    
    if ( markControls ) {
	  out.print( "<!--/URC-->" );
	}

  }
  
  public void renderInvisibleFragment(IRenderManager manager, IControl pControl
        , String pId) {
    
    // The system object is fetched but its result is not used.
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    boolean encode = true;
     
    /**
    <code level="low">
    '<span' TagRenderer:writeBeginTag()
    </code>
    */
    TagRenderer.writeBeginTag(out, "span");

    
    _style_collector = new StringBuffer();
    /**
    <code level="low">
    id
    </code>
    */
    String idValue = pId;
    if(!"".equals(idValue))
    {
        TagRenderer.writeAttribute(out, "id",idValue, encode);
    }
    
    /**
    <code level="low">
    ct="Invisible"
    </code>
    */
    String ctValue = "Invisible";
    TagRenderer.writeAttribute(out, "ct",ctValue, encode);
    
    /**
    <code level="low">
    style:margin="0"
    </code>
    */
    String marginValue = "0";
    // This declaration is always appended, so the following length check always passes and the
    // span always gets style="margin:0;".
    _style_collector.append("margin:" ).append( marginValue ).append("" ).append( ";" );
    
    if(_style_collector.length() != 0)
    {
        /**
        <code level="low">
        style="=style_collector;"
        </code>
        */
        TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
    }
    
    TagRenderer.writeTagRightChar(out);

    /**
    <code level="low">
    '</span>'
    </code>
    */
    TagRenderer.writeEndTag(out, "span");
    
    
    
  }
}
