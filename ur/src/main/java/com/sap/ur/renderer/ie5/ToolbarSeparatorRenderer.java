package com.sap.ur.renderer.ie5;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarSeparator;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Provides rendering methods that are related to the IToolbarSeparator control.
 */
public class ToolbarSeparatorRenderer extends AbstractRenderer {

    public void render(IControl pControl, IRenderManager pRenderManager) {
        // the IToolbarSeparator control that is rendered
        IToolbarSeparator _pControlExt = (IToolbarSeparator) pControl;

        // get the writer to write the html output
        PrintWriter out = pRenderManager.getWriter();

        // get name of control
        String strControlName = pControl.getClass().getName();
        strControlName = strControlName.substring(strControlName.lastIndexOf('.') + 1);

        // check if control marking is enabled in the render context
        boolean isControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

        // optional: render beginning of the control marking
        if (isControlMarkingEnabled) {
            // The marker comments wrap the whole separator output.
            out.print("<!--URC:" + strControlName + "-->");
        }

        // start rendering
        renderToolbarSeparatorFragment(pRenderManager, _pControlExt, _pControlExt.getId(), _pControlExt
                .getTransparent(), _pControlExt.getHasShowAlwaysState(), _pControlExt.getShow(), _pControlExt
                .getVisibility());

        // optional: render end of the control marking
        if (isControlMarkingEnabled) {
            out.print("<!--/URC-->");
        }
    }
    
    public void renderToolbarSeparatorFragment(IRenderManager pRenderManager, IControl pControl, String pId, boolean pTransparent,
            boolean pHasShowAlwaysState, boolean pShow, Visibility pVisibility) {

                pRenderManager.getSystemObject();

                // get the writer to write the html output
                PrintWriter out = pRenderManager.getWriter();

                StringBuffer _style_collector = new StringBuffer ();
                

                boolean encode = false;
                // start rendering
                TagRenderer.writeBeginTag(out, "span");

                // render class attribute
                TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);

                // render Style attribute when needed
                _style_collector = new StringBuffer ();
                // The visibility style is only collected here. It is written after the id, ct,
                // show and cancollapse attributes, together with any display style added below.
                if (pVisibility == Visibility.BLANK) {
                    String hidden = "hidden";

                    _style_collector.append("visibility:").append(hidden).append(";");
                }

                // render ID attribute when needed
                String separatorId = pId;

                // The separator id is pId unchanged. An empty pId writes no id.
                if (!"".equals(separatorId)) {
                    TagRenderer.writeAttribute(out, "id", separatorId, encode);
                }

                // render attribute, that signals to URC that this is a hideable toolbar
                // item
                String ct = "ToolbarSeparator";

                TagRenderer.writeAttribute(out, "ct", ct, encode);

                // render attribute, that signals to URC if this item is shown
                if (pShow) {
                    String showValue = "true";

                    TagRenderer.writeAttribute(out, "show", showValue, encode);
                } else {
                    // A hidden-but-present separator combines both styles, producing
                    // "visibility:hidden;display:none;". display:none also removes the separator's
                    // space.
                    String showValue = "false";

                    TagRenderer.writeAttribute(out, "show", showValue, encode);
                    String displayValue = "none";

                    _style_collector.append("display:").append(displayValue).append(";");
                }

                // render attribute, that determines if this item can be collapsed or not
                if (pHasShowAlwaysState) {
                    String collapseValue = "false";

                    TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
                } else {
                    String collapseValue = "true";

                    TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
                }

                // render Style attribute when needed
                if ((_style_collector.length() != 0)) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }

                // Renders the character to close the tag
                TagRenderer.writeTagRightChar(out);

                // The inner span is empty, so its class alone draws the separator, with either the
                // transparent or the standard look.
                if (pTransparent) {
                    TagRenderer.writeBeginTag(out, "span");
                    TagRenderer.writeAttribute(out, "class", "urTbarSepTrans", encode);

                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "span");
                    
                } else {
                    TagRenderer.writeBeginTag(out, "span");
                    TagRenderer.writeAttribute(out, "class", "urTbarSep", encode);

                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "span");
                }
                // This closes the outer urTbarItm span opened at the start.
                TagRenderer.writeEndTag(out, "span");

    }
}
