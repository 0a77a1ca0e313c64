package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarDropDownDynamic;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renders a toolbar drop-down as an outer span, an optional label span, and a container span that
 * holds a text input and a handle button.
 */
public class ToolbarDropDownDynamicRenderer extends AbstractRenderer {

  private static final String RTL      = "rtl";
  private static final String LTR      = "ltr";
  private static final String STYLE_DISPLAY = "display";
  private static final String NONE = "none";

  public ToolbarDropDownDynamicRenderer() {
  }

  public void render(IControl pControl, IRenderManager pRenderManager) {

    // Throws ClassCastException for any control that is not an IToolbarDropDownDynamic.
    IToolbarDropDownDynamic tTControl = (IToolbarDropDownDynamic) pControl;
    PrintWriter t_Writer = pRenderManager.getWriter();
    //[CONTROL_MARKING]
    String t_ControlName = pControl.getClass().getName();
    // Keeps only the simple class name, e.g. "a.b.Foo" gives "Foo". A name with no dot gives index
    // -1 + 1 = 0, which keeps the whole name.
    t_ControlName = t_ControlName.substring(t_ControlName.lastIndexOf('.') + 1);
    boolean t_IsMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();


    // The opening and closing markers test the same flag, so they are always written as a pair
    // around the fragment.
    if (t_IsMarkingEnabled) {
      t_Writer.print("<!--URC:" + t_ControlName + "-->");
    }

      // render the tag
      renderToolbarDropDownDynamicFragment(pRenderManager, tTControl,
                                       tTControl.getId(), tTControl.getSize(), tTControl.getTooltip(), tTControl.getWidth(), tTControl.getValue(),
                                       tTControl.getEnabled(), tTControl.getInvalid(), tTControl.getShowLabel(),
                                       tTControl.getLabelText(), tTControl.getHasShowAlwaysState(), tTControl.getShow(), 
                                       tTControl.getTextDirection());

    //[CONTROL_MARKING]
    if (t_IsMarkingEnabled) {
      t_Writer.print("<!--/URC-->");
    }

  }

  /**
   * Writes the whole markup from explicit arguments. pControl is used only to read user-defined
   * event handlers; when it is not an IToolbarDropDownDynamic, every event falls back to the
   * default client event.
   */
  public void renderToolbarDropDownDynamicFragment(IRenderManager pRenderManager,
                                                   IControl pControl,
                                                   String pId,
                                                   DropDownListBoxSize pSize,
                                                   String pTooltip,
                                                   String pWidth,
                                                   String pValue,
                                                   boolean pEnabled,
                                                   boolean pInvalid,
                                                   boolean pShowLabel,
                                                   String pLabelText,
                                                   boolean pHasShowAlwaysState,
                                                   boolean pShow,
                                                   ForcedTextDirection pTextDirection) {

    ISystem tSystemObject = pRenderManager.getSystemObject();
    PrintWriter t_Writer = pRenderManager.getWriter();
    StringBuffer tStyle = new StringBuffer();
    // Attributes written with this flag go out unencoded. The tooltip and value pass true instead.
    boolean t_Encode = false;

    TagRenderer.writeBeginTag(t_Writer, "span");

    //initialize style buffer
    tStyle = new StringBuffer();

    //--Set CSS Style WhiteSpace nowrap
    tStyle.append("white-space");
    tStyle.append(":");
    tStyle.append("nowrap");
    tStyle.append(";");

    // In 508 mode the title is written even when the tooltip is empty; otherwise only a non-empty
    // tooltip gets one.
    if (tSystemObject.getIs508()) {

      //Accessibility - 508 compliance: always set tooltip
      TagRenderer.writeAttribute(t_Writer,
                                 "title",
                                 pTooltip,
                                 true);
    } 
    else if (!"".equals(pTooltip)) {

      //Accessibility - no 508 compliance: set tooltip
      TagRenderer.writeAttribute(t_Writer,
                                 "title",
                                 pTooltip,
                                 true);
    }
    if (!"".equals(pId)) {
      TagRenderer.writeAttribute(t_Writer, "id", pId, t_Encode);
    }

   
      TagRenderer.writeAttribute(t_Writer, "ct", "ToolbarDropDownDynamic", t_Encode);


    
    // A hidden control gets both show="false" and display:none, so the first render already
    // matches the state.
    if (pShow){
      TagRenderer.writeAttribute(t_Writer, "show", "true", t_Encode);
    }else{
      TagRenderer.writeAttribute(t_Writer, "show", "false", t_Encode);
      tStyle.append(STYLE_DISPLAY);
      tStyle.append(":");
      tStyle.append(NONE);
      tStyle.append(";");
    }

    // cancollapse is the inverse of pHasShowAlwaysState.
    if (pHasShowAlwaysState){
      TagRenderer.writeAttribute(t_Writer, "cancollapse", "false", t_Encode);
    } else {
      TagRenderer.writeAttribute(t_Writer, "cancollapse", "true", t_Encode);
    }

    // tStyle always holds white-space:nowrap at this point, so the style attribute is always
    // written.
    if (tStyle.length() != 0) {
      TagRenderer.writeAttribute(t_Writer, "style", tStyle.toString(), t_Encode);
    }
    TagRenderer.writeTagRightChar(t_Writer);
    
    if (pShowLabel) {
      TagRenderer.writeBeginTag(t_Writer, "span");

      TagRenderer.writeAttribute(t_Writer,"class", "urTbarItmLbl", t_Encode);
      TagRenderer.writeTagRightChar(t_Writer);

      TagRenderer.writeBeginTag(t_Writer, "label");
      StringBuffer tLabelClass = new StringBuffer();
      tLabelClass.append("urTbarLbl");

      // Gives "urTbarLbl" when enabled and "urTbarLblDsbl" when disabled.
      if (!pEnabled) {
        tLabelClass.append("Dsbl");
      }

      TagRenderer.writeAttribute(t_Writer, "class", tLabelClass, t_Encode);

      // Must match the input id built from pId plus "-in" further down, or the label no longer
      // points at the text input. Example: pId "tb1" gives "tb1-in".
      String tFor = new StringBuffer().append(pId).append("-in").toString();

      TagRenderer.writeAttribute(t_Writer, "for", tFor, t_Encode);
      
      TagRenderer.writeTagRightChar(t_Writer);
      //let's write the label text
      t_Writer.write(escapeText(String.valueOf(pLabelText)));
      TagRenderer.writeEndTag(t_Writer, "label");

      TagRenderer.writeEndTag(t_Writer, "span");

    }
    
    //render container span
    TagRenderer.writeBeginTag(t_Writer, "span");

    //initialize style buffer
    tStyle = new StringBuffer();

    //--Set CSS Style WhiteSpace nowrap
    tStyle.append("white-space");
    tStyle.append(":");
    tStyle.append("nowrap");
    tStyle.append(";");

    String tId = new StringBuffer().append(pId).append("-cnt").toString();

    // The id equals "-cnt" only when pId is empty; then no id is written rather than a bare
    // suffix. Example: pId "tb1" gives "tb1-cnt".
    if (!"-cnt".equals(tId)) {
      TagRenderer.writeAttribute(t_Writer, "id", tId, t_Encode);
    }

    String tTooltip = pTooltip;

    if (!"".equals(tTooltip)) {
      TagRenderer.writeAttribute(t_Writer, "title", tTooltip, true);
    }

     String tStyleClass2 = "urDynDdlWhlSml";
     TagRenderer.writeAttribute(t_Writer, "class", tStyleClass2, t_Encode);
    



  

 
    boolean t_WritePar = true;


    // --- START ON MOUSE UP HANDLER ---
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onmouseup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
      // A user handler ending in ";" counts as a complete call, so the closing quote is written at
      // once and no parameters follow. Otherwise "(" opens an argument list that the parameter and
      // end calls below fill and close. Example: "myFn" becomes onmouseup="myFn(…)", while
      // "myFn();" stays as written.
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
      }
    // Runs both after the default writeEventBegin and after a user handler that opened "(", so the
    // parameter list (id, event) is shared by both paths.
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON MOUSE UP HANDLER ---
    
    if (tStyle.length() != 0) {
      TagRenderer.writeAttribute(t_Writer, "style", tStyle.toString(), t_Encode);
    }
    // The handler blocks above write raw attribute text into the still open start tag, so they
    // must come before this call closes it.
    TagRenderer.writeTagRightChar(t_Writer);


    //render input
    TagRenderer.writeBeginTag(t_Writer, "input");

    TagRenderer.writeAttribute(t_Writer, "type", "text", t_Encode);

    //initialize style buffer
    tStyle = new StringBuffer();

    tId = new StringBuffer().append(pId).append("-in").toString();

    // Same rule as the container id: an empty pId writes no id instead of "-in".
    if (!"-in".equals(tId)) {
      TagRenderer.writeAttribute(t_Writer, "id", tId, t_Encode);
    }

    String tValue = pValue;

    // The value is always written, even when empty, and it is encoded, unlike most attributes
    // here.
    TagRenderer.writeAttribute(t_Writer, "value", tValue, true);

    tTooltip = pTooltip;

    if (!"".equals(tTooltip)) {
      TagRenderer.writeAttribute(t_Writer, "title", tTooltip, true);
    }

    // dir is written only when the forced direction differs from the page direction. Any other
    // ForcedTextDirection value writes no dir.
    if (pTextDirection == ForcedTextDirection.LTR) {
      if (tSystemObject.getIsRTL()) {
        TagRenderer.writeAttribute(t_Writer, "dir", LTR, t_Encode);
      }
    } 
    else {
      if (pTextDirection == ForcedTextDirection.RTL) {
          if (!tSystemObject.getIsRTL()) {
            TagRenderer.writeAttribute(t_Writer, "dir", RTL, t_Encode);
          }
      }
    }

    String tWidth = pWidth;
    // An empty width leaves tStyle empty, so the input gets no style attribute at all.
    if (!"".equals(tWidth)) {
      tStyle.append("width");
      tStyle.append(":");
      tStyle.append(tWidth);
      tStyle.append(";");
    }
    
        StringBuffer sbStyleClass = new StringBuffer();
    sbStyleClass.append("urTbarEdf");
    // The invalid marker applies only while enabled. Enabled and invalid gives "urTbarEdfiEnbl",
    // enabled gives "urTbarEdfEnbl", and disabled gives "urTbarEdfDsbl" whatever pInvalid is.
    if (pInvalid && pEnabled) {
      sbStyleClass.append("i");
    }
    if (pEnabled) {
      sbStyleClass.append("Enbl");
    }
    else {
      sbStyleClass.append("Dsbl");
    }
    TagRenderer.writeAttribute(t_Writer, "class", sbStyleClass, t_Encode);

    // Reset before each handler block, because the block before may have left it false. The
    // default branch never sets it, so a stale false would leave that event attribute without its
    // parameters and closing.
    t_WritePar = true;

    // --- START ON CHANGE HANDLER --- 
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onchange=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICCHANGE().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onchange", ClientEvent.TOOLBARDROPDOWNDYNAMICCHANGE);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON CHANGE HANDLER ---

       t_WritePar = true;

    // --- START ON BLUR HANDLER --- 
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onblur=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICBLUR().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onblur", ClientEvent.TOOLBARDROPDOWNDYNAMICBLUR);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON BLUR HANDLER ---

       t_WritePar = true;

    // --- START ON KEY DOWN HANDLER --- 
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onkeydown=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYDOWN().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onkeydown", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYDOWN);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON KEY DOWN HANDLER ---

       t_WritePar = true;

    // --- START ON KEY UP HANDLER --- 
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onkeyup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICKEYUP().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onkeyup", ClientEvent.TOOLBARDROPDOWNDYNAMICKEYUP);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON KEY UP HANDLER ---

       t_WritePar = true;

    // --- START ON FOCUS HANDLER --- 
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onfocus=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICFOCUS().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onfocus", ClientEvent.TOOLBARDROPDOWNDYNAMICFOCUS);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON FOCUS HANDLER ---

       t_WritePar = true;

    // --- START ON MOUSE UP HANDLER ---
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onmouseup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON MOUSE UP HANDLER ---

       t_WritePar = true;

    // --- START ON SELECT START HANDLER --- 
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onselectstart=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICSELECTSTART().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onselectstart", ClientEvent.TOOLBARDROPDOWNDYNAMICSELECTSTART);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON SELECT START HANDLER ---

    if (tStyle.length() != 0) {
      TagRenderer.writeAttribute(t_Writer, "style", tStyle.toString(), t_Encode);
    }
    TagRenderer.writeTagRightChar(t_Writer);
    TagRenderer.writeEndTag(t_Writer, "input");
    
    
    // --- START SET DROP DOWN HANDLE FUNCTIONALITY ---
    
        // render a button
    TagRenderer.writeBeginTag(t_Writer, "button");

    //initialize style buffer
    tStyle = new StringBuffer();

    // The button always carries disabled="true"; pEnabled only changes its style class below.
    String tDisabledAttribute = String.valueOf(true);

    TagRenderer.writeAttribute(t_Writer,"disabled",tDisabledAttribute,t_Encode);
    tStyle.append("margin-top");
    tStyle.append(":");
    tStyle.append("1px");
    tStyle.append(";");

    
    // write style class
    if (pEnabled ) {
     
      StringBuffer sbBtnClass = new StringBuffer();
      sbBtnClass.append("urTbarDynDdlHdl");
      sbBtnClass.append(" ");
      sbBtnClass.append("urEdfHlp");

      TagRenderer.writeAttribute(t_Writer,"class",sbBtnClass,t_Encode);
    } else {
            StringBuffer sbBtnClass = new StringBuffer();     
 //    write style class
     sbBtnClass.append("urTbarDynDdlHdl");
     sbBtnClass.append(" ");
     sbBtnClass.append("urEdfHlpDsbl");
        TagRenderer.writeAttribute(t_Writer,"class",sbBtnClass,t_Encode);
    }

    t_WritePar = true;

      // --- START ON MOUSE UP HANDLER ---
    if (pControl instanceof IToolbarDropDownDynamic && ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().length() != 0) {
      // handler is implemented by user
      t_Writer.write(" onmouseup=\"" + ((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim());
      t_WritePar = !((IToolbarDropDownDynamic) pControl).getTOOLBARDROPDOWNDYNAMICHANDLECLICK().trim().endsWith(";");
      // if ends with ; then beginning is complete function call, meaning no need for parameters
      if (t_WritePar) {
        t_Writer.write("(");
      }
      else {
        t_Writer.write("\"");
      }
    }
      else {
        // user did not handle - write script with specified parameters
        TagRenderer.writeEventBegin(t_Writer, "onmouseup", ClientEvent.TOOLBARDROPDOWNDYNAMICHANDLECLICK);
      }
    if (t_WritePar) {
      TagRenderer.writeEventParameter(t_Writer, pId, "", true);
      TagRenderer.writeEventParameter(t_Writer, "event", false);
      TagRenderer.writeEventEnd(t_Writer);
    }
    // --- END ON MOUSE UP HANDLER ---


    if (tStyle.length() != 0) {
      TagRenderer.writeAttribute(t_Writer, "style", tStyle.toString(), t_Encode);
    }
    
    // Closes the button start tag after the class, handler and margin-top style, which is always
    // present, have been written.
    TagRenderer.writeTagRightChar(t_Writer);

    // The closing tags that follow must stay in this order: button, then container span, then
    // outer span.
    TagRenderer.writeEndTag(t_Writer,"button");
    
        // --- END SET DROP DOWN HANDLE FUNCTIONALITY ---


    // close container span
    TagRenderer.writeEndTag(t_Writer, "span");

    // close outer span
    TagRenderer.writeEndTag(t_Writer, "span");

  }

  /**
   * Replaces the five HTML-sensitive characters with entities and copies all others unchanged. The
   * buffer starts at the input length and grows as entities expand. Its only caller passes
   * String.valueOf(...), so pText is never null here.
   */
  private static String escapeText(String pText) {
    StringBuffer tBuffer = new StringBuffer(pText.length());
    for (int i = 0; i < pText.length(); i++) {
      char c = pText.charAt(i);
      switch (c) {
        case '&': tBuffer.append("&amp;"); break;
        case '<': tBuffer.append("&lt;"); break;
        case '>': tBuffer.append("&gt;"); break;
        case '"': tBuffer.append("&quot;"); break;
        case '\'': tBuffer.append("&#39;"); break;
        default: tBuffer.append(c);
      }
    }
    return tBuffer.toString();
  }
}
