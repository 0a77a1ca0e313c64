/*
 * Writes the HTML for a step-sequence pattern container as nested tables: a header holding
 * numbered item cells joined by angle images, a body holding each item's content, and a footer.
 * render can wrap the output in marker comments, and it passes every property of an
 * IPatternContainerSequence to renderPatternContainerSequenceFragment. That method builds the
 * outer table and calls the control, title, connector, previous, item, next and content fragment
 * methods in table order. All of these write to the manager's single PrintWriter, so each call
 * must run while its enclosing tag is open and in the order shown. Which items are visible comes
 * from the selected index and the maximum visible count, which together fix the first and last
 * visible index handed to each fragment.
 */
package com.sap.ur.renderer.op6;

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
 * Declares no fields of its own. Every method takes what it needs as arguments and gets the writer
 * from the manager, so all state lives in the output stream and in the arguments.
 */
public class PatternContainerSequenceRenderer extends AbstractRenderer {

    /**
     * The element must be an IPatternContainerSequence, because it is cast without a check and any
     * other control type throws ClassCastException.
     */
    public void render(IControl element, IRenderManager manager) {

        IPatternContainerSequence pControl = (IPatternContainerSequence) element;

        PrintWriter out = manager.getWriter();

        // The marker name is the part after the last dot of the runtime class name. For example,
        // a.b.Seq gives "<!--URC:Seq-->". A name with no dot is kept whole, because lastIndexOf
        // returns -1 and substring(0) returns the full string.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
        }

        // Passes the control's properties unchanged. Beyond these values, the fragment methods
        // read only the control's custom handler strings, which they get by casting pControl.
        renderPatternContainerSequenceFragment(
                manager,
                pControl,
                pControl.getId(),
                pControl.getDesign(),
                pControl.getTitleItem(),
                pControl.getHasTitle(),
                pControl.getHasTitleContent(),
                pControl.getTitleSelected(),
                pControl.getItems(),
                pControl.getPaginator(),
                pControl.getHasOptionMenu(),
                pControl.getOptionMenuId(),
                pControl.getHasAdditionalButtons(),
                pControl.getAdditionalButtons(),
                pControl.getCollapsed(),
                pControl.getMaxVisibleItems(),
                pControl.getSelectedIndex(),
                pControl.getScrollableItems(),
                pControl.getHasContentConnector(),
                pControl.getAccessibilityDescription(),
                pControl.getVisibility());
        // The closing marker is written after the whole fragment, including its trailing script,
        // so the marked region covers all output of this control.
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Writes the outer table as a header tbody (one of two layouts chosen by
     * pHasContentConnector), a body tbody with the item contents, a footer tbody, and then a
     * deferred creation script. pMaxVisibleItems must not be zero, because pSelectedIndex is
     * divided by it and integer division by zero throws ArithmeticException. Every element of
     * pItems must be an IPatternContainerSequenceItem, because each one is cast as it is iterated.
     */
    public void renderPatternContainerSequenceFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            PatternContainerDesign pDesign,
            IPatternContainerSequenceItem pTitleItem,
            boolean pHasTitle,
            boolean pHasTitleContent,
            boolean pTitleSelected,
            ICollection pItems,
            IPaginator pPaginator,
            boolean pHasOptionMenu,
            String pOptionMenuId,
            boolean pHasAdditionalButtons,
            ICollection pAdditionalButtons,
            boolean pCollapsed,
            int pMaxVisibleItems,
            int pSelectedIndex,
            boolean pScrollableItems,
            boolean pHasContentConnector,
            String pAccessibilityDescription,
            Visibility pVisibility) {

        // The writer and system object are fetched once here. Each fragment called below fetches
        // its own from the same manager, so all of them append to the same stream.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Collects the inline style declarations for the tag being built. It is recreated before
        // each tag that uses it and written as one style attribute just before that tag's closing
        // bracket, after any event attributes.
        StringBuffer _style_collector = new StringBuffer();
        // encode is false for every attribute this method writes, so pId, the option menu id and
        // translated texts are all handed to TagRenderer with encoding turned off.
        boolean encode = false;

        // TABLE
        TagRenderer.writeBeginTag(out, "table");
        // border
        {
            // The outer table gets fixed border, cellpadding and cellspacing of 0 and cols of 1.
            // Only id, collapsed, class, the handlers and style vary between controls.
            String strVal = "0";
            TagRenderer.writeAttribute(out, "border", strVal, encode);
        }

        // cellpadding
        {
            String strVal = "0";
            TagRenderer.writeAttribute(out, "cellpadding", strVal, encode);
        }

        // cellspacing
        {
            String strVal = "0";
            TagRenderer.writeAttribute(out, "cellspacing", strVal, encode);
        }

        // cols
        {
            String strVal = "1";
            TagRenderer.writeAttribute(out, "cols", strVal, encode);
        }

        // style
        {
            // Only BLANK visibility adds a style, namely visibility:hidden, which hides the table
            // while it keeps its space in the layout. Other visibility values add nothing, and the
            // collected text waits until after the event attributes.
            _style_collector = new StringBuffer();
            if (pVisibility == Visibility.BLANK) {
                String attribute = "hidden";
                _style_collector.append("visibility:").append(attribute).append(";");
            }
        }

        // id
        {
            // The id is skipped when pId is empty. Every derived id below skips the same case by
            // comparing the built string with its bare suffix. For example, pId "" gives "-hd",
            // which equals "-hd", so no id is written, while pId "seq" gives "seq-hd".
            String strVal = pId;
            if (!"".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // ct
        {
            String strVal = "PatternContainerSequence";
            TagRenderer.writeAttribute(out, "ct", strVal, encode);
        }

        // collapsed
        {
            // String.valueOf turns the flag into "true" or "false". The same flag later hides the
            // body tbody with display:none.
            String strVal = String.valueOf(pCollapsed);
            TagRenderer.writeAttribute(out, "collapsed", strVal, encode);
        }

        // class
        {
            // The class is a base name plus a design suffix: TRANSPARENT adds Trn, PLAIN adds Pln,
            // FILL adds Fll, and any other design adds nothing. For example, FILL gives urPcWhlFll
            // and an unlisted design gives plain urPcWhl. The same suffix rule is used for the
            // other base-plus-design classes below and in renderSpacerCell.
            StringBuffer complexClass = new StringBuffer();
            complexClass.append("urPcWhl");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }

        // width
        {
            // The outer table always spans the full width of its container, and the header and
            // footer tables inside it also use width 100%.
            String strVal = "100%";
            TagRenderer.writeAttribute(out, "width", strVal, encode);
        }

        // In getIs508 mode the table gets an onkeydown handler. When the control's SKIPCONTAINER
        // string is non-empty after trimming, it becomes the handler text. Otherwise the default
        // SKIPCONTAINER client event is begun. The string is trimmed and read several times, so
        // its getter must not return null.
        if (pSystem.getIs508()) {
            boolean createFunctionCall = true;
            if (pControl instanceof IPatternContainerSequence
                    && ((IPatternContainerSequence) pControl).getSKIPCONTAINER().trim().length() != 0) {
                out.write(new StringBuffer(" ").append("onkeydown").append("=\"")
                        .append(((IPatternContainerSequence) pControl).getSKIPCONTAINER().trim()).toString());
                // A custom handler not ending in ';' is treated as a function name: an opening
                // parenthesis follows, and the id and event parameters complete the call. A
                // handler ending in ';' is taken as a full statement, and only the closing quote
                // is written. For example, "doSkip" gives onkeydown="doSkip( followed by the
                // parameters, and "doSkip();" gives onkeydown="doSkip();" alone.
                createFunctionCall = !((IPatternContainerSequence) pControl).getSKIPCONTAINER().trim()
                        .endsWith(";");
                if (createFunctionCall) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                // In the default path createFunctionCall stays true, so the id and event
                // parameters are always appended after the default event name.
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }
            if (createFunctionCall) {
                // Parameter sourceControlId
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Parameter event
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // onresize
        {
            // createFunctionCall starts false and there is no default branch, so onresize is
            // written only when the control supplies a non-empty PCSEQRESIZE string. A string not
            // ending in ';' receives the id as its only parameter, with no event object.
            boolean createFunctionCall = false;
            if (pControl instanceof IPatternContainerSequence
                    && ((IPatternContainerSequence) pControl).getPCSEQRESIZE().trim().length() != 0) {
                out.write(new StringBuffer(" ").append("onresize").append("=\"")
                        .append(((IPatternContainerSequence) pControl).getPCSEQRESIZE().trim()).toString());
                createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQRESIZE().trim()
                        .endsWith(";");
                if (createFunctionCall) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            if (createFunctionCall) {
                // Parameter sourceControlId
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventEnd(out);
            }
        }

        // The style attribute comes after all event attributes and only when something was
        // collected, so a visible table gets no empty style attribute.
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the opening table tag. Attributes written after this point would land in the
        // element content.
        TagRenderer.writeTagRightChar(out);

        // With a content connector the header is a two-row block. The first row has five cells:
        // left connector, left spacer, a rowspan-2 cell holding the header table, right spacer and
        // right connector. The header table inside holds a connector row above the item row. The
        // second header row supplies four spacer cells around the rowspan cell.
        if (pHasContentConnector) {
            // TBODY
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // TR
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // valign
            {
                // The left connector cell is top-aligned and holds only a 1-pixel-wide spacer
                // image. Its look comes entirely from its class, for example urPcConSpcPln for
                // PLAIN.
                String strVal = "top";
                TagRenderer.writeAttribute(out, "valign", strVal, encode);
            }

            // class
            {
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcConSpc");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // IMG
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            // Every spacer image in this file takes its source from the system's space image. Only
            // the class on the surrounding cell or image differs from one spacer to the next.
            TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // class
            {
                // The left vertical spacer cell of the first header row uses the same suffix rule.
                // Its counterpart in the second row comes from renderSpacerCell with the same base
                // class.
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcSpcVertLftMid");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // IMG
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // rowspan 2 lets this cell fill the third column of both header rows. The second row
            // therefore writes only four cells: notch, left spacer, right spacer and header right.
            TagRenderer.writeAttribute(out, "rowspan", "2", encode);
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            // TABLE
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);

            // id
            {
                String strVal = new StringBuffer().append(pId).append("-hd").toString();
                if (!"-hd".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcHdBdr");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // TBODY
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // TR
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // The sequence cell takes all width the icon cell leaves. nowrap, written with an
            // empty value, keeps the item cells on one line.
            TagRenderer.writeAttribute(out, "width", "100%", encode);

            // class
            {
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcSeqCtl");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            // nowrap
            {
                String strVal = "";
                TagRenderer.writeAttribute(out, "nowrap", strVal, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // DIV
            TagRenderer.writeBeginTag(out, "div");
            // class
            {
                // This div wraps the sequence table. In getIs508 mode it also becomes the focus
                // target for skipping into the list.
                String strVal = "urPcSeqScrollDIV";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            // In getIs508 mode the scroll div gets id pId-skipstart, tabindex 0, a ti attribute
            // with the same value, and a translated title. The title is built from the list text
            // key with three parameters: the accessibility description, the item count, and the
            // skip-start text key.
            if (pSystem.getIs508()) {
                {
                    String strVal = new StringBuffer().append(pId).append("-skipstart").toString();
                    if (!"-skipstart".equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                {
                    String strVal = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", strVal, encode);
                }

                {
                    String strVal = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", strVal, encode);
                }

                {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    params.add(pAccessibilityDescription);
                    // The count becomes a string by appending it to an empty StringBuffer, so 4
                    // items give "4".
                    params.add(new StringBuffer().append(pItems.getLength()).append("").toString());
                    params.add("#SAPUR_SKIPSTART");
                    // The translation uses the render context's locale, so the title follows the
                    // page language rather than a fixed one.
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_LIST", params,
                            manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
            }
            {
                // The PCSEQENTER keydown handler on the scroll div appears only when the control
                // supplies a non-empty string. Unlike the table's SKIPCONTAINER handler, no
                // default event is written.
                boolean createFunctionCall = false;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQENTER().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onkeydown").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQENTER().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQENTER().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter event
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            // TABLE
            TagRenderer.writeBeginTag(out, "table");
            // width
            {
                String strVal = "100%";
                TagRenderer.writeAttribute(out, "width", strVal, encode);
            }

            // id
            {
                // pId-tbl is the sequence table. Its attributes give the client the selected and
                // focused tab, the total tab count, and the shown page with its first index and
                // size.
                String strVal = new StringBuffer().append(pId).append("-tbl").toString();
                if (!"-tbl".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                String strVal = "urPcSeqTABLE";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
            TagRenderer.writeAttribute(out, "cellpadding", String.valueOf(0), encode);
            TagRenderer.writeAttribute(out, "cellspacing", String.valueOf(0), encode);

            // selectedtab, focusedtab
            if (pHasTitle && pTitleSelected) {
                // Both attributes get -9999 only when a title exists and is selected.
                // pTitleSelected without pHasTitle still writes pSelectedIndex. -9999 is also the
                // index the title cell's click and key handlers pass.
                TagRenderer.writeAttribute(out, "selectedtab", String.valueOf(-9999), encode);
                TagRenderer.writeAttribute(out, "focusedtab", String.valueOf(-9999), encode);
            } else {
                TagRenderer.writeAttribute(out, "selectedtab", String.valueOf(pSelectedIndex), encode);
                TagRenderer.writeAttribute(out, "focusedtab", String.valueOf(pSelectedIndex), encode);
            }

            // tabcount
            {
                // tabcount is the full item count, not the number shown on the page.
                String strVal = String.valueOf(pItems.getLength());
                TagRenderer.writeAttribute(out, "tabcount", strVal, encode);
            }

            // starttab
            {
                // starttab is the index of the first item on the selected page. The division is
                // integer division, so Math.floor receives a value that is already truncated. For
                // example, index 7 with 3 visible items gives 7/3 = 2 and starttab 6. An index of
                // -1 gives 0, because Java division truncates toward zero.
                String strVal = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "starttab", strVal, encode);
            }

            // tabpage
            {
                // tabpage is the same quotient without the multiplication, for example 2 for index
                // 7 and 3 visible items. starttab is therefore tabpage times vistabs.
                String strVal = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems));
                TagRenderer.writeAttribute(out, "tabpage", strVal, encode);
            }

            // vistabs
            {
                // vistabs repeats pMaxVisibleItems, the page size used in both the starttab and
                // tabpage formulas above.
                String strVal = String.valueOf(pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "vistabs", strVal, encode);
            }
            TagRenderer.writeTagRightChar(out);
            // TBODY
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // TR
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // When a title exists, the connector row starts with three cells placed under the
            // three title cells of the item row: left pId-itm-tit-cl, a middle cell, and right
            // pId-itm-tit-cr. Only the middle cell's class changes with title selection.
            if (pHasTitle) {
                // TD
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
                {
                    String strVal = new StringBuffer().append(pId).append("-itm-tit-cl").toString();
                    if (!"-itm-tit-cl".equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }
                TagRenderer.writeTagRightChar(out);
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                // TD
                TagRenderer.writeBeginTag(out, "td");
                {
                    String strVal = new StringBuffer().append(pId).append("-itm--tit-cn").toString();
                    if (!"-itm--tit-cn".equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }
                // The middle title connector is On only when the title is selected. It does not
                // depend on pSelectedIndex.
                if (pTitleSelected) {
                    TagRenderer.writeAttribute(out, "class", "urPcConOn", encode);
                } else {
                    TagRenderer.writeAttribute(out, "class", "urPcConOff", encode);
                }
                TagRenderer.writeTagRightChar(out);
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                // TD
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
                {
                    String strVal = new StringBuffer().append(pId).append("-itm-tit-cr").toString();
                    if (!"-itm-tit-cr".equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }
                TagRenderer.writeTagRightChar(out);
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
            }
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // style
            {
                // The previous-connector cell pId-p-c sits under the item row's previous cell. It
                // is hidden when the page starts at index 0. For example, index 2 with 3 visible
                // items gives start 0 and display:none, while index 4 gives start 3 and no style.
                _style_collector = new StringBuffer();
                {
                    String strVal = new StringBuffer().append(pId).append("-p-c").toString();
                    if (!"-p-c".equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                if ((int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems == 0) {
                    String displayNone = "none";
                    _style_collector.append("display:").append(displayNone).append(";");
                }
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // IMG
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // There are two window layouts. When pSelectedIndex equals both pMaxVisibleItems and
            // the last index, the window is the selected item alone, with first and last visible
            // index both equal to it. Otherwise the window runs from the page start to page start
            // plus pMaxVisibleItems minus 1. For example, 4 items, 3 visible and index 3 take this
            // path with window 3..3, while 6 items and index 4 take the other path with window
            // 3..5.
            if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
                // Writes one connector group per item, in collection order. Each item's index is
                // read from pItems.getCurrentIndex() right after next(), and the fragment hides
                // the cells of items outside the window.
                ListIterator iter = pItems.getListIterator();
                while (iter.hasNext()) {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                    this.renderPatternContainerSequenceItemConFragment(manager,
                            pControl,
                            pId,
                            pItem,
                            pItems.getLength(),
                            pMaxVisibleItems,
                            (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                            (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                            pSelectedIndex,
                            pItems.getCurrentIndex(),
                            pDesign,
                            pTitleSelected,
                            pHasTitle);
                }
                // The next-connector cell pId-n-c is written only when there are more items than
                // fit on a page. It is written once, for the item whose index equals the window
                // start, which on this path is also the window end.
                if (pItems.getLength() > pMaxVisibleItems) {
                    ListIterator iter1 = pItems.getListIterator();
                    while (iter1.hasNext()) {
                        IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next();
                        if (pItems.getCurrentIndex()
                                == (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems) {
                            // A TERMINATOR item still gets a pId-n-c cell, but with display:none.
                            // Any other design gets the cell without a style.
                            if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
                                // TD
                                TagRenderer.writeBeginTag(out, "td");
                                {
                                    String strVal = new StringBuffer().append(pId).append("-n-c").toString();
                                    if (!"-n".equals(strVal)) {
                                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);
                                // IMG
                                TagRenderer.writeBeginTag(out, "img");
                                TagRenderer.writeAttribute(out, "width", "1", encode);
                                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");
                                TagRenderer.writeEndTag(out, "td");
                            } else {
                                // TD
                                TagRenderer.writeBeginTag(out, "td");
                                TagRenderer.writeAttribute(out, "style", "display:none", encode);
                                {
                                    String strVal = new StringBuffer().append(pId).append("-n-c").toString();
                                    if (!"-n".equals(strVal)) {
                                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);
                                // IMG
                                TagRenderer.writeBeginTag(out, "img");
                                TagRenderer.writeAttribute(out, "width", "1", encode);
                                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");
                                TagRenderer.writeEndTag(out, "td");
                            }
                        }
                    }
                }
            } else {
                // These are the same connector groups as above, but the window runs to page start
                // plus pMaxVisibleItems minus 1, which may lie past the last item. For example, 5
                // items, 3 visible and index 4 give window 3..5, and only items 3 and 4 exist.
                ListIterator iter = pItems.getListIterator();
                while (iter.hasNext()) {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                    this.renderPatternContainerSequenceItemConFragment(manager,
                            pControl,
                            pId,
                            pItem,
                            pItems.getLength(),
                            pMaxVisibleItems,
                            (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                            (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
                            pSelectedIndex,
                            pItems.getCurrentIndex(),
                            pDesign,
                            pTitleSelected,
                            pHasTitle);
                }
                // Here pId-n-c is tied to the item in the page's last slot. When that slot lies
                // past the end of the list, no item matches and no cell is written; for example, 5
                // items, 3 visible and index 4 look for index 5.
                if (pItems.getLength() > pMaxVisibleItems) {
                    ListIterator iter1 = pItems.getListIterator();
                    while (iter1.hasNext()) {
                        IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next();
                        if (pItems.getCurrentIndex() == (int) Math.floor(pSelectedIndex / pMaxVisibleItems)
                                * pMaxVisibleItems + pMaxVisibleItems - 1) {
                            if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
                                // TD
                                TagRenderer.writeBeginTag(out, "td");
                                {
                                    String strVal = new StringBuffer().append(pId).append("-n-c").toString();
                                    if (!"-n".equals(strVal)) {
                                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);
                                // IMG
                                TagRenderer.writeBeginTag(out, "img");
                                TagRenderer.writeAttribute(out, "width", "1", encode);
                                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");
                                TagRenderer.writeEndTag(out, "td");
                            } else {
                                // TD
                                TagRenderer.writeBeginTag(out, "td");
                                TagRenderer.writeAttribute(out, "style", "display:none", encode);
                                {
                                    String strVal = new StringBuffer().append(pId).append("-n-c").toString();
                                    if (!"-n".equals(strVal)) {
                                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                                    }
                                }
                                TagRenderer.writeTagRightChar(out);
                                // IMG
                                TagRenderer.writeBeginTag(out, "img");
                                TagRenderer.writeAttribute(out, "width", "1", encode);
                                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeEndTag(out, "img");
                                TagRenderer.writeEndTag(out, "td");
                            }
                        }
                    }
                }
            }
            // When items scroll, the connector row gets an extra bottom-aligned nowrap cell. It
            // sits above the paginator cell that renderPatternContainerSequenceControlFragment
            // adds to the item row.
            if (pScrollableItems) {
                // TD
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "valign", "bottom", encode);
                TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);
                {
                    String strVal = "urPcNoWrap";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                }
                TagRenderer.writeTagRightChar(out);
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
            }

            // Ends the connector row. The control fragment then writes the item row as the second
            // row of the same tbody.
            TagRenderer.writeEndTag(out, "tr");
            // The control fragment takes no accessibility description or additional-button
            // collection. It uses only the values needed for the title, item, previous, next and
            // paginator cells.
            this.renderPatternContainerSequenceControlFragment(manager,
                    pControl,
                    pId,
                    pDesign,
                    pTitleItem,
                    pHasTitle,
                    pHasTitleContent,
                    pTitleSelected,
                    pItems,
                    pPaginator,
                    pHasOptionMenu,
                    pOptionMenuId,
                    pHasAdditionalButtons,
                    pCollapsed,
                    pMaxVisibleItems,
                    pSelectedIndex,
                    pScrollableItems,
                    pHasContentConnector);
            // Closes the sequence tbody and table, the scroll div and the sequence cell, in the
            // reverse of the order they were opened.
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // class
            {
                // The icon cell at the end of the header table holds the option menu image and the
                // additional buttons. When neither is present, a spacer image keeps the cell from
                // being empty.
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcIcoCel");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            TagRenderer.writeTagRightChar(out);
            if (pHasOptionMenu) {
                renderOptionMenuImage(manager, pControl, pId, pDesign, pOptionMenuId, pAccessibilityDescription);
            }

            // Each additional button is rendered through the manager, which picks that button's
            // renderer; null entries are skipped. The collection is read only when
            // pHasAdditionalButtons is true, so it is not dereferenced otherwise.
            if (pHasAdditionalButtons) {
                ListIterator iter = pAdditionalButtons.getListIterator();
                while (iter.hasNext()) {
                    IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
                    if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }

            if (!pHasAdditionalButtons && !pHasOptionMenu) {
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // Closes the icon cell, the header table's row, tbody and table, and then the rowspan
            // cell that held them.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // Completes the first header row with the right vertical spacer and the right
            // connector cell, which is top-aligned like the left one.
            renderSpacerCell(out, pSystem, "urPcSpcVertMidRght", pDesign, encode);
            // TD
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            // class
            {
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcConSpcRght");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }
            TagRenderer.writeTagRightChar(out);
            // IMG
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            // TR
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            renderSpacerCell(out, pSystem, "urPcTabsHdNotch", pDesign, encode);
            renderSpacerCell(out, pSystem, "urPcSpcVertLftMid", pDesign, encode);
            renderSpacerCell(out, pSystem, "urPcSpcVertMidRght", pDesign, encode);
            renderSpacerCell(out, pSystem, "urPcHdRight", pDesign, encode);
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
        } else {
            // TBODY
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // TR
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // Without a connector, the header is a single row: notch and left spacer cells, a
            // top-aligned cell holding the header table, and then the right spacer and
            // header-right cells after it.
            renderSpacerCell(out, pSystem, "urPcTabsHdNotch", pDesign, encode);
            renderSpacerCell(out, pSystem, "urPcSpcVertLftMid", pDesign, encode);
            // TD
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            // TABLE
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);

            // id
            {
                // Same header table id and class as in the connector layout, so client code finds
                // pId-hd in either layout.
                String strVal = new StringBuffer().append(pId).append("-hd").toString();
                if (!"-hd".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcHdBdr");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // TBODY
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // TR
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // TD
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "width", "100%", encode);

            // class
            {
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcSeqCtl");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            // nowrap
            {
                String strVal = "";
                TagRenderer.writeAttribute(out, "nowrap", strVal, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // DIV
            TagRenderer.writeBeginTag(out, "div");
            // class
            {
                String strVal = "urPcSeqScrollDIV";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            // Same focus and title attributes as in the connector layout, so the pId-skipstart
            // target exists whichever header layout is used.
            if (pSystem.getIs508()) {
                {
                    String strVal = new StringBuffer().append(pId).append("-skipstart").toString();
                    if (!"-skipstart".equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                {
                    String strVal = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", strVal, encode);
                }

                {
                    String strVal = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", strVal, encode);
                }

                {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    params.add(pAccessibilityDescription);
                    params.add(new StringBuffer().append(pItems.getLength()).append("").toString());
                    params.add("#SAPUR_SKIPSTART");
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_LIST", params,
                            manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
            }
            {
                boolean createFunctionCall = false;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQENTER().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onkeydown").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQENTER().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQENTER().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter event
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            // TABLE
            TagRenderer.writeBeginTag(out, "table");
            // id
            {
                // In this layout the pId-tbl table gets no width attribute. Its other attributes
                // are computed exactly as in the connector layout.
                String strVal = new StringBuffer().append(pId).append("-tbl").toString();
                if (!"-tbl".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                String strVal = "urPcSeqTABLE";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
            TagRenderer.writeAttribute(out, "cellpadding", String.valueOf(0), encode);
            TagRenderer.writeAttribute(out, "cellspacing", String.valueOf(0), encode);

            // selectedtab, focusedtab
            if (pHasTitle && pTitleSelected) {
                TagRenderer.writeAttribute(out, "selectedtab", String.valueOf(-9999), encode);
                TagRenderer.writeAttribute(out, "focusedtab", String.valueOf(-9999), encode);
            } else {
                TagRenderer.writeAttribute(out, "selectedtab", String.valueOf(pSelectedIndex), encode);
                TagRenderer.writeAttribute(out, "focusedtab", String.valueOf(pSelectedIndex), encode);
            }

            // tabcount
            {
                String strVal = String.valueOf(pItems.getLength());
                TagRenderer.writeAttribute(out, "tabcount", strVal, encode);
            }

            // starttab
            {
                String strVal = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "starttab", strVal, encode);
            }

            // tabpage
            {
                String strVal = String.valueOf((int) Math.floor(pSelectedIndex / pMaxVisibleItems));
                TagRenderer.writeAttribute(out, "tabpage", strVal, encode);
            }

            // vistabs
            {
                String strVal = String.valueOf(pMaxVisibleItems);
                TagRenderer.writeAttribute(out, "vistabs", strVal, encode);
            }
            TagRenderer.writeTagRightChar(out);
            // TBODY
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // Here the control fragment writes the only row of the sequence table; there is no
            // connector row above it.
            this.renderPatternContainerSequenceControlFragment(manager,
                    pControl,
                    pId,
                    pDesign,
                    pTitleItem,
                    pHasTitle,
                    pHasTitleContent,
                    pTitleSelected,
                    pItems,
                    pPaginator,
                    pHasOptionMenu,
                    pOptionMenuId,
                    pHasAdditionalButtons,
                    pCollapsed,
                    pMaxVisibleItems,
                    pSelectedIndex,
                    pScrollableItems,
                    pHasContentConnector);
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // class
            {
                StringBuffer complexClass = new StringBuffer();
                complexClass.append("urPcIcoCel");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {
                    complexClass.append("Trn");
                } else if (pDesign == PatternContainerDesign.PLAIN) {
                    complexClass.append("Pln");
                } else if (pDesign == PatternContainerDesign.FILL) {
                    complexClass.append("Fll");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            TagRenderer.writeTagRightChar(out);
            if (pHasOptionMenu) {
                renderOptionMenuImage(manager, pControl, pId, pDesign, pOptionMenuId, pAccessibilityDescription);
            }

            // In this layout the icon cell gets no spacer image, so with neither menu nor buttons
            // it is written empty.
            if (pHasAdditionalButtons) {
                ListIterator iter = pAdditionalButtons.getListIterator();
                while (iter.hasNext()) {
                    IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
                    if (pAdditionalButton != null) {
                        manager.render(pAdditionalButton);
                    }
                }
            }

            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // The right spacer and header-right cells close the single header row, matching the
            // two cells written before the header-table cell.
            renderSpacerCell(out, pSystem, "urPcSpcVertMidRght", pDesign, encode);
            renderSpacerCell(out, pSystem, "urPcHdRight", pDesign, encode);
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
        }
        // TBODY
        TagRenderer.writeBeginTag(out, "tbody");
        // style
        {
            // The body tbody has id pId-tbd and is hidden with display:none when pCollapsed is
            // true. The header and footer tbodies have no such style, so collapsing hides only the
            // content rows.
            _style_collector = new StringBuffer();
            {
                String strVal = new StringBuffer().append(pId).append("-tbd").toString();
                if (!"-tbd".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            if (pCollapsed) {
                String displayNone = "none";
                _style_collector.append("display:").append(displayNone).append(";");
            }
        }
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        // TR
        TagRenderer.writeBeginTag(out, "tr");
        // class
        {
            // A horizontal spacer row of five cells separates the header from the content row. The
            // same five spacer classes repeat below the content, before the footer row.
            StringBuffer complexClass = new StringBuffer();
            complexClass.append("urPcSpcRowHdCont");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }
        TagRenderer.writeTagRightChar(out);
        renderSpacerCell(out, pSystem, "urPcSpcHorLft", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorLftMid", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorMid", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorMidRght", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorRght", pDesign, encode);
        TagRenderer.writeEndTag(out, "tr");
        // TR
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        // The content row has five cells: body notch, left spacer, the content cell, right spacer
        // and body right.
        renderSpacerCell(out, pSystem, "urPcBdyNotch", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcVertLftMid", pDesign, encode);
        // TD
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);

        // class
        {
            // The content cell takes two classes per design, for example "urPcBodyPln
            // urPcBodyBdrPln". A design other than the three listed leaves the class empty, and
            // the attribute is still written.
            StringBuffer include_0 = new StringBuffer();
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                include_0.append("urPcBodyTrn urPcBodyBdrTrn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                include_0.append("urPcBodyPln urPcBodyBdrPln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                include_0.append("urPcBodyFll urPcBodyBdrFll");
            }
            TagRenderer.writeAttribute(out, "class", include_0, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // DIV
        TagRenderer.writeBeginTag(out, "div");
        // id
        {
            // pId-bd wraps every content div of the items and the title. The client can reach all
            // content through this single element.
            String strVal = new StringBuffer().append(pId).append("-bd").toString();
            if (!"-bd".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // class
        {
            String strVal = "urPcCtntBdy";
            TagRenderer.writeAttribute(out, "class", strVal, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // The content divs follow the same two window cases as the header. Every item's div is
        // written regardless of the window, because the content fragment decides only the class,
        // and only the selected item's div gets urPcSeqDspSel.
        if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()) {
                IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                this.renderPatternContainerSequenceItemContentFragment(manager,
                        pControl,
                        pId,
                        pItem,
                        pItems.getLength(),
                        pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        pSelectedIndex,
                        pItems.getCurrentIndex(),
                        pDesign,
                        pHasTitleContent,
                        pTitleSelected);
            }
        } else {
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()) {
                IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                // The window end passed here may lie past the last item. The content fragment does
                // not read either window index, so the value has no effect on the output.
                this.renderPatternContainerSequenceItemContentFragment(manager,
                        pControl,
                        pId,
                        pItem,
                        pItems.getLength(),
                        pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
                        pSelectedIndex,
                        pItems.getCurrentIndex(),
                        pDesign,
                        pHasTitleContent,
                        pTitleSelected);
            }
        }
        // The title's content div pId-cnt-tit comes after all item divs. It is marked selected
        // when pTitleSelected is true, since pHasTitle is already known to be true here.
        if (pHasTitle) {
            // DIV
            TagRenderer.writeBeginTag(out, "div");
            // id
            {
                String strVal = new StringBuffer().append(pId).append("-cnt-tit").toString();
                if (!"-cnt-tit".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                StringBuffer include_0 = new StringBuffer();
                if (pHasTitle && pTitleSelected) {
                    include_0.append("urPcSeqDspSel");
                } else {
                    include_0.append("urPcSeqDsp");
                }
                TagRenderer.writeAttribute(out, "class", include_0, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // The title item's content is rendered only when pHasTitleContent is true, so
            // pTitleItem is dereferenced only then. Without content the div holds the space
            // written by writeSpace.
            if (pHasTitleContent) {
                ListIterator iter1 = pTitleItem.getContentItems().getListIterator();
                while (iter1.hasNext()) {
                    IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter1.next();
                    if (pContentItem != null) {
                        manager.render(pContentItem);
                    }
                }
            } else {
                TagRenderer.writeSpace(out);
            }
            TagRenderer.writeEndTag(out, "div");
        }

        TagRenderer.writeEndTag(out, "div");
        TagRenderer.writeEndTag(out, "td");
        // The right spacer and body-right cells close the content row, matching the notch and left
        // spacer cells before the content cell.
        renderSpacerCell(out, pSystem, "urPcSpcVertMidRght", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcBdyRight", pDesign, encode);
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        // TBODY
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        // TR
        TagRenderer.writeBeginTag(out, "tr");
        // class
        {
            // The footer starts with a spacer row of the same five horizontal classes that
            // separate header and body.
            StringBuffer complexClass = new StringBuffer();
            complexClass.append("urPcSpcRowContFt");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }
        TagRenderer.writeTagRightChar(out);
        renderSpacerCell(out, pSystem, "urPcSpcHorLft", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorLftMid", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorMid", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorMidRght", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcHorRght", pDesign, encode);
        TagRenderer.writeEndTag(out, "tr");
        // TR
        TagRenderer.writeBeginTag(out, "tr");
        // class
        {
            StringBuffer complexClass = new StringBuffer();
            // The footer row repeats the five-column pattern: notch, left spacer, the footer cell,
            // right spacer and footer right.
            complexClass.append("urPcFt");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }
        TagRenderer.writeTagRightChar(out);
        renderSpacerCell(out, pSystem, "urPcFtNotch", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcSpcVertLftMid", pDesign, encode);
        // TD
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        // TABLE
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        TagRenderer.writeTagRightChar(out);
        // TBODY
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        // TR
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        // TD
        TagRenderer.writeBeginTag(out, "td");
        // class
        {
            StringBuffer complexClass = new StringBuffer();
            complexClass.append("urPcFtBgC");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        // The background cell's image has no width attribute, unlike the spacer images, while the
        // brand cell next to it has width 1.
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        // TD
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        // class
        {
            StringBuffer complexClass = new StringBuffer();
            complexClass.append("urPcFtBrand");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        // In getIs508 mode, the skip-to-start fragment from UrBaseRenderer is written inside the
        // footer cell after the footer table. It receives the short type name PCSeq and the
        // accessibility description.
        if (pSystem.getIs508()) {
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCSeq", pAccessibilityDescription);
        }

        TagRenderer.writeEndTag(out, "td");
        renderSpacerCell(out, pSystem, "urPcSpcVertMidRght", pDesign, encode);
        renderSpacerCell(out, pSystem, "urPcFtRight", pDesign, encode);
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        // The script is written after the outer table is closed. Whether or not the title is
        // selected, it is a deferred call to the PCSEQCREATE client function with the control id
        // as its only parameter.
        if (pTitleSelected) {
            // SCRIPT
            TagRenderer.writeBeginTag(out, "script");
            TagRenderer.writeAttribute(out, "defer", "", false);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeFunctionCallEnd(out);
            TagRenderer.writeEndTag(out, "script");
        } else {
            // SCRIPT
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
     * Writes a table cell holding a 1px spacer image, whose class is the given base
     * class followed by the design suffix.
     */
    private void renderSpacerCell(PrintWriter out, ISystem pSystem, String baseClass, PatternContainerDesign pDesign,
            boolean encode) {
        // TD
        TagRenderer.writeBeginTag(out, "td");
        // class
        {
            StringBuffer complexClass = new StringBuffer();
            complexClass.append(baseClass);
            // The suffix rule here is the same as in the fragment method. For example, base
            // urPcHdRight with TRANSPARENT gives urPcHdRightTrn, and an unlisted design leaves the
            // base unchanged.
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        // The image is 1 pixel wide through the width attribute, so the cell's class decides its
        // appearance.
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes the option menu icon with its alt text and its click and key handlers.
     */
    private void renderOptionMenuImage(IRenderManager manager, IControl pControl, String pId,
            PatternContainerDesign pDesign, String pOptionMenuId, String pAccessibilityDescription) {
        // This method fetches its own system object and writer from the manager. It must be called
        // while the icon cell's opening tag is already closed, because it writes a complete img
        // element.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // IMG
        TagRenderer.writeBeginTag(out, "img");
        // The menu image is focusable with tabindex 0 and a ti attribute of the same value, so the
        // keydown handler below can receive key presses on it.
        TagRenderer.writeAttribute(out, "tabindex", "0", encode);
        TagRenderer.writeAttribute(out, "ti", "0", encode);

        // id
        {
            String strVal = new StringBuffer().append(pId).append("-menu").toString();
            if (!"-menu".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // mid
        {
            // mid carries the option menu id and is left out when that id is empty.
            String strVal = pOptionMenuId;
            if (!"".equals(strVal)) {
                TagRenderer.writeAttribute(out, "mid", strVal, encode);
            }
        }

        // src
        {
            String strVal = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", strVal, encode);
        }

        // class
        {
            StringBuffer complexClass = new StringBuffer();
            complexClass.append("urPcMenuIco");
            if (pDesign == PatternContainerDesign.TRANSPARENT) {
                complexClass.append("Trn");
            } else if (pDesign == PatternContainerDesign.PLAIN) {
                complexClass.append("Pln");
            } else if (pDesign == PatternContainerDesign.FILL) {
                complexClass.append("Fll");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }

        // The alt text is the translated menu text, a space, the accessibility description and ".
        // ". In getIs508 mode the translated key hint follows. For example, description "Steps"
        // gives the menu text, then " Steps. ", then the hint.
        if (pSystem.getIs508()) {
            // alt
            StringBuffer complexStrVal = new StringBuffer();
            List params = new ArrayList();
            complexStrVal.append(TagRenderer.translate("#SAPUR_PC_MENU", params,
                    manager.getRenderContext().getLocale()));
            complexStrVal.append(new StringBuffer().append(" ").append(pAccessibilityDescription)
                    .append(". ").toString());
            List aliasParams = new ArrayList();
            complexStrVal.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", aliasParams,
                    manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "alt", complexStrVal, encode);
        } else {
            // alt
            StringBuffer complexStrVal = new StringBuffer();
            List params = new ArrayList();
            complexStrVal.append(TagRenderer.translate("#SAPUR_PC_MENU", params,
                    manager.getRenderContext().getLocale()));
            complexStrVal.append(new StringBuffer().append(" ").append(pAccessibilityDescription)
                    .append(". ").toString());
            complexStrVal.append("");
            TagRenderer.writeAttribute(out, "alt", complexStrVal, encode);
        }
        {
            // onclick and onkeydown both use the control's PCOPTIONMENU string when it is
            // non-empty, and the default PCOPTIONMENU event otherwise. Each gets the id and the
            // event object as parameters unless the string ends in ';'.
            boolean createFunctionCall = true;
            if (pControl instanceof IPatternContainerSequence
                    && ((IPatternContainerSequence) pControl).getPCOPTIONMENU().trim().length() != 0) {
                out.write(new StringBuffer(" ").append("onclick").append("=\"")
                        .append(((IPatternContainerSequence) pControl).getPCOPTIONMENU().trim()).toString());
                createFunctionCall = !((IPatternContainerSequence) pControl).getPCOPTIONMENU().trim()
                        .endsWith(";");
                if (createFunctionCall) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
            }
            if (createFunctionCall) {
                // Parameter sourceControlId
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Parameter event
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        {
            // The keydown handler repeats the click handler's logic with the same string and
            // parameters, so keyboard and mouse reach the same client function.
            boolean createFunctionCall = true;
            if (pControl instanceof IPatternContainerSequence
                    && ((IPatternContainerSequence) pControl).getPCOPTIONMENU().trim().length() != 0) {
                out.write(new StringBuffer(" ").append("onkeydown").append("=\"")
                        .append(((IPatternContainerSequence) pControl).getPCOPTIONMENU().trim()).toString());
                createFunctionCall = !((IPatternContainerSequence) pControl).getPCOPTIONMENU().trim()
                        .endsWith(";");
                if (createFunctionCall) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
            }
            if (createFunctionCall) {
                // Parameter sourceControlId
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Parameter event
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // The tag is closed only after both handlers, so they stay inside the img start tag.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
    }

    /**
     * Writes the item row of the sequence table: optional title cells, the previous cell, three
     * cells per item, the next cell, and the paginator cell when items scroll. pMaxVisibleItems
     * must not be zero, for the same division reason as in the fragment method.
     */
    public void renderPatternContainerSequenceControlFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            PatternContainerDesign pDesign,
            IPatternContainerSequenceItem pTitleItem,
            boolean pHasTitle,
            boolean pHasTitleContent,
            boolean pTitleSelected,
            ICollection pItems,
            IPaginator pPaginator,
            boolean pHasOptionMenu,
            String pOptionMenuId,
            boolean pHasAdditionalButtons,
            boolean pCollapsed,
            int pMaxVisibleItems,
            int pSelectedIndex,
            boolean pScrollableItems,
            boolean pHasContentConnector) {

        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // TR
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        // The title cells come before the previous cell, so the title precedes the first visible
        // item. The item count is passed to the title fragment as the tab count for its key
        // handler.
        if (pHasTitle) {
            this.renderPatternContainerSequenceTitleFragment(manager,
                    pControl,
                    pId,
                    pTitleSelected,
                    pTitleItem,
                    pItems.getLength(),
                    pSelectedIndex,
                    pHasTitleContent);
        }

        // This is the same single-item window as in the connector row: first and last visible
        // index both equal pSelectedIndex, because page start times size equals the index when it
        // equals pMaxVisibleItems.
        if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
            this.renderPatternContainerSequencePreviousFragment(manager,
                    pControl,
                    pId,
                    pItems.getLength(),
                    pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                    pSelectedIndex,
                    pDesign,
                    pTitleSelected,
                    pHasTitle);
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()) {
                IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                // Each item's cells are written in collection order with the index from
                // pItems.getCurrentIndex(). The fragment itself hides cells outside the window, so
                // all items produce markup.
                this.renderPatternContainerSequenceItemFragment(manager,
                        pControl,
                        pId,
                        pItem,
                        pItems.getLength(),
                        pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        pSelectedIndex,
                        pItems.getCurrentIndex(),
                        pDesign,
                        pTitleSelected,
                        pHasTitle);
            }
            // The next fragment is called for every item, but it writes a cell only for the item
            // whose index equals the last visible index. Every other call writes nothing.
            ListIterator iter1 = pItems.getListIterator();
            while (iter1.hasNext()) {
                IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next();
                this.renderPatternContainerSequenceNextFragment(manager,
                        pControl,
                        pId,
                        pItems.getLength(),
                        pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        pSelectedIndex,
                        pItems.getCurrentIndex(),
                        pItem,
                        pTitleSelected);
            }
        } else {
            this.renderPatternContainerSequencePreviousFragment(manager,
                    pControl,
                    pId,
                    pItems.getLength(),
                    pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                    (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
                    pSelectedIndex,
                    pDesign,
                    pTitleSelected,
                    pHasTitle);
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()) {
                IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter.next();
                this.renderPatternContainerSequenceItemFragment(manager,
                        pControl,
                        pId,
                        pItem,
                        pItems.getLength(),
                        pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                        (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
                        pSelectedIndex,
                        pItems.getCurrentIndex(),
                        pDesign,
                        pTitleSelected,
                        pHasTitle);
            }
            // On a partial last page, the next cell is attached to the real last item instead of
            // the empty slot. When page start plus pMaxVisibleItems exceeds the item count, length
            // minus 1 is passed as the last visible index. For example, 5 items, 3 visible and
            // index 4 give 3+3 = 6 > 5, so the next cell goes with item 4. With 6 items, slot 5
            // exists and is used.
            if ((int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems
                    > pItems.getLength()) {
                ListIterator iter02 = pItems.getListIterator();
                while (iter02.hasNext()) {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter02.next();
                    this.renderPatternContainerSequenceNextFragment(manager,
                            pControl,
                            pId,
                            pItems.getLength(),
                            pMaxVisibleItems,
                            (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                            pItems.getLength() - 1,
                            pSelectedIndex,
                            pItems.getCurrentIndex(),
                            pItem,
                            pTitleSelected);
                }
            } else {
                ListIterator iter1 = pItems.getListIterator();
                while (iter1.hasNext()) {
                    IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) iter1.next();
                    this.renderPatternContainerSequenceNextFragment(manager,
                            pControl,
                            pId,
                            pItems.getLength(),
                            pMaxVisibleItems,
                            (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
                            (int) Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
                            pSelectedIndex,
                            pItems.getCurrentIndex(),
                            pItem,
                            pTitleSelected);
                }
            }
        }

        // The paginator cell takes the remaining width. It is aligned left when the system is
        // right-to-left and right otherwise, so the paginator sits at the trailing edge.
        if (pScrollableItems) {
            // TD
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);

            // align
            if (pSystem.getIsRTL()) {
                String strVal = "left";
                TagRenderer.writeAttribute(out, "align", strVal, encode);
            } else {
                String strVal = "right";
                TagRenderer.writeAttribute(out, "align", strVal, encode);
            }

            // id
            {
                String strVal = new StringBuffer().append(pId).append("-pag").toString();
                if (!"-pag".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                String strVal = "urPcSeqPagCell";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }
            TagRenderer.writeTagRightChar(out);
            // A null paginator leaves the pId-pag cell empty. A non-null one is rendered by the
            // manager with its own renderer.
            if (pPaginator != null) {
                manager.render(pPaginator);
            }
            TagRenderer.writeEndTag(out, "td");
        }

        TagRenderer.writeEndTag(out, "tr");
    }

    /**
     * Writes three cells for the title: a left image cell pId-tit-a, the title cell pId-tit with
     * the text, and a right image cell pId-tit-n. pTitleItem must not be null, because its title
     * and text direction are read in every case.
     */
    public void renderPatternContainerSequenceTitleFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            boolean pTitleSelected,
            IPatternContainerSequenceItem pTitleItem,
            int pTabCount,
            int pSelectedIndex,
            boolean pHasTitleContent) {

        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // TD
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);

        // id
        {
            String strVal = new StringBuffer().append(pId).append("-tit-a").toString();
            if (!"-tit-a".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // class
        {
            String strVal = "urPcSeqTitLt";
            TagRenderer.writeAttribute(out, "class", strVal, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeAttribute(out, "class", "urPcSeqTitLtImg", encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        // TD
        TagRenderer.writeBeginTag(out, "td");
        // id
        {
            String strVal = new StringBuffer().append(pId).append("-tit").toString();
            if (!"-tit".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // nowrap
        {
            String strVal = "";
            TagRenderer.writeAttribute(out, "nowrap", strVal, encode);
        }

        // With content, the title cell gets the On class and click and key handlers. Clicks send
        // the id, -9999, pSelectedIndex and true. Key presses send the id, -9999, the tab count
        // and the event object.
        if (pHasTitleContent) {
            {
                String strVal = "urPcSeqTitOn";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            {
                // A custom PCSEQCHANGE string replaces the default click event here in the same
                // way as for the option menu. A string ending in ';' gets no parameters.
                boolean createFunctionCall = true;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onclick").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter oldIndex
                    TagRenderer.writeEventParameter(out, -9999, 0, false);
                    // Parameter newIndex
                    TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
                    // Parameter userInteraction
                    TagRenderer.writeEventParameter(out, true, false, false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                // The key handler uses PCSEQKEYSELECT. Its second parameter is -9999 as in the
                // click handler, and the tab count takes the place of the new index.
                boolean createFunctionCall = true;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onkeydown").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter oldIndex
                    TagRenderer.writeEventParameter(out, -9999, 0, false);
                    // Parameter tabCount
                    TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                    // Parameter event
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
        } else {
            // Without content, the title cell gets urPcSeqTitOff and no event handlers at all.
            String strVal = "urPcSeqTitOff";
            TagRenderer.writeAttribute(out, "class", strVal, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // SPAN
        TagRenderer.writeBeginTag(out, "span");
        // id
        {
            String strVal = new StringBuffer().append(pId).append("-tit-txt").toString();
            if (!"-tit-txt".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // Whether or not the title is selected, the span gets urPcTitTxt. In getIs508 mode it is
        // focusable and its title is the item text, the title item's title followed by ".", and
        // the selected text.
        if (pTitleSelected) {
            {
                String strVal = "urPcTitTxt";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            if (pSystem.getIs508()) {
                TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
                TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);

                {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params,
                            manager.getRenderContext().getLocale()));
                    complexStrVal.append(new StringBuffer().append(" ").append(pTitleItem.getTitle()).append(".")
                            .toString());
                    List aliasParams = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED", aliasParams,
                            manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
            }
        } else {
            {
                String strVal = "urPcTitTxt";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            if (pSystem.getIs508()) {
                TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
                TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);

                {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params,
                            manager.getRenderContext().getLocale()));
                    complexStrVal.append(new StringBuffer().append(" ").append(pTitleItem.getTitle()).append(".")
                            .toString());
                    List aliasParams = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED", aliasParams,
                            manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
            }
        }
        TagRenderer.writeTagRightChar(out);
        // The title text is written inside span pId-tit-txt through UrBaseRenderer's
        // text-direction fragment, using the title item's own text direction.
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTitleItem.getTextDirection(),
                pTitleItem.getTitle());
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "td");
        // TD
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);

        // id
        {
            // The right title cell pId-tit-n is top-aligned like the left one. Both hold a 1-wide
            // image whose class gives the cell's shape.
            String strVal = new StringBuffer().append(pId).append("-tit-n").toString();
            if (!"-tit-n".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // class
        {
            String strVal = "urPcSeqTitRt";
            TagRenderer.writeAttribute(out, "class", strVal, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeAttribute(out, "class", "urPcSeqTitRtImg", encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes the three connector-row cells for one item: pId-itm-<i>-ca, pId-itm-<i>-cn and
     * pId-itm-<i>-c. Each is hidden with display:none when its own rule says so. Only the -c cell
     * carries the On or Off class that marks the selected item.
     */
    public void renderPatternContainerSequenceItemConFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            IPatternContainerSequenceItem pItem,
            int pTabCount,
            int pMaxVisibleItems,
            int pFirstVisibleItemIndex,
            int pLastVisibleItemIndex,
            int pSelectedIndex,
            int pTabIndex,
            PatternContainerDesign pDesign,
            boolean pTitleSelected,
            boolean pHasTitle) {

        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // TD
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

        // style
        {
            _style_collector = new StringBuffer();
            {
                // For example, pId "seq" and index 3 give "seq-itm-3-ca". An empty pId gives just
                // the suffix, which matches the comparison string, so no id is written.
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-ca")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-ca").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // The <= test also hides the -ca cell of the window's first item. For example, window
            // 3..5 hides -ca for items 0 to 3 and shows it for items 4 and 5, while the
            // previous-connector cell stands before item 3.
            if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                String displayNone = "none";
                _style_collector.append("display:").append(displayNone).append(";");
            }
        }
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        // TD
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "class", "urPcCon", encode);

        // style
        {
            _style_collector = new StringBuffer();
            {
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-cn")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("cn").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // The -cn cell uses <, so the first visible item keeps it. TERMINATOR and INTERMEDIATE
            // items hide it even inside the window.
            if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)
                    || (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR)
                    || (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE)) {
                String displayNone = "none";
                _style_collector.append("display:").append(displayNone).append(";");
            }
        }
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        // TD
        TagRenderer.writeBeginTag(out, "td");
        // style
        {
            _style_collector = new StringBuffer();
            {
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-c")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-c").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                StringBuffer complexClass = new StringBuffer();
                // A selected title overrides item selection: with pHasTitle and pTitleSelected,
                // every item's -c cell is Off. Otherwise only the item at pSelectedIndex is On.
                if (pHasTitle && pTitleSelected) {
                    complexClass.append("urPcConOff");
                } else if (pTabIndex == pSelectedIndex) {
                    complexClass.append("urPcConOn");
                } else {
                    complexClass.append("urPcConOff");
                }
                TagRenderer.writeAttribute(out, "class", complexClass, encode);
            }

            // The -c cell uses the same < and > window test as -cn, so every item inside the
            // window shows it whatever its design.
            if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                String displayNone = "none";
                _style_collector.append("display:").append(displayNone).append(";");
            }
        }
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes the previous cell pId-p that precedes the first visible item. Its class combines two
     * facts: whether the first visible item is selected with no selected title overriding it
     * (AngOn or AngOff), and whether the window starts at index 0 (PrevOff) or later (PrevOn).
     */
    public void renderPatternContainerSequencePreviousFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            int pTabCount,
            int pMaxVisibleItems,
            int pFirstVisibleItemIndex,
            int pLastVisibleItemIndex,
            int pSelectedIndex,
            PatternContainerDesign pDesign,
            boolean pTitleSelected,
            boolean pHasTitle) {

        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // TD
        TagRenderer.writeBeginTag(out, "td");
        // id
        {
            String strVal = new StringBuffer().append(pId).append("-p").toString();
            if (!"-p".equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // For example, a window starting at 3 with index 3 selected and no selected title gives
        // urPcSeqFirstAngOnPrevOn. A selected title with the window at 0 gives
        // urPcSeqFirstAngOffPrevOff whatever the index.
        if (pHasTitle && pTitleSelected) {
            if (pFirstVisibleItemIndex == 0) {
                String strVal = "urPcSeqFirstAngOffPrevOff";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            } else {
                String strVal = "urPcSeqFirstAngOffPrevOn";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }
        } else {
            if (pFirstVisibleItemIndex == pSelectedIndex) {
                if (pFirstVisibleItemIndex == 0) {
                    String strVal = "urPcSeqFirstAngOnPrevOff";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                } else {
                    String strVal = "urPcSeqFirstAngOnPrevOn";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                }
            } else {
                if (pFirstVisibleItemIndex == 0) {
                    String strVal = "urPcSeqFirstAngOffPrevOff";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                } else {
                    String strVal = "urPcSeqFirstAngOffPrevOn";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                }
            }
        }

        // valign
        {
            // The previous cell is top-aligned, and its image's shape comes from the image class
            // urPcSeqPreFirstAng.
            String strVal = "top";
            TagRenderer.writeAttribute(out, "valign", strVal, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // IMG
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "class", "urPcSeqPreFirstAng", encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes one item's three cells in the item row: an angle cell pId-itm-<i>-a, a step cell
     * pId-itm-<i>-n and a label cell pId-itm-<i>. TERMINATOR items take a separate branch with
     * terminator classes and no event handlers. In the other branch, the angle cell is hidden from
     * the window's first index down, while the step and label cells are hidden only below it.
     */
    public void renderPatternContainerSequenceItemFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            IPatternContainerSequenceItem pItem,
            int pTabCount,
            int pMaxVisibleItems,
            int pFirstVisibleItemIndex,
            int pLastVisibleItemIndex,
            int pSelectedIndex,
            int pTabIndex,
            PatternContainerDesign pDesign,
            boolean pTitleSelected,
            boolean pHasTitle) {

        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // Non-terminator items get clickable step and label cells, a step number, title text and a
        // status image. Everything below up to the else uses the same pTabIndex-based ids.
        if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) {
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // style
            {
                _style_collector = new StringBuffer();
                {
                    String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a")
                            .toString();
                    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                // class
                if ((pTabIndex - 1) == pSelectedIndex) {
                    // This branch runs when the previous item is selected, that is, when pTabIndex
                    // minus 1 equals pSelectedIndex. The angle then shows the previous item On and
                    // this one Off, unless the title is selected, which turns both Off. Otherwise
                    // AngOffOn marks this item as selected and AngOffOff marks neither. For
                    // example, with index 2 selected, item 3 gets AngOnOff and item 2 gets
                    // AngOffOn.
                    if (!pTitleSelected) {
                        TagRenderer.writeAttribute(out, "class", "urPcSeqAngOnOff", encode);
                    } else {
                        TagRenderer.writeAttribute(out, "class", "urPcSeqAngOffOff", encode);
                    }
                } else if ((pTabIndex == pSelectedIndex) && !pTitleSelected) {
                    TagRenderer.writeAttribute(out, "class", "urPcSeqAngOffOn", encode);
                } else {
                    TagRenderer.writeAttribute(out, "class", "urPcSeqAngOffOff", encode);
                }

                // Disabled items also get cursor:default in the same style attribute. A hidden
                // disabled item gets "display:none;cursor:default;".
                if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                    String displayNone = "none";
                    _style_collector.append("display:").append(displayNone).append(";");
                }
                if (!pItem.getEnabled()) {
                    String cursorDefault = "default";
                    _style_collector.append("cursor:").append(cursorDefault).append(";");
                }
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // IMG
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urPcSeqBetwAng", encode);
            TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // style
            {
                _style_collector = new StringBuffer();
                {
                    String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-n")
                            .toString();
                    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-n").toString().equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                // class
                {
                    StringBuffer complexClass = new StringBuffer();
                    // The first visible item uses the StpFirst variants and all others use the Stp
                    // variants. Within each, the class is On when the item is selected and no
                    // selected title overrides it, Off when enabled, and OffDsbl when disabled.
                    // For example, with window 3..5 and item 3 selected, item 3 gets
                    // urPcSeqStpFirstOn and a disabled item 5 gets urPcSeqStpOffDsbl.
                    if (pTabIndex != pFirstVisibleItemIndex) {
                        if ((pTabIndex == pSelectedIndex) && (!pHasTitle || !pTitleSelected)) {
                            complexClass.append("urPcSeqStpOn");
                        } else if (pItem.getEnabled()) {
                            complexClass.append("urPcSeqStpOff");
                        } else {
                            complexClass.append("urPcSeqStpOffDsbl");
                        }
                    } else if ((pTabIndex == pSelectedIndex) && (!pHasTitle || !pTitleSelected)) {
                        complexClass.append("urPcSeqStpFirstOn");
                    } else if (pItem.getEnabled()) {
                        complexClass.append("urPcSeqStpFirstOff");
                    } else {
                        complexClass.append("urPcSeqStpFirstOffDsbl");
                    }
                    TagRenderer.writeAttribute(out, "class", complexClass, encode);
                }

                // INTERMEDIATE items get design=INT on the step cell, and the step cell is hidden
                // for them even inside the window.
                if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                    String strVal = "INT";
                    TagRenderer.writeAttribute(out, "design", strVal, encode);
                }
                if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)
                        || (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE)) {
                    String displayNone = "none";
                    _style_collector.append("display:").append(displayNone).append(";");
                }
            }
            {
                // The step cell's click handler sends the id, this item's index, the current
                // selected index and false. A custom PCSEQCHANGE string replaces the default
                // event, and one ending in ';' gets no parameters.
                boolean createFunctionCall = true;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onclick").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter oldIndex
                    TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                    // Parameter newIndex
                    TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
                    // Parameter userInteraction
                    TagRenderer.writeEventParameter(out, false, false, false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                // The key handler sends the id, this item's index, the tab count and the event
                // object. Disabled items get both handlers as well; they are marked by the dsbl
                // attribute instead.
                boolean createFunctionCall = true;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onkeydown").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter oldIndex
                    TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                    // Parameter tabCount
                    TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                    // Parameter event
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            // Disabled items get dsbl="true". The collected style is written after the handlers,
            // dsbl and nowrap, just before the tag closes.
            if (!pItem.getEnabled()) {
                String strVal = String.valueOf(true);
                TagRenderer.writeAttribute(out, "dsbl", strVal, encode);
            }
            {
                String strVal = "";
                TagRenderer.writeAttribute(out, "nowrap", strVal, encode);
            }

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // SPAN
            TagRenderer.writeBeginTag(out, "span");
            // id
            {
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-na")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-na").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // In getIs508 mode, a disabled item's step span gets a title made of the step-number
            // text, the tooltip step number between spaces, and the disabled text.
            if (!pItem.getEnabled() && pSystem.getIs508()) {
                StringBuffer complexStrVal = new StringBuffer();
                List params = new ArrayList();
                complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params,
                        manager.getRenderContext().getLocale()));
                complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber())
                        .append(" ").toString());
                List aliasParams = new ArrayList();
                complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED", aliasParams,
                        manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
            }
            // Outside getIs508 mode, every step number span is focusable with tabindex 0 and ti 0,
            // whatever the item's state.
            if (!pSystem.getIs508()) {
                TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
                TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
            }
            // A selected item's step span gets urPcSeqStpTxtOn, an enabled one urPcSeqStpTxtOff,
            // and a disabled unselected one no class. In getIs508 mode each case adds a title
            // ending in the selected, enabled or disabled text.
            if (pTabIndex == pSelectedIndex) {
                {
                    String strVal = "urPcSeqStpTxtOn";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                }

                if (pSystem.getIs508()) {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params,
                            manager.getRenderContext().getLocale()));
                    complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber())
                            .append(" ").toString());
                    List aliasParams = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_SELECTED", aliasParams,
                            manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
            } else if (pItem.getEnabled()) {
                if (pSystem.getIs508()) {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params,
                            manager.getRenderContext().getLocale()));
                    complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber())
                            .append(" ").toString());
                    List aliasParams = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_ENABLED",
                            aliasParams, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
                String strVal = "urPcSeqStpTxtOff";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            } else if (pSystem.getIs508()) {
                StringBuffer complexStrVal = new StringBuffer();
                List params = new ArrayList();
                complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params,
                        manager.getRenderContext().getLocale()));
                complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipStepNumber())
                        .append(" ").toString());
                List aliasParams = new ArrayList();
                complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED",
                        aliasParams, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
            }
            TagRenderer.writeTagRightChar(out);
            // The step number is written only when getShowStepNumber is true and the title is not
            // empty. Since getShowStepNumber is then true, the last clause reduces to the step
            // number not being a single space. For example, step "3" on a required item gives 3
            // followed by a span holding "*", and a hidden step number gives the single space from
            // writeSpace.
            if (pItem.getShowStepNumber() && !pItem.getTitle().equals("")
                    && (!pItem.getShowStepNumber() || !pItem.getStepNumber().equals(" "))) {
                out.write(String.valueOf(pItem.getStepNumber()));
                if (pItem.getRequired()) {
                    // SPAN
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
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // style
            {
                _style_collector = new StringBuffer();
                {
                    // The label cell's id has no suffix, for example "seq-itm-2" for pId "seq" and
                    // index 2.
                    String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
                    if (!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                // class
                {
                    StringBuffer complexClass = new StringBuffer();
                    // The label is LabelOn for the selected item unless the title is selected,
                    // LabelOff for enabled items that are not INTERMEDIATE, and LabelOffDsbl for
                    // all others. An INTERMEDIATE item therefore looks disabled even when enabled.
                    if ((pTabIndex == pSelectedIndex) && !pTitleSelected) {
                        complexClass.append("urPcSeqLabelOn");
                    } else if (pItem.getEnabled()
                            && (pItem.getItemDesign() != PatternContainerSequenceItemDesign.INTERMEDIATE)) {
                        complexClass.append("urPcSeqLabelOff");
                    } else {
                        complexClass.append("urPcSeqLabelOffDsbl");
                    }
                    TagRenderer.writeAttribute(out, "class", complexClass, encode);
                }

                // The label cell's design attribute records the item's design as INT, BRANCH or
                // TERM, and DEF for any other value.
                if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                    TagRenderer.writeAttribute(out, "design", "INT", encode);
                } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                    TagRenderer.writeAttribute(out, "design", "BRANCH", encode);
                } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                    TagRenderer.writeAttribute(out, "design", "TERM", encode);
                } else {
                    TagRenderer.writeAttribute(out, "design", "DEF", encode);
                }

                // Unlike the step cell, an INTERMEDIATE item's label cell stays visible inside the
                // window, where it shows "----" instead of the title.
                if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                    String displayNone = "none";
                    _style_collector.append("display:").append(displayNone).append(";");
                }
            }
            {
                // The label cell writes the same click and key handlers with the same parameters
                // as the step cell, so a click on either cell sends the same values.
                boolean createFunctionCall = true;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onclick").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQCHANGE().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter oldIndex
                    TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                    // Parameter newIndex
                    TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
                    // Parameter userInteraction
                    TagRenderer.writeEventParameter(out, false, false, false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                boolean createFunctionCall = true;
                if (pControl instanceof IPatternContainerSequence
                        && ((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim().length() != 0) {
                    out.write(new StringBuffer(" ").append("onkeydown").append("=\"")
                            .append(((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim()).toString());
                    createFunctionCall = !((IPatternContainerSequence) pControl).getPCSEQKEYSELECT().trim()
                            .endsWith(";");
                    if (createFunctionCall) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
                }
                if (createFunctionCall) {
                    // Parameter sourceControlId
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Parameter oldIndex
                    TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                    // Parameter tabCount
                    TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                    // Parameter event
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            if (!pItem.getEnabled()) {
                String strVal = String.valueOf(true);
                TagRenderer.writeAttribute(out, "dsbl", strVal, encode);
            }
            {
                String strVal = "";
                TagRenderer.writeAttribute(out, "nowrap", strVal, encode);
            }

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // SPAN
            TagRenderer.writeBeginTag(out, "span");
            // id
            {
                // The text span inside the label is pId-itm-<i>-txt. It receives the focus and
                // tooltip attributes in getIs508 mode.
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // In getIs508 mode a disabled item's text span becomes focusable with tabindex 0. Its
            // title is the item text, the tooltip title followed by ". ", and the disabled text.
            if (!pItem.getEnabled() && pSystem.getIs508()) {
                TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
                TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);

                {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params,
                            manager.getRenderContext().getLocale()));
                    complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(". ")
                            .toString());
                    List aliasParams = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_DISABLED", aliasParams,
                            manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
            }
            // A selected item's text is TxtOn, or TxtOff when the title is selected. In getIs508
            // mode it is focusable, and its title is the item text, the title followed by ".", the
            // tooltip title followed by ".", and the selected text. Enabled unselected items get
            // TxtOff and an enabled title; disabled ones get only a title.
            if (pTabIndex == pSelectedIndex) {
                if (!pTitleSelected) {
                    String strVal = "urPcSeqTxtOn";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                } else {
                    String strVal = "urPcSeqTxtOff";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                }

                if (pSystem.getIs508()) {
                    TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
                    TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);

                    {
                        StringBuffer complexStrVal = new StringBuffer();
                        List params = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params,
                                manager.getRenderContext().getLocale()));
                        complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".")
                                .toString());
                        complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle()).append(".")
                                .toString());
                        List aliasParams = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED", aliasParams,
                                manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                    }
                }
            } else if (pItem.getEnabled()) {
                if (pSystem.getIs508()) {
                    StringBuffer complexStrVal = new StringBuffer();
                    List params = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params,
                            manager.getRenderContext().getLocale()));
                    complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".")
                            .toString());
                    complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle())
                            .append(".").toString());
                    List aliasParams = new ArrayList();
                    complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_ENABLED", aliasParams,
                            manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                }
                String strVal = "urPcSeqTxtOff";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            } else if (pSystem.getIs508()) {
                StringBuffer complexStrVal = new StringBuffer();
                List params = new ArrayList();
                complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params,
                        manager.getRenderContext().getLocale()));
                complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTitle()).append(".")
                        .toString());
                complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipTitle())
                        .append(". ").toString());
                List aliasParams = new ArrayList();
                complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_DISABLED", aliasParams,
                        manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
            }
            TagRenderer.writeTagRightChar(out);
            // INTERMEDIATE items show the literal "----" instead of their title. Other items write
            // their title through UrBaseRenderer with their own text direction.
            if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                out.write(String.valueOf("----"));
            } else {
                UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pItem.getTextDirection(),
                        pItem.getTitle());
            }
            TagRenderer.writeEndTag(out, "span");
            // Non-INTERMEDIATE items get a status image after the text span: ERROR gives
            // urPcSeqError, WARNING urPcSeqWarn, DONE urPcSeqSuccess and NONE urPcSeqBlank. Any
            // other status gets no class.
            if (pItem.getItemDesign() != PatternContainerSequenceItemDesign.INTERMEDIATE) {
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeAttribute(out, "align", "absmiddle", encode);

                if (pItem.getStatus() == PatternContainerSequenceStatus.ERROR) {
                    TagRenderer.writeAttribute(out, "class", "urPcSeqError", encode);
                    // In getIs508 mode each status image gets a title: the status text, the
                    // tooltip status between spaces, and the text for that status.
                    if (pSystem.getIs508()) {
                        StringBuffer complexStrVal = new StringBuffer();
                        List params = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params,
                                manager.getRenderContext().getLocale()));
                        complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus())
                                .append(" ").toString());
                        List aliasParams = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_ERROR", aliasParams,
                                manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                    }
                } else if (pItem.getStatus() == PatternContainerSequenceStatus.WARNING) {
                    TagRenderer.writeAttribute(out, "class", "urPcSeqWarn", encode);
                    if (pSystem.getIs508()) {
                        StringBuffer complexStrVal = new StringBuffer();
                        List params = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params,
                                manager.getRenderContext().getLocale()));
                        complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus())
                                .append(" ").toString());
                        List aliasParams = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_WARNING",
                                aliasParams, manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                    }
                } else if (pItem.getStatus() == PatternContainerSequenceStatus.DONE) {
                    TagRenderer.writeAttribute(out, "class", "urPcSeqSuccess", encode);
                    if (pSystem.getIs508()) {
                        StringBuffer complexStrVal = new StringBuffer();
                        List params = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params,
                                manager.getRenderContext().getLocale()));
                        complexStrVal.append(new StringBuffer().append(" ").append(pItem.getTooltipStatus())
                                .append(" ").toString());
                        List aliasParams = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_DONE",
                                aliasParams, manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                    }
                } else if (pItem.getStatus() == PatternContainerSequenceStatus.NONE) {
                    TagRenderer.writeAttribute(out, "class", "urPcSeqBlank", encode);
                    if (pSystem.getIs508()) {
                        StringBuffer complexStrVal = new StringBuffer();
                        List params = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params,
                                manager.getRenderContext().getLocale()));
                        complexStrVal.append(new StringBuffer().append(" ")
                                .append(pItem.getTooltipStatus()).append(" ").toString());
                        List aliasParams = new ArrayList();
                        complexStrVal.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_NONE",
                                aliasParams, manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", complexStrVal, encode);
                    }
                }
                // The status image is closed after its class and title. Its src is the space
                // image, so what it shows comes from the class alone.
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            TagRenderer.writeEndTag(out, "td");
        } else {
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // style
            {
                _style_collector = new StringBuffer();
                {
                    String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a")
                            .toString();
                    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                // class
                if (pSelectedIndex == (pTabIndex - 1)) {
                    // In the TERMINATOR branch the angle cell uses the Term classes, On when the
                    // previous item is selected, with no check of title selection.
                    TagRenderer.writeAttribute(out, "class", "urPcSeqAngOnTerm", encode);
                } else {
                    TagRenderer.writeAttribute(out, "class", "urPcSeqAngOffTerm", encode);
                }

                // The same hiding and cursor rules as the normal angle cell apply, so a terminator
                // that is the window's first item has no visible angle.
                if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                    String displayNone = "none";
                    _style_collector.append("display:").append(displayNone).append(";");
                }
                if (!pItem.getEnabled()) {
                    String cursorDefault = "default";
                    _style_collector.append("cursor:").append(cursorDefault).append(";");
                }
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // IMG
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urPcSeqTermAng", encode);
            TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // id
            {
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-n")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-n").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                // The terminator's step cell always gets urPcSeqStpTerm and holds an empty span
                // with urPcSeqStpTxtOff. It gets no hiding style and no handlers.
                String strVal = "urPcSeqStpTerm";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // SPAN
            TagRenderer.writeBeginTag(out, "span");
            // id
            {
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-na")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-na").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // class
            {
                String strVal = "urPcSeqStpTxtOff";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "td");
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // style
            {
                _style_collector = new StringBuffer();
                {
                    String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
                    if (!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(strVal)) {
                        TagRenderer.writeAttribute(out, "id", strVal, encode);
                    }
                }

                // class
                {
                    // The label is urPcSeqLabelTermOn when this terminator is the selected item
                    // and urPcSeqLabelTermOff otherwise. The design chain below yields TERM for
                    // this branch.
                    StringBuffer complexClass = new StringBuffer();
                    if (pTabIndex == pSelectedIndex) {
                        complexClass.append("urPcSeqLabelTermOn");
                    } else {
                        complexClass.append("urPcSeqLabelTermOff");
                    }
                    TagRenderer.writeAttribute(out, "class", complexClass, encode);
                }

                if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
                    TagRenderer.writeAttribute(out, "design", "INT", encode);
                } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                    TagRenderer.writeAttribute(out, "design", "BRANCH", encode);
                } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                    TagRenderer.writeAttribute(out, "design", "TERM", encode);
                } else {
                    TagRenderer.writeAttribute(out, "design", "DEF", encode);
                }

                if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                    String displayNone = "none";
                    _style_collector.append("display:").append(displayNone).append(";");
                }
                // In this branch dsbl, nowrap and the collected style are written inside the style
                // block, before the tag is closed, so they still land in the start tag.
                if (!pItem.getEnabled()) {
                    String strVal = String.valueOf(true);
                    TagRenderer.writeAttribute(out, "dsbl", strVal, encode);
                }
                {
                    String strVal = "";
                    TagRenderer.writeAttribute(out, "nowrap", strVal, encode);
                }

                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }
            }
            TagRenderer.writeTagRightChar(out);
            // SPAN
            TagRenderer.writeBeginTag(out, "span");
            // id
            {
                String strVal = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt")
                        .toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // design
            {
                // The terminator's label span carries design="term" and no text. The terminator
                // image follows it inside the same cell.
                String strVal = "term";
                TagRenderer.writeAttribute(out, "design", strVal, encode);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "span");
            // IMG
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urPcSeqTermImg", encode);
            TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
        }
    }

    /**
     * Writes the next cell pId-n only for the call whose pTabIndex equals pLastVisibleItemIndex;
     * calls for every other item write nothing. The cell's class and image depend on that item's
     * design, on whether it is selected, and on whether it is the final item (pTabCount minus 1).
     */
    public void renderPatternContainerSequenceNextFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            int pTabCount,
            int pMaxVisibleItems,
            int pFirstVisibleItemIndex,
            int pLastVisibleItemIndex,
            int pSelectedIndex,
            int pTabIndex,
            IPatternContainerSequenceItem pItem,
            boolean pTitleSelected) {

        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        if (pTabIndex == pLastVisibleItemIndex) {
            // TD
            TagRenderer.writeBeginTag(out, "td");
            // id
            {
                String strVal = new StringBuffer().append(pId).append("-n").toString();
                if (!"-n".equals(strVal)) {
                    TagRenderer.writeAttribute(out, "id", strVal, encode);
                }
            }

            // valign
            {
                String strVal = "top";
                TagRenderer.writeAttribute(out, "valign", strVal, encode);
            }

            // The class is chosen by first match. LASTBRANCH gives LastOnBranchOn or
            // LastOffBranchOn by selection, and TERMINATOR gives LastTerm. A selected last item
            // without a selected title gives AngOnTerm if it is the final item and LastOnNextOn
            // otherwise. An unselected final item gives AngOffTerm, and anything else gives
            // LastOffNextOn. For example, with window 3..5 and item 5 unselected, 6 items give
            // AngOffTerm and 9 items give LastOffNextOn.
            if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                if (pLastVisibleItemIndex == pSelectedIndex) {
                    String strVal = "urPcSeqLastOnBranchOn";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                } else {
                    String strVal = "urPcSeqLastOffBranchOn";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                }
            } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                String strVal = "urPcSeqLastTerm";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            } else if ((pLastVisibleItemIndex == pSelectedIndex) && !pTitleSelected) {
                if (pLastVisibleItemIndex == (pTabCount - 1)) {
                    String strVal = "urPcSeqAngOnTerm";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                } else {
                    String strVal = "urPcSeqLastOnNextOn";
                    TagRenderer.writeAttribute(out, "class", strVal, encode);
                }
            } else if (pLastVisibleItemIndex == (pTabCount - 1)) {
                String strVal = "urPcSeqAngOffTerm";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            } else {
                String strVal = "urPcSeqLastOffNextOn";
                TagRenderer.writeAttribute(out, "class", strVal, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // The image follows a shorter chain. LASTBRANCH uses urPcSeqBranchAng and the final
            // item uses urPcSeqLastAng. Both TERMINATOR and a non-final item use
            // urPcSeqAfterLastAng.
            if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "class", "urPcSeqBranchAng", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            } else if (pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            } else if (pLastVisibleItemIndex == (pTabCount - 1)) {
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "class", "urPcSeqLastAng", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            } else {
                // IMG
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);
                TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            TagRenderer.writeEndTag(out, "td");
        }
    }

    /**
     * Writes one item's content div pId-cnt-<i> and renders each non-null content item in it
     * through the manager. The div is urPcSeqDspSel when the item is selected and the title is
     * not, and urPcSeqDsp otherwise. The window indexes passed in are not read.
     */
    public void renderPatternContainerSequenceItemContentFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            IPatternContainerSequenceItem pItem,
            int pTabCount,
            int pMaxVisibleItems,
            int pFirstVisibleItemIndex,
            int pLastVisibleItemIndex,
            int pSelectedIndex,
            int pTabIndex,
            PatternContainerDesign pDesign,
            boolean pHasTitleContent,
            boolean pTitleSelected) {

        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // DIV
        TagRenderer.writeBeginTag(out, "div");
        // id
        {
            // For example, pId "seq" and index 2 give "seq-cnt-2". An empty pId gives just
            // "-cnt-2", which matches the comparison string, so no id is written.
            String strVal = new StringBuffer().append(pId).append("-cnt-").append(pTabIndex).toString();
            if (!new StringBuffer().append("-cnt-").append(pTabIndex).toString().equals(strVal)) {
                TagRenderer.writeAttribute(out, "id", strVal, encode);
            }
        }

        // class
        {
            StringBuffer complexClass = new StringBuffer();
            if ((pSelectedIndex == pTabIndex) && !pTitleSelected) {
                complexClass.append("urPcSeqDspSel");
            } else {
                complexClass.append("urPcSeqDsp");
            }
            TagRenderer.writeAttribute(out, "class", complexClass, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // getContentItems() must not return null, because its iterator is taken without a check.
        // Null entries inside the collection are skipped.
        ListIterator iter = pItem.getContentItems().getListIterator();
        while (iter.hasNext()) {
            IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter.next();
            if (pContentItem != null) {
                manager.render(pContentItem);
            }
        }

        // The div is closed after all content items, so each item's rendered controls stay inside
        // its own pId-cnt-<i> container.
        TagRenderer.writeEndTag(out, "div");
    }
}
