/*
 * Writes the HTML markup for a button control to the render manager's writer. render optionally
 * wraps the output in control-marking comments and passes the control's getter values to
 * renderButtonFragment. A disabled button becomes a span and an enabled one an anchor with an
 * onclick handler. Both carry a design-dependent CSS class, a style attribute built in a shared
 * buffer, optional title and id attributes, and decorative images placed around an inner text
 * span. Every attribute must be written before writeTagRightChar ends the opening tag, so the
 * write order inside each branch matters.
 */
package com.sap.ur.renderer.op6;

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

/**
 * Renderer for the OP6 Button control.
 */

public class ButtonRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    IButton pControl = (IButton) element;	    
	
    PrintWriter out = manager.getWriter();
    /* Control marking - start */
    String name = element.getClass().getName();
    // Keeps only the simple class name, so "a.b.Button" becomes "Button"; a name with no dot gives
    // lastIndexOf -1 and is kept whole.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	// The same flag guards the closing marker after the fragment, so the opening and closing
	// markers are always written as a pair.
	if (markControls)
	{
		out.print("<!--URC:" + name + "-->");
	}
    // Passes the control's getters in the fragment's parameter order. Callers can also invoke the
    // fragment directly with explicit values instead of a control.
    renderButtonFragment(manager, pControl, pControl.getDesign(), 
                                            pControl.getSize(), 
                                            pControl.getId(), 
                                            pControl.getWidth(), 
                                            pControl.getTooltip(), 
                                            pControl.getText(), 
                                            pControl.getEnabled(), 
                                            pControl.getHasButtonCaption(), 
                                            pControl.getButtonCaption(), 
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
   * Emits one button element from explicit values. pControl is read only in the enabled branch, to
   * look up a custom BUTTONCLICK script.
   */
  public void renderButtonFragment(IRenderManager pRenderManager, IControl pControl, 
                            ButtonDesign pDesign, 
                            ButtonSize pSize, 
                            java.lang.String pId, 
                            java.lang.String pWidth, 
                            java.lang.String pTooltip, 
                            java.lang.String pText, 
                            boolean pEnabled, 
                            boolean pHasButtonCaption, 
                            ICaption pButtonCaption, 
                            ForcedTextDirection pTextDirection, 
                            Visibility pVisibility
                            ) {

    ISystem pSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();  
    // Collects CSS declarations as "name:value;" pairs. Each branch starts a fresh buffer before
    // adding to it.
    StringBuffer _style_collector = new StringBuffer();
	    
    boolean encode;
    // With encode false, attribute values are written as given; only the title passes true to
    // request encoding.
    encode = false;
    // Disabled buttons are rendered as a span, enabled ones as a link.
    if (pEnabled == false) {
      // The opening tag stays open so the class, title, id, ct and style attributes can follow
      // until writeTagRightChar.
      TagRenderer.writeBeginTag(out, "span");
      _style_collector = new StringBuffer();
      // Only BLANK adds a declaration here; every other Visibility value leaves the style
      // untouched.
      if (pVisibility == Visibility.BLANK) {
        String visibilityValue = "hidden";
  _style_collector.append("visibility:").append(visibilityValue).append(";");
      }
      String _wsValue = "nowrap";
      // Because nowrap is always appended, the collector is never empty at the length check, so a
      // style attribute is always written. For BLANK with width "100px" it reads
      // "visibility:hidden;white-space:nowrap;width:100px;".
      _style_collector.append("white-space:").append(_wsValue).append(";");
      StringBuffer _cssClassBuffer = new StringBuffer();
      // Any design other than EMPHASIZED, PREVIOUS or NEXT falls through to the standard class.
      if (pDesign == ButtonDesign.EMPHASIZED) {
        _cssClassBuffer.append("urBtnEmph");
      } else if (pDesign == ButtonDesign.PREVIOUS) {
        _cssClassBuffer.append("urBtnStdPrevStep");
  } else if (pDesign == ButtonDesign.NEXT) {
        _cssClassBuffer.append("urBtnStdNextStep");
  } else {
        _cssClassBuffer.append("urBtnStd");
  }
      // The disabled suffix is added to whichever base class was chosen, so EMPHASIZED yields
      // "urBtnEmphDsbl".
      _cssClassBuffer.append("Dsbl");
      TagRenderer.writeAttribute(out, "class", _cssClassBuffer,  encode);
      { String val = pTooltip; if (val != null && !"".equals(val)) { TagRenderer.writeAttribute(out, "title", val,  true); } }
      { String val = pId; if (!"".equals(val)) { TagRenderer.writeAttribute(out, "id", val,  encode); } }
      TagRenderer.writeAttribute(out, "ct", "B",  encode);
      { String val = pWidth; if (!"".equals(val)) {  _style_collector.append("width:").append(val).append(";"); } }
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      // The EMPHASIZED and PREVIOUS images come before the text and the NEXT image after it, so
      // each arrow sits on its matching side of the label.
      if (pDesign == ButtonDesign.EMPHASIZED) {
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", String.valueOf(0),  encode);
   	    String val;
     
    	 // Image paths are built from the system object's style path plus a fixed file name for
    	 // each design.
    	 val = pSystem.getStylePath() +"/common/button/6x1_btn_emph_dsbl.gif";
    	TagRenderer.writeAttribute(out, "src", val,  encode);
        StringBuffer _cssClassBuffer1 = new StringBuffer();
        _cssClassBuffer1.append("urBtnImg");
        TagRenderer.writeAttribute(out, "class", _cssClassBuffer1,  encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
  }
      if (pDesign == ButtonDesign.PREVIOUS) {
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", String.valueOf(0),  encode);
   	    String val;
     
    	val = pSystem.getStylePath() + "/common/button/BtnPrevStepDsbl.gif";
    	TagRenderer.writeAttribute(out, "src", val,  encode);
        StringBuffer _cssClassBuffer2 = new StringBuffer();
        _cssClassBuffer2.append("urBtnImgPrev");
        TagRenderer.writeAttribute(out, "class", _cssClassBuffer2,  encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
  }
      // The inner span holds the label. Both branches of the design test set urBtnPadding, so
      // every design gets the same padding class.
      TagRenderer.writeBeginTag(out, "span");
      StringBuffer _cssClassBuffer3 = new StringBuffer();
      if (pDesign == ButtonDesign.EMPHASIZED) {
        _cssClassBuffer3.append("urBtnPadding");
  } else {
        _cssClassBuffer3.append("urBtnPadding");
  }
      TagRenderer.writeAttribute(out, "class", _cssClassBuffer3,  encode);
      TagRenderer.writeTagRightChar(out);
	  // The text is written raw, not through writeAttribute. A null text prints as "null" because
	  // String.valueOf is used.
	  out.write(String.valueOf(pText));
      TagRenderer.writeEndTag(out, "span");
      
      if (pDesign == ButtonDesign.NEXT) {
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", String.valueOf(0),  encode);
   	    String val;
     
    	val = pSystem.getStylePath()+ "/common/button/BtnNextStepDsbl.gif";
    	TagRenderer.writeAttribute(out, "src", val,  encode);
        StringBuffer _cssClassBuffer4 = new StringBuffer();
        _cssClassBuffer4.append("urBtnImgNext");
        TagRenderer.writeAttribute(out, "class", _cssClassBuffer4,  encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
  }
      // Closes the outer span opened at the start of the disabled branch.
      TagRenderer.writeEndTag(out, "span");
      
  } else {
      // The href does nothing when followed, so clicks take effect only through the onclick
      // handler written below.
      TagRenderer.writeBeginTag(out, "a");
    
      TagRenderer.writeAttribute(out, "href", "javascript:void(0);",  encode);

      _style_collector = new StringBuffer();
      if (pVisibility == Visibility.BLANK) {
        String visibilityValue = "hidden";
  _style_collector.append("visibility:").append(visibilityValue).append(";");
      }
      String _wsValue1 = "nowrap";
      _style_collector.append("white-space:").append(_wsValue1).append(";");
     
      boolean writeParameter = true;
      // A non-blank custom script replaces the standard event. "doIt" is written as onclick="doIt(
      // and then receives the parameters. "doIt();" is written as onclick="doIt();" with the quote
      // closed at once and no parameters.
      if ((pControl instanceof IButton) && ((IButton) pControl).getBUTTONCLICK().trim().length() != 0) {
        out.write(" onclick=\"" + ((IButton) pControl).getBUTTONCLICK().trim());
        writeParameter = !((IButton) pControl).getBUTTONCLICK().trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        // This path leaves writeParameter true, so the id and event parameters and the handler end
        // are always written after the standard event begin.
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.BUTTONCLICK);
      }
     
      // Runs for the standard event and for custom scripts not ending in ";". The id parameter is
      // written first, then the event object, then the handler end.
      if (writeParameter) {
       
       
        TagRenderer.writeEventParameter(out, pId,"",  true);
     
        TagRenderer.writeEventParameter(out, "event",false);
       
        TagRenderer.writeEventEnd(out);
      }
     
      // The class follows the same design choice as the disabled branch but without the Dsbl
      // suffix.
      StringBuffer _cssClassBuffer5 = new StringBuffer();
     
      if (pDesign == ButtonDesign.EMPHASIZED) {
        _cssClassBuffer5.append("urBtnEmph");
  } else if (pDesign == ButtonDesign.PREVIOUS) {
        _cssClassBuffer5.append("urBtnStdPrevStep");
  } else if (pDesign == ButtonDesign.NEXT) {
        _cssClassBuffer5.append("urBtnStdNextStep");
  } else {
        _cssClassBuffer5.append("urBtnStd");
  }
     
    
      TagRenderer.writeAttribute(out, "class", _cssClassBuffer5,  encode);
      { String val = pTooltip; if (val != null && !"".equals(val)) { TagRenderer.writeAttribute(out, "title", val,  true); } }
      { String val = pId; if (!"".equals(val)) { TagRenderer.writeAttribute(out, "id", val,  encode); } }
    
      TagRenderer.writeAttribute(out, "ct", "B",  encode);
      { String val = pWidth; if (!"".equals(val)) {  _style_collector.append("width:").append(val).append(";"); } }
    
      // As in the disabled branch, nowrap guarantees a non-empty style.
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }      
      TagRenderer.writeTagRightChar(out);
       
     
      // The enabled image file names differ from the disabled ones and carry a fixed query suffix.
      if (pDesign == ButtonDesign.EMPHASIZED) {
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", String.valueOf(0),  encode);
   	    String val;
     
    	     val = pSystem.getStylePath() + "/common/button/6x1_btn_emph.gif?7.0.0.0.0";
    
    	TagRenderer.writeAttribute(out, "src", val,  encode);
       
        StringBuffer _cssClassBuffer6 = new StringBuffer();
        _cssClassBuffer6.append("urBtnImg");
        TagRenderer.writeAttribute(out, "class", _cssClassBuffer6,  encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
  }
     
    
      if (pDesign == ButtonDesign.PREVIOUS) {
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", String.valueOf(0),  encode);
   	    String val;
     
    	val = pSystem.getStylePath()+ "/common/button/BtnPrevStep.gif?7.0.0.0.0";
    
    	TagRenderer.writeAttribute(out, "src", val,  encode);
       
        StringBuffer _cssClassBuffer7 = new StringBuffer();
        _cssClassBuffer7.append("urBtnImgPrev");
        TagRenderer.writeAttribute(out, "class", _cssClassBuffer7,  encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
  }
    
    
      // The label span matches the disabled one: the same padding class and the same raw text
      // write.
      TagRenderer.writeBeginTag(out, "span");
     
      StringBuffer _cssClassBuffer8 = new StringBuffer();
    
      if (pDesign == ButtonDesign.EMPHASIZED) {
        _cssClassBuffer8.append("urBtnPadding");
  } else {
        _cssClassBuffer8.append("urBtnPadding");
  }
    
    
      TagRenderer.writeAttribute(out, "class", _cssClassBuffer8,  encode);
      TagRenderer.writeTagRightChar(out);
	  out.write(String.valueOf(pText));
      TagRenderer.writeEndTag(out, "span");
      
    
      // The NEXT image is written after the label, mirroring the PREVIOUS image that comes before
      // it.
      if (pDesign == ButtonDesign.NEXT) {
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", String.valueOf(0),  encode);
   	    String val;
     
    	val = pSystem.getStylePath()+ "/common/button/BtnNextStep.gif?7.0.0.0.0";
    
    	TagRenderer.writeAttribute(out, "src", val,  encode);
       
        StringBuffer _cssClassBuffer9 = new StringBuffer();
        _cssClassBuffer9.append("urBtnImgNext");
        TagRenderer.writeAttribute(out, "class", _cssClassBuffer9,  encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
  }
    
      // Closes the anchor, so the enabled markup is balanced just like the disabled span.
      TagRenderer.writeEndTag(out, "a");
  }
  }

}
