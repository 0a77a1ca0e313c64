/*
 * Writes a popup menu control as HTML straight to the render manager's writer. render brackets the
 * output with optional control-marking comments and hands the control's id, items and scroll
 * settings to renderPopupMenuFragment. The fragment method picks one of two layouts by
 * pFirstLevelVisible: an inline, relatively positioned span around a table, or an absolutely
 * positioned hidden span with a div and table. Either layout writes a scroll-up head row, one row
 * per item through renderPopupMenuItemFragment, and a scroll-down foot row. Each event attribute
 * uses a handler string from the control when one is set, otherwise a ClientEvent default. When
 * not all items fit, a deferred script calls POPUPMENUCREATE with the menu id.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopupMenu;
import com.sap.ur.controls.IPopupMenuItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

// ===================================================================
// Class: PopupMenu Renderer
// ===================================================================
public class PopupMenuRenderer extends AbstractRenderer {

	/**
	 * Casts the element to IPopupMenu, so passing any other kind of control ends in a
	 * ClassCastException before anything is written.
	 */
	public void render(IControl element, IRenderManager manager) {
		IPopupMenu pControl = (IPopupMenu) element;
		PrintWriter out = manager.getWriter();

		// Reduces the runtime class name to its simple name for the marking comment, e.g. "x.y.Z"
		// gives "Z"; with no dot, lastIndexOf returns -1 and substring(0) keeps the whole name.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once, so the opening and closing markers are either both written or
		// both left out.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// The control is both the event-handler source and the supplier of id, items and the
		// scroll settings for the fragment.
		renderPopupMenuFragment(manager, pControl, pControl.getId(), pControl.getItems(), pControl
			.getFirstLevelVisible(), pControl.getFirstVisibleItemIdx(), pControl.getMaxVisibleItems());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Public so that a menu can be written from an explicit id and item collection; pControl may
	 * be any IControl, and its handler strings are read only when it is an IPopupMenu, otherwise
	 * every event falls back to its ClientEvent default.
	 */
	public void renderPopupMenuFragment(IRenderManager manager,
		IControl pControl,
		String pId,
		ICollection pItems,
		boolean pFirstLevelVisible,
		int pFirstVisibleItemIdx,
		int pMaxVisibleItems) {

		// Used only in the hidden branch, to leave out the left offset when the system reports
		// right-to-left.
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();
		// With encode false the plain attributes here go out as given; only href, target and icon
		// src in the item fragment are written with encoding switched on.
		boolean encode = false;

		// First-level menus are laid out inline in the page; the else branch writes a hidden,
		// absolutely positioned menu.
		if (pFirstLevelVisible) {
			TagRenderer.writeBeginTag(out, "span");

			// The inline span's style ends up as "position:relative;display:inline;width:10;".
			_style_collector = new StringBuffer();
			String position = "relative";
			_style_collector.append("position:").append(position).append(";");
			String display = "inline";
			_style_collector.append("display:").append(display).append(";");
			String width = String.valueOf(10);
			_style_collector.append("width:").append(width).append(";");

			String id = pId;
			// An empty id leaves the span without an id attribute.
			if (!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}
			String componentType = "PopupMenu";
			// The ct attribute is written only in this branch; the hidden span carries just id and
			// style.
			TagRenderer.writeAttribute(out, "ct", componentType, encode);

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "table");
			String scrollClass = "urMnu";
			TagRenderer.writeAttribute(out, "class", scrollClass, encode);
			String cellpadding = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellpadding", cellpadding, encode);
			String cellspacing = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
			String tableWidth = String.valueOf(10);
			TagRenderer.writeAttribute(out, "width", tableWidth, encode);

			// The table id is the menu id plus "-r"; comparing against "-r" is the same as testing
			// for an empty pId, e.g. "m1" gives "m1-r" while "" writes no table id.
			String id2 = pId + "-r";
			if (!"-r".equals(id2)) {
				TagRenderer.writeAttribute(out, "id", id2, encode);
			}
			// visidx is zero-based while pFirstVisibleItemIdx counts from 1, so 1 becomes "0" and
			// 4 becomes "3".
			String visidx = String.valueOf(pFirstVisibleItemIdx - 1);
			TagRenderer.writeAttribute(out, "visidx", visidx, encode);
			String viscnt;
			// A maximum of 0 is written as viscnt "1"; any other value goes out unchanged, e.g. 5
			// gives "5".
			if (pMaxVisibleItems == 0) {
				viscnt = String.valueOf(1);
				TagRenderer.writeAttribute(out, "viscnt", viscnt, encode);
			} else {
				viscnt = String.valueOf(pMaxVisibleItems);
				TagRenderer.writeAttribute(out, "viscnt", viscnt, encode);
			}

			// BEGIN: event onmousemove
			boolean writeParameter = true;
			// When the control supplies a non-blank handler, its trimmed text is written raw after
			// the attribute name; if it ends with ";" the attribute is closed at once and no
			// parameters follow, otherwise "(" opens a call that the parameter block below fills
			// and closes. E.g. "f" gives onmousemove="f(" plus parameters, "f();" gives
			// onmousemove="f();". Without a handler, writeEventBegin starts the ClientEvent
			// default and writeParameter stays true.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim().length() != 0)) {
				out
					.write(" onmousemove=\""
						+ ((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim());
				writeParameter = !(((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER()
					.trim().endsWith(";"));
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
			}
			// Parameters are window, the menu id and event; in every parameter list here the
			// trailing boolean is true only on the first parameter.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onmousemove

			// BEGIN: event onkeydown
			boolean writeParameter2 = true;
			// Same override rule as above for the key handler, with the same window, id, event
			// parameters.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim().length() != 0)) {
				out.write(" onkeydown=\"" + ((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim());
				writeParameter2 = !(((IPopupMenu) pControl).getPOPUPMENUKEYDOWN()
					.trim().endsWith(";"));
				if (writeParameter2) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
			}
			if (writeParameter2) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onkeydown

			// BEGIN: event onfocusstandalone
			boolean writeParameter3 = true;
			// Focus and blur handlers are written only for first-level menus; their parameter
			// lists start with the id and have no window parameter.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUFOCUSSTANDALONE().trim()
					.length() != 0)) {
				out.write(" onfocus=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUFOCUSSTANDALONE().trim());
				writeParameter3 = !(((IPopupMenu) pControl).getPOPUPMENUFOCUSSTANDALONE()
					.trim().endsWith(";"));
				if (writeParameter3) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onfocus",
					ClientEvent.POPUPMENUFOCUSSTANDALONE);
			}
			if (writeParameter3) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onfocusstandalone

			// BEGIN: event onblurstandalone
			boolean writeParameter4 = true;
			// Blur follows the focus pattern exactly, using the POPUPMENUBLURSTANDALONE string and
			// default.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUBLURSTANDALONE().trim()
					.length() != 0)) {
				out.write(" onblur=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUBLURSTANDALONE().trim());
				writeParameter4 = !(((IPopupMenu) pControl).getPOPUPMENUBLURSTANDALONE()
					.trim().endsWith(";"));
				if (writeParameter4) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer
					.writeEventBegin(out, "onblur", ClientEvent.POPUPMENUBLURSTANDALONE);
			}
			if (writeParameter4) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onblurstandalone

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "thead");

			_style_collector = new StringBuffer();
			// The head row is hidden only when the list starts at the top and the maximum covers
			// every item, e.g. 5 items, first index 1, maximum 10 gives display:none, while first
			// index 2 or maximum 3 gives inline-table.
			if ((pFirstVisibleItemIdx <= 1) && (pMaxVisibleItems >= pItems.getLength())) {
				String display2 = "none";
				_style_collector.append("display:").append(display2).append(";");
			} else {
				String display2 = "inline-table";
				_style_collector.append("display:").append(display2).append(";");
			}
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			// The scroll-up cell spans 4 columns to match the four cells each item row writes
			// (check, icon, text, submenu marker).
			TagRenderer.writeBeginTag(out, "tr");
			String class2 = "urMnuScr";
			TagRenderer.writeAttribute(out, "class", class2, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			String colspan = String.valueOf(4);
			TagRenderer.writeAttribute(out, "colspan", colspan, encode);
			String class3 = "urMnuScrUp";
			TagRenderer.writeAttribute(out, "class", class3, encode);
			String isscroll = String.valueOf(true);
			TagRenderer.writeAttribute(out, "isscroll", isscroll, encode);

			// BEGIN: event onscroll
			boolean writeParameter5 = true;
			// Mousedown, mouseup and mouseout all read the same POPUPMENUSCROLL string, so one
			// override changes all three handlers at once.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmousedown=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter5 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter5) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter5) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				// The string "false" marks the head (scroll-up) cell; the foot cell passes "true"
				// in this slot.
				TagRenderer.writeEventParameter(out, "false", "", false);
				// The boolean in this slot is false on mousedown and true on mouseup and mouseout,
				// for both scroll cells.
				TagRenderer.writeEventParameter(out, false, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter6 = true;
			// Mouseup uses the same override rule and the same parameters as mousedown, except for
			// the boolean in the fourth slot.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseup=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter6 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter6) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter6) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter7 = true;
			// Mouseout repeats the mouseup parameters exactly, including the true boolean.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseout=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter7 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter7) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter7) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onscroll

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeEndTag(out, "thead");

			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			// Items are written in the collection's iteration order; each element is cast to
			// IPopupMenuItem, so any other kind of element throws ClassCastException midway
			// through the output.
			ListIterator iter = pItems.getListIterator();
			while (iter.hasNext()) {
				IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
				// Every item property is read here and passed by value, so the item fragment does
				// not depend on the item object itself.
				renderPopupMenuItemFragment(manager, pControl, pItem.getId(), pItem
					.getGroupId(), pItem.getText(), pItem.getChecked(), pItem
					.getCanCheck(), pItem.getHasSeparator(), pItem.getEnabled(), pItem
					.getHasSubMenu(), pItem.getSubMenuId(), pItem.getIsLink(), pItem
					.getLinkReference(), pItem.getLinkTarget(), pItem.getHasIcon(),
					pItem.getEnabledIconSrc(), pItem.getDisabledIconSrc(), pItem
						.getTextDirection());
			}

			TagRenderer.writeEndTag(out, "tbody");

			TagRenderer.writeBeginTag(out, "tfoot");

			// Uses the same condition as the head, so the two scroll rows are always shown or
			// hidden together.
			_style_collector = new StringBuffer();
			if ((pFirstVisibleItemIdx <= 1) && (pMaxVisibleItems >= pItems.getLength())) {
				String display2 = "none";
				_style_collector.append("display:").append(display2).append(";");
			} else {
				String display2 = "inline-table";
				_style_collector.append("display:").append(display2).append(";");
			}
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			String class4 = "urMnuScr";
			TagRenderer.writeAttribute(out, "class", class4, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			String colspan2 = String.valueOf(4);
			TagRenderer.writeAttribute(out, "colspan", colspan2, encode);
			// The scroll-down cell differs from the scroll-up one only in its class and in passing
			// "true" instead of "false" in the third parameter slot.
			String class5 = "urMnuScrDwn";
			TagRenderer.writeAttribute(out, "class", class5, encode);
			String isscroll2 = String.valueOf(true);
			TagRenderer.writeAttribute(out, "isscroll", isscroll2, encode);

			// BEGIN: event onscroll
			boolean writeParameter8 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmousedown=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter8 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter8) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter8) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				// "true" here marks the foot (scroll-down) cell, against "false" in the head.
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, false, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter9 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseup=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter9 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter9) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter9) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter10 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseout=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter10 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter10) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter10) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onscroll

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeEndTag(out, "tfoot");

			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "span");
		} else {
			// Hidden layout: the span carries only id and style, and the "urMnu" class moves from
			// the table onto a wrapping div.
			TagRenderer.writeBeginTag(out, "span");

			// In left-to-right the style is
			// "position:absolute;left:0;visibility:hidden;display:block;"; in right-to-left the
			// left offset is left out.
			_style_collector = new StringBuffer();
			String position = "absolute";
			_style_collector.append("position:").append(position).append(";");
			if (!pSystem.getIsRTL()) {
				String left = String.valueOf(0);
				_style_collector.append("left:").append(left).append(";");
			}
			String visibility = "hidden";
			_style_collector.append("visibility:").append(visibility).append(";");
			String display = "block";
			_style_collector.append("display:").append(display).append(";");

			String id = pId;
			if (!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "div");
			String class6 = "urMnu";
			TagRenderer.writeAttribute(out, "class", class6, encode);
			TagRenderer.writeTagRightChar(out);

			// Unlike the first-level table, this one gets no class, no width and no ct attribute.
			TagRenderer.writeBeginTag(out, "table");
			String cellpadding2 = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellpadding", cellpadding2, encode);
			String cellspacing2 = String.valueOf(0);
			TagRenderer.writeAttribute(out, "cellspacing", cellspacing2, encode);
			String border2 = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border2, encode);

			// Same "-r" rule as the first-level table: an empty pId writes no table id.
			String id2 = pId + "-r";
			if (!"-r".equals(id2)) {
				TagRenderer.writeAttribute(out, "id", id2, encode);
			}
			String visidx = String.valueOf(pFirstVisibleItemIdx - 1);
			TagRenderer.writeAttribute(out, "visidx", visidx, encode);
			String viscnt;
			if (pMaxVisibleItems == 0) {
				viscnt = String.valueOf(1);
				TagRenderer.writeAttribute(out, "viscnt", viscnt, encode);
			} else {
				viscnt = String.valueOf(pMaxVisibleItems);
				TagRenderer.writeAttribute(out, "viscnt", viscnt, encode);
			}

			// BEGIN: event onmousemove
			boolean writeParameter11 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim().length() != 0)) {
				out.write(" onmousemove=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER().trim());
				writeParameter11 = !(((IPopupMenu) pControl).getPOPUPMENUITEMMOUSEOVER()
					.trim().endsWith(";"));
				if (writeParameter11) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
			}
			if (writeParameter11) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onmousemove

			// BEGIN: event onkeydown
			boolean writeParameter12 = true;
			// Key handling uses the same override rule and parameter list as in the first-level
			// branch.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim().length() != 0)) {
				out.write(" onkeydown=\"" + ((IPopupMenu) pControl).getPOPUPMENUKEYDOWN().trim());
				writeParameter12 = !(((IPopupMenu) pControl).getPOPUPMENUKEYDOWN()
					.trim().endsWith(";"));
				if (writeParameter12) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
			}
			if (writeParameter12) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onkeydown

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "thead");

			_style_collector = new StringBuffer();
			// Same show or hide rule for the head row as in the first-level branch.
			if ((pFirstVisibleItemIdx <= 1) && (pMaxVisibleItems >= pItems.getLength())) {
				String display2 = "none";
				_style_collector.append("display:").append(display2).append(";");
			} else {
				String display2 = "inline-table";
				_style_collector.append("display:").append(display2).append(";");
			}
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tr");
			String class7 = "urMnuScr";
			TagRenderer.writeAttribute(out, "class", class7, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			String colspan3 = String.valueOf(4);
			TagRenderer.writeAttribute(out, "colspan", colspan3, encode);
			String class8 = "urMnuScrUp";
			TagRenderer.writeAttribute(out, "class", class8, encode);
			String isscroll3 = String.valueOf(true);
			TagRenderer.writeAttribute(out, "isscroll", isscroll3, encode);

			// BEGIN: event onscroll
			boolean writeParameter13 = true;
			// The scroll handlers here match the first-level head cell, including the "false"
			// marker and the false or true boolean per event.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmousedown=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter13 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter13) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter13) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, false, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter14 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseup=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter14 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter14) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter14) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter15 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseout=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter15 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter15) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter15) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onscroll

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeEndTag(out, "thead");

			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			// Each item is again cast to IPopupMenuItem and written as rows of the same table
			// body.
			ListIterator iter2 = pItems.getListIterator();
			while (iter2.hasNext()) {
				IPopupMenuItem pItem2 = (IPopupMenuItem) iter2.next();
				renderPopupMenuItemFragment(manager, pControl, pItem2.getId(), pItem2
					.getGroupId(), pItem2.getText(), pItem2.getChecked(), pItem2
					.getCanCheck(), pItem2.getHasSeparator(), pItem2.getEnabled(), pItem2
					.getHasSubMenu(), pItem2.getSubMenuId(), pItem2.getIsLink(), pItem2
					.getLinkReference(), pItem2.getLinkTarget(), pItem2.getHasIcon(),
					pItem2.getEnabledIconSrc(), pItem2.getDisabledIconSrc(), pItem2
						.getTextDirection());
			}

			TagRenderer.writeEndTag(out, "tbody");

			TagRenderer.writeBeginTag(out, "tfoot");

			_style_collector = new StringBuffer();
			// Same condition as the head row, keeping both scroll rows in step.
			if ((pFirstVisibleItemIdx <= 1) && (pMaxVisibleItems >= pItems.getLength())) {
				String display2 = "none";
				_style_collector.append("display:").append(display2).append(";");
			} else {
				String display2 = "inline-table";
				_style_collector.append("display:").append(display2).append(";");
			}
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "tr");
			String class9 = "urMnuScr";
			TagRenderer.writeAttribute(out, "class", class9, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			String colspan4 = String.valueOf(4);
			TagRenderer.writeAttribute(out, "colspan", colspan4, encode);
			String class10 = "urMnuScrDwn";
			TagRenderer.writeAttribute(out, "class", class10, encode);
			String isscroll4 = String.valueOf(true);
			TagRenderer.writeAttribute(out, "isscroll", isscroll4, encode);

			// BEGIN: event onscroll
			boolean writeParameter16 = true;
			// Foot-cell scroll handlers, marked with "true", as in the first-level foot.
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmousedown=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter16 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter16) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter16) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, false, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter17 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseup=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter17 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter17) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter17) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter18 = true;
			if ((pControl instanceof IPopupMenu)
				&& (((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim().length() != 0)) {
				out.write(" onmouseout=\""
					+ ((IPopupMenu) pControl).getPOPUPMENUSCROLL().trim());
				writeParameter18 = !(((IPopupMenu) pControl).getPOPUPMENUSCROLL()
					.trim().endsWith(";"));
				if (writeParameter18) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
			}
			if (writeParameter18) {
				TagRenderer.writeEventParameter(out, "window", true);
				TagRenderer.writeEventParameter(out, pId, "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, true, false, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// END: event onscroll

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeEndTag(out, "tfoot");

			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "div");
			TagRenderer.writeEndTag(out, "span");

		}

		// Runs after either layout; the condition is the exact negation of the rule that hides the
		// scroll rows, so the script is written exactly when those rows are shown, e.g. first
		// index 1, maximum 3 and 5 items gives 3 < 5 and a script.
		if ((pFirstVisibleItemIdx > 1) || (pMaxVisibleItems < pItems.getLength())) {
			TagRenderer.writeBeginTag(out, "script");
			// defer is written with an empty value, and the call's only parameter is the menu id.
			TagRenderer.writeAttribute(out, "defer", "", false);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeFunctionCallBegin(out, ClientEvent.POPUPMENUCREATE);
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeFunctionCallEnd(out);
			TagRenderer.writeEndTag(out, "script");
		}
	}

	/**
	 * Writes one item as table rows: an optional separator row first, then a row with four cells
	 * for check mark, icon, text and submenu marker. pControl is used only to look up handler
	 * overrides, and pSystem only to pick the icon padding side.
	 */
	public void renderPopupMenuItemFragment(IRenderManager manager,
		IControl pControl,
		String pId,
		String pGroupId,
		String pText,
		boolean pChecked,
		boolean pCanCheck,
		boolean pHasSeparator,
		boolean pEnabled,
		boolean pHasSubMenu,
		String pSubMenuId,
		boolean pIsLink,
		String pLinkReference,
		String pLinkTarget,
		boolean pHasIcon,
		String pEnabledIconSrc,
		String pDisabledIconSrc,
		ForcedTextDirection pTextDirection) {

		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		// The separator row comes before the item's own row and spans all four columns.
		if (pHasSeparator) {
			TagRenderer.writeBeginTag(out, "tr");
			String class11 = "urMnuRowOff";
			TagRenderer.writeAttribute(out, "class", class11, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			String class12 = "urMnuDvdr";
			TagRenderer.writeAttribute(out, "class", class12, encode);
			String colspan5 = String.valueOf(4);
			TagRenderer.writeAttribute(out, "colspan", colspan5, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "div");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);

			TagRenderer.writeEndTag(out, "div");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		}

		TagRenderer.writeBeginTag(out, "tr");

		String id = pId;
		// An empty item id writes no id attribute on the row.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}

		// The submenu attribute is written whenever pHasSubMenu is set, with pSubMenuId passed
		// along as given.
		if (pHasSubMenu) {
			String submenu = pSubMenuId;
			TagRenderer.writeAttribute(out, "submenu", submenu, encode);
		}

		// Enabled rows get a click handler only when they open no submenu; submenu rows and
		// disabled rows get none.
		if (pEnabled) {
			String class13 = "urMnuRowOff";
			TagRenderer.writeAttribute(out, "class", class13, encode);
			if (!pHasSubMenu) {

				// Plain items raise POPUPMENUITEMSELECT with window, item id, the current checked
				// state and event; pIsLink chooses between this handler and the link handler
				// below, so an enabled leaf row gets exactly one onclick.
				if (!pIsLink) {
					// BEGIN: event onitemselect
					boolean writeParameter = true;
					// Same override rule as the menu-level events: a handler ending in ";" is
					// written alone and closed, otherwise parameters are appended.
					if ((pControl instanceof IPopupMenu)
						&& (((IPopupMenu) pControl).getPOPUPMENUITEMSELECT().trim().length() != 0)) {
						out.write(" onclick=\""
							+ ((IPopupMenu) pControl).getPOPUPMENUITEMSELECT().trim());
						writeParameter = !(((IPopupMenu) pControl)
							.getPOPUPMENUITEMSELECT().trim().endsWith(";"));
						if (writeParameter) {
							out.write("(");
						} else {
							out.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(out, "onclick",
							ClientEvent.POPUPMENUITEMSELECT);
					}
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, "window", true);
						TagRenderer.writeEventParameter(out, pId, "", false);
						TagRenderer.writeEventParameter(out, pChecked, false, false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
					// END: event onitemselect
				}

				// Link items use the same parameter list but the POPUPMENUITEMLINKCLICK handler,
				// and also write href and target onto the row, with encoding switched on.
				if (pIsLink) {
					// BEGIN: event item link clicked
					boolean writeParameter = true;
					if ((pControl instanceof IPopupMenu) 
						&& (((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim().length()!=0)) {
							out.write( " onclick=\""+((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim());
							writeParameter = !(((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim().endsWith(";"));
							if (writeParameter){
								out.write("(");
							}else{
								out.write("\"");
							}
					}else {
					  TagRenderer.writeEventBegin( out, "onclick", ClientEvent.POPUPMENUITEMLINKCLICK);
					}
					if (writeParameter) {
					  TagRenderer.writeEventParameter( out, "window", true );
					  TagRenderer.writeEventParameter( out, pId, "", false );
					  TagRenderer.writeEventParameter( out, pChecked, false, false );
					  TagRenderer.writeEventParameter( out, "event", false );
					  TagRenderer.writeEventEnd( out );
					}
					// END: event item link clicked
					String href = pLinkReference;
					TagRenderer.writeAttribute(out, "href", href, true);
					String target = pLinkTarget;
					TagRenderer.writeAttribute(out, "target", target, true);
				}
			}
		} else {
			// Disabled rows are marked by their class plus dsbl="true".
			String class14 = "urMnuRowDsbl";
			TagRenderer.writeAttribute(out, "class", class14, encode);
			String dsbl = String.valueOf(true);
			TagRenderer.writeAttribute(out, "dsbl", dsbl, encode);

		}
		// Closes the row start tag after all conditional attributes, so every attribute above must
		// be written before this point.
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "td");
		// Checkable items with a group id get the Rbg classes, those without get the plain Chk
		// classes, with the On suffix when checked; pGroupId must not be null here because equals
		// is called on it.
		if (pCanCheck) {
			if (!pGroupId.equals("")) {
				if (pChecked) {
					String class15 = "urMnuChkRbgOn";
					TagRenderer.writeAttribute(out, "class", class15, encode);
				} else {
					String class15 = "urMnuChkRbg";
					TagRenderer.writeAttribute(out, "class", class15, encode);
				}
			} else {
				if (pChecked) {
					String class15 = "urMnuChkOn";
					TagRenderer.writeAttribute(out, "class", class15, encode);
				} else {
					String class15 = "urMnuChk";
					TagRenderer.writeAttribute(out, "class", class15, encode);
				}
			}
		} else {
			// Items that cannot be checked always get width 10 and the unchecked class, whatever
			// pChecked holds.
			String width2 = String.valueOf(10);
			TagRenderer.writeAttribute(out, "width", width2, encode);
			String class15 = "urMnuChk";
			TagRenderer.writeAttribute(out, "class", class15, encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeSpace(out);

		// A checked, checkable item gets two extra writeSpace calls, three in all against one for
		// any other item.
		if (pCanCheck) {
			if (pChecked) {
				TagRenderer.writeSpace(out);
				TagRenderer.writeSpace(out);
			}
		}
		TagRenderer.writeEndTag(out, "td");

		// The icon cell pads the side facing the text: padding-left in right-to-left and
		// padding-right otherwise, 3px each way.
		if (pHasIcon) {

			TagRenderer.writeBeginTag(out, "td");

			_style_collector = new StringBuffer();
			if (pSystem.getIsRTL()) {
				String paddingLeft = "3px";
				_style_collector.append("padding-left:").append(paddingLeft).append(";");
			} else {
				String paddingRight = "3px";
				_style_collector.append("padding-right:").append(paddingRight).append(";");
			}

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			// The enabled icon is used for enabled rows and the disabled one otherwise; both go
			// out at 16 by 16 with encoding switched on.
			if (pEnabled) {
				String src = pEnabledIconSrc;
				TagRenderer.writeAttribute(out, "src", src, true);
			} else {
				String src = pDisabledIconSrc;
				TagRenderer.writeAttribute(out, "src", src, true);
			}
			String border3 = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border3, encode);
			String width3 = String.valueOf(16);
			TagRenderer.writeAttribute(out, "width", width3, encode);
			String height = String.valueOf(16);
			TagRenderer.writeAttribute(out, "height", height, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
		} else {
			// Items without an icon still get an empty cell, so every item row keeps four columns
			// to match the colspan 4 rows.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");
		}

		TagRenderer.writeBeginTag(out, "td");
		String class16 = "urMnuTxt";
		TagRenderer.writeAttribute(out, "class", class16, encode);
		// nowrap is written with an empty value, and the inner span adds white-space:nowrap in its
		// style.
		String nowrap = "";
		TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "span");
		_style_collector = new StringBuffer();
		String whiteSpace = "nowrap";
		_style_collector.append("white-space:").append(whiteSpace).append(";");
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		// String.valueOf turns a null text into "null" before escaping, so escapeHtml never
		// receives null here; e.g. "R&D" is written as "R&amp;D".
		out.write(escapeHtml(String.valueOf(pText)));
		TagRenderer.writeEndTag(out, "span");

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");
		// Rows that open a submenu get the On class and three writeSpace calls; other rows get
		// one.
		if (pHasSubMenu) {
			String class17 = "urMnuSubOn";
			TagRenderer.writeAttribute(out, "class", class17, encode);
		} else {
			String class17 = "urMnuSub";
			TagRenderer.writeAttribute(out, "class", class17, encode);
		}

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeSpace(out);
		if (pHasSubMenu) {
			TagRenderer.writeSpace(out);
			TagRenderer.writeSpace(out);
		}

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeEndTag(out, "tr");
	}

	/**
	 * This escapes the five characters & < > " ' and copies everything else as is. For example,
	 * a<b & "c" gives a&lt;b &amp; &quot;c&quot;. A null value throws NullPointerException.
	 */
	private static String escapeHtml(String value) {
		// The buffer starts at the input length and grows as entities lengthen the output.
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				// & must map to &amp; so that text already shaped like an entity, e.g. "&lt;",
				// shows literally as "&amp;lt;".
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The apostrophe is written as the numeric reference &#39; rather than a named
				// entity.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
