/*
 * Renders an item list control as HTML. render wraps the output in optional marker comments and
 * passes the control's id, ordering flag, items and visibility to renderItemListFragment. That
 * method writes an outer div and then either a numbered table or a ul, calling
 * renderItemListItemFragment once per item. In unordered mode the item method writes a whole li
 * element; in ordered mode it writes only the item body, inside a table cell the caller has
 * already opened. All three methods write to the one PrintWriter taken from the manager, so tags
 * must open and close in the shown sequence to keep the markup balanced.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemList;
import com.sap.ur.controls.IItemListItem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * This renderer implements the logic for rendering (serializing)
 * control 'ItemList' into HTML output stream.
 */
public class ItemListRenderer extends AbstractRenderer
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
    IItemList pControl = (IItemList) element;

    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker comment, e.g. "a.b.ItemList" becomes
    // "ItemList"; a name with no dot gives lastIndexOf -1, so the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The closing marker below is written under the same flag, so the two markers always come as a
    // pair.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");    
    }

    this.renderItemListFragment( manager, pControl,
                                 pControl.getId(),pControl.getOrdered(),pControl.getItems(),pControl.getVisibility());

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
  public void renderItemListFragment( 
    IRenderManager manager, IControl pControl, String pId, boolean pOrdered,ICollection pItems,Visibility pVisibility )
  {
    // Initialize constant variables 
    manager.getSystemObject();        

    // Initialize some generic variable used in the rest of the method 
    PrintWriter out = manager.getWriter();
    // Each tag gets a fresh buffer, and the style attribute is written only when something was
    // appended, so an element never carries an empty style attribute.
    StringBuffer _style_collector = new StringBuffer();

  TagRenderer.writeBeginTag( out, "div" );
TagRenderer.writeAttribute( out, "class", "urLicWhl", false );
_style_collector = new StringBuffer();
String id = pId;
  TagRenderer.writeAttribute( out, "id", id, false );
String controlType = "ItemList";
  TagRenderer.writeAttribute( out, "ct", controlType, false );
// Only BLANK adds visibility:hidden, which hides the list but keeps its layout space; every other
// visibility value adds no style here.
if (pVisibility == com.sap.ur.enumerations.Visibility.BLANK)
{
String visibilityValue = "hidden";
_style_collector.append("visibility:").append(visibilityValue).append(";");;
}
if (_style_collector.length() != 0) {
  TagRenderer.writeAttribute( out, "style", _style_collector.toString(), false );
}
  // Ends the opening div tag, so every div attribute must be written before this call; anything
  // written after it becomes element content.
  TagRenderer.writeTagRightChar( out );
// Ordered lists are built as a two-column table, with the number in one cell and the content in
// the other, instead of an ol element, so the numbers are written out as plain text.
if (pOrdered)
{
  TagRenderer.writeBeginTag( out, "table" );
TagRenderer.writeAttribute( out, "cellpadding", "0", false );
TagRenderer.writeAttribute( out, "cellspacing", "0", false );
_style_collector = new StringBuffer();
String marginLeft = "30px";
_style_collector.append("margin-left:").append(marginLeft).append(";");;
if (_style_collector.length() != 0) {
  TagRenderer.writeAttribute( out, "style", _style_collector.toString(), false );
}
  TagRenderer.writeTagRightChar( out );
ListIterator iter = pItems.getListIterator();
while (iter.hasNext())
{
// Every element in the collection must be an IItemListItem; any other type makes this cast throw
// ClassCastException.
IItemListItem pItem = (IItemListItem)iter.next();
  TagRenderer.writeBeginTag( out, "tr" );
TagRenderer.writeAttribute( out, "class", "urLic", false );
  TagRenderer.writeTagRightChar( out );
  TagRenderer.writeBeginTag( out, "td" );
TagRenderer.writeAttribute( out, "class", "urLicItem", false );
_style_collector = new StringBuffer();
String paddingRight = String.valueOf(0.7);
_style_collector.append("padding-right:").append(paddingRight).append(";");;
if (_style_collector.length() != 0) {
  TagRenderer.writeAttribute( out, "style", _style_collector.toString(), false );
}
  TagRenderer.writeTagRightChar( out );
  TagRenderer.writeBeginTag( out, "span" );
_style_collector = new StringBuffer();
String whiteSpace = "nowrap";
_style_collector.append("white-space:").append(whiteSpace).append(";");;
if (_style_collector.length() != 0) {
  TagRenderer.writeAttribute( out, "style", _style_collector.toString(), false );
}
  TagRenderer.writeTagRightChar( out );
// The number comes from the collection's current index plus one, not from a local counter; an
// index of 0 prints "1." and an index of 4 prints "5.".
out.write( String.valueOf( new StringBuffer().append(pItems.getCurrentIndex()+1).append(".").toString() ) );
  TagRenderer.writeEndTag( out, "span" );
  TagRenderer.writeEndTag( out, "td" );
  TagRenderer.writeBeginTag( out, "td" );
TagRenderer.writeAttribute( out, "class", "urLicItem", false );
// Opens the second cell for the item body. In ordered mode the fragment call below writes only
// content, so this td has to be opened here and closed right after the call.
TagRenderer.writeAttribute( out, "nowrap", "true", false );
  TagRenderer.writeTagRightChar( out );
this.renderItemListItemFragment( 
  manager , pControl , pOrdered , pItem.getText() , pItem.getImageUrl() , pItem.getHasImageUrl() , pItem.getContent() , pItem.getIsControl() , pItem.getHasBulletStyle() , pItem.getBulletStyle() , pItem.getTextDirection()   );
  TagRenderer.writeEndTag( out, "td" );
  TagRenderer.writeEndTag( out, "tr" );
}
  TagRenderer.writeEndTag( out, "table" );
}
else
{
  // Unordered mode writes a ul with class urLic and no cells, because each item writes its own li
  // in renderItemListItemFragment.
  TagRenderer.writeBeginTag( out, "ul" );
String cssClass = "urLic";
  TagRenderer.writeAttribute( out, "class", cssClass, false );
  TagRenderer.writeTagRightChar( out );
ListIterator iter = pItems.getListIterator();
while (iter.hasNext())
{
IItemListItem pItem = (IItemListItem)iter.next();
this.renderItemListItemFragment( 
  manager , pControl , pOrdered , pItem.getText() , pItem.getImageUrl() , pItem.getHasImageUrl() , pItem.getContent() , pItem.getIsControl() , pItem.getHasBulletStyle() , pItem.getBulletStyle() , pItem.getTextDirection()   );
}
  TagRenderer.writeEndTag( out, "ul" );
}
  // Closes the outer div opened at the top, in both the ordered and the unordered mode.
  TagRenderer.writeEndTag( out, "div" );
  }


  /**
   * This method renders the HTML content of its control.
   *                                
   * @param manager - accepts render manager, which takes care of rendering controls   
   * @param pControl - accepts control that needs to be rendered   
   */
  public void renderItemListItemFragment( 
    IRenderManager manager, IControl pControl, boolean pOrdered,String pValue,String pImageUrl,boolean pHasImageUrl,IControl pContent,boolean pIsControl,boolean pHasBulletStyle,String pBulletStyle,ForcedTextDirection pTextDirection )
  {
    // Initialize constant variables 
    manager.getSystemObject();        

    // Initialize some generic variable used in the rest of the method 
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

// In unordered mode a complete li is written here. The else branch for ordered mode writes only
// the body, because renderItemListFragment already opened the enclosing td.
if (!pOrdered)
{
  TagRenderer.writeBeginTag( out, "li" );
_style_collector = new StringBuffer();
// A bullet style replaces the default class urLicItem entirely rather than being added to it.
if (pHasBulletStyle)
{
String cssClass = pBulletStyle;
  TagRenderer.writeAttribute( out, "class", cssClass, false );
}
else
{
String cssClass = "urLicItem";
  TagRenderer.writeAttribute( out, "class", cssClass, false );
}
if (pHasImageUrl)
{
// Example: pImageUrl "img/b.gif" gives "url(img/b.gif)". An empty pImageUrl gives "url()", which
// the next check filters out, so no list-style-image is written.
String listStyleImage = new StringBuffer().append("url(").append(pImageUrl).append(")").toString();
if (!"url()".equals(listStyleImage))
{
_style_collector.append("list-style-image:").append(listStyleImage).append(";");;
}
}
if (_style_collector.length() != 0) {
  TagRenderer.writeAttribute( out, "style", _style_collector.toString(), false );
}
  TagRenderer.writeTagRightChar( out );
// When the item holds a control, the manager renders it into a urFontStd span on the same writer;
// a null content leaves the span empty. Otherwise the item's text is written directly.
if (pIsControl)
{
  TagRenderer.writeBeginTag( out, "span" );
TagRenderer.writeAttribute( out, "class", "urFontStd", false );
  TagRenderer.writeTagRightChar( out );
if (pContent != null) 
{
manager.render(pContent);
}
  TagRenderer.writeEndTag( out, "span" );
}
else
{
out.write( String.valueOf( pValue ) );
}
  TagRenderer.writeEndTag( out, "li" );
}
else
{
// Mirrors the unordered body logic without the li, since the surrounding td belongs to
// renderItemListFragment.
if (pIsControl)
{
  TagRenderer.writeBeginTag( out, "span" );
TagRenderer.writeAttribute( out, "class", "urFontStd", false );
  TagRenderer.writeTagRightChar( out );
if (pContent != null) 
{
manager.render(pContent);
}
  TagRenderer.writeEndTag( out, "span" );
}
else
{
out.write( String.valueOf( pValue ) );
}
}
  }
}
