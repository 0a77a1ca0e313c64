package com.sap.ur.renderer.op6;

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

public class TrayRenderer
  extends AbstractRenderer
{
	/**
	 * Casts the element to render to ITray and uses the method
	 * renderTrayFragment(IRenderManager manager,
	 * IControl pControl, String pId, String pTitle, TrayDesign pDesign, boolean
	 * pCollapsed, boolean pEnabled, String pTooltip, String pWidth, String
	 * pContentHeight, IControl pContent, boolean pHasOptionMenu, String
	 * pOptionMenuId, ScrollingMode pScrollingMode, boolean pHasTitleCaption,
	 * ICaption pTitleCaption, boolean pHasToolbar, IToolbar pToolbar, boolean
	 * pHasContentPadding, boolean pIsCollapsible, String pAccessibilityDescription, Visibility pVisibility) 
	 * with the
	 * property wrapper method calls as arguments to render its HTML
	 * representation.
	 */
	public void render(IControl element, IRenderManager manager) {
		// Cast the element to its tray type
		ITray pControl = (ITray)element;
		// Store the PrintWriter to write the HTML into
		PrintWriter out = manager.getWriter();
		// Reduces the runtime class name to its simple part for the marker comment, e.g.
		// "a.b.TrayImpl" becomes "TrayImpl"; a name without a dot is kept whole because
		// lastIndexOf returns -1.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		// The flag is read once so the opening and closing markers are either both written or both
		// left out around the tray fragment.
		boolean markControls = manager.getRenderContext().
				getIsControlMarkingEnabled();
		if(markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		// The arguments are passed positionally and must stay in the order of renderTrayFragment's
		// parameters; several neighbours share a type, so a swap would still compile.
		renderTrayFragment(manager, pControl, pControl.getId(), pControl.getTitle(), pControl
				.getDesign(), pControl.getCollapsed(), pControl.getEnabled(), pControl.getTooltip(),
				pControl.getWidth(), pControl.getContentHeight(), pControl.getContent(), pControl
				.getHasOptionMenu(), pControl.getOptionMenuId(), pControl.getScrollingMode(),
				pControl.getHasTitleCaption(), pControl.getTitleCaption(), pControl
				.getHasToolbar(), pControl.getToolbar(), pControl.getHasContentPadding(),
				pControl.getIsCollapsible(), pControl.getAccessibilityDescription(), 
				pControl.getVisibility());
		if(markControls) {
			out.print("<!--/URC-->");
		}
	}
	/**
	 * Writes the HTML for Tray with the given arguments.
	 *
	 * HTML Documentation: A one-dimensional container, which can be
	 * collapsed/expanded by the end user
	 */
	public void renderTrayFragment(IRenderManager manager,
		IControl pControl,
		String pId,
		String pTitle,
		TrayDesign pDesign,
		boolean pCollapsed,
		boolean pEnabled,
		String pTooltip,
		String pWidth,
		String pContentHeight,
		IControl pContent,
		boolean pHasOptionMenu,
		String pOptionMenuId,
		ScrollingMode pScrollingMode,
		boolean pHasTitleCaption,
		ICaption pTitleCaption,
		boolean pHasToolbar,
		IToolbar pToolbar,
		boolean pHasContentPadding,
		boolean pIsCollapsible,
		String pAccessibilityDescription,
		Visibility pVisibility)
	{
		// Retrieve system Object
		ISystem pSystem = manager.getSystemObject();
		// Get the PrintWriter for easy and unified writing
		PrintWriter out = manager.getWriter();
		// Variables for style attribute
		StringBuffer _style_collector = new StringBuffer();
		// Write the HTML tag that defines the Tray-Block
		TagRenderer.writeBeginTag(out, "table");
		// The fragment is one outer table: a header row with the title, menu and expand buttons, a
		// tbody with the content, a tbody with the footer, and then the TRAYCREATE script. Border
		// cells around them hold one-pixel spacer images and are styled through design-dependent
		// classes.
		TagRenderer.writeAttribute(out, "border", "0", false);
		TagRenderer.writeAttribute(out, "cellpadding", "0", false);
		TagRenderer.writeAttribute(out, "cellspacing", "0", false);
		TagRenderer.writeAttribute(out, "cols", "1", false);
		//write style collector content to style attribute
		_style_collector = new StringBuffer();
		// Only BLANK adds a style here; visibility:hidden hides the tray while keeping its space
		// in the layout. The collector is written on the outer table after width has been added,
		// e.g. "visibility:hidden;width:300px;".
		if (pVisibility == Visibility.BLANK) {
			 String attr = "hidden";
			_style_collector.append("visibility:").append(attr).append(";");
		}
		// Write the id-attribute
		String id = pId;
		if (String.valueOf(id).equals("") == false) {
			TagRenderer.writeAttribute(out, "id", id, false);
		}
		// Write the ct-attribute
		String ctValue = "Tray";
		TagRenderer.writeAttribute(out, "ct", ctValue, false);
		// Write the width-attribute as CSS style
		String widthValue = pWidth;
		// Width is added only when non-empty; an empty width leaves the table to size itself.
		if (String.valueOf(widthValue).equals("") == false) {
			_style_collector.append("width:").append(widthValue).append(";");
		}
		// Write the class-attribute
		StringBuffer headerClass = new StringBuffer();
		// Design maps to a class name by comparison; any design that is not TRANSPARENT, PLAIN or
		// FILL, including null, falls back to the TRANSPARENT classes. Every design switch below
		// follows the same rule.
		if (pDesign == TrayDesign.TRANSPARENT) {
			headerClass.append("urTrcWhlHdr");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			headerClass.append("urTrcWhlBox");
		}
		else if (pDesign == TrayDesign.FILL) {
			headerClass.append("urTrcWhlFrm");
		}
		else {
			headerClass.append("urTrcWhlHdr");
		}
		TagRenderer.writeAttribute(out, "class", headerClass, false);
		// In 508 mode the outer table gets an onkeydown handler. A non-blank SKIPCONTAINER string
		// on the tray replaces the standard event start and is written raw into the open tag. If
		// that string ends with ";", the attribute is closed at once and no parameters follow;
		// otherwise "(" is opened and the tray id and event are appended below. Example:
		// "doSkip();" gives onkeydown="doSkip();", while "doSkip" gives onkeydown="doSkip(
		// followed by the standard parameters and the end written by writeEventEnd.
		if(pSystem.getIs508()) {
			boolean blnAppendBracket = true;
			if (pControl instanceof ITray && ((ITray)pControl).getSKIPCONTAINER().trim().length() != 0) {
				// These raw writes go straight to the writer, so they rely on the begin tag still
				// being open; they must stay before writeTagRightChar.
				out.write(" onkeydown=\"" + ((ITray)pControl).getSKIPCONTAINER().trim());
				blnAppendBracket = !((ITray)pControl).getSKIPCONTAINER().trim().endsWith(";");
				if(blnAppendBracket) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
			}
			else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			}
			// Parameters and the end of the handler are written only when no complete custom
			// statement was supplied; both the custom "(" path and the writeEventBegin path
			// continue here.
			if(blnAppendBracket) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}
		// Write the style-collector
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
		}
		// From here on the outer table's start tag is closed; no further attribute can be added to
		// it.
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tbody-Block
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the class-attribute
		StringBuffer notchClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			notchClass.append("urTrcHdNotchTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			notchClass.append("urTrcHdNotchPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			notchClass.append("urTrcHdNotchFll");
		}
		else {
			notchClass.append("urTrcHdNotchTrn");
		}
		TagRenderer.writeAttribute(out, "class", notchClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", false);
		// Every border cell below uses the same pattern: a one-pixel-wide image from getSpaceGif,
		// with the look supplied by the cell's class.
		String notchSpaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", notchSpaceGif, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the class-attribute
		StringBuffer vertLeftClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			vertLeftClass.append("urTrcSpcVertLftMidTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			vertLeftClass.append("urTrcSpcVertLftMidPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			vertLeftClass.append("urTrcSpcVertLftMidFll");
		}
		else {
			vertLeftClass.append("urTrcSpcVertLftMidTrn");
		}
		TagRenderer.writeAttribute(out, "class", vertLeftClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "width", "1", false);
		String vertLeftSpaceGifPln = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", vertLeftSpaceGifPln, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		//write style collector content to style attribute
		_style_collector = new StringBuffer();
		// This cell always gets width:100%, so its style attribute is never empty.
		String width = "100%";
		_style_collector.append("width:").append(width).append(";");
		// In 508 mode the header cell is a keyboard stop: tabindex 0 places it in the normal tab
		// order, and it gets the "-skipstart" id derived from the tray id.
		if(pSystem.getIs508()) {
			// Write the id-attribute
			String idValueSkipstart = id + "-skipstart";
			// Comparing against the bare suffix detects an empty tray id; in that case no id is
			// written rather than one made of the suffix alone. The same check guards the "-hd",
			// "-menu", "-exp", "-tbd", "-tbar" and "-bd" ids below.
			if (String.valueOf(idValueSkipstart).equals("-skipstart") == false) {
				TagRenderer.writeAttribute(out, "id", idValueSkipstart, false);
			}
			// Write the tabindex-attribute
			String tabindexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabindexValue, false);
			// Write the ti-attribute
			String tiValueSkipstart = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValueSkipstart, false);
			// Write the ot-attribute
			String otValue = pTooltip;
			// ot is written even when the tooltip is empty, unlike the plain title in the non-508
			// branch.
			TagRenderer.writeAttribute(out, "ot", otValue, false);
			// Write the ttl-attribute
			if(pAccessibilityDescription.equals("")) {
				String ttlValue = pTitle;
				TagRenderer.writeAttribute(out, "ttl", ttlValue, false);
			}
			else {	
				String ttlValue = pAccessibilityDescription;
				TagRenderer.writeAttribute(out, "ttl", ttlValue, false);
			}
			// Write the title-attribute
			StringBuffer SKIPSTARTTitleValue = new StringBuffer();
			// The state key is "#SAPUR_COLLAPSED" in this branch and "#SAPUR_EXPANDED" in the
			// other; the four inner cases differ only in the source of the name and whether the
			// tooltip slot exists.
			if (pCollapsed) {
				// The name slot uses the accessibility description when one is set and falls back
				// to the title, matching the ttl attribute above.
				if(pAccessibilityDescription.equals("")) {
					if(pTooltip.equals("")) {
						List values=new ArrayList();
						values.add(pTitle);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_COLLAPSED");
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHL", values, manager.getRenderContext().getLocale()));
					}
					else {
						List values=new ArrayList();
						values.add(pTitle);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_COLLAPSED");
						values.add(pTooltip);
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", values, manager.getRenderContext().getLocale()));						
					}
				}
				else {
					if(pTooltip.equals("")) {
						List values=new ArrayList();
						values.add(pAccessibilityDescription);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_COLLAPSED");
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHL", values, manager.getRenderContext().getLocale()));
					}
					else {
						List values=new ArrayList();
						values.add(pAccessibilityDescription);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_COLLAPSED");
						values.add(pTooltip);
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", values, manager.getRenderContext().getLocale()));						
					}
				}
			}
			else {
				if(pAccessibilityDescription.equals("")) {
					if(pTooltip.equals("")) {
						List values=new ArrayList();
						values.add(pTitle);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_EXPANDED");
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHL", values, manager.getRenderContext().getLocale()));
					}
					else {
						List values=new ArrayList();
						values.add(pTitle);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_EXPANDED");
						values.add(pTooltip);
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", values, manager.getRenderContext().getLocale()));						
					}
				}
				else {
					if(pTooltip.equals("")) {
						List values=new ArrayList();
						values.add(pAccessibilityDescription);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_EXPANDED");
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHL", values, manager.getRenderContext().getLocale()));
					}
					else {
						List values=new ArrayList();
						values.add(pAccessibilityDescription);
						values.add("#SAPUR_TRAY");
						values.add("#SAPUR_EXPANDED");
						values.add(pTooltip);
						values.add("#SAPUR_SKIPSTART");
						values.add("#SAPUR_ENTERTAB");
						SKIPSTARTTitleValue.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", values, manager.getRenderContext().getLocale()));						
					}
				}
			}
			TagRenderer.writeAttribute(out, "title", SKIPSTARTTitleValue, false);
		} else {
			// Write the title-attribute
			String titleValueSkipstart = pTooltip;
			if (String.valueOf(titleValueSkipstart).equals("") == false) {
				TagRenderer.writeAttribute(out, "title", titleValueSkipstart, false);
			}
		}
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
		}
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the table-Block
		TagRenderer.writeBeginTag(out, "table");
		// Write the cellpadding-attribute
		TagRenderer.writeAttribute(out, "cellpadding", "0", false);
		// Write the cellspacing-attribute
		TagRenderer.writeAttribute(out, "cellspacing", "0", false);
		// Write the border-attribute
		TagRenderer.writeAttribute(out, "border", "0", false);
		// Write the id-attribute
		String idValueHd = id + "-hd";
		if (String.valueOf(idValueHd).equals("-hd") == false) {
			TagRenderer.writeAttribute(out, "id", idValueHd, false);
		}
		// Write the class-attribute
		StringBuffer headClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			headClass.append("urTrcHdTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			headClass.append("urTrcHdPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			headClass.append("urTrcHdFll");
		}
		else {
			headClass.append("urTrcHdTrn");
		}
		TagRenderer.writeAttribute(out, "class", headClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tbody-Block
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the nowrap-attribute
		String nowrap1 = "";
		TagRenderer.writeAttribute(out, "nowrap", nowrap1, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the div-Block
		TagRenderer.writeBeginTag(out, "div");
		// Write the class-attribute
		StringBuffer titleClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			titleClass.append("urTrcTitHdr");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			titleClass.append("urTrcTitBox");
		}
		else if (pDesign == TrayDesign.FILL) {
			titleClass.append("urTrcTitFrm");
		}
		else {
			titleClass.append("urTrcTitHdr");
		}
		TagRenderer.writeAttribute(out, "class", titleClass, false);
		TagRenderer.writeTagRightChar(out);
		// With pHasTitleCaption set the title text is not used at all; if the caption is null as
		// well, the title div is left empty.
		if (pHasTitleCaption) {
			if (pTitleCaption != null) {
				manager.render(pTitleCaption);
			}
		}
		else {
			// Write the output string
			out.write(escapeText(String.valueOf(pTitle)));
		}
		// Close the HTML tag div
		TagRenderer.writeEndTag(out, "div");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the class-attribute
		String ctrlClass = "urTrcHdCtrl";
		TagRenderer.writeAttribute(out, "class", ctrlClass, false);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeSpace(out);
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the class-attribute
		String icoClass = "urTrcHdIco";
		TagRenderer.writeAttribute(out, "class", icoClass, false);
		// Write the oncontextmenu-attribute
		String oncontextmenu = "return false";
		// "return false" in oncontextmenu suppresses the browser's context menu over the icon
		// cell; the menu button inside adds its own oncontextmenu handler when enabled.
		TagRenderer.writeAttribute(out, "oncontextmenu", oncontextmenu, false);
		// Write the nowrap-attribute
		String nowrap2 = "";
		TagRenderer.writeAttribute(out, "nowrap", nowrap2, false);
		// Write the width-attribute
		String width1 = "100%";
		TagRenderer.writeAttribute(out, "width", width1, false);
		TagRenderer.writeTagRightChar(out);
		// The option menu button comes before the expand button in the same cell; both get
		// tabindex 0 and a transparent, borderless style.
		if (pHasOptionMenu) {
			// Write the HTML tag that defines the button-Block
			TagRenderer.writeBeginTag(out, "button");
			// Write the tabindex-attribute
			TagRenderer.writeAttribute(out, "tabindex", "0", false);
			// Write the ti-attribute
			TagRenderer.writeAttribute(out, "ti", "0", false);
			//write style collector content to style attribute
			_style_collector = new StringBuffer();
			String bgColor = "transparent";
			_style_collector.append("background-color:").append(bgColor).append(";");
			String border = "none";
			_style_collector.append("border:").append(border).append(";");
			// Without an expand button the menu button is the last item in the header, so its
			// outer margin is zeroed: right side in left-to-right layout, left side in
			// right-to-left.
			if (pIsCollapsible == false) {
				if (pSystem.getIsRTL()) {
					// Write the margin-left as CSS style
					String marginleft = "0";
					_style_collector.append("margin-left:").append(marginleft).append(";");
				}
				else {
					// Write the margin-right-attribute as CSS style
					String marginright = "0";
					_style_collector.append("margin-right:").append(marginright).append(";");
				}
			}
			// 508 mode uses the "#SAPUR_TRAY_MENU_ACC" text; both texts are translated with an
			// empty value list.
			if(pSystem.getIs508()) {
				StringBuffer titleValue = new StringBuffer();
				List values=new ArrayList();
				titleValue.append(TagRenderer.translate("#SAPUR_TRAY_MENU_ACC", values, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", titleValue, false);
			}
			else {
				StringBuffer titleValue = new StringBuffer();
				List values=new ArrayList();
				titleValue.append(TagRenderer.translate("#SAPUR_TRAY_MENU", values, manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", titleValue, false);
			}
			// Write the id-attribute
			String idValueMenu = id + "-menu";
			if (String.valueOf(idValueMenu).equals("-menu") == false) {
				TagRenderer.writeAttribute(out, "id", idValueMenu, false);
			}
			// Write the class-attribute
			StringBuffer menuIcoClass = new StringBuffer();
			if (pDesign == TrayDesign.TRANSPARENT) {
				menuIcoClass.append("urTrcMenuIcoTrn");
			}
			else if (pDesign == TrayDesign.PLAIN) {
				menuIcoClass.append("urTrcMenuIcoPln");
			}
			else if (pDesign == TrayDesign.FILL) {
				menuIcoClass.append("urTrcMenuIcoFll");
			}
			else {
				menuIcoClass.append("urTrcMenuIcoTrn");
			}
			// A disabled tray appends "Dsbl" to the design class, e.g. "urTrcMenuIcoPlnDsbl".
			if (pEnabled == false) {
				menuIcoClass.append("Dsbl");
			}
			TagRenderer.writeAttribute(out, "class", menuIcoClass, false);
			String contentSpaceGif = pSystem.getSpaceGif();
			// Write the src-attribute
			TagRenderer.writeAttribute(out, "src", contentSpaceGif, false);
			// Handlers are written only for an enabled tray; a disabled menu button keeps its
			// "Dsbl" class and gets no event attributes.
			if (pEnabled == true) {
				boolean blnAppendBracket = true;
				// Each handler on the menu button follows the same override rule as the skip
				// handler: a non-blank custom string from the tray replaces the standard event
				// start, and a trailing ";" suppresses the parameters.
				if (pControl instanceof ITray && ((ITray)pControl).getTRAYOPTIONMENU().trim().length() != 0) {
					out.write(" onclick=\"" + ((ITray)pControl).getTRAYOPTIONMENU().trim());
					blnAppendBracket = !((ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
					if(blnAppendBracket) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRAYOPTIONMENU);
				}
				if(blnAppendBracket) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				// The flag is reset before every handler because the previous override may have
				// left it false.
				blnAppendBracket = true;
				if (pControl instanceof ITray && ((ITray)pControl).getTRAYOPTIONMENU().trim().length() != 0) {
					out.write(" onkeydown=\"" + ((ITray)pControl).getTRAYOPTIONMENU().trim());
					blnAppendBracket = !((ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
					if(blnAppendBracket) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else {
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRAYOPTIONMENU);
				}
				if(blnAppendBracket) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				blnAppendBracket = true;
				if (pControl instanceof ITray && ((ITray)pControl).getTRAYOPTIONMENUCLICK().trim().length() != 0) {
					out.write(" onclick=\"" + ((ITray)pControl).getTRAYOPTIONMENUCLICK().trim());
					blnAppendBracket = !((ITray)pControl).getTRAYOPTIONMENUCLICK().trim().endsWith(";");
					if(blnAppendBracket) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRAYOPTIONMENUCLICK);
				}
				if(blnAppendBracket) {
					// This handler takes one more parameter than the others: the menu button's own
					// id (tray id plus "-menu") sits between the tray id and the option menu id.
					// The parameter order is what the handler receives, so it must not be
					// rearranged.
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, id + "-menu", "", false);
					TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				// Write the oncontextmenu event handler
				blnAppendBracket = true;
				if (pControl instanceof ITray && ((ITray)pControl).getTRAYOPTIONMENU().trim().length() != 0) {
					out.write(" oncontextmenu=\"" + ((ITray)pControl).getTRAYOPTIONMENU().trim());
					blnAppendBracket = !((ITray)pControl).getTRAYOPTIONMENU().trim().endsWith(";");
					if(blnAppendBracket) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else {
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.TRAYOPTIONMENU);
				}
				if(blnAppendBracket) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, pOptionMenuId, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}				
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
			}
			TagRenderer.writeTagRightChar(out);
			// Close the HTML tag button
			TagRenderer.writeEndTag(out, "button");
		}
		// The expand button is rendered only for a collapsible tray; a non-collapsible tray still
		// honours pCollapsed for the body tbody and the TRAYCREATE call.
		if (pIsCollapsible) {
			// Write the HTML tag that defines the button-Block
			TagRenderer.writeBeginTag(out, "button");
			// Write the tabindex-attribute
			TagRenderer.writeAttribute(out, "tabindex", "0", false);
			// Write the ti-attribute
			TagRenderer.writeAttribute(out, "ti", "0", false);
			//write style collector content to style attribute
			_style_collector = new StringBuffer();
			String bgColor1 = "transparent";
			_style_collector.append("background-color:").append(bgColor1).append(";");
			String border1 = "none";
			_style_collector.append("border:").append(border1).append(";");
			// Write the class-attribute
			StringBuffer expClass = new StringBuffer();
			// The expander class is assembled from state, design and enabled parts. Example:
			// collapsed, FILL design, disabled gives "urTrcExpClosedIcoFllDsbl"; expanded, PLAIN,
			// enabled gives "urTrcExpOpenIcoPln".
			expClass.append("urTrcExp");
			if (pCollapsed == false) {
				expClass.append("Open");
			}
			else {
				expClass.append("Closed");
			}
			expClass.append("Ico");
			if (pDesign == TrayDesign.TRANSPARENT) {
				expClass.append("Trn");
			}
			else if (pDesign == TrayDesign.PLAIN) {
				expClass.append("Pln");
			}
			else if (pDesign == TrayDesign.FILL) {
				expClass.append("Fll");
			}
			else {
				expClass.append("Trn");
			}
			if (pEnabled == false) {
				expClass.append("Dsbl");
			}
			TagRenderer.writeAttribute(out, "class", expClass, false);
			// Write the id-attribute
			String IdValueExp = id + "-exp";
			if (String.valueOf(IdValueExp).equals("-exp") == false) {
				TagRenderer.writeAttribute(out, "id", IdValueExp, false);
			}
			String contentSpaceGif_ = pSystem.getSpaceGif();
			// Write the src-attribute
			TagRenderer.writeAttribute(out, "src", contentSpaceGif_, false);
			// As with the menu button, only an enabled tray gets the expand handler; it receives
			// just the tray id and the event.
			if (pEnabled == true) {
				boolean blnAppendBracket = true;
				if (pControl instanceof ITray && ((ITray)pControl).getTRAYEXPAND().trim().length() != 0) {
					out.write(" onclick=\"" + ((ITray)pControl).getTRAYEXPAND().trim());
					blnAppendBracket = !((ITray)pControl).getTRAYEXPAND().trim().endsWith(";");
					if(blnAppendBracket) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRAYEXPAND);
				}
				if(blnAppendBracket) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}					
			}
			// The title names the action the button performs: an expanded tray gets the collapse
			// text, a collapsed tray the expand text. 508 mode uses the "_ACC" variants of the
			// same keys.
			if (pCollapsed == false) {
				if(pSystem.getIs508()) {
					StringBuffer titleValue = new StringBuffer();
					List values=new ArrayList();
					titleValue.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE_ACC", values, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", titleValue, false);
				}
				else {
					StringBuffer titleValue = new StringBuffer();
					List values=new ArrayList();
					titleValue.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE", values, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", titleValue, false);
				}
			}
			else {
				if(pSystem.getIs508()) {
					StringBuffer titleValue = new StringBuffer();
					List values=new ArrayList();
					titleValue.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND_ACC", values, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", titleValue, false);
				}
				else {
					StringBuffer titleValue = new StringBuffer();
					List values=new ArrayList();
					titleValue.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND", values, manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", titleValue, false);
				}
			}
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
			}
			TagRenderer.writeTagRightChar(out);
			// Close the HTML tag button
			TagRenderer.writeEndTag(out, "button");
		}
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Close the HTML tag tbody
		TagRenderer.writeEndTag(out, "tbody");
		// Close the HTML tag table
		TagRenderer.writeEndTag(out, "table");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer vertMidRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			vertMidRightClass.append("urTrcSpcVertMidRghtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			vertMidRightClass.append("urTrcSpcVertMidRghtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			vertMidRightClass.append("urTrcSpcVertMidRghtFll");
		}
		else {
			vertMidRightClass.append("urTrcSpcVertMidRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class", vertMidRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String vertMidRightSpaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", vertMidRightSpaceGif, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer HdRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			HdRightClass.append("urTrcHdRightTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			HdRightClass.append("urTrcHdRightPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			HdRightClass.append("urTrcHdRightFll");
		}
		else {
			HdRightClass.append("urTrcHdRightTrn");
		}
		TagRenderer.writeAttribute(out, "class", HdRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGif, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Close the HTML tag tbody
		TagRenderer.writeEndTag(out, "tbody");
		// Write the HTML tag that defines the tbody-Block
		TagRenderer.writeBeginTag(out, "tbody");
		//write style collector content to style attribute
		_style_collector = new StringBuffer();
		//only necessary for collapsed box
		// Write the id-attribute
		String idValueTbd = id + "-tbd";
		// This tbody holds the spacer row and the content row; a collapsed tray hides it with
		// display:none. The header above and the footer, which sits in a separate tbody, stay
		// visible.
		if (String.valueOf(idValueTbd).equals("-tbd") == false) {
			TagRenderer.writeAttribute(out, "id", idValueTbd, false);
		}
		if (pCollapsed) {
			// Write the display-property as CSS style
			String displayValue = "none";
			_style_collector.append("display:").append(displayValue).append(";");
		}
		// Write the style-collector
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
		}
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		StringBuffer rowHdContClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			rowHdContClass.append("urTrcSpcRowHdContTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			rowHdContClass.append("urTrcSpcRowHdContPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			rowHdContClass.append("urTrcSpcRowHdContFll");
		}
		else {
			rowHdContClass.append("urTrcSpcRowHdContTrn");
		}
		// Write the class-attribute
		TagRenderer.writeAttribute(out, "class", rowHdContClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer horLeftClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			horLeftClass.append("urTrcSpcHorLftTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			horLeftClass.append("urTrcSpcHorLftPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			horLeftClass.append("urTrcSpcHorLftFll");
		}
		else {
			horLeftClass.append("urTrcSpcHorLftTrn");
		}
		TagRenderer.writeAttribute(out, "class", horLeftClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGif1 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGif1, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer horLeftMidClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			horLeftMidClass.append("urTrcSpcHorLftMidTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			horLeftMidClass.append("urTrcSpcHorLftMidPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			horLeftMidClass.append("urTrcSpcHorLftMidFll");
		}
		else {
			horLeftMidClass.append("urTrcSpcHorLftMidTrn");
		}
		TagRenderer.writeAttribute(out, "class", horLeftMidClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifL = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifL, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer horMidClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			horMidClass.append("urTrcSpcHorMidTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			horMidClass.append("urTrcSpcHorMidPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			horMidClass.append("urTrcSpcHorMidFll");
		}
		else {
			horMidClass.append("urTrcSpcHorMidTrn");
		}
		TagRenderer.writeAttribute(out, "class", horMidClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifM = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifM, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer horMidRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			horMidRightClass.append("urTrcSpcHorMidRghtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			horMidRightClass.append("urTrcSpcHorMidRghtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			horMidRightClass.append("urTrcSpcHorMidRghtFll");
		}
		else {
			horMidRightClass.append("urTrcSpcHorMidRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class", horMidRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifMR = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifMR, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer horMidRightRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			horMidRightRightClass.append("urTrcSpcHorRghtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			horMidRightRightClass.append("urTrcSpcHorRghtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			horMidRightRightClass.append("urTrcSpcHorRghtFll");
		}
		else {
			horMidRightRightClass.append("urTrcSpcHorRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class", horMidRightRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifRR = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifRR, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer bdyNotchClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			bdyNotchClass.append("urTrcBdyNotchTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			bdyNotchClass.append("urTrcBdyNotchPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			bdyNotchClass.append("urTrcBdyNotchFll");
		}
		else {
			bdyNotchClass.append("urTrcBdyNotchTrn");
		}
		TagRenderer.writeAttribute(out, "class", bdyNotchClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifN = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifN, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer vertLeftMidClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			vertLeftMidClass.append("urTrcSpcVertLftMidTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			vertLeftMidClass.append("urTrcSpcVertLftMidPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			vertLeftMidClass.append("urTrcSpcVertLftMidFll");
		}
		else {
			vertLeftMidClass.append("urTrcSpcVertLftMidTrn");
		}
		TagRenderer.writeAttribute(out, "class", vertLeftMidClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifLM = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifLM, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the valign-attribute
		String valignBody = "top";
		TagRenderer.writeAttribute(out, "valign", valignBody, false);
		StringBuffer bdyClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			bdyClass.append("urTrcBodyHdr");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			bdyClass.append("urTrcBodyBox");
		}
		else if (pDesign == TrayDesign.FILL) {
			bdyClass.append("urTrcBodyFrm");
		}
		else {
			bdyClass.append("urTrcBodyHdr");
		}
		TagRenderer.writeAttribute(out, "class", bdyClass, false);
		TagRenderer.writeTagRightChar(out);
		// The toolbar sits in its own div above the content table. With pHasToolbar set and no
		// toolbar, an empty div with the "-tbar" id is still written.
		if (pHasToolbar) {
			// Write the HTML tag that defines the div-Block
			TagRenderer.writeBeginTag(out, "div");
			// Write the id-attribute
			String idValueT = id + "-tbar";
			if (String.valueOf(idValueT).equals("-tbar") == false) {
				TagRenderer.writeAttribute(out, "id", idValueT, false);
			}
			TagRenderer.writeTagRightChar(out);
			if (pToolbar != null) {
				manager.render(pToolbar);
			}
			// Close the HTML tag div
			TagRenderer.writeEndTag(out, "div");
		}
		// Write the HTML tag that defines the table-Block
		TagRenderer.writeBeginTag(out, "table");
		// Write the border-attribute
		TagRenderer.writeAttribute(out, "border", "0", false);
		// Write the cellpadding-attribute
		TagRenderer.writeAttribute(out, "cellpadding", "0", false);
		// Write the cellspacing-attribute
		TagRenderer.writeAttribute(out, "cellspacing", "0", false);
		// Write the width-attribute
		String width2 = "100%";
		TagRenderer.writeAttribute(out, "width", width2, false);
		//write style collector content to style attribute
		_style_collector = new StringBuffer();
		// The content height goes on the inner table; an empty value leaves the table without a
		// height.
		String contentHeight = pContentHeight;
		if (String.valueOf(contentHeight).equals("") == false) {
			_style_collector.append("height:").append(contentHeight).append(";");
		}
		// Write the style-collector
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
		}
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tbody-Block
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the valign-attribute
		String valignContent = "top";
		TagRenderer.writeAttribute(out, "valign", valignContent, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the div-Block
		TagRenderer.writeBeginTag(out, "div");
		//write style collector content to style attribute
		_style_collector = new StringBuffer();
		// Write the id-attribute
		String idValueBD = id + "-bd";
		if (String.valueOf(idValueBD).equals("-bd") == false) {
			TagRenderer.writeAttribute(out, "id", idValueBD, false);
		}
		// Write the class-attribute
		StringBuffer bdClass = new StringBuffer();
		// The body class is built from up to three parts, each later part preceded by a space.
		// Example: mode AUTO, padding on, PLAIN design gives "urScrl urTrcBodyBoxPd
		// urTrcBodyBoxBdr"; with mode NONE the same tray gives " urTrcBodyBoxPd urTrcBodyBoxBdr".
		if (pScrollingMode != ScrollingMode.NONE) {
			bdClass.append("urScrl");
		}
		if (pHasContentPadding) {
			bdClass.append(" ");
			if (pDesign == TrayDesign.TRANSPARENT) {
				bdClass.append("urTrcBodyHdrPd");
			}
			else if (pDesign == TrayDesign.PLAIN) {
				bdClass.append("urTrcBodyBoxPd");
			}
			else if (pDesign == TrayDesign.FILL) {
				bdClass.append("urTrcBodyFrmPd");
			}
			else {
				bdClass.append("urTrcBodyHdr");
			}
		}
		if (pDesign == TrayDesign.TRANSPARENT) {
			bdClass.append(" ");
			bdClass.append("urTrcBodyHdrBdr");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			bdClass.append(" ");
			bdClass.append("urTrcBodyBoxBdr");
		}
		else if (pDesign == TrayDesign.FILL) {
			bdClass.append(" ");
			bdClass.append("urTrcBodyFrmBdr");
		}
		else {
			bdClass.append(" ");
			bdClass.append("urTrcBodyHdrBdr");
		}
		TagRenderer.writeAttribute(out, "class", bdClass, false);
		// Write the width as CSS style
		String widthBody = "100%";
		_style_collector.append("width:").append(widthBody).append(";");
		// Write the height as CSS style
		String heightBody = "100%";
		_style_collector.append("height:").append(heightBody).append(";");
		// Absolute positioning and overflow are applied only when both the content height and the
		// width are explicit sizes other than "100%". Otherwise the div keeps only
		// width:100%;height:100%; and no overflow rule, even though the "urScrl" class may still
		// be set. Example: height "200px", width "300px", mode AUTO gives
		// "width:100%;height:100%;position:absolute;overflow:auto;".
		if (pContentHeight.equals("100%") == false && pContentHeight.equals("") == false && pWidth.equals("100%") == false && pWidth.equals("") == false) {
			// Every mode other than NONE positions the div absolutely; the overflow value then
			// follows the mode: AUTO to auto, BOTH to scroll, HIDE to hidden.
			if (pScrollingMode != ScrollingMode.NONE) {
				// Write the position as CSS style
				String positionValueSC = "absolute";
				_style_collector.append("position:").append(positionValueSC).append(";");
			}
			if (pScrollingMode == ScrollingMode.AUTO) {
				String overflowAuto = "auto";
				_style_collector.append("overflow:").append(overflowAuto).append(";");
			}
			if (pScrollingMode == ScrollingMode.BOTH) {
				String overflowBoth = "scroll";
				_style_collector.append("overflow:").append(overflowBoth).append(";");
			}
			if (pScrollingMode == ScrollingMode.HIDE) {
				String overflowHide = "hidden";
				_style_collector.append("overflow:").append(overflowHide).append(";");
			}
		}
		// Write the style-collector
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
		}
		TagRenderer.writeTagRightChar(out);
		// Child content is rendered into the body div through the render manager, so its markup
		// sits inside the sized and optionally positioned element; null content leaves the div
		// empty.
		if (pContent != null) {
			manager.render(pContent);
		}
		// Close the HTML tag div
		TagRenderer.writeEndTag(out, "div");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Close the HTML tag tbody
		TagRenderer.writeEndTag(out, "tbody");
		// Close the HTML tag table
		TagRenderer.writeEndTag(out, "table");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the class-attribute
		StringBuffer bdVertMidRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			bdVertMidRightClass.append("urTrcSpcVertMidRghtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			bdVertMidRightClass.append("urTrcSpcVertMidRghtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			bdVertMidRightClass.append("urTrcSpcVertMidRghtFll");
		}
		else {
			bdVertMidRightClass.append("urTrcSpcVertMidRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class", bdVertMidRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifBM = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifBM, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer bdRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			bdRightClass.append("urTrcBdyRightTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			bdRightClass.append("urTrcBdyRightPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			bdRightClass.append("urTrcBdyRightFll");
		}
		else {
			bdRightClass.append("urTrcBdyRightTrn");
		}
		TagRenderer.writeAttribute(out, "class", bdRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifBR = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifBR, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Close the HTML tag tbody
		TagRenderer.writeEndTag(out, "tbody");
		// Write the HTML tag that defines the tbody-Block
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		StringBuffer rowRowFtContClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			rowRowFtContClass.append("urTrcSpcRowContFtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			rowRowFtContClass.append("urTrcSpcRowContFtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			rowRowFtContClass.append("urTrcSpcRowContFtFll");
		}
		else {
			rowRowFtContClass.append("urTrcSpcRowContFtTrn");
		}
		// Write the class-attribute
		TagRenderer.writeAttribute(out, "class", rowRowFtContClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer FtHorLeftClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			FtHorLeftClass.append("urTrcSpcHorLftTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			FtHorLeftClass.append("urTrcSpcHorLftPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			FtHorLeftClass.append("urTrcSpcHorLftFll");
		}
		else {
			FtHorLeftClass.append("urTrcSpcHorLftTrn");
		}
		TagRenderer.writeAttribute(out, "class", FtHorLeftClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifRover = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifRover, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer FtHorLeftMidClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			FtHorLeftMidClass.append("urTrcSpcHorLftMidTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			FtHorLeftMidClass.append("urTrcSpcHorLftMidPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			FtHorLeftMidClass.append("urTrcSpcHorLftMidFll");
		}
		else {
			FtHorLeftMidClass.append("urTrcSpcHorLftMidTrn");
		}
		TagRenderer.writeAttribute(out, "class", FtHorLeftMidClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifRoverM = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifRoverM, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer FtHorMidClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			FtHorMidClass.append("urTrcSpcHorMidTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			FtHorMidClass.append("urTrcSpcHorMidPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			FtHorMidClass.append("urTrcSpcHorMidFll");
		}
		else {
			FtHorMidClass.append("urTrcSpcHorMidTrn");
		}
		TagRenderer.writeAttribute(out, "class", FtHorMidClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifRoverMR = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifRoverMR, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer FtHorMidRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			FtHorMidRightClass.append("urTrcSpcHorMidRghtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			FtHorMidRightClass.append("urTrcSpcHorMidRghtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			FtHorMidRightClass.append("urTrcSpcHorMidRghtFll");
		}
		else {
			FtHorMidRightClass.append("urTrcSpcHorMidRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class", FtHorMidRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifRoverMRR = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifRoverMRR, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer FtHorRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			FtHorRightClass.append("urTrcSpcHorRghtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			FtHorRightClass.append("urTrcSpcHorRghtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			FtHorRightClass.append("urTrcSpcHorRghtFll");
		}
		else {
			FtHorRightClass.append("urTrcSpcHorRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class", FtHorRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifRoverMRRR = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifRoverMRRR, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		StringBuffer ftClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			ftClass.append("urTrcFtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			ftClass.append("urTrcFtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			ftClass.append("urTrcFtFll");
		}
		else {
			ftClass.append("urTrcFtTrn");
		}
		TagRenderer.writeAttribute(out, "class", ftClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer ftNotchClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			ftNotchClass.append("urTrcFtNotchTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			ftNotchClass.append("urTrcFtNotchPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			ftNotchClass.append("urTrcFtNotchFll");
		}
		else {
			ftNotchClass.append("urTrcFtNotchTrn");
		}
		TagRenderer.writeAttribute(out, "class", ftNotchClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifF = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifF, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer ftLeftMidClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			ftLeftMidClass.append("urTrcSpcVertLftMidTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			ftLeftMidClass.append("urTrcSpcVertLftMidPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			ftLeftMidClass.append("urTrcSpcVertLftMidFll");
		}
		else {
			ftLeftMidClass.append("urTrcSpcVertLftMidTrn");
		}
		TagRenderer.writeAttribute(out, "class", ftLeftMidClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifFTL = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifFTL, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the table-Block
		TagRenderer.writeBeginTag(out, "table");
		// Write the border-attribute
		TagRenderer.writeAttribute(out, "border", "0", false);
		// Write the cellpadding-attribute
		TagRenderer.writeAttribute(out, "cellpadding", "0", false);
		// Write the cellspacing-attribute
		TagRenderer.writeAttribute(out, "cellspacing", "0", false);
		// Write the width-attribute
		String width3 = "100%";
		TagRenderer.writeAttribute(out, "width", width3, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tbody-Block
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the tr-Block
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer ftBgc1Class = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			ftBgc1Class.append("urTrcFtBgCTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			ftBgc1Class.append("urTrcFtBgCPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			ftBgc1Class.append("urTrcFtBgCFll");
		}
		else {
			ftBgc1Class.append("urTrcFtBgCTrn");
		}
		TagRenderer.writeAttribute(out, "class", ftBgc1Class, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifFplancell = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifFplancell, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		// The brand image gets its class on the img element itself rather than on the cell.
		StringBuffer ftBgc2Class = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			ftBgc2Class.append("urTrcFtBrandTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			ftBgc2Class.append("urTrcFtBrandPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			ftBgc2Class.append("urTrcFtBrandFll");
		}
		else {
			ftBgc2Class.append("urTrcFtBrandTrn");
		}
		TagRenderer.writeAttribute(out, "class", ftBgc2Class, false);
		String contentSpaceGifFlogo = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifFlogo, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Close the HTML tag tbody
		TagRenderer.writeEndTag(out, "tbody");
		// Close the HTML tag table
		TagRenderer.writeEndTag(out, "table");
		// Only in 508 mode is the skip-to-start fragment added; it is written into the footer cell
		// after the brand table, with "Tray" as the control name and the same accessibility
		// description used for the header title.
		if(pSystem.getIs508()) {
			// Render the skip-to-start fragment
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Tray", pAccessibilityDescription); 
		}
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer ftLMidLeftClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			ftLMidLeftClass.append("urTrcSpcVertMidRghtTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			ftLMidLeftClass.append("urTrcSpcVertMidRghtPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			ftLMidLeftClass.append("urTrcSpcVertMidRghtFll");
		}
		else {
			ftLMidLeftClass.append("urTrcSpcVertMidRghtTrn");
		}
		TagRenderer.writeAttribute(out, "class", ftLMidLeftClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifFTLM = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifFTLM, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Write the HTML tag that defines the td-Block
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer ftRightClass = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) {
			ftRightClass.append("urTrcFtRightTrn");
		}
		else if (pDesign == TrayDesign.PLAIN) {
			ftRightClass.append("urTrcFtRightPln");
		}
		else if (pDesign == TrayDesign.FILL) {
			ftRightClass.append("urTrcFtRightFll");
		}
		else {
			ftRightClass.append("urTrcFtRightTrn");
		}
		TagRenderer.writeAttribute(out, "class", ftRightClass, false);
		TagRenderer.writeTagRightChar(out);
		// Write the HTML tag that defines the img-Block
		TagRenderer.writeBeginTag(out, "img");
		// Write the width-attribute
		TagRenderer.writeAttribute(out, "width", "1", false);
		String contentSpaceGifFTMR = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", contentSpaceGifFTMR, false);
		TagRenderer.writeTagRightChar(out);
		// Close the HTML tag img
		TagRenderer.writeEndTag(out, "img");
		// Close the HTML tag td
		TagRenderer.writeEndTag(out, "td");
		// Close the HTML tag tr
		TagRenderer.writeEndTag(out, "tr");
		// Close the HTML tag tbody
		TagRenderer.writeEndTag(out, "tbody");
		// Close the HTML tag table
		TagRenderer.writeEndTag(out, "table");
		// The TRAYCREATE call is written after the whole table has been closed, so the markup
		// carrying the tray id has been written before the call. The four branches differ only in
		// the two flags: scrolling is true for any mode other than NONE, collapsed follows
		// pCollapsed.
		if (pCollapsed == false) {
			if (pScrollingMode == ScrollingMode.NONE) { 
				// Write the HTML tag that defines the script-Block
					TagRenderer.writeBeginTag(out, "script");
					// Write the defer-attribute
					TagRenderer.writeAttribute(out, "defer", "", false);
					TagRenderer.writeTagRightChar(out);
					// Write the TRAYCREATE function call
					TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
					// Write the tray id
					TagRenderer.writeEventParameter(out, pId, "", true);
					// Write the scrolling flag
					TagRenderer.writeEventParameter(out, false, false, false);
					// Write the collapsed flag
					TagRenderer.writeEventParameter(out, false, false, false);
					// End of the TRAYCREATE function call
					TagRenderer.writeFunctionCallEnd(out);
					// Close the HTML tag script
					TagRenderer.writeEndTag(out, "script");
			}
			else {
				// Write the HTML tag that defines the script-Block
					TagRenderer.writeBeginTag(out, "script");
					// Write the defer-attribute
					TagRenderer.writeAttribute(out, "defer", "", false);
					TagRenderer.writeTagRightChar(out);
					// Write the TRAYCREATE function call
					TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
					// Write the tray id
					TagRenderer.writeEventParameter(out, pId, "", true);
					// Write the scrolling flag
					TagRenderer.writeEventParameter(out, true, false, false);
					// Write the collapsed flag
					TagRenderer.writeEventParameter(out, false, false, false);
					// End of the TRAYCREATE function call
					TagRenderer.writeFunctionCallEnd(out);
					// Close the HTML tag script
					TagRenderer.writeEndTag(out, "script");
			}
		}
		else {
			if (pScrollingMode == ScrollingMode.NONE) {
				// Write the HTML tag that defines the script-Block
					TagRenderer.writeBeginTag(out, "script");
					// Write the defer-attribute
					TagRenderer.writeAttribute(out, "defer", "", false);
					TagRenderer.writeTagRightChar(out);
					// Write the TRAYCREATE function call
					TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
					// Write the tray id
					TagRenderer.writeEventParameter(out, pId, "", true);
					// Write the scrolling flag
					TagRenderer.writeEventParameter(out, false, false, false);
					// Write the collapsed flag
					TagRenderer.writeEventParameter(out, true, false, false);
					// End of the TRAYCREATE function call
					TagRenderer.writeFunctionCallEnd(out);
					// Close the HTML tag script
					TagRenderer.writeEndTag(out, "script");
			}
			else {
				// Write the HTML tag that defines the script-Block
					TagRenderer.writeBeginTag(out, "script");
					// Write the defer-attribute
					TagRenderer.writeAttribute(out, "defer", "", false);
					TagRenderer.writeTagRightChar(out);
					// Write the TRAYCREATE function call
					TagRenderer.writeFunctionCallBegin(out, ClientEvent.TRAYCREATE);
					// Write the tray id
					TagRenderer.writeEventParameter(out, pId, "", true);
					// Write the scrolling flag
					TagRenderer.writeEventParameter(out, true, false, false);
					// Write the collapsed flag
					TagRenderer.writeEventParameter(out, true, false, false);
					// End of the TRAYCREATE function call
					TagRenderer.writeFunctionCallEnd(out);
					// Close the HTML tag script
					TagRenderer.writeEndTag(out, "script");
			}
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies all other characters
	 * unchanged, e.g. "<a href='x'>" becomes "&lt;a href=&#39;x&#39;&gt;". The buffer starts at
	 * the input length and grows when entities make the result longer. The input must not be null;
	 * the caller passes String.valueOf of the title.
	 */
	private static String escapeText(String text) {
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
}
