/*
 * Renders a table's default body as HTML. render optionally wraps the output in control-marking
 * comments named after the control's runtime class, then delegates to the fragment method, which
 * other renderers can also call directly. The fragment writes a table element with fixed
 * attributes and an inline style, then a colgroup with one col per column carrying that column's
 * width, then a tbody in which each non-null row is rendered through the render manager.
 * Everything goes straight to the render manager's writer, so tags are emitted strictly in nesting
 * order.
 */
package com.sap.ur.renderer.op6;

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
 * <p>
 * Title: SapTableDefaultBodyRenderer
 * </p>
 * 
 * <p>
 * Description: Renderer for the default body of a table
 * </p>
 * 
 */
public class SapTableDefaultBodyRenderer extends AbstractRenderer {

    /** Renders the table body */
    public void render(IControl oControl, IRenderManager oRm) {
        ISapTableDefaultBody pControl = (ISapTableDefaultBody) (oControl);
        final java.io.PrintWriter writer = oRm.getWriter();

        // Write a comment
        String sClass = oControl.getClass().getName();
        // Keeps only the simple class name; for "a.b.Body" the last dot is at index 3, giving
        // "Body". A name without a dot gives index -1 + 1 = 0, so the whole name is kept.
        sClass = sClass.substring(sClass.lastIndexOf('.') + 1);
        boolean bMarkControl = oRm.getRenderContext().getIsControlMarkingEnabled();
        if (bMarkControl) {
            writer.print("<!--URC:" + sClass + "-->");
        }
        // render the body
        renderSapTableDefaultBodyFragment(oRm, pControl, pControl.getRows(), pControl.getFixedColWidth(),
                pControl.getCols());
        // Reuses the flag read before rendering, so the closing marker appears exactly when the
        // opening one did.
        if (bMarkControl) {
            writer.print("<!--/URC-->");
        }
    }

    /**
     * Renders all rows within the tbody-tag. This is a fragment and may be used from within other renderers.
     */
    public void renderSapTableDefaultBodyFragment(IRenderManager oRm, IControl pControl, ICollection pRows,
            boolean pFixedColWidth, ICollection pCols) {
        oRm.getSystemObject();
        final PrintWriter out = oRm.getWriter();
        final boolean doEncode = false;
        StringBuffer _style_collector = new StringBuffer();

        // attributes to URTable
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", doEncode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", doEncode);
        TagRenderer.writeAttribute(out, "border", "0", doEncode);
        TagRenderer.writeAttribute(out, "width", "100%", doEncode);
        TagRenderer.writeAttribute(out, "class", "urSAPTable urSTWhl", doEncode);
        // A fresh buffer collects the table's inline style declarations.
        _style_collector = new StringBuffer();

        int nTemp = 1;
        String sTemp = String.valueOf(nTemp);
        TagRenderer.writeAttribute(out, "bd", sTemp, doEncode);

        boolean _fixedLayout = pFixedColWidth;
        // The fixed layout is added only when fixed column widths are requested; for true the
        // style becomes "table-layout:fixed;empty-cells:show;".
        if (_fixedLayout) {
            sTemp = "fixed";
            _style_collector.append("table-layout:").append(sTemp).append(";");
        }

        sTemp = "show";
        // The empty-cells declaration is always appended, so the style attribute below is always
        // written.
        _style_collector.append("empty-cells:").append(sTemp).append(";");
        // write styles
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), doEncode);
        // close tag
        TagRenderer.writeTagRightChar(out);
        // Write all the cols to the Browser
        if (pCols.getLength() > 0) {
            // The colgroup is emitted only when there is at least one column; an empty collection
            // skips it entirely.
            TagRenderer.writeBeginTag(out, "colgroup");
            TagRenderer.writeTagRightChar(out);
            ListIterator oIterator = pCols.getListIterator();
            while (oIterator.hasNext()) {
                ISapTableColumn pCol = (ISapTableColumn) oIterator.next();
                String sColWidth = "";
                // write <col>
                TagRenderer.writeBeginTag(out, "col");
                // A new buffer per column keeps widths from accumulating across columns; a width
                // of "50px" yields "width:50px;".
                _style_collector = new StringBuffer();
                sColWidth = pCol.getWidth();
                _style_collector.append("width:").append(sColWidth).append(";");
                // write styles
                if (_style_collector.length() != 0)
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), doEncode);
                // close tag
                TagRenderer.writeTagRightChar(out);
                // write </col>
                TagRenderer.writeEndTag(out, "col");
            }
            TagRenderer.writeEndTag(out, "colgroup");
        }
        // Adding a Body
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // render all rows
        java.util.ListIterator oIterator = pRows.getListIterator();
        while (oIterator.hasNext()) {
            IControl pRow = (IControl) oIterator.next();
            // Null entries in the row collection are skipped and produce no markup.
            if (pRow != null) {
                oRm.render(pRow);
            }
        }
        // close tags
        TagRenderer.writeEndTag(out, "tbody");
        // tbody is closed before table to keep the nesting opened above.
        TagRenderer.writeEndTag(out, "table");

    }
}
