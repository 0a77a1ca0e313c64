/*
 * Writes the HTML for a three-state checkbox control to the render manager's writer. render reads
 * every property from the control and hands them to renderTriStateCheckBoxFragment. That method
 * either emits the checkbox alone, or wraps it in a one-row table whose second cell holds the
 * separate label control. renderTriStateCheckBoxCtrlFragment does the real work: it writes a span
 * holding a hidden-from-tab button input, an image showing the current state, and a focusable
 * label carrying the text. Every markup call appends to the same PrintWriter, so the calls must
 * stay in document order.
 */
package com.sap.ur.renderer.nn6;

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
 * Stateless renderer: every value it needs arrives through the method arguments or the render
 * manager, so one instance can render any number of controls.
 */
public class TriStateCheckBoxRenderer
    extends AbstractRenderer
{
  public TriStateCheckBoxRenderer()
  {
  }

  /**
   * renders the Control. 
   * renders the fragment of the TriStateCheckBox control based on the properties in the control and the renders the fragment
   */
  public void render(IControl element,IRenderManager manager)
  {
    // The cast assumes the manager only routes tri-state checkbox controls here; any other control
    // type fails at this line with a ClassCastException.
    ITriStateCheckBox pControl = (ITriStateCheckBox)element;
    PrintWriter out = manager.getWriter();

    // Keeps only the simple class name by cutting after the last dot, so a class in package a.b
    // named Foo yields "Foo". A class with no package has no dot, and lastIndexOf returns -1, so
    // the whole name is kept.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    // When control marking is on, the control's output is bracketed by an opening and a closing
    // HTML comment. Both prints test the same flag, so the pair is always balanced.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
      out.print("<!--URC:" + name + "-->");
    // Passes every control property explicitly, so the fragment methods can also be called
    // directly with values that do not come from a control.
    renderTriStateCheckBoxFragment(manager,pControl,pControl.getId(),pControl.getName(),pControl.getState(),pControl.getEnabled(),
                                              pControl.getReadonly(),pControl.getText(),pControl.getIsTextTitle(),
                                              pControl.getLabelContent(),pControl.getTooltip(),pControl.getInvalid(),
                                              pControl.getValue(),pControl.getTextDirection(),pControl.getVisibility());
    if (markControls)
      out.print("<!--/URC-->");
  }

  /**
   * render Tri state checkBox fragment.
   * <pre class="JsCodeSnippet">  
   * @param manager
   * @param pControl TriStateCheckBox Control object
   * @param pId
   * @param pName name of check box element  
   * @param pState TriStateCheckBoxState enumerator
   * @param pEnabled check box is enabled(true) or disabled(false)
   * @param pReadonly check box is readonly(true) or readwrite(false)
   * @param pText is the control text
   * @param pIsTextTitle show the checkbox text as title(true) or not(false)
   * @param pLabelContent label to be rendered
   * @param pTooltip defines the control tooltip attribute
   * @param pInvalid check box is invalid(true) or not(false)
   * @param pValue defines the control value attribute.
   * @param pTextDirection control text direction enumerator
   * @param pVisibility defines the control visibility attribute
   * </pre>
   * 
   */
  public void renderTriStateCheckBoxFragment(IRenderManager manager,IControl pControl,String pId,String pName,
                                             TriStateCheckBoxState pState,boolean pEnabled,boolean pReadonly,
                                             String pText,boolean pIsTextTitle,
                                             IControl pLabelContent,String pTooltip,boolean pInvalid,String pValue,ForcedTextDirection pTextDirection,Visibility pVisibility)
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    // In title mode the checkbox is written bare, with no table and no rendering of pLabelContent.
    // Otherwise a layout table puts the checkbox and the label control side by side.
    if (pIsTextTitle)
    {
      renderTriStateCheckBoxCtrlFragment(manager,pControl,pId,pName,pState,pEnabled,pReadonly,pText,
                                                       pIsTextTitle,pLabelContent,pTooltip,pInvalid,
                                                       pValue,pTextDirection,pVisibility);
    }
    else {
      // Table attributes are written with encode false, since all values here are literals or the
      // caller's id. The checkbox fragment itself writes with encode true.
      TagRenderer.writeBeginTag(out,"table");
      TagRenderer.writeAttribute(out,"cellpadding","0",encode);
      TagRenderer.writeAttribute(out,"cellspacing","0",encode);
      TagRenderer.writeAttribute(out,"border","0",encode);
      // visibility               
      _style_collector = new StringBuffer();
      // Only Visibility.BLANK produces a style attribute, "visibility:hidden;". This hides the
      // table while it still takes up layout space; any other visibility value writes no style.
      if (pVisibility == Visibility.BLANK)
      {
        String hiddenValue = new String("hidden");
        _style_collector.append("visibility:")
                          .append(hiddenValue)
                          .append(";"); // use style
      }
      // The row id is the control id with "-r" appended. Comparing it with "-r" skips the id
      // attribute exactly when pId is the empty string. Note that the inner span written by
      // renderTriStateCheckBoxCtrlFragment gets this same "-r" id.
      String rowId = new StringBuffer().append(pId).append("-r").toString();
      {
        if (!("-r").equals(rowId))
         TagRenderer.writeAttribute(out,"id",rowId,encode);
      }
      if (_style_collector.length() != 0)
      {
        TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
      }

      // Closes the table's start tag. Every attribute for the table must be written before this
      // call, because later attribute writes would land inside the row markup.
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out,"tr");
      TagRenderer.writeTagRightChar(out);

      // Top-aligns the checkbox cell so the box stays at the first line when the label cell wraps
      // onto several lines.
      TagRenderer.writeBeginTag(out,"td");
      {
        String vAlignValue = new String("top");
        TagRenderer.writeAttribute(out, "valign", vAlignValue,encode);
      }
      TagRenderer.writeTagRightChar(out);
      renderTriStateCheckBoxCtrlFragment(manager,pControl,pId,pName,pState,pEnabled,pReadonly,pText,
                                                       pIsTextTitle,pLabelContent,pTooltip,pInvalid,
                                                       pValue,pTextDirection,pVisibility);
      TagRenderer.writeEndTag(out,"td");

      TagRenderer.writeBeginTag(out,"td");
      TagRenderer.writeTagRightChar(out);

      // The second cell holds only the separately rendered label control, inside a span with the
      // standard font class.
      TagRenderer.writeBeginTag(out,"span");
      {
        String classValue = new String("urFontStd");
        TagRenderer.writeAttribute(out, "class", classValue,encode);
      }
     TagRenderer.writeTagRightChar(out);

      // A null label control leaves the span holding just the trailing space.
      if (pLabelContent != null)
        manager.render(pLabelContent);
      // The space is written even when there is no label, so the span is never empty.
      TagRenderer.writeSpace(out);
      TagRenderer.writeEndTag(out,"span");
      TagRenderer.writeEndTag(out,"td");

      TagRenderer.writeEndTag(out,"tr");

      TagRenderer.writeEndTag(out,"table");
    }
  }

  /**
   * render tri state check box control fragment.
   * <pre class="JsCodeSnippet">  
   * @param manager
   * @param pControl TriStateCheckBox Control object
   * @param pId
   * @param pName the TriStateCheckBox element name
   * @param pState TriStateCheckBoxState enumerator
   * @param pEnabled check box is enabled(true) or disabled(false)
   * @param pReadonly check box is readonly(true) or readwrite(false)
   * @param pText is the control text
   * @param pIsTextTitle show the checkbox text as title(true) or not(false)
   * @param pLabelContent label to be rendered
   * @param pTooltip defines the control tooltip attribute
   * @param pInvalid check box is invalid(true) or not(false)
   * @param pValue defines the control value attribute.
   * @param pTextDirection control text direction enumerator
   * @param pVisibility defines the control visibility attribute
   * </pre>
   * 
   */

  public void renderTriStateCheckBoxCtrlFragment(IRenderManager manager,IControl pControl,String pId,String pName,
                                                 TriStateCheckBoxState pState,boolean pEnabled,boolean pReadonly,String pText,boolean pIsTextTitle,
                                                 IControl pLabelContent,String pTooltip,boolean pInvalid,String pValue,ForcedTextDirection pTextDirection,Visibility pVisibility)
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    // Unlike the outer fragment, every attribute in this method is written with encode true,
    // because caller-supplied strings such as tooltip, name and value pass through here.
    boolean encode = true;
    // The outer span with class urTriCbgWhl wraps the input, image and label. It gets the same
    // BLANK-only hidden style and "-r" id rule as the table in renderTriStateCheckBoxFragment.
    TagRenderer.writeBeginTag(out,"span");
    {
      String classValue = new String("urTriCbgWhl");
      TagRenderer.writeAttribute(out, "class", classValue,encode);
    }
    _style_collector = new StringBuffer();
    if(pVisibility == Visibility.BLANK)
    {
      String hiddenValue = new String("hidden");
      _style_collector.append("visibility:")
                        .append(hiddenValue)
                        .append(";"); // use style
    }
    String rowId = new StringBuffer().append(pId).append("-r").toString();

    {
      if (!("-r").equals(rowId))
        TagRenderer.writeAttribute(out,"id",rowId,encode);
    }
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
    }
    TagRenderer.writeTagRightChar(out);

    // A button-type input carries the control's name, id, value and state for the client side. Its
    // tabindex and ti are -1, so keyboard focus goes to the label instead.
    TagRenderer.writeBeginTag(out,"input");
    {
      String classValue = new String("urTriCbgCbx");
      TagRenderer.writeAttribute(out, "class", classValue,encode);
    }
    {
      String typeValue = new String("button");
      TagRenderer.writeAttribute(out, "type", typeValue,encode);
    }
    {
      // The name, id and value attributes are each omitted when their value is the empty string.
      String nameValue = pName ;
      if (!("").equals(nameValue))
        TagRenderer.writeAttribute(out, "name", nameValue,encode);
    }
    {
      String idValue = pId ;
      if (!("").equals(idValue))
        TagRenderer.writeAttribute(out,"id",idValue,encode);
    }
    {
      String ctValue = new String("TriStateCheckBox");
      TagRenderer.writeAttribute(out, "ct", ctValue,encode);
    }
    {
      String hideFocusValue = String.valueOf(true);
      TagRenderer.writeAttribute(out, "hidefocus", hideFocusValue,encode);
    }
    {
      // Maps the state to "On", "Off" or "Ind". For a state matching none of the three, the buffer
      // stays empty and an empty state attribute is still written.
      StringBuffer stateValue = new StringBuffer();
      if(pState == TriStateCheckBoxState.CHECKED)  
        stateValue.append("On");
      else
        if (pState == TriStateCheckBoxState.UNCHECKED)
          stateValue.append("Off");
        else
          if (pState == TriStateCheckBoxState.INDETERMINATE)
            stateValue.append("Ind");
      TagRenderer.writeAttribute(out, "state", stateValue,encode);
    }
    {
      String tabIndexValue = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "tabindex", tabIndexValue,encode);
    }
    {
      String tiValue = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "ti", tiValue,encode);
    }
    // A usable box (enabled and not read-only) gets the tooltip as its title. Disabled or
    // read-only boxes instead get an empty disabled attribute and no tooltip on the input.
    if (pEnabled && (!pReadonly))
    {
      String titleValue = pTooltip ;
      if (!("").equals(titleValue))
        TagRenderer.writeAttribute(out, "title", titleValue,encode);
    }
    else
    {
      String disabledValue = new String("");
      TagRenderer.writeAttribute(out, "disabled", disabledValue,encode);
    }
    {
      String valueValue = pValue ;
      if (!("").equals(valueValue))
        TagRenderer.writeAttribute(out, "value", valueValue,encode);
    }
    boolean writeParameter = true;
    // A non-blank custom click handler on the control replaces the default client event. If the
    // trimmed handler ends with ";", it is written as a complete statement and the quote is closed
    // at once. Otherwise "(" is appended and the standard parameters follow. For example, handler
    // "doIt" becomes onclick="doIt(" plus the id and event parameters, while "doIt();" becomes
    // onclick="doIt();".
    if ((pControl instanceof ITriStateCheckBox) &&((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
    {
      out.write(" onclick=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeParameter = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeParameter)
        out.write("(");
      else
        out.write("\"");
    }
    else
      TagRenderer.writeEventBegin(out,"onclick", ClientEvent.TRISTATECHECKBOXCLICK);

    // Only reached with writeParameter true on the default path or for a handler without ";". It
    // appends the control id and the event object, then lets writeEventEnd finish the attribute.
    if (writeParameter)
    {
      TagRenderer.writeEventParameter(out,pId,"",true);
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
    boolean writeParameter1 = true;
    // The input also gets an onkeydown attribute built by the same rule as onclick, so the
    // custom-handler test and ";" check are repeated with their own flag.
    if ((pControl instanceof ITriStateCheckBox) &&((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
    {
      out.write(" onkeydown=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeParameter1 = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeParameter1)
        out.write("(");
      else
        out.write("\"");
    }
    else
      TagRenderer.writeEventBegin(out,"onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);

    if (writeParameter1)
    {
      TagRenderer.writeEventParameter(out,pId,"",true);
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }

    TagRenderer.writeTagRightChar(out);

    // The input is closed before the image, so the image is a sibling of the input inside the
    // outer span, not a child.
    TagRenderer.writeEndTag(out,"input");
    // The state image has its own click handler built the same way. Clicking the visible image
    // therefore fires the same event as clicking the input.
    TagRenderer.writeBeginTag(out,"img");
    boolean writeParameter2 = true;
    if ((pControl instanceof ITriStateCheckBox) &&((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
    {
      out.write(" onclick=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeParameter2 = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeParameter2)
        out.write("(");
      else
        out.write("\"");
    }
    else
      TagRenderer.writeEventBegin(out,"onclick", ClientEvent.TRISTATECHECKBOXCLICK);

    if (writeParameter2)
    {
      TagRenderer.writeEventParameter(out,pId,"",true);
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }
    {
      // The image source is the system's spacer GIF. The visible state comes from the CSS class
      // set next, not from the src.
      String srcValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", srcValue,encode);
    }
    {
      // The class is urTriCbgImg plus the state suffix, plus "Dsbl" when the box is disabled or
      // read-only. For example, a checked read-only box gives "urTriCbgImgOnDsbl", and an
      // unchecked enabled one gives "urTriCbgImgOff".
      StringBuffer classValue = new StringBuffer();
      classValue.append("urTriCbgImg");
      if (pState == TriStateCheckBoxState.CHECKED)
        classValue.append("On");
      else
        if (pState == TriStateCheckBoxState.UNCHECKED)
          classValue.append("Off");
        else
          if (pState == TriStateCheckBoxState.INDETERMINATE)
            classValue.append("Ind");
      if (!pEnabled || pReadonly)
        classValue.append("Dsbl");
      TagRenderer.writeAttribute(out, "class", classValue,encode);
    }
    {
       // The image id is pId plus "-img" and is skipped when pId is empty. The label below follows
       // the same rule with "-lbl".
       String idValue = new StringBuffer().append(pId).append("-img").toString();
       if (!("-img").equals(idValue))
         TagRenderer.writeAttribute(out, "id", idValue,encode);
    }
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out,"img");
    TagRenderer.writeBeginTag(out,"label");
    {
      String idValue = new StringBuffer().append(pId).append("-lbl").toString();
      if (!("-lbl").equals(idValue))
        TagRenderer.writeAttribute(out, "id", idValue,encode);
    }
    {
      // Points the label at the input's id, so the two stay tied together. It is omitted when pId
      // is empty.
      String forValue = pId ;
      if (!("").equals(forValue))
        TagRenderer.writeAttribute(out, "for", forValue,encode);
    }
    {
      String classValue = new String("on");
      TagRenderer.writeAttribute(out, "unselectable", classValue,encode);
    }
    {
      // Builds "urLbl" plus Std, StdInv or Dsbl, then "Bar" and " urV". An enabled invalid box
      // gives "urLblStdInvBar urV". A read-only box gives "urLblDsblBar urV" whatever pInvalid is,
      // since the invalid flag is checked only on the usable branch.
      StringBuffer classValue = new StringBuffer();
      classValue.append("urLbl");
      if (pEnabled && (!pReadonly))
      {
        classValue.append("Std");
        if(pInvalid)
          classValue.append("Inv");
      }
      else
        classValue.append("Dsbl");
      classValue.append("Bar");
      classValue.append(" urV");
      TagRenderer.writeAttribute(out, "class", classValue,encode);
    }
    // The label title depends on three branches, tested in order: disabled, then read-only, then
    // enabled. Disabled wins, so a box that is both disabled and read-only is announced as
    // disabled.
    if (!pEnabled)
    {
      // When getIs508 is true, the title is a translated sentence, not the tooltip. The
      // "#SAPUR_TRISTATECB_WHL" template is filled with four parameters in this order: the text, a
      // key for the state, a key for the status, and the key naming the control type. All of these
      // are resolved for the render context's locale.
      if (pSystem.getIs508())
      {
        if (pState == TriStateCheckBoxState.CHECKED)
        {
          StringBuffer titleBuffer = new StringBuffer();
          // If the state is none of the three known values, this branch writes no title at all.
          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_TRISTATECB_CHECKED");
          paramList.add("#SAPUR_DISABLED");
          paramList.add("#SAPUR_TRISTATECB");
          titleBuffer.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
          TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
        }
        else
          if (pState == TriStateCheckBoxState.UNCHECKED)
          {
            StringBuffer titleBuffer = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_NOTCHECKED");
            paramList.add("#SAPUR_DISABLED");
            paramList.add("#SAPUR_TRISTATECB");
            titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
          }
          else
            if (pState == TriStateCheckBoxState.INDETERMINATE)
            {
              StringBuffer titleBuffer = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pText);
              paramList.add("#SAPUR_TRISTATECB_INDETERMINATE");
              paramList.add("#SAPUR_DISABLED");
              paramList.add("#SAPUR_TRISTATECB");
              titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
            }
      }
      else
      {
        // Without getIs508, the label simply repeats the tooltip, and only when the tooltip is not
        // the empty string.
        String titleValue = pTooltip ;
        if (!("").equals(titleValue))
        TagRenderer.writeAttribute(out,"title",titleValue,encode);
      }
    }
    else
      if (pReadonly)
      {
        if (pSystem.getIs508())
        {
          if (pState == TriStateCheckBoxState.CHECKED)
          {
            StringBuffer titleBuffer = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_CHECKED");
            paramList.add("#SAPUR_READONLY");
            paramList.add("#SAPUR_TRISTATECB");
            titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
          }
          else
            if (pState == TriStateCheckBoxState.UNCHECKED)
            {
              StringBuffer titleBuffer = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pText);
              paramList.add("#SAPUR_TRISTATECB_NOTCHECKED");
              paramList.add("#SAPUR_READONLY");
              paramList.add("#SAPUR_TRISTATECB");
              titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
            }
     else
       if (pState == TriStateCheckBoxState.INDETERMINATE)
       {
         StringBuffer titleBuffer = new StringBuffer();
         List paramList = new ArrayList();
         paramList.add(pText);
         paramList.add("#SAPUR_TRISTATECB_INDETERMINATE");
         paramList.add("#SAPUR_READONLY");
         paramList.add("#SAPUR_TRISTATECB");
         titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
         TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
        }
      }
      else
      {
        String titleValue = pTooltip ;
        if (!("").equals(titleValue))
        TagRenderer.writeAttribute(out,"title",titleValue,encode);
        }
      }
      else
      {
        // Enabled and editable box: the status parameter is the enabled key. Outside getIs508 mode
        // the tooltip again becomes the title, so in that mode it appears on both the input and
        // the label.
        if (pSystem.getIs508())
        {
          if (pState == TriStateCheckBoxState.CHECKED)
          {
            StringBuffer titleBuffer = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add(pText);
            paramList.add("#SAPUR_TRISTATECB_CHECKED");
            paramList.add("#SAPUR_ENABLED");
            paramList.add("#SAPUR_TRISTATECB");
            titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
          }
          else
            if (pState == TriStateCheckBoxState.UNCHECKED)
            {
              StringBuffer titleBuffer = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pText);
              paramList.add("#SAPUR_TRISTATECB_NOTCHECKED");
              paramList.add("#SAPUR_ENABLED");
              paramList.add("#SAPUR_TRISTATECB");
              titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
          }
          else
            if (pState == TriStateCheckBoxState.INDETERMINATE)
            {
              StringBuffer titleBuffer = new StringBuffer();
              List paramList = new ArrayList();
              paramList.add(pText);
              paramList.add("#SAPUR_TRISTATECB_INDETERMINATE");
              paramList.add("#SAPUR_ENABLED");
              paramList.add("#SAPUR_TRISTATECB");
              titleBuffer.append(TagRenderer.translate ("#SAPUR_TRISTATECB_WHL",paramList,manager.getRenderContext().getLocale()));
              TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
             }
            }
          else
          {
            String titleValue = pTooltip ;
            if (!("").equals(titleValue))
              TagRenderer.writeAttribute(out,"title",titleValue,encode);
          }
        }
    {
      // The label is the element that takes keyboard focus, with tabindex 0, because the input was
      // given -1. That is why the label also carries its own onkeydown handler.
      String tabIndexValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndexValue,encode);
    }
    {
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue,encode);
    }
    boolean writeParameter3 = true;
    // The same custom-handler rule as the input's onkeydown. Key presses on the focused label
    // therefore reach the same click event.
    if ((pControl instanceof ITriStateCheckBox) &&((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
    {
      out.write(" onkeydown=\"" + ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim());
      writeParameter3 = !((ITriStateCheckBox) pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      if (writeParameter3)
        out.write("(");
      else
        out.write("\"");
    }
    else
      TagRenderer.writeEventBegin(out,"onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);

    if (writeParameter3)
    {
      TagRenderer.writeEventParameter(out,pId,"",true);
      TagRenderer.writeEventParameter(out,"event",false);
      TagRenderer.writeEventEnd(out);
    }

    // All label attributes must be written before this call closes its start tag. The text content
    // follows it.
    TagRenderer.writeTagRightChar(out);
    // A leading space separates the image from a non-empty text. An empty text gets no space.
    if(!pText.equals(""))
    {
      TagRenderer.writeSpace(out);
    }
    // A new UrBaseRenderer writes the text wrapped for the forced text direction. That helper
    // decides how pTextDirection is applied to the text.
    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
    pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager,pControl,pTextDirection,pText);
    // The closing tags are written innermost first: first the label, then the outer span opened at
    // the top of this method.
    TagRenderer.writeEndTag(out,"label");
    TagRenderer.writeEndTag(out,"span") ;
  }
}
