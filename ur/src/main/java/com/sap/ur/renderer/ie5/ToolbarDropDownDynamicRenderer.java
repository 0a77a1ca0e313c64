/*
 * Writes the HTML for a toolbar drop-down whose entries are supplied on the client. The output is
 * an outer state span, an optional label, and an inner span that holds a text input and a button.
 * render reads every property from the control and passes it to
 * renderToolbarDropDownDynamicFragment. When control marking is on, render wraps the result in
 * marker comments. The fragment streams all tags in document order to the manager's single
 * PrintWriter. The ids derived from pId ("-cnt", "-in") link the label, the inner span and the
 * input for client-side code.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarDropDownDynamic;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields of its own. Every value used while rendering is a local of the current call.
 */
public class ToolbarDropDownDynamicRenderer extends AbstractRenderer {
  
  /**
   * The cast to IToolbarDropDownDynamic is unchecked, so passing any other control type throws
   * ClassCastException before anything is written.
   */
  public void render(IControl element, IRenderManager manager) {
    IToolbarDropDownDynamic pControl = (IToolbarDropDownDynamic)  element; 
  	PrintWriter out = manager.getWriter();
  	String name = element.getClass().getName();
  	// Keeps only the simple class name for the marker comment, so "a.b.X" becomes "X". A name
  	// without a dot stays whole, because lastIndexOf returns -1 and the substring starts at 0.
  	name = name.substring(name.lastIndexOf('.')+1, name.length());
  	
	// The opening and closing markers are both gated on this one flag, so they always come in
	// pairs around the fragment.
	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	if (markControls) {
	  out.print("<!--URC:" + name + "-->");
	}
    // The same object is passed as pControl and as the source of every property. As a result, the
    // fragment's instanceof checks succeed for calls made from here.
    renderToolbarDropDownDynamicFragment(
      manager,
      pControl,
      pControl.getId(), 
      pControl.getSize(), 
      pControl.getTooltip(),
      pControl.getWidth(), 
      pControl.getValue(),
      pControl.getEnabled(), 
      pControl.getInvalid(), 
      pControl.getShowLabel(),
      pControl.getLabelText(),
      pControl.getHasShowAlwaysState(),
      pControl.getShow(),
      pControl.getTextDirection()
    );  
    if (markControls) {
	  out.print("<!--/URC-->");
    }
  }
	  
  /**
    * Renders the "ToolbarDropDownDynamic" based on IE5 Standards
    * 
    * @param manager IRenderManager object with RendererContext space
    * @param pControl the IControl object
    * @param pId The Id of the control
    * @param pSize the size of the control
    * @param pTooltip the tooltip of the control
    * @param pWidth the width of the control
    * @param pValue the value of the control
    * @param pEnabled determine whether the control is enabled
    * @param pInvalid determine whether the control is invalid
    * @param pShowLabel determine whether the label to be displayed
    * @param pLabelText the text of the label 
    * @param pHasShowAlwaysState determines whether the dropdown can be collapsed
    * @param pShow determine whether the toolbar dropdown is displayed or not
    * @param pTextDirection the direction of the text
    */
  public void renderToolbarDropDownDynamicFragment(
    IRenderManager manager,
    IControl pControl,
    String pId,
    DropDownListBoxSize pSize, 
    String pTooltip,
    String pWidth, 
    String pValue,
    boolean pEnabled, 
    boolean pInvalid,
    boolean pShowLabel,
    String pLabelText,
    boolean pHasShowAlwaysState,
    boolean pShow, 
    ForcedTextDirection pTextDirection
    ) {
    
    // The system object supplies the 508 accessibility flag and the right-to-left flag used in the
    // branches below.
    ISystem pSystem = manager.getSystemObject();
    
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    // Attributes are written unencoded throughout, except the input's value attribute, which
    // passes true explicitly.
    final boolean encode = false;
      
    /** ********************************************************************************** */
    /* ********************************** HTML SPAN Tag ******************************** */
    /** ********************************************************************************** */
    TagRenderer.writeBeginTag(out, "span");
    // Collects the outer span's style. It is written only just before the tag closes, so every
    // style appended before that point ends up in a single style attribute.
    _style_collector = new StringBuffer();

    String whiteSpace = "nowrap";        
    _style_collector.append("white-space:").append(whiteSpace).append(";");
    
    // Under 508 the title attribute is written even when the tooltip is empty. Otherwise an empty
    // tooltip writes no title.
    if (pSystem.getIs508()) { //title attribute compulsory for 508 compliance
	    String tooltip = pTooltip;
	    TagRenderer.writeAttribute(out, "title", tooltip, encode);
    } else {
    	String tooltip = pTooltip;
        if (!("".equals(tooltip))) {
          TagRenderer.writeAttribute(out, "title", tooltip, encode);
        }
    }
        
    String id = pId;
    // An empty pId writes no id on the outer span.
    if (!("".equals(id))) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }
    
    String controlType = "ToolbarDropDownDynamic";
    TagRenderer.writeAttribute(out, "ct", controlType, encode);
    
    // The show attribute carries the visibility state to the client. A hidden control also gets
    // display:none, so it takes no space in the page.
    if (pShow) {
      String showValue = "true";
      TagRenderer.writeAttribute(out, "show", showValue, encode);
    } else {
      String showValue = "false";
      TagRenderer.writeAttribute(out, "show", showValue, encode);
      String displayValue = "none";
      _style_collector.append("display:").append(displayValue).append(";");      
    }
    
    // cancollapse is the inverse of pHasShowAlwaysState: true writes "false", and false writes
    // "true".
    if (pHasShowAlwaysState) {
      
      String collapseValue = "false";
      TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
    
    } else {
      
      String collapseValue = "true";
      TagRenderer.writeAttribute(out, "cancollapse", collapseValue, encode);
        
    }
        
        
    // This test is always true here, because white-space was appended above.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    
    // The label sits in its own span before the wheel span and is rendered only when pShowLabel is
    // set.
    if (pShowLabel) {
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);
      TagRenderer.writeTagRightChar(out);
      
      TagRenderer.writeBeginTag(out, "label");
      
      StringBuffer labelClass = new StringBuffer();
      labelClass.append("urTbarLbl");
      // Gives "urTbarLbl" when enabled and "urTbarLblDsbl" when disabled.
      if (!pEnabled) {
        labelClass.append("Dsbl");
      }
      TagRenderer.writeAttribute(out, "class", labelClass, encode);
      
        
      // Points the label at the input's id, pId + "-in", which is built the same way below.
      // Clicking the label therefore focuses the input.
      String labelFor = pId + "-in";
      TagRenderer.writeAttribute(out, "for", labelFor, encode);
      
      
      TagRenderer.writeTagRightChar(out);
      
      // Appending "" turns a null label text into the literal "null". The text is written as is,
      // without encoding.
      out.write(pLabelText+"");
      
      TagRenderer.writeEndTag(out, "label");
    
      TagRenderer.writeEndTag(out, "span");
    }


    
          
    
    /** ********************************************COMBOWHEEL*********************************************/
    TagRenderer.writeBeginTag(out, "span");
    
    _style_collector = new StringBuffer();
    String containerWhiteSpace = "nowrap";        
    _style_collector.append("white-space:").append(containerWhiteSpace).append(";");
    
    // An empty pId yields exactly "-cnt", so no id is written. For example, "dd1" becomes
    // "dd1-cnt".
    String countId = pId + "-cnt"; 
    if (!("-cnt".equals(countId))) {          
        TagRenderer.writeAttribute(out, "id", countId, encode);
    }
    
    String tooltip = pTooltip;
    if (!("".equals(tooltip))) {
      TagRenderer.writeAttribute(out, "title", tooltip, encode);
    }
    
    // The inner span always gets this fixed class, whatever the size or enabled state.
    String countClass = "urDynDdlWhlSml";
	TagRenderer.writeAttribute(out, "class", countClass, encode);
    
    
    boolean writeParameter = true;
    
    // A non-empty, trimmed HANDLECLICK value replaces the built-in event. If the value ends with
    // ";", the attribute quote is closed at once and no arguments follow. Otherwise "(" opens a
    // call that the block below completes. The getter must not return null, because trim() is
    // called on it directly.
    if (pControl instanceof IToolbarDropDownDynamic ) {
      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0 ) {
        out.write(" onmouseup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
        // For example, "doIt();" produces onmouseup="doIt();", while "doIt" produces
        // onmouseup="doIt( followed by the standard arguments.
        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";") ? false : true;
        if(writeParameter)
          out.write("(");
        else
          out.write("\"");
      } else {
        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
      }
    }else {
      TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
    }
    
    // Writes the escaped pId and the bare identifier event as arguments, then closes the call and
    // the attribute. This runs on both the custom path without ";" and the built-in ClientEvent
    // path.
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
      
    }
    
    
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
              
    /** ********************************************* INPUT ************************************* */
    TagRenderer.writeBeginTag(out, "input");
    // The input id, value, title, dir, class and event handlers are written in that order, and the
    // collected style comes last.
    TagRenderer.writeAttribute(out, "type", "text", encode);
    
    _style_collector = new StringBuffer();
    // An empty pId gives exactly "-in", so the input gets no id.
    String inputId = pId + "-in";
    if (!("-in".equals(inputId))) {          
      	TagRenderer.writeAttribute(out, "id", inputId, encode);
    }
    
    String value = pValue;
    // Only the value is written with encoding switched on.
    TagRenderer.writeAttribute(out, "value", value, true);
    
    tooltip = pTooltip;
    if (!("".equals(tooltip))) {
      TagRenderer.writeAttribute(out, "title", tooltip, encode);
    }
    
            
    // dir is written only when the forced direction differs from the system direction. Forced LTR
    // on an RTL system writes dir="ltr", and forced LTR on an LTR system writes nothing. Any other
    // value, including null, writes no dir.
    if (pTextDirection == ForcedTextDirection.LTR) {
      if (pSystem.getIsRTL()) {
        String dirValue = "ltr";
        TagRenderer.writeAttribute(out, "dir", dirValue, encode);
      }
    } else if (pTextDirection == ForcedTextDirection.RTL) {
      if (!pSystem.getIsRTL()) {
        String dirValue = "rtl";
        TagRenderer.writeAttribute(out, "dir", dirValue, encode);
      }
    }
    
    // The width goes into the input's style unchanged, so it must already carry a CSS unit, such
    // as "120px".
    String width = pWidth;
    if (!("".equals(width))) {
        _style_collector.append("width:").append(width).append(";");
    }    

    StringBuffer inputClass = new StringBuffer();
    
    // The class is built from three parts. Invalid and enabled gives "urTbarEdfiEnbl", valid and
    // enabled gives "urTbarEdfEnbl", and disabled gives "urTbarEdfDsbl" even when invalid.
    inputClass.append("urTbarEdf");
    if (pInvalid && pEnabled) {
        inputClass.append("i");
    }
    if (pEnabled) {
        inputClass.append("Enbl");
    } else {
        inputClass.append("Dsbl");
    }

    TagRenderer.writeAttribute(out, "class", inputClass, encode);
    
    // This is reset before each handler, because the previous one may have left it false. A stale
    // false would drop the arguments and leave the attribute unclosed.
    writeParameter = true;
    
  // Same pattern for onchange, with the CHANGE handler value.
  if (pControl instanceof IToolbarDropDownDynamic ) {
      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim().length() != 0 ) {
        out.write(" onchange=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim());
        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim().endsWith(";") ? false : true;
        if(writeParameter)
          out.write("(");
        else
          out.write("\"");
      } else {
        TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE);
      }
    }else {
      TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE);
    }
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
      
    }
    
    // Same pattern for onblur. Each event block reads only its own getter.
    writeParameter = true;
    if (pControl instanceof IToolbarDropDownDynamic ) {
	      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim().length() != 0 ) {
	        out.write(" onblur=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim());
	        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim().endsWith(";") ? false : true;
	        if(writeParameter)
	          out.write("(");
	        else
	          out.write("\"");
	      } else {
	        TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR);
	      }
	    }else {
	      TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR);
	    }
	if (writeParameter) {
	      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
	      TagRenderer.writeEventParameter(out, "event", false);
	      TagRenderer.writeEventEnd(out);
	      
	    }

    // Same pattern for onkeydown.
    writeParameter = true;
    if (pControl instanceof IToolbarDropDownDynamic ) {
	      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().length() != 0 ) {
	        out.write(" onkeydown=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim());
	        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";") ? false : true;
	        if(writeParameter)
	          out.write("(");
	        else
	          out.write("\"");
	      } else {
	        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN);
	      }
	    }else {
	      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN);
	    }
	if (writeParameter) {
	      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
	      TagRenderer.writeEventParameter(out, "event", false);
	      TagRenderer.writeEventEnd(out);
	      
	    }
    
	// Same pattern for onkeyup.
	writeParameter = true;
	if (pControl instanceof IToolbarDropDownDynamic ) {
	      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim().length() != 0 ) {
	        out.write(" onkeyup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim());
	        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim().endsWith(";") ? false : true;
	        if(writeParameter)
	          out.write("(");
	        else
	          out.write("\"");
	      } else {
	        TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP);
	      }
	    }else {
	      TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP);
	    }
	if (writeParameter) {
	      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
	      TagRenderer.writeEventParameter(out, "event", false);
	      TagRenderer.writeEventEnd(out);
	      
	    }
    // Same pattern for onfocus.
    writeParameter = true;
    if (pControl instanceof IToolbarDropDownDynamic ) {
	      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim().length() != 0 ) {
	        out.write(" onfocus=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim());
	        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim().endsWith(";") ? false : true;
	        if(writeParameter)
	          out.write("(");
	        else
	          out.write("\"");
	      } else {
	        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS);
	      }
	    }else {
	      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS);
	    }
	if (writeParameter) {
	      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
	      TagRenderer.writeEventParameter(out, "event", false);
	      TagRenderer.writeEventEnd(out);
	      
	    }

    // The input gets the same HANDLECLICK onmouseup as the inner span and the button, so a
    // mouse-up on any of the three runs the same handler.
    writeParameter = true;
    if (pControl instanceof IToolbarDropDownDynamic ) {
	      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0 ) {
	        out.write(" onmouseup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
	        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";") ? false : true;
	        if(writeParameter)
	          out.write("(");
	        else
	          out.write("\"");
	      } else {
	        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
	      }
	    }else {
	      TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
	    }
	if (writeParameter) {
	      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
	      TagRenderer.writeEventParameter(out, "event", false);
	      TagRenderer.writeEventEnd(out);
	      
	    }

    // Same pattern for onselectstart.
    writeParameter = true;
    if (pControl instanceof IToolbarDropDownDynamic ) {
	      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().length() != 0 ) {
	        out.write(" onselectstart=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim());
	        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";") ? false : true;
	        if(writeParameter)
	          out.write("(");
	        else
	          out.write("\"");
	      } else {
	        TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART);
	      }
	    }else {
	      TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART);
	    }
	if (writeParameter) {
	      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
	      TagRenderer.writeEventParameter(out, "event", false);
	      TagRenderer.writeEventEnd(out);
	      
	    }
    // The input's style holds only the width, so an empty width writes no style attribute.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    
	// The input is closed explicitly after its opening tag.
	TagRenderer.writeEndTag(out, "input");


    // ***************************************************************** BUTTON *******************************************   

    TagRenderer.writeBeginTag(out, "button");
    
    _style_collector = new StringBuffer();
	// disabled="true" is written for every button, whatever pEnabled says. pEnabled changes only
	// the button's class.
	String disabledValue = String.valueOf(true);
    TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
    
    // A 1px top margin is always present, so the style test further down always writes it.
    String marginTop = "1px";
    _style_collector.append("margin-top:").append(marginTop).append(";");

    // Enabled buttons use "urEdfHlp" and disabled ones use "urEdfHlpDsbl". Both keep the shared
    // "urTbarDynDdlHdl" class.
    if (pEnabled) {

		StringBuffer buttonClass = new StringBuffer();
		buttonClass.append("urTbarDynDdlHdl urEdfHlp");			

		TagRenderer.writeAttribute(out, "class", buttonClass, encode);

    } else {
	    
    	StringBuffer buttonClass = new StringBuffer();
    	buttonClass.append("urTbarDynDdlHdl urEdfHlpDsbl");
    
    	TagRenderer.writeAttribute(out, "class", buttonClass, encode);
    
    }

  	// This is reset again before the button's onmouseup, for the same reason as the input
  	// handlers.
  	writeParameter = true;
  	
	if (pControl instanceof IToolbarDropDownDynamic ) {
	      if (((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0 ) {
	        out.write(" onmouseup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
	        writeParameter = ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";") ? false : true;
	        if(writeParameter)
	          out.write("(");
	        else
	          out.write("\"");
	      } else {
	        TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
	      }
	    }else {
	      TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
	    }
	if (writeParameter) {
	      TagRenderer.writeEventParameter(out, pId, "", true); // escape parameter string
	      TagRenderer.writeEventParameter(out, "event", false);
	      TagRenderer.writeEventEnd(out);
	      
	    }
    // The button's style always holds the margin-top, so this test is always true.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    // Closes the button's opening tag after its event attribute and style.
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "button");

     
    /*********************************************** END SPAN ******************************************/
    TagRenderer.writeEndTag(out, "span");
    // The first end tag closes the inner wheel span and this one closes the outer state span. The
    // order must mirror the opening order.
    TagRenderer.writeEndTag(out, "span");
    
  }
}
