package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableRow;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer implementation for the table row.
 *
 */
public class SapTableRowRenderer extends AbstractRenderer {
    /**
     * Standard renderer for the sapTableRow class.
     *
     * @param manager Rendermanager
     * @param pControl Table row
     */
    public void render(IControl pControl, IRenderManager manager) {
        ISapTableRow pOwnControl = (ISapTableRow) pControl;
        PrintWriter out = manager.getWriter();
        String className = pControl.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);
        boolean isDesignMode = manager.getRenderContext()
                                      .getIsControlMarkingEnabled();

        // Design-mode markers named after the simple class name wrap the row only when control
        // marking is enabled.
        if (isDesignMode) {
            out.print("<!--URC:" + className + "-->");
        }

        renderSapTableRowFragment(manager, pOwnControl, pOwnControl.getCells(),
            pOwnControl.getRowIdx());

        if (isDesignMode) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders a fragment of the table row.
     *
     * @param manager Rendermanager
     * @param pControl Control being rendered
     * @param pCells The collection of the cells
     * @param pRowIdx Row index
     */
    public void renderSapTableRowFragment(IRenderManager manager,
        IControl pControl, ICollection pCells, String pRowIdx) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "tr");

        String attributeValue = pRowIdx;

        // The row index is written without encoding, and only when it is not the empty string.
        if (!("".equals(attributeValue))) {
            TagRenderer.writeAttribute(out, "rr", String.valueOf(attributeValue),
                encode);
        }

        TagRenderer.writeTagRightChar(out);

        ListIterator iter = pCells.getListIterator();

        // Null cells are skipped. The others are rendered in iteration order inside the same tr.
        while (iter.hasNext()) {
            IControl pCell = (IControl) iter.next();

            if (pCell != null) {
                manager.render(pCell);
            }
        }

        TagRenderer.writeEndTag(out, "tr");
    }
}
