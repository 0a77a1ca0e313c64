package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IToolbarSeparator;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Provides a default implementation for rendering a ToolbarSeparator.
 */
public class ToolbarSeparatorRenderer extends AbstractRenderer {

    /**
     * Constructs an instance of the renderer class.
     */
    public ToolbarSeparatorRenderer() {
        super();
    }

    /**
     * Generates client markup specific to a ToolbarSeparator.
     * 
     * @param element              ToolbarSeparator
     * @param manager              framework manager 
     */
    public void render(IControl element, IRenderManager manager) {

        IToolbarSeparator pControl = (IToolbarSeparator)element;
        java.io.PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls)
            out.print(new StringBuffer("<!--URC:").append(name).append("-->").toString());

        // render tag with attributes and inner content with properties
        renderToolbarSeparatorFragment(manager, 
            pControl, 
            pControl.getId(), 
            pControl.getTransparent(), 
            pControl.getHasShowAlwaysState(), 
            pControl.getShow(), 
            pControl.getVisibility());
        
        // close control marker
        if(markControls)
            out.print("<!--/URC-->");
    }

    /**
     * Generates client markup specific to a ToolbarSeparator.
     * 
     * @param manager              framework manager 
     * @param pControl             ToolbarSeparator 
     * @param pId                  id of the separator 
     * @param pTransparent         whether the transparent design is used 
     * @param pHasShowAlwaysState  whether the separator cannot collapse 
     * @param pShow                whether the separator is shown 
     * @param pVisibility          visibility 
     */
    public void renderToolbarSeparatorFragment(IRenderManager manager,
        IControl pControl,
        String pId,
        boolean pTransparent,
        boolean pHasShowAlwaysState,
        boolean pShow,
        Visibility pVisibility) {
        
        // The returned system object is not used here.
        manager.getSystemObject();
        java.io.PrintWriter out = manager.getWriter();
        
        // Collecting temporary style information
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;


        // The outer span carries the id, ct, state attributes and style. The inner span carries
        // only the separator look.
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);

        // collecting further style information
        _style_collector = new StringBuffer();

        // 'Visibility' property
        if(pVisibility == Visibility.BLANK) {
            String hiddenValue = "hidden";
            _style_collector.append("visibility:")
                    .append(hiddenValue)
                    .append(';');
        }

        String idValue = pId;
        if(!"".equals(idValue))
            TagRenderer.writeAttribute(out, "id", idValue, encode);

        String ctValue = "ToolbarSeparator";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);

        // When not shown, the show attribute is "false" and display:none removes the separator
        // from the layout.
        if(pShow) {
            // separator is shown
            String showValue = "true";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
        } else {
            String showValue = "false";
            TagRenderer.writeAttribute(out, "show", showValue, encode);
            
            // hide element
            String displayValue = "none";
            _style_collector.append("display:")
                    .append(displayValue)
                    .append(';');
        }

        // cancollapse is the inverse of pHasShowAlwaysState: a show-always separator reports
        // "false".
        if(pHasShowAlwaysState) {
            // separator cannot collapse
            String cancollapseValue = "false";
            TagRenderer.writeAttribute(out, "cancollapse", cancollapseValue, encode);
        } else {
            String cancollapseValue = "true";
            TagRenderer.writeAttribute(out, "cancollapse", cancollapseValue, encode);
        }

        // Writing further style information
        if(_style_collector.length() != 0)
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); // do not encode style

        // The start tag closes only after the style attribute, because every attribute must be
        // written before the inner span.
        TagRenderer.writeTagRightChar(out);

        // transparent style rendering
        if(pTransparent) {
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTbarSepTrans", encode);
            TagRenderer.writeTagRightChar(out); // close this span opening tag

            TagRenderer.writeEndTag(out, "span");

        } else {
            // standard style rendering
            TagRenderer.writeBeginTag(out, "span");
            TagRenderer.writeAttribute(out, "class", "urTbarSep", encode);
            TagRenderer.writeTagRightChar(out); // close this span opening tag

            TagRenderer.writeEndTag(out, "span");
        }
        // Closes the outer urTbarItm span.
        TagRenderer.writeEndTag(out, "span");
    }

}
