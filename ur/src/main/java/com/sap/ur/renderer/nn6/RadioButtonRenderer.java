/*
 * Renders a radio button as HTML through the render manager's PrintWriter. render casts the
 * control to IRadioButton, optionally brackets the output in URC marking comments, and passes
 * every property to renderRadioButtonFragment. That fragment writes either the control span alone
 * (text-title mode) or a one-row table with the control in the first cell and the label content in
 * the second, then adds a deferred script call for checked buttons. renderRadioButtonCtrlFragment
 * writes the span, the radio input and an image with its text, using the ISystem flags for
 * advanced alignment and 508 mode to choose between an inline image path and a label-wrapped path.
 * Both fragment methods are public and take explicit values, so other renderers can call them
 * without an IRadioButton.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRadioButton;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.LabelDesign;
import com.sap.ur.enumerations.LabelSize;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Provides functionality to render {@link IRadioButton} controls.
 */
public class RadioButtonRenderer extends AbstractRenderer {

    /**
     * Creates a new instance of RadioButtonRenderer
     */
    public RadioButtonRenderer() {
    }

    /**
     * Renders the RadioButton control.
     *
     * @param pControl The RadioButton control to be rendered.
     * @param pRenderManager The renderManager from where this method is invoked.
     */
    public void render(IControl pControl, IRenderManager pRenderManager) {

        // The cast throws ClassCastException for any other control type; only this entry point
        // needs an IRadioButton, because the fragment methods take plain values.
        IRadioButton pRadioButton = (IRadioButton)pControl;

       	// Every fragment below fetches the same writer from the render manager, so all output
       	// lands in one stream in call order.
       	final PrintWriter _writer = pRenderManager.getWriter();

        // get the logical class name of this Control instance
        // (this name will be used for beginning/ending comment to mark up this control in HTML)
        String _logicalComponentName = pControl.getClass().getName();
        // Keeps only the simple class name; for example "a.b.Foo" becomes "Foo", and a name with
        // no dot is kept whole because lastIndexOf returns -1 and the substring starts at 0.
        _logicalComponentName = _logicalComponentName.substring(_logicalComponentName.lastIndexOf('.')+1);

        // check if control marking is enabled in this user context
        boolean _isMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        
        // if control marking is enabled, write beginning of marking comment
        if (_isMarkingEnabled) {
            // The opening marker is written before the fragment and the closing marker after it,
            // so the whole radio button markup sits between the two comments.
            _writer.print("<!--URC:" + _logicalComponentName + "-->");       
        }

        /**
        Invoke the rendering of the RadioButton
        */
        renderRadioButtonFragment(pRenderManager,  pControl,  pRadioButton.getId(), pRadioButton.getName(), pRadioButton.getKey(), pRadioButton.getChecked(), pRadioButton.getEnabled(), pRadioButton.getReadonly(), pRadioButton.getText(), pRadioButton.getIsTextTitle(), pRadioButton.getLabelContent(), pRadioButton.getTooltip(), pRadioButton.getInvalid(), pRadioButton.getTextDirection(), pRadioButton.getVisibility());

        // if control marking is enabled, write end of marking comment
        if (_isMarkingEnabled) {
            // Must stay paired with the opening marker above, under the same flag.
            _writer.print("<!--/URC-->");
        }

    }

   /**
    * fragment renderer, other component can invoke this directly
    */

    public void renderRadioButtonFragment(final IRenderManager pRenderManager,  final IControl             pControl,  final String               pId, 
     final String               pName, final String               pKey, final boolean              pChecked, final boolean              pEnabled, 
     final boolean              pReadonly, final String               pText, final boolean              pIsTextTitle, final IControl             pLabelContent, 
     final String               pTooltip, final boolean              pInvalid, final ForcedTextDirection pTextDirection, final Visibility           pVisibility) {



     // The returned system object is not used in this method.
     pRenderManager.getSystemObject();
     final PrintWriter _writer = pRenderManager.getWriter(); 
     // Collects inline CSS for the table; only the visibility rule is ever added to it.
     final StringBuffer _style_collector = new StringBuffer(); 
     // Fixed literal attribute values are written with this false flag, while caller-supplied
     // values such as the id are passed with true.
     boolean _encode = false; 


    // In text-title mode no table is written and pLabelContent is not rendered; the control
    // fragment then puts the "-r" id on its own span, so the "-r" id sits on the outermost element
    // in both modes.
    if(pIsTextTitle) {
       renderRadioButtonCtrlFragment(pRenderManager,  pControl,  pId, pName, pKey, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);

    } else {
       // All table attributes must be written before writeTagRightChar closes the start tag.
       TagRenderer.writeBeginTag(_writer,"table");
       TagRenderer.writeAttribute(_writer,"cellpadding", "0", _encode); 
       TagRenderer.writeAttribute(_writer,"cellspacing", "0", _encode); 
       TagRenderer.writeAttribute(_writer,"border", "0", _encode); 
       // Only BLANK adds a rule; visibility:hidden hides the table while it still takes its space
       // in the layout, and other Visibility values add no style.
       if (pVisibility == Visibility.BLANK) {
           String _xs_str0 = "hidden";
           _style_collector.append("visibility:").append(_xs_str0).append(";");
       } 
       String _xs_id = pId;
       // Builds the outer element id, for example "rb1" gives "rb1-r".
       String _xs_str = new StringBuffer().append(_xs_id).append("-r").toString(); 
       // An empty pId yields exactly "-r", in which case no id attribute is written.
       if(!"-r".equals(_xs_str)){
         TagRenderer.writeAttribute(_writer,"id", _xs_str, true); 
       } 

       // The style attribute is left out when nothing was collected.
       if(_style_collector.length() != 0) 
        TagRenderer.writeAttribute(_writer,"style", _style_collector.toString(), _encode); 

       // Closes the table start tag; no attributes can be added after this call.
       TagRenderer.writeTagRightChar(_writer);
/*      write start tag <tr> */ 
       TagRenderer.writeBeginTag(_writer,"tr");
       // The table always has exactly one row with two cells.
       TagRenderer.writeTagRightChar(_writer);
       {
         /*** td ***/ 
         TagRenderer.writeBeginTag(_writer, "td"); 
         // Aligns the cell holding the button to the top of the row.
         String _xs_valign = "top"; 
         TagRenderer.writeAttribute(_writer,"valign", _xs_valign, _encode);
         // Closes the td start tag before the control markup is written into the cell.
         TagRenderer.writeTagRightChar(_writer);
         {
           // The first cell holds the span, input and image from the control fragment.
           renderRadioButtonCtrlFragment(pRenderManager,  pControl,  pId, pName, pKey, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);

         }

         // Ends the control cell before the label cell starts.
         TagRenderer.writeEndTag(_writer, "td"); 
       } 
/*      write start tag <td> */ 
       TagRenderer.writeBeginTag(_writer, "td"); 
       // The second cell wraps the label content in a span.
       TagRenderer.writeTagRightChar(_writer);

       /*** span ***/ 
       {
         TagRenderer.writeBeginTag(_writer, "span");
         // A fixed font class, so it is written without encoding.
         String _xs_str2 = "urFontStd";
         TagRenderer.writeAttribute(_writer,"class", _xs_str2, _encode); 
         // Closes the span start tag before the label content is rendered into it.
         TagRenderer.writeTagRightChar(_writer);
         {
          // Label content is rendered through the render manager only when present; otherwise the
          // span stays empty.
          if(pLabelContent != null) {
               pRenderManager.render(pLabelContent); 
           } 
         } 
         // Closes the label span, followed by the td, tr and table end tags in reverse order of
         // opening.
         TagRenderer.writeEndTag(_writer,"span");
       } 
/*       write end tag for td */ 
       TagRenderer.writeEndTag(_writer, "td"); 
/*       write end tag for tr */ 
       TagRenderer.writeEndTag(_writer, "tr"); 
/*      write end tag for table */ 
       TagRenderer.writeEndTag(_writer, "table");
   } 

   // Runs in both modes; only checked buttons get the script, which passes the plain pId, the same
   // id the input element carries.
   if (pChecked == true)  { 
/*** script ***/ 
/*      write start tag <script> */ 
       TagRenderer.writeBeginTag(_writer,"script"); 
       String _xs_defer = ""; 
       // The defer attribute is written with an empty value and without encoding.
       TagRenderer.writeAttribute(_writer,"defer", _xs_defer, false); 
       TagRenderer.writeTagRightChar(_writer);
 
       // Begins a call to the RADIOBUTTONCREATE client event inside the script body.
       TagRenderer.writeFunctionCallBegin(_writer,ClientEvent.RADIOBUTTONCREATE); 
       /*** assign element as first parameter, the id must be the same of the id given to element ***/ 
       TagRenderer.writeEventParameter(_writer,pId, "", true); 
       // Closes the function call before the script end tag.
       TagRenderer.writeFunctionCallEnd(_writer); 
/*      write end tag for script */ 
       TagRenderer.writeEndTag(_writer, "script");
     } 
    }


    /**
    * fragment renderer, other component can invoke this directly
    */

    public void renderRadioButtonCtrlFragment(final IRenderManager pRenderManager,  final IControl             pControl,  final String               pId, 
     final String               pName, final String               pKey, final boolean              pChecked, final boolean              pEnabled, 
     final boolean              pReadonly, final String               pText, final boolean              pIsTextTitle, final IControl             pLabelContent, 
     final String               pTooltip, final boolean              pInvalid, final ForcedTextDirection pTextDirection, final Visibility           pVisibility) {



     // The system object supplies the advanced-alignment and 508 flags and the spacer image used
     // throughout this method.
     ISystem pSystem = pRenderManager.getSystemObject();
     final PrintWriter _writer = pRenderManager.getWriter(); 
     StringBuffer _style_collector = new StringBuffer(); 
     boolean _encode = false; 



       // The span start tag stays open until writeTagRightChar further down, so every attribute
       // must be written before that call.
       TagRenderer.writeBeginTag(_writer,"span");
       
       
       // check for advanced alignment
       _style_collector = new StringBuffer(); {
            StringBuffer _xs_str0 = new StringBuffer();
            {

              // The span class depends on advanced alignment, giving "urImgRbgWhl1" or
              // "urImgRbgWhl".
              if(pSystem.getHasAdvancedAlignment()) {
                  _xs_str0.append("urImgRbgWhl1");
              } else {
                  _xs_str0.append("urImgRbgWhl");
              }
              // The invalid marker is added only for enabled buttons; an invalid but disabled
              // button gets none, for example "urImgRbgWhl" alone.
              if (pInvalid && pEnabled) {
                 _xs_str0.append(" urIlbBoxInv");
              }
            }
            // The class buffer is written directly, without encoding.
            TagRenderer.writeAttribute(_writer,"class", _xs_str0, _encode); 

        }

        // check for visibility
        if (pVisibility == Visibility.BLANK) {
            // Same visibility rule as the table, applied to the span itself.
            String _xs_str1 = "hidden";
            _style_collector.append("visibility:").append(_xs_str1).append(";");

        }


        
        // if text title, set the id
        if (pIsTextTitle) {
            // Only in text-title mode does the span take the "-r" id; otherwise the table from
            // renderRadioButtonFragment carries it, so it is never written twice in that flow.
            String _xs_id = pId;
            String _xs_str = new StringBuffer().append(_xs_id).append("-r").toString();
            // An empty pId gives exactly "-r" and no id is written.
            if (!"-r".equals(_xs_str)) {
                TagRenderer.writeAttribute(_writer,"id", _xs_str, true);
            }
        }
        
        // check for tooltip
        String _xs_title = pTooltip;
        // An empty tooltip writes no title attribute.
        if(!"".equals(_xs_title))
            TagRenderer.writeAttribute(_writer,"title", _xs_title, true);
        
        {
            
            /** event handlers ***/ 
             boolean writeParameter = true;

             // When the control is an IRadioButton with a non-blank keydown handler, the trimmed
             // handler text is written verbatim into onkeydown; otherwise the standard
             // RADIOBUTTONKEYDOWN client event is used.
             if ( (pControl instanceof IRadioButton ) && ((IRadioButton)pControl).getRADIOBUTTONKEYDOWN().trim().length() != 0 ) {
               _writer.write(" onkeydown=\"" + ((IRadioButton)pControl).getRADIOBUTTONKEYDOWN().trim());
             
              // A handler ending in ";" counts as a complete statement and closes the attribute
              // quote at once; otherwise "(" is appended so the standard arguments follow, turning
              // "f" into a call of f with the id and the event.
              if (((IRadioButton)pControl).getRADIOBUTTONKEYDOWN().trim().endsWith(";")) {
                
                 writeParameter = false;
                 _writer.write("\"");
              } else {
                
                 _writer.write("(");
              }

             } else {
                 TagRenderer.writeEventBegin(_writer,"onkeydown",ClientEvent.RADIOBUTTONKEYDOWN);
             }
             // The id and event arguments and the closing are written for both the standard event
             // and an unterminated custom handler, but not after a complete statement.
             if (writeParameter) {
                 TagRenderer.writeEventParameter(_writer,pId,"",true);
                 TagRenderer.writeEventParameter(_writer,"event",false);
                 TagRenderer.writeEventEnd(_writer);

             }
        }

        // check for style
        if(_style_collector.length() != 0) {
            // Only visibility can reach the span style, so the attribute appears only for BLANK.
            TagRenderer.writeAttribute(_writer,"style", _style_collector.toString(), _encode);
        }

        // Closes the span start tag; the input and image are its children.
        TagRenderer.writeTagRightChar(_writer);
        
        
        
       // now render the input content
        
         TagRenderer.writeBeginTag(_writer,"input");
         // A real radio input is written; the image written after it carries the visible look.
         String _xs_type = "radio";
         TagRenderer.writeAttribute(_writer,"type", _xs_type, _encode);
       // now build the class
        
        StringBuffer _xs_input_class = new StringBuffer();
        {
              // The advanced-alignment flag adds " urV", for example "urImgRbgCbx urV".
              _xs_input_class.append("urImgRbgCbx");
                 if(pSystem.getHasAdvancedAlignment()) {

                     _xs_input_class.append(" urV");
                 }
        }

        // The input class buffer is written without encoding.
        TagRenderer.writeAttribute(_writer,"class", _xs_input_class, _encode);
        
        
        // check for name
            String _xs_name = pName;
            // An empty name writes no name attribute; in HTML, radio inputs sharing a name form
            // one group.
            if (!"".equals(_xs_name)) {
                TagRenderer.writeAttribute(_writer,"name", _xs_name, true);
            }
                
            // see if the id is provided
            String _xs_id = pId;
            // The input gets the plain pId, while the span or table, the image and the label use
            // the "-r", "-img" and "-lbl" suffixes; the checked script refers to this plain id.
            if (!"".equals(_xs_id)) {
                TagRenderer.writeAttribute(_writer,"id", _xs_id, true);
            }

            // set the ct attribute
            String _xs_ct = "RadioButton";
            // The ct attribute is always the fixed value "RadioButton".
            TagRenderer.writeAttribute(_writer,"ct", _xs_ct, _encode);
            
            // now set the value
            String _xs_value = pKey;
            // The value attribute is always written, even when pKey is empty.
            TagRenderer.writeAttribute(_writer,"value", _xs_value, true);
            
            // if 508mode is set, render the tooltip
            if(pSystem.getIs508()) {
                String _xs_tt = pTooltip;
                if (!"".equals(_xs_tt)) {
                    TagRenderer.writeAttribute(_writer,"tt", _xs_tt, true);
                }
            }
            
            // check status (d for disabled, i for invalid and r for readonly)
            // note: combinations are possible
            StringBuffer _xs_st = new StringBuffer();
            // The state string collects letters in the order d, i, r; for example disabled and
            // readonly give "dr".
            if (!pEnabled) {
               _xs_st.append("d");
            } 
                        
            if (pInvalid) {
               _xs_st.append("i");
            }

            if (pReadonly) {
               _xs_st.append("r");
            }
            // The st attribute is always written, even when the buffer is empty because the button
            // is enabled, valid and writable.
            TagRenderer.writeAttribute(_writer,"st", _xs_st, _encode);
           
            

            // check for checked property
            if (pChecked) {
                
                // checked is written with an empty value only for checked buttons.
                String _xs_checked = "";
                TagRenderer.writeAttribute(_writer,"checked", _xs_checked, _encode);
            }
            
            // check for disabled or readonly
            if ((!pEnabled) || pReadonly) {
                
                // Readonly buttons are also written as disabled inputs, so both cases keep the
                // browser from changing the selection.
                String _xs_disabled = "";
                TagRenderer.writeAttribute(_writer,"disabled", _xs_disabled, _encode);
            }

            

            
            // ************* start of event block *******************
            boolean writeParameterChange = true;
            // Each flag records whether its handler still needs the standard id and event
            // arguments, so one custom handler does not affect the others.
            boolean writeParameterFocus = true;
            boolean writeParameterBlur = true;
            boolean writeParameterSelect = true;

            // standard event handling starts here
  
            if ((pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONBLUR().trim().length() != 0 ) {
              // Blur follows the same custom-or-standard pattern as the keydown handler on the
              // span.
              _writer.write(" onblur=\"" + ((IRadioButton)pControl).getRADIOBUTTONBLUR().trim());
             
              if (((IRadioButton)pControl).getRADIOBUTTONBLUR().trim().endsWith(";")) {
                
                 writeParameterBlur = false;
                 _writer.write("\"");
              } else {
                
                 _writer.write("(");
              }

            } else {
                TagRenderer.writeEventBegin(_writer,"onblur",ClientEvent.RADIOBUTTONBLUR);
            }
            if (writeParameterBlur) {
                TagRenderer.writeEventParameter(_writer,pId,"",true);
                TagRenderer.writeEventParameter(_writer,"event",false);
                TagRenderer.writeEventEnd(_writer);
            }

            // Focus uses the same pattern with its own flag.
            if (  (pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().length() != 0 ) {
              _writer.write(" onfocus=\"" + ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim());
             
              if (((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().endsWith(";")) {
                
                 writeParameterFocus = false;
                 _writer.write("\"");
              } else {
                
                 _writer.write("(");
              }

            } else {
                TagRenderer.writeEventBegin(_writer,"onfocus",ClientEvent.RADIOBUTTONFOCUS);
            }
            if (writeParameterFocus) {
                TagRenderer.writeEventParameter(_writer,pId,"",true);
                TagRenderer.writeEventParameter(_writer,"event",false);
                TagRenderer.writeEventEnd(_writer);
            }

            // The change handler is attached to onclick.
            if ((pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().length() != 0 ) {
              _writer.write(" onclick=\"" + ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim());
             
              if (((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().endsWith(";")) {
                
                 writeParameterChange = false;
                 _writer.write("\"");
              } else {
                
                 _writer.write("(");
              }

            } else {
                TagRenderer.writeEventBegin(_writer,"onclick",ClientEvent.RADIOBUTTONCHANGE);
            }
            if (writeParameterChange) {
                TagRenderer.writeEventParameter(_writer,pId,"",true);
                TagRenderer.writeEventParameter(_writer,"event",false);
                TagRenderer.writeEventEnd(_writer);
            }

            // The select handler is written as the input's onkeydown, separate from the
            // RADIOBUTTONKEYDOWN handler on the outer span.
            if ((pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONSELECT().trim().length() != 0 ) {
              _writer.write(" onkeydown=\"" + ((IRadioButton)pControl).getRADIOBUTTONSELECT().trim());
             
              if (((IRadioButton)pControl).getRADIOBUTTONSELECT().trim().endsWith(";")) {
                
                 writeParameterSelect = false;
                 _writer.write("\"");
              } else {
                
                 _writer.write("(");
              }

            } else {
                TagRenderer.writeEventBegin(_writer,"onkeydown",ClientEvent.RADIOBUTTONSELECT);
            }
            if (writeParameterSelect) {
                TagRenderer.writeEventParameter(_writer,pId,"",true);
                TagRenderer.writeEventParameter(_writer,"event",false);
                TagRenderer.writeEventEnd(_writer);
            }
            // ************* end of event block *******************
           
            TagRenderer.writeTagRightChar(_writer);
            // Closes the input; the image path follows, chosen by the advanced-alignment flag.
            TagRenderer.writeEndTag(_writer,"input");
        
        
        // With advanced alignment the image, a spacer and the optional text label sit directly in
        // the span; otherwise a label element wraps the image and the text.
        if (pSystem.getHasAdvancedAlignment()) {
            // with advanced alignment, the image is rendered directly inside the span
            TagRenderer.writeBeginTag(_writer,"img");

            // set tab index for 508
           if (pSystem.getIs508()) {
                // In 508 mode a disabled or readonly button gets tabindex and ti of 0 on the
                // image; an enabled writable button gets neither here.
                if ((!pEnabled) || (pReadonly)) {
                    String _xs_tabindex = String.valueOf(0);
                    TagRenderer.writeAttribute(_writer,"tabindex", _xs_tabindex, _encode);
                    String _xs_ti = String.valueOf(0);
                    TagRenderer.writeAttribute(_writer,"ti", _xs_ti, _encode);
                }
            }
                
                // The image carries its own click and focus handlers, built the same way as those
                // of the input, with fresh flags.
                boolean writeParameterChange5 = true;
                boolean writeParameterFocus6 = true;

                // write radiobutton event (on click)
                
                if ((pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().length() != 0 ) {
                  _writer.write(" onclick=\"" + ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim());
                 
                  if (((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().endsWith(";")) {
                    
                     writeParameterChange5 = false;
                     _writer.write("\"");
                  } else {
                    
                     _writer.write("(");
                  }

                } else {
                    TagRenderer.writeEventBegin(_writer,"onclick",ClientEvent.RADIOBUTTONCHANGE);
                }
                if (writeParameterChange5) {
                    TagRenderer.writeEventParameter(_writer,pId,"",true);
                    TagRenderer.writeEventParameter(_writer,"event",false);
                    TagRenderer.writeEventEnd(_writer);


                }


                // write radiobutton focus event
                if ((pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().length() != 0 ) {
                  _writer.write(" onfocus=\"" + ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim());
                 
                  if (((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().endsWith(";")) {
                    
                     writeParameterFocus6 = false;
                     _writer.write("\"");
                  } else {
                    
                     _writer.write("(");
                  }

                } else {
                    TagRenderer.writeEventBegin(_writer,"onfocus",ClientEvent.RADIOBUTTONFOCUS);
                }
                if (writeParameterFocus6) {
                    TagRenderer.writeEventParameter(_writer,pId,"",true);
                    TagRenderer.writeEventParameter(_writer,"event",false);
                    TagRenderer.writeEventEnd(_writer);


                }


            // src property
            
            String _xs_src = null;
            // The source is the system's spacer image; the look comes from the class below.
            _xs_src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(_writer,"src" , _xs_src, _encode);


            // class property
            StringBuffer _xs_str = new StringBuffer();
            
                // The image class gets "Chk" before "Dsbl", for example a checked readonly button
                // gives "urImgRbgImgChkDsbl urV" and an unchecked enabled one "urImgRbgImg urV".
                _xs_str.append("urImgRbgImg");
                if (pChecked) {
                    _xs_str.append("Chk");
                }                
                if(!pEnabled || pReadonly) {
                    _xs_str.append("Dsbl");
                }
            
                _xs_str.append(" urV");
            TagRenderer.writeAttribute(_writer,"class", _xs_str ,_encode);

            // id property
            String _xs_id_str = new StringBuffer().append(_xs_id).append("-img").toString();
            // The image id is pId plus "-img", left out when pId is empty.
            if(!"-img".equals(_xs_id_str)) {
               TagRenderer.writeAttribute(_writer,"id", _xs_id_str, true);
            }           

            TagRenderer.writeTagRightChar(_writer);
            TagRenderer.writeEndTag(_writer,"img");
            
            // spacer span, skipped when the text title is empty
            if  ((pIsTextTitle && !pText.equals("")) || (!pIsTextTitle)) {
                // The spacer span is written except in text-title mode with empty text; outside
                // text-title mode it is always written.
                TagRenderer.writeBeginTag(_writer,"span");
                String _xs_class2 = "urFontRel";
                TagRenderer.writeAttribute(_writer,"class", _xs_class2, _encode);
                TagRenderer.writeTagRightChar(_writer);
                TagRenderer.writeSpace(_writer);
                TagRenderer.writeEndTag(_writer,"span");
            }

            
            // In text-title mode with text, a LabelRenderer writes the text with the id pId plus
            // "-lbl", passing pId, the tooltip and the text; outside text-title mode nothing is
            // rendered here, and the table's second cell holds pLabelContent instead.
            if (pIsTextTitle && !pText.equals("")) {
                    // render the text through a label
                    
                    LabelRenderer pLabelRenderer = new LabelRenderer();
                    pLabelRenderer.renderLabelFragment(pRenderManager,  pControl,  new StringBuffer().append(pId).append("-lbl").toString(), pTooltip,
                                pId, false, pText, pInvalid, 
                                false, pEnabled, pReadonly, false, 
                                LabelSize.DEFAULT, LabelDesign.LIGHT, "", 
                                false, "", "", pTextDirection, 
                                pVisibility,"RadioButton");

            }
            
            
        } else {
        
            
                        // Without advanced alignment, a label element wraps both the image and the
                        // text.
                        TagRenderer.writeBeginTag(_writer,"label");
                        
                        // check for id
                        String _xs_lbl_id = new StringBuffer().append(_xs_id).append("-lbl").toString(); 
                        // The label id is pId plus "-lbl", left out when pId is empty.
                        if(!"-lbl".equals(_xs_lbl_id)){
                            TagRenderer.writeAttribute(_writer,"id", _xs_lbl_id, true); 
                        } 

                        // check for 508 compliance
                        if (pSystem.getIs508()) {

                            // In 508 mode the plain-id link is written as "f", and only when there
                            // is text; otherwise a standard "for" attribute always points at the
                            // input id.
                            if (!pText.equals("")) {
                                String _xs_for = pId;
                                TagRenderer.writeAttribute(_writer,"f", _xs_for, true);
                            }
                        } else {
                            String _xs_for = pId;
                            TagRenderer.writeAttribute(_writer,"for", _xs_for, true);
                        }

                        String _xs_unselectable = "on";
                        // unselectable="on" is a fixed value, written without encoding.
                        TagRenderer.writeAttribute(_writer,"unselectable", _xs_unselectable, _encode);

                        // build the label class
                        StringBuffer _xs_className = new StringBuffer();

                            // The label class ignores readonly: a disabled button gives
                            // "urLblDsblBar", an enabled invalid one "urLblStdInvBar" and an
                            // enabled valid one "urLblStdBar".
                            _xs_className.append("urLbl");
                            if(!pEnabled) {
                                _xs_className.append("Dsbl");
                            } else {
                                _xs_className.append("Std");
                                if (pInvalid) {
                                    _xs_className.append("Inv");
                                }                
                            }            
                            _xs_className.append("Bar");
                        TagRenderer.writeAttribute(_writer,"class", _xs_className, _encode);
                        
                        // check for 508 compliance
                        if(pSystem.getIs508()) {
                            // set tabindex according the enable property of the control
                            if (pEnabled && !pReadonly) {
                                // In 508 mode an enabled writable button gets tabindex and ti of
                                // -1; disabled or readonly ones get 0 in the else branch.
                                String _xs_tabindex = String.valueOf(-1);
                                TagRenderer.writeAttribute(_writer,"tabindex", _xs_tabindex, _encode);
                                String _xs_ti = String.valueOf(-1);
                                TagRenderer.writeAttribute(_writer,"ti", _xs_ti, _encode);
                            } else {
                                // for disabled-fields or readonly fields, TI will be 0
                                String _xs_tabindex = String.valueOf(0);
                                TagRenderer.writeAttribute(_writer,"tabindex", _xs_tabindex, _encode);
                                String _xs_ti = String.valueOf(0);
                                TagRenderer.writeAttribute(_writer,"ti", _xs_ti, _encode);                        
                            }
                        }

                        // RadioButton Events
                

                            boolean writeParameterChange5 = true;
                            // The label gets the same click and focus handler pattern as the image
                            // in the advanced path.
                            boolean writeParameterFocus6 = true;

                            // write radiobutton event (on click)
                            if ((pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().length() != 0 ) {
                              _writer.write(" onclick=\"" + ((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim());
                             
                              if (((IRadioButton)pControl).getRADIOBUTTONCHANGE().trim().endsWith(";")) {
                                
                                 writeParameterChange5 = false;
                                 _writer.write("\"");
                              } else {
                                
                                 _writer.write("(");
                              }

                            } else {
                                TagRenderer.writeEventBegin(_writer,"onclick",ClientEvent.RADIOBUTTONCHANGE);
                            }
                            if (writeParameterChange5) {
                                TagRenderer.writeEventParameter(_writer,pId,"",true);
                                TagRenderer.writeEventParameter(_writer,"event",false);
                                TagRenderer.writeEventEnd(_writer);


                            }


                            // write radiobutton focus event
                            if ((pControl instanceof IRadioButton) && ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().length() != 0 ) {
                              _writer.write(" onfocus=\"" + ((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim());
                             
                              if (((IRadioButton)pControl).getRADIOBUTTONFOCUS().trim().endsWith(";")) {
                                
                                 writeParameterFocus6 = false;
                                 _writer.write("\"");
                              } else {
                                
                                 _writer.write("(");
                              }

                            } else {
                                TagRenderer.writeEventBegin(_writer,"onfocus",ClientEvent.RADIOBUTTONFOCUS);
                            }
                            if (writeParameterFocus6) {
                                TagRenderer.writeEventParameter(_writer,pId,"",true);
                                TagRenderer.writeEventParameter(_writer,"event",false);
                                TagRenderer.writeEventEnd(_writer);


                            }

                        // Closes the label start tag; the image and text become its content.
                        TagRenderer.writeTagRightChar(_writer);


                            // begin of img element
                            TagRenderer.writeBeginTag(_writer,"img");

                            // src property
                            
                            String _xs_src = null;
                            _xs_src = pSystem.getSpaceGif();
                            TagRenderer.writeAttribute(_writer,"src" , _xs_src, _encode);

                            // class property
                            StringBuffer _xs_str = new StringBuffer();

                                // Same class rules as in the advanced path, but without the " urV"
                                // suffix.
                                _xs_str.append("urImgRbgImg");
                                if (pChecked) {
                                    _xs_str.append("Chk");
                                }

                                if(!pEnabled || pReadonly) {
                                    _xs_str.append("Dsbl");
                                }
                            TagRenderer.writeAttribute(_writer,"class", _xs_str ,_encode);
                                
                            // id property
                            String _xs_id_str = new StringBuffer().append(_xs_id).append("-img").toString();
                            // The image id is pId plus "-img", left out when pId is empty.
                            if(!"-img".equals(_xs_id_str))
                                TagRenderer.writeAttribute(_writer,"id", _xs_id_str, true);
                            TagRenderer.writeTagRightChar(_writer);
                            TagRenderer.writeEndTag(_writer,"img");
                            // end of img element
                            


                            if (!pText.equals("")) {
                                // A space separates the image from the text only when there is
                                // text.
                                TagRenderer.writeSpace(_writer);
                            } 
                            
                            // render the text using the text direction
                            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
                            // Unlike the advanced path, the text is rendered here in both modes,
                            // using the given text direction.
                            pUrBaseRenderer.renderUrBaseTextDirTagFragment(pRenderManager,  pControl,  pTextDirection,  pText);

                        // end of LABEL tag
                        TagRenderer.writeEndTag(_writer,"label");    

        }

/*       write end tag for span */ 
       TagRenderer.writeEndTag(_writer, "span"); 

    }

}
