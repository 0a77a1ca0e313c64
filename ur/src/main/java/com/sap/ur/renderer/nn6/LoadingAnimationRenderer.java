/*
 * Renders a loading indicator as nested div elements. The outer div has id ur-loading and fixed
 * inline positioning, and it contains a urLoadA div. That div holds an empty urLoadImg div and,
 * when text is given, a urLoadATxt div with the escaped text. render passes the control's text to
 * renderLoadingAnimationFragment and brackets it with URC comment markers when control marking is
 * enabled.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILoadingAnimation;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class LoadingAnimationRenderer extends AbstractRenderer {
    public void render(IControl pElement, IRenderManager pRenderManager) {
        ILoadingAnimation pControl = (ILoadingAnimation)pElement;
        PrintWriter out = pRenderManager.getWriter();

        String className = pElement.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);

        boolean isMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        if (isMarkingEnabled) {
            out.print("<!--URC:" + className + "-->");
        }

        // Only the text is read from the control; the fragment needs nothing else from it.
        renderLoadingAnimationFragment(pRenderManager, pControl, pControl.getText());

        if (isMarkingEnabled) {
            out.print("<!--/URC-->");
        }
    }

    public void renderLoadingAnimationFragment(IRenderManager pRenderManager, IControl pControl, String pText) {
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer style = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "div");
        TagRenderer.writeAttribute(out, "id", "ur-loading", encode);
        style = new StringBuffer();

        String position = "absolute";
        style.append("position:").append(position).append(";");
        // The horizontal anchor follows the system's text direction: right:0 for right-to-left and
        // left:0 otherwise. In the left-to-right case the full style reads
        // position:absolute;left:0;top:-5000;width:150;display:block;.
        if (pSystem.getIsRTL()) {
            String right = "0";
            style.append("right:").append(right).append(";");
        } else {
            String left = "0";
            style.append("left:").append(left).append(";");
        }
        String top = "-5000";
        style.append("top:").append(top).append(";");
        String width = "150";
        style.append("width:").append(width).append(";");
        String display = "block";
        style.append("display:").append(display).append(";");

        String ct = "LoadingAnimation";
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        if (style.length() != 0) {
            TagRenderer.writeAttribute(out, "style", style.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "div");
        String clazz1 = "urLoadA";
        TagRenderer.writeAttribute(out, "class", clazz1, encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "div");
        String clazz2 = "urLoadImg";
        TagRenderer.writeAttribute(out, "class", clazz2, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "div");

        // The text div is omitted for empty text. pText must not be null, because equals is called
        // on it.
        if (!(pText.equals(""))) {
            TagRenderer.writeBeginTag(out, "div");
            String clazz3 = "urLoadATxt";
            TagRenderer.writeAttribute(out, "class", clazz3, encode);
            TagRenderer.writeTagRightChar(out);
            out.write(escapeText(String.valueOf(pText)));
            TagRenderer.writeEndTag(out, "div");
        }
        // The first closing tag ends the urLoadA div and the second ends the outer ur-loading div,
        // so the nesting depends on these two staying in this order.
        TagRenderer.writeEndTag(out, "div");

        TagRenderer.writeEndTag(out, "div");
    }

    /**
     * Replaces the ampersand, angle brackets and both quote characters with entities, one
     * character at a time. The buffer starts at the input length and grows as entities lengthen
     * it, and a null argument throws at pText.length().
     */
    private static String escapeText(String pText) {
        StringBuffer buf = new StringBuffer(pText.length());
        for (int i = 0; i < pText.length(); i++) {
            char c = pText.charAt(i);
            switch (c) {
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

}
