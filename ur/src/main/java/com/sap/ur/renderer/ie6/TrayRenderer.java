/*
 * Renders a tray control as nested HTML tables written straight to the render manager's writer.
 * The output has a header row with the title and optional option-menu and expand buttons, a body
 * with an optional toolbar and the content control, and a footer row, all framed by spacer-image
 * cells. render reads every property from the ITray and passes them to renderTrayFragment, which
 * writes the markup in document order, so each attribute must be written before the
 * writeTagRightChar call that closes its tag. The TrayDesign value picks a CSS class variant for
 * most cells, and getIs508 on the system object adds keyboard handlers, tab stops, translated
 * titles and a skip-to-start fragment. A deferred script calling ClientEvent.TRAYCREATE ends the
 * output.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.controls.ITray;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.TrayDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Rendering of Tray object for IE6.
 */
public class TrayRenderer extends AbstractRenderer
{
    /**
     * Entry point for one tray. The element is cast to ITray, so any other IControl passed here
     * fails with a ClassCastException before anything is written. The fragment output is wrapped
     * in a pair of marker comments when control marking is enabled in the render context.
     */
    public void render(IControl element, IRenderManager manager) {
        String s;

        ITray pControl = (ITray) element;
        PrintWriter out = manager.getWriter();

        // Derives the short class name for the marker comment. For a class named a.b.TrayImpl,
        // lastIndexOf('.') is 3, so substring(4) gives TrayImpl. A name with no dot gives -1 + 1 =
        // 0 and keeps the whole name.
        s = element.getClass().getName();
        s = s.substring(s.lastIndexOf('.') + 1);
        // The flag is read once and reused for the closing marker, so the opening and closing
        // markers always come as a pair.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
            out.print("<!--URC:" + s + "-->");
        
        // Every tray property goes to the fragment as its own argument. The argument order must
        // match the fragment's signature exactly, because several neighbouring parameters share a
        // type (width and content height are both Strings, collapsed and enabled are both
        // booleans), and a swap would still compile.
        renderTrayFragment(manager, pControl, pControl.getId(), pControl.getTitle(), pControl.getDesign(), pControl.getCollapsed(), pControl.getEnabled(), pControl.getTooltip(), pControl.getWidth(), pControl.getContentHeight(), pControl.getContent(), pControl.getHasOptionMenu(), pControl.getOptionMenuId(), pControl.getScrollingMode(), pControl
            .getHasTitleCaption(), pControl.getTitleCaption(), pControl.getHasToolbar(), pControl.getToolbar(), pControl.getHasContentPadding(), pControl.getIsCollapsible(), pControl.getAccessibilityDescription(), pControl.getVisibility());

        // The closing marker is written after the whole fragment, including its trailing script,
        // so the marked region covers all of the tray's output.
        if (markControls)
            out.print("<!--/URC-->");

    }

    /**
     * Writes the full tray markup from explicit values. pControl is used only for instanceof ITray
     * checks that read custom handler strings; when it is not an ITray, the ClientEvent defaults
     * are written instead. pId is the prefix of every sub-element id (-skipstart, -hd, -menu,
     * -exp, -tbd, -tbar, -bd), and each of those ids is left out when pId is empty. pContentHeight
     * is always dereferenced, and pTooltip and pAccessibilityDescription are dereferenced whenever
     * getIs508 is true, so those must be non-null in those cases.
     */
    public void renderTrayFragment(IRenderManager manager, IControl pControl, String pId, String pTitle, TrayDesign pDesign, boolean pCollapsed, boolean pEnabled, String pTooltip, String pWidth, String pContentHeight, IControl pContent, boolean pHasOptionMenu, String pOptionMenuId, ScrollingMode pScrollingMode, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHasToolbar, IToolbar pToolbar, boolean pHasContentPadding, boolean pIsCollapsible, String pAccessibilityDescription,
			Visibility pVisibility) {
        // Fresh lists are built for each translate call. Some calls get an empty list, where the
        // key alone produces the text.
        List paramList;
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // buf2 is reused throughout, either as the inline CSS for the element being opened or as
        // its class name. It is recreated before each use, so no value leaks from one element to
        // the next.
        StringBuffer buf2 = null;
        // buf3 holds a class name or a translated title while buf2 is busy collecting the style of
        // the same element.
        StringBuffer buf3;
        // buf1 is a scratch string holding the next attribute value or CSS value.
        String buf1;
        // Most attributes are written with encoding off. The user-facing text attributes (ot, ttl
        // and the header title) pass true instead.
        boolean encode = false;

    // The outer table has zero border, padding and spacing, so its spacer and edge cells sit
    // directly against each other.
    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "border","0",encode);
    TagRenderer.writeAttribute(out, "cellpadding","0",encode);
    TagRenderer.writeAttribute(out, "cellspacing","0",encode);
    TagRenderer.writeAttribute(out, "cols","1",encode);
    // Collects inline CSS for the outer table, which is written as one style attribute only if it
    // is non-empty. Example: Visibility.BLANK with pWidth 300px gives
    // visibility:hidden;width:300px;. Any other visibility with an empty width writes no style
    // attribute at all.
    buf2 = new StringBuffer();
    // visibility:hidden hides the tray but keeps the space it takes in the page layout, unlike
    // display:none.
    if ( pVisibility == Visibility.BLANK) {
          buf1 = "hidden";
          buf2.append("visibility:").append(buf1).append(";");
    }
    // The id is written only for a non-empty pId. The derived ids below use the same guard,
    // comparing the joined string with the bare suffix.
    buf1 = pId;
    if (!"".equals(buf1))
      TagRenderer.writeAttribute(out, "id", buf1,encode);
    // The ct attribute is always Tray, whatever pId is.
    buf1 = "Tray";
    TagRenderer.writeAttribute(out, "ct", buf1,encode);
    buf1 = pWidth;
    // An empty width adds nothing, so the table then has no width in its style.
    if (!"".equals(buf1) )
      buf2.append("width:").append(buf1).append(";");
    buf3 = new StringBuffer();
    // Maps the design to a class: TRANSPARENT gives urTrcWhlHdr, PLAIN gives urTrcWhlBox and FILL
    // gives urTrcWhlFrm. Any other value, including null, fails every == test and falls back to
    // the TRANSPARENT class. The same four-way choice repeats for most cells below, with Trn, Pln
    // and Fll suffixes.
    if (pDesign == TrayDesign.TRANSPARENT) {
        buf3.append("urTrcWhlHdr");
    } else
    if (pDesign == TrayDesign.PLAIN) {
        buf3.append("urTrcWhlBox");
    } else
    if (pDesign == TrayDesign.FILL) {
        buf3.append("urTrcWhlFrm");
    } else {
          buf3.append("urTrcWhlHdr");
    }
    TagRenderer.writeAttribute(out, "class", buf3,encode);
    // Under getIs508 the outer table gets an onkeydown handler. If the control is an ITray with a
    // non-blank getSKIPCONTAINER string, that trimmed string is written as-is at the start of the
    // attribute value, in place of the ClientEvent.SKIPCONTAINER default.
    if (pSystem.getIs508()) {
        boolean parameter_writing = true;
        if ((pControl instanceof com.sap.ur.controls.ITray) && ((com.sap.ur.controls.ITray)pControl).getSKIPCONTAINER().trim().length()!=0) {
            out.write(" onkeydown=\"" + ((com.sap.ur.controls.ITray)pControl).getSKIPCONTAINER().trim());
            // A trailing semicolon decides whether arguments follow. A handler of myFn writes
            // onkeydown="myFn( followed by the id and event arguments. A handler of doIt(); writes
            // onkeydown="doIt();" with the quote closed and no arguments. Every custom handler
            // below uses this same pattern.
            parameter_writing = !((com.sap.ur.controls.ITray)pControl).getSKIPCONTAINER().trim().endsWith(";");
            if (parameter_writing) out.write("(");
            else out.write("\"");
        } else {
           TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
        }
        // On the default path parameter_writing stays true, so pId and event are always written
        // after writeEventBegin.
        if (parameter_writing) {
          TagRenderer.writeEventParameter(out,pId,"",true);
          TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd(out);
        }
    }
    // The style goes after the handler but still before the tag is closed, because nothing can be
    // added to the outer table once writeTagRightChar runs.
    if ( buf2.length() != 0)
      TagRenderer.writeAttribute(out, "style", buf2.toString() ,encode);
    TagRenderer.writeTagRightChar(out);
      // The first tbody holds the header row of five cells in this order: notch, left vertical
      // spacer, header, right vertical spacer and right edge. The body and footer rows below use
      // the same five-column layout.
      TagRenderer.writeBeginTag(out, "tbody");
    TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
          // The notch cell's class follows the design, with the Trn variant as the fallback.
          TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcHdNotchTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcHdNotchPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcHdNotchFll");
      } else {
          buf2.append("urTrcHdNotchTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
        // Each edge and spacer cell holds an image 1 wide whose source is the system's
        // getSpaceGif. The visible look comes from the cell's class.
        TagRenderer.writeBeginTag(out, "img");
          buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
          buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
          TagRenderer.writeEndTag(out, "td");
          // Left vertical spacer of the header row. The same class set is used again in the
          // content and footer rows, so the left edge lines up down the whole tray.
          TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcVertLftMidTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcVertLftMidPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcVertLftMidFll");
      } else {
          buf2.append("urTrcSpcVertLftMidTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
          buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
          buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
          TagRenderer.writeEndTag(out, "td");
      /* beginning header td */
          TagRenderer.writeBeginTag(out, "td");
      // buf2 now holds width:100%; for the header cell, so the header takes all width the edge
      // cells leave. The style is written only after the accessibility attributes, because they
      // all belong to this same open td tag.
      buf2 = new StringBuffer();
          buf1 = "100%";
      buf2.append("width:").append(buf1).append(";");
/****ACCESIBILITY****/
      if (pSystem.getIs508()) {
          // Under getIs508 the header cell becomes a focus stop. Example: pId t1 gives the id
          // t1-skipstart. An empty pId gives exactly -skipstart, and then no id is written.
          buf1 = pId + "-skipstart";
          if (!"-skipstart".equals(buf1) )
            TagRenderer.writeAttribute(out, "id", buf1,encode);
          // tabindex and ti are both written as 0 from String.valueOf(0).
          buf1 = String.valueOf(0);
          TagRenderer.writeAttribute(out, "tabindex", buf1,encode);
          buf1 = String.valueOf(0);
          TagRenderer.writeAttribute(out, "ti", buf1,encode);
          // ot is written even when the tooltip is empty, with encoding on.
          buf1 = pTooltip;
          TagRenderer.writeAttribute(out, "ot", buf1,true);
          // ttl uses the accessibility description when it is non-empty and falls back to the
          // title otherwise. The translated header title below makes the same choice for its first
          // parameter.
          if(pAccessibilityDescription.equals("")){
              buf1 = pTitle;
              TagRenderer.writeAttribute(out, "ttl", buf1,true);
          } else {
              buf1 = pAccessibilityDescription;
              TagRenderer.writeAttribute(out, "ttl", buf1,true);
          }
          // Builds the header title from a translation. An empty tooltip uses the key
          // #SAPUR_TRAY_WHL with five parameters. A non-empty tooltip uses #SAPUR_TRAY_WHLTT with
          // six, the tooltip inserted as the fourth. The first parameter is the description or the
          // title, and the third is #SAPUR_COLLAPSED or #SAPUR_EXPANDED depending on pCollapsed.
          buf3 = new StringBuffer();
          // Example: collapsed, empty description and tooltip Sales gives translate of
          // #SAPUR_TRAY_WHLTT with the title, #SAPUR_TRAY, #SAPUR_COLLAPSED, Sales,
          // #SAPUR_SKIPSTART and #SAPUR_ENTERTAB, in the render context's locale.
          if (pCollapsed) {
              if(pAccessibilityDescription.equals("")){
                  if(pTooltip.equals("")){
                      paramList = new ArrayList();
                      paramList.add(pTitle);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_COLLAPSED");
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHL", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }else{
                      paramList = new ArrayList();
                      paramList.add(pTitle);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_COLLAPSED");
                      paramList.add(pTooltip);
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHLTT", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }
              }else{
                  if(pTooltip.equals("")){
                      paramList = new ArrayList();
                      paramList.add(pAccessibilityDescription);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_COLLAPSED");
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHL", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }else{
                      paramList = new ArrayList();
                      paramList.add(pAccessibilityDescription);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_COLLAPSED");
                      paramList.add(pTooltip);
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHLTT", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }
              }
          } else {  //Not Collapsed
              if(pAccessibilityDescription.equals("")){
                  if(pTooltip.equals("")){
                      paramList = new ArrayList();
                      paramList.add(pTitle);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_EXPANDED");
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHL", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }else{
                      paramList = new ArrayList();
                      paramList.add(pTitle);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_EXPANDED");
                      paramList.add(pTooltip);
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHLTT", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }
              }else{
                  if(pTooltip.equals("")){
                      paramList = new ArrayList();
                      paramList.add(pAccessibilityDescription);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_EXPANDED");
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHL", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }else{
                      paramList = new ArrayList();
                      paramList.add(pAccessibilityDescription);
                      paramList.add("#SAPUR_TRAY");
                      paramList.add("#SAPUR_EXPANDED");
                      paramList.add(pTooltip);
                      paramList.add("#SAPUR_SKIPSTART");
                      paramList.add("#SAPUR_ENTERTAB");
                      buf1 = TagRenderer.translate("#SAPUR_TRAY_WHLTT", paramList, manager.getRenderContext().getLocale());
                      buf3.append(buf1);
                  }
              }
          }
          // Every one of the four branches fills buf3, so under getIs508 the header cell always
          // gets a title, written with encoding on.
          TagRenderer.writeAttribute(out, "title", buf3,true);
      }else{
          // Without getIs508 the header cell gets no focus attributes. Its title is just the
          // tooltip, written only when the tooltip is non-empty.
          buf1 = pTooltip;
          if (!"".equals(buf1) )
              TagRenderer.writeAttribute(out, "title", buf1, true);
      }
/****END ACCESIBILITY****/
      if ( buf2.length() != 0)
        TagRenderer.writeAttribute(out, "style", buf2.toString(),encode);
      // Closing the header cell tag also writes its width style. The nested header table follows
      // inside this cell.
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "table");
      TagRenderer.writeAttribute(out, "cellpadding","0",encode);
      TagRenderer.writeAttribute(out, "cellspacing","0",encode);
      TagRenderer.writeAttribute(out, "border","0",encode);
          // The nested header table takes the id pId-hd, which is left out for an empty pId.
          buf1 = pId + "-hd";
      if (!"-hd".equals(buf1) )
        TagRenderer.writeAttribute(out, "id", buf1,encode);
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcHdTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcHdPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcHdFll");
      } else {
          buf2.append("urTrcHdTrn");
      }
      // The header table class is urTrcHdTrn, urTrcHdPln or urTrcHdFll, with the usual fallback to
      // Trn.
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
          // The title cell gets a nowrap attribute with an empty value, which keeps the title on
          // one line.
          TagRenderer.writeBeginTag(out, "td");
          buf1 = "";
      TagRenderer.writeAttribute(out, "nowrap", buf1,encode);
      TagRenderer.writeTagRightChar(out);
        // The title div class is urTrcTitHdr, urTrcTitBox or urTrcTitFrm by design.
        TagRenderer.writeBeginTag(out, "div");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcTitHdr");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcTitBox");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcTitFrm");
      } else {
          buf2.append("urTrcTitHdr");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
      // When pHasTitleCaption is true, the caption control is rendered by the manager into the
      // same writer. A null caption then leaves the div empty and does not fall back to the plain
      // title. Otherwise the title is written as escaped text.
      if (pHasTitleCaption) {
        if (pTitleCaption != null)
            manager.render(pTitleCaption);
      }
      else
        out.write(escapeHtmlText(String.valueOf(pTitle)));
      // The caption or title must be finished before the div closes, because the manager writes
      // into the same stream.
      TagRenderer.writeEndTag(out, "div");
          TagRenderer.writeEndTag(out, "td");
      /* beginning second td */
          TagRenderer.writeBeginTag(out, "td");
      // The control cell holds only a single space, written by writeSpace.
      TagRenderer.writeAttribute(out, "class", "urTrcHdCtrl" ,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeSpace(out);
          TagRenderer.writeEndTag(out, "td");
          // The icon cell holds up to two buttons: the option menu first, then the expand button.
          // Its width is 100% and it does not wrap.
          TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeAttribute(out, "class", "urTrcHdIco" ,encode);
          // Writing return false in oncontextmenu cancels the browser's own context menu over this
          // cell.
          TagRenderer.writeAttribute(out, "oncontextmenu", "return false",encode);
          buf1 = "";
      TagRenderer.writeAttribute(out, "nowrap", buf1,encode);
          buf1 = "100%";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
      TagRenderer.writeTagRightChar(out);
      // The option menu button is written only when pHasOptionMenu is true. Its tab attributes
      // match those of the header cell.
      if (pHasOptionMenu) {
        TagRenderer.writeBeginTag(out, "button");
        TagRenderer.writeAttribute(out, "tabindex",String.valueOf(0),encode);
        TagRenderer.writeAttribute(out, "ti",String.valueOf(0),encode);
        // The button style is a transparent background with no border.
        buf2 = new StringBuffer();
          buf1 = "transparent";
        buf2.append("background-color:").append(buf1).append(";");
          buf1 = "none";
        buf2.append("border:").append(buf1).append(";");
        // When the tray is not collapsible, no expand button follows, so this button is last in
        // the cell and its trailing margin is zeroed. That is margin-left under getIsRTL and
        // margin-right otherwise. Example: left-to-right and not collapsible gives
        // background-color:transparent;border:none;margin-right:0;.
        if (!pIsCollapsible) {
          if ( pSystem.getIsRTL()) {
                buf1 = "0";
            buf2.append("margin-left:").append(buf1).append(";");
          }
          else {
                buf1 = "0";
            buf2.append("margin-right:").append(buf1).append(";");
          }
        }
/****ACCESIBILITY****/
        if (pSystem.getIs508()){
          // Under getIs508 the title key is #SAPUR_TRAY_MENU_ACC. Either key is translated with an
          // empty parameter list and written with encoding off.
          buf3 = new StringBuffer();
          paramList = new ArrayList();
          buf3.append(TagRenderer.translate("#SAPUR_TRAY_MENU_ACC",paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", buf3,encode);
        }else{
          buf3 = new StringBuffer();
          paramList = new ArrayList();
          buf3.append(TagRenderer.translate("#SAPUR_TRAY_MENU",paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", buf3,encode);
        }
/****END ACCESIBILITY****/
          buf1 = pId + "-menu";
        // pId-menu is both this button's id and an argument to the menu-click handler below. For
        // an empty pId the id attribute is dropped, but the handler still receives -menu.
        if (!"-menu".equals(buf1) )
          TagRenderer.writeAttribute(out, "id", buf1,encode);
        // Example: FILL and disabled gives urTrcMenuIcoFllDsbl, and TRANSPARENT and enabled gives
        // urTrcMenuIcoTrn.
        buf3 = new StringBuffer();
        if (pDesign == TrayDesign.TRANSPARENT) {
            buf3.append("urTrcMenuIcoTrn");
        } else
        if (pDesign == TrayDesign.PLAIN) {
            buf3.append("urTrcMenuIcoPln");
        } else
        if (pDesign == TrayDesign.FILL) {
            buf3.append("urTrcMenuIcoFll");
        } else {
            buf3.append("urTrcMenuIcoTrn");
        }
        if (!pEnabled) {
          buf3.append("Dsbl");
        }
        TagRenderer.writeAttribute(out, "class", buf3,encode);
            // The button also gets a src attribute set to the spacer image.
            buf1 = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", buf1,encode);
        // Handlers are written only when the tray is enabled, so a disabled button has only its
        // Dsbl class and no handlers. Three of them use TRAYOPTIONMENU (or getTRAYOPTIONMENU) with
        // pId, pOptionMenuId and event: one onclick, one onkeydown and one oncontextmenu. A
        // further onclick uses TRAYOPTIONMENUCLICK with pId, pId-menu, pOptionMenuId and event.
        if (pEnabled) {
            boolean parameter_writing = true;
            if ((pControl instanceof com.sap.ur.controls.ITray) && ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim().length()!=0) {
                out.write(" onclick=\"" + ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim());
                parameter_writing = !((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
                if (parameter_writing) out.write("(");
                else out.write("\"");
            } else {
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRAYOPTIONMENU);
            }
            if (parameter_writing) {
              TagRenderer.writeEventParameter(out,pId,"",true);
              TagRenderer.writeEventParameter(out,pOptionMenuId,"",false);
              TagRenderer.writeEventParameter(out,"event",false);
              TagRenderer.writeEventEnd(out);
            }
            // parameter_writing is reset before each handler, because the previous custom string
            // may have set it to false.
            parameter_writing = true;
            if ((pControl instanceof com.sap.ur.controls.ITray) && ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim().length()!=0) {
                out.write(" onkeydown=\"" + ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim());
                parameter_writing = !((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
                if (parameter_writing) out.write("(");
                else out.write("\"");
            } else {
              TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRAYOPTIONMENU);
            }
            if (parameter_writing) {
              TagRenderer.writeEventParameter(out,pId,"",true);
              TagRenderer.writeEventParameter(out,pOptionMenuId,"",false);
              TagRenderer.writeEventParameter(out,"event",false);
              TagRenderer.writeEventEnd(out);
            }
            parameter_writing = true;
            // The menu-click handler reads its own override string, getTRAYOPTIONMENUCLICK, and is
            // the only handler that also receives the button id.
            if ((pControl instanceof com.sap.ur.controls.ITray) && ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENUCLICK().trim().length()!=0) {
                out.write(" onclick=\"" + ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENUCLICK().trim());
                parameter_writing = !((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENUCLICK().trim().endsWith(";");
                if (parameter_writing) out.write("(");
                else out.write("\"");
            } else {
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRAYOPTIONMENUCLICK);
            }
            if (parameter_writing) {
              TagRenderer.writeEventParameter(out,pId,"",true);
              TagRenderer.writeEventParameter(out,pId + "-menu","",false);
              TagRenderer.writeEventParameter(out,pOptionMenuId,"",false);
              TagRenderer.writeEventParameter(out,"event",false);
              TagRenderer.writeEventEnd(out);
            }
            // oncontextmenu on the button carries the same menu handler, so a right-click opens
            // the option menu.
            parameter_writing = true;
            if ((pControl instanceof com.sap.ur.controls.ITray) && ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim().length()!=0) {
                out.write(" oncontextmenu=\"" + ((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim());
                parameter_writing = !((com.sap.ur.controls.ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
                if (parameter_writing) out.write("(");
                else out.write("\"");
            } else {
              TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TRAYOPTIONMENU);
            }
            if (parameter_writing) {
              TagRenderer.writeEventParameter(out,pId,"",true);
              TagRenderer.writeEventParameter(out,pOptionMenuId,"",false);
              TagRenderer.writeEventParameter(out,"event",false);
              TagRenderer.writeEventEnd(out);
            }
        }
        // The style is written after all handlers, and buf2 is never empty here because background
        // and border are always appended.
        if ( buf2.length() != 0)
          TagRenderer.writeAttribute(out, "style", buf2.toString(),encode);
        TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "button");
      }
      // The expand button is written only when pIsCollapsible is true. Its base style is the same
      // as the menu button's, but without any margin rule.
      if (pIsCollapsible) {
        TagRenderer.writeBeginTag(out, "button");
        TagRenderer.writeAttribute(out, "tabindex",String.valueOf(0),encode);
        TagRenderer.writeAttribute(out, "ti",String.valueOf(0),encode);
        buf2 = new StringBuffer();
          buf1 = "transparent";
        buf2.append("background-color:").append(buf1).append(";");
          buf1 = "none";
        buf2.append("border:").append(buf1).append(";");
        buf3 = new StringBuffer();
        // The class is joined from parts: urTrcExp, then Open or Closed, then Ico, then the design
        // suffix, then an optional Dsbl. Example: collapsed, PLAIN and enabled gives
        // urTrcExpClosedIcoPln. Expanded, FILL and disabled gives urTrcExpOpenIcoFllDsbl.
        buf3.append("urTrcExp");
        if (!pCollapsed)
            buf3.append("Open");
        else
            buf3.append("Closed");
        buf3.append("Ico");
        if (pDesign == TrayDesign.TRANSPARENT) {
            buf3.append("Trn");
        } else
        if (pDesign == TrayDesign.PLAIN) {
            buf3.append("Pln");
        } else
        if (pDesign == TrayDesign.FILL) {
            buf3.append("Fll");
        } else {
            buf3.append("Trn");
        }
        if (!pEnabled) {
          buf3.append("Dsbl");
        }
        TagRenderer.writeAttribute(out, "class", buf3,encode);
          // The button takes the id pId-exp, which is left out for an empty pId.
          buf1 = pId + "-exp";
        if (!"-exp".equals(buf1) )
          TagRenderer.writeAttribute(out, "id", buf1,encode);
            buf1 = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", buf1,encode);
        // Only one handler is written here: onclick with TRAYEXPAND, or the getTRAYEXPAND
        // override, with pId and event. A disabled tray gets none.
        if (pEnabled) {
            boolean parameter_writing = true;
            if ((pControl instanceof com.sap.ur.controls.ITray) && ((com.sap.ur.controls.ITray)pControl).getTRAYEXPAND().trim().length()!=0) {
                out.write(" onclick=\"" + ((com.sap.ur.controls.ITray)pControl).getTRAYEXPAND().trim());
                parameter_writing = !((com.sap.ur.controls.ITray)pControl).getTRAYEXPAND().trim().endsWith(";");
                if (parameter_writing) out.write("(");
                else out.write("\"");
            } else {
              TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRAYEXPAND);
            }
            if (parameter_writing) {
              TagRenderer.writeEventParameter(out,pId,"",true);
              TagRenderer.writeEventParameter(out,"event",false);
              TagRenderer.writeEventEnd(out);
            }
        }
/****ACCESIBILITY****/
        if (!pCollapsed){
            // The title key follows the state. An expanded tray uses #SAPUR_TRAY_COLLAPSE, and a
            // collapsed tray uses #SAPUR_TRAY_EXPAND. Under getIs508 each takes the _ACC form.
            if (pSystem.getIs508()){
                buf3 = new StringBuffer();
                paramList = new ArrayList();
                buf3.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE_ACC",paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", buf3,encode);
            }else{
                buf3 = new StringBuffer();
                paramList = new ArrayList();
                buf3.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE",paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", buf3,encode);
            }
        }else{
            if (pSystem.getIs508()){
              buf3 = new StringBuffer();
              paramList = new ArrayList();
              buf3.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND_ACC",paramList, manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", buf3,encode);
            }else{
              buf3 = new StringBuffer();
              paramList = new ArrayList();
              buf3.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND",paramList, manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out, "title", buf3,encode);
            }
        }
/****END ACCESIBILITY****/
        if ( buf2.length() != 0)
          TagRenderer.writeAttribute(out, "style", buf2.toString(),encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "button");
      }
          // Closes the icon cell, the header row, the header tbody and the nested header table, in
          // that order, and then the outer header cell.
          TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
      TagRenderer.writeEndTag(out, "td");
          /* beginning right td */
          TagRenderer.writeBeginTag(out, "td");
      // The right vertical spacer mirrors the left one, using the urTrcSpcVertMidRght classes.
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcVertMidRghtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcVertMidRghtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcVertMidRghtFll");
      } else {
          buf2.append("urTrcSpcVertMidRghtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        // The right edge cell of the header uses the urTrcHdRight classes.
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcHdRightTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcHdRightPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcHdRightFll");
      } else {
          buf2.append("urTrcHdRightTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
    // The header tbody ends here. A second tbody holds everything that collapses.
    TagRenderer.writeEndTag(out, "tbody");
    // The body tbody takes the id pId-tbd, which is left out for an empty pId.
    TagRenderer.writeBeginTag(out, "tbody");
      buf2 = new StringBuffer();
      buf1 = pId + "-tbd";
      if (!"-tbd".equals(buf1) )
        TagRenderer.writeAttribute(out, "id", buf1,encode);
      // A collapsed tray still renders its toolbar and content in full. The whole body is only
      // hidden with display:none, and the header and footer stay visible.
      if (pCollapsed) {
            buf1 = "none";
        buf2.append("display:").append(buf1).append(";");
      }
      // The style is written only when collapsed, because buf2 is otherwise empty.
      if ( buf2.length() != 0)
        TagRenderer.writeAttribute(out, "style", buf2.toString(),encode);
      TagRenderer.writeTagRightChar(out);
      /****************Table Body Content*****************/
          TagRenderer.writeBeginTag(out, "tr");
      // A spacer row between the header and the content, made of five horizontal spacer cells
      // whose classes follow the design.
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcRowHdContTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcRowHdContPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcRowHdContFll");
      } else {
          buf2.append("urTrcSpcRowHdContTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
        // Left edge of the spacer row. The footer spacer row repeats this same sequence of five
        // classes.
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorLftTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorLftPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorLftFll");
      } else {
          buf2.append("urTrcSpcHorLftTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorLftMidTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorLftMidPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorLftMidFll");
      } else {
          buf2.append("urTrcSpcHorLftMidTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorMidTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorMidPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorMidFll");
      } else {
          buf2.append("urTrcSpcHorMidTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorMidRghtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorMidRghtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorMidRghtFll");
      } else {
          buf2.append("urTrcSpcHorMidRghtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorRghtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorRghtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorRghtFll");
      } else {
          buf2.append("urTrcSpcHorRghtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
          // The content row uses the same five columns: notch, left spacer, body cell, right
          // spacer and right edge.
          TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);
      // The body notch uses the urTrcBdyNotch classes, which differ from the header notch classes.
      TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcBdyNotchTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcBdyNotchPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcBdyNotchFll");
      } else {
          buf2.append("urTrcBdyNotchTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
      /* Render second column */
        TagRenderer.writeBeginTag(out, "td");
      // The same left vertical spacer classes as in the header row keep the left edge continuous.
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcVertLftMidTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcVertLftMidPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcVertLftMidFll");
      } else {
          buf2.append("urTrcSpcVertLftMidTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
      /* Render toolbar */
        TagRenderer.writeBeginTag(out, "td");
              // The body cell is aligned to the top, with class urTrcBodyHdr, urTrcBodyBox or
              // urTrcBodyFrm.
              TagRenderer.writeAttribute(out, "valign","top",encode);
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcBodyHdr");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcBodyBox");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcBodyFrm");
      } else {
          buf2.append("urTrcBodyHdr");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
      // The toolbar div with id pId-tbar is written only when pHasToolbar is true.
      if (pHasToolbar) {
          TagRenderer.writeBeginTag(out, "div");
            buf1 = pId + "-tbar";
        if (!"-tbar".equals(buf1) )
          TagRenderer.writeAttribute(out, "id", buf1,encode);
        TagRenderer.writeTagRightChar(out);
        // When pHasToolbar is true but the toolbar is null, an empty toolbar div still stays in
        // the markup.
        if (pToolbar != null) {
            manager.render(pToolbar);
        }
            TagRenderer.writeEndTag(out, "div");
      }
        /* Render Container Table */
            TagRenderer.writeBeginTag(out, "table");
            // The container table is full width. Its height comes from pContentHeight when that is
            // non-empty; for example 200px gives the style height:200px;.
            TagRenderer.writeAttribute(out, "border", "0",encode);
            TagRenderer.writeAttribute(out, "cellpadding", "0",encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0",encode);
            TagRenderer.writeAttribute(out, "width", "100%",encode);
        buf2 = new StringBuffer();
             buf1 = pContentHeight;
        if (!"".equals(buf1) )
          buf2.append("height:").append(buf1).append(";");
        if ( buf2.length() != 0)
          TagRenderer.writeAttribute(out, "style", buf2.toString(),encode);
        TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign","top",encode);
        TagRenderer.writeTagRightChar(out);
              // The content div takes the id pId-bd, which is left out for an empty pId.
              TagRenderer.writeBeginTag(out, "div");
        buf2 = new StringBuffer();
              buf1 = pId + "-bd";
        if (!"-bd".equals(buf1) )
          TagRenderer.writeAttribute(out, "id", buf1,encode);
        buf2 = new StringBuffer();
        // Builds the content div's class. urScrl is added for any scrolling mode other than NONE,
        // then a padding class when pHasContentPadding is true, and always a border class.
        // Example: AUTO, padding and PLAIN give urScrl urTrcBodyBoxPd urTrcBodyBoxBdr.
        if (pScrollingMode != ScrollingMode.NONE) {
          buf2.append("urScrl");
        }
        // Every part after urScrl is preceded by a space. So NONE without padding on FILL gives
        // the class with a leading space, as in " urTrcBodyFrmBdr".
        if (pHasContentPadding){
          buf2.append(" ");
          if (pDesign == TrayDesign.TRANSPARENT) {
            buf2.append("urTrcBodyHdrPd");
          } else
          if (pDesign == TrayDesign.PLAIN) {
            buf2.append("urTrcBodyBoxPd");
          } else
          if (pDesign == TrayDesign.FILL) {
            buf2.append("urTrcBodyFrmPd");
          } else {
            buf2.append("urTrcBodyHdr");
          }
        }
        if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append(" ");
          buf2.append("urTrcBodyHdrBdr");
        } else
        if (pDesign == TrayDesign.PLAIN) {
          buf2.append(" ");
          buf2.append("urTrcBodyBoxBdr");
        } else
        if (pDesign == TrayDesign.FILL) {
          buf2.append(" ");
          buf2.append("urTrcBodyFrmBdr");
        } else {
          buf2.append(" ");
          buf2.append("urTrcBodyHdrBdr");
        }
        TagRenderer.writeAttribute(out, "class", buf2,encode);
        // The content div's style always starts as width:100%;height:100%; and is therefore always
        // written.
        buf2 = new StringBuffer();
          buf1 = "100%";
        buf2.append("width:").append(buf1).append(";");
          buf1 = "100%";
        buf2.append("height:").append(buf1).append(";");
        // Positioning rules are added only when both the content height and the width are
        // non-empty and neither is 100%. pWidth is checked only once the height checks pass.
        // Example: height 200px, width 300px and BOTH give
        // width:100%;height:100%;position:absolute;overflow:scroll;. A width of 100% skips all of
        // it.
        if (!pContentHeight.equals("100%") && !pContentHeight.equals("") && !pWidth.equals("100%") &&
            !pWidth.equals("")) {
            // Any mode other than NONE adds position:absolute. Then AUTO, BOTH and HIDE map to the
            // overflow values auto, scroll and hidden.
            if (pScrollingMode != ScrollingMode.NONE) {
              buf1 = "absolute";
              buf2.append("position:").append(buf1).append(";");
            }
            if (pScrollingMode == ScrollingMode.AUTO) {
                buf1 = "auto";
                buf2.append("overflow:").append(buf1).append(";");
            }
            if (pScrollingMode == ScrollingMode.BOTH) {
                buf1 = "scroll";
                buf2.append("overflow:").append(buf1).append(";");
            }
            if (pScrollingMode == ScrollingMode.HIDE) {
                buf1 = "hidden";
                buf2.append("overflow:").append(buf1).append(";");
            }
        }
        if ( buf2.length() != 0)
          TagRenderer.writeAttribute(out, "style", buf2.toString(),encode);
        TagRenderer.writeTagRightChar(out);
        // The content control is rendered into the same writer inside the div. With null content
        // the div stays empty but keeps its classes and style.
        if (pContent != null) {
            manager.render(pContent);
        }
              // Closes the div, cell, row, tbody and container table in the reverse of their
              // opening order, before the body cell itself closes.
              TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
          TagRenderer.writeEndTag(out, "tr");
          TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        TagRenderer.writeEndTag(out, "td");
        // The right spacer and right edge of the content row use the urTrcSpcVertMidRght and
        // urTrcBdyRight classes.
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcVertMidRghtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcVertMidRghtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcVertMidRghtFll");
      } else {
          buf2.append("urTrcSpcVertMidRghtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcBdyRightTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcBdyRightPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcBdyRightFll");
      } else {
          buf2.append("urTrcBdyRightTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "img");
            buf1 = "1";
      TagRenderer.writeAttribute(out, "width", buf1,encode);
            buf1 = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", buf1,encode);
      TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
    // The body tbody ends here. The third tbody is the footer, which has no display style and so
    // stays visible when collapsed.
    TagRenderer.writeEndTag(out, "tbody");
/* Render SKIPSTART PART */
    TagRenderer.writeBeginTag(out, "tbody");
    TagRenderer.writeTagRightChar(out);
          TagRenderer.writeBeginTag(out, "tr");
      // A spacer row between the content and the footer, using the urTrcSpcRowContFt class and the
      // same five horizontal spacer classes as the upper spacer row.
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcRowContFtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcRowContFtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcRowContFtFll");
      } else {
          buf2.append("urTrcSpcRowContFtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorLftTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorLftPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorLftFll");
      } else {
          buf2.append("urTrcSpcHorLftTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorLftMidTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorLftMidPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorLftMidFll");
      } else {
          buf2.append("urTrcSpcHorLftMidTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorMidTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorMidPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorMidFll");
      } else {
          buf2.append("urTrcSpcHorMidTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorMidRghtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorMidRghtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorMidRghtFll");
      } else {
          buf2.append("urTrcSpcHorMidRghtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcHorRghtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcHorRghtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcHorRghtFll");
      } else {
          buf2.append("urTrcSpcHorRghtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
          // The footer row follows, with the same five-column layout.
          TagRenderer.writeEndTag(out, "tr");
          /* RenderBody Footer */
            TagRenderer.writeBeginTag(out, "tr");
      // The footer row class is urTrcFtTrn, urTrcFtPln or urTrcFtFll.
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcFtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcFtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcFtFll");
      } else {
          buf2.append("urTrcFtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "td");
      // The footer notch uses the urTrcFtNotch classes.
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcFtNotchTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcFtNotchPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcFtNotchFll");
      } else {
          buf2.append("urTrcFtNotchTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
              buf1 = "1";
        TagRenderer.writeAttribute(out, "width", buf1,encode);
              buf1 = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", buf1,encode);
        TagRenderer.writeTagRightChar(out);
          TagRenderer.writeEndTag(out, "img");
          TagRenderer.writeEndTag(out, "td");
          // The footer's left vertical spacer repeats the class set used in the rows above.
          TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcVertLftMidTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcVertLftMidPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcVertLftMidFll");
      } else {
          buf2.append("urTrcSpcVertLftMidTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
              // The footer's middle cell holds a full-width inner table. Its first cell takes the
              // background class, and its second cell is 1 wide and holds a branding image.
              TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
                // The inner table gets the same zero border, padding and spacing and the same full
                // width as the content container table.
                TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "border", "0",encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0",encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0",encode);
        TagRenderer.writeAttribute(out, "width", "100%",encode);
      TagRenderer.writeTagRightChar(out);
                  TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
                      TagRenderer.writeBeginTag(out, "td");
            buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcFtBgCTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcFtBgCPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcFtBgCFll");
      } else {
          buf2.append("urTrcFtBgCTrn");
      }
            TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                          buf1 = "1";
                    TagRenderer.writeAttribute(out, "width", buf1,encode);
                          buf1 = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", buf1,encode);
                    TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                      TagRenderer.writeEndTag(out, "td");
                    // The branding cell and its image are both 1 wide. The image's look comes from
                    // the urTrcFtBrand class chosen below.
                    TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "width","1",encode);
                    TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width","1",encode);
            buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcFtBrandTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcFtBrandPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcFtBrandFll");
      } else {
          buf2.append("urTrcFtBrandTrn");
      }
            TagRenderer.writeAttribute(out, "class", buf2,encode);
                          buf1 = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", buf1,encode);
                    TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                      TagRenderer.writeEndTag(out, "td");
                    TagRenderer.writeEndTag(out, "tr");
                  TagRenderer.writeEndTag(out, "tbody");
                TagRenderer.writeEndTag(out, "table");
            //Render the skip-to-start fragment if 508 accessibility is on
             if (pSystem.getIs508()){
                   // Under getIs508 the skip-to-start fragment is rendered by a new UrBaseRenderer
                   // into the footer's middle cell, after the branding table. It receives the same
                   // pId as the pId-skipstart header cell, the control type Tray and the
                   // accessibility description.
                   UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                   pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager,pControl,pId,"Tray",pAccessibilityDescription);
             }
              // The middle cell closes only after the optional skip fragment, so that fragment
              // stays inside the footer.
              TagRenderer.writeEndTag(out, "td");
              // The footer's right spacer and right edge complete the five-column row.
              TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcSpcVertMidRghtTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcSpcVertMidRghtPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcSpcVertMidRghtFll");
      } else {
          buf2.append("urTrcSpcVertMidRghtTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
      buf2 = new StringBuffer();
      if (pDesign == TrayDesign.TRANSPARENT) {
          buf2.append("urTrcFtRightTrn");
      } else
      if (pDesign == TrayDesign.PLAIN) {
          buf2.append("urTrcFtRightPln");
      } else
      if (pDesign == TrayDesign.FILL) {
          buf2.append("urTrcFtRightFll");
      } else {
          buf2.append("urTrcFtRightTrn");
      }
      TagRenderer.writeAttribute(out, "class", buf2,encode);
      TagRenderer.writeTagRightChar(out);
              TagRenderer.writeBeginTag(out, "img");
                buf1 = "1";
          TagRenderer.writeAttribute(out, "width", buf1,encode);
                buf1 = pSystem.getSpaceGif();
          TagRenderer.writeAttribute(out, "src", buf1,encode);
          TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
    TagRenderer.writeEndTag(out, "tr");
  TagRenderer.writeEndTag(out, "tbody");
    // After the outer table closes, one deferred script calling ClientEvent.TRAYCREATE is always
    // written, whether or not the tray is enabled. The four branches differ only in two booleans.
    // The first is true when the scrolling mode is not NONE, and the second is true when the tray
    // is collapsed. Example: collapsed with AUTO gives pId, true, true, and expanded with NONE
    // gives pId, false, false.
    TagRenderer.writeEndTag(out, "table");
        /* render Tray behavioural elements */
          if (!pCollapsed)
          {
            // This branch is expanded with no scrolling, so both booleans are false.
            if(pScrollingMode == ScrollingMode.NONE)
            {
              TagRenderer.writeBeginTag(out, "script");
              // defer is written with an empty value and with encoding off.
              TagRenderer.writeAttribute(out, "defer", "",false);
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
              TagRenderer.writeEventParameter(out,pId,"",true);
              // The first boolean reports whether the content scrolls. Each boolean is written
              // through the same writeEventParameter overload.
              TagRenderer.writeEventParameter(out,false,false, false);
              TagRenderer.writeEventParameter(out,false,false,false);
              TagRenderer.writeFunctionCallEnd(out);
              TagRenderer.writeEndTag(out, "script");
            }
            else
            {
             TagRenderer.writeBeginTag(out, "script");
             TagRenderer.writeAttribute(out, "defer", "",false);
             TagRenderer.writeTagRightChar(out);
             TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
             TagRenderer.writeEventParameter(out,pId,"",true);
             TagRenderer.writeEventParameter(out,true, false, false);
             TagRenderer.writeEventParameter(out,false,false,false);
             TagRenderer.writeFunctionCallEnd(out);
             TagRenderer.writeEndTag(out, "script");
            }
          }
          else
          {
            // This branch is collapsed, so the second boolean is true in both of its cases.
            if(pScrollingMode == ScrollingMode.NONE)
            {
             TagRenderer.writeBeginTag(out, "script");
             TagRenderer.writeAttribute(out, "defer", "",false);
             TagRenderer.writeTagRightChar(out);
             TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
             TagRenderer.writeEventParameter(out,pId,"",true);
             TagRenderer.writeEventParameter(out,false,false,false);
             // The second boolean reports the collapsed state given to TRAYCREATE.
             TagRenderer.writeEventParameter(out,true, false, false);
             TagRenderer.writeFunctionCallEnd(out);
             TagRenderer.writeEndTag(out, "script");
            }
            else
            {
             TagRenderer.writeBeginTag(out, "script");
             TagRenderer.writeAttribute(out, "defer", "",false);
             TagRenderer.writeTagRightChar(out);
             TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
             TagRenderer.writeEventParameter(out,pId,"",true);
             TagRenderer.writeEventParameter(out,true,false,false);
             TagRenderer.writeEventParameter(out,true, false, false);
             TagRenderer.writeFunctionCallEnd(out);
             TagRenderer.writeEndTag(out, "script");
            }
          }
  }

    /**
     * Escapes the five HTML-special characters for text written directly into markup. For example,
     * A<B & 'C' becomes A&lt;B &amp; &#39;C&#39;. Empty input returns an empty string. The caller
     * passes String.valueOf(pTitle), so a null title appears as the text "null" rather than
     * causing a failure.
     */
    private static String escapeHtmlText(String text) {
        // The buffer starts at the input length, but the output can be longer: each special
        // character grows into an entity of up to six characters, for example & of length 1
        // becoming &amp; of length 5. The StringBuffer grows as needed.
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters other than the five listed, including any non-ASCII ones, are appended
            // unchanged.
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
