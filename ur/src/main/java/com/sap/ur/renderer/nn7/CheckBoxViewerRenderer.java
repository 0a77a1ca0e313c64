package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBoxViewer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renders a display-only check box: an outer span holds an image whose class shows the state,
 * followed by the text in a span. No input element is written, so there is nothing to toggle.
 */
public class CheckBoxViewerRenderer extends AbstractRenderer {

    /**
     * Renderet a <code>CheckBoxViewer</code> element to display
     *  
     * @param  pControl control to be rendered
     * @param  manager render manager to be used for rendering
     */
    public void render(IControl pControl, IRenderManager manager) {

        // Throws ClassCastException unless the control is an ICheckBoxViewer.
        ICheckBoxViewer pCheckBoxViewer=(ICheckBoxViewer)pControl;

        // Get the writer object to output the generated script
        PrintWriter out = manager.getWriter();

        // "com.a.CheckBoxViewer" gives "CheckBoxViewer". A name without a dot is kept whole.
        String controlname = pCheckBoxViewer.getClass().getName();
        controlname = controlname.substring(controlname.lastIndexOf('.')+1);
        // Read once, so the closing marker is written exactly when the opening one was.
        boolean isMarkingEnabled = manager.getRenderContext().getIsControlMarkingEnabled();
        if (isMarkingEnabled) {
            out.print("<!--URC:"+controlname+"-->");
        }

        //render control
        renderCheckBoxViewerFragment(manager, pCheckBoxViewer,
                               pCheckBoxViewer.getId(),
                               pCheckBoxViewer.getChecked(),
                               pCheckBoxViewer.getEnabled(),
                               pCheckBoxViewer.getText(),
                               pCheckBoxViewer.getTooltip());

        if (isMarkingEnabled) {
            out.print("<!--/URC-->");
        }

    }

    /**
     * Renderet a <code>CheckBoxViewer</code> element to display
     *  
     * @param  pControl control to be rendered
     * @param  manager render manager to be used for rendering
     * @param  pId control id to be used for rendering
     * @param  pChecked checked state to be used for rendering
     * @param  pEnabled enabled state to be used for rendering
     * @param  pText text to be used for rendering
     * @param  pTooltip tooltip to be used for rendering
     */
    public void renderCheckBoxViewerFragment(IRenderManager manager, IControl pControl,
                                             String pId,
                                             boolean pChecked,
                                             boolean pEnabled,
                                             String pText,
                                             String pTooltip) {
    
        // Get workspace objects
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
    
        // Declare variables
        StringBuffer _style_collector = new StringBuffer();
        boolean encode=false;
    
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urImgCbgWhl", encode);
        String attr_value_id = pId;
        // An empty pId omits the outer id.
        if (!"".equals(attr_value_id)) {
            TagRenderer.writeAttribute(out, "id", attr_value_id, encode);
        }
        String attr_value_ct = "CheckBoxViewer";
        TagRenderer.writeAttribute(out, "ct", attr_value_ct, encode);
        String attr_value_title = pTooltip;
        if (!"".equals(attr_value_title)) {
            TagRenderer.writeAttribute(out, "title", attr_value_title, true);
        }
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeBeginTag(out, "img");
        String attr_value_src = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", attr_value_src, encode);
        StringBuffer attr_value_class2 = new StringBuffer();
        // Checked and disabled gives "urImgCbgImgChkDsbl". Unchecked and enabled gives
        // "urImgCbgImg".
        attr_value_class2.append("urImgCbgImg");
        if (pChecked==true) {
            attr_value_class2.append("Chk");
        }
        if (pEnabled==false) {
            attr_value_class2.append("Dsbl");
        }
        TagRenderer.writeAttribute(out, "class", attr_value_class2, encode);
        // render attribute id=""
        String attr_value_id2 = (((new StringBuffer()).append(pId).append("-img")).toString());
        // Written even for an empty pId, which gives "-img".
        TagRenderer.writeAttribute(out, "id", attr_value_id2, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
    
        TagRenderer.writeBeginTag(out, "span");

        StringBuffer attr_value_class3 = new StringBuffer();
        attr_value_class3.append("urImgCbgLbl");
        if (pEnabled==false) {
            attr_value_class3.append("Dsbl");
        }

        TagRenderer.writeAttribute(out, "class", attr_value_class3, encode);
        TagRenderer.writeTagRightChar(out);
    
        // The text goes out as element content, not through writeAttribute, so it is escaped here.
        // String.valueOf turns a null text into "null", so escapeText never receives null.
        out.write(escapeText(String.valueOf(pText)));
    
        TagRenderer.writeEndTag(out, "span");

        TagRenderer.writeEndTag(out, "span");
    
    }

    /**
     * Replaces the five HTML special characters in one pass, so an inserted "&amp;" is never
     * escaped again. For example, "a<b & 'c'" gives "a&lt;b &amp; &#39;c&#39;". The argument must
     * not be null.
     */
    private static String escapeText(String s) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
    
}
