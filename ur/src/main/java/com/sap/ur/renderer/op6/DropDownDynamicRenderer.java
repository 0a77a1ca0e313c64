/*
 * Renders an editable drop-down as an outer span holding a text input and a disabled button. The
 * CSS classes come from size, validity and enabled state. render casts the control, optionally
 * adds marking comments, and delegates to renderDropDownDynamicFragment. The fragment reads
 * accessibility, alignment and text-direction flags from the render manager's system object. Each
 * of the three elements gets event attributes that call either a custom handler string from the
 * control or a default ClientEvent.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownDynamic;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderer for <em>DropDownDynamic</em> controls.
 */
public class DropDownDynamicRenderer extends AbstractRenderer {
	
  /**
   * Renders the given control.
   * @param element      The control to be rendered.
   * @param pRenderMan    The RenderManager used to render this object.
   */
  public void render (IControl element, IRenderManager pRenderMan){
    // The cast requires element to implement IDropDownDynamic; other controls fail with a
    // ClassCastException.
    IDropDownDynamic pControl = (IDropDownDynamic)element;
    PrintWriter out = pRenderMan.getWriter();
    String controlName = element.getClass().getName();
    controlName = controlName.substring(controlName.lastIndexOf('.') + 1);

    boolean markControls = pRenderMan.getRenderContext().getIsControlMarkingEnabled();
    if (markControls){
      out.print("<!--" + "URC:" + controlName + "-->");
    }
    
    this.renderDropDownDynamicFragment(pRenderMan, pControl,
pControl.getId(), pControl.getSize(), pControl.getTooltip(), pControl.getWidth(), pControl.getValue(), pControl.getEnabled(), pControl.getInvalid(), pControl.getTextDirection());
    if (markControls){
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders a fragment for the control given by params.
   * @param pId          Identifier for the control.
   * @param pSize        Specifies the size of the drop down.
   * @param pTooltip    An HTML tooltip to be rendered for this control.

   * @param pWidth      Optional width of the input field; not written if empty.
   * @param pValue      The value shown in the input field.
   * @param pEnabled    Is the control enabled; true=yes, false=no.
   * @param pInvalid    If true, the input field is considered to be invalid and will be rendered in error colors.

   * @param pTextDirection Forced text writing direction of the input field.
   * @param pRenderMan    The RenderManager used to render this object.
   */
  public void renderDropDownDynamicFragment(IRenderManager pRenderMan, IControl pControl,
                                       String pId, DropDownListBoxSize pSize, String pTooltip, String pWidth, String pValue, boolean pEnabled, boolean pInvalid, ForcedTextDirection pTextDirection){
    // The system object supplies the 508 accessibility mode, advanced alignment and right-to-left
    // page flags used throughout the fragment.
    ISystem pSystem = pRenderMan.getSystemObject();
    PrintWriter out = pRenderMan.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
    
    TagRenderer.writeBeginTag(out, "span");
    
    
    


    String idValue = pId;
    if(!("".equals(idValue)))
      TagRenderer.writeAttribute(out, "id", idValue, encode);


    
    String ctValue = "DropDownDynamic";
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);



    
    // In 508 mode the title is always written, even when empty; otherwise an empty tooltip is
    // omitted. Only the title and the value are written with encoding on.
    if(pSystem.getIs508()){
    String tooltipValue = pTooltip;
    TagRenderer.writeAttribute(out, "title", tooltipValue, true);
    }else{
    if(!("".equals(pTooltip)))
      TagRenderer.writeAttribute(out, "title", pTooltip, true);
    }

    
    // For the default size the span class collects state modifiers, e.g. invalid and disabled
    // gives "urDynDdlWhl urDdlInv urDdlDsbl".
    if(pSize==DropDownListBoxSize.DEFAULT)
    {
    

      StringBuffer classNames = new StringBuffer();
classNames.append("urDynDdlWhl");
if (pInvalid) {
    classNames.append(" ");
    classNames.append("urDdlInv");
}
if (!pEnabled) {
    classNames.append(" ");
    classNames.append("urDdlDsbl");
}

    
      TagRenderer.writeAttribute(out, "class", classNames, encode);
    
    }else{
    // Any size other than DEFAULT uses this single class, so invalid and disabled states are not
    // reflected on the span.
    String sizeClassValue = "urDynDdlWhlSml";
    TagRenderer.writeAttribute(out, "class", sizeClassValue, encode);
    }

    
// The span's onmouseup calls the handleClick handler if one is set, otherwise the
// DROPDOWNDYNAMICHANDLECLICK client event, passing the id and event in both cases.
boolean writeClickParameter=true;
    
// (ur) handleClick
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length()!=0){
out.write(" onmouseup=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
writeClickParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";"));
if(writeClickParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onmouseup",ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
}
if(writeClickParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

    
    // The span start tag is closed here, but the span element itself stays open until after the
    // button.
    TagRenderer.writeTagRightChar(out);

    

    
    
      TagRenderer.writeBeginTag(out, "input");
    
    
    
    
    
    



    
    String typeValue = "text";
    TagRenderer.writeAttribute(out, "type", typeValue, encode);



    
    


    
    
    



    // The input id is derived from the control id, e.g. "dd1" gives "dd1-in". An empty control id
    // yields exactly "-in", and then no input id is written.
    String idinValue = new StringBuffer().append(pId).append("-in").toString();
    if(!("-in".equals(idinValue)))
      TagRenderer.writeAttribute(out, "id", idinValue, encode);



    
    String valueValue = pValue;
    // The value is always written and encoded, even when empty.
    TagRenderer.writeAttribute(out, "value", valueValue, true);



    
    // The input repeats the span's title using the same 508 rule.
    if(pSystem.getIs508()){
    String tooltipValue = pTooltip;
    TagRenderer.writeAttribute(out, "title", tooltipValue, true);
    }else{
    if(!("".equals(pTooltip)))
      TagRenderer.writeAttribute(out, "title", pTooltip, true);
    }




    
    
    // A non-empty width becomes a width rule in the input's style; without it the input gets no
    // style attribute.
    String widthValue = pWidth;
    if(!("".equals(widthValue)))
    styleCollector.append("width:")
                  .append(widthValue)
                  .append(";");
    
      


      // The input class is built as one concatenated name, e.g. invalid, enabled and SMALL gives
      // "urEdfiTxtEnblSml". A disabled invalid field drops the "i" and gives "urEdfTxtDsbl".
      StringBuffer allClasses = new StringBuffer();
      allClasses.append("urEdf");
      
        

  if(pInvalid && pEnabled){
    allClasses.append("i");
  }
  allClasses.append("Txt");
  
  if(pEnabled){
    allClasses.append("Enbl");
  }
  else{
    allClasses.append("Dsbl");
  }

  
  
  // Only SMALL adds the "Sml" suffix here, while the outer span switches to its small class for
  // any size other than DEFAULT.
  if(pSize==DropDownListBoxSize.SMALL)
    allClasses.append("Sml");
  
  

  
  // The " urV" class is added only when the system reports advanced alignment.
  if(pSystem.getHasAdvancedAlignment())
      allClasses.append(" urV");
  

  TagRenderer.writeAttribute(out, "class", allClasses, encode);










  
  
  
  // dir is written only when the forced direction differs from the page. LTR on a right-to-left
  // page gives dir="ltr", and RTL on a left-to-right page gives dir="rtl"; in every other case the
  // input inherits the page direction.
  if(pTextDirection==ForcedTextDirection.LTR){
    if(pSystem.getIsRTL()){    
      String dirValue = "ltr";
      TagRenderer.writeAttribute(out, "dir", dirValue, encode);
    }
  }else if(pTextDirection==ForcedTextDirection.RTL){
    if(!pSystem.getIsRTL()){    
      String dirValue = "rtl";
      TagRenderer.writeAttribute(out, "dir", dirValue, encode);
    }
  }

  











    
// Each input event follows the same pattern: a custom handler ending in ";" is written as-is. Any
// other non-empty handler is opened as a call, and an empty one falls back to the named
// ClientEvent. Both of the last two then pass the control id and event.
boolean writeChangeParameter=true;
    
// (ur) change
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim().length()!=0){
out.write(" onchange=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim());
writeChangeParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICCHANGE().trim().endsWith(";"));
if(writeChangeParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onchange",ClientEvent.DROPDOWNDYNAMICCHANGE);
}
if(writeChangeParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeBlurParameter=true;
    
// (ur) blur
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim().length()!=0){
out.write(" onblur=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim());
writeBlurParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICBLUR().trim().endsWith(";"));
if(writeBlurParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onblur",ClientEvent.DROPDOWNDYNAMICBLUR);
}
if(writeBlurParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeKeyDownParameter=true;
    
// (ur) keyDown
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim().length()!=0){
out.write(" onkeydown=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim());
writeKeyDownParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";"));
if(writeKeyDownParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.DROPDOWNDYNAMICKEYDOWN);
}
if(writeKeyDownParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeKeyUpParameter=true;
    
// (ur) keyUp
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim().length()!=0){
out.write(" onkeyup=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim());
writeKeyUpParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICKEYUP().trim().endsWith(";"));
if(writeKeyUpParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onkeyup",ClientEvent.DROPDOWNDYNAMICKEYUP);
}
if(writeKeyUpParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeFocusParameter=true;
    
// (ur) focus
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim().length()!=0){
out.write(" onfocus=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim());
writeFocusParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICFOCUS().trim().endsWith(";"));
if(writeFocusParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onfocus",ClientEvent.DROPDOWNDYNAMICFOCUS);
}
if(writeFocusParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

// The input's onmouseup uses the same handleClick handler and client event as the span and the
// button.
boolean writeMouseUpParameter=true;
    
// (ur) mouseUp
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length()!=0){
out.write(" onmouseup=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
writeMouseUpParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";"));
if(writeMouseUpParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onmouseup",ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
}
if(writeMouseUpParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

boolean writeSelectStartParameter=true;
    
// (ur) dynDdlSelectStart 
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim().length()!=0){
out.write(" onselectstart=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim());
writeSelectStartParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";"));
if(writeSelectStartParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onselectstart",ClientEvent.DROPDOWNDYNAMICSELECTSTART);
}
if(writeSelectStartParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

    // Written only when a width was given at the width step above.
    if(styleCollector.length()!=0){
      TagRenderer.writeAttribute(out,"style",styleCollector.toString(),encode);
    }
    TagRenderer.writeTagRightChar(out);

    
    

    
    
    



    TagRenderer.writeEndTag(out, "input");
    

    

 
    TagRenderer.writeBeginTag(out, "button");
    
// The button is always written with disabled="true", whatever pEnabled is; only its class reflects
// the enabled state.
String disabledValue = String.valueOf(true);
    TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);

    
    


    
    String buttonTypeValue = "button";
    TagRenderer.writeAttribute(out, "type", buttonTypeValue, encode);



    
    

    // The button gets two classes chosen by size: "urDynDdlHdl urEdfHlp" for DEFAULT and the "Sml"
    // pair otherwise.
    StringBuffer classValueBuilder = new StringBuffer();
if(pSize==DropDownListBoxSize.DEFAULT)
{
  classValueBuilder.append("urDynDdlHdl urEdfHlp");
}
else
{
  classValueBuilder.append("urDynDdlHdlSml urEdfHlpSml");
}
// "Dsbl" is appended with no space, so it extends the last class name, e.g. "urEdfHlp" becomes
// "urEdfHlpDsbl".
if(!pEnabled)
  classValueBuilder.append("Dsbl");
  
        
  

  
  if(pSystem.getHasAdvancedAlignment())
      classValueBuilder.append(" urV");
  

    TagRenderer.writeAttribute(out, "class", classValueBuilder, encode);






    
// The button binds onmouseup to the handleClick handler, or to the default client event, exactly
// as the span does.
boolean writeButtonMouseUpParameter=true;
    
// (ur) handleClick 
if(pControl instanceof IDropDownDynamic &&
((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().length()!=0){
out.write(" onmouseup=\"" +
    ((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim());
writeButtonMouseUpParameter=!(((IDropDownDynamic)pControl).getDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";"));
if(writeButtonMouseUpParameter){
  out.write("(");
}else{
  out.write("\"");
}}else{
TagRenderer.writeEventBegin(out,"onmouseup",ClientEvent.DROPDOWNDYNAMICHANDLECLICK);
}
if(writeButtonMouseUpParameter){
  
TagRenderer.writeEventParameter(out,pId,"",true); //paramId
TagRenderer.writeEventParameter(out,"event",false); //event
TagRenderer.writeEventEnd(out); //endparenthise
}

    
    TagRenderer.writeTagRightChar(out);
    

    

    // The button is closed first, then the outer span opened at the start of the fragment.
    TagRenderer.writeEndTag(out, "button");
    TagRenderer.writeEndTag(out, "span");
  }
}
