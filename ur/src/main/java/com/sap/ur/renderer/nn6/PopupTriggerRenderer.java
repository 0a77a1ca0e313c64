/*
 * Writes the HTML for a popup trigger control to the render manager's writer. render casts the
 * control, optionally brackets the output with marker comments, and passes the control's
 * properties to renderPopupTriggerFragment. With content, the fragment writes a focusable span
 * that holds the child control's markup, followed by a deferred script that creates the
 * client-side trigger for the id. Without content, it writes a span holding an empty button. In
 * both forms, click, key-down and context-menu handlers open the popup menu, and the control can
 * supply a custom script to replace each default handler.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopupTrigger;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so each call depends only on its arguments and on the writer and render context
 * taken from the manager.
 */
public class PopupTriggerRenderer extends AbstractRenderer {

  /**
   * Casting to IPopupTrigger throws ClassCastException for any other control type, so this
   * renderer must only be given popup triggers.
   */
  public void render(IControl element, IRenderManager manager) {
    IPopupTrigger pControl = (IPopupTrigger) element;
    PrintWriter out = manager.getWriter();

    // get the element name
    String name = element.getClass().getName();
    // Keeps only the text after the last dot, so a.b.PopupTrigger becomes PopupTrigger; a class
    // name without a dot is kept whole because lastIndexOf returns -1 and the substring starts at
    // 0.
    name = name.substring(name.lastIndexOf('.') + 1);
    // write the begin code marker
    boolean markControls = manager.getRenderContext()
        .getIsControlMarkingEnabled();
    // The flag is read once and tested again below, so the opening and closing markers are always
    // written as a pair around the fragment.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // render the innerhtml
    renderPopupTriggerFragment(manager, pControl, pControl.getId(), pControl
        .getTooltip(), pControl.getHasContent(), pControl.getContent(), pControl
        .getIsInteractive(), pControl.getHasPopupMenu(), pControl
        .getPopupMenuId());

    // write the end code marker
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the popup trigger. With content, a focusable span wraps the
   * content and a deferred script creates the client side trigger; without
   * content, a span containing a button is rendered.
   */
  public void renderPopupTriggerFragment(IRenderManager manager, IControl pControl,
      String pId, String pTooltip, boolean pHasContent, IControl pContent,
      boolean pIsInteractive, boolean pHasPopupMenu, String pPopupMenuId) {

    // pControl is passed next to the plain values so that custom handler scripts can be read from
    // it when it is an IPopupTrigger; all other properties come only from the parameters.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    // The collector is replaced with a new buffer before each class value is built, so no text
    // carries over from one attribute to the next.
    StringBuffer _value_collector = new StringBuffer();
    // The fixed values (tabindex, id, ct, class) are written with encoding off; only the title,
    // which carries tooltip text, is written with encoding on.
    boolean encode = false;

    if (pHasContent == true) {
      //////// BeginTag
      TagRenderer.writeBeginTag(out, "span");

      //////// Attribute1
      String tabIndex = String.valueOf(0);
      // tabindex 0 puts the span in the normal tab order, which lets it receive the key-down
      // handler written further down.
      TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

      //////// Attribute2
      String idValue = pId;
      // An empty id leaves out the id attribute, but the create script below is still called with
      // the empty id.
      if (!"".equals(idValue)) {
        TagRenderer.writeAttribute(out, "id", idValue, encode);
      }

      //////// Attribute3
      String ctValue = "PopupTrigger";
      TagRenderer.writeAttribute(out, "ct", ctValue, encode);

      //////// Attribute4
      if (pSystem.getIs508()) {
        // In 508 mode the title is resolved from a translation key in the render context's locale,
        // with a parameter list of two further keys around the tooltip; outside 508 mode the raw
        // tooltip is written even when it is empty.
        StringBuffer titleBuffer = new StringBuffer();
        List paramList = new ArrayList();
        paramList.add("#SAPUR_POPUPTRG");
        paramList.add(pTooltip);
        paramList.add("#SAPUR_POPUPTRG_OPEN");
        titleBuffer.append(TagRenderer.translate("#SAPUR_POPUPTRG_WHL",
            paramList, manager.getRenderContext().getLocale()));
        TagRenderer.writeAttribute(out, "title", titleBuffer, true);
      } else {
        String title = pTooltip;
        TagRenderer.writeAttribute(out, "title", title, true);
      }

      //////// Attribute5
      boolean writeParameter;
      // Interactive triggers get the plain wheel class and mouse-over and mouse-out handlers;
      // non-interactive ones get the extra class urPopUpTrgInd and no hover handlers, but they
      // still get the click, key-down and context-menu handlers below.
      if (pIsInteractive) {
        // Content of Attribute5
        _value_collector = new StringBuffer();
        _value_collector.append("urPopUpTrgWhl");

        TagRenderer.writeAttribute(out, "class", _value_collector, encode);

        //////// onmouseover
        // A custom handler ending with ';' is written as is,
        // otherwise it is called with the standard event parameters.
        writeParameter = true;
        // A custom hover script such as showTip is written as onmouseover="showTip( and then takes
        // the default parameters, while showTip(); is written as onmouseover="showTip();" and
        // closed at once. A script made only of blanks trims to empty and falls back to the
        // default handler.
        if (pControl instanceof IPopupTrigger
            && ((IPopupTrigger) pControl).getPOPUPTRIGGERHOVER().trim().length() != 0) {
          out.write(" onmouseover=\""
              + ((IPopupTrigger) pControl).getPOPUPTRIGGERHOVER().trim());
          writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGERHOVER()
              .trim().endsWith(";");
          if (writeParameter) {
            out.write("(");
          } else {
            out.write("\"");
          }
        } else {
          // The default handler is started from the client event constant, and then the same
          // parameter and end calls complete it.
          TagRenderer.writeEventBegin(out, "onmouseover",
              ClientEvent.POPUPTRIGGERHOVER);
        }
        // Writes the parameters in a fixed order: the id, a true flag, and the browser event
        // object. The mouse-out handler passes false in the second position, and that flag is the
        // only difference between the two hover handlers.
        if (writeParameter) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, true, false, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }

        //////// onmouseout
        writeParameter = true;
        // Mouse-out reuses the hover script read for mouse-over, so one custom script serves both
        // events.
        if (pControl instanceof IPopupTrigger
            && ((IPopupTrigger) pControl).getPOPUPTRIGGERHOVER().trim().length() != 0) {
          out.write(" onmouseout=\""
              + ((IPopupTrigger) pControl).getPOPUPTRIGGERHOVER().trim());
          writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGERHOVER()
              .trim().endsWith(";");
          if (writeParameter) {
            out.write("(");
          } else {
            out.write("\"");
          }
        } else {
          TagRenderer.writeEventBegin(out, "onmouseout",
              ClientEvent.POPUPTRIGGERHOVER);
        }
        if (writeParameter) {
          TagRenderer.writeEventParameter(out, pId, "", true);
          TagRenderer.writeEventParameter(out, false, false, false);
          TagRenderer.writeEventParameter(out, "event", false);
          TagRenderer.writeEventEnd(out);
        }

      } else {
        // Content of Attribute5
        _value_collector = new StringBuffer();
        _value_collector.append("urPopUpTrgWhl urPopUpTrgInd");

        TagRenderer.writeAttribute(out, "class", _value_collector, encode);
      }

      //////// onclick
      writeParameter = true;
      // Click, key-down and context-menu all read the open-menu script. When it is used with
      // parameters, or when the default is used, it receives the id, the popup menu id and the
      // event.
      if (pControl instanceof IPopupTrigger
          && ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim()
              .length() != 0) {
        out.write(" onclick=\""
            + ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim());
        writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
            .trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onclick",
            ClientEvent.POPUPTRIGGEROPENMENU);
      }

      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        // The popup menu id is passed here so the handler can tell which menu to open; an empty id
        // is written the same way as the trigger's own id.
        TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      //////// onkeydown
      writeParameter = true;
      if (pControl instanceof IPopupTrigger
          && ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim()
              .length() != 0) {
        out.write(" onkeydown=\""
            + ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim());
        writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
            .trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onkeydown",
            ClientEvent.POPUPTRIGGEROPENMENU);
      }

      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      //////// oncontextmenu
      writeParameter = true;
      if (pControl instanceof IPopupTrigger
          && ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim()
              .length() != 0) {
        out.write(" oncontextmenu=\""
            + ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim());
        writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
            .trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "oncontextmenu",
            ClientEvent.POPUPTRIGGEROPENMENU);
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // Ends the span's begin tag only after every attribute and handler has been written;
      // anything written after this call lands in the span's content.
      TagRenderer.writeTagRightChar(out);

      // A null content control leaves the span empty even though pHasContent is true. Otherwise
      // the manager renders the child into the same writer, so its markup is nested inside the
      // span.
      if (pContent != null) {
        manager.render(pContent);
      }

      //////// EndTag
      TagRenderer.writeEndTag(out, "span");

      //////// BeginTag
      TagRenderer.writeBeginTag(out, "script");

      //////// Attribute1
      TagRenderer.writeAttribute(out, "defer", "", false);

      // The script element is written after the span's end tag, so the element carrying this id is
      // already in the output when the script appears.
      TagRenderer.writeTagRightChar(out);

      // creates the client side popup trigger for this id
      TagRenderer.writeFunctionCallBegin(out, ClientEvent.POPUPTRIGGERCREATE);

      // The create call gets only the trigger id. The menu id travels through the event handlers
      // instead.
      TagRenderer.writeEventParameter(out, pId, "", true);

      TagRenderer.writeFunctionCallEnd(out);

      TagRenderer.writeEndTag(out, "script");

    } else {

      //////// BeginTag
      TagRenderer.writeBeginTag(out, "span");

      //////// Attribute1
      String idValue1 = pId;
      // Same rule as the content form: an empty id leaves out the span's id attribute.
      if (!"".equals(idValue1)) {
        TagRenderer.writeAttribute(out, "id", idValue1, encode);
      }

      //////// Attribute2
      String ctValue1 = "PopupTrigger";
      TagRenderer.writeAttribute(out, "ct", ctValue1, encode);

      // The span is closed here, before the button starts, so the button and all its handlers are
      // nested inside the span.
      TagRenderer.writeTagRightChar(out);

      //////// BeginTag
      TagRenderer.writeBeginTag(out, "button");

      //////// Attribute3
      String type = "button";
      TagRenderer.writeAttribute(out, "type", type, encode);

      //////// Attribute4
      String id = pId + "-btn";
      // The suffix is appended first, so an empty pId yields exactly -btn and the button gets no
      // id; a pId of x gives x-btn.
      if (!"-btn".equals(id)) {
        TagRenderer.writeAttribute(out, "id", id, encode);
      }

      //////// Attribute5
      // Content of Attribute5
      _value_collector = new StringBuffer();
      _value_collector.append("urPopUpTrgBtn urPopUpTrgClick");

      TagRenderer.writeAttribute(out, "class", _value_collector, encode);

      //////// Attribute6
      if (pSystem.getIs508()) {
        // Same translated 508 title as the content form. Unlike that form, the non-508 branch
        // below skips an empty tooltip.
        StringBuffer titleBuffer = new StringBuffer();
        List paramList = new ArrayList();
        paramList.add("#SAPUR_POPUPTRG");
        paramList.add(pTooltip);
        paramList.add("#SAPUR_POPUPTRG_OPEN");
        titleBuffer.append(TagRenderer.translate("#SAPUR_POPUPTRG_WHL",
            paramList, manager.getRenderContext().getLocale()));
        TagRenderer.writeAttribute(out, "title", titleBuffer, true);
      } else {
        String title = pTooltip;
        // title is only written when not empty
        if (!"".equals(title)) {
          TagRenderer.writeAttribute(out, "title", title, true);
        }
      }

      //////// onkeydown
      // A custom handler ending with ';' is written as is,
      // otherwise it is called with the standard event parameters.
      boolean writeParameter;
      // In this form the handlers are placed on the button rather than the span, no hover handlers
      // are written, and key-down comes before click.
      writeParameter = true;
      if (pControl instanceof IPopupTrigger
          && ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim()
              .length() != 0) {
        out.write(" onkeydown=\""
            + ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim());
        writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
            .trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onkeydown",
            ClientEvent.POPUPTRIGGEROPENMENU);
      }

      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        // As in the content form, each menu-opening handler passes the trigger id, the popup menu
        // id and the event.
        TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      //////// onclick
      writeParameter = true;
      if (pControl instanceof IPopupTrigger
          && ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim()
              .length() != 0) {
        out.write(" onclick=\""
            + ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim());
        writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
            .trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "onclick",
            ClientEvent.POPUPTRIGGEROPENMENU);
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      //////// oncontextmenu
      writeParameter = true;
      if (pControl instanceof IPopupTrigger
          && ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim()
              .length() != 0) {
        out.write(" oncontextmenu=\""
            + ((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU().trim());
        writeParameter = !((IPopupTrigger) pControl).getPOPUPTRIGGEROPENMENU()
            .trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      } else {
        TagRenderer.writeEventBegin(out, "oncontextmenu",
            ClientEvent.POPUPTRIGGEROPENMENU);
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pPopupMenuId, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // Ends the button's begin tag; the button gets no content, so its end tag follows at once
      // and the span is then closed around it.
      TagRenderer.writeTagRightChar(out);

      //////// EndTag
      TagRenderer.writeEndTag(out, "button");

      //////// EndTag
      TagRenderer.writeEndTag(out, "span");

    }

  }
}
