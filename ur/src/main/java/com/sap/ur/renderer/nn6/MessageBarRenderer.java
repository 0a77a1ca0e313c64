/*
 * Emits the HTML for a message bar: an outer div carrying event handlers, a title, a CSS class and
 * inline style, wrapping a one-row table whose first cell holds an icon span and whose second
 * holds the escaped message text. render reads the control's properties and passes them to
 * renderMessageBarFragment, optionally wrapping the output in URC marker comments; the fragment
 * method can also be called directly with explicit values. All markup goes to the render manager's
 * PrintWriter in one pass, so each element's attributes must be written between writeBeginTag and
 * writeTagRightChar. Style pieces gathered along the way are written as a single style attribute
 * just before the div's start tag is closed. The message type drives most choices: NONE hides the
 * bar, TEXT hides the icon, ERROR switches the class suffix, and the other types pick the icon
 * class and the title keys.
 */
package com.sap.ur.renderer.nn6;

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
 * Renderer class for the message bar.
 */
public class MessageBarRenderer extends AbstractRenderer {

	/**
	 * Entry point for a message bar; element must implement IMessageBar, or the cast below throws
	 * ClassCastException.
	 */
	public void render(IControl element, IRenderManager manager) {

		// cast pControl to the correct type
		IMessageBar pControl = (IMessageBar) element;

		PrintWriter out = manager.getWriter();
		
		// marking start
		String name = element.getClass().getName();
		// Keeps only the simple class name for the marker, e.g. "a.b.MessageBarImpl" becomes
		// "MessageBarImpl"; with no dot, lastIndexOf gives -1 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.')+1);
		// Read once so the opening and closing markers are both written or both skipped.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls){
			out.print("<!--URC:"+name+"-->");
		}

		// Every getter result is passed through unchanged; the fragment calls equals on the
		// connected control id and the tooltip, so both must be non-null there.
		renderMessageBarFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getType(), pControl.getRulerDisplay(), pControl.getVisibility(), pControl.getConnectedControlId(), pControl.getTooltip());

		// marking end
		if(markControls){
			out.print("<!--/URC-->");
		}
	}

	/**
	 * renders the fragment for MessageBar
	 */
	public void renderMessageBarFragment(IRenderManager manager, IControl pControl, String pId, String pText, MessageType pType, MessageBarRulerDisplay pRulerDisplay, Visibility pVisibility, String pConnectedControlId, String pTooltip) {
		// The system object supplies the accessibility flag used for the title and the image
		// source written for the icon.
		ISystem pSystem =  manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		// Collects inline style pieces from several branches; they are written together as one
		// style attribute after the id and ct attributes.
		StringBuffer styleCollector = new StringBuffer();  //keeps the styles together

		// Most attributes here are written without encoding; only tt and title pass true.
		boolean encode = false;
		
		
		// -------------------------------------------------------------------------
		// BEGIN ------ HTML-Output ----------------------------------------------
		// -------------------------------------------------------------------------
		TagRenderer.writeBeginTag( out, "div" );

		// write style attributet
		styleCollector = new StringBuffer();

		// is this MessageBar visible ?
		if(pVisibility == Visibility.BLANK){
			// A BLANK bar keeps its layout space but is not shown; combined with type NONE the
			// style becomes "visibility:hidden;display:none;".
			String visibilityStr = "hidden";

			styleCollector.append("visibility:");
			styleCollector.append(visibilityStr);
			styleCollector.append(";");
		}
		
		// is this message bar type none ? then set css class to urMsgBarStd
		//  and set style="display:none"
		if (pType == MessageType.NONE) {
			// A NONE bar gets only this class and display:none; it gets no event handlers,
			// tabindex, title or ERROR-dependent class, but id, ct and the inner table are still
			// written.
			StringBuffer styleClass = new StringBuffer();
			styleClass.append("urMsgBarStd");

			TagRenderer.writeAttribute(out, "class", styleClass, encode);
			
			String displayStr = "none";

			styleCollector.append("display:");
			styleCollector.append(displayStr);
			styleCollector.append(";");
		
		} else {
			// write onclick event of message bar when it is connected to another control
			if (!pConnectedControlId.equals("")) {
				// write style attributet
				String cursor = "hand";

				// The cursor style is added only when a connected control id is present, the same
				// condition that adds the click and keydown handlers.
				styleCollector.append("cursor:");
				styleCollector.append(cursor);
				styleCollector.append(";");
				
				// add onclick event
				boolean writeFirstBracket = true;
				// A non-blank MESSAGEBARCLICK value is written as the handler text itself; an
				// IControl that is not an IMessageBar always takes the default event branch.
				if(pControl instanceof IMessageBar && ((IMessageBar)pControl).getMESSAGEBARCLICK().trim().length() != 0){
					out.write(" onclick=\""+((IMessageBar)pControl).getMESSAGEBARCLICK().trim());
					
					// A handler ending in ';' is treated as complete: the quote is closed right
					// away and no parameters are added, e.g. "doIt();" gives onclick="doIt();". A
					// value like "doIt" instead gets "(" and the parameter list below.
					writeFirstBracket = !((IMessageBar)pControl).getMESSAGEBARCLICK().trim().endsWith(";");
					if(writeFirstBracket){
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					// Without a custom handler, the standard MESSAGEBARCLICK client event begins
					// the attribute, and writeFirstBracket stays true so the parameters are always
					// appended.
					TagRenderer.writeEventBegin( out, "onclick", ClientEvent.MESSAGEBARCLICK);
				}
				// Appends the bar id, the connected control id and the event object as arguments,
				// then closes the call and the attribute.
				if(writeFirstBracket){	
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event",  false );
					TagRenderer.writeEventEnd( out );
				}
				
				// add onkeydown event
				writeFirstBracket = true;
				// The keydown handler repeats the click logic with the same handler value and the
				// same three arguments, so keyboard and mouse activation call the same code.
				if(pControl instanceof IMessageBar && ((IMessageBar)pControl).getMESSAGEBARCLICK().trim().length() != 0){
					out.write(" onkeydown=\""+((IMessageBar)pControl).getMESSAGEBARCLICK().trim());
					writeFirstBracket = !((IMessageBar)pControl).getMESSAGEBARCLICK().trim().endsWith(";");
					if(writeFirstBracket){
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.MESSAGEBARCLICK);
				}
				if(writeFirstBracket){	
					TagRenderer.writeEventParameter( out, pId, "", true );
					TagRenderer.writeEventParameter( out, pConnectedControlId, "", false );
					TagRenderer.writeEventParameter( out, "event",  false );
					TagRenderer.writeEventEnd( out );
				}
				
			}
			
			// Attribute: tabindex
			String tabindex = String.valueOf(0);
			// Tabindex 0 puts every non-NONE bar into the tab order, which is what lets the
			// keydown handler above fire.
			TagRenderer.writeAttribute( out, "tabindex", tabindex, encode );

			// Attribute: ti
			String ti = "0";
			TagRenderer.writeAttribute( out, "ti", ti, encode );

			// tooltip
			String ttStr = pTooltip;
			// The tt attribute is written only for a non-empty tooltip and, unlike most attributes
			// here, is encoded.
			if(!"".equals(ttStr)) {
				TagRenderer.writeAttribute( out, "tt", ttStr, true );
			}
			
			// Built by one of the branches below and written as the encoded title attribute.
			StringBuffer titleStr = new StringBuffer();

			// if no tootlip-string is set, write message-type instead of tooltip text
			if (pTooltip.equals("")) {
				// In accessibility mode the title is a translated message built from type and
				// text. The key suffix matches the parameter count: 2 for type and text, 3 when
				// the jump-key parameter is added for a connected control. A type that matches no
				// branch, such as TEXT, leaves the title empty.
				if(pSystem.getIs508()){
					if (pType == MessageType.ERROR) {
						if (pConnectedControlId.equals("")) 
						{	
							 
							// The list holds the type key and the raw text, in the order the key
							// expects.
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_ERROR");							 
							 paramsList.add(pText);
							 
							 
							
							titleStr.append(
										 TagRenderer.translate("#SAPUR_WHL2", paramsList, 	manager.getRenderContext().getLocale())  );
						
						} else {	
		
							// A connected control adds the jump-key entry as the third parameter,
							// which moves the translation to the three-parameter key.
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_ERROR");							 
							 paramsList.add(pText);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL3", paramsList, 	manager.getRenderContext().getLocale())  );

					
						}
					} else if (pType == MessageType.OK) {
						if (pConnectedControlId.equals("")) 
						{
							 List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_SUCCESS");	
							 paramsList.add(pText);
					
							 
							 titleStr.append( 
										 TagRenderer.translate("#SAPUR_WHL2", paramsList, manager.getRenderContext().getLocale())  );
		
						
						}
						else
						{
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_SUCCESS");	
							 paramsList.add(pText);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							 
							 titleStr.append( 
										 TagRenderer.translate("#SAPUR_WHL3", paramsList, manager.getRenderContext().getLocale())  );
					
						}
					} else if (pType == MessageType.STOP) {
						if (pConnectedControlId.equals("")) 
						{
		
							
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_STOP");	
							 paramsList.add(pText);
							
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL2", paramsList, 	manager.getRenderContext().getLocale())  );
							 
						} else{		
							 
							 List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_STOP");	
							 paramsList.add(pText);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL3", paramsList, 	manager.getRenderContext().getLocale())  );
							 
						}
					} else if (pType == MessageType.WARNING) {
						if (pConnectedControlId.equals("")) 
						{
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_WARNING");	
							 paramsList.add(pText);
							 
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL2", paramsList, manager.getRenderContext().getLocale())  );
									  
							 
						}
						else{	
							 List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_WARNING");	
							 paramsList.add(pText);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL3", paramsList, manager.getRenderContext().getLocale())  );
									 
						}
					} else if (pType == MessageType.LOADING) {
						if (pConnectedControlId.equals("")) 
						{
							List paramsList = new ArrayList();						
							 
							 paramsList.add("#SAPUR_MSG_LOADING");	
							 paramsList.add(pText);	
							  
							 titleStr.append( TagRenderer.translate("#SAPUR_WHL2", paramsList, manager.getRenderContext().getLocale())  );
							 
						} 	
						else
						{
							List paramsList = new ArrayList();
							
							 paramsList.add("#SAPUR_MSG_LOADING");	
							 paramsList.add(pText);	
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							 														
							 titleStr.append( TagRenderer.translate("#SAPUR_WHL3", paramsList, manager.getRenderContext().getLocale())  );
							 
						}			
					}	

				} else {
					   // Outside accessibility mode with no tooltip, the title is just the message
					   // text.
					   titleStr.append(pText); 
				}
			} else {
				// existing tooltip-string is appended to message-type string
				if(pSystem.getIs508()){
					// With a tooltip in accessibility mode, the tooltip is inserted as the third
					// parameter, so each key moves up by one: 3 without a connected control, 4
					// with one.
					if (pType == MessageType.ERROR) {
						if (pConnectedControlId.equals("")) 
						{	
							 
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_ERROR");							 
							 paramsList.add(pText);
							 paramsList.add(pTooltip);							 
							
							
							titleStr.append(
										 TagRenderer.translate("#SAPUR_WHL3", paramsList, 	manager.getRenderContext().getLocale())  );
						} else {	
		
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_ERROR");							 
							 paramsList.add(pText);
							 paramsList.add(pTooltip);							 
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							
							 // The order is type, text, tooltip, jump key, e.g. an ERROR bar with
							 // tooltip "Details" and a connected field uses the four-parameter
							 // key.
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL4", paramsList, 	manager.getRenderContext().getLocale())  );

					
						}
					} else if (pType == MessageType.OK) {
						if (pConnectedControlId.equals("")) 
						{
							 List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_SUCCESS");	
							 paramsList.add(pText);
							 paramsList.add(pTooltip);
							 							 
							 
							 titleStr.append( 
										 TagRenderer.translate("#SAPUR_WHL3", paramsList, manager.getRenderContext().getLocale())  );
		
						
						}
						else
						{
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_SUCCESS");	
							 paramsList.add(pText);
							 paramsList.add(pTooltip);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							 
							 titleStr.append( 
										 TagRenderer.translate("#SAPUR_WHL4", paramsList, manager.getRenderContext().getLocale())  );
					
						}
					} else if (pType == MessageType.STOP) {
						if (pConnectedControlId.equals("")) 
						{
		
							
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_STOP");	
							 paramsList.add(pText);
							 paramsList.add(pTooltip);
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL3", paramsList, 	manager.getRenderContext().getLocale())  );
							 
						} else{		
							 
							 List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_STOP");	
							 paramsList.add(pText);
							 paramsList.add(pTooltip);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL4", paramsList, 	manager.getRenderContext().getLocale())  );
							 
						}
					} else if (pType == MessageType.WARNING) {
						if (pConnectedControlId.equals("")) 
						{
							List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_WARNING");	
							 paramsList.add(pText);
							 paramsList.add(pTooltip);
							 
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL3", paramsList, manager.getRenderContext().getLocale())  );
									  
							 
						}
						else{	
							 List paramsList = new ArrayList();
							 paramsList.add("#SAPUR_MSG_WARNING");	
							 paramsList.add(pText);
							 paramsList.add(pTooltip);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");
							
							 
							 titleStr.append( 
										TagRenderer.translate("#SAPUR_WHL4", paramsList, manager.getRenderContext().getLocale())  );
									 
						}
					} else if (pType == MessageType.LOADING) {
						if (pConnectedControlId.equals("")) 
						{
							List paramsList = new ArrayList();						
							 
							 paramsList.add("#SAPUR_MSG_LOADING");	
							 paramsList.add(pText);	
							 paramsList.add(pTooltip);
							 														
							 titleStr.append( TagRenderer.translate("#SAPUR_WHL3", paramsList, manager.getRenderContext().getLocale())  );
							 
						} 	
						else
						{
							List paramsList = new ArrayList();
							
							 paramsList.add("#SAPUR_MSG_LOADING");	
							 paramsList.add(pText);	
							 paramsList.add(pTooltip);
							 paramsList.add("#SAPUR_MSG_JUMPKEY");									
							 														
							 titleStr.append( TagRenderer.translate("#SAPUR_WHL4", paramsList, manager.getRenderContext().getLocale())  );
							 
						}			
					}

				} else {
					// Outside accessibility mode the tooltip replaces the text as the title
					// entirely.
					titleStr.append(pTooltip); 
				}
			}
			// Encoded, because the title can hold user text and translated strings.
			TagRenderer.writeAttribute( out, "title", titleStr, true );

			// write css class of main div
			StringBuffer cssStyleClass = new StringBuffer();
			// The class is built as prefix, then type, then ruler, e.g. ERROR with a TOP ruler
			// gives "urMsgBarErrTop", and WARNING with a BOTTOM ruler gives "urMsgBarStdBtm".
			cssStyleClass.append("urMsgBar");

			// write css color
			if (pType == MessageType.ERROR) {
				cssStyleClass.append("Err");
			} else {
				cssStyleClass.append("Std");
			}

			// write css ruler
			if (pRulerDisplay == MessageBarRulerDisplay.TOP) {
				// A ruler display other than TOP or BOTTOM adds no suffix, e.g. "urMsgBarStd".
				cssStyleClass.append("Top");
			}
			if (pRulerDisplay == MessageBarRulerDisplay.BOTTOM) {
				cssStyleClass.append("Btm");
			}

			// Written only in the non-NONE branch, so the div never gets two class attributes.
			TagRenderer.writeAttribute(out, "class", cssStyleClass, encode);
		}

		// write tag attributes
		String id = pId;
		if(!"".equals(id)) {
			// An empty id is left out, and the derived -img and -txt ids below are then skipped
			// too.
			TagRenderer.writeAttribute( out, "id", id, encode );
		}

		// control type
		String ct = "MessageBar";
		// The control-type marker is written for every bar, hidden or not.
		TagRenderer.writeAttribute( out, "ct", ct, encode );

		// write style attributes
		if (styleCollector.length() != 0 ) 
		{ TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode ); }

		// finalize Main DIV
		TagRenderer.writeTagRightChar(out);

		// create table structure
		TagRenderer.writeBeginTag( out, "table" );
		// The inner table has no padding, spacing or border, so the icon and text cells sit flush.
		TagRenderer.writeAttribute( out, "cellpadding", "0", encode );
		TagRenderer.writeAttribute( out, "cellspacing", "0", encode );
		TagRenderer.writeAttribute( out, "border", "0", encode );
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag( out, "tbody" );
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag( out, "tr" );
		TagRenderer.writeTagRightChar(out);

		// message bar image
		TagRenderer.writeBeginTag( out, "td" );
		// The icon cell is top-aligned so the icon stays at the first line when the text wraps.
		TagRenderer.writeAttribute( out, "class", "urTxtStd", encode );
		TagRenderer.writeAttribute( out, "valign", "top", encode );
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag( out, "span" );

		// write style of message bar image
		styleCollector = new StringBuffer();
		// write the id of message bar image
		String spanId = (new StringBuffer()).append(pId).append("-img" ).toString();
		// With id "mb1" the span gets "mb1-img"; an empty id yields exactly "-img" and no id is
		// written.
		if( !"-img".equals(spanId)) {
			TagRenderer.writeAttribute( out, "id", spanId, encode );
		}
		// if message bar type is text, do not show image
		if (pType == MessageType.TEXT) {
			// TEXT bars keep the icon span but hide it through the style below, and write no icon
			// class.
			String displayStr = "none";
			styleCollector.append("display:");
			styleCollector.append(displayStr);
			styleCollector.append(";");
		} else {
			StringBuffer styleClass = new StringBuffer();
			// The suffix follows the type, e.g. WARNING gives "urMsgBarImgWarning"; for NONE no
			// branch matches and the class stays "urMsgBarImg".
			styleClass.append("urMsgBarImg");

			if (pType == MessageType.ERROR) {
				styleClass.append("Error");
			} else if (pType == MessageType.OK) {
				styleClass.append("Ok");
			} else if (pType == MessageType.STOP) {
				styleClass.append("Stop");
			} else if (pType == MessageType.WARNING) {
				styleClass.append("Warning");
			} else if (pType == MessageType.LOADING) {
				styleClass.append("Loading");
			}

			// The icon comes from this class; the img inside is a fixed 12x12 element whose source
			// comes from the system object.
			TagRenderer.writeAttribute(out, "class", styleClass, encode);

		}
		
		// write style attributes
		if ( styleCollector.length() != 0 ) 
		{ TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode ); }

		// finalize span start tag
		TagRenderer.writeTagRightChar(out);

		// write image tag
		TagRenderer.writeBeginTag( out, "img" );

		// write attributes
		TagRenderer.writeAttribute( out, "width", "12", encode );
		TagRenderer.writeAttribute( out, "height", "12", encode );
		// The same source value is used for every message type; only the span's class changes
		// between types.
		String srcStr = pSystem.getSpaceGif();

		TagRenderer.writeAttribute( out, "src", srcStr, encode );

		// finalize img tag
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag( out, "img" );

		// finalize span tag
		TagRenderer.writeEndTag( out, "span" );

		// finalize td tag
		TagRenderer.writeEndTag( out, "td" );

		// message bar text
		TagRenderer.writeBeginTag( out, "td" );

		// finalize td tag
		TagRenderer.writeTagRightChar(out);

		// write span tag
		TagRenderer.writeBeginTag( out, "span" );

		// write the id of the span
		String spanId2 = (new StringBuffer()).append(pId).append("-txt").toString();

		// Same rule as the icon span: "mb1" gives "mb1-txt", and an empty id writes none.
		if(!"-txt".equals(spanId2)) {
			TagRenderer.writeAttribute( out, "id", spanId2, encode );
		}

		// The text span always uses the standard text class; ERROR changes only the outer div's
		// class, not this span.
		String attrValue  = "urTxtStd";
		TagRenderer.writeAttribute( out, "class", attrValue, encode );

		// finalize span-start-tag
		TagRenderer.writeTagRightChar(out);

		// write span text
		out.write(escapeText(String.valueOf(pText)));

		// finalize span tag
		TagRenderer.writeEndTag( out, "span" );

		// finalize td tag
		TagRenderer.writeEndTag( out, "td" );

		// finalize tr tag
		TagRenderer.writeEndTag( out, "tr" );

		// finalize tbody tag
		TagRenderer.writeEndTag( out, "tbody" );

		// finalize table tag
		TagRenderer.writeEndTag( out, "table" );

		// finalize div tag
		TagRenderer.writeEndTag( out, "div" );

		// ------- end HTML-Output ------------------------------------------

	}	

	/**
	 * Escapes the five HTML-special characters, e.g. a<b & "c" gives a&lt;b &amp; &quot;c&quot;. A
	 * null argument throws; the caller passes String.valueOf(pText), which turns null into "null".
	 */
	private static String escapeText(String s) {
		// The initial capacity is only a starting size; each escaped character adds up to five
		// more, and the buffer grows as needed.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// The apostrophe uses a numeric reference, so the result is also safe inside
				// single-quoted attribute values.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
