/*
 * Renders a raster layout control as an HTML div holding one absolutely or relatively positioned
 * div per item. render reads the control's properties and passes them to
 * renderRasterLayoutFragment, wrapping the output in marker comments when control marking is
 * enabled. That fragment writes the outer div and turns each item's grid coordinates into CSS
 * lengths by multiplying them by the raster cell size and appending its unit. It then calls
 * renderRasterLayoutItemFragment, which writes the item div and has the render manager render the
 * item's content inside it. All output goes to the render manager's writer, so each tag must be
 * begun, given its attributes, closed with the right angle bracket and ended, in that order.
 */
package com.sap.ur.renderer.nn6;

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

public class RasterLayoutRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    IRasterLayout pControl = (IRasterLayout) element;
    PrintWriter out = manager.getWriter();
    // Reduces the runtime class name to its simple name, e.g. "a.b.RasterLayout" becomes
    // "RasterLayout"; with no dot, lastIndexOf gives -1 and the whole name is kept.
    String _cn = element.getClass().getName();
    _cn = _cn.substring(_cn.lastIndexOf('.')+1);
    boolean _controlMarking = manager.getRenderContext().getIsControlMarkingEnabled();
    if ( _controlMarking ) out.print("<!--URC:" + _cn + "-->");
    renderRasterLayoutFragment(manager, pControl, 
      pControl.getId(), 
      pControl.getRasterHeight(), 
      pControl.getRasterHeightUnit(), 
      pControl.getRasterWidth(), 
      pControl.getRasterWidthUnit(), 
      pControl.getCompression(), 
      pControl.getItems(), 
      pControl.getPosition());
    // Must mirror the opening marker above under the same flag, so the marker comments always come
    // in pairs around the fragment.
    if ( _controlMarking ) out.print("<!--/URC-->");
  }
  
  /**
   * Raster sizes are the size of one grid cell; the units are appended verbatim to each computed
   * length, so the fragment does no unit conversion.
   */
  public void renderRasterLayoutFragment(IRenderManager manager, IControl pControl, 
                                                                 String pId, 
                                                                 float pRasterHeight, 
                                                                 String pRasterHeightUnit, 
                                                                 float pRasterWidth, 
                                                                 String pRasterWidthUnit, 
                                                                 boolean pCompression, 
                                                                 ICollection pItems, 
                                                                 RasterLayoutPosition pPosition) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector=new StringBuffer();
    final boolean encode = false;
                                  TagRenderer.writeBeginTag( out, "div" );
    // Style declarations gather here and are written as a single style attribute, which has to
    // happen before writeTagRightChar closes the start tag.
    _style_collector=new StringBuffer();
    { // id
      String attributeValue = pId;
      // An empty id leaves the div without an id attribute.
      if ( !"".equals(attributeValue) ) {
                                  TagRenderer.writeAttribute( out, "id", attributeValue, true );
      }
    }
    { // ct
      String attributeValue =  "RasterLayout" ;
                                  TagRenderer.writeAttribute( out, "ct", attributeValue, encode );
    }
    { // position
    // Only ABSOLUTE and RELATIVE add a position declaration; any other value leaves CSS position
    // unset and, with nothing else collected, no style attribute is written.
    if (pPosition == RasterLayoutPosition.ABSOLUTE) {
      String attributeValue =  "absolute" ;
                                  _style_collector.append("position:").append(attributeValue).append(";");
    }
    else if (pPosition == RasterLayoutPosition.RELATIVE) {
      String attributeValue =  "relative" ;
                                  _style_collector.append("position:").append(attributeValue).append(";");
    }
    }
    { // style
      if( _style_collector.length() != 0 ) {
                                TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
      }
    }
                                TagRenderer.writeTagRightChar( out );
{
  // Items are rendered in collection order, so later items come later in the HTML and sit above
  // earlier ones where they overlap.
  ListIterator iter = pItems.getListIterator();
  while ( iter.hasNext() ) {
    IRasterLayoutItem pItem = (IRasterLayoutItem)iter.next();
    // Vertical values scale by the raster height and horizontal ones by the raster width; e.g. top
    // 2 with raster height 1.5 and unit "ex" gives "3.0ex", and left 3 with raster width 2.0 and
    // unit "em" gives "6.0em", since float appends always carry a decimal part.
    renderRasterLayoutItemFragment(manager, pControl, 
      ( new StringBuffer().append(pItem.getTop()*pRasterHeight).append(pRasterHeightUnit).toString()), 
      ( new StringBuffer().append(pItem.getLeft()*pRasterWidth).append(pRasterWidthUnit).toString()), 
      ( new StringBuffer().append(pItem.getWidth()*pRasterWidth).append(pRasterWidthUnit).toString()), 
      ( new StringBuffer().append(pItem.getHeight()*pRasterHeight).append(pRasterHeightUnit).toString()), 
      pItem.getContent(), 
      pItem.getId(), 
      pItem.getPosition());
  }
}
                                  TagRenderer.writeEndTag( out, "div" );
  }
  
  public void renderRasterLayoutItemFragment(IRenderManager manager, IControl pControl, 
                                                                     String pTop, 
                                                                     String pLeft, 
                                                                     String pWidth, 
                                                                     String pHeight, 
                                                                     IControl pContent, 
                                                                     String pId, 
                                                                     RasterLayoutPosition pPosition) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector=new StringBuffer();
    final boolean encode = false;
                                  TagRenderer.writeBeginTag( out, "div" );
    _style_collector=new StringBuffer();
    // The urVaRa class is only set when the system reports advanced alignment support.
    if ( pSystem.getHasAdvancedAlignment() ) {
      String attributeValue =  "urVaRa" ;
                                  TagRenderer.writeAttribute( out, "class", attributeValue, encode );
    }
    { // position
    if (pPosition == RasterLayoutPosition.ABSOLUTE) {
      String attributeValue =  "absolute" ;
                                  _style_collector.append("position:").append(attributeValue).append(";");
    }
    else if (pPosition == RasterLayoutPosition.RELATIVE) {
      String attributeValue =  "relative" ;
                                  _style_collector.append("position:").append(attributeValue).append(";");
    }
    }
    { // top
    // Falls back to "0ex" when the top is null, empty or the literal text "null", so a missing
    // coordinate still places the item at the container's top.
    String attributeValue = String.valueOf("0ex");
    if(pTop != null && !"".equals(pTop) && !"null".equals(pTop)) {
      attributeValue = pTop;
    }
    if ( !"".equals(attributeValue) ) {
                                  _style_collector.append("top:").append(attributeValue).append(";");
    }
    }
    // In right-to-left mode the horizontal offset is written as right instead of left, so the same
    // grid column is mirrored from the opposite edge.
    if ( pSystem.getIsRTL() ) {
      { // right
      String attributeValue = String.valueOf("0em");
      if(pLeft != null && !"".equals(pLeft) && !"null".equals(pLeft)) {
        attributeValue = pLeft;
      }
      if ( !"".equals(attributeValue) ) {
                                  _style_collector.append("right:").append(attributeValue).append(";");
      }
      }
    }
    else
    {
      { // left
      String attributeValue = String.valueOf("0em");
      if(pLeft != null && !"".equals(pLeft) && !"null".equals(pLeft)) {
        attributeValue = pLeft;
      }
      if ( !"".equals(attributeValue) ) {
                                  _style_collector.append("left:").append(attributeValue).append(";");
      }
      }
    }
    { // width
    // Width falls back to "0em" and height below to "0ex" under the same null, empty or "null"
    // rule as the offsets.
    String attributeValue = String.valueOf("0em");
    if(pWidth != null && !"".equals(pWidth) && !"null".equals(pWidth)) {
      attributeValue = pWidth;
    }
    if ( !"".equals(attributeValue) ) {
                                  _style_collector.append("width:").append(attributeValue).append(";");
    }
    }
    { // height
    String attributeValue = String.valueOf("0ex");
    if(pHeight != null && !"".equals(pHeight) && !"null".equals(pHeight)) {
      attributeValue = pHeight;
    }
    if ( !"".equals(attributeValue) ) {
                                  _style_collector.append("height:").append(attributeValue).append(";");
    }
    }
    { // style
      if( _style_collector.length() != 0 ) {
                                // Unlike the outer div, the item's style text is written with
                                // encoding turned on.
                                TagRenderer.writeAttribute( out, "style", _style_collector.toString(), true );
      }
    }
                                TagRenderer.writeTagRightChar( out );
{
  // The manager dispatches the content to its own renderer, which writes into the same writer, so
  // the content lands inside this div; a null content leaves the div empty.
  if( pContent != null ) {
    manager.render(pContent);
  }
}
                                  TagRenderer.writeEndTag( out, "div" );
  }
  
}
