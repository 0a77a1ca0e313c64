/*
 * Renders a flow layout as an outer span whose items are laid out inline, each item in its own
 * span around its child control. renderFlowLayoutFragment writes the outer span, iterates the item
 * collection in list order and calls renderFlowLayoutItemFragment per item, passing the wrapping
 * flag down. That flag decides both the outer markup and whether each item ends with a wbr
 * element, and child controls are rendered through manager.render into the same writer.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFlowLayout;
import com.sap.ur.controls.IFlowLayoutItem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class FlowLayoutRenderer extends AbstractRenderer {

	@Override public void render(IControl element, IRenderManager manager) {
		IFlowLayout pControl = (IFlowLayout) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);

		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls) {
			out.print("<!--URC:" + name+"-->");
		}
		renderFlowLayoutFragment(manager, pControl, pControl.getId(), pControl.getWrapping(), pControl.getFlowLayoutItems());
		if(markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 *
	 * Renders the whole Flowlayout
	 *
	 * @param manager
	 * @param pControl
	 * @param pId
	 * @param pWrapping
	 * @param pFlowLayoutItems
	 */
	public void renderFlowLayoutFragment(IRenderManager manager, IControl pControl, String pId, boolean pWrapping, ICollection pFlowLayoutItems) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;

		// Without wrapping, the outer span carries the ct marker and a white-space:nowrap style so
		// items stay on one line; with wrapping, it carries only the id, and line breaks are
		// allowed by the wbr elements each item writes.
		if (pWrapping == false) {
			TagRenderer.writeBeginTag(out, "span");

			/** style **/
			_style_collector = new StringBuffer();

			/** id **/
			String id = pId;
			if(!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}

			/** ct **/
			String ct = "FlowLayout";
			TagRenderer.writeAttribute(out, "ct", ct, encode);

			/** whiteSpace **/
			String whiteSpace = "nowrap";
			_style_collector.append("white-space:").append(whiteSpace).append(";");

			if(_style_collector.length() != 0) {
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			/** flowLayoutItems **/
			ListIterator iter = pFlowLayoutItems.getListIterator();
			// Items are rendered in the collection's iteration order; an empty collection yields
			// an empty span.
			while (iter.hasNext()) {
				IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();

				renderFlowLayoutItemFragment(manager, pControl, pWrapping, pItem);
			}

			TagRenderer.writeEndTag(out, "span");
		} else {
			TagRenderer.writeBeginTag(out, "span");

			/** id **/
			String id = pId;
			if(!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}

			TagRenderer.writeTagRightChar(out);

			/** flowLayoutItems **/
			ListIterator iter = pFlowLayoutItems.getListIterator();
			while (iter.hasNext()) {
				IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();

				renderFlowLayoutItemFragment(manager, pControl, pWrapping, pItem);
			}

			TagRenderer.writeEndTag(out, "span");
		}
	}

	/**
	 *
	 * Renders one FlowLayout item
	 *
	 * @param manager
	 * @param pControl
	 * @param pWrapping
	 * @param pFlowLayoutItem
	 */
	public void renderFlowLayoutItemFragment(IRenderManager manager, IControl pControl, boolean pWrapping, IFlowLayoutItem pFlowLayoutItem) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = true;

		// Only when all four paddings are empty strings is the padding style skipped entirely; any
		// non-empty side sends the item to the branch that builds a padding style.
		if (pFlowLayoutItem.getPaddingTop().equals("") &&
			pFlowLayoutItem.getPaddingLeft().equals("") &&
			pFlowLayoutItem.getPaddingBottom().equals("") &&
			pFlowLayoutItem.getPaddingRight().equals("")) {

			/*****************************************************************************************************************************
			 * if there is no padding set for the FlowLayoutItem, do not render the style "padding"                                      *
			 *****************************************************************************************************************************/
			TagRenderer.writeBeginTag(out, "span");
			/** class */
			TagRenderer.writeAttribute(out, "class", "urLinStd", encode);

			/** id **/
			String id = pFlowLayoutItem.getId();

			if(!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
			}

			TagRenderer.writeTagRightChar(out);

			/*** pControl ***/
			if (pFlowLayoutItem.getControl() != null) {
				manager.render(pFlowLayoutItem.getControl());
			}

			// When wrapping, a wbr after the child inside the item span marks a break opportunity
			// between items.
			if (pWrapping) {
				TagRenderer.writeBeginTag(out, "wbr");
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "wbr");
			}

			TagRenderer.writeEndTag(out, "span");
		} else {
			TagRenderer.writeBeginTag(out, "span");
			/** class */
			TagRenderer.writeAttribute(out, "class", "urLinStd", encode);

			/** style **/
			_style_collector = new StringBuffer();

			/** paddingTop **/
			String paddingTop = String.valueOf("0px");
			// Each side defaults to "0px" and takes the item's value only when it is non-null,
			// non-empty and not the literal text "null".
			if(pFlowLayoutItem.getPaddingTop() != null && pFlowLayoutItem.getPaddingTop().equals("") == false && pFlowLayoutItem.getPaddingTop().equals("null") == false){
				paddingTop = pFlowLayoutItem.getPaddingTop();
			}

			// A side equal to "0px" is left out, so top "5px" with the other sides empty gives
			// "padding-top:5px;"; sides are appended in top, right, bottom, left order.
			if(!"0px".equals(paddingTop)){
        		_style_collector.append("padding-top").append(":").append(paddingTop).append(";");
			}

			/** paddingRight **/
			String paddingRight = String.valueOf("0px");
			if(pFlowLayoutItem.getPaddingRight() != null && pFlowLayoutItem.getPaddingRight().equals("") == false && pFlowLayoutItem.getPaddingRight().equals("null") == false){
				paddingRight = pFlowLayoutItem.getPaddingRight();
			}

			if(!"0px".equals(paddingRight)){
        		_style_collector.append("padding-right").append(":").append(paddingRight).append(";");
			}

			/** paddingBottom **/
			String paddingBottom = String.valueOf("0px");
			if(pFlowLayoutItem.getPaddingBottom() != null && pFlowLayoutItem.getPaddingBottom().equals("") == false && pFlowLayoutItem.getPaddingBottom().equals("null") == false){
				paddingBottom = pFlowLayoutItem.getPaddingBottom();
			}

			if(!"0px".equals(paddingBottom)){
        		_style_collector.append("padding-bottom").append(":").append(paddingBottom).append(";");
			}

			/** paddingLeft **/
			String paddingLeft = String.valueOf("0px");
			if(pFlowLayoutItem.getPaddingLeft() != null && pFlowLayoutItem.getPaddingLeft().equals("") == false && pFlowLayoutItem.getPaddingLeft().equals("null") == false){
				paddingLeft = pFlowLayoutItem.getPaddingLeft();
			}

			if(!"0px".equals(paddingLeft)){
        	    _style_collector.append("padding-left").append(":").append(paddingLeft).append(";");
			}

			// If every side resolves to "0px", for instance all set to "0px", the buffer stays
			// empty and no style attribute is written.
			if(_style_collector.length() != 0){
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			/*** pControl ***/
			if (pFlowLayoutItem.getControl() != null) {
				manager.render(pFlowLayoutItem.getControl());
			}

			if (pWrapping) {
				TagRenderer.writeBeginTag(out, "wbr");
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "wbr");
			}

			TagRenderer.writeEndTag(out, "span");
		}
	}
}
