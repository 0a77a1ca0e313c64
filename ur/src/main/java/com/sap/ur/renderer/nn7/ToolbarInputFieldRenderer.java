/*
 * Renders a toolbar input field control as nested HTML: an outer nowrap span that carries show and
 * collapse state, an optional label span, and a wrapper span that holds the input element and,
 * when help is shown, a help button. render reads every property from the control and hands them
 * to renderToolbarInputFieldFragment. That method writes the outer structure and delegates the
 * input element to renderToolbarInputFieldFieldFragment and the button to
 * renderToolbarInputFieldButtonFragment. All output goes straight to the render manager's writer
 * in document order, so each element's attributes must be written before writeTagRightChar and its
 * end tag after its children. Style declarations are gathered in a buffer and written as one style
 * attribute just before each start tag closes.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarInputField;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Declares no fields; each call writes to the writer taken from the render manager it receives.
 */
public class ToolbarInputFieldRenderer extends AbstractRenderer
{
  /**
   * Reads all properties from the control, optionally wraps the markup in comment markers, and
   * delegates all markup to renderToolbarInputFieldFragment.
   */
  public void render (IControl pElement, IRenderManager pRenderManager)
  {
    IToolbarInputField pControl = (IToolbarInputField) pElement;
    PrintWriter out = pRenderManager.getWriter();
    String controlName = pElement.getClass().getName();
    // Keeps only the simple class name, e.g. "a.b.ToolbarInputField" becomes "ToolbarInputField";
    // with no dot lastIndexOf gives -1, so substring(0) keeps the whole name.
    controlName = controlName.substring(controlName.lastIndexOf('.')+1);
    boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    // The opening and closing markers are written only under the same flag, so they always come in
    // pairs around the control's markup.
    if (markControls) {out.print("<!--URC:" + controlName + "-->");}
    // The control itself goes in as pElement so that the field and button fragments can read its
    // custom event scripts.
    renderToolbarInputFieldFragment(pRenderManager, pControl, pControl.getId(), pControl.getName(), pControl.getMaxLength(), pControl.getLength(), pControl.getEnabled(), pControl.getWidth(), pControl.getTooltip(), pControl.getValue(), pControl.getInvalid(), pControl.getShowLabel(), pControl.getLabelText(), pControl.getHasShowAlwaysState(), pControl.getShow(), pControl.getAlign(), pControl.getTextDirection(), pControl.getVisibility(), pControl.getReadonly(), pControl.getPasswordField(), pControl.getShowHelp(), pControl.getFieldHelp());
    if (markControls) {out.print("<!--/URC-->");}
  }

  /**
   * Writes the outer span, then the label span when pShowLabel is set, then the item span with the
   * input and optional help button, closing every span it opens.
   */
  public void renderToolbarInputFieldFragment(IRenderManager pRenderManager, IControl pElement, String pId, String pName, int pMaxLength, int pLength, boolean pEnabled, String pWidth, String pTooltip, String pValue, boolean pInvalid, boolean pShowLabel, String pLabelText, boolean pHasShowAlwaysState, boolean pShow, HorizontalAlign pAlign, ForcedTextDirection pTextDirection, Visibility pVisibility, boolean pReadonly, boolean pPasswordField, boolean pShowHelp, InputFieldFieldHelp pFieldHelp)
  {
    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer style_local_var = new StringBuffer();
    // Attributes are written unencoded by default; tooltip and label values pass true explicitly
    // so that their text is encoded.
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "span");

    {
      // as the style attribute is usually written multiple times
      // it will be collected in the style variable first
      // and written to its own style HTML-Attribute later before the closing bracket
      style_local_var = new StringBuffer();

      // Declared unconditionally, so this span's style buffer is never empty when it is checked
      // before the tag closes.
      String whiteSpace = "nowrap";
      style_local_var.append("white-space:").append(whiteSpace).append(";");

      // BLANK hides the item with visibility:hidden, which keeps its layout space, unlike the
      // display:none written when pShow is false.
      if (pVisibility == Visibility.BLANK) {
        String visibility = "hidden";
        style_local_var.append("visibility:").append(visibility).append(";");
      }
    }

    {
      // The outer span gets the id plus "-r"; an empty pId yields exactly "-r", and then no id is
      // written.
      String id = new StringBuffer().append(pId).append("-r").toString();
      if (!"-r".equals(id))
      {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }
    }

    // Both branches write show; only the false branch also adds display:none to the still-open
    // style buffer.
    if (pShow) {
      String show = "true";
      TagRenderer.writeAttribute(out, "show", show, encode);
    } else {
      String show = "false";
      TagRenderer.writeAttribute(out, "show", show, encode);

      {
        String display = "none";
        style_local_var.append("display:").append(display).append(";");
      }
    }

    // The flag is inverted here: a control with a show-always state writes cancollapse="false",
    // any other writes "true".
    if (pHasShowAlwaysState) {
      String cancollapse = "false";
      TagRenderer.writeAttribute(out, "cancollapse", cancollapse, encode);
    } else {
      String cancollapse = "true";
      TagRenderer.writeAttribute(out, "cancollapse", cancollapse, encode);
    }

    // Always true for this span, because white-space is appended above.
    if (style_local_var.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", style_local_var.toString(), encode);
    }

    // Closes the outer start tag, so every attribute and style for it must already be written at
    // this point.
    TagRenderer.writeTagRightChar(out);

    // Label span with class urTbarItmLbl, holding a label element bound to the input.
    if (pShowLabel) {

      TagRenderer.writeBeginTag(out, "span");

      TagRenderer.writeAttribute(out, "class", "urTbarItmLbl", encode);

      {
        String title = pTooltip;
        // An empty tooltip writes no title; a non-empty one is written encoded.
        if (!"".equals(title))
        {
          TagRenderer.writeAttribute(out, "title", title, true);
        }
      }

      TagRenderer.writeTagRightChar(out);

      if (pShowLabel) {

        TagRenderer.writeBeginTag(out, "label");

        // Suffixes are added in a fixed order, e.g. invalid and disabled gives "urTbarLblInvDsbl",
        // and an enabled valid label stays "urTbarLbl".
        StringBuffer class_local_var = new StringBuffer();
        class_local_var.append("urTbarLbl");
        if (pInvalid) {class_local_var.append("Inv");}
        if (!pEnabled) {class_local_var.append("Dsbl");}

        TagRenderer.writeAttribute(out, "class", class_local_var, encode);

        {
          // for targets pId, the same value the field fragment writes as the input id when pId is
          // non-empty.
          String _for = pId;
          TagRenderer.writeAttribute(out, "for", _for, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // The label text is HTML-escaped; String.valueOf turns a null label into the text "null",
        // so escapeHtml never receives null.
        out.write(escapeHtml(String.valueOf(pLabelText)));

        TagRenderer.writeEndTag(out, "label");

      }

      TagRenderer.writeEndTag(out, "span");

    }

    {

      // Item span: repeats the tooltip as title and wraps the field and button container.
      TagRenderer.writeBeginTag(out, "span");

      TagRenderer.writeAttribute(out, "class", "urTbarItm", encode);

      {
        String title = pTooltip;
        if (!"".equals(title))
        {
          TagRenderer.writeAttribute(out, "title", title, true);
        }
      }

      TagRenderer.writeTagRightChar(out);

      {

        // Container that holds the input element and, when help is shown, the help button.
        TagRenderer.writeBeginTag(out, "span");

        StringBuffer class_local_var = new StringBuffer();
        class_local_var.append("urEdf2Whl");

        TagRenderer.writeAttribute(out, "class", class_local_var, encode);

        TagRenderer.writeTagRightChar(out);

        // Required, hidden and show-input-length are fixed to false here, so the input never gets
        // the "m" state flag and showlength is always "false".
        renderToolbarInputFieldFieldFragment(pRenderManager, pElement, pId, pName, pTooltip, pValue, pLength, pMaxLength, pInvalid, false, pEnabled, pReadonly, pShowHelp, pPasswordField, pFieldHelp, false, pWidth, pAlign, false, pTextDirection, pLabelText);
        if (pShowHelp) {
          // pHideFieldHelp is false here, so the button is in normal flow and is followed by the
          // zero-width spacer span.
          renderToolbarInputFieldButtonFragment(pRenderManager, pElement, pId, pTooltip, pInvalid, pEnabled, pReadonly, pFieldHelp, false);
        }

        TagRenderer.writeEndTag(out, "span");

      }

      TagRenderer.writeEndTag(out, "span");

    }

    // Closes the outer span opened at the start of this method.
    TagRenderer.writeEndTag(out, "span");
  }

  /**
   * Writes one input element; style declarations for alignment and width are collected first and
   * written as the last attribute, after the event handlers.
   */
  public void renderToolbarInputFieldFieldFragment(IRenderManager pRenderManager, IControl pElement, String pId, String pName, String pTooltip, String pValue, int pLength, int pMaxLength, boolean pInvalid, boolean pRequired, boolean pEnabled, boolean pReadonly, boolean pShowHelp, boolean pPasswordField, InputFieldFieldHelp pFieldHelp, boolean pHidden, String pWidth, HorizontalAlign pAlign, boolean pShowInputLength, ForcedTextDirection pTextDirection, String pLabelText)
  {
    ISystem pSystem = pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer style_local_var = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "input");

    style_local_var = new StringBuffer();

    // The type attribute is "Password" or "Text", chosen by pPasswordField.
    if (pPasswordField) {
      String type = "Password";
      TagRenderer.writeAttribute(out, "type", type, encode);
    } else {
      String type = "Text";
      TagRenderer.writeAttribute(out, "type", type, encode);
    }

    // dir is written only when the forced direction differs from the system's: forced LTR on an
    // RTL system writes dir="ltr", while forced LTR on an LTR system writes nothing.
    if (pTextDirection == ForcedTextDirection.LTR) {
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

    // ENDOFLINE aligns to the trailing edge; a forced direction takes precedence over the system
    // flag, e.g. no forced direction on an RTL system gives text-align:left.
    if (pAlign == HorizontalAlign.ENDOFLINE) {
      if (pTextDirection == ForcedTextDirection.LTR) {
        String textAlign = "right";
        style_local_var.append("text-align:").append(textAlign).append(";");
      } else if (pTextDirection == ForcedTextDirection.RTL) {
        String textAlign = "left";
        style_local_var.append("text-align:").append(textAlign).append(";");
      } else if (pSystem.getIsRTL()) {
        String textAlign = "left";
        style_local_var.append("text-align:").append(textAlign).append(";");
      } else {
        String textAlign = "right";
        style_local_var.append("text-align:").append(textAlign).append(";");
      }
    } else if (pAlign == HorizontalAlign.RIGHT) {
      if (pSystem.getIsRTL()) {
        if (pTextDirection == ForcedTextDirection.LTR) {
          String textAlign = "right";
          style_local_var.append("text-align:").append(textAlign).append(";");
        }
      } else {
        String textAlign = "right";
        style_local_var.append("text-align:").append(textAlign).append(";");
      }
    } else if (pAlign == HorizontalAlign.CENTER) {
      String textAlign = "center";
      style_local_var.append("text-align:").append(textAlign).append(";");
    } else if (pAlign == HorizontalAlign.FORCEDLEFT) {
      if (pSystem.getIsRTL()) {
        String textAlign = "left";
        style_local_var.append("text-align:").append(textAlign).append(";");
      } else if (pTextDirection == ForcedTextDirection.RTL) {
        String textAlign = "left";
        style_local_var.append("text-align:").append(textAlign).append(";");
      }
    }

    {
      String width = pWidth;
      // The width string is appended verbatim, so it must carry its own unit, e.g. "100px"; an
      // empty width adds nothing.
      if (!"".equals(width))
      {
        style_local_var.append("width:").append(width).append(";");
      }
    }

    {
      StringBuffer class_local_var = new StringBuffer();
      // The base class is always present; invalid shows only when the field is editable, e.g.
      // enabled, readonly and invalid gives "urEdf2TxtEnbl urEdf2TxtRo".
      class_local_var.append("urEdf2TxtEnbl");
      if (pInvalid &&  pEnabled && !pReadonly) {class_local_var.append(" urEdf2TxtInv");}
      if (pEnabled && pReadonly) {class_local_var.append(" urEdf2TxtRo");}
      if (!pEnabled) {class_local_var.append(" urEdf2TxtDsbl");}

      TagRenderer.writeAttribute(out, "class", class_local_var, encode);
    }

    {
      String autocomplete = "off";
      TagRenderer.writeAttribute(out, "autocomplete", autocomplete, encode);
    }

    {
      // The values are compared as strings, so a length of 20 writes no size, while 30 writes
      // size="30".
      String size = String.valueOf(pLength);
      if (!String.valueOf(20).equals(size))
      {
        TagRenderer.writeAttribute(out, "size", size, encode);
      }
    }

    {
      // A maxLength of 0 writes no maxlength attribute; every other value, negative ones included,
      // is written as is.
      String maxlength = String.valueOf(pMaxLength);
      if (!String.valueOf(0).equals(maxlength))
      {
        TagRenderer.writeAttribute(out, "maxlength", maxlength, encode);
      }
    }

    {
      // Always written, as "true" or "false".
      String showlength = String.valueOf(pShowInputLength);
      TagRenderer.writeAttribute(out, "showlength", showlength, encode);
    }

    {
      // An empty id writes no id attribute, which also leaves the label's for target unmatched.
      String id = pId;
      if (!"".equals(id))
      {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }
    }

    String ct = "InputField";
    TagRenderer.writeAttribute(out, "ct", ct, encode);

    {
      // The name falls back to the id when pName is empty; a null pName throws
      // NullPointerException at equals.
      StringBuffer name_local_var = new StringBuffer();
      if (!pName.equals("") ) {
        name_local_var.append(pName);
      }
      else {
        name_local_var.append(pId);
      }

      TagRenderer.writeAttribute(out, "name", name_local_var, encode);
    }

    {
      // State letters are appended in a fixed order, e.g. invalid and readonly gives "ir"; the
      // attribute is written even when no flag is set and the value is empty.
      StringBuffer st_local_var = new StringBuffer();
      if (pInvalid) {st_local_var.append("i");}
      if (pRequired) {st_local_var.append("m");}
      if (!pEnabled) {st_local_var.append("d");}
      if (pReadonly) {st_local_var.append("r");}

      TagRenderer.writeAttribute(out, "st", st_local_var, encode);
    }

    // These extra attributes are written only when the system's getIs508 flag is set.
    if (pSystem.getIs508()) {

      {
        String lbl = pLabelText;
        if (!"".equals(lbl))
        {
          TagRenderer.writeAttribute(out, "lbl", lbl, true);
        }
      }

      {
        String tt = pTooltip;
        if (!"".equals(tt))
        {
          TagRenderer.writeAttribute(out, "tt", tt, true);
        }
      }

      if (pPasswordField) {
        String tp = "PW";
        TagRenderer.writeAttribute(out, "tp", tp, encode);
      }
      // f4="true" is written only when help is shown and the help type is F4LOOKUP.
      if (pShowHelp && pFieldHelp == InputFieldFieldHelp.F4LOOKUP) {
        String f4 = String.valueOf(true);
        TagRenderer.writeAttribute(out, "f4", f4, encode);
      }
    }

    // A disabled field is made readonly and, outside 508 mode, gets tabindex -1 (mirrored in ti)
    // to leave the tab order; an enabled readonly field keeps its tab stop.
    if (!pEnabled) {

      String readonly = "";
      TagRenderer.writeAttribute(out, "readonly", readonly, encode);

      if (!pSystem.getIs508()) {

        String tabindex = String.valueOf(-1);
        TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

        String ti = String.valueOf(-1);
        TagRenderer.writeAttribute(out, "ti", ti, encode);
      }
    } else if (pReadonly) {

      String readonly_1 = "";
      TagRenderer.writeAttribute(out, "readonly", readonly_1, encode);
    }

    {
      String title = pTooltip;
      if (!"".equals(title))
      {
        TagRenderer.writeAttribute(out, "title", title, true);
      }
    }

    {
      // The value is always written and encoded, even when empty.
      String value = pValue;
      TagRenderer.writeAttribute(out, "value", value, true);
    }

    // If the control returns a non-blank custom script, it is written as the handler: text ending
    // in ";" is closed as a complete statement, e.g. onchange="doIt();", while other text such as
    // "myHandler" is opened as a call and gets the id and event arguments; otherwise the default
    // client event is written with the same arguments.
    boolean _bWriteParameter = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDCHANGE().trim().length() != 0))
    {
      out.write(" onchange=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDCHANGE().trim());
      _bWriteParameter = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDCHANGE().trim()).endsWith(";");
      if (_bWriteParameter)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARINPUTFIELDCHANGE);
    }
    if (_bWriteParameter)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Same custom-or-default pattern for blur.
    boolean _bWriteParameter_1 = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDBLUR().trim().length() != 0))
    {
      out.write(" onblur=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDBLUR().trim());
      _bWriteParameter_1 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDBLUR().trim()).endsWith(";");
      if (_bWriteParameter_1)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARINPUTFIELDBLUR);
    }
    if (_bWriteParameter_1)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Same pattern for keydown; the help button reuses this same keydown script.
    boolean _bWriteParameter_2 = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYDOWN().trim().length() != 0))
    {
      out.write(" onkeydown=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYDOWN().trim());
      _bWriteParameter_2 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYDOWN().trim()).endsWith(";");
      if (_bWriteParameter_2)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
    }
    if (_bWriteParameter_2)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Same pattern for keypress.
    boolean _bWriteParameter_3 = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYPRESS().trim().length() != 0))
    {
      out.write(" onkeypress=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYPRESS().trim());
      _bWriteParameter_3 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYPRESS().trim()).endsWith(";");
      if (_bWriteParameter_3)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARINPUTFIELDKEYPRESS);
    }
    if (_bWriteParameter_3)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Same pattern for keyup.
    boolean _bWriteParameter_4 = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYUP().trim().length() != 0))
    {
      out.write(" onkeyup=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYUP().trim());
      _bWriteParameter_4 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYUP().trim()).endsWith(";");
      if (_bWriteParameter_4)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARINPUTFIELDKEYUP);
    }
    if (_bWriteParameter_4)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Same pattern for focus.
    boolean _bWriteParameter_5 = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDFOCUS().trim().length() != 0))
    {
      out.write(" onfocus=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDFOCUS().trim());
      _bWriteParameter_5 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDFOCUS().trim()).endsWith(";");
      if (_bWriteParameter_5)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARINPUTFIELDFOCUS);
    }
    if (_bWriteParameter_5)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Same pattern for selectstart.
    boolean _bWriteParameter_6 = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDSELECTSTART().trim().length() != 0))
    {
      out.write(" onselectstart=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDSELECTSTART().trim());
      _bWriteParameter_6 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDSELECTSTART().trim()).endsWith(";");
      if (_bWriteParameter_6)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARINPUTFIELDSELECTSTART);
    }
    if (_bWriteParameter_6)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Same pattern for mouseup.
    boolean _bWriteParameter_7 = true;
    if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDMOUSEUP().trim().length() != 0))
    {
      out.write(" onmouseup=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDMOUSEUP().trim());
      _bWriteParameter_7 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDMOUSEUP().trim()).endsWith(";");
      if (_bWriteParameter_7)
      {
        out.write("(");
      }
      else
      {
        out.write("\"");
      }
    }
    else
    {
      TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARINPUTFIELDMOUSEUP);
    }
    if (_bWriteParameter_7)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    // Written only when an alignment or width rule added a declaration; this has to come before
    // the start tag closes.
    if (style_local_var.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", style_local_var.toString(), encode);
    }

    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "input");
  }

  /**
   * Writes a background span wrapping the help button, then a trailing span: a zero-width spacer
   * normally, or a urAr span when pHideFieldHelp moves the button out of view.
   */
  public void renderToolbarInputFieldButtonFragment(IRenderManager pRenderManager, IControl pElement, String pId, String pTooltip, boolean pInvalid, boolean pEnabled, boolean pReadonly, InputFieldFieldHelp pFieldHelp, boolean pHideFieldHelp)
  {
    pRenderManager.getSystemObject();
    PrintWriter out = pRenderManager.getWriter();
    StringBuffer style_local_var = new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "span");

    // Readonly fields get the disabled background too, matching the Dsbl suffix on the button
    // class below.
    if (pEnabled && !pReadonly) {
      String class_5 = "urEdf2BtnBg";
      TagRenderer.writeAttribute(out, "class", class_5, encode);
    } else {
      String class_6 = "urEdf2BtnBgDsbl";
      TagRenderer.writeAttribute(out, "class", class_6, encode);
    }

    TagRenderer.writeTagRightChar(out);

    {

      TagRenderer.writeBeginTag(out, "button");

      style_local_var = new StringBuffer();

      {
        // The button id is pId plus "-btn"; an empty pId yields exactly "-btn", and then no id is
        // written.
        String id = new StringBuffer().append(pId).append("-btn").toString();
        if (!"-btn".equals(id))
        {
          TagRenderer.writeAttribute(out, "id", id, encode);
        }
      }

      String type = "button";
      TagRenderer.writeAttribute(out, "type", type, encode);

      // When hidden, the button is positioned absolutely 900 pixels up instead of being left out,
      // so it stays in the markup.
      if (pHideFieldHelp) {
        {
          String position = "absolute";
          style_local_var.append("position:").append(position).append(";");
        }
        {
          String top = String.valueOf(-900);
          style_local_var.append("top:").append(top).append(";");
        }
      }

      // The button always has tabindex -1, so Tab never reaches it, and ti mirrors that value.
      String tabindex = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

      String ti = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "ti", ti, encode);

      {
        // The help type picks a suffix, e.g. CALENDAR on a disabled field gives
        // "urEdf2HlpDateDsbl"; any other help type keeps the bare "urEdf2Hlp" base.
        StringBuffer class_local_var = new StringBuffer();
        class_local_var.append("urEdf2Hlp");

        if (pFieldHelp == InputFieldFieldHelp.CALENDAR) {class_local_var.append("Date");}
        else if (pFieldHelp == InputFieldFieldHelp.F4LOOKUP) {class_local_var.append("F4");}
        else if (pFieldHelp == InputFieldFieldHelp.CALCULATOR) {class_local_var.append("Calc");}
        if (pReadonly || !pEnabled) {class_local_var.append("Dsbl");}

        TagRenderer.writeAttribute(out, "class", class_local_var, encode);
      }

      // Click uses the field-help-click script with the same custom-or-default pattern as the
      // input's events.
      boolean _bWriteParameter_8 = true;
      if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim().length() != 0))
      {
        out.write(" onclick=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim());
        _bWriteParameter_8 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim()).endsWith(";");
        if (_bWriteParameter_8)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK);
      }
      if (_bWriteParameter_8)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // Keydown on the button reads the same script as the input's keydown, so both elements
      // report to one handler.
      boolean _bWriteParameter_9 = true;
      if ((pElement instanceof IToolbarInputField) && (((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYDOWN().trim().length() != 0))
      {
        out.write(" onkeydown=\"" + ((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYDOWN().trim());
        _bWriteParameter_9 = !(((IToolbarInputField) pElement).getTOOLBARINPUTFIELDKEYDOWN().trim()).endsWith(";");
        if (_bWriteParameter_9)
        {
          out.write("(");
        }
        else
        {
          out.write("\"");
        }
      }
      else
      {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
      }
      if (_bWriteParameter_9)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      // Non-empty only when pHideFieldHelp added the positioning rules.
      if (style_local_var.length() != 0)
      {
        TagRenderer.writeAttribute(out, "style", style_local_var.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeEndTag(out, "button");

    }

    TagRenderer.writeEndTag(out, "span");

    // The trailing span follows the closed background span and is a sibling of it, not a child.
    if (pHideFieldHelp) {

      TagRenderer.writeBeginTag(out, "span");

      String class_2 = "urAr";
      TagRenderer.writeAttribute(out, "class", class_2, encode);

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeEndTag(out, "span");

    } else {

      TagRenderer.writeBeginTag(out, "span");

      // The buffer is reset before reuse, so the button's positioning rules do not leak into the
      // spacer's style.
      style_local_var = new StringBuffer();

      String width = "0px";
      style_local_var.append("width:").append(width).append(";");

      if (style_local_var.length() != 0)
      {
        TagRenderer.writeAttribute(out, "style", style_local_var.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeEndTag(out, "span");

    }
  }

  /**
   * This escapes the five HTML-special characters; for example, a<b becomes a&lt;b. The input must
   * not be null.
   */
  private static String escapeHtml(String s)
  {
    // The initial capacity equals the input length; each escaped character grows the builder
    // beyond it.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

}
