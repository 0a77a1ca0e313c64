/*
 * Writes the HTML for a scrollable table body: an outer borderless, full-width table with an
 * optional row of fixed top rows, a middle row, and an optional row of fixed bottom rows. The
 * middle row holds optional fixed left columns, the main columns area and, when vertical scrolling
 * is on, a scroller cell. render reads the control's properties, optionally wraps the output in
 * URC marker comments, and hands everything to renderSapTableScrollingBodyFragment. That method
 * writes tags in document order through TagRenderer and asks the render manager to render each
 * child control in place. The has-flags decide which sections appear; the vertical scrolling mode
 * decides whether spacer and scroller cells are written.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableScrollingBody;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class SapTableScrollingBodyRenderer extends AbstractRenderer {
	public void render(final IControl pControl, final IRenderManager pRenderManager) {
		final ISapTableScrollingBody pElement = (ISapTableScrollingBody)pControl;
		final PrintWriter out = pRenderManager.getWriter();
		// Reduces the class name to its simple name, e.g. "a.b.Foo" becomes "Foo"; with no dot,
		// lastIndexOf gives -1 and substring(0) keeps the whole name.
		String fullName = pControl.getClass().getName();
		int idx = fullName.lastIndexOf('.');
		fullName = fullName.substring(idx + 1);
		boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		// The <!--URC:name--> and <!--/URC--> markers are written only when the render context
		// enables control marking, and they bracket exactly the fragment output.
		if (markControls) {
			out.print("<!--URC:" + fullName + "-->");
		}

		// Each section gets both its collection and its has-flag; the fragment checks only the
		// flag, so a flag set to true with an empty collection still writes that section's wrapper
		// markup.
		this.renderSapTableScrollingBodyFragment(pRenderManager, pElement, pElement.getFixedTopRows(), pElement.getHasFixedTopRows(), pElement.getFixedLeftCols(), pElement.getHasFixedLeftCols(), pElement.getFixedBottomRows(), pElement.getHasFixedBottomRows(), pElement.getCols(), pElement.getScrollVerticalMode(), pElement.getScrollHorizontal(), pElement.getScrollingHeight());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Precondition: a fixed collection must be non-null whenever its has-flag is true, and pCols
	 * must always be non-null because it is iterated unconditionally; pScrollingHeight becomes the
	 * height attribute of the scroller's image.
	 */
	public void renderSapTableScrollingBodyFragment(final IRenderManager pRenderManager, final IControl pControl, final ICollection pFixedTopRows, final boolean pHasFixedTopRows, final ICollection pFixedLeftCols, final boolean pHasFixedLeftCols, final ICollection pFixedBottomRows, final boolean pHasFixedBottomRows, final ICollection pCols, final com.sap.ur.enumerations.ScrollingMode pScrollVerticalMode, final com.sap.ur.enumerations.ScrollingMode pScrollHorizontal, final java.lang.String pScrollingHeight) {
		pRenderManager.getSystemObject();
		final PrintWriter out = pRenderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		// HTML encoding stays off for every attribute written here.
		boolean encode = false;

		// The outer table gets the same fixed attributes as the inner tables: no padding, spacing
		// or border, and full width.
		TagRenderer.writeBeginTag(out, "table");

		
		// write cellpadding, cellspacing, border and width attributes as fixed values
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");

		TagRenderer.writeTagRightChar(out);

		// if there are fixed top rows then render them
		if (pHasFixedTopRows) {
			// The top section is one row with a full-width cell, whose hidden-overflow div holds a
			// nested table; the child controls are rendered into that table's tbody.
			TagRenderer.writeBeginTag(out, "tr");

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			
			TagRenderer.writeAttribute(out, "width", "100%", encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "div");

			// A fresh buffer is created for every div, so style text from one section never
			// carries into the next.
			_style_collector = new StringBuffer();

			String overflow = "hidden";
			_style_collector.append("overflow:").append(overflow).append(";");

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "table");

			
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tbody");

			TagRenderer.writeTagRightChar(out);

			// Children are rendered in collection order, and null entries are skipped rather than
			// failing.
			ListIterator iter = pFixedTopRows.getListIterator();

			while (iter.hasNext()) {
				final IControl pFixedTopRow = (IControl)iter.next();
				if (pFixedTopRow != null) {
					pRenderManager.render(pFixedTopRow);
				}
			}

			TagRenderer.writeEndTag(out, "tbody");

			TagRenderer.writeEndTag(out, "table");

			TagRenderer.writeEndTag(out, "div");

			TagRenderer.writeEndTag(out, "td");

			// spacer cell
			if (pScrollVerticalMode != ScrollingMode.NONE) {
				// The spacer cell is written only when vertical scrolling is not NONE, so this row
				// gets a cell in the position of the scroller cell in the middle row; writeSpace
				// gives the cell content.
				TagRenderer.writeBeginTag(out, "td");

				TagRenderer.writeAttribute(out, "class", "urSTScrlSpacer", encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeSpace(out);

				TagRenderer.writeEndTag(out, "td");
			}

			TagRenderer.writeEndTag(out, "tr");
		}

		// The middle row is always written, whatever the has-flags say.
		TagRenderer.writeBeginTag(out, "tr");

		TagRenderer.writeTagRightChar(out);

		// render fixed left columns
		if (pHasFixedLeftCols) {
			// Fixed left columns get their own cell ahead of the main cell, and their children go
			// straight into a hidden-overflow div, with no nested table as in the top and bottom
			// sections.
			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "div");

			_style_collector = new StringBuffer();

			String overflow = "hidden";
			_style_collector.append("overflow:").append(overflow).append(";");

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			ListIterator iter = pFixedLeftCols.getListIterator();

			while (iter.hasNext()) {
				final IControl pFixedLeftCol = (IControl)iter.next();
				if (pFixedLeftCol != null) {
					pRenderManager.render(pFixedLeftCol);
				}
			}

			TagRenderer.writeEndTag(out, "div");

			TagRenderer.writeEndTag(out, "td");
		}

		TagRenderer.writeBeginTag(out, "td");

		
		TagRenderer.writeAttribute(out, "width", "100%", encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "div");

		// For the main area the buffer ends up as
		// "overflow:hidden;position:relative;height:100;width:100%;".
		_style_collector = new StringBuffer();

		String overflow = "hidden";
		_style_collector.append("overflow:").append(overflow).append(";");

		String position = "relative";
		_style_collector.append("position:").append(position).append(";");

		String height = String.valueOf(100);
		_style_collector.append("height:").append(height).append(";");

		String width = "100%";
		_style_collector.append("width:").append(width).append(";");

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		// The main columns are rendered into the relative-positioned div in collection order,
		// again skipping nulls.
		ListIterator iter = pCols.getListIterator();

		while (iter.hasNext()) {
			final IControl pCol = (IControl)iter.next();
			if (pCol != null) {
				pRenderManager.render(pCol);
			}
		}

		TagRenderer.writeEndTag(out, "div");

		TagRenderer.writeEndTag(out, "td");

		// scroller goes here
		if (pScrollVerticalMode != ScrollingMode.NONE) {
			// The scroller cell is written only when vertical scrolling is not NONE.
			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "div");

			_style_collector = new StringBuffer();
			// AUTO maps to overflow-y:auto, BOTH to scroll and HIDE to hidden; any other non-NONE
			// mode gets no overflow-y, only the height. For example, BOTH yields
			// "overflow-y:scroll;height:100px;".
			if(pScrollVerticalMode == ScrollingMode.AUTO) {
				String overflowY = "auto";
				_style_collector.append("overflow-y:").append(overflowY).append(";");
			}
			else if(pScrollVerticalMode == ScrollingMode.BOTH) {
				String overflowY = "scroll";
				_style_collector.append("overflow-y:").append(overflowY).append(";");
			}
			else if(pScrollVerticalMode == ScrollingMode.HIDE) {
				String overflowY = "hidden";
				_style_collector.append("overflow-y:").append(overflowY).append(";");
			}
			String scrollerHeight = "100px";
			_style_collector.append("height:").append(scrollerHeight).append(";");
			String scrollerClass = "urScrl";
			TagRenderer.writeAttribute(out, "class", scrollerClass, encode);
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			// The image inside the 100px-high scroller div is 1 pixel wide and pScrollingHeight
			// tall, so the div's scroll range follows pScrollingHeight.
			TagRenderer.writeBeginTag(out, "img");

			TagRenderer.writeAttribute(out, "width", "1", encode);

			String imgHeight = pScrollingHeight;

			TagRenderer.writeAttribute(out, "height", imgHeight, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeEndTag(out, "div");

			TagRenderer.writeEndTag(out, "td");
		}

		TagRenderer.writeEndTag(out, "tr");

		// if there are fixed bottom rows then render them like the fixed top rows
		if (pHasFixedBottomRows) {
			// The bottom section repeats the top-section layout, with the fixed bottom rows as
			// children.
			TagRenderer.writeBeginTag(out, "tr");

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "width", "100%", encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "div");

			_style_collector = new StringBuffer();

			// Reuses the overflow local declared for the main cell, which still holds "hidden".
			_style_collector.append("overflow:").append(overflow).append(";");

			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "table");

			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tbody");

			TagRenderer.writeTagRightChar(out);

			// Reuses the iterator variable left over from the main columns loop.
			iter = pFixedBottomRows.getListIterator();

			while (iter.hasNext()) {
				final IControl pFixedBottomRow = (IControl)iter.next();
				if (pFixedBottomRow != null) {
					pRenderManager.render(pFixedBottomRow);
				}
			}

			TagRenderer.writeEndTag(out, "tbody");

			TagRenderer.writeEndTag(out, "table");

			TagRenderer.writeEndTag(out, "div");

			TagRenderer.writeEndTag(out, "td");

			// spacer cell
			if (pScrollVerticalMode != ScrollingMode.NONE) {
				// The same spacer rule as in the top row applies here.
				TagRenderer.writeBeginTag(out, "td");

				TagRenderer.writeAttribute(out, "class", "urSTScrlSpacer", encode);

				TagRenderer.writeTagRightChar(out);

				TagRenderer.writeSpace(out);

				TagRenderer.writeEndTag(out, "td");
			}

			TagRenderer.writeEndTag(out, "tr");
		}

		// Closes the outer tbody and table that were opened at the start of the method.
		TagRenderer.writeEndTag(out, "tbody");

		TagRenderer.writeEndTag(out, "table");
	}
}
