/*
 * Renders a display-only checkbox: a span with ct "CheckBoxViewer", an img whose class shows the
 * checked and enabled state, and a span with the escaped text. There is no input element and no
 * event handler. render wraps the output in the same marker comments as the checkbox renderer when
 * control marking is on.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBoxViewer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class CheckBoxViewerRenderer extends AbstractRenderer {
    public CheckBoxViewerRenderer() {
        super();
    }

    public void render(IControl element, IRenderManager manager) {
        ICheckBoxViewer pControl = (ICheckBoxViewer)element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
            out.print("<!--URC:" + name + "-->");
        this.renderCheckBoxViewerFragment(manager,
                                          pControl,
                                          pControl.getId(),
                                          pControl.getChecked(),
                                          pControl.getEnabled(),
                                          pControl.getText(),
                                          pControl.getTooltip());
        if (markControls)
            out.print("<!--/URC-->");
    }

    public void renderCheckBoxViewerFragment(IRenderManager manager,
                                             IControl pControl,
                                             String pId,
                                             boolean pChecked,
                                             boolean pEnabled,
                                             String pText,
                                             String pTooltip) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "span");
        // The wrapper class is fixed; unlike the editable checkbox, it does not depend on the
        // advanced-alignment flag.
        TagRenderer.writeAttribute(out, "class", "urImgCbgWhl", encode);
        String idValue = pId;
        if (!"".equals(idValue))
            TagRenderer.writeAttribute(out, "id", idValue, encode);
        String ctValue = "CheckBoxViewer";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);
        String tooltipValue = pTooltip;
        if (!"".equals(tooltipValue))
            TagRenderer.writeAttribute(out, "title", tooltipValue, true);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        // src
        String srcValue = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", srcValue, encode);
        // css class
        StringBuffer imgClass = new StringBuffer();
        // Class example: checked and disabled gives "urImgCbgImgChkDsbl", unchecked and enabled
        // gives "urImgCbgImg".
        imgClass.append("urImgCbgImg");
        if (pChecked)
            imgClass.append("Chk");
        if (!pEnabled)
            imgClass.append("Dsbl");
        TagRenderer.writeAttribute(out, "class", imgClass, encode);
        String imgId = pId + "-img";
        // Unlike the span id, the img id is written even when pId is empty, giving "-img".
        TagRenderer.writeAttribute(out, "id", imgId, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        // label
        TagRenderer.writeBeginTag(out, "span");
        // css class
        StringBuffer labelClass = new StringBuffer();
        // The text span class is "urImgCbgLbl", or "urImgCbgLblDsbl" when disabled.
        labelClass.append("urImgCbgLbl");
        if (!pEnabled)
            labelClass.append("Dsbl");
        TagRenderer.writeAttribute(out, "class", labelClass, encode);
        TagRenderer.writeTagRightChar(out);
        // String.valueOf turns a null text into "null", so escapeHtml never receives null from
        // here; the result is escaped because it is written straight into the page.
        out.write(escapeHtml(String.valueOf(pText)));
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Escapes the five characters that are special in HTML content and quoted attributes. For
     * example a<"b" becomes a&lt;&quot;b&quot;. Existing entities are escaped again, so "&lt;"
     * becomes "&amp;lt;". A null argument throws.
     */
    private static String escapeHtml(String text) {
        // The initial capacity equals the input length; the buffer grows when an entity adds
        // characters, for example "<" becomes four characters.
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '&': result.append("&amp;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        return result.toString();
    }


}
