/*
 * Renders a legend as a borderless table whose cells each hold one child control, rendered through
 * the manager. render adds optional marker comments and forwards id, column count, items, width
 * and visibility to renderLegendFragment. The fragment opens table, tbody and a first row. After
 * each cell it checks the collection's current index to decide whether to close the row and open a
 * new one, so the items wrap into rows of pColumnCount cells.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegend;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class LegendRenderer extends AbstractRenderer
{
	public void render(IControl element, IRenderManager manager)
	{
		ILegend pControl = (ILegend) element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		this.renderLegendFragment(manager, pControl, pControl.getId(),
				pControl.getColumnCount(), pControl.getItems(), pControl
						.getWidth(), pControl.getVisibility());

		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	public void renderLegendFragment(IRenderManager manager,
			IControl pControl, String pId, int pColumnCount,
			ICollection pItems, String pWidth, Visibility pVisibility)
	{
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);

		_style_collector = new StringBuffer();

		if (pVisibility == Visibility.BLANK)
		{
			String hiddenValue = "hidden";
			_style_collector.append("visibility:").append(hiddenValue).append(";");
		}

		String id = pId;
		// An empty id omits the attribute; an empty width likewise adds no width rule.
		if (!"".equals(id))
		{
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		String ct = "Legend";
		TagRenderer.writeAttribute(out, "ct", ct, encode);

		String width = pWidth;
		if (!"".equals(width))
		{
			_style_collector.append("width:").append(width).append(";");
		}

		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");

		TagRenderer.writeTagRightChar(out);

		// The row check below reads pItems.getCurrentIndex() rather than counting cells itself.
		ListIterator iter = pItems.getListIterator();
		while (iter.hasNext())
		{
			IControl pItem = (IControl) iter.next();
			TagRenderer.writeBeginTag(out, "td");

			String nowrapValue = "";
			// nowrap is written with an empty value, keeping each item on one line.
			TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);

			TagRenderer.writeTagRightChar(out);
			if (pItem != null)
			{
				manager.render(pItem);
			}

			TagRenderer.writeEndTag(out, "td");

			// start a new row after every pColumnCount cells
			if (!(pColumnCount == 0 || (pItems.getCurrentIndex() + 1)
					% pColumnCount == 0))
			{
				continue;
			}
			// With pColumnCount 3, indices 0 and 1 continue, and index 2 gives 3 % 3 == 0, which
			// starts a new row; a count of 0 starts a new row after every cell.
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

		}
		// Closes the last open row, which is empty when the item count is a multiple of
		// pColumnCount.
		TagRenderer.writeEndTag(out, "tr");

		TagRenderer.writeEndTag(out, "tbody");

		TagRenderer.writeEndTag(out, "table");

	}

}
