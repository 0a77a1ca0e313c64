/*
 * Renders a toolbar link control as HTML to the render manager's writer. render casts the control,
 * can wrap the output in marker comments, and passes every link property to
 * renderToolbarLinkFragment. That method writes an outer span carrying visibility, show and
 * collapse state, then picks a wrapper from the nested and wrapping flags. Every wrapper path
 * calls renderToolbarLinkInnerFragment, which writes the anchor with its class, title, href and
 * click handler, then a body of escaped text, a caption or a child control. The outer span's id is
 * the control id plus "-r", while the anchor carries the bare id.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarLink;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class ToolbarLinkRenderer.
 */
public class ToolbarLinkRenderer extends AbstractRenderer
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
		// The cast throws ClassCastException if a control that is not an IToolbarLink is passed
		// here.
		IToolbarLink pControl = (IToolbarLink) element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		// Keeps only the simple name of the control's implementation class, so a class a.b.Foo
		// yields the marker "<!--URC:Foo-->"; the closing "<!--/URC-->" is printed under the same
		// flag after the fragment.
		name = name.substring(name.lastIndexOf('.') + 1);

		// start render control
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());

		// render control
		renderToolbarLinkFragment(manager, pControl, pControl.getId(), pControl.getTarget(), pControl.getReference(), pControl.getTooltip(), pControl.getContent(), pControl.getText(), pControl.getIsTextLink(), pControl.getEnabled(), pControl.getHasReference(), pControl.getHasLinkCaption(), pControl.getLinkCaption(),
				pControl.getWrapping(), pControl.getIsNested(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getTextDirection(), pControl.getVisibility());

		// end render control
		if (markControls)
			out.print("<!--/URC-->");
	}

	/**
	 * Render toolbar link fragment.
	 * 
	 * @param manager
	 *            the manager
	 * @param pControl
	 *            the control
	 * @param pId
	 *            the id
	 * @param pTarget
	 *            the target
	 * @param pReference
	 *            the reference
	 * @param pTooltip
	 *            the tooltip
	 * @param pContent
	 *            the content
	 * @param pText
	 *            the text
	 * @param pIsTextLink
	 *            the is text link
	 * @param pEnabled
	 *            the enabled
	 * @param pHasReference
	 *            the has reference
	 * @param pHasLinkCaption
	 *            the has link caption
	 * @param pLinkCaption
	 *            the link caption
	 * @param pWrapping
	 *            the wrapping
	 * @param pIsNested
	 *            the is nested
	 * @param pHasShowAlwaysState
	 *            the has show always state
	 * @param pShow
	 *            the show
	 * @param pTextDirection
	 *            the text direction
	 * @param pVisibility
	 *            the visibility
	 */
	public void renderToolbarLinkFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip, IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, ICaption pLinkCaption,
			boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow, ForcedTextDirection pTextDirection, Visibility pVisibility)
	{
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _tag_name;
		String _tag_text;
		String _tag_text1;
		String _tag_text2;
		StringBuffer _style_collector = new StringBuffer();
		// Fixed literals on the outer span are written without encoding.
		boolean encode = false;

		_tag_name = new StringBuffer();
		TagRenderer.writeBeginTag(out, "span");
		_tag_text = "urTbarItmLnk";
		TagRenderer.writeAttribute(out, "class", _tag_text, encode);

		// Style rules are gathered here and written as one style attribute, and only if at least
		// one rule was added.
		_style_collector = new StringBuffer();

		// BLANK hides the link but keeps its space; if the link is also not shown, the style
		// becomes "visibility:hidden;display:none;".
		if (pVisibility == Visibility.BLANK)
		{
			String visibility = "hidden";
			_style_collector.append("visibility:").append(visibility).append(";");
		}

		// The show attribute is written in both cases; hiding also adds display:none so the item
		// takes up no space.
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

		// cancollapse is the inverse of the show-always flag: a link that must always show gets
		// cancollapse="false", and any other link gets "true".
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

		// For id "tb1" the outer span gets "tb1-r"; an empty id gives exactly "-r", which the
		// check below drops, so no id attribute is written.
		_tag_name.append(pId).append("-r");
		String id = _tag_name.toString();

		if (!"-r".equals(id))
			TagRenderer.writeAttribute(out, "id", id, encode);
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		// The opening tag is closed only after the style attribute, so every outer-span attribute
		// must be written before this point.
		TagRenderer.writeTagRightChar(out);

		// There are four layouts. Nested and not wrapping gives a urFontStd span styled
		// white-space:nowrap. Nested and wrapping gives the same span without a style. Not nested
		// and not wrapping gives a nobr element. Not nested and wrapping gives the bare anchor.
		// Each closes its own wrapper before the outer span closes.
		if (pIsNested)
		{
			if (pWrapping == false)
			{

				TagRenderer.writeBeginTag(out, "span");
				_tag_text1 = "urFontStd";
				TagRenderer.writeAttribute(out, "class", _tag_text1, encode);

				// A fresh collector keeps the outer span's visibility and display rules out of
				// this inner span's style.
				_style_collector = new StringBuffer();
				String whiteSpace = "nowrap";
				_style_collector.append("white-space:").append(whiteSpace).append(";");
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				TagRenderer.writeTagRightChar(out);

				renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
				TagRenderer.writeEndTag(out, "span");
			}

			else
			{
				TagRenderer.writeBeginTag(out, "span");
				_tag_text2 = "urFontStd";
				TagRenderer.writeAttribute(out, "class", _tag_text2, encode);
				TagRenderer.writeTagRightChar(out);

				renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
				TagRenderer.writeEndTag(out, "span");
			}
		}

		else
		{

			if (pWrapping == false)
			{
				TagRenderer.writeBeginTag(out, "nobr");
				TagRenderer.writeTagRightChar(out);
				renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
				TagRenderer.writeEndTag(out, "nobr");
			}

			else
			{
				renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
			}
		}

		// Closes the outer span opened at the top, after whichever wrapper was written.
		TagRenderer.writeEndTag(out, "span");

	}

	/**
	 * Render toolbar link inner fragment.
	 * 
	 * @param manager
	 *            the manager
	 * @param pControl
	 *            the control
	 * @param pId
	 *            the id
	 * @param pTarget
	 *            the target
	 * @param pReference
	 *            the reference
	 * @param pTooltip
	 *            the tooltip
	 * @param pContent
	 *            the content
	 * @param pText
	 *            the text
	 * @param pIsTextLink
	 *            the is text link
	 * @param pEnabled
	 *            the enabled
	 * @param pHasReference
	 *            the has reference
	 * @param pHasLinkCaption
	 *            the has link caption
	 * @param pLinkCaption
	 *            the link caption
	 * @param pWrapping
	 *            the wrapping
	 * @param pIsNested
	 *            the is nested
	 * @param pHasShowAlwaysState
	 *            the has show always state
	 * @param pShow
	 *            the show
	 * @param pTextDirection
	 *            the text direction
	 */
	public void renderToolbarLinkInnerFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip, IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, ICaption pLinkCaption,
			boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow, ForcedTextDirection pTextDirection)
	{
		// pSystem supplies the accessibility (508) flag, which decides how the title is built, and
		// the RTL flag, which decides whether a forced text direction needs a dir attribute.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _tag_text;
		String _tag_text1;
		String _tag_text2;
		String _tag_text3;
		String _tag_text4;
		List paramList;
		List paramList1;
		StringBuffer _tag_text11;
		String _tag_text12;
		String _tag_text13;
		String _tag_text14;
		String _tag_text15;
		String _tag_text16;
		String _tag_text17;
		String _tag_text18;
		String _tag_text21;
		List paramList2;
		List paramList3;
		StringBuffer _tag_text26;
		String _tag_text27;
		// Fixed literals are written unencoded; the title, href and target are written with
		// encoding turned on.
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "a");
		// Enabled links get class urTbarLnk and a click handler; disabled links get urTbarLnkDsbl,
		// a placeholder href and no onclick.
		if (pEnabled)
		{
			_tag_text = new StringBuffer();
			_tag_text.append("urTbarLnk");
			TagRenderer.writeAttribute(out, "class", _tag_text, encode);
		}

		else
		{
			_tag_text11 = new StringBuffer();
			_tag_text11.append("urTbarLnkDsbl");
			TagRenderer.writeAttribute(out, "class", _tag_text11, encode);
		}

		// The anchor takes the bare id, not the "-r" form used by the outer span; an empty id
		// writes no attribute.
		_tag_text1 = pId;
		if (!"".equals(_tag_text1))
			TagRenderer.writeAttribute(out, "id", _tag_text1, encode);

		_tag_text2 = "ToolbarLink";
		TagRenderer.writeAttribute(out, "ct", _tag_text2, encode);
		// In accessibility mode the title is always a translated sentence built from the link
		// text, the link role key, the tooltip when one is set, and a state key. Outside that mode
		// the plain tooltip becomes the title, and only when it is not empty.
		if (pSystem.getIs508())
		{

			// A tabindex of 0 keeps a disabled link in the keyboard tab order so its title can
			// still be reached; the ti attribute gets the same value.
			if (!pEnabled)
			{
				_tag_text3 = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", _tag_text3, encode);
				_tag_text4 = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", _tag_text4, encode);
				_tag_text26 = new StringBuffer();

				// An empty tooltip selects #SAPUR_LINK_WHL with three parameters. Otherwise
				// #SAPUR_LINK_WHLTT takes four, with the tooltip placed third, before the state
				// key. Both use the render context's locale.
				if (pTooltip.equals(""))

				{
					paramList3 = new ArrayList();
					paramList3.add(pText);
					paramList3.add("#SAPUR_LINK");
					paramList3.add("#SAPUR_DISABLED");
					_tag_text26.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList3, manager.getRenderContext().getLocale()));
				}

				else
				{
					paramList1 = new ArrayList();
					paramList1.add(pText);
					paramList1.add("#SAPUR_LINK");
					paramList1.add(pTooltip);
					paramList1.add("#SAPUR_DISABLED");
					_tag_text26.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList1, manager.getRenderContext().getLocale()));
				}
				// The title is encoded because it contains the caller's text and tooltip.
				TagRenderer.writeAttribute(out, "title", _tag_text26, true);
			}

			else
			{
				_tag_text26 = new StringBuffer();

				if (pTooltip.equals(""))

				{
					paramList2 = new ArrayList();
					paramList2.add(pText);
					paramList2.add("#SAPUR_LINK");
					paramList2.add("#SAPUR_LINK_ENABLED");
					_tag_text26.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList2, manager.getRenderContext().getLocale()));
				}

				else
				{
					paramList = new ArrayList();
					paramList.add(pText);
					paramList.add("#SAPUR_LINK");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_LINK_ENABLED");
					_tag_text26.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
				}
				TagRenderer.writeAttribute(out, "title", _tag_text26, true);
			}
		}

		else
		{
			_tag_text27 = pTooltip;
			if (!"".equals(_tag_text27))
				TagRenderer.writeAttribute(out, "title", _tag_text27, true);
		}

		if (pEnabled)
		{
			// With a reference, href is the reference unless it is empty, and target is written
			// unless it is "_self", the browser default.
			if (pHasReference)
			{
				_tag_text12 = pReference;
				if (!"".equals(_tag_text12))
					TagRenderer.writeAttribute(out, "href", _tag_text12, true);
				_tag_text13 = pTarget;
				if (!"_self".equals(_tag_text13))
					TagRenderer.writeAttribute(out, "target", _tag_text13, true);
				boolean writeParameter = true;
				// A non-blank custom handler replaces the standard client event. Handler text
				// ending in ";" is written as a whole statement and the attribute is closed at
				// once, so "doIt();" gives onclick="doIt();". Other text is opened as a call, so
				// "doIt" gives onclick="doIt(" followed by the parameters below.
				if (pControl instanceof IToolbarLink && (((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().length() != 0))
				{
					out.write(new StringBuffer().append(" onclick=\"").append(((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim()).toString());
					writeParameter = !((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
					if (writeParameter)
						out.write("(");
					else
						out.write("\"");
				}
				else
				{
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARLINKCLICK);
				}

				// Both the standard event and an open custom call receive the link id and the
				// browser event object, and writeEventEnd finishes the attribute.
				if (writeParameter)
				{
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}

			else
			{
				// Without a reference, the placeholder href keeps the anchor a link while only
				// onclick acts; the handler logic below matches the reference branch.
				_tag_text14 = "javascript:void(0);";
				TagRenderer.writeAttribute(out, "href", _tag_text14, encode);
				boolean writeParameter = true;
				if (pControl instanceof IToolbarLink && (((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().length() != 0))
				{
					out.write(new StringBuffer().append(" onclick=\"").append(((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim()).toString());
					writeParameter = !((IToolbarLink) pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
					if (writeParameter)
						out.write("(");
					else
						out.write("\"");
				}
				else
				{
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARLINKCLICK);
				}

				if (writeParameter)
				{
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
		}

		else
		{
			// A disabled link gets the placeholder href and no onclick, so clicking it triggers
			// nothing.
			_tag_text15 = "javascript:void(0);";
			TagRenderer.writeAttribute(out, "href", _tag_text15, encode);
		}

		// Closes the anchor's opening tag; the body follows.
		TagRenderer.writeTagRightChar(out);

		// Only one body is written, in this order of priority: plain text, then the caption, then
		// the child content.
		if (pIsTextLink)
		{
			TagRenderer.writeBeginTag(out, "span");
			_tag_text16 = "urTxtStd";
			TagRenderer.writeAttribute(out, "class", _tag_text16, encode);

			// dir is written only when the forced direction differs from the page's: LTR on an RTL
			// page gives dir="ltr", and RTL on an LTR page gives dir="rtl". A matching or unforced
			// direction writes nothing.
			if (pTextDirection == ForcedTextDirection.LTR)
			{
				if (pSystem.getIsRTL())
				{
					_tag_text17 = "ltr";
					TagRenderer.writeAttribute(out, "dir", _tag_text17, encode);
				}
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
				if (!pSystem.getIsRTL())
				{
					_tag_text18 = "rtl";
					TagRenderer.writeAttribute(out, "dir", _tag_text18, encode);
				}

			TagRenderer.writeTagRightChar(out);
			// String.valueOf turns a null text into the four letters "null", so escapeHtml always
			// receives a string; the text is escaped because it is written as element content.
			out.write(escapeHtml(String.valueOf(pText)));
			TagRenderer.writeEndTag(out, "span");
		}

		else if (pHasLinkCaption)
		{
			TagRenderer.writeBeginTag(out, "span");

			_tag_text21 = "urTxtStd";
			TagRenderer.writeAttribute(out, "class", _tag_text21, encode);
			TagRenderer.writeTagRightChar(out);

			// The caption span is written even when the caption is null, and it is then left
			// empty.
			if (null != pLinkCaption)
				manager.render(pLinkCaption);

			TagRenderer.writeEndTag(out, "span");
		}

		else
		{

			// The child control is rendered by the manager through its own renderer, inside the
			// anchor.
			if (null != pContent)
				manager.render(pContent);
		}

		TagRenderer.writeEndTag(out, "a");

	}

	/**
	 * Escapes the five characters that are significant in HTML text and attributes and copies
	 * everything else unchanged: "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Throws on null
	 * text.
	 */
	private static String escapeHtml(String text)
	{
		// The buffer starts at the input length; each escaped character adds several more, and the
		// buffer grows as needed.
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<':
					buf.append("&lt;");
					break;
				case '>':
					buf.append("&gt;");
					break;
				case '&':
					buf.append("&amp;");
					break;
				case '"':
					buf.append("&quot;");
					break;
				case '\'':
					buf.append("&#39;");
					break;
				default:
					buf.append(c);
			}
		}
		return buf.toString();
	}

}
