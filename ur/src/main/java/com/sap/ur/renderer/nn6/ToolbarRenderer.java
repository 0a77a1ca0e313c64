/*
 * Writes the HTML for a toolbar control: a one-row, two-cell table whose left cell holds an
 * optional layer button, the item controls and an optional show-all toggle, and whose right cell
 * holds the right items. render reads each setting from the IToolbar and hands them to
 * renderToolbarFragment. That method streams tags through TagRenderer onto the render manager's
 * writer and hands each child control back to manager.render, so the child's markup lands inline
 * at that point in the stream. When the system object's getIs508 is true, the table also gets
 * keyboard and title attributes, and a skip-to-start fragment from UrBaseRenderer closes the right
 * cell.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.controls.IToolbarButton;
import com.sap.ur.enumerations.ToolbarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ToolbarRenderer extends AbstractRenderer {
	public ToolbarRenderer() {
		super();
    }	
			
  	/**
  	 * Wraps the fragment in begin and end marker comments when control marking is on in the render
  	 * context; both markers test the same flag, read once, so they always come as a pair.
  	 */
  	public void render(IControl element, IRenderManager manager) {
		IToolbar pControl = (IToolbar)element;
		PrintWriter out = manager.getWriter();		
		//render control name as comment for debugging
		String name = element.getClass().getName();
		// Keeps only the simple class name: for "x.y.Foo" lastIndexOf gives 3 and the result is
		// "Foo"; with no dot it gives -1, so the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print("<!--URC:" + name + "-->");

    	renderToolbarFragment(manager, pControl, pControl.getId(), pControl.getItems(), pControl.getDesign(), pControl.getHasShowAllState(), pControl.getShowAll(), pControl.getHasLayerButton(), pControl.getLayerButton(), pControl.getLayerButtonHidden(), pControl.getRightItems(), pControl.getWrapping(), pControl.getAccessibilityDescription(), pControl.getVisibility());
		
		if (markControls)
		 	out.print("<!--/URC-->");
	}
    
	/**
	 * Takes each toolbar property as a separate argument, so the caller decides what is rendered;
	 * pControl is only read for custom handler strings, and only when it is an IToolbar. Every
	 * attribute of a tag must be written between writeBeginTag and writeTagRightChar, which is why
	 * style text is gathered in a collector and written just before each tag is closed.
	 */
	public void renderToolbarFragment(IRenderManager manager, IControl pControl, String pId, ICollection pItems, ToolbarDesign pDesign, boolean pHasShowAllState, boolean pShowAll, boolean pHasLayerButton, IToolbarButton pLayerButton, boolean pLayerButtonHidden, ICollection pRightItems, boolean pWrapping, String pAccessibilityDescription, Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// Attribute values written with this flag are not encoded; only the translated title below
		// passes true.
		boolean encode = false;

		//render beginning of control and required attributes

		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
					
		String id5 = "";
		_style_collector = new StringBuffer();
		// Visibility BLANK hides the toolbar while keeping its layout space; the rule waits in the
		// collector and is written just before the table tag closes.
		if (pVisibility == Visibility.BLANK) 
		{
			String valueStr5 = "hidden"; //$NON-NLS-1$
			_style_collector.append("visibility:").append(valueStr5).append(";");
		}
		// The table gets the id with "-r" appended, e.g. "tb1-r" for "tb1"; an empty id yields
		// exactly "-r", and then no id attribute is written.
		id5 = pId + "-r"; //$NON-NLS-1$
		if (!"-r".equals(id5))
			TagRenderer.writeAttribute(out, "id", id5, encode);
		StringBuffer valueStr6 = new StringBuffer();
		// The class always starts with "urTbarDummy " and then appends one design class; a design
		// other than the three checked adds nothing after the space.
		valueStr6.append("urTbarDummy").append(" "); //$NON-NLS-1$ //$NON-NLS-2$
		if (pDesign == ToolbarDesign.EMPHASIZED)
			valueStr6.append("urTbarWhlEmph"); //$NON-NLS-1$
		else if (pDesign == ToolbarDesign.STANDARD)
			valueStr6.append("urTbarWhl"); //$NON-NLS-1$
		else if (pDesign == ToolbarDesign.TRANSPARENT)
			valueStr6.append("urTbarWhlTrans"); //$NON-NLS-1$
		TagRenderer.writeAttribute(out, "class", valueStr6, encode); //$NON-NLS-1$
		// For keyboard use, tabindex and ti of 0 make the table focusable, and a title built from
		// translation keys and the accessibility description is added.
		if (pSystem.getIs508())
		{
			String valueStr7 = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", valueStr7, encode); //$NON-NLS-1$
			String valueStr8 = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", valueStr8, encode); //$NON-NLS-1$
			StringBuffer valueStr9 = new StringBuffer();
			List paramList = new ArrayList();
			paramList.add("#SAPUR_TOOLBAR_CONTROL"); //$NON-NLS-1$
			paramList.add(pAccessibilityDescription);
			paramList.add("#SAPUR_SKIPSTART"); //$NON-NLS-1$
			paramList.add("#SAPUR_ENTERTAB"); //$NON-NLS-1$
			valueStr9.append(TagRenderer.translate("#SAPUR_TOOLBAR_WHL", paramList, manager.getRenderContext().getLocale())); //$NON-NLS-1$
			// The title alone is encoded because it carries translated text and the
			// caller-supplied description.
			TagRenderer.writeAttribute(out, "title", valueStr9, true);
			boolean writeParameter = true;
			// A non-blank SKIPCONTAINER string on the toolbar replaces the default client event.
			// If the trimmed text ends with ";", e.g. "f();", it is taken as a whole statement and
			// the attribute is closed at once; otherwise, e.g. "f", an opening parenthesis is
			// written and the id and event arguments follow.
			if (pControl instanceof IToolbar && ((IToolbar)pControl).getSKIPCONTAINER().trim().length() != 0) {
				out.write(" onkeydown=\"" + ((IToolbar)pControl).getSKIPCONTAINER().trim()); //$NON-NLS-1$
				writeParameter = !((IToolbar)pControl).getSKIPCONTAINER().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			}
			else 
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER); //$NON-NLS-1$
			// Appends the id and the event object as handler arguments and ends the handler, both
			// for the default event and for a custom name that still awaits its arguments.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
							
		}
		
		if ( _style_collector.length() !=0){
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		// Without wrapping, the left cell gets nowrap so its items stay on one line; the right
		// cell repeats the same check.
		if (!pWrapping) 
		{
			String valueStr11 = "nowrap"; //$NON-NLS-1$
			TagRenderer.writeAttribute(out, "nowrap", valueStr11, encode);
		}
					
		String id13 = ""; //$NON-NLS-1$
		id13 = pId;
		// The plain id goes on the left cell, next to the ct attribute naming the control type,
		// and is skipped when empty.
		if (!"".equals(id13))
			TagRenderer.writeAttribute(out, "id", id13, encode);
		String valueStr14 = "Toolbar"; //$NON-NLS-1$
		TagRenderer.writeAttribute(out, "ct", valueStr14, encode); //$NON-NLS-1$
		TagRenderer.writeTagRightChar(out);
		//render layer button first if requested
		if (pHasLayerButton) 
		{
			// A hidden layer button is still rendered, but inside a span with visibility hidden,
			// so it keeps its space; a null button leaves just the empty span.
			if (pLayerButtonHidden) 
			{
				TagRenderer.writeBeginTag(out, "span");
				_style_collector = new StringBuffer();
				String valueStr15 = "hidden"; //$NON-NLS-1$
				_style_collector.append("visibility:").append(valueStr15).append(";");
				if ( _style_collector.length() !=0){
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				}
				TagRenderer.writeTagRightChar(out);
				if (pLayerButton != null) 
				{
					// render pLayerButton via control
					manager.render(pLayerButton);
				}
				TagRenderer.writeEndTag(out, "span");
			}
			else 
			{
				if (pLayerButton != null) 
				{
					// render pLayerButton via control
					manager.render(pLayerButton);
				}
			}
			// Two spaces separate the layer button from the items, written whether or not a button
			// was rendered.
			TagRenderer.writeSpace(out);
			TagRenderer.writeSpace(out);
		}
		//render items 
		//iterate the Items items and render them/it
		for (ListIterator iter = pItems.getListIterator(); iter.hasNext();) 
		{
			IControl pItem = (IControl)iter.next();
			// Null entries in the item collection are skipped; every other item renders itself
			// through the manager, in collection order.
			if (pItem != null) 
			{
				// render pItem via control
				manager.render(pItem);
			}
		}
		//render show all state part
		if (pHasShowAllState) 
		{
			// The show-all toggle is a link inside a span; its showall attribute records the
			// current state as "true" or "false".
			TagRenderer.writeBeginTag(out, "span");
			String valueStr18 = "urTbarItmBtn"; //$NON-NLS-1$
			TagRenderer.writeAttribute(out, "class", valueStr18, encode); //$NON-NLS-1$
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "a");
			
			TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
			_style_collector = new StringBuffer();
			if (pShowAll) 
			{
				String valueStr = "true"; //$NON-NLS-1$
				TagRenderer.writeAttribute(out, "showall", valueStr, encode);
			}
			else 
			{
				String valueStr = "false"; //$NON-NLS-1$
				TagRenderer.writeAttribute(out, "showall", valueStr, encode);
			}
			
							
			String id = ""; //$NON-NLS-1$
			id = pId + "-tgl"; //$NON-NLS-1$
			// Same id rule as the table: "tb1" gives "tb1-tgl", and an empty id gives no id
			// attribute.
			if (!"-tgl".equals(id))
				TagRenderer.writeAttribute(out, "id", id, encode);
			String valueStr = "urTbarBtnStd"; //$NON-NLS-1$
			TagRenderer.writeAttribute(out, "class", valueStr, encode); //$NON-NLS-1$
			boolean writeParameter = true;
			// Click follows the same custom-handler rule as keydown above, using the
			// TOOLBARITEMTOGGLE string and client event.
			if (pControl instanceof IToolbar && ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().length() != 0) {
				out.write(" onclick=\"" + ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim()); //$NON-NLS-1$
				writeParameter = !((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			}
			else 
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARITEMTOGGLE); //$NON-NLS-1$
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			writeParameter = true;
			// Key presses trigger the same toggle handler as clicks, so the toggle also works from
			// the keyboard.
			if (pControl instanceof IToolbar && ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().length() != 0) {
				out.write(" onkeypress=\"" + ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim()); //$NON-NLS-1$
				writeParameter = !((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			}
			else 
				TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARITEMTOGGLE); //$NON-NLS-1$
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			String valueStr19 = "0 1px 0 1px"; //$NON-NLS-1$
			// The collector was reset before the link, so it now holds only this padding, and the
			// style attribute is always written.
			_style_collector.append("padding:").append(valueStr19).append(";");
			if ( _style_collector.length() !=0){
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "img");
			TagRenderer.writeAttribute(out, "align", "absmiddle", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			
			String valueStr1 = pSystem.getSpaceGif(); 
			TagRenderer.writeAttribute(out, "src", valueStr1, encode); //$NON-NLS-1$
			
			
			// The image class shows the state: urTbarBtnExp when all items are shown, urTbarBtnCol
			// otherwise.
			if (pShowAll)
			{
				String valueStr2 = "urTbarBtnExp"; 
				TagRenderer.writeAttribute(out, "class", valueStr2, encode); //$NON-NLS-1$
			}
			else
			{
				String valueStr2 = "urTbarBtnCol"; 
				TagRenderer.writeAttribute(out, "class", valueStr2, encode); //$NON-NLS-1$
			}	
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "a");
			TagRenderer.writeEndTag(out, "span");
		}
			
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		// In right-to-left layouts the second cell aligns left, so the right items stay at the
		// trailing edge of the toolbar.
		if (pSystem.getIsRTL()) 
		{
			String valueStr20 = "left"; //$NON-NLS-1$
			TagRenderer.writeAttribute(out, "align", valueStr20, encode); //$NON-NLS-1$
		}
		else 
		{
			String valueStr20 = "right"; //$NON-NLS-1$
			TagRenderer.writeAttribute(out, "align", valueStr20, encode); //$NON-NLS-1$
		}
		if (!pWrapping) 
		{
			String valueStr1 = "nowrap"; //$NON-NLS-1$
			TagRenderer.writeAttribute(out, "nowrap", valueStr1, encode);
		}
		TagRenderer.writeTagRightChar(out);
		//render right items
		//iterate the RightItems items and render them/it
		for (ListIterator iter = pRightItems.getListIterator(); iter.hasNext();) 
		{
			IControl pRightItem = (IControl)iter.next();
			if (pRightItem != null) 
			{
				// render pRightItem via control
				manager.render(pRightItem);
			}
		}
			
		//Render SkipToStart
		if (pSystem.getIs508()) 
		{
			
			// Placed after all right items, using the same id and accessibility description as the
			// title.
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Toolbar", pAccessibilityDescription);
		}
		// Closing tags mirror the opening order: cell, row, body, table.
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
	}
}
