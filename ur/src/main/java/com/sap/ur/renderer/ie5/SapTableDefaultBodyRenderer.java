/*
 * Renders a table body control as an HTML table. render optionally wraps the output in marker
 * comments carrying the control's simple class name, then passes the control's rows, fixed-width
 * flag and columns to the fragment method. The fragment writes the opening table tag with fixed
 * attributes and a composed style. It adds an optional colgroup with one col per column carrying
 * that column's width. It then writes a tbody whose content comes from handing each non-null row
 * back to the render manager, so each row's markup comes from whatever renderer the manager picks
 * for it.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableColumn;
import com.sap.ur.controls.ISapTableDefaultBody;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class SapTableDefaultBodyRenderer extends AbstractRenderer {

	public void render(IControl pControl, IRenderManager pRenderManager) {
		ISapTableDefaultBody pSapTableDefaultBody = (ISapTableDefaultBody) pControl;
		PrintWriter out = pRenderManager.getWriter();

		/**
		* render uniqueID (for checking the control in testing out)
		*/
		String strControlName = pControl.getClass().getName();
		// Keeps only the text after the last dot. For a name with no dot, lastIndexOf returns -1,
		// so the whole name is kept.
		strControlName =
			strControlName.substring(strControlName.lastIndexOf('.') + 1);

		boolean isControlMarkingEnabled =
			pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		// The opening and closing markers are guarded by the same flag, read once, so they appear
		// as a pair around the fragment or not at all.
		if (isControlMarkingEnabled) {
			out.print("<!--URC:" + strControlName + "-->");
		}
		renderSapTableDefaultBodyFragment(
			pRenderManager,
			pSapTableDefaultBody,
			pSapTableDefaultBody.getRows(),
			pSapTableDefaultBody.getFixedColWidth(),
			pSapTableDefaultBody.getCols());
		if (isControlMarkingEnabled) {
			out.print("<!--/URC-->");
		}

	}

	/**
	* Renders the HTML for a SapTableDefaultBody control.
	*/
	public void renderSapTableDefaultBodyFragment(
		IRenderManager pRenderManager,
		IControl pControl,
		ICollection pRows,
		boolean pFixedColWidth,
		ICollection pCols) {
		pRenderManager.getSystemObject();

		PrintWriter out = pRenderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		String _temp_str;
		boolean escapeStrings = false;
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", escapeStrings);
		TagRenderer.writeAttribute(out, "cellspacing", "0", escapeStrings);
		TagRenderer.writeAttribute(out, "border", "0", escapeStrings);
		TagRenderer.writeAttribute(out, "width", "100%", escapeStrings);
		TagRenderer.writeAttribute(out, "class", "urSAPTable", escapeStrings);
		// compose style attribute
		_style_collector = new StringBuffer();
		// static/initial style "border"
		_temp_str = String.valueOf(1);
		// bd is written as its own attribute rather than as part of the style, and its value is
		// always "1".
		TagRenderer.writeAttribute(out, "bd", _temp_str, escapeStrings);
		// check non-default "fixedColWidth"
		if (pFixedColWidth) {
			// css-name is "table-layout"
			_temp_str = "fixed";
			// With the flag set, the style becomes "table-layout:fixed;empty-cells:show;". Without
			// it, the style is just "empty-cells:show;".
			_style_collector.append("table-layout:" + _temp_str + ";");
		}
		// static/initial style "emptyCells"
		_temp_str = "show";
		_style_collector.append("empty-cells:" + _temp_str + ";");
		// Because empty-cells is always appended, this check always passes and a style attribute
		// is always written.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(
				out,
				"style",
				_style_collector.toString(),
				escapeStrings);
		}
		TagRenderer.writeTagRightChar(out);
		// render colGroup, if children present
		if (pCols.getLength() > 0) {
			TagRenderer.writeBeginTag(out, "colgroup");
			TagRenderer.writeTagRightChar(out);
			// render children of "cols"
			ListIterator iter = pCols.getListIterator();
			while (iter.hasNext()) {
				// Each element must implement ISapTableColumn, or the cast throws
				// ClassCastException.
				ISapTableColumn pCol = (ISapTableColumn) iter.next();
				TagRenderer.writeBeginTag(out, "col");
				// compose style attribute
				_style_collector = new StringBuffer();
				// css-name is "width"
				_temp_str = pCol.getWidth();
				// The width string is inserted unchanged, so "50px" gives the style "width:50px;"
				// and a null width gives "width:null;".
				_style_collector.append("width:" + _temp_str + ";");
				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(
						out,
						"style",
						_style_collector.toString(),
						escapeStrings);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "col");
			}
			TagRenderer.writeEndTag(out, "colgroup");
		}
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// render children of "rows"
		ListIterator aggregationIter = pRows.getListIterator();
		while (aggregationIter.hasNext()) {
			// Null rows are skipped. Non-null rows are rendered to the same writer in list order,
			// between the tbody tags.
			IControl pTmpElement = (IControl) aggregationIter.next();
			// inline render aggregations
			if (pTmpElement != null) {
				pRenderManager.render(pTmpElement);
			}
		}

		TagRenderer.writeEndTag(out, "tbody");

		TagRenderer.writeEndTag(out, "table");

	}

}
