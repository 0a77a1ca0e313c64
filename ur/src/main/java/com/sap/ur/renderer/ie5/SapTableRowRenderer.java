/*
 * Renders a table row control as an HTML tr element. render optionally brackets the output with
 * marker comments naming the control's class, then delegates to the fragment method with the row's
 * cells and row index. The fragment writes the row index as an rr attribute when it is non-empty.
 * It then hands each non-null cell to the render manager in list order, so the cells' markup lands
 * inside the tr.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableRow;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class SapTableRowRenderer extends AbstractRenderer {

	public void render(IControl pControl, IRenderManager pRenderManager) {
		ISapTableRow pSapTableRow = (ISapTableRow) pControl;
		PrintWriter out = pRenderManager.getWriter();

		/**
		* render uniqueID (for checking the control in testing out)
		*/
		String strControlName = pControl.getClass().getName();
		strControlName =
			strControlName.substring(strControlName.lastIndexOf('.') + 1);

		boolean isControlMarkingEnabled =
			pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		if (isControlMarkingEnabled) {
			out.print("<!--URC:" + strControlName + "-->");
		}
		renderSapTableRowFragment(
			pRenderManager,
			pSapTableRow,
			pSapTableRow.getCells(),
			pSapTableRow.getRowIdx());
		if (isControlMarkingEnabled) {
			out.print("<!--/URC-->");
		}

	}

	/**
	* Renders the HTML for a SapTableRow control.
	*/
	public void renderSapTableRowFragment(
		IRenderManager pRenderManager,
		IControl pControl,
		ICollection pCells,
		String pRowIdx) {
		pRenderManager.getSystemObject();

		PrintWriter out = pRenderManager.getWriter();
		String _temp_str;
		boolean escapeStrings = false;
		TagRenderer.writeBeginTag(out, "tr");
		// get row index
		_temp_str = pRowIdx;
		// write attribute, if not empty
		if (!("".equals(_temp_str))) {
			TagRenderer.writeAttribute(out, "rr", _temp_str, escapeStrings);
		}
		TagRenderer.writeTagRightChar(out);

		// render children of "cells"
		ListIterator aggregationIter = pCells.getListIterator();
		while (aggregationIter.hasNext()) {
			// Every cell must be an IControl, or the cast throws. Null entries are skipped without
			// output.
			IControl pTmpElement = (IControl) aggregationIter.next();
			// inline render aggregations
			if (pTmpElement != null) {
				pRenderManager.render(pTmpElement);
			}
		}
		TagRenderer.writeEndTag(out, "tr");

	}

}
