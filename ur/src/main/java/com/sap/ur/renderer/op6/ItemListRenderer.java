/*
 * Renders an item list control as HTML. render optionally wraps the output in control-marker
 * comments and passes the control's id, ordering flag, items and visibility to
 * renderItemListFragment. That method writes an outer div, then an ol or ul, and calls
 * renderItemListItemFragment once per item in collection order. Each item becomes an li holding
 * either a nested control rendered through the manager or HTML-escaped text, sometimes inside a
 * direction-forcing span. All output goes to the manager's writer in call order, so each begin tag
 * gets its attributes and writeTagRightChar before any content.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemList;
import com.sap.ur.controls.IItemListItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class ItemListRenderer extends AbstractRenderer
{
	public void render(IControl element, IRenderManager manager)
	{
		IItemList pControl = (IItemList) element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		// Keeps only the simple class name, so a.b.Foo yields Foo; with no dot, lastIndexOf gives
		// -1 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		// Marker comments bracket the fragment only when the render context enables control
		// marking.
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}

		this.renderItemListFragment(manager, pControl, pControl.getId(),
				pControl.getOrdered(), pControl.getItems(), pControl
						.getVisibility());

		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	public void renderItemListFragment(IRenderManager manager,
			IControl pControl, String pId, boolean pOrdered,
			ICollection pItems, Visibility pVisibility)
	{
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");

		_style_collector = new StringBuffer();

		String id = pId;
		TagRenderer.writeAttribute(out, "id", id, encode);
		String ct = "ItemList";
		TagRenderer.writeAttribute(out, "ct", ct, encode);

		// Only BLANK hides the list while keeping its space; other visibility values add no style.
		if (pVisibility == Visibility.BLANK)
		{
			String visibilityValue = "hidden";
			_style_collector.append("visibility:").append(visibilityValue)
					.append(";");
		}

		String classValue = "urLicWhl";
		TagRenderer.writeAttribute(out, "class", classValue, encode);
		// The style attribute is written only when a rule was collected, so a visible list gets
		// none.
		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		// The two branches differ only in the list tag; the flag is also passed down so items in
		// an ordered list get no bullet class or image.
		if (pOrdered)
		{
			TagRenderer.writeBeginTag(out, "ol");

			String listClass = "urLic";
			TagRenderer.writeAttribute(out, "class", listClass, encode);

			TagRenderer.writeTagRightChar(out);

			ListIterator iter = pItems.getListIterator();
			while (iter.hasNext())
			{
				// Each element must be an IItemListItem; anything else fails the cast.
				IItemListItem pItem = (IItemListItem) iter.next();
				this.renderItemListItemFragment(manager, pControl, pOrdered,
						pItem.getText(), pItem.getImageUrl(), pItem
								.getHasImageUrl(), pItem.getContent(), pItem
								.getIsControl(), pItem.getHasBulletStyle(),
						pItem.getBulletStyle(), pItem.getTextDirection());

			}
			TagRenderer.writeEndTag(out, "ol");
		}
		else
		{
			TagRenderer.writeBeginTag(out, "ul");

			String listClass = "urLic";
			TagRenderer.writeAttribute(out, "class", listClass, encode);

			TagRenderer.writeTagRightChar(out);

			ListIterator iter = pItems.getListIterator();
			while (iter.hasNext())
			{
				IItemListItem pItem = (IItemListItem) iter.next();
				this.renderItemListItemFragment(manager, pControl, pOrdered,
						pItem.getText(), pItem.getImageUrl(), pItem
								.getHasImageUrl(), pItem.getContent(), pItem
								.getIsControl(), pItem.getHasBulletStyle(),
						pItem.getBulletStyle(), pItem.getTextDirection());

			}
			TagRenderer.writeEndTag(out, "ul");
		}

		TagRenderer.writeEndTag(out, "div");

	}

	/**
	 * Writes one li; pValue is written only when pIsControl is false, and pContent only when it is
	 * true.
	 */
	public void renderItemListItemFragment(IRenderManager manager,
			IControl pControl, boolean pOrdered, String pValue,
			String pImageUrl, boolean pHasImageUrl, IControl pContent,
			boolean pIsControl, boolean pHasBulletStyle, String pBulletStyle,
			ForcedTextDirection pTextDirection)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();

		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "li");

		_style_collector = new StringBuffer();

		// In 508 mode, text items get tabindex and ti of 0; control items get neither.
		if (pSystem.getIs508() && !pIsControl)
		{
			String tabIndexValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
			String tiValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		}

		if (!(pOrdered))
		{
			if (pHasBulletStyle)
			{
				String bulletClass = pBulletStyle;
				TagRenderer.writeAttribute(out, "class", bulletClass, encode);
			}
			else
			{
				String itemClass = "urLicItem";
				TagRenderer.writeAttribute(out, "class", itemClass, encode);
			}

			if (pHasImageUrl)
			{
				// An empty pImageUrl gives url(), which is skipped so no empty list-style-image is
				// written.
				String imageStyle = "url(" + pImageUrl + ")";
				if (!"url()".equals(imageStyle))
				{
					_style_collector.append("list-style-image:").append(
							imageStyle).append(";");
				}
			}

		}
		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", _style_collector
					.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		// A control item is wrapped in a urFontStd span; a null pContent leaves the span empty.
		if (pIsControl)
		{
			TagRenderer.writeBeginTag(out, "span");
			TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
			TagRenderer.writeTagRightChar(out);

			if (pContent != null)
			{
				manager.render(pContent);
			}

			TagRenderer.writeEndTag(out, "span");
		}
		else
		{
			// A dir span is added only when the forced direction differs from the system
			// direction, such as LTR text on an RTL system; matching or unforced directions write
			// the text directly.
			if (pTextDirection == ForcedTextDirection.LTR)
			{
				if (pSystem.getIsRTL())
				{
					TagRenderer.writeBeginTag(out, "span");
					String dir = "ltr";
					TagRenderer.writeAttribute(out, "dir", dir, encode);
					TagRenderer.writeTagRightChar(out);
					// String.valueOf turns a null pValue into the text null before escaping.
					out.write(escapeHtml(String.valueOf(pValue)));
					TagRenderer.writeEndTag(out, "span");
				}
				else
				{
					out.write(escapeHtml(String.valueOf(pValue)));
				}
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
			{
				if (!pSystem.getIsRTL())
				{
					TagRenderer.writeBeginTag(out, "span");
					String dir = "rtl";
					TagRenderer.writeAttribute(out, "dir", dir, encode);
					TagRenderer.writeTagRightChar(out);
					out.write(escapeHtml(String.valueOf(pValue)));
					TagRenderer.writeEndTag(out, "span");
				}
				else
				{
					out.write(escapeHtml(String.valueOf(pValue)));
				}
			}
			else
			{
				out.write(escapeHtml(String.valueOf(pValue)));
			}
		}
		TagRenderer.writeEndTag(out, "li");

	}

	/**
	 * Replaces the five HTML-special characters with entities so item text cannot open tags or end
	 * attribute values, e.g. a<b&c becomes a&lt;b&amp;c; text must not be null.
	 */
	private static String escapeHtml(String text)
	{
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
