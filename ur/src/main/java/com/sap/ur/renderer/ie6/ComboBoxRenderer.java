/*
 * Renders a combo box control as HTML into the render manager's PrintWriter. render pulls every
 * property from the IComboBox and hands them to renderComboBoxFragment. That method writes either
 * an inline SPAN wrapper or a one-row TABLE wrapper, then calls renderComboBoxTextFragment for the
 * INPUT element and renderComboBoxButtonFragment for the button. All three methods write to the
 * same writer in sequence, so the wrapper's opening tag must be completed before the inner
 * fragments run and closed after they return. Client-side handlers come from either a per-control
 * override string or a default ClientEvent.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IComboBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class renders the HTML representation of a com.sap.tc.webdynpro.clientserver.uielib.standard.ComboBox.
 */
public class ComboBoxRenderer extends AbstractRenderer {

  /**
   * This method renders a com.sap.tc.webdynpro.clientserver.uielib.standard.ComboBox.
   * @param element the element that owns this renderer.
   * @param manager provides access to the writer, the render context and the system object.
   */
  @Override
  public void render(IControl element, IRenderManager manager) {
    // The cast throws ClassCastException if a control of another type is registered with this
    // renderer, so render only accepts IComboBox instances.
    IComboBox pControl = (IComboBox)element;

    PrintWriter out = manager.getWriter();

    // The package prefix is dropped from the runtime class name, so "a.b.ComboBox" becomes
    // "ComboBox". When there is no dot, lastIndexOf returns -1 and the +1 yields index 0, keeping
    // the whole name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // When control marking is enabled, the fragment is bracketed by an opening marker comment
    // carrying the class name and a closing marker; both are skipped otherwise, so the two checks
    // must stay in step.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    // render the whole combo box fragment
    renderComboBoxFragment(manager, pControl, 
        pControl.getId(), 
        pControl.getName(), 
        pControl.getWidth(), 
        pControl.getEnabled(), 
        pControl.getReadonly(), 
        pControl.getInvalid(), 
        pControl.getRequired(), 
        pControl.getBehavior(), 
        pControl.getAllowVirtualTyping(), 
        pControl.getItemListBoxId(), 
        pControl.getKey(), 
        pControl.getHasIconColumn(), 
        pControl.getIconSrc(), 
        pControl.getDisabledIconSrc(), 
        pControl.getValue(), 
        pControl.getItemCount(), 
        pControl.getTextDirection(), 
        pControl.getVisibility(),
        pControl.getTooltip(),
        pControl.getContainerWidthSet(),
        pControl.getUsedInSapTable());
    // Closes the marker opened above; it is written only under the same flag so that markers
    // always come in pairs.
    if (markControls) {
      out.print("<!--/URC-->");
    }    
  }

  /**
   * Renders the combo box either inline (SPAN) or in block style (TABLE),
   * depending on the width and on whether it is used in a SapTable.
   */
  public void renderComboBoxFragment(IRenderManager manager, IControl pControl, 
      String pId, 
      String pName, 
      String pWidth, 
      boolean pEnabled, 
      boolean pReadonly, 
      boolean pInvalid, 
      boolean pRequired, 
      ComboBoxBehavior pBehavior, 
      boolean pAllowVirtualTyping, 
      String pItemListBoxId, 
      String pKey, 
      boolean pHasIconColumn, 
      String pIconSrc, 
      String pDisabledIconSrc, 
      String pValue, 
      int pItemCount, 
      ForcedTextDirection pTextDirection, 
      Visibility pVisibility,
      String pTooltip,
      boolean pContainerWidthSet,
      boolean pUsedInSapTable ) {
      // Each fragment method fetches its own writer and system object from the manager, so all
      // output for one control goes to the same stream in call order.
      ISystem pSystem = manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      StringBuffer _style_collector = new StringBuffer();
      
      // Chooses the layout: a width other than exactly "100%" outside a table gives the inline
      // SPAN, e.g. "200px" goes inline while "100%" or pUsedInSapTable set goes to the TABLE
      // branch. pWidth must not be null because equals is called on it.
      if (!pWidth.equals("100%") && !pUsedInSapTable) {
      TagRenderer.writeBeginTag(out, "span");

      _style_collector = new StringBuffer();
      // A BLANK visibility hides the control but keeps its space, since visibility:hidden still
      // reserves layout area. Other visibility values add no style.
      if (pVisibility==Visibility.BLANK) {
      	String visibilityValue = "hidden";
        _style_collector.append("visibility:").append(visibilityValue).append(";");
      }
      
      {
        // The wrapper id is the control id with "-r" appended, e.g. "cb1" gives "cb1-r". If pId is
        // empty the result is just "-r" and no id attribute is written.
        String ID = new StringBuffer().append(pId).append("-r").toString();
        if (!"-r".equals(ID)) {
          TagRenderer.writeAttribute(out, "id", ID, false);
        }
      }

      // Each handler block follows one pattern. A non-blank override string from the IComboBox is
      // written directly as the attribute start. If it ends with ";" it is treated as a complete
      // statement and the quote is closed at once, so no parameters follow. Otherwise "(" is
      // written and the standard parameters are appended. With no override, or when pControl is
      // not an IComboBox, the default ClientEvent begins the attribute.
      boolean writeParameter1 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXMOUSEDOWN().trim().length() != 0) {
          out.write(" onmousedown=\"" + ( (IComboBox) pControl).getCOMBOBOXMOUSEDOWN().trim());
          // Example: an override "myFn" gives onmousedown="myFn( followed by the parameters, while
          // "doIt();" gives onmousedown="doIt();" and the flag turns false.
          writeParameter1 = !(( (IComboBox) pControl).getCOMBOBOXMOUSEDOWN().trim().endsWith(";"));
          if (writeParameter1) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
      }
      // The parameters (the control id, then the literal event object) are written only when the
      // attribute was left open. writeEventEnd completes the call opened either by writeEventBegin
      // or by the override's "(".
      if (writeParameter1) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      boolean writeParameter2 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXCLICK().trim().length() != 0) {
          out.write(" onclick=\"" + ( (IComboBox) pControl).getCOMBOBOXCLICK().trim());
          writeParameter2 = !(( (IComboBox) pControl).getCOMBOBOXCLICK().trim().endsWith(";"));
          if (writeParameter2) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.COMBOBOXCLICK);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.COMBOBOXCLICK);
      }
      if (writeParameter2) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      boolean writeParameter3 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0) {
          out.write(" onsc=\"" + ( (IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE().trim());
          writeParameter3 = !(( (IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE().trim().endsWith(";"));
          if (writeParameter3) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
      }
      if (writeParameter3) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // The before-list-load handler differs from the other wrapper handlers. It also passes
      // pItemListBoxId between the id and the event object.
      boolean writeParameter4 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0) {
          out.write(" onbll=\"" + ( (IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD().trim());
          writeParameter4 = !(( (IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD().trim().endsWith(";"));
          if (writeParameter4) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
      }
      if (writeParameter4) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pItemListBoxId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
      // In 508 mode the wrapper gets no title. The tooltip then goes to the INPUT as both title
      // and the tt attribute, see renderComboBoxTextFragment.
      if (!pSystem.getIs508()) {
        {
          String title = pTooltip;
          if (!"".equals(title)) {
            TagRenderer.writeAttribute(out, "title", title, false);
          }
        }
      }
      
      {
        // The inline wrapper carries a fixed class; the invalid, read-only and disabled states
        // appear only on the INPUT's classes in this branch, unlike the TABLE branch.
        String classVal = "urCoB2Whl";
        TagRenderer.writeAttribute(out, "class", classVal, false);
      }

      // A style attribute is written only when something was collected, which here means only the
      // BLANK visibility rule.
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
      }
      // The opening SPAN tag is closed here, before the child fragments write their own tags.
      TagRenderer.writeTagRightChar(out);

      // the INPUT field
      renderComboBoxTextFragment(manager,  pControl, 
          pId, 
          pName, 
          pWidth, 
          pEnabled, 
          pReadonly, 
          pInvalid, 
          pRequired, 
          pKey, 
          pValue,
          pBehavior,
          pAllowVirtualTyping,
          pItemListBoxId,
          pItemCount,
          pHasIconColumn,
          pTextDirection,
          pTooltip,
          pIconSrc,
          pDisabledIconSrc);

      // the SPAN with the button
      renderComboBoxButtonFragment(manager, pControl, pId, pEnabled);

      // The wrapper is closed only after both the INPUT and the button have been written inside
      // it.
      TagRenderer.writeEndTag(out, "span");
      // An empty width is the only case that emits a deferred script calling the COMBOBOXCREATE
      // function with the id, the list box id and the empty width. Any non-empty inline width
      // skips it.
      if (pWidth.equals("")) {
        TagRenderer.writeBeginTag(out, "script");
        TagRenderer.writeAttribute(out, "defer", "", false);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeFunctionCallBegin(out, ClientEvent.COMBOBOXCREATE); 
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pItemListBoxId, "", false);
        TagRenderer.writeEventParameter(out, pWidth, "", false);
        TagRenderer.writeFunctionCallEnd(out);
        TagRenderer.writeEndTag(out, "script");
      }
    } else {  // block style
      // The block style uses a one-row table with zero cell spacing and padding, holding the INPUT
      // in the first cell and the button in the second.
      TagRenderer.writeBeginTag(out, "table");
      
      {
        String cellSpacing = "0";
        TagRenderer.writeAttribute(out, "cellspacing", cellSpacing, false);
        String cellPadding = "0";
        TagRenderer.writeAttribute(out, "cellpadding", cellPadding, false);
      }
      
      _style_collector = new StringBuffer();
      // Same hiding rule as the inline branch. The buffer is collected again here, and only this
      // branch can add the table layout rule.
      if (pVisibility==Visibility.BLANK) {
      	String visibilityValue = "hidden";
        _style_collector.append("visibility:").append(visibilityValue).append(";");
      }
      
      // container width set, so we need a fixed table layout
      if (pContainerWidthSet) {
        // With pContainerWidthSet both BLANK and fixed layout can apply, giving
        // "visibility:hidden;table-layout:fixed;".
        String tableLayout = "fixed";
        _style_collector.append("table-layout:").append(tableLayout).append(";");
      }
      
      {
        // Same "-r" id rule as the inline wrapper, so either wrapper form gets the same id for a
        // given control.
        String ID = new StringBuffer().append(pId).append("-r").toString();
        if (!"-r".equals(ID)) {
          TagRenderer.writeAttribute(out, "id", ID, false);
        }
      }

      // The four handler blocks below repeat the inline branch's attributes exactly. A change to
      // one branch's handlers must be made in the other as well.
      boolean writeParameter0 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXMOUSEDOWN().trim().length() != 0) {
          out.write(" onmousedown=\"" + ( (IComboBox) pControl).getCOMBOBOXMOUSEDOWN().trim());
          writeParameter0 = !(( (IComboBox) pControl).getCOMBOBOXMOUSEDOWN().trim().endsWith(";"));
          if (writeParameter0) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.COMBOBOXMOUSEDOWN);
      }
      if (writeParameter0) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      boolean writeParameter5 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXCLICK().trim().length() != 0) {
          out.write(" onclick=\"" + ( (IComboBox) pControl).getCOMBOBOXCLICK().trim());
          writeParameter5 = !(( (IComboBox) pControl).getCOMBOBOXCLICK().trim().endsWith(";"));
          if (writeParameter5) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.COMBOBOXCLICK);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.COMBOBOXCLICK);
      }
      if (writeParameter5) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
      boolean writeParameter6 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE().trim().length() != 0) {
          out.write(" onsc=\"" + ( (IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE().trim());
          writeParameter6 = !(( (IComboBox) pControl).getCOMBOBOXSELECTIONCHANGE().trim().endsWith(";"));
          if (writeParameter6) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onsc", ClientEvent.COMBOBOXSELECTIONCHANGE);
      }
      if (writeParameter6) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      boolean writeParameter7 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD().trim().length() != 0) {
          out.write(" onbll=\"" + ( (IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD().trim());
          writeParameter7 = !(( (IComboBox) pControl).getCOMBOBOXBEFORELISTLOAD().trim().endsWith(";"));
          if (writeParameter7) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onbll", ClientEvent.COMBOBOXBEFORELISTLOAD);
      }
      if (writeParameter7) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pItemListBoxId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
      // The tooltip rule is the same as for the inline wrapper: title only outside 508 mode and
      // only when non-empty.
      if (!pSystem.getIs508()) {
        {
          String title = pTooltip;
          if (!"".equals(title)) {
            TagRenderer.writeAttribute(out, "title", title, false);
          }
        }
      }
      
      {
        // The state modifiers are appended in a fixed order. For example, an invalid, disabled
        // control gets "urCoB2WhlTbl urCoB2WhlInv urCoB2WhlDsbl".
        StringBuffer classVal = new StringBuffer();
        classVal.append("urCoB2WhlTbl");
        if (pInvalid) {
          classVal.append(" urCoB2WhlInv");
        }
        if (pReadonly) {
          classVal.append(" urCoB2WhlRo");
        }
        if (!pEnabled) {
          classVal.append(" urCoB2WhlDsbl");
        }
        TagRenderer.writeAttribute(out, "class", classVal, false);
      }

      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
      }
      TagRenderer.writeTagRightChar(out);
      
      // The row and first cell are opened with bare tags, so the INPUT sits in an unstyled cell
      // while the button cell gets its own class below.
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
      // the INPUT field
      renderComboBoxTextFragment(manager,  pControl, 
          pId, 
          pName, 
          pWidth, 
          pEnabled, 
          pReadonly, 
          pInvalid, 
          pRequired, 
          pKey, 
          pValue,
          pBehavior,
          pAllowVirtualTyping,
          pItemListBoxId,
          pItemCount,
          pHasIconColumn,
          pTextDirection,
          pTooltip,
          pIconSrc,
          pDisabledIconSrc);
      TagRenderer.writeEndTag(out, "td");
      // The second cell uses a dedicated container class for the button.
      TagRenderer.writeBeginTag(out, "td");
      {
        String classVal = "urCoB2BtnCnt";
        TagRenderer.writeAttribute(out, "class", classVal, false);
      }
      TagRenderer.writeTagRightChar(out);
      // the SPAN with the button
      renderComboBoxButtonFragment(manager, pControl, pId, pEnabled);
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "table");
      
    }

  } // end of renderComboBoxFragment()



  /**
   * Writes the INPUT element with its attributes, state flags, styles and focus, blur, key and
   * select handlers. It is self-contained and can be called from either wrapper branch; it emits
   * both the opening tag and an explicit end tag.
   */
  public void renderComboBoxTextFragment(IRenderManager manager, IControl pControl, 
      String pId, 
      String pName, 
      String pWidth, 
      boolean pEnabled, 
      boolean pReadonly, 
      boolean pInvalid, 
      boolean pRequired, 
      String pKey, 
      String pValue,
      ComboBoxBehavior pBehavior,
      boolean pAllowVirtualTyping,
      String pItemListBoxId,
      int pItemCount,
      boolean pHasIconColumn,
      ForcedTextDirection pTextDirection,
      String pTooltip,
      String pIconSrc,
      String pDisabledIconSrc) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();


    // The template for the text field (INPUT control)

    TagRenderer.writeBeginTag(out, "input");

    // Unlike the wrappers, this style buffer always receives at least the width rule, so a style
    // attribute is always written for the INPUT.
    _style_collector = new StringBuffer();

    {
      // Empty id and name values are omitted, but value is always written, even when empty.
      String ID = pId;
      if (!"".equals(ID))
        TagRenderer.writeAttribute(out, "id", ID, false);
    }
    {
      String NAME = pName;
      if (!"".equals(NAME))
        TagRenderer.writeAttribute(out, "name", NAME, false);
    }

    {
      String value = pValue;
      TagRenderer.writeAttribute(out, "value", value, false);
    }

    {
      // The width is copied into the style as given, e.g. "200px" gives "width:200px;". An empty
      // width gives "width:;".
      String widthStr = pWidth;
      _style_collector.append("width:").append(widthStr).append(";");
    }

    // The field becomes read-only when it is disabled, explicitly read-only, or set to
    // DROPDOWNSELECT behavior. In that last case the user picks from the list and cannot type.
    if (!pEnabled || pReadonly || pBehavior == ComboBoxBehavior.DROPDOWNSELECT) {
      {
        String ro = "";
        TagRenderer.writeAttribute(out, "readonly", ro, false);
      }
      
    }

    {
      String ct = "ComboBox";
      TagRenderer.writeAttribute(out, "ct", ct, false);
    }

    {
      // The key is written twice, under k and ks, both with the same value at render time.
      String k = pKey;
      TagRenderer.writeAttribute(out, "k", k, false);
    }
    
    {
      String ks = pKey;
      TagRenderer.writeAttribute(out, "ks", ks, false);
    }
    
    {
      String lid = pItemListBoxId;
      TagRenderer.writeAttribute(out, "lid", lid, false);
    }

    {
      // String.valueOf(false) produces the literal "false", so op always starts out as "false".
      String op = String.valueOf(false);
      TagRenderer.writeAttribute(out, "op", op, false);
    }

    {
      // The state string concatenates one letter per active flag in the fixed order d, i, m, r.
      // For example, a disabled required field gets "dm", and an enabled valid optional editable
      // field gets an empty value that is still written.
      StringBuffer st = new StringBuffer();
      if (!pEnabled) {
        st.append("d");
      }
      if (pInvalid) {
        st.append("i");
      }
      if (pRequired) {
        st.append("m");
      }
      if (pReadonly) {
        st.append("r");
      }
      TagRenderer.writeAttribute(out, "st", st, false);
    }

    // The vt and dd attributes are written only when true; their absence is how false is
    // represented.
    if (pAllowVirtualTyping) {
       {
         String vt = "true";
         TagRenderer.writeAttribute(out, "vt", vt, false);
       }
    }

    if (pBehavior == ComboBoxBehavior.DROPDOWNSELECT) {
      {
        String dd = "true";
        TagRenderer.writeAttribute(out, "dd", dd, false);
      }
    }
    
    {
      // The INPUT gets the title whenever the tooltip is non-empty, independent of 508 mode; 508
      // mode additionally writes the same text as tt.
      String title = pTooltip;
      if (!"".equals(title)) {
        TagRenderer.writeAttribute(out, "title", title, false);
      }
    }
    if (pSystem.getIs508()) {
      {
        String tooltip = pTooltip;
        if (!"".equals(tooltip)) {
          TagRenderer.writeAttribute(out, "tt", tooltip, false);
        }
      }
    }
    {
      // The item count is written as its decimal string, e.g. 12 becomes "12". vs repeats the
      // value attribute.
      String icount = String.valueOf(pItemCount);
      TagRenderer.writeAttribute(out, "ic", icount, false);
    }
    {
      String value = pValue;
      TagRenderer.writeAttribute(out, "vs", value, false);
    }
    
    // Only a disabled field outside 508 mode is removed from the tab order with -1. In 508 mode a
    // disabled field keeps tabindex 0 and stays reachable by keyboard. The ti attribute always
    // mirrors tabindex.
    if (!pEnabled && !pSystem.getIs508()) {
      String tabindex = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "tabindex", tabindex, false);
      {
        String tabindexInfo = String.valueOf(-1);
        TagRenderer.writeAttribute(out, "ti", tabindexInfo, false);
      }
    } else {
      String tabindex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabindex, false);
      {
        String tabindexInfo = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tabindexInfo, false);
      }
    }


    // A dir attribute is written only when the forced direction differs from the page direction.
    // For example, LTR forced on an RTL system gives dir="ltr", while LTR on an LTR system writes
    // nothing. Other ForcedTextDirection values never write dir.
    if (pTextDirection == ForcedTextDirection.LTR) {
      if (pSystem.getIsRTL()) {
        String dir = "ltr";
        TagRenderer.writeAttribute(out, "dir", dir, false);
      }
    }
    else if (pTextDirection == ForcedTextDirection.RTL) {
      if (!pSystem.getIsRTL()) {
        String dir = "rtl";
        TagRenderer.writeAttribute(out, "dir", dir, false);
      }
    }

    {
      // The base class depends on behavior, and the modifiers follow in the order invalid,
      // read-only, disabled. For example, a read-only dropdown gets "urCoB2TxtDdl urCoB2Ro".
      StringBuffer classVal = new StringBuffer();
      if (pBehavior == ComboBoxBehavior.DROPDOWNSELECT) {
        classVal.append("urCoB2TxtDdl");
      } else {
        classVal.append("urCoB2Txt");
      }
      if (pInvalid) {
        classVal.append(" urCoB2Inv");
      }
      if (pReadonly) {
        classVal.append(" urCoB2Ro");
      }
      if (!pEnabled) {
        classVal.append(" urCoB2Dsbl");
      }
      TagRenderer.writeAttribute(out, "class", classVal, false);
    }

    // With an icon column, the enabled or disabled icon becomes a non-repeating background.
    // padding-left:18px moves the text clear of it. The position value is written as the bare
    // string "2".
    if (pHasIconColumn) {
      if (pEnabled) {
        String src = new StringBuffer().append("url(").append(pIconSrc).append(")").toString();
        _style_collector.append("background-image:").append(src).append(";");
      } else {
        String src = new StringBuffer().append("url(").append(pDisabledIconSrc).append(")").toString();
        _style_collector.append("background-image:").append(src).append(";");
      }
      {
        String repeat = "no-repeat";
        _style_collector.append("background-repeat:").append(repeat).append(";");
      }
      {
        String position = "2";
        _style_collector.append("background-position:").append(position).append(";");
      }
      {
        String padding = "18px";
        _style_collector.append("padding-left:").append(padding).append(";");
      }
    }

    // The focus, blur and keydown handlers follow the same override-or-default pattern as the
    // wrapper handlers, each passing the id and the event object when left open.
    boolean writeParameter0 = true;
    if (pControl instanceof IComboBox) {
      if ( ( (IComboBox) pControl).getCOMBOBOXFOCUS().trim().length() != 0) {
        out.write(" onfocus=\"" + ( (IComboBox) pControl).getCOMBOBOXFOCUS().trim());
        writeParameter0 = !(( (IComboBox) pControl).getCOMBOBOXFOCUS().trim().endsWith(";"));
        if (writeParameter0) {
          out.write("(");
        }
        else {
          out.write("\"");
        }

      }
      else {
        TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.COMBOBOXFOCUS);
      }
    }
    else {
      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.COMBOBOXFOCUS);
    }
    if (writeParameter0) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    boolean writeParameter1 = true;
    if (pControl instanceof IComboBox) {
      if ( ( (IComboBox) pControl).getCOMBOBOXBLUR().trim().length() != 0) {
        out.write(" onblur=\"" + ( (IComboBox) pControl).getCOMBOBOXBLUR().trim());
        writeParameter1 = !(( (IComboBox) pControl).getCOMBOBOXBLUR().trim().endsWith(";"));
        if (writeParameter1) {
          out.write("(");
        }
        else {
          out.write("\"");
        }

      }
      else {
        TagRenderer.writeEventBegin(out, "onblur", ClientEvent.COMBOBOXBLUR);
      }
    }
    else {
      TagRenderer.writeEventBegin(out, "onblur", ClientEvent.COMBOBOXBLUR);
    }
    if (writeParameter1) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    boolean writeParameter2 = true;
    if (pControl instanceof IComboBox) {
      if ( ( (IComboBox) pControl).getCOMBOBOXKEYDOWN().trim().length() != 0) {
        out.write(" onkeydown=\"" + ( (IComboBox) pControl).getCOMBOBOXKEYDOWN().trim());
        writeParameter2 = !(( (IComboBox) pControl).getCOMBOBOXKEYDOWN().trim().endsWith(";"));
        if (writeParameter2) {
          out.write("(");
        }
        else {
          out.write("\"");
        }

      }
      else {
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.COMBOBOXKEYDOWN);
      }
    }
    else {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.COMBOBOXKEYDOWN);
    }
    if (writeParameter2) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }

    // Both branches write onselectstart, but dropdown behavior uses the DDLB variant and its
    // override, while other behaviors use the plain select event.
    if (pBehavior == ComboBoxBehavior.DROPDOWNSELECT) {
      boolean writeParameter9 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXSELECTSTARTDDLB().trim().length() != 0) {
          out.write(" onselectstart=\"" + ( (IComboBox) pControl).getCOMBOBOXSELECTSTARTDDLB().trim());
          writeParameter9 = !(( (IComboBox) pControl).getCOMBOBOXSELECTSTARTDDLB().trim().endsWith(";"));
          if (writeParameter9) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.COMBOBOXSELECTSTARTDDLB);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.COMBOBOXSELECTSTARTDDLB);
      }
      if (writeParameter9) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    } else {
      boolean writeParameter9 = true;
      if (pControl instanceof IComboBox) {
        if ( ( (IComboBox) pControl).getCOMBOBOXSELECT().trim().length() != 0) {
          out.write(" onselectstart=\"" + ( (IComboBox) pControl).getCOMBOBOXSELECT().trim());
          writeParameter9 = !(( (IComboBox) pControl).getCOMBOBOXSELECT().trim().endsWith(";"));
          if (writeParameter9) {
            out.write("(");
          }
          else {
            out.write("\"");
          }

        }
        else {
          TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.COMBOBOXSELECT);
        }
      }
      else {
        TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.COMBOBOXSELECT);
      }
      if (writeParameter9) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
    }
    
    // The style attribute follows all handlers, so it holds the width and any icon rules collected
    // above.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
    }
    // The tag is completed and then closed with an explicit end tag instead of being self-closed.
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "input");

  } // end of *textFragment*


  /**
   * Writes a SPAN holding a BUTTON with id pId plus "-btn". It is omitted when pId is empty,
   * following the same rule as the "-r" wrapper id. The pSystem and _style_collector locals are
   * not read here.
   */
  public void renderComboBoxButtonFragment( IRenderManager manager, IControl pControl, String pId, boolean pEnabled ) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();

    TagRenderer.writeBeginTag(out, "span");

    {
      // The "Dsbl" suffix is appended directly with no space, giving a separate class name:
      // enabled yields "urCoB2BtnBg", disabled "urCoB2BtnBgDsbl". The button's class follows the
      // same scheme.
      StringBuffer classVal = new StringBuffer();
      classVal.append("urCoB2BtnBg");
      if (!pEnabled) {
        classVal.append("Dsbl");
      }
      TagRenderer.writeAttribute(out, "class", classVal, false);
    }

    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeBeginTag(out, "button");

    {
      String ID = new StringBuffer().append(pId).append("-btn").toString();
      if (!"-btn".equals(ID)) {
        TagRenderer.writeAttribute(out, "id", ID, false);
      }
    }

    {
      // The button is kept out of the tab order with -1, so keyboard focus goes to the INPUT only.
      String tabindex = String.valueOf(-1);
      TagRenderer.writeAttribute(out, "tabindex", tabindex, false);
    }

    {
      // The disabled attribute is written with an empty value regardless of pEnabled, so the
      // button element is always disabled in the markup. pEnabled only changes the class names.
      String value = "";
      TagRenderer.writeAttribute(out, "disabled", value, false);
    }
    {
      StringBuffer classVal = new StringBuffer();
      classVal.append("urCoB2Btn");
      if (!pEnabled) {
        classVal.append("Dsbl");
      }
      TagRenderer.writeAttribute(out, "class", classVal, false);
    }

    TagRenderer.writeTagRightChar(out);

    // A single space is written as the button's content, so the element is not empty between its
    // tags.
    TagRenderer.writeSpace(out);

    TagRenderer.writeEndTag(out, "button");

    TagRenderer.writeEndTag(out, "span");


  } // end of *buttonFragment*

}
