/*
 * Renders a rating indicator control as a span holding a row of images, one or three per item.
 * render wraps the output in control-marking comments and passes the control's id, items, tooltip
 * and visibility to renderRatingIndicatorFragment. That fragment writes the span's attributes and
 * calls renderRatingIndicatorItemFragment for each item in collection order. Each image is the
 * system's spacer image whose look comes from CSS class names chosen by the item's design and
 * appearance; a half item in the square appearance is followed by a left-bordered and a
 * right-bordered image. In the system's 508 mode the span also gets attributes that put it in the
 * keyboard tab order.
 */
package com.sap.ur.renderer.nn6;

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

public class RatingIndicatorRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    IRatingIndicator pControl = (IRatingIndicator) element;
    PrintWriter out = manager.getWriter();
    String _cn = element.getClass().getName();
    // Keeps only the simple class name for the marker comment, e.g. "a.b.RatingIndicator" becomes
    // "RatingIndicator".
    _cn = _cn.substring(_cn.lastIndexOf('.')+1);
    boolean _controlMarking = manager.getRenderContext().getIsControlMarkingEnabled();
    if ( _controlMarking ) out.print("<!--URC:" + _cn + "-->");
    renderRatingIndicatorFragment(manager, pControl, 
      pControl.getId(), 
      pControl.getItems(), 
      pControl.getTooltip(), 
      pControl.getVisibility());
    if ( _controlMarking ) out.print("<!--/URC-->");
  }
  
  /**
   * Writes the enclosing span, then one item fragment per rating item; the span must be fully
   * closed with writeTagRightChar before any image is written.
   */
  public void renderRatingIndicatorFragment(IRenderManager manager, IControl pControl, 
                                                                    String pId, 
                                                                    ICollection pItems, 
                                                                    String pTooltip, 
                                                                    Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector=new StringBuffer();
    final boolean encode = false;
                                  TagRenderer.writeBeginTag( out, "span" );
    _style_collector=new StringBuffer();
    { // id
      String attributeValue = pId;
      if ( !"".equals(attributeValue) ) {
                                  TagRenderer.writeAttribute( out, "id", attributeValue, true );
      }
    }
    { // ct
      String attributeValue =  "RatingIndicator" ;
                                  TagRenderer.writeAttribute( out, "ct", attributeValue, encode );
    }
    if ( pSystem.getHasAdvancedAlignment() ) {
      String attributeValue =  "urRiWhl" ;
                                  TagRenderer.writeAttribute( out, "class", attributeValue, encode );
    }
    // BLANK visibility hides the span with visibility:hidden, so it keeps its space in the layout;
    // other visibility values add no declaration here.
    if ( pVisibility==Visibility.BLANK ) {
      String attributeValue =  "hidden" ;
                                  _style_collector.append("visibility:").append(attributeValue).append(";");
    }
    // In 508 mode tabindex 0 makes the span focusable in document order, and the same value is
    // repeated in the ti attribute; the title is written in both branches and is left out when the
    // tooltip is empty.
    if ( pSystem.getIs508() ) {
      { // tabindex
      String attributeValue =  String.valueOf(0) ;
                                  TagRenderer.writeAttribute( out, "tabindex", attributeValue, encode );
      }
      { // ti
      String attributeValue =  String.valueOf(0) ;
                                  TagRenderer.writeAttribute( out, "ti", attributeValue, encode );
      }
      { // title
        String attributeValue = pTooltip;
        if ( !"".equals(attributeValue) ) {
                                  TagRenderer.writeAttribute( out, "title", attributeValue, true );
        }
      }
    }
    else
    {
      { // title
        String attributeValue = pTooltip;
        if ( !"".equals(attributeValue) ) {
                                  TagRenderer.writeAttribute( out, "title", attributeValue, true );
        }
      }
    }
    { // whiteSpace
      // Keeps all item images on one line; because this declaration is always collected, the style
      // attribute below is written for every rating indicator.
      String attributeValue =  "nowrap" ;
                                  _style_collector.append("white-space:").append(attributeValue).append(";");
    }
    { // style
      if( _style_collector.length() != 0 ) {
                                TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
      }
    }
                                TagRenderer.writeTagRightChar( out );
{
  // Each item is rendered independently from its own design, half flag and appearance, so the
  // span's content is simply the concatenation of the item images.
  ListIterator iter = pItems.getListIterator();
  while ( iter.hasNext() ) {
    IRatingIndicatorItem pThisItem = (IRatingIndicatorItem)iter.next();
    renderRatingIndicatorItemFragment(manager, pControl, 
      pThisItem.getRatingItemDesign(), 
      pThisItem.getIsHalfItem(), 
      pThisItem.getRatingItemAppearance());
  }
}
                                  TagRenderer.writeEndTag( out, "span" );
  }
  
  /**
   * Emits one image for the item and, for a square half item, two extra images that draw its split
   * left and right borders.
   */
  public void renderRatingIndicatorItemFragment(IRenderManager manager, IControl pControl, 
                                                                        RatingIndicatorDesign pRatingItemDesign, 
                                                                        boolean pIsHalfItem, 
                                                                        RatingIndicatorAppearance pRatingItemAppearance) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector=new StringBuffer();
    final boolean encode = false;
                                  TagRenderer.writeBeginTag( out, "img" );
    { // border
      String attributeValue =  "0" ;
                                  TagRenderer.writeAttribute( out, "border", attributeValue, encode );
    }
    { // src
      // The source is the system's spacer image; what the user sees comes only from the class
      // names set below.
      String attributeValue = pSystem.getSpaceGif();
                                  TagRenderer.writeAttribute( out, "src", attributeValue, encode );
    }
{
  // Only the SQUARE appearance gets class names; e.g. SQUARE with POSITIVE yields "urRIStepBorder
  // urRIValuePositive" and SQUARE with INITIAL yields "urRIStepInit" without the border class,
  // while any other appearance passes an empty buffer as the class.
  StringBuffer sb = new StringBuffer();
  if ( pRatingItemAppearance==RatingIndicatorAppearance.SQUARE ) {
    if ( pRatingItemDesign==RatingIndicatorDesign.INITIAL ) {
      sb.append("urRIStepInit");
    }
    else
    if ( pRatingItemDesign==RatingIndicatorDesign.NEUTRAL ) {
      sb.append("urRIStepBorder urRIValueNeutral");
    }
    else
    if ( pRatingItemDesign==RatingIndicatorDesign.UNRATED ) {
      sb.append("urRIStepBorder urRIValueUnrated");
    }
    else
    if ( pRatingItemDesign==RatingIndicatorDesign.POSITIVE ) {
      sb.append("urRIStepBorder urRIValuePositive");
    }
    else
    if ( pRatingItemDesign==RatingIndicatorDesign.CRITICAL ) {
      sb.append("urRIStepBorder urRIValueCritical");
    }
    else
    if ( pRatingItemDesign==RatingIndicatorDesign.NEGATIVE ) {
      sb.append("urRIStepBorder urRIValueNegative");
    }
  }
                                  TagRenderer.writeAttribute( out, "class", sb, encode );
}
                                TagRenderer.writeTagRightChar( out );
                                TagRenderer.writeEndTag( out, "img" );
// The extra images are only written when the item is a half item and the appearance is SQUARE;
// half items in other appearances produce just the single image.
if( pIsHalfItem && (pRatingItemAppearance==RatingIndicatorAppearance.SQUARE) ) {
                                  TagRenderer.writeBeginTag( out, "img" );
      { // border
        String attributeValue =  "0" ;
                                  TagRenderer.writeAttribute( out, "border", attributeValue, encode );
      }
      { // src
        String attributeValue = pSystem.getSpaceGif();
                                  TagRenderer.writeAttribute( out, "src", attributeValue, encode );
      }
{
  // Builds the left-half class as "urRIStepLBorder " plus a design class, e.g. NEGATIVE gives
  // "urRIStepLBorder urRIValueNegative"; here UNRATED maps to urRIValueNon, not the
  // urRIValueUnrated used for the full image, and a design outside the six leaves only the prefix
  // and its trailing space.
  StringBuffer sb = new StringBuffer();
  sb.append("urRIStepLBorder");
  sb.append(" ");
  if ( pRatingItemDesign==RatingIndicatorDesign.INITIAL ) {
    sb.append("urRIStepInit");
  }
  else
  if ( pRatingItemDesign==RatingIndicatorDesign.NEUTRAL ) {
    sb.append("urRIValueNeutral");
  }
  else
  if ( pRatingItemDesign==RatingIndicatorDesign.UNRATED ) {
    sb.append("urRIValueNon");
  }
  else
  if ( pRatingItemDesign==RatingIndicatorDesign.POSITIVE ) {
    sb.append("urRIValuePositive");
  }
  else
  if ( pRatingItemDesign==RatingIndicatorDesign.CRITICAL ) {
    sb.append("urRIValueCritical");
  }
  else
  if ( pRatingItemDesign==RatingIndicatorDesign.NEGATIVE ) {
    sb.append("urRIValueNegative");
  }
                                  TagRenderer.writeAttribute( out, "class", sb, encode );
}
                                TagRenderer.writeTagRightChar( out );
                                  TagRenderer.writeEndTag( out, "img" );
                                  // The right-half image always carries the fixed urRIStepRBorder
                                  // class, whatever the item's design.
                                  TagRenderer.writeBeginTag( out, "img" );
        { // border
          String attributeValue =  "0" ;
                                  TagRenderer.writeAttribute( out, "border", attributeValue, encode );
        }
        { // src
          String attributeValue = pSystem.getSpaceGif();
                                  TagRenderer.writeAttribute( out, "src", attributeValue, encode );
        }
        { // class
          String attributeValue =  "urRIStepRBorder" ;
                                  TagRenderer.writeAttribute( out, "class", attributeValue, encode );
        }
                                TagRenderer.writeTagRightChar( out );
                                  TagRenderer.writeEndTag( out, "img" );
}
  }
  
}
