/*
 * Renders a toolbar combo box as HTML, written in document order to the render manager's writer.
 * render reads each property from the control, optionally wraps the output in URC marker comments,
 * and hands the values to renderToolbarComboBoxFragment. The fragment opens an outer nowrap span,
 * optionally writes a clickable label, then opens an item span in which ComboBoxRenderer draws the
 * combo box with the same pId the label refers to. Every span opened here is closed by the
 * matching writeEndTag calls at the end of the fragment.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarComboBox;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ToolbarComboBoxRenderer extends AbstractRenderer {

    /**
     * Casts pControl to IToolbarComboBox, so any other control type fails with a
     * ClassCastException before anything is written.
     */
    public void render(IControl pControl, IRenderManager pRenderManager)
            
    {
        IToolbarComboBox pThisControl = (IToolbarComboBox) pControl;

        PrintWriter _RESPONSEWRITER = pRenderManager.getWriter();

        String _URC_CUST_NAME = pControl.getClass().getName();
        // Keeps the simple class name for the marker comment, e.g. "a.b.Foo" becomes "Foo"; a name
        // without a dot gives lastIndexOf -1, so substring(0) keeps it whole.
        _URC_CUST_NAME = _URC_CUST_NAME.substring(_URC_CUST_NAME
                .lastIndexOf('.') + 1);

        boolean markControls = pRenderManager.getRenderContext()
                .getIsControlMarkingEnabled();
        // The closing marker below tests the same markControls value, so both markers are written
        // or neither is.
        if (markControls)
            _RESPONSEWRITER.print("<!--URC:" + _URC_CUST_NAME + "-->");

        renderToolbarComboBoxFragment(
                pRenderManager,
                (IToolbarComboBox) pControl,
                pThisControl.getId(),
                pThisControl.getName(),
                pThisControl.getWidth(),
                pThisControl.getEnabled(),
                pThisControl.getReadonly(),
                pThisControl.getInvalid(),
                pThisControl.getBehavior(),
                pThisControl.getAllowVirtualTyping(),
                pThisControl.getItemListBoxId(),
                pThisControl.getKey(),
                pThisControl.getHasIconColumn(),
                pThisControl.getIconSrc(),
                pThisControl.getDisabledIconSrc(),
                pThisControl.getValue(),
                pThisControl.getItemCount(),
                pThisControl.getTextDirection(),
                pThisControl.getVisibility(),
                pThisControl.getShowLabel(),
                pThisControl.getLabelText(),
                pThisControl.getTooltip());

        if (markControls)
            _RESPONSEWRITER.print("<!--/URC-->");

    }

    /**
     * Writes the whole toolbar markup from explicit values rather than from the control, so
     * callers can pass values that differ from the control's properties; pControl is used only for
     * the label click handler and is passed on to ComboBoxRenderer.
     */
    public void renderToolbarComboBoxFragment(IRenderManager pRenderManager,
            IControl pControl, String pId, String pName, String pWidth,
            boolean pEnabled, boolean pReadonly, boolean pInvalid,
            ComboBoxBehavior pBehavior, boolean pAllowVirtualTyping,
            String pItemListBoxId, String pKey, boolean pHasIconColumn,
            String pIconSrc, String pDisabledIconSrc, String pValue,
            int pItemCount, ForcedTextDirection pTextDirection,
            Visibility pVisibility, boolean pShowLabel, String pLabelText,
            String pTooltip) {

        pRenderManager.getSystemObject();

        PrintWriter _RESPONSEWRITER = pRenderManager.getWriter();

        StringBuffer _style_collector = new StringBuffer();

        boolean encode = false;

        TagRenderer.writeBeginTag(_RESPONSEWRITER, "span");

        String value = null;

        _style_collector = new StringBuffer();
        value = "nowrap";
        // white-space:nowrap keeps the label and the combo box on one line inside the toolbar.
        _style_collector.append("white-space:").append(value).append(";");

        value = null;

        // Only BLANK adds visibility:hidden, which hides the item while keeping its space in the
        // layout.
        if (pVisibility == Visibility.BLANK) {
            value = "hidden";
            _style_collector.append("visibility:").append(value).append(";");
        }

        value = pId + "-tbar";
        // An empty pId concatenates to exactly "-tbar", and in that case no id attribute is
        // written.
        if (!"-tbar".equals(value))
            TagRenderer.writeAttribute(_RESPONSEWRITER, "id", value, encode);

        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(_RESPONSEWRITER, "style",
                    _style_collector.toString(), encode);

        TagRenderer.writeTagRightChar(_RESPONSEWRITER);

        if (pShowLabel) {
            TagRenderer.writeBeginTag(_RESPONSEWRITER, "span");

            value = "urTbarItmLbl";
            TagRenderer.writeAttribute(_RESPONSEWRITER, "class", value, encode);

            value = null;
            value = pTooltip;
            if (!"".equals(value))
                TagRenderer.writeAttribute(_RESPONSEWRITER, "title", value,
                        encode);

            TagRenderer.writeTagRightChar(_RESPONSEWRITER);

            TagRenderer.writeBeginTag(_RESPONSEWRITER, "label");

            value = null;
            StringBuffer buffer = new StringBuffer();
            // Appends state suffixes in a fixed order, so an invalid, disabled label gets class
            // "urTbarLblInvDsbl", and a valid, enabled one gets "urTbarLbl".
            buffer.append("urTbarLbl");
            if (pInvalid)
                buffer.append("Inv");
            if (!pEnabled)
                buffer.append("Dsbl");
            TagRenderer.writeAttribute(_RESPONSEWRITER, "class", buffer,
                    encode);

            value = "";
            value = pId;
            TagRenderer.writeAttribute(_RESPONSEWRITER, "f", value, encode);

            value = null;

            boolean writeParameter = true;
            // A non-blank LABELCLICK value on the control replaces the standard LABELCLICK client
            // event with that handler text, written inline after trimming.
            if (pControl instanceof IToolbarComboBox
                    && ((IToolbarComboBox) pControl).getLABELCLICK().trim()
                            .length() != 0) {
                _RESPONSEWRITER
                        .write(" onclick=\""
                                + ((IToolbarComboBox) pControl).getLABELCLICK()
                                        .trim());
                // A handler ending in ";" is treated as a complete statement: the attribute quote
                // is closed at once and no parameter is added. For example, "doIt();" yields
                // onclick="doIt();", while "doIt" gets "(" here and then the pId parameter and
                // event end below.
                writeParameter = !((IToolbarComboBox) pControl).getLABELCLICK()
                        .trim().endsWith(";");
                if (writeParameter)
                    _RESPONSEWRITER.write("(");
                else
                    _RESPONSEWRITER.write("\"");
            } else {
                TagRenderer.writeEventBegin(_RESPONSEWRITER, "onclick",
                        ClientEvent.LABELCLICK);
            }

            // Runs both for the standard event and for a custom handler without a trailing ";", so
            // in either case pId is passed and the call is closed.
            if (writeParameter) {
                TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
                TagRenderer.writeEventEnd(_RESPONSEWRITER);
            }

            TagRenderer.writeTagRightChar(_RESPONSEWRITER);
            _RESPONSEWRITER.write(String.valueOf(pLabelText));
            TagRenderer.writeEndTag(_RESPONSEWRITER, "label");
            TagRenderer.writeEndTag(_RESPONSEWRITER, "span");
        }

        TagRenderer.writeBeginTag(_RESPONSEWRITER, "span");

        value = null;
        value = "urTbarItm";
        TagRenderer.writeAttribute(_RESPONSEWRITER, "class", value, encode);

        TagRenderer.writeTagRightChar(_RESPONSEWRITER);
        value = null;
        ComboBoxRenderer pComboBoxRenderer = new ComboBoxRenderer();
        // Delegates the input field to ComboBoxRenderer, passing the fragment's values through
        // together with three fixed false flags.
        pComboBoxRenderer.renderComboBoxFragment(pRenderManager, pControl, pId,
                pName, pWidth, pEnabled, pReadonly, pInvalid, false, pBehavior,
                pAllowVirtualTyping, pItemListBoxId, pKey, pHasIconColumn,
                pIconSrc, pDisabledIconSrc, pValue, pItemCount, pTextDirection,
                pVisibility, pTooltip, false, false);

        // Closes the urTbarItm span first and then the outer "-tbar" span, in reverse order of
        // opening.
        TagRenderer.writeEndTag(_RESPONSEWRITER, "span");
        TagRenderer.writeEndTag(_RESPONSEWRITER, "span");
    }

}
