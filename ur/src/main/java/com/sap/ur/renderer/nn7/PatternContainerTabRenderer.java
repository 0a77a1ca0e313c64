/*
 * Writes the HTML for a tabbed container control. The output is an outer table with a header
 * holding tab labels, navigation angle cells, an optional menu icon and extra buttons. A body
 * follows with one content panel per tab, then a footer, then a deferred script that calls a
 * client create function. render reads every property from the control and passes them to
 * renderPatternContainerTabFragment, which streams the whole structure through the render
 * manager's PrintWriter and calls the per-item fragment methods once per tab. The visible tab
 * window (first and last visible index) is computed from the selected index and the maximum
 * visible count and passed to every fragment, so their hide and show decisions agree. Because
 * output is streamed, the call order of the fragments is the element order in the page.
 */
package com.sap.ur.renderer.nn7;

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
 * Renderer with no fields. Every method takes the manager and writes straight to
 * manager.getWriter(). The public fragment methods each write only one cell, div or row part, and
 * expect their caller to have opened the surrounding table row or body cell already.
 */
public class PatternContainerTabRenderer extends AbstractRenderer
{

    /**
     * Entry point for one control. The element is cast to IPatternContainerTab, so any other
     * control type throws ClassCastException here. When control marking is enabled in the render
     * context, the whole output is wrapped between an opening URC comment carrying the class name
     * and a closing URC comment.
     */
    public void render(IControl element, IRenderManager manager)
    {
        IPatternContainerTab pControl = (IPatternContainerTab)element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps only the simple name of the control's runtime class, e.g. "com.x.Tab" becomes
        // "Tab". A name with no dot stays whole, because lastIndexOf returns -1 and substring then
        // starts at 0.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls)
            out.print((new StringBuffer()).append("<!--URC:").append(name).append("-->").toString());
        // Every property is read once here and handed over as a plain argument. The fragment
        // method does not read these properties from the control again. It only reaches back into
        // the control, through IPatternContainerTab casts, for the custom client handler strings.
        renderPatternContainerTabFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getItems(), pControl.getPaginator(), pControl.getHasOptionMenu(), pControl.getOptionMenuId(), pControl.getHasAdditionalButtons(), pControl.getAdditionalButtons(), pControl.getCollapsed(), pControl.getMaxVisibleItems(), pControl.getSelectedIndex(), pControl.getScrollableItems(), pControl.getHasContentConnector(), pControl.getAccessibilityDescription(), pControl.getVisibility());
        if(markControls)
            out.print("<!--/URC-->");
    }


    /**
     * Writes the complete markup in a fixed order. First the outer table's start tag with its
     * attributes and key handlers, then the header tbody in one of two layouts chosen by
     * pHasContentConnector. Then the collapsible body tbody with one content div per item, a
     * footer tbody, and a deferred script. pMaxVisibleItems must not be zero, because the window
     * math divides by it and int division by zero throws ArithmeticException. Every element of
     * pItems is cast to IPatternContainerTabItem.
     */
    public void renderPatternContainerTabFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId, 
            boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector, String pAccessibilityDescription, 
            Visibility pVisibility)
    {
        // The system object supplies the space image source, the right-to-left flag and
        // getIs508(). Each of these is queried again at the point of use rather than cached.
        ISystem pSystem = manager.getSystemObject();

        PrintWriter out = manager.getWriter();

        // styleCollector gathers inline CSS declarations for the element being opened and is reset
        // before each element that may need one, so a style attribute is written only when
        // something was added. encode stays false for structural attributes; only item titles and
        // tooltips further down are written with encoding on.
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        // Outer table: no border, padding or spacing, one declared column. Its start tag stays
        // open until writeTagRightChar below, so all the conditional attributes and handlers in
        // between are appended to it.
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "cols", "1", encode);
        styleCollector = new StringBuffer();
        // Visibility.BLANK hides the control with visibility:hidden, which keeps its layout space.
        // Any other visibility value adds nothing to the style here.
        if(pVisibility == Visibility.BLANK)
        {
            String hiddenValue = "hidden";
            styleCollector.append("visibility:").append(hiddenValue).append(";");
        }
        String idValue = pId;
        // An empty pId writes no id attribute at all. The derived ids below follow the same rule:
        // each compares the built id with the bare suffix, which is exactly what an empty pId
        // produces.
        if(!"".equals(idValue))
            TagRenderer.writeAttribute(out, "id", idValue, encode);
        String ctValue = "PatternContainerTab";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);
        // Writes "true" or "false". The body tbody further down gets display:none from the same
        // pCollapsed flag, so this attribute and that style always agree.
        String collapsedValue = String.valueOf(pCollapsed);
        TagRenderer.writeAttribute(out, "collapsed", collapsedValue, encode);
        StringBuffer containerClass = new StringBuffer();
        // Design suffix rule used for nearly every class in this method: TRANSPARENT appends
        // "Trn", PLAIN appends "Pln", FILL appends "Fll". Any other design leaves the base name
        // bare, so FILL gives "urPcWhlFll" and an unlisted design gives plain "urPcWhl".
        containerClass.append("urPcWhl");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            containerClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            containerClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            containerClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", containerClass, encode);
        String widthValue = "100%";
        TagRenderer.writeAttribute(out, "width", widthValue, encode);
        // The outer table gets a keydown handler for the skip-container event only when getIs508()
        // is true. Otherwise no such attribute is written.
        if(pSystem.getIs508())
        {
            // a custom client handler replaces the default event; parameters follow unless it already ends with ';'
            boolean writeSkipParams = true;
            // Handler override pattern repeated for every client event in this class. A non-blank
            // custom handler string from the control replaces the default ClientEvent call. The
            // getter result is trimmed without a null check, so it must return a string. When
            // pControl is not an IPatternContainerTab, the default event is used. Text ending in
            // ';' counts as a complete statement and the attribute is closed at once with a quote.
            // Any other text gets "(" and then receives the same parameters the default call
            // would.
            if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().length() != 0)
            {
                out.write((new StringBuffer()).append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getSKIPCONTAINER().trim()).toString());
                writeSkipParams = !((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if(writeSkipParams)
                    out.write("(");
                else
                    out.write("\"");
            } else
            {
                // Default path: writeEventBegin opens the attribute with the built-in
                // SKIPCONTAINER event. writeSkipParams stays true on this path, so the parameters
                // and writeEventEnd follow it every time.
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }
            if(writeSkipParams)
            {
                // Parameters go out in this order: the control id, then the handler's event
                // object. writeEventEnd then closes both the call and the attribute.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }
        // Resize has no default event. writeResizeParams starts false, and an onresize attribute
        // appears only when getPCTABRESIZE() is non-blank. A handler ending in ';' gets no
        // parameters; any other handler gets just the control id, with no event argument.
        boolean writeResizeParams = false;
        if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCTABRESIZE().trim().length() != 0)
        {
            out.write((new StringBuffer()).append(" onresize=\"").append(((IPatternContainerTab)pControl).getPCTABRESIZE().trim()).toString());
            writeResizeParams = !((IPatternContainerTab)pControl).getPCTABRESIZE().trim().endsWith(";");
            if(writeResizeParams)
                out.write("(");
            else
                out.write("\"");
        }
        if(writeResizeParams)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventEnd(out);
        }
        if(styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        // Closes the outer table's start tag. Every attribute, including the style gathered above,
        // must be written before this call, because later writes become element content.
        TagRenderer.writeTagRightChar(out);
        // Two header layouts. With a content connector, the header adds outer connector spacer
        // cells, writes a separate connector row above the tab labels, and writes a second,
        // notched header row. Without it, a single notched row is written. Both layouts write the
        // -hd, -tbl, -pag and -menu ids. The -skipstart id appears in this layout only when
        // getIs508() is true.
        if(pHasContentConnector)
        {
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // Leading connector spacer: a top-aligned cell holding a one-pixel-wide image from
            // getSpaceGif(). Only its design-suffixed class differs between designs.
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            StringBuffer tdClass = new StringBuffer();
            tdClass.append("urPcConSpc");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                tdClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                tdClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                tdClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", tdClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String spaceSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // Left vertical spacer cell; its class follows the same design suffix rule as the cell
            // before it.
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer vertClass = new StringBuffer();
            vertClass.append("urPcSpcVertLftMid");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                vertClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                vertClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                vertClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", vertClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String spaceSrc2 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceSrc2, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            // This cell spans two rows. The notch row written after the icon cell therefore has
            // one cell fewer, because this cell fills its middle column: five cells here, and four
            // plus the spanned one below.
            TagRenderer.writeAttribute(out, "rowspan", "2", encode);
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            // Header table id is pId plus "-hd", e.g. "pc1-hd". An empty pId gives exactly "-hd",
            // and the id is then skipped. A null pId is appended as the text "null", giving
            // "null-hd", which is written.
            String headerId = (new StringBuffer()).append(pId).append("-hd").toString();
            if(!"-hd".equals(headerId))
                TagRenderer.writeAttribute(out, "id", headerId, encode);
            StringBuffer headerClass = new StringBuffer();
            headerClass.append("urPcHdBdr");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                headerClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                headerClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                headerClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", headerClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // Tab-strip cell: it takes the width left beside the icon cell, and nowrap is written
            // with an empty value as a bare attribute, so the labels stay on one line.
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            StringBuffer tbsClass = new StringBuffer();
            tbsClass.append("urPcTbsCtl");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                tbsClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                tbsClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                tbsClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", tbsClass, encode);
            String nowrapValue = "";
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "div");
            String scrollClass = "urPcTbsScrollDIV";
            TagRenderer.writeAttribute(out, "class", scrollClass, encode);
            // In this layout the scroll div gets its -skipstart id, tab order (tabindex and ti
            // both 0) and a translated list title only when getIs508() is true.
            if(pSystem.getIs508())
            {
                String skipId = (new StringBuffer()).append(pId).append("-skipstart").toString();
                if(!"-skipstart".equals(skipId))
                    TagRenderer.writeAttribute(out, "id", skipId, encode);
                String tabIndexValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                StringBuffer titleBuilder = new StringBuffer();
                java.util.List paramList = new ArrayList();
                paramList.add(pAccessibilityDescription);
                // The title's two parameters are the accessibility description and the item count
                // as text. With 4 items and description "Orders", the translation receives
                // "Orders" and "4".
                paramList.add((new StringBuffer()).append(pItems.getLength()).append("").toString());
                titleBuilder.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", titleBuilder, encode);
            }
            // Keydown on the scroll div goes to the PCTABENTER event with the id and event
            // parameters. getPCTABENTER() can override it under the same ';' rule as above.
            boolean writeEnterParams = true;
            if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0)
            {
                out.write((new StringBuffer()).append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCTABENTER().trim()).toString());
                writeEnterParams = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";");
                if(writeEnterParams)
                    out.write("(");
                else
                    out.write("\"");
            } else
            {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
            }
            if(writeEnterParams)
            {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            TagRenderer.writeTagRightChar(out);
            // Tab table, id pId plus "-tbl". Besides layout attributes, it carries the selection
            // and window numbers that the server used to decide which cells below are hidden.
            TagRenderer.writeBeginTag(out, "table");
            String tblId = (new StringBuffer()).append(pId).append("-tbl").toString();
            if(!"-tbl".equals(tblId))
                TagRenderer.writeAttribute(out, "id", tblId, encode);
            String tblClass = "urPcTbsTABLE";
            TagRenderer.writeAttribute(out, "class", tblClass, encode);
            String borderValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "border", borderValue, encode);
            String cellpaddingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue, encode);
            String cellspacingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellspacing", cellspacingValue, encode);
            // selectedtab and focusedtab both start at pSelectedIndex. tabcount is the item count.
            String selectedTabValue = String.valueOf(pSelectedIndex);
            TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
            String focusedTabValue = String.valueOf(pSelectedIndex);
            TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
            String tabCountValue = String.valueOf(pItems.getLength());
            TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);
            // Window start: the int division already drops the remainder before Math.floor sees
            // it. With pSelectedIndex 7 and pMaxVisibleItems 5, tabpage is 1, starttab is 5 and
            // the usual last visible index is 9. With 3 and 5, both tabpage and starttab are 0.
            String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
            String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
            TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
            String visTabsValue = String.valueOf(pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // A leading spacer cell is written when the item count is at least pMaxVisibleItems;
            // the trailing one below is written only when the count is strictly greater. With 5
            // items and a maximum of 5, only the leading cell appears.
            if(pItems.getLength() >= pMaxVisibleItems)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                String spaceSrc3 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceSrc3, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
            }
            // Special case used by every item loop and both navigation fragments: the selected tab
            // is the last tab and its index equals pMaxVisibleItems, e.g. 6 tabs, maximum 5,
            // selected 5. Both window bounds then become 5 instead of the usual 5..9, so only tab
            // 5 stays inside the window.
            if((pMaxVisibleItems == pSelectedIndex) && pSelectedIndex == pItems.getLength() - 1)
            {
                // The loop body is empty. The update clause casts iter.next() and renders that
                // item. Java evaluates arguments left to right, so next() runs before
                // pItems.getCurrentIndex() is read as pTabIndex.
                for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemConFragment(manager, pControl, pId, (IPatternContainerTabItem)iter.next(), pItems.getLength(), pMaxVisibleItems, 
                        (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign));
            } else
            {
                IPatternContainerTabItem pItem;
                // Normal window: the last visible index is start + pMaxVisibleItems - 1. With
                // selected 7 and maximum 5, the connector cells for tabs 5..9 are inside the
                // window. pItem is assigned in the loop body and then used by the update clause on
                // the same pass, so next() again runs before getCurrentIndex() is read.
                for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, 
                        (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign))
                    pItem = (IPatternContainerTabItem)iter.next();

            }
            if(pItems.getLength() > pMaxVisibleItems)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                String spaceSrc4 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceSrc4, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
            }
            // With scrollable items, one more bottom-aligned nowrap cell ends the connector row.
            // It sits above the pagination cell that the label row gets.
            if(pScrollableItems)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "valign", "bottom", encode);
                String noWrapValue = "";
                TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
                String noWrapClass = "urPcNoWrap";
                TagRenderer.writeAttribute(out, "class", noWrapClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "width", "1", encode);
                String spaceSrc5 = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceSrc5, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
            }
            TagRenderer.writeEndTag(out, "tr");
            // Label row of the tab table: the previous-angle cell, then two cells per item (angle
            // and label), then the next-angle cell. All three calls receive the same window
            // bounds, so their visibility rules agree.
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // The same special-case test as the connector row above. This keeps both rows on one
            // window; with different bounds, connector cells and labels would hide different tabs.
            if((pMaxVisibleItems == pSelectedIndex) && pSelectedIndex == pItems.getLength() - 1)
            {
                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pDesign);
                IPatternContainerTabItem pItem;
                for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign))
                    pItem = (IPatternContainerTabItem)iter.next();

                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pDesign);
            } else
            {
                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
                IPatternContainerTabItem pItem;
                for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign))
                    pItem = (IPatternContainerTabItem)iter.next();

                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
            }
            // Pagination cell, id pId plus "-pag". It takes the remaining width and aligns to the
            // line's end side: left on right-to-left pages, right otherwise.
            if(pScrollableItems)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "valign", "bottom", encode);
                TagRenderer.writeAttribute(out, "width", "100%", encode);
                if(pSystem.getIsRTL())
                {
                    String alignValue = "left";
                    TagRenderer.writeAttribute(out, "align", alignValue, encode);
                } else
                {
                    String alignValue = "right";
                    TagRenderer.writeAttribute(out, "align", alignValue, encode);
                }
                String pagId = (new StringBuffer()).append(pId).append("-pag").toString();
                if(!"-pag".equals(pagId))
                    TagRenderer.writeAttribute(out, "id", pagId, encode);
                String pagNoWrap = "";
                TagRenderer.writeAttribute(out, "nowrap", pagNoWrap, encode);
                String pagClass = "urPcTabPagCell";
                TagRenderer.writeAttribute(out, "class", pagClass, encode);
                TagRenderer.writeTagRightChar(out);
                // The paginator is rendered through the manager, so its own renderer writes inside
                // this cell. With no paginator the cell is left empty.
                if(pPaginator != null)
                    manager.render(pPaginator);
                TagRenderer.writeEndTag(out, "td");
            }
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
            // Icon cell after the tab strip. It holds the option-menu image first, then any
            // additional buttons.
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer icoClass = new StringBuffer();
            icoClass.append("urPcIcoCel");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                icoClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                icoClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                icoClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", icoClass, encode);
            TagRenderer.writeTagRightChar(out);
            // The menu image is focusable (tabindex 0 and ti 0) and has id pId plus "-menu". It
            // carries "mid" from pOptionMenuId only when that id is non-empty.
            if(pHasOptionMenu)
            {
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                String menuId = (new StringBuffer()).append(pId).append("-menu").toString();
                if(!"-menu".equals(menuId))
                    TagRenderer.writeAttribute(out, "id", menuId, encode);
                String menuMid = pOptionMenuId;
                if(!"".equals(menuMid))
                    TagRenderer.writeAttribute(out, "mid", menuMid, encode);
                String menuSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", menuSrc, encode);
                StringBuffer menuClass = new StringBuffer();
                menuClass.append("urPcMenuIco");
                if(pDesign == PatternContainerDesign.TRANSPARENT)
                    menuClass.append("Trn");
                else
                if(pDesign == PatternContainerDesign.PLAIN)
                    menuClass.append("Pln");
                else
                if(pDesign == PatternContainerDesign.FILL)
                    menuClass.append("Fll");
                TagRenderer.writeAttribute(out, "class", menuClass, encode);
                // alt is the translated menu text, a space, pAccessibilityDescription and ". ".
                // When getIs508() is true, the translated key hint is appended after that.
                // Otherwise an empty string is appended, which leaves the text unchanged.
                if(pSystem.getIs508())
                {
                    StringBuffer altBuilder = new StringBuffer();
                    java.util.List paramList = new ArrayList();
                    altBuilder.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                    altBuilder.append((new StringBuffer()).append(" ").append(pAccessibilityDescription).append(". ").toString());
                    List paramList1 = new ArrayList();
                    altBuilder.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList1, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "alt", altBuilder, encode);
                } else
                {
                    StringBuffer altBuilder = new StringBuffer();
                    java.util.List paramList = new ArrayList();
                    altBuilder.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                    altBuilder.append((new StringBuffer()).append(" ").append(pAccessibilityDescription).append(". ").toString());
                    altBuilder.append("");
                    TagRenderer.writeAttribute(out, "alt", altBuilder, encode);
                }
                // Click and keydown on the menu image both read getPCOPTIONMENU(), so one custom
                // handler string serves both attributes. Without one, both fall back to the
                // PCOPTIONMENU event with the id and event parameters.
                boolean writeMenuClickParams = true;
                if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                    out.write((new StringBuffer()).append(" onclick=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                    writeMenuClickParams = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(writeMenuClickParams)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                }
                if(writeMenuClickParams)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                boolean writeMenuKeyParams = true;
                if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                    out.write((new StringBuffer()).append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                    writeMenuKeyParams = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(writeMenuKeyParams)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                }
                if(writeMenuKeyParams)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }
            // Additional buttons render in collection order through the manager, and null entries
            // are skipped. pAdditionalButtons is dereferenced only when pHasAdditionalButtons is
            // true.
            if(pHasAdditionalButtons)
            {
                for(ListIterator iter = pAdditionalButtons.getListIterator(); iter.hasNext();)
                {
                    IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
                    if(pAdditionalButton != null)
                        manager.render(pAdditionalButton);
                }

            }
            // With neither menu nor buttons, the icon cell would have no content, so writeSpace
            // puts a space into it in this layout.
            if(!pHasAdditionalButtons && !pHasOptionMenu)
                TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // Closing cells of the first header row: the right vertical spacer and the right
            // connector spacer. Each is a design-suffixed cell with a one-pixel image.
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer vertMidRghtClass = new StringBuffer();
            vertMidRghtClass.append("urPcSpcVertMidRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                vertMidRghtClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                vertMidRghtClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                vertMidRghtClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", vertMidRghtClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String vertMidRghtSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertMidRghtSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            StringBuffer conSpcRghtClass = new StringBuffer();
            conSpcRghtClass.append("urPcConSpcRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                conSpcRghtClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                conSpcRghtClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                conSpcRghtClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", conSpcRghtClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String conSpcRghtSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", conSpcRghtSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            // Second header row: notch, left vertical, right vertical and header-right cells. The
            // middle column is filled by the rowspan cell above.
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer notchClass = new StringBuffer();
            notchClass.append("urPcTabsHdNotch");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                notchClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                notchClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                notchClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", notchClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String notchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", notchSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer vertLftClass = new StringBuffer();
            vertLftClass.append("urPcSpcVertLftMid");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                vertLftClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                vertLftClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                vertLftClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", vertLftClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String vertLftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertLftSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer vertMidRghtClass2 = new StringBuffer();
            vertMidRghtClass2.append("urPcSpcVertMidRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                vertMidRghtClass2.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                vertMidRghtClass2.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                vertMidRghtClass2.append("Fll");
            TagRenderer.writeAttribute(out, "class", vertMidRghtClass2, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String vertMidRghtSrc2 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertMidRghtSrc2, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer hdRightClass = new StringBuffer();
            hdRightClass.append("urPcHdRight");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                hdRightClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                hdRightClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                hdRightClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", hdRightClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String hdRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", hdRightSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
        } else
        {
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer notchClass = new StringBuffer();
            notchClass.append("urPcTabsHdNotch");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                notchClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                notchClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                notchClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", notchClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String notchSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", notchSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer vertLftClass = new StringBuffer();
            vertLftClass.append("urPcSpcVertLftMid");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                vertLftClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                vertLftClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                vertLftClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", vertLftClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String vertLftSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertLftSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            String headerId = (new StringBuffer()).append(pId).append("-hd").toString();
            if(!"-hd".equals(headerId))
                TagRenderer.writeAttribute(out, "id", headerId, encode);
            StringBuffer headerClass = new StringBuffer();
            headerClass.append("urPcHdBdr");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                headerClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                headerClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                headerClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", headerClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            StringBuffer tbsClass = new StringBuffer();
            tbsClass.append("urPcTbsCtl");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                tbsClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                tbsClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                tbsClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", tbsClass, encode);
            String nowrapValue = "";
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "div");
            // Here the scroll div gets its -skipstart id whether or not getIs508() is true.
            String skipId = (new StringBuffer()).append(pId).append("-skipstart").toString();
            if(!"-skipstart".equals(skipId))
                TagRenderer.writeAttribute(out, "id", skipId, encode);
            String scrollClass = "urPcTbsScrollDIV";
            TagRenderer.writeAttribute(out, "class", scrollClass, encode);
            if(pSystem.getIs508())
            {
                String skipId2 = (new StringBuffer()).append(pId).append("-skipstart").toString();
                if(!"-skipstart".equals(skipId2))
                    TagRenderer.writeAttribute(out, "id", skipId2, encode);
                String tabIndexValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                StringBuffer titleBuilder = new StringBuffer();
                java.util.List paramList = new ArrayList();
                paramList.add(pAccessibilityDescription);
                paramList.add((new StringBuffer()).append(pItems.getLength()).append("").toString());
                titleBuilder.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", titleBuilder, encode);
            }
            boolean writeEnterParams = true;
            if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0)
            {
                out.write((new StringBuffer()).append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCTABENTER().trim()).toString());
                writeEnterParams = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";");
                if(writeEnterParams)
                    out.write("(");
                else
                    out.write("\"");
            } else
            {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
            }
            if(writeEnterParams)
            {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "table");
            String tblId = (new StringBuffer()).append(pId).append("-tbl").toString();
            if(!"-tbl".equals(tblId))
                TagRenderer.writeAttribute(out, "id", tblId, encode);
            String tblClass = "urPcTbsTABLE";
            TagRenderer.writeAttribute(out, "class", tblClass, encode);
            String borderValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "border", borderValue, encode);
            String cellpaddingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue, encode);
            String cellspacingValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "cellspacing", cellspacingValue, encode);
            String selectedTabValue = String.valueOf(pSelectedIndex);
            TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
            String focusedTabValue = String.valueOf(pSelectedIndex);
            TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
            String tabCountValue = String.valueOf(pItems.getLength());
            TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);
            String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
            String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
            TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
            String visTabsValue = String.valueOf(pMaxVisibleItems);
            TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // Same navigation-and-items order and the same special-case window as the connector
            // layout. The cells are written straight into the tab table's only row, with no
            // connector cells before them.
            if((pMaxVisibleItems == pSelectedIndex) && pSelectedIndex == pItems.getLength() - 1)
            {
                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pDesign);
                IPatternContainerTabItem pItem;
                for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign))
                    pItem = (IPatternContainerTabItem)iter.next();

                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pDesign);
            } else
            {
                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
                IPatternContainerTabItem pItem;
                for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign))
                    pItem = (IPatternContainerTabItem)iter.next();

                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
            }
            if(pScrollableItems)
            {
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "valign", "bottom", encode);
                TagRenderer.writeAttribute(out, "width", "100%", encode);
                if(pSystem.getIsRTL())
                {
                    String alignValue = "left";
                    TagRenderer.writeAttribute(out, "align", alignValue, encode);
                } else
                {
                    String alignValue = "right";
                    TagRenderer.writeAttribute(out, "align", alignValue, encode);
                }
                String nowrapValue2 = "";
                TagRenderer.writeAttribute(out, "nowrap", nowrapValue2, encode);
                String pagId = (new StringBuffer()).append(pId).append("-pag").toString();
                if(!"-pag".equals(pagId))
                    TagRenderer.writeAttribute(out, "id", pagId, encode);
                String pagClass = "urPcTabPagCell";
                TagRenderer.writeAttribute(out, "class", pagClass, encode);
                TagRenderer.writeTagRightChar(out);
                if(pPaginator != null)
                    manager.render(pPaginator);
                TagRenderer.writeEndTag(out, "td");
            }
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer icoClass = new StringBuffer();
            icoClass.append("urPcIcoCel");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                icoClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                icoClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                icoClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", icoClass, encode);
            TagRenderer.writeTagRightChar(out);
            // The menu image, its alt text and its click and keydown handlers are written as in
            // the connector layout, under the same override rule.
            if(pHasOptionMenu)
            {
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "tabindex", "0", encode);
                TagRenderer.writeAttribute(out, "ti", "0", encode);
                String menuId = (new StringBuffer()).append(pId).append("-menu").toString();
                if(!"-menu".equals(menuId))
                    TagRenderer.writeAttribute(out, "id", menuId, encode);
                String menuMid = pOptionMenuId;
                if(!"".equals(menuMid))
                    TagRenderer.writeAttribute(out, "mid", menuMid, encode);
                String menuSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", menuSrc, encode);
                StringBuffer menuClass = new StringBuffer();
                menuClass.append("urPcMenuIco");
                if(pDesign == PatternContainerDesign.TRANSPARENT)
                    menuClass.append("Trn");
                else
                if(pDesign == PatternContainerDesign.PLAIN)
                    menuClass.append("Pln");
                else
                if(pDesign == PatternContainerDesign.FILL)
                    menuClass.append("Fll");
                TagRenderer.writeAttribute(out, "class", menuClass, encode);
                if(pSystem.getIs508())
                {
                    StringBuffer altBuilder = new StringBuffer();
                    java.util.List paramList = new ArrayList();
                    altBuilder.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                    altBuilder.append((new StringBuffer()).append(" ").append(pAccessibilityDescription).append(". ").toString());
                    List paramList1 = new ArrayList();
                    altBuilder.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList1, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "alt", altBuilder, encode);
                } else
                {
                    StringBuffer altBuilder = new StringBuffer();
                    java.util.List paramList = new ArrayList();
                    altBuilder.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                    altBuilder.append((new StringBuffer()).append(" ").append(pAccessibilityDescription).append(". ").toString());
                    altBuilder.append("");
                    TagRenderer.writeAttribute(out, "alt", altBuilder, encode);
                }
                boolean writeMenuClickParams = true;
                if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                    out.write((new StringBuffer()).append(" onclick=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                    writeMenuClickParams = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(writeMenuClickParams)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                }
                if(writeMenuClickParams)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                boolean writeMenuKeyParams = true;
                if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)
                {
                    out.write((new StringBuffer()).append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                    writeMenuKeyParams = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                    if(writeMenuKeyParams)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                }
                if(writeMenuKeyParams)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }
            if(pHasAdditionalButtons)
            {
                for(ListIterator iter = pAdditionalButtons.getListIterator(); iter.hasNext();)
                {
                    IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
                    if(pAdditionalButton != null)
                        manager.render(pAdditionalButton);
                }

            }
            // After the buttons, the icon cell closes directly. No writeSpace call is made in this
            // layout when both the menu and the buttons are absent.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer vertMidRghtClass3 = new StringBuffer();
            vertMidRghtClass3.append("urPcSpcVertMidRght");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                vertMidRghtClass3.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                vertMidRghtClass3.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                vertMidRghtClass3.append("Fll");
            TagRenderer.writeAttribute(out, "class", vertMidRghtClass3, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String vertMidRghtSrc3 = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertMidRghtSrc3, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            StringBuffer hdRightClass = new StringBuffer();
            hdRightClass.append("urPcHdRight");
            if(pDesign == PatternContainerDesign.TRANSPARENT)
                hdRightClass.append("Trn");
            else
            if(pDesign == PatternContainerDesign.PLAIN)
                hdRightClass.append("Pln");
            else
            if(pDesign == PatternContainerDesign.FILL)
                hdRightClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", hdRightClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String hdRightSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", hdRightSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
        }
        // Body tbody, id pId plus "-tbd". When pCollapsed is true it gets display:none, which
        // hides the border and content rows while the header tbody stays visible.
        TagRenderer.writeBeginTag(out, "tbody");
        styleCollector = new StringBuffer();
        String tbdId = (new StringBuffer()).append(pId).append("-tbd").toString();
        if(!"-tbd".equals(tbdId))
            TagRenderer.writeAttribute(out, "id", tbdId, encode);
        if(pCollapsed)
        {
            String noneValue = "none";
            styleCollector.append("display:").append(noneValue).append(";");
        }
        if(styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        // Top border row of the body: five design-suffixed cells (left, left-middle, middle,
        // middle-right, right), each holding a one-pixel-wide image.
        TagRenderer.writeBeginTag(out, "tr");
        StringBuffer rowHdContClass = new StringBuffer();
        rowHdContClass.append("urPcSpcRowHdCont");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            rowHdContClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            rowHdContClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            rowHdContClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", rowHdContClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer horLftClass = new StringBuffer();
        horLftClass.append("urPcSpcHorLft");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            horLftClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            horLftClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            horLftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horLftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horLftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horLftSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer horLftMidClass = new StringBuffer();
        horLftMidClass.append("urPcSpcHorLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            horLftMidClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            horLftMidClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            horLftMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horLftMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horLftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horLftMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer horMidClass = new StringBuffer();
        horMidClass.append("urPcSpcHorMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            horMidClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            horMidClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            horMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer horMidRghtClass = new StringBuffer();
        horMidRghtClass.append("urPcSpcHorMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            horMidRghtClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            horMidRghtClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            horMidRghtClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horMidRghtClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horMidRghtSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horMidRghtSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer horRghtClass = new StringBuffer();
        horRghtClass.append("urPcSpcHorRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            horRghtClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            horRghtClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            horRghtClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horRghtClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horRghtSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horRghtSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // Content row: notch and left vertical cells, the wide content cell, then two right-side
        // cells. This mirrors the column layout of the border rows.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer bdyNotchClass = new StringBuffer();
        bdyNotchClass.append("urPcBdyNotch");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            bdyNotchClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            bdyNotchClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            bdyNotchClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", bdyNotchClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String bdyNotchSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bdyNotchSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer bdyVertLftClass = new StringBuffer();
        bdyVertLftClass.append("urPcSpcVertLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            bdyVertLftClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            bdyVertLftClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            bdyVertLftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", bdyVertLftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String bdyVertLftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bdyVertLftSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        // This class has no base name. Each listed design sets two classes, and any other design
        // leaves the class attribute value empty.
        StringBuffer bodyClass = new StringBuffer();
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            bodyClass.append("urPcBodyTrn urPcBodyBdrTrn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            bodyClass.append("urPcBodyPln urPcBodyBdrPln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            bodyClass.append("urPcBodyFll urPcBodyBdrFll");
        TagRenderer.writeAttribute(out, "class", bodyClass, encode);
        TagRenderer.writeTagRightChar(out);
        // Content div, id pId plus "-bd". It wraps one div per tab item, written by the loop
        // below.
        TagRenderer.writeBeginTag(out, "div");
        String bdId = (new StringBuffer()).append(pId).append("-bd").toString();
        if(!"-bd".equals(bdId))
            TagRenderer.writeAttribute(out, "id", bdId, encode);
        String ctntBdyClass = "urPcCtntBdy";
        TagRenderer.writeAttribute(out, "class", ctntBdyClass, encode);
        TagRenderer.writeTagRightChar(out);
        // Every item gets a content div regardless of the window.
        // renderPatternContainerTabItemContentFragment does not read the window bounds, so both
        // branches differ here only in the arguments passed.
        if((pMaxVisibleItems == pSelectedIndex) && pSelectedIndex == pItems.getLength() - 1)
        {
            for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemContentFragment(manager, pControl, pId, (IPatternContainerTabItem)iter.next(), pItems.getLength(), pMaxVisibleItems, 
                    (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign));
        } else
        {
            IPatternContainerTabItem pItem;
            for(ListIterator iter = pItems.getListIterator(); iter.hasNext(); renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, 
                    (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign))
                pItem = (IPatternContainerTabItem)iter.next();

        }
        TagRenderer.writeEndTag(out, "div");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer bodyVertMidRghtClass = new StringBuffer();
        bodyVertMidRghtClass.append("urPcSpcVertMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            bodyVertMidRghtClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            bodyVertMidRghtClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            bodyVertMidRghtClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", bodyVertMidRghtClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String bodyVertMidRghtSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyVertMidRghtSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer bodyRightClass = new StringBuffer();
        bodyRightClass.append("urPcBdyRight");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            bodyRightClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            bodyRightClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            bodyRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", bodyRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String bodyRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        // The footer tbody sits outside the collapsible -tbd body, so the footer stays visible
        // when pCollapsed is true.
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        StringBuffer contFtRowClass = new StringBuffer();
        contFtRowClass.append("urPcSpcRowContFt");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            contFtRowClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            contFtRowClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            contFtRowClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", contFtRowClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftHorLftClass = new StringBuffer();
        ftHorLftClass.append("urPcSpcHorLft");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftHorLftClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftHorLftClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftHorLftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorLftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorLftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorLftSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftHorLftMidClass = new StringBuffer();
        ftHorLftMidClass.append("urPcSpcHorLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftHorLftMidClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftHorLftMidClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftHorLftMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorLftMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorLftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorLftMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftHorMidClass = new StringBuffer();
        ftHorMidClass.append("urPcSpcHorMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftHorMidClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftHorMidClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftHorMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftHorMidRghtClass = new StringBuffer();
        ftHorMidRghtClass.append("urPcSpcHorMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftHorMidRghtClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftHorMidRghtClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftHorMidRghtClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorMidRghtClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorMidRghtSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorMidRghtSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftHorRghtClass = new StringBuffer();
        ftHorRghtClass.append("urPcSpcHorRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftHorRghtClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftHorRghtClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftHorRghtClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorRghtClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorRghtSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorRghtSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // Footer row: notch and left vertical cells, then a cell holding a nested full-width table
        // with a background cell and a brand image, then the right-side cells.
        TagRenderer.writeBeginTag(out, "tr");
        StringBuffer ftClass = new StringBuffer();
        ftClass.append("urPcFt");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftNotchClass = new StringBuffer();
        ftNotchClass.append("urPcFtNotch");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftNotchClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftNotchClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftNotchClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftNotchClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftNotchSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftNotchSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftVertLftMidClass = new StringBuffer();
        ftVertLftMidClass.append("urPcSpcVertLftMid");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftVertLftMidClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftVertLftMidClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftVertLftMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftVertLftMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftVertLftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftVertLftMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        // Nested footer table: no border, padding or spacing, full width, with a single row. The
        // brand image cell is one pixel wide and the background cell takes the rest.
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
        StringBuffer ftBgClass = new StringBuffer();
        ftBgClass.append("urPcFtBgC");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftBgClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftBgClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftBgClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftBgClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        String ftBgSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftBgSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        StringBuffer ftBrandClass = new StringBuffer();
        ftBrandClass.append("urPcFtBrand");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftBrandClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftBrandClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftBrandClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftBrandClass, encode);
        String ftBrandSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftBrandSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        // In getIs508() mode, a skip-to-start fragment follows the footer's inner table inside the
        // same cell. It is written by a new UrBaseRenderer, given the id, the tag "PCTab" and the
        // accessibility description.
        if(pSystem.getIs508())
        {
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCTab", pAccessibilityDescription);
        }
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftVertMidRghtClass = new StringBuffer();
        ftVertMidRghtClass.append("urPcSpcVertMidRght");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftVertMidRghtClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftVertMidRghtClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftVertMidRghtClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftVertMidRghtClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftVertMidRghtSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftVertMidRghtSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer ftRightClass = new StringBuffer();
        ftRightClass.append("urPcFtRight");
        if(pDesign == PatternContainerDesign.TRANSPARENT)
            ftRightClass.append("Trn");
        else
        if(pDesign == PatternContainerDesign.PLAIN)
            ftRightClass.append("Pln");
        else
        if(pDesign == PatternContainerDesign.FILL)
            ftRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        // Script with a valueless defer attribute, written after the outer table is closed, so
        // every id it refers to is already in the output.
        TagRenderer.writeBeginTag(out, "script");
        TagRenderer.writeAttribute(out, "defer", "", false);
        TagRenderer.writeTagRightChar(out);
        // The client create call receives the id, the collapsed flag, the item count and the
        // selected index, in that order.
        TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCTABCREATE);
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pCollapsed, false, false);
        TagRenderer.writeEventParameter(out, pItems.getLength(), 0, false);
        TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
        TagRenderer.writeFunctionCallEnd(out);
        TagRenderer.writeEndTag(out, "script");
    }


    /**
     * Writes the two connector cells for one tab in the tab table's first row: "-itm-N-ca" and
     * "-itm-N-c", where N is pTabIndex. Their visibility comes from comparing N with the window
     * bounds given by the caller.
     */
    public void renderPatternContainerTabItemConFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, 
            int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
    {
        ISystem pSystem = manager.getSystemObject();

        PrintWriter out = manager.getWriter();

        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        styleCollector = new StringBuffer();
        // With pId "pc1" and tab 3 the id is "pc1-itm-3-ca". An empty pId gives "-itm-3-ca", which
        // equals the comparison string, so no id is written.
        String itemCaId = (new StringBuffer()).append(pId).append("-itm-").append(pTabIndex).append("-ca").toString();
        if(!(new StringBuffer()).append("-itm-").append(pTabIndex).append("-ca").toString().equals(itemCaId))
            TagRenderer.writeAttribute(out, "id", itemCaId, encode);
        // The angle cell uses <=, so it is hidden for the first visible tab as well. With window
        // 5..9, tab 5's -ca cell is hidden, tabs 6..9 show theirs, and every tab outside the
        // window is hidden.
        if(pTabIndex <= pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex)
        {
            String noneValue = "none";
            styleCollector.append("display:").append(noneValue).append(";");
        }
        if(styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String caSpaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", caSpaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        styleCollector = new StringBuffer();
        String itemCId = (new StringBuffer()).append(pId).append("-itm-").append(pTabIndex).append("-c").toString();
        if(!(new StringBuffer()).append("-itm-").append(pTabIndex).append("-c").toString().equals(itemCId))
            TagRenderer.writeAttribute(out, "id", itemCId, encode);
        StringBuffer conClass = new StringBuffer();
        // The connector cell of the selected tab gets urPcConOn; every other tab's cell gets
        // urPcConOff.
        if(pTabIndex == pSelectedIndex)
            conClass.append("urPcConOn");
        else
            conClass.append("urPcConOff");
        TagRenderer.writeAttribute(out, "class", conClass, encode);
        // This cell uses < rather than <=, so every tab inside the window keeps it, including the
        // first. With window 5..9, tabs 5 through 9 are shown.
        if(pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex)
        {
            String displayValue = "none";
            styleCollector.append("display:").append(displayValue).append(";");
        }
        if(styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String cSpaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", cSpaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes the cell before the first visible tab, id pId plus "-p". Its class encodes two
     * things: whether that first visible tab is selected (AngOn or AngOff), and whether the window
     * starts at tab 0 (PrevOff) or later (PrevOn).
     */
    public void renderPatternContainerTabPreviousFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, 
            int pSelectedIndex, PatternContainerDesign pDesign)
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        String prevId = (new StringBuffer()).append(pId).append("-p").toString();
        if(!"-p".equals(prevId))
            TagRenderer.writeAttribute(out, "id", prevId, encode);
        // Examples: first 0 and selected 0 give urPcTbsFirstAngOnPrevOff. First 5 and selected 5
        // give urPcTbsFirstAngOnPrevOn. First 5 and selected 7 give urPcTbsFirstAngOffPrevOn.
        if(pFirstVisibleItemIndex == pSelectedIndex)
        {
            if(pFirstVisibleItemIndex == 0)
            {
                String classValue = "urPcTbsFirstAngOnPrevOff";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            } else
            {
                String classValue = "urPcTbsFirstAngOnPrevOn";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
        } else
        if(pFirstVisibleItemIndex == 0)
        {
            String classValue = "urPcTbsFirstAngOffPrevOff";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        } else
        {
            String classValue = "urPcTbsFirstAngOffPrevOn";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        }
        String valignValue = "top";
        TagRenderer.writeAttribute(out, "valign", valignValue, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "class", "urPcTbsPreFirstAng", encode);
        String spaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes two cells for one tab in the label row. The first is the angle cell "-itm-N-a" before
     * the label. The second is the label cell "-itm-N", containing a span "-itm-N-txt" with the
     * escaped title. Classes depend on whether this tab or the one before it is selected, and on
     * whether the item is enabled. The click and keydown handlers pass the tab index as a
     * parameter.
     */
    public void renderPatternContainerTabItemFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, 
            int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
    {
        ISystem pSystem = manager.getSystemObject();

        PrintWriter out = manager.getWriter();

        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        styleCollector = new StringBuffer();
        String itemAId = (new StringBuffer()).append(pId).append("-itm-").append(pTabIndex).append("-a").toString();
        if(!(new StringBuffer()).append("-itm-").append(pTabIndex).append("-a").toString().equals(itemAId))
            TagRenderer.writeAttribute(out, "id", itemAId, encode);
        // The angle class looks at both neighbours. Tab N gets urPcTbsAngOnOff when tab N-1 is
        // selected and urPcTbsAngOffOn when N itself is. With selected 2, tab 3 gets AngOnOff, tab
        // 2 gets AngOffOn, and every other tab gets AngOffOff.
        if(pTabIndex - 1 == pSelectedIndex)
        {
            String classValue = "urPcTbsAngOnOff";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        } else
        if(pTabIndex == pSelectedIndex)
        {
            String classValue = "urPcTbsAngOffOn";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        } else
        {
            String classValue = "urPcTbsAngOffOff";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        }
        // Same <= rule as the connector angle: the first visible tab's angle is hidden, and the
        // previous-angle cell written before the loop stands in that position.
        if(pTabIndex <= pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex)
        {
            String displayValue = "none";
            styleCollector.append("display:").append(displayValue).append(";");
        }
        // A disabled item keeps its handlers but shows the default cursor over its angle cell. Its
        // label cell below also gets dsbl="true".
        if(!pItem.getEnabled())
        {
            String cursorValue = "default";
            styleCollector.append("cursor:").append(cursorValue).append(";");
        }
        if(styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "class", "urPcTbsBetwAng", encode);
        String spaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        styleCollector = new StringBuffer();
        String itemId = (new StringBuffer()).append(pId).append("-itm-").append(pTabIndex).toString();
        if(!(new StringBuffer()).append("-itm-").append(pTabIndex).toString().equals(itemId))
            TagRenderer.writeAttribute(out, "id", itemId, encode);
        // Label class priority: selected comes before disabled, so a selected disabled item still
        // gets urPcTbsLabelOn. Otherwise an enabled item gets urPcTbsLabelOff and a disabled one
        // gets urPcTbsLabelOffDsbl.
        StringBuffer labelClass = new StringBuffer();
        if(pTabIndex == pSelectedIndex)
            labelClass.append("urPcTbsLabelOn");
        else
        if(pItem.getEnabled())
            labelClass.append("urPcTbsLabelOff");
        else
            labelClass.append("urPcTbsLabelOffDsbl");
        TagRenderer.writeAttribute(out, "class", labelClass, encode);
        // < rather than <=: the label of the first visible tab is shown even though its angle cell
        // is hidden.
        if(pTabIndex < pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex)
        {
            String displayValue = "none";
            styleCollector.append("display:").append(displayValue).append(";");
        }
        // Click goes to PCTABCHANGE with the id and this tab's index. Keydown below goes to
        // PCTABKEYSELECT and also passes the tab count and the event, e.g. for tab 2 of 6 the
        // keydown parameters are the id, 2, 6 and event.
        boolean writeChangeParams = true;
        if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCTABCHANGE().trim().length() != 0)
        {
            out.write((new StringBuffer()).append(" onclick=\"").append(((IPatternContainerTab)pControl).getPCTABCHANGE().trim()).toString());
            writeChangeParams = !((IPatternContainerTab)pControl).getPCTABCHANGE().trim().endsWith(";");
            if(writeChangeParams)
                out.write("(");
            else
                out.write("\"");
        } else
        {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCTABCHANGE);
        }
        if(writeChangeParams)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
            TagRenderer.writeEventEnd(out);
        }
        boolean writeKeySelectParams = true;
        if((pControl instanceof IPatternContainerTab) && ((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().length() != 0)
        {
            out.write((new StringBuffer()).append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim()).toString());
            writeKeySelectParams = !((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().endsWith(";");
            if(writeKeySelectParams)
                out.write("(");
            else
                out.write("\"");
        } else
        {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABKEYSELECT);
        }
        if(writeKeySelectParams)
        {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
            TagRenderer.writeEventParameter(out, pTabCount, 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // dsbl is written only for disabled items, with the text "true".
        if(!pItem.getEnabled())
        {
            String dsblValue = String.valueOf(true);
            TagRenderer.writeAttribute(out, "dsbl", dsblValue, encode);
        }
        String nowrapValue = "";
        TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
        if(styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "span");
        // Span id is pId plus "-itm-N-txt", e.g. "pc1-itm-2-txt"; an empty pId suppresses it.
        String txtId = (new StringBuffer()).append(pId).append("-itm-").append(pTabIndex).append("-txt").toString();
        if(!(new StringBuffer()).append("-itm-").append(pTabIndex).append("-txt").toString().equals(txtId))
            TagRenderer.writeAttribute(out, "id", txtId, encode);
        // A disabled item in getIs508() mode gets a title from the whole-item translation. Its
        // parameters are the item key, the title, the disabled key and the tooltip, and the
        // attribute is written with encoding on.
        if(!pItem.getEnabled() && pSystem.getIs508())
        {
            StringBuffer titleBuilder = new StringBuffer();
            java.util.List paramList = new ArrayList();
            paramList.add("#SAPUR_PCTABS_ITEM");
            paramList.add(pItem.getTitle());
            paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
            paramList.add(pItem.getTooltip());
            titleBuilder.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleBuilder, true);
        }
        // Text class and title by state. The selected tab gets urPcTbsTxtOn and, in getIs508()
        // mode, a title built with the selected key. An enabled unselected tab gets the
        // enabled-key title and urPcTbsTxtOff. A disabled unselected tab gets no text class, only
        // the disabled-key title in getIs508() mode.
        if(pTabIndex == pSelectedIndex)
        {
            String txtClass = "urPcTbsTxtOn";
            TagRenderer.writeAttribute(out, "class", txtClass, encode);
            if(pSystem.getIs508())
            {
                StringBuffer titleBuilder = new StringBuffer();
                java.util.List paramList = new ArrayList();
                paramList.add("#SAPUR_PCTABS_ITEM");
                paramList.add(pItem.getTitle());
                paramList.add("#SAPUR_PCTABS_ITEM_SELECTED");
                paramList.add(pItem.getTooltip());
                titleBuilder.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", titleBuilder, true);
            }
        } else
        if(pItem.getEnabled())
        {
            if(pSystem.getIs508())
            {
                StringBuffer titleBuilder = new StringBuffer();
                java.util.List paramList = new ArrayList();
                paramList.add("#SAPUR_PCTABS_ITEM");
                paramList.add(pItem.getTitle());
                paramList.add("#SAPUR_PCTABS_ITEM_ENABLED");
                paramList.add(pItem.getTooltip());
                titleBuilder.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", titleBuilder, true);
            }
            String txtClass = "urPcTbsTxtOff";
            TagRenderer.writeAttribute(out, "class", txtClass, encode);
        } else
        if(pSystem.getIs508())
        {
            StringBuffer titleBuilder = new StringBuffer();
            java.util.List paramList = new ArrayList();
            paramList.add("#SAPUR_PCTABS_ITEM");
            paramList.add(pItem.getTitle());
            paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
            paramList.add(pItem.getTooltip());
            titleBuilder.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleBuilder, true);
        }
        // Outside getIs508() mode the title is just the item's tooltip, written encoded. In that
        // mode the translated titles above take its place.
        if(!pSystem.getIs508())
        {
            String tooltipValue = pItem.getTooltip();
            TagRenderer.writeAttribute(out, "title", tooltipValue, true);
        }
        // dir is written only to force a direction against the page. An LTR item on a
        // right-to-left page gets dir="ltr", and an RTL item on a left-to-right page gets
        // dir="rtl". A matching or unforced direction writes nothing.
        if(pItem.getTextDirection() == ForcedTextDirection.LTR)
        {
            if(pSystem.getIsRTL())
            {
                String dirValue = "ltr";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
            }
        } else
        if(pItem.getTextDirection() == ForcedTextDirection.RTL && !pSystem.getIsRTL())
        {
            String dirValue = "rtl";
            TagRenderer.writeAttribute(out, "dir", dirValue, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // The title is HTML-escaped because out.write sends it unchanged into the element content.
        // A null title becomes the text "null" through String.valueOf.
        out.write(escapeHtmlText(String.valueOf(pItem.getTitle())));
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes the cell after the last visible tab, id pId plus "-n", with LastVisibleItemIndex,
     * SelectedIndex and LastIndexCalc attributes. The class combines two things: whether the last
     * visible tab is selected (LastOn or LastOff), and whether tabs exist past the window (NextOn
     * when the last visible index is below pTabCount - 1, NextOff otherwise).
     */
    public void renderPatternContainerTabNextFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, 
            int pSelectedIndex, PatternContainerDesign pDesign)
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        String nId = (new StringBuffer()).append(pId).append("-n").toString();
        if(!"-n".equals(nId))
            TagRenderer.writeAttribute(out, "id", nId, encode);
        String lastVisibleValue = String.valueOf(pLastVisibleItemIndex);
        TagRenderer.writeAttribute(out, "LastVisibleItemIndex", lastVisibleValue, encode);
        String selectedValue = String.valueOf(pSelectedIndex);
        TagRenderer.writeAttribute(out, "SelectedIndex", selectedValue, encode);
        StringBuffer lastIndexCalc = new StringBuffer();
        // LastIndexCalc is "top" in the same special case that collapses the window (selected
        // equals pMaxVisibleItems and is the last tab), and "bottom" otherwise.
        if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == pTabCount - 1)
            lastIndexCalc.append("top");
        else
            lastIndexCalc.append("bottom");
        TagRenderer.writeAttribute(out, "LastIndexCalc", lastIndexCalc, encode);
        // When the window runs past the end, e.g. 7 tabs with window 5..9, LastOn depends on the
        // selected tab being the final existing tab, index 6, since index 9 does not exist.
        // Selected 6 gives urPcTbsLastOnNextOff; selected 5 gives urPcTbsLastOffNextOff.
        if(pLastVisibleItemIndex >= pTabCount)
        {
            if(pSelectedIndex == pTabCount - 1)
            {
                if(pLastVisibleItemIndex >= pTabCount - 1)
                {
                    String classValue = "urPcTbsLastOnNextOff";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                } else
                {
                    String classValue = "urPcTbsLastOnNextOn";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                }
            } else
            if(pLastVisibleItemIndex >= pTabCount - 1)
            {
                String classValue = "urPcTbsLastOffNextOff";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            } else
            {
                String classValue = "urPcTbsLastOffNextOn";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
        } else
        if(pSelectedIndex == pLastVisibleItemIndex)
        {
            if(pLastVisibleItemIndex >= pTabCount - 1)
            {
                String classValue = "urPcTbsLastOnNextOff";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            } else
            {
                String classValue = "urPcTbsLastOnNextOn";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
            }
        } else
        if(pLastVisibleItemIndex >= pTabCount - 1)
        {
            String classValue = "urPcTbsLastOffNextOff";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        } else
        {
            String classValue = "urPcTbsLastOffNextOn";
            TagRenderer.writeAttribute(out, "class", classValue, encode);
        }
        String valignValue = "top";
        TagRenderer.writeAttribute(out, "valign", valignValue, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "class", "urPcTbsAfterLastAng", encode);
        String spaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }

    /**
     * Writes one content div per tab, id pId plus "-cnt-N", and renders each non-null content item
     * of that tab inside it through the manager. Every tab's content is written; only the class
     * tells the selected tab (urPcTbsDspSel) from the others (urPcTbsDsp).
     */
    public void renderPatternContainerTabItemContentFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, 
            int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "div");
        String contentId = (new StringBuffer()).append(pId).append("-cnt-").append(pTabIndex).toString();
        if(!(new StringBuffer()).append("-cnt-").append(pTabIndex).toString().equals(contentId))
            TagRenderer.writeAttribute(out, "id", contentId, encode);
        StringBuffer contentClass = new StringBuffer();
        if(pSelectedIndex == pTabIndex)
            contentClass.append("urPcTbsDspSel");
        else
            contentClass.append("urPcTbsDsp");
        TagRenderer.writeAttribute(out, "class", contentClass, encode);
        TagRenderer.writeTagRightChar(out);
        // Content items render in collection order, so their markup appears in the same order
        // inside the div.
        for(ListIterator iter = pItem.getContentItems().getListIterator(); iter.hasNext();)
        {
            IPatternContainerContentItem pContentItem = (IPatternContainerContentItem)iter.next();
            if(pContentItem != null)
                manager.render(pContentItem);
        }

        TagRenderer.writeEndTag(out, "div");
    }

    /**
     * Replaces the five HTML-special characters with entities and copies every other character
     * unchanged. For example, Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;, and it's becomes
     * it&#39;s. A null value throws NullPointerException at value.length().
     */
    private static String escapeHtmlText(String value)
    {
        // The buffer starts at the input length. Each escaped character adds several characters,
        // so the buffer grows past that size when needed.
        StringBuffer result = new StringBuffer(value.length());
        for(int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch(c)
            {
            case '&':
                result.append("&amp;");
                break;
            case '<':
                result.append("&lt;");
                break;
            case '>':
                result.append("&gt;");
                break;
            case '"':
                result.append("&quot;");
                break;
            case '\'':
                result.append("&#39;");
                break;
            default:
                result.append(c);
            }
        }
        return result.toString();
    }
}
