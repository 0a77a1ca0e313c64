/*
 * Writes the HTML for a scroll container control to the render manager's writer. render reads the
 * container's id, size, scrolling mode, content and visibility and passes them to
 * renderScrollContainerFragment, optionally bracketing the output with URC marker comments. The
 * fragment method writes a nested pair of tables around a scrolling div when the mode is anything
 * but NONE, and a single div otherwise. In each case the child content is rendered through the
 * manager into the innermost div, so the child's markup lands between that div's begin and end
 * tags.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IScrollContainer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class provides the renderer's rendering functionality.
 */

public class ScrollContainerRenderer extends AbstractRenderer {
    
    /**
     * The cast to IScrollContainer means passing any other control type throws ClassCastException.
     */
    public void render(IControl element, IRenderManager manager) {
        IScrollContainer scrollContainer = (IScrollContainer)element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps the simple class name, e.g. a.b.ScrollContainer gives ScrollContainer; with no
        // dot, lastIndexOf returns -1, so the whole name is kept.
        name = name.substring(name.lastIndexOf('.')+1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // When control marking is on, the opening and closing URC comments bracket everything the
        // fragment writes, nested content included.
        if (markControls) {
            out.print(new StringBuffer().append("<!--URC:").append(name).append("-->").toString());
        }
        renderScrollContainerFragment(manager, scrollContainer, scrollContainer.getId(), scrollContainer.getWidth(),scrollContainer.getHeight(), scrollContainer.getScrollingMode(),scrollContainer.getContent(),scrollContainer.getVisibility());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }
    
    
    /**
     * Width and height must be non-null because equals is called on them directly, while id is
     * tested as "".equals(id), so an empty id only omits the attribute. The encode flag passed to
     * every attribute write is false.
     */
    public void renderScrollContainerFragment(IRenderManager manager,IControl control,String id,String width,String height,ScrollingMode scrollingMode,IControl content,Visibility visibility) {
        
        ISystem system = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = null;
        boolean encode = false;
        
        // Any mode other than NONE gets the table wrapper and overflow styling; NONE falls through
        // to the plain div branch below.
        if ( scrollingMode != ScrollingMode.NONE ) {
            TagRenderer.writeBeginTag(out,"table");
            TagRenderer.writeAttribute(out,"cellpadding","0",encode);
            TagRenderer.writeAttribute(out,"cellspacing","0",encode);
            TagRenderer.writeAttribute(out,"border","0",encode);
            styleCollector = new StringBuffer();
            // An empty width or height becomes 100%, so the outer table's style always carries
            // both dimensions.
            if (width.equals("")) {
                styleCollector.append("width:").append("100%").append(";");
            }
            else {
                styleCollector.append("width:").append(width).append(";");
            }
            if (height.equals("")) {
                styleCollector.append("height:").append("100%").append(";");
            }
            else {
                styleCollector.append("height:").append(height).append(";");
            }
            if (styleCollector.length()!=0) {
                TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
            }
            TagRenderer.writeTagRightChar(out);
            // The outer table holds one row and one top-aligned cell, inside which a second
            // full-size table holds the scrolling div; the end tags near the bottom close these in
            // reverse order.
            TagRenderer.writeBeginTag(out,"tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"td");
            TagRenderer.writeAttribute(out,"valign","top",encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"table");
            TagRenderer.writeAttribute(out,"style","width:100%;height:100%",encode);
            TagRenderer.writeAttribute(out,"cellpadding","0",encode);
            TagRenderer.writeAttribute(out,"cellspacing","0",encode);
            TagRenderer.writeAttribute(out,"border","0",encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"td");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out,"div");
            // The div's style is rebuilt from a fresh buffer with the same 100% defaults, plus
            // visibility:hidden when the visibility is BLANK.
            styleCollector = new StringBuffer();
            if (width.equals("")) {
                styleCollector.append("width:").append("100%").append(";");
            }
            else {
                styleCollector.append("width:").append(width).append(";");
            }
            if (height.equals("")) {
                styleCollector.append("height:").append("100%").append(";");
            }
            else {
                styleCollector.append("height:").append(height).append(";");
            }
            if (visibility==Visibility.BLANK) {
                String temp = "hidden";
                styleCollector.append("visibility:").append(temp).append(";");
            }
            if (!"".equals(id)) {
                TagRenderer.writeAttribute(out,"id",id,encode);
            }
            // In 508 mode the div gets both tabindex and ti set to 0.
            if (system.getIs508()) {
                TagRenderer.writeAttribute(out,"tabindex",String.valueOf(0),encode);
                TagRenderer.writeAttribute(out,"ti",String.valueOf(0),encode);
            }
            TagRenderer.writeAttribute(out,"ct","SC",encode);
            TagRenderer.writeAttribute(out,"class","urScrl",encode);
            // Overflow depends on which dimensions are explicit, meaning neither empty nor 100%.
            // With both explicit, width and height are appended again after the defaults and BOTH
            // maps to scroll, e.g. width 300px, height 200px and AUTO give
            // width:300px;height:200px;width:300px;height:200px;overflow:auto;.
            if (!height.equals("100%") && !height.equals("") && !width.equals("100%") && !width.equals("")) {
                if (!"".equals(width)) {
                    styleCollector.append("width:").append(width).append(";");
                }
                if (!"".equals(height)) {
                    styleCollector.append("height:").append(height).append(";");
                }
                
                // Modes other than AUTO, BOTH and HIDE add no overflow declaration.
                if (scrollingMode==ScrollingMode.AUTO) {
                    String temp = "auto";
                    styleCollector.append("overflow:").append(temp).append(";");
                }
                
                if (scrollingMode==ScrollingMode.BOTH) {
                    String temp = "scroll";
                    styleCollector.append("overflow:").append(temp).append(";");
                }
                
                if (scrollingMode==ScrollingMode.HIDE) {
                    String temp = "-moz-scrollbars-none";
                    styleCollector.append("overflow:").append(temp).append(";");
                }
            }
            else {
                // With only one dimension explicit, BOTH becomes the horizontal or vertical
                // variant for that dimension. With neither explicit, no overflow is written at
                // all. Example: width 200px, height empty and BOTH give
                // width:200px;height:100%;width:200px;overflow:-moz-scrollbars-horizontal;.
                if (!width.equals("100%") && !width.equals("")) {
                    if (!"".equals(width)) {
                        styleCollector.append("width:").append(width).append(";");
                    }
                    
                    if (scrollingMode==ScrollingMode.AUTO) {
                        String temp = "auto";
                        styleCollector.append("overflow:").append(temp).append(";");
                    }
                    
                    if (scrollingMode==ScrollingMode.BOTH) {
                        String temp = "-moz-scrollbars-horizontal";
                        styleCollector.append("overflow:").append(temp).append(";");
                    }
                    
                    if (scrollingMode==ScrollingMode.HIDE) {
                        String temp = "-moz-scrollbars-none";
                        styleCollector.append("overflow:").append(temp).append(";");
                    }
                }
                // Both dimensions cannot be explicit in this else branch, so at most one of these
                // two blocks adds a size and an overflow declaration.
                if (!height.equals("100%") && !height.equals("")) {
                    if (!"".equals(height)) {
                        styleCollector.append("height:").append(height).append(";");
                    }
                    if (scrollingMode==ScrollingMode.AUTO) {
                        String temp = "auto";
                        styleCollector.append("overflow:").append(temp).append(";");
                    }
                    
                    if (scrollingMode==ScrollingMode.BOTH) {
                        String temp = "-moz-scrollbars-vertical";
                        styleCollector.append("overflow:").append(temp).append(";");
                    }
                    if (scrollingMode==ScrollingMode.HIDE) {
                        String temp = "-moz-scrollbars-none";
                        styleCollector.append("overflow:").append(temp).append(";");
                    }
                }
            }
            if (styleCollector.length()!=0) {
                TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
            }
            TagRenderer.writeTagRightChar(out);
            // A null content leaves the scrolling div empty; otherwise the manager renders the
            // child into the same writer, inside the open div.
            if (content!=null) {
                manager.render(content);
            }
            // Closes the div, then the inner and outer tables, in the reverse of their opening
            // order.
            TagRenderer.writeEndTag(out,"div");
            TagRenderer.writeEndTag(out,"td");
            TagRenderer.writeEndTag(out,"tr");
            TagRenderer.writeEndTag(out,"tbody");
            TagRenderer.writeEndTag(out,"table");
            TagRenderer.writeEndTag(out,"td");
            TagRenderer.writeEndTag(out,"tr");
            TagRenderer.writeEndTag(out,"tbody");
            TagRenderer.writeEndTag(out,"table");
        }
        else {
            // Without scrolling, a container with any size set gets a classed div carrying id and
            // ct. When width and height are both empty, only a bare div is written.
            if (!(width.equals("") && height.equals(""))) {
                TagRenderer.writeBeginTag(out,"div");
                styleCollector = new StringBuffer();
                String temp = "urLayoutDispTbl";
                TagRenderer.writeAttribute(out,"class",temp,encode);
                if (visibility==Visibility.BLANK) {
                    temp = "hidden";
                    styleCollector.append("visibility:").append(temp).append(";");
                }
                if (!"".equals(id)) {
                    TagRenderer.writeAttribute(out,"id",id,encode);
                }
                TagRenderer.writeAttribute(out,"ct","SC",encode);
                // Here empty sizes are omitted rather than defaulted to 100%, e.g. width 50% and
                // an empty height yield width:50%;.
                if (!"".equals(width)) {
                    styleCollector.append("width:").append(width).append(";");
                }
                if (!"".equals(height)) {
                    styleCollector.append("height:").append(height).append(";");
                }
                // The style attribute is written only when at least one of visibility, width or
                // height contributed a declaration.
                if (styleCollector.length()!=0) {
                    TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                }
                TagRenderer.writeTagRightChar(out);
                if (content!=null) {
                    manager.render(content);
                }
                TagRenderer.writeEndTag(out,"div");
            }
            else {
                // This div carries no id, class or ct attribute; its only possible style is
                // visibility:hidden for BLANK.
                TagRenderer.writeBeginTag(out,"div");
                styleCollector = new StringBuffer();
                if (visibility==Visibility.BLANK) {
                    String temp = "hidden";
                    styleCollector.append("visibility:").append(temp).append(";");
                }
                if (styleCollector.length()!=0) {
                    TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
                }
                TagRenderer.writeTagRightChar(out);
                // Content is still rendered into the bare div, so a sizeless container with
                // scrolling mode NONE just wraps its child.
                if (content!=null) {
                    manager.render(content);
                }
                TagRenderer.writeEndTag(out,"div");
            }
        }
    }
    
}
