/*
 * Renders a hyperlink control as an HTML a element whose class, href, target, title and style
 * depend on whether the link is enabled and has a reference. render pulls every property from the
 * control and hands them to renderLinkViewerFragment, bracketing the output with URC comment
 * markers when control marking is on. Inside the anchor, the render manager renders either the
 * link caption, wrapped in a size-dependent span, or the content control. That child output is
 * therefore nested between the opening and closing a tags.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILinkViewer;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class LinkViewerRenderer extends AbstractRenderer {
    public void render(IControl pElement, IRenderManager pRenderManager) {
        ILinkViewer pControl = (ILinkViewer)pElement;
        PrintWriter out = pRenderManager.getWriter();

        String className = pElement.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if (isMarkingEnabled) {
            out.print("<!--URC:" + className + "-->");
        }

        renderLinkViewerFragment(pRenderManager, pControl, pControl.getId(), pControl.getSize(), pControl.getTarget(), pControl.getReference(), pControl.getTooltip(), pControl.getLinkType(), pControl.getEnabled(), pControl.getHasReference(), pControl.getHasLinkCaption(), pControl.getLinkCaption(), pControl.getContent(), pControl.getWrapping());

        if (isMarkingEnabled) {
            out.print("<!--/URC-->");
        }
    }


    public void renderLinkViewerFragment(IRenderManager pRenderManager, IControl pControl, String pId, LinkSize pSize, String pTarget, String pReference, String pTooltip, LinkType pLinkType, boolean pEnabled, boolean pHasReference, boolean pHasLinkCaption, ICaption pLinkCaption, IControl pContent, boolean pWrapping) {
        pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer style = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "a");
        style = new StringBuffer();

        // Enabled links get urLnk plus a type suffix: FUNCTION gives urLnkFunction and REPORTING
        // gives urLnkReport, while DEFAULT or any unmatched type keeps plain urLnk. A disabled
        // link gets urLnkDsbl instead.
        if (pEnabled) {
            StringBuffer clazz1 = new StringBuffer();
            clazz1.append("urLnk");
            if (pLinkType == LinkType.DRAGRELATE) {
                clazz1.append("DragRelate");
            } else
            if (pLinkType == LinkType.FUNCTION) {
                clazz1.append("Function");
            } else
            if (pLinkType == LinkType.REPORTING) {
                clazz1.append("Report");
            } else
            if (pLinkType == LinkType.RESULT) {
                clazz1.append("Result");
            } else
            if (pLinkType == LinkType.DEFAULT) {
                // default does not set the "Default" suffix for css class
            }

            TagRenderer.writeAttribute(out, "class", clazz1, encode);
        } else {
            StringBuffer clazz2 = new StringBuffer();
            clazz2.append("urLnkDsbl");

            TagRenderer.writeAttribute(out, "class", clazz2, encode);
        }

        String id = pId;
        // An empty id is left out entirely rather than written as an empty attribute.
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        String ct = "LinkViewer";
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        if (pEnabled) {
            // With a reference, href is written only when the reference is non-empty, and target
            // is written for every value except exactly _self.
            if (pHasReference) {
                if (!"".equals(pReference)) {
                    String href = pReference;
                    TagRenderer.writeAttribute(out, "href", href, encode);
                }

                if (!"_self".equals(pTarget)) {
                    TagRenderer.writeAttribute(out, "target", pTarget, encode);
                }

            } else {
                // An enabled link without a reference gets a script href that does nothing, so the
                // anchor has an href without navigating anywhere.
                String href = "javascript:void(0);";
                TagRenderer.writeAttribute(out, "href", href, encode);
            }

            // The tooltip is written only for enabled links, so a disabled link carries no title.
            if (!"".equals(pTooltip)) {
                TagRenderer.writeAttribute(out, "title", pTooltip, encode);
            }
        } else {
            // Disabled links always get the same no-op href and never get a target, whatever their
            // reference.
            String href = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", href, encode);
        }

        // Turning wrapping off is the only source of inline style here, giving
        // style="white-space:nowrap;". With wrapping on, no style attribute is written.
        if (!pWrapping) {
            String noWrapStyle = "nowrap";
            style.append("white-space:").append(noWrapStyle).append(";");
        }

        if (style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        // SMALL size puts the caption in a urTxtLeg span and any other size uses urTxtStd. A null
        // caption still leaves the empty span. Without a caption, the content control, if not
        // null, is rendered directly inside the anchor.
        if (pHasLinkCaption) {
            if (pSize == LinkSize.SMALL) {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtLeg", encode);
                TagRenderer.writeTagRightChar(out);

                if (pLinkCaption != null) {
                    pRenderManager.render(pLinkCaption);
                }

                TagRenderer.writeEndTag(out, "span");
            } else {
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
                TagRenderer.writeTagRightChar(out);

                if (pLinkCaption != null) {
                    pRenderManager.render(pLinkCaption);
                }

                TagRenderer.writeEndTag(out, "span");
            }
        } else {
            if (pContent != null) {
                pRenderManager.render(pContent);
            }
        }

        TagRenderer.writeEndTag(out, "a");
    }

}
