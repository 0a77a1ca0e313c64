/*
 * Renders a table's scrolling body as an outer full-width HTML table built from nested tables and
 * divs. render casts the control, adds optional marker comments named after the runtime class, and
 * passes the row and column collections, their flags, the scrolling modes and the scrolling height
 * to the fragment method. The fragment writes up to three rows in a fixed order: fixed top rows,
 * then the main row, then fixed bottom rows. The vertical scrolling mode decides whether each row
 * gets an extra right-hand cell, either a scroll area in the main row or a spacer in the others.
 * Children are rendered through the render manager into the same writer.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableScrollingBody;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * The renderer for SapTableScrollingBody controls.
 *
 */
public class SapTableScrollingBodyRenderer extends AbstractRenderer {

   /**
     * Renders the internal fragment of the defined control.
     *
     * @param pControl the control that should be rendered.
     * @param pManager the responsible render manager.
     */
	public void render(IControl pControl, IRenderManager pManager) {
		ISapTableScrollingBody lControl = (ISapTableScrollingBody) pControl;
		PrintWriter lWriter = pManager.getWriter();

		String lClassName = pControl.getClass().getName();
		lClassName = lClassName.substring(lClassName.lastIndexOf('.') + 1);

		boolean lIsControlMarkingEnabled = pManager.getRenderContext().getIsControlMarkingEnabled();
		if (lIsControlMarkingEnabled) {
			lWriter.print("<!--URC:" + lClassName + "-->");
		}

		renderSapTableScrollingBodyFragment(pManager, lControl, lControl.getFixedTopRows(), lControl.getHasFixedTopRows(), lControl.getFixedLeftCols(), lControl.getHasFixedLeftCols(), lControl.getFixedBottomRows(), lControl.getHasFixedBottomRows(), lControl.getCols(), lControl.getScrollVerticalMode(), lControl.getScrollHorizontal(), lControl.getScrollingHeight());
		if (lIsControlMarkingEnabled) {
			lWriter.print("<!--/URC-->");
		}
	}

	/**
	 * Layout is an outer table with an optional first row for fixed top rows, a second row with
	 * an optional fixed-left cell, the main column cell and an optional vertical scroll cell, and an
	 * optional third row for fixed bottom rows. Each collection is read only when its flag or
	 * branch requires it, and must then be non-null.
	 */
	public void renderSapTableScrollingBodyFragment(IRenderManager pManager, IControl pControl, ICollection pFixedTopRows, boolean pHasFixedTopRows, ICollection pFixedLeftCols, boolean pHasFixedLeftCols, ICollection pFixedBottomRows, boolean pHasFixedBottomRows, ICollection pCols, com.sap.ur.enumerations.ScrollingMode pScrollVerticalMode, com.sap.ur.enumerations.ScrollingMode pScrollHorizontal, java.lang.String pScrollingHeight) {
			pManager.getSystemObject();
		PrintWriter lWriter = pManager.getWriter();

		StringBuffer lStyleBuffer = new StringBuffer();
		boolean encode = false;
		// The outer table spans the full width and has no padding, spacing or border, so the
		// nested parts line up edge to edge.
		TagRenderer.writeBeginTag(lWriter, "table");
		TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(lWriter, "border", "0", encode);
		TagRenderer.writeAttribute(lWriter, "width", "100%", encode);
		TagRenderer.writeTagRightChar(lWriter);
		TagRenderer.writeBeginTag(lWriter, "tbody");
		TagRenderer.writeTagRightChar(lWriter);


		if (pHasFixedTopRows) {
			TagRenderer.writeBeginTag(lWriter, "tr");
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "td");
			String lCustomAttr = null;
			lCustomAttr = "100%";
			if (!"".equals(lCustomAttr))
				TagRenderer.writeAttribute(lWriter, "width", lCustomAttr, encode);
			TagRenderer.writeTagRightChar(lWriter);


			// The overflow-hidden div around the nested table clips the fixed rows instead of
			// letting them widen the cell.
			TagRenderer.writeBeginTag(lWriter, "div");
			 lStyleBuffer = new StringBuffer();
			String lStyleValueStr = "hidden";
			lStyleBuffer.append( "overflow:").append( lStyleValueStr).append( ";");
			
			
			if (lStyleBuffer.length() != 0) {
				TagRenderer.writeAttribute(lWriter, "style", lStyleBuffer.toString(), encode);
			}
			
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "table");
			TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(lWriter, "border", "0", encode);
			TagRenderer.writeAttribute(lWriter, "width", "100%", encode);
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "tbody");
			TagRenderer.writeTagRightChar(lWriter);


			// pFixedTopRows must be non-null when the flag is set; each non-null entry is rendered
			// in order directly inside the nested tbody.
			ListIterator lListIterator = pFixedTopRows.getListIterator();
			while (lListIterator.hasNext()) {
				IControl lItem = (IControl)lListIterator.next();
				if (lItem != null) {
					pManager.render(lItem);
				}
			}


			TagRenderer.writeEndTag(lWriter, "tbody");
			TagRenderer.writeEndTag(lWriter, "table");
			TagRenderer.writeEndTag(lWriter, "div");
			TagRenderer.writeEndTag(lWriter, "td");


			// This spacer uses the same test as the scroll cell in the main row, so the top row
			// gets an extra right-hand cell exactly when the main row does. With AUTO, for
			// example, both rows get one.
			if (pScrollVerticalMode != ScrollingMode.NONE) {


				TagRenderer.writeBeginTag(lWriter, "td");
				String lForeignClass = "urSTScrlSpacer";
				TagRenderer.writeAttribute(lWriter, "class", lForeignClass, encode);
				TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeSpace(lWriter);
				TagRenderer.writeEndTag(lWriter, "td");
			}


			TagRenderer.writeEndTag(lWriter, "tr");
		}


		// The main row is always written, whatever the flags.
		TagRenderer.writeBeginTag(lWriter, "tr");
		TagRenderer.writeTagRightChar(lWriter);

		// The fixed-left cell gets no width, and its div clips overflowing content; pFixedLeftCols
		// must be non-null when the flag is set.
		if (pHasFixedLeftCols) {
			TagRenderer.writeBeginTag(lWriter, "td");
			TagRenderer.writeTagRightChar(lWriter);





			TagRenderer.writeBeginTag(lWriter, "div");
			 lStyleBuffer = new StringBuffer();
			String lStyleValueStr = "hidden";
			lStyleBuffer.append( "overflow:").append( lStyleValueStr).append( ";");
			
			
			if (lStyleBuffer.length() != 0) {
				TagRenderer.writeAttribute(lWriter, "style", lStyleBuffer.toString(), encode);
			}
			
			TagRenderer.writeTagRightChar(lWriter);
			ListIterator lListIterator = pFixedLeftCols.getListIterator();
			while (lListIterator.hasNext()) {
				IControl lItem = (IControl)lListIterator.next();
				if (lItem != null) {
					pManager.render(lItem);
				}
			}
			
			TagRenderer.writeEndTag(lWriter, "div");
			TagRenderer.writeEndTag(lWriter, "td");

		}


		TagRenderer.writeBeginTag(lWriter, "td");
		String lCustomAttr = null;
		lCustomAttr = "100%";
		if (!"".equals(lCustomAttr))
			TagRenderer.writeAttribute(lWriter, "width", lCustomAttr, encode);
		TagRenderer.writeTagRightChar(lWriter);


		TagRenderer.writeBeginTag(lWriter, "div");
		// The resulting style is "overflow:hidden;position:relative;height:100;width:100%;".
		// String.valueOf(100) adds no unit, so the height value is the bare "100".
		lStyleBuffer = new StringBuffer();
		String lStyleValueStr = "hidden";
		lStyleBuffer.append( "overflow:").append( lStyleValueStr).append( ";");
		lStyleValueStr = "relative";
		lStyleBuffer.append( "position:").append( lStyleValueStr).append( ";");
		lStyleValueStr = String.valueOf(100);
		lStyleBuffer.append( "height:").append( lStyleValueStr).append( ";");
		lStyleValueStr = "100%";
		lStyleBuffer.append( "width:").append( lStyleValueStr).append( ";");
		
		
		if (lStyleBuffer.length() != 0) {
			TagRenderer.writeAttribute(lWriter, "style", lStyleBuffer.toString(), encode);
		}
		
		TagRenderer.writeTagRightChar(lWriter);

		// pCols is always read, so it must be non-null even when there are no columns.
		ListIterator lListIterator = pCols.getListIterator();
		while (lListIterator.hasNext()) {
			IControl lItem = (IControl)lListIterator.next();
			if (lItem != null) {
				pManager.render(lItem);
			}
		}


		TagRenderer.writeEndTag(lWriter, "div");
		TagRenderer.writeEndTag(lWriter, "td");

		// The scroll cell exists only when the vertical mode is not NONE, which matches the spacer
		// cells in the top and bottom rows.
		if (pScrollVerticalMode != ScrollingMode.NONE) {

			TagRenderer.writeBeginTag(lWriter, "td");
			TagRenderer.writeTagRightChar(lWriter);



			TagRenderer.writeBeginTag(lWriter, "div");
			 lStyleBuffer = new StringBuffer();
			// AUTO maps to overflow-y:auto, BOTH to scroll and HIDE to hidden; any other non-NONE
			// mode adds no overflow-y, only the height. For example, BOTH yields
			// "overflow-y:scroll;height:100px;".
			if (pScrollVerticalMode == ScrollingMode.AUTO) {
				String lStyleValueStr2 = "auto";
				lStyleBuffer.append( "overflow-y:").append( lStyleValueStr2).append( ";");
			}
			else
				if (pScrollVerticalMode == ScrollingMode.BOTH) {
					String lStyleValueStr3 = "scroll";
					lStyleBuffer.append( "overflow-y:").append( lStyleValueStr3).append( ";");
				}
				else
					if (pScrollVerticalMode == ScrollingMode.HIDE) {
						String lStyleValueStr4 = "hidden";
						lStyleBuffer.append( "overflow-y:").append( lStyleValueStr4).append( ";");
					}
			
			String lStyleValueStr5 = "100px";
			lStyleBuffer.append( "height:").append( lStyleValueStr5).append( ";");
			String lForeignClass = "urScrl";
	
			// The class is written before the style, which is written only when the buffer is
			// non-empty. Here it never is, because the height is always appended.
			TagRenderer.writeAttribute(lWriter, "class", lForeignClass, encode);	
			
			if (lStyleBuffer.length() != 0) {
				TagRenderer.writeAttribute(lWriter, "style", lStyleBuffer.toString(), encode);
			}
			
			TagRenderer.writeTagRightChar(lWriter);


			// A 1-pixel-wide image whose height is pScrollingHeight sits inside the 100px-high
			// div, so the div's scrollable content is as tall as that value. The height attribute
			// is written even when it is empty.
			TagRenderer.writeBeginTag(lWriter, "img");
			lCustomAttr = "1"; 
			if (!"".equals(lCustomAttr))
				TagRenderer.writeAttribute(lWriter, "width", lCustomAttr, encode);
			lCustomAttr = pScrollingHeight; 
			TagRenderer.writeAttribute(lWriter, "height", lCustomAttr, encode);
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeEndTag(lWriter, "img");
			TagRenderer.writeEndTag(lWriter, "div");
			TagRenderer.writeEndTag(lWriter, "td");
		}


		TagRenderer.writeEndTag(lWriter, "tr");

		// The fixed bottom rows get a third row, laid out like the fixed top rows.
		if (pHasFixedBottomRows) {
			TagRenderer.writeBeginTag(lWriter, "tr");
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "td");
			TagRenderer.writeAttribute(lWriter, "width", "100%", encode);
			TagRenderer.writeTagRightChar(lWriter);

			TagRenderer.writeBeginTag(lWriter, "div");
			lStyleBuffer = new StringBuffer();
			lStyleBuffer.append( "overflow:").append( "hidden").append( ";");
			if (lStyleBuffer.length() != 0) {
				TagRenderer.writeAttribute(lWriter, "style", lStyleBuffer.toString(), encode);
			}
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "table");
			TagRenderer.writeAttribute(lWriter, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(lWriter, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(lWriter, "border", "0", encode);
			TagRenderer.writeAttribute(lWriter, "width", "100%", encode);
			TagRenderer.writeTagRightChar(lWriter);
			TagRenderer.writeBeginTag(lWriter, "tbody");
			TagRenderer.writeTagRightChar(lWriter);

			lListIterator = pFixedBottomRows.getListIterator();
			while (lListIterator.hasNext()) {
				IControl lItem = (IControl)lListIterator.next();
				if (lItem != null) {
					pManager.render(lItem);
				}
			}

			TagRenderer.writeEndTag(lWriter, "tbody");
			TagRenderer.writeEndTag(lWriter, "table");
			TagRenderer.writeEndTag(lWriter, "div");
			TagRenderer.writeEndTag(lWriter, "td");

			// This is the same spacer rule as for the top row, keeping the bottom row's cell count
			// in line with the main row.
			if (pScrollVerticalMode != ScrollingMode.NONE) {
				TagRenderer.writeBeginTag(lWriter, "td");
				TagRenderer.writeAttribute(lWriter, "class", "urSTScrlSpacer", encode);
				TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeSpace(lWriter);
				TagRenderer.writeEndTag(lWriter, "td");
			}
			TagRenderer.writeEndTag(lWriter, "tr");
		}
		// Closes the outer tbody and table opened at the start, after all optional rows.
		TagRenderer.writeEndTag(lWriter, "tbody");
		TagRenderer.writeEndTag(lWriter, "table");

	}


}
