package com.sap.ur.renderer.ie6;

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

/**
 * Class  CheckBoxRenderer.
 *
 */
public class CheckBoxRenderer extends AbstractRenderer 
{
    /**
     * Renderer.
     */
    public void render(IControl pControl, IRenderManager manager) 
    {
        ICheckBox control = (ICheckBox) pControl;

        PrintWriter out = manager.getWriter();

        // Check for control marking

        String className = pControl.getClass().getName();
        // The simple class name goes into the marking comment, e.g. "com.sap.ur.controls.CheckBox"
        // becomes "CheckBox". A name without a dot gives lastIndexOf -1, so substring(0) keeps the
        // whole name.
        className = className.substring(className.lastIndexOf('.') + 1);
        boolean marking = manager.getRenderContext().getIsControlMarkingEnabled();

        // The opening and closing marking comments must use the same flag so they always pair
        // around the control markup.
        if (marking)
        {
            out.print("<!--URC:" + className + "-->");
        }

        // All control properties are passed explicitly, so the fragment methods can also be driven
        // with values that do not come from an ICheckBox.
        renderCheckBoxFragment(manager, control, control.getId(), control.getName(), control.getChecked(),
              control.getEnabled(), control.getReadonly(), control.getText(), control.getIsTextTitle(),
              control.getLabelContent(), control.getTooltip(), control.getInvalid(), control.getValue(),
              control.getTextDirection(), control.getVisibility());

        // Check for control marking
        if (marking)
        {
            out.print("<!--/URC-->");
        }

    } // END OF METHOD render

    /**
     * Render the whole checkbox (ctrl and text)
     * 
     * @param pRenderManager the instance of <code>IRenderManager</code> which is used
     * @param pControl the instance of <code>IControl</code>  
     * @param pId the identification resp. extended identification
     * @param pName the name of the checkbox
     * @param pChecked the checkboxState
     * @param pEnabled indicates wether the checkbox is enabled or disabled
     * @param pReadonly indicates wether the checkbox is readonly  
     * @param pText the text of the checkbox
     * @param pIsTextTitle shows wether the text is displayed as title
     * @param pLabelContent the label content control to render
     * @param pTooltip the tooltip for the checkbox
     * @param pInvalid shows wether the checkbox is invalid
     * @param pValue the valueAttribute 
     * @param pTextDirection the forcedTextDirection
     * @param pVisibility the visibility
     */
    public void renderCheckBoxFragment(IRenderManager pRenderManager, IControl pControl, String pId,
            String pName, boolean pChecked, boolean pEnabled, boolean pReadonly, String pText,
            boolean pIsTextTitle, IControl pLabelContent, String pTooltip, boolean pInvalid, String pValue,
            ForcedTextDirection pTextDirection, Visibility pVisibility)
    {
        // get the SystemObjects
        pRenderManager.getSystemObject();

        // get the writer object
        PrintWriter out = pRenderManager.getWriter();

        StringBuffer styleBuffer = new StringBuffer();

        // In title mode the control fragment is rendered alone, and its span carries the "-r" id.
        // Otherwise a one-row table wraps it: the control goes in the first cell and pLabelContent
        // in the second, and the table carries the "-r" id. Either way the "-r" id lands on
        // exactly one element.
        if (pIsTextTitle)
        {
            this.renderCheckBoxCtrlFragment(pRenderManager, pControl, pId, pName, pChecked, pEnabled, pReadonly,
                    pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
        } else
        {
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", String.valueOf(0), false);
            TagRenderer.writeAttribute(out, "cellspacing", String.valueOf(0), false);
            TagRenderer.writeAttribute(out, "border", String.valueOf(0), false);

            // write style for visibility, if present
            styleBuffer = new StringBuffer();

            // write id attribute for table
            String strId = pId + "-r";

            // strId equals "-r" only when pId is empty; then no id is written.
            if (!"-r".equals(strId))
            {
                TagRenderer.writeAttribute(out, "id", strId, false);
            }

            // write style for visibility, if present
            if (pVisibility == Visibility.BLANK)
            {
                String strVisibility = "hidden";
                styleBuffer.append("visibility:").append(strVisibility).append(";");
            }

            // A style attribute is written only when visibility added something.
            if (styleBuffer.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), false);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");

            TagRenderer.writeAttribute(out, "valign", "top", false);
            TagRenderer.writeTagRightChar(out);

            this.renderCheckBoxCtrlFragment(pRenderManager, pControl, pId, pName, pChecked, pEnabled, pReadonly,
                    pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);

            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urFontStd", false);
            TagRenderer.writeTagRightChar(out);

            // check if the labelcontent is not null
            if (pLabelContent != null)
            {
                // A null label content leaves the second cell with just the empty span.
                pRenderManager.render(pLabelContent);
            }

            TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "td");

            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "table");
        }
    } // END OF METHOD renderCheckBoxFragment

    /**
     * Render the checkbox
     * 
     * @param pRenderManager the instance of <code>IRenderManager</code> which is used
     * @param pControl the instance of <code>IControl</code>  
     * @param pId the identification resp. extended identification
     * @param pName the name of the checkbox
     * @param pChecked the checkboxState
     * @param pEnabled indicates wether the checkbox is enabled or disabled
     * @param pReadonly indicates wether the checkbox is readonly  
     * @param pText the text of the checkbox
     * @param pIsTextTitle shows wether the text is displayed as title
     * @param pLabelContent the label content control
     * @param pTooltip the tooltip for the checkbox
     * @param pInvalid shows wether the checkbox is invalid
     * @param pValue the valueAttribute 
     * @param pTextDirection the forcedTextDirection
     * @param pVisibility the visibility
     */
    public void renderCheckBoxCtrlFragment(IRenderManager pRenderManager, IControl pControl, String pId,
            String pName, boolean pChecked, boolean pEnabled, boolean pReadonly, String pText,
            boolean pIsTextTitle, IControl pLabelContent, String pTooltip, boolean pInvalid, String pValue,
            ForcedTextDirection pTextDirection, Visibility pVisibility)
    {
        // get the SystemObjects
        ISystem is = pRenderManager.getSystemObject();

        // get the writer object
        PrintWriter out = pRenderManager.getWriter();

        StringBuffer styleBuffer = new StringBuffer();

        TagRenderer.writeBeginTag(out, "span");

        // write style for visibility, if present
        styleBuffer = new StringBuffer();

        StringBuffer className = new StringBuffer();

        // Advanced alignment picks the class set here and also decides the later branch. It
        // chooses between an image plus a LabelRenderer label and a native label element wrapping
        // the image.
        if (is.getHasAdvancedAlignment())
        {
            className.append("urImgCbgWhl1");
        } else
        {
            className.append("urImgCbgWhl");
        }

        // The invalid marker is added only while enabled: a disabled invalid box keeps the plain
        // wheel class.
        if (pInvalid && pEnabled)
        {
            className.append(" urIlbBoxInv");
        }

        TagRenderer.writeAttribute(out, "class", className, false);

        // write style for visibility, if present
        if (pVisibility == Visibility.BLANK)
        {
            String strVisibility = "hidden";
            styleBuffer.append("visibility:").append(strVisibility).append(";");
        }

        // write id attribute for the wrapping span
        if (pIsTextTitle)
        {
            String strId = pId + "-r";

            if (!"-r".equals(strId))
            {
                TagRenderer.writeAttribute(out, "id", strId, false);
            }
        }

        String strTooltip = pTooltip;

        // An empty tooltip writes no title on the span.
        if (!"".equals(strTooltip))
        {
            TagRenderer.writeAttribute(out, "title", strTooltip, false);
        }

        if (styleBuffer.length() != 0)
        {
            TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), false);
        }

        TagRenderer.writeTagRightChar(out);

        // Write the <input> Tag for the CheckBox
        TagRenderer.writeBeginTag(out, "input");
        // write value for type
        TagRenderer.writeAttribute(out, "type", "checkbox", false);

        // write value for class with 'urImgCbgCbx'
        StringBuffer alignStyle = new StringBuffer();
        alignStyle.append("urImgCbgCbx");

        // add the align style, if the system has advanced alignment
        if (is.getHasAdvancedAlignment())
        {
            alignStyle.append(" urV");
        }

        TagRenderer.writeAttribute(out, "class", alignStyle, false);

        // write value for name
        String checkBoxName = pName;

        // Empty name and id are left out rather than written blank.
        if (!"".equals(checkBoxName))
        {
            TagRenderer.writeAttribute(out, "name", checkBoxName, false);
        }

        // write value for id
        String strId = pId;

        if (!"".equals(strId))
        {
            TagRenderer.writeAttribute(out, "id", strId, false);
        }

        // write the control type
        String strCt = "CheckBox";
        TagRenderer.writeAttribute(out, "ct", strCt, false);

        // write value for tooltip if system using 508fsc
        if (is.getIs508())
        {
            // On 508 systems the tooltip is repeated in "tt", again skipped when empty.
            String strTt = pTooltip;

            if (!"".equals(strTt))
            {
                TagRenderer.writeAttribute(out, "tt", strTt, false);
            }
        }

        // write value for checked
        if (pChecked)
        {
            String strChecked = "";
            TagRenderer.writeAttribute(out, "checked", strChecked, false);
        }

        // write value for disabled
        if (!pEnabled || pReadonly)
        {
            String strDisabled = "";
            TagRenderer.writeAttribute(out, "disabled", strDisabled, false);
        }

        // write value for value
        String strValue = pValue;
        // The value attribute is written even when empty.
        TagRenderer.writeAttribute(out, "value", strValue, false);

        // write value for state

        StringBuffer stBuffer = new StringBuffer();

        // The state string is built in a fixed order d, i, r. A disabled invalid box gives "di"; a
        // read-only enabled one gives "r". With no flags set, the attribute is still written, with
        // an empty value.
        if (!pEnabled)
        {
            stBuffer.append("d");
        }
        if (pInvalid)
        {
            stBuffer.append("i");
        }
        if (pReadonly)
        {
            stBuffer.append("r");
        }

        TagRenderer.writeAttribute(out, "st", stBuffer, false);

        // write eventhandler for click event
        boolean writeControlClickMethod = true;

        // A non-blank CHECKBOXCLICK replaces the generic client event. If its trimmed text ends
        // with ";", it is written as a complete statement and the attribute is closed: "doIt();"
        // gives onclick="doIt();". Otherwise it is taken as a function name: "(" is opened and the
        // parameter block below supplies the id, "event" and the closing. Controls that are not
        // ICheckBox always take the generic path.
        if (pControl instanceof ICheckBox
                && ((ICheckBox) pControl).getCHECKBOXCLICK().trim().length() != 0)
        {
            out.write(" onclick=\"" + ((ICheckBox) pControl).getCHECKBOXCLICK().trim());
            writeControlClickMethod = !((ICheckBox) pControl).getCHECKBOXCLICK().trim().endsWith(";");

            if (writeControlClickMethod)
            {
                out.write("(");
            } else
            {
                out.write("\"");
            }

        } else
        {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
        }

        // This runs for both the generic event and a custom function name, so both receive the
        // same parameters. It is skipped only for a custom statement that was already closed with
        // a quote.
        if (writeControlClickMethod)
        {
            // write eventParameter for onclickEvent
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // write eventhandler for focus event
        boolean writeControlFocusMethod = true;

        // Same rule as the click handler: a trailing ";" means a complete statement; otherwise the
        // text is a function name called with the id and event.
        if (pControl instanceof ICheckBox
                && ((ICheckBox) pControl).getCHECKBOXFOCUS().trim().length() != 0)
        {
            out.write(" onfocus=\"" + ((ICheckBox) pControl).getCHECKBOXFOCUS().trim());
            writeControlFocusMethod = !((ICheckBox) pControl).getCHECKBOXFOCUS().trim().endsWith(";");

            if (writeControlFocusMethod)
            {
                out.write("(");
            } else
            {
                out.write("\"");
            }

        } else
        {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
        }

        if (writeControlFocusMethod)
        {
            // write eventParameter for focusEvent
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // write eventhandler for blur event
        boolean writeControlBlurMethod = true;

        // Same rule as the click handler, applied to CHECKBOXBLUR.
        if (pControl instanceof ICheckBox
                && ((ICheckBox) pControl).getCHECKBOXBLUR().trim().length() != 0)
        {
            out.write(" onblur=\"" + ((ICheckBox) pControl).getCHECKBOXBLUR().trim());
            writeControlBlurMethod = !((ICheckBox) pControl).getCHECKBOXBLUR().trim().endsWith(";");

            if (writeControlBlurMethod)
            {
                out.write("(");
            } else
            {
                out.write("\"");
            }

        } else
        {
            TagRenderer.writeEventBegin(out, "onblur", ClientEvent.CHECKBOXBLUR);
        }

        if (writeControlBlurMethod)
        {
            // write eventParameter for blurEvent
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // write eventhandler for keydown event
        boolean writeControlKeydownMethod = true;

        // Same rule as the click handler, applied to CHECKBOXKEYDOWN.
        if (pControl instanceof ICheckBox
                && ((ICheckBox) pControl).getCHECKBOXKEYDOWN().trim().length() != 0)
        {
            out.write(" onkeydown=\"" + ((ICheckBox) pControl).getCHECKBOXKEYDOWN().trim());
            writeControlKeydownMethod = !((ICheckBox) pControl).getCHECKBOXKEYDOWN().trim()
                    .endsWith(";");

            if (writeControlKeydownMethod)
            {
                out.write("(");
            } else
            {
                out.write("\"");
            }

        } else
        {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.CHECKBOXKEYDOWN);
        }

        if (writeControlKeydownMethod)
        {
            // write eventParameter for keydownEvent
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "input");
        // END: render "input" tag

        // Write the <img> Tag for the CheckBoxImage
        if (is.getHasAdvancedAlignment())
        {

            TagRenderer.writeBeginTag(out, "img");

            // check if the system is using 508fsc AND the control is disabled or
            // readonly
            if (is.getIs508() && (!pEnabled || pReadonly))
            {
                TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), false);
                TagRenderer.writeAttribute(out, "ti", String.valueOf(0), false);
            }

            // write eventhandler for click event
            boolean writeImageClickMethod = true;

            // With advanced alignment the image repeats the input's click and focus handlers,
            // using the same ";" rule, so clicking or focusing the image behaves like the input.
            if (pControl instanceof ICheckBox
                    && ((ICheckBox) pControl).getCHECKBOXCLICK().trim().length() != 0)
            {
                out.write(" onclick=\"" + ((ICheckBox) pControl).getCHECKBOXCLICK().trim());
                writeImageClickMethod = !((ICheckBox) pControl).getCHECKBOXCLICK().trim().endsWith(
                        ";");

                if (writeImageClickMethod)
                {
                    out.write("(");
                } else
                {
                    out.write("\"");
                }

            } else
            {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);
            }

            if (writeImageClickMethod)
            {
                // write eventParameter for onclickEvent
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // write eventhandler for focus event
            boolean writeImageFocusMethod = true;
            if (pControl instanceof ICheckBox
                    && ((ICheckBox) pControl).getCHECKBOXFOCUS().trim().length() != 0)
            {
                out.write(" onfocus=\"" + ((ICheckBox) pControl).getCHECKBOXFOCUS().trim());
                writeImageFocusMethod = !((ICheckBox) pControl).getCHECKBOXFOCUS().trim().endsWith(";");

                if (writeImageFocusMethod)
                {
                    out.write("(");
                } else
                {
                    out.write("\"");
                }

            } else
            {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
            }

            if (writeImageFocusMethod)
            {
                // write eventParameter for focusEvent
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // write value for img "src"
            String strSrc = is.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", strSrc, false);

            // write value for img "class"
            StringBuffer clazzesBuffer = new StringBuffer();

            // Example: a checked, read-only box gives "urImgCbgImgChkDsbl urV". Read-only uses the
            // same "Dsbl" suffix as disabled.
            clazzesBuffer.append("urImgCbgImg");

            if (pChecked)
            {
                clazzesBuffer.append("Chk");
            }

            if (!pEnabled || pReadonly)
            {
                clazzesBuffer.append("Dsbl");
            }

            clazzesBuffer.append(" urV");

            TagRenderer.writeAttribute(out, "class", clazzesBuffer, false);

            // write id attribute for the "img" element
            String strLinkId = pId + "-img";

            // An empty pId gives "-img", and then no id is written.
            if (!"-img".equals(strLinkId))
            {
                TagRenderer.writeAttribute(out, "id", strLinkId, false);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            // END: render "img" tag

            if ((pIsTextTitle && !pText.equals("")) || !pIsTextTitle)
            {
                // space between checkbox image and text
                TagRenderer.writeBeginTag(out, "span");
                TagRenderer.writeAttribute(out, "class", "urFontRel", false);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out, "span");
            }

            if (pIsTextTitle)
            {
                // The label's id is pId + "-lbl", and it refers to pId, the id of the input.
                LabelRenderer pLabelRenderer = new LabelRenderer();
                pLabelRenderer.renderLabelFragment(pRenderManager, pControl, pId + "-lbl", pTooltip, pId,
                        false, pText, pInvalid, false, pEnabled, pReadonly, false, LabelSize.DEFAULT,
                        LabelDesign.LIGHT, "", false, "", "", pTextDirection, pVisibility,
                        "CheckBox");
            }

        } else
        // rendering for browsers without advanced alignment
        {
            // the label is only necessary without advanced alignment
            // __________________________________________________________________
            TagRenderer.writeBeginTag(out, "label");

            // write value for label "for"
            String strLinkFor = pId;
            // The attribute written here is "f", not "for", and it holds the checkbox id.
            TagRenderer.writeAttribute(out, "f", strLinkFor, false);

            // write id attribute for label
            String strLinkId = pId + "-lbl";
            TagRenderer.writeAttribute(out, "id", strLinkId, false);

            // write eventhandler for click event
            boolean writeLabelClickMethod = true;
            // LABELCLICK follows the same ";" rule. The generic label click passes pId twice, then
            // "event".
            if (pControl instanceof ICheckBox
                    && ((ICheckBox) pControl).getLABELCLICK().trim().length() != 0)
            {
                out.write(" onclick=\"" + ((ICheckBox) pControl).getLABELCLICK().trim());
                writeLabelClickMethod = !((ICheckBox) pControl).getLABELCLICK().trim().endsWith(";");

                if (writeLabelClickMethod)
                {
                    out.write("(");
                } else
                {
                    out.write("\"");
                }

            } else
            {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
            }

            if (writeLabelClickMethod)
            {
                // write eventParameter for onclickEvent
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, pId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            if (is.getIs508())
            {
                // write eventhandler for focus event
                boolean writeLabelFocusMethod = true;
                // The focus handler on the label is written only for 508 systems. It reuses
                // CHECKBOXFOCUS, not a label-specific handler.
                if (pControl instanceof ICheckBox
                        && ((ICheckBox) pControl).getCHECKBOXFOCUS().trim().length() != 0)
                {
                    out.write(" onfocus=\"" + ((ICheckBox) pControl).getCHECKBOXFOCUS().trim());
                    writeLabelFocusMethod = !((ICheckBox) pControl).getCHECKBOXFOCUS().trim().endsWith(
                            ";");

                    if (writeLabelFocusMethod)
                    {
                        out.write("(");
                    } else
                    {
                        out.write("\"");
                    }

                } else
                {
                    TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
                }

                if (writeLabelFocusMethod)
                {
                    // write eventParameter for focusEvent
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            // The class is set only when there is text. Example: an enabled invalid box gives
            // "urLblStdInvBar"; a disabled one gives "urLblDsblBar", and invalid is ignored while
            // disabled.
            if (!pText.equals(""))
            {
                StringBuffer clazzes = new StringBuffer();
                clazzes.append("urLbl");

                if (!pEnabled)
                {
                    clazzes.append("Dsbl");
                } else
                {
                    clazzes.append("Std");

                    if (pInvalid)
                    {
                        clazzes.append("Inv");
                    }
                }
                clazzes.append("Bar");

                TagRenderer.writeAttribute(out, "class", clazzes, false);
            }

            // write value for label "title"
            String strLinkTitle = pTooltip;

            // Unlike the span title, the label title is written even when the tooltip is empty.
            TagRenderer.writeAttribute(out, "title", strLinkTitle, false);

            TagRenderer.writeTagRightChar(out);

            // Write the <img> Tag for the CheckBoxImage
            TagRenderer.writeBeginTag(out, "img");

            // check if the system is using 508fsc AND the control is disabled or
            // readonly
            if ((!pEnabled || pReadonly) && is.getIs508())
            {
                if (is.getIs508() && (!pEnabled || pReadonly))
                {
                    TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), false);
                    TagRenderer.writeAttribute(out, "ti", String.valueOf(0), false);
                }
            }

            // write value for img "src"
            String strSrc = is.getSpaceGif();

            TagRenderer.writeAttribute(out, "src", strSrc, false);

            // write value for img "class"
            StringBuffer clazzesBuffer = new StringBuffer();

            // Same composition as the aligned branch, but without " urV".
            clazzesBuffer.append("urImgCbgImg");

            if (pChecked)
            {
                clazzesBuffer.append("Chk");
            }

            if (!pEnabled || pReadonly)
            {
                clazzesBuffer.append("Dsbl");
            }

            TagRenderer.writeAttribute(out, "class", clazzesBuffer, false);

            // write id attribute
            strId = pId + "-img";
            if (!"-img".equals(strId))
            {
                TagRenderer.writeAttribute(out, "id", strId, false);
            }

            // write eventhandler for focus event
            boolean writeImageFocusMethod = true;
            // The image in the label branch gets only a focus handler; clicks reach the checkbox
            // through the surrounding label.
            if (pControl instanceof ICheckBox
                    && ((ICheckBox) pControl).getCHECKBOXFOCUS().trim().length() != 0)
            {
                out.write(" onfocus=\"" + ((ICheckBox) pControl).getCHECKBOXFOCUS().trim());
                writeImageFocusMethod = !((ICheckBox) pControl).getCHECKBOXFOCUS().trim().endsWith(";");

                if (writeImageFocusMethod)
                {
                    out.write("(");
                } else
                {
                    out.write("\"");
                }

            } else
            {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.CHECKBOXFOCUS);
            }

            if (writeImageFocusMethod)
            {
                // write eventParameter for focusEvent
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            // END: render "img" tag

            if (!pText.equals(""))
            {
                // A space separates image and text only when there is text.
                TagRenderer.writeSpace(out);
            }

            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager, pControl, pTextDirection, pText);

            TagRenderer.writeEndTag(out, "label");
            // END: render "label" tag
        }

        // This closes the span opened at the top, in both the aligned and the label branch.
        TagRenderer.writeEndTag(out, "span");

    } // END OF METHOD renderCheckBoxCtrlFragment    
} // END: CheckBoxRenderer class.
