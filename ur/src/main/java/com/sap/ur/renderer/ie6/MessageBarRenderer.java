/*
 * Renders a message bar control as HTML markup written to the render manager's PrintWriter. render
 * reads the control's properties and hands them to renderMessageBarFragment. That method writes an
 * outer div whose class, title, tab index, click and keydown handlers and inline style depend on
 * the message type, visibility, ruler display, tooltip and connected control id. Inside the div it
 * writes a one-row table with an icon span and an HTML-escaped text span. Output is produced
 * strictly in document order, so every attribute has to be written after a writeBeginTag call and
 * before the matching writeTagRightChar.
 */
package com.sap.ur.renderer.ie6;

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

public class MessageBarRenderer  extends  AbstractRenderer {

	/**
	 * Renders a message bar, optionally wrapped in control marking comments.
	 * @param element
	 * @param manager
	 * @see com.sap.ur.renderer.AbstractRenderer#render(com.sap.ur.controls.IControl, com.sap.ur.manager.IRenderManager)
	 */
	public void render ( IControl element, IRenderManager manager) {

		// The cast requires the element to implement IMessageBar; any other control fails here
		// with a ClassCastException before anything is written.
		IMessageBar pControl = (IMessageBar)element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		// Keeps only the simple class name for the marker comment, for example "com.x.MessageBar"
		// becomes "MessageBar".
		name = name.substring(name.lastIndexOf('.')+1);

		// When control marking is on, the fragment is bracketed by an opening marker comment
		// naming the class and a closing marker comment.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) 
			out.print("<!--URC:" + name + "-->");

		// The connected control id and the tooltip must be non-null, because the fragment calls
		// equals on both.
		renderMessageBarFragment( manager,
				                  pControl,
				                  pControl.getId(),
				                  pControl.getText(),
				                  pControl.getType(),
				                  pControl.getRulerDisplay(),
				                  pControl.getVisibility(),
				                  pControl.getConnectedControlId(),
				                  pControl.getTooltip());

		// The closing marker is printed only when the opening marker was, so the two always pair
		// up.
		if (markControls) out.print("<!--/URC-->");

	}

	/**
	 * Writes the message bar markup: an icon cell and a text cell.
	 * @param manager
	 * @param pControl
	 * @param pId
	 * @param pText
	 * @param pType
	 * @param pRulerDisplay
	 * @param pVisibility
	 * @param pConnectedControlId
	 * @param pTooltip
	 */
	public void renderMessageBarFragment ( IRenderManager manager,
	                                       IControl pControl,
	                                       String pId,
	                                       String pText,
	                                       MessageType pType,
	                                       MessageBarRulerDisplay pRulerDisplay,
	                                       Visibility pVisibility,
	                                       String pConnectedControlId,
	                                       String pTooltip) {

		// The system object supplies the accessibility (508) flag used for the title and the
		// spacer image source used for the icon.
		ISystem pSystem				                   = manager.getSystemObject();
		PrintWriter out                                = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		// Most attributes are written unencoded; only the tt and title attributes pass true for
		// encoding.
		boolean encode = false;

		// The div start tag stays open here, and its attributes are appended until
		// writeTagRightChar closes it further down.
		TagRenderer.writeBeginTag(out,"div");
		
		styleCollector = new StringBuffer();
		// BLANK hides the bar with visibility:hidden, so it still takes up layout space; this
		// style can be combined with the display:none added for type NONE.
		if (pVisibility == Visibility.BLANK) {
			String hiddenValue = "hidden";
			styleCollector.append("visibility").append(':').append(hiddenValue).append(';');
		}

		// Type NONE writes only the urMsgBarStd class and display:none, and it skips the handlers,
		// tab index, tt, title and computed class; id, ct and style are still written below.
		if (pType == MessageType.NONE) {
            StringBuffer styleClass = new StringBuffer();
            styleClass.append("urMsgBarStd");
            TagRenderer.writeAttribute(out,"class", styleClass, encode);
			String displayValue = "none";
			styleCollector.append("display").append(':').append(displayValue).append(';');
		}
		else {

            // Click and keydown handlers, and the hand cursor, are added only when a connected
            // control id is set.
            if ( !pConnectedControlId.equals("") ) {
				String cursorValue = "hand";
				styleCollector.append("cursor").append(':').append(cursorValue).append(';');

                boolean writeParameter = true;
                // A non-blank MESSAGEBARCLICK string on the control replaces the standard client
                // event as the onclick handler.
                if (pControl instanceof IMessageBar && ((IMessageBar)pControl).getMESSAGEBARCLICK().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IMessageBar)pControl).getMESSAGEBARCLICK().trim());
                    // A handler ending in ';' is treated as complete: "doIt();" yields
                    // onclick="doIt();" and no parameters are added, while "doIt" is followed by
                    // "(" and the parameter list.
                    writeParameter = !((IMessageBar)pControl).getMESSAGEBARCLICK().trim().endsWith(";");
                    if (writeParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\"");
                    }
                }
                else {
                    // With no custom handler, the standard MESSAGEBARCLICK client event opens the
                    // onclick attribute, and the parameters are always written after it.
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.MESSAGEBARCLICK);
                }
                // Parameters go in a fixed order: the bar id, the connected control id, then the
                // event object, followed by writeEventEnd.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, pConnectedControlId, "", false    );
                    TagRenderer.writeEventParameter(out, "event", false    );
                    TagRenderer.writeEventEnd(out);
                }


                  // The same logic runs again for onkeydown, so a key press on the focused bar
                  // calls the same handler with the same parameters as a click.
                  writeParameter = true;
                if (pControl instanceof IMessageBar && ((IMessageBar)pControl).getMESSAGEBARCLICK().trim().length() != 0) {

                    out.write(" onkeydown=\"" + ((IMessageBar)pControl).getMESSAGEBARCLICK().trim());
                    writeParameter = !((IMessageBar)pControl).getMESSAGEBARCLICK().trim().endsWith(";");
                    if (writeParameter){
                        out.write("(");
                    }
                    else{
                        out.write("\"");
                    }
                }
                else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MESSAGEBARCLICK);
                }
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, pConnectedControlId , "", false    );
                    TagRenderer.writeEventParameter(out, "event", false    );
                    TagRenderer.writeEventEnd(out);
                }

            }

			// Every type except NONE gets tabindex 0 and ti 0, which places the bar in the normal
			// tab order.
			String tabIndex  = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex",tabIndex,encode);
			String tiValue = "0";
			TagRenderer.writeAttribute(out, "ti",tiValue,encode);

            // The tooltip is also written, encoded, as the tt attribute whenever it is non-empty.
            String tooltipValue =  pTooltip;
            if (!"".equals(tooltipValue)) {
                TagRenderer.writeAttribute(out, "tt",tooltipValue,true);
            }

			StringBuffer titleText = new StringBuffer();
			if ( !pTooltip.equals("") ) {
				// In 508 mode the title is translated from a parameter list: the type's message
				// key, the text, the tooltip and, when a connected control exists, a jump key. The
				// three-item list uses #SAPUR_WHL3 and the four-item list uses #SAPUR_WHL4.
				if  (pSystem.getIs508() ) {
					if ( pType == MessageType.ERROR ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText);
							paramList.add(pTooltip);
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );
						}
						else {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL4",paramList, manager.getRenderContext().getLocale()) );							
						}
					}
					else if ( pType == MessageType.OK ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText);
							paramList.add(pTooltip);
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );
						}
						else {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL4",paramList, manager.getRenderContext().getLocale()) );							
						}
					}
					else if ( pType == MessageType.STOP ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText);
							paramList.add(pTooltip);
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );
						}
						else {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL4",paramList, manager.getRenderContext().getLocale()) );							
						}
					}					
					else if ( pType == MessageType.WARNING ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add( pText );
							paramList.add( pTooltip);
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );
						}
						else {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL4",paramList, manager.getRenderContext().getLocale()) );							
						}										
					}					
					else if ( pType == MessageType.LOADING ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText );
							paramList.add(pTooltip );
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );
						}
						else {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText);
							paramList.add(pTooltip);
							paramList.add("#SAPUR_MSG_JUMPKEY");							
							titleText.append(TagRenderer.translate("#SAPUR_WHL4",paramList, manager.getRenderContext().getLocale()) );							
						}						
					}
				}
				else {
					// Outside 508 mode a non-empty tooltip becomes the title as it is.
					titleText.append(pTooltip);
				}
			}
			else {
				// Without a tooltip the lists shrink by one item, so #SAPUR_WHL2 is used for the
				// message key and text, and #SAPUR_WHL3 when the jump key is added.
				if  (pSystem.getIs508() ) {
					if ( pType == MessageType.ERROR ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText );							
							titleText.append(TagRenderer.translate("#SAPUR_WHL2",paramList, manager.getRenderContext().getLocale()) );
						}
						else {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_ERROR");
							paramList.add(pText );
							paramList.add("#SAPUR_MSG_JUMPKEY");
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );							
						}
					}
					else if ( pType == MessageType.OK ) {
						if ( pConnectedControlId.equals("") ) {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText );														
							titleText.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()) );
						}
						else {												
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_SUCCESS");
							paramList.add(pText );
							paramList.add("#SAPUR_MSG_JUMPKEY");
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );							
						}
					}
					else if ( pType == MessageType.STOP ) {
						if ( pConnectedControlId.equals("") ) {							
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText );														
							titleText.append(TagRenderer.translate("#SAPUR_WHL2",paramList, manager.getRenderContext().getLocale()) );
						}
						else {												
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_STOP");
							paramList.add(pText );
							paramList.add("#SAPUR_MSG_JUMPKEY");							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );							
						}
					}					
					else if ( pType == MessageType.WARNING ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add(pText );														
							titleText.append(TagRenderer.translate("#SAPUR_WHL2",paramList, manager.getRenderContext().getLocale()) );
						}
						else {												
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_WARNING");
							paramList.add(pText );
							paramList.add("#SAPUR_MSG_JUMPKEY");
							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );							
						}
					}					
					else if ( pType == MessageType.LOADING ) {
						if ( pConnectedControlId.equals("") ) {
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText );														
							titleText.append(TagRenderer.translate("#SAPUR_WHL2",paramList, manager.getRenderContext().getLocale()) );
						}
						else {												
							List paramList = new ArrayList();
							paramList.add("#SAPUR_MSG_LOADING");
							paramList.add(pText );
							paramList.add("#SAPUR_MSG_JUMPKEY");							
							titleText.append(TagRenderer.translate("#SAPUR_WHL3",paramList, manager.getRenderContext().getLocale()) );							
						}						
					}
				}
				else {
					// Outside 508 mode with no tooltip, the message text itself becomes the title.
					titleText.append(pText);
				}
			}
			// The title is always written for types other than NONE; for TEXT in 508 mode none of
			// the type branches match, so it stays empty.
			TagRenderer.writeAttribute(out, "title",titleText,true);

			// Builds the class name from the type and the ruler, for example ERROR with TOP gives
			// urMsgBarErrTop and WARNING with BOTTOM gives urMsgBarStdBtm; any other ruler value
			// adds no suffix.
			StringBuffer msgBarClass = new StringBuffer();
			msgBarClass.append("urMsgBar");

			if ( pType == MessageType.ERROR ) {
				msgBarClass.append("Err");
			}
			else {
				msgBarClass.append("Std");
			}

			if (pRulerDisplay == MessageBarRulerDisplay.TOP) {
                msgBarClass.append("Top");
            }

            if (pRulerDisplay == MessageBarRulerDisplay.BOTTOM) {
                msgBarClass.append("Btm");
            }

            TagRenderer.writeAttribute(out, "class",msgBarClass,encode);
		}

        // The id attribute is omitted when the id is empty.
        String idValue = pId;
        if (!"".equals(idValue)) {
            TagRenderer.writeAttribute(out,"id",idValue,encode);
        }

        String ctValue= "MessageBar";
        TagRenderer.writeAttribute(out, "ct",ctValue,encode);

        // Style is written last, and only when visibility or display entries were collected.
        if (styleCollector.length() != 0 ) {
            TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
        }

        TagRenderer.writeTagRightChar(out);
		// A borderless, zero-spacing table holds the icon cell and the text cell in a single row.
		TagRenderer.writeBeginTag(out,"table");
		        TagRenderer.writeAttribute(out,"cellpadding","0",encode );
		        TagRenderer.writeAttribute(out,"cellspacing","0",encode );
		        TagRenderer.writeAttribute(out,"border","0",encode );
		        TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out,"tbody");
		        TagRenderer.writeTagRightChar(out);	
		TagRenderer.writeBeginTag(out,"tr");
		        TagRenderer.writeTagRightChar(out);
		// The icon cell is top-aligned, so the icon stays at the first line when the text wraps.
		TagRenderer.writeBeginTag(out,"td");
    		    TagRenderer.writeAttribute(out, "class", "urTxtStd",encode);
    		    TagRenderer.writeAttribute(out, "valign", "top",encode);
    		    TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out,"span");
			// The collector is reset here so the div's visibility and display entries do not carry
			// over to the icon span.
			styleCollector = new StringBuffer();
			// The icon span id is the bar id plus "-img"; an empty bar id gives exactly "-img",
			// and in that case no id is written.
			String imgId = new StringBuffer().append(pId).append("-img").toString();
			if (!"-img".equals(imgId)) {
				TagRenderer.writeAttribute(out,"id",imgId,encode);
			}

			// TEXT messages hide the icon span with display:none and give it no class.
			if (pType == MessageType.TEXT) {
				String imgDisplay = "none";
				styleCollector.append("display").append(':').append(imgDisplay).append(';');
			} else {
				// The icon class is urMsgBarImg plus a suffix for the type, for example
				// urMsgBarImgWarning; NONE matches no branch and gets plain urMsgBarImg.
				StringBuffer imgClass = new StringBuffer();
				imgClass.append("urMsgBarImg");

				if (pType == MessageType.ERROR) {
					imgClass.append("Error");
				} else if (pType == MessageType.OK) {
					imgClass.append("Ok");
				} else if (pType == MessageType.STOP) {
					imgClass.append("Stop");
				} else if (pType == MessageType.WARNING) {
					imgClass.append("Warning");
				} else if (pType == MessageType.LOADING) {
					imgClass.append("Loading");
				}
				TagRenderer.writeAttribute(out,"class",imgClass,encode);
			}

			if (styleCollector.length() != 0 ) {
				TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
			}
		        TagRenderer.writeTagRightChar(out);
			// A 12x12 spacer image from the system object fills the span, so the span's CSS class
			// decides which icon is shown.
			TagRenderer.writeBeginTag(out,"img");
				TagRenderer.writeAttribute(out,"width","12",encode);
				TagRenderer.writeAttribute(out,"height","12",encode);
				String spaceGifSrc = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out,"src",spaceGifSrc,encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out,"img");

		TagRenderer.writeEndTag(out,"span");
		TagRenderer.writeEndTag(out,"td");

		TagRenderer.writeBeginTag(out,"td");
			TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out,"span");
			// The text span id follows the same rule as the icon id, using the "-txt" suffix.
			String txtId = new StringBuffer().append(pId).append("-txt").toString();
			if (!"-txt".equals(txtId)) {
				TagRenderer.writeAttribute(out,"id",txtId,encode);
			}
			String txtClass = "urTxtStd";
			TagRenderer.writeAttribute(out,"class",txtClass,encode);
			TagRenderer.writeTagRightChar(out);

		// String.valueOf turns a null text into "null" before escaping, which makes escapeHtml's
		// non-null precondition hold.
		out.write( escapeHtml(String.valueOf(pText)));
		TagRenderer.writeEndTag(out,"span");
		TagRenderer.writeEndTag(out,"td");
		TagRenderer.writeEndTag(out,"tr");
		TagRenderer.writeEndTag(out,"tbody");		
		TagRenderer.writeEndTag(out,"table");
	TagRenderer.writeEndTag(out,"div");

	}

	/**
	 * Escapes the five HTML-sensitive characters; text must be non-null. For example a<b & 'c'
	 * becomes a&lt;b &amp; &#39;c&#39;. The buffer starts at the input length and grows for the
	 * longer entities.
	 */
	private static String escapeHtml(String text) {
		StringBuffer sb = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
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
