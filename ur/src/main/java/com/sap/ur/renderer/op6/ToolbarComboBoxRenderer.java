package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarComboBox;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for a ToolbarComboBox.
 */
public class ToolbarComboBoxRenderer extends AbstractRenderer {
    /**
     * Renders a ToolbarComboBox.
     * @param element An instance of IControl class, a ToolbarComboBox.
     * @param manager the RenderManager for the current rendering
     */
    public void render(IControl element, IRenderManager manager) {
        // Only IToolbarComboBox instances are accepted; any other control fails here with a
        // ClassCastException.
        IToolbarComboBox pControl = (IToolbarComboBox)element;    
        PrintWriter out = manager.getWriter();                
        //start Control Marking if necessary
        String name = element.getClass().getName();
        // Reduces the class name to its simple name. A name with no dot is kept whole.
        name = name.substring(name.lastIndexOf('.')+1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
             out.print("<!--URC:" + name +"-->");
        
        // The argument order must match the fragment's signature. Many neighbouring parameters are
        // Strings or booleans, so a swap still compiles.
        renderToolbarComboBoxFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getWidth(), 
            pControl.getEnabled(), pControl.getReadonly(), pControl.getInvalid(), pControl.getBehavior(), pControl.getAllowVirtualTyping(), 
            pControl.getItemListBoxId(), pControl.getKey(), pControl.getHasIconColumn(), pControl.getIconSrc(), pControl.getDisabledIconSrc(),
            pControl.getValue(), pControl.getItemCount(), pControl.getTextDirection(), pControl.getVisibility(), pControl.getShowLabel(), pControl.getLabelText(), pControl.getTooltip());
             
        //end Control Marking if necessary
        if (markControls)
             out.print("<!--/URC-->");       
        
    }
     
    /**
     * Renders a fragment of a ToolbarComboBox.
     * 
     * @param manager the RenderManager for the current rendering
     * @param pControl Used as base class for Control-specific TextDir tag.
     * @param pId ID of the Control. This value will override the global UniversalControlData.ControlId.
     * @param pName The name-value-pair of the comboBox.
     * @param pWidth Width of the ComboBox.
     * @param pEnabled Indicates whether the comboBox can be edited by user.
     * @param pReadonly Indicates if the text can be edited or not.
     * @param pInvalid Indicates if the ComboBox is Invalid.
     * @param pBehavior The behavior of the comboBox. The behavior defines into which categories a comboBox is arranged. On each behavior, it is also possible to edit the text field of the comboBox.
     * @param pAllowVirtualTyping Indicates whether virtual typing is allowed.
     * @param pItemListBoxId The PCI-Tag of the list box object containing all possible <CODE>ListItems</CODE>.	
     * @param pKey Value representing unique name-value-pair of this ComboBox.
     * @param pHasIconColumn Indicates if the ComboBox has an extra icon column or not.
     * @param pIconSrc URL of the icon which is visible on the far left of the comboBox when the item is not disabled.
     * @param pDisabledIconSrc URL of the icon which will be used if the item is disabled.
     * @param pValue The value that is shown in the text field portion of the comboBox. Can be compared with the ValueText of an item for selection.
     * @param pItemCount The number of items in the comboBox.
     * @param pTextDirection Text direction of content.
     * @param pVisibility Visibility of the ComboBox.
     * @param pShowLabel Indicates whether label is to be displayed as part of ToolbarComboBox.
     * @param pLabelText Field associated with ComboBox label.
     * @param pTooltip Tooltip associated with ComboBox label.
     */
    public void renderToolbarComboBoxFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pWidth, boolean pEnabled, boolean pReadonly, boolean pInvalid, 
                ComboBoxBehavior pBehavior, boolean pAllowVirtualTyping, String pItemListBoxId, String pKey, boolean pHasIconColumn, String pIconSrc, String pDisabledIconSrc, String pValue,
                int pItemCount, ForcedTextDirection pTextDirection, Visibility pVisibility, boolean pShowLabel, String pLabelText, String pTooltip) {        
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();        
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;    
        /* SPAN for entire ToolbarComboBox */
        TagRenderer.writeBeginTag(out, "span");
 
        /* Begin style construction */     
        _style_collector = new StringBuffer();
        // White space 
        String whiteSpaceValue = "nowrap";    
        // The outer span always carries white-space:nowrap, so the label and the combo box stay on
        // one line.
        _style_collector.append("white-space:")
                        .append(whiteSpaceValue)
                        .append(";");
        // Visibility
        if (pVisibility == Visibility.BLANK) {
            String visibilityValue = "hidden";
            _style_collector.append("visibility:")
                            .append(visibilityValue)
                            .append(";");
        }

        /* SPAN ID */
        String toolbarId = new StringBuffer().append(pId).append("-tbar").toString(); // No PCITag, global
        // The outer id equals "-tbar" only when pId is empty. In that case no id is written.
        if (!"-tbar".equals(toolbarId)) {
            TagRenderer.writeAttribute(out, "id", toolbarId, encode);
        }
        /* Write entire style string */     
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }    

        TagRenderer.writeTagRightChar(out);

        // The label is optional. When it is off, the outer span holds only the combo box span.
        if (pShowLabel) {
            /* SPAN for ToolbarComboBox Label - ShowLabel */
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode); // not PCITagged, global
            /* Tool-tip */
            String titleValue = pTooltip;
            if (!"".equals(titleValue)) {
                TagRenderer.writeAttribute(out, "title", titleValue, true);
            }
            TagRenderer.writeTagRightChar(out);
    
            TagRenderer.writeBeginTag(out,"label");
    
            StringBuffer labelClassBuffer = new StringBuffer();
            labelClassBuffer.append("urTbarLbl");
            // The suffixes are appended in a fixed order. An invalid and disabled label gets
            // "urTbarLblInvDsbl", and a valid enabled one gets "urTbarLbl".
            if (pInvalid) { 
                labelClassBuffer.append("Inv");
            }
            if (!pEnabled) { // If Disabled Label
                labelClassBuffer.append("Dsbl");
            }

            TagRenderer.writeAttribute(out, "class", labelClassBuffer, encode);
            /* LABEL for */
            String forValue = pId;
            // "f" carries the combo box id, so the label refers to the control rendered below
            // under the same pId. It is written even when pId is empty.
            TagRenderer.writeAttribute(out, "f", forValue, encode);
            
            //  Add OJUICROP that does user defined ONCLICK instead of system level ONCLICK
            boolean writeParameter = true;            
            ClientEvent juicrop = (ClientEvent)ClientEvent.LABELCLICK;
            // This uses the same rule as the toolbar button: a user LABELCLICK ending in ";" is
            // written whole, otherwise "(" and the parameters follow. Unlike the button, the only
            // parameter passed is pId.
            if (pControl instanceof IToolbarComboBox && ((IToolbarComboBox)pControl).getLABELCLICK().trim().length() != 0) {
                out.write(" onclick=\"" + ((IToolbarComboBox)pControl).getLABELCLICK().trim());
                writeParameter = !((IToolbarComboBox)pControl).getLABELCLICK().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {    
                TagRenderer.writeEventBegin(out, "onclick", juicrop);
            }
            if (writeParameter) {
                // Writing event parameters only when the onclick attribute is not provided by user.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventEnd(out);
            }

            // Closes the label's opening tag after the class, f and onclick attributes.
            TagRenderer.writeTagRightChar(out);
    
            /* Text of Label */
            out.write(escapeHtml(String.valueOf(pLabelText)));
    

            // String.valueOf turns a null label text into "null" before it is escaped.
            TagRenderer.writeEndTag(out, "label");    // End Label  

            TagRenderer.writeEndTag(out, "span");    // End Entire ToolbarComboBox Label - ShowLabel
        }

        
        /* SPAN for entire Actual ToolbarComboBox Control */
        TagRenderer.writeBeginTag(out, "span");
        // A separate span wraps the combo box, so it sits inside the toolbar item styling apart
        // from the label.
        String classValue = "urTbarItm";
        TagRenderer.writeAttribute(out, "class", classValue, encode);
        TagRenderer.writeTagRightChar(out);
        
        ComboBoxRenderer pComboBoxRenderer = new ComboBoxRenderer();
        // The wrapped combo box receives the same pId, which keeps the label's "f" reference and
        // the "-tbar" outer id tied to it.
        pComboBoxRenderer.renderComboBoxFragment(manager, pControl, pId, pName, pWidth, pEnabled, pReadonly, pInvalid, false, 
            pBehavior, pAllowVirtualTyping, pItemListBoxId, pKey, pHasIconColumn, pIconSrc, pDisabledIconSrc, pValue, pItemCount, 
            pTextDirection, pVisibility, pTooltip, false, false );
            
        TagRenderer.writeEndTag(out, "span");    // End entire Actual ToolbarComboBox Control
        // This close must follow the inner span's close. It ends the outer span opened at the
        // start of the method.
        TagRenderer.writeEndTag(out, "span");    // End entire ToolbarComboBox
    }

    /**
     * Replaces the five HTML-significant characters with entities and leaves every other character
     * unchanged, e.g. "A&B<" becomes "A&amp;B&lt;". The buffer starts at the input length and
     * grows as entities are added.
     */
    private static String escapeHtml(String s) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
