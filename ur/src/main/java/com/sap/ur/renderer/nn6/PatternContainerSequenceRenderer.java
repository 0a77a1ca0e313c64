package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.IPatternContainerSequence;
import com.sap.ur.controls.IPatternContainerSequenceItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.PatternContainerSequenceItemDesign;
import com.sap.ur.enumerations.PatternContainerSequenceStatus;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renders a pattern container sequence as nested layout tables: a header with the step row, a body
 * holding every item's content, and a footer, followed by a deferred script call. Every method
 * writes straight to manager.getWriter(), so the order of calls is the order of the markup.
 */
public class PatternContainerSequenceRenderer extends AbstractRenderer
{

  /**
   * This is the entry point for a control. element is cast to IPatternContainerSequence, so any
   * other control type throws ClassCastException before anything is written. When control marking
   * is on, the marker comments wrap the whole output.
   */
  public void render(IControl element, IRenderManager manager)
  {
    IPatternContainerSequence pControl = (IPatternContainerSequence) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // This keeps only the simple class name, e.g. "x.y.Impl" becomes "Impl". A class with no '.'
    // in its name makes lastIndexOf return -1, and substring(0) keeps the full name.
    name = name.substring(name.lastIndexOf('.')+1);
    boolean markControls =  manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print("<!--URC:" + name + "-->");
    }
    // All control state is read here and passed by value. The fragments read nothing else from the
    // control except the custom handler strings.
    renderPatternContainerSequenceFragment(manager, pControl, pControl.getId() , pControl.getDesign() , pControl.getTitleItem() , pControl.getHasTitle() , pControl.getHasTitleContent() , pControl.getTitleSelected() , pControl.getItems() , pControl.getPaginator() , pControl.getHasOptionMenu() , pControl.getOptionMenuId() , pControl.getHasAdditionalButtons() , pControl.getAdditionalButtons() , pControl.getCollapsed() , pControl.getMaxVisibleItems() , pControl.getSelectedIndex() , pControl.getScrollableItems() , pControl.getHasContentConnector() , pControl.getAccessibilityDescription() , pControl.getVisibility());
    if (markControls)
    {
      out.print("<!--/URC-->");
    }
  }
  
  /**
   * Writes the whole control. pHasContentConnector selects one of two header layouts; the body,
   * footer and deferred script follow in both. The code relies on these preconditions: pItems is
   * non-null; pMaxVisibleItems is not 0, because the paging math divides by it; pTitleItem is
   * non-null when pHasTitle is set; and pAdditionalButtons is non-null when pHasAdditionalButtons
   * is set.
   */
  public void renderPatternContainerSequenceFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, IPatternContainerSequenceItem pTitleItem, boolean pHasTitle, boolean pHasTitleContent, boolean pTitleSelected, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector, String pAccessibilityDescription, Visibility pVisibility)
  {

    
    ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
            //StringBuffer variable for collecting style attributes
        StringBuffer _style_collector = new StringBuffer();
        // Every attribute in this class is written with encode set to false.
        boolean encode = false;

                        //Render an opening HTML table tag
        TagRenderer.writeBeginTag(out, "table");
                        //Render a border attribute
        TagRenderer.writeAttribute(out, "border", "0", encode);
                        //Render a cellpadding attribute
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                        //Render a cellspacing attribute
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                        //Render a cols attribute
        TagRenderer.writeAttribute(out, "cols", "1", encode);
                        //Reset style collector
        _style_collector = new StringBuffer();
        // Only BLANK adds a style. visibility:hidden hides the table but keeps its space in the
        // layout. Any other Visibility leaves the collector empty, and no style attribute is
        // written.
        if(pVisibility==Visibility.BLANK) 
        {
                                //Render a style attribute for the hidden property
            String visibilityValue = "hidden";
            _style_collector.append("visibility:").append(visibilityValue).append(";");
        }
        String idValue = pId;
        // Only an empty string skips the id. A null id is still passed to writeAttribute.
        if(!"".equals(idValue)) {
                                //Render an id attribute
            TagRenderer.writeAttribute(out, "id", idValue, encode);
        }
                        //Render a controltype attribute for the jscontrolname property
        String controlType = "PatternContainerSequence";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);
                        //Render a collapsed  attribute for the collapsed property
        String collapsedValue = String.valueOf(pCollapsed);
        // collapsed is written as "true" or "false" on every render, not only when the control is
        // collapsed.
        TagRenderer.writeAttribute(out, "collapsed", collapsedValue, encode);
        StringBuffer designClass = new StringBuffer();
        designClass.append("urPcWhl"); 
        // Every design-dependent class in this file follows the same rule: TRANSPARENT appends
        // "Trn", PLAIN "Pln" and FILL "Fll". Any other design leaves the base name bare, e.g.
        // "urPcWhl".
        if(pDesign==PatternContainerDesign.TRANSPARENT) 
        {
           designClass.append("Trn");
        }else if(pDesign==PatternContainerDesign.PLAIN) 
        {
           designClass.append("Pln");
        }else if(pDesign==PatternContainerDesign.FILL) 
        {
           designClass.append("Fll");
         } //end of if
                    //Render a class attribute
		TagRenderer.writeAttribute(out, "class", designClass , encode);
                        //Render a width attribute
        String widthValue = "100%";
        TagRenderer.writeAttribute(out, "width", widthValue, encode);
          // The skip-container keydown handler is written only in 508 mode.
          if (pSystem.getIs508()) 
          {
              //Render the onkeydown inline event
              
              boolean writeParameter = true;
              // A custom handler string applies only when pControl really is an
              // IPatternContainerSequence; other IControl types get the default event. A custom
              // string ending in ';' is taken as a complete statement, so the quote is closed at
              // once and no parameters are added. Otherwise "(" is written and the same parameter
              // list as the default follows.
              if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim().length() != 0)
              {
                // The string is trimmed at each use. The written text and the ';' test must see
                // the same trimmed value.
                out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim() );
                writeParameter = !((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if (writeParameter)
                {
                  out.write("(");
                }
                else
                {
                  out.write('"');
                }
              }
              else
              {
                // On the default path writeEventBegin starts the SKIPCONTAINER handler and
                // writeParameter stays true, so the parameters below are always added.
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.SKIPCONTAINER);
              }
              if (writeParameter)
              {    
                  // The parameters are the control id and then the browser event object.
                  TagRenderer.writeEventParameter(out,pId, "", true); 
                  TagRenderer.writeEventParameter(out,"event", false);
                  TagRenderer.writeEventEnd(out);            
              }
          }
                    
        // Unlike the keydown handler, writeParameter starts false and there is no default branch.
        // onresize is therefore written only when a custom resize string is set, and with a custom
        // string ending in ';' nothing more is added.
        boolean writeParameter = false;
        if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim().length() != 0)
        {
          out.write(" onresize=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim());
          writeParameter = !((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim().endsWith(";");
          if (writeParameter)
          {
            out.write("(");
          }
          else
          {
            out.write('"');
          }

        }
        if (writeParameter)
        {
          // onresize receives only the control id, no event object.
          TagRenderer.writeEventParameter(out,pId, "", true);           
          TagRenderer.writeEventEnd(out);            
        }
                        // Render start tag; if no empty content has been written for style; close start tag now.
        if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // This closes the table start tag. Every attribute above, including the handlers written
        // straight to out, must be emitted before this call; anything written afterwards lands in
        // the element content.
        TagRenderer.writeTagRightChar(out);
            //render only if has Content Connector 
        if(pHasContentConnector) {
                        //Render an opening HTML tbody tag
            TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                         //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                         //Render a valign attribute
            TagRenderer.writeAttribute(out, "valign", "top", encode);
                         //Render a class attribute for the design property
            StringBuffer contentSpacerClass = new StringBuffer();
            // Connector layout: a spacer cell, a left border cell, then a cell spanning two rows
            // that holds the header table. This branch and the else branch write the same ids
            // (-hd, -skipstart, -tbl) and the same paging attributes, so a change to one usually
            // has to be made in the other.
            contentSpacerClass.append("urPcConSpc");
            if (pDesign == PatternContainerDesign.TRANSPARENT)
            {
                contentSpacerClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                contentSpacerClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                contentSpacerClass.append("Fll");
            }
            
            TagRenderer.writeAttribute(out, "class", contentSpacerClass, encode);
                       //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the content spacer
            String contentSpacerSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", contentSpacerSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                         //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer vertLeftMidClass = new StringBuffer();
            vertLeftMidClass.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                vertLeftMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                vertLeftMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                vertLeftMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", vertLeftMidClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the vertleftmid spacer
            String vertLeftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertLeftMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                         //Render a rowspan attribute
            TagRenderer.writeAttribute(out, "rowspan", "2", encode);
                         //Render a valign attribute
            TagRenderer.writeAttribute(out, "valign", "top", encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                         //Render an opening HTML table tag
            TagRenderer.writeBeginTag(out, "table");
                         //Render a border attribute
            TagRenderer.writeAttribute(out, "border", "0", encode);
                         //Render a cellspacing attribute
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                         //Render a cellpadding attribute
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                        //Render a id attribute
            String headerId = new StringBuffer().append(pId).append("-hd").toString();
            // The suffix alone equals headerId only when pId is empty, so an empty id writes no id
            // attribute. A null pId is appended as "null", giving "null-hd". Every derived id in
            // this file is guarded the same way.
            if(!"-hd".equals(headerId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", headerId, encode);
            }
                        //Render a class attribute for the design property
            StringBuffer headerBorderClass = new StringBuffer();
            headerBorderClass.append("urPcHdBdr");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                headerBorderClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                headerBorderClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                headerBorderClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", headerBorderClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tbody tag
            TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);                        
                         //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                         //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                         //Render a class attribute for the design property
            StringBuffer seqCtlClass = new StringBuffer();
            seqCtlClass.append("urPcSeqCtl");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                seqCtlClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                seqCtlClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                seqCtlClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", seqCtlClass, encode);
                        //Render a nowrap attribute
            String nowrapValue = "";
            // nowrap is written with an empty value.
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML div tag
            TagRenderer.writeBeginTag(out, "div");
                        //Render a class attribute for the scroll div
            String scrollDivClass = "urPcSeqScrollDIV";
            TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);  
            
         // Section 508
          if (pSystem.getIs508())
          {     
                        //Render a id attribute
              String skipStartId = new StringBuffer().append(pId).append("-skipstart").toString();
              // In 508 mode the scroll div becomes a tab stop with id pId-skipstart. Its
              // translated title is built from the accessibility description, the item count and
              // the skip-start text. The footer's skip-to-start fragment is written only under the
              // same flag.
              if(!"-skipstart".equals(skipStartId)) 
              { 
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", skipStartId, encode);
              }
                        //Render a tabindex attribute
              String tabIndexValue = String.valueOf(0);
              TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                        //Render a ti attribute
              String tiValue = String.valueOf(0);
              TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                        //Render a title attribute
              StringBuffer skipStartTitle = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pAccessibilityDescription);
              // The item count is turned into a string by concatenation. It counts all items, not
              // only the visible ones.
              paramList.add(pItems.getLength()+"");
              paramList.add("#SAPUR_SKIPSTART");
              skipStartTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_LIST",paramList,manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", skipStartTitle, encode);
          }
            
            boolean writeParameter1 = false;
            // The enter keydown handler has no default event. Like onresize, it is written only
            // when a custom PCSEQENTER string is set. It must come before the div's start tag is
            // closed.
            if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQENTER().trim().length() != 0)
            {
              out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQENTER().trim() );
              writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQENTER().trim().endsWith(";");
              if (writeParameter1)
              {
                out.write("(");
              }
              else
              {
                out.write('"');
              }
            }
            if (writeParameter1)
            {    
                TagRenderer.writeEventParameter(out,pId, "", true); 
                TagRenderer.writeEventParameter(out,"event", false);
                TagRenderer.writeEventEnd(out);            
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                         //Render an opening HTML table tag
            TagRenderer.writeBeginTag(out, "table");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                        //Render a id attribute
            String tableId = new StringBuffer().append(pId).append("-tbl").toString();
            // -tbl is the step table, and its attributes carry the paging state in the markup.
            if(!"-tbl".equals(tableId)) {
                 //Render an id attribute
                TagRenderer.writeAttribute(out, "id", tableId, encode);
            }
                        //Render a class attribute for the table
            String tableClass = "urPcSeqTABLE";
            TagRenderer.writeAttribute(out, "class", tableClass, encode);
                        //Render a border attribute
            String borderValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "border", borderValue, encode);
                        //Render a cellpadding attribute
            String cellPaddingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", cellPaddingValue, encode);
                        //Render a cellspacing attribute
            String cellSpacingValue = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "cellspacing", cellSpacingValue, encode);
                         //Constant -9999 when the title is selected
            if ( pHasTitle && pTitleSelected) 
            {
                        //Render a selectedtab attribute
                String selectedTabValue = String.valueOf(-9999);
                // When the title is selected, selectedtab and focusedtab get -9999 instead of an
                // item index. The title's own click and keydown handlers pass the same -9999.
                TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
                        //Render a focusedtab attribute
                String focusedTabValue = String.valueOf(-9999);
                TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
            } else {
                        //Render a selectedtab attribute
                String selectedTabValue = String.valueOf(pSelectedIndex);
                // Otherwise both attributes get pSelectedIndex. Focus is not tracked separately
                // from the selection at render time.
                TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
                        //Render a focusedtab attribute
                String focusedTabValue = String.valueOf(pSelectedIndex);
                TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
            } //end If            
                        //Render a tabcount attribute
            String tabCountValue = String.valueOf(pItems.getLength());
            // tabcount is the total number of items, not the number visible on the current page.
            TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);
            // Computes the first index of the page that holds the selected item. Both operands are
            // int, so the division already truncates and Math.floor only ever sees a whole number.
            // Example: index 7 selected with 5 visible gives 7/5 = 1, so starttab is 5. A negative
            // selection such as -1 gives -1/5 = 0, so starttab is 0. pMaxVisibleItems of 0 throws
            // ArithmeticException.
            String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems);
                        //Render a starttab attribute
            TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
            // This is the zero-based page number of the selected item: index 7 with 5 per page
            // gives 1.
            String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex/pMaxVisibleItems));
                        //Render a tabpage attribute
            TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
                        //Render a vistabs attribute
            String visTabsValue = String.valueOf(pMaxVisibleItems);
            // vistabs is the page size. starttab and tabpage above are derived from it and from
            // pSelectedIndex.
            TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tbody tag
            TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            
                        //title
            if(pHasTitle) {
                         //Render an opening HTML td tag
                TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute
                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
                        //Render a id attribute
                String titleClId = new StringBuffer().append(pId).append("-itm-tit-cl").toString();
                // These title connector cells appear only in the connector layout and only when
                // there is a title.
                if(!"-itm-tit-cl".equals(titleClId)) {
                                //Render an id attribute
                        TagRenderer.writeAttribute(out, "id", titleClId, encode);
                }
                                //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                                //Render an opening HTML img tag
                TagRenderer.writeBeginTag(out, "img");
                                //Render a width attribute
                TagRenderer.writeAttribute(out, "width", "1", encode);
                                //Render the space gif source
                String titleClSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", titleClSrc, encode);
                                //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                                //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
                                //Render a closing HTML td tag
                TagRenderer.writeEndTag(out, "td");
                                //Render an opening HTML td tag
                TagRenderer.writeBeginTag(out, "td");
                        //Render a id attribute
                String titleCnId = new StringBuffer().append(pId).append("-itm--tit-cn").toString();
                if(!"-itm--tit-cn".equals(titleCnId)) {
                                        //Render an id attribute
                        TagRenderer.writeAttribute(out, "id", titleCnId, encode);
                    
                }
                               //Render a class attribute
                if(pTitleSelected) 
                {
                                //Render a class attribute
                    String titleCnClass = "urPcConOn";
                    TagRenderer.writeAttribute(out, "class", titleCnClass, encode);
                } else 
                {
                                //Render a class attribute
                    String titleCnClass = "urPcConOff";
                    TagRenderer.writeAttribute(out, "class", titleCnClass, encode);
                }//end of if
                
                        //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
                TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
                TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
                String titleCnSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", titleCnSrc, encode);
                        //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
                TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
                TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute
                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
                        //Render a id attribute
                String titleCrId = new StringBuffer().append(pId).append("-itm-tit-cr").toString();
                if(!"-itm-tit-cr".equals(titleCrId)) {
                                //Render an id attribute
                        TagRenderer.writeAttribute(out, "id", titleCrId, encode);
                }
                        //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
                TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
                TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
                String titleCrSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", titleCrSrc, encode);
                        //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
                TagRenderer.writeEndTag(out, "td");
            } //end of if pHasTitle
            
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                     //Reset style collector
            _style_collector = new StringBuffer();
                        //Render a id attribute
            String pagCellId = new StringBuffer().append(pId).append("-p-c").toString();
            if(!"-p-c".equals(pagCellId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", pagCellId, encode);
            }
            // The pager cell -p-c is hidden on the first page. Example: index 3 selected with 5
            // visible gives 3/5*5 = 0, so display:none is written; index 5 gives 5 and the cell is
            // shown.
            if((int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems == 0) 
            {
                        //Render a style attribute for the hidden property
                String displayNoneValue = "none";
                _style_collector.append("display:").append(displayNoneValue).append(";");
            }
                        // Render start tag; if no empty content has been written for style; close start tag now.
            if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String pagCellSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", pagCellSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //render if the selected item is the last item and its index equals the visible item count
             if( pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength()-1) 
             {
                 // Special case: the selected item is exactly at index pMaxVisibleItems and is
                 // also the last item. First and last visible index are then both the page start.
                 // Example: 5 visible, 6 items, index 5 selected gives the range [5,5].
                 ListIterator iter = pItems.getListIterator();
                 while (iter.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                     // In this one-item range every -ca cell is hidden, because -ca needs an index
                     // strictly greater than the page start. The -cn and -c cells show only for
                     // the item at the page start.
                     renderPatternContainerSequenceItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex , pItems.getCurrentIndex(), pDesign,pTitleSelected,pHasTitle);
                 }
                 
                 //render next terminator
            if (pItems.getLength() > pMaxVisibleItems) 
            {  
                 // The next-terminator cell -n-c is written only when there are more items than
                 // fit on one page. In the special case it is tied to the item at the page start.
                 ListIterator iter1 = pItems.getListIterator();
                 while (iter1.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next(); 
                 // The item's index again comes from getCurrentIndex() after next(), and must
                 // match the item just returned.
                 if (pItems.getCurrentIndex() ==(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems)
                 {
                     // Both branches write the same cell and id. A TERMINATOR item at this
                     // position only adds display:none.
                     if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR ) 
                     {
                         //Render an opening HTML td tag
                     TagRenderer.writeBeginTag(out, "td");
                                         //Render a id attribute
                   String nextCellId = new StringBuffer().append(pId).append("-n-c").toString();
                   if(!"-n".equals(nextCellId)) {
                                         //Render an id attribute
                         TagRenderer.writeAttribute(out, "id", nextCellId, encode);
                   }
                                         //Render the right character '>' to the current output stream
                     TagRenderer.writeTagRightChar(out);
                                         //Render an opening HTML img tag
                     TagRenderer.writeBeginTag(out, "img");
                                         //Render a width attribute
                     TagRenderer.writeAttribute(out, "width", "1", encode);
                                         //Render the space gif source
                    String nextCellSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", nextCellSrc, encode);
                                         //Render the right character '>' to the current output stream
                    TagRenderer.writeTagRightChar(out);
                                         //Render a closing HTML img tag
                     TagRenderer.writeEndTag(out, "img");
                                         //Render a closing HTML td tag
                    TagRenderer.writeEndTag(out, "td");
                     } else {
                                    //Render an opening HTML td tag
                    TagRenderer.writeBeginTag(out, "td");
                        //Render a style attribute
                    TagRenderer.writeAttribute(out, "style", "display:none", encode);
                                    //Render a id attribute
                    String nextCellId = new StringBuffer().append(pId).append("-n-c").toString();
                    if(!"-n".equals(nextCellId)) {
                                         //Render an id attribute
                        TagRenderer.writeAttribute(out, "id", nextCellId, encode);
                    }
                                         //Render the right character '>' to the current output stream
                   TagRenderer.writeTagRightChar(out);
                                         //Render an opening HTML img tag
                   TagRenderer.writeBeginTag(out, "img");
                                         //Render a width attribute
                   TagRenderer.writeAttribute(out, "width", "1", encode);
                                         //Render the space gif source
                   String nextCellSrc = pSystem.getSpaceGif();
                   TagRenderer.writeAttribute(out, "src", nextCellSrc, encode);
                                         //Render the right character '>' to the current output stream
                   TagRenderer.writeTagRightChar(out);
                                         //Render a closing HTML img tag
                   TagRenderer.writeEndTag(out, "img");
                                         //Render a closing HTML td tag
                   TagRenderer.writeEndTag(out, "td");
                 
                 } }
              } } //end of if
             } else 
                {
             // render items
                 ListIterator iter = pItems.getListIterator();
                 while (iter.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                     // Normal range: from the page start to page start + pMaxVisibleItems - 1. It
                     // is not clamped to the item count, and indices past the end simply match no
                     // item.
                     renderPatternContainerSequenceItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex , pItems.getCurrentIndex(), pDesign,pTitleSelected,pHasTitle);
                 }
            //render next terminator
            if (pItems.getLength() > pMaxVisibleItems) 
            {  
                 // The -n-c cell is tied to the item at the last visible index. On a page that is
                 // not full no item has that index, so no cell is written. Example: 8 items, 5
                 // visible, index 6 selected gives last index 9, which none of the indices 0 to 7
                 // matches.
                 ListIterator iter1 = pItems.getListIterator();
                 while (iter1.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next(); 
                 if (pItems.getCurrentIndex() ==(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1)
                 {
                     if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR ) 
                     {
                         //Render an opening HTML td tag
                     TagRenderer.writeBeginTag(out, "td");
                                         //Render a id attribute
                   String nextCellId = new StringBuffer().append(pId).append("-n-c").toString();
                   if(!"-n".equals(nextCellId)) {
                                         //Render an id attribute
                         TagRenderer.writeAttribute(out, "id", nextCellId, encode);
                   }
                                         //Render the right character '>' to the current output stream
                     TagRenderer.writeTagRightChar(out);
                                         //Render an opening HTML img tag
                     TagRenderer.writeBeginTag(out, "img");
                                         //Render a width attribute
                     TagRenderer.writeAttribute(out, "width", "1", encode);
                                         //Render the space gif source
                    String nextCellSrc = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", nextCellSrc, encode);
                                         //Render the right character '>' to the current output stream
                    TagRenderer.writeTagRightChar(out);
                                         //Render a closing HTML img tag
                     TagRenderer.writeEndTag(out, "img");
                                         //Render a closing HTML td tag
                    TagRenderer.writeEndTag(out, "td");
                     } else {
                                    //Render an opening HTML td tag
                    TagRenderer.writeBeginTag(out, "td");
                        //Render a style attribute
                    TagRenderer.writeAttribute(out, "style", "display:none", encode);
                                    //Render a id attribute
                    String nextCellId = new StringBuffer().append(pId).append("-n-c").toString();
                    if(!"-n".equals(nextCellId)) {
                                         //Render an id attribute
                        TagRenderer.writeAttribute(out, "id", nextCellId, encode);
                    }
                                         //Render the right character '>' to the current output stream
                   TagRenderer.writeTagRightChar(out);
                                         //Render an opening HTML img tag
                   TagRenderer.writeBeginTag(out, "img");
                                         //Render a width attribute
                   TagRenderer.writeAttribute(out, "width", "1", encode);
                                         //Render the space gif source
                   String nextCellSrc = pSystem.getSpaceGif();
                   TagRenderer.writeAttribute(out, "src", nextCellSrc, encode);
                                         //Render the right character '>' to the current output stream
                   TagRenderer.writeTagRightChar(out);
                                         //Render a closing HTML img tag
                   TagRenderer.writeEndTag(out, "img");
                                         //Render a closing HTML td tag
                   TagRenderer.writeEndTag(out, "td");
                 
                 } }
              } } //end of if
             } //end of if-else
         // The no-wrap filler cell follows the item cells only when the items scroll.
         if (pScrollableItems)
         {
                
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a valign attribute
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
                        //Render a nowrap attribute
            TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);
                        //Render a class attribute for the no wrap css
            String noWrapClass = "urPcNoWrap";
            TagRenderer.writeAttribute(out, "class", noWrapClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String noWrapSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", noWrapSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
        }//if pScrollableItems
                        //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
            // The control fragment opens and closes its own tr. It must run after the connector
            // row above is closed and before this tbody is closed.
            renderPatternContainerSequenceControlFragment(manager, pControl, pId, pDesign, pTitleItem, pHasTitle, pHasTitleContent, pTitleSelected, pItems, pPaginator, pHasOptionMenu, pOptionMenuId, pHasAdditionalButtons, pCollapsed, pMaxVisibleItems, pSelectedIndex, pScrollableItems, pHasContentConnector);
                        //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
                        //Render a closing HTML table tag
            TagRenderer.writeEndTag(out, "table");
                        //Render a closing HTML div tag
            TagRenderer.writeEndTag(out, "div");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
        
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer iconCellClass = new StringBuffer();
            iconCellClass.append("urPcIcoCel");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                iconCellClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                iconCellClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                iconCellClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //render if menu exists
            if(pHasOptionMenu) {
                        //Render an opening HTML img tag
                TagRenderer.writeBeginTag(out, "img");
                                        //Render a tabindex attribute
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                                        //Render a ti attribute
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                                        //Render a id attribute for the optionmenu property
                String menuId = new StringBuffer().append(pId).append("-menu").toString();
                // The option menu icon is a focusable img with id pId-menu. mid is added only when
                // the menu id is not an empty string.
                if(!"-menu".equals(menuId)) {
                                         //Render an id attribute
                    TagRenderer.writeAttribute(out, "id", menuId, encode);
                }
                                        //Render a mid attribute for the option menu
                String menuMid = pOptionMenuId;
                if(!"".equals(menuMid)) {
                                         //Render a mid attribute
                    TagRenderer.writeAttribute(out, "mid", menuMid, encode);
                }
                                        //Render the space gif source for the optionmenu property
                String menuSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", menuSrc, encode);
                                        //Render a class attribute for the menu property
                StringBuffer menuIconClass = new StringBuffer();
                menuIconClass.append("urPcMenuIco");
                if (pDesign == PatternContainerDesign.TRANSPARENT){
                    menuIconClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    menuIconClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    menuIconClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);               
                //508
                if (pSystem.getIs508())
                {     
                    StringBuffer altText = new StringBuffer();
                    List paramList = new ArrayList();
                    // The alt text is the translated menu text, then " ", the accessibility
                    // description and ". ". In 508 mode the translated key hint is appended as
                    // well. A null description is appended by StringBuffer as the text "null".
                    altText.append(TagRenderer.translate("#SAPUR_PC_MENU",paramList,manager.getRenderContext().getLocale()));
                    altText.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                    List paramList1 = new ArrayList();
                    altText.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY",paramList1,manager.getRenderContext().getLocale()));    
                    TagRenderer.writeAttribute(out, "alt",altText, encode);
                } else {
                    StringBuffer altText = new StringBuffer();
                    List paramList = new ArrayList();
                    altText.append(TagRenderer.translate("#SAPUR_PC_MENU",paramList,manager.getRenderContext().getLocale()));
                    altText.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                    // Outside 508 mode nothing follows the description; appending "" adds no
                    // characters.
                    altText.append("");
                    TagRenderer.writeAttribute(out, "alt",altText, encode);
                }
                boolean writeParameter2 = true;
                // Click and keydown on the menu icon both use PCOPTIONMENU. A single custom
                // string, if set, serves both attributes. Each handler gets the control id and the
                // event object.
                if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                    out.write(" onclick=" + '"' + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim() );
                    writeParameter2 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if (writeParameter2)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write('"');
                    }
                }
                else {
                    // Default click handler. writeParameter2 stays true, so the id and event
                    // parameters follow.
                    TagRenderer.writeEventBegin(out,"onclick",ClientEvent.PCOPTIONMENU);
                }
                if (writeParameter2)
                {    
                    TagRenderer.writeEventParameter(out,pId, "", true); 
                    TagRenderer.writeEventParameter(out,"event", false); 
                    TagRenderer.writeEventEnd(out);            
                }
                boolean writeParameter3 = true;
                if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                     out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim() );
                     writeParameter3 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                     if (writeParameter3)
                     {
                         out.write("(");
                     }
                     else
                     {
                         out.write('"');
                     }
                }
                    else
                {
                // Default keydown handler for the menu icon. It uses the same event and parameters
                // as the click.
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.PCOPTIONMENU);
                }
                if (writeParameter3)
                {    
                    TagRenderer.writeEventParameter(out,pId, "", true); 
                    TagRenderer.writeEventParameter(out,"event", false); 
                    TagRenderer.writeEventEnd(out);            
                }                //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                                        //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
            }
                        //render if there are Additional Buttons
              if(pHasAdditionalButtons) 
              {
                  // Additional buttons are rendered in collection order through the manager, and
                  // null entries are skipped. pAdditionalButtons is dereferenced whenever
                  // pHasAdditionalButtons is true.
                  ListIterator iter = pAdditionalButtons.getListIterator();
                  while (iter.hasNext()) 
                  {
                      IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
                                    //Render the additional child if it exists
                        if(pAdditionalButton != null) {
                               //Render the object within the current manager
                            manager.render(pAdditionalButton);
                      }
                 }                 
            }            
            // With neither a menu nor buttons, a 1px spacer still goes into the icon cell. Only
            // the connector layout does this.
            if(!pHasAdditionalButtons && !pHasOptionMenu) {
                        //Render an opening HTML img tag
                TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
                TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
                String iconSpacerSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", iconSpacerSrc, encode);
                        //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
            }
              //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
          
              //Render a closing HTML tr tag            
            TagRenderer.writeEndTag(out, "tr");
              //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
                        //Render a closing HTML table tag
            TagRenderer.writeEndTag(out, "table");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer vertMidRightClass = new StringBuffer();
            vertMidRightClass.append("urPcSpcVertMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                vertMidRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                vertMidRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                vertMidRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", vertMidRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the vertmidright spacer
            String vertMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertMidRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a valign attribute
            TagRenderer.writeAttribute(out, "valign", "top", encode);
                        //Render a class attribute for the design property
            StringBuffer contentRightClass = new StringBuffer();
            contentRightClass.append("urPcConSpcRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                contentRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                contentRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                contentRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", contentRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the content right spacer
            String contentRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", contentRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
            
            //bottom contents
            
                       //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer notchClass = new StringBuffer();
            notchClass.append("urPcTabsHdNotch");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                notchClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                notchClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                notchClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", notchClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the notch spacer
            String notchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", notchSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer leftMidClass = new StringBuffer();
            leftMidClass.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                leftMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                leftMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                leftMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", leftMidClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the leftmid spacer
            String leftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", leftMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer midRightClass = new StringBuffer();
            midRightClass.append("urPcSpcVertMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                midRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                midRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                midRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", midRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the midright spacer
            String midRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", midRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer headRightClass = new StringBuffer();
            headRightClass.append("urPcHdRight");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                headRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                headRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                headRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", headRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the header right spacer
            String headRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
                        //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
        }else {

            // Layout without connector: a notch cell and a left border cell, then the header cell.
            // Compared with the connector branch there is no leading spacer, no title or item
            // connector cells, no pager cell and no next-terminator cells; the step row comes only
            // from the control fragment.
            TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer notchClass = new StringBuffer();
            notchClass.append("urPcTabsHdNotch");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                notchClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                notchClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                notchClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", notchClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the notch spacer
            String notchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", notchSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer leftMidClass = new StringBuffer();
            leftMidClass.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                leftMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                leftMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                leftMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", leftMidClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the leftmid spacer
            String leftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", leftMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                         //Render a valign attribute
              TagRenderer.writeAttribute(out, "valign", "top", encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            
                        //Render an opening HTML table tag
            TagRenderer.writeBeginTag(out, "table");
                        //Render a border attribute
            TagRenderer.writeAttribute(out, "border", "0", encode);
                      //Render a cellspacing attribute
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                      //Render a cellpadding attribute
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                        //Render a id attribute
            String headerId = new StringBuffer().append(pId).append("-hd").toString();
            if(!"-hd".equals(headerId)) {
                        //Render an id attribute
               TagRenderer.writeAttribute(out, "id", headerId, encode);
            }
                        //Render a class attribute for the design property
            StringBuffer headerBorderClass = new StringBuffer();
            headerBorderClass.append("urPcHdBdr");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                headerBorderClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                headerBorderClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                headerBorderClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", headerBorderClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tbody tag
            TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);                        
                         //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                         //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                         //Render a class attribute for the design property
            StringBuffer seqCtlClass = new StringBuffer();
            seqCtlClass.append("urPcSeqCtl");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                seqCtlClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                seqCtlClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                seqCtlClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", seqCtlClass, encode);
                        //Render a nowrap attribute
            String nowrapValue = "";
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML div tag
            TagRenderer.writeBeginTag(out, "div");
                        //Render a class attribute for the scroll div
            String scrollDivClass = "urPcSeqScrollDIV";
            TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);  
            
         // Section 508
          if (pSystem.getIs508())
          {     
                        //Render a id attribute
              String skipStartId = new StringBuffer().append(pId).append("-skipstart").toString();
              if(!"-skipstart".equals(skipStartId)) 
              { 
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", skipStartId, encode);
              }
                        //Render a tabindex attribute
              String tabIndexValue = String.valueOf(0);
              TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                        //Render a ti attribute
              String tiValue = String.valueOf(0);
              TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                        //Render a title attribute
              StringBuffer skipStartTitle = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pAccessibilityDescription);
              paramList.add(pItems.getLength()+"");
              paramList.add("#SAPUR_SKIPSTART");
              skipStartTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_LIST",paramList,manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", skipStartTitle, encode);
          }
               boolean writeParameter1 = false;
               // This follows the same rule as the connector layout: without a custom PCSEQENTER
               // string there is no onkeydown on the scroll div.
               if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQENTER().trim().length() != 0)
                         {
                           out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQENTER().trim() );
                           writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQENTER().trim().endsWith(";");
                           if (writeParameter1)
                           {
                              out.write("(");
                           }
                           else
                           {
                              out.write('"');
                           }

                        }
           if (writeParameter1)
           {
                 TagRenderer.writeEventParameter(out,pId, "", true); 
                 TagRenderer.writeEventParameter(out,"event", false);
                 TagRenderer.writeEventEnd(out);            
           }
                        //Render the right character '>' to the current output stream
             TagRenderer.writeTagRightChar(out);
             
                         //Render an opening HTML table tag
            TagRenderer.writeBeginTag(out, "table");
                        //Render a id attribute
            String tableId = new StringBuffer().append(pId).append("-tbl").toString();
            if(!"-tbl".equals(tableId)) {
                 //Render an id attribute
                TagRenderer.writeAttribute(out, "id", tableId, encode);
            }
                        //Render a class attribute for the table
            String tableClass = "urPcSeqTABLE";
            TagRenderer.writeAttribute(out, "class", tableClass, encode);
                        //Render a border attribute
            String borderValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "border", borderValue, encode);
                        //Render a cellpadding attribute
            String cellPaddingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", cellPaddingValue, encode);
                        //Render a cellspacing attribute
            String cellSpacingValue = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "cellspacing", cellSpacingValue, encode);
                         //Constant -9999 when the title is selected
            if ( pHasTitle && pTitleSelected) 
            {
                        //Render a selectedtab attribute
                String selectedTabValue = String.valueOf(-9999);
                TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
                        //Render a focusedtab attribute
                String focusedTabValue = String.valueOf(-9999);
                TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
            } else {
                        //Render a selectedtab attribute
                String selectedTabValue = String.valueOf(pSelectedIndex);
                TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
                        //Render a focusedtab attribute
                String focusedTabValue = String.valueOf(pSelectedIndex);
                TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
            } //end If            
                        //Render a tabcount attribute
            String tabCountValue = String.valueOf(pItems.getLength());
            TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);
            String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems);
                        //Render a starttab attribute
            TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
            String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex/pMaxVisibleItems));
                        //Render a tabpage attribute
            TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
                        //Render a vistabs attribute
            String visTabsValue = String.valueOf(pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tbody tag
            TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            
           // Without the connector, the control fragment's row is the only row in this tbody.
           renderPatternContainerSequenceControlFragment(manager, pControl, pId, pDesign, pTitleItem, pHasTitle, pHasTitleContent, pTitleSelected, pItems, pPaginator, pHasOptionMenu, pOptionMenuId, pHasAdditionalButtons, pCollapsed, pMaxVisibleItems, pSelectedIndex, pScrollableItems, pHasContentConnector);

                        //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
                        //Render a closing HTML table tag
             TagRenderer.writeEndTag(out, "table");

                        //Render a closing HTML div tag
            TagRenderer.writeEndTag(out, "div");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
        
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer iconCellClass = new StringBuffer();
            iconCellClass.append("urPcIcoCel");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                iconCellClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                iconCellClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                iconCellClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //render if menu exists
            if(pHasOptionMenu) {
                        //Render an opening HTML img tag
                TagRenderer.writeBeginTag(out, "img");
                                        //Render a tabindex attribute
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                                        //Render a ti attribute
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                                        //Render a id attribute for the optionmenu property
                String menuId = new StringBuffer().append(pId).append("-menu").toString();
                if(!"-menu".equals(menuId)) {
                                         //Render an id attribute
                    TagRenderer.writeAttribute(out, "id", menuId, encode);
                }
                                        //Render a mid attribute for the option menu
                String menuMid = pOptionMenuId;
                if(!"".equals(menuMid)) {
                                         //Render a mid attribute
                    TagRenderer.writeAttribute(out, "mid", menuMid, encode);
                }
                                        //Render the space gif source for the optionmenu property
                String menuSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", menuSrc, encode);
                                        //Render a class attribute for the menu property
                StringBuffer menuIconClass = new StringBuffer();
                menuIconClass.append("urPcMenuIco");
                if (pDesign == PatternContainerDesign.TRANSPARENT){
                    menuIconClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    menuIconClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    menuIconClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);               
                //508
                if (pSystem.getIs508())
                {     
                    StringBuffer altText = new StringBuffer();
                    List paramList = new ArrayList();
                    altText.append(TagRenderer.translate("#SAPUR_PC_MENU",paramList,manager.getRenderContext().getLocale()));
                    altText.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                    List paramList1 = new ArrayList();
                    altText.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY",paramList1,manager.getRenderContext().getLocale()));    
                    TagRenderer.writeAttribute(out, "alt",altText, encode);
                } else {
                    StringBuffer altText = new StringBuffer();
                    List paramList = new ArrayList();
                    altText.append(TagRenderer.translate("#SAPUR_PC_MENU",paramList,manager.getRenderContext().getLocale()));
                    altText.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                    altText.append("");
                    TagRenderer.writeAttribute(out, "alt",altText, encode);
                }
                boolean writeParameter2 = true;
                if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                    out.write(" onclick=" + '"' + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim() );
                    writeParameter2 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if (writeParameter2)
                    {
                        out.write("(");
                    }
                    else
                    {
                        out.write('"');
                    }
                }
                else {
                    TagRenderer.writeEventBegin(out,"onclick",ClientEvent.PCOPTIONMENU);
                }
                if (writeParameter2)
                {    
                    TagRenderer.writeEventParameter(out,pId, "", true); 
                    TagRenderer.writeEventParameter(out,"event", false); 
                    TagRenderer.writeEventEnd(out);            
                }
                boolean writeParameter3 = true;
                if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                     out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim() );
                     writeParameter3 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                     if (writeParameter3)
                     {
                         out.write("(");
                     }
                     else
                     {
                         out.write('"');
                     }
                }
                    else
                {
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.PCOPTIONMENU);
                }
                if (writeParameter3)
                {    
                    TagRenderer.writeEventParameter(out,pId, "", true); 
                    TagRenderer.writeEventParameter(out,"event", false); 
                    TagRenderer.writeEventEnd(out);            
                }                //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                                        //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
            }
                        //render if there are Additional Buttons
              if(pHasAdditionalButtons) 
              {
                  // These are the same additional-button rules as in the connector layout: the
                  // collection must be non-null when the flag is set, and null entries are
                  // skipped.
                  ListIterator iter = pAdditionalButtons.getListIterator();
                  while (iter.hasNext()) 
                  {
                      IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
                                    //Render the additional child if it exists
                        if(pAdditionalButton != null) {
                               //Render the object within the current manager
                            manager.render(pAdditionalButton);
                      }
                 }                 
            }  
              //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
          
              //Render a closing HTML tr tag            
            TagRenderer.writeEndTag(out, "tr");
              //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
                        //Render a closing HTML table tag
            TagRenderer.writeEndTag(out, "table");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer vertMidRightClass = new StringBuffer();
            vertMidRightClass.append("urPcSpcVertMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                vertMidRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                vertMidRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                vertMidRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", vertMidRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the vertmidright spacer
            String vertMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertMidRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer headRightClass = new StringBuffer();
            headRightClass.append("urPcHdRight");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                headRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                headRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                headRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", headRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the header right spacer
            String headRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
                        //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
        }
                //Render an opening HTML tbody tag
            TagRenderer.writeBeginTag(out, "tbody");
                        //Reset style collector
            _style_collector = new StringBuffer();
                        //Render a id attribute
            String bodyId = new StringBuffer().append(pId).append("-tbd").toString();
            if(!"-tbd".equals(bodyId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", bodyId, encode);
            }
            // Collapsing hides only the body tbody -tbd, with display:none. The header above and
            // the footer tbody below are still written and shown.
            if(pCollapsed) 
            {
                        //Render a style attribute for the hidden property
                String displayNoneValue = "none";
                _style_collector.append("display:").append(displayNoneValue).append(";");
            }
                        // Render start tag; if no empty content has been written for style; close start tag now.
            if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                       //Render a class attribute for the design property
            StringBuffer rowHdContClass = new StringBuffer();
            // This row of horizontal spacers opens the body, before the row that holds the
            // content.
            rowHdContClass.append("urPcSpcRowHdCont");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                rowHdContClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                rowHdContClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                rowHdContClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", rowHdContClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer horLftClass = new StringBuffer();
            horLftClass.append("urPcSpcHorLft");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                horLftClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                horLftClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                horLftClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", horLftClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String horLftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horLftSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer horLftMidClass = new StringBuffer();
            horLftMidClass.append("urPcSpcHorLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                horLftMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                horLftMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                horLftMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", horLftMidClass, encode);
                       //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String horLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horLftMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer horMidClass = new StringBuffer();
            horMidClass.append("urPcSpcHorMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                horMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                horMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                horMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", horMidClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String horMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer horMidRightClass = new StringBuffer();
            horMidRightClass.append("urPcSpcHorMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                horMidRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                horMidRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                horMidRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", horMidRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String horMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horMidRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer horRghtClass = new StringBuffer();
            horRghtClass.append("urPcSpcHorRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                horRghtClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                horRghtClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                horRghtClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", horRghtClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String horRghtSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", horRghtSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer bdyNotchClass = new StringBuffer();
            bdyNotchClass.append("urPcBdyNotch");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                bdyNotchClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                bdyNotchClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                bdyNotchClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", bdyNotchClass, encode);
                      //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String bdyNotchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", bdyNotchSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
           //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer bdyLftMidClass = new StringBuffer();
            bdyLftMidClass.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                bdyLftMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                bdyLftMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                bdyLftMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", bdyLftMidClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                       //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String bdyLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", bdyLftMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a valign attribute
            TagRenderer.writeAttribute(out, "valign", "top", encode);
                         //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                        //Render a class attribute for the design property
            StringBuffer bodyClass = new StringBuffer();
            // The body cell has no base class name: each design adds two classes, and any other
            // design leaves the class attribute empty.
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                bodyClass.append("urPcBodyTrn urPcBodyBdrTrn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                bodyClass.append("urPcBodyPln urPcBodyBdrPln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                bodyClass.append("urPcBodyFll urPcBodyBdrFll");
            }
            TagRenderer.writeAttribute(out, "class", bodyClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML div tag
            TagRenderer.writeBeginTag(out, "div");
                        //Render a id attribute
            String bodyDivId = new StringBuffer().append(pId).append("-bd").toString();
            // The body content div is pId-bd; all item content divs and the title content div are
            // written inside it.
            if(!"-bd".equals(bodyDivId)) {
                       //Render an id attribute
                TagRenderer.writeAttribute(out, "id", bodyDivId, encode);
            }
                        //Constant class for Content Body
            String bodyDivClass = "urPcCtntBdy";
            TagRenderer.writeAttribute(out, "class", bodyDivClass, encode); 
            TagRenderer.writeTagRightChar(out);
            //body
            //render if the selected item is the last item and its index equals the visible item count
            if( pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength()-1) 
            {
                 // A content div is written for every item, visible or not. The selected class
                 // depends only on pSelectedIndex and pTitleSelected.
                 ListIterator iter = pItems.getListIterator();
                 while (iter.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                     renderPatternContainerSequenceItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex , pItems.getCurrentIndex(), pDesign,pHasTitleContent,pTitleSelected);
                 }//end While   
            } else 
            {
                 ListIterator iter = pItems.getListIterator();
                 while (iter.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                     renderPatternContainerSequenceItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1,pSelectedIndex , pItems.getCurrentIndex(), pDesign,pHasTitleContent,pTitleSelected);
                      }
              } //end of Else selected
            // The title content div follows all the item divs.
            if (pHasTitle)
            {
                        //Render an opening HTML div tag
                TagRenderer.writeBeginTag(out, "div");
                        //Render a id attribute
                String contentTitleId = new StringBuffer().append(pId).append("-cnt-tit").toString();
                if(!"-cnt-tit".equals(contentTitleId)) {
                    //Render an id attribute
                    TagRenderer.writeAttribute(out, "id", contentTitleId, encode);
                }
                                //Render a class attribute
                StringBuffer contentTitleClass = new StringBuffer();
                // pHasTitle is already true inside this block, so only pTitleSelected decides the
                // class.
                if (pHasTitle && pTitleSelected){
                    contentTitleClass.append("urPcSeqDspSel");
                } else  {
                    contentTitleClass.append("urPcSeqDsp");
                }
                TagRenderer.writeAttribute(out, "class", contentTitleClass, encode);
                                //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                         // With title content, pTitleItem and its content collection are
                         // dereferenced. Without it a single space is written so the div is not
                         // empty.
                         if (pHasTitleContent)
                         {
                             ListIterator iter = pTitleItem.getContentItems().getListIterator();
                             while (iter.hasNext()) 
                             {
                                 IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter.next();
                                              //Render the child if it exists
                                 if(pContentItem != null) 
                                 {
                                                     //Render the object within the current manager
                                         manager.render(pContentItem);
                                 }
                             }                 
                         } else 
                           {
                                //Render a space character to the current output stream	
                                    TagRenderer.writeSpace(out);
                           } 
                        //Render a closing HTML tag for the div tag	
                    TagRenderer.writeEndTag(out, "div");
            }
        //Render a closing HTML tag for the div tag
        TagRenderer.writeEndTag(out, "div");
        //Render a closing HTML td tag
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
        StringBuffer bodyVertMidRightClass = new StringBuffer();
        bodyVertMidRightClass.append("urPcSpcVertMidRght");
        if (pDesign == PatternContainerDesign.TRANSPARENT){
           bodyVertMidRightClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
           bodyVertMidRightClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
           bodyVertMidRightClass.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", bodyVertMidRightClass, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                         //Render an opening HTML img tag
        TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
        TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source for the vertmidright spacer
        String bodyVertMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyVertMidRightSrc, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
        TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
        TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
        TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
        StringBuffer bdyRightClass = new StringBuffer();
        bdyRightClass.append("urPcBdyRight");
        if (pDesign == PatternContainerDesign.TRANSPARENT){
           bdyRightClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
           bdyRightClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
           bdyRightClass.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", bdyRightClass, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
        TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
        TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
        String bdyRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bdyRightSrc, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
        TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
        TagRenderer.writeEndTag(out, "td");
                        //Render a closing HTML tr tag
        TagRenderer.writeEndTag(out, "tr");
                        //Render a closing HTML tbody tag
        TagRenderer.writeEndTag(out, "tbody");
        // The footer tbody is always written, independent of pCollapsed.
        TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag
        TagRenderer.writeBeginTag(out, "tr");
        StringBuffer footRowClass = new StringBuffer();
        footRowClass.append("urPcSpcRowContFt");
        if (pDesign == PatternContainerDesign.TRANSPARENT){
           footRowClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
           footRowClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
           footRowClass.append("Fll");
        }
            TagRenderer.writeAttribute(out, "class", footRowClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer footHorLftClass = new StringBuffer();
            footHorLftClass.append("urPcSpcHorLft");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footHorLftClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footHorLftClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footHorLftClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footHorLftClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footHorLftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorLftSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer footHorLftMidClass = new StringBuffer();
            footHorLftMidClass.append("urPcSpcHorLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footHorLftMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footHorLftMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footHorLftMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footHorLftMidClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footHorLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorLftMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer footHorMidClass = new StringBuffer();
            footHorMidClass.append("urPcSpcHorMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footHorMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footHorMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footHorMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footHorMidClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footHorMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer footHorMidRightClass = new StringBuffer();
            footHorMidRightClass.append("urPcSpcHorMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footHorMidRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footHorMidRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footHorMidRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footHorMidRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footHorMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorMidRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer footHorRghtClass = new StringBuffer();
            footHorRghtClass.append("urPcSpcHorRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footHorRghtClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footHorRghtClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footHorRghtClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footHorRghtClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footHorRghtSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footHorRghtSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
                        //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
            StringBuffer footClass = new StringBuffer();
            footClass.append("urPcFt");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footClass, encode);
            //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer footNotchClass = new StringBuffer();
            footNotchClass.append("urPcFtNotch");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footNotchClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footNotchClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footNotchClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footNotchClass, encode);
            //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                       //Render the space gif source
            String footNotchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footNotchSrc, encode);
                       //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
            //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer footVertLftMidClass = new StringBuffer();
            footVertLftMidClass.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footVertLftMidClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footVertLftMidClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footVertLftMidClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footVertLftMidClass, encode);
            //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                      //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footVertLftMidSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footVertLftMidSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                         //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML table tag
            TagRenderer.writeBeginTag(out, "table");
                        //Render a border attribute
            TagRenderer.writeAttribute(out, "border", "0", encode);
                        //Render a cellpadding attribute
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                        //Render a cellspacing attribute
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
                        //Render the right character '>' to the current output stream
             TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tbody tag    
            TagRenderer.writeBeginTag(out, "tbody");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tr tag   
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the footer background
            StringBuffer footBgClass = new StringBuffer();
            footBgClass.append("urPcFtBgC");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footBgClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footBgClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footBgClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footBgClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        // The footer background img carries only a class and a source, with no
                        // width.
                        String footBgSrc = pSystem.getSpaceGif();
                    //Render a src attribute
            TagRenderer.writeAttribute(out, "src", footBgSrc, encode);
            //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
            StringBuffer footBrandClass = new StringBuffer();
            footBrandClass.append("urPcFtBrand");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footBrandClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footBrandClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footBrandClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footBrandClass, encode);
            String footBrandSrc = pSystem.getSpaceGif();
                    //Render a src attribute
            TagRenderer.writeAttribute(out, "src", footBrandSrc, encode);
            //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
                        //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
                        //Render a closing HTML table tag
            TagRenderer.writeEndTag(out, "table");
            // In 508 mode the skip-to-start fragment is written inside the footer cell after the
            // footer's inner table, with the fixed prefix "PCSeq" and the accessibility
            // description.
            if(pSystem.getIs508()) {
                UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCSeq", pAccessibilityDescription);
            }
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer footVertMidRightClass = new StringBuffer();
            footVertMidRightClass.append("urPcSpcVertMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
               footVertMidRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
               footVertMidRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
               footVertMidRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footVertMidRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footVertMidRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footVertMidRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute for the design property
            StringBuffer footRightClass = new StringBuffer();
            footRightClass.append("urPcFtRight");
            if (pDesign == PatternContainerDesign.TRANSPARENT){
                footRightClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                footRightClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                footRightClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", footRightClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
            String footRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", footRightSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
                         //Render a closing HTML tr tag
            TagRenderer.writeEndTag(out, "tr");
                         //Render a closing HTML tbody tag
            TagRenderer.writeEndTag(out, "tbody");
                         //Render a closing HTML table tag
            TagRenderer.writeEndTag(out, "table");
        //Render a script tag
        if (pTitleSelected)
        {
           // The script call is written after every table is closed, so the markup for pId and its
           // derived ids comes before it. It passes only the control id, and it is written whether
           // or not the title is selected.
           TagRenderer.writeBeginTag(out, "script");
                        //Render a defer attribute for the document
           TagRenderer.writeAttribute(out,"defer","",false);
           TagRenderer.writeTagRightChar(out);
                         //Render the pcseqcreate function call with parameter
           TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
           TagRenderer.writeEventParameter(out, pId, "", true);
           TagRenderer.writeFunctionCallEnd(out);
                         //Render a closing HTML script tag
           TagRenderer.writeEndTag(out, "script");
        } else 
        {
           TagRenderer.writeBeginTag(out, "script");
                        //Render a defer attribute for the document

           TagRenderer.writeAttribute(out,"defer","",false);
           TagRenderer.writeTagRightChar(out);
                         //Render the pcseqcreate function call with parameter
           TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
           TagRenderer.writeEventParameter(out, pId, "", true);
           TagRenderer.writeFunctionCallEnd(out);
                         //Render a closing HTML script tag
           TagRenderer.writeEndTag(out, "script");
        } 
  } 
    
  
  
  public void renderPatternContainerSequenceControlFragment(IRenderManager manager,IControl pControl,String pId,PatternContainerDesign pDesign,IPatternContainerSequenceItem pTitleItem,boolean pHasTitle,boolean pHasTitleContent,boolean pTitleSelected,ICollection pItems,IPaginator pPaginator,boolean pHasOptionMenu,String pOptionMenuId,boolean pHasAdditionalButtons,boolean pCollapsed,int pMaxVisibleItems,int pSelectedIndex,boolean pScrollableItems,boolean pHasContentConnector)
  {  
        // Writes one tr containing the title cells (if any), the previous cell, every item's
        // cells, the next cell, and an optional pager cell. Both header layouts call it, and it
        // must be called inside an open tbody.
        ISystem pSystem = manager.getSystemObject();
            //PrintWriter object for accessing the response stream
        PrintWriter out = manager.getWriter();
            //StringBuffer variable for collecting style attributes
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

                //Render an opening HTML tr tag
            TagRenderer.writeBeginTag(out, "tr");
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            if(pHasTitle) {
                // The title fragment dereferences pTitleItem, so it must be non-null whenever
                // pHasTitle is true.
                renderPatternContainerSequenceTitleFragment(manager, pControl, pId, pTitleSelected, pTitleItem, pItems.getLength(), pSelectedIndex, pHasTitleContent);
            }
            //render if the selected item is the last item and its index equals the visible item count
            if( pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength()-1) 
            {
                // This is the same special case as in the header: the selected index equals
                // pMaxVisibleItems and is also the last item. First and last visible index are
                // both the page start, so the previous cell, the item cells and the next cell all
                // work on a one-item range. Example: 5 visible, 6 items, index 5 selected gives
                // the range [5,5].
                renderPatternContainerSequencePreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pDesign,pTitleSelected,pHasTitle);
                         
                 ListIterator iter = pItems.getListIterator();
                 while (iter.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                     // Each item's index comes from pItems.getCurrentIndex() after next(). Ids,
                     // classes and visibility depend on that value matching the item just
                     // returned.
                     renderPatternContainerSequenceItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex , pItems.getCurrentIndex(), pDesign,pTitleSelected,pHasTitle);
                 }
                // This second pass over the items only looks for the item at the last visible
                // index. The next fragment skips every other item.
                ListIterator iter1 = pItems.getListIterator();
                while (iter1.hasNext()) 
                {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next();
                    renderPatternContainerSequenceNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(),pItem,pTitleSelected);
                }
            } else 
                {
                    // Normal case: the range runs from the page start to page start +
                    // pMaxVisibleItems - 1. Example: 5 visible, index 7 selected gives [5,9].
                    renderPatternContainerSequencePreviousFragment(manager, pControl, pId,pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pDesign,pTitleSelected,pHasTitle); 
                 ListIterator iter = pItems.getListIterator();
                 while (iter.hasNext()) 
                 {
                     IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                     renderPatternContainerSequenceItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,(int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex , pItems.getCurrentIndex(), pDesign,pTitleSelected,pHasTitle);
                 }
                // Here the last visible index is clamped. If the page would run past the end, the
                // next cell is tied to the final item instead. Example: 8 items, 5 visible, index
                // 6 selected: 5 + 5 = 10 > 8, so the next cell goes on item 7. Unclamped, no item
                // would have index 9 and no next cell would be written.
                if((int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems>pItems.getLength()) {
                ListIterator iter1 = pItems.getListIterator();
                while (iter1.hasNext()) 
                {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next();
                    renderPatternContainerSequenceNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, pItems.getLength()-1, pSelectedIndex, pItems.getCurrentIndex(),pItem,pTitleSelected);
                }
                } else 
                {
                ListIterator iter1 = pItems.getListIterator();
                while (iter1.hasNext()) 
                {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next();
                    renderPatternContainerSequenceNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems)*pMaxVisibleItems+pMaxVisibleItems-1, pSelectedIndex, pItems.getCurrentIndex(),pItem,pTitleSelected);
                }
                 }
            }
            if(pScrollableItems) {
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a valign attribute
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
                        //Render a nowrap attribute
            TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            // In RTL mode the pager cell aligns left; otherwise it aligns right.
            if(pSystem.getIsRTL()) {
                        //Render an align attribute
                String alignValue = "left";
            TagRenderer.writeAttribute(out, "align", alignValue, encode);
            } else {
                        //Render an align attribute
                String alignValue = "right";
                TagRenderer.writeAttribute(out, "align", alignValue, encode);
            }
                        //Render an id attribute
            String pagerId = new StringBuffer().append(pId).append("-pag").toString();
            // The pager cell id is pId-pag; as with the other ids, an empty pId writes none.
            if(!"-pag".equals(pagerId)) {
                      //Render a id attribute
                TagRenderer.writeAttribute(out, "id", pagerId, encode);
            }
                        //Render a class attribute for the pager
            String pagerClass = "urPcSeqPagCell";
            TagRenderer.writeAttribute(out, "class", pagerClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            // A null paginator leaves the pager cell empty but still writes the cell.
            if (pPaginator != null)
            {
                manager.render(pPaginator);
            }
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
        }
            TagRenderer.writeEndTag(out, "tr");
  }
    
  
  /**
   * Writes three cells for the title: the left edge -tit-a, the text cell -tit, and the right edge
   * -tit-n. It uses pTitleItem's title and text direction, so pTitleItem must not be null.
   */
  public void renderPatternContainerSequenceTitleFragment(IRenderManager manager,IControl pControl,String pId,boolean pTitleSelected,IPatternContainerSequenceItem pTitleItem,int pTabCount,int pSelectedIndex,boolean pHasTitleContent)
  {    
        ISystem pSystem = manager.getSystemObject();
            //PrintWriter object for accessing the response stream
        PrintWriter out = manager.getWriter();
            //StringBuffer variable for collecting style attributes
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;              
            //Render an opening HTML tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a valign attribute
            TagRenderer.writeAttribute(out, "valign", "top", encode);
                        //Render an id attribute
            String titleLeftId = new StringBuffer().append(pId).append("-tit-a").toString();
            if(!"-tit-a".equals(titleLeftId)) {
                TagRenderer.writeAttribute(out, "id", titleLeftId, encode);
            }
                        //Render a class attribute 
            String titleLeftClass = "urPcSeqTitLt";
            TagRenderer.writeAttribute(out, "class", titleLeftClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
            TagRenderer.writeAttribute(out, "width", "1", encode);
                       //Render a class attribute
            TagRenderer.writeAttribute(out, "class", "urPcSeqTitLtImg", encode);
            String titleLeftSrc = pSystem.getSpaceGif();
                    //Render a src attribute
            TagRenderer.writeAttribute(out, "src", titleLeftSrc, encode);
            //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                    //Render a closing HTML tag
            TagRenderer.writeEndTag(out, "img");
                        //Render a closing HTML tag
            TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a id attribute
            String titleId = new StringBuffer().append(pId).append("-tit").toString();
            if(!"-tit".equals(titleId)) {
                TagRenderer.writeAttribute(out, "id", titleId, encode);
            }
                        //Render a nowrap attribute
            String titleNowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", titleNowrap, encode);
            // The title is clickable only when it has content. Then it gets the On class plus
            // click and keydown handlers. Without content it gets the Off class and no handlers.
            if(pHasTitleContent) {
                        //Render a class attribute based on selected 
               String titleOnClass = "urPcSeqTitOn";
               TagRenderer.writeAttribute(out, "class", titleOnClass, encode);
            
                boolean writeParameter = true;
              if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().length() != 0)
              {
                out.write(" onclick=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim() );
                writeParameter = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
                if (writeParameter)
                {
                  out.write("(");
                }
                else
                {
                  out.write('"');
                }
              }
              else{
                 TagRenderer.writeEventBegin(out,"onclick",ClientEvent.PCSEQCHANGE);
              }
              if (writeParameter)
              {
                 TagRenderer.writeEventParameter(out,pId, "", true); 
                 // The title passes -9999 as its tab index, the same value written to selectedtab
                 // and focusedtab when the title is selected. The trailing flag is true here and
                 // false in the step click handlers.
                 TagRenderer.writeEventParameter(out,-9999, 0 , false); 
                 TagRenderer.writeEventParameter(out,pSelectedIndex, 0 , false); 
                 TagRenderer.writeEventParameter(out,true, false, false); 
                 TagRenderer.writeEventEnd(out);            
              }

              boolean writeParameter1 = true;
              if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().length() != 0)
              {
                out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim() );
                writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
                if (writeParameter1)
                {
                  out.write("(");
                }
                else
                {
                  out.write('"');
                }
              }
              else
              {
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.PCSEQKEYSELECT);
              }
              if (writeParameter1)
              {    
                  TagRenderer.writeEventParameter(out,pId, "", true); 
                  TagRenderer.writeEventParameter(out,-9999, 0 , false); 
                  // Title keydown passes the item count rather than the selection, in the same
                  // position the step keydown handlers use.
                  TagRenderer.writeEventParameter(out,pTabCount, 0 , false); 
                  TagRenderer.writeEventParameter(out,"event", false);
                  TagRenderer.writeEventEnd(out);            
              }
            } else {
                        //Render a class attribute without title content
               String titleOffClass = "urPcSeqTitOff";
               TagRenderer.writeAttribute(out, "class", titleOffClass, encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML span tag
            TagRenderer.writeBeginTag(out, "span");
                        //Render an id attribute
            String titleTxtId = new StringBuffer().append(pId).append("-tit-txt").toString();
            if(!"-tit-txt".equals(titleTxtId)) {
                TagRenderer.writeAttribute(out, "id", titleTxtId, encode);
            }
                
            if(pTitleSelected) 
            {       
                        //Render a class attribute
                String titleTxtClass = "urPcTitTxt";
                TagRenderer.writeAttribute(out, "class", titleTxtClass, encode);
                // In 508 mode the title text is a tab stop with tabindex and ti set to 0 and a
                // translated title. Outside 508 mode it gets none of these.
                if (pSystem.getIs508())
                {
                        //Render a tabindex attribute
                    String tabIndexValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                        //Render a ti attribute
                    String tiValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                        //Render a title attribute
                    StringBuffer titleTxtAlt = new StringBuffer();
                    List paramList = new ArrayList();
                    titleTxtAlt.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM",paramList,manager.getRenderContext().getLocale()));
                    titleTxtAlt.append(new StringBuffer().append(" ").append(pTitleItem.getTitle()).append(".").toString());
                    List paramList1 = new ArrayList();
                    titleTxtAlt.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED",paramList1,manager.getRenderContext().getLocale()));        
                    TagRenderer.writeAttribute(out, "title",titleTxtAlt, encode);
                }
            } else 
                {       
                        //Render a class attribute
                String titleTxtClass = "urPcTitTxt";
                TagRenderer.writeAttribute(out, "class", titleTxtClass, encode);
                if (pSystem.getIs508())
                {
                        //Render a tabindex attribute
                    String tabIndexValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                        //Render a ti attribute
                    String tiValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                        //Render a title attribute
                    StringBuffer titleTxtAlt = new StringBuffer();
                    List paramList = new ArrayList();
                    titleTxtAlt.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM",paramList,manager.getRenderContext().getLocale()));
                    titleTxtAlt.append(new StringBuffer().append(" ").append(pTitleItem.getTitle()).append(".").toString());
                    List paramList1 = new ArrayList();
                    titleTxtAlt.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED",paramList1,manager.getRenderContext().getLocale()));        
                    TagRenderer.writeAttribute(out, "title",titleTxtAlt, encode);
                }
             }
        TagRenderer.writeTagRightChar(out);
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        // The title text is written through the text direction fragment, using the title item's
        // direction.
        pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTitleItem.getTextDirection(), pTitleItem.getTitle());
                        //Render a closing HTML span tag
        TagRenderer.writeEndTag(out, "span");
                        //Render a closing HTML td tag
        TagRenderer.writeEndTag(out, "td");
                        //Render an opening HTML tag
        TagRenderer.writeBeginTag(out, "td");
                        //Render a valign attribute
        TagRenderer.writeAttribute(out, "valign", "top", encode);
                        //Render an id attribute
        String titleRightId = new StringBuffer().append(pId).append("-tit-n").toString();
        if(!"-tit-n".equals(titleRightId)) {
                TagRenderer.writeAttribute(out, "id", titleRightId, encode);
        }
                        //Render a class attribute 
        String titleRightClass = "urPcSeqTitRt";
        TagRenderer.writeAttribute(out, "class", titleRightClass, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                    //Render an opening HTML tag
        TagRenderer.writeBeginTag(out, "img");
                    //Render a width attribute
        TagRenderer.writeAttribute(out, "width", "1", encode);
                   //Render a class attribute
        TagRenderer.writeAttribute(out, "class", "urPcSeqTitRtImg", encode);
        String titleRightSrc = pSystem.getSpaceGif();
                    //Render a src attribute
        TagRenderer.writeAttribute(out, "src", titleRightSrc, encode);
        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                    //Render a closing HTML tag
        TagRenderer.writeEndTag(out, "img");
                   //Render a closing HTML td tag
        TagRenderer.writeEndTag(out, "td");
  }
    
  
  /**
   * Writes three connector cells per item (-ca, -cn and -c), each holding a 1px spacer. Only the
   * connector layout uses this.
   */
  public void renderPatternContainerSequenceItemConFragment(IRenderManager manager,IControl pControl,String pId,IPatternContainerSequenceItem pItem,int pTabCount,int pMaxVisibleItems,int pFirstVisibleItemIndex,int pLastVisibleItemIndex,int pSelectedIndex,int pTabIndex,PatternContainerDesign pDesign,boolean pTitleSelected,boolean pHasTitle)
  {   
        ISystem pSystem = manager.getSystemObject();
            //PrintWriter object for accessing the response stream
        PrintWriter out = manager.getWriter();
            //StringBuffer variable for collecting style attributes
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute
        TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
                        //Reset style collector
        _style_collector = new StringBuffer();
                        //Render a id attribute
        String caId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-ca").toString();
            // The guard compares against the suffix alone, which equals the full id only when pId
            // is empty. Example: pId "s" and index 3 give "s-itm-3-ca" and the id is written; an
            // empty pId gives "-itm-3-ca" and no id.
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-ca").toString().equals(caId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", caId, encode);
            }
        // -ca uses a strict lower bound, so it is hidden for the first visible item as well as
        // outside the page. This matches the item angle cell.
        if(!(pTabIndex > pFirstVisibleItemIndex && pTabIndex<= pLastVisibleItemIndex)) {
                        //Render a style attribute for the hidden property
            String displayNoneValue = "none";
            _style_collector.append("display:").append(displayNoneValue).append(";");
        }
                        // Render start tag; if no empty content has been written for style; close start tag now.
        if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
        TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
        String caSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", caSrc, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
                        //Render a class attribute
        TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
                        //Reset style collector
        _style_collector = new StringBuffer();
                        //Render a id attribute
        String cnId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-cn").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("cn").toString().equals(cnId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", cnId, encode);
            }
        // -cn is hidden outside the page, and always for TERMINATOR and INTERMEDIATE items.
        if(!(pTabIndex >= pFirstVisibleItemIndex && pTabIndex<= pLastVisibleItemIndex) || pItem.getItemDesign()==PatternContainerSequenceItemDesign.TERMINATOR || pItem.getItemDesign()==PatternContainerSequenceItemDesign.INTERMEDIATE ) {
                        //Render a style attribute for the hidden property
            String displayNoneValue = "none";
            _style_collector.append("display:").append(displayNoneValue).append(";");
        }
                        // Render start tag; if no empty content has been written for style; close start tag now.
        if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
        TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
        String cnSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", cnSrc, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
                        //Reset style collector
        _style_collector = new StringBuffer();
        String cId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-c").toString();
        if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-c").toString().equals(cId)) {
                        //Render an id attribute
            TagRenderer.writeAttribute(out, "id", cId, encode);
        }
        StringBuffer cClass = new StringBuffer();
              //Render a class attribute
        if(pHasTitle && pTitleSelected) {
            // While the title is selected no item connector is On, not even the one at
            // pSelectedIndex.
            cClass.append("urPcConOff");
        } else if(pTabIndex == pSelectedIndex ) {
            cClass.append("urPcConOn");
        } else {
           cClass.append("urPcConOff");
        }
        TagRenderer.writeAttribute(out, "class", cClass, encode);
        if(!(pTabIndex >= pFirstVisibleItemIndex&& pTabIndex<= pLastVisibleItemIndex)) {
                        //Render a style attribute for the hidden property
            String displayNoneValue = "none";
            _style_collector.append("display:").append(displayNoneValue).append(";");
        }
                        // Render start tag; if no empty content has been written for style; close start tag now.
        if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
                        //Render a width attribute
        TagRenderer.writeAttribute(out, "width", "1", encode);
                        //Render the space gif source
        String cSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", cSrc, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
  }
    
  
  /**
   * Writes the previous cell -p before the items. The class encodes two states. FirstAngOn or
   * FirstAngOff says whether the first visible item is selected. PrevOn or PrevOff says whether an
   * earlier page exists, which is the case when the page start is not 0.
   */
  public void renderPatternContainerSequencePreviousFragment(IRenderManager manager,IControl pControl,String pId,int pTabCount,int pMaxVisibleItems,int pFirstVisibleItemIndex,int pLastVisibleItemIndex,int pSelectedIndex,PatternContainerDesign pDesign,boolean pTitleSelected,boolean pHasTitle)
  {   
        ISystem pSystem = manager.getSystemObject();
            //PrintWriter object for accessing the response stream
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
                        //Render an id attribute
        String prevId = new StringBuffer().append(pId).append("-p").toString();
        // The previous cell id is pId-p, skipped only for an empty pId.
        if(!"-p".equals(prevId)) {
                        //Render a id attribute
            TagRenderer.writeAttribute(out, "id", prevId, encode);
        }
        String prevClass;
        // A selected title overrides the selection, so the first angle is Off. Only the
        // earlier-page part still varies.
        if(pHasTitle==true && pTitleSelected== true) 
        {
            if(pFirstVisibleItemIndex==0) {
                        //Render a class attribute
                 prevClass = "urPcSeqFirstAngOffPrevOff";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
            } else {
                        //Render a class attribute
                 prevClass = "urPcSeqFirstAngOffPrevOn";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
            }
        } else if(pFirstVisibleItemIndex==pSelectedIndex) 
              {
            // Example: with 5 visible items and index 5 selected, the page start is 5, which
            // equals the selection and is not 0, so the class is FirstAngOnPrevOn.
            if(pFirstVisibleItemIndex==0) {
                        //Render a class attribute
                 prevClass = "urPcSeqFirstAngOnPrevOff";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
            } else {
                        //Render a class attribute
                 prevClass = "urPcSeqFirstAngOnPrevOn";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
            }
        } else if(pFirstVisibleItemIndex==0) 
               {
                    //Render a class attribute
                 prevClass = "urPcSeqFirstAngOffPrevOff";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
                     
               } else 
                { 
                    //Render a class attribute
                 prevClass = "urPcSeqFirstAngOffPrevOn";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
                }
        String prevValign = "top";
                        //Render a valign attribute
        TagRenderer.writeAttribute(out, "valign", prevValign, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
        TagRenderer.writeAttribute(out, "class", "urPcSeqPreFirstAng", encode);
                        //Render the space gif source
        String prevSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", prevSrc, encode);
                        //Render the right character '>' to the current output stream
        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    
  }
    
  
  /**
   * Writes one item's step cells. A non-terminator item gets an angle cell -a, a step number cell
   * -n, and a label cell -itm-N holding the text and a status image. A TERMINATOR item gets an
   * angle cell, a fixed step cell and a label cell, and none of them has a handler. Each item
   * writes the angle in front of itself, so the angle between items N-1 and N belongs to item N.
   */
  public void renderPatternContainerSequenceItemFragment(IRenderManager manager,IControl pControl,String pId,IPatternContainerSequenceItem pItem,int pTabCount,int pMaxVisibleItems,int pFirstVisibleItemIndex,int pLastVisibleItemIndex,int pSelectedIndex,int pTabIndex,PatternContainerDesign pDesign,boolean pTitleSelected,boolean pHasTitle)
  {   
        ISystem pSystem = manager.getSystemObject();
            //PrintWriter object for accessing the response stream
        PrintWriter out = manager.getWriter();
            //StringBuffer variable for collecting style attributes
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;
        if(pItem.getItemDesign()!=PatternContainerSequenceItemDesign.TERMINATOR) {
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Reset style collector
            _style_collector = new StringBuffer();
                        //Render an id attribute
            String angId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(angId)) {
                            //Render an id attribute
                TagRenderer.writeAttribute(out, "id", angId, encode);
            }
            String angClass;
            // The angle class depends on the neighbours. The item right after the selected one
            // gets OnOff, the selected item gets OffOn, and every other item gets OffOff. Example:
            // with index 2 selected, item 2 gets OffOn and item 3 gets OnOff. A selected title
            // forces OffOff on every angle.
            if(pTabIndex-1 == pSelectedIndex) 
            {
                   if(!pTitleSelected) 
                   {
                                //Render a class attribute
                         angClass = "urPcSeqAngOnOff";
                        TagRenderer.writeAttribute(out, "class", angClass, encode);
                    } else {
                                //Render a class attribute
                        angClass = "urPcSeqAngOffOff";
                        TagRenderer.writeAttribute(out, "class", angClass, encode);
                          }
            } else if(pTabIndex == pSelectedIndex)  
                {
                    if(!pTitleSelected) 
                    { 
                                //Render a class attribute
                     angClass = "urPcSeqAngOffOn";
                    TagRenderer.writeAttribute(out, "class", angClass, encode);
                    } else {
                                //Render a class attribute
                     angClass = "urPcSeqAngOffOff";
                    TagRenderer.writeAttribute(out, "class", angClass, encode);
                        }
                } else {
                                //Render a class attribute
                         angClass = "urPcSeqAngOffOff";
                        TagRenderer.writeAttribute(out, "class", angClass, encode);
                    
                }
            // The test is strictly greater, so the angle of the first visible item is hidden too.
            // The previous fragment writes its own first-angle image just before that item.
            if(!(pTabIndex>pFirstVisibleItemIndex && pTabIndex <= pLastVisibleItemIndex)) {
                        //Render a style attribute for the hidden property
                String displayNoneValue = "none";
                _style_collector.append("display:").append(displayNoneValue).append(";");
            }
            // Disabled items keep their click and keydown handlers. Only the cursor style, the
            // dsbl attribute and the classes change.
            if(pItem.getEnabled()==false) {
                        //Render a style attribute for the cursor default
                String cursorDefaultValue = "default";
                _style_collector.append("cursor:").append(cursorDefaultValue).append(";");
            }
                        // Render start tag; if no empty content has been written for style; close start tag now.
            if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
            TagRenderer.writeAttribute(out, "class", "urPcSeqBetwAng", encode);
                        //Render the space gif source
            String angSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", angSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
                        //Reset style collector
            _style_collector = new StringBuffer();
                        //Render a id attribute
            String nId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-n").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-n").toString().equals(nId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", nId, encode);
            }
            StringBuffer stepClass = new StringBuffer();
                        //draw icon showing steps
            if(pTabIndex!=pFirstVisibleItemIndex ) 
            {
                // The first visible item uses the First variants of the step class. The selected
                // style needs the item to be selected and the title not to be selected. Otherwise
                // an enabled item gets Off and a disabled one gets OffDsbl.
                if ((pTabIndex == pSelectedIndex) && (pHasTitle==false || pTitleSelected==false))
                {
                    stepClass.append("urPcSeqStpOn");
                }else if (pItem.getEnabled())
                {
                    stepClass.append("urPcSeqStpOff");
                }else
                { 
                    stepClass.append("urPcSeqStpOffDsbl");
                }  
                TagRenderer.writeAttribute(out, "class", stepClass, encode);
            } else {
                if ((pTabIndex == pSelectedIndex) && (pHasTitle==false || pTitleSelected==false))
                {
                    stepClass.append("urPcSeqStpFirstOn");
                }else if (pItem.getEnabled())
                {
                    stepClass.append("urPcSeqStpFirstOff");
                }else
                {
                    stepClass.append("urPcSeqStpFirstOffDsbl");
                }
                TagRenderer.writeAttribute(out, "class", stepClass, encode);
               }
               // INTERMEDIATE number cells get design="INT". The visibility test below always
               // hides them, whatever their index.
               if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE )
                    {
                                //Render a design attribute
                           String designIntValue = "INT";
                           TagRenderer.writeAttribute(out, "design", designIntValue, encode);
                    }
            // The number cell uses an inclusive range, unlike the angle. The first visible item
            // therefore shows its number but not its leading angle.
            if(!(pTabIndex >= pFirstVisibleItemIndex && pTabIndex<= pLastVisibleItemIndex)||pItem.getItemDesign()==PatternContainerSequenceItemDesign.INTERMEDIATE) {
                    //Render a style attribute for the hidden property
                String displayNoneValue = "none";
                _style_collector.append("display:").append(displayNoneValue).append(";");
            }
            
                        // The step click handler uses the custom PCSEQCHANGE string when one is
                        // set, and the default event otherwise. Its arguments are the control id,
                        // this item's index, the current selection and false.
                        boolean writeParameter = true;
                        if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().length() != 0)
                        {
                          out.write(" onclick=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());
                          writeParameter = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
                          if (writeParameter)
                          {
                            out.write("(");
                          }
                          else
                          {
                            out.write('"');
                          }
                        }
                        else
                        {
                          TagRenderer.writeEventBegin(out,"onclick",ClientEvent.PCSEQCHANGE);
                        }
                        if (writeParameter)
                        {   
                          TagRenderer.writeEventParameter(out,pId, "", true); 
                          TagRenderer.writeEventParameter(out,pTabIndex, 0 , false); 
                          TagRenderer.writeEventParameter(out,pSelectedIndex, 0 , false); 
                          TagRenderer.writeEventParameter(out,false, false, false); 
                          TagRenderer.writeEventEnd(out);            
                        }
            

        // The step keydown handler passes the item count (pTabCount) where the click handler
        // passes the selection. The browser event object comes last.
        boolean writeParameter1 = true;
        if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().length() != 0)
              {
                out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());
                writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
                if (writeParameter1)
                {
                  out.write("(");
                }
                else
                {
                  out.write('"');
                }
              }
              else
              {
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.PCSEQKEYSELECT);
              }
              if (writeParameter1)
              {    
                  TagRenderer.writeEventParameter(out,pId, "", true); 
                  TagRenderer.writeEventParameter(out,pTabIndex, 0 , false); 
                  TagRenderer.writeEventParameter(out,pTabCount, 0 , false); 
                  TagRenderer.writeEventParameter(out,"event", false);
                  TagRenderer.writeEventEnd(out);            
              }
            
             if(!pItem.getEnabled()) 
             {
                 //Render a dsbl attribute
                    String dsblValue = String.valueOf(true);
                    TagRenderer.writeAttribute(out, "dsbl", dsblValue, encode);
                
            }
            String nowrapValue = "";
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
             // Render start tag; if no empty content has been written for style; close start tag now.
            if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML span tag
            TagRenderer.writeBeginTag(out, "span");
                        //Render a id attribute
            String naId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-na").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-na").toString().equals(naId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", naId, encode);
            }
                         //508 if not enabled show disabled message
            if (!pItem.getEnabled())                         
            {
               if (pSystem.getIs508())
               {
                  StringBuffer stepNrTitle = new StringBuffer();
                  List paramList = new ArrayList();
                  stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER",paramList,manager.getRenderContext().getLocale()));
                  stepNrTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ").toString());
                  List paramList1 = new ArrayList();
                  stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED",paramList1,manager.getRenderContext().getLocale()));        
                  TagRenderer.writeAttribute(out, "title",stepNrTitle, encode);
               }
           }
            // Outside 508 mode the number span is the tab stop. In 508 mode it gets no tabindex
            // here; depending on state it gets a translated title instead.
            if(pSystem.getIs508()==false)
            {
                        //Render a tabindex attribute
                String tabIndexValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                        //Render a ti attribute
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            } 
            // The On class of the number span looks only at the selected index. Unlike the angle
            // and label cells, it does not check pTitleSelected.
            if( pTabIndex == pSelectedIndex) {
                String stepTxtClass = "urPcSeqStpTxtOn";
                TagRenderer.writeAttribute(out, "class", stepTxtClass, encode);
                        // 508.
                if (pSystem.getIs508())
                {
                    StringBuffer stepNrTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER",paramList,manager.getRenderContext().getLocale()));
                    stepNrTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ").toString());
                    List paramList1 = new ArrayList();
                    stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_SELECTED",paramList1,manager.getRenderContext().getLocale()));        
                    TagRenderer.writeAttribute(out, "title",stepNrTitle, encode);
                }
            } else if(pItem.getEnabled()) {  
                 // 508.
                if (pSystem.getIs508())
                {
                    StringBuffer stepNrTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER",paramList,manager.getRenderContext().getLocale()));
                    stepNrTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ").toString());
                    List paramList1 = new ArrayList();
                    stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_ENABLED",paramList1,manager.getRenderContext().getLocale()));        
                    TagRenderer.writeAttribute(out, "title",stepNrTitle, encode);
                }
                String stepTxtClass = "urPcSeqStpTxtOff";
                TagRenderer.writeAttribute(out, "class", stepTxtClass, encode);
            } else {
                // 508.
                if (pSystem.getIs508())
                {
                    StringBuffer stepNrTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER",paramList,manager.getRenderContext().getLocale()));
                    stepNrTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ").toString());
                    List paramList1 = new ArrayList();
                    stepNrTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED",paramList1,manager.getRenderContext().getLocale()));        
                    TagRenderer.writeAttribute(out, "title",stepNrTitle, encode);
                }
             
             }
            
           // closes 508               
            TagRenderer.writeTagRightChar(out);
            // Inside this test showStepNumber is already true, so the last clause reduces to "the
            // step number is not a single space". The number is shown only when the title is not
            // empty. getTitle and getStepNumber are dereferenced on this path and must not return
            // null. In every other case a single space is written.
            if ((pItem.getShowStepNumber()) &&
                    (!pItem.getTitle().equals("")) &&
                    ((!pItem.getShowStepNumber()) || (!pItem.getStepNumber().equals(" ")))
                 )
                {
                    out.write(String.valueOf(pItem.getStepNumber()));
                    // A required step gets "*" in a nested span after its number. Without a step
                    // number the asterisk is not shown either.
                    if (pItem.getRequired() )
                    {
                        String requiredStr = "*";
                        TagRenderer.writeBeginTag(out, "span");
                        TagRenderer.writeTagRightChar(out);
                        out.write(String.valueOf(requiredStr));
                        TagRenderer.writeEndTag(out, "span");
                    }

                } else
                {
                   TagRenderer.writeSpace(out);
                }
            
                        //Render a closing HTML span tag
            TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
                        //Reset style collector
            _style_collector = new StringBuffer();
                        //Render a id attribute
            String labelId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(labelId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", labelId, encode);
                    
            }
            StringBuffer labelClass = new StringBuffer();
            // The label is On only for the selected index while the title is not selected. An
            // enabled non-INTERMEDIATE item gets Off. A disabled or INTERMEDIATE item gets
            // OffDsbl, even when it is enabled.
            if(pTabIndex == pSelectedIndex && !pTitleSelected) 
            {
                        //Render a class attribute
                    labelClass.append("urPcSeqLabelOn");     
            } else if (pItem.getEnabled() && pItem.getItemDesign()!=PatternContainerSequenceItemDesign.INTERMEDIATE)
            {
                        //Render a class attribute
                    labelClass.append("urPcSeqLabelOff");
            } else
            {    
                        //Render a class attribute
                labelClass.append("urPcSeqLabelOffDsbl");
            }    
            TagRenderer.writeAttribute(out, "class", labelClass, encode);
                        //Render a design attribute
                        if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE )
                            {
                                   String designValue = "INT";
                                   TagRenderer.writeAttribute(out, "design", designValue, encode);
                            } else
                        if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH )
                            {
                                   String designValue = "BRANCH";
                                   TagRenderer.writeAttribute(out, "design", designValue, encode);
                            } else
                        if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR )
                            {
                                   String designValue = "TERM";
                                   TagRenderer.writeAttribute(out, "design", designValue, encode);
                            } else{
                                   String designValue = "DEF";
                                   TagRenderer.writeAttribute(out, "design", designValue, encode);
                                  }
                   //Render a style attribute, if not visible		
            if(!(pTabIndex >= pFirstVisibleItemIndex  && pTabIndex<= pLastVisibleItemIndex )) {
                       //Render a style attribute for the hidden property
                String displayNoneValue = "none";
                _style_collector.append("display:").append(displayNoneValue).append(";");
            }
            
                        boolean writeParameter2 = true;
                        if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().length() != 0)
                        {
                          out.write(" onclick=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());
                          writeParameter2 = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
                          if (writeParameter2)
                          {
                            out.write("(");
                          }
                          else
                          {
                            out.write('"');
                          }
                        }
                         else { 
                        TagRenderer.writeEventBegin(out,"onclick",ClientEvent.PCSEQCHANGE);
                        }
                        if (writeParameter2)
                        {   
                          TagRenderer.writeEventParameter(out,pId, "", true); 
                          TagRenderer.writeEventParameter(out,pTabIndex, 0 , false); 
                          TagRenderer.writeEventParameter(out,pSelectedIndex, 0 , false); 
                          TagRenderer.writeEventParameter(out,false, false, false); 
                          TagRenderer.writeEventEnd(out);            
                        }
            

        boolean writeParameter3 = true;
        if (pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().length() != 0)
              {
                out.write(" onkeydown=" + '"' + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());
                writeParameter3 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
                if (writeParameter3)
                {
                  out.write("(");
                }
                else
                {
                  out.write('"');
                }
              }
              else
              {
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.PCSEQKEYSELECT);
              }
              if (writeParameter3)
              {    
                  TagRenderer.writeEventParameter(out,pId, "", true); 
                  TagRenderer.writeEventParameter(out,pTabIndex, 0 , false); 
                  TagRenderer.writeEventParameter(out,pTabCount, 0 , false); 
                  TagRenderer.writeEventParameter(out,"event", false);
                  TagRenderer.writeEventEnd(out);            
              }
                //Render a dsbl attribute
            if(!pItem.getEnabled()) {
                    String labelDsblValue = String.valueOf(true);
                    TagRenderer.writeAttribute(out, "dsbl", labelDsblValue, encode);
                
            }
            String labelNowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", labelNowrap, encode);
             // Render start tag; if no empty content has been written for style; close start tag now.
            if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML span tag
            TagRenderer.writeBeginTag(out, "span");
                        //Render a id attribute
            String txtId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(txtId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", txtId, encode);
            }
                         //508 if not enabled show disabled message
            if (!pItem.getEnabled())                         
            {
                // In 508 mode the text span of a disabled item becomes a tab stop. Its title is
                // the item text, the tooltip title and the translated disabled text.
                if (pSystem.getIs508())
                {
                         //Render a tabindex attribute
                        String txtTabIndex = String.valueOf(0);
                        TagRenderer.writeAttribute(out, "tabindex", txtTabIndex, encode);
                             //Render a ti attribute
                        String txtTi = String.valueOf(0);
                        TagRenderer.writeAttribute(out, "ti", txtTi, encode);
                      StringBuffer txtTitle = new StringBuffer();
                      List paramList = new ArrayList();
                      txtTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM",paramList,manager.getRenderContext().getLocale()));
                      txtTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(". ").toString());
                      List paramList1 = new ArrayList();
                      txtTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_DISABLED",paramList1,manager.getRenderContext().getLocale()));        
                      TagRenderer.writeAttribute(out, "title",txtTitle, encode);
                }
            }
            // The selected text span gets the On class only when the title is not selected. In 508
            // mode it is a tab stop whose title holds the item title, the tooltip title and the
            // selected text.
            if(pTabIndex == pSelectedIndex) {
                if(!pTitleSelected) 
                {
                        //Render a class attribute
                        String txtClass = "urPcSeqTxtOn";
                        TagRenderer.writeAttribute(out, "class", txtClass, encode);
                } else 
                       {
                        //Render a class attribute
                        String txtClass = "urPcSeqTxtOff";
                        TagRenderer.writeAttribute(out, "class", txtClass, encode);
                        }
                if (pSystem.getIs508())
                {
                     //Render a tabindex attribute
                    String selTabIndex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", selTabIndex, encode);
                         //Render a ti attribute
                    String selTi = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", selTi, encode);
                            //Render a title attribute
                    StringBuffer selTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    selTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM",paramList,manager.getRenderContext().getLocale()));
                    selTitle.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".").toString());
                    selTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(".").toString());
                    List paramList1 = new ArrayList();
                    selTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED",paramList1,manager.getRenderContext().getLocale()));        
                    TagRenderer.writeAttribute(out, "title",selTitle, encode);
                 }
            } else if(pItem.getEnabled()) 
            {
                // In 508 mode an enabled, unselected text span gets a descriptive title but no
                // tabindex.
                if (pSystem.getIs508())
                {
                            //Render a title attribute
                    StringBuffer enabledTitle = new StringBuffer();
                    List paramList = new ArrayList();
                    enabledTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM",paramList,manager.getRenderContext().getLocale()));
                    enabledTitle.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".").toString());
                    enabledTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(".").toString());
                    List paramList1 = new ArrayList();
                    enabledTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_ENABLED",paramList1,manager.getRenderContext().getLocale()));        
                    TagRenderer.writeAttribute(out, "title",enabledTitle, encode);
                 }
                 String txtOffClass = "urPcSeqTxtOff";
                 TagRenderer.writeAttribute(out, "class", txtOffClass, encode);
              }
              else {
                    if (pSystem.getIs508())
                    {
                         //Render a title attribute
                        StringBuffer disabledTitle = new StringBuffer();
                        List paramList = new ArrayList();
                        disabledTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM",paramList,manager.getRenderContext().getLocale()));
                        disabledTitle.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".").toString());
                        disabledTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(". ").toString());
                        List paramList1 = new ArrayList();
                        disabledTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_DISABLED",paramList1,manager.getRenderContext().getLocale()));        
                        TagRenderer.writeAttribute(out, "title",disabledTitle, encode);

                    }
             }
            
           // closes 508               
           TagRenderer.writeTagRightChar(out);
            // An INTERMEDIATE item shows the fixed text "----" instead of its title. The status
            // image below is skipped for it.
            if(pItem.getItemDesign()==PatternContainerSequenceItemDesign.INTERMEDIATE) {
                            //Render the specified value for the sequence item to the current output stream
                    out.write(String.valueOf("----"));
            } else 
            {
                            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                            // The title goes through the text direction fragment so that the
                            // item's text direction is applied to it.
                            pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pItem.getTextDirection(), pItem.getTitle());
            }
                            //Render a closing HTML span tag
             TagRenderer.writeEndTag(out, "span");
             if(pItem.getItemDesign()!=PatternContainerSequenceItemDesign.INTERMEDIATE)  
             {
                //Render an opening HTML img tag
                TagRenderer.writeBeginTag(out, "img");
                String statusSrc = pSystem.getSpaceGif();
                    //Render a src attribute
                TagRenderer.writeAttribute(out, "src", statusSrc, encode);
                String statusAlign = "absmiddle";
                TagRenderer.writeAttribute(out, "align", statusAlign, encode);
              // The status picks the image class: ERROR gives urPcSeqError, WARNING urPcSeqWarn,
              // DONE urPcSeqSuccess and NONE urPcSeqBlank. Any other status still writes the img,
              // with no class and no title.
              if(pItem.getStatus()==PatternContainerSequenceStatus.ERROR) {  
                        //Render a class attribute
                    String statusErrorClass = "urPcSeqError";
                    TagRenderer.writeAttribute(out, "class", statusErrorClass, encode);
                      // 508.
                    if (pSystem.getIs508())
                    {
                        // The 508 status title is the translated status text, the tooltip status,
                        // and the translated name of this status.
                        StringBuffer statusTitle = new StringBuffer();
                        List paramList = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS",paramList,manager.getRenderContext().getLocale()));
                        statusTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ").toString());
                        List paramList1 = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_ERROR",paramList1,manager.getRenderContext().getLocale()));  
                        TagRenderer.writeAttribute(out, "title",statusTitle, encode);
                    }
            } else if(pItem.getStatus()==PatternContainerSequenceStatus.WARNING)
                   {  
                        //Render a class attribute
                    String statusWarnClass = "urPcSeqWarn";
                    TagRenderer.writeAttribute(out, "class", statusWarnClass, encode);
                       // 508.
                    if (pSystem.getIs508())
                    {
                        StringBuffer statusTitle = new StringBuffer();
                        List paramList = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS",paramList,manager.getRenderContext().getLocale()));
                        statusTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ").toString());
                        List paramList1 = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_WARNING",paramList1,manager.getRenderContext().getLocale()));  
                        TagRenderer.writeAttribute(out, "title",statusTitle, encode);
                    }
              
            } else if(pItem.getStatus()==PatternContainerSequenceStatus.DONE) 
                   {  
                        //Render a class attribute
                    String statusDoneClass = "urPcSeqSuccess";
                    TagRenderer.writeAttribute(out, "class", statusDoneClass, encode);
                       // 508.
                    if (pSystem.getIs508())
                    {
                        StringBuffer statusTitle = new StringBuffer();
                        List paramList = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS",paramList,manager.getRenderContext().getLocale()));
                        statusTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ").toString());
                        List paramList1 = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_DONE",paramList1,manager.getRenderContext().getLocale()));  
                        TagRenderer.writeAttribute(out, "title",statusTitle, encode);
                    }
              
            } else if(pItem.getStatus()==PatternContainerSequenceStatus.NONE) 
                   {  
                       //Render a class attribute
                    String statusNoneClass = "urPcSeqBlank";
                    TagRenderer.writeAttribute(out, "class", statusNoneClass, encode);
                       // 508.
                    if (pSystem.getIs508())
                    {
                        StringBuffer statusTitle = new StringBuffer();
                        List paramList = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS",paramList,manager.getRenderContext().getLocale()));
                        statusTitle.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ").toString());
                        List paramList1 = new ArrayList();
                        statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_NONE",paramList1,manager.getRenderContext().getLocale()));  
                        TagRenderer.writeAttribute(out, "title",statusTitle, encode);
                    }
              
           }
            
            
                        //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                    //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
            }
                        //Render a closing HTML td tag
            TagRenderer.writeEndTag(out, "td");
        } else {
                    //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Reset style collector
            _style_collector = new StringBuffer();
                        //Render an id attribute
            String termAId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(termAId)) {
                            //Render an id attribute
                TagRenderer.writeAttribute(out, "id", termAId, encode);
            }
            // The terminator angle is On when the item before the terminator is selected, the same
            // rule the other items follow for OnOff.
            if(pSelectedIndex==pTabIndex-1) 
            {
                       //Render a class attribute
                       String termAngClass = "urPcSeqAngOnTerm";
                        TagRenderer.writeAttribute(out, "class", termAngClass, encode);
            } else {
                      //Render a class attribute
                      String termAngClass = "urPcSeqAngOffTerm";
                      TagRenderer.writeAttribute(out, "class", termAngClass, encode);
                }
            // The terminator angle uses the same strict range as the other angles, so it is hidden
            // when the terminator is the first visible item.
            if(!(pTabIndex>pFirstVisibleItemIndex && pTabIndex <= pLastVisibleItemIndex)) {
                        //Render a style attribute for the hidden property
                String displayNoneValue = "none";
                _style_collector.append("display:").append(displayNoneValue).append(";");
            }
            if(pItem.getEnabled()==false) {
                        //Render a style attribute for the cursor default
                String cursorDefaultValue = "default";
                _style_collector.append("cursor:").append(cursorDefaultValue).append(";");
            }
                        // Render start tag; if no empty content has been written for style; close start tag now.
            if (_style_collector.length() != 0) 
            {
                        //Render a style attribute, combining
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
            TagRenderer.writeAttribute(out, "class", "urPcSeqTermAng", encode);
                        //Render the space gif source
            String termAngSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", termAngSrc, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // The step and label cells of a terminator are written with no click or keydown
            // handlers, whether a custom handler string is set or not.
            TagRenderer.writeBeginTag(out, "td");
                        //Render a id attribute
            String termNId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-n").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-n").toString().equals(termNId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", termNId, encode);
            }
            String termStepClass = "urPcSeqStpTerm";
            TagRenderer.writeAttribute(out, "class", termStepClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML span tag
            TagRenderer.writeBeginTag(out, "span");
                        //Render a id attribute
            String termNaId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-na").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-na").toString().equals(termNaId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", termNaId, encode);
            }
            String termTxtOffClass = "urPcSeqStpTxtOff";
            TagRenderer.writeAttribute(out, "class", termTxtOffClass, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML span tag
            TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
                        //Reset style collector
            _style_collector = new StringBuffer();
                        //Render a id attribute
            String termLabelId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(termLabelId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", termLabelId, encode);
            }
            StringBuffer termLabelClass = new StringBuffer();
            // A terminator label only switches between TermOn and TermOff, by the selected index.
            // It ignores pTitleSelected and the enabled state.
            if(pTabIndex == pSelectedIndex) {
                   //Render a class attribute
                   termLabelClass.append("urPcSeqLabelTermOn");
            } else{
                       //Render a class attribute
                        termLabelClass.append("urPcSeqLabelTermOff");
            }
            TagRenderer.writeAttribute(out, "class", termLabelClass, encode);
                     //Render a design attribute
            if(pItem.getItemDesign()==PatternContainerSequenceItemDesign.INTERMEDIATE) {
                    String termDesignInt = "INT";
                        TagRenderer.writeAttribute(out, "design", termDesignInt, encode);
            } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) 
                   {
                        String termDesignBranch = "BRANCH";
                        TagRenderer.writeAttribute(out, "design", termDesignBranch, encode);
                    } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) 
                           {
                            String termDesignTerm = "TERM";
                            TagRenderer.writeAttribute(out, "design", termDesignTerm, encode);
                         } else {
                            String termDesignDef = "DEF";
                            TagRenderer.writeAttribute(out, "design", termDesignDef, encode);
                            }
                   //Render a style attribute, if not visible		
            if(!(pTabIndex >= pFirstVisibleItemIndex && pTabIndex<= pLastVisibleItemIndex)) {
                       //Render a style attribute for the hidden property
                String displayNoneValue = "none";
                _style_collector.append("display:").append(displayNoneValue).append(";");
            }
            if(!pItem.getEnabled()) 
            {
                     //Render a dsbl attribute
                    String termDsblValue = String.valueOf(true);
                    TagRenderer.writeAttribute(out, "dsbl", termDsblValue, encode);
                
            }
            String termNowrap = "";
            TagRenderer.writeAttribute(out, "nowrap", termNowrap, encode);
             // Render start tag; if no empty content has been written for style; close start tag now.
            if (_style_collector.length() != 0) {
                        //Render a style attribute, combining
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render an opening HTML span tag
            TagRenderer.writeBeginTag(out, "span");
                        //Render a id attribute
            String termTxtId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(termTxtId)) {
               //Render an id attribute
               TagRenderer.writeAttribute(out, "id", termTxtId, encode);
            }
            String termDesignValue = "term"; 
            TagRenderer.writeAttribute(out, "design", termDesignValue, encode);
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML span tag
            TagRenderer.writeEndTag(out, "span");
                        //Render an opening HTML img tag
            TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
                        String termImgClass = "urPcSeqTermImg";
                        TagRenderer.writeAttribute(out, "class", termImgClass, encode);
                        String termImgSrc = pSystem.getSpaceGif();
                        //Render a src attribute
                        TagRenderer.writeAttribute(out, "src", termImgSrc, encode);
                    //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
            
          //--- Close term tag
          TagRenderer.writeEndTag(out, "td");
    }
  }
    
  
  /**
   * Writes the closing cell -n after the visible items. The caller invokes it once per item, but
   * only the item whose index equals pLastVisibleItemIndex produces markup, so at most one cell is
   * written per row.
   */
  public void renderPatternContainerSequenceNextFragment(IRenderManager manager,IControl pControl,String pId,int pTabCount,int pMaxVisibleItems,int pFirstVisibleItemIndex,int pLastVisibleItemIndex,int pSelectedIndex,int pTabIndex,IPatternContainerSequenceItem pItem,boolean pTitleSelected)
  {  
        ISystem pSystem = manager.getSystemObject();
            //PrintWriter object for accessing the response stream
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        if(pTabIndex == pLastVisibleItemIndex) 
        {
                        //Render an opening HTML td tag
            TagRenderer.writeBeginTag(out, "td");
                        //Render a id attribute
            String nextId = new StringBuffer().append(pId).append("-n").toString();
            // The next cell id is pId-n, skipped only for an empty pId.
            if(!"-n".equals(nextId)) {
                            //Render an id attribute
                TagRenderer.writeAttribute(out, "id", nextId, encode);
            }
                        //Render a valign attribute
            String nextValign = "top";
            TagRenderer.writeAttribute(out, "valign", nextValign, encode);
            String nextClass;        
                        //Render a class attribute for the design property
            if(pItem.getItemDesign()==PatternContainerSequenceItemDesign.LASTBRANCH) 
            {
                // A LASTBRANCH item is checked first and wins over the other rules. Its On/Off
                // state looks only at whether the last visible item is selected, not at
                // pTitleSelected.
                if(pLastVisibleItemIndex==pSelectedIndex) 
                {
                        //Render a class attribute for the design property
                        nextClass = "urPcSeqLastOnBranchOn";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);
                } else  {
                        //Render a class attribute for the design property
                        nextClass = "urPcSeqLastOffBranchOn";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);
                    }
            } else if(pItem.getItemDesign()==PatternContainerSequenceItemDesign.TERMINATOR) 
                   {
                        //Render a class attribute for the design property
                        nextClass = "urPcSeqLastTerm";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);
                    } else if(pLastVisibleItemIndex==pSelectedIndex && pTitleSelected==false) 
                           {
                            // The last visible index is the final item (pTabCount-1), so no
                            // further items follow. The end angle then gets a Term class instead
                            // of a Next class.
                            if(pLastVisibleItemIndex == pTabCount-1) {
                                        //Render a class attribute for the design property
                                        nextClass = "urPcSeqAngOnTerm";
                                        TagRenderer.writeAttribute(out, "class", nextClass, encode);
                            } else {                                    
                                        //Render a class attribute for the design property
                                        nextClass = "urPcSeqLastOnNextOn";
                                        TagRenderer.writeAttribute(out, "class", nextClass, encode);                            
                            }     
                            } else if(pLastVisibleItemIndex == pTabCount-1){
                                        //Render a class attribute for the design property
                                        nextClass = "urPcSeqAngOffTerm";
                                        TagRenderer.writeAttribute(out, "class", nextClass, encode);
                            } else 
                              {
                                        //Render a class attribute for the design property
                                        nextClass = "urPcSeqLastOffNextOn";
                                        TagRenderer.writeAttribute(out, "class", nextClass, encode);   
                               }      
            
                        //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            // The image follows the same precedence as the class: the branch angle for LASTBRANCH,
            // then the after-last angle for TERMINATOR, then the last angle when the page ends at
            // the final item, and the after-last angle otherwise.
            if(pItem.getItemDesign()==PatternContainerSequenceItemDesign.LASTBRANCH) 
            {
                TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
                TagRenderer.writeAttribute(out, "class", "urPcSeqBranchAng", encode);
                        //Render the space gif source
                String nextSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", nextSrc, encode);
                        //Render the right character '>' to the current output stream
                TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                TagRenderer.writeEndTag(out, "img");
            } else if(pItem.getItemDesign()==PatternContainerSequenceItemDesign.TERMINATOR) 
                    {
                        TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
                        TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);
                        //Render the space gif source
                        String nextSrc = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", nextSrc, encode);
                        //Render the right character '>' to the current output stream
                        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                        TagRenderer.writeEndTag(out, "img");
                    } else if(pLastVisibleItemIndex == pTabCount-1)
                           {
                        //Render an opening HTML img tag
                        TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
                        TagRenderer.writeAttribute(out, "class", "urPcSeqLastAng", encode);
                        //Render the space gif source
                        String nextSrc = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", nextSrc, encode);
                        //Render the right character '>' to the current output stream
                        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                        TagRenderer.writeEndTag(out, "img");
                    } else 
                      {
                        //Render an opening HTML img tag
                        TagRenderer.writeBeginTag(out, "img");
                        //Render a class attribute
                        TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);
                        //Render the space gif source
                        String nextSrc = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", nextSrc, encode);
                        //Render the right character '>' to the current output stream
                        TagRenderer.writeTagRightChar(out);
                        //Render a closing HTML img tag
                        TagRenderer.writeEndTag(out, "img");
                      }      
        TagRenderer.writeEndTag(out, "td");
        }
  }
    
  
  /**
   * Writes one content div -cnt-N per item and renders its content items through the manager,
   * skipping nulls. Only the selected item, with no title selected, gets urPcSeqDspSel; every
   * other div gets urPcSeqDsp.
   */
  public void renderPatternContainerSequenceItemContentFragment(IRenderManager manager,IControl pControl,String pId,IPatternContainerSequenceItem pItem,int pTabCount,int pMaxVisibleItems,int pFirstVisibleItemIndex,int pLastVisibleItemIndex,int pSelectedIndex,int pTabIndex,PatternContainerDesign pDesign,boolean pHasTitleContent,boolean pTitleSelected)
  {
        ISystem pSystem = manager.getSystemObject();
            //PrintWriter object for accessing the response stream
        PrintWriter out = manager.getWriter();
        boolean encode = false;
            //Render an opening HTML div tag
            TagRenderer.writeBeginTag(out, "div");
            //Render a id attribute for the content panel		
            String contentId = new StringBuffer().append(pId).append("-cnt-").append(pTabIndex).toString();
            if(!new StringBuffer().append("-cnt-").append(pTabIndex).toString().equals(contentId)) {
                        //Render an id attribute
                TagRenderer.writeAttribute(out, "id", contentId, encode);
            }
            StringBuffer contentClass = new StringBuffer();
            //render only selected item
            if (pSelectedIndex==pTabIndex && pTitleSelected == false) 
               {
                   //Render a class attribute
                contentClass.append("urPcSeqDspSel");
                } else 
                  {
                   //Render a class attribute
                   contentClass.append("urPcSeqDsp");
                   }
            TagRenderer.writeAttribute(out, "class", contentClass, encode);
            //Render the right character '>' to the current output stream
            TagRenderer.writeTagRightChar(out);
            // pItem.getContentItems() is dereferenced, so every item must return a collection,
            // even an empty one.
            ListIterator iter = pItem.getContentItems().getListIterator();
            while (iter.hasNext()) 
            {
                IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter.next();
                if(pContentItem != null) {
                    //Render the child if it exists
                    //Render the object within the current manager
                    manager.render(pContentItem);
                }
            }      
            //Render a closing HTML tag for the div tag	
            TagRenderer.writeEndTag(out, "div");
  }
  
}
