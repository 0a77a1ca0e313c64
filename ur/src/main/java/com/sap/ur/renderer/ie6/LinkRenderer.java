/*
 * Renders a link control as HTML markup into the render manager's writer. render reads every
 * property off the link and hands them to renderLinkFragment, optionally bracketing the output
 * with marker comments that name the control's class. renderLinkFragment picks one of two layouts:
 * a nested one, where an outer span carries the visibility style and a "-r" id around the anchor,
 * and a plain one, where the anchor carries the visibility style itself. In both, the anchor's
 * class, title, event handlers and href follow the enabled, reference and popup-menu flags. The
 * anchor's body is encoded text, a caption control or a content control rendered back through the
 * manager.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILink;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so every call works only from its arguments and what the manager returns.
 */
public class LinkRenderer extends AbstractRenderer {

	/**
	 * The element must be an ILink; any other control makes the cast throw ClassCastException.
	 */
	public void render(IControl element, IRenderManager manager) {
		ILink pControl = (ILink) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();

		// Keeps only the simple class name, e.g. "a.b.LinkImpl" becomes "LinkImpl"; with no dot,
		// lastIndexOf gives -1 and substring(0) keeps the whole name.
		name = name.substring(name.lastIndexOf('.') + 1);
		// The flag is read once so the opening marker here and the closing marker after the
		// fragment are written together or not at all.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		// The control is passed along with its own properties so renderLinkFragment can read its
		// custom handler scripts through the ILink getters.
		renderLinkFragment(
			manager,
			pControl,
			pControl.getId(),
			pControl.getSize(),
			pControl.getTarget(),
			pControl.getReference(),
			pControl.getTooltip(),
			pControl.getContent(),
			pControl.getText(),
			pControl.getIsTextLink(),
			pControl.getLinkType(),
			pControl.getMimeType(),
			pControl.getEnabled(),
			pControl.getHasReference(),
			pControl.getHasPopupMenu(),
			pControl.getHasLinkCaption(),
			pControl.getLinkCaption(),
			pControl.getWrapping(),
			pControl.getIsNested(),
			pControl.getTextDirection(),
			pControl.getVisibility());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Writes one link and its body; pTooltip is dereferenced with equals in accessibility mode,
	 * and pText in the plain unwrapped text branch, so those must be non-null there, while pId,
	 * pMimeType and pReference are only compared as "".equals(x).
	 */
	public void renderLinkFragment(
		IRenderManager manager,
		IControl pControl,
		String pId,
		LinkSize pSize,
		String pTarget,
		String pReference,
		String pTooltip,
		IControl pContent,
		String pText,
		boolean pIsTextLink,
		LinkType pLinkType,
		String pMimeType,
		boolean pEnabled,
		boolean pHasReference,
		boolean pHasPopupMenu,
		boolean pHasLinkCaption,
		ICaption pLinkCaption,
		boolean pWrapping,
		boolean pIsNested,
		ForcedTextDirection pTextDirection,
		Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// Collects CSS declarations for the element being opened; it is written as a style
		// attribute only when non-empty and is reset before each new element so declarations do
		// not carry over.
		StringBuffer _style_collector = new StringBuffer();
		// Passed to every writeAttribute call in this method.
		boolean encode = true;

		// Nested layout: an outer span with the standard font class wraps the anchor.
		if (pIsNested) { //nestedlinkstyle
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
			_style_collector = new StringBuffer();
			// BLANK hides the outer span with visibility:hidden, which in CSS keeps the space the
			// link would take.
			if (pVisibility == Visibility.BLANK) {
				String visibility = "hidden";
				_style_collector.append("visibility:").append(visibility).append(";");
			}
			// The span's id is the link id plus "-r", e.g. "lnk1" gives "lnk1-r"; only an empty
			// pId yields exactly "-r", which the check below skips, so the span then has no id.
			String refId = new StringBuffer().append(pId).append("-r").toString();
			if (!"-r".equals(refId))
				TagRenderer.writeAttribute(out, "id", refId, encode);
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			// Closes the span's start tag; every attribute from here until the next
			// writeTagRightChar belongs to the anchor.
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "a");
			// Reset so the span's visibility declaration is not repeated on the anchor.
			_style_collector = new StringBuffer();
			//enabledstyle
			if (pEnabled) {

				// Class is "urLnk" plus a suffix for the link type, e.g. FUNCTION with advanced
				// alignment gives "urLnkFunction urVt1"; DEFAULT and any unlisted type give plain
				// "urLnk".
				StringBuffer linkClass = new StringBuffer();
				linkClass.append("urLnk");
				//linktype
				if (pLinkType == LinkType.DRAGRELATE) { //DragRelate
					linkClass.append("DragRelate");
				} else if (pLinkType == LinkType.FUNCTION) { //Function
					linkClass.append("Function");
				} else if (pLinkType == LinkType.REPORTING) { //Report
					linkClass.append("Report");
				} else if (pLinkType == LinkType.RESULT) { //Result
					linkClass.append("Result");
				} else if (pLinkType == LinkType.DEFAULT) { //Default
				}
				if (pSystem.getHasAdvancedAlignment()) {
					linkClass.append(" urVt1");
				}
				TagRenderer.writeAttribute(out, "class", linkClass, encode);
			} else {

				// The disabled class ignores the link type; only the alignment suffix can be
				// added.
				StringBuffer linkClass = new StringBuffer();
				linkClass.append("urLnkDsbl");
				if (pSystem.getHasAdvancedAlignment()) {
					linkClass.append(" urVt1");
				}
				TagRenderer.writeAttribute(out, "class", linkClass, encode);
			}

			String id = pId;
			// The anchor gets the raw id, so it never clashes with the outer span's "-r" id.
			if (!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}
			String mimeType = pMimeType;
			if (!"".equals(mimeType)) {
				TagRenderer.writeAttribute(out, "type", mimeType, encode);
			}
			// Every rendered link carries ct="Link", whatever its state.
			String ct = "Link";
			TagRenderer.writeAttribute(out, "ct", ct, encode);
			if (pHasPopupMenu) {
				String hasMenu = "true";
				TagRenderer.writeAttribute(out, "hasmenu", hasMenu, encode);
			}
			// accessibility mode
			if (pSystem.getIs508()) {
				//!enabled
				if (!pEnabled) { //disable
					// Disabled links get tabindex 0 and ti 0 in accessibility mode, which in HTML
					// keeps them in the tab order.
					String tabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
					String ti = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", ti, encode);
					StringBuffer title = new StringBuffer();
					//hoveringtext
					if (pTooltip.equals("")) { //+!tooltip
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_DISABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
					} else { //+tooltip
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_DISABLED");
						paramList.add(pTooltip);
						title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "title", title, encode);
				} //-disable
				//+enable
				else if (pHasPopupMenu) { //+menu
					String tabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
					String ti = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", ti, encode);
					StringBuffer title = new StringBuffer();
					//hoveringtext
					if (!pTooltip.equals("")) {
						// Here the tooltip comes before the menu parameter, so the parameter order
						// differs from the disabled branch above.
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_LINK_MENU");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
					} else {
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_LINK_MENU");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "title", title, encode);
				} //-menu
				else { //+!menu
					StringBuffer title = new StringBuffer();
					//hoveringtext
					if (pTooltip.equals("")) { //+!tooltip
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_LINK_ENABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
					} else { //+tooltip
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_LINK_ENABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
					}
					TagRenderer.writeAttribute(out, "title", title, encode);
				} //-!menu
			} // -AccessibilityMode
			//!AccessibilityMode
			else { //+!508
				// Outside accessibility mode the title is the raw tooltip, and is left out when it
				// is empty.
				String title = pTooltip;
				if (!"".equals(title)) {
					TagRenderer.writeAttribute(out, "title", title, encode);
				}
			} //-!508
			// A non-blank custom script on the control replaces the default handler: it is written
			// trimmed, and if it ends with ";" the attribute is closed at once; otherwise "(" is
			// added and the id and event parameters follow, e.g. "doKey" becomes doKey(...) and
			// "doKey();" is used as it stands.
			boolean writeParameter = true; //keydown
			// pControl is only declared as IControl, so the custom script is read only when it is
			// really an ILink; otherwise the default keydown event is written.
			if (pControl instanceof ILink && ((ILink) pControl).getLINKKEYDOWN().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((ILink) pControl).getLINKKEYDOWN().trim());
				writeParameter = !((ILink) pControl).getLINKKEYDOWN().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				// Default handler; the parameter and end calls below finish it just as they finish
				// a custom script that lacks ";".
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LINKKEYDOWN);
			}
			// The keydown handler is written for both enabled and disabled links, unlike click,
			// mouseover and context-menu.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// -keydown
			//+enable
			if (pEnabled) {
				// With a reference, href is written only if the reference is non-empty, so a true
				// flag with an empty reference leaves the anchor without href.
				if (pHasReference) {
					String href = pReference;
					if (!"".equals(href)) {
						TagRenderer.writeAttribute(out, "href", href, encode);
					}
					String target = pTarget;
					// "_self" is left out as the target.
					if (!"_self".equals(target)) {
						TagRenderer.writeAttribute(out, "target", target, encode);
					}
					boolean writeParameter1 = true;
					// Same custom-or-default handler pattern as keydown, applied to the click
					// event.
					if (pControl instanceof ILink && ((ILink) pControl).getLINKCLICK().trim().length() != 0) {
						out.write(" onclick=\"" + ((ILink) pControl).getLINKCLICK().trim());
						writeParameter1 = !((ILink) pControl).getLINKCLICK().trim().endsWith(";");
						if (writeParameter1)
							out.write("(");
						else
							out.write("\"");
					} else {
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK);
					}
					if (writeParameter1) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				} else {
					// Without a reference the anchor still gets an href, but a script URL that
					// evaluates to undefined and does not navigate.
					String href = "javascript:void(0);";
					TagRenderer.writeAttribute(out, "href", href, encode);
					boolean writeParameter1 = true;
					if (pControl instanceof ILink && ((ILink) pControl).getLINKCLICK().trim().length() != 0) {
						out.write(" onclick=\"" + ((ILink) pControl).getLINKCLICK().trim());
						writeParameter1 = !((ILink) pControl).getLINKCLICK().trim().endsWith(";");
						if (writeParameter1)
							out.write("(");
						else
							out.write("\"");
					} else {
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK);
					}
					if (writeParameter1) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
				//linktype
				if (pLinkType == LinkType.DRAGRELATE) { //DragRelate
				}
				// Mouseover and context-menu handlers are written only for enabled links, with the
				// same custom-or-default pattern.
				boolean writeParameter1 = true;
				//mouseover
				if (pControl instanceof ILink && ((ILink) pControl).getLINKMOUSEOVER().trim().length() != 0) {
					out.write(" onmouseover=\"" + ((ILink) pControl).getLINKMOUSEOVER().trim());
					writeParameter1 = !((ILink) pControl).getLINKMOUSEOVER().trim().endsWith(";");
					if (writeParameter1)
						out.write("(");
					else
						out.write("\"");
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.LINKMOUSEOVER);
				}
				if (writeParameter1) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				boolean writeParameter2 = true;
				//rightclick
				if (pControl instanceof ILink && ((ILink) pControl).getLINKRIGHTCLICK().trim().length() != 0) {
					// A custom right-click script is written into oncontextmenu.
					out.write(" oncontextmenu=\"" + ((ILink) pControl).getLINKRIGHTCLICK().trim());
					writeParameter2 = !((ILink) pControl).getLINKRIGHTCLICK().trim().endsWith(";");
					if (writeParameter2)
						out.write("(");
					else
						out.write("\"");
				} else {
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.LINKRIGHTCLICK);
				}
				if (writeParameter2) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				//!enable
			} else {
				// Disabled links get only the placeholder href; no click, mouseover or
				// context-menu handler is written.
				String href = "javascript:void(0);";
				TagRenderer.writeAttribute(out, "href", href, encode);
			} //-enable
			//+!wrapping
			if (!pWrapping) {
				String nowrap = "nowrap";
				_style_collector.append("white-space:").append(nowrap).append(";");
			} //-wrapping
			// Because the collector was reset before the anchor, this style can only hold the
			// nowrap rule.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			//+pIsTextLink
			if (pIsTextLink) { //pIsTextLink
				TagRenderer.writeBeginTag(out, "span");
				//direction
				if (pTextDirection == ForcedTextDirection.LTR) { //LTR
					if (pSystem.getIsRTL()) {
						String dir = "ltr";
						TagRenderer.writeAttribute(out, "dir", dir, encode);
					}
				} else if (pTextDirection == ForcedTextDirection.RTL) {
					if (!pSystem.getIsRTL()) {
						String dir = "rtl";
						TagRenderer.writeAttribute(out, "dir", dir, encode);
					}
				}
				// Small text uses the legend class with no alignment suffix; standard text adds "
				// urVt1" under advanced alignment.
				StringBuffer textClass = new StringBuffer();
				//size
				if (pSize == LinkSize.SMALL) { //Small
					textClass.append("urTxtLeg");
				} else { //Standard
					textClass.append("urTxtStd");
					if (pSystem.getHasAdvancedAlignment()) {
						textClass.append(" urVt1");
					}
				}
				TagRenderer.writeAttribute(out, "class", textClass, encode);
				TagRenderer.writeTagRightChar(out);
				// String.valueOf turns a null text into the literal "null" before encoding.
				out.write(TagRenderer.encodeHtml(String.valueOf(pText)));
				TagRenderer.writeEndTag(out, "span");
			}//-isTextLink
			//+!isTextLink
			else {
				// The caption span repeats the nowrap rule, so it applies both on the anchor and
				// on the span.
				if (pHasLinkCaption) { //+linkCaption
					if (pSize == LinkSize.SMALL) { //Small
						TagRenderer.writeBeginTag(out, "span");
						_style_collector = new StringBuffer();
						StringBuffer textClass = new StringBuffer();
						textClass.append("urTxtLeg");
						if (pSystem.getHasAdvancedAlignment()) {
							textClass.append(" urVt1");
						}
						TagRenderer.writeAttribute(out, "class", textClass, encode);
						if (!pWrapping) {
							String nowrap = "nowrap";
							_style_collector.append("white-space:").append(nowrap).append(";");
						}
						if (_style_collector.length() != 0) {
							TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
						}
						TagRenderer.writeTagRightChar(out);
						// With the flag set but no caption object, an empty span is still written.
						if (pLinkCaption != null)
							manager.render(pLinkCaption);
						TagRenderer.writeEndTag(out, "span");
						//SmallSpan
					} else { //Standard
						TagRenderer.writeBeginTag(out, "span");
						_style_collector = new StringBuffer();
						StringBuffer textClass = new StringBuffer();
						textClass.append("urTxtStd");
						if (pSystem.getHasAdvancedAlignment()) {
							textClass.append(" urVt1");
						}
						TagRenderer.writeAttribute(out, "class", textClass, encode);
						if (!pWrapping) {
							String nowrap = "nowrap";
							_style_collector.append("white-space:").append(nowrap).append(";");
						}
						if (_style_collector.length() != 0) {
							TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
						}
						TagRenderer.writeTagRightChar(out);
						if (pLinkCaption != null)
							manager.render(pLinkCaption);
						TagRenderer.writeEndTag(out, "span");
					}
				}// -linkCaption
				else if (pContent != null) { //+!linkCaption+nextcontrol
					manager.render(pContent);
					//-nextcontrol
				} //-!linkCaption+control
			} //-!isTextLink
			// The anchor closes before the outer span, matching the order they were opened.
			TagRenderer.writeEndTag(out, "a");
			TagRenderer.writeEndTag(out, "span");
		} //-pIsNested(nestedlinkstyle)
		else {
			//else(nestedlinkstyle)
			TagRenderer.writeBeginTag(out, "a");
			// Plain layout: no outer span, so the hiding style goes on the anchor itself.
			_style_collector = new StringBuffer();
			//+visibility
			if (pVisibility == Visibility.BLANK) {
				String visibility = "hidden";
				_style_collector.append("visibility:").append(visibility).append(";");
			}
			//-visibility
			//+enabled
			if (pEnabled) {
				// Same class rules as the nested layout, e.g. RESULT without advanced alignment
				// gives "urLnkResult".
				StringBuffer linkClass = new StringBuffer();
				linkClass.append("urLnk");
				//linktype
				if (pLinkType == LinkType.DRAGRELATE) { //DragRelate
					linkClass.append("DragRelate");
				} else if (pLinkType == LinkType.FUNCTION) { //Function
					linkClass.append("Function");
				} else if (pLinkType == LinkType.REPORTING) { //Report
					linkClass.append("Report");
				} else if (pLinkType == LinkType.RESULT) { //Result
					linkClass.append("Result");
				} else if (pLinkType == LinkType.DEFAULT) { //Default
				}
				if (pSystem.getHasAdvancedAlignment()) {
					linkClass.append(" urVt1");
				}
				TagRenderer.writeAttribute(out, "class", linkClass, encode);
			} else { //-enabled+!enabled
				StringBuffer linkClass = new StringBuffer();
				linkClass.append("urLnkDsbl");
				if (pSystem.getHasAdvancedAlignment()) {
					linkClass.append(" urVt1");
				}
				TagRenderer.writeAttribute(out, "class", linkClass, encode);
			} //-enabled
			// Same id, type, ct and hasmenu attributes as the nested layout, but the anchor is the
			// only element with an id.
			String id = pId;
			if (!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}
			String mimeType = pMimeType;
			if (!"".equals(mimeType)) {
				TagRenderer.writeAttribute(out, "type", mimeType, encode);
			}
			String ct = "Link";
			TagRenderer.writeAttribute(out, "ct", ct, encode);
			if (pHasPopupMenu) {
				String hasMenu = "true";
				TagRenderer.writeAttribute(out, "hasmenu", hasMenu, encode);
			}
			// +AccessibilityMode 
			if (pSystem.getIs508()) {
				//+!enabled
				if (!pEnabled) {
					String tabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
					String ti = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", ti, encode);
					if (!pTooltip.equals("")) {
						StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_DISABLED");
						paramList.add(pTooltip);
						title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", title, encode);
					} else {
						StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_DISABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", title, encode);
					}
				}//-!enabled
				//+enabled+menu
				else if (pHasPopupMenu) {
					String tabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
					String ti = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", ti, encode);
					if (!pTooltip.equals("")) {
						StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_LINK_MENU");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", title, encode);
					} else {
						StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_LINK_MENU");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", title, encode);
					}
				}
				//-enabled+menu
				//+enabled-menu
				else { //+!linkmenu
					if (!pTooltip.equals("")) {
						StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_LINK_ENABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", title, encode);
					} else {
						StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_LINK_ENABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", title, encode);
					}
				} //-!linkmenu
			} //-AccessibilityMode
			//+!AccessibilityMode
			else {
				String title = pTooltip;
				if (!"".equals(title)) {
					TagRenderer.writeAttribute(out, "title", title, encode);
				}
			} //-!AccessibilityMode
			// Same keydown handling as the nested layout: custom script if non-blank, otherwise
			// the default event, for enabled and disabled links alike.
			boolean writeParameter = true;
			//+keydown
			if (pControl instanceof ILink && ((ILink) pControl).getLINKKEYDOWN().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((ILink) pControl).getLINKKEYDOWN().trim());
				writeParameter = !((ILink) pControl).getLINKKEYDOWN().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LINKKEYDOWN);
			}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			// Same href, target and click rules as the nested layout.
			if (pEnabled) {
				//+hasReference
				if (pHasReference) {
					String href = pReference;
					if (!"".equals(href)) {
						TagRenderer.writeAttribute(out, "href", href, encode);
					}
					String target = pTarget;
					if (!"_self".equals(target)) {
						TagRenderer.writeAttribute(out, "target", target, encode);
					}
					boolean writeParameter1 = true;
					if (pControl instanceof ILink && ((ILink) pControl).getLINKCLICK().trim().length() != 0) {
						out.write(" onclick=\"" + ((ILink) pControl).getLINKCLICK().trim());
						writeParameter1 = !((ILink) pControl).getLINKCLICK().trim().endsWith(";");
						if (writeParameter1)
							out.write("(");
						else
							out.write("\"");
					} else {
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK);
					}
					if (writeParameter1) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				} //-hasReference+!hasReference
				else {
					String href = "javascript:void(0);";
					TagRenderer.writeAttribute(out, "href", href, encode);
					boolean writeParameter1 = true;
					if (pControl instanceof ILink && ((ILink) pControl).getLINKCLICK().trim().length() != 0) {
						out.write(" onclick=\"" + ((ILink) pControl).getLINKCLICK().trim());
						writeParameter1 = !((ILink) pControl).getLINKCLICK().trim().endsWith(";");
						if (writeParameter1)
							out.write("(");
						else
							out.write("\"");
					} else {
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK);
					}
					if (writeParameter1) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				} // -hasReference
				//linktype
				if (pLinkType == LinkType.DRAGRELATE) { //DragRelate
				}
				// Mouseover and context-menu are again limited to enabled links.
				boolean writeParameter1 = true;
				//mouseover
				if (pControl instanceof ILink && ((ILink) pControl).getLINKMOUSEOVER().trim().length() != 0) {
					out.write(" onmouseover=\"" + ((ILink) pControl).getLINKMOUSEOVER().trim());
					writeParameter1 = !((ILink) pControl).getLINKMOUSEOVER().trim().endsWith(";");
					if (writeParameter1)
						out.write("(");
					else
						out.write("\"");
				} else {
					TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.LINKMOUSEOVER);
				}
				if (writeParameter1) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				boolean writeParameter2 = true;
				//rightclick
				if (pControl instanceof ILink && ((ILink) pControl).getLINKRIGHTCLICK().trim().length() != 0) {
					out.write(" oncontextmenu=\"" + ((ILink) pControl).getLINKRIGHTCLICK().trim());
					writeParameter2 = !((ILink) pControl).getLINKRIGHTCLICK().trim().endsWith(";");
					if (writeParameter2)
						out.write("(");
					else
						out.write("\"");
				} else {
					TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.LINKRIGHTCLICK);
				}
				if (writeParameter2) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {
				String href = "javascript:void(0);";
				TagRenderer.writeAttribute(out, "href", href, encode);
			}
			// In this layout the style can only hold the visibility rule; no-wrap is handled by
			// the nobr element below.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			//+!wrapping
			if (!pWrapping) {
				// No-wrap is done by wrapping the whole body in a nobr element inside the anchor.
				TagRenderer.writeBeginTag(out, "nobr");
				TagRenderer.writeTagRightChar(out);
				if (pIsTextLink) {
					TagRenderer.writeBeginTag(out, "span");
					_style_collector = new StringBuffer();
					// Empty text gets a zero margin on its span; this is the only branch that
					// calls equals on pText, so a null text fails here.
					if (pText.equals("")) { //+!text
						String margin = "0px";
						_style_collector.append("margin:").append(margin).append(";");
					} //-!text
					//direction
					if (pTextDirection == ForcedTextDirection.LTR) { //LTR
						if (pSystem.getIsRTL()) {
							String dir = "ltr";
							TagRenderer.writeAttribute(out, "dir", dir, encode);
						}
					} else if (pTextDirection == ForcedTextDirection.RTL) {
						if (!pSystem.getIsRTL()) {
							String dir = "rtl";
							TagRenderer.writeAttribute(out, "dir", dir, encode);
						}
					}
					// Unlike the nested layout, neither text class gets the alignment suffix here.
					StringBuffer textClass = new StringBuffer();
					//size
					if (pSize == LinkSize.SMALL) { //Small
						textClass.append("urTxtLeg");
					} else { //Standard
						textClass.append("urTxtStd");
					} //-size
					TagRenderer.writeAttribute(out, "class", textClass, encode);
					if (_style_collector.length() != 0) {
						TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
					}
					TagRenderer.writeTagRightChar(out);
					out.write(TagRenderer.encodeHtml(String.valueOf(pText)));
					TagRenderer.writeEndTag(out, "span");
				} else {
					if (pHasLinkCaption) { //+linkCaption
						//link
						if (pSize == LinkSize.SMALL) { //Small
							// Caption spans in this layout carry only a class, with no style
							// attribute.
							TagRenderer.writeBeginTag(out, "span");
							TagRenderer.writeAttribute(out, "class", "urTxtLeg", encode);
							TagRenderer.writeTagRightChar(out);
							if (pLinkCaption != null)
								manager.render(pLinkCaption);
							TagRenderer.writeEndTag(out, "span");
						} else { //Standard
							TagRenderer.writeBeginTag(out, "span");
							TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
							TagRenderer.writeTagRightChar(out);
							if (pLinkCaption != null)
								manager.render(pLinkCaption);
							TagRenderer.writeEndTag(out, "span");
						}//-LinkSize
					} //linkCaption
					//+nextcp
					else if (pContent != null) { //+nextcontrol
						manager.render(pContent);
						//-nextcontrol
						//-nextcp
					}
				} //-pIsTextLink
				// nobr is closed before the anchor so the elements nest properly.
				TagRenderer.writeEndTag(out, "nobr");
				//-!wrapping+wrapping
			} else {
				// Wrapping path: the same body choices as the nobr path, but without the nobr
				// element and without the zero-margin rule for empty text.
				if (pIsTextLink) {
					TagRenderer.writeBeginTag(out, "span");
					//direction
					if (pTextDirection == ForcedTextDirection.LTR) { //LTR
						if (pSystem.getIsRTL()) {
							String dir = "ltr";
							TagRenderer.writeAttribute(out, "dir", dir, encode);
						}
					} else if (pTextDirection == ForcedTextDirection.RTL) {
						if (!pSystem.getIsRTL()) {
							String dir = "rtl";
							TagRenderer.writeAttribute(out, "dir", dir, encode);
						}
					}
					StringBuffer textClass = new StringBuffer();
					//size
					if (pSize == LinkSize.SMALL) { //Small
						textClass.append("urTxtLeg");
					} else { //Standard
						textClass.append("urTxtStd");
					} //-size
					TagRenderer.writeAttribute(out, "class", textClass, encode);
					TagRenderer.writeTagRightChar(out);
					out.write(TagRenderer.encodeHtml(String.valueOf(pText)));
					TagRenderer.writeEndTag(out, "span");
				} else {
					if (pHasLinkCaption) { //+linkCaption
						//link
						if (pSize == LinkSize.SMALL) { //Small
							TagRenderer.writeBeginTag(out, "span");
							TagRenderer.writeAttribute(out, "class", "urTxtLeg", encode);
							TagRenderer.writeTagRightChar(out);
							if (pLinkCaption != null)
								manager.render(pLinkCaption);
							TagRenderer.writeEndTag(out, "span");
						} else { //Standard
							TagRenderer.writeBeginTag(out, "span");
							TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
							TagRenderer.writeTagRightChar(out);
							if (pLinkCaption != null)
								manager.render(pLinkCaption);
							TagRenderer.writeEndTag(out, "span");
						}//-LinkSize
					} //linkCaption
					//+nextcp
					else if (pContent != null) { //+nextcontrol
						manager.render(pContent);
						//-nextcontrol
						//-nextcp
					}
				} //-pIsTextLink
			} //-wrapping			
			// Only the anchor is closed here, since the plain layout opened no outer span.
			TagRenderer.writeEndTag(out, "a");
		} //-else(nestedlinkstyle)		
	}

}
