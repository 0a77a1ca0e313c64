/*
 * Renders a tray control as nested HTML tables, writing to the render manager's PrintWriter.
 * render reads every property from an ITray, optionally wraps the output in marking comments, and
 * passes the values to renderTrayFragment. renderTrayFragment writes the markup in document order
 * through TagRenderer's static helpers. It writes a five-column header row with the title and the
 * option-menu and expand icons, a body tbody holding the toolbar and content, and a footer row,
 * then a deferred script that calls the tray-create client event. Child captions, toolbars and
 * content are rendered by calling back into the manager, so their markup lands inside the open
 * tags. Element ids come from the control id plus suffixes such as -hd, -menu, -exp, -tbd, -bd and
 * -bd-scroll, and an empty id suppresses all of them.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.controls.ITray;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.TrayDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so every value a rendering needs lives in locals of one call or comes from
 * the render manager. The class therefore keeps no state between calls.
 */
public class TrayRenderer extends AbstractRenderer {
	/**
	 * Replaces the five characters that are special in HTML text and quoted attributes with
	 * entities, and copies every other char. For example, a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. s must not be null, since its length is read first.
	 */
	private static String escapeHtml(String s) {
		// The input length only sets the starting capacity. Each entity is longer than the
		// character it replaces, and StringBuffer grows as needed, so text with specials simply
		// makes the buffer expand.
		StringBuffer b = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': b.append("&amp;"); break;
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '"': b.append("&quot;"); break;
			case '\'': b.append("&#39;"); break;
			default: b.append(c);
			}
		}
		return b.toString();
	}

	/**
	 * pObj must be an ITray, or the cast throws ClassCastException before anything is written. The
	 * manager supplies both the writer and the render context used for control marking.
	 */
	public void render(IControl pObj, IRenderManager manager) {
		ITray pControl = (ITray) pObj;
		PrintWriter out = manager.getWriter();

		// Keeps the simple name of the runtime class. For "a.b.TrayImpl", lastIndexOf('.') is 3,
		// so substring(4) gives "TrayImpl". A name with no dot gets -1 + 1 = 0 and stays whole.
		String name = pObj.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once, so the closing marker below is written exactly when the opening
		// one was and the pair always matches.
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// The arguments follow renderTrayFragment's parameter order one to one. Swapping two
		// same-typed arguments, such as the boolean flags or the width and content-height strings,
		// would compile and still render wrongly. The control itself is passed too, so the
		// fragment can read its client handler strings.
		renderTrayFragment(manager, pControl, pControl.getId(), pControl
				.getTitle(), pControl.getDesign(), pControl.getCollapsed(),
				pControl.getEnabled(), pControl.getTooltip(), pControl
						.getWidth(), pControl.getContentHeight(), pControl
						.getContent(), pControl.getHasOptionMenu(), pControl
						.getOptionMenuId(), pControl.getScrollingMode(),
				pControl.getHasTitleCaption(), pControl.getTitleCaption(),
				pControl.getHasToolbar(), pControl.getToolbar(), pControl
						.getHasContentPadding(), pControl.getIsCollapsible(),
				pControl.getAccessibilityDescription(), pControl
						.getVisibility());

		if (markControls) {
			out.print("<!--/URC-->");
		}

	}

	/**
	 * Writes the whole tray markup for the given values in a fixed order. Every start tag takes
	 * its attributes before writeTagRightChar, and every open element is closed in reverse order.
	 * pTitle is both shown and fed into the icon titles. pWidth and pContentHeight must not be
	 * null when pScrollingMode is not NONE, because equals is called on them. When pControl is an
	 * ITray and the option menu or expand icon is written, its handler getters must not return
	 * null, since trim is called on their result.
	 */
	public void renderTrayFragment(IRenderManager manager,
			IControl pControl, String pId, String pTitle,
			TrayDesign pDesign, boolean pCollapsed, boolean pEnabled,
			String pTooltip, String pWidth, String pContentHeight,
			IControl pContent, boolean pHasOptionMenu, String pOptionMenuId,
			ScrollingMode pScrollingMode, boolean pHasTitleCaption,
			ICaption pTitleCaption, boolean pHasToolbar, IToolbar pToolbar,
			boolean pHasContentPadding, boolean pIsCollapsible,
			String pAccessibilityDescription, Visibility pVisibility) {
		// The system object gives the space-gif URL used as src by every spacer, menu and expand
		// image. It also supplies the getIs508 flag that picks the argument lists for the icon
		// titles.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// Most attributes are written with this false flag. The tooltip and the getIs508 titles
		// pass true instead, and the other titles pass this flag, so they are written with false.
		boolean encode = false;
		// <table>
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "border", "0",
				encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0",
				encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0",
				encode);
		TagRenderer.writeAttribute(out, "cols", "1",
				encode);

		// style

		_style_collector = new StringBuffer();
		// Only Visibility.BLANK adds a style here, and any other value leaves the collector empty.
		// The collector must survive until the style attribute is written after the class
		// attribute further down.
		if (pVisibility == Visibility.BLANK) {
			String V = "hidden"; // $NON-NLS-1$
			_style_collector.append("visibility:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$
		}

		// id
		String V = pId; // $NON-NLS-1$
		// An empty id writes no id attribute on the outer table.
		if (!"".equals(V)) { // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "id", V, encode);
		}

		// ct
		V = "Tray"; // $NON-NLS-1$
		// The ct attribute is always the fixed value "Tray" on the outer table.
		TagRenderer.writeAttribute(out, "ct", V, encode);

		// width
		V = pWidth; // $NON-NLS-1$
		// Example: width "300px" with BLANK visibility collects "visibility:hidden;width:300px;".
		// An empty width adds nothing, and the browser's default table width applies.
		if (!"".equals(V)) { // $NON-NLS-1$
			_style_collector.append("width:").append(V).append(";"); // $NON-NLS-1$
																		// //$NON-NLS-2$
		}

		StringBuffer _class_collector_ = new StringBuffer();

		// This is the design-to-class pattern used throughout. TRANSPARENT gets the Hdr/Trn
		// variant, PLAIN the Box/Pln variant and FILL the Frm/Fll variant. Any other value,
		// including null because the checks use ==, falls into the last branch, which here repeats
		// the TRANSPARENT class.
		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcWhlHdr"); // $NON-NLS-1$
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcWhlBox"); // $NON-NLS-1$
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcWhlFrm"); // $NON-NLS-1$
		}

		else {
			_class_collector_.append("urTrcWhlHdr"); // $NON-NLS-1$
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		// The style attribute is written only when something was collected. A tray with normal
		// visibility and no width therefore gets no style attribute at all.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}

		// Closes the start tag. Any attribute written after this point would land in the element's
		// content instead.
		TagRenderer.writeTagRightChar(out);// >

		// <tbody>
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);// >

		// <tr>
		TagRenderer.writeBeginTag(out, "tr");

		TagRenderer.writeTagRightChar(out);// >

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Notch cell at the header's left corner, classed by design with the Trn variant as
		// fallback.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcHdNotchTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcHdNotchPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcHdNotchFll");
		}

		else {
			_class_collector_.append("urTrcHdNotchTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Left vertical spacer of the header row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcVertLftMidTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcVertLftMidPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcVertLftMidFll");
		}

		else {
			_class_collector_.append("urTrcSpcVertLftMidTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// style

		_style_collector = new StringBuffer();
		// The header content cell takes the full remaining width. This style is appended
		// unconditionally, so the style attribute below is always written.
		V = "100%";
		_style_collector.append("width:").append(V).append(";"); // $NON-NLS-1$
																	// //$NON-NLS-2$

		V = String.valueOf(0);
		// Makes the header cell focusable with tab index "0". The ti attribute repeats the same
		// value.
		TagRenderer.writeAttribute(out, "tabindex", V,
				encode);

		// ti
		V = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", V, encode);

		// title
		V = pTooltip; // $NON-NLS-1$
		// The tooltip appears only when it is non-empty, and it is passed with encoding set to
		// true, unlike the other attributes of this cell.
		if (!"".equals(V)) { // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "title", V,
					true);
		}

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);// >

		// <table>
		TagRenderer.writeBeginTag(out, "table");

		// cellpadding
		V = "0"; // $NON-NLS-1$
		// Inner table that lays out the title, a filler cell and the icon cell in one row.
		TagRenderer.writeAttribute(out, "cellpadding", V,
				encode);

		// cellSpacing

		V = "0"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "cellspacing", V,
				encode);

		// border
		V = "0"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "border", V, encode);

		// Example: id "t1" gives "t1-hd". An empty id gives exactly "-hd", which matches the
		// literal, so no id is written. The -menu, -exp, -tbd, -tbar, -bd and -bd-scroll ids below
		// use the same check.
		V = new StringBuffer().append(pId).append("-hd").toString(); // $NON-NLS-1$
		if (!"-hd".equals(V)) { // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "id", V, encode);
		}

		_class_collector_ = new StringBuffer();

		// Class of the inner header table, chosen by design.
		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcHdTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcHdPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcHdFll");
		}

		else {
			_class_collector_.append("urTrcHdTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <tbody>
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);// >

		// <tr>
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);// >

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		V = ""; // $NON-NLS-1$
		// The nowrap attribute is written with an empty value, so the title cell's text stays on
		// one line.
		TagRenderer.writeAttribute(out, "nowrap", V,
				encode);

		TagRenderer.writeTagRightChar(out);// >

		// <div>
		TagRenderer.writeBeginTag(out, "div");

		_class_collector_ = new StringBuffer();

		// Class of the div that holds the title, chosen by design with the Hdr variant as
		// fallback.
		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcTitHdr");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcTitBox");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcTitFrm");
		}

		else {
			_class_collector_.append("urTrcTitHdr");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// When the caption flag is set, only the caption control is rendered, through the manager,
		// and pTitle is not shown. If the caption is null, the div is left empty.
		if (pHasTitleCaption) {
			if (pTitleCaption != null) {
				manager.render(pTitleCaption);
			}
		}

		else {
			// Escaping keeps markup characters in the title from forming tags. String.valueOf
			// turns a null title into the text "null" before escaping, so no NullPointerException
			// occurs here.
			out.write(escapeHtml(String.valueOf(pTitle))); // $NON-NLS-1$
		}

		// </div>
		TagRenderer.writeEndTag(out, "div");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");
		// Filler cell set to 100% width and holding a single space. It takes up the free width
		// between the title and the icon cell.
		TagRenderer.writeAttribute(out, "style",
				"width: 100%", encode);
		TagRenderer.writeTagRightChar(out);// >
		// <space>
		TagRenderer.writeSpace(out);
		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		_class_collector_ = new StringBuffer();

		// The icon cell has one fixed class whatever the design. Its oncontextmenu returns false,
		// and it is 100% wide and nowrap, so the menu and expand icons stay side by side.
		_class_collector_.append("urTrcHdIco");

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeAttribute(out, "oncontextmenu",
				"return false", encode);

		V = ""; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "nowrap", V,
				encode);

		V = "100%"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// The option-menu button is written as an element named image, with tab index "0", the
		// same ti value, and type button.
		if (pHasOptionMenu) {
			// <image>
			TagRenderer.writeBeginTag(out, "image");

			// tabindex
			V = "0"; // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "tabindex", V,
					encode);

			// ti
			V = "0"; // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "ti", V, encode);

			V = "button"; // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "type", V,
					encode);

			// style

			_style_collector = new StringBuffer();
			// The option-menu button gets a transparent background and no border. Both entries are
			// appended unconditionally, so its style attribute is always written.
			V = "transparent"; // $NON-NLS-1$
			_style_collector.append("background-color:").append(V).append(";"); // $NON-NLS-1$
																				// //$NON-NLS-2$

			V = "none"; // $NON-NLS-1$
			_style_collector.append("border:").append(V).append(";");//$NON-NLS-1$

			// margin-right:0 is added only when the tray is not collapsible, that is, when no
			// expand icon follows this button in the same cell.
			if (!pIsCollapsible) {
				V = "0"; // $NON-NLS-1$
				_style_collector.append("margin-right:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$
			}

			// title
			if (pSystem.getIs508()) {
				StringBuffer sb = new StringBuffer();
				List list = new ArrayList();
				list.add("#SAPUR_TRAY_MENU"); // $NON-NLS-1$
				list.add(pTitle);
				list.add("#SAPUR_TRAY_MENU_KEY"); // $NON-NLS-1$
				sb.append(TagRenderer.translate(
						"#SAPUR_TRAY_MENU_WHL", list, manager.getRenderContext().getLocale())); // $NON-NLS-1$
				TagRenderer.writeAttribute(out, "title", sb,
						true);
			}

			else {
				// Without getIs508, the third argument is the literal two-apostrophe string "''"
				// instead of the key-hint key. The first two arguments are the same as above.
				StringBuffer sb = new StringBuffer();
				List list = new ArrayList();
				list.add("#SAPUR_TRAY_MENU"); // $NON-NLS-1$
				list.add(pTitle);
				list.add("''");
				sb.append(TagRenderer.translate(
						"#SAPUR_TRAY_MENU_WHL", list, manager.getRenderContext().getLocale())); // $NON-NLS-1$
				TagRenderer.writeAttribute(out, "title", sb,
						true);
			}

			// id
			V = new StringBuffer().append(pId).append("-menu").toString(); // $NON-NLS-1$
			if (!"-menu".equals(V)) { // $NON-NLS-1$
				TagRenderer.writeAttribute(out, "id", V,
						encode);
			}

			// Class of the menu icon, chosen by design with the Trn variant as fallback.
			_class_collector_ = new StringBuffer();

			if (pDesign == TrayDesign.TRANSPARENT) {
				_class_collector_.append("urTrcMenuIcoTrn");
			}

			else if (pDesign == TrayDesign.PLAIN) {
				_class_collector_.append("urTrcMenuIcoPln");
			}

			else if (pDesign == TrayDesign.FILL) {
				_class_collector_.append("urTrcMenuIcoFll");
			}

			else {
				_class_collector_.append("urTrcMenuIcoTrn");
			}

			TagRenderer.writeAttribute(out, "class",
					_class_collector_, encode);

			// src
			V = pSystem.getSpaceGif(); // $NON-NLS-1$
			// The menu button also takes the space gif as its src.
			TagRenderer.writeAttribute(out, "src", V, encode);

			// A non-empty trimmed handler from the tray replaces the default client event.
			// Example: "myMenu" writes ` onclick="myMenu(`, and the parameter block below adds the
			// arguments and closes the call. "doMenu();" ends with a semicolon, so the quote is
			// closed at once and no parameters follow.
			boolean localFlag = true;
			if (pControl instanceof ITray
					&& ((ITray) pControl).getTRAYOPTIONMENU().trim().length() != 0) {
				localFlag = true;
				out.write(" onclick=\"" //$NON-NLS-1$
						+ ((ITray) pControl).getTRAYOPTIONMENU().trim()); // $NON-NLS-1$

				// The semicolon check is made on the trimmed string, so "f(); " with a trailing
				// space still counts as complete.
				if (((ITray) pControl).getTRAYOPTIONMENU().trim().endsWith(";")) { //$NON-NLS-1$
					localFlag = false;
				}
				if (localFlag) {
					out.write("(");
				}

				else {
					out.write("\""); // $NON-NLS-1$
				}

			} else {
				// Without a custom handler, or when pControl is not an ITray, the attribute is
				// opened for the TRAYOPTIONMENU client event. localFlag stays true in that case,
				// so the standard parameters follow.
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.TRAYOPTIONMENU);
			}

			// Writes three arguments: the tray id, the option-menu id and the literal name event.
			// writeEventEnd then completes the call. The block runs for both the default event and
			// a custom handler without a trailing semicolon.
			if (localFlag) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out,pOptionMenuId,"",false);
				TagRenderer.writeEventParameter(out,"event",false);
				TagRenderer.writeEventEnd(out);
			}

			// localFlag is reset so this block does not depend on the previous one. It reads the
			// same handler string, so it reaches the same choice for onkeydown as was made for
			// onclick.
			localFlag = true;
			if (pControl instanceof ITray
					&& ((ITray) pControl).getTRAYOPTIONMENU().trim().length() != 0) {
				localFlag = true;
				out.write(" onkeydown=\"" //$NON-NLS-1$
						+ ((ITray) pControl).getTRAYOPTIONMENU().trim()); // $NON-NLS-1$

				if (((ITray) pControl).getTRAYOPTIONMENU().trim().endsWith(";"))// $NON-NLS-1$
				{
					localFlag = false;
				}
				if (localFlag) {
					out.write("(");
				}

				else {
					out.write("\"");//$NON-NLS-1$
				}

			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.TRAYOPTIONMENU);
			}

			if (localFlag) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out,pOptionMenuId,"",false);
				TagRenderer.writeEventParameter(out,"event",false);
				TagRenderer.writeEventEnd(out);
			}

			// The same handler logic is applied a third time, for oncontextmenu. The button thus
			// reacts alike to a click, a key press and a context-menu request.
			localFlag = true;
			if (pControl instanceof ITray
					&& ((ITray) pControl).getTRAYOPTIONMENU().trim().length() != 0) {
				localFlag = true;
				out.write(" oncontextmenu=\"" //$NON-NLS-1$
						+ ((ITray) pControl).getTRAYOPTIONMENU().trim()); // $NON-NLS-1$

				if (((ITray) pControl).getTRAYOPTIONMENU().trim().endsWith(";"))// $NON-NLS-1$
				{
					localFlag = false;
				}
				if (localFlag) {
					out.write("(");
				}

				else {
					out.write("\"");
				}

			} else {
				TagRenderer.writeEventBegin(out,
						"oncontextmenu",
						ClientEvent.TRAYOPTIONMENU);
			}

			if (localFlag) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out,pOptionMenuId,"",false);
				TagRenderer.writeEventParameter(out,"event",false);
				TagRenderer.writeEventEnd(out);
			}

			// The style is written after the three event attributes, so it comes last in the
			// button's start tag.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style",
						_style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);// >

			// </image>
			TagRenderer.writeEndTag(out, "image");

		}

		// The expand/collapse icon is written only for collapsible trays. It is an img with tab
		// index "0", the same ti value, type button, and the same transparent, borderless style as
		// the menu button.
		if (pIsCollapsible) {
			// <img>
			TagRenderer.writeBeginTag(out, "img");

			// tabindex

			V = "0"; // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "tabindex", V,
					encode);

			// ti
			V = "0"; // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "ti", V, encode);

			// type
			V = "button"; // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "type", V,
					encode);

			// style

			_style_collector = new StringBuffer();
			// background-color
			V = "transparent"; // $NON-NLS-1$
			_style_collector.append("background-color:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$

			// border
			V = "none"; // $NON-NLS-1$
			_style_collector.append("border:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$

			// The class is built in four parts. Example: a collapsed FILL tray gives "urTrcExp" +
			// "Closed" + "Ico" + "Fll" = "urTrcExpClosedIcoFll". An open tray with a null design
			// gives "urTrcExpOpenIcoTrn".
			_class_collector_ = new StringBuffer();

			_class_collector_.append("urTrcExp");

			if (!pCollapsed) {
				_class_collector_.append("Open");
			} else {
				_class_collector_.append("Closed");
			}

			_class_collector_.append("Ico");

			if (pDesign == TrayDesign.TRANSPARENT) {
				_class_collector_.append("Trn");
			}

			else if (pDesign == TrayDesign.PLAIN) {
				_class_collector_.append("Pln");
			}

			else if (pDesign == TrayDesign.FILL) {
				_class_collector_.append("Fll");
			}

			else {
				_class_collector_.append("Trn");
			}

			TagRenderer.writeAttribute(out, "class",
					_class_collector_, encode);

			// The expand icon's id uses the -exp suffix and is omitted when the id is empty.
			V = new StringBuffer().append(pId).append("-exp").toString(); // $NON-NLS-1$
			if (!"-exp".equals(V)) //$NON-NLS-1$
			{
				TagRenderer.writeAttribute(out, "id", V,
						encode);
			}

			// src
			V = pSystem.getSpaceGif(); // $NON-NLS-1$
			// The expand icon also takes the space gif as its src.
			TagRenderer.writeAttribute(out, "src", V, encode);

			// This follows the same handler rules as the menu button but reads the expand handler.
			// It is written only for onclick, and the default event is TRAYEXPAND.
			boolean localFlag = true;
			if (pControl instanceof ITray
					&& ((ITray) pControl).getTRAYEXPAND().trim().length() != 0) {
				localFlag = true;
				out.write(" onclick=\"" //$NON-NLS-1$
						+ ((ITray) pControl).getTRAYEXPAND().trim()); // $NON-NLS-1$

				if (((ITray) pControl).getTRAYEXPAND().trim().endsWith(";"))// $NON-NLS-1$
				{
					localFlag = false;
				}
				if (localFlag) {
					out.write("(");
				}

				else {
					out.write("\""); // $NON-NLS-1$
				}

			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.TRAYEXPAND);
			}

			// The expand call takes two arguments, the tray id and the literal name event, with no
			// menu id.
			if (localFlag) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out,"event",false);
				TagRenderer.writeEventEnd(out);
			}

			// title
			if (!pCollapsed) {
				// With getIs508 true, pTitle is the first argument, followed by the collapse key
				// and the collapse key-hint key. The title is written with encoding set to true.
				if (pSystem.getIs508()) {
					StringBuffer sb = new StringBuffer();
					List list = new ArrayList();
					list.add(pTitle);
					list.add("#SAPUR_TRAY_COLLAPSE");
					list.add("#SAPUR_TRAY_COLLAPSE_KEY");
					sb.append(TagRenderer.translate(
							"#SAPUR_TRAY_COLLAPSE_WHL", list,manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", sb,
							true);
				} else {
					// Without getIs508, the three arguments are the collapse key, the key-hint key
					// and a dummy key, with no tray title. The result is written with the encode
					// flag, which is false.
					StringBuffer sb = new StringBuffer();
					List list = new ArrayList();
					list.add("#SAPUR_TRAY_COLLAPSE");
					list.add("#SAPUR_TRAY_COLLAPSE_KEY");
					list.add("#SAPUR_TRAY_DUMMY");
					sb.append(TagRenderer.translate(
							"#SAPUR_TRAY_COLLAPSE_WHL", list,manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", sb,
							encode);
				}
			}

			else {
				// The collapsed case uses the same argument layout as above but with the expand
				// keys.
				if (pSystem.getIs508()) {
					StringBuffer sb = new StringBuffer();
					List list = new ArrayList();
					list.add(pTitle);
					list.add("#SAPUR_TRAY_EXPAND");
					list.add("#SAPUR_TRAY_EXPAND_KEY");
					sb.append(TagRenderer.translate(
							"#SAPUR_TRAY_EXPAND_WHL", list, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", sb,
							true);
				} else {
					StringBuffer sb = new StringBuffer();
					List list = new ArrayList();
					list.add("#SAPUR_TRAY_EXPAND");
					list.add("#SAPUR_TRAY_EXPAND_KEY");
					list.add("#SAPUR_TRAY_DUMMY");
					sb.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND_WHL", list, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", sb,
							encode);
				}

			}

			// Both style entries of the expand icon are appended unconditionally, so this style
			// attribute is always written.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style",
						_style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);// >

			// </img>
			TagRenderer.writeEndTag(out, "img");

		}

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// </tr>
		TagRenderer.writeEndTag(out, "tr");

		// </tbody>
		TagRenderer.writeEndTag(out, "tbody");

		// </table>
		TagRenderer.writeEndTag(out, "table");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// After the inner header table and its cell are closed, this is the header row's right
		// vertical spacer.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcVertMidRghtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcVertMidRghtPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcVertMidRghtFll");
		}

		else {
			_class_collector_.append("urTrcSpcVertMidRghtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");
		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right edge cell of the header row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcHdRightTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcHdRightPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcHdRightFll");
		}

		else {
			_class_collector_.append("urTrcHdRightTrn");
		}
		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// </tr>
		TagRenderer.writeEndTag(out, "tr");

		// </tbody>
		TagRenderer.writeEndTag(out, "tbody");

		// <tbody>
		TagRenderer.writeBeginTag(out, "tbody");

		// style
		_style_collector = new StringBuffer();
		// id
		V = new StringBuffer().append(pId).append("-tbd").toString(); // $NON-NLS-1$
		// The second tbody carries the -tbd id, so client code can find the whole collapsible body
		// section by that id.
		if (!"-tbd".equals(V)) { // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "id", V, encode);
		}

		// A collapsed tray hides this tbody with visibility:hidden. In CSS that hides the rows but
		// still reserves their space, unlike display:none.
		if (pCollapsed) {
			V = "hidden"; // $NON-NLS-1$
			_style_collector.append("visibility:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$
		}

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);// >

		// <tr>
		TagRenderer.writeBeginTag(out, "tr");

		// Spacer row between the header and the content, with five 1-pixel cells matching the
		// header's columns.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcRowHdContTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcRowHdContPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcRowHdContFll");
		}

		else {
			_class_collector_.append("urTrcSpcRowHdContTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Left spacer of the upper spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorLftTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorLftPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorLftFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorLftTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Left-middle spacer of the upper spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorLftMidTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorLftMidPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorLftMidFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorLftMidTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");
		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Middle spacer of the upper spacer row, under the header content cell.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorMidTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorMidPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorMidFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorMidTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);
		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");
		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right-middle spacer of the upper spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorMidRghtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorMidRghtPln");

		} else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorMidRghtFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorMidRghtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right spacer of the upper spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorRghtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorRghtPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorRghtFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorRghtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// </tr>
		TagRenderer.writeEndTag(out, "tr");

		// <tr>
		TagRenderer.writeBeginTag(out, "tr");

		// The body row starts here, with no attributes.
		TagRenderer.writeTagRightChar(out);// >

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Notch cell of the body row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcBdyNotchTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcBdyNotchPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcBdyNotchFll");
		}

		else {
			_class_collector_.append("urTrcBdyNotchTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Left vertical spacer of the body row, with the same classes as the header's left spacer.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcVertLftMidTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcVertLftMidPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcVertLftMidFll");
		}

		else {
			_class_collector_.append("urTrcSpcVertLftMidTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// The content cell is aligned to the top, so short content does not float to the middle
		// when the row is taller.
		TagRenderer.writeAttribute(out, "valign", "top", // $NON-NLS-1$
				encode);

		// This class is built from fixed parts, giving "urTrcBodyHdr urTrcBodyBdrHdr" for every
		// design.
		StringBuffer sb = new StringBuffer();
		sb.append("urTrcBodyHdr");
		sb.append(" ");
		sb.append("urTrcBodyBdrHdr");

		V = sb.toString(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "class", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// The toolbar div, with id suffix -tbar, is written only when the toolbar flag is set. A
		// null toolbar leaves that div empty.
		if (pHasToolbar) {
			// <div>
			TagRenderer.writeBeginTag(out, "div");

			// id
			V = new StringBuffer().append(pId).append("-tbar").toString(); // $NON-NLS-1$
			if (!"-tbar".equals(V)) { // $NON-NLS-1$
				TagRenderer.writeAttribute(out, "id", V,
						encode);
			}
			TagRenderer.writeTagRightChar(out);// >
			if (pToolbar != null) {
				manager.render(pToolbar);
			}
			// </div>
			TagRenderer.writeEndTag(out, "div");
		}

		// <div>
		TagRenderer.writeBeginTag(out, "div");

		// id
		V = new StringBuffer().append(pId).append("-bd").toString(); // $NON-NLS-1$
		// The body div carries the -bd id and is omitted when the id is empty.
		if (!"-bd".equals(V)) { // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "id", V, encode);
		}
		// TRANSPARENT, PLAIN and FILL each get a body class plus a border class. Any other design,
		// including null, gets only "urTrcBodyHdr".
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcBodyHdr urTrcBodyHdrBdr");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcBodyBox urTrcBodyBoxBdr");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcBodyFrm urTrcBodyFrmBdr");
		}

		else {
			_class_collector_.append("urTrcBodyHdr");
		}

		// Padding goes on this body div only when nothing scrolls. Example: PLAIN with padding and
		// NONE gives "urTrcBodyBox urTrcBodyBoxBdr urTrcBodyBoxPd". With scrolling, the padding
		// class moves to the inner scroll div instead.
		if (pHasContentPadding && pScrollingMode == ScrollingMode.NONE) {
			_class_collector_.append(" ");

			if (pDesign == TrayDesign.TRANSPARENT) {
				_class_collector_.append("urTrcBodyHdrPd");
			}

			else if (pDesign == TrayDesign.PLAIN) {

				_class_collector_.append("urTrcBodyBoxPd");
			}

			else if (pDesign == TrayDesign.FILL) {
				_class_collector_.append("urTrcBodyFrmPd");
			} else {
				// In this fallback branch the appended class is "urTrcBodyHdr", while the matching
				// fallback for the scroll div below appends "urTrcBodyHdrPd".
				_class_collector_.append("urTrcBodyHdr");
			}

		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <div>
		TagRenderer.writeBeginTag(out, "div");

		// style
		_style_collector = new StringBuffer();
		// id
		V = new StringBuffer().append(pId).append("-bd-scroll").toString(); // $NON-NLS-1$
		// The inner div uses the -bd-scroll suffix and is omitted when the id is empty. The
		// content is rendered inside it.
		if (!"-bd-scroll".equals(V)) { // $NON-NLS-1$
			TagRenderer.writeAttribute(out, "id", V, encode);
		}
		// Example: content height "200px", width "300px" and AUTO collect
		// "height:200px;overflow:auto;min-height:200px;". If either value is "100%" or empty, only
		// min-height is collected, so with width "100%" the result is "min-height:200px;".
		if (pScrollingMode != ScrollingMode.NONE) {
			// Calling equals directly on pContentHeight and pWidth throws if either is null, but
			// only when the scrolling mode is not NONE.
			if (!pContentHeight.equals("100%")
					&& !pContentHeight.equals("")
					&& !pWidth.equals("100%")
					&& !pWidth.equals("")) {
				V = pContentHeight; // $NON-NLS-1$
				if (!"".equals(V)) { // $NON-NLS-1$
					_style_collector.append("height:").append(V).append(";"); // $NON-NLS-1$
																				// //$NON-NLS-2$

				}

				// AUTO maps to auto, BOTH to scroll and HIDE to hidden. Any other non-NONE mode
				// keeps the fixed height but sets no overflow.
				if (pScrollingMode == ScrollingMode.AUTO) {
					V = "auto"; // $NON-NLS-1$
					_style_collector.append("overflow:").append(V).append(";"); // $NON-NLS-1$
				}

				if (pScrollingMode == ScrollingMode.BOTH) {
					V = "scroll"; // $NON-NLS-1$
					_style_collector.append("overflow:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$
				}

				if (pScrollingMode == ScrollingMode.HIDE) {
					V = "hidden"; // $NON-NLS-1$
					_style_collector.append("overflow:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$
				}
			}
			// min-height is added for every non-NONE mode whenever the content height is
			// non-empty, even when no fixed height was set above.
			V = pContentHeight; // $NON-NLS-1$
			if (!"".equals(V)) { // $NON-NLS-1$
				_style_collector.append("min-height:").append(V).append(";"); // $NON-NLS-1$ //$NON-NLS-2$

			}

		}
		// The class collector is rebuilt here, so the scroll div gets only the padding class. Its
		// fallback is "urTrcBodyHdrPd".
		if (pHasContentPadding && pScrollingMode != ScrollingMode.NONE) {
			_class_collector_ = new StringBuffer();
			if (pDesign == TrayDesign.TRANSPARENT) {
				_class_collector_.append("urTrcBodyHdrPd");
			}

			else if (pDesign == TrayDesign.PLAIN) {

				_class_collector_.append("urTrcBodyBoxPd");
			}

			else if (pDesign == TrayDesign.FILL) {
				_class_collector_.append("urTrcBodyFrmPd");
			} else {
				_class_collector_.append("urTrcBodyHdrPd");
			}

			TagRenderer.writeAttribute(out, "class",
					_class_collector_, encode);
		}

		// The style is empty, and so left out, when the scrolling mode is NONE or the content
		// height is empty.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);// >

		// The content control renders into the scroll div. The two divs are closed afterwards,
		// inner first, so the content ends up nested inside both.
		if (pContent != null) {
			manager.render(pContent);
		}

		// </div>
		TagRenderer.writeEndTag(out, "div");

		// </div>
		TagRenderer.writeEndTag(out, "div");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right vertical spacer of the body row, with the same classes as the header's right
		// spacer.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcVertMidRghtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcVertMidRghtPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcVertMidRghtFll");
		}

		else {
			_class_collector_.append("urTrcSpcVertMidRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right edge cell of the body row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcBdyRightTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcBdyRightPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcBdyRightFll");
		}

		else {
			_class_collector_.append("urTrcBdyRightTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// </tr>
		TagRenderer.writeEndTag(out, "tr");

		// </tbody>
		TagRenderer.writeEndTag(out, "tbody");

		// <tbody>
		TagRenderer.writeBeginTag(out, "tbody");

		// The third tbody has no id or style, so collapsing hides only the second tbody while this
		// footer group stays visible.
		TagRenderer.writeTagRightChar(out);// >

		// <tr>
		TagRenderer.writeBeginTag(out, "tr");

		// Spacer row between the content and the footer, mirroring the upper spacer row with the
		// ContFt classes.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcRowContFtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcRowContFtPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcRowContFtFll");
		}

		else {
			_class_collector_.append("urTrcSpcRowContFtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Left spacer of the lower spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorLftTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorLftPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorLftFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorLftTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Left-middle spacer of the lower spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorLftMidTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorLftMidPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorLftMidFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorLftMidTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Middle spacer of the lower spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorMidTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorMidPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorMidFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorMidTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");
		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right-middle spacer of the lower spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorMidRghtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorMidRghtPln");

		} else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorMidRghtFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorMidRghtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >
		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right spacer of the lower spacer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcHorRghtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcHorRghtPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcHorRghtFll");
		}

		else {
			_class_collector_.append("urTrcSpcHorRghtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// </tr>
		TagRenderer.writeEndTag(out, "tr");

		// <tr>
		TagRenderer.writeBeginTag(out, "tr");

		// Footer row, classed by design, whose five cells line up with the rows above.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcFtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcFtPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcFtFll");
		}

		else {
			_class_collector_.append("urTrcFtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Notch cell of the footer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcFtNotchTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcFtNotchPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcFtNotchFll");
		}

		else {
			_class_collector_.append("urTrcFtNotchTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");
		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Left vertical spacer of the footer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcVertLftMidTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcVertLftMidPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcVertLftMidFll");
		}

		else {
			_class_collector_.append("urTrcSpcVertLftMidTrn");
		}
		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// The middle footer cell holds its own full-width table, which contains a background cell
		// and a brand cell.
		TagRenderer.writeTagRightChar(out);// >

		// <table>
		TagRenderer.writeBeginTag(out, "table");

		// border
		V = "0"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "border", V,
				encode);

		// cellpadding
		V = "0"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "cellpadding", V,
				encode);

		// cellspacing
		V = "0"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "cellspacing", V,
				encode);

		// width
		V = "100%"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <tbody>
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);// >

		// <tr>
		TagRenderer.writeBeginTag(out, "tr");

		TagRenderer.writeTagRightChar(out);// >

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// The background cell of the footer's inner table has no width of its own, so it takes the
		// space the brand cell leaves.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcFtBgCTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcFtBgCPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcFtBgCFll");
		}

		else {
			_class_collector_.append("urTrcFtBgCTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");
		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");
		// width
		V = "1"; // $NON-NLS-1$
		// The brand cell is 1 pixel wide. Its image carries the design's brand class, so the look
		// comes from the stylesheet rather than from the space gif.
		TagRenderer.writeAttribute(out, "width", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");
		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcFtBrandTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcFtBrandPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcFtBrandFll");
		}

		else {
			_class_collector_.append("urTrcFtBrandTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// </tr>
		TagRenderer.writeEndTag(out, "tr");

		// </tbody>
		TagRenderer.writeEndTag(out, "tbody");

		// </table>
		TagRenderer.writeEndTag(out, "table");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right vertical spacer of the footer row.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcSpcVertMidRghtTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcSpcVertMidRghtPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcSpcVertMidRghtFll");
		}

		else {
			_class_collector_.append("urTrcSpcVertMidRghtTrn");
		}

		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// <td>
		TagRenderer.writeBeginTag(out, "td");

		// Right edge cell of the footer row, after which the outer table is closed.
		_class_collector_ = new StringBuffer();

		if (pDesign == TrayDesign.TRANSPARENT) {
			_class_collector_.append("urTrcFtRightTrn");
		}

		else if (pDesign == TrayDesign.PLAIN) {
			_class_collector_.append("urTrcFtRightPln");
		}

		else if (pDesign == TrayDesign.FILL) {
			_class_collector_.append("urTrcFtRightFll");
		}

		else {
			_class_collector_.append("urTrcFtRightTrn");

		}
		TagRenderer.writeAttribute(out, "class",
				_class_collector_, encode);

		TagRenderer.writeTagRightChar(out);// >

		// <img>
		TagRenderer.writeBeginTag(out, "img");

		// width
		V = "1"; // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "width", V, encode);

		// src
		V = pSystem.getSpaceGif(); // $NON-NLS-1$
		TagRenderer.writeAttribute(out, "src", V, encode);

		TagRenderer.writeTagRightChar(out);// >

		// </img>
		TagRenderer.writeEndTag(out, "img");

		// </td>
		TagRenderer.writeEndTag(out, "td");

		// </tr>
		TagRenderer.writeEndTag(out, "tr");

		// </tbody>
		TagRenderer.writeEndTag(out, "tbody");

		// </table>
		TagRenderer.writeEndTag(out, "table");

		// Each of the four branches writes a deferred script calling the TRAYCREATE client
		// function with the tray id and two boolean parameters. The first boolean is true when the
		// scrolling mode is not NONE, and the second is true when the tray is collapsed. Example:
		// a collapsed AUTO tray takes the last branch and passes true for both.
		if (!pCollapsed) {
			if (pScrollingMode == ScrollingMode.NONE) {
				// <script>
				TagRenderer.writeBeginTag(out,
						"script");
				// defer is written with an empty value, so the script runs once the page has been
				// parsed.
				TagRenderer.writeAttribute(out, "defer", "",
						false);
				TagRenderer.writeTagRightChar(out);
				{
					TagRenderer.writeFunctionCallBegin(out,
							ClientEvent.TRAYCREATE);
					TagRenderer.writeEventParameter(out,pId,"",true);
					// This case is an open tray with no scrolling, so both flags are false.
					TagRenderer.writeEventParameter(out,false,false,false);
					TagRenderer.writeEventParameter(out,false,false,false);
					TagRenderer.writeFunctionCallEnd(out);
				}
				// </script>
				TagRenderer.writeEndTag(out,
						"script");
			} else {
				// <script>
				TagRenderer.writeBeginTag(out,
						"script");
				TagRenderer.writeAttribute(out, "defer", "",
						false);
				TagRenderer.writeTagRightChar(out);
				{
					TagRenderer.writeFunctionCallBegin(out,
							ClientEvent.TRAYCREATE);
					TagRenderer.writeEventParameter(out,pId,"",true);
					// An open tray with scrolling: only the scrolling flag is true.
					TagRenderer.writeEventParameter(out,true,false,false);
					TagRenderer.writeEventParameter(out,false,false,false);
					TagRenderer.writeFunctionCallEnd(out);
				}
				// </script>
				TagRenderer.writeEndTag(out,
						"script");
			}
		}

		else {
			// In the collapsed case the second flag is true, and the scrolling mode again decides
			// the first.
			if (pScrollingMode == ScrollingMode.NONE) {
				// <script>
				TagRenderer.writeBeginTag(out,
						"script");
				TagRenderer.writeAttribute(out, "defer", "",
						false);
				TagRenderer.writeTagRightChar(out);
				{
					TagRenderer.writeFunctionCallBegin(out,
							ClientEvent.TRAYCREATE);
					TagRenderer.writeEventParameter(out,pId,"",true);
					TagRenderer.writeEventParameter(out,false,false,false);
					// A collapsed tray with no scrolling: only the collapsed flag is true.
					TagRenderer.writeEventParameter(out,true,false,false);
					TagRenderer.writeFunctionCallEnd(out);
				}
				// </script>
				TagRenderer.writeEndTag(out,
						"script");
			} 
			else {
				// <script>
				TagRenderer.writeBeginTag(out,
						"script");
				TagRenderer.writeAttribute(out, "defer", "",
						false);
				TagRenderer.writeTagRightChar(out);
				{
					TagRenderer.writeFunctionCallBegin(out,
							ClientEvent.TRAYCREATE);
					TagRenderer.writeEventParameter(out,pId,"",true);
					// A collapsed tray with scrolling: both flags are true.
					TagRenderer.writeEventParameter(out,true,false,false);
					TagRenderer.writeEventParameter(out,true,false,false);
					TagRenderer.writeFunctionCallEnd(out);
				}
				// </script>
				TagRenderer.writeEndTag(out,
						"script");
			}
		}
	}
}
