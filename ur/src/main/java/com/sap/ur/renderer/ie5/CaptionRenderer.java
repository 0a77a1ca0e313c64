/*
 * Renders a caption, an optional image beside a text, as one span. render casts the control to
 * ICaption, optionally brackets the output with URC marker comments, and passes the caption's
 * properties to renderCaptionFragment. The fragment builds the span's style, class, id, ct and
 * title attributes, then writes the image and the escaped text in the order pImageFirst selects,
 * with a space between them only when both are present. A forced text direction wraps the text in
 * an inner span with dir only when it differs from the direction the system object reports.
 */
package com.sap.ur.renderer.ie5;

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
 * Declares no fields; its only helper, escapeText, is static.
 */
public class CaptionRenderer extends AbstractRenderer
{
    
    /**
    * The renderer's render method.
    * @param element is the control the renderer has to render
    * @param manager is the renderManager that has to be used to do the rendering
    */
   public void render(IControl element,IRenderManager manager)
    {
        // Throws ClassCastException for any control that is not an ICaption.
        ICaption pControl = (ICaption) element;
        
        PrintWriter out = manager.getWriter();
        
      	
        // Simple class name for the marker, e.g. p.q.Cap gives Cap; a name with no dot is kept
        // whole because lastIndexOf returns -1.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls)
          out.print("<!--URC:"+ name + "-->");
        
        
        // The fragment method is public and takes each value separately instead of reading them
        // from an ICaption.
        renderCaptionFragment(manager,
		pControl,
		pControl.getId(), 	
		pControl.getTooltip(), 
		pControl.getText(), 
		pControl.getImageSrc(), 
		pControl.getImageFirst(), 
		pControl.getImageWidth(), 
		pControl.getImageHeight(), 
		pControl.getImageAlt(), 
		pControl.getIsNested(), 
		pControl.getTextDirection(), 
		pControl.getVisibility() 
		);
        
        
        if(markControls)
          out.print("<!--/URC-->");
    }
    
    
    /**
     * The base renderer's fragment render method.
     * @param manager is the renderManager that has to be used to do the rendering
     * @param pControl is the control
     */
    public void renderCaptionFragment(IRenderManager manager,
		IControl pControl,
		String pId, 
		String pTooltip, 
		String pText, 
		String pImageSrc, 
		boolean pImageFirst, 
		String pImageWidth, 
		String pImageHeight, 
		String pImageAlt, 
		boolean pIsNested, 
		ForcedTextDirection pTextDirection, 
		Visibility pVisibility 
		)
    {
        // Global parameters:
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        
        // Render global part of the control
        final String _style_name = "style";
        StringBuffer _style_collector = new StringBuffer();
        final boolean encode = true;
        
        // All caption output lives inside this span, which the final writeEndTag closes.
        TagRenderer.writeBeginTag(out,"span");
        
        // Attribute: style
        _style_collector = new StringBuffer();
        // Unlike the button, no white-space rule is added, so this style may stay empty.
        if (pVisibility == Visibility.BLANK) {
            String _visibility_caption = "hidden";
            _style_collector.append("visibility:").append(_visibility_caption).append(";");
        }
        // With neither image nor text the span gets margin:0px, e.g. BLANK with both empty gives
        // visibility:hidden;margin:0px;. pImageSrc.equals throws NullPointerException on a null
        // source.
        if (pImageSrc.equals("") && pText.equals("")) {
            String _margin_caption = "0px";
            _style_collector.append("margin:").append(_margin_caption).append(";");
        }
        
        // if is nested is set...
        if (pIsNested) {
            // Only nested captions get a class attribute: urTxtStd, or urTxtStd urVct when
            // advanced alignment is on.
            StringBuffer classNames = new StringBuffer();
            classNames.append("urTxtStd");
            if(pSystem.getHasAdvancedAlignment()) classNames.append(" urVct");
            TagRenderer.writeAttribute(out, "class", classNames, encode); 
            // if 508 set
            if (pSystem.getIs508()) {
                // tabindex 0 is added only when the caption is nested and accessibility mode is
                // on.
                String _TabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out,"tabindex",_TabIndex,encode);
            }
        }
        String _caption = pId;
        if (!"".equals(_caption)) {
            TagRenderer.writeAttribute(out,"id",_caption,encode);
        }
        
        String _tag_caption = "Caption";
        TagRenderer.writeAttribute(out,"ct",_tag_caption,encode);
        
        StringBuffer title = new StringBuffer();
        // if 508 is set...
        if (pSystem.getIs508()) {
            // In accessibility mode the title starts with the text itself, and a non-empty tooltip
            // appends the translation of the key with the blank key and the tooltip. The attribute
            // is written even when both are empty, as an empty title.
            title.append(pText);
            if (!pTooltip.equals("")) {
                List paramList = new ArrayList();
                paramList.add("#SAPUR_BLANK");
                paramList.add(pTooltip);
                title.append(TagRenderer.translate("#SAPUR_WHL2",paramList,manager.getRenderContext().getLocale()));
            }
            TagRenderer.writeAttribute(out,"title",title,encode);
        } 
        else {
            String _tooltip_caption = pTooltip;
            if (!"".equals(_tooltip_caption)) {
                TagRenderer.writeAttribute(out,"title",_tooltip_caption,encode);
            }
        }
        
        // Written only when a visibility or margin rule was added, so a visible caption with text
        // or an image gets no style attribute.
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out,_style_name,_style_collector.toString(),encode);
        }
        // Only content follows this call: the image and text, then the closing span.
        TagRenderer.writeTagRightChar(out);
        
        // Image and text, in the order given by pImageFirst
        if (pImageFirst) {
            // Render Image
            if(!pImageSrc.equals("") ){
                // Image before text: border 0 and align absmiddle are fixed; alt, title, width and
                // height are each left out when empty. The tooltip is reused as the image title.
                TagRenderer.writeBeginTag(out,"img");
                String _border = "0";
                TagRenderer.writeAttribute(out,"border",_border,encode);
                String _src_caption = pImageSrc;
                TagRenderer.writeAttribute(out,"src",_src_caption,encode);
                String _src_caption1 = pImageAlt;
                if (!"".equals(_src_caption1)) {
                    TagRenderer.writeAttribute(out, "alt", _src_caption1, encode);
                }
                String _src_captio = pTooltip;
                if (!"".equals(_src_captio)) {
                    TagRenderer.writeAttribute(out, "title", _src_captio, encode);
                }
                String _src_caption2 = pImageWidth;
                if (!"".equals(_src_caption2)) {
                    TagRenderer.writeAttribute(out, "width", _src_caption2, encode);
                }
                String _src_cap = pImageHeight;
                if (!"".equals(_src_cap)) {
                    TagRenderer.writeAttribute(out, "height", _src_cap, encode);
                }
                String _align = "absmiddle";
                TagRenderer.writeAttribute(out, "align", _align, encode);
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out,"img");
            }
            // Render space
            if(!pImageSrc.equals("") && !pText.equals("") ) {
                // A single space separates image and text only when both are non-empty.
                TagRenderer.writeSpace(out);
            }
            // Render Text
            if(pTextDirection == ForcedTextDirection.LTR) {
                // LTR forced inside a right-to-left system wraps the text in a span with dir=ltr;
                // in a left-to-right system the text is written bare.
                if (pSystem.getIsRTL()) {
                    TagRenderer.writeBeginTag(out,"span");
                    String _direction = "ltr";
                    TagRenderer.writeAttribute(out,"dir",_direction,encode);
                    TagRenderer.writeTagRightChar(out);
                    // The text goes through escapeText before writing, e.g. x>y becomes x&gt;y.
                    out.write(escapeText(String.valueOf(pText)));
                    TagRenderer.writeEndTag(out,"span");
                } 
                else {
                    out.write(escapeText(String.valueOf(pText)));
                }
            } else if(pTextDirection == ForcedTextDirection.RTL) {
                // The mirror case is RTL forced in a left-to-right system, which gets dir=rtl; any
                // other direction value writes the text unwrapped.
                if (!pSystem.getIsRTL()) {
                    TagRenderer.writeBeginTag(out,"span");
                    String _direction1 = "rtl";
                    TagRenderer.writeAttribute(out,"dir",_direction1,encode);
                    TagRenderer.writeTagRightChar(out);
                    out.write(escapeText(String.valueOf(pText)));
                    TagRenderer.writeEndTag(out,"span");
                } 
                else {
                    out.write(escapeText(String.valueOf(pText)));
                }
            } else {
                out.write(escapeText(String.valueOf(pText)));
            }
        } 
        else {
            // Render Text
            if (pTextDirection == ForcedTextDirection.LTR) {
                // The text-first order applies the same direction rules as the image-first branch.
                if (pSystem.getIsRTL()) {
                    TagRenderer.writeBeginTag(out,"span");
                    String _direction2 = "ltr";
                    TagRenderer.writeAttribute(out,"dir",_direction2,encode);
                    TagRenderer.writeTagRightChar(out);
                    out.write(escapeText(String.valueOf(pText)));
                    TagRenderer.writeEndTag(out,"span");
                } 
                else {
                    out.write(escapeText(String.valueOf(pText)));
                }
            } 
            else if(pTextDirection == ForcedTextDirection.RTL) {
                if (!pSystem.getIsRTL()) {
                    TagRenderer.writeBeginTag(out,"span");
                    String _direction3 = "rtl";
                    TagRenderer.writeAttribute(out,"dir",_direction3,encode);
                    TagRenderer.writeTagRightChar(out);
                    out.write(escapeText(String.valueOf(pText)));
                    TagRenderer.writeEndTag(out,"span");
                } 
                else {
                    out.write(escapeText(String.valueOf(pText)));
                }
            } 
            else {
                out.write(escapeText(String.valueOf(pText)));
            }
            // Render space
            if(!pImageSrc.equals("") && !pText.equals("") ) {
                // The same spacing rule, now placed between text and image.
                TagRenderer.writeSpace(out);
            }
            // Render Image
            if(!pImageSrc.equals("") ){
                TagRenderer.writeBeginTag(out,"img");
                String _border1 = "0";
                TagRenderer.writeAttribute(out,"border",_border1,encode);
                // The span's style attribute was already written, so the collector is reused here
                // for the image's own style.
                _style_collector = new StringBuffer();
                String _src_caption3 = pImageSrc;
                TagRenderer.writeAttribute(out,"src",_src_caption3,encode);
                String _src_caption4 = pImageAlt;
                if (!"".equals(_src_caption4)) {
                    TagRenderer.writeAttribute(out,"alt",_src_caption4,encode);
                }
                String _src_caption5 = pTooltip;
                if (!"".equals(_src_caption5)) {
                    TagRenderer.writeAttribute(out,"title",_src_caption5,encode);
                }
                String _src_caption6 = pImageWidth;
                if (!"".equals(_src_caption6)) {
                    TagRenderer.writeAttribute(out, "width", _src_caption6, encode);
                }
                String _src_caption7 = pImageHeight;
                if (!"".equals(_src_caption7)) {
                    TagRenderer.writeAttribute(out, "height", _src_caption7, encode);
                }
                // Text-first images are centered with a vertical-align:middle style instead of the
                // align attribute the image-first branch uses. The collector is non-empty after
                // this append, so the style is always written.
                String _vertical_alignment = "middle";
                _style_collector.append("vertical-align:").append(_vertical_alignment).append(";");
                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(out, _style_name, _style_collector.toString(), encode);
                }
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeEndTag(out,"img");
            }
        }
        // Closes the outer span; any inner dir span was closed where it was opened.
        TagRenderer.writeEndTag(out,"span");
    }
    
    /**
     * Replaces the five markup characters with entities, e.g. a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;. Every other character is copied unchanged. A null value throws
     * NullPointerException on value.length().
     */
    private static String escapeText(String value) {
        // The buffer starts at the input length and grows as entities lengthen the output; an
        // empty input returns an empty string.
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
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
