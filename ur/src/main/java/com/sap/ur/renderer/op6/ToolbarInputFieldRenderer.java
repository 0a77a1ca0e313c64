/*
 * Writes the HTML for a toolbar input field to the render manager's writer. render optionally
 * brackets the output with control-marker comments and passes every control property to
 * renderToolbarInputFieldFragment. The fragment writes, in order: an outer wrapper span, an
 * optional label span, an item span, an inner span that sets the font size, and the input element.
 * The system object from the manager decides text direction, alignment and tab handling.
 * Attributes are collected per tag and the tags are closed in reverse order, so the writes must
 * keep their sequence.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarInputField;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/** 
  *  Renders a toolbar input field with an optional label.
  */
public class ToolbarInputFieldRenderer extends AbstractRenderer {

    public void render(IControl element, IRenderManager manager) {
        IToolbarInputField pControl = (IToolbarInputField)element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Gives the simple class name used in the marker; a name without a dot is kept whole
        // because lastIndexOf returns -1.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        renderToolbarInputFieldFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getMaxLength(), pControl.getLength(), pControl.getEnabled(), pControl.getWidth(), pControl.getTooltip(), pControl.getValue(), pControl.getInvalid(), pControl.getShowLabel(), pControl.getLabelText(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getAlign(), pControl.getTextDirection(), pControl.getVisibility(), pControl.getReadonly(), pControl.getPasswordField(), pControl.getShowHelp(), pControl.getFieldHelp());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Reads the control itself only for a custom change-handler string. Everything else comes from
     * the parameters, and the system object supplies the RTL and 508 flags.
     */
    public void renderToolbarInputFieldFragment(IRenderManager manager, IControl pControl, String pId, String pName, int pMaxLength, int pLength, boolean pEnabled, String pWidth, String pTooltip, String pValue, boolean pInvalid, boolean pShowLabel, String pLabelText, boolean pHasShowAlwaysState, boolean pShow, HorizontalAlign pAlign, ForcedTextDirection pTextDirection, Visibility pVisibility, boolean pReadonly, boolean pPasswordField, boolean pShowHelp, InputFieldFieldHelp pFieldHelp) {
        ISystem  pSystem = manager.getSystemObject();
        PrintWriter out  = manager.getWriter();
        StringBuffer pStyle = new StringBuffer();
        String tmp;
        StringBuffer tmpBuffer;
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "span");
        pStyle = new StringBuffer();
        tmp = "nowrap";
        pStyle.append("white-space:").append(tmp).append(";");
        if (pVisibility == Visibility.BLANK) {
            tmp = "hidden";
            pStyle.append("visibility:").append(tmp).append(";");
        }
        tmp = pId + "-r";
        // The wrapper id is left out only when pId is empty, since tmp is then exactly "-r".
        if (!"-r".equals(tmp)) {
            TagRenderer.writeAttribute(out, "id", tmp, encode);
        }
        if (pShow) {
            tmp = "true";
            TagRenderer.writeAttribute(out, "show", tmp, encode);
        } else {
            tmp = "false";
            TagRenderer.writeAttribute(out, "show", tmp, encode);
            tmp = "none";
            // When hidden, the wrapper keeps show="false" and gets display:none in its style.
            pStyle.append("display:").append(tmp).append(";");
        }
        if (pHasShowAlwaysState) {
            tmp = "false";
            TagRenderer.writeAttribute(out, "cancollapse", tmp, encode);
        } else {
            tmp = "true";
            TagRenderer.writeAttribute(out, "cancollapse", tmp, encode);
        }
        if (pStyle.length() != 0) {
            TagRenderer.writeAttribute(out, "style", pStyle.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        if (pShowLabel) {
            TagRenderer.writeBeginTag(out, "span");
            tmp = "urTbarItmLbl";
            TagRenderer.writeAttribute(out, "class", tmp, encode);
            // The tooltip is repeated as a title on the label span, the item span and the input,
            // and each time only when it is non-empty.
            tmp = pTooltip;
            if (!"".equals(tmp)) {
                TagRenderer.writeAttribute(out, "title", tmp, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "label");
            // Suffixes are appended in a fixed order, so an invalid, disabled field gets the label
            // class "urTbarLblInvDsbl".
            tmpBuffer = new StringBuffer();
            tmpBuffer.append("urTbarLbl");
            if (pInvalid)
                tmpBuffer.append("Inv");
            if (!pEnabled)
                tmpBuffer.append("Dsbl");
            TagRenderer.writeAttribute(out, "class", tmpBuffer, encode);
            tmp = pId;
            TagRenderer.writeAttribute(out, "f", tmp, encode);
            TagRenderer.writeTagRightChar(out);
            writeText(out, String.valueOf(pLabelText));
            TagRenderer.writeEndTag(out, "label");
            TagRenderer.writeEndTag(out, "span");
        }
        TagRenderer.writeBeginTag(out, "span");
        tmp = "urTbarItm";
        TagRenderer.writeAttribute(out, "class", tmp, encode);
        tmp = pTooltip;
        if (!"".equals(tmp)) {
            TagRenderer.writeAttribute(out, "title", tmp, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "span");
        // This inner span always gets font-size:1em.
        pStyle = new StringBuffer();
        tmp = "1em";
        pStyle.append("font-size:").append(tmp).append(";");
        if (pStyle.length() != 0) {
            TagRenderer.writeAttribute(out, "style", pStyle.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "input");
        // The input's style starts empty and gains only text-align and width, so it can stay
        // empty, which is why the length check before writing it matters here.
        pStyle = new StringBuffer();
        tmp = "InputField";
        TagRenderer.writeAttribute(out, "ct", tmp, encode);
        // f4 is "true" only when help is shown and the field help is F4LOOKUP; every other
        // combination writes "false".
        tmp = String.valueOf(pShowHelp && pFieldHelp == InputFieldFieldHelp.F4LOOKUP);
        TagRenderer.writeAttribute(out, "f4", tmp, encode);
        {
            // dir is written only when the forced direction differs from the system direction.
            // Forcing LTR on an RTL system gives dir="ltr"; forcing LTR on an LTR system writes
            // nothing.
            if (pTextDirection == ForcedTextDirection.LTR) {
                if (pSystem.getIsRTL()) {
                    tmp = "ltr";
                    TagRenderer.writeAttribute(out, "dir", tmp, encode);
                }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()) {
                    tmp = "rtl";
                    TagRenderer.writeAttribute(out, "dir", tmp, encode);
                }
            }
            // ENDOFLINE uses the forced direction when there is one (LTR gives right, RTL gives
            // left) and otherwise the system direction (RTL gives left, LTR gives right). For
            // example, no forced direction on an LTR system gives text-align:right.
            if (pAlign == HorizontalAlign.ENDOFLINE) {
                if (pTextDirection == ForcedTextDirection.LTR) {
                    tmp = "right";
                    pStyle.append("text-align:").append(tmp).append(";");
                } else if (pTextDirection == ForcedTextDirection.RTL) {
                    tmp = "left";
                    pStyle.append("text-align:").append(tmp).append(";");
                } else {
                    if (pSystem.getIsRTL()) {
                        tmp = "left";
                        pStyle.append("text-align:").append(tmp).append(";");
                    } else {
                        tmp = "right";
                        pStyle.append("text-align:").append(tmp).append(";");
                    }
                }
            } else if (pAlign == HorizontalAlign.RIGHT) {
                if (pSystem.getIsRTL()) {
                    if (pTextDirection == ForcedTextDirection.LTR) {
                        tmp = "right";
                        pStyle.append("text-align:").append(tmp).append(";");
                    }
                } else {
                    tmp = "right";
                    pStyle.append("text-align:").append(tmp).append(";");
                }
            } else if (pAlign == HorizontalAlign.CENTER) {
                tmp = "center";
                pStyle.append("text-align:").append(tmp).append(";");
            } else if (pAlign == HorizontalAlign.FORCEDLEFT) {
                if (pSystem.getIsRTL()) {
                    tmp = "left";
                    pStyle.append("text-align:").append(tmp).append(";");
                } else {
                    if (pTextDirection == ForcedTextDirection.RTL) {
                        tmp = "left";
                        pStyle.append("text-align:").append(tmp).append(";");
                    }
                }
            }
        }
        tmp = pId;
        if (!"".equals(tmp)) {
            TagRenderer.writeAttribute(out, "id", tmp, encode);
        }
        tmp = "ToolbarInputField";
        TagRenderer.writeAttribute(out, "ct", tmp, encode);
        tmp = pName;
        if (!"".equals(tmp)) {
            TagRenderer.writeAttribute(out, "name", tmp, encode);
        }
        // maxlength is left out when it is 0, and size is left out when it is 20. Comparing the
        // strings gives the same result as comparing the ints, so a length of 30 writes size="30".
        tmp = String.valueOf(pMaxLength);
        if (!String.valueOf(0).equals(tmp)) {
            TagRenderer.writeAttribute(out, "maxlength", tmp, encode);
        }
        tmp = String.valueOf(pLength);
        if (!String.valueOf(20).equals(tmp)) {
            TagRenderer.writeAttribute(out, "size", tmp, encode);
        }
        tmp = pValue;
        // value is always written, even when it is empty.
        TagRenderer.writeAttribute(out, "value", tmp, encode);
        // type is written only for password fields; otherwise the input has no type attribute and
        // stays a text box.
        if (pPasswordField) {
            tmp = "Password";
            TagRenderer.writeAttribute(out, "type", tmp, encode);
        }
        // st is "", "d", "r" or "dr", depending on the disabled and readonly flags, and it is
        // written even when empty.
        tmpBuffer = new StringBuffer();
        if (!pEnabled)
            tmpBuffer.append("d");
        if (pReadonly)
            tmpBuffer.append("r");
        TagRenderer.writeAttribute(out, "st", tmpBuffer, encode);
        tmp = pTooltip;
        if (!"".equals(tmp)) {
            TagRenderer.writeAttribute(out, "title", tmp, encode);
        }
        // Disabled takes precedence over readonly, and invalid counts only for an enabled,
        // editable field, which then gets "urTbarEdfiEnbl" instead of "urTbarEdfEnbl".
        tmpBuffer = new StringBuffer();
        if (!pEnabled) {
            tmpBuffer.append("urTbarEdfDsbl");
        } else if (pReadonly) {
            tmpBuffer.append("urTbarEdfRo");
        } else {
            tmpBuffer.append("urTbarEdf");
            if (pInvalid)
                tmpBuffer.append("i");
            tmpBuffer.append("Enbl");
        }
        TagRenderer.writeAttribute(out, "class", tmpBuffer, encode);
        tmp = pWidth;
        if (!"".equals(tmp)) {
            pStyle.append("width:").append(tmp).append(";");
        }
        // A disabled field is marked readonly, not disabled, and is taken out of the tab order
        // with tabindex and ti of -1 unless the 508 flag is set. A field that is only readonly
        // keeps its tab stop.
        if (!pEnabled) {
            tmp = "";
            TagRenderer.writeAttribute(out, "readonly", tmp, encode);
            if (!pSystem.getIs508()) {
                tmp = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", tmp, encode);
                tmp = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", tmp, encode);
            }
        } else if (pReadonly) {
            tmp = "";
            TagRenderer.writeAttribute(out, "readonly", tmp, encode);
        }
        // Same custom-handler pattern as for drop-downs: a handler string ending in ";" is written
        // as is, and one without it gets "(" plus the id and event parameters. Here onchange is
        // written whether or not the field is enabled.
        boolean hasEventListener = true;
        if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim().length() != 0) {
            out.write(" onchange=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim());
            hasEventListener = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim().endsWith(";");
            if (hasEventListener) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARINPUTFIELDCHANGE);
        }
        if (hasEventListener) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        if (pStyle.length() != 0) {
            TagRenderer.writeAttribute(out, "style", pStyle.toString(), encode);
        }
        // Closes the input, then the font-size span, the item span and the outer span.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "input");
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Escapes the five HTML-special characters as entities; in this class it is used only for the
     * label text.
     */
    private static void writeText(PrintWriter out, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.write("&amp;"); break;
                case '<': out.write("&lt;"); break;
                case '>': out.write("&gt;"); break;
                case '"': out.write("&quot;"); break;
                case '\'': out.write("&#39;"); break;
                default: out.write(c);
            }
        }
    }

}
