/*
 * Writes the HTML for a toolbar drop-down field. render reads every property from the control and
 * hands them to renderToolbarDropDownDynamicFragment, which streams markup straight to the render
 * manager's writer. The markup nests an outer span carrying the control id, ct type and
 * show/collapse state, an optional label span, and an inner span holding a text input and a
 * disabled button. The ids all come from the one pId: the input is pId-in, which the label's for
 * attribute targets, and the inner span is pId-cnt. Each event attribute uses the control's own
 * handler string when it is not blank, else a default client event, and adds pId and event as
 * parameters unless the handler ends in ';'.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarDropDownDynamic;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Holds no fields of its own; each call works only on locals and the render manager's writer.
 */
public class ToolbarDropDownDynamicRenderer extends AbstractRenderer {

    /**
     * The cast of pControl comes before any output, so a control of another type fails with
     * ClassCastException and leaves nothing half written.
     */
    public void render(IControl pControl, IRenderManager pRenderManager)
            
    {
        IToolbarDropDownDynamic pThisControl = (IToolbarDropDownDynamic) pControl;
        PrintWriter _RESPONSEWRITER = pRenderManager.getWriter();
        String _URC_CUST_NAME = pControl.getClass().getName();
        // Keeps only the simple class name for the marker, so "x.y.MyDdl" becomes "MyDdl"; a name
        // with no dot gives lastIndexOf -1 and is kept whole.
        _URC_CUST_NAME = _URC_CUST_NAME.substring(_URC_CUST_NAME
                .lastIndexOf('.') + 1);

        boolean markControls = pRenderManager.getRenderContext()
                .getIsControlMarkingEnabled();

        // The opening and closing markers test the same flag, so they always appear as a pair
        // around the fragment.
        if (markControls)
            _RESPONSEWRITER.print("<!--URC:" + _URC_CUST_NAME + "-->");

        // The control is passed both as itself and as its property values: the fragment takes the
        // handler overrides from the control and everything else from the parameters.
        renderToolbarDropDownDynamicFragment(pRenderManager,
                (IToolbarDropDownDynamic) pControl, pThisControl.getId(),
                pThisControl.getSize(), pThisControl.getTooltip(),
                pThisControl.getWidth(), pThisControl.getValue(),
                pThisControl.getEnabled(), pThisControl.getInvalid(),
                pThisControl.getShowLabel(), pThisControl.getLabelText(),
                pThisControl.getHasShowAlwaysState(), pThisControl.getShow(),
                pThisControl.getTextDirection());

        if (markControls)
            _RESPONSEWRITER.print("<!--/URC-->");

    }

    /**
     * When pControl is not an IToolbarDropDownDynamic, every event attribute falls back to its
     * default client event, because each override check starts with instanceof.
     */
    public void renderToolbarDropDownDynamicFragment(
            IRenderManager pRenderManager, IControl pControl, String pId,
            DropDownListBoxSize pSize, String pTooltip, String pWidth,
            String pValue, boolean pEnabled, boolean pInvalid,
            boolean pShowLabel, String pLabelText,
            boolean pHasShowAlwaysState, boolean pShow,
            ForcedTextDirection pTextDirection) {

        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter _RESPONSEWRITER = pRenderManager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        String value = null;

        // Every attribute except the input value is written with encode false, so ids, tooltips
        // and handler text go out exactly as given.
        boolean encode = false;
        TagRenderer.writeBeginTag(_RESPONSEWRITER, "span");
        _style_collector = new StringBuffer();
        value = "nowrap";
        _style_collector.append("white-space:").append(value).append(";");

        // In 508 mode the title is written even for an empty tooltip; otherwise an empty tooltip
        // writes no title.
        if (pSystem.getIs508()) {
            value = pTooltip;
            TagRenderer.writeAttribute(_RESPONSEWRITER, "title", value, encode);
        } else {
            value = pTooltip;
            if (!"".equals(value))
                TagRenderer.writeAttribute(_RESPONSEWRITER, "title", value,
                        encode);
        }

        value = pId;
        if (!"".equals(value))
            TagRenderer.writeAttribute(_RESPONSEWRITER, "id", value, encode);

        value = "ToolbarDropDownDynamic";
        TagRenderer.writeAttribute(_RESPONSEWRITER, "ct", value, encode);

        // The show attribute mirrors pShow. When it is false the outer span also gets
        // display:none, so its style becomes "white-space:nowrap;display:none;".
        if (pShow) {
            value = String.valueOf(true);
            TagRenderer.writeAttribute(_RESPONSEWRITER, "show", value, encode);
        } else {
            value = String.valueOf(false);
            TagRenderer.writeAttribute(_RESPONSEWRITER, "show", value, encode);
            value = "none";
            _style_collector.append("display:").append(value).append(";");
        }
        // cancollapse is the inverse of pHasShowAlwaysState: a control with a show-always state
        // gets cancollapse="false".
        if (pHasShowAlwaysState) {
            value = String.valueOf(false);
            TagRenderer.writeAttribute(_RESPONSEWRITER, "cancollapse", value,
                    encode);
        } else {
            value = String.valueOf(true);
            TagRenderer.writeAttribute(_RESPONSEWRITER, "cancollapse", value,
                    encode);
        }

        // The length check always passes here, because nowrap was appended before any branch.
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(_RESPONSEWRITER, "style",
                    _style_collector.toString(), encode);

        TagRenderer.writeTagRightChar(_RESPONSEWRITER);

        // The label's for value is pId plus "-in", the same id the input gets below, so the two
        // stay linked. Its class is urTbarLbl, or urTbarLblDsbl when disabled.
        if (pShowLabel) {
            TagRenderer.writeBeginTag(_RESPONSEWRITER, "span");

            value = "urTbarItmLbl";
            TagRenderer.writeAttribute(_RESPONSEWRITER, "class", value, encode);

            TagRenderer.writeTagRightChar(_RESPONSEWRITER);
            TagRenderer.writeBeginTag(_RESPONSEWRITER, "label");

            value = null;
            StringBuffer buffer = new StringBuffer();
            buffer.append("urTbarLbl");
            if (!pEnabled)
                buffer.append("Dsbl");
            TagRenderer.writeAttribute(_RESPONSEWRITER, "class", buffer,
                    encode);
            value = pId + "-in";
            TagRenderer.writeAttribute(_RESPONSEWRITER, "for", value, encode);

            TagRenderer.writeTagRightChar(_RESPONSEWRITER);
            // The label text goes straight to the writer as the element content.
            _RESPONSEWRITER.write(String.valueOf(pLabelText));
            TagRenderer.writeEndTag(_RESPONSEWRITER, "label");
            TagRenderer.writeEndTag(_RESPONSEWRITER, "span");
        }

        TagRenderer.writeBeginTag(_RESPONSEWRITER, "span");

        value = null;
        // A fresh collector is used, so the outer span's display:none does not leak into the inner
        // span's style.
        _style_collector = new StringBuffer();
        value = "nowrap";
        _style_collector.append("white-space:").append(value).append(";");

        value = null;
        value = pId + "-cnt";
        // The inner span id is pId plus "-cnt", so "dd1" gives "dd1-cnt". An empty pId yields
        // exactly "-cnt", and then no id is written.
        if (!"-cnt".equals(value))
            TagRenderer.writeAttribute(_RESPONSEWRITER, "id", value, encode);

        value = null;
        value = pTooltip;
        if (!"".equals(value))
            TagRenderer.writeAttribute(_RESPONSEWRITER, "title", value, encode);

        value = "urDynDdlWhlSml";
        TagRenderer.writeAttribute(_RESPONSEWRITER, "class", value, encode);
        value = null;

        // A non-blank HANDLECLICK value is written, trimmed, as the raw onmouseup handler. If it
        // ends with ';' the attribute is closed at once: "h();" gives onmouseup="h();". Otherwise
        // "h" gets "(" and then the parameters below.
        boolean writeParameter = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onmouseup=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
                                    .trim());
            writeParameter = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(
                            ";");
            if (writeParameter)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            // On the default path writeParameter stays true, so the parameters always follow the
            // default client event.
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onmouseup",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
        }

        // The parameters are pId and then the literal event, and writeEventEnd closes the call and
        // the attribute.
        if (writeParameter) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(_RESPONSEWRITER, "style",
                    _style_collector.toString(), encode);

        // The inner span's start tag is finished only after its style, because attributes can no
        // longer be added once the tag is closed.
        TagRenderer.writeTagRightChar(_RESPONSEWRITER);
        TagRenderer.writeBeginTag(_RESPONSEWRITER, "input");

        value = "text";
        TagRenderer.writeAttribute(_RESPONSEWRITER, "type", value, encode);

        // The input's collector starts empty, so its style holds at most the width.
        _style_collector = new StringBuffer();

        value = null;
        value = pId + "-in";
        // The input id is pId plus "-in", which the label's for attribute refers to; an empty pId
        // yields "-in" and no id is written.
        if (!"-in".equals(value))
            TagRenderer.writeAttribute(_RESPONSEWRITER, "id", value, encode);

        value = null;
        value = pValue;
        // Unlike the other attributes, the value is written with encode true.
        TagRenderer.writeAttribute(_RESPONSEWRITER, "value", value, true);

        value = null;
        value = pTooltip;
        if (!"".equals(value))
            TagRenderer.writeAttribute(_RESPONSEWRITER, "title", value, encode);

        // dir is written only when the forced direction differs from the page: LTR on an RTL page
        // gives dir="ltr", RTL on an LTR page gives dir="rtl", and every other combination writes
        // none.
        if (pTextDirection == ForcedTextDirection.LTR) {
            if (pSystem.getIsRTL()) {
                value = "ltr";
                TagRenderer.writeAttribute(_RESPONSEWRITER, "dir", value,
                        encode);
            }
        } else if (pTextDirection == ForcedTextDirection.RTL) {
            if (!pSystem.getIsRTL()) {
                value = "rtl";
                TagRenderer.writeAttribute(_RESPONSEWRITER, "dir", value,
                        encode);
            }
        }

        value = null;
        value = pWidth;
        // A width of "120px" adds "width:120px;". An empty width leaves the collector empty, and
        // then the input gets no style attribute at all.
        if (!"".equals(value))
            _style_collector.append("width:").append(value).append(";");

        value = null;
        // The "i" marker appears only when the field is both invalid and enabled. So enabled and
        // invalid gives urTbarEdfiEnbl, enabled and valid gives urTbarEdfEnbl, and disabled gives
        // urTbarEdfDsbl whatever pInvalid is.
        StringBuffer buffer = new StringBuffer();
        buffer.append("urTbarEdf");
        if (pInvalid && pEnabled)
            buffer.append("i");
        if (pEnabled)
            buffer.append("Enbl");
        else
            buffer.append("Dsbl");
        TagRenderer.writeAttribute(_RESPONSEWRITER, "class", buffer, encode);

        value = null;

        // The input gets seven handler attributes in turn, each built the same way as the inner
        // span's onmouseup: change, blur, keydown, keyup, focus, mouseup and selectstart. Each
        // uses its own flag, so one handler's ';' decision never carries over to the next.
        boolean writeChange = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICCHANGE().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onchange=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICCHANGE().trim());
            writeChange = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICCHANGE().trim().endsWith(";");
            if (writeChange)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onchange",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE);
        }

        if (writeChange) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        value = null;

        // The blur handler has its own override value and follows the same ';' rule.
        boolean writeBlur = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICBLUR().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onblur=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICBLUR().trim());
            writeBlur = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICBLUR().trim().endsWith(";");
            if (writeBlur)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onblur",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR);
        }

        if (writeBlur) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        value = null;

        // The key handlers read separate override values, so keydown and keyup can be replaced on
        // their own.
        boolean writeKeyDown = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onkeydown=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim());
            writeKeyDown = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";");
            if (writeKeyDown)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onkeydown",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN);
        }

        if (writeKeyDown) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        value = null;

        boolean writeKeyUp = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICKEYUP().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onkeyup=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICKEYUP().trim());
            writeKeyUp = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICKEYUP().trim().endsWith(";");
            if (writeKeyUp)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onkeyup",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP);
        }

        if (writeKeyUp) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        value = null;

        // The focus handler follows the same ';' rule as the handlers before it.
        boolean writeFocus = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICFOCUS().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onfocus=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICFOCUS().trim());
            writeFocus = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICFOCUS().trim().endsWith(";");
            if (writeFocus)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onfocus",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS);
        }

        if (writeFocus) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        value = null;

        // The input reuses the HANDLECLICK value already used on the inner span, so a mouseup on
        // the input and one on its wrapper carry the same handler text.
        boolean writeInputMouseUp = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onmouseup=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
                                    .trim());
            writeInputMouseUp = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
            if (writeInputMouseUp)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onmouseup",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
        }

        if (writeInputMouseUp) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        value = null;

        // onselectstart is the last handler on the input and has its own override value.
        boolean writeSelectStart = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onselectstart=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICSELECTSTART()
                                    .trim());
            writeSelectStart = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";");
            if (writeSelectStart)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onselectstart",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART);
        }

        if (writeSelectStart) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        // The style goes after all event attributes and just before the tag is closed; it is
        // written only when a width was set.
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(_RESPONSEWRITER, "style",
                    _style_collector.toString(), encode);

        TagRenderer.writeTagRightChar(_RESPONSEWRITER);
        TagRenderer.writeEndTag(_RESPONSEWRITER, "input");

        // The button always gets disabled="true"; only its class follows pEnabled, with urEdfHlp
        // when enabled and urEdfHlpDsbl when not.
        TagRenderer.writeBeginTag(_RESPONSEWRITER, "button");

        _style_collector = new StringBuffer();

        value = null;
        value = String.valueOf(true);
        TagRenderer.writeAttribute(_RESPONSEWRITER, "disabled", value, encode);

        value = null;
        // margin-top is the button's only style, so the length check below always passes.
        value = "1px";
        _style_collector.append("margin-top:").append(value).append(";");

        if (pEnabled) {
            value = null;
            buffer = new StringBuffer();
            buffer.append("urTbarDynDdlHdl urEdfHlp");
            TagRenderer.writeAttribute(_RESPONSEWRITER, "class", buffer,
                    encode);
        } else {
            value = null;
            buffer = new StringBuffer();
            buffer.append("urTbarDynDdlHdl urEdfHlpDsbl");
            TagRenderer.writeAttribute(_RESPONSEWRITER, "class", buffer,
                    encode);
        }

        value = null;

        // This is the third use of the HANDLECLICK value, after the inner span and the input, so
        // all three elements share one mouseup handler text.
        boolean writeButtonMouseUp = true;
        if (pControl instanceof IToolbarDropDownDynamic
                && ((IToolbarDropDownDynamic) pControl)
                        .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
            _RESPONSEWRITER
                    .write(" onmouseup=\""
                            + ((IToolbarDropDownDynamic) pControl)
                                    .getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
                                    .trim());
            writeButtonMouseUp = !((IToolbarDropDownDynamic) pControl)
                    .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
            if (writeButtonMouseUp)
                _RESPONSEWRITER.write("(");
            else
                _RESPONSEWRITER.write("\"");
        } else {
            TagRenderer.writeEventBegin(_RESPONSEWRITER, "onmouseup",
                    ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
        }

        if (writeButtonMouseUp) {
            TagRenderer.writeEventParameter(_RESPONSEWRITER, pId, "", true);
            TagRenderer.writeEventParameter(_RESPONSEWRITER, "event", false);
            TagRenderer.writeEventEnd(_RESPONSEWRITER);
        }
        if (_style_collector.length() != 0)
            TagRenderer.writeAttribute(_RESPONSEWRITER, "style",
                    _style_collector.toString(), encode);

        TagRenderer.writeTagRightChar(_RESPONSEWRITER);
        TagRenderer.writeEndTag(_RESPONSEWRITER, "button");

        // This closes the inner pId-cnt span, which holds the input and the button.
        TagRenderer.writeEndTag(_RESPONSEWRITER, "span");

        // This closes the outer span opened at the start of the fragment, after the label span and
        // the inner span.
        TagRenderer.writeEndTag(_RESPONSEWRITER, "span");

    }

}
