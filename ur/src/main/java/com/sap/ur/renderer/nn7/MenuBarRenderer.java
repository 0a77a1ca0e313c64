package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMenuBar;
import com.sap.ur.controls.IMenuBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.MenuBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class MenuBarRenderer extends AbstractRenderer {

	
	/**
	 * Main render method for the MenuBar control.
	 *
	 *@param  pControl  Current MenuBar control to be rendered in an HTML format
	 *@param  manager   Current Render Manager where the rendered HTML is written to
	 */
	public void render(IControl pControl, IRenderManager manager) {
		// Retrieving the current MenuBar
		IMenuBar       pCaption  = (IMenuBar) pControl;
		PrintWriter    out       = manager.getWriter();

		// Pre-render Control Marking
		String     s    = pControl.getClass().getName();
		// Filtering all namespaces
		s = s.substring(s.lastIndexOf('.') + 1);
		// The same flag guards the opening and the closing marker comment, so the two are always
		// written as a pair around the bar.
		boolean  pMarking = manager.getRenderContext().getIsControlMarkingEnabled();
		if (pMarking) {
			// Printing a comment with the control class name
			out.print("<!--URC:" + s + "-->");
		}

		// The control itself is passed along so the fragment methods can read its custom handler
		// strings. A control that is not an IMenuBar gets the standard server events.
		this.renderMenuBarFragment(manager, pCaption, pCaption.getId(),
				pCaption.getDesign(), pCaption.getWidth(),
				pCaption.getItems(), pCaption.getVisibility());

		// Post Render Control Marking
		if (pMarking) {
			out.print("<!--/URC-->");
		}
	}
	
	/**
	 * Render method for a fragment of the MenuBar control which comprizes all MenuBar items.
	 *
	 *@param  manager           Render Manager where the rendered HTML is written to
	 *@param  pControl          Current MenuBar control to be rendered in an HTML format
	 *@param  pId               Identifier of the current MenuBar
	 *@param  pDesign           Design of the entire MenuBar
	 *@param  pWidth            Width of the entire MenuBar
	 *@param  pItems            Collection of MenuBar items
	 *@param  pVisibility       Visibility property of the current MenuBar
	 */
	public void renderMenuBarFragment (IRenderManager manager, IControl pControl, String pId,
			MenuBarDesign pDesign, String pWidth, ICollection pItems, Visibility pVisibility) {

		// Retrieving the context
		ISystem pSystem = manager.getSystemObject();		
		// Writer to the client
		PrintWriter  out = manager.getWriter();

		// Collection for styles, reused many times
		// This is the only solution as the styles
		// need to be printed in one block
		StringBuffer     styleCollector = new StringBuffer();

		// Reuse of URL encoding
		boolean encode = false;

		// <div
		TagRenderer.writeBeginTag(out, "div");
		// Reseting collector
		styleCollector = new StringBuffer();
		// tabindex="0"
		String value = String.valueOf(0);
		// tabindex 0 puts the bar in the keyboard tab order, which is what lets the onkeydown
		// handler written below receive keys.
		TagRenderer.writeAttribute(out, "tabindex", value, encode);
		// ti="0"
		value = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", value, encode);

		// Flag for MENUBARKEYDOWN
		boolean pRenderParameter = true;
		// Generating MENUBARKEYDOWN - HANDLER PART 1
		if ( (pControl instanceof IMenuBar) && (((IMenuBar)pControl).getMENUBARKEYDOWN().trim().length() != 0) ) {
			// Writing out specific server event
			out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARKEYDOWN().trim());
			// A custom handler that already ends with ";" is written as a complete statement: the
			// quote closes at once and no arguments follow. Otherwise "(" opens an argument list
			// that the parameter calls and writeEventEnd below complete. Example: "doKey" gets the
			// id and event appended, while "doKey();" is written unchanged.
			pRenderParameter = !((IMenuBar)pControl).getMENUBARKEYDOWN().trim().endsWith(";");
			if (pRenderParameter) {
				out.write("(");
			}
			else {
				out.write("\"");
			}
			// Handler for MENUBARKEYDOWN will be generated
		}
		else {
			// Writing out standard server event
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MENUBARKEYDOWN);
		}
		// This flag also stays true on the standard event path, so writeEventBegin is always
		// followed by the id and event parameters and writeEventEnd.
		if (pRenderParameter) {
			// Generating MENUBARKEYDOWN ID - HANDLER PART 2
			TagRenderer.writeEventParameter(out, pId, "", true);
			// Generating MENUBARKEYDOWN EVENT - HANDLER PART 3
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		// 508
		if (pSystem.getIs508()) {
			// title with the number of menu items
			StringBuffer titleBuffer = new StringBuffer();
			// Parameter List
			List parameterList = new ArrayList();			
			// Parameter 0 : number of menu items
			parameterList.add(pItems.getLength() + "");
			// The Translation
			titleBuffer.append(TagRenderer.translate("#SAPUR_MENUBAR_WHOLE", parameterList, manager.getRenderContext().getLocale()));
			// Writing TITLE attribute
			TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
		}

		String sValue = pWidth;
		// If the width is other than the default one (100%)
		if (!"100%".equals(sValue)) {
			// The width goes into the style only when it differs from "100%". Example: "50%" gives
			// "width:50%;", and an unchanged "100%" writes no style attribute.
			styleCollector.append("width").append(":").append(sValue).append(";");
		}
		// Setting the id on the element
		sValue = pId;
		// An empty id writes no id attribute.
		if (!"".equals(sValue)) {
			TagRenderer.writeAttribute(out, "id", sValue, encode);
		}
		// ct="MenuBar"
		sValue = "MenuBar";
		TagRenderer.writeAttribute(out, "ct", sValue, encode);
		// class="urMenuItemWhl"
		StringBuffer classValue = new StringBuffer();
		// The bar's class is derived only for STANDARD and TRANSPARENT. Any other design leaves
		// the buffer empty, unlike the item classes, which fall back to "Whl".
		if (pDesign == MenuBarDesign.STANDARD) {
			classValue.append("urMenuItemWhl");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT) {
			classValue.append("urMenuItemTrn");
		}
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		
		// If style collector is not empty
		if (styleCollector.length() != 0)
			// style="..."
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		// >
		TagRenderer.writeTagRightChar(out);

		// Looping per Collection of MenuBar items
		for (ListIterator iter = pItems.getListIterator(); iter.hasNext(); ) {
			// Retrieving the current MenuBar Item
			IMenuBarItem pMenuItem = (IMenuBarItem) iter.next();
			// Rendering the current Menu Bar item
			renderMenuBarItemFragment (manager, pControl, pMenuItem.getId(),
						pMenuItem.getEnabled(), pMenuItem.getCaption(), pMenuItem.getTooltip(),
						pDesign, pMenuItem.getPopupMenuId(),
						pItems.getCurrentIndex(), pMenuItem.getTextDirection()
			);
		}

		// </div>
		TagRenderer.writeEndTag(out, "div");
	}


	/**
	 * Render method for a single MenuBar item.
	 *
	 *@param  manager           Render Manager where the rendered HTML is written to
	 *@param  pControl          Current MenuBar control to be rendered in an HTML format
	 *@param  pId               Identifier of the current MenuBar Item
	 *@param  pEnabled          Enabled feature of the current MenuBar item
	 *@param  pCaption          Caption of the current MenuBar item
	 *@param  pTooltip          Tooltip for the current MenuBar item
	 *@param  pDesign           Design of the entire MenuBar
	 *@param  pPopupMenuId      Identifier of the popup menu where the current MenuBar item is used for call
	 *@param  pCurrentIndex     Index of the current MenuBar item
	 *@param  pTextDirection    Forced text direction of current MenuBar item
	 */
	public void renderMenuBarItemFragment (IRenderManager manager, IControl pControl, String pId,
			boolean pEnabled, String pCaption, String pTooltip, MenuBarDesign pDesign,
			String pPopupMenuId, int pCurrentIndex, ForcedTextDirection pTextDirection) {

		// Retrieving the context
		ISystem pSystem = manager.getSystemObject();		
		// Writer to the client
		PrintWriter  out = manager.getWriter();

		// Collection for styles, reused many times
		// This is the only solution as the styles
		// need to be printed in one block
		StringBuffer     styleCollector = new StringBuffer();

		// Reuse of URL encoding
		boolean encode = false;

		// <span
		TagRenderer.writeBeginTag(out, "span");
		// Reseting collector 
		styleCollector = new StringBuffer();
 
		// dsbl="true"
		if (!pEnabled) {
			// dsbl is written only for disabled items, and enabled items carry no dsbl attribute.
			String disabled = String.valueOf(true);
			TagRenderer.writeAttribute(out, "dsbl", disabled, encode);
		}

		// 508
		if (pSystem.getIs508()){
			// Under 508 the title is a translated sentence. Enabled items use the WHL key and
			// disabled items the WHLT key. The tooltip is added as a fourth parameter only when it
			// is non-empty. pTooltip must not be null here, because equals is called on it.
			if (pEnabled) {
				// title for an enabled item with submenu
				StringBuffer titleText = new StringBuffer();
				// If a Tooltip is available
				if (!pTooltip.equals("")) {
					// Parameter List
					List parameterList = new ArrayList();
					// Parameter 0 : Current caption
					parameterList.add(pCaption);
					// Parameter 1 : Menu Item Text
					parameterList.add("#SAPUR_MENUBAR_ITEM");
					// Parameter 2 : Open
					parameterList.add("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
					// Parameter 3 : Tooltip
					parameterList.add(pTooltip);
					// The Translation
					titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHL", parameterList, manager.getRenderContext().getLocale()));
				}
				else {
					// Parameter List
					List parameterList = new ArrayList();
					// Parameter 0 : Current caption
					parameterList.add(pCaption);
					// Parameter 1 : Menu Item Text
					parameterList.add("#SAPUR_MENUBAR_ITEM");
					// Parameter 2 : Open
					parameterList.add("#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
					// The Translation
					titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHL", parameterList, manager.getRenderContext().getLocale()));
				}
				// Writing TITLE attribute
				TagRenderer.writeAttribute(out, "title", titleText, encode);
			}
			else {
				// title for a disabled item
				StringBuffer titleText = new StringBuffer();
				// If a Tooltip is available
				if (!pTooltip.equals("")) {
					// Parameter List
					List parameterList = new ArrayList();
					// Parameter 0 : Current caption
					parameterList.add(pCaption);
					// Parameter 1 : Menu Item Text
					parameterList.add("#SAPUR_MENUBAR_ITEM");
					// Parameter 2 : Disabled
					parameterList.add("#SAPUR_MENUBAR_ITEM_DISABLED");
					// Parameter 3 : Tooltip
					parameterList.add(pTooltip);
					// The Translation
					titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHLT", parameterList, manager.getRenderContext().getLocale()));
				}
				else {
					// Parameter List
					List parameterList = new ArrayList();
					// Parameter 0 : Current caption
					parameterList.add(pCaption);
					// Parameter 1 : Menu Item Text
					parameterList.add("#SAPUR_MENUBAR_ITEM");
					// Parameter 2 : Disabled
					parameterList.add("#SAPUR_MENUBAR_ITEM_DISABLED");
					// The Translation
					titleText.append(TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHLT", parameterList, manager.getRenderContext().getLocale()));
				}
				// Writing TITLE attribute
				TagRenderer.writeAttribute(out, "title", titleText, encode);
			}



		}
		else {
			// title="Tooltip"
			String sValue = pTooltip;
			// Without 508 the raw tooltip becomes the title, and an empty tooltip writes no title
			// at all.
			if (!"".equals(sValue)) {
				TagRenderer.writeAttribute(out, "title", sValue, encode);
			}
		}

		// If the MenuBar item is enabled
		if (pEnabled) {
			// Flag for MENUBARITEMCLICK
			boolean pRenderParameter = true;
			// Generating MENUBARITEMCLICK - HANDLER PART 1
			if ( (pControl instanceof IMenuBar) && (((IMenuBar)pControl).getMENUBARITEMCLICK().trim().length() != 0) ) {
				// Writing out specific server event
				out.write(" onclick=\"" + ((IMenuBar)pControl).getMENUBARITEMCLICK().trim());
				pRenderParameter = !((IMenuBar)pControl).getMENUBARITEMCLICK().trim().endsWith(";");
				if (pRenderParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
				// Handler for MENUBARITEMCLICK will be generated
			}
			else {
				// Writing out standard server event
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.MENUBARITEMCLICK);
			}
			// Click and right-click pass the popup menu id as the second argument; mouseover and
			// mouseout pass only the id and the event.
			if (pRenderParameter) {
				// Generating MENUBARITEMCLICK ID - HANDLER PART 2
				TagRenderer.writeEventParameter(out, pId, "", true);
				// Generating MENUBARITEMCLICK POPUPMENUID -HANDLER PART 3
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				// Generating MENUBARITEMCLICK EVENT - HANDLER PART 4
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Flag for MENUBARITEMMOUSEOVER
			pRenderParameter = true;
			// Generating MENUBARITEMMOUSEOVER - HANDLER PART 1
			if ( (pControl instanceof IMenuBar) && (((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim().length() != 0) ) {
				// Writing out specific server event
				out.write(" onmouseover=\"" + ((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim());
				pRenderParameter = !((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim().endsWith(";");
				if (pRenderParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
				// Handler for MENUBARITEMMOUSEOVER will be generated
			}
			else {
				// Writing out standard server event
				TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.MENUBARITEMMOUSEOVER);
			}
			if (pRenderParameter) {
				// Generating MENUBARITEMMOUSEOVER ID - HANDLER PART 2
				TagRenderer.writeEventParameter(out, pId, "", true);
				// Generating MENUBARITEMMOUSEOVER EVENT - HANDLER PART 3
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Flag for MENUBARITEMMOUSEOUT
			pRenderParameter = true;
			// Generating MENUBARITEMMOUSEOUT - HANDLER PART 1
			if ( (pControl instanceof IMenuBar) && (((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim().length() != 0) ) {
				// Writing out specific server event
				out.write(" onmouseout=\"" + ((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim());
				pRenderParameter = !((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim().endsWith(";");
				if (pRenderParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
				// Handler for MENUBARITEMMOUSEOUT will be generated
			}
			else {
				// Writing out standard server event
				TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.MENUBARITEMMOUSEOUT);
			}
			if (pRenderParameter) {
				// Generating MENUBARITEMMOUSEOUT ID - HANDLER PART 2
				TagRenderer.writeEventParameter(out, pId, "", true);
				// Generating MENUBARITEMMOUSEOUT EVENT - HANDLER PART 3
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Flag for MENUBARITEMRIGHTCLICK
			pRenderParameter = true;
			// Generating MENUBARITEMRIGHTCLICK - HANDLER PART 1
			if ( (pControl instanceof IMenuBar) && (((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim().length() != 0) ) {
				// Writing out specific server event
				out.write(" oncontextmenu=\"" + ((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim());
				pRenderParameter = !((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim().endsWith(";");
				if (pRenderParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
				// Handler for MENUBARITEMRIGHTCLICK will be generated
			}
			else {
				// Writing out standard server event
				TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.MENUBARITEMRIGHTCLICK);
			}
			if (pRenderParameter) {
				// Generating MENUBARITEMRIGHTCLICK ID - HANDLER PART 2
				TagRenderer.writeEventParameter(out, pId, "", true);
				// Generating MENUBARITEMRIGHTCLICK POPUPMENUID - HANDLER PART 3
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				// Generating MENUBARITEMRIGHTCLICK EVENT - HANDLER PART 4
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Flag for MENUBARITEMKEYDOWN
			pRenderParameter = true;
			// Generating MENUBARITEMKEYDOWN - HANDLER PART 1
			if ( (pControl instanceof IMenuBar) && (((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().length() != 0) ) {
				// Writing out specific server event
				out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim());
				pRenderParameter = !((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().endsWith(";");
				if (pRenderParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
				// Handler for MENUBARITEMKEYDOWN will be generated
			}
			else {
				// Writing out standard server event
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN);
			}
			// Keydown is the only item event that also carries the item's index, after the id and
			// before the popup menu id.
			if (pRenderParameter) {
				// Generating MENUBARITEMKEYDOWN ID - HANDLER PART 2
				TagRenderer.writeEventParameter(out, pId, "", true);
				// Generating MENUBARITEMKEYDOWN  - HANDLER PART 3
				TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);
				// Generating MENUBARITEMKEYDOWN  POPUPMENUID - HANDLER PART 4
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				// Generating MENUBARITEMKEYDOWN EVENT - HANDLER PART 5
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

		}
		else  {
			// If the MenuBar item is disabled

			// Flag for MENUBARITEMKEYDOWN
			boolean pRenderParameter = true;
			// Generating MENUBARITEMKEYDOWN - HANDLER PART 1
			if ( (pControl instanceof IMenuBar) && (((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().length() != 0) ) {
				// Writing out specific server event
				out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim());
				// A disabled item still gets its keydown handler but no click, mouseover, mouseout
				// or contextmenu handlers, so it stays reachable by keyboard and only pointer
				// actions are left out.
				pRenderParameter = !((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().endsWith(";");
				if (pRenderParameter) {
					out.write("(");
				}
				else {
					out.write("\"");
				}
				// Handler for MENUBARITEMKEYDOWN will be generated
			}
			else {
				// Writing out standard server event
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN);
			}
			if (pRenderParameter) {
				// Generating MENUBARITEMKEYDOWN ID - HANDLER PART 2
				TagRenderer.writeEventParameter(out, pId, "", true);
				// Generating MENUBARITEMKEYDOWN  - HANDLER PART 3
				TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);
				// Generating MENUBARITEMKEYDOWN  POPUPMENUID - HANDLER PART 4
				TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
				// Generating MENUBARITEMKEYDOWN EVENT - HANDLER PART 5
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

		}

		// class="urMenuItemWhlDsbl"
		StringBuffer classValue = new StringBuffer();
		// The class is built as base, then design, then the optional disabled suffix. Example:
		// TRANSPARENT and disabled gives "urMenuItemTrnDsbl", and STANDARD and enabled gives
		// "urMenuItemWhl". Any other design falls back to "Whl".
		classValue.append("urMenuItem");
		if (pDesign == MenuBarDesign.STANDARD) {
			classValue.append("Whl");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT) {
			classValue.append("Trn");
		}
		else {
			classValue.append("Whl");
		}
		if (!pEnabled) {
			classValue.append("Dsbl");
		}
		TagRenderer.writeAttribute(out, "class", classValue, encode);

		// Setting the id on the element
		String sValue = pId;
		if (!"".equals(sValue)) {
			TagRenderer.writeAttribute(out, "id", sValue, encode);
		}
		// white-space: nowrap
		sValue = "nowrap";
		// nowrap is always appended, so the style check below is always true for items.
		styleCollector.append("white-space").append(":").append(sValue).append(";");
		// If style collector is not empty
		if (styleCollector.length() != 0)
			// style="..."
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		// >
		TagRenderer.writeTagRightChar(out);
		

		// <span
		TagRenderer.writeBeginTag(out, "span");
		// id="{pId}-txt"
		sValue = pId + "-txt";
		// The result equals "-txt" only when pId is empty, so an item without an id gets no
		// text-span id.
		if (!"-txt".equals(sValue)) {
			TagRenderer.writeAttribute(out, "id", sValue, encode);
		}

		// class="urMenuItemTxtStdDsbl"
		classValue = new StringBuffer();
		// The same scheme applies with "Std" as the fallback. Example: STANDARD and disabled gives
		// "urMenuItemTxtStdDsbl".
		classValue.append("urMenuItemTxt");
		if (pDesign == MenuBarDesign.STANDARD) {
			classValue.append("Std");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT) {
			classValue.append("Trn");
		}
		else {
			classValue.append("Std");
		}
		if (!pEnabled) {
			classValue.append("Dsbl");
		}
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		
		// class="urMenuItemTxt"
		sValue = "urMenuItemTxt";
		TagRenderer.writeAttribute(out, "class", sValue, encode);
		// dir="ltr"
		if (pTextDirection == ForcedTextDirection.LTR) {
			// dir is written only when the forced direction differs from the system direction. A
			// forced LTR in an RTL system gets "ltr", a forced RTL in an LTR system gets "rtl",
			// and a matching direction writes nothing.
			if (pSystem.getIsRTL()) {
				sValue = "ltr";
				TagRenderer.writeAttribute(out, "dir", sValue, encode);
			}					
		}
		else if (pTextDirection == ForcedTextDirection.RTL) {
			if (!pSystem.getIsRTL()) {
				sValue = "rtl";
				TagRenderer.writeAttribute(out, "dir", sValue, encode);
			}
		}
		// >
		TagRenderer.writeTagRightChar(out);
		// {pCaption}		
		out.write(escapeHtmlText(String.valueOf(pCaption)));
		// </span>
		TagRenderer.writeEndTag(out, "span");

		// <span
		TagRenderer.writeBeginTag(out, "span");
		    
		// class="urMenuItemBtnStdDsbl"
		classValue = new StringBuffer();
		// The same scheme applies to the button span. Example: TRANSPARENT and enabled gives
		// "urMenuItemBtnTrn".
		classValue.append("urMenuItemBtn");
		if (pDesign == MenuBarDesign.STANDARD) {
			classValue.append("Std");
		}
		else if (pDesign == MenuBarDesign.TRANSPARENT) {
			classValue.append("Trn");
		}
		else {
			classValue.append("Std");
		}
		if (!pEnabled) {
			classValue.append("Dsbl");
		}
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		// id="{pId}-btn"
		sValue = pId + "-btn";
		// As with "-txt", an empty pId leaves the button span without an id.
		if (!"-btn".equals(sValue)) {
			TagRenderer.writeAttribute(out, "id", sValue, encode);
		}
		// >
		TagRenderer.writeTagRightChar(out);
		    
		TagRenderer.writeSpace(out);
		// </span>
		TagRenderer.writeEndTag(out, "span");

		// </span>
		TagRenderer.writeEndTag(out, "span");

	}

	/**
	 * Encodes plain text for output as HTML element content.
	 *
	 *@param  text  Text to be encoded
	 *@return       HTML encoded text
	 */
	private static String escapeHtmlText(String text) {
		// text must not be null. The buffer starts at the input length and grows as entities
		// replace single characters. Example: "A&B" becomes "A&amp;B".
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&':  result.append("&amp;");  break;
				case '<':  result.append("&lt;");   break;
				case '>':  result.append("&gt;");   break;
				// Both quote characters are encoded as well as &, < and >, so the result also
				// stays intact inside a quoted attribute value.
				case '"':  result.append("&quot;"); break;
				case '\'': result.append("&#39;");  break;
				default:   result.append(c);
			}
		}
		return result.toString();
	}

}
