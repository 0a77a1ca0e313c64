package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButton;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * OP6 Renderer of the RadioButton control.
 */
public class RadioButtonRenderer extends AbstractRenderer {

  /**
   * OP6 Basis renderer of the RadioButton control.
   */
  public void render(IControl element, IRenderManager manager) {
    // --- Cast (interface) the control ---
    IRadioButton pControl = (IRadioButton) element;
    PrintWriter out = manager.getWriter();
    // --- Render control name ---
    String name = element.getClass().getName();
    // Keeps only the simple class name, e.g. "a.b.RadioButton" becomes "RadioButton". A name
    // without a dot stays whole because lastIndexOf returns -1.
    name = name.substring(name.lastIndexOf('.') + 1);

    // The flag is read once, so the opening and closing markers are either both written or both
    // left out.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // --- Render control instance information ---
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // --- Call RadioButton render fragment method ---
    renderRadioButtonFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getKey(),
        pControl.getChecked(), pControl.getEnabled(), pControl.getReadonly(), pControl.getText(),
        pControl.getIsTextTitle(), pControl.getLabelContent(), pControl.getTooltip(), pControl.getInvalid(),
        pControl.getTextDirection(), pControl.getVisibility());

    // --- Render control ending ---
    if (markControls) {
      out.print("<!--/URC-->");
    }
  } /* render */

  /**
   * Renders a RadioButton.
   * 
   * @param manager the rendermanager
   * @param pControl the control being rendered
   * @param pId id of the RadioButton
   * @param pName the name of the RadioButton
   * @param pKey the key of the RadioButton
   * @param pChecked whether the RadioButton is checked
   * @param pEnabled whether the RadioButton is enabled
   * @param pReadonly whether the RadioButton is read-only
   * @param pText the text of the RadioButton
   * @param pIsTextTitle isTextTitle
   * @param pLabelContent the label content
   * @param pTooltip the tooltip
   * @param pInvalid whether the RadioButton is invalid
   * @param pTextDirection the text direction of the control text
   * @param pVisibility the sap internal visibility property
   */
  public void renderRadioButtonFragment(IRenderManager manager, IControl pControl, String pId, String pName,
      String pKey, boolean pChecked, boolean pEnabled, boolean pReadonly, String pText, boolean pIsTextTitle,
      IControl pLabelContent, String pTooltip, boolean pInvalid, ForcedTextDirection pTextDirection,
      Visibility pVisibility) {

    // === Get the system object
    manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    // --- boolean. If set TagRenderer will escape the attributes.
    boolean encode = false;

    // With isTextTitle the bare span is rendered without the wrapping table. That span then
    // carries the "-r" id itself, so the id appears once in either branch.
    if (pIsTextTitle) {
      renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey, pChecked, pEnabled, pReadonly, pText,
          pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);

    } else {
      TagRenderer.writeBeginTag(out, "table");
      // --- We have to reset padding and margins because we are using tables
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);

      // --- Write control specific styles ---
      _style_collector = new StringBuffer();
      // see if we need to render the style
      if (pVisibility == Visibility.BLANK) {
        // render the visibility style attribute if it needs to be set
        String hiddenValue = ("hidden");
        _style_collector.append("visibility").append(":").append(hiddenValue).append(";");
      }
      // render the id attribute of the table element
      String idWithSuffix = pId + "-r";
      // An empty id yields just "-r", and no id attribute is written then.
      if (!("-r".equals(idWithSuffix))) {
        TagRenderer.writeAttribute(out, "id", idWithSuffix, encode);
      }
      // Like every attribute, the style must be written before writeTagRightChar closes the start
      // tag.
      if (0 != _style_collector.length()) {
        // ---render accumulated style information ---
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      // -- render primary content
      TagRenderer.writeBeginTag(out, "td");
      // Top alignment keeps the radio button at the top of the row when the label content in the
      // second cell is taller.
      String valign = ("top");
      TagRenderer.writeAttribute(out, "valign", valign, encode);
      TagRenderer.writeTagRightChar(out);
      renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey, pChecked, pEnabled, pReadonly, pText,
          pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);
      TagRenderer.writeEndTag(out, "td");
      // --- Render child controls ---
      // -- render secondary content
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
      TagRenderer.writeTagRightChar(out);
      // Without label content the second cell still holds an empty span, so the row always has two
      // cells.
      if (pLabelContent != null) {
        manager.render(pLabelContent);
      }
      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "td");
      // --- Render closing tags of table
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "table");
    } // else

  }/* renderRadioButtonFragment */

  /**
   * Renders a RadioButton CTRL.
   * 
   * @param manager the rendermanager
   * @param pControl the control being rendered
   * @param pId id of the RadioButton
   * @param pName the name of the RadioButton
   * @param pKey the key of the RadioButton
   * @param pChecked whether the RadioButton is checked
   * @param pEnabled whether the RadioButton is enabled
   * @param pReadonly whether the RadioButton is read-only
   * @param pText the text of the RadioButton
   * @param pIsTextTitle isTextTitle
   * @param pLabelContent the label content
   * @param pTooltip the tooltip
   * @param pInvalid whether the RadioButton is invalid
   * @param pTextDirection the text direction of the control text
   * @param pVisibility the sap internal visibility property
   */
  public void renderRadioButtonCtrlFragment(IRenderManager manager, IControl pControl, String pId, String pName,
      String pKey, boolean pChecked, boolean pEnabled, boolean pReadonly, String pText, boolean pIsTextTitle,
      IControl pLabelContent, String pTooltip, boolean pInvalid, ForcedTextDirection pTextDirection,
      Visibility pVisibility) {

    // === Get the system object
    manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    // --- boolean. If set TagRenderer will escape the attributes.
    boolean encode = false;

    // --- Render content of this control
    TagRenderer.writeBeginTag(out, "span");

    // --- Write control specific styles ---
    _style_collector = new StringBuffer();
    // --- Add CSS attribute to list of CSS classes
    String cssClass = "urImgRbgWhl";

    TagRenderer.writeAttribute(out, "class", cssClass, encode);

    // see if we need to render the style
    if (pVisibility == Visibility.BLANK) {
      // render the visibility style attribute if it needs to be set
      String hiddenValue = ("hidden");
      _style_collector.append("visibility").append(":").append(hiddenValue).append(";");
    }
    // render the id attribute of the span element
    if (pIsTextTitle) {
      String idWithSuffix = pId + "-r";
      if (!("-r".equals(idWithSuffix))) {
        TagRenderer.writeAttribute(out, "id", idWithSuffix, encode);
      }
    }
    // render the title attribute (for tooltip) of the span element
    String tooltip = pTooltip;
    // The tooltip is the only attribute of this span written with escaping switched on.
    if (!("".equals(tooltip))) {
      TagRenderer.writeAttribute(out, "title", tooltip, true);
    }
    // ---render accumulated style information ---
    if (0 != _style_collector.length()) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    TagRenderer.writeTagRightChar(out);

    // --- Render radio button item and lays it out ---
    TagRenderer.writeBeginTag(out, "input");

    TagRenderer.writeAttribute(out, "type", "radio", encode);

    // --- Write CSS tag attribute ---
    cssClass = "urImgRbgCbx";
    TagRenderer.writeAttribute(out, "class", cssClass, encode);

    // --- Render tag attribute name only when necessary ---
    String name = pName;
    if (!("".equals(name))) {
      TagRenderer.writeAttribute(out, "name", name, encode);
    }

    // --- Render tag attribute id only when necessary ---
    String id = pId;
    if (!("".equals(id))) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    String ctValue = ("R");
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    String key = pKey;
    TagRenderer.writeAttribute(out, "value", key, encode);

    // --- Render State
    StringBuffer state = new StringBuffer();
    // State letters come in a fixed order: d disabled, i invalid, r read-only. For example,
    // disabled and read-only give "dr", while a plain enabled button gives an empty value that is
    // still passed to writeAttribute.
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
      // An empty value is enough, because the presence of checked alone marks the input as
      // selected.
      String checkedValue = ("");
      TagRenderer.writeAttribute(out, "checked", checkedValue, encode);
    }
    // Read-only is also rendered as HTML disabled, so the browser blocks changing the selection in
    // both states.
    if (!(pEnabled) || (pReadonly)) {
      String disabledValue = ("");
      TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
    }

    // --- Render client event click of the RadioButton ---
    boolean writeParameter = true;
    // A non-blank custom handler is written verbatim after onclick=". If its trimmed text ends
    // with ';' it counts as complete and the attribute is closed here. Otherwise "(" opens a call
    // and the block below appends the id and event arguments. For example, "doIt" gets "(" plus
    // the arguments, while "doIt();" is written as is.
    if ((pControl instanceof IRadioButton) && ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0) {
      // --- Render attribute using custom JavaScript function ---
      out.write(new StringBuffer().append(" onclick=\"").append(((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim())
          .toString());
      // --- Check whether we have to create a parameter list ---
      writeParameter = !(((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().endsWith(";"));
      if (writeParameter) {
        // --- Create parameter list ---
        out.write("(");
      } else {
        // --- End of attribute ---
        out.write("\"");
      }
    } else {
      // --- Render attribute using predefined Javascript functions ---
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.RADIOBUTTONCHANGE);
    }
    // In the predefined-handler branch the flag stays true, so writeEventBegin is always followed
    // by the parameters and writeEventEnd.
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "input");
    TagRenderer.writeBeginTag(out, "label");
    // --- Select HTML attribute to render ---
    String labelId = pId + "-lbl";
    if (!("-lbl".equals(labelId))) {
      TagRenderer.writeAttribute(out, "id", labelId, encode);
    }
    // --- Select HTML attribute to render ---
    String forValue = pId;
    // for is written unconditionally and points at the input id written above.
    TagRenderer.writeAttribute(out, "for", forValue, encode);
    // --- Select HTML attribute to render ---
    String unselectable = "on";
    TagRenderer.writeAttribute(out, "unselectable", unselectable, encode);
    StringBuffer labelClass = new StringBuffer();
    /*
     * --- HTML attribute value always starts with CSS class name 'urLbl', ---
     * --- followed by the disabled or standard (optionally invalid) ---
     * --- state and the 'Bar' suffix. ---
     */
    labelClass.append("urLbl");
    // Disabled ignores the invalid flag. For example, disabled gives "urLblDsblBar", enabled and
    // invalid gives "urLblStdInvBar", and enabled gives "urLblStdBar".
    if (!(pEnabled)) {
      labelClass.append("Dsbl");
    } else {
      labelClass.append("Std");

      if (pInvalid) {
        labelClass.append("Inv");
      }
    }
    labelClass.append("Bar");
    TagRenderer.writeAttribute(out, "class", labelClass, encode);
    // --- Render client event click of the RadioButton ---
    boolean writeParameter1 = true;
    // This repeats the handler logic of the input with its own flag, so a click on the label text
    // runs the same handler code.
    if ((pControl instanceof IRadioButton) && ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0) {
      // --- Render attribute using custom JavaScript function ---
      out.write(new StringBuffer().append(" onclick=\"").append(((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim())
          .toString());
      // --- Check whether we have to create a parameter list ---
      writeParameter1 = !(((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().endsWith(";"));
      if (writeParameter1) {
        // --- Create parameter list ---
        out.write("(");
      } else {
        // --- End of attribute ---
        out.write("\"");
      }
    } else {
      // --- Render attribute using predefined Javascript functions ---
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.RADIOBUTTONCHANGE);
    }
    if (writeParameter1) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    TagRenderer.writeTagRightChar(out);
    // pText must not be null here. The space separating the button from its text is written only
    // when there is text.
    if (!(pText.equals(""))) {
      TagRenderer.writeSpace(out);
    }
    // The text and its forced direction are written by UrBaseRenderer inside the label.
    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
    pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
    TagRenderer.writeEndTag(out, "label");

    TagRenderer.writeEndTag(out, "span");

  }/* renderRadioButtonCtrlFragment */

} /* RadioButtonRenderer */
