/*
 * Renders a caption as a span containing text and an optional image. render optionally adds the
 * URC marker comments and passes all properties to renderCaptionFragment. The fragment writes the
 * span's class, id, ct, title and style attributes, then writes the image before or after the text
 * according to pImageFirst. The text is wrapped in a dir span only when its forced direction
 * differs from the system's direction. pImageSrc and pText have equals called on them, so both
 * must be non-null.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/*-
 * <p>Display element Caption.</p>
 * <p>A caption displays a text with optional tooltip and image. The text direction
 * can be controlled independently from the layout captions are displayed in.</p>
 *
 */
public class CaptionRenderer
  extends AbstractRenderer
{

  public void render(IControl element, IRenderManager manager)
  {
    ICaption pControl = (ICaption)element;

    PrintWriter out = manager.getWriter();
    String className = element.getClass().getName();
    className = className.substring(className.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print("<!--URC:" + className + "-->");
    }
    renderCaptionFragment(
      manager,
      pControl,
      pControl.getId(),
      pControl.getTooltip(),
      pControl.getText(),
      pControl.getImageSrc(),
      pControl.getImageFirst(),
      pControl.getImageWidth(),
      pControl.getImageHeight(),
      pControl.getImageAlt(),
      pControl.getIsNested(),
      pControl.getTextDirection(),
      pControl.getVisibility());
    if (markControls)
    {
      out.print("<!--/URC-->");
    }
  }

  public void renderCaptionFragment(
      IRenderManager manager,
      IControl pControl, //pControl
      String pId, //pId
      String pTooltip, //pTooltip
      String pText, //pText
      String pImageSrc, //pImageSrc
      boolean pImageFirst, //pImageFirst
      String pImageWidth,
      String pImageHeight,
      String pImageAlt, //pImageAlt
      boolean pIsNested, //pIsNested
      ForcedTextDirection pTextDirection,
      Visibility pVisibility
      )
  {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    // ,URPolicy:begin:enclosingCheck:common
    TagRenderer.writeBeginTag(out, "span");
    _style_collector = new StringBuffer();
    // Only BLANK adds a style here. For any other visibility, the style attribute is omitted
    // unless the margin rule below applies.
    if (pVisibility == Visibility.BLANK)
    {
      String visibility = "hidden";
      _style_collector.append("visibility:").append(visibility).append(";");
    }
    // ,URPolicy:end:enclosingCheck:common
    if (pImageSrc.equals("") && pText.equals(""))
    {
      String margin = "0px";
      _style_collector.append("margin:").append(margin).append(";");
    }

    // Only nested captions get a class: "urTxtStd", plus " urVct" when the system has advanced
    // alignment. A tabindex of 0 is added only when the caption is both nested and in 508 mode.
    if (pIsNested)
    {
      StringBuffer clazz = new StringBuffer();
      clazz.append("urTxtStd");
      if (pSystem.getHasAdvancedAlignment())
      {
        clazz.append(" urVct");
      }
      TagRenderer.writeAttribute(out, "class", clazz, encode);
      if (pSystem.getIs508())
      {
        String tabindex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);
      }
    }
    String id = pId;
    if (!"".equals(id))
    {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    String ct = "Caption";
    TagRenderer.writeAttribute(out, "ct", ct, encode);

    // The 508 title is the text followed by the translation of "#SAPUR_WHL2", with a blank key and
    // the tooltip as parameters. For example, text "Save" with an empty tooltip gives the title
    // "Save". In 508 mode the title is written even when both values are empty.
    if (pSystem.getIs508())
    {
      StringBuffer title = new StringBuffer();
      title.append(pText);
      if (!pTooltip.equals(""))
      {
        List paramList = new ArrayList();
        paramList.add("#SAPUR_BLANK");
        paramList.add(pTooltip);
        title.append(
            TagRenderer.translate(
                "#SAPUR_WHL2",
                paramList,
                manager.getRenderContext().getLocale()));
      }
      TagRenderer.writeAttribute(out, "title", title, encode);
    } else
    {
      String tooltip = pTooltip;
      if (!"".equals(tooltip))
      {
        TagRenderer.writeAttribute(out, "title", tooltip, encode);
      }
    }
    // ,URPolicy:begin:styleAttribute:common
    if (_style_collector.length() != 0)
    {
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    }
    // ,URPolicy:end:styleAttribute:common
    TagRenderer.writeTagRightChar(out);
    // With the image first, the output is image, space, text; otherwise it is text, space, image.
    // The space appears only when both an image and text are present.
    if (pImageFirst)
    {
      if (!pImageSrc.equals(""))
      {
        TagRenderer.writeBeginTag(out, "img");
        // This img takes its title from the tooltip and is aligned with the attribute
        // align="absmiddle". The text-first branch uses the style vertical-align:middle instead.
        TagRenderer.writeAttribute(out, "border", "0", encode);
        String src = pImageSrc;
        TagRenderer.writeAttribute(out, "src", src, encode);
        String alt = pImageAlt;
        if (!"".equals(alt))
        {
          TagRenderer.writeAttribute(out, "alt", alt, encode);
        }
        String title = pTooltip;
        if (!"".equals(title))
        {
          TagRenderer.writeAttribute(out, "title", title, encode);
        }
        String width = pImageWidth;
        if (!"".equals(width))
        {
          TagRenderer.writeAttribute(out, "width", width, encode);
        }
        String height = pImageHeight;
        if (!"".equals(height))
        {
          TagRenderer.writeAttribute(out, "height", height, encode);
        }
        String align = "absmiddle";
        TagRenderer.writeAttribute(out, "align", align, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
      }
      if (!pImageSrc.equals("") && !pText.equals(""))
      {
        TagRenderer.writeSpace(out);
      }
      // A dir span is added only when the forced direction opposes the system. For example, LTR on
      // an RTL system gives <span dir="ltr">text</span>, while LTR on an LTR system writes the
      // text as it is. Any other direction value always writes the plain text.
      if (pTextDirection == ForcedTextDirection.LTR)
      {
        if (pSystem.getIsRTL())
        {
          // ,URPolicy:begin:beginPlainTagWithComponentElement:common
          TagRenderer.writeBeginTag(out, "span");
          String dir = "ltr";
          TagRenderer.writeAttribute(out, "dir", dir, encode);
          TagRenderer.writeTagRightChar(out);
          // ,URPolicy:end:beginPlainTagWithComponentElement:common
          out.write(String.valueOf(pText));
          // ,URPolicy:begin:endPlainTagWithComponentElement:common
          TagRenderer.writeEndTag(out, "span");
          // ,URPolicy:end:endPlainTagWithComponentElement:common
        } else
        {
          out.write(String.valueOf(pText));
        }
      } else if (pTextDirection == ForcedTextDirection.RTL)
      {
        if (!pSystem.getIsRTL())
        {
          // ,URPolicy:begin:beginPlainTagWithComponentElement:common
          TagRenderer.writeBeginTag(out, "span");
          String dir = "rtl";
          TagRenderer.writeAttribute(out, "dir", dir, encode);
          TagRenderer.writeTagRightChar(out);
          // ,URPolicy:end:beginPlainTagWithComponentElement:common
          out.write(String.valueOf(pText));
          // ,URPolicy:begin:endPlainTagWithComponentElement:common
          TagRenderer.writeEndTag(out, "span");
          // ,URPolicy:end:endPlainTagWithComponentElement:common
        } else
        {
          out.write(String.valueOf(pText));
        }
      } else
      {
        out.write(String.valueOf(pText));
      }
    } else
    {
      // This is the same direction rule as in the image-first branch, applied before the image is
      // written.
      if (pTextDirection == ForcedTextDirection.LTR)
      {
        if (pSystem.getIsRTL())
        {
          // ,URPolicy:begin:beginPlainTagWithComponentElement:common
          TagRenderer.writeBeginTag(out, "span");
          String dir = "ltr";
          TagRenderer.writeAttribute(out, "dir", dir, encode);
          TagRenderer.writeTagRightChar(out);
          // ,URPolicy:end:beginPlainTagWithComponentElement:common
          out.write(String.valueOf(pText));
          // ,URPolicy:begin:endPlainTagWithComponentElement:common
          TagRenderer.writeEndTag(out, "span");
          // ,URPolicy:end:endPlainTagWithComponentElement:common
        } else
        {
          out.write(String.valueOf(pText));
        }
      } else if (pTextDirection == ForcedTextDirection.RTL)
      {
        if (!pSystem.getIsRTL())
        {
          // ,URPolicy:begin:beginPlainTagWithComponentElement:common
          TagRenderer.writeBeginTag(out, "span");
          String dir = "rtl";
          TagRenderer.writeAttribute(out, "dir", dir, encode);
          TagRenderer.writeTagRightChar(out);
          // ,URPolicy:end:beginPlainTagWithComponentElement:common
          out.write(String.valueOf(pText));
          // ,URPolicy:begin:endPlainTagWithComponentElement:common
          TagRenderer.writeEndTag(out, "span");
          // ,URPolicy:end:endPlainTagWithComponentElement:common
        } else
        {
          out.write(String.valueOf(pText));
        }
      } else
      {
        out.write(String.valueOf(pText));
      }
      if (!pImageSrc.equals("") && !pText.equals(""))
      {
        TagRenderer.writeSpace(out);
      }
      if (!pImageSrc.equals(""))
      {
        TagRenderer.writeBeginTag(out, "img");
        TagRenderer.writeAttribute(out, "border", "0", encode);
        // The collector is reset because the outer span's style has already been written from it.
        // Without the reset, the span's visibility or margin would be copied onto the img.
        _style_collector = new StringBuffer();
        String src = pImageSrc;
        TagRenderer.writeAttribute(out, "src", src, encode);
        String alt = pImageAlt;
        if (!"".equals(alt))
        {
          TagRenderer.writeAttribute(out, "alt", alt, encode);
        }
        String title = pTooltip;
        if (!"".equals(title))
        {
          TagRenderer.writeAttribute(out, "title", title, encode);
        }
        String width = pImageWidth;
        if (!"".equals(width))
        {
          TagRenderer.writeAttribute(out, "width", width, encode);
        }
        String height = pImageHeight;
        if (!"".equals(height))
        {
          TagRenderer.writeAttribute(out, "height", height, encode);
        }
        String verticalAlign = "middle";
        // The img always gets "vertical-align:middle;", so its style attribute is always written.
        _style_collector.append("vertical-align:").append(verticalAlign).append(";");
        // ,URPolicy:begin:styleAttribute:common
        if (_style_collector.length() != 0)
        {
          TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // ,URPolicy:end:styleAttribute:common
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
      }
    }
    // ,URPolicy:begin:enclosingCheck:common
    TagRenderer.writeEndTag(out, "span");
    // ,URPolicy:end:enclosingCheck:common
  }

}
