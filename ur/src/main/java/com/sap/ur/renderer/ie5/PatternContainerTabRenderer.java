/*
 * Writes the HTML for a tabbed pattern container: an outer table whose header holds a horizontally
 * scrolling strip of tab labels beside an option-menu and button cell, followed by a body with one
 * content div per tab, a footer row, and a deferred script call that creates the client-side tab
 * object. render casts the control, optionally wraps the output in marker comments, and hands
 * every property to renderPatternContainerTabFragment, which writes the whole markup in document
 * order to the manager's writer. That method calls the per-tab helpers inside item loops: the
 * Previous and Next fragments bracket the tab labels, the Con fragment writes connector cells, and
 * the Content fragment writes each tab's page. The paging window comes from the selected index and
 * pMaxVisibleItems (first visible = selected / max * max), and each helper receives the same first
 * and last visible index so their display:none rules agree.
 */
package com.sap.ur.renderer.ie5;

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
  * <h1>Renderer for the control PatternContainerTab</h1>
  */
public class PatternContainerTabRenderer
extends AbstractRenderer
{

    /** Constructor */
    public PatternContainerTabRenderer()
    {
        super();
    }

    /**
     * renders the object's content
     * @param element the control to render
     * @param manager the render manager controlling the render process
     */
    public void render(IControl element, IRenderManager manager)
    {
        // The cast throws ClassCastException when the element is not an IPatternContainerTab, so
        // this renderer can only be used for that control type.
        IPatternContainerTab pControl = (IPatternContainerTab) element;
        PrintWriter out = manager.getWriter();
        // The simple class name is cut out for the marker comment: for a class named a.b.Tab,
        // lastIndexOf('.') is 3 and substring(4) gives Tab; a name without a dot gives -1 + 1 = 0
        // and keeps the whole name.
        String  name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once and used for both markers, so an opening URC comment is always
        // paired with its closing one even if the fragment writes a lot in between.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // The opening marker carries the simple class name, while the closing marker is fixed
        // text.
        if(markControls){out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());}
        // Every property is read from the control here and passed by value; afterwards the
        // fragment method goes back to the control only through instanceof checks, to fetch custom
        // event handler strings.
        renderPatternContainerTabFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getItems(), pControl.getPaginator(), pControl.getHasOptionMenu(), pControl.getOptionMenuId(), pControl.getHasAdditionalButtons(), pControl.getAdditionalButtons(), pControl.getCollapsed(), pControl.getMaxVisibleItems(), pControl.getSelectedIndex(), pControl.getScrollableItems(), pControl.getHasContentConnector(), pControl.getAccessibilityDescription(), pControl.getVisibility());
        if(markControls){out.print("<!--/URC-->");}
    }

    /**
     * Builds the whole control in one pass. The outer table's first tbody holds either the
     * content-connector header (two rows, with connector cells above the tab labels) or the plain
     * one-row header, chosen by pHasContentConnector; a second tbody with id pId-tbd holds the tab
     * pages and is hidden when pCollapsed; a third tbody holds the footer. pMaxVisibleItems must
     * not be zero, because every paging value divides the selected index by it and integer
     * division by zero throws ArithmeticException.
     */
    public void renderPatternContainerTabFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector, String pAccessibilityDescription, Visibility pVisibility) {
            // The system object supplies the spacer gif source, the right-to-left flag and the
            // getIs508 flag that switches on the extra keyboard and title markup.
            ISystem pSystem = manager.getSystemObject();
            PrintWriter out = manager.getWriter();
            // styleCollector gathers CSS declarations for the element currently being opened; they
            // are flushed as one style attribute just before that tag is closed, since an element
            // can carry only one style attribute.
            StringBuffer styleCollector = new StringBuffer();
            // With encode false the fixed attribute values go out unescaped; only the title and
            // alt texts, which contain caller or translated text, are written with encoding
            // switched on.
            boolean encode = false;
            	// Outer table of the control; its start tag stays open until after the id, class,
            	// event and style attributes are written.
            	TagRenderer.writeBeginTag(out, "table");
                TagRenderer.writeAttribute(out, "border", "0", encode);
                TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                TagRenderer.writeAttribute(out, "cols", "1", encode);
                // The collector is reset before each element that uses it, so declarations never
                // leak from one element into the next.
                styleCollector = new StringBuffer();
                // BLANK hides the control but keeps its space by using visibility:hidden rather
                // than display:none; any other visibility value adds no declaration.
                if (pVisibility == Visibility.BLANK) {
                    String referenceValue = "hidden";
                    styleCollector.append("visibility:").append(referenceValue).append(";");
                }
                {
                String id = pId;
                // An empty pId writes no id attribute at all, so the element can still be rendered
                // without an id.
                if (!"".equals(id)) {
                    TagRenderer.writeAttribute(out, "id", id, encode);}
                }
                {
                String controlType = "PatternContainerTab";
                // The ct attribute always carries the fixed value PatternContainerTab, whatever
                // concrete class the element has.
                TagRenderer.writeAttribute(out, "ct", controlType, encode);}
                {
                // String.valueOf gives the text true or false, so the collapsed attribute is
                // always present, unlike the display:none on the body tbody that only appears when
                // collapsed.
                String referenceValue =  String.valueOf(pCollapsed);
                TagRenderer.writeAttribute(out, "collapsed", referenceValue, encode);}
                {
                // Class names follow one rule throughout this file: a base name plus Trn, Pln or
                // Fll for TRANSPARENT, PLAIN or FILL; any other design, null included, leaves the
                // bare base, so FILL gives urPcWhlFll and an unlisted design gives urPcWhl.
                StringBuffer referenceValue = new StringBuffer();
                referenceValue.append("urPcWhl");
                if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                {
                // The outer table always takes the full width of its container.
                String referenceValue = "100%";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
               	// In getIs508 mode the outer table gets an onkeydown handler for SKIPCONTAINER;
               	// without that mode no keydown handler is placed on the outer table.
               	if (pSystem.getIs508()) {


/** SKIPCONTAINER ON-KEY-DOWN */
                        boolean writeParameter = true;
                        // Custom handler pattern used for every event here: when the control's
                        // handler string is non-blank after trim, it is written raw as the start
                        // of the attribute; if it ends with ';' the quote is closed at once and no
                        // arguments follow, otherwise '(' opens an argument list that the shared
                        // block fills. With a blank string the standard ClientEvent call is begun
                        // instead.
                        if (((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().length() != 0))){
                            out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getSKIPCONTAINER().trim()).toString());
                            // writeParameter starts true so that the standard-event branch also
                            // receives its arguments; only a custom handler ending in ';' turns it
                            // false, because its attribute was already closed by the quote.
                            writeParameter = !((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().endsWith(";");   
                            if (writeParameter) {out.write("(");} else {out.write("\"");}
                        }  else {
                            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
                        }
                        // Writes the control id and the event object reference, then closes the
                        // call and the attribute; for a custom handler foo this yields
                        // onkeydown="foo( followed by those two arguments.
                        if (writeParameter) {
                            TagRenderer.writeEventParameter(out, pId, "", true);
                            TagRenderer.writeEventParameter(out, "event", false);
                            TagRenderer.writeEventEnd(out);
                        }
               	}





/** PCTABRESIZE ON-RESIZE */
                boolean writeParameter = false;
                // PCTABRESIZE differs from the other events: writeParameter starts false and there
                // is no standard-event branch, so onresize is emitted only when the control
                // supplies a non-blank handler string.
                if ((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getPCTABRESIZE().trim().length() != 0)){
                    out.write(new StringBuffer().append(" onresize=\"").append(((IPatternContainerTab)pControl).getPCTABRESIZE().trim()).toString());
                    // A resize handler ending in ';' is closed as is; any other gets '(' and,
                    // below, only pId as its single argument, with no event reference.
                    writeParameter = !((IPatternContainerTab)pControl).getPCTABRESIZE().trim().endsWith(";"); 
                    if (writeParameter) {out.write("(");} else {out.write("\"");}
                }


                if (writeParameter) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventEnd(out);
                }
                
                
                
                // The style attribute is written after all event attributes because the collector
                // may still have been filled by code between the tag start and here; an empty
                // collector writes nothing.
                if (styleCollector.length() != 0) {TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);}
                // Closes the outer table's start tag; everything from here up to the final end tag
                // is table content.
                TagRenderer.writeTagRightChar(out);
                // Content-connector layout: the header uses two rows, where the first holds
                // connector cells above each tab and the second closes the header's lower edge.
                if (pHasContentConnector) {
                    /** START CONTENT CONNECTOR */  
                    TagRenderer.writeBeginTag(out, "tbody");
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "tr");
                    TagRenderer.writeTagRightChar(out);
                    // The first two cells of the header row are narrow edge cells (urPcConSpc and
                    // urPcSpcVertLftMid), each filled with a 1-pixel wide spacer image so the cell
                    // never collapses to zero width.
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    String referenceValue = "top";
                    TagRenderer.writeAttribute(out, "valign", referenceValue, encode);}
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcConSpc");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    // The spacer image gets only a width; its height follows from the cell and the
                    // CSS class.
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcSpcVertLftMid");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                // This cell spans both header rows, so the second header row written later needs
                // only four cells against the five of this row.
                TagRenderer.writeBeginTag(out, "td");
                {
                String referenceValue = "2";
                TagRenderer.writeAttribute(out, "rowspan", referenceValue, encode);}
                {
                String referenceValue = "top";
                TagRenderer.writeAttribute(out, "valign", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);

            // Nested header table with id pId-hd; it holds the tab strip cell and the icon cell
            // side by side.
            TagRenderer.writeBeginTag(out, "table");
                    {
                    String border = "0";
                    TagRenderer.writeAttribute(out, "border", border, encode);}
                    {
                    String cellspacing = "0";
                    TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);}
                    {
                    String cellpadding = "0";
                    TagRenderer.writeAttribute(out, "cellpadding", cellpadding, encode);}
                    {
                    String width = "100%";
                    TagRenderer.writeAttribute(out, "width", width, encode);}
                    {
                    // Comparing with the bare suffix tests for an empty pId: with pId t1 the id is
                    // t1-hd and is written, with an empty pId the result equals -hd and no id is
                    // written.
                    String tblId = new StringBuffer().append(pId).append("-hd").toString();
                    if (!"-hd".equals(tblId)) {
                        TagRenderer.writeAttribute(out, "id", tblId, encode);}
                    }
                    {
                    StringBuffer tblClass = new StringBuffer();
                    tblClass.append("urPcHdBdr");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {tblClass.append("Trn");} else
                    if (pDesign == PatternContainerDesign.PLAIN) {tblClass.append("Pln");} else
                    if (pDesign == PatternContainerDesign.FILL) {tblClass.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", tblClass, encode);
                    }
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "tbody");
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "tr");
                    TagRenderer.writeTagRightChar(out);
                    // The tab strip cell takes the full width left over by the icon cell and is
                    // nowrap so the tab labels stay on one line.
                    TagRenderer.writeBeginTag(out, "td");


                    {
                    String referenceValue = "100%";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcTbsCtl");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    {
                    String referenceValue = "";
                    TagRenderer.writeAttribute(out, "nowrap", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    // The scroll div wraps the tab table; its class urPcTbsScrollDIV is the same
                    // in both header layouts.
                    TagRenderer.writeBeginTag(out, "div");

            {
            String divClass = "urPcTbsScrollDIV";
            TagRenderer.writeAttribute(out, "class", divClass, encode);}


        // In getIs508 mode the scroll div becomes a keyboard stop: it gets id pId-skipstart, a
        // zero tabindex and a translated title describing the tab list.
        if (pSystem.getIs508()) {
            {
            String skipStartId = new StringBuffer().append(pId).append("-skipstart").toString();
            if (!"-skipstart".equals(skipStartId)) {
                TagRenderer.writeAttribute(out, "id", skipStartId, encode);}
            }
            {
            // tabindex 0 places the div in the normal keyboard tab order; ti carries the same
            // value 0.
            String tabindex = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);}
            {
            String ti = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", ti, encode);}
            /** write the title attribute */
            {StringBuffer title =  new StringBuffer();
            // The translation gets two parameters in this order: the accessibility description and
            // the item count as text, so a description Orders with 4 items passes Orders and 4.
            List paramList;
            paramList = new ArrayList();
            paramList.add(pAccessibilityDescription);
            // Appending the count to an empty buffer turns the int into its decimal text.
            paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
            title.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
            // The title is written with encoding on, because the description comes from the caller
            // and may contain quotes or angle brackets.
            TagRenderer.writeAttribute(out, "title", title, true);
            }
        }




/** PCTABENTER ON-KEY-DOWN */
                boolean writeParameter1 = true;
                // PCTABENTER follows the custom handler pattern but, unlike resize, falls back to
                // the standard event, so the scroll div always gets an onkeydown attribute.
                if ((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0)){
                    out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCTABENTER().trim()).toString());
                    writeParameter1 = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";"); 
                    if (writeParameter1) {out.write("(");} else {out.write("\"");}
                }  else {
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
                }
                if (writeParameter1) {
                        // The Enter handler receives the control id and the event object
                        // reference.
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                }
                
                    // Closes the scroll div's start tag after all of its attributes.
                    TagRenderer.writeTagRightChar(out);

                        // Tab table with id pId-tbl; its custom attributes carry the paging state
                        // computed from the selected index.
                        TagRenderer.writeBeginTag(out, "table");

                            {
                            String tblId = new StringBuffer().append(pId).append("-tbl").toString();
                            if (!"-tbl".equals(tblId)) {
                                TagRenderer.writeAttribute(out, "id", tblId, encode);}
                            }
                    {
                    String tblClass = "urPcTbsTABLE";
                    TagRenderer.writeAttribute(out, "class", tblClass, encode);}
                            {
                            String border = String.valueOf(0);
                            TagRenderer.writeAttribute(out, "border", border, encode);}
                            {
                            String cellPadding = String.valueOf(0);
                            TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);}
                            {
                            String cellspacing = String.valueOf(0);
                            TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);}

                            {
                            // selectedtab and focusedtab both start at the selected index, so the
                            // focused tab and the selected tab are the same one right after
                            // rendering.
                            String selectedTabValue = String.valueOf(pSelectedIndex);
                            TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);}
                            {
                            String focusedTabValue = String.valueOf(pSelectedIndex);
                            TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);}
                            {
                            // tabcount is the number of items in the collection, including
                            // disabled ones.
                            String tabCountValue = String.valueOf(pItems.getLength());
                            TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);}
                            {
                            // starttab is the first index of the page holding the selected tab:
                            // with selected 7 and max 3, 7 / 3 is 2 in integer division,
                            // Math.floor leaves 2 unchanged, and 2 * 3 gives 6.
                            String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
                            TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);}
                            {
                            // tabpage is the zero-based page number of the selected tab; with
                            // selected 7 and max 3 it is 2.
                            String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
                            TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);}
                            {
                            // vistabs repeats pMaxVisibleItems, the number of tabs shown per page.
                            String visTabsValue = String.valueOf(pMaxVisibleItems);
                            TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);}
                TagRenderer.writeTagRightChar(out);
                                TagRenderer.writeBeginTag(out, "tbody");
                                TagRenderer.writeTagRightChar(out);
                            // First row of the tab table, filled with connector cells that line up
                            // above the labels of the second row.
                            TagRenderer.writeBeginTag(out, "tr");
                            TagRenderer.writeTagRightChar(out);



            // A leading spacer cell is written when there are at least as many items as tabs per
            // page; with 3 items and max 3 it appears, with 2 items it does not.
            if (pItems.getLength() >= pMaxVisibleItems) {
                    TagRenderer.writeBeginTag(out, "td");
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                            {
                            String width = "1";
                            TagRenderer.writeAttribute(out, "width", width, encode);}
                            {
                            String spcSrc = pSystem.getSpaceGif();
                            TagRenderer.writeAttribute(out, "src", spcSrc, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
            }

            // Special case when the selected tab is both index pMaxVisibleItems and the last item:
            // first and last visible index are then both selected / max * max. Example with max 3,
            // 4 items and selected 3: first 3 and last 3, where the other branch would give last
            // 5.
            if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                    // The tab index comes from pItems.getCurrentIndex() read after iter.next(), so
                    // ids such as pId-itm-2-ca and the selected comparison follow the collection's
                    // own index for the item just fetched.
                    renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                }
            } else {
                // General case: the page runs from first to first + max - 1. With selected 4 and
                // max 3 this is 3 to 5, even when only 5 items exist and index 5 is past the end;
                // the fragments only compare against these bounds, so a last index past the end
                // just shows fewer tabs.
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                    renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                }
            }

        // A trailing spacer is written only for strictly more items than fit on a page; with both
        // spacers the first row has 2n + 2 cells, matching the second row's Previous cell, two
        // cells per tab and Next cell.
        if ((pItems.getLength() > pMaxVisibleItems)) {
                    TagRenderer.writeBeginTag(out, "td");
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                            {
                            String width = "1";
                            TagRenderer.writeAttribute(out, "width", width, encode);}
                            {
                            String spcSrc = pSystem.getSpaceGif();
                            TagRenderer.writeAttribute(out, "src", spcSrc, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
            }

            // When the items scroll, the first row gets one more bottom-aligned nowrap cell,
            // placed above the paginator cell that the second row adds under the same flag.
            if (pScrollableItems) {
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    String valignValue = "bottom";
                    TagRenderer.writeAttribute(out, "valign", valignValue, encode);}
                    {
                    String noWrap = "";
                    TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);}
                    {
                    String normalWrap = "urPcNoWrap";
                    TagRenderer.writeAttribute(out, "class", normalWrap, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                            {
                            String width = "1";
                            TagRenderer.writeAttribute(out, "width", width, encode);}
                            {
                            String spcSrc = pSystem.getSpaceGif();
                            TagRenderer.writeAttribute(out, "src", spcSrc, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
            }

                            // Ends the connector row and starts the row with the tab labels.
                            TagRenderer.writeEndTag(out, "tr");
                            TagRenderer.writeBeginTag(out, "tr");
                            TagRenderer.writeTagRightChar(out);

            // The same condition as for the connector cells is used, so labels and connectors get
            // identical first and last visible indices and show and hide in step.
            if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
                // Order matters for the column layout: the Previous cell first, then two cells per
                // tab, then the Next cell.
                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), pSelectedIndex, pDesign);
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                    renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                }
                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), pSelectedIndex, pDesign);
            } else {
                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pDesign);
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                    renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                }
                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pDesign);
            }

            // Paginator cell, only when the items scroll; it takes the remaining width of the tab
            // row.
            if (pScrollableItems) {
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    String valignValue = "bottom";
                    TagRenderer.writeAttribute(out, "valign", valignValue, encode);}
                    {
                    String widthValue = "100%";
                    TagRenderer.writeAttribute(out, "width", widthValue, encode);}
                    // The paginator is pushed to the trailing side: align left in right-to-left
                    // mode, right otherwise.
                    if (pSystem.getIsRTL()) {
                    String alignValue = "left";
                    TagRenderer.writeAttribute(out, "align", alignValue, encode);} else {
                    String alignValue = "right";
                    TagRenderer.writeAttribute(out, "align", alignValue, encode);}
                    {
                    // The paginator cell gets id pId-pag when pId is non-empty.
                    String pagId = new StringBuffer().append(pId).append("-pag").toString();
                    if (!"-pag".equals(pagId)) {
                        TagRenderer.writeAttribute(out, "id", pagId, encode);}
                    }
                    {
                    String pagWrap = "";
                    TagRenderer.writeAttribute(out, "nowrap", pagWrap, encode);}
                    {
                    String pagNoWrap = "urPcTabPagCell";
                    TagRenderer.writeAttribute(out, "class", pagNoWrap, encode);}
                    TagRenderer.writeTagRightChar(out);
                    // A null paginator leaves the cell empty but still written, so the cell count
                    // of the row does not change.
                    if (pPaginator != null) {
                    manager.render(pPaginator);
                    }
                    TagRenderer.writeEndTag(out, "td");
            }

                            // Closes the elements in reverse order of opening: the row, the tab
                            // table body, the tab table, the scroll div and the tab strip cell.
                            TagRenderer.writeEndTag(out, "tr");
                                TagRenderer.writeEndTag(out, "tbody");
                            TagRenderer.writeEndTag(out, "table");
                    TagRenderer.writeEndTag(out, "div");
                    TagRenderer.writeEndTag(out, "td");





                    // Icon cell next to the tab strip, holding the option menu icon and any
                    // additional buttons.
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcIcoCel");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);

                /** OPTION MENU */
                if (pHasOptionMenu) {
                    // The option menu icon is an img that is focusable through a zero tabindex and
                    // carries click and keydown handlers.
                    TagRenderer.writeBeginTag(out, "img");

                    /** START reference control focus */
                    {
                    String tabindex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);}
                    {
                    String ti = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", ti, encode);}

                    /** END - reference control focus */

                        {
                        // The icon gets id pId-menu when pId is non-empty.
                        String IDvalue = new StringBuffer().append(pId).append("-menu").toString();
                        if (!"-menu".equals(IDvalue)) {
                            TagRenderer.writeAttribute(out, "id", IDvalue, encode);}
                        }
                        {
                        // mid carries the option menu's own id and is left out when that id is
                        // empty.
                        String IDvalue = pOptionMenuId;
                        if (!"".equals(IDvalue)) {
                            TagRenderer.writeAttribute(out, "mid", IDvalue, encode);}
                        }
                    {
                    // The icon uses the spacer gif as source; its look comes from the urPcMenuIco
                    // class with the design suffix.
                    String imgRef = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", imgRef, encode);}
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcMenuIco");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}

                // The alt text is built from the translated menu text, a space, the accessibility
                // description and ". "; in getIs508 mode the translated key hint is appended as
                // well. Example: description Orders gives the menu text, then " Orders. ", then
                // the hint.
                if (pSystem.getIs508()) {
                        /** write the alt attribute */
                        {StringBuffer alt =  new StringBuffer();
                        List paramList;
                        paramList = new ArrayList();
                        alt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                        alt.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                        paramList = new ArrayList();
                        alt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList, manager.getRenderContext().getLocale()));
                        // The alt text is encoded because it contains the caller's description.
                        TagRenderer.writeAttribute(out, "alt", alt, true);
                        }
                }
                else {
                        {StringBuffer alt =  new StringBuffer();
                        List paramList;
                        paramList = new ArrayList();
                        alt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                        alt.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                        // Outside getIs508 mode nothing follows the description, so the alt text
                        // ends with ". ".
                        alt.append("");
                        TagRenderer.writeAttribute(out, "alt", alt, true);
                        }
                }

                    {
                        // The click handler follows the custom handler pattern with the
                        // PCOPTIONMENU handler string and receives the control id and the event
                        // reference.
                        boolean writeParameter2 = true;
                        /** PCOPTIONMENU ON-CLICK */
                        if ((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)){
                            out.write(new StringBuffer().append(" onclick=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                            writeParameter2 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";"); 
                            if (writeParameter2) {out.write("(");} else {out.write("\"");}
                        }  else {
                            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                        }
                        if (writeParameter2) {
                            TagRenderer.writeEventParameter(out, pId, "", true);
                            TagRenderer.writeEventParameter(out, "event", false);
                            TagRenderer.writeEventEnd(out);
                        }
                    }

        /** PCOPTIONMENU ON-KEY-DOWN */
                    {
                        // The keydown handler reuses the same PCOPTIONMENU string as the click
                        // handler, so one custom handler serves both mouse and keyboard.
                        boolean writeParameter3 = true;
                        if ((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)){
                            out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                            writeParameter3 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";"); 
                            if (writeParameter3) {out.write("(");} else {out.write("\"");}
                        }  else {
                            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                        }
                        if (writeParameter3) {
                            TagRenderer.writeEventParameter(out, pId, "", true);
                            TagRenderer.writeEventParameter(out, "event", false);
                            TagRenderer.writeEventEnd(out);
                        }
                    }

            /** END OPTION MENU */
                    TagRenderer.writeTagRightChar(out);
                    // Ends the icon image; this end tag is inside the option menu condition, so
                    // without a menu no img is written.
                    TagRenderer.writeEndTag(out, "img");
                }

                // Each additional button is rendered by the manager into the same cell after the
                // menu icon; null entries in the collection are skipped rather than rendered.
                if (pHasAdditionalButtons) {
                    ListIterator iter = pAdditionalButtons.getListIterator();
                    while(iter.hasNext()) {
                        IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
                        if(pAdditionalButton != null) {
                            manager.render(pAdditionalButton);
                        }
                    }
                }

                if ((!pHasAdditionalButtons) && (!pHasOptionMenu)) {/* write a space so the cell is not empty */
                        TagRenderer.writeSpace(out);
                }

                    // Closes the icon cell, the header row, its tbody, the header table and the
                    // rowspan cell, in that order.
                    TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
                TagRenderer.writeEndTag(out, "td");

                    // Right edge of the first header row: a MidRght cell and a ConSpcRght cell,
                    // which bring the row to five cells.
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcSpcVertMidRght");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");





                    TagRenderer.writeBeginTag(out, "td");
                    {
                    String referenceValue = "top";
                    TagRenderer.writeAttribute(out, "valign", referenceValue, encode);}
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcConSpcRght");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                // Second header row: a notch cell and three edge cells, four in all since the
                // rowspan cell already covers this row.
                TagRenderer.writeEndTag(out, "tr");
                TagRenderer.writeBeginTag(out, "tr");
                TagRenderer.writeTagRightChar(out);
                    // The notch cell sits below the first row's connector spacer on the left.
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcTabsHdNotch");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");





                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcSpcVertLftMid");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcSpcVertMidRght");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                    // The last cell of the second row carries the header's right border class
                    // urPcHdRight.
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcHdRight");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeEndTag(out, "tr");
            // Ends the header tbody of the connector layout.
            TagRenderer.writeEndTag(out, "tbody");
                    /** END CONTENT CONNECTOR */
            } 
            else /******************************  without content connector *******************************/
            {

                // Plain layout without connector cells: the header is a single row with notch,
                // LftMid edge, header cell, MidRght edge and HdRight cell.
                TagRenderer.writeBeginTag(out, "tbody");
                TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeBeginTag(out, "tr");
                    TagRenderer.writeTagRightChar(out);

                        // The notch cell comes first here, because there is no connector row above
                        // it.
                        TagRenderer.writeBeginTag(out, "td");
                            {
                            StringBuffer referenceValue = new StringBuffer();
                            referenceValue.append("urPcTabsHdNotch");
                            if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                            if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                            if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);

                            TagRenderer.writeBeginTag(out, "img");
                                    {
                                    String referenceValue1 = "1";
                                    TagRenderer.writeAttribute(out, "width", referenceValue1, encode);}
                                    {
                                    String referenceValue1 = pSystem.getSpaceGif();
                                    TagRenderer.writeAttribute(out, "src", referenceValue1, encode);}
                            TagRenderer.writeTagRightChar(out);
                            TagRenderer.writeEndTag(out, "img");
                            
                        TagRenderer.writeEndTag(out, "td");

                        TagRenderer.writeBeginTag(out, "td");
                            {
                            StringBuffer referenceValue1 = new StringBuffer();
                            referenceValue1.append("urPcSpcVertLftMid");
                            if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue1.append("Trn");} else 
                            if (pDesign == PatternContainerDesign.PLAIN) {referenceValue1.append("Pln");} else 
                            if (pDesign == PatternContainerDesign.FILL) {referenceValue1.append("Fll");}
                            TagRenderer.writeAttribute(out, "class", referenceValue1, encode);}
                            TagRenderer.writeTagRightChar(out);

                            TagRenderer.writeBeginTag(out, "img");
                                    {
                                    String referenceValue1 = "1";
                                    TagRenderer.writeAttribute(out, "width", referenceValue1, encode);}
                                    {
                                    String referenceValue1 = pSystem.getSpaceGif();
                                    TagRenderer.writeAttribute(out, "src", referenceValue1, encode);}
                            TagRenderer.writeTagRightChar(out);
                            TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");

                        // The header cell needs no rowspan in this layout, as there is only one
                        // header row.
                        TagRenderer.writeBeginTag(out, "td");
                            TagRenderer.writeAttribute(out, "valign", "top", encode);
                            TagRenderer.writeTagRightChar(out);
                            TagRenderer.writeBeginTag(out, "table");

                                {
                                String referenceValue1 = "0";
                                TagRenderer.writeAttribute(out, "border", referenceValue1, encode);}
                                {
                                String referenceValue1 = "0";
                                TagRenderer.writeAttribute(out, "cellspacing", referenceValue1, encode);}
                                {
                                String referenceValue1 = "0";
                                TagRenderer.writeAttribute(out, "cellpadding", referenceValue1, encode);}
                                {
                                String referenceValue1 = "100%";
                                TagRenderer.writeAttribute(out, "width", referenceValue1, encode);}
                                {
                                // Header table id pId-hd, written only for a non-empty pId, same
                                // as in the connector layout.
                                String referenceValue1 = new StringBuffer().append(pId).append("-hd").toString();
                                if (!"-hd".equals(referenceValue1)) {
                                    TagRenderer.writeAttribute(out, "id", referenceValue1, encode);}
                                }
                                {
                                StringBuffer referenceValue1 = new StringBuffer();
                                referenceValue1.append("urPcHdBdr");
                                if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue1.append("Trn");} else 
                                if (pDesign == PatternContainerDesign.PLAIN) {referenceValue1.append("Pln");} else 
                                if (pDesign == PatternContainerDesign.FILL) {referenceValue1.append("Fll");}
                                TagRenderer.writeAttribute(out, "class", referenceValue1, encode);}
                                TagRenderer.writeTagRightChar(out);

                                TagRenderer.writeBeginTag(out, "tbody");
                                TagRenderer.writeTagRightChar(out);

                                    TagRenderer.writeBeginTag(out, "tr");
                                    TagRenderer.writeTagRightChar(out);

                                        // Tab strip cell: full remaining width, nowrap,
                                        // design-suffixed urPcTbsCtl class.
                                        TagRenderer.writeBeginTag(out, "td");
                                            {
                                            String referenceValue2 = "100%";
                                            TagRenderer.writeAttribute(out, "width", referenceValue2, encode);}
                                            {
                                            StringBuffer referenceValue2 = new StringBuffer();
                                            referenceValue2.append("urPcTbsCtl");
                                            if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue2.append("Trn");} else 
                                            if (pDesign == PatternContainerDesign.PLAIN) {referenceValue2.append("Pln");} else 
                                            if (pDesign == PatternContainerDesign.FILL) {referenceValue2.append("Fll");}
                                            TagRenderer.writeAttribute(out, "class", referenceValue2, encode);}
                                            {
                                            String referenceValue2 = "";
                                            TagRenderer.writeAttribute(out, "nowrap", referenceValue2, encode);}
                                        TagRenderer.writeTagRightChar(out);

                                            // In this layout the scroll div gets the pId-skipstart
                                            // id whether or not getIs508 mode is on.
                                            TagRenderer.writeBeginTag(out, "div");
                                                {
                                                String tblId = new StringBuffer().append(pId).append("-skipstart").toString();
                                                if (!"-skipstart".equals(tblId)) {
                                                    TagRenderer.writeAttribute(out, "id", tblId, encode);}
                                                }
                                                {
                                                String divClass = "urPcTbsScrollDIV";
                                                TagRenderer.writeAttribute(out, "class", divClass, encode);}
                                                
                                /** write the skipToStart attribute */
                                if (pSystem.getIs508()) {
                                    {
                                    String skipStartId = new StringBuffer().append(pId).append("-skipstart").toString();
                                    if (!"-skipstart".equals(skipStartId)) {
                                        TagRenderer.writeAttribute(out, "id", skipStartId, encode);}
                                    }
                                    {
                                    String tabindex = String.valueOf(0);
                                    TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);}
                                    {
                                    String ti = String.valueOf(0);
                                    TagRenderer.writeAttribute(out, "ti", ti, encode);}
                                        {StringBuffer title =  new StringBuffer();
                                        List paramList;
                                        paramList = new ArrayList();
                                        paramList.add(pAccessibilityDescription);
                                        paramList.add(new StringBuffer().append(pItems.getLength()).append("").toString());
                                        title.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
                                        TagRenderer.writeAttribute(out, "title", title, true);
                                        }
                                }
                                
                // PCTABENTER keydown on the scroll div, with the same fallback to the standard
                // event and the same two arguments as in the connector layout.
                boolean writeParameter1 = true;
                if ((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0)){
                    out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCTABENTER().trim()).toString());
                    writeParameter1 = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";");   
                    if (writeParameter1) {out.write("(");} else {out.write("\"");}
                }  else {
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
                }
                if (writeParameter1) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                }
                
                                TagRenderer.writeTagRightChar(out);

                                    // Tab table with id pId-tbl and the same paging attributes as
                                    // in the connector layout, so client code sees the same values
                                    // in both layouts.
                                    TagRenderer.writeBeginTag(out, "table");
                                            {
                                            String tblId = new StringBuffer().append(pId).append("-tbl").toString();
                                            if (!"-tbl".equals(tblId)) {
                                                TagRenderer.writeAttribute(out, "id", tblId, encode);}
                                            }
                                    {
                                    String tblClass = "urPcTbsTABLE";
                                    TagRenderer.writeAttribute(out, "class", tblClass, encode);}
                                            {
                                            String border = String.valueOf(0);
                                            TagRenderer.writeAttribute(out, "border", border, encode);}
                                            {
                                            String cellPadding = String.valueOf(0);
                                            TagRenderer.writeAttribute(out, "cellpadding", cellPadding, encode);}
                                            {
                                            String cellspacing = String.valueOf(0);
                                            TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);}

                                            {
                                            String selectedTabValue = String.valueOf(pSelectedIndex);
                                            TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);}
                                            {
                                            String focusedTabValue = String.valueOf(pSelectedIndex);
                                            TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);}
                                            {
                                            String tabCountValue = String.valueOf(pItems.getLength());
                                            TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);}
                                            {
                                            // starttab and tabpage come from integer division:
                                            // selected 5 with max 2 gives page 2 and start 4.
                                            String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
                                            TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);}
                                            {
                                            String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
                                            TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);}
                                            {
                                            String visTabsValue = String.valueOf(pMaxVisibleItems);
                                            TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);}
                                    TagRenderer.writeTagRightChar(out);
                                                TagRenderer.writeBeginTag(out, "tbody");
                                                TagRenderer.writeTagRightChar(out);

                                            // The only row of the tab table: no connector cells,
                                            // just the Previous cell, two cells per tab and the
                                            // Next cell.
                                            TagRenderer.writeBeginTag(out, "tr");
                                            TagRenderer.writeTagRightChar(out);

                                            // Same bound selection as in the connector layout:
                                            // first and last visible index coincide only when the
                                            // selected tab is index pMaxVisibleItems and also the
                                            // last item.
                                            if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
                                                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), pSelectedIndex, pDesign);
                                                ListIterator iter = pItems.getListIterator();
                                                while(iter.hasNext()) {
                                                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                                                    renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                                                }
                                                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), pSelectedIndex, pDesign);
                                            } else {
                                                renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pDesign);
                                                ListIterator iter = pItems.getListIterator();
                                                while(iter.hasNext()) {
                                                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                                                    renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                                                }
                                                renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems), ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pDesign);
                                            }


                                            // Paginator cell with trailing alignment, id pId-pag
                                            // and a null check on the paginator, as in the
                                            // connector layout.
                                            if (pScrollableItems) {
                                                TagRenderer.writeBeginTag(out, "td");
                                                {
                                                String valignValue = "bottom";
                                                TagRenderer.writeAttribute(out, "valign", valignValue, encode);}
                                                {
                                                String widthValue = "100%";
                                                TagRenderer.writeAttribute(out, "width", widthValue, encode);}
                                                if(pSystem.getIsRTL()) {
                                                String alignValue = "left";
                                                TagRenderer.writeAttribute(out, "align", alignValue, encode);} else {
                                                String alignValue = "right";
                                                TagRenderer.writeAttribute(out, "align", alignValue, encode);}
                                                {
                                                String pagNoWrap = "";
                                                TagRenderer.writeAttribute(out, "nowrap", pagNoWrap, encode);}
                                                {
                                                String pagId = new StringBuffer().append(pId).append("-pag").toString();
                                                if (!"-pag".equals(pagId)) {
                                                    TagRenderer.writeAttribute(out, "id", pagId, encode);}
                                                }
                                                {
                                                String pagNoWrapClass = "urPcTabPagCell";
                                                TagRenderer.writeAttribute(out, "class", pagNoWrapClass, encode);}
                                                TagRenderer.writeTagRightChar(out);
                                                if (pPaginator != null) {
                                                manager.render(pPaginator);
                                                }
                                                TagRenderer.writeEndTag(out, "td");
                                            }

                                        // Closes the tab row, tab table body, tab table, scroll
                                        // div and tab strip cell.
                                        TagRenderer.writeEndTag(out, "tr");
                                            TagRenderer.writeEndTag(out, "tbody");
                                        TagRenderer.writeEndTag(out, "table");
                                TagRenderer.writeEndTag(out, "div");
                                TagRenderer.writeEndTag(out, "td");

                            // Icon cell for the option menu and the additional buttons.
                            TagRenderer.writeBeginTag(out, "td");
                                {
                                StringBuffer referenceValue1 = new StringBuffer();
                                referenceValue1.append("urPcIcoCel");
                                if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue1.append("Trn");} else 
                                if (pDesign == PatternContainerDesign.PLAIN) {referenceValue1.append("Pln");} else 
                                if (pDesign == PatternContainerDesign.FILL) {referenceValue1.append("Fll");}
                                TagRenderer.writeAttribute(out, "class", referenceValue1, encode);}
                            TagRenderer.writeTagRightChar(out);

                            
                            /** OPTION MENU */
                                if (pHasOptionMenu) {
                                    // Option menu icon with zero tabindex, pId-menu id, mid when
                                    // the menu id is non-empty, and design-suffixed class.
                                    TagRenderer.writeBeginTag(out, "img");

                                    /** START reference control focus */
                                    {
                                    String tabindex = String.valueOf(0);
                                    TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);}
                                    {
                                    String ti = String.valueOf(0);
                                    TagRenderer.writeAttribute(out, "ti", ti, encode);}

                                    /** END - reference control focus */

                                        {
                                        String IDvalue = new StringBuffer().append(pId).append("-menu").toString();
                                        if (!"-menu".equals(IDvalue)) {
                                            TagRenderer.writeAttribute(out, "id", IDvalue, encode);}
                                        }
                                        {
                                        String IDvalue = pOptionMenuId;
                                        if (!"".equals(IDvalue)) {
                                            TagRenderer.writeAttribute(out, "mid", IDvalue, encode);}
                                        }
                                    {
                                    String referenceValue = pSystem.getSpaceGif();
                                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                                    {
                                    StringBuffer referenceValue1 = new StringBuffer();
                                    referenceValue1.append("urPcMenuIco");
                                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue1.append("Trn");} else 
                                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue1.append("Pln");} else 
                                    if (pDesign == PatternContainerDesign.FILL) {referenceValue1.append("Fll");}
                                    TagRenderer.writeAttribute(out, "class", referenceValue1, encode);}

                                // Alt text is the translated menu text plus the description, with
                                // the key hint appended only in getIs508 mode.
                                if (pSystem.getIs508()) {
                                        /** write the alt attribute */
                                        {StringBuffer alt =  new StringBuffer();
                                        List paramList;
                                        paramList = new ArrayList();
                                        alt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                                        alt.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                                        paramList = new ArrayList();
                                        alt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList, manager.getRenderContext().getLocale()));
                                        TagRenderer.writeAttribute(out, "alt", alt, true);
                                        }
                                }
                                else {
                                        {StringBuffer alt =  new StringBuffer();
                                        List paramList;
                                        paramList = new ArrayList();
                                        alt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
                                        alt.append(new StringBuffer().append(" ").append(pAccessibilityDescription).append(". ").toString());
                                        alt.append("");
                                        TagRenderer.writeAttribute(out, "alt", alt, true);
                                        }
                                }

                                {
                                    // Click handler for the menu icon, using the PCOPTIONMENU
                                    // string or the standard event.
                                    boolean writeParameter2 = true;
                                    /** PCOPTIONMENU ON-CLICK */
                                    if ((pControl instanceof IPatternContainerTab) 
                                          && (((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)){
                                        out.write(new StringBuffer().append(" onclick=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                                        writeParameter2 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";"); 
                                        if (writeParameter2) {out.write("(");} else {out.write("\"");}
                                    }  else {
                                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
                                    }
                                    if (writeParameter2) {
                                        TagRenderer.writeEventParameter(out, pId, "", true);
                                        TagRenderer.writeEventParameter(out, "event", false);
                                        TagRenderer.writeEventEnd(out);
                                    }
                                }

        /** PCOPTIONMENU ON-KEY-DOWN */
                                {
                                    // Keydown handler for the menu icon, using the same
                                    // PCOPTIONMENU string.
                                    boolean writeParameter3 = true;
                                    if ((pControl instanceof IPatternContainerTab) 
                                          && (((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0)){
                                        out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCOPTIONMENU().trim()).toString());
                                        writeParameter3 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";"); 
                                        if (writeParameter3) {out.write("(");} else {out.write("\"");}
                                    }  else {
                                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
                                    }
                                    if (writeParameter3) {
                                        TagRenderer.writeEventParameter(out, pId, "", true);
                                        TagRenderer.writeEventParameter(out, "event", false);
                                        TagRenderer.writeEventEnd(out);
                                    }
                                }

                            /** END OPTION MENU */
                                    TagRenderer.writeTagRightChar(out);
                                    TagRenderer.writeEndTag(out, "img");
                                }

                                // Additional buttons are rendered one by one by the manager; nulls
                                // are skipped.
                                if (pHasAdditionalButtons) {
                                    ListIterator iter = pAdditionalButtons.getListIterator();
                                    while(iter.hasNext()) {
                                        IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
                                        if(pAdditionalButton != null) {
                                            manager.render(pAdditionalButton);
                                        }
                                    }
                                }

                            // Closes the icon cell, the header row and the nested header table,
                            // then the outer header cell.
                            TagRenderer.writeEndTag(out, "td");
                            TagRenderer.writeEndTag(out, "tr");
                                TagRenderer.writeEndTag(out, "tbody");
                            TagRenderer.writeEndTag(out, "table");
                    TagRenderer.writeEndTag(out, "td");

                // Right edge of the single header row: a MidRght cell and an HdRight cell.
                TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcSpcVertMidRght");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcHdRight");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeEndTag(out, "tr");
            // Ends the header tbody of the plain layout; both layouts continue with the same body
            // markup below.
            TagRenderer.writeEndTag(out, "tbody");

            }  // end of content connector switch
            
                // Second tbody holding the tab pages; its start tag is still open so the id and
                // style can be added.
                TagRenderer.writeBeginTag(out, "tbody");
                // The collector is cleared again because it last held the outer table's visibility
                // declaration.
                styleCollector = new StringBuffer();
                {
                // The body tbody gets id pId-tbd when pId is non-empty.
                String tblId = new StringBuffer().append(pId).append("-tbd").toString();
                if (!"-tbd".equals(tblId)) {
                    TagRenderer.writeAttribute(out, "id", tblId, encode);
                }}
                    // Collapsing hides only this body tbody with display:none; the header tbody
                    // above stays visible.
                    if (pCollapsed) {
                        String referenceValue = "none";
                        styleCollector.append("display:").append(referenceValue).append(";");
                    }
                if (styleCollector.length() != 0) {TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);}
                TagRenderer.writeTagRightChar(out);
                    // Top spacer row of the body: five narrow cells with design-suffixed edge
                    // classes, each holding a 1-pixel spacer image.
                    TagRenderer.writeBeginTag(out, "tr");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcSpcRowHdCont");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        StringBuffer referenceValue = new StringBuffer();
                        referenceValue.append("urPcSpcHorLft");
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                        {
                        String referenceValue = "1";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        String referenceValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        StringBuffer referenceValue = new StringBuffer();
                        referenceValue.append("urPcSpcHorLftMid");
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                        {
                        String referenceValue = "1";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        String referenceValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        StringBuffer referenceValue = new StringBuffer();
                        referenceValue.append("urPcSpcHorMid");
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                        {
                        String referenceValue = "1";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        String referenceValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        StringBuffer referenceValue = new StringBuffer();
                        referenceValue.append("urPcSpcHorMidRght");
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                        {
                        String referenceValue = "1";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        String referenceValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        StringBuffer referenceValue = new StringBuffer();
                        referenceValue.append("urPcSpcHorRght");
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                        {
                        String referenceValue = "1";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        String referenceValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");
                    TagRenderer.writeEndTag(out, "tr");
                    // Content row: notch cell, LftMid edge, the wide body cell, then MidRght and
                    // BdyRight edges.
                    TagRenderer.writeBeginTag(out, "tr");
                    TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        StringBuffer referenceValue = new StringBuffer();
                        referenceValue.append("urPcBdyNotch");
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                        {
                        String referenceValue = "1";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        String referenceValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        StringBuffer referenceValue = new StringBuffer();
                        referenceValue.append("urPcSpcVertLftMid");
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("Trn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("Pln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("Fll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeBeginTag(out, "img");
                        {
                        String referenceValue = "1";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        String referenceValue = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        TagRenderer.writeEndTag(out, "img");
                        TagRenderer.writeEndTag(out, "td");
                        // The body cell aligns its content to the top and takes the full width.
                        TagRenderer.writeBeginTag(out, "td");
                        {
                        String referenceValue = "top";
                        TagRenderer.writeAttribute(out, "valign", referenceValue, encode);}
                        {
                        String referenceValue = "100%";
                        TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                        {
                        // The body class is two names with no shared base: FILL gives urPcBodyFll
                        // urPcBodyBdrFll, and a design outside the three listed leaves the class
                        // value empty.
                        StringBuffer referenceValue = new StringBuffer();
                        if (pDesign == PatternContainerDesign.TRANSPARENT) {referenceValue.append("urPcBodyTrn urPcBodyBdrTrn");} else 
                        if (pDesign == PatternContainerDesign.PLAIN) {referenceValue.append("urPcBodyPln urPcBodyBdrPln");} else 
                        if (pDesign == PatternContainerDesign.FILL) {referenceValue.append("urPcBodyFll urPcBodyBdrFll");}
                        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                        TagRenderer.writeTagRightChar(out);
                        // Body div with id pId-bd; every tab's content div is placed inside it.
                        TagRenderer.writeBeginTag(out, "div");
                        {
                        String id = new StringBuffer().append(pId).append("-bd").toString();
                        if (!"-bd".equals(id)) {
                            TagRenderer.writeAttribute(out, "id", id, encode);}
                        }
                        {
                        String valign = "urPcCtntBdy";
                        TagRenderer.writeAttribute(out, "class", valign, encode);}
                        TagRenderer.writeTagRightChar(out);

            // The content fragments get the same first and last visible index as the header
            // fragments; each tab's content is written, and only the class marks the selected one.
            if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                    renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                }
            } else {
                ListIterator iter = pItems.getListIterator();
                while(iter.hasNext()) {
                    IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next();
                    renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems, ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
                }
            }
                // Closes the body div and body cell, then adds the two right edge cells of the
                // content row.
                TagRenderer.writeEndTag(out, "div");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeBeginTag(out, "td");
                {
                StringBuffer referenceValue = new StringBuffer();
                referenceValue.append("urPcSpcVertMidRght");
                if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                {
                String referenceValue = "1";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                {
                String referenceValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeBeginTag(out, "td");
                {
                StringBuffer referenceValue = new StringBuffer();
                referenceValue.append("urPcBdyRight");
                if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                {
                String referenceValue = "1";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                {
                String referenceValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeEndTag(out, "tr");
                // Ends the body tbody; the footer follows in its own tbody so collapsing does not
                // hide it.
                TagRenderer.writeEndTag(out, "tbody");
            // Footer tbody: a spacer row of five cells, then the footer row.
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            {
            StringBuffer referenceValue = new StringBuffer();
            referenceValue.append("urPcSpcRowContFt");
            if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
            if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
            if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
            StringBuffer referenceValue = new StringBuffer();
            referenceValue.append("urPcSpcHorLft");
            if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
            if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
            if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
            String referenceValue = "1";
            TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
            {
            String referenceValue = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
            StringBuffer referenceValue = new StringBuffer();
            referenceValue.append("urPcSpcHorLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
            if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
            if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
            String referenceValue = "1";
            TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
            {
            String referenceValue = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
            StringBuffer referenceValue = new StringBuffer();
            referenceValue.append("urPcSpcHorMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
            if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
            if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
            String referenceValue = "1";
            TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
            {
            String referenceValue = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
            StringBuffer referenceValue = new StringBuffer();
            referenceValue.append("urPcSpcHorMidRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
            if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
            if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
            String referenceValue = "1";
            TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
            {
            String referenceValue = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
            StringBuffer referenceValue = new StringBuffer();
            referenceValue.append("urPcSpcHorRght");
            if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
            if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
            if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String referenceValue = "1";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                {
                String referenceValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            // Footer row: notch cell, LftMid edge, a cell with a nested two-cell table, then
            // MidRght and FtRight edges.
            TagRenderer.writeBeginTag(out, "tr");
            {
            StringBuffer referenceValue = new StringBuffer();
            referenceValue.append("urPcFt");
            if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
            if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
            if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
            TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "td");
                {
                StringBuffer referenceValue = new StringBuffer();
                referenceValue.append("urPcFtNotch");
                if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                {
                String referenceValue = "1";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                {
                String referenceValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeBeginTag(out, "td");
                {
                StringBuffer referenceValue = new StringBuffer();
                referenceValue.append("urPcSpcVertLftMid");
                if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                {
                String referenceValue = "1";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                {
                String referenceValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeTagRightChar(out);
                // Nested footer table: a full-width background cell and a 1-pixel wide cell
                // holding the branding image.
                TagRenderer.writeBeginTag(out, "table");
                {
                String referenceValue = "0";
                TagRenderer.writeAttribute(out, "border", referenceValue, encode);}
                {
                String referenceValue = "0";
                TagRenderer.writeAttribute(out, "cellpadding", referenceValue, encode);}
                {
                String referenceValue = "0";
                TagRenderer.writeAttribute(out, "cellspacing", referenceValue, encode);}
                {
                String referenceValue = "100%";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "tbody");
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "tr");
                    TagRenderer.writeTagRightChar(out);
                    // The background cell has only a spacer image and no width, so it stretches
                    // over the footer.
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcFtBgC");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                    TagRenderer.writeBeginTag(out, "td");
                    {
                    String referenceValue = "1";
                    TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    // The branding image uses the spacer gif as source; its look comes from the
                    // design-suffixed urPcFtBrand class.
                    TagRenderer.writeBeginTag(out, "img");
                    {
                    StringBuffer referenceValue = new StringBuffer();
                    referenceValue.append("urPcFtBrand");
                    if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                    if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                    if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                    {
                    String referenceValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");

            // In getIs508 mode a skip-to-start fragment is written inside the footer cell after
            // the nested table, using the control id, the fixed type name PCTab and the
            // accessibility description.
            if (pSystem.getIs508()) {
                {
                    /** skip link for the accessibility mode */
                    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                    pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCTab",pAccessibilityDescription);
                }            
            }
        // Ends the footer's wide cell.
        TagRenderer.writeEndTag(out, "td");




                // Right edge of the footer row: a MidRght cell and an FtRight cell.
                TagRenderer.writeBeginTag(out, "td");
                {
                StringBuffer referenceValue = new StringBuffer();
                referenceValue.append("urPcSpcVertMidRght");
                if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                {
                String referenceValue = "1";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                {
                String referenceValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeBeginTag(out, "td");
                {
                StringBuffer referenceValue = new StringBuffer();
                referenceValue.append("urPcFtRight");
                if (pDesign == PatternContainerDesign.TRANSPARENT) { referenceValue.append("Trn");} else 
                if (pDesign == PatternContainerDesign.PLAIN) { referenceValue.append("Pln");} else 
                if (pDesign == PatternContainerDesign.FILL) { referenceValue.append("Fll");}
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                {
                String referenceValue = "1";
                TagRenderer.writeAttribute(out, "width", referenceValue, encode);}
                {
                String referenceValue = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
        // Closes the outer table; the script follows after it.
        TagRenderer.writeEndTag(out, "table");

        /********************** START Script Tag rendering for tabs/page management *********/
        TagRenderer.writeBeginTag(out, "script");
        {String referenceValue = "";
        // defer is written with an empty value and without encoding, which makes it a bare flag
        // attribute.
        TagRenderer.writeAttribute(out, "defer", referenceValue, false);}
        TagRenderer.writeTagRightChar(out);
        // The script calls PCTABCREATE with the control id, the collapsed flag, the item count and
        // the selected index; it comes after the table, so the elements with the pId-based ids
        // precede it in the document.
        TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCTABCREATE);
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pCollapsed, false, false);
        TagRenderer.writeEventParameter(out, pItems.getLength(), 0, false);
        TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
        TagRenderer.writeFunctionCallEnd(out);
        TagRenderer.writeEndTag(out, "script");
        /********************** END Script Tag rendering *********/
  }
    /**
     * Writes the two connector cells in the first tab row for one tab: an angle cell
     * (pId-itm-i-ca) and a label-width cell (pId-itm-i-c). Both are hidden with display:none
     * outside the visible page, so the connector row shows exactly the cells above the visible
     * labels.
     */
    public void renderPatternContainerTabItemConFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign) {
            ISystem pSystem = manager.getSystemObject();
            PrintWriter out = manager.getWriter();
            StringBuffer styleCollector = new StringBuffer();
            boolean encode = false;
            TagRenderer.writeBeginTag(out, "td");
            styleCollector = new StringBuffer();
            {
            // The id is pId-itm-i-ca, for example t1-itm-2-ca; comparing with the id built without
            // pId skips the attribute when pId is empty.
            String tblId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-ca").toString();
            if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-ca").toString().equals(tblId)) {
                TagRenderer.writeAttribute(out, "id", tblId, encode);
            }}
                // The angle cell is also hidden for the first visible tab (<=), matching the label
                // row where the Previous cell stands in front of the first visible tab. With first
                // 3 and last 5, tab 3's angle cell is hidden and tabs 4 and 5 show theirs.
                if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                    String referenceValue = "none";
                    styleCollector.append("display:").append(referenceValue).append(";");
                }
            // The style is written only when the tab is hidden; visible cells get no style
            // attribute.
            if (styleCollector.length() != 0) {TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                        {
                        String width = "1";
                        TagRenderer.writeAttribute(out, "width", width, encode);}
                        {
                        String tblSrc = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", tblSrc, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeBeginTag(out, "td");
                styleCollector = new StringBuffer();
                {
                // The id pId-itm-i-c marks the connector cell above the tab's label.
                String tblId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-c").toString();
                if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-c").toString().equals(tblId)) {
                    TagRenderer.writeAttribute(out, "id", tblId, encode);
                }}
                {
                StringBuffer elementClass = new StringBuffer();
                // Only the selected tab's connector cell gets urPcConOn; all others get
                // urPcConOff.
                if (pTabIndex == pSelectedIndex) {elementClass.append("urPcConOn");} else {elementClass.append("urPcConOff");}
                TagRenderer.writeAttribute(out, "class", elementClass, encode);}
                // Unlike the angle cell this uses a strict lower bound, so with first 3 and last 5
                // the cells of tabs 3, 4 and 5 stay visible.
                if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                String referenceValue = "none";
                styleCollector.append("display:").append(referenceValue).append(";");}
                if (styleCollector.length() != 0) {TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                        {
                        String cellWidth = "1";
                        TagRenderer.writeAttribute(out, "width", cellWidth, encode);}
                        {
                        String tblSrc = pSystem.getSpaceGif();
                        TagRenderer.writeAttribute(out, "src", tblSrc, encode);}
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "td");
    }
    /**
     * Writes the cell in front of the first visible tab, with id pId-p. Its class tells whether
     * that first tab is selected and whether an earlier page exists; pTabCount, pMaxVisibleItems
     * and pLastVisibleItemIndex do not affect the output.
     */
    public void renderPatternContainerTabPreviousFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign) {
            ISystem pSystem = manager.getSystemObject();
            PrintWriter out = manager.getWriter();
            StringBuffer styleCollector = new StringBuffer();
            boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        {
        String id = new StringBuffer().append(pId).append("-p").toString();
        if (!"-p".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);}
        }
        // Four classes, chosen by two tests: AngOn when the first visible tab is the selected one,
        // and PrevOff when the page starts at index 0. Selected 0 with max 3 gives
        // urPcTbsFirstAngOnPrevOff; selected 4 with max 3 gives first 3 and
        // urPcTbsFirstAngOffPrevOn.
        if (pFirstVisibleItemIndex == pSelectedIndex) {
            if (pFirstVisibleItemIndex == 0) {
                String referenceValue = "urPcTbsFirstAngOnPrevOff";
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            else {
                String referenceValue = "urPcTbsFirstAngOnPrevOn";
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
        }
        else {
            if (pFirstVisibleItemIndex == 0) {
                String referenceValue = "urPcTbsFirstAngOffPrevOff";
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
            else {
                String referenceValue = "urPcTbsFirstAngOffPrevOn";
                TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
        }
        {
        String referenceValue = "top";
        TagRenderer.writeAttribute(out, "valign", referenceValue, encode);}
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        {
        // The image inside uses the fixed class urPcTbsPreFirstAng, with no design suffix.
        String cellClass = "urPcTbsPreFirstAng";
        TagRenderer.writeAttribute(out, "class", cellClass, encode);}
        {
        String referenceValue = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }
    /**
     * Writes two cells for one tab in the label row: an angle cell drawn between this tab and the
     * one before it, and the label cell with the click and keydown handlers and the title span.
     * Both use the same first and last visible index as the connector cells, so labels and
     * connectors show and hide together.
     */
    public void renderPatternContainerTabItemFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign) {
            ISystem pSystem = manager.getSystemObject();
            PrintWriter out = manager.getWriter();
            StringBuffer styleCollector = new StringBuffer();
            boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        styleCollector = new StringBuffer();
        {
        // The angle cell id is pId-itm-i-a, written only for a non-empty pId.
        String id = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-a").toString();
        if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);}
        }
        // The angle class depends on the neighbour to the left: with selected 2, tab 3 gets
        // urPcTbsAngOnOff, tab 2 gets urPcTbsAngOffOn, and every other tab gets urPcTbsAngOffOff.
        // The first test wins, so a tab is checked as right neighbour before it is checked as
        // selected.
        if ((pTabIndex - 1)  == (pSelectedIndex)) { /* This is the tab right after the selected one ! */
                    String referenceValue = "urPcTbsAngOnOff";
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
        else if (pTabIndex  == (pSelectedIndex)) { /* This is the active one ! */
                    String referenceValue = "urPcTbsAngOffOn";
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
        else {
                    String referenceValue = "urPcTbsAngOffOff";
                    TagRenderer.writeAttribute(out, "class", referenceValue, encode);}

        // The angle cell of the first visible tab is hidden too, since the Previous cell already
        // draws the edge in front of it.
        if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
                    String referenceValue = "none";
                    styleCollector.append("display:").append(referenceValue).append(";");
        }
        // A disabled tab shows the default cursor on its angle cell, added to any display
        // declaration in the same style attribute.
        if (pItem.getEnabled() == false) {
                    String referenceValue = "default";
                    styleCollector.append("cursor:").append(referenceValue).append(";");
        }
        if (styleCollector.length() != 0) {TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);}
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        {
        String cellClass = "urPcTbsBetwAng";
        TagRenderer.writeAttribute(out, "class", cellClass, encode);}
        {
        String referenceValue = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        styleCollector = new StringBuffer();
        {
        // The label cell id is pId-itm-i, for example t1-itm-2.
        String id = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).toString();
        if (!new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);}
        }
        {
        // The label class is urPcTbsLabelOn for the selected tab whatever its enabled state,
        // urPcTbsLabelOff for other enabled tabs and urPcTbsLabelOffDsbl for other disabled tabs.
        StringBuffer referenceValue = new StringBuffer();
        if (pTabIndex == pSelectedIndex) {referenceValue.append("urPcTbsLabelOn");}
        else {
            if (pItem.getEnabled()) {referenceValue.append("urPcTbsLabelOff");}
            else {referenceValue.append("urPcTbsLabelOffDsbl");}
        }
        TagRenderer.writeAttribute(out, "class", referenceValue, encode);}
        // The label itself uses a strict lower bound, so the first visible tab's label is shown
        // while its angle cell is hidden.
        if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex)) {
        String referenceValue = "none";
        styleCollector.append("display:").append(referenceValue).append(";");}

        /** PCTABCHANGE ON-CLICK */
                {
                    // Click handler on the label cell: a PCTABCHANGE custom handler or the
                    // standard event, receiving the control id and this tab's index.
                    boolean writeParameter = true;
                    if ((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getPCTABCHANGE().trim().length() != 0)){
                        out.write(new StringBuffer().append(" onclick=\"").append(((IPatternContainerTab)pControl).getPCTABCHANGE().trim()).toString());
                        writeParameter = !((IPatternContainerTab)pControl).getPCTABCHANGE().trim().endsWith(";"); 
                        if (writeParameter) {out.write("(");} else {out.write("\"");}
                    }  else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCTABCHANGE);
                    }
                    if (writeParameter) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        // The tab index is passed as a number, so client code learns which tab was
                        // clicked.
                        TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
        /** PCTABKEYSELECT ON-KEY-DOWN */
                {
                    // Keydown handler: a PCTABKEYSELECT custom handler or the standard event,
                    // receiving the control id, this tab's index, the total tab count and the
                    // event reference.
                    boolean writeParameter = true;
                    if ((pControl instanceof IPatternContainerTab) 
                              && (((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().length() != 0)){
                        out.write(new StringBuffer().append(" onkeydown=\"").append(((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim()).toString());
                        writeParameter = !((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().endsWith(";");
                        if (writeParameter) {out.write("(");} else {out.write("\"");}
                    }  else {
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABKEYSELECT);
                    }
                    if (writeParameter) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
                        TagRenderer.writeEventParameter(out, pTabCount, 0, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
        // Disabled tabs get dsbl="true"; the handlers above are written for disabled tabs too, so
        // the flag is the only marker of the state in the label cell's attributes.
        if (pItem.getEnabled() != true) {
                {
                String disableState = String.valueOf(true);
                TagRenderer.writeAttribute(out, "dsbl", disableState, encode);}
        }

            // nowrap is written with an empty value, which keeps the label on one line.
            String referenceValue = "";
                {
                TagRenderer.writeAttribute(out, "nowrap", referenceValue, encode);}
        // The style collector here holds at most the display:none declaration, flushed after the
        // handlers and the dsbl flag.
        if (styleCollector.length() != 0) {TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);}
                TagRenderer.writeTagRightChar(out);
                // The title span, with id pId-itm-i-txt when pId is non-empty, holds the tab's
                // text.
                TagRenderer.writeBeginTag(out, "span");
                    {
                    String textId = new StringBuffer().append(pId).append("-itm-").append(pTabIndex).append("-txt").toString();
                    if (!new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(textId)) {
                        TagRenderer.writeAttribute(out, "id", textId, encode);}
                    }
                // In getIs508 mode a disabled tab's span gets a translated title built from four
                // parameters in this order: the item key, the tab title, the disabled key and the
                // tooltip.
                if(!pItem.getEnabled()) {
                    if (pSystem.getIs508()) {
                        StringBuffer referenceValue1 = new StringBuffer();
                        List paramList;
                        paramList = new ArrayList();
                        paramList.add("#SAPUR_PCTABS_ITEM");
                        paramList.add(pItem.getTitle());
                        paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
                        paramList.add(pItem.getTooltip());
                        referenceValue1.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", referenceValue1, true);}
                }
                // A selected tab's span gets urPcTbsTxtOn and, in getIs508 mode, a title built the
                // same way with the selected key.
                if(pTabIndex == pSelectedIndex) {
                    {
                    String stdClass = "urPcTbsTxtOn";
                    TagRenderer.writeAttribute(out, "class", stdClass, encode);}
                    if (pSystem.getIs508()) {
                        StringBuffer referenceValue2 = new StringBuffer();
                        List paramList;
                        paramList = new ArrayList();
                        paramList.add("#SAPUR_PCTABS_ITEM");
                        paramList.add(pItem.getTitle());
                        paramList.add("#SAPUR_PCTABS_ITEM_SELECTED");
                        paramList.add(pItem.getTooltip());
                        referenceValue2.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", referenceValue2, true);}
                } else {
                    // An enabled, unselected tab gets urPcTbsTxtOff and the enabled-key title in
                    // getIs508 mode; a disabled, unselected tab gets a title but no span class,
                    // leaving the look to the cell's Dsbl label class.
                    if (pItem.getEnabled()) {
                        if (pSystem.getIs508()) {
                            StringBuffer referenceValue3 = new StringBuffer();
                            List paramList;
                            paramList = new ArrayList();
                            paramList.add("#SAPUR_PCTABS_ITEM");
                            paramList.add(pItem.getTitle());
                            paramList.add("#SAPUR_PCTABS_ITEM_ENABLED");
                            paramList.add(pItem.getTooltip());
                            referenceValue3.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                            TagRenderer.writeAttribute(out, "title", referenceValue3, true);}
                        {
                        String stdClass = "urPcTbsTxtOff";
                        TagRenderer.writeAttribute(out, "class", stdClass, encode);}
                    }
                    else {
                        if (pSystem.getIs508()) {
                            StringBuffer referenceValue4 = new StringBuffer();
                            List paramList;
                            paramList = new ArrayList();
                            paramList.add("#SAPUR_PCTABS_ITEM");
                            paramList.add(pItem.getTitle());
                            paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
                            paramList.add(pItem.getTooltip());
                            referenceValue4.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                            TagRenderer.writeAttribute(out, "title", referenceValue4, true);}
                    }
                }

                // Outside getIs508 mode the span's title is simply the tooltip, encoded because it
                // is caller text.
                if (pSystem.getIs508() == false){
                        {
                        String title = pItem.getTooltip();
                        TagRenderer.writeAttribute(out, "title", title, true);}
                }

                // dir is written only when the forced direction differs from the page: LTR text on
                // a right-to-left page gets dir="ltr", RTL text on a left-to-right page gets
                // dir="rtl", and any other case writes no dir.
                if(pItem.getTextDirection() == ForcedTextDirection.LTR){
                    if (pSystem.getIsRTL()) {
                        {
                        String refValue = "ltr";
                        TagRenderer.writeAttribute(out, "dir", refValue, encode);}
                    }
                } else if(pItem.getTextDirection() == ForcedTextDirection.RTL){
                    if (pSystem.getIsRTL() == false){
                        {
                        String refValue = "rtl";
                        TagRenderer.writeAttribute(out, "dir", refValue, encode);}
                    }
                }

                TagRenderer.writeTagRightChar(out);
                    // The title text is escaped by encodeText, so a title such as a<b appears as
                    // text rather than markup; String.valueOf turns a null title into the text
                    // null before escaping.
                    out.write(encodeText(String.valueOf(pItem.getTitle())));
                TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "td");
    }
    /**
     * Writes the cell after the last visible tab, with id pId-n and attributes that expose the
     * last visible index, the selected index and which bound case applied. Its class tells whether
     * the last visible tab is selected and whether a later page exists.
     */
    public void renderPatternContainerTabNextFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign) {
            ISystem pSystem = manager.getSystemObject();
            PrintWriter out = manager.getWriter();
            StringBuffer styleCollector = new StringBuffer();
            boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        {
        String id = new StringBuffer().append(pId).append("-n").toString();
        if (!"-n".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);}
        }
        {
        // The last visible index is written as computed, so it can be past the last item, for
        // example 5 with only 5 items.
        String referenceValue = String.valueOf(pLastVisibleItemIndex);
        TagRenderer.writeAttribute(out, "LastVisibleItemIndex", referenceValue, encode);}
        {
        String referenceValue = String.valueOf(pSelectedIndex);
        TagRenderer.writeAttribute(out, "SelectedIndex", referenceValue, encode);}

        {
        StringBuffer referenceValue = new StringBuffer();
        // LastIndexCalc is top only in the special case where the selected tab is both index
        // pMaxVisibleItems and the last tab; otherwise it is bottom.
        if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == pTabCount - 1)){
                referenceValue.append("top");}
        else {
                referenceValue.append("bottom");}
        TagRenderer.writeAttribute(out, "LastIndexCalc", referenceValue, encode);}

            // When the page runs to or past the end, the LastOn test uses the last tab rather than
            // the last visible index. Example with 5 tabs, max 3, selected 4: first 3, last 5 >=
            // 5, selected equals 4, so the class is urPcTbsLastOnNextOff.
            if (pLastVisibleItemIndex >= pTabCount) {
                if (pSelectedIndex == pTabCount - 1) {
                    if (pLastVisibleItemIndex >= pTabCount - 1) {
                        {
                        String nextClass = "urPcTbsLastOnNextOff";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    } else {
                        {
                        String nextClass = "urPcTbsLastOnNextOn";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    }
                } else {
                    if (pLastVisibleItemIndex >= pTabCount - 1) {
                        {
                        String nextClass = "urPcTbsLastOffNextOff";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    } else {
                        {
                        String nextClass = "urPcTbsLastOffNextOn";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    }
                }
            } else {
                // Otherwise LastOn means the selected tab is the page's last one, and NextOn means
                // more tabs follow. Example with 7 tabs, max 3, selected 1: first 0, last 2,
                // selected differs from 2, and 2 < 6 gives urPcTbsLastOffNextOn.
                if (pSelectedIndex == (pLastVisibleItemIndex)){  
                    if (pLastVisibleItemIndex >= pTabCount - 1){ 
                        {
                        String nextClass = "urPcTbsLastOnNextOff";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    } else { 
                        {
                        String nextClass = "urPcTbsLastOnNextOn";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    }
                } else {
                    if (pLastVisibleItemIndex >= pTabCount - 1){
                        {
                        String nextClass = "urPcTbsLastOffNextOff";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    } else {
                        {
                        String nextClass = "urPcTbsLastOffNextOn";
                        TagRenderer.writeAttribute(out, "class", nextClass, encode);}
                    }
                }
            }
        {
        String referenceValue = "top";
        TagRenderer.writeAttribute(out, "valign", referenceValue, encode);}
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        {
        // The image inside uses the fixed class urPcTbsAfterLastAng, with no design suffix.
        String cellClass = "urPcTbsAfterLastAng";
        TagRenderer.writeAttribute(out, "class", cellClass, encode);}
        {
        String referenceValue = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", referenceValue, encode);}
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
    }
    /**
     * Writes one tab's page as a div with id pId-cnt-i and renders all of the tab's content items
     * into it. Every tab's content is written whatever page it is on; only the class separates the
     * selected page (urPcTbsDspSel) from the others (urPcTbsDsp).
     */
    public void renderPatternContainerTabItemContentFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign) {
            ISystem pSystem = manager.getSystemObject();
            PrintWriter out = manager.getWriter();
            StringBuffer styleCollector = new StringBuffer();
            boolean encode = false;
        TagRenderer.writeBeginTag(out, "div");
        {
        // For pId t1 and tab index 2 the id is t1-cnt-2; an empty pId writes no id.
        String tblId = new StringBuffer().append(pId).append("-cnt-").append(pTabIndex).toString();
        if (!new StringBuffer().append("-cnt-").append(pTabIndex).toString().equals(tblId)) {
            TagRenderer.writeAttribute(out, "id", tblId, encode);}
        }
            {
            StringBuffer elementClass = new StringBuffer();
            if (pSelectedIndex == pTabIndex) {elementClass.append("urPcTbsDspSel");} else {elementClass.append("urPcTbsDsp");}
            TagRenderer.writeAttribute(out, "class", elementClass, encode);}
        TagRenderer.writeTagRightChar(out);
        
        // The content items come from the tab item's own collection, in that collection's order.
        ListIterator iter = pItem.getContentItems().getListIterator();

            while(iter.hasNext()) {
                IPatternContainerContentItem pContentItem = (IPatternContainerContentItem)iter.next();
                
                // Null entries are skipped, so a gap in the content collection writes nothing
                // rather than failing in the manager.
                if(pContentItem != null) {
                    manager.render(pContentItem);
                }
            }
        TagRenderer.writeEndTag(out, "div");
    }

    /**
     * This escapes the five HTML-special characters for element text, so "a<b & 'c'" becomes
     * "a&lt;b &amp; &#39;c&#39;". text must not be null, or text.length() throws.
     */
    private static String encodeText(String text) {
        // The buffer starts at the input length; each escape makes the output longer, for example
        // '&' grows by four characters, and StringBuffer enlarges itself as needed.
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only these five characters are replaced; all other characters, including non-ASCII
            // ones, are copied unchanged.
            switch (c) {
                case '&': buffer.append("&amp;"); break;
                case '<': buffer.append("&lt;"); break;
                case '>': buffer.append("&gt;"); break;
                case '"': buffer.append("&quot;"); break;
                case '\'': buffer.append("&#39;"); break;
                default: buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
