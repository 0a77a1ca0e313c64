/*
 * Writes the HTML for a message bar: an outer div whose attributes carry the message type, ruler
 * style, click and key handlers and a title, and inside it a one-row table with an icon cell and a
 * text cell. render reads each property from the IMessageBar and passes them to
 * renderMessageBarFragment, which does all the writing to the manager's PrintWriter through
 * TagRenderer. Within the fragment each start tag is opened, its attributes are written, and only
 * then is it closed with writeTagRightChar. Inline style text is gathered in a buffer and emitted
 * as the last attribute of its tag.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMessageBar;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.MessageBarRulerDisplay;
import com.sap.ur.enumerations.MessageType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
*         Renderer for the MessageBar control.
*/
public class MessageBarRenderer extends AbstractRenderer {

  /**
   * Renders the MessageBar object.
   * 
   * @param element - the MessageBar
   * @param manager - manager
   */
  public void render(IControl element, IRenderManager manager) {
    IMessageBar pControl = ((IMessageBar) element);
    PrintWriter out = manager.getWriter();
    // The marking comment uses the simple class name: for a.b.MessageBar the last dot is at index
    // 3, so substring(4) gives MessageBar, and a name with no dot gives lastIndexOf -1 and keeps
    // the whole name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The flag is read once so the opening and closing URC comments are either both written or
    // both left out.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // The fragment takes each property as a separate argument, so it can also be driven with
    // values other than the control's own.
    renderMessageBarFragment( manager, pControl, pControl.getId(), pControl.getText(), pControl.getType(), pControl
        .getRulerDisplay(), pControl.getVisibility(), pControl.getConnectedControlId(), pControl.getTooltip());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Renders the message bar markup.
   * 
   * @param manager - manager
   * @param pControl - control
   * @param pId - Id
   * @param pText - Text
   * @param pType - Message Type
   * @param pRulerDisplay - Ruler display
   * @param pVisibility - visibility
   * @param pConnectedControlId - connectedControlId
   * @param pTooltip - Tooltip
   */
  public void renderMessageBarFragment(IRenderManager manager, IControl pControl, String pId, String pText,
      MessageType pType, MessageBarRulerDisplay pRulerDisplay, Visibility pVisibility, String pConnectedControlId,
      String pTooltip) {

    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();

    StringBuffer styleCollector = new StringBuffer();
    // encode stays false for the fixed attribute values below; only the tooltip and the title are
    // written with encoding on.
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "div");
    {
      styleCollector = new StringBuffer();
      // BLANK hides the bar but keeps its space, unlike the NONE case below, which adds
      // display:none; both go into the same style attribute, so BLANK with NONE gives
      // visibility:hidden;display:none;.
      if (pVisibility == Visibility.BLANK) {
        String hidden = "hidden";
        styleCollector.append("visibility").append(":").append(hidden).append(";");
      }

      // A NONE bar gets only the plain class and display:none, with no handlers, tabindex, tooltip
      // or title; for every other type the else branch writes the div's single class attribute.
      if (pType == MessageType.NONE) {
        StringBuffer cssClass = new StringBuffer();
        cssClass.append("urMsgBarStd");
        TagRenderer.writeAttribute(out, "class", cssClass, encode);
        String displayNone = "none";
        styleCollector.append("display").append(":").append(displayNone).append(";");
      } else {
        // Handlers and the hand cursor are added only when a connected control id is set;
        // pConnectedControlId must not be null, since equals is called on it here and again while
        // building the title.
        if (!pConnectedControlId.equals("")) {
          String cursorHand = "hand";
          styleCollector.append("cursor").append(":").append(cursorHand).append(";");
          boolean writeParameter = true;

          // A non-blank MESSAGEBARCLICK string replaces the default client event and is written
          // raw into onclick. If it ends in a semicolon it counts as a complete statement and the
          // attribute is closed at once; otherwise an opening parenthesis follows and the shared
          // parameters complete the call, so doIt is written as doIt( plus the parameters, while
          // doIt(); is written as is.
          if (pControl instanceof IMessageBar && ((IMessageBar) pControl).getMESSAGEBARCLICK().trim().length() != 0) {
            out.write(" onclick=\"" + ((IMessageBar) pControl).getMESSAGEBARCLICK().trim());
            writeParameter = !((IMessageBar) pControl).getMESSAGEBARCLICK().trim().endsWith(";");
            if (writeParameter) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.MESSAGEBARCLICK);
          }
          // The bar's id, the connected control id and the literal event are passed in this order
          // for both the custom and the default handler; writeEventEnd finishes the attribute,
          // which is why this block is skipped when the custom text already closed it.
          if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
          }

          // onkeydown repeats the onclick logic with its own flag, so keyboard and mouse
          // activation send the same event with the same parameters.
          boolean writeParameter1 = true;
          if (pControl instanceof IMessageBar && ((IMessageBar) pControl).getMESSAGEBARCLICK().trim().length() != 0) {
            out.write(" onkeydown=\"" + ((IMessageBar) pControl).getMESSAGEBARCLICK().trim());
            writeParameter1 = !((IMessageBar) pControl).getMESSAGEBARCLICK().trim().endsWith(";");
            if (writeParameter1) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.MESSAGEBARCLICK);
          }
          if (writeParameter1) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pConnectedControlId, "", false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
          }
        }

        {
          // tabindex 0 makes the div focusable in the normal tab order, which the onkeydown
          // handler needs; ti is written with the same value.
          String tabIndex = String.valueOf(0);
          TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
        }

        {
          String tiValue = "0";
          TagRenderer.writeAttribute(out, "ti", tiValue, encode);
        }

        {
          // tt is written with encoding on and only when the tooltip is non-empty; the same text
          // also feeds the title below.
          String tooltip = pTooltip;
          if (!"".equals(tooltip)) {
            TagRenderer.writeAttribute(out, "tt", tooltip, true);
          }
        }

        {
          // The title has four cases. Without getIs508 it is the tooltip, or the text when there
          // is no tooltip. With getIs508 it is a translated key whose list holds the type's
          // message key, the text, the tooltip if present and the jump key if a connected control
          // is set, and the number in the pattern key always equals the list size; ERROR with a
          // tooltip and a connected id gives four entries and #SAPUR_WHL4.
          StringBuffer title = new StringBuffer();
          if (!pTooltip.equals("")) {
            if (pSystem.getIs508()) {
              if (pType == MessageType.ERROR) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_ERROR");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_ERROR");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.OK) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_SUCCESS");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_SUCCESS");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.STOP) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_STOP");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_STOP");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.WARNING) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_WARNING");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_WARNING");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.LOADING) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_LOADING");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_LOADING");
                  paramList.add(pText);
                  paramList.add(pTooltip);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
                }
              }
            } else {
              title.append(pTooltip);
            }
          } else {
            // The branches match those above minus the tooltip entry, so each list is one shorter
            // and the pattern key number drops by one, from #SAPUR_WHL3 to #SAPUR_WHL2 or from
            // #SAPUR_WHL4 to #SAPUR_WHL3.
            if (pSystem.getIs508()) {
              if (pType == MessageType.ERROR) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_ERROR");
                  paramList.add(pText);
                  title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_ERROR");
                  paramList.add(pText);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.OK) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_SUCCESS");
                  paramList.add(pText);
                  title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_SUCCESS");
                  paramList.add(pText);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.STOP) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_STOP");
                  paramList.add(pText);
                  title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_STOP");
                  paramList.add(pText);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.WARNING) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_WARNING");
                  paramList.add(pText);
                  title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_WARNING");
                  paramList.add(pText);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                }
              } else if (pType == MessageType.LOADING) {
                if (pConnectedControlId.equals("")) {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_LOADING");
                  paramList.add(pText);
                  title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                } else {
                  List paramList = new ArrayList();
                  paramList.add("#SAPUR_MSG_LOADING");
                  paramList.add(pText);
                  paramList.add("#SAPUR_MSG_JUMPKEY");
                  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                }
              }
            } else {
              title.append(pText);
            }
          }
          // For a type outside the five listed ones, such as TEXT, with getIs508 on, the buffer
          // stays empty and an empty title is still written.
          TagRenderer.writeAttribute(out, "title", title, true);
        }

        {
          // Err is used for ERROR and Std for every other type, then the ruler adds an optional
          // suffix: ERROR with TOP gives urMsgBarErrTop, WARNING with BOTTOM gives urMsgBarStdBtm,
          // and any other ruler value adds nothing.
          StringBuffer cssClassName = new StringBuffer();
          cssClassName.append("urMsgBar");
          if (pType == MessageType.ERROR) {
            cssClassName.append("Err");
          } else {
            cssClassName.append("Std");
          }
          if (pRulerDisplay == MessageBarRulerDisplay.TOP) {
            cssClassName.append("Top");
          }
          if (pRulerDisplay == MessageBarRulerDisplay.BOTTOM) {
            cssClassName.append("Btm");
          }
          TagRenderer.writeAttribute(out, "class", cssClassName, encode);
        }
      }

      {
        // id and ct are written for every type, including NONE; an empty id is left out.
        String id = pId;
        if (!"".equals(id)) {
          TagRenderer.writeAttribute(out, "id", id, encode);
        }
      }

      {
        String ct = "MessageBar";
        TagRenderer.writeAttribute(out, "ct", ct, encode);
      }

      // Style is written last and only when something was collected, so a visible bar with no
      // connected control gets no style attribute.
      if (styleCollector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
      }

      TagRenderer.writeTagRightChar(out);
      // The table has one row with two cells: the icon cell first and the message text second.
      TagRenderer.writeBeginTag(out, "table");
      {
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
      }

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tbody");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "tr");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "td");
      {
        TagRenderer.writeAttribute(out, "class", "urTxtStd", encode);
        TagRenderer.writeAttribute(out, "valign", "top", encode);
      }

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "span");
      {
        // A fresh buffer is needed because the div's style has already been written; reusing the
        // old one would copy visibility, display or cursor onto the icon span.
        styleCollector = new StringBuffer();
        // With an empty pId the concatenation is exactly -img, so the id is skipped instead of
        // written as a bare suffix; the text span applies the same rule with -txt.
        String imgId = pId + "-img";
        if (!"-img".equals(imgId)) {
          TagRenderer.writeAttribute(out, "id", imgId, encode);
        }

        // TEXT hides the icon span; every other type gets urMsgBarImg plus a suffix, such as
        // urMsgBarImgWarning, and a type with no listed suffix, such as NONE, keeps the bare
        // urMsgBarImg.
        if (pType == MessageType.TEXT) {
          String displayNone = "none";
          styleCollector.append("display").append(":").append(displayNone).append(";");
        } else {
          StringBuffer imgClass = new StringBuffer();
          imgClass.append("urMsgBarImg");
          if (pType == MessageType.ERROR) {
            imgClass.append("Error");
          } else if (pType == MessageType.OK) {
            imgClass.append("Ok");
          } else if (pType == MessageType.STOP) {
            imgClass.append("Stop");
          } else if (pType == MessageType.WARNING) {
            imgClass.append("Warning");
          } else if (pType == MessageType.LOADING) {
            imgClass.append("Loading");
          }
          TagRenderer.writeAttribute(out, "class", imgClass, encode);
        }

        if (styleCollector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
        }

      }

      TagRenderer.writeTagRightChar(out);
      // The img has a fixed 12 by 12 size and takes its source from getSpaceGif; the type class
      // sits on the enclosing span.
      TagRenderer.writeBeginTag(out, "img");
      {
        TagRenderer.writeAttribute(out, "width", "12", encode);
        TagRenderer.writeAttribute(out, "height", "12", encode);
        String src = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", src, encode);
      }

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeBeginTag(out, "td");
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeBeginTag(out, "span");
      {
        String txtId = pId + "-txt";
        if (!"-txt".equals(txtId)) {
          TagRenderer.writeAttribute(out, "id", txtId, encode);
        }

        String txtClass = "urTxtStd";
        TagRenderer.writeAttribute(out, "class", txtClass, encode);
      }

      TagRenderer.writeTagRightChar(out);
      // String.valueOf turns a null text into the string null, so escapeHtml never receives null
      // from here; the text is escaped here because it is written as element content, not through
      // writeAttribute.
      out.write(escapeHtml(String.valueOf(pText)));
      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "td");
      TagRenderer.writeEndTag(out, "tr");
      TagRenderer.writeEndTag(out, "tbody");
      TagRenderer.writeEndTag(out, "table");
    }

    TagRenderer.writeEndTag(out, "div");

  }

  /**
   * Replaces the five HTML-significant characters. For example, a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;. A null value throws NullPointerException.
   */
  private static String escapeHtml(String value) {
    // The capacity is only a starting size; the buffer grows when a character expands into an
    // entity, as & becomes five characters.
    StringBuffer buf = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        // Single quotes are escaped as well, so the result also fits inside a single-quoted
        // attribute value.
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

}
