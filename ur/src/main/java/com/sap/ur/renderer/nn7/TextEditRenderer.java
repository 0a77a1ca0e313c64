package com.sap.ur.renderer.nn7;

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

public class TextEditRenderer extends AbstractRenderer {

    // renderer of the text edit
    public void render(IControl element, IRenderManager manager) {
        // The element must be an ITextEdit, otherwise the cast throws.
        ITextEdit pControl = (ITextEdit) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // This keeps the simple class name, e.g. "a.b.TextEdit" becomes "TextEdit". A name without
        // a dot stays whole, because lastIndexOf gives -1 and +1 gives 0.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // The opening marker and the closing marker after rendering test the same flag, so they
        // always come as a pair.
        if (markControls)
            out.print("<!--URC:" + name + "-->");
        // define the attribute variables

        TextEditWrapping pWrapping = pControl.getWrapping();
        String pText = pControl.getText();
        int pCols = pControl.getCols();
        int pRows = pControl.getRows();
        boolean pEnabled = pControl.getEnabled();
        boolean pReadonly = pControl.getReadonly();
        String pName = pControl.getName();
        String pId = pControl.getId();
        String pTooltip = pControl.getTooltip();
        String pWidth = pControl.getWidth();
        String pHeight = pControl.getHeight();
        boolean pInvalid = pControl.getInvalid();
        ForcedTextDirection pTextDirection = pControl.getTextDirection();
        Visibility pVisibility = pControl.getVisibility();

        //  delegate to the second method that takes the variables as parameters
        renderTextEditFragment(manager, pControl, pWrapping, pText, pCols, pRows, pEnabled, pReadonly, pName, pId, pTooltip, pWidth, pHeight, pInvalid, pTextDirection, pVisibility);
        if (markControls)
            out.print("<!--/URC-->");
    }

    /**
     * This writes the complete textarea from the given values. pControl is read only for the
     * custom event-handler texts.
     */
    public void renderTextEditFragment(IRenderManager manager, IControl pControl,
                                       TextEditWrapping pWrapping, String pText, int pCols, int pRows, boolean pEnabled, boolean pReadonly, String pName, String pId, String pTooltip,
                                       String pWidth, String pHeight, boolean pInvalid, ForcedTextDirection pTextDirection, Visibility pVisibility) {
        // Get the System Object
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // the attribute variable, which is used in <tag style=...>
        StringBuffer styleCollector = new StringBuffer();
        // Variable to store the attribute value
        String attributevalue;
        // the indicator for the encoding, if the value have to be encoded
        // or not
        boolean encode = false;
        // ########################
        // start the RENDERING ##
        // ########################
        TagRenderer.writeBeginTag(out, "textarea");
        // Style parts from visibility, height and width are gathered here. They are written as one
        // style attribute just before the tag closes, and only when something was collected.
        styleCollector = new StringBuffer();
        // render the attribute visible
        if (pVisibility == Visibility.BLANK) {
            // A BLANK control is hidden with CSS visibility, which keeps its space in the layout.
            // Other visibility values add no style here.
            String hidden = "hidden";
            attributevalue = "visibility:" + hidden + ";";
            styleCollector.append(attributevalue);
        }

        // render the tooltip
        attributevalue = pTooltip;
        // An empty tooltip leaves the title out. Only the exact empty string is skipped, so a
        // tooltip of blanks is still written.
        if (!("".equals(attributevalue)))
            TagRenderer.writeAttribute(out, "title", attributevalue, true);
        // render the tooltip for 508
        if (pSystem.getIs508()) {
            // In 508 mode the same tooltip is written a second time as tt.
            attributevalue = pTooltip;
            if (!("".equals(attributevalue)))
                TagRenderer.writeAttribute(out, "tt", attributevalue, true);
        }
        // render the forced direction
        if (pTextDirection == ForcedTextDirection.LTR) {
            // A dir attribute is written only when the forced direction differs from the system
            // direction. Forced LTR on an LTR system writes nothing.
            if (pSystem.getIsRTL()) {
                String dirValue = "ltr";
                TagRenderer.writeAttribute(out, "dir", dirValue, encode);
            }
        } else {
            if (pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()) {
                    String dirValue = "rtl";
                    TagRenderer.writeAttribute(out, "dir", dirValue, encode);
                }
            }
        }
        StringBuffer classValue = new StringBuffer();
        // Only one suffix is added, in the order disabled, then invalid, then readonly. It joins
        // the last class name directly, so disabled and invalid together give "urScrl
        // urTedWhlDsbl".
        classValue.append("urScrl urTedWhl");
        // render the class
        if (!pEnabled)
            classValue.append("Dsbl");
        else if (pInvalid)
            classValue.append("Inv");
        else if (pReadonly)
            classValue.append("Ro");
        TagRenderer.writeAttribute(out, "class", classValue, encode);

        // render the readonly attribute
        if (!pEnabled) {
            // A disabled control is written as readonly, not disabled. Outside 508 mode, tabindex
            // and ti of -1 also take it out of the tab order. In 508 mode it stays reachable by
            // keyboard.
            attributevalue = "";
            TagRenderer.writeAttribute(out, "readonly", attributevalue, encode);
            if (!pSystem.getIs508()) {
                attributevalue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", attributevalue, encode);
                attributevalue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", attributevalue, encode);
            }
        } else if (pReadonly) {
            attributevalue = "";
            TagRenderer.writeAttribute(out, "readonly", attributevalue, encode);
        }

        // render the rows
        attributevalue = String.valueOf(pRows);
        // Rows and cols are always written, with no range check, so 0 or a negative count appears
        // as is.
        TagRenderer.writeAttribute(out, "rows", attributevalue, encode);

        // render the cols
        attributevalue = String.valueOf(pCols);
        TagRenderer.writeAttribute(out, "cols", attributevalue, encode);

        // render the wrap
        StringBuffer wrapValue = new StringBuffer();
        // Any wrapping other than OFF or HARD, null included, renders as soft.
        if (pWrapping == TextEditWrapping.OFF) {
            wrapValue.append("off");
        } else if (pWrapping == TextEditWrapping.HARD) {
            wrapValue.append("hard");
        } else {
            wrapValue.append("soft");
        }
        TagRenderer.writeAttribute(out, "wrap", wrapValue, encode);

        // render the name
        attributevalue = pName;
        // The name and id are encoded and left out when empty. The id is still passed to every
        // event handler below even when empty.
        if (!("".equals(attributevalue)))
            TagRenderer.writeAttribute(out, "name", attributevalue, true);
        // render the id
        attributevalue = pId;
        if (!("".equals(attributevalue)))
            TagRenderer.writeAttribute(out, "id", attributevalue, true);

        // render the control type
        String ctValue = "TextEdit";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);

        // render the state flags (disabled, invalid, readonly)
        StringBuffer stateValue = new StringBuffer();
        // Unlike the class, every flag that holds is added here. A disabled, readonly control
        // gives "dr", and one with no flags gives an empty value.
        if (!pEnabled)
            stateValue.append("d");
        if (pInvalid)
            stateValue.append("i");
        if (pReadonly)
            stateValue.append("r");
        TagRenderer.writeAttribute(out, "st", stateValue, encode);

        // render the height
        attributevalue = pHeight;
        // The value is copied without a unit being added, so "100px" gives "height:100px;" and a
        // bare "100" stays unitless.
        if (!("".equals(attributevalue)))
            styleCollector.append("height:" + attributevalue + ";");
        // render the width
        attributevalue = pWidth;
        if (!("".equals(attributevalue)))
            styleCollector.append("width:" + attributevalue + ";");
        // render the selectstart event
        boolean writeParameter = true;
        // A custom handler ending in ';' counts as complete script: it is written as is and the
        // attribute closed with a quote. Otherwise it counts as a function name: "(" is added and
        // the id and event parameters below fill the call. Trimming first keeps trailing blanks
        // from hiding the ';'.
        if (pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim().length() != 0) {
            // get the eventText, and concatenate with the beginning of the
            // onselectstart
            out.write(" onselectstart=\"" + ((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim());
            // look whether the last character ends with semicolon, for
            // immediate JavaScript-Code
            writeParameter = !((ITextEdit) pControl).getTEXTEDITSELECTSTART().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TEXTEDITSELECTSTART);
        }
        // Both the custom-function path and the default client event share this parameter list and
        // closing, so they must stay in step with the branch above.
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // render the change event
        writeParameter = true;
        if (pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITONCHANGE().trim().length() != 0) {
            // get the eventText, and concatenate with the beginning of the
            // onchange
            out.write(" onchange=\"" + ((ITextEdit) pControl).getTEXTEDITONCHANGE().trim());
            // look whether the last character ends with semicolon, for
            // immediate JavaScript-Code
            writeParameter = !((ITextEdit) pControl).getTEXTEDITONCHANGE().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TEXTEDITONCHANGE);
        }
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // render the focus event
        writeParameter = true;
        if (pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITFOCUS().trim().length() != 0) {
            // get the eventText, and concatenate with the beginning of the
            // onfocus
            out.write(" onfocus=\"" + ((ITextEdit) pControl).getTEXTEDITFOCUS().trim());
            // look whether the last character ends with semicolon, for
            // immediate JavaScript-Code
            writeParameter = !((ITextEdit) pControl).getTEXTEDITFOCUS().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TEXTEDITFOCUS);
        }
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // render the blur event
        writeParameter = true;
        if (pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITBLUR().trim().length() != 0) {
            // get the eventText, and concatenate with the beginning of the
            // onblur
            out.write(" onblur=\"" + ((ITextEdit) pControl).getTEXTEDITBLUR().trim());
            // look whether the last character ends with semicolon, for
            // immediate JavaScript-Code
            writeParameter = !((ITextEdit) pControl).getTEXTEDITBLUR().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TEXTEDITBLUR);
        }
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }


        // render the onkeydown event
        writeParameter = true;
        if (pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim().length() != 0) {
            // get the eventText, and concatenate with the beginning of the
            // onkeydown
            out.write(" onkeydown=\"" + ((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim());
            // look whether the last character ends with semicolon, for immediate JavaScript-Code
            writeParameter = !((ITextEdit) pControl).getTEXTEDITKEYDOWN().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TEXTEDITKEYDOWN);
        }
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }


        // render the onkeyup event
        writeParameter = false;
        if (pControl instanceof ITextEdit && ((ITextEdit) pControl).getTEXTEDITKEYUP().trim().length() != 0) {
            // get the eventText, and concatenate with the beginning of the
            // onkeyup
            out.write(" onkeyup=\"" + ((ITextEdit) pControl).getTEXTEDITKEYUP().trim());
            // look whether the last character ends with semicolon, for immediate JavaScript-Code
            writeParameter = !((ITextEdit) pControl).getTEXTEDITKEYUP().trim().endsWith(";");
            if (writeParameter) {
                out.write("(");
            } else {
                out.write("\"");
            }
        }
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // Render the style attribute
        if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), true);
        // End of Tag
        TagRenderer.writeTagRightChar(out);
        // Render the Text of the text edit
        out.write(escapeText(String.valueOf(pText)));
        // end the control tag with its closing tag
        TagRenderer.writeEndTag(out, "textarea");

    }

    /**
     * Each character is handled once, so the '&' in a produced entity is never escaped again. For
     * example "a<b & c" becomes "a&lt;b &amp; c". Single quotes are left as they are.
     */
    private static String escapeText(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
