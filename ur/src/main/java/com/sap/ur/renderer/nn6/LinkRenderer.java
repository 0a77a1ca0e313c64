/*
 * Renders a link control as HTML through the render manager's PrintWriter. render reads every
 * property from the ILink and hands them to renderLinkFragment, which writes either a span-wrapped
 * anchor (nested) or a bare anchor. The anchor gets CSS classes from the link type and enabled
 * state, a title that is either the plain tooltip or a translated accessibility text, and keydown,
 * click, mouseover and contextmenu handlers that are either custom script from the control or
 * standard client events. The body is escaped text, a rendered caption or a rendered content
 * control.
 */
package com.sap.ur.renderer.nn6;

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
 * Stateless renderer; every call gets its writer, system flags and locale from the IRenderManager
 * passed in, so nothing is kept between calls.
 */
public class LinkRenderer extends AbstractRenderer{

  /**
   * Replaces the five characters that are special in HTML text and attributes with entities and
   * copies everything else. For example "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". A null
   * argument throws, so callers pass String.valueOf(...), which turns null into "null".
   */
  private static String escapeText(String s) {
	// The initial capacity equals the input length; each replaced character makes the result
	// longer, e.g. '&' turns one char into five.
	StringBuffer b = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
		char c = s.charAt(i);
		switch (c) {
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '&': b.append("&amp;"); break;
			case '"': b.append("&quot;"); break;
			case '\'': b.append("&#39;"); break;
			default: b.append(c);
		}
	}
	return b.toString();
  }

  /**
   * The element must be an ILink, otherwise the cast throws ClassCastException before anything is
   * written.
   */
  public void render(IControl element, IRenderManager manager) {
        ILink pControl = (ILink)element;		
	PrintWriter out = manager.getWriter(); 
	 // Takes the simple class name for the marker comment, e.g. "a.b.LinkImpl" yields "LinkImpl";
	 // a name without a dot is kept whole because lastIndexOf returns -1 and substring starts at
	 // 0.
	 String t = element.getClass().getName();
	       t = t.substring(t.lastIndexOf('.')+1);
          	// When control marking is on, the whole fragment is bracketed by an opening marker
          	// comment and a closing "<!--/URC-->" comment, so both prints must stay around the
          	// renderLinkFragment call.
          	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();          
          	if(markControls)
	      		out.print("<!--URC:"+t+"-->");
		renderLinkFragment(manager,
		                   pControl,
                                   pControl.getId(),
				   pControl.getSize(),
				   pControl.getTarget(),
				   pControl.getReference(),
				   pControl.getTooltip(),
				   pControl.getContent(),
				   pControl.getText(),
				   pControl.getIsTextLink(),
				   pControl.getLinkType(),
				   pControl.getMimeType(),
				   pControl.getEnabled(),
				   pControl.getHasReference(),
				   pControl.getHasPopupMenu(),
				   pControl.getHasLinkCaption(),
				   pControl.getLinkCaption(),
				   pControl.getWrapping(),
				   pControl.getIsNested(),
				   pControl.getTextDirection(),
				   pControl.getVisibility());
          	if(markControls)
	      		out.print("<!--/URC-->");	   

	}

  /**
   * Writes the link markup from explicit property values instead of reading them from the control.
   * pControl is only used to look up custom handler script, and only when it is an ILink;
   * otherwise the standard ClientEvent handlers are written. pId and pMimeType are compared with
   * "".equals, which tolerates null. pTooltip must be non-null when the system's 508 flag is set,
   * because it is dereferenced there.
   */
  public void renderLinkFragment(IRenderManager manager,
                                 IControl pControl,
                                 java.lang.String pId,
				 LinkSize pSize,
				 java.lang.String pTarget,
				 java.lang.String pReference,
				 java.lang.String pTooltip,
				 IControl pContent,
				 java.lang.String pText,
				 boolean pIsTextLink,
				 LinkType pLinkType,
				 java.lang.String pMimeType,
				 boolean pEnabled,
				 boolean pHasReference,
				 boolean pHasPopupMenu,
				 boolean pHasLinkCaption,
				 ICaption pLinkCaption,
				 boolean pWrapping,
				 boolean pIsNested,
				 ForcedTextDirection pTextDirection,
				 Visibility pVisibility)
{
   // Supplies the three system flags used below: advanced alignment (adds " urVt1" to classes),
   // 508 (selects translated titles and tabindex) and RTL (decides whether a forced text direction
   // needs a dir attribute).
   ISystem pSystem = manager.getSystemObject(); 

	 PrintWriter out = manager.getWriter(); 
	
	 // Collects inline CSS declarations that are written as one style attribute only if the buffer
	 // is non-empty; it is reset whenever a new element starts collecting its own style.
	 StringBuffer pToBeWritten = new StringBuffer();
	 // Passed unchanged to every writeAttribute call below.
	 boolean encode = true;

// Nested links are wrapped in a span with class urFontStd that carries the visibility style and a
// "-r" id; non-nested links put the visibility style on the anchor itself.
if ( pIsNested)
{

TagRenderer.writeBeginTag(out, "span" );
	TagRenderer.writeAttribute(out, "class", "urFontStd" , encode);
		pToBeWritten = new StringBuffer();
		if ((pVisibility == Visibility.BLANK) )
		{
			pToBeWritten.append("visibility:" ).append("hidden" ).append(";" );
		}
		// StringBuffer.append turns a null id into "null", so a null pId yields "null-r" and the
		// id is written; only an empty pId gives exactly "-r" and suppresses the id.
		String pID = new StringBuffer().append(pId ).append("-r").toString();
		if ((!"-r".equals(pID )) )
		{
			TagRenderer.writeAttribute(out, "id", pID, encode);
		}
		if ((pToBeWritten.length() != 0) )
		{
			TagRenderer.writeAttribute(out, "style", pToBeWritten.toString(), encode);
		}
	TagRenderer.writeTagRightChar(out );
	TagRenderer.writeBeginTag(out, "a" );
		// Reset so the span's visibility style does not carry over to the anchor; from here on the
		// buffer can only hold the white-space rule.
		pToBeWritten = new StringBuffer();
		if ((pEnabled) )
		{
			StringBuffer pClass = new StringBuffer();
			pClass.append("urLnk" );
			// Builds the class from the link type, e.g. FUNCTION with advanced alignment gives
			// "urLnkFunction urVt1" and DEFAULT without it gives plain "urLnk"; a type matching
			// none of the branches also leaves "urLnk".
			if ((pLinkType == LinkType.DRAGRELATE))
			{
				pClass.append("DragRelate" );
			}
			else if ((pLinkType == LinkType.FUNCTION))
			{
				pClass.append("Function" );
			}
			else if ((pLinkType == LinkType.REPORTING))
			{
				pClass.append("Report" );
			}
			else if ((pLinkType == LinkType.RESULT))
			{
				pClass.append("Result" );
			}
			else if ((pLinkType == LinkType.DEFAULT))
			{
			}
			if ((pSystem.getHasAdvancedAlignment()) )
			{
				pClass.append(" urVt1" );
			}
			TagRenderer.writeAttribute(out, "class", pClass, encode);
		}
		else
		{
			// Disabled links ignore the link type entirely and always get "urLnkDsbl", optionally
			// followed by " urVt1".
			StringBuffer pClass = new StringBuffer();
			pClass.append("urLnkDsbl" );
			if ((pSystem.getHasAdvancedAlignment()) )
			{
				pClass.append(" urVt1" );
			}
			TagRenderer.writeAttribute(out, "class", pClass, encode);
		}
		// The id and type attributes are each omitted when their value is the empty string.
		String pPID = pId;
		if ((!"".equals(pPID)) )
		{
			TagRenderer.writeAttribute(out, "id", pPID, encode);
		}
		String pTmp = pMimeType;
		if ((!"".equals(pTmp)) )
		{
			TagRenderer.writeAttribute(out, "type", pTmp, encode);
		}
		
		// Every link anchor carries ct="Link"; hasmenu="true" is added only when a popup menu
		// exists.
		TagRenderer.writeAttribute(out, "ct", "Link" , encode);
		if ((pHasPopupMenu) )
		{
			TagRenderer.writeAttribute(out, "hasmenu", "true" , encode);
		}
		// With the 508 flag the title is a translated text built from a key and an argument list
		// whose first entry is always the link text. Disabled links and links with a popup menu
		// also get tabindex and ti of 0; an enabled link without a menu gets neither.
		if ((pSystem.getIs508()) )
		{
				if ((!pEnabled ))
				{
						TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0) , encode);
						TagRenderer.writeAttribute(out, "ti", String.valueOf(0) , encode);
					// For disabled links the argument order is text, link key, disabled key and,
					// only when a tooltip exists, the tooltip last; the key ending in TT is chosen
					// when the tooltip is non-empty.
					StringBuffer pTitle = new StringBuffer();
					if ((pTooltip.equals("")) )
					{
						List arguments = new ArrayList();
						arguments.add(pText );
						arguments.add("#SAPUR_LINK" );
						arguments.add("#SAPUR_DISABLED" );
						pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHL" , arguments, manager.getRenderContext().getLocale() ));
					}
					else
					{
						List arguments = new ArrayList();
						arguments.add(pText );
						arguments.add("#SAPUR_LINK" );
						arguments.add("#SAPUR_DISABLED" );
						arguments.add(pTooltip );
						pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHLTT" , arguments, manager.getRenderContext().getLocale() ));
					}
					TagRenderer.writeAttribute(out, "title", pTitle, encode);
				}
				else
				{
					if ((pHasPopupMenu ))
					{
							TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0) , encode);
							TagRenderer.writeAttribute(out, "ti", String.valueOf(0) , encode);
						// For enabled links the tooltip, when present, goes third, before the menu
						// or enabled key, so the argument order differs from the disabled case
						// above.
						StringBuffer pTitle = new StringBuffer();
						if ((!pTooltip.equals("")) )
						{
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add(pTooltip );
							arguments.add("#SAPUR_LINK_MENU" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHLTT" , arguments, manager.getRenderContext().getLocale() ));
						}
						else
						{
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add("#SAPUR_LINK_MENU" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHL" , arguments, manager.getRenderContext().getLocale() ));
						}
						TagRenderer.writeAttribute(out, "title", pTitle, encode);
					}
					else
					{
						StringBuffer pTitle = new StringBuffer();
						if ((pTooltip.equals("")) )
						{
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add("#SAPUR_LINK_ENABLED" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHL" , arguments, manager.getRenderContext().getLocale() ));
						}
						else
						{
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add(pTooltip );
							arguments.add("#SAPUR_LINK_ENABLED" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHLTT" , arguments, manager.getRenderContext().getLocale() ));
						}
						TagRenderer.writeAttribute(out, "title", pTitle, encode);
					}
				}
		}
		else
		{
			// Without the 508 flag the tooltip is written as the title directly, and no title at
			// all when it is empty.
			pTmp = pTooltip;
			if ((!"".equals(pTmp)) )
			{
				TagRenderer.writeAttribute(out, "title", pTmp, encode);
			}
		}
		// Tracks whether the standard parameters and handler end still have to be written for the
		// current event; it is reset to true before each of the four events so one event's custom
		// script cannot affect the next.
		boolean writeStandard=true;

		// a custom handler ending with ';' is written as a complete statement, otherwise it gets the standard parameters
		if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKKEYDOWN().trim().length()==0))
		{
		   // Example: a handler " doKey " is trimmed and written as onkeydown="doKey( and the
		   // standard parameters follow; "doKey();" is written as onkeydown="doKey();" and closed
		   // right away with no parameters.
		   out.write(" onkeydown=\"" +((ILink)pControl).getLINKKEYDOWN().trim());
		   writeStandard=!(((ILink)pControl).getLINKKEYDOWN().trim().endsWith(";"));
                   if(writeStandard)
		       out.write("(");
		   else
		       out.write("\"");
		}
		else	
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LINKKEYDOWN ); 
		if(writeStandard)
		{	 
		// Adds the control id and then the browser event as handler arguments, after which
		// writeEventEnd finishes the handler; this runs after both a standard writeEventBegin and
		// a custom script that ended with "(".
		TagRenderer.writeEventParameter(out, pId, "", true );
		TagRenderer.writeEventParameter(out, "event" , false );
		TagRenderer.writeEventEnd(out );
		}
		// Only enabled links get click, mouseover and contextmenu handlers; a disabled link gets
		// only the javascript:void(0); href after its keydown handler.
		if ((pEnabled) )
		{
				if ((pHasReference ))
				{
					// href is written only for a non-empty reference, and target is left out only
					// when it is exactly "_self".
					pTmp = pReference;
					if ((!"".equals(pTmp)) )
					{
						TagRenderer.writeAttribute(out, "href", pTmp, encode);
					}
					pTmp = pTarget;
					if ((!"_self".equals(pTmp)) )
					{
						TagRenderer.writeAttribute(out, "target", pTmp, encode);
					}
					writeStandard=true;

					if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKCLICK().trim().length()==0))
					{
					   out.write(" onclick=\"" +((ILink)pControl).getLINKCLICK().trim());
					   writeStandard=!(((ILink)pControl).getLINKCLICK().trim().endsWith(";"));
                                           if(writeStandard)
			     			out.write("(");
					   else
			     			out.write("\"");
					}
					else	
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK ); 
					if(writeStandard)
					{	 
					TagRenderer.writeEventParameter(out, pId, "", true );
					TagRenderer.writeEventParameter(out, "event" , false );
					TagRenderer.writeEventEnd(out );
					}
				}
				else
				{
					// Without a reference the href is javascript:void(0); so the anchor still has
					// an href but following it does nothing; the click handler is then written
					// exactly as in the reference case.
					pTmp = "javascript:void(0);"; 
					TagRenderer.writeAttribute(out, "href", pTmp, encode);
					writeStandard=true;

					if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKCLICK().trim().length()==0))
					{
					   out.write(" onclick=\"" +((ILink)pControl).getLINKCLICK().trim());
					   writeStandard=!(((ILink)pControl).getLINKCLICK().trim().endsWith(";"));
                                           if(writeStandard)
			     			out.write("(");
					   else
			     			out.write("\"");
					}
					else	
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK ); 
					if(writeStandard)
					{	 
					TagRenderer.writeEventParameter(out, pId, "", true );
					TagRenderer.writeEventParameter(out, "event" , false );
					TagRenderer.writeEventEnd(out );
					}
				}
			if ((pLinkType == LinkType.DRAGRELATE))
			{
			}
			// Mouseover and contextmenu use the same custom-or-standard choice as keydown and
			// click, each with its own handler getter on the ILink.
			writeStandard=true;

			if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKMOUSEOVER().trim().length()==0))
			{
			   out.write(" onmouseover=\"" +((ILink)pControl).getLINKMOUSEOVER().trim());
			   writeStandard=!(((ILink)pControl).getLINKMOUSEOVER().trim().endsWith(";"));
                           if(writeStandard)
			     	out.write("(");
			   else
			     	out.write("\"");
			}
			else	
			TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.LINKMOUSEOVER ); 
			if(writeStandard)
			{	 
			TagRenderer.writeEventParameter(out, pId, "", true );
			TagRenderer.writeEventParameter(out, "event" , false );
			TagRenderer.writeEventEnd(out );
			}
			writeStandard=true;

			if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKRIGHTCLICK().trim().length()==0))
			{
			   out.write(" oncontextmenu=\"" +((ILink)pControl).getLINKRIGHTCLICK().trim());
			   writeStandard=!(((ILink)pControl).getLINKRIGHTCLICK().trim().endsWith(";"));
                           if(writeStandard)
			     	out.write("(");
			   else
			     	out.write("\"");
			}			
			else	
				TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.LINKRIGHTCLICK ); 
			if(writeStandard)
			{	 
			TagRenderer.writeEventParameter(out, pId, "", true );
			TagRenderer.writeEventParameter(out, "event" , false );
			TagRenderer.writeEventEnd(out );
			}			
		}
		else	
		{
			pTmp = "javascript:void(0);"; 
			TagRenderer.writeAttribute(out, "href", pTmp, encode);
		}
		// In the nested layout nowrap is a white-space style on the anchor; the non-nested layout
		// uses a nobr element instead.
		if ((!pWrapping ))
		{
			pTmp = "nowrap";
			pToBeWritten.append("white-space:" ).append(pTmp).append(";" );
		}
		if ((pToBeWritten.length() != 0) )
		{
			TagRenderer.writeAttribute(out, "style", pToBeWritten.toString(), encode);
		}
	TagRenderer.writeTagRightChar(out );
		// The span gets a dir attribute only when the forced direction differs from the page: LTR
		// on an RTL page yields dir="ltr", RTL on an LTR page yields dir="rtl", and any other
		// combination writes none.
		if ((pIsTextLink ))
		{
		TagRenderer.writeBeginTag(out, "span" );
				if ((pTextDirection == ForcedTextDirection.LTR ))
				{
					if ((pSystem.getIsRTL() ))
					{
						TagRenderer.writeAttribute(out, "dir", "ltr" , encode);
					}
				}
				else
				{
					if ((pTextDirection == ForcedTextDirection.RTL ))
					{
						if ((!pSystem.getIsRTL() ))
						{
							TagRenderer.writeAttribute(out, "dir", "rtl" , encode);
						}
					}
				}
			pToBeWritten = new StringBuffer();
			// SMALL selects "urTxtLeg" without the alignment suffix; any other size selects
			// "urTxtStd" plus " urVt1" when advanced alignment is on.
			if ((pSize == LinkSize.SMALL) )
			{
				pToBeWritten.append("urTxtLeg" );
			}
			else
			{
				pToBeWritten.append("urTxtStd" );
				if ((pSystem.getHasAdvancedAlignment()) )
				{
					pToBeWritten.append(" urVt1" );
				}
			}
			TagRenderer.writeAttribute(out, "class", pToBeWritten, encode);
		TagRenderer.writeTagRightChar(out );
			// The text is HTML-escaped before writing, and String.valueOf makes a null text print
			// as "null" instead of throwing.
			out.write(escapeText(String.valueOf(pText)));
		TagRenderer.writeEndTag(out, "span" );		}
		else
		{

			// A caption is rendered through the manager inside a span whose class follows the
			// size; in this nested layout that span also repeats the nowrap style. A null caption
			// leaves the span empty.
			if ((pHasLinkCaption ))
			{
				if ((pSize == LinkSize.SMALL) )
				{
				TagRenderer.writeBeginTag(out, "span" );
					pToBeWritten = new StringBuffer();
					StringBuffer pClass = new StringBuffer();
					pClass.append("urTxtLeg" );
					if ((pSystem.getHasAdvancedAlignment()) )
					{
						pClass.append(" urVt1" );
					}
					TagRenderer.writeAttribute(out, "class", pClass, encode);
					if ((!pWrapping ))
					{
						pTmp = "nowrap";
						pToBeWritten.append("white-space:" ).append(pTmp).append(";" );
					}
					if ((pToBeWritten.length() != 0) )
					{
						TagRenderer.writeAttribute(out, "style", pToBeWritten.toString(), encode);
					}
				TagRenderer.writeTagRightChar(out );
					if ((pLinkCaption != null))
					{
						manager.render(pLinkCaption);
					}
				TagRenderer.writeEndTag(out, "span" );				}
				else		
				{
				TagRenderer.writeBeginTag(out, "span" );
					pToBeWritten = new StringBuffer();
					StringBuffer pClass = new StringBuffer();
					pClass.append("urTxtStd" );
					if ((pSystem.getHasAdvancedAlignment()) )
					{
						pClass.append(" urVt1" );
					}
					TagRenderer.writeAttribute(out, "class", pClass, encode);
					if ((!pWrapping ))
					{
						pTmp = "nowrap";
						pToBeWritten.append("white-space:" ).append(pTmp).append(";" );
					}
					if ((pToBeWritten.length() != 0) )
					{
						TagRenderer.writeAttribute(out, "style", pToBeWritten.toString(), encode);
					}
				TagRenderer.writeTagRightChar(out );
					if ((pLinkCaption != null))
					{
						manager.render(pLinkCaption);
					}
				TagRenderer.writeEndTag(out, "span" );				}
			}
			else
			{
				// Without text or caption, the content control is rendered directly inside the
				// anchor with no wrapper; a null content leaves the anchor empty.
				if ((pContent != null))
				{
					manager.render(pContent);
				}
			}
		}		
	// Closes the anchor first and then the outer span opened for the nested layout, matching the
	// order the tags were opened.
	TagRenderer.writeEndTag(out, "a" );
TagRenderer.writeEndTag(out, "span" );
}
else
{
	// The visibility style collected here is not reset before the anchor's style attribute is
	// written, so in this layout the anchor's style can only be "visibility:hidden;" or absent.
	TagRenderer.writeBeginTag(out, "a" );
		pToBeWritten = new StringBuffer();
		if ((pVisibility == Visibility.BLANK) )
		{
			pToBeWritten.append("visibility:" ).append("hidden" ).append(";" );
		}
		if ((pEnabled) )
		{
			StringBuffer pClass = new StringBuffer();
			pClass.append("urLnk" );
			if ((pLinkType == LinkType.DRAGRELATE))
			{
				pClass.append("DragRelate" );
			}
			else if ((pLinkType == LinkType.FUNCTION))
			{
				pClass.append("Function" );
			}
			else if ((pLinkType == LinkType.REPORTING))
			{
				pClass.append("Report" );
			}
			else if ((pLinkType == LinkType.RESULT))
			{
				pClass.append("Result" );
			}
			else if ((pLinkType == LinkType.DEFAULT))
			{
			}
			if ((pSystem.getHasAdvancedAlignment()) )
			{
				pClass.append(" urVt1" );
			}
			TagRenderer.writeAttribute(out, "class", pClass, encode);
		}
		else
		{
			StringBuffer pClass = new StringBuffer();
			pClass.append("urLnkDsbl" );
			if ((pSystem.getHasAdvancedAlignment()) )
			{
				pClass.append(" urVt1" );
			}
			TagRenderer.writeAttribute(out, "class", pClass, encode);
		}
		String pPID = pId;
		if ((!"".equals(pPID)) )
		{
			TagRenderer.writeAttribute(out, "id", pPID, encode);
		}
		String pTmp = pMimeType;
		if ((!"".equals(pTmp)) )
		{
			TagRenderer.writeAttribute(out, "type", pTmp, encode);
		}
		TagRenderer.writeAttribute(out, "ct", "Link" , encode);
		if ((pHasPopupMenu) )
		{
			TagRenderer.writeAttribute(out, "hasmenu", "true" , encode);
		}
		// Same 508 title rules as in the nested layout: disabled or menu links get tabindex and ti
		// of 0, and the tooltip is added to the argument list only when non-empty.
		if ((pSystem.getIs508()) )
		{
				if ((!pEnabled ))
				{
						TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0) , encode);
						TagRenderer.writeAttribute(out, "ti", String.valueOf(0) , encode);
					if ((!pTooltip.equals("")) )
					{
						StringBuffer pTitle = new StringBuffer();
						List arguments = new ArrayList();
						arguments.add(pText );
						arguments.add("#SAPUR_LINK" );
						arguments.add("#SAPUR_DISABLED" );
						arguments.add(pTooltip );
						pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHLTT" , arguments, manager.getRenderContext().getLocale() ));
						TagRenderer.writeAttribute(out, "title", pTitle, encode);
					}
					else
					{
						StringBuffer pTitle = new StringBuffer();
						List arguments = new ArrayList();
						arguments.add(pText );
						arguments.add("#SAPUR_LINK" );
						arguments.add("#SAPUR_DISABLED" );
						pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHL" , arguments, manager.getRenderContext().getLocale() ));
						TagRenderer.writeAttribute(out, "title", pTitle, encode);
					}
				}
				else
				{
					if ((pHasPopupMenu ))
					{
							TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0) , encode);
							TagRenderer.writeAttribute(out, "ti", String.valueOf(0) , encode);
						if ((!pTooltip.equals("")) )
						{
							StringBuffer pTitle = new StringBuffer();
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add(pTooltip );
							arguments.add("#SAPUR_LINK_MENU" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHLTT" , arguments, manager.getRenderContext().getLocale() ));
							TagRenderer.writeAttribute(out, "title", pTitle, encode);
						}
						else
						{
							StringBuffer pTitle = new StringBuffer();
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add("#SAPUR_LINK_MENU" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHL" , arguments, manager.getRenderContext().getLocale() ));
							TagRenderer.writeAttribute(out, "title", pTitle, encode);
						}
					}
					else
					{
						if ((!pTooltip.equals("")) )
						{
							StringBuffer pTitle = new StringBuffer();
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add(pTooltip );
							arguments.add("#SAPUR_LINK_ENABLED" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHLTT" , arguments, manager.getRenderContext().getLocale() ));
							TagRenderer.writeAttribute(out, "title", pTitle, encode);
						}
						else
						{
							StringBuffer pTitle = new StringBuffer();
							List arguments = new ArrayList();
							arguments.add(pText );
							arguments.add("#SAPUR_LINK" );
							arguments.add("#SAPUR_LINK_ENABLED" );
							pTitle.append(TagRenderer.translate( "#SAPUR_LINK_WHL" , arguments, manager.getRenderContext().getLocale() ));
							TagRenderer.writeAttribute(out, "title", pTitle, encode);
						}
					}
				}
		}
		else
		{
			pTmp = pTooltip;
			if ((!"".equals(pTmp)) )
			{
				TagRenderer.writeAttribute(out, "title", pTmp, encode);
			}
		}
		// Handler output for all four events is the same as in the nested layout.
		boolean writeStandard=true;

		// a custom handler ending with ';' is written as a complete statement, otherwise it gets the standard parameters
		if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKKEYDOWN().trim().length()==0))
		{
		   out.write(" onkeydown=\"" +((ILink)pControl).getLINKKEYDOWN().trim());
		   writeStandard=!(((ILink)pControl).getLINKKEYDOWN().trim().endsWith(";"));
                   if(writeStandard)
		       out.write("(");
		   else
		       out.write("\"");
		}
		else	
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.LINKKEYDOWN ); 
		if(writeStandard)
		{	 
		TagRenderer.writeEventParameter(out, pId, "", true );
		TagRenderer.writeEventParameter(out, "event" , false );
		TagRenderer.writeEventEnd(out );
		}
		if ((pEnabled) )
		{
				if ((pHasReference ))
				{
					pTmp = pReference;
					if ((!"".equals(pTmp)) )
					{
						TagRenderer.writeAttribute(out, "href", pTmp, encode);
					}
					pTmp = pTarget;
					if ((!"_self".equals(pTmp)) )
					{
						TagRenderer.writeAttribute(out, "target", pTmp, encode);
					}
					writeStandard=true;

					if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKCLICK().trim().length()==0))
					{
					   out.write(" onclick=\"" +((ILink)pControl).getLINKCLICK().trim());
					   writeStandard=!(((ILink)pControl).getLINKCLICK().trim().endsWith(";"));
                                           if(writeStandard)
			     			out.write("(");
					   else
			     			out.write("\"");
					}
					else	
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK ); 
					if(writeStandard)
					{	 
					TagRenderer.writeEventParameter(out, pId, "", true );
					TagRenderer.writeEventParameter(out, "event" , false );
					TagRenderer.writeEventEnd(out );
					}
				}
				else
				{
					pTmp = "javascript:void(0);"; 
					TagRenderer.writeAttribute(out, "href", pTmp, encode);
					writeStandard=true;

					if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKCLICK().trim().length()==0))
					{
					   out.write(" onclick=\"" +((ILink)pControl).getLINKCLICK().trim());
					   writeStandard=!(((ILink)pControl).getLINKCLICK().trim().endsWith(";"));
                                           if(writeStandard)
			     			out.write("(");
					   else
			     			out.write("\"");
					}
					else	
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LINKCLICK ); 
					if(writeStandard)
					{	 
					TagRenderer.writeEventParameter(out, pId, "", true );
					TagRenderer.writeEventParameter(out, "event" , false );
					TagRenderer.writeEventEnd(out );
					}
				}
			if ((pLinkType == LinkType.DRAGRELATE))
			{
			}
			writeStandard=true;

			if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKMOUSEOVER().trim().length()==0))
			{
			   out.write(" onmouseover=\"" +((ILink)pControl).getLINKMOUSEOVER().trim());
			   writeStandard=!(((ILink)pControl).getLINKMOUSEOVER().trim().endsWith(";"));
                           if(writeStandard)
			     	out.write("(");
			   else
			     	out.write("\"");
			}
			else	
			TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.LINKMOUSEOVER ); 
			if(writeStandard)
			{	 
			TagRenderer.writeEventParameter(out, pId, "", true );
			TagRenderer.writeEventParameter(out, "event" , false );
			TagRenderer.writeEventEnd(out );
			}
			writeStandard=true;

			if ((pControl instanceof ILink) && !(((ILink)pControl).getLINKRIGHTCLICK().trim().length()==0))
			{
			   out.write(" oncontextmenu=\"" +((ILink)pControl).getLINKRIGHTCLICK().trim());
			   writeStandard=!(((ILink)pControl).getLINKRIGHTCLICK().trim().endsWith(";"));
                           if(writeStandard)
			     	out.write("(");
			   else
			     	out.write("\"");
			}			
			else	
				TagRenderer.writeEventBegin(out, "oncontextmenu", ClientEvent.LINKRIGHTCLICK ); 
			if(writeStandard)
			{	 
			TagRenderer.writeEventParameter(out, pId, "", true );
			TagRenderer.writeEventParameter(out, "event" , false );
			TagRenderer.writeEventEnd(out );
			}			
		}
		else	
		{
			pTmp = "javascript:void(0);"; 
			TagRenderer.writeAttribute(out, "href", pTmp, encode);
		}
		// In this layout nowrap is never added to the anchor's style, since the nobr element below
		// handles it.
		if ((pToBeWritten.length() != 0) )
		{
			TagRenderer.writeAttribute(out, "style", pToBeWritten.toString(), encode);
		}
	TagRenderer.writeTagRightChar(out );
		// Opened after the anchor tag is closed and ended before the anchor's end tag, so it wraps
		// exactly the link body.
		if ((!pWrapping ))
		{
		TagRenderer.writeBeginTag(out, "nobr" );
		TagRenderer.writeTagRightChar(out );
		}
		if ((pIsTextLink ))
		{
		TagRenderer.writeBeginTag(out, "span" );
				// pText is dereferenced only when wrapping is off, so a null text throws only in
				// that case; e.g. wrapping off with text "" yields style="margin:0px;".
				pToBeWritten = new StringBuffer();
				// the zero margin for an empty text only applies inside nobr
				if ((!pWrapping ) && (pText.equals("")) )
				{
					pToBeWritten.append("margin:" ).append("0px" ).append(";" );
				}
				if ((pTextDirection == ForcedTextDirection.LTR ))
				{
					if ((pSystem.getIsRTL() ))
					{
						TagRenderer.writeAttribute(out, "dir", "ltr" , encode);
					}
				}
				else
				{
					if ((pTextDirection == ForcedTextDirection.RTL ))
					{
						if ((!pSystem.getIsRTL() ))
						{
							TagRenderer.writeAttribute(out, "dir", "rtl" , encode);
						}
					}
				}
			// Unlike the nested layout, the text span's class here is "urTxtLeg" or "urTxtStd"
			// with no alignment suffix.
			StringBuffer pClass = new StringBuffer();
			if ((pSize == LinkSize.SMALL) )
			{
				pClass.append("urTxtLeg" );
			}
			else
			{
				pClass.append("urTxtStd" );
			}
			TagRenderer.writeAttribute(out, "class", pClass, encode);
			if ((pToBeWritten.length() != 0) )
			{
				TagRenderer.writeAttribute(out, "style", pToBeWritten.toString(), encode);
			}
		TagRenderer.writeTagRightChar(out );
			out.write(escapeText(String.valueOf(pText)));
		TagRenderer.writeEndTag(out, "span" );		}
		else
		{
			if ((pHasLinkCaption ))
			{
				// Caption spans in this layout carry a fixed class and no style, since nowrap is
				// already handled by the surrounding nobr element.
				if ((pSize == LinkSize.SMALL) )
				{
				TagRenderer.writeBeginTag(out, "span" );
					TagRenderer.writeAttribute(out, "class", "urTxtLeg" , encode);
				TagRenderer.writeTagRightChar(out );
					if ((pLinkCaption != null))
					{
						manager.render(pLinkCaption);
					}
				TagRenderer.writeEndTag(out, "span" );				}
				else
				{
				TagRenderer.writeBeginTag(out, "span" );
					TagRenderer.writeAttribute(out, "class", "urTxtStd" , encode);
				TagRenderer.writeTagRightChar(out );
					if ((pLinkCaption != null))
					{
						manager.render(pLinkCaption);
					}
				TagRenderer.writeEndTag(out, "span" );				}
			}
			else
			{
				if ((pContent != null))
				{
					manager.render(pContent);
				}
			}
		}
		// Closes nobr only under the same condition that opened it, so the markup stays balanced
		// before the anchor is closed.
		if ((!pWrapping ))
		{
		TagRenderer.writeEndTag(out, "nobr" );
		}

	TagRenderer.writeEndTag(out, "a" );
}

}
}
