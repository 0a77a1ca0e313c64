/*
 * Renders a rating indicator as a nowrap span of image elements, one or three per rating item.
 * render optionally wraps the output in marker comments and calls renderRatingIndicatorFragment.
 * That method writes the outer span with id, type, visibility and accessibility attributes, then
 * passes each item's design, half flag and appearance to renderRatingIndicatorItemFragment in
 * collection order. The item method picks CSS classes from design and appearance; only the SQUARE
 * appearance gets design classes and the extra half-item images.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRatingIndicator;
import com.sap.ur.controls.IRatingIndicatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.RatingIndicatorAppearance;
import com.sap.ur.enumerations.RatingIndicatorDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class RatingIndicatorRenderer extends AbstractRenderer
{

  public RatingIndicatorRenderer()
  {
  }

  public void render( IControl element, IRenderManager manager )
  {
    IRatingIndicator control = ( IRatingIndicator ) element;
    PrintWriter out = manager.getWriter();
    
    String name = element.getClass().getName();
    name = name.substring( name.lastIndexOf('.') + 1 );
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        
    // Start and end markers share the same flag check, so they are written as a pair.
    if ( markControls )
    {
      out.print( "<!--URC:" + name + "-->" );
    }

    renderRatingIndicatorFragment(
      manager,
      control,
            		  control.getId(),
          		  control.getItems(),
            		  control.getTooltip(),
            		  control.getVisibility()
    );
    
    if ( markControls )
    {
      out.print( "<!--/URC-->" );
    }
  }
  
  /**
   * The outer span always gets a style attribute because white-space:nowrap is appended
   * unconditionally, which keeps all item images on one line.
   */
  public void renderRatingIndicatorFragment( IRenderManager manager, IControl control,            		  String id,                            		  ICollection items,                            		  String tooltip,                            		  Visibility visibility )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = true;
    
    TagRenderer.writeBeginTag( out, "span" );
    
    _style_collector = new StringBuffer();
    
    
    // id
    if( !"".equals( id ) ) { TagRenderer.writeAttribute( out, "id", id, encode ); }
    {
      String _ct_value = "RatingIndicator";
      TagRenderer.writeAttribute( out, "ct", _ct_value, encode );
    }

    
    // The urRiWhl class is written only when the system reports advanced alignment.
    if(pSystem.getHasAdvancedAlignment())
    {
      TagRenderer.writeAttribute( out, "class", "urRiWhl", encode );
    }
    
    // visibility
    if( visibility == Visibility.BLANK )
    {
      // BLANK hides the indicator with visibility:hidden while it keeps its space; no other
      // visibility value adds anything here.
      String _visibility_value = "hidden";
      _style_collector.append( "visibility" ).append(":").append( _visibility_value ).append( ";" );
    }

    
    // tab index (accessibility mode) and tooltip
    if(pSystem.getIs508()) 
    {
      {
        // In accessibility mode the span is made focusable with tabindex 0, and ti carries the
        // same value. The title is written in both branches whenever tooltip is non-empty.
        String _tabindex_value = String.valueOf(0);
        TagRenderer.writeAttribute( out, "tabindex", _tabindex_value, encode );
      }

      {
        String _ti_value = String.valueOf(0);
        TagRenderer.writeAttribute( out, "ti", _ti_value, encode );
      }

      if( !"".equals( tooltip ) ) { TagRenderer.writeAttribute( out, "title", tooltip, encode ); }
    }
    else 
    {
      if( !"".equals( tooltip ) ) { TagRenderer.writeAttribute( out, "title", tooltip, encode ); }
    }

    
    // whiteSpace of span
    {
      String _white_space_value = "nowrap";
      _style_collector.append( "white-space" ).append(":").append( _white_space_value ).append( ";" );
    }

    // The style comes out as visibility:hidden;white-space:nowrap; for a BLANK indicator, and as
    // white-space:nowrap; otherwise.
    if( _style_collector.length() != 0 ) { TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode ); }
    TagRenderer.writeTagRightChar( out );
    
    ListIterator iter = items.getListIterator();
    IRatingIndicatorItem thisItem;
    while( iter.hasNext() )
    {
      // getting collection items
      thisItem = ( IRatingIndicatorItem ) iter.next();
      renderRatingIndicatorItemFragment(
        manager,
        control,
        thisItem.getRatingItemDesign(),
      	thisItem.getIsHalfItem(),
      	thisItem.getRatingItemAppearance()
      );
    }
    
    TagRenderer.writeEndTag( out, "span" );
     
  }
  
  /**
   * Writes the full image for one item and, for a half item in SQUARE appearance, two further
   * images for its left and right halves. Every attribute here is written with encode set to
   * false, unlike the outer span.
   */
  public void renderRatingIndicatorItemFragment( IRenderManager manager, IControl control,            		  RatingIndicatorDesign design,                            		  boolean isHalfItem,                            		  RatingIndicatorAppearance appearance )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    
    TagRenderer.writeBeginTag( out, "img" );
    
    TagRenderer.writeAttribute( out, "border", "0", encode );

    
    {
      String _src_value = pSystem.getSpaceGif();
      TagRenderer.writeAttribute( out, "src", _src_value, encode );
    }

    // For SQUARE, INITIAL maps to urRIStepInit alone, and each of the other five designs pairs
    // urRIStepBorder with a value class, so POSITIVE gives urRIStepBorder urRIValuePositive. For
    // any other appearance, or a design outside these six, the collector stays empty.
    StringBuffer _class_collector = new StringBuffer();
    
    if( appearance == RatingIndicatorAppearance.SQUARE )
    {
      if( design == RatingIndicatorDesign.INITIAL )
      {
        _class_collector.append( "urRIStepInit" );
        
      }
      else if( design == RatingIndicatorDesign.NEUTRAL )
      {
        _class_collector.append( "urRIStepBorder urRIValueNeutral" );
        
      }
      else if( design == RatingIndicatorDesign.UNRATED )
      {
        _class_collector.append( "urRIStepBorder urRIValueUnrated" );
        
      }
      else if( design == RatingIndicatorDesign.POSITIVE )
      {
        _class_collector.append( "urRIStepBorder urRIValuePositive" );
        
      }
      else if( design == RatingIndicatorDesign.CRITICAL )
      {
        _class_collector.append( "urRIStepBorder urRIValueCritical" );
        
      }
      else if( design == RatingIndicatorDesign.NEGATIVE )
      {
        _class_collector.append( "urRIStepBorder urRIValueNegative" );
        
      }
      
    }
    
    TagRenderer.writeAttribute( out, "class", _class_collector, encode );
    
    TagRenderer.writeTagRightChar( out );
    TagRenderer.writeEndTag( out, "img" );
    
    // A half item in SQUARE appearance yields three images in total: the full one written above,
    // then the left and right halves.
    if( isHalfItem && appearance == RatingIndicatorAppearance.SQUARE )
    {
      
      TagRenderer.writeBeginTag( out, "img" );
      
      TagRenderer.writeAttribute( out, "border", "0", encode );

      
      {
        String _src_value = pSystem.getSpaceGif();
        TagRenderer.writeAttribute( out, "src", _src_value, encode );
      }

      // The left-half class is urRIStepLBorder, a space and a design class, so a POSITIVE half
      // item gets urRIStepLBorder urRIValuePositive; here UNRATED maps to urRIValueNon.
      StringBuffer _left_class_collector = new StringBuffer();
      
        _left_class_collector.append( "urRIStepLBorder" );
        
        _left_class_collector.append( " " );
        if( design == RatingIndicatorDesign.INITIAL )
        {
          _left_class_collector.append( "urRIStepInit" );
          
        }
        else if( design == RatingIndicatorDesign.NEUTRAL )
        {
          _left_class_collector.append( "urRIValueNeutral" );
          
        }
        else if( design == RatingIndicatorDesign.UNRATED )
        {
          _left_class_collector.append( "urRIValueNon" );
          
        }
        else if( design == RatingIndicatorDesign.POSITIVE )
        {
          _left_class_collector.append( "urRIValuePositive" );
          
        }
        else if( design == RatingIndicatorDesign.CRITICAL )
        {
          _left_class_collector.append( "urRIValueCritical" );
          
        }
        else if( design == RatingIndicatorDesign.NEGATIVE )
        {
          _left_class_collector.append( "urRIValueNegative" );
          
        }
        
      
      TagRenderer.writeAttribute( out, "class", _left_class_collector, encode );
      
      TagRenderer.writeTagRightChar( out );
      TagRenderer.writeEndTag( out, "img" );
      
      TagRenderer.writeBeginTag( out, "img" );
      
      TagRenderer.writeAttribute( out, "border", "0", encode );

      
      {
        String _src_value = pSystem.getSpaceGif();
        TagRenderer.writeAttribute( out, "src", _src_value, encode );
      }

      // The right half always uses urRIStepRBorder alone, whatever the design.
      String _right_class_value = "urRIStepRBorder";
      
      TagRenderer.writeAttribute( out, "class", _right_class_value, encode );
      
      TagRenderer.writeTagRightChar( out );
      TagRenderer.writeEndTag( out, "img" );
    }
    
  }
}
