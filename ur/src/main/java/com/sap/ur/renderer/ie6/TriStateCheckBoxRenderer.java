/*
 * Writes the HTML markup for a tri-state checkbox through the render manager's writer. render
 * casts the control, optionally brackets the output in marker comments, and passes every property
 * to renderTriStateCheckBoxFragment. That method either emits the control part alone, when the
 * text serves as title, or puts it in the first cell of a one-row table whose second cell holds
 * the label content. renderTriStateCheckBoxCtrlFragment emits an outer span with an input button
 * carrying the state, a state image and a focusable label. No state is kept between calls, so the
 * order of writer calls alone fixes the order of the markup.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITriStateCheckBox;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.TriStateCheckBoxState;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders a TriStateCheckBox control.
 */
public class TriStateCheckBoxRenderer extends AbstractRenderer
{
  /**
   * This function is the main call of the TriStateCheckBoxRenderer class. Before
   * rendering, the control is cast to the {@code ITriStateCheckBox} interface.
   * <p>
   * If control marking is enabled, the control is wrapped in marking comments.
   * </p>
   * <p>
   * The {@code renderTriStateCheckBoxFragment} function is invoked to write the full control.
   * </p>
   */
  public void render(IControl pControl, IRenderManager pRenderManager)
  {
    // The cast throws ClassCastException for a control that does not implement ITriStateCheckBox.
    ITriStateCheckBox lControl = (ITriStateCheckBox)pControl;
    PrintWriter lWriter = pRenderManager.getWriter();
    
    // Keeps only the simple class name for the marker: "a.b.TriStateCheckBox" becomes
    // "TriStateCheckBox"; with no dot, lastIndexOf gives -1 and substring(0) keeps the whole name.
    String lControlName = pControl.getClass().getName();
    lControlName = lControlName.substring(lControlName.lastIndexOf('.') + 1);
      
    // The flag is read once so that the closing marker is written exactly when the opening one
    // was.
    boolean lMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    if (lMarkingEnabled)
    {
      lWriter.print("<!--URC:" + lControlName + "-->");
    }
    // Every property is passed as its own argument, so the fragment methods can also be called
    // with explicit values instead of a control's getters.
    renderTriStateCheckBoxFragment(pRenderManager, lControl, lControl.getId(),
      lControl.getName(), lControl.getState(), lControl.getEnabled(),
      lControl.getReadonly(), lControl.getText(), lControl.getIsTextTitle(),
      lControl.getLabelContent(), lControl.getTooltip(), lControl.getInvalid(),
      lControl.getValue(), lControl.getTextDirection(), lControl.getVisibility());
    if (lMarkingEnabled)
    {
      lWriter.print("<!--/URC-->");
    }
  }

  /**
   * If the text is used as title, only the ctrl fragment is rendered. Otherwise the
   * ctrl fragment is wrapped in a table whose second cell holds the label content.
   */
  public void renderTriStateCheckBoxFragment(IRenderManager pRenderManager,
    IControl pControl, String pId, String pName, TriStateCheckBoxState pState,
    boolean pEnabled, boolean pReadonly, String pText, boolean pIsTextTitle,
    IControl pLabelContent, String pTooltip, boolean pInvalid, String pValue,
    ForcedTextDirection pTextDirection, Visibility pVisibility)
  {
    pRenderManager.getSystemObject();
    PrintWriter lWriter = pRenderManager.getWriter();
    // The same flag is passed to every writeAttribute call in this method.
    boolean lCallEncode = true;
    StringBuffer lStyle = new StringBuffer();

    // When the text is the title, no table is written and the label content is not rendered at all
    // in this branch.
    if (pIsTextTitle)
    {
      renderTriStateCheckBoxCtrlFragment(pRenderManager, pControl, pId, pName,
        pState, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent,
        pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
    }
    else
    {
      // render the root element
      TagRenderer.writeBeginTag(lWriter, "table");
      // Zero padding, spacing and border keep the wrapper table from adding space around the
      // control and its label cell.
      TagRenderer.writeAttribute(lWriter, "cellpadding", "0", lCallEncode);
      TagRenderer.writeAttribute(lWriter, "cellspacing", "0", lCallEncode);
      TagRenderer.writeAttribute(lWriter, "border", "0", lCallEncode);
      
      // write style=".." contents
      lStyle = new StringBuffer();

      // Only BLANK produces a style, visibility:hidden, which hides the table but keeps its layout
      // space; any other visibility value leaves the buffer empty, so no style attribute is
      // written.
      if (pVisibility == Visibility.BLANK)
      {
         String lCssProp = "visibility";
         String lCssVal = "hidden";
         lStyle.append(lCssProp).append(":").append(lCssVal).append(";");
      }

      String lStyleAttr = lStyle.toString();

      // Builds the wrapper id from the control id: "cb1" becomes "cb1-r"; an empty id gives just
      // "-r", which is skipped below so no id is written; a null id appends the text "null",
      // giving "null-r".
      StringBuffer lBufId = new StringBuffer().append(pId);
      lBufId.append("-r");
      String lId = lBufId.toString();

      if (!"-r".equals(lId))
      {
         TagRenderer.writeAttribute(lWriter, "id", lId, lCallEncode);
      }

      if  (lStyle.length() != 0)
      {
         TagRenderer.writeAttribute(lWriter, "style", lStyleAttr, lCallEncode);
      }

      // Closes the start tag, so every table attribute must be written before this call.
      TagRenderer.writeTagRightChar(lWriter);

      TagRenderer.writeBeginTag(lWriter, "tr");
      TagRenderer.writeTagRightChar(lWriter);
      // The first cell is top-aligned so the control lines up with the top of label content taller
      // than one line.
      TagRenderer.writeBeginTag(lWriter, "td");
      TagRenderer.writeAttribute(lWriter, "valign", "top", lCallEncode);
      TagRenderer.writeTagRightChar(lWriter);
      
      // The control part writes its own complete span here, between the opening and closing of the
      // first cell.
      renderTriStateCheckBoxCtrlFragment(pRenderManager, pControl, pId, pName,
        pState, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent,
        pTooltip, pInvalid, pValue, pTextDirection, pVisibility);
      
      TagRenderer.writeEndTag(lWriter, "td");

      TagRenderer.writeBeginTag(lWriter, "td");
      TagRenderer.writeTagRightChar(lWriter);

      TagRenderer.writeBeginTag(lWriter, "span");
      TagRenderer.writeAttribute(lWriter, "class", "urFontStd", lCallEncode);
      TagRenderer.writeTagRightChar(lWriter);

      // A null label content leaves the second cell with only the span and the space below.
      if (pLabelContent != null)
      {
        pRenderManager.render(pLabelContent);
      }
      // The space is written after the label content in every case, including when there is none.
      TagRenderer.writeSpace(lWriter);

      TagRenderer.writeEndTag(lWriter, "span");

      TagRenderer.writeEndTag(lWriter, "td");
      TagRenderer.writeEndTag(lWriter, "tr");

      // End tags are written in the reverse order of the begin tags: span, td, tr, table.
      TagRenderer.writeEndTag(lWriter, "table");

    }
  }

  /**
   * Renders the control itself: an outer span element containing the input button
   * that carries the state, the state image and the label with the text.
   */
  public void renderTriStateCheckBoxCtrlFragment(IRenderManager pRenderManager,
          IControl pControl, String pId, String pName,
          TriStateCheckBoxState pState, boolean pEnabled, boolean pReadonly,
          String pText, boolean pIsTextTitle, IControl pLabelContent,
          String pTooltip, boolean pInvalid, String pValue,
          ForcedTextDirection pTextDirection, Visibility pVisibility)
  {
    // The system object supplies the spacer image source and the flag that switches the label
    // title to the translated accessibility text.
    ISystem lSystemObject = pRenderManager.getSystemObject();
    PrintWriter lWriter = pRenderManager.getWriter();

    String lClass = "urTriCbgWhl";
    StringBuffer lStyle = new StringBuffer();
    boolean lCallEncode = true;

    TagRenderer.writeBeginTag(lWriter, "span");
    
    // write class=".."
    TagRenderer.writeAttribute(lWriter, "class", lClass, lCallEncode);

    // write style=".." contents
    lStyle = new StringBuffer();

    // Same visibility rule as the wrapper table: only BLANK adds visibility:hidden, otherwise no
    // style attribute.
    if (pVisibility == Visibility.BLANK)
    {
       String lCssProp = "visibility";
       String lCssVal  = "hidden";
       lStyle.append(lCssProp).append(":").append(lCssVal).append(";");
    }

    String lStyleAttr = lStyle.toString();

    // Same id rule as the wrapper: "cb1" gives "cb1-r", and an empty id writes no id.
    StringBuffer lBufId = new StringBuffer().append(pId);
    lBufId.append("-r");
    String lId = lBufId.toString();

    if (!"-r".equals(lId))
    {
       TagRenderer.writeAttribute(lWriter, "id", lId, lCallEncode);
    }

    if  (lStyle.length() != 0)
    {
       TagRenderer.writeAttribute(lWriter, "style", lStyleAttr, lCallEncode);
    }

    // Closes the outer span's start tag before the nested input is written.
    TagRenderer.writeTagRightChar(lWriter);

    // //////////////////////////
    // Part 1: Render the input button
    // /////////////////////////

    TagRenderer.writeBeginTag(lWriter, "input");

    // write class=".."
    lClass = "urTriCbgCbx";

    TagRenderer.writeAttribute(lWriter, "class", lClass, lCallEncode);

    // An input of type button has no default form-submit action, so all behavior comes from the
    // handlers written below.
    String lType = "button";

    TagRenderer.writeAttribute(lWriter, "type", lType, lCallEncode);

    // render out the name of the input button
    String lNameAttr = pName;

    // Only an empty string skips the name; a null name is not equal to "" and is still passed to
    // writeAttribute.
    if (!"".equals(lNameAttr))
    {
       TagRenderer.writeAttribute(lWriter, "name", lNameAttr, lCallEncode);
    }

    // render out the id of the input button
    String lIdAttr = pId;

    // The input carries the bare control id, which the label's for attribute points to further
    // down.
    if (!"".equals(lIdAttr))
    {
       TagRenderer.writeAttribute(lWriter, "id", lIdAttr, lCallEncode);
    }

    // Write ct=".." for this component
    String lCtAttr = "TriStateCheckBox";
    TagRenderer.writeAttribute(lWriter, "ct", lCtAttr, lCallEncode);

    // Write hidefocus=".." for the input button. This is fixed as true
    String lHideFocusAttr = String.valueOf(true);
    TagRenderer.writeAttribute(lWriter, "hidefocus", lHideFocusAttr, lCallEncode);

    // Maps the state to "On", "Off" or "Ind"; any other value, including null, leaves the buffer
    // empty, and the state attribute is still written below with an empty value.
    StringBuffer lStateAttr = new StringBuffer();
     if (pState==TriStateCheckBoxState.CHECKED)
    	 lStateAttr.append("On");
     else
     if (pState==TriStateCheckBoxState.UNCHECKED)
    	 lStateAttr.append("Off");
     else
     if (pState==TriStateCheckBoxState.INDETERMINATE)
    	 lStateAttr.append("Ind");

    TagRenderer.writeAttribute(lWriter, "state", lStateAttr, lCallEncode);

    // Write tabindex=".." for the input button. This is fixed as -1
    String lTabIndexAttr = String.valueOf(-1);
    TagRenderer.writeAttribute(lWriter, "tabindex", lTabIndexAttr, lCallEncode);

    // Write ti=".." for the input button. This is fixed as -1
    String lTiAttr = String.valueOf(-1);
    TagRenderer.writeAttribute(lWriter, "ti", lTiAttr, lCallEncode);

    /*** START - RENDER THE DISABLED VALUE FOR THE INPUT BUTTON ***/
    if (pEnabled && !pReadonly)
    {
       // render out the title of the input button
       String lTitleAttr = pTooltip;

       if (!"".equals(lTitleAttr))
       {
          TagRenderer.writeAttribute(lWriter, "title", lTitleAttr, lCallEncode);
       }
    }
    else
    {
       String lDisabledAttr = "";
       TagRenderer.writeAttribute(lWriter, "disabled", lDisabledAttr, lCallEncode);
    }
    /*** END - RENDER THE DISABLED VALUE FOR THE INPUT BUTTON ***/

    // Render the value attribute for the input buton.
    String lValueAttr = pValue;

    // An empty value writes no value attribute; a null value is not skipped by this check.
    if (!"".equals(lValueAttr))
    {
       TagRenderer.writeAttribute(lWriter, "value", lValueAttr, lCallEncode);
    }

  // The flag records whether the standard id and event parameters and the event end still have to
  // be appended after the handler start.
  String lFnScript;
  boolean bcloseMCBTC=true;

  	/*** START  RENDER ONCLICK EVENT FOR THE INPUT BUTTON ***/
  	//execute custom click
  	if (pControl instanceof ITriStateCheckBox
  			&& ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
  	{
    	// Trace: script "myFn" writes onclick="myFn( and the flag stays true, so the standard
    	// parameters and end follow; script "myFn();" writes onclick="myFn();" and the flag turns
    	// false, so nothing more is appended.
    	lFnScript = " onclick=\"";
    	lFnScript += ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim();
    	lWriter.write(lFnScript);
      	bcloseMCBTC = !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      	if (bcloseMCBTC)
      	    lWriter.write("(");
      	else lWriter.write("\"");
  	}
  	else
  	{
   	  // Without a custom script the standard client event is used, and the flag keeps its initial
   	  // true so the id and event parameters follow.
   	  TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
  	}
  	if (bcloseMCBTC)
  	{
	  // Passes the control id and the event object as the handler's arguments, then ends the
	  // attribute.
	  TagRenderer.writeEventParameter(lWriter, pId, "", true);
	  TagRenderer.writeEventParameter(lWriter, "event", false);
	  TagRenderer.writeEventEnd(lWriter); // Write " ..."
    }
 	/*** END RENDER ONCLICK EVENT FOR THE INPUT BUTTON ***/


  	/*** START  RENDER ON KEYEVENT EVENT FOR THE INPUT BUTTON ***/
  	 bcloseMCBTC=true;
  	//execute custom click
  	if (pControl instanceof ITriStateCheckBox
  			&& ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
  	{
    	// The flag was reset to true just before this, because the onclick part may have left it
    	// false; without the reset a missing custom script would leave the default keydown handler
    	// unclosed.
    	lFnScript = " onkeydown=\"";
    	lFnScript += ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim();
    	lWriter.write(lFnScript);
      	bcloseMCBTC = !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      	if (bcloseMCBTC)
      	    lWriter.write("(");
      	else lWriter.write("\"");
  	}
  	else
  	{
   	  // Keyboard activation reaches the same client event as a click on the input.
   	  TagRenderer.writeEventBegin(lWriter, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
  	}
  	if (bcloseMCBTC )
  	{
	  TagRenderer.writeEventParameter(lWriter, pId, "", true);
	  TagRenderer.writeEventParameter(lWriter, "event", false);
	  TagRenderer.writeEventEnd(lWriter); // Write " ..."
    }
 	/*** END RENDER ONKEYDOWN EVENT FOR THE INPUT BUTTON ***/

  TagRenderer.writeTagRightChar(lWriter);
  // The input start tag is closed before its end tag is written.
  TagRenderer.writeEndTag(lWriter, "input");


  //////////////////////////////////////////////
  //  End of the input button
  //  Image
  //////////////////////////////////////////////
  String lImgId;
  // Write <img src='...' ... />
   TagRenderer.writeBeginTag(lWriter, "img");
   // The image gets the same click handling as the input, so a click on the visible box fires the
   // same event; the flag is reset again for the same reason as before.
   bcloseMCBTC=true;
   //execute custom click
   if (pControl instanceof ITriStateCheckBox
   		&& ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
   {
	 	lFnScript = " onclick=\"";
	 	lFnScript += ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim();
   	lWriter.write(lFnScript);
     	bcloseMCBTC = !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
     	if (bcloseMCBTC)
     	    lWriter.write("(");
     	else lWriter.write("\"");
   }
   else
   {
    	TagRenderer.writeEventBegin(lWriter, "onclick", ClientEvent.TRISTATECHECKBOXCLICK);
   }
   	if (bcloseMCBTC )
   	{
	 	 TagRenderer.writeEventParameter(lWriter, pId, "", true);
	  TagRenderer.writeEventParameter(lWriter, "event", false);
	  TagRenderer.writeEventEnd(lWriter); // Write " ..."
   	}

   // Render out the image src attribute
   String lSrcAttr = lSystemObject.getSpaceGif();
   // The source is always the spacer image; the visible box comes from the class written next.
   TagRenderer.writeAttribute(lWriter, "src", lSrcAttr, lCallEncode);

   // Render out the class attribute for the image
   // i.e. class="urTriCbgImgOn" or class="urTriCbgImgOff"  or class="urTriCbgImgInd"
   StringBuffer lClassBuffer=new StringBuffer();
   // Class trace: CHECKED and enabled gives "urTriCbgImgOn"; INDETERMINATE and readonly gives
   // "urTriCbgImgIndDsbl"; a state matching none of the three gives "urTriCbgImg", plus "Dsbl"
   // when disabled or readonly.
   lClassBuffer.append("urTriCbgImg");
  
   if (pState==TriStateCheckBoxState.CHECKED)
	   lClassBuffer.append("On");

   else if (pState==TriStateCheckBoxState.UNCHECKED)
	   lClassBuffer.append("Off");

   else  if (pState==TriStateCheckBoxState.INDETERMINATE)
	   lClassBuffer.append("Ind");

    // This test is the exact complement of the input's enabled-and-editable test, so the image
    // shows the disabled look exactly when the input is disabled.
    if (!pEnabled || pReadonly)
    {
      lClassBuffer.append("Dsbl");
    }
 
  
   TagRenderer.writeAttribute(lWriter, "class", lClassBuffer, lCallEncode);

   // Image id is the control id plus "-img", for example "cb1-img"; an empty control id writes no
   // image id.
   lBufId = new StringBuffer().append(pId);
   lBufId.append("-img");
   lImgId = lBufId.toString();

   if (!"-img".equals(lImgId))
   {
      TagRenderer.writeAttribute(lWriter, "id", lImgId, lCallEncode);
   }

  // The image start tag is closed before its end tag.
  TagRenderer.writeTagRightChar(lWriter);

  TagRenderer.writeEndTag(lWriter, "img");



    ////////////////////////////////////
    // Part 2: Render the label           //
    ////////////////////////////////////
    
    TagRenderer.writeBeginTag(lWriter, "label");

    // Render the label id=".."
    lBufId = new StringBuffer().append(pId);
    // Label id is the control id plus "-lbl"; an empty control id writes no label id.
    lBufId.append("-lbl");
    String lLblId = lBufId.toString();

    if (!"-lbl".equals(lLblId))
    {
       TagRenderer.writeAttribute(lWriter, "id", lLblId, lCallEncode);
    }

    // Write for=".." for the Label
    String lForAttr = pId;
    // Ties the label to the input through the input's bare id; an empty id writes no for
    // attribute.
    if (!"".equals(lForAttr))
    {
       TagRenderer.writeAttribute(lWriter, "for", lForAttr, lCallEncode);
    }

    // Render the unselectable = "on"
    String lUnselectableAttr = "on";
    // The unselectable attribute is fixed to "on" for every label.
    TagRenderer.writeAttribute(lWriter, "unselectable", lUnselectableAttr,
      lCallEncode);

    // Class trace: enabled and valid gives "urLblStdBar urV"; enabled and invalid gives
    // "urLblStdInvBar urV"; disabled or readonly gives "urLblDsblBar urV", and the invalid flag is
    // then ignored.
    StringBuffer lClassAttr = new StringBuffer();
    lClassAttr.append("urLbl");

    if (pEnabled && !pReadonly)
    {
       lClassAttr.append("Std");

       if (pInvalid)
       {
          lClassAttr.append("Inv");
       }
    }
    else
    {
       lClassAttr.append("Dsbl");
    }


    lClassAttr.append("Bar");
    lClassAttr.append(" urV");

    // Render the class attribute
    TagRenderer.writeAttribute(lWriter, "class", lClassAttr, lCallEncode);
    // With accessibility enabled the title is a translated description of text, state, property and role
    if (!pEnabled )
    {

   	 // The title branch is picked by enabled first and readonly second, so a control that is both
   	 // disabled and readonly is described with the disabled property key.
   	 if (lSystemObject.getIs508())
     {
    	 if (pState==TriStateCheckBoxState.CHECKED )
    	 {		StringBuffer lTooltipAttr=new StringBuffer();
    	 			// In all nine accessibility branches the list holds the same order: text,
    	 			// state key, property key, role key; only the state and property keys differ
    	 			// between branches.
    	 			List lParams= new ArrayList();  //Only controls parameters
    	 				lParams.add(pText);    														//Control title
    	 				lParams.add("#SAPUR_TRISTATECB_CHECKED");	//State
    	 				lParams.add("#SAPUR_DISABLED");          // property, could be none
    	 				lParams.add("#SAPUR_TRISTATECB"); 			// role of the control, generally the type
    	 				lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
    	         TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);

    	 }
    	 else
         if (pState ==TriStateCheckBoxState.UNCHECKED)
         {
 			// Unchecked maps to the NOTCHECKED state key, not to a key named after UNCHECKED.
 			StringBuffer lTooltipAttr=new StringBuffer();
 	 			List lParams= new ArrayList();
 					lParams.add(pText);
 					lParams.add("#SAPUR_TRISTATECB_NOTCHECKED");
 					lParams.add("#SAPUR_DISABLED");
 					lParams.add("#SAPUR_TRISTATECB");
 					lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
 			     TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);

         }
     else
    	 if (pState==TriStateCheckBoxState.INDETERMINATE)
    	 {
  			// With the accessibility flag on and a state matching none of the three, no title is
  			// written.
  			StringBuffer lTooltipAttr=new StringBuffer();
  	 			List lParams= new ArrayList();
  					lParams.add(pText);
  					lParams.add("#SAPUR_TRISTATECB_INDETERMINATE");  //the state
  					lParams.add("#SAPUR_DISABLED");
  					lParams.add("#SAPUR_TRISTATECB");
  					lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
  			     TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);
     	 }
     }
     else
     {
        // Without the accessibility flag the plain tooltip is used, and an empty tooltip writes no
        // title.
        String lTooltipAttr = pTooltip;
        if (!"".equals(lTooltipAttr))
         {
            TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);
         }
     }
   }
    else
    {
    	// This branch covers an enabled but readonly control, which gets the readonly property
    	// key.
    	if (pReadonly)
    	{
    		 if (lSystemObject.getIs508())
     	    {
    	     	 if (pState==TriStateCheckBoxState.CHECKED )
    	     	 {		StringBuffer lTooltipAttr=new StringBuffer();
    	     	 			List lParams= new ArrayList();  //Only controls parameters
    	     	 				lParams.add(pText);    														//Control title
    	     	 				lParams.add("#SAPUR_TRISTATECB_CHECKED");	//State
    	     	 				// The readonly key replaces the disabled key; otherwise the list
    	     	 				// matches the disabled branches.
    	     	 				lParams.add("#SAPUR_READONLY");          // property, could be none
    	     	 				lParams.add("#SAPUR_TRISTATECB"); 			// role of the control, generally the type
    	     	 				lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
    	     	         TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);

    	     	 }
    	     	 else
    	         if (pState ==TriStateCheckBoxState.UNCHECKED)
    	         {
    	 			StringBuffer lTooltipAttr=new StringBuffer();
    	 	 			List lParams= new ArrayList();
    	 					lParams.add(pText);
    	 					lParams.add("#SAPUR_TRISTATECB_NOTCHECKED");
    	 					lParams.add("#SAPUR_READONLY");
    	 					lParams.add("#SAPUR_TRISTATECB");
    	 					lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
    	 			     TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);

    	         }
    	     else
    	    	 if (pState==TriStateCheckBoxState.INDETERMINATE)
    	    	 {
    	  			StringBuffer lTooltipAttr=new StringBuffer();
    	  	 			List lParams= new ArrayList();
    	  					lParams.add(pText);
    	  					lParams.add("#SAPUR_TRISTATECB_INDETERMINATE");  //the state
    	  					lParams.add("#SAPUR_READONLY");
    	  					lParams.add("#SAPUR_TRISTATECB");
    	  					lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
    	  			     TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);
    	     	 }
    	     }
    	     else
    	     {
    	        // Same plain tooltip rule as the disabled case: empty writes no title.
    	        String lTooltipAttr = pTooltip;
    	        if (!"".equals(lTooltipAttr))
    	         {
    	            TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);
    	         }
    	     }
    	 }
    	else
    	{//enabled
    		 // Enabled and editable: the property key is the enabled key.
    		 if (lSystemObject.getIs508())
      	    {
      	     	 if (pState==TriStateCheckBoxState.CHECKED )
      	     	 {		StringBuffer lTooltipAttr=new StringBuffer();
      	     	 			List lParams= new ArrayList();  //Only controls parameters
      	     	 				lParams.add(pText);    														//Control title
      	     	 				lParams.add("#SAPUR_TRISTATECB_CHECKED");	//State
      	     	 				lParams.add("#SAPUR_ENABLED");          // property, could be none
      	     	 				lParams.add("#SAPUR_TRISTATECB"); 			// role of the control, generally the type
      	     	 				lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
      	     	         TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);

      	     	 }
      	     	 else
      	         if (pState ==TriStateCheckBoxState.UNCHECKED)
      	         {
      	 			StringBuffer lTooltipAttr=new StringBuffer();
      	 	 			List lParams= new ArrayList();
      	 					lParams.add(pText);
      	 					lParams.add("#SAPUR_TRISTATECB_NOTCHECKED");
      	 					lParams.add("#SAPUR_ENABLED");
      	 					lParams.add("#SAPUR_TRISTATECB");
      	 					lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
      	 			     TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);

      	         }
      	     else
      	    	 if (pState==TriStateCheckBoxState.INDETERMINATE)
      	    	 {
      	  			StringBuffer lTooltipAttr=new StringBuffer();
      	  	 			List lParams= new ArrayList();
      	  					lParams.add(pText);
      	  					lParams.add("#SAPUR_TRISTATECB_INDETERMINATE");  //the state
      	  					lParams.add("#SAPUR_ENABLED");
      	  					lParams.add("#SAPUR_TRISTATECB");
      	  					lTooltipAttr.append(TagRenderer.translate("#SAPUR_TRISTATECB_WHL",lParams,pRenderManager.getRenderContext().getLocale()));
      	  			     TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);
      	     	 }
      	     }
      	     else
      	     {
      	        // Same plain tooltip rule: empty writes no title.
      	        String lTooltipAttr = pTooltip;
      	        if (!"".equals(lTooltipAttr))
      	         {
      	            TagRenderer.writeAttribute(lWriter, "title", lTooltipAttr, lCallEncode);
      	         }
      	     }
    	}
    }

    // Index 0 puts the label in the tab order, making it the control's keyboard stop while the
    // input stays at -1.
    lTabIndexAttr = String.valueOf(0);
    TagRenderer.writeAttribute(lWriter, "tabindex", lTabIndexAttr, lCallEncode);
   
    lTiAttr = String.valueOf(0);
    TagRenderer.writeAttribute(lWriter, "ti", lTiAttr, lCallEncode);

    bcloseMCBTC=true;
    /*** RENDER ONKEYDOWN EVENT FOR THE LABEL ***/
    if (pControl instanceof ITriStateCheckBox
    		&& ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().length() != 0)
  	{
    	// The label repeats the keydown pattern: a custom script ending in ';' is written as is,
    	// otherwise the id and event parameters and the end are appended; the label gets no
    	// onclick of its own.
    	lFnScript = " onkeydown=\"";
    	lFnScript += ((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim();
    	lWriter.write(lFnScript);
      	bcloseMCBTC = !((ITriStateCheckBox)pControl).getTRISTATECHECKBOXCLICK().trim().endsWith(";");
      	if (bcloseMCBTC)
      	    lWriter.write("(");
      	else lWriter.write("\"");
  	}
  	else
  	{
   	  TagRenderer.writeEventBegin(lWriter, "onkeydown", ClientEvent.TRISTATECHECKBOXCLICK);
  	}
  	if (bcloseMCBTC )
  	{
	  TagRenderer.writeEventParameter(lWriter, pId, "", true);
	  TagRenderer.writeEventParameter(lWriter, "event", false);
	  TagRenderer.writeEventEnd(lWriter); // Write " ..."
  	}
	/*** END -  RENDER ONKEYDOWN EVENT FOR THE LABEL ***/
    TagRenderer.writeTagRightChar(lWriter);
    ////////////////////////////////////////////////////////
    //Label Text
    ////////////////////////////////////////////

    if (!pText.equals(""))
    {
     // A space goes before the text only when the text is non-empty; a null text throws
     // NullPointerException at the equals call.
     TagRenderer.writeSpace(lWriter);
    }

     // The label text is written by UrBaseRenderer with the forced text direction, before the
     // label and the outer span are closed.
     UrBaseRenderer lUrBaseRenderer = new UrBaseRenderer();
     lUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager, pControl, pTextDirection,
       pText);

    // Write the end "</label>"
    TagRenderer.writeEndTag(lWriter, "label");
    // ////////////////////////////////////////////////////////////////////////////////////////
    // End of the label
    // ////////////////////////////////////////////////////////////////////////////////////////

    TagRenderer.writeEndTag(lWriter, "span");

  }
}
