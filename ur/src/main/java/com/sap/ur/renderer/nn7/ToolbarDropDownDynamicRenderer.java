/*
 * Turns a toolbar drop-down control into HTML written straight to the render manager's
 * PrintWriter. render casts the control, optionally brackets the output with marker comments, and
 * passes each control property to renderToolbarDropDownDynamicFragment. The fragment writes an
 * outer span carrying state attributes, an optional label, and an inner span holding a text input
 * and a button. Each client event either uses a script string taken from the control or a default
 * handler written through TagRenderer. Because attributes and tags go out in write order with no
 * buffering, each begin tag must be followed by its attributes, then writeTagRightChar, then its
 * content and end tag.
 */
package com.sap.ur.renderer.nn7;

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
 * <p>
 * Class ToolbarDropDownDynamicRenderer is the Renderer of control <code>ToolbarDropDownDynamic</code>
 * </p>
 * <p>
 * check the description of control for more details
 * </p>
 */
public class ToolbarDropDownDynamicRenderer extends AbstractRenderer {
    /**
     * <p>
     * Implementation of AbstractRenderer.render to render the control
     * </p>
     *
     * @param pElement
     * <p>
     * The control to be rendered
     * </p>
     * @param pRm
     * <p>
     * The renderer manager
     * </p>
     */
    @Override
    public void render(IControl pElement, IRenderManager pRm) {
        // cast the component to ToolbarDropDownDynamic
        IToolbarDropDownDynamic pControl = (IToolbarDropDownDynamic) pElement;
        // get the Writer instance from renderer manager
        PrintWriter out = pRm.getWriter();
        // Strips the package from the runtime class name for the marker comment, e.g. "a.b.Foo"
        // has its last dot at index 3, so position is 4 and the result is "Foo"; with no dot,
        // lastIndexOf gives -1, position becomes 0 and the whole name is kept.
        String className = pElement.getClass().getName();
        int position = className.lastIndexOf('.') + 1;
        className = className.substring(position);
        // The flag is read once so that the opening marker and the closing marker written after
        // the fragment are always paired.
        boolean control_marking = pRm.getRenderContext().getIsControlMarkingEnabled();
        if (control_marking) {
            out.print(new StringBuffer().append("<!--URC:").append(className).append("-->").toString());
        }
        // The rendering Method is called by passing the function parameters like
        // rendermanager,control,id,size,tooltip,width,value,enabled,invalid,showlabel,labeltext,hashowalwaysstate,show,textDirection
        renderToolbarDropDownDynamicFragment(pRm, pControl, pControl.getId(), pControl.getSize(), pControl.getTooltip(),
                pControl.getWidth(), pControl.getValue(), pControl.getEnabled(), pControl.getInvalid(),
                pControl.getShowLabel(), pControl.getLabelText(), pControl.getHasShowAlwaysState(), pControl.getShow(),
                pControl.getTextDirection());
        // Written only when the opening marker was written, so the pair wraps exactly the
        // fragment's output.
        if (control_marking) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * This function contains main html code of this renderer
     */
    public void renderToolbarDropDownDynamicFragment(IRenderManager pRm, IControl pControl, String pId,
            DropDownListBoxSize pSize, String pTooltip, String pWidth, String pValue, boolean pEnabled, boolean pInvalid,
            boolean pShowLabel, String pLabelText, boolean pHasShowAlwaysState, boolean pShow,
            ForcedTextDirection pTextDirection) {
        // The system object supplies the accessibility (508) and right-to-left flags that decide
        // the title and dir attributes below.
        ISystem pSystem = pRm.getSystemObject();
        PrintWriter out = pRm.getWriter();
        // sb collects the inline style declarations of whichever element is being written; it is
        // replaced before each element so declarations never carry over.
        StringBuffer sb = new StringBuffer();
        // All attributes here are written with encoding off except the input's value attribute,
        // which passes true explicitly.
        boolean encode = false;
        // begin rendering of 'span'
        TagRenderer.writeBeginTag(out, "span");
        // The outer span's style always starts with white-space:nowrap, so the length check before
        // its style attribute is always true.
        sb = new StringBuffer();
        String value = "nowrap";
        sb.append("white-space:").append(value).append(";");
        // if Is508 is set do the following
        if (pSystem.getIs508()) {
            value = pTooltip;
            // writes the attribute title
            TagRenderer.writeAttribute(out, "title", value, encode);
        } else
            // Else do the following
            {
                value = pTooltip;
                if (!"".equals(value)) {
                    // writes the attribute title
                    TagRenderer.writeAttribute(out, "title", value, encode);
                }
            }
        // The id attribute is left out when the id is the empty string.
        value = pId;
        if (!"".equals(value)) {
            // writes the attribute id
            TagRenderer.writeAttribute(out, "id", value, encode);
        }
        value = "ToolbarDropDownDynamic";
        // writes the attribute ct
        TagRenderer.writeAttribute(out, "ct", value, encode);
        // The show attribute mirrors pShow; when hidden, display:none is also added, giving a
        // style of "white-space:nowrap;display:none;".
        if (pShow) {
            value = "true";
            // writes the attribute show
            TagRenderer.writeAttribute(out, "show", value, encode);
        } else {
            value = "false";
            TagRenderer.writeAttribute(out, "show", value, encode);
            value = "none";
            sb.append("display:").append(value).append(";");
        }
        // cancollapse is written as the inverse of pHasShowAlwaysState: "false" when that state
        // exists, "true" otherwise.
        if (pHasShowAlwaysState) {
            value = "false";
            // writes the attribute cancollapse
            TagRenderer.writeAttribute(out, "cancollapse", value, encode);
        } else {
            value = "true";
            TagRenderer.writeAttribute(out, "cancollapse", value, encode);
        }
        if (sb.length() != 0) {
            TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
        }
        // end tag "<span"
        TagRenderer.writeTagRightChar(out);
        // The label block is written only when pShowLabel is set and is fully closed before the
        // inner span starts.
        if (pShowLabel) {
            // begin rendering of 'span'
            TagRenderer.writeBeginTag(out, "span");
            value = "urTbarItmLbl";
            TagRenderer.writeAttribute(out, "class", value, encode);
            // end tag "<span"
            TagRenderer.writeTagRightChar(out);
            // begin rendering of 'label'
            TagRenderer.writeBeginTag(out, "label");
            // The label class is urTbarLbl when enabled and urTbarLblDsbl when disabled.
            sb = new StringBuffer();
            sb.append("urTbarLbl");
            if (!pEnabled) {
                sb.append("Dsbl");
            }
            TagRenderer.writeAttribute(out, "class", sb, encode);
            // The for attribute points at the input's id, built the same way below, e.g. id "tb1"
            // gives "tb1-in" in both places.
            value = new StringBuffer().append(pId).append("-in").toString();
            // writes the attribute for
            TagRenderer.writeAttribute(out, "for", value, encode);
            // end tag "<label"
            TagRenderer.writeTagRightChar(out);
            // write the label text
            out.write(escapeText(String.valueOf(pLabelText)));
            TagRenderer.writeEndTag(out, "label");
            TagRenderer.writeEndTag(out, "span");
        }
        // begin rendering of 'span'
        TagRenderer.writeBeginTag(out, "span");
        // New style buffer for the inner span; it again always holds white-space:nowrap.
        sb = new StringBuffer();
        value = "nowrap";
        sb.append("white-space:").append(value).append(";");
        value = new StringBuffer().append(pId).append("-cnt").toString();
        // Comparing with the bare suffix means the id attribute is skipped exactly when pId is
        // empty.
        if (!"-cnt".equals(value)) {
            TagRenderer.writeAttribute(out, "id", value, encode);
        }
        value = pTooltip;
        if (!"".equals(value)) {
            // writes the attribute title
            TagRenderer.writeAttribute(out, "title", value, encode);
        }
        value = "urDynDdlWhlSml";
        // writes the attribute class
        TagRenderer.writeAttribute(out, "class", value, encode);
        // Event wiring pattern used for every handler below: when the control returns a non-blank
        // script, it is written after onmouseup=". A script without a trailing semicolon is
        // treated as a function name, so "(" is written and the default parameters and
        // writeEventEnd complete the call, e.g. "myClick" yields a call myClick(...). A script
        // ending in ";" is closed with a quote and gets no parameters. With a blank script,
        // writeEventBegin writes the default handler for the ClientEvent and the flag stays true
        // so the parameters follow.
        boolean defaultEventHandler;
        // links the javascript code
        defaultEventHandler = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
            out.write(new StringBuffer().append(" onmouseup=\"").append(
                            (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim())).toString());
            defaultEventHandler = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
                            .trim().endsWith(";"));
            if (defaultEventHandler) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
        }
        if (defaultEventHandler) {
            // The parameters are the control id and the browser event object, then writeEventEnd
            // closes the handler.
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // Always true here because the buffer holds white-space:nowrap.
        if (sb.length() != 0) {
            TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
        }
        // end tag "<span"
        TagRenderer.writeTagRightChar(out);
        // begin rendering of 'input'
        TagRenderer.writeBeginTag(out, "input");
        // writes the attribute type
        TagRenderer.writeAttribute(out, "type", "text", encode);
        // The input's style buffer starts empty and only gains a width, so the input gets no style
        // attribute when pWidth is empty.
        sb = new StringBuffer();
        value = new StringBuffer().append(pId).append("-in").toString();
        // As with the span, the input id is written only when pId is not empty.
        if (!"-in".equals(value)) {
            TagRenderer.writeAttribute(out, "id", value, encode);
        }
        value = pValue;
        // writes the attribute value.
        TagRenderer.writeAttribute(out, "value", value, true);
        value = pTooltip;
        if (!"".equals(value)) {
            // writes the attribute title
            TagRenderer.writeAttribute(out, "title", value, encode);
        }
        // dir is written only when the forced direction differs from the page direction: LTR on an
        // RTL page writes dir="ltr", RTL on an LTR page writes dir="rtl", and every other
        // combination writes nothing.
        if (pTextDirection == ForcedTextDirection.LTR) {
            if (pSystem.getIsRTL()) {
                value = "ltr";
                // writes the attribute dir
                TagRenderer.writeAttribute(out, "dir", value, encode);
            }
        } else if (pTextDirection == ForcedTextDirection.RTL) {
            if (!pSystem.getIsRTL()) {
                value = "rtl";
                TagRenderer.writeAttribute(out, "dir", value, encode);
            }
        }
        value = pWidth;
        if (!"".equals(value)) {
            sb.append("width:").append(value).append(";");   
        }
        // The class is built from parts: enabled and valid gives urTbarEdfEnbl, enabled and
        // invalid gives urTbarEdfiEnbl, and disabled gives urTbarEdfDsbl whatever pInvalid is.
        StringBuffer cls = new StringBuffer();
        cls.append("urTbarEdf");
        if (pInvalid && pEnabled) {
            cls.append("i");
        }
        if (pEnabled) {
            cls.append("Enbl");
        } else {
            cls.append("Dsbl");
        }
        TagRenderer.writeAttribute(out, "class", cls, encode);
        // The input's change handler follows the same custom-script-or-default pattern as the
        // inner span's mouseup handler.
        boolean defaultEventHandler2;
        // links the javascript code
        defaultEventHandler2 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICCHANGE().trim().length() != 0) {
            out.write(new StringBuffer().append(" onchange=\"").append(
                            (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim())).toString());
            defaultEventHandler2 = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim()
                            .endsWith(";"));
            if (defaultEventHandler2) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE);
        }
        if (defaultEventHandler2) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // Blur handler, same pattern; each handler has its own flag so one custom script with a
        // semicolon does not suppress another handler's parameters.
        boolean defaultEventHandler3;
        // links the javascript code
        defaultEventHandler3 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICBLUR().trim().length() != 0) {
            out.write(new StringBuffer().append(" onblur=\"").append(
                            (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim())).toString());
            defaultEventHandler3 = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim()
                            .endsWith(";"));
            if (defaultEventHandler3) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR);
        }
        if (defaultEventHandler3) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // Keydown handler, same pattern.
        boolean defaultEventHandler4;
        // links the javascript code
        defaultEventHandler4 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().length() != 0) {
            out.write(new StringBuffer().append(" onkeydown=\"").append(
                            (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim())).toString());
            defaultEventHandler4 = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN()
                            .trim().endsWith(";"));
            if (defaultEventHandler4) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN);
        }
        if (defaultEventHandler4) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // Keyup handler, same pattern.
        boolean defaultEventHandler5;
        // links the javascript code
        defaultEventHandler5 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICKEYUP().trim().length() != 0) {
            out.write(new StringBuffer().append(" onkeyup=\"").append(
                            (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim())).toString());
            defaultEventHandler5 = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim()
                            .endsWith(";"));
            if (defaultEventHandler5) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP);
        }
        if (defaultEventHandler5) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // Focus handler, same pattern.
        boolean defaultEventHandler6;
        // links the javascript code
        defaultEventHandler6 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICFOCUS().trim().length() != 0) {
            out.write(new StringBuffer().append(" onfocus=\"").append(
                            (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim())).toString());
            defaultEventHandler6 = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim()
                            .endsWith(";"));
            if (defaultEventHandler6) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS);
        }
        if (defaultEventHandler6) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // The input gets its own onmouseup, built from the same click script as the inner span's
        // handler.
        boolean defaultEventHandler7;
        // links the javascript code
        defaultEventHandler7 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
            out.write(new StringBuffer().append(" onmouseup=\"").append(
                            (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim())).toString());
            defaultEventHandler7 = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
                            .trim().endsWith(";"));
            if (defaultEventHandler7) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
        }
        if (defaultEventHandler7) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // Selectstart handler, same pattern, using the control's select-start script.
        boolean defaultEventHandler8;
        // links the javascript code
        defaultEventHandler8 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl)
                .getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().length() != 0) {
            out.write(new StringBuffer().append(" onselectstart=\"").append(
                    (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim())).toString());
            defaultEventHandler8 = !(((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART()
                            .trim().endsWith(";"));
            if (defaultEventHandler8) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } // end if
        else {
            TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART);
        }
        if (defaultEventHandler8) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // Writes the width style only when a width was appended above.
        if (sb.length() != 0) {
            TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
        }
        // end tag "<input"
        TagRenderer.writeTagRightChar(out);
        // end tag "</input>"
        TagRenderer.writeEndTag(out, "input");
        // begin rendering of 'button'
        TagRenderer.writeBeginTag(out, "button");
        // Fresh style buffer for the button; it always gets a margin-top, so its style attribute
        // is always written.
        sb = new StringBuffer();
        // The disabled attribute is written with the value "true" in every case, independent of
        // pEnabled.
        value = String.valueOf(true);
        // writes the attribute disabled
        TagRenderer.writeAttribute(out, "disabled", value, encode);
        value = "1px";
        sb.append("margin-top:").append(value).append(";");
        // The button class differs only in its second token: urEdfHlp when enabled, urEdfHlpDsbl
        // when disabled.
        if (pEnabled) {
            StringBuffer buttonCls = new StringBuffer();
            buttonCls.append("urTbarDynDdlHdl urEdfHlp");
            TagRenderer.writeAttribute(out, "class", buttonCls, encode);
        } else
            {
                StringBuffer buttonCls = new StringBuffer();
                buttonCls.append("urTbarDynDdlHdl urEdfHlpDsbl");
                TagRenderer.writeAttribute(out, "class", buttonCls, encode);
            }
        // The button's mouseup handler again uses the click script with the same custom-or-default
        // pattern.
        boolean defaultEventHandler9;
        // links the javascript code
        defaultEventHandler9 = true;
        if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
            out.write(new StringBuffer().append(" onmouseup=\"").append(
                    (((IToolbarDropDownDynamic)pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim())).toString());
            defaultEventHandler9 = !(((IToolbarDropDownDynamic)pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";"));
            if(defaultEventHandler9){
                out.write("(");   
            }
            else {
                out.write("\"");   
            }
        } // end if
        else { 
            TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);   
        }            
        if(defaultEventHandler9) {
            TagRenderer.writeEventParameter(out, pId, "", true);   
            TagRenderer.writeEventParameter(out, "event", false);   
            TagRenderer.writeEventEnd(out);   
        }
        // Always true because margin-top was appended above.
        if (sb.length() != 0) {
            TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
        }
        // end tag "<button"
        TagRenderer.writeTagRightChar(out);
        // end tag "</button>"
        TagRenderer.writeEndTag(out, "button");
        // end tag "</span>"
        TagRenderer.writeEndTag(out, "span");
        // end tag "</span>"
        TagRenderer.writeEndTag(out, "span");
    }

    /**
     * Replaces the five HTML-special characters with entities and copies all other characters
     * unchanged. For example a<b becomes a&lt;b.
     */
    private static String escapeText(String text) {
        // Capacity starts at the input length; escaped entities only make the result longer, so
        // the builder may grow. The text must not be null, since length() is called on it
        // directly.
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character is matched once: the five listed characters become entities and every
            // other character, including non-ASCII ones, is appended as is, e.g. "x&y" becomes
            // "x&amp;y".
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                default: result.append(c);
            }
        }
        // An empty input returns an empty string because the loop body never runs.
        return result.toString();
    }
}
