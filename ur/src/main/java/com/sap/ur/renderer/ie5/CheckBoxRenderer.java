/*
 * Renders a checkbox control as HTML, writing to the render manager's PrintWriter. render reads
 * every property from the ICheckBox and passes them to renderCheckBoxFragment. That method either
 * writes the checkbox on its own (text-as-title mode) or wraps it in a one-row table, with the
 * checkbox in one cell and the label content rendered by the manager in the other.
 * renderCheckBoxCtrlFragment writes an outer span, the input and one of two markups chosen by the
 * system's advanced-alignment flag: an img plus a LabelRenderer label, or a label element holding
 * an img and the text. Each event attribute follows the same pattern: a non-blank handler string
 * on the control replaces the default ClientEvent call.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class CheckBoxRenderer extends AbstractRenderer {
    public CheckBoxRenderer() {
        super();
    }

    /**
     * Casts element to ICheckBox, so any other control type fails here with a ClassCastException
     * before anything is written.
     */
    public void render(IControl element, IRenderManager manager) {
        ICheckBox pControl = (ICheckBox)element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker comment: "a.b.CheckBox" becomes
        // "CheckBox", and a name with no dot gives lastIndexOf -1, so the substring starts at 0
        // and keeps the whole name.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // The opening and closing markers share one flag read, so they are always written as a
        // pair around the fragment.
        if (markControls)
            out.print("<!--URC:" + name + "-->");
        this.renderCheckBoxFragment(manager,
                                    pControl,
                                    pControl.getId(),
                                    pControl.getName(),
                                    pControl.getChecked(),
                                    pControl.getEnabled(),
                                    pControl.getReadonly(),
                                    pControl.getText(),
                                    pControl.getIsTextTitle(),
                                    pControl.getLabelContent(),
                                    pControl.getTooltip(),
                                    pControl.getInvalid(),
                                    pControl.getValue(),
                                    pControl.getTextDirection(),
                                    pControl.getVisibility());
        if (markControls)
            out.print("<!--/URC-->");
    }

    /**
     * Takes every property as a parameter instead of reading it from pControl, so a caller can
     * render a checkbox from explicit values; pControl is only passed on to the control fragment
     * and the nested renderers.
     */
    public void renderCheckBoxFragment(IRenderManager manager,
                                       IControl pControl,
                                       String pId,
                                       String pName,
                                       boolean pChecked,
                                       boolean pEnabled,
                                       boolean pReadonly,
                                       String pText,
                                       boolean pIsTextTitle,
                                       IControl pLabelContent,
                                       String pTooltip,
                                       boolean pInvalid,
                                       String pValue,
                                       ForcedTextDirection pTextDirection,
                                       Visibility pVisibility) {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        // In text-as-title mode there is no table and no label cell, so pLabelContent is never
        // rendered; the row id moves onto the inner span instead.
        if (pIsTextTitle) {
            this.renderCheckBoxCtrlFragment(manager,
                                            pControl,
                                            pId,
                                            pName,
                                            pChecked,
                                            pEnabled,
                                            pReadonly,
                                            pText,
                                            pIsTextTitle,
                                            pLabelContent,
                                            pTooltip,
                                            pInvalid,
                                            pValue,
                                            pTextDirection,
                                            pVisibility);
        } else { // if (pIsTextTitle)
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", String.valueOf(0), encode);
            TagRenderer.writeAttribute(out, "cellspacing", String.valueOf(0), encode);
            TagRenderer.writeAttribute(out, "border", String.valueOf(0), encode);
            // inline styles
            styleCollector = new StringBuffer();
            // The row id is pId plus "-r", for example "cb1" gives "cb1-r"; an empty pId gives
            // exactly "-r" and the id attribute is skipped.
            String rowId = pId + "-r";
            if (!"-r".equals(rowId))
                TagRenderer.writeAttribute(out, "id", rowId, encode);
            // Visibility.BLANK hides the table with visibility:hidden, which keeps its layout
            // space; any other visibility adds no style.
            if (pVisibility == Visibility.BLANK) {
                String hiddenValue = "hidden";
                styleCollector.append("visibility:").append(hiddenValue).append(";");
            }
            // The style attribute is written only when something was collected, so visible
            // checkboxes get no empty style="".
            if (styleCollector.length() != 0)
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            // begin CheckBox
            TagRenderer.writeBeginTag(out, "td");
            // Top alignment keeps the checkbox level with the first line of the label cell when
            // the label is taller than the box.
            String valignValue = "top";
            TagRenderer.writeAttribute(out, "valign", valignValue, encode);
            TagRenderer.writeTagRightChar(out);
            // The nested call receives pIsTextTitle false here, so it does not repeat the row id
            // that this table already carries.
            this.renderCheckBoxCtrlFragment(manager,
                                            pControl,
                                            pId,
                                            pName,
                                            pChecked,
                                            pEnabled,
                                            pReadonly,
                                            pText,
                                            pIsTextTitle,
                                            pLabelContent,
                                            pTooltip,
                                            pInvalid,
                                            pValue,
                                            pTextDirection,
                                            pVisibility);
            TagRenderer.writeEndTag(out, "td");
            // end CheckBox

            // begin Label
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
            TagRenderer.writeTagRightChar(out);
            // A null label leaves an empty urFontStd span, so the table always has two cells.
            if (pLabelContent != null)
                manager.render(pLabelContent);
            TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "td");
            // end Label

            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "table");
        } // if (pIsTextTitle)
    }

    /**
     * Writes the span that wraps the checkbox, then the input and its visual replacement. Every
     * attribute goes through TagRenderer with encode false, except the tooltip, tt and value,
     * which are encoded because they carry free text.
     */
    public void renderCheckBoxCtrlFragment(IRenderManager manager,
                                           IControl pControl,
                                           String pId,
                                           String pName,
                                           boolean pChecked,
                                           boolean pEnabled,
                                           boolean pReadonly,
                                           String pText,
                                           boolean pIsTextTitle,
                                           IControl pLabelContent,
                                           String pTooltip,
                                           boolean pInvalid,
                                           String pValue,
                                           ForcedTextDirection pTextDirection,
                                           Visibility pVisibility) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        boolean encode = false;
        TagRenderer.writeBeginTag(out, "span");
        // inline styles
        styleCollector = new StringBuffer();
        StringBuffer cssClass = new StringBuffer();
        // Advanced-alignment systems get the class ending in 1; the same flag decides below
        // between the img-plus-LabelRenderer markup and the label-element markup.
        if (pSystem.getHasAdvancedAlignment())
            cssClass.append("urImgCbgWhl1");
        else
            cssClass.append("urImgCbgWhl");
        // The invalid class is added only for enabled boxes: an invalid but disabled box gets no
        // invalid styling on the wrapper, although "i" still goes into the state flags.
        if (pInvalid && pEnabled)
            cssClass.append(" urIlbBoxInv");
        TagRenderer.writeAttribute(out, "class", cssClass, encode);
        if (pVisibility == Visibility.BLANK) {
            String hiddenValue = "hidden";
            styleCollector.append("visibility:").append(hiddenValue).append(";");
        }
        // In text-as-title mode the surrounding table is not written, so the span takes over the
        // pId + "-r" row id; an empty pId writes nothing.
        if (pIsTextTitle) {
            String rowId = pId + "-r";
            if (!"-r".equals(rowId))
                TagRenderer.writeAttribute(out, "id", rowId, encode);
        }
        String tooltip = pTooltip;
        // An empty tooltip writes no title; the label element in the other branch always writes
        // its title, even when empty.
        if (!"".equals(tooltip))
            TagRenderer.writeAttribute(out, "title", tooltip, true);
        if (styleCollector.length() != 0)
            TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "input");
        TagRenderer.writeAttribute(out, "type", "checkbox", encode);
        // css class
        StringBuffer inputClass = new StringBuffer();
        inputClass.append("urImgCbgCbx");
        if (pSystem.getHasAdvancedAlignment())
            inputClass.append(" urV");
        TagRenderer.writeAttribute(out, "class", inputClass, encode);
        String nameValue = pName;
        if (!"".equals(nameValue))
            TagRenderer.writeAttribute(out, "name", nameValue, encode);
        String idValue = pId;
        if (!"".equals(idValue))
            TagRenderer.writeAttribute(out, "id", idValue, encode);
        String ctValue = "CheckBox";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);
        // The tooltip is copied into tt only when the accessibility (508) flag is on, and only
        // when it is not empty.
        if (pSystem.getIs508() == true) {
            String ttValue = pTooltip;
            if (!"".equals(ttValue))
                TagRenderer.writeAttribute(out, "tt", ttValue, true);
        } // if accessibility is enabled
        if (pChecked) {
            String checkedValue = "";
            TagRenderer.writeAttribute(out, "checked", checkedValue, encode);
        }
        // Read-only boxes are also written as disabled, so the browser does not let them toggle;
        // the st flags below keep read-only apart from disabled.
        if ((!pEnabled) || (pReadonly)) {
            String disabledValue = "";
            TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
        }
        String valueValue = pValue;
        // The value attribute is always written, even when empty, so the input always carries one.
        TagRenderer.writeAttribute(out, "value", valueValue, true);
        // State flags are concatenated in the fixed order d, i, r: a disabled, read-only box gives
        // "dr", an invalid enabled one gives "i", and a plain box writes st="".
        StringBuffer stateFlags = new StringBuffer();
        if (!pEnabled)
            stateFlags.append("d");
        if (pInvalid)
            stateFlags.append("i");
        if (pReadonly)
            stateFlags.append("r");
        TagRenderer.writeAttribute(out, "st", stateFlags, encode);
        // events
        boolean writeClick = true;
        // A non-blank CHECKBOXCLICK string replaces the default handler. "myFn" writes
        // onclick="myFn( and then the id and event parameters and the event end. "myFn();" ends
        // with a semicolon, so the quote is closed at once and no parameters are added.
        if ((pControl instanceof ICheckBox) &&
            (((ICheckBox)pControl).getCHECKBOXCLICK().trim().length() != 0)) {
            out.write(" onclick=\"" + ((ICheckBox)pControl).getCHECKBOXCLICK().trim());
            writeClick = !((ICheckBox)pControl).getCHECKBOXCLICK().trim().endsWith(";");
            if (writeClick)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
        // Both the custom call and the default writeEventBegin take the same argument list, the
        // quoted id followed by the event object, so writeClick is false only when the custom
        // string already ended with a semicolon.
        if (writeClick) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        boolean writeFocus = true;
        // Focus, blur and keydown repeat the click pattern with their own handler strings and
        // ClientEvent defaults; the id and event arguments are the same.
        if ((pControl instanceof ICheckBox) &&
            (((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)) {
            out.write(" onfocus=\"" + ((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
            writeFocus = !((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";");
            if (writeFocus)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
        if (writeFocus) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        boolean writeBlur = true;
        if ((pControl instanceof ICheckBox) &&
            (((ICheckBox)pControl).getCHECKBOXBLUR().trim().length() != 0)) {
            out.write(" onblur=\"" + ((ICheckBox)pControl).getCHECKBOXBLUR().trim());
            writeBlur = !((ICheckBox)pControl).getCHECKBOXBLUR().trim().endsWith(";");
            if (writeBlur)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.CHECKBOXBLUR);
        if (writeBlur) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        boolean writeKeyDown = true;
        if ((pControl instanceof ICheckBox) &&
            (((ICheckBox)pControl).getCHECKBOXKEYDOWN().trim().length() != 0)) {
            out.write(" onkeydown=\"" + ((ICheckBox)pControl).getCHECKBOXKEYDOWN().trim());
            writeKeyDown = !((ICheckBox)pControl).getCHECKBOXKEYDOWN().trim().endsWith(";");
            if (writeKeyDown)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.CHECKBOXKEYDOWN);
        if (writeKeyDown) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }
        // The input tag is closed only after all four event attributes, because each one writes
        // straight into the open tag.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "input");
        // image for advanced alignment rendering
        if (pSystem.getHasAdvancedAlignment()) {
            TagRenderer.writeBeginTag(out, "img");
            // In accessibility mode a disabled or read-only box gives its img tabindex 0 and ti 0,
            // so the image can take keyboard focus while the disabled input cannot.
            if (pSystem.getIs508() == true)
                if ((!pEnabled) || (pReadonly)) {
                    String tabIndexValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                    String tiValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                }
            // events
            boolean writeImgClick = true;
            // The img repeats the input's click and focus handlers, using the same
            // custom-string-or-default rule, but gets no blur or keydown handler.
            if ((pControl instanceof ICheckBox) &&
                (((ICheckBox)pControl).getCHECKBOXCLICK().trim().length() != 0)) {
                out.write(" onclick=\"" + ((ICheckBox)pControl).getCHECKBOXCLICK().trim());
                writeImgClick = !((ICheckBox)pControl).getCHECKBOXCLICK().trim().endsWith(";");
                if (writeImgClick)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
            if (writeImgClick) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            boolean writeImgFocus = true;
            if ((pControl instanceof ICheckBox) &&
                (((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)) {
                out.write(" onfocus=\"" + ((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
                writeImgFocus = !((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";");
                if (writeImgFocus)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
            if (writeImgFocus) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            // The src is the system's spacer gif; what the user sees comes from the class set
            // below.
            String srcValue = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", srcValue, encode);
            // css class
            StringBuffer imgClass = new StringBuffer();
            // Class example: a checked, read-only box gives "urImgCbgImgChkDsbl urV", and an
            // unchecked, enabled one gives "urImgCbgImg urV".
            imgClass.append("urImgCbgImg");
            if (pChecked)
                imgClass.append("Chk");
            if ((!pEnabled) || (pReadonly))
                imgClass.append("Dsbl");
            imgClass.append(" urV");
            TagRenderer.writeAttribute(out, "class", imgClass, encode);
            String imgId = pId + "-img";
            if (!"-img".equals(imgId))
                TagRenderer.writeAttribute(out, "id", imgId, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            // The condition reduces to "not text-as-title, or text not empty": the spacer span is
            // left out only when text-as-title is on and the text is empty.
            if (((pIsTextTitle) && (!pText.equals(""))) || (!pIsTextTitle)) {
                // label
                TagRenderer.writeBeginTag(out, "span");
                // css class
                TagRenderer.writeAttribute(out, "class", "urFontRel", encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "span");
            }

            // Only text-as-title mode renders the text here, through LabelRenderer with id pId +
            // "-lbl" pointing at pId. Otherwise the table cell in renderCheckBoxFragment supplies
            // the label.
            if (pIsTextTitle) {
                // render label
                LabelRenderer pLabelRenderer = new LabelRenderer();
                pLabelRenderer.renderLabelFragment(manager,
                                                   pControl,
                                                   pId + "-lbl",
                                                   pTooltip,
                                                   pId,
                                                   false,
                                                   pText,
                                                   pInvalid,
                                                   false,
                                                   pEnabled,
                                                   pReadonly,
                                                   false,
                                                   LabelSize.DEFAULT,
                                                   LabelDesign.LIGHT,
                                                   "",
                                                   false,
                                                   "",
                                                   "",
                                                   pTextDirection,
                                                   pVisibility,
                                                   "CheckBox");
            }
        } else { // pSystem.getHasAdvancedAlignment
            // Without advanced alignment the img and the text sit inside a label element whose f
            // attribute holds pId. Its id is always written, so an empty pId gives "-lbl".
            TagRenderer.writeBeginTag(out, "label");
            String forValue = pId;
            TagRenderer.writeAttribute(out, "f", forValue, encode);
            String labelId = pId + "-lbl";
            TagRenderer.writeAttribute(out, "id", labelId, encode);
            // events
            boolean writeLabelClick = true;
            // The label uses LABELCLICK rather than CHECKBOXCLICK, and its default call passes pId
            // twice before the event.
            if ((pControl instanceof ICheckBox) &&
                (((ICheckBox)pControl).getLABELCLICK().trim().length() != 0)) {
                out.write(" onclick=\"" + ((ICheckBox)pControl).getLABELCLICK().trim());
                writeLabelClick = !((ICheckBox)pControl).getLABELCLICK().trim().endsWith(";");
                if (writeLabelClick)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
            if (writeLabelClick) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            // events - Label OnFocus is only rendered in accessible mode
            if (pSystem.getIs508() == true) {
                // The label gets a focus handler only in accessibility mode; it reuses the
                // checkbox's focus handler string or default.
                boolean writeLabelFocus = true;
                if ((pControl instanceof ICheckBox) &&
                    (((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)) {
                    out.write(" onfocus=\"" + ((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
                    writeLabelFocus = !((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";");
                    if (writeLabelFocus)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
                if (writeLabelFocus) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            // The class is built only for non-empty text. Disabled gives "urLblDsblBar" whatever
            // the invalid flag; enabled gives "urLblStdBar", or "urLblStdInvBar" when invalid.
            if (!pText.equals("")) {
                // css class
                StringBuffer labelClass = new StringBuffer();
                labelClass.append("urLbl");
                if (!pEnabled)
                    labelClass.append("Dsbl");
                else {
                    labelClass.append("Std");
                    if (pInvalid)
                        labelClass.append("Inv");
                }
                labelClass.append("Bar");
                TagRenderer.writeAttribute(out, "class", labelClass, encode);
            }
            String labelTitle = pTooltip;
            TagRenderer.writeAttribute(out, "title", labelTitle, true);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // Same rule as the advanced branch: disabled or read-only boxes in accessibility mode
            // give the img tabindex 0 and ti 0.
            if (((!pEnabled) || (pReadonly)) && (pSystem.getIs508() == true))
                if (((!pEnabled) || (pReadonly)) && (pSystem.getIs508() == true)) {
                    String tabIndexValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                    String tiValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                }
            String srcValue = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", srcValue, encode);
            // css class
            StringBuffer imgClass = new StringBuffer();
            // Unlike the advanced branch, no " urV" is appended, so a checked box gives
            // "urImgCbgImgChk".
            imgClass.append("urImgCbgImg");
            if (pChecked)
                imgClass.append("Chk");
            if ((!pEnabled) || (pReadonly))
                imgClass.append("Dsbl");
            TagRenderer.writeAttribute(out, "class", imgClass, encode);
            String imgId = pId + "-img";
            if (!"-img".equals(imgId))
                TagRenderer.writeAttribute(out, "id", imgId, encode);
            // events image OnFocus
            boolean writeLabelFocus = true;
            // The img gets only a focus handler; clicks on it reach the enclosing label's onclick.
            if ((pControl instanceof ICheckBox) &&
                (((ICheckBox)pControl).getCHECKBOXFOCUS().trim().length() != 0)) {
                out.write(" onfocus=\"" + ((ICheckBox)pControl).getCHECKBOXFOCUS().trim());
                writeLabelFocus = !((ICheckBox)pControl).getCHECKBOXFOCUS().trim().endsWith(";");
                if (writeLabelFocus)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
            if (writeLabelFocus) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            // A space separates the img from the text only when there is text, so an empty label
            // adds no trailing space.
            if (!pText.equals(""))
                TagRenderer.writeSpace(out);
            // begin base tag fragment
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            // The text is written with text direction pTextDirection by UrBaseRenderer, inside the
            // label before it closes.
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager,
                                                           pControl,
                                                           pTextDirection,
                                                           pText);
            // end base tag fragment
            TagRenderer.writeEndTag(out, "label");
        } // pSystem.getHasAdvancedAlignment
        // Closes the wrapper span opened at the top; both alignment branches end here, so the span
        // is always balanced.
        TagRenderer.writeEndTag(out, "span"); //urImgCbgWhl
    }


}
