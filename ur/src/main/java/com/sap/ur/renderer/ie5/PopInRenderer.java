/*
 * Writes the HTML for a pop-in control: an outer div holding a three-column table that frames a
 * title row, an optional text-bar row and an optional content row between top and bottom border
 * rows built from spacer images. render casts the control to IPopIn, reads its properties and
 * hands them to renderPopInFragment, wrapping the output in marker comments when control marking
 * is on. renderPopInFragment writes straight to the manager's writer in document order, so each
 * begin tag, its attributes, the right char that closes the start tag and the end tag must come in
 * exactly that sequence. When the system object reports 508 mode, it adds tab stops, localized
 * title texts, keyboard handlers and a skip-back hotspot. Nested text-bar and content controls are
 * rendered through the manager at the spot where their cell is open, and encodeText escapes the
 * visible title text.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopIn;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITextBar;
import com.sap.ur.enumerations.PopInDesign;
import com.sap.ur.enumerations.PopInTitleAreaDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; everything a render call needs lives in locals and in the render
 * manager passed in.
 */
public class PopInRenderer extends AbstractRenderer {

  /**
   * Expects element to be an IPopIn; any other control fails with a ClassCastException at the cast
   * below, before anything is written.
   */
  public void render(final IControl element, final IRenderManager manager){
    IPopIn pControl = (IPopIn) element;

    
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Reduces the runtime class name to its simple name; for "a.b.PopIn" lastIndexOf('.') is 3, so
    // substring(4) gives "PopIn", and a name without a dot gives -1 + 1 = 0 and stays whole.
    name = name.substring(name.lastIndexOf('.') + 1);
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // The flag is read once and reused for the closing marker, so an opening marker is always
    // matched by the closing one written after the fragment.
    if(markControls){ out.print("<!--URC:" + name + "-->"); }
    
      // The fragment receives the control and each property as separate arguments; it reads layout
      // and text from the arguments, and only the two script overrides from the control itself.
      this.renderPopInFragment(manager, pControl, pControl.getId(), pControl.getTitleAreaDesign(), pControl.getTitle(), pControl.getHasRemoveIcon(), pControl.getHasTextBar(), 
                               pControl.getTextBar(), pControl.getHasContent(), pControl.getContent(), pControl.getContentDesign(), pControl.getHasContentPadding(),
                               pControl.getAccessibilityDescription(), pControl.getVisibility());
    
    
    if(markControls){ out.print("<!--/URC-->"); }
  }
  
  
  /**
   * Emits the whole pop-in markup in one pass; the flags decide which optional rows and cells
   * exist, while the three tbody sections and the three cells of each row are always written so
   * the columns stay aligned.
   */
  public void renderPopInFragment( final IRenderManager manager, final IControl pControl, final String pId, final PopInTitleAreaDesign pTitleAreaDesign, 
                                   final String pTitle, final boolean pHasRemoveIcon, final boolean pHasTextBar, final ITextBar pTextBar, final boolean pHasContent,
                                   final IControl pContent, final PopInDesign pContentDesign, final boolean pHasContentPadding, final String pAccessibilityDescription,
                                   final Visibility pVisibility ){
    
    boolean encode;
    // The system object supplies the 508 flag and the spacer image URL used for every border cell.
    ISystem pSystem = manager.getSystemObject();
    

    PrintWriter out = manager.getWriter();
    // Collects inline CSS for the outer div only; it is written at the very end of the div's
    // attribute list, just before its start tag is closed.
    StringBuffer _style_collector = new StringBuffer();

    encode = false;
    
    // div
    TagRenderer.writeBeginTag(out, "div");

    encode = false;
    _style_collector = new StringBuffer();

    // With BLANK the pop-in becomes invisible through visibility:hidden, which still keeps its
    // layout space; every other visibility value adds no style here.
    if(pVisibility == Visibility.BLANK){
      String prop_value = "hidden";
      _style_collector.append("visibility:").append(prop_value).append(";");
    }

    encode = false;
    String propId = pId;

    // An empty id suppresses the attribute; the derived ids below use the same rule by comparing
    // against the bare suffix.
    if( !"".equals(propId) ) {
      TagRenderer.writeAttribute(out, "id", propId, encode);
    }
    encode = false;

    encode = false;
    String propCT = "PopIn";
    // The ct attribute marks the div as the root of a PopIn control.
    TagRenderer.writeAttribute(out, "ct", propCT, encode);

    encode = false;
    String calculatedAttributeValue = "urPiWhl";

    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    
    // Accessibility attributes belong to the outer div, so this whole branch has to run before the
    // div's start tag is closed further down.
    if( pSystem.getIs508() ){
      
      // A tabindex of 0 puts the div into the natural tab order, so keyboard users can focus the
      // pop-in itself.
      String tabIndex = String.valueOf( 0 );
      
      TagRenderer.writeAttribute(out, "tabindex", tabIndex , false);
      
    
        String tiIndex = String.valueOf( 0 );
        TagRenderer.writeAttribute(out, "ti", tiIndex, false);
      
      
      // The title text is built as the translated control name, one space, then an entry text
      // formatted with four parameters: a design label key, the accessibility description and two
      // navigation hint keys.
      StringBuffer accessText = new StringBuffer();
      String resource_key;
      List params = new ArrayList();
       
      resource_key = "#SAPUR_POPIN_CONTROL";
      accessText.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale()));
      accessText.append(" ");
       
      // The four branches differ only in the first parameter: CRITICAL, ERROR and OK each pass
      // their own label key, while any other design, TEXT included, passes the literal two single
      // quotes in its place.
      if( pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL ) {
        resource_key = "#SAPUR_POPIN_ENTRY";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_CRITICAL");
        params.add(pAccessibilityDescription);
        params.add("#SAPUR_SKIPSTART");
        params.add("#SAPUR_ENTERTAB");
        accessText.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      else if( pTitleAreaDesign == PopInTitleAreaDesign.ERROR ) {
        resource_key = "#SAPUR_POPIN_ENTRY";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_ERROR");
        params.add(pAccessibilityDescription);
        params.add("#SAPUR_SKIPSTART");
        params.add("#SAPUR_ENTERTAB");
       accessText.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      else if( pTitleAreaDesign == PopInTitleAreaDesign.OK ) {
        resource_key = "#SAPUR_POPIN_ENTRY";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_OK");
        params.add(pAccessibilityDescription);
        params.add("#SAPUR_SKIPSTART");
        params.add("#SAPUR_ENTERTAB");
       accessText.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      else {
        resource_key = "#SAPUR_POPIN_ENTRY";
        params = new ArrayList();
        params.add("''");
        params.add(pAccessibilityDescription);
        params.add("#SAPUR_SKIPSTART");
        params.add("#SAPUR_ENTERTAB");
       accessText.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      
      // Written with encoding on because the description text comes from the caller.
      TagRenderer.writeAttribute(out, "title", accessText, true);
      
      

      //render the skip to start and skip back container
      
      boolean skipActionRendered = true;
      // A non-blank SKIPCONTAINER script on the control replaces the standard event; for "doSkip"
      // the output is onkeydown="doSkip( and the standard parameters follow, while for "doSkip();"
      // the trailing semicolon closes the attribute at once and no parameters are added.
      if((pControl instanceof IPopIn) && (((IPopIn)pControl).getSKIPCONTAINER().trim().length() != 0)){
    	     out.write( " onkeydown=\"" + ((IPopIn)pControl).getSKIPCONTAINER().trim() );
    	          	    
    	    // make sure that parameters are only rendered if this is a direct method call
    	    skipActionRendered = !((IPopIn)pControl).getSKIPCONTAINER().trim().endsWith(";");
    	    if( skipActionRendered )
    	      out.write("(");
    	    else
    	      out.write("\"");
      }else{
        // Without an override the standard SKIPCONTAINER event is started, and skipActionRendered
        // stays true so the parameters below are always appended.
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
      } 
      //write the standard parameters
      if(skipActionRendered){
        // Passes the control id and the browser event object; writeEventEnd then finishes the
        // handler begun above.
        TagRenderer.writeEventParameter(out, pId , "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
    }

    // The style attribute appears only when something was collected, which in this method happens
    // only for BLANK visibility.
    if(_style_collector.length() != 0){
      TagRenderer.writeAttribute(out, "style", _style_collector.toString(), false);
    }

    // Closes the outer div's start tag; no attribute can be added to the div after this point.
    TagRenderer.writeTagRightChar(out);

    // table
    TagRenderer.writeBeginTag(out, "table");

    encode = false;
    calculatedAttributeValue = "0";

    TagRenderer.writeAttribute(out, "border", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "0";

    TagRenderer.writeAttribute(out, "cellpadding", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "0";

    TagRenderer.writeAttribute(out, "cellspacing", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "3";

    // Three columns match the three cells written in every row: a left edge, the middle area and a
    // right edge.
    TagRenderer.writeAttribute(out, "cols", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "false";

    TagRenderer.writeAttribute(out, "collapsed", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "100%";

    TagRenderer.writeAttribute(out, "width", calculatedAttributeValue, encode);

    encode = false;
    // For pId "p1" the table id becomes "p1-tbl"; an empty pId yields exactly "-tbl", which the
    // check below skips.
    propId = new StringBuffer().append(pId).append("-tbl").toString();

    if( !"-tbl".equals(propId) ) {
      TagRenderer.writeAttribute(out, "id", propId, encode);
    }
    encode = false;

    encode = false;
    calculatedAttributeValue = "urPiTbl";

    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // tbody
    TagRenderer.writeBeginTag(out, "tbody");

    // This first tbody holds only the top border row of three spacer images.
    encode = false;
    calculatedAttributeValue = "urPiTbdy";

    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // tr
    TagRenderer.writeBeginTag(out, "tr");

    TagRenderer.writeTagRightChar(out);

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "urPiTpLtCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    // Every border cell shows the system's spacer image; its look comes from the class written
    // next to it.
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiTpLtImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    TagRenderer.writeEndTag(out, "td");

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "urPiTpCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiTpImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    TagRenderer.writeEndTag(out, "td");

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "urPiTpRtCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiTpRtImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    TagRenderer.writeEndTag(out, "td");

    TagRenderer.writeEndTag(out, "tr");

    // Closes the top border section; the next tbody, which has no class, holds the title, text-bar
    // and content rows.
    TagRenderer.writeEndTag(out, "tbody");

    // tbody
    TagRenderer.writeBeginTag(out, "tbody");

    TagRenderer.writeTagRightChar(out);

    // tr
    TagRenderer.writeBeginTag(out, "tr");

    TagRenderer.writeTagRightChar(out);

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "urPiLtCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiLtCelImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    TagRenderer.writeEndTag(out, "td");

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    // The middle cell of the title row holds a nested full-width table with icon, title text and
    // remove icon.
    calculatedAttributeValue = "urPiMidTit";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // table
    TagRenderer.writeBeginTag(out, "table");

    encode = false;
    calculatedAttributeValue = "0";

    TagRenderer.writeAttribute(out, "border", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "0";

    TagRenderer.writeAttribute(out, "cellpadding", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "0";

    TagRenderer.writeAttribute(out, "cellspacing", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "100%";

    TagRenderer.writeAttribute(out, "width", calculatedAttributeValue, encode);

    // The nested table's class follows the title area design: CRITICAL gives urPiMsgTblWarning,
    // ERROR urPiMsgTblError, OK urPiMsgTblSuccess and any other design urPiMsgTblDefault.
    if( pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL ) {
      encode = false;
      calculatedAttributeValue = "urPiMsgTblWarning";

      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    }
    else if( pTitleAreaDesign == PopInTitleAreaDesign.ERROR ) {
      encode = false;
      calculatedAttributeValue = "urPiMsgTblError";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    }
    else if( pTitleAreaDesign == PopInTitleAreaDesign.OK ) {
      encode = false;
      calculatedAttributeValue = "urPiMsgTblSuccess";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    }
    else {
      encode = false;
      calculatedAttributeValue = "urPiMsgTblDefault";

      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    }

    TagRenderer.writeTagRightChar(out);

    // tbody
    TagRenderer.writeBeginTag(out, "tbody");

    TagRenderer.writeTagRightChar(out);

    // tr
    TagRenderer.writeBeginTag(out, "tr");

    TagRenderer.writeTagRightChar(out);

    // TEXT designs get no icon cell at all; every other design gets one, and a design other than
    // CRITICAL, ERROR or OK gets its image without a class attribute.
    if( pTitleAreaDesign != PopInTitleAreaDesign.TEXT ) {
      // td
      TagRenderer.writeBeginTag(out, "td");

      encode = false;
      calculatedAttributeValue = "urPiMsgIcoCel";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = "middle";
      TagRenderer.writeAttribute(out, "valign", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // img
      TagRenderer.writeBeginTag(out, "img");

      if( pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL ) {
        encode = false;
        calculatedAttributeValue = "urPiImgWarning";

        TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      }
      else if( pTitleAreaDesign == PopInTitleAreaDesign.ERROR ) {
        encode = false;
        calculatedAttributeValue = "urPiImgError";

        TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      }
      else if( pTitleAreaDesign == PopInTitleAreaDesign.OK ) {
        encode = false;
        calculatedAttributeValue = "urPiImgSuccess";

        TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      }

      encode = false;
      calculatedAttributeValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");

      TagRenderer.writeEndTag(out, "td");

    }

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "100%";
    // The 100% width lets the title cell take the remaining space, which pushes the remove icon
    // cell to the right edge.
    TagRenderer.writeAttribute(out, "width", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "middle";
    TagRenderer.writeAttribute(out, "valign", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urFontStd";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // div
    TagRenderer.writeBeginTag(out, "div");

    encode = false;
    // The title div id is pId plus "-tit", skipped when pId is empty, just like the table id.
    propId = new StringBuffer().append(pId).append("-tit").toString();

    if( !"-tit".equals(propId) ) {
      TagRenderer.writeAttribute(out, "id", propId, encode);
    }
    encode = false;

    encode = false;
    calculatedAttributeValue = "urPiMsgTxt";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    
    // In 508 mode the title div gets a tooltip formatted from the design label and the title, with
    // the same two-quote fallback for other designs.
    if( pSystem.getIs508() ){
      
      StringBuffer describeTitle = new StringBuffer();
      String resource_key;
      List params = new ArrayList();
      
      if( pTitleAreaDesign == PopInTitleAreaDesign.CRITICAL ) {
        resource_key = "#SAPUR_POPIN_TIT";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_CRITICAL");
        params.add(pTitle);
        describeTitle.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      else if( pTitleAreaDesign == PopInTitleAreaDesign.ERROR ) {
        resource_key = "#SAPUR_POPIN_TIT";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_ERROR");
        params.add(pTitle);
       describeTitle.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      else if( pTitleAreaDesign == PopInTitleAreaDesign.OK ) {
        resource_key = "#SAPUR_POPIN_TIT";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_OK");
        params.add(pTitle);
       describeTitle.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      else {
        resource_key = "#SAPUR_POPIN_TIT";
        params = new ArrayList();
        params.add("''");
        params.add(pTitle);
       describeTitle.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
      }
      
      TagRenderer.writeAttribute(out, "title", describeTitle, true);
      
    }

    TagRenderer.writeTagRightChar(out);
    // Only this visible text goes through encodeText; String.valueOf turns a null title into the
    // text null instead of failing.
    out.write(encodeText(String.valueOf( pTitle )));
    TagRenderer.writeEndTag(out, "div");

    TagRenderer.writeEndTag(out, "td");

    // The remove icon cell is written only when requested; without it the title cell spans the
    // rest of the nested table.
    if( pHasRemoveIcon ) {
      // td
      TagRenderer.writeBeginTag(out, "td");

      encode = false;
      calculatedAttributeValue = "middle";

      TagRenderer.writeAttribute(out, "valign", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = "urPiMsgBtnCel";

      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // img
      TagRenderer.writeBeginTag(out, "img");

      encode = false;
      calculatedAttributeValue = "urPiMsgBtn";

      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

      encode = false;
      // The remove icon is a tab stop in every mode, unlike the outer div, which gets one only in
      // 508 mode.
      calculatedAttributeValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "tabindex", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = String.valueOf(0);
      TagRenderer.writeAttribute(out, "ti", calculatedAttributeValue, encode);

      
      // Both branches format the same alt text; only 508 mode adds the keyboard hint as the second
      // parameter, the other passes two single quotes.
      if( pSystem.getIs508() ){
        
        StringBuffer closeHint = new StringBuffer();
        String resource_key;
        List params = new ArrayList();
         
        resource_key = "#SAPUR_POPIN_COLLAPSE_WHL";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_COLLAPSE");
        params.add("#SAPUR_POPIN_COLLAPSE_KEY");
        closeHint.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
        
        TagRenderer.writeAttribute(out, "alt", closeHint, false);
        
      }
      else{
        
        StringBuffer closeHint = new StringBuffer();
        String resource_key;
        List params = new ArrayList();
         
        resource_key = "#SAPUR_POPIN_COLLAPSE_WHL";
        params = new ArrayList();
        params.add("#SAPUR_POPIN_COLLAPSE");
        params.add("''");
        closeHint.append(TagRenderer.translate(resource_key, params, manager.getRenderContext().getLocale())); 
        
        TagRenderer.writeAttribute(out, "alt", closeHint, false);
        
      }
      //mouse down
      boolean closeActionRendered = true;
      // Same override rule as the skip handler, using the PICLOSE script: a name gets the standard
      // parameters, a script ending in a semicolon is written as is.
      if((pControl instanceof IPopIn) && (((IPopIn)pControl).getPICLOSE().trim().length() != 0)){
    	     out.write( " onmousedown=\"" + ((IPopIn)pControl).getPICLOSE().trim() );
    	          	    
    	    // make sure that parameters are only rendered if this is a direct method call
    	    closeActionRendered = !((IPopIn)pControl).getPICLOSE().trim().endsWith(";");
    	    if( closeActionRendered )
    	      out.write("(");
    	    else
    	      out.write("\"");
      }else{
        // Without an override, mouse-down starts the standard PICLOSE event, so clicking the icon
        // closes the pop-in.
        TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.PICLOSE);
      } 
      //write the standard parameters
      if(closeActionRendered){
        TagRenderer.writeEventParameter(out, pId , "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
      //keydown
      closeActionRendered = true;
      if((pControl instanceof IPopIn) && (((IPopIn)pControl).getPICLOSE().trim().length() != 0)){
    	     out.write( " onkeydown=\"" + ((IPopIn)pControl).getPICLOSE().trim() );
    	          	    
    	    // make sure that parameters are only rendered if this is a direct method call
    	    closeActionRendered = !((IPopIn)pControl).getPICLOSE().trim().endsWith(";");
    	    if( closeActionRendered )
    	      out.write("(");
    	    else
    	      out.write("\"");
      }else{
        // The key handler raises the same PICLOSE event, so keyboard users can close the pop-in
        // from the focused icon.
        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PICLOSE);
      } 
      //write the standard parameters
      if(closeActionRendered){
        TagRenderer.writeEventParameter(out, pId , "", true);
        TagRenderer.writeEventParameter(out, "event", false);
        TagRenderer.writeEventEnd(out);
      }
      
      // Closes the icon's start tag only after both handlers have been written as its attributes.
      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");

      TagRenderer.writeEndTag(out, "td");

    }

    // Unwinds the nested title table: its row, its tbody, the table itself and then the middle
    // cell holding it.
    TagRenderer.writeEndTag(out, "tr");

    TagRenderer.writeEndTag(out, "tbody");

    TagRenderer.writeEndTag(out, "table");

    TagRenderer.writeEndTag(out, "td");

    // td
    TagRenderer.writeBeginTag(out, "td");

    // The right edge cell completes the three cells of the title row.
    encode = false;
    calculatedAttributeValue = "urPiRtCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiRtCelImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    TagRenderer.writeEndTag(out, "td");

    TagRenderer.writeEndTag(out, "tr");

    // The text-bar row keeps its edge cells even when pTextBar is null, so the frame stays closed
    // around an empty middle cell.
    if( pHasTextBar ) {
      // tr
      TagRenderer.writeBeginTag(out, "tr");

      TagRenderer.writeTagRightChar(out);

      // td
      TagRenderer.writeBeginTag(out, "td");

      encode = false;
      calculatedAttributeValue = "urPiLtCel";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // img
      TagRenderer.writeBeginTag(out, "img");

      encode = false;
      calculatedAttributeValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = "urPiLtCelImg";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");

      TagRenderer.writeEndTag(out, "td");

      // td
      TagRenderer.writeBeginTag(out, "td");

      encode = false;
      calculatedAttributeValue = "urPiTxtBar";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);

      if( pTextBar != null ) {
        // The manager writes the nested control into the same writer, so its markup lands inside
        // the cell opened just above.
        manager.render(pTextBar);
      }
      TagRenderer.writeEndTag(out, "td");

      // td
      TagRenderer.writeBeginTag(out, "td");

      encode = false;
      calculatedAttributeValue = "urPiRtCel";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // img
      TagRenderer.writeBeginTag(out, "img");

      encode = false;
      calculatedAttributeValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = "urPiRtCelImg";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");

      TagRenderer.writeEndTag(out, "td");

      TagRenderer.writeEndTag(out, "tr");

    }

    if( pHasContent ) {
      // tr
      TagRenderer.writeBeginTag(out, "tr");

      TagRenderer.writeTagRightChar(out);

      // td
      TagRenderer.writeBeginTag(out, "td");

      encode = false;
      calculatedAttributeValue = "urPiLtCel";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // img
      TagRenderer.writeBeginTag(out, "img");

      encode = false;
      calculatedAttributeValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = "urPiLtCelImg";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");

      TagRenderer.writeEndTag(out, "td");

      // td
      TagRenderer.writeBeginTag(out, "td");

      // The content class follows the design: TRANSPARENT gives urPiCtntTrn, PLAIN urPiCtntPln and
      // any other design urPiCtntFll; padding adds a second class, so PLAIN with padding gives
      // "urPiCtntPln urPiCtntPad".
      StringBuffer contentClass = new StringBuffer();
      if( pContentDesign == PopInDesign.TRANSPARENT ) {
      	contentClass.append("urPiCtntTrn");
      }
      else if( pContentDesign == PopInDesign.PLAIN ) {
      	contentClass.append("urPiCtntPln");
      }
      else {
      	contentClass.append("urPiCtntFll");
      }
      
      if(pHasContentPadding){
    	  contentClass.append(" urPiCtntPad");
      }

      TagRenderer.writeAttribute(out, "class", contentClass, false);

      TagRenderer.writeTagRightChar(out);

      // A null content leaves the cell empty while the row and its edges are still written.
      if( pContent != null ) {
        manager.render(pContent);
      }
      TagRenderer.writeEndTag(out, "td");

      // td
      TagRenderer.writeBeginTag(out, "td");

      encode = false;
      calculatedAttributeValue = "urPiRtCel";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);

      // img
      TagRenderer.writeBeginTag(out, "img");

      encode = false;
      calculatedAttributeValue = pSystem.getSpaceGif();
      TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

      encode = false;
      calculatedAttributeValue = "urPiRtCelImg";
      TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

      TagRenderer.writeTagRightChar(out);
      TagRenderer.writeEndTag(out, "img");

      TagRenderer.writeEndTag(out, "td");

      TagRenderer.writeEndTag(out, "tr");

    }

    // Closes the middle section; the bottom border section follows with its own tbody.
    TagRenderer.writeEndTag(out, "tbody");

    // tbody
    TagRenderer.writeBeginTag(out, "tbody");

    // The bottom section reuses the top section's class and mirrors its three spacer cells.
    encode = false;
    calculatedAttributeValue = "urPiTbdy";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // tr
    TagRenderer.writeBeginTag(out, "tr");

    TagRenderer.writeTagRightChar(out);

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "urPiBtLtCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiBtLtImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    TagRenderer.writeEndTag(out, "td");

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "urPiBtCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiBtImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    TagRenderer.writeEndTag(out, "td");

    // td
    TagRenderer.writeBeginTag(out, "td");

    encode = false;
    calculatedAttributeValue = "urPiBtRtCel";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);

    // img
    TagRenderer.writeBeginTag(out, "img");

    encode = false;
    calculatedAttributeValue = pSystem.getSpaceGif();
    TagRenderer.writeAttribute(out, "src", calculatedAttributeValue, encode);

    encode = false;
    calculatedAttributeValue = "urPiBtRtImg";
    TagRenderer.writeAttribute(out, "class", calculatedAttributeValue, encode);

    TagRenderer.writeTagRightChar(out);
    TagRenderer.writeEndTag(out, "img");

    
    //render skipback hotspot
    if(pSystem.getIs508()){ 
      // In 508 mode the skip-back hotspot goes into the bottom right cell after its spacer image,
      // making it the last content written inside the pop-in.
      UrBaseRenderer baseRenderer = new UrBaseRenderer();
      baseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "PopIn", pAccessibilityDescription);
    }
    

    TagRenderer.writeEndTag(out, "td");

    TagRenderer.writeEndTag(out, "tr");
    

    TagRenderer.writeEndTag(out, "tbody");

    TagRenderer.writeEndTag(out, "table");

    // Closes the outer div opened at the start, which balances the whole fragment.
    TagRenderer.writeEndTag(out, "div");
  }

  /**
   * Escapes the five markup-significant characters for element text. For example, a<b & "c"
   * becomes a&lt;b &amp; &quot;c&quot;. Every other character is copied unchanged, and an empty
   * string stays empty. The buffer starts at the input length because the output is never shorter.
   */
  private static String encodeText(final String text) {
    StringBuffer result = new StringBuffer(text.length());
    // The only caller passes String.valueOf output, which is never null, so text.length() cannot
    // fail here.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': result.append("&amp;"); break;
        case '<': result.append("&lt;"); break;
        case '>': result.append("&gt;"); break;
        case '"': result.append("&quot;"); break;
        // An apostrophe becomes the numeric reference, so it's turns into it&#39;s.
        case '\'': result.append("&#39;"); break;
        default: result.append(c);
      }
    }
    return result.toString();
  }
}
