package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButton;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/*This class is used by Render Manager to render the Radio Button control*/
public class RadioButtonRenderer extends AbstractRenderer {

  
 /**
 * RadioButtonRenderer creates an input HTML tag of type radio. If the control is 
 * checked a script is added that calls the radio button create event.
 * @param element the radio button control to render
 * @param manager an interface providing methods to access the UR render context, 
 * and methods to render controls
 */
  public void render(IControl element, IRenderManager manager) {
        // This throws ClassCastException for anything that is not an IRadioButton. The fragment
        // methods accept any IControl and fall back to the built-in events for other controls.
        IRadioButton pControl = (IRadioButton) element;
    PrintWriter out = manager.getWriter();

     
    
    // This takes the simple class name for the marking comment, for example "a.b.RadioButton"
    // becomes "RadioButton". A class without a package gives lastIndexOf -1 and keeps the whole
    // name.
    String name = element.getClass().getName();
    int lastDot = name.lastIndexOf('.');
    name = name.substring(lastDot+1, name.length());
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The marking comments wrap the whole control output, so both markers must stay around the
    // fragment call.
    if (markControls) out.print("<!--URC:"+name+"-->");
 
    
    this.renderRadioButtonFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getKey(), pControl.getChecked(), pControl.getEnabled(), pControl.getReadonly(), pControl.getText(), pControl.getIsTextTitle(), pControl.getLabelContent(), pControl.getTooltip(), pControl.getInvalid(), pControl.getTextDirection(), pControl.getVisibility());
    if (markControls) out.print("<!--/URC-->");

   }
  
  
  /**
   * This function renders a radio button fragment. If the text is not used as title, the 
   * radio button and its label content are wrapped in a layout table.
   * @param manager an interface providing methods to access the UR render context, 
   * and methods to render controls
   * @param pControl the control being rendered
   * @param pId string ID of the control instance
   * @param pName name of control. Used to group radio buttons
   * @param pKey value of control
   * @param pChecked boolean value specifiying whether control is checked or not
   * @param pEnabled boolean value specifiying whether control is enabled or not
   * @param pReadonly boolean value specifiying whether control is readonly or not
   * @param pText string representing the text to be associated with the radiobutton
   * @param pIsTextTitle boolean value specifiying whether radio button needs to be associated with the text property or the labelcontent property
   * @param pLabelContent the control rendered as label content of the radiobutton
   * @param pTooltip string  representing the tooltip of the control  
   * @param pInvalid boolean value specifiying whether control state is invalid or valid
   * @param pTextDirection the direction of the text of the control (RTL, LTR)
   * @param pVisibility the visibility of the Radio Button
   */
  public void renderRadioButtonFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pKey, boolean pChecked, boolean pEnabled, boolean pReadonly, String pText, boolean pIsTextTitle, IControl pLabelContent, String pTooltip, boolean pInvalid, ForcedTextDirection pTextDirection, Visibility pVisibility) {
    manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();
    StringBuffer _style_collector  = new StringBuffer();
    boolean encode=false;
    // In title mode only the button itself is rendered. Otherwise a one-row table places the
    // button in one cell and pLabelContent in a second cell.
    if (pIsTextTitle) {
      renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);
    } else {
      TagRenderer.writeBeginTag(out, "table");
      
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);
      
      _style_collector  = new StringBuffer();
      if (pVisibility == Visibility.BLANK) {
        java.lang.String _1_tmp = "hidden";
        _style_collector.append("visibility:").append(_1_tmp).append(";");
      }
      
      // The row id is the control id plus "-r", for example "rb1" becomes "rb1-r". The comparison
      // only fails when pId is empty, so no bare "-r" id is written.
      String rowId = pId+"-r"; 
      if (!"-r".equals(rowId)) { 
        TagRenderer.writeAttribute(out, "id", rowId, encode);
      }
      
      if(_style_collector.length()!=0){
        TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
      }
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
      java.lang.String _2_tmp = "top";
      TagRenderer.writeAttribute(out, "valign", _2_tmp, encode);
      TagRenderer.writeTagRightChar(out);
      renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
      TagRenderer.writeTagRightChar(out);
      // A null label content leaves an empty styled span, so the table layout stays the same.
      if (pLabelContent != null) {
          manager.render(pLabelContent);
      }
      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "table");
    }
    // Only checked buttons get the create call. It is emitted after the markup so that the element
    // with pId already exists when the deferred script runs.
    if (pChecked) {
      TagRenderer.writeBeginTag(out, "script");
      TagRenderer.writeAttribute(out, "defer", "",false);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeFunctionCallBegin(out,ClientEvent.RADIOBUTTONCREATE);
      TagRenderer.writeEventParameter(out,pId,"",true);
      TagRenderer.writeFunctionCallEnd(out);
      TagRenderer.writeEndTag(out, "script");
    }
  }
  
  
  /**
   * This function renders the radio button itself: a span containing the radio input,
   * its image and the text label
   * @param manager an interface providing methods to access the UR render context, 
   * and methods to render controls
   * @param pControl the control being rendered
   * @param pId string ID of the control instance
   * @param pName name of control. Used to group radio buttons
   * @param pKey value of control
   * @param pChecked boolean value specifiying whether control is checked or not
   * @param pEnabled boolean value specifiying whether control is enabled or not
   * @param pReadonly boolean value specifiying whether control is readonly or not
   * @param pText string representing the text to be associated with the radiobutton
   * @param pIsTextTitle boolean value specifiying whether radio button needs to be associated with the text property or the labelcontent property
   * @param pLabelContent the control rendered as label content of the radiobutton
   * @param pTooltip string  representing the tooltip of the control  
   * @param pInvalid boolean value specifiying whether control state is invalid or valid
   * @param pTextDirection the direction of the text of the control (RTL, LTR)
   * @param pVisibility the visibility of the control  
   */
  public void renderRadioButtonCtrlFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pKey, boolean pChecked, boolean pEnabled, boolean pReadonly, String pText, boolean pIsTextTitle, IControl pLabelContent, String pTooltip, boolean pInvalid, ForcedTextDirection pTextDirection, Visibility pVisibility) {
    com.sap.ur.controls.ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();
    StringBuffer _style_collector  = new StringBuffer();
    boolean encode=false;
    TagRenderer.writeBeginTag(out, "span");
    _style_collector  = new StringBuffer();
    StringBuffer cssClass = new StringBuffer();
    if (pSystem.getHasAdvancedAlignment()) {
      cssClass.append("urImgRbgWhl1");
    } else {
      cssClass.append("urImgRbgWhl");
    }
    // Invalid styling is only shown while the button is enabled. A disabled invalid button looks
    // merely disabled.
    if ((pInvalid) && (pEnabled)) {
      cssClass.append(" urIlbBoxInv");
    }
    TagRenderer.writeAttribute(out, "class",cssClass, encode);
    
      
    // Visibility BLANK maps to CSS visibility:hidden, which hides the button but keeps its space
    // in the layout.
    if (pVisibility== Visibility.BLANK) {
      java.lang.String _1_tmp = "hidden";
      _style_collector.append("visibility:").append(_1_tmp).append(";");
    }
      // In title mode there is no wrapping table, so the "-r" row id moves to this span. Either
      // way exactly one element carries it.
      if (pIsTextTitle) {
        String rowId = pId+"-r"; 
        if (!"-r".equals(rowId)) { 
          TagRenderer.writeAttribute(out, "id", rowId, encode);
        }
      }
      String title = pTooltip;
      if (!"".equals(title)) {
        TagRenderer.writeAttribute(out, "title", title, true);
      }
    
      boolean writeParameter=true;
      // If the control supplies its own keydown handler, it is written raw as the start of the
      // attribute value. A handler ending in ";" is a complete statement, so the quote is closed
      // at once and no arguments are added. Otherwise "(" is written and the shared parameter and
      // end calls below finish the call. For example, "myKey" becomes onkeydown="myKey(<id>,
      // event...", while "myKey();" becomes onkeydown="myKey();".
      if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONKEYDOWN().trim().length()!=0){
          out.write(" onkeydown=\""+((IRadioButton)pControl).getRADIOBUTTONKEYDOWN().trim());
        writeParameter=!((IRadioButton)pControl).getRADIOBUTTONKEYDOWN().trim().endsWith(";");
        if(writeParameter)
          out.write("(");
        else
          out.write("\"");
      }else
      TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.RADIOBUTTONKEYDOWN);
    // This runs for both the built-in event and a custom handler without ";". Skipping it in
    // either case would leave the attribute unterminated.
    if(writeParameter){
      TagRenderer.writeEventParameter(out , pId ,"" , true );
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
    
    
    if(_style_collector.length()!=0){
      TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out, "input");
    TagRenderer.writeAttribute(out, "type", "radio", encode);
      StringBuffer inputClass = new StringBuffer();
      
      inputClass.append("urImgRbgCbx");
      if(pSystem.getHasAdvancedAlignment()){
        inputClass.append(" urV");
      }
      TagRenderer.writeAttribute(out, "class", inputClass, encode);
    String name = pName;
    if (!"".equals(name)) {
      TagRenderer.writeAttribute(out, "name", name, true);
    }
    String id = pId;
    if (!"".equals(id)) {
      TagRenderer.writeAttribute(out, "id", id, true);
    }
    java.lang.String ctvalue = "RadioButton";
    TagRenderer.writeAttribute(out, "ct", ctvalue, encode);
    String value = pKey;
		// Unlike name and id, value is always written, even when the key is empty.
		TagRenderer.writeAttribute(out, "value", value, true);
    if (pSystem.getIs508()) {
      String tooltip = pTooltip;
      if (!"".equals(tooltip)) {
        TagRenderer.writeAttribute(out, "tt", tooltip, true);
      }
    }
    
    
    // The state letters combine in fixed order: disabled "d", invalid "i", readonly "r". For
    // example, disabled and readonly gives "dr", and a normal button writes an empty st attribute.
    StringBuffer state = new StringBuffer();
      if (!pEnabled) {
        state.append("d");
      }
      if (pInvalid) {
        state.append("i");
      }
      if (pReadonly) {
        state.append("r");
      }
      
      //Add the state attribute
      TagRenderer.writeAttribute(out, "st", state, encode);
    
      if (pChecked) {
      java.lang.String checkedvalue = "";
      TagRenderer.writeAttribute(out, "checked", checkedvalue, encode);
    }
    // Readonly is rendered as disabled too, so a readonly button cannot be changed from the
    // browser.
    if ((! pEnabled) || (pReadonly)) {
      java.lang.String disabledvalue = "";
      TagRenderer.writeAttribute(out, "disabled", disabledvalue, encode);
    }
    
     
    boolean writeBlurParameter=true;
    // This uses the same custom-handler pattern as onkeydown. The handler getter is read and
    // trimmed again at each step, so a blank override falls back to the built-in client event.
    if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONBLUR().trim().length()!=0){
        out.write(" onblur=\""+((IRadioButton)pControl).getRADIOBUTTONBLUR().trim());
        writeBlurParameter=!((IRadioButton)pControl).getRADIOBUTTONBLUR().trim().endsWith(";");
        if(writeBlurParameter)
          out.write("(");
        else
          out.write("\"");
      }else
      TagRenderer.writeEventBegin(out,"onblur",ClientEvent.RADIOBUTTONBLUR);
      
    if(writeBlurParameter){
      TagRenderer.writeEventParameter(out , pId ,"" , true );
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
    
    boolean writeFocusParameter=true;
    if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().length()!=0){
        out.write(" onfocus=\""+((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim());
        writeFocusParameter=!((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().endsWith(";");
        if(writeFocusParameter)
          out.write("(");
        else
          out.write("\"");
      }else
      TagRenderer.writeEventBegin(out,"onfocus",ClientEvent.RADIOBUTTONFOCUS);
    
    if(writeFocusParameter){
      TagRenderer.writeEventParameter(out , pId ,"" , true );
    TagRenderer.writeEventParameter(out,"event",false);
    TagRenderer.writeEventEnd(out);
    }
    
    boolean writeChangeParameter=true;
    if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().length()!=0){
        out.write(" onclick=\""+((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim());
        writeChangeParameter=!((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().endsWith(";");
        if(writeChangeParameter)
          out.write("(");
        else
          out.write("\"");
      }else
      TagRenderer.writeEventBegin(out,"onclick",ClientEvent.RADIOBUTTONCHANGE);
    
    if(writeChangeParameter){
      TagRenderer.writeEventParameter(out , pId ,"" , true );
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
    
    // This is a second onkeydown, this time on the input; the one above sits on the outer span.
    // Keydown on the input reports the select event, and keydown on the span reports the keydown
    // event.
    boolean writeSelectParameter=true;
    if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONSELECT().trim().length()!=0){
      out.write(" onkeydown=\""+((IRadioButton)pControl).getRADIOBUTTONSELECT().trim());
      writeSelectParameter=!((IRadioButton)pControl).getRADIOBUTTONSELECT().trim().endsWith(";");
      if(writeSelectParameter)
          out.write("(");
        else
          out.write("\"");
      }else
    TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.RADIOBUTTONSELECT);
    
  if(writeSelectParameter){
    TagRenderer.writeEventParameter(out , pId ,"" , true );
    TagRenderer.writeEventParameter(out,"event",false);
    TagRenderer.writeEventEnd(out);
  }
    
  TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "input");
    // With advanced alignment the image and text follow the input as siblings. Without it they sit
    // inside a label bound to the input.
    if (pSystem.getHasAdvancedAlignment()) {
      TagRenderer.writeBeginTag(out, "img");
      if (pSystem.getIs508()) {
        if ((!pEnabled) || (pReadonly)) {
          // In 508 mode a disabled or readonly button keeps its image in the tab order at index 0.
          // Without this it could not be reached by keyboard.
          TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
          TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
        }
      }
      
      boolean writeImgChangeParameter=true;
      if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().length()!=0){
          out.write(" onclick=\""+((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim());
          writeImgChangeParameter=!((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().endsWith(";");
          if(writeImgChangeParameter)
            out.write("(");
          else
            out.write("\"");
        }else
        TagRenderer.writeEventBegin(out,"onclick",ClientEvent.RADIOBUTTONCHANGE);
      
    if(writeImgChangeParameter){
      TagRenderer.writeEventParameter(out , pId ,"" , true );
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
      
      boolean writeImgFocusParameter=true;
      if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().length()!=0){
          out.write(" onfocus=\""+((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim());
          writeImgFocusParameter=!((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().endsWith(";");
          if(writeImgFocusParameter)
            out.write("(");
          else
            out.write("\"");
        }else
        TagRenderer.writeEventBegin(out,"onfocus",ClientEvent.RADIOBUTTONFOCUS);
      
    if(writeImgFocusParameter){
      TagRenderer.writeEventParameter(out , pId ,"" , true );
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
      
      String spaceGif = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", spaceGif, encode); 
      StringBuffer imgClass = new StringBuffer();
      imgClass.append("urImgRbgImg");
      // The image class encodes checked and disabled. For example, checked and readonly gives
      // "urImgRbgImgChkDsbl urV", and unchecked and enabled gives "urImgRbgImg urV".
      if (pChecked) {
        imgClass.append("Chk");
      }
      if ((!pEnabled) || (pReadonly)) {
        imgClass.append("Dsbl");
      }
        
      imgClass.append(" urV");
      TagRenderer.writeAttribute(out, "class", imgClass, encode);
      
      String imgId = pId+"-img"; 
      if (!"-img".equals(imgId)) { 
        TagRenderer.writeAttribute(out, "id", imgId, encode);
      }
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      
      // This reduces to "not title mode, or text not empty". The spacer is skipped only for a
      // title-mode button without text. pText must not be null in title mode.
      if( (pIsTextTitle && !pText.equals("")) || !pIsTextTitle){
              TagRenderer.writeBeginTag(out, "span");
              TagRenderer.writeAttribute(out, "class", "urFontRel", encode);
              TagRenderer.writeTagRightChar(out);
              TagRenderer.writeSpace(out);
              TagRenderer.writeEndTag(out, "span");
      }
      // The text label gets id pId+"-lbl" and points at pId, matching the label id used in the
      // other branch.
      if (pIsTextTitle && !pText.equals("")) {
        LabelRenderer pLabelRenderer = new LabelRenderer();
        pLabelRenderer.renderLabelFragment(manager, pControl, pId+"-lbl", pTooltip, pId, false, pText, pInvalid, false, pEnabled, pReadonly, false, 
              LabelSize.DEFAULT, LabelDesign.LIGHT, "", false, "", "", pTextDirection, pVisibility,"RadioButton");
      }
     } else {
      TagRenderer.writeBeginTag(out, "label");
      String labelId = pId+"-lbl"; 
      if (!"-lbl".equals(labelId)) { 
        TagRenderer.writeAttribute(out, "id", labelId, encode);
      }
      // In 508 mode the label uses the custom "f" attribute instead of "for", and only when there
      // is text. Otherwise "for" is always written.
      if (pSystem.getIs508()) {
        if (!pText.equals("")) {
          java.lang.String forvalue = pId;
          TagRenderer.writeAttribute(out, "f",forvalue, encode);
        }
      } else {
        java.lang.String forvalue = pId;
        TagRenderer.writeAttribute(out, "for",forvalue, encode);
      }
      // unselectable - IE only, should have no
      // effect on other browsers
      java.lang.String unselectablevalue = "on";
      TagRenderer.writeAttribute(out, "unselectable",unselectablevalue, encode);
      StringBuffer labelClass = new StringBuffer();
      labelClass.append("urLbl");
      // Disabled takes precedence over invalid. For example, enabled and invalid gives
      // "urLblStdInvBar", while disabled gives "urLblDsblBar" whatever pInvalid is.
      if (! pEnabled) {
        labelClass.append("Dsbl");
      } else {
        labelClass.append("Std");
        if (pInvalid) {
          labelClass.append("Inv");
        }
      }
      labelClass.append("Bar");
      TagRenderer.writeAttribute(out, "class",labelClass, encode);
      // An enabled, editable button gets tabindex -1 on its label so that focus goes to the input.
      // A disabled or readonly one uses 0 so that the label itself can still be reached.
      if (pSystem.getIs508()) {
        if ((pEnabled) && (!pReadonly)) {
          TagRenderer.writeAttribute(out, "tabindex", String.valueOf(-1), encode);
          TagRenderer.writeAttribute(out, "ti", String.valueOf(-1), encode);
        } else {
          TagRenderer.writeAttribute(out, "tabindex", String.valueOf(0), encode);
          TagRenderer.writeAttribute(out, "ti", String.valueOf(0), encode);
        }
      }
     boolean writeLabelChangeParameter=true;
      if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().length()!=0){
          out.write(" onclick=\""+((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim());
          writeLabelChangeParameter=!((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().endsWith(";");
          if(writeLabelChangeParameter)
            out.write("(");
          else
            out.write("\"");
        }else
        TagRenderer.writeEventBegin(out,"onclick",ClientEvent.RADIOBUTTONCHANGE);
      
    if(writeLabelChangeParameter){
      TagRenderer.writeEventParameter(out , pId ,"" , true );
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
      
      boolean writeLabelFocusParameter=true;
      if(pControl instanceof IRadioButton && ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().length()!=0){
          out.write(" onfocus=\""+((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim());
          writeLabelFocusParameter=!((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().endsWith(";");
          if(writeLabelFocusParameter)
            out.write("(");
          else
            out.write("\"");
        }else
        TagRenderer.writeEventBegin(out,"onfocus",ClientEvent.RADIOBUTTONFOCUS);
     
      if(writeLabelFocusParameter){
        TagRenderer.writeEventParameter(out , pId ,"" , true );
        TagRenderer.writeEventParameter(out,"event",false);
        TagRenderer.writeEventEnd(out);
    }
      
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "img");
      String spaceGif = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", spaceGif, encode); 
      StringBuffer imgClass = new StringBuffer();
        imgClass.append("urImgRbgImg");
        if (pChecked) {
          imgClass.append("Chk");
        }
        if ((!pEnabled) || (pReadonly)) {
          imgClass.append("Dsbl");
        }
      TagRenderer.writeAttribute(out, "class", imgClass, encode);
        
      String imgId = pId+"-img"; 
      if (!"-img".equals(imgId)) { 
        TagRenderer.writeAttribute(out, "id", imgId, encode);
      }
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      // The space is only written before non-empty text. pText.equals is called here without a
      // null check, so pText must not be null.
      if (!pText.equals("")) {
    	  TagRenderer.writeSpace(out);
      }
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
      TagRenderer.writeEndTag(out, "label");
    }
    TagRenderer.writeEndTag(out, "span");
  }
  
  
}
