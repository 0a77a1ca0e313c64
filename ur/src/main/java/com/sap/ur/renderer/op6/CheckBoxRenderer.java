/*
 * Renders a single checkbox as a native checkbox input plus its label inside a styled span,
 * optionally wrapped in a one-row table with a second cell for extra label content. render emits
 * optional URC marker comments and forwards the control's properties to renderCheckBoxFragment.
 * That method chooses the layout from pIsTextTitle and calls renderCheckBoxCtrlFragment for the
 * input and label. The outermost element gets the id pId plus "-r", the input gets pId, and the
 * label gets pId plus "-lbl", so all three derive from one id.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.IControl;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class CheckBoxRenderer
    extends AbstractRenderer
{

public void render(final IControl element, final IRenderManager manager)
{
    final ICheckBox pControl = (ICheckBox)element;
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker comment, for example CheckBox.
    name = name.substring(name.lastIndexOf('.') + 1);

    final boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if(markControls)
      out.print("<!--URC:" + name + "-->");
    this.renderCheckBoxFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getChecked(), pControl.getEnabled(), pControl.getReadonly(), pControl.getText(), pControl.getIsTextTitle(), pControl.getLabelContent(), pControl.getTooltip(), pControl.getInvalid(), pControl.getValue(), pControl.getTextDirection(), pControl.getVisibility());

    if(markControls)
      out.print("<!--/URC-->");
}

public void renderCheckBoxFragment(final IRenderManager manager, final IControl pControl, final String pId, final String pName, final boolean pChecked, final boolean pEnabled, final boolean pReadonly, final String pText, final boolean pIsTextTitle, final IControl pLabelContent, final String pTooltip, final boolean pInvalid, final String pValue, final ForcedTextDirection pTextDirection, final Visibility pVisibility)
{
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;

    _style_collector = new StringBuffer();

    encode = false;

    // With pIsTextTitle, the span written by renderCheckBoxCtrlFragment is the outer element and
    // takes the -r id itself. Otherwise the table below takes it, so the id is written only once
    // either way.
    if(pIsTextTitle)
      this.renderCheckBoxCtrlFragment(manager, pControl, pId, pName, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
    else
    {
      TagRenderer.writeBeginTag(out, "table");
      TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
      TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
      TagRenderer.writeAttribute(out, "border", "0", encode);

      _style_collector = new StringBuffer();

      String id = new StringBuffer().append(pId).append("-r").toString();

      // The id equals "-r" only when pId is empty, and in that case no id is written.
      if(!"-r".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);

      if(pVisibility == Visibility.BLANK)
      {
          String hiddenValue = "hidden";
          _style_collector.append("visibility:").append(hiddenValue).append(";");
      }

      if (_style_collector.length() != 0)
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "td");

      String valign = "top";
      TagRenderer.writeAttribute(out, "valign", valign, encode);

      TagRenderer.writeTagRightChar(out);

      // The first cell holds the checkbox and its text label. The second cell holds pLabelContent,
      // drawn by whatever renderer the manager chooses, and stays empty when that is null.
      this.renderCheckBoxCtrlFragment(manager, pControl, pId, pName, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pValue, pTextDirection, pVisibility);

      TagRenderer.writeEndTag(out, "td");

      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);

      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
      TagRenderer.writeTagRightChar(out);

      if(pLabelContent != null)
          manager.render(pLabelContent);

      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "td");

      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "table");
    }
}

public void renderCheckBoxCtrlFragment(final IRenderManager manager, final IControl pControl, final String pId, final String pName, final boolean pChecked, final boolean pEnabled, final boolean pReadonly, final String pText, final boolean pIsTextTitle, final IControl pLabelContent, final String pTooltip, final boolean pInvalid, final String pValue, final ForcedTextDirection pTextDirection, final Visibility pVisibility)
{
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;

    _style_collector = new StringBuffer();

    encode = false;

    // Begin of class=urImgCbgWhl (id = )
    TagRenderer.writeBeginTag(out, "span");

    _style_collector = new StringBuffer();

    String spanClass = "urImgCbgWhl";

    TagRenderer.writeAttribute(out, "class", spanClass, encode);

    if(pVisibility == Visibility.BLANK)
    {
        String hiddenValue = "hidden";
        _style_collector.append("visibility:").append(hiddenValue).append(";");
    }

    // This span is outermost only in the text-title layout, so only then does it carry the -r id.
    if(pIsTextTitle)
    {
        String id = new StringBuffer().append(pId).append("-r").toString();

        if(!"-r".equals(id))
            TagRenderer.writeAttribute(out, "id", id, encode);
    }

    String title = pTooltip;

    // An empty tooltip leaves the title off this span, although the label below may still write
    // one.
    if(!"".equals(title))
        TagRenderer.writeAttribute(out, "title", title, encode);

    if (_style_collector.length() != 0)
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeBeginTag(out, "input");
    TagRenderer.writeAttribute(out, "type", "checkbox", encode);

    String checkboxClass = "urImgCbgCbx";
    TagRenderer.writeAttribute(out, "class", checkboxClass, encode);

    String name = pName;

    if(!"".equals(name))
        TagRenderer.writeAttribute(out, "name", name, encode);

    String id = pId;

    if(!"".equals(id))
        TagRenderer.writeAttribute(out, "id", id, encode);

    String ctValue = "C";

    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    if(pChecked)
    {
        String emptyValue = "";
        TagRenderer.writeAttribute(out, "checked", emptyValue, encode);
    }

    // Read-only boxes are also marked disabled in the markup; the st flags below keep the two
    // states apart.
    if(!pEnabled || pReadonly)
    {
    	String emptyValue = "";
        TagRenderer.writeAttribute(out, "disabled", emptyValue, encode);
    }

    final String value = pValue;

    // The value attribute is written even when it is empty.
    TagRenderer.writeAttribute(out, "value", value, encode);

    // State flags are added in the fixed order d, i, r. For example, disabled and invalid gives
    // "di", read-only alone gives "r", and a plain enabled box gets an empty st.
    StringBuffer stateFlags = new StringBuffer();

    if(!pEnabled)
      stateFlags.append("d");

    if(pInvalid)
      stateFlags.append("i");

    if(pReadonly)
      stateFlags.append("r");

    TagRenderer.writeAttribute(out, "st", stateFlags, encode);

    //write event handler

    boolean writeParameter = true;

    // A non-blank custom CHECKBOXCLICK replaces the default handler. Without a trailing semicolon
    // it is treated as a function name: "doIt" yields onclick="doIt( and the id and event
    // parameters follow. With a semicolon, as in "doIt();", the attribute is closed at once and no
    // parameters are added.
    if ( (pControl instanceof ICheckBox) && (((ICheckBox)pControl).getCHECKBOXCLICK().trim().length() != 0) )
    {
        out.write(" onclick=\"" + ((ICheckBox)pControl).getCHECKBOXCLICK().trim());

        writeParameter = ! ( ((ICheckBox)pControl).getCHECKBOXCLICK().trim().endsWith(";") );

        if ( writeParameter )
            out.write("(");
        else
            out.write("\"");
    }
    else
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.CHECKBOXCLICK);

    // Both the default handler and a custom name without a semicolon get the control id and the
    // browser event, and writeEventEnd then finishes the handler text.
    if ( writeParameter  )
    {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);

        TagRenderer.writeEventEnd(out);
    }

    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeEndTag(out, "input");

    TagRenderer.writeBeginTag(out, "label");

    String labelId = new StringBuffer().append(pId).append("-lbl").toString();

    TagRenderer.writeAttribute(out, "id", labelId, encode);

    String forId = pId;

    TagRenderer.writeAttribute(out, "for", forId, encode);

    String unselectableValue = "on";

    TagRenderer.writeAttribute(out, "unselectable", unselectableValue, encode);

    StringBuffer labelClass = new StringBuffer();
    labelClass.append("urLbl");

    // The label class depends on state: disabled gives urLblDsblBar, enabled gives urLblStdBar,
    // and enabled plus invalid gives urLblStdInvBar. Read-only does not change the class, and
    // invalid is ignored while the box is disabled.
    if(!pEnabled)
        labelClass.append("Dsbl");
    else
    {
        labelClass.append("Std");

        if(pInvalid)
            labelClass.append("Inv");
    }

    labelClass.append("Bar");

    TagRenderer.writeAttribute(out, "class", labelClass, encode);

    // The title goes only on an enabled, editable label, and it is written even when the tooltip
    // is empty.
    if(pEnabled && !pReadonly)
    {
        String tooltipValue = pTooltip;

        TagRenderer.writeAttribute(out, "title", tooltipValue, encode);
    }

    TagRenderer.writeTagRightChar(out);

    // Non-empty text is preceded by a space that separates it from the checkbox.
    if(!pText.equals(""))
        TagRenderer.writeSpace(out);

    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
    // The text is written through UrBaseRenderer together with pTextDirection.
    pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);

    TagRenderer.writeEndTag(out, "label");

    TagRenderer.writeEndTag(out, "span");
    // End of class=urImgCbgWhl (id = )
}

}
