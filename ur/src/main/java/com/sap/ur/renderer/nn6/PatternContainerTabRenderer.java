/*
 * Writes the table-based HTML for a tabbed container control: a header with a strip of tab labels
 * and angle cells, an optional option-menu icon and extra buttons, a content body holding every
 * tab's content, a footer, and finally a deferred script call that creates the client object.
 * render reads all properties from the control and hands them to
 * renderPatternContainerTabFragment, which calls the previous, item, next, connector and content
 * fragment methods in column order, all writing into the one PrintWriter the manager supplies. The
 * visible tab window comes from the selected index and the maximum visible count. The same first
 * and last index pair is passed to each fragment, which hides cells outside the window with
 * display:none. Attributes go out unencoded except the tab span title attributes, and derived
 * element ids are the control id plus a suffix, written only when the control id is non-empty.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.IPatternContainerTab;
import com.sap.ur.controls.IPatternContainerTabItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renderer for the PatternContainerTab control.
 * 
 * Renders the control in page markup language (HTML, DHTML).
 */
public class PatternContainerTabRenderer extends AbstractRenderer {

  /**
   * Renders Pattern Container Tab control in page markup language (HTML,
   * DHTML)
   */
  public void render(IControl element, IRenderManager manager) {
    // The cast assumes element is a pattern container tab; any other control type makes it throw
    // ClassCastException before anything is written.
    IPatternContainerTab pControl = (IPatternContainerTab)element;
    PrintWriter out               = manager.getWriter();
  
    String name = element.getClass().getName();
    // Keeps only the simple class name for the marking comment: a.b.PatternContainerTab becomes
    // PatternContainerTab, and for a name without a dot lastIndexOf returns -1, so the +1 keeps
    // the whole string.
    name        = name.substring(name.lastIndexOf('.') + 1);
    
    // The marking flag is read once, so the opening and closing marker comments are always written
    // as a pair around the fragment, never one without the other.
    final boolean  markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if(markControls)
      out.print("<!--URC:" + name +"-->");

    // Every property is read here and passed by value, so the fragment method can also be driven
    // with values that do not come from an IPatternContainerTab; the custom handler strings,
    // however, are only looked up when pControl is one.
    renderPatternContainerTabFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getItems(), pControl.getPaginator(), pControl.getHasOptionMenu(), pControl.getOptionMenuId(), pControl.getHasAdditionalButtons(), pControl.getAdditionalButtons(), pControl.getCollapsed(), pControl.getMaxVisibleItems(), pControl.getSelectedIndex(), pControl.getScrollableItems(), pControl.getHasContentConnector(), pControl.getAccessibilityDescription(), pControl.getVisibility());
    // The closing marker is written after the creation script, so the marked region covers the
    // whole table and its script.
    if(markControls)
      out.print("<!--/URC-->");

  }

  /**
   * Writes one outer table with three tbody sections: a header in one of two layouts chosen by
   * pHasContentConnector, the collapsible content body, and the footer, then the creation script.
   * The tab window is recomputed inline at each use: the first visible index is (pSelectedIndex /
   * pMaxVisibleItems) * pMaxVisibleItems and the last is that plus pMaxVisibleItems - 1.
   * pMaxVisibleItems must not be zero, since int division by zero throws ArithmeticException.
   */
  public void renderPatternContainerTabFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector, String pAccessibilityDescription, Visibility pVisibility) {
    boolean singleEvt;
    // pSystem supplies the spacer image path and the accessibility and right-to-left flags that
    // choose between attribute variants throughout the method.
    ISystem pSystem         = manager.getSystemObject();
    PrintWriter out                      = manager.getWriter();
    boolean encode;
    StringBuffer styleCollector = new StringBuffer();
    String attribute;
    
    // Every attribute in this class is written with encoding off, except the item title attributes in
    // renderPatternContainerTabItemFragment.
    encode = false;

    // The outer table start tag stays open until writeTagRightChar further down; every
    // writeAttribute call in between lands inside that start tag, so attributes must be written
    // before the tag is closed.
    TagRenderer.writeBeginTag(out, "table");
    
    attribute = "0";
    TagRenderer.writeAttribute(out, "border", attribute, encode);
    
    attribute = "0";
    TagRenderer.writeAttribute(out, "cellpadding", attribute, encode);
    
    attribute = "0";
    TagRenderer.writeAttribute(out, "cellspacing", attribute, encode);
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "cols", attribute, encode);
    
    
    // Collects inline style declarations, so at most one style attribute is written and only when
    // something was appended.
    styleCollector = new StringBuffer();
    
    // Only BLANK hides the control while keeping its space; every other Visibility value adds
    // nothing in this method.
    if(pVisibility == Visibility.BLANK)
    {
        attribute = "hidden";
        styleCollector.append("visibility:").append(attribute).append(";");
    }
    
    attribute = pId;
    // An empty control id writes no id attribute; the derived ids below follow the same rule by
    // comparing the composed value with the bare suffix.
    if (!"".equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    attribute = "PatternContainerTab";
    TagRenderer.writeAttribute(out, "ct", attribute, encode);
    
    // Written as the text true or false; the same flag later hides the content tbody and is passed
    // to the creation script.
    attribute = String.valueOf(pCollapsed);
    TagRenderer.writeAttribute(out, "collapsed", attribute, encode);
    
    //begin table: one cell for the class
    attribute = new StringBuffer().append("urPcWhl").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    // The class is a base name plus a design suffix: TRANSPARENT gives Trn, PLAIN gives Pln, FILL
    // gives Fll, and any other value, including null, gives no suffix. FILL therefore yields
    // urPcWhlFll, and every design-dependent class name below is built by the same chain of tests.
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    attribute = "100%";
    TagRenderer.writeAttribute(out, "width", attribute, encode);

    // Accessibility mode adds a keydown handler on the outer table for skipping the container;
    // outside that mode no keydown handler is written on the table.
    if(pSystem.getIs508())
    {
    boolean singleEvt2 = true;
    // Handler override pattern, repeated for every event below: a non-blank custom handler is
    // written raw after trimming. Without a trailing semicolon it is treated as a function name,
    // so an opening parenthesis is written and the standard parameters follow; with a trailing
    // semicolon it is a complete statement, the quote is closed at once and no parameters are
    // added. A blank handler, or a control that is not an IPatternContainerTab, falls back to
    // writeEventBegin with the default client event.
    if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().length() != 0) ) )
    {
       out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getSKIPCONTAINER().trim());
       // singleEvt2 stays true on the default path, so the default event also receives the
       // parameters written below.
       singleEvt2 = !((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().endsWith(";");
       if (singleEvt2)
       {
          out.write("(");
       } else {
          out.write("\"");
       }
    } 
    else
    {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
    }
    // The parameters are the quoted control id and the browser event object; writeEventEnd closes
    // the call and the attribute quote.
    if (singleEvt2) {
      TagRenderer.writeEventParameter(out, pId, "", true); 
      TagRenderer.writeEventParameter(out, "event", false); 
      TagRenderer.writeEventEnd(out);
    }
    }
    
    //onresize is only written when a custom handler is set
    singleEvt = false;
    // Unlike the other events there is no default resize event: singleEvt starts false, so without
    // a custom handler no onresize attribute is written at all.
    if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCTABRESIZE().trim().length() != 0) ) )
    {
       out.write(" onresize=\"" + ((IPatternContainerTab)pControl).getPCTABRESIZE().trim());
       // A handler ending in a semicolon is closed here; otherwise only the control id is passed,
       // without the event object.
       singleEvt = !((IPatternContainerTab)pControl).getPCTABRESIZE().trim().endsWith(";");
       if (singleEvt)
       {
          out.write("(");
       } else {
          out.write("\"");
       }
    } 
    
    if (singleEvt) {
      TagRenderer.writeEventParameter(out, pId, "", true); 
      TagRenderer.writeEventEnd(out);
    }
    
    // The style attribute appears only when BLANK visibility added a declaration, so a visible
    // control has no style attribute on its outer table.
    if (styleCollector.length() != 0) 
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    // Closes the outer table start tag; no attribute may be written after this point.
    TagRenderer.writeTagRightChar(out);
    
    // With a content connector the header spans two rows and adds a row of connector cells above
    // the tabs; without one, a single header row holds the notch, spacer, tab strip and right
    // border cells.
    if (pHasContentConnector) {
      //begin table conspc: one cell for the class
      TagRenderer.writeBeginTag(out, "tbody");
      
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "tr");
      
      TagRenderer.writeTagRightChar(out);
      
      //first cell: content spacing
      TagRenderer.writeBeginTag(out, "td");
      
      attribute = "top";
      // Top alignment keeps this spacer cell at the top of the header row, which the tab strip
      // cell stretches to two rows.
      TagRenderer.writeAttribute(out, "valign", attribute, encode);
      
      
      //begin row row conspc: one cell for the class
      attribute = new StringBuffer().append("urPcConSpc").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);      
      
      // container spacing image
      TagRenderer.writeBeginTag(out, "img");
      
      // Spacer cells throughout write an image of width 1 with the system's space image as source
      // and take their look from the design-dependent class of the enclosing cell.
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end row row conspc: one cell for the class
      TagRenderer.writeEndTag(out, "td");
      
      //second cell: content spacing
      TagRenderer.writeBeginTag(out, "td");
      
      //begin row row: one cell with the class
      attribute = new StringBuffer().append("urPcSpcVertLftMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);     
      
      //image
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end row: one cell 
      TagRenderer.writeEndTag(out, "td");
      
      //third cell; header
      TagRenderer.writeBeginTag(out, "td");
      
      // rowspan 2 lets the tab strip cell cover this row and the notch row opened further down, so
      // that row has four cells where this one has five.
      attribute = "2";
      TagRenderer.writeAttribute(out, "rowspan", attribute, encode);
      
      attribute = "top";
      TagRenderer.writeAttribute(out, "valign", attribute, encode);        
      TagRenderer.writeTagRightChar(out);      
      
      //table toolbar: one cell with the class
      TagRenderer.writeBeginTag(out, "table");
      
      // The nested toolbar table places the tab strip cell and the icon cell side by side inside
      // the header cell, at full width with no border or spacing.
      attribute = "0";
      TagRenderer.writeAttribute(out, "border", attribute, encode);
      attribute = "0";
      TagRenderer.writeAttribute(out, "cellspacing", attribute, encode);
      attribute = "0";
      TagRenderer.writeAttribute(out, "cellpadding", attribute, encode);
      attribute = "100%";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      //table toolbar: one cell with the class
      attribute = new StringBuffer().append(pId).append("-hd").toString();
      // With an empty control id the value is just -hd and the id is skipped, matching the
      // empty-id rule of the outer table.
      if (!"-hd".equals(attribute))
        TagRenderer.writeAttribute(out, "id", attribute, encode);
      
      //table toolbar: one cell with the class
      attribute = new StringBuffer().append("urPcHdBdr").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);    
      
      //table tool bar begin row
      TagRenderer.writeBeginTag(out, "tbody");
      
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "tr");
      
      TagRenderer.writeTagRightChar(out);
      
      //tabbed toolbar first cell with the class
      TagRenderer.writeBeginTag(out, "td");
      
      attribute = "100%";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = new StringBuffer().append("urPcTbsCtl").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      // Every design-dependent cell class, like this one, ends in Trn, Pln, Fll or nothing, so all
      // five parts of the header switch look together when the design changes.
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      attribute = "";
      // An empty value is passed for nowrap because only the attribute's presence matters.
      TagRenderer.writeAttribute(out, "nowrap", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);    
      
      //div: one cell with the class
      TagRenderer.writeBeginTag(out, "div");
      
      // The scroll div wraps the tab table, so it is the element that receives the tab-enter
      // keydown handler and, in accessibility mode, the focus and title.
      attribute = "urPcTbsScrollDIV";
      TagRenderer.writeAttribute(out, "class", attribute, encode);       
      
      // In accessibility mode the scroll div becomes focusable with tabindex 0, takes the
      // -skipstart id and a translated title built from the accessibility description and the item
      // count.
      if(pSystem.getIs508())
      {
      attribute = new StringBuffer().append(pId).append("-skipstart").toString();
      if (!"-skipstart".equals(attribute))
        TagRenderer.writeAttribute(out, "id", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", attribute, encode);
      
      StringBuffer attributeBuffer = new StringBuffer();
      List<String> param = new ArrayList<String>(); 
      param.add(pAccessibilityDescription);
      // The count is turned into text by appending it to an empty string; with 5 items this
      // parameter is 5.
      param.add(new StringBuffer().append(pItems.getLength()).append("").toString());      
      // The translation is looked up for the render context's locale with the parameters in list
      // order: description first, count second.
      attributeBuffer.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", param, manager.getRenderContext().getLocale()));
      // The title is written with encode false, like the other attributes of this method.
      TagRenderer.writeAttribute(out, "title", attributeBuffer, encode);
      }
      
      // The div's keydown handler defaults to the tab-enter event with the control id and the
      // event object.
      singleEvt = true;
      if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0) ) )
      {
         out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCTABENTER().trim());
         singleEvt = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";");
         if (singleEvt)
         {
            out.write("(");
         } else {
            out.write("\"");
         }
      } 
      else
      {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
      }
      if (singleEvt) {
        TagRenderer.writeEventParameter(out, pId, "", true); 
        TagRenderer.writeEventParameter(out, "event", false); 
        TagRenderer.writeEventEnd(out);
      }       
      
      // Closes the div start tag after the handler, so the handler text ends inside the tag.
      TagRenderer.writeTagRightChar(out);
      
      //inner table: one cel with the class
      TagRenderer.writeBeginTag(out, "table");
      
      attribute = new StringBuffer().append(pId).append("-tbl").toString();
      if (!"-tbl".equals(attribute))
        TagRenderer.writeAttribute(out, "id", attribute, encode);
      
      attribute = "urPcTbsTABLE";
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "border", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "cellpadding", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "cellspacing", attribute, encode);
      
      // Client state attributes: selectedtab and focusedtab both start at the selected index,
      // tabcount is the item count, and starttab, tabpage and vistabs describe the page of tabs
      // that contains the selection.
      attribute = String.valueOf(pSelectedIndex);
      TagRenderer.writeAttribute(out, "selectedtab", attribute, encode);
      
      attribute = String.valueOf(pSelectedIndex);
      TagRenderer.writeAttribute(out, "focusedtab", attribute, encode);
      
      attribute = String.valueOf(pItems.getLength());
      TagRenderer.writeAttribute(out, "tabcount", attribute, encode);
      
      // Int division already truncates, so for non-negative indexes Math.floor leaves the value
      // unchanged. With pSelectedIndex 7 and pMaxVisibleItems 5, 7/5 is 1 and starttab is 5;
      // tabpage at the next attribute is that quotient, 1.
      attribute = String.valueOf((int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems);
      TagRenderer.writeAttribute(out, "starttab", attribute, encode);
      
      attribute = String.valueOf((int)Math.floor(pSelectedIndex/pMaxVisibleItems));
      TagRenderer.writeAttribute(out, "tabpage", attribute, encode);
      
      attribute = String.valueOf(pMaxVisibleItems);
      TagRenderer.writeAttribute(out, "vistabs", attribute, encode);
      
      // Closes the tab table start tag; the connector row and the tab row follow as its two rows.
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "tbody");
      
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      
      //table items begin row, first cell with the class
      //render spacing only if items length is at least maxvisibleitems
      if(pItems.getLength() >= pMaxVisibleItems)
      {
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
        
        attribute = "1";
        TagRenderer.writeAttribute(out, "width", attribute, encode);
        
        attribute = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", attribute, encode);
        
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        
        TagRenderer.writeEndTag(out, "td");
      }      

      //table items begin row, intermediate cell with a class, only one row
      if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength()-1)
      {
        ListIterator iter;
        
        iter = pItems.getListIterator();
        while(iter.hasNext()) {
          
          IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
          // Every item gets its connector cells whether or not it is in the window; the fragment
          // hides the ones outside. The collection's current index, read after next(), is passed
          // as the tab index.
          renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
        }
      }
      else
      {
        ListIterator iter;
        
          iter = pItems.getListIterator();
          while(iter.hasNext()) {
            
            IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
            // General case: the window is one full page. With pSelectedIndex 5 and
            // pMaxVisibleItems 4, first is 4 and last is 7, even when fewer than 8 items exist.
            renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
          }
      }
      
      //table items begin row, last cell with the class
      //renders spacing cell only if items length is greater than maxvisibleitems
      if(pItems.getLength() > pMaxVisibleItems)
      {          
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
        
        attribute = "1";
        TagRenderer.writeAttribute(out, "width", attribute, encode);
        
        attribute = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", attribute, encode);
        
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        
        TagRenderer.writeEndTag(out, "td");
      }      
      
      //table items begin row, last cell with the class, only if is scrollable items
      if(pScrollableItems)
      {
        // This cell is written under the same pScrollableItems condition as the pagination cell in
        // the tab row below.
        TagRenderer.writeBeginTag(out, "td");
        attribute = "bottom";
        TagRenderer.writeAttribute(out, "valign", attribute, encode);
        
        attribute = "";
        TagRenderer.writeAttribute(out, "nowrap", attribute, encode);
        
        attribute = "urPcNoWrap";
        TagRenderer.writeAttribute(out, "class", attribute, encode);
        
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        
        attribute = "1";
        TagRenderer.writeAttribute(out, "width", attribute, encode);
        
        attribute = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", attribute, encode);
        
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        
        TagRenderer.writeEndTag(out, "td");
      }      
      
      //table items end row
      TagRenderer.writeEndTag(out, "tr");
      
      //table items begin row, intermediate cell with a class, only one row
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      
      // The same special-case test chooses the window for the tab row, so the connector row, the
      // tab row and the content divs use the same first and last index. The row is written as the
      // previous cell, two cells per item, then the next cell, in that order.
      if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength()-1)
      {                
        //table items begin row, first cell with the class
        renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pDesign);
        
        ListIterator iter;
        iter = pItems.getListIterator();
        while(iter.hasNext()) {
          IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
          renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
        }
        
        //table items begin row, last cell with the class
        renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pDesign);
      
      }
      else
      {
        //table items begin row, first cell with the class
        renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pDesign);
        
        ListIterator iter;
        
        iter = pItems.getListIterator();
        while(iter.hasNext()) {
        
          IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();        
          renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
        }
        
        //table items begin row, last cell with the class
        renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pDesign);
      }
      
      if(pScrollableItems)
      {          
        TagRenderer.writeBeginTag(out, "td");
        
        attribute = "bottom";
        TagRenderer.writeAttribute(out, "valign", attribute, encode);
        
        attribute = "100%";
        TagRenderer.writeAttribute(out, "width", attribute, encode);
        
        //align toward the line end: right for ltr languages, left for rtl languages
        if(pSystem.getIsRTL())
        {
          attribute = "left";
          TagRenderer.writeAttribute(out, "align", attribute, encode);
        }
        else
        {
          attribute = "right";
          TagRenderer.writeAttribute(out, "align", attribute, encode);
        }
        
        attribute = new StringBuffer().append(pId).append("-pag").toString();
        if (!"-pag".equals(attribute))
          TagRenderer.writeAttribute(out, "id", attribute, encode);
        
        attribute = "";
        TagRenderer.writeAttribute(out, "nowrap", attribute, encode);
        
        attribute = "urPcTabPagCell";
        TagRenderer.writeAttribute(out, "class", attribute, encode);
        
        TagRenderer.writeTagRightChar(out);
        
        // The pagination cell is written even without a paginator; only the paginator's own
        // rendering is skipped when it is null.
        if (pPaginator != null) {        
          manager.render(pPaginator);
        }         
        
        TagRenderer.writeEndTag(out, "td");
      }
      
      //table items end row
      TagRenderer.writeEndTag(out, "tr");
      
      // Closes the tab table, the scroll div and the tab strip cell in the reverse order of
      // opening.
      TagRenderer.writeEndTag(out, "tbody");
      
      TagRenderer.writeEndTag(out, "table"); //item table
      
      TagRenderer.writeEndTag(out, "div");
      
      TagRenderer.writeEndTag(out, "td");
      
      //begin row toolbar: one cell with the class
      TagRenderer.writeBeginTag(out, "td");
      
      // The icon cell holds the option-menu icon first, then any extra buttons.
      attribute = new StringBuffer().append("urPcIcoCel").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      
      // The option menu is an image made focusable with tabindex 0 and given the -menu id; mid
      // carries pOptionMenuId and is left out when that id is empty.
      if (pHasOptionMenu) {
        TagRenderer.writeBeginTag(out, "img");
        
        attribute = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", attribute, encode);
        
        attribute = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", attribute, encode);
        
        attribute = new StringBuffer().append(pId).append("-menu").toString();
        if (!"-menu".equals(attribute))
          TagRenderer.writeAttribute(out, "id", attribute, encode);
        
        attribute = pOptionMenuId;
        if (!"".equals(attribute))
          TagRenderer.writeAttribute(out, "mid", attribute, encode);
        
        attribute = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", attribute, encode);
        
        attribute = new StringBuffer().append("urPcMenuIco").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
        TagRenderer.writeAttribute(out, "class", attribute, encode);

        // The alternative text is the translated menu label, a space, the accessibility
        // description and a period with a trailing space; accessibility mode then appends a second
        // translated text, the other path appends nothing. With description Orders the
        // non-accessible text is the menu label followed by the text Orders and a period.
        if(pSystem.getIs508())
        {
            StringBuffer attributeBuffer = new StringBuffer();
            List<String> param = new ArrayList<String>();         
            // The translation takes an empty parameter list, so the label is used as found for the
            // locale.
            attributeBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU", param, manager.getRenderContext().getLocale())); 
            attributeBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
            List<String> paramKey = new ArrayList<String>();
            attributeBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramKey, manager.getRenderContext().getLocale()));      
		    TagRenderer.writeAttribute(out, "alt", attributeBuffer , encode);
        }
        else
        {
         
          StringBuffer attributeBuffer = new StringBuffer();
          List<String> param = new ArrayList<String>(); 
          attributeBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU", param, manager.getRenderContext().getLocale())); 
          attributeBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
          attributeBuffer.append("");
          TagRenderer.writeAttribute(out, "alt", attributeBuffer, encode);
        }
        
        // Click and keydown both default to the option-menu event with the control id and event
        // object, and a custom option-menu handler replaces both at once.
        singleEvt = true;
        if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) ) )
        {
           out.write(" onclick=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
           singleEvt = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
           if (singleEvt)
           {
              out.write("(");
           } else {
              out.write("\"");
           }
        } 
        else
        {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
        }
        if (singleEvt) {
          TagRenderer.writeEventParameter(out, pId, "", true); 
          TagRenderer.writeEventParameter(out, "event", false); 
          TagRenderer.writeEventEnd(out);
        } 
        
        // The keydown handler repeats the click handler so the icon can be triggered from the
        // keyboard once focused through its tabindex.
        singleEvt = true;
        if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) ) )
        {
           out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
           singleEvt = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
           if (singleEvt)
           {
              out.write("(");
           } else {
              out.write("\"");
           }
        } 
        else
        {
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
        }
        
        if (singleEvt) {
          TagRenderer.writeEventParameter(out, pId, "", true); 
          TagRenderer.writeEventParameter(out, "event", false); 
          TagRenderer.writeEventEnd(out);
        }                
        
        // The image start tag is closed only after both handlers, so they end up inside it.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
      }
      
      // pAdditionalButtons is iterated only when pHasAdditionalButtons is true, so it must be
      // non-null then; null entries are skipped and each remaining button is rendered through the
      // manager.
      if (pHasAdditionalButtons) {
        //render additional buttons
        ListIterator iter;
        
        iter = pAdditionalButtons.getListIterator();
        while(iter.hasNext()) {
          
          IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
          if (pAdditionalButton != null) {
            manager.render(pAdditionalButton);
          }        
        }
      }
      
      // Without menu or buttons the icon cell would have no content, so a space is written into it
      // instead.
      if ((!pHasAdditionalButtons) && (!pHasOptionMenu)) {
        //format properly the corner for additional buttons and/or option menu
        TagRenderer.writeSpace(out);
      }
      
      TagRenderer.writeEndTag(out, "td");
      
      //tool bar end row
      TagRenderer.writeEndTag(out, "tr");
      
      TagRenderer.writeEndTag(out, "tbody"); //tab toolbar
      
      TagRenderer.writeEndTag(out, "table"); //tab toolbar table
      
      // Closes the header cell that spans two rows; the two right-hand cells of the first header
      // row follow.
      TagRenderer.writeEndTag(out, "td"); //third cell
      
      //fourth cell; right header border
      TagRenderer.writeBeginTag(out, "td");
      
      //begin row row: one cell with the class
      attribute = new StringBuffer().append("urPcSpcVertMidRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);     
      
      //image
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end row: one cell 
      TagRenderer.writeEndTag(out, "td");
      
      //fifth cell: right content spacing
      TagRenderer.writeBeginTag(out, "td");
      
      attribute = "top";
      TagRenderer.writeAttribute(out, "valign", attribute, encode);
      
      // The right connector spacer mirrors the left one at the start of the row, with its own
      // right-side class.
      attribute = new StringBuffer().append("urPcConSpcRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      
      //image
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      TagRenderer.writeEndTag(out, "td");
      
      TagRenderer.writeEndTag(out, "tr"); //3rd row
      
      // The second header row has four cells because the tab strip cell above spans into it.
      TagRenderer.writeBeginTag(out, "tr"); //4th row
      
      TagRenderer.writeTagRightChar(out);      
      
      //begin header notch: one cell with the class
      TagRenderer.writeBeginTag(out, "td"); 
      
      // The notch cell starts the row that sits under the first two cells of the connector row.
      attribute = new StringBuffer().append("urPcTabsHdNotch").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();      
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out); 
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();;
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      TagRenderer.writeEndTag(out, "td");      
    
      TagRenderer.writeBeginTag(out, "td");  //1st column of the 4th row
      
      //begin row row: one cell with the class
      attribute = new StringBuffer().append("urPcSpcVertLftMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);     
      
      //image
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end row: one cell 
      TagRenderer.writeEndTag(out, "td");
      
      TagRenderer.writeBeginTag(out, "td");
      
      //begin row row: one cell with the class
      attribute = new StringBuffer().append("urPcSpcVertMidRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);     
      
      //image
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end row: one cell 
      TagRenderer.writeEndTag(out, "td");
      
      //begin header right border: one cell with the class
      TagRenderer.writeBeginTag(out, "td"); 
      
      attribute = new StringBuffer().append("urPcHdRight").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();      
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out); 
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();;
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      TagRenderer.writeEndTag(out, "td");
      
      TagRenderer.writeEndTag(out, "tr"); //4th row
      
      // Closes the header tbody; the content tbody below is a sibling inside the same outer table.
      TagRenderer.writeEndTag(out, "tbody"); //inner container table
    } else {
      //inner divs and tabs
      
      TagRenderer.writeBeginTag(out, "tbody");
      
      TagRenderer.writeTagRightChar(out);      
      
      TagRenderer.writeBeginTag(out, "tr");
      
      TagRenderer.writeTagRightChar(out);
      
      // Without a connector the header is one row of five cells: notch, left spacer, the tab strip
      // with its toolbar, right spacer and right border, matching the five columns of the content
      // and footer rows.
      TagRenderer.writeBeginTag(out, "td"); 
      
      //begin header notch: one cell with the class
      attribute = new StringBuffer().append("urPcTabsHdNotch").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();      
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out); 
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end column left middle valign
      TagRenderer.writeEndTag(out, "td");
      
      TagRenderer.writeBeginTag(out, "td");  //1st column
      
      //begin row row: one cell with the class
      attribute = new StringBuffer().append("urPcSpcVertLftMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);     
      
      //image
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end row: one cell 
      TagRenderer.writeEndTag(out, "td");
      
      // Holds the nested toolbar table, which places the tab strip next to the icon cell.
      TagRenderer.writeBeginTag(out, "td");
      
      attribute = "top";
      TagRenderer.writeAttribute(out, "valign", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      
      //table and toollbar: one cell with the class
      TagRenderer.writeBeginTag(out, "table");
      
      attribute = "0";
      TagRenderer.writeAttribute(out, "border", attribute, encode);
      attribute = "0";
      TagRenderer.writeAttribute(out, "cellspacing", attribute, encode);
      attribute = "0";
      TagRenderer.writeAttribute(out, "cellpadding", attribute, encode);
      attribute = "100%";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      attribute = new StringBuffer().append(pId).append("-hd").toString();
      // Same empty-id rule as in the connector layout: an empty control id leaves just -hd, and no
      // id is written.
      if (!"-hd".equals(attribute))
        TagRenderer.writeAttribute(out, "id", attribute, encode);
      
      attribute = new StringBuffer().append("urPcHdBdr").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out); 
      
      //table and toolbar begin row:
      TagRenderer.writeBeginTag(out, "tbody");
      
      TagRenderer.writeTagRightChar(out);
      
      //table and tabs begin row, first cell with the class      
      TagRenderer.writeBeginTag(out, "tr");
      
      TagRenderer.writeTagRightChar(out);
      
      //tabs begin row begin cell with the class
      TagRenderer.writeBeginTag(out, "td");
      
      attribute = "100%";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = new StringBuffer().append("urPcTbsCtl").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      attribute = "";
      TagRenderer.writeAttribute(out, "nowrap", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      
      //tabs begin row begin cell div
      TagRenderer.writeBeginTag(out, "div");
      
      // In this layout the scroll div takes its -skipstart id whatever the accessibility mode.
      attribute = new StringBuffer().append(pId).append("-skipstart").toString();
      if (!"-skipstart".equals(attribute))
        TagRenderer.writeAttribute(out, "id", attribute, encode);
      
      attribute = "urPcTbsScrollDIV";
      TagRenderer.writeAttribute(out, "class", attribute, encode);       
      
      // Accessibility mode adds focusability and the translated list title built from the
      // description and the item count, as in the connector layout.
      if(pSystem.getIs508())
      {
          attribute = new StringBuffer().append(pId).append("-skipstart").toString();
          if (!"-skipstart".equals(attribute))
            TagRenderer.writeAttribute(out, "id", attribute, encode);
          
          attribute = String.valueOf(0);
          TagRenderer.writeAttribute(out, "tabindex", attribute, encode);
          
          attribute = String.valueOf(0);
          TagRenderer.writeAttribute(out, "ti", attribute, encode);
          
          StringBuffer attributeBuffer = new StringBuffer();
          List<String> param = new ArrayList<String>();
          param.add(pAccessibilityDescription);
          param.add(new StringBuffer().append(pItems.getLength()).append("").toString());
          attributeBuffer.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", param, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", attributeBuffer, encode);
      }
      
      // The tab-enter keydown handler follows the same override pattern as the connector layout,
      // with the control id and event object as defaults.
      singleEvt = true;
      if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0) ) )
      {
         out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCTABENTER().trim());
         singleEvt = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";");
         if (singleEvt)
         {
            out.write("(");
         } else {
            out.write("\"");
         }
      } 
      else
      {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
      }
      if (singleEvt) {
        TagRenderer.writeEventParameter(out, pId, "", true); 
        TagRenderer.writeEventParameter(out, "event", false); 
        TagRenderer.writeEventEnd(out);
      }
      
      TagRenderer.writeTagRightChar(out);
      
      //table tabs begin table tag
      TagRenderer.writeBeginTag(out, "table");
          
      attribute = new StringBuffer().append(pId).append("-tbl").toString();
      if (!"-tbl".equals(attribute))
        TagRenderer.writeAttribute(out, "id", attribute, encode);
      
      attribute = "urPcTbsTABLE";
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "border", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "cellpadding", attribute, encode);
      
      attribute = String.valueOf(0);
      TagRenderer.writeAttribute(out, "cellspacing", attribute, encode);
      
      // The same client state attributes as in the connector layout, derived from the same
      // division of the selected index by the page size.
      attribute = String.valueOf(pSelectedIndex);
      TagRenderer.writeAttribute(out, "selectedtab", attribute, encode);
      
      attribute = String.valueOf(pSelectedIndex);
      TagRenderer.writeAttribute(out, "focusedtab", attribute, encode);
      
      attribute = String.valueOf(pItems.getLength());
      TagRenderer.writeAttribute(out, "tabcount", attribute, encode);
      
      attribute = String.valueOf((int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems);
      TagRenderer.writeAttribute(out, "starttab", attribute, encode);
          
      attribute = String.valueOf((int)Math.floor(pSelectedIndex/pMaxVisibleItems));
      TagRenderer.writeAttribute(out, "tabpage", attribute, encode);
          
      attribute = String.valueOf(pMaxVisibleItems);
      TagRenderer.writeAttribute(out, "vistabs", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
  
      TagRenderer.writeBeginTag(out, "tbody");
      
      TagRenderer.writeTagRightChar(out);

      //start th items row begin
      TagRenderer.writeBeginTag(out, "tr");
      
      TagRenderer.writeTagRightChar(out);
      
      // This layout writes no connector cells and no spacer cells; the tab row starts directly
      // with the previous cell.
      if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength()-1)
      {                
        //render last only tab
        renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pDesign);
        
        ListIterator iter;
        
        iter = pItems.getListIterator();
        while(iter.hasNext()) {
        
          IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();        
          renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
        }
        
        // The next cell receives the same window as the items, so its end-of-strip class agrees
        // with the hidden and shown labels.
        renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pDesign);
      }
      else
      {
        //render selected tab items
        renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pDesign);
        
        ListIterator iter;
        
        iter = pItems.getListIterator();
        while(iter.hasNext()) {
        
          IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();        
          renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
        }
        
        renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pDesign);        
      }      
      
      // The pagination cell is written under the same condition as in the connector layout and
      // stays empty when there is no paginator.
      if(pScrollableItems)
      {          
        TagRenderer.writeBeginTag(out, "td");
        
        attribute = "bottom";
        TagRenderer.writeAttribute(out, "valign", attribute, encode);
        
        attribute = "100%";
        TagRenderer.writeAttribute(out, "width", attribute, encode);
        
        //align toward the line end: right for ltr languages, left for rtl languages
        if(pSystem.getIsRTL())
        {
          attribute = "left";
          TagRenderer.writeAttribute(out, "align", attribute, encode);
        }
        else
        {
          attribute = "right";
          TagRenderer.writeAttribute(out, "align", attribute, encode);
        }
        
        attribute = "";
        TagRenderer.writeAttribute(out, "nowrap", attribute, encode);
        
        attribute = new StringBuffer().append(pId).append("-pag").toString();
        if (!"-pag".equals(attribute))
          TagRenderer.writeAttribute(out, "id", attribute, encode);
        
        attribute = "urPcTabPagCell";
        TagRenderer.writeAttribute(out, "class", attribute, encode);
        
        TagRenderer.writeTagRightChar(out);
        
        //render paginator, if there is one
        if (pPaginator != null) {        
          manager.render(pPaginator);
        }         

        TagRenderer.writeEndTag(out, "td");
      }
      
      TagRenderer.writeEndTag(out, "tr");
      
      TagRenderer.writeEndTag(out, "tbody"); 
      
      TagRenderer.writeEndTag(out, "table"); //item table
      
      TagRenderer.writeEndTag(out, "div");
      
      TagRenderer.writeEndTag(out, "td");
      
      //begin row toolbar: one cell with the class
      TagRenderer.writeBeginTag(out, "td");
      
      attribute = new StringBuffer().append("urPcIcoCel").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      
      // The option-menu icon is written exactly as in the connector layout: focusable image, -menu
      // id, optional mid and a translated alternative text.
      if (pHasOptionMenu) {
        TagRenderer.writeBeginTag(out, "img");
        
        attribute = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", attribute, encode);
        
        attribute = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", attribute, encode);
        
        attribute = new StringBuffer().append(pId).append("-menu").toString();
        if (!"-menu".equals(attribute))
          TagRenderer.writeAttribute(out, "id", attribute, encode);
        
        attribute = pOptionMenuId;
        if (!"".equals(attribute))
          TagRenderer.writeAttribute(out, "mid", attribute, encode);
        
        attribute = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", attribute, encode);
        
        attribute = new StringBuffer().append("urPcMenuIco").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
        TagRenderer.writeAttribute(out, "class", attribute, encode);

        if(pSystem.getIs508())
        {
            StringBuffer attributeBuffer = new StringBuffer(); 
            List<String> param = new ArrayList<String>(); 
            attributeBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU", param, manager.getRenderContext().getLocale())); 
            attributeBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
            List<String> paramKey = new ArrayList<String>();
            attributeBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramKey, manager.getRenderContext().getLocale()));
	    	TagRenderer.writeAttribute(out, "alt", attributeBuffer, encode);
        }
        else
        {
          StringBuffer attributeBuffer = new StringBuffer(); 
          List<String> param = new ArrayList<String>(); 
          attributeBuffer.append(TagRenderer.translate("#SAPUR_PC_MENU", param, manager.getRenderContext().getLocale())); 
          attributeBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
          attributeBuffer.append("");
          TagRenderer.writeAttribute(out, "alt", attributeBuffer, encode);
        }
        
        
        // Click and keydown again share the option-menu event and the same custom handler.
        singleEvt = true;
        if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) ) )
        {
           out.write(" onclick=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
           singleEvt = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
           if (singleEvt)
           {
              out.write("(");
           } else {
              out.write("\"");
           }
        } 
        else
        {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
        }
        if (singleEvt) {
          TagRenderer.writeEventParameter(out, pId, "", true); 
          TagRenderer.writeEventParameter(out, "event", false); 
          TagRenderer.writeEventEnd(out);
        }                
        
        singleEvt = true;
        if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) ) )
        {
           out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
           singleEvt = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
           if (singleEvt)
           {
              out.write("(");
           } else {
              out.write("\"");
           }
        } 
        else
        {
          TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
        }
        if (singleEvt) {
          TagRenderer.writeEventParameter(out, pId, "", true); 
          TagRenderer.writeEventParameter(out, "event", false); 
          TagRenderer.writeEventEnd(out);
        } 
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
      }
      
      // Unlike the connector layout, nothing is written into the icon cell when neither menu nor
      // buttons exist.
      if (pHasAdditionalButtons) {
        //render additional buttons
        ListIterator iter;      
        
        iter = pAdditionalButtons.getListIterator();
        
        while(iter.hasNext()) {
          
          IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
          
          if(pAdditionalButton != null)
            manager.render(pAdditionalButton);
        }
      }    
      
      TagRenderer.writeEndTag(out, "td");      
      
      TagRenderer.writeEndTag(out, "tr");    
      
      TagRenderer.writeEndTag(out, "tbody"); //tab toolbar
      
      TagRenderer.writeEndTag(out, "table"); //tab toolbar table
      
      // Closes the cell that holds the toolbar table; the right spacer and right border cells
      // complete the five-cell row.
      TagRenderer.writeEndTag(out, "td"); //right toolbar column
  
   
      TagRenderer.writeBeginTag(out, "td"); //right most column
      
      //begin row row: one cell with the class
      attribute = new StringBuffer().append("urPcSpcVertMidRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);     
      
      //image
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      //end row: one cell 
      TagRenderer.writeEndTag(out, "td"); 
  
      TagRenderer.writeBeginTag(out, "td"); //right most column
      
      //begin header right border: one cell with the class
      attribute = new StringBuffer().append("urPcHdRight").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();      
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      TagRenderer.writeTagRightChar(out); 
      TagRenderer.writeBeginTag(out, "img");
      
      attribute = "1";
      TagRenderer.writeAttribute(out, "width", attribute, encode);
      
      attribute = pSystem.getSpaceGif();;
      TagRenderer.writeAttribute(out, "src", attribute, encode);
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      TagRenderer.writeEndTag(out, "td");
      
      TagRenderer.writeEndTag(out, "tr");    
      
      TagRenderer.writeEndTag(out, "tbody");
    }
    
    //content
    TagRenderer.writeBeginTag(out, "tbody");
    
    // A fresh collector, so the outer table's visibility style does not carry into the content
    // tbody.
    styleCollector = new StringBuffer();
    
    // The -tbd tbody holds the spacing row and the body row; when collapsed, display:none hides
    // both while the footer tbody stays visible.
    attribute = new StringBuffer().append(pId).append("-tbd").toString();
    if (!"-tbd".equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    if (pCollapsed) {
      attribute = "none";
      styleCollector.append("display:").append(attribute).append(";");
    } 
    if (styleCollector.length() != 0) 
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    TagRenderer.writeTagRightChar(out);
    
    // The first content row has five spacer cells, one per column, each with an image of width 1
    // and a design-dependent class.
    TagRenderer.writeBeginTag(out, "tr");
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcRowHdCont").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    // The row class is set on the tr itself, before its start tag is closed.
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorLft").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorLftMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorMidRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    // Ends the spacing row; the body row below uses the same five columns.
    TagRenderer.writeEndTag(out, "tr");
    
    //begin body row
    TagRenderer.writeBeginTag(out, "tr");
    
    TagRenderer.writeTagRightChar(out);
    
    //begin body notch: one cell with the class
    TagRenderer.writeBeginTag(out, "td"); 
    
    // The body notch mirrors the header notch in the first column.
    attribute = new StringBuffer().append("urPcBdyNotch").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();      
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out); 
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();;
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    TagRenderer.writeEndTag(out, "td");
    
    //begin row row: one cell with the class
    TagRenderer.writeBeginTag(out, "td");
    
    attribute = new StringBuffer().append("urPcSpcVertLftMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    // The body cell is the only one given width 100%, so it takes the space the spacer columns
    // leave.
    TagRenderer.writeBeginTag(out, "td");
    
    attribute = "top";
    TagRenderer.writeAttribute(out, "valign", attribute, encode);
    
    attribute = "100%";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    //begin row row: one cell with the class
    StringBuffer buffer = new StringBuffer();
    // The body cell takes a body class and a border class for the three named designs; any other
    // design writes an empty class attribute. FILL gives urPcBodyFll urPcBodyBdrFll.
    if (pDesign == PatternContainerDesign.TRANSPARENT) {
      buffer.append("urPcBodyTrn").append(" ").append("urPcBodyBdrTrn");
    } else if(pDesign == PatternContainerDesign.PLAIN) {
      buffer.append("urPcBodyPln").append(" ").append("urPcBodyBdrPln");
    } else if(pDesign == PatternContainerDesign.FILL) {
      buffer.append("urPcBodyFll").append(" ").append("urPcBodyBdrFll");
    }
    attribute = buffer.toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);   
    
    //div
    TagRenderer.writeBeginTag(out, "div");
    
    // The -bd div holds one div per tab; all of them are rendered, and the content fragment marks
    // the selected one only by its class.
    attribute = new StringBuffer().append(pId).append("-bd").toString();
    if (!"-bd".equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    attribute = "urPcCtntBdy";
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    
    //content of each tab item
    if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength()-1)
    {
        ListIterator iter;
        
        iter = pItems.getListIterator();  
        
        while(iter.hasNext())
        {
          IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();  
          // Every tab's content is rendered regardless of the window; the window values passed
          // here are not read by the content fragment, which compares only the tab index with the
          // selection.
          renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
        }
    }
    else
    {
        ListIterator iter;
        
        iter = pItems.getListIterator();  
        while(iter.hasNext())
        {
          IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();        
          renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex/pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
        }
    }
    
    // Closes the body div and cell; the right spacer and right border complete the body row.
    TagRenderer.writeEndTag(out, "div");      
    
    TagRenderer.writeEndTag(out, "td");
    
    //right spacing: one cell with the class
    TagRenderer.writeBeginTag(out, "td"); 
    
    attribute = new StringBuffer().append("urPcSpcVertMidRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();      
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out); 
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    TagRenderer.writeEndTag(out, "td");
    
    //begin final cell 
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcBdyRight").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td"); 
    
    // Ends the body row; the content tbody closes next, so collapsing it never hides the footer.
    TagRenderer.writeEndTag(out, "tr"); //end body row
    
    TagRenderer.writeEndTag(out, "tbody");
    
    //footer tbody
    TagRenderer.writeBeginTag(out, "tbody");
    
    TagRenderer.writeTagRightChar(out);      
    
    // The footer tbody repeats the five spacer cells, then a footer row whose middle cell nests a
    // table of background and brand cells.
    TagRenderer.writeBeginTag(out, "tr"); 
    
    //begin spacing row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcRowContFt").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorLft").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorLftMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorMidRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcHorRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    //end spacing row
    TagRenderer.writeEndTag(out, "tr");
    
    //begin footer row: one cell with the class
    TagRenderer.writeBeginTag(out, "tr"); 
    
    // The footer row class is set on the tr before its cells.
    attribute = new StringBuffer().append("urPcFt").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
  
    TagRenderer.writeTagRightChar(out);
    
    //footer notch: one cell with the class
    TagRenderer.writeBeginTag(out, "td"); 
    
    attribute = new StringBuffer().append("urPcFtNotch").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcSpcVertLftMid").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    //footer background and brand cell
    TagRenderer.writeBeginTag(out, "td"); 
    
    TagRenderer.writeTagRightChar(out);
    
    // The nested footer table spans the middle column at full width with no border, padding or
    // spacing.
    TagRenderer.writeBeginTag(out, "table"); 
    
    attribute = String.valueOf(0);
    TagRenderer.writeAttribute(out, "border", attribute, encode);
    
    attribute = String.valueOf(0);
    TagRenderer.writeAttribute(out, "cellpadding", attribute, encode);
    
    attribute = String.valueOf(0);
    TagRenderer.writeAttribute(out, "cellspacing", attribute, encode);
    
    attribute = "100%";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);        
    
    TagRenderer.writeBeginTag(out, "tbody");
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "tr");
    
    TagRenderer.writeTagRightChar(out);
    
    //footer background: one cell with the class
    TagRenderer.writeBeginTag(out, "td");  
    
    // The background cell has no width of its own, so it fills what the brand cell leaves of the
    // nested table.
    attribute = new StringBuffer().append("urPcFtBgC").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);    
    
    TagRenderer.writeBeginTag(out, "img");    
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);    
    
    TagRenderer.writeEndTag(out, "img");
    
    TagRenderer.writeEndTag(out, "td");
    
    //brand cell
    TagRenderer.writeBeginTag(out, "td");         
    
    // The brand cell is given width 1, leaving the rest of the nested table's full width to the
    // background cell.
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = new StringBuffer().append("urPcFtBrand").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);    
    
    TagRenderer.writeEndTag(out, "img");
    
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeEndTag(out, "tr");
    
    TagRenderer.writeEndTag(out, "tbody");
    
    // The nested table closes before the skip-to-start markup, so that markup follows it inside
    // the same footer cell.
    TagRenderer.writeEndTag(out, "table");
    
    //Skip to START
    if(pSystem.getIs508())
    {
        // In accessibility mode a new base renderer writes the skip-to-start markup with the
        // control id, the text PCTab and the accessibility description.
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCTab", pAccessibilityDescription);
    }
    
    //end footer background and brand cell
    TagRenderer.writeEndTag(out, "td");
    
    //right spacing: one cell with the class
    TagRenderer.writeBeginTag(out, "td"); 
    
    // The footer row ends with the same right spacer and right border columns as the rows above.
    attribute = new StringBuffer().append("urPcSpcVertMidRght").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    TagRenderer.writeEndTag(out, "td");
     
    TagRenderer.writeBeginTag(out, "td"); 
    
    //begin row row: one cell with the class
    attribute = new StringBuffer().append("urPcFtRight").append((pDesign == PatternContainerDesign.TRANSPARENT) ? "Trn" : ((pDesign == PatternContainerDesign.PLAIN) ? "Pln" : ((pDesign == PatternContainerDesign.FILL) ? "Fll" : ""))).toString();
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);     
    
    //image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //end row: one cell 
    TagRenderer.writeEndTag(out, "td");
    
    //end footer row
    TagRenderer.writeEndTag(out, "tr");
    
    TagRenderer.writeEndTag(out, "tbody");
    
    // Closes the outer table; everything the creation script refers to by id now precedes it in
    // the markup.
    TagRenderer.writeEndTag(out, "table");
      
    // The creation script is written after the table; defer is written unencoded with an empty
    // value.
    TagRenderer.writeBeginTag(out, "script");      

    TagRenderer.writeAttribute(out, "defer", "",false);
    
    TagRenderer.writeTagRightChar(out);

    // Calls the create function with the quoted control id, then the collapsed flag, the item
    // count and the selected index in that order; changing this order changes what the client
    // receives.
    TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCTABCREATE);
    TagRenderer.writeEventParameter(out,pId,"",true);


    TagRenderer.writeEventParameter(out,pCollapsed,false,false);
    TagRenderer.writeEventParameter(out,pItems.getLength(),0,false);
    TagRenderer.writeEventParameter(out,pSelectedIndex,0,false);
    TagRenderer.writeFunctionCallEnd(out);
    
    // Ends the script element, the last output of the fragment.
    TagRenderer.writeEndTag(out, "script");

  }
  
  /**
   * Renders the connector cells above a tab item.
   */
  public void renderPatternContainerTabItemConFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign) {
    
    ISystem pSystem         = manager.getSystemObject();
    PrintWriter out                      = manager.getWriter();

    StringBuffer styleCollector = new StringBuffer();
    String attribute;
    
    // Con fragment writes two cells per tab into the connector row: a spacer cell and a
    // content-connector cell, in the same column order as the angle and label cells of the tab
    // row.
    boolean encode = false;
    
    //open spacing cell
    TagRenderer.writeBeginTag(out, "td");
    
    styleCollector = new StringBuffer();
    
    // Ids are pId-itm-N-ca and pId-itm-N-c; when pId is empty the composed value equals the bare
    // suffix and no id is written. With pId pc1 and tab 2 the spacer id is pc1-itm-2-ca.
    attribute = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-ca").toString();
    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-ca").toString().equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    // The spacer cell is hidden for the first visible tab too, because this test uses <= while the
    // content cell below uses <; with a window of 4 to 7, tab 4 shows its content cell but not its
    // spacer.
    if( pTabIndex <= pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex )
    {          
      attribute = "none";
      styleCollector.append("display:").append(attribute).append(";");
    }
    
    //write styles as attribute
    if (styleCollector.length() != 0) 
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    TagRenderer.writeTagRightChar(out);
      
    //render the spacing
    
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //close cell with spacing
    TagRenderer.writeEndTag(out, "td");
    
    //Cell with the content
      
    TagRenderer.writeBeginTag(out, "td");
    
    // A fresh collector, so the spacer cell's display style does not carry over into the content
    // cell.
    styleCollector = new StringBuffer();
    
    
    attribute = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-c").toString();
    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-c").toString().equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    //Write Tab Content Class
    StringBuffer attributeBuffer = new StringBuffer();  
    // Only the selected tab gets urPcConOn; every other tab, visible or not, gets urPcConOff.
    if(pTabIndex == pSelectedIndex) //if selected tab, then render a proper cell class
        attributeBuffer.append("urPcConOn");
    else
        attributeBuffer.append("urPcConOff"); //if not a tab selected, render no border
    
    TagRenderer.writeAttribute(out, "class", attributeBuffer, encode);  
    
    //if there is scrolling, items outside view port should be removed from tabbed pane
    if( pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex)
    {          
      attribute = "none";
      styleCollector.append("display:").append(attribute).append(";");
    }
   
    //write styles as attribute
    if (styleCollector.length() != 0) 
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    TagRenderer.writeTagRightChar(out);
    //render the spacing
    
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "1";
    TagRenderer.writeAttribute(out, "width", attribute, encode);
     
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeEndTag(out, "img");
    
    //close cell with content
    TagRenderer.writeEndTag(out, "td");
  }
  
  /**
   * Renders the cell before the first tab item.
   */
  public void renderPatternContainerTabPreviousFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign) {
    
    ISystem pSystem         = manager.getSystemObject();
    PrintWriter out                      = manager.getWriter();
    
    String attribute;
    boolean encode = false;
    
    //Start of first cell with the class
    TagRenderer.writeBeginTag(out, "td");
    
    // Previous fragment writes the single cell at the left edge of the tab strip; its id is pId-p,
    // skipped when pId is empty.
    attribute = new StringBuffer().append(pId).append("-p").toString();
    if (!"-p".equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    //tab items should be truncated at left?
    if(pFirstVisibleItemIndex == pSelectedIndex) //scrolled tab is current selected tab
    {
      // Four classes come from two tests: whether the first visible tab is selected (AngOn or
      // AngOff) and whether the window starts at 0 (PrevOff) or later (PrevOn). Selecting index 4
      // with pMaxVisibleItems 4 puts the window at 4, giving urPcTbsFirstAngOnPrevOn; selecting 1
      // gives a window at 0 and urPcTbsFirstAngOffPrevOff.
      if(pFirstVisibleItemIndex == 0)
      {
        attribute = "urPcTbsFirstAngOnPrevOff";
        TagRenderer.writeAttribute(out, "class", attribute, encode);
      }
      else
      {
        attribute = "urPcTbsFirstAngOnPrevOn";
        TagRenderer.writeAttribute(out, "class", attribute, encode);
      }
    }
    else
    {
      if(pFirstVisibleItemIndex == 0)
      {
        attribute = "urPcTbsFirstAngOffPrevOff";
        TagRenderer.writeAttribute(out, "class", attribute, encode);
      }
      else
      {
        attribute = "urPcTbsFirstAngOffPrevOn";
        TagRenderer.writeAttribute(out, "class", attribute, encode);
      }
    }
    
    attribute = "top";
    TagRenderer.writeAttribute(out, "valign", attribute, encode);
    
    // Top alignment and the edge image class are the same for all four variants; only the cell
    // class changes.
    TagRenderer.writeTagRightChar(out);
    
    //render image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "urPcTbsPreFirstAng";
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);    
    
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeEndTag(out, "img");
    
    //end of first cell
    TagRenderer.writeEndTag(out, "td");
  }
  
  
  /**
   * Render tab items fragment 
   */
  public void renderPatternContainerTabItemFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign) {
    
    ISystem pSystem         = manager.getSystemObject();
    PrintWriter out                      = manager.getWriter();
    boolean singleEvt;
    StringBuffer styleCollector = new StringBuffer();
    String attribute;
    // Item fragment writes two cells per tab into the tab row: an angle cell and a label cell,
    // each with its own id, class and visibility.
    boolean encode = false;
    
    //first cell row: between tab element  class
    TagRenderer.writeBeginTag(out, "td");
    
    
    styleCollector = new StringBuffer();
    
    // Ids are pId-itm-N-a for the angle cell, pId-itm-N for the label cell and pId-itm-N-txt for
    // the text span, each skipped when pId is empty.
    attribute = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a").toString();
    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    // The angle cell sits before the label of tab N, so it marks the boundary between tab N-1 and
    // tab N: after the selected tab it is AngOnOff, before it AngOffOn. With selection 2, tab 3's
    // angle cell is AngOnOff, tab 2's is AngOffOn and all others AngOffOff.
    if( pTabIndex -1 == pSelectedIndex ) //next to current selected tab: left on, right off
    {
      attribute = "urPcTbsAngOnOff";
      TagRenderer.writeAttribute(out, "class", attribute, encode);
    }
    else if( pTabIndex == pSelectedIndex ) //current selected tab
    {
      attribute = "urPcTbsAngOffOn";
      TagRenderer.writeAttribute(out, "class", attribute, encode);
    }
    else //other tabs
    {
      attribute = "urPcTbsAngOffOff";
      TagRenderer.writeAttribute(out, "class", attribute, encode);
    }
    
    // The angle cell is hidden for the first visible tab as well, where the previous fragment's
    // cell stands at that edge; with a window of 4 to 7, tab 4's angle cell is hidden while its
    // label is shown.
    if( pTabIndex <= pFirstVisibleItemIndex|| pTabIndex > pLastVisibleItemIndex)
    {          
      attribute = "none";
      styleCollector.append("display:").append(attribute).append(";");
    }
    
    // A disabled tab gets the default cursor on its angle cell; the label cell marks it through
    // its class and the dsbl attribute instead.
    if( !pItem.getEnabled())
    {          
      attribute = "default";
      styleCollector.append("cursor:").append(attribute).append(";");
    } 
      
    //write styles as attribute
    if (styleCollector.length() != 0) 
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    TagRenderer.writeTagRightChar(out);
    
    //render image
    TagRenderer.writeBeginTag(out, "img");
    
    // The angle image class is the same for every tab; the boundary look comes from the cell class
    // chosen above.
    attribute = "urPcTbsBetwAng";
    TagRenderer.writeAttribute(out, "class", attribute, encode);
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    //second cell row: the class: dep. of current selection and enabled state
    TagRenderer.writeEndTag(out, "td");
    
    TagRenderer.writeBeginTag(out, "td");
    
    
    // A fresh collector, so the angle cell's display and cursor styles do not carry into the label
    // cell.
    styleCollector = new StringBuffer();
    attribute = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
    if (!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    StringBuffer attributeBuffer = new StringBuffer();
    
    // Selection wins over the enabled state: a selected tab gets urPcTbsLabelOn even when
    // disabled, an enabled one urPcTbsLabelOff and a disabled one urPcTbsLabelOffDsbl.
    if( pTabIndex == pSelectedIndex )
    {
      attributeBuffer.append("urPcTbsLabelOn");      
      TagRenderer.writeAttribute(out, "class", attributeBuffer, encode);
    }
    else if(pItem.getEnabled())
    {
      attributeBuffer.append("urPcTbsLabelOff");      
      TagRenderer.writeAttribute(out, "class", attributeBuffer, encode);
    }
    else
    {
      attributeBuffer.append("urPcTbsLabelOffDsbl");
      TagRenderer.writeAttribute(out, "class", attributeBuffer, encode);
    }
    
    // The label uses a strict < test, so the first visible tab's label is shown even though its
    // angle cell is hidden.
    if( pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex)
    {          
      attribute = "none";
      styleCollector.append("display:").append(attribute).append(";");
    }    
          
    // Clicking calls the tab-change event with the control id and the tab index; the keydown
    // handler below adds the tab count and the event object. Both handlers are written on disabled
    // tabs too, where only the dsbl attribute marks the state.
    singleEvt = true;
    if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCTABCHANGE().trim().length() != 0) ) )
    {
       out.write(" onclick=\"" + ((IPatternContainerTab)pControl).getPCTABCHANGE().trim());
       singleEvt = !((IPatternContainerTab)pControl).getPCTABCHANGE().trim().endsWith(";");
       if (singleEvt)
       {
          out.write("(");
       } else {
          out.write("\"");
       }
    } 
    else
    {
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCTABCHANGE);
    }
    if (singleEvt) {
      // The tab index goes out as a number, not quoted like the control id.
      TagRenderer.writeEventParameter(out, pId,             "", true);
      TagRenderer.writeEventParameter(out, pTabIndex,        0, false);
      TagRenderer.writeEventEnd(out);
    }
    
    singleEvt = true;
    if (( (pControl instanceof IPatternContainerTab) && ( ((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().length() != 0) ) )
    {
       out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim());
       singleEvt = !((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().endsWith(";");
       if (singleEvt)
       {
          out.write("(");
       } else {
          out.write("\"");
       }
    } 
    else
    {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABKEYSELECT);
    }

    
    // The keydown event receives the control id, the tab index, the tab count and the event object
    // in that order.
    if (singleEvt) {
      TagRenderer.writeEventParameter(out, pId,                    "", true);
      TagRenderer.writeEventParameter(out, pTabIndex,               0, false);
      TagRenderer.writeEventParameter(out, pTabCount,               0, false);
      TagRenderer.writeEventParameter(out, "event",                 false);
      TagRenderer.writeEventEnd(out);
    }
    
    // dsbl is written with the value true only for disabled tabs; enabled tabs have no such
    // attribute at all.
    if(!pItem.getEnabled())
    {
      attribute = String.valueOf(true);
      TagRenderer.writeAttribute(out, "dsbl", attribute, encode);    
    }
    
    // nowrap keeps the label text on one line.
    attribute = "";
    TagRenderer.writeAttribute(out, "nowrap", attribute, encode);
    
    //write styles as attribute
    if (styleCollector.length() != 0) 
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

    // Closes the label cell start tag; the text span follows inside the cell.
    TagRenderer.writeTagRightChar(out);
    
    TagRenderer.writeBeginTag(out, "span");
    
    attribute = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt").toString();
    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    // In accessibility mode the title is one translated text built from four parameters in this
    // order: the item key, the title, a state key and the tooltip. Encode true is passed here,
    // unlike the other attributes of this class.
    if(!pItem.getEnabled() && pSystem.getIs508() )
    {
        StringBuffer attributeBuffer2 = new StringBuffer();
        List<String> param = new ArrayList<String>();
        param.add("#SAPUR_PCTABS_ITEM");
        param.add(pItem.getTitle());
        param.add("#SAPUR_PCTABS_ITEM_DISABLED");
        param.add(pItem.getTooltip());
        attributeBuffer2.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", param, manager.getRenderContext().getLocale()));        
        TagRenderer.writeAttribute(out, "title", attributeBuffer2, true);    
    } 
    
    // The span class follows the selection only: urPcTbsTxtOn for the selected tab, urPcTbsTxtOff
    // for an enabled one, and no class for a disabled unselected one.
    if( pTabIndex == pSelectedIndex )
    {
      attribute = "urPcTbsTxtOn";
      TagRenderer.writeAttribute(out, "class", attribute, encode);
      
      // The selected state key replaces the enabled or disabled one in the title parameters when
      // the tab is selected.
      if(pSystem.getIs508() )
      {
          StringBuffer attributeBuffer2 = new StringBuffer();
          List<String> param = new ArrayList<String>();
          param.add("#SAPUR_PCTABS_ITEM");
          param.add(pItem.getTitle());
          param.add("#SAPUR_PCTABS_ITEM_SELECTED");
          param.add(pItem.getTooltip());
          attributeBuffer2.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", param, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", attributeBuffer2, true);         
      }  

    }
    else if(pItem.getEnabled())
    {
        if(pSystem.getIs508() )
        {
            StringBuffer attributeBuffer2 = new StringBuffer();
            List<String> param = new ArrayList<String>();
            param.add("#SAPUR_PCTABS_ITEM");
            param.add(pItem.getTitle());
            param.add("#SAPUR_PCTABS_ITEM_ENABLED");
            param.add(pItem.getTooltip());
            attributeBuffer2.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", param, manager.getRenderContext().getLocale()));            
            TagRenderer.writeAttribute(out, "title", attributeBuffer2, true);    
        }
      attribute = "urPcTbsTxtOff";
      TagRenderer.writeAttribute(out, "class", attribute, encode);
    }
    else
    {
        if(pSystem.getIs508() )
        {
            StringBuffer attributeBuffer2 = new StringBuffer();
            List<String> param = new ArrayList<String>();
            param.add("#SAPUR_PCTABS_ITEM");
            param.add(pItem.getTitle());
            param.add("#SAPUR_PCTABS_ITEM_DISABLED");
            param.add(pItem.getTooltip());
            attributeBuffer2.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", param, manager.getRenderContext().getLocale()));            
            TagRenderer.writeAttribute(out, "title", attributeBuffer2, true);    
        }
    }
    // Outside accessibility mode the plain tooltip becomes the title, encoded, and no translated
    // text is used.
    if(!pSystem.getIs508())
    {
        attribute = pItem.getTooltip();
        TagRenderer.writeAttribute(out, "title", attribute, true);
    }      
    
    // A dir attribute is written only when the item's forced direction differs from the page
    // direction: LTR text on an RTL page gets ltr, RTL text on an LTR page gets rtl, and any other
    // direction writes nothing.
    if(pItem.getTextDirection() == ForcedTextDirection.LTR )
    {
        if(pSystem.getIsRTL())
        {
            attribute = "ltr";
            TagRenderer.writeAttribute(out, "dir", attribute, encode);
        }
    }
    else if  (pItem.getTextDirection() == ForcedTextDirection.RTL )
    {
        if(!pSystem.getIsRTL())
        {
            attribute = "rtl";
            TagRenderer.writeAttribute(out, "dir", attribute, encode);
        }
    }    
    
    // Closes the span start tag after the title, class and dir attributes.
    TagRenderer.writeTagRightChar(out);
    
    // The title is escaped by escapeText before it is written as element text; String.valueOf
    // turns a null title into the text null, so escapeText never receives null here.
    out.write(escapeText(String.valueOf(pItem.getTitle())));
    
    // The span and the label cell close in the reverse order of opening.
    TagRenderer.writeEndTag(out, "span");
    
    //end second cell
    TagRenderer.writeEndTag(out, "td");
  }
  
  
  /**
   * Renders the cell after the last tab item.
   */
  public void renderPatternContainerTabNextFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign) {
    
    ISystem pSystem         = manager.getSystemObject();
    PrintWriter out                      = manager.getWriter();
    
    String attribute;
    boolean encode = false;
    
    //cell with the class
    TagRenderer.writeBeginTag(out, "td");
    
    // Next fragment writes the single cell at the right edge of the tab strip; its id is pId-n,
    // skipped when pId is empty.
    attribute = new StringBuffer().append(pId).append("-n").toString();
    if (!"-n".equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    // Three client attributes record the window end, the selection and, through LastIndexCalc,
    // which window rule was used: top for the single-tab special case, bottom otherwise.
    attribute = String.valueOf(pLastVisibleItemIndex);
    TagRenderer.writeAttribute(out, "LastVisibleItemIndex", attribute, encode);
    
    attribute = String.valueOf(pSelectedIndex);
    TagRenderer.writeAttribute(out, "SelectedIndex", attribute, encode);
    
    StringBuffer attributeBuffer = new StringBuffer();
    // The same special-case test as in the main fragment: the selection is the last tab and its
    // index equals the page size.
    if( pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pTabCount -1)
    {
      attributeBuffer.append("top");      
      TagRenderer.writeAttribute(out, "LastIndexCalc", attributeBuffer, encode);
    }
    else
    {
      attributeBuffer.append("bottom");
      TagRenderer.writeAttribute(out, "LastIndexCalc", attributeBuffer, encode);
    }
    
    //tab items should be truncated at right?
    if( pLastVisibleItemIndex >= pTabCount)
    {
      // When the page runs past the last tab, the selection is compared with the last existing
      // tab, pTabCount - 1, instead of the window end. With 10 tabs, pMaxVisibleItems 4 and
      // selection 9, the window is 8 to 11 and the class is urPcTbsLastOnNextOff.
      if( pSelectedIndex == pTabCount - 1 ) //scrolled tab is current selected tab
      {
        if(pLastVisibleItemIndex >= pTabCount - 1) //scrolled tab is last one
        {
          attribute = "urPcTbsLastOnNextOff"; //then render: left on, right off
          TagRenderer.writeAttribute(out, "class", attribute, encode);
        }
        else
        {
          attribute = "urPcTbsLastOnNextOn"; //then render: left on, right on
          TagRenderer.writeAttribute(out, "class", attribute, encode); 
        }    
      }
      else //scrolled tab is not selected tab
      {
        if(pLastVisibleItemIndex >= pTabCount - 1) //scrolled tab is last one, then render: left off, right off
        {
          attribute = "urPcTbsLastOffNextOff";  
          TagRenderer.writeAttribute(out, "class", attribute, encode);
        }
        else
        {
          attribute = "urPcTbsLastOffNextOn"; //render: left off, right on
          TagRenderer.writeAttribute(out, "class", attribute, encode); 
        } 
      }
    }
    else
    {
      // Otherwise the window end itself is compared. With 10 tabs and selection 2 the window is 0
      // to 3; 2 is not 3 and 3 is below 9, giving urPcTbsLastOffNextOn. In the special case with 4
      // tabs and selection 3 the window is 3 to 3, giving urPcTbsLastOnNextOff.
      if( pSelectedIndex == pLastVisibleItemIndex ) //scrolled tab is current selected tab
      {
        if(pLastVisibleItemIndex >= pTabCount - 1) //scrolled tab is last one
        {
          attribute = "urPcTbsLastOnNextOff"; //then render: left on, right off
          TagRenderer.writeAttribute(out, "class", attribute, encode);
        }
        else
        {
          attribute = "urPcTbsLastOnNextOn"; //then render: left on, right on
          TagRenderer.writeAttribute(out, "class", attribute, encode); 
        }    
      }
      else //scrolled tab is not selected tab
      {
        if(pLastVisibleItemIndex >= pTabCount - 1) //scrolled tab is last one, then render: left off, right off
        {
          attribute = "urPcTbsLastOffNextOff";  
          TagRenderer.writeAttribute(out, "class", attribute, encode);
        }
        else
        {
          attribute = "urPcTbsLastOffNextOn"; //render: left off, right on
          TagRenderer.writeAttribute(out, "class", attribute, encode); 
        } 
      }
    }
    
    // Top alignment and the edge image class are the same for every variant; only the cell class
    // changes.
    attribute = "top";
    TagRenderer.writeAttribute(out, "valign", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    
    //render image
    TagRenderer.writeBeginTag(out, "img");
    
    attribute = "urPcTbsAfterLastAng";
    TagRenderer.writeAttribute(out, "class", attribute, encode);    
    
    attribute = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", attribute, encode);
    
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");
    
    TagRenderer.writeEndTag(out, "td");
  }
  
  
  /**
   * Render tab items content fragment 
   */
  public void renderPatternContainerTabItemContentFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign) {
    
    manager.getSystemObject();
    PrintWriter out                      = manager.getWriter();
    
    String attribute;
    // Content fragment writes one div per tab into the body div; which one is displayed is left to
    // its class.
    boolean encode = false;
    
    //open div with the class: dep. of current selection
    TagRenderer.writeBeginTag(out, "div");
    
    //div id
    attribute = new StringBuffer().append(pId).append("-cnt-").append(pTabIndex).toString();
    // The div id is pId-cnt-N, skipped when pId is empty; with pId pc1 and tab 0 it is pc1-cnt-0.
    if (!new StringBuffer().append("-cnt-").append(pTabIndex).toString().equals(attribute))
      TagRenderer.writeAttribute(out, "id", attribute, encode);
    
    StringBuffer attributeBuffer = new StringBuffer();
    
    // The selected tab's div gets urPcTbsDspSel and every other div urPcTbsDsp, whatever the
    // window.
    if( pSelectedIndex == pTabIndex )
      attributeBuffer.append("urPcTbsDspSel"); //if current selected tab, render as selected tab
    else
      attributeBuffer.append("urPcTbsDsp"); //if not a tab selected, render no border
    
    TagRenderer.writeAttribute(out, "class", attributeBuffer, encode);
    
    TagRenderer.writeTagRightChar(out);
    
    ListIterator iter;
    
    // getContentItems() is dereferenced without a check; null entries in the collection are
    // skipped and each remaining item is rendered through the manager inside this div.
    iter = pItem.getContentItems().getListIterator(); 
    
    while(iter.hasNext()) {
      
      IPatternContainerContentItem pContentItem = (IPatternContainerContentItem)iter.next();
      
      if(pContentItem != null)
        manager.render(pContentItem);      
    }
    
    // Closes the tab's content div so the next tab's div follows as a sibling.
    TagRenderer.writeEndTag(out,"div");
  }

  /**
   * Replaces the five markup-significant characters with entities and leaves every other character
   * unchanged. 'a<b & "c"' becomes 'a&lt;b &amp; &quot;c&quot;'. The buffer starts at the input
   * length, which is the final length when nothing needs escaping. text must not be null, because
   * text.length() is called first.
   */
  private static String escapeText(String text) {
    StringBuffer sb = new StringBuffer(text.length());
    // Walks char by char, so a surrogate pair passes through as its two halves, since neither half
    // matches a case.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The apostrophe is written as a numeric character reference.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    // An empty input gives an empty string.
    return sb.toString();
  }
}
