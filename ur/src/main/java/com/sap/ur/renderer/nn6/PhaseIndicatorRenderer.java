/*
 * Writes the HTML for a phase indicator: a row of phase cells, a before-image, a spacer cell and a
 * paginator cell, followed by a deferred script that creates the control on the client. render
 * reads each property from the IPhaseIndicator and hands them to renderPhaseIndicatorFragment.
 * That method writes the outer div and a layout table, then calls renderPhaseIndicatorItemFragment
 * once per item, in collection order, inside a clipped inner row. All three methods write to the
 * render manager's one PrintWriter, so tags must open and close in strict sequence, and each
 * attribute must be written before the matching writeTagRightChar.
 */
package com.sap.ur.renderer.nn6;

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
 * Renderer class for control PhaseIndicator resp for subtype Nn6 to render the
 * markup of the control PhaseIndicator.
 * 
 * @see com.sap.ur.renderer.AbstractRenderer
 */
public class PhaseIndicatorRenderer extends AbstractRenderer {

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.ur.renderer.AbstractRenderer#render(com.sap.ur.controls.IControl,
     *      com.sap.ur.manager.IRenderManager)
     */
    public void render(IControl pElement, IRenderManager pManager) {
        
        IPhaseIndicator pControl;
        PrintWriter pOut;
        String pComment;
        
        // The cast assumes the element really is an IPhaseIndicator; any other control type throws
        // ClassCastException here, before anything has been written.
        pControl = ((IPhaseIndicator) pElement);
        // The writer fetched here is the same one the fragment methods fetch again from the
        // manager, so the marker comments and the fragment end up in one stream in order.
        pOut = pManager.getWriter();

        // The simple class name for the marker comment is whatever follows the last dot:
        // a.b.PhaseIndicator gives PhaseIndicator. A name with no dot gives lastIndexOf -1, so
        // substring(0) keeps the whole name.
        pComment = pElement.getClass().getName();
        pComment = pComment.substring(pComment.lastIndexOf('.') + 1);

        // The marking flag is read once and used for both markers, so the opening and closing
        // comments are always written as a pair around the fragment.
        boolean markControls = pManager.getRenderContext()
                .getIsControlMarkingEnabled();
        if (markControls) {
            pOut.print("<!--URC:" + pComment + "-->");
        }

        // All properties are passed as plain values. The fragment method reads nothing more from
        // the control except the custom handler strings, which it looks up through pControl.
        renderPhaseIndicatorFragment(pManager, pControl, pControl.getId(),
                pControl.getPhaseIndicatorItems(), pControl
                        .getFirstVisibleItem(), pControl.getBackgroundDesign(),
                pControl.getPaginator(), pControl
                        .getAccessibilityDescription(), pControl
                        .getVisibility());

        if (markControls) {
            // The closing marker carries no class name; the nearest preceding opening marker is
            // the one it matches.
            pOut.print("<!--/URC-->");
        }
    }

    /**
     * Renders the fragment skeleton of the PhaseIndicator. Calls the renderes
     * for all PhaseIndicatorItems.
     * 
     * @param pManager
     *            The render manager
     * @param pControl
     *            PhaseIndicator
     * @param pId
     *            Control id
     * @param pPhaseIndicatorItems
     *            Contains all phase indicator items
     * @param pFirstVisibleItem
     *            Index of first visible item
     * @param pBackgroundDesign
     *            Background design
     * @param pPaginator
     *            Paginator
     * @param pAccessibilityDescription
     *            Accessibility description
     * @param pVisibility
     *            Visibility
     */
    public void renderPhaseIndicatorFragment(IRenderManager pManager, IControl pControl, String pId,
            ICollection pPhaseIndicatorItems, String pFirstVisibleItem,
            PhaseIndicatorBackgroundDesign pBackgroundDesign,
            IPaginator pPaginator, String pAccessibilityDescription,
            Visibility pVisibility) {

        ISystem pSystem;
        PrintWriter pOut;
        StringBuffer pStyle;
        boolean encode;

        // The system object decides whether 508 mode is on and supplies the spacer image URL used
        // for every img in this renderer.
        pSystem = pManager.getSystemObject();
        pOut = pManager.getWriter();
        pStyle = new StringBuffer();

        // Every attribute written by this method uses the encode flag off, so the id, the
        // accessibility title and the class names reach the markup exactly as given.
        encode = false;

        /*********************************************************************
         * outer table
         ********************************************************************/
        // begin of main div start background
        TagRenderer.writeBeginTag(pOut, "div");
        // The style is collected while the div's other attributes are written and is emitted only
        // at the end, just before the tag is closed.
        pStyle = new StringBuffer();

        /*********************************************************************
         * style
         ********************************************************************/
        if (pVisibility == Visibility.BLANK) {
            // style hidden
            String pValueHidden = "hidden";
            // Only BLANK hides the control, and it uses visibility:hidden, so the control keeps
            // its layout space; other visibility values add nothing to the style.
            pStyle.append("visibility:").append(pValueHidden).append(";");

        }

        /*********************************************************************
         * onkeydown gotoselected
         ********************************************************************/
        /*
         * If 508 mode is set the PhaseIndicator handles accessibility specific
         * stuff
         */
        if (pSystem.getIs508()) {

            // The accessibility title is one translation with four parameters in this order: the
            // description, a nested key, the item count and a second nested key. The translated
            // text receives them in exactly this order.
            StringBuffer pAccTitle = new StringBuffer();

            List pTranslateParams = new ArrayList();
            pTranslateParams.add(pAccessibilityDescription);
            pTranslateParams.add("#SAPUR_PHASEIND_CONTROL");
            // The item count is converted to text, e.g. a collection of 4 items gives "4".
            pTranslateParams.add(pPhaseIndicatorItems.getLength() + "");
            pTranslateParams.add("#SAPUR_PHASEINDWHL_TUTOR");
            
            // The text is translated for the render context's locale, so the same control yields
            // different titles per request locale.
            pAccTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_WHL",
                    pTranslateParams, pManager.getRenderContext().getLocale()));
            
            // Title
            TagRenderer.writeAttribute(pOut, "title", pAccTitle, encode);

            // property focuseditem
            String pValue = " ";
            // focuseditem starts as a single space, the same placeholder value that lastvisible
            // gets below.
            TagRenderer.writeAttribute(pOut, "focuseditem", pValue, encode);
            
            /*********************************************************************
             * onkeydown already set -> concatenate
             ********************************************************************/
            boolean usePhaseIndSel = true;
            // check if onkeydown is already set on server side
            if (pControl instanceof IPhaseIndicator
                    && ((IPhaseIndicator) pControl)
                            .getPHASEINDICATORGOTOSEL().trim().length() != 0) {
                // write new onkeydown
                pOut.write(" onkeydown=\""
                        + ((IPhaseIndicator) pControl)
                                .getPHASEINDICATORGOTOSEL().trim());
                // if ends with ";" then do not manipulate
                usePhaseIndSel = !((IPhaseIndicator) pControl)
                        .getPHASEINDICATORGOTOSEL().trim().endsWith(";");
                // A custom handler ending in ';' counts as a complete statement: the attribute
                // quote is closed at once and no parameters follow. Otherwise '(' is appended and
                // the parameters below complete the call. "goSel" gives onkeydown="goSel( followed
                // by the arguments, while "goSel();" gives onkeydown="goSel();". The instanceof
                // guard sends any control that is not a phase indicator to the standard event.
                if (usePhaseIndSel) {
                    // open parameter list
                    pOut.write("(");
                } else {
                    // close with "
                    pOut.write("\"");
                }
            } else {
                // standard event handling
                // onkeydown
                TagRenderer.writeEventBegin(pOut, "onkeydown",
                        ClientEvent.PHASEINDICATORGOTOSEL);
            }
            // usePhaseIndSel stays true on the standard path and for an unterminated custom
            // handler. Both therefore share one argument list, the control id and then the event,
            // and writeEventEnd finishes the attribute either way.
            if (usePhaseIndSel) {
                // id
                TagRenderer.writeEventParameter(pOut, pId, "", true);
                TagRenderer.writeEventParameter(pOut, "event", false);
                TagRenderer.writeEventEnd(pOut);
            }
        }

        /*********************************************************************
         * class
         ********************************************************************/
        // resolve background design
        StringBuffer pClass = new StringBuffer();
        // Only TRANSPARENT and EMPHASIZED map to a CSS class. Any other background design leaves
        // the buffer empty, and the class attribute is still written, with an empty value.
        if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.TRANSPARENT) {
            // no background
            pClass.append("urPhInWhlTransp");
        } else if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.EMPHASIZED) {
            // background emphasized
            pClass.append("urPhInWhl");
        }
        // The class is written after the 508 attributes and before the Id; attribute order inside
        // the tag follows the call order exactly.
        TagRenderer.writeAttribute(pOut, "class", pClass, encode);

        /*********************************************************************
         * id
         ********************************************************************/
        // Id
        String pId1 = pId;
        // An empty id suppresses the Id attribute instead of writing an empty one. The suffixed
        // ids below apply the same rule through their own comparison.
        if (!"".equals(pId1)) {
            TagRenderer.writeAttribute(pOut, "Id", pId1, encode);
        }

        /*********************************************************************
         * ct
         ********************************************************************/
        // ct
        String pCt = "PhaseIndicator";
        // ct is always the fixed literal PhaseIndicator, whatever the concrete control class is.
        TagRenderer.writeAttribute(pOut, "ct", pCt, encode);

        /*********************************************************************
         * tabindex
         ********************************************************************/
        // tabindex
        String pTabindex = String
                .valueOf(0);
        // The container div gets tabindex 0 and ti 0 unconditionally, so it is focusable in every
        // mode and state.
        TagRenderer.writeAttribute(pOut, "tabindex", pTabindex, encode);

        /*********************************************************************
         * ti
         ********************************************************************/
        // ti
        String pTi = String.valueOf(0);
        TagRenderer.writeAttribute(pOut, "ti", pTi, encode);

        /*********************************************************************
         * allitems ( = number of last item )
         ********************************************************************/
        // all items
        String pAllItems = String.valueOf(pPhaseIndicatorItems.getLength() - 1);
        // allitems holds the index of the last item, not the count: five items give "4", and an
        // empty collection gives "-1".
        TagRenderer.writeAttribute(pOut, "allitems", pAllItems, encode);

        /*********************************************************************
         * done
         ********************************************************************/
        // done
        String pDone = "false";
        // done is always written as "false"; nothing in this method sets it otherwise.
        TagRenderer.writeAttribute(pOut, "done", pDone, encode);

        /*********************************************************************
         * firstvisible
         ********************************************************************/
        // first visible

        String pFirstVisibleItem2 = pFirstVisibleItem;
        // firstvisible is copied unchanged from the caller's string; nothing here checks it
        // against the item range.
        TagRenderer.writeAttribute(pOut, "firstvisible", pFirstVisibleItem2,
                encode);

        /*********************************************************************
         * lastvisible
         ********************************************************************/
        // last visible
        String pLastVisible = " ";
        // lastvisible is always a single space; this method computes no last visible item.
        TagRenderer.writeAttribute(pOut, "lastvisible", pLastVisible, encode);

        /*********************************************************************
         * selected
         ********************************************************************/
        // check selected items

        ListIterator pListIter = pPhaseIndicatorItems.getListIterator();
        // Each selected item writes its own selecteditem attribute. With no selected item the
        // attribute is absent, and with two selected items it appears twice on the same tag.
        while (pListIter.hasNext()) {
            IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) pListIter
                    .next();
            if (pThisPhaseIndicatorItem.getSelected()) {
                // write selected item
                String pSelectedItem = String.valueOf(pThisPhaseIndicatorItem
                        .getItemIndex());
                // The value is the item's own getItemIndex, not its position in this iteration, so
                // an item with index 3 gives "3" even if it comes first.
                TagRenderer.writeAttribute(pOut, "selecteditem",
                        pSelectedItem, encode);
            }
        }
        
        /*********************************************************************
         * style ( CLOSE )
         ********************************************************************/
        // write style
        if (pStyle.length() != 0) {
            // The style must be written before writeTagRightChar, because anything printed after
            // the '>' would land in the element content rather than the tag.
            TagRenderer.writeAttribute(pOut, "style", pStyle.toString(), encode);
        }
        // From here on the div's start tag is complete, and no further attributes can be added to
        // it.
        TagRenderer.writeTagRightChar(pOut);

        /*********************************************************************
         * start inner table
         ********************************************************************/
        // begin of outer table
        TagRenderer.writeBeginTag(pOut, "table");

        /*********************************************************************
         * cellpadding
         ********************************************************************/
        // cellpadding
        String pCellpadding = "0";
        TagRenderer.writeAttribute(pOut, "cellpadding", pCellpadding, encode);

        /*********************************************************************
         * cellspacing
         ********************************************************************/
        // cellspacing
        String pCellspacing = "0";
        TagRenderer.writeAttribute(pOut, "cellspacing", pCellspacing, encode);

        /*********************************************************************
         * border
         ********************************************************************/
        // border
        String pBorder = "0";
        TagRenderer.writeAttribute(pOut, "border", pBorder, encode);

        /*********************************************************************
         * width
         ********************************************************************/
        // width
        String pWidth = "100%";
        // This layout table spans the full width and holds a single row of four cells: the
        // before-image, the clipped item area, an empty spacer and the paginator.
        TagRenderer.writeAttribute(pOut, "width", pWidth, encode);

        // write close tag for table
        TagRenderer.writeTagRightChar(pOut);
        // tbody and tr opened here stay open until the end tags after the paginator cell; any new
        // cell must be written between them to remain in this row.
        TagRenderer.writeBeginTag(pOut, "tbody");
        TagRenderer.writeTagRightChar(pOut);
        TagRenderer.writeBeginTag(pOut, "tr");
        TagRenderer.writeTagRightChar(pOut);

        /*********************************************************************
         * start before there are more elements
         ********************************************************************/
        TagRenderer.writeBeginTag(pOut, "td");
        // render
        // before
        // more.gif
        TagRenderer.writeAttribute(pOut, "valign", "middle", encode);
        // The before cell holds only a spacer image whose class is urPhInMoreBefore and whose id
        // ends in -p.
        TagRenderer.writeTagRightChar(pOut);
        TagRenderer.writeBeginTag(pOut, "img");
        // id
        String imgId = pId + "-p";
        // Comparing with "-p" is the same as testing for an empty pId. With pId "pi1" the id is
        // "pi1-p" and is written; with an empty pId the result is exactly "-p" and the attribute
        // is skipped. Every suffixed id below uses this pattern.
        if (!"-p".equals(imgId))
            TagRenderer.writeAttribute(pOut, "Id", imgId, encode);
        // class
        String pMoreClass = "urPhInMoreBefore";
        TagRenderer.writeAttribute(pOut, "class", pMoreClass, encode);
        // src
        String pMoreSrc = pSystem.getSpaceGif();
        // The source is always the system spacer image; across this renderer the images differ
        // only in class and id.
        TagRenderer.writeAttribute(pOut, "src", pMoreSrc, encode);
        // border
        String pBorder2 = String.valueOf(0);
        TagRenderer.writeAttribute(pOut, "border", pBorder2, encode);
        // =================
        // td ENDE
        // =================
        TagRenderer.writeTagRightChar(pOut);
        // The img is closed with an explicit end tag after '>' rather than self-closing, as every
        // other image in this renderer is.
        TagRenderer.writeEndTag(pOut, "img");
        TagRenderer.writeEndTag(pOut, "td");

        /*********************************************************************
         * middle TD contains background and paginator
         ********************************************************************/

        // contains background image and span
        TagRenderer.writeBeginTag(pOut, "td");
        // width
        String pBackgroundTdWidth = "99%";
        // The item area cell is 99% wide and carries the id suffix -cnt when pId is non-empty.
        TagRenderer.writeAttribute(pOut, "width", pBackgroundTdWidth, encode);
        String Id2 = pId + "-cnt";
        if (!"-cnt".equals(Id2))
            TagRenderer.writeAttribute(pOut, "Id", Id2, encode);

        TagRenderer.writeTagRightChar(pOut);

        // ===============================
        // DIV wrapping inner table
        // ===============================
        TagRenderer.writeBeginTag(pOut, "div");

        // The style buffer is reset so that the outer div's visibility style is not repeated on
        // this inner div.
        pStyle = new StringBuffer();

        /*********************************************************************
         * id
         ********************************************************************/
        String Id3 = pId + "-cnt-scrl";
        // The inner div's id suffix is -cnt-scrl, written only for a non-empty pId.
        if (!"-cnt-scrl".equals(Id3))
            TagRenderer.writeAttribute(pOut, "Id", Id3, encode);

        /*********************************************************************
         * style
         ********************************************************************/
        // width
        String pWidth2 = "1px";
        // A 1px width with overflow hidden makes this div clip the item table. The style is always
        // "width:1px;overflow:hidden;", so the length check below always passes.
        pStyle.append("width:").append(pWidth2).append(";");
        // overflow
        String pOverflow = "hidden";
        pStyle.append("overflow:").append(pOverflow).append(";");

        if (pStyle.length() != 0) {
            TagRenderer.writeAttribute(pOut, "style", pStyle.toString(), encode);
        }
        // The inner div's start tag is closed after its style; the item table follows as its
        // content.
        TagRenderer.writeTagRightChar(pOut);

        // ===============================
        // TABLE
        // ===============================
        TagRenderer.writeBeginTag(pOut, "table");

        /*********************************************************************
         * cellpadding
         ********************************************************************/
        TagRenderer.writeAttribute(pOut, "cellpadding", "0", encode);
        /*********************************************************************
         * cellspacing
         ********************************************************************/
        TagRenderer.writeAttribute(pOut, "cellspacing", "0", encode);
        /*********************************************************************
         * border
         ********************************************************************/
        TagRenderer.writeAttribute(pOut, "border", "0", encode);

        // This inner table sets no width, so it is as wide as its item cells, and the clipping div
        // around it decides how much of it is shown.
        TagRenderer.writeTagRightChar(pOut);
        // open tbody
        TagRenderer.writeBeginTag(pOut, "tbody");
        TagRenderer.writeTagRightChar(pOut);
        // open tr
        TagRenderer.writeBeginTag(pOut, "tr");
        // id for tr
        String Id4 = pId + "-cnt-itm";
        // The row that receives one td per item has the id suffix -cnt-itm.
        if (!"-cnt-itm".equals(Id4))
            TagRenderer.writeAttribute(pOut, "Id", Id4, encode);

        // The row stays open while the loop below appends item cells; each item call must leave it
        // open and balanced.
        TagRenderer.writeTagRightChar(pOut);

        /*********************************************************************
         * now render the fragment for each item
         ********************************************************************/
        ListIterator pListIter2 = pPhaseIndicatorItems.getListIterator();
        // Items are rendered in iteration order. The collection length is passed twice: as
        // pLastItem, which decides which cell gets the end bar, and as pItems, the total shown in
        // accessibility titles.
        while (pListIter2.hasNext()) {
            IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) pListIter2
                    .next();
            // render fragment
            renderPhaseIndicatorItemFragment(pManager, pControl, pId,
                    pThisPhaseIndicatorItem.getItemIndex(),
                    pThisPhaseIndicatorItem.getTooltip(),
                    pThisPhaseIndicatorItem.getTitle(),
                    pThisPhaseIndicatorItem.getItemStatus(),
                    pThisPhaseIndicatorItem.getEnabled(),
                    pThisPhaseIndicatorItem.getSelected(),
                    pPhaseIndicatorItems.getLength(),
                    pThisPhaseIndicatorItem.getTextDirection(),
                    pPhaseIndicatorItems.getLength());
        }

        /*********************************************************************
         * close table
         ********************************************************************/

        TagRenderer.writeEndTag(pOut, "tr");
        // The closing order mirrors the opening order: tr, tbody and table of the item row, then
        // the clipping div and the -cnt cell.
        TagRenderer.writeEndTag(pOut, "tbody");
        TagRenderer.writeEndTag(pOut, "table");
        TagRenderer.writeEndTag(pOut, "div");
        TagRenderer.writeEndTag(pOut, "td");

        /*********************************************************************
         * spanner
         ********************************************************************/

        // spanner width = 100%
        TagRenderer.writeBeginTag(pOut, "td");
        // The spacer cell is empty and only takes up the remaining width of the layout row.
        TagRenderer.writeAttribute(pOut, "width", "100%", encode);
        TagRenderer.writeTagRightChar(pOut);
        // closing tag
        TagRenderer.writeEndTag(pOut, "td");

        /*********************************************************************
         * paginator
         ********************************************************************/
        TagRenderer.writeBeginTag(pOut, "td");
        // The paginator cell has a fixed width of 33, is right aligned, has the id suffix -pag and
        // the class urPhInScrollBtns.
        TagRenderer.writeAttribute(pOut, "width", "33", encode);
        TagRenderer.writeAttribute(pOut, "align", "right", encode);
        String Id5 = pId + "-pag";
        if (!"-pag".equals(Id5))
            TagRenderer.writeAttribute(pOut, "Id", Id5, encode);

        String pClass2 = "urPhInScrollBtns";
        TagRenderer.writeAttribute(pOut, "class", pClass2, encode);
        TagRenderer.writeTagRightChar(pOut);
        // render paginator
        if (pPaginator != null) {
            // The paginator is rendered through the manager while this cell is open, so its markup
            // lands inside the cell. With a null paginator the cell is still written, empty.
            pManager.render(pPaginator);
        }

        // closing tag
        TagRenderer.writeEndTag(pOut, "td");

        /*********************************************************************
         * IMPORTANT: end table and tr
         ********************************************************************/
        TagRenderer.writeEndTag(pOut, "tr");
        // =================
        // table ENDE
        // =================
        TagRenderer.writeEndTag(pOut, "tbody");
        // These end tags close the layout row, tbody and table opened before the before-image
        // cell; the next end tag closes the outer container div.
        TagRenderer.writeEndTag(pOut, "table");
        // =================
        // main div ende
        // =================
        TagRenderer.writeEndTag(pOut, "div");

        /*********************************************************************
         * scripts
         ********************************************************************/
        // begin custom code block
        TagRenderer.writeBeginTag(pOut, "script");
        // defer
        TagRenderer.writeAttribute(pOut, "defer", "", false);
        // The script comes after the closing div, so the elements it refers to by id precede it in
        // the markup. defer is written with an empty value and encoding off.
        TagRenderer.writeTagRightChar(pOut);

        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // function call begin
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        TagRenderer.writeFunctionCallBegin(pOut,
                ClientEvent.PHASEINDICATORCREATE);

        // param 1 Id
        TagRenderer.writeEventParameter(pOut, pId, "", true);

        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // function call end
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        TagRenderer.writeFunctionCallEnd(pOut);

        // end block
        TagRenderer.writeEndTag(pOut, "script");
        /*********************************************************************
         * end scripts
         ********************************************************************/
    }

    /**
     * Renders the fragment for a PhaseIndicatorItem
     * 
     * @param pManager
     *            The render manager
     * @param pControl
     *            The control
     * @param pId
     *            Id of PhaseIndicator
     * @param pItemIndex
     *            Index of PhaseIndicatorItem
     * @param pTooltip
     *            Tooltip of PhaseIndicatorItem
     * @param pTitle
     *            Title of PhaseIndicatorItem
     * @param pItemStatus
     *            Status of PhaseIndicatorItem
     * @param pEnabled
     *            Enableing
     * @param pSelected
     *            Selection status
     * @param pLastItem
     *            Last item
     * @param pTextDirection
     *            Text direction
     * @param pItems
     *            Number of items
     */
    public void renderPhaseIndicatorItemFragment(IRenderManager pManager, IControl pControl, String pId,
            int pItemIndex, String pTooltip, String pTitle,
            PhaseIndicatorItemStatus pItemStatus, boolean pEnabled,
            boolean pSelected, int pLastItem,
            ForcedTextDirection pTextDirection, int pItems) {
        
        ISystem pSystem;
        PrintWriter pOut;
        StringBuffer pStyle;
        boolean encode;

        // Both values are fetched again on each call, so every item cell looks up 508 mode and the
        // spacer image on its own.
        pSystem = pManager.getSystemObject();
        pOut = pManager.getWriter();
        pStyle = new StringBuffer();

        encode = false;

        /*********************************************************************
         * begin item td
         ********************************************************************/
        // now the tds for the items

        TagRenderer.writeBeginTag(pOut, "td");

        /*********************************************************************
         * Id
         ********************************************************************/
        // id of td
        String Id = pId + "-" + "itm" + "-" + pItemIndex;
        // The item cell id is pId-itm-index, e.g. "pi-itm-2" for pId "pi" and index 2. Comparing
        // with the suffix alone skips the attribute exactly when pId is empty.
        if (!("-itm-" + pItemIndex).equals(Id))
            TagRenderer.writeAttribute(pOut, "Id", Id, encode);

        /*********************************************************************
         * Content changes for 508 mode
         ********************************************************************/
        /*
         * In 508 mode a phase item contains the phase status, and the title
         * contains additionally the information if the item is selected or not
         */

        if (pSystem.getIs508()) {

            /*********************************************************************
             * phasestatus
             ********************************************************************/
            StringBuffer pPhaseStatus = new StringBuffer();
            // check phase status
            // just render "" if it is NONE
            if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
                // check how status of item is, and write it into pPhaseStatus
                if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
                    // In 508 mode, phasestatus carries a translated status word built with an
                    // empty parameter list. NONE, or any status not matched below, leaves it
                    // empty, and the attribute is written even then.
                    List pTranslateParams = new ArrayList();
                    pPhaseStatus.append(TagRenderer.translate(
                            "#SAPUR_PHASEIND_UNAVAILIBLE", pTranslateParams,
                            pManager.getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
                    List pTranslateParams = new ArrayList();
                    pPhaseStatus.append(TagRenderer.translate(
                            "#SAPUR_PHASEIND_COMPLETED", pTranslateParams,
                            pManager.getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
                    List pTranslateParams = new ArrayList();
                    pPhaseStatus.append(TagRenderer.translate(
                            "#SAPUR_PHASEIND_WARNING", pTranslateParams,
                            pManager.getRenderContext().getLocale()));
                }
            }

            // write pPhaseStatus
            TagRenderer
                    .writeAttribute(pOut, "phasestatus", pPhaseStatus, encode);

            /*********************************************************************
             * title
             ********************************************************************/
            StringBuffer pAccTitle = new StringBuffer();
            // check title of item
            if (pSelected) {
                /*
                 * if selected string additionally contains "selected"
                 */
                // selected
                // check phase status
                if (pItemStatus == PhaseIndicatorItemStatus.NONE) {

                    // Selected item with no status: the selected marker takes the status slot. The
                    // parameters are title, marker, 1-based position, total count, tooltip and a
                    // closing key, e.g. index 2 of 5 gives "3" and "5".
                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add("#SAPUR_PHASEIND_SELECTED");
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_NONE");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {

                    // Selected but unavailable: the unavailable key takes the place of the
                    // selected marker, so this parameter list is the same as the one for an
                    // unselected unavailable item.
                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add("#SAPUR_PHASEIND_UNAVAILIBLE");
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_NONE");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {

                    // Selected completed and warning items use a separate key with seven
                    // parameters, since both the status key and the selected marker are passed.
                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add("#SAPUR_PHASEIND_COMPLETED");
                    pTranslateParams.add("#SAPUR_PHASEIND_SELECTED");
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_NONE");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL_SEL",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {

                    // Same shape as the completed case, with the warning key in the status slot.
                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add("#SAPUR_PHASEIND_WARNING");
                    pTranslateParams.add("#SAPUR_PHASEIND_SELECTED");
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_NONE");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL_SEL",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                }

            } else {

                // not selected
                // check phase status
                if (pItemStatus == PhaseIndicatorItemStatus.NONE) {

                    // Unselected item with no status: the only branch with five parameters and no
                    // status key, so it uses its own translation key. The last parameter is the
                    // enabled key whatever pEnabled is, because pEnabled is never read for the
                    // title.
                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_ENABLED");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL2",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {

                    // Unselected unavailable ends with the none key, while unselected completed
                    // and warning below end with the enabled key.
                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add("#SAPUR_PHASEIND_UNAVAILIBLE");
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_NONE");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {

                    // The position argument is always pItemIndex + 1, so the first item reads as 1
                    // of the total.
                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add("#SAPUR_PHASEIND_COMPLETED");
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_ENABLED");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                } else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {

                    List pTranslateParams = new ArrayList();
                    pTranslateParams.add(pTitle);
                    pTranslateParams.add("#SAPUR_PHASEIND_WARNING");
                    pTranslateParams.add((pItemIndex + 1) + "");
                    pTranslateParams.add(pItems + "");
                    pTranslateParams.add(pTooltip);
                    pTranslateParams.add("#SAPUR_PHASEIND_ENABLED");

                    pAccTitle
                            .append(TagRenderer.translate(
                                    "#SAPUR_PHASEIND_STATUS_WHL",
                                    pTranslateParams, pManager
                                            .getRenderContext().getLocale()));
                }
            }

            // Title
            TagRenderer.writeAttribute(pOut, "title", pAccTitle, encode);

        } else {

            /*
             * if not in 508 mode the regular tooltip path is taken
             */

            /*********************************************************************
             * title
             ********************************************************************/
            // tooltip
            String pItemTitle = pTooltip;
            // Outside 508 mode only the tooltip becomes the title, and an empty tooltip writes no
            // title attribute; pTitle is shown as cell text further down instead.
            if (!"".equals(pItemTitle))
                TagRenderer.writeAttribute(pOut, "title", pItemTitle, encode);
        }

        /*********************************************************************
         * sel
         ********************************************************************/
        String pSel;
        // sel is always written, as "true" or "false".
        if (!pSelected) {
            pSel = "false";
            TagRenderer.writeAttribute(pOut, "sel", pSel, encode);
        } else {
            pSel = "true";
            TagRenderer.writeAttribute(pOut, "sel", pSel, encode);

            /*********************************************************************
             * tabindex
             ********************************************************************/
            String pTabindex = String.valueOf(0);
            // Only the selected item cell gets tabindex and ti 0. Unselected item cells get no
            // tabindex, so among the items only the selected one is in the tab order.
            TagRenderer.writeAttribute(pOut, "tabindex", pTabindex, encode);
            /*********************************************************************
             * ti
             ********************************************************************/
            String pTi = String.valueOf(0);
            TagRenderer.writeAttribute(pOut, "ti", pTi, encode);
        }

        /*********************************************************************
         * status
         ********************************************************************/
        // onclick and onkeydown; the status parameter is "false" if the item
        // is unavailable or disabled
        if (pItemStatus != PhaseIndicatorItemStatus.UNAVAILABLE
                && pEnabled == true) {
            // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
            // function call begin
            // +++++++++++++++++++++++++++++++++++++++++++++++++++++++

            /*********************************************************************
             * onclick Already set -> concatenate
             ********************************************************************/
            boolean usePhaseOnClick = true;
            // check if onclick is already set on server side
            if (pControl instanceof IPhaseIndicator
                    && ((IPhaseIndicator) pControl).getPHASEONCLICK().trim()
                            .length() != 0) {
                // write new onclick
                pOut.write(" onclick=\""
                        + ((IPhaseIndicator) pControl).getPHASEONCLICK().trim());
                // if ends with ";" then do not manipulate
                usePhaseOnClick = !((IPhaseIndicator) pControl)
                        .getPHASEONCLICK().trim().endsWith(";");
                // Custom onclick works like the container's onkeydown: a trailing ';' writes the
                // handler as given and closes the attribute; otherwise '(' is appended and the
                // arguments below finish the call.
                if (usePhaseOnClick) {
                    // open parameter list
                    pOut.write("(");
                } else {
                    // close with "
                    pOut.write("\"");
                }
            } else {
                // standard event handling
                TagRenderer
                        .writeEventBegin(pOut, "onclick", ClientEvent.PHASEONCLICK);

            }
            // The arguments are the control id, the item index, the literal "true" for an
            // available and enabled item, and the event; for item 3 of control "pi" they are "pi",
            // 3, true and the event.
            if (usePhaseOnClick) {
                // Id of PhaseIndicator
                TagRenderer.writeEventParameter(pOut, pId, "", true);
                // item
                TagRenderer.writeEventParameter(pOut, pItemIndex, 0, false);
                // status
                TagRenderer.writeEventParameter(pOut, "true", "", false);
                // event
                TagRenderer.writeEventParameter(pOut, "event", false);
                // end
                TagRenderer.writeEventEnd(pOut);
            }

            /*********************************************************************
             * onkeydown Already set -> concatenate
             ********************************************************************/
            boolean usePhaseItemAcc = true;
            // check if onkeydown is already set on server side
            if (pControl instanceof IPhaseIndicator
                    && ((IPhaseIndicator) pControl)
                            .getPHASEINDICATORITEMACC().trim().length() != 0) {
                // write new onkeydown
                pOut.write(" onkeydown=\""
                        + ((IPhaseIndicator) pControl)
                                .getPHASEINDICATORITEMACC().trim());
                // if ends with ";" then do not manipulate
                usePhaseItemAcc = !((IPhaseIndicator) pControl)
                        .getPHASEINDICATORITEMACC().trim().endsWith(";");
                // The item keyboard handler follows the same override rule, using the
                // item-accessibility handler string of the control.
                if (usePhaseItemAcc) {
                    // open parameter list
                    pOut.write("(");
                } else {
                    // close with "
                    pOut.write("\"");
                }
            } else {
                // standard event handling
                TagRenderer.writeEventBegin(pOut, "onkeydown",
                        ClientEvent.PHASEINDICATORITEMACC);
            }

            // Same four arguments as onclick, so click and key handling receive the same status
            // for the item.
            if (usePhaseItemAcc) {
                // Id of PhaseIndicator
                TagRenderer.writeEventParameter(pOut, pId, "", true);
                // item
                TagRenderer.writeEventParameter(pOut, pItemIndex, 0, false);
                // status
                TagRenderer.writeEventParameter(pOut, "true", "", false);
                // event
                TagRenderer.writeEventParameter(pOut, "event", false);
                // end
                TagRenderer.writeEventEnd(pOut);
            }
        } else {
            // unavailable or disabled
            // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
            // function call begin
            // +++++++++++++++++++++++++++++++++++++++++++++++++++++++

            /*********************************************************************
             * onclick Already set -> concatenate
             ********************************************************************/
            boolean usePhaseOnClick = true;
            // check if onclick is already set on server side
            if (pControl instanceof IPhaseIndicator
                    && ((IPhaseIndicator) pControl).getPHASEONCLICK().trim()
                            .length() != 0) {
                // write new onclick
                pOut.write(" onclick=\""
                        + ((IPhaseIndicator) pControl).getPHASEONCLICK().trim());
                // if ends with ";" then do not manipulate
                usePhaseOnClick = !((IPhaseIndicator) pControl)
                        .getPHASEONCLICK().trim().endsWith(";");
                // Disabled or unavailable items still get both handlers with the same override
                // rule; only the status argument changes.
                if (usePhaseOnClick) {
                    // open parameter list
                    pOut.write("(");
                } else {
                    // close with "
                    pOut.write("\"");
                }
            } else {
                // standard event handling
                TagRenderer
                        .writeEventBegin(pOut, "onclick", ClientEvent.PHASEONCLICK);
            }

            // Here the status is "false". An item that is both disabled and unavailable is treated
            // the same as one that is only one of the two.
            if (usePhaseOnClick) {
                // Id of PhaseIndicator
                TagRenderer.writeEventParameter(pOut, pId, "", true);
                // item
                TagRenderer.writeEventParameter(pOut, pItemIndex, 0, false);
                // status
                TagRenderer.writeEventParameter(pOut, "false", "", false);
                // event
                TagRenderer.writeEventParameter(pOut, "event", false);
                // end
                TagRenderer.writeEventEnd(pOut);
            }

            /*********************************************************************
             * onkeydown Already set -> concatenate
             ********************************************************************/
            boolean usePhaseItemAcc = true;
            // check if onkeydown is already set on server side
            if (pControl instanceof IPhaseIndicator
                    && ((IPhaseIndicator) pControl)
                            .getPHASEINDICATORITEMACC().trim().length() != 0) {
                // write new onkeydown
                pOut.write(" onkeydown=\""
                        + ((IPhaseIndicator) pControl)
                                .getPHASEINDICATORITEMACC().trim());
                // if ends with ";" then do not manipulate
                usePhaseItemAcc = !((IPhaseIndicator) pControl)
                        .getPHASEINDICATORITEMACC().trim().endsWith(";");
                // Same override rule for onkeydown in the disabled or unavailable case, using the
                // same handler string as above.
                if (usePhaseItemAcc) {
                    // open parameter list
                    pOut.write("(");
                } else {
                    // close with "
                    pOut.write("\"");
                }
            } else {
                // standard event handling
                TagRenderer.writeEventBegin(pOut, "onkeydown",
                        ClientEvent.PHASEINDICATORITEMACC);
            }

            // Apart from the "false" status, these arguments match the enabled branch: id, item
            // index, then the event.
            if (usePhaseItemAcc) {
                // Id of PhaseIndicator
                TagRenderer.writeEventParameter(pOut, pId, "", true);
                // item
                TagRenderer.writeEventParameter(pOut, pItemIndex, 0, false);
                // status
                TagRenderer.writeEventParameter(pOut, "false", "", false);
                // event
                TagRenderer.writeEventParameter(pOut, "event", false);
                // end
                TagRenderer.writeEventEnd(pOut);
            }
        }
        /*********************************************************************
         * focus value
         ********************************************************************/

        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // function call begin
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        boolean usePhaseItemFocus = true;
        // check if onfocus is already set on server side
        if (pControl instanceof IPhaseIndicator
                && ((IPhaseIndicator) pControl)
                        .getPHASEINDICATORITEMFOCUSVALUE().trim().length() != 0) {
            // write new onfocus
            pOut.write(" onfocus=\""
                    + ((IPhaseIndicator) pControl)
                            .getPHASEINDICATORITEMFOCUSVALUE().trim());
            // if ends with ";" then do not manipulate
            usePhaseItemFocus = !((IPhaseIndicator) pControl)
                    .getPHASEINDICATORITEMFOCUSVALUE().trim().endsWith(";");
            // The focus handler uses the same override rule but is written for every item,
            // whatever its status or enabled state.
            if (usePhaseItemFocus) {
                // open parameter list
                pOut.write("(");
            } else {
                // close with "
                pOut.write("\"");
            }
        } else {
            // standard event handling
            TagRenderer.writeEventBegin(pOut, "onfocus",
                    ClientEvent.PHASEINDICATORITEMFOCUSVALUE);
        }

        // The focus arguments leave out the status: only the id, the item index and the event.
        if (usePhaseItemFocus) {
            // Id of PhaseIndicator
            TagRenderer.writeEventParameter(pOut, pId, "", true);
            // item
            TagRenderer.writeEventParameter(pOut, pItemIndex, 0, false);
            // event
            TagRenderer.writeEventParameter(pOut, "event", false);
            // end
            TagRenderer.writeEventEnd(pOut);
        }

        /*********************************************************************
         * end item td (CLOSE)
         ********************************************************************/
        TagRenderer.writeTagRightChar(pOut);

        /*********************************************************************
         * Start table inside item
         ********************************************************************/
        // table
        TagRenderer.writeBeginTag(pOut, "table");
        // cellpadding
        TagRenderer.writeAttribute(pOut, "cellpadding", "0", encode);
        // cellspacing
        TagRenderer.writeAttribute(pOut, "cellspacing", "0", encode);
        // border
        TagRenderer.writeAttribute(pOut, "border", "0", encode);
        // Each item cell holds its own small table whose single row has an optional start bar, the
        // phase cell, and then either an arrow or an end bar.
        TagRenderer.writeTagRightChar(pOut);
        // open tbody
        TagRenderer.writeBeginTag(pOut, "tbody");
        TagRenderer.writeTagRightChar(pOut);
        // open tr
        TagRenderer.writeBeginTag(pOut, "tr");

        TagRenderer.writeTagRightChar(pOut);

        /*********************************************************************
         * if first item: render left td with design bar start image
         ********************************************************************/

        if (pItemIndex == 0) {
            // open td
            TagRenderer.writeBeginTag(pOut, "td");
            // Id of td
            String divId = pId + "-start";
            // Only the item whose index is 0 gets the start bar cell with id suffix -start. This
            // depends on the item indices starting at 0, not on the iteration order.
            if (!"-start".equals(divId))
                TagRenderer.writeAttribute(pOut, "Id", divId, encode);
            TagRenderer.writeTagRightChar(pOut);
            // open image now
            TagRenderer.writeBeginTag(pOut, "img");
            // src
            String divDesignBarClass0 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pOut, "src", divDesignBarClass0, encode);
            // border
            String boder = String.valueOf(0);
            TagRenderer.writeAttribute(pOut, "border", boder, encode);
            // class
            String clas = "urPhInDesignBarStart";
            // The start bar image is distinguished only by its class urPhInDesignBarStart; its
            // source is the same spacer image.
            TagRenderer.writeAttribute(pOut, "class", clas, encode);
            // close no content
            TagRenderer.writeTagRightChar(pOut);
            TagRenderer.writeEndTag(pOut, "img");
            // close td
            TagRenderer.writeEndTag(pOut, "td");
        }
        /*********************************************************************
         * td for center ( phase background color )
         ********************************************************************/
        // open td
        TagRenderer.writeBeginTag(pOut, "td");

        /*********************************************************************
         * class ( not yet closed )
         ********************************************************************/
        // set complete class for td
        StringBuffer pClass = new StringBuffer();
        // The cell class is "urPhInPhaseWhl " plus exactly one state class, because the three
        // tests below cover enabled and unselected, disabled, and enabled and selected with no
        // overlap.
        pClass.append("urPhInPhaseWhl");
        pClass.append(" ");

        // set class depending on state
        if (pEnabled && !pSelected) {
            pClass.append("urPhInPhaseAct");
        }
        // A disabled item gets urPhInPhaseDsbl even when selected, e.g. "urPhInPhaseWhl
        // urPhInPhaseDsbl"; being selected only counts while the item is enabled.
        if (pEnabled == false) {
            pClass.append("urPhInPhaseDsbl");
        }
        if (pEnabled && pSelected) {
            pClass.append("urPhInPhaseSel");
        }
        // write class
        TagRenderer.writeAttribute(pOut, "class", pClass, encode);

        /*********************************************************************
         * close td start tag
         ********************************************************************/
        // close td without writing an end tag
        TagRenderer.writeTagRightChar(pOut);

        /*********************************************************************
         * SPAN element with status image and title but do not close it
         ********************************************************************/
        TagRenderer.writeBeginTag(pOut, "span");

        // A fresh buffer for the span; its style is always "white-space:nowrap;", which keeps the
        // status image and the title on one line.
        pStyle = new StringBuffer();

        /*********************************************************************
         * style
         ********************************************************************/
        // white-space
        String whiteSpace = "nowrap";
        pStyle.append("white-space:").append(whiteSpace).append(";");

        // write style
        if (pStyle.length() != 0) {
            // The span's start tag is closed here, but its end tag comes only after the status
            // image and title text.
            TagRenderer.writeAttribute(pOut, "style", pStyle.toString(), encode);
        }
        // write close tag and don't write end tag
        TagRenderer.writeTagRightChar(pOut);

        /*********************************************************************
         * status image
         ********************************************************************/
        // if status is not NONE, we have to render it
        if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
            /*********************************************************************
             * begin image first ! ( for new status )
             ********************************************************************/
            // begin image
            TagRenderer.writeBeginTag(pOut, "img");

            /* src */
            String pGif = pSystem.getSpaceGif();
            // The status image is written only for a status other than NONE, and it always uses
            // the spacer source.
            TagRenderer.writeAttribute(pOut, "src", pGif, encode);

            /* border */
            String border = String.valueOf(0);
            TagRenderer.writeAttribute(pOut, "border", border, encode);
            /*********************************************************************
             * class
             ********************************************************************/

            // set class for image

            StringBuffer pItemClass = new StringBuffer();

            // status completed
            if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
                // COMPLETED, WARNING and UNAVAILABLE each map to one class; a status matched by
                // none of them gives an empty class attribute.
                pItemClass.append("urPhInSucc");
            } else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
                // status warning
                pItemClass.append("urPhInWarning");
            } else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
                // set class for unavailable item
                // add unavaibl to the class
                pItemClass.append("urPhInUnavaibl");
            }

            // write item class
            TagRenderer.writeAttribute(pOut, "class", pItemClass, encode);
            // class end

            // close without writing end tag
            TagRenderer.writeTagRightChar(pOut);

            // close image
            TagRenderer.writeEndTag(pOut, "img");
        }

        /*********************************************************************
         * DIR tag and title
         ********************************************************************/

        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        // The title text is written by the shared base renderer with pTextDirection, called
        // between the span's start tag and its end tag.
        pUrBaseRenderer.renderUrBaseTextDirTagFragment(pManager, pControl,
                pTextDirection, pTitle);

        // close span
        TagRenderer.writeEndTag(pOut, "span");

        /*********************************************************************
         * end td
         ********************************************************************/
        TagRenderer.writeEndTag(pOut, "td");

        /*********************************************************************
         * end transition img
         ********************************************************************/
        /*
         * Transition image is not needed for last item. For each other element
         * we have to insert transition image
         */

        if (pItemIndex != pLastItem - 1) {
            // open td for furthter arrow element
            TagRenderer.writeBeginTag(pOut, "td");
            // valign
            TagRenderer.writeAttribute(pOut, "valign", "middle", encode);
            // close td start tag
            TagRenderer.writeTagRightChar(pOut);

            // open image for furthter arrow
            TagRenderer.writeBeginTag(pOut, "img");
            // Id
            String furtherArrowId = pId + "-" + "itm" + "-" + "img" + "-"
                    + pItemIndex;
            // Every item except the one whose index equals pLastItem - 1 gets an arrow cell. With
            // three items, indices 0 and 1 get arrows with ids pId-itm-img-0 and pId-itm-img-1,
            // and index 2 gets the end bar.
            if (!("-" + "itm" + "-" + "img" + "-" + pItemIndex)
                    .equals(furtherArrowId))
                TagRenderer.writeAttribute(pOut, "Id", furtherArrowId, encode);
            // src
            String furtherArrowGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pOut, "src", furtherArrowGif, encode);

            // border
            String border2 = String.valueOf(0);
            TagRenderer.writeAttribute(pOut, "border", border2, encode);

            // class
            String furtherArrowClass = "urPhInFurtherArrow";
            // The arrow image is distinguished by the class urPhInFurtherArrow; its source is the
            // spacer image like all the others.
            TagRenderer
                    .writeAttribute(pOut, "class", furtherArrowClass, encode);

            // close without writing end tag
            TagRenderer.writeTagRightChar(pOut);

            // close image
            TagRenderer.writeEndTag(pOut, "img");

            // close td for furthter arrow element
            TagRenderer.writeEndTag(pOut, "td");

        } else {
            // open td
            TagRenderer.writeBeginTag(pOut, "td");
            // Id of end
            String endId = pId + "-end";
            // The last item closes the bar with an end cell, id suffix -end, holding the
            // urPhInDesignBarEnd image.
            if (!"-end".equals(endId))
                TagRenderer.writeAttribute(pOut, "Id", endId, encode);

            // close without writing end tag
            TagRenderer.writeTagRightChar(pOut);
            // open IMG to end design bar
            TagRenderer.writeBeginTag(pOut, "img");
            // src
            String endClass0 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(pOut, "src", endClass0, encode);
            // border
            String border3 = String.valueOf(0);
            TagRenderer.writeAttribute(pOut, "border", border3, encode);

            // class
            String imgEndClass = "urPhInDesignBarEnd";
            TagRenderer.writeAttribute(pOut, "class", imgEndClass, encode);

            // close image with no content
            TagRenderer.writeTagRightChar(pOut);

            // As elsewhere, the image gets an explicit end tag after its '>' rather than
            // self-closing.
            TagRenderer.writeEndTag(pOut, "img");

            TagRenderer.writeEndTag(pOut, "td");

        }
        /*********************************************************************
         * close table inside item
         ********************************************************************/

        TagRenderer.writeEndTag(pOut, "tr");
        // The inner row, tbody and table are closed in reverse order of opening.
        TagRenderer.writeEndTag(pOut, "tbody");
        TagRenderer.writeEndTag(pOut, "table");
        // This final end tag closes the item td opened at the start of the method and leaves the
        // caller's -cnt-itm row open for the next item.
        TagRenderer.writeEndTag(pOut, "td");
    }
}
