/*
 * Renders a radio-button viewer control as HTML. render optionally wraps the output in start and
 * end marker comments and passes the control's properties to renderRadioButtonViewerFragment,
 * which can also be called directly with explicit values. The fragment writes an outer span
 * holding a spacer image whose class encodes the checked and enabled state, then an escaped text
 * label span when the text is non-empty.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButtonViewer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class RadioButtonViewerRenderer extends AbstractRenderer
{

  public RadioButtonViewerRenderer()
  {
  }

  public void render( IControl element, IRenderManager manager )
  {
    IRadioButtonViewer control = ( IRadioButtonViewer ) element;
    PrintWriter out = manager.getWriter();
    
    // Reduces the runtime class name to its simple name for the marker comment, so
    // a.b.RadioButtonViewer becomes RadioButtonViewer; with no dot, lastIndexOf gives -1 and the
    // whole name is kept.
    String name = element.getClass().getName();
    name = name.substring( name.lastIndexOf('.') + 1 );
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        
    // Both markers are guarded by the same flag, so they are written as a pair or not at all.
    if ( markControls )
    {
      out.print( "<!--URC:" + name + "-->" );
    }

    renderRadioButtonViewerFragment(
      manager,
      control,
            		  control.getId(),
          		  control.getName(),
            		  control.getChecked(),
            		  control.getKey(),
            		  control.getEnabled(),
            		  control.getText(),
            		  control.getTooltip()
    );
    
    if ( markControls )
    {
      out.print( "<!--/URC-->" );
    }
  }
  
  /**
   * Builds the markup from explicit values rather than by reading the control, so the control
   * argument is not used here; manager supplies the writer and the system object that gives the
   * spacer image path.
   */
  public void renderRadioButtonViewerFragment( IRenderManager manager, IControl control,            		  String id,                            		  String name,                            		  boolean checked,                            		  String key,                            		  boolean enabled,                            		  String text,                            		  String tooltip )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = true;
    
    TagRenderer.writeBeginTag( out, "span" );
    
    TagRenderer.writeAttribute( out, "class", "urImgRbgWhl", encode );
    
    // id
    if( !"".equals( id ) ) { TagRenderer.writeAttribute( out, "id", id, encode ); }
    {
      String _ct_value = "RadioButtonViewer";
      TagRenderer.writeAttribute( out, "ct", _ct_value, encode );
    }

    
    // align
    {
      String _align_value = "left";
      TagRenderer.writeAttribute( out, "align", _align_value, encode );
    }

    
    // tooltip
    if( !"".equals( tooltip ) ) { TagRenderer.writeAttribute( out, "title", tooltip, encode ); }
    TagRenderer.writeTagRightChar( out );
    
    TagRenderer.writeBeginTag( out, "img" );
    
    {
      String _src_value = pSystem.getSpaceGif();
      TagRenderer.writeAttribute( out, "src", _src_value, encode );
    }

    // Builds the image class by appending state suffixes: checked and disabled gives
    // urImgRbgImgChkDsbl, while unchecked and enabled leaves plain urImgRbgImg.
    StringBuffer _class_collector = new StringBuffer();
    
      _class_collector.append( "urImgRbgImg" );
    
    if( checked )
    {
      _class_collector.append( "Chk" );
      
    }
    
    if( !( enabled ) )
    {
      _class_collector.append( "Dsbl" );
      
    }
    
    TagRenderer.writeAttribute( out, "class", _class_collector, encode );
    
    // id + "-img" equals "-img" only when id is empty, so the image gets an id such as rb1-img
    // exactly when the outer span got an id.
    if( !"-img".equals( id + "-img" ) ) { TagRenderer.writeAttribute( out, "id", id + "-img", encode ); }
    TagRenderer.writeTagRightChar( out );
    TagRenderer.writeEndTag( out, "img" );
    
    // The label is left out for empty text; text is dereferenced here, so it must not be null.
    if( !( text.equals( "" ) ) )
    {
      
      TagRenderer.writeBeginTag( out, "span" );
      
      // The label class is urImgRbgLbl, or urImgRbgLblDsbl when disabled; the checked state does
      // not affect it.
      StringBuffer _label_class_collector = new StringBuffer();
      
        _label_class_collector.append( "urImgRbgLbl" );
      
      if( !( enabled ) )
      {
        _label_class_collector.append( "Dsbl" );
        
      }
      
      TagRenderer.writeAttribute( out, "class", _label_class_collector, encode );
      
      TagRenderer.writeTagRightChar( out );
      // The text goes straight to the writer rather than through writeAttribute, so it is escaped
      // first; A&B is written as A&amp;B.
      out.write( escapeHtml( String.valueOf( text ) ) );
      TagRenderer.writeEndTag( out, "span" );
    }
    
    TagRenderer.writeEndTag( out, "span" );
     
  }

  /**
   * Replaces the five HTML-special characters with entities, so a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;. All other characters pass through unchanged, and s must not be null.
   */
  private static String escapeHtml( String s )
  {
    StringBuffer sb = new StringBuffer( s.length() );
    for ( int i = 0; i < s.length(); i++ )
    {
      char c = s.charAt( i );
      switch ( c )
      {
        case '<': sb.append( "&lt;" ); break;
        case '>': sb.append( "&gt;" ); break;
        case '&': sb.append( "&amp;" ); break;
        case '"': sb.append( "&quot;" ); break;
        case '\'': sb.append( "&#39;" ); break;
        default: sb.append( c );
      }
    }
    return sb.toString();
  }
}
