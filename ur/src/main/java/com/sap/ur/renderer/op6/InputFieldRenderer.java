/*
 * Renders an input field control as HTML. render reads the IInputField's properties, optionally
 * wraps the output in URC marker comments, and calls renderInputFieldFragment. For a hidden field
 * that method writes a single hidden input. Otherwise it writes a span wrapper carrying state
 * classes and visibility, then calls renderInputFieldFieldFragment for the text or password input
 * inside it. The inner input derives its class, st state code, text alignment and dir from the
 * enabled, readonly, invalid, required and direction flags. Its onchange handler is either custom
 * script from the control or the standard INPUTFIELDCHANGE client event.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IInputField;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.InputFieldSize;
import com.sap.ur.enumerations.InputFieldType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * InputFieldRenderer
 */
public class InputFieldRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    // The element must be an IInputField, or this cast throws ClassCastException.
    IInputField pControl = (IInputField)element;
    java.io.PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    // Strips the package prefix: "a.b.InputField" becomes "InputField", and a name without dots is
    // kept whole because lastIndexOf returns -1.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext()
                                  .getIsControlMarkingEnabled();

    // When control marking is enabled, the field's markup sits between this comment and the
    // closing "<!--/URC-->" written after the fragment.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    renderInputFieldFragment(manager,
                             pControl,
                             pControl.getId(),
                             pControl.getName(),
                             pControl.getTooltip(),
                             pControl.getValue(),
                             pControl.getLength(),
                             pControl.getMaxLength(),
                             pControl.getInvalid(),
                             pControl.getRequired(),
                             pControl.getEnabled(),
                             pControl.getReadonly(),
                             pControl.getShowHelp(),
                             pControl.getPasswordField(),
                             pControl.getSize(),
                             pControl.getType(),
                             pControl.getFieldHelp(),
                             pControl.getHidden(),
                             pControl.getWidth(),
                             pControl.getAlign(),
                             pControl.getShowInputLength(),
                             pControl.getTextDirection(),
                             pControl.getVisibility(),
                             pControl.getLabelText(),
                             pControl.getHideFieldHelp(),
                             pControl.getContainerWidthSet(),
                             pControl.getUsedInSapTable());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders a input field fragment
   * @param manager IRenderManager
   * @param pControl IControl
   * @param pId String
   * @param pName String
   * @param pTooltip String
   * @param pValue String
   * @param pLength int
   * @param pMaxLength int
   * @param pInvalid boolean
   * @param pRequired boolean
   * @param pEnabled boolean
   * @param pReadonly boolean
   * @param pShowHelp boolean
   * @param pPasswordField boolean
   * @param pSize InputFieldSize
   * @param pType InputFieldType
   * @param pFieldHelp InputFieldFieldHelp
   * @param pHidden boolean
   * @param pWidth String
   * @param pAlign HorizontalAlign
   * @param pShowInputLength boolean
   * @param pTextDirection ForcedTextDirection
   * @param pVisibility Visibility
   */
  public void renderInputFieldFragment(IRenderManager manager, 
                                          IControl pControl, 
                                          String pId, 
                                          String pName, 
                                          String pTooltip, 
                                          String pValue, 
                                          int pLength, 
                                          int pMaxLength, 
                                          boolean pInvalid, 
                                          boolean pRequired, 
                                          boolean pEnabled, 
                                          boolean pReadonly, 
                                          boolean pShowHelp, 
                                          boolean pPasswordField, 
                                          InputFieldSize pSize, 
                                          InputFieldType pType, 
                                          InputFieldFieldHelp pFieldHelp, 
                                          boolean pHidden, 
                                          String pWidth, 
                                          HorizontalAlign pAlign, 
                                          boolean pShowInputLength, 
                                          ForcedTextDirection pTextDirection, 
                                          Visibility pVisibility, 
                                          String pLabelText, 
                                          boolean pHideFieldHelp, 
                                          boolean pContainerWidthSet, 
                                          boolean pUsedInSapTable) {

    ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;
    encode = false;

    // Hidden fields get no wrapper span, no class and no event handler: only type, id, ct, name,
    // value and possibly a visibility style.
    if (pHidden) {
      TagRenderer.writeBeginTag(out, "input");

      //  - type
      TagRenderer.writeAttribute(out, "type", "hidden", encode);
      // Style declarations are gathered here and written as one attribute just before the tag
      // closes.
      _style_collector = new StringBuffer();

      //  - visibility
      if (pVisibility == Visibility.BLANK) {
        // Hidden visibility is applied for BLANK. Any other Visibility value adds no declaration.
        String visibilityValue = "hidden";
        _style_collector.append("visibility:").append(visibilityValue).append(";");
      }

      //  - id
      String id = pId;
      if (!"".equals(id)) {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }

      //  - ct
      String ct = "I";
      TagRenderer.writeAttribute(out, "ct", ct, encode);

      //  - name
      StringBuffer inputName = new StringBuffer();
      // The submitted name falls back to the id when no name is set, for example id "f1" with name
      // "" gives name="f1". The visible branch applies the same rule.
      if (!pName.equals("")) {
        inputName.append(pName);
      } else {
        inputName.append(pId);
      }
      TagRenderer.writeAttribute(out, "name", inputName, encode);

      //  - value
      String value = pValue;
      // The value attribute is omitted when empty and otherwise written encoded, because it
      // carries user data.
      if (!"".equals(value)) {
        TagRenderer.writeAttribute(out, "value", value, true);
      }
      // For a hidden field the buffer can hold only the visibility declaration, so the style
      // attribute appears only for BLANK.
      if ( _style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeEndTag(out, "input");
    } else {

      //  span
      TagRenderer.writeBeginTag(out, "span");
      // The wrapper span receives the state classes, visibility and a font-size. The inner input
      // receives its own style later.
      _style_collector = new StringBuffer();

      //  - class
      StringBuffer cssClass = new StringBuffer();
      // Modifiers are appended to "urEdfWhl". Invalid enabled readonly gives "urEdfWhl urEdfWhlInv
      // urEdfWhlRo". Any disabled field gives "urEdfWhl urEdfWhlDsbl", because the invalid and
      // readonly modifiers both require enabled.
      cssClass.append("urEdfWhl");
      if (pInvalid && pEnabled) {
        cssClass.append(" urEdfWhlInv");
      }
      if (pEnabled && pReadonly) {
        cssClass.append(" urEdfWhlRo");
      }
      if (!pEnabled) {
        cssClass.append(" urEdfWhlDsbl");
      }
      TagRenderer.writeAttribute(out, "class", cssClass, encode);

      //  - visibility
      if (pVisibility == Visibility.BLANK) {
        String visibilityValue = "hidden";
        _style_collector.append("visibility:").append(visibilityValue).append(";");
      }

      //  - font-size
      String fontSize = "1em";
      // Because font-size is always added, the span always gets a style attribute, whatever the
      // visibility.
      _style_collector.append("font-size:").append(fontSize).append(";");

      //  - id
      String id = new StringBuffer().append(pId).append("-r").toString();
      // The wrapper id is the field id plus "-r", for example "f1" gives "f1-r". An empty field id
      // produces just "-r", and then the span gets no id at all.
      if (!"-r".equals(id)) {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }

      if ( _style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      
      // Closes the span start tag before the inner input is written, so the input nests inside the
      // span. pVisibility, pContainerWidthSet and pUsedInSapTable are not passed on, so visibility
      // here affects only the wrapper.
      TagRenderer.writeTagRightChar(out);

      // input field
      renderInputFieldFieldFragment(manager, pControl, pId, pName, pTooltip, pValue, 
                                    pLength, pMaxLength, pInvalid, pRequired, pEnabled, 
                                    pReadonly, pShowHelp, pPasswordField, pSize, pType, 
                                    pFieldHelp, pHidden, pWidth, pAlign, pShowInputLength, 
                                    pTextDirection, pLabelText, pHideFieldHelp);

      TagRenderer.writeEndTag(out, "span");
    }
  }

  /**
   * Renders the field of the input field fragment. Only needed by non hidden input 
   * fields.
   * @param manager IRenderManager
   * @param pControl IControl
   * @param pId String
   * @param pName String
   * @param pTooltip String
   * @param pValue String
   * @param pLength int
   * @param pMaxLength int
   * @param pInvalid boolean
   * @param pRequired boolean
   * @param pEnabled boolean
   * @param pReadonly boolean
   * @param pShowHelp boolean
   * @param pPasswordField boolean
   * @param pSize InputFieldSize
   * @param pType InputFieldType
   * @param pFieldHelp InputFieldFieldHelp
   * @param pHidden boolean
   * @param pWidth String
   * @param pAlign HorizontalAlign
   * @param pShowInputLength boolean
   * @param pTextDirection ForcedTextDirection
   * @param pLabelText String
   * @param pHideFieldHelp boolean
   */
  public void renderInputFieldFieldFragment(IRenderManager manager, 
                                               IControl pControl, 
                                               String pId, 
                                               String pName, 
                                               String pTooltip, 
                                               String pValue, 
                                               int pLength, 
                                               int pMaxLength, 
                                               boolean pInvalid, 
                                               boolean pRequired, 
                                               boolean pEnabled, 
                                               boolean pReadonly, 
                                               boolean pShowHelp, 
                                               boolean pPasswordField, 
                                               InputFieldSize pSize, 
                                               InputFieldType pType, 
                                               InputFieldFieldHelp pFieldHelp, 
                                               boolean pHidden, 
                                               String pWidth, 
                                               HorizontalAlign pAlign, 
                                               boolean pShowInputLength, 
                                               ForcedTextDirection pTextDirection, 
                                               String pLabelText, 
                                               boolean pHideFieldHelp) {

    ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;
    encode = false;

    //  input
    TagRenderer.writeBeginTag(out, "input");
    // Collects text-align and width for the input's style attribute. It is written after all other
    // attributes and the event handler.
    _style_collector = new StringBuffer();

    //  - type
    if (pPasswordField) {
      // Type values are written with a capital letter, "Password" or "Text".
      String type = "Password";
      TagRenderer.writeAttribute(out, "type", type, encode);
    } else {
      String type = "Text";
      TagRenderer.writeAttribute(out, "type", type, encode);
    }

    //  - dir
    // only written if the forced direction differs from the system direction
    if (pTextDirection == ForcedTextDirection.LTR) {
      // Forced LTR needs a dir attribute only in an RTL system. Forced RTL in the branch below
      // needs one only in an LTR system. Any other direction value writes no dir.
      if (pSystem.getIsRTL()) {
        String dir = "ltr";
        TagRenderer.writeAttribute(out, "dir", dir, encode);
      }
    } else if (pTextDirection == ForcedTextDirection.RTL) {
      if (!pSystem.getIsRTL()) {
        String dir = "rtl";
        TagRenderer.writeAttribute(out, "dir", dir, encode);
      }

    }

    //  - style
    //    text-align
    if (pAlign == HorizontalAlign.ENDOFLINE) {
      // End-of-line alignment follows the effective direction: a forced direction decides first,
      // and otherwise the system direction does. For example, no forced direction in an RTL system
      // gives text-align:left.
      if (pTextDirection == ForcedTextDirection.LTR) {
        String textAlign = "right";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else if (pTextDirection == ForcedTextDirection.RTL) {
        String textAlign = "left";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else if (pSystem.getIsRTL()) {
        String textAlign = "left";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else {
        String textAlign = "right";
        _style_collector.append("text-align:").append(textAlign).append(";");
      }
    } else if (pAlign == HorizontalAlign.RIGHT) {
      // In an RTL system, RIGHT adds text-align:right only when the field is forced to LTR and
      // otherwise adds nothing. In an LTR system it always adds right.
      if (pSystem.getIsRTL()) {
        if (pTextDirection == ForcedTextDirection.LTR) {
          String textAlign = "right";
          _style_collector.append("text-align:").append(textAlign).append(";");
        }
      } else {
        String textAlign = "right";
        _style_collector.append("text-align:").append(textAlign).append(";");
      }
    } else if (pAlign == HorizontalAlign.CENTER) {
      String textAlign = "center";
      _style_collector.append("text-align:").append(textAlign).append(";");
    } else if (pAlign == HorizontalAlign.FORCEDLEFT) {
      // FORCEDLEFT adds left in an RTL system, and in an LTR system only when the field is forced
      // to RTL. Alignment values not tested here add no text-align.
      if (pSystem.getIsRTL()) {
        String textAlign = "left";
        _style_collector.append("text-align:").append(textAlign).append(";");
      } else if (pTextDirection == ForcedTextDirection.RTL) {
        String textAlign = "left";
        _style_collector.append("text-align:").append(textAlign).append(";");
      }
    }

    //    width
    String width = pWidth;
    // A width is copied into the style as given, with no unit added, so "100%" becomes
    // "width:100%;".
    if (!"".equals(width)) {
      _style_collector.append("width:").append(width).append(";");
    }

    //  - class
    StringBuffer cssClass = new StringBuffer();
    // The class is built from three pieces: an "i" marker, then Req or Txt, then the state.
    // Invalid, required, enabled and not readonly gives "urEdfiReqEnbl". Required and readonly
    // while enabled gives "urEdfTxtRo". Disabled, required and not readonly gives "urEdfReqDsbl".
    cssClass.append("urEdf");
    if (pInvalid && pEnabled && !pReadonly) {
      cssClass.append("i");
    }
    if (pRequired && !pReadonly) {
      cssClass.append("Req");
    } else {
      cssClass.append("Txt");
    }
    if (pEnabled && !pReadonly) {
      cssClass.append("Enbl");
    } else if (pEnabled && pReadonly) {
      cssClass.append("Ro");
    } else {
      cssClass.append("Dsbl");
    }
    TagRenderer.writeAttribute(out, "class", cssClass, encode);

    //  - autocomplete
    String autocomplete = "off";
    TagRenderer.writeAttribute(out, "autocomplete", autocomplete, encode);

    //  - size
    String size = String.valueOf(pLength);
    // size is omitted for 20 and written otherwise, for example length 10 gives size="10".
    if (!(String.valueOf(20).equals(size))) TagRenderer.writeAttribute(out, "size", size, encode);

    //  - maxlength
    String maxLength = String.valueOf(pMaxLength);
    // maxlength is written only when nonzero, so 0 means no limit attribute.
    if (!(String.valueOf(0).equals(maxLength))) TagRenderer.writeAttribute(out, "maxlength", maxLength, encode);

    //  - showlength
    String showLength = String.valueOf(pShowInputLength);
    // showlength is always written, as "true" or "false".
    TagRenderer.writeAttribute(out, "showlength", showLength, encode);

    //  - id
    String id = pId;
    if (!"".equals(id)) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    //  - ct
    String ct = "I";
    TagRenderer.writeAttribute(out, "ct", ct, encode);

    //  - name
    StringBuffer inputName = new StringBuffer();
    if (!pName.equals("")) {
      inputName.append(pName);
    } else {
      inputName.append(pId);
    }
    TagRenderer.writeAttribute(out, "name", inputName, encode);

    //  - st
    StringBuffer state = new StringBuffer();
    // The state code concatenates letters in a fixed order, i, m, d, r. Invalid and disabled gives
    // "id". With no flags set the attribute is still written, with an empty value.
    if (pInvalid) {
      state.append("i");
    }
    if (pRequired) {
      state.append("m");
    }
    if (!pEnabled) {
      state.append("d");
    }
    if (pReadonly) {
      state.append("r");
    }
    TagRenderer.writeAttribute(out, "st", state, encode);

    //  - readonly
    if (!pEnabled) {
      // Disabled and readonly fields both get an empty readonly attribute, so a disabled input is
      // also read-only in the browser.
      String readonlyValue = "";
      TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);
    } else if (pReadonly) {
      String readonlyValue = "";
      TagRenderer.writeAttribute(out, "readonly", readonlyValue, encode);
    }

    // Stays true unless a custom onchange script ends in ";". It decides below whether the id and
    // event arguments and the event end are written.
    boolean writeParameter = true;
    //  - title
    String tooltip = pTooltip;
    if (!"".equals(tooltip)) {
      TagRenderer.writeAttribute(out, "title", tooltip, true);
    }

    //  - value
    String value = pValue;
    // Unlike the hidden branch, value is always written, even when empty, and always encoded.
    TagRenderer.writeAttribute(out, "value", value, true);

    //  - onchange
    if ((pControl instanceof IInputField) && ((IInputField)pControl).getINPUTFIELDCHANGE().trim().length() != 0) {
      // A non-blank INPUTFIELDCHANGE string on the control is written as the start of the onchange
      // script, in place of the standard client event.
      out.write(" onchange=\"" + ((IInputField)pControl).getINPUTFIELDCHANGE().trim());
      // Custom script that already ends in ";" closes the attribute immediately. Otherwise "(" is
      // written, and the id and event arguments below complete it as a call.
      writeParameter = !((IInputField)pControl).getINPUTFIELDCHANGE().trim().endsWith(";");
      if(writeParameter)
        out.write("(");
      else
        out.write("\"");
    } else {
      TagRenderer.writeEventBegin(out, "onchange", ClientEvent.INPUTFIELDCHANGE);
    }
      
    if (writeParameter) {
      // Runs for both the standard event and unterminated custom script, passing the field id and
      // the browser event object.
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    if ( _style_collector.length() != 0) {
      // Writes the buffered text-align and width. When neither was set, the input gets no style
      // attribute.
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "input");
  }

}
