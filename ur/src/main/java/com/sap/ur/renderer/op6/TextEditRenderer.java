/*
 * Renders a text edit control as one HTML textarea element with its attributes, inline style,
 * change handler and escaped content. render reads every property from the control, hands them to
 * renderTextEditFragment and, when control marking is on, wraps the result in marker comments. The
 * fragment method writes attributes straight to the manager's writer as it decides them, but
 * gathers style declarations in a buffer and writes them last, just before the start tag is
 * closed; after that point nothing more can enter the tag.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextEdit;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TextEditWrapping;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class TextEditRenderer extends AbstractRenderer {

  public void render(IControl element, IRenderManager manager) {
    ITextEdit pControl = (ITextEdit) element;
    
    PrintWriter out = manager.getWriter();
    
    String name = element.getClass().getName();
    // Keeps the simple class name: for a.b.TextEdit the last dot is at index 3, giving TextEdit;
    // with no dot lastIndexOf returns -1 and the whole name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);
    
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    if (markControls){out.print("<!--URC:"+name+"-->");}
    
    
    this.renderTextEditFragment(manager, pControl, pControl.getWrapping(), pControl.getText(), pControl.getCols(), pControl.getRows(), pControl.getEnabled(), pControl.getReadonly(), pControl.getName(), pControl.getId(), pControl.getTooltip(), pControl.getWidth(), pControl.getHeight(), pControl.getInvalid(), pControl.getTextDirection(), pControl.getVisibility());

    if (markControls){out.print("<!--/URC-->");}
    
  }
  
  /**
   * Internal rendering method which renders the resulting HTML code
   * @param manager Rendermanager instance.
   * @param pControl Source control instance.
   * @param pWrapping Wrapping mode of the text.
   * @param pText TextEdit control content / text.
   * @param pCols Specifies the maximum number of characters per line.
   * @param pRows Select the height of the edit field by specifying the number of text lines.
   * @param pEnabled Controls enabling of UI Element.
   * @param pReadonly If set to true the content of the TextEdit element can only be viewed but not changed.
   * @param pName The name of the TextEdit control.
   * @param pWidth Specifies the overall width of the TextEdit.
   * @param pHeight Specifies the overall height of the TextEdit.
   * @param pInvalid Shows control in a invalid state.
   * @param pTextDirection Text direction of a control. 
   */
  public void renderTextEditFragment(IRenderManager manager, IControl pControl, TextEditWrapping pWrapping, String pText, int pCols, int pRows, boolean pEnabled, boolean pReadonly, String pName, String pId, String pTooltip, String pWidth, String pHeight, boolean pInvalid, ForcedTextDirection pTextDirection, Visibility pVisibility) {
    
    ISystem pSystem = manager.getSystemObject();
      
    PrintWriter out = manager.getWriter();
    
    StringBuffer styleCollector = new StringBuffer();
    boolean encode = false;
      
    TagRenderer.writeBeginTag(out, "textarea");
        
    styleCollector = new StringBuffer();
    
    // Only BLANK visibility hides the control; the declaration waits in the buffer until the style
    // attribute is written near the end.
    if (pVisibility == Visibility.BLANK){
        String hidden = "hidden";
        styleCollector.append("visibility").append(':').append(hidden).append(';');
    }
    
    String tooltip = pTooltip;
    // The tooltip, and its copy under 508 mode, are written with encoding on; an empty tooltip
    // writes neither attribute.
    if (!"".equals(tooltip)) TagRenderer.writeAttribute(out, "title", tooltip, true);
    
    if (pSystem.getIs508())
    {
        // Accessibility tooltip
          String accessibleTooltip = pTooltip;
          if (!"".equals(accessibleTooltip)) TagRenderer.writeAttribute(out, "tt", accessibleTooltip, true);
    }
    
    // TEXT-DIRECTION 
    if (pTextDirection == ForcedTextDirection.LTR) {                
      // dir is written only when the forced direction differs from the system's, so LTR matters
      // only on a right-to-left system and RTL only on a left-to-right one.
      if (pSystem.getIsRTL()) {
        String dir = "ltr";
        TagRenderer.writeAttribute(out, "dir", dir, encode);
      }
    } else if (pTextDirection == ForcedTextDirection.RTL) {         
      if (!pSystem.getIsRTL()) {
        String dir = "rtl";
        TagRenderer.writeAttribute(out, "dir", dir, encode);
      }
    } 

    StringBuffer cssClass = new StringBuffer();
    cssClass.append("urScrl").append(" urTedWhl");
    // Exactly one suffix is chosen, with disabled before invalid before read-only, so a control
    // that is both disabled and invalid gets urScrl urTedWhlDsbl.
    if(!pEnabled){
      cssClass.append("Dsbl");
    }else if(pInvalid){
      cssClass.append("Inv");
    } else if(pReadonly){
      cssClass.append("Ro");
    }
    TagRenderer.writeAttribute(out, "class", cssClass, encode);

    // A disabled field is also marked read-only; outside 508 mode it also gets tabindex -1, which
    // removes it from sequential keyboard navigation.
    if (!pEnabled) {       
      String readonly = "";
      TagRenderer.writeAttribute(out, "readonly", readonly, encode);
      if (!pSystem.getIs508()) {
        String tabIndex = String.valueOf(-1);
        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
        String tiIndex = String.valueOf(-1);
        TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
      }
    } else if (pReadonly) {
      String readonly = "";
      TagRenderer.writeAttribute(out, "readonly", readonly, encode);
    } 

    // ROWS
    String rows = String.valueOf(pRows);
    TagRenderer.writeAttribute(out, "rows", rows, encode);
    
    // COLS
    String cols = String.valueOf(pCols);
    TagRenderer.writeAttribute(out, "cols", cols, encode);
    
    // WRAPPING
    StringBuffer wrap = new StringBuffer();
    // Any other wrapping value, null included, falls back to soft.
    if (pWrapping == TextEditWrapping.OFF)                    
    {
      wrap.append("off");
    }
    else if (pWrapping == TextEditWrapping.HARD)                      
    {
      wrap.append("hard");
    }
    else                                            
    {
      wrap.append("soft");
    }
    TagRenderer.writeAttribute(out, "wrap", wrap, encode);


    String name = pName;
        if (!"".equals(name)) TagRenderer.writeAttribute(out, "name", name, encode);
    
    String id = pId;
    if (!"".equals(id)) TagRenderer.writeAttribute(out, "id", id, encode);
    
    String controlType = "TE";
    TagRenderer.writeAttribute(out, "ct", controlType, encode);
    
    String device = "O6";
    TagRenderer.writeAttribute(out, "device", device, encode);
    
    // Unlike the class suffix, the state keeps every flag in the order d, i, r, so all three set
    // give the value dir.
    StringBuffer state = new StringBuffer();
    if (!pEnabled) state.append("d");
    if (pInvalid) state.append("i");
    if (pReadonly) state.append("r");
    TagRenderer.writeAttribute(out, "st", state, encode);
    
    // Height
        String height = pHeight;
        // With BLANK visibility, height 5em and an empty width, the collected style becomes
        // visibility:hidden;height:5em;.
        if (!"".equals(height)) styleCollector.append("height").append(':').append(height).append(';');

    // Specifies the overall width of the TextEdit.
    String width = pWidth;
    if (!"".equals(width)) styleCollector.append("width").append(':').append(width).append(';');
    
    boolean writeParameter = true;
    // A non-blank custom handler replaces the standard change event and is written trimmed after
    // onchange=". If it ends with a semicolon the quote is closed at once and nothing follows, so
    // myFn(); is kept as is; otherwise an opening parenthesis is added and the parameters below
    // complete the call, as for myFn.
    if ( pControl instanceof  ITextEdit && ((ITextEdit)pControl).getTEXTEDITONCHANGE().trim().length() != 0) {
      // write event handler code of control incl. string wrapper.
      out.write(" onchange=\""+((ITextEdit)pControl).getTEXTEDITONCHANGE().trim());
      // if the line ends with ; the parameters of the urEvent have not to be passed to the handler
      writeParameter = !((ITextEdit)pControl).getTEXTEDITONCHANGE().trim().endsWith(";");
      if (writeParameter) { 
        out.write("(");
      }
      else {
        out.write("\"");
      }
    }
    else{      
      // writeParameter stays true on this path, so the standard handler always gets the parameters
      // and end below.
      TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TEXTEDITONCHANGE);
    }
    // Adds the control id and the event object, then writeEventEnd closes the handler.
    if (writeParameter) {
      TagRenderer.writeEventParameter(out, pId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);
      TagRenderer.writeEventEnd(out);
    }
    
    // Written only when some declaration was collected, so a visible control without width or
    // height has no style attribute.
    if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
    
    TagRenderer.writeTagRightChar(out); 
    
    // The body of a textarea is its initial value; String.valueOf turns a null text into the four
    // letters null.
    out.write(escapeText(String.valueOf(pText)));

    TagRenderer.writeEndTag(out, "textarea");

  }

  /**
   * Replaces the five HTML special characters with entities and copies the rest, so a<b & 'c'
   * becomes a&lt;b &amp; &#39;c&#39;; the buffer starts at the input length and grows as entities
   * lengthen the text.
   */
  private static String escapeText(String value) {
    StringBuffer buffer = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': buffer.append("&amp;"); break;
        case '<': buffer.append("&lt;"); break;
        case '>': buffer.append("&gt;"); break;
        case '"': buffer.append("&quot;"); break;
        case '\'': buffer.append("&#39;"); break;
        default: buffer.append(c);
      }
    }
    return buffer.toString();
  }

}
