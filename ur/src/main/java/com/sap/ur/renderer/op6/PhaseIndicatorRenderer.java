/*
 * Renders a phase indicator control as HTML, writing everything through the render manager's
 * writer. render reads the control's properties and hands them to renderPhaseIndicatorFragment.
 * That method writes an outer div whose attributes carry state for client script. Inside it goes a
 * one-row table with a leading image cell, a clipped strip of item cells, a filler cell and a
 * paginator cell, followed by a deferred script that calls the create function with the control
 * id. Each item in the collection is rendered by renderPhaseIndicatorItemFragment as one td
 * appended to the strip's open row, so the items must be written after that row is opened and
 * before it is closed. When the system object reports accessibility mode, translated titles built
 * from item position, count and status replace the plain tooltips.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.IPhaseIndicator;
import com.sap.ur.controls.IPhaseIndicatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PhaseIndicatorBackgroundDesign;
import com.sap.ur.enumerations.PhaseIndicatorItemStatus;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds no fields. Every call fetches the writer and system object from the manager it is given,
 * so one instance can render any number of controls.
 */
public class PhaseIndicatorRenderer extends AbstractRenderer {
    
    
    
    public PhaseIndicatorRenderer() {
        super();
    }
    
    /**
     * Entry point used by the render manager. The cast means any element that is not an
     * IPhaseIndicator fails here with a ClassCastException before anything is written.
     */
    public void render( IControl element, IRenderManager manager ) {
        IPhaseIndicator pControl = (IPhaseIndicator) element;
        
        
    	java.io.PrintWriter out = manager.getWriter();
    
    	// The name comes from the runtime class, not the interface. For "a.b.PhaseIndicatorImpl",
    	// lastIndexOf('.') finds the last dot and the substring keeps "PhaseIndicatorImpl". For a
    	// class with no package, lastIndexOf returns -1, so substring(0) keeps the whole name.
    	String name = element.getClass().getName();
    	name = name.substring(name.lastIndexOf('.')+1);
    
    	// Read once, so the opening and closing marker comments are either both written or both
    	// left out.
    	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    	if ( markControls ) {
    		out.print("<!--URC:" + name + "-->");
    	}
         // Every value the fragment needs is pulled from the control here. The control itself is
         // also passed so the fragment can look up custom handler scripts on it.
         renderPhaseIndicatorFragment(manager,  
                                     pControl, 
                                     pControl.getId(), 
                                     pControl.getPhaseIndicatorItems(), 
                                     pControl.getFirstVisibleItem(), 
                                     pControl.getBackgroundDesign(), 
                                     pControl.getPaginator(), 
                                     pControl.getAccessibilityDescription(),
                                     pControl.getVisibility()   );
         if ( markControls ) {
    		out.print("<!--/URC-->");
    	}
    
    }
    
    
    /**
     * Writes the whole control markup. pPhaseIndicatorItems must not be null, because getLength
     * and getListIterator are called on it unguarded. pPaginator may be null, in which case its
     * cell is left empty. An empty pId suppresses every Id attribute, since each derived id is
     * compared with its bare suffix.
     */
    public void renderPhaseIndicatorFragment(     IRenderManager manager,
                                                  IControl pControl, 
                                                  String pId, 
                                                  ICollection pPhaseIndicatorItems, 
                                                  String pFirstVisibleItem, 
                                                  PhaseIndicatorBackgroundDesign pBackgroundDesign, 
                                                  IPaginator pPaginator, 
                                                  String pAccessibilityDescription,
                                                  Visibility pVisibility   ) {
               ISystem pSystem = manager.getSystemObject();
         java.io.PrintWriter out = manager.getWriter();
         StringBuffer _style_collector = new StringBuffer(); 
         boolean encode = false;
         TagRenderer.writeBeginTag(out, "div"); 
         _style_collector = new StringBuffer();
         // BLANK hides the control with CSS visibility:hidden, which keeps its layout space. Any
         // other Visibility value adds nothing to the style here.
         if (pVisibility == Visibility.BLANK) {
         String hiddenValue = "hidden";
         _style_collector.append("visibility:").append(hiddenValue).append(";");
         }
         // Accessibility mode. The outer title is translated from four parameters: the
         // accessibility description, a text key, the item count as a string (5 items give "5")
         // and a second text key. The translation uses the render context's locale.
         if (pSystem.getIs508()) {
           StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pAccessibilityDescription);
            paramList.add("#SAPUR_PHASEIND_CONTROL");
            paramList.add(new StringBuffer().append(pPhaseIndicatorItems.getLength()).append("").toString());
            paramList.add("#SAPUR_PHASEINDWHL_TUTOR");
            titleText.append(TagRenderer.translate("#SAPUR_PHASEIND_WHL", paramList, manager.getRenderContext().getLocale()));
         TagRenderer.writeAttribute(out, "title", titleText, encode);
         // A single space, so the attribute is present but blank in the output.
         String focusedItem = " ";
         TagRenderer.writeAttribute(out, "focuseditem", focusedItem, encode);
            boolean writeParameter = true;
            // A non-blank custom script replaces the standard onkeydown handler and is written
            // verbatim after trimming. If it ends with ";" the attribute is closed at once and no
            // parameters follow. Otherwise "(" is opened and the standard id and event parameters
            // are appended. So "myKey" yields onkeydown="myKey(…" and "myKey();" yields
            // onkeydown="myKey();".
            if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEINDICATORGOTOSEL().trim().length() != 0) {
               out.write(" onkeydown=\""+((IPhaseIndicator)pControl).getPHASEINDICATORGOTOSEL().trim());
               writeParameter = !((IPhaseIndicator)pControl).getPHASEINDICATORGOTOSEL().trim().endsWith(";");
               if (writeParameter) {
                  out.write("(");
               }
               else {
                  out.write("\"");
               }
            }
            else {
            // Without a custom script, the writer starts the built-in PHASEINDICATORGOTOSEL
            // handler. writeParameter stays true, so the same parameters and end follow.
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORGOTOSEL);
            }
            // Runs for the built-in handler and for a custom script without a trailing semicolon.
            // In both cases writeEventEnd must close what was opened.
            if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
            }
         }
         // TRANSPARENT maps to urPhInWhlTransp and EMPHASIZED to urPhInWhl. Any other design
         // leaves the buffer empty, and the empty buffer is still passed as the class value.
         StringBuffer classNames = new StringBuffer();
         if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.TRANSPARENT) {
         classNames.append("urPhInWhlTransp");
         } else
         if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.EMPHASIZED) {
         classNames.append("urPhInWhl");
         }
         TagRenderer.writeAttribute(out, "class", classNames, encode);
         String idValue = pId;
         // An empty id means no Id attribute is written at all.
         if (!"".equals(idValue) ) {
         TagRenderer.writeAttribute(out, "Id", idValue, encode);
         }
         String ctValue = "PhaseIndicator";
         TagRenderer.writeAttribute(out, "ct", ctValue, encode);
         // tabindex 0 puts the outer div in the normal tab order so it can receive the keydown
         // handler written above.
         String tabIndexValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
         String tiValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "ti", tiValue, encode);
         // Holds the last index rather than the count: 5 items give "4", and an empty collection
         // gives "-1".
         String allItemsValue = String.valueOf(pPhaseIndicatorItems.getLength()-1);
         TagRenderer.writeAttribute(out, "allitems", allItemsValue, encode);
         String doneValue = "false";
         TagRenderer.writeAttribute(out, "done", doneValue, encode);
         // Passed through unchanged from the control. lastvisible, by contrast, is always written
         // as a single space.
         String firstVisibleValue = pFirstVisibleItem;
         TagRenderer.writeAttribute(out, "firstvisible", firstVisibleValue, encode);
         String lastVisibleValue = " ";
         TagRenderer.writeAttribute(out, "lastvisible", lastVisibleValue, encode);
         // This pass only emits selecteditem with the item's own index. With no selected item the
         // attribute is absent. If more than one item reports selected, it is written once per
         // such item.
         ListIterator iter = pPhaseIndicatorItems.getListIterator();
         while (iter.hasNext()) {
            IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) iter.next();
            if (pThisPhaseIndicatorItem.getSelected()) {
         String selectedIndexValue = String.valueOf(pThisPhaseIndicatorItem.getItemIndex());
         TagRenderer.writeAttribute(out, "selecteditem", selectedIndexValue, encode);
            }
         }
         // Only non-empty when the BLANK visibility branch appended to it, so the style attribute
         // appears only then.
         if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
         }
         // Closes the div's opening tag. Every attribute of the outer div must be written before
         // this call.
         TagRenderer.writeTagRightChar(out);
         // Full-width layout table with a single row of four cells: leading image, item strip,
         // filler and paginator.
         TagRenderer.writeBeginTag(out, "table"); 
         TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
         TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
         TagRenderer.writeAttribute(out, "border", "0", encode);
         TagRenderer.writeAttribute(out, "width", "100%", encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "tbody"); 
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "tr"); 
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "td"); 
         TagRenderer.writeAttribute(out, "valign", "middle", encode);
         TagRenderer.writeTagRightChar(out);
         // Leading placeholder image. It gets id pId + "-p", class urPhInMoreBefore and the
         // system's space gif as source.
         TagRenderer.writeBeginTag(out, "img"); 
         // The derived id equals the bare suffix only when pId is empty. For example, "ph1" gives
         // "ph1-p" and is written, while "" gives "-p" and is skipped. The same test guards every
         // derived id below.
         String moreBeforeId = new StringBuffer().append(pId).append("-p").toString();
         if (!"-p".equals(moreBeforeId)) {
         TagRenderer.writeAttribute(out, "Id", moreBeforeId, encode);
         }
         String moreBeforeClass = "urPhInMoreBefore";
         TagRenderer.writeAttribute(out, "class", moreBeforeClass, encode);
         String spaceGifSrc = pSystem.getSpaceGif();
         TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
         String borderValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "border", borderValue, encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeEndTag(out,"img");
         TagRenderer.writeEndTag(out,"td");
         // The item strip cell takes 99% of the width and gets id pId + "-cnt".
         TagRenderer.writeBeginTag(out, "td"); 
         TagRenderer.writeAttribute(out, "width", "99%", encode);
         String cntId = new StringBuffer().append(pId).append("-cnt").toString();
         if (!"-cnt".equals(cntId)) {
         TagRenderer.writeAttribute(out, "Id", cntId, encode);
         }
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "div"); 
         // Reset before reuse. Otherwise the outer div's visibility style would be written again
         // on the scroll div.
         _style_collector = new StringBuffer();
         String cntScrlId = new StringBuffer().append(pId).append("-cnt-scrl").toString();
         if (!"-cnt-scrl".equals(cntScrlId)) {
         TagRenderer.writeAttribute(out, "Id", cntScrlId, encode);
         }
         String widthValue = "1px";
         // The scroll div is 1px wide with overflow hidden, so the item table inside is clipped to
         // what the surrounding cell shows.
         _style_collector.append("width:").append(widthValue).append(";");
         String overflowValue = "hidden";
         _style_collector.append("overflow:").append(overflowValue).append(";");
         // Always true here, because width and overflow were just appended.
         if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
         }
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "table"); 
         TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
         TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
         TagRenderer.writeAttribute(out, "border", "0", encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "tbody"); 
         TagRenderer.writeTagRightChar(out);
         // The row with id pId + "-cnt-itm" is left open so each item fragment can append its own
         // td to it.
         TagRenderer.writeBeginTag(out, "tr"); 
         String cntItmId = new StringBuffer().append(pId).append("-cnt-itm").toString();
         if (!"-cnt-itm".equals(cntItmId)) {
         TagRenderer.writeAttribute(out, "Id", cntItmId, encode);
         }
         TagRenderer.writeTagRightChar(out);
         // A fresh iterator is needed because the first pass already exhausted the other one. The
         // collection length is passed twice: as the last-item bound and as the item count.
         ListIterator iter1 = pPhaseIndicatorItems.getListIterator();
         while (iter1.hasNext()) {
            IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) iter1.next();
          renderPhaseIndicatorItemFragment( manager, 
                                               pControl, 
                                               pId,  
                                               pThisPhaseIndicatorItem.getItemIndex(), 
                                               pThisPhaseIndicatorItem.getTooltip(), 
                                               pThisPhaseIndicatorItem.getTitle(), 
                                               pThisPhaseIndicatorItem.getItemStatus(), 
                                               pThisPhaseIndicatorItem.getEnabled(), 
                                               pThisPhaseIndicatorItem.getSelected(), 
                                               pPhaseIndicatorItems.getLength(), 
                                               pThisPhaseIndicatorItem.getTextDirection(), 
                                               pPhaseIndicatorItems.getLength()  );
         }
         // Closes, innermost first, the item row, its tbody and table, the scroll div and the
         // strip cell.
         TagRenderer.writeEndTag(out,"tr");
         TagRenderer.writeEndTag(out,"tbody");
         TagRenderer.writeEndTag(out,"table");
         TagRenderer.writeEndTag(out,"div");
         TagRenderer.writeEndTag(out,"td");
         // Empty filler cell at width 100%, taking up whatever space the strip cell does not use.
         TagRenderer.writeBeginTag(out, "td"); 
         TagRenderer.writeAttribute(out, "width", "100%", encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeEndTag(out,"td");
         // Paginator cell: 33 wide, right-aligned, with id pId + "-pag" and class
         // urPhInScrollBtns.
         TagRenderer.writeBeginTag(out, "td"); 
         TagRenderer.writeAttribute(out, "width", "33", encode);
         TagRenderer.writeAttribute(out, "align", "right", encode);
         String pagId = new StringBuffer().append(pId).append("-pag").toString();
         if (!"-pag".equals(pagId)) {
         TagRenderer.writeAttribute(out, "Id", pagId, encode);
         }
         String scrollBtnsClass = "urPhInScrollBtns";
         TagRenderer.writeAttribute(out, "class", scrollBtnsClass, encode);
         TagRenderer.writeTagRightChar(out);
         // The paginator is rendered between this cell's open and close tags. A null paginator
         // leaves the cell empty.
         if (pPaginator != null) {
            manager.render( pPaginator );
         }
         TagRenderer.writeEndTag(out,"td");
         TagRenderer.writeEndTag(out,"tr");
         TagRenderer.writeEndTag(out,"tbody");
         TagRenderer.writeEndTag(out,"table");
         TagRenderer.writeEndTag(out,"div");
         // Written after the outer div is closed, so the markup the create call refers to already
         // precedes the script. defer is written with an empty value and encoding turned off.
         TagRenderer.writeBeginTag(out, "script"); 
         TagRenderer.writeAttribute(out, "defer", "", false);
         TagRenderer.writeTagRightChar(out);
         // Calls the client PHASEINDICATORCREATE function with the control id as its only
         // parameter.
         TagRenderer.writeFunctionCallBegin(out, ClientEvent.PHASEINDICATORCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
         TagRenderer.writeFunctionCallEnd(out);
         TagRenderer.writeEndTag(out,"script");
    }
    
    /**
     * Writes one td cell for a single item into the open strip row. pItemIndex is used as a
     * 0-based index. It builds ids, is compared with 0 to add the start bar and with pLastItem - 1
     * to choose the end bar. pLastItem and pItems both receive the collection length from the
     * caller.
     */
    public void renderPhaseIndicatorItemFragment( IRenderManager manager,
                                                      IControl pControl, 
                                                      String pId, 
                                                      int pItemIndex, 
                                                      String pTooltip, 
                                                      String pTitle, 
                                                      PhaseIndicatorItemStatus pItemStatus, 
                                                      boolean pEnabled, 
                                                      boolean pSelected, 
                                                      int pLastItem, 
                                                      ForcedTextDirection pTextDirection, 
                                                      int pItems  ) {
               ISystem pSystem = manager.getSystemObject();
         java.io.PrintWriter out = manager.getWriter();
         StringBuffer _style_collector = new StringBuffer(); 
         boolean encode = false;
         TagRenderer.writeBeginTag(out, "td"); 
         // The item cell id is pId + "-itm-" + index, so "ph1" with index 2 gives "ph1-itm-2". It
         // is skipped when pId is empty, because the result then equals the bare "-itm-2".
         String itemId = new StringBuffer().append(pId).append("-itm-").append(pItemIndex).toString();
         if (!new StringBuffer().append("-itm-").append(pItemIndex).toString().equals(itemId)) {
         TagRenderer.writeAttribute(out, "Id", itemId, encode);
         }
         // Accessibility mode. First, the phasestatus attribute is built from the item status.
         // NONE leaves it empty, and UNAVAILABLE, COMPLETED and WARNING each translate their own
         // key with no parameters. The attribute is written even when empty.
         if (pSystem.getIs508()) {
           StringBuffer phaseStatusText = new StringBuffer();
            if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
               if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
                  List paramList = new ArrayList();
                  phaseStatusText.append(TagRenderer.translate("#SAPUR_PHASEIND_UNAVAILIBLE", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
                  List paramList = new ArrayList();
                  phaseStatusText.append(TagRenderer.translate("#SAPUR_PHASEIND_COMPLETED", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
                  List paramList = new ArrayList();
                  phaseStatusText.append(TagRenderer.translate("#SAPUR_PHASEIND_WARNING", paramList, manager.getRenderContext().getLocale()));
               }
            }
         TagRenderer.writeAttribute(out, "phasestatus", phaseStatusText, encode);
           // The title text depends on selection and status. Each parameter list carries the
           // title, a status or selection key, the 1-based position, the item count and the
           // tooltip. For example, index 2 of 5 items gives "3" and "5".
           StringBuffer statusText = new StringBuffer();
            if (pSelected) {
               if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add("#SAPUR_PHASEIND_SELECTED");
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_NONE");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_NONE");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add("#SAPUR_PHASEIND_COMPLETED");
                  paramList.add("#SAPUR_PHASEIND_SELECTED");
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_NONE");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add("#SAPUR_PHASEIND_WARNING");
                  paramList.add("#SAPUR_PHASEIND_SELECTED");
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_NONE");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList, manager.getRenderContext().getLocale()));
               }
            }
            else {
               // Unselected items with status NONE use the WHL2 template with five entries and no
               // status key. The other unselected statuses use the WHL template with their status
               // key added.
               if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_ENABLED");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL2", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_NONE");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add("#SAPUR_PHASEIND_COMPLETED");
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_ENABLED");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
               }
               else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
                  List paramList = new ArrayList();
                  paramList.add(pTitle);
                  paramList.add("#SAPUR_PHASEIND_WARNING");
                  paramList.add(new StringBuffer().append(pItemIndex+1).append("").toString());
                  paramList.add(new StringBuffer().append(pItems).append("").toString());
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_PHASEIND_ENABLED");
                  statusText.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
               }
            }
         // Written even when statusText stayed empty, which happens for a status value outside the
         // four handled branches.
         TagRenderer.writeAttribute(out, "title", statusText, encode);
         }
         else {
            // Outside accessibility mode, the plain tooltip becomes the title. It is only written
            // when it is not the empty string.
            String tooltipValue = pTooltip;
            if ( !"".equals(tooltipValue)) {
         TagRenderer.writeAttribute(out, "title", tooltipValue, encode);
            }
         }
         // Every item gets sel. Only the selected item also gets tabindex 0 and ti 0, so keyboard
         // focus reaches the selected item; the others carry no tabindex.
         if (!pSelected) {
         String selValue = "false";
         TagRenderer.writeAttribute(out, "sel", selValue, encode);
         }
         else {
         String selValue = "true";
         TagRenderer.writeAttribute(out, "sel", selValue, encode);
         String tabIndexValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
         String tiValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "ti", tiValue, encode);
         }
         // Enabled items that are not UNAVAILABLE pass "true" as the third parameter to both the
         // click and keydown handlers. All other items get the same two handlers with "false". The
         // handlers themselves are written in both cases.
         if ((pItemStatus != PhaseIndicatorItemStatus.UNAVAILABLE) && pEnabled) {
            boolean writeParameter = true;
            // Same override rule as the outer keydown handler. A custom PHASEONCLICK script ending
            // in ";" is written alone. Otherwise it is followed by "(" and the id, index, flag and
            // event parameters.
            if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEONCLICK().trim().length() != 0) {
               out.write(" onclick=\""+((IPhaseIndicator)pControl).getPHASEONCLICK().trim());
               writeParameter = !((IPhaseIndicator)pControl).getPHASEONCLICK().trim().endsWith(";");
               if (writeParameter) {
                  out.write("(");
               }
               else {
                  out.write("\"");
               }
            }
            else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PHASEONCLICK);
            }
            if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
            TagRenderer.writeEventParameter(out, "true", "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
            }
            // A separate flag, so the click handler's semicolon check does not decide whether the
            // keydown handler gets its parameters.
            boolean writeParameter1 = true;
            if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().length() != 0) {
               out.write(" onkeydown=\""+((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim());
               writeParameter1 = !((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().endsWith(";");
               if (writeParameter1) {
                  out.write("(");
               }
               else {
                  out.write("\"");
               }
            }
            else {
            // Built-in item keydown handler, used when no custom PHASEINDICATORITEMACC script is
            // set.
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORITEMACC);
            }
            if (writeParameter1) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
            TagRenderer.writeEventParameter(out, "true", "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
            }
         }
         else {
            // Disabled or unavailable branch. It is identical to the one above except that the
            // flag parameter is "false", which lets client code tell inactive items apart.
            boolean writeParameter = true;
            if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEONCLICK().trim().length() != 0) {
               out.write(" onclick=\""+((IPhaseIndicator)pControl).getPHASEONCLICK().trim());
               writeParameter = !((IPhaseIndicator)pControl).getPHASEONCLICK().trim().endsWith(";");
               if (writeParameter) {
                  out.write("(");
               }
               else {
                  out.write("\"");
               }
            }
            else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PHASEONCLICK);
            }
            if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
            TagRenderer.writeEventParameter(out, "false", "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
            }
            boolean writeParameter1 = true;
            if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().length() != 0) {
               out.write(" onkeydown=\""+((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim());
               writeParameter1 = !((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().endsWith(";");
               if (writeParameter1) {
                  out.write("(");
               }
               else {
                  out.write("\"");
               }
            }
            else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORITEMACC);
            }
            if (writeParameter1) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
            TagRenderer.writeEventParameter(out, "false", "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
            }
         }
            // The focus handler is written for every item regardless of state. It takes only the
            // id, index and event, with no enabled flag.
            boolean writeParameter = true;
            if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEINDICATORITEMFOCUSVALUE().trim().length() != 0) {
               out.write(" onfocus=\""+((IPhaseIndicator)pControl).getPHASEINDICATORITEMFOCUSVALUE().trim());
               writeParameter = !((IPhaseIndicator)pControl).getPHASEINDICATORITEMFOCUSVALUE().trim().endsWith(";");
               if (writeParameter) {
                  out.write("(");
               }
               else {
                  out.write("\"");
               }
            }
            else {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.PHASEINDICATORITEMFOCUSVALUE);
            }
            if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
            }
         // Closes the item td's opening tag. All attributes and event handlers for the cell must
         // be written before this point.
         TagRenderer.writeTagRightChar(out);
         // Inner one-row table: an optional start bar cell, the phase cell, then either an arrow
         // cell or an end bar cell.
         TagRenderer.writeBeginTag(out, "table"); 
         TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
         TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
         TagRenderer.writeAttribute(out, "border", "0", encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "tbody"); 
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "tr"); 
         TagRenderer.writeTagRightChar(out);
         // Only the item at index 0 gets the start bar image, in a cell with id pId + "-start".
         if (pItemIndex == 0) {
         TagRenderer.writeBeginTag(out, "td"); 
         String startId = new StringBuffer().append(pId).append("-start").toString();
         if (!"-start".equals(startId)) {
         TagRenderer.writeAttribute(out, "Id", startId, encode);
         }
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "img"); 
         String spaceGifSrc = pSystem.getSpaceGif();
         TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
         String borderValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "border", borderValue, encode);
         String startClass = "urPhInDesignBarStart";
         TagRenderer.writeAttribute(out, "class", startClass, encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeEndTag(out,"img");
         TagRenderer.writeEndTag(out,"td");
         }
         TagRenderer.writeBeginTag(out, "td"); 
         // Exactly one modifier follows the base class. Enabled and unselected gives
         // urPhInPhaseAct. Disabled gives urPhInPhaseDsbl whatever the selection. Enabled and
         // selected gives urPhInPhaseSel. For example, enabled=true, selected=false yields
         // "urPhInPhaseWhl urPhInPhaseAct".
         StringBuffer classNames = new StringBuffer();
         classNames.append("urPhInPhaseWhl");
         classNames.append(" ");
         if (pEnabled && !pSelected) {
         classNames.append("urPhInPhaseAct");
         }
         if (!pEnabled) {
         classNames.append("urPhInPhaseDsbl");
         }
         if (pEnabled && pSelected) {
         classNames.append("urPhInPhaseSel");
         }
         TagRenderer.writeAttribute(out, "class", classNames, encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "span"); 
         // nowrap keeps the status icon and the title text on one line inside the phase cell.
         _style_collector = new StringBuffer();
         String whiteSpaceValue = "nowrap";
         _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
         if (_style_collector.length() != 0) {
         TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
         }
         TagRenderer.writeTagRightChar(out);
         // A status icon is drawn only for statuses other than NONE. COMPLETED, WARNING and
         // UNAVAILABLE each map to their own class, and any other status leaves the class empty.
         if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
         TagRenderer.writeBeginTag(out, "img"); 
         String spaceGifSrc = pSystem.getSpaceGif();
         TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
         String borderValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "border", borderValue, encode);
         StringBuffer statusClass = new StringBuffer();
         if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
         statusClass.append("urPhInSucc");
         } else
         if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
         statusClass.append("urPhInWarning");
         } else
         if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
         statusClass.append("urPhInUnavaibl");
         }
         TagRenderer.writeAttribute(out, "class", statusClass, encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeEndTag(out,"img");
         }
         // The title text and its forced direction are written by a fresh UrBaseRenderer inside
         // the span.
         UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
         pUrBaseRenderer.renderUrBaseTextDirTagFragment( manager,
                                                          pControl, 
                                                          pTextDirection, 
                                                          pTitle  );
         TagRenderer.writeEndTag(out,"span");
         TagRenderer.writeEndTag(out,"td");
         // pLastItem is the collection length, so pLastItem - 1 is the last index. With 4 items,
         // indexes 0 to 2 get an arrow cell and index 3 gets the end bar. A single item gets both
         // the start bar and the end bar.
         if (pItemIndex != pLastItem-1) {
         TagRenderer.writeBeginTag(out, "td"); 
         TagRenderer.writeAttribute(out, "valign", "middle", encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "img"); 
         // Arrow ids follow pId + "-itm-img-" + index, so "ph1" with index 0 gives
         // "ph1-itm-img-0". The id is skipped when pId is empty.
         String arrowId = new StringBuffer().append(pId).append("-itm-img-").append(pItemIndex).toString();
         if (!new StringBuffer().append("-itm-img-").append(pItemIndex).toString().equals(arrowId)) {
         TagRenderer.writeAttribute(out, "Id", arrowId, encode);
         }
         String spaceGifSrc = pSystem.getSpaceGif();
         TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
         String borderValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "border", borderValue, encode);
         String arrowClass = "urPhInFurtherArrow";
         TagRenderer.writeAttribute(out, "class", arrowClass, encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeEndTag(out,"img");
         TagRenderer.writeEndTag(out,"td");
         }
         else {
         // End bar cell for the last item, with id pId + "-end" and class urPhInDesignBarEnd on
         // its space gif image.
         TagRenderer.writeBeginTag(out, "td"); 
         String endId = new StringBuffer().append(pId).append("-end").toString();
         if (!"-end".equals(endId)) {
         TagRenderer.writeAttribute(out, "Id", endId, encode);
         }
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeBeginTag(out, "img"); 
         String spaceGifSrc = pSystem.getSpaceGif();
         TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
         String borderValue = String.valueOf(0);
         TagRenderer.writeAttribute(out, "border", borderValue, encode);
         String endClass = "urPhInDesignBarEnd";
         TagRenderer.writeAttribute(out, "class", endClass, encode);
         TagRenderer.writeTagRightChar(out);
         TagRenderer.writeEndTag(out,"img");
         TagRenderer.writeEndTag(out,"td");
         }
         // Closes the inner table and the item td, leaving the strip row open so the caller's loop
         // can append the next item.
         TagRenderer.writeEndTag(out,"tr");
         TagRenderer.writeEndTag(out,"tbody");
         TagRenderer.writeEndTag(out,"table");
         TagRenderer.writeEndTag(out,"td");
    }
}
