/*
 * Renders a text edit control as one textarea element for the ie5 renderer set. render casts the
 * control to ITextEdit, optionally brackets the output with control-marking comments, and passes
 * every property to renderTextEditFragment. That method reads the 508 and right-to-left flags from
 * the manager's system object and writes the attributes in a fixed order: title and tt, dir,
 * class, readonly and tabindex, rows, cols, wrap, name, id, ct, st, five event handlers, then one
 * collected style attribute. The escaped text and the end tag follow, so the manager's render
 * context has to be set before rendering.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextEdit;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TextEditWrapping;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class is the renderer for controls of the type TextEdit.
 */
public class TextEditRenderer extends AbstractRenderer {


    /**
     * A control that is not an ITextEdit fails with ClassCastException; the marker comments appear
     * only when the render context enables control marking.
     */
    public void render(IControl element, IRenderManager manager) {
        ITextEdit pControl = (ITextEdit) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps the simple name of the runtime class, so a class a.b.TextEdit gives the marker
        // <!--URC:TextEdit-->.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        // renderTextEditFragment is public and takes every value as an argument, so it can also
        // render a textarea from values that do not come from a single control.
        renderTextEditFragment(manager, pControl, pControl.getWrapping(), pControl.getText(),
                pControl.getCols(), pControl.getRows(), pControl.getEnabled(), pControl.getReadonly(),
                pControl.getName(), pControl.getId(), pControl.getTooltip(), pControl.getWidth(),
                pControl.getHeight(), pControl.getInvalid(), pControl.getTextDirection(),
                pControl.getVisibility());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Every attribute must be written before writeTagRightChar closes the start tag near the end;
     * any new attribute belongs above that call.
     */
    public void renderTextEditFragment(IRenderManager manager, IControl pControl,
                                    TextEditWrapping pWrapping, String pText, int pCols,
                                    int pRows, boolean pEnabled, boolean pReadonly,
                                    String pName, String pId, String pTooltip,
                                    String pWidth, String pHeight, boolean pInvalid,
                                    ForcedTextDirection pTextDirection, Visibility pVisibility) {

        // The manager returns null here until setRenderContext has been called, and pSystem is
        // dereferenced for the 508 check below, so the context must be set first.
        ISystem                  pSystem     = manager.getSystemObject();
        PrintWriter                   out         = manager.getWriter();
        StringBuffer              _style_collector = new StringBuffer();
        // Passed as the encode flag to every writeAttribute call except title and tt, which pass
        // true.
        boolean                      encode=false;
        TagRenderer.writeBeginTag(out, "textarea");

        // Collects visibility, height and width in that order: BLANK with height "10ex" and width
        // "100%" gives "visibility:hidden;height:10ex;width:100%;".
        _style_collector = new StringBuffer();
        if (pVisibility==Visibility.BLANK) {
            String visibility="hidden";
            _style_collector.append("visibility:").append(visibility).append(";");
        }

        String tooltip=pTooltip;
        // Only the exact empty string suppresses title; a whitespace-only tooltip is still
        // written.
        if (!"".equals(tooltip)) {
            TagRenderer.writeAttribute(out,"title", tooltip, true);
        }

        // In 508 mode the same tooltip is also written as tt.
        if (pSystem.getIs508()) {
            String ttTooltip=pTooltip;
            if (!"".equals(ttTooltip)) {
                TagRenderer.writeAttribute(out,"tt", ttTooltip, true);
            }
        }

        //  Is the text direction enforced?
        if (pTextDirection==ForcedTextDirection.LTR) {
            //  Only render Left-to-right information, if the system is viewed in the RTL mode.
            if (pSystem.getIsRTL()) {
                // For example LTR forced on a right-to-left page writes dir="ltr", while the same
                // on a left-to-right page writes nothing.
                String direction="ltr";
                TagRenderer.writeAttribute(out, "dir", direction, encode);
            }
        }
        //  Is the text to be displayed right-to-left?
        else if (pTextDirection==ForcedTextDirection.RTL) {
            //  Only render RTL information, if the system is not viewed in the RTL mode.
            if (!pSystem.getIsRTL()) {
                // Any direction value other than LTR or RTL, including null, writes no dir
                // attribute.
                String direction="rtl";
                TagRenderer.writeAttribute(out, "dir", direction, encode);
            }
        }

        //  Write class-attribute
        StringBuffer classNames = new StringBuffer();
        // Only one suffix is appended, with disabled taking precedence over invalid and invalid
        // over read-only: disabled and invalid gives "urScrl urTedWhlDsbl", enabled, invalid and
        // read-only gives "urScrl urTedWhlInv".
        classNames.append("urScrl urTedWhl");
        if (!pEnabled) {
          classNames.append ("Dsbl");
        } else if (pInvalid) {
          classNames.append ("Inv");
        } else if (pReadonly) {
          classNames.append ("Ro");
        }
        TagRenderer.writeAttribute(out, "class", classNames, encode);

        // Disabled is expressed as readonly, never as a disabled attribute, and read-only alone
        // writes the same empty readonly value.
        if (!pEnabled) {
            String emptyValue = "";
            TagRenderer.writeAttribute(out, "readonly", emptyValue, encode);
            // Outside the accessibility mode a disabled control is taken out of the tab order.
            if (!pSystem.getIs508()) {
                String tabIndex = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                String tiIndex = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
            }
        } else if (pReadonly) {
            String emptyValue = "";
            TagRenderer.writeAttribute(out, "readonly", emptyValue, encode);
        }

        // The int goes out as its decimal string without any range check, so 0 becomes "0".
        String rows = String.valueOf(pRows);
        TagRenderer.writeAttribute(out, "rows", rows, encode);

        String cols = String.valueOf(pCols);
        TagRenderer.writeAttribute(out, "cols", cols, encode);

        //  Is the text to be wrapped?
        StringBuffer wrap = new StringBuffer();
        // Anything other than OFF and HARD, including null, falls back to soft.
        if (pWrapping==TextEditWrapping.OFF) {
            wrap.append("off");
        } else if (pWrapping==TextEditWrapping.HARD) {
            wrap.append("hard");
        } else {
            wrap.append("soft");
        }

        TagRenderer.writeAttribute(out, "wrap", wrap, encode);

        String name=pName;
        if (!"".equals(name)) {
            TagRenderer.writeAttribute(out, "name", name, encode);
        }

        // Even when id is omitted here, pId is still passed as the first argument of every event
        // handler below.
        String id=pId;
        if (!"".equals(id)) {
            TagRenderer.writeAttribute(out, "id", id, encode);
        }

        // ct is fixed to TextEdit, independent of the runtime class named in the marker comment.
        String controlType="TextEdit";
        TagRenderer.writeAttribute(out, "ct", controlType, encode);

        // Unlike the single class suffix, st lists every state that applies in the order d, i, r:
        // disabled, invalid and read-only gives "dir", and with no state set st is still written
        // with an empty value.
        StringBuffer state = new StringBuffer();
        if (!pEnabled) {
          state.append ("d");
        }
        if (pInvalid) {
          state.append ("i");
        }
        if (pReadonly) {
          state.append ("r");
        }
        TagRenderer.writeAttribute(out, "st", state, encode);

        //  Store the height in the style-attribute.
        String height=pHeight;
        if (!"".equals(height)) {
            _style_collector.append("height:").append(height).append(";");
        }

        //  Store the width in the style-attribute.
        String width=pWidth;
        if (!"".equals(width)) {
            _style_collector.append("width:").append(width).append(";");
        }

        //
        //  Events.
        //

        boolean writeSelectStart=true;

        // A non-blank custom TEXTEDITSELECTSTART script replaces the ClientEvent default and is
        // written trimmed and unencoded. Without a trailing semicolon it is treated as a function
        // to call: "myHook" produces onselectstart="myHook( followed by the arguments and
        // writeEventEnd below. With one, "doIt();" produces onselectstart="doIt();" and the quote
        // is closed right here.
        if ( pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim().length() != 0) {
            out.write(" onselectstart=\"" + ((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim());
            writeSelectStart = (((ITextEdit)pControl).getTEXTEDITSELECTSTART().trim().endsWith(";") == false);
            if (writeSelectStart) {
              out.write("(");
            } else {
              out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TEXTEDITSELECTSTART);
        }

        // True after a default begin or an unterminated custom script, so both get the same two
        // arguments, the id and the event, and the same end.
        if (writeSelectStart) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd (out);
        }

        boolean writeChange=true;


        // onchange, onfocus, onblur and onkeydown repeat the select-start pattern, each with its
        // own script getter and ClientEvent; a change to one block needs the same change in the
        // others.
        if ( pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITONCHANGE().trim().length() != 0) {
            out.write(" onchange=\"" + ((ITextEdit) pControl).getTEXTEDITONCHANGE().trim());
            writeChange = (((ITextEdit)pControl).getTEXTEDITONCHANGE().trim().endsWith(";") == false);
            if (writeChange) {
              out.write("(");
            } else {
              out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TEXTEDITONCHANGE);
        }

        if (writeChange) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd (out);
        }

        boolean writeFocus=true;


        if ( pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITFOCUS().trim().length() != 0) {
            out.write(" onfocus=\"" + ((ITextEdit) pControl).getTEXTEDITFOCUS().trim());
            writeFocus = (((ITextEdit)pControl).getTEXTEDITFOCUS().trim().endsWith(";") == false);
            if (writeFocus) {
              out.write("(");
            } else {
              out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TEXTEDITFOCUS);
        }

        if (writeFocus) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd (out);
        }

        boolean writeBlur=true;


        if ( pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITBLUR().trim().length() != 0) {
            out.write(" onblur=\"" + ((ITextEdit) pControl).getTEXTEDITBLUR().trim());
            writeBlur = (((ITextEdit)pControl).getTEXTEDITBLUR().trim().endsWith(";") == false);
            if (writeBlur) {
              out.write("(");
            } else {
              out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TEXTEDITBLUR);
        }

        if (writeBlur) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd (out);
        }

        boolean writeKeyDown=true;

        if ( pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim().length() != 0) {
            out.write(" onkeydown=\"" + ((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim());
            writeKeyDown = (((ITextEdit)pControl).getTEXTEDITKEYDOWN().trim().endsWith(";") == false);
            if (writeKeyDown) {
              out.write("(");
            } else {
              out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TEXTEDITKEYDOWN);
        }

        if (writeKeyDown) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd (out);
        }

        //  Note that writeKeyUp defaults to false: no default onkeyup handler is rendered,
        //  only a custom TEXTEDITKEYUP handler.
        boolean writeKeyUp=false;

        // A custom script ending in a semicolon is closed here with nothing more; one without a
        // semicolon sets writeKeyUp and receives the same arguments as the other events.
        if ( pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITKEYUP().trim().length() != 0) {
            out.write(" onkeyup=\"" + ((ITextEdit) pControl).getTEXTEDITKEYUP().trim());
            writeKeyUp = (((ITextEdit)pControl).getTEXTEDITKEYUP().trim().endsWith(";") == false);
            if (writeKeyUp) {
              out.write("(");
            } else {
              out.write("\"");
            }
        }

        if (writeKeyUp) {
            TagRenderer.writeEventParameter(out,pId,"",true);
            TagRenderer.writeEventParameter(out,"event",false);
          TagRenderer.writeEventEnd (out);
        }

        // Written after the event handlers, and left out entirely when nothing was collected.
        if (_style_collector.length()!=0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);
        // String.valueOf turns a null text into the four characters "null", so escapeTextContent
        // never receives null; "a<b & c" is written as "a&lt;b &amp; c".
        out.write(escapeTextContent(String.valueOf(pText)));
        TagRenderer.writeEndTag(out, "textarea");
    }

    /**
     * Replaces only &, < and >, which is enough inside element content; quotes are left as they
     * are. The buffer starts at the input length and grows with each entity.
     */
    private static String escapeTextContent(String text) {
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character is visited once, so input that already contains "&lt;" comes out as
            // "&amp;lt;".
            if (c == '&') {
                result.append("&amp;");
            } else if (c == '<') {
                result.append("&lt;");
            } else if (c == '>') {
                result.append("&gt;");
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
