/*
 * Lays out child legend items in an HTML table, placing each item in its own nowrap cell and
 * starting a new row after every pColumnCount cells. render passes the control's id, column count,
 * items, width and visibility to renderLegendFragment, wrapped in URC marker comments when control
 * marking is on. Each item is drawn through the render manager, so its own renderer writes the
 * cell content.
 */
package com.sap.ur.renderer.ie5;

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
    public void render(IControl pElement, IRenderManager pRenderManager)
    {
        ILegend pControl = (ILegend) pElement;
        PrintWriter out = pRenderManager.getWriter();

        // Fetch the class name of the current control
        String className = pElement.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isControlMarkingEnabled =
            pRenderManager.getRenderContext().getIsControlMarkingEnabled();

        if (isControlMarkingEnabled)
        {
            out.print("<!--URC:" + className + "-->");
        }

        renderLegendFragment(
            pRenderManager,
            pControl,
            pControl.getId(),
            pControl.getColumnCount(),
            pControl.getItems(),
            pControl.getWidth(),
            pControl.getVisibility());

        if (isControlMarkingEnabled)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Writes the table start tag with zero spacing, padding and border. It then writes id, ct and
     * a combined style attribute, then tbody and the first row.
     */
    public void renderLegendFragment(
        IRenderManager pRenderManager,
        IControl pControl,
        String pId,
        int pColumnCount,
        ICollection pItems,
        String pWidth,
        Visibility pVisibility)
    {
        pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;

        // BEGIN TAG
        TagRenderer.writeBeginTag(out, "table");

        // CELLSPACING
        String cellspacing = "0";
        TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);

        // CELLPADDING
        String cellpadding = "0";
        TagRenderer.writeAttribute(out, "cellpadding", cellpadding, encode);

        // BORDER
        String border = "0";
        TagRenderer.writeAttribute(out, "border", border, encode);

        // VISIBILITY
        styleCollector = new StringBuffer();
        // Only BLANK hides the table, and it keeps its layout space through visibility:hidden; any
        // other value adds no style.
        if (pVisibility == Visibility.BLANK)
        {
            String visibility = "hidden";
            styleCollector.append("visibility:").append(visibility).append(";");
        }

        // ID
        String id = pId;
        // The id is written only when it is non-empty, so an empty id produces a table with no id
        // attribute.
        if (!"".equals(id))
        {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        // CT
        String urlTagPattern = "Legend";
        TagRenderer.writeAttribute(out, "ct", urlTagPattern, encode);

        // WIDTH
        String width = pWidth;
        // Width is added to the same style buffer, so BLANK with "100%" yields style
        // "visibility:hidden;width:100%;".
        if (!"".equals(width))
        {
            styleCollector.append("width:").append(width).append(";");
        }

        // STYLE + END TAG
        if (styleCollector.length() != 0)
        {
            // The style attribute is omitted when neither visibility nor width added anything.
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        // TBODY
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // ROW
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        // With an empty collection, the loop body never runs and the output is a table holding one
        // empty row.
        ListIterator iter = pItems.getListIterator();

        while (iter.hasNext())
        {
            IControl pItem = (IControl) iter.next();

            TagRenderer.writeBeginTag(out, "td");

            String nowrap = "";
            // Writes nowrap with an empty value on each cell.
            TagRenderer.writeAttribute(out, "nowrap", nowrap, encode);

            TagRenderer.writeTagRightChar(out);

            // A null entry still gets an empty cell, so it takes up a column position.
            if (pItem != null)
            {
                pRenderManager.render(pItem);
            }
            TagRenderer.writeEndTag(out, "td");

            // A column count of 0 closes the row after every cell, giving one item per row.
            // Otherwise the row closes when the collection's current index plus one divides
            // evenly; with index 2 and count 3, (2+1)%3 is 0.
            if ((pColumnCount == 0)
                || ((pItems.getCurrentIndex() + 1) % pColumnCount == 0))
            {
                TagRenderer.writeEndTag(out, "tr");
                TagRenderer.writeBeginTag(out, "tr");
                TagRenderer.writeTagRightChar(out);
            }
        }

        // Closes the row that is still open; when the last item just ended a row, this closes the
        // empty row opened after it.
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
    }
}
