/*
 * Writes the HTML for a pattern container sequence: an outer table with a header row of numbered
 * step tabs, a body holding each step's content, and a footer of spacer cells, many classed by
 * design with a Trn, Pln or Fll suffix. render reads the control's properties and passes them to
 * renderPatternContainerSequenceFragment, which builds the outer table and calls
 * renderPatternContainerSequenceControlFragment for the step row. That method calls the title,
 * previous, item and next fragments, while renderPatternContainerSequenceItemContentFragment
 * writes each step's content. Every fragment writes straight to the manager's PrintWriter, so call
 * order is markup order. Which tabs are visible is derived from the selected index and the maximum
 * visible count, and accessibility mode adds tab stops and translated titles.
 */
package com.sap.ur.renderer.ie5;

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
 * Holds no fields: every value arrives as a parameter and all output goes through the manager's
 * writer, so one instance can render any number of controls in turn.
 */
public class PatternContainerSequenceRenderer extends AbstractRenderer {

	/**
	 * render [control:PatternContainerSequence]
	 */	
	public void render(IControl element, IRenderManager manager) {
		// The cast throws ClassCastException when element is not an IPatternContainerSequence; the
		// fragment method below takes a plain IControl and checks its type again before reading
		// any custom handler scripts.
		IPatternContainerSequence pControl = (IPatternContainerSequence) element;	

		// Same writer the fragment methods fetch from the manager, so the marker comments bracket
		// their output exactly.
		PrintWriter out = manager.getWriter();	
		
		//CHECK CONTROL MARKING
		String name = element.getClass().getName();
		// Keeps only the simple class name, e.g. "a.b.Foo" becomes "Foo"; for a name without dots
		// lastIndexOf returns -1 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		// When control marking is on, the markup is enclosed in a pair of URC comments: the
		// opening one carries the short class name, the closing one is written after the fragment
		// returns.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls)
			out.print("<!--URC:" + name + "-->");
		
		// Every property is read from the control and passed explicitly, so the fragment method
		// itself never queries the control for these values; it only reads the custom handler
		// scripts, and only when pControl is an IPatternContainerSequence.
		this.renderPatternContainerSequenceFragment(manager, 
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
				pControl.getVisibility()
			);
		
		// Must follow the fragment call so the marker pair encloses all of the control's output,
		// including the trailing script.
		if(markControls)
			out.print("<!--/URC-->");
	}

	/**
	 * Writes the whole outer table: opening attributes and handlers, a header tbody in one of two
	 * layouts chosen by pHasContentConnector, a body tbody with every item's content and the
	 * optional title content, a footer tbody, and finally a deferred creation script. The visible
	 * window is first = (pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems and usually last =
	 * first + pMaxVisibleItems - 1; e.g. index 7 with 3 visible gives 6..8. A pMaxVisibleItems of
	 * 0 makes that integer division throw ArithmeticException before any header cell is written.
	 */
	public void renderPatternContainerSequenceFragment(
			IRenderManager manager,
			IControl pControl, 
			String pId, 
			PatternContainerDesign pDesign , 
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
			Visibility pVisibility
			)
	{
		// Supplies the space image URL for every spacer, the accessibility flag that adds tab
		// stops and titles, and the right-to-left flag used by the pager cell.
		ISystem pSystem = manager.getSystemObject();
		// Every fragment fetches this same writer from the manager, so output from nested calls
		// interleaves in exactly the order the calls are made.
		PrintWriter out = manager.getWriter();
		// Collects inline style text for one element at a time; it is replaced with a fresh buffer
		// before each element whose style is built, and a style attribute is written only when
		// something was appended.
		StringBuffer _style_collector = new StringBuffer();
		// Passed as the encode flag to every writeAttribute call in this method, so all attributes
		// here share one setting.
		boolean encode = false;
		
		// The braces after each writeBeginTag only mirror the HTML nesting; each block ends just
		// before the matching writeEndTag, so moving a block means moving its begin and end tags
		// together.
		TagRenderer.writeBeginTag(out, "table");{
		// Zero border, padding and spacing leave the grid's size to the cell contents and their
		// CSS classes.
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cols", "1", encode);
		_style_collector = new StringBuffer();
		// BLANK hides the table with visibility:hidden rather than display:none; the collected
		// style is written only after the event handlers, near the end of the opening tag.
		if(pVisibility == Visibility.BLANK) {
			String attribute = "hidden";
			_style_collector.append("visibility:").append(attribute).append(";");
		}	
		String idValue = pId;
		// The id attribute is left out when pId is empty.
		if(!"".equals(idValue))
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		String ctValue = "PatternContainerSequence";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		// Written as "true" or "false"; the body tbody further down is also given display:none
		// when pCollapsed is true, so the attribute and the initial display agree.
		String collapsedValue = String.valueOf(pCollapsed);
		TagRenderer.writeAttribute(out, "collapsed", collapsedValue, encode);
		// Class is "urPcWhl" plus a suffix: TRANSPARENT adds "Trn", PLAIN "Pln", FILL "Fll"; any
		// other design, or null, leaves the bare prefix, e.g. "urPcWhlTrn" versus "urPcWhl". The
		// same three-way suffix rule builds many class names below.
		StringBuffer designClass = new StringBuffer();
		designClass.append("urPcWhl");
		
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			designClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			designClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			designClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", designClass, encode);
		String widthValue = "100%";
		TagRenderer.writeAttribute(out, "width", widthValue, encode);
		// Accessibility mode only: the table gets an onkeydown handler, either the control's own
		// non-blank SKIPCONTAINER script or, when there is none, the standard SKIPCONTAINER client
		// event.
		if(pSystem.getIs508()) {
			boolean writeParameter = true;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim().length() != 0) {
				// The trimmed custom script is inserted raw into the attribute. A script already
				// ending in ';' closes the attribute at once and receives no arguments; otherwise
				// "(" is written and the arguments and closing follow, e.g. "fn" becomes fn(
				// followed by the id and the event object.
				out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim());
				
				writeParameter = !((IPatternContainerSequence)pControl).getSKIPCONTAINER().trim().endsWith(";");
				if(writeParameter)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			// Reached for a custom script without a trailing ';' and for the standard event, which
			// is begun while writeParameter is still true; both get the id and the event object as
			// arguments.
			if(writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		// Unlike the keydown handler, onresize has no standard fallback: the attribute appears
		// only when the control supplies a non-blank PCSEQRESIZE script, so the flag starts false
		// and nothing is appended otherwise.
		boolean writeParameter = false;
		if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim().length() != 0) {
			out.write(" onresize=\"" + ((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim());
			writeParameter = !((IPatternContainerSequence)pControl).getPCSEQRESIZE().trim().endsWith(";");
			if(writeParameter)
				out.write("(");
			else
				out.write("\"");
		}
		// A resize handler receives only the id, not the event object.
		if(writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventEnd(out);	
		}
		// Style goes after the handlers, so the visibility text collected above ends up at the end
		// of the opening tag.
		if(_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		// Closes the opening table tag; no attribute can be added to the table after this call.
		TagRenderer.writeTagRightChar(out);
		// With a content connector the header is a two-row grid: the first row holds the connector
		// spacer, a left spacer, the tab table cell spanning both rows, and two right-side cells;
		// the second row holds notch and spacer cells. Inside the tab table a row of connector
		// cells for the title, pager, each item and next comes before the step row, one connector
		// cell per step-row cell.
		if(pHasContentConnector) {
			TagRenderer.writeBeginTag(out, "tbody");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");{
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			// Top-aligned connector spacer cell, classed urPcConSpc plus the design suffix.
			StringBuffer contentSpacerClass = new StringBuffer();
			contentSpacerClass.append("urPcConSpc");
			
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				contentSpacerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				contentSpacerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				contentSpacerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", contentSpacerClass, encode);
			TagRenderer.writeTagRightChar(out);
			// Spacer cells hold only a 1px-wide image whose source is the system's space image;
			// their look comes from the cell's class.
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String contentSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", contentSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");
			}TagRenderer.writeEndTag(out, "td");
			// Left vertical spacer, classed urPcSpcVertLftMid plus the design suffix, the same
			// class the notch row and body rows use for this column.
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer vertSpacerClass = new StringBuffer();
			vertSpacerClass.append("urPcSpcVertLftMid");
			
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				vertSpacerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				vertSpacerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				vertSpacerClass.append("Fll");
			}	
			TagRenderer.writeAttribute(out, "class", vertSpacerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String vertSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", vertSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");
			}TagRenderer.writeEndTag(out, "td");
			// rowspan 2 lets the tab table's cell cover both header rows, so the second row below
			// writes one cell fewer in front of its right-side cells.
			TagRenderer.writeBeginTag(out, "td");{
			TagRenderer.writeAttribute(out, "rowspan", "2", encode);
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			TagRenderer.writeTagRightChar(out);
			// Inner header table with one row: the full-width tab cell followed by the icon cell.
			TagRenderer.writeBeginTag(out, "table");{
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);					
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			String headerId = pId + "-hd";
			// pId + "-hd" equals "-hd" only when pId is empty, so the header id is written for any
			// non-empty pId.
			if(!"-hd".equals(headerId))
				TagRenderer.writeAttribute(out, "id", headerId, encode);
			StringBuffer headerClass = new StringBuffer();
			headerClass.append("urPcHdBdr");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				headerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				headerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				headerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", headerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");{
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			// The tab cell takes the full width and is nowrap, written with an empty value, so the
			// step tabs stay on one line inside the scroll div.
			StringBuffer controlClass = new StringBuffer();
			controlClass.append("urPcSeqCtl");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				controlClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				controlClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				controlClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", controlClass, encode);
			String nowrapValue = "";
			TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
			TagRenderer.writeTagRightChar(out);
			// The scroll div wraps the tab table; in accessibility mode it also becomes a tab stop
			// whose title announces the list.
			TagRenderer.writeBeginTag(out, "div");{
			String scrollDivClass = "urPcSeqScrollDIV";
			TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);
			if(pSystem.getIs508()) {
				String skipStartId = pId + "-skipstart";
				if(!"-skipstart".equals(skipStartId))
					TagRenderer.writeAttribute(out, "id", skipStartId, encode);
				// tabindex and ti are both 0, putting the div in the normal tab order.
				String skipTabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", skipTabIndex, encode);
				String skipTi = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", skipTi, encode);	
				StringBuffer skipTitle = new StringBuffer();
				// The translated list text receives three parameters in order: the accessibility
				// description, the item count as a string, and the literal key "#SAPUR_SKIPSTART",
				// passed as a plain parameter.
				List params = new ArrayList();
				params.add(pAccessibilityDescription);
				params.add(pItems.getLength() + "");
				params.add("#SAPUR_SKIPSTART");
				skipTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_LIST", params, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", skipTitle, encode);
			}
			// A new flag name is needed because writeParameter is still in scope from the onresize
			// handler. The PCSEQENTER keydown handler on the div has no standard fallback either,
			// so it is written only when the control supplies a non-blank script.
			boolean writeParameter1 = false;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQENTER().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQENTER().trim());
				writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQENTER().trim().endsWith(";");
				if(writeParameter1)
					out.write("(");
				else
					out.write("\"");
			}
			if(writeParameter1) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}			
			TagRenderer.writeTagRightChar(out);
			// The tab table carries the paging state as custom attributes: selected and focused
			// tab, tab count, first tab of the current page, page number and page size.
			TagRenderer.writeBeginTag(out, "table");{
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			// Tab table id, written only for a non-empty pId.
			String tblId = pId + "-tbl";
			if(!"-tbl".equals(tblId))
				TagRenderer.writeAttribute(out, "id", tblId, encode);
			String tableClass = "urPcSeqTABLE";
			TagRenderer.writeAttribute(out, "class", tableClass, encode);
			String tableBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", tableBorder, encode);
			String tableCellPadding = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellpadding", tableCellPadding, // Cellpadding space inside cell
					encode);
			String tableCellSpacing = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellspacing", tableCellSpacing, // Cellspacing space between cells
					encode);
			// -9999 marks the title item as the selected one
			if(pHasTitle && pTitleSelected) {
				// Applies only when a title exists and is selected; with no title, a true
				// pTitleSelected is ignored here and pSelectedIndex is used.
				String selectedTabValue = String.valueOf(-9999);
				TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
				String focusedTabValue = String.valueOf(-9999);
				TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
			} else {
				// Selected and focused tab start on the same index.
				String selectedTabValue = String.valueOf(pSelectedIndex);
				TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
				String focusedTabValue = String.valueOf(pSelectedIndex);
				TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
			}
			// tabcount counts the items only; the title is never included.
			String tabCountValue = String.valueOf(pItems.getLength());
			TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode); 
			// starttab is the first index of the selected page. The int division already
			// truncates, so Math.floor changes nothing: index 7 with 3 visible gives 7 / 3 = 2,
			// times 3 = 6. A negative index truncates toward zero, e.g. -1 / 3 = 0.
			String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
			TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
			// tabpage is the zero-based page number, 2 in the example above.
			String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
			TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
			String visTabsValue = String.valueOf(pMaxVisibleItems);
			// vistabs is pMaxVisibleItems as passed in.
			TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");{
			TagRenderer.writeTagRightChar(out);
			// Three connector cells for the title, one above each of the title's three step-row
			// cells; only the middle one reflects selection, with urPcConOn or urPcConOff.
			if(pHasTitle) {
				TagRenderer.writeBeginTag(out, "td");{
				TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
				String titleClickId = pId + "-itm-tit-cl";
				if(!"-itm-tit-cl".equals(titleClickId))
					TagRenderer.writeAttribute(out, "id", titleClickId, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "width", "1", encode);
				String titleClickSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", titleClickSrc, encode);
				TagRenderer.writeTagRightChar(out);
				}TagRenderer.writeEndTag(out, "img");
				}TagRenderer.writeEndTag(out, "td");
				TagRenderer.writeBeginTag(out, "td");{
				String titleContentId = pId + "-itm--tit-cn";
				if(!"-itm--tit-cn".equals(titleContentId))
					TagRenderer.writeAttribute(out, "id", titleContentId, encode);
				if(pTitleSelected) {
					String titleContentClass = "urPcConOn";
					TagRenderer.writeAttribute(out, "class", titleContentClass, encode);
				}
				else {
					String titleContentClass = "urPcConOff";
					TagRenderer.writeAttribute(out, "class", titleContentClass, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "width", "1", encode);
				String titleContentSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", titleContentSrc, encode);
				TagRenderer.writeTagRightChar(out);						
				}TagRenderer.writeEndTag(out, "img");
				}TagRenderer.writeEndTag(out, "td");
				TagRenderer.writeBeginTag(out, "td");{
				TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
				String titleRightId = pId + "-itm-tit-cr";
				if(!"-itm-tit-cr".equals(titleRightId))
					TagRenderer.writeAttribute(out, "id", titleRightId, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "width", "1", encode);
				String titleRightSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", titleRightSrc, encode);
				TagRenderer.writeTagRightChar(out);						
				}TagRenderer.writeEndTag(out, "img");						
				}TagRenderer.writeEndTag(out, "td");
			}
			// Pager connector cell, id -p-c, corresponding to the previous cell -p in the step row
			// below.
			TagRenderer.writeBeginTag(out, "td");{
			// Fresh buffer so the table's visibility style collected earlier is not repeated on
			// this cell.
			_style_collector = new StringBuffer();
			String pagerCellId = pId + "-p-c";	
			if(!"-p-c".equals(pagerCellId))
				TagRenderer.writeAttribute(out, "id", pagerCellId, encode);
			// Recomputes starttab and hides the cell on the first page; e.g. indexes 0 to 2 with 3
			// visible give 0 and hide it, index 3 gives 3 and shows it.
			if(((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems) == 0) {
				String pagerDisplay = "none";
				_style_collector.append("display:").append(pagerDisplay).append(";");
			}
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String pagerSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", pagerSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			// The selected index decides the window. When it equals pMaxVisibleItems and is also
			// the last index, the window is that single index (first = last = pSelectedIndex);
			// e.g. 4 items, 3 visible, index 3 gives 3..3. Otherwise the window is first..first +
			// pMaxVisibleItems - 1, even past the end of the list. The step row and the content
			// section repeat this split, so all three must change together.
			if(pMaxVisibleItems == pSelectedIndex) {
				if(pSelectedIndex == (pItems.getLength() - 1)) { //the visible range shrinks to the selected item
					// Three connector cells per item; each item's tab index is taken from
					// pItems.getCurrentIndex() inside the loop.
					ListIterator itemIter = pItems.getListIterator();
					while(itemIter.hasNext()) {
						IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
						this.renderPatternContainerSequenceItemConFragment(manager,pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,
								(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
								(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
								pSelectedIndex,
								pItems.getCurrentIndex(),
								pDesign,
								pTitleSelected,
								pHasTitle);
					}
					// The next connector cell appears only when there are more items than fit on
					// one page, and only for the item at the window's last index, here the single
					// selected index.
					if(pItems.getLength() > pMaxVisibleItems) {
						ListIterator navIter = pItems.getListIterator();
						while(navIter.hasNext()) {
							IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) navIter.next();
							if(pItems.getCurrentIndex() == ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems)) {
								// A normal item at that position gets a visible -n-c cell.
								if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) { //NO TERM-Item
									TagRenderer.writeBeginTag(out, "td");{
									String nextCellId = pId + "-n-c";
									if(!"-n".equals(nextCellId))
										TagRenderer.writeAttribute(out, "id", nextCellId, encode);
									TagRenderer.writeTagRightChar(out);
									TagRenderer.writeBeginTag(out, "img");{
									TagRenderer.writeAttribute(out, "width", "1", encode);
									String nextSpacerSrc = pSystem.getSpaceGif();
									TagRenderer.writeAttribute(out, "src", nextSpacerSrc, encode);
									TagRenderer.writeTagRightChar(out);
									}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
								}
								else { //TERM-Item
									// A terminator at that position gets the same cell hidden with
									// display:none, so the -n-c cell is written in both cases.
									TagRenderer.writeBeginTag(out, "td");{
									TagRenderer.writeAttribute(out, "style", "display:none", encode);
									String nextCellId = pId + "-n-c";
									if(!"-n".equals(nextCellId))
										TagRenderer.writeAttribute(out, "id", nextCellId, encode);
									TagRenderer.writeTagRightChar(out);
									TagRenderer.writeBeginTag(out, "img");{
									TagRenderer.writeAttribute(out, "width", "1", encode);
									String nextSpacerSrc = pSystem.getSpaceGif();
									TagRenderer.writeAttribute(out, "src", nextSpacerSrc, encode);
									TagRenderer.writeTagRightChar(out);
									}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
								}
							}
						}
					}
				}
				else {
					// Regular window; e.g. 6 items, 3 visible, index 3 gives 3..5.
					ListIterator itemIter = pItems.getListIterator(); 
					while(itemIter.hasNext()) {
						IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
						this.renderPatternContainerSequenceItemConFragment(manager, pControl, pId, pItem, pItems.getLength(), pMaxVisibleItems,
								(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
								(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
								pSelectedIndex,
								pItems.getCurrentIndex(),
								pDesign,
								pTitleSelected,
								pHasTitle);
					}
					// Next connector cell for the item at first + pMaxVisibleItems - 1, again only
					// when items overflow one page.
					if(pItems.getLength() > pMaxVisibleItems) {
						ListIterator navIter = pItems.getListIterator(); 
						while(navIter.hasNext()) {
							IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) navIter.next();
							if(pItems.getCurrentIndex() == ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1)) {
								if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) { //NO TERM-Item
									TagRenderer.writeBeginTag(out, "td");{
									String nextCellId = pId + "-n-c";
									if(!"-n".equals(nextCellId))
										TagRenderer.writeAttribute(out, "id", nextCellId, encode);
									TagRenderer.writeTagRightChar(out);
									TagRenderer.writeBeginTag(out, "img");{
									TagRenderer.writeAttribute(out, "width", "1", encode);
									String nextSpacerSrc = pSystem.getSpaceGif();
									TagRenderer.writeAttribute(out, "src", nextSpacerSrc, encode);
									TagRenderer.writeTagRightChar(out);
									}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
								}
								else { //TERM-Item
									TagRenderer.writeBeginTag(out, "td");{
									TagRenderer.writeAttribute(out, "style", "display:none", encode);
									String nextCellId = pId + "-n-c";
									if(!"-n".equals(nextCellId))
										TagRenderer.writeAttribute(out, "id", nextCellId, encode);
									TagRenderer.writeTagRightChar(out);
									TagRenderer.writeBeginTag(out, "img");{
									TagRenderer.writeAttribute(out, "width", "1", encode);
									String nextSpacerSrc = pSystem.getSpaceGif();
									TagRenderer.writeAttribute(out, "src", nextSpacerSrc, encode);
									TagRenderer.writeTagRightChar(out);
									}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
								}
							}
						}						
					}
				}
			}
			else {
				// Same calls as the regular window above, taken whenever pSelectedIndex differs
				// from pMaxVisibleItems.
				ListIterator itemIter = pItems.getListIterator();
				while(itemIter.hasNext()) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
					this.renderPatternContainerSequenceItemConFragment(manager, pControl, pId, pItem, pItems.getLength(),
							pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
							pSelectedIndex,
							pItems.getCurrentIndex(),
							pDesign,
							pTitleSelected,
							pHasTitle);
				}
				// If no item has the computed last index, no next connector cell is written; e.g.
				// 5 items, 3 visible, index 4 gives last index 5, which no item has.
				if(pItems.getLength() > pMaxVisibleItems) {
					ListIterator navIter = pItems.getListIterator();
					while(navIter.hasNext()) {
						IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) navIter.next();
						if(pItems.getCurrentIndex() == ((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1)) {
							if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) { //NO TERM-Item
								TagRenderer.writeBeginTag(out, "td");{
								String nextCellId = pId + "-n-c";
								if(!"-n".equals(nextCellId))
									TagRenderer.writeAttribute(out, "id", nextCellId, encode);
								TagRenderer.writeTagRightChar(out);
								TagRenderer.writeBeginTag(out, "img");{
								TagRenderer.writeAttribute(out, "width", "1", encode);
								String nextSpacerSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", nextSpacerSrc, encode);
								TagRenderer.writeTagRightChar(out);
								}TagRenderer.writeEndTag(out, "img");
								}TagRenderer.writeEndTag(out, "td");
							}
							else { //TERM 
								TagRenderer.writeBeginTag(out, "td");{
								TagRenderer.writeAttribute(out, "style", "display:none", encode);
								String nextCellId = pId + "-n-c";
								if(!"-n".equals(nextCellId))
									TagRenderer.writeAttribute(out, "id", nextCellId, encode);
								TagRenderer.writeTagRightChar(out);
								TagRenderer.writeBeginTag(out, "img");{
								TagRenderer.writeAttribute(out, "width", "1", encode);
								String nextSpacerSrc = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src", nextSpacerSrc, encode);
								TagRenderer.writeTagRightChar(out);
								}TagRenderer.writeEndTag(out, "img");
								}TagRenderer.writeEndTag(out, "td");
							}
						}
										
					}
				}
			}
			// Scrollable items add a trailing nowrap cell, matching the pager cell the step row
			// adds at its end.
			if(pScrollableItems) {
				TagRenderer.writeBeginTag(out, "td");{
				TagRenderer.writeAttribute(out, "valign", "bottom", encode);
				// Here nowrap is written with the value "nowrap", where other cells in this file
				// pass an empty value.
				TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);
				String noWrapClass = "urPcNoWrap";
				TagRenderer.writeAttribute(out, "class", noWrapClass, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "width", "1", encode);
				String noWrapSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", noWrapSrc, encode);
				TagRenderer.writeTagRightChar(out);
				}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			}
			}TagRenderer.writeEndTag(out, "tr");
			//START SEQUENCE CONTROL ROW
			renderPatternContainerSequenceControlFragment(manager,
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
					pHasContentConnector
				);
			//END SEQUENCE CONTROL ROW
			}TagRenderer.writeEndTag(out, "tbody");
			}TagRenderer.writeEndTag(out, "table");
			}TagRenderer.writeEndTag(out, "div");
			}TagRenderer.writeEndTag(out, "td");
			// Icon cell right of the tab table: option menu icon, additional buttons, or a single
			// spacer when neither is present.
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer iconCellClass = new StringBuffer();
			iconCellClass.append("urPcIcoCel");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				iconCellClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				iconCellClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				iconCellClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
			TagRenderer.writeTagRightChar(out);
			// The menu icon is a focusable space image whose mid attribute carries the option menu
			// id; mid is left out when pOptionMenuId is empty.
			if(pHasOptionMenu) {
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				// ti mirrors tabindex 0, as on the other focusable elements in this file.
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				String menuId = pId + "-menu";
				if(!"-menu".equals(menuId))
					TagRenderer.writeAttribute(out, "id", menuId, encode);
				String menuMid = pOptionMenuId;
				if(!"".equals(menuMid))
					TagRenderer.writeAttribute(out, "mid", menuMid, encode);					
				String menuSpacerSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", menuSpacerSrc, encode);
				StringBuffer menuIconClass = new StringBuffer();
				menuIconClass.append("urPcMenuIco");
				if(pDesign == PatternContainerDesign.TRANSPARENT) {
					menuIconClass.append("Trn");
				}
				else if (pDesign == PatternContainerDesign.PLAIN) {
					menuIconClass.append("Pln");
				}
				else if(pDesign == PatternContainerDesign.FILL) {
					menuIconClass.append("Fll");
				}
				TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
				// Alt text is the translated menu label, a space, the accessibility description
				// and ". "; accessibility mode appends a translated key hint, while the other
				// branch appends nothing further.
				if (pSystem.getIs508()) {
					StringBuffer menuAlt = new StringBuffer();
					List params = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", params, manager.getRenderContext().getLocale()));
					menuAlt.append(" ").append(pAccessibilityDescription).append(". ");
					List keyParams = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", keyParams, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				} else {
					StringBuffer menuAlt = new StringBuffer();
					List params = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", params, manager.getRenderContext().getLocale()));
					menuAlt.append(" ").append(pAccessibilityDescription).append(". ");
					menuAlt.append("");
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				}
				// Click and keydown both dispatch PCOPTIONMENU with the id and the event object. A
				// non-blank custom PCOPTIONMENU script replaces the standard event on both
				// attributes, and a trailing ';' again decides whether arguments follow.
				boolean writeParameter2 = true;
				if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0) {
					out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
					writeParameter2 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
					if(writeParameter2)
						out.write("(");
					else
						out.write("\"");					
				} else
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
				if(writeParameter2) {
					TagRenderer.writeEventParameter(out, pId, "", true);	
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				// Separate flag for the keydown attribute, decided from the same script in the
				// same way as the click flag.
				boolean writeParameter3 = true;
				if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0) {
					out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
					writeParameter3 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
					if(writeParameter3)
						out.write("(");
					else
						out.write("\"");					
				} else
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
				if(writeParameter3) {
					TagRenderer.writeEventParameter(out, pId, "", true);	
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				TagRenderer.writeTagRightChar(out);
				}TagRenderer.writeEndTag(out, "img");}
			// Each additional button is rendered by manager.render inside this cell; null entries
			// are skipped.
			if(pHasAdditionalButtons) {
				ListIterator buttonIter = pAdditionalButtons.getListIterator();
				while(buttonIter.hasNext()) {
					IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)buttonIter.next();
					if(pAdditionalButton != null)
						manager.render(pAdditionalButton);
				}
			}
			// A spacer image keeps the cell from being empty when neither menu nor buttons exist;
			// the layout without a connector below writes no such spacer.
			if(!pHasAdditionalButtons && !pHasOptionMenu) {
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "width", "1", encode);
				String iconSpacerSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", iconSpacerSrc, encode);
				TagRenderer.writeTagRightChar(out);
				}TagRenderer.writeEndTag(out, "img");}
			}TagRenderer.writeEndTag(out, "td");
			}TagRenderer.writeEndTag(out, "tr");
			}TagRenderer.writeEndTag(out, "tbody");
			}TagRenderer.writeEndTag(out, "table");
			}TagRenderer.writeEndTag(out, "td");

			// Right side of the first header row: a mid-right spacer, then the top-aligned right
			// connector spacer.
			TagRenderer.writeBeginTag(out, "td");{	
			StringBuffer rightSpacerClass = new StringBuffer();
			rightSpacerClass.append("urPcSpcVertMidRght");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				rightSpacerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				rightSpacerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				rightSpacerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", rightSpacerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String rightSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", rightSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");{
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			StringBuffer contentSpacerRightClass = new StringBuffer();
			contentSpacerRightClass.append("urPcConSpcRght");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				contentSpacerRightClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				contentSpacerRightClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				contentSpacerRightClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", contentSpacerRightClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String contentSpacerRightSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", contentSpacerRightSrc, encode);
			TagRenderer.writeTagRightChar(out);						
			}TagRenderer.writeEndTag(out, "img");
			}TagRenderer.writeEndTag(out, "td");
			}TagRenderer.writeEndTag(out, "tr");
			// Second header row: notch and left spacer, then, with the tab table's cell spanned
			// from above, the mid-right spacer and the header-right cell.
			TagRenderer.writeBeginTag(out, "tr");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer notchClass = new StringBuffer();
			notchClass.append("urPcTabsHdNotch");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				notchClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				notchClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				notchClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", notchClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String notchSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", notchSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer notchVertClass = new StringBuffer();
			notchVertClass.append("urPcSpcVertLftMid");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				notchVertClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				notchVertClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				notchVertClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", notchVertClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String notchVertSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", notchVertSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer notchRightSpacerClass = new StringBuffer();
			notchRightSpacerClass.append("urPcSpcVertMidRght");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				notchRightSpacerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				notchRightSpacerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				notchRightSpacerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", notchRightSpacerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String notchRightSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", notchRightSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer headRightClass = new StringBuffer();
			headRightClass.append("urPcHdRight");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				headRightClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				headRightClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				headRightClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", headRightClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String headRightSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
			TagRenderer.writeTagRightChar(out);						
			}TagRenderer.writeEndTag(out, "img");
			}TagRenderer.writeEndTag(out, "td");
			}TagRenderer.writeEndTag(out, "tr");
			}TagRenderer.writeEndTag(out, "tbody"); 
		} //end if pHasContentConnector
		else {
			// Without a connector the header is one row: notch, left spacer, the tab table cell,
			// the mid-right spacer and the header-right cell, and the tab table holds only the
			// step row.
			TagRenderer.writeBeginTag(out, "tbody");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer contentSpacerClass = new StringBuffer();
			contentSpacerClass.append("urPcTabsHdNotch");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				contentSpacerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				contentSpacerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				contentSpacerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", contentSpacerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String contentSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", contentSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer vertSpacerClass = new StringBuffer();
			vertSpacerClass.append("urPcSpcVertLftMid");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				vertSpacerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				vertSpacerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				vertSpacerClass.append("Fll");
			}	
			TagRenderer.writeAttribute(out, "class", vertSpacerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String vertSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", vertSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			// No rowspan here because this layout has a single header row.
			TagRenderer.writeBeginTag(out, "td");{
			TagRenderer.writeAttribute(out, "valign", "top", encode);	
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "table");{
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);					
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			String headerId = pId + "-hd";
			if(!"-hd".equals(headerId))
				TagRenderer.writeAttribute(out, "id", headerId, encode);
			StringBuffer headerClass = new StringBuffer();
			headerClass.append("urPcHdBdr");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				headerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				headerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				headerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", headerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");{
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");{
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			StringBuffer controlClass = new StringBuffer();
			controlClass.append("urPcSeqCtl");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				controlClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				controlClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				controlClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", controlClass, encode);
			String nowrapValue = "";
			TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "div");{
			String scrollDivClass = "urPcSeqScrollDIV";
			TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);
			if(pSystem.getIs508()) {
				String skipStartId = pId + "-skipstart";
				if(!"-skipstart".equals(skipStartId))
					TagRenderer.writeAttribute(out, "id", skipStartId, encode);
				String skipTabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", skipTabIndex, encode);
				String skipTi = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", skipTi, encode);	
				StringBuffer skipTitle = new StringBuffer();
				List params = new ArrayList();
				params.add(pAccessibilityDescription);
				params.add(pItems.getLength() + "");
				params.add("#SAPUR_SKIPSTART");
				skipTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_LIST", params, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", skipTitle, encode);
			}
			boolean writeParameter1 = false;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQENTER().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQENTER().trim());
				writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQENTER().trim().endsWith(";");
				if(writeParameter1)
					out.write("(");
				else
					out.write("\"");
			}
			if(writeParameter1) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}						
			TagRenderer.writeTagRightChar(out);
			// Same tab table as in the connector layout except that no width attribute is written.
			TagRenderer.writeBeginTag(out, "table");{
			String tblId = pId + "-tbl";
			if(!"-tbl".equals(tblId))
				TagRenderer.writeAttribute(out, "id", tblId, encode);
			String tableClass = "urPcSeqTABLE";
			TagRenderer.writeAttribute(out, "class", tableClass, encode);
			String tableBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", tableBorder, encode);
			String tableCellPadding = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellpadding", tableCellPadding, // Cellpadding space inside cell
					encode);
			String tableCellSpacing = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellspacing", tableCellSpacing, // Cellspacing space between cells
					encode);
			// -9999 marks the title item as the selected one
			if(pHasTitle && pTitleSelected) {
				// Same title-selected rule as in the connector layout.
				String selectedTabValue = String.valueOf(-9999);
				TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
				String focusedTabValue = String.valueOf(-9999);
				TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
			} else {
				String selectedTabValue = String.valueOf(pSelectedIndex);
				TagRenderer.writeAttribute(out, "selectedtab", selectedTabValue, encode);
				String focusedTabValue = String.valueOf(pSelectedIndex);
				TagRenderer.writeAttribute(out, "focusedtab", focusedTabValue, encode);
			}
			String tabCountValue = String.valueOf(pItems.getLength());
			TagRenderer.writeAttribute(out, "tabcount", tabCountValue, encode); 
			// Same paging values as the connector layout, e.g. index 4 with 3 visible gives
			// starttab 3, tabpage 1, vistabs 3.
			String startTabValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems);
			TagRenderer.writeAttribute(out, "starttab", startTabValue, encode);
			String tabPageValue = String.valueOf((int)Math.floor(pSelectedIndex / pMaxVisibleItems));
			TagRenderer.writeAttribute(out, "tabpage", tabPageValue, encode);
			String visTabsValue = String.valueOf(pMaxVisibleItems);
			TagRenderer.writeAttribute(out, "vistabs", visTabsValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tbody");{
			TagRenderer.writeTagRightChar(out);
			//START SEQUENCE CONTROL ROW
			renderPatternContainerSequenceControlFragment(manager,pControl, 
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
					pHasContentConnector
					);
			//END SEQUENCE CONTROL ROW
			}TagRenderer.writeEndTag(out, "tbody");}TagRenderer.writeEndTag(out, "table");
			}TagRenderer.writeEndTag(out, "div");
			}TagRenderer.writeEndTag(out, "td");
			// Same icon cell as the connector layout, except that with neither menu nor buttons
			// the cell is left empty.
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer iconCellClass = new StringBuffer();
			iconCellClass.append("urPcIcoCel");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				iconCellClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				iconCellClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				iconCellClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", iconCellClass, encode);
			TagRenderer.writeTagRightChar(out);
			// Option menu markup identical to the connector layout: focusable space image, mid,
			// alt text and PCOPTIONMENU handlers.
			if(pHasOptionMenu) {
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				String menuId = pId + "-menu";
				if(!"-menu".equals(menuId))
					TagRenderer.writeAttribute(out, "id", menuId, encode);
				String menuMid = pOptionMenuId;
				if(!"".equals(menuMid))
					TagRenderer.writeAttribute(out, "mid", menuMid, encode);					
				String menuSpacerSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", menuSpacerSrc, encode);
				StringBuffer menuIconClass = new StringBuffer();
				menuIconClass.append("urPcMenuIco");
				if(pDesign == PatternContainerDesign.TRANSPARENT) {
					menuIconClass.append("Trn");
				}
				else if (pDesign == PatternContainerDesign.PLAIN) {
					menuIconClass.append("Pln");
				}
				else if(pDesign == PatternContainerDesign.FILL) {
					menuIconClass.append("Fll");
				}
				TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
				if (pSystem.getIs508()) {
					StringBuffer menuAlt = new StringBuffer();
					List params = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", params, manager.getRenderContext().getLocale()));
					menuAlt.append(" ").append(pAccessibilityDescription).append(". ");
					List keyParams = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU_KEY", keyParams, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				} else {
					StringBuffer menuAlt = new StringBuffer();
					List params = new ArrayList();
					menuAlt.append(TagRenderer.translate("#SAPUR_PC_MENU", params, manager.getRenderContext().getLocale()));
					menuAlt.append(" ").append(pAccessibilityDescription).append(". ");
					menuAlt.append("");
					TagRenderer.writeAttribute(out, "alt", menuAlt, encode);
				}
					boolean writeParameter2 = true;
					if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0) {
						out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
						writeParameter2 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
						if(writeParameter2)
							out.write("(");
						else
							out.write("\"");					
					} else
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCOPTIONMENU);
					if(writeParameter2) {
						TagRenderer.writeEventParameter(out, pId, "", true);	
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);	
					}
					boolean writeParameter3 = true;
					if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().length() != 0) {
						out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim());
						writeParameter3 = !((IPatternContainerSequence)pControl).getPCOPTIONMENU().trim().endsWith(";");
						if(writeParameter3)
							out.write("(");
						else
							out.write("\"");					
					} else
						TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCOPTIONMENU);
					if(writeParameter3) {
						TagRenderer.writeEventParameter(out, pId, "", true);	
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);	
					}						
					TagRenderer.writeTagRightChar(out);
					}TagRenderer.writeEndTag(out, "img");
				}
			// Additional buttons are rendered the same way, skipping nulls.
			if(pHasAdditionalButtons) {
				ListIterator buttonIter = pAdditionalButtons.getListIterator();
				while(buttonIter.hasNext()) {
					IPatternContainerIconButton pAdditionalButton = (IPatternContainerIconButton)buttonIter.next();
					if(pAdditionalButton != null)
						manager.render(pAdditionalButton);
				}
			}
			}TagRenderer.writeEndTag(out, "td");
			}TagRenderer.writeEndTag(out, "tr");
			}TagRenderer.writeEndTag(out, "tbody");
			}TagRenderer.writeEndTag(out, "table");
			}TagRenderer.writeEndTag(out, "td");
			// Right edge cells of the single header row: mid-right spacer and header-right cell.
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer rightSpacerClass = new StringBuffer();
			rightSpacerClass.append("urPcSpcVertMidRght");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				rightSpacerClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				rightSpacerClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				rightSpacerClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", rightSpacerClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String rightSpacerSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", rightSpacerSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");{
			StringBuffer headRightClass = new StringBuffer();
			headRightClass.append("urPcHdRight");
			if(pDesign == PatternContainerDesign.TRANSPARENT) {
				headRightClass.append("Trn");
			}
			else if (pDesign == PatternContainerDesign.PLAIN) {
				headRightClass.append("Pln");
			}
			else if(pDesign == PatternContainerDesign.FILL) {
				headRightClass.append("Fll");
			}
			TagRenderer.writeAttribute(out, "class", headRightClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "width", "1", encode);
			String headRightSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", headRightSrc, encode);
			TagRenderer.writeTagRightChar(out);						
			}TagRenderer.writeEndTag(out, "img");
			}TagRenderer.writeEndTag(out, "td");
			}TagRenderer.writeEndTag(out, "tr");
			}TagRenderer.writeEndTag(out, "tbody");
		}
		
		// Body tbody, hidden with display:none when pCollapsed; it holds a top spacer row and the
		// content row, and the footer follows in its own tbody.
		TagRenderer.writeBeginTag(out, "tbody");{
		_style_collector = new StringBuffer();
		String bodyId = pId + "-tbd";
		if(!"-tbd".equals(bodyId))
			TagRenderer.writeAttribute(out, "id", bodyId, encode);
		// Same condition as the collapsed attribute on the outer table.
		if(pCollapsed) {
			String collapsedDisplay = "none";
			_style_collector.append("display:").append(collapsedDisplay).append(";");
		}
		if(_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		// Top spacer row of five cells, one per column of the outer grid, each classed by design.
		TagRenderer.writeBeginTag(out, "tr");{
		StringBuffer rowHdContClass = new StringBuffer();
		rowHdContClass.append("urPcSpcRowHdCont");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			rowHdContClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			rowHdContClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			rowHdContClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", rowHdContClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer rowHdLftClass = new StringBuffer();
		rowHdLftClass.append("urPcSpcHorLft");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			rowHdLftClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			rowHdLftClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			rowHdLftClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", rowHdLftClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String rowHdLftSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", rowHdLftSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer rowHdLftMidClass = new StringBuffer();
		rowHdLftMidClass.append("urPcSpcHorLftMid");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			rowHdLftMidClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			rowHdLftMidClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			rowHdLftMidClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", rowHdLftMidClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String rowHdLftMidSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", rowHdLftMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer rowHdMidClass = new StringBuffer();
		rowHdMidClass.append("urPcSpcHorMid");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			rowHdMidClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			rowHdMidClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			rowHdMidClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", rowHdMidClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String rowHdMidSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", rowHdMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer rowHdMidRghtClass = new StringBuffer();
		rowHdMidRghtClass.append("urPcSpcHorMidRght");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			rowHdMidRghtClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			rowHdMidRghtClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			rowHdMidRghtClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", rowHdMidRghtClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String rowHdMidRghtSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", rowHdMidRghtSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer rowHdRghtClass = new StringBuffer();
		rowHdRghtClass.append("urPcSpcHorRght");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			rowHdRghtClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			rowHdRghtClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			rowHdRghtClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", rowHdRghtClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String rowHdRghtSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", rowHdRghtSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		}TagRenderer.writeEndTag(out, "tr");
		// Content row: notch, left spacer, the full-width content cell, then right spacer and
		// right edge.
		TagRenderer.writeBeginTag(out, "tr");{
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer bodyNotchClass = new StringBuffer();
		bodyNotchClass.append("urPcBdyNotch");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyNotchClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyNotchClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			bodyNotchClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", bodyNotchClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String bodyNotchSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", bodyNotchSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer bodyVertLftClass = new StringBuffer();
		bodyVertLftClass.append("urPcSpcVertLftMid");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyVertLftClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyVertLftClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			bodyVertLftClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", bodyVertLftClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String bodyVertLftSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", bodyVertLftSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		// The content cell takes the remaining width and top-aligns the step content.
		TagRenderer.writeBeginTag(out, "td");{
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		// The class holds two names, e.g. "urPcBodyTrn urPcBodyBdrTrn"; for a design other than
		// the three the buffer stays empty.
		StringBuffer bodyClass = new StringBuffer();	
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyClass.append("urPcBodyTrn urPcBodyBdrTrn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyClass.append("urPcBodyPln urPcBodyBdrPln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			bodyClass.append("urPcBodyFll urPcBodyBdrFll");
		}
		TagRenderer.writeAttribute(out, "class", bodyClass, encode);
		TagRenderer.writeTagRightChar(out);
		// Div -bd holds one content div per item followed by the optional title content div.
		TagRenderer.writeBeginTag(out, "div");{
		String bodyDivId = pId + "-bd";
		if(!"-bd".equals(bodyDivId))
			TagRenderer.writeAttribute(out, "id", bodyDivId, encode);
		String bodyDivClass = "urPcCtntBdy";
		TagRenderer.writeAttribute(out, "class", bodyDivClass, encode);
		TagRenderer.writeTagRightChar(out);
		//|||||||||||||||||||||||||||||||||||||||||||||||||||||					   
		//ITEM CONTENT
		//|||||||||||||||||||||||||||||||||||||||||||||||||||||
		if(pMaxVisibleItems == pSelectedIndex && pSelectedIndex == (pItems.getLength() - 1)) {
			// Every item's content div is written, visible or not, with the same window split as
			// the header; e.g. first = last = 3 for 4 items, 3 visible, index 3.
			ListIterator itemIter = pItems.getListIterator();
			while(itemIter.hasNext()) {
				IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
				this.renderPatternContainerSequenceItemContentFragment(manager, pControl,
						pId,
						pItem,
						pItems.getLength(),
						pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
						pSelectedIndex,
						pItems.getCurrentIndex(),
						pDesign,
						pHasTitleContent,
						pTitleSelected);
			}
		} else {
			// Regular window first..first + pMaxVisibleItems - 1 in every other case.
			ListIterator itemIter = pItems.getListIterator();
			while(itemIter.hasNext()) {
				IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
				this.renderPatternContainerSequenceItemContentFragment(manager, pControl,
						pId,
						pItem,
						pItems.getLength(),
						pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
						pSelectedIndex,
						pItems.getCurrentIndex(),
						pDesign,
						pHasTitleContent,						
						pTitleSelected);
			}
		}
		//|||||||||||||||||||||||||||||||||||||||||||||||||||||
		//TITLE CONTENT
		//|||||||||||||||||||||||||||||||||||||||||||||||||||
		if(pHasTitle) {
			// Title content div, id -cnt-tit, written after all item divs.
			TagRenderer.writeBeginTag(out, "div");{
			String titleDivId = pId + "-cnt-tit";
				if(!"-cnt-tit".equals(titleDivId))
					TagRenderer.writeAttribute(out, "id", titleDivId, encode);	
			StringBuffer titleDivClass = new StringBuffer();
				// pHasTitle is already true inside this block, so only pTitleSelected decides
				// between urPcSeqDspSel and urPcSeqDsp.
				if(pHasTitle && pTitleSelected)
					titleDivClass.append("urPcSeqDspSel");
				else
					titleDivClass.append("urPcSeqDsp");
				TagRenderer.writeAttribute(out, "class",   
						titleDivClass, encode);
			TagRenderer.writeTagRightChar(out);
				// With title content each non-null content item of pTitleItem is rendered, so
				// pTitleItem must be non-null or getContentItems throws NullPointerException;
				// without content a single space is written into the div.
				if(pHasTitleContent) { //Render content
					ListIterator contentIter = pTitleItem.getContentItems().getListIterator();  					 
					while(contentIter.hasNext()){
						IPatternContainerContentItem pContentItem = (IPatternContainerContentItem)contentIter.next();
						if(pContentItem != null) {
							manager.render(pContentItem);
						}
					}						
				}
				else {
					TagRenderer.writeSpace(out);
				}
			}TagRenderer.writeEndTag(out, "div");                 
		}//end if pHasTitle
		}TagRenderer.writeEndTag(out, "div");
		}TagRenderer.writeEndTag(out, "td");
		// Right spacer and right edge close the content row.
		TagRenderer.writeBeginTag(out, "td");{	
		StringBuffer bodyRightSpacerClass = new StringBuffer();
		bodyRightSpacerClass.append("urPcSpcVertMidRght");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyRightSpacerClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyRightSpacerClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			bodyRightSpacerClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", bodyRightSpacerClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String bodyRightSpacerSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", bodyRightSpacerSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer bodyRightClass = new StringBuffer();
		bodyRightClass.append("urPcBdyRight");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			bodyRightClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			bodyRightClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			bodyRightClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", bodyRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String bodyRightEdgeSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", bodyRightEdgeSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		}TagRenderer.writeEndTag(out, "tr");
		}TagRenderer.writeEndTag(out, "tbody");
		//||||||||||||||||||||||||||||||||||||||
		//FT
		//||||||||||||||||||||||||||||||||||||||
		TagRenderer.writeBeginTag(out, "tbody");{
		// Footer tbody: a spacer row of five cells, then the footer row whose middle cell holds a
		// nested two-cell table and, in accessibility mode, the skip-to-start markup.
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");{
		StringBuffer footRowClass = new StringBuffer();
		footRowClass.append("urPcSpcRowContFt");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footRowClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footRowClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footRowClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footRowClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footLftClass = new StringBuffer();
		footLftClass.append("urPcSpcHorLft");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footLftClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footLftClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footLftClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footLftClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footLftSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footLftSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");	{
		StringBuffer footLftMidClass = new StringBuffer();
		footLftMidClass.append("urPcSpcHorLftMid");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footLftMidClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footLftMidClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footLftMidClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footLftMidClass, encode);			
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footLftMidSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footLftMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footMidClass = new StringBuffer();
		footMidClass.append("urPcSpcHorMid");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footMidClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footMidClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footMidClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footMidClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footMidSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footMidSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footMidRghtClass = new StringBuffer();
		footMidRghtClass.append("urPcSpcHorMidRght");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footMidRghtClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footMidRghtClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footMidRghtClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footMidRghtClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footMidRghtSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footMidRghtSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footRghtClass = new StringBuffer();
		footRghtClass.append("urPcSpcHorRght");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footRghtClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footRghtClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footRghtClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footRghtClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footRghtSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footRghtSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		}TagRenderer.writeEndTag(out, "tr");
		//--------------------------------------- FooterRow ----------------------------------------------------------------
		TagRenderer.writeBeginTag(out, "tr");{
		// Footer row cells follow the same notch, left spacer, middle, right spacer, right edge
		// order as the content row, keeping the five columns aligned.
		StringBuffer footerClass = new StringBuffer();
		footerClass.append("urPcFt");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footerClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footerClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footerClass.append("Fll");
		}				
		TagRenderer.writeAttribute(out, "class", footerClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footNotchClass = new StringBuffer();
		footNotchClass.append("urPcFtNotch");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footNotchClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footNotchClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footNotchClass.append("Fll");
		}
		TagRenderer.writeAttribute(out, "class", footNotchClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footNotchSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footNotchSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footVertLftClass = new StringBuffer();
		footVertLftClass.append("urPcSpcVertLftMid");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footVertLftClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footVertLftClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footVertLftClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footVertLftClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footVertLftSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footVertLftSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		//--------------------------------------- FtVertMid ----------------------------------------------------------------
		TagRenderer.writeBeginTag(out, "td");{
		TagRenderer.writeTagRightChar(out);
		// Nested full-width table in the footer's middle cell: a wide cell classed urPcFtBgC and a
		// 1px-wide cell holding an image classed urPcFtBrand, both with the design suffix.
		TagRenderer.writeBeginTag(out, "table");{
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode); 
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);
		//-------------------------------------- FtBgCorner TABLE -----------------------------------------------------------
		TagRenderer.writeBeginTag(out, "tbody");{
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");{
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footBgClass = new StringBuffer();
		footBgClass.append("urPcFtBgC");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footBgClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footBgClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footBgClass.append("Fll");
		}				
		TagRenderer.writeAttribute(out, "class", footBgClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		String footBgSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footBgSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		StringBuffer footBrandClass = new StringBuffer();
		footBrandClass.append("urPcFtBrand");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footBrandClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footBrandClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footBrandClass.append("Fll");
		}				
		TagRenderer.writeAttribute(out, "class", footBrandClass, encode);
		String footBrandSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footBrandSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		}TagRenderer.writeEndTag(out, "tr");
		}TagRenderer.writeEndTag(out, "tbody");						
		}TagRenderer.writeEndTag(out, "table");
		// Accessibility mode writes the skip-to-start markup inside the footer middle cell, after
		// the nested table, passing the id, the key "PCSeq" and the accessibility description.
		if (pSystem.getIs508()) {
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PCSeq", pAccessibilityDescription);
		}
		}TagRenderer.writeEndTag(out, "td");
		//--------------------------------------- FtRight ----------------------------------------------------------------
		TagRenderer.writeBeginTag(out, "td");{
		// Right spacer and right edge finish the footer row.
		StringBuffer footRightSpacerClass = new StringBuffer();
		footRightSpacerClass.append("urPcSpcVertMidRght");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footRightSpacerClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footRightSpacerClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footRightSpacerClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footRightSpacerClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footRightSpacerSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footRightSpacerSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		StringBuffer footRightClass = new StringBuffer();
		footRightClass.append("urPcFtRight");
		if(pDesign == PatternContainerDesign.TRANSPARENT) {
			footRightClass.append("Trn");
		}
		else if (pDesign == PatternContainerDesign.PLAIN) {
			footRightClass.append("Pln");
		}
		else if(pDesign == PatternContainerDesign.FILL) {
			footRightClass.append("Fll");
		}			
		TagRenderer.writeAttribute(out, "class", footRightClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String footRightSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", footRightSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		}TagRenderer.writeEndTag(out, "tr");						
		}TagRenderer.writeEndTag(out, "tbody");
		}TagRenderer.writeEndTag(out, "table");
		//JS-CLIENTFUNCTION
		if(pTitleSelected) {
			// Both branches emit the same deferred script calling the PCSEQCREATE client function
			// with the id; it is written after the closing table tag, when all elements the markup
			// above defines are already in the output.
			TagRenderer.writeBeginTag(out, "script");{
			// defer is written with an empty value and the encode flag false.
			TagRenderer.writeAttribute(out, "defer", "", false);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeFunctionCallEnd(out);
			}TagRenderer.writeEndTag(out, "script");
		}
		else {
			TagRenderer.writeBeginTag(out, "script");{
			TagRenderer.writeAttribute(out, "defer", "", false);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeFunctionCallBegin(out, ClientEvent.PCSEQCREATE);
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeFunctionCallEnd(out);
			}TagRenderer.writeEndTag(out, "script");						
		}
	}
	
	/**
	 * Writes one tr for the step row: the title cells when pHasTitle, the previous cell, three
	 * cells per item, one next cell, and the pager cell when pScrollableItems. It branches on the
	 * same condition as the connector row in the caller, so both rows use the same window.
	 */
	public void renderPatternContainerSequenceControlFragment(
			IRenderManager manager,
			IControl pControl, 
			String pId, 
			PatternContainerDesign pDesign , 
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
			boolean pHasContentConnector)
	{
		// Like every fragment method here, it fetches writer and system object from the manager,
		// so it can be called on its own with just a manager and its parameters.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		// The tr is opened without braces and closed by the writeEndTag at the end, so every path
		// through this method must reach that call.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Title cells come first in the row, before the previous cell.
		if(pHasTitle) {
			this.renderPatternContainerSequenceTitleFragment(manager,
					pControl, 
					pId,
					pTitleSelected,
					pTitleItem,
					pItems.getLength(),
					pSelectedIndex,
					pHasTitleContent
				);
		}
		// Single-index window: pSelectedIndex equals pMaxVisibleItems and is the last index, so
		// first = last = pSelectedIndex; e.g. 4 items, 3 visible, index 3 shows only item 3.
		if(pMaxVisibleItems == pSelectedIndex) {
			if(pSelectedIndex == (pItems.getLength() - 1)) { //the visible range shrinks to the selected item
				this.renderPatternContainerSequencePreviousFragment(manager,
						pControl, 
						pId, 
						pItems.getLength(),
						pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
						pSelectedIndex,
						pDesign,
						pTitleSelected,
						pHasTitle
					);														
				ListIterator itemIter = pItems.getListIterator();
				while(itemIter.hasNext()) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
					this.renderPatternContainerSequenceItemFragment(manager, 
							pControl,
							pId,
							pItem,
							pItems.getLength(),
							pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							pSelectedIndex,
							pItems.getCurrentIndex(),
							pDesign,
							pTitleSelected,
							pHasTitle);
				}
				// The next fragment is called for every item but writes only for the item whose
				// index equals the last visible index, so one next cell results.
				ListIterator nextIter = pItems.getListIterator();
				while(nextIter.hasNext()) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) nextIter.next();
					this.renderPatternContainerSequenceNextFragment(manager,
							pControl, 
							pId,
							pItems.getLength(),
							pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							pSelectedIndex,
							pItems.getCurrentIndex(),
							pItem,
							pTitleSelected);
				}
			} else {
				// pSelectedIndex equals pMaxVisibleItems but is not the last index; e.g. 6 items,
				// 3 visible, index 3 gives window 3..5.
				this.renderPatternContainerSequencePreviousFragment(manager, 
						pControl, 
						pId, 
						pItems.getLength(),
						pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
						pSelectedIndex,
						pDesign,
						pTitleSelected,
						pHasTitle);
				ListIterator itemIter = pItems.getListIterator();
				while(itemIter.hasNext()) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
					this.renderPatternContainerSequenceItemFragment(manager, 
							pControl,
							pId,
							pItem,
							pItems.getLength(),
							pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
							pSelectedIndex,
							pItems.getCurrentIndex(),
							pDesign,
							pTitleSelected,
							pHasTitle);
				}
				// If the page would run past the list, the next cell is anchored at the real last
				// index; e.g. 5 items, 3 visible, index 4: first 3, 3 + 3 = 6 > 5, so the next
				// cell goes to index 4 rather than 5, which no item has. The item cells above
				// still receive 5 as their last index.
				if(((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems) > pItems.getLength()) { //Last Item Next
					ListIterator nextIter = pItems.getListIterator();
					while(nextIter.hasNext()) {
						IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) nextIter.next();
						this.renderPatternContainerSequenceNextFragment(manager,
								pControl, 
								pId,
								pItems.getLength(),
								pMaxVisibleItems,
								(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
								pItems.getLength() - 1,
								pSelectedIndex,
								pItems.getCurrentIndex(),
								pItem,
								pTitleSelected);
					}
				} else {
					// Full page: the next cell sits at first + pMaxVisibleItems - 1; e.g. 6 items,
					// 3 visible, index 3: 3 + 3 = 6 is not greater than 6, so it goes to index 5.
					ListIterator nextIter = pItems.getListIterator();
					while(nextIter.hasNext()) {
						IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) nextIter.next();
						this.renderPatternContainerSequenceNextFragment(manager,
								pControl, 
								pId,
								pItems.getLength(),
								pMaxVisibleItems,
								(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
								(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
								pSelectedIndex,
								pItems.getCurrentIndex(),
								pItem,
								pTitleSelected);
					}					
				}
			}
		}
		else {
			// Every other selected index uses the regular window for the previous cell and the
			// items.
			this.renderPatternContainerSequencePreviousFragment(manager, 
					pControl,
					pId, 
					pItems.getLength(),
					pMaxVisibleItems,
					(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
					(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
					pSelectedIndex,
					pDesign,
					pTitleSelected,
					pHasTitle
				);											
			ListIterator itemIter = pItems.getListIterator();
			while(itemIter.hasNext()) {
				IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) itemIter.next();
				this.renderPatternContainerSequenceItemFragment(manager,
						pControl, 
						pId,
						pItem,
						pItems.getLength(),
						pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
						(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
						pSelectedIndex,
						pItems.getCurrentIndex(),
						pDesign,
						pTitleSelected,
						pHasTitle
					);
			}
			// Same clamp as above, e.g. 7 items, 3 visible, index 6: 6 + 3 = 9 > 7, so the next
			// cell goes to index 6, the last item.
			if(((int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems) > pItems.getLength()) { //Last Item Next
				ListIterator nextIter = pItems.getListIterator();
				while(nextIter.hasNext()) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) nextIter.next();
					this.renderPatternContainerSequenceNextFragment(manager,
							pControl, 
							pId,
							pItems.getLength(),
							pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							pItems.getLength() - 1,
							pSelectedIndex,
							pItems.getCurrentIndex(),
							pItem,
							pTitleSelected);
				}											
			}
			else {
				ListIterator nextIter = pItems.getListIterator();
				while(nextIter.hasNext()) {
					IPatternContainerSequenceItem pItem = (IPatternContainerSequenceItem) nextIter.next();
					this.renderPatternContainerSequenceNextFragment(manager,
							pControl, 
							pId,
							pItems.getLength(),
							pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems,
							(int)Math.floor(pSelectedIndex / pMaxVisibleItems) * pMaxVisibleItems + pMaxVisibleItems - 1,
							pSelectedIndex,
							pItems.getCurrentIndex(),
							pItem,
							pTitleSelected);
				}
			}
		}
		
		// Pager cell fills the rest of the row and aligns to the far side: left in right-to-left
		// layouts, right otherwise.
		if(pScrollableItems) {
			TagRenderer.writeBeginTag(out, "td");{
			TagRenderer.writeAttribute(out, "valign", "bottom", encode);
			TagRenderer.writeAttribute(out, "nowrap", "nowrap", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			if(pSystem.getIsRTL()) {
				String alignValue = "left";
				TagRenderer.writeAttribute(out, "align", alignValue, encode);
			}
			else {
				String alignValue = "right";
				TagRenderer.writeAttribute(out, "align", alignValue, encode);
			}
			String pagerId = pId + "-pag";
			if(!"-pag".equals(pagerId))
				TagRenderer.writeAttribute(out, "id", pagerId, encode);				
			String pagerClass = "urPcSeqPagCell";
			TagRenderer.writeAttribute(out, "class", pagerClass, encode);
			TagRenderer.writeTagRightChar(out);
			// A null paginator leaves the cell empty, but the cell is still written, so the row
			// keeps its column count.
			if(pPaginator != null)
				manager.render(pPaginator);
			}TagRenderer.writeEndTag(out, "td");
		}
		TagRenderer.writeEndTag(out, "tr");
	}

	/**
	 * Writes the title's three step-row cells: a left edge (-tit-a), the title text cell (-tit)
	 * and a right edge (-tit-n). Its handlers address the title with tab index -9999, the same
	 * value the tab table carries when the title is selected.
	 */
	public void renderPatternContainerSequenceTitleFragment(
			IRenderManager manager,
			IControl pControl, 
			String pId,
			boolean pTitleSelected,
			IPatternContainerSequenceItem pTitleItem,
			int pTabCount, 
			int pSelectedIndex,
			boolean pHasTitleContent)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		// Top-aligned left edge cell with a 1px image classed urPcSeqTitLtImg.
		TagRenderer.writeBeginTag(out, "td");{
		TagRenderer.writeAttribute(out, "valign", "top", encode);				
		String titleLeftId = pId + "-tit-a";
		if(!"-tit-a".equals(titleLeftId))
			TagRenderer.writeAttribute(out, "id", titleLeftId, encode);
		String titleLeftClass = "urPcSeqTitLt";
		TagRenderer.writeAttribute(out, "class", titleLeftClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		TagRenderer.writeAttribute(out, "class", "urPcSeqTitLtImg", encode);
		String titleLeftSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", titleLeftSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		String titleId = pId + "-tit";
		if(!"-tit".equals(titleId))
			TagRenderer.writeAttribute(out, "id", titleId, encode);
		String titleNowrap = "";
		TagRenderer.writeAttribute(out, "nowrap", titleNowrap, encode);
		// Only a title with content is clickable: it gets urPcSeqTitOn with click and keydown
		// handlers; without content it gets urPcSeqTitOff and no handlers.
		if(pHasTitleContent) {
			String titleOnClass = "urPcSeqTitOn";	
			TagRenderer.writeAttribute(out, "class", titleOnClass, encode);
			boolean writeParameter = true;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());				
				writeParameter = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
				if(writeParameter)
					out.write("(");
				else
					out.write("\"");
			}else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
			// Click arguments: id, -9999 for the title, the current selected index, then true
			// where item cells pass false.
			if(writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, -9999, 0, false);
				TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter1 = true;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());				
				writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
				if(writeParameter1)
					out.write("(");
				else
					out.write("\"");				
			}else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
			// Keydown arguments: id, -9999, the item count passed in as pTabCount, and the event
			// object.
			if(writeParameter1) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, -9999, 0, false);
				TagRenderer.writeEventParameter(out, pTabCount, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}	
		}
		else {
			String titleOffClass = "urPcSeqTitOff";
			TagRenderer.writeAttribute(out, "class", titleOffClass, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "span");{
		String titleTextId = pId + "-tit-txt";
		if(!"-tit-txt".equals(titleTextId))
			TagRenderer.writeAttribute(out, "id", titleTextId, encode);
		// Both branches write the same class and, in accessibility mode, the same title:
		// translated item label, a space, the title text, ".", then the translated selected text.
		if(pTitleSelected) {
			String titleTextClass = "urPcTitTxt";
			TagRenderer.writeAttribute(out, "class", titleTextClass, encode);
			if(pSystem.getIs508()) {
				String titleTabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", titleTabIndex, encode);
				String titleTi = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", titleTi, encode);
				StringBuffer titleAccessible = new StringBuffer();
				List params = new ArrayList();
				titleAccessible.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params, manager.getRenderContext().getLocale()));
				titleAccessible.append(" ").append(pTitleItem.getTitle()).append(".");
				List keyParams = new ArrayList();
				titleAccessible.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED", keyParams, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", titleAccessible, encode);				
			}
		} else {
			String titleTextClass = "urPcTitTxt";
			TagRenderer.writeAttribute(out, "class", titleTextClass, encode);
			if(pSystem.getIs508()) {
				String titleTabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", titleTabIndex, encode);
				String titleTi = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", titleTi, encode);
				StringBuffer titleAccessible = new StringBuffer();
				List params = new ArrayList();
				titleAccessible.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params, manager.getRenderContext().getLocale()));
				titleAccessible.append(" ").append(pTitleItem.getTitle()).append(".");
				List keyParams = new ArrayList();
				titleAccessible.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED", keyParams, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", titleAccessible, encode);
			}
		}
		TagRenderer.writeTagRightChar(out);
		// The title text goes through UrBaseRenderer with the item's text direction, so pTitleItem
		// must be non-null here.
		UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
		pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTitleItem.getTextDirection(), pTitleItem.getTitle());
		}TagRenderer.writeEndTag(out, "span");
		}TagRenderer.writeEndTag(out, "td");
		// Top-aligned right edge cell with a 1px image classed urPcSeqTitRtImg.
		TagRenderer.writeBeginTag(out, "td");{
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		String titleRightCellId = pId + "-tit-n";
		if(!"-tit-n".equals(titleRightCellId))
			TagRenderer.writeAttribute(out, "id", titleRightCellId, encode);
		String titleRightCellClass = "urPcSeqTitRt";
		TagRenderer.writeAttribute(out, "class", titleRightCellClass, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		TagRenderer.writeAttribute(out, "class", "urPcSeqTitRtImg", encode);
		String titleRightCellSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", titleRightCellSrc, encode);
		TagRenderer.writeTagRightChar(out);		
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");	
	}
	
	/**
	 * Writes the three connector cells for one item, above its three step-row cells. With window
	 * 3..5: the -ca cell is hidden for indexes 3 and below and above 5, so the window's first item
	 * shows no leading connector; the -cn cell is hidden outside 3..5 and also for TERMINATOR and
	 * INTERMEDIATE items; the -c cell is hidden only outside 3..5.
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
			boolean pHasTitle)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag(out, "td");{
		TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
		_style_collector = new StringBuffer();
		String caId = pId + "-itm-" + pTabIndex + "-ca";
		if(!("-itm-" + pTabIndex + "-ca").equals(caId))
			TagRenderer.writeAttribute(out, "id", caId, encode);
		// Uses <= so the first visible index is hidden too, the same rule the step row's angle
		// cell follows.
		if(pTabIndex <= pFirstVisibleItemIndex || pTabIndex > pLastVisibleItemIndex) {
			String caDisplay = "none";
			_style_collector.append("display:").append(caDisplay).append(";");
		}
		if(_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String caSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", caSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");{
		TagRenderer.writeAttribute(out, "class", "urPcCon", encode);
		_style_collector = new StringBuffer();
		String cnId = pId + "-itm-" + pTabIndex + "-cn";
		if(!("-itm-" + pTabIndex + "cn").equals(cnId))
			TagRenderer.writeAttribute(out, "id", cnId, encode);
		// Hidden outside the window or for terminator and intermediate items, whatever the window.
		if((pTabIndex  < pFirstVisibleItemIndex ||
				pTabIndex > pLastVisibleItemIndex) ||
				pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR ||
				pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
			String cnDisplay = "none";
			_style_collector.append("display:").append(cnDisplay).append(";");
		}
		if(_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String cnSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", cnSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		// The -c cell has no fixed urPcCon class; its class reflects selection instead.
		TagRenderer.writeBeginTag(out, "td");{
		_style_collector = new StringBuffer();
		String cId = pId + "-itm-" + pTabIndex + "-c";
		if(!("-itm-" + pTabIndex + "-c").equals(cId))
			TagRenderer.writeAttribute(out, "id", cId, encode);
		StringBuffer cClass = new StringBuffer();
		// With a title present and selected every item's cell is off; otherwise only the selected
		// index gets urPcConOn.
		if(pHasTitle && pTitleSelected)
			cClass.append("urPcConOff");
		else {
			if(pTabIndex == pSelectedIndex)
				cClass.append("urPcConOn");
			else
				cClass.append("urPcConOff");
		}
		TagRenderer.writeAttribute(out, "class", cClass, encode);
		if((pTabIndex  < pFirstVisibleItemIndex ||
				pTabIndex > pLastVisibleItemIndex)) {
			String cDisplay = "none";
			_style_collector.append("display:").append(cDisplay).append(";");
		}
		if(_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "width", "1", encode);
		String cSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", cSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
	}
	
	/**
	 * Writes the single -p cell before the items. Its class combines two flags: FirstAngOn when
	 * the first visible item is the selected one and the title is not both present and selected,
	 * and PrevOn when the window does not start at 0. E.g. window 3..5 with index 3 gives
	 * urPcSeqFirstAngOnPrevOn; window 0..2 with index 1 gives urPcSeqFirstAngOffPrevOff.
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
			boolean pHasTitle
			)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag(out, "td");{
		String prevId = pId + "-p";
		if(!"-p".equals(prevId))
			TagRenderer.writeAttribute(out, "id", prevId, encode);				
		if(pHasTitle && pTitleSelected) {
			if(pFirstVisibleItemIndex == 0) {
				String prevClass = "urPcSeqFirstAngOffPrevOff";
				TagRenderer.writeAttribute(out, "class", prevClass, encode);
			} else {
				String prevClass = "urPcSeqFirstAngOffPrevOn";
				TagRenderer.writeAttribute(out, "class", prevClass, encode);
			}
		} else {
			if(pFirstVisibleItemIndex == pSelectedIndex) { //first visible item is selected
				if(pFirstVisibleItemIndex == 0) {
					String prevClass = "urPcSeqFirstAngOnPrevOff";
					TagRenderer.writeAttribute(out, "class", prevClass, encode);						
				} else {
					String prevClass = "urPcSeqFirstAngOnPrevOn";
					TagRenderer.writeAttribute(out, "class", prevClass, encode);	
				}
				 
			} else {
				if(pFirstVisibleItemIndex == 0) {
					String prevClass = "urPcSeqFirstAngOffPrevOff";
					TagRenderer.writeAttribute(out, "class", prevClass, encode);
				} else {
					String prevClass = "urPcSeqFirstAngOffPrevOn";
					TagRenderer.writeAttribute(out, "class", prevClass, encode);
				}
			}
		}
		String prevValign = "top";
		TagRenderer.writeAttribute(out, "valign", prevValign, encode);
		TagRenderer.writeTagRightChar(out);
		// The image always has class urPcSeqPreFirstAng; only the cell's class changes.
		TagRenderer.writeBeginTag(out, "img");{
		TagRenderer.writeAttribute(out, "class", "urPcSeqPreFirstAng", encode);
		String prevSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", prevSrc, encode);
		TagRenderer.writeTagRightChar(out);
		}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
	}
	
	/**
	 * Writes three step-row cells for one item: angle (-a), step number (-n) and label
	 * (-itm-index). Non-terminator items get click and keydown handlers on the number and label
	 * cells, a status icon and accessibility titles; a TERMINATOR item gets fixed terminator
	 * classes, an empty number span, an empty label span and no handlers. Cells outside the window
	 * are hidden with display:none, not left out.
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
			boolean pHasTitle)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		//NORMAL STEPS
		if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.TERMINATOR) { //No Termination Screens
			//ANGLE
			TagRenderer.writeBeginTag(out, "td");{
			_style_collector = new StringBuffer();
			String angId = pId + "-itm-" + pTabIndex + "-a";
			if(!("-itm-" + pTabIndex + "-a").equals(angId))
				TagRenderer.writeAttribute(out, "id", angId, encode);
			// Angle class from selection: index - 1 selected gives urPcSeqAngOnOff, this index
			// selected gives urPcSeqAngOffOn, a selected title or any other case gives
			// urPcSeqAngOffOff; e.g. with index 4 selected, item 5 gets OnOff and item 4 OffOn.
			if(pTabIndex - 1 == pSelectedIndex) { //Prev is selected
				if(!pTitleSelected) {
					String angClass = "urPcSeqAngOnOff"; 
					TagRenderer.writeAttribute(out, "class", angClass, encode);
				} else {
					String angClass = "urPcSeqAngOffOff"; 
					TagRenderer.writeAttribute(out, "class", angClass, encode);
				}
			} else if(pTabIndex == pSelectedIndex) { 
					if(!pTitleSelected) {
						String angClass = "urPcSeqAngOffOn";
						TagRenderer.writeAttribute(out, "class", angClass, encode);
					} else {
						String angClass = "urPcSeqAngOffOff";
						TagRenderer.writeAttribute(out, "class", angClass, encode);
					}
			} else {
					String angClass = "urPcSeqAngOffOff";
					TagRenderer.writeAttribute(out, "class", angClass, encode);
			}
			// <= hides the first visible item's angle as well as those outside the window; e.g.
			// window 3..5 shows angles only for items 4 and 5.
			if((pTabIndex <= pFirstVisibleItemIndex ||
				pTabIndex > pLastVisibleItemIndex)){
				String angDisplay = "none";
				_style_collector.append("display:").append(angDisplay).append(";");
			}
			// Disabled items add cursor:default after any display rule, e.g.
			// "display:none;cursor:default;".
			if(!pItem.getEnabled()) {
				String angCursor = "default";
				_style_collector.append("cursor:").append(angCursor).append(";");
			}
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "class", "urPcSeqBetwAng", encode);
			String angSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", angSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			//STEP-NUMBER
			TagRenderer.writeBeginTag(out, "td");{
			_style_collector = new StringBuffer();
			String numId = pId + "-itm-" + pTabIndex + "-n";
			if(!("-itm-" + pTabIndex + "-n").equals(numId))
				TagRenderer.writeAttribute(out, "id", numId, encode);
			StringBuffer stepClass = new StringBuffer();
			// The first visible item uses the First variants. An item counts as selected when its
			// index is selected and the title is not both present and selected; otherwise enabled
			// items are Off and disabled ones OffDsbl.
			if(pTabIndex != pFirstVisibleItemIndex) {
				if(pTabIndex == pSelectedIndex && (!pHasTitle || !pTitleSelected)) {
					//On and visible
					stepClass.append("urPcSeqStpOn");
				} else if(pItem.getEnabled()){
					//Off and enabled
					stepClass.append("urPcSeqStpOff");
				} else {
					stepClass.append("urPcSeqStpOffDsbl");
				}
			} else {
				if(pTabIndex == pSelectedIndex && (!pHasTitle || !pTitleSelected)) { //First visible item is selected
					stepClass.append("urPcSeqStpFirstOn"); 
				} else if(pItem.getEnabled()) {
					//Off and enabled, first visible item is not selected
					stepClass.append("urPcSeqStpFirstOff");
				} else {
					stepClass.append("urPcSeqStpFirstOffDsbl");
				}
			}
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
			// INTERMEDIATE items are marked design INT, and their number cell is always hidden.
			if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
				String stepDesign = "INT";
				TagRenderer.writeAttribute(out, "design", stepDesign,encode);
			}
			if((pTabIndex < pFirstVisibleItemIndex ||
					pTabIndex > pLastVisibleItemIndex) ||
					pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE
			){
				String stepDisplay = "none";
				_style_collector.append("display:").append(stepDisplay).append(";");
			}
			// Click passes id, this index, the selected index and false; keydown passes id, this
			// index, the item count and the event object. A non-blank custom PCSEQCHANGE or
			// PCSEQKEYSELECT script from the control replaces the standard event, with a trailing
			// ';' again deciding whether arguments follow.
			boolean writeParameter = true;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());					
				writeParameter = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
				if(writeParameter)
					out.write("(");
				else
					out.write("\"");
			}else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);				
			if(writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
				TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
				TagRenderer.writeEventParameter(out, false, false, false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter1 = true;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());					
				writeParameter1 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
				if(writeParameter1)
					out.write("(");
				else
					out.write("\"");
			}else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
			if(writeParameter1) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
				TagRenderer.writeEventParameter(out, pTabCount, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}						
			// dsbl="true" marks disabled items; their handlers are still written.
			if(!pItem.getEnabled()) {
				String stepDsbl  = String.valueOf(true);
				TagRenderer.writeAttribute(out, "dsbl", stepDsbl, encode);
			}
			String stepNowrap = "";
			TagRenderer.writeAttribute(out, "nowrap", stepNowrap, encode);
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "span");{
			String stepNaId = pId + "-itm-" + pTabIndex + "-na";
				if(!("-itm-" + pTabIndex + "-na").equals(stepNaId))
					TagRenderer.writeAttribute(out, "id", stepNaId, encode);
			// Accessibility titles here join the translated step-number label, the item's tooltip
			// step number and a translated state text: disabled, selected or enabled.
			if(!pItem.getEnabled()) {
				if(pSystem.getIs508()) {
					StringBuffer stepTitle = new StringBuffer();
					List params = new ArrayList();
					stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params, manager.getRenderContext().getLocale()));
					stepTitle.append(" ").append(pItem.getTooltipStepNumber()).append(" ");
					List keyParams = new ArrayList();
					stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED", keyParams, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", stepTitle, encode);					
				}
			}
			//#508
			if(!pSystem.getIs508()) {
				// Outside accessibility mode the number span itself is a tab stop with tabindex
				// and ti 0.
				String stepTabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", stepTabIndex, encode);
				String stepTi = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", stepTi, encode);
			}
			// The selected index gets urPcSeqStpTxtOn whatever its enabled state; non-selected
			// enabled items get urPcSeqStpTxtOff, and disabled non-selected items get no class on
			// this span.
			if(pTabIndex == pSelectedIndex) {
				String stepTextClass = "urPcSeqStpTxtOn";
				TagRenderer.writeAttribute(out, "class", stepTextClass, encode);
				if(pSystem.getIs508()) {
					StringBuffer stepTitle = new StringBuffer();
					List params = new ArrayList();
					stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params, manager.getRenderContext().getLocale()));
					stepTitle.append(" ").append(pItem.getTooltipStepNumber()).append(" ");
					List keyParams = new ArrayList();
					stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_SELECTED", keyParams, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", stepTitle, encode);										
				}
			} else {
				if(pItem.getEnabled()) {
					if(pSystem.getIs508()) {
						StringBuffer stepTitle = new StringBuffer();
						List params = new ArrayList();
						stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params, manager.getRenderContext().getLocale()));
						stepTitle.append(" ").append(pItem.getTooltipStepNumber()).append(" ");
						List keyParams = new ArrayList();
						stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_ENABLED", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", stepTitle, encode);										
					}
					String stepTextClass = "urPcSeqStpTxtOff";
					TagRenderer.writeAttribute(out, "class", stepTextClass, encode);						
				} else {
					if(pSystem.getIs508()) {
						StringBuffer stepTitle = new StringBuffer();
						List params = new ArrayList();
						stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNUMBER", params, manager.getRenderContext().getLocale()));
						stepTitle.append(" ").append(pItem.getTooltipStepNumber()).append(" ");
						List keyParams = new ArrayList();
						stepTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STEPNR_DISABLED", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", stepTitle, encode);										
					}
				}
			}
			TagRenderer.writeTagRightChar(out);	
			// The number is shown only when getShowStepNumber is true, the title is non-empty and
			// the number is not a single space; e.g. number "2", title "Order", required item:
			// writes 2 followed by a span holding "*". If any test fails a single space is written
			// instead.
			if(pItem.getShowStepNumber() && !pItem.getTitle().equals("") &&
				(!pItem.getShowStepNumber() || !pItem.getStepNumber().equals(" "))) {
				out.write(String.valueOf(pItem.getStepNumber()));
				if(pItem.getRequired()) {
					TagRenderer.writeBeginTag(out, "span");{
					TagRenderer.writeTagRightChar(out);
					out.write(String.valueOf("*"));
					}TagRenderer.writeEndTag(out, "span");
				}
			}
			else {
				TagRenderer.writeSpace(out);
			}
			}TagRenderer.writeEndTag(out, "span");
			}TagRenderer.writeEndTag(out, "td");
			//ITEM LABEL
			TagRenderer.writeBeginTag(out, "td");{
			// Label cell, id -itm- followed by the index.
			_style_collector = new StringBuffer();
			String labelId = pId + "-itm-" + pTabIndex;
			if(!("-itm-" + pTabIndex).equals(labelId))
				TagRenderer.writeAttribute(out, "id", labelId, encode);
			StringBuffer labelClass = new StringBuffer();
			// Label class: selected with no selected title gives urPcSeqLabelOn; otherwise
			// disabled or INTERMEDIATE items get urPcSeqLabelOffDsbl and the rest urPcSeqLabelOff.
			if(pTabIndex == pSelectedIndex && !pTitleSelected)
				labelClass.append("urPcSeqLabelOn");
			else {
				if(!pItem.getEnabled() || pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE)
					labelClass.append("urPcSeqLabelOffDsbl");
				else
					labelClass.append("urPcSeqLabelOff");
			}
			TagRenderer.writeAttribute(out, "class", labelClass,encode);
			//design attribute 
			if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
				// The design attribute maps item design: INTERMEDIATE to INT, LASTBRANCH to
				// BRANCH, TERMINATOR to TERM, anything else to DEF.
				String labelDesign = "INT";
				TagRenderer.writeAttribute(out, "design", labelDesign, encode);
			} else if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
				String labelDesign = "BRANCH";
				TagRenderer.writeAttribute(out, "design", labelDesign, encode);
			} else if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
				String labelDesign = "TERM";
				TagRenderer.writeAttribute(out, "design", labelDesign, encode);						
			} else {
				String labelDesign = "DEF";
				TagRenderer.writeAttribute(out, "design", labelDesign, encode);
			}
			// Labels use < rather than <=, so the first visible item's label stays visible even
			// though its angle is hidden.
			if((pTabIndex < pFirstVisibleItemIndex ||
					pTabIndex > pLastVisibleItemIndex)) {
				String labelDisplay = "none";					
				_style_collector.append("display:").append(labelDisplay).append(";");
				}
			// Same click and keydown arguments as the number cell, so both cells raise the same
			// events for this index.
			boolean writeParameter2 = true;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim());					
				writeParameter2 = !((IPatternContainerSequence)pControl).getPCSEQCHANGE().trim().endsWith(";");
				if(writeParameter2)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCSEQCHANGE);
			if(writeParameter2) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
				TagRenderer.writeEventParameter(out, pSelectedIndex, 0, false);
				TagRenderer.writeEventParameter(out, false, false, false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter3 = true;
			if(pControl instanceof IPatternContainerSequence && ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim());					
				writeParameter3 = !((IPatternContainerSequence)pControl).getPCSEQKEYSELECT().trim().endsWith(";");
				if(writeParameter3)
					out.write("(");
				else
					out.write("\"");
			}
			else
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCSEQKEYSELECT);
			if(writeParameter3) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pTabIndex, 0, false);
				TagRenderer.writeEventParameter(out, pTabCount, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}									
			if(!pItem.getEnabled()) {
				String labelDsbl = String.valueOf(true);
				TagRenderer.writeAttribute(out, "dsbl", labelDsbl, encode);
			}
			String labelNowrap = "";
			TagRenderer.writeAttribute(out, "nowrap", labelNowrap, encode);
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "span");{
			String labelTxtId = pId + "-itm-" + pTabIndex + "-txt"; 
			if(!("-itm-" + pTabIndex + "-txt").equals(labelTxtId))
				TagRenderer.writeAttribute(out, "id", labelTxtId, encode);
			// In accessibility mode the label span becomes a tab stop for disabled or selected
			// items only; enabled, non-selected labels get a title but no tabindex.
			if(!pItem.getEnabled()) { 
				if(pSystem.getIs508()) {
					String labelTabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", labelTabIndex, encode);
					String labelTi = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", labelTi, encode);
					StringBuffer labelTitle = new StringBuffer();
					List params = new ArrayList();
					labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params, manager.getRenderContext().getLocale()));
					labelTitle.append(" ").append(pItem.getTooltipTitle()).append(". ");
					List keyParams = new ArrayList();
					labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_DISABLED", keyParams, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", labelTitle, encode);
				}
			}
			// For the selected index the text class is urPcSeqTxtOn unless the title is selected.
			if(pTabIndex == pSelectedIndex) {
				if(!pTitleSelected) {
					String labelTextClass = "urPcSeqTxtOn";
					TagRenderer.writeAttribute(out, "class", labelTextClass, encode);
				} else {
					String labelTextClass = "urPcSeqTxtOff";
					TagRenderer.writeAttribute(out, "class", labelTextClass, encode);
				}
				if(pSystem.getIs508()) {
					String labelTabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", labelTabIndex, encode);
					String labelTi = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", labelTi, encode);
					StringBuffer labelTitle  = new StringBuffer();
					List params = new ArrayList();
					labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params, manager.getRenderContext().getLocale()));
					labelTitle.append(" ").append(pItem.getTitle()).append(".");
					labelTitle.append(" ").append(pItem.getTooltipTitle()).append(".");
					List keyParams = new ArrayList();
					labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_SELECTED", keyParams, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", labelTitle, encode);												
				}
			} else {
				if(pItem.getEnabled()) {
					if(pSystem.getIs508()) {
						StringBuffer labelTitle = new StringBuffer();
						List params = new ArrayList();
						labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params, manager.getRenderContext().getLocale()));
						labelTitle.append(" ").append(pItem.getTitle()).append(".");
						labelTitle.append(" ").append(pItem.getTooltipTitle()).append(".");
						List keyParams = new ArrayList();
						labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_ENABLED", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", labelTitle, encode);						
					}
					String labelTextClass = "urPcSeqTxtOff";
					TagRenderer.writeAttribute(out, "class", labelTextClass, encode);					
				} else {
					if(pSystem.getIs508()) {
						StringBuffer labelTitle = new StringBuffer();
						List params = new ArrayList();
						labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM", params, manager.getRenderContext().getLocale()));
						labelTitle.append(" ").append(pItem.getTitle()).append(".");
						labelTitle.append(" ").append(pItem.getTooltipTitle()).append(". ");
						List keyParams = new ArrayList();
						labelTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_DISABLED", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", labelTitle, encode);
					}
				}
			}						
			TagRenderer.writeTagRightChar(out);
			// INTERMEDIATE items show "----" instead of their title; others write the title
			// through UrBaseRenderer with the item's text direction.
			if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE)
				out.write(String.valueOf("----"));
			else {
				UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
				pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pItem.getTextDirection(), pItem.getTitle());
			}
			}TagRenderer.writeEndTag(out, "span");
			// Non-intermediate items get a status icon after the label: ERROR, WARNING, DONE and
			// NONE map to urPcSeqError, urPcSeqWarn, urPcSeqSuccess and urPcSeqBlank, and any
			// other status gets no class. In accessibility mode its title joins the translated
			// status label, the tooltip status and the translated state.
			if(pItem.getItemDesign() != PatternContainerSequenceItemDesign.INTERMEDIATE) {
				TagRenderer.writeBeginTag(out, "img");{
				String statusSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", statusSrc, encode);
				String statusAlign = "absmiddle";
				TagRenderer.writeAttribute(out, "align", statusAlign, encode);
				if(pItem.getStatus() == PatternContainerSequenceStatus.ERROR) {
					String statusClass = "urPcSeqError";
					TagRenderer.writeAttribute(out, "class", statusClass, encode);
					if(pSystem.getIs508()) {
						StringBuffer statusTitle = new StringBuffer();
						List params = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params, manager.getRenderContext().getLocale()));
						statusTitle.append(" ").append(pItem.getTooltipStatus()).append(" ");
						List keyParams = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_ERROR", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", statusTitle, encode);					
					}
				} else if(pItem.getStatus() == PatternContainerSequenceStatus.WARNING) {
					String statusClass = "urPcSeqWarn";
					TagRenderer.writeAttribute(out, "class", statusClass, encode);
					if(pSystem.getIs508()) {
						StringBuffer statusTitle = new StringBuffer();
						List params = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params, manager.getRenderContext().getLocale()));
						statusTitle.append(" ").append(pItem.getTooltipStatus()).append(" ");
						List keyParams = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_WARNING", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", statusTitle, encode);
					}
				} else if(pItem.getStatus() == PatternContainerSequenceStatus.DONE) {
					String statusClass = "urPcSeqSuccess";
					TagRenderer.writeAttribute(out, "class", statusClass, encode);
					if(pSystem.getIs508()) {
						StringBuffer statusTitle = new StringBuffer();
						List params = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params, manager.getRenderContext().getLocale()));
						statusTitle.append(" ").append(pItem.getTooltipStatus()).append(" ");
						List keyParams = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_DONE", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", statusTitle, encode);
					}
				} else if(pItem.getStatus() == PatternContainerSequenceStatus.NONE) {
					String statusClass = "urPcSeqBlank";		
					TagRenderer.writeAttribute(out, "class", statusClass, encode);
					if(pSystem.getIs508()) {
						StringBuffer statusTitle = new StringBuffer();
						List params = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS", params, manager.getRenderContext().getLocale()));
						statusTitle.append(" ").append(pItem.getTooltipStatus()).append(" ");
						List keyParams = new ArrayList();
						statusTitle.append(TagRenderer.translate("#SAPUR_PCSEQ_ITEM_STATUS_NONE", keyParams, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", statusTitle, encode);				
					}
				}
				TagRenderer.writeTagRightChar(out);
				}TagRenderer.writeEndTag(out, "img");
			}
			}TagRenderer.writeEndTag(out, "td");
		} else { //TERMINATOR
			// The terminator's angle is On when the previous index is selected, otherwise Off; its
			// visibility follows the same <= window rule as ordinary angles.
			TagRenderer.writeBeginTag(out, "td");{
			_style_collector = new StringBuffer();
			String angId = pId + "-itm-" + pTabIndex + "-a";
			if(!("-itm-" + pTabIndex + "-a").equals(angId))
				TagRenderer.writeAttribute(out, "id", angId, encode);
			if(pSelectedIndex == (pTabIndex - 1)) {
				String termAngClass = "urPcSeqAngOnTerm";
				TagRenderer.writeAttribute(out, "class", termAngClass, encode);
			} else {
				String termAngClass = "urPcSeqAngOffTerm";
				TagRenderer.writeAttribute(out, "class", termAngClass, encode);						
			}
			if((pTabIndex <= pFirstVisibleItemIndex ||
				pTabIndex > pLastVisibleItemIndex)) {
				String termAngDisplay = "none";
				_style_collector.append("display:").append(termAngDisplay).append(";");
			}
			if(!pItem.getEnabled()) {
				String termAngCursor = "default";
				_style_collector.append("cursor:").append(termAngCursor).append(";");
			}
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "class", "urPcSeqTermAng", encode);
			String termAngSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", termAngSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
			// Number cell with an empty span classed urPcSeqStpTxtOff: terminators show no step
			// number and have no handlers.
			TagRenderer.writeBeginTag(out, "td");{
			String termNumId = pId + "-itm-" + pTabIndex + "-n";
			if(!("-itm-" + pTabIndex + "-n").equals(termNumId))
				TagRenderer.writeAttribute(out, "id", termNumId, encode);
			String termNumClass = "urPcSeqStpTerm";
			TagRenderer.writeAttribute(out, "class", termNumClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "span");{
			String termNaId = pId + "-itm-" + pTabIndex + "-na";
				if(!("-itm-" + pTabIndex + "-na").equals(termNaId))
					TagRenderer.writeAttribute(out, "id", termNaId, encode);
				String termNaClass = "urPcSeqStpTxtOff";
				TagRenderer.writeAttribute(out, "class", termNaClass, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "span");}TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");{
			_style_collector = new StringBuffer();
			String termLabelId = pId + "-itm-" + pTabIndex;
			if(!("-itm-" + pTabIndex).equals(termLabelId))
				TagRenderer.writeAttribute(out, "id", termLabelId, encode);
			StringBuffer termLabelClass = new StringBuffer();
			// The terminator label class depends only on whether its own index is selected; title
			// selection is not considered.
			if(pTabIndex == pSelectedIndex)
				termLabelClass.append("urPcSeqLabelTermOn");
			else
				termLabelClass.append("urPcSeqLabelTermOff");
			TagRenderer.writeAttribute(out, "class", termLabelClass, encode);
			if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.INTERMEDIATE) {
				String termDesign = "INT";
				TagRenderer.writeAttribute(out, "design", termDesign, encode);
			} else if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
				String termDesign = "BRANCH";
				TagRenderer.writeAttribute(out, "design", termDesign, encode);
			} else if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
				String termDesign = "TERM";
				TagRenderer.writeAttribute(out, "design", termDesign, encode);						
			} else {
				String termDesign = "DEF";
				TagRenderer.writeAttribute(out, "design", termDesign, encode);
			}
			if((pTabIndex < pFirstVisibleItemIndex ||
					pTabIndex > pLastVisibleItemIndex)) {
				String termLabelDisplay = "none";
				_style_collector.append("display:").append(termLabelDisplay).append(";");
			}
			if(!pItem.getEnabled()) {
				String termLabelDsbl  = String.valueOf(true);
				TagRenderer.writeAttribute(out, "dsbl", termLabelDsbl, encode);
			}
			String termLabelNowrap = "";
			TagRenderer.writeAttribute(out, "nowrap", termLabelNowrap, encode);
			if(_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			// Empty text span marked design "term", followed by the terminator image, both inside
			// the label cell.
			TagRenderer.writeBeginTag(out, "span");{
			String termTxtId = pId + "-itm-" + pTabIndex + "-txt";
			if(!("-itm-" + pTabIndex + "-txt").equals(termTxtId))
				TagRenderer.writeAttribute(out, "id", termTxtId, encode);
			String termDesignTxt = "term";
			TagRenderer.writeAttribute(out, "design", termDesignTxt, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "span");						
			TagRenderer.writeBeginTag(out, "img");{
			TagRenderer.writeAttribute(out, "class", "urPcSeqTermImg", encode);
			String termImgSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", termImgSrc, encode);
			TagRenderer.writeTagRightChar(out);
			}TagRenderer.writeEndTag(out, "img");}TagRenderer.writeEndTag(out, "td");
		}
	}
	
	/**
	 * Writes the -n cell after the items, but only when pTabIndex equals pLastVisibleItemIndex;
	 * callers invoke it once per item, so only the item at that index produces the cell, and
	 * nothing is written if no item has it. The cell's class and image depend on that item's
	 * design and on whether the window ends at the list's last index.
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
			boolean pTitleSelected
		)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		if(pTabIndex == pLastVisibleItemIndex) { //Last Visible Index NEXT 
			TagRenderer.writeBeginTag(out, "td");{
			String nextId = pId + "-n";
			if(!"-n".equals(nextId))
				TagRenderer.writeAttribute(out, "id", nextId, encode);				
			String nextValign = "top";
			TagRenderer.writeAttribute(out, "valign", nextValign, encode);
			// LASTBRANCH: urPcSeqLastOnBranchOn when the last visible item is selected, else
			// urPcSeqLastOffBranchOn; title selection is not considered in this case.
			if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) {
				if(pLastVisibleItemIndex == pSelectedIndex) { //Last Visible Item is selected
					String nextClass = "urPcSeqLastOnBranchOn";
					TagRenderer.writeAttribute(out, "class", nextClass, encode);
				} else {
					String nextClass = "urPcSeqLastOffBranchOn";
					TagRenderer.writeAttribute(out, "class", nextClass, encode);					
				}
			
			} else if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
				// A terminator at the window end always gets urPcSeqLastTerm.
				String nextClass = "urPcSeqLastTerm";
				TagRenderer.writeAttribute(out, "class", nextClass, encode);							
			} else { //NORMAL NEXT
				// Normal items are On when the last visible item is selected and the title is not;
				// the Term classes are used when the window ends at the list's last index, e.g. 5
				// items with last visible 4 gives urPcSeqAngOffTerm or urPcSeqAngOnTerm, while
				// last visible 2 gives urPcSeqLastOffNextOn or urPcSeqLastOnNextOn.
				if(pLastVisibleItemIndex == pSelectedIndex && (!pTitleSelected)) {
					if(pLastVisibleItemIndex == pTabCount - 1) 
					{
						String nextClass = "urPcSeqAngOnTerm";
						TagRenderer.writeAttribute(out, "class", nextClass, encode);
					}
					else
					{
						String nextClass = "urPcSeqLastOnNextOn";
						TagRenderer.writeAttribute(out, "class", nextClass, encode);
					}
				} 
				else {
					if(pLastVisibleItemIndex == pTabCount - 1) 
					{
						String nextClass = "urPcSeqAngOffTerm";
						TagRenderer.writeAttribute(out, "class", nextClass, encode);
					}
					else
					{
						String nextClass = "urPcSeqLastOffNextOn";
						TagRenderer.writeAttribute(out, "class", nextClass, encode);				
					}				
				}
			}
			TagRenderer.writeTagRightChar(out);
			// Image class: urPcSeqBranchAng for LASTBRANCH, urPcSeqAfterLastAng for TERMINATOR and
			// for normal items not at the list's end, urPcSeqLastAng for a normal item at the
			// list's last index.
			if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.LASTBRANCH) 
				{ //BRANCH
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "class", "urPcSeqBranchAng", encode);
				String nextSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", nextSrc, encode);
				TagRenderer.writeTagRightChar(out);
				}TagRenderer.writeEndTag(out, "img");
			} else if(pItem.getItemDesign() == PatternContainerSequenceItemDesign.TERMINATOR) {
				TagRenderer.writeBeginTag(out, "img");{
				TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);
				String nextSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", nextSrc, encode);
				TagRenderer.writeTagRightChar(out);
				}TagRenderer.writeEndTag(out, "img");} else {
				if(pLastVisibleItemIndex == (pTabCount - 1)) {
					TagRenderer.writeBeginTag(out, "img");{
					TagRenderer.writeAttribute(out, "class", "urPcSeqLastAng", encode);
					String nextSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", nextSrc, encode);
					TagRenderer.writeTagRightChar(out);
					}TagRenderer.writeEndTag(out, "img");} else {
					TagRenderer.writeBeginTag(out, "img");{
					TagRenderer.writeAttribute(out, "class", "urPcSeqAfterLastAng", encode);
					String nextSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", nextSrc, encode);
					TagRenderer.writeTagRightChar(out);
					}TagRenderer.writeEndTag(out, "img");}
				}
			}TagRenderer.writeEndTag(out, "td");
		}
	}
	
	/**
	 * Writes one content div per item, id -cnt- followed by the index, classed urPcSeqDspSel when
	 * this index is selected and the title is not, urPcSeqDsp otherwise; the item's non-null
	 * content items are rendered into it through the manager.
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
			boolean pTitleSelected
		)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		//CONTENT 
		TagRenderer.writeBeginTag(out, "div");{
		String contentDivId = pId + "-cnt-" + pTabIndex;
		if(!("-cnt-" + pTabIndex).equals(contentDivId))
			TagRenderer.writeAttribute(out, "id", contentDivId, encode);	
		StringBuffer contentDivClass = new StringBuffer();
		if(pSelectedIndex == pTabIndex && (!pTitleSelected))
			contentDivClass.append("urPcSeqDspSel");
		else
			contentDivClass.append("urPcSeqDsp");
		TagRenderer.writeAttribute(out, "class",   
				contentDivClass, encode);
		TagRenderer.writeTagRightChar(out);
					
			// pItem.getContentItems() must be non-null; null entries inside the collection are
			// skipped.
			ListIterator contentIter = pItem.getContentItems().getListIterator();  					 
			while(contentIter.hasNext()){
				IPatternContainerContentItem pContentItem = (IPatternContainerContentItem)contentIter.next();
				if(pContentItem != null) {
					manager.render(pContentItem);
				}
			}
		}TagRenderer.writeEndTag(out, "div");                 					
	}

}
