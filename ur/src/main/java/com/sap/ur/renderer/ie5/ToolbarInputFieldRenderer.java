/*
 * Writes the HTML for a toolbar input field to the render manager's writer. The markup is an outer
 * nowrap row span, an optional label span, and an item span that wraps an input element and, when
 * field help is shown, a help button. render casts the control, can wrap the output in URC marker
 * comments, and passes the control's properties to renderToolbarInputFieldFragment. That method
 * calls the field fragment and, only when pShowHelp is set, the button fragment. Each fragment
 * gathers inline CSS in a StringBuffer and writes it as the style attribute just before
 * writeTagRightChar, after all other attributes. Each event attribute uses either a script taken
 * from the control or a default ClientEvent call that receives the id.
 */
package com.sap.ur.renderer.ie5;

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
 * Renderer for logical ToolbarInputField control.
 */
public class ToolbarInputFieldRenderer
  extends AbstractRenderer
{
  /**
   * Renders the given control into given rendering manager.
   * @param element the control to be rendered
   * @param manager the rendering manager to receive control's output.
   */
  public void render(
    IControl element,
    IRenderManager manager)
  {
    // The cast throws ClassCastException for any control that is not an IToolbarInputField, so
    // this renderer must only be registered for that control type.
    IToolbarInputField pControl = (IToolbarInputField) element;

    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps only the simple name of the runtime class, e.g. a.b.ToolbarInputField becomes
    // ToolbarInputField; with no dot, lastIndexOf gives -1 and substring(0) keeps the whole name.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    if (markControls)
    {
      // The opening marker carries the class name and the closing marker below carries none, so
      // the two must stay paired around everything the fragment writes.
      out.print("<!--URC:" + name + "-->");
    }


    // Arguments are passed by position, so their order must match the fragment's parameter list
    // exactly; here maxLength comes before length.
    renderToolbarInputFieldFragment(
      manager,
      pControl,
      pControl.getId(),
      pControl.getName(),
      pControl.getMaxLength(),
      pControl.getLength(),
      pControl.getEnabled(),
      pControl.getWidth(),
      pControl.getTooltip(),
      pControl.getValue(),
      pControl.getInvalid(),
      pControl.getShowLabel(),
      pControl.getLabelText(),
      pControl.getHasShowAlwaysState(),
      pControl.getShow(),
      pControl.getAlign(),
      pControl.getTextDirection(),
      pControl.getVisibility(),
      pControl.getReadonly(),
      pControl.getPasswordField(),
      pControl.getShowHelp(),
      pControl.getFieldHelp()
      );


    if (markControls)
    {
      out.print("<!--/URC-->");
    }

  }

  /**
   * This method encapsulates the rendering logic for the ToolbarInputField.
   */
  public void renderToolbarInputFieldFragment (
    IRenderManager manager,
    IControl pControl,
    String pId,
    String pName,
    int pMaxLength,
    int pLength,
    boolean pEnabled,
    String pWidth,
    String pTooltip,
    String pValue,
    boolean pInvalid,
    boolean pShowLabel,
    String pLabelText,
    boolean pHasShowAlwaysState,
    boolean pShow,
    HorizontalAlign pAlign,
    ForcedTextDirection pTextDirection,
    Visibility pVisibility,
    boolean pReadonly,
    boolean pPasswordField,
    boolean pShowHelp,
    InputFieldFieldHelp pFieldHelp
    )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out=manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    // Passed as the encode flag of writeAttribute for fixed or generated values; the tooltip,
    // label text and value calls pass true instead.
    boolean encode = false;

    // start span.urTbarItmRow
    TagRenderer.writeBeginTag(out,"span");
    _style_collector = new StringBuffer();
    String whiteSpace="nowrap";

    // Always appended, so the style collector of the row span is never empty and its style
    // attribute is always written.
    _style_collector.append("white-space:").append(whiteSpace).append(";");
    if (pVisibility == Visibility.BLANK)
    {
      String visibilityValue="hidden";

      _style_collector.append("visibility:").append(visibilityValue).append(";");
    }

    // An empty id yields exactly "-r", and the check below then skips the id attribute; for
    // example, id "tf1" gives row id "tf1-r".
    String rowId =  pId + "-r";
    if (!"-r".equals(rowId))
    {
      TagRenderer.writeAttribute(out,"id",rowId,encode);
    }
    // The show attribute mirrors pShow; a hidden row additionally gets display:none in its style,
    // while visibility:hidden above depends only on Visibility.BLANK.
    if (pShow)
    {
      String showValue="true";

      TagRenderer.writeAttribute(out,"show",showValue,encode);

    }
    else

    {
      String showValue="false";

      TagRenderer.writeAttribute(out,"show",showValue,encode);
      String displayValue="none";

      _style_collector.append("display:").append(displayValue).append(";");
    }
    // cancollapse is the inverse of pHasShowAlwaysState: a field with a show-always state reports
    // false, every other field reports true.
    if (pHasShowAlwaysState)
    {
      String collapseValue="false";

      TagRenderer.writeAttribute(out,"cancollapse",collapseValue,encode);

    }
    else

    {
      String collapseValue="true";

      TagRenderer.writeAttribute(out,"cancollapse",collapseValue,encode);
    }
    // The style is written after id, show and cancollapse because the show step can still add
    // display:none to the collector.
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    // All attributes of the row span have been written at this point; only its children follow.
    TagRenderer.writeTagRightChar(out);
    if (pShowLabel)
    {
      // start span.urTbarItmLbl
      TagRenderer.writeBeginTag(out,"span");
      // The label span repeats the tooltip as its title, and the item span below does the same, so
      // both parts show the same hint.
      TagRenderer.writeAttribute(out,"class","urTbarItmLbl",encode);
      String tooltip=pTooltip;

      if (!"".equals(tooltip))
      {
        TagRenderer.writeAttribute(out,"title",tooltip,true);
      }

      TagRenderer.writeTagRightChar(out);
      // start label
      TagRenderer.writeBeginTag(out,"label");
      // start class
      StringBuffer labelClass=new StringBuffer();
      // The state suffixes are concatenated without spaces into a single class name, e.g. invalid
      // and disabled give urTbarLblInvDsbl, and disabled alone gives urTbarLblDsbl.
      labelClass.append("urTbarLbl");
      if (pInvalid)
      {
        labelClass.append("Inv");
      }

      if (!pEnabled)
      {
        labelClass.append("Dsbl");
      }

      TagRenderer.writeAttribute(out,"class",labelClass,encode);
      // end class
      // start f
      String labelFor=pId;

      // The f attribute holds the input id, which is the same id the input element gets in the
      // field fragment.
      TagRenderer.writeAttribute(out,"f",labelFor,encode);
      // end f
      // start onclick
        boolean writeOnclick=true;
        // A non-blank LABELCLICK script from the control replaces the default event. The
        // instanceof test lets the public fragment accept other controls, which always get the
        // default ClientEvent.LABELCLICK handler.
        if (pControl instanceof IToolbarInputField && ((IToolbarInputField) pControl).getLABELCLICK().trim().length() != 0) {
          out.write(" onclick=\"" + ((IToolbarInputField) pControl).getLABELCLICK().trim());
    
          // A script ending in ";" is treated as a complete statement and the attribute is closed
          // with a quote. Otherwise "(" is written and the id parameter plus writeEventEnd
          // complete the call, e.g. "doIt" becomes onclick="doIt(" followed by the id parameter.
          writeOnclick = !((IToolbarInputField) pControl).getLABELCLICK().trim().endsWith(";");
          if (writeOnclick) {
            out.write("(");
          }
          else {
            out.write("\"");
          }
        }
        else {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
        }
        // Both the default handler and a custom script without a trailing semicolon reach this
        // point, so both receive the id as their only event parameter.
        if (writeOnclick) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventEnd(out);
        }
      TagRenderer.writeTagRightChar(out);
      // String.valueOf turns a null label into the text "null", so escapeHtml never receives null
      // from here.
      out.write(escapeHtml(String.valueOf(pLabelText)));
      TagRenderer.writeEndTag(out,"label");
      // end label
      TagRenderer.writeEndTag(out,"span");
      // end span.urTbarItmLbl
    } //end show label
    // start span.urTbarItm
    TagRenderer.writeBeginTag(out,"span");
    // The item span holds the wrapper span, the input and the optional help button.
    TagRenderer.writeAttribute(out,"class","urTbarItm",encode);
    String tooltip=pTooltip;

    if (!"".equals(tooltip))
    {
      TagRenderer.writeAttribute(out,"title",tooltip,true);
    }

    TagRenderer.writeTagRightChar(out);
    // start span.urEdf2Whl
    TagRenderer.writeBeginTag(out,"span");
    // start class
    StringBuffer fieldWrapperClass=new StringBuffer();
    fieldWrapperClass.append("urEdf2Whl");
    // The field and the optional help button are written inside this wrapper, and its closing tag
    // is the first of the three writeEndTag calls at the end.
    TagRenderer.writeAttribute(out,"class",fieldWrapperClass,encode);
    // end class
    TagRenderer.writeTagRightChar(out);
    // call Field rendering function
    renderToolbarInputFieldFieldFragment(
      manager,
      pControl,
      pId,
      pName,
      pTooltip,
      pValue,
      pLength,
      pMaxLength,
      pInvalid,
      false,
      pEnabled,
      pReadonly,
      pShowHelp,
      pPasswordField,
      pFieldHelp,
      false,
      pWidth,
      pAlign,
      false,
      pTextDirection,
      pLabelText);
    // check if field help should be rendered
    if (pShowHelp)
    {
      // call Button fragment
      renderToolbarInputFieldButtonFragment(
        manager,
        pControl,
        pId,
        pTooltip,
        pInvalid,
        pEnabled,
        pReadonly,
        pFieldHelp,
        false);
    }
    // closing tags: span.urEdf2Whl, span.urTbarItm, span.urTbarItmRow
    TagRenderer.writeEndTag(out,"span");
    // The three end tags close, in order, the wrapper span, the item span and the row span that
    // was opened first.
    TagRenderer.writeEndTag(out,"span");
    TagRenderer.writeEndTag(out,"span");

  }

  /**
   * This method encapsulates the rendering logic for the ToolbarInputField field.
   */
  public void renderToolbarInputFieldFieldFragment (
    IRenderManager manager,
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
    InputFieldFieldHelp pFieldHelp,
    boolean pHidden,
    String pWidth,
    HorizontalAlign pAlign,
    boolean pShowInputLength,
    ForcedTextDirection pTextDirection,
    String pLabelText
      )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out=manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    // start input
    TagRenderer.writeBeginTag(out,"input");
    _style_collector = new StringBuffer();
    if (pPasswordField)
    {
      // The type attribute is written with a capitalised value, Password or Text, depending only
      // on pPasswordField.
      String inputType="Password";

      TagRenderer.writeAttribute(out,"type",inputType,encode);
    }
    else

    {
      String inputType="Text";

      TagRenderer.writeAttribute(out,"type",inputType,encode);
    }
    // handle text direction
    // case 1: text direction left
    if (pTextDirection == ForcedTextDirection.LTR)
    {
      // render "dir" attribute if system is RTL
      if (pSystem.getIsRTL())
      {
        // A dir attribute is written only when the forced direction differs from the system
        // direction: forced LTR on an RTL system gives ltr, and forced RTL on an LTR system gives
        // rtl. Other combinations write nothing.
        String direction="ltr";

        TagRenderer.writeAttribute(out,"dir",direction,encode);

      }

    }
    else

    // case 2: text direction right
    if (pTextDirection == ForcedTextDirection.RTL)
    {
      // render "dir" attribute if system is LTR
      if (!pSystem.getIsRTL())
      {
        String direction="rtl";

        TagRenderer.writeAttribute(out,"dir",direction,encode);
      }

    }
    // handle align
    // case 1: ENDOFLINE
    if (pAlign == HorizontalAlign.ENDOFLINE)
    {
      // ENDOFLINE picks its side from the forced direction first and from the system direction
      // second. Forced LTR gives right and forced RTL gives left; with no forced direction, an RTL
      // system gives left and an LTR system gives right.
      if (pTextDirection == ForcedTextDirection.LTR)
      {
        String textAlign="right";

        _style_collector.append("text-align:").append(textAlign).append(";");
      }

      else if (pTextDirection == ForcedTextDirection.RTL)
      {
        String textAlign="left";

        _style_collector.append("text-align:").append(textAlign).append(";");
      }

      else if (pSystem.getIsRTL() )
      {
        String textAlign="left";

        _style_collector.append("text-align:").append(textAlign).append(";");
      }

      else

      {
        String textAlign="right";

        _style_collector.append("text-align:").append(textAlign).append(";");
      }


    }
    // case 2: RIGHT
    else if (pAlign == HorizontalAlign.RIGHT)
    {
      // On an RTL system RIGHT produces text-align:right only for a forced LTR field, and all
      // other cases add no alignment; on an LTR system it always produces right.
      if (pSystem.getIsRTL())
      {
        //RTL system, only explicit LTR can display right
        if (pTextDirection == ForcedTextDirection.LTR)
        {
          String textAlign="right";

          _style_collector.append("text-align:").append(textAlign).append(";");

        }

      }
      else

      {
        //LTR system, always render right
        String textAlign="right";

        _style_collector.append("text-align:").append(textAlign).append(";");

      }

    }
    // case 3: CENTER
    else if (pAlign == HorizontalAlign.CENTER)
    {
      String textAlign="center";

      _style_collector.append("text-align:").append(textAlign).append(";");
    }
    // case 4: FORCEDLEFT
    else if (pAlign == HorizontalAlign.FORCEDLEFT)
    {
      // FORCEDLEFT always writes left on an RTL system. On an LTR system it writes left only for a
      // forced RTL field, because otherwise left is already the natural side. Align values not
      // handled here add no text-align.
      if (pSystem.getIsRTL())
      {
        String textAlign="left";

        _style_collector.append("text-align:").append(textAlign).append(";");

      }

      else

      {
        //LTR: forced left is default, check direction of inputfield
        if (pTextDirection == ForcedTextDirection.RTL)
        {
          String textAlign="left";

          _style_collector.append("text-align:").append(textAlign).append(";");

        }

      }

    }
    // handle width
    String widthValue=pWidth;

    // An empty width adds nothing, so the style attribute may end up missing entirely when no
    // alignment was added either.
    if (!"".equals(widthValue))
    {
      _style_collector.append("width:").append(widthValue).append(";");
    }
    // build class name
    StringBuffer cssClass=new StringBuffer();
    // Every state class is appended after the base class with a leading space. For example,
    // enabled, invalid and not readonly gives "urEdf2TxtEnbl urEdf2TxtInv"; a disabled field gives
    // "urEdf2TxtEnbl urEdf2TxtDsbl" even when invalid.
    cssClass.append("urEdf2TxtEnbl");

    //state urEdfInv
    if (pInvalid)
    {
      // The invalid class is dropped for read-only or disabled fields, so only an editable field
      // shows the invalid state through its class.
      if (pEnabled && !pReadonly)
      {
        cssClass.append(" urEdf2TxtInv");
      }

    }
    // state urEdfRo
    if ((pEnabled && pReadonly))
    {
      cssClass.append(" urEdf2TxtRo");
    }
    // state urEdfDsbl
    if ((!pEnabled))
    {
      cssClass.append(" urEdf2TxtDsbl");
    }
    // advanced alignment marker class
    if (pSystem.getHasAdvancedAlignment())
    {
      // The urV marker is appended to the input class whenever the system reports advanced
      // alignment, independent of the field state.
      cssClass.append(" urV");
    }
    TagRenderer.writeAttribute(out,"class",cssClass,encode);
    // done
    String autocomplete="off";

    TagRenderer.writeAttribute(out,"autocomplete",autocomplete,encode);
    // read length parameter
    // length 20 is handled like a default length
    String sizeValue=String.valueOf(pLength);

    // The value is compared as a string, which matches an int comparison with 20; for example,
    // length 30 writes size="30" while 20 writes no size attribute.
    if (!String.valueOf(20).equals(sizeValue))
    {
      TagRenderer.writeAttribute(out,"size",sizeValue,encode);
    }

    // read maxlength parameter
    // maxlength 0 is handled like a default maxlength
    String maxLengthValue=String.valueOf(pMaxLength);

    // A maxlength of 0 writes no attribute, but any other value, including a negative one, is
    // written as is.
    if (!String.valueOf(0).equals(maxLengthValue))
    {
      TagRenderer.writeAttribute(out,"maxlength",maxLengthValue,encode);
    }

    // handle showlength
    String showLengthValue=String.valueOf(pShowInputLength);

    // The showlength attribute is always written; from renderToolbarInputFieldFragment it is
    // always "false".
    TagRenderer.writeAttribute(out,"showlength",showLengthValue,encode);
    // add id parameter if available
    String idValue=pId;

    if (!"".equals(idValue))
    {
      TagRenderer.writeAttribute(out,"id",idValue,encode);
    }

    String ctValue="InputField";

    // ct is fixed to InputField here, so the client sees this input with the same ct value as a
    // plain input field.
    TagRenderer.writeAttribute(out,"ct",ctValue,encode);
    // name falls back to the id
    StringBuffer nameValue= new StringBuffer();
    // pName must not be null because equals is called on it; an empty name falls back to the id.
    if (!pName.equals(""))
    {
      nameValue.append(pName);
    }
    else
    {
      nameValue.append(pId);
    }
    TagRenderer.writeAttribute(out,"name",nameValue,encode);
    // handle editor specific states
    StringBuffer stateFlags=new StringBuffer();
    // The flags are single letters in the fixed order i, m, d, r, e.g. invalid and readonly give
    // "ir". The st attribute is written even when the flag string is empty, and from the toolbar
    // fragment m never appears because pRequired is false.
    if (pInvalid)
    {
      stateFlags.append("i");
    }
    if (pRequired)
    {
      stateFlags.append("m");
    }
    if (!pEnabled)
    {
      stateFlags.append("d");
    }
    if (pReadonly)
    {
      stateFlags.append("r");
    }
    TagRenderer.writeAttribute(out,"st",stateFlags,encode);
    // accessibility (508) specific attributes
    if (pSystem.getIs508())
    {
      // client specific attribute label text
      String labelValue=pLabelText;

      // The lbl and tt attributes are written only in 508 mode and only when non-empty, and both
      // are written with encoding on.
      if (!"".equals(labelValue))
      {
        TagRenderer.writeAttribute(out,"lbl",labelValue,true);
      }

      // client specific attribute tooltip
      String tooltipValue=pTooltip;

      if (!"".equals(tooltipValue))
      {
        TagRenderer.writeAttribute(out,"tt",tooltipValue,true);
      }

      // pass type as edf specific attribute if this is not the default type
      if (pPasswordField)
      {
        String tpValue="PW";

        TagRenderer.writeAttribute(out,"tp",tpValue,encode);
      }
      // client specific attribute fieldhelp, only for F4 lookup
      if (pShowHelp && pFieldHelp==InputFieldFieldHelp.F4LOOKUP)
      {
        // f4 is written only when the help button is shown and the help kind is F4LOOKUP; other
        // help kinds write nothing here.
        String f4Value=String.valueOf(true);

        TagRenderer.writeAttribute(out,"f4",f4Value,encode);
      }

    }
    // handle disabled and readonly attribute
    // case 1: !enabled -> disabled
    if (!pEnabled)
    {
      // handle disable
      String readonlyValue="";

      // A disabled field is written with an empty readonly attribute rather than a disabled
      // attribute. Outside 508 mode it also gets tabindex and ti of -1.
      TagRenderer.writeAttribute(out,"readonly",readonlyValue,encode);
      // outside 508 mode remove disabled fields from the tab order
      if (!pSystem.getIs508())
      {
        String tabIndexValue=String.valueOf(-1);

        TagRenderer.writeAttribute(out,"tabindex",tabIndexValue,encode);
        String tiValue=String.valueOf(-1);

        TagRenderer.writeAttribute(out,"ti",tiValue,encode);
      }

    }
    // case 2: enabled && pReadOnly -> readonly
    else if (pReadonly)
    {
      // handle read only fields
      String readonlyValue="";

      // An enabled read-only field gets the same empty readonly attribute, but it keeps its tab
      // position.
      TagRenderer.writeAttribute(out,"readonly",readonlyValue,encode);
    }
    // support title
    String titleValue=pTooltip;

    if (!"".equals(titleValue))
    {
      TagRenderer.writeAttribute(out,"title",titleValue,true);

    }
    // add value
    String valueValue=pValue;

    // The value attribute is always written, even when empty, and with encoding on, unlike most
    // attributes here.
    TagRenderer.writeAttribute(out,"value",valueValue,true);
    // add events
    // onchange
    //Modify event
      boolean writeOnchange=true;

      // The same custom-or-default pattern as the label click repeats for eight input events:
      // change, blur, keydown, keypress, keyup, focus, selectstart and mouseup. Unlike the label
      // click, each call gets two parameters, the id and the event object.
      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim().length()!=0)
      {
         out.write(" onchange=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim());
         // A custom script ending in ";" closes the attribute at once and gets no parameters;
         // otherwise it is opened with "(" and finished by the block below.
         writeOnchange=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim().endsWith(";");
      	 if (writeOnchange){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARINPUTFIELDCHANGE);
      }

      if (writeOnchange)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // onblur
    //Focus leaving Event
      boolean writeOnblur=true;

      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDBLUR().trim().length()!=0)
      {
         out.write(" onblur=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDBLUR().trim());
         writeOnblur=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDBLUR().trim().endsWith(";");
      	 if (writeOnblur){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARINPUTFIELDBLUR);
      }

      if (writeOnblur)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // onkeydown
    //Key pressing
      boolean writeOnkeydown=true;

      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().length()!=0)
      {
         out.write(" onkeydown=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim());
         writeOnkeydown=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().endsWith(";");
      	 if (writeOnkeydown){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
      }

      if (writeOnkeydown)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // onkeypress
    //Key pressing
      boolean writeOnkeypress=true;

      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYPRESS().trim().length()!=0)
      {
         out.write(" onkeypress=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYPRESS().trim());
         writeOnkeypress=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYPRESS().trim().endsWith(";");
      	 if (writeOnkeypress){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARINPUTFIELDKEYPRESS);
      }

      if (writeOnkeypress)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // onkeyup
    //Key release
      boolean writeOnkeyup=true;

      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYUP().trim().length()!=0)
      {
         out.write(" onkeyup=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYUP().trim());
         writeOnkeyup=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYUP().trim().endsWith(";");
      	 if (writeOnkeyup){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARINPUTFIELDKEYUP);
      }

      if (writeOnkeyup)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // onfocus
    //Focus getting Event
      boolean writeOnfocus=true;

      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFOCUS().trim().length()!=0)
      {
         out.write(" onfocus=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFOCUS().trim());
         writeOnfocus=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFOCUS().trim().endsWith(";");
      	 if (writeOnfocus){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARINPUTFIELDFOCUS);
      }

      if (writeOnfocus)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // onselectstart
    //Mouse select start
      boolean writeOnselectstart=true;

      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDSELECTSTART().trim().length()!=0)
      {
         out.write(" onselectstart=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDSELECTSTART().trim());
         writeOnselectstart=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDSELECTSTART().trim().endsWith(";");
      	 if (writeOnselectstart){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARINPUTFIELDSELECTSTART);
      }

      if (writeOnselectstart)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // onmouseup
    //Mouse button release
      boolean writeOnmouseup=true;

      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDMOUSEUP().trim().length()!=0)
      {
         out.write(" onmouseup=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDMOUSEUP().trim());
         writeOnmouseup=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDMOUSEUP().trim().endsWith(";");
      	 if (writeOnmouseup){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARINPUTFIELDMOUSEUP);
      }

      if (writeOnmouseup)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // The style is written after all event attributes because the alignment and width steps above
    // may have added nothing, in which case no style attribute appears.
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    TagRenderer.writeTagRightChar(out);
    // The input is given an explicit end tag after its attributes, and nothing is written between
    // the two.
    TagRenderer.writeEndTag(out,"input");
    // end input
  }

  /**
   * This method encapsulates the rendering logic for the ToolbarInputField button.
   */
  public void renderToolbarInputFieldButtonFragment (
    IRenderManager manager,
    IControl pControl,
    String pId,
    String pTooltip,
    boolean pInvalid,
    boolean pEnabled,
    boolean pReadonly,
    InputFieldFieldHelp pFieldHelp,
    boolean pHideFieldHelp
    )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out=manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    // open fieldhelp-span
    TagRenderer.writeBeginTag(out,"span");
    // create class name
    if (pEnabled && !pReadonly)
    {
      String classValue="urEdf2BtnBg";

      // The outer span is styled disabled whenever the field is read-only or disabled; only an
      // editable, enabled field gets urEdf2BtnBg.
      TagRenderer.writeAttribute(out,"class",classValue,encode);
    }
    else

    {
      String classValue="urEdf2BtnBgDsbl";

      TagRenderer.writeAttribute(out,"class",classValue,encode);
    }
    // open button
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeBeginTag(out,"button");
    _style_collector = new StringBuffer();
    // As with the row id, an empty id gives exactly "-btn" and no id attribute is written; id
    // "tf1" gives "tf1-btn".
    String buttonId=pId + "-btn";

    if (!"-btn".equals(buttonId))
    {
      TagRenderer.writeAttribute(out,"id",buttonId,encode);
    }

    String typeValue="button";

    TagRenderer.writeAttribute(out,"type",typeValue,encode);
    // Only a hidden field help adds position:absolute and top:-900, so the style collector stays
    // empty otherwise.
    if (pHideFieldHelp)
    {
      String positionValue="absolute";

      _style_collector.append("position:").append(positionValue).append(";");
      String topValue=String.valueOf(-900);

      _style_collector.append("top:").append(topValue).append(";");
    }
    // remove button from tab order
    String tabIndexValue=String.valueOf(-1);

    // The help button is always taken out of the tab order, whatever the field state and whether
    // or not 508 mode is on.
    TagRenderer.writeAttribute(out,"tabindex",tabIndexValue,encode);
    String tiValue=String.valueOf(-1);

    TagRenderer.writeAttribute(out,"ti",tiValue,encode);
    // create class name
    StringBuffer cssClass=new StringBuffer();
    // The help kind and the disabled suffix join into one class name, e.g. F4LOOKUP on a read-only
    // field gives urEdf2HlpF4Dsbl; help kinds other than the three listed keep only urEdf2Hlp.
    cssClass.append("urEdf2Hlp");
    if ((pFieldHelp==InputFieldFieldHelp.CALENDAR))
    {
      cssClass.append("Date");
    }

    else if ((pFieldHelp==InputFieldFieldHelp.F4LOOKUP))
    {
      cssClass.append("F4");
    }

    else if ((pFieldHelp==InputFieldFieldHelp.CALCULATOR))
    {
      cssClass.append("Calc");
    }

    // set disable for read-only elements
    if (pReadonly || !pEnabled)
    {
      cssClass.append("Dsbl");
    }
    // advanced alignment marker class
    if (pSystem.getHasAdvancedAlignment())
    {
      cssClass.append(" urV");
    }
    TagRenderer.writeAttribute(out,"class",cssClass,encode);
    // add events
    // onclick
    //Click Event
    boolean writeOnclick=true;
    // The button click uses the control's FIELDHELPCLICK script when it is non-blank, otherwise
    // ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK, with the id and event object as parameters.
    if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim().length()!=0)
    {
       out.write(" onclick=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim());
       writeOnclick=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim().endsWith(";");
    	 if (writeOnclick){out.write("(");}
    	 else {out.write("\"");}
    }
    else
    {
       TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK);
    }
    if (writeOnclick)
    {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    // onkeydown
    //Key pressing
      boolean writeOnkeydown=true;

      // The button reuses the input's TOOLBARINPUTFIELDKEYDOWN script and event, so a key pressed
      // on either element produces the same handler call with the same id.
      if (pControl instanceof IToolbarInputField && ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().length()!=0)
      {
         out.write(" onkeydown=\""+((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim());
         writeOnkeydown=!((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().endsWith(";");
      	 if (writeOnkeydown){out.write("(");}
      	 else {out.write("\"");}
      }
      else
      {
         TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
      }

      if (writeOnkeydown)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    // This style is non-empty only in the hidden field help case, because nothing else in this
    // fragment appends to the collector.
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out,"button");
    //close button
    TagRenderer.writeEndTag(out,"span");
    //close fieldhelp-span
    if (pHideFieldHelp)
    {
      // A hidden help button is followed by an empty span with class urAr; a visible one is
      // followed by a zero-width span instead.
      TagRenderer.writeBeginTag(out,"span");
      String arClass="urAr";

      TagRenderer.writeAttribute(out,"class",arClass,encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"span");
    }
    else

    {
      TagRenderer.writeBeginTag(out,"span");
      _style_collector = new StringBuffer();
      String widthValue="0px";

      _style_collector.append("width:").append(widthValue).append(";");
      // The width was just appended, so this check always succeeds and the zero-width span always
      // carries its style.
      if (_style_collector.length() != 0)
      {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out,"span");
    }
  }

  /**
   * Each of the five HTML-special characters is replaced by its entity, and every other character
   * is copied unchanged. Example: a<"b" becomes a&lt;&quot;b&quot;. A null argument throws.
   */
  private static String escapeHtml(String text)
  {
    // The buffer starts at the input length, which is the exact output size when nothing needs
    // escaping and grows as entities are added.
    StringBuffer result = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        // The apostrophe uses the numeric entity, so it stays safe inside single-quoted attribute
        // values.
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }

}
