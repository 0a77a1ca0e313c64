/*
 * Writes the HTML for a link control: render takes every property from an ILink and hands them to
 * renderLinkFragment, wrapping the output in marking comments when the render context enables
 * control marking. renderLinkFragment builds one of two layouts, chosen by pIsNested: an outer
 * span with a "-r" id around the anchor, or a bare anchor whose non-wrapping content sits inside a
 * nobr element. Each layout writes the anchor's class, id, type, title, href and event attributes,
 * then its inner text, caption or child content, with child controls drawn through the render
 * manager into the same writer. encodeText escapes the link text placed between tags.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILink;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Link Renderer
 *
 */
public class LinkRenderer
extends AbstractRenderer
{
	/**
	 * Renders the link by passing its properties to renderLinkFragment, optionally
	 * surrounded by control marking comments.
	 *
	 * Method renderLinkFragment is public so that a link can also be rendered
	 * from other controls.
	 * 
	 * @param	pRenderManager	the real render manager
	 * @param	pControl			The Link control.
	 *
	 */
	public void render(IControl pControl, IRenderManager pRenderManager)
	{
		
		// render assumes the control is an ILink; any other control makes this cast throw a
		// ClassCastException before anything is written.
		ILink pLink = (ILink)pControl;
		// All output, including the marking comments and the fragment, goes to this one writer in
		// document order.
		PrintWriter pWriter = pRenderManager.getWriter();
		
		// simple class name of the control
		String strId = pControl.getClass().getName();
		// Keeps the part after the last dot, so a class named a.b.Link yields Link; a name with no
		// dot stays whole because lastIndexOf returns -1 and substring then starts at 0.
		strId = strId.substring(strId.lastIndexOf('.')+1);
		//mark the output with the control's name
		boolean bControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		// The opening and closing marks test the same flag, read once, so the output has both
		// comments or neither, e.g. <!--URC:Link--> before the fragment and <!--/URC--> after it.
		if (bControlMarkingEnabled) {
			pWriter.print("<!--URC:" + strId + "-->");
		}
		
		// The control itself is passed along with its properties so that renderLinkFragment can
		// read the custom handler strings from it; a caller passing some other control gets the
		// default client events instead.
		renderLinkFragment(pRenderManager, pControl, pLink.getId(),pLink.getSize(),pLink.getTarget(),pLink.getReference(),pLink.getTooltip(),pLink.getContent(),pLink.getText(),pLink.getIsTextLink(),pLink.getLinkType(),pLink.getMimeType(),pLink.getEnabled(),pLink.getHasReference(),pLink.getHasPopupMenu(),pLink.getHasLinkCaption(),pLink.getLinkCaption(),pLink.getWrapping(),pLink.getIsNested(),pLink.getTextDirection(),pLink.getVisibility());
		
		if (bControlMarkingEnabled) {
			pWriter.print("<!--/URC-->");
		}
	}
	
	/**
	 * Renders a Link with attributes, rendered as anchor element. Additional 'title' attribute will be rendered in the case of accessibility mode.
	 * <p>
	 * Method is public so that a link can also be rendered from other controls.
	 * 
	 * @param	pRenderManager	the real render manager
	 * @param   pControl		the control being rendered; link event handlers are taken from it if it is an ILink.
	 * @param	pId				the id of the link or other objects referring to the link.
	 * @param	pSize			the size of the link.
	 * @param	pTarget			the target of a link
	 * @param	pReference		the reference of the link
	 * @param	pTooltip		the tool tip of the link
	 * @param	pContent		the content of the link
	 * @param	pText			the text of the link
	 * @param	pIsTextLink		Whether the link makes use of the text property or of the link caption
	 * @param	pLinkType		the type of link. Values are defined in LinkType class.
	 * @param	pMimeType		the mime type of the link 
	 * @param	pEnabled		whether the link is enabled
	 * @param	pHasReference	whether the link has a reference
	 * @param	pHasPopupMenu	whether it has a popup menu
	 * @param	pHasLinkCaption	whether the link has an image or text within
	 * @param	pLinkCaption	the link caption image
	 * @param	pWrapping		whether the link has a wrapping
	 * @param	pIsNested		whether the link is nested in another span element
	 * @param	pTextDirection	the direction of the text
	 * @param	pVisibility		the visibility of the link
	 */
	public void renderLinkFragment (IRenderManager pRenderManager, IControl pControl, String pId, LinkSize pSize, String pTarget, String  pReference, String pTooltip, IControl pContent, String pText,  boolean pIsTextLink, LinkType pLinkType, String pMimeType, boolean pEnabled, boolean pHasReference, boolean pHasPopupMenu, boolean pHasLinkCaption, ICaption pLinkCaption, boolean pWrapping, boolean pIsNested,  ForcedTextDirection pTextDirection, Visibility pVisibility)
	{
	  // The system object supplies the getIs508, right-to-left and advanced-alignment flags that
	  // are read throughout the method.
	  ISystem pSystem = pRenderManager.getSystemObject();
	  PrintWriter pWriter = pRenderManager.getWriter();
		
	  // Shared buffer for style declarations; it is replaced with a fresh one before each element
	  // whose style it collects, so declarations meant for one element never leak into another.
	  StringBuffer _style_collector = new StringBuffer();
	  // Passed unchanged to every writeAttribute call below.
	  boolean encode = true;
		
	  // Two layouts follow: the nested one wraps the anchor in a span that holds the "-r" id and
	  // the visibility, and puts nowrap into the anchor's style; the other puts visibility on the
	  // anchor itself and uses a nobr element when wrapping is off.
	  if ( pIsNested )
	  {
        // <span>
        TagRenderer.writeBeginTag( pWriter, "span");
		// class="urFontStd"
		TagRenderer.writeAttribute(pWriter, "class", "urFontStd", encode);
		_style_collector = new StringBuffer();
		// visibility
		if (true) {
			// Only BLANK adds a declaration; every other visibility value leaves the span without
			// a style attribute.
			if (pVisibility == Visibility.BLANK) {
				String visibility = "hidden";
				_style_collector.append("visibility").append(':').append(visibility).append(';');
			}
		}
		// id 
		String id = new StringBuffer().append(pId).append("-r").toString();
		// An empty pId gives exactly "-r", so the id is skipped; pId L1 gives id="L1-r", which
		// keeps the span's id distinct from the anchor's id written below.
		if (!"-r".equals(id)){
			TagRenderer.writeAttribute(pWriter, "id", id, encode);
		}
		// The style attribute has to be written before writeTagRightChar ends the start tag, which
		// is why all declarations are collected first.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);			
		}
		TagRenderer.writeTagRightChar(pWriter);
		// <a>
		TagRenderer.writeBeginTag(pWriter, "a");
		//class			
		_style_collector = new StringBuffer();
				
		// The style buffer was just reset, so the anchor's style starts empty and can only receive
		// the nowrap declaration further down. Class names add a suffix for the type: an enabled
		// FUNCTION link on a system with advanced alignment gets urLnkFunction urVt1, DEFAULT gets
		// plain urLnk, and a disabled link gets urLnkDsbl whatever its type.
		if (pEnabled)
		{
        	StringBuffer strClasses = new StringBuffer();
        	strClasses.append("urLnk");
			
			if (pLinkType == LinkType.DRAGRELATE)
			{
				strClasses.append("DragRelate");
        	}
			else
			if (pLinkType == LinkType.FUNCTION)
			{
				strClasses.append("Function");
			}
			else
			if (pLinkType == LinkType.REPORTING)
			{
				strClasses.append("Report");
			}
			else
			if (pLinkType == LinkType.RESULT)
			{
				strClasses.append("Result");
        	}
        	else
			if (pLinkType == LinkType.DEFAULT)
			{
        	}
			
			if (pSystem.getHasAdvancedAlignment())
			{
		       	strClasses.append(" urVt1");
	        }
			
	        TagRenderer.writeAttribute(pWriter,"class", strClasses, encode);
		}
		else
		{
			StringBuffer strClasses = new StringBuffer();
        	strClasses.append("urLnkDsbl");
			
			if (pSystem.getHasAdvancedAlignment())
			{
		       	strClasses.append(" urVt1");
	        }
			
	        // Both branches write the class before the id, so class comes first among the anchor's
	        // attributes in this layout.
	        TagRenderer.writeAttribute(pWriter,"class", strClasses, encode);
		}
		
		// id 
		String id1 = pId;
		// An empty id and an empty mime type are omitted rather than written as empty attributes.
		if (!"".equals(id1)) {
			TagRenderer.writeAttribute(pWriter, "id", id1, encode);
		}
		// type	
		String type = pMimeType;
		if (!"".equals(type)) {
			TagRenderer.writeAttribute(pWriter, "type", type, encode);
		}
		//ct			
		String ct = "Link";
		// ct is written for every link, with the fixed value Link.
		TagRenderer.writeAttribute(pWriter, "ct", ct, encode);
				
        // hasmenu appears only when a popup menu exists; no false value is ever written.
        if (pHasPopupMenu)
		{
        	String hasmenu = "true";
			TagRenderer.writeAttribute(pWriter, "hasmenu", hasmenu, encode);	
        }
		
		// 508
		if (pSystem.getIs508())
		{
			// The three cases are exclusive and checked in this order, so a disabled link takes
			// this branch even when it also has a popup menu. Disabled and popup-menu links get
			// tabindex and ti of 0; the plain enabled case writes neither.
			if (!pEnabled) {
				//tabindex				
				String tabindex = String.valueOf(0);
				TagRenderer.writeAttribute(pWriter, "tabindex", tabindex, encode);
			
				//ti 
				String ti = String.valueOf(0);
				TagRenderer.writeAttribute(pWriter, "ti", ti, encode);
			
				//create title
				StringBuffer title = new StringBuffer();
	        	
				// The title comes from TagRenderer.translate with the render context's locale:
				// without a tooltip the three-parameter key is used, with one the four-parameter
				// key. In this disabled case the tooltip goes last, after the state key, whereas
				// the popup and enabled cases place it third.
				if (pTooltip.equals("")) {
					List paramList = new ArrayList();
					paramList.add(pText);
			        paramList.add("#SAPUR_LINK");
				    paramList.add("#SAPUR_DISABLED");
	        		title.append(TagRenderer.translate("#SAPUR_LINK_WHL",paramList, pRenderManager.getRenderContext().getLocale()));
				} else {
					List paramList = new ArrayList();
					paramList.add(pText);
			        paramList.add("#SAPUR_LINK");
				    paramList.add("#SAPUR_DISABLED");
				    paramList.add(pTooltip);
	        		title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT",paramList, pRenderManager.getRenderContext().getLocale()));
				}
      		  	
				TagRenderer.writeAttribute(pWriter, "title", title, encode);

			} else if (pHasPopupMenu) {
				//tabindex				
				String tabindex = String.valueOf(0);
				TagRenderer.writeAttribute(pWriter, "tabindex", tabindex, encode);
			
				//ti 
				String ti = String.valueOf(0);
				TagRenderer.writeAttribute(pWriter, "ti", ti, encode);
			      		  	
				//create title
				StringBuffer title = new StringBuffer();
	        	
				// The tooltip test is inverted compared with the disabled case, but the pairing is
				// the same: a non-empty tooltip selects the four-parameter key, with the menu key
				// placed after the tooltip.
				if (!pTooltip.equals("")) {
					List paramList = new ArrayList();
					paramList.add(pText);
					paramList.add("#SAPUR_LINK");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_LINK_MENU");
	        		title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT",paramList, pRenderManager.getRenderContext().getLocale()));
				} else {
					List paramList = new ArrayList();
					paramList.add(pText);
					paramList.add("#SAPUR_LINK");
					paramList.add("#SAPUR_LINK_MENU");
	        		title.append(TagRenderer.translate("#SAPUR_LINK_WHL",paramList, pRenderManager.getRenderContext().getLocale()));
				}
				
				TagRenderer.writeAttribute(pWriter, "title", title, encode);
			
			} else {
				//title				
	        	StringBuffer title = new StringBuffer();

	        	// Same scheme with the enabled key as the state; e.g. text Save and tooltip Store
	        	// file give the list Save, the link key, Store file, the enabled key, translated
	        	// under the four-parameter key.
	        	if (pTooltip.equals("")) {
					List paramList = new ArrayList();
					paramList.add(pText);
			        paramList.add("#SAPUR_LINK");
				    paramList.add("#SAPUR_LINK_ENABLED");
	        		title.append(TagRenderer.translate("#SAPUR_LINK_WHL",paramList, pRenderManager.getRenderContext().getLocale()));
	            } else {
					List paramList = new ArrayList();
					paramList.add(pText);
			        paramList.add("#SAPUR_LINK");
				    paramList.add(pTooltip);
				    paramList.add("#SAPUR_LINK_ENABLED");
	        		title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT",paramList, pRenderManager.getRenderContext().getLocale()));
	        	}
			
	        	TagRenderer.writeAttribute(pWriter, "title", title, encode);
			}
			
		} else {
			// title
			String title = pTooltip;
			// Outside getIs508 mode the tooltip is written as the title without translation, is
			// omitted when empty, and no tabindex or ti is added.
			if (!"".equals(title)) {
				TagRenderer.writeAttribute(pWriter, "title", title, encode);
			}
		}

		// SCRIPT
		boolean bHasClientEvent = true;

		// A non-blank LINKKEYDOWN string on an ILink replaces the default client event. The
		// trimmed string opens the attribute directly; if it ends with a semicolon it is treated
		// as a complete statement and the attribute is closed at once, otherwise an opening
		// parenthesis is written so the shared parameters below become the call's arguments. E.g.
		// doKey gives onkeydown="doKey( followed by the id and event parameters, while doKey();
		// gives onkeydown="doKey();" with nothing appended.
		if (pControl instanceof ILink && ((ILink)pControl).getLINKKEYDOWN().trim().length()!=0) {

			pWriter.write(" onkeydown=\"" + ((ILink)pControl).getLINKKEYDOWN().trim());
			// Trimming before endsWith means trailing spaces after the semicolon still count as a
			// complete statement.
			bHasClientEvent = !((ILink)pControl).getLINKKEYDOWN().trim().endsWith(";");
	        if (bHasClientEvent) {
				pWriter.write("(");
	        } else {
				pWriter.write("\"");
	        }
			
		} else {
			// onkeydown
			TagRenderer.writeEventBegin( pWriter, "onkeydown" , ClientEvent.LINKKEYDOWN );
		}
		
		// Reached both after the default event begin and after a custom handler left open; the
		// parameters are the link id and the literal event, and writeEventEnd ends the handler.
		if ( bHasClientEvent )
		{		
			// property controlId
			TagRenderer.writeEventParameter(pWriter, pId, "", true );
			// property domRef is "event"
			TagRenderer.writeEventParameter(pWriter, "event", false);
			
			// end of onkeydown
			TagRenderer.writeEventEnd(pWriter);
		}
		
		// Disabled links receive only onkeydown among the event attributes; onclick, onmouseover
		// and oncontextmenu are written only inside this branch.
		if (pEnabled) 
		{
			// href
			if (pHasReference)
			{
				// With a reference, href is the reference itself unless it is empty, and target is
				// written for any value other than _self, so a _self target produces no target
				// attribute.
				String href = pReference;
				if (!"".equals(href)) {
					TagRenderer.writeAttribute(pWriter, "href", href, encode);
				}

				//target	
				String target = pTarget;
				if (!"_self".equals(target)) {
					TagRenderer.writeAttribute(pWriter, "target", target, encode);
				}
				
				// onclick
				bHasClientEvent = true;

				// Same custom-or-default pattern as onkeydown, reading LINKCLICK; bHasClientEvent
				// was reset to true just above so the onkeydown result does not carry over.
				if (pControl instanceof ILink && ((ILink)pControl).getLINKCLICK().trim().length()!=0) {

					pWriter.write(" onclick=\"" + ((ILink)pControl).getLINKCLICK().trim());
					bHasClientEvent = !((ILink)pControl).getLINKCLICK().trim().endsWith(";");
        	        if (bHasClientEvent) {
						pWriter.write("(");
            	    } else {
						pWriter.write("\"");
                	}
					
				} else {
		            TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.LINKCLICK );
				}
				
				if (bHasClientEvent)
				{
					// property controlId
					TagRenderer.writeEventParameter(pWriter, pId, "", true );
					// property eventHandler is "event"
					TagRenderer.writeEventParameter(pWriter, "event", false);
					// end of onclick
					TagRenderer.writeEventEnd(pWriter);
					}

			} else
			{
				//href			
				String href = "javascript:void(0);";
				// Without a reference the anchor still gets an href; the javascript:void(0); URL
				// navigates nowhere, leaving the click to the onclick handler written next.
				TagRenderer.writeAttribute(pWriter, "href", href, encode);
					
				//onclick
				bHasClientEvent = true;

				// Identical to the onclick block in the reference branch, so a change to one has
				// to be repeated in the other.
				if (pControl instanceof ILink && ((ILink)pControl).getLINKCLICK().trim().length()!=0) {

					pWriter.write(" onclick=\"" + ((ILink)pControl).getLINKCLICK().trim());
					bHasClientEvent = !((ILink)pControl).getLINKCLICK().trim().endsWith(";");
       	        	if (bHasClientEvent) {
						pWriter.write("(");
                	} else {
						pWriter.write("\"");
                	}
					
				} else {
		            TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.LINKCLICK );
				}
					
				if (bHasClientEvent)
                {

                 	// property controlId
					TagRenderer.writeEventParameter(pWriter, pId, "", true );
					// property eventHandler is "event"
					TagRenderer.writeEventParameter(pWriter, "event", false);
					// end of onclick
					TagRenderer.writeEventEnd(pWriter);
               	}
			}
				
        	if (pLinkType == LinkType.DRAGRELATE)					
           	{
            }

			// onmouseover
			bHasClientEvent = true;

			// Same custom-or-default pattern, reading LINKMOUSEOVER, with the flag reset again
			// first.
			if (pControl instanceof ILink && ((ILink)pControl).getLINKMOUSEOVER().trim().length()!=0) {

				pWriter.write(" onmouseover=\"" + ((ILink)pControl).getLINKMOUSEOVER().trim());
				bHasClientEvent = !((ILink)pControl).getLINKMOUSEOVER().trim().endsWith(";");
   	            if (bHasClientEvent) {
					pWriter.write("(");
                } else {
					pWriter.write("\"");
                }
				
			} else {
	            TagRenderer.writeEventBegin(pWriter, "onmouseover", ClientEvent.LINKMOUSEOVER);
			}
				
			if (bHasClientEvent)
			{
				// property controlId
				TagRenderer.writeEventParameter(pWriter, pId, "", true );
				// property domRef is "event"
				TagRenderer.writeEventParameter(pWriter, "event", false);
				// end of onmouseover
				TagRenderer.writeEventEnd(pWriter);
			}
				
			// oncontextmenu
			bHasClientEvent = true;

			// Same pattern again, reading LINKRIGHTCLICK and emitting it as oncontextmenu.
			if (pControl instanceof ILink && ((ILink)pControl).getLINKRIGHTCLICK().trim().length()!=0) {

				pWriter.write(" oncontextmenu=\"" + ((ILink)pControl).getLINKRIGHTCLICK().trim());
				bHasClientEvent = !((ILink)pControl).getLINKRIGHTCLICK().trim().endsWith(";");
       	        if ( bHasClientEvent) {
					pWriter.write("(");
                } else {
					pWriter.write("\"");
                }
				
			} else {
	            TagRenderer.writeEventBegin(pWriter, "oncontextmenu", ClientEvent.LINKRIGHTCLICK );
			}
			
			if (bHasClientEvent)
			{
				// property controlId
				TagRenderer.writeEventParameter(pWriter, pId, "", true );
				// property domRef is "event"
				TagRenderer.writeEventParameter(pWriter, "event", false);
				// end of oncontextmenu
				TagRenderer.writeEventEnd(pWriter);
			}
		} else {
			//href			
			String href = "javascript:void(0);";
			// Disabled links get the void href and no target, whatever pHasReference and
			// pReference hold.
			TagRenderer.writeAttribute(pWriter, "href", href, encode);
		}
			
		// style
		if (!pWrapping)
		{ 				
			String whitespace = "nowrap";
			
			_style_collector.append("white-space").append(':').append(whitespace).append(';');
		}
		
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
		}
		
		// Every attribute, including the raw event handler text, has to precede this call, since
		// it ends the anchor's start tag.
		TagRenderer.writeTagRightChar(pWriter);

		// set markup
		if (pIsTextLink)
		{
		    // <span>
			TagRenderer.writeBeginTag( pWriter, "span" );
				
			// dir attribute
			if (pTextDirection == ForcedTextDirection.LTR)
			{
				// dir is written only when the forced direction differs from the system's: LTR on
				// a right-to-left system gives dir="ltr", RTL on a left-to-right system gives
				// dir="rtl", and a direction matching the system, or any other value, writes
				// nothing.
				if (pSystem.getIsRTL())
				{
					String dir = "ltr";
					TagRenderer.writeAttribute(pWriter, "dir", dir, encode);
						
				}
			}
			else
			if (pTextDirection == ForcedTextDirection.RTL)
			{
				if (!pSystem.getIsRTL())
				{
					String dir = "rtl";
					TagRenderer.writeAttribute(pWriter, "dir", dir, encode);
				}	
			}
				
			//class
			StringBuffer strClasses = new StringBuffer();
			// SMALL selects urTxtLeg; every other size selects urTxtStd, and only that class gets
			// urVt1 added in this layout.
			if (pSize == LinkSize.SMALL) {
				strClasses.append("urTxtLeg");
   	                                      
			} else {
				strClasses.append("urTxtStd");
					
				if (pSystem.getHasAdvancedAlignment()) {
					strClasses.append(" urVt1");
				}
  	        }
			TagRenderer.writeAttribute(pWriter, "class", strClasses, encode);
			TagRenderer.writeTagRightChar(pWriter); 						
				
			// text
			pWriter.write(encodeText(String.valueOf(pText)));
				
			// </span>
			TagRenderer.writeEndTag( pWriter, "span" );
		}
		else
		{
			// A text link ignores caption and content; otherwise a flagged caption takes
			// precedence, and pContent is rendered only when no caption is flagged.
			if (pHasLinkCaption) {
				// linkcaption
				if (pSize == LinkSize.SMALL) {
 					               
					// <span>
					TagRenderer.writeBeginTag( pWriter, "span" );
					//class			
	        	            
					_style_collector = new StringBuffer();

					StringBuffer strClasses = new StringBuffer();
					strClasses.append("urTxtLeg");
						
					if (pSystem.getHasAdvancedAlignment()) {
						strClasses.append(" urVt1");
					}
										
					TagRenderer.writeAttribute(pWriter, "class", strClasses, encode);
					//style wrapping				
					if (!pWrapping) {
						String whitespace = "nowrap";
							
			        	_style_collector.append("white-space").append(':').append(whitespace).append(';');
					}
			  			
					if (_style_collector.length() != 0) {
			        	TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
					}
						
					TagRenderer.writeTagRightChar(pWriter); 						
										
					// The surrounding span is written even when pLinkCaption is null, which leaves
					// it empty.
					if(pLinkCaption != null)
					{
				      	pRenderManager.render(pLinkCaption);	
				    }
						
					// </span>
					TagRenderer.writeEndTag( pWriter, "span" );
				} else {  
					//NORMAL 					
					// <span>
					TagRenderer.writeBeginTag( pWriter, "span" );
					//class			
	        	            
					_style_collector = new StringBuffer();

					// Same as the small-caption span except for the urTxtStd class.
					StringBuffer strClasses = new StringBuffer();
					strClasses.append("urTxtStd");
						
					if (pSystem.getHasAdvancedAlignment()) {
						strClasses.append(" urVt1");
					}
										
					TagRenderer.writeAttribute(pWriter, "class", strClasses, encode);
						
					//style wrapping				
					if (!pWrapping) {
						String whitespace = "nowrap";
							
			        	_style_collector.append("white-space").append(':').append(whitespace).append(';');
					}
			  			
					if (_style_collector.length() != 0) {
			        	TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
					}
						
					TagRenderer.writeTagRightChar(pWriter); 						
										
					if(pLinkCaption != null)
					{
				      	pRenderManager.render(pLinkCaption);	
				    }
						
					// </span>
					TagRenderer.writeEndTag( pWriter, "span" );
				}
			} else {
				// Child content is drawn by the render manager into the same writer, so it lands
				// inside the anchor.
				if (pContent != null) {
					pRenderManager.render(pContent);
				}
			}
				
		}
			
		// </a>
		TagRenderer.writeEndTag( pWriter, "a" );
		// </span>
		TagRenderer.writeEndTag(pWriter, "span");
				
	  } else {
		// <a>
		TagRenderer.writeBeginTag( pWriter, "a" );
		// Fresh style buffer for the anchor; in this layout it can only ever hold the visibility
		// declaration, since no wrapping is handled by a nobr element instead.
		_style_collector = new StringBuffer();
		// visibility
			
		if (pVisibility == Visibility.BLANK) {
			String visibility = "hidden";
			_style_collector.append("visibility").append(':').append(visibility).append(';');
		}
			
		//class			
		if (pEnabled) {
	        // Class rules match the nested layout: a type suffix on urLnk when enabled, urLnkDsbl
	        // when disabled, plus urVt1 with advanced alignment.
	        StringBuffer strClasses = new StringBuffer();
        	strClasses.append("urLnk");
				
			if (pLinkType == LinkType.DRAGRELATE) {
				strClasses.append("DragRelate");
        	} else if (pLinkType == LinkType.FUNCTION) {
				strClasses.append("Function");
			} else if (pLinkType == LinkType.REPORTING)	{
				strClasses.append("Report");
			} else if (pLinkType == LinkType.RESULT) {
				strClasses.append("Result");
        	} else if (pLinkType == LinkType.DEFAULT) {
        	}
				
			if (pSystem.getHasAdvancedAlignment()) {
		       	strClasses.append(" urVt1");
	        }
				
   	        TagRenderer.writeAttribute(pWriter,"class", strClasses, encode);
		} else {
			StringBuffer strClasses = new StringBuffer();
        	strClasses.append("urLnkDsbl");
				
			if (pSystem.getHasAdvancedAlignment()) {
		       	strClasses.append(" urVt1");
	        }
				
	        TagRenderer.writeAttribute(pWriter,"class", strClasses, encode);
		}
			
		// id
		String id = pId;
		// Without an outer span the anchor carries pId unchanged, with no "-r" suffix.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(pWriter, "id", id, encode);
		}				
		// type		
 		String type = pMimeType;
		if (!"".equals(type)) {
			TagRenderer.writeAttribute(pWriter, "type", type, encode);
		}
			
			
		//ct			
		String ct = "Link";
		TagRenderer.writeAttribute(pWriter, "ct", ct, encode);
			
		if (pHasPopupMenu) {
		   	String hasmenu = "true";
			TagRenderer.writeAttribute(pWriter, "hasmenu", hasmenu, encode);	
        }
			
		// 508
		if (pSystem.getIs508()) {
			// Same three exclusive cases, tabindex and ti values, and parameter orders as in the
			// nested layout.
			if (!pEnabled) {
				//tabindex				
				String tabindex = String.valueOf(0);
				TagRenderer.writeAttribute(pWriter, "tabindex", tabindex, encode);
				    
				//ti 
				String ti = String.valueOf(0);
				TagRenderer.writeAttribute(pWriter, "ti", ti, encode);
						
				if (!pTooltip.equals("")) {
					StringBuffer title = new StringBuffer();
					        	
					List paramList = new ArrayList();
					paramList.add(pText);
					paramList.add("#SAPUR_LINK");
					paramList.add("#SAPUR_DISABLED");
					paramList.add(pTooltip);
					title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT",paramList, pRenderManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(pWriter, "title", title, encode);
				} else {
					StringBuffer title = new StringBuffer();
					List paramList = new ArrayList();
					paramList.add(pText);
       				paramList.add("#SAPUR_LINK");
        			paramList.add("#SAPUR_DISABLED");
					title.append(TagRenderer.translate("#SAPUR_LINK_WHL",paramList, pRenderManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(pWriter, "title", title, encode);
				}
					
				} else if (pHasPopupMenu) {
					//tabindex				
					String tabindex = String.valueOf(0);
					TagRenderer.writeAttribute(pWriter, "tabindex", tabindex, encode);
			
					//ti 
					String ti = String.valueOf(0);
					TagRenderer.writeAttribute(pWriter, "ti", ti, encode);
			      			  	
					if(!pTooltip.equals("")) {
						//title
							
						StringBuffer title = new StringBuffer();
						        		
							List paramList = new ArrayList();
							paramList.add(pText);
							paramList.add("#SAPUR_LINK");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_LINK_MENU");
							title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT",paramList, pRenderManager.getRenderContext().getLocale()));
						        		
						TagRenderer.writeAttribute(pWriter, "title", title, encode);
					} else {
						//title
							
						StringBuffer title = new StringBuffer();
				 
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_LINK_MENU");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL",paramList, pRenderManager.getRenderContext().getLocale()));
							
						TagRenderer.writeAttribute(pWriter, "title", title, encode);
					}
				}
				else {
					if (!pTooltip.equals("")) {
						//title
											        	
			        	StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_LINK_ENABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHLTT",paramList, pRenderManager.getRenderContext().getLocale()));
			        		
			        	TagRenderer.writeAttribute(pWriter, "title", title, encode);
			        } else {
			        	// No tooltip available
			        	StringBuffer title = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pText);
						paramList.add("#SAPUR_LINK");
						paramList.add("#SAPUR_LINK_ENABLED");
						title.append(TagRenderer.translate("#SAPUR_LINK_WHL",paramList, pRenderManager.getRenderContext().getLocale()));	
						TagRenderer.writeAttribute(pWriter, "title", title, encode);
			        }
					
				}
			} else {
				// title
				String title = pTooltip;
				if (!"".equals(title)) {
					TagRenderer.writeAttribute(pWriter, "title", title, encode);
				}
			}
			// SCRIPT
			boolean bHasClientEvent = true;
				
			// Custom-or-default onkeydown exactly as in the nested layout; it is written for
			// enabled and disabled links alike.
			if (pControl instanceof ILink && ((ILink)pControl).getLINKKEYDOWN().trim().length()!=0) {
					
				pWriter.write(" onkeydown=\"" + ((ILink)pControl).getLINKKEYDOWN().trim());
				bHasClientEvent = !((ILink)pControl).getLINKKEYDOWN().trim().endsWith(";");
	       	    if ( bHasClientEvent ) {
					pWriter.write("(");
                } else {
					pWriter.write("\"");
                }
						
			} else {
				// onkeydown
			   	TagRenderer.writeEventBegin( pWriter, "onkeydown" , ClientEvent.LINKKEYDOWN );
			}
					
			if ( bHasClientEvent ) {	
				// property controlId
				TagRenderer.writeEventParameter(pWriter, pId, "", true );
				// property domRef is "event"
				TagRenderer.writeEventParameter(pWriter, "event", false);				
				// end of onkeydown
				TagRenderer.writeEventEnd(pWriter);
			}
			// Reference, target, onclick, onmouseover and oncontextmenu follow the nested layout's
			// rules unchanged.
			if (pEnabled) {
				// href
				if (pHasReference) {
					String href = pReference;
					if (!"".equals(href)) {
						TagRenderer.writeAttribute(pWriter, "href", href, encode);
					}
						
					//target	
					String target = pTarget;
					// As in the nested layout, a _self target writes no attribute.
					if (!"_self".equals(target)) {
						TagRenderer.writeAttribute(pWriter, "target", target, encode);
					}
							
					// onclick
					bHasClientEvent = true;
							
					if (pControl instanceof ILink && ((ILink)pControl).getLINKCLICK().trim().length()!=0) {
					
						pWriter.write(" onclick=\"" + ((ILink)pControl).getLINKCLICK().trim());
						bHasClientEvent = !((ILink)pControl).getLINKCLICK().trim().endsWith(";");
        	            if (bHasClientEvent) {
							pWriter.write("(");
                        } else {
							pWriter.write("\"");
                        }
							
					} else {
		            	TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.LINKCLICK);
					}
						
					if (bHasClientEvent) {
						// property controlId
						TagRenderer.writeEventParameter(pWriter, pId, "", true );
						// property eventHandler is "event"
						TagRenderer.writeEventParameter(pWriter, "event", false);
						// end of onclick
						TagRenderer.writeEventEnd(pWriter);
					}
				} else {
					//href			
					String href = "javascript:void(0);";
					TagRenderer.writeAttribute(pWriter, "href", href, encode);
						
					//onclick
					bHasClientEvent = true;
						
					if (pControl instanceof ILink && ((ILink)pControl).getLINKCLICK().trim().length()!=0) {
						       		
						pWriter.write(" onclick=\"" + ((ILink)pControl).getLINKCLICK().trim());
						bHasClientEvent = !((ILink)pControl).getLINKCLICK().trim().endsWith(";");
        	            if (bHasClientEvent) {
							pWriter.write("(");
                        } else {
							pWriter.write("\"");
                        }
						
					} else {
		        	    TagRenderer.writeEventBegin(pWriter, "onclick", ClientEvent.LINKCLICK );
					}
						
					if (bHasClientEvent) {

                 		// property controlId
						TagRenderer.writeEventParameter(pWriter, pId, "", true );
						// property eventHandler is "event"
						TagRenderer.writeEventParameter(pWriter, "event", false);
						// end of onclick
						TagRenderer.writeEventEnd(pWriter);
               		}
				}
						
        		if (pLinkType == LinkType.DRAGRELATE) {
               	}
					
				// onmouseover
				bHasClientEvent = true;
				
				if (pControl instanceof ILink && ((ILink)pControl).getLINKMOUSEOVER().trim().length()!=0) {
					
					pWriter.write(" onmouseover=\"" + ((ILink)pControl).getLINKMOUSEOVER().trim());
					bHasClientEvent = !((ILink)pControl).getLINKMOUSEOVER().trim().endsWith(";");
       	            if (bHasClientEvent) {
						pWriter.write("(");
                    } else {
						pWriter.write("\"");
                    }
				
				} else {
	        	    TagRenderer.writeEventBegin(pWriter, "onmouseover", ClientEvent.LINKMOUSEOVER );
				}
				
				if (bHasClientEvent) {
					// property controlId
					TagRenderer.writeEventParameter(pWriter, pId, "", true );
					// property domRef is "event"
					TagRenderer.writeEventParameter(pWriter, "event", false);
					// end of onmouseover
					TagRenderer.writeEventEnd(pWriter);
				}
					
				// oncontextmenu
				bHasClientEvent = true;
					
				if (pControl instanceof ILink && ((ILink)pControl).getLINKRIGHTCLICK().trim().length()!=0) {
						
					pWriter.write(" oncontextmenu=\"" + ((ILink)pControl).getLINKRIGHTCLICK().trim());
					bHasClientEvent = !((ILink)pControl).getLINKRIGHTCLICK().trim().endsWith(";");
       	            if (bHasClientEvent) {
						pWriter.write("(");
                    } else {
						pWriter.write("\"");
                    }
				
				} else {
	            	TagRenderer.writeEventBegin(pWriter, "oncontextmenu", ClientEvent.LINKRIGHTCLICK);
				}
				
				if (bHasClientEvent) {
					// property controlId
					TagRenderer.writeEventParameter(pWriter, pId, "", true );
					// property domRef is "event"
					TagRenderer.writeEventParameter(pWriter, "event", false);
					// end of oncontextmenu
					TagRenderer.writeEventEnd(pWriter);
				}
			} else {
				//href			
				String href = "javascript:void(0);";
				// Disabled: the void href only, and no further event attributes.
				TagRenderer.writeAttribute(pWriter, "href", href, encode);
			}
			
			// style
			if (_style_collector.length() != 0) {
				TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
			}
			
			// Ends the anchor's start tag; everything written after this is the anchor's body.
			TagRenderer.writeTagRightChar(pWriter);    

			// no wrapping: enclose the content in a nobr element
			if (!pWrapping){
				TagRenderer.writeBeginTag( pWriter, "nobr");
				TagRenderer.writeTagRightChar(pWriter); 
				
				//<LinkContent>
				if (pIsTextLink) {
					// <span>
					TagRenderer.writeBeginTag( pWriter, "span" );
							
					_style_collector = new StringBuffer();
					// An empty text gives the span margin:0px; a non-empty text leaves it without
					// a style attribute.
					if (pText.equals("")) {
						String margin = "0px";
						_style_collector.append("margin").append(':').append(margin).append(';');
					}
						
					// dir attribute
					if (pTextDirection == ForcedTextDirection.LTR) {
						if (pSystem.getIsRTL()) {
							String dir = "ltr";
							TagRenderer.writeAttribute(pWriter, "dir", dir, encode);
						}
					} else if (pTextDirection == ForcedTextDirection.RTL) {
						if (!pSystem.getIsRTL()) {
							String dir = "rtl";
							TagRenderer.writeAttribute(pWriter, "dir", dir, encode);
						}	
					}
					//class		
					StringBuffer strClasses = new StringBuffer();
					// Unlike the nested layout, this text span never gets urVt1.
					if (pSize == LinkSize.SMALL) {
						strClasses.append("urTxtLeg");
	   	                                      
					} else {
						strClasses.append("urTxtStd");
   	        		 }
					TagRenderer.writeAttribute(pWriter, "class", strClasses, encode);
				    if (_style_collector.length() != 0) {
						TagRenderer.writeAttribute(pWriter, "style", _style_collector.toString(), encode);
					}
					
					TagRenderer.writeTagRightChar(pWriter); 						
						
					// text
					pWriter.write(encodeText(String.valueOf(pText)));
						
					// </span>
					TagRenderer.writeEndTag( pWriter, "span" );
				} else {
					// Caption spans here carry a fixed class and no style, since the enclosing
					// nobr already prevents wrapping.
					if (pHasLinkCaption) {
						// linkcaption
						if (pSize == LinkSize.SMALL) {           
							TagRenderer.writeBeginTag( pWriter, "span" );
							//class			
	        	            TagRenderer.writeAttribute(pWriter, "class", "urTxtLeg" , encode);
	        	                   
							TagRenderer.writeTagRightChar(pWriter); 						
										
							if(pLinkCaption != null) {
				     		  	pRenderManager.render(pLinkCaption);	
				    		} 
												  			
	        	            TagRenderer.writeEndTag( pWriter, "span" );

						} else { 
							TagRenderer.writeBeginTag( pWriter, "span" );
							//class			
	        	                            
							TagRenderer.writeAttribute(pWriter, "class", "urTxtStd", encode);
								
		        	        TagRenderer.writeTagRightChar(pWriter); 						
									
							if (pLinkCaption != null) {
					      		pRenderManager.render(pLinkCaption);	
					    	}
														
							TagRenderer.writeEndTag( pWriter, "span" );
						}
					} else {
						if (pContent != null) {
			   				pRenderManager.render(pContent);
						}
					}
				}	

				// nobr is closed before the anchor, keeping the elements properly nested.
				TagRenderer.writeEndTag( pWriter, "nobr" );
			} else{					
				// Wrapping allowed: same content as the nobr branch, minus the margin rule for an
				// empty text.
				if (pIsTextLink)
				{
					// <span>
					TagRenderer.writeBeginTag( pWriter, "span" );
			
					// dir attribute
					if (pTextDirection == ForcedTextDirection.LTR)
					{
						if (pSystem.getIsRTL())
						{
							String dir = "ltr";
							TagRenderer.writeAttribute(pWriter, "dir", dir, encode);
						}
					}
					else if (pTextDirection == ForcedTextDirection.RTL)
					{
						if (!pSystem.getIsRTL())
						{
							String dir = "rtl";
							TagRenderer.writeAttribute(pWriter, "dir", dir, encode);
						}	
					}
				
					//class
					StringBuffer strClasses = new StringBuffer();
					if (pSize == LinkSize.SMALL) {
						strClasses.append("urTxtLeg");
					
					} else {
						strClasses.append("urTxtStd");
					}
					TagRenderer.writeAttribute(pWriter, "class", strClasses, encode);
					TagRenderer.writeTagRightChar(pWriter); 						
				
					// text
					pWriter.write(encodeText(String.valueOf(pText)));
					
					// </span>
					TagRenderer.writeEndTag( pWriter, "span" );
				} else {
					// As in every branch, a flagged caption takes precedence over pContent.
					if (pHasLinkCaption) {
						// linkcaption
						if (pSize == LinkSize.SMALL) {
 					               
							TagRenderer.writeBeginTag( pWriter, "span" );
					
							TagRenderer.writeAttribute(pWriter, "class", "urTxtLeg" , encode);
	        	                   
							TagRenderer.writeTagRightChar(pWriter); 						
										
							if(pLinkCaption != null) {
				     		  	pRenderManager.render(pLinkCaption);	

				    		} 
	            	        TagRenderer.writeEndTag( pWriter, "span" ); 
 
						} else
						{
 					                                                   
							TagRenderer.writeBeginTag( pWriter, "span" );
		
							TagRenderer.writeAttribute(pWriter, "class", "urTxtStd", encode);
								
		        	        TagRenderer.writeTagRightChar(pWriter); 						
										
							if (pLinkCaption != null) {
					      		pRenderManager.render(pLinkCaption);		   

					    	}
															
							TagRenderer.writeEndTag( pWriter, "span" );

						}
					} else {
						// pContent is rendered only when it is non-null; otherwise the anchor is
						// left without a body.
						if (pContent != null) {
			   				pRenderManager.render(pContent);
						}
					}
				}
			}				
			// <LinkContent/>
			
			// </a>
			TagRenderer.writeEndTag(pWriter, "a");
			}
	}

	/**
	 * Escapes the HTML special characters of a text for output as element content.
	 */
	private static String encodeText(String pValue) {
		// Callers pass results of String.valueOf, which are never null. The buffer starts at the
		// input length and grows when entities lengthen the result, e.g. a single & becomes five
		// characters.
		StringBuffer result = new StringBuffer(pValue.length());
		for (int i = 0; i < pValue.length(); i++) {
			char c = pValue.charAt(i);
			// Only these five characters are replaced, and everything else is copied unchanged.
			// For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();
	}
}
