/*
 * Renders a table row control as one tr element. render wraps the output in optional marker
 * comments named after the runtime class and passes the row's cells and index to
 * renderSapTableRowFragment. That method writes the row attributes and then renders each cell in
 * collection order through the render manager, so each cell's markup lands inside the row.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableRow;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * The renderer for SapTableRow controls.
 *
 */
public class SapTableRowRenderer extends AbstractRenderer {

   /**
     * Renders the internal fragment of the defined control.
     *
     * @param pControl the control that should be rendered.
     * @param pManager the responsible render manager.
     */
	public void render(IControl pControl, IRenderManager pManager) {
		ISapTableRow lControl = (ISapTableRow) pControl;
		PrintWriter lWriter = pManager.getWriter();

		String lClassName = pControl.getClass().getName();
		lClassName = lClassName.substring(lClassName.lastIndexOf('.') + 1);

		boolean lIsControlMarkingEnabled = pManager.getRenderContext().getIsControlMarkingEnabled();
		if (lIsControlMarkingEnabled) {
			lWriter.print("<!--URC:" + lClassName + "-->");
		}

		renderSapTableRowFragment(pManager, lControl, lControl.getCells(), lControl.getRowIdx());
		if (lIsControlMarkingEnabled) {
			lWriter.print("<!--/URC-->");
		}
	}

	public void renderSapTableRowFragment(IRenderManager pManager, IControl pControl, ICollection pCells, java.lang.String pRowIdx) {
			pManager.getSystemObject();
		PrintWriter lWriter = pManager.getWriter();

		boolean encode = false;
		TagRenderer.writeBeginTag(lWriter, "tr");
		String lCustomAttr = null;
		// The r attribute is a constant "1", so this emptiness check always passes.
		lCustomAttr = "1"; 
		if (!"".equals(lCustomAttr))
			TagRenderer.writeAttribute(lWriter, "r", lCustomAttr, encode);
		// An empty row index omits the rr attribute.
		lCustomAttr = pRowIdx; 
		if (!"".equals(lCustomAttr))
			TagRenderer.writeAttribute(lWriter, "rr", lCustomAttr, encode);
		TagRenderer.writeTagRightChar(lWriter);

		// pCells must be non-null; null entries are skipped and the others are rendered in the
		// iterator's order.
		ListIterator lListIterator = pCells.getListIterator();
		while (lListIterator.hasNext()) {
			IControl lItem = (IControl)lListIterator.next();
			if (lItem != null) {
				pManager.render(lItem);
			}
		}

		TagRenderer.writeEndTag(lWriter, "tr");

	}


}
