/*
 * Writes the HTML markup for a selectable link bar. The markup is an outer full-width table whose
 * first cell holds a clipped div with an inner table of item cells, followed by a stretching empty
 * cell, a previous paging cell, a next paging cell and a deferred script that calls the bar's
 * create function with its id. render adds optional control-marking comments and passes the
 * control's properties to renderSelectableLinkBarFragment, which calls
 * renderSelectableLinkBarItemFragment once for each item the collection's iterator returns. All
 * output goes in document order to the render manager's writer, so each attribute must be written
 * after its writeBeginTag and before the writeTagRightChar that ends that start tag.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISelectableLinkBar;
import com.sap.ur.controls.ISelectableLinkBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.SelectableLinkBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Stateless renderer: every value it uses arrives through the method parameters or the render
 * manager, so one instance can serve any number of bars.
 */
public class SelectableLinkBarRenderer extends AbstractRenderer
{
    /**
     * Entry point for a whole control. It casts the element to ISelectableLinkBar, so passing any
     * other control type fails with a ClassCastException before anything is written.
     */
    public void render(IControl element, IRenderManager manager)
    {
        ISelectableLinkBar pControl = (ISelectableLinkBar) element;
        PrintWriter out = manager.getWriter();

        // Strips the package from the runtime class name, so a class named "a.b.Foo" yields "Foo"
        // for the opening marker comment.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

        // The opening and closing marker comments are written only when control marking is
        // enabled, and they always surround the complete fragment, including the trailing script.
        if (markControls)
        {
            out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
        }

        // Every property is read from the control here and handed over as a separate argument, so
        // the fragment method can also be called directly with explicit values and does not read
        // these properties itself.
        renderSelectableLinkBarFragment(manager, pControl, pControl.getId(), pControl.getItems(), pControl.getDesign(), pControl.getFirstVisibleItem(), pControl.getAccessibilityDescription(), pControl.getVisibility());

        if (markControls)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Escapes the five HTML special characters one at a time, so one call never escapes twice;
     * "a<b&c" becomes "a&lt;b&amp;c". The text must not be null.
     */
    private static String escapeText(String text)
    {
        // The buffer starts at the input length because escaping only ever lengthens the text.
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Builds the bar in a fixed order: outer table, clipped item area, stretching cell, previous
     * and next paging cells, then the create script. pControl is used only to look up custom
     * handler strings, while pId forms the prefix of every element id. pAccessibilityDescription
     * must not be null when 508 mode is on, because it is compared with equals.
     */
    public void renderSelectableLinkBarFragment(
        IRenderManager manager,
        IControl pControl,
        String pId,
        ICollection pItems,
        SelectableLinkBarDesign pDesign,
        int pFirstVisibleItem,
        String pAccessibilityDescription,
        Visibility pVisibility)
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        // Every plain attribute in this method is written without encoding. Only the title
        // attributes pass true, because their text comes from translation and user descriptions.
        boolean encode=false;

      TagRenderer.writeBeginTag(out,"table");
        
         TagRenderer.writeAttribute(out,"cellpadding","0",encode);
        
         TagRenderer.writeAttribute(out,"cellspacing","0",encode);
        
         TagRenderer.writeAttribute(out,"border","0",encode);
        
         TagRenderer.writeAttribute(out,"width","100%",encode);
        
       _style_collector=new StringBuffer();
       // Only the BLANK visibility adds a style. It hides the table but, unlike leaving it
       // unrendered, the table still takes up space. Any other visibility leaves the collector
       // empty, and then no style attribute is written.
       if((pVisibility == Visibility.BLANK))
       {
       String attribute = String.valueOf("hidden");
       _style_collector.append("visibility:").append(attribute).append(";");
       }
       String id = pId;
       // An empty id writes no id attribute at all, rather than an empty one.
       if(!"".equals(id))     
         TagRenderer.writeAttribute(out,"id",id,encode);
            
       String controlType = "SelectableLinkBar";
       TagRenderer.writeAttribute(out,"ct",controlType,encode);
       
       String cssClass = "urLnkBarWhl";
       TagRenderer.writeAttribute(out,"class",cssClass,encode);
       
       // The index is written as plain decimal text, so 3 becomes firstitemidx="3".
       String firstItemIndex = String.valueOf(pFirstVisibleItem);
       TagRenderer.writeAttribute(out,"firstitemidx",firstItemIndex,encode);
       
       // This check has to come before writeTagRightChar, because once the start tag is closed no
       // more attributes can be added to the table.
       if (_style_collector.length() != 0)
         TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
         
       TagRenderer.writeTagRightChar(out);
       
      TagRenderer.writeBeginTag(out,"tbody");
       
       TagRenderer.writeTagRightChar(out);
       
        TagRenderer.writeBeginTag(out,"tr");
       
        TagRenderer.writeTagRightChar(out);
       
         TagRenderer.writeBeginTag(out,"td");
        
           TagRenderer.writeAttribute(out,"width","100%",encode);
          
           TagRenderer.writeTagRightChar(out);
          
           TagRenderer.writeBeginTag(out,"div");
          
           _style_collector=new StringBuffer();
           // The suffix is appended to the bar id, so "lb1" gives "lb1-div". The result equals
           // "-div" only when pId is empty, and in that case the id attribute is skipped, as it is
           // for the table.
           String divId = new StringBuffer().append(pId).append("-div").toString();
           if (!"-div".equals(divId))
             TagRenderer.writeAttribute(out,"id",divId,encode);
                
           // Builds the style "overflow:hidden;width:1px;". Any part of the inner item table wider
           // than the div is clipped from view.
           String overflow = String.valueOf("hidden");
           _style_collector.append("overflow:").append(overflow).append(";");
           String divWidth =  String.valueOf("1px");
           _style_collector.append("width:").append(divWidth).append(";");
           if (_style_collector.length() != 0)
             TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
             
           TagRenderer.writeTagRightChar(out);
          
            TagRenderer.writeBeginTag(out,"table");
           
             TagRenderer.writeAttribute(out,"cellpadding","0",encode);
            
             TagRenderer.writeAttribute(out,"cellspacing","0",encode);
            
             TagRenderer.writeAttribute(out,"border","0",encode);
            

                                                               // In 508 mode the inner table gets tabindex 0 and a
                                                               // translated title. Outside that mode it gets
                                                               // neither and carries only its keydown handler.
                                                               if (pSystem.getIs508()){
                                                               
             String tabIndex = String.valueOf(0);
             TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);
              
             String tiIndex = String.valueOf(0);
             TagRenderer.writeAttribute(out,"ti",tiIndex,encode);
              
             StringBuffer titleText = new StringBuffer();
             // The text key depends on whether a description exists. With no description and 5
             // items, the parameters are ["5"]. With description "Views" and 5 items, they are
             // ["Views", "5"].
             if (pAccessibilityDescription.equals("")) {
                 List paramList = new ArrayList();
                 // Appending the int and then an empty string turns the item count into its
                 // decimal text, which is the form the translation parameters are given in.
                 paramList.add((new StringBuffer()).append(pItems.getLength()).append("").toString());
                titleText.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR", paramList, manager.getRenderContext().getLocale()));
                } else {
                 List paramList = new ArrayList();
                 paramList.add(pAccessibilityDescription);
                 paramList.add((new StringBuffer()).append(pItems.getLength()).append("").toString());
                 titleText.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR_TXT", paramList, manager.getRenderContext().getLocale()));
                }
             // The title is the only attribute on this table written with encoding on, since the
             // translated text may contain markup characters.
             TagRenderer.writeAttribute(out,"title",titleText,true);
              
                                                               }
                                                               // The control's custom keydown string overrides the
                                                               // default ClientEvent handler. The getter must not
                                                               // return null, because it is trimmed before the
                                                               // length test.
                                                               boolean writeParameter = true;
                                                               if ((pControl instanceof ISelectableLinkBar) && (((ISelectableLinkBar) pControl).getSELECTABLELINKBARKEYDOWN().trim().length() != 0))
        {
             out.write(new StringBuffer()
                .append(" onkeydown=\"")
                .append(((ISelectableLinkBar) pControl).getSELECTABLELINKBARKEYDOWN().trim())
                .toString());

            // A custom handler ending in ";" counts as a complete statement. For "doKey();" the
            // attribute becomes onkeydown="doKey();" with no parameters. For "doKey", it becomes
            // onkeydown="doKey(" and the parameters and closing part follow below.
            writeParameter = !((ISelectableLinkBar) pControl).getSELECTABLELINKBARKEYDOWN().trim().endsWith(";");

            if (writeParameter)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
             TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.SELECTABLELINKBARKEYDOWN);
        }

        // This runs for the default ClientEvent path and for custom handlers without a trailing
        // semicolon. It appends the bar id and the event object in that order.
        if (writeParameter)
        {
             TagRenderer.writeEventParameter(out,pId,"",true);
             TagRenderer.writeEventParameter(out,"event",false);
             TagRenderer.writeEventEnd(out);
        }
        
             TagRenderer.writeTagRightChar(out);
            
              TagRenderer.writeBeginTag(out,"tbody");
             
             TagRenderer.writeTagRightChar(out);
            
              TagRenderer.writeBeginTag(out,"tr");
             
               // Gives the row of item cells the id "<pId>-cnt", which is again skipped when pId
               // is empty.
               String cntId = new StringBuffer().append(pId).append("-cnt").toString();
               if (!"-cnt".equals(cntId))
                 TagRenderer.writeAttribute(out,"id",cntId,encode);
                   
             TagRenderer.writeTagRightChar(out);
            
              ISelectableLinkBarItem pOneItem;
             // Each item is cast to ISelectableLinkBarItem, so a collection holding anything else
             // throws during rendering. An empty collection leaves the row with no cells.
             ListIterator iter = pItems.getListIterator();
             while (iter.hasNext())
             {
               pOneItem = (ISelectableLinkBarItem) iter.next();
             
                 // The index is read from the collection after each next() call. It is the value
                 // that ends up in the item's "-itm-" id and in its select event parameters.
                 renderSelectableLinkBarItemFragment(manager,pControl,pOneItem,pDesign,pItems.getCurrentIndex(),pId);
                
             }
             
             TagRenderer.writeEndTag(out,"tr");
            
             TagRenderer.writeEndTag(out,"tbody");
            
           TagRenderer.writeEndTag(out,"table");
          
           TagRenderer.writeEndTag(out,"div");
          
         TagRenderer.writeEndTag(out,"td");
        
         TagRenderer.writeBeginTag(out,"td");
        
           // This empty cell has a width of 100% and takes up the row width that is not used by
           // the clipped item cell and the two paging cells.
           _style_collector=new StringBuffer();
           String tdWidth = String.valueOf("100%");
           _style_collector.append("width:").append(tdWidth).append(";");
           if (_style_collector.length() != 0)
             TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
             
           TagRenderer.writeTagRightChar(out);
          
         TagRenderer.writeEndTag(out,"td");
        
         TagRenderer.writeBeginTag(out,"td");
        
           // The previous paging cell is "<pId>-p" and the next paging cell is "<pId>-n". Both use
           // the same custom paging handler string, and that getter must return a non-null value.
           String prevId = new StringBuffer().append(pId).append("-p").toString();
           if (!"-p".equals(prevId))
             TagRenderer.writeAttribute(out,"id",prevId,encode);
                                                               // writeParameter is reset here because the keydown
                                                               // block above may have left it false. Without the
                                                               // reset, a keydown handler ending in ";" would
                                                               // suppress the paging parameters.
                                                               writeParameter = true;
                                                               if ((pControl instanceof ISelectableLinkBar) && (((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().length() != 0))
        {
             out.write(new StringBuffer()
                .append(" onclick=\"")
                .append(((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim())
                .toString());

            writeParameter = !((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";");

            if (writeParameter)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
             TagRenderer.writeEventBegin(out,"onclick",ClientEvent.SELECTABLELINKBARPAGING);
        }

        if (writeParameter)
        {
             TagRenderer.writeEventParameter(out,pId,"",true);
             // The only difference between the two paging cells' parameters is "PREV" here and
             // "NEXT" in the next cell. The bar id comes first and the event object last.
             TagRenderer.writeEventParameter(out,"PREV","",false);
             TagRenderer.writeEventParameter(out,"event",false);
             TagRenderer.writeEventEnd(out);
        }
        
           String scrollLeftClass = "urLnkBarScrlLeft";
           TagRenderer.writeAttribute(out,"class",scrollLeftClass,encode);
          
           TagRenderer.writeTagRightChar(out);
          
            TagRenderer.writeBeginTag(out,"img");
           
             // Each paging cell holds only the system's space image with no border, and the scroll
             // classes give the cells their visual content.
             String leftSpaceGif = pSystem.getSpaceGif();
             TagRenderer.writeAttribute(out,"src",leftSpaceGif,encode);
            
             String leftBorder = String.valueOf(0);
             TagRenderer.writeAttribute(out,"border",leftBorder,encode);
            
             TagRenderer.writeTagRightChar(out);
            
             TagRenderer.writeEndTag(out,"img");
            
         TagRenderer.writeEndTag(out,"td");
        
         TagRenderer.writeBeginTag(out,"td");
        
           String nextId = new StringBuffer().append(pId).append("-n").toString();
           if (!"-n".equals(nextId))
             TagRenderer.writeAttribute(out,"id",nextId,encode);
                                                               // This is reset for the same reason as for the
                                                               // previous cell: the previous cell's semicolon test
                                                               // must not carry over to the next cell.
                                                               writeParameter = true;
                                                               if ((pControl instanceof ISelectableLinkBar) && (((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().length() != 0))
        {
             out.write(new StringBuffer()
                .append(" onclick=\"")
                .append(((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim())
                .toString());

            writeParameter = !((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";");

            if (writeParameter)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
             TagRenderer.writeEventBegin(out,"onclick",ClientEvent.SELECTABLELINKBARPAGING);
        }

        if (writeParameter)
        {
             TagRenderer.writeEventParameter(out,pId,"",true);
             TagRenderer.writeEventParameter(out,"NEXT","",false);
             TagRenderer.writeEventParameter(out,"event",false);
             TagRenderer.writeEventEnd(out);
        }
        
           String scrollRightClass = "urLnkBarScrlRight";
           TagRenderer.writeAttribute(out,"class",scrollRightClass,encode);
          
           TagRenderer.writeTagRightChar(out);
          
            TagRenderer.writeBeginTag(out,"img");
           
             String rightSpaceGif = pSystem.getSpaceGif();
             TagRenderer.writeAttribute(out,"src",rightSpaceGif,encode);
            
             String rightBorder = String.valueOf(0);
             TagRenderer.writeAttribute(out,"border",rightBorder,encode);
            
             TagRenderer.writeTagRightChar(out);
            
             TagRenderer.writeEndTag(out,"img");
            
         TagRenderer.writeEndTag(out,"td");
        
        TagRenderer.writeEndTag(out,"tr");
       
       TagRenderer.writeEndTag(out,"tbody");
      
     TagRenderer.writeEndTag(out,"table");
      
   
                                                      // The script is written after the outer table has
                                                      // been closed, so every element id named above comes
                                                      // before it in the output. The deferred script calls
                                                      // the create function with the bar id as its only
                                                      // parameter.
                                                      TagRenderer.writeBeginTag(out,"script");
                
               TagRenderer.writeAttribute(out,"defer","",false);
                               
               TagRenderer.writeTagRightChar(out);
               
                TagRenderer.writeFunctionCallBegin(out,ClientEvent.SELECTABLELINKBARCREATE);
               
                 TagRenderer.writeEventParameter(out,pId,"",true);
                
                TagRenderer.writeFunctionCallEnd(out);
               
              TagRenderer.writeEndTag(out,"script");
            
      
   
        
    }

    /**
     * Writes one item cell. Enabled items become an anchor that can take focus and carries a click
     * handler. Disabled items become a plain div with a disabled class and no handler. pIdx and
     * pLinkBarId together form the item's id and its event parameters.
     */
    public void renderSelectableLinkBarItemFragment(
        IRenderManager manager,
        IControl pControl,
        ISelectableLinkBarItem pItem,
        SelectableLinkBarDesign pDesign,
        int pIdx,
        String pLinkBarId)
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode=false;

         TagRenderer.writeBeginTag(out,"td");
        
         StringBuffer cssClasses = new StringBuffer();
          
               // A selected item gets both classes, "urLnkBarItem urLnkBarItemSel". An unselected
               // item gets only the first.
               cssClasses.append("urLnkBarItem");
               if (pItem.getSelected())
               {
                   cssClasses.append(" ").append("urLnkBarItemSel");
               }

             TagRenderer.writeAttribute(out,"class",cssClasses,encode);
            
         TagRenderer.writeTagRightChar(out);
        
           if (pItem.getEnabled())
           {
             TagRenderer.writeBeginTag(out,"a");
            
               // With bar id "lb1" and index 2 this gives "lb1-itm-2". The comparison matches only
               // when pLinkBarId is empty, and then the id is skipped.
               String linkId = new StringBuffer().append(pLinkBarId).append("-itm-").append(pIdx).toString();
               if (!new StringBuffer().append("-itm-").append(pIdx).toString().equals(linkId))
                 TagRenderer.writeAttribute(out,"id",linkId,encode);
                 
               // tabindex -1 keeps the anchors out of the Tab sequence, which contains the inner
               // table itself, with tabindex 0, when in 508 mode.
               String tabIndex = String.valueOf(-1);
               TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);
                
               String tiIndex = String.valueOf(-1);
               TagRenderer.writeAttribute(out,"ti",tiIndex,encode);
                
               String href = String.valueOf("javascript:void(0);");
               TagRenderer.writeAttribute(out,"href",href,encode);
                                                               // In this enabled branch a selected item is titled
                                                               // with its text and "#SAPUR_SELECTED", and any other
                                                               // item with its text and "#SAPUR_SELECT". Both use
                                                               // the "#SAPUR_WHL2" pattern.
                                                               if (pSystem.getIs508())
               {
                   StringBuffer titleText = new StringBuffer();
                   if (pItem.getSelected())
                  {
                      List paramList = new ArrayList();
                      paramList.add(pItem.getItemText());
                      paramList.add("#SAPUR_SELECTED");
                      titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                  }
                  else if (pItem.getEnabled())
               {
                   List paramList = new ArrayList();
                   paramList.add(pItem.getItemText());
                   paramList.add("#SAPUR_SELECT");
                   titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               }
               else
              {
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_DISABLED");
                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
              }
                   TagRenderer.writeAttribute(out,"title",titleText,true);
               }
              // This is the same override rule as for the bar: a non-null custom select string
              // replaces the ClientEvent handler, and a trailing ";" drops the parameter list.
              boolean writeParameter = true;
        if ((pControl instanceof ISelectableLinkBar) && (((ISelectableLinkBar) pControl).getSELECTABLELINKBARITEMSELECT().trim().length() != 0))
        {
             out.write(new StringBuffer()
                .append(" onclick=\"")
                .append(((ISelectableLinkBar) pControl).getSELECTABLELINKBARITEMSELECT().trim())
                .toString());

            writeParameter = !((ISelectableLinkBar) pControl).getSELECTABLELINKBARITEMSELECT().trim().endsWith(";");

            if (writeParameter)
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
             TagRenderer.writeEventBegin(out,"onclick",ClientEvent.SELECTABLELINKBARITEMSELECT);
        }

        if (writeParameter)
        {
             TagRenderer.writeEventParameter(out,pLinkBarId,"",true);
             // Parameters follow the bar id in a fixed order. For bar "lb1", index 2 and an
             // unselected item, they are the id, 2, false and the event object.
             TagRenderer.writeEventParameter(out,pIdx,0,false);
             TagRenderer.writeEventParameter(out,pItem.getSelected(),false,false);
             TagRenderer.writeEventParameter(out,"event",false);
             TagRenderer.writeEventEnd(out);
        }
        
               String linkClass = "urLnkBarLnk";
               TagRenderer.writeAttribute(out,"class",linkClass,encode);
              
               TagRenderer.writeTagRightChar(out);
              
                 // Every design except TEXTONLY shows an icon cell. TEXTONLY shows a 32 by 1
                 // spacer image instead, which keeps the text cell at least 32 pixels wide.
                 if (pDesign != SelectableLinkBarDesign.TEXTONLY)
                 {
                   TagRenderer.writeBeginTag(out,"div");
                  
                     String imgCellClass = "urLnkBarImgCell";
                     TagRenderer.writeAttribute(out,"class",imgCellClass,encode);
                    
                     TagRenderer.writeTagRightChar(out);
                    
                      TagRenderer.writeBeginTag(out,"img");
                     
                       String border = String.valueOf(0);
                       TagRenderer.writeAttribute(out,"border",border,encode);
                      
                       // The default icon lives under the style path; a style path of "/ur" gives
                       // "/ur/common/selectablelinkbar/icon.gif". An active image source replaces
                       // it only if that source is non-null, non-empty and not the literal text
                       // "null".
                       String iconSrc = String.valueOf(new StringBuffer().append(pSystem.getStylePath()).append("/common/selectablelinkbar/icon.gif").toString());
                       if ((pItem.getActiveImageSource() != null) && (!pItem.getActiveImageSource().equals("")) && (! pItem.getActiveImageSource().equals("null")))
                       {
                          iconSrc = pItem.getActiveImageSource();
                       }
                       TagRenderer.writeAttribute(out,"src",iconSrc,encode);
                      
                       TagRenderer.writeTagRightChar(out);
                      
                       TagRenderer.writeEndTag(out,"img");
                      
                   TagRenderer.writeEndTag(out,"div");
                  
                 }
                 else
                 {
                   TagRenderer.writeBeginTag(out,"div");
                  
                     String txtCellClass = "urLnkBarTxtCell";
                     TagRenderer.writeAttribute(out,"class",txtCellClass,encode);
                    
                     TagRenderer.writeTagRightChar(out);
                    
                      TagRenderer.writeBeginTag(out,"img");
                     
                       String width = String.valueOf(32);
                       TagRenderer.writeAttribute(out,"width",width,encode);
                      
                       String height = String.valueOf(1);
                       TagRenderer.writeAttribute(out,"height",height,encode);
                      
                       String border = String.valueOf(0);
                       TagRenderer.writeAttribute(out,"border",border,encode);
                      
                       String spaceGifSrc = pSystem.getSpaceGif();
                       TagRenderer.writeAttribute(out,"src",spaceGifSrc,encode);
                      
                       TagRenderer.writeTagRightChar(out);
                      
                       TagRenderer.writeEndTag(out,"img");
                      
                   TagRenderer.writeEndTag(out,"div");
                  
                 }
                
                 TagRenderer.writeBeginTag(out,"div");
                
                   // A dir attribute is written only when the item's forced direction differs from
                   // the page direction. An LTR item on an RTL page gets dir="ltr", and an RTL
                   // item on an LTR page gets dir="rtl". In all other cases, including matching
                   // directions, no dir attribute is written.
                   if (pItem.getTextDirection() == ForcedTextDirection.LTR)
                   {
                       if (pSystem.getIsRTL())
                       {
                         String dir = String.valueOf("ltr");
                         TagRenderer.writeAttribute(out,"dir",dir,encode);
                        
                       }
                   }
                   else if (pItem.getTextDirection() == ForcedTextDirection.RTL)
                   {
                       if (!pSystem.getIsRTL())
                       {
                           String dir = String.valueOf("rtl");
                           TagRenderer.writeAttribute(out,"dir",dir,encode);
                        
                       }
                   }
                  TagRenderer.writeTagRightChar(out);
                 
                    // String.valueOf turns a null item text into "null" before escaping, so
                    // escapeText never receives null. Text "A&B" is written as "A&amp;B".
                    out.write(escapeText(String.valueOf(pItem.getItemText())));
             
                 TagRenderer.writeEndTag(out,"div");
                
               TagRenderer.writeEndTag(out,"a");
              
           }
           else
           {
             // A disabled item is a div instead of an anchor. It gets the same "-itm-" id rule but
             // no tabindex, href or click handler, so it cannot receive focus or send a select
             // event.
             TagRenderer.writeBeginTag(out,"div");
            
               String linkId = new StringBuffer().append(pLinkBarId).append("-itm-").append(pIdx).toString();
               if (!new StringBuffer().append("-itm-").append(pIdx).toString().equals(linkId))
                 TagRenderer.writeAttribute(out,"id",linkId,encode);
                                                               // This branch is reached only for items that are not
                                                               // enabled. A selected item is still titled with
                                                               // "#SAPUR_SELECTED", and every other item with
                                                               // "#SAPUR_DISABLED".
                                                               if (pSystem.getIs508())
               {
                   StringBuffer titleText = new StringBuffer();
                   if (pItem.getSelected())
                  {
                      List paramList = new ArrayList();
                      paramList.add(pItem.getItemText());
                      paramList.add("#SAPUR_SELECTED");
                      titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                  }
                  else if (pItem.getEnabled())
               {
                   List paramList = new ArrayList();
                   paramList.add(pItem.getItemText());
                   paramList.add("#SAPUR_SELECT");
                   titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
               }
               else
              {
                  List paramList = new ArrayList();
                  paramList.add(pItem.getItemText());
                  paramList.add("#SAPUR_DISABLED");
                  titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
              }
                   TagRenderer.writeAttribute(out,"title",titleText,true);
               }
              
               String linkClass = "urLnkBarLnkDsbl";
               TagRenderer.writeAttribute(out,"class",linkClass,encode);
              
               TagRenderer.writeTagRightChar(out);
              
                 if (pDesign != SelectableLinkBarDesign.TEXTONLY)
                 {
                   TagRenderer.writeBeginTag(out,"div");
                  
                     String imgCellClass = "urLnkBarImgCell";
                     TagRenderer.writeAttribute(out,"class",imgCellClass,encode);
                    
                     TagRenderer.writeTagRightChar(out);
                    
                      TagRenderer.writeBeginTag(out,"img");
                     
                       String border = String.valueOf(0);
                       TagRenderer.writeAttribute(out,"border",border,encode);
                      
                       // This mirrors the enabled icon, but the default is icon_dsbl.gif and the
                       // override comes from the disabled image source, checked against the same
                       // three rules.
                       String iconSrc = String.valueOf(new StringBuffer().append(pSystem.getStylePath()).append("/common/selectablelinkbar/icon_dsbl.gif").toString());
                       if ((pItem.getDisabledImageSource() != null) && (!pItem.getDisabledImageSource().equals("")) && (!pItem.getDisabledImageSource().equals("null")))
                       {
                          iconSrc = pItem.getDisabledImageSource();
                       }
                       TagRenderer.writeAttribute(out,"src",iconSrc,encode);
                      
                       TagRenderer.writeTagRightChar(out);
                      
                       TagRenderer.writeEndTag(out,"img");
                      
                   TagRenderer.writeEndTag(out,"div");
                  
                 }
                 else
                 {
                   TagRenderer.writeBeginTag(out,"div");
                  
                     String txtCellClass = "urLnkBarTxtCell";
                     TagRenderer.writeAttribute(out,"class",txtCellClass,encode);
                    
                     TagRenderer.writeTagRightChar(out);
                    
                      TagRenderer.writeBeginTag(out,"img");
                     
                       String width = String.valueOf(32);
                       TagRenderer.writeAttribute(out,"width",width,encode);
                      
                       String height = String.valueOf(1);
                       TagRenderer.writeAttribute(out,"height",height,encode);
                      
                       String border = String.valueOf(0);
                       TagRenderer.writeAttribute(out,"border",border,encode);
                      
                       String spaceGifSrc = pSystem.getSpaceGif();
                       TagRenderer.writeAttribute(out,"src",spaceGifSrc,encode);
                      
                       TagRenderer.writeTagRightChar(out);
                      
                       TagRenderer.writeEndTag(out,"img");
                      
                   TagRenderer.writeEndTag(out,"div");
                  
                 }
                
                 TagRenderer.writeBeginTag(out,"div");
                
                   if (pItem.getTextDirection() == ForcedTextDirection.LTR)
                   {
                       if (pSystem.getIsRTL())
                       {
                         String dir = String.valueOf("ltr");
                         TagRenderer.writeAttribute(out,"dir",dir,encode);
                        
                       }
                   }
                   else if (pItem.getTextDirection() == ForcedTextDirection.RTL)
                   {
                       if (!pSystem.getIsRTL())
                       {
                           String dir = String.valueOf("rtl");
                           TagRenderer.writeAttribute(out,"dir",dir,encode);
                        
                       }
                   }
                  TagRenderer.writeTagRightChar(out);
                 
                    // The label is escaped here exactly as in the enabled anchor, so enabled and
                    // disabled items show the same text markup.
                    out.write(escapeText(String.valueOf(pItem.getItemText())));
             
                 TagRenderer.writeEndTag(out,"div");
                
               TagRenderer.writeEndTag(out,"div");
              
           }
          
         // This closes the cell opened at the start of the method. Each call therefore adds
         // exactly one td to the row opened by the bar fragment.
         TagRenderer.writeEndTag(out,"td");
        
    }
}
