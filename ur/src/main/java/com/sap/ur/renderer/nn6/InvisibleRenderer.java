/*
 * Writes an empty span in place of an invisible control. render places the optional URC marker
 * comments around the output of renderInvisibleFragment, which writes only the id, the ct marker
 * "Invisible" and a zero margin, and then closes the span with no content.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInvisible;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for invisible components.
 */
public class InvisibleRenderer
  extends AbstractRenderer
{

 /**
  * Default constructor for the invisible renderer.
  */
  public InvisibleRenderer()
  {
    super();
  }


  public void render ( IControl element, IRenderManager manager )
  {
    IInvisible pControl = (IInvisible) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps the simple class name for the marker: the text after the last dot, or the whole name
    // when it has no dot.
    name = name.substring(name.lastIndexOf('.')+1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name +"-->");
    }


    renderInvisibleFragment ( manager, pControl, pControl.getId() );

    if (markControls) {
      out.print("<!--/URC-->");
    }
  } // end of render


  public void renderInvisibleFragment ( final IRenderManager manager, IControl pControl, final String pId )
  {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode=false;

    TagRenderer.writeBeginTag ( out,  "span" );


    _style_collector = new StringBuffer();
    String idValue = pId;
	// An empty control id leaves out the id attribute, while ct is always written.
	if ( ! "".equals(idValue) ) {
		TagRenderer.writeAttribute ( out, "id" ,  idValue, encode );
	}
	

    String ctValue = "Invisible";
    TagRenderer.writeAttribute ( out, "ct" ,  ctValue, encode );

    String marginValue = "0";
    // The margin entry is always appended, so the length check always passes and every span
    // carries style="margin:0;".
    _style_collector.append("margin:").append(marginValue) .append(";");
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar (out);
    TagRenderer.writeEndTag ( out,  "span" );

  } // end of public void renderInvisibleFragment ( final IRenderManager manager, IControl pControl, final String pId )

}
