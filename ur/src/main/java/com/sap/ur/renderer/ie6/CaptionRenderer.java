/*
 * Renders a caption as a span that holds an optional image and optional text. render copies all
 * properties from the ICaption, can bracket the output with URC marker comments, and calls
 * renderCaptionFragment. That method writes the span attributes: a class only for nested captions,
 * a combined title in 508 mode, and a style for hidden or empty captions. It then writes image and
 * text in the order set by pImageFirst, separating them with a space only when both exist, and
 * wraps the text in a dir span when a forced direction differs from the page direction.
 */
package com.sap.ur.renderer.ie6;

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

/**
 * Concrete renderer implementation for captions
 * 
 */
public class CaptionRenderer extends AbstractRenderer
{

  public CaptionRenderer()
  {

  }

  // Render method of caption

  public void render(
    IControl element,
    IRenderManager manager)
  {

    ICaption pControl = (ICaption) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    // Marker comments are written only when control marking is enabled, and the same flag guards
    // the closing marker.
    boolean markControls
      = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print(new StringBuffer("<!--URC:").append(name).append("-->")
        .toString());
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

  } // End of the render method

  /** Renderer method which does the actual client code
   *  generation for caption
   * 
   */
  public void renderCaptionFragment(
    IRenderManager manager,
    IControl pControl,
    String pId,
    String pTooltip,
    String pText,
    String pImageSrc,
    boolean pImageFirst,
    String pImageWidth,
    String pImageHeight,
    String pImageAlt,
    boolean pIsNested,
    ForcedTextDirection pTextDirection,
    Visibility pVisibility)
  {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;

    /** <span> tag
           *
           */

    TagRenderer.writeBeginTag(out, "span");

    /* subfragment style  */

    _style_collector = new StringBuffer();

    // conditional style attribute visibility
    if (pVisibility == Visibility.BLANK)
    {

      String visibility = "hidden";
      _style_collector
        .append("visibility").append(":").append(visibility).append
        (";");
    }

    // conditional style attribute margin
    String image_src = pImageSrc;
    // pImageSrc and pText must not be null, since equals is called on both here and again when the
    // image and text are placed.
    String text = pText;

    // A caption with neither image nor text gets margin:0px, e.g. both empty plus BLANK visibility
    // gives visibility:hidden;margin:0px;.
    if (image_src.equals("") && text.equals(""))
    {

      String margin = "0px";
      _style_collector.append("margin").append(":").append(margin)
        .append(";");
    }

    // class attribute
    if (pIsNested)
    {

      // Only nested captions get a class: urTxtStd, plus urVct after a space with advanced
      // alignment, and tabindex 0 in 508 mode. A top-level caption writes neither.
      StringBuffer classes = new StringBuffer();

      classes.append("urTxtStd");
      if (pSystem.getHasAdvancedAlignment())
      {
        classes.append(" ").append("urVct");
      }

      TagRenderer.writeAttribute(out, "class", classes, encode);

      if (pSystem.getIs508())
      {
        /* attribute tabindex */
        String tabindex = String.valueOf(0);

        TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

      }
    } // pIsNested

    // attribute id
    String id = pId;
    if (!("".equals(id)))
    {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    // attribute ct
    String ct = "Caption";
    TagRenderer.writeAttribute(out, "ct", ct, encode);

    // attribute title
    if (pSystem.getIs508())
    {

      // In 508 mode the title starts with the raw text. When a tooltip exists, the translated
      // #SAPUR_WHL2 pattern with #SAPUR_BLANK and the tooltip is appended; otherwise the title is
      // just the text, and it is written even when that is empty.
      StringBuffer titleBuffer = new StringBuffer();

      titleBuffer.append(pText);

      if (!pTooltip.equals(""))
      {

        List paramList = new ArrayList();
        paramList.add("#SAPUR_BLANK");
        paramList.add(pTooltip);
        titleBuffer.append(TagRenderer.translate(
          "#SAPUR_WHL2", paramList,
            manager.getRenderContext().getLocale()));
      }

      TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
    } else
    {
      String title = pTooltip;
      if (!("".equals(title)))
      {
        TagRenderer.writeAttribute(out, "title", title, encode);
      }

    }

    // style attribute
    if (_style_collector.length() != 0)
    {
      // The style is written only if visibility or margin added to it, so a visible caption with
      // content has no style attribute at all.
      TagRenderer.writeAttribute(
        out,
        "style",
        _style_collector.toString(),
        encode);
    }

    TagRenderer.writeTagRightChar(out);

    // conditional logic if ImageFirst = true
    if (pImageFirst)
    {

      /* Add UrCaptionImage fragment */

      if (!image_src.equals(""))
      {

        // The image-first layout uses the align attribute absmiddle, whereas the text-first image
        // below uses an inline vertical-align:middle style.
        TagRenderer.writeBeginTag(out, "img");
        // attribute border
        String border = "0";
        TagRenderer.writeAttribute(out, "border", border, encode);

        //attribute src
        String src = image_src;
        TagRenderer.writeAttribute(out, "src", src, encode);

        /* Conditional script if alt and title should be generated */

        // attribute alt
        String alt = pImageAlt;
        // alt, title, width and height are each written only when non-empty, and the image's title
        // repeats the tooltip.
        if (!("".equals(alt)))
        {
          TagRenderer.writeAttribute(out, "alt", alt, encode);
        }

        // attribute title
        String title = pTooltip;
        if (!("".equals(title)))
        {
          TagRenderer.writeAttribute(out, "title", title, encode);
        }

        // attribute width
        String width = pImageWidth;
        if (!("".equals(width)))
        {
          TagRenderer.writeAttribute(out, "width", width, encode);
        }

        //attribute height
        String height = pImageHeight;
        if (!("".equals(height)))
        {
          TagRenderer.writeAttribute(out, "height", height, encode);
        }

        //attribute align
        String align = "absmiddle";
        TagRenderer.writeAttribute(out, "align", align, encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

      } // pImageSrc

      // space if both Image and Text are present

      if (!image_src.equals("") && !text.equals(""))
      {
        // A single space separates image and text only when both are present, so a caption with
        // only an image or only text has no extra space.
        TagRenderer.writeSpace(out);
      }

      // A dir span is needed only when the forced direction differs from the page: LTR text on an
      // RTL page gets dir=ltr, and RTL text on an LTR page gets dir=rtl. A matching or unforced
      // direction writes the text directly.
      if (pTextDirection == ForcedTextDirection.LTR)
      {

        if (pSystem.getIsRTL())
        {

          /* <span> */
          TagRenderer.writeBeginTag(out, "span");
          //attribute dir
          String dir = "ltr";
          TagRenderer.writeAttribute(out, "dir", dir, encode);
          TagRenderer.writeTagRightChar(out);
          out.write(String.valueOf(pText));
          TagRenderer.writeEndTag(out, "span");

        } else
        {

          /*  Begin Text*/
          out.write(String.valueOf(pText));
        }
      } else
        if (pTextDirection == ForcedTextDirection.RTL)
        {

          if (!pSystem.getIsRTL())
          {

            /* <span> */
            TagRenderer.writeBeginTag(out, "span");
            //attribute dir
            String dir = "rtl";
            TagRenderer.writeAttribute(out, "dir", dir, encode);
            TagRenderer.writeTagRightChar(out);
            out.write(String.valueOf(pText));
            TagRenderer.writeEndTag(out, "span");

          } else
          {

            /*  Begin Text */
            out.write(String.valueOf(pText));
          }
        } else
        {
          /*  Begin Text*/
          out.write(String.valueOf(pText));
        } // final ELSE
      // end_if_RTL

    } else
    { // text first

      // conditional logic if AdjustLayout = RTL and textdirection is
      // LTR /RTL
      if (pTextDirection == ForcedTextDirection.LTR)
      {

        // Text-first output applies the same direction rules before the image, so only the visual
        // order changes.
        if (pSystem.getIsRTL())
        {

          /* <span> */
          TagRenderer.writeBeginTag(out, "span");
          //attribute dir
          String dir = "ltr";
          TagRenderer.writeAttribute(out, "dir", dir, encode);
          TagRenderer.writeTagRightChar(out);
          out.write(String.valueOf(pText));
          TagRenderer.writeEndTag(out, "span");

        } else
        {

          /*  Begin Text*/
          out.write(String.valueOf(pText));
        }
      } else
        if (pTextDirection == ForcedTextDirection.RTL)
        {

          if (!pSystem.getIsRTL())
          {

            /* <span> */
            TagRenderer.writeBeginTag(out, "span");
            //attribute dir
            String dir = "rtl";
            TagRenderer.writeAttribute(out, "dir", dir, encode);
            TagRenderer.writeTagRightChar(out);
            out.write(String.valueOf(pText));
            TagRenderer.writeEndTag(out, "span");

          } else
          {

            /*  Begin Text */
            out.write(String.valueOf(pText));
          }
        } else
        {
          /*  Begin Text*/
          out.write(String.valueOf(pText));
        } // final ELSE
      // end_if_RTL
      // space if both Image and Text are present

      if (!image_src.equals("") && !text.equals(""))
      {
        TagRenderer.writeSpace(out);
      }

      /* Add UrCaptionImage fragment */

      if (!image_src.equals(""))
      {

        TagRenderer.writeBeginTag(out, "img");

        //attribute border
        String border = "0";
        TagRenderer.writeAttribute(out, "border", border, encode);

        // style attribute vertical-align
        _style_collector = new StringBuffer();

        //attribute src
        String src = image_src;
        TagRenderer.writeAttribute(out, "src", src, encode);

        /* Conditional script if alt and title should be generated */

        // attribute alt
        String alt = pImageAlt;
        if (!("".equals(alt)))
        {
          TagRenderer.writeAttribute(out, "alt", alt, encode);
        }

        // attribute title
        String title = pTooltip;
        if (!("".equals(title)))
        {
          TagRenderer.writeAttribute(out, "title", title, encode);
        }

        // attribute width
        String width = pImageWidth;
        if (!("".equals(width)))
        {
          TagRenderer.writeAttribute(out, "width", width, encode);
        }

        //attribute height
        String height = pImageHeight;
        if (!("".equals(height)))
        {
          TagRenderer.writeAttribute(out, "height", height, encode);
        }

        //attribute style
        String vertical_align = "middle";
        _style_collector.append("vertical-align").append(":").append
          (vertical_align).append(";");
        // vertical-align was just appended, so this check always passes and the img always carries
        // style vertical-align:middle;.
        if (_style_collector.length() != 0)
        {
          TagRenderer.writeAttribute(
            out,
            "style",
            _style_collector.toString(),
            encode);
        }

        TagRenderer.writeTagRightChar(out);
        // end of the img tag
        TagRenderer.writeEndTag(out, "img");

      } // pImageSrc

    } // else text first

    // end_of_span
    TagRenderer.writeEndTag(out, "span");

  } // end_of_method

} // end_of_class
