/*
 * Writes the default body of a table as an HTML table. render reads the rows, the fixed-width flag
 * and the columns from the control and passes them to renderSapTableDefaultBodyFragment. It wraps
 * that output in URC marker comments only when control marking is enabled in the render context.
 * The fragment writes the table tag with fixed attributes and an inline style, then a colgroup
 * with one col per column when any columns exist, then a tbody. Each non-null row is handed to the
 * render manager between the tbody open and close tags.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableColumn;
import com.sap.ur.controls.ISapTableDefaultBody;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer implementation for the table default body.
 *
 */
public class SapTableDefaultBodyRenderer extends AbstractRenderer {
    /**
     * Standard renderer for the sapTableDefaultBody class.
     *
     * @param manager Rendermanager
     * @param pControl Default body element
     */
    public void render(IControl pControl, IRenderManager manager) {
        ISapTableDefaultBody pOwnControl = (ISapTableDefaultBody) pControl;
        PrintWriter out = manager.getWriter();
        String className = pControl.getClass().getName();
        // Keeps only the simple class name for the marker, e.g. com.example.Body becomes Body; a
        // name without a dot stays whole because lastIndexOf returns -1.
        className = className.substring(className.lastIndexOf('.') + 1);
        boolean isDesignMode = manager.getRenderContext()
                                      .getIsControlMarkingEnabled();

        if (isDesignMode) {
            out.print("<!--URC:" + className + "-->");
        }

        // isDesignMode is read once into a local, so the closing marker is written exactly when
        // the opening one was.
        renderSapTableDefaultBodyFragment(manager, pOwnControl,
            pOwnControl.getRows(), pOwnControl.getFixedColWidth(),
            pOwnControl.getCols());

        if (isDesignMode) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders a fragment of the table default body.
     *
     * @param manager Rendermanager
     * @param pControl Control being rendered
     * @param pRows Rows of the default body
     * @param pFixedColWidth Fixed column width
     * @param pCols Columns
     */
    public void renderSapTableDefaultBodyFragment(IRenderManager manager,
        IControl pControl, ICollection pRows, boolean pFixedColWidth,
        ICollection pCols) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        Object attributeValue = null;
        boolean encode = false;
        // Every table attribute is written after writeBeginTag and before writeTagRightChar, so
        // the style built below must be complete before that call.
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);
        TagRenderer.writeAttribute(out, "class", "urSAPTable", encode);
        _style_collector = new StringBuffer();
        attributeValue = String.valueOf(1);
        TagRenderer.writeAttribute(out, "bd", String.valueOf(attributeValue),
            encode);

        // With pFixedColWidth set the style becomes table-layout:fixed;empty-cells:show; and
        // otherwise only empty-cells:show;, so a style attribute is written in both cases.
        if (pFixedColWidth) {
            attributeValue = "fixed";
            _style_collector.append("table-layout:").append(attributeValue)
                            .append(";");
        }

        attributeValue = "show";
        _style_collector.append("empty-cells:").append(attributeValue).append(";");

        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style",
                _style_collector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        // An empty column collection skips the colgroup entirely instead of writing an empty one.
        if (pCols.getLength() > 0) {
            TagRenderer.writeBeginTag(out, "colgroup");
            TagRenderer.writeTagRightChar(out);
            ListIterator iter = pCols.getListIterator();

            while (iter.hasNext()) {
                ISapTableColumn pCol = (ISapTableColumn) iter.next();

                TagRenderer.writeBeginTag(out, "col");
                _style_collector = new StringBuffer();
                // The width is appended as given, e.g. a column width of 120px yields the style
                // width:120px;.
                attributeValue = pCol.getWidth();
                _style_collector.append("width:").append(attributeValue)
                                .append(";");

                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style",
                        _style_collector.toString(), encode);
                }

                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "col");
            }

            TagRenderer.writeEndTag(out, "colgroup");
        }

        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // Rows are rendered in collection order, and null entries are skipped rather than passed
        // to the manager.
        ListIterator iter = pRows.getListIterator();

        while (iter.hasNext()) {
            IControl pRow = (IControl) iter.next();

            if (pRow != null) {
                manager.render(pRow);
            }
        }

        TagRenderer.writeEndTag(out, "tbody");
        // tbody closes before table, matching the order in which they were opened.
        TagRenderer.writeEndTag(out, "table");
    }
}
