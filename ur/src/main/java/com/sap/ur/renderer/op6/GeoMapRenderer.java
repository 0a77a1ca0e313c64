/*
 * Writes the HTML for a GeoMap control to the render manager's writer as nested tables, with arrow
 * buttons, a zoom panel, a reset link and the map image. render marks the output and passes every
 * control property to renderGeoMapFragment, which builds the outer table and calls the move-panel,
 * reset-button and zoom-panel fragments; the move panel calls the image fragment, and the zoom
 * panel calls the zoom-step fragment once per step. The class has no fields, so each method reads
 * the writer and system object from the manager again and shares nothing else. Every element
 * follows one call order: writeBeginTag, then attributes and event handlers, then
 * writeTagRightChar, then content, then writeEndTag. Each clickable element gets either a handler
 * string from an IGeoMap getter or the matching ClientEvent default, followed by a parameter list
 * that starts with the control id.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGeoMap;
import com.sap.ur.controls.IGeoMapZoomStep;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.GeoMapMoveBehavior;
import com.sap.ur.enumerations.GeoMapZoomBehavior;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders the urc:GeoMap element to the HTML stream.
 */
public class GeoMapRenderer extends AbstractRenderer
{

 /**
  * Entry point for one GeoMap element. The cast to IGeoMap means any other IControl passed here
  * fails with a ClassCastException before anything is written. When control marking is enabled in
  * the render context, all markup for the control sits between an opening and a closing marker
  * comment.
  */
 public void render(IControl element, IRenderManager manager)
  {
    IGeoMap pControl = (IGeoMap) element;

    PrintWriter out = manager.getWriter();
    // The flag is read once and used for both markers, so the opening and closing comments are
    // always written together or not at all, even if the context changed while the fragment was
    // being written.
    boolean bMarkControls = manager.getRenderContext().getIsControlMarkingEnabled();
    String cname = element.getClass().getName();
    // Keeps only the simple class name by cutting after the last dot. For a class named
    // a.b.GeoMap, lastIndexOf returns 3 and the substring from 4 gives "GeoMap". A class with no
    // package has no dot, so lastIndexOf returns -1 and the substring starts at 0, which leaves
    // the full name.
    cname = cname.substring(cname.lastIndexOf('.') + 1);
    // With the example above this writes <!--URC:GeoMap--> straight to the writer, before the
    // outer table's begin tag.
    if (bMarkControls) out.print("<!--URC:" + cname + "-->");
    
    // Every property is read from the control here and passed by value. Past this point the
    // fragment methods depend only on their arguments, apart from the handler getters they read
    // from pControl through the IGeoMap casts.
    renderGeoMapFragment(manager, pControl, pControl.getId(), pControl.getMapImageUrl(), pControl.getMapImageWidth(), pControl.getMapImageHeight(), pControl.getHasImageMap(), pControl.getImageMapId(), pControl.getZoomBehavior(), pControl.getMoveBehavior(), pControl.getShowResetButton(), pControl.getResetButtonText(), pControl.getZoomSteps(), pControl.getAccessibilityDescription(), pControl.getVisibility(), pControl.getTooltip());
    
    // Written only after renderGeoMapFragment has closed its outer table, so the marker pair
    // encloses the whole control, the skip-to-start fragment included.
    if (bMarkControls) out.print("<!--/URC-->");
  }
 
 /**
  * Builds the outer table: one row with an optional left cell holding the reset link and zoom
  * panel, then a cell holding the move panel with the map image. When getIs508 is true it adds a
  * focus index, a translated title and a keydown handler to the table. pZoomSteps is used only
  * when the zoom behavior is PANEL or PANEL_PLUS_MOUSE, and pResetButtonText only when
  * pShowResetButton is true.
  */
 public void renderGeoMapFragment(IRenderManager manager, IControl pControl, String pId, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId, GeoMapZoomBehavior pZoomBehavior, GeoMapMoveBehavior pMoveBehavior, boolean pShowResetButton, String pResetButtonText, ICollection pZoomSteps ,  String pAccessibilityDescription , Visibility pVisibility,
                                           String pTooltip)
 {
  ISystem pSystem = manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  // The collector gathers CSS declarations for the tag currently open. It is replaced by a new
  // buffer before each tag that uses it, so declarations never leak from one element into the
  // next.
  StringBuffer _style_collector = new StringBuffer();
  // Stays false for every attribute written in this class, so each writeAttribute call here gets
  // the same encode argument.
  boolean encode=false;
 
  //Write element urc:GeoMap Begin
  TagRenderer.writeBeginTag(out, "table");
  // Attributes written between writeBeginTag and the writeTagRightChar call further down land
  // inside the table's begin tag. Anything written after that call becomes table content, so new
  // attributes or handlers for the table must stay above it.
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
  TagRenderer.writeAttribute(out, "border", "0", encode); 
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
  // Only Visibility.BLANK adds a declaration here, which gives "visibility:hidden;". For any other
  // Visibility value the collector stays empty and no style attribute is written on the table.
  _style_collector = new StringBuffer(); 
  if(pVisibility == Visibility.BLANK)
  {
     String attribute = "hidden";
     _style_collector.append("visibility:").append(attribute).append(";"); 
  }
  // The id attribute is left out when pId is empty. The same pId is still used unchanged as the
  // first parameter of every event handler written for this control.
  String id = pId;
  if(!"".equals(id))
     TagRenderer.writeAttribute(out, "id", id, encode); 
   // The ct attribute is written unconditionally with the fixed value "GeoMap", whatever class the
   // element has.
   String controlType = "GeoMap";
     TagRenderer.writeAttribute(out, "ct", controlType, encode); 
  // When getIs508 is true, the outer table gets tabindex 0 and ti 0, a translated title and a
  // keydown handler. The reset link, zoom links and zoom steps get -1 under the same flag. In the
  // other branch, the table carries only the plain tooltip as its title.
  if(pSystem.getIs508())
  {
   
   String tabIndex = String.valueOf(0) ; 
   TagRenderer.writeAttribute(out, "tabindex" ,tabIndex , encode); 
   String ti = String.valueOf(0) ; 
   TagRenderer.writeAttribute(out, "ti" ,ti , encode);
   //start accessibility calculation
   StringBuffer titleText = new StringBuffer();
   
   // Chooses one of four translation keys from two tests: whether the description is empty and
   // whether the tooltip is empty. The description, when present, is always the first list entry;
   // the tooltip, when present, is always the last. The three fixed "#"-prefixed strings sit
   // between them in the same order in every case.
   if(pAccessibilityDescription.equals(""))
   {
        if(!pTooltip.equals(""))
        {
            
            // Description empty and tooltip set: four entries (the three fixed strings, then the
            // tooltip) go to the key ending in _T. For tooltip "Harbor area", the list ends with
            // "Harbor area".
            List paramList = new ArrayList();
            paramList.add("#SAPUR_GEOMAP_CONTROL");
            paramList.add("#SAPUR_SKIPSTART");
            paramList.add("#SAPUR_ENTERTAB");
            paramList.add(pTooltip);
             // The translation uses the render context's locale. The result is appended to
             // titleText, which is still empty at this point, so the title holds exactly one
             // translated text.
             titleText.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_T",paramList, manager.getRenderContext().getLocale())); 
        }
        else
        {
            // Both description and tooltip are empty: only the three fixed strings are passed,
            // with the plain ENTRY key. The list has three entries.
            List paramList = new ArrayList();
            paramList.add("#SAPUR_GEOMAP_CONTROL");
            paramList.add("#SAPUR_SKIPSTART");
            paramList.add("#SAPUR_ENTERTAB");
             titleText.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY",paramList, manager.getRenderContext().getLocale())); 
        }
   }
   else
   {       if(!pTooltip.equals(""))
             {
               
               // Both are set: five entries, in the order description, the three fixed strings,
               // tooltip, with the key ending in _DT. For description "City map" and tooltip
               // "Harbor area", the list runs "City map", the three fixed strings, "Harbor area".
               List paramList = new ArrayList();
               paramList.add(pAccessibilityDescription);
               paramList.add("#SAPUR_GEOMAP_CONTROL");
               paramList.add("#SAPUR_SKIPSTART");
               paramList.add("#SAPUR_ENTERTAB");
               paramList.add(pTooltip);
                titleText.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_DT",paramList, manager.getRenderContext().getLocale())); 
             }
             else
             {
               // Description set and tooltip empty: four entries, with the description first, and
               // the key ending in _D.
               List paramList = new ArrayList();
               paramList.add(pAccessibilityDescription);
               paramList.add("#SAPUR_GEOMAP_CONTROL");
               paramList.add("#SAPUR_SKIPSTART");
               paramList.add("#SAPUR_ENTERTAB");
                titleText.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_D",paramList, manager.getRenderContext().getLocale())); 
             }
   }
   //end accessibility calculation 
   TagRenderer.writeAttribute(out, "title", titleText, encode); 
   
   //Begin On Key Down SkipToHere
   boolean bEventParameter = true;
 
   // The handler pattern used for every event in this class. If the getter returns a non-blank
   // string, its trimmed text is written as the attribute start. If that text ends with ";", the
   // quote is closed at once and no parameters follow. Otherwise "(" is written and the parameter
   // list below completes the call. If the string is blank, writeEventBegin writes the ClientEvent
   // default, and the flag stays true, so parameters always follow.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getSKIPCONTAINER().trim().length()!=0))
   {
     out.write(" onkeydown=\"" + ((IGeoMap)pControl).getSKIPCONTAINER().trim());
     // Example: a handler of "doSkip;" is written as onkeydown="doSkip;" with no parameters. A
     // handler of "doSkip" becomes onkeydown="doSkip( and then receives pId and event from the
     // block below.
     bEventParameter = !((IGeoMap) pControl).getSKIPCONTAINER().trim().endsWith(";");
     if (bEventParameter) out.write("(");
     else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onkeydown",  ClientEvent. SKIPCONTAINER);
 
   // Parameters are the control id, passed with the true flag, and then the literal event, passed
   // with false. In every parameter list in this class, only the first writeEventParameter call
   // gets true.
   if (bEventParameter)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
   //End On Key Down SkipToHere
 
  }
  else
  {
   // The title is written only for a non-empty tooltip, so an empty tooltip leaves the table with
   // no title attribute at all.
   String tooltip = pTooltip;
   if(!"".equals(tooltip))
   TagRenderer.writeAttribute(out, "title", tooltip, encode);
  }
  
 
  // At this point the collector can only hold the visibility declaration, so a style attribute
  // appears on the outer table only for Visibility.BLANK.
  if( _style_collector.length()!=0)
  {
     TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
  }
   
  // Closes the table's begin tag. From here on, output is table content.
  TagRenderer.writeTagRightChar(out); // end begin tag
  
  // The outer table has exactly one row. Its cells, in order, are the optional control cell and
  // the map cell.
  TagRenderer.writeBeginTag(out, "tbody");
  TagRenderer.writeTagRightChar(out); // end begin tag
 	TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeTagRightChar(out); // end begin tag
 
  // The left cell exists when the zoom behavior is PANEL or PANEL_PLUS_MOUSE, or when the reset
  // button is shown. Example: zoom behavior MOUSE with pShowResetButton false writes no left cell,
  // and the map cell is the only cell in the row.
  if(pZoomBehavior == GeoMapZoomBehavior.PANEL || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE || pShowResetButton)
  {
   TagRenderer.writeBeginTag(out, "td");
   TagRenderer.writeAttribute(out, "align", "center", encode);
   _style_collector =new StringBuffer(); 
   // The 10px gap goes on the left under getIsRTL and on the right otherwise. Both branches append
   // a declaration, so the style attribute below is always written for this cell.
   if(pSystem.getIsRTL())
   {
      String padding = "10px";
     _style_collector.append("padding-left").append(":").append(padding).append(";");
   }
   else
   {
      String padding = "10px";
     _style_collector.append("padding-right").append(":").append(padding).append(";");
 
   }
  if( _style_collector.length()!=0)
  {
     TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
  }
   TagRenderer.writeTagRightChar(out); // end begin tag
 
   // The reset link comes before the zoom panel inside the same cell. With the reset button on and
   // zoom behavior MOUSE, the cell holds only the reset link, because the zoom panel test below
   // fails.
   if(pShowResetButton) renderGeoMapResetButtonFragment(manager, pControl, pId, pResetButtonText);
   // This repeats the PANEL and PANEL_PLUS_MOUSE test from the cell condition. When the cell
   // exists only because of the reset button, no zoom panel is written.
   if(pZoomBehavior == GeoMapZoomBehavior.PANEL || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) renderGeoMapZoomPanelFragment(manager, pControl, pId, pZoomSteps);
   
   TagRenderer.writeEndTag(out, "td"); 
 
  }
 
  // The map cell is always written. Its begin tag carries no attributes.
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeTagRightChar(out); // end begin tag
  // The zoom behavior is passed as well, because the move panel uses it to choose the click
  // handler on the map image when the move behavior does not claim the click.
  renderGeoMapMovePanelFragment(manager, pControl, pId, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId, pMoveBehavior, pZoomBehavior);
 
  // The skip-to-start fragment is written inside the map cell after the move panel, and only when
  // getIs508 is true. A new UrBaseRenderer is created for each call; the renderer gets pControl,
  // pId, the fixed name "GeoMap" and the accessibility description.
  if(pSystem.getIs508()){
    UrBaseRenderer pUrBaseRenderer  = new UrBaseRenderer();  
    pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "GeoMap", pAccessibilityDescription);
  }
  // Closing order mirrors the opening order: td, tr, tbody, then the table. Any element added
  // above must be closed before this point, or the later end tags no longer match.
  TagRenderer.writeEndTag(out, "td"); 
 
  TagRenderer.writeEndTag(out, "tr"); 
  TagRenderer.writeEndTag(out, "tbody");
  
  //Write element urc:GeoMap End
	TagRenderer.writeEndTag(out, "table") ;
 
 } //end of renderGeoMap 
 
 /**
  * Writes the map area. For BUTTON and BUTTON_PLUS_MOUSE it writes a three-by-three grid of
  * clickable arrows, edges and corner pieces around the image. For any other move behavior it
  * writes a single div around the image. The choice of click handler on the image itself depends
  * on both the move behavior and the zoom behavior.
  */
 public void renderGeoMapMovePanelFragment(IRenderManager manager, IControl pControl, String pId, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId, GeoMapMoveBehavior pMoveBehavior, GeoMapZoomBehavior pZoomBehavior)
 { 
 ISystem pSystem = manager.getSystemObject();
 PrintWriter out = manager.getWriter();
  StringBuffer _style_collector = new StringBuffer();
  boolean encode=false;
  //The arrow buttons around the map are only rendered for the BUTTON and BUTTON_PLUS_MOUSE move behaviors
  if((pMoveBehavior == GeoMapMoveBehavior.BUTTON) || (pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE))
  {
 
  //Table Begin 
  TagRenderer.writeBeginTag(out, "table");
  // The outer grid table has three rows. The first row holds the NW arrow, the top strip and the
  // NE arrow; the second holds the left column, the image and the right column; the third holds
  // the SW arrow, the bottom strip and the SE arrow.
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
  TagRenderer.writeAttribute(out, "border", "0", encode); 
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
        String cls = "urGeoMapFontSize";
  TagRenderer.writeAttribute(out, "class", cls, encode);
  _style_collector = new StringBuffer(); 
  // Width and height are compared as strings against "0", which matches only an int value of zero.
  // Width 400 gives "width:400;". Width 0 writes no declaration. A negative value such as -5 still
  // gives "width:-5;".
  String width =String.valueOf(pMapImageWidth); 
  String wt = String.valueOf(0);
  if(!wt.equals(width))
  _style_collector.append("width").append(":").append(width).append(";"); 
  String height =String.valueOf(pMapImageHeight); 
  String ht = String.valueOf(0);
  // With width 400 and height 300, the collector holds "width:400;height:300;". With both values
  // zero, it stays empty and no style attribute is written on the grid table.
  if(!ht.equals(height))
  _style_collector.append("height").append(":").append(height).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "tbody");
  TagRenderer.writeTagRightChar(out); 
 
  // First grid row. Every move handler in the grid sends four values: the control id, two numbers,
  // and the event.
  TagRenderer.writeBeginTag(out, "tr"); 
  TagRenderer.writeTagRightChar(out); 
 
  // Move values follow one rule in this grid. The first number is -1 for cells on the left, 0 for
  // the middle and 1 for the right in left-to-right output, and its sign flips under getIsRTL. The
  // second number is -1 for the top, 0 for the middle and 1 for the bottom. Here, the NW corner
  // sends 1,-1 under getIsRTL and -1,-1 otherwise.
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoNWArr", encode);
  if(pSystem.getIsRTL())
  {
    //Begin on Click Event
    boolean toRenderEvent = true;
 
    if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
    {
      out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
      toRenderEvent = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
      if (toRenderEvent) out.write("(");
      else out.write("\"");
    }
    else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
    if (toRenderEvent)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      // Each numeric parameter is written with a literal 0 as its second argument; every move call
      // in the grid passes that same 0 unchanged.
      TagRenderer.writeEventParameter(out, 1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    //End on Click Event
  }
  else
  {
    //Begin on Click Event
    boolean toRenderEvent = true;
 
    if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
    {
      out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
      toRenderEvent = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
      if (toRenderEvent) out.write("(");
      else out.write("\"");
    }
    else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
    if (toRenderEvent)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    //End on Click Event
 
  }
  // The cell's only content is whatever writeSpace emits. The click handler sits on the td itself,
  // so the whole cell is the target.
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeSpace(out);
  TagRenderer.writeEndTag(out, "td"); 
 
  // The top strip is a nested full-width table with seven cells: edge button, edge separator,
  // center separator, center button with the north arrow, center separator, edge separator, edge
  // button.
  TagRenderer.writeBeginTag(out, "td"); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeBeginTag(out, "table"); 
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
  TagRenderer.writeAttribute(out, "width","100%", encode); 
  TagRenderer.writeAttribute(out, "border", "0", encode); 
  TagRenderer.writeAttribute(out, "class", "urGeoMapFontSize", encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeBeginTag(out, "tbody");
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "tr"); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoTopBtn urGeoEdgeBtnWidth", encode);
  // The left edge button of the top strip sends 1,-1 under getIsRTL and -1,-1 otherwise, the same
  // values as the NW corner.
  if(pSystem.getIsRTL()){
      //Begin on Click Event
      boolean toRenderEvent = true;
 
  if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, 1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  else{
      //Begin on Click Event
      boolean toRenderEvent = true;
 
  if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeSpace(out);
  TagRenderer.writeEndTag(out, "td");
 
  // Separator cells hold a small image, and the handler is attached to that img rather than to the
  // td.
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepWidth", encode);
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopRight urGeoAngTSize", encode);
  // The corner piece to the left of center sends 1,-1 under getIsRTL and -1,-1 otherwise, like the
  // other left-hand cells of the top row.
  if(pSystem.getIsRTL()){ 
      //Begin on Click Event
      boolean toRenderEvent = true;
 
  if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, 1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  else{
      //Begin on Click Event
  boolean toRenderEvent = true;
 
  if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  // Every image in the grid takes its src from getSpaceGif. Its look comes from the CSS classes
  // set on it, not from its source.
  String src = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", src, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoCenterSepWidth", encode);
  _style_collector =new StringBuffer(); 
  // text-align is left under getIsRTL and right otherwise. Both branches append, so this cell
  // always gets a style attribute.
  if(pSystem.getIsRTL())
  {
       String textalign = "left";
      _style_collector.append("text-align").append(":").append(textalign).append(";");
  }
  else
  {
       String textalign = "right";
      _style_collector.append("text-align").append(":").append(textalign).append(";");
 
  }
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); 
 
  // This corner piece has no RTL branch. It sends 0,-1 in both layouts, since a middle value of 0
  // has no sign to flip.
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngTSize", encode);
      //Begin on Click Event
      boolean toRenderEvent = true;
 
  if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, 0,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  String srcimg2 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg2, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoTopBtn urGeoCenterBtnWidth", encode);
  // The center style is collected before the handler but written after it. Because the collector
  // is a buffer, only its write has to come before writeTagRightChar.
  _style_collector = new StringBuffer();
         String textalign = "center";
        _style_collector.append("text-align").append(":").append(textalign).append(";");
	//Begin on Click Event
        boolean toRenderEvent2 = true;
        // The center button of the top strip sends 0,-1 in both layouts.
        if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
        {
          out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
          toRenderEvent2 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
          if (toRenderEvent2) out.write("(");
          else out.write("\"");
        }
        else
          TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
        if (toRenderEvent2)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 0,0, false);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
	//end on click event
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out);
  // The north arrow image has no handler of its own. A click on it is handled by the enclosing
  // td's handler.
  TagRenderer.writeBeginTag(out, "img");
 
  TagRenderer.writeAttribute(out, "class", "urGeoNArr", encode);
  String srcimg1 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg1, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td"); 
  TagRenderer.writeAttribute(out, "class", "urGeoCenterSepWidth", encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "img");  
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopRight urGeoAngTSize", encode);
       //Begin on Click Event
        boolean toRenderEvent3 = true;
        // The separator to the right of center also sends 0,-1 and has no RTL branch.
        if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
        {
          out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
          toRenderEvent3 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
          if (toRenderEvent3) out.write("(");
          else out.write("\"");
        }
        else
          TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
        if (toRenderEvent3)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 0,0, false);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
       //end on click event
  String srcimg3 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg3, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img");
 
 TagRenderer.writeEndTag(out, "td"); 
 TagRenderer.writeBeginTag(out, "td");
 TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepWidth", encode);
   _style_collector =new StringBuffer(); 
   // Same text-align rule as the separator to the left of center: left under getIsRTL and right
   // otherwise, so this cell always gets a style attribute.
   if(pSystem.getIsRTL()){
       String textalign2 = "left";
      _style_collector.append("text-align").append(":").append(textalign2).append(";");
 
   }
   else
   {
       String textalign2 = "right";
      _style_collector.append("text-align").append(":").append(textalign2).append(";");
   }
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img"); 
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngTSize", encode);
  String srcimg4 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg4, encode); 
  // Here the handler follows the src attribute. Attribute order inside the begin tag does not
  // matter, as long as both come before writeTagRightChar. This right-hand piece sends -1,-1 under
  // getIsRTL and 1,-1 otherwise.
  if(pSystem.getIsRTL()) {
     //Begin on Click Event
        boolean toRenderEvent4 = true;
        if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
        {
          out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
          toRenderEvent4 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
          if (toRenderEvent4) out.write("(");
          else out.write("\"");
        }
        else
          TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
        if (toRenderEvent4)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
       //end on click event
  }
  else {
            //Begin on Click Event
        boolean toRenderEvent5 = true;
        if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
        {
          out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
          toRenderEvent5 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
          if (toRenderEvent5) out.write("(");
          else out.write("\"");
        }
        else
          TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
        if (toRenderEvent5)
        {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }
       //end on click event
  }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img");
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoTopBtn urGeoEdgeBtnWidth", encode);
 
  // The right edge button of the top strip sends -1,-1 under getIsRTL and 1,-1 otherwise,
  // mirroring the left edge button.
  if(pSystem.getIsRTL()){
   	       //Begin on Click Event
        boolean toRenderEvent6 = true;
  if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent6 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent6) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent6)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  } else {
  	//Begin on Click Event
        boolean toRenderEvent7 = true;
  if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent7 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent7) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent7)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, 1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
       //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeSpace(out);
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeEndTag(out, "tbody");
  // Closes the top strip table. The td that held it is closed next, before the NE arrow cell
  // opens.
  TagRenderer.writeEndTag(out, "table");
 
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoNEArr", encode);
  // The NE corner sends -1,-1 under getIsRTL and 1,-1 otherwise, closing the first grid row.
  if(pSystem.getIsRTL()){
      //Begin on Click Event
        boolean toRenderEvent8 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent8 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent8) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent8)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  else{
           //Begin on Click Event
        boolean toRenderEvent9 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent9 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent9) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent9)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, 1,0, false);
      TagRenderer.writeEventParameter(out, -1,0, false);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeSpace(out);
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeEndTag(out, "tr");
 
  // Second grid row: the left column, the map image cell and the right column.
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "table");
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
         String cls2 = "urGeoMapFontSize";
  TagRenderer.writeAttribute(out, "class", cls2, encode);
  _style_collector = new StringBuffer(); 
  // The side column is two pixels taller than the image. It is compared against "2", so the height
  // is left out only when the image height is 0. A height of 300 gives "height:302;".
  height =String.valueOf(pMapImageHeight + 2);  
  String ht2 = String.valueOf(2);
  if(!ht2.equals(height))
  _style_collector.append("height").append(":").append(height).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); // end begin tag
 
  TagRenderer.writeBeginTag(out, "tbody");
  TagRenderer.writeTagRightChar(out); 
  // The left column has seven rows: edge button, edge separator, center separator, center button
  // with the west arrow, center separator, edge separator, edge button. Each row holds one td.
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoLeftBtn", encode);
        // The top button of the left column sends 1,-1 under getIsRTL and -1,-1 otherwise.
        if(pSystem.getIsRTL()){
  	    //Begin on Click Event
        boolean toRenderEvent10 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent10 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent10) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent10)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
        }
  	else{
  	//Begin on Click Event
        boolean toRenderEvent11 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent11 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent11) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent11)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
 
  // A class-less spacer image. Its click is taken by the td handler above.
  TagRenderer.writeBeginTag(out, "img");
  String srcimg5 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg5, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  _style_collector = new StringBuffer(); 
  String verticalavln = "top";
  // vertical-align is top for this separator. The collector always has that one declaration, so
  // the style attribute is always written.
  _style_collector.append("vertical-align").append(":").append(verticalavln).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngLSize", encode);
  // This upper corner piece sends 1,-1 under getIsRTL and -1,-1 otherwise.
  if(pSystem.getIsRTL()){
 		//Begin on Click Event
        boolean toRenderEvent12 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent12 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent12) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent12)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  else{
		//Begin on Click Event
        boolean toRenderEvent13 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent13 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent13) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent13)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  String srcimg6 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg6, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  _style_collector = new StringBuffer(); 
  String verticalavln1 = "bottom";
  _style_collector.append("vertical-align").append(":").append(verticalavln1).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngLSize", encode);
  String srcimg7 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg7, encode);
  // From this center separator down to the lower center separator, the second value is 0: this
  // piece sends 1,0 under getIsRTL and -1,0 otherwise.
  if(pSystem.getIsRTL()){
  //Begin on Click Event
        boolean toRenderEvent14 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent14 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent14) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent14)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  else{
   //Begin on Click Event
        boolean toRenderEvent15 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent15 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent15) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent15)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoCenterBtnHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoLeftBtn", encode);
  _style_collector =new StringBuffer(); 
  String verticalavln2 = "middle";
    // vertical-align is middle, collected before the handler and written after it, as in the top
    // strip's center cell.
    _style_collector.append("vertical-align").append(":").append(verticalavln2).append(";");
  // The west center button sends 1,0 under getIsRTL and -1,0 otherwise.
  if(pSystem.getIsRTL()){
  		//Begin on Click Event
        boolean toRenderEvent16 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent16 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent16) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent16)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  } else {
   		 //Begin on Click Event
        boolean toRenderEvent17 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent17 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent17) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent17)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  if( _style_collector.length()!=0)
  {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
  }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img");
  // The west arrow image has no handler; clicks fall to the td.
  TagRenderer.writeAttribute(out, "class", "urGeoWArr", encode);
  String srcimg8 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg8, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "td");
 
  _style_collector = new StringBuffer(); 
  String vertical11 = "top";
  _style_collector.append("vertical-align").append(":").append(vertical11).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngLSize", encode);
  // This lower center piece still sends 1,0 under getIsRTL and -1,0 otherwise. Only the
  // edge-separator and edge-button rows below it use 1 as the second value.
  if(pSystem.getIsRTL()){
  //Begin on Click Event
        boolean toRenderEvent18 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent18 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent18) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent18)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  } else {
  		 //Begin on Click Event
        boolean toRenderEvent19 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent19 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent19) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent19)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  String srcimg9 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg9, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  _style_collector = new StringBuffer(); 
  String vertical3 = "bottom";
  _style_collector.append("vertical-align").append(":").append(vertical3).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngLSize", encode);
  // The lower edge piece sends 1,1 under getIsRTL and -1,1 otherwise.
  if(pSystem.getIsRTL()){
  //Begin on Click Event
        boolean toRenderEvent20 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent20 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent20) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent20)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  } else {
  		 //Begin on Click Event
        boolean toRenderEvent21 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent21 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent21) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent21)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  String srcimg11 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg11, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoLeftBtn", encode);
  // The bottom button of the left column sends 1,1 under getIsRTL and -1,1 otherwise, the same as
  // the SW corner.
  if(pSystem.getIsRTL()){
     	         //Begin on Click Event
        boolean toRenderEvent22 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent22 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent22) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent22)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  } else{
             //Begin on Click Event
        boolean toRenderEvent23 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent23 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent23) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent23)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeBeginTag(out, "img");
  String srcimg10 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg10, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeEndTag(out, "tr");
  TagRenderer.writeEndTag(out, "tbody");
  TagRenderer.writeEndTag(out, "table");
 
  TagRenderer.writeEndTag(out, "td");
 
  // Inside this branch the move behavior is BUTTON or BUTTON_PLUS_MOUSE, so the first test is true
  // only for BUTTON_PLUS_MOUSE. BUTTON falls through to the zoom test. Example: BUTTON with zoom
  // PANEL_PLUS_MOUSE gets the zoom click. BUTTON_PLUS_MOUSE with zoom MOUSE gets only the move
  // click.
  TagRenderer.writeBeginTag(out, "td"); //click handling depends on the move and zoom behaviors
  if((pMoveBehavior == GeoMapMoveBehavior.MOUSE) || (pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE))
  {
           //Begin on Click Event
        boolean toRenderEvent34 = true;
   // The image click handlers send just the control id and event. Unlike the arrows, they send no
   // numbers.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim());
    toRenderEvent34 = !((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim().endsWith(";");
    if (toRenderEvent34) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPIMAGEMOVECLICK);
 
   if (toRenderEvent34)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  String classgeoimg =   "urGeoMapImg urGeoMapImgCursor" ;
  // The cursor class is added only together with a click handler. The plain case below gets
  // urGeoMapImg alone.
  TagRenderer.writeAttribute(out,"class",classgeoimg,encode);
 
  }
  else if((pZoomBehavior == GeoMapZoomBehavior.MOUSE) || (pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE))
  {
     //Begin on Click Event
        boolean toRenderEvent35 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim());
    toRenderEvent35 = !((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim().endsWith(";");
    if (toRenderEvent35) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPIMAGEZOOMCLICK);
 
   if (toRenderEvent35)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
   //End on Click Event
  String classgeoimg1 =   "urGeoMapImg urGeoMapImgCursor";
  TagRenderer.writeAttribute(out,"class",classgeoimg1,encode);
 
  }
  else{
  String classgeoimg3 =   "urGeoMapImg";
  TagRenderer.writeAttribute(out,"class",classgeoimg3,encode);
  }
 
  TagRenderer.writeTagRightChar(out); 
  // The image is written as content after the td's begin tag is closed. Its size comes from its
  // own style, not from the td.
  renderGeoMapImageFragment(manager, pControl, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId);
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeTagRightChar(out); 
 
  // The right column mirrors the left column: same height rule, same seven rows, with the first
  // move value negated.
  TagRenderer.writeBeginTag(out, "table");
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
         String cls4 = "urGeoMapFontSize";
  TagRenderer.writeAttribute(out, "class", cls4, encode);
  _style_collector = new StringBuffer(); 
  height =String.valueOf(pMapImageHeight + 2);  
  String ht3 = String.valueOf(2);
  if(!ht3.equals(height))
  _style_collector.append("height").append(":").append(height).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); // end begin tag
 
  TagRenderer.writeBeginTag(out, "tbody");
 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoRightBtn", encode);
  // The top button of the right column sends -1,-1 under getIsRTL and 1,-1 otherwise.
  if(pSystem.getIsRTL()){
  		//Begin on Click Event
        boolean toRenderEvent36 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent36 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent36) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent36)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  else{
  		//Begin on Click Event
        boolean toRenderEvent37 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent37 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent37) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent37)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img");
 
  String srcimg17 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg17, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  _style_collector = new StringBuffer(); 
  String vertical5 = "top";
  _style_collector.append("vertical-align").append(":").append(vertical5).append(";"); 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngRSize", encode);
  // The upper corner piece on the right sends -1,-1 under getIsRTL and 1,-1 otherwise.
  if(pSystem.getIsRTL()){
  		//Begin on Click Event
        boolean toRenderEvent38 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent38 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent38) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent38)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  }
  else{
  		//Begin on Click Event
        boolean toRenderEvent39 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent39 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent39) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent39)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  String srcimg18 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg18, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "td");
  // The right column sets alignment with valign attributes, where the left column uses
  // vertical-align inside a style. The cells of the two columns are therefore aligned through
  // different mechanisms.
  TagRenderer.writeAttribute(out, "valign", "bottom",encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "img");
 
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopRight urGeoAngRSize", encode);
  // This center separator piece sends -1,0 under getIsRTL and 1,0 otherwise.
  if(pSystem.getIsRTL()){
      //Begin on Click Event
        boolean toRenderEvent40 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent40 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent40) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent40)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  else{
      //Begin on Click Event
        boolean toRenderEvent41 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent41 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent41) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent41)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  String srcimg19 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg19, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoCenterBtnHeight", encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "valign", "middle",encode);
  TagRenderer.writeAttribute(out, "class", "urGeoRightBtn", encode);
  // The east center button sends -1,0 under getIsRTL and 1,0 otherwise.
  if(pSystem.getIsRTL()){
   //Begin on Click Event
        boolean toRenderEvent43 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent43 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent43) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent43)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  else{
     //Begin on Click Event
        boolean toRenderEvent44 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent44 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent44) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent44)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoEArr", encode);
  String srcimg20 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg20, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "valign", "top",encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngRSize", encode);
  // The lower center separator still sends -1,0 under getIsRTL and 1,0 otherwise.
  if(pSystem.getIsRTL()) {
	     //Begin on Click Event
        boolean toRenderEvent45 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent45 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent45) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent45)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  } else {
        //Begin on Click Event
        boolean toRenderEvent46 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent46 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent46) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent46)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 0,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
 
  }
  String srcimg21 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg21, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "valign", "bottom",encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngTopRight urGeoAngRSize", encode);
  // The lower edge piece on the right sends -1,1 under getIsRTL and 1,1 otherwise.
  if(pSystem.getIsRTL()) {
 	   //Begin on Click Event
        boolean toRenderEvent47 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent47 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent47) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent47)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  } else {
  		 //Begin on Click Event
        boolean toRenderEvent48 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent48 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent48) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent48)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  String srcimg22 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg22, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoRightBtn", encode);
  // The bottom button of the right column sends -1,1 under getIsRTL and 1,1 otherwise, matching
  // the SE corner.
  if(pSystem.getIsRTL()){
 		//Begin on Click Event
        boolean toRenderEvent49 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent49 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent49) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent49)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  } else {
  		//Begin on Click Event
        boolean toRenderEvent50 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent50 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent50) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent50)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img");
  String srcimg23 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg23, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeEndTag(out, "tbody");
  TagRenderer.writeEndTag(out, "table");
 
  TagRenderer.writeEndTag(out, "td");
 
 
  TagRenderer.writeEndTag(out, "tr");
 
  // Third grid row: the SW arrow, the bottom strip and the SE arrow.
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoSWArr", encode);
        // The SW corner sends 1,1 under getIsRTL and -1,1 otherwise.
        if(pSystem.getIsRTL()){
    			//Begin on Click Event
        boolean toRenderEvent51 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent51 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent51) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent51)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
        }
  	else{
  		//Begin on Click Event
        boolean toRenderEvent52 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent52 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent52) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent52)
   {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, -1,0, false);
        TagRenderer.writeEventParameter(out, 1,0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
   }
  		//End on Click Event
  	}
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeSpace(out);
 
  TagRenderer.writeEndTag(out, "td");
 
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeTagRightChar(out); 
 
  // The bottom strip mirrors the top strip: seven cells in a full-width table, with 1 as the
  // second move value throughout.
  TagRenderer.writeBeginTag(out, "table");
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
  TagRenderer.writeAttribute(out, "width","100%", encode); 
  TagRenderer.writeAttribute(out, "border", "0", encode); 
        String cls5 = "urGeoMapFontSize" ; 
  TagRenderer.writeAttribute(out, "class", cls5, encode); 
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "tbody");
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "td");
  String clsgeo = "urGeoBottomBtn urGeoEdgeBtnWidth";
  TagRenderer.writeAttribute(out, "class", clsgeo, encode);
  // The left edge button of the bottom strip sends 1,1 under getIsRTL and -1,1 otherwise.
  if(pSystem.getIsRTL()){
    		//Begin on Click Event
          boolean toRenderEvent53 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent53 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent53) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent53)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
    //End on Click Event
 
   } else {
     //Begin on Click Event
        boolean toRenderEvent54 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent54 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
    if (toRenderEvent54) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent54)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
    //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeSpace(out);
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepWidth", encode);
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngBSize", encode);
  // The left edge piece sends 1,1 under getIsRTL and -1,1 otherwise.
  if(pSystem.getIsRTL()) {
   		        	//Begin on Click Event
          boolean toRenderEvent55 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent55 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent55) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent55)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
                     //End on Click Event
 
  }
  else{
     //Begin on Click Event
        boolean toRenderEvent56 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent56 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent56) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent56)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
    //End on Click Event
 
  }
  String srcimg24 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg24, encode); 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  String clsgeo2 = "urGeoCenterSepWidth";
  TagRenderer.writeAttribute(out, "class", clsgeo2, encode);
  _style_collector = new StringBuffer(); 
  // text-align is left under getIsRTL and right otherwise, so this cell always gets a style
  // attribute.
  if(pSystem.getIsRTL())
  {
      String align2 = "left";
     _style_collector.append("text-align").append(":").append(align2).append(";");
 
  }
  else
  {
      String align22 = "right";
     _style_collector.append("text-align").append(":").append(align22).append(";");
  }
 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeBeginTag(out, "img");
 
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngBSize", encode);
   //Begin on Click Event
        boolean toRenderEvent57 = true;
   // This piece has no RTL branch and sends 0,1 in both layouts.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent57 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent57) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent57)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 0,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
 
  String srcimg25 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg25, encode); 
 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  String clsgeo4 = "urGeoBottomBtn urGeoCenterBtnWidth";
  TagRenderer.writeAttribute(out, "class", clsgeo4, encode);
  _style_collector = new StringBuffer(); 
  String align3 = "center";
  // The center button's style is always text-align center. The south arrow image inside it has no
  // handler, so the td's 0,1 handler takes its clicks.
  _style_collector.append("text-align").append(":").append(align3).append(";"); 
     //Begin on Click Event
        boolean toRenderEvent58 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent58 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent58) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent58)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 0,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
 
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
 
  TagRenderer.writeTagRightChar(out);
  TagRenderer.writeBeginTag(out, "img");
 
  TagRenderer.writeAttribute(out, "class", "urGeoSArr", encode);
  String srcimg26 = pSystem.getSpaceGif();
 
  TagRenderer.writeAttribute(out, "src", srcimg26, encode); 
 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  String clsgeo5 = "urGeoCenterSepWidth";
  TagRenderer.writeAttribute(out, "class", clsgeo5, encode);    
  TagRenderer.writeTagRightChar(out);
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngBSize", encode);
 
  //Begin on Click Event
        boolean toRenderEvent59 = true;
   // The separator right of center sends 0,1 in both layouts.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent59 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent59) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent59)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 0,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
 
  String srcimg27 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg27, encode); 
 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  String clsgeo6 = "urGeoEdgeSepWidth";
  TagRenderer.writeAttribute(out, "class", clsgeo6, encode);
  _style_collector =new StringBuffer(); 
  // Same text-align rule as the other bottom separators, so this cell always gets a style
  // attribute.
  if(pSystem.getIsRTL())
  {
      String align4 = "left";
     _style_collector.append("text-align").append(":").append(align4).append(";");
 
  }
  else
  {
  String align5 = "right";
     _style_collector.append("text-align").append(":").append(align5).append(";");
  }
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeBeginTag(out, "img");
  TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngBSize", encode);
 
  // The right edge piece sends -1,1 under getIsRTL and 1,1 otherwise.
  if(pSystem.getIsRTL()){
   //Begin on Click Event
        boolean toRenderEvent60 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent60 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent60) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent60)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
  }
  else {
 		    		//Begin on Click Event
        boolean toRenderEvent61 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent61 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent61) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent61)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
  }
  String srcimg28 = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", srcimg28, encode); 
 
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeEndTag(out, "img"); 
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  String clsgeo7 = "urGeoBottomBtn urGeoEdgeBtnWidth";
  TagRenderer.writeAttribute(out, "class", clsgeo7, encode);
 
  // The right edge button of the bottom strip sends -1,1 under getIsRTL and 1,1 otherwise.
  if(pSystem.getIsRTL()){
      //Begin on Click Event
        boolean toRenderEvent62 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent62 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent62) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent62)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
  }
  else{
      //Begin on Click Event
        boolean toRenderEvent63 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent63 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent63) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent63)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
 
  TagRenderer.writeSpace(out);
 
  TagRenderer.writeEndTag(out, "td"); 
 
 
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeEndTag(out, "tbody");
  TagRenderer.writeEndTag(out, "table");
 
  TagRenderer.writeEndTag(out, "td");
 
  TagRenderer.writeBeginTag(out, "td");
  String clsgeo8 = "urGeoSEArr";
  TagRenderer.writeAttribute(out, "class", clsgeo8, encode);
  // The SE corner sends -1,1 under getIsRTL and 1,1 otherwise. It is the last move handler of the
  // grid.
  if(pSystem.getIsRTL()){
  //Begin on Click Event
        boolean toRenderEvent64 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent64 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent64) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent64)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, -1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
  		//End on Click Event
  }
  else
  {
       //Begin on Click Event
        boolean toRenderEvent65 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPMOVE().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());
    toRenderEvent65 = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
        if (toRenderEvent65) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPMOVE);
 
   if (toRenderEvent65)
   {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, 1,0, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
    }
      //End on Click Event
  }
  TagRenderer.writeTagRightChar(out); 
  TagRenderer.writeSpace(out);
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeEndTag(out, "tr");
 
  TagRenderer.writeEndTag(out, "tbody");
  // Closes the outer grid table opened at the start of the BUTTON branch.
  TagRenderer.writeEndTag(out, "table");
  }
  else
  {
  //without arrow buttons the map image is rendered inside a div
  TagRenderer.writeBeginTag(out, "div");
  // In this branch the move behavior is neither BUTTON nor BUTTON_PLUS_MOUSE, so the first test is
  // true only for MOUSE. Any other move behavior lets the zoom behavior decide: MOUSE or
  // PANEL_PLUS_MOUSE gets the zoom click, and anything else gets no handler.
  if((pMoveBehavior == GeoMapMoveBehavior.MOUSE) || (pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE))
  {
           //Begin on Click Event
        boolean toRenderEvent34 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim());
    toRenderEvent34 = !((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim().endsWith(";");
    if (toRenderEvent34) out.write("(");
    else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPIMAGEMOVECLICK);
 
   if (toRenderEvent34)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
      //End on Click Event
  String classgeoimg =   "urGeoMapImg urGeoMapImgCursor" ;
  TagRenderer.writeAttribute(out,"class",classgeoimg,encode);
 
  }
  else if((pZoomBehavior == GeoMapZoomBehavior.MOUSE) || (pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE))
  {
     //Begin on Click Event
        boolean toRenderEvent35 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim());
    toRenderEvent35 = !((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim().endsWith(";");
    if (toRenderEvent35) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPIMAGEZOOMCLICK);
 
   if (toRenderEvent35)
   {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
   }
   //End on Click Event
  String classgeoimg1 =   "urGeoMapImg urGeoMapImgCursor";
  TagRenderer.writeAttribute(out,"class",classgeoimg1,encode);
 
  }
  else{
  String classgeoimg3 =   "urGeoMapImg";
  TagRenderer.writeAttribute(out,"class",classgeoimg3,encode);
  }
  // The div carries only a class and an optional handler, no size. The image written inside it
  // sets its own width and height.
  TagRenderer.writeTagRightChar(out); 
  renderGeoMapImageFragment(manager, pControl, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId);
  TagRenderer.writeEndTag(out, "div");
  }
}
 
 
 
 /**
  * Writes a single img for the map. Only the URL, size, image-map flag and map id are used; the
  * manager supplies the writer. The width and height rules match those of the grid table, so both
  * get the same declarations.
  */
 public void renderGeoMapImageFragment(IRenderManager manager, IControl pControl, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId)
 {
  ISystem pSystem = manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  StringBuffer _style_collector = new StringBuffer();
  boolean encode=false;
 
  // <urc:GeoMapImage Begin>
  TagRenderer.writeBeginTag(out, "img");
  _style_collector = new StringBuffer();
  String src = pMapImageUrl;
  // The URL is written as given, with encode false, like every attribute in this class.
  TagRenderer.writeAttribute(out, "src", src, encode); 
  String width =String.valueOf(pMapImageWidth); 
  String wt = String.valueOf(0);
  // Zero width or height is left out of the style. Example: 640 by 0 gives only "width:640;".
  if(!wt.equals(width))
  _style_collector.append("width").append(":").append(width).append(";"); 
  String height =String.valueOf(pMapImageHeight); 
  String ht = String.valueOf(0);
  if(!ht.equals(height))
  _style_collector.append("height").append(":").append(height).append(";"); 
  
  // The useMap value is the map id with a leading "#". For id "regions" it is "#regions". When
  // pHasImageMap is false, pImageMapId is not read at all.
  if(pHasImageMap)
  {
  String usemap =new StringBuffer().append("#").append(pImageMapId).toString() ;
  TagRenderer.writeAttribute(out, "useMap",usemap, encode);
  }
   // The style comes after useMap. Both are inside the begin tag, so their order does not change
   // the result.
   if( _style_collector.length()!=0)
   {
    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
   }
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeEndTag(out, "img") ;
  // <urc:GeoMapImage End>
  
 } // end of renderGeoMapImage
 
 /**
  * Writes the reset link. Click and keydown both raise the reset event with the control id and the
  * event.
  */
 public void renderGeoMapResetButtonFragment(IRenderManager manager, IControl pControl, String pId, String pResetButtonText)
 {
  ISystem pSystem = manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  boolean encode=false;
 
  // <urc:GeoMapResetButton Begin>
  TagRenderer.writeBeginTag(out, "a");
  // The javascript:void(0) href keeps a click on the link from navigating, so only the handlers
  // act.
  TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode); 
  TagRenderer.writeAttribute(out, "class", "urBtnStd urGeoMapResetBtnSpace", encode); 
 // Under getIs508 the link gets tabindex -1, which by the HTML standard removes it from sequential
 // tab order while it stays focusable. ti gets the same -1.
 if(pSystem.getIs508())
 {
 
  String tabindex =String.valueOf(-1) ;
  TagRenderer.writeAttribute(out, "tabindex" ,tabindex , encode);
 
  String ti = String.valueOf(-1) ; 
  TagRenderer.writeAttribute(out, "ti" ,ti , encode); 
 }
    //Begin on Click Event
      boolean toRenderEvent66 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPRESET().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPRESET().trim());
    toRenderEvent66 = !((IGeoMap) pControl).getGEOMAPRESET().trim().endsWith(";");
        if (toRenderEvent66) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPRESET);
 
   if (toRenderEvent66)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
     //End on Click Event
     //Begin on Key Down Event
     boolean toRenderEvent67 = true;
   // The keydown handler uses the same getter and default event as the click. A custom string
   // ending in ";" is therefore written verbatim into both attributes.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPRESET().trim().length()!=0))
   {
    out.write(" onkeydown=\"" + ((IGeoMap)pControl).getGEOMAPRESET().trim());
    toRenderEvent67 = !((IGeoMap) pControl).getGEOMAPRESET().trim().endsWith(";");
        if (toRenderEvent67) out.write("(");
        else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onkeydown",  ClientEvent. GEOMAPRESET);
 
   if (toRenderEvent67)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
     //End on Key Down Event
  TagRenderer.writeTagRightChar(out); // end begin tag
  // Markup characters in the text are written as entities, so they show as plain text.
  // String.valueOf turns a null text into the word "null".
  out.write(TagRenderer.encodeHtml(String.valueOf(pResetButtonText)));
  TagRenderer.writeEndTag(out, "a") ;	
  // <urc:GeoMapResetButton End>
  
 } // end of renderGeoMapResetButton
 
 /**
  * Writes the zoom panel as a one-column table: a zoom-in link, one row per zoom step in
  * collection order, then a zoom-out link. An empty step collection leaves just the two rows.
  */
 public void renderGeoMapZoomPanelFragment(IRenderManager manager, IControl pControl, String pId, ICollection pZoomSteps)
 {
  ISystem pSystem = manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  StringBuffer _style_collector = new StringBuffer();
  boolean encode=false;
 
  // <urc:GeoMapZoomPanel Begin>
  TagRenderer.writeBeginTag(out, "table");
  TagRenderer.writeAttribute(out, "cellpadding", "0", encode); 
  TagRenderer.writeAttribute(out, "border", "0", encode);
  TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "tbody");
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeTagRightChar(out); // end begin tag
  // Like the reset link, the zoom-in link uses the void href. Under getIs508 it also gets tabindex
  // and ti of -1.
  TagRenderer.writeBeginTag(out, "a");
  TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode); 
if(pSystem.getIs508())
{
   String tabindex =String.valueOf(-1) ;
    TagRenderer.writeAttribute(out, "tabindex" ,tabindex , encode);
 
    String ti = String.valueOf(-1) ; 
    TagRenderer.writeAttribute(out, "ti" ,ti , encode); 
}
   //Begin on Click Event
   boolean toRenderEvent68 = true;
   // Click and keydown on zoom-in both send only the control id and the event. No step number is
   // sent; only the zoom-step rows carry one.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPZOOMIN().trim().length()!=0))
   {
    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPZOOMIN().trim());
    	toRenderEvent68 = !((IGeoMap) pControl).getGEOMAPZOOMIN().trim().endsWith(";");
      if (toRenderEvent68) out.write("(");
      else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPZOOMIN);
 
   if (toRenderEvent68)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
 
   //on key down Event
   boolean toRenderEvent69 = true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPZOOMIN().trim().length()!=0))
   {
    out.write(" onkeydown=\"" + ((IGeoMap)pControl).getGEOMAPZOOMIN().trim());
    	toRenderEvent69 = !((IGeoMap) pControl).getGEOMAPZOOMIN().trim().endsWith(";");
      if (toRenderEvent69) out.write("(");
      else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onkeydown",  ClientEvent. GEOMAPZOOMIN);
 
   if (toRenderEvent69)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
   //End on Key Down Event
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "img");
  String cls =	"urGeoMapBtn urGeoMapBtnZoomIn" ;
  TagRenderer.writeAttribute(out, "class", cls, encode); 
  // The zoom-in image gets its src from getSpaceGif and its look from its two CSS classes.
  String src = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", src, encode); 
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeEndTag(out, "img") ;
  TagRenderer.writeEndTag(out, "a");
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeEndTag(out, "tr");
 
  // Rows follow the iterator's order. Example: three steps give five rows (zoom in, steps 1 to 3,
  // zoom out). An element that is not an IGeoMapZoomStep throws a ClassCastException partway
  // through, after some rows have already been written.
  for (ListIterator iter = pZoomSteps.getListIterator(); iter.hasNext();)
  {
	  IGeoMapZoomStep pZoomStep = (IGeoMapZoomStep)iter.next();
	  // Each step writes a complete tr of its own. It must therefore be called between this
	  // table's tbody tags and outside any open row, which is where this loop sits.
	  renderGeoMapZoomStepFragment(manager, pControl, pId, pZoomStep);
  }
 
   // The zoom-out row is written after all step rows, so it is always the last row of the panel.
   TagRenderer.writeBeginTag(out, "tr");
   TagRenderer.writeTagRightChar(out); // end begin tag
   TagRenderer.writeBeginTag(out, "td");
   TagRenderer.writeTagRightChar(out); // end begin tag
   TagRenderer.writeBeginTag(out, "a");
   TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode); 
 if(pSystem.getIs508())
 {
   String tabindex =String.valueOf(-1) ;
    TagRenderer.writeAttribute(out, "tabindex" ,tabindex , encode);
 
    String ti = String.valueOf(-1) ; 
    TagRenderer.writeAttribute(out, "ti" ,ti , encode); 
 }
    //Begin on Click Event
   boolean toRenderEvent70 = true;
   // Click and keydown on zoom-out send only the control id and the event, like zoom-in.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().length()!=0))
   {
      out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim());
    	toRenderEvent70 = !((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().endsWith(";");
      if (toRenderEvent70) out.write("(");
      else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPZOOMOUT);
 
   if (toRenderEvent70)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
    //End on Click Event
    //on key down event
   boolean toRenderEvent71= true;
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().length()!=0))
   {
      out.write(" onkeydown=\"" + ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim());
    	toRenderEvent71 = !((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().endsWith(";");
      if (toRenderEvent71) out.write("(");
      else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onkeydown",  ClientEvent. GEOMAPZOOMOUT);
 
   if (toRenderEvent71)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
   //End on Key Down Event
 
   TagRenderer.writeTagRightChar(out); // end begin tag
   TagRenderer.writeBeginTag(out, "img");
   String cls0 =	"urGeoMapBtn urGeoMapBtnZoomOut" ;
   TagRenderer.writeAttribute(out, "class", cls0, encode); 
   String src1 = pSystem.getSpaceGif();
   TagRenderer.writeAttribute(out, "src", src1, encode); 
   TagRenderer.writeTagRightChar(out); // end begin tag
   TagRenderer.writeEndTag(out, "img") ;
   TagRenderer.writeEndTag(out, "a");
   TagRenderer.writeEndTag(out, "td");
   TagRenderer.writeEndTag(out, "tr");
 
  // Closes the panel's tbody and table, which were opened before the zoom-in row.
  TagRenderer.writeEndTag(out, "tbody");
 
  TagRenderer.writeEndTag(out, "table") ;
  // <urc:GeoMapZoomPanel End>
  
 } // end of renderGeoMapZoomPanel
 
 /**
  * Writes one step row of the zoom panel. It writes a bare tr, so it must only be called inside an
  * open tbody with no row open, as the zoom panel's loop does.
  */
 public void renderGeoMapZoomStepFragment(IRenderManager manager, IControl pControl,String pId, IGeoMapZoomStep pZoomStep)
 {
  ISystem pSystem = manager.getSystemObject();
  PrintWriter out = manager.getWriter();
  StringBuffer _style_collector =new StringBuffer();
  boolean encode=false;
  // <urc:GeoMapZoomStep Begin>
  TagRenderer.writeBeginTag(out, "tr");
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "td");
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "a");
  TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode); 
if(pSystem.getIs508()) 
{
  String tabindex =String.valueOf(-1) ;
  TagRenderer.writeAttribute(out, "tabindex" ,tabindex , encode);
 
  String ti = String.valueOf(-1) ; 
  TagRenderer.writeAttribute(out, "ti" ,ti , encode); 
}
   //Begin on Click Event
   boolean toRenderEvent72 = true;
   // Click and keydown send the control id, the step's number and the event. For step number 2 the
   // three parameters are pId, 2 and event.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().length()!=0))
   {
      out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim());
      	toRenderEvent72 = !((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";");
      if (toRenderEvent72) out.write("(");
      else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onclick",  ClientEvent. GEOMAPZOOMSTEPCLICK);
 
   if (toRenderEvent72)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     // The step number is read from pZoomStep each time a list is written, so both the click and
     // the keydown list contain it.
     TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
   //End on Click Event
   //on key down code
   boolean toRenderEvent73= true;
   // The keydown handler reuses the click getter. A custom string ending in ";" therefore drops
   // the step number from both attributes, because no parameter list is written.
   if( (pControl instanceof IGeoMap) && (((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().length()!=0))
   {
      out.write(" onkeydown=\"" + ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim());
      	toRenderEvent73 = !((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";");
      if (toRenderEvent73) out.write("(");
      else out.write("\"");
   }
   else
      TagRenderer.writeEventBegin(out, "onkeydown",  ClientEvent. GEOMAPZOOMSTEPCLICK);
 
   if (toRenderEvent73)
   {
     TagRenderer.writeEventParameter(out, pId, "", true);
     TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
     TagRenderer.writeEventParameter(out, "event", false);
     TagRenderer.writeEventEnd(out);
   }
  //End on key down event
 
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeBeginTag(out, "img");
  // Every step gets the same two classes, so the rows differ only in the step number their
  // handlers send.
  String cls = "urGeoMapBtn urGeoMapBtnZoomStep" ;
  TagRenderer.writeAttribute(out, "class", cls, encode); 
  String src = pSystem.getSpaceGif();
  TagRenderer.writeAttribute(out, "src", src, encode); 
  TagRenderer.writeTagRightChar(out); // end begin tag
  TagRenderer.writeEndTag(out, "img") ;
  TagRenderer.writeEndTag(out, "a");
  TagRenderer.writeEndTag(out, "td");
  TagRenderer.writeEndTag(out, "tr");
  // <urc:GeoMapZoomStep End>
  
 } // end of renderGeoMapZoomStep

}
