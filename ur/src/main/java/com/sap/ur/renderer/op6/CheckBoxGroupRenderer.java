/*
 * Renders a checkbox group as an HTML table whose cells each hold one checkbox, laid out across
 * rows by a column count. render can wrap the output in URC marker comments that name the
 * control's class. It then passes the group's properties to renderCheckBoxGroupFragment. That
 * method writes the table and hands each item to the render manager, so each checkbox is drawn by
 * whatever renderer the manager picks for it.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.ICheckBoxGroup;
import com.sap.ur.controls.IControl;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class CheckBoxGroupRenderer
    extends AbstractRenderer
{

public void render(final IControl element, final IRenderManager manager)
{
    final ICheckBoxGroup pControl = (ICheckBoxGroup)element;
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker comment, so a.b.CheckBoxGroup becomes
    // CheckBoxGroup.
    name = name.substring(name.lastIndexOf('.') + 1);

    final boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if(markControls)
      out.print("<!--URC:" + name + "-->");
    this.renderCheckBoxGroupFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getColumnCount(), pControl.getItems(), pControl.getAccessibilityDescription(), pControl.getVisibility());

    if(markControls)
      out.print("<!--/URC-->");
}

public void renderCheckBoxGroupFragment(final IRenderManager manager, final IControl pControl, final String pId, final String pWidth, final int pColumnCount, final ICollection pItems, final String pAccessibilityDescription, final Visibility pVisibility)
{
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;

    _style_collector = new StringBuffer();

    encode = false;

    TagRenderer.writeBeginTag(out, "table");
    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
    TagRenderer.writeAttribute(out, "border", "0", encode);

    _style_collector = new StringBuffer();

    // BLANK hides the table through visibility:hidden, which still reserves its space in the
    // layout.
    if(pVisibility == Visibility.BLANK)
    {
        String hiddenValue = "hidden";
        _style_collector.append("visibility:").append(hiddenValue).append(";");
    }

    String id = pId;

    // An empty id leaves the attribute off entirely.
    if(!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);

    String ctValue = "CG";

    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    String width = pWidth;

    if(!"".equals(width))
        _style_collector.append("width:").append(width).append(";");

    // The style attribute is written only when visibility or width added something, so a visible
    // group with an empty width gets none.
    if (_style_collector.length() != 0)
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeBeginTag(out, "tbody");
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeBeginTag(out, "tr");
    TagRenderer.writeTagRightChar(out);

    ListIterator iter = pItems.getListIterator();

    while (iter.hasNext())
    {
        final ICheckBox pItem = (ICheckBox) iter.next();

        TagRenderer.writeBeginTag(out, "td");

        TagRenderer.writeAttribute(out, "class", "urCbgCell", encode);

        TagRenderer.writeAttribute(out, "valign", "top", encode);

        TagRenderer.writeTagRightChar(out);

        // A null item still gets its empty cell, so later items stay in their columns.
        if(pItem != null)
            manager.render(pItem);

        TagRenderer.writeEndTag(out, "td");

        // start a new row after every pColumnCount items, unless this was the last item
        if ((pItems.getCurrentIndex() < pItems.getLength() - 1) && (pColumnCount == 0 || (pItems.getCurrentIndex() + 1) % pColumnCount == 0) && pColumnCount / pItems.getLength() < 1)
        {
            // A column count of 0 breaks after every item, giving one column. A count at least as
            // large as the item count never breaks, because the integer division gives 1 or more,
            // so everything stays in one row. Example: five items with count 2 break after indexes
            // 1 and 3, giving rows of 2, 2 and 1. The first test stops an empty row from being
            // opened after the last item.
            TagRenderer.writeEndTag(out, "tr");

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
        }
    }

    // The loop always leaves one row open, so it is closed here; with no items this is the empty
    // row opened before the loop.
    TagRenderer.writeEndTag(out, "tr");
    TagRenderer.writeEndTag(out, "tbody");
    TagRenderer.writeEndTag(out, "table");
}

}
