/*
 * Renders a button as HTML. render casts the control to IButton, optionally wraps the output in
 * URC marker comments, and passes every button property to renderButtonFragment. A disabled button
 * is written as a span with a "Dsbl" class suffix and no event handlers; an enabled button is
 * written as an anchor with onclick and onkeypress handlers. Both branches build the same style,
 * class, id, ct and title attributes on the outer tag, then open an inner padding span. That inner
 * span holds either the caption, rendered through the manager, or the text with its direction.
 * Every attribute is written before writeTagRightChar, so that order must be kept.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IButton;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ButtonDesign;
import com.sap.ur.enumerations.ButtonSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/*-
 * <p>Renderer for the Button control.</p>
 *
 */
public class ButtonRenderer
  extends AbstractRenderer
{

  public void render(IControl element, IRenderManager manager)
  {
    IButton pControl = (IButton)element;

    PrintWriter out = manager.getWriter();
    String className = element.getClass().getName();
    // Keeps only the simple class name for the marker comment, so "a.b.Button" becomes "Button". A
    // name without a dot also works, because lastIndexOf returns -1 and the substring then starts
    // at 0.
    className = className.substring(className.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print("<!--URC:" + className + "-->");
    }
    // The fragment takes plain values rather than reading the IButton, so any caller of this
    // public method can supply its own design, size, text and caption.
    renderButtonFragment(
      manager,
      pControl,
      pControl.getDesign(),
      pControl.getSize(),
      pControl.getId(),
      pControl.getWidth(),
      pControl.getTooltip(),
      pControl.getText(),
      pControl.getEnabled(),
      pControl.getHasButtonCaption(),
      pControl.getButtonCaption(),
      pControl.getTextDirection(),
      pControl.getVisibility());
    // The closing marker is tied to the same flag as the opening one, so the two marker comments
    // always appear as a pair.
    if (markControls)
    {
      out.print("<!--/URC-->");
    }
  }

  public void renderButtonFragment(
      IRenderManager manager,
      IControl pControl, //pControl
      ButtonDesign pDesign, //pDesign
      ButtonSize pSize, //pSize
      String pId, //pId
      String pWidth, //pWidth
      String pTooltip, //pTooltip
      String pText, //pText
      boolean pEnabled, //pEnabled
      boolean pHasButtonCaption, //pHasButtonCaption
      ICaption pButtonCaption,
      ForcedTextDirection pTextDirection,
      Visibility pVisibility
      )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    String label;
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    StringBuffer buttonClass;
    StringBuffer paddingClass;
    // A disabled button gets a span instead of an anchor, so it has no href and no click or key
    // handlers.
    if (!pEnabled)
    {
      // ,URPolicy:begin:enclosingCheck:common
      TagRenderer.writeBeginTag(out, "span");
      _style_collector = new StringBuffer();
      // Both branches add "white-space:nowrap;", so the style string is never empty and the style
      // attribute is always written. BLANK also adds "visibility:hidden;", which hides the button
      // but keeps its space. For example, BLANK with width "80px" gives
      // "visibility:hidden;white-space:nowrap;width:80px;".
      if (pVisibility == Visibility.BLANK)
      {
        String visibility = "hidden";
        _style_collector.append("visibility:").append(visibility).append(";");
        String white_space = "nowrap";
        _style_collector.append("white-space:").append(white_space).append(";");
      } else
      {
        String white_space = "nowrap";
        _style_collector.append("white-space:").append(white_space).append(";");
      }
      // In 508 mode, tabindex and ti are both set to "0". A tabindex of 0 keeps the disabled span
      // in the keyboard tab order.
      if (pSystem.getIs508())
      {
        String tabindex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);
        String ti = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", ti, encode);
      }
      buttonClass = new StringBuffer();
      // The class is a base name, then an optional step suffix, then "Dsbl" and " urV". For
      // example, PREVIOUS with SMALL gives "urBtnSmlPrevStepDsbl urV", and EMPHASIZED with the
      // default size gives "urBtnEmph1Dsbl urV". EMPHASIZED can never get a step suffix, because
      // the design holds only one value.
      if (pDesign == ButtonDesign.EMPHASIZED)
      {
        if (pSize == ButtonSize.SMALL)
        {
          buttonClass.append("urBtnSmlEmph");
        } else
        {
          buttonClass.append("urBtnEmph1");
        }
      } else if (pSize == ButtonSize.SMALL)
      {
        buttonClass.append("urBtnSml");
      } else
      {
        buttonClass.append("urBtnStd1");
      }
      if (pDesign == ButtonDesign.PREVIOUS)
      {
        buttonClass.append("PrevStep");
      } else if (pDesign == ButtonDesign.NEXT)
      {
        buttonClass.append("NextStep");
      }
      buttonClass.append("Dsbl");
      buttonClass.append(" urV");
      TagRenderer.writeAttribute(out, "class", buttonClass, encode);
      String id = pId;
      if (!"".equals(id))
      {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }
      String ct = "Button";
      TagRenderer.writeAttribute(out, "ct", ct, encode);

      if (pSystem.getIs508())
      {
        // The 508 title is translated from "#SAPUR_BUTTON_WHL" with four parameters in this order:
        // a button key, the text, a state key and the tooltip. The tooltip is passed even when it
        // is empty. The enabled branch differs only in the third parameter.
        StringBuffer title = new StringBuffer();
        List paramList = new ArrayList();
        paramList.add("#SAPUR_BUTTON");
        paramList.add(pText);
        paramList.add("#SAPUR_DISABLED");
        paramList.add(pTooltip);
        title.append(
            TagRenderer.translate(
                "#SAPUR_BUTTON_WHL",
                paramList,
                manager.getRenderContext().getLocale()));
        TagRenderer.writeAttribute(out, "title", title, encode);
      } else
      {
        // Outside 508 mode, the title appears only when the tooltip is non-empty.
        String tooltip = pTooltip;
        if (!"".equals(tooltip))
        {
          TagRenderer.writeAttribute(out, "title", tooltip, encode);
        }
      }
      String width = pWidth;
      if (!"".equals(width))
      {
        _style_collector.append("width:").append(width).append(";");
      }
      // ,URPolicy:end:enclosingCheck:common
      // ,URPolicy:begin:styleAttribute:common
      if (_style_collector.length() != 0)
      {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      // ,URPolicy:end:styleAttribute:common
      TagRenderer.writeTagRightChar(out);

      // start outer span
      // ,URPolicy:begin:beginRrCell:common
      TagRenderer.writeBeginTag(out, "span");
      // The padding class depends only on the design. A design other than these four leaves the
      // buffer empty, but it is still passed to writeAttribute.
      paddingClass = new StringBuffer();
      if (pDesign == ButtonDesign.EMPHASIZED)
      {
        paddingClass.append("urBtnPaddingEmph");
      } else if (pDesign == ButtonDesign.STANDARD)
      {
        paddingClass.append("urBtnPadding");
      } else if (pDesign == ButtonDesign.PREVIOUS)
      {
        paddingClass.append("urBtnPrevPadding");
      } else if (pDesign == ButtonDesign.NEXT)
      {
        paddingClass.append("urBtnNextPadding");
      }
      TagRenderer.writeAttribute(out, "class", paddingClass, encode);
      TagRenderer.writeTagRightChar(out);
      // ,URPolicy:end:beginRrCell:common
      if (pHasButtonCaption)
      {
        if (pButtonCaption != null)
        {
          manager.render(pButtonCaption);
        }
    } else
    {
      // Without a caption, the text is written through UrBaseRenderer, which also receives the
      // forced text direction.
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseTextDirTagFragment(
          manager,
        pControl,
          pTextDirection,
          pText);
      }

      // end outer span
      // ,URPolicy:begin:BegAndEndRrCell:common
      TagRenderer.writeEndTag(out, "span");
      // ,URPolicy:end:BegAndEndRrCell:common
      // end button span
      // ,URPolicy:begin:enclosingCheck:common
      TagRenderer.writeEndTag(out, "span");
    } else
    {
      // ,URPolicy:begin:enclosingCheck:common
      TagRenderer.writeBeginTag(out, "a");
      // Setting href to "javascript:void(0);" makes the anchor focusable and clickable without
      // navigating away from the page.
      TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
      _style_collector = new StringBuffer();
      if (pVisibility == Visibility.BLANK)
      {
        String visibility = "hidden";
        _style_collector.append("visibility:").append(visibility).append(";");
        String white_space = "nowrap";
        _style_collector.append("white-space:").append(white_space).append(";");
      } else
      {
        String white_space = "nowrap";
        _style_collector.append("white-space:").append(white_space).append(";");
      }
      // a custom click handler ending in ';' is written as a complete statement,
      // otherwise it is called with the standard event parameters
      boolean newCode = true;
      // The custom handler is trimmed before use. For " doIt ", this writes onclick="doIt( and
      // leaves newCode true, so the standard parameters and writeEventEnd complete the call. For
      // "doIt();", the attribute value is closed at once and no parameters are added.
      if (pControl instanceof IButton
        && ((IButton)pControl).getBUTTONCLICK().trim().length() != 0)
      {
        label = ((IButton)pControl).getBUTTONCLICK().trim();
        out.write(" onclick=\"" + label);
        newCode = !label.endsWith(";");
        if (newCode)
          out.write("(");
        else
          out.write("\"");
      } else
      {
        // Without a custom handler, the standard BUTTONCLICK event is opened and newCode stays
        // true, so the parameter block below always runs.
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.BUTTONCLICK);
      }

      if (newCode)
      {
        // The parameters are the button id followed by the event object, and writeEventEnd closes
        // the call. This block is skipped when a handler ending in ';' has already closed the
        // attribute, because writing parameters then would corrupt the markup.
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // newCode must be reset here, because the onclick decision may have left it false.
      // onkeypress then repeats the same choice on the same handler string.
      newCode = true;
      if (pControl instanceof IButton
        && ((IButton)pControl).getBUTTONCLICK().trim().length() != 0)
      {
        label = ((IButton)pControl).getBUTTONCLICK().trim();
        out.write(" onkeypress=\"" + label);
        newCode = !label.endsWith(";");
        if (newCode)
          out.write("(");
        else
          out.write("\"");
      } else
      {
        TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.BUTTONCLICK);
      }

      if (newCode)
      {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // This is the same class rule as the disabled branch but without "Dsbl". For example,
      // STANDARD with the default size gives "urBtnStd1 urV", and NEXT gives "urBtnStd1NextStep
      // urV".
      buttonClass = new StringBuffer();
      if (pDesign == ButtonDesign.EMPHASIZED)
      {
        if (pSize == ButtonSize.SMALL)
        {
          buttonClass.append("urBtnSmlEmph");
        } else
        {
          buttonClass.append("urBtnEmph1");
        }
      } else if (pSize == ButtonSize.SMALL)
      {
        buttonClass.append("urBtnSml");
      } else
      {
        buttonClass.append("urBtnStd1");
      }
      if (pDesign == ButtonDesign.PREVIOUS)
      {
        buttonClass.append("PrevStep");
      } else if (pDesign == ButtonDesign.NEXT)
      {
        buttonClass.append("NextStep");
      }
      buttonClass.append(" urV");
      TagRenderer.writeAttribute(out, "class", buttonClass, encode);
      String id = pId;
      if (!"".equals(id))
      {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }
      String ct = "Button";
      TagRenderer.writeAttribute(out, "ct", ct, encode);

      if (pSystem.getIs508())
      {
        StringBuffer title = new StringBuffer();
        List paramList = new ArrayList();
        paramList.add("#SAPUR_BUTTON");
        paramList.add(pText);
        // This is the only difference from the disabled title: the third parameter is the
        // enabled-state key.
        paramList.add("#SAPUR_BUTTON_ENABLED");
        paramList.add(pTooltip);
        title.append(
            TagRenderer.translate(
                "#SAPUR_BUTTON_WHL",
                paramList,
                manager.getRenderContext().getLocale()));
        TagRenderer.writeAttribute(out, "title", title, encode);
      } else
      {
        String tooltip = pTooltip;
        if (!"".equals(tooltip))
        {
          TagRenderer.writeAttribute(out, "title", tooltip, encode);
        }
      }
      String width = pWidth;
      if (!"".equals(width))
      {
        _style_collector.append("width:").append(width).append(";");
      }
      // ,URPolicy:end:enclosingCheck:common
      // ,URPolicy:begin:styleAttribute:common
      if (_style_collector.length() != 0)
      {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      // ,URPolicy:end:styleAttribute:common
      TagRenderer.writeTagRightChar(out);

      // start outer span
      // ,URPolicy:begin:beginRrCell:common
      TagRenderer.writeBeginTag(out, "span");
      paddingClass = new StringBuffer();
      if (pDesign == ButtonDesign.EMPHASIZED)
      {
        paddingClass.append("urBtnPaddingEmph");
      } else if (pDesign == ButtonDesign.STANDARD)
      {
        paddingClass.append("urBtnPadding");
      } else if (pDesign == ButtonDesign.PREVIOUS)
      {
        paddingClass.append("urBtnPrevPadding");
      } else if (pDesign == ButtonDesign.NEXT)
      {
        paddingClass.append("urBtnNextPadding");
      }
      // The inner span is closed after the caption or text, and the anchor is closed after that,
      // so the nesting is anchor, then padding span, then content.
      TagRenderer.writeAttribute(out, "class", paddingClass, encode);
      TagRenderer.writeTagRightChar(out);
      // ,URPolicy:end:beginRrCell:common
      if (pHasButtonCaption)
      {
        if (pButtonCaption != null)
        {
          manager.render(pButtonCaption);
        }
    } else
    {
      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
      pUrBaseRenderer.renderUrBaseTextDirTagFragment(
          manager,
        pControl,
          pTextDirection,
          pText);
      }

      // end outer span
      // ,URPolicy:begin:BegAndEndRrCell:common
      TagRenderer.writeEndTag(out, "span");
      // ,URPolicy:end:BegAndEndRrCell:common
      // end button anchor
      // ,URPolicy:begin:enclosingCheck:common
      TagRenderer.writeEndTag(out, "a");
      // ,URPolicy:end:enclosingCheck:common
    }

  }

}
