/*
 * Renders a check box group as a borderless HTML table with one cell per item, breaking rows
 * according to a column count. Inline styles for hidden visibility and width are gathered into one
 * buffer and written after the other table attributes. In accessibility (508) mode the table also
 * gets a tab stop, a translated title with the item count, a keydown handler, and a skip-to-start
 * fragment inside the last cell.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.ICheckBoxGroup;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ListIterator;

public class CheckBoxGroupRenderer extends AbstractRenderer {

	/**
	 * Wraps the fragment in marker comments when control marking is on, named after the control's
	 * simple class name.
	 */
	public void render(IControl element, IRenderManager manager) {

		ICheckBoxGroup pControl = (ICheckBoxGroup) element;

		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps the text after the last dot, so "a.b.Group" gives "Group"; a name with no dot
		// gives index -1 + 1 = 0, which keeps the whole name.
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		renderCheckBoxGroupFragment(manager, pControl, pControl.getId(),
				pControl.getWidth(), pControl.getColumnCount(),
				pControl.getItems(), pControl.getAccessibilityDescription(),
				pControl.getVisibility());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * The group's properties are passed as separate arguments, so other renderers can draw the
	 * same markup for any control, not only an ICheckBoxGroup.
	 */
	public void renderCheckBoxGroupFragment(IRenderManager manager,
			IControl pControl, String pId, String pWidth, int pColumnCount,
			ICollection pItems, String pAccessibilityDescription,
			Visibility pVisibility) {

		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();

		boolean encode = false;

		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);

		_style_collector = new StringBuffer();

		// Uses visibility rather than display, so a blank group stays hidden but still takes up
		// its layout space.
		if (pVisibility == Visibility.BLANK) {
			String hidden = "hidden";
			_style_collector.append("visibility:").append(hidden).append(";");
		}

		String id;
		id = pId;
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}

		String ct = "CheckBoxGroup";
		TagRenderer.writeAttribute(out, "ct", ct, encode);
		String width;
		width = pWidth;
		if (!"".equals(width)) {
			_style_collector.append("width:").append(width).append(";");
		}

		// render accessibility (508) attributes

		if (pSystem.getIs508()) {
			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

			String ti = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", ti, encode);

			StringBuffer title = new StringBuffer();

			// An empty description uses the text key that takes only the item count; otherwise the
			// description and count are both passed, in that order.
			if (pAccessibilityDescription.equals("")) {
				java.util.List<String> paramList = new ArrayList<String>();
				paramList.add(new StringBuffer().append(pItems.getLength()).append("")
						.toString());
				title.append(TagRenderer.translate("#SAPUR_CHECKBOXGROUP_ENTRY3",
						paramList, manager.getRenderContext().getLocale()));
			} else {
				java.util.List<String> paramList = new ArrayList<String>();
				paramList.add(pAccessibilityDescription);
				paramList.add(new StringBuffer().append(pItems.getLength()).append("")
						.toString());
				title.append(TagRenderer.translate("#SAPUR_CHECKBOXGROUP_ENTRY4",
						paramList, manager.getRenderContext().getLocale()));
			}
			TagRenderer.writeAttribute(out, "title", title, encode);

			boolean writeParameter = true;
			// A non-blank custom SKIPCONTAINER script replaces the default event. If it ends in
			// ";", the attribute is closed at once and no id or event arguments are added.
			if ((pControl instanceof ICheckBoxGroup)
					&& (((ICheckBoxGroup) pControl).getSKIPCONTAINER().trim()
							.length() != 0)) {
				out.write(" onkeydown=\""
						+ ((ICheckBoxGroup) pControl).getSKIPCONTAINER().trim());
				writeParameter = !(((ICheckBoxGroup) pControl)
						.getSKIPCONTAINER().trim().endsWith(";"));
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeydown",
						ClientEvent.SKIPCONTAINER);
			}

			if (writeParameter) {

				TagRenderer.writeEventParameter(out, pId, "", true);

				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

		}

		// Written after the 508 attributes so it holds both the visibility and width entries;
		// omitted when neither was set.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(),
					encode);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		ListIterator iter = pItems.getListIterator();

		while (iter.hasNext()) {
			ICheckBox pItem = (ICheckBox) iter.next();
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCbgCell", encode);

			TagRenderer.writeAttribute(out, "valign", "top", encode);

			TagRenderer.writeTagRightChar(out);

			// A null entry still produces an empty cell, so the column count stays the same.
			if (pItem != null) {
				manager.render(pItem);
			}

			// render 508 relevant parts

			if (pSystem.getIs508()
					&& (pItems.getCurrentIndex() == pItems.getLength() - 1)) {

				// Runs only for the final item, so the skip-to-start markup appears once, inside
				// the last cell.
				UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();

				pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl,
						pId, "CheckBoxGroup", pAccessibilityDescription);
			}
			TagRenderer.writeEndTag(out, "td");

			// if new row is needed end the current row and start a new one
			if ((pItems.getCurrentIndex() < (pItems.getLength() - 1))
					&& ((pColumnCount == 0) || ((pItems.getCurrentIndex() + 1)
					% pColumnCount == 0))
					&& (pColumnCount / pItems.getLength()) < 1) {
				// Reached when the item is not the last and columnCount is below the item count.
				// The zero test comes first and skips the modulo. Example: 5 items and 2 columns
				// break after indexes 1 and 3, giving rows of 2, 2 and 1. Zero columns break after
				// every item, giving one column.
				TagRenderer.writeEndTag(out, "tr");
				TagRenderer.writeBeginTag(out, "tr");
				TagRenderer.writeTagRightChar(out);
			}

		}

		// end row
		TagRenderer.writeEndTag(out, "tr");

		// end table
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
	}

}
