/*
 * Renders a pattern container sequence control as nested HTML tables, written straight to the
 * render manager's PrintWriter. The output has a header with an optional title tab, step items,
 * previous and next angle cells and an icon cell, then a collapsible body holding each item's
 * content, then a footer. render reads the control's properties once and passes them to
 * renderPatternContainerSequenceFragment, which lays out the outer table and hands the step row,
 * the per-item cells and the content divs to the smaller fragment methods. Paging comes from the
 * selected index and the maximum visible item count: the page start is (selectedIndex /
 * maxVisible) * maxVisible, and the header, connector row and body all work from that same start
 * index. Each TagRenderer call appends raw markup in order, so every attribute must be written
 * before writeTagRightChar closes its start tag.
 */
package com.sap.ur.renderer.nn7;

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
 * <code> PatternContainerSequenceRenderer</code> class.
 */
public class PatternContainerSequenceRenderer extends AbstractRenderer {

    /**
     * public constructor
     */

    public PatternContainerSequenceRenderer() {
    }

    /**
     * Entry point for one control. It pulls the layout inputs from the sequence through its
     * getters and passes them as plain values to renderPatternContainerSequenceFragment. The
     * fragment methods then work from these values and the item collections, and read the control
     * itself only for the optional client handler strings.
     */
    public void render(IControl element, IRenderManager manager) {
        // The cast throws ClassCastException if this renderer is given any other control type. The
        // IControl reference is still passed on unchanged, so the fragments can make their own
        // instanceof checks before reading handler strings.
        IPatternContainerSequence pControl = (IPatternContainerSequence)element;
        PrintWriter out = manager.getWriter();
        // Uses the runtime class of the control, not of this renderer. For a class named pkg.Seq,
        // lastIndexOf('.') finds the final dot and substring yields Seq. A name without a dot
        // gives index -1, so adding 1 keeps the whole string.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        // Read once, so the opening and closing marker comments are either both written or both
        // left out, and they enclose exactly this control's markup.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

        if(markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        // Each argument is labelled with the parameter it feeds. The fragment signature is long
        // and positional, so swapping two boolean getters here would still compile but would
        // change the layout; keep this order in step with the method declaration.
        renderPatternContainerSequenceFragment(manager,pControl         //control
                ,
                pControl.getId()        //pId
                ,
                pControl.getDesign()        //PatternContainerDesign pDesign
                ,
                pControl.getTitleItem()        //IPatternContainerSequenceItem pTitleItem
                ,
                pControl.getHasTitle()        //boolean pHasTitle
                ,
                pControl.getHasTitleContent()        //boolean pHasTitleContent
                ,
                pControl.getTitleSelected()        //boolean pTitleSelected
                ,
                pControl.getItems()        //ICollection pItems
                ,
                pControl.getPaginator()        //IPaginator pPaginator
                ,
                pControl.getHasOptionMenu()        //boolean pHasOptionMenu
                ,
                pControl.getOptionMenuId()        //string pOptionMenuId
                ,
                pControl.getHasAdditionalButtons()        //boolean pHasAdditionalButtons
                ,
                pControl.getAdditionalButtons()        //ICollection pAdditionalButtons
                ,
                pControl.getCollapsed()        //boolean pCollapsed
                ,
                pControl.getMaxVisibleItems()        //int pMaxVisibleItems
                ,
                pControl.getSelectedIndex()        //int pSelectedIndex
                ,
                pControl.getScrollableItems()        //boolean pScrollableItems
                ,
                pControl.getHasContentConnector()        //boolean pHasContentConnector
                ,
                pControl.getAccessibilityDescription()        //string pAccessibilityDescription
                ,
                pControl.getVisibility());//Visibility pVisibility

        // The closing marker is written after the whole fragment, including the trailing deferred
        // script, so the marked region covers all output of this control.
        if(markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Writes the complete markup: an outer single-column table whose first tbody is the header
     * (one of two layouts, chosen by pHasContentConnector), whose second tbody pId-tbd holds the
     * item contents and is hidden when pCollapsed, and whose third tbody is the footer.
     * pMaxVisibleItems must be positive, because the page start is computed by integer division by
     * it and zero throws ArithmeticException. pItems must not be null, and pTitleItem must be
     * non-null whenever pHasTitle or pHasTitleContent is set.
     */
    public void renderPatternContainerSequenceFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, IPatternContainerSequenceItem pTitleItem, boolean pHasTitle, boolean pHasTitleContent, boolean pTitleSelected, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector, String pAccessibilityDescription, Visibility pVisibility) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        StringBuffer sbTemp;
        StringBuffer style;
        String strTemp;
        // Structural attributes are written with encoding off. Only the localized title and alt
        // texts below pass true, because they embed the accessibility description and translated
        // text.
        boolean encode = false;

        // Opens the outer table tag. Its attributes follow one by one and the tag stays open until
        // the writeTagRightChar call further down, so any new attribute must be placed before that
        // call.
        TagRenderer.writeBeginTag(out, "table");

        TagRenderer.writeAttribute(out, "border", "0", encode);

        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

        TagRenderer.writeAttribute(out, "cols", "1", encode);

        style = new StringBuffer();
        // BLANK hides the control but keeps its space, using visibility:hidden rather than
        // display:none. The rule is only collected into the style buffer here; the style attribute
        // itself is written after the event handlers.
        if(pVisibility == Visibility.BLANK) {
            strTemp = "hidden";
            style.append("visibility" + ":").append(strTemp).append(";");
        }

        strTemp = pId;
        // An empty id leaves out the id attribute. Many derived ids below use the same test: pId
        // plus a suffix is compared with the bare suffix, which matches only when pId is empty.
        if(!"".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        // ct carries a fixed type literal, whichever implementation class is rendered; it is
        // independent of the class name used in the marker comment.
        strTemp = "PatternContainerSequence";
        TagRenderer.writeAttribute(out, "ct", strTemp, encode);

        // String.valueOf on a boolean yields the literal true or false, so the collapsed attribute
        // is written in both states.
        strTemp = String.valueOf(pCollapsed);
        TagRenderer.writeAttribute(out, "collapsed", strTemp, encode);

        sbTemp = new StringBuffer();
        sbTemp.append("urPcWhl");
        // Design suffix: TRANSPARENT adds Trn, PLAIN adds Pln and FILL adds Fll, so PLAIN gives
        // urPcWhlPln. Any other design value leaves the bare prefix. Most CSS class names in this
        // method get the same three-way suffix.
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        strTemp = "100%";
        TagRenderer.writeAttribute(out, "width", strTemp, encode);

        // In 508 mode the outer table gets a keydown handler. A non-blank SKIPCONTAINER handler
        // string from the control is written verbatim; otherwise writeEventBegin writes the
        // default SKIPCONTAINER client event and execDefHTTPAct stays true, so the default
        // parameters follow.
        if(pSystem.getIs508()) {
            boolean execDefHTTPAct = true;
            // The instanceof check lets the method run for other IControl types, which then fall
            // into the default-event branch. A handler ending in a semicolon counts as a complete
            // statement: the quote is closed at once and execDefHTTPAct turns false, so no
            // parameters are added. For example, doSkip becomes onkeydown="doSkip( followed by the
            // parameters, while doSkip(); is written as it stands.
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                    .getSKIPCONTAINER().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim());
                execDefHTTPAct = !((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if(execDefHTTPAct == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }

            // Appends pId and the literal event argument, then ends the call. This runs for the
            // default event and for a custom handler without a trailing semicolon.
            if(execDefHTTPAct == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // Unlike the keydown handler above, resize has no default. execDefHTTPAct starts false and
        // there is no else branch, so without a non-blank PCSEQRESIZE string no onresize attribute
        // is written at all. A custom handler without a semicolon receives only pId, not the
        // event.
        boolean execDefHTTPAct = false;
        if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQRESIZE()
                .trim().length() != 0) {
            out.write(" onresize=\"" + ((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim());
            execDefHTTPAct = !((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim().endsWith(";");
            if(execDefHTTPAct == true) {
                out.write("(");
            } else {
                out.write("\"");
            }
        }

        if(execDefHTTPAct == true) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventEnd(out);
        }

        // Written after the handlers so the style collected from pVisibility still lands inside
        // the open table tag. With an empty buffer the attribute is left out.
        if(style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        // Closes the outer table start tag; from here on only child content is written.
        TagRenderer.writeTagRightChar(out);

        // Connector layout: the header tbody has two rows. The first row holds a connector spacer,
        // a vertical spacer, a cell spanning both rows that contains the header table, and two
        // right-hand cells. The second row, opened further below, puts notch, spacer and
        // right-edge cells around that spanning cell.
        if(pHasContentConnector) {
            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "valign", "top", encode);

            sbTemp = new StringBuffer();
            sbTemp.append("urPcConSpc");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            // Structural cells each hold a 1-pixel-wide image from getSpaceGif, so no cell is
            // empty. The same filler pattern repeats in most cells of this method.
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSpcVertLftMid");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            // rowspan 2 lets this cell also cover the notch row written at the end of the
            // connector branch, so the header table sits beside both rows.
            TagRenderer.writeAttribute(out, "rowspan", "2", encode);

            TagRenderer.writeAttribute(out, "valign", "top", encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "table");

            TagRenderer.writeAttribute(out, "border", "0", encode);

            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            // Header table id pId-hd. With an empty pId the concatenation equals -hd and no id is
            // written.
            strTemp = new StringBuffer().append(pId).append("-hd").toString();
            if(!"-hd".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            sbTemp = new StringBuffer();
            sbTemp.append("urPcHdBdr");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");

            TagRenderer.writeTagRightChar(out);
            // The control cell takes 100% width, so the icon cell beside it gets only its minimum
            // width. nowrap is written with an empty value, as a bare attribute.
            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSeqCtl");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            strTemp = "";
            TagRenderer.writeAttribute(out, "nowrap", strTemp, encode);

            TagRenderer.writeTagRightChar(out);
            // Scroll container for the step table. In 508 mode it also becomes a focus target with
            // the id pId-skipstart.
            TagRenderer.writeBeginTag(out, "div");

            strTemp = "urPcSeqScrollDIV";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            // tabindex and ti are both set to 0, which puts the div into the tab order; ti repeats
            // the tabindex value as a separate attribute.
            if(pSystem.getIs508()) {
                strTemp = new StringBuffer().append(pId).append("-skipstart").toString();
                if(!"-skipstart".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                }

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", strTemp, encode);

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", strTemp, encode);

                // The title is translated for the render locale with three parameters in this
                // order: the accessibility description, the item count as a string, and a further
                // key literal. It is written with encoding on because the description is free
                // text.
                sbTemp = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add(pAccessibilityDescription);
                paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
                paramList.add("#SAPUR_SKIPSTART");
                sbTemp.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_LIST", paramList, manager.getRenderContext().getLocale()));

                TagRenderer.writeAttribute(out, "title", sbTemp, true);
            }

            // Optional PCSEQENTER keydown on the scroll div. Like onresize it has no default
            // event, so a blank handler string or a control of another type leaves the attribute
            // out. A custom handler without a semicolon receives pId and event.
            boolean execDefHTTPAct1 = false;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQENTER()
                    .trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQENTER().trim());
                execDefHTTPAct1 = !((IPatternContainerSequence)pControl).getPCSEQENTER().trim().endsWith(";");
                if(execDefHTTPAct1 == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }

            if(execDefHTTPAct1 == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            TagRenderer.writeTagRightChar(out);
            // Step table pId-tbl. Its attributes carry the paging state: selected and focused tab,
            // item count, page start, page number and page size.
            TagRenderer.writeBeginTag(out, "table");

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            strTemp = new StringBuffer().append(pId).append("-tbl").toString();
            if(!"-tbl".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            strTemp = "urPcSeqTABLE";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            strTemp = String.valueOf(0);
            TagRenderer.writeAttribute(out, "border", strTemp, encode);

            strTemp = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", strTemp, encode);

            strTemp = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellspacing", strTemp, encode);

            // When a title exists and is selected, no step counts as selected, so -9999 is written
            // for both selectedtab and focusedtab; the title's own click handler sends the same
            // -9999. Otherwise both carry pSelectedIndex.
            if(pHasTitle && pTitleSelected) {
                strTemp = String.valueOf(-9999);
                TagRenderer.writeAttribute(out, "selectedtab", strTemp, encode);

                strTemp = String.valueOf(-9999);
                TagRenderer.writeAttribute(out, "focusedtab", strTemp, encode);
            } else {
                strTemp = String.valueOf(pSelectedIndex);
                TagRenderer.writeAttribute(out, "selectedtab", strTemp, encode);

                strTemp = String.valueOf(pSelectedIndex);
                TagRenderer.writeAttribute(out, "focusedtab", strTemp, encode);
            }

            // tabcount is the number of items and does not include the title.
            strTemp = String.valueOf(pItems.getLength());
            TagRenderer.writeAttribute(out, "tabcount", strTemp, encode);

            // First index on the selected page. The division is between ints, so it already
            // truncates before Math.floor sees it. Example: pSelectedIndex 7 and pMaxVisibleItems
            // 5 give 7/5 = 1 and starttab 5; pSelectedIndex 4 gives 0. A zero pMaxVisibleItems
            // throws ArithmeticException here.
            strTemp = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "starttab", strTemp, encode);

            // Zero-based page number: the same quotient without the multiplication, so index 7
            // with 5 items per page is page 1.
            strTemp = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
            TagRenderer.writeAttribute(out, "tabpage", strTemp, encode);

            strTemp = String.valueOf(pMaxVisibleItems);
            // vistabs is the page size as passed in, independent of how many items the last page
            // actually holds.
            TagRenderer.writeAttribute(out, "vistabs", strTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");

            TagRenderer.writeTagRightChar(out);
            // With a title, three connector cells come before the item cells: pId-itm-tit-cl, the
            // centre pId-itm--tit-cn, and pId-itm-tit-cr.
            if(pHasTitle) {
                TagRenderer.writeBeginTag(out, "td");

                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

                strTemp = new StringBuffer().append(pId).append("-itm-tit-cl").toString();
                if(!"-itm-tit-cl".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                }

                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");

                TagRenderer.writeBeginTag(out, "td");

                strTemp = new StringBuffer().append(pId).append("-itm--tit-cn").toString();
                if(!"-itm--tit-cn".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                }

                // The centre title connector is On while the title is selected and Off otherwise.
                if(pTitleSelected) {
                    strTemp = "urPcConOn";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    strTemp = "urPcConOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                }

                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");

                TagRenderer.writeBeginTag(out, "td");

                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

                strTemp = new StringBuffer().append(pId).append("-itm-tit-cr").toString();
                if(!"-itm-tit-cr".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                }

                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");
            }

            // Connector cell in front of the first visible item, id pId-p-c.
            TagRenderer.writeBeginTag(out, "td");

            style = new StringBuffer();

            strTemp = new StringBuffer().append(pId).append("-p-c").toString();
            if(!"-p-c".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            // Hidden on the first page, where nothing lies before the page start. Example:
            // pSelectedIndex 3 with 5 per page gives start 0, so display:none is set;
            // pSelectedIndex 6 gives start 5 and the cell is shown.
            if((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems == 0) {
                strTemp = "none";
                style.append("display" + ":").append(strTemp).append(";");
            }

            if(style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            // Special case: the selected index equals the page size and is also the last item.
            // Then the first and last visible index passed on are both the page start. Example: 6
            // items, 5 per page, index 5 selected gives start 5, so only item 5 is in range. In
            // every other case the range runs from the page start to start + max - 1.
            if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength() - 1) {
                IPatternContainerSequenceItem pItem;
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    pItem = (IPatternContainerSequenceItem)iter.next();
                    // Every item gets its connector cells, and the fragment itself hides those
                    // outside the range. The tab index is taken from pItems.getCurrentIndex() as
                    // each item is visited, so item numbering follows the collection's cursor.
                    renderPatternContainerSequenceItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math
                            .floor(pSelectedIndex / pMaxVisibleItems)
                            * pMaxVisibleItems
                            , (int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                            * pMaxVisibleItems
                            , pSelectedIndex, pItems.getCurrentIndex(), pDesign, pTitleSelected, pHasTitle);
                }

                // With more items than fit on one page, a trailing pId-n-c connector cell is added
                // for one item; in this special case that is the item at the page start.
                if(pItems.getLength() > pMaxVisibleItems) {

                    ListIterator iter1 = pItems.getListIterator();
                    while(iter1.hasNext()) {
                        pItem = (IPatternContainerSequenceItem)iter1.next();
                        // Matches the item whose index equals the page start, which here is also
                        // the last visible index.
                        if(pItems.getCurrentIndex() == (int)Math
                                .floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems
                                ) {
                            // A TERMINATOR at that position still gets the cell, but with
                            // display:none, so the cell stays in the markup either way.
                            if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
                                TagRenderer.writeBeginTag(out, "td");

                                strTemp = new StringBuffer().append(pId).append("-n-c").toString();
                                if(!"-n".equals(strTemp)) {
                                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                                }

                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                strTemp = pSystem.getSpaceGif();

                                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");
                            } else {
                                TagRenderer.writeBeginTag(out, "td");

                                TagRenderer.writeAttribute(out, "style", "display:none", encode);

                                strTemp = new StringBuffer().append(pId).append("-n-c").toString();
                                if(!"-n".equals(strTemp)) {
                                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                                }

                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                strTemp = pSystem.getSpaceGif();

                                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");
                            }
                        }
                    }
                }
            } else {
                // Normal case: the visible range is the whole page from its start index.
                IPatternContainerSequenceItem pItem;
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    pItem = (IPatternContainerSequenceItem)iter.next();
                    // The last visible index is start + max - 1. Example: pSelectedIndex 7 with 5
                    // per page gives first 5 and last 9. The range may reach past the final item;
                    // the fragment's range tests then simply match no item there.
                    renderPatternContainerSequenceItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math
                            .floor(pSelectedIndex / pMaxVisibleItems)
                            * pMaxVisibleItems
                            , ((int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                            * pMaxVisibleItems) + pMaxVisibleItems - 1, pSelectedIndex, pItems
                            .getCurrentIndex(), pDesign, pTitleSelected, pHasTitle);
                }

                if(pItems.getLength() > pMaxVisibleItems) {

                    ListIterator iter1 = pItems.getListIterator();
                    while(iter1.hasNext()) {
                        pItem = (IPatternContainerSequenceItem)iter1.next();
                        // Here the trailing connector cell is tied to the item at the last page
                        // index. On a short final page no item has that index, so no pId-n-c cell
                        // is written; for example, 7 items with index 5 selected give last index
                        // 9.
                        if(pItems.getCurrentIndex() == (int)Math
                                .floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems +
                                pMaxVisibleItems - 1) {
                            if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
                                TagRenderer.writeBeginTag(out, "td");

                                strTemp = new StringBuffer().append(pId).append("-n-c").toString();
                                if(!"-n".equals(strTemp)) {
                                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                                }

                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                strTemp = pSystem.getSpaceGif();

                                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");
                            } else {
                                TagRenderer.writeBeginTag(out, "td");

                                TagRenderer.writeAttribute(out, "style", "display:none", encode);

                                strTemp = new StringBuffer().append(pId).append("-n-c").toString();
                                if(!"-n".equals(strTemp)) {
                                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                                }

                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeBeginTag(out, "img");

                                TagRenderer.writeAttribute(out, "width", "1", encode);

                                strTemp = pSystem.getSpaceGif();

                                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeEndTag(out, "img");

                                TagRenderer.writeEndTag(out, "td");
                            }
                        }
                    }
                }
            }

            // Scrollable sequences add one more spacer cell at the end of the connector row, in
            // line with the paginator cell that the control fragment appends to the step row.
            if(pScrollableItems) {
                TagRenderer.writeBeginTag(out, "td");

                TagRenderer.writeAttribute(out, "valign", "bottom", encode);

                TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);

                strTemp = "urPcNoWrap";

                TagRenderer.writeAttribute(out, "class", strTemp, encode);

                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");
            }

            // Ends the connector row. The control fragment then writes the step row into the same
            // tbody of the step table.
            TagRenderer.writeEndTag(out, "tr");

            // The step row receives the same paging inputs as the connector row above, so both
            // rows use the same page start.
            renderPatternContainerSequenceControlFragment(manager, pControl, pId, pDesign, pTitleItem, pHasTitle, pHasTitleContent, pTitleSelected, pItems, pPaginator, pHasOptionMenu, pOptionMenuId, pHasAdditionalButtons, pCollapsed, pMaxVisibleItems, pSelectedIndex, pScrollableItems, pHasContentConnector);

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "div");

            TagRenderer.writeEndTag(out, "td");

            // Icon cell to the right of the step area. It holds the option menu image and any
            // additional buttons, or a filler image when there are neither.
            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcIcoCel");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            // The option menu is a focusable image, with tabindex and ti set to 0. Its id is
            // pId-menu, and mid carries pOptionMenuId when that string is not empty.
            if(pHasOptionMenu) {
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "tabindex", "0", encode);

                TagRenderer.writeAttribute(out, "ti", "0", encode);

                strTemp = new StringBuffer().append(pId).append("-menu").toString();
                if(!"-menu".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                }

                strTemp = pOptionMenuId;
                if(!"".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "mid", strTemp, encode);
                }

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                sbTemp = new StringBuffer();
                sbTemp.append("urPcMenuIco");
                if(pDesign == PatternContainerDesign.TRANSPARENT) {
                    sbTemp.append("Trn");
                } else if(pDesign == PatternContainerDesign.PLAIN) {
                    sbTemp.append("Pln");
                } else if(pDesign == PatternContainerDesign.FILL) {
                    sbTemp.append("Fll");
                }

                TagRenderer.writeAttribute(out, "class", sbTemp, encode);

                // The alt text is the translated menu label, then a space, the accessibility
                // description and a period. In 508 mode a second translated text is added.
                // Encoding is on because the description is free text.
                if(pSystem.getIs508()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    stringBuffer.append(TagRenderer
                            .translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext()
                                    .getLocale(
                                    )));
                    stringBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ")
                            .toString());
                    List paramList2 = new ArrayList();
                    stringBuffer.append(TagRenderer
                            .translate("#SAPUR_PC_MENU_KEY", paramList2, manager.getRenderContext()
                                    .getLocale(
                                    )));

                    TagRenderer.writeAttribute(out, "alt", stringBuffer, true);
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    stringBuffer.append(TagRenderer
                            .translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext()
                                    .getLocale(
                                    )));
                    stringBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ")
                            .toString());
                    stringBuffer.append("");

                    TagRenderer.writeAttribute(out, "alt", stringBuffer, true);
                }

                // Click on the menu image uses the PCOPTIONMENU handler string, or the default
                // PCOPTIONMENU client event when that string is blank. A custom handler without a
                // semicolon receives pId and event.
                boolean execDefHTTPAct2 = true;
                if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                        .getPCOPTIONMENU().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
                    execDefHTTPAct2 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(execDefHTTPAct2 == true) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                }

                if(execDefHTTPAct2 == true) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                // Repeats the same handler logic for keydown. execDefHTTPAct3 is kept separate
                // from execDefHTTPAct2, so each attribute is finished by its own branch.
                boolean execDefHTTPAct3 = true;
                if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                        .getPCOPTIONMENU().trim().length() != 0) {
                    out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
                    execDefHTTPAct3 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(execDefHTTPAct3 == true) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                }

                if(execDefHTTPAct3 == true) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");
            }

            // Each non-null additional button is rendered through manager.render into this cell;
            // null entries are skipped.
            if(pHasAdditionalButtons) {
                IPatternContainerIconButton pAdditionalButton;
                ListIterator iter = pAdditionalButtons.getListIterator();
                while(iter.hasNext()) {
                    pAdditionalButton = (IPatternContainerIconButton)iter.next();
                    if(pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }

            // A filler image keeps the icon cell from being empty when there is neither a menu nor
            // any buttons.
            if(pHasAdditionalButtons == false && pHasOptionMenu == false) {
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "width", "1", encode);

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");
            }

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "td");

            // Right side of the first header row: a vertical spacer and the right connector cell,
            // both with the design suffix.
            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSpcVertMidRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            // Right connector cell, aligned to the top like the left connector cell at the start
            // of the row.
            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "valign", "top", encode);

            sbTemp = new StringBuffer();
            sbTemp.append("urPcConSpcRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            // Second header row, whose third column is covered by the rowspan 2 header cell. It
            // holds the notch, a spacer, a spacer and the header-right cell.
            TagRenderer.writeBeginTag(out, "tr");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcTabsHdNotch");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSpcVertLftMid");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSpcVertMidRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcHdRight");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tbody");
        } else {
            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcTabsHdNotch");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSpcVertLftMid");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            // No rowspan is needed here because the header has only one row.
            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "valign", "top", encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "table");

            TagRenderer.writeAttribute(out, "border", "0", encode);

            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            strTemp = new StringBuffer().append(pId).append("-hd").toString();
            if(!"-hd".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            sbTemp = new StringBuffer();
            sbTemp.append("urPcHdBdr");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSeqCtl");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            strTemp = "";
            TagRenderer.writeAttribute(out, "nowrap", strTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "div");

            strTemp = "urPcSeqScrollDIV";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            // In 508 mode the scroll div is made focusable and titled the same way as in the
            // connector layout.
            if(pSystem.getIs508()) {
                strTemp = new StringBuffer().append(pId).append("-skipstart").toString();
                if(!"-skipstart".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                }

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", strTemp, encode);

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", strTemp, encode);

                sbTemp = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add(pAccessibilityDescription);
                paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
                paramList.add("#SAPUR_SKIPSTART");
                sbTemp.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_LIST", paramList, manager.getRenderContext().getLocale()));

                TagRenderer.writeAttribute(out, "title", sbTemp, true);
            }

            boolean execDefHTTPAct1 = false;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQENTER()
                    .trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQENTER().trim());
                execDefHTTPAct1 = !((IPatternContainerSequence)pControl).getPCSEQENTER().trim().endsWith(";");
                if(execDefHTTPAct1 == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }

            if(execDefHTTPAct1 == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            TagRenderer.writeTagRightChar(out);
            // Carries the same paging attributes as the connector branch, computed from the same
            // quotient. Unlike the connector branch, this table gets no width attribute.
            TagRenderer.writeBeginTag(out, "table");

            strTemp = new StringBuffer().append(pId).append("-tbl").toString();
            if(!"-tbl".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            strTemp = "urPcSeqTABLE";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            strTemp = String.valueOf(0);
            TagRenderer.writeAttribute(out, "border", strTemp, encode);

            strTemp = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", strTemp, encode);

            strTemp = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellspacing", strTemp, encode);

            if(pHasTitle && pTitleSelected) {
                strTemp = String.valueOf(-9999);
                TagRenderer.writeAttribute(out, "selectedtab", strTemp, encode);

                strTemp = String.valueOf(-9999);
                TagRenderer.writeAttribute(out, "focusedtab", strTemp, encode);
            } else {
                strTemp = String.valueOf(pSelectedIndex);
                TagRenderer.writeAttribute(out, "selectedtab", strTemp, encode);

                strTemp = String.valueOf(pSelectedIndex);
                TagRenderer.writeAttribute(out, "focusedtab", strTemp, encode);
            }

            strTemp = String.valueOf(pItems.getLength());
            TagRenderer.writeAttribute(out, "tabcount", strTemp, encode);

            strTemp = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "starttab", strTemp, encode);

            strTemp = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
            TagRenderer.writeAttribute(out, "tabpage", strTemp, encode);

            strTemp = String.valueOf(pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "vistabs", strTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");

            TagRenderer.writeTagRightChar(out);

            // The step row is the only row of this table; there is no connector row above it.
            renderPatternContainerSequenceControlFragment(manager, pControl, pId, pDesign, pTitleItem, pHasTitle, pHasTitleContent, pTitleSelected, pItems, pPaginator, pHasOptionMenu, pOptionMenuId, pHasAdditionalButtons, pCollapsed, pMaxVisibleItems, pSelectedIndex, pScrollableItems, pHasContentConnector);

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "div");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcIcoCel");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            if(pHasOptionMenu) {
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "tabindex", "0", encode);

                TagRenderer.writeAttribute(out, "ti", "0", encode);

                strTemp = new StringBuffer().append(pId).append("-menu").toString();
                if(!"-menu".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "id", strTemp, encode);
                }

                strTemp = pOptionMenuId;
                if(!"".equals(strTemp)) {
                    TagRenderer.writeAttribute(out, "mid", strTemp, encode);
                }

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                sbTemp = new StringBuffer();
                sbTemp.append("urPcMenuIco");
                if(pDesign == PatternContainerDesign.TRANSPARENT) {
                    sbTemp.append("Trn");
                } else if(pDesign == PatternContainerDesign.PLAIN) {
                    sbTemp.append("Pln");
                } else if(pDesign == PatternContainerDesign.FILL) {
                    sbTemp.append("Fll");
                }

                TagRenderer.writeAttribute(out, "class", sbTemp, encode);

                if(pSystem.getIs508()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    stringBuffer.append(TagRenderer
                            .translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext()
                                    .getLocale(
                                    )));
                    stringBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ")
                            .toString());
                    List paramList2 = new ArrayList();
                    stringBuffer.append(TagRenderer
                            .translate("#SAPUR_PC_MENU_KEY", paramList2, manager.getRenderContext()
                                    .getLocale(
                                    )));

                    TagRenderer.writeAttribute(out, "alt", stringBuffer, true);
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    List paramList = new ArrayList();
                    stringBuffer.append(TagRenderer
                            .translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext()
                                    .getLocale(
                                    )));
                    stringBuffer.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ")
                            .toString());
                    stringBuffer.append("");

                    TagRenderer.writeAttribute(out, "alt", stringBuffer, true);
                }

                boolean execDefHTTPAct2 = true;
                if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                        .getPCOPTIONMENU().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
                    execDefHTTPAct2 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(execDefHTTPAct2 == true) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                }

                if(execDefHTTPAct2 == true) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                boolean execDefHTTPAct3 = true;
                if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                        .getPCOPTIONMENU().trim().length() != 0) {
                    out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
                    execDefHTTPAct3 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(execDefHTTPAct3 == true) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                }

                if(execDefHTTPAct3 == true) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");
            }

            // No filler image follows here, so with neither a menu nor buttons the icon cell stays
            // empty.
            if(pHasAdditionalButtons) {
                IPatternContainerIconButton pAdditionalButton;
                ListIterator iter = pAdditionalButtons.getListIterator();
                while(iter.hasNext()) {
                    pAdditionalButton = (IPatternContainerIconButton)iter.next();
                    if(pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tbody");

            TagRenderer.writeEndTag(out, "table");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcSpcVertMidRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            sbTemp = new StringBuffer();
            sbTemp.append("urPcHdRight");
            if(pDesign == PatternContainerDesign.TRANSPARENT) {
                sbTemp.append("Trn");
            } else if(pDesign == PatternContainerDesign.PLAIN) {
                sbTemp.append("Pln");
            } else if(pDesign == PatternContainerDesign.FILL) {
                sbTemp.append("Fll");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "width", "1", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeEndTag(out, "tbody");
        }

        // Body tbody pId-tbd. pCollapsed hides it with display:none while the header and footer
        // stay visible; the outer table's collapsed attribute records the same state.
        TagRenderer.writeBeginTag(out, "tbody");

        style = new StringBuffer();

        strTemp = new StringBuffer().append(pId).append("-tbd").toString();
        if(!"-tbd".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        if(pCollapsed) {
            strTemp = "none";
            style.append("display" + ":").append(strTemp).append(";");
        }

        if(style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);
        // Top spacer row of the body. Its five cells differ only in their position class.
        TagRenderer.writeBeginTag(out, "tr");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcRowHdCont");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorLft");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        // Body row: notch, spacer, the content cell at full width, spacer and body-right cell.
        TagRenderer.writeBeginTag(out, "tr");

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcBdyNotch");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcVertLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "valign", "top", encode);

        TagRenderer.writeAttribute(out, "width", "100%", encode);

        // The content cell gets two classes separated by a space, body and body border, each with
        // the design suffix. For any other design the buffer stays empty and no class name is
        // added.
        sbTemp = new StringBuffer();
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("urPcBodyTrn").append(" ").append("urPcBodyBdrTrn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("urPcBodyPln").append(" ").append("urPcBodyBdrPln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("urPcBodyFll").append(" ").append("urPcBodyBdrFll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        // Content body div pId-bd. It holds one content div per item, followed by the title's
        // content div.
        TagRenderer.writeBeginTag(out, "div");

        strTemp = new StringBuffer().append(pId).append("-bd").toString();
        if(!"-bd".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        strTemp = "urPcCtntBdy";

        TagRenderer.writeAttribute(out, "class", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        // Uses the same special-case test and range as the header, so the values passed match the
        // header's paging. The content fragment chooses its div class from the selected index and
        // title state only, not from this range.
        if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength() - 1) {
            IPatternContainerSequenceItem pItem;
            ListIterator iter = pItems.getListIterator();
            while(iter.hasNext()) {
                pItem = (IPatternContainerSequenceItem)iter.next();
                renderPatternContainerSequenceItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math
                        .floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , (int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , pSelectedIndex, pItems.getCurrentIndex(), pDesign, pHasTitleContent, pTitleSelected);
            }
        } else {
            IPatternContainerSequenceItem pItem;
            ListIterator iter = pItems.getListIterator();
            while(iter.hasNext()) {
                pItem = (IPatternContainerSequenceItem)iter.next();
                renderPatternContainerSequenceItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math
                        .floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , ((int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems) + pMaxVisibleItems - 1, pSelectedIndex, pItems
                        .getCurrentIndex(), pDesign, pHasTitleContent, pTitleSelected);
            }
        }

        // Title content div pId-cnt-tit. It gets urPcSeqDspSel while the title is selected and
        // urPcSeqDsp otherwise.
        if(pHasTitle) {
            TagRenderer.writeBeginTag(out, "div");

            strTemp = new StringBuffer().append(pId).append("-cnt-tit").toString();
            if(!"-cnt-tit".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            sbTemp = new StringBuffer();
            if(pHasTitle && pTitleSelected) {
                sbTemp.append("urPcSeqDspSel");
            } else {
                sbTemp.append("urPcSeqDsp");
            }

            TagRenderer.writeAttribute(out, "class", sbTemp, encode);

            TagRenderer.writeTagRightChar(out);
            // Renders the title item's content items and skips nulls. This dereferences
            // pTitleItem, so it must be non-null whenever pHasTitleContent is set.
            if(pHasTitleContent) {
                IPatternContainerContentItem pContentItem;
                ListIterator iter = pTitleItem.getContentItems().getListIterator();
                while(iter.hasNext()) {
                    pContentItem = (IPatternContainerContentItem)iter.next();
                    if(pContentItem != null) {
                        manager.render(pContentItem);
                    }
                }
            } else {
                // A space keeps the title div from being empty when the title has no content.
                TagRenderer.writeSpace(out);
            }

            TagRenderer.writeEndTag(out, "div");
        }

        TagRenderer.writeEndTag(out, "div");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcVertMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcBdyRight");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tbody");

        // Footer tbody. It has no collapsed rule, so the footer stays visible when the body is
        // hidden.
        TagRenderer.writeBeginTag(out, "tbody");

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcRowContFt");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorLft");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcHorRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeBeginTag(out, "tr");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcFt");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcFtNotch");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcVertLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeTagRightChar(out);
        // Nested footer table with a full-width background cell and a 1-wide cell holding the
        // brand image.
        TagRenderer.writeBeginTag(out, "table");

        TagRenderer.writeAttribute(out, "border", "0", encode);

        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

        TagRenderer.writeAttribute(out, "width", "100%", encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcFtBgC");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        // This background image has no width attribute, unlike most filler images in this method.
        TagRenderer.writeBeginTag(out, "img");

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        TagRenderer.writeTagRightChar(out);
        // Brand image, styled only by its design-suffixed class.
        TagRenderer.writeBeginTag(out, "img");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcFtBrand");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tbody");

        TagRenderer.writeEndTag(out, "table");

        // In 508 mode the footer cell also gets the skip-to-start markup from UrBaseRenderer,
        // given the literal PCSeq and the accessibility description.
        if(pSystem.getIs508()) {
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCSeq", pAccessibilityDescription);
        }

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcSpcVertMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        sbTemp = new StringBuffer();
        sbTemp.append("urPcFtRight");
        if(pDesign == PatternContainerDesign.TRANSPARENT) {
            sbTemp.append("Trn");
        } else if(pDesign == PatternContainerDesign.PLAIN) {
            sbTemp.append("Pln");
        } else if(pDesign == PatternContainerDesign.FILL) {
            sbTemp.append("Fll");
        }

        TagRenderer.writeAttribute(out, "class", sbTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeEndTag(out, "tr");

        TagRenderer.writeEndTag(out, "tbody");

        TagRenderer.writeEndTag(out, "table");

        // After the outer table closes, a deferred script calls the PCSEQCREATE client function
        // with pId. Both branches write the same call, so pTitleSelected does not change this
        // output.
        if(pTitleSelected) {
            TagRenderer.writeBeginTag(out, "script");

            TagRenderer.writeAttribute(out, "defer", "", false);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeFunctionCallEnd(out);

            TagRenderer.writeEndTag(out, "script");
        } else {
            TagRenderer.writeBeginTag(out, "script");

            TagRenderer.writeAttribute(out, "defer", "", false);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeFunctionCallEnd(out);

            TagRenderer.writeEndTag(out, "script");
        }
    }

    /**
     * Writes the step row: optional title cells, the previous angle cell, the cells for each item,
     * the next angle cell and, when scrollable, the paginator cell. It opens and closes its own tr
     * and is called from both header layouts. pMaxVisibleItems must be positive because of the
     * integer division.
     */
    public void renderPatternContainerSequenceControlFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, IPatternContainerSequenceItem pTitleItem, boolean pHasTitle, boolean pHasTitleContent, boolean pTitleSelected, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        String strTemp;
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "tr");

        TagRenderer.writeTagRightChar(out);

        // Title cells come first, so the title tab sits to the left of the steps.
        if(pHasTitle) {
            renderPatternContainerSequenceTitleFragment(manager, pControl, pId, pTitleSelected, pTitleItem, pItems.getLength(), pSelectedIndex, pHasTitleContent);
        }

        // Same special case as in the caller: the selected index equals both the page size and the
        // last item index. The first and last visible index are then both the page start.
        if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pItems.getLength() - 1) {
            // With first and last visible both at the page start, the previous cell's class
            // depends only on whether that start is 0 and whether it is selected.
            renderPatternContainerSequencePreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math
                    .floor(pSelectedIndex / pMaxVisibleItems)
                    * pMaxVisibleItems
                    , (int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                    * pMaxVisibleItems
                    , pSelectedIndex, pDesign, pTitleSelected, pHasTitle);

            IPatternContainerSequenceItem pItem;
            ListIterator iter = pItems.getListIterator();
            while(iter.hasNext()) {
                pItem = (IPatternContainerSequenceItem)iter.next();
                renderPatternContainerSequenceItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math
                        .floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , (int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , pSelectedIndex, pItems.getCurrentIndex(), pDesign, pTitleSelected, pHasTitle);
            }

            // The next fragment is called for each item, but it writes only for the item whose
            // index equals the last visible index, here the page start, so the next cell follows
            // that item.
            ListIterator iter1 = pItems.getListIterator();
            while(iter1.hasNext()) {
                pItem = (IPatternContainerSequenceItem)iter1.next();
                renderPatternContainerSequenceNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math
                        .floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , (int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , pSelectedIndex, pItems.getCurrentIndex(), pItem, pTitleSelected);
            }
        } else {
            // Normal case: the previous cell is written for the page running from start to start +
            // max - 1.
            renderPatternContainerSequencePreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math
                    .floor(pSelectedIndex / pMaxVisibleItems)
                    * pMaxVisibleItems
                    , (int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                    * pMaxVisibleItems + pMaxVisibleItems - 1
                    , pSelectedIndex, pDesign, pTitleSelected, pHasTitle);

            IPatternContainerSequenceItem pItem;
            ListIterator iter = pItems.getListIterator();
            while(iter.hasNext()) {
                pItem = (IPatternContainerSequenceItem)iter.next();
                // Item cells get the unclamped last index start + max - 1; only the next cell
                // below uses a clamped value.
                renderPatternContainerSequenceItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math
                        .floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems
                        , (int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                        * pMaxVisibleItems + pMaxVisibleItems - 1
                        , pSelectedIndex, pItems.getCurrentIndex(), pDesign, pTitleSelected, pHasTitle);
            }

            // If the page reaches past the end, the last visible index for the next cell is
            // clamped to the last item, so some item matches the next fragment's test. Example: 3
            // items, 5 per page, index 1 selected gives start 0; 0 + 5 > 3, so last becomes 2 and
            // item 2 gets the next cell. With 10 items the page is full and last stays 4. An empty
            // collection gives -1, and no next cell is written.
            if((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems > pItems
                    .getLength()) {
                ListIterator iter1 = pItems.getListIterator();
                while(iter1.hasNext()) {
                    pItem = (IPatternContainerSequenceItem)iter1.next();
                    renderPatternContainerSequenceNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math
                            .floor(pSelectedIndex / pMaxVisibleItems)
                            * pMaxVisibleItems
                            , pItems.getLength() - 1
                            , pSelectedIndex, pItems.getCurrentIndex(), pItem, pTitleSelected);
                }
            } else {
                ListIterator iter1 = pItems.getListIterator();
                while(iter1.hasNext()) {
                    pItem = (IPatternContainerSequenceItem)iter1.next();
                    renderPatternContainerSequenceNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math
                            .floor(pSelectedIndex / pMaxVisibleItems)
                            * pMaxVisibleItems
                            , ((int)Math.floor(pSelectedIndex / pMaxVisibleItems)
                            * pMaxVisibleItems) + pMaxVisibleItems - 1
                            , pSelectedIndex, pItems.getCurrentIndex(), pItem, pTitleSelected);
                }
            }
        }

        // Paginator cell pId-pag, at full width and aligned to the trailing side: left under
        // right-to-left and right otherwise.
        if(pScrollableItems) {
            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "valign", "bottom", encode);

            TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);

            TagRenderer.writeAttribute(out, "width", "100%", encode);

            if(pSystem.getIsRTL()) {
                strTemp = "left";

                TagRenderer.writeAttribute(out, "align", strTemp, encode);
            } else {
                strTemp = "right";

                TagRenderer.writeAttribute(out, "align", strTemp, encode);
            }

            strTemp = new StringBuffer().append(pId).append("-pag").toString();
            if(!"-pag".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            strTemp = "urPcSeqPagCell";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            // A null paginator leaves the cell empty, but the cell is still written.
            if(pPaginator != null) {
                manager.render(pPaginator);
            }

            TagRenderer.writeEndTag(out, "td");
        }

        TagRenderer.writeEndTag(out, "tr");
    }

    /**
     * Writes the three title cells: left edge pId-tit-a, title text cell pId-tit and right edge
     * pId-tit-n. pTitleItem must be non-null, since its title and text direction are read
     * unconditionally.
     */
    public void renderPatternContainerSequenceTitleFragment(IRenderManager manager, IControl pControl, String pId, boolean pTitleSelected, IPatternContainerSequenceItem pTitleItem, int pTabCount, int pSelectedIndex, boolean pHasTitleContent) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        StringBuffer sb;
        String strTemp;
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "valign", "top", encode);

        strTemp = new StringBuffer().append(pId).append("-tit-a").toString();
        if(!"-tit-a".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        strTemp = "urPcSeqTitLt";

        TagRenderer.writeAttribute(out, "class", strTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        TagRenderer.writeAttribute(out, "class", "urPcSeqTitLtImg", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        strTemp = new StringBuffer().append(pId).append("-tit").toString();
        if(!"-tit".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        strTemp = "";
        TagRenderer.writeAttribute(out, "nowrap", strTemp, encode);

        // The title cell reacts to clicks and keys only when it has content; otherwise it gets the
        // Off class and no handlers.
        if(pHasTitleContent) {
            strTemp = "urPcSeqTitOn";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            boolean execDefHTTPAct = true;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                    .getPCSEQCHANGE().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());
                execDefHTTPAct = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
                if(execDefHTTPAct == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
            }

            // Default click parameters are pId, -9999 as the target index, the current
            // pSelectedIndex and true. Item cells send their own index and false in the same
            // positions.
            if(execDefHTTPAct == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, -9999, 0, false);
                TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
                TagRenderer.writeEventParameter(out, true, false, false);
                TagRenderer.writeEventEnd(out);
            }

            boolean execDefHTTPAct1 = true;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                    .getPCSEQKEYSELECT().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());
                execDefHTTPAct1 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
                if(execDefHTTPAct1 == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
            }

            // Keyboard variant: pId, -9999, the item count pTabCount and the event object. A
            // non-blank PCSEQKEYSELECT handler string replaces the default event.
            if(execDefHTTPAct1 == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, -9999, 0, false);
                TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        } else {
            strTemp = "urPcSeqTitOff";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "span");

        strTemp = new StringBuffer().append(pId).append("-tit-txt").toString();
        if(!"-tit-txt".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        // Both branches of pTitleSelected write the class urPcTitTxt. In 508 mode both also make
        // the span focusable, with a title built from the translated item text, the title text and
        // the translated selected text.
        if(pTitleSelected) {
            strTemp = "urPcTitTxt";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            if(pSystem.getIs508()) {
                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", strTemp, encode);

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", strTemp, encode);

                sb = new StringBuffer();
                List paramList = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM", paramList, manager.getRenderContext().getLocale()));
                sb.append(new StringBuffer().append(" ").append(pTitleItem.getTitle()).append(".").toString());
                List paramList2 = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM_SELECTED", paramList2, manager.getRenderContext()
                                .getLocale()));

                TagRenderer.writeAttribute(out, "title", sb, true);
            }
        } else {
            strTemp = "urPcTitTxt";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            if(pSystem.getIs508()) {
                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", strTemp, encode);

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", strTemp, encode);

                sb = new StringBuffer();
                List paramList = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM", paramList, manager.getRenderContext().getLocale()));
                sb.append(new StringBuffer().append(" ").append(pTitleItem.getTitle()).append(".").toString());
                List paramList2 = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM_SELECTED", paramList2, manager.getRenderContext()
                                .getLocale()));

                TagRenderer.writeAttribute(out, "title", sb, true);
            }
        }

        TagRenderer.writeTagRightChar(out);

        // The title text is written through UrBaseRenderer with the title item's text direction.
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();

        pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTitleItem.getTextDirection(), pTitleItem
                .getTitle());

        TagRenderer.writeEndTag(out, "span");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "valign", "top", encode);

        strTemp = new StringBuffer().append(pId).append("-tit-n").toString();
        if(!"-tit-n".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        strTemp = "urPcSeqTitRt";

        TagRenderer.writeAttribute(out, "class", strTemp, encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        TagRenderer.writeAttribute(out, "class", "urPcSeqTitRtImg", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

    }

    /**
     * Writes three connector cells for one item: pId-itm-N-ca, pId-itm-N-cn and pId-itm-N-c, where
     * N is pTabIndex. They correspond to the angle, step and label cells that the item fragment
     * writes in the step row.
     */
    public void renderPatternContainerSequenceItemConFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerSequenceItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign, boolean pTitleSelected, boolean pHasTitle) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        StringBuffer sb;
        StringBuffer style;
        String strTemp;
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

        style = new StringBuffer();

        // Id example: pId s and pTabIndex 3 give s-itm-3-ca. An empty pId leaves -itm-3-ca, which
        // equals the comparison string, so no id is written.
        strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-ca").toString();
        if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-ca").toString().equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        // Uses <= so the leading cell of the first visible item is hidden too, the same test the
        // item fragment applies to its angle cell. Example: with first 5 and last 9, indices 5 and
        // 10 are hidden and 6 to 9 are shown.
        if(pTabIndex <= pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex) {
            strTemp = "none";
            style.append("display" + ":").append(strTemp).append(";");
        }

        if(style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

        style = new StringBuffer();

        strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-cn").toString();
        if(!new StringBuffer().append("-itm-").append(pTabIndex).append("cn").toString().equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        // The centre connector is also hidden for TERMINATOR and INTERMEDIATE items. Its range
        // test is strict, so the first visible item keeps this cell.
        if(pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex || pItem
                .getItemDesign(
                ) == PatternContainerSequenceItemDesign.TERMINATOR || pItem
                .getItemDesign(
                ) == PatternContainerSequenceItemDesign.INTERMEDIATE) {
            strTemp = "none";
            style.append("display" + ":").append(strTemp).append(";");
        }

        if(style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

        TagRenderer.writeBeginTag(out, "td");

        style = new StringBuffer();

        strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-c").toString();
        if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-c").toString().equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        sb = new StringBuffer();
        // The cell is On only for the selected item, and never while a title exists and is
        // selected; its range test is strict like the centre cell.
        if(pHasTitle && pTitleSelected) {
            sb.append("urPcConOff");
        } else {
            if(pTabIndex == pSelectedIndex) {
                sb.append("urPcConOn");
            } else {
                sb.append("urPcConOff");
            }
        }
        TagRenderer.writeAttribute(out, "class", sb, encode);

        if(pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex) {
            strTemp = "none";
            style.append("display" + ":").append(strTemp).append(";");
        }

        if(style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "1", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

    }

    /**
     * Writes the single cell before the first visible step, id pId-p. Its class encodes two
     * states: whether the first visible step is selected (AngOn or AngOff) and whether earlier
     * pages exist (PrevOn when the first visible index is above 0).
     */
    public void renderPatternContainerSequencePreviousFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign, boolean pTitleSelected, boolean pHasTitle) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        String strTemp;
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "td");

        strTemp = new StringBuffer().append(pId).append("-p").toString();
        if(!"-p".equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        // With a selected title no step counts as selected, so only the page position matters.
        if(pHasTitle && pTitleSelected) {
            if(pFirstVisibleItemIndex == 0) {
                strTemp = "urPcSeqFirstAngOffPrevOff";

                TagRenderer.writeAttribute(out, "class", strTemp, encode);
            } else {
                strTemp = "urPcSeqFirstAngOffPrevOn";

                TagRenderer.writeAttribute(out, "class", strTemp, encode);
            }
        } else {
            // Example: first 5, selected 5 and no selected title give urPcSeqFirstAngOnPrevOn;
            // first 0 with selected 2 gives urPcSeqFirstAngOffPrevOff.
            if(pFirstVisibleItemIndex == pSelectedIndex) {
                if(pFirstVisibleItemIndex == 0) {
                    strTemp = "urPcSeqFirstAngOnPrevOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    strTemp = "urPcSeqFirstAngOnPrevOn";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                }
            } else {
                if(pFirstVisibleItemIndex == 0) {
                    strTemp = "urPcSeqFirstAngOffPrevOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    strTemp = "urPcSeqFirstAngOffPrevOn";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                }
            }
        }

        strTemp = "top";
        TagRenderer.writeAttribute(out, "valign", strTemp, encode);

        TagRenderer.writeTagRightChar(out);
        // The image inside always has the fixed urPcSeqPreFirstAng class; only the cell class
        // varies.
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "class", "urPcSeqPreFirstAng", encode);

        strTemp = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", strTemp, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "td");

    }

    /**
     * Writes the step-row cells for one item. Non-terminator items get three interactive cells:
     * angle pId-itm-N-a, step number pId-itm-N-n and label pId-itm-N. TERMINATOR items get the
     * same three ids in a reduced layout without handlers. Visibility comes from the first and
     * last visible indices, and selection styling from pSelectedIndex and pTitleSelected.
     */
    public void renderPatternContainerSequenceItemFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerSequenceItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign, boolean pTitleSelected, boolean pHasTitle) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        StringBuffer sb;
        StringBuffer style;
        String strTemp;
        boolean encode = false;

        if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
            TagRenderer.writeBeginTag(out, "td");

            style = new StringBuffer();

            // Angle cell between the previous item and this one.
            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            // If the previous item is selected the angle is OnOff; if this item is selected it is
            // OffOn; otherwise OffOff. A selected title turns both into OffOff. Example: with
            // index 4 selected, item 5 gives urPcSeqAngOnOff and item 4 gives urPcSeqAngOffOn.
            if(pTabIndex - 1 == pSelectedIndex) {
                if(!pTitleSelected) {
                    strTemp = "urPcSeqAngOnOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    strTemp = "urPcSeqAngOffOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                }
            } else {
                if(pTabIndex == pSelectedIndex && !pTitleSelected) {
                    strTemp = "urPcSeqAngOffOn";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    strTemp = "urPcSeqAngOffOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                }
            }

            // <= hides the angle of the first visible item; the previous fragment's cell stands in
            // front of that item.
            if(pTabIndex <= pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex) {
                strTemp = "none";
                style.append("display" + ":").append(strTemp).append(";");
            }

            // Disabled items show the default cursor over their angle cell.
            if(!pItem.getEnabled()) {
                strTemp = "default";
                style.append("cursor" + ":").append(strTemp).append(";");
            }

            if(style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "class", "urPcSeqBetwAng", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            // Step number cell. Unlike the angle, it uses a strict lower bound in its range test,
            // and INTERMEDIATE items are hidden.
            TagRenderer.writeBeginTag(out, "td");

            style = new StringBuffer();

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-n").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-n").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            sb = new StringBuffer();
            // The first visible step uses the First class family. Each family has On (selected
            // while no title is selected or there is no title), Off, and OffDsbl for disabled
            // items. Example: the first visible item, selected, with no title gives
            // urPcSeqStpFirstOn.
            if(pTabIndex != pFirstVisibleItemIndex) {
                if(pTabIndex == pSelectedIndex && (!pHasTitle || !pTitleSelected)) {
                    sb.append("urPcSeqStpOn");
                } else {
                    if(pItem.getEnabled()) {
                        sb.append("urPcSeqStpOff");
                    } else {
                        sb.append("urPcSeqStpOffDsbl");
                    }
                }
            } else {
                if(pTabIndex == pSelectedIndex && (!pHasTitle || !pTitleSelected)) {
                    sb.append("urPcSeqStpFirstOn");
                } else {
                    if(pItem.getEnabled()) {
                        sb.append("urPcSeqStpFirstOff");
                    } else {
                        sb.append("urPcSeqStpFirstOffDsbl");
                    }
                }
            }

            TagRenderer.writeAttribute(out, "class", sb, encode);

            // design INT marks intermediate items in the markup.
            if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                strTemp = "INT";
                TagRenderer.writeAttribute(out, "design", strTemp, encode);
            }

            if(pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex || pItem
                    .getItemDesign(
                    ) == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                strTemp = "none";
                style.append("display" + ":").append(strTemp).append(";");
            }

            // A click on the step sends pId, this item's index, the current selection and false. A
            // non-blank PCSEQCHANGE handler string replaces the default event.
            boolean execDefHTTPAct = true;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                    .getPCSEQCHANGE().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());
                execDefHTTPAct = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
                if(execDefHTTPAct == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
            }

            if(execDefHTTPAct == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
                TagRenderer.writeEventParameter(out, false, false, false);
                TagRenderer.writeEventEnd(out);
            }

            // Keyboard selection sends pId, this index, the total item count and the event.
            boolean execDefHTTPAct1 = true;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                    .getPCSEQKEYSELECT().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());
                execDefHTTPAct1 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
                if(execDefHTTPAct1 == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
            }

            if(execDefHTTPAct1 == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // Disabled items are flagged with dsbl=true; their click and key handlers are still
            // written above.
            if(!pItem.getEnabled()) {
                strTemp = String.valueOf(true);
                TagRenderer.writeAttribute(out, "dsbl", strTemp, encode);
            }

            strTemp = "";
            TagRenderer.writeAttribute(out, "nowrap", strTemp, encode);

            if(style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }

            TagRenderer.writeTagRightChar(out);
            // Inner span pId-itm-N-na holding the step number text.
            TagRenderer.writeBeginTag(out, "span");

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-na").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-na").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            // In 508 mode a disabled step gets a title made of the translated step-number text,
            // the tooltip step number and the translated disabled text.
            if(!pItem.getEnabled() && pSystem.getIs508()) {
                sb = new StringBuffer();
                List paramList = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList, manager.getRenderContext()
                                .getLocale(
                                )));
                sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ").toString());
                List paramList1 = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED", paramList1, manager.getRenderContext()
                                .getLocale(
                                )));

                TagRenderer.writeAttribute(out, "title", sb, true);
            }

            // Outside 508 mode the step span is focusable. In 508 mode it gets no tabindex; the
            // label text span further down is made focusable instead when the item is disabled or
            // selected.
            if(!pSystem.getIs508()) {
                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", strTemp, encode);

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", strTemp, encode);
            }

            // A selected step gets the On text class and, in 508 mode, a selected title. An
            // unselected enabled step gets the Off class; an unselected disabled step gets no
            // class, only its 508 title.
            if(pTabIndex == pSelectedIndex) {
                strTemp = "urPcSeqStpTxtOn";

                TagRenderer.writeAttribute(out, "class", strTemp, encode);

                if(pSystem.getIs508()) {
                    sb = new StringBuffer();
                    List paramList = new ArrayList();
                    sb.append(TagRenderer
                            .translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList, manager
                                    .getRenderContext().getLocale(
                                    )));
                    sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ")
                            .toString());
                    List paramList1 = new ArrayList();
                    sb.append(TagRenderer
                            .translate("#SAPUR_PCSEQ_ITEM_STEPNR_SELECTED", paramList1, manager
                                    .getRenderContext().getLocale(
                                    )));

                    TagRenderer.writeAttribute(out, "title", sb, true);
                }
            } else {
                if(pItem.getEnabled()) {
                    if(pSystem.getIs508()) {
                        sb = new StringBuffer();
                        List paramList = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList, manager
                                        .getRenderContext().getLocale(
                                        )));
                        sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ")
                                .toString());
                        List paramList1 = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_STEPNR_ENABLED", paramList1, manager
                                        .getRenderContext().getLocale(
                                        )));

                        TagRenderer.writeAttribute(out, "title", sb, true);
                    }

                    strTemp = "urPcSeqStpTxtOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    if(pSystem.getIs508()) {
                        sb = new StringBuffer();
                        List paramList = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", paramList, manager
                                        .getRenderContext().getLocale(
                                        )));
                        sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber()).append(" ")
                                .toString());
                        List paramList1 = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED", paramList1, manager
                                        .getRenderContext().getLocale(
                                        )));

                        TagRenderer.writeAttribute(out, "title", sb, true);
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);
            // The number is printed only when step numbers are shown, the title is not empty and
            // the step number is not a single space; otherwise a space is written.
            if(pItem.getShowStepNumber() && !pItem.getTitle().equals("") && !(pItem
                    .getShowStepNumber(
                    ) && pItem.getStepNumber().equals(" "))) {
                out.write(String.valueOf(pItem.getStepNumber()));
                // Required steps get an asterisk in a nested span after the number.
                if(pItem.getRequired()) {
                    TagRenderer.writeBeginTag(out, "span");

                    TagRenderer.writeTagRightChar(out);

                    out.write(String.valueOf("*"));
                    TagRenderer.writeEndTag(out, "span");
                }
            } else {
                TagRenderer.writeSpace(out);
            }

            TagRenderer.writeEndTag(out, "span");

            TagRenderer.writeEndTag(out, "td");

            // Label cell pId-itm-N, holding the item title and the status icon.
            TagRenderer.writeBeginTag(out, "td");

            style = new StringBuffer();

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            sb = new StringBuffer();
            // On when this item is selected and the title is not. Otherwise Off for enabled
            // non-intermediate items and OffDsbl for disabled or intermediate ones.
            if(pTabIndex == pSelectedIndex && !pTitleSelected) {
                sb.append("urPcSeqLabelOn");
            } else {
                if(pItem.getEnabled() && pItem
                        .getItemDesign(
                        ) != PatternContainerSequenceItemDesign.INTERMEDIATE) {
                    sb.append("urPcSeqLabelOff");
                } else {
                    sb.append("urPcSeqLabelOffDsbl");
                }
            }
            TagRenderer.writeAttribute(out, "class", sb, encode);

            // design attribute: INT for INTERMEDIATE, BRANCH for LASTBRANCH, TERM for TERMINATOR,
            // and DEF for any other design.
            if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                strTemp = "INT";
                TagRenderer.writeAttribute(out, "design", strTemp, encode);
            } else {
                if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                    strTemp = "BRANCH";
                    TagRenderer.writeAttribute(out, "design", strTemp, encode);
                } else {
                    if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                        strTemp = "TERM";
                        TagRenderer.writeAttribute(out, "design", strTemp, encode);
                    } else {
                        strTemp = "DEF";
                        TagRenderer.writeAttribute(out, "design", strTemp, encode);
                    }
                }
            }

            // A strict range test, so the first visible label is shown.
            if(pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex) {
                strTemp = "none";
                style.append("display" + ":").append(strTemp).append(";");
            }

            // Same click and keyboard wiring as the step number cell, with the same parameters.
            boolean execDefHTTPAct2 = true;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                    .getPCSEQCHANGE().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());
                execDefHTTPAct2 = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
                if(execDefHTTPAct2 == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
            }

            if(execDefHTTPAct2 == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
                TagRenderer.writeEventParameter(out, false, false, false);
                TagRenderer.writeEventEnd(out);
            }

            boolean execDefHTTPAct3 = true;
            if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl)
                    .getPCSEQKEYSELECT().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());
                execDefHTTPAct3 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
                if(execDefHTTPAct3 == true) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
            }

            if(execDefHTTPAct3 == true) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            if(!pItem.getEnabled()) {
                strTemp = String.valueOf(true);
                TagRenderer.writeAttribute(out, "dsbl", strTemp, encode);
            }

            strTemp = "";
            TagRenderer.writeAttribute(out, "nowrap", strTemp, encode);

            if(style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }

            TagRenderer.writeTagRightChar(out);
            // Label text span pId-itm-N-txt.
            TagRenderer.writeBeginTag(out, "span");

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            // In 508 mode a disabled label is focusable and titled with the translated item text,
            // the tooltip title and the translated disabled text.
            if(!pItem.getEnabled() && pSystem.getIs508()) {
                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", strTemp, encode);

                strTemp = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", strTemp, encode);

                sb = new StringBuffer();
                List paramList = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM", paramList, manager.getRenderContext().getLocale()));
                sb.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(". ").toString());
                List paramList2 = new ArrayList();
                sb.append(TagRenderer
                        .translate("#SAPUR_PCSEQ_ITEM_DISABLED", paramList2, manager.getRenderContext()
                                .getLocale()));

                TagRenderer.writeAttribute(out, "title", sb, true);
            }

            // A selected label gets TxtOn unless the title is selected. In 508 mode the span is
            // focusable and titled with the translated item text, the title, the tooltip title and
            // the translated selected text.
            if(pTabIndex == pSelectedIndex) {
                if(!pTitleSelected) {
                    strTemp = "urPcSeqTxtOn";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    strTemp = "urPcSeqTxtOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                }

                if(pSystem.getIs508()) {
                    strTemp = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", strTemp, encode);

                    strTemp = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", strTemp, encode);

                    sb = new StringBuffer();
                    List paramList = new ArrayList();
                    sb.append(TagRenderer
                            .translate("#SAPUR_PCSEQ_ITEM", paramList, manager.getRenderContext()
                                    .getLocale(
                                    )));
                    sb.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".").toString());
                    sb.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(".").toString());
                    List paramList2 = new ArrayList();
                    sb.append(TagRenderer
                            .translate("#SAPUR_PCSEQ_ITEM_SELECTED", paramList2, manager
                                    .getRenderContext().getLocale(
                                    )));

                    TagRenderer.writeAttribute(out, "title", sb, true);
                }
            } else {
                // An unselected label gets TxtOff and, in 508 mode, an enabled title when the item
                // is enabled; a disabled item gets only its 508 title and no class.
                if(pItem.getEnabled()) {
                    if(pSystem.getIs508()) {
                        sb = new StringBuffer();
                        List paramList = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM", paramList, manager.getRenderContext()
                                        .getLocale(
                                        )));
                        sb.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".").toString());
                        sb.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(".")
                                .toString());
                        List paramList2 = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_ENABLED", paramList2, manager
                                        .getRenderContext().getLocale(
                                        )));

                        TagRenderer.writeAttribute(out, "title", sb, true);
                    }

                    strTemp = "urPcSeqTxtOff";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    if(pSystem.getIs508()) {
                        sb = new StringBuffer();
                        List paramList = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM", paramList, manager.getRenderContext()
                                        .getLocale(
                                        )));
                        sb.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".").toString());
                        sb.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(". ")
                                .toString());
                        List paramList2 = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_DISABLED", paramList2, manager
                                        .getRenderContext().getLocale(
                                        )));

                        TagRenderer.writeAttribute(out, "title", sb, true);
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);
            // Intermediate items show a fixed dash placeholder instead of the title and get no
            // status image. Other items write their title with its text direction.
            if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                out.write(String.valueOf("----"));
            } else {
                UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();

                pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pItem
                        .getTextDirection(), pItem.getTitle());
            }

            TagRenderer.writeEndTag(out, "span");

            // Status image: ERROR, WARNING, DONE and NONE map to urPcSeqError, urPcSeqWarn,
            // urPcSeqSuccess and urPcSeqBlank. Any other status writes the image with neither
            // class nor title.
            if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.INTERMEDIATE) {
                TagRenderer.writeBeginTag(out, "img");

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                strTemp = "absmiddle";
                TagRenderer.writeAttribute(out, "align", strTemp, encode);

                // In 508 mode each status title is built from the translated status label, the
                // tooltip status and the translated name of that status.
                if(pItem.getStatus() == PatternContainerSequenceStatus.ERROR) {
                    strTemp = "urPcSeqError";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);

                    if(pSystem.getIs508()) {
                        sb = new StringBuffer();
                        List paramList = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_STATUS", paramList, manager
                                        .getRenderContext().getLocale(
                                        )));
                        sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ")
                                .toString());
                        List paramList2 = new ArrayList();
                        sb.append(TagRenderer
                                .translate("#SAPUR_PCSEQ_ITEM_STATUS_ERROR", paramList2, manager
                                        .getRenderContext().getLocale(
                                        )));

                        TagRenderer.writeAttribute(out, "title", sb, true);
                    }
                } else {
                    if(pItem.getStatus() == PatternContainerSequenceStatus.WARNING) {
                        strTemp = "urPcSeqWarn";

                        TagRenderer.writeAttribute(out, "class", strTemp, encode);

                        if(pSystem.getIs508()) {
                            sb = new StringBuffer();
                            List paramList = new ArrayList();
                            sb.append(TagRenderer
                                    .translate("#SAPUR_PCSEQ_ITEM_STATUS", paramList, manager
                                            .getRenderContext().getLocale(
                                            )));
                            sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ")
                                    .toString());
                            List paramList2 = new ArrayList();
                            sb.append(TagRenderer
                                    .translate("#SAPUR_PCSEQ_ITEM_STATUS_WARNING", paramList2, manager
                                            .getRenderContext().getLocale(
                                            )));

                            TagRenderer.writeAttribute(out, "title", sb, true);
                        }
                    } else {
                        if(pItem.getStatus() == PatternContainerSequenceStatus.DONE) {
                            strTemp = "urPcSeqSuccess";

                            TagRenderer.writeAttribute(out, "class", strTemp, encode);

                            if(pSystem.getIs508()) {
                                sb = new StringBuffer();
                                List paramList = new ArrayList();
                                sb.append(TagRenderer
                                        .translate("#SAPUR_PCSEQ_ITEM_STATUS", paramList, manager
                                                .getRenderContext().getLocale(
                                                )));
                                sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ")
                                        .toString());
                                List paramList2 = new ArrayList();
                                sb.append(TagRenderer
                                        .translate("#SAPUR_PCSEQ_ITEM_STATUS_DONE", paramList2, manager
                                                .getRenderContext().getLocale(
                                                )));

                                TagRenderer.writeAttribute(out, "title", sb, true);
                            }
                        } else {
                            if(pItem.getStatus() == PatternContainerSequenceStatus.NONE) {
                                strTemp = "urPcSeqBlank";

                                TagRenderer.writeAttribute(out, "class", strTemp, encode);

                                if(pSystem.getIs508()) {
                                    sb = new StringBuffer();
                                    List paramList = new ArrayList();
                                    sb.append(TagRenderer
                                            .translate("#SAPUR_PCSEQ_ITEM_STATUS", paramList, manager
                                                    .getRenderContext().getLocale(
                                                    )));
                                    sb.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus()).append(" ")
                                            .toString());
                                    List paramList2 = new ArrayList();
                                    sb.append(TagRenderer
                                            .translate("#SAPUR_PCSEQ_ITEM_STATUS_NONE", paramList2, manager
                                                    .getRenderContext().getLocale(
                                                    )));

                                    TagRenderer.writeAttribute(out, "title", sb, true);
                                }
                            }
                        }
                    }
                }

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");
            }

            TagRenderer.writeEndTag(out, "td");

        } else {
            // Terminator layout: angle pId-itm-N-a with a terminator angle, a step cell with an
            // empty span, and a label cell with an empty text span and the terminator image. No
            // click or key handlers are written.
            TagRenderer.writeBeginTag(out, "td");

            style = new StringBuffer();

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            // On when the previous item is selected; the title state is not checked here. Example:
            // with index 6 selected, a terminator at index 7 gives urPcSeqAngOnTerm.
            if(pSelectedIndex == pTabIndex - 1) {
                strTemp = "urPcSeqAngOnTerm";

                TagRenderer.writeAttribute(out, "class", strTemp, encode);
            } else {
                strTemp = "urPcSeqAngOffTerm";

                TagRenderer.writeAttribute(out, "class", strTemp, encode);
            }

            // Uses <= like the non-terminator angle cell, so the angle is hidden when the
            // terminator is the first visible item.
            if(pTabIndex <= pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex) {
                strTemp = "none";
                style.append("display" + ":").append(strTemp).append(";");
            }

            if(!pItem.getEnabled()) {
                strTemp = "default";
                style.append("cursor" + ":").append(strTemp).append(";");
            }

            if(style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "class", "urPcSeqTermAng", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

            // The terminator step cell has no display rule, so it stays in the row whatever the
            // page.
            TagRenderer.writeBeginTag(out, "td");

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-n").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-n").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            strTemp = "urPcSeqStpTerm";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "span");

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-na").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-na").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            strTemp = "urPcSeqStpTxtOff";

            TagRenderer.writeAttribute(out, "class", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "span");

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");

            style = new StringBuffer();

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            // The label is TermOn when this item is selected, whatever the title state.
            sb = new StringBuffer();
            if(pTabIndex == pSelectedIndex) {
                sb.append("urPcSeqLabelTermOn");
            } else {
                sb.append("urPcSeqLabelTermOff");
            }
            TagRenderer.writeAttribute(out, "class", sb, encode);

            // Same design attribute chain as the non-terminator label; a terminator yields TERM
            // here.
            if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                strTemp = "INT";
                TagRenderer.writeAttribute(out, "design", strTemp, encode);
            } else {
                if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                    strTemp = "BRANCH";
                    TagRenderer.writeAttribute(out, "design", strTemp, encode);
                } else {
                    if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                        strTemp = "TERM";
                        TagRenderer.writeAttribute(out, "design", strTemp, encode);
                    } else {
                        strTemp = "DEF";
                        TagRenderer.writeAttribute(out, "design", strTemp, encode);
                    }
                }
            }

            // A strict range test, as on the non-terminator label.
            if(pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex) {
                strTemp = "none";
                style.append("display" + ":").append(strTemp).append(";");
            }

            if(!pItem.getEnabled()) {
                strTemp = String.valueOf(true);
                TagRenderer.writeAttribute(out, "dsbl", strTemp, encode);
            }

            strTemp = "";
            TagRenderer.writeAttribute(out, "nowrap", strTemp, encode);

            if(style.length() != 0) {
                TagRenderer.writeAttribute(out, "style", style.toString(), encode);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "span");

            strTemp = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt").toString();
            if(!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            // The text span is empty and marked design=term, in lower case.
            strTemp = "term";
            TagRenderer.writeAttribute(out, "design", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "span");

            // Terminator image placed after the empty text span.
            TagRenderer.writeBeginTag(out, "img");

            TagRenderer.writeAttribute(out, "class", "urPcSeqTermImg", encode);

            strTemp = pSystem.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strTemp, encode);

            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");

        }

    }

    /**
     * Writes the cell after the last visible step, id pId-n, but only for the item whose index
     * equals pLastVisibleItemIndex; calls for other items write nothing. Its class and image
     * depend on that item's design, on whether it is selected, and on whether it is the last of
     * all pTabCount items.
     */
    public void renderPatternContainerSequenceNextFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, IPatternContainerSequenceItem pItem, boolean pTitleSelected) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        String strTemp;
        boolean encode = false;

        if(pTabIndex == pLastVisibleItemIndex) {
            TagRenderer.writeBeginTag(out, "td");

            strTemp = new StringBuffer().append(pId).append("-n").toString();
            if(!"-n".equals(strTemp)) {
                TagRenderer.writeAttribute(out, "id", strTemp, encode);
            }

            strTemp = "top";
            TagRenderer.writeAttribute(out, "valign", strTemp, encode);

            // LASTBRANCH gives LastOnBranchOn when the last visible item is selected and
            // LastOffBranchOn otherwise; pTitleSelected is not checked.
            if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                if(pLastVisibleItemIndex == pSelectedIndex) {
                    strTemp = "urPcSeqLastOnBranchOn";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    strTemp = "urPcSeqLastOffBranchOn";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                }
            } else {
                // TERMINATOR gives urPcSeqLastTerm whatever the selection.
                if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                    strTemp = "urPcSeqLastTerm";

                    TagRenderer.writeAttribute(out, "class", strTemp, encode);
                } else {
                    // Other designs: a selected last visible item, with the title not selected,
                    // gives AngOnTerm at the very end of the sequence and LastOnNextOn otherwise;
                    // an unselected one gives AngOffTerm or LastOffNextOn. Example: 10 items, last
                    // visible 4, selected 4 give urPcSeqLastOnNextOn; last visible 9 with 9
                    // selected gives urPcSeqAngOnTerm.
                    if(pLastVisibleItemIndex == pSelectedIndex && !pTitleSelected) {
                        if(pLastVisibleItemIndex == pTabCount - 1) {
                            strTemp = "urPcSeqAngOnTerm";

                            TagRenderer.writeAttribute(out, "class", strTemp, encode);
                        } else {
                            strTemp = "urPcSeqLastOnNextOn";

                            TagRenderer.writeAttribute(out, "class", strTemp, encode);
                        }
                    } else {
                        if(pLastVisibleItemIndex == pTabCount - 1) {
                            strTemp = "urPcSeqAngOffTerm";

                            TagRenderer.writeAttribute(out, "class", strTemp, encode);
                        } else {
                            strTemp = "urPcSeqLastOffNextOn";

                            TagRenderer.writeAttribute(out, "class", strTemp, encode);
                        }
                    }
                }
            }

            TagRenderer.writeTagRightChar(out);

            // Image: BranchAng for a branch, LastAng when the item is the final one of the
            // sequence, and AfterLastAng for a terminator or when more items follow.
            if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                TagRenderer.writeBeginTag(out, "img");

                TagRenderer.writeAttribute(out, "class", "urPcSeqBranchAng", encode);

                strTemp = pSystem.getSpaceGif();

                TagRenderer.writeAttribute(out, "src", strTemp, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");
            } else {
                if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                    TagRenderer.writeBeginTag(out, "img");

                    TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);

                    strTemp = pSystem.getSpaceGif();

                    TagRenderer.writeAttribute(out, "src", strTemp, encode);

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeEndTag(out, "img");
                } else {
                    if(pLastVisibleItemIndex == pTabCount - 1) {
                        TagRenderer.writeBeginTag(out, "img");

                        TagRenderer.writeAttribute(out, "class", "urPcSeqLastAng", encode);

                        strTemp = pSystem.getSpaceGif();

                        TagRenderer.writeAttribute(out, "src", strTemp, encode);

                        TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeEndTag(out, "img");
                    } else {
                        TagRenderer.writeBeginTag(out, "img");

                        TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);

                        strTemp = pSystem.getSpaceGif();

                        TagRenderer.writeAttribute(out, "src", strTemp, encode);

                        TagRenderer.writeTagRightChar(out);

                        TagRenderer.writeEndTag(out, "img");
                    }
                }
            }

            TagRenderer.writeEndTag(out, "td");

        }

    }

    /**
     * Writes the content div pId-cnt-N for one item and renders its content items into it. The div
     * is selected (urPcSeqDspSel) only when this item is selected and the title is not; the paging
     * arguments do not change the output.
     */
    public void renderPatternContainerSequenceItemContentFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerSequenceItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign, boolean pHasTitleContent, boolean pTitleSelected) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        StringBuffer sb;
        String strTemp;
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "div");

        // Id example: pId s and index 2 give s-cnt-2. With an empty pId the value equals -cnt-2
        // and no id is written.
        strTemp = new StringBuffer().append(pId).append("-cnt-").append(pTabIndex).toString();
        if(!new StringBuffer().append("-cnt-").append(pTabIndex).toString().equals(strTemp)) {
            TagRenderer.writeAttribute(out, "id", strTemp, encode);
        }

        sb = new StringBuffer();
        if(pSelectedIndex == pTabIndex && !pTitleSelected) {
            sb.append("urPcSeqDspSel");
        } else {
            sb.append("urPcSeqDsp");
        }
        TagRenderer.writeAttribute(out, "class", sb, encode);

        TagRenderer.writeTagRightChar(out);

        {
            IPatternContainerContentItem pContentItem;
            // Each non-null content item is rendered through the manager. getContentItems is
            // dereferenced, so it must return a collection for each item.
            ListIterator iter = pItem.getContentItems().getListIterator();
            while(iter.hasNext()) {
                pContentItem = (IPatternContainerContentItem)iter.next();
                if(pContentItem != null) {
                    manager.render(pContentItem);
                }
            }
        }

        TagRenderer.writeEndTag(out, "div");

    }
}
