/*
 * Renders a flow layout control as a span that holds each item's child control in collection
 * order. Optional marker comments around the output depend on whether the render context has
 * control marking enabled. render hands the control's id and item collection to
 * renderFlowLayoutFragment, which opens the span and calls renderFlowLayoutItemFragment once per
 * item. An item is wrapped in its own padded span only when at least one padding is non-empty.
 * Child controls go back through manager.render, so their markup is written inline into the same
 * writer inside the open span.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFlowLayout;
import com.sap.ur.controls.IFlowLayoutItem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class FlowLayoutRenderer extends AbstractRenderer {

	public void render(IControl element, IRenderManager manager) {
		IFlowLayout pControl = (IFlowLayout) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the simple class name after the last dot: for "a.b.Foo" lastIndexOf gives 3,
		// so substring(4) yields "Foo"; a name without dots gives -1 + 1 = 0 and is kept whole.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();

		// The opening marker here and the closing one below are guarded by the same flag, so they
		// are written together or not at all.
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		renderFlowLayoutFragment(manager, pControl, pControl.getId(),
				pControl.getWrapping(), pControl.getFlowLayoutItems());

		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	public void renderFlowLayoutFragment(IRenderManager manager,
			IControl pControl, String pId, boolean pWrapping,
			ICollection pFlowLayoutItems) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		com.sap.ur.TagRenderer.writeBeginTag(out, "span");

		String id;
		id = pId;

		// An empty id leaves the span without an id attribute.
		if ((!"".equals(id))) {
			com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
		}

		String ctValue = "FL";
		com.sap.ur.TagRenderer.writeAttribute(out, "ct", ctValue, encode);

		String cssClass = "urFlowLayout";
		com.sap.ur.TagRenderer.writeAttribute(out, "class", cssClass, encode);

		// The tag must be closed before the items are written so that their markup lands inside
		// the span.
		com.sap.ur.TagRenderer.writeTagRightChar(out);

		// An empty collection still produces an empty span.
		for (java.util.ListIterator iter = pFlowLayoutItems.getListIterator(); iter
				.hasNext();) {
			IFlowLayoutItem pItem = (IFlowLayoutItem) iter.next();
			renderFlowLayoutItemFragment(manager, pControl, pWrapping, pItem);

		}
		com.sap.ur.TagRenderer.writeEndTag(out, "span");
	}

	public void renderFlowLayoutItemFragment(IRenderManager manager,
			IControl pControl, boolean pWrapping, IFlowLayoutItem pFlowLayoutItem) {
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		// When all four paddings are empty strings, no wrapper span is written, so the item's own
		// id is not emitted either.
		if (pFlowLayoutItem.getPaddingTop().equals("")
				&& pFlowLayoutItem.getPaddingLeft().equals("")
				&& pFlowLayoutItem.getPaddingBottom().equals("")
				&& pFlowLayoutItem.getPaddingRight().equals("")) {
			{
				// An item without a control writes nothing in this branch.
				if (pFlowLayoutItem.getControl() != null) {
					manager.render(pFlowLayoutItem.getControl());
				}
			}

		} else {
			com.sap.ur.TagRenderer.writeBeginTag(out, "span");

			_style_collector = new StringBuffer();

			String id;
			id = pFlowLayoutItem.getId();

			if ((!"".equals(id))) {
				com.sap.ur.TagRenderer.writeAttribute(out, "id", id, encode);
			}

			{
				// Each side defaults to 0px and takes the item's value only when it is non-null,
				// non-empty and not the literal text "null"; with top "5px" and the rest empty,
				// the style becomes
				// "padding-top:5px;padding-bottom:0px;padding-left:0px;padding-right:0px;".
				String var;
				var = String.valueOf("0px");
				if ((pFlowLayoutItem.getPaddingTop() != null
						&& !pFlowLayoutItem.getPaddingTop().equals("") && !pFlowLayoutItem
						.getPaddingTop().equals("null"))) {
					var = pFlowLayoutItem.getPaddingTop();
				}
				_style_collector.append("padding-top:").append(var).append(";");
			}

			{
				String var;
				var = String.valueOf("0px");
				if ((pFlowLayoutItem.getPaddingBottom() != null
						&& !pFlowLayoutItem.getPaddingBottom().equals("") && !pFlowLayoutItem
						.getPaddingBottom().equals("null"))) {
					var = pFlowLayoutItem.getPaddingBottom();
				}
				_style_collector.append("padding-bottom:").append(var).append(
						";");
			}

			{
				String var;
				var = String.valueOf("0px");
				if ((pFlowLayoutItem.getPaddingLeft() != null
						&& !pFlowLayoutItem.getPaddingLeft().equals("") && !pFlowLayoutItem
						.getPaddingLeft().equals("null"))) {
					var = pFlowLayoutItem.getPaddingLeft();
				}
				_style_collector.append("padding-left:").append(var).append(";");
			}

			{
				String var;
				var = String.valueOf("0px");
				if ((pFlowLayoutItem.getPaddingRight() != null
						&& !pFlowLayoutItem.getPaddingRight().equals("") && !pFlowLayoutItem
						.getPaddingRight().equals("null"))) {
					var = pFlowLayoutItem.getPaddingRight();
				}
				_style_collector.append("padding-right:").append(var).append(
						";");
			}

			// All four declarations have been appended by this point, so the collector is never
			// empty here.
			if ((_style_collector.length() != 0)) {
				com.sap.ur.TagRenderer.writeAttribute(out, "style",
						_style_collector.toString(), encode);
			}

			com.sap.ur.TagRenderer.writeTagRightChar(out);

			// The child is rendered after the opening tag is closed and before the end tag, so it
			// sits inside the padded span.
			if (pFlowLayoutItem.getControl() != null) {
				manager.render(pFlowLayoutItem.getControl());
			}
			com.sap.ur.TagRenderer.writeEndTag(out, "span");
		}
	}

}
