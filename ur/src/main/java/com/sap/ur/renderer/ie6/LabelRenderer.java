/*
 * Writes the HTML for a label control to the render manager's writer. render casts the element to
 * ILabel and passes each of its properties to renderLabelFragment. That method writes one of two
 * layouts: a plain label element, or a label holding a spacer span, an icon image and a text span.
 * Both layouts call renderLabelContentFragment for the text and the required-field marker. The
 * TagRenderer helpers only append to the writer, so each tag must be built in order: begin tag,
 * attributes, closing bracket, content, then end tag.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILabel;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * The Label class is a rendering class that uses all the relevant rendering fragments
 * to output html to the client.
 */
public class LabelRenderer extends AbstractRenderer {
  public LabelRenderer() {
  }

  /**
   * The element must implement ILabel, or the cast below throws ClassCastException before anything
   * is written.
   */
  @Override
  public void render(IControl element, IRenderManager manager) {
    ILabel pControl = (ILabel) element;
    PrintWriter out = manager.getWriter();
    // Reduces the class name to its simple form, so "a.b.Label" becomes "Label". When there is no
    // dot, lastIndexOf returns -1 and substring(0) keeps the whole name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);

    // The same flag guards the opening and closing marker comments, so the markers are either both
    // written or both left out.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // The arguments are positional and must follow the parameter order of renderLabelFragment
    // exactly, because several neighbouring parameters share a type (String or boolean) and a swap
    // would still compile.
    renderLabelFragment(manager, pControl, pControl.getId(), pControl.getTooltip(), pControl.getLabelFor(), pControl.getWrapping(), pControl.getText(), pControl.getInvalid(), pControl.getRequired(), pControl.getEnabled(), pControl.getReadonly(), pControl.getEncode(), pControl.getSize(), pControl.getDesignBar(), pControl.getWidth(), pControl.getHasIcon(), pControl.getIconSrc(), pControl.getRequiredIndicatorTooltip(), pControl.getTextDirection(), pControl.getVisibility(), pControl.getLabeledControlName());

    if (markControls) {
      out.print("<!--/URC-->");
    }

  }

  /**
   * Renders the fragment for the control UrC.Label
   */
  public void renderLabelFragment(IRenderManager manager, IControl pControl, String pId, String pTooltip, String pLabelFor, boolean pWrapping, String pText, boolean pInvalid, boolean pRequired, boolean pEnabled, boolean pReadonly, boolean pEncode, LabelSize pSize, LabelDesign pDesignBar, String pWidth, boolean pHasIcon, String pIconSrc, String pRequiredIndicatorTooltip, ForcedTextDirection pTextDirection, Visibility pVisibility, String pLabeledControlName) {
    // Attribute values are written with encode=false, so they go out as passed. Only the label
    // text is HTML-encoded, and only when pEncode is set. pLabeledControlName and pWidth must be
    // non-null, because equals is called on them directly.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;
    String value;
    String attrValue;
    // The text is encoded once, here, before the branch, so both layouts and the content fragment
    // receive the same already-encoded text.
    if (pEncode && pText != null) {
      pText = TagRenderer.encodeHtml(pText);
    }
    // Without an icon, a single label element carries the id, the class, the event handlers and
    // the style.
    if (!pHasIcon) {
      TagRenderer.writeBeginTag(out, "label");
      _style_collector = new StringBuffer();
      // Style declarations are collected in _style_collector and written as one style attribute
      // after the event handlers. BLANK hides the label but keeps its space in the layout.
      if (pVisibility == Visibility.BLANK) {
        value = "hidden";
        _style_collector.append("visibility:").append(value).append(";");
      }
      attrValue = pId;
      // An empty id is left out. A null id passes this check, because "".equals(null) is false,
      // and is handed to writeAttribute as is.
      if (!"".equals(attrValue)) {
        TagRenderer.writeAttribute(out, "id", attrValue, encode);
      }
      attrValue = "Label";
      TagRenderer.writeAttribute(out, "ct", attrValue, encode);
      // Only these two control names get a standard "for" attribute. The names in the next check
      // get "f" instead. Any other name gets neither.
      if (pLabeledControlName.equals("DropDownListBox") || pLabeledControlName.equals("ListBox")) {
        attrValue = pLabelFor;
        TagRenderer.writeAttribute(out, "for", attrValue, encode);
      }
      if (pLabeledControlName.equals("InputField") || pLabeledControlName.equals("ComboBox") || pLabeledControlName.equals("ItemListBox") || pLabeledControlName.equals("TextEdit") || pLabeledControlName.equals("TextView") || pLabeledControlName.equals("Link") || pLabeledControlName.equals("CheckBox") || pLabeledControlName.equals("RadioButton")) {
        attrValue = pLabelFor;
        TagRenderer.writeAttribute(out, "f", attrValue, encode);
      }
      if (!pWidth.equals("")) {
        value = pWidth;
        if (!("").equals(value)) {
          _style_collector.append("width:").append(value).append(";");
        }
      }
      // Builds the CSS class from state. Invalid and disabled gives "urLblStdInv". Disabled and
      // small gives "urLblDsblSml". Enabled, small and invalid gives "urLblSmlInv". A LIGHT design
      // then adds "Bar", for example "urLblStdBar".
      StringBuffer labelClass = new StringBuffer();
      labelClass.append("urLbl");
      if (pInvalid && !pEnabled) {
        labelClass.append("StdInv");
      } else {
        if (!pEnabled) {
          if (pSize == LabelSize.SMALL) {
            labelClass.append("DsblSml");
          } else {
            labelClass.append("Dsbl");
          }
        } else if (pSize == LabelSize.SMALL) {
          labelClass.append("Sml");
        } else {
          labelClass.append("Std");
        }
        if (pInvalid) {
          labelClass.append("Inv");
        }
      }
      if (pDesignBar == LabelDesign.LIGHT) {
        labelClass.append("Bar");
      }
      // The leading space makes this a second class name rather than a suffix of the first.
      if (pSystem.getHasAdvancedAlignment()) {
        labelClass.append(" urVt1");
      }
      TagRenderer.writeAttribute(out, "class", labelClass, encode);
      attrValue = pTooltip;
      if (!("").equals(attrValue)) {
        TagRenderer.writeAttribute(out, "title", attrValue, encode);
      }
      if (!pWrapping) {
        value = "nowrap";
        _style_collector.append("white-space:").append(value).append(";");
      }
      // With no custom handler, or when the control is not an ILabel, the standard LABELCLICK
      // event is written. Otherwise the trimmed handler text is written directly. A handler ending
      // in ";" is closed at once with a quote and gets no parameters. Any other handler gets "("
      // and then the id, the labelFor value and the event as arguments. So "doIt" becomes
      // onclick="doIt(…" and "doIt();" becomes onclick="doIt();".
      boolean writeParameter = true;
      if (!(pControl instanceof ILabel) || ((ILabel) pControl).getLABELCLICK().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
      } else {
        out.write(" onclick=\"" + ((ILabel) pControl).getLABELCLICK().trim());
        writeParameter = !((ILabel) pControl).getLABELCLICK().trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pLabelFor, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }

      // The flag is reset so that the double-click handler is decided on its own text, not on the
      // result of the click handler.
      writeParameter = true;
      if (!(pControl instanceof ILabel) || ((ILabel) pControl).getLABELDBLCLICK().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "ondblclick", ClientEvent.LABELDBLCLICK);
      } else {
        out.write(" ondblclick=\"" + ((ILabel) pControl).getLABELDBLCLICK().trim());
        writeParameter = !((ILabel) pControl).getLABELDBLCLICK().trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pLabelFor, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      // The style attribute is written only when at least one declaration was collected.
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      // The content is written between the closing bracket of the opening tag and the end tag, so
      // it ends up inside the label.
      renderLabelContentFragment(manager, pControl, pText, pRequired, pRequiredIndicatorTooltip, pTextDirection);
      TagRenderer.writeEndTag(out, "label");
    } else {
      // In the icon layout the label always writes "for", whatever the labeled control is, and it
      // carries no class. The class and the nowrap rule move to the inner spans instead.
      TagRenderer.writeBeginTag(out, "label");
      _style_collector = new StringBuffer();
      if (pVisibility == Visibility.BLANK) {
        value = "hidden";
        _style_collector.append("visibility:").append(value).append(";");
      }
      attrValue = pId;
      if (!"".equals(attrValue)) {
        TagRenderer.writeAttribute(out, "id", attrValue, encode);
      }
      attrValue = "Label";
      TagRenderer.writeAttribute(out, "ct", attrValue, encode);
      attrValue = pLabelFor;
      TagRenderer.writeAttribute(out, "for", attrValue, encode);
      if (!pWidth.equals("")) {
        value = pWidth;
        if (!("").equals(value)) {
          _style_collector.append("width:").append(value).append(";");
        }
      }
      attrValue = pTooltip;
      if (!("").equals(attrValue)) {
        TagRenderer.writeAttribute(out, "title", attrValue, encode);
      }
      boolean writeParameter = true;
      if (!(pControl instanceof ILabel) || ((ILabel) pControl).getLABELCLICK().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.LABELCLICK);
      } else {
        out.write(" onclick=\"" + ((ILabel) pControl).getLABELCLICK().trim());
        writeParameter = !((ILabel) pControl).getLABELCLICK().trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pLabelFor, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      writeParameter = true;
      if (!(pControl instanceof ILabel) || ((ILabel) pControl).getLABELDBLCLICK().trim().length() == 0) {
        TagRenderer.writeEventBegin(out, "ondblclick", ClientEvent.LABELDBLCLICK);
      } else {
        out.write(" ondblclick=\"" + ((ILabel) pControl).getLABELDBLCLICK().trim());
        writeParameter = !((ILabel) pControl).getLABELDBLCLICK().trim().endsWith(";");
        if (writeParameter) {
          out.write("(");
        } else {
          out.write("\"");
        }
      }
      if (writeParameter) {
        TagRenderer.writeEventParameter(out, pId, "", true);
        TagRenderer.writeEventParameter(out, pLabelFor, "", false);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      // This empty span carries the state class with " urV" rather than the " urVt1" used in the
      // plain layout.
      TagRenderer.writeBeginTag(out, "span");
      _style_collector = new StringBuffer();
      StringBuffer labelClass = new StringBuffer();
      labelClass.append("urLbl");
      if (pInvalid && !pEnabled) {
        labelClass.append("StdInv");
      } else {
        if (!pEnabled) {
          if (pSize == LabelSize.SMALL) {
            labelClass.append("DsblSml");
          } else {
            labelClass.append("Dsbl");
          }
        } else if (pSize == LabelSize.SMALL) {
          labelClass.append("Sml");
        } else {
          labelClass.append("Std");
        }
        if (pInvalid) {
          labelClass.append("Inv");
        }
      }
      if (pDesignBar == LabelDesign.LIGHT) {
        labelClass.append("Bar");
      }
      if (pSystem.getHasAdvancedAlignment()) {
        labelClass.append(" urV");
      }
      TagRenderer.writeAttribute(out, "class", labelClass, encode);
      // Zero padding is set on the side nearest the image: the left side in right-to-left mode,
      // the right side otherwise.
      if (pSystem.getIsRTL()) {
        value = "0px";
        _style_collector.append("padding-left:").append(value).append(";");
      } else {
        value = "0px";
        _style_collector.append("padding-right:").append(value).append(";");
      }
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "span");
      // The icon is written between the spacer span and the text span. Its src is left out when
      // empty, and it reuses the label's tooltip as its title.
      TagRenderer.writeBeginTag(out, "img");
      attrValue = pIconSrc;
      if (!"".equals(attrValue)) {
        TagRenderer.writeAttribute(out, "src", attrValue, encode);
      }
      attrValue = pTooltip;
      if (!"".equals(attrValue)) {
        TagRenderer.writeAttribute(out, "title", attrValue, encode);
      }
      attrValue = "middle";
      TagRenderer.writeAttribute(out, "align", attrValue, encode);
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");
      TagRenderer.writeBeginTag(out, "span");
      _style_collector = new StringBuffer();
      // The text span always ends its class in "Bar", whatever pDesignBar is. An enabled label of
      // standard size therefore gets "urLblStdBar".
      StringBuffer spanClass = new StringBuffer();
      spanClass.append("urLbl");
      if (pInvalid && !pEnabled) {
        spanClass.append("StdInv");
      } else {
        if (!pEnabled) {
          if (pSize == LabelSize.SMALL) {
            spanClass.append("DsblSml");
          } else {
            spanClass.append("Dsbl");
          }
        } else if (pSize == LabelSize.SMALL) {
          spanClass.append("Sml");
        } else {
          spanClass.append("Std");
        }
        if (pInvalid) {
          spanClass.append("Inv");
        }
      }
      spanClass.append("Bar");
      if (pSystem.getHasAdvancedAlignment()) {
        spanClass.append(" urV");
      }
      TagRenderer.writeAttribute(out, "class", spanClass, encode);
      if (!pWrapping) {
        value = "nowrap";
        _style_collector.append("white-space:").append(value).append(";");
      }
      if (_style_collector.length() != 0) {
        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
      }
      TagRenderer.writeTagRightChar(out);
      // Writes a space between the icon and the text.
      TagRenderer.writeSpace(out);
      renderLabelContentFragment(manager, pControl, pText, pRequired, pRequiredIndicatorTooltip, pTextDirection);
      TagRenderer.writeEndTag(out, "span");
      TagRenderer.writeEndTag(out, "label");
    }
  }

  /**
   * Renders the inner Html for a UrC.Label
   */
  public void renderLabelContentFragment(IRenderManager manager, IControl pControl, String pText, boolean pRequired, String pRequiredIndicatorTooltip, ForcedTextDirection pTextDirection) {
    // Wraps the text in a span with no attributes. Text-direction handling and the writing of the
    // text are left to a new UrBaseRenderer instance on each call. The text arrives already
    // encoded when the caller asked for encoding.
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    boolean encode = false;
    String attrValue;
    TagRenderer.writeBeginTag(out, "span");
    TagRenderer.writeTagRightChar(out);
    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
    pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
    // The required marker is a separate span with class urLblReq, placed after the text inside the
    // outer span. It holds a space followed by an asterisk, and its title is written only when the
    // tooltip is non-empty.
    if (pRequired) {
      TagRenderer.writeBeginTag(out, "span");
      attrValue = "urLblReq";
      TagRenderer.writeAttribute(out, "class", attrValue, encode);
      attrValue = pRequiredIndicatorTooltip;
      if (!"".equals(attrValue)) {
        TagRenderer.writeAttribute(out, "title", attrValue, encode);
      }
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeSpace(out);
      out.write(String.valueOf("*"));
      TagRenderer.writeEndTag(out, "span");
    }
    TagRenderer.writeEndTag(out, "span");
  }
}
