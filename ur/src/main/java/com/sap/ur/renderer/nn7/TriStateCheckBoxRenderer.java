/*
 * Renders a tri-state checkbox control as HTML, writing everything to the render manager's
 * PrintWriter in document order. render casts the control to ITriStateCheckBox, optionally wraps
 * the output in control-marking comments, and hands every property to
 * renderTriStateCheckBoxFragment as a separate argument. That method either writes the checkbox
 * span directly, when the text serves as a title, or places it in a one-row table whose second
 * cell renders the label content control. renderTriStateCheckBoxCtrlFragment writes the span
 * itself: a button input, a state image and a label. CSS classes, the disabled attribute and
 * titles on these elements are derived from the state, enabled, readonly and invalid flags.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITriStateCheckBox;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TriStateCheckBoxState;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless renderer: every value it writes comes from the arguments or the render manager, so one
 * instance can render any number of controls.
 */
public class TriStateCheckBoxRenderer extends AbstractRenderer {

  /**
   * Creates a new TriStateCheckBoxRenderer object.
   */
  public TriStateCheckBoxRenderer() {
  }

  /**
   * Entry point for a control; element must implement ITriStateCheckBox or the cast below throws
   * ClassCastException.
   */
  public void render(IControl element, IRenderManager manager) {
    ITriStateCheckBox pControl = (ITriStateCheckBox)element;
    PrintWriter out = manager.getWriter();
    // simple class name used for the control marking comment
    String name = element.getClass().getName();
    // Keeps only the part after the last dot, e.g. "a.b.Foo" becomes "Foo"; with no dot,
    // lastIndexOf returns -1 and substring(0) keeps the whole name.
    name = name.substring(name.lastIndexOf('.') + 1);
    // Read once so the opening and closing marking comments are either both written or both
    // skipped.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--" + "URC:" + name + "-->");
    } //endif
    // The fragment methods receive each property explicitly rather than reading it from the
    // control; only the custom click handler is later read back from pControl itself.
    renderTriStateCheckBoxFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getState(),
      pControl.getEnabled(), pControl.getReadonly(), pControl.getText(), pControl.getIsTextTitle(),
      pControl.getLabelContent(), pControl.getTooltip(), pControl.getInvalid(), pControl.getValue(), pControl.getTextDirection(),
      pControl.getVisibility());
    if (markControls) {
      out.print("<!--/URC-->");
    } //endif
  }

  /**
   * Chooses the layout. With pIsTextTitle the control span is written alone. Otherwise a
   * borderless table holds the control in the first cell and pLabelContent in the second.
   */
  public void renderTriStateCheckBoxFragment(IRenderManager manager, IControl pControl, String pId,
                                             String pName, TriStateCheckBoxState pState, boolean pEnabled,
                                             boolean pReadonly, String pText, boolean pIsTextTitle,
                                             IControl pLabelContent, String pTooltip, boolean pInvalid,
                                             String pValue, ForcedTextDirection pTextDirection, Visibility pVisibility) {
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    // Title mode writes no table, so pLabelContent is not rendered at all on this path.
    if (pIsTextTitle == true) {
      // pIsTextTitle = true
      renderTriStateCheckBoxCtrlFragment(manager, pControl, pId, pName, pState, pEnabled, pReadonly, pText,
        pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
    } else {
      // pIsTextTitle != true
      TagRenderer.writeBeginTag(out, "table");
      // Zero padding, spacing and border keep the table from adding visible space around the
      // checkbox.
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);
      _style_collector = new StringBuffer();
      // Only BLANK produces a style here; the CSS visibility:hidden hides the content while
      // keeping its layout space, and any other Visibility value adds no style.
      if (pVisibility == Visibility.BLANK) {
        String hiddenValue = "hidden";
        _style_collector.append("visibility:").append(hiddenValue).append(";");
      } 
      
      // tag <id>
      if (!"-r".equals(pId + "-r")){
        TagRenderer.writeAttribute(out, "id", pId + "-r", encode);
      }

      
      // The style attribute is written only if something was collected, so an empty style="" never
      // appears.
      if (_style_collector.length() != 0) {
        //close style
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      //write checkbox
      TagRenderer.writeBeginTag(out, "td");
      // tag <valign>
      String valignValue = "top";
      // Top alignment keeps the checkbox level with the first line of a label that wraps over
      // several lines.
      TagRenderer.writeAttribute(out, "valign", valignValue, encode);
      TagRenderer.writeTagRightChar(out);
      // The control span is nested inside the first cell, so it must be written between this
      // cell's opening and closing tags.
      renderTriStateCheckBoxCtrlFragment(manager, pControl, pId, pName, pState, pEnabled, pReadonly, pText,
        pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
      TagRenderer.writeEndTag(out, "td");

      //write text
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "span");
      // tag <class>
      TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
      TagRenderer.writeTagRightChar(out);
      // A null label content leaves the span holding only the space written next.
      if (pLabelContent != null) {
        manager.render(pLabelContent);
      }
      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "td");

      // Closing order must mirror opening order (span, td, tr, table) because tags are streamed
      // directly to the writer.
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "table");
    } //endif
  }

  /**
   * Writes the outer span with class urTriCbgWhl and then, in order, the input, the image and the
   * label. pText must not be null, because pText.equals is called on it further down.
   */
  public void renderTriStateCheckBoxCtrlFragment(IRenderManager manager, IControl pControl, String pId,
                                                 String pName, TriStateCheckBoxState pState, boolean pEnabled,
                                                 boolean pReadonly, String pText, boolean pIsTextTitle,
                                                 IControl pLabelContent, String pTooltip, boolean pInvalid,
                                                 String pValue, ForcedTextDirection pTextDirection,
                                                 Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "span");

    // tag <class>
    TagRenderer.writeAttribute(out, "class", "urTriCbgWhl", encode);
    _style_collector = new StringBuffer();
    if (pVisibility == Visibility.BLANK) {
      String hiddenValue = "hidden";
      _style_collector.append("visibility:").append(hiddenValue).append(";");
    } //endif
    // Same id rule as the table: the id pId + "-r" is written only for a non-empty pId.
    if (!"-r".equals(pId + "-r"))
      TagRenderer.writeAttribute(out, "id", pId + "-r", encode);

    if (_style_collector.length() != 0) {
      //close style
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    } //endif
    TagRenderer.writeTagRightChar(out);
   
      // A button input excluded from the tab order (tabindex -1 below); keyboard focus goes to the
      // label, which gets tabindex 0.
      TagRenderer.writeBeginTag(out, "input");
    
    
    // tag <class>
    TagRenderer.writeAttribute(out, "class", "urTriCbgCbx", encode);
    // tag <type>
    String inputType = "button";
    TagRenderer.writeAttribute(out, "type", inputType, encode);
    // tag <name>
    String nameValue = pName;
    // The name is written with encoding enabled (last argument true), unlike the fixed class and
    // type values.
    if (!"".equals(nameValue))
      TagRenderer.writeAttribute(out, "name", nameValue, true);
    // tag <id>
    String idValue = pId;
    if (!"".equals(idValue))
      TagRenderer.writeAttribute(out, "id", idValue, encode);
    // tag ct
    String ctValue = "TriStateCheckBox";
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
    // tag <hidefocus>
    String hideFocusValue = String.valueOf(true);
    TagRenderer.writeAttribute(out, "hidefocus", hideFocusValue, encode);
    // tag <state>
    StringBuffer stateValue = new StringBuffer();
    // Maps the state to On, Off or Ind; a state outside these three leaves the buffer empty and
    // writes an empty state attribute.
    if (pState == TriStateCheckBoxState.CHECKED) {
      stateValue.append("On");
    } else if (pState == TriStateCheckBoxState.UNCHECKED) {
      stateValue.append("Off");
    } else if (pState == TriStateCheckBoxState.INDETERMINATE) {
      stateValue.append("Ind");
    } //endif
    TagRenderer.writeAttribute(out, "state", stateValue, encode);
    // tag <tabindex>
    String tabIndexNegOne = String.valueOf(-1);
    TagRenderer.writeAttribute(out, "tabindex", tabIndexNegOne, encode);
    // tag <ti>
    String tiNegOne = String.valueOf(-1);
    TagRenderer.writeAttribute(out, "ti", tiNegOne, encode);
    // Readonly is treated like disabled for the input: it gets the disabled attribute and no
    // tooltip title. Only an enabled, editable control gets the title.
    if (!pEnabled || pReadonly) {
      // tag <disabled>
      String disabledValue = "";
      TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
    } else {
      // tag <title>
      String tooltipValue = pTooltip;
      if (!"".equals(tooltipValue))
        TagRenderer.writeAttribute(out, "title", tooltipValue, true);
    } //endif
    // tag <value>
    String valueValue = pValue;
    // An empty value writes no value attribute; any other value is encoded.
    if (!"".equals(valueValue))
      TagRenderer.writeAttribute(out, "value", valueValue, true);
    // If the control supplies a non-blank click handler, it replaces the default client event. A
    // handler not ending in ";" gets "(" appended, and the event parameters and end are written
    // after it, e.g. "myFn" gives an onclick starting with myFn(. A handler ending in ";", e.g.
    // "doIt();", closes the quoted attribute immediately and skips the parameters.
    boolean writeCbxClick = true;
    if (pControl instanceof ITriStateCheckBox &&
        ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
      out.write(" onclick=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeCbxClick =
          !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeCbxClick == true) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      // With no custom handler, the default TRISTATECHECKBOXCLICK event begins here and is always
      // completed by the parameter block below.
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
    }
    if (writeCbxClick == true) {
      // tag <onclick>
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    } //endif
    // Keyboard input on the input reuses the same handler choice and the same parameter rules as
    // the click above.
    boolean writeCbxKeyDown = true;
    if (pControl instanceof ITriStateCheckBox &&
        ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
      out.write(" onkeydown=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeCbxKeyDown =
          !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeCbxKeyDown == true) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
    }
    if (writeCbxKeyDown == true) {
      // tag <onkeydown>
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    } //endif

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "input");

    // The image repeats the click wiring so clicks on the image reach the same handler as the
    // input.
    TagRenderer.writeBeginTag(out, "img");
    boolean writeImgClick = true;
    if (pControl instanceof ITriStateCheckBox &&
        ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
      out.write(" onclick=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeImgClick =
          !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeImgClick == true) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
    }
    if (writeImgClick == true) {
      // tag <onclick>
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    } //endif

    // tag <src>
    String spaceGifUrl = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", spaceGifUrl, encode);
  
    StringBuffer imgClass = new StringBuffer();
    imgClass.append("urTriCbgImg");
    // Builds the class from state plus a disabled suffix, e.g. CHECKED and readonly gives
    // "urTriCbgImgOnDsbl", while UNCHECKED and editable gives "urTriCbgImgOff".
    if (pState == TriStateCheckBoxState.CHECKED) {
      imgClass.append("On");
    } else if (pState == TriStateCheckBoxState.UNCHECKED) {
      imgClass.append("Off");
    } else if (pState == TriStateCheckBoxState.INDETERMINATE) {
      imgClass.append("Ind");
    } //endif
    if (!pEnabled || pReadonly) {
      imgClass.append("Dsbl");
    } //endif
    TagRenderer.writeAttribute(out, "class", imgClass, encode);
    // The image id is pId + "-img", written only for a non-empty pId, just like the "-r" and
    // "-lbl" ids.
    if (!"-img".equals(pId + "-img"))
      TagRenderer.writeAttribute(out, "id", pId + "-img", encode);
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    // The label tag stays open until the end of the method; the text is written inside it before
    // it is closed.
    TagRenderer.writeBeginTag(out, "label");
    if (!"-lbl".equals(pId + "-lbl"))
      TagRenderer.writeAttribute(out, "id", pId + "-lbl", encode);
    // tag <for>
    String forValue = pId;
    if (!"".equals(forValue))
      TagRenderer.writeAttribute(out, "for", forValue, encode);

    // tag <unselectable>
    String unselectableValue = "on";
    TagRenderer.writeAttribute(out, "unselectable", unselectableValue, encode);
    // tag <class>
    StringBuffer labelClass = new StringBuffer();
    // Invalid is shown only on an enabled, editable control, e.g. "urLblStdInvBar urV"; disabled
    // or readonly gives "urLblDsblBar urV".
    labelClass.append("urLbl");
    if (pEnabled && !pReadonly) {
      labelClass.append("Std");
      if (pInvalid) {
        labelClass.append("Inv");
      } //endif
    } else {
      labelClass.append("Dsbl");
    } //endif
    labelClass.append("Bar");
    labelClass.append(" urV");
    TagRenderer.writeAttribute(out, "class", labelClass, encode);
    // Title selection: the disabled check comes before readonly, so a control that is both gets
    // the #SAPUR_DISABLED key. When getIs508 is true, the title comes from TagRenderer.translate
    // with pText and three keys; otherwise it is the plain tooltip.
    if (!pEnabled) {
      if (pSystem.getIs508()) {
        if (pState == TriStateCheckBoxState.CHECKED) {
          // tag <title>
          StringBuffer titleText = new StringBuffer();
          // The list order is fixed: text, state key, mode key, control key. This order is passed
          // to translate together with the render context locale.
          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_TRISTATECB_CHECKED");
          paramList.add("#SAPUR_DISABLED");
          paramList.add("#SAPUR_TRISTATECB");
          titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleText, true);
        } else if (pState == TriStateCheckBoxState.UNCHECKED) {
          // tag <title>
          StringBuffer titleText = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_TRISTATECB_NOTCHECKED");
          paramList.add("#SAPUR_DISABLED");
          paramList.add("#SAPUR_TRISTATECB");
          titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleText, true);
        } else if (pState == TriStateCheckBoxState.INDETERMINATE) {
          // tag <title>
          StringBuffer titleText = new StringBuffer();
          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_TRISTATECB_INDETERMINATE");
          paramList.add("#SAPUR_DISABLED");
          paramList.add("#SAPUR_TRISTATECB");
          titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out, "title", titleText, true);
        } //endif
      } else {
        // tag <title>
        String tooltipValue = pTooltip;
        if (!"".equals(tooltipValue))
          TagRenderer.writeAttribute(out, "title", tooltipValue, true);
      } //endif
    } else {
      // enabled
      if (pReadonly) {
        // Readonly branch, reached only when enabled: same structure as above, but using
        // #SAPUR_READONLY.
        if (pSystem.getIs508()) {
          if (pState == TriStateCheckBoxState.CHECKED) {
            // tag <title>
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_CHECKED");
            paramList.add("#SAPUR_READONLY");
            paramList.add("#SAPUR_TRISTATECB");
            titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleText, true);
          } else if (pState == TriStateCheckBoxState.UNCHECKED) {
            // tag <title>
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_NOTCHECKED");
            paramList.add("#SAPUR_READONLY");
            paramList.add("#SAPUR_TRISTATECB");
            titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleText, true);
          } else if (pState == TriStateCheckBoxState.INDETERMINATE) {
            // tag <title>
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_INDETERMINATE");
            paramList.add("#SAPUR_READONLY");
            paramList.add("#SAPUR_TRISTATECB");
            titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleText, true);
          } //endif
        } else {
          // tag <title>
          String tooltipValue = pTooltip;
          if (!"".equals(tooltipValue))
            TagRenderer.writeAttribute(out, "title", tooltipValue, true);
        } //endif
      } else {
        // Enabled and editable: same structure, using #SAPUR_ENABLED.
        if (pSystem.getIs508()) {
          if (pState == TriStateCheckBoxState.CHECKED) {
            // tag <title>
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_CHECKED");
            paramList.add("#SAPUR_ENABLED");
            paramList.add("#SAPUR_TRISTATECB");
            titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleText, true);
          } else if (pState == TriStateCheckBoxState.UNCHECKED) {
            // tag <title>
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_NOTCHECKED");
            paramList.add("#SAPUR_ENABLED");
            paramList.add("#SAPUR_TRISTATECB");
            titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleText, true);
          } else if (pState == TriStateCheckBoxState.INDETERMINATE) {
            // tag <title>
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_INDETERMINATE");
            paramList.add("#SAPUR_ENABLED");
            paramList.add("#SAPUR_TRISTATECB");
            titleText.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL", paramList, manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", titleText, true);
          } //endif
        } else {
          // tag <title>
          String tooltipValue = pTooltip;
          if (!"".equals(tooltipValue))
            TagRenderer.writeAttribute(out, "title", tooltipValue, true);
        } //endif
      }//endif
    } // endif
    // tag <tabindex>
    String tabIndexZero = String.valueOf(0);
    // tabindex 0 puts the label in the natural tab order, in place of the input, which has -1.
    TagRenderer.writeAttribute(out, "tabindex", tabIndexZero, encode);
    // tag <ti>
    String tiZero = String.valueOf(0);
    TagRenderer.writeAttribute(out, "ti", tiZero, encode);
    // The label gets its own keydown handler with the same custom-or-default logic, so keyboard
    // activation works from the focused label.
    boolean writeSpanKeyDown = true;
    if (pControl instanceof ITriStateCheckBox &&
        ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0) {
      out.write(" onkeydown=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeSpanKeyDown =
          !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeSpanKeyDown == true) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
    }
    if (writeSpanKeyDown == true) {
      // tag <onkeydown>
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    } //endif

    // Closes the label's opening tag before any text content is written.
    TagRenderer.writeTagRightChar(out);
    // A space goes before non-empty text only; an empty text writes no leading space.
    if (!pText.equals("")){
      TagRenderer.writeSpace(out);
    }
    // render the label text with its text direction
    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
    pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);

    // Closes the label first, then the outer urTriCbgWhl span opened at the start of this method.
    TagRenderer.writeEndTag(out, "label");
    TagRenderer.writeEndTag(out, "span");
  }

}
