/*
 * Writes a caption: an outer span holding text and an optional image, in either order. render
 * reads every property from the ICaption, optionally adds control-marking comments, and calls
 * renderCaptionFragment. The fragment first writes the span's class, id, ct, title and style
 * attributes, then the image and the text in the order given by pImageFirst. The text gets its own
 * dir span only when its forced direction differs from the system's direction.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The renderer class for the Caption.
 * 
 */
public class CaptionRenderer extends AbstractRenderer {

    /**
     * Renders the Caption on the given RenderManager.
     * 
     * @param control
     *            interface to get the informations for the UIElement
     * @param renderManager
     *            the renderManager
     */
    public void render(IControl control, IRenderManager renderManager) {
        ICaption pControl = (ICaption) control;
        PrintWriter out = renderManager.getWriter();
        String sConName = control.getClass().getName();
        // Keeps only the simple class name for the marking comment; a name without a dot is kept
        // whole.
        sConName = sConName.substring(sConName.lastIndexOf('.') + 1);
        boolean isControlMarkingEnabled = renderManager.getRenderContext().getIsControlMarkingEnabled();

        if (isControlMarkingEnabled) {
            out.print("<!--URC:" + sConName + "-->");
        }

        this.renderCaptionFragment(renderManager, pControl, pControl.getId(), pControl.getTooltip(),
                pControl.getText(), pControl.getImageSrc(), pControl.getImageFirst(), pControl.getImageWidth(),
                pControl.getImageHeight(), pControl.getImageAlt(), pControl.getIsNested(), pControl.getTextDirection(),
                pControl.getVisibility());

        if (isControlMarkingEnabled)
            out.print("<!--/URC-->");
    }

    public void renderCaptionFragment(IRenderManager renderManager, IControl pControl, String pId, String pTooltip,
            String pText, String pImageSrc, boolean pImageFirst, String pImageWidth, String pImageHeight,
            String pImageAlt, boolean pIsNested, ForcedTextDirection pTextDirection, Visibility pVisibility) {
        String sValue = null;
        ISystem pSystem = renderManager.getSystemObject();
        PrintWriter out = renderManager.getWriter();

        // creates the important objects
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // rendering code for captions
        TagRenderer.writeBeginTag(out, "span");

        _style_collector = new StringBuffer();

        // check for caption visibility
        if (pVisibility == Visibility.BLANK) {
            // Hides the caption
            sValue = "hidden";
            // Unlike the button renderers, no white-space rule is added, so a visible caption with
            // text gets no style attribute unless the margin rule below applies.
            _style_collector.append("visibility:").append(sValue).append(";");
        }
        // check for empty captions (no text and no image) and adjust the
        // margins respectively
        if (pImageSrc.equals("") && pText.equals("")) {
            // When both the image source and the text are empty, the span gets margin:0px. Both
            // values are compared with equals here and below, so neither may be null.
            sValue = "0px";
            _style_collector.append("margin:").append(sValue).append(";");
        }
        // this is a (nested) Caption used inside another control
        // write the corresponding style class
        if (pIsNested) {
            // Only nested captions get a class attribute: "urTxtStd", plus " urVct" when the
            // system reports advanced alignment, giving "urTxtStd urVct". A non-nested caption has
            // no class, and under 508 only nested captions get tabindex 0.
            StringBuffer _class_collector = new StringBuffer();
            _class_collector.append("urTxtStd");
            // check if advanced alignment (CSS vertical alignment) is supported
            if (pSystem.getHasAdvancedAlignment()) {
                // append the cell classname only if advanced aligment is
                // needed
                _class_collector.append(" urVct");
            }
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            if (pSystem.getIs508()) {
                // write tabindex (only for nested captions)
                sValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", sValue, encode);
            }
        }
        // writes the "id" attribute
        sValue = pId;
        if (!"".equals(sValue)) {
            TagRenderer.writeAttribute(out, "id", sValue, encode);
        }
        // write the customized type
        sValue = "Caption";
        TagRenderer.writeAttribute(out, "ct", sValue, encode);
        // writes the title for 508 compliance
        if (pSystem.getIs508()) {
            // For 508 the title always starts with the text. If the tooltip is non-empty, the
            // translation of "#SAPUR_WHL2" with the blank key and the tooltip is appended
            // directly. An empty text with an empty tooltip still writes an empty title attribute.
            StringBuffer _title_buffer = new StringBuffer();
            // append the text which should always give the title
            _title_buffer.append(pText);
            if (!pTooltip.equals("")) {
                // append the translated tooltip if it is not empty
                List messageParameter = new ArrayList();
                messageParameter.add("#SAPUR_BLANK");
                messageParameter.add(pTooltip);
                _title_buffer.append(TagRenderer.translate("#SAPUR_WHL2", messageParameter, renderManager
                        .getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(out, "title", _title_buffer, encode);
        } else {
            // writes the "title" attribute which represents the tooltip of the
            // field
            sValue = pTooltip;
            if (!"".equals(sValue)) {
                TagRenderer.writeAttribute(out, "title", sValue, encode);
            }
        }
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // closes the first <span>-tag with the ">"-char
        TagRenderer.writeTagRightChar(out);
        // this means that the image should be rendered before text if both
        // exists
        if (pImageFirst) {
            // render the image (<img>)
            if (!pImageSrc.equals("")) {
                // In image-first order the img uses align="absmiddle", while the image-last branch
                // below sets vertical-align:middle as inline style instead. The tooltip is
                // repeated on the image as its title, and alt, width and height are written only
                // when non-empty.
                TagRenderer.writeBeginTag(out, "img");
                // image attributes
                TagRenderer.writeAttribute(out, "border", "0", encode);
                sValue = pImageSrc;
                TagRenderer.writeAttribute(out, "src", sValue, encode);
                sValue = pImageAlt;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "alt", sValue, encode);
                }
                sValue = pTooltip;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "title", sValue, encode);
                }
                sValue = pImageWidth;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "width", sValue, encode);
                }
                sValue = pImageHeight;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "height", sValue, encode);
                }
                // alignment for the image
                sValue = "absmiddle";
                TagRenderer.writeAttribute(out, "align", sValue, encode);
                // closes the <img>-tag with the ">"-char
                TagRenderer.writeTagRightChar(out);
                // closes the open tag
                TagRenderer.writeEndTag(out, "img");
            }
            // render a <white space> between the image and the text if both of
            // them exists and not only the image
            if (!pImageSrc.equals("") && !pText.equals(""))
                TagRenderer.writeSpace(out);

            // render the text
            if (pTextDirection == ForcedTextDirection.LTR) {
                // the text forced to LTR
                if (pSystem.getIsRTL()) {
                    // if the language is RTL direction
                    TagRenderer.writeBeginTag(out, "span");
                    // A dir span is written only when the forced direction is the opposite of the
                    // system's: LTR text in an RTL system gets dir="ltr", and RTL text in an LTR
                    // system gets dir="rtl". In every other case, including no forced direction,
                    // the text is written directly and inherits its direction from the parent.
                    sValue = "ltr";
                    TagRenderer.writeAttribute(out, "dir", sValue, encode);
                    // end of the opening tag
                    TagRenderer.writeTagRightChar(out);
                    out.write(String.valueOf(pText));
                    TagRenderer.writeEndTag(out, "span");
                } else {
                    // if the language is LTR direction
                    out.write(String.valueOf(pText));
                }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
                // the text forced to RTL
                if (pSystem.getIsRTL()) {
                    // if the language is RTL direction
                    out.write(String.valueOf(pText));
                } else {
                    // if the language is LTR direction
                    TagRenderer.writeBeginTag(out, "span");
                    sValue = "rtl";
                    TagRenderer.writeAttribute(out, "dir", sValue, encode);
                    // end of the opening tag
                    TagRenderer.writeTagRightChar(out);
                    out.write(String.valueOf(pText));
                    // closes the </span>
                    TagRenderer.writeEndTag(out, "span");
                }
            } else {
                // nothing needed to force the text, text direction is inherited
                // from the parent
                out.write(String.valueOf(pText));
            }
        } else {
            // render the text
            if (pTextDirection == ForcedTextDirection.LTR) {
                // the text forced to LTR
                if (pSystem.getIsRTL()) {
                    // if the language is RTL direction
                    TagRenderer.writeBeginTag(out, "span");
                    // Follows the same direction rules as the image-first branch; only the image's
                    // position relative to the text changes.
                    sValue = "ltr";
                    TagRenderer.writeAttribute(out, "dir", sValue, encode);
                    // end of the opening tag
                    TagRenderer.writeTagRightChar(out);
                    out.write(String.valueOf(pText));
                    TagRenderer.writeEndTag(out, "span");
                } else {
                    // if the language is LTR direction
                    out.write(String.valueOf(pText));
                }
            } else if (pTextDirection == ForcedTextDirection.RTL) {
                // the text forced to RTL
                if (pSystem.getIsRTL()) {
                    // if the language is RTL direction
                    out.write(String.valueOf(pText));

                } else {
                    // if the language is LTR direction
                    TagRenderer.writeBeginTag(out, "span");
                    sValue = "rtl";
                    TagRenderer.writeAttribute(out, "dir", sValue, encode);
                    // end of the opening tag
                    TagRenderer.writeTagRightChar(out);
                    out.write(String.valueOf(pText));
                    // closes the </span>
                    TagRenderer.writeEndTag(out, "span");
                }
            } else {
                // nothing needed to force the text, text direction is inherited
                // from the parent
                out.write(String.valueOf(pText));
            }

            // render a <white space> between the image and the text if both of
            // them exists and not only the image
            if (!pImageSrc.equals("") && !pText.equals(""))
                TagRenderer.writeSpace(out);

            // render the image (<img>)
            if (!pImageSrc.equals("")) {
                TagRenderer.writeBeginTag(out, "img");
                // image attributes
                TagRenderer.writeAttribute(out, "border", "0", encode);
                // The collector is reset because the outer span's styles were already written.
                // Without the reset, the image would receive the visibility and margin rules meant
                // for the span.
                _style_collector = new StringBuffer();
                sValue = pImageSrc;
                TagRenderer.writeAttribute(out, "src", sValue, encode);
                sValue = pImageAlt;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "alt", sValue, encode);
                }
                sValue = pTooltip;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "title", sValue, encode);
                }
                sValue = pImageWidth;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "width", sValue, encode);
                }
                sValue = pImageHeight;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "height", sValue, encode);
                }
                // alignment for the image
                sValue = "middle";
                _style_collector.append("vertical-align:").append(sValue).append(";");
                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }
                // closes the <img>-tag with the ">"-char
                TagRenderer.writeTagRightChar(out);
                // closes the open tag
                TagRenderer.writeEndTag(out, "img");
            }
        }
        // end of the <span>-tag
        TagRenderer.writeEndTag(out, "span");
    }

}
