/*
 * Renders a phase indicator control as HTML through the render manager's writer. render reads each
 * property from the control, optionally wraps the output in URC marker comments, and hands off to
 * renderPhaseIndicatorFragment. That method writes the outer div with its client state attributes,
 * a layout table holding a scroll area and a paginator cell, and a deferred create script. For
 * each item in the collection it calls renderPhaseIndicatorItemFragment, which writes one table
 * cell holding the accessibility title, selection state, event handlers, status icon, label and
 * either a connector arrow or an end bar. All markup goes straight to the writer in sequence, so
 * each begin tag, attribute write and writeTagRightChar call must stay in its current order.
 */
package com.sap.ur.renderer.nn7;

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
 * The class has no fields; every method writes directly to manager.getWriter(), so each call emits
 * markup at the current writer position.
 */
public class PhaseIndicatorRenderer extends AbstractRenderer {

	/**
	 * Casts element to IPhaseIndicator before anything is written, so any other control type fails
	 * here with a ClassCastException and produces no output.
	 */
	public void render(IControl element, IRenderManager manager) {

		IPhaseIndicator pControl = (IPhaseIndicator) element;

		PrintWriter out = manager.getWriter();

		// Strips the package from the runtime class name for the marker comment, e.g. a.b.Foo
		// becomes Foo; with no dot, lastIndexOf gives -1 and the whole name is kept.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// The opening and closing markers bracket exactly the fragment output, and both checks use
		// the same markControls value, read once before rendering.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");

		}

		// Passes the control itself as well as each property separately; the fragment reads
		// handler overrides from the control object and everything else from these arguments.
		renderPhaseIndicatorFragment(manager, pControl, pControl.getId(),
				pControl.getPhaseIndicatorItems(), pControl
						.getFirstVisibleItem(), pControl.getBackgroundDesign(),
				pControl.getPaginator(), pControl
						.getAccessibilityDescription(), pControl
						.getVisibility());

		if (markControls) {
			out.print("<!--/URC-->");
		}

	}

	/**
	 * Writes the whole control: the outer div carrying client state, a four-cell layout row
	 * (leading image, item strip, spacer, paginator), then a deferred script. pId prefixes every
	 * sub-element id; when pId is empty, each id attribute is left out, because each suffixed id
	 * is compared with its bare suffix.
	 */
	public void renderPhaseIndicatorFragment(IRenderManager manager,
			IControl pControl, String pId,
			ICollection pPhaseIndicatorItems, String pFirstVisibleItem,
			PhaseIndicatorBackgroundDesign pBackgroundDesign,
			IPaginator pPaginator, String pAccessibilityDescription,
			Visibility pVisibility) {

		final ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// encode stays false for every attribute in this method except the accessibility title,
		// which passes true explicitly.
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");

		// attribute rendering
		// =============================================================

		_style_collector = new StringBuffer();

		// Attribute visibility rendered with style=""
		if (pVisibility == Visibility.BLANK) {
			// Only BLANK adds a style rule here; any other Visibility value leaves the collector
			// empty, so no style attribute is written.
			String visibility = "hidden";
			_style_collector.append("visibility:").append(visibility).append(
					";");
		}

	 	// Accessibility mode adds a translated title, a focuseditem placeholder and a keyboard
	 	// handler to the outer div; without it the div gets none of these. The title uses key
	 	// #SAPUR_PHASEIND_WHL with four parameters in this order: the description, another key,
	 	// the item count as a string (5 items give "5") and a tutor key.
	 	if (pSystem.getIs508()) {
			StringBuffer titleText = new StringBuffer();
			List paramList = new ArrayList(); 
			paramList.add(pAccessibilityDescription);
			paramList.add("#SAPUR_PHASEIND_CONTROL");
			paramList.add( pPhaseIndicatorItems.getLength() + "");
			paramList.add("#SAPUR_PHASEINDWHL_TUTOR");
			
		    titleText.append(TagRenderer.translate("#SAPUR_PHASEIND_WHL", paramList, manager
	    			.getRenderContext().getLocale()));
			
		    TagRenderer.writeAttribute(out, "title", titleText, true);
		    
		    // Written as a single space rather than an item index; the value is not derived from
		    // any item here.
		    String focusedItem = " "; 
		    TagRenderer.writeAttribute(out, "focuseditem", focusedItem, encode);

			// + attribute "onkeydown"

			boolean writeParameter = true;
			// A non-blank GOTOSEL string on the control replaces the default handler and is
			// written raw after trimming. If it ends with ';', the attribute is closed at once and
			// no parameters are added, e.g. "f();" gives onkeydown="f();". Otherwise "f" gives
			// onkeydown="f( and the id and event parameters below complete the call.
			if (pControl instanceof IPhaseIndicator
					&& ((IPhaseIndicator) pControl).getPHASEINDICATORGOTOSEL()
							.trim().length() != 0) {
				out.write(" onkeydown=\"");
				out.write(((IPhaseIndicator) pControl)
						.getPHASEINDICATORGOTOSEL().trim());
				writeParameter = !((IPhaseIndicator) pControl)
						.getPHASEINDICATORGOTOSEL().trim().endsWith(";");

				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				// Default handler for ClientEvent.PHASEINDICATORGOTOSEL, used when no override is
				// set or pControl is not an IPhaseIndicator; writeParameter stays true, so the
				// parameters are appended.
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.PHASEINDICATORGOTOSEL);
			}

			// The parameters are the control id and the event object, closed by writeEventEnd;
			// they are skipped only for an override that ends with ';'.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		// Attribute backgroundDesign rendered with class=""
		StringBuffer classNames = new StringBuffer();
		// TRANSPARENT and EMPHASIZED each map to a CSS class; any other design leaves classNames
		// empty, and the class attribute is still written.
		if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.TRANSPARENT)
			classNames.append("urPhInWhlTransp");
		else if (pBackgroundDesign == PhaseIndicatorBackgroundDesign.EMPHASIZED)
			classNames.append("urPhInWhl");

		TagRenderer.writeAttribute(out, "class", classNames, encode);
		String elementId = pId;
		// An empty id yields no Id attribute rather than Id="".
		if (!"".equals(elementId)) {
			TagRenderer.writeAttribute(out, "Id", elementId, encode);
		}

	
		String controlType = "PhaseIndicator";
		TagRenderer.writeAttribute(out, "ct", controlType, encode);

		// tabindex 0 makes the outer div reachable by keyboard focus in HTML.
		String tabIndex = String.valueOf(0);
		TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

		String tiValue = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", tiValue, encode);

		// allitems holds the highest item index, not the count: 5 items give "4", and an empty
		// collection gives "-1".
		String allItems = String.valueOf(pPhaseIndicatorItems.getLength() - 1);
		TagRenderer.writeAttribute(out, "allitems", allItems, encode);

		String done = "false";
		TagRenderer.writeAttribute(out, "done", done, encode);

		// firstvisible is copied as given, while done and lastvisible are fixed starting values,
		// not computed from the items.
		String firstVisible = pFirstVisibleItem;
		TagRenderer.writeAttribute(out, "firstvisible", firstVisible, encode);

		String lastVisible = " ";
		TagRenderer.writeAttribute(out, "lastvisible", lastVisible, encode);

		// Scans every item and writes a selecteditem attribute for each selected one, using the
		// item's own index rather than its position in the collection; with no selected item the
		// attribute is absent.
		ListIterator iter = pPhaseIndicatorItems.getListIterator();
		while (iter.hasNext()) {
			IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) iter
					.next();
			if (pThisPhaseIndicatorItem.getSelected()) {
				String selectedItem = String.valueOf(pThisPhaseIndicatorItem
						.getItemIndex());
				TagRenderer.writeAttribute(out, "selecteditem", selectedItem,
						encode);
			}
		}

		// The style attribute appears only when the visibility check above added a rule.
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
 
		// render the tag end tag
		TagRenderer.writeTagRightChar(out);

		// =========================================================================

		TagRenderer.writeBeginTag(out, "table");

		// Zero padding, spacing and border, with 100% width, so the four cells below share the
		// full width of the div.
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

		// Leading image id with suffix -p, e.g. pId "ph1" gives "ph1-p"; with an empty pId the
		// result equals "-p" and the Id is skipped.
		String imgId = new StringBuffer().append(pId).append("-p").toString();
		
		if (!("-p").equals(imgId)) {  
			TagRenderer.writeAttribute(out, "Id", imgId, encode);
		}

		String imgClass = "urPhInMoreBefore";
		TagRenderer.writeAttribute(out, "class", imgClass, encode);

		// src comes from the system's space image; the look comes from the CSS class written
		// above.
		String spaceGifSrc = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);

		String imgBorder = String.valueOf(0);

		TagRenderer.writeAttribute(out, "border", imgBorder, encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");

		// The item strip cell takes 99% of the row; its id has suffix -cnt.
		TagRenderer.writeAttribute(out, "width", "99%", encode);

		String cntId = new StringBuffer().append(pId).append("-cnt").toString();
		
		if (!("-cnt").equals(cntId)) {
			TagRenderer.writeAttribute(out, "Id", cntId, encode);
		}
	
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "div");

		//STYLE ATTRIBUTE START
		_style_collector = new StringBuffer();

		String  cntScrlId = new StringBuffer().append(pId).append("-cnt-scrl").toString();
		
		if (!("-cnt-scrl").equals(cntScrlId)) {
			TagRenderer.writeAttribute(out, "Id", cntScrlId, encode);
		}
		
		// The scroll container gets a fixed 1px width with overflow hidden; nothing in this method
		// computes or widens that width.
		String width = "1px";
		_style_collector.append("width:").append(width).append(";");

		String overflow = "hidden";
		_style_collector.append("overflow:").append(overflow).append(";");

		// At this point the collector always holds the width and overflow rules, so this check
		// always passes.
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);

		//STYLE ATTRIBUTE END 
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "table");

		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

		TagRenderer.writeAttribute(out, "border", "0", encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");

		// The single row that holds every item cell; its id has suffix -cnt-itm.
		String cntItmId = new StringBuffer().append(pId).append("-cnt-itm").toString();
		
		if (!("-cnt-itm").equals(cntItmId)) {
			TagRenderer.writeAttribute(out, "Id", cntItmId, encode);
		}
		
		TagRenderer.writeTagRightChar(out);

		// Second pass over the collection: each item becomes one td through
		// renderPhaseIndicatorItemFragment. The collection length is passed twice, once as
		// pLastItem and once as pItems.
		ListIterator itemIter = pPhaseIndicatorItems.getListIterator();
		while (itemIter.hasNext()) {
			IPhaseIndicatorItem pThisPhaseIndicatorItem = (IPhaseIndicatorItem) itemIter
					.next();
			renderPhaseIndicatorItemFragment(manager, pControl, pId,
					pThisPhaseIndicatorItem.getItemIndex(),
					pThisPhaseIndicatorItem.getTooltip(),
					pThisPhaseIndicatorItem.getTitle(),
					pThisPhaseIndicatorItem.getItemStatus(),
					pThisPhaseIndicatorItem.getEnabled(),
					pThisPhaseIndicatorItem.getSelected(),
					pPhaseIndicatorItems.getLength(),
					pThisPhaseIndicatorItem.getTextDirection(),
					pPhaseIndicatorItems.getLength());

		}

		TagRenderer.writeEndTag(out, "tr");

		TagRenderer.writeEndTag(out, "tbody");

		TagRenderer.writeEndTag(out, "table");

		TagRenderer.writeEndTag(out, "div");

		TagRenderer.writeEndTag(out, "td");

		// Spacer cell of 100% width between the strip and the paginator, with no content.
		TagRenderer.writeBeginTag(out, "td");

		TagRenderer.writeAttribute(out, "width", "100%", encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeBeginTag(out, "td");

		TagRenderer.writeAttribute(out, "width", "33", encode);
		TagRenderer.writeAttribute(out, "align", "right", encode);

		// Right-aligned cell 33 wide with id suffix -pag and class urPhInScrollBtns; the paginator
		// is rendered into it through the manager only when one is set, otherwise the cell stays
		// empty.
		String pagId = new StringBuffer().append(pId).append("-pag").toString();
		
		if (!("-pag").equals(pagId)) {
			TagRenderer.writeAttribute(out, "Id", pagId, encode);
		}
	
		String scrollBtnsClass = "urPhInScrollBtns";
		TagRenderer.writeAttribute(out, "class", scrollBtnsClass, encode);

		TagRenderer.writeTagRightChar(out);

		if (pPaginator != null)
			manager.render(pPaginator);

		TagRenderer.writeEndTag(out, "td");

		TagRenderer.writeEndTag(out, "tr");

		TagRenderer.writeEndTag(out, "tbody");

		TagRenderer.writeEndTag(out, "table");

		TagRenderer.writeEndTag(out, "div");

		// Deferred script written after the closing div. It calls the
		// ClientEvent.PHASEINDICATORCREATE function with the control id, so it follows the markup
		// that carries that id.
		TagRenderer.writeBeginTag(out, "script");

		TagRenderer.writeAttribute(out, "defer", "", false);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeFunctionCallBegin(out,
				ClientEvent.PHASEINDICATORCREATE);

		TagRenderer.writeEventParameter(out, pId, "", true);

		TagRenderer.writeFunctionCallEnd(out);

		TagRenderer.writeEndTag(out, "script");

	}

	/**
	 * Writes one item as a td containing a nested single-row table: a start bar for index 0 only,
	 * the label cell with an optional status icon, and then either an arrow toward the next item
	 * or the end bar. pLastItem is compared as a count, so the item whose index equals pLastItem -
	 * 1 gets the end bar. pItems only feeds the accessibility texts.
	 */
	public void renderPhaseIndicatorItemFragment(IRenderManager manager,
			IControl pControl, String pId, int pItemIndex,
			String pTooltip, String pTitle,
			PhaseIndicatorItemStatus pItemStatus, boolean pEnabled,
			boolean pSelected, int pLastItem, ForcedTextDirection pTextDirection, int pItems) {

		final ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "td");

		// attribute rendering
		// =============================================================

		String itemId = new StringBuffer().append(pId).append("-itm-").append(pItemIndex).toString();

		// The Id is "ph1-itm-2" for pId "ph1" and index 2; with an empty pId it equals "-itm-2"
		// and is left out.
		if (!("-itm-" + pItemIndex).equals(itemId)) {
			TagRenderer.writeAttribute(out, "Id", itemId, encode);
		}
		

		// Accessibility mode writes both a phasestatus attribute and a translated title; otherwise
		// the plain tooltip becomes the title.
		if (pSystem.getIs508()) {
		// phase status	
		StringBuffer phaseStatus = new StringBuffer();
			// phasestatus holds the translated text for UNAVAILABLE, COMPLETED or WARNING; for
			// NONE it stays empty, but the attribute is written anyway.
			if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
				if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
				   List paramList = new ArrayList();
				   phaseStatus.append(TagRenderer.translate("#SAPUR_PHASEIND_UNAVAILIBLE", paramList, manager.getRenderContext().getLocale()));
				}
				else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED)
				{
					List paramList = new ArrayList();
					phaseStatus.append(TagRenderer.translate("#SAPUR_PHASEIND_COMPLETED", paramList, manager
			    			.getRenderContext().getLocale()));
				}
				else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) 
				{
				    List paramList = new ArrayList();
				    phaseStatus.append(TagRenderer.translate("#SAPUR_PHASEIND_WARNING", paramList, manager
				    			.getRenderContext().getLocale()));
			    }				    
			}         	

			TagRenderer.writeAttribute(out, "phasestatus", phaseStatus, encode);
			
			// item tooltip	
			StringBuffer itemTitle = new StringBuffer();
			// Each title is translated from a status message key. Its parameters begin with the
			// item title and a status or selection key, then the one-based position and the total
			// (index 2 of 5 items gives "3" and "5"), then the tooltip and a closing key.
			if (pSelected) {
					// Selected NONE puts the selected key in the second slot. Selected UNAVAILABLE
					// puts its status key there instead and builds the same list as the unselected
					// case.
					if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
						List paramList = new ArrayList();
						paramList.add(pTitle);
						paramList.add("#SAPUR_PHASEIND_SELECTED");
						paramList.add( (pItemIndex + 1) + "");
						paramList.add( (pItems) + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PHASEIND_NONE");
						   
					    itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
					    			.getRenderContext().getLocale()));
					}
					else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
						List paramList = new ArrayList();
						paramList.add(pTitle);
						paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
						paramList.add( (pItemIndex + 1) + "");
						paramList.add( (pItems) + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PHASEIND_NONE");
						  
				    	itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
				    			.getRenderContext().getLocale()));
					}
					else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
						// COMPLETED and WARNING carry both a status key and the selected key, so
						// they use the _SEL message key with seven parameters instead of six.
						List paramList = new ArrayList();
						paramList.add(pTitle);
						paramList.add("#SAPUR_PHASEIND_COMPLETED");
						paramList.add("#SAPUR_PHASEIND_SELECTED");
						paramList.add( (pItemIndex + 1) + "");
						paramList.add( (pItems) + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PHASEIND_NONE");
						  
				    	itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList, manager
				    			.getRenderContext().getLocale()));
					}
					else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
						List paramList = new ArrayList();
						paramList.add(pTitle);
						paramList.add("#SAPUR_PHASEIND_WARNING");
						paramList.add("#SAPUR_PHASEIND_SELECTED");
						paramList.add( (pItemIndex + 1) + "");
						paramList.add( (pItems) + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_PHASEIND_NONE");
						  
				    	itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList, manager
				    			.getRenderContext().getLocale()));
					}
			} else {
				// Unselected NONE has no status key, so it uses #SAPUR_PHASEIND_STATUS_WHL2 with
				// five parameters, ending with the enabled key.
				if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
					   List paramList = new ArrayList();
					   paramList.add(pTitle);
					   paramList.add( (pItemIndex + 1) + "");
					   paramList.add( (pItems) + "");
					   paramList.add(pTooltip);
					   paramList.add("#SAPUR_PHASEIND_ENABLED");
					   
				       itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL2", paramList, manager
				    			.getRenderContext().getLocale()));		
				}  	
				else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
					   // Unselected UNAVAILABLE ends with the NONE key, while COMPLETED and
					   // WARNING end with the enabled key; all three use
					   // #SAPUR_PHASEIND_STATUS_WHL with six parameters.
					   List paramList = new ArrayList();
					   paramList.add(pTitle);
					   paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
					   paramList.add( (pItemIndex + 1) + "");
					   paramList.add( (pItems) + "");
					   paramList.add(pTooltip);
					   paramList.add("#SAPUR_PHASEIND_NONE");
					   
				       itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
				    			.getRenderContext().getLocale()));
				}
				else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
					   List paramList = new ArrayList();
					   paramList.add(pTitle);
					   paramList.add("#SAPUR_PHASEIND_COMPLETED");
					   paramList.add( (pItemIndex + 1) + "");
					   paramList.add( (pItems) + "");
					   paramList.add(pTooltip);
					   paramList.add("#SAPUR_PHASEIND_ENABLED");
					   
				       itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
				    			.getRenderContext().getLocale()));
				}
				else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
					   List paramList = new ArrayList();
					   paramList.add(pTitle);
					   paramList.add("#SAPUR_PHASEIND_WARNING");
					   paramList.add( (pItemIndex + 1) + "");
					   paramList.add( (pItems) + "");
					   paramList.add(pTooltip);
					   paramList.add("#SAPUR_PHASEIND_ENABLED");
					  
				       itemTitle.append(TagRenderer.translate("#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
				    			.getRenderContext().getLocale()));
				}
			}			    
			
			// Written with encode true, like the outer title; if the status matched no branch
			// above, an empty title is written.
			TagRenderer.writeAttribute(out, "title", itemTitle, true);
		}
	 	else {	
			// Outside accessibility mode, the title appears only for a non-empty tooltip.
			String tooltipTitle = pTooltip;
			if (!("").equals(tooltipTitle)) {
				TagRenderer.writeAttribute(out, "title", tooltipTitle, true);
			}
		}
	
		// Only selected item cells get tabindex 0 and ti 0, which makes them reachable by tabbing.
		// Unselected cells get sel="false" and no tabindex.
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
	
		// + attribute "onclick"
		if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE || !pEnabled) {
			
			// Unavailable or disabled items still get onclick and onkeydown handlers. The only
			// difference from the enabled branch is the third parameter: "false" here and "true"
			// there. Each handler treats a non-blank override from the control the same way as the
			// outer onkeydown, where a trailing ';' suppresses the parameters.
			boolean writeParameter = true;
			if (pControl instanceof IPhaseIndicator
					&& ((IPhaseIndicator) pControl).getPHASEONCLICK().trim()
							.length() != 0) {
				out.write(" onclick=\"");
				out.write(((IPhaseIndicator) pControl).getPHASEONCLICK()
						.trim());
				writeParameter = !((IPhaseIndicator) pControl)
						.getPHASEONCLICK().trim().endsWith(";");

				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.PHASEONCLICK);
			}

			// The parameters are the control id, the item index, the enabled flag literal and the
			// event object.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		
			// + attribute "onkeydown"

			writeParameter = true;
			// Keyboard handler for the item, taken from the ITEMACC override or from
			// ClientEvent.PHASEINDICATORITEMACC.
			if (pControl instanceof IPhaseIndicator
					&& ((IPhaseIndicator) pControl)
							.getPHASEINDICATORITEMACC().trim().length() != 0) {
				out.write(" onkeydown=\"");
				out.write(((IPhaseIndicator) pControl)
						.getPHASEINDICATORITEMACC().trim());
				writeParameter = !((IPhaseIndicator) pControl)
						.getPHASEINDICATORITEMACC().trim().endsWith(";");

				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.PHASEINDICATORITEMACC);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} else {
			// Enabled and available items get the same handlers and override rules, but pass
			// "true" as the third parameter.
			boolean writeParameter = true;
			if (pControl instanceof IPhaseIndicator
					&& ((IPhaseIndicator) pControl).getPHASEONCLICK().trim()
							.length() != 0) {
				out.write(" onclick=\"");
				out.write(((IPhaseIndicator) pControl).getPHASEONCLICK()
						.trim());
				writeParameter = !((IPhaseIndicator) pControl)
						.getPHASEONCLICK().trim().endsWith(";");

				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				TagRenderer.writeEventBegin(out, "onclick",
						ClientEvent.PHASEONCLICK);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
	
			// + attribute "onkeydown"

			writeParameter = true;
			if (pControl instanceof IPhaseIndicator
					&& ((IPhaseIndicator) pControl)
							.getPHASEINDICATORITEMACC().trim().length() != 0) {
				out.write(" onkeydown=\"");
				out.write(((IPhaseIndicator) pControl)
						.getPHASEINDICATORITEMACC().trim());
				writeParameter = !((IPhaseIndicator) pControl)
						.getPHASEINDICATORITEMACC().trim().endsWith(";");

				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.PHASEINDICATORITEMACC);
			}

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		// + attribute onfocus
		boolean writeParameter = true;
		// onfocus is written for every item regardless of its state, with the id, the index and
		// the event only, and no enabled flag.
		if (pControl instanceof IPhaseIndicator
				&& ((IPhaseIndicator) pControl)
						.getPHASEINDICATORITEMFOCUSVALUE().trim().length() != 0) {
			out.write(" onfocus=\"");
			out.write(((IPhaseIndicator) pControl)
					.getPHASEINDICATORITEMFOCUSVALUE().trim());
			writeParameter = !((IPhaseIndicator) pControl)
					.getPHASEINDICATORITEMFOCUSVALUE().trim().endsWith(";");

			if (writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onfocus",
					ClientEvent.PHASEINDICATORITEMFOCUSVALUE);
		}

		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
	
		// render the tag end tag
		TagRenderer.writeTagRightChar(out);

		// =========================================================================

		TagRenderer.writeBeginTag(out, "table");

		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

		TagRenderer.writeAttribute(out, "border", "0", encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");

		TagRenderer.writeTagRightChar(out);

		// Only the item with index 0 gets the start bar, so the strip is opened once; the trigger
		// is the item index, not the position in the collection.
		if (pItemIndex == 0) {

			TagRenderer.writeBeginTag(out, "td");

			String startId = new StringBuffer().append(pId).append("-start").toString();
			
			if (!("-start").equals(startId)) {
				TagRenderer.writeAttribute(out, "Id", startId, encode);
			}
		
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");

			String spaceGifSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);

			String imgBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", imgBorder, encode);

			String imgClass = "urPhInDesignBarStart";
			TagRenderer.writeAttribute(out, "class", imgClass, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeEndTag(out, "td");

		}

		TagRenderer.writeBeginTag(out, "td");

		// Attribute enabled rendered with class=""
		StringBuffer classNames = new StringBuffer();
		// The base class is followed by exactly one state class. Enabled and unselected gives
		// urPhInPhaseAct, disabled gives urPhInPhaseDsbl whether selected or not, and enabled and
		// selected gives urPhInPhaseSel.
		classNames.append("urPhInPhaseWhl");
		classNames.append(" ");
		if (pEnabled && !pSelected)
			classNames.append("urPhInPhaseAct");
		if (!pEnabled)
			classNames.append("urPhInPhaseDsbl");
	
		if (pEnabled && pSelected)
			classNames.append("urPhInPhaseSel");

		TagRenderer.writeAttribute(out, "class", classNames, encode);

		// render the tag end tag
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "span");

		//STYLE ATTRIBUTE START

		_style_collector = new StringBuffer();
		// nowrap keeps the status icon and the label on one line.
		String whiteSpace = "nowrap"; 
		_style_collector.append("white-space:").append(whiteSpace).append(";");

		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);

		//STYLE ATTRIBUTE END
		// render the tag end tag
		TagRenderer.writeTagRightChar(out);

		// The status icon is written only for a non-NONE status; its class selects the look for
		// COMPLETED, WARNING or UNAVAILABLE.
		if (pItemStatus != PhaseIndicatorItemStatus.NONE) {

			TagRenderer.writeBeginTag(out, "img");

			String spaceGifSrc = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);

			String imgBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", imgBorder, encode);

			StringBuffer statusClass = new StringBuffer();
			if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
				statusClass.append("urPhInSucc");
			}
			else 
				if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
				statusClass.append("urPhInWarning");
			}
			else 
				if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE)
				statusClass.append("urPhInUnavaibl");
			
			TagRenderer.writeAttribute(out, "class", statusClass, encode);
			
		
			// render the tag end tag
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");

		}
		// The label text and its direction are written by a new UrBaseRenderer on each call,
		// inside the span opened above.
		UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
		pUrBaseRenderer.renderUrBaseTextDirTagFragment( manager,
				pControl, pTextDirection, pTitle);
	
		TagRenderer.writeEndTag(out, "span");

		TagRenderer.writeEndTag(out, "td");

		// Because pLastItem is the item count, every item except index count-1 gets the connecting
		// arrow. For example, with 3 items, indices 0 and 1 get arrows and index 2 gets the end
		// bar; a single item at index 0 gets both the start bar and the end bar.
		if (pItemIndex != pLastItem - 1) {

			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "valign", "middle", encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");

			// The arrow id is "ph1-itm-img-0" for pId "ph1" and index 0; it is omitted for an
			// empty pId.
			String arrowId = new StringBuffer().append(pId).append("-itm-img-").append(
							pItemIndex).toString();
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

			// The end bar cell closes the strip; its id has suffix -end.
			String endId = new StringBuffer().append(pId).append("-end").toString();
			if (!("-end").equals(endId)) {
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

			// render the tag end tag
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");
	
		}
		
		// Closes the nested table and the item td opened at the start, leaving the caller's row
		// open for the next item.
		TagRenderer.writeEndTag(out, "tr");

		TagRenderer.writeEndTag(out, "tbody");

		TagRenderer.writeEndTag(out, "table");

		TagRenderer.writeEndTag(out, "td");
		
	}

}
