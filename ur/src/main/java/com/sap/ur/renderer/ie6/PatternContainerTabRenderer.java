/*
 * Renders a tabbed pattern container control as nested HTML tables, written straight to the render
 * manager's PrintWriter. render() wraps the output in optional marker comments and passes every
 * property of the control to renderPatternContainerTabFragment. That method writes the outer
 * table, then a header laid out one of two ways depending on the content-connector flag, then a
 * body with one content div per tab, a footer, and finally a deferred script that calls the client
 * creation function. The header and body call the per-tab, previous-button and next-button
 * fragment methods, all given first and last visible tab indexes derived from the selected index
 * and the page size. Most class names get a design suffix (Trn, Pln or Fll) so one style sheet can
 * style all three designs, and client behaviour is bound either to a default client event or to a
 * handler string the control supplies.
 */
package com.sap.ur.renderer.ie6;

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
 * Declares no fields, so each call works only from its arguments and the render manager it is
 * given. The fragment methods are public and take the control and its values as separate
 * arguments, so a caller can pass values other than the control's own properties.
 */
public class PatternContainerTabRenderer extends AbstractRenderer
{

	/**
	 * Entry point for one control. It casts element to IPatternContainerTab, so passing any other
	 * control type throws ClassCastException before any output is written. It then writes the
	 * optional opening marker, the whole fragment, and the closing marker.
	 */
	public void render(IControl element, IRenderManager manager)
	{
		IPatternContainerTab pControl = (IPatternContainerTab) element;

		PrintWriter out = manager.getWriter();
		// The marker label is the runtime class's simple name. For a class named a.b.PcTabImpl,
		// only PcTabImpl after the last dot is kept. A name with no dot is used whole, because
		// lastIndexOf returns -1 and substring then starts at 0. A nested class keeps its
		// dollar-sign part.
		String name = element.getClass().getName();
		name = name.substring((name.lastIndexOf('.') + 1));
		// Read once and kept in a local, so the closing marker is decided by the same value as the
		// opening one and the two match.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		// Every value the fragment needs is read from the control here and passed explicitly, in
		// the fragment's parameter order. The control itself is passed too, because the fragment
		// looks up each client event's extension handler string on it.
		renderPatternContainerTabFragment(manager, pControl, pControl.getId(), pControl.getDesign(), pControl.getItems(), pControl.getPaginator(), pControl.getHasOptionMenu(), pControl.getOptionMenuId(), pControl.getHasAdditionalButtons(),
				pControl.getAdditionalButtons(), pControl.getCollapsed(), pControl.getMaxVisibleItems(), pControl.getSelectedIndex(), pControl.getScrollableItems(), pControl.getHasContentConnector(), pControl
						.getAccessibilityDescription(), pControl.getVisibility());

		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders the patternContainerTab
	 * 
	 * @param manager
	 * @param pId
	 * @param pDesign
	 * @param pItems
	 * @param pPaginator
	 * @param pHasOptionMenu
	 * @param pOptionMenuId
	 * @param pHasAdditionalButtons
	 * @param pAdditionalButtons
	 * @param pCollapsed
	 * @param pMaxVisibleItems
	 * @param pSelectedIndex
	 * @param pScrollableItems
	 * @param pHasContentConnector
	 * @param pAccessibilityDescription
	 * @param pVisibility
	 */
	public void renderPatternContainerTabFragment(IRenderManager manager, IControl pControl, String pId, PatternContainerDesign pDesign, ICollection pItems, IPaginator pPaginator, boolean pHasOptionMenu, String pOptionMenuId,
			boolean pHasAdditionalButtons, ICollection pAdditionalButtons, boolean pCollapsed, int pMaxVisibleItems, int pSelectedIndex, boolean pScrollableItems, boolean pHasContentConnector, String pAccessibilityDescription,
			Visibility pVisibility)
	{
		// pSystem supplies the accessibility (508) flag, the RTL page-direction flag and the space
		// image URL. Every img written by this class uses that URL as its src.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer style = new StringBuffer();
		StringBuffer attributeValue = new StringBuffer();

		// Structural attributes are written with encoding off. The title and alt attributes carry
		// translated text and caller-supplied descriptions, so they pass true instead.
		boolean encode = false;

		// Outer table: one column, full width, with pId as its id. Inner parts get ids formed from
		// pId plus a suffix such as -hd, -tbl, -tbd or -bd.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cols", "1", encode);

		style = new StringBuffer();
		// Visibility BLANK hides the control but keeps its space in the layout, because CSS
		// visibility:hidden is used rather than display:none. The rule is only collected here. It
		// is written as the style attribute after the event attributes, just before the start tag
		// closes.
		if (pVisibility == Visibility.BLANK)
		{
			attributeValue = new StringBuffer();
			attributeValue.append("hidden");
			style.append("visibility:").append(attributeValue).append(";");
		}
		attributeValue = new StringBuffer();
		attributeValue.append(pId);
		// The id is left out only when pId is the empty string. A null pId is appended by
		// StringBuffer as the text null, and that text is written as the id.
		if (!"".equals(attributeValue.toString()))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		attributeValue = new StringBuffer();
		attributeValue.append("PatternContainerTab");
		// ct is always written, with the fixed value PatternContainerTab, whatever the control's
		// properties are.
		TagRenderer.writeAttribute(out, "ct", attributeValue, encode);

		attributeValue = new StringBuffer();
		// String.valueOf gives true or false, so the collapsed state is written on the outer table
		// in both cases. The body's display:none further down is added only when collapsed.
		attributeValue.append(String.valueOf(pCollapsed));
		TagRenderer.writeAttribute(out, "collapsed", attributeValue, encode);

		attributeValue = new StringBuffer();
		// Design suffix pattern used for most classes below. TRANSPARENT appends Trn, PLAIN
		// appends Pln and FILL appends Fll, so PLAIN gives urPcWhlPln. Any other design value
		// leaves the bare base name, here urPcWhl.
		attributeValue.append("urPcWhl");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		attributeValue = new StringBuffer();
		attributeValue.append("100%");
		TagRenderer.writeAttribute(out, "width", attributeValue, encode);

		// In accessibility mode the whole outer table gets a keydown binding for the
		// skip-container event. The default call receives pId and the browser event.
		if (pSystem.getIs508())
		{
			boolean writeSkipEvent = true;

			//If Extensibility property is set then render the 
			//extension else render the default event call
			if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getSKIPCONTAINER().trim().length() != 0)
			{
				out.write(" onkeydown=\"" + ((IPatternContainerTab) pControl).getSKIPCONTAINER().trim());
				writeSkipEvent = !(((IPatternContainerTab) pControl).getSKIPCONTAINER().trim().endsWith(";"));
				if (writeSkipEvent)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				//Event binding
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			}
			// writeSkipEvent is true both for the default binding and for a handler without a
			// trailing semicolon. The parameter list and event end are therefore written exactly
			// when no complete statement was supplied.
			if (writeSkipEvent)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				//Added event as parameter 
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		//If Extensibility property is set then render the 
		//extension else render the default event call
		boolean writeResizeEvent = false;
		if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCTABRESIZE().trim().length() != 0)
		{
			out.write(" onresize=\"" + ((IPatternContainerTab) pControl).getPCTABRESIZE().trim());
			writeResizeEvent = !(((IPatternContainerTab) pControl).getPCTABRESIZE().trim().endsWith(";"));
			if (writeResizeEvent)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		if (writeResizeEvent)
		{
			// Unlike the keydown bindings, the resize call receives only pId and no event
			// argument.
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventEnd(out);
		}

		// The style buffer was filled before the event attributes were written. When visibility is
		// not BLANK it stays empty and no style attribute is written at all.
		if (style.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);
		}
		// Closes the outer table's start tag, so every attribute of that table must be written
		// before this call.
		TagRenderer.writeTagRightChar(out);

		// Two header layouts follow. With a content connector, the header has two rows, uses a
		// rowspan cell and adds per-tab connector cells above the tab labels' row. Without one, a
		// single header row holds the tab strip alone. Each branch closes its own tbody; the body
		// and footer after them are shared.
		if (pHasContentConnector)
		{
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// First header row, five cells: left connector space, left border, the rowspan header
			// cell, right border and right connector space. The second row writes only four cells,
			// because the header cell already covers it.
			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "valign", "top", encode);

			attributeValue = new StringBuffer();
			attributeValue.append("urPcConSpc");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			// Each border and spacer cell holds a one-pixel-wide space image from
			// pSystem.getSpaceGif(). Only the class on the cell changes from one such cell to the
			// next.
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			// rowspan 2 lets the tab strip table cover both header rows. That is why the second
			// header row further down writes one cell fewer than the first.
			TagRenderer.writeAttribute(out, "rowspan", "2", encode);
			TagRenderer.writeAttribute(out, "valign", "top", encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);

			attributeValue = new StringBuffer();
			// Derived ids follow one rule: pId plus a suffix, written only when the result is not
			// the bare suffix. An empty pId therefore produces no id here, while any other pId
			// gives, for example, pc1-hd.
			attributeValue.append(pId).append("-hd");

			if (!("-hd".equals(attributeValue.toString())))
			{
				TagRenderer.writeAttribute(out, "id", attributeValue, encode);
			}

			attributeValue = new StringBuffer();
			attributeValue.append("urPcHdBdr");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "width", "100%", encode);

			attributeValue = new StringBuffer();
			// This full-width cell holds the scrolling div, and the tab table sits inside that
			// div.
			attributeValue.append("urPcTbsCtl");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			attributeValue = new StringBuffer();
			TagRenderer.writeAttribute(out, "nowrap", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "div");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsScrollDIV");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			// In accessibility mode the scroll div becomes a tab stop. tabindex 0 puts it in the
			// normal tab order and ti repeats that value. Its title is the translated list text,
			// filled with the accessibility description and the tab count and written encoded.
			if (pSystem.getIs508())
			{
				attributeValue = new StringBuffer();
				attributeValue.append(pId).append("-skipstart");
				if (!("-skipstart".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "id", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "tabindex", attributeValue, encode);
				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "ti", attributeValue, encode);

				attributeValue = new StringBuffer();
				List paramList = new ArrayList();
				paramList.add(pAccessibilityDescription);
				// The count is turned into a String by concatenation, so both entries in the
				// parameter list are strings.
				paramList.add(pItems.getLength() + "");
				attributeValue.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", attributeValue, true);
			}
			// Keydown on the scroll div raises the tab-enter event with pId and the browser event,
			// or runs a control-supplied handler under the extension rule.
			boolean writeEnter = true;

			//If Extensibility property is set then render the 
			//extension else render the default event call
			if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCTABENTER().trim().length() != 0)
			{
				out.write(" onkeydown=\"" + ((IPatternContainerTab) pControl).getPCTABENTER().trim());
				writeEnter = !(((IPatternContainerTab) pControl).getPCTABENTER().trim().endsWith(";"));
				if (writeEnter)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				//Event binding
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
			}
			if (writeEnter)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				//Added event as parameter 
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "table");

			// The tab table carries the paging state as attributes. selectedtab and focusedtab
			// both start at the selected index, tabcount is the item count, and starttab, tabpage
			// and vistabs describe the page of tabs that contains the selected tab.
			attributeValue = new StringBuffer();
			attributeValue.append(pId).append("-tbl");
			if (!("-tbl".equals(attributeValue.toString())))
			{
				TagRenderer.writeAttribute(out, "id", attributeValue, encode);
			}

			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsTABLE");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(0));
			TagRenderer.writeAttribute(out, "border", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(0));
			TagRenderer.writeAttribute(out, "cellpadding", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(0));
			TagRenderer.writeAttribute(out, "cellspacing", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pSelectedIndex));
			TagRenderer.writeAttribute(out, "selectedtab", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pSelectedIndex));
			TagRenderer.writeAttribute(out, "focusedtab", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pItems.getLength()));
			TagRenderer.writeAttribute(out, "tabcount", attributeValue, encode);
			attributeValue = new StringBuffer();
			// Start of the selected tab's page. The integer division happens before Math.floor, so
			// for non-negative values floor changes nothing. With pSelectedIndex 7 and
			// pMaxVisibleItems 5, 7/5 is 1 and starttab is 5; tabpage on the next attribute is
			// also 1. A pMaxVisibleItems of 0 throws ArithmeticException here.
			attributeValue.append(String.valueOf((int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems));
			TagRenderer.writeAttribute(out, "starttab", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf((int) (Math.floor(pSelectedIndex / pMaxVisibleItems))));
			TagRenderer.writeAttribute(out, "tabpage", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pMaxVisibleItems));
			TagRenderer.writeAttribute(out, "vistabs", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// A leading one-pixel cell is written when the tab count is at least the page size, so
			// 5 tabs with page size 5 get it. The trailing cell further down needs strictly more
			// tabs, 6 or more.
			if (pItems.getLength() >= pMaxVisibleItems)
			{
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "width", "1", encode);
				attributeValue = new StringBuffer();
				attributeValue.append(pSystem.getSpaceGif());
				TagRenderer.writeAttribute(out, "src", attributeValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "td");
			}
			// Special case: the selected tab sits exactly at index pMaxVisibleItems and is also
			// the last tab. The first and last visible indexes are then both the page start, so
			// only that tab shows. Page size 5, 6 tabs and selected 5 give first 5 and last 5,
			// where the general case would give last 5+5-1 = 9. The same test chooses the range
			// for the tab row and for the content divs.
			if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1)))
			{
				// Connector cells are written for every item, not only those on the visible page.
				// The index passed in comes from pItems.getCurrentIndex() after each next(). The
				// fragment hides cells outside the range with display:none.
				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
				{
					IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
					// Argument order: tab count, page size, first visible index, last visible
					// index (equal to the first in this case), selected index, this item's index
					// and the design.
					renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
							.floor(pSelectedIndex / pMaxVisibleItems))
							* pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
				}
			}
			else
			{
				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
				{
					IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
					// General case: the last visible index is the page start plus the page size
					// minus one, so selected 7 with page 5 gives 5..9. The fragments only compare
					// indexes against this bound, so a bound past the last tab hides nothing
					// extra.
					renderPatternContainerTabItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
							.floor(pSelectedIndex / pMaxVisibleItems))
							* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
				}
			}
			if (pItems.getLength() > pMaxVisibleItems)
			{
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "width", "1", encode);
				attributeValue = new StringBuffer();
				attributeValue.append(pSystem.getSpaceGif());
				TagRenderer.writeAttribute(out, "src", attributeValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "td");
			}
			// When items are scrollable, the connector row gets an extra bottom-aligned one-pixel
			// cell. The tab row adds its paginator cell under the same flag.
			if (pScrollableItems == true)
			{
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "valign", "bottom", encode);
				attributeValue = new StringBuffer();
				TagRenderer.writeAttribute(out, "nowrap", attributeValue, encode);
				attributeValue = new StringBuffer();
				attributeValue.append("urPcNoWrap");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "width", "1", encode);
				attributeValue = new StringBuffer();
				attributeValue.append(pSystem.getSpaceGif());
				TagRenderer.writeAttribute(out, "src", attributeValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "td");
			}
			// Second row of the tab table: the previous-button cell, two cells per tab from
			// renderPatternContainerTabItemFragment, then the next-button cell. All of them get
			// the same first and last visible indexes as the connector cells.
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1)))
			{
				// The previous and next fragments receive the same range as the items, so their
				// classes agree with which tabs are shown.
				renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems, pSelectedIndex, pDesign);
				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
				{
					IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
					renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
							.floor(pSelectedIndex / pMaxVisibleItems))
							* pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
				}
				renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems, pSelectedIndex, pDesign);
			}
			else
			{
				renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
				{
					IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
					renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
							.floor(pSelectedIndex / pMaxVisibleItems))
							* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
				}
				renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
			}
			// The paginator cell takes the remaining width and is aligned to the trailing edge:
			// left on RTL pages, right otherwise. Its id is pId-pag.
			if (pScrollableItems == true)
			{
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "valign", "bottom", encode);
				TagRenderer.writeAttribute(out, "width", "100%", encode);

				if (pSystem.getIsRTL())
				{
					attributeValue = new StringBuffer();
					attributeValue.append("left");
					TagRenderer.writeAttribute(out, "align", attributeValue, encode);
				}
				else
				{
					attributeValue = new StringBuffer();
					attributeValue.append("right");
					TagRenderer.writeAttribute(out, "align", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				attributeValue.append(pId).append("-pag");
				if (!("-pag".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "id", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				TagRenderer.writeAttribute(out, "nowrap", attributeValue, encode);
				attributeValue = new StringBuffer();
				attributeValue.append("urPcTabPagCell");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);

				TagRenderer.writeTagRightChar(out);
				//Render paginator, if not null
				if (pPaginator != null)
				{
					manager.render(pPaginator);
				}
				TagRenderer.writeEndTag(out, "td");
			}
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "div");
			TagRenderer.writeEndTag(out, "td");
			// Icon cell to the right of the tab strip. It holds the option-menu icon and any
			// additional buttons, and its class follows the design suffix rule.
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcIcoCel");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			// The option-menu icon is a focusable image with tabindex 0 and id pId-menu.
			if (pHasOptionMenu == true)
			{
				TagRenderer.writeBeginTag(out, "img");

				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "tabindex", attributeValue, encode);
				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "ti", attributeValue, encode);

				attributeValue = new StringBuffer();
				attributeValue.append(pId).append("-menu");

				if (!("-menu".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "id", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				// mid is added only when pOptionMenuId is non-empty. A null id is appended as the
				// text null and is written.
				attributeValue.append(pOptionMenuId);

				if (!("".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "mid", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				attributeValue.append(pSystem.getSpaceGif());
				TagRenderer.writeAttribute(out, "src", attributeValue, encode);

				attributeValue = new StringBuffer();
				attributeValue.append("urPcMenuIco");
				if (pDesign == PatternContainerDesign.TRANSPARENT)
				{
					attributeValue.append("Trn");
				}
				else if (pDesign == PatternContainerDesign.PLAIN)
				{
					attributeValue.append("Pln");
				}
				else if (pDesign == PatternContainerDesign.FILL)
				{
					attributeValue.append("Fll");
				}
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);

				// The alt text is the translated menu label, a space, the accessibility
				// description and a full stop. In accessibility mode the translated key hint
				// follows. The text is encoded because the description comes from the caller.
				if (pSystem.getIs508())
				{
					attributeValue = new StringBuffer();
					List paramList = new ArrayList();
					attributeValue.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
					attributeValue.append(" ").append(pAccessibilityDescription).append(". ");
					paramList = new ArrayList();
					attributeValue.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "alt", attributeValue, true);
				}
				else
				{
					attributeValue = new StringBuffer();
					List paramList = new ArrayList();
					attributeValue.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
					attributeValue.append(" ").append(pAccessibilityDescription).append(". ");
					attributeValue.append("");
					TagRenderer.writeAttribute(out, "alt", attributeValue, true);
				}

				// Both click and keydown on the icon raise the option-menu event with pId and the
				// browser event. Both read the same extension string, so a control-supplied
				// handler runs on click and on keydown alike.
				boolean writeMenuClick = true;

				//If Extensibility property is set then render the 
				//extension else render the default event call
				if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().length() != 0)
				{
					out.write(" onclick=\"" + ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim());
					writeMenuClick = !(((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().endsWith(";"));
					if (writeMenuClick)
					{
						out.write("(");
					}
					else
					{
						out.write("\"");
					}
				}
				else
				{
					//Event binding
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
				}
				if (writeMenuClick)
				{
					TagRenderer.writeEventParameter(out, pId, "", true);
					//Added event as parameter 
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean writeMenuKey = true;

				//If Extensibility property is set then render the 
				//extension else render the default event call
				if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().length() != 0)
				{
					out.write(" onkeydown=\"" + ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim());
					writeMenuKey = !(((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().endsWith(";"));
					if (writeMenuKey)
					{
						out.write("(");
					}
					else
					{
						out.write("\"");
					}
				}
				else
				{
					//Event binding
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
				}
				if (writeMenuKey)
				{
					TagRenderer.writeEventParameter(out, pId, "", true);
					//Added event as parameter 
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
			//Render additional buttons
			if (pHasAdditionalButtons == true)
			{
				for (ListIterator iter = pAdditionalButtons.getListIterator(); iter.hasNext();)
				{
					IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
					if (pAdditionalButton != null)
					{
						manager.render(pAdditionalButton);
					}
				}
			}
			// When neither the menu icon nor buttons were requested, writeSpace puts content into
			// the otherwise empty icon cell. The two flags decide this, not whether any items
			// actually exist.
			if (pHasAdditionalButtons == false && pHasOptionMenu == false)
			{
				TagRenderer.writeSpace(out);
			}
			// Closes the icon cell, its row, tbody and table, then the rowspan cell, before the
			// header's right-hand border cells are written.
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcSpcVertMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			// Right connector space, the fifth cell of the first header row, top-aligned like the
			// left connector space.
			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "valign", "top", encode);

			attributeValue = new StringBuffer();
			attributeValue.append("urPcConSpcRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			// Second header row, four cells: notch, left border, then, past the rowspan header
			// cell, right border and header right edge. Together with the spanning cell this gives
			// the same five columns as the first row.
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcTabsHdNotch");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcSpcVertMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcHdRight");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
		}
		else
		{
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcTabsHdNotch");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcSpcVertLftMid");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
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

			attributeValue = new StringBuffer();
			attributeValue.append(pId).append("-hd");
			if (!("-hd".equals(attributeValue.toString())))
			{
				TagRenderer.writeAttribute(out, "id", attributeValue, encode);
			}

			attributeValue = new StringBuffer();
			attributeValue.append("urPcHdBdr");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "width", "100%", encode);

			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsCtl");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			attributeValue = new StringBuffer();
			TagRenderer.writeAttribute(out, "nowrap", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			// In this layout the scroll div gets the -skipstart id outside accessibility mode as
			// well.
			TagRenderer.writeBeginTag(out, "div");
			attributeValue = new StringBuffer();
			attributeValue.append(pId).append("-skipstart");
			if (!("-skipstart".equals(attributeValue.toString())))
			{
				TagRenderer.writeAttribute(out, "id", attributeValue, encode);
			}

			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsScrollDIV");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			// The accessibility attributes match the connector layout: a tab stop, ti, and the
			// translated list title filled with the description and the tab count.
			if (pSystem.getIs508())
			{
				attributeValue = new StringBuffer();
				attributeValue.append(pId).append("-skipstart");
				if (!("-skipstart".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "id", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "tabindex", attributeValue, encode);
				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "ti", attributeValue, encode);
				attributeValue = new StringBuffer();
				List paramList = new ArrayList();
				paramList.add(pAccessibilityDescription);
				paramList.add(pItems.getLength() + "");
				attributeValue.append(TagRenderer.translate("#SAPUR_PCTAB_LIST", paramList, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", attributeValue, true);
			}

			// Same tab-enter keydown binding as the connector layout, including the extension
			// rule.
			boolean writeEnter = true;

			//If Extensibility property is set then render the 
			//extension else render the default event call
			if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCTABENTER().trim().length() != 0)
			{
				out.write(" onkeydown=\"" + ((IPatternContainerTab) pControl).getPCTABENTER().trim());
				writeEnter = !(((IPatternContainerTab) pControl).getPCTABENTER().trim().endsWith(";"));
				if (writeEnter)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				//Event binding
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABENTER);
			}
			if (writeEnter)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				//Added event as parameter 
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "table");

			// The tab table attributes here match the connector layout exactly, so the client sees
			// the same paging state whichever header layout is used.
			attributeValue = new StringBuffer();
			attributeValue.append(pId).append("-tbl");
			if (!("-tbl".equals(attributeValue.toString())))
			{
				TagRenderer.writeAttribute(out, "id", attributeValue, encode);
			}

			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsTABLE");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(0));
			TagRenderer.writeAttribute(out, "border", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(0));
			TagRenderer.writeAttribute(out, "cellpadding", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(0));
			TagRenderer.writeAttribute(out, "cellspacing", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pSelectedIndex));
			TagRenderer.writeAttribute(out, "selectedtab", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pSelectedIndex));
			TagRenderer.writeAttribute(out, "focusedtab", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pItems.getLength()));
			TagRenderer.writeAttribute(out, "tabcount", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf((int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems));
			TagRenderer.writeAttribute(out, "starttab", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf((int) (Math.floor(pSelectedIndex / pMaxVisibleItems))));
			TagRenderer.writeAttribute(out, "tabpage", attributeValue, encode);
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(pMaxVisibleItems));
			TagRenderer.writeAttribute(out, "vistabs", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			// Same range choice as the connector layout, but this layout has no connector cells
			// and no leading or trailing one-pixel cells, so the row begins directly with the
			// previous button.
			if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1)))
			{
				renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems, pSelectedIndex, pDesign);
				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
				{
					IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
					renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
							.floor(pSelectedIndex / pMaxVisibleItems))
							* pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
				}
				renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems, pSelectedIndex, pDesign);
			}
			else
			{
				renderPatternContainerTabPreviousFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
				for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
				{
					IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
					renderPatternContainerTabItemFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
							.floor(pSelectedIndex / pMaxVisibleItems))
							* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
				}
				renderPatternContainerTabNextFragment(manager, pControl, pId, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math.floor(pSelectedIndex
						/ pMaxVisibleItems))
						* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pDesign);
			}
			// Paginator cell as in the connector layout: trailing-edge alignment by page
			// direction, id pId-pag, and the paginator rendered only when it is not null.
			if (pScrollableItems == true)
			{
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "valign", "bottom", encode);
				TagRenderer.writeAttribute(out, "width", "100%", encode);

				if (pSystem.getIsRTL())
				{
					attributeValue = new StringBuffer();
					attributeValue.append("left");
					TagRenderer.writeAttribute(out, "align", attributeValue, encode);
				}
				else
				{
					attributeValue = new StringBuffer();
					attributeValue.append("right");
					TagRenderer.writeAttribute(out, "align", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				TagRenderer.writeAttribute(out, "nowrap", attributeValue, encode);
				attributeValue = new StringBuffer();
				attributeValue.append(pId).append("-pag");
				if (!("-pag".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "id", attributeValue, encode);
				}
				attributeValue = new StringBuffer();
				attributeValue.append("urPcTabPagCell");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);

				TagRenderer.writeTagRightChar(out);
				//Render paginator, if not null
				if (pPaginator != null)
				{
					manager.render(pPaginator);
				}
				TagRenderer.writeEndTag(out, "td");
			}

			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "div");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcIcoCel");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			// Option-menu icon written as in the connector layout, with the same id, mid, alt
			// text, and click and keydown bindings.
			if (pHasOptionMenu == true)
			{
				TagRenderer.writeBeginTag(out, "img");
				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "tabindex", attributeValue, encode);
				attributeValue = new StringBuffer();
				attributeValue.append(String.valueOf(0));
				TagRenderer.writeAttribute(out, "ti", attributeValue, encode);

				attributeValue = new StringBuffer();
				attributeValue.append(pId).append("-menu");

				if (!("-menu".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "id", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				attributeValue.append(pOptionMenuId);

				if (!("".equals(attributeValue.toString())))
				{
					TagRenderer.writeAttribute(out, "mid", attributeValue, encode);
				}

				attributeValue = new StringBuffer();
				attributeValue.append(pSystem.getSpaceGif());
				TagRenderer.writeAttribute(out, "src", attributeValue, encode);

				attributeValue = new StringBuffer();
				attributeValue.append("urPcMenuIco");
				if (pDesign == PatternContainerDesign.TRANSPARENT)
				{
					attributeValue.append("Trn");
				}
				else if (pDesign == PatternContainerDesign.PLAIN)
				{
					attributeValue.append("Pln");
				}
				else if (pDesign == PatternContainerDesign.FILL)
				{
					attributeValue.append("Fll");
				}
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);

				if (pSystem.getIs508())
				{
					attributeValue = new StringBuffer();
					List paramList = new ArrayList();
					attributeValue.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
					attributeValue.append(" ").append(pAccessibilityDescription).append(". ");
					paramList = new ArrayList();
					attributeValue.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "alt", attributeValue, true);
				}
				else
				{
					attributeValue = new StringBuffer();
					List paramList = new ArrayList();
					attributeValue.append(TagRenderer.translate("#SAPUR_PC_MENU", paramList, manager.getRenderContext().getLocale()));
					attributeValue.append(" ").append(pAccessibilityDescription).append(". ");
					attributeValue.append("");
					TagRenderer.writeAttribute(out, "alt", attributeValue, true);
				}

				boolean writeMenuClick = true;

				//If Extensibility property is set then render the 
				//extension else render the default event call
				if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().length() != 0)
				{
					out.write(" onclick=\"" + ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim());
					writeMenuClick = !(((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().endsWith(";"));
					if (writeMenuClick)
					{
						out.write("(");
					}
					else
					{
						out.write("\"");
					}
				}
				else
				{
					//Event binding
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
				}
				if (writeMenuClick)
				{
					TagRenderer.writeEventParameter(out, pId, "", true);
					//Added event as parameter 
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				boolean writeMenuKey = true;

				//If Extensibility property is set then render the 
				//extension else render the default event call
				if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().length() != 0)
				{
					out.write(" onkeydown=\"" + ((IPatternContainerTab) pControl).getPCOPTIONMENU().trim());
					writeMenuKey = !(((IPatternContainerTab) pControl).getPCOPTIONMENU().trim().endsWith(";"));
					if (writeMenuKey)
					{
						out.write("(");
					}
					else
					{
						out.write("\"");
					}
				}
				else
				{
					//Event binding
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
				}
				if (writeMenuKey)
				{
					TagRenderer.writeEventParameter(out, pId, "", true);
					//Added event as parameter 
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
			}
			//Render additional buttons
			if (pHasAdditionalButtons == true)
			{
				for (ListIterator iter = pAdditionalButtons.getListIterator(); iter.hasNext();)
				{
					IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton) iter.next();
					if (pAdditionalButton != null)
					{
						manager.render(pAdditionalButton);
					}
				}
			}
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "td");
			// Header right border and right edge complete the single header row's five cells.
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcSpcVertMidRght");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			attributeValue = new StringBuffer();
			attributeValue.append("urPcHdRight");
			if (pDesign == PatternContainerDesign.TRANSPARENT)
			{
				attributeValue.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN)
			{
				attributeValue.append("Pln");
			}
			else if (pDesign == PatternContainerDesign.FILL)
			{
				attributeValue.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "width", "1", encode);
			attributeValue = new StringBuffer();
			attributeValue.append(pSystem.getSpaceGif());
			TagRenderer.writeAttribute(out, "src", attributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
		}

		// Body section with id pId-tbd. display:none is added only when pCollapsed is true, which
		// hides the spacer, content and body rows while the header stays visible. The footer is in
		// a separate tbody, so collapsing does not hide it.
		TagRenderer.writeBeginTag(out, "tbody");
		style = new StringBuffer();

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-tbd");
		if (!("-tbd".equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		if (pCollapsed)
		{
			attributeValue = new StringBuffer();
			attributeValue.append("none");
			style.append("display:").append(attributeValue).append(";");
		}

		if (style.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		// Spacer row between header and content, with five cells: left, left-middle, middle,
		// middle-right and right, matching the five columns above.
		TagRenderer.writeBeginTag(out, "tr");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcRowHdCont");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorLft");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		// Content row: notch, left border, the full-width content cell, right border and body
		// right edge.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcBdyNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		TagRenderer.writeAttribute(out, "valign", "top", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);

		attributeValue = new StringBuffer();

		// The content cell gets two classes, body and body border, each with the design suffix, so
		// FILL gives urPcBodyFll urPcBodyBdrFll. Any other design leaves the buffer empty.
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("urPcBodyTrn").append(" ").append("urPcBodyBdrTrn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("urPcBodyPln").append(" ").append("urPcBodyBdrPln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("urPcBodyFll").append(" ").append("urPcBodyBdrFll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		// Container div pId-bd holds one content div per tab, in item order.
		TagRenderer.writeBeginTag(out, "div");

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-bd");
		if (!("-bd".equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		attributeValue = new StringBuffer();
		attributeValue.append("urPcCtntBdy");
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		// Every tab's content div is written, including tabs outside the visible page. The same
		// special-case test as the header picks the last visible index, but the content fragment
		// itself only compares the tab index with the selected index.
		if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pItems.getLength() - 1)))
		{
			for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
			{
				IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
				renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
						.floor(pSelectedIndex / pMaxVisibleItems))
						* pMaxVisibleItems, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
		}
		else
		{
			for (ListIterator iter = pItems.getListIterator(); iter.hasNext();)
			{
				IPatternContainerTabItem pItem = (IPatternContainerTabItem) iter.next();
				renderPatternContainerTabItemContentFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems, (int) (Math.floor(pSelectedIndex / pMaxVisibleItems)) * pMaxVisibleItems, (int) (Math
						.floor(pSelectedIndex / pMaxVisibleItems))
						* pMaxVisibleItems + pMaxVisibleItems - 1, pSelectedIndex, pItems.getCurrentIndex(), pDesign);
			}
		}
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcBdyRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		// The footer is a separate tbody, so collapsing the body leaves it in place. Its first row
		// is a spacer row with the same five cells as the row above the content.
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcRowContFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorLft");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcHorRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		// Footer row: notch, left border, a cell holding a full-width inner table with a
		// background cell and a one-pixel-wide brand cell, then right border and footer right
		// edge.
		TagRenderer.writeBeginTag(out, "tr");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcFt");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcFtNotch");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcVertLftMid");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);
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

		attributeValue = new StringBuffer();
		attributeValue.append("urPcFtBgC");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		TagRenderer.writeAttribute(out, "width", "1", encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcFtBrand");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		// In accessibility mode, a skip-to-start fragment from UrBaseRenderer is written into the
		// footer cell after the inner table. It is given pId, the type label PCTab and the
		// accessibility description.
		if (pSystem.getIs508())
		{
			UrBaseRenderer urBaseRenderer = new UrBaseRenderer();
			urBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCTab", pAccessibilityDescription);
		}
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcSpcVertMidRght");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append("urPcFtRight");
		if (pDesign == PatternContainerDesign.TRANSPARENT)
		{
			attributeValue.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN)
		{
			attributeValue.append("Pln");
		}
		else if (pDesign == PatternContainerDesign.FILL)
		{
			attributeValue.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

		// After the outer table is closed, a deferred script calls the client creation function.
		// Its arguments are pId, pCollapsed, the tab count and the selected index, in that order.
		TagRenderer.writeBeginTag(out, "script");
		TagRenderer.writeAttribute(out, "defer", "", false);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCTABCREATE);
		TagRenderer.writeEventParameter(out, pId, "", true);
		TagRenderer.writeEventParameter(out, pCollapsed, false, false);
		TagRenderer.writeEventParameter(out, pItems.getLength(), 0, false);
		TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
		TagRenderer.writeFunctionCallEnd(out);
		TagRenderer.writeEndTag(out, "script");
	}

	/**
	 * Renders the item
	 * 
	 * @param manager
	 * @param pId
	 * @param pItem
	 * @param pTabCount
	 * @param pMaxVisibleItems
	 * @param pFirstVisibleItemIndex
	 * @param pLastVisibleItemIndex
	 * @param pSelectedIndex
	 * @param pTabIndex
	 * @param pDesign
	 */
	public void renderPatternContainerTabItemConFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex,
			int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
	{
		// Writes two connector cells for one tab into the connector row of the tab table, with ids
		// pId-itm-N-ca and pId-itm-N-c, where N is the tab index.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer attributeValue = new StringBuffer();
		StringBuffer style = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");
		style = new StringBuffer();

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-itm-").append(pTabIndex).append("-ca");
		// Same empty-pId rule as the other ids: the id is dropped only when it equals the bare
		// suffix built from the tab index, such as -itm-3-ca.
		if (!(new StringBuffer().append("-itm-").append(pTabIndex).append("-ca").toString().equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		// The first cell is hidden before the visible range, at its first index, and after it.
		// With first 5 and last 9, tab 5 hides this cell but keeps the second one, while tabs 4
		// and 10 hide both.
		if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
		{
			attributeValue = new StringBuffer();
			attributeValue.append("none");
			style.append("display:").append(attributeValue).append(";");
		}

		if (style.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		style = new StringBuffer();

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-itm-").append(pTabIndex).append("-c");
		if (!(new StringBuffer().append("-itm-").append(pTabIndex).append("-c").toString().equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		attributeValue = new StringBuffer();
		// The selected tab's connector cell gets urPcConOn; every other tab gets urPcConOff.
		if (pTabIndex == pSelectedIndex)
		{
			attributeValue.append("urPcConOn");
		}
		else
		{
			attributeValue.append("urPcConOff");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		// Strict comparison here, so the first visible tab keeps this second cell visible.
		if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
		{
			attributeValue = new StringBuffer();
			attributeValue.append("none");
			style.append("display:").append(attributeValue).append(";");
		}

		if (style.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Renders the previous button
	 * 
	 * @param manager
	 * @param pId
	 * @param pTabCount
	 * @param pMaxVisibleItems
	 * @param pFirstVisibleItemIndex
	 * @param pLastVisibleItemIndex
	 * @param pSelectedIndex
	 * @param pDesign
	 */
	public void renderPatternContainerTabPreviousFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex,
			PatternContainerDesign pDesign)
	{
		// Previous-button cell with id pId-p, at the start of the tab row. Its class combines two
		// facts: whether the first visible tab is selected (FirstAngOn or FirstAngOff) and whether
		// the first visible index is nonzero (PrevOn, otherwise PrevOff).
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer attributeValue = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-p");
		if (!("-p".equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		// First 5 with selected 5 gives urPcTbsFirstAngOnPrevOn; first 0 with selected 2 gives
		// urPcTbsFirstAngOffPrevOff; first 0 with selected 0 gives urPcTbsFirstAngOnPrevOff.
		if (pFirstVisibleItemIndex == pSelectedIndex)
		{
			if (pFirstVisibleItemIndex == 0)
			{
				attributeValue = new StringBuffer();
				attributeValue.append("urPcTbsFirstAngOnPrevOff");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);
			}
			else
			{
				attributeValue = new StringBuffer();
				attributeValue.append("urPcTbsFirstAngOnPrevOn");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);
			}
		}
		else
		{
			if (pFirstVisibleItemIndex == 0)
			{
				attributeValue = new StringBuffer();
				attributeValue.append("urPcTbsFirstAngOffPrevOff");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);
			}
			else
			{
				attributeValue = new StringBuffer();
				attributeValue.append("urPcTbsFirstAngOffPrevOn");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);
			}
		}

		attributeValue = new StringBuffer();
		attributeValue.append("top");
		TagRenderer.writeAttribute(out, "valign", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);

		// The image inside always carries urPcTbsPreFirstAng; only the cell's class changes with
		// the state.
		TagRenderer.writeBeginTag(out, "img");
		attributeValue = new StringBuffer();
		attributeValue.append("urPcTbsPreFirstAng");
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Renders the item
	 * 
	 * @param manager
	 * @param pId
	 * @param pItem
	 * @param pTabCount
	 * @param pMaxVisibleItems
	 * @param pFirstVisibleItemIndex
	 * @param pLastVisibleItemIndex
	 * @param pSelectedIndex
	 * @param pTabIndex
	 * @param pDesign
	 */
	public void renderPatternContainerTabItemFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex,
			int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
	{
		// Writes two cells for one tab in the tab row: an angle cell pId-itm-N-a, then the label
		// cell pId-itm-N, which holds the click and key bindings and the title span.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer attributeValue = new StringBuffer();
		StringBuffer style = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");
		style = new StringBuffer();

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-itm-").append(pTabIndex).append("-a");
		if (!(new StringBuffer().append("-itm-").append(pTabIndex).append("-a").toString().equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		// The angle class depends on which side is selected. The tab right after the selected one
		// gets AngOnOff, the selected tab gets AngOffOn, and all others get AngOffOff. With
		// selected 2, tab 2 gets urPcTbsAngOffOn and tab 3 gets urPcTbsAngOnOff.
		if (pTabIndex - 1 == pSelectedIndex)
		{
			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsAngOnOff");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);
		}
		else if (pTabIndex == pSelectedIndex)
		{
			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsAngOffOn");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);
		}
		else
		{
			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsAngOffOff");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);
		}

		// The hidden range uses <= as for the connector cells, so the first visible tab's angle
		// cell is hidden and its label follows the previous-button cell directly.
		if ((pTabIndex <= pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
		{
			attributeValue = new StringBuffer();
			attributeValue.append("none");
			style.append("display:").append(attributeValue).append(";");
		}

		// Disabled tabs get cursor:default on the angle cell, combined in one style attribute with
		// any display:none.
		if (!pItem.getEnabled())
		{
			attributeValue = new StringBuffer();
			attributeValue.append("default");
			style.append("cursor:").append(attributeValue).append(";");
		}

		if (style.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		attributeValue = new StringBuffer();
		attributeValue.append("urPcTbsBetwAng");
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);
		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		style = new StringBuffer();

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-itm-").append(pTabIndex);
		if (!(new StringBuffer().append("-itm-").append(pTabIndex).toString().equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		attributeValue = new StringBuffer();
		// The selected tab always gets urPcTbsLabelOn, even when disabled. Unselected tabs get
		// urPcTbsLabelOff or urPcTbsLabelOffDsbl according to their enabled state.
		if (pTabIndex == pSelectedIndex)
		{
			attributeValue.append("urPcTbsLabelOn");
		}
		else
		{
			if (pItem.getEnabled())
			{
				attributeValue.append("urPcTbsLabelOff");
			}
			else
			{
				attributeValue.append("urPcTbsLabelOffDsbl");
			}
		}

		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		if ((pTabIndex < pFirstVisibleItemIndex) || (pTabIndex > pLastVisibleItemIndex))
		{
			attributeValue = new StringBuffer();
			attributeValue.append("none");
			style.append("display:").append(attributeValue).append(";");
		}

		// Click raises the tab-change event with pId and this tab's index, without the browser
		// event. A control-supplied handler follows the extension rule.
		boolean writeClick = true;

		//If Extensibility property is set then render the 
		//extension else render the default event call
		if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCTABCHANGE().trim().length() != 0)
		{
			out.write(" onclick=\"" + ((IPatternContainerTab) pControl).getPCTABCHANGE().trim());
			writeClick = !(((IPatternContainerTab) pControl).getPCTABCHANGE().trim().endsWith(";"));
			if (writeClick)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			//Event binding
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCTABCHANGE);
		}
		if (writeClick)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
			TagRenderer.writeEventEnd(out);
		}

		// Keydown raises the key-select event with pId, the tab index, the total tab count and the
		// browser event, in that order.
		boolean writeKeySelect = true;

		//If Extensibility property is set then render the 
		//extension else render the default event call
		if (pControl instanceof IPatternContainerTab && ((IPatternContainerTab) pControl).getPCTABKEYSELECT().trim().length() != 0)
		{
			out.write(" onkeydown=\"" + ((IPatternContainerTab) pControl).getPCTABKEYSELECT().trim());
			writeKeySelect = !(((IPatternContainerTab) pControl).getPCTABKEYSELECT().trim().endsWith(";"));
			if (writeKeySelect)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			//Event binding
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCTABKEYSELECT);
		}
		if (writeKeySelect)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
			TagRenderer.writeEventParameter(out, pTabCount, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// dsbl="true" marks disabled tabs; enabled tabs get no dsbl attribute.
		if (!pItem.getEnabled())
		{
			attributeValue = new StringBuffer();
			attributeValue.append(String.valueOf(true));
			TagRenderer.writeAttribute(out, "dsbl", attributeValue, encode);
		}

		attributeValue = new StringBuffer();
		TagRenderer.writeAttribute(out, "nowrap", attributeValue, encode);

		if (style.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "span");

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-itm-").append(pTabIndex).append("-txt");
		if (!(new StringBuffer().append("-itm-").append(pTabIndex).append("-txt").toString().equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		// For a disabled tab in accessibility mode, the span title is the translated item
		// sentence. It is filled with the item key, the title, the disabled state key and the
		// tooltip.
		if (!pItem.getEnabled() && pSystem.getIs508())
		{
			attributeValue = new StringBuffer();
			List paramList = new ArrayList();
			paramList.add("#SAPUR_PCTABS_ITEM");
			paramList.add(pItem.getTitle());
			paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
			paramList.add(pItem.getTooltip());
			attributeValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", attributeValue, true);
		}

		// The selected tab gets urPcTbsTxtOn and, in accessibility mode, a title built with the
		// selected state key. Unselected enabled tabs get urPcTbsTxtOff and the enabled state key.
		// Unselected disabled tabs get no text class.
		if (pTabIndex == pSelectedIndex)
		{
			attributeValue = new StringBuffer();
			attributeValue.append("urPcTbsTxtOn");
			TagRenderer.writeAttribute(out, "class", attributeValue, encode);

			if (pSystem.getIs508())
			{
				attributeValue = new StringBuffer();

				List paramList = new ArrayList();
				paramList.add("#SAPUR_PCTABS_ITEM");
				paramList.add(pItem.getTitle());
				paramList.add("#SAPUR_PCTABS_ITEM_SELECTED");
				paramList.add(pItem.getTooltip());
				attributeValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", attributeValue, true);
			}

		}
		else
		{
			if (pItem.getEnabled())
			{
				if (pSystem.getIs508())
				{
					attributeValue = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_PCTABS_ITEM");
					paramList.add(pItem.getTitle());
					paramList.add("#SAPUR_PCTABS_ITEM_ENABLED");
					paramList.add(pItem.getTooltip());
					attributeValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", attributeValue, true);
				}
				attributeValue = new StringBuffer();
				attributeValue.append("urPcTbsTxtOff");
				TagRenderer.writeAttribute(out, "class", attributeValue, encode);
			}
			else
			{
				if (pSystem.getIs508())
				{
					attributeValue = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add("#SAPUR_PCTABS_ITEM");
					paramList.add(pItem.getTitle());
					paramList.add("#SAPUR_PCTABS_ITEM_DISABLED");
					paramList.add(pItem.getTooltip());
					attributeValue.append(TagRenderer.translate("#SAPUR_PCTABS_ITEM_WHL", paramList, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", attributeValue, true);
				}
			}
		}

		//Add title only if pSystem is not 508 enabled
		if (!pSystem.getIs508())
		{
			attributeValue = new StringBuffer();
			attributeValue.append(pItem.getTooltip());
			TagRenderer.writeAttribute(out, "title", attributeValue, true);
		}

		// dir is written only when the item's forced direction differs from the page direction.
		// LTR on an RTL page gives dir=ltr, RTL on an LTR page gives dir=rtl, and any other
		// direction value writes nothing.
		if (pItem.getTextDirection() == ForcedTextDirection.LTR)
		{
			if (pSystem.getIsRTL())
			{
				attributeValue = new StringBuffer();
				attributeValue.append("ltr");
				TagRenderer.writeAttribute(out, "dir", attributeValue, encode);
			}
		}
		else if (pItem.getTextDirection() == ForcedTextDirection.RTL)
		{
			if (!pSystem.getIsRTL())
			{
				attributeValue = new StringBuffer();
				attributeValue.append("rtl");
				TagRenderer.writeAttribute(out, "dir", attributeValue, encode);
			}
		}

		TagRenderer.writeTagRightChar(out);
		// The title is escaped by escapeText before it goes into the span. String.valueOf turns a
		// null title into the text null, so escapeText does not receive null.
		out.write(escapeText(String.valueOf(pItem.getTitle())));

		TagRenderer.writeEndTag(out, "span");
		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Renders the next button
	 * 
	 * @param manager
	 * @param pId
	 * @param pTabCount
	 * @param pMaxVisibleItems
	 * @param pFirstVisibleItemIndex
	 * @param pLastVisibleItemIndex
	 * @param pSelectedIndex
	 * @param pDesign
	 */
	public void renderPatternContainerTabNextFragment(IRenderManager manager, IControl pControl, String pId, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex, int pLastVisibleItemIndex, int pSelectedIndex,
			PatternContainerDesign pDesign)
	{
		// Next-button cell with id pId-n, at the end of the tab row. Besides its id and class it
		// records LastVisibleItemIndex, SelectedIndex and LastIndexCalc.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer attributeValue = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-n");
		if (!("-n".equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		attributeValue = new StringBuffer();
		attributeValue.append(String.valueOf(pLastVisibleItemIndex));
		TagRenderer.writeAttribute(out, "LastVisibleItemIndex", attributeValue, encode);
		attributeValue = new StringBuffer();
		attributeValue.append(String.valueOf(pSelectedIndex));
		TagRenderer.writeAttribute(out, "SelectedIndex", attributeValue, encode);
		attributeValue = new StringBuffer();
		// Repeats the caller's special-case test using pTabCount: top when the selected index
		// equals the page size and is the last tab, bottom otherwise. Six tabs, page 5 and
		// selected 5 give top.
		if ((pMaxVisibleItems == pSelectedIndex) && (pSelectedIndex == (pTabCount - 1)))
		{
			attributeValue.append("top");
		}
		else
		{
			attributeValue.append("bottom");
		}
		TagRenderer.writeAttribute(out, "LastIndexCalc", attributeValue, encode);

		// The class combines whether the selected tab is the last one shown (LastOn or LastOff)
		// and whether pLastVisibleItemIndex is below pTabCount - 1 (NextOn, otherwise NextOff).
		// When the range reaches past the end, the inner tests can only give NextOff. For 8 tabs,
		// page 5 and selected 7, the range is 5..9, 9 >= 8 and 7 == 7, giving
		// urPcTbsLastOnNextOff.
		if (pLastVisibleItemIndex >= pTabCount)
		{
			if (pSelectedIndex == (pTabCount - 1))
			{
				if ((pLastVisibleItemIndex) >= (pTabCount - 1))
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOnNextOff");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
				else
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOnNextOn");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
			}
			else
			{
				if ((pLastVisibleItemIndex) >= (pTabCount - 1))
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOffNextOff");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
				else
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOffNextOn");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
			}
		}
		else
		{
			// When the range stays inside the list, LastOn means the selected tab is the last
			// visible one. Six tabs, page 5, selected 2: range 0..4, 2 != 4 and 4 < 5, so
			// urPcTbsLastOffNextOn. Selected 4 gives urPcTbsLastOnNextOn. The special case,
			// selected 5 of 6, has range 5..5 and gives urPcTbsLastOnNextOff.
			if (pSelectedIndex == pLastVisibleItemIndex)
			{
				if ((pLastVisibleItemIndex) >= (pTabCount - 1))
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOnNextOff");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
				else
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOnNextOn");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
			}
			else
			{
				if ((pLastVisibleItemIndex) >= (pTabCount - 1))
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOffNextOff");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
				else
				{
					attributeValue = new StringBuffer();
					attributeValue.append("urPcTbsLastOffNextOn");
					TagRenderer.writeAttribute(out, "class", attributeValue, encode);
				}
			}
		}

		attributeValue = new StringBuffer();
		attributeValue.append("top");
		TagRenderer.writeAttribute(out, "valign", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);

		// The image inside always carries urPcTbsAfterLastAng; only the cell's class reflects the
		// state.
		TagRenderer.writeBeginTag(out, "img");
		attributeValue = new StringBuffer();
		attributeValue.append("urPcTbsAfterLastAng");
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		attributeValue = new StringBuffer();
		attributeValue.append(pSystem.getSpaceGif());
		TagRenderer.writeAttribute(out, "src", attributeValue, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Renders the item cont
	 * 
	 * @param manager
	 * @param pId
	 * @param pItem
	 * @param pTabCount
	 * @param pMaxVisibleItems
	 * @param pFirstVisibleItemIndex
	 * @param pLastVisibleItemIndex
	 * @param pSelectedIndex
	 * @param pTabIndex
	 * @param pDesign
	 */
	public void renderPatternContainerTabItemContentFragment(IRenderManager manager, IControl pControl, String pId, IPatternContainerTabItem pItem, int pTabCount, int pMaxVisibleItems, int pFirstVisibleItemIndex,
			int pLastVisibleItemIndex, int pSelectedIndex, int pTabIndex, PatternContainerDesign pDesign)
	{
		// Writes the content div pId-cnt-N for one tab. The selected tab's div gets urPcTbsDspSel
		// and every other tab's div gets urPcTbsDsp. No inline style is written, and the
		// visible-range parameters are not used.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer attributeValue = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");

		attributeValue = new StringBuffer();
		attributeValue.append(pId).append("-cnt-").append(pTabIndex);
		if (!(new StringBuffer().append("-cnt-").append(pTabIndex).toString().equals(attributeValue.toString())))
		{
			TagRenderer.writeAttribute(out, "id", attributeValue, encode);
		}

		attributeValue = new StringBuffer();
		if (pSelectedIndex == pTabIndex)
		{
			attributeValue.append("urPcTbsDspSel");
		}
		else
		{
			attributeValue.append("urPcTbsDsp");
		}
		TagRenderer.writeAttribute(out, "class", attributeValue, encode);

		TagRenderer.writeTagRightChar(out);
		// Each non-null content item of the tab is rendered by the manager inside the div, in
		// collection order.
		for (ListIterator iter = pItem.getContentItems().getListIterator(); iter.hasNext();)
		{
			IPatternContainerContentItem pContentItem = (IPatternContainerContentItem) iter.next();
			if (pContentItem != null)
			{
				manager.render(pContentItem);
			}
		}
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Replaces the five HTML-special characters with entities, so the text can stand in element
	 * content or in a quoted attribute. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 * Each character is handled once, so no entity is escaped twice. text must not be null.
	 */
	private static String escapeText(String text)
	{
		// The buffer starts at the input length and grows as entities replace single characters;
		// a&b (3 characters) becomes a&amp;b (7).
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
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
				// All other characters, non-ASCII ones included, are copied unchanged.
				default:
					result.append(c);
			}
		}
		return result.toString();
	}

}
