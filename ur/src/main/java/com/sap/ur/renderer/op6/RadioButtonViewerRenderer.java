package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButtonViewer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * OP6 Renderer of the RadioButtonViewer control.
 */
public class RadioButtonViewerRenderer extends AbstractRenderer {

  /**
   * OP6 Basis renderer of the RadioButtonViewer control.
   */
  public void render(IControl element, IRenderManager manager) {
    // --- Cast (interface) the control ---
    IRadioButtonViewer pControl = (IRadioButtonViewer) element;
    PrintWriter out = manager.getWriter();
    // --- Render control name ---
    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker. Both markers depend on the single flag read
    // below.
    name = name.substring(name.lastIndexOf('.') + 1);

    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // --- Render control instance information ---
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // --- Call RadioButtonViewer render fragment method ---
    renderRadioButtonViewerFragment(manager, pControl, pControl.getId(), pControl.getName(), pControl.getChecked(),
        pControl.getKey(), pControl.getEnabled(), pControl.getText(), pControl.getTooltip());

    // --- Render control ending ---
    if (markControls) {
      out.print("<!--/URC-->");
    }
  } /* render */

  /**
   * Renders a RadioButtonViewer.
   * 
   * @param manager the rendermanager
   * @param pControl the control being rendered
   * @param pId id of the RadioButtonViewer
   * @param pName the name of the RadioButtonViewer
   * @param pChecked whether the RadioButtonViewer is checked
   * @param pKey the key of the RadioButtonViewer
   * @param pEnabled whether the RadioButtonViewer is enabled
   * @param pText the text of the RadioButtonViewer
   * @param pTooltip the tooltip
   */
  public void renderRadioButtonViewerFragment(IRenderManager manager, IControl pControl, String pId, String pName,
      boolean pChecked, String pKey, boolean pEnabled, String pText, String pTooltip) {

    // === Get the system object
    ISystem pSystem = manager.getSystemObject();

    PrintWriter out = manager.getWriter();

    StringBuffer _style_collector = new StringBuffer();
    // --- boolean. If set TagRenderer will escape the attributes.
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "span");
    // --- Output class attribute ---
    TagRenderer.writeAttribute(out, "class", "urImgRbgWhl", encode);
    // --- Write out HTML ID ---
    String id = pId;
    if (!("".equals(id))) {
      TagRenderer.writeAttribute(out, "id", id, encode);
    }
    String ctValue = ("RadioButtonViewer");
    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
    String alignValue = ("left");
    TagRenderer.writeAttribute(out, "align", alignValue, encode);
    String tooltip = pTooltip;
    if (!("".equals(tooltip))) {
      TagRenderer.writeAttribute(out, "title", tooltip, true);
    }
    TagRenderer.writeTagRightChar(out);

    // --- <img> tag with radio button icon ---
    TagRenderer.writeBeginTag(out, "img");
    // --- <img> tag "src" ---
    String spaceGif = pSystem.getSpaceGif();
    // The image source comes from the system object. The checked and disabled states are shown
    // only through the class below.
    TagRenderer.writeAttribute(out, "src", spaceGif, encode);
    // --- Output class attribute ---
    StringBuffer imgClass = new StringBuffer();
    // Suffixes come in a fixed order. For example, checked and disabled gives
    // "urImgRbgImgChkDsbl", and unchecked and enabled stays "urImgRbgImg".
    imgClass.append("urImgRbgImg");
    if (pChecked) {
      imgClass.append("Chk");
    }
    if (!(pEnabled)) {
      imgClass.append("Dsbl");
    }
    TagRenderer.writeAttribute(out, "class", imgClass, encode);
    // --- Select HTML attribute to render ---
    String imgId = pId + "-img";
    // An empty id yields just "-img", which is not written.
    if (!("-img".equals(imgId))) {
      TagRenderer.writeAttribute(out, "id", imgId, encode);
    }
    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    // pText must not be null. Empty text renders no label span at all, only the image.
    if (!(pText.equals(""))) {
      // --- Only render label if radio button has a text ---
      TagRenderer.writeBeginTag(out, "span");
      StringBuffer labelClass = new StringBuffer();
      /*
       * --- HTML attribute value always starts with CSS class name ---
       * --- 'urImgRbgLbl'; a disabled control gets the 'Dsbl' suffix. ---
       */
      labelClass.append("urImgRbgLbl");
      if (!(pEnabled)) {
        labelClass.append("Dsbl");
      }
      // --- Output class attribute ---
      TagRenderer.writeAttribute(out, "class", labelClass, encode);
      TagRenderer.writeTagRightChar(out);
      // --- Render text within span ---
      out.write(escapeText(String.valueOf(pText)));
      TagRenderer.writeEndTag(out, "span");
    }

    TagRenderer.writeEndTag(out, "span");

  }/* renderRadioButtonViewerFragment */

  /**
   * Replaces the five HTML-special characters with entities, e.g. a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;. Each character is handled once, so an existing entity such as
   * "&amp;" becomes "&amp;amp;". pValue must not be null, and empty input gives an empty result.
   */
  private static String escapeText(String pValue) {
    StringBuffer result = new StringBuffer(pValue.length());
    for (int i = 0; i < pValue.length(); i++) {
      char c = pValue.charAt(i);
      switch (c) {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }

} /* RadioButtonViewerRenderer */
