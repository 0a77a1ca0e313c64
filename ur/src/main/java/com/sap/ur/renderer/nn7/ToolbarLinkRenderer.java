/*
 * Writes the HTML for a toolbar link. render reads the control's properties and passes them to
 * renderToolbarLinkFragment. That method writes an outer span with the "-r" id, the show state and
 * the collapse state, picks a wrapper from the nested and wrapping flags, and calls
 * renderToolbarLinkInnerFragment for the anchor. The inner method derives class, title, href,
 * target and click handler from the enabled and reference flags and from the system object's Is508
 * and RTL settings. It then fills the anchor with text, a rendered caption or a rendered content
 * control, all written in order to the manager's writer.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarLink;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/// ## Class definition
/** Class: ToolbarLinkRenderer
    Renderer class which actually provides the HTML output for the <ToolbarLink>
*/
public class ToolbarLinkRenderer extends AbstractRenderer {

/// @method render For internal use only.
/// <summary>Renders the control. For further details see base class.</summary>
public void render(IControl element, IRenderManager manager) {
    // The cast requires element to be an IToolbarLink; pControl itself is passed along so the
    // inner method can read the custom click handler string.
    IToolbarLink pControl = (IToolbarLink) element;
    PrintWriter out = manager.getWriter();
    // Keeps the simple class name after the last dot, or the whole name if there is no dot.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    
    // With marking on, the link's markup is enclosed between an opening URC comment with the class
    // name and a closing one.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    
    if (markControls)
    {
        out.print("<!--URC:" + name + "-->");
    }
    renderToolbarLinkFragment(manager, pControl, pControl.getId(), pControl.getTarget(), pControl.getReference(), pControl.getTooltip(), pControl.getContent(), pControl.getText(), pControl.getIsTextLink(), pControl.getEnabled(), pControl.getHasReference(), pControl.getHasLinkCaption(), pControl.getLinkCaption(), pControl.getWrapping(), pControl.getIsNested(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getTextDirection(), pControl.getVisibility());
    if (markControls)
    {
        out.print("<!--/URC-->");
    }
}

/// @method renderToolbarLinkFragment Internal
/// Render method.

public void renderToolbarLinkFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip, IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, com.sap.ur.controls.ICaption pLinkCaption, boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow, com.sap.ur.enumerations.ForcedTextDirection pTextDirection, Visibility pVisibility) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    
    boolean encode = false;
    
    // The class is always urTbarItmLnk. The style collects visibility:hidden for BLANK and
    // display:none for a hidden link, and it is written only when one of those applied.
    TagRenderer.writeBeginTag(out, "span"); 
    
    TagRenderer.writeAttribute(out, "class", "urTbarItmLnk", encode);
    
    
    styleCollector = new StringBuffer();
    if (pVisibility == Visibility.BLANK)
    {
        String visibilityValue = "hidden";
        styleCollector.append("visibility:").append(visibilityValue).append(";"); 
    }
    // show is always written, as "true" or "false", and cancollapse below is the inverse of the
    // show-always state.
    if (pShow)
    {
        String showValue = "true";
        TagRenderer.writeAttribute(out, "show", showValue, encode); 
    }
    else
    {
        String showValue = "false";
        TagRenderer.writeAttribute(out, "show", showValue, encode); 
        
        String displayValue = "none";
        styleCollector.append("display:").append(displayValue).append(";"); 
    }
    
    if (pHasShowAlwaysState)
    {
        String collapseValue = "false";
        TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode); 
    }
    else
    {
        String collapseValue = "true";
        TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode); 
    }
    // The "-r" suffix keeps the span's id apart from the anchor's bare id; an empty id gives
    // exactly "-r", and then no id is written.
    String idValue = pId + "-r";
            
    if (!"-r".equals(idValue)) 
    {
        TagRenderer.writeAttribute(out, "id", idValue, encode); 
    } 
    if (styleCollector.length() != 0) 
    { 
        TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode); 
    } 
    TagRenderer.writeTagRightChar(out);
    
    
    // There are four wrapper cases. Nested and non-wrapping gives a urFontStd span with
    // white-space:nowrap. Nested and wrapping gives the same span without style. Not nested and
    // non-wrapping gives nobr. Not nested and wrapping puts the anchor directly in the outer span.
    // Each branch calls the inner fragment exactly once with the same arguments.
    if (pIsNested)
    {
        if (!pWrapping)
        {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urFontStd", encode); 
            
            styleCollector = new StringBuffer();
            String whiteSpace = "nowrap";
            styleCollector.append("white-space:").append(whiteSpace).append(";"); 
            // Always true here, because nowrap was just appended.
            if (styleCollector.length() != 0) 
            { 
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode); 
            } 
            TagRenderer.writeTagRightChar(out);
            
            renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
            
            TagRenderer.writeEndTag(out, "span"); 
        }
        else
        {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urFontStd", encode); 
            TagRenderer.writeTagRightChar(out);
            
            renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink, pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
            
            TagRenderer.writeEndTag(out, "span"); 
        }
    }
    else
    {
        if (!pWrapping)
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
    // Closes the outer span after whichever wrapper branch ran.
    TagRenderer.writeEndTag(out, "span");
}

/// @method renderToolbarLinkInnerFragment Internal
/// Render method.

public void renderToolbarLinkInnerFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip, IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, com.sap.ur.controls.ICaption pLinkCaption, boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow, com.sap.ur.enumerations.ForcedTextDirection pTextDirection) {
    // The system object supplies the Is508 and RTL flags that steer the title and the text
    // direction below.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    new StringBuffer();
    boolean encode = false;
    // The class depends only on the enabled flag: urTbarLnk or urTbarLnkDsbl.
    TagRenderer.writeBeginTag(out, "a"); 
    
    if (pEnabled)
    {
        StringBuffer linkClass = new StringBuffer();
        linkClass.append("urTbarLnk");
        
        
        TagRenderer.writeAttribute(out, "class", linkClass, encode);
    }
    else
    {
        StringBuffer linkClass = new StringBuffer();
        linkClass.append("urTbarLnkDsbl");
        
        TagRenderer.writeAttribute(out, "class", linkClass, encode); 
    }
    
    String idValue = pId; 
    if (!"".equals(idValue)) 
    {
        TagRenderer.writeAttribute(out, "id", idValue, encode); 
    } 
    
    String ctValue = "ToolbarLink"; 
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
    // With Is508 set, the title always comes from TagRenderer.translate in the render context's
    // locale. Without a tooltip it uses key #SAPUR_LINK_WHL with text, #SAPUR_LINK and the state.
    // With a tooltip it uses #SAPUR_LINK_WHLTT, with the tooltip third and the state fourth. The
    // state is #SAPUR_DISABLED or #SAPUR_LINK_ENABLED.
    if (pSystem.getIs508()) { 
        if (!pEnabled)
        {
            StringBuffer disabledTitle = new StringBuffer();
            // In this mode a disabled link gets tabindex 0, so it still takes keyboard focus, and
            // it also gets ti 0.
            String tabIndexValue = String.valueOf(0);
    
            TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode); 
            
            String tiValue = String.valueOf(0); 
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            
            
            
            // pTooltip must be non-null, since equals is called on it.
            if (pTooltip.equals(""))
            {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_LINK");
                paramList.add("#SAPUR_DISABLED");
                disabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
            }
            else
            {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_LINK");
                paramList.add(pTooltip);
                paramList.add("#SAPUR_DISABLED");
                disabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(out, "title", disabledTitle, encode);
        }
        else
        {
            StringBuffer enabledTitle = new StringBuffer();
            
            
            if (pTooltip.equals(""))
            {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_LINK");
                paramList.add("#SAPUR_LINK_ENABLED");
                enabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList, manager.getRenderContext().getLocale()));
            }
            else
            {
                java.util.List paramList = new java.util.ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_LINK");
                paramList.add(pTooltip);
                paramList.add("#SAPUR_LINK_ENABLED");
                enabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList, manager.getRenderContext().getLocale()));
            }                    
    
            TagRenderer.writeAttribute(out, "title", enabledTitle, encode);
        }
    } else { 
        // Without Is508, the title is the plain tooltip, and it is left out when empty.
        String tooltipValue = pTooltip; 
        if (!"".equals(tooltipValue)) 
        {
            TagRenderer.writeAttribute(out, "title", tooltipValue, encode); 
        } 
    } 
    // An enabled link with a reference gets that href (if non-empty), a target unless it is _self,
    // and onclick. An enabled link without a reference gets a javascript:void(0); href plus
    // onclick. A disabled link gets the void href and no onclick, so it neither navigates nor
    // fires.
    if (pEnabled)
    { 
        if (pHasReference)
        { 
            String hrefValue = pReference; 
            if (!"".equals(hrefValue)) 
            {
                TagRenderer.writeAttribute(out, "href", hrefValue, encode); 
            } 
            
            String targetValue = pTarget; 
            // _self is HTML's default target, so leaving it out behaves the same.
            if ((!"_self".equals(targetValue))) 
            {
                TagRenderer.writeAttribute(out, "target", targetValue, encode);
            } 
            
            boolean writeParameter = true;
            // The click handler follows the same rule as the drop-down events. A non-blank custom
            // string is written trimmed. "go" becomes onclick="go( followed by the id and event
            // arguments, while "go();" is written finished, with no arguments. A blank string
            // falls back to ClientEvent.TOOLBARLINKCLICK.
            if ((pControl instanceof IToolbarLink) && (((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().length() != 0))
            {
                out.write(" onclick=\"" + ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim());
                writeParameter = !((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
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
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARLINKCLICK); 
            }
            
            if (writeParameter)
            {
                TagRenderer.writeEventParameter(out, pId, "", true); 
                TagRenderer.writeEventParameter(out, "event", false); 
                TagRenderer.writeEventEnd(out); 
            }
        }
        else
        {
            // The void href gives the anchor an href without navigating, so only the click handler
            // acts.
            String hrefValue = "javascript:void(0);"; 
            TagRenderer.writeAttribute(out, "href", hrefValue, encode); 
            
            boolean writeParameter = true;
            if ((pControl instanceof IToolbarLink) && (((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().length() != 0))
            {
                out.write(" onclick=\"" + ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim());
                writeParameter = !((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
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
        String hrefValue = "javascript:void(0);"; 
        TagRenderer.writeAttribute(out, "href", hrefValue, encode); 
    } 
    // The start tag closes only after every attribute, including those written directly through
    // out.write.
    TagRenderer.writeTagRightChar(out);
    
    // Text links take priority over captions, and captions take priority over content.
    if (pIsTextLink)
    {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
        
        // dir is written only when the forced direction differs from the system's. Forced LTR on
        // an RTL system writes dir="ltr", and forced RTL on an LTR system writes dir="rtl". A
        // matching or unforced direction writes nothing.
        if (pTextDirection == ForcedTextDirection.LTR)
        {
            if (pSystem.getIsRTL())
            {
                String dirValue = "ltr";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
            }
        }
        else if (pTextDirection == ForcedTextDirection.RTL)
        {
            if (!pSystem.getIsRTL())
            {
                String dirValue = "rtl";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
            }
        }
        TagRenderer.writeTagRightChar(out);
        
        // String.valueOf writes a null text as the word null.
        out.write(String.valueOf(pText));
        
        TagRenderer.writeEndTag(out, "span");
    }
    else
    {
        // The caption span is written even when the caption is null, in which case it stays empty.
        if (pHasLinkCaption) 
        {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
            TagRenderer.writeTagRightChar(out);
            
            if (pLinkCaption != null)
            {
                manager.render(pLinkCaption); 
            }
            
            TagRenderer.writeEndTag(out, "span");
        }
        else
        {
            // Without a caption, the content control is rendered through the manager directly
            // inside the anchor; null content leaves the anchor empty.
            if (pContent != null)
            {
                manager.render(pContent); 
            }
        }
    }
    TagRenderer.writeEndTag(out, "a");
}

}
