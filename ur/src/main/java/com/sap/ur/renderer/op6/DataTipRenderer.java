/*
 * Renders a data tip, a small message box tied to another control, as two nested divs with an
 * optional status icon and HTML-encoded text. render emits optional URC marker comments and
 * forwards the control's properties to renderDataTipFragment. The outer div carries the
 * positioning style and the behaviour attributes ct, id, op, af and to. The inner div is the
 * visible box and has a fixed width.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDataTip;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DataTipType;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class DataTipRenderer
    extends AbstractRenderer
{

public void render(final IControl element, final IRenderManager manager)
{
    final IDataTip pControl = (IDataTip)element;
    PrintWriter out = manager.getWriter();

    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    final boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if(markControls)
      out.print("<!--URC:" + name + "-->");
    this.renderDataTipFragment(manager, pControl, pControl.getConnectedControlId(), pControl.getText(), pControl.getType(), pControl.getAutoShowOnFocus(), pControl.getAutoShowOnFirstFocus(), pControl.getAutoHideTimeout());

    if(markControls)
      out.print("<!--/URC-->");
}

public void renderDataTipFragment(final IRenderManager manager, final IControl pControl, final String pConnectedControlId, final String pText, final DataTipType pType, final boolean pAutoShowOnFocus, final boolean pAutoShowOnFirstFocus, final int pAutoHideTimeout)
{
    final ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector;
    boolean encode;

    _style_collector = new StringBuffer();

    encode = false;

    TagRenderer.writeBeginTag(out, "div");

    _style_collector = new StringBuffer();

    String position = "absolute";

    _style_collector.append("position:").append(position).append(";");

    // In right-to-left layouts the zero offset goes on the right edge instead of the left, so the
    // tip sits at the start side either way.
    if(pSystem.getIsRTL())
    {
        String offset = "0";

        _style_collector.append("right:").append(offset).append(";");
    }
    else
    {
        String offset = "0";

        _style_collector.append("left:").append(offset).append(";");
    }


    String top = "-5000";

    _style_collector.append("top:").append(top).append(";");

    String display = "block";

    _style_collector.append("display:").append(display).append(";");

    String ctValue = "DataTip";

    TagRenderer.writeAttribute(out, "ct", ctValue, encode);

    // The id comes from the connected control's id, so input1 becomes input1-dtip. It is written
    // even when that id is empty, which gives just -dtip.
    String id = new StringBuffer().append(pConnectedControlId).append("-dtip").toString();

    TagRenderer.writeAttribute(out, "id", id, encode);

    String opValue = String.valueOf(false);

    // op is always written as the string "false".
    TagRenderer.writeAttribute(out, "op", opValue, encode);

    // autoShowOnFocus takes precedence: set alone or together with first-focus, it gives af="a".
    // First-focus alone gives "f". When neither is set, no af attribute is written.
    if(pAutoShowOnFocus && pAutoShowOnFirstFocus)
    {
        String afValue = "a";

        TagRenderer.writeAttribute(out, "af", afValue, encode);
    }else
    if(pAutoShowOnFocus)
    {
        String afValue = "a";

        TagRenderer.writeAttribute(out, "af", afValue, encode);
    } else
    if(pAutoShowOnFirstFocus)
    {
        String afValue = "f";

        TagRenderer.writeAttribute(out, "af", afValue, encode);
    }

    // The timeout is always written as a decimal string, including zero; for example, 3000 becomes
    // to="3000".
    String toValue = String.valueOf(pAutoHideTimeout);

    TagRenderer.writeAttribute(out, "to", toValue, encode);

    if (_style_collector.length() != 0)
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    TagRenderer.writeTagRightChar(out);

    // Begin of class=urDataTipStd (id = )
    TagRenderer.writeBeginTag(out, "div");

    _style_collector = new StringBuffer();

    StringBuffer dataTipClass = new StringBuffer();

    dataTipClass.append("urDataTipStd");

    TagRenderer.writeAttribute(out, "class", dataTipClass, encode);

    String widthValue = "200px";

    _style_collector.append("width:").append(widthValue).append(";");

    if (_style_collector.length() != 0)
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);

    TagRenderer.writeTagRightChar(out);

    // Plain TEXT tips get no icon span.
    if(pType != DataTipType.TEXT)
    {
        // Begin of class=urDataTipImg (id = )
        TagRenderer.writeBeginTag(out, "span");

        StringBuffer imgClass = new StringBuffer();

        imgClass.append("urDataTipImg");

        // The suffix picks the icon style, so ERROR gives urDataTipImgError. A non-TEXT type not
        // listed here keeps the bare urDataTipImg class.
        if(pType == DataTipType.ERROR)
        {
            imgClass.append("Error");
        }else if(pType == DataTipType.OK)
        {
            imgClass.append("Ok");
        }else if(pType == DataTipType.WARNING)
        {
            imgClass.append("Warning");
        }

        TagRenderer.writeAttribute(out, "class", imgClass, encode);

        TagRenderer.writeTagRightChar(out);

        // The icon image is 12 by 12 and uses the system's space gif as its source.
        TagRenderer.writeBeginTag(out, "img");

        TagRenderer.writeAttribute(out, "width", "12", encode);

        TagRenderer.writeAttribute(out, "height", "12", encode);

        String src = pSystem.getSpaceGif();

        TagRenderer.writeAttribute(out, "src", src, encode);

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeEndTag(out, "img");

        TagRenderer.writeEndTag(out, "span");
        // End of class=urDataTipImg (id = )
    }

    // Begin of class=urDataTipTxt (id = )
    TagRenderer.writeBeginTag(out, "span");

    String txtClass = "urDataTipTxt";

    TagRenderer.writeAttribute(out, "class", txtClass, encode);

    TagRenderer.writeTagRightChar(out);

    // String.valueOf turns a null text into the word null. The text is HTML-encoded, unlike the
    // attribute values, which are all written with encode false.
    out.write(TagRenderer.encodeHtml(String.valueOf(pText)));

    TagRenderer.writeEndTag(out, "span");
    // End of class=urDataTipTxt (id = )

    TagRenderer.writeEndTag(out, "div");
    // End of class=urDataTipStd (id = )

    TagRenderer.writeEndTag(out, "div");
}

}
