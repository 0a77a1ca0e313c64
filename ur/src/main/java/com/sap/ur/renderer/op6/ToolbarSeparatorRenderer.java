/*
 * Renders a toolbar separator as an outer span carrying id, type and show/collapse state, holding
 * one empty inner span whose class gives the standard or transparent look. render can wrap the
 * output in marker comments and passes the separator's properties to
 * renderToolbarSeparatorFragment.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarSeparator;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * The Class ToolbarSeparatorRenderer.
 */
public class ToolbarSeparatorRenderer extends AbstractRenderer
{

	/**
	 * Render.
	 * 
	 * @param element
	 *            the element
	 * @param manager
	 *            the manager
	 */
	public void render(IControl element, IRenderManager manager)
	{
		IToolbarSeparator pControl = (IToolbarSeparator) element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		// Keeps only the simple class name of the control for the marker comment, so a.b.Foo
		// yields "<!--URC:Foo-->".
		name = name.substring(name.lastIndexOf('.') + 1);

		// start render control
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());

		// render control
		renderToolbarSeparatorFragment(manager, pControl, pControl.getId(), pControl.getTransparent(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getVisibility());

		// end render control
		if (markControls)
			out.print("<!--/URC-->");
	}

	/**
	 * Render toolbar separator fragment.
	 * 
	 * @param manager
	 *            the manager
	 * @param pControl
	 *            the control
	 * @param pId
	 *            the id
	 * @param pTransparent
	 *            the transparent
	 * @param pHasShowAlwaysState
	 *            the has show always state
	 * @param pShow
	 *            the show
	 * @param pVisibility
	 *            the visibility
	 */
	public void renderToolbarSeparatorFragment(IRenderManager manager, IControl pControl, String pId, boolean pTransparent, boolean pHasShowAlwaysState, boolean pShow, Visibility pVisibility)
	{
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		String _tag_text;
		String _tag_text1;
		String _tag_text2;
		String _tag_text3;
		String _tag_text4;
		String _tag_text5;
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "span");
		_tag_text = "urTbarItm";
		TagRenderer.writeAttribute(out, "class", _tag_text, encode);

		_style_collector = new StringBuffer();

		// BLANK keeps the separator's space but hides it; the rule waits in the collector until
		// the single style attribute is written.
		if (pVisibility == Visibility.BLANK)
		{
			String visibility = "hidden";
			_style_collector.append("visibility:").append(visibility).append(";");
		}

		_tag_text1 = pId;
		// Unlike the toolbar and the link, the separator's outer span takes the bare id with no
		// "-r"; an empty id writes no attribute.
		if (!"".equals(_tag_text1))
			TagRenderer.writeAttribute(out, "id", _tag_text1, encode);

		_tag_text2 = "TSEP";
		TagRenderer.writeAttribute(out, "ct", _tag_text2, encode);

		_tag_text3 = "O6";
		TagRenderer.writeAttribute(out, "device", _tag_text3, encode);

		// The show attribute is written in both cases; hiding adds display:none, so BLANK plus
		// hidden gives "visibility:hidden;display:none;".
		if (pShow == true)
		{
			String showValue = "true";
			TagRenderer.writeAttribute(out, "show", showValue, encode);
		}

		else
		{
			String showValue = "false";
			TagRenderer.writeAttribute(out, "show", showValue, encode);
			String displayValue = "none";
			_style_collector.append("display:").append(displayValue).append(";");
		}

		// cancollapse is the inverse of the show-always flag.
		if (pHasShowAlwaysState == true)
		{
			String collapseValue = "false";
			TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
		}

		else
		{
			String collapseValue = "true";
			TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
		}

		// The style is written only if a rule was collected, and it must come before the tag is
		// closed.
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);

		// The inner span has no content; its class alone draws the separator, urTbarSepTrans when
		// transparent and urTbarSep otherwise.
		if (pTransparent)
		{
			TagRenderer.writeBeginTag(out, "span");
			_tag_text4 = "urTbarSepTrans";
			TagRenderer.writeAttribute(out, "class", _tag_text4, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "span");
		}

		else
		{
			TagRenderer.writeBeginTag(out, "span");
			_tag_text5 = "urTbarSep";
			TagRenderer.writeAttribute(out, "class", _tag_text5, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "span");
		}

		TagRenderer.writeEndTag(out, "span");

	}

}
