/*
 * Renders a raster layout as an outer div whose children are placed on a grid. Each item's top,
 * left, width and height are given in raster cells and turned into CSS lengths by multiplying by
 * the cell height or width and appending the unit. render reads the layout's properties and calls
 * renderRasterLayoutFragment, which writes the container and calls renderRasterLayoutItemFragment
 * once per item. Each item div carries the computed inline style and then renders its content
 * control through the render manager, so nested controls land inside the item div in output order.
 */
package com.sap.ur.renderer.ie6;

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
  public void render(IControl pControl,IRenderManager pMan) 
  {
    IRasterLayout lThis=(IRasterLayout)pControl;
    PrintWriter out=pMan.getWriter();

    // write out a comment with the Control's name if requested to do so...
    String lControlName=pControl.getClass().getName();
    lControlName=lControlName.substring(lControlName.lastIndexOf('.')+1); 
    boolean lEnabled = pMan.getRenderContext().getIsControlMarkingEnabled();
    // An optional marker comment names the control class; it is paired with the closing comment
    // written after the fragment.
    if (lEnabled) {out.print("<!--URC:"+lControlName+"-->"); }

    renderRasterLayoutFragment(
       pMan,lThis,
       lThis.getId(),
       lThis.getRasterHeight(),
       lThis.getRasterHeightUnit(),
       lThis.getRasterWidth(),
       lThis.getRasterWidthUnit(),
       lThis.getCompression(),
       lThis.getItems(),
       lThis.getPosition());

    if (lEnabled) out.print("<!--/URC-->"); 

  }


  public void renderRasterLayoutFragment(
    IRenderManager pMan,IControl pThis,
    String lId,
    float lRasterHeight,
    String lRasterHeightUnit,
    float lRasterWidth,
    String lRasterWidthUnit,
    boolean lCompression,
    ICollection lItems,
    RasterLayoutPosition lPosition) 
  {
    ISystem lSystem=pMan.getSystemObject();
    PrintWriter out=pMan.getWriter();
    
    StringBuffer _style_collector= new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "div");
    _style_collector= new StringBuffer();
    String s7 = lId;
    if (!"".equals(s7))
      TagRenderer.writeAttribute(out, "id", s7, encode);

    String s0 = "RasterLayout";
    TagRenderer.writeAttribute(out, "ct", s0, encode);

    // Only ABSOLUTE and RELATIVE produce a position rule; any other value leaves the container
    // without positioning.
    if (lPosition == RasterLayoutPosition.ABSOLUTE) {
        String s8 = "absolute";

      _style_collector.append("position:").append(s8).append(";");
    }
    else if (lPosition == RasterLayoutPosition.RELATIVE) {
        String s9 = "relative";

      _style_collector.append("position:").append(s9).append(";");
    }
    // With no position rule the buffer is empty, and no style attribute is written at all.
    if(_style_collector.length() != 0)
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    TagRenderer.writeTagRightChar(out);

    // begin Repeater
       ListIterator iter = lItems.getListIterator();
       // Items are rendered in collection order; an empty collection gives an empty container div.
       while(iter.hasNext())
       {
         IRasterLayoutItem lItem = (IRasterLayoutItem)iter.next();
         // Vertical values scale by the raster height and horizontal ones by the raster width. For
         // example, top 2 with raster height 1.5 and unit "ex" becomes "3.0ex", because
         // StringBuffer appends a float with its decimal part.
         String lThis1Top = new StringBuffer().append(lItem.getTop()*lRasterHeight).append(lRasterHeightUnit).toString();
         String lThis1Left = new StringBuffer().append(lItem.getLeft()*lRasterWidth).append(lRasterWidthUnit).toString();
         String lThis1Width = new StringBuffer().append(lItem.getWidth()*lRasterWidth).append(lRasterWidthUnit).toString();
         String lThis1Height = new StringBuffer().append(lItem.getHeight()*lRasterHeight).append(lRasterHeightUnit).toString();
         IControl lThis1Content = lItem.getContent();
         String lThis1Id = lItem.getId();
         RasterLayoutPosition lThis1Position = lItem.getPosition();

         // The pThis passed along is the layout itself, not the item.
         renderRasterLayoutItemFragment(
           pMan,pThis,
           lThis1Top,
           lThis1Left,
           lThis1Width,
           lThis1Height,
           lThis1Content,
           lThis1Id,
           lThis1Position);
       }
    // end Repeater

    TagRenderer.writeEndTag(out, "div");
  }


  public void renderRasterLayoutItemFragment(
    IRenderManager pMan,IControl pThis,
    String lTop,
    String lLeft,
    String lWidth,
    String lHeight,
    IControl lContent,
    String lId,
    RasterLayoutPosition lPosition) 
  {
    ISystem lSystem=pMan.getSystemObject();
    PrintWriter out=pMan.getWriter();
    
    StringBuffer _style_collector= new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "div");
    _style_collector= new StringBuffer();
    // The alignment class is written only when the system reports advanced alignment support.
    if (lSystem.getHasAdvancedAlignment()) {
      String s25 = "urVaRa";
      TagRenderer.writeAttribute(out, "class", s25, encode);
    }


    // The item's own position is applied the same way as the container's: only ABSOLUTE or
    // RELATIVE adds a rule.
    if (lPosition == RasterLayoutPosition.ABSOLUTE) {
        String s8 = "absolute";

      _style_collector.append("position:").append(s8).append(";");
    }
    else if (lPosition == RasterLayoutPosition.RELATIVE) {
        String s9 = "relative";

      _style_collector.append("position:").append(s9).append(";");
    }
    // A null, empty or literal "null" top falls back to "0ex"; left and width fall back to "0em",
    // and height to "0ex".
    String s11 = String.valueOf("0ex");
    if (lTop != null && !lTop.equals("") && !lTop.equals("null")) {
        s11 = lTop;
    }

    if (!"".equals(s11))
      _style_collector.append("top:").append(s11).append(";");

    // In right-to-left mode the horizontal offset is written as "right" so the grid mirrors;
    // otherwise the same value is written as "left".
    if (lSystem.getIsRTL()) {
      String s12 = String.valueOf("0em");
      if (lLeft != null && !lLeft.equals("") && !lLeft.equals("null")) {
        s12 = lLeft;
      }

      if (!"".equals(s12))
        _style_collector.append("right:").append(s12).append(";");
    }
    else {
      String s13 = String.valueOf("0em");
      if (lLeft != null && !lLeft.equals("") && !lLeft.equals("null")) {
        s13 = lLeft;
      }
      if (!"".equals(s13))
        _style_collector.append("left:").append(s13).append(";");
    }

    String s14 = String.valueOf("0em");
    if (lWidth != null && !lWidth.equals("") && !lWidth.equals("null")) {
        s14 = lWidth;
    }

    if (!"".equals(s14))
      _style_collector.append("width:").append(s14).append(";");

    String s15 = String.valueOf("0ex");
    if (lHeight != null && !lHeight.equals("") && !lHeight.equals("null")) {
        s15 = lHeight;
    }

    if (!"".equals(s15))
      _style_collector.append("height:").append(s15).append(";");

    if(_style_collector.length() != 0)
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    TagRenderer.writeTagRightChar(out);

    // Content is rendered between the opening and closing div, so it lands inside the item box;
    // null content leaves an empty positioned div.
    if(lContent != null)
     // begin Var-Content
      pMan.render(lContent);
    TagRenderer.writeEndTag(out, "div");
  }
}
