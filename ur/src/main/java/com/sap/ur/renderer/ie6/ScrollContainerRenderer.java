/*
 * Renders a scroll container control as HTML. render casts the control to IScrollContainer and,
 * when control marking is on, wraps the output in URC marker comments that carry the simple class
 * name. It then passes the control's id, size, scrolling mode, content and visibility to
 * renderScrollContainerFragment, which chooses one of three layouts. A mode other than NONE gives
 * a one-cell, fixed-layout table holding a div whose overflow styles follow the mode. NONE with no
 * width and no height gives a bare div, and NONE with a size gives a div with id, ct and explicit
 * size. In each layout the content is rendered inside the div, and BLANK visibility adds
 * visibility:hidden.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.renderer.AbstractRenderer;

public class ScrollContainerRenderer extends AbstractRenderer {
    public void render(com.sap.ur.controls.IControl element, com.sap.ur.manager.IRenderManager manager) {
        com.sap.ur.controls.IScrollContainer pControl = (com.sap.ur.controls.IScrollContainer)element;

        java.io.PrintWriter out = manager.getWriter();
        // Keeps only the part after the last dot, so "a.b.ScrollContainer" becomes
        // "ScrollContainer"; a name with no dot gives lastIndexOf of -1, so substring(0) keeps it
        // whole.
        String name = (element.getClass()).getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // The closing marker is printed only after the fragment, including any nested content, has
        // been written, so markers of child controls end up nested inside this pair.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        renderScrollContainerFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(), pControl.getScrollingMode(), pControl.getContent(), pControl.getVisibility());

        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * pWidth and pHeight must be non-null, because equals is called on them directly; an empty
     * string means "not set" and selects the defaults below.
     */
    public void renderScrollContainerFragment(com.sap.ur.manager.IRenderManager manager, IControl pControl, String pId, String pWidth, String pHeight, com.sap.ur.enumerations.ScrollingMode pScrollingMode, IControl pContent, com.sap.ur.enumerations.Visibility pVisibility) {

        com.sap.ur.controls.ISystem pSystem = manager.getSystemObject();

        java.io.PrintWriter out = manager.getWriter();

        // Collects CSS declarations for one tag at a time; it is replaced with a new buffer before
        // each tag so that table styles do not carry over into the div.
        StringBuffer _style_collector = new StringBuffer();

        {
            {
                // Passed as false to every attribute write in this method.
                boolean encode = false;

                // Any mode other than NONE takes the table layout; NONE falls to the plain div
                // branches further down.
                if((pScrollingMode != com.sap.ur.enumerations.ScrollingMode.NONE)
                   ) {

                    TagRenderer.writeBeginTag(out,"table");

                    TagRenderer.writeAttribute(out,"cellpadding", "0", encode);

                    TagRenderer.writeAttribute(out,"cellspacing", "0", encode);

                    TagRenderer.writeAttribute(out,"border", "0", encode);

                    _style_collector = new StringBuffer();

                    {
                        // An empty width falls back to 100%, so "" gives "width:100%;" while
                        // "300px" gives "width:300px;".
                        if (pWidth.equals("")) {

                            String tableWidth =  "100%";
                            _style_collector.append("width:").append(tableWidth).append(";");
                        } else {
                            String tableWidth = pWidth;
                            _style_collector.append("width:").append(tableWidth).append(";");
                        }
                    }

                    {
                        if (pHeight.equals("")) {

                            String tableHeight =  "100%";
                            _style_collector.append("height:").append(tableHeight).append(";");
                        } else {
                            String tableHeight = pHeight;
                            _style_collector.append("height:").append(tableHeight).append(";");
                        }
                    }

                    // table-layout is always appended, so the length check below is always true in
                    // this branch and the table always gets a style attribute.
                    String tableLayout =  "fixed";
                    _style_collector.append("table-layout:").append(tableLayout).append(";");

                    if (_style_collector.length() != 0) {
                        TagRenderer.writeAttribute(out,"style", _style_collector.toString() , encode);
                    }

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeBeginTag(out,"tbody");

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeBeginTag(out,"tr");

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeBeginTag(out,"td");

                    TagRenderer.writeAttribute(out,"valign", "top", encode);

                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeBeginTag(out,"div");

                    // Fresh buffer for the inner div; none of the table's declarations reach it.
                    _style_collector = new StringBuffer();

                    {
                        if (pWidth.equals("")) {

                            String divWidth =  "100%";
                            _style_collector.append("width:").append(divWidth).append(";");
                        } else {
                            String divWidth = pWidth;
                            _style_collector.append("width:").append(divWidth).append(";");
                        }
                    }

                    {
                        // Both an empty height and "100%" give "height:100%;"; any other value,
                        // such as "200px", is copied as given.
                        if ((pHeight.equals("")) || (pHeight.equals("100%"))) {

                            String divHeight =  "100%";
                            _style_collector.append("height:").append(divHeight).append(";");
                        } else {
                            String divHeight = pHeight;
                            _style_collector.append("height:").append(divHeight).append(";");
                        }
                    }

                    {
                        String id = pId;
                        if (!"".equals(id)) {
                            TagRenderer.writeAttribute(out,"id", id , encode);
                        }
                    }

                    {
                        String ct =  "SC";
                        TagRenderer.writeAttribute(out,"ct", ct , encode);
                    }

                    // In 508 mode the div gets tabindex and ti, both set to 0.
                    if(pSystem.getIs508()) {
                        String tabIndex = String.valueOf(0);
                        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                        String tiIndex = String.valueOf(0);
                        TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
                    }

                    {
                        // The declarations gathered from here on are written together in one style
                        // attribute after id, ct and the 508 attributes, so their order in the
                        // buffer is their order in the output.
                        if(pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
                            String visibilityValue =  "hidden";
                            _style_collector.append("visibility:").append(visibilityValue).append(";");
                        }
                    }

                    // The urScrl class and a single overflow property are used only when both
                    // sizes are explicit and neither is "100%". Width and height are appended a
                    // second time with the same values. Example: "300px", "200px", AUTO gives
                    // "width:300px;height:200px;width:300px;height:200px;overflow:auto;".
                    if(!(pHeight.equals("100%")) && !(pHeight.equals("")) && !(pWidth.equals("100%")) && !(pWidth.equals(""))
                       ) {

                        String cssClass =  "urScrl";
                        TagRenderer.writeAttribute(out,"class", cssClass , encode);

                        {
                            String scrollWidth = pWidth;
                            _style_collector.append("width:").append(scrollWidth).append(";");
                        }

                        {
                            String scrollHeight = pHeight;
                            _style_collector.append("height:").append(scrollHeight).append(";");
                        }

                        // AUTO maps to auto, BOTH to scroll and HIDE to hidden; any other mode
                        // adds no overflow declaration.
                        if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.AUTO)
                           ) {

                            String overflowValue =  "auto";
                            _style_collector.append("overflow:").append(overflowValue).append(";");
                        }

                        if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.BOTH)
                           ) {

                            String overflowValue =  "scroll";
                            _style_collector.append("overflow:").append(overflowValue).append(";");
                        }

                        if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.HIDE)
                           ) {

                            String overflowValue =  "hidden";
                            _style_collector.append("overflow:").append(overflowValue).append(";");
                        }
                    } else {
                        // Here the mode is applied to each axis separately. Example: width "" and
                        // height "" with AUTO gives
                        // "width:100%;height:100%;overflow-x:auto;overflow-y:auto;", because ""
                        // differs from "100%" and the test passes.
                        if (!pWidth.equals("100%") || !pWidth.equals("")) {
                            if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.AUTO)
                               ) {

                                String overflowXValue =  "auto";
                                _style_collector.append("overflow-x:").append(overflowXValue).append(";");
                            }

                            if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.BOTH)
                               ) {

                                String overflowXValue =  "scroll";
                                _style_collector.append("overflow-x:").append(overflowXValue).append(";");
                            }

                            if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.HIDE)
                               ) {

                                String overflowXValue =  "hidden";
                                _style_collector.append("overflow-x:").append(overflowXValue).append(";");
                            }
                        }

                        // Same mapping as for overflow-x, now applied to the vertical axis.
                        if (!pHeight.equals("100%") || !pHeight.equals("")) {
                            if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.AUTO)
                               ) {

                                String overflowYValue =  "auto";
                                _style_collector.append("overflow-y:").append(overflowYValue).append(";");
                            }

                            if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.BOTH)
                               ) {

                                String overflowYValue =  "scroll";
                                _style_collector.append("overflow-y:").append(overflowYValue).append(";");
                            }

                            if((pScrollingMode == com.sap.ur.enumerations.ScrollingMode.HIDE)
                               ) {

                                String overflowYValue =  "hidden";
                                _style_collector.append("overflow-y:").append(overflowYValue).append(";");
                            }
                        }
                    }

                    // This is the only point where the div's style is written, so every
                    // declaration above must be appended before this line.
                    if (_style_collector.length() != 0) {
                        TagRenderer.writeAttribute(out,"style", _style_collector.toString() , encode);
                    }

                    TagRenderer.writeTagRightChar(out);

                    // Content is rendered through the manager between the div's opening and
                    // closing tags. The tags are then closed in reverse order of opening: div, td,
                    // tr, tbody and table.
                    if(pContent != null) {
                        manager.render(pContent);
                    }

                    TagRenderer.writeEndTag(out,"div");

                    TagRenderer.writeEndTag(out,"td");

                    TagRenderer.writeEndTag(out,"tr");

                    TagRenderer.writeEndTag(out,"tbody");

                    TagRenderer.writeEndTag(out,"table");

                } else {
                    // With scrolling NONE and no size, only a plain div is written, with no id, no
                    // ct and no 508 attributes.
                    if((pWidth.equals("")) && (pHeight.equals(""))
                       ) {

                        TagRenderer.writeBeginTag(out,"div");

                        _style_collector = new StringBuffer();

                        {
                            if(pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
                                String visibilityValue =  "hidden";
                                _style_collector.append("visibility:").append(visibilityValue).append(";");
                            }
                        }

                        // The style attribute is left out when the buffer is empty, so a visible
                        // control produces a bare "<div>".
                        if (_style_collector.length() != 0) {
                            TagRenderer.writeAttribute(out,"style", _style_collector.toString() , encode);
                        }

                        TagRenderer.writeTagRightChar(out);

                        {
                            if(pContent != null) {
                                manager.render(pContent);
                            }
                        }

                        TagRenderer.writeEndTag(out,"div");

                    } else {

                        // A sized div for scrolling NONE: it carries id, ct and the 508 attributes
                        // like the scrolling div, but has no overflow, class or 100% defaults.
                        TagRenderer.writeBeginTag(out,"div");

                        _style_collector = new StringBuffer();

                        {
                            if(pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
                                String visibilityValue =  "hidden";
                                _style_collector.append("visibility:").append(visibilityValue).append(";");
                            }
                        }

                        {
                            String id = pId;
                            // The id attribute is skipped only when pId is empty.
                            if (!"".equals(id)) {
                                TagRenderer.writeAttribute(out,"id", id , encode);
                            }
                        }

                        {
                            String ct =  "SC";
                            TagRenderer.writeAttribute(out,"ct", ct , encode);
                        }

                        if(pSystem.getIs508()) {
                            String tabIndex = String.valueOf(0);
                            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                            String tiIndex = String.valueOf(0);
                            TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
                        }

                        {
                            // Only sizes that are actually set are written. Example: width "" and
                            // height "50px" give "height:50px;", with visibility:hidden placed
                            // before it when the visibility is BLANK.
                            String width = pWidth;
                            if(!"".equals(width)) {
                                _style_collector.append("width:").append(width).append(";");
                            }
                        }

                        {
                            String height = pHeight;
                            if(!"".equals(height)) {
                                _style_collector.append("height:").append(height).append(";");
                            }
                        }

                        if (_style_collector.length() != 0) {
                            TagRenderer.writeAttribute(out,"style", _style_collector.toString() , encode);
                        }

                        TagRenderer.writeTagRightChar(out);

                        // As in the other layouts, content goes inside the div, and a null content
                        // yields an empty div.
                        if(pContent != null) {
                            manager.render(pContent);
                        }

                        TagRenderer.writeEndTag(out,"div");

                    }
                }
            }
        }
    }
}
