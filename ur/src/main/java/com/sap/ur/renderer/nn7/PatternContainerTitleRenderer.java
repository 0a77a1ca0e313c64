/*
 * Writes the HTML for a titled pattern container as one outer table with three tbody sections: a
 * header with the escaped title, an optional option-menu image and any additional icon buttons; a
 * body holding the content items, which can start hidden; and a footer, followed by a deferred
 * script call. render casts the control, can bracket the output in marker comments, and passes
 * every property to renderPatternContainerTitleFragment. That method writes everything in document
 * order through TagRenderer onto the manager's writer, and calls back into the manager where
 * nested controls belong. The design value picks a class-name suffix for most cells, and a
 * content-connector flag switches between two header layouts.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IPatternContainerContentItem;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.IPatternContainerTitle;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Declares no fields, so all state of one rendering lives in locals and in the manager's writer,
 * and the same instance can render any number of controls one after another.
 */
public class PatternContainerTitleRenderer extends AbstractRenderer {

      /**
       * Entry point used by the render manager; element must implement IPatternContainerTitle or
       * the cast throws ClassCastException. Every property is read once here and passed by value,
       * so the fragment method never has to know the control type except for the event-handler
       * overrides it checks itself.
       */
      public void render(com.sap.ur.controls.IControl element, com.sap.ur.manager.IRenderManager manager) {

        IPatternContainerTitle pControl = (IPatternContainerTitle)element;
        PrintWriter out = manager.getWriter();

        // Reduces the runtime class name to its simple name for the marker comment, e.g.
        // "a.b.TitleImpl" becomes "TitleImpl"; a name with no dot gives lastIndexOf -1, so
        // substring(0) keeps the whole name.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // Marking is decided once and reused for the closing marker, so the open and close
        // comments always come in pairs around the fragment's output.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls) {
          out.print("<!--URC:" + name + "-->");
        }
        // Delegate to the public fragment renderer.
        renderPatternContainerTitleFragment
          (manager,
           pControl,
           pControl.getId(),
           pControl.getDesign(),
           pControl.getContent(),
           pControl.getTitle(),
           pControl.getHasOptionMenu(),
           pControl.getOptionMenuId(),
           pControl.getHasAdditionalButtons(),
           pControl.getAdditionalButtons(),
           pControl.getCollapsed(),
           pControl.getHasContentConnector(),
           pControl.getAccessibilityDescription(),
           pControl.getVisibility()
          );

         // Written after the fragment returns, so the marker pair encloses the whole table and the
         // trailing script element.
         if(markControls) {
          out.print("<!--/URC-->");
        }
      }

      /**
       * Replaces the five HTML-significant characters with entities and copies every other
       * character unchanged. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. The buffer
       * starts at the input length and grows when entities make the text longer. A null argument
       * throws, so callers pass String.valueOf(...), which turns null into the text "null".
       */
      private static String escapeHtml(String text) {
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
          // Works on single char units, so a surrogate pair is copied as two unchanged chars and
          // only the five listed ASCII characters are ever replaced.
          char c = text.charAt(i);
          switch (c) {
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
       * Writes the full container markup for pControl, which may be any IControl: the
       * SKIPCONTAINER, PCRESIZE and PCOPTIONMENU handler overrides are only read when it is an
       * IPatternContainerTitle, and otherwise the default client events are used or, for resize,
       * nothing. pContent must be non-null because its iterator is taken unconditionally, while
       * pAdditionalButtons is only touched when pHasAdditionalButtons is true. manager must supply
       * a non-null system object, writer and render context.
       */
      public void renderPatternContainerTitleFragment(com.sap.ur.manager.IRenderManager manager,
                                         com.sap.ur.controls.IControl pControl,
                                         String pId,
                                         PatternContainerDesign pDesign,
                                         com.sap.ur.ICollection pContent,
                                         String pTitle,
                                         boolean pHasOptionMenu,
                                         String pOptionMenuId,
                                         boolean pHasAdditionalButtons,
                                         com.sap.ur.ICollection pAdditionalButtons,
                                         boolean pCollapsed,
                                         boolean pHasContentConnector,
                                         String pAccessibilityDescription,
                                         Visibility pVisibility
                                       ) {
                                         
        // The system object is consulted for two things throughout: getSpaceGif for every spacer
        // image source and getIs508 to decide on focus attributes, accessible texts and the
        // skip-to-start fragment.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

              
        StringBuffer styleCollector = new StringBuffer();
        // Passed as the last argument of every writeAttribute call that uses it; text that becomes
        // element content or part of a title or alt, such as the title and accessibility
        // description, is run through escapeHtml instead.
        boolean encode = false;
        // Every tag below is written in the same order: writeBeginTag, then its attributes, then
        // writeTagRightChar; an attribute written after writeTagRightChar would end up as element
        // content.
        TagRenderer.writeBeginTag(out,"table");
                    
        // Write some attributes.
        TagRenderer.writeAttribute(out,"border","0",encode);
        TagRenderer.writeAttribute(out,"cellpadding","0",encode);
        TagRenderer.writeAttribute(out,"cellspacing","0",encode);
        TagRenderer.writeAttribute(out,"cols","1",encode);
            
      // Collects inline style for the outer table; it is only flushed at the style attribute
      // further down, after the event attributes, and only when something was appended.
      styleCollector = new StringBuffer();
      // Only Visibility.BLANK adds a rule, giving "visibility:hidden;"; every other value,
      // including null, leaves the buffer empty so no style attribute is written.
      if ( pVisibility == Visibility.BLANK ) {
        String attribute = "hidden";
        styleCollector.append("visibility:" + attribute + ";");
      }
      
      String id = pId;
      // An empty id suppresses the attribute; the derived ids further down use the same rule by
      // comparing against their bare suffix.
      if(!"".equals(id)){
        TagRenderer.writeAttribute(out,"id",id,encode);
      }
      
      String  containerType = "PatternContainerTitle";
      TagRenderer.writeAttribute(out,"ct",containerType,encode);
            
      // The class is a fixed base plus a design suffix: TRANSPARENT gives "urPcWhlTrn", PLAIN
      // "urPcWhlPln", FILL "urPcWhlFll", and any other value, including null, leaves just
      // "urPcWhl". Nearly every cell below repeats this same three-way choice with its own base
      // name.
      StringBuffer headerClass = new StringBuffer();
      headerClass.append("urPcWhl");
      if ( pDesign == PatternContainerDesign.TRANSPARENT) {
        headerClass.append("Trn");
      } else if ( pDesign == PatternContainerDesign.PLAIN ) {
        headerClass.append("Pln");
      } else if ( pDesign == PatternContainerDesign.FILL ) {
        headerClass.append("Fll");
      } 
      TagRenderer.writeAttribute(out,"class",headerClass,encode);

      // Only when getIs508 is true does the outer table become focusable and get a composed title
      // plus a keydown handler.
      if( pSystem.getIs508() ){
            
            String tabIndex = String.valueOf(0);
            TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);
            
            String tabOrder = String.valueOf(0);
            TagRenderer.writeAttribute(out,"ti",tabOrder,encode);
            // The title is built from three translated texts in the render context's locale with
            // the escaped description between them: first text, a space, the description, ". ",
            // second text, two spaces, third text. With description "Orders" it reads "<first>
            // Orders. <second>  <third>"; a null description appears as "null".
            StringBuffer accessibleTitle = new StringBuffer();
            List paramList = new ArrayList();
            accessibleTitle.append(TagRenderer.translate("#SAPUR_PC_CONTROL", paramList,manager.getRenderContext().getLocale()));
            accessibleTitle.append( " " + escapeHtml(String.valueOf(pAccessibilityDescription)) + ". ");
            List paramList1 = new ArrayList();
            accessibleTitle.append(TagRenderer.translate("#SAPUR_SKIPSTART", paramList1,manager.getRenderContext().getLocale()));
            accessibleTitle.append( "  ");
            List paramList2 = new ArrayList();
            accessibleTitle.append(TagRenderer.translate("#SAPUR_ENTERTAB", paramList2,manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out,"title",accessibleTitle,encode);
//          Handle SKIPCONTAINER event for PC
            boolean writeParameter = true;
            // A non-blank SKIPCONTAINER override replaces the default client event; its getter
            // must return non-null because trim is called on it directly, and leading or trailing
            // blanks are dropped before writing.
            if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim().length() != 0) {
                out.write(" " + "onkeydown" + "=\"" + ((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim());
                // The trailing semicolon decides the form: "doSkip" writes onkeydown="doSkip( and
                // then the parameters, while "doSkip();" writes onkeydown="doSkip();" with the
                // quote closed at once and no parameters added.
                writeParameter = !((IPatternContainerTitle)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if (writeParameter) {
                  out.write("(");
                } else {
                  out.write("\"");
                }
            } else {
                // Without an override, writeEventBegin starts the attribute for the SKIPCONTAINER
                // client event, and writeParameter stays true so the same id-and-event parameters
                // follow.
                TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.SKIPCONTAINER);
            }
            if (writeParameter) {
              // The control id and the literal event name are the two arguments for both the
              // override and the default case; writeEventEnd finishes the attribute.
              TagRenderer.writeEventParameter(out,pId,"",true);
              TagRenderer.writeEventParameter(out,"event",false);
              TagRenderer.writeEventEnd(out);
            }
      }
     
      String width = "100%";
      TagRenderer.writeAttribute(out,"width",width,encode);

      //handle PCRESIZE event

      boolean writeParameter = false;
      // Unlike the keydown handler, resize has no default event: writeParameter starts false, so
      // with a blank PCRESIZE override no onresize attribute is written at all.
      if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle)pControl).getPCRESIZE().trim().length() != 0) {
          out.write(" " + "onresize" + "=\"" + ((IPatternContainerTitle)pControl).getPCRESIZE().trim());
          writeParameter = !((IPatternContainerTitle)pControl).getPCRESIZE().trim().endsWith(";");
          if (writeParameter) {
            out.write("(");
          } else {
            out.write("\"");
          }
      } 
      if (writeParameter) {
        // The resize call receives only the control id, not the event name.
        TagRenderer.writeEventParameter(out,pId,"",true);
        TagRenderer.writeEventEnd(out);
      }
      
      // Written last among the outer table's attributes so that it reflects the visibility rule
      // collected above.
      if ( styleCollector.length() != 0 ) {
          TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
      }
      // Closes the outer table's start tag; from here on the output is table content.
      TagRenderer.writeTagRightChar(out);
            
      // With a content connector the header needs two rows because one cell spans both; without it
      // a single header row is written. In both layouts, as in the body and footer rows below,
      // each row of the outer table covers five columns, so a cell added or removed in one row
      // must be matched in the others.
      if ( pHasContentConnector ) {
            
        TagRenderer.writeBeginTag(out,"tbody");
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"tr");
        TagRenderer.writeTagRightChar(out);
            
        // First of the five columns: a top-aligned connector cell holding only a spacer image.
        TagRenderer.writeBeginTag(out,"td");
                
        String valign = "top";
        TagRenderer.writeAttribute(out,"valign",valign,encode);

        StringBuffer connectorClass = new StringBuffer();
        connectorClass.append("urPcConSpc");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT) {
          connectorClass.append("Trn");
        } else if (  pDesign ==  PatternContainerDesign.PLAIN ) {
          connectorClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          connectorClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",connectorClass,encode);

        TagRenderer.writeTagRightChar(out);
                    
        // Each spacer image is 1 pixel wide with its source taken anew from getSpaceGif; the class
        // on the enclosing cell, not the image, carries the design.
        TagRenderer.writeBeginTag(out,"img");
                    
        String width1 = "1";
        TagRenderer.writeAttribute(out,"width",width1,encode);
                    
        String connectorSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",connectorSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer leftSpacerClass = new StringBuffer();
        leftSpacerClass.append("urPcSpcVertLftMid");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          leftSpacerClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          leftSpacerClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          leftSpacerClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",leftSpacerClass,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width11 = "1";
        TagRenderer.writeAttribute(out,"width",width11,encode);
                
        String leftSpacerSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",leftSpacerSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                
        // This cell spans both header rows, which is why the second header row further down has
        // only four cells of its own.
        String rowspan = "2";
        TagRenderer.writeAttribute(out,"rowspan",rowspan,encode);

        String valign1 = "top";
        TagRenderer.writeAttribute(out,"valign",valign1,encode);

        String width2 = "100%";
        TagRenderer.writeAttribute(out,"width",width2,encode);
        TagRenderer.writeTagRightChar(out);

        // Inner table holding the title, fill and icon cells; its width of 100% lets it fill the
        // spanning cell.
        TagRenderer.writeBeginTag(out,"table");
                
        String border = "0";
        TagRenderer.writeAttribute(out,"border",border,encode);

        String cellspacing = "0";
        TagRenderer.writeAttribute(out,"cellspacing",cellspacing,encode);

        String cellpadding = "0";
        TagRenderer.writeAttribute(out,"cellpadding",cellpadding,encode);

        String width3 = "100%";
        TagRenderer.writeAttribute(out,"width",width3,encode);

        // The derived id is the control id plus "-hd", e.g. "pc1" gives "pc1-hd"; when the id is
        // empty the result equals the bare suffix and the attribute is skipped.
        String headerId = pId + "-hd";
        if(!"-hd".equals(headerId)){
          TagRenderer.writeAttribute(out,"id",headerId,encode);
        }
        StringBuffer headerBorderClass = new StringBuffer();
        headerBorderClass.append("urPcHdBdr");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          headerBorderClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          headerBorderClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          headerBorderClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",headerBorderClass,encode);
        TagRenderer.writeTagRightChar(out);
                    
        TagRenderer.writeBeginTag(out,"tbody");
        TagRenderer.writeTagRightChar(out);
                    
        // Extra first row inside the header table, present only in the connector layout: three
        // 1-pixel cells with the fixed classes urPcConOn, urPcConOff and urPcConOff, which take no
        // design suffix.
        TagRenderer.writeBeginTag(out,"tr");
        TagRenderer.writeTagRightChar(out);
                    
        TagRenderer.writeBeginTag(out,"td");
                        
        String onClass = "urPcConOn";
        TagRenderer.writeAttribute(out,"class",onClass,encode);
        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeBeginTag(out,"img");
                        
        String onWidth = "1";
        TagRenderer.writeAttribute(out,"width",onWidth,encode);
                        
        String onSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",onSrc,encode);
        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeEndTag(out,"img");
                        
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                        
        String offClass = "urPcConOff";
        TagRenderer.writeAttribute(out,"class",offClass,encode);
        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeBeginTag(out,"img");
                        
        String offWidth = "1";
        TagRenderer.writeAttribute(out,"width",offWidth,encode);
                        
        String offSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",offSrc,encode);
        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeEndTag(out,"img");
                        
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                        
        String trailingOffClass = "urPcConOff";
        TagRenderer.writeAttribute(out,"class",trailingOffClass,encode);
        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeBeginTag(out,"img");
                        
        String trailingOffWidth = "1";
        TagRenderer.writeAttribute(out,"width",trailingOffWidth,encode);
                        
        String trailingOffSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",trailingOffSrc,encode);
        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeEndTag(out,"img");
                        
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeEndTag(out,"tr");
                    
        // Title row of the inner header table: title cell, fill cell, then icon cell.
        TagRenderer.writeBeginTag(out,"tr");
        TagRenderer.writeTagRightChar(out);
                    
        TagRenderer.writeBeginTag(out,"td");
                        
        StringBuffer titleClass = new StringBuffer();
        titleClass.append("urPcTitCtl");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          titleClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          titleClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          titleClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",titleClass,encode);
                        
        String noWrap = "";
        // The nowrap attribute is written with an empty value so the title stays on one line.
        TagRenderer.writeAttribute(out,"nowrap",noWrap,encode);

        TagRenderer.writeTagRightChar(out);
        // The title is the only text node of the header and must follow writeTagRightChar so it
        // lands inside the cell rather than in its start tag.
        out.write(escapeHtml(String.valueOf(pTitle)));
                        
        TagRenderer.writeEndTag(out,"td");

        // Fill cell between title and icons; it holds just a spacer image and carries the
        // design-dependent fill class.
        TagRenderer.writeBeginTag(out,"td");
                        
        String fillNoWrap = "";
        TagRenderer.writeAttribute(out,"nowrap",fillNoWrap,encode);
                        
        StringBuffer titleFillClass = new StringBuffer();
        titleFillClass.append("urPcTitCtlFill");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          titleFillClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          titleFillClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          titleFillClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",titleFillClass,encode);

        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeBeginTag(out,"img");
                        
        String titleFillWidth = "1";
        TagRenderer.writeAttribute(out,"width",titleFillWidth,encode);
                        
        String titleFillSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",titleFillSrc,encode);
        TagRenderer.writeTagRightChar(out);
                        
        TagRenderer.writeEndTag(out,"img");
                        
        TagRenderer.writeEndTag(out,"td");

        // The icon cell receives, in this order, the option-menu image, then the additional
        // buttons, then a non-breaking filler when neither is present.
        TagRenderer.writeBeginTag(out,"td");
                        
        StringBuffer iconCellClass = new StringBuffer();
        iconCellClass.append("urPcIcoCel");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          iconCellClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          iconCellClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          iconCellClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",iconCellClass,encode);
        TagRenderer.writeTagRightChar(out);
        
        
        // The option-menu image is a focusable element of its own with a tab index of 0 and both
        // click and keydown handlers.
        if ( pHasOptionMenu ) {
                            
          TagRenderer.writeBeginTag(out,"img");

          String tabIndex = String.valueOf(0);
          TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);

          String tabOrder = String.valueOf(0);
          TagRenderer.writeAttribute(out,"ti",tabOrder,encode);

          // The menu image id is the control id plus "-menu", skipped when the control id is
          // empty.
          String menuId = pId + "-menu";
          if(!"-menu".equals(menuId)){
            TagRenderer.writeAttribute(out,"id",menuId,encode);
          }
          String menuMid = pOptionMenuId;
          // The mid attribute carries pOptionMenuId and is omitted when that is the empty string.
          if(!"".equals(menuMid)){
            TagRenderer.writeAttribute(out,"mid",menuMid,encode);
          }
          String menuSrc = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out,"src",menuSrc,encode);

          StringBuffer menuClass = new StringBuffer();
          menuClass.append("urPcMenuIco");
          if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
            menuClass.append("Trn");
          } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
            menuClass.append("Pln");
          } else if ( pDesign ==  PatternContainerDesign.FILL ) {
            menuClass.append("Fll");
          }
          TagRenderer.writeAttribute(out,"class",menuClass,encode);
          // Both alt variants start with the first translated menu text followed by the escaped
          // description and ". "; only when getIs508 is true is a second translated text appended
          // after it.
          if(pSystem.getIs508()){
            StringBuffer menuAlt = new StringBuffer();
            List paramList4 = new ArrayList();
            menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList4,manager.getRenderContext().getLocale()));
            menuAlt.append( " " + escapeHtml(String.valueOf(pAccessibilityDescription)) + ". ");
            List paramList5 = new ArrayList();
            menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList5,manager.getRenderContext().getLocale()));
             TagRenderer.writeAttribute(out,"alt",menuAlt,encode);
          } else {
            StringBuffer menuAlt = new StringBuffer();
            List paramList6 = new ArrayList();
            menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList6,manager.getRenderContext().getLocale()));
            menuAlt.append( " " + escapeHtml(String.valueOf(pAccessibilityDescription)) + ". ");
            menuAlt.append("");
            TagRenderer.writeAttribute(out,"alt",menuAlt,encode);
          }
          
                          
          boolean writeParameter1 = true;
                        // Handle PC-Option Menu event
          if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() != 0) {
                out.write(" " + "onclick" + "=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim());
                writeParameter1 = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
                if (writeParameter1) {
                  out.write("(");
                } else {
                  out.write("\"");
                }
              } else {
                TagRenderer.writeEventBegin(out,"onclick",ClientEvent.PCOPTIONMENU);        
              }
                if (writeParameter1) {
                  TagRenderer.writeEventParameter(out,pId,"",true);
                  TagRenderer.writeEventParameter(out,"event",false);
                  TagRenderer.writeEventEnd(out);
                }
          
          // Keydown on the menu image uses the same override text or the same PCOPTIONMENU event
          // as the click, with its own flag so the semicolon rule is applied separately to each
          // attribute.
          boolean writeParameter2 = true;
          if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() != 0) {
            out.write(" " + "onkeydown" + "=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim());
            writeParameter2 = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
            if (writeParameter2) {
              out.write("(");
            } else {    
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.PCOPTIONMENU);        
          }
          if (writeParameter2) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
            TagRenderer.writeEventEnd(out);
          }
          // The start tag is closed only after both event attributes, since they are attributes of
          // the image.
          TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out,"img");
        }
        
        if ( pHasAdditionalButtons ) {
          // Items must be IPatternContainerIconButton or null; null entries are skipped and every
          // other item is rendered in iteration order through the manager, which writes its markup
          // directly into this cell.
          ListIterator iter = pAdditionalButtons.getListIterator();
          while ( iter.hasNext() ) {
            IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
            if (pAdditionalButton != null){
                manager.render(pAdditionalButton);
            }
          }
        }
            
        // When neither a menu nor buttons were requested, a space is written so the icon cell is
        // not empty.
        if ( (! pHasAdditionalButtons) && (! pHasOptionMenu) ) {
          TagRenderer.writeSpace(out);
        }
        // Closes the icon cell, title row, inner tbody, inner table and the spanning cell in
        // reverse order of opening.
        TagRenderer.writeEndTag(out,"td");
                    
        TagRenderer.writeEndTag(out,"tr");
                    
        TagRenderer.writeEndTag(out,"tbody");
                
        TagRenderer.writeEndTag(out,"table");

        TagRenderer.writeEndTag(out,"td");
  
        // Fourth and fifth columns of the first header row: a right spacer and a top-aligned right
        // content cell.
        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer rightSpacerClass = new StringBuffer();
        rightSpacerClass.append("urPcSpcVertMidRght");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          rightSpacerClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          rightSpacerClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          rightSpacerClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",rightSpacerClass,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width12 = "1";
        TagRenderer.writeAttribute(out,"width",width12,encode);
                
        String rightSpacerSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",rightSpacerSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");

        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                
        String valign2 = "top";
        TagRenderer.writeAttribute(out,"valign",valign2,encode);
                
        StringBuffer contentRightClass = new StringBuffer();
        contentRightClass.append("urPcConSpcRght");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          contentRightClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          contentRightClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          contentRightClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",contentRightClass,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width13 = "1";
        TagRenderer.writeAttribute(out,"width",width13,encode);
                
        String contentRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",contentRightSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeEndTag(out,"tr");
                    
        // Second header row: only four cells are written because the third column is still taken
        // by the rowspan cell above.
        TagRenderer.writeBeginTag(out,"tr");
        TagRenderer.writeTagRightChar(out);
                    
        // Notch cell in the first column of the second header row.
        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer titleNotchClass = new StringBuffer();
        titleNotchClass.append("urPcTitleHdNotch");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          titleNotchClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          titleNotchClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          titleNotchClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",titleNotchClass,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width14 = "1";
        TagRenderer.writeAttribute(out,"width",width14,encode);
                
        String titleNotchSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",titleNotchSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer hdLeftSpacerClass = new StringBuffer();
        hdLeftSpacerClass.append("urPcSpcVertLftMid");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          hdLeftSpacerClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          hdLeftSpacerClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          hdLeftSpacerClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",hdLeftSpacerClass,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width15 = "1";
        TagRenderer.writeAttribute(out,"width",width15,encode);
                
        String hdLeftSpacerSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",hdLeftSpacerSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer hdRightSpacerClass = new StringBuffer();
        hdRightSpacerClass.append("urPcSpcVertMidRght");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          hdRightSpacerClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          hdRightSpacerClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          hdRightSpacerClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",hdRightSpacerClass,encode);

        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width16 = "1";
        TagRenderer.writeAttribute(out,"width",width16,encode);
                
        String hdRightSpacerSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",hdRightSpacerSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        // Last column of the second header row, matching the fifth column of the first row.
        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer hdRightClass = new StringBuffer();
        hdRightClass.append("urPcHdRight");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          hdRightClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          hdRightClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          hdRightClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",hdRightClass,encode);

        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width17 = "1";
        TagRenderer.writeAttribute(out,"width",width17,encode);
                
        String hdRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",hdRightSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeEndTag(out,"tr");

        TagRenderer.writeEndTag(out,"tbody");
            
      } else { // end of if (pHasContentConnector)
            
        // Connector-less layout: one header row whose five cells are notch, left spacer, title
        // area, horizontal spacer and right edge.
        TagRenderer.writeBeginTag(out,"tbody");
            
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeBeginTag(out,"tr");
            
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer notchClass = new StringBuffer();
        notchClass.append("urPcTitleHdNotch");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          notchClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          notchClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          notchClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",notchClass,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width2_ = "1";
        TagRenderer.writeAttribute(out,"width",width2_,encode);
                
        String notchSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",notchSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer leftSpacerClassB = new StringBuffer();
        leftSpacerClassB.append("urPcSpcVertLftMid");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          leftSpacerClassB.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          leftSpacerClassB.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          leftSpacerClassB.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",leftSpacerClassB,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width22 = "1";
        TagRenderer.writeAttribute(out,"width",width22,encode);
                
        String leftSpacerSrcB = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",leftSpacerSrcB,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");

        // Title area cell without rowspan, since there is only one header row here; its inner
        // table has no connector row.
        TagRenderer.writeBeginTag(out,"td");
                
        String valignB = "top";
        TagRenderer.writeAttribute(out,"valign",valignB,encode);

        String width22b = "100%";
        TagRenderer.writeAttribute(out,"width",width22b,encode);
                
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out,"table");
        String border2 = "0";
        TagRenderer.writeAttribute(out,"border",border2,encode);

        String cellspacing2 = "0";
        TagRenderer.writeAttribute(out,"cellspacing",cellspacing2,encode);

        String cellpadding2 = "0";
        TagRenderer.writeAttribute(out,"cellpadding",cellpadding2,encode);

        String width23 = "100%";
        TagRenderer.writeAttribute(out,"width",width23,encode);

        // Same "-hd" id as in the connector layout; only one of the two branches runs, so the id
        // appears once per control.
        String headerIdB = pId + "-hd";
        if(!"-hd".equals(headerIdB)){
          TagRenderer.writeAttribute(out,"id",headerIdB,encode);
        }
                
        StringBuffer headerBorderClassB = new StringBuffer();
        headerBorderClassB.append("urPcHdBdr");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          headerBorderClassB.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          headerBorderClassB.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          headerBorderClassB.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",headerBorderClassB,encode);
                
        TagRenderer.writeTagRightChar(out);
                    
        TagRenderer.writeBeginTag(out,"tbody");
        TagRenderer.writeTagRightChar(out);
                    
        TagRenderer.writeBeginTag(out,"tr");
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"td");

        StringBuffer titleCtlClass = new StringBuffer();
        titleCtlClass.append("urPcTitCtl");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          titleCtlClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          titleCtlClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          titleCtlClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",titleCtlClass,encode);

        String noWrapB = "";
        TagRenderer.writeAttribute(out,"nowrap",noWrapB,encode);

        TagRenderer.writeTagRightChar(out);
        // As in the other layout, the escaped title is written as the cell's content after its
        // start tag is closed.
        out.write(escapeHtml(String.valueOf(pTitle)));
            
        TagRenderer.writeEndTag(out,"td");
            
        TagRenderer.writeBeginTag(out,"td");
            
        String fillNoWrapB = "";
        TagRenderer.writeAttribute(out,"nowrap",fillNoWrapB,encode);

        StringBuffer titleFillClassB = new StringBuffer();
        titleFillClassB.append("urPcTitCtlFill");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          titleFillClassB.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          titleFillClassB.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          titleFillClassB.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",titleFillClassB,encode);
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
            
        String width24 = "1";
        TagRenderer.writeAttribute(out,"width",width24,encode);
            
        String titleFillSrcB = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",titleFillSrcB,encode);
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeEndTag(out,"img");
            
        TagRenderer.writeEndTag(out,"td");
            
        TagRenderer.writeBeginTag(out,"td");
            
        StringBuffer iconCellClassB = new StringBuffer();
        iconCellClassB.append("urPcIcoCel");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          iconCellClassB.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          iconCellClassB.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          iconCellClassB.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",iconCellClassB,encode);
                
        TagRenderer.writeTagRightChar(out);
                
        // The menu image markup, alt texts and both event handlers here match the connector layout
        // exactly, so a change to one copy needs the same change in the other.
        if ( pHasOptionMenu ) {
          TagRenderer.writeBeginTag(out,"img");
                
          String tabIndex2 = String.valueOf(0);
          TagRenderer.writeAttribute(out,"tabindex",tabIndex2,encode);

          String tabOrder2 = String.valueOf(0);
          TagRenderer.writeAttribute(out,"ti",tabOrder2,encode);

          String menuIdB = pId + "-menu";
          if(!"-menu".equals(menuIdB)){
            TagRenderer.writeAttribute(out,"id",menuIdB,encode);
          }
          String menuMidB = pOptionMenuId;
          if(!"".equals(menuMidB)){
            TagRenderer.writeAttribute(out,"mid",menuMidB,encode);
          }
          String menuSrcB = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out,"src",menuSrcB,encode);

          StringBuffer menuClassB = new StringBuffer();

          menuClassB.append("urPcMenuIco");
          if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
            menuClassB.append("Trn");
          } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
            menuClassB.append("Pln");
          } else if ( pDesign ==  PatternContainerDesign.FILL ) {
            menuClassB.append("Fll");
          }
          TagRenderer.writeAttribute(out,"class",menuClassB,encode);
          if(pSystem.getIs508()){
            StringBuffer menuAltB = new StringBuffer();
            List paramList7 = new ArrayList();
            menuAltB.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList7,manager.getRenderContext().getLocale()));
            menuAltB.append( " " + escapeHtml(String.valueOf(pAccessibilityDescription)) + ". ");
            List paramList8 = new ArrayList();
            menuAltB.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList8,manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out,"alt",menuAltB,encode);
          } else {
            StringBuffer menuAltB = new StringBuffer();
            List paramList9 = new ArrayList();
            menuAltB.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList9,manager.getRenderContext().getLocale()));
            menuAltB.append( " " + escapeHtml(String.valueOf(pAccessibilityDescription)) + ". ");
            menuAltB.append("");
            TagRenderer.writeAttribute(out,"alt",menuAltB,encode);
          }


          boolean writeParameter1b = true;
      // Handle PC-Option Menu event
          if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() != 0) {
            out.write(" " + "onclick" + "=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim());
            writeParameter1b = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
            if (writeParameter1b) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out,"onclick",ClientEvent.PCOPTIONMENU);        
          }
          if (writeParameter1b) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
            TagRenderer.writeEventEnd(out);
          }
          
          boolean writeParameter2b = true;
          if (pControl instanceof IPatternContainerTitle && ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().length() != 0) {
            out.write(" " + "onkeydown" + "=\"" + ((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim());
            writeParameter2b = !((IPatternContainerTitle)pControl).getPCOPTIONMENU().trim().endsWith(";");
            if (writeParameter2b) {
              out.write("(");
            } else {    
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.PCOPTIONMENU);        
          }
          if (writeParameter2b) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
            TagRenderer.writeEventEnd(out);
          }
          TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out,"img");
        }                    
        
        // Additional buttons are rendered with the same null-skipping loop and the same cast
        // requirement as in the connector layout.
        if ( pHasAdditionalButtons ) {
            ListIterator iter = pAdditionalButtons.getListIterator();
            while ( iter.hasNext() ) {
            IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
            if (pAdditionalButton != null){
                manager.render(pAdditionalButton);
            }
          }
          
        }
                    
        TagRenderer.writeEndTag(out,"td");
                    
        TagRenderer.writeEndTag(out,"tr");
        
        TagRenderer.writeEndTag(out,"tbody");
            
        TagRenderer.writeEndTag(out,"table");
        
        TagRenderer.writeEndTag(out,"td");
            
        // Fourth column of the single header row uses the horizontal spacer class instead of the
        // vertical one used by the connector layout.
        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer spacerHorMidRightClass = new StringBuffer();
        spacerHorMidRightClass.append("urPcSpcHorMidRght");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          spacerHorMidRightClass.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          spacerHorMidRightClass.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          spacerHorMidRightClass.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",spacerHorMidRightClass,encode);
                
        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width25 = "1";
        TagRenderer.writeAttribute(out,"width",width25,encode);
                
        String spacerSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",spacerSrc,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");


 
        // Fifth column closes the single header row with the right header edge.
        TagRenderer.writeBeginTag(out,"td");
                
        StringBuffer hdRightClassB = new StringBuffer();
        hdRightClassB.append("urPcHdRight");
        if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
          hdRightClassB.append("Trn");
        } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
          hdRightClassB.append("Pln");
        } else if ( pDesign ==  PatternContainerDesign.FILL ) {
          hdRightClassB.append("Fll");
        }
        TagRenderer.writeAttribute(out,"class",hdRightClassB,encode);

        TagRenderer.writeTagRightChar(out);
            
        TagRenderer.writeBeginTag(out,"img");
                
        String width26 = "1";
        TagRenderer.writeAttribute(out,"width",width26,encode);
                
        String hdRightSrcB = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out,"src",hdRightSrcB,encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out,"img");
                
        TagRenderer.writeEndTag(out,"td");


        TagRenderer.writeEndTag(out,"tr");
            
        TagRenderer.writeEndTag(out,"tbody");

      } // end of if (pHasContentConnector)
       
      // Body section: its own tbody so that the collapsed state can hide content without touching
      // header or footer.
      TagRenderer.writeBeginTag(out,"tbody");

      // The style buffer is restarted so nothing from the outer table's style leaks into the
      // body's style attribute.
      styleCollector = new StringBuffer();
      // Body id is the control id plus "-tbd", e.g. "pc1-tbd", skipped for an empty control id.
      String bodyId = pId + "-tbd";
      if(!"-tbd".equals(bodyId)){
        TagRenderer.writeAttribute(out,"id",bodyId,encode);
      }
             
      // A collapsed container writes "display:none;" on the body tbody, hiding the content rows
      // while header and footer stay visible; the same flag is also passed to the script call at
      // the end.
      if ( pCollapsed )  {
        String collapseValue = "none";
        styleCollector.append("display:" + collapseValue + ";");
      }
      if(styleCollector.length() != 0 ){
        TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
      }
      TagRenderer.writeTagRightChar(out);
        
      // First body row is a thin spacer row of five cells separating header and content.
      TagRenderer.writeBeginTag(out,"tr");
      
      StringBuffer rowHdContClass = new StringBuffer();
              rowHdContClass.append("urPcSpcRowHdCont");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                rowHdContClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                rowHdContClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                rowHdContClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",rowHdContClass,encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer horLeftClass = new StringBuffer();
            horLeftClass.append("urPcSpcHorLft");
            if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
              horLeftClass.append("Trn");
            } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
              horLeftClass.append("Pln");
            } else if ( pDesign ==  PatternContainerDesign.FILL ) {
              horLeftClass.append("Fll");
            }
            TagRenderer.writeAttribute(out,"class",horLeftClass,encode);
      TagRenderer.writeTagRightChar(out);
     
      TagRenderer.writeBeginTag(out,"img");
     
      String width71 = "1";
      TagRenderer.writeAttribute(out,"width",width71,encode);
      String horLeftSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",horLeftSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      TagRenderer.writeEndTag(out,"td");
     TagRenderer.writeBeginTag(out,"td");
      StringBuffer horLeftMidClass = new StringBuffer();
              horLeftMidClass.append("urPcSpcHorLftMid");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                horLeftMidClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                horLeftMidClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                horLeftMidClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",horLeftMidClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      String width72 = "1";
      TagRenderer.writeAttribute(out,"width",width72,encode);
      String horLeftMidSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",horLeftMidSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
     
      StringBuffer horMidClass = new StringBuffer();
              horMidClass.append("urPcSpcHorMid");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                horMidClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                horMidClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                horMidClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",horMidClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width73 = "1";
      TagRenderer.writeAttribute(out,"width",width73,encode);
      
      String horMidSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",horMidSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer horMidRightClass = new StringBuffer();
              horMidRightClass.append("urPcSpcHorMidRght");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                horMidRightClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                horMidRightClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                horMidRightClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",horMidRightClass,encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"img");
      
      String width74 = "1";
      TagRenderer.writeAttribute(out,"width",width74,encode);
      String horMidRightSrc = pSystem.getSpaceGif();
    
      TagRenderer.writeAttribute(out,"src",horMidRightSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer horRightClass = new StringBuffer();
              horRightClass.append("urPcSpcHorRght");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                horRightClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                horRightClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                horRightClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",horRightClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      String width75 = "1";
      TagRenderer.writeAttribute(out,"width",width75,encode);
      String horRightSrc = pSystem.getSpaceGif();
      
      TagRenderer.writeAttribute(out,"src",horRightSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeEndTag(out,"tr");
      // Content row: notch, left spacer, the content cell, right spacer and right edge, again five
      // columns.
      TagRenderer.writeBeginTag(out,"tr");
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer bodyNotchClass = new StringBuffer();
              bodyNotchClass.append("urPcBdyNotch");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                bodyNotchClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                bodyNotchClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                bodyNotchClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",bodyNotchClass,encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"img");
      
      String width76 = "1";
      TagRenderer.writeAttribute(out,"width",width76,encode);
      String bodyNotchSrc = pSystem.getSpaceGif();
      
      TagRenderer.writeAttribute(out,"src",bodyNotchSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer vertLeftMidClass = new StringBuffer();
              vertLeftMidClass.append("urPcSpcVertLftMid");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                vertLeftMidClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                vertLeftMidClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                vertLeftMidClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",vertLeftMidClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width77 = "1";
      TagRenderer.writeAttribute(out,"width",width77,encode);
      String vertLeftMidSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",vertLeftMidSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      TagRenderer.writeEndTag(out,"td");
     TagRenderer.writeBeginTag(out,"td");
      
      String valign78 = "top";
      TagRenderer.writeAttribute(out,"valign",valign78,encode);

      // The content cell gets the "-tbl" derived id and a fixed selectedtab value of "0".
      String tableId = pId + "-tbl";
      if(!"-tbl".equals(tableId)){
        TagRenderer.writeAttribute(out,"id",tableId,encode);
      }
      String selectedTab = "0";
      TagRenderer.writeAttribute(out,"selectedtab",selectedTab,encode);
                
      StringBuffer bodyClass = new StringBuffer();
              // Unlike the other cells this class has no base name; each known design gives two
              // classes, e.g. FILL gives "urPcBodyFll urPcBodyBdrFll", and any other value leaves
              // the buffer empty.
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                bodyClass.append("urPcBodyTrn urPcBodyBdrTrn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                bodyClass.append("urPcBodyPln urPcBodyBdrPln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                bodyClass.append("urPcBodyFll urPcBodyBdrFll");
              }
              TagRenderer.writeAttribute(out,"class",bodyClass,encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"div");
      
      // Outer content div with the "-bd" derived id and fixed class urPcCtntBdy.
      String bdId = pId + "-bd";
      if(!"-bd".equals(bdId)){
        TagRenderer.writeAttribute(out,"id",bdId,encode);
      }

      String bdClass = "urPcCtntBdy";
      TagRenderer.writeAttribute(out,"class",bdClass,encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"div");
      
      // Inner content div with the "-cnt" derived id; the content items are written inside it.
      String cntId = pId + "-cnt";
      if(!"-cnt".equals(cntId)){
        TagRenderer.writeAttribute(out,"id",cntId,encode);
      }
                
      String cntClass = "urPcTbsDspSel";
      TagRenderer.writeAttribute(out,"class",cntClass,encode);
      TagRenderer.writeTagRightChar(out);
    
      // Items must be IPatternContainerContentItem or null; nulls are skipped and each other item
      // is rendered through the manager in iteration order, so the content appears in collection
      // order. An empty collection leaves both divs empty.
      ListIterator iter = pContent.getListIterator();
      while ( iter.hasNext() ) {
        IPatternContainerContentItem pItem = (IPatternContainerContentItem)iter.next();
        if (pItem != null){
         manager.render(pItem);
        }
      }
              
      // Both divs are closed before the skip-to-start fragment, so that fragment sits in the
      // content cell after the content rather than inside it.
      TagRenderer.writeEndTag(out,"div");
    
      TagRenderer.writeEndTag(out,"div");
    
      // Only when getIs508 is true, a new UrBaseRenderer writes the skip-to-start fragment with
      // the control, its id, the fixed "PC" marker and the accessibility description.
      if( pSystem.getIs508() ){
            // Render PC Skip to Start reference
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager,pControl,pId,"PC", pAccessibilityDescription);
      }
      TagRenderer.writeEndTag(out,"td");
      // Right spacer and right edge cells complete the five columns of the content row.
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer vertMidRghtClass = new StringBuffer();
              vertMidRghtClass.append("urPcSpcVertMidRght");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                vertMidRghtClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                vertMidRghtClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                vertMidRghtClass.append("Fll");
              }
      TagRenderer.writeAttribute(out,"class",vertMidRghtClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width710 = "1";
      TagRenderer.writeAttribute(out,"width",width710,encode);
      String vertMidRghtSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",vertMidRghtSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer bodyRightClass = new StringBuffer();
              bodyRightClass.append("urPcBdyRight");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                bodyRightClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                bodyRightClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                bodyRightClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",bodyRightClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width711 = "1";
      TagRenderer.writeAttribute(out,"width",width711,encode);
      String bodyRightSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",bodyRightSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeEndTag(out,"tr");
      // Ends the body tbody; the footer below is a separate tbody and is therefore not hidden by
      // the collapsed style.
      TagRenderer.writeEndTag(out,"tbody");
      
      
      TagRenderer.writeBeginTag(out,"tbody");
      TagRenderer.writeTagRightChar(out);

      // First footer row is another five-cell spacer row, mirroring the spacer row at the top of
      // the body.
      TagRenderer.writeBeginTag(out,"tr");
      
      StringBuffer rowContFtClass = new StringBuffer();
              rowContFtClass.append("urPcSpcRowContFt");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                rowContFtClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                rowContFtClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                rowContFtClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",rowContFtClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftHorLeftClass = new StringBuffer();
              ftHorLeftClass.append("urPcSpcHorLft");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftHorLeftClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftHorLeftClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftHorLeftClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftHorLeftClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width8 = "1";
      TagRenderer.writeAttribute(out,"width",width8,encode);
      String ftHorLeftSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",ftHorLeftSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftHorLeftMidClass = new StringBuffer();
              ftHorLeftMidClass.append("urPcSpcHorLftMid");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftHorLeftMidClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftHorLeftMidClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftHorLeftMidClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftHorLeftMidClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width81 = "1";
      TagRenderer.writeAttribute(out,"width",width81,encode);
      String ftHorLeftMidSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",ftHorLeftMidSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftHorMidClass = new StringBuffer();
              ftHorMidClass.append("urPcSpcHorMid");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftHorMidClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftHorMidClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftHorMidClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftHorMidClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width82 = "1";
      TagRenderer.writeAttribute(out,"width",width82,encode);
      String ftHorMidSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",ftHorMidSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftHorMidRightClass = new StringBuffer();
              ftHorMidRightClass.append("urPcSpcHorMidRght");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftHorMidRightClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftHorMidRightClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftHorMidRightClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftHorMidRightClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width83 = "1";
      TagRenderer.writeAttribute(out,"width",width83,encode);
      String ftHorMidRightSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",ftHorMidRightSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      StringBuffer ftHorRightClass = new StringBuffer();
              ftHorRightClass.append("urPcSpcHorRght");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftHorRightClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftHorRightClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftHorRightClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftHorRightClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width84 = "1";
      TagRenderer.writeAttribute(out,"width",width84,encode);
      String ftHorRightSrc = pSystem.getSpaceGif();
      
      TagRenderer.writeAttribute(out,"src",ftHorRightSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeEndTag(out,"tr");

      // Footer row proper: notch, left spacer, a middle cell with a nested table, right spacer and
      // right edge.
      TagRenderer.writeBeginTag(out,"tr");
      
      StringBuffer ftClass = new StringBuffer();
              ftClass.append("urPcFt");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftNotchClass = new StringBuffer();
              ftNotchClass.append("urPcFtNotch");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftNotchClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftNotchClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftNotchClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftNotchClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width9 = "1";
      TagRenderer.writeAttribute(out,"width",width9,encode);
      
      String ftNotchSrc = pSystem.getSpaceGif();
      
      TagRenderer.writeAttribute(out,"src",ftNotchSrc,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftVertLeftMidClass = new StringBuffer();
              ftVertLeftMidClass.append("urPcSpcVertLftMid");
              if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
                ftVertLeftMidClass.append("Trn");
              } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
                ftVertLeftMidClass.append("Pln");
              } else if ( pDesign ==  PatternContainerDesign.FILL ) {
                ftVertLeftMidClass.append("Fll");
              }
              TagRenderer.writeAttribute(out,"class",ftVertLeftMidClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width91 = "1";
      TagRenderer.writeAttribute(out,"width",width91,encode);
      String ftVertLeftMidSrc = pSystem.getSpaceGif();
      
      TagRenderer.writeAttribute(out,"src",ftVertLeftMidSrc,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      // The middle footer cell has no attributes; its nested full-width table lays out the
      // background and brand images side by side.
      TagRenderer.writeBeginTag(out,"td");
      
      TagRenderer.writeTagRightChar(out);
            
      TagRenderer.writeBeginTag(out,"table");
      TagRenderer.writeAttribute(out,"border","0",encode);
      TagRenderer.writeAttribute(out,"cellpadding","0",encode);
      TagRenderer.writeAttribute(out,"cellspacing","0",encode);
      TagRenderer.writeAttribute(out,"width","100%",encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"tbody");
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"tr");
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftBgClass = new StringBuffer();
      ftBgClass.append("urPcFtBgC");
      if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
        ftBgClass.append("Trn");
      } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
        ftBgClass.append("Pln");
      } else if ( pDesign ==  PatternContainerDesign.FILL ) {
        ftBgClass.append("Fll");
      }
      TagRenderer.writeAttribute(out,"class",ftBgClass,encode);
      TagRenderer.writeTagRightChar(out);
                  
      // The background image gets no width attribute, unlike every other spacer image in this
      // method.
      TagRenderer.writeBeginTag(out,"img");
      
      String ftBgSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",ftBgSrc,encode);
      TagRenderer.writeTagRightChar(out);
            
      TagRenderer.writeEndTag(out,"img");

      TagRenderer.writeEndTag(out,"td");
            
      TagRenderer.writeBeginTag(out,"td");
            
      // The brand cell is given a width of 1 so the background cell next to it takes the remaining
      // width.
      TagRenderer.writeAttribute(out,"width","1",encode);
      TagRenderer.writeTagRightChar(out);
            
      TagRenderer.writeBeginTag(out,"img");
      
      StringBuffer ftBrandClass = new StringBuffer();
      ftBrandClass.append("urPcFtBrand");
      if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
        ftBrandClass.append("Trn");
      } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
        ftBrandClass.append("Pln");
      } else if ( pDesign ==  PatternContainerDesign.FILL ) {
        ftBrandClass.append("Fll");
      }
      TagRenderer.writeAttribute(out,"class",ftBrandClass,encode);
              
      String ftBrandSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",ftBrandSrc,encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeEndTag(out,"tr");
      
      TagRenderer.writeEndTag(out,"tbody");
            
      TagRenderer.writeEndTag(out,"table");
      TagRenderer.writeEndTag(out,"td");
      // The last two footer cells close the five-column layout on the right.
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftVertMidRghtClass = new StringBuffer();
      ftVertMidRghtClass.append("urPcSpcVertMidRght");
      if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
        ftVertMidRghtClass.append("Trn");
      } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
        ftVertMidRghtClass.append("Pln");
      } else if ( pDesign ==  PatternContainerDesign.FILL ) {
        ftVertMidRghtClass.append("Fll");
      }
      TagRenderer.writeAttribute(out,"class",ftVertMidRghtClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"img");
      
      String width101 = "1";
      TagRenderer.writeAttribute(out,"width",width101,encode);
      String ftVertMidRghtSrc = pSystem.getSpaceGif();
      
      TagRenderer.writeAttribute(out,"src",ftVertMidRghtSrc ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeBeginTag(out,"td");
      
      StringBuffer ftRightClass = new StringBuffer();
      ftRightClass.append("urPcFtRight");
      if ( pDesign ==  PatternContainerDesign.TRANSPARENT ) {
        ftRightClass.append("Trn");
      } else if ( pDesign ==  PatternContainerDesign.PLAIN ) {
        ftRightClass.append("Pln");
      } else if ( pDesign ==  PatternContainerDesign.FILL ) {
        ftRightClass.append("Fll");
      }
      TagRenderer.writeAttribute(out,"class",ftRightClass,encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out,"img");
      
      String width102 = "1";
      TagRenderer.writeAttribute(out,"width",width102,encode);
      String ftRightSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out,"src",ftRightSrc,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"img");
      
      TagRenderer.writeEndTag(out,"td");
      TagRenderer.writeEndTag(out,"tr");  
      TagRenderer.writeEndTag(out,"tbody");
      // Closes the outer table; every element with a derived id has now been written.
      TagRenderer.writeEndTag(out,"table");

      // The script follows the closed table so that all elements it may refer to come before it in
      // the output, and it carries the defer attribute with an empty value.
      TagRenderer.writeBeginTag(out,"script");
      TagRenderer.writeAttribute(out,"defer","",false);
      TagRenderer.writeTagRightChar(out);    
      
      // Emits a call to the PCCREATE client function with the control id and the collapsed flag as
      // its two arguments, e.g. id "pc1" and collapsed true, so the client side learns the
      // starting state.
      TagRenderer.writeFunctionCallBegin(out,ClientEvent.PCCREATE);
      TagRenderer.writeEventParameter(out,pId,"",true);
      TagRenderer.writeEventParameter(out,pCollapsed,false,false);
      TagRenderer.writeFunctionCallEnd(out);

      TagRenderer.writeEndTag(out,"script");
  } 
  
}
