/*
 * Writes the HTML for a message bar: an outer div holding a one-row table with an icon cell and a
 * text cell. The div's class, inline style and optional click and keydown handlers depend on the
 * message type, visibility and connected control. render reads the properties from the IMessageBar
 * and hands them to renderMessageBarFragment, wrapping its output in URC comment markers when the
 * render context enables control marking. The fragment method writes straight to the manager's
 * PrintWriter in document order, so each attribute must be written after its tag is begun and
 * before writeTagRightChar closes the start tag.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMessageBar;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.MessageBarRulerDisplay;
import com.sap.ur.enumerations.MessageType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class MessageBarRenderer extends AbstractRenderer {

    public MessageBarRenderer() {
    }

    public void render(IControl element, IRenderManager manager) {
        IMessageBar pControl = (IMessageBar) element;
        PrintWriter out = manager.getWriter();

        // The simple class name goes into the marker comment; for a class with no package
        // lastIndexOf returns -1, so substring(0) keeps the whole name.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<\u0021--URC:" + name + "-->");
        }

        renderMessageBarFragment(manager, pControl, pControl.getId(), pControl.getText(), pControl.getType(), pControl
                .getRulerDisplay(), pControl.getVisibility(), pControl.getConnectedControlId(), pControl.getTooltip());

        if (markControls) {
            out.print("<\u0021--/URC-->");
        }
    }

    /**
     * Values are passed separately instead of read from pControl, so a caller can render the
     * fragment with values other than the control's own; pControl is used only to look up a custom
     * click script when it is an IMessageBar.
     */
    public void renderMessageBarFragment(IRenderManager manager, IControl pControl, String pId, String pText,
            MessageType pType, MessageBarRulerDisplay pRulerDisplay, Visibility pVisibility, String pConnectedControlId,
            String pTooltip) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        String attrName;
        String attrValue;
        StringBuffer strBuf = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "div");
        //generate class and style

        strBuf = new StringBuffer();

        // Style declarations collect in strBuf and are written as one style attribute after the
        // class and id; BLANK keeps the bar's space but hides it, giving visibility:hidden;.
        if (pVisibility == Visibility.BLANK) {
            attrValue = "hidden";
            strBuf.append("visibility:").append(attrValue).append(";");
        }

        // A NONE message keeps the standard class but gets display:none, so with BLANK visibility
        // the style becomes visibility:hidden;display:none;, and no handlers are written.
        if (pType == MessageType.NONE) {
            StringBuffer clBuf = new StringBuffer();
            clBuf.append("urMsgBarStd");

            TagRenderer.writeAttribute(out, "class", clBuf, encode);

            attrValue = "none";
            strBuf.append("display:").append(attrValue).append(";");
        } else {
            // The pointer cursor and both handlers are written only when a connected control id is
            // given; the id is compared with equals, so it must be non-null here.
            if (!pConnectedControlId.equals("")) {
                attrValue = "hand";
                strBuf.append("cursor:").append(attrValue).append(";");

                boolean writeParameter = true;
                // A non-blank MESSAGEBARCLICK string replaces the default client event and its
                // trimmed text starts the onclick value. If it already ends with a semicolon the
                // attribute is closed at once and no arguments follow; otherwise an opening
                // parenthesis is written and the shared argument list below completes the call.
                if ((pControl instanceof IMessageBar) && (((IMessageBar) pControl).getMESSAGEBARCLICK().trim().length() != 0)) {
                    out.write(" onclick=\"" + ((IMessageBar) pControl).getMESSAGEBARCLICK().trim());
                    writeParameter = !((IMessageBar) pControl).getMESSAGEBARCLICK().trim().endsWith(";");
                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.MESSAGEBARCLICK);
                }

                // Arguments are the bar id, the connected control id and the browser event object,
                // in that order, and writeEventEnd closes the call and the attribute; on the
                // default path writeEventBegin has already opened it.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                //write the same client event for keyboard activation
                boolean writeParameter1 = true;
                // The keydown handler repeats the onclick logic with the same script and
                // arguments, so keyboard activation raises the same event as a click; a change to
                // one branch needs the matching change in the other.
                if ((pControl instanceof IMessageBar) && (((IMessageBar) pControl).getMESSAGEBARCLICK().trim().length() != 0)) {
                    out.write(" onkeydown=\"" + ((IMessageBar) pControl).getMESSAGEBARCLICK().trim());
                    writeParameter1 = !((IMessageBar) pControl).getMESSAGEBARCLICK().trim().endsWith(";");
                    if (writeParameter1) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MESSAGEBARCLICK);
                }
                if (writeParameter1) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            // Class is urMsgBar plus Err for ERROR and Std for every other type, plus Top or Btm
            // for the ruler, e.g. ERROR with TOP gives urMsgBarErrTop, and WARNING with neither
            // ruler value gives urMsgBarStd.
            StringBuffer clBuf = new StringBuffer();
            clBuf.append("urMsgBar");
            if (pType == MessageType.ERROR) {
                clBuf.append("Err");
            } else {
                clBuf.append("Std");
            }

            if (pRulerDisplay == MessageBarRulerDisplay.TOP) {
                clBuf.append("Top");
            }

            if (pRulerDisplay == MessageBarRulerDisplay.BOTTOM) {
                clBuf.append("Btm");
            }

            TagRenderer.writeAttribute(out, "class", clBuf, encode);
        }

        // generate the ID
        attrName = "id";
        attrValue = pId;
        // An empty id writes no id attribute; the derived -img and -txt ids below are skipped in
        // the same case.
        if (!"".equals(attrValue)) {
            TagRenderer.writeAttribute(out, attrName, attrValue, encode);
        }
        //generate ct
        attrName = "ct";
        attrValue = "MB";
        TagRenderer.writeAttribute(out, attrName, attrValue, encode);

        //write style attribute if style buffer length !=0 
        if (strBuf.length() != 0) {
            // The style attribute is left out entirely when no visibility, display or cursor
            // declaration was collected.
            TagRenderer.writeAttribute(out, "style", strBuf.toString(), encode);
        }

        // Closes the div start tag, so every div attribute must be written above this call.
        TagRenderer.writeTagRightChar(out);

        // A table with no padding, spacing or border places the icon and the text side by side in
        // one row.
        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        //generating the image 
        TagRenderer.writeBeginTag(out, "td");
        attrName = "class";
        attrValue = "urTxtStd";
        TagRenderer.writeAttribute(out, attrName, attrValue, encode);
        // valign=top keeps the icon at the top of its cell when the text cell is taller.
        attrValue = "top";
        TagRenderer.writeAttribute(out, "valign", attrValue, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "span");
        //Generating the ID
        attrName = "id";
        attrValue = pId + "-img";
        if (!"-img".equals(attrValue)) {
            TagRenderer.writeAttribute(out, attrName, attrValue, encode);
        }
        TagRenderer.writeTagRightChar(out);

        // TEXT messages get an empty icon span with no img tag.
        if (pType == MessageType.TEXT) {
            attrValue = "none";
            strBuf.append("display:").append(attrValue).append(";");
        } else {
            TagRenderer.writeBeginTag(out, "img");

            attrName = "width";
            attrValue = "12";
            TagRenderer.writeAttribute(out, attrName, attrValue, encode);

            attrName = "height";
            attrValue = "12";
            TagRenderer.writeAttribute(out, attrName, attrValue, encode);

            attrName = "class";
            // Every icon gets the class urMsgBarImgOk whatever the type; only src differs.
            attrValue = "urMsgBarImgOk";
            StringBuffer clBuf = new StringBuffer();
            clBuf.append(attrValue);
            TagRenderer.writeAttribute(out, attrName, clBuf, encode);

            // The icon file is picked by type under the theme's style path, e.g. WARNING gives the
            // stylePath followed by /common/statusicons/msg/ico12_msg_warning.gif; NONE, which
            // also reaches this branch, and any other unmatched type get an img tag without src.
            if (pType == MessageType.ERROR) {
                attrName = "src";
                attrValue = pSystem.getStylePath() + "/common/statusicons/msg/ico12_msg_error.gif";
                TagRenderer.writeAttribute(out, attrName, attrValue, encode);
            } else if (pType == MessageType.OK) {
                attrName = "src";
                attrValue = pSystem.getStylePath() + "/common/statusicons/msg/ico12_msg_success.gif";
                TagRenderer.writeAttribute(out, attrName, attrValue, encode);
            } else if (pType == MessageType.STOP) {
                attrName = "src";
                attrValue = pSystem.getStylePath() + "/common/statusicons/msg/ico12_msg_stop.gif";
                TagRenderer.writeAttribute(out, attrName, attrValue, encode);
            } else if (pType == MessageType.WARNING) {
                attrName = "src";
                attrValue = pSystem.getStylePath() + "/common/statusicons/msg/ico12_msg_warning.gif";
                TagRenderer.writeAttribute(out, attrName, attrValue, encode);
            } else if (pType == MessageType.LOADING) {
                attrName = "src";
                attrValue = pSystem.getStylePath() + "/common/statusicons/msg/ico12_msg_loading.gif";
                TagRenderer.writeAttribute(out, attrName, attrValue, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
        }
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "td");
        //end of image  

        //generating the text
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "span");
        //generating the ID
        attrName = "id";
        attrValue = pId + "-txt";
        if (!"-txt".equals(attrValue)) {
            TagRenderer.writeAttribute(out, attrName, attrValue, encode);
        }

        attrName = "class";
        attrValue = "urTxtStd";
        TagRenderer.writeAttribute(out, attrName, attrValue, encode);
        TagRenderer.writeTagRightChar(out);
        // String.valueOf turns a null text into the string "null", and escapeText encodes HTML
        // special characters so the message shows as literal text.
        out.write(escapeText(String.valueOf(pText)));
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "td");
        //end of text   

        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
        TagRenderer.writeEndTag(out, "div");
    }

    /**
     * Escapes the five HTML special characters so the text cannot open tags or end a quoted
     * attribute, e.g. "a<b" becomes "a&lt;b". It is never given null here, because its only caller
     * passes String.valueOf.
     */
    private static String escapeText(String text) {
        // Capacity starts at the input length and grows as entities lengthen the result, e.g. a<b
        // with 3 characters becomes a&lt;b with 6.
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
