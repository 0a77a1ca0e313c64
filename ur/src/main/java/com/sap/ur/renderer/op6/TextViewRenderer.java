/*
 * Renders a text view control as HTML on the render manager's writer. render optionally brackets
 * the output with control-marking comments and hands every property of the control to
 * renderTextViewFragment. That method picks the element tag from the layout and, for a nested
 * control, wraps the element in an outer span. renderTextViewContentFragment then writes the
 * opening tag and its attributes, collects CSS declarations into a single style attribute, closes
 * the tag, writes the escaped text with optional required and label spans, and ends the element.
 * The accessibility flag (getIs508) and the right-to-left flag of the system object decide several
 * attributes.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextView;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.TextViewDesign;
import com.sap.ur.enumerations.TextViewLayout;
import com.sap.ur.enumerations.TextViewSemanticColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Stateless apart from what AbstractRenderer holds: every value comes from the control or the
 * manager on each call, so one instance can render any number of text views.
 */
public class TextViewRenderer extends AbstractRenderer
{
  @Override
public void render(final IControl element, final IRenderManager manager)
  {
    // The cast throws ClassCastException if the element is not an ITextView, so this renderer must
    // only be registered for text view controls.
    final ITextView pControl = (ITextView)element;
    final PrintWriter out = manager.getWriter();
  
    // Takes the simple class name, e.g. "a.b.TextView" gives lastIndexOf 3, plus 1 is 4, so
    // "TextView"; a name without a dot gives -1 plus 1, so the whole name is kept.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    final boolean markControls = manager.getRenderContext()
      .getIsControlMarkingEnabled();
    // The opening and closing markers bracket exactly the fragment written in between, so both
    // checks must use the same flag read once here.
    if (markControls)
    {
      out.print("<!--URC:" + name + "-->");
    }
    // Properties are passed unchecked; the content method calls equals on the text and
    // tooltip-text values, so they must not be null.
    renderTextViewFragment(manager, pControl, pControl.getId(),
      pControl.getText(), pControl.getTooltip(), pControl.getWrapping(),
      pControl.getRequired(), pControl.getDesign(),
      pControl.getSemanticColor(), pControl.getLayout(),
      pControl.getHasPopupMenu(), pControl.getIsNested(), pControl.getWidth(),
      pControl.getAlign(), pControl.getTextDirection(),
      pControl.getVisibility(), pControl.getTextForTooltip());
    if (markControls)
    {
      out.print("<!--/URC-->");
    }
  }
  
  /**
   * Maps the layout to a tag: PARAGRAPH gives p and BLOCK gives div, both honoring width and
   * alignment; any other layout gives span, which gets neither width nor text-align.
   */
  public void renderTextViewFragment(final IRenderManager manager,
    final IControl pControl, final String pId, final String pText,
    final String pTooltip, final boolean pWrapping, final boolean pRequired,
    final TextViewDesign pDesign, final TextViewSemanticColor pSemanticColor,
    final TextViewLayout pLayout, final boolean pHasPopupMenu,
    final boolean pIsNested, final String pWidth, final HorizontalAlign pAlign,
    final ForcedTextDirection pTextDirection, final Visibility pVisibility,
    final String pTextForTooltip)
  {
    final ISystem _system = manager.getSystemObject();
    final PrintWriter out = manager.getWriter();

    // The outer span supplies the standard font class; pIsNested is still passed down, where it
    // suppresses the tabindex and menu attributes so only the outer control is focusable.
    if (pIsNested)
    {
      TagRenderer.writeBeginTag(out, "span");
      TagRenderer.writeAttribute(out, "class", "urFontStd", false);
      TagRenderer.writeTagRightChar(out);

      if (pLayout == TextViewLayout.PARAGRAPH)
      {
        renderTextViewContentFragment(manager, pControl, pId, "p", pText,
          pTooltip, pWrapping, pRequired, pDesign, pSemanticColor,
          pHasPopupMenu, pIsNested, pWidth, true, pAlign, true, pTextDirection,
          pVisibility, pTextForTooltip, pLayout);
      }
      else if (pLayout == TextViewLayout.BLOCK)
      {
        renderTextViewContentFragment(manager, pControl, pId, "div", pText,
          pTooltip, pWrapping, pRequired, pDesign, pSemanticColor,
          pHasPopupMenu, pIsNested, pWidth, true, pAlign, true, pTextDirection,
          pVisibility, pTextForTooltip, pLayout);
      }
      else
      {
        // Inline content passes false for both pHasWidth and pHasAlign, so a width or alignment
        // set on the control has no effect for this layout.
        renderTextViewContentFragment(manager, pControl, pId, "span", pText,
          pTooltip, pWrapping, pRequired, pDesign, pSemanticColor,
          pHasPopupMenu, pIsNested, pWidth, false, pAlign, false,
          pTextDirection, pVisibility, pTextForTooltip, pLayout);
      }

      TagRenderer.writeEndTag(out, "span");
    }
    else if (pLayout == TextViewLayout.PARAGRAPH)
    {
      renderTextViewContentFragment(manager, pControl, pId, "p", pText,
        pTooltip, pWrapping, pRequired, pDesign, pSemanticColor,
        pHasPopupMenu, pIsNested, pWidth, true, pAlign, true, pTextDirection,
        pVisibility, pTextForTooltip, pLayout);
    }
    else if (pLayout == TextViewLayout.BLOCK)
    {
      renderTextViewContentFragment(manager, pControl, pId, "div", pText,
        pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu,
        pIsNested, pWidth, true, pAlign, true, pTextDirection, pVisibility,
        pTextForTooltip, pLayout);
    }
    else
    {
      renderTextViewContentFragment(manager, pControl, pId, "span", pText,
        pTooltip, pWrapping, pRequired, pDesign, pSemanticColor, pHasPopupMenu,
        pIsNested, pWidth, false, pAlign, false, pTextDirection, pVisibility,
        pTextForTooltip, pLayout);
    }
  }

  /**
   * Attributes are written straight to the output as each case is decided, while CSS declarations
   * go into a buffer that becomes one style attribute just before the tag is closed; any new
   * attribute must therefore be written before writeTagRightChar. Empty text skips alignment,
   * tooltip, semantic, class and dir handling entirely.
   */
  public void renderTextViewContentFragment(final IRenderManager manager,
    final IControl pControl, final String pId, final String pTag,
    final String pText, final String pTooltip, final boolean pWrapping,
    final boolean pRequired, final TextViewDesign pDesign,
    final TextViewSemanticColor pSemanticColor, final boolean pHasPopupMenu,
    final boolean pIsNested, final String pWidth, final boolean pHasWidth,
    final HorizontalAlign pAlign, final boolean pHasAlign,
    final ForcedTextDirection pTextDirection, final Visibility pVisibility,
    final String pTextForTooltip, final TextViewLayout pLayout)
  {
    final ISystem pSystem = manager.getSystemObject();
    final PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();

    TagRenderer.writeBeginTag(out, pTag);

    _style_collector = new StringBuffer();
    // visibility:hidden hides the text but keeps its layout space, unlike removing the element.
    if (pVisibility == Visibility.BLANK)
    {
      String visibility = "hidden";
      _style_collector.append("visibility:").append(visibility).append(";");
    }

    // Tabindex 0 puts the element in the natural tab order in accessibility mode; empty text and
    // nested controls are left unfocusable.
    if (pSystem.getIs508() && !pText.equals("") && !pIsNested)
    {
      String tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, false);
      String tiValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", tiValue, false);
    }

    // Width is only used when the caller allows it and the value is non-empty, e.g. "100px" adds
    // "width:100px;".
    if (pHasWidth)
    {
      String width = pWidth;
      if (!"".equals(width))
      {
        _style_collector.append("width:").append(width).append(";");
      }
    }

    // An empty id means no id attribute at all rather than an empty one.
    String id = pId;
    if (!"".equals(id))
    {
      TagRenderer.writeAttribute(out, "id", id, false);
    }

    String controlType = "TV";
    TagRenderer.writeAttribute(out, "ct", controlType, false);

    // Empty text only gets a zero margin; note that no class attribute is written in this case,
    // which the required marker below compensates for.
    if (pText.equals(""))
    {
      String margin = "0px";
      _style_collector.append("margin:").append(margin).append(";");
    }
    else
    {
      // Alignment depends on system and text direction: ENDOFLINE gives right in LTR and left in
      // RTL; RIGHT gives right in LTR, but in RTL only when the text is forced LTR; CENTER is
      // always centered; FORCEDLEFT gives left only in RTL or with RTL text; any other value
      // aligns by forced direction, LTR right and RTL left, and adds nothing without one.
      if (pHasAlign)
      {
        if (pAlign == HorizontalAlign.ENDOFLINE)
        {
          if (pSystem.getIsRTL())
          {
            String textAlign = "left";
            _style_collector.append("text-align:").append(textAlign).append(
              ";");
          }
          else
          {
            String textAlign = "right";
            _style_collector.append("text-align:").append(textAlign).append(
              ";");
          }
        }
        else if (pAlign == HorizontalAlign.RIGHT)
        {
          if (pSystem.getIsRTL())
          {
            if (pTextDirection == ForcedTextDirection.LTR)
            {
              String textAlign = "right";
              _style_collector.append("text-align:").append(textAlign).append(
                ";");
            }
          }
          else
          {
            String textAlign = "right";
            _style_collector.append("text-align:").append(textAlign).append(
              ";");
          }
        }
        else if (pAlign == HorizontalAlign.CENTER)
        {
          String textAlign = "center";
          _style_collector.append("text-align:").append(textAlign).append(";");
        }
        else if (pAlign == HorizontalAlign.FORCEDLEFT)
        {
          if (pSystem.getIsRTL())
          {
            String textAlign = "left";
            _style_collector.append("text-align:").append(textAlign).append(
              ";");
          }
          else if (pTextDirection == ForcedTextDirection.RTL)
          {
            String textAlign = "left";
            _style_collector.append("text-align:").append(textAlign).append(
              ";");
          }
        }
        else
        {
          if (pTextDirection == ForcedTextDirection.LTR)
          {
            String textAlign = "right";
            _style_collector.append("text-align:").append(textAlign).append(
              ";");
          }
          else if (pTextDirection == ForcedTextDirection.RTL)
          {
            String textAlign = "left";
            _style_collector.append("text-align:").append(textAlign).append(
              ";");
          }
        }
      }
      if (pHasPopupMenu && pSystem.getIs508() && !pText.equals("")
        && !pIsNested)
      {
        String menuValue = String.valueOf(true);
        TagRenderer.writeAttribute(out, "mnu", menuValue, false);
      }

      // The dedicated tooltip text takes precedence over the plain tooltip; whichever is chosen is
      // written as title and, in accessibility mode, also as tt.
      if (!pTextForTooltip.equals(""))
      {
        String title = pTextForTooltip;
        if (!"".equals(title))
        {
          TagRenderer.writeAttribute(out, "title", title, false);
        }

        if (pSystem.getIs508())
        {
          String tooltipValue = pTextForTooltip;
          if (!"".equals(tooltipValue))
          {
            TagRenderer.writeAttribute(out, "tt", tooltipValue, false);
          }
        }
      }
      else
      {
        String title = pTooltip;
        if (!"".equals(title))
        {
          TagRenderer.writeAttribute(out, "title", title, false);
        }

        if (pSystem.getIs508())
        {
          String tooltipValue = pTooltip;
          if (!"".equals(tooltipValue))
          {
            TagRenderer.writeAttribute(out, "tt", tooltipValue, false);
          }
        }
      }

      // Builds a short code from a design part followed by a color part, e.g. HEADER2 with
      // NEGATIVE gives "2n"; STANDARD with DIMINISHED leaves the buffer empty, and the attribute
      // is still written with it.
      if (pSystem.getIs508())
      {
        StringBuffer semanticValue = new StringBuffer();
        if (pDesign == TextViewDesign.EMPHASIZED)
        {
          semanticValue.append("e");
        }
        else if (pDesign == TextViewDesign.HEADER1)
        {
          semanticValue.append(1);

        }
        else if (pDesign == TextViewDesign.HEADER2)
        {
          semanticValue.append(2);
        }
        else if (pDesign == TextViewDesign.HEADER3)
        {
          semanticValue.append(3);
        }
        else if (pDesign == TextViewDesign.HEADER4)
        {
          semanticValue.append(4);
        }

        if (pSemanticColor == TextViewSemanticColor.POSITIVE)
        {
          semanticValue.append("p");
        }
        else if (pSemanticColor == TextViewSemanticColor.NEGATIVE)
        {
          semanticValue.append("n");
        }
        else if (pSemanticColor == TextViewSemanticColor.CRITICAL)
        {
          semanticValue.append("c");
        }
        else if (pSemanticColor == TextViewSemanticColor.MARKED1)
        {
          semanticValue.append("s");
        }
        else if (pSemanticColor == TextViewSemanticColor.MARKED2)
        {
          semanticValue.append("s");
        }
        TagRenderer.writeAttribute(out, "s", semanticValue, false);
      }
      // Without wrapping the text stays on one line.
      if (!pWrapping)
      {
        String whiteSpace = "nowrap";
        _style_collector.append("white-space:").append(whiteSpace).append(";");
      }

      // The class is the design suffix plus an optional color class, e.g. HEADER1 with POSITIVE
      // gives "urTxtH1 urTxtPos"; designs not listed fall back to "urTxtStd".
      StringBuffer cssClass = new StringBuffer();
      cssClass.append("urTxt");
      if (pDesign == TextViewDesign.STANDARD)
      {
        cssClass.append("Std");
      }
      else if (pDesign == TextViewDesign.EMPHASIZED)
      {
        cssClass.append("Emph");
      }
      else if (pDesign == TextViewDesign.HEADER1)
      {
        cssClass.append("H1");
      }
      else if (pDesign == TextViewDesign.HEADER2)
      {
        cssClass.append("H2");
      }
      else if (pDesign == TextViewDesign.HEADER3)
      {
        cssClass.append("H3");
      }
      else if (pDesign == TextViewDesign.HEADER4)
      {
        cssClass.append("H4");
      }
      else if (pDesign == TextViewDesign.LEGEND)
      {
        cssClass.append("Leg");
      }
      else if (pDesign == TextViewDesign.REFERENCE)
      {
        cssClass.append("Ref");
      }
      else if (pDesign == TextViewDesign.LABEL)
      {
        cssClass.append("Lbl");
      }
      else if (pDesign == TextViewDesign.LABEL_SMALL)
      {
        cssClass.append("LblSml");
      }
      else if (pDesign == TextViewDesign.MONOSPACE)
      {
        cssClass.append("Mono");
      }
      else
      {
        cssClass.append("Std");
      }
      if (pSemanticColor == TextViewSemanticColor.DIMINISHED)
      {
        cssClass.append(" urTxtDim");
      }
      else if (pSemanticColor == TextViewSemanticColor.POSITIVE)
      {
        cssClass.append(" urTxtPos");
      }
      else if (pSemanticColor == TextViewSemanticColor.CRITICAL)
      {
        cssClass.append(" urTxtCrit");
      }
      else if (pSemanticColor == TextViewSemanticColor.NEGATIVE)
      {
        cssClass.append(" urTxtNeg");
      }
      else if (pSemanticColor == TextViewSemanticColor.MARKED1)
      {
        cssClass.append(" urTxtM1");
      }
      else if (pSemanticColor == TextViewSemanticColor.MARKED2)
      {
        cssClass.append(" urTxtM2");
      }
      TagRenderer.writeAttribute(out, "class", cssClass, false);

      // A dir attribute is only needed when the forced text direction differs from the system
      // direction; matching directions or no forced direction write none.
      if (pTextDirection == ForcedTextDirection.LTR)
      {
        if (pSystem.getIsRTL())
        {
          final String dir = "ltr";
          TagRenderer.writeAttribute(out, "dir", dir, false);
        }
      }
      else if (pTextDirection == ForcedTextDirection.RTL
        && !pSystem.getIsRTL())
      {
        final String dir = "rtl";
        TagRenderer.writeAttribute(out, "dir", dir, false);

      }
    }

    // Skipping an empty buffer avoids an empty style attribute, e.g. blank visibility with empty
    // text gives "visibility:hidden;margin:0px;".
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(),
        false);
    }
    TagRenderer.writeTagRightChar(out);

    if (!pText.equals(""))
    {
      // Text is escaped so characters like < or & in the content cannot open tags or entities in
      // the output.
      out.write(escapeText(pText));
      // The required asterisk follows the text in its own span, preceded by a space.
      if (pRequired)
        {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtReq", false);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        out.write(String.valueOf("*"));
        TagRenderer.writeEndTag(out, "span");
      }

      // Label designs get a trailing span holding only a space.
      if ((pDesign == TextViewDesign.LABEL)
        || (pDesign == TextViewDesign.LABEL_SMALL))
      {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtLbl", false);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        TagRenderer.writeEndTag(out, "span");
      }
    }
    else
    {
      // With no text the element itself has no class, so the asterisk is wrapped in an extra
      // urTxtStd span to keep the standard text style.
      if (pRequired)
      {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtStd", false);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtReq", false);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        out.write(String.valueOf("*"));
        TagRenderer.writeEndTag(out, "span");
        TagRenderer.writeEndTag(out, "span");
      }
      if ((pDesign == TextViewDesign.LABEL)
        || (pDesign == TextViewDesign.LABEL_SMALL))
      {
        TagRenderer.writeBeginTag(out, "span");
        TagRenderer.writeAttribute(out, "class", "urTxtLbl", false);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeSpace(out);
        TagRenderer.writeEndTag(out, "span");
      }
    }

    // Closes the same tag chosen by the caller, matching the writeBeginTag at the start.
    TagRenderer.writeEndTag(out, pTag);
  }

  /**
   * Escapes the five HTML-special characters, so for example "a<b" becomes "a&lt;b". Every other
   * character is copied unchanged.
   */
  private static String escapeText(final String text)
  {
    // The capacity equals the input length, which fits text without special characters; each
    // escaped character grows the buffer beyond it.
    final StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      final char c = text.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
