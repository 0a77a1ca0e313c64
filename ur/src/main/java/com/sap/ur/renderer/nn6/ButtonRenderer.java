/*
 * Emits the HTML for a button, either as a disabled span or as an enabled anchor that raises a
 * click event. render reads every property from the IButton, optionally surrounds the output with
 * control-marking comments, and passes the values to renderButtonFragment, which can also be
 * called directly with explicit values. Both branches follow the same order: open the outer tag,
 * collect inline styles, write attributes, close the opening tag, then write an inner padding
 * span. That span holds either a caption control rendered through the render manager or the text
 * rendered by UrBaseRenderer, and then both tags are closed.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ButtonDesign;
import com.sap.ur.enumerations.ButtonSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The renderer class for the Button.
 * 
 */
public class ButtonRenderer extends AbstractRenderer {

    /**
     * Renders the Button on the given RenderManager.
     * 
     * @param control
     *            interface to get the informations for the UIElement
     * @param renderManager
     *            the renderManager
     */
    public void render(IControl control, IRenderManager renderManager) {
        // control alias for this class
        IButton pControl = (IButton) control;

        // get the writer from the renderManager
        PrintWriter out = renderManager.getWriter();

        // get the type of the control
        String sConName = control.getClass().getName();
        // Keeps only the simple class name for the marking comment; for "a.b.Button" lastIndexOf
        // gives 3, so the name becomes "Button". A name without a dot stays whole, because
        // lastIndexOf returns -1 and the substring starts at 0.
        sConName = sConName.substring(sConName.lastIndexOf('.') + 1);

        // fetch the control marking flag
        boolean isControlMarkingEnabled = renderManager.getRenderContext().getIsControlMarkingEnabled();

        // check if "ControlMarking" is enabled
        if (isControlMarkingEnabled) {

            // begin element for controlMarking
            out.print("<!--URC:" + sConName + "-->");
        }

        // render the button
        this.renderButtonFragment(renderManager, pControl, pControl.getDesign(), pControl.getSize(),
                pControl.getId(), pControl.getWidth(), pControl.getTooltip(), pControl.getText(),
                pControl.getEnabled(), pControl.getHasButtonCaption(), pControl.getButtonCaption(), pControl
                        .getTextDirection(), pControl.getVisibility());

        // check if "ControlMarking" is enabled
        if (isControlMarkingEnabled) {

            // end element for controlMarking
            out.print("<!--/URC-->");
        }

    } // end of the method render

    /**
     * Renders the Button fragment on the given RenderManager.
     * 
     * @param renderManager
     *            the render manager
     * @param pControl
     *            interface to get the informations for the UIElement
     * @param pDesign
     *            design of the button
     * @param pSize
     *            size of the button
     * @param pId
     *            id of the button
     * @param pWidth
     *            width of the button
     * @param pTooltip
     *            tooltip for the button
     * @param pText
     *            text for the button
     * @param pEnabled
     *            status of the button
     * @param pHasButtonCaption
     *            does the button have a button caption
     * @param pButtonCaption
     *            the button caption
     * @param pTextDirection
     *            the text direction of the button
     * @param pVisibility
     *            visibility of the button
     */
    public void renderButtonFragment(IRenderManager renderManager, IControl pControl, ButtonDesign pDesign,
            ButtonSize pSize, String pId, String pWidth, String pTooltip, String pText, boolean pEnabled,
            boolean pHasButtonCaption, ICaption pButtonCaption, ForcedTextDirection pTextDirection,
            Visibility pVisibility) {
        // sValue is a scratch variable reused for every attribute value in this method, and encode
        // is passed as false to every writeAttribute call below.
        String sValue = null;
        ISystem pSystem = renderManager.getSystemObject();
        PrintWriter out = renderManager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        // creates the important objects
        boolean encode = false;
        // rendering the disabled button
        if (!pEnabled) {
            // The disabled button is a plain span rather than an anchor, so it gets no href and no
            // event handlers. The span's opening tag stays open for attributes until
            // writeTagRightChar further down.
            TagRenderer.writeBeginTag(out, "span");
            _style_collector = new StringBuffer();
            // check for button visibility
            if (pVisibility == Visibility.BLANK) {
                // Hides the button
                sValue = "hidden";
                // Inline styles are only collected here and written after the width is known, so
                // style is the last attribute of the span. Both visibility cases add
                // white-space:nowrap, so the collector is never empty when it is checked later.
                _style_collector.append("visibility:").append(sValue).append(";");
                // no wrapping of the button content
                sValue = "nowrap";
                _style_collector.append("white-space:").append(sValue).append(";");
            } else {
                // no wrapping of the button content
                sValue = "nowrap";
                _style_collector.append("white-space:").append(sValue).append(";");
            }
            if (pSystem.getIs508()) {
                // writes the tabindex attribute for the disabled button
                sValue = String.valueOf(0);
                // Under the 508 flag the disabled span gets tabindex 0, which places it in the
                // keyboard tab order, and a ti attribute with the same value.
                TagRenderer.writeAttribute(out, "tabindex", sValue, encode);
                // writes the ti attribute for the disabled button
                sValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", sValue, encode);
            }
            // The class is built from a base chosen by design and size, an optional step suffix
            // and the disabled suffix. Only EMPHASIZED picks the Emph bases; every other design,
            // including PREVIOUS and NEXT, uses the standard or small base. For example, PREVIOUS
            // with a non-small size gives "urBtnStd1PrevStepDsbl urV".
            StringBuffer _class_collector = new StringBuffer();
            // check the button design
            if (pDesign == ButtonDesign.EMPHASIZED) {
                // check the button size
                if (pSize == ButtonSize.SMALL) {
                    // set the corresponding css-class for the emphasized small button
                    _class_collector.append("urBtnSmlEmph");
                } else {
                    // set the corresponding css-class for the normal emphasized button
                    _class_collector.append("urBtnEmph1");
                }
            } else {
                // check the button size
                if (pSize == ButtonSize.SMALL) {
                    // set the corresponding css-class for the small button
                    _class_collector.append("urBtnSml");
                } else {
                    // set the corresponding css-class for the normal button
                    _class_collector.append("urBtnStd1");
                }
            }
            // check the button design again
            if (pDesign == ButtonDesign.PREVIOUS) {
                // set the corresponding css-class for the previous button
                _class_collector.append("PrevStep");
            } else if (pDesign == ButtonDesign.NEXT) {
                // set the corresponding css-class for the next button
                _class_collector.append("NextStep");
            }
            // "Dsbl" is appended with no space, so it becomes part of the same class token; only
            // "urV" is a separate class.
            _class_collector.append("Dsbl");
            // append the visibility class
            _class_collector.append(" urV");
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            // writes the "id" attribute
            sValue = pId;
            // The id attribute is left out when the id is empty, while the ct attribute always
            // marks the element as a Button.
            if (!"".equals(sValue)) {
                TagRenderer.writeAttribute(out, "id", sValue, encode);
            }
            // write the customized type
            sValue = "Button";
            TagRenderer.writeAttribute(out, "ct", sValue, encode);
            // writes the title for 508 compliance
            if (pSystem.getIs508()) {
                StringBuffer _title_buffer = new StringBuffer();
                // For 508 output the title is a translated sentence. The pattern key
                // "#SAPUR_BUTTON_WHL" gets four parameters in this order: the button label key,
                // the text, the disabled-state key and the tooltip, resolved in the render
                // context's locale. Without 508, only a non-empty tooltip becomes the title.
                List messageParameter = new ArrayList();
                messageParameter.add("#SAPUR_BUTTON");
                messageParameter.add(pText);
                messageParameter.add("#SAPUR_DISABLED");
                messageParameter.add(pTooltip);
                _title_buffer.append(TagRenderer.translate("#SAPUR_BUTTON_WHL", messageParameter, renderManager
                        .getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", _title_buffer, encode);
            } else {
                // writes the "title" attribute which represents
                // the tooltip of the button
                sValue = pTooltip;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "title", sValue, encode);
                }
            }
            // checks if the button has fixed width and sets in that case the
            // width
            sValue = pWidth;
            // An empty width leaves the button sized by its content. For example, visibility BLANK
            // with width "120px" gives the style
            // "visibility:hidden;white-space:nowrap;width:120px;".
            if (!"".equals(sValue)) {
                _style_collector.append("width:").append(sValue).append(";");
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            // Ends the span's opening tag; no attribute may be written after this call.
            TagRenderer.writeTagRightChar(out);
            // start of the button content padding
            TagRenderer.writeBeginTag(out, "span");
            // The padding span's class depends on the design alone. A design other than the four
            // listed still writes a class attribute, with an empty value.
            _class_collector = new StringBuffer();
            // check the button design to select the corresponding css-class for
            // the content padding
            if (pDesign == ButtonDesign.EMPHASIZED) {
                _class_collector.append("urBtnPaddingEmph");
            } else if (pDesign == ButtonDesign.STANDARD) {
                _class_collector.append("urBtnPadding");
            } else if (pDesign == ButtonDesign.PREVIOUS) {
                _class_collector.append("urBtnPrevPadding");
            } else if (pDesign == ButtonDesign.NEXT) {
                _class_collector.append("urBtnNextPadding");
            }
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            TagRenderer.writeTagRightChar(out);
            // check if the button has a button caption and renders it, else it
            // renders only the text
            if (pHasButtonCaption) {
                // check if there's a button caption
                if (null != pButtonCaption) {
                    // When pHasButtonCaption is true, the caption control is rendered in place of
                    // the text and pText is not used. A null caption leaves the padding span
                    // empty.
                    renderManager.render(pButtonCaption);
                }
            } else {
                // create the base class for forced text direction rendering
                UrBaseRenderer baseRenderer = new UrBaseRenderer();
                // Without a caption, the text and the forced direction are handed to a new
                // UrBaseRenderer, which writes them inside the padding span through the same
                // render manager.
                baseRenderer.renderUrBaseTextDirTagFragment(renderManager, pControl, pTextDirection, pText);
            }
            // end of the button content padding
            TagRenderer.writeEndTag(out, "span");
            // end of the current button
            TagRenderer.writeEndTag(out, "span");
        } else {
            // rendering the enabled button
            // creates the hyper link
            TagRenderer.writeBeginTag(out, "a");
            // attribute of <a>
            TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
            // Enabled buttons are anchors. The href javascript:void(0); gives the anchor a link
            // target that does nothing by itself, so the behaviour comes only from the onclick and
            // onkeypress handlers written next. Style collection mirrors the disabled branch.
            _style_collector = new StringBuffer();
            // check for button visibility
            if (pVisibility == Visibility.BLANK) {
                // Hides the button
                sValue = "hidden";
                _style_collector.append("visibility:").append(sValue).append(";");
                // no wrapping of the button content
                sValue = "nowrap";
                _style_collector.append("white-space:").append(sValue).append(";");
            } else {
                // no wrapping of the button content
                sValue = "nowrap";
                _style_collector.append("white-space:").append(sValue).append(";");
            }
            // defines the click event
            boolean active = true;
            // a custom click handler replaces the default event
            if (pControl instanceof IButton)
                if (((IButton) pControl).getBUTTONCLICK().trim().length() != 0) {
                    // A BUTTONCLICK value that is non-blank after trimming replaces the standard
                    // event. If it does not end with ";", "(" is written and active stays true, so
                    // the parameter and end writers below append the id and event arguments:
                    // "myClick" becomes onclick="myClick( followed by those arguments. If it ends
                    // with ";", it is written whole and the quote is closed at once, as in
                    // onclick="doIt();", with no arguments added.
                    out.write(" onclick=\"" + ((IButton) pControl).getBUTTONCLICK().trim());
                    active = (!((IButton) pControl).getBUTTONCLICK().trim().endsWith(";"));
                    if (active)
                        out.write("(");
                    else
                        out.write("\"");
                } else {
                    // With no custom handler, writeEventBegin starts the standard BUTTONCLICK
                    // event. active is still true, so the id and event parameters are added after
                    // it.
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.BUTTONCLICK);
                }
            else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.BUTTONCLICK);
            }
            if (active) {
                // Parameters are written only while active is true. It is false only when a custom
                // handler ended with ";", and in that case its attribute is already closed.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            // defines the key event
            active = true;
            // a custom click handler replaces the default event
            if (pControl instanceof IButton)
                if (((IButton) pControl).getBUTTONCLICK().trim().length() != 0) {
                    // The key-press handler repeats the click logic with the same BUTTONCLICK
                    // value, so keyboard activation calls the same function. active is reset just
                    // before this, so the click branch's result does not carry over.
                    out.write(" onkeypress=\"" + ((IButton) pControl).getBUTTONCLICK().trim());
                    active = (!((IButton) pControl).getBUTTONCLICK().trim().endsWith(";"));
                    if (active)
                        out.write("(");
                    else
                        out.write("\"");
                } else {
                    TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.BUTTONCLICK);
                }
            else {
                TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.BUTTONCLICK);
            }
            if (active) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            // Uses the same class scheme as the disabled branch but without "Dsbl"; for example,
            // EMPHASIZED with SMALL gives "urBtnSmlEmph urV".
            StringBuffer _class_collector = new StringBuffer();
            // check the button design
            if (pDesign == ButtonDesign.EMPHASIZED) {
                // check the button size
                if (pSize == ButtonSize.SMALL) {
                    // set the corresponding css-class for the emphasized small button
                    _class_collector.append("urBtnSmlEmph");
                } else {
                    // set the corresponding css-class for the normal emphasized button
                    _class_collector.append("urBtnEmph1");
                }
            } else {
                // check the button size
                if (pSize == ButtonSize.SMALL) {
                    // set the corresponding css-class for the small button
                    _class_collector.append("urBtnSml");
                } else {
                    // set the corresponding css-class for the normal button
                    _class_collector.append("urBtnStd1");
                }
            }
            // check the button design again
            if (pDesign == ButtonDesign.PREVIOUS) {
                // set the corresponding css-class for the previous button
                _class_collector.append("PrevStep");
            } else if (pDesign == ButtonDesign.NEXT) {
                // set the corresponding css-class for the next button
                _class_collector.append("NextStep");
            }
            // append the visibility class
            _class_collector.append(" urV");
            // write the "class" attribute
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            // writes the "id" attribute
            sValue = pId;
            if (!"".equals(sValue)) {
                TagRenderer.writeAttribute(out, "id", sValue, encode);
            }
            // write the customized type
            sValue = "Button";
            TagRenderer.writeAttribute(out, "ct", sValue, encode);
            // writes the title for 508 compliance
            if (pSystem.getIs508()) {
                StringBuffer _title_buffer = new StringBuffer();
                // The 508 title uses the enabled-state key in third position instead of the
                // disabled one; the other parameters and their order match the disabled branch.
                List<String> messageParameter = new ArrayList<String>();
                messageParameter.add("#SAPUR_BUTTON");
                messageParameter.add(pText);
                messageParameter.add("#SAPUR_BUTTON_ENABLED");
                messageParameter.add(pTooltip);
                _title_buffer.append(TagRenderer.translate("#SAPUR_BUTTON_WHL", messageParameter, renderManager
                        .getRenderContext().getLocale()));
                TagRenderer.writeAttribute(out, "title", _title_buffer, encode);
            } else {
                // writes the "title" attribute which represents
                // the tooltip of the button
                sValue = pTooltip;
                if (!"".equals(sValue)) {
                    TagRenderer.writeAttribute(out, "title", sValue, encode);
                }
            }
            // checks if the button has fixed width and sets in that case the
            // width
            sValue = pWidth;
            if (!"".equals(sValue)) {
                _style_collector.append("width:").append(sValue).append(";");
            }
            if (_style_collector.length() != 0) {
                // The style attribute comes last on the anchor because the width is only appended
                // just above. It is always written, since nowrap is always present.
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            // closes the <a>-tag
            TagRenderer.writeTagRightChar(out);
            // start of the button content padding
            TagRenderer.writeBeginTag(out, "span");
            // The padding span and its content match the disabled branch exactly; only the outer
            // tag closed at the end differs, an anchor here instead of a span.
            _class_collector = new StringBuffer();
            // check the button design to select the corresponding css-class for
            // the content padding
            if (pDesign == ButtonDesign.EMPHASIZED) {
                _class_collector.append("urBtnPaddingEmph");
            } else if (pDesign == ButtonDesign.STANDARD) {
                _class_collector.append("urBtnPadding");
            } else if (pDesign == ButtonDesign.PREVIOUS) {
                _class_collector.append("urBtnPrevPadding");
            } else if (pDesign == ButtonDesign.NEXT) {
                _class_collector.append("urBtnNextPadding");
            }
            TagRenderer.writeAttribute(out, "class", _class_collector, encode);
            // closes the <span>-tag with the ">"-char
            TagRenderer.writeTagRightChar(out);
            // check if the button has a button caption and renders it, else it
            // renders only the text
            if (pHasButtonCaption) {
                // check if there's a button caption
                if (null != pButtonCaption) {
                    renderManager.render(pButtonCaption);
                }
            } else {
                // create the base class for forced text direction rendering
                UrBaseRenderer baseRenderer = new UrBaseRenderer();
                baseRenderer.renderUrBaseTextDirTagFragment(renderManager, pControl, pTextDirection, pText);
            }
            // end of the button content padding
            TagRenderer.writeEndTag(out, "span");
            // end of <a>-tag
            TagRenderer.writeEndTag(out, "a");
        }
    }

}
