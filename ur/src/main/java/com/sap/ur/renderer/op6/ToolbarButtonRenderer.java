package com.sap.ur.renderer.op6;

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

/**
 * Renderer for a ToolbarButton.
 */
public class ToolbarButtonRenderer extends AbstractRenderer {
    /**
     * Renders a ToolbarButton.
     * @param element An instance of IControl class, a ToolbarButton.
     * @param manager the RenderManager for the current rendering
     */
    public void render(IControl element, IRenderManager manager) {
        // Only IToolbarButton instances are accepted; any other control fails here with a
        // ClassCastException before anything is written.
        IToolbarButton pControl = (IToolbarButton)element;    
        PrintWriter out = manager.getWriter();                
        //start Control Marking if necessary
        String name = element.getClass().getName();
        // Reduces the class name to its simple name, e.g. "a.b.ToolbarButton" becomes
        // "ToolbarButton". A name with no dot is kept whole, because lastIndexOf returns -1 and +1
        // makes it 0.
        name = name.substring(name.lastIndexOf('.')+1);
        // Read once so the opening and closing marker comments are always written as a pair around
        // the fragment.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
             out.print("<!--URC:" + name +"-->");
        
        // The argument order must match the fragment's signature exactly. Several neighbouring
        // parameters share a type, so a swap still compiles but renders wrong.
        renderToolbarButtonFragment(manager, pControl, pControl.getDesign(), pControl.getId(), pControl.getHasShowAlwaysState(), pControl.getShow(), 
            pControl.getText(), pControl.getWidth(), pControl.getTooltip(), pControl.getEnabled(), pControl.getDown(), pControl.getGroupId(), 
            pControl.getHasIcon(), pControl.getEnabledIconSrc(), pControl.getDisabledIconSrc(), pControl.getDownIconSrc(), 
            pControl.getHasPopupMenu(), pControl.getPopupMenuId(), pControl.getHasPopupMenuSection(), pControl.getReplaceableButtonText(), pControl.getTextDirection(), pControl.getVisibility(), pControl.getImageFirst(), pControl.getImageAlt());
             
        //end Control Marking if necessary
        if (markControls)
             out.print("<!--/URC-->");       
        
    }
     
    /**
     * Renders a fragment of a ToolbarButton.
     * 
     * @param manager the RenderManager for the current rendering
     * @param pControl Used as base class for Control-specific TextDir tag.
     * @param pDesign Design of Toolbar Button.
     * @param pId ID of SPAN tag for entire Toolbar Button.
     * @param pHasShowAlwaysState Indicates if the button has a show always state.
     * @param pShow Indicates whether the button is displayed or hidden.
     * @param pText Text of button.
     * @param pWidth Width of Toolbar Button
     * @param pTooltip Tooltip of Toolbar Button
     * @param pEnabled Indicates whether this item is enabled
     * @param pDown Indicates whether the button is depressed or not.
     * @param pGroupId The identifier of the Toolbar Item Group --> Div id
     * @param pHasIcon Indicates whether the Button displays an icon or not. If this property is true, the button displays either EnabledIconSrc or DisabledIconSrc, depending on <code>Enabled</code>.
     * @param pEnabledIconSrc URL of the icon that is displayed instead of <code>Text</code> when <code>Enabled</code> is true.
     * @param pDisabledIconSrc URL of icon that is displayed instead of <code>Text</code> when <code>Enabled</code> is false.
     * @param pDownIconSrc URL of icon that is displayed when <code>Down</code> is true.
     * @param pHasPopupMenu The Toolbar Button has an arrow as part of the standard design which triggers a pop-up menu.
     * @param pPopupMenuId Identifies the popUp menu to be displayed upon click of the button if <code>pHasPopupMenu</code> is set to true.
     * @param pHasPopupMenuSection The associated menu Id of the button gets displayed upon click of the arrow which is part of the button.
     * @param pReplaceableButtonText Not in GUL.
     */
    public void renderToolbarButtonFragment(IRenderManager manager, IControl pControl, ToolbarButtonDesign pDesign, String pId, boolean pHasShowAlwaysState, boolean pShow, String pText , String pWidth , String pTooltip, boolean pEnabled, boolean pDown, String pGroupId, boolean pHasIcon, String pEnabledIconSrc, String pDisabledIconSrc, String pDownIconSrc, boolean pHasPopupMenu, String pPopupMenuId, boolean pHasPopupMenuSection, boolean pReplaceableButtonText, ForcedTextDirection pTextDirection, Visibility pVisibility, boolean pImageFirst, String pImageAlt) {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();        
        // One buffer collects inline CSS for each element. It is reset before each new element so
        // styles from one tag never leak into the next.
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;    
        /* SPAN for entire ToolbarButton */
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTbarItmBtn", encode);
            
        /* Begin style construction */     
        _style_collector = new StringBuffer();
        // Visibility
        if (pVisibility == Visibility.BLANK) {
            String visibilityValue = "hidden";
            // Visibility BLANK uses "visibility:hidden", which keeps the button's space in the
            // toolbar. That differs from a false show state, which uses "display:none" and removes
            // the space.
            _style_collector.append("visibility:")
                            .append(visibilityValue)
                            .append(";");
        }
             
        /* Toolbar Button row ID added to SPAN */
        String rowId = new StringBuffer().append(pId).append("-r").toString(); // No PCITag, global

        // The row id equals exactly "-r" only when pId is empty. In that case no id attribute is
        // written rather than a bare suffix.
        if (!"-r".equals(rowId)) {
            TagRenderer.writeAttribute(out, "id", rowId, encode);
        }

        /* Add state of button */
        if (pShow) {
            String showValue = "true";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
        } else {
            String showValue = "false";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
            String displayValue = "none";
            _style_collector.append("display:")
                            .append(displayValue)
                            .append(";");
        }
        
        /* Add cancollapse attribute to SPAN */
        if (pHasShowAlwaysState) {
            // cancollapse is the inverse of the show-always state. A button that must always be
            // shown is marked as not collapsible.
            String collapseValue = "false";
            TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
        } else {
            String collapseValue = "true";
            TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
        }   
    
        /* Write entire style string */     
        if (_style_collector.length() != 0) {
            // Written only after both the visibility and show checks have run, so one style
            // attribute carries both declarations.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
    
        // Closes the opening tag of the outer span. Every attribute of the outer span must be
        // written before this point.
        TagRenderer.writeTagRightChar(out);

        // If disabled render this type of button          
        if (!pEnabled) {
            /* SPAN for disabled standard button */
            TagRenderer.writeBeginTag(out, "span");    
            // The disabled button is a span, not an anchor, so it gets no href and no click
            // handler.
            _style_collector = new StringBuffer();
            // A span is not focusable by default. tabindex 0 puts the disabled button into the tab
            // order in accessible mode, and "ti" records the same value.
            if (pSystem.getIs508()) { // In Accessible Mode make Disabled button tabbable
                String tabIndexValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
            /* Toolbar Button style class for renderer CSS */
            StringBuffer classBuffer = new StringBuffer();
            classBuffer.append("urTbarBtnStdDsbl");                        
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            /* SPAN id */
            String idValue = pId;
            // An empty id is skipped so no empty id attribute is emitted.
            if (!"".equals(idValue)) {
                TagRenderer.writeAttribute(out, "id", idValue, encode);
            }
            /* Control Type */
            String ctValue = "TB";
            TagRenderer.writeAttribute(out, "ct", ctValue, encode);
            /* Device ID */
            String deviceValue = "O6";
            TagRenderer.writeAttribute(out, "device", deviceValue, encode);
            /* Tool-tip */
            String titleValue = pTooltip;
            if (!"".equals(titleValue)) {
                // Tooltip and width are caller-supplied values, so they are written with encoding
                // on. Fixed literals and ids elsewhere pass encode=false.
                TagRenderer.writeAttribute(out, "title", titleValue, true);
            }
            if (pSystem.getIs508()) { // In Accessible Mode use the same tooltip in "tt" attribute
                String ttValue = pTooltip;
                if (!"".equals(ttValue)) {
                    TagRenderer.writeAttribute(out, "tt", ttValue, true);
                }
            }
            /* Width */
            String widthValue = pWidth;
            if (!"".equals(widthValue)) {
                _style_collector.append("width:")
                                .append(widthValue)
                                .append(";");
            }
            
            if (_style_collector.length() != 0) {
                // Width is the only style on the disabled button span, and it is encoded like the
                // tooltip.
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), true);
            }
            
            TagRenderer.writeTagRightChar(out);
    
            /* SPAN for text of disabled standard button */
            TagRenderer.writeBeginTag(out,"span");
            _style_collector = new StringBuffer();
            String whiteSpaceValue = "nowrap";    
            _style_collector.append("white-space:")
                            .append(whiteSpaceValue)
                            .append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                    
            TagRenderer.writeTagRightChar(out);

            // A leading space separates the text from the start of the span only when there is
            // text.
            if (!pText.equals("")) {
                TagRenderer.writeSpace(out);
            }
        
            /* Text of button */
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer(); 
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
        
            // A plain popup-menu button shows its disabled arrow inside the text span. A split
            // button, which has a menu section, shows it in a separate span after the button (see
            // below).
            if (pHasPopupMenu && !pHasPopupMenuSection) { // Disabled Standard Button with PopUp Menu
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out,"align","baseline",encode);    
                String spaceGifSrc = pSystem.getSpaceGif();    //  Space GIF URL        
                TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
                String iconClassValue = "urTbarBtnMnuIcoDsbl";
                TagRenderer.writeAttribute(out, "class", iconClassValue, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out,"img");
            }
            
            // Two closes are needed here: the first ends the text span and the second ends the
            // disabled button span. The split section must start after both.
            TagRenderer.writeEndTag(out, "span");    // End of Standard Button

            TagRenderer.writeEndTag(out, "span");    // End Disabled Button or Disabled Section Button                        

            // The menu section is a sibling of the disabled button span, still inside the outer
            // toolbar item span. The arrow is a spacer image styled by CSS class.
            if (pHasPopupMenu && pHasPopupMenuSection) { // Disabled Split Button
                /* SPAN for disabled menu section button */ 
                TagRenderer.writeBeginTag(out, "span");                        
                String sectionClassValue = "urTbarBtnMnuSectionDsbl";
                TagRenderer.writeAttribute(out, "class", sectionClassValue, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeBeginTag(out, "img");
                TagRenderer.writeAttribute(out,"align","baseline",encode);    
                String spaceGifSrc = pSystem.getSpaceGif();    //  Space GIF URL        
                TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
                String iconClassValue = "urTbarBtnMnuIcoDsbl";
                TagRenderer.writeAttribute(out, "class", iconClassValue, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out,"img");
                TagRenderer.writeEndTag(out, "span");    // End FACEs from Section Button
            }                    
        }
        // Render the This type of button                     
        else {       
        
            /* START ANCHOR for standard button */         
            TagRenderer.writeBeginTag(out,"a");
            // The anchor makes the enabled button focusable and clickable. A void(0) href keeps a
            // click from navigating.
            TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
                    
            //  Build the prefix and suffix for ONCLICK handler     
            _style_collector = new StringBuffer();
            boolean writeParameter = true;            
            
            // A non-blank TOOLBARBUTTONCLICK on the control replaces the system click event. If
            // the trimmed handler ends with ";", it is written as the whole onclick value and
            // closed immediately. Otherwise "(" is appended and the standard parameters follow.
            // For example, "doIt" becomes doIt(<id>, event ...) and "doIt();" is left as is. A
            // control that is not an IToolbarButton always gets the system event.
            ClientEvent juicrop = (ClientEvent)ClientEvent.TOOLBARBUTTONCLICK;
            //  Add OpeJUICROP that does user defined ONCLICK instead of system level ONCLICK
            if (pControl instanceof IToolbarButton && ((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim().length() != 0) {
                out.write(" onclick=\"" + ((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim());
                writeParameter = !((IToolbarButton)pControl).getTOOLBARBUTTONCLICK().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else { 
                TagRenderer.writeEventBegin(out, "onclick", juicrop);
            }
            // Parameters and the event end are written only when the handler is still open, either
            // the system event or a user handler without a trailing ";".
            if (writeParameter) {
                // Writing event parameters only when the onclick attribute is not provided by user.
                TagRenderer.writeEventParameter(out, pId, "", true);    
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            
            /* Control Class */
            StringBuffer classBuffer = new StringBuffer();
            // The enabled button has no menu arrow. pHasPopupMenu and the icon parameters affect
            // only the disabled branch.
            classBuffer.append("urTbarBtnStd");
                        
            TagRenderer.writeAttribute(out, "class", classBuffer, encode);
            /* Control ID */
            String idValue = pId;
            if (!"".equals(idValue)) {
                TagRenderer.writeAttribute(out, "id", idValue, encode);
            }
           
            /* Control Type */
            String ctValue = "TB";
            TagRenderer.writeAttribute(out, "ct", ctValue, encode);
            /* Control Device ID */
            String deviceValue = "O6";
            TagRenderer.writeAttribute(out, "device", deviceValue, encode);
            /* Tool-tip */
            String titleValue = pTooltip;
            if (!"".equals(titleValue)) {
                TagRenderer.writeAttribute(out, "title", titleValue, true);
            }

            if (pSystem.getIs508()) { // In Accessible Mode use the same tooltip in "tt" attribute
                String ttValue = pTooltip;
                if (!"".equals(ttValue)) {
                    TagRenderer.writeAttribute(out, "tt", ttValue, true);
                }
            }
            /* Width */
            String widthValue = pWidth;
            if (!"".equals(widthValue)) {
                _style_collector.append("width:")
                                .append(widthValue)
                                .append(";");
            }
            
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), true);
            }
            
            // Closes the anchor's opening tag. The onclick, class, id, ct, device, title, tt and
            // style attributes must all precede this point.
            TagRenderer.writeTagRightChar(out);
    
            /* SPAN for text of standard button */
            TagRenderer.writeBeginTag(out,"span");
            _style_collector = new StringBuffer();
            String whiteSpaceValue = "nowrap";
            _style_collector.append("white-space:")
                            .append(whiteSpaceValue)
                            .append(";");
                
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
                    
            TagRenderer.writeTagRightChar(out);
            
            /* Text of button */
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer(); 
            pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
            
            TagRenderer.writeEndTag(out, "span");          // End Text  
		
            TagRenderer.writeEndTag(out, "a");             // End Standard Button

        }
        // Shared close for both branches. This is the outer span opened at the start of the
        // method.
        TagRenderer.writeEndTag(out, "span");    // End entire ToolbarButton
    }
}
