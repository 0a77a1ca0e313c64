/*
 * Renders a breadcrumb control as HTML through the render manager's writer. render pulls every
 * property from the control and hands them to renderBreadCrumbFragment, which writes an outer div
 * with its attributes and key and deactivate handlers. It then picks one of four layouts:
 * single-link (enabled or disabled) or multi-link (enabled or disabled). Each layout walks the
 * item collection and calls renderBreadCrumbItemFragment for the item text and
 * renderBreadCrumbSeparatorFragment for the divider between items. All output goes straight to the
 * shared PrintWriter, so the order of the write calls is the order of the markup.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IBreadCrumb;
import com.sap.ur.controls.IBreadCrumbItem;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.BreadCrumbBehavior;
import com.sap.ur.enumerations.BreadCrumbSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class BreadCrumbRenderer
	extends AbstractRenderer
{
	public void render(IControl element, IRenderManager manager)
	{
		IBreadCrumb pControl = (IBreadCrumb) element;
		PrintWriter out = manager.getWriter();
		// The simple class name is the text after the last dot, so a class named a.b.BreadCrumb
		// gives BreadCrumb; with no dot, lastIndexOf returns -1 and the whole name is kept.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		// When control marking is on, the markup is wrapped in a pair of comments, and the closing
		// comment below is written under the same flag.
		if (markControls)
		{
			out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
		}

		renderBreadCrumbFragment(
			manager,
			pControl,
			pControl.getId(),
			pControl.getBehavior(),
			pControl.getSize(),
			pControl.getTooltip(),
			pControl.getEnabled(),
			pControl.getItems(),
			pControl.getImageSeparatorSrc(),
			pControl.getSeparatorText(),
			pControl.getVisibility());

		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Every value arrives as a parameter rather than being read from pControl, so the fragment can
	 * be driven with values other than the control's own; only the custom event handler strings
	 * are read from pControl, and only when it is an IBreadCrumb.
	 */
	public void renderBreadCrumbFragment(
		IRenderManager manager,
		IControl pControl,
		String pId,
		BreadCrumbBehavior pBehavior,
		BreadCrumbSize pSize,
		String pTooltip,
		boolean pEnabled,
		ICollection pItems,
		String pImageSeparatorSrc,
		String pSeparatorText,
		Visibility pVisibility)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// The style text is only collected here; it is written as the last attribute before the
		// open tag is closed. Later the same variable is reset and reused for each separator span.
		StringBuffer styleCollector = new StringBuffer();
		String idAttribute;
		// Attribute values are written with encoding off throughout, so tooltips, ids and item
		// values are emitted as given.
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "div");

		styleCollector = new StringBuffer();
		{
			String width = "100%";
			styleCollector.append("width:").append(width).append(";");

			if (pVisibility == Visibility.BLANK)
			{
				String visibility = "hidden";
				styleCollector.append("visibility:").append(visibility).append(";");
			}
		}

		{
			String title = pTooltip;

			// The empty-string check is written this way round so that a null tooltip does not
			// throw here.
			if (!"".equals(title))
			{
				TagRenderer.writeAttribute(out, "title", title, encode);
			}
		}

		{
			// The ic attribute carries the total item count, for example "5" for five items.
			String itemCount = String.valueOf(pItems.getLength());
			TagRenderer.writeAttribute(out, "ic", itemCount, encode);
		}

		if (!(pEnabled))
		{
			String state = "d";
			TagRenderer.writeAttribute(out, "st", state, encode);
		}

		// Only multi-link breadcrumbs get the key and deactivate handlers on the outer div; a
		// single-link breadcrumb puts its handlers on its one anchor instead.
		if (!(pBehavior == BreadCrumbBehavior.SINGLELINK))
		{
			boolean writeParameter = true;

			// A non-blank custom handler replaces the standard client event. If the trimmed script
			// ends with ';', for example "doIt();", it is written as a complete attribute and the
			// quote is closed at once. Otherwise, for example "doIt", an opening parenthesis is
			// written and the standard parameters below complete the call.
			if (pControl instanceof IBreadCrumb
					&& (((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN()).trim().length() != 0)
			{
				out.write(
					new StringBuffer().append(" onkeydown=\"").append(
						(((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN()).trim()).toString());
				writeParameter =
					(!(((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN()).trim().endsWith(";"));

				if (writeParameter)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.BREADCRUMBKEYDOWN);
			}

			// This block runs both for the standard event and for an unterminated custom handler,
			// passing the control id and the browser event and then ending the attribute.
			if (writeParameter)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// The deactivate handler repeats the key handler's scheme with its own flag, so one
			// handler's ';' ending does not affect the other.
			boolean writeParameter1 = true;

			if (pControl instanceof IBreadCrumb
					&& (((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE()).trim().length() != 0)
			{
				out.write(
					new StringBuffer().append(" ondeactivate=\"").append(
						(((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE()).trim()).toString());
				writeParameter1 =
					(!(((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE()).trim().endsWith(";"));

				if (writeParameter1)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "ondeactivate", ClientEvent.BREADCRUMBDEACTIVATE);
			}

			if (writeParameter1)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		}

		{
			idAttribute = pId;

			if (!"".equals(idAttribute))
			{
				TagRenderer.writeAttribute(out, "id", idAttribute, encode);
			}
		}

		{
			String className = "BreadCrumb";
			TagRenderer.writeAttribute(out, "ct", className, encode);
		}

		{
			// The size is folded into one class name: SMALL gives urBrcWhlSml, LARGE gives
			// urBrcWhlLrg, and any other size leaves urBrcWhl.
			StringBuffer classValue = new StringBuffer();
			classValue.append("urBrcWhl");

			if (pSize == BreadCrumbSize.SMALL)
			{
				classValue.append("Sml");
			}
			else if (pSize == BreadCrumbSize.LARGE)
			{
				classValue.append("Lrg");
			}

			TagRenderer.writeAttribute(out, "class", classValue, encode);
		}

		if (styleCollector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}

		{
			// Every attribute of the outer div must be written before this point, because the open
			// tag is closed here.
			TagRenderer.writeTagRightChar(out);
		}

		// In single-link mode the whole trail is one clickable unit when enabled, and plain spans
		// when disabled.
		if (pBehavior == BreadCrumbBehavior.SINGLELINK)
		{
			if (pEnabled)
			{
				TagRenderer.writeBeginTag(out, "a");

				{
					TagRenderer.writeAttribute(out, "class", "urBrcIna", encode);
				}

				{
					TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
				}

				// Only with the 508 flag set does the single link become keyboard focusable, get
				// an activate handler and get a translated title. Without the flag it keeps the
				// plain tooltip.
				if (pSystem.getIs508())
				{
					String tabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
					String tiValue = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", tiValue, encode);
					{
						boolean writeParameter = true;

						if (pControl instanceof IBreadCrumb
								&& (((IBreadCrumb) pControl).getBREADCRUMBACTIVATE()).trim().length()
									!= 0)
						{
							out.write(
								new StringBuffer().
									append(" onactivate=\"").
									append((((IBreadCrumb) pControl).getBREADCRUMBACTIVATE()).trim()).
									toString());
							writeParameter =
								(!(((IBreadCrumb) pControl).getBREADCRUMBACTIVATE()).trim().endsWith(
									";"));

							if (writeParameter)
							{
								out.write("(");
							}
							else
							{
								out.write("\"");
							}
						}
						else
						{
							TagRenderer.writeEventBegin(out, "onactivate", ClientEvent.BREADCRUMBACTIVATE);
						}

						if (writeParameter)
						{
							TagRenderer.writeEventParameter(out, pId, "", true);
							TagRenderer.writeEventParameter(out, "event", false);
							TagRenderer.writeEventEnd(out);
						}
					}

					// pEnabled is already true inside this branch, so the first translation key is
					// the one used, with the tooltip as its only parameter.
					if (pEnabled)
					{
						{
							StringBuffer titleText = new StringBuffer();
							List paramList = new ArrayList();
							paramList.add(pTooltip);
							titleText.append(TagRenderer.translate(
								"#SAPUR_BREADCRUMBSL",
								paramList,
								manager.getRenderContext().getLocale()));
							TagRenderer.writeAttribute(out, "title", titleText, encode);
						}
					}
					else
					{
						{
							StringBuffer titleText = new StringBuffer();
							List paramList = new ArrayList();
							paramList.add(pTooltip);
							titleText.append(TagRenderer.translate(
								"#SAPUR_BREADCRUMBSL_DSBL",
								paramList,
								manager.getRenderContext().getLocale()));
							TagRenderer.writeAttribute(out, "title", titleText, encode);
						}
					}
				}
				else
				{
					{
						String titleValue = pTooltip;

						if (!"".equals(titleValue))
						{
							TagRenderer.writeAttribute(out, "title", titleValue, encode);
						}
					}
				}

				{
					// The click handler on the single anchor gets only the control id and the
					// event, with no item key, because the whole trail is one link.
					boolean writeParameter = true;

					if (pControl instanceof IBreadCrumb
							&& (((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK())
								.trim()
								.length()
								!= 0)
					{
						out.write(
							new StringBuffer().
								append(" onclick=\"").
								append(
									(((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK()).trim()).
								toString());
						writeParameter =
							(!(((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK()).trim().endsWith(
								";"));

						if (writeParameter)
						{
							out.write("(");
						}
						else
						{
							out.write("\"");
						}
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.BREADCRUMBSINGLELINKCLICK);
					}

					if (writeParameter)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}

				{
					TagRenderer.writeTagRightChar(out);
				}

				{
					// The items are written inside the one anchor. The selected item is written as
					// its raw value in a span, and every other item goes through the item fragment
					// followed by a separator.
					ListIterator iter = pItems.getListIterator();

					while (iter.hasNext())
					{
						IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();
						TagRenderer.writeBeginTag(out, "span");

						// On a selected item the dir attribute is written only when the forced
						// direction differs from the page direction, for example LTR text on an
						// RTL page.
						if (pItem.getSelected())
						{
							if (pItem.getTextDirection() == ForcedTextDirection.LTR)
							{
								if (pSystem.getIsRTL())
								{
									String dir = "ltr";
									TagRenderer.writeAttribute(out, "dir", dir, encode);
								}
							}
							else if (pItem.getTextDirection() == ForcedTextDirection.RTL)
							{
								if (!pSystem.getIsRTL())
								{
									String dir = "rtl";
									TagRenderer.writeAttribute(out, "dir", dir, encode);
								}
							}
						}

						{
							TagRenderer.writeTagRightChar(out);
						}

						if (!(pItem.getSelected()))
						{
							renderBreadCrumbItemFragment(manager, 
								pControl,
								pItem.getKey(),
								pItem.getValue(),
								pItem.getSelected(),
								pItem.getTextDirection(),
								pItems.getCurrentIndex(),
								pItems.getLength(),
								pEnabled,
								pTooltip);

							TagRenderer.writeBeginTag(out, "span");

							{
								TagRenderer.writeAttribute(out, "class", "urBrcDiv", encode);
							}

							// The separator span gets both cursor declarations, pointer and then
							// hand, in that order.
							styleCollector = new StringBuffer();
							{
								String cursorPointer = "pointer";
								styleCollector.append("cursor:").append(cursorPointer).append(";");
								String cursorHand = "hand";
								styleCollector.append("cursor:").append(cursorHand).append(";");
							}

							if (styleCollector.length() != 0)
							{
								TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
							}

							{
								TagRenderer.writeTagRightChar(out);
							}

							renderBreadCrumbSeparatorFragment(manager, 
								pControl,
								pImageSeparatorSrc,
								pSeparatorText);

							TagRenderer.writeEndTag(out, "span");
						}
						else
						{
							// The selected item's value is written directly, without the item
							// fragment's active class or title, and no separator follows it.
							out.write(String.valueOf((pItem.getValue())));
						}

						TagRenderer.writeEndTag(out, "span");
					}
				}

				TagRenderer.writeEndTag(out, "a");
			}
			else
			{
				// A disabled single-link trail writes each item in its own span, with a separator
				// after every item that is not selected.
				ListIterator iter = pItems.getListIterator();

				while (iter.hasNext())
				{
					IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();
					TagRenderer.writeBeginTag(out, "span");
					TagRenderer.writeTagRightChar(out);
					renderBreadCrumbItemFragment(manager, 
						pControl,
						pItem.getKey(),
						pItem.getValue(),
						pItem.getSelected(),
						pItem.getTextDirection(),
						pItems.getCurrentIndex(),
						pItems.getLength(),
						pEnabled,
						pTooltip);

					if (!(pItem.getSelected()))
					{
						TagRenderer.writeBeginTag(out, "span");
						TagRenderer.writeAttribute(out, "class", "urBrcDiv", encode);
						TagRenderer.writeTagRightChar(out);

						renderBreadCrumbSeparatorFragment(manager, 
							pControl,
							pImageSeparatorSrc,
							pSeparatorText);

						TagRenderer.writeEndTag(out, "span");
					}

					TagRenderer.writeEndTag(out, "span");
				}
			}
		}
		else
		{
			// Disabled multi-link mode: no anchors or click handlers are written, but the selected
			// item's wrapping span stays focusable with tabindex 0.
			if (!(pEnabled))
			{
				ListIterator iter = pItems.getListIterator();

				while (iter.hasNext())
				{
					IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();
					TagRenderer.writeBeginTag(out, "span");

					if (pItem.getSelected())
					{
						String tabIndex = String.valueOf(0);
						TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
						String tiValue = String.valueOf(0);
						TagRenderer.writeAttribute(out, "ti", tiValue, encode);
					}

					// The 508 titles number items from one, so the item at collection index 2 of 5
					// is described with "3" and "5". A selected item also gets the tooltip as a
					// fourth parameter.
					if (pSystem.getIs508())
					{
						if (pItem.getSelected())
						{
							{
								StringBuffer titleText = new StringBuffer();
								List paramList = new ArrayList();
								paramList.add(pItem.getValue());
								paramList.add(new StringBuffer().append(pItems.getCurrentIndex() + 1).append("").
										toString());
								paramList.add(new StringBuffer().append(pItems.getLength()).append(
										"").toString());
								paramList.add(pTooltip);
								titleText.append(TagRenderer.translate(
									"#SAPUR_BREADCRUMB_DSBL_ITM_SEL",
									paramList,
									manager.getRenderContext().getLocale()));
								TagRenderer.writeAttribute(out, "title", titleText, encode);
							}
						}
						else
						{
							{
								StringBuffer titleText = new StringBuffer();
								List paramList = new ArrayList();
								paramList.add(pItem.getValue());
								paramList.add(new StringBuffer().append(pItems.getCurrentIndex() + 1).append("").
										toString());
								paramList.add(new StringBuffer().append(pItems.getLength()).append(
										"").toString());
								titleText.append(TagRenderer.translate(
									"#SAPUR_BREADCRUMB_ITM_DSBL",
									paramList,
									manager.getRenderContext().getLocale()));
								TagRenderer.writeAttribute(out, "title", titleText, encode);
							}
						}
					}

					{
						TagRenderer.writeTagRightChar(out);
					}

					// The item fragment is called with pEnabled false here, so it writes no
					// tabindex or title of its own and the outer span's values stand.
					renderBreadCrumbItemFragment(manager, 
						pControl,
						pItem.getKey(),
						pItem.getValue(),
						pItem.getSelected(),
						pItem.getTextDirection(),
						pItems.getCurrentIndex(),
						pItems.getLength(),
						pEnabled,
						pTooltip);

					if (!(pItem.getSelected()))
					{
						TagRenderer.writeBeginTag(out, "span");
						TagRenderer.writeAttribute(out, "class", "urBrcDiv", encode);
						TagRenderer.writeTagRightChar(out);

						renderBreadCrumbSeparatorFragment(manager, 
							pControl,
							pImageSeparatorSrc,
							pSeparatorText);

						TagRenderer.writeEndTag(out, "span");
					}

					TagRenderer.writeEndTag(out, "span");
				}
			}
			else if (pEnabled)
			{
				ListIterator iter = pItems.getListIterator();

				while (iter.hasNext())
				{
					IBreadCrumbItem pItem = (IBreadCrumbItem) iter.next();

					if (pItem.getSelected())
					{
						// This call passes the index plus one, so the item fragment's 508 title
						// numbers the selected item from one; the other calls pass the collection
						// index unchanged.
						renderBreadCrumbItemFragment(manager, 
							pControl,
							pItem.getKey(),
							pItem.getValue(),
							pItem.getSelected(),
							pItem.getTextDirection(),
							pItems.getCurrentIndex() + 1,
							pItems.getLength(),
							pEnabled,
							pTooltip);
					}
					else
					{
						TagRenderer.writeBeginTag(out, "a");

						{
							TagRenderer.writeAttribute(out, "class", "urBrcIna", encode);
						}

						{
							TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
						}

						{
							// Unselected links get tabindex -1, which leaves them out of the tab
							// order; the selected item's span from the item fragment has tabindex
							// 0.
							String tabIndex = String.valueOf(-1);
							TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
							String tiValue = String.valueOf(-1);
							TagRenderer.writeAttribute(out, "ti", tiValue, encode);
						}

						if (pSystem.getIs508())
						{
							{
								StringBuffer titleText = new StringBuffer();
								List paramList = new ArrayList();
								paramList.add(pItem.getValue());
								paramList.add(new StringBuffer().append(pItems.getCurrentIndex() + 1).append(
										"").toString());
								paramList.add(new StringBuffer().append(pItems.getLength()).append("").
										toString());
								titleText.append(TagRenderer.translate(
									"#SAPUR_BREADCRUMB_ITM",
									paramList,
									manager.getRenderContext().getLocale()));
								TagRenderer.writeAttribute(out, "title", titleText, encode);
							}
						}

						{
							boolean writeParameter = true;

							if (pControl instanceof IBreadCrumb
									&& (((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK())
										.trim()
										.length()
										!= 0)
							{
								out.write(
									new StringBuffer().
										append(" onclick=\"").
										append(
											(((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK()).
												trim()).toString());
								writeParameter =
									(!(((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK()).trim().endsWith(
										";"));

								if (writeParameter)
								{
									out.write("(");
								}
								else
								{
									out.write("\"");
								}
							}
							else
							{
								TagRenderer.writeEventBegin(out, "onclick", ClientEvent.BREADCRUMBITEMCLICK);
							}

							// Unlike the other handlers, the item click also passes the item's key
							// between the control id and the event, so the handler can tell which
							// item was clicked.
							if (writeParameter)
							{
								TagRenderer.writeEventParameter(out, pId, "", true);
								TagRenderer.writeEventParameter(out, pItem.getKey(), "", false);
								TagRenderer.writeEventParameter(out, "event", false);
								TagRenderer.writeEventEnd(out);
							}
						}

						{
							TagRenderer.writeTagRightChar(out);
						}

						renderBreadCrumbItemFragment(manager, 
							pControl,
							pItem.getKey(),
							pItem.getValue(),
							pItem.getSelected(),
							pItem.getTextDirection(),
							pItems.getCurrentIndex(),
							pItems.getLength(),
							pEnabled,
							pTooltip);

						TagRenderer.writeEndTag(out, "a");

						// The separator span is written after the anchor is closed, so clicking
						// the divider does not trigger the item's click handler.
						TagRenderer.writeBeginTag(out, "span");
						TagRenderer.writeAttribute(out, "class", "urBrcDiv", encode);
						TagRenderer.writeTagRightChar(out);

						renderBreadCrumbSeparatorFragment(manager, 
							pControl,
							pImageSeparatorSrc,
							pSeparatorText);

						TagRenderer.writeEndTag(out, "span");
					}
				}
			}
		}

		// Every branch closes its own inner tags, so this one end tag closes the div opened at the
		// start.
		TagRenderer.writeEndTag(out, "div");
	}

	/**
	 * Writes one item's text inside a span, with a selected and an unselected form. The selected
	 * form adds the active class, focus attributes when enabled, and a translated 508 title built
	 * from the value, pCurrentIndex exactly as passed, the item count and the tooltip.
	 */
	public void renderBreadCrumbItemFragment(
		IRenderManager manager,
		IControl pControl,
		String pKey,
		String pValue,
		boolean pSelected,
		ForcedTextDirection pTextDirection,
		int pCurrentIndex,
		int pItemCount,
		boolean pEnabled,
		String pTooltip)
	{
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();

		boolean encode = false;

		if (pSelected)
		{
			TagRenderer.writeBeginTag(out, "span");

			{
				TagRenderer.writeAttribute(out, "class", "urBrcAct urBidiEmbed", encode);
			}

			if (pEnabled)
			{
				String tabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
				String tiValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			}

			// The title needs both the 508 flag and an enabled control; when disabled, the caller
			// supplies any title on its own wrapping span.
			if (pSystem.getIs508() && pEnabled)
			{
				{
					StringBuffer titleText = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add(pValue);
					paramList.add(new StringBuffer().append(pCurrentIndex).append("").toString());
					paramList.add(new StringBuffer().append(pItemCount).append("").toString());
					paramList.add(pTooltip);
					titleText.append(TagRenderer.translate(
						"#SAPUR_BREADCRUMB_ITM_SEL",
						paramList,
						manager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "title", titleText, encode);
				}
			}

			// dir is written only when the forced direction opposes the page direction. A DEFAULT
			// or other direction writes none, and the urBidiEmbed class is set in both forms.
			if (pTextDirection == ForcedTextDirection.LTR)
			{
				if (pSystem.getIsRTL())
				{
					String dir = "ltr";
					TagRenderer.writeAttribute(out, "dir", dir, encode);
				}
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
			{
				if (!pSystem.getIsRTL())
				{
					String dir = "rtl";
					TagRenderer.writeAttribute(out, "dir", dir, encode);
				}
			}

			{
				TagRenderer.writeTagRightChar(out);
			}

			// String.valueOf turns a null value into the text "null" instead of throwing.
			out.write(String.valueOf(pValue));

			TagRenderer.writeEndTag(out, "span");
		}
		else
		{
			TagRenderer.writeBeginTag(out, "span");

			{
				TagRenderer.writeAttribute(out, "class", "urBidiEmbed", encode);
			}

			if (pTextDirection == ForcedTextDirection.LTR)
			{
				if (pSystem.getIsRTL())
				{
					String dir = "ltr";
					TagRenderer.writeAttribute(out, "dir", dir, encode);
				}
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
			{
				if (!pSystem.getIsRTL())
				{
					String dir = "rtl";
					TagRenderer.writeAttribute(out, "dir", dir, encode);
				}
			}

			{
				TagRenderer.writeTagRightChar(out);
			}

			out.write(String.valueOf(pValue));

			TagRenderer.writeEndTag(out, "span");
		}
	}

	/**
	 * Writes the divider between items. A non-empty image source wins over separator text, and
	 * when both are empty a greater-than sign is written as the entity &gt;. Either way the
	 * divider is padded with a space on each side.
	 */
	public void renderBreadCrumbSeparatorFragment(
		IRenderManager manager,
		IControl pControl,
		String pImageSeparatorSrc,
		String pSeparatorText)
	{
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		boolean encode = false;

		// equals is called on the arguments themselves, so both the image source and the separator
		// text must be non-null.
		if (!(pImageSeparatorSrc.equals("")))
		{
			TagRenderer.writeSpace(out);

			TagRenderer.writeBeginTag(out, "img");

			{
				TagRenderer.writeAttribute(out, "border", "0", encode);
			}

			{
				String src = pImageSeparatorSrc;
				TagRenderer.writeAttribute(out, "src", src, encode);
			}

			{
				TagRenderer.writeTagRightChar(out);
			}

			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeSpace(out);
		}
		else if (!(pSeparatorText.equals("")))
		{
			TagRenderer.writeSpace(out);
			out.write(String.valueOf(pSeparatorText));
			TagRenderer.writeSpace(out);
		}
		else
		{
			TagRenderer.writeSpace(out);
			out.write(String.valueOf("&gt;"));
			TagRenderer.writeSpace(out);
		}
	}
}
