/*
 * Writes the HTML for one toolbar button to the render manager's PrintWriter, optionally wrapped
 * in control-marker comments. render reads every property of the IToolbarButton and passes them to
 * renderToolbarButtonFragment. The fragment opens an outer span that carries state attributes. It
 * then takes one of two branches: a disabled one made of nested spans with "Dsbl" class variants
 * and no event handlers, or an enabled one built on an anchor with onclick and onkeypress
 * handlers. A popup menu with its own section gets a second sibling element after the main one.
 * Output is streamed, so every begin tag must be matched by its end tag in exact reverse order.
 */
package com.sap.ur.renderer.nn6;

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
 * Stateless renderer: every value it needs comes from the control or the manager on each call, so
 * one instance can render any number of buttons.
 */
public class ToolbarButtonRenderer extends AbstractRenderer {

    public void render(final IControl element, final IRenderManager manager) {
        IToolbarButton pControl = (IToolbarButton) element;
        PrintWriter out = manager.getWriter();

        // Handle control marker
        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker, e.g. "a.b.ToolbarButtonImpl" becomes
        // "ToolbarButtonImpl"; with no '.', lastIndexOf gives -1 and substring(0) keeps the whole
        // name.
        name = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once and reused for the closing marker, so the opening and closing
        // comments are always written as a pair.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:");
            out.print(name);
            out.print("-->");
        }

        // write fragment
        renderToolbarButtonFragment(manager,
                                    pControl, 
                                    pControl.getDesign(), 
                                    pControl.getId(), 
                                    pControl.getHasShowAlwaysState(), 
                                    pControl.getShow(), 
                                    pControl.getText(), 
                                    pControl.getWidth(), 
                                    pControl.getTooltip(), 
                                    pControl.getEnabled(), 
                                    pControl.getDown(), 
                                    pControl.getGroupId(), 
                                    pControl.getHasIcon(), 
                                    pControl.getEnabledIconSrc(), 
                                    pControl.getDisabledIconSrc(), 
                                    pControl.getDownIconSrc(), 
                                    pControl.getHasPopupMenu(), 
                                    pControl.getPopupMenuId(), 
                                    pControl.getHasPopupMenuSection(), 
                                    pControl.getReplaceableButtonText(), 
                                    pControl.getTextDirection(), 
                                    pControl.getVisibility(), 
                                    pControl.getImageFirst(), 
                                    pControl.getImageAlt());

        // Handle control marker
        if (markControls) {
            // Closing marker, written only when the opening one was, after the whole fragment has
            // been streamed.
            out.print("<!--/URC-->");
        }
    }

    /** 
     * Renders the fragment of a ToolbarButton
     */
    public void renderToolbarButtonFragment(IRenderManager manager, 
                                      IControl pControl, 
                                      ToolbarButtonDesign pDesign, 
                                      String pId, 
                                      boolean pHasShowAlwaysState, 
                                      boolean pShow, 
                                      String pText, 
                                      String pWidth, 
                                      String pTooltip, 
                                      boolean pEnabled, 
                                      boolean pDown, 
                                      String pGroupId, 
                                      boolean pHasIcon, 
                                      String pEnabledIconSrc, 
                                      String pDisabledIconSrc, 
                                      String pDownIconSrc, 
                                      boolean pHasPopupMenu, 
                                      String pPopupMenuId, 
                                      boolean pHasPopupMenuSection, 
                                      boolean pReplaceableButtonText, 
                                      ForcedTextDirection pTextDirection, 
                                      Visibility pVisibility, 
                                      boolean pImageFirst, 
                                      String pImageAlt) {
                                      
        // The system object supplies the accessibility (508) switch used for titles and the spacer
        // image URL used for the menu arrow icons.
        ISystem pSystem = manager.getSystemObject();
                                      
        PrintWriter out = manager.getWriter();
        // Collects CSS declarations for the element currently being opened; it is replaced with a
        // fresh buffer before each element so declarations never leak from one tag into the next.
        StringBuffer _style_collector = new StringBuffer();
        // Passed to every writeAttribute call in this method, so attribute values are written
        // exactly as given.
        boolean encode = false;
        String idValue = null;
        //Start writing ToolbarButton
        TagRenderer.writeBeginTag(out, "span");
        //Class
            String classValue = "urTbarItmBtn";
            // Outer wrapper class; it is the same for enabled and disabled buttons, and the
            // state-specific classes go on the inner element.
            TagRenderer.writeAttribute(out, "class", classValue, encode);
            
        _style_collector = new StringBuffer();
        //style
        if (pVisibility == Visibility.BLANK)
        {
            // BLANK hides the button but keeps its space in the layout, unlike show=false below,
            // which removes it with display:none.
            String visibilityValue = "hidden";
            _style_collector.append("visibility:").append(visibilityValue).append(";");
        }

        //Id
            idValue = pId + "-r";
            // The outer span gets the id with a "-r" suffix, leaving the plain id for the inner
            // element; e.g. pId "save" writes id="save-r", while an empty pId yields exactly "-r"
            // and no id attribute is written.
            if (!"-r".equals(idValue)) {
                TagRenderer.writeAttribute(out, "id", idValue, encode);
            }
    
        //show
        if (pShow) {
                String showValue = "true";
                TagRenderer.writeAttribute(out, "show", showValue, encode);
        } else {
                // A hidden button still gets show="false" so the state is readable in the markup,
                // and display:none removes it from layout.
                String showValue = "false";
                TagRenderer.writeAttribute(out, "show", showValue, encode);
                String displayValue = "none";
                _style_collector.append("display:").append(displayValue).append(";");
        }
        // notext flags an icon-only button; pText is dereferenced here and in later checks, so it
        // must not be null.
        if (pHasIcon && pText.equals("")) {
            String notextValue = "true";
            TagRenderer.writeAttribute(out, "notext", notextValue, encode);
        }
        if (pHasPopupMenu) {
                // The popup attribute carries the menu's id.
                String popupValue = pPopupMenuId;
                TagRenderer.writeAttribute(out, "popup", popupValue, encode);
        }
        // replaceable is written only when the menu has its own section and the button text is
        // marked replaceable; either flag alone writes nothing.
        if (pHasPopupMenuSection && pReplaceableButtonText) {
            String replaceableValue = "true";
            TagRenderer.writeAttribute(out, "replaceable", replaceableValue, encode);
        }
        // cancollapse is the inverse of the show-always state: a button that must always show
        // cannot collapse.
        if (pHasShowAlwaysState) {
            String cancollapseValue = "false";
            TagRenderer.writeAttribute(out, "cancollapse", cancollapseValue, encode);
        } else {
            String cancollapseValue = "true";
            TagRenderer.writeAttribute(out, "cancollapse", cancollapseValue, encode);
        }
        // The style attribute is omitted when nothing was collected, e.g. for a button that is
        // shown and not BLANK.
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes only the start tag; the matching end tag is the last write of this method, after
        // whichever branch runs.
        TagRenderer.writeTagRightChar(out);
        //An outer span for holding classes
        if (!pEnabled) {

            // Disabled branch: a plain span replaces the anchor, so the button has no href and no
            // click or key handlers.
            TagRenderer.writeBeginTag(out, "span");
            _style_collector = new StringBuffer();
            StringBuffer classNames = new StringBuffer();
            // Class selection: STANDARD gives urTbarBtnStdDwnDsbl when down and urTbarBtnStdDsbl
            // otherwise; PREVIOUS and NEXT get their step classes; any other design leaves the
            // class value empty.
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
            TagRenderer.writeAttribute(out, "class", classNames, encode);
            // classValue is reused as a scratch variable; here it holds the unsuffixed id for the
            // inner element, which is skipped when pId is empty.
            classValue  = pId;
            if (!"".equals(classValue)) {
                TagRenderer.writeAttribute(out, "id", classValue, encode);
            }
            
            String controlType = "ToolbarButton";
            // ct names the control type on the element that carries the plain id.
            TagRenderer.writeAttribute(out, "ct", controlType, encode);
            
            // Icon-only buttons get 1px padding. When a popup arrow follows inline (menu without a
            // separate section), only the left side is padded, because the arrow occupies the
            // right; otherwise both sides are padded.
            if (pHasIcon && pText.equals("")) {
                if (pHasPopupMenu && !pHasPopupMenuSection) {
                    String paddingValue = "1px";
                    _style_collector.append("padding-left:").append(paddingValue).append(";");
                } else {
                    String paddingLeftValue = "1px";
                    _style_collector.append("padding-left:").append(paddingLeftValue).append(";");
                    String paddingRightValue = "1px";
                    _style_collector.append("padding-right:").append(paddingRightValue).append(";");
                }
            }
            StringBuffer titleText = new StringBuffer();
	            {
	            	// In 508 mode the title comes from translating a keyed template in the render
	            	// context's locale, with four parameters in this order: text, button role key,
	            	// state key and tooltip. This branch passes the disabled state key; otherwise
	            	// the tooltip alone becomes the title.
	            	if (pSystem.getIs508()) {
	            		List paramList = new ArrayList();
	            		paramList.add( pText );
	            		paramList.add( "#SAPUR_BUTTON" );
	            		paramList.add( "#SAPUR_DISABLED" );
	            		paramList.add( pTooltip );                        
	            		titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL", paramList, manager.getRenderContext().getLocale()));
	            	} else {
	            		titleText.append(pTooltip);
	            	}
	            }

            TagRenderer.writeAttribute(out, "title", titleText, encode);
            // Width is appended after any padding. For example, pWidth "80px" on an icon-only
            // button without a menu gives "padding-left:1px;padding-right:1px;width:80px;". An
            // empty width adds nothing.
            classValue = pWidth;
            if (!"".equals(classValue)) {
                _style_collector.append("width:").append(classValue).append(";");
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            //An inner span : "white-space"
                TagRenderer.writeBeginTag(out, "span");
                // Inner span that keeps the icon, text and arrow on one line; because nowrap is
                // always collected just before it, the length check always passes here.
                _style_collector = new StringBuffer();
                String whiteSpaceValue = "nowrap";
                _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);
                if (pHasIcon) {
                    TagRenderer.writeBeginTag(out, "img");
                    _style_collector = new StringBuffer();
                    classValue = "urTbarBtnImg";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);

                    String verticalAlign = "middle";
                    _style_collector.append("vertical-align:").append(verticalAlign).append(";");
                    
                    // When the button is disabled, a pressed button still shows the down icon;
                    // otherwise it shows the disabled icon. The enabled icon is never used in this
                    // branch.
                    if (pDown) {
                        classValue = pDownIconSrc;
                        TagRenderer.writeAttribute(out, "src", classValue, encode);
                    } else {
                        classValue = pDisabledIconSrc;
                        TagRenderer.writeAttribute(out, "src", classValue, encode);
                    }

                    if (_style_collector.length() != 0) {
                        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                    }
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    // The space separates the icon from the text only when there is text, so
                    // icon-only buttons have no trailing gap.
                    if (!pText.equals("")) {
                        TagRenderer.writeSpace(out);
                    }
                }
                // The button text follows the icon inside the nowrap span.
                out.write(String.valueOf(pText));
                
                // When the menu has no separate section, the arrow is drawn inline after two
                // spaces: a spacer image whose look comes from the disabled menu-icon class.
                if (pHasPopupMenu && !pHasPopupMenuSection) {
                    TagRenderer.writeSpace(out);
                    TagRenderer.writeSpace(out);

                    TagRenderer.writeBeginTag(out, "img");
                    classValue = "baseline";
                    TagRenderer.writeAttribute(out, "align", classValue, encode);

                    classValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", classValue, encode);

                    classValue = "urTbarBtnMnuIcoDsbl";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);

                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                }
                // Closes the nowrap span, then the class span; the order mirrors the opening.
                TagRenderer.writeEndTag(out, "span");
            TagRenderer.writeEndTag(out, "span");
            // When the menu has its own section, it is rendered as a sibling span after the
            // button. Because the button is disabled, that span gets no handler.
            if (pHasPopupMenu && pHasPopupMenuSection) {
                TagRenderer.writeBeginTag(out, "span");
                    classValue = "urTbarBtnMnuSectionDsbl";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                    TagRenderer.writeTagRightChar(out);

                    TagRenderer.writeBeginTag(out, "img");
                    classValue = "baseline";
                    TagRenderer.writeAttribute(out, "align", classValue, encode);
                    classValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", classValue, encode);

                    classValue = "urTbarBtnMnuIcoDsbl";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                TagRenderer.writeEndTag(out, "span");
            }
        } else {
            // Enabled branch: an anchor with a no-op javascript href makes the button focusable
            // and clickable without navigating.
            TagRenderer.writeBeginTag(out, "a");
                classValue = "javascript:void(0);";
                TagRenderer.writeAttribute(out, "href", classValue, encode);
                _style_collector = new StringBuffer();
                // Decides whether the default argument list (id, event) and the closing of the
                // handler are written after the handler start.
                boolean writeParameter = true;
                //Event Handler
                //getTOOLBARBUTTONCLICK
                //Check if expression is bound
                if (pControl instanceof IToolbarButton && ((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim());
                    writeParameter = !((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARBUTTONCLICK);
                }
                if (writeParameter) {
                    // Arguments are the button's plain id and the browser event, and writeEventEnd
                    // closes the handler. This is shared by the bound-call and standard-event
                    // paths.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                // Reset because the click handler may have cleared it; onkeypress then repeats the
                // same bound/unbound logic, so the keyboard triggers the same action as the mouse.
                writeParameter = true;
                // Check if expression is bound
                if (pControl instanceof IToolbarButton && ((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim().length() != 0) {
                    out.write(" onkeypress=\"" + ((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim());
                    writeParameter = !((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARBUTTONCLICK);
                }
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
    
                // Same design mapping as the disabled branch, but with the enabled class names
                // without the "Dsbl" suffix.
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
                TagRenderer.writeAttribute(out, "class", classNames, encode);
                classValue  = pId;
                if (!"".equals(classValue)) {
                    TagRenderer.writeAttribute(out, "id", classValue, encode);
                }
                
                String controlType = "ToolbarButton";
                TagRenderer.writeAttribute(out, "ct", controlType, encode);
                
                if (pHasIcon && pText.equals("")) {
                    classValue = "urTbarBtnImg";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);

                    // For icon-only buttons the anchor's style gets vertical-align:middle plus the
                    // same padding rule as the disabled branch: left only when an inline arrow
                    // follows, both sides otherwise.
                    String verticalAlign = "middle";
                    _style_collector.append("vertical-align:").append(verticalAlign).append(";");
                    
                    if (pHasPopupMenu && !pHasPopupMenuSection) {
                        String paddingValue = "1px";
                        _style_collector.append("padding-left:").append(paddingValue).append(";");
                    } else {
                        String paddingLeftValue = "1px";
                        _style_collector.append("padding-left:").append(paddingLeftValue).append(";");
                        String paddingRightValue = "1px";
                        _style_collector.append("padding-right:").append(paddingRightValue).append(";");
                    }
                }
                StringBuffer titleText = new StringBuffer();
	            {
	            	// Same 508 title construction as the disabled branch, but with the enabled
	            	// state key.
	            	if (pSystem.getIs508()) {
	            		List paramList = new ArrayList();
	            		paramList.add( pText );
	            		paramList.add( "#SAPUR_BUTTON" );
	            		paramList.add( "#SAPUR_ENABLED" );
	            		paramList.add( pTooltip );                        
	            		titleText.append(TagRenderer.translate("#SAPUR_BUTTON_WHL", paramList, manager.getRenderContext().getLocale()));
	            	} else {
	            		titleText.append(pTooltip);
	            	}
	            }
                TagRenderer.writeAttribute(out, "title", titleText, encode);
    
                // Width and the collected alignment and padding form the anchor's single style
                // attribute, written only when non-empty.
                classValue = pWidth;
                if (!"".equals(classValue)) {
                    _style_collector.append("width:").append(classValue).append(";");
                }
                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);
                //<span
                TagRenderer.writeBeginTag(out, "span");
                // Fresh buffer so the anchor's padding and width do not carry over to the inner
                // nowrap span.
                _style_collector = new StringBuffer();
                String whiteSpaceValue = "nowrap";
                _style_collector.append("white-space:").append(whiteSpaceValue).append(";");
                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);
                if (pHasIcon) {
                    TagRenderer.writeBeginTag(out, "img");
                    // The enabled icon gets border 0.
                    classValue = "0";
                    TagRenderer.writeAttribute(out, "border", classValue, encode);
                    _style_collector = new StringBuffer();
                    classValue = "urTbarBtnImg";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);

                    String verticalAlign = "middle";
                    _style_collector.append("vertical-align:").append(verticalAlign).append(";");

                    // A pressed button shows the down icon; otherwise it shows the enabled icon.
                    if (pDown) {
                        classValue = pDownIconSrc;
                        TagRenderer.writeAttribute(out, "src", classValue, encode);
                    } else {
                        classValue = pEnabledIconSrc;
                        TagRenderer.writeAttribute(out, "src", classValue, encode);
                    }

                    if (_style_collector.length() != 0) {
                        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                    }
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                    if (!pText.equals("")) {
                        TagRenderer.writeSpace(out);
                    }
                }
                out.write(String.valueOf(pText));
                
                if (pHasPopupMenu && !pHasPopupMenuSection) {
                    TagRenderer.writeSpace(out);
                    TagRenderer.writeSpace(out);
                    TagRenderer.writeBeginTag(out, "img");
                    classValue = "baseline";
                    TagRenderer.writeAttribute(out, "align", classValue, encode);
                    classValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", classValue, encode);
                    // Inline arrow for the enabled state; it sits inside the anchor, so clicking
                    // it fires the button's own click handler.
                    classValue = "urTbarBtnMnuIco";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                }
                TagRenderer.writeEndTag(out, "span");
            // Closes the main anchor before any separate menu section, so the section is a sibling
            // with its own click target.
            TagRenderer.writeEndTag(out, "a");
            // A separate menu section becomes its own anchor. Its click handler follows the same
            // bound/unbound rule, but uses the section-click expression and client event, so
            // opening the menu is distinct from pressing the button. No keypress handler is
            // written for it.
            if (pHasPopupMenu && pHasPopupMenuSection) {
                TagRenderer.writeBeginTag(out, "a");                
                classValue = "javascript:void(0);";
                TagRenderer.writeAttribute(out, "href", classValue, encode);
                // Reset because the main button's keypress logic may have left it false.
                writeParameter = true;
                // Event Handler
                if (pControl instanceof IToolbarButton && ((IToolbarButton)pControl).getTOOLBARBUTTONSECTIONCLICK().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IToolbarButton)pControl).getTOOLBARBUTTONSECTIONCLICK().trim());
                    writeParameter = !((IToolbarButton)pControl).getTOOLBARBUTTONSECTIONCLICK().trim().endsWith(";");
                    if (writeParameter) {
                        out.write("(");
                    } else {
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
                // The class is written after the handler, which is the only content-bearing
                // attribute this anchor gets besides href.
                classValue = "urTbarBtnMnuSection";
                TagRenderer.writeAttribute(out, "class", classValue, encode);
                TagRenderer.writeTagRightChar(out);

	            {

                    // The section anchor contains only the spacer image styled as the enabled menu
                    // icon.
                    TagRenderer.writeBeginTag(out, "img");
                    classValue = "baseline";
                    TagRenderer.writeAttribute(out, "align", classValue, encode);
                    classValue = pSystem.getSpaceGif();
                    TagRenderer.writeAttribute(out, "src", classValue, encode);

                    classValue = "urTbarBtnMnuIco";
                    TagRenderer.writeAttribute(out, "class", classValue, encode);
                    TagRenderer.writeTagRightChar(out);
                    TagRenderer.writeEndTag(out, "img");
                }
                TagRenderer.writeEndTag(out, "a");
            }
        }
        // Closes the outer span opened at the start; it is shared by both branches.
        TagRenderer.writeEndTag(out, "span");
    }

}
