/*
 * Writes the HTML for a toolbar button to the render manager's writer. render copies every
 * property out of the IToolbarButton, hands them to renderToolbarButtonFragment, and can wrap the
 * output in URC marker comments. The fragment method always opens an outer span of class
 * urTbarItmBtn and then takes one of two branches. A disabled button is built from plain spans; an
 * enabled button is built from an anchor that carries onclick and onkeypress handlers. Both
 * branches nest the icon, the text and an optional popup-menu icon in the same way, and the outer
 * span is closed at the very end whichever branch ran.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarButton;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.ToolbarButtonDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for rendering ToolbarButton strings.
 * Renderer.
 */
public class ToolbarButtonRenderer extends AbstractRenderer {
    public ToolbarButtonRenderer() {
    }

    /**
     * Entry point called with the control to draw; element must be an IToolbarButton or the cast
     * below throws ClassCastException.
     */
    public void render(IControl element, IRenderManager manager) {
        IToolbarButton pControl = (IToolbarButton) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Strips the package from the runtime class name, e.g. "a.b.Foo" becomes "Foo"; a class
        // with no package has no dot, lastIndexOf returns -1 and the whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        // The output is bracketed by an opening <!--URC:name--> and a closing <!--/URC--> comment,
        // so both checks use this one flag, read once.
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        ToolbarButtonDesign _design;
        boolean _hasshowalwaysstate;
        boolean _show;
        String _text;
        String _width;
        String _tooltip;
        boolean _enabled;
        boolean _down;
        String _groupid;
        boolean _hasicon;
        String _enablediconsrc;
        String _disablediconsrc;
        String _downiconsrc;
        boolean _haspopupmenu;
        String _popupmenuid;
        boolean _haspopupmenusection;
        boolean _replaceablebuttontext;
        ForcedTextDirection _textdirection;
        Visibility _visibility;
        boolean _imagefirst;
        String _imagealt;

        _design = pControl.getDesign();
        _hasshowalwaysstate = pControl.getHasShowAlwaysState();
        _show = pControl.getShow();
        _text = pControl.getText();
        _width = pControl.getWidth();
        _tooltip = pControl.getTooltip();
        _enabled = pControl.getEnabled();
        _down = pControl.getDown();
        _groupid = pControl.getGroupId();
        _hasicon = pControl.getHasIcon();
        _enablediconsrc = pControl.getEnabledIconSrc();
        _disablediconsrc = pControl.getDisabledIconSrc();
        _downiconsrc = pControl.getDownIconSrc();
        _haspopupmenu = pControl.getHasPopupMenu();
        _popupmenuid = pControl.getPopupMenuId();
        _haspopupmenusection = pControl.getHasPopupMenuSection();
        _replaceablebuttontext = pControl.getReplaceableButtonText();
        _textdirection = pControl.getTextDirection();
        _visibility = pControl.getVisibility();
        _imagefirst = pControl.getImageFirst();
        _imagealt = pControl.getImageAlt();

        // The control itself is passed along as well, because the enabled branch reads its custom
        // click handlers from it.
        renderToolbarButtonFragment(manager, pControl, _design, pControl.getId(), _hasshowalwaysstate, _show, _text,
                                    _width, _tooltip, _enabled, _down, _groupid, _hasicon, _enablediconsrc,
            _disablediconsrc, _downiconsrc, _haspopupmenu, _popupmenuid, _haspopupmenusection, _replaceablebuttontext,
                                    _textdirection, _visibility, _imagefirst, _imagealt);
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders one button from explicit values. pControl is consulted only for the custom
     * client-side handler strings. pText must be non-null because it is compared with equals in
     * several places; an empty string means the button is icon-only.
     */
    public void renderToolbarButtonFragment(IRenderManager manager, IControl pControl, ToolbarButtonDesign pDesign,
                                            String pId, boolean pHasShowAlwaysState, boolean pShow, String pText,
                                            String pWidth, String pTooltip, boolean pEnabled, boolean pDown,
                                            String pGroupId, boolean pHasIcon, String pEnabledIconSrc,
                                            String pDisabledIconSrc, String pDownIconSrc, boolean pHasPopupMenu,
                                            String pPopupMenuId, boolean pHasPopupMenuSection,
                                            boolean pReplaceableButtonText, ForcedTextDirection pTextDirection,
                                            Visibility pVisibility, boolean pImageFirst, String pImageAlt) {

        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Collects the CSS declarations for the tag that is currently open. They are written as
        // one style attribute just before that tag's closing bracket, and the buffer is replaced
        // before the next tag starts collecting.
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // Attributes can only be added between writeBeginTag and writeTagRightChar, so every
        // attribute of the outer span, including style, is written before the bracket at the end
        // of this block.
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTbarItmBtn", encode);
        //always compute style attribute values
        _style_collector = new StringBuffer();
        // Visibility.BLANK hides the button but keeps its space, while pShow false adds
        // display:none further down; with both, the style becomes
        // "visibility:hidden;display:none;".
        if (pVisibility == Visibility.BLANK) {
            String visibilityValue = "hidden";
            _style_collector.append("visibility:").append(visibilityValue).append(";");
        }
        //Add suffix -r
        String rowId = new StringBuffer().append(pId).append("-r").toString();
        // The outer span's id is the button id plus "-r", e.g. "btn1" gives "btn1-r"; an empty pId
        // produces just "-r", which this check treats as no id, so the attribute is omitted.
        if (!("-r".equals(rowId))) {
            TagRenderer.writeAttribute(out, "id", rowId, encode);
        }
        // The show attribute is always written, true or false; only the hidden case also adds a
        // style declaration.
        if (pShow) {
            String showValue = "true";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
        } else {

            String showValue = "false";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
            String displayValue = "none";
            _style_collector.append("display:").append(displayValue).append(";");
        }
        //Save if the button has a text or only an icon
        if ((pHasIcon) && (pText.equals(""))) {
            String notextValue = "true";
            TagRenderer.writeAttribute(out, "notext", notextValue, encode);
        }
        // The popup attribute carries the menu id exactly as given.
        if (pHasPopupMenu) {
            String popupId = pPopupMenuId;
            TagRenderer.writeAttribute(out, "popup", popupId, encode);
        }
        // replaceable is written only when the button has a menu section and its text is
        // replaceable; either flag alone writes nothing.
        if (pHasPopupMenuSection) {
            {
                if (pReplaceableButtonText) {
                    String replaceableValue = "true";
                    TagRenderer.writeAttribute(out, "replaceable", replaceableValue, encode);
                }
            }
        }
        // cancollapse is the inverse of pHasShowAlwaysState and is always written, e.g. a button
        // that must always show gets cancollapse="false".
        if (pHasShowAlwaysState) {
            String collapseValue = "false";
            TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
        } else {
            if (!(pHasShowAlwaysState)) {

                String collapseValue = "true";
                TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
            }
        }

        // The style attribute is skipped when nothing was collected, e.g. a visible, shown button
        // gets no style on the outer span.
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);

        //if Button is not enabled then build disabled button fragment
        if (!(pEnabled)) {

            // Disabled branch: the button element is a span rather than an anchor, so it gets no
            // click or key handler, and its classes and images use the Dsbl variants.
            TagRenderer.writeBeginTag(out, "span");
            //always compute style attribute values
            _style_collector = new StringBuffer();
                	StringBuffer classNames = new StringBuffer();
            // The class depends on design and down state. STANDARD gives urTbarBtnStd, plus Dwn
            // when down, plus Dsbl, e.g. a pressed disabled standard button gets
            // urTbarBtnStdDwnDsbl. PREVIOUS and NEXT ignore pDown, and any other design leaves the
            // buffer empty when it is passed to writeAttribute.
            if (pDesign == ToolbarButtonDesign.STANDARD) {
                      if (pDown) {
                          classNames.append("urTbarBtnStdDwnDsbl");
                      } else {
                          classNames.append("urTbarBtnStdDsbl");
                      }
            } else {
                        if (pDesign == ToolbarButtonDesign.PREVIOUS) {
                            classNames.append("urTbarBtnPrevStepDsbl");
                        }
                        if (pDesign == ToolbarButtonDesign.NEXT) {
                            classNames.append("urTbarBtnNextStepDsbl");
                        }
            }
            
		    TagRenderer.writeAttribute(out, "class", classNames,encode);
            String buttonId = pId;
            // An empty pId writes no id attribute, which matches the "-r" check on the outer span.
            if (!("".equals(buttonId))) {
                TagRenderer.writeAttribute(out, "id", buttonId, encode);
            }
            // ct is always ToolbarButton, in both branches.
            String componentType = "ToolbarButton";
            TagRenderer.writeAttribute(out, "ct", componentType, encode);
            if ((pHasIcon) && (pText.equals(""))) {
                {
                    // Icon-only buttons get 1px left padding. The right padding is left off only
                    // when the menu icon is drawn inside the button, that is, a popup menu without
                    // a separate section, where that icon follows the image.
                    if ((pHasPopupMenu) && (!(pHasPopupMenuSection))) {

                        String paddingValue = "1px";
                        _style_collector.append("padding-left:").append(paddingValue).append(";");
                    } else {

                        String paddingValue = "1px";
                        _style_collector.append("padding-left:").append(paddingValue).append(";");
                        String paddingRightValue = "1px";
                        _style_collector.append("padding-right:").append(paddingRightValue).append(";");
                    }
                }
            }
            StringBuffer titleText = new StringBuffer();
            // With getIs508 on, the title is translated from the #SAPUR_BUTTON_WHL template with
            // four parameters: the text, the button and disabled keys, and the tooltip. Otherwise
            // the title is the tooltip alone. The enabled branch differs only in passing the
            // enabled key.
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_BUTTON");
                paramList.add("#SAPUR_DISABLED");
                paramList.add(pTooltip);
                titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL", paramList,
                                                       manager.getRenderContext().getLocale()));
            } else {
                titleText.append(pTooltip);
            }
            TagRenderer.writeAttribute(out, "title", titleText, encode);
            // A non-empty width goes into the button element's style rather than the outer span's,
            // e.g. "100px" adds "width:100px;".
            String widthValue = pWidth;
            if (!("".equals(widthValue))) {
                _style_collector.append("width:").append(widthValue).append(";");
            }


            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "span");
            //always compute style attribute values
            _style_collector = new StringBuffer();
            // This inner span keeps the icon, the text and the menu icon on one line.
            String whiteSpaceValue = "nowrap";
            _style_collector.append("white-space:").append(whiteSpaceValue).append(";");

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            if (pHasIcon) {

                TagRenderer.writeBeginTag(out, "img");
                //always compute style attribute values
                _style_collector = new StringBuffer();
                String imgClass = "urTbarBtnImg";
                TagRenderer.writeAttribute(out, "class", imgClass, encode);
                String verticalAlign = "middle";
                _style_collector.append("vertical-align:").append(verticalAlign).append(";");


                // The down icon takes precedence: a pressed button shows pDownIconSrc whether or
                // not it is enabled, and an unpressed one here uses the disabled icon.
                if (pDown) {
                    String iconSrc = pDownIconSrc;
                    TagRenderer.writeAttribute(out, "src", iconSrc, encode);
                } else {
                    String iconSrc = pDisabledIconSrc;
                    TagRenderer.writeAttribute(out, "src", iconSrc, encode);
                }

                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }

                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                // A space separates icon and text only when there is text, so an icon-only button
                // ends with no gap.
                if (!(pText.equals(""))) {
                    TagRenderer.writeSpace(out);
                }
            }
            out.write(String.valueOf(pText));
            // Without a separate section, the menu indicator is an image inside the button, after
            // two spaces. Its src is the system's space image and its look comes from its CSS
            // class.
            if ((pHasPopupMenu) && (!(pHasPopupMenuSection))) {
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                String spaceGifSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
                String menuIconClass = "urTbarBtnMnuIcoDsbl";
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }
            // Closes the nowrap span and then the disabled button span; the outer span stays open
            // until the method's last line.
            TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "span");
            // With a menu section, the indicator is rendered outside the button as its own span;
            // in this disabled branch it has no handler.
            if ((pHasPopupMenu) && (pHasPopupMenuSection)) {
                TagRenderer.writeBeginTag(out, "span");
                String sectionClass = "urTbarBtnMnuSectionDsbl";
                TagRenderer.writeAttribute(out, "class", sectionClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                String spaceGifSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
                String menuIconClass = "urTbarBtnMnuIcoDsbl";
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "span");
            }

        } else {

            // Enabled branch: the button is an anchor whose href does nothing, so the onclick and
            // onkeypress handlers written below carry the behavior.
            TagRenderer.writeBeginTag(out, "a");

            String href = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", href, encode);

            //always compute style attribute values
            _style_collector = new StringBuffer();

            // A non-blank TOOLBARBUTTONCLICK on the control replaces the standard event. Without a
            // trailing ";" it is treated as a function name, so "(" is written and the parameters
            // below complete the call, e.g. "myClick" starts onclick="myClick(. With a trailing
            // ";" it is written as a whole statement, the attribute is closed at once and no
            // parameters follow.
            boolean writeOnClickParameter = true;
            if (pControl instanceof IToolbarButton) {
                if (((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim());
                    writeOnClickParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
                    if (writeOnClickParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONCLICK);
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONCLICK);
            }

            // The button id and the event are written for the standard event and for a custom
            // function name; they are skipped only for a complete custom statement.
            if(writeOnClickParameter)
            {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
    
                TagRenderer.writeEventEnd(out);
             
            }
            // onkeypress follows the same rules with the same handler string, so keyboard
            // activation runs the same code as a click.
            boolean writeOnKeyPressParameter = true;
            if (pControl instanceof IToolbarButton) {
                if (((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().length() != 0) {
                    out.write(" onkeypress=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim());
                    writeOnKeyPressParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
                    if (writeOnKeyPressParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARBUTTONCLICK);
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARBUTTONCLICK);
            }
            if(writeOnKeyPressParameter)
            {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
    
                TagRenderer.writeEventEnd(out);
             
            }

        	// Same class choice as in the disabled branch, without the Dsbl suffix, e.g. a pressed
        	// standard button gets urTbarBtnStdDwn.
        	StringBuffer classNames = new StringBuffer();
            if (pDesign == ToolbarButtonDesign.STANDARD) {
                      if (pDown) {
                          classNames.append("urTbarBtnStdDwn");
                      } else {
                          classNames.append("urTbarBtnStd");
                      }
            } else {
                        if (pDesign == ToolbarButtonDesign.PREVIOUS) {
                            classNames.append("urTbarBtnPrevStep");
                        }
                        if (pDesign == ToolbarButtonDesign.NEXT) {
                            classNames.append("urTbarBtnNextStep");
                        }
            }
            TagRenderer.writeAttribute(out, "class", classNames,encode);
                
            String buttonId = pId;
            if (!("".equals(buttonId))) {
                TagRenderer.writeAttribute(out, "id", buttonId, encode);
            }
            String componentType = "ToolbarButton";
            TagRenderer.writeAttribute(out, "ct", componentType, encode);
            if ((pHasIcon) && (pText.equals(""))) {
                String imgClass = "urTbarBtnImg";
                TagRenderer.writeAttribute(out, "class", imgClass, encode);
                String verticalAlign = "middle";
                _style_collector.append("vertical-align:").append(verticalAlign).append(";");

                {
                    // Same padding rule as in the disabled branch; icon-only anchors also get
                    // vertical-align:middle in their style.
                    if ((pHasPopupMenu) && (!(pHasPopupMenuSection))) {

                        String paddingValue = "1px";
                        _style_collector.append("padding-left:").append(paddingValue).append(";");
                    } else {

                        String paddingValue = "1px";
                        _style_collector.append("padding-left:").append(paddingValue).append(";");
                        String paddingRightValue = "1px";
                        _style_collector.append("padding-right:").append(paddingRightValue).append(";");
                    }
                }
            }
            // The title is built as in the disabled branch, but with the enabled key as the third
            // parameter.
            StringBuffer titleText = new StringBuffer();
            if (pSystem.getIs508()) {
                List paramList = new ArrayList();
                paramList.add(pText);
                paramList.add("#SAPUR_BUTTON");
                paramList.add("#SAPUR_ENABLED");
                paramList.add(pTooltip);
                titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL", paramList,
                                                       manager.getRenderContext().getLocale()));
            } else {
                titleText.append(pTooltip);
            }
            TagRenderer.writeAttribute(out, "title", titleText,encode);
            String widthValue = pWidth;
            if (!("".equals(widthValue))) {
                _style_collector.append("width:").append(widthValue).append(";");
            }


            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "span");
            //always compute style attribute values
            _style_collector = new StringBuffer();
            String whiteSpaceValue = "nowrap";
            _style_collector.append("white-space:").append(whiteSpaceValue).append(";");

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            if (pHasIcon) {

                // The enabled image also gets border 0 and, unless the button is pressed,
                // pEnabledIconSrc instead of the disabled icon.
                TagRenderer.writeBeginTag(out, "img");
                String border = "0";
                TagRenderer.writeAttribute(out, "border", border, encode);
                //always compute style attribute values
                _style_collector = new StringBuffer();
                String imgClass = "urTbarBtnImg";
                TagRenderer.writeAttribute(out, "class", imgClass, encode);
                String verticalAlign = "middle";
                _style_collector.append("vertical-align:").append(verticalAlign).append(";");


                if (pDown) {
                    String iconSrc = pDownIconSrc;
                    TagRenderer.writeAttribute(out, "src", iconSrc, encode);
                } else {
                    String iconSrc = pEnabledIconSrc;
                    TagRenderer.writeAttribute(out, "src", iconSrc, encode);
                }

                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }

                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                if (!(pText.equals(""))) {
                    TagRenderer.writeSpace(out);
                }
            }
            out.write(String.valueOf(pText));
            // The inline menu icon uses urTbarBtnMnuIco rather than the Dsbl class.
            if ((pHasPopupMenu) && (!(pHasPopupMenuSection))) {
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                String spaceGifSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
                String menuIconClass = "urTbarBtnMnuIco";
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }
            TagRenderer.writeEndTag(out, "span");
            // Closes the nowrap span and the button anchor, so the section anchor below is a
            // sibling rather than nested inside the button.
            TagRenderer.writeEndTag(out, "a");
            if ((pHasPopupMenu) && (pHasPopupMenuSection)) {

                TagRenderer.writeBeginTag(out, "a");

                href = "javascript:void(0);";
                TagRenderer.writeAttribute(out, "href", href, encode);

                // The menu section opens from its own anchor. A non-blank
                // TOOLBARBUTTONSECTIONCLICK follows the same custom-handler rules as the click
                // handler above; otherwise the TOOLBARBUTTONSECTIONCLICK client event is used,
                // with the button id and event as parameters.
                boolean writeSectionClickParameter = true;
                if (pControl instanceof IToolbarButton) {
                    if (((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim().length() != 0) {
                        out.write(" onclick=\"" +
                                  ((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim());
                        writeSectionClickParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim().endsWith(";");
                        if (writeSectionClickParameter) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONSECTIONCLICK);
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONSECTIONCLICK);
                }
                if(writeSectionClickParameter)
                {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
    
                    TagRenderer.writeEventEnd(out);
                    
                }
                // The class comes after the handler here, but it must still be written before
                // writeTagRightChar closes the anchor's opening tag.
                String sectionClass = "urTbarBtnMnuSection";
                TagRenderer.writeAttribute(out, "class", sectionClass, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                String spaceGifSrc = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
                String menuIconClass = "urTbarBtnMnuIco";
                TagRenderer.writeAttribute(out, "class", menuIconClass, encode);
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "a");
            }
        }
        // Closes the outer urTbarItmBtn span opened at the start, whichever branch ran.
        TagRenderer.writeEndTag(out, "span");
    }
}
