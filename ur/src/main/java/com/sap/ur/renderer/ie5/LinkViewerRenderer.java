/*
 * Renders a link as an anchor element whose class, href, target, title and wrap style depend on
 * whether it is enabled and has a reference. render reads thirteen properties from the control and
 * passes them to renderLinkViewerFragment, wrapped in URC marker comments when control marking is
 * on. Inside the anchor, the fragment draws either the link caption in a sized span or, when there
 * is no caption, a content control through the render manager.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILinkViewer;
import com.sap.ur.enumerations.LinkSize;
import com.sap.ur.enumerations.LinkType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class LinkViewerRenderer extends AbstractRenderer
{
    /**
     * Casts pElement to ILinkViewer; the two marker comments share one flag so they always appear
     * together.
     */
    public void render(IControl pElement, IRenderManager pRenderManager)
    {
        ILinkViewer pControl = (ILinkViewer) pElement;
        PrintWriter out = pRenderManager.getWriter();

        // Fetch the class name of the current control
        String className = pElement.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isControlMarkingEnabled =
            pRenderManager.getRenderContext().getIsControlMarkingEnabled();

        if (isControlMarkingEnabled)
        {
            out.print("<!--URC:" + className + "-->");
        }

        renderLinkViewerFragment(
            pRenderManager,
            pControl,
            pControl.getId(),
            pControl.getSize(),
            pControl.getTarget(),
            pControl.getReference(),
            pControl.getTooltip(),
            pControl.getLinkType(),
            pControl.getEnabled(),
            pControl.getHasReference(),
            pControl.getHasLinkCaption(),
            pControl.getLinkCaption(),
            pControl.getContent(),
            pControl.getWrapping());

        if (isControlMarkingEnabled)
        {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Writes attributes in this order: class, id, ct, href, target, title, style. Every attribute
     * write passes encode as false.
     */
    public void renderLinkViewerFragment(
        IRenderManager pRenderManager,
        IControl pControl,
        String pId,
        LinkSize pSize,
        String pTarget,
        String pReference,
        String pTooltip,
        LinkType pLinkType,
        boolean pEnabled,
        boolean pHasReference,
        boolean pHasLinkCaption,
        ICaption pLinkCaption,
        IControl pContent,
        boolean pWrapping)
    {
        pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;

        // BEGIN TAG
        TagRenderer.writeBeginTag(out, "a");

        // STYLE
        styleCollector = new StringBuffer();

        // An enabled link gets "urLnk" plus a type suffix, for example "urLnkFunction" for
        // FUNCTION. DEFAULT, null or any other type leaves it as "urLnk".
        if (pEnabled)
        {
            StringBuffer classCollector = new StringBuffer();
            classCollector.append("urLnk");

            if (pLinkType == LinkType.DRAGRELATE)
            {
                classCollector.append("DragRelate");
            }
            else if (pLinkType == LinkType.FUNCTION)
            {
                classCollector.append("Function");
            }
            else if (pLinkType == LinkType.REPORTING)
            {
                classCollector.append("Report");
            }
            else if (pLinkType == LinkType.RESULT)
            {
                classCollector.append("Result");
            }
            else if (pLinkType == LinkType.DEFAULT)
            {}

            TagRenderer.writeAttribute(out, "class", classCollector, encode);
        }
        else
        {
            // A disabled link ignores its link type and always gets "urLnkDsbl".
            StringBuffer classCollector = new StringBuffer();
            classCollector.append("urLnkDsbl");
            TagRenderer.writeAttribute(out, "class", classCollector, encode);
        }

        // ID
        String id = pId;
        // The id is written only when it is non-empty.
        if (!"".equals(id))
        {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        // CT
        String urlTagPattern = "LinkViewer";
        TagRenderer.writeAttribute(out, "ct", urlTagPattern, encode);

        // TARGET + HREF + TITLE
        if (pEnabled)
        {
            // An href is written only for a non-empty reference, so an empty reference leaves the
            // anchor with no href at all.
            if (pHasReference)
            {
                String href = pReference;
                if (!"".equals(href))
                {
                    TagRenderer.writeAttribute(out, "href", href, encode);
                }

                String target = pTarget;
                // "_self" is skipped because that target adds nothing; any other value, including
                // an empty string, is written.
                if (!"_self".equals(target))
                {
                    TagRenderer.writeAttribute(out, "target", target, encode);
                }
            }
            else
            {
                // Without a reference, the anchor still gets an href that does nothing, so it
                // keeps link behaviour without navigating.
                String href = "javascript:void(0);";
                TagRenderer.writeAttribute(out, "href", href, encode);
            }

            // The tooltip is shown only on enabled links and only when it is non-empty.
            String title = pTooltip;
            if (!"".equals(title))
            {
                TagRenderer.writeAttribute(out, "title", title, encode);
            }
        }
        else
        {
            // A disabled link never exposes its reference, target or tooltip; it always gets the
            // no-op href.
            String href = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", href, encode);
        }

        // WRAPPING
        if (!pWrapping)
        {
            // Turning wrapping off is the only source of inline style here, so a wrapping link has
            // no style attribute.
            String whiteSpace = "nowrap";
            styleCollector.append("white-space:").append(whiteSpace).append(";");
        }

        // STYLE + END TAG
        if (styleCollector.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        // The caption takes priority; when pHasLinkCaption is true, pContent is ignored even if it
        // is set.
        if (pHasLinkCaption)
        {
            // SMALL wraps the caption in a span classed "urTxtLeg"; every other size uses
            // "urTxtStd".
            if (pSize == LinkSize.SMALL)
            {
                // BEGIN SPAN TAG
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtLeg", encode);
                TagRenderer.writeTagRightChar(out);

                // The span is written even when the caption is null, so the anchor then holds an
                // empty span.
                if (pLinkCaption != null)
                {
                    pRenderManager.render(pLinkCaption);
                }

                TagRenderer.writeEndTag(out, "span");
            }
            else
            {
                // BEGIN SPAN TAG
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
                TagRenderer.writeTagRightChar(out);

                if (pLinkCaption != null)
                {
                    pRenderManager.render(pLinkCaption);
                }

                TagRenderer.writeEndTag(out, "span");
            }
        }
        else if (pContent != null)
        {
            // With neither a caption nor content, the anchor is closed with nothing inside it.
            pRenderManager.render(pContent);
        }

        TagRenderer.writeEndTag(out, "a");
    }
}
