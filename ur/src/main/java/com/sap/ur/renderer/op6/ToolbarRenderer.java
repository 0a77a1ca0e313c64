/*
 * Renders a toolbar as a full-width, one-row HTML table. render can wrap the output in marker
 * comments and passes the toolbar's properties to renderToolbarFragment. The left cell carries the
 * toolbar id and holds the optional layer button followed by the items in order. The right cell,
 * aligned to the trailing side, holds the right items. Every item is rendered through the manager,
 * so its own renderer writes its markup inside the cell.
 */
package com.sap.ur.renderer.op6;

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
import java.util.ListIterator;

/**
 * The Class ToolbarRenderer.
 */
public class ToolbarRenderer extends AbstractRenderer
{

	/**
	 * Render.
	 * 
	 * @param element
	 *            the element
	 * @param manager
	 *            the manager
	 */
	public void render(IControl element, IRenderManager manager)
	{
		IToolbar pControl = (IToolbar) element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		// Keeps only the simple class name of the control, so a.b.Foo yields the marker
		// "<!--URC:Foo-->".
		name = name.substring(name.lastIndexOf('.') + 1);

		// start render control
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());

		// render control
		renderToolbarFragment(manager, pControl, pControl.getId(), pControl.getItems(), pControl.getDesign(), pControl.getHasShowAllState(), pControl.getShowAll(), pControl.getHasLayerButton(), pControl.getLayerButton(), pControl.getLayerButtonHidden(), pControl.getRightItems(), pControl.getWrapping(),
				pControl.getAccessibilityDescription(), pControl.getVisibility());

		// end render control
		if (markControls)
			out.print("<!--/URC-->");
	}

	/**
	 * Render toolbar fragment.
	 * 
	 * @param manager
	 *            the manager
	 * @param pControl
	 *            the control
	 * @param pId
	 *            the id
	 * @param pItems
	 *            the items
	 * @param pDesign
	 *            the design
	 * @param pHasShowAllState
	 *            the has show all state
	 * @param pShowAll
	 *            the show all
	 * @param pHasLayerButton
	 *            the has layer button
	 * @param pLayerButton
	 *            the layer button
	 * @param pLayerButtonHidden
	 *            the layer button hidden
	 * @param pRightItems
	 *            the right items
	 * @param pWrapping
	 *            the wrapping
	 * @param pAccessibilityDescription
	 *            the accessibility description
	 * @param pVisibility
	 *            the visibility
	 */
	public void renderToolbarFragment(IRenderManager manager, IControl pControl, String pId, ICollection pItems, ToolbarDesign pDesign, boolean pHasShowAllState, boolean pShowAll, boolean pHasLayerButton, IToolbarButton pLayerButton, boolean pLayerButtonHidden, ICollection pRightItems,
			boolean pWrapping, String pAccessibilityDescription, Visibility pVisibility)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _tag_name;
		String _tag_text;
		String _tag_text1;
		String _tag_text2;
		String _tag_text3;
		StringBuffer _tag_text6;
		String _tag_text7;
		String _tag_text8;
		String _tag_text9;
		String _tag_text10;
		String _tag_text11;
		String _tag_text12;
		String _tag_text13;
		String _tag_text14;
		String _tag_text15;
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		ListIterator iter;
		ListIterator iter1;
		TagRenderer.writeBeginTag(out, "table");
		_tag_text = "0";
		TagRenderer.writeAttribute(out, "cellpadding", _tag_text, encode);
		_tag_text1 = "0";
		TagRenderer.writeAttribute(out, "border", _tag_text1, encode);
		_tag_text2 = "0";
		TagRenderer.writeAttribute(out, "cellspacing", _tag_text2, encode);
		_tag_text3 = "100%";
		TagRenderer.writeAttribute(out, "width", _tag_text3, encode);

		_style_collector = new StringBuffer();

		// BLANK hides the whole table but keeps its space in the layout.
		if (pVisibility == Visibility.BLANK)
		{
			String visibility = "hidden";
			_style_collector.append("visibility:").append(visibility).append(";");
		}

		_tag_name = new StringBuffer();
		// For id "tb" the table gets "tb-r"; an empty id gives "-r", which is skipped. The first
		// cell carries the bare id.
		_tag_name.append(pId).append("-r");
		String id = _tag_name.toString();

		if (!"-r".equals(id))
			TagRenderer.writeAttribute(out, "id", id, encode);

		// The class always starts with "urTbarDummy " and then adds the design class: EMPHASIZED
		// gives urTbarWhlEmph, STANDARD gives urTbarWhl, and TRANSPARENT gives urTbarWhlTrans. Any
		// other design leaves just "urTbarDummy " with its trailing space.
		_tag_text6 = new StringBuffer();
		_tag_text6.append("urTbarDummy");
		_tag_text6.append(" ");
		if (pDesign == ToolbarDesign.EMPHASIZED)
		{
			_tag_text6.append("urTbarWhlEmph");
		}

		else if (pDesign == ToolbarDesign.STANDARD)
		{
			_tag_text6.append("urTbarWhl");
		}

		else if (pDesign == ToolbarDesign.TRANSPARENT)
		{
			_tag_text6.append("urTbarWhlTrans");
		}

		TagRenderer.writeAttribute(out, "class", _tag_text6, encode);
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		_tag_text7 = "top";
		TagRenderer.writeAttribute(out, "valign", _tag_text7, encode);
		// When wrapping is off, both cells get nowrap so their items stay on one line.
		if (pWrapping == false)
		{
			_tag_text8 = "nowrap";
			TagRenderer.writeAttribute(out, "nowrap", _tag_text8, encode);
		}
		_tag_text9 = pId;
		if (!"".equals(_tag_text9))
			TagRenderer.writeAttribute(out, "id", _tag_text9, encode);

		_tag_text10 = "T";
		TagRenderer.writeAttribute(out, "ct", _tag_text10, encode);

		_tag_text11 = "O6";
		TagRenderer.writeAttribute(out, "device", _tag_text11, encode);
		TagRenderer.writeTagRightChar(out);

		// A hidden layer button is wrapped in a visibility:hidden span so it still takes up space
		// and the items after it do not shift. Otherwise it is rendered directly. A null button
		// leaves the span empty, and two spaces follow in every case.
		if (pHasLayerButton)
		{
			if (pLayerButtonHidden)
			{
				TagRenderer.writeBeginTag(out, "span");

				_style_collector = new StringBuffer();
				String visibility = "hidden";
				_style_collector.append("visibility:").append(visibility).append(";");
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				TagRenderer.writeTagRightChar(out);

				if (null != pLayerButton)
					manager.render(pLayerButton);

				TagRenderer.writeEndTag(out, "span");
			}

			else
			{

				if (null != pLayerButton)
					manager.render(pLayerButton);
			}

			TagRenderer.writeSpace(out);
			TagRenderer.writeSpace(out);
		}

		// Items are rendered in list order and null entries are skipped; an empty collection
		// leaves the cell holding only the layer button, if there is one.
		iter = pItems.getListIterator();
		while (iter.hasNext())
		{
			IControl pItem = (IControl) iter.next();
			if (null != pItem)
				manager.render(pItem);
		}

		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeBeginTag(out, "td");
		_tag_text12 = "top";
		TagRenderer.writeAttribute(out, "valign", _tag_text12, encode);

		// The right cell aligns to the trailing edge: right on LTR pages, left on RTL pages.
		if (pSystem.getIsRTL())

		{
			_tag_text13 = "left";
			TagRenderer.writeAttribute(out, "align", _tag_text13, encode);
		}

		else
		{
			_tag_text14 = "right";
			TagRenderer.writeAttribute(out, "align", _tag_text14, encode);
		}

		if (pWrapping == false)
		{
			_tag_text15 = "nowrap";
			TagRenderer.writeAttribute(out, "nowrap", _tag_text15, encode);
		}
		TagRenderer.writeTagRightChar(out);

		// Right items follow the same order and null-skipping rule as the left items.
		iter1 = pRightItems.getListIterator();
		while (iter1.hasNext())
		{
			IControl pRightItem = (IControl) iter1.next();
			if (null != pRightItem)
				manager.render(pRightItem);
		}

		// Closing tags mirror the opening order: td, tr, tbody, table.
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

	}

}
