/*
 * Turns a tray control into nested HTML tables written straight to the render manager's
 * PrintWriter. The output has a header row, a body that can be hidden, a footer, and a trailing
 * client script. render casts the control, reads every attribute through the ITray getters and
 * passes them to renderTrayFragment, which writes tags strictly in document order: each begin tag,
 * then its attributes, then writeTagRightChar, then child content. Class names are chosen per
 * TrayDesign, and element ids come from the tray id plus fixed suffixes. The getIs508 flag adds
 * keyboard handlers, translated titles and a skip-to-start fragment, while caption, toolbar and
 * content are rendered back through the render manager.
 */
package com.sap.ur.renderer.ie5;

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
 * This is the renderer class of the Tray control.
 */
public class TrayRenderer extends AbstractRenderer {

	/**
	 * Renders a given Tray control to the render manager's writer.
	 *
	 * @param	pControl		The control that shall be rendered.
	 * @param	renderManager	The render manager providing the writer, render context and system information.
	 */
	public void render(IControl pControl, IRenderManager renderManager) {
		// The cast throws ClassCastException for any control that is not an ITray, so only tray
		// controls can be routed to this method.
		ITray pUrControl = (ITray) pControl;
		PrintWriter pResponseWriter = renderManager.getWriter();
		// Used only for the marker comment, never for the markup itself.
		String pUrcName = pControl.getClass().getName();
		// Keeps the simple class name: com.example.Tray becomes Tray. A name without a dot is kept
		// whole, because lastIndexOf returns -1 and substring(0) returns the full string.
		pUrcName = pUrcName.substring(pUrcName.lastIndexOf('.') + 1);
		// Read once, so the opening and closing marker comments are either both written or both
		// skipped, and the markers always pair up around the fragment.
		boolean pUrControlMode = renderManager.getRenderContext().getIsControlMarkingEnabled();
		if (pUrControlMode) {
			pResponseWriter.print("<!--URC:" + pUrcName + "-->");
		}
		// The argument order must match renderTrayFragment's parameter list exactly. Many
		// neighbouring parameters share a type (String or boolean), so a swapped pair would still
		// compile and would quietly render the wrong attribute. The control itself is passed as
		// the event target, so the handler override getters are read from the same object.
		renderTrayFragment(renderManager, pUrControl, pUrControl.getId(), pUrControl.getTitle(), pUrControl.getDesign(), pUrControl.getCollapsed(), pUrControl.getEnabled(), pUrControl.getTooltip(), pUrControl.getWidth(), pUrControl.getContentHeight(),
				pUrControl.getContent(), pUrControl.getHasOptionMenu(), pUrControl.getOptionMenuId(), pUrControl.getScrollingMode(), pUrControl.getHasTitleCaption(), pUrControl.getTitleCaption(), pUrControl.getHasToolbar(), pUrControl.getToolbar(),
				pUrControl.getHasContentPadding(), pUrControl.getIsCollapsible(), pUrControl.getAccessibilityDescription(), pUrControl.getVisibility());
		// Written after the whole fragment, including the trailing script, so the markers enclose
		// everything this control emits.
		if (pUrControlMode) {
			pResponseWriter.print("<!--/URC-->");
		}
	}

	/**
	 * Renders a given Tray control attribute set to the render manager's writer.
	 *
	 * @param	renderManager	This is the render manager providing the writer, render context and system information.
	 * @param	pEventTarget This is the UI control whose event handlers are used.
	 * @param	pId This is the UI control's 'id' attribute.
	 * @param	pTitle This is the UI control's 'title' attribute.
	 * @param	pDesign This is the UI control's 'design' attribute.
	 * @param	pCollapsed This is the UI control's 'collapsed' attribute.
	 * @param	pEnabled This is the UI control's 'enabled' attribute.
	 * @param	pTooltip This is the UI control's 'tooltip' attribute.
	 * @param	pWidth This is the UI control's 'width' attribute.
	 * @param	pContentHeight This is the UI control's 'contentHeight' attribute.
	 * @param	pContent This is the UI control's 'content' attribute.
	 * @param	pHasOptionMenu This is the UI control's 'hasOptionMenu' attribute.
	 * @param	pOptionMenuId This is the UI control's 'optionMenuId' attribute.
	 * @param	pScrollingMode This is the UI control's 'scrollingMode' attribute.
	 * @param	pHasTitleCaption This is the UI control's 'hasTitleCaption' attribute.
	 * @param	pTitleCaption This is the UI control's 'titleCaption' attribute.
	 * @param	pHasToolbar This is the UI control's 'hasToolbar' attribute.
	 * @param	pToolbar This is the UI control's 'toolbar' attribute.
	 * @param	pHasContentPadding This is the UI control's 'hasContentPadding' attribute.
	 * @param	pIsCollapsible This is the UI control's 'isCollapsible' attribute.
	 * @param	pAccessibilityDescription This is the UI control's 'accessibilityDescription' attribute.
	 * @param	pVisibility This is the UI control's 'visibility' attribute.
	 */
	@SuppressWarnings("rawtypes")
	public void renderTrayFragment(IRenderManager renderManager, IControl pEventTarget, String pId, String pTitle, TrayDesign pDesign, boolean pCollapsed, boolean pEnabled, String pTooltip, String pWidth, String pContentHeight, IControl pContent,
			boolean pHasOptionMenu, String pOptionMenuId, ScrollingMode pScrollingMode, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHasToolbar, IToolbar pToolbar, boolean pHasContentPadding, boolean pIsCollapsible, String pAccessibilityDescription,
			Visibility pVisibility) {
		// The system object supplies the getIs508 flag, the getIsRTL flag and the spacer image
		// source used throughout. It is fetched once and reused for the whole fragment.
		ISystem pSystem = renderManager.getSystemObject();
		// All output, including handler text written with write rather than TagRenderer, goes to
		// this one writer, so statement order is the exact order of the markup.
		PrintWriter pResponseWriter = renderManager.getWriter();
		// The collector gathers CSS rules for one element at a time. It is reset before each
		// element that needs a style and flushed as a style attribute just before that element's
		// right char. It is written only when non-empty, so elements without rules get no empty
		// style attribute.
		StringBuffer _style_collector = new StringBuffer();
		// Passed as the encoding flag to every writeAttribute call in the table markup. Only the
		// defer attribute of the trailing script passes false instead.
		boolean pUrControlEncoding = true;
		// Outer table: three tbody groups (header, body, footer). Each row has five cells: a notch
		// or edge cell, a left spacer, the main cell, a right spacer and a right edge cell.
		TagRenderer.writeBeginTag(pResponseWriter, "table");
		TagRenderer.writeAttribute(pResponseWriter, "border", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cellpadding", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cellspacing", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cols", "1", pUrControlEncoding);
		_style_collector = new StringBuffer();
		// Only Visibility.BLANK adds a rule. Any other value, including null, leaves the table
		// without a visibility rule. visibility:hidden hides the table but keeps its space in the
		// layout.
		if (pVisibility == Visibility.BLANK) {
			String pLocalVisibility = "hidden";
			_style_collector.append("visibility:").append(pLocalVisibility).append(";");
		}
		String pLocalId = pId;
		// The id attribute is written only for a non-empty id. The derived ids below (such as -hd,
		// -menu, -exp) follow the same rule by comparing the joined string against the bare
		// suffix, which is equal only when pId is empty.
		if (!"".equals(pLocalId)) {
			TagRenderer.writeAttribute(pResponseWriter, "id", pLocalId, pUrControlEncoding);
		}
		String pLocalControlType = "Tray";
		// The ct attribute is the fixed text Tray, regardless of which class is being rendered.
		TagRenderer.writeAttribute(pResponseWriter, "ct", pLocalControlType, pUrControlEncoding);
		String pLocalWidth = pWidth;
		// The width is copied verbatim into CSS: "300px" becomes width:300px;. An empty width adds
		// no rule, which leaves the table's width to the browser.
		if (!"".equals(pLocalWidth)) {
			_style_collector.append("width:").append(pLocalWidth).append(";");
		}
		StringBuffer pLocalURClasses = new StringBuffer();
		// Design mapping: PLAIN gives the Box class, FILL gives Frm, and TRANSPARENT gets the Hdr
		// class. Any unmatched value, including null, also gets Hdr, since == on an enum never
		// throws. The same four-way choice recurs below with Trn, Pln and Fll suffixes.
		if (pDesign == TrayDesign.TRANSPARENT) pLocalURClasses.append("urTrcWhlHdr");
		else if (pDesign == TrayDesign.PLAIN) pLocalURClasses.append("urTrcWhlBox");
		else if (pDesign == TrayDesign.FILL) pLocalURClasses.append("urTrcWhlFrm");
		else pLocalURClasses.append("urTrcWhlHdr");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalURClasses, pUrControlEncoding);
		// Only in getIs508 mode does the outer table get an onkeydown handler. Otherwise the table
		// has no keyboard handler at all.
		if (pSystem.getIs508()) {
			boolean pAllowServerRoundTrip = true;
			// Override pattern, repeated for every handler below: if the event target is an ITray
			// with non-blank override text, that trimmed text starts the attribute instead of the
			// default client event. For example, "doSkip" yields onkeydown="doSkip( followed by
			// the parameters. "doSkip();" yields onkeydown="doSkip();" with the quote closed at
			// once and no parameters.
			if (pEventTarget instanceof ITray && ((ITray)pEventTarget).getSKIPCONTAINER().trim().length() != 0) {
				pResponseWriter.write( " onkeydown=\""+( (ITray)pEventTarget).getSKIPCONTAINER().trim() );
				// A trailing semicolon marks the override as a complete statement. The flag then
				// turns false and suppresses the parameter and closing calls below, since the
				// attribute quote has already been closed here.
				pAllowServerRoundTrip = !( (ITray)pEventTarget).getSKIPCONTAINER().trim().endsWith(";") ;
				if( pAllowServerRoundTrip )
					pResponseWriter.write( "(" );
				else
					pResponseWriter.write( "\"" );
			}else{
				// The default path opens the handler for ClientEvent.SKIPCONTAINER and leaves the
				// flag true, so the parameters and the closing call always follow.
				TagRenderer.writeEventBegin(pResponseWriter, "onkeydown", ClientEvent.SKIPCONTAINER);
			}
			{
				// The parameters are the tray id and the literal event, and writeEventEnd finishes
				// the handler. The first parameter call passes true and later ones pass false, the
				// same pattern used by every handler in this method.
				if( pAllowServerRoundTrip ){
					TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
				TagRenderer.writeEventParameter(pResponseWriter, "event", false);
					TagRenderer.writeEventEnd(pResponseWriter);
				}
			}
				}
		// Flushes the visibility and width rules collected above. This must come after the other
		// attributes and before writeTagRightChar, or it would land outside the tag.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(pResponseWriter, "style", _style_collector.toString(), pUrControlEncoding);
		}
		TagRenderer.writeTagRightChar(pResponseWriter);
		// The header tbody has no id and no style, so collapsing never hides it.
		TagRenderer.writeBeginTag(pResponseWriter, "tbody");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		TagRenderer.writeTagRightChar(pResponseWriter);
		// First header cell: a design-specific notch drawn as a class on a cell holding a 1-pixel
		// spacer image.
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation.append("urTrcHdNotchTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation.append("urTrcHdNotchPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation.append("urTrcHdNotchFll");
		else pLocalPresentation.append("urTrcHdNotchTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		// Every img in this method uses getSpaceGif with width 1. Their look comes from the cell
		// or image class, not from the image itself.
		String pLocalSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation2 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation2.append("urTrcSpcVertLftMidTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation2.append("urTrcSpcVertLftMidPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation2.append("urTrcSpcVertLftMidFll");
		else pLocalPresentation2.append("urTrcSpcVertLftMidTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation2, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc2 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc2, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		// The header's main cell holds the whole inner header table: the title, the option menu
		// button and the expand button.
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		_style_collector = new StringBuffer();
		// The width rule is always added, so this cell always gets a style attribute.
		String pLocalTitleWidth = "100%";
		_style_collector.append("width:").append(pLocalTitleWidth).append(";");
		if (pSystem.getIs508()) {
			// Example: tray id "tray1" gives "tray1-skipstart". An empty id gives "-skipstart",
			// and then no id is written.
			String pControlId = pId + "-skipstart";
			if (!"-skipstart".equals(pControlId)) {
				TagRenderer.writeAttribute(pResponseWriter, "id", pControlId, pUrControlEncoding);
			}
			// A tabindex of 0 puts the cell in the normal Tab order. The ti attribute is written
			// with the same value.
			String pLocalTabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(pResponseWriter, "tabindex", pLocalTabIndex, pUrControlEncoding);
			String pLocalTi = String.valueOf(0);
			TagRenderer.writeAttribute(pResponseWriter, "ti", pLocalTi, pUrControlEncoding);
			String pLocalOt = pTooltip;
			// The raw tooltip goes into ot even when empty. The title attribute written further
			// down holds the translated text instead.
			TagRenderer.writeAttribute(pResponseWriter, "ot", pLocalOt, pUrControlEncoding);
			// ttl prefers the accessibility description and falls back to the title when the
			// description is empty. In getIs508 mode the description and the tooltip must be
			// non-null, because equals is called on them.
			if (pAccessibilityDescription.equals("")) {
				String pLocalTtl = pTitle;
				TagRenderer.writeAttribute(pResponseWriter, "ttl", pLocalTtl, pUrControlEncoding);
			} else {
				String pLocalTtl = pAccessibilityDescription;
				TagRenderer.writeAttribute(pResponseWriter, "ttl", pLocalTtl, pUrControlEncoding);
			}
			StringBuffer pLocalTitle = new StringBuffer();
			// The four branches differ in three ways. The collapsed flag picks the state token.
			// The first parameter is the accessibility description if non-empty, else the title.
			// The tooltip picks the key. Example: title Orders, no description, no tooltip,
			// expanded gives the WHL key with [Orders, tray token, expanded token, skip-start
			// token, enter-tab token].
			if (pCollapsed) {
				if (pAccessibilityDescription.equals("")) {
					if (pTooltip.equals("")) {
						List pTranslationParams = new ArrayList();
						pTranslationParams.add(pTitle);
						pTranslationParams.add("#SAPUR_TRAY");
						pTranslationParams.add("#SAPUR_COLLAPSED");
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						// The text is produced by TagRenderer.translate for the render context's
						// locale. The '#'-prefixed entries are passed as literal strings next to
						// the free-text first parameter.
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHL", pTranslationParams, renderManager.getRenderContext().getLocale()));
					} else {
						List pTranslationParams = new ArrayList();
						pTranslationParams.add(pTitle);
						pTranslationParams.add("#SAPUR_TRAY");
						pTranslationParams.add("#SAPUR_COLLAPSED");
						// A non-empty tooltip is inserted as the fourth parameter, moving the last
						// two tokens to positions five and six. This six-item list is paired with
						// the WHLTT key rather than the WHL key.
						pTranslationParams.add(pTooltip);
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", pTranslationParams, renderManager.getRenderContext().getLocale()));
					}
				} else {
					if (pTooltip.equals("")) {
						List pTranslationParams = new ArrayList();
						// Same list as the undescribed case, except the accessibility description
						// replaces the title as the first item.
						pTranslationParams.add(pAccessibilityDescription);
						pTranslationParams.add("#SAPUR_TRAY");
						pTranslationParams.add("#SAPUR_COLLAPSED");
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHL", pTranslationParams, renderManager.getRenderContext().getLocale()));
					} else {
						List pTranslationParams = new ArrayList();
						pTranslationParams.add(pAccessibilityDescription);
						pTranslationParams.add("#SAPUR_TRAY");
						pTranslationParams.add("#SAPUR_COLLAPSED");
						pTranslationParams.add(pTooltip);
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", pTranslationParams, renderManager.getRenderContext().getLocale()));
					}
				}
			} else {
				if (pAccessibilityDescription.equals("")) {
					if (pTooltip.equals("")) {
						List pTranslationParams = new ArrayList();
						pTranslationParams.add(pTitle);
						pTranslationParams.add("#SAPUR_TRAY");
						// The expanded branches mirror the collapsed ones exactly; only the state
						// token differs.
						pTranslationParams.add("#SAPUR_EXPANDED");
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHL", pTranslationParams, renderManager.getRenderContext().getLocale()));
					} else {
						List pTranslationParams = new ArrayList();
						pTranslationParams.add(pTitle);
						pTranslationParams.add("#SAPUR_TRAY");
						pTranslationParams.add("#SAPUR_EXPANDED");
						pTranslationParams.add(pTooltip);
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", pTranslationParams, renderManager.getRenderContext().getLocale()));
					}
				} else {
					if (pTooltip.equals("")) {
						List pTranslationParams = new ArrayList();
						pTranslationParams.add(pAccessibilityDescription);
						pTranslationParams.add("#SAPUR_TRAY");
						pTranslationParams.add("#SAPUR_EXPANDED");
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHL", pTranslationParams, renderManager.getRenderContext().getLocale()));
					} else {
						List pTranslationParams = new ArrayList();
						pTranslationParams.add(pAccessibilityDescription);
						pTranslationParams.add("#SAPUR_TRAY");
						pTranslationParams.add("#SAPUR_EXPANDED");
						pTranslationParams.add(pTooltip);
						pTranslationParams.add("#SAPUR_SKIPSTART");
						pTranslationParams.add("#SAPUR_ENTERTAB");
						pLocalTitle.append(TagRenderer.translate("#SAPUR_TRAY_WHLTT", pTranslationParams, renderManager.getRenderContext().getLocale()));
					}
				}
			}
			// One title attribute is written, whichever of the four branches produced its text.
			TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle, pUrControlEncoding);
		} else {
			// Outside getIs508 mode the cell's title is just the tooltip, omitted when empty. The
			// title text and the accessibility description are not used here.
			String pLocalTitle = pTooltip;
			if (!"".equals(pLocalTitle)) {
				TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle, pUrControlEncoding);
			}
		}
		// This condition is always true here, because the width rule was added above.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(pResponseWriter, "style", _style_collector.toString(), pUrControlEncoding);
		}
		TagRenderer.writeTagRightChar(pResponseWriter);
		// The inner header table lays out the title text and the control icons side by side.
		TagRenderer.writeBeginTag(pResponseWriter, "table");
		TagRenderer.writeAttribute(pResponseWriter, "cellpadding", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cellspacing", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "border", "0", pUrControlEncoding);
		// This variable is reused later for the body tbody's -tbd id, so its declaration must stay
		// in this outer scope.
		String pControlId = pId + "-hd";
		if (!"-hd".equals(pControlId)) {
			TagRenderer.writeAttribute(pResponseWriter, "id", pControlId, pUrControlEncoding);
		}
		StringBuffer pLocalPresentation3 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation3.append("urTrcHdTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation3.append("urTrcHdPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation3.append("urTrcHdFll");
		else pLocalPresentation3.append("urTrcHdTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation3, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "tbody");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		String pLocalNowrap = "";
		// nowrap is written with an empty value, keeping the title on one line.
		TagRenderer.writeAttribute(pResponseWriter, "nowrap", pLocalNowrap, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "div");
		StringBuffer pLocalPresentation4 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation4.append("urTrcTitHdr");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation4.append("urTrcTitBox");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation4.append("urTrcTitFrm");
		else pLocalPresentation4.append("urTrcTitHdr");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation4, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
				// With hasTitleCaption set, pTitle is ignored and the caption is rendered through
				// the render manager. A null caption leaves the title div empty rather than
				// falling back to the title text.
				if (pHasTitleCaption) {
					if ((ICaption) pTitleCaption != null) {
						renderManager.render(pTitleCaption);
					}
				} else {
					// String.valueOf turns a null title into the text null. Escaping stops &, <, >
					// and quotes in the title from being read as markup.
					pResponseWriter.write(escapeHtmlText(String.valueOf(pTitle)));
				}
		TagRenderer.writeEndTag(pResponseWriter, "div");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		// This cell has a fixed class, writeSpace as its only content, and no per-design variant.
		TagRenderer.writeAttribute(pResponseWriter, "class", "urTrcHdCtrl",  pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeSpace(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		TagRenderer.writeAttribute(pResponseWriter, "class", "urTrcHdIco", pUrControlEncoding);
		// Returning false from oncontextmenu keeps the browser's own context menu from opening
		// over the icon cell.
		TagRenderer.writeAttribute(pResponseWriter, "oncontextmenu", "return false", pUrControlEncoding);
		String pLocalNowrap2 = "";
		TagRenderer.writeAttribute(pResponseWriter, "nowrap", pLocalNowrap2, pUrControlEncoding);
		String pLocalWidth2 = "100%";
		// The icon cell claims width 100% of the inner header table, and both buttons are placed
		// inside it.
		TagRenderer.writeAttribute(pResponseWriter, "width", pLocalWidth2, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		// The option menu button is written only when hasOptionMenu is true. Without it, the icon
		// cell may hold only the expand button or nothing.
		if (pHasOptionMenu) {
			TagRenderer.writeBeginTag(pResponseWriter, "button");
			TagRenderer.writeAttribute(pResponseWriter, "tabindex", "0", pUrControlEncoding);
			TagRenderer.writeAttribute(pResponseWriter, "ti", "0", pUrControlEncoding);
			// The style is reset for the button. Transparent background and no border are always
			// set, so this style is never empty.
			_style_collector = new StringBuffer();
			String pUrControlBackgroundColor = "transparent";
			_style_collector.append("background-color:").append(pUrControlBackgroundColor).append(";");
			String pUrControlBorder = "none";
			_style_collector.append("border:").append(pUrControlBorder).append(";");
			// The zero margin is applied only when no expand button follows. Under right-to-left
			// layout it goes on the left margin, otherwise on the right margin.
			if (!pIsCollapsible) {
				if (pSystem.getIsRTL()) {
					String pLocalPadding = "0";
					_style_collector.append("margin-left:").append(pLocalPadding).append(";");
				} else {
					String pLocalPadding2 = "0";
					_style_collector.append("margin-right:").append(pLocalPadding2).append(";");
				}
			}
			// The title comes from the menu key, using the ACC variant in getIs508 mode. It is
			// translated with an empty parameter list.
			if (pSystem.getIs508()) {
				StringBuffer pLocalTitle2 = new StringBuffer();
				List pTranslationParams = new ArrayList();
				pLocalTitle2.append(TagRenderer.translate("#SAPUR_TRAY_MENU_ACC", pTranslationParams, renderManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle2, pUrControlEncoding);
			} else {
				StringBuffer pLocalTitle2 = new StringBuffer();
				List pTranslationParams = new ArrayList();
				pLocalTitle2.append(TagRenderer.translate("#SAPUR_TRAY_MENU", pTranslationParams, renderManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle2, pUrControlEncoding);
			}
			// Example: "tray1" gives "tray1-menu". The same joined value is passed again as a
			// parameter to the menu-click handler below.
			String pControlId2 = pId + "-menu";
			if (!"-menu".equals(pControlId2)) {
				TagRenderer.writeAttribute(pResponseWriter, "id", pControlId2, pUrControlEncoding);
			}
			// The class is the per-design menu icon, plus Dsbl when disabled. For example, PLAIN
			// and disabled give urTrcMenuIcoPlnDsbl.
			StringBuffer pLocalPresentation3Dsbl = new StringBuffer();
			{
				if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation3Dsbl.append("urTrcMenuIcoTrn");
				else if (pDesign == TrayDesign.PLAIN) pLocalPresentation3Dsbl.append("urTrcMenuIcoPln");
				else if (pDesign == TrayDesign.FILL) pLocalPresentation3Dsbl.append("urTrcMenuIcoFll");
				else pLocalPresentation3Dsbl.append("urTrcMenuIcoTrn");
			}
			if (!pEnabled) {
				pLocalPresentation3Dsbl.append("Dsbl");
			}
			TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation3Dsbl, pUrControlEncoding);
			// The spacer image source is written as a src attribute on the button as well.
			String pMenuImageSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(pResponseWriter, "src", pMenuImageSrc, pUrControlEncoding);
			// Handlers are written only for an enabled tray. A disabled tray's button keeps its
			// Dsbl class and title but reacts to nothing.
			if ((pEnabled)) {
				boolean pAllowServerRoundTrip = true;
				// Same override pattern as the skip-container handler, reading getTRAYOPTIONMENU
				// and defaulting to ClientEvent.TRAYOPTIONMENU.
				if (pEventTarget instanceof ITray && ((ITray)pEventTarget).getTRAYOPTIONMENU().trim().length() != 0) {
					pResponseWriter.write( " onclick=\""+( (ITray)pEventTarget).getTRAYOPTIONMENU().trim() );
					pAllowServerRoundTrip = !( (ITray)pEventTarget).getTRAYOPTIONMENU().trim().endsWith(";") ;
					if( pAllowServerRoundTrip )
						pResponseWriter.write( "(" );
					else
						pResponseWriter.write( "\"" );
				}else{
					TagRenderer.writeEventBegin(pResponseWriter, "onclick", ClientEvent.TRAYOPTIONMENU);
				}
				{
					if( pAllowServerRoundTrip ){
						// Parameter order: tray id, option menu id, then the literal event. For
						// example, tray "t1" with menu "m1" gives "t1", "m1", event.
						TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
						TagRenderer.writeEventParameter(pResponseWriter, pOptionMenuId, "", false);
						TagRenderer.writeEventParameter(pResponseWriter, "event", false);
						TagRenderer.writeEventEnd(pResponseWriter);
					}
				}
				// The flag is reset before each handler, so a complete override on one handler
				// does not suppress the parameters of the next.
				pAllowServerRoundTrip = true;
				// The keyboard handler uses the same override getter, the same default event and
				// the same three parameters as the click handler above.
				if (pEventTarget instanceof ITray && ((ITray)pEventTarget).getTRAYOPTIONMENU().trim().length() != 0) {
					pResponseWriter.write( " onkeydown=\""+( (ITray)pEventTarget).getTRAYOPTIONMENU().trim() );
					pAllowServerRoundTrip = !( (ITray)pEventTarget).getTRAYOPTIONMENU().trim().endsWith(";") ;
					if( pAllowServerRoundTrip )
						pResponseWriter.write( "(" );
					else
						pResponseWriter.write( "\"" );
				}else{
					TagRenderer.writeEventBegin(pResponseWriter, "onkeydown", ClientEvent.TRAYOPTIONMENU);
				}
				{
					if( pAllowServerRoundTrip ){
						TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
						TagRenderer.writeEventParameter(pResponseWriter, pOptionMenuId, "", false);
						TagRenderer.writeEventParameter(pResponseWriter, "event", false);
						TagRenderer.writeEventEnd(pResponseWriter);
					}
				}
				pAllowServerRoundTrip = true;
				// Uses its own override getter and ClientEvent.TRAYOPTIONMENUCLICK.
				if (pEventTarget instanceof ITray && ((ITray)pEventTarget).getTRAYOPTIONMENUCLICK().trim().length() != 0) {
					pResponseWriter.write( " onclick=\""+( (ITray)pEventTarget).getTRAYOPTIONMENUCLICK().trim() );
					pAllowServerRoundTrip = !( (ITray)pEventTarget).getTRAYOPTIONMENUCLICK().trim().endsWith(";") ;
					if( pAllowServerRoundTrip )
						pResponseWriter.write( "(" );
					else
						pResponseWriter.write( "\"" );
				}else{
					TagRenderer.writeEventBegin(pResponseWriter, "onclick", ClientEvent.TRAYOPTIONMENUCLICK);
				}
				{
					if( pAllowServerRoundTrip ){
						TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
						// This handler adds the button id as the second parameter. With tray "t1"
						// and menu "m1" the parameters are "t1", "t1-menu", "m1", event.
						TagRenderer.writeEventParameter(pResponseWriter, pId + "-menu", "", false);
						TagRenderer.writeEventParameter(pResponseWriter, pOptionMenuId, "", false);
						TagRenderer.writeEventParameter(pResponseWriter, "event", false);
						TagRenderer.writeEventEnd(pResponseWriter);
					}
				}
				pAllowServerRoundTrip = true;
				// The context-menu handler repeats the override getter, the default event and the
				// parameters of the first click handler.
				if (pEventTarget instanceof ITray && ((ITray)pEventTarget).getTRAYOPTIONMENU().trim().length() != 0) {
					pResponseWriter.write( " oncontextmenu=\""+( (ITray)pEventTarget).getTRAYOPTIONMENU().trim() );
					pAllowServerRoundTrip = !( (ITray)pEventTarget).getTRAYOPTIONMENU().trim().endsWith(";") ;
					if( pAllowServerRoundTrip )
						pResponseWriter.write( "(" );
					else
						pResponseWriter.write( "\"" );
				}else{
					TagRenderer.writeEventBegin(pResponseWriter, "oncontextmenu", ClientEvent.TRAYOPTIONMENU);
				}
				{
					if( pAllowServerRoundTrip ){
						TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
						TagRenderer.writeEventParameter(pResponseWriter, pOptionMenuId, "", false);
						TagRenderer.writeEventParameter(pResponseWriter, "event", false);
						TagRenderer.writeEventEnd(pResponseWriter);
					}
				}
			}
			// This condition is always true, because the background and border rules were added
			// above.
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(pResponseWriter, "style", _style_collector.toString(), pUrControlEncoding);
			}
			TagRenderer.writeTagRightChar(pResponseWriter);
			TagRenderer.writeEndTag(pResponseWriter, "button");
		}
		// The expand button is written only for a collapsible tray. It follows the option menu
		// button inside the same icon cell.
		if (pIsCollapsible) {
			TagRenderer.writeBeginTag(pResponseWriter, "button");
			TagRenderer.writeAttribute(pResponseWriter, "tabindex", "0", pUrControlEncoding);
			TagRenderer.writeAttribute(pResponseWriter, "ti", "0", pUrControlEncoding);
			// Fresh style for this button, holding only background and border rules. Unlike the
			// menu button, no margin is ever set here.
			_style_collector = new StringBuffer();
			String pUrControlBackgroundColor = "transparent";
			_style_collector.append("background-color:").append(pUrControlBackgroundColor).append(";");
			String pUrControlBorder = "none";
			_style_collector.append("border:").append(pUrControlBorder).append(";");
			StringBuffer pLocalPresentation3DsblColl = new StringBuffer();
			{
				// The class is assembled piecewise from the state, the design and the enabled
				// flag. For example, collapsed, FILL and enabled give urTrcExpClosedIcoFll, while
				// expanded, PLAIN and disabled give urTrcExpOpenIcoPlnDsbl.
				pLocalPresentation3DsblColl.append("urTrcExp");
				if (!pCollapsed) {
					pLocalPresentation3DsblColl.append("Open");
				} else {
					pLocalPresentation3DsblColl.append("Closed");
				}
				pLocalPresentation3DsblColl.append("Ico");
				if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation3DsblColl.append("Trn");
				else if (pDesign == TrayDesign.PLAIN) pLocalPresentation3DsblColl.append("Pln");
				else if (pDesign == TrayDesign.FILL) pLocalPresentation3DsblColl.append("Fll");
				else pLocalPresentation3DsblColl.append("Trn");
			}
			if (!pEnabled) {
				pLocalPresentation3DsblColl.append("Dsbl");
			}
			TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation3DsblColl, pUrControlEncoding);
			// Example: "tray1" gives "tray1-exp". An empty tray id writes no id.
			String pControlId2 = pId + "-exp";
			if (!"-exp".equals(pControlId2)) {
				TagRenderer.writeAttribute(pResponseWriter, "id", pControlId2, pUrControlEncoding);
			}
			String pExpandImageSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(pResponseWriter, "src", pExpandImageSrc, pUrControlEncoding);
			// When enabled, only an onclick handler is written on this button, with the tray id
			// and event as parameters. It uses the same override pattern, read from getTRAYEXPAND.
			if ((pEnabled)) {
				boolean pAllowServerRoundTrip = true;
				if (pEventTarget instanceof ITray && ((ITray)pEventTarget).getTRAYEXPAND().trim().length() != 0) {
					pResponseWriter.write( " onclick=\""+( (ITray)pEventTarget).getTRAYEXPAND().trim() );
					pAllowServerRoundTrip = !( (ITray)pEventTarget).getTRAYEXPAND().trim().endsWith(";") ;
					if( pAllowServerRoundTrip )
						pResponseWriter.write( "(" );
					else
						pResponseWriter.write( "\"" );
				}else{
					TagRenderer.writeEventBegin(pResponseWriter, "onclick", ClientEvent.TRAYEXPAND);
				}
				{
					if( pAllowServerRoundTrip ){
						TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
						TagRenderer.writeEventParameter(pResponseWriter, "event", false);
						TagRenderer.writeEventEnd(pResponseWriter);
					}
				}
			}
			// The title names the action the click will take. An expanded tray uses the COLLAPSE
			// key and a collapsed one uses the EXPAND key, each with an ACC variant in getIs508
			// mode.
			if (!pCollapsed) {
				if (pSystem.getIs508()) {
					StringBuffer pLocalTitle3 = new StringBuffer();
					List pTranslationParams = new ArrayList();
					pLocalTitle3.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE_ACC", pTranslationParams, renderManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle3, pUrControlEncoding);
				} else {
					StringBuffer pLocalTitle3 = new StringBuffer();
					List pTranslationParams = new ArrayList();
					pLocalTitle3.append(TagRenderer.translate("#SAPUR_TRAY_COLLAPSE", pTranslationParams, renderManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle3, pUrControlEncoding);
				}
			} else {
				if (pSystem.getIs508()) {
					StringBuffer pLocalTitle3 = new StringBuffer();
					List pTranslationParams = new ArrayList();
					pLocalTitle3.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND_ACC", pTranslationParams, renderManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle3, pUrControlEncoding);
				} else {
					StringBuffer pLocalTitle3 = new StringBuffer();
					List pTranslationParams = new ArrayList();
					pLocalTitle3.append(TagRenderer.translate("#SAPUR_TRAY_EXPAND", pTranslationParams, renderManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(pResponseWriter, "title", pLocalTitle3, pUrControlEncoding);
				}
			}
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(pResponseWriter, "style", _style_collector.toString(), pUrControlEncoding);
			}
			TagRenderer.writeTagRightChar(pResponseWriter);
			TagRenderer.writeEndTag(pResponseWriter, "button");
		}
		// Closes the icon cell, row, tbody and inner header table, then the title cell, in the
		// reverse of the order they were opened.
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		TagRenderer.writeEndTag(pResponseWriter, "tbody");
		TagRenderer.writeEndTag(pResponseWriter, "table");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		// The remaining two header cells, the right spacer and the right edge, complete the
		// five-cell header row.
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation5 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation5.append("urTrcSpcVertMidRghtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation5.append("urTrcSpcVertMidRghtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation5.append("urTrcSpcVertMidRghtFll");
		else pLocalPresentation5.append("urTrcSpcVertMidRghtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation5, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc3 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc3, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation6 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation6.append("urTrcHdRightTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation6.append("urTrcHdRightPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation6.append("urTrcHdRightFll");
		else pLocalPresentation6.append("urTrcHdRightTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation6, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc4 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc4, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		// The header tbody ends here, so the collapse rule on the next tbody leaves the header
		// visible.
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		TagRenderer.writeEndTag(pResponseWriter, "tbody");
		// The body tbody gets display:none when collapsed. This hides the spacing row and the
		// content row together in one rule.
		TagRenderer.writeBeginTag(pResponseWriter, "tbody");
		_style_collector = new StringBuffer();
		// Example: "tray1" gives "tray1-tbd", using the variable declared for the header table's
		// id.
		pControlId = pId + "-tbd";
		if (!"-tbd".equals(pControlId)) {
			TagRenderer.writeAttribute(pResponseWriter, "id", pControlId, pUrControlEncoding);
		}
		if (pCollapsed) {
			String pLocalDisplay = "none";
			_style_collector.append("display:").append(pLocalDisplay).append(";");
		}
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(pResponseWriter, "style", _style_collector.toString(), pUrControlEncoding);
		}
		TagRenderer.writeTagRightChar(pResponseWriter);
		// Spacing row between the header and the content: five spacer cells, each with a
		// design-specific class.
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		StringBuffer pLocalPresentation7 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation7.append("urTrcSpcRowHdContTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation7.append("urTrcSpcRowHdContPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation7.append("urTrcSpcRowHdContFll");
		else pLocalPresentation7.append("urTrcSpcRowHdContTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation7, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation8 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation8.append("urTrcSpcHorLftTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation8.append("urTrcSpcHorLftPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation8.append("urTrcSpcHorLftFll");
		else pLocalPresentation8.append("urTrcSpcHorLftTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation8, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc5 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc5, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation9 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation9.append("urTrcSpcHorLftMidTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation9.append("urTrcSpcHorLftMidPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation9.append("urTrcSpcHorLftMidFll");
		else pLocalPresentation9.append("urTrcSpcHorLftMidTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation9, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc6 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc6, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation10 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation10.append("urTrcSpcHorMidTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation10.append("urTrcSpcHorMidPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation10.append("urTrcSpcHorMidFll");
		else pLocalPresentation10.append("urTrcSpcHorMidTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation10, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc7 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc7, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation11 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation11.append("urTrcSpcHorMidRghtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation11.append("urTrcSpcHorMidRghtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation11.append("urTrcSpcHorMidRghtFll");
		else pLocalPresentation11.append("urTrcSpcHorMidRghtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation11, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc8 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc8, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation12 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation12.append("urTrcSpcHorRghtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation12.append("urTrcSpcHorRghtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation12.append("urTrcSpcHorRghtFll");
		else pLocalPresentation12.append("urTrcSpcHorRghtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation12, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc9 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc9, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		// The content row is the only one whose main cell holds caller-supplied controls.
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation13 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation13.append("urTrcBdyNotchTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation13.append("urTrcBdyNotchPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation13.append("urTrcBdyNotchFll");
		else pLocalPresentation13.append("urTrcBdyNotchTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation13, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc10 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc10, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation14 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation14.append("urTrcSpcVertLftMidTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation14.append("urTrcSpcVertLftMidPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation14.append("urTrcSpcVertLftMidFll");
		else pLocalPresentation14.append("urTrcSpcVertLftMidTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation14, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc11 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc11, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		// valign top keeps the toolbar and content at the top of the cell when the row is taller
		// than they are.
		TagRenderer.writeAttribute(pResponseWriter, "valign", "top", pUrControlEncoding);
		StringBuffer pLocalPresentation13a = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation13a.append("urTrcBodyHdr");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation13a.append("urTrcBodyBox");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation13a.append("urTrcBodyFrm");
		else pLocalPresentation13a.append("urTrcBodyHdr");
		TagRenderer.writeAttribute(pResponseWriter, "class",
				pLocalPresentation13a, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		// The toolbar div, with its -tbar id, is written whenever hasToolbar is true, even if the
		// toolbar is null and the div stays empty.
		if (pHasToolbar) {
			TagRenderer.writeBeginTag(pResponseWriter, "div");
			String pControlToolbarId = pId + "-tbar";
			if (!"-tbar".equals(pControlToolbarId)) {
				TagRenderer.writeAttribute(pResponseWriter, "id", pControlToolbarId, pUrControlEncoding);
			}
			TagRenderer.writeTagRightChar(pResponseWriter);
			if ((IToolbar) pToolbar != null) {
				renderManager.render(pToolbar);
			}
			TagRenderer.writeEndTag(pResponseWriter, "div");
		}
		// The content table fills the cell's width, and its height comes from contentHeight.
		TagRenderer.writeBeginTag(pResponseWriter, "table");
		TagRenderer.writeAttribute(pResponseWriter, "border", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cellpadding", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cellspacing", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "width", "100%", pUrControlEncoding);
		_style_collector = new StringBuffer();
		String pLocalHeight = pContentHeight;
		// The height is copied verbatim, for example "200px" becomes height:200px;. An empty
		// contentHeight adds no rule.
		if (!"".equals(pLocalHeight)) {
			_style_collector.append("height:").append(pLocalHeight).append(";");
		}
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(pResponseWriter, "style", _style_collector.toString(), pUrControlEncoding);
		}
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "tbody");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		TagRenderer.writeAttribute(pResponseWriter, "valign", "top", pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "div");
		_style_collector = new StringBuffer();
		// Example: "tray1" gives "tray1-bd" for the box wrapping the content.
		String pScrollingInnerBoxId = pId + "-bd";
		if (!"-bd".equals(pScrollingInnerBoxId)) {
			TagRenderer.writeAttribute(pResponseWriter, "id", pScrollingInnerBoxId, pUrControlEncoding);
		}
		StringBuffer pLocalPresentation15 = new StringBuffer();
		// Class list example: AUTO scrolling, padding on and PLAIN give "urScrl urTrcBodyBoxPd
		// urTrcBodyBoxBdr". With NONE and no padding it is " urTrcBodyHdrBdr" with a leading
		// space. A null mode is not NONE, so it also gets urScrl.
		if (pScrollingMode != ScrollingMode.NONE) {
			pLocalPresentation15.append("urScrl");
		}
		// The padding class is written with a leading space so it stays separate from urScrl when
		// both are present.
		if (pHasContentPadding) {
			pLocalPresentation15.append(" ");
			if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation15.append("urTrcBodyHdrPd");
			else if (pDesign == TrayDesign.PLAIN) pLocalPresentation15.append("urTrcBodyBoxPd");
			else if (pDesign == TrayDesign.FILL) pLocalPresentation15.append("urTrcBodyFrmPd");
			else pLocalPresentation15.append("urTrcBodyHdr");
		}
		// A border class is always appended, one per design. The default branch gives the same
		// class as TRANSPARENT.
		if (pDesign == TrayDesign.TRANSPARENT) {
			pLocalPresentation15.append(" ");
pLocalPresentation15.append("urTrcBodyHdrBdr");
		} else if (pDesign == TrayDesign.PLAIN) {
			pLocalPresentation15.append(" ");
pLocalPresentation15.append("urTrcBodyBoxBdr");
		} else if (pDesign == TrayDesign.FILL) {
			pLocalPresentation15.append(" ");
pLocalPresentation15.append("urTrcBodyFrmBdr");
		} else {
			pLocalPresentation15.append(" ");
pLocalPresentation15.append("urTrcBodyHdrBdr");
		}
		TagRenderer.writeAttribute(pResponseWriter, "class",
				pLocalPresentation15, pUrControlEncoding);
		// The width and height of 100% are always set, so this box's style attribute is never
		// empty.
		String pLocalWidth3 = "100%";
		_style_collector.append("width:").append(pLocalWidth3).append(";");
		String pLocalHeight2 = "100%";
		_style_collector.append("height:").append(pLocalHeight2).append(";");
		// The scroll rules apply only when both contentHeight and width are explicit and neither
		// is 100%. Both must be non-null here, since equals is called on them. For example,
		// "200px" and "300px" qualify, while width "100%" skips the rules even though urScrl stays
		// in the class.
		if (!(pContentHeight.equals("100%")) && !(pContentHeight
				.equals(""))
				&& !(pWidth.equals("100%")) && !(pWidth.equals(""))) {
			// AUTO maps to overflow:auto, BOTH to scroll and HIDE to hidden, each together with
			// position:absolute. NONE gets neither rule, and any other non-NONE value gets
			// position:absolute without an overflow rule.
			if (pScrollingMode != ScrollingMode.NONE) {
				String pLocalPosition = "absolute";
				_style_collector.append("position:").append(pLocalPosition).append(";");
			}
			if (pScrollingMode == ScrollingMode.AUTO) {
				String pLocalOverflow = "auto";
				_style_collector.append("overflow:").append(pLocalOverflow).append(";");
			}
			if (pScrollingMode == ScrollingMode.BOTH) {
				String pLocalOverflow2 = "scroll";
				_style_collector.append("overflow:").append(pLocalOverflow2).append(";");
			}
			if (pScrollingMode == ScrollingMode.HIDE) {
				String pLocalOverflow3 = "hidden";
				_style_collector.append("overflow:").append(pLocalOverflow3).append(";");
			}
		}
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(pResponseWriter, "style", _style_collector.toString(), pUrControlEncoding);
		}
		TagRenderer.writeTagRightChar(pResponseWriter);
				// The content is rendered inside the scroll box through the render manager. Null
				// content leaves the box empty.
				if (pContent != null) {
					renderManager.render(pContent);
				}
		// Closes the scroll box, then the content table's cell, row, tbody and table, in the
		// reverse of the order they were opened.
		TagRenderer.writeEndTag(pResponseWriter, "div");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		TagRenderer.writeEndTag(pResponseWriter, "tbody");
		TagRenderer.writeEndTag(pResponseWriter, "table");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		// Right spacer and right edge cells complete the five-cell content row.
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation16 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation16.append("urTrcSpcVertMidRghtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation16.append("urTrcSpcVertMidRghtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation16.append("urTrcSpcVertMidRghtFll");
		else pLocalPresentation16.append("urTrcSpcVertMidRghtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation16, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc12 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc12, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation17 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation17.append("urTrcBdyRightTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation17.append("urTrcBdyRightPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation17.append("urTrcBdyRightFll");
		else pLocalPresentation17.append("urTrcBdyRightTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation17, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc13 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc13, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		TagRenderer.writeEndTag(pResponseWriter, "tbody");
		// The footer tbody has no id and no display rule, so it stays visible when the tray is
		// collapsed.
		TagRenderer.writeBeginTag(pResponseWriter, "tbody");
		TagRenderer.writeTagRightChar(pResponseWriter);
		// Spacing row between the content and the footer. Its cell classes are the same as those
		// of the spacing row under the header.
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		StringBuffer pLocalPresentation18 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation18.append("urTrcSpcRowContFtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation18.append("urTrcSpcRowContFtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation18.append("urTrcSpcRowContFtFll");
		else pLocalPresentation18.append("urTrcSpcRowContFtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation18, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation19 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation19.append("urTrcSpcHorLftTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation19.append("urTrcSpcHorLftPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation19.append("urTrcSpcHorLftFll");
		else pLocalPresentation19.append("urTrcSpcHorLftTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation19, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc14 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc14, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation20 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation20.append("urTrcSpcHorLftMidTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation20.append("urTrcSpcHorLftMidPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation20.append("urTrcSpcHorLftMidFll");
		else pLocalPresentation20.append("urTrcSpcHorLftMidTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation20, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc15 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc15, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation21 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation21.append("urTrcSpcHorMidTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation21.append("urTrcSpcHorMidPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation21.append("urTrcSpcHorMidFll");
		else pLocalPresentation21.append("urTrcSpcHorMidTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation21, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc16 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc16, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation22 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation22.append("urTrcSpcHorMidRghtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation22.append("urTrcSpcHorMidRghtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation22.append("urTrcSpcHorMidRghtFll");
		else pLocalPresentation22.append("urTrcSpcHorMidRghtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation22, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc17 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc17, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation23 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation23.append("urTrcSpcHorRghtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation23.append("urTrcSpcHorRghtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation23.append("urTrcSpcHorRghtFll");
		else pLocalPresentation23.append("urTrcSpcHorRghtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation23, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc18 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc18, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		// The footer row's main cell holds a nested one-row table rather than content.
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		StringBuffer pLocalPresentation24 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation24.append("urTrcFtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation24.append("urTrcFtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation24.append("urTrcFtFll");
		else pLocalPresentation24.append("urTrcFtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation24, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation25 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation25.append("urTrcFtNotchTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation25.append("urTrcFtNotchPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation25.append("urTrcFtNotchFll");
		else pLocalPresentation25.append("urTrcFtNotchTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation25, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc19 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc19, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation26 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation26.append("urTrcSpcVertLftMidTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation26.append("urTrcSpcVertLftMidPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation26.append("urTrcSpcVertLftMidFll");
		else pLocalPresentation26.append("urTrcSpcVertLftMidTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation26, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc20 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc20, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		// The footer's main cell has no class of its own; its look comes from the nested table's
		// two cells.
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "table");
		TagRenderer.writeAttribute(pResponseWriter, "border", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cellpadding", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "cellspacing", "0", pUrControlEncoding);
		TagRenderer.writeAttribute(pResponseWriter, "width", "100%", pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "tbody");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "tr");
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation27 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation27.append("urTrcFtBgCTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation27.append("urTrcFtBgCPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation27.append("urTrcFtBgCFll");
		else pLocalPresentation27.append("urTrcFtBgCTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation27, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc21 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc21, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		// The brand cell is fixed at width 1. Its image carries the per-design brand class and the
		// spacer source.
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		StringBuffer pLocalPresentation28 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation28.append("urTrcFtBrandTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation28.append("urTrcFtBrandPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation28.append("urTrcFtBrandFll");
		else pLocalPresentation28.append("urTrcFtBrandTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation28, pUrControlEncoding);
		String pLocalSrc22 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc22, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		TagRenderer.writeEndTag(pResponseWriter, "tbody");
		TagRenderer.writeEndTag(pResponseWriter, "table");
		// In getIs508 mode the skip-to-start fragment is rendered inside the footer's main cell,
		// after the nested table. A new UrBaseRenderer is created for each call and given the tray
		// id, the fixed text Tray and the accessibility description.
		if (pSystem.getIs508()) {
			UrBaseRenderer pUrControlBaseRenderer = new UrBaseRenderer();
			pUrControlBaseRenderer.renderUrBaseSkipToStartFragment(renderManager, pEventTarget, pId, "Tray", pAccessibilityDescription);
		}
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation29 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation29.append("urTrcSpcVertMidRghtTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation29.append("urTrcSpcVertMidRghtPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation29.append("urTrcSpcVertMidRghtFll");
		else pLocalPresentation29.append("urTrcSpcVertMidRghtTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation29, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc23 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc23, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeBeginTag(pResponseWriter, "td");
		StringBuffer pLocalPresentation30 = new StringBuffer();
		if (pDesign == TrayDesign.TRANSPARENT) pLocalPresentation30.append("urTrcFtRightTrn");
		else if (pDesign == TrayDesign.PLAIN) pLocalPresentation30.append("urTrcFtRightPln");
		else if (pDesign == TrayDesign.FILL) pLocalPresentation30.append("urTrcFtRightFll");
		else pLocalPresentation30.append("urTrcFtRightTrn");
		TagRenderer.writeAttribute(pResponseWriter, "class", pLocalPresentation30, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeBeginTag(pResponseWriter, "img");
		TagRenderer.writeAttribute(pResponseWriter, "width", "1", pUrControlEncoding);
		String pLocalSrc24 = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(pResponseWriter, "src", pLocalSrc24, pUrControlEncoding);
		TagRenderer.writeTagRightChar(pResponseWriter);
		TagRenderer.writeEndTag(pResponseWriter, "img");
		TagRenderer.writeEndTag(pResponseWriter, "td");
		TagRenderer.writeEndTag(pResponseWriter, "tr");
		TagRenderer.writeEndTag(pResponseWriter, "tbody");
		TagRenderer.writeEndTag(pResponseWriter, "table");
		// The four branches write the same call and differ only in two flags. The first flag is
		// true when the scrolling mode is not NONE, and the second is true when collapsed. For
		// example, collapsed with AUTO writes the tray id, true, true, and expanded with NONE
		// writes the tray id, false, false.
		if (!pCollapsed) {
			if (pScrollingMode == ScrollingMode.NONE) {
				TagRenderer.writeBeginTag(pResponseWriter, "script");
				// defer is written with an empty value and encoding false, the only attribute in
				// the method written without encoding.
				TagRenderer.writeAttribute(pResponseWriter, "defer", "", false);
				TagRenderer.writeTagRightChar(pResponseWriter);
				// writeFunctionCallBegin opens the ClientEvent.TRAYCREATE call and
				// writeFunctionCallEnd closes it. The parameters in between use the same
				// first-true, then-false pattern as the handlers.
				TagRenderer.writeFunctionCallBegin(pResponseWriter, ClientEvent.TRAYCREATE);
				TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
				TagRenderer.writeEventParameter(pResponseWriter, false, false, false);
				TagRenderer.writeEventParameter(pResponseWriter, false, false, false);
				TagRenderer.writeFunctionCallEnd(pResponseWriter);
				TagRenderer.writeEndTag(pResponseWriter, "script");
			} else {
				TagRenderer.writeBeginTag(pResponseWriter, "script");
				TagRenderer.writeAttribute(pResponseWriter, "defer", "", false);
				TagRenderer.writeTagRightChar(pResponseWriter);
				TagRenderer.writeFunctionCallBegin(pResponseWriter, ClientEvent.TRAYCREATE);
				TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
				TagRenderer.writeEventParameter(pResponseWriter, true, false, false);
				TagRenderer.writeEventParameter(pResponseWriter, false, false, false);
				TagRenderer.writeFunctionCallEnd(pResponseWriter);
				TagRenderer.writeEndTag(pResponseWriter, "script");
			}
		} else {
			if (pScrollingMode == ScrollingMode.NONE) {
				TagRenderer.writeBeginTag(pResponseWriter, "script");
				TagRenderer.writeAttribute(pResponseWriter, "defer", "", false);
				TagRenderer.writeTagRightChar(pResponseWriter);
				TagRenderer.writeFunctionCallBegin(pResponseWriter, ClientEvent.TRAYCREATE);
				TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
				TagRenderer.writeEventParameter(pResponseWriter, false, false, false);
				TagRenderer.writeEventParameter(pResponseWriter, true, false, false);
				TagRenderer.writeFunctionCallEnd(pResponseWriter);
				TagRenderer.writeEndTag(pResponseWriter, "script");
			} else {
				TagRenderer.writeBeginTag(pResponseWriter, "script");
				TagRenderer.writeAttribute(pResponseWriter, "defer", "", false);
				TagRenderer.writeTagRightChar(pResponseWriter);
				TagRenderer.writeFunctionCallBegin(pResponseWriter, ClientEvent.TRAYCREATE);
				TagRenderer.writeEventParameter(pResponseWriter, pId, "", true);
				TagRenderer.writeEventParameter(pResponseWriter, true, false, false);
				TagRenderer.writeEventParameter(pResponseWriter, true, false, false);
				TagRenderer.writeFunctionCallEnd(pResponseWriter);
				TagRenderer.writeEndTag(pResponseWriter, "script");
			}
		}
	}

	/**
	 * Replaces the five HTML-significant characters with entities and copies every other character
	 * unchanged. For example, Tom & "Jerry" <1> becomes Tom &amp; &quot;Jerry&quot; &lt;1&gt;. The
	 * input must be non-null; the only caller passes the result of String.valueOf, which never
	 * returns null.
	 */
	private static String escapeHtmlText(String pText) {
		// Sized to the input length, so text without special characters needs no growth. Each
		// entity is longer than the character it replaces, so escaped text grows the buffer past
		// this size.
		StringBuffer pResult = new StringBuffer(pText.length());
		for (int i = 0; i < pText.length(); i++) {
			char c = pText.charAt(i);
			// Each character is examined once. Only the five listed ones are replaced; everything
			// else is appended unchanged, including non-ASCII characters.
			switch (c) {
				case '&': pResult.append("&amp;"); break;
				case '<': pResult.append("&lt;"); break;
				case '>': pResult.append("&gt;"); break;
				case '"': pResult.append("&quot;"); break;
				// The apostrophe uses the numeric entity &#39;, because the named form &apos; is
				// not defined in HTML 4.
				case '\'': pResult.append("&#39;"); break;
				default: pResult.append(c);
			}
		}
		// An empty input yields an empty string, since the loop never runs.
		return pResult.toString();
	}
}
