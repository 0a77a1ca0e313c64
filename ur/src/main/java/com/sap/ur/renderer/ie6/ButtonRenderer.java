/*
 * Renders a button control as HTML: an enabled button becomes an <a> element with click and
 * keypress handlers, and a disabled one becomes a <span> whose class carries a Dsbl suffix. render
 * reads every property from the IButton, can wrap the output in URC marker comments, and passes
 * the values to renderButtonFragment, which can also be called directly with explicit values. Both
 * branches build the class from design and size and collect inline style into one buffer that is
 * written as a single style attribute. They then hand the inner content either to the render
 * manager for a caption control or to UrBaseRenderer for plain text.
 */
package com.sap.ur.renderer.ie6;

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

/**
 * Concrete renderer implementation for buttons
 * 
 */
public class ButtonRenderer extends AbstractRenderer
{

  public ButtonRenderer()
  {

  }

  public void render(
    IControl element,
    IRenderManager manager)
  {

    // The cast assumes only IButton instances reach this renderer; any other control throws
    // ClassCastException before anything is written.
    IButton pControl = (IButton) element;
    PrintWriter out = manager.getWriter();

    // Strips the package prefix so the marker carries only the simple class name, e.g. a.b.Foo
    // gives Foo; for a class with no dot lastIndexOf returns -1, the substring starts at 0 and the
    // whole name is kept.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // The opening <!--URC:name--> and closing <!--/URC--> comments are guarded by the same flag,
    // so they are always written as a matching pair or not at all.
    boolean markControls
      = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls)
    {
      out.print(new StringBuffer("<!--URC:").append(name).append("-->")
        .toString());
    }

    //launch the render method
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

    if (markControls)
    {
      out.print("<!--/URC-->");
    }

  } // End of the 'render' method

  /** Renderer method which does the actual client code
   *  generation for Button
   * 
   */
  public void renderButtonFragment(
          IRenderManager manager,
          IControl pControl,
          ButtonDesign pDesign,
          ButtonSize pSize,
          String pId,
          String pWidth,
          String pTooltip,
          String pText,
          boolean pEnabled,
          boolean pHasButtonCaption,
          ICaption pButtonCaption,
          ForcedTextDirection pTextDirection,
          Visibility pVisibility)
  {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    // Enabled buttons are written as an anchor with event handlers; the else branch writes a span
    // that uses the same class, id, title and style logic plus the Dsbl suffix and no handlers.
    if (pEnabled)
    {

      /** <a> tag
       *
       */

      TagRenderer.writeBeginTag(out, "a");

      // attribute href
      String href = "javascript:void(0);";
      // The href runs no script; the button's behaviour comes from the onclick and onkeypress
      // handlers written next.
      TagRenderer.writeAttribute(out, "href", href, encode);

      /* subfragment style
       */

      _style_collector = new StringBuffer();

      // conditional style attribute visibility
      if (pVisibility == Visibility.BLANK)
      {

        String visibility = "hidden";
        // Visibility.BLANK hides the button while keeping its space. Style pieces are only
        // collected here and are written together as one style attribute after class, id and
        // title.
        _style_collector.append("visibility").append(":").append
          (visibility).append(";");
      }

      // regular style attribute white-space
      String white_space = "nowrap";
      _style_collector.append("white-space").append(":").append
        (white_space).append(";");

      // event onclick; a custom BUTTONCLICK handler replaces the default event
      boolean flag = true;

      // A non-blank BUTTONCLICK value replaces the framework event. Text without a trailing
      // semicolon is treated as a function name: an opening parenthesis is written and flag stays
      // true, so the id and event parameters and the event end follow as its arguments. Text
      // ending in ';' is taken as a complete statement, so the attribute quote is closed and flag
      // becomes false. getBUTTONCLICK must not return null because trim is called on it.
      if ((pControl instanceof IButton)
        && (((IButton)pControl).getBUTTONCLICK().trim().length() != 0))
      {
        out.write(new StringBuffer().append(" onclick=\"").append(((IButton)pControl).getBUTTONCLICK().trim()).toString());
        flag = !((IButton)pControl).getBUTTONCLICK().trim().endsWith(";");
        if (flag)
         {
          out.write("(");
         } else
         {
          out.write("\"");
         }
      } else
      {
        // Without a custom handler the standard BUTTONCLICK client event is opened and flag stays
        // true, so the shared parameter block below completes it.
        TagRenderer.writeEventBegin(
          out,
          "onclick",
          ClientEvent.BUTTONCLICK);
      }
      // This block is shared by the default case and the function-name case: it passes the button
      // id and the browser event, then closes the handler.
      if (flag)
      {
        TagRenderer.writeEventParameter(
          out,
          pId,
          "",
          true);
        TagRenderer.writeEventParameter(
          out,
          "event",
          false);
        TagRenderer.writeEventEnd(out);
      }

      // event onkeypress
      boolean flag1 = true;
      // onkeypress repeats the onclick logic with its own flag, so keyboard activation calls the
      // same handler with the same arguments.
      if ((pControl instanceof IButton)
        && (((IButton)pControl).getBUTTONCLICK().trim().length() != 0))
      {
        out.write(new StringBuffer().append(" onkeypress=\"").append(((IButton)pControl).getBUTTONCLICK().trim()).toString());
        flag1 = !((IButton)pControl).getBUTTONCLICK().trim().endsWith(";");
        if (flag1)
         {
          out.write("(");
         } else
         {
          out.write("\"");
         }
      } else
      {
        TagRenderer.writeEventBegin(
          out,
          "onkeypress",
          ClientEvent.BUTTONCLICK);
      }
      if (flag1)
      {
        TagRenderer.writeEventParameter(
          out,
          pId,
          "",
          true);
        TagRenderer.writeEventParameter(
          out,
          "event",
          false);
        TagRenderer.writeEventEnd(out);
      }
      // class attribute
      StringBuffer classes = new StringBuffer();

      // class attribute
      if (pDesign == ButtonDesign.EMPHASIZED)
      {

        if (pSize == ButtonSize.SMALL)
        {

          classes.append("urBtnSmlEmph");
        } else
        {
          classes.append("urBtnEmph");
        }
      } else
      {

        if (pSize == ButtonSize.SMALL)
        {

          classes.append("urBtnSml");
        } else
        {
          classes.append("urBtnStd");
        }
      }
      // The class is one concatenated token made of a size/emphasis base and a step suffix, e.g. a
      // small NEXT button gives urBtnSmlNextStep and an emphasized standard PREVIOUS button gives
      // urBtnEmphPrevStep; other designs add no suffix.
      if (pDesign == ButtonDesign.PREVIOUS)
      {
        classes.append("PrevStep");
      } else
        if (pDesign == ButtonDesign.NEXT)
        {
          classes.append("NextStep");
        } // pDesign == ButtonDesign.NEXT
      // end_of_if_design_statement

      if (pSystem.getHasAdvancedAlignment())
      {
        // Advanced alignment adds urV as a second, separate class after a space, e.g. urBtnStd
        // urV.
        classes.append(" ").append("urV");
      }

      TagRenderer.writeAttribute(out, "class", classes, encode);

      // attribute id
      String id = pId;
      // An empty id is left out rather than written as an empty attribute; the same empty-string
      // check applies to tt, title and width.
      if (!("".equals(id)))
      {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }
      // attribute ct
      String ct = "Button";
      // ct is always Button, in both the enabled and the disabled branch.
      TagRenderer.writeAttribute(out, "ct", ct, encode);

      // attribute tt
      String tt = pTooltip;
      if (!("".equals(tt)))
      {
        TagRenderer.writeAttribute(out, "tt", tt, encode);
      }

      // attribute title
      if (pSystem.getIs508())
      {

        // In 508 mode the title is translated text rather than the raw tooltip. The WHL4 pattern
        // receives text, #SAPUR_BUTTON, tooltip and #SAPUR_BUTTON_ENABLED in that order, and WHL3
        // receives the same list without the tooltip. pTooltip must not be null here because
        // equals is called on it.
        StringBuffer titleBuffer = new StringBuffer();

        if (!pTooltip.equals(""))
        {

          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_BUTTON");
          paramList.add(pTooltip);
          paramList.add("#SAPUR_BUTTON_ENABLED");
          titleBuffer.append(TagRenderer.translate(
            "#SAPUR_BUTTON_WHL4", paramList,
              manager.getRenderContext().getLocale()));
        } else
        {
          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_BUTTON");
          paramList.add("#SAPUR_BUTTON_ENABLED");
          titleBuffer.append(TagRenderer.translate(
            "#SAPUR_BUTTON_WHL3", paramList,
              manager.getRenderContext().getLocale()));
        }

        TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
      } else
      {
        // Outside 508 mode the title repeats the tooltip and is omitted when the tooltip is empty.
        String title = pTooltip;
        if (!("".equals(title)))
        {
          TagRenderer.writeAttribute(out, "title", title, encode);
        }

      }

      // conditional style attribute width
      String width = pWidth;
      if (!("".equals(width)))
      {
        _style_collector.append("width").append(":").append(width)
          .append(";");
      }

      //  style attribute
      if (_style_collector.length() != 0)
      {
        // white-space:nowrap is always appended, so the buffer is never empty here. For example,
        // BLANK visibility with width 100px gives
        // visibility:hidden;white-space:nowrap;width:100px;.
        TagRenderer.writeAttribute(
          out,
          "style",
          _style_collector.toString(),
          encode);
      }

      // This closes the opening tag, so every attribute must be written before this call and all
      // content after it.
      TagRenderer.writeTagRightChar(out);

      // With a caption flag set, the caption control is rendered through the manager and pText is
      // not used; a null caption leaves the anchor empty. Otherwise the text goes to
      // UrBaseRenderer together with the forced text direction.
      if (pHasButtonCaption)
      {
        // render the caption, if any
        if (pButtonCaption != null)
        {
          manager.render(pButtonCaption);
        }
      } else
      {
        /* Add UrTextDirTag fragment
                */

        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseTextDirTagFragment(
          manager,
          pControl,
          pTextDirection,
          pText);
      }

      // </a>
      TagRenderer.writeEndTag(out, "a");

    } // pEnabled

    else
    {
      /** <span> tag for disabled buttons
      *
      */

      TagRenderer.writeBeginTag(out, "span");

      /* subfragment style
               */

      _style_collector = new StringBuffer();
      // conditional style attribute visibility
      if (pVisibility == Visibility.BLANK)
      {

        String visibility = "hidden";
        _style_collector.append("visibility").append(":").append
          (visibility).append(";");
      }

      // regular style attribute white-space
      String white_space = "nowrap";
      _style_collector.append("white-space").append(":").append
        (white_space).append(";");

      // The disabled span gets tabindex, ti (both 0) and tt only in 508 mode. Outside 508 mode no
      // tt is written, unlike the enabled anchor, which writes tt whenever the tooltip is
      // non-empty.
      if (pSystem.getIs508())
      {
        // attribute tabindex

        String tabindex = String.valueOf(0);
        TagRenderer.writeAttribute(out, "tabindex", tabindex, encode);

        String ti = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", ti, encode);

        String tt = pTooltip;

        if (!("".equals(tt)))
        {

          TagRenderer.writeAttribute(out, "tt", tt, encode);
        }
      }
      // class attribute
      StringBuffer classes = new StringBuffer();

      // class attribute
      if (pDesign == ButtonDesign.EMPHASIZED)
      {

        if (pSize == ButtonSize.SMALL)
        {

          classes.append("urBtnSmlEmph");
        } else
        {
          classes.append("urBtnEmph");
        }
      } else
      {

        if (pSize == ButtonSize.SMALL)
        {

          classes.append("urBtnSml");
        } else
        {
          classes.append("urBtnStd");
        }
      }

      // The class is built as in the enabled branch, then Dsbl is appended to the same token
      // before the optional urV, e.g. a standard PREVIOUS button gives urBtnStdPrevStepDsbl.
      if (pDesign == ButtonDesign.PREVIOUS)
      {
        classes.append("PrevStep");
      } else
        if (pDesign == ButtonDesign.NEXT)
        {
          classes.append("NextStep");
        } // pDesign == ButtonDesign.NEXT
      // end_of_if_design_statement

      // 'disable' class
      classes.append("Dsbl");

      if (pSystem.getHasAdvancedAlignment())
      {
        classes.append(" ").append("urV");
      }

      TagRenderer.writeAttribute(out, "class", classes, encode);

      // attribute id
      String id = pId;
      if (!("".equals(id)))
      {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }

      // attribute ct
      String ct = "Button";
      TagRenderer.writeAttribute(out, "ct", ct, encode);

      // attribute title

      if (pSystem.getIs508())
      {

        // The disabled title uses #SAPUR_DISABLED, and for WHL4 the tooltip comes last instead of
        // third, so the parameter order differs from the enabled branch.
        StringBuffer titleBuffer = new StringBuffer();

        if (!pTooltip.equals(""))
        {

          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_BUTTON");
          paramList.add("#SAPUR_DISABLED");
          paramList.add(pTooltip);
          titleBuffer.append(TagRenderer.translate(
            "#SAPUR_BUTTON_WHL4", paramList,
              manager.getRenderContext().getLocale()));
        } else
        {
          List paramList = new ArrayList();
          paramList.add(pText);
          paramList.add("#SAPUR_BUTTON");
          paramList.add("#SAPUR_DISABLED");
          titleBuffer.append(TagRenderer.translate(
            "#SAPUR_BUTTON_WHL3", paramList,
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

      // conditional style attribute 'width'
      String width = pWidth;
      if (!("".equals(width)))
      {
        _style_collector.append("width").append(":").append(width)
          .append(";");
      }

      // style attribute
      if (_style_collector.length() != 0)
      {
        TagRenderer.writeAttribute(
          out,
          "style",
          _style_collector.toString(),
          encode);
      }

      TagRenderer.writeTagRightChar(out);

      // conditional logic if the control has caption or text property
      if (pHasButtonCaption)
      {
        // render the caption, if any
        if (pButtonCaption != null)
        {
          // Content is chosen exactly as for the enabled anchor, so a button with a caption keeps
          // its caption when disabled.
          manager.render(pButtonCaption);
        }
      } else
      {

        /* Add UrTextDirTag fragment
                */

        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseTextDirTagFragment(
          manager,
          pControl,
          pTextDirection,
          pText);

      }

      // </span>
      TagRenderer.writeEndTag(out, "span");
    } // enabled ends

  } // method ends

} // class ends
