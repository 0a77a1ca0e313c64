/*
 * Renders a tabbed pattern container as nested HTML tables, writing straight to the render
 * manager's PrintWriter, and ends with a deferred script that calls the client function
 * PCTABCREATE. render unpacks the control's properties and passes them to
 * renderPatternContainerTabFragment. That method writes, in order, the outer table tag, the header
 * with its tab strip, option menu and extra buttons, a body holding the content of every tab, and
 * a footer. The tab strip is built left to right by the previous, per-item connector, per-item tab
 * and next fragment methods, and the body by the content fragment for each item; all of these
 * share one window of visible tabs derived from the selected index and the maximum visible count.
 * Element ids are the control id alone or with a suffix such as -hd, -tbl, -itm-<n> or -cnt-<n>,
 * and each id is left out when the control id is empty; the design value adds a Trn, Pln or Fll
 * suffix to most CSS class names.
 */
package com.sap.ur.renderer.op6;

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
 * Declares no fields of its own: each public method fetches the writer and the system object from
 * the IRenderManager it is given, so the methods share state only through that manager and its
 * output stream.
 */
public class PatternContainerTabRenderer extends AbstractRenderer
{

	/**
	 * Casts element to IPatternContainerTab, so any other control type throws ClassCastException
	 * here. When control marking is on in the render context, the whole fragment is wrapped in a
	 * <!--URC:Name--> comment and a matching <!--/URC--> comment.
	 */
	public void render(IControl element, IRenderManager manager)
	{
		IPatternContainerTab pControl = (IPatternContainerTab)element;
		PrintWriter out = manager.getWriter();

		// Name is the runtime class's simple name: everything after the last dot. For example,
		// a.b.TabImpl yields TabImpl, and a name with no dot is kept whole because lastIndexOf
		// returns -1 and the substring starts at 0.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);

		// The flag is read once so that the closing marker at the end is written exactly when the
		// opening marker was, which keeps the pair balanced around the fragment.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		// Every property becomes a separate argument. The fragment method works from these values
		// and uses the control object itself only for custom event scripts, which the tab item
		// fragments also read, and for the skip-to-start call.
		this.renderPatternContainerTabFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getItems(), pControl.getPaginator(), pControl.getHasOptionMenu(), pControl.getOptionMenuId(), pControl.getHasAdditionalButtons(), pControl.getAdditionalButtons(), pControl.getCollapsed(), pControl.getMaxVisibleItems(), pControl.getSelectedIndex(), pControl.getScrollableItems(), pControl.getHasContentConnector(), pControl.getAccessibilityDescription(), pControl.getVisibility());

		// Written after the script element, so the marker pair encloses the tables and the
		// creation script.
		if (markControls)
			out.print("<!--/URC-->");
	}

	/**
	 * Writes the container in document order: the outer table start tag, the header tbody in one
	 * of two layouts, the body tbody, the footer tbody, the closing table, and then the creation
	 * script. pMaxVisibleItems must not be zero, because each window calculation divides
	 * pSelectedIndex by it and integer division by zero throws ArithmeticException. Each element
	 * of pItems is cast to IPatternContainerTabItem, and each element of pAdditionalButtons to
	 * IPatternContainerIconButton; the buttons are read only when pHasAdditionalButtons is true.
	 */
	public void renderPatternContainerTabFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId, boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector, String pAccessibilityDescription, Visibility pVisibility)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		// Collects inline CSS declarations for the element currently being opened. It is reset
		// before each element it serves, and its content is written as a style attribute only if
		// it is non-empty.
		StringBuffer styleCollector = new StringBuffer();

        // Fixed attribute values are written with encode set to false. Only translated titles, alt
        // texts and item tooltips pass true below.
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "cols", "1", encode);
        // visibility style
        styleCollector= new StringBuffer();
        // Visibility.BLANK adds visibility:hidden, which hides the table but keeps its layout
        // space. Any other value adds nothing. The style attribute itself is written only after
        // the event handlers, further down.
        if ( pVisibility == Visibility.BLANK  ) {
            String attribute = "hidden";
            styleCollector.append("visibility:").append(attribute).append(";");
        }
        // The id is skipped when pId is the empty string. Later ids use the same guard in another
        // form: they compare the built id with the bare suffix, which is what concatenation yields
        // for an empty pId.
        String elementId = pId;
        if (!"".equals(elementId)) {
            TagRenderer.writeAttribute(out, "id", elementId, encode);
        }

        String containerType = "PatternContainerTab";
        // ct names the container type and collapsed carries the flag as the text true or false.
        // Both are non-standard attributes placed on the outer table.
        TagRenderer.writeAttribute(out, "ct", containerType, encode);
        String collapsedValue = String.valueOf(pCollapsed);
        TagRenderer.writeAttribute(out, "collapsed", collapsedValue, encode);

        StringBuffer containerClass = new StringBuffer();
		// Each class is a base name plus a design suffix. For example, FILL turns urPcWhl into
		// urPcWhlFll. A design value other than the three listed leaves the bare base name.
		containerClass.append("urPcWhl");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			containerClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			containerClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			containerClass.append("Fll");
        // The StringBuffer is passed to writeAttribute as it is. The same base-plus-suffix pattern
        // repeats for nearly every decorative cell below.
        TagRenderer.writeAttribute(out, "class", containerClass, encode);

        String containerWidth = "100%";
        TagRenderer.writeAttribute(out, "width", containerWidth, encode);
		// Only when getIs508 is true does the outer table get a keydown handler for skipping the
		// container. Without that flag, no onkeydown is written on this table.
		if (pSystem.getIs508())
		{
			boolean writeParameter = true;
            // A custom script replaces the standard event when the control is an
            // IPatternContainerTab and getSKIPCONTAINER is non-blank after trim; the getter must
            // not return null, since trim is called on it. The script is written verbatim. If it
            // ends with a semicolon, the attribute is closed at once and no arguments follow.
            // Otherwise an opening parenthesis starts a call. For example, doSkip yields
            // onkeydown="doSkip( followed by the parameters, while doSkip(); yields
            // onkeydown="doSkip();".
            if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getSKIPCONTAINER().trim());
                writeParameter = !((IPatternContainerTab)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            else {
                // Any other control, or a blank script, gets the standard SKIPCONTAINER handler.
                // writeParameter stays true on this path, so the parameter list follows.
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }

            // The parameter list is the control id followed by the word event. writeEventEnd
            // finishes the call and the attribute for both the standard and the open-parenthesis
            // custom form.
            if (writeParameter) {        
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
		}

		// Starts false, unlike the other handlers, and there is no standard-event branch. So
		// onresize appears only when a non-blank PCTABRESIZE script is set.
		boolean writeParameter = false;
        if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCTABRESIZE().trim().length() != 0) {
            out.write(" onresize=\"" + ((IPatternContainerTab)pControl).getPCTABRESIZE().trim());
            writeParameter = !((IPatternContainerTab)pControl).getPCTABRESIZE().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
		}
		if (writeParameter)
		{
            // The resize call receives only the control id, with no event argument.
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventEnd(out);
        }

		// Style goes after the handlers. It can hold only the visibility rule added above.
		if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		// Closes the outer table's start tag, so every attribute of that table must be written
		// before this call.
		TagRenderer.writeTagRightChar(out);

		// Two header layouts follow. With a content connector, the header sits in a five-column
		// grid whose middle cell spans two rows, and the tabs table gets an extra row of connector
		// cells above the tabs. Without it, the header is a single row of five cells and the tabs
		// table has only the tab row.
		if (pHasContentConnector)
		{
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // First cell of the connector layout: a top-aligned content spacer whose class gets
            // the design suffix, for example urPcConSpcPln for PLAIN.
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            StringBuffer contentSpacerClass = new StringBuffer();
			contentSpacerClass.append("urPcConSpc");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
				contentSpacerClass.append("Trn");
			else if (pDesign == PatternContainerDesign.PLAIN)
				contentSpacerClass.append("Pln");
			else if (pDesign == PatternContainerDesign.FILL)
				contentSpacerClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", contentSpacerClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            // Decorative cells here hold a one-pixel-wide image from getSpaceGif and take their
            // look from the cell's class; the same cell pattern recurs throughout the method.
            String topSpacerSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", topSpacerSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");        
            // The second cell is the left vertical edge, urPcSpcVertLftMid plus the suffix.
            TagRenderer.writeBeginTag(out, "td");
 
            StringBuffer vertSpacerClass = new StringBuffer();
            vertSpacerClass.append("urPcSpcVertLftMid");
            if (pDesign == PatternContainerDesign.TRANSPARENT)
                    vertSpacerClass.append("Trn");
            else if (pDesign == PatternContainerDesign.PLAIN)
                    vertSpacerClass.append("Pln");
            else if (pDesign == PatternContainerDesign.FILL)
                    vertSpacerClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", vertSpacerClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String vertSpacerSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", vertSpacerSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");        
            // This cell spans two rows and holds the header table. The second header row therefore
            // supplies only four cells (notch, left edge, right edge, right end), which with this
            // cell makes five columns.
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "rowspan", "2", encode);
            TagRenderer.writeAttribute(out, "valign", "top", encode);
        TagRenderer.writeTagRightChar(out);

		// begin header table

        TagRenderer.writeBeginTag(out, "table");
        // The header table fills the spanning cell at full width with zero border, spacing and
        // padding.
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        // For example, pId pc1 gives pc1-hd. An empty pId gives exactly -hd, and the id is then
        // skipped.
        String headerId = pId + "-hd";
        if (!"-hd".equals(headerId)) {
            TagRenderer.writeAttribute(out, "id", headerId, encode);
        }
        // Header border class, for example urPcHdBdrTrn for TRANSPARENT.
        StringBuffer headerClass = new StringBuffer();
		headerClass.append("urPcHdBdr");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			headerClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			headerClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			headerClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", headerClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

		// begin tabs cell

        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        StringBuffer tabsCtlClass = new StringBuffer();
		tabsCtlClass.append("urPcTbsCtl");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			tabsCtlClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			tabsCtlClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			tabsCtlClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", tabsCtlClass, encode);
        // nowrap is written with an empty value, so the attribute is present without content and
        // the tab labels stay on one line.
        String noWrapValue = "";
        TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
        TagRenderer.writeTagRightChar(out);

		// begin scrolling div

        TagRenderer.writeBeginTag(out, "div");
        String scrollDivClass = "urPcTbsScrollDIV";
        TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);

		// When getIs508 is true, the div gets the -skipstart id and becomes focusable through
		// tabindex 0 and the ti attribute. It also gets a translated title from SAPUR_PCTAB_LIST
		// with two parameters, the accessibility description and the item count.
		if (pSystem.getIs508())
		{
            String skipStartId = pId + "-skipstart";
            if(!"-skipstart".equals(skipStartId)) {
                TagRenderer.writeAttribute(out, "id", skipStartId, encode);
            }
            String tabIndexValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            StringBuffer listTitle = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pAccessibilityDescription);
            // The count is turned into text by concatenation. For example, three items with
            // description Orders give the parameter list [Orders, 3].
            paramList.add(pItems.getLength()+"");
            listTitle.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
            // encode is true here because the title is translated text that includes the caller's
            // description.
            TagRenderer.writeAttribute(out, "title", listTitle, true);
		}
 
		// The PCTABENTER keydown handler is written in every mode, unlike the skip handler above.
		// It follows the same custom-script rule, with getPCTABENTER as the script.
		boolean writeParameter1 = true;
        if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0) {
            out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCTABENTER().trim());
            writeParameter1 = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";");
            if (writeParameter1) {
                out.write("(");
            } else {
                out.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
        }

        if (writeParameter1) {        
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);
		// begin tabs table

        TagRenderer.writeBeginTag(out, "table");
        // The tabs table id is pId plus -tbl, for example pc1-tbl.
        String tableId = pId + "-tbl";
        if (!"-tbl".equals(tableId)) {  
            TagRenderer.writeAttribute(out, "id", tableId, encode);
        }
        String tableClass = "urPcTbsTABLE";
        TagRenderer.writeAttribute(out, "class", tableClass, encode);
        String borderValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "border", borderValue, encode);
        String cellPaddingValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "cellpadding", cellPaddingValue, encode);
        String cellSpacingValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "cellspacing", cellSpacingValue, encode);
        // selectedtab and focusedtab both start at the selected index, so focus begins on the
        // selected tab.
        String selectedTabValue = String.valueOf(pSelectedIndex);
        TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
        String focusedTabValue = String.valueOf(pSelectedIndex);
        TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
        // tabcount is the number of items in pItems.
        String tabCountValue = String.valueOf(pItems.getLength());
        TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);
        // starttab is the first index of the page that holds the selected tab. For example,
        // selected 7 with 5 visible gives 7/5 = 1, so starttab is 5. Integer division already
        // truncates, so Math.floor has no effect. A selected index of -1 gives -1/5 = 0 in Java,
        // so starttab is 0.
        String startTabValue = String.valueOf(((int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems));
        TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
        // tabpage is the zero-based page number of the selected tab. For example, selected 7 with
        // 5 visible gives 1, and selected 4 gives 0.
        String tabPageValue = String.valueOf((int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems))));
        TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
        // vistabs repeats pMaxVisibleItems, the window size used in the page arithmetic.
        String visTabsValue = String.valueOf(pMaxVisibleItems);
        TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        // With a content connector, this first row of the tabs table holds the connector cells,
        // and the tabs follow in the next row.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

		// A leading spacer cell is added when the count reaches the window size, and a trailing
		// one, further down, only when the count exceeds it. For example, 5 items with 5 visible
		// give only the leading cell, and 6 items give both.
		if (pItems.getLength() >= pMaxVisibleItems)
		{
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String spaceSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
		}
		// Special case: the selected index equals pMaxVisibleItems and is the last item. For
		// example, 6 items, 5 visible, selected 5. The window end is then passed equal to its
		// start (5 and 5) instead of start + max - 1 (9). The same test is repeated for the tab
		// row, the body and inside the next fragment.
		if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength()-1)))
		{
            // Each item gets a corner cell and a connector cell. Its tab index is
            // pItems.getCurrentIndex(), read after next() has returned that item, and the window
            // values are the same for every call.
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()){
				IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next() ;
                this.renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
		}
		else
		{
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()){
				IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next() ;
                // Usual window: start is page * max and end is start + max - 1. For example,
                // selected 2 with 5 visible gives [0, 4], and selected 7 gives [5, 9]. The end may
                // lie past the last item; the next fragment handles that case.
                this.renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, ((int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems)+(pMaxVisibleItems-1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
		}
		// Trailing spacer, written only when there are more items than fit in the window.
		if (pItems.getLength() > pMaxVisibleItems)
		{
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String spaceSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

		}
		// With scrollable items, the connector row ends in a bottom-aligned, non-wrapping spacer
		// cell. It is written under the same flag as the paginator cell in the tab row.
		if (pScrollableItems)
		{
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            String scrollNoWrap = "";
            TagRenderer.writeAttribute(out, "nowrap", scrollNoWrap, encode);
            String noWrapClass = "urPcNoWrap";
            TagRenderer.writeAttribute(out, "class", noWrapClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String spaceSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

		}
        // Ends the connector row. The tab row follows inside the same tabs table.
        TagRenderer.writeEndTag(out, "tr");

		// begin tabs/sheets

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

		// Same special-case test as the connector row, so both rows and the body use an identical
		// window.
		if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength()-1)))
		{
            // The previous cell receives the window start and end. Of these values, only the start
            // and the selected index change its output.
            this.renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, pSelectedIndex, pDesign);
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()){
				IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next() ;
                this.renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
            // The next cell receives the same window. Its class depends on where the end lies
            // relative to the tab count.
            this.renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, pSelectedIndex, pDesign);
		}
		else
		{
            this.renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, ((int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems)+(pMaxVisibleItems-1), pSelectedIndex, pDesign);
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()){
				IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next() ;
                this.renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, ((int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems)+(pMaxVisibleItems-1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
            this.renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems, ((int)Math.floor(((int)(pSelectedIndex/pMaxVisibleItems)))*pMaxVisibleItems)+(pMaxVisibleItems-1), pSelectedIndex, pDesign);
		}
		// The paginator cell takes the remaining width and is bottom-aligned. It is written only
		// for scrollable items.
		if (pScrollableItems)
		{
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
			// In a right-to-left page the paginator is aligned left, and otherwise right, so it
			// sits at the far end of the tab row in both directions.
			if (pSystem.getIsRTL())
			{
                String alignValue = "left";
                TagRenderer.writeAttribute(out, "align", alignValue, encode);
			}
			else
			{
                String alignValue = "right";
                TagRenderer.writeAttribute(out, "align", alignValue, encode);
			}
            // The paginator cell id is pId plus -pag, for example pc1-pag.
            String pagId = pId + "-pag";
            if(!"-pag".equals(pagId)) {
                TagRenderer.writeAttribute(out, "id", pagId, encode);
            }
            String scrollNoWrapPag = "";
            TagRenderer.writeAttribute(out, "nowrap", scrollNoWrapPag, encode);
            String pagCellClass = "urPcTabPagCell";
            TagRenderer.writeAttribute(out, "class", pagCellClass, encode);
            TagRenderer.writeTagRightChar(out);
			// The paginator is rendered through the manager only when one is supplied. With none,
			// the cell is still written, empty.
			if(pPaginator != null) {
				manager.render((IControl)pPaginator);
			}
            TagRenderer.writeEndTag(out, "td");
		}
        // Closes the tab row, the tabs table, the scrolling div and the tabs cell, in the reverse
        // order of opening.
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        TagRenderer.writeEndTag(out, "div");
        TagRenderer.writeEndTag(out, "td");
        // The icon cell on the right of the header holds the option menu icon and any additional
        // buttons.
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer iconCellClass = new StringBuffer();
        iconCellClass.append("urPcIcoCel");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            iconCellClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            iconCellClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            iconCellClass.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
        TagRenderer.writeTagRightChar(out);

		// The option menu icon is an image made focusable by tabindex 0 and ti 0. Its id is pId
		// plus -menu.
		if (pHasOptionMenu)
		{
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "tabindex", "0", encode);
            TagRenderer.writeAttribute(out, "ti", "0", encode);
            String menuId = pId + "-menu";
            if(!"-menu".equals(menuId)) {
                TagRenderer.writeAttribute(out, "id", menuId, encode);
            }
            // mid carries the option menu id and is written only when pOptionMenuId is non-empty.
            String optionMenuIdValue = pOptionMenuId;
            if (!"".equals(optionMenuIdValue)) {
                TagRenderer.writeAttribute(out, "mid", optionMenuIdValue, encode);
            }
            // The icon image is the space gif. The menu icon picture comes from the urPcMenuIco
            // class with the design suffix.
            String menuSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", menuSrc, encode);
            StringBuffer menuIconClass = new StringBuffer();
			menuIconClass.append("urPcMenuIco");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
				menuIconClass.append("Trn");
			else if (pDesign == PatternContainerDesign.PLAIN)
				menuIconClass.append("Pln");
			else if (pDesign == PatternContainerDesign.FILL)
				menuIconClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", menuIconClass, encode);

			// The alt text is the translated SAPUR_PC_MENU text, then a space, the description and
			// a period. When getIs508 is true, the translated SAPUR_PC_MENU_KEY text follows. For
			// example, description Orders gives "<menu text> Orders. <key text>". A null
			// description appears as the text null through string concatenation.
			if (pSystem.getIs508())
			{
                StringBuffer menuAlt = new StringBuffer();
                List paramList = new ArrayList();
                menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
				menuAlt.append(" " + pAccessibilityDescription + ". ");
                paramList = new ArrayList();
                menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList, manager.getRenderContext().getLocale()));
                // encode is true because the alt text includes translated text and the caller's
                // description.
                TagRenderer.writeAttribute(out, "alt", menuAlt, true);
			}
			else
			{
                StringBuffer menuAlt = new StringBuffer();
                List paramList = new ArrayList();
                menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
				menuAlt.append(" " + pAccessibilityDescription + ". ");
				menuAlt.append("");
                TagRenderer.writeAttribute(out, "alt", menuAlt, true);
			}

			// onclick uses getPCOPTIONMENU as the custom script, or the standard PCOPTIONMENU
			// event, and passes the id and event.
			boolean writeParameter2 = true;
            if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
                writeParameter2 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                if (writeParameter2) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
            }
			if (writeParameter2)
			{
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
			}
			// onkeydown reuses the same PCOPTIONMENU script or event. The semicolon rule is
			// applied to each attribute on its own, giving identical results for both.
			boolean writeParameter3 = true;
            if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
                writeParameter3 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                if (writeParameter3) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
            }
			if (writeParameter3)
			{
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
			}

            // The image start tag closes only after both handlers are written, because they are
            // attributes of it.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
		}
		// Buttons are rendered in list order through the manager, and null entries are skipped.
		// Each element must be an IPatternContainerIconButton, or the cast throws.
		if (pHasAdditionalButtons)
		{
            ListIterator iter = pAdditionalButtons.getListIterator();
            while (iter.hasNext())
			{
				IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
				if (pAdditionalButton != null)
				{
					manager.render((IControl)pAdditionalButton);
				}
			}
		}
		// When there is neither a menu nor buttons, TagRenderer.writeSpace gives the icon cell
		// some content. The layout without a connector has no such fallback.
		if ((!pHasAdditionalButtons) && (!pHasOptionMenu))
        {
            TagRenderer.writeSpace(out);
		}
        // Closes the icon cell, the header row, the header tbody, the header table and finally the
        // two-row cell opened with rowspan 2.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        TagRenderer.writeEndTag(out, "td");
        // The first header row ends with the right vertical edge and the right content spacer,
        // urPcSpcVertMidRght and urPcConSpcRght with the suffix.
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer vertMidRightClass = new StringBuffer();
        vertMidRightClass.append("urPcSpcVertMidRght");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                vertMidRightClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                vertMidRightClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                vertMidRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", vertMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String vertMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", vertMidRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);
 
        StringBuffer conRightClass = new StringBuffer();
        conRightClass.append("urPcConSpcRght");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                conRightClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                conRightClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                conRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", conRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String conRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", conRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // Second header row: four cells (notch, left edge, right edge, right end), because the
        // two-row cell already fills the third column.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer notchClass = new StringBuffer();
        notchClass.append("urPcTabsHdNotch");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                notchClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                notchClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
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
 
        StringBuffer leftMidClass = new StringBuffer();
        leftMidClass.append("urPcSpcVertLftMid");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                leftMidClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                leftMidClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                leftMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", leftMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String leftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", leftMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer rightMidClass = new StringBuffer();
        rightMidClass.append("urPcSpcVertMidRght");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                rightMidClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                rightMidClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                rightMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", rightMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String rightMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", rightMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer headRightClass = new StringBuffer();
        headRightClass.append("urPcHdRight");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                headRightClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                headRightClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                headRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", headRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String headRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // Ends the header tbody of the connector layout. The body tbody starts after both
        // branches.
        TagRenderer.writeEndTag(out, "tbody");
        }
        else{
        // Layout without a connector: one header row of five cells, namely notch, left edge,
        // header cell, right edge and right end. The tabs table has only the tab row.
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        StringBuffer notchClass = new StringBuffer();
        notchClass.append("urPcTabsHdNotch");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                notchClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                notchClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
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
 
        StringBuffer leftMidClass = new StringBuffer();
        leftMidClass.append("urPcSpcVertLftMid");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                leftMidClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                leftMidClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                leftMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", leftMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String leftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", leftMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        // The header cell is top-aligned with no rowspan, since there is no second header row
        // here.
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        String headerId = pId + "-hd";
        if(!"-hd".equals(headerId)) {
            TagRenderer.writeAttribute(out, "id", headerId, encode);
        }
        StringBuffer headerClass = new StringBuffer();
        headerClass.append("urPcHdBdr");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                headerClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                headerClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                headerClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", headerClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        StringBuffer tabsCtlClass = new StringBuffer();
        tabsCtlClass.append("urPcTbsCtl");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            tabsCtlClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            tabsCtlClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            tabsCtlClass.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", tabsCtlClass, encode);
        String noWrapValue = "";
        TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
        TagRenderer.writeTagRightChar(out);

        // Here the div gets the -skipstart id in every mode. In the connector layout it gets that
        // id only when getIs508 is true.
        TagRenderer.writeBeginTag(out, "div");
        String skipStartId = pId + "-skipstart";
        if(!"-skipstart".equals(skipStartId)){
            TagRenderer.writeAttribute(out, "id", skipStartId, encode);
        }
        String scrollDivClass = "urPcTbsScrollDIV";
        TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);
        
        // When getIs508 is true, the div also gets tabindex 0, ti 0 and the translated
        // SAPUR_PCTAB_LIST title, whose parameters are the description and the item count.
        if (pSystem.getIs508()) {
            String scrollSkipId = pId + "-skipstart";
            if(!"-skipstart".equals(scrollSkipId)){
                TagRenderer.writeAttribute(out, "id", scrollSkipId, encode);
            }
            String tabIndexValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            StringBuffer listTitle = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pAccessibilityDescription);
            paramList.add(pItems.getLength()+"");
            listTitle.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", listTitle, true);
        }

        // The PCTABENTER keydown handler follows the same rules as in the connector layout.
        boolean writeParameter1 = true;
        if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCTABENTER().trim().length() != 0) {
            out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCTABENTER().trim());
            writeParameter1 = !((IPatternContainerTab)pControl).getPCTABENTER().trim().endsWith(";");
            if (writeParameter1) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
         }

        if (writeParameter1) {        
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "table");
        String tableId = pId + "-tbl";
        if (!"-tbl".equals(tableId)) {
             TagRenderer.writeAttribute(out, "id", tableId, encode);
        }
        String tableClass = "urPcTbsTABLE";
        TagRenderer.writeAttribute(out, "class", tableClass, encode);
        String borderValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "border", borderValue, encode);
        String cellPaddingValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "cellpadding", cellPaddingValue, encode);
        String cellSpacingValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "cellspacing", cellSpacingValue, encode);
        String selectedTabValue = String.valueOf(pSelectedIndex);
        TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
        String focusedTabValue = String.valueOf(pSelectedIndex);
        TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
        String tabCountValue = String.valueOf(pItems.getLength());
        TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode);
        // Same page arithmetic as before, without the inner cast. The result is identical because
        // pSelectedIndex / pMaxVisibleItems is already an int.
        String startTabValue = String.valueOf(((int)Math.floor((pSelectedIndex / pMaxVisibleItems))) * pMaxVisibleItems);
        TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
        String tabPageValue = String.valueOf((int)Math.floor((pSelectedIndex / pMaxVisibleItems)));
        TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
        String visTabsValue = String.valueOf(pMaxVisibleItems);
        TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        // There is no connector row here, so this tab row is the only row of the tabs table. The
        // special case again collapses the window to a single index.
        if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1))) {
            this.renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, pSelectedIndex, pDesign);
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()){
				IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next() ;
                this.renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
            }
            this.renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, pSelectedIndex, pDesign);
        }
        else {
            this.renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, ((int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems) + (pMaxVisibleItems - 1), pSelectedIndex, pDesign);
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext()){
				IPatternContainerTabItem pItem = (IPatternContainerTabItem)iter.next() ;
                this.renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, ((int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems) + (pMaxVisibleItems - 1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
            }
            this.renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, ((int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems) + (pMaxVisibleItems - 1), pSelectedIndex, pDesign);
        }

		// The paginator cell is identical to the connector layout's, apart from attribute order.
		if (pScrollableItems)
		{
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
			if (pSystem.getIsRTL())
			{
                String alignValue = "left";
                TagRenderer.writeAttribute(out, "align", alignValue, encode);
			}
			else
			{
                String alignValue = "right";
                TagRenderer.writeAttribute(out, "align", alignValue, encode);
			}
            String scrollNoWrap = "";
            TagRenderer.writeAttribute(out, "nowrap", scrollNoWrap, encode);
            String pagId = pId + "-pag";
            if(!"-pag".equals(pagId)){
                TagRenderer.writeAttribute(out, "id", pagId, encode);
            }
            String pagCellClass = "urPcTabPagCell";
            TagRenderer.writeAttribute(out, "class", pagCellClass, encode);
            TagRenderer.writeTagRightChar(out);
			if(pPaginator != null) {
				manager.render((IControl)pPaginator);
			}
            TagRenderer.writeEndTag(out, "td");
		}
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        TagRenderer.writeEndTag(out, "div");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer iconCellClass = new StringBuffer();
        iconCellClass.append("urPcIcoCel");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
            iconCellClass.append("Trn");
        } else if (pDesign == PatternContainerDesign.PLAIN) {
            iconCellClass.append("Pln");
        } else if (pDesign == PatternContainerDesign.FILL) {
            iconCellClass.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
        TagRenderer.writeTagRightChar(out);

		// The option menu icon is written as in the connector layout: id, optional mid, alt text,
		// and both PCOPTIONMENU handlers.
		if (pHasOptionMenu)
		{
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "tabindex", "0", encode);
            TagRenderer.writeAttribute(out, "ti", "0", encode);
            String menuId = pId + "-menu";
            if(!"-menu".equals(menuId)) {
                TagRenderer.writeAttribute(out, "id", menuId, encode);
            }
            String optionMenuIdValue = pOptionMenuId;
            if ((!"".equals(optionMenuIdValue))) {
                TagRenderer.writeAttribute(out, "mid", optionMenuIdValue, encode);
            }
            String menuSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", menuSrc, encode);
            StringBuffer menuIconClass = new StringBuffer();
			menuIconClass.append("urPcMenuIco");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
				menuIconClass.append("Trn");
			else if (pDesign == PatternContainerDesign.PLAIN)
				menuIconClass.append("Pln");
			else if (pDesign == PatternContainerDesign.FILL)
				menuIconClass.append("Fll");
            TagRenderer.writeAttribute(out, "class", menuIconClass, encode);

			if (pSystem.getIs508())
			{
                StringBuffer menuAlt = new StringBuffer();
                List paramList = new ArrayList();
                menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
				menuAlt.append(" " + pAccessibilityDescription + ". ");
                paramList = new ArrayList();
				menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "alt", menuAlt, true);
			}
			else
			{
                StringBuffer menuAlt = new StringBuffer();
                List paramList = new ArrayList();
                menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
				menuAlt.append(" " + pAccessibilityDescription + ". ");
				menuAlt.append("");
                TagRenderer.writeAttribute(out, "alt", menuAlt, true);
			}

			boolean writeParameter2 = true;
            if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) {
                out.write(" onclick=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
                writeParameter2 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                if (writeParameter2) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
            }
			if (writeParameter2)
			{
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
			}

			boolean writeParameter3 = true;
            if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCOPTIONMENU().trim());
                writeParameter3 = !((IPatternContainerTab)pControl).getPCOPTIONMENU().trim().endsWith(";");
                if (writeParameter3) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            }
            else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
            }
			if (writeParameter3)
			{
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
			}

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
		}
		// Additional buttons are rendered in order with nulls skipped. If neither buttons nor menu
		// are present, this icon cell stays empty.
		if (pHasAdditionalButtons)
		{
            ListIterator iter = pAdditionalButtons.getListIterator();
            while (iter.hasNext())
			{
                IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)iter.next();
				if (pAdditionalButton != null)
				{
					manager.render((IControl)pAdditionalButton);
				}
			}
		}
        // Closes the icon cell, header row, header tbody, header table and the header cell.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
 
        // The row ends with the right vertical edge and the right end cell, urPcSpcVertMidRght and
        // urPcHdRight with the suffix.
        StringBuffer vertMidRightClass = new StringBuffer();
        vertMidRightClass.append("urPcSpcVertMidRght");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                vertMidRightClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                vertMidRightClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                vertMidRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", vertMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String vertMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", vertMidRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer headRightClass = new StringBuffer();
        headRightClass.append("urPcHdRight");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                headRightClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                headRightClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                headRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", headRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String headRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // Ends the header tbody of this layout. Both branches leave the outer table open for the
        // body.
        TagRenderer.writeEndTag(out, "tbody");
        }
        
		// begin body table

        TagRenderer.writeBeginTag(out, "tbody");
        // The reset is needed because the collector may still hold visibility:hidden from the
        // outer table. Without it, that rule would be repeated on the body tbody.
        styleCollector= new StringBuffer();
        String bodyId = pId + "-tbd";
        if (!"-tbd".equals(bodyId)) {
           TagRenderer.writeAttribute(out, "id", bodyId, encode);
        }
 
        // A collapsed container hides only this body tbody with display:none. The header is not
        // affected, and neither is the footer, which sits in its own tbody.
        if (pCollapsed)
        {
            String collapsedDisplay = "none";
            styleCollector.append("display:").append(collapsedDisplay).append(";");
		}
		if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        // The row's class is written before writeTagRightChar, so it lands inside the tr start
        // tag.
        TagRenderer.writeBeginTag(out, "tr");
 
        // The first body row is a horizontal spacer row of five cells: left, left-middle, middle,
        // right-middle and right. Each class gets the design suffix.
        StringBuffer rowHdContClass = new StringBuffer();
		rowHdContClass.append("urPcSpcRowHdCont");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			rowHdContClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			rowHdContClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			rowHdContClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", rowHdContClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer horLeftClass = new StringBuffer();
		horLeftClass.append("urPcSpcHorLft");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			horLeftClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			horLeftClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			horLeftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horLeftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horLeftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horLeftSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer horLeftMidClass = new StringBuffer();
		horLeftMidClass.append("urPcSpcHorLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			horLeftMidClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			horLeftMidClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			horLeftMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horLeftMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horLeftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horLeftMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer horMidClass = new StringBuffer();
		horMidClass.append("urPcSpcHorMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			horMidClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			horMidClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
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
 
        StringBuffer horMidRightClass = new StringBuffer();
		horMidRightClass.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			horMidRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			horMidRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			horMidRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horMidRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer horRightClass = new StringBuffer();
		horRightClass.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			horRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			horRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			horRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", horRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String horRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", horRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // The second body row holds the notch, the left edge, the content cell, the right edge and
        // the right end.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer bodyNotchClass = new StringBuffer();
		bodyNotchClass.append("urPcBdyNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			bodyNotchClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			bodyNotchClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			bodyNotchClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", bodyNotchClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String bodyNotchSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyNotchSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer bodyVertLeftClass = new StringBuffer();
		bodyVertLeftClass.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			bodyVertLeftClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			bodyVertLeftClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			bodyVertLeftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", bodyVertLeftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String bodyVertLeftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyVertLeftSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        // The content cell takes two classes, body and body border, both with the design suffix.
        // For example, PLAIN gives "urPcBodyPln urPcBodyBdrPln". Any other design leaves bodyClass
        // empty.
        StringBuffer bodyClass = new StringBuffer();
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			bodyClass.append("urPcBodyTrn urPcBodyBdrTrn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			bodyClass.append("urPcBodyPln urPcBodyBdrPln");
		else if (pDesign == PatternContainerDesign.FILL)
			bodyClass.append("urPcBodyFll urPcBodyBdrFll");
        TagRenderer.writeAttribute(out, "class", bodyClass, encode);
        TagRenderer.writeTagRightChar(out);

		// begin body div

        TagRenderer.writeBeginTag(out, "div");
        String bodyDivId = pId + "-bd";
        if (!"-bd".equals(bodyDivId)) {
            TagRenderer.writeAttribute(out, "id", bodyDivId, encode);
        }
 
        String ctntBodyClass = "urPcCtntBdy";
        TagRenderer.writeAttribute(out, "class", ctntBodyClass, encode);
        TagRenderer.writeTagRightChar(out);
		// Every item's content is written, not only the visible window. Which content is shown
		// depends only on the class the content fragment picks from the selected index.
		if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength()-1)))
		{
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext())
			{
				IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
                renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
		}
		else
		{
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext())
			{
				IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
                renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, ((int)Math.floor((pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems) + (pMaxVisibleItems - 1), pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
		}

		// end body div
        TagRenderer.writeEndTag(out, "div");

        // After the content cell come the right edge and right end cells of the body row.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer bodyVertMidRightClass = new StringBuffer();
		bodyVertMidRightClass.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			bodyVertMidRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			bodyVertMidRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			bodyVertMidRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", bodyVertMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String bodyVertMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", bodyVertMidRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer bodyRightClass = new StringBuffer();
		bodyRightClass.append("urPcBdyRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			bodyRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			bodyRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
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

		// end body table

        TagRenderer.writeEndTag(out, "tbody");
        // The footer is a separate tbody, so collapsing the container leaves it visible.
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
 
        // The footer starts with a five-cell horizontal spacer row, which mirrors the first body
        // row.
        StringBuffer rowContFtClass = new StringBuffer();
		rowContFtClass.append("urPcSpcRowContFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			rowContFtClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			rowContFtClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			rowContFtClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", rowContFtClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftHorLeftClass = new StringBuffer();
		ftHorLeftClass.append("urPcSpcHorLft");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftHorLeftClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftHorLeftClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			ftHorLeftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorLeftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorLeftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorLeftSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftHorLeftMidClass = new StringBuffer();
		ftHorLeftMidClass.append("urPcSpcHorLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftHorLeftMidClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftHorLeftMidClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			ftHorLeftMidClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorLeftMidClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorLeftMidSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorLeftMidSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftHorMidClass = new StringBuffer();
		ftHorMidClass.append("urPcSpcHorMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftHorMidClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftHorMidClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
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
 
        StringBuffer ftHorMidRightClass = new StringBuffer();
		ftHorMidRightClass.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftHorMidRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftHorMidRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			ftHorMidRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorMidRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftHorRightClass = new StringBuffer();
		ftHorRightClass.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftHorRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftHorRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			ftHorRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftHorRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftHorRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftHorRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // The footer row has class urPcFt plus suffix. Its cells are the notch, the left edge, the
        // footer content cell, the right edge and the right end.
        TagRenderer.writeBeginTag(out, "tr");
 
        StringBuffer ftClass = new StringBuffer();
		ftClass.append("urPcFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			ftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftNotchClass = new StringBuffer();
		ftNotchClass.append("urPcFtNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftNotchClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftNotchClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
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
 
        StringBuffer ftVertLeftClass = new StringBuffer();
		ftVertLeftClass.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftVertLeftClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftVertLeftClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			ftVertLeftClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftVertLeftClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftVertLeftSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftVertLeftSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
        // The footer content cell holds the footer table and, when getIs508 is true, the
        // skip-to-start fragment.
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

		// begin footer table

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
        // The background cell's image gets no width attribute, so its size comes from the class.
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftBgClass = new StringBuffer();
        ftBgClass.append("urPcFtBgC");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                ftBgClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                ftBgClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
                ftBgClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftBgClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        String ftBgSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftBgSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        // The brand cell and its image class urPcFtBrand carry the design suffix like the other
        // footer cells.
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
 
        StringBuffer ftBrandClass = new StringBuffer();
        ftBrandClass.append("urPcFtBrand");
        if (pDesign == PatternContainerDesign.TRANSPARENT)
                ftBrandClass.append("Trn");
        else if (pDesign == PatternContainerDesign.PLAIN)
                ftBrandClass.append("Pln");
        else if (pDesign == PatternContainerDesign.FILL)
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

		// When getIs508 is true, a new UrBaseRenderer writes the skip-to-start fragment after the
		// footer table. It receives the id, the type name PCTab and the description.
		if (pSystem.getIs508())
		{
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCTab", pAccessibilityDescription);
		}
        // The footer row ends with the right edge and right end cells.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftVertMidRightClass = new StringBuffer();
		ftVertMidRightClass.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftVertMidRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftVertMidRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
			ftVertMidRightClass.append("Fll");
        TagRenderer.writeAttribute(out, "class", ftVertMidRightClass, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String ftVertMidRightSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", ftVertMidRightSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
 
        StringBuffer ftRightClass = new StringBuffer();
		ftRightClass.append("urPcFtRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
			ftRightClass.append("Trn");
		else if (pDesign == PatternContainerDesign.PLAIN)
			ftRightClass.append("Pln");
		else if (pDesign == PatternContainerDesign.FILL)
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
        // Closes the outer table opened at the start of the method, after the header, body and
        // footer tbodies.
        TagRenderer.writeEndTag(out, "table");

		// client-side creation script

        TagRenderer.writeBeginTag(out, "script");
        TagRenderer.writeAttribute(out, "defer", "", false);
        TagRenderer.writeTagRightChar(out);
        // PCTABCREATE receives, in order, the control id, the collapsed flag, the item count and
        // the selected index. For example, pc1, false, 6 and 2.
        TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCTABCREATE);
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pCollapsed, false, false);
        TagRenderer.writeEventParameter(out, pItems.getLength(), 0, false);
        TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
        TagRenderer.writeFunctionCallEnd(out);
        TagRenderer.writeEndTag(out, "script");
	}
	/**
	 * Writes two cells of the connector row for one tab: a corner cell and a connector cell. Both
	 * are hidden when the tab lies outside the window from pFirstVisibleItemIndex to
	 * pLastVisibleItemIndex. pTabIndex is the tab's index as reported by the collection.
	 */
	public void renderPatternContainerTabItemConFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer styleCollector = new StringBuffer();

        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        
        // corner cell id
        styleCollector = new StringBuffer();
        // For example, pId pc1 and tab 3 give pc1-itm-3-ca. With an empty pId, the built id equals
        // -itm-3-ca and is skipped.
        String caId = pId + "-itm-" + pTabIndex + "-ca";
        if (!("-itm-" + pTabIndex + "-ca").equals(caId))  {
            TagRenderer.writeAttribute(out, "id", caId, encode);
        }

        // hide corner cells outside the visible range
        if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
        {
            // The test uses <= at the start, so the first visible tab's corner is hidden too. For
            // example, with window [5, 9], corners show for tabs 6 to 9.
            String hiddenDisplay = "none";
            styleCollector.append("display:").append(hiddenDisplay).append(";");
		}
		if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String itemSpaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", itemSpaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");
        
        // connector cell id
        styleCollector = new StringBuffer();
        // The connector cell id is pId-itm-<n>-c, for example pc1-itm-3-c.
        String cId = pId + "-itm-" + pTabIndex + "-c";
        if (!("-itm-" + pTabIndex + "-c").equals(cId))  {
            TagRenderer.writeAttribute(out, "id", cId, encode);
        }

        StringBuffer conClass = new StringBuffer();
        // Only the selected tab's connector gets urPcConOn, and every other tab gets urPcConOff.
        if (pTabIndex == pSelectedIndex)
        {
            conClass.append("urPcConOn");
		}
		else
		{
            conClass.append("urPcConOff");
		}
        TagRenderer.writeAttribute(out, "class", conClass, encode);

        // hide connector cells outside the visible range
        if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
        {
            // Connectors use a strict < at the start, so with window [5, 9] they show for tabs 5
            // to 9, one more than the corners.
            String hiddenDisplay = "none";
            styleCollector.append("display:").append(hiddenDisplay).append(";");
		}
		if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "width", "1", encode);
        String conSpaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", conSpaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
	}
	/**
	 * Writes the cell before the first tab, with id pId-p. Its class records two facts: whether
	 * the first visible tab is selected (FirstAngOn or Off), and whether tabs exist before the
	 * window (PrevOn when the start is not 0).
	 */
	public void renderPatternContainerTabPreviousFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer styleCollector = new StringBuffer();

        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        String prevId = pId + "-p";
        if (!"-p".equals(prevId))  {
            TagRenderer.writeAttribute(out, "id", prevId, encode);
        }

		// Examples: window start 0 with selected 0 gives urPcTbsFirstAngOnPrevOff. Start 5 with
		// selected 7 gives urPcTbsFirstAngOffPrevOn. The special case with 5 visible and selected
		// 5 gives urPcTbsFirstAngOnPrevOn.
		if (pFirstVisibleItemIndex == pSelectedIndex)
		{
			if (pFirstVisibleItemIndex == 0)
			{
                String prevClass = "urPcTbsFirstAngOnPrevOff";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
			}
			else
			{
                String prevClass = "urPcTbsFirstAngOnPrevOn";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
			}
		}
		else
		{
			if (pFirstVisibleItemIndex == 0)
			{
                String prevClass = "urPcTbsFirstAngOffPrevOff";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
			}
			else
			{
                String prevClass = "urPcTbsFirstAngOffPrevOn";
                TagRenderer.writeAttribute(out, "class", prevClass, encode);
			}
		}
        // valign top is written after the class in all four cases.
        String valignValue = "top";
        TagRenderer.writeAttribute(out, "valign", valignValue, encode);
        TagRenderer.writeTagRightChar(out);
		 // begin render spacer images

        TagRenderer.writeBeginTag(out, "img");
        // The image inside the cell has the fixed class urPcTbsPreFirstAng, with no design suffix.
        TagRenderer.writeAttribute(out, "class", "urPcTbsPreFirstAng", encode);
        String spaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
	}
	/**
	 * Writes two cells of the tab row for one tab: an angle cell that draws the edge left of the
	 * label, and the label cell with its click and key handlers and the title span.
	 */
	public void renderPatternContainerTabItemFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer styleCollector = new StringBuffer();

        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        
         // begin render tab angle

        styleCollector = new StringBuffer();
        // The angle cell id is pId-itm-<n>-a, for example pc1-itm-3-a.
        String aId = pId + "-itm-" + pTabIndex + "-a";
        if (!("-itm-" + pTabIndex + "-a").equals(aId)) {
            TagRenderer.writeAttribute(out, "id", aId, encode);
        }
        // The angle reflects its neighbours. For example, with selected 3, tab 4's angle is
        // urPcTbsAngOnOff (the tab before it is selected), tab 3's is urPcTbsAngOffOn, and any
        // other tab's is urPcTbsAngOffOff.
        if (((pTabIndex - 1) == pSelectedIndex)) {
            String angleClass = "urPcTbsAngOnOff";
            TagRenderer.writeAttribute(out, "class", angleClass, encode);
		}
		else if ((pTabIndex == pSelectedIndex))
		{
            String angleClass = "urPcTbsAngOffOn";
            TagRenderer.writeAttribute(out, "class", angleClass, encode);
		}
		else
		{
            String angleClass = "urPcTbsAngOffOff";
            TagRenderer.writeAttribute(out, "class", angleClass, encode);
		}

		// hide angles outside the visible range
		if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
		{
            // The <= test hides the first visible tab's angle. The previous cell's FirstAngOn or
            // FirstAngOff class carries that state instead.
            String hiddenDisplay = "none";
            styleCollector.append("display:").append(hiddenDisplay).append(";");
		}

		// begin render style:cursor
		if (!pItem.getEnabled())
		{
            // A disabled tab's angle gets cursor:default, added after any display rule. For
            // example, a hidden disabled angle gets the style "display:none;cursor:default;".
            String cursorValue = "default";
            styleCollector.append("cursor:").append(cursorValue).append(";");
		}
		// The style is written only when the collector has content, and only after the class.
		if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);

		 // begin render spacer images

        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "class", "urPcTbsBetwAng", encode);
        String betwAngSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", betwAngSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");        
        TagRenderer.writeBeginTag(out, "td");

		// begin render tab label id

        styleCollector = new StringBuffer();
        // The label cell id is pId-itm-<n>, for example pc1-itm-3.
        String itemId = pId + "-itm-" + pTabIndex;
        if (!("-itm-" + pTabIndex).equals(itemId))  {
            TagRenderer.writeAttribute(out, "id", itemId, encode);
        }

        StringBuffer labelClass = new StringBuffer();
        // The selected check comes first, so a selected tab gets urPcTbsLabelOn even when it is
        // disabled. Other tabs get urPcTbsLabelOff or, when disabled, urPcTbsLabelOffDsbl.
        if (pTabIndex == pSelectedIndex)
        {
            labelClass.append("urPcTbsLabelOn");
		}
		else if (pItem.getEnabled())
		{
            labelClass.append("urPcTbsLabelOff");
		}
		else
		{
            labelClass.append("urPcTbsLabelOffDsbl");
		}
        TagRenderer.writeAttribute(out, "class", labelClass, encode);

		// begin render visibility
		if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
		{
            // Labels use a strict < at the start, so the first visible tab's label shows while its
            // angle is hidden.
            String hiddenDisplay = "none";
            styleCollector.append("display:").append(hiddenDisplay).append(";");
		}

		// onclick is written whether or not the item is enabled. It uses the PCTABCHANGE script or
		// event with the id and this tab's index.
		boolean writeParameter = true;
        if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCTABCHANGE().trim().length() != 0) {
            out.write(" onclick=\"" + ((IPatternContainerTab)pControl).getPCTABCHANGE().trim());
            writeParameter = !((IPatternContainerTab)pControl).getPCTABCHANGE().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCTABCHANGE);
        }
		if (writeParameter)
		{
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
            TagRenderer.writeEventEnd(out);
		}

		// onkeydown uses the PCTABKEYSELECT script or event with four arguments: the id, the tab
		// index, the tab count and event.
		boolean writeParameter1 = true;
        if ( pControl instanceof IPatternContainerTab && ((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().length() != 0) {
            out.write(" onkeydown=\"" + ((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim());
            writeParameter1 = !((IPatternContainerTab)pControl).getPCTABKEYSELECT().trim().endsWith(";");
            if (writeParameter1) {
                out.write("(");
            } else {
                out.write("\"");
            }
        }
        else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABKEYSELECT);
        }

        if (writeParameter1) {        
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
            TagRenderer.writeEventParameter(out, pTabCount, 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
		// Disabled items get dsbl="true". Enabled items get no dsbl attribute.
		if (!pItem.getEnabled())
		{
            String dsblValue = String.valueOf(true);
            TagRenderer.writeAttribute(out, "dsbl", dsblValue, encode);
		}
        String noWrapValue = "";
        TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);
		// The label style can only hold display:none. The cursor rule goes only to the angle cell.
		if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);

		// begin tab label text element

        TagRenderer.writeBeginTag(out, "span");
        // The title span id is pId-itm-<n>-txt, for example pc1-itm-3-txt.
        String textId = pId + "-itm-" + pTabIndex + "-txt";
        if (!("-itm-" + pTabIndex + "-txt").equals(textId)) {
            TagRenderer.writeAttribute(out, "id", textId, encode);
        }
	
		// When getIs508 is true, each title is translated from SAPUR_PCTABS_ITEM_WHL with four
		// parameters in order: the item key text, the item title, a state key text and the item
		// tooltip. The state key is DISABLED here.
		if (!pItem.getEnabled() && pSystem.getIs508())
		{
            StringBuffer titleValue = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCTABS_ITEM");
            paramList.add(pItem.getTitle());
            paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
            paramList.add(pItem.getTooltip());
            titleValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleValue, true);
		}
		// The selected tab's text gets urPcTbsTxtOn. When getIs508 is true, its title uses the
		// SELECTED state key.
		if (pTabIndex == pSelectedIndex)
		{
            String textClass = "urPcTbsTxtOn";
            TagRenderer.writeAttribute(out, "class", textClass, encode);
			if (pSystem.getIs508())
			{
                StringBuffer titleValue = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add("#SAPUR_PCTABS_ITEM");
                paramList.add(pItem.getTitle());
                paramList.add("#SAPUR_PCTABS_ITEM_SELECTED");
                paramList.add(pItem.getTooltip());
                titleValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
		}
		else if (pItem.getEnabled())
		{
			// An enabled, unselected tab gets the ENABLED state key when getIs508 is true, and the
			// class urPcTbsTxtOff. A disabled, unselected tab gets no text class.
			if (pSystem.getIs508())
			{
                StringBuffer titleValue = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add("#SAPUR_PCTABS_ITEM");
                paramList.add(pItem.getTitle());
                paramList.add("#SAPUR_PCTABS_ITEM_ENABLED");
                paramList.add(pItem.getTooltip());
                titleValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
            String textClass = "urPcTbsTxtOff";
            TagRenderer.writeAttribute(out, "class", textClass, encode);
		}
		else
		{
			// A disabled, unselected tab gets a title with the DISABLED state key when getIs508 is
			// true.
			if (pSystem.getIs508())
			{
                StringBuffer titleValue = new StringBuffer();
                List paramList = new ArrayList();
                paramList.add("#SAPUR_PCTABS_ITEM");
                paramList.add(pItem.getTitle());
                paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
                paramList.add(pItem.getTooltip());
                titleValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
		}
		// When getIs508 is false, the title is the item's tooltip as it is, written with encode
		// true.
		if (!pSystem.getIs508())
		{
            String tooltipValue = pItem.getTooltip();
            TagRenderer.writeAttribute(out, "title", tooltipValue, true);
		}

		// dir is written only when the item's forced direction is the opposite of the page's. An
		// LTR item in an RTL page gets dir="ltr", and an RTL item in an LTR page gets dir="rtl".
		// Otherwise the span inherits the direction.
		if (pItem.getTextDirection() == ForcedTextDirection.LTR)
		{
			if (pSystem.getIsRTL())
			{
                String dirValue = "ltr";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}
		}
		else if (pItem.getTextDirection() == ForcedTextDirection.RTL)
		{
			if (!pSystem.getIsRTL())
			{
                String dirValue = "rtl";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
			}
		}
        
        TagRenderer.writeTagRightChar(out);
        // The label text goes straight to the writer, not through TagRenderer, so escapeText is
        // what turns characters like < and & into entities here.
        out.write(escapeText(String.valueOf(pItem.getTitle())));
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "td");        
	}
	/**
	 * Writes the cell after the last tab, with id pId-n. LastVisibleItemIndex, SelectedIndex and
	 * LastIndexCalc are written as attributes. The class records whether the last tab in view is
	 * selected (LastOn or Off) and whether tabs exist beyond the window (NextOn or Off).
	 */
	public void renderPatternContainerTabNextFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, PatternContainerDesign pDesign)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer styleCollector = new StringBuffer();

        boolean encode = false;
        TagRenderer.writeBeginTag(out, "td");
        String nId = pId + "-n";
        if (!"-n".equals(nId))  {
            TagRenderer.writeAttribute(out, "id", nId, encode);
        }
        // The window end and the selected index are written as plain numbers. For example, window
        // [0, 4] with selected 2 gives LastVisibleItemIndex="4" and SelectedIndex="2".
        String lastVisibleValue = String.valueOf(pLastVisibleItemIndex);
        TagRenderer.writeAttribute(out, "LastVisibleItemIndex", lastVisibleValue, encode);
        String selectedValue = String.valueOf(pSelectedIndex);
        TagRenderer.writeAttribute(out, "SelectedIndex", selectedValue, encode);

        // LastIndexCalc is top exactly in the special case the fragment method tests, where the
        // selected index equals the window size and is the last item. Otherwise it is bottom.
        StringBuffer lastIndexCalc = new StringBuffer();
        if((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pTabCount - 1))) {
            lastIndexCalc.append("top");
        } else {
            lastIndexCalc.append("bottom");
        }
        TagRenderer.writeAttribute(out, "LastIndexCalc", lastIndexCalc, encode);

		// The window end lies past the last item, for example 7 tabs with window [5, 9]. The last
		// tab in view is then tab count - 1. Here the end is at least count - 1, so only NextOff
		// classes result. Selected 6 gives urPcTbsLastOnNextOff, and selected 5 gives
		// urPcTbsLastOffNextOff.
		if (pLastVisibleItemIndex >= pTabCount)
		{
			if (pSelectedIndex == (pTabCount - 1))
			{
				if (pLastVisibleItemIndex >= (pTabCount - 1))
				{
                    String lastClass = "urPcTbsLastOnNextOff";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
				else
				{
                    String lastClass = "urPcTbsLastOnNextOn";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
			}
			else
			{
				if (pLastVisibleItemIndex >= (pTabCount - 1))
				{
                    String lastClass = "urPcTbsLastOffNextOff";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
				else
				{
                    String lastClass = "urPcTbsLastOffNextOn";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
			}
		}
		else
		{
			// The window ends inside the list. LastOn requires the selected tab to be the window
			// end, and NextOn requires more tabs after it. For example, 7 tabs with window [0, 4]
			// give urPcTbsLastOnNextOn for selected 4, and urPcTbsLastOffNextOn for selected 1.
			// The special case (6 tabs, window [5, 5], selected 5) gives urPcTbsLastOnNextOff.
			if (pSelectedIndex == pLastVisibleItemIndex)
			{
				if (pLastVisibleItemIndex >= (pTabCount - 1))
				{
                    String lastClass = "urPcTbsLastOnNextOff";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
				else
				{
                    String lastClass = "urPcTbsLastOnNextOn";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
			}
			else
			{
				if (pLastVisibleItemIndex >= (pTabCount - 1))
				{
                    String lastClass = "urPcTbsLastOffNextOff";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
				else
				{
                    String lastClass = "urPcTbsLastOffNextOn";
                    TagRenderer.writeAttribute(out, "class", lastClass, encode);
				}
			}
		}
        // valign top follows the class in every branch.
        String valignValue = "top";
        TagRenderer.writeAttribute(out, "valign", valignValue, encode);
        TagRenderer.writeTagRightChar(out);
		 // begin render spacer images

        TagRenderer.writeBeginTag(out, "img");
        // The image has the fixed class urPcTbsAfterLastAng, with no design suffix.
        TagRenderer.writeAttribute(out, "class", "urPcTbsAfterLastAng", encode);
        String spaceSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", spaceSrc, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "td");
	}
	/**
	 * Writes one tab's content div with id pId-cnt-<n>. Its class marks whether it is the selected
	 * tab, and its content items are rendered in list order through the manager.
	 */
	public void renderPatternContainerTabItemContentFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer styleCollector = new StringBuffer();
  
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "div");
        // For example, pc1 and tab 2 give pc1-cnt-2. With an empty pId, the built id equals -cnt-2
        // and is skipped.
        String cntId = pId + "-cnt-" + pTabIndex;
        if (!("-cnt-" + pTabIndex).equals(cntId)) {
            TagRenderer.writeAttribute(out, "id", cntId, encode);
        }
 
        StringBuffer dspClass = new StringBuffer();
        // Only the selected tab's div gets urPcTbsDspSel, and all others get urPcTbsDsp. The
        // window values do not enter this choice, so every item's content is present in the
        // markup.
        if (pSelectedIndex == pTabIndex) {
            dspClass.append("urPcTbsDspSel");
        } else {
            dspClass.append("urPcTbsDsp");
        }
        TagRenderer.writeAttribute(out, "class", dspClass, encode);
        TagRenderer.writeTagRightChar(out);
		// Each element is cast to IPatternContainerContentItem, and null entries are skipped. Each
		// item renders itself inside this div.
		ListIterator iter = pItem.getContentItems().getListIterator();
		while(iter.hasNext())
		{
			IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter.next();
			if (pContentItem != null)
			{
				manager.render((IControl)pContentItem);
			}
		}
        TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Escapes the five characters that are special in HTML text and quoted attributes. Everything
	 * else, including non-ASCII characters, passes through unchanged. Example: a<b & "c" becomes
	 * a&lt;b &amp; &quot;c&quot;. value must be non-null, or length() throws NullPointerException.
	 */
	private static String escapeText(String value)
	{
		// The starting capacity equals the input length. The buffer grows when an entity lengthens
		// the output; for example, one < becomes four characters.
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '&': buf.append("&amp;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				// Every other char is copied as it is, so a character outside the basic plane
				// passes through as its two surrogate chars.
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
}
