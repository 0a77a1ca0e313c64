/*
 * Renders a PopIn control as HTML: a wrapper div holds a three-column table whose first and last
 * row bodies draw the top and bottom edges out of spacer images, and whose middle body holds the
 * title row plus optional text-bar and content rows. render reads every property from the IPopIn,
 * optionally brackets the output in marker comments, and hands the values to renderPopInFragment,
 * which writes everything to the manager's PrintWriter in document order. The text bar and content
 * are rendered through the same manager, so their markup lands inside the right cells. When the
 * system's 508 flag is set, tab stops, translated tooltips, a keyboard handler and a skip-to-start
 * fragment are added. Each tag is opened with writeBeginTag, given its attributes, then finished
 * with writeTagRightChar, so attributes must be written between those two calls.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopIn;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.enumerations.PopInDesign;
import com.sap.ur.enumerations.PopInTitleAreaDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/***
 *
  * This class provides the concrete rendering logic for the PopIn component.
  *
 */
public class PopInRenderer extends AbstractRenderer {

	/***
	 *  This method is responsible for the concrete rendering of a PopIn.
	 * @param element, The PopIn which has to be rendered.
	 */
	@Override
	public void render(IControl element, IRenderManager manager) {
		// The cast throws ClassCastException if the element is not an IPopIn, so this renderer
		// must only be registered for PopIn controls.
		IPopIn pControl = (IPopIn) element;
		PrintWriter out = manager.getWriter();
		// Keeps only the simple class name for the marker comment, e.g. "a.b.PopInImpl" becomes
		// "PopInImpl"; a name without a dot gives lastIndexOf -1, so substring(0) keeps the whole
		// name.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// When control marking is on, the markup is bracketed by an opening and a closing URC
		// comment, so both checks read the same flag captured once above.
		if (markControls) {
			out.print("<!--URC:" + name + "-->"); //$NON-NLS-1$//$NON-NLS-2$
		}
		// Every property is passed as a plain argument, so the fragment method can also be called
		// with values that do not come straight from the control's getters.
		this.renderPopInFragment(manager, pControl, pControl.getId(), //
				pControl.getTitleAreaDesign(), pControl.getTitle(), //
				pControl.getHasRemoveIcon(), pControl.getHasTextBar(), //
				pControl.getTextBar(), pControl.getHasContent(), //
				pControl.getContent(), pControl.getContentDesign(), //
				pControl.getHasContentPadding(), //
				pControl.getAccessibilityDescription(), pControl.getVisibility()); //
		if (markControls) {
			out.print("<!--/URC-->"); //$NON-NLS-1$
		}
		return;
	}

	/***
	 *  This method is responsible for the concrete rendering of a PopIn.
	 * @param manager, The current RenderManager
	 * @param pControl, The PopIn which has to be rendered.
	 *
	 * @param pId, PopIn ID
	 * @param pTitleAreaDesign,PopIn titleAreaDesign
	 * @param pTitle,PopIn title
	 * @param pHasRemoveIcon,PopIn HasRemoveIcon
	 * @param pHasTextBar,PopIn HasTextBar
	 * @param pTextBar,PopIn TextBar
	 * @param pHasContent,PopIn HasContent
	 * @param pContent,PopIn Content
	 * @param pContentDesign,PopIn contentDesign
	 * @param pHasContentPadding,PopIn HasContentPadding
	 * @param pAccessibilityDescription,PopIn Accessibility Description
	 * @param pVisibility,PopIn Visibility
	 */
	public void renderPopInFragment(IRenderManager manager, IControl pControl,
			String pId, PopInTitleAreaDesign pTitleAreaDesign, String pTitle,
			boolean pHasRemoveIcon, boolean pHasTextBar, ITextBar pTextBar,
			boolean pHasContent, IControl pContent,
			PopInDesign pContentDesign, boolean pHasContentPadding,
			String pAccessibilityDescription, Visibility pVisibility) {

		// Holds "hidden" only for BLANK visibility, and is then used as the CSS visibility value,
		// not as a class name.
		String defaultClass = "";

		// The system object supplies the 508 accessibility flag and the spacer image URL used for
		// every border and icon img.
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();

		StringBuffer styleCollector = new StringBuffer();

		// Every writeAttribute call that passes this flag passes false; only the two title
		// attributes pass true instead.
		boolean encode;
		encode = false;

		TagRenderer.writeBeginTag(out, "div");

		// The buffer is replaced by a fresh one here; it ends up non-empty only in the BLANK case
		// below.
		styleCollector = new StringBuffer();
		if (pVisibility == Visibility.BLANK) {

			defaultClass = "hidden";

			// For BLANK visibility the buffer becomes "visibility:hidden;", which is written as
			// the style attribute before the div tag is closed.
			styleCollector.append("visibility").append(':')
					.append(defaultClass).append(';');
		}
		String idValue = pId;
		// The id is skipped for an empty pId, so an anonymous PopIn renders a div without an id.
		if (!("".equals(idValue))) {
			TagRenderer.writeAttribute(out, "id", idValue,
					encode);
		}

		String ctValue = "PopIn";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		String whlClass = "urPiWhl";

		TagRenderer.writeAttribute(out, "class", whlClass,
				encode);

		// In 508 mode the wrapper div gets a tab stop (tabindex 0), a translated title and a
		// keydown handler; all of these must come before writeTagRightChar closes the div tag.
		if (pSystem.getIs508()) {

			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex",
					tabIndexValue, encode);

			String tiValue = String.valueOf(0);
			TagRenderer
					.writeAttribute(out, "ti", tiValue, encode);
			// The title is the translation of the control key, a space, then the translation of
			// the entry key with four parameters: the design key, the accessibility description,
			// and the skip-start and enter-tab keys.
			StringBuffer titleBuffer = new StringBuffer();
			List paramList = new ArrayList();
			titleBuffer.append(TagRenderer.translate(
					"#SAPUR_POPIN_CONTROL", paramList,
					manager.getRenderContext().getLocale()));
			titleBuffer.append(" ");
			if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
				List paramList1 = new ArrayList();
				paramList1.add("#SAPUR_POPIN_CRITICAL");
				paramList1.add(pAccessibilityDescription);
				paramList1.add("#SAPUR_SKIPSTART");
				paramList1.add("#SAPUR_ENTERTAB");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_ENTRY", paramList1,
						manager.getRenderContext().getLocale()));
			} else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
				List paramList1 = new ArrayList();
				paramList1.add("#SAPUR_POPIN_ERROR");
				paramList1.add(pAccessibilityDescription);
				paramList1.add("#SAPUR_SKIPSTART");
				paramList1.add("#SAPUR_ENTERTAB");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_ENTRY", paramList1,
						manager.getRenderContext().getLocale()));
			} else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
				List paramList1 = new ArrayList();
				paramList1.add("#SAPUR_POPIN_OK");
				paramList1.add(pAccessibilityDescription);
				paramList1.add("#SAPUR_SKIPSTART");
				paramList1.add("#SAPUR_ENTERTAB");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_ENTRY", paramList1,
						manager.getRenderContext().getLocale()));
			} else {
				// Any design other than CRITICAL, ERROR or OK (for example TEXT) passes the
				// literal two-quote string as the first parameter instead of a design key.
				List paramList1 = new ArrayList();
				paramList1.add("''");
				paramList1.add(pAccessibilityDescription);
				paramList1.add("#SAPUR_SKIPSTART");
				paramList1.add("#SAPUR_ENTERTAB");
				titleBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_ENTRY", paramList1,
						manager.getRenderContext().getLocale()));
			}

			TagRenderer.writeAttribute(out, "title",
					titleBuffer, true);

			boolean writeParameter = true;
			// A non-blank SKIPCONTAINER string on an IPopIn is written as a custom onkeydown
			// handler; other controls passed to this public method fall back to the default
			// SKIPCONTAINER client event.
			if ((pControl instanceof IPopIn)
					&& (((IPopIn) pControl).getSKIPCONTAINER().trim().length() != 0)) {

				out.write(" onkeydown=\""
						+ ((IPopIn) pControl).getSKIPCONTAINER().trim());
				// A handler ending in ';' is taken as a complete statement: "f();" gives
				// onkeydown="f();" and the quote is closed at once, while "f" gives onkeydown="f(
				// and the parameters below complete the call.
				writeParameter = !(((IPopIn) pControl).getSKIPCONTAINER().trim()
						.endsWith(";"));
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out,
						"onkeydown", ClientEvent.SKIPCONTAINER);
			}
			// Runs for the default event and for custom handlers without a trailing ';', appending
			// the PopIn id and the event object, then closing the call and attribute with
			// writeEventEnd.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true); //$NON-NLS-1$
				TagRenderer.writeEventParameter(out, "event", false); //$NON-NLS-1$
				TagRenderer.writeEventEnd(out);
			}
		}
		// The style attribute is written only when the BLANK branch filled the buffer.
		if (styleCollector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					styleCollector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);

		// Outer layout table with three columns (left edge, middle, right edge); the first tbody
		// draws the top edge from three spacer images styled by class.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "border",
				"0", encode);
		TagRenderer.writeAttribute(out, "cellpadding",
				"0", encode);
		TagRenderer.writeAttribute(out, "cellspacing",
				"0", encode);
		TagRenderer.writeAttribute(out, "cols", "3", encode);
		TagRenderer.writeAttribute(out, "collapsed",
				"false", encode);
		TagRenderer.writeAttribute(out, "width",
				"100%", encode);
		// With pId "P1" the table id is "P1-tbl"; an empty pId yields exactly "-tbl", and the id
		// is then left out.
		String tblId = pId + "-tbl";
		if (!("-tbl".equals(tblId))) {
			TagRenderer.writeAttribute(out, "id", tblId,
					encode);
		}
		String tblClass = "urPiTbl";
		TagRenderer.writeAttribute(out, "class", tblClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		String tbdyClass = "urPiTbdy";
		TagRenderer.writeAttribute(out, "class", tbdyClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");

		String tpLtCelClass = "urPiTpLtCel";

		TagRenderer.writeAttribute(out, "class", tpLtCelClass,
				encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "img");
		String tpLtImgSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", tpLtImgSrc,
				encode);

		String tpLtImgClass = "urPiTpLtImg";

		TagRenderer.writeAttribute(out, "class", tpLtImgClass,
				encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		String tpCelClass = "urPiTpCel";
		TagRenderer.writeAttribute(out, "class", tpCelClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String tpImgSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", tpImgSrc,
				encode);
		String tpImgClass = "urPiTpImg";
		TagRenderer.writeAttribute(out, "class", tpImgClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");

		String tpRtCelClass = "urPiTpRtCel";
		TagRenderer.writeAttribute(out, "class", tpRtCelClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String tpRtImgSrc = pSystem.getSpaceGif();

		TagRenderer.writeAttribute(out, "src", tpRtImgSrc,
				encode);
		String tpRtImgClass = "urPiTpRtImg";
		TagRenderer.writeAttribute(out, "class", tpRtImgClass,
				encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");

		// The middle tbody has no class and holds the title row, then the text-bar and content
		// rows when enabled.
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");

		String ltCelClass = "urPiLtCel";
		TagRenderer.writeAttribute(out, "class", ltCelClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String ltCelImgSrc = pSystem.getSpaceGif();

		TagRenderer.writeAttribute(out, "src", ltCelImgSrc,
				encode);
		String ltCelImgClass = "urPiLtCelImg";
		TagRenderer.writeAttribute(out, "class", ltCelImgClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");

		String midTitClass = "urPiMidTit";
		TagRenderer.writeAttribute(out, "class", midTitClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		// Nested table for the title area; its class follows the design: CRITICAL gives Warning,
		// ERROR gives Error, OK gives Success and any other design gives Default.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "border",
				"0", encode);
		TagRenderer.writeAttribute(out, "cellpadding",
				"0", encode);
		TagRenderer.writeAttribute(out, "cellspacing",
				"0", encode);
		TagRenderer.writeAttribute(out, "width",
				"100%", encode);
		if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
			String msgTblClass = "urPiMsgTblWarning";
			TagRenderer.writeAttribute(out, "class",
					msgTblClass, encode);
		} else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
			String msgTblClass = "urPiMsgTblError";
			TagRenderer.writeAttribute(out, "class",
					msgTblClass, encode);
		} else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
			String msgTblClass = "urPiMsgTblSuccess";
			TagRenderer.writeAttribute(out, "class",
					msgTblClass, encode);
		} else {
			String msgTblClass = "urPiMsgTblDefault";
			TagRenderer.writeAttribute(out, "class",
					msgTblClass, encode);
		}

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// The icon cell is left out only for the TEXT design; a design other than CRITICAL, ERROR,
		// OK and TEXT still gets the cell but its img gets no class.
		if (pTitleAreaDesign != PopInTitleAreaDesign.TEXT) {

			TagRenderer.writeBeginTag(out, "td");

			String msgIcoCelClass = "urPiMsgIcoCel";
			TagRenderer.writeAttribute(out, "class",
					msgIcoCelClass, encode);
			String valignValue = "middle";

			TagRenderer.writeAttribute(out, "valign",
					valignValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");

			if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
				String imgClass = "urPiImgWarning";
				TagRenderer.writeAttribute(out, "class",
						imgClass, encode);
			} else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
				String imgClass = "urPiImgError";
				TagRenderer.writeAttribute(out, "class",
						imgClass, encode);
			} else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
				String imgClass = "urPiImgSuccess";
				TagRenderer.writeAttribute(out, "class",
						imgClass, encode);
			}

			String imgSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", imgSrc,
					encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
		}

		// The title cell takes the remaining width of the nested table next to the icon and remove
		// cells.
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width",
				"100%", encode);
		TagRenderer.writeAttribute(out, "valign",
				"middle", encode);
		String fontClass = "urFontStd";
		TagRenderer.writeAttribute(out, "class", fontClass,
				encode);

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "div");

		// The title div id follows the same pattern as the table id: "P1-tit", omitted when pId is
		// empty.
		String titId = pId + "-tit";
		if (!("-tit".equals(titId))) {
			TagRenderer.writeAttribute(out, "id", titId,
					encode);
		}
		String msgTxtClass = "urPiMsgTxt";
		TagRenderer.writeAttribute(out, "class", msgTxtClass,
				encode);
		// In 508 mode the title div gets a tooltip from the title key with two parameters, the
		// design key (or the two-quote string for other designs) and the title text.
		if (pSystem.getIs508()) {
			StringBuffer tipBuffer = new StringBuffer();
			if (pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL) {
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_CRITICAL");
				paramList.add(pTitle);
				tipBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_TIT", paramList,
						manager.getRenderContext().getLocale()));
			} else if (pTitleAreaDesign == PopInTitleAreaDesign.ERROR) {
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_ERROR");
				paramList.add(pTitle);
				tipBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_TIT", paramList,
						manager.getRenderContext().getLocale()));
			} else if (pTitleAreaDesign == PopInTitleAreaDesign.OK) {
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_OK");
				paramList.add(pTitle);
				tipBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_TIT", paramList,
						manager.getRenderContext().getLocale()));
			} else {
				List paramList = new ArrayList();
				paramList.add("''");
				paramList.add(pTitle);
				tipBuffer.append(TagRenderer.translate(
						"#SAPUR_POPIN_TIT", paramList,
						manager.getRenderContext().getLocale()));
			}

			TagRenderer.writeAttribute(out, "title",
					tipBuffer, true);
		}

		TagRenderer.writeTagRightChar(out);
		// String.valueOf means a null title reaches escapeHtml as the text "null" instead of null;
		// the title is escaped because it is written as element content.
		out.write(escapeHtml(String.valueOf(pTitle)));

		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "td");
		// The remove icon is an img with a tab stop in every mode, unlike the wrapper div, which
		// gets one only in 508 mode.
		if (pHasRemoveIcon) {

			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "valign",
					"middle", encode);
			String msgBtnCelClass = "urPiMsgBtnCel";
			TagRenderer.writeAttribute(out, "class",
					msgBtnCelClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");

			String msgBtnClass = "urPiMsgBtn";
			TagRenderer.writeAttribute(out, "class",
					msgBtnClass, encode);
			String msgBtnSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", msgBtnSrc,
					encode);

			String btnTabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex",
					btnTabIndex, encode);

			String btnTi = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", btnTi,
					encode);

			// The alt text always uses the collapse key; only in 508 mode is the collapse-key hint
			// passed as the second parameter, otherwise the two-quote string is passed.
			if (pSystem.getIs508()) {
				StringBuffer collapseAlt = new StringBuffer();
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_COLLAPSE");
				paramList.add("#SAPUR_POPIN_COLLAPSE_KEY");
				collapseAlt.append(TagRenderer.translate(
						"#SAPUR_POPIN_COLLAPSE_WHL", paramList,
						manager.getRenderContext().getLocale()));

				TagRenderer.writeAttribute(out, "alt",
						collapseAlt, encode);
			} else {
				StringBuffer collapseAlt = new StringBuffer();
				List paramList = new ArrayList();
				paramList.add("#SAPUR_POPIN_COLLAPSE");
				paramList.add("''");
				collapseAlt.append(TagRenderer.translate(
						"#SAPUR_POPIN_COLLAPSE_WHL", paramList,
						manager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "alt",
						collapseAlt, encode);

			}

			// The mouse-down handler follows the same rule as the wrapper's keydown: a non-blank
			// PICLOSE string on an IPopIn is used as written, otherwise the default PICLOSE client
			// event is used.
			boolean writeParameter = true;
			if ((pControl instanceof IPopIn)
					&& (((IPopIn) pControl).getPICLOSE().trim().length() != 0)) {
				out.write(" onmousedown=\""
						+ ((IPopIn) pControl).getPICLOSE().trim());
				writeParameter = !(((IPopIn) pControl).getPICLOSE().trim()
						.endsWith(";"));
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out,
						"onmousedown", ClientEvent.PICLOSE);
			}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true); //$NON-NLS-1$
				TagRenderer.writeEventParameter(out, "event", false); //$NON-NLS-1$
				TagRenderer.writeEventEnd(out);
			}

			// The keydown handler repeats the PICLOSE logic with its own flag, so mouse and
			// keyboard both close the PopIn and each attribute is finished independently.
			boolean writeParameter1 = true;
			if ((pControl instanceof IPopIn)
					&& (((IPopIn) pControl).getPICLOSE().trim().length() != 0)) {
				out.write(" onkeydown=\""
						+ ((IPopIn) pControl).getPICLOSE().trim());
				writeParameter1 = !(((IPopIn) pControl).getPICLOSE().trim()
						.endsWith(";"));
				if (writeParameter1) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out,
						"onkeydown", ClientEvent.PICLOSE);
			}
			if (writeParameter1) {
				TagRenderer.writeEventParameter(out, pId, "", true); //$NON-NLS-1$
				TagRenderer.writeEventParameter(out, "event", false); //$NON-NLS-1$
				TagRenderer.writeEventEnd(out);
			}

			// Closes the img tag only after the alt text and both handlers have been written as
			// its attributes.
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
		}
		// Closes the title row, its tbody and nested table, and the middle cell, in reverse order
		// of opening.
		TagRenderer.writeEndTag(out, "tr");

		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "td");
		// Right edge cell of the title row, matching the left edge cell written before the title
		// area.
		TagRenderer.writeBeginTag(out, "td");

		String rtCelClass = "urPiRtCel";
		TagRenderer.writeAttribute(out, "class", rtCelClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String rtImgSrc = pSystem.getSpaceGif();
		TagRenderer
				.writeAttribute(out, "src", rtImgSrc, encode);
		String rtImgClass = "urPiRtCelImg";
		TagRenderer.writeAttribute(out, "class", rtImgClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		// The text-bar row reuses the left and right edge cells; the cell is written even when the
		// text bar is null, and only the nested render is skipped.
		if (pHasTextBar) {
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");

			String txtLtCelClass = "urPiLtCel";
			TagRenderer.writeAttribute(out, "class",
					txtLtCelClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			String txtLtImgSrc = pSystem.getSpaceGif();

			TagRenderer.writeAttribute(out, "src",
					txtLtImgSrc, encode);
			String txtLtImgClass = "urPiLtCelImg";
			TagRenderer.writeAttribute(out, "class",
					txtLtImgClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");

			String txtBarClass = "urPiTxtBar";
			TagRenderer.writeAttribute(out, "class",
					txtBarClass, encode);
			TagRenderer.writeTagRightChar(out);
			// manager.render writes the text bar's markup to the same writer, so it must be called
			// between writeTagRightChar and the closing td.
			if (pTextBar != null) {
				manager.render(pTextBar);
			}

			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			String txtRtCelClass = "urPiRtCel";
			TagRenderer.writeAttribute(out, "class",
					txtRtCelClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			String txtRtImgSrc = pSystem.getSpaceGif();

			TagRenderer.writeAttribute(out, "src",
					txtRtImgSrc, encode);
			String txtRtImgClass = "urPiRtCelImg";
			TagRenderer.writeAttribute(out, "class",
					txtRtImgClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");
		}
		// Content row with the same edge cells as the text-bar row; the middle cell's class
		// depends on the design and padding flag.
		if (pHasContent) {
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");

			String contLtCelClass = "urPiLtCel";
			TagRenderer.writeAttribute(out, "class",
					contLtCelClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			String contLtImgSrc = pSystem.getSpaceGif();

			TagRenderer.writeAttribute(out, "src",
					contLtImgSrc, encode);
			String contLtImgClass = "urPiLtCelImg";
			TagRenderer.writeAttribute(out, "class",
					contLtImgClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			StringBuffer contentClass = new StringBuffer();
			// TRANSPARENT and PLAIN have their own classes and any other design gets the filled
			// class; with padding, PLAIN gives "urPiCtntPln urPiCtntPad".
			if (pContentDesign == PopInDesign.TRANSPARENT) {
				contentClass.append("urPiCtntTrn");
			} else if (pContentDesign == PopInDesign.PLAIN) {
				contentClass.append("urPiCtntPln");
			} else {
				contentClass.append("urPiCtntFll");
			}

			if (pHasContentPadding) {
				contentClass.append(' ').append(
						"urPiCtntPad");
			}

			TagRenderer.writeAttribute(out, "class",
					contentClass, encode);
			TagRenderer.writeTagRightChar(out);

			// Nested content is rendered into the cell only when present; a null content still
			// leaves an empty styled cell.
			if (pContent != null) {
				manager.render(pContent);
			}

			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeBeginTag(out, "td");
			String contRtCelClass = "urPiRtCel";
			TagRenderer.writeAttribute(out, "class",
					contRtCelClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			String contRtImgSrc = pSystem.getSpaceGif();

			TagRenderer.writeAttribute(out, "src",
					contRtImgSrc, encode);
			String contRtImgClass = "urPiRtCelImg";
			TagRenderer.writeAttribute(out, "class",
					contRtImgClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		}

		// Closes the middle tbody and opens the bottom one, which reuses the top tbody's class and
		// draws the bottom edge from three spacer images.
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeBeginTag(out, "tbody");
		String btTbdyClass = "urPiTbdy";
		TagRenderer.writeAttribute(out, "class", btTbdyClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");

		String btLtCelClass = "urPiBtLtCel";
		TagRenderer.writeAttribute(out, "class", btLtCelClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String btLtImgSrc = pSystem.getSpaceGif();

		TagRenderer
				.writeAttribute(out, "src", btLtImgSrc, encode);
		String btLtImgClass = "urPiBtLtImg";
		TagRenderer.writeAttribute(out, "class", btLtImgClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");

		String btCelClass = "urPiBtCel";
		TagRenderer
				.writeAttribute(out, "class", btCelClass,
						encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String btImgSrc = pSystem.getSpaceGif();

		TagRenderer
				.writeAttribute(out, "src", btImgSrc, encode);
		String btImgClass = "urPiBtImg";
		TagRenderer
				.writeAttribute(out, "class", btImgClass,
						encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");

		String btRtCelClass = "urPiBtRtCel";
		TagRenderer.writeAttribute(out, "class", btRtCelClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String btRtImgSrc = pSystem.getSpaceGif();

		TagRenderer
				.writeAttribute(out, "src", btRtImgSrc, encode);
		String btRtImgClass = "urPiBtRtImg";
		TagRenderer.writeAttribute(out, "class", btRtImgClass,
				encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");

		// In 508 mode the skip-to-start fragment is written inside the bottom-right cell after its
		// image, so it ends up last inside the PopIn markup; a new UrBaseRenderer is created for
		// each call.
		if (pSystem.getIs508()) {
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager,
					pControl, pId, "PopIn",
					pAccessibilityDescription);

		}

		// Closes the bottom cell, row, tbody, outer table and wrapper div, in reverse order of
		// opening.
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Replaces the five markup characters with entities and copies every other character
	 * unchanged. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. The text must not be
	 * null, because text.length() would throw.
	 */
	private static String escapeHtml(String text) {
		// The initial capacity equals the input length; the buffer grows when characters expand
		// into entities, e.g. "&" becomes five characters.
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				// The apostrophe uses a numeric entity, so the output can also sit inside a
				// single-quoted attribute.
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
