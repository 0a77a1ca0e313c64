/*
 * Renders a radio-button viewer as inline HTML written straight to the render manager's writer.
 * The markup is an outer span carrying the id, tooltip and a fixed type marker, an image whose CSS
 * class encodes checked and enabled state, and an optional label span. render pulls each property
 * from the control and hands them to renderRadioButtonViewerFragment, optionally wrapping the
 * output in marker comments. The fragment method passes the label text through escapeText.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButtonViewer;
import com.sap.ur.controls.ISystem;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class RadioButtonViewerRenderer extends AbstractRenderer
{
  public void render(IControl pControl,IRenderManager pMan) 
  {
    IRadioButtonViewer lThis=(IRadioButtonViewer)pControl;
    PrintWriter out=pMan.getWriter();

    // write out a comment with the Control's name if requested to do so...
    String lControlName=pControl.getClass().getName();
    // Keeps only the simple class name, so "a.b.Foo" gives "Foo"; with no dot, lastIndexOf returns
    // -1 and the whole name is kept.
    lControlName=lControlName.substring(lControlName.lastIndexOf('.')+1); 
    boolean lEnabled = pMan.getRenderContext().getIsControlMarkingEnabled();
    if (lEnabled) {out.print("<!--URC:"+lControlName+"-->"); }

    renderRadioButtonViewerFragment(
       pMan,lThis,
       lThis.getId(),
       lThis.getName(),
       lThis.getChecked(),
       lThis.getKey(),
       lThis.getEnabled(),
       lThis.getText(),
       lThis.getTooltip());

    // Closes the marker comment only when the opening one was written, since both depend on the
    // same flag, read once.
    if (lEnabled) out.print("<!--/URC-->"); 
   }

  public void renderRadioButtonViewerFragment(
    IRenderManager pMan,IControl pThis,
    String lId,
    String lName,
    boolean lChecked,
    String lKey,
    boolean lEnabled,
    String lText,
    String lTooltip) 
  {
    ISystem lSystem=pMan.getSystemObject();
    PrintWriter out=pMan.getWriter();
    
    StringBuffer _style_collector= new StringBuffer();
    boolean encode = false;

    TagRenderer.writeBeginTag(out, "span");

    String s18 = "urImgRbgWhl";
    TagRenderer.writeAttribute(out, "class", s18, encode);

    String s17 = lId;
    // An empty id leaves the id attribute out entirely.
    if (!"".equals(s17))
      TagRenderer.writeAttribute(out, "id", s17, encode);

    String s0 = "RadioButtonViewer";
    TagRenderer.writeAttribute(out, "ct", s0, encode);

    String s9 = "left";
    TagRenderer.writeAttribute(out, "align", s9, encode);

    String s1 = lTooltip;
    if (!"".equals(s1))
      TagRenderer.writeAttribute(out, "title", s1, true);
    TagRenderer.writeTagRightChar(out);

    TagRenderer.writeBeginTag(out, "img");

    String s28 = lSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", s28, encode);

    // The class name is built from suffixes: checked and disabled yields "urImgRbgImgChkDsbl", and
    // unchecked and enabled yields plain "urImgRbgImg".
    StringBuffer s29 = new StringBuffer();
    s29.append("urImgRbgImg");
    if (lChecked)
      s29.append("Chk");
    if (!lEnabled)
      s29.append("Dsbl");
    TagRenderer.writeAttribute(out, "class", s29, encode);

    String s7 = lId + "-img";

    // Comparing against "-img" detects an empty lId: "rb1" gives "rb1-img" and is written, while
    // "" gives "-img" and is skipped, matching the rule for the outer span.
    if (!"-img".equals(s7))
      TagRenderer.writeAttribute(out, "id", s7, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    // The label span is emitted only for non-empty text; a disabled control gets class
    // "urImgRbgLblDsbl".
    if (!lText.equals(""))
    {
      // begin text
      TagRenderer.writeBeginTag(out, "span");
      StringBuffer s85 = new StringBuffer();
      s85.append("urImgRbgLbl");
      if (!lEnabled)
        s85.append("Dsbl");

      TagRenderer.writeAttribute(out, "class", s85, encode);

      TagRenderer.writeTagRightChar(out);

      // Label text goes through escapeText, so a character such as "<" appears as literal text
      // rather than markup.
      out.write(escapeText(String.valueOf(lText)));
      // end span
      TagRenderer.writeEndTag(out, "span");
    }
    TagRenderer.writeEndTag(out, "span");
  }

  /**
   * Replaces the five HTML-special characters with entities, e.g. "a<b" becomes "a&lt;b"; other
   * characters pass through and empty input gives an empty string.
   */
  private static String escapeText(String pText)
  {
    // The starting capacity equals the input length, and the buffer grows when entities lengthen
    // the output.
    StringBuffer lBuf = new StringBuffer(pText.length());
    for (int i = 0; i < pText.length(); i++)
    {
      char c = pText.charAt(i);
      switch (c)
      {
        case '&': lBuf.append("&amp;"); break;
        case '<': lBuf.append("&lt;"); break;
        case '>': lBuf.append("&gt;"); break;
        case '"': lBuf.append("&quot;"); break;
        case '\'': lBuf.append("&#39;"); break;
        default: lBuf.append(c);
      }
    }
    return lBuf.toString();
  }
}
