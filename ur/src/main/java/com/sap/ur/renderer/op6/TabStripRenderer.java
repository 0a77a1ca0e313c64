/*
 * Emits the HTML markup and startup script for a tab strip control. The markup is an outer table
 * whose single cell holds one row of tab header cells with angle separators, followed by a
 * container with one content div per item. render reads the control's properties and hands them to
 * renderTabStripFragment. That method builds the frame and, in one pass over the item collection,
 * calls renderTabStripItemTabFragment for every item, then renderTabStripItemContentFragment for
 * every item in a second pass; all of them write to the render manager's single PrintWriter in
 * document order. Selection state travels only as the current index passed to each call, which
 * picks CSS classes, focus attributes and content sizing, while getIs508() adds ids, tabindex
 * values and translated titles.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITabStrip;
import com.sap.ur.controls.ITabStripItem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The renderer keeps no fields, so each call works only from its arguments and from the render
 * manager's writer and context.
 */
public class TabStripRenderer  extends  AbstractRenderer
{
  /**
   * Casts the element to ITabStrip, so any other control type fails here with ClassCastException.
   * It reads every property once, passes them to the fragment method, and wraps the output in
   * marker comments when control marking is enabled in the render context.
   */
  public void render(IControl element, IRenderManager pRenderManager)
  {
    ITabStrip pControl = (ITabStrip)element;
    PrintWriter out = pRenderManager.getWriter();
    // The marker uses the simple class name: for "a.b.TabStrip", lastIndexOf('.') finds the last
    // dot and the substring after it is "TabStrip". With no dot, lastIndexOf returns -1 and the
    // whole name is kept.
    String controlType = element.getClass().getName();
    controlType = controlType.substring(controlType.lastIndexOf('.') + 1);
    boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    out.print("<!--URC:" + controlType + "-->");
      renderTabStripFragment(pRenderManager, pControl, pControl.getId(),pControl.getCurrentIndex(), pControl.getHeight(), pControl.getWidth(), pControl.getHAlign(), pControl.getVAlign(), pControl.getTooltip(),pControl.getItems(), pControl.getAccessibilityDescription(),pControl.getVisibility(), pControl.getExactTabAlignment());
    // The closing marker is tested against the same flag, so open and close markers always come in
    // pairs.
    if (markControls)
      out.print("<!--/URC-->");
  }
  /**
   * Writes the whole strip. Nesting is expressed only by the order of begin and end calls, so
   * every opened tag must be closed in reverse order. pCurrentIndex is compared with each item's
   * getIndex() and with getLength() - 1, so item indices are zero-based positions that follow the
   * collection order.
   */
  public void renderTabStripFragment(IRenderManager pRenderManager,IControl pControl, String pId, int pCurrentIndex, String pHeight, String pWidth, CellHAlign pHAlign, CellVAlign pVAlign, String pTooltip, ICollection pItems, String pAccessibilityDescription,Visibility pVisibility, boolean pExactTabAlignment)
  {
    // The system object supplies the getIs508() flag and the src used by every angle image.
    ISystem pSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer style = new StringBuffer();
        boolean encode = false; 
		
    // The table tag stays open until writeTagRightChar, so attributes can be added until then.
    // Style rules are gathered in a buffer meanwhile and written as one attribute just before the
    // tag is closed.
    TagRenderer.writeBeginTag(out, "table"); 
        style = new StringBuffer();
    // Only BLANK adds a rule here, visibility:hidden; every other value adds nothing, and the
    // markup is written in full either way.
    if (pVisibility == Visibility.BLANK)
    {
      String visibility = "hidden"; 
      style.append("visibility:").append(visibility).append(";");
    }
    // exact="1" appears only when exact tab alignment is requested; the same flag later helps
    // choose the selected content div's class.
    if (pExactTabAlignment)
    {
      String exact = "1"; 
      TagRenderer.writeAttribute(out, "exact", exact, encode);
    }
    // The outer table always carries class urScrl, ct "TabStrip" and zero border, cellspacing and
    // cellpadding.
    String class_urScrl = "urScrl";
    TagRenderer.writeAttribute(out, "class", class_urScrl, encode);
    String id = pId; 
    // An empty pId suppresses the id attribute. Derived ids below test for the same case by
    // comparing the result with the bare suffix.
    if (!"".equals(id)) 
          TagRenderer.writeAttribute(out, "id", id, encode);
    String ct = "TabStrip"; 
    TagRenderer.writeAttribute(out, "ct", ct, encode);
    String borderValue = String.valueOf(0);
    TagRenderer.writeAttribute(out, "border", borderValue, encode);
    String cellspacingValue = String.valueOf(0);
    TagRenderer.writeAttribute(out, "cellspacing", cellspacingValue, encode);
    String cellpaddingValue = String.valueOf(0);
    TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue, encode);
    // Width is copied verbatim into the style, so "300px" gives width:300px; and an empty width
    // adds nothing.
    String width = pWidth; 
    if (!"".equals(width)) 
      style.append("width:").append(width).append(";");
    String title = pTooltip; 
    if (!"".equals(title)) 
      TagRenderer.writeAttribute(out, "title", title, encode);
    // The outer table gets a key-down handler only when getIs508() is true.
    if (pSystem.getIs508())
    {
              boolean append = true;
              // A non-blank SKIPCONTAINER string from the control replaces the default client
              // event. The instanceof test matters because this public method accepts any
              // IControl; a non-ITabStrip falls back to the default handler.
              if ((pControl instanceof ITabStrip) && (((ITabStrip)pControl).getSKIPCONTAINER().trim().length() != 0))
              {
                out.write(" onkeydown=\"" + ((ITabStrip)pControl).getSKIPCONTAINER().trim());
                // Example: "myKey" has no trailing ';', so the output becomes onkeydown="myKey(
                // followed by the id and event parameters and the closing from writeEventEnd.
                // "myKey(this);" ends in ';', so the quote is closed at once and no parameters are
                // added.
                append = !(((ITabStrip)pControl).getSKIPCONTAINER().trim()).endsWith(";");
                // If the buffer ends with a ';' we expect that the string contains the entire function, else assume that we have to attach the parameters to the string
                if (append)
                  out.write("(");
                else
                  out.write("\"");
              }
              else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
              // append stays true on the default-event path, so the default handler always
              // receives the id and event arguments.
              if (append)
              {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
    }
    // Style is written after all other attributes so that the visibility and width rules, gathered
    // at different points, share one attribute. An empty buffer writes nothing.
    if (style.length() != 0)
      TagRenderer.writeAttribute(out, "style", style.toString(), encode);
    TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tbody"); 
      TagRenderer.writeTagRightChar(out);
        // The single row is top-aligned, and the whole strip lives in its one cell.
        TagRenderer.writeBeginTag(out, "tr"); 
        String valign = "top"; 
        TagRenderer.writeAttribute(out, "valign", valign, encode);
        TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "td"); 
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "div"); 
    // When getIs508() is true, the scroll wrapper div gets an id, tabindex 0, a ti attribute and a
    // translated title. The title's parameters are the accessibility description, when non-empty,
    // and the item count as a string; 4 items give "4".
    if (pSystem.getIs508())
    {
      // With pId "ts1" this id is "ts1-skipstart". With an empty pId it equals the bare suffix and
      // the attribute is skipped.
      id = (new StringBuffer()).append(pId).append("-skipstart").toString();
                  if (!"-skipstart".equals(id)) 
              TagRenderer.writeAttribute(out, "id", id, encode);
      String tabindexValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabindexValue, encode);
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue, encode);
      StringBuffer titleBuf = new StringBuffer();
      // The description variant of the key takes two parameters, description then count, and the
      // plain key takes only the count. pAccessibilityDescription must be non-null, because equals
      // is called on it.
      if (!pAccessibilityDescription.equals(""))
      {
        java.util.List paramList = new ArrayList();
                paramList.add(pAccessibilityDescription);
          paramList.add((new StringBuffer()).append(pItems.getLength()).append("").toString());
        titleBuf.append(TagRenderer.translate("#SAPUR_TBS_D", paramList, pRenderManager.getRenderContext().getLocale()));
      }
      else
      {
                java.util.List paramList = new ArrayList();
        paramList.add((new StringBuffer()).append(pItems.getLength()).append("").toString());
        titleBuf.append(TagRenderer.translate("#SAPUR_TBS", paramList, pRenderManager.getRenderContext().getLocale()));
      }
      TagRenderer.writeAttribute(out, "title", titleBuf, encode);
    }
              // The TABSTRIPENTER key handler on the wrapper div is written in every mode, with
              // the same override rule as above. A trailing ';' means the control's string is
              // complete; otherwise it is opened with '(' and receives the id and event.
              boolean append = true;
              if ((pControl instanceof ITabStrip) && (((ITabStrip)pControl).getTABSTRIPENTER().trim().length() != 0))
              {
                out.write(" onkeydown=\"" + ((ITabStrip)pControl).getTABSTRIPENTER().trim());
                append = !(((ITabStrip)pControl).getTABSTRIPENTER().trim()).endsWith(";");
                // If the buffer ends with a ';' we expect that the string contains the entire function, else assume that we have to attach the parameters to the string
                if (append)
                  out.write("(");
                else
                  out.write("\"");
              }
              else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABSTRIPENTER);
              if (append)
              {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
     // This id is written in all modes, so the wrapper div can be addressed as pId plus
     // "-skipstart" even when getIs508() is false.
     id = (new StringBuffer()).append(pId).append("-skipstart").toString();
                  if (!"-skipstart".equals(id)) 
              TagRenderer.writeAttribute(out, "id", id, encode);
     String urTbsStripScrollDIV_class = "urTbsstripScrollDIV"; 
     TagRenderer.writeAttribute(out, "class", urTbsStripScrollDIV_class, encode);
          TagRenderer.writeTagRightChar(out);
              // The header table carries state read on the client. selectedtab and focusedtab both
              // start at pCurrentIndex, and tabcount is the number of items.
              TagRenderer.writeBeginTag(out, "table"); 
              id = (new StringBuffer()).append(pId).append("-tbl").toString();
                  if (!"-tbl".equals(id)) 
              TagRenderer.writeAttribute(out, "id", id, encode);
                String urTbsStripTABLE_class = "urTbsstripTABLE"; 
                TagRenderer.writeAttribute(out, "class", urTbsStripTABLE_class, encode);
                      String border = String.valueOf(0);
                      TagRenderer.writeAttribute(out, "border", border, encode);
                      String cellpadding = String.valueOf(0);
                      TagRenderer.writeAttribute(out, "cellpadding", cellpadding, encode);
                      String cellspacing = String.valueOf(0);
                      TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);
                      String selectedtab = String.valueOf(pCurrentIndex);
                      TagRenderer.writeAttribute(out, "selectedtab", selectedtab, encode);
                      String tabcount = String.valueOf(pItems.getLength());
                      TagRenderer.writeAttribute(out, "tabcount", tabcount, encode);
                      String focusedtab = String.valueOf(pCurrentIndex);
                      TagRenderer.writeAttribute(out, "focusedtab", focusedtab, encode);
                      TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "tbody");
                        TagRenderer.writeTagRightChar(out);
                          TagRenderer.writeBeginTag(out, "tr");
                            TagRenderer.writeTagRightChar(out);
                            TagRenderer.writeBeginTag(out,"td");
                           // Leading angle cell "-p". Its class tells whether the first tab is the
                           // selected one (pCurrentIndex 0), and its img uses the system's spacer
                           // image as source.
                           id = (new StringBuffer()).append(pId).append("-p").toString();
                               if (!"-p".equals(id)) 
                                   TagRenderer.writeAttribute(out, "id", id, encode);
                               if (pCurrentIndex == 0)
                               {
                               String urTbsFirstAngOnPrevoff_class = "urTbsFirstAngOnPrevoff"; 
                               TagRenderer.writeAttribute(out, "class", urTbsFirstAngOnPrevoff_class, encode);
                               }
                                 else
                               {
                               String urTbsFirstAngOffPrevoff_class = "urTbsFirstAngOffPrevoff"; 
                               TagRenderer.writeAttribute(out, "class", urTbsFirstAngOffPrevoff_class, encode);
                               }
                               String valignLeft = "top"; 
                               TagRenderer.writeAttribute(out, "valign", valignLeft, encode);
                                       TagRenderer.writeTagRightChar(out);
                                           TagRenderer.writeBeginTag(out,"img");
                                           String urTbsPreFirstAng_class = "urTbsPreFirstAng"; 
                                           TagRenderer.writeAttribute(out, "class", urTbsPreFirstAng_class, encode);
                                           String leftImgSrc = pSystem.getSpaceGif();   
                                           TagRenderer.writeAttribute(out, "src", leftImgSrc, encode);
                                           TagRenderer.writeTagRightChar(out);
                                           TagRenderer.writeEndTag(out,"img");
                             TagRenderer.writeEndTag(out,"td");
                     // The first pass over the items writes one header cell per item into this
                     // same row. Every item with an index other than 0 also gets a separator cell
                     // in front of it.
                     ListIterator iter = pItems.getListIterator();
                     while (iter.hasNext())
                       renderTabStripItemTabFragment(pRenderManager, pControl, (ITabStripItem)iter.next(), pCurrentIndex, pItems.getLength(),pId);
                     TagRenderer.writeBeginTag(out,"td");
                            // Trailing angle cell "-n". The "On" class is chosen when the last
                            // item is current; with an empty collection the comparison is against
                            // -1, so it is chosen only if pCurrentIndex is -1.
                            id = (new StringBuffer()).append(pId).append("-n").toString();
                               if (!"-n".equals(id))
                                   TagRenderer.writeAttribute(out, "id", id, encode);
                               if (pCurrentIndex == (pItems.getLength() - 1))
                               {
                                 String urTbsLastOnNextoff_class = "urTbsLastOnNextoff"; 
                                 TagRenderer.writeAttribute(out, "class", urTbsLastOnNextoff_class, encode);
                               }
                               else
                               {
                                 String urTbsLastOffNextoff_class = "urTbsLastOffNextoff"; 
                                 TagRenderer.writeAttribute(out, "class", urTbsLastOffNextoff_class, encode);
                               }
                               String valignRight = "top"; 
                               TagRenderer.writeAttribute(out, "valign", valignRight, encode);
                                       TagRenderer.writeTagRightChar(out);
                                           TagRenderer.writeBeginTag(out,"img");
                                           String urTbsAfterLastAng_class = "urTbsAfterLastAng"; 
                                           TagRenderer.writeAttribute(out, "class", urTbsAfterLastAng_class, encode);
                                           String rightImgSrc = pSystem.getSpaceGif();
                                           TagRenderer.writeAttribute(out, "src", rightImgSrc, encode);
                                           TagRenderer.writeTagRightChar(out);
                                           TagRenderer.writeEndTag(out,"img");
                             TagRenderer.writeEndTag(out,"td");
                            TagRenderer.writeEndTag(out,"tr");
                     TagRenderer.writeEndTag(out,"tbody");
              TagRenderer.writeEndTag(out,"table");
              // The urTbsDiv div holds only a space and follows the header table inside the scroll
              // wrapper.
              TagRenderer.writeBeginTag(out, "div");
                      String urTbsDiv_class = "urTbsDiv";
                      TagRenderer.writeAttribute(out, "class", urTbsDiv_class, encode);
                      TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeSpace(out);
                      TagRenderer.writeEndTag(out, "div");
            // Ends the wrapper div that carries the "-skipstart" id.
            TagRenderer.writeEndTag(out, "div");
           // Content container. A fresh iterator is needed because the first one was exhausted by
           // the header loop. Each item's content div is written here in collection order, with
           // the strip height and a fixed "100%" width passed on.
           TagRenderer.writeBeginTag(out, "div");
                                String urTbsWhl_class = "urTbsWhl"; 
                                TagRenderer.writeAttribute(out, "class", urTbsWhl_class, encode);
                                TagRenderer.writeTagRightChar(out);
           iter = pItems.getListIterator();
                     while (iter.hasNext())
                     renderTabStripItemContentFragment(pRenderManager, pControl, (ITabStripItem)iter.next(), pCurrentIndex, pItems.getLength(), pId, pHeight, "100%",pExactTabAlignment);
      TagRenderer.writeEndTag(out, "div");
    // When getIs508() is true, the skip-to-start fragment is written after the content container
    // but still inside the outer cell, using the same id and description.
    if (pSystem.getIs508())
    {
     UrBaseRenderer pUrBaseRenderer =new  UrBaseRenderer();
     pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager,pControl,pId,"TabStrip",pAccessibilityDescription);
    }
    // Closes the td, tr, tbody and table opened at the top, in reverse order.
    TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
    // The script comes after the closed table, so the ids it refers to already appear earlier in
    // the output. It calls the client create function with pId as a string parameter, then the
    // item count and current index as numbers.
    TagRenderer.writeBeginTag(out, "script");
    String defer = ""; 
    TagRenderer.writeAttribute(out, "defer", defer, encode);
    TagRenderer.writeTagRightChar(out);
          TagRenderer.writeFunctionCallBegin(out, ClientEvent.TABSTRIPCREATE);
          TagRenderer.writeEventParameter(out, pId, "", true);
          // Example: 3 items with the second one selected pass count 3 and index 1.
          TagRenderer.writeEventParameter(out, pItems.getLength(), 0, false);
          TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);
          TagRenderer.writeFunctionCallEnd(out);
    TagRenderer.writeEndTag(out, "script");
  }
  /**
   * Writes the header cells for one item: a separator cell for every item except index 0, then the
   * tab cell with click and key handlers, a label span and the caption. pCurrentIndex and
   * pTabCount come from the caller and are used to pick classes and build translated titles. pId
   * prefixes every generated id.
   */
  public void renderTabStripItemTabFragment(IRenderManager pRenderManager, IControl pControl, ITabStripItem pItem, int pCurrentIndex, int pTabCount,String pId)
  {
    ISystem pSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer style = new StringBuffer();
        boolean encode = false; 
		
    // Separator class is decided by neighbour selection, in this order: previous item current
    // gives AngOnOff, else this item current gives AngOffOn, else AngOffOff. Example with
    // pCurrentIndex 2: item 3 gives AngOnOff, item 2 gives AngOffOn, item 1 gives AngOffOff.
    if (pItem.getIndex() != 0)
    {
      TagRenderer.writeBeginTag(out, "td");
      style = new StringBuffer();
      if ((pItem.getIndex() - 1) == pCurrentIndex)
      {
        String urTbsAngOnOff_class = "urTbsAngOnOff"; 
        TagRenderer.writeAttribute(out, "class", urTbsAngOnOff_class, encode);
      }
      else
      if (pItem.getIndex() == pCurrentIndex)
      {
        String urTbsAngOffOn_class = "urTbsAngOffOn"; 
        TagRenderer.writeAttribute(out, "class", urTbsAngOffOn_class, encode);
      }
      else
      {
        String urTbsAngOffOff_class = "urTbsAngOffOff"; 
        TagRenderer.writeAttribute(out, "class", urTbsAngOffOff_class, encode);
      }
     // A disabled item gives its separator cell cursor:default; this is the only style rule the
     // separator can receive.
     if (!pItem.getEnabled())
     {
       String cursor = "default"; 
       style.append("cursor:").append(cursor).append(";");
     }
                   // With pId "ts1" and index 3 the id is "ts1-itm-3-a". An empty pId leaves it
                   // equal to "-itm-3-a", so no id is written.
                   String id = (new StringBuffer()).append(pId).append("-itm-").append(pItem.getIndex()).append("-a").toString();
                   if (!(new StringBuffer()).append("-itm-").append(pItem.getIndex()).append("-a").toString().equals(id)) 
                       TagRenderer.writeAttribute(out, "id", id, encode);
     if (style.length() != 0)
       TagRenderer.writeAttribute(out, "style", style.toString(), encode);
     TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "img"); 
      String urTbsBetwAng_class = "urTbsBetwAng"; 
      TagRenderer.writeAttribute(out, "class", urTbsBetwAng_class, encode);
      String src = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", src, encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      TagRenderer.writeEndTag(out, "td");
    }
    // The tab cell id is pId + "-itm-" + index, e.g. "ts1-itm-3"; it is again dropped when pId is
    // empty.
    TagRenderer.writeBeginTag(out, "td"); 
                   String id = (new StringBuffer()).append(pId).append("-itm-").append(pItem.getIndex()).toString();
                   if (!(new StringBuffer()).append("-itm-").append(pItem.getIndex()).toString().equals(id)) 
                       TagRenderer.writeAttribute(out, "id", id, encode);
    // The click handler follows the same override rule as the strip's key handlers. The generated
    // call passes the id, this item's index, the current index and the event, so the client sees
    // both the clicked tab and the one selected before.
    boolean append = true;
    if ((pControl instanceof ITabStrip) && (((ITabStrip)pControl).getTABCHANGE().trim().length() != 0))
     {
        out.write(" onclick=\"" + ((ITabStrip)pControl).getTABCHANGE().trim());
              append = !(((ITabStrip)pControl).getTABCHANGE().trim()).endsWith(";");
              // If the buffer ends with a ';' we expect that the string contains the entire function, else assume that we have to attach the parameters to the string
              if (append)
                out.write("(");
              else
                out.write("\"");
     }
     else
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TABCHANGE);
     if (append)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, pItem.getIndex(), 0, false);
        TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
              // append is reset here. Without it, a complete TABCHANGE override ending in ';'
              // would leave append false and suppress the default TABKEYSELECT arguments. The key
              // handler passes the tab count in place of the current index.
              append = true;
              if ((pControl instanceof ITabStrip) && (((ITabStrip)pControl).getTABKEYSELECT().trim().length() != 0))
              {
                out.write(" onkeydown=\"" + ((ITabStrip)pControl).getTABKEYSELECT().trim());
                append = !(((ITabStrip)pControl).getTABKEYSELECT().trim()).endsWith(";");
                // If the buffer ends with a ';' we expect that the string contains the entire function, else assume that we have to attach the parameters to the string
                if (append)
                  out.write("(");
                else
                  out.write("\"");
              }
              else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TABKEYSELECT);
              if (append)
              {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pItem.getIndex(), 0, false);
                TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
              }
    // dsbl="true" marks a disabled tab; enabled tabs carry no dsbl attribute at all.
    if (!pItem.getEnabled())
    {
      String dsbl = String.valueOf(true);
      TagRenderer.writeAttribute(out, "dsbl", dsbl, encode);
    }
                String nowrap = ""; 
                TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
                // Label class precedence: the current tab is always LabelOn, even when disabled.
                // Otherwise enabled tabs get LabelOff and disabled ones LabelOffDsbl, so the
                // buffer is never left empty.
                StringBuffer urTbsLabel_class = new StringBuffer();
                if (pCurrentIndex == pItem.getIndex())
                  urTbsLabel_class.append("urTbsLabelOn"); 
                else if (pItem.getEnabled())
                  urTbsLabel_class.append("urTbsLabelOff"); 
                else if(!pItem.getEnabled())
                urTbsLabel_class.append("urTbsLabelOffDsbl"); 
                TagRenderer.writeAttribute(out, "class", urTbsLabel_class, encode);
                 TagRenderer.writeTagRightChar(out);
                  // The inner span id uses the "-txt" suffix, e.g. "ts1-itm-3-txt".
                  TagRenderer.writeBeginTag(out, "span"); 
                  id = (new StringBuffer()).append(pId).append("-itm-").append(pItem.getIndex()).append("-txt").toString();
                      if (!(new StringBuffer()).append("-itm-").append(pItem.getIndex()).append("-txt").toString().equals(id)) 
                          TagRenderer.writeAttribute(out, "id", id, encode);
                              String title;
                  // When getIs508() is false, the plain item tooltip becomes the span title if
                  // non-empty. When it is true, translated texts are written instead below.
                  if (!pSystem.getIs508())
                  {
                      title = pItem.getTooltip();
                      if (!"".equals(title)) 
                      TagRenderer.writeAttribute(out, "title", title, encode);
                  }
                   // Title for a disabled item when getIs508() is true. Parameters are the
                   // caption, the one-based position getIndex()+1 and the tab count, plus the
                   // tooltip as a fourth parameter with the _TT key when the tooltip is non-empty.
                   // Example: index 0 of 3 with no tooltip gives caption, "1", "3".
                   if( !pItem.getEnabled() && pSystem.getIs508())
                   {  
                       // 508 Disabled TabStripItem
                     java.util.List paramList = new ArrayList();
                     StringBuffer titleBuf = new StringBuffer();
                     if(!pItem.getTooltip().equals(""))
                     {         
                      paramList.add(pItem.getCaption());
                      paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                      paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                      paramList.add(pItem.getTooltip());
                      titleBuf.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL_TT", paramList, pRenderManager.getRenderContext().getLocale()));
                     }
                     else
                     {
                       paramList.add(pItem.getCaption());
                       paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                      paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                       titleBuf.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL", paramList, pRenderManager.getRenderContext().getLocale()));
                     }
                      TagRenderer.writeAttribute(out, "title", titleBuf, encode);
        }
          // Only the current tab's span gets tabindex 0, ti 0 and the TxtOn class.
          if (pItem.getIndex() == pCurrentIndex)
          {
            String tabindex = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);
           String ti = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", ti, encode);
            String urTbsTxtOn_class = "urTbsTxtOn"; 
            TagRenderer.writeAttribute(out, "class", urTbsTxtOn_class, encode);
            // For the current tab when getIs508() is true, two translated texts are written, title
            // and tt. Each uses a fresh parameter list of caption, one-based position, count and,
            // when present, the tooltip.
            if ( pSystem.getIs508())
            {// 508 Element selected
                 if(!pItem.getTooltip().equals(""))
                 { //508 Enabled or Selected TabStripItem: Title and Tab text contains the tooltip of the Item
                              StringBuffer itemTitle = new StringBuffer();
                              List paramList = new ArrayList();
                              paramList.add(pItem.getCaption());
                              paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                              paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                              paramList.add(pItem.getTooltip());
                              itemTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL_TT", paramList, pRenderManager.getRenderContext().getLocale()));
                              TagRenderer.writeAttribute(out, "title", itemTitle, encode);
                              StringBuffer itemTT = new StringBuffer();
                              paramList = new ArrayList();
                              paramList.add(pItem.getCaption());
                              paramList.add((new StringBuffer()).append(pItem.getIndex() + 1).append("").toString());
                              paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                              paramList.add(pItem.getTooltip()); 
                              itemTT.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL_TT", paramList, pRenderManager.getRenderContext().getLocale()));
                              TagRenderer.writeAttribute(out, "tt", itemTT, encode);
                 }
                 else
                {
                                StringBuffer itemTitle = new StringBuffer();
                                List paramList = new ArrayList();
                                paramList.add(pItem.getCaption());
                                paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                                paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                                itemTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL", paramList, pRenderManager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", itemTitle, encode);
                                StringBuffer itemTT = new StringBuffer();
                                paramList = new ArrayList();
                                paramList.add(pItem.getCaption());
                                paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                                paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                                itemTT.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL", paramList, pRenderManager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "tt", itemTT, encode);
                 }
            }
          }
          else if (pItem.getEnabled())
          {
              // An enabled, non-current tab also gets title and tt from the same parameters; here
              // the title uses the ENBL key and tt the SEL key.
              if ( pSystem.getIs508())
            {// 508 Element enabled
                 if(!pItem.getTooltip().equals(""))
                 { //508 Enabled or Selected TabStripItem: Title and Tab text contains the tooltip of the Item
                              StringBuffer itemTitle = new StringBuffer();
                              List paramList = new ArrayList();
                              paramList.add(pItem.getCaption());
                              paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                              paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                              paramList.add(pItem.getTooltip());
                              itemTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL_TT", paramList, pRenderManager.getRenderContext().getLocale()));
                              TagRenderer.writeAttribute(out, "title", itemTitle, encode);
                              StringBuffer itemTT = new StringBuffer();
                              paramList = new ArrayList();
                              paramList.add(pItem.getCaption());
                              paramList.add((new StringBuffer()).append(pItem.getIndex() + 1).append("").toString());
                              paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                              paramList.add(pItem.getTooltip()); 
                              itemTT.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL_TT", paramList, pRenderManager.getRenderContext().getLocale()));
                              TagRenderer.writeAttribute(out, "tt", itemTT, encode);
                 }
                 else
                {
                                StringBuffer itemTitle = new StringBuffer();
                                List paramList = new ArrayList();
                                paramList.add(pItem.getCaption());
                                paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                                paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                                itemTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL", paramList, pRenderManager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", itemTitle, encode);
                                StringBuffer itemTT = new StringBuffer();
                                paramList = new ArrayList();
                                paramList.add(pItem.getCaption());
                                paramList.add((new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                                paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                                itemTT.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL", paramList, pRenderManager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "tt", itemTT, encode);
                 }
            }
            // Enabled non-current spans get TxtOff; disabled non-current spans get no class on
            // this span.
            String urTbsTxtOff_class = "urTbsTxtOff"; 
            TagRenderer.writeAttribute(out, "class", urTbsTxtOff_class, encode);
          }
          else if (pSystem.getIs508())
          {
               // A disabled non-current tab gets a title from the disabled keys, with the same
               // parameters as above.
               StringBuffer titleBuf =new StringBuffer();
               if(!(pItem.getTooltip().equals("")))
               {
                 List paramList=new ArrayList();
                  paramList.add( pItem.getCaption());
                   paramList.add( (new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                   paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                  paramList.add(pItem.getTooltip());
                     titleBuf.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL_TT",paramList, pRenderManager.getRenderContext().getLocale()));
               }
               else
               {
                  List paramList=new ArrayList();
                  paramList.add( pItem.getCaption());
                  paramList.add( (new StringBuffer()).append(pItem.getIndex()+1).append("").toString());
                  paramList.add((new StringBuffer()).append(pTabCount).append("").toString());
                  titleBuf.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL",paramList, pRenderManager.getRenderContext().getLocale()));
               }
                TagRenderer.writeAttribute(out, "title", titleBuf, encode);
          }
      TagRenderer.writeTagRightChar(out);
      // Caption choice, in order: a text caption rendered through UrBaseRenderer with the item's
      // text direction; else a title caption control inside a nowrap span; else caption content
      // inside a urFontStd span. A null control still leaves its span written, just empty.
      if (pItem.getIsTextCaption())
      {
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
         pUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager,pControl,pItem.getTextDirection(),pItem.getCaption());
      }
      else if (pItem.getHasTitleCaption() )
      {
        TagRenderer.writeBeginTag(out, "span");
        style = new StringBuffer();
        String whiteSpace = "nowrap"; 
        style.append("white-space:").append(whiteSpace).append(";");
        if (style.length() != 0)
          TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        if (pItem.getTitleCaption() != null)
          pRenderManager.render(pItem.getTitleCaption());
                  TagRenderer.writeEndTag(out, "span");
      }
      else
      {
     TagRenderer.writeBeginTag(out, "span"); 
     String urFontStd_class = "urFontStd"; 
     TagRenderer.writeAttribute(out, "class", urFontStd_class, encode);
        TagRenderer.writeTagRightChar(out);
        if (pItem.getCaptionContent() != null)
          pRenderManager.render(pItem.getCaptionContent());
                  TagRenderer.writeEndTag(out, "span"); 
      }
         // Closes the "-txt" span and then the tab cell, matching the opening calls above.
         TagRenderer.writeEndTag(out, "span"); 
    TagRenderer.writeEndTag(out, "td");
  }
  /**
   * Writes one item's content div, with id pId + "-cnt-" + index. An optional toolbar sits above
   * the item's content inside it. The scrolling mode decides the size and overflow of both the
   * outer and the inner div.
   */
  public void renderTabStripItemContentFragment(IRenderManager pRenderManager, IControl pControl, ITabStripItem pItem, int pCurrentIndex, int pTabCount, String pId, String pHeight, String pWidth, boolean pExactTabAlignment)
  {
    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer style = new StringBuffer();
        boolean encode = false; 
		
      TagRenderer.writeBeginTag(out, "div"); 
       style = new StringBuffer();
        String id = (new StringBuffer()).append(pId).append("-cnt-").append(pItem.getIndex()).toString(); 
                  if (!(new StringBuffer()).append("-cnt-").append(pItem.getIndex()).toString().equals(id)) 
              TagRenderer.writeAttribute(out, "id", id, encode);
        // Class examples: current item with exact alignment and AUTO scrolling gives "urTSDspSel";
        // current item with NONE scrolling gives an empty buffer, and the class attribute is
        // written even then; any non-current item gives "urTSDsp".
        StringBuffer urTSDspSel_class = new StringBuffer();
       if (pCurrentIndex == pItem.getIndex() && pExactTabAlignment && !(pItem.getScrollingMode() == ScrollingMode.NONE))
         urTSDspSel_class.append("urTSDspSel"); 
        if (pCurrentIndex != pItem.getIndex())
          urTSDspSel_class.append("urTSDsp"); 
          TagRenderer.writeAttribute(out, "class", urTSDspSel_class, encode);
        // Outer sizing for any mode other than NONE is width 1, the strip height (or 20 when it is
        // empty) and overflow hidden. NONE gives width 100% and the height only when non-empty.
        // Example: AUTO with pHeight "" gives "width:1;height:20;overflow:hidden;".
        if (pItem.getScrollingMode() != ScrollingMode.NONE)
      {
       String width = String.valueOf(1);
       style.append("width:").append(width).append(";");
     if (pHeight.equals(""))
     {
       String defaultHeight = String.valueOf(20);
       style.append("height:").append(defaultHeight).append(";");
     }
     else
     {
       String height = pHeight;
       style.append("height:").append(height).append(";");
     }
     String hidden = "hidden"; 
     style.append("overflow:").append(hidden).append(";");
      }
     else
     {
       String width = "100%"; 
       style.append("width:").append(width).append(";");
       String height = pHeight; 
       if (!"".equals(height)) 
       style.append("height:").append(height).append(";");
     }
    if (style.length() != 0)
           TagRenderer.writeAttribute(out, "style", style.toString(), encode);
     TagRenderer.writeTagRightChar(out);
        // With a toolbar, a 100%-wide table stacks two rows: the toolbar in a div "-tbar-N", then
        // a row of height 100% holding the content div "-tbar-cnt-N". The table's height style is
        // the strip height when one is given.
        if (pItem.getHasToolbar())
        {
      TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        style = new StringBuffer();
      if (!(pHeight.equals("")))
      {
        String height = pHeight; 
        if (!"".equals(height))
          style.append("height:").append(height).append(";");
      }
              if (style.length() != 0)
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "tr");
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "div");
      id= (new StringBuffer()).append(pId).append("-tbar-").append(pItem.getIndex()).toString(); 
                  if (!(new StringBuffer()).append("-tbar-").append(pItem.getIndex()).toString().equals(id)) 
              TagRenderer.writeAttribute(out, "id", id, encode);
              TagRenderer.writeTagRightChar(out);
      // A null toolbar leaves the toolbar div empty, but its row is still written.
      if (pItem.getToolbar() != null)
        pRenderManager.render(pItem.getToolbar());
              TagRenderer.writeEndTag(out, "div");                      
            TagRenderer.writeEndTag(out, "td");
          TagRenderer.writeEndTag(out, "tr");
          TagRenderer.writeBeginTag(out, "tr");
      String height = "100%"; 
      TagRenderer.writeAttribute(out, "height", height, encode);
     TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "div");
       style = new StringBuffer();
      // The urTbsCnt class is added only when the item asks for content padding.
      if (pItem.getHasContentPadding())
      {
        String urTbsCnt_class = "urTbsCnt"; 
        TagRenderer.writeAttribute(out, "class", urTbsCnt_class, encode);
      }
      id = (new StringBuffer()).append(pId).append("-tbar-cnt-").append(pItem.getIndex()).toString(); 
                  if (!(new StringBuffer()).append("-tbar-cnt-").append(pItem.getIndex()).toString().equals(id)) 
              TagRenderer.writeAttribute(out, "id", id, encode);
        String width = "100%"; 
        style.append("width:").append(width).append(";");
      // The content div gets a height only for modes other than NONE and only when pHeight is
      // non-empty. Overflow then follows the mode: AUTO gives auto, BOTH gives scroll, HIDE gives
      // hidden, and NONE adds none.
      if (pItem.getScrollingMode() == ScrollingMode.NONE)
      { }
      else if (!pHeight.equals(""))
      {
        height = pHeight; 
        if (!"".equals(height))
          style.append("height:").append(height).append(";");
      }
      if (pItem.getScrollingMode() == ScrollingMode.AUTO)
      {
        String auto = "auto"; 
        style.append("overflow:").append(auto).append(";");
      }
      if (pItem.getScrollingMode() == ScrollingMode.BOTH)
      {
        String scroll = "scroll"; 
        style.append("overflow:").append(scroll).append(";");
      }
      if (pItem.getScrollingMode() == ScrollingMode.HIDE)
      {
        String hide = "hidden"; 
        style.append("overflow:").append(hide).append(";");
      }
              if (style.length() != 0)
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
              TagRenderer.writeTagRightChar(out);
      // The item's content control is rendered inside the sized div; a null content leaves the div
      // empty.
      if (pItem.getContent() != null)
        pRenderManager.render(pItem.getContent());
                TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
          TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
      TagRenderer.writeEndTag(out, "table");
        }
    else
        {
      // Without a toolbar, the single content div has no id and its width is always 100%. AUTO,
      // BOTH and HIDE add height 100% and the matching overflow, e.g. BOTH gives
      // "width:100%;height:100%;overflow:scroll;". NONE keeps only the width.
      TagRenderer.writeBeginTag(out, "div");
       style = new StringBuffer();
      if (pItem.getHasContentPadding())
      {
        String urTbsCnt_class = "urTbsCnt";
        TagRenderer.writeAttribute(out, "class", urTbsCnt_class, encode);
      }
        String width = "100%";
      style.append("width:").append(width).append(";");
      if (pItem.getScrollingMode() == ScrollingMode.AUTO)
      {
        String height = "100%"; 
        style.append("height:").append(height).append(";");
        String auto = "auto"; 
        style.append("overflow:").append(auto).append(";");
      }
      if (pItem.getScrollingMode() == ScrollingMode.BOTH)
      {
        String height = "100%"; 
        style.append("height:").append(height).append(";");
        String scroll = "scroll"; 
        style.append("overflow:").append(scroll).append(";");
      }
      if (pItem.getScrollingMode() == ScrollingMode.HIDE)
      {
        String height = "100%"; 
        style.append("height:").append(height).append(";");
        String hide = "hidden"; 
        style.append("overflow:").append(hide).append(";");
      }
              if (style.length() != 0)
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
              TagRenderer.writeTagRightChar(out);
            if ( pItem.getScrollingMode() == ScrollingMode.NONE)
            { }
      if (pItem.getContent() != null)
        pRenderManager.render(pItem.getContent());
                TagRenderer.writeEndTag(out, "div");                    
        }
        // Closes the "-cnt-" div opened at the start of the method.
        TagRenderer.writeEndTag(out, "div");
  }
}
