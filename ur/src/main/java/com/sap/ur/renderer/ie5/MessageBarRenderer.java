/*
 * Renders a message bar control as HTML into the render manager's writer. The output is an outer
 * div carrying state, event and title attributes around a one-row table with an icon cell and a
 * text cell. render casts the control, optionally wraps the output in marker comments, and passes
 * the control's properties to renderMessageBarFragment, which can also be called directly with
 * explicit values. The fragment writes every attribute of the outer div before closing its start
 * tag, so the order of those writes matters. Style declarations are gathered in a buffer as they
 * arise and emitted as one style attribute, and escapeHtml protects the message text in the text
 * cell.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMessageBar;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.MessageBarRulerDisplay;
import com.sap.ur.enumerations.MessageType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Class MessageBarRenderer. The renderer.
 */
public class MessageBarRenderer extends AbstractRenderer {

	/**
	 * Method render.
	 * 
	 * @param element the Element
	 * @param manager the IRenderManager
	 */
	public void render(IControl element, IRenderManager manager) {
		IMessageBar pControl = (IMessageBar)element;
				
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps only the simple name of the control's runtime class, e.g. "a.b.MessageBar" becomes
		// "MessageBar", for use in the marker comment.
		name = name.substring(name.lastIndexOf('.')+1);
		// When marking is enabled, the fragment is bracketed by an opening comment naming the
		// class and a closing comment, so the two prints must stay around the single fragment
		// call.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		// Every value the fragment needs is read from the control here; callers that use
		// renderMessageBarFragment directly must supply the same set themselves.
		renderMessageBarFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getType(), pControl.getRulerDisplay(), pControl.getVisibility(), pControl.getConnectedControlId(), pControl.getTooltip());
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Method renderMessageBarFragment.
	 * 
	 * @param manager the IRenderManager
	 * @param pControl the IControl
	 * @param pId the String
	 * @param pText the String
	 * @param pType the MessageType
	 * @param pRulerDisplay the MessageBarRulerDisplay
	 * @param pVisibility the Visibility
	 * @param pConnectedControlId the String
	 * @param pTooltip the String
	 */
	public void renderMessageBarFragment(IRenderManager manager, IControl pControl, String pId, String pText, MessageType pType, MessageBarRulerDisplay pRulerDisplay, Visibility pVisibility, String pConnectedControlId, String pTooltip) {
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer style = new StringBuffer();
		StringBuffer writer;
		// Passed as the encode flag to TagRenderer.writeAttribute for fixed values; the tooltip
		// and title writes pass a literal true instead because they carry caller text.
		boolean encode = false;
		// The div start tag stays open until writeTagRightChar further down, so every attribute
		// and raw out.write between these points lands on this div.
		TagRenderer.writeBeginTag(out, "div");

		style = new StringBuffer();
		String propertyName = "";
		String propertyValue = "";
			// visibility
		if(pVisibility == Visibility.BLANK) {
			// BLANK visibility hides the bar with visibility:hidden, which in CSS still reserves
			// its space, unlike the display:none used for the NONE type below.
			propertyValue = "hidden";
			propertyName = "visibility";
			style.append(propertyName).append(":").append(propertyValue).append(";");
		}
		// A NONE type only gets the plain class and display:none; the cursor, event handlers,
		// tabindex, tooltip, title and type-specific class are all skipped, though the inner table
		// is still written.
		if(pType == MessageType.NONE) {
			writer = new StringBuffer();
			writer.append("urMsgBarStd");
			TagRenderer.writeAttribute(out, "class", writer, encode);
			propertyValue = "none";
			propertyName = "display";
			style.append(propertyName).append(":").append(propertyValue).append(";");
			}
		else {
			// Click and key handlers, and the pointer cursor, are written only when a connected
			// control id is present.
			if(!pConnectedControlId.equals("")) {
				propertyValue = "hand";
				propertyName = "cursor";
				style.append(propertyName).append(":").append(propertyValue).append(";");

				boolean writeParameter = true;
				// A non-blank MESSAGEBARCLICK script replaces the default client event: the
				// trimmed script starts the onclick value. If it ends with ";" the quote is closed
				// at once and no parameters follow, e.g. "doIt();" gives onclick="doIt();".
				// Otherwise "(" opens a call, e.g. "myHandler" becomes onclick="myHandler(
				// followed by the parameters.
				if(pControl instanceof IMessageBar && ((IMessageBar)pControl).getMESSAGEBARCLICK().trim().length() != 0) {
						out.write(" onclick=\"" + ((IMessageBar)pControl).getMESSAGEBARCLICK().trim());
						writeParameter = !((IMessageBar)pControl).getMESSAGEBARCLICK().trim().endsWith(";");
						if(writeParameter) {
							out.write("(");
						}
						else {
							out.write("\"");
						}
				}
				else {
						// Without a custom script the handler starts from the standard
						// MESSAGEBARCLICK client event, and parameters are always appended.
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.MESSAGEBARCLICK);
				}
				// Event parameters.
				if(writeParameter) {
						// Parameters are the bar id, the connected control id and the literal
						// event object; only the first call passes true, and writeEventEnd then
						// closes the handler.
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
						TagRenderer.writeEventParameter(out, "event", false);
					// Event handler closing tag.
						TagRenderer.writeEventEnd(out);
					}

				// Reset because the onclick block may have set it to false; onkeydown repeats the
				// same logic with the same script and parameters, so the key handler gets the same
				// call as the click handler.
				writeParameter = true;
				if(pControl instanceof IMessageBar && ((IMessageBar)pControl).getMESSAGEBARCLICK().trim().length() != 0) {
						out.write(" onkeydown=\"" + ((IMessageBar)pControl).getMESSAGEBARCLICK().trim());
						writeParameter = !((IMessageBar)pControl).getMESSAGEBARCLICK().trim().endsWith(";");
						if(writeParameter) {
							out.write("(");
						}
						else {
							out.write("\"");
						}
				}
				else {
						TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MESSAGEBARCLICK);
				}
				// Event parameters.
				if(writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
						TagRenderer.writeEventParameter(out, "event", false);
					// Event handler closing tag.
						TagRenderer.writeEventEnd(out);
					}
			}
				// tabIndex
			propertyValue = String.valueOf(0); 
			// tabindex 0 puts the bar into the normal keyboard tab order; it is written for every
			// type except NONE.
			propertyName = "tabindex";
			TagRenderer.writeAttribute(out, propertyName, propertyValue, encode);
				// ti
			propertyValue = "0"; 
			propertyName = "ti";
			TagRenderer.writeAttribute(out, propertyName, propertyValue, encode);
				// tt
			propertyValue = pTooltip;
			// The tooltip is copied into the tt attribute, encoded, only when it is non-empty.
			if (!"".equals(propertyValue)) {
				TagRenderer.writeAttribute(out, "tt", propertyValue, true);
			}

			// title tag value
			writer = new StringBuffer();
			// Four title cases: with a tooltip and getIs508() true, a translated template built
			// from type label, text and tooltip; with a tooltip otherwise, the raw tooltip.
			// Without a tooltip, the template gets type label and text under getIs508(), and the
			// plain text otherwise. A connected control adds the jump-key entry and switches to
			// the next template key.
			if(!pTooltip.equals("")) {
				if(pSystem.getIs508()) {
					if(pType == MessageType.ERROR) {
						if(pConnectedControlId.equals("")) {
							// Example: ERROR, text "Disk full", tooltip "Retry later", no
							// connected control gives the list ["#SAPUR_MSG_ERROR", "Disk full",
							// "Retry later"], translated with "#SAPUR_WHL3" in the render
							// context's locale.
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText);
							paramList.add(pTooltip);
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.OK) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText);
							paramList.add(pTooltip);
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.STOP) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText);
							paramList.add(pTooltip);
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.WARNING) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add(pText);
							paramList.add(pTooltip);
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.LOADING) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText);
							paramList.add(pTooltip);
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
						}
					}
				}
				else{
					// The raw tooltip is appended without translation; escaping is left to the
					// encoded writeAttribute below.
					writer.append(pTooltip);
				}
			}
			else {
				// Only ERROR, OK, STOP, WARNING and LOADING have branches, so for any other type
				// under getIs508() the title buffer stays empty.
				if(pSystem.getIs508()) {
					if(pType == MessageType.ERROR) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText);
							writer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.OK) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText);
							writer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.STOP) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText);
							writer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.WARNING) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add(pText);
							writer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add(pText);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
					}
					else if(pType == MessageType.LOADING) {
						if(pConnectedControlId.equals("")) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText);
							writer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
						}
						else {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							writer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
						}
					}
				}
				else {
					writer.append(pText);
				}
			}
			// The title attribute is written with encoding, whichever branch filled the buffer.
			TagRenderer.writeAttribute(out, "title", writer, true);
			
			// class tag value
			writer = new StringBuffer();
			// Class is "urMsgBar" plus "Err" for ERROR or "Std" otherwise, plus "Top" or "Btm" for
			// those ruler values, e.g. ERROR with TOP gives "urMsgBarErrTop" and WARNING with
			// BOTTOM gives "urMsgBarStdBtm"; other ruler values add no suffix.
			writer.append("urMsgBar");
			if(pType == MessageType.ERROR) {
				writer.append("Err");
			}
			else {
				writer.append("Std");
			}
			if(pRulerDisplay == MessageBarRulerDisplay.TOP) {
				writer.append("Top");
			}
			if(pRulerDisplay == MessageBarRulerDisplay.BOTTOM) {
				writer.append("Btm");
			}
			TagRenderer.writeAttribute(out, "class", writer, encode);
		}

			// ID tag value
			propertyValue = pId;
			// The id attribute is omitted for an empty id; the icon and text spans derive their
			// ids from the same value.
			if (!"".equals(propertyValue)) {
				TagRenderer.writeAttribute(out, "id", propertyValue, encode);
			}

			// ct tag value
			propertyValue = "MessageBar"; 
			propertyName = "ct";
			// The ct attribute is always "MessageBar", whatever the type.
			TagRenderer.writeAttribute(out, propertyName, propertyValue, encode);

				// style tag value
				if (style.length() != 0) {
					// Holds the declarations collected above, e.g. BLANK visibility with type NONE
					// gives "visibility:hidden;display:none;"; nothing is written when none were
					// collected.
					TagRenderer.writeAttribute(out, "style", style.toString(), encode);
				}

			// Closes the outer div's start tag; everything written after this is content of the
			// bar.
			TagRenderer.writeTagRightChar(out);

			// start table tag
			TagRenderer.writeBeginTag(out, "table");
			// The table has zero padding, spacing and border, so only the CSS classes shape the
			// layout.
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeTagRightChar(out);

			// start tbody tag
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			// start tr tag
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			// start td tag for the icon
			TagRenderer.writeBeginTag(out, "td");
			// The icon cell is top-aligned so the icon stays level with the first text line when
			// the message wraps.
			TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
			TagRenderer.writeAttribute(out, "valign", "top", encode);
			TagRenderer.writeTagRightChar(out);

			// start span tag for the icon
			TagRenderer.writeBeginTag(out, "span");

				// style tag value
				style = new StringBuffer();

				// ID tag value
				propertyValue = pId + "-img";
				// pId + "-img" equals "-img" only when pId is empty, so the span gets an id only
				// when the bar has one.
				if (!"-img".equals(propertyValue)) {
					TagRenderer.writeAttribute(out, "id", propertyValue, encode);
				}

				// TEXT hides the icon span with display:none and gives it no class. Other types
				// get "urMsgBarImg" plus a type suffix, e.g. WARNING gives "urMsgBarImgWarning";
				// NONE matches no suffix branch and keeps the bare "urMsgBarImg".
				if(pType == MessageType.TEXT) {
					propertyValue = "none";
					propertyName = "display";
					style.append(propertyName).append(":").append(propertyValue).append(";");
				}
				else {
					writer = new StringBuffer();
					writer.append("urMsgBarImg");
					if(pType == MessageType.ERROR) {
						writer.append("Error");
					}
					else if(pType == MessageType.OK) {
						writer.append("Ok");
					}
					else if(pType == MessageType.STOP) {
						writer.append("Stop");
					}
					else if(pType == MessageType.WARNING) {
						writer.append("Warning");
					}
					else if(pType == MessageType.LOADING) {
						writer.append("Loading");
					}
					TagRenderer.writeAttribute(out, "class", writer, encode);
				}

			// This buffer was reset for the span, so it holds at most the display:none added for
			// TEXT.
			if (style.length() != 0) {
				TagRenderer.writeAttribute(out, "style", style.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);

					//start img tag
					TagRenderer.writeBeginTag(out, "img");
						// The image has a fixed 12x12 size and its source comes from
						// pSystem.getSpaceGif().
						TagRenderer.writeAttribute(out, "width", "12", encode);
						TagRenderer.writeAttribute(out, "height", "12", encode);
						propertyValue = pSystem.getSpaceGif();
						TagRenderer.writeAttribute(out, "src", propertyValue, encode);
					TagRenderer.writeTagRightChar(out);
					//end img tag
					TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeEndTag(out, "span");
			//end first span

			//end td tag
			TagRenderer.writeEndTag(out, "td");

			// start td tag for the text
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);

			//start span tag for the text
			TagRenderer.writeBeginTag(out, "span");

				// ID tag value
				propertyValue = pId + "-txt";
				// Same rule as the icon span: the "-txt" id is written only when pId is non-empty.
				if (!"-txt".equals(propertyValue)) {
					TagRenderer.writeAttribute(out, "id", propertyValue, encode);
				}

						// class tag value
						propertyValue = "urTxtStd";
						propertyName = "class";
						TagRenderer.writeAttribute(out, propertyName, propertyValue, encode);

			TagRenderer.writeTagRightChar(out);
				// String.valueOf turns a null text into "null" before escaping; otherwise the text
				// is escaped, e.g. a<b becomes a&lt;b.
				out.write(escapeHtml(String.valueOf(pText)));

			// End tags close in reverse order of opening: span, cell, row, tbody, table, then the
			// outer div.
			TagRenderer.writeEndTag(out, "span");
			//end second span

			//end td tag
			TagRenderer.writeEndTag(out, "td");

			//end table row (tr)
			TagRenderer.writeEndTag(out, "tr");
		//end tbody
		TagRenderer.writeEndTag(out, "tbody");
		//end table
		TagRenderer.writeEndTag(out, "table");
		// end parent div
		TagRenderer.writeEndTag(out, "div");
	
	}

	/**
	 * This replaces the five HTML-sensitive characters, e.g. a<"b" becomes a&lt;&quot;b&quot;. The
	 * result is suitable for element content and for quoted attribute values.
	 */
	private static String escapeHtml(String value) {
		// Sized to the input length as a starting capacity; each replaced character adds several
		// characters, and the buffer grows as needed.
		StringBuffer result = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				// The apostrophe uses a numeric reference, so values inside single-quoted
				// attributes are also protected.
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
}
