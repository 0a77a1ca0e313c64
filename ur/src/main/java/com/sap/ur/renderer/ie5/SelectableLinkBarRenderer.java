/*
 * Renders a selectable link bar control as nested HTML tables written straight to the render
 * manager's writer. render unwraps the control and passes its id, items, design, first visible
 * index, accessibility text and visibility to renderSelectableLinkBarFragment. That method writes
 * the outer table: a clipped cell holding one row of items, a filler cell, and previous and next
 * scroll cells. It calls renderSelectableLinkBarItemFragment once per item and ends with a script
 * block that calls the client create function with the bar id. Item text passes through
 * escapeText, because fixed attribute values are written without encoding.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISelectableLinkBar;
import com.sap.ur.controls.ISelectableLinkBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.SelectableLinkBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renderer class for SelectableLinkBar
 * 
 */
public class SelectableLinkBarRenderer extends AbstractRenderer {

	/**
	 * Writes the whole bar for one control. The element must implement ISelectableLinkBar, or the
	 * cast throws ClassCastException.
	 */
	public void render(IControl element, IRenderManager manager) {

		ISelectableLinkBar pControl = (ISelectableLinkBar) element;

		PrintWriter out = manager.getWriter();

		// Reduces the runtime class name to its simple form for the marker comment. For example,
		// a.b.SelectableLinkBarImpl becomes SelectableLinkBarImpl, and a name with no dot is kept
		// whole because lastIndexOf returns -1.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// When control marking is on, the fragment is bracketed by an opening and a closing URC
		// comment so the markup can be traced back to its control. Both markers test the same
		// flag, so they are always written as a pair.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		this.renderSelectableLinkBarFragment(manager, pControl,
				pControl.getId(), pControl.getItems(), pControl.getDesign(),
				pControl.getFirstVisibleItem(), pControl
						.getAccessibilityDescription(), pControl
						.getVisibility());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Writes the bar from explicit values, so callers can render it without reading the control's
	 * properties. The output is one outer table whose row has four cells. The first cell clips the
	 * item strip, the second fills the remaining width, and the third and fourth hold the previous
	 * and next scroll controls. Every id written here is built from pId, and all are left out when
	 * pId is empty.
	 */
	public void renderSelectableLinkBarFragment(IRenderManager manager,
			IControl pControl, String pId, ICollection pItems,
			SelectableLinkBarDesign pDesign, int pFirstVisibleItem,
			String pAccessibilityDescription, Visibility pVisibility) {

		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();

		// Collects inline CSS for the element being opened. It is reset before each element, and a
		// style attribute is written only when something was appended.
		StringBuffer _style_collector = new StringBuffer();

		// Fixed attribute values are written unencoded. Titles and image sources pass true
		// instead, because their text comes from translations or item data.
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);

		{
			_style_collector = new StringBuffer();
			// BLANK visibility hides the bar with visibility:hidden, so it still takes its layout
			// space. Any other visibility leaves the collector empty and no style attribute is
			// written.
			if (pVisibility == Visibility.BLANK) {

				String visibilityValue = "hidden";
				_style_collector.append("visibility:").append(visibilityValue)
						.append(";");
			}
		}
		{
			String idValue = pId;
			if (!"".equals(idValue))
				TagRenderer.writeAttribute(out, "id", idValue, encode);
		}
		{
			String controlType = "SelectableLinkBar";
			TagRenderer.writeAttribute(out, "ct", controlType, encode);
		}
		{
			String cssClass = "urLnkBarWhl";
			TagRenderer.writeAttribute(out, "class", cssClass, encode);
		}
		{
			// Hands the index of the first visible item to the client as a plain number, for
			// example 3 becomes firstitemidx="3".
			String firstItemIndex = String.valueOf(pFirstVisibleItem);
			TagRenderer.writeAttribute(out, "firstitemidx", firstItemIndex,
					encode);
		}
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "div");
		// The strip div gets overflow:hidden and a width of 1px, so the item row is clipped
		// instead of widening the surrounding table.
		_style_collector = new StringBuffer();
		{
			// Appending the suffix to an empty id gives exactly "-div", so the comparison skips
			// the id only when pId is empty. For example, pId "lb1" gives id="lb1-div". The
			// "-cnt", "-p" and "-n" ids below follow the same rule.
			String divId = new StringBuffer().append(pId).append("-div")
					.toString();
			if (!"-div".equals(divId))
				TagRenderer.writeAttribute(out, "id", divId, encode);
		}
		{

			String overflowValue = "hidden";
			_style_collector.append("overflow:").append(overflowValue)
					.append(";");
		}
		{

			String widthValue = "1px";
			_style_collector.append("width:").append(widthValue).append(";");
		}
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		// In accessibility mode the item table becomes a single tab stop with tabindex 0 and gets
		// a translated title. The items themselves carry tabindex -1, so keyboard movement between
		// them goes through the table's keydown handler.
		if (pSystem.getIs508()) {
			{
				String tabIndexValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", tabIndexValue,
						encode);
			}
			{
				String tiValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			}
			{
				StringBuffer titleText = new StringBuffer();
				// pAccessibilityDescription must not be null, since equals is called on it. When
				// it is empty, the title template receives only the item count. Otherwise it
				// receives the description followed by the count. For example, five items give the
				// count parameter "5".
				if (pAccessibilityDescription.equals("")) {

					List paramList = new ArrayList();
					paramList.add(new StringBuffer().append(pItems.getLength())
							.append("").toString());

					titleText.append(TagRenderer.translate(
							"#SAPUR_SELECTABLELINKBAR", paramList, manager
									.getRenderContext().getLocale()));
				} else {

					List paramList = new ArrayList();
					paramList.add(pAccessibilityDescription);
					paramList.add(new StringBuffer().append(pItems.getLength())
							.append("").toString());

					titleText.append(TagRenderer.translate(
							"#SAPUR_SELECTABLELINKBAR_TXT", paramList, manager
									.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "title", titleText, true);
			}
		}
		// A non-blank custom keydown script from the control replaces the default client event. If
		// that script ends with ";", it is written as a complete statement and the attribute is
		// closed at once, with no parameters. Otherwise "(" is written and the standard bar id and
		// event parameters follow. For example, "myKey" renders as a call to myKey with those
		// parameters, while "myKey();" is emitted unchanged. The paging and item-select handlers
		// below use the same scheme.
		boolean writeParameter = true;
		// The instanceof test lets callers pass any IControl. A control that is not a link bar
		// always gets the default client event.
		if (pControl instanceof ISelectableLinkBar
				&& ((ISelectableLinkBar) pControl)
						.getSELECTABLELINKBARKEYDOWN().trim().length() != 0) {
			out.write(new StringBuffer().append(" onkeydown=\"").append(
					((ISelectableLinkBar) pControl)
							.getSELECTABLELINKBARKEYDOWN().trim())
					.toString());
			writeParameter = !((ISelectableLinkBar) pControl)
					.getSELECTABLELINKBARKEYDOWN().trim().endsWith(";");
			if (writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.SELECTABLELINKBARKEYDOWN);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		// The item row's id, pId plus "-cnt", marks the element that contains the item cells.
		TagRenderer.writeBeginTag(out, "tr");
		{
			String countId = new StringBuffer().append(pId).append("-cnt")
					.toString();
			if (!"-cnt".equals(countId))
				TagRenderer.writeAttribute(out, "id", countId, encode);
		}
		TagRenderer.writeTagRightChar(out);

		// Each item is rendered into its own cell of this row. The index passed on is the
		// collection's current index after next(), not a local counter. It becomes part of each
		// item id and of the select event.
		ListIterator iter = pItems.getListIterator();
		ISelectableLinkBarItem pOneItem;

		while (iter.hasNext()) {
			pOneItem = (ISelectableLinkBarItem) iter
					.next();

			this.renderSelectableLinkBarItemFragment(manager, pControl,
					pOneItem, pDesign, pItems.getCurrentIndex(), pId);
		}

		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "td");

		// The filler cell takes the remaining width, which pushes the two scroll cells to the
		// right end of the bar.
		TagRenderer.writeBeginTag(out, "td");
		{

			_style_collector = new StringBuffer();

			String tdWidthValue = "100%";
			_style_collector.append("width:").append(tdWidthValue).append(";");
		}
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "td");

		// Previous and next cells share one paging handler and differ only in their id suffix,
		// their class and the direction argument, PREV or NEXT. With a custom paging script that
		// ends in ";", no direction argument is written for either cell.
		TagRenderer.writeBeginTag(out, "td");
		{
			String prevId = new StringBuffer().append(pId).append("-p")
					.toString();
			if (!"-p".equals(prevId))
				TagRenderer.writeAttribute(out, "id", prevId, encode);
		}
		writeParameter = true;
		if (pControl instanceof ISelectableLinkBar
				&& ((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING()
						.trim().length() != 0) {
			out.write(new StringBuffer().append(" onclick=\"").append(
					((ISelectableLinkBar) pControl)
							.getSELECTABLELINKBARPAGING().trim()).toString());
			writeParameter = !((ISelectableLinkBar) pControl)
					.getSELECTABLELINKBARPAGING().trim().endsWith(";");
			if (writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.SELECTABLELINKBARPAGING);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "PREV", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		{
			String leftClass = "urLnkBarScrlLeft";
			TagRenderer.writeAttribute(out, "class", leftClass, encode);
		}
		TagRenderer.writeTagRightChar(out);

		// The scroll cell's only content is a borderless image whose source comes from the system
		// object. The look of the arrow comes from the cell's class.
		TagRenderer.writeBeginTag(out, "img");
		{
			String leftSpaceGifSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", leftSpaceGifSrc, encode);
		}
		{
			String leftBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", leftBorder, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");
		{
			String nextId = new StringBuffer().append(pId).append("-n")
					.toString();
			if (!"-n".equals(nextId))
				TagRenderer.writeAttribute(out, "id", nextId, encode);
		}
		writeParameter = true;
		if (pControl instanceof ISelectableLinkBar
				&& ((ISelectableLinkBar) pControl).getSELECTABLELINKBARPAGING()
						.trim().length() != 0) {
			out.write(new StringBuffer().append(" onclick=\"").append(
					((ISelectableLinkBar) pControl)
							.getSELECTABLELINKBARPAGING().trim()).toString());
			writeParameter = !((ISelectableLinkBar) pControl)
					.getSELECTABLELINKBARPAGING().trim().endsWith(";");
			if (writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.SELECTABLELINKBARPAGING);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "NEXT", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		{
			String rightClass = "urLnkBarScrlRight";
			TagRenderer.writeAttribute(out, "class", rightClass, encode);
		}
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "img");
		{
			String rightSpaceGifSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", rightSpaceGifSrc, encode);
		}
		{
			String rightBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", rightBorder, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

		// Closes the bar with a script block that calls the client create function with the bar
		// id, so the client can attach to the elements rendered above by their ids. The defer
		// attribute is written with an empty value.
		TagRenderer.writeBeginTag(out, "script");

		TagRenderer.writeAttribute(out, "defer", "", false);
		TagRenderer.writeTagRightChar(out);


		TagRenderer.writeFunctionCallBegin(out,
				ClientEvent.SELECTABLELINKBARCREATE);
		TagRenderer.writeEventParameter(out, pId, "", true);
		TagRenderer.writeFunctionCallEnd(out);

		TagRenderer.writeEndTag(out, "script");
	}

	/**
	 * Writes one item as a table cell. Enabled items render as an anchor that fires the
	 * item-select event. Disabled items render as a plain div with no handler and no tab index.
	 * Both branches share the same icon or spacer and the same text and direction markup. pIdx and
	 * pLinkBarId together form the item id.
	 */
	public void renderSelectableLinkBarItemFragment(IRenderManager manager,
			IControl pControl, ISelectableLinkBarItem pItem,
			SelectableLinkBarDesign pDesign, int pIdx, String pLinkBarId) {

		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();

		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");
		{
			// Every item cell has the base item class. Selected items add the selected class after
			// a space, for example "urLnkBarItem urLnkBarItemSel".
			StringBuffer classValue = new StringBuffer();
			{
				classValue.append("urLnkBarItem");
			}
			if (pItem.getSelected()) {
				classValue.append(" ");
				classValue.append("urLnkBarItemSel");
			}
			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}
		TagRenderer.writeTagRightChar(out);

		if (pItem.getEnabled()) {

			TagRenderer.writeBeginTag(out, "a");
			{
				// Builds the item id as the bar id, "-itm-" and the index. For example, bar "lb1"
				// with index 2 gives "lb1-itm-2". The comparison drops the id only when the bar id
				// is empty.
				String linkId = new StringBuffer().append(pLinkBarId).append(
						"-itm-").append(pIdx).toString();
				if (!new StringBuffer().append("-itm-").append(pIdx)
						.toString().equals(linkId))
					TagRenderer.writeAttribute(out, "id", linkId, encode);
			}
			{
				// Items are kept out of the sequential tab order, so only the surrounding table is
				// a tab stop.
				String tabIndexValue = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "tabindex", tabIndexValue,
						encode);
			}
			{
				String tiValue = String.valueOf(-1);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			}
			{

				// The href makes the anchor focusable and clickable without navigating. The action
				// comes from the onclick handler written below.
				String hrefValue = "javascript:void(0);";
				TagRenderer.writeAttribute(out, "href", hrefValue, encode);
			}
			// The accessibility title joins the item text with a state word chosen in order:
			// selected first, then enabled, then disabled. This branch runs only for enabled
			// items.
			if (pSystem.getIs508()) {
				StringBuffer titleText = new StringBuffer();
				if (pItem.getSelected()) {

					List paramList = new ArrayList();
					paramList.add(pItem.getItemText());
					paramList.add("#SAPUR_SELECTED");

					titleText.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));

				} else if (pItem.getEnabled()) {

					List paramList = new ArrayList();
					paramList.add(pItem.getItemText());
					paramList.add("#SAPUR_SELECT");

					titleText.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));

				} else {

					List paramList = new ArrayList();
					paramList.add(pItem.getItemText());
					paramList.add("#SAPUR_DISABLED");

					titleText.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));

				}
				TagRenderer.writeAttribute(out, "title", titleText, true);
			}

			boolean writeParameter = true;
			if (pControl instanceof ISelectableLinkBar
					&& ((ISelectableLinkBar) pControl)
							.getSELECTABLELINKBARITEMSELECT().trim().length() != 0) {
				out.write(new StringBuffer().append(" onclick=\"").append(
						((ISelectableLinkBar) pControl)
								.getSELECTABLELINKBARITEMSELECT().trim())
						.toString());
				writeParameter = !((ISelectableLinkBar) pControl)
						.getSELECTABLELINKBARITEMSELECT().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.SELECTABLELINKBARITEMSELECT);
			}

			// The default select call receives the bar id, the item index, the item's selected
			// flag and the browser event, in that order.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pLinkBarId, "", true);
				TagRenderer.writeEventParameter(out, pIdx, 0, false);
				TagRenderer.writeEventParameter(out, pItem.getSelected(),
						false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			{
				String lnkClass = "urLnkBarLnk";
				TagRenderer.writeAttribute(out, "class", lnkClass, encode);
			}
			TagRenderer.writeTagRightChar(out);

			// Every design except TEXTONLY shows an icon. TEXTONLY instead puts a 32 by 1 pixel
			// spacer image in a text cell, which reserves horizontal room where the icon would
			// sit.
			if (pDesign != SelectableLinkBarDesign.TEXTONLY) {

				TagRenderer.writeBeginTag(out, "div");
				{
					String imgCellClass = "urLnkBarImgCell";
					TagRenderer.writeAttribute(out, "class", imgCellClass,
							encode);
				}
				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeBeginTag(out, "img");
				{
					String borderValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "border", borderValue,
							encode);
				}
				{

					// The default icon path is built from the style path. For example, "/ur/std"
					// gives "/ur/std/common/selectablelinkbar/icon.gif". The item's active image
					// replaces it unless that image is null, empty or the literal text "null".
					String iconSrc = String.valueOf(new StringBuffer().append(
							pSystem.getStylePath()).append("/common/").append(
							"selectablelinkbar/").append("icon.gif")
							.toString());

					if (pItem.getActiveImageSource() != null
							&& !pItem.getActiveImageSource().equals("")
							&& !pItem.getActiveImageSource().equals("null"))
						iconSrc = pItem.getActiveImageSource();
					TagRenderer.writeAttribute(out, "src", iconSrc, true);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");

				TagRenderer.writeEndTag(out, "div");
			} else {

				TagRenderer.writeBeginTag(out, "div");
				{
					String txtCellClass = "urLnkBarTxtCell";
					TagRenderer.writeAttribute(out, "class", txtCellClass,
							encode);
				}
				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeBeginTag(out, "img");
				{
					String widthValue = String.valueOf(32);
					TagRenderer.writeAttribute(out, "width", widthValue, encode);
				}
				{
					String heightValue = String.valueOf(1);
					TagRenderer.writeAttribute(out, "height", heightValue,
							encode);
				}
				{
					String borderValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "border", borderValue,
							encode);
				}
				{
					String spaceGifSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");

				TagRenderer.writeEndTag(out, "div");
			}

			TagRenderer.writeBeginTag(out, "div");
			// A dir attribute is written only when the item's forced direction differs from the
			// page direction. LTR on a right-to-left page gives dir="ltr", RTL on a left-to-right
			// page gives dir="rtl", and every other case inherits the direction.
			if (pItem.getTextDirection() == ForcedTextDirection.LTR) {
				if (pSystem.getIsRTL()) {
					{
						String dirValue = "ltr";
						TagRenderer.writeAttribute(out, "dir", dirValue, encode);
					}
				}
			} else if (pItem.getTextDirection() == ForcedTextDirection.RTL) {

				if (!pSystem.getIsRTL()) {
					{
						String dirValue = "rtl";
						TagRenderer.writeAttribute(out, "dir", dirValue, encode);
					}
				}
			}
			TagRenderer.writeTagRightChar(out);

			// The item text is written as element content, so it is escaped here rather than
			// through an attribute writer.
			out.write(escapeText(String.valueOf(pItem.getItemText())));

			TagRenderer.writeEndTag(out, "div");

			TagRenderer.writeEndTag(out, "a");
		} else {

			// Disabled items reuse the same id scheme, so client code can find an item by index
			// whether or not it is enabled.
			TagRenderer.writeBeginTag(out, "div");
			{
				String itemId = new StringBuffer().append(pLinkBarId).append(
						"-itm-").append(pIdx).toString();
				if (!new StringBuffer().append("-itm-").append(pIdx)
						.toString().equals(itemId))
					TagRenderer.writeAttribute(out, "id", itemId, encode);
			}
			if (pSystem.getIs508()) {
				StringBuffer titleText = new StringBuffer();
				if (pItem.getSelected()) {

					List paramList = new ArrayList();
					paramList.add(pItem.getItemText());
					paramList.add("#SAPUR_SELECTED");

					titleText.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));

				} else if (pItem.getEnabled()) {

					List paramList = new ArrayList();
					paramList.add(pItem.getItemText());
					paramList.add("#SAPUR_SELECT");

					titleText.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));

				} else {

					List paramList = new ArrayList();
					paramList.add(pItem.getItemText());
					paramList.add("#SAPUR_DISABLED");

					titleText.append(TagRenderer.translate("#SAPUR_WHL2",
							paramList, manager.getRenderContext().getLocale()));

				}
				TagRenderer.writeAttribute(out, "title", titleText, true);
			}
			{
				String lnkDsblClass = "urLnkBarLnkDsbl";
				TagRenderer.writeAttribute(out, "class", lnkDsblClass, encode);
			}
			TagRenderer.writeTagRightChar(out);

			if (pDesign != SelectableLinkBarDesign.TEXTONLY) {

				TagRenderer.writeBeginTag(out, "div");
				{
					String imgCellClass = "urLnkBarImgCell";
					TagRenderer.writeAttribute(out, "class", imgCellClass,
							encode);
				}
				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeBeginTag(out, "img");
				{
					String borderValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "border", borderValue,
							encode);
				}
				{

					// The disabled icon defaults to icon_dsbl.gif under the same style path. It is
					// replaced by the item's disabled image under the same null, empty and "null"
					// rules as the active image.
					String disabledIconSrc = String.valueOf(new StringBuffer()
							.append(pSystem.getStylePath()).append("/common/")
							.append("selectablelinkbar/").append(
									"icon_dsbl.gif").toString());

					if (pItem.getDisabledImageSource() != null
							&& !pItem.getDisabledImageSource().equals("")
							&& !pItem.getDisabledImageSource().equals("null"))
						disabledIconSrc = pItem.getDisabledImageSource();
					TagRenderer
							.writeAttribute(out, "src", disabledIconSrc, true);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");

				TagRenderer.writeEndTag(out, "div");
			} else {

				TagRenderer.writeBeginTag(out, "div");
				{
					String txtCellClass = "urLnkBarTxtCell";
					TagRenderer.writeAttribute(out, "class", txtCellClass,
							encode);
				}
				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeBeginTag(out, "img");
				{
					String widthValue = String.valueOf(32);
					TagRenderer.writeAttribute(out, "width", widthValue, encode);
				}
				{
					String heightValue = String.valueOf(1);
					TagRenderer.writeAttribute(out, "height", heightValue,
							encode);
				}
				{
					String borderValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "border", borderValue,
							encode);
				}
				{
					String spaceGifSrc = pSystem.getSpaceGif();
					TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");

				TagRenderer.writeEndTag(out, "div");
			}

			// This direction and text block matches the enabled branch, so enabled and disabled
			// items lay out the same way.
			TagRenderer.writeBeginTag(out, "div");
			if (pItem.getTextDirection() == ForcedTextDirection.LTR) {
				if (pSystem.getIsRTL()) {
					{
						String dirValue = "ltr";
						TagRenderer.writeAttribute(out, "dir", dirValue, encode);
					}
				}
			} else if (pItem.getTextDirection() == ForcedTextDirection.RTL) {

				if (!pSystem.getIsRTL()) {
					{
						String dirValue = "rtl";
						TagRenderer.writeAttribute(out, "dir", dirValue, encode);
					}
				}
			}
			TagRenderer.writeTagRightChar(out);

			out.write(escapeText(String.valueOf(pItem.getItemText())));

			TagRenderer.writeEndTag(out, "div");

			TagRenderer.writeEndTag(out, "div");
		}

		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies every other character as
	 * is. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Empty input gives an empty
	 * string. The text must not be null.
	 */
	private static String escapeText(String text) {
		// The buffer is sized to the input length as a starting capacity. Each escaped character
		// grows the output beyond it.
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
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
