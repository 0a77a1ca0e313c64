/*
 * Renders a legend as a borderless table whose cells each hold one child control, starting a new
 * row after a set number of items. render adds optional marker comments and calls
 * renderLegendFragment with the id, column count, items, width and visibility. The manager renders
 * each item into its own td in the current row. Whether the row is then closed and a new one
 * opened depends on the item's position and the column count.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegend;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * This renderer implements the logic for rendering (serializing)
 * control 'Legend' into HTML output stream.
 */
public class LegendRenderer extends AbstractRenderer
{
  /**
   * This method controls rendering of its control.
   * Visualisation data is streamed out.
   * 
   * @param element - accepts control, which should be rendered
   * @param manager - accepts render manager, which takes care of rendering controls   
   */
  public void render(IControl element, IRenderManager manager)
  {
    // To simplify inner addressing move control data into proper type of variable
    ILegend pControl = (ILegend) element;

    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Simple class name for the marker comment.
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");    
    }

    this.renderLegendFragment( 
      manager, pControl,
      pControl.getId(),pControl.getColumnCount(),pControl.getItems(),pControl.getWidth(),pControl.getVisibility());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  } 


   
  /**
   * This method renders the HTML content of its control.
   *                                
   * @param manager - accepts render manager, which takes care of rendering controls   
   * @param pControl - accepts control that needs to be rendered   
   */
  public void renderLegendFragment( 
    IRenderManager manager, IControl pControl,
    String pId,int pColumnCount,ICollection pItems,String pWidth,Visibility pVisibility )
  {
    // Initialize constant variables 
    manager.getSystemObject();        

    // Initialize some generic variable used in the rest of the method 
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

  TagRenderer.writeBeginTag( out, "table" );
TagRenderer.writeAttribute( out, "cellspacing", "0", false );
TagRenderer.writeAttribute( out, "cellpadding", "0", false );
TagRenderer.writeAttribute( out, "border", "0", false );
_style_collector = new StringBuffer();
// Only BLANK adds visibility:hidden; the style attribute is written after the width has been added
// to the same buffer.
if (pVisibility == com.sap.ur.enumerations.Visibility.BLANK)
{
String visibilityValue = "hidden";
_style_collector.append("visibility:").append(visibilityValue).append(";");;
}
String id = pId;
if (! "".equals(id))
{
  TagRenderer.writeAttribute( out, "id", id, false );
}
String controlType = "Legend";
  TagRenderer.writeAttribute( out, "ct", controlType, false );
// An empty width adds no width style; any other string is copied as the CSS value, e.g. "200px"
// gives width:200px;.
String width = pWidth;
if (! "".equals(width))
{
_style_collector.append("width:").append(width).append(";");;
}
if (_style_collector.length() != 0) {
  TagRenderer.writeAttribute( out, "style", _style_collector.toString(), false );
}
  TagRenderer.writeTagRightChar( out );
  // A first row is opened before the loop so the first item has a tr to go into; the closing tags
  // after the loop close whichever row is still open.
  TagRenderer.writeBeginTag( out, "tbody" );
  TagRenderer.writeTagRightChar( out );
  TagRenderer.writeBeginTag( out, "tr" );
  TagRenderer.writeTagRightChar( out );
ListIterator iter = pItems.getListIterator();
while (iter.hasNext())
{
// Items are handled as generic controls, and a null item still gets an empty nowrap cell.
IControl pItem = (IControl)iter.next();
{
  TagRenderer.writeBeginTag( out, "td" );
String noWrapValue = "";
  TagRenderer.writeAttribute( out, "nowrap", noWrapValue, false );
  TagRenderer.writeTagRightChar( out );
if (pItem != null) 
{
manager.render(pItem);
}
  TagRenderer.writeEndTag( out, "td" );
}
// start a new row after every pColumnCount items
if (!(pColumnCount == 0) && !((pItems.getCurrentIndex()+1)%pColumnCount == 0))
{
}
else
{
  // With pColumnCount 3, the row is closed and a new one opened after the items at index 2 and 5.
  // With pColumnCount 0, the short-circuit means the modulo is never evaluated, so there is no
  // division by zero and every item ends its own row.
  TagRenderer.writeEndTag( out, "tr" );
  TagRenderer.writeBeginTag( out, "tr" );
  TagRenderer.writeTagRightChar( out );
}
}
  // Closes the last row, which the loop left open, then the tbody and table.
  TagRenderer.writeEndTag( out, "tr" );
  TagRenderer.writeEndTag( out, "tbody" );
  TagRenderer.writeEndTag( out, "table" );
  }
}
