/*
 * Writes a caption as a span that holds a text and an optional image, placed before or after the
 * text. render reads the caption properties, optionally wraps the output in URC marker comments,
 * and calls renderCaptionFragment. The fragment method opens the span with its attributes, then
 * writes the image, a separating space and the text in the order chosen by pImageFirst, and
 * finally closes the span. The text is handed to UrBaseRenderer together with the forced text
 * direction.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for the OP6 Caption control.
 */

public class CaptionRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    // The cast fails with a ClassCastException for controls that are not ICaption.
    ICaption pControl = (ICaption) element;
    
    PrintWriter out = manager.getWriter();
    /* Control marking - start */
    String name = element.getClass().getName();
    // Keeps the simple class name, so a name without a dot is used whole.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	if (markControls)
	{
		out.print("<!--URC:" + name + "-->");
	}
    
    renderCaptionFragment(manager, pControl, pControl.getId(), 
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
	/* Control marking - end */
    if (markControls)
    {
	  out.print("<!--/URC-->");
    }
  }
  
  
/**
 * Renders a caption: a text with an optional image before or after it.
 */
  
  
  public void renderCaptionFragment(IRenderManager pRenderManager, IControl pControl, 
                            java.lang.String pId, 
                            java.lang.String pTooltip, 
                            java.lang.String pText, 
                            java.lang.String pImageSrc, 
                            boolean pImageFirst, 
                            java.lang.String pImageWidth, 
                            java.lang.String pImageHeight, 
                            java.lang.String pImageAlt, 
                            boolean pIsNested, 
                            ForcedTextDirection pTextDirection, 
                            Visibility pVisibility
                            ) {

    pRenderManager.getSystemObject();

    PrintWriter out = pRenderManager.getWriter();  
    StringBuffer _style_collector = new StringBuffer();
    
    boolean encode;
    encode = false;
    
    
      TagRenderer.writeBeginTag(out, "span");
      // The span's style collects visibility:hidden for BLANK and a zero margin for an empty
      // caption.
      _style_collector = new StringBuffer();
      if (pVisibility == Visibility.BLANK) {
        String visibilityValue = "hidden";
  _style_collector.append("visibility:").append(visibilityValue).append(";");
      }
      // pImageSrc and pText must not be null, because equals is called on them. When both are
      // empty, the span gets margin:0px.
      if (pImageSrc.equals("") && pText.equals("")){
  	  String marginValue = "0px";
      _style_collector.append("margin:").append(marginValue).append(";");
      }
      // Only nested captions get the urTxtStd class. Otherwise no class attribute is written at
      // all.
      if (pIsNested) {
        StringBuffer _cssClassBuffer = new StringBuffer();
        _cssClassBuffer.append("urTxtStd");
        TagRenderer.writeAttribute(out, "class", _cssClassBuffer, encode);
      }
      { String val = pId; if (!"".equals(val)) { TagRenderer.writeAttribute(out, "id", val,  encode); } }
      // The fixed ct value CP follows the id. The title on the next line is written only for a
      // non-empty tooltip.
      TagRenderer.writeAttribute(out, "ct", "CP",  encode);
      { String val = pTooltip; if (!"".equals(val)) { TagRenderer.writeAttribute(out, "title", val,  encode); } }
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      
      // In image-first order, the image comes first, then a space, then the text.
      if (pImageFirst == true) {
  	  // An empty image source writes no img element. The optional alt, title, width and height
  	  // attributes are each skipped when empty, and the tooltip appears on both the span and the
  	  // image.
  	  if (pImageSrc.equals("") == false) {
    	TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", "0",  encode);
      	String val = pImageSrc;
      	TagRenderer.writeAttribute(out, "src", val,  encode);
        { String val1 = pImageAlt; if (!"".equals(val1)) { TagRenderer.writeAttribute(out, "alt", val1,  encode); } }
        { String val2 = pTooltip; if (!"".equals(val2)) { TagRenderer.writeAttribute(out, "title", val2,  encode); } }
        { String val3 = pImageWidth; if (!"".equals(val3)) { TagRenderer.writeAttribute(out, "width", val3,  encode); } }
        { String val4 = pImageHeight; if (!"".equals(val4)) { TagRenderer.writeAttribute(out, "height", val4,  encode); } }
        // The leading image is aligned with align=absmiddle. The trailing image uses a
        // vertical-align style instead.
        TagRenderer.writeAttribute(out, "align" ,"absmiddle",  encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");      
      } 
      // The space is written only when both an image and a text are present. For example, image
      // a.gif with text OK gives img, space, OK, while an image alone gets no space.
      if ((pImageSrc.equals("") == false) && (pText.equals("") == false)) {
          TagRenderer.writeSpace(out);
      }
      // A new UrBaseRenderer is created on each call and receives the text together with the
      // forced text direction.
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager, pControl,pTextDirection,pText);
      }
      else {
      	// In text-first order, the text comes first, then a space, then the image.
      	UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      	pUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager, pControl,pTextDirection,pText);
     
      
      if ((pImageSrc.equals("") == false) && (pText.equals("") == false)) {
        TagRenderer.writeSpace(out);
      }
      if (pImageSrc.equals("") == false) {
    	TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", "0",  encode);
      	// The span's style has already been written, so the collector is reset and reused for the
      	// image's own style.
      	_style_collector = new StringBuffer();
      	String val5 = pImageSrc;
      	TagRenderer.writeAttribute(out, "src", val5,  encode);
        { String val6 = pImageAlt; if (!"".equals(val6)) { TagRenderer.writeAttribute(out, "alt", val6,  encode); } }
        { String val7 = pTooltip; if (!"".equals(val7)) { TagRenderer.writeAttribute(out, "title", val7,  encode); } }
        { String val8 = pImageWidth; if (!"".equals(val8)) { TagRenderer.writeAttribute(out, "width", val8,  encode); } }
        { String val9 = pImageHeight; if (!"".equals(val9)) { TagRenderer.writeAttribute(out, "height", val9,  encode); } }
        // vertical-align:middle is always set, so a trailing image always gets a style attribute.
        String _vAlignValue = "middle";
        _style_collector.append("vertical-align:").append(_vAlignValue).append(";");
        if (_style_collector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
      }
    }
    
    // Closes the outer span in both orders.
    TagRenderer.writeEndTag(out, "span");
    
  }

}
