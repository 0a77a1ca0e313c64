/*
 * Renders a radio button group as an HTML table in which each cell holds one radio button drawn by
 * the manager, wrapping rows by column count. render optionally wraps the markup in marker
 * comments and passes the group's properties to renderRadioButtonGroupFragment. The fragment walks
 * the items with the collection's iterator and reads the collection's current index alongside it
 * to decide where rows break.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButton;
import com.sap.ur.controls.IRadioButtonGroup;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class RadioButtonGroupRenderer
	extends AbstractRenderer {
	public void render(IControl element, IRenderManager manager) {
		// Casts element to IRadioButtonGroup, so any other control type fails with a
		// ClassCastException before any output.
		IRadioButtonGroup pControl = (IRadioButtonGroup)element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		this.renderRadioButtonGroupFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getColumnCount(),
						    pControl.getItems(), pControl.getAccessibilityDescription(), pControl.getVisibility());


		if (markControls) {
			out.print("<!--/URC-->");
		}
	}


	public void renderRadioButtonGroupFragment(IRenderManager manager, IControl pControl, String pId, String pWidth,
						   int pColumnCount, ICollection pItems, String pAccessibilityDescription,
						   Visibility pVisibility) {
		manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		String elementValue;		
		boolean encode = false;
		
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		
		_style_collector = new StringBuffer();
		// Only BLANK adds visibility:hidden, which hides the table while it still takes up its
		// space.
		if (pVisibility == Visibility.BLANK) {
			String attribute = "hidden";
			_style_collector.append("visibility:").append(attribute).append(";");
		}			

		elementValue = pId;
		if (!"".equals(elementValue)) {
			TagRenderer.writeAttribute(out, "id", elementValue, encode);
		}
			
		elementValue = "RG";
		TagRenderer.writeAttribute(out, "ct", elementValue, encode);			


		// An empty width adds no width style, so the table keeps its natural size.
		elementValue = pWidth;
		if (!"".equals(elementValue)) {
			_style_collector.append("width:").append(elementValue).append(";");
		}
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}			
			
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);			
		
		// Every item gets its own cell, even a null one; a null item leaves its cell empty instead
		// of being skipped.
		ListIterator iter =  pItems.getListIterator();

		while (iter.hasNext()) {
			IRadioButton pItem  =  (IRadioButton)iter.next();

			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urRbgCell", encode);
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			TagRenderer.writeTagRightChar(out);

			if (pItem != null) {
				manager.render(pItem);
			}
			TagRenderer.writeEndTag(out, "td");

			// start a new row after every pColumnCount items
			if (pItems.getCurrentIndex() < pItems.getLength() - 1) {
				// No break follows the last item, because the tr closed after the loop ends the
				// final row. A column count of 0 puts each item on its own row, and 5 items with 2
				// columns break after indexes 1 and 3.
				if (pColumnCount == 0 || ((pItems.getCurrentIndex() + 1) % pColumnCount == 0)) {
					// Integer division: when the column count is at least the item count, the
					// result is 1 or more, no break is written and all items stay on one row. For
					// example, 2 columns and 5 items give 0, which allows the breaks.
					if (pColumnCount/pItems.getLength() < 1) {
						TagRenderer.writeEndTag(out, "tr");
						TagRenderer.writeBeginTag(out, "tr");
						TagRenderer.writeTagRightChar(out);

					}
				}
			}
		}
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");

		TagRenderer.writeEndTag(out, "table");
	}
}
