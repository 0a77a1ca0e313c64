/*
 * Renders a pattern container icon button as one img element whose style class, event handlers and
 * title depend on the button's function status, enabled flag and design. render reads these values
 * from the control and passes them to renderPatternContainerIconButtonFragment, wrapping the
 * output in marker comments when control marking is on. The fragment method writes the attributes
 * in a fixed order: focus attributes, id, control type, spacer image source, style class, onclick
 * and onkeydown handlers, then the title. The handlers run a script from getPCICONCLICK when one
 * is set, or else the standard PCICONCLICK client event. The title text comes from
 * TagRenderer.translate, using message keys picked by status, tooltip and the system's 508
 * setting.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPatternContainerIconButton;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.IconButtonFunctionStatus;
import com.sap.ur.enumerations.PatternContainerDesign;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The renderer can render a PatternContainerIconButton.
 */
public class PatternContainerIconButtonRenderer extends AbstractRenderer {

  /**
   * @see com.sap.ur.renderer.AbstractRenderer#render(com.sap.ur.controls.IControl,
   *      com.sap.ur.manager.IRenderManager)
   */
  public void render(final IControl element, final IRenderManager manager) {
    // The cast throws ClassCastException if the element is not an IPatternContainerIconButton.
    IPatternContainerIconButton pControl = (IPatternContainerIconButton)element;
    PrintWriter out = manager.getWriter();
    // Keeps only the simple class name for the marker comment: for "a.b.Foo", lastIndexOf('.') is
    // 3, so substring(4) gives "Foo"; with no dot it is -1, so substring(0) keeps the whole name.
    String name = element.getClass().getName();
    name = name.substring(name.lastIndexOf('.') + 1);
    // The flag is read once, so the opening and closing markers are always written as a pair.
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }
    // The control's own properties are passed here; other callers can pass their own values for
    // the same id and state.
    renderPatternContainerIconButtonFragment(manager, pControl, pControl.getId(), pControl
        .getEnabled(), pControl.getFunctionStatus(), pControl.getTooltip(), pControl.getDesign());
    if (markControls) {
      out.print("<!--/URC-->");
    }
  }

  /**
   * Writes the img tag of the icon button with its style class, click and key handlers and title.
   */
  public void renderPatternContainerIconButtonFragment(final IRenderManager manager,
      final IControl pControl, final String pId, final boolean pEnabled,
      final IconButtonFunctionStatus pFunctionStatus, final String pTooltip,
      final PatternContainerDesign pDesign) {
    ISystem pSystem = manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer tempStr = new StringBuffer();
    // Every attribute of this tag but the title is written with the same encode value, false.
    boolean encode = false;
    TagRenderer.writeBeginTag(out, "img");
    // A tabindex of 0 places the image in the keyboard tab order, which the onkeydown handler
    // below depends on.
    TagRenderer.writeAttribute(out, "tabindex", "0", encode);
    TagRenderer.writeAttribute(out, "ti", "0", encode);

    String id = pId;
    // An empty id leaves out the id attribute entirely.
    if (!"".equals(id)) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }

    String controlType = "PatternContainerIconButton";
    TagRenderer.writeAttribute(out, "ct", controlType, encode);

    // The src is only a spacer image; the visible icon comes from the style class written next.
    String spaceGif = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", spaceGif, encode);

    // The class name is built from a base that depends on the status, with "Dsbl" added when
    // disabled, plus a design suffix: for LARGE, disabled and FILL it is
    // "urPcExpClosedIcoDsblFll". A design other than the three checked adds no suffix, and a
    // status other than SMALL, LARGE or MEDIUM writes no class attribute.
    if (pFunctionStatus == IconButtonFunctionStatus.SMALL) {
      if (pEnabled) {
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urPcExpOpenIco");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
          classBuffer.append("Trn");
        }
        else if (pDesign == PatternContainerDesign.PLAIN) {
          classBuffer.append("Pln");
        }
        else if (pDesign == PatternContainerDesign.FILL) {
          classBuffer.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", classBuffer, encode);
      }
      else {
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urPcExpOpenIcoDsbl");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
          classBuffer.append("Trn");
        }
        else if (pDesign == PatternContainerDesign.PLAIN) {
          classBuffer.append("Pln");
        }
        else if (pDesign == PatternContainerDesign.FILL) {
          classBuffer.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", classBuffer, encode);
      }
    }
    else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) {
      if (pEnabled) {
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urPcExpClosedIco");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
          classBuffer.append("Trn");
        }
        else if (pDesign == PatternContainerDesign.PLAIN) {
          classBuffer.append("Pln");
        }
        else if (pDesign == PatternContainerDesign.FILL) {
          classBuffer.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", classBuffer, encode);
      }
      else {
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urPcExpClosedIcoDsbl");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
          classBuffer.append("Trn");
        }
        else if (pDesign == PatternContainerDesign.PLAIN) {
          classBuffer.append("Pln");
        }
        else if (pDesign == PatternContainerDesign.FILL) {
          classBuffer.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", classBuffer, encode);
      }
    }
    else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) {
      if (pEnabled) {
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urPcExpCropIco");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
          classBuffer.append("Trn");
        }
        else if (pDesign == PatternContainerDesign.PLAIN) {
          classBuffer.append("Pln");
        }
        else if (pDesign == PatternContainerDesign.FILL) {
          classBuffer.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", classBuffer, encode);
      }
      else {
        StringBuffer classBuffer = new StringBuffer();
        classBuffer.append("urPcExpCropIcoDsbl");
        if (pDesign == PatternContainerDesign.TRANSPARENT) {
          classBuffer.append("Trn");
        }
        else if (pDesign == PatternContainerDesign.PLAIN) {
          classBuffer.append("Pln");
        }
        else if (pDesign == PatternContainerDesign.FILL) {
          classBuffer.append("Fll");
        }
        TagRenderer.writeAttribute(out, "class", classBuffer, encode);
      }
    }
    // Decides whether the handler still needs the id and event arguments; it stays true on the
    // standard event path.
    boolean writeParameter = true;
    // The fragment accepts any IControl, so only IPatternContainerIconButton instances can supply
    // a custom script; all other controls always get the standard event. The trimmed script is
    // written raw into the attribute: "doIt" opens "doIt(" and gets its arguments below, while
    // "doIt();" ends with ";" and is treated as a complete statement, so the attribute's quote is
    // closed at once with no arguments.
    if (pControl instanceof IPatternContainerIconButton
        && ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().length() != 0) {
      out.write(" onclick=\"" + ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim());
      writeParameter = !((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().endsWith(
          ";");
      if (writeParameter) {
        out.write("(");
      }
      else {
        out.write("\"");
      }
    }
    else {
      // The standard path writes the event start for PCICONCLICK and leaves writeParameter true,
      // so the id and event arguments always follow.
      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PCICONCLICK);
    }
    if (writeParameter) {
      // The id and then the event object are written as the handler's arguments, and writeEventEnd
      // closes the call and the attribute.
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    // Resets the flag so the keydown block decides on its own and does not inherit the click
    // block's result.
    writeParameter = true;
    if (pControl instanceof IPatternContainerIconButton
        && ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().length() != 0) {
      // onkeydown uses the same script and the same ";" rule as onclick, so a key press reaches
      // the same handler as a click.
      out.write(" onkeydown=\"" + ((IPatternContainerIconButton)pControl).getPCICONCLICK().trim());
      writeParameter = !((IPatternContainerIconButton)pControl).getPCICONCLICK().trim().endsWith(
          ";");
      if (writeParameter) {
        out.write("(");
      }
      else {
        out.write("\"");
      }
    }
    else {
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PCICONCLICK);
    }
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    // In 508 mode the title also says how to use the button. Status selects the first key (SMALL
    // gives PCI_E, LARGE gives PCI_C, MEDIUM gives PCI_O), and the last key is PCI_TUT when
    // enabled or DISABLED otherwise. pTooltip must not be null, since equals is called on it.
    if (pSystem.getIs508()) {
      StringBuffer titleBuffer = new StringBuffer();
      // With no tooltip, WHL2 is translated with two entries: SMALL and enabled gives [PCI_E,
      // PCI_TUT].
      if (pTooltip.equals("")) {
        if (pFunctionStatus == IconButtonFunctionStatus.SMALL) {
          if (pEnabled) {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_E");
            paramList.add("#SAPUR_PCI_TUT");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
                .getRenderContext().getLocale()));
          }
          else {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_E");
            paramList.add("#SAPUR_DISABLED");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
                .getRenderContext().getLocale()));
          }
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) {
          if (pEnabled) {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_C");
            paramList.add("#SAPUR_PCI_TUT");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
                .getRenderContext().getLocale()));
          }
          else {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_C");
            paramList.add("#SAPUR_DISABLED");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
                .getRenderContext().getLocale()));
          }
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) {
          if (pEnabled) {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_O");
            paramList.add("#SAPUR_PCI_TUT");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
                .getRenderContext().getLocale()));
          }
          else {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_O");
            paramList.add("#SAPUR_DISABLED");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
                .getRenderContext().getLocale()));
          }
        }
      }
      else {
        // With a tooltip, WHL3 is translated with three entries, and the tooltip goes in the
        // middle: MEDIUM and disabled gives [PCI_O, tooltip, DISABLED].
        if (pFunctionStatus == IconButtonFunctionStatus.SMALL) {
          if (pEnabled) {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_E");
            paramList.add(pTooltip);
            paramList.add("#SAPUR_PCI_TUT");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager
                .getRenderContext().getLocale()));
          }
          else {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_E");
            paramList.add(pTooltip);
            paramList.add("#SAPUR_DISABLED");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager
                .getRenderContext().getLocale()));
          }
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) {
          if (pEnabled) {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_C");
            paramList.add(pTooltip);
            paramList.add("#SAPUR_PCI_TUT");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager
                .getRenderContext().getLocale()));
          }
          else {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_C");
            paramList.add(pTooltip);
            paramList.add("#SAPUR_DISABLED");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager
                .getRenderContext().getLocale()));
          }
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) {
          if (pEnabled) {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_O");
            paramList.add(pTooltip);
            paramList.add("#SAPUR_PCI_TUT");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager
                .getRenderContext().getLocale()));
          }
          else {
            List paramList = new ArrayList();
            paramList.add("#SAPUR_PCI_O");
            paramList.add(pTooltip);
            paramList.add("#SAPUR_DISABLED");
            titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager
                .getRenderContext().getLocale()));
          }
        }
      }
      // The title is the only attribute written with encode true, since it holds translated text
      // and the caller's tooltip.
      TagRenderer.writeAttribute(out, "title", titleBuffer, true);
    }
    else {
      // Outside 508 mode the title has no usage or disabled part, so the enabled flag does not
      // change it.
      StringBuffer titleBuffer = new StringBuffer();
      // With no tooltip, the status key alone is translated with an empty parameter list. A status
      // other than the three checked leaves the buffer empty, and an empty title is still written.
      if (pTooltip.equals("")) {
        if (pFunctionStatus == IconButtonFunctionStatus.SMALL) {
          List paramList = new ArrayList();
          titleBuffer.append(TagRenderer.translate("#SAPUR_PCI_E", paramList, manager
              .getRenderContext().getLocale()));
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) {
          List paramList = new ArrayList();
          titleBuffer.append(TagRenderer.translate("#SAPUR_PCI_C", paramList, manager
              .getRenderContext().getLocale()));
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) {
          List paramList = new ArrayList();
          titleBuffer.append(TagRenderer.translate("#SAPUR_PCI_O", paramList, manager
              .getRenderContext().getLocale()));
        }
      }
      else {
        // With a tooltip, WHL2 combines the status key and the tooltip: LARGE gives [PCI_C,
        // tooltip].
        if (pFunctionStatus == IconButtonFunctionStatus.SMALL) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PCI_E");
          paramList.add(pTooltip);
          titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
              .getRenderContext().getLocale()));
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.LARGE) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PCI_C");
          paramList.add(pTooltip);
          titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
              .getRenderContext().getLocale()));
        }
        else if (pFunctionStatus == IconButtonFunctionStatus.MEDIUM) {
          List paramList = new ArrayList();
          paramList.add("#SAPUR_PCI_O");
          paramList.add(pTooltip);
          titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager
              .getRenderContext().getLocale()));
        }
      }
      TagRenderer.writeAttribute(out, "title", titleBuffer, true);
    }

    // Ends the opening tag; every attribute has to be written before this call.
    TagRenderer.writeTagRightChar(out);

    // Writes the closing img tag after the opening tag is complete, so the element is closed
    // explicitly and has no content.
    TagRenderer.writeEndTag(out, "img");
  }

}
