/*
 * Renders a raster layout as a container div with one positioned div per item. render optionally
 * wraps the output in marker comments and calls renderRasterLayoutFragment, which writes the outer
 * div. For each item, in collection order, it turns the item's raster coordinates into CSS lengths
 * and passes them to renderRasterLayoutItemFragment. That method builds the item's style, switches
 * left to right in right-to-left mode, and has the render manager render the item's content inside
 * the item div.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRasterLayout;
import com.sap.ur.controls.IRasterLayoutItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.RasterLayoutPosition;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class RasterLayoutRenderer extends AbstractRenderer
{

  public RasterLayoutRenderer()
  {
  }

  public void render( IControl element, IRenderManager manager )
  {
    IRasterLayout control = ( IRasterLayout ) element;
    PrintWriter out = manager.getWriter();
    
    // Simple class name for the marker comment; a name without a dot is kept whole.
    String name = element.getClass().getName();
    name = name.substring( name.lastIndexOf('.') + 1 );
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        
    if ( markControls )
    {
      out.print( "<!--URC:" + name + "-->" );
    }

    renderRasterLayoutFragment(
      manager,
      control,
            		  control.getId(),
          		  control.getRasterHeight(),
            		  control.getRasterHeightUnit(),
            		  control.getRasterWidth(),
            		  control.getRasterWidthUnit(),
            		  control.getCompression(),
            		  control.getItems(),
            		  control.getPosition()
    );
    
    if ( markControls )
    {
      out.print( "<!--/URC-->" );
    }
  }
  
  /**
   * Writes the container div with its id, the fixed ct type and an optional position style;
   * compression is not read here. Items are written in iterator order, which sets their order in
   * the document.
   */
  public void renderRasterLayoutFragment( IRenderManager manager, IControl control,            		  String id,                            		  float rasterHeight,                            		  String rasterHeightUnit,                            		  float rasterWidth,                            		  String rasterWidthUnit,                            		  boolean compression,                            		  ICollection items,                            		  RasterLayoutPosition position )
  {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = true;
    
    TagRenderer.writeBeginTag( out, "div" );
    
    _style_collector = new StringBuffer();
    
    
    // id
    if( !"".equals( id ) ) { TagRenderer.writeAttribute( out, "id", id, encode ); }
    {
      String _ct_value = "RasterLayout";
      TagRenderer.writeAttribute( out, "ct", _ct_value, encode );
    }

    
    // position
    if( position == RasterLayoutPosition.ABSOLUTE )
    {
      String _position_value = "absolute";
      _style_collector.append( "position" ).append(":").append( _position_value ).append( ";" );
    }
    else if( position == RasterLayoutPosition.RELATIVE )
    {
      String _position_value = "relative";
      _style_collector.append( "position" ).append(":").append( _position_value ).append( ";" );
    }

    // The style attribute is written only if a position was added, so for any position other than
    // ABSOLUTE or RELATIVE the div has no style.
    if( _style_collector.length() != 0 ) { TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode ); }
    TagRenderer.writeTagRightChar( out );
    
    ListIterator iter = items.getListIterator();
    IRasterLayoutItem thisItem;
    while( iter.hasNext() )
    {
      // getting collection items
      thisItem = ( IRasterLayoutItem ) iter.next();
      // Grid units are scaled to lengths: an item with top 2 and height 3, on a raster height of
      // 1.5 with unit ex, gets top 3.0ex and height 4.5ex, because the float product is
      // concatenated with the unit string. Left and width use the raster width and its unit
      // instead.
      renderRasterLayoutItemFragment(
        manager,
        control,
        thisItem.getTop()* rasterHeight + rasterHeightUnit,
      	thisItem.getLeft()* rasterWidth + rasterWidthUnit,
      	thisItem.getWidth()* rasterWidth + rasterWidthUnit,
      	thisItem.getHeight()* rasterHeight + rasterHeightUnit,
      	thisItem.getContent(),
      	thisItem.getId(),
      	thisItem.getPosition()
      );
    }
    
    TagRenderer.writeEndTag( out, "div" );
     
  }
  
  /**
   * Writes one item div. The lengths arrive already formatted with units, and content is rendered
   * between the start and end tags, so nested controls end up inside this div.
   */
  public void renderRasterLayoutItemFragment( IRenderManager manager, IControl control,            		  String top,                            		  String left,                            		  String width,                            		  String height,                            		  IControl content,                            		  String id,                            		  RasterLayoutPosition position )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = true;
    
    TagRenderer.writeBeginTag( out, "div" );
    
    _style_collector = new StringBuffer();
    
    
    // The urVaRa class is added only when the system reports advanced alignment; otherwise the
    // item div has no class attribute.
    if(pSystem.getHasAdvancedAlignment())
    {
      TagRenderer.writeAttribute( out, "class", "urVaRa", encode );
    }
    
    // position
    if( position == RasterLayoutPosition.ABSOLUTE )
    {
      String _position_value = "absolute";
      _style_collector.append( "position" ).append(":").append( _position_value ).append( ";" );
    }
    else if( position == RasterLayoutPosition.RELATIVE )
    {
      String _position_value = "relative";
      _style_collector.append( "position" ).append(":").append( _position_value ).append( ";" );
    }

    
    // top
    {
      // A value that is null, empty or the literal text null falls back to a zero default: 0ex for
      // vertical lengths and 0em for horizontal ones. Because every default is non-empty, top,
      // left or right, width and height are always appended, for example
      // position:absolute;top:3.0ex;left:2.0em;width:4.0em;height:4.5ex;.
      String _top_value = "0ex";
      if ( top!= null && !top.equals("") && !top.equals("null") ) { _top_value = top;} 
      if( !"".equals( _top_value ))_style_collector.append( "top" ).append(":").append( _top_value ).append( ";" );
    }

    
    // left
    if( pSystem.getIsRTL() ) 
    {
      {
        // In right-to-left mode the item's left offset is written as the right property with the
        // same value, which mirrors the layout horizontally.
        String _right_value = "0em";
        if ( left!= null && !left.equals("") && !left.equals("null") ) { _right_value = left;} 
        if( !"".equals( _right_value ))_style_collector.append( "right" ).append(":").append( _right_value ).append( ";" );
      }

    }
    else 
    {
      {
        String _left_value = "0em";
        if ( left!= null && !left.equals("") && !left.equals("null") ) { _left_value = left;} 
        if( !"".equals( _left_value ))_style_collector.append( "left" ).append(":").append( _left_value ).append( ";" );
      }

    }
    
    // width
    {
      String _width_value = "0em";
      if ( width!= null && !width.equals("") && !width.equals("null") ) { _width_value = width;} 
      if( !"".equals( _width_value ))_style_collector.append( "width" ).append(":").append( _width_value ).append( ";" );
    }

    
    // height
    {
      String _height_value = "0ex";
      if ( height!= null && !height.equals("") && !height.equals("null") ) { _height_value = height;} 
      if( !"".equals( _height_value ))_style_collector.append( "height" ).append(":").append( _height_value ).append( ";" );
    }

    if( _style_collector.length() != 0 ) { TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode ); }
    TagRenderer.writeTagRightChar( out );
    
    
    // A null content leaves the item div empty; otherwise the manager renders the child control to
    // the same output, between this div's tags.
    if ( content != null ) { manager.render( content );} 
    
    TagRenderer.writeEndTag( out, "div" );
     
  }
}
