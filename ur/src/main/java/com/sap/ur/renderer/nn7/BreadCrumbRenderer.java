package com.sap.ur.renderer.nn7;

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

/**
 * <p>
 * This class renders the BreadCrumb control.
 * </p>
 */
public class BreadCrumbRenderer extends AbstractRenderer {
	/**
	 * This method is invoked directly by the render manager to invoke the renderer.
	 * 
	 * @param pElement
	 *            The control to render.
	 * @param pRenderManager
	 *            The current session's render manager.
	 */
	public void render(IControl pElement, IRenderManager pRenderManager) {
		// The control must implement IBreadCrumb, or this cast throws a ClassCastException.
		IBreadCrumb pControl = (IBreadCrumb) pElement;

		// Retrieve a handle to the object that renders our html output.
		PrintWriter pResponse = pRenderManager.getWriter();

		// Write comments marking the beginning of the control unless
		// marking is disabled.
		String pCtrlName = pElement.getClass().getName();
		// This keeps the simple class name, for example "a.b.BreadCrumb" gives "BreadCrumb". A
		// name without dots stays whole, because lastIndexOf returns -1.
		pCtrlName = pCtrlName.substring(pCtrlName.lastIndexOf('.') + 1);
		boolean pbCtrlMarking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

		if (pbCtrlMarking) {
			// The start and end markers are written only together, around the whole fragment.
			pResponse.print("<!--URC:" + pCtrlName + "-->");
		}

		// Render the body of the control. (Separated out for easier incorporation
		// into composite controls.)
		this.renderBreadCrumbFragment(pRenderManager, pControl, // Use IBreadCrumb to avoid multiple casts.
				pControl.getId(), pControl.getBehavior(), pControl.getSize(), pControl.getTooltip(), pControl.getEnabled(), pControl
						.getItems(), pControl.getImageSeparatorSrc(), pControl.getSeparatorText(), pControl.getVisibility());

		// Write a comment marking the end of the BreadCrumb.
		if (pbCtrlMarking) {
			pResponse.print("<!--/URC-->");
		}
	}

	/**
	 * This is a partial render method to render the BreadCrumb fragment.
	 * 
	 * @param pRenderManager
	 *            The current session's render manager.
	 * @param pControl
	 *            The control to render.
	 * @param pId
	 *            The Id of the control.
	 * @param pBehavior
	 *            The behavior of the control.
	 * @param pSize
	 *            The size of the control.
	 * @param pTooltip
	 *            The tooltip of the control.
	 * @param pEnabled
	 *            A boolean determining whether the control is enabled.
	 * @param pItems
	 *            The collection of indexed BreadCrumb items.
	 * @param pImageSeparatorSrc
	 *            The URL of the icon image displayed between BreadCrumb items.
	 * @param pSeparatorText
	 *            The separator text displayed between BreadCrumb items.
	 * @param pVisibility
	 *            The visibility of the control; BLANK hides it.
	 */
	public void renderBreadCrumbFragment(IRenderManager pRenderManager, IControl pControl, String pId, BreadCrumbBehavior pBehavior,
			BreadCrumbSize pSize, String pTooltip, boolean pEnabled, ICollection pItems, String pImageSeparatorSrc,
			String pSeparatorText, Visibility pVisibility) {

		// Get the system object.
		ISystem pSystem = pRenderManager.getSystemObject();

		// Retrieve a handle to the object that renders our html output.
		PrintWriter pResponse = pRenderManager.getWriter();

		StringBuffer pStyleBuffer = new StringBuffer();

		// Initialize the boolean value in which the caller can specify whether
		// the output needs
		// to be encoded or not. False means don't encode.
		boolean pEncode = false;

		// Begin Tag.
		TagRenderer.writeBeginTag(pResponse, "div");

		// Render width and visibility.
		pStyleBuffer = new StringBuffer();
		String pStyleValue = "100%";

		// Width is always appended, so the style attribute below is always written.
		pStyleBuffer.append("width:" + pStyleValue + ";");

		// Only BLANK hides the control. visibility:hidden keeps its space in the layout; every
		// other visibility value renders normally here.
		if (pVisibility == Visibility.BLANK) {
			pStyleValue = "hidden";
			pStyleBuffer.append("visibility:" + pStyleValue + ";");
		}

		String pValue = pTooltip;
		// An empty tooltip writes no title attribute. Unlike the other attributes of the div, the
		// tooltip is encoded.
		if (!"".equals(pValue)) {
			TagRenderer.writeAttribute(pResponse, "title", pValue, true);
			}
		
		// For example, 3 items give ic="3".
		pValue = String.valueOf(pItems.getLength());
		TagRenderer.writeAttribute(pResponse, "ic", pValue, pEncode);
		// st="d" is written only when the control is disabled.
		if (pEnabled != true) {
			pValue = "d";
			TagRenderer.writeAttribute(pResponse, "st", pValue, pEncode);
		}

		// The keydown and deactivate handlers go on the outer div only for behaviors other than
		// SINGLELINK; the single-link anchor carries its own handlers.
		if(pBehavior != BreadCrumbBehavior.SINGLELINK)
		{
			boolean bRender = true;
			if (pControl instanceof IBreadCrumb
					&& ((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim().length() != 0) {
				// A custom handler ending in ';' is taken as a complete statement. The closing
				// quote is written here and no parameters follow. Otherwise '(' is written, and
				// the id and event parameters below become its arguments, finished by
				// writeEventEnd. The getter must not return null, since trim() would throw a
				// NullPointerException.
				pResponse.write(" onkeydown=\"" + ((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim());
				bRender = !((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim().endsWith(";");
				if (bRender) {
					pResponse.write("(");
				} else {
					pResponse.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(pResponse, "onkeydown", ClientEvent.BREADCRUMBKEYDOWN);
			}
			if (bRender) {
				TagRenderer.writeEventParameter(pResponse, pId, "", true);
				TagRenderer.writeEventParameter(pResponse, "event", false);
				TagRenderer.writeEventEnd(pResponse);
			}
		}

		if(pBehavior != BreadCrumbBehavior.SINGLELINK)
		{
			boolean bRender = true;
			if (pControl instanceof IBreadCrumb
					&& ((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim().length() != 0) {
				// This follows the keydown rule: a trailing ';' closes the attribute at once,
				// otherwise the standard parameters are appended as arguments.
				pResponse.write(" ondeactivate=\"" + ((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim());
				bRender = !((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim().endsWith(";");
				if (bRender) {
					pResponse.write("(");
				} else {
					pResponse.write("\"");
				}
			} else {
				TagRenderer.writeEventBegin(pResponse, "ondeactivate", ClientEvent.BREADCRUMBDEACTIVATE);
			}
			if (bRender) {
				TagRenderer.writeEventParameter(pResponse, pId, "", true);
				TagRenderer.writeEventParameter(pResponse, "event", false);
				TagRenderer.writeEventEnd(pResponse);
			}
		}

		// An empty id omits the attribute, but the event parameters above still receive pId.
		pValue = pId;
		if (!"".equals(pValue)) {
			TagRenderer.writeAttribute(pResponse, "id", pValue, pEncode);
		}

		pValue = "BreadCrumb";
		TagRenderer.writeAttribute(pResponse, "ct", pValue, pEncode);


		// Render class.
		StringBuffer pClassValue = new StringBuffer();
		// SMALL gives "urBrcWhlSml" and LARGE gives "urBrcWhlLrg"; any other size keeps
		// "urBrcWhl".
		pClassValue.append("urBrcWhl");

		if(pSize == BreadCrumbSize.SMALL)
		{
			pClassValue.append("Sml");
		}
		else if(pSize == BreadCrumbSize.LARGE)
		{
			pClassValue.append("Lrg");
		}

		TagRenderer.writeAttribute(pResponse, "class", pClassValue, pEncode);

		// Render Style.
		if (pStyleBuffer.length() != 0) {
			TagRenderer.writeAttribute(pResponse, "style", pStyleBuffer.toString(),
					pEncode);
		}

		// Write right char of the begin tag.
		TagRenderer.writeTagRightChar(pResponse);

		// Render BreadCrumb Behavior.
		if (pBehavior == BreadCrumbBehavior.SINGLELINK) {

			// Render the BreadCrumb hyperlink.
			if(pEnabled)
			{
				//Render the BreadCrumb hyperlink
				TagRenderer.writeBeginTag(pResponse, "a");
				
				//Render the class.
			    TagRenderer.writeAttribute(pResponse, "class", "urBrcIna", pEncode);	

				//Render the HREF.
				pValue = "javascript:void(0);";
				TagRenderer.writeAttribute(pResponse, "href", pValue, pEncode);

				//Render the TabIndex if we're rendering a 508-compliant BreadCrumb.
				if(pSystem.getIs508())
				{
					// In 508 mode the anchor joins the tab order with tabindex 0, and ti carries
					// the same value.
					pValue = String.valueOf(0);
					TagRenderer.writeAttribute(pResponse, "tabindex", pValue, pEncode);

					pValue = String.valueOf(0);
					TagRenderer.writeAttribute(pResponse, "ti", pValue, pEncode);

					boolean bRender = true;
					if (pControl instanceof IBreadCrumb
							&& ((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim().length() != 0) {
						pResponse.write(" onactivate=\"" + ((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim());
						bRender = !((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim().endsWith(";");
						if (bRender) {
							pResponse.write("(");
						} else {
							pResponse.write("\"");
						}
					} else {
						TagRenderer.writeEventBegin(pResponse, "onactivate", ClientEvent.BREADCRUMBACTIVATE);
					}
					if (bRender) {
						TagRenderer.writeEventParameter(pResponse, pId, "", true);
						TagRenderer.writeEventParameter(pResponse, "event", false);
						TagRenderer.writeEventEnd(pResponse);
					}
					
					//Render the tooltip from text resources
					if(pEnabled)
					{
						// The tooltip is encoded before it becomes a text resource parameter, so
						// the translated title is written without further encoding.
						StringBuffer pToolTipBuffer = new StringBuffer();

						// Load the parameters pValue. Use an ArrayList which can grow dynamically.
						List pParamList = new ArrayList();

						// Fill the parameter ArrayList.
						pParamList.add(encodeText(pTooltip));

						pToolTipBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMBSL",
								pParamList , pRenderManager.getRenderContext().getLocale()));

						// Render the title.
						TagRenderer.writeAttribute(pResponse, "title", pToolTipBuffer, pEncode);
					}
					else
					{
						StringBuffer pToolTipBuffer = new StringBuffer();
						List pParamList = new ArrayList();

						// Fill the parameter ArrayList.
						pParamList.add(encodeText(pTooltip));

						pToolTipBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMBSL_DSBL",
								pParamList , pRenderManager.getRenderContext().getLocale()));

						// Render the title.
						TagRenderer.writeAttribute(pResponse, "title", pToolTipBuffer, pEncode);
					}
				}
				else if (!"".equals(pTooltip)) {
					// Outside 508 mode the plain tooltip is used, with encoding on, as on the div.
					TagRenderer.writeAttribute(pResponse, "title", pTooltip, true);
				}

				boolean bRender = true;
				if (pControl instanceof IBreadCrumb
						&& ((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim().length() != 0) {
					pResponse.write(" onclick=\"" + ((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim());
					bRender = !((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim().endsWith(";");
					if (bRender) {
						pResponse.write("(");
					} else {
						pResponse.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(pResponse, "onclick", ClientEvent.BREADCRUMBSINGLELINKCLICK);
				}
				if (bRender) {
					TagRenderer.writeEventParameter(pResponse, pId, "", true);
					TagRenderer.writeEventParameter(pResponse, "event", false);
					TagRenderer.writeEventEnd(pResponse);
				}

				TagRenderer.writeTagRightChar(pResponse);
	
				// In single-link mode the whole trail sits inside the one anchor opened above.
				// Each item is a span, and only the anchor's onclick fires, so items carry no
				// click handlers of their own.
				ListIterator pListIterator = pItems.getListIterator();
				
				IBreadCrumbItem pItem;
	
				while(pListIterator.hasNext())
				{
					pItem = (IBreadCrumbItem)pListIterator.next();
					TagRenderer.writeBeginTag(pResponse, "span");

					// dir is written only when the item's forced direction differs from the page
					// direction, for example LTR on an RTL page gives dir="ltr". Any other
					// direction writes nothing.
					if(pItem.getSelected())
					{
						if(pItem.getTextDirection() == ForcedTextDirection.LTR)
						{
							if(pSystem.getIsRTL())
							{
								pValue = "ltr";
								TagRenderer.writeAttribute(pResponse, "dir", pValue, pEncode);
							}
						}
						else if(pItem.getTextDirection() == ForcedTextDirection.RTL)
						{
							if(!pSystem.getIsRTL())
							{
								pValue = "rtl";
								TagRenderer.writeAttribute(pResponse, "dir", pValue, pEncode);
							}
						}
					}
		
					TagRenderer.writeTagRightChar(pResponse);
	
					// An unselected item goes through the item fragment and is followed by a
					// separator span. The selected item is written as plain encoded text, with no
					// separator after it.
					if (!pItem.getSelected()) {
						this.renderBreadCrumbItemFragment(pRenderManager,
														  pControl, 
														  pItem.getKey(), 
														  pItem.getValue(), 
														  pItem.getSelected(), 
														  pItem.getTextDirection(),
														  pItems.getCurrentIndex(), 
														  pItems.getLength(),
														  pEnabled,
														  pTooltip);
	
						// Wrap the separator following a non-selected item in its own span.
						TagRenderer.writeBeginTag(pResponse, "span");
	
						pValue = "urBrcDiv";
						TagRenderer.writeAttribute(pResponse, "class", pValue, pEncode);

						pStyleBuffer = new StringBuffer();
						pStyleValue = "pointer";
						pStyleBuffer.append("cursor:" + pStyleValue + ";");
						pStyleValue = "hand";
						// Two cursor declarations are written, "pointer" first and then "hand". A
						// browser that rejects "hand" drops that declaration and keeps "pointer";
						// one that accepts it uses the later value.
						pStyleBuffer.append("cursor:" + pStyleValue + ";");
						if (pStyleBuffer.length() != 0) {
							TagRenderer.writeAttribute(pResponse, "style", pStyleBuffer.toString(),
									pEncode);
						}

						TagRenderer.writeTagRightChar(pResponse);

						this.renderBreadCrumbSeparatorFragment(pRenderManager,
								pControl, pImageSeparatorSrc, pSeparatorText);
	
						TagRenderer.writeEndTag(pResponse, "span");
					}
					else
					{
						// A null value renders as the text "null", since String.valueOf takes the
						// Object overload for a String argument.
						pResponse.write(encodeText(String.valueOf(pItem.getValue())));
					}

					TagRenderer.writeEndTag(pResponse, "span");
				}

				TagRenderer.writeEndTag(pResponse, "a");
			}
			else
			{
				// With the control disabled there is no anchor and no click handler. Each item
				// sits in its own span, with a separator after every unselected item.
				ListIterator pListIterator = pItems.getListIterator();
				
				IBreadCrumbItem pItem;
	
				while(pListIterator.hasNext())
				{
					pItem = (IBreadCrumbItem)pListIterator.next();
					TagRenderer.writeBeginTag(pResponse, "span");
					
					TagRenderer.writeTagRightChar(pResponse);
	
					// Render each item inside its own span.
					renderBreadCrumbItemFragment(pRenderManager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(),
											   pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip);

					if (!pItem.getSelected()) {
						TagRenderer.writeBeginTag(pResponse, "span");
	
						pValue = "urBrcDiv";
						TagRenderer.writeAttribute(pResponse, "class", pValue, pEncode);
						TagRenderer.writeTagRightChar(pResponse);

						this.renderBreadCrumbSeparatorFragment(pRenderManager,
								pControl, pImageSeparatorSrc, pSeparatorText);
	
						TagRenderer.writeEndTag(pResponse, "span");
					}

					TagRenderer.writeEndTag(pResponse, "span");
				}
			}
		}
		else if(pEnabled)
		{
				//Render the BreadCrumb Items one item at a time
				ListIterator pListIterator = pItems.getListIterator();
				
				IBreadCrumbItem pItem;
				
				// For items A, B, C with C selected, this writes link A, separator, link B,
				// separator, then C as plain text. A selected item gets no link and no separator,
				// so whatever follows it is written directly after it.
				while(pListIterator.hasNext())
				{
					pItem = (IBreadCrumbItem)pListIterator.next();
		
					if(pItem.getSelected())
					{
						//Render the item
						renderBreadCrumbItemFragment(pRenderManager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(),
									   			 pItems.getCurrentIndex() + 1, pItems.getLength(), pEnabled, pTooltip);
					}
					else
					{
						//Render the hyperlink that fires the item click event
						TagRenderer.writeBeginTag(pResponse, "a");
		
						//Render the class.
						pValue = "urBrcIna";					
						TagRenderer.writeAttribute(pResponse, "class", pValue, pEncode);
		
						//Render the HREF.
						pValue = "javascript:void(0);";
						TagRenderer.writeAttribute(pResponse, "href", pValue, pEncode);
		
						//Render the TabIndex
						pValue = String.valueOf(-1);
						// tabindex -1 keeps the item links out of the tab sequence while leaving
						// them focusable from script.
						TagRenderer.writeAttribute(pResponse, "tabindex", pValue, pEncode);
		
						//Render TI
						pValue = String.valueOf(-1);
						TagRenderer.writeAttribute(pResponse, "ti", pValue, pEncode);

						//Render the tooltip from text resources
						if(pSystem.getIs508())
						{
							StringBuffer pToolTipBuffer = new StringBuffer();

							// Load the parameters pValue. Use an ArrayList which can grow dynamically.
							List pParamList = new ArrayList();

							// Fill the parameter ArrayList.
							pParamList.add(encodeText(pItem.getValue()));
							// The int sum is formed before the string append, so a current index
							// of 1 gives "2", not "11". With 3 items the parameters are value,
							// "2", "3".
							pParamList.add(pItems.getCurrentIndex() + 1 + "");
							pParamList.add(pItems.getLength() + "");

							pToolTipBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_ITM",
																	 	 pParamList , pRenderManager.getRenderContext().getLocale()));

							// Render the title.
							TagRenderer.writeAttribute(pResponse, "title", pToolTipBuffer, pEncode);
						}

						boolean bRender = true;
						if (pControl instanceof IBreadCrumb
								&& ((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim().length() != 0) {
							// This follows the keydown rule. When parameters are appended, the
							// item key follows the control id, so the click event identifies which
							// item was chosen.
							pResponse.write(" onclick=\"" + ((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim());
							bRender = !((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim().endsWith(";");
							if (bRender) {
								pResponse.write("(");
							} else {
								pResponse.write("\"");
							}
						} else {
							TagRenderer.writeEventBegin(pResponse, "onclick", ClientEvent.BREADCRUMBITEMCLICK);
						}
						if (bRender) {
							TagRenderer.writeEventParameter(pResponse, pId, "", true);
							TagRenderer.writeEventParameter(pResponse, pItem.getKey(), "", false);
							TagRenderer.writeEventParameter(pResponse, "event", false);
							TagRenderer.writeEventEnd(pResponse);
						}
		
						TagRenderer.writeTagRightChar(pResponse);
		
						this.renderBreadCrumbItemFragment(pRenderManager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(),
									   				 pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip);
		
						// Write the end tag for the 'a' element.
						TagRenderer.writeEndTag(pResponse, "a");
		
						//Render the separator
						TagRenderer.writeBeginTag(pResponse, "span");
		
						pValue = "urBrcDiv";					
						TagRenderer.writeAttribute(pResponse, "class", pValue, pEncode);
		
						TagRenderer.writeTagRightChar(pResponse);
		
						this.renderBreadCrumbSeparatorFragment(pRenderManager,  pControl, pImageSeparatorSrc, pSeparatorText);
		
						TagRenderer.writeEndTag(pResponse, "span");
					}
				}
		}
		else
		{
				//Render the BreadCrumb Items one item at a time
				ListIterator pListIterator = pItems.getListIterator();
				
				IBreadCrumbItem pItem;
				
				while(pListIterator.hasNext())
				{
					pItem = (IBreadCrumbItem)pListIterator.next();
					
					TagRenderer.writeBeginTag(pResponse, "span");
					
					//Render the TabIndex and TI if the item is selected.
					//Selected, read-only BreadCrumb items should be keyboard focusable.
					if(pItem.getSelected())
					{
						pValue = String.valueOf(0);
						TagRenderer.writeAttribute(pResponse, "tabindex", pValue, pEncode);

						pValue = String.valueOf(0);
						TagRenderer.writeAttribute(pResponse, "ti", pValue, pEncode);
					}

					if(pSystem.getIs508())
					{
						if(pItem.getSelected())
						{
							StringBuffer pToolTipBuffer = new StringBuffer();

							// Load the parameters pValue. Use an ArrayList which can grow dynamically.
							List pParamList = new ArrayList();

							// Fill the parameter ArrayList.
							pParamList.add(encodeText(pItem.getValue()));
							pParamList.add(pItems.getCurrentIndex() + 1 + "");
							pParamList.add(pItems.getLength() + "");
							pParamList.add(encodeText(pTooltip));

							pToolTipBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_DSBL_ITM_SEL",
																		 pParamList , pRenderManager.getRenderContext().getLocale()));

							// Render the title.
							TagRenderer.writeAttribute(pResponse, "title", pToolTipBuffer, pEncode);
						}
						else
						{
							StringBuffer pToolTipBuffer = new StringBuffer();

							// Load the parameters pValue. Use an ArrayList which can grow dynamically.
							List pParamList = new ArrayList();

							// Fill the parameter ArrayList.
							pParamList.add(encodeText(pItem.getValue()));
							pParamList.add(pItems.getCurrentIndex() + 1 + "");
							pParamList.add(pItems.getLength() + "");

							pToolTipBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_ITM_DSBL",
																		 pParamList , pRenderManager.getRenderContext().getLocale()));

							// Render the title.
							TagRenderer.writeAttribute(pResponse, "title", pToolTipBuffer, pEncode);
						}
					}

					TagRenderer.writeTagRightChar(pResponse);
	
					// pEnabled is false here, so the item fragment adds no tabindex or 508 title
					// of its own; those go on the enclosing span above.
					this.renderBreadCrumbItemFragment(pRenderManager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(),
								   				 pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip);
	
					if (!pItem.getSelected()) {
						TagRenderer.writeBeginTag(pResponse, "span");
	
						pValue = "urBrcDiv";					
						TagRenderer.writeAttribute(pResponse, "class", pValue, pEncode);
						TagRenderer.writeTagRightChar(pResponse);
	
						this.renderBreadCrumbSeparatorFragment(pRenderManager, pControl, pImageSeparatorSrc, pSeparatorText);
	
						TagRenderer.writeEndTag(pResponse, "span");
					}
					
					TagRenderer.writeEndTag(pResponse, "span");
				}
		}
		// Write end tag.
		TagRenderer.writeEndTag(pResponse, "div");
	}

	/**
	 * This is a partial render method that renders a BreadCrumb item.
	 * 
	 * @param pRenderManager
	 *            The current session's render manager.
	 * @param pControl
	 *            The control to render.
	 * @param pKey
	 *            The key of the BreadCrumb item.
	 * @param pValue
	 *            The value of the BreadCrumb item.
	 * @param pSelected
	 *            Set to true if the BreadCrumb item is currently selected.
	 * @param pTextDirection
	 *            The text direction for the BreadCrumb Item.
	 * @param pCurrentIndex
	 *            The index of the Breadcrumb item.
	 * @param pItemCount
	 *            The total Breadcrumb items in the collection.
	 * @param pEnabled
	 *            A boolean determining whether the control is enabled.
	 * @param pTooltip
	 *            The tooltip of the control.
	 */
	public void renderBreadCrumbItemFragment(IRenderManager pRenderManager, IControl pControl,
			String pKey, String pValue, boolean pSelected, ForcedTextDirection pTextDirection, int pCurrentIndex, int pItemCount, boolean pEnabled, String pTooltip) {

		// Get the system object.
		ISystem pSystem = pRenderManager.getSystemObject();

		// Retrieve a handle to the object that renders our html output.
		PrintWriter pResponse = pRenderManager.getWriter();

		// Initialize the boolean value in which the caller can specify whether the output needs to be encoded or not. False means don't encode.
		boolean pEncode = false;

		String pAttrValue;

		//Render the item differently depending on whether it's selected.
		if(pSelected)
		{
			// Selected items also get urBrcAct. Tabindex and the 508 title are added only when
			// enabled; the disabled layout puts them on the enclosing span.
			TagRenderer.writeBeginTag(pResponse, "span");
			pAttrValue = "urBrcAct urBidiEmbed";					
			TagRenderer.writeAttribute(pResponse,"class", pAttrValue , pEncode);

			if(pEnabled)
			{
				//Render TabIndex
				pAttrValue = String.valueOf(0);
				TagRenderer.writeAttribute(pResponse, "tabindex", pAttrValue, pEncode);
		
				//Render TI
				pAttrValue = String.valueOf(0);
				TagRenderer.writeAttribute(pResponse, "ti", pAttrValue, pEncode);
			}

			//Render the tooltip from text resources if we're rendering a 508-compliant BreadCrumb
			if(pSystem.getIs508() && pEnabled)
			{
				StringBuffer pToolTipBuffer = new StringBuffer();

				// Load the parameters pValue. Use an ArrayList which can grow dynamically.
				List pParamList = new ArrayList();

				// Fill the parameter ArrayList.
				pParamList.add(encodeText(pValue));
				// pCurrentIndex is used as given, so any shift to a display position must be done
				// by the caller.
				pParamList.add(pCurrentIndex + "");
				pParamList.add(pItemCount + "");
				pParamList.add(encodeText(pTooltip));

				pToolTipBuffer.append(TagRenderer.translate("#SAPUR_BREADCRUMB_ITM_SEL",
														 	 pParamList , pRenderManager.getRenderContext().getLocale()));

				// Render the title.
				TagRenderer.writeAttribute(pResponse, "title", pToolTipBuffer, pEncode);
			}

			//Render the textdirection
			if(pTextDirection == ForcedTextDirection.LTR)
			{
				// As in the selected-item case, dir appears only when the forced direction opposes
				// the page direction.
				if(pSystem.getIsRTL())
				{
					pAttrValue = "ltr";
					TagRenderer.writeAttribute(pResponse, "dir", pAttrValue, pEncode);
				}
			}
			else if(pTextDirection == ForcedTextDirection.RTL)
			{
				if(!pSystem.getIsRTL())
				{
					pAttrValue = "rtl";
					TagRenderer.writeAttribute(pResponse, "dir", pAttrValue, pEncode);
				}
			}
		}
		else
		{
			TagRenderer.writeBeginTag(pResponse, "span");
			pAttrValue = "urBidiEmbed";					
			TagRenderer.writeAttribute(pResponse, "class", pAttrValue, pEncode);

			//Render the textdirection
			if(pTextDirection == ForcedTextDirection.LTR)
			{
				if(pSystem.getIsRTL())
				{
					pAttrValue = "ltr";
					TagRenderer.writeAttribute(pResponse, "dir", pAttrValue, pEncode);
				}
			}
			else if(pTextDirection == ForcedTextDirection.RTL)
			{
				if(!pSystem.getIsRTL())
				{
					pAttrValue = "rtl";
					TagRenderer.writeAttribute(pResponse, "dir", pAttrValue, pEncode);
				}
			}
		}

		//Write right char of the begin tag.
		TagRenderer.writeTagRightChar(pResponse);

		//Render the BreadCrumb caption.
		pResponse.write(encodeText(String.valueOf(pValue)));

		TagRenderer.writeEndTag(pResponse, "span");
	}

	/**
	 * This is a partial render method that renders a BreadCrumb separator.
	 * 
	 * @param pRenderManager
	 *            The current session's render manager.
	 * @param pControl
	 *            The control to render.
	 * @param pImageSeparatorSrc
	 *            The URL of the image to use as the separator between BreadCrumb items.
	 * @param pSeparatorText
	 *            The text to use as the separator between BreadCrumb items.
	 */
	public void renderBreadCrumbSeparatorFragment(IRenderManager pRenderManager, IControl pControl, String pImageSeparatorSrc, String pSeparatorText)
	{
		pRenderManager.getSystemObject();

		// Retrieve a handle to the object that renders our html output.
		PrintWriter pResponse = pRenderManager.getWriter();

		// Initialize the boolean value in which the caller can specify whether the output needs to be encoded or not. False means don't encode.
		boolean pEncode = false;
		String pValue;

		// The image source takes precedence over the separator text, and the text over the
		// default. Both strings must be non-null, since equals is called on them. Every case
		// writes a space before and after the separator.
		if(!pImageSeparatorSrc.equals(""))
		{
			TagRenderer.writeSpace(pResponse);

			TagRenderer.writeBeginTag(pResponse, "img");
			pValue = "0";
			TagRenderer.writeAttribute(pResponse,"border", pValue , pEncode);
			pValue = pImageSeparatorSrc;
			TagRenderer.writeAttribute(pResponse,"src", pValue , pEncode);
			TagRenderer.writeTagRightChar(pResponse);
			TagRenderer.writeEndTag(pResponse, "img");
			TagRenderer.writeSpace(pResponse);

		}
		else if(!pSeparatorText.equals(""))
		{
			TagRenderer.writeSpace(pResponse);
			pResponse.write(encodeText(String.valueOf(pSeparatorText)));
			TagRenderer.writeSpace(pResponse);
		}
		else
		{
			TagRenderer.writeSpace(pResponse);
			// The default is already an entity, so it bypasses encodeText; encoding it would
			// display "&gt;" literally.
			pResponse.write(String.valueOf("&gt;"));
			TagRenderer.writeSpace(pResponse);
		}
	}

	/**
	 * Encodes the HTML special characters of a plain text value.
	 * 
	 * @param pText
	 *            The text to encode; may be null.
	 * @return The encoded text, or null if pText is null.
	 */
	private static String encodeText(String pText) {
		// A null input returns null rather than an empty string.
		if (pText == null) {
			return null;
		}
		// The input length is only a starting capacity; the buffer grows as entities are added.
		// For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
		StringBuffer pBuffer = new StringBuffer(pText.length());
		for (int i = 0; i < pText.length(); i++) {
			char c = pText.charAt(i);
			switch (c) {
			case '&':
				pBuffer.append("&amp;");
				break;
			case '<':
				pBuffer.append("&lt;");
				break;
			case '>':
				pBuffer.append("&gt;");
				break;
			case '"':
				pBuffer.append("&quot;");
				break;
			case '\'':
				// Single quotes are escaped as well, so the result can sit inside either single-
				// or double-quoted attribute values.
				pBuffer.append("&#39;");
				break;
			default:
				pBuffer.append(c);
			}
		}
		return pBuffer.toString();
	}
}
