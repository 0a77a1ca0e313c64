/*
 * Writes an iframe wrapped in a span whose id is the control id plus "-r". When the system
 * object's getIs508 flag is set, UrBaseRenderer writes its skip-to end fragment before the iframe
 * and its start fragment after it, each from a fresh instance, and both land inside the span.
 * render adds control-marking comments when the render context enables them and forwards the
 * properties to renderIframeFragment, which writes to the manager's writer.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IIframe;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IframeScrolling;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer class for Iframe <p> 
 * 
 */
public class IframeRenderer extends AbstractRenderer {
    
    public void render(final IControl element, final IRenderManager manager){
        IIframe pControl = (IIframe)element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:"+name+"-->");
        }
        renderIframeFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getHeight(), pControl.getUrl(), pControl.getHasBorder(), pControl.getScrolling(), pControl.getTooltip(), pControl.getName(), pControl.getVisibility());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /** 
     * Render the fragment of Iframe. 
     */
    public void renderIframeFragment(final IRenderManager manager, final IControl pControl, final String pId, final String pWidth, final String pHeight, final String pUrl, final boolean pHasBorder, final IframeScrolling pScrolling, final String pTooltip, final String pName, final Visibility pVisibility){
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "span");

        // STYLE         
        _style_collector = new StringBuffer();
        // PROPERTIES 
        String _id_value = new StringBuffer().append(pId).append("-r").toString();
        // Example: id "frm" gives span id "frm-r"; an empty id gives exactly "-r", which is
        // skipped so the span has no id.
        if(!(("-r").equals( _id_value ))){
            TagRenderer.writeAttribute(out, "id", _id_value, encode); 
        }
        // Visibility is applied to the wrapping span, not to the iframe, so BLANK hides the frame
        // while keeping its space.
        if( pVisibility == Visibility.BLANK ){
            String _visibility_style_prop_val = "hidden";
            _style_collector.append("visibility").append(":").append(_visibility_style_prop_val).append(";");
        }
        if(!(_style_collector.length() == 0)){
            TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
        }
        TagRenderer.writeTagRightChar(out);

        //URBASE SKIPTO 
        if( pSystem.getIs508() ){
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToEndFragment(manager, pControl, pId, "Iframe", pTooltip);
        }
        TagRenderer.writeBeginTag(out, "iframe");

        // STYLE         
        _style_collector = new StringBuffer();
        // PROPERTIES 
        String _id_value_0 = pId;
        if(!(("").equals( _id_value_0 ))){
            TagRenderer.writeAttribute(out, "id", _id_value_0, encode); 
        }
        String _ct_value = "Iframe";
        TagRenderer.writeAttribute(out, "ct", _ct_value, encode); 
        String _name_value = pName;
        if(!(("").equals( _name_value ))){
            // Name, url and tooltip are the only values passed with encode true; src is written
            // even when the url is empty.
            TagRenderer.writeAttribute(out, "name", _name_value, true); 
        }
        String _src_value = pUrl;
        TagRenderer.writeAttribute(out, "src", _src_value, true); 
        String _title_value = pTooltip;
        if(!(("").equals( _title_value ))){
            TagRenderer.writeAttribute(out, "title", _title_value, true); 
        }
        // The border "no" and frameborder 0 attributes are written on every iframe, whatever
        // pHasBorder says.
        String _border_value = "no";
        TagRenderer.writeAttribute(out, "border", _border_value, encode); 
        String _frameborder_value = String.valueOf(0);
        TagRenderer.writeAttribute(out, "frameborder", _frameborder_value, encode); 
        StringBuffer _scrolling_value = new StringBuffer();
        // YES maps to "yes" and AUTO to "auto"; any other value, including null, falls through to
        // "no".
        if( pScrolling == IframeScrolling.YES ) {
            _scrolling_value.append("yes");
        } else if( pScrolling == IframeScrolling.AUTO ) {
            _scrolling_value.append("auto");
        } else {
            _scrolling_value.append("no");
        }
        TagRenderer.writeAttribute(out, "scrolling", _scrolling_value, encode); 
        // Width and height go into the iframe's style rather than its attributes, each skipped
        // when empty, e.g. "400px" and "" give "width:400px;".
        String _width_style_prop_val = pWidth;
        if(!(("").equals( _width_style_prop_val ))){
            _style_collector.append("width").append(":").append(_width_style_prop_val).append(";");
        }
        String _height_style_prop_val = pHeight;
        if(!(("").equals( _height_style_prop_val ))){
            _style_collector.append("height").append(":").append(_height_style_prop_val).append(";");
        }
        // The border flag only adds the urHtmlContainerBrd class; without it the iframe has no
        // class attribute.
        if( pHasBorder ){
            String _className_value = "urHtmlContainerBrd";
            TagRenderer.writeAttribute(out, "class", _className_value, encode); 
        } 
        if(!(_style_collector.length() == 0)){
            TagRenderer.writeAttribute(out, "style", _style_collector.toString() , encode);
        }
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "iframe");
        
        //URBASE SKIPTO 
        if( pSystem.getIs508() ){
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Iframe", pTooltip);
        }
        TagRenderer.writeEndTag(out, "span");
    }
}
