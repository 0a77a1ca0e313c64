/*
 * Writes a select element with one option per item of the control's collection. render unpacks the
 * control's properties into renderDropDownListBoxFragment and wraps the output in control-marking
 * comments when marking is enabled. The fragment writes the select's attributes, adds event
 * attributes only for an enabled box, writes the collected style last, and then calls
 * renderDropDownListBoxItemFragment for each item. That method writes the option's value, marks it
 * selected when its key matches, and HTML-escapes its text through escapeText.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDropDownListBox;
import com.sap.ur.controls.IDropDownListBoxItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Render DropDownListBox control
 */
public class DropDownListBoxRenderer extends AbstractRenderer {
  /**
   * Render a DropDownListBox  Control Fragment
   */
  public void render(IControl element, IRenderManager manager) {
    // Unchecked cast: any control type other than IDropDownListBox throws before any output.
    IDropDownListBox pControl = (IDropDownListBox) element;

    PrintWriter out = manager.getWriter();
    // Simple class name for the marking comment, e.g. "a.b.Foo" becomes "Foo".
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext()
        .getIsControlMarkingEnabled();

    if (markControls) {
      out.print("<!--URC:" + name + "-->"); // control marking
    }

    renderDropDownListBoxFragment(manager, pControl, pControl.getId(),
        pControl.getName(), pControl.getWidth(), pControl.getEnabled(),
        pControl.getSelectedKey(), pControl.getSize(), pControl.getItems(),
        pControl.getInvalid(), pControl.getVisibility());

    if (markControls) {
      out.print("<!--/URC-->"); // control marking
    }
  }

  /**
   * Render a DropDownListBox  Component Fragment
   */
  public void renderDropDownListBoxFragment(final IRenderManager manager,
      IControl pControl, String pId, String pName, String pWidth,
      boolean pEnabled, String pSelectedKey, DropDownListBoxSize pSize,
      ICollection pItems, boolean pInvalid, Visibility pVisibility) {
    ISystem pSystem = manager.getSystemObject();

    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;

    // render control
    {
      // render begin tag
      TagRenderer.writeBeginTag(out, "select");

      // render attributes
      {
        // handle invisible
        styleCollector = new StringBuffer();

        // BLANK hides the box through CSS but keeps it in the layout; the rule goes into the style
        // collected for the end of the tag.
        if (pVisibility == Visibility.BLANK) {
          String visibility = "hidden";
          styleCollector.append("visibility").append(":").append(visibility)
              .append(";");
        }

        // render class attribute depending on size and alignment
        StringBuffer classes = new StringBuffer();

        // A DEFAULT box with advanced alignment gets "urDdlWhl1 urV", one without it gets
        // "urDdlWhl", and any other size gets "urDdlWhlSml", plus " urV" when aligned.
        if (pSize == DropDownListBoxSize.DEFAULT) {
          if (pSystem.getHasAdvancedAlignment()) {
            classes.append("urDdlWhl1");
          } else {
            classes.append("urDdlWhl");
          }
        } else {
          classes.append("urDdlWhlSml");
        }

        if (pSystem.getHasAdvancedAlignment()) {
          classes.append(" ").append("urV");
        }

        TagRenderer.writeAttribute(out, "class", classes, encode);

        // render disabled attribute
        if (!pEnabled) {
          // disabled is written as an attribute with an empty value; an enabled box gets no
          // disabled attribute.
          String disabled = "";
          TagRenderer.writeAttribute(out, "disabled", disabled, encode);
        }

        // render id attribute
        String id = pId;

        // An empty id is left out of the id attribute, but the name fallback below still uses it.
        if (!"".equals(id)) {
          TagRenderer.writeAttribute(out, "id", id, encode);
        }

        // @CT@ attribute render
        String ct = "DropDownListBox";
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        // render name attribute
        if (!pName.equals("")) {
          // The name attribute is always written; an empty pName falls back to pId, so form posts
          // use the id as the field name.
          String nameValue = pName;
          TagRenderer.writeAttribute(out, "name", nameValue, encode);
        } else {
          String nameValue = pId;
          TagRenderer.writeAttribute(out, "name", nameValue, encode);
        }

        // render width information if present
        String width = pWidth;

        if (!"".equals(width)) {
          styleCollector.append("width").append(":").append(width).append(";");
        }

        // selectionchange handler
        if (pEnabled) {
          // Event attributes are written only for an enabled box, so a disabled select has no
          // handlers. If the control supplies a non-blank handler, it is trimmed and written raw.
          // A handler ending in ";" closes the attribute immediately; any other handler gets "("
          // and then the quoted id, the bare word event and the closing text below. With no
          // handler, the default client event is used with the same parameters.
          boolean writeParameter = true;
          if ((pControl instanceof IDropDownListBox)
              && (((IDropDownListBox) pControl)
                  .getDROPDOWNLISTBOXSELECTIONCHANGE().trim().length() != 0)) {
            out.write(" onchange=\""
                + ((IDropDownListBox) pControl)
                    .getDROPDOWNLISTBOXSELECTIONCHANGE().trim());
            writeParameter = (!((IDropDownListBox) pControl)
                .getDROPDOWNLISTBOXSELECTIONCHANGE().trim().endsWith(";"));
            if (writeParameter) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out, "onchange",
                ClientEvent.DROPDOWNLISTBOXSELECTIONCHANGE);
          }

          if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true); // true: with
                                                                 // quotes
            TagRenderer.writeEventParameter(out, "event", false); // false:
                                                                  // without
                                                                  // quotes
            TagRenderer.writeEventEnd(out);
          }

          // Event blur
          boolean writeParameter1 = true;
          // Blur, focus and keydown repeat the same override rules with their own getters and
          // default events.
          if ((pControl instanceof IDropDownListBox)
              && (((IDropDownListBox) pControl).getDROPDOWNLISTBOXBLUR().trim()
                  .length() != 0)) {
            out.write(" onblur=\""
                + ((IDropDownListBox) pControl).getDROPDOWNLISTBOXBLUR().trim());
            writeParameter1 = (!((IDropDownListBox) pControl)
                .getDROPDOWNLISTBOXBLUR().trim().endsWith(";"));
            if (writeParameter1) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out, "onblur",
                ClientEvent.DROPDOWNLISTBOXBLUR);
          }

          if (writeParameter1) {
            TagRenderer.writeEventParameter(out, pId, "", true); // true: with
                                                                 // quotes
            TagRenderer.writeEventParameter(out, "event", false); // false:
                                                                  // without
                                                                  // quotes
            TagRenderer.writeEventEnd(out);
          }

          // Event onfocus
          boolean writeParameter2 = true;
          if ((pControl instanceof IDropDownListBox)
              && (((IDropDownListBox) pControl).getDROPDOWNLISTBOXFOCUS()
                  .trim().length() != 0)) {
            out.write(" onfocus=\""
                + ((IDropDownListBox) pControl).getDROPDOWNLISTBOXFOCUS()
                    .trim());
            writeParameter2 = (!((IDropDownListBox) pControl)
                .getDROPDOWNLISTBOXFOCUS().trim().endsWith(";"));
            if (writeParameter2) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out, "onfocus",
                ClientEvent.DROPDOWNLISTBOXFOCUS);
          }

          if (writeParameter2) {
            TagRenderer.writeEventParameter(out, pId, "", true); // true: with
                                                                 // quotes
            TagRenderer.writeEventParameter(out, "event", false); // false:
                                                                  // without
                                                                  // quotes
            TagRenderer.writeEventEnd(out);
          }

          // Event keydown
          boolean writeParameter3 = true;
          if ((pControl instanceof IDropDownListBox)
              && (((IDropDownListBox) pControl)
                  .getDROPDOWNLISTBOXKEYDOWN().trim().length() != 0)) {
            out.write(" onkeydown=\""
                + ((IDropDownListBox) pControl).getDROPDOWNLISTBOXKEYDOWN()
                    .trim());
            writeParameter3 = (!((IDropDownListBox) pControl)
                .getDROPDOWNLISTBOXKEYDOWN().trim().endsWith(";"));
            if (writeParameter3) {
              out.write("(");
            } else {
              out.write("\"");
            }
          } else {
            TagRenderer.writeEventBegin(out, "onkeydown",
                ClientEvent.DROPDOWNLISTBOXKEYDOWN);
          }

          if (writeParameter3) {
            TagRenderer.writeEventParameter(out, pId, "", true); // true: with
                                                                 // quotes
            TagRenderer.writeEventParameter(out, "event", false); // false:
                                                                  // without
                                                                  // quotes
            TagRenderer.writeEventEnd(out);
          }
        }

        // The style is written after the handlers and combines the visibility and width rules,
        // e.g. "visibility:hidden;width:100px;"; nothing is written when both are absent.
        if (styleCollector.length() != 0) {
          TagRenderer.writeAttribute(out, "style", styleCollector.toString(),
              encode);
        }
      }

      // render right angle bracket for tag
      TagRenderer.writeTagRightChar(out);

      // render content
      {
        // Items are rendered in the collection's iteration order; an empty collection gives a
        // select with no options.
        ListIterator iter = pItems.getListIterator();
        IDropDownListBoxItem pItem;

        while (iter.hasNext()) {
          pItem = (IDropDownListBoxItem) iter.next();
          // The selected key is passed with every item, so each option decides on its own whether
          // it is selected.
          renderDropDownListBoxItemFragment(manager, pControl, pItem.getKey(),
              pItem.getValue(), pSelectedKey);
        }
      }

      // render end tag
      TagRenderer.writeEndTag(out, "select");
    }
  }

  /**
   * Render a DropDownListBoxItem Component Fragment
   */
  public void renderDropDownListBoxItemFragment(IRenderManager manager,
      IControl pControl, String pKey, String pValue, String pSelectedKey) {
    // The result is discarded; this method uses only the writer.
    manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    boolean encode = false;

    // render control
    {
      // render begin tag
      TagRenderer.writeBeginTag(out, "option");

      // render attributes
      {
        // render value
        String key = pKey;
        // The key is HTML-encoded when written as the option value.
        TagRenderer.writeAttribute(out, "value", key, true);

        // An exact, case-sensitive match; if several items share the selected key, each of them is
        // marked selected.
        if (pSelectedKey.equals(pKey)) {
          String selected = "";
          TagRenderer.writeAttribute(out, "selected", selected, encode);
        }
      }

      // render right angle bracket for tag
      TagRenderer.writeTagRightChar(out);

      // render content
      {
        // String.valueOf turns a null value into the text "null", which is then escaped like any
        // other text.
        out.write(escapeText(String.valueOf(pValue)));
      }

      // render end tag
      TagRenderer.writeEndTag(out, "option");
    }
  }

  /**
   * This escapes the five HTML-special characters for element text, so a<b & "c" becomes a&lt;b
   * &amp; &quot;c&quot;. The buffer starts at the input length and grows as entities are added.
   */
  private static String escapeText(String text) {
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        // The apostrophe uses the numeric reference because the entity table here has no named
        // form for it.
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    // An empty input returns an empty string.
    return buf.toString();
  }
}
