/*
 * Writes the HTML for a phase indicator control: a row of phase items inside a strip that clips
 * its overflow, with a paginator cell beside it. render optionally wraps the output in marker
 * comments and passes the control's properties to renderPhaseIndicatorFragment. That method writes
 * the outer div and tables, calls renderPhaseIndicatorItemFragment once per item to write a cell
 * each into one shared row, then renders the paginator and a deferred script that calls the
 * client-side create function. All output goes in sequence to the manager's writer, so call order
 * fixes the markup. When the system reports accessibility mode, translated titles and a key
 * handler are added.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.IPhaseIndicator;
import com.sap.ur.controls.IPhaseIndicatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PhaseIndicatorBackgroundDesign;
import com.sap.ur.enumerations.PhaseIndicatorItemStatus;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds no fields, so one instance can render any number of controls; all per-call state lives in
 * locals and in the manager's writer.
 */
public class PhaseIndicatorRenderer extends AbstractRenderer {

	/**
	 * Entry point for one control; element must be an IPhaseIndicator or the cast below throws
	 * ClassCastException.
	 */
	public void render(IControl element, IRenderManager manager) {

		IPhaseIndicator pControl = (IPhaseIndicator) element;
		PrintWriter			out				 = manager.getWriter();
		// Keeps only the simple class name for the marker comment, e.g. a.b.PhaseIndicatorImpl
		// gives PhaseIndicatorImpl; a name without a dot gives lastIndexOf -1, so substring(0)
		// keeps it whole.
		String 					name 			 = element.getClass().getName();
		name 										 = name.substring(name.lastIndexOf('.') + 1);
		boolean 				markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	  // The opening marker and the closing marker below are written only when control marking is
	  // enabled, so the pair always matches.
	  if (markControls) out.print("<!--URC:" + name + "-->");
		// Unpacks the control's properties into plain arguments, so the fragment method can also
		// be called with values that do not come from one control object.
		renderPhaseIndicatorFragment(manager, pControl, // 1
		pControl.getId(), // 2
		pControl.getPhaseIndicatorItems(), // 3
		pControl.getFirstVisibleItem(), // 4
		pControl.getBackgroundDesign(), // 5
		pControl.getPaginator(), // 6
		pControl.getAccessibilityDescription(), // 7
		pControl.getVisibility());

		if (markControls) out.print("<!--/URC-->");
	}

	/**
	 * Writes the whole control: the outer div with state attributes, a layout table, the
	 * scrollable item row, the paginator cell and the create script. pPhaseIndicatorItems must
	 * hold IPhaseIndicatorItem elements. Each item's getItemIndex should match its position
	 * 0..n-1, because the item fragment uses it to pick start and end caps.
	 */
	public void renderPhaseIndicatorFragment(IRenderManager manager, IControl pControl, // 1
	String pId, // 2
	ICollection pPhaseIndicatorItems, // 3
	String pFirstVisibleItem, // 4
	PhaseIndicatorBackgroundDesign pBackgroundDesign, // 5
	IPaginator pPaginator, // 6
	String pAccessibilityDescription, // 7
	Visibility pVisibility) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// Collects inline CSS declarations for the current tag; it is reset before each tag that
		// builds its own style, so declarations do not carry over between elements.
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");
		_style_collector = new StringBuffer();
		// BLANK hides the control with visibility:hidden; in CSS this keeps the space the control
		// takes in the layout, unlike removing it.
		if (pVisibility == Visibility.BLANK) {
			String hidden = "hidden";
			_style_collector.append("visibility:").append(hidden).append(";");
		}
		// In accessibility mode the outer div gets a translated summary title, an empty
		// focuseditem placeholder and a keydown handler; outside this mode none of these three are
		// written.
		if (pSystem.getIs508()) {
			StringBuffer titleText = new StringBuffer();
			List paramList = new ArrayList();
			paramList.add(pAccessibilityDescription);
			paramList.add("#SAPUR_PHASEIND_CONTROL");
			paramList.add(pPhaseIndicatorItems.getLength() + "");
			paramList.add("#SAPUR_PHASEINDWHL_TUTOR");
			// The summary is built from the accessibility description, two further translation
			// keys and the item count, e.g. 4 items pass "4".
			titleText.append(TagRenderer.translate("#SAPUR_PHASEIND_WHL", paramList, manager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", titleText, encode);
			String focusedItem = " ";
			TagRenderer.writeAttribute(out, "focuseditem", focusedItem, encode);
			boolean writeParameter = true;
			// Handler override pattern, repeated for every event below. If the control supplies a
			// non-blank handler string, it is written raw after onkeydown=". A string ending in
			// ";" is taken as a complete statement: the quote is closed at once and no arguments
			// follow. Otherwise "(" opens an argument list that the writeEventParameter calls and
			// writeEventEnd fill and close. Without an override, writeEventBegin writes the
			// default client event instead, and the same arguments follow.
			if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator) pControl).getPHASEINDICATORGOTOSEL().trim().length() !=0) {
				out.write(" onkeydown=\""+((IPhaseIndicator)pControl).getPHASEINDICATORGOTOSEL().trim());
				writeParameter = !((IPhaseIndicator)pControl).getPHASEINDICATORGOTOSEL().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORGOTOSEL);
			}
			// Arguments are the control id and the browser event object; they are skipped only
			// when the override already ended with ";".
			if(writeParameter){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}
		StringBuffer classValue = new StringBuffer();
		// Only TRANSPARENT and EMPHASIZED map to a CSS class; any other design still writes the
		// class attribute, but with an empty value.
		if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.TRANSPARENT) {
			classValue.append("urPhInWhlTransp");
		} else if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.EMPHASIZED) {
			classValue.append("urPhInWhl");
		}
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		String idValue = pId;
		// The id attribute is left out for an empty id; the derived ids below are left out in the
		// same case.
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "Id", idValue, encode);
		}
		String ctValue = "PhaseIndicator";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		// tabindex 0 puts the outer div into the keyboard tab order; ti repeats the same value.
		String tabIndex = String.valueOf(0);
		TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
		String tiValue = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		// allitems holds the last index rather than the count, e.g. 5 items give "4"; an empty
		// collection gives "-1".
		String allItems = String.valueOf(pPhaseIndicatorItems.getLength() - 1);
		TagRenderer.writeAttribute(out, "allitems", allItems, encode);
		String doneValue = "false";
		TagRenderer.writeAttribute(out, "done", doneValue, encode);
		String firstVisible = pFirstVisibleItem;
		TagRenderer.writeAttribute(out, "firstvisible", firstVisible, encode);
		// lastvisible is written as a single space rather than a computed index.
		String lastVisible = " ";
		TagRenderer.writeAttribute(out, "lastvisible", lastVisible, encode);
		// Scans every item; each selected item writes its own selecteditem attribute with its item
		// index, and with no selected item the attribute is left out.
		ListIterator iter = pPhaseIndicatorItems.getListIterator();
		while (iter.hasNext()) {
			IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) iter.next();
			if (pThisPhaseIndicatorItem.getSelected()) {
				String selectedIndex = String.valueOf(pThisPhaseIndicatorItem.getItemIndex());
				TagRenderer.writeAttribute(out, "selecteditem", selectedIndex, encode);
			}
		}
		// Non-empty only when visibility is BLANK, so a style attribute appears only then.
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		// Closes the opening div tag; every attribute of the div must be written before this call.
		TagRenderer.writeTagRightChar(out);
		// Layout row with four cells: the scroll-back image, the item strip (99%), a spacer (100%)
		// and the paginator (33).
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "valign", "middle", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String imgId = pId + "-p";
		// Comparing against the bare suffix tests whether pId was empty, e.g. pId "ph" gives
		// "ph-p" and writes an id.
		if (!"-p".equals(imgId)) {
			TagRenderer.writeAttribute(out, "Id", imgId, encode);
		}
		String imgClass = "urPhInMoreBefore";
		TagRenderer.writeAttribute(out, "class", imgClass, encode);
		String imgSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", imgSrc, encode);
		String imgBorder = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", imgBorder, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width", "99%", encode);
		String cntId = pId + "-cnt";
		if (!"-cnt".equals(cntId))
			TagRenderer.writeAttribute(out, "Id", cntId, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "div");
		_style_collector = new StringBuffer();
		// The scroll container starts 1px wide with overflow hidden, so item content wider than
		// that is clipped on the page.
		String scrlId = pId + "-cnt-scrl";
		if (!"-cnt-scrl".equals(scrlId)) {
			TagRenderer.writeAttribute(out, "Id", scrlId, encode);
		}
		String scrlWidth = "1px";
		_style_collector.append("width:").append(scrlWidth).append(";");
		String scrlOverflow = "hidden";
		_style_collector.append("overflow:").append(scrlOverflow).append(";");
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		// Every item cell written by the loop below goes into this one row, which has the -cnt-itm
		// suffix on its id.
		String itmId = pId + "-cnt-itm";
		if (!"-cnt-itm".equals(itmId))
			TagRenderer.writeAttribute(out, "Id", itmId, encode);
		TagRenderer.writeTagRightChar(out);
		ListIterator itemIter = pPhaseIndicatorItems.getListIterator();
		while (itemIter.hasNext()) {
			IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) itemIter.next();
			// The collection length is passed twice, as pLastItem and as pItems; the item fragment
			// uses the first to find the last item and the second for the "n of m" text.
			renderPhaseIndicatorItemFragment(manager, pControl, // 1
			pId, // 2
			pThisPhaseIndicatorItem.getItemIndex(), // 3
			pThisPhaseIndicatorItem.getTooltip(), // 4
			pThisPhaseIndicatorItem.getTitle(), // 5
			pThisPhaseIndicatorItem.getItemStatus(), // 6
			pThisPhaseIndicatorItem.getEnabled(), // 7
			pThisPhaseIndicatorItem.getSelected(), // 8
			pPhaseIndicatorItems.getLength(), // 9
			pThisPhaseIndicatorItem.getTextDirection(), // 10
			pPhaseIndicatorItems.getLength());
		}
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "td");
		// Paginator cell, right aligned; it stays empty when no paginator is set.
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "width", "33", encode);
		TagRenderer.writeAttribute(out, "align", "right", encode);
		String pagId = pId + "-pag";
		if (!"-pag".equals(pagId))
			TagRenderer.writeAttribute(out, "Id", pagId, encode);
		String pagClass = "urPhInScrollBtns";
		TagRenderer.writeAttribute(out, "class", pagClass, encode);
		TagRenderer.writeTagRightChar(out);
		if (pPaginator != null) {
			// The paginator is rendered by its own renderer through the manager, writing into the
			// same stream inside this cell.
			manager.render(pPaginator);
		}
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "div");
		// The create call comes after all markup, so the elements with the ids above already exist
		// when the deferred script runs; the defer attribute is written with an empty value and
		// without encoding.
		TagRenderer.writeBeginTag(out, "script");
		TagRenderer.writeAttribute(out, "defer", "", false);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeFunctionCallBegin(out, ClientEvent.PHASEINDICATORCREATE);
		TagRenderer.writeEventParameter(out, pId, "", true);
		TagRenderer.writeFunctionCallEnd(out);
		TagRenderer.writeEndTag(out, "script");
	}

	/**
	 * Writes one td with a nested table for one phase: an optional start cap, the status icon and
	 * title, then either an arrow to the next phase or the end cap. It also writes title, sel,
	 * tabindex and event attributes on the td. Called in order for each item, it relies on
	 * pItemIndex running from 0 to pLastItem-1.
	 */
	public void renderPhaseIndicatorItemFragment(IRenderManager manager, IControl pControl, // 1
	String pId, // 2
	int pItemIndex, // 3
	String pTooltip, // 4
	String pTitle, // 5
	PhaseIndicatorItemStatus pItemStatus, // 6
	boolean pEnabled, // 7
	boolean pSelected, // 8
	int pLastItem, // 9
	ForcedTextDirection pTextDirection, // 10
	int pItems) {

		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");
		// Item ids combine the control id and index, e.g. "ph" and 2 give "ph-itm-2"; an empty pId
		// leaves the attribute out.
		String itemId = pId + "-itm-" + pItemIndex;
		if (!("-itm-" + pItemIndex).equals(itemId)) {
			TagRenderer.writeAttribute(out, "Id", itemId, encode);
		}
		if (pSystem.getIs508()) {
			StringBuffer phaseStatus = new StringBuffer();
			// The phasestatus text is translated only for UNAVAILABLE, COMPLETED and WARNING; NONE
			// leaves it empty, and the attribute is still written below.
			if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
				if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
					List paramList = new ArrayList();
					phaseStatus.append(TagRenderer.translate("#SAPUR_PHASEIND_UNAVAILIBLE", paramList, manager
					.getRenderContext().getLocale()));
				} else {
					if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
						List paramList = new ArrayList();
						phaseStatus.append(TagRenderer.translate("#SAPUR_PHASEIND_COMPLETED", paramList, manager
						.getRenderContext().getLocale()));
					} else {
						if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
							List paramList = new ArrayList();
							phaseStatus.append(TagRenderer.translate("#SAPUR_PHASEIND_WARNING", paramList, manager
							.getRenderContext().getLocale()));
						}
					}
				}
			}
			TagRenderer.writeAttribute(out, "phasestatus", phaseStatus, encode);
			StringBuffer itemTitle = new StringBuffer();
			// Selected items: NONE and UNAVAILABLE use the base status template, with the status
			// key in the second slot. COMPLETED and WARNING use the _SEL template, which takes
			// both a status key and a selected key, so it has seven parameters instead of six.
			if (pSelected) {
				if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_SELECTED");
					// Positions are shown one-based, e.g. index 0 of 4 items passes "1" and "4".
					paramList.add(pItemIndex + 1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_NONE");
					itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
				} else {
					if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
						List paramList = new ArrayList();
						paramList.add(pTitle);
						paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
						paramList.add(pItemIndex + 1 + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PHASEIND_NONE");
						itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
					} else {
						if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
							List paramList = new ArrayList();
							paramList.add(pTitle);
							paramList.add("#SAPUR_PHASEIND_COMPLETED");
							paramList.add("#SAPUR_PHASEIND_SELECTED");
							paramList.add(pItemIndex + 1 + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_PHASEIND_NONE");
							itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList, manager.getRenderContext().getLocale()));
						} else {
							if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
								List paramList = new ArrayList();
								paramList.add(pTitle);
								paramList.add("#SAPUR_PHASEIND_WARNING");
								paramList.add("#SAPUR_PHASEIND_SELECTED");
								paramList.add(pItemIndex + 1 + "");
								paramList.add(pItems + "");
								paramList.add(pTooltip);
								paramList.add("#SAPUR_PHASEIND_NONE");
								itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList, manager.getRenderContext().getLocale()));
							}
						}
					}
				}
			} else {
				// Unselected items: NONE uses a separate template with no status key, five
				// parameters in all. The other statuses use the base template, ending with the
				// enabled key for COMPLETED and WARNING and with the none key for UNAVAILABLE.
				if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add(pItemIndex + 1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_ENABLED");
					itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL2", paramList, manager.getRenderContext().getLocale()));
				} else {
					if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
						List paramList = new ArrayList();
						paramList.add(pTitle);
						paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
						paramList.add(pItemIndex + 1 + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PHASEIND_NONE");
						itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
					} else {
						if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
							List paramList = new ArrayList();
							paramList.add(pTitle);
							paramList.add("#SAPUR_PHASEIND_COMPLETED");
							paramList.add(pItemIndex + 1 + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_PHASEIND_ENABLED");
							itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
						} else {
							if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
								List paramList = new ArrayList();
								paramList.add(pTitle);
								paramList.add("#SAPUR_PHASEIND_WARNING");
								paramList.add(pItemIndex + 1 + "");
								paramList.add(pItems + "");
								paramList.add(pTooltip);
								paramList.add("#SAPUR_PHASEIND_ENABLED");
								itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
							}
						}
					}
				}
			}
			TagRenderer.writeAttribute(out, "title", itemTitle, encode);
		} else {
			// Outside accessibility mode the title is just the tooltip, and it is left out when
			// the tooltip is empty.
			String tooltipValue = pTooltip;
			if (!"".equals(tooltipValue)) {
				TagRenderer.writeAttribute(out, "title", tooltipValue, encode);
			}
		}
		// Only the selected item gets tabindex 0 and ti 0, so among the items only that one enters
		// the tab order.
		if (!pSelected) {
			String selValue = "false";
			TagRenderer.writeAttribute(out, "sel", selValue, encode);
		} else {
			String selValue = "true";
			TagRenderer.writeAttribute(out, "sel", selValue, encode);
			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		}
		// Both branches write the same onclick and onkeydown handlers using the override pattern
		// described above. Their arguments are the control id, the item index, a flag and the
		// event. The flag is "true" only when the item is enabled and not UNAVAILABLE, so client
		// code can tell which clicks to act on.
		if (pItemStatus != PhaseIndicatorItemStatus.UNAVAILABLE && pEnabled) {
			boolean writeParameter = true;
			if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator) pControl).getPHASEONCLICK().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPhaseIndicator) pControl).getPHASEONCLICK().trim());
				writeParameter = ! ((IPhaseIndicator) pControl).getPHASEONCLICK().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PHASEONCLICK);
			}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter1 = true;
			if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator) pControl).getPHASEINDICATORITEMACC().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPhaseIndicator) pControl).getPHASEINDICATORITEMACC().trim());
				writeParameter1 = ! ((IPhaseIndicator) pControl).getPHASEINDICATORITEMACC().trim().endsWith(";");
				if (writeParameter1) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORITEMACC);
			}
			if (writeParameter1) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} else {
			boolean writeParameter = true;
			if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator) pControl).getPHASEONCLICK().trim().length() != 0) {
				out.write(" onclick=\"" + ((IPhaseIndicator) pControl).getPHASEONCLICK().trim());
				writeParameter = ! ((IPhaseIndicator) pControl).getPHASEONCLICK().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PHASEONCLICK);
			}
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			boolean writeParameter1 = true;
			if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator) pControl).getPHASEINDICATORITEMACC().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IPhaseIndicator) pControl).getPHASEINDICATORITEMACC().trim());
				writeParameter1 = ! ((IPhaseIndicator) pControl).getPHASEINDICATORITEMACC().trim().endsWith(";");
				if (writeParameter1) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORITEMACC);
			}
			if (writeParameter1) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}
		// Every item gets an onfocus handler with the control id, item index and event, whatever
		// its status or enabled state.
		boolean writeParameter = true;
		if (pControl instanceof IPhaseIndicator && ((IPhaseIndicator) pControl).getPHASEINDICATORITEMFOCUSVALUE().trim().length() != 0) {
			out.write(" onfocus=\"" + ((IPhaseIndicator) pControl).getPHASEINDICATORITEMFOCUSVALUE().trim());
			writeParameter = ! ((IPhaseIndicator) pControl).getPHASEINDICATORITEMFOCUSVALUE().trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.PHASEINDICATORITEMFOCUSVALUE);
		}
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// Closes the item's td tag; all of its attributes and handlers must be written before
		// this.
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// Only index 0 gets the start cap, with its id suffix; this depends on the first item
		// reporting index 0.
		if (pItemIndex == 0) {
			TagRenderer.writeBeginTag(out, "td");
			String startId = pId + "-start";
			if (!"-start".equals(startId)) {
				TagRenderer.writeAttribute(out, "Id", startId, encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			String startSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", startSrc, encode);
			String startBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", startBorder, encode);
			String startClass = "urPhInDesignBarStart";
			TagRenderer.writeAttribute(out, "class", startClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
		}
		TagRenderer.writeBeginTag(out, "td");
		// The three conditions exclude each other and cover every case, so exactly one state class
		// follows the base class: active, disabled or selected.
		StringBuffer classValue = new StringBuffer();
		classValue.append("urPhInPhaseWhl");
		classValue.append(" ");
		if (pEnabled && !pSelected) {
			classValue.append("urPhInPhaseAct");
		}
		if (!pEnabled) {
			classValue.append("urPhInPhaseDsbl");
		}
		if (pEnabled && pSelected) {
			classValue.append("urPhInPhaseSel");
		}
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "span");
		_style_collector = new StringBuffer();
		String noWrap = "nowrap";
		_style_collector.append("white-space:").append(noWrap).append(";");
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		// A status icon is written only for a status other than NONE; its class is chosen from
		// COMPLETED, WARNING or UNAVAILABLE.
		if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
			TagRenderer.writeBeginTag(out, "img");
			String imgSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", imgSrc, encode);
			String imgBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", imgBorder, encode);
			StringBuffer imgClass = new StringBuffer();
			if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
				imgClass.append("urPhInSucc");
			} else {
				if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
					imgClass.append("urPhInWarning");
				} else {
					if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
						imgClass.append("urPhInUnavaibl");
					}
				}
			}
			TagRenderer.writeAttribute(out, "class", imgClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}
		UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
		// The title text is written through the shared base renderer, which applies the item's
		// forced text direction.
		pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pTitle);
		TagRenderer.writeEndTag(out, "span");
		TagRenderer.writeEndTag(out, "td");
		// pLastItem is the item count, so the last index is count-1; e.g. with 3 items, indexes 0
		// and 1 get an arrow to the next phase and index 2 gets the end cap.
		if (pItemIndex != pLastItem - 1) {
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "valign", "middle", encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			String arrowId = pId + "-itm-img-" + pItemIndex;
			if (!("-itm-img-" + pItemIndex).equals(arrowId)) {
				TagRenderer.writeAttribute(out, "Id", arrowId, encode);
			}
			String arrowSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", arrowSrc, encode);
			String arrowBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", arrowBorder, encode);
			String arrowClass = "urPhInFurtherArrow";
			TagRenderer.writeAttribute(out, "class", arrowClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
		} else {
			TagRenderer.writeBeginTag(out, "td");
			String endId = pId + "-end";
			if (!"-end".equals(endId)) {
				TagRenderer.writeAttribute(out, "Id", endId, encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			String endSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", endSrc, encode);
			String endBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", endBorder, encode);
			String endClass = "urPhInDesignBarEnd";
			TagRenderer.writeAttribute(out, "class", endClass, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
		}
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		// Closes the item cell opened at the top; the caller's loop puts the next item's cell
		// right after it in the same row.
		TagRenderer.writeEndTag(out, "td");
	}
}
