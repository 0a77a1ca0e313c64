/*
 * Writes the HTML for a radio button to the render manager's writer. render optionally wraps the
 * output in control-marker comments and hands every property to renderRadioButtonFragment. When
 * the text serves as title, that method emits the control directly; otherwise it builds a one-row,
 * two-cell table that holds the control on the left and any label content on the right.
 * renderRadioButtonCtrlFragment emits a span around the native radio input, then either an image
 * plus a separate label (advanced alignment) or a label that wraps the image and the text. A
 * checked button also gets a deferred script that calls the client-side create function with its
 * id.
 */
package com.sap.ur.renderer.ie5;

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

/**
 * RadioButton renderer.
 */
public class RadioButtonRenderer extends AbstractRenderer {

  /**
   * Renders the control.
   * 
   * @param element
   *          The control.
   * @param manager
   *          The render manager.
   */
  public void render(IControl element, IRenderManager manager) {

    // The element must implement IRadioButton, otherwise this cast throws ClassCastException
    // before anything is written.
    final IRadioButton pControl = (IRadioButton) element;

    PrintWriter out = manager.getWriter();

    // Reduces the class name to its simple form, e.g. "a.b.RadioButton" becomes "RadioButton";
    // with no dot, lastIndexOf gives -1, so substring(0) keeps the whole name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    // The opening and closing markers are written only when the render context enables control
    // marking, and they bracket the whole fragment so the two always appear as a pair.
    boolean markControls = manager.getRenderContext()
        .getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // Properties are passed one by one rather than read inside the fragment, so other renderers
    // can call the fragment with values of their own.
    renderRadioButtonFragment(manager, pControl, pControl.getId(),
        pControl.getName(), pControl.getKey(), pControl.getChecked(),
        pControl.getEnabled(), pControl.getReadonly(), pControl.getText(),
        pControl.getIsTextTitle(), pControl.getLabelContent(),
        pControl.getTooltip(), pControl.getInvalid(),
        pControl.getTextDirection(), pControl.getVisibility());

    if (markControls) {
      out.print("<!--/URC-->");
    }

  }

  /**
   * Method to write a complete RadioButton fragment.
   * 
   * @param manager
   *          The render manager.
   * @param pControl
   *          Source RadioButton.
   * @param pId
   *          The control id.
   * @param pName
   *          The control name.
   * @param pKey
   *          Key.
   * @param pChecked
   *          true if checked.
   * @param pEnabled
   *          true if enabled.
   * @param pReadonly
   *          true if readonly.
   * @param pText
   *          Text.
   * @param pIsTextTitle
   *          Define text position.
   * @param pLabelContent
   *          Label content.
   * @param pTooltip
   *          Control tooltip.
   * @param pInvalid
   *          true if invalid.
   * @param pTextDirection
   *          Text direction.
   * @param pVisibility
   *          Visibility.
   */
  public void renderRadioButtonFragment(final IRenderManager manager,
      final IControl pControl, final String pId, final String pName,
      final String pKey, final boolean pChecked, final boolean pEnabled,
      final boolean pReadonly, final String pText, final boolean pIsTextTitle,
      final IControl pLabelContent, final String pTooltip,
      final boolean pInvalid, final ForcedTextDirection pTextDirection,
      final Visibility pVisibility) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();

    // Attributes in this method are written with encoding turned off; the values are literals or
    // the id.
    final boolean encode = false;

    // render the control
    if (pIsTextTitle) {
      // In the text-as-title case no table is built, the control fragment renders the text itself,
      // and label content is not rendered at all.
      renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey,
          pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent,
          pTooltip, pInvalid, pTextDirection, pVisibility);
    } else {
      // render a table
      TagRenderer.writeBeginTag(out, "table");

      // write the properties
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      // Zero padding, spacing and border keep the table from adding space around the control.
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);

      styleCollector = new StringBuffer();

      // write visibility style
      if (pVisibility == Visibility.BLANK) {
        final String hiddenValue = "hidden";
        // visibility:hidden hides the table while it keeps its layout space, unlike a display
        // rule.
        styleCollector.append("visibility:").append(hiddenValue).append(";");
      }

      // An empty id gives exactly "-r", and then no id attribute is written; for example "rb1"
      // yields id "rb1-r". The control span takes this same id only in the title path, so a single
      // element carries it.
      final String rowId = pId + "-r";
      if (!"-r".equals(rowId)) {
        TagRenderer.writeAttribute(out, "id", rowId, encode);
      }

      // write the styles
      if (styleCollector.length() != 0) {
        // The style attribute appears only when something was collected, which here means only for
        // BLANK visibility.
        TagRenderer.writeAttribute(out, "style", styleCollector.toString(),
            encode);
      }
      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // render table row
      TagRenderer.writeBeginTag(out, "tr");

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // open table data
      TagRenderer.writeBeginTag(out, "td");

      // write the properties
      final String valign = "top";
      // Top alignment keeps the control beside the first line of label content that may span
      // several lines.
      TagRenderer.writeAttribute(out, "valign", valign, encode);

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // render the control
      renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey,
          pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent,
          pTooltip, pInvalid, pTextDirection, pVisibility);

      // close table data
      TagRenderer.writeEndTag(out, "td");

      // render section for label text
      TagRenderer.writeBeginTag(out, "td");

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // render span
      TagRenderer.writeBeginTag(out, "span");

      // write the properties
      TagRenderer.writeAttribute(out, "class", "urFontStd", encode);

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // render the label content (freetext)
      if (pLabelContent != null) {
        // Label content is rendered through the manager as its own control; with null, the span
        // stays empty.
        manager.render(pLabelContent);
      }

      // close span
      TagRenderer.writeEndTag(out, "span");

      // close table data
      TagRenderer.writeEndTag(out, "td");

      // close table row
      TagRenderer.writeEndTag(out, "tr");

      // close table
      TagRenderer.writeEndTag(out, "table");
    }

    // when checked, call the client-side RadioButton create function
    if (pChecked) {
      // render a script
      TagRenderer.writeBeginTag(out, "script");

      // write the properties
      TagRenderer.writeAttribute(out, "defer", "", false);

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // write the function call
      TagRenderer.writeFunctionCallBegin(out, ClientEvent.RADIOBUTTONCREATE);
      // The script receives only the id, and it runs deferred, after the markup is parsed, so the
      // element it refers to already exists.
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeFunctionCallEnd(out);

      // close script
      TagRenderer.writeEndTag(out, "script");
    }
  }

  /**
   * Method to write a RadioButton fragment.
   * 
   * @param manager
   *          The render manager.
   * @param pControl
   *          Source RadioButton.
   * @param pId
   *          The control id.
   * @param pName
   *          The control name.
   * @param pKey
   *          Key.
   * @param pChecked
   *          true if checked.
   * @param pEnabled
   *          true if enabled.
   * @param pReadonly
   *          true if readonly.
   * @param pText
   *          Text.
   * @param pIsTextTitle
   *          Define text position.
   * @param pLabelContent
   *          Label content.
   * @param pTooltip
   *          Control tooltip.
   * @param pInvalid
   *          true if invalid.
   * @param pTextDirection
   *          Text direction.
   * @param pVisibility
   *          Visibility.
   */
  public void renderRadioButtonCtrlFragment(final IRenderManager manager,
      final IControl pControl, final String pId, final String pName,
      final String pKey, final boolean pChecked, final boolean pEnabled,
      final boolean pReadonly, final String pText, final boolean pIsTextTitle,
      final IControl pLabelContent, final String pTooltip,
      final boolean pInvalid, final ForcedTextDirection pTextDirection,
      final Visibility pVisibility) {

    // Two system flags steer the output: advanced alignment chooses between the image-plus-label
    // layout and the wrapping label, and Is508 adds accessibility attributes.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    final boolean encode = false;

    // render a span
    TagRenderer.writeBeginTag(out, "span");

    styleCollector = new StringBuffer();

    // write the properties
    StringBuffer cssClass = new StringBuffer();

    // The wrapper class depends on the alignment mode; both layouts use it on the outer span.
    if (pSystem.getHasAdvancedAlignment()) {
      cssClass.append("urImgRbgWhl1");
    } else {
      cssClass.append("urImgRbgWhl");
    }

    // add invalid style
    if (pInvalid && pEnabled) {
      // The invalid style needs both flags, so a disabled invalid button is drawn without it;
      // enabled and invalid gives "urImgRbgWhl urIlbBoxInv" in the basic mode.
      cssClass.append(" urIlbBoxInv");
    }

    TagRenderer.writeAttribute(out, "class", cssClass, encode);

    if (pVisibility == Visibility.BLANK) {
      // write visibility style
      final String hiddenValue = "hidden";
      styleCollector.append("visibility:").append(hiddenValue).append(";");
    }

    // Only in the title path does the span get the "-r" id, because otherwise the surrounding
    // table already has it.
    if (pIsTextTitle) {
      final String radioId = pId + "-r";
      if (!"-r".equals(radioId)) {
        TagRenderer.writeAttribute(out, "id", radioId, encode);
      }
    }

    final String titleValue = pTooltip;

    // The tooltip is written encoded because it is caller text, unlike the fixed values around it.
    if (!"".equals(titleValue)) {
      TagRenderer.writeAttribute(out, "title", titleValue, true);
    }
    // write onkeydown: either the custom JS from RADIOBUTTONKEYDOWN (with
    // parameters unless it ends with ';') or the default handler
    boolean writeKeyDownParameter = true;
    // A custom handler is used only when the control is an IRadioButton and its trimmed string is
    // not empty; other controls always get the default client event.
    if ((pControl instanceof IRadioButton)
        && (((IRadioButton) pControl).getRADIOBUTTONKEYDOWN().trim().length() != 0)) {

      out.write(" onkeydown=\""
            + ((IRadioButton) pControl).getRADIOBUTTONKEYDOWN().trim());
      // A custom string that ends in ';' is taken as a complete statement: the quote is closed and
      // no arguments follow, e.g. "doIt();" gives onkeydown="doIt();". Without the ';', e.g.
      // "myKey", the output is onkeydown="myKey( and the id and event arguments follow.
      writeKeyDownParameter = !((IRadioButton) pControl)
          .getRADIOBUTTONKEYDOWN().trim().endsWith(";");

      if (writeKeyDownParameter) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onkeydown",
          ClientEvent.RADIOBUTTONKEYDOWN);
    }

    // The default handler and a custom handler without ';' both receive the id and the browser
    // event object, and writeEventEnd finishes the call.
    if (writeKeyDownParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // write the styles
    if (styleCollector.length() != 0) {
      // Collected styles go on the span after the handlers and before the tag closes, so they come
      // out as attributes of the same open tag.
      TagRenderer.writeAttribute(out, "style", styleCollector.toString(),
          encode);
    }

    // finish the tag
    TagRenderer.writeTagRightChar(out);

    // render an input
    TagRenderer.writeBeginTag(out, "input");

    // write the type attribute
    TagRenderer.writeAttribute(out, "type", "radio", encode);

    // write the properties
    StringBuffer inputClass = new StringBuffer();

    // The input always has the base class, and " urV" is added only in advanced alignment.
    inputClass.append("urImgRbgCbx");

    if (pSystem.getHasAdvancedAlignment()) {
      inputClass.append(" urV");
    }

    TagRenderer.writeAttribute(out, "class", inputClass, encode);

    final String name = pName;

    if (!"".equals(name)) {
      // The browser groups radio inputs by name, so buttons that share a name exclude each other;
      // the name is encoded and left out when empty.
      TagRenderer.writeAttribute(out, "name", name, true);
    }

    final String id = pId;
    if (!"".equals(id)) {
      // The input carries the plain id, which the label's for or f attribute refers to below.
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    final String ct = "RadioButton";
    TagRenderer.writeAttribute(out, "ct", ct, encode);

    final String value = pKey;
    // value is written even when the key is empty, so the input always has a value attribute.
    TagRenderer.writeAttribute(out, "value", value, true);

    // The tt copy of the tooltip is written only in 508 mode.
    if (pSystem.getIs508()) {
      final String tooltipValue = pTooltip;

      if (!"".equals(tooltipValue)) {
        TagRenderer.writeAttribute(out, "tt", tooltipValue, true);
      }
    }

    // The state letters keep the order d, i, r, e.g. disabled and read-only gives "dr"; with all
    // flags off, an empty st attribute is still written.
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

    TagRenderer.writeAttribute(out, "st", state, encode);

    if (pChecked) {
      final String checkedValue = "";
      TagRenderer.writeAttribute(out, "checked", checkedValue, encode);
    }

    // disable when not enabled or readonly
    if (!pEnabled || pReadonly) {
      final String disabledValue = "";
      TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
    }

    // write onblur: either the custom JS from RADIOBUTTONBLUR or the
    // default handler
    boolean writeBlurParameter = true;
    // The blur handler follows the same custom-or-default rule as the key handler on the span.
    if ((pControl instanceof IRadioButton)
        && (((IRadioButton) pControl).getRADIOBUTTONBLUR().trim().length() != 0)) {

      out.write(" onblur=" + "\""
          + ((IRadioButton) pControl).getRADIOBUTTONBLUR().trim());
      writeBlurParameter = !((IRadioButton) pControl).getRADIOBUTTONBLUR()
          .trim().endsWith(";");

      if (writeBlurParameter) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onblur", ClientEvent.RADIOBUTTONBLUR);
    }

    if (writeBlurParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // write onfocus: either the custom JS from RADIOBUTTONFOCUS or the
    // default handler
    boolean writeFocusParameter = true;
    // The focus handler follows the same rule, using the RADIOBUTTONFOCUS string.
    if ((pControl instanceof IRadioButton)
        && (((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().length() != 0)) {

      out.write(" onfocus=" + "\""
            + ((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim());
      writeFocusParameter = !((IRadioButton) pControl).getRADIOBUTTONFOCUS()
          .trim().endsWith(";");

      if (writeFocusParameter) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.RADIOBUTTONFOCUS);
    }

    if (writeFocusParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // write onclick: either the custom JS from RADIOBUTTONCHANGE or the
    // default handler
    boolean writeChangeParameter = true;
    // Clicking the input fires the change event; the same RADIOBUTTONCHANGE string is reused for
    // the image or label click below.
    if ((pControl instanceof IRadioButton)
        && (((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0)) {

      out.write(" onclick=" + "\""
              + ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim());
      writeChangeParameter = !((IRadioButton) pControl)
          .getRADIOBUTTONCHANGE().trim().endsWith(";");

      if (writeChangeParameter) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.RADIOBUTTONCHANGE);
    }

    if (writeChangeParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // write onkeydown: either the custom JS from RADIOBUTTONSELECT or the
    // default handler
    boolean writeSelectParameter = true;
    // This onkeydown belongs to the input and uses the select event, separate from the span's
    // onkeydown that uses the key-down event.
    if ((pControl instanceof IRadioButton)
        && (((IRadioButton) pControl).getRADIOBUTTONSELECT().trim().length() != 0)) {

      out.write(" onkeydown=" + "\""
              + ((IRadioButton) pControl).getRADIOBUTTONSELECT().trim());
      writeSelectParameter = !((IRadioButton) pControl)
          .getRADIOBUTTONSELECT().trim().endsWith(";");

      if (writeSelectParameter) {
        out.write("(");
      } else {
        out.write("\"");
      }
    } else {
      TagRenderer.writeEventBegin(out, "onkeydown",
          ClientEvent.RADIOBUTTONSELECT);
    }

    if (writeSelectParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // finish the tag
    TagRenderer.writeTagRightChar(out);

    // close the input
    TagRenderer.writeEndTag(out, "input");

    // In advanced alignment the image and the text are siblings after the input; otherwise a label
    // wraps the image and the text so that clicks on either reach the input.
    if (pSystem.getHasAdvancedAlignment()) {
      // render an image
      TagRenderer.writeBeginTag(out, "img");

      // write the properties
      if (pSystem.getIs508() && (!pEnabled || pReadonly)) {
        // make the image focusable
        final String tabIndex = String.valueOf(0);
        // In 508 mode a disabled or read-only button makes its image focusable with index 0, since
        // a disabled input cannot take focus; ti repeats the value.
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

        final String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tiValue, encode);
      }

      // A click on the image fires the same change handler as a click on the input, with the same
      // semicolon rule.
      boolean writeImgClickParameter = true;
      if ((pControl instanceof IRadioButton)
          && (((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0)) {

        out.write(" onclick=" + "\""
            + ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim());
        writeImgClickParameter = !((IRadioButton) pControl)
            .getRADIOBUTTONCHANGE().trim().endsWith(";");

        if (writeImgClickParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onclick",
            ClientEvent.RADIOBUTTONCHANGE);
      }

      if (writeImgClickParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // Image focus reuses the focus handler, so focusing the image reports like focusing the
      // input.
      boolean writeImgFocusParameter = true;
      if ((pControl instanceof IRadioButton)
          && (((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().length() != 0)) {

        out.write(" onfocus=" + "\""
            + ((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim());
        writeImgFocusParameter = !((IRadioButton) pControl)
            .getRADIOBUTTONFOCUS().trim().endsWith(";");

        if (writeImgFocusParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.RADIOBUTTONFOCUS);
      }

      if (writeImgFocusParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // The source is the system's spacer image; the radio picture comes only from the CSS class.
      final String src = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", src, encode);

      // The class builds by suffixes, e.g. checked and read-only gives "urImgRbgImgChkDsbl urV",
      // and unchecked and enabled gives "urImgRbgImg urV".
      StringBuffer imgClass = new StringBuffer();

      imgClass.append("urImgRbgImg");

      if (pChecked) {
        imgClass.append("Chk");
      }

      if ((!pEnabled) || (pReadonly)) {
        imgClass.append("Dsbl");
      }

      imgClass.append(" urV");

      TagRenderer.writeAttribute(out, "class", imgClass, encode);
      // Same rule as "-r": an empty id leaves the image without an id.
      final String imgId = pId + "-img";
      if (!"-img".equals(imgId)) {
        TagRenderer.writeAttribute(out, "id", imgId, encode);
      }

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // close the image
      TagRenderer.writeEndTag(out, "img");

      // The spacer span is written in every case except a title path with empty text, so an image
      // with no text gets no trailing gap.
      if (((pIsTextTitle) && (!pText.equals(""))) || (!pIsTextTitle)) {
        // render a span
        TagRenderer.writeBeginTag(out, "span");

        // write the properties
        TagRenderer.writeAttribute(out, "class", "urFontRel", encode);

        // finish the tag
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeSpace(out);

        // close the span
        TagRenderer.writeEndTag(out, "span");
      }

      // render the text
      if ((pIsTextTitle) && (!pText.equals(""))) {
        // render the label
        LabelRenderer labelRenderer = new LabelRenderer();

        // The label gets id "<id>-lbl" and the tooltip, points at the input id, and receives the
        // enabled, read-only, invalid, direction and visibility flags in light design; an empty
        // text skips it.
        labelRenderer.renderLabelFragment(manager, pControl, pId + "-lbl",
            pTooltip, pId, false, pText, pInvalid, false, pEnabled, pReadonly,
            false, LabelSize.DEFAULT, LabelDesign.LIGHT, "", false, "", "",
            pTextDirection, pVisibility, "RadioButton");
      }
    } else {
      // render a label
      TagRenderer.writeBeginTag(out, "label");

      // An empty id leaves the label without an id, like the other suffixed ids.
      final String labelId = pId + "-lbl";
      if (!"-lbl".equals(labelId)) {
        TagRenderer.writeAttribute(out, "id", labelId, encode);
      }
      // support for accessible content
      if (pSystem.getIs508()) {
        // In 508 mode the target goes into f, and only when there is text; otherwise the standard
        // for attribute is always written.
        if (!pText.equals("")) {
          final String forId = pId;
          TagRenderer.writeAttribute(out, "f", forId, encode);
        }
      } else {
        final String forId = pId;
        TagRenderer.writeAttribute(out, "for", forId, encode);
      }

      // unselectable="on" keeps clicks on the label from selecting its text.
      final String unselectable = "on";
      TagRenderer.writeAttribute(out, "unselectable", unselectable, encode);

      StringBuffer labelClass = new StringBuffer();

      // Disabled wins over invalid, so a disabled invalid button gets "urLblDsblBar", while
      // enabled and invalid gives "urLblStdInvBar".
      labelClass.append("urLbl");

      if (!pEnabled) {
        labelClass.append("Dsbl");
      } else {
        labelClass.append("Std");

        // add invalid style
        if (pInvalid) {
          labelClass.append("Inv");
        }
      }

      labelClass.append("Bar");
      TagRenderer.writeAttribute(out, "class", labelClass, encode);
      // support for accessible content
      if (pSystem.getIs508()) {
        // In 508 mode an interactive button leaves focus to its input by giving the label index
        // -1; a disabled or read-only one makes the label focusable with 0 instead.
        if (pEnabled && !pReadonly) {
          final String tabIndex = String.valueOf(-1);
          TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

          final String tiValue = String.valueOf(-1);
          TagRenderer.writeAttribute(out, "ti", tiValue, encode);
        } else {
          final String tabIndex = String.valueOf(0);
          TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

          final String tiValue = String.valueOf(0);
          TagRenderer.writeAttribute(out, "ti", tiValue, encode);
        }
      }

      // The wrapping label takes the click and focus handlers that the image carries in the other
      // layout.
      boolean writeImgClickParameter = true;
      if ((pControl instanceof IRadioButton)
          && (((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0)) {

        out.write(" onclick=" + "\""
            + ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim());
        writeImgClickParameter = !((IRadioButton) pControl)
            .getRADIOBUTTONCHANGE().trim().endsWith(";");

        if (writeImgClickParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onclick",
            ClientEvent.RADIOBUTTONCHANGE);
      }

      if (writeImgClickParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      boolean writeImgFocusParameter = true;
      if ((pControl instanceof IRadioButton)
          && (((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().length() != 0)) {

        out.write(" onfocus=" + "\""
            + ((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim());
        writeImgFocusParameter = !((IRadioButton) pControl)
            .getRADIOBUTTONFOCUS().trim().endsWith(";");

        if (writeImgFocusParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.RADIOBUTTONFOCUS);
      }

      if (writeImgFocusParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // render an image
      TagRenderer.writeBeginTag(out, "img");

      // write the properties
      final String src = pSystem.getSpaceGif();
      // In this layout the image sits inside the label, after the label's opening tag is finished.
      TagRenderer.writeAttribute(out, "src", src, encode);

      StringBuffer imgClass = new StringBuffer();

      imgClass.append("urImgRbgImg");

      if (pChecked) {
        imgClass.append("Chk");
      }

      if ((!pEnabled) || (pReadonly)) {
        imgClass.append("Dsbl");
      }
      // Unlike the advanced layout, no " urV" class is added to the image here.
      TagRenderer.writeAttribute(out, "class", imgClass, encode);
      final String imgId = pId + "-img";
      if (!"-img".equals(imgId)) {
        TagRenderer.writeAttribute(out, "id", imgId, encode);
      }

      // finish the tag
      TagRenderer.writeTagRightChar(out);

      // close the image
      TagRenderer.writeEndTag(out, "img");

      // A space separates image and text only when there is text.
      if (!pText.equals("")) {
        TagRenderer.writeSpace(out);
      }

      // write the text
      UrBaseRenderer urBaseRenderer = new UrBaseRenderer();
      // The text is written through the base renderer so that the forced text direction applies to
      // it.
      urBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl,
          pTextDirection, pText);

      // close the label
      TagRenderer.writeEndTag(out, "label");
    }

    // close the span
    TagRenderer.writeEndTag(out, "span");

  }
}
