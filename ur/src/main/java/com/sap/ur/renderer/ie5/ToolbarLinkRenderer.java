/*
 * Writes the HTML for one toolbar link. render reads every property off an IToolbarLink and hands
 * them to renderToolbarLinkFragment, which emits an outer span carrying show, cancollapse, id and
 * style, then picks a wrapper from the nesting and wrapping flags before calling
 * renderToolbarLinkInnerFragment. The inner method writes the anchor: class, id, title, href,
 * target and an onclick handler, then a body taken from the text, a caption or a child control.
 * Every method appends to the manager's PrintWriter as it goes, so tags close in the reverse order
 * of the calls that opened them.
 */
package com.sap.ur.renderer.ie5;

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
 * Toolbar Link rendering.
 */
public class ToolbarLinkRenderer extends AbstractRenderer {


    /**
     * Render for ToolbarLink.
     * @param element the Renderable Object
     * @param manager the instance of IRenderManager
     */
    public void render(IControl element, IRenderManager manager) {
        // The cast throws ClassCastException if the element is not an IToolbarLink, before
        // anything has been written.
        IToolbarLink pControl = (IToolbarLink)element;
        PrintWriter out = manager.getWriter();
        // Keeps only the simple class name, so "a.b.ToolbarLink" becomes "ToolbarLink"; a name
        // without a dot gives lastIndexOf -1, and the +1 keeps the whole string.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        // With marking on, the link's markup is bracketed by <!--URC:name--> and <!--/URC-->, and
        // the closing marker is written only after the whole fragment is done.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        // The arguments must follow the parameter order exactly, because several booleans sit side
        // by side and a swap would still compile.
        renderToolbarLinkFragment(manager, pControl, pControl.getId(), pControl.getTarget(), pControl.getReference(),
            pControl.getTooltip(), pControl.getContent(), pControl.getText(), pControl.getIsTextLink(),
            pControl.getEnabled(), pControl.getHasReference(), pControl.getHasLinkCaption(), pControl.getLinkCaption(),
            pControl.getWrapping(), pControl.getIsNested(), pControl.getHasShowAlwaysState(), pControl.getShow(),
            pControl.getTextDirection(), pControl.getVisibility());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }


    /**
     * Render "Aussenhuelle".
     * @param manager the instance of IRenderManager
     * @param pControl the control
     * @param pId ToolbarLink Id
     * @param pTarget target
     * @param pReference reference
     * @param pTooltip tooltip
     * @param pContent content
     * @param pText text
     * @param pIsTextLink isTextLink
     * @param pEnabled enabled
     * @param pHasReference hasReference
     * @param pHasLinkCaption hasLinkCaption
     * @param pLinkCaption linkCaption
     * @param pWrapping wrapping
     * @param pIsNested isNested
     * @param pHasShowAlwaysState hasShowAlwaysState
     * @param pShow show
     * @param pTextDirection text direction
     * @param pVisibility visibility
     */
    public void renderToolbarLinkFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip,
        IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption,
        ICaption pLinkCaption, boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow,
        ForcedTextDirection pTextDirection, Visibility pVisibility) {
        // The return value is discarded here; the inner fragment is the one that reads flags from
        // the system object.
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTbarItmLnk", encode);
        styleCollector = new StringBuffer();
        // BLANK adds visibility:hidden, which hides the link but keeps its space, whereas
        // show=false below adds display:none, which also removes it from layout.
        if (pVisibility == Visibility.BLANK) {
            String hiddenValue = "hidden";
            styleCollector.append("visibility:").append(hiddenValue).append(";");
        }
        if (pShow) {
            String showValue = "true";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
        } else {
            String showValue = "false";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
            String displayValue = "none";
            styleCollector.append("display:").append(displayValue).append(";");
        }
        // cancollapse is always written as the inverse of pHasShowAlwaysState: "false" when the
        // link is in show-always state, otherwise "true".
        if (pHasShowAlwaysState) {
            String canCollapseValue = "false";
            TagRenderer.writeAttribute(out, "cancollapse", canCollapseValue, encode);
        } else {
            String canCollapseValue = "true";
            TagRenderer.writeAttribute(out, "cancollapse", canCollapseValue, encode);
        }
        // The outer span gets pId plus "-r", so "tl1" gives "tl1-r", while the anchor inside keeps
        // "tl1" and the two ids stay distinct; an empty pId yields exactly "-r", and then no id is
        // written.
        String spanId = new StringBuffer().append(pId).append("-r").toString();
        if (!"-r".equals(spanId)) {
            TagRenderer.writeAttribute(out, "id", spanId, encode);
        }
        // The style attribute appears only when something was collected, so a shown link with
        // visibility other than BLANK gets none.
        if (styleCollector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }
        // Closes the start tag, so every attribute of the outer span must be written before this
        // point.
        TagRenderer.writeTagRightChar(out);
        // Four layouts: nested without wrapping gets a urFontStd span with white-space:nowrap,
        // nested with wrapping a plain urFontStd span, not nested without wrapping a nobr element,
        // and not nested with wrapping no wrapper at all.
        if (pIsNested) {
            if (!pWrapping) {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
                styleCollector = new StringBuffer();
                String noWrap = "nowrap";
                styleCollector.append("white-space:").append(noWrap).append(";");
                // The check always passes here because nowrap was just appended to a fresh buffer.
                if (styleCollector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);
                renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink,
                    pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
                TagRenderer.writeEndTag(out, "span");
            } else {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
                TagRenderer.writeTagRightChar(out);
                renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink,
                    pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
                TagRenderer.writeEndTag(out, "span");
            }
        } else {
            if (!pWrapping) {
                TagRenderer.writeBeginTag(out, "nobr");
                TagRenderer.writeTagRightChar(out);
                renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink,
                    pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
                TagRenderer.writeEndTag(out, "nobr");
            } else {
                renderToolbarLinkInnerFragment(manager, pControl, pId, pTarget, pReference, pTooltip, pContent, pText, pIsTextLink,
                    pEnabled, pHasReference, pHasLinkCaption, pLinkCaption, pWrapping, pIsNested, pHasShowAlwaysState, pShow, pTextDirection);
            }
        }
        // Closes the outer span opened at the start of this method, after whichever wrapper was
        // chosen has been closed.
        TagRenderer.writeEndTag(out, "span");
    }


    /**
     * Render "Innenleben".
     * @param manager the instance of IRenderManager
     * @param pControl the control
     * @param pId ToolbarLink Id
     * @param pTarget target
     * @param pReference reference
     * @param pTooltip tooltip
     * @param pContent content
     * @param pText text
     * @param pIsTextLink isTextLink
     * @param pEnabled enabled
     * @param pHasReference hasReference
     * @param pHasLinkCaption hasLinkCaption
     * @param pLinkCaption linkCaption
     * @param pWrapping wrapping
     * @param pIsNested isNested
     * @param pHasShowAlwaysState hasShowAlwaysState
     * @param pShow show
     * @param pTextDirection text direction
     */
    public void renderToolbarLinkInnerFragment(IRenderManager manager, IControl pControl, String pId, String pTarget, String pReference, String pTooltip,
        IControl pContent, String pText, boolean pIsTextLink, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption,
        ICaption pLinkCaption, boolean pWrapping, boolean pIsNested, boolean pHasShowAlwaysState, boolean pShow,
        ForcedTextDirection pTextDirection) {
        // The system object supplies the accessibility flag (getIs508) that controls the title and
        // the page direction (getIsRTL) that controls the dir attribute.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "a");
        // The class alone marks the state: urTbarLnk when enabled, urTbarLnkDsbl when disabled.
        if (pEnabled) {
            StringBuffer linkClass = new StringBuffer();
            linkClass.append("urTbarLnk");
            TagRenderer.writeAttribute(out, "class", linkClass, encode);
        } else {
            StringBuffer linkClass = new StringBuffer();
            linkClass.append("urTbarLnkDsbl");
            TagRenderer.writeAttribute(out, "class", linkClass, encode);
        }
        String id = pId;
        // The anchor takes pId unchanged, pairing with the "-r" id on the outer span; an empty id
        // is left out.
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }
        String controlType = "ToolbarLink";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);
        // In 508 mode the title comes from a translated pattern: with an empty tooltip,
        // #SAPUR_LINK_WHL gets three parameters (text, link, state); otherwise #SAPUR_LINK_WHLTT
        // gets four, with the tooltip third. The state is #SAPUR_DISABLED or #SAPUR_LINK_ENABLED.
        if (pSystem.getIs508()) {
            // A disabled anchor gets tabindex 0, which in HTML keeps it in the keyboard tab order,
            // along with a ti attribute of the same value.
            if (!pEnabled) {
                String tabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                String ti = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", ti, encode);
                StringBuffer disabledTitle = new StringBuffer();
                if (pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_LINK");
                    paramList.add("#SAPUR_DISABLED");
                    disabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList,
                            manager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_LINK");
                    paramList.add(pTooltip);
                    paramList.add("#SAPUR_DISABLED");
                    disabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList,
                            manager.getRenderContext().getLocale()));
                }
                // The title is written with encoding on, unlike most attributes here, because it
                // carries the link text and tooltip.
                TagRenderer.writeAttribute(out, "title", disabledTitle, true);
            } else {
                StringBuffer enabledTitle = new StringBuffer();
                if (pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_LINK");
                    paramList.add("#SAPUR_LINK_ENABLED");
                    enabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHL", paramList,
                            manager.getRenderContext().getLocale()));
                } else {
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_LINK");
                    paramList.add(pTooltip);
                    paramList.add("#SAPUR_LINK_ENABLED");
                    enabledTitle.append(TagRenderer.translate("#SAPUR_LINK_WHLTT", paramList,
                            manager.getRenderContext().getLocale()));
                }
                TagRenderer.writeAttribute(out, "title", enabledTitle, true);
            }
        } else {
            // Outside 508 mode the title is just the tooltip, and it is left out when the tooltip
            // is empty.
            String title = pTooltip;
            if (!"".equals(title)) {
                TagRenderer.writeAttribute(out, "title", title, true);
            }
        }
        // Enabled links with a reference get the real href and target; enabled links without one
        // get a javascript:void(0) href; both get onclick. Disabled links get only the void href
        // and no handler.
        if (pEnabled) {
            if (pHasReference) {
                String href = pReference;
                if (!"".equals(href)) {
                    TagRenderer.writeAttribute(out, "href", href, true);
                }
                String target = pTarget;
                // "_self" is the browser's default target, so the attribute is written only for
                // other values, including an empty target.
                if (!"_self".equals(target)) {
                    TagRenderer.writeAttribute(out, "target", target, encode);
                }
                boolean writeParameter = true;
                // A non-blank custom handler is written as the onclick text after trimming. If it
                // ends with ';', it is taken as a complete statement and the attribute is closed
                // right away, so "myClick();" gives onclick="myClick();". Otherwise "(" is added
                // and the standard parameters follow, so "myClick" becomes a call that takes pId
                // and the event.
                if (pControl instanceof IToolbarLink && ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim()); 
                    writeParameter = !((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
                    if(writeParameter)
                        { out.write("("); }
                    else
                        { out.write("\""); }
                } else {
                    // Without a custom handler, the default TOOLBARLINKCLICK event is started, and
                    // writeParameter stays true so the pId and event parameters always follow.
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARLINKCLICK);
                }
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out); 
                }
            } else {
                // With no reference, the href does nothing when followed, so the onclick handler
                // is the link's only action.
                String href = "javascript:void(0);";
                TagRenderer.writeAttribute(out, "href", href, encode);
                boolean writeParameter = true;
                // This applies the same custom-handler rule as the referenced branch: a trailing
                // ';' suppresses the parameters.
                if (pControl instanceof IToolbarLink && ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim()); 
                    writeParameter = !((IToolbarLink)pControl).getTOOLBARLINKCLICK().trim().endsWith(";");
                    if(writeParameter)
                        { out.write("("); }
                    else
                        { out.write("\""); }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARLINKCLICK);
                }
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
        } else {
            // A disabled link gets no onclick, so clicking it runs no script.
            String href = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", href, encode);
        }
        TagRenderer.writeTagRightChar(out);
        // Only one body is rendered, chosen in priority order: text link first, then caption, then
        // content.
        if (pIsTextLink) {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
            // dir is written only when the forced direction differs from the page: LTR on an RTL
            // page gives dir="ltr", RTL on an LTR page gives dir="rtl", and anything else
            // inherits.
            if (pTextDirection == ForcedTextDirection.LTR) {
                if (pSystem.getIsRTL()) {
                    String dir = "ltr";
                    TagRenderer.writeAttribute(out, "dir", dir, encode);
                }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()) {
                    String dir = "rtl";
                    TagRenderer.writeAttribute(out, "dir", dir, encode);
                }
            }
            TagRenderer.writeTagRightChar(out);
            // String.valueOf keeps encodeText from receiving null; a null pText is written as the
            // word null.
            out.write(encodeText(String.valueOf(pText)));
            TagRenderer.writeEndTag(out, "span");
        } else if (pHasLinkCaption) {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
            TagRenderer.writeTagRightChar(out);
            // The urTxtStd span is still written when the caption is null, leaving it empty inside
            // the anchor.
            if (pLinkCaption != null) {
                manager.render(pLinkCaption);
            }
            TagRenderer.writeEndTag(out, "span");
        } else if (pContent != null) {
            // Content is rendered straight inside the anchor, with no span around it, by handing
            // it back to the manager.
            manager.render(pContent);
        }
        TagRenderer.writeEndTag(out, "a");
    }

    /**
     * Replaces the five HTML-special characters with entities and passes all others through, so
     * "x>y" becomes "x&gt;y". The buffer starts at the input length and grows as needed. Callers
     * pass String.valueOf results, so text is never null.
     */
    private static String encodeText(String text) {
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
