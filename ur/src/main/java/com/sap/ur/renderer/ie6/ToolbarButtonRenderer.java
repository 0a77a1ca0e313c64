/*
 * Writes the HTML markup for a toolbar button to the render manager's writer. render reads every
 * property from the button control and passes them to renderToolbarButtonFragment, wrapping the
 * output in marker comments when control marking is on. The fragment method always opens an outer
 * span that carries id, visibility, show, popup and collapse state. It then builds one of two
 * inner structures: plain spans for a disabled button, or an anchor with click and keypress
 * handlers for an enabled one. Inside either, a nowrap span holds the icon, text and inline menu
 * icon in an order set by the down and image-first flags, and a popup menu with its own section
 * gets a separate sibling element after the main one.
 */
package com.sap.ur.renderer.ie6;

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
 * Renderer for UrToolbarButton.
 */
public class ToolbarButtonRenderer extends AbstractRenderer {

    /**
     * Takes no arguments and sets nothing; the class declares no fields, so one instance can
     * render any number of buttons, with all per-call data coming from the control and the
     * manager.
     */
    public ToolbarButtonRenderer() {
    }

    /**
     * Renders an UrToolbarButton.
     * 
     * @param element
     *            The Control this renderer should use to render.
     * @param manager
     *            The Manager of this renderer's current thread.
     */
    public void render(IControl element, IRenderManager manager) {
        // The cast assumes the element is a toolbar button; any other control throws
        // ClassCastException before anything is written.
        IToolbarButton pControl = (IToolbarButton) element;
        PrintWriter out = manager.getWriter();
        // Simple class name for the marker comment is the text after the last dot, e.g. "p.q.Btn"
        // gives "Btn"; with no dot, lastIndexOf returns -1, so the whole name is kept.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        // Marking is read once, so the opening and closing marker comments are either both written
        // or both skipped.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }
        // Every argument is read from the same control. The control itself is passed too, so the
        // fragment can read the custom click handler strings and hand the control on to the text
        // renderer.
        this.renderToolbarButtonFragment(manager, pControl, pControl.getDesign(), pControl.getId(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getText(), pControl.getWidth(), pControl.getTooltip(), pControl.getEnabled(),
                pControl.getDown(), pControl.getGroupId(), pControl.getHasIcon(), pControl.getEnabledIconSrc(), pControl.getDisabledIconSrc(), pControl.getDownIconSrc(), pControl.getHasPopupMenu(), pControl.getPopupMenuId(),
                pControl.getHasPopupMenuSection(), pControl.getReplaceableButtonText(), pControl.getTextDirection(),pControl.getVisibility(),pControl.getImageFirst(),pControl.getImageAlt());
        // Closes the marker opened above, after the fragment has written its final closing span.
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders the HTML for a UrToolbarButton.
     * 
     * @param manager
     *            The Manager of this renderer's current thread.
     * @param pControl
     *            The Control this renderer should use to render.
     * @param pDesign
     *            Design of the toolbar button
     * @param pId
     *            ID of the toolbar button
     * @param pHasShowAlwaysState
     *            flag: has "always show" state?
     * @param pShow
     *            Show?
     * @param pText
     *            Text
     * @param pWidth
     *            Width
     * @param pTooltip
     *            Tooltip
     * @param pEnabled
     *            Enabled?
     * @param pDown
     *            Down?
     * @param pGroupId
     *            Group ID
     * @param pHasIcon
     *            Has icon?
     * @param pEnabledIconSrc
     *            Icon SRC when enabled
     * @param pDisabledIconSrc
     *            Icon SRC when disabled
     * @param pDownIconSrc
     *            Icon SRC when down
     * @param pHasPopupMenu
     *            Has popup menu?
     * @param pPopupMenuId
     *            ID of popup menu
     * @param pHasPopupMenuSection
     *            Has popup menu section?
     * @param pReplaceableButtonText
     *            Replaceable button text?
     * @param pTextDirection
     *            Text direction
     * @param pVisibility   
     *            Visibility
     * @param pImageFirst
     *     		  Image before text?
     * @param pImageAlt
     *            Alternative text of the image
     */
    public void renderToolbarButtonFragment(IRenderManager manager, IControl pControl, ToolbarButtonDesign pDesign, String pId, boolean pHasShowAlwaysState, boolean pShow, String pText, String pWidth, String pTooltip, boolean pEnabled, boolean pDown,
            String pGroupId, boolean pHasIcon, String pEnabledIconSrc, String pDisabledIconSrc, String pDownIconSrc, boolean pHasPopupMenu, String pPopupMenuId, boolean pHasPopupMenuSection, boolean pReplaceableButtonText,
            ForcedTextDirection pTextDirection,Visibility pVisibility,boolean pImageFirst,String pImageAlt) {
        // The system object supplies three switches used below: the accessibility (508) mode,
        // which adds tabindex and translated titles; the right-to-left flag, which chooses the
        // padding side; and the spacer image source for menu icons.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        // Title, icon src and alt values are written with encoding set to true; everything else
        // uses this false flag, including the spacer image src, popup id and width. Custom handler
        // strings are written raw through out.write.
        boolean encode = false;
        
        // BEGIN SPAN
        TagRenderer.writeBeginTag(out, "span");
        // The outer span opened here is closed only by the last statement of the method, so every
        // branch below must close its own elements first.
        TagRenderer.writeAttribute(out, "class", "urTbarItmBtn", encode);
        // Update the style_collector for attributes:
        // @visibility@
        _style_collector = new StringBuffer();
        // Visibility BLANK hides the button but keeps its space (visibility:hidden), while pShow
        // false below removes it from layout (display:none). Both can apply: BLANK and not shown
        // gives style "visibility:hidden;display:none;".
        if (pVisibility == Visibility.BLANK) {
        	String visibility = "hidden";
        	 _style_collector.append("visibility:").append(visibility).append(";");
        }
        // id-r attribute
        String id = new StringBuffer().append( pId ).append( "-r" ).toString();
        // An empty pId yields exactly "-r", and the outer span then gets no id; otherwise the id
        // is the button id plus "-r", e.g. "btn1" gives "btn1-r".
        if (!"-r".equals(id)){
          TagRenderer.writeAttribute(out, "id", id, encode);
        }
        // show attribute
        if (pShow) {
        	String show = "true";
            TagRenderer.writeAttribute(out, "show", show, encode);
        } else {        	
        	String show = "false";
            TagRenderer.writeAttribute(out, "show", show, encode);
            // Update the style_collector for attributes:
            // @show@
            String display = "none";
            _style_collector.append("display:").append(display).append(";");
        }
        
        // notext attribute for icon-only buttons
        if (pHasIcon && pText.equals("")) {
        	String notext = "true";
            TagRenderer.writeAttribute(out, "notext", notext, encode);
        }
        // popup attribute
        if (pHasPopupMenu) {
        		String popup = pPopupMenuId ;
                TagRenderer.writeAttribute(out, "popup", popup, encode);
        }
        // replaceable attribute
        if (pHasPopupMenuSection && pReplaceableButtonText) {
        	String replaceable = "true";
            TagRenderer.writeAttribute(out, "replaceable", replaceable, encode);
        }
        // cancollapse attribute
        if (pHasShowAlwaysState) {
                String cancollapse = "false";
                TagRenderer.writeAttribute(out, "cancollapse", cancollapse, encode);
        } else {
                String cancollapse = "true";
                TagRenderer.writeAttribute(out, "cancollapse", cancollapse, encode);
        }
        // @style@
        if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the outer start tag; attributes written after this point belong to the inner
        // elements.
        TagRenderer.writeTagRightChar(out);

        // Disabled buttons are built from plain spans with no event handlers, while enabled ones
        // use an anchor with click and keypress handlers. Each branch closes its own elements
        // before the shared outer end tag.
        if (!pEnabled) {
            // disabled

            // BEGIN SPAN inside SPAN
            TagRenderer.writeBeginTag(out, "span");
            // A fresh collector is used for the middle span, so outer-span rules do not leak into
            // it.
            _style_collector = new StringBuffer();
            // tabindex (always 0) and ti
            if (pSystem.getIs508()) {
                String tabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
            // class attribute for toolbar button decoration
            StringBuffer cssClass = new StringBuffer();
            // STANDARD chooses between the down and normal disabled classes, and the other designs
            // are checked one by one. A design matching none of STANDARD, PREVIOUS, NEXT or
            // TOGGLE, including null, leaves the class value empty, and that empty value is still
            // passed to writeAttribute.
            if (pDesign == ToolbarButtonDesign.STANDARD) {
                if (pDown) {
                    cssClass.append("urTbarBtnStdDwnDsbl");
                } else {
                    cssClass.append("urTbarBtnStdDsbl");
                }
            } else {
                if (pDesign == ToolbarButtonDesign.PREVIOUS) {
                    cssClass.append("urTbarBtnPrevStepDsbl");
                }
                if (pDesign == ToolbarButtonDesign.NEXT) {
                    cssClass.append("urTbarBtnNextStepDsbl");
                }
                // TOGGLE combines the standard down or normal disabled class with a second class
                // for its open or closed state.
                if (pDesign == ToolbarButtonDesign.TOGGLE && pDown) {
                    cssClass.append("urTbarBtnStdDwnDsbl urTbarTglBtnOpenDsbl");
                }
                if ((pDesign == ToolbarButtonDesign.TOGGLE) && (!pDown)) {
                    cssClass.append("urTbarBtnStdDsbl urTbarTglBtnClosedDsbl");
                }
            }
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // id
            String buttonId = pId;
            // The inner element takes the bare id, so for a non-empty pId it never shares an id
            // value with the outer span, which has the "-r" suffix.
            if (!"".equals(buttonId)) {
                TagRenderer.writeAttribute(out, "id", buttonId, encode);
            }
            // ct
            String ctValue = "ToolbarButton";
            // ct is always ToolbarButton, in both the disabled and the enabled markup.
            TagRenderer.writeAttribute(out, "ct", ctValue, encode);

            // Update the style_collector for attributes:
            // alignment of icon depends on existance of text and
            // existance of menu
            if (pHasIcon && pText.equals("")) {
                if (pHasPopupMenu && !pHasPopupMenuSection) {
                    if (pSystem.getIsRTL()) {
                        String paddingRight = "1px";
                        _style_collector.append("padding-right:").append(paddingRight).append(";");
                    } else {
                        String paddingLeft = "1px";
                        _style_collector.append("padding-left:").append(paddingLeft).append(";");
                    }
                } else {
                    String paddingLeft = "1px";
                    _style_collector.append("padding-left:").append(paddingLeft).append(";");
                    String paddingRight = "1px";
                    _style_collector.append("padding-right:").append(paddingRight).append(";");
                }
            }

            // @title@
            StringBuffer title = new StringBuffer();
            // In accessibility mode the title comes from translate with the context locale. With a
            // tooltip, the four-entry key is used and the tooltip is the last list entry; without
            // one, the three-entry key is used. Outside that mode the title is just the tooltip.
            if (pSystem.getIs508()) {
                if (!pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_BUTTON");
                    paramList.add("#SAPUR_DISABLED");
                    paramList.add(pTooltip);
                    title.append(TagRenderer.translate("#SAPUR_BUTTON_WHL4", paramList, manager.getRenderContext().getLocale()));
                } else {
                    // Create a parameter list and put in all three
                    // parameters that are
                    // used in the WHL
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_BUTTON");
                    paramList.add("#SAPUR_DISABLED");
                    title.append(TagRenderer.translate("#SAPUR_BUTTON_WHL3", paramList, manager.getRenderContext().getLocale()));
                }
            } else {
                title.append(pTooltip);
            }
            // title is always written and encoded, even when it is empty.
            TagRenderer.writeAttribute(out, "title", title, true);

            // Update the style_collector for attributes:
            // @width@
            String width = pWidth;
            // Width is copied verbatim, so any unit must be part of the value: "120px" gives
            // "width:120px;". An empty width adds nothing.
            if (!"".equals(width)) {
                _style_collector.append("width:").append(width).append( ";");
            }
            // @style@
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // BEGIN SPAN innermost
            TagRenderer.writeBeginTag(out, "span");
            // The innermost span always gets white-space:nowrap, which keeps icon, text and menu
            // icon on one line.
            _style_collector = new StringBuffer();
            // Update the style_collector for attributes:
            // @white-space@
            String whiteSpace = "nowrap";
            _style_collector.append("white-space:").append(whiteSpace).append(";");
            // @style@
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // Render_another_IMG_TAG
            if (pHasIcon && pDown) {
                TagRenderer.writeBeginTag(out, "img");
                // @align@
                TagRenderer.writeAttribute(out, "align", "absmiddle", encode);
                // @src@
                String iconSrc = pDownIconSrc;
                // Disabled icons carry neither a border nor an alt attribute, unlike the enabled
                // icons below.
                TagRenderer.writeAttribute(out, "src", iconSrc, true);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // ImageFirst=true
            if (pHasIcon && pImageFirst && !pDown) {
            	TagRenderer.writeBeginTag(out, "img");
                // @align@
                TagRenderer.writeAttribute(out, "align", "absmiddle", encode);
                // @src@
                String iconSrc = pDisabledIconSrc;
                TagRenderer.writeAttribute(out, "src", iconSrc, true);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // Render a space.
            if (!pText.equals("")) {
                TagRenderer.writeSpace(out);
            }

            // Render base with text and dir tags.
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            // Text and its direction are written by UrBaseRenderer, a new instance per call, with
            // the same control passed through.
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);

            // Render another IMG_TAG
            if (pHasPopupMenu && !pHasPopupMenuSection) {
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);

                TagRenderer.writeBeginTag(out, "img");
                // @align@
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                // @src@
                String spaceGif = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGif, encode);
                // @class@
                String iconClass = "urTbarBtnMnuIcoDsbl";
                TagRenderer.writeAttribute(out, "class", iconClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // renders img
            if (pHasIcon && !pImageFirst && !pDown) {
                if (!pText.equals("")) {
                    TagRenderer.writeSpace(out);
                }
                TagRenderer.writeBeginTag(out, "img");
                // @align@
                TagRenderer.writeAttribute(out, "align", "absmiddle", encode);
                // @src@
                String iconSrc = pDisabledIconSrc;
                TagRenderer.writeAttribute(out, "src", iconSrc, true);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }
            // END SPAN innermost
            TagRenderer.writeEndTag(out, "span");
            // END SPAN inside SPAN
            TagRenderer.writeEndTag(out, "span");

            // Popup with section: once the middle span is closed, a separate disabled span holds
            // the menu icon. It is a sibling within the outer span and has no handler.
            if (pHasPopupMenu && pHasPopupMenuSection) {
                TagRenderer.writeBeginTag(out, "span");
                // @class@
                String sectionClass = "urTbarBtnMnuSectionDsbl";
                TagRenderer.writeAttribute(out, "class", sectionClass, encode);
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");
                // @align@
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                // @src@
                String spaceGif = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGif, encode);
                // @class@
                String iconClass = "urTbarBtnMnuIcoDsbl";
                TagRenderer.writeAttribute(out, "class", iconClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "span");
            }
        } else {
            // enabled

            TagRenderer.writeBeginTag(out, "a");
            // href
            TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
            // The collector is reset for the anchor's own padding and width rules.
            _style_collector = new StringBuffer();
            // onclick
            boolean writeParameter = true;
            // A non-blank custom click string on the control replaces the standard client event
            // and is written raw. If it ends with ";", it is a complete value and the quote is
            // closed: "doIt();" gives onclick="doIt();". Otherwise "(" is appended, so "doIt"
            // gives onclick="doIt(, and the parameters and end follow below. A blank string, or a
            // control that is not an IToolbarButton, falls back to writeEventBegin with
            // TOOLBARBUTTONCLICK.
            if ((pControl instanceof IToolbarButton) && (((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().length() != 0)) {
                out.write(" onclick=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim());
                writeParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
                if (writeParameter)
                    out.write("(");
                else {
                    out.write("\"");
                }
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONCLICK);
            // Parameters are added only when the handler was left open, that is, for the standard
            // event or for a custom string not ending in ";".
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // onkeypress
            writeParameter = true;
            // Keypress repeats the same logic with the same click string and event, so keyboard
            // activation fires the same handler as a mouse click; writeParameter was reset to true
            // above for this pass.
            if ((pControl instanceof IToolbarButton) && (((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().length() != 0)) {
                out.write(" onkeypress=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim());
                writeParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
                if (writeParameter)
                    out.write("(");
                else {
                    out.write("\"");
                }
            } else
                TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARBUTTONCLICK);
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // class attribute for toolbar button decoration
            StringBuffer cssClass = new StringBuffer();
            // Same class choice as in the disabled branch, without the Dsbl suffix; a design
            // matching none of the four values again leaves the class empty.
            if (pDesign == ToolbarButtonDesign.STANDARD) {
                if (pDown) {
                    cssClass.append("urTbarBtnStdDwn");
                } else {
                    cssClass.append("urTbarBtnStd");
                }
            } else {
                if (pDesign == ToolbarButtonDesign.PREVIOUS) {
                    cssClass.append("urTbarBtnPrevStep");
                }
                if (pDesign == ToolbarButtonDesign.NEXT) {
                    cssClass.append("urTbarBtnNextStep");
                }
                if (pDesign == ToolbarButtonDesign.TOGGLE && pDown) {
                    cssClass.append("urTbarBtnStdDwn urTbarTglBtnOpen");
                }
                if (pDesign == ToolbarButtonDesign.TOGGLE && (!pDown)) {
                    cssClass.append("urTbarBtnStd urTbarTglBtnClosed");
                }
            }

            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            // id
            String buttonId = pId;
            // The anchor takes the bare id; the "-r" id stays on the outer span.
            if (!"".equals(buttonId)) {
                TagRenderer.writeAttribute(out, "id", buttonId, encode);
            }
            // ct
            String ctValue = "ToolbarButton";
            TagRenderer.writeAttribute(out, "ct", ctValue, encode);

            // Update the style_collector for attributes:
            // alignment of icon depends on existance of text and
            // existance of menu
            if (pHasIcon && pText.equals("")) {
                // These padding rules match the disabled branch exactly; keep both in step when
                // changing one.
                if (pHasPopupMenu && !pHasPopupMenuSection) {
                    if (pSystem.getIsRTL()) {
                        String paddingRight = "1px";
                        _style_collector.append("padding-right:").append(paddingRight).append(";");
                    } else {
                        String paddingLeft = "1px";
                        _style_collector.append("padding-left:").append(paddingLeft).append(";");
                    }
                } else {
                    String paddingLeft = "1px";
                    _style_collector.append("padding-left:").append(paddingLeft).append(";");
                    String paddingRight = "1px";
                    _style_collector.append("padding-right:").append(paddingRight).append(";");
                }
            }

            // title
            StringBuffer title = new StringBuffer();
            // The enabled list places the tooltip before the enabled marker, whereas the disabled
            // list puts the tooltip last; entries go to translate in list order.
            if (pSystem.getIs508()) {
                if (!pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_BUTTON");
                    paramList.add(pTooltip);
                    paramList.add("#SAPUR_BUTTON_ENABLED");
                    title.append(TagRenderer.translate("#SAPUR_BUTTON_WHL4", paramList, manager.getRenderContext().getLocale()));
                } else {
                    // Create a parameter list and put in all three
                    // parameters that are
                    // used in the WHL
                    List paramList = new ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_BUTTON");
                    paramList.add("#SAPUR_BUTTON_ENABLED");
                    title.append(TagRenderer.translate("#SAPUR_BUTTON_WHL3", paramList, manager.getRenderContext().getLocale()));
                }
            } else {
                title.append(pTooltip);
            }
            // As in the disabled branch, title is always written and encoded, even when empty.
            TagRenderer.writeAttribute(out, "title", title, true);

            // Update the style_collector for attributes:
            // @width@
            String width = pWidth;
            // Width is copied verbatim into the anchor style, e.g. "80px" gives "width:80px;"; an
            // empty width adds nothing.
            if (!"".equals(width)) {
                _style_collector.append("width:").append(width).append(";");
            }
            // @style@
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            // Closes the anchor start tag after both handlers, class, id, ct, title and style have
            // been written.
            TagRenderer.writeTagRightChar(out);

            // Begin SPAN innermost
            TagRenderer.writeBeginTag(out, "span");
            _style_collector = new StringBuffer();
            // Update the style_collector for attributes:
            // @white-space@
            String whiteSpace = "nowrap";
            _style_collector.append("white-space:").append(whiteSpace).append(";");
            // @style@
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // ImageFirst = true
            if (pHasIcon && pImageFirst) {
                // Render IMG_TAG
                TagRenderer.writeBeginTag(out, "img");
                // @border@
                TagRenderer.writeAttribute(out, "border", "0", encode);
                // @align@
                TagRenderer.writeAttribute(out, "align", "absmiddle", encode);
                // @alt@
                String alt = pImageAlt;
                // alt is written only for a non-empty pImageAlt, and encoded; the border is always
                // 0.
                if (!"".equals(alt)) {
                    TagRenderer.writeAttribute(out, "alt", alt, true);
                }
                // @src@
                if (pDown) {
                    String src = pDownIconSrc;
                    TagRenderer.writeAttribute(out, "src", src, true);
                } else {
                    String src = pEnabledIconSrc;
                    TagRenderer.writeAttribute(out, "src", src, true);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
                // Render a space.
                if (!pText.equals("")) {
                    TagRenderer.writeSpace(out);
                }
            }

            // Render base with text and dir tags.
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            // Text is written between the two possible icon positions, so pImageFirst alone
            // decides on which side of it the icon appears.
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);

            // Render_another_IMG_TAG
            if (pHasIcon && !pImageFirst) {
                if (!pText.equals("")) {
                    TagRenderer.writeSpace(out);
                }
                TagRenderer.writeBeginTag(out, "img");
                // @border@
                TagRenderer.writeAttribute(out, "border", "0", encode);
                // @align@
                TagRenderer.writeAttribute(out, "align", "absmiddle", encode);
                // @alt@
                String alt = pImageAlt;
                if (!"".equals(alt)) {
                    TagRenderer.writeAttribute(out, "alt", alt, true);
                }
                // @src@
                if (pDown) {
                    String src = pDownIconSrc;
                    TagRenderer.writeAttribute(out, "src", src, true);
                } else {
                    String src = pEnabledIconSrc;
                    TagRenderer.writeAttribute(out, "src", src, true);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // Render another IMG_TAG
            if (pHasPopupMenu && !pHasPopupMenuSection) {
                // The inline menu icon uses the enabled class and stays inside the anchor, so
                // clicking it fires the main button handler.
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);

                TagRenderer.writeBeginTag(out, "img");
                // @align@
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                // @src@
                String spaceGif = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGif, encode);
                // @class@
                String iconClass = "urTbarBtnMnuIco";
                TagRenderer.writeAttribute(out, "class", iconClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");
            }

            // Render block_END_Span_innermost
            TagRenderer.writeEndTag(out, "span");

            // The main anchor closes here; a sectioned menu gets its own anchor as the next
            // sibling.
            TagRenderer.writeEndTag(out, "a");

            // The section anchor has only an onclick, with no keypress, wired to the section click
            // event or to the custom section string. The same trailing-";" rule applies:
            // "openMenu" gives onclick="openMenu( followed by the id and event parameters.
            if (pHasPopupMenu && pHasPopupMenuSection) {
                TagRenderer.writeBeginTag(out, "a");
                // href
                TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

                // onclick
                writeParameter = true;
                if ((pControl instanceof IToolbarButton) && (((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim().length() != 0)) {
                    out.write(" onclick=\"" + ((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim());
                    writeParameter = !((IToolbarButton) pControl).getTOOLBARBUTTONSECTIONCLICK().trim().endsWith(";");
                    if (writeParameter)
                        out.write("(");
                    else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONSECTIONCLICK);
                }
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }

                // class
                String sectionClass = "urTbarBtnMnuSection";
                // The section anchor gets a class but no id, title or style.
                TagRenderer.writeAttribute(out, "class", sectionClass, encode);

                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "img");
                // @align@
                TagRenderer.writeAttribute(out, "align", "baseline", encode);
                // @src@
                String spaceGif = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", spaceGif, encode);
                // @class@
                String iconClass = "urTbarBtnMnuIco";
                TagRenderer.writeAttribute(out, "class", iconClass, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out, "img");

                // Closes the section anchor; the outer span is closed after both branches.
                TagRenderer.writeEndTag(out, "a");
            }
        }

        // Render block_END_Span.
        TagRenderer.writeEndTag(out, "span");
    }
}
