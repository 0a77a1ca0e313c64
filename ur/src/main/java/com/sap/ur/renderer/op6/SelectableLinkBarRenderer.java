/*
 * Writes a selectable link bar as HTML: a full-width outer table whose first cell holds a clipped
 * div containing a one-row table of items. After that cell come a spacer cell, a previous cell and
 * a next cell, and then a deferred script that calls the create function with the bar id. render
 * optionally wraps the output in marking comments and hands the control's properties to
 * renderSelectableLinkBarFragment. That method loops over the item collection and calls
 * renderSelectableLinkBarItemFragment once per item. Every part writes to the manager's single
 * PrintWriter, so the order of the calls fixes how the tags nest.
 */
package com.sap.ur.renderer.op6;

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
 * Holds no fields, so one instance can render any number of bars; all per-bar data arrives as
 * method arguments.
 */
public class SelectableLinkBarRenderer extends AbstractRenderer{

	/**
	 * 
	 * <p> Purpose : render() method will be called for every control. It renders the
	 * SelectableLinkBar fragment, optionally wrapped in control marking comments </p> 
	 * @param element IControl representing control to be rendered.
	 * @param manager IRenderManager passed for rendering
	 */
	public void render(IControl element, IRenderManager manager)
	{
		// The cast throws ClassCastException when the element is not a selectable link bar.
		ISelectableLinkBar pControl = (ISelectableLinkBar) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Cuts the package off the runtime class name, so "a.b.SelectableLinkBar" becomes
		// "SelectableLinkBar"; with no dot, lastIndexOf gives -1 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);

		// The flag is read once, so the opening and closing marker comments are either both
		// written or both left out.
		boolean markControls = manager
		.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print(new StringBuffer().append("<!--URC:").append(name)
					.append("-->").toString());
		}

		// Each property is passed separately, so the fragment can also be called with values that
		// differ from the control's own.
		renderSelectableLinkBarFragment(manager, pControl, pControl.getId(), 
			pControl.getItems(), pControl.getDesign(),
			pControl.getFirstVisibleItem(), pControl.getAccessibilityDescription(), pControl.getVisibility());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}
	//**************************************************************************************
	//renderSelectableLinkBarFragment Code
	//**************************************************************************************

	/**
	 * 
	 * <p>Fragment 'SelectableLinkBar' of Control 'SelectableLinkBar'</p> 
	 *
	 * @param manager :IRenderManager object
	 * @param pControl :Control
	 * @param pId :String value
	 * @param pItems :ICollection of SelectableLinkBarItems
	 * @param pDesign :SelectableLinkBarDesign
	 * @param pFirstVisibleItem :int value
	 * @param pAccessibilityDescription :String
	 * @param pVisibility :Visibility
	 */

	public void renderSelectableLinkBarFragment(
			IRenderManager manager, 
			IControl pControl,
			String pId, 
			ICollection pItems, 
			SelectableLinkBarDesign pDesign, 
			int pFirstVisibleItem, 
			String pAccessibilityDescription, 
			Visibility pVisibility)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out= manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// Every writeAttribute call in this method passes false; the title is escaped with
		// escapeHtml before it is written.
		boolean encode = false;
		String stringValue;
		String attrName;
		String attrValue;
		TagRenderer.writeBeginTag(out, "table");
		attrName = "cellpadding";
		attrValue = "0";
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		attrName = "cellspacing";
		attrValue = "0";
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		attrName = "border";
		attrValue = "0";
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		attrName = "width";
		attrValue = "100%";

		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		// Collects the outer table's style; it stays empty unless the bar is BLANK.
		_style_collector = new StringBuffer();

		//a BLANK bar stays in the layout but is not shown
		if (pVisibility == Visibility.BLANK) {
			String attribute = "hidden";
			_style_collector.append("visibility:").append(attribute).append(";");
		}

		//preparing data for HTML attribute 'id'
		String id = pId;
		// An empty bar id writes no id attribute.
		if (!"".equals(id)) {
			attrName = "id";
			attrValue = id;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		}

		//preparing data for HTML attribute 'controltype'
		String controlType = "SelectableLinkBar";
		attrName = "ct";
		attrValue = controlType;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);

		//preparing data for class attribute
		//preparing data for HTML attribute 'class'
		String cssClass = "urLnkBarWhl";
		attrName = "class";
		attrValue = cssClass;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);

		//preparing data for HTML attribute 'firstitemidx'
		String firstItemIndex  = String.valueOf(pFirstVisibleItem);
		attrName = "firstitemidx";
		attrValue = firstItemIndex;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		
		// The style attribute is written only when the BLANK check added text, which avoids an
		// empty style="".
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}
		// From here on the outer table has one row: the item cell, a spacer cell, a previous cell
		// and a next cell.
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		attrName = "width";
		attrValue = "100%";

		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "div");
		_style_collector = new StringBuffer();

		//preparing data for HTML attribute 'id'
		String divId = new StringBuffer().append(pId).append("-div").toString();
		if (!"-div".equals(divId)) {
			attrName = "id";
			attrValue = divId;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		}
		String overflow = "hidden";
		// The div is 1px wide with hidden overflow, so the item table inside it is clipped at the
		// div's width and cannot stretch the outer table.
		_style_collector.append("overflow:").append(overflow).append(";");
	
		//preparing data for width attribute
		String width = "1px";
		_style_collector.append("width:").append(width).append(";");
	

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "table");
		attrName = "cellpadding";
		attrValue = "0";
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		attrName = "cellspacing";
		attrValue = "0";
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		attrName = "border";
		attrValue = "0";
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);

		// In accessibility mode the inner item table gets tabindex and ti of 0, so it can take
		// focus, plus a title that describes the bar.
		if (pSystem.getIs508())
		{
			//Confirm 508 support
			attrName = "tabindex";
			stringValue= String.valueOf(0);
			attrValue = stringValue;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
			stringValue= String.valueOf(0);
			attrName = "ti";
			attrValue = stringValue;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);

	

			StringBuffer title = new StringBuffer();
			// With no description, the title text uses only the item count; otherwise the
			// description comes first and the count second. For example, "Views" with 5 items
			// gives the parameters ["Views", "5"].
			if (pAccessibilityDescription.equals(""))
			{
				List paramList = new ArrayList();
				// Appending "" turns the int count into its decimal string.
				paramList.add( new StringBuffer().append(pItems.getLength()).append("").toString());
				title.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR",paramList,manager.getRenderContext().getLocale()));
			} else {
				List paramList = new ArrayList();
				paramList.add( pAccessibilityDescription);
				paramList.add( new StringBuffer().append(pItems.getLength()).append("").toString());
				title.append(TagRenderer.translate("#SAPUR_SELECTABLELINKBAR_TXT",paramList,manager.getRenderContext().getLocale()));
			}
			attrName = "title";
			TagRenderer.writeAttribute(out, attrName, escapeHtml(title.toString()), encode);


		}

	
		// A non-empty custom key-down script replaces the default client event. If the script does
		// not end in ";", "(" is written and the parameter calls below complete it as a call. If
		// it ends in ";", the attribute is closed at once, so "doIt();" is written as it is with
		// no parameters.
		boolean isConcatenatedByServer=true;
		if (pControl instanceof ISelectableLinkBar && ((ISelectableLinkBar)pControl).getSELECTABLELINKBARKEYDOWN().trim().length() != 0 ) {
			out.write(" onkeydown=\""+((ISelectableLinkBar)pControl).getSELECTABLELINKBARKEYDOWN().trim());
			isConcatenatedByServer = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARKEYDOWN().trim().endsWith(";");
			if (isConcatenatedByServer)
				out.write("(");
			else 
				out.write("\"");
		} else {
			// With no custom script, writeEventBegin starts the default key-down event, and
			// isConcatenatedByServer stays true so the parameters are still appended.
			TagRenderer.writeEventBegin(out, "onkeydown",
					ClientEvent.SELECTABLELINKBARKEYDOWN);
		}
		
		
		if (isConcatenatedByServer)
		{
			// Key-down parameters in order: the bar id, then the literal event.
			TagRenderer.writeEventParameter(out, pId, "", true);

			TagRenderer.writeEventParameter(out, "event",false);
		
			TagRenderer.writeEventEnd(out);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		
		//preparing data for HTML attribute 'id'
		String countId = new StringBuffer().append(pId).append("-cnt").toString();
		if (!"-cnt".equals(countId)) {
			attrName = "id";
			attrValue = countId;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		}
		TagRenderer.writeTagRightChar(out);
		// The iterator walks the items in collection order. The index given to each item is
		// pItems.getCurrentIndex(), read after next(), and it becomes part of the item id and of
		// the select event parameters.
		ListIterator iter = pItems.getListIterator();

		while (iter.hasNext()) {
			ISelectableLinkBarItem pOneItem = (ISelectableLinkBarItem)iter.next();
			renderSelectableLinkBarItemFragment(manager, pControl, pOneItem, pDesign, pItems.getCurrentIndex(), pId);
		}
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "td");
		// A spacer cell of 100% width takes up the free width, which pushes the two paging cells
		// to the end of the row.
		TagRenderer.writeBeginTag(out, "td");
		_style_collector = new StringBuffer();
	
		//preparing data for width attribute
		String tdWidth = "100%";
		_style_collector.append("width:").append(tdWidth).append(";");
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style",
					_style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "td");
		// The previous cell; its click handler is built the same way as the key-down handler
		// above.
		TagRenderer.writeBeginTag(out, "td");

		//preparing data for HTML attribute 'id'
		String prevId = new StringBuffer().append(pId).append("-p").toString();
		if (!"-p".equals(prevId)) {
			attrName = "id";
			attrValue = prevId;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		}

	
		boolean isConcatenatedByServer1=true;
		// Previous and next both use the same paging script, so the handler can tell direction
		// only from the second parameter, PREV or NEXT.
		if (pControl instanceof ISelectableLinkBar && ((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().length() != 0 ) {
			out.write(" onclick=\""+((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim());
			isConcatenatedByServer1 = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";");
			if (isConcatenatedByServer1)
				out.write("(");
			else 
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.SELECTABLELINKBARPAGING);
		}
		
		
		if (isConcatenatedByServer1)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);

			TagRenderer.writeEventParameter(out, "PREV", "", false);
	
			TagRenderer.writeEventParameter(out, "event",false);
		
			TagRenderer.writeEventEnd(out);
		}
		//preparing data for HTML attribute 'class'
		String scrollLeftClass = "urLnkBarScrlLeft";
		attrName = "class";
		attrValue = scrollLeftClass;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		// The space gif comes from the system object, so its path follows the installation and is
		// not hard-coded here.
		String spaceGifSrc = pSystem.getSpaceGif();
		attrName = "src";
		attrValue = spaceGifSrc;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		stringValue= String.valueOf(0);
		attrName = "border";
		attrValue = stringValue;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");

		//preparing data for HTML attribute 'id'
		String nextId = new StringBuffer().append(pId).append("-n").toString();
		if (!"-n".equals(nextId)) {
			attrName = "id";
			attrValue = nextId;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		}
		

	
		boolean isConcatenatedByServer2=true;
		// Same handler construction as the previous cell, with NEXT as the direction parameter.
		if (pControl instanceof ISelectableLinkBar && ((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().length() != 0 ) {
			out.write(" onclick=\""+((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim());
			isConcatenatedByServer2 = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARPAGING().trim().endsWith(";");
			if (isConcatenatedByServer2)
				out.write("(");
			else 
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.SELECTABLELINKBARPAGING);
		}
		
		
		if (isConcatenatedByServer2)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);

			TagRenderer.writeEventParameter(out, "NEXT", "", false);
	
			TagRenderer.writeEventParameter(out, "event",false);
		
			TagRenderer.writeEventEnd(out);
		}
		//preparing data for HTML attribute 'class'
		String scrollRightClass = "urLnkBarScrlRight";
		attrName = "class";
		attrValue = scrollRightClass;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "img");
		String nextSpaceGifSrc = pSystem.getSpaceGif();
		attrName = "src";
		attrValue = nextSpaceGifSrc;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		String nextBorder = String.valueOf(0);
		attrName = "border";
		attrValue = nextBorder;
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		// Closes the row, tbody and the outer table, the last of the table markup, before the
		// script is written.
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		// The create script comes after all the markup, so every element with an id derived from
		// the bar id exists in the output before the script that takes that id.
		TagRenderer.writeBeginTag(out, "script");
		attrName = "defer";
		attrValue = "";
		TagRenderer.writeAttribute(out, attrName, attrValue, encode);

		
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeFunctionCallBegin(out,
				ClientEvent.SELECTABLELINKBARCREATE);
		// The create call takes only the bar id.
		TagRenderer.writeEventParameter(out, pId, "", true);
		
		TagRenderer.writeFunctionCallEnd(out);
		TagRenderer.writeEndTag(out, "script");
	}

	/**
	 * 
	 * <p>Fragment 'SelectableLinkBarItem' of Control 'SelectableLinkBar'</p> 
	 *
	 * @param manager :IRenderManager
	 * @param pControl :Control
	 * @param pItem :SelectableLinkBarItem
	 * @param pDesign :SelectableLinkBarDesign
	 * @param pIdx :int index of the item
	 * @param pLinkBarId :String
	 */
	public void renderSelectableLinkBarItemFragment(
			IRenderManager manager, 
			IControl pControl,
			ISelectableLinkBarItem pItem, 
			SelectableLinkBarDesign pDesign, 
			int pIdx, 
			String pLinkBarId)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out= manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		String stringValue;
		String attrName;
		String attrValue;

		// Each item is one td inside the -cnt row of the inner table.
		TagRenderer.writeBeginTag(out, "td");

		//preparing data for class attribute
		StringBuffer cssClass = new StringBuffer();

		//preparing data for HTML attribute 'class'
		cssClass.append("urLnkBarItem");
    

		// A selected item gets both classes, "urLnkBarItem urLnkBarItemSel"; otherwise only the
		// first.
		if (pItem.getSelected()) {
			cssClass.append(" ").append("urLnkBarItemSel");
		}

		attrName = "class";
		// This call passes the StringBuffer itself rather than a String.
		TagRenderer.writeAttribute(out, attrName, cssClass, encode);
		TagRenderer.writeTagRightChar(out);
		// An enabled item is written as an anchor with a click handler; a disabled one becomes a
		// div with no handler, a disabled class and a disabled icon.
		if (pItem.getEnabled())
		{
		    
			TagRenderer.writeBeginTag(out, "a");

			//preparing data for HTML attribute 'id'
			String linkId = new StringBuffer().append(pLinkBarId).append("-itm-").append(pIdx).toString();
			if (!new StringBuffer().append("-itm-").append(pIdx).toString().equals(linkId)) {
				attrName = "id";
				attrValue = linkId;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
			}
			// tabindex -1 takes each link out of the tab order; only the inner table gets tabindex
			// 0, and only in accessibility mode.
			stringValue= String.valueOf(-1);
			attrName = "tabindex";
			attrValue = stringValue;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
			stringValue= String.valueOf(-1);
			attrName = "ti";
			attrValue = stringValue;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
			
	

			// The href does nothing when followed, so a click goes only to the onclick handler.
			String href = "javascript:void(0);";
			attrName = "href";
			attrValue = href;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);

			if (pSystem.getIs508())
			{
				//Confirm 508 support

				StringBuffer title = new StringBuffer();
				// A selected item's title pairs its text with the selected key; otherwise it pairs
				// the text with the select key. Both go to the same two-parameter text.
				if (pItem.getSelected()) {
					List paramList = new ArrayList();
					paramList.add( pItem.getItemText());
					paramList.add( "#SAPUR_SELECTED");
					title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
				} else if (pItem.getEnabled()) {
					List paramList = new ArrayList();
					paramList.add( pItem.getItemText());
					paramList.add( "#SAPUR_SELECT");
					title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
				} 

				else {
					List paramList = new ArrayList();
					paramList.add( pItem.getItemText());
					paramList.add( "#SAPUR_DISABLED");
					title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
				}

				attrName = "title";
				TagRenderer.writeAttribute(out, attrName, escapeHtml(title.toString()), encode);

			}

	
		boolean isConcatenatedByServer=true;
		// The item-select handler follows the same custom-or-default pattern; a custom script
		// ending in ";" gets none of the parameters below.
		if (pControl instanceof ISelectableLinkBar && ((ISelectableLinkBar)pControl).getSELECTABLELINKBARITEMSELECT().trim().length() != 0 ) {
			out.write(" onclick=\""+((ISelectableLinkBar)pControl).getSELECTABLELINKBARITEMSELECT().trim());
			isConcatenatedByServer = !((ISelectableLinkBar)pControl).getSELECTABLELINKBARITEMSELECT().trim().endsWith(";");
			if (isConcatenatedByServer)
				out.write("(");
			else 
				out.write("\"");
		} else {
			TagRenderer.writeEventBegin(out, "onclick",
					ClientEvent.SELECTABLELINKBARITEMSELECT);
		}
		
		
		if (isConcatenatedByServer)
		{
			// Select parameters in order: the bar id, the item index, its selected flag and the
			// event.
			TagRenderer.writeEventParameter(out, pLinkBarId, "", true);

			TagRenderer.writeEventParameter(out, pIdx, 0, false);
	
			TagRenderer.writeEventParameter(out, pItem.getSelected(), false, false);
	
			TagRenderer.writeEventParameter(out, "event",false);
		
			TagRenderer.writeEventEnd(out);
		}
		
				//preparing data for HTML attribute 'class'
			String linkClass = "urLnkBarLnk";
			attrName = "class";
			attrValue = linkClass;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
			TagRenderer.writeTagRightChar(out);
			// Any design other than TEXTONLY shows an icon cell; TEXTONLY instead puts a 32x1
			// space gif in the text cell.
			if (pDesign != SelectableLinkBarDesign.TEXTONLY)
			{

				//Case imaged or imagedandtext

				TagRenderer.writeBeginTag(out, "div");

				//preparing data for HTML attribute 'class'
				String imgCellClass = "urLnkBarImgCell";
				attrName = "class";
				attrValue = imgCellClass;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				String border = String.valueOf(0);
				attrName = "border";
				attrValue = border;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		

				//assigns the path to a default image
				String src = String.valueOf(new StringBuffer().append(pSystem.getStylePath()).append("/common/selectablelinkbar/icon.gif").toString());
	
				if(pItem.getActiveImageSource() != null && 
					!pItem.getActiveImageSource().equals("")  &&
					!pItem.getActiveImageSource().equals("null"))
					src = escapeHtml(pItem.getActiveImageSource());
					
				attrName = "src";
				attrValue = src;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "div");
			} else {

				// just 'to fill' a min width for the element.
				TagRenderer.writeBeginTag(out, "div");

				//preparing data for HTML attribute 'class'
				String txtCellClass = "urLnkBarTxtCell";
				attrName = "class";
				attrValue = txtCellClass;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				// The 32x1 space gif gives the text-only item a minimum width of 32 pixels.
				String width = String.valueOf(32);
				attrName = "width";
				attrValue = width;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				String height = String.valueOf(1);
				attrName = "height";
				attrValue = height;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				String border = String.valueOf(0);
				attrName = "border";
				attrValue = border;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);


				//preparing data for HTML attribute 'src'
				String spaceGifSrc = pSystem.getSpaceGif();
				attrName = "src";
				attrValue = spaceGifSrc;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "div");
			}
			TagRenderer.writeBeginTag(out, "div");

			// A dir attribute is written only when the item's forced direction differs from the
			// page's. An LTR item on an RTL page gets dir="ltr", an RTL item on an LTR page gets
			// dir="rtl", and every other case inherits.
			if(pItem.getTextDirection() == ForcedTextDirection.LTR)
			{
					if(pSystem.getIsRTL())
					{
						String dir = "ltr";
						attrName = "dir";
						attrValue = dir;
						TagRenderer.writeAttribute(out, attrName, attrValue, encode);
					}
			}
			else if(pItem.getTextDirection() == ForcedTextDirection.RTL)
			{
					if(!pSystem.getIsRTL())
					{
						String dir = "rtl";
						attrName = "dir";
						attrValue = dir;
						TagRenderer.writeAttribute(out, attrName, attrValue, encode);
					}
			}

			TagRenderer.writeTagRightChar(out);
			// String.valueOf turns a null item text into the text "null"; the result is escaped
			// before it is written.
			out.write(escapeHtml(String.valueOf(pItem.getItemText())));
			
			TagRenderer.writeEndTag(out, "div");
			TagRenderer.writeEndTag(out, "a");
		}else {
			// The disabled item mirrors the enabled layout as a div instead of an anchor. It has
			// the same id scheme and no tabindex, href or click handler.
			TagRenderer.writeBeginTag(out, "div");

			//preparing data for HTML attribute 'id'
			String linkId = new StringBuffer().append(pLinkBarId).append("-itm-").append(pIdx).toString();
			if (!new StringBuffer().append("-itm-").append(pIdx).toString().equals(linkId)) {
				attrName = "id";
				attrValue = linkId;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
			}

			if (pSystem.getIs508())
			{
				//Confirm 508 support

				StringBuffer title = new StringBuffer();
				// Same title choice as the enabled branch, written on the div.
				if (pItem.getSelected()) {
					List paramList = new ArrayList();
					paramList.add( pItem.getItemText());
					paramList.add( "#SAPUR_SELECTED");
					title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
				} else if (pItem.getEnabled()) {
					List paramList = new ArrayList();
					paramList.add( pItem.getItemText());
					paramList.add( "#SAPUR_SELECT");
					title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
				} 

				else {
					List paramList = new ArrayList();
					paramList.add( pItem.getItemText());
					paramList.add( "#SAPUR_DISABLED");
					title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
				}

				attrName = "title";
				TagRenderer.writeAttribute(out, attrName, escapeHtml(title.toString()), encode);

			}

			//preparing data for HTML attribute 'class'
			String linkClass = "urLnkBarLnkDsbl";
			attrName = "class";
			attrValue = linkClass;
			TagRenderer.writeAttribute(out, attrName, attrValue, encode);
			TagRenderer.writeTagRightChar(out);
			
			if (pDesign != SelectableLinkBarDesign.TEXTONLY)
			{

				//Case imaged or imagedandtext
				TagRenderer.writeBeginTag(out, "div");

				//preparing data for HTML attribute 'class'
				String imgCellClass = "urLnkBarImgCell";
				attrName = "class";
				attrValue = imgCellClass;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				String border = String.valueOf(0);
				attrName = "border";
				attrValue = border;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		

				// Disabled items fall back to icon_dsbl.gif under the style path. The same three
				// checks decide whether the custom disabled image is used.
				String src = String.valueOf(new StringBuffer().append(pSystem.getStylePath()).append("/common/selectablelinkbar/icon_dsbl.gif").toString());
				if(pItem.getDisabledImageSource() != null && 
					   !pItem.getDisabledImageSource().equals("") &&
					   !pItem.getDisabledImageSource().equals("null"))
					src = escapeHtml(pItem.getDisabledImageSource());
				attrName = "src";
				attrValue = src;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "div");
			} else
			{

				//Just 'to fill' a min width for the element.
				TagRenderer.writeBeginTag(out, "div");

				//preparing data for HTML attribute 'class'
				String txtCellClass = "urLnkBarTxtCell";
				attrName = "class";
				attrValue = txtCellClass;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeBeginTag(out, "img");
				String width = String.valueOf(32);
				attrName = "width";
				attrValue = width;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				String height = String.valueOf(1);
				attrName = "height";
				attrValue = height;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				String border = String.valueOf(0);
				attrName = "border";
				attrValue = border;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
		


				//preparing data for HTML attribute 'src'
				String spaceGifSrc = pSystem.getSpaceGif();
				attrName = "src";
				attrValue = spaceGifSrc;
				TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "div");
			}
			TagRenderer.writeBeginTag(out, "div");
			
			// Same direction rule as the enabled branch: dir is written only when it opposes the
			// page direction.
			if(pItem.getTextDirection() == ForcedTextDirection.LTR)
			{
				if(pSystem.getIsRTL())
				{
					String dir = "ltr";
					attrName = "dir";
					attrValue = dir;
					TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				}
			}
			else if(pItem.getTextDirection() == ForcedTextDirection.RTL)
			{
				if(!pSystem.getIsRTL())
				{
					String dir = "rtl";
					attrName = "dir";
					attrValue = dir;
					TagRenderer.writeAttribute(out, attrName, attrValue, encode);
				}
			}
			TagRenderer.writeTagRightChar(out);
			out.write(escapeHtml(String.valueOf(pItem.getItemText())));
			
			TagRenderer.writeEndTag(out, "div");
			// Closes the outer div that stands in for the anchor.
			TagRenderer.writeEndTag(out, "div");
		}
		// Closes the item cell on both the enabled and the disabled path.
		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Escapes the five HTML-special characters and leaves every other character unchanged. For
	 * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input returns null. Text that
	 * is already escaped is escaped again, so &amp; becomes &amp;amp;.
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		// The buffer starts at the input length and grows as entities lengthen the text.
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The single quote is escaped as well, so the result also fits inside
				// single-quoted attributes.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
