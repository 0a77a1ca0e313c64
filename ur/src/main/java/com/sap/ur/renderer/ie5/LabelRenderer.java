package com.sap.ur.renderer.ie5;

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
 * The renderer class for the Label control
 */
public class LabelRenderer
    extends AbstractRenderer
{
    
    public void render (IControl element,
                  IRenderManager manager)
    {
        ILabel pControl = (ILabel)element;
        
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        
        boolean markControls = 
                  manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            // render the start of the Control Marker
            out.print("<!--URC:" + name + "-->");
        }
        
        // render the Label as a fragment
        renderLabelFragment (manager, 
                             pControl, 
                             pControl.getId(), 
                             pControl.getTooltip(),
                             pControl.getLabelFor(), 
                             pControl.getWrapping(), 
                             pControl.getText(),
                             pControl.getInvalid(),
                             pControl.getRequired(), 
                             pControl.getEnabled(), 
                             pControl.getReadonly(),
                             pControl.getEncode(),
                             pControl.getSize(),
                             pControl.getDesignBar(),
                             pControl.getWidth(),
                             pControl.getHasIcon(),
                             pControl.getIconSrc(),
                             pControl.getRequiredIndicatorTooltip(), 
                             pControl.getTextDirection(),
                             pControl.getVisibility(),
                             pControl.getLabeledControlName());
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }
    
    /**
     * This method is used internally but also called by other renderers
     */
    public void renderLabelFragment (IRenderManager manager,
                               IControl pControl, 
                               String pId, 
                               String pTooltip, 
                               String pLabelFor, 
                               boolean pWrapping, 
                               String pText, 
                               boolean pInvalid, 
                               boolean pRequired, 
                               boolean pEnabled, 
                               boolean pReadonly, 
                               boolean pEncode, 
                               LabelSize pSize, 
                               LabelDesign pDesignBar, 
                               String pWidth, 
                               boolean pHasIcon, 
                               String pIconSrc, 
                               String pRequiredIndicatorTooltip, 
                               ForcedTextDirection pTextDirection, 
                               Visibility pVisibility, 
                               String pLabeledControlName)
    {
        ISystem pSystem = manager.getSystemObject();
    
        // retrieve the writer from the render manager
        PrintWriter out = manager.getWriter();
    
        // This buffer is used to collect the style entries
        StringBuffer styleCollector = new StringBuffer();
        // Helper variable used for the attribute writing methods
        boolean encode = pEncode;
        // The text is written HTML encoded when pEncode is set
        if (pEncode && pText != null) {
            pText = TagRenderer.encodeHtml(pText);
        }
        
        if (!pHasIcon) {            
            TagRenderer.writeBeginTag (out, "label");
            
            // Now render the attributes of the LABEL tag. 
            // First the tag specific attributes, then the styles, 
            // and the common attributes at last
        
            styleCollector = new StringBuffer();
            if (pVisibility == Visibility.BLANK) {
                String hidden = "hidden";
                styleCollector.append("visibility:")
                              .append(hidden)
                              .append(";");
            }
            
            if (!"".equals (pId)) {
                String id = pId;
                TagRenderer.writeAttribute (out, "id", id, encode);
            }
            
            String ct = "Label";
            TagRenderer.writeAttribute (out, "ct", ct, encode);

             // labelfor
             if (pLabeledControlName.equals ("DropDownListBox")  
               || pLabeledControlName.equals ("ListBox")) 
             {
               String labelFor = pLabelFor;
               TagRenderer.writeAttribute (out, "for", labelFor, encode);
             }
             if (pLabeledControlName.equals ("InputField")  
               || pLabeledControlName.equals ("ComboBox")
               || pLabeledControlName.equals ("ItemListBox")
               || pLabeledControlName.equals ("TextEdit")
               || pLabeledControlName.equals ("TextView")
               || pLabeledControlName.equals ("Link")
               || pLabeledControlName.equals ("CheckBox")
               || pLabeledControlName.equals ("RadioButton"))
             {
               String labelFor = pLabelFor;
               TagRenderer.writeAttribute (out, "f", labelFor, encode);
             }

             if (!pWidth.equals ("")) {
               String width = pWidth;
               if (!"".equals (width)) {
                  styleCollector.append ("width:")
                                .append (width)
                                .append (";");
               }
             }
        
             // attribute class
             StringBuffer labelClass = new StringBuffer();
             labelClass.append ("urLbl");
             // Add the necessary attribute entries
             // Please note that the order of the conditions must not 
             // be changed, condition one must be checked first
             if (pInvalid && !pEnabled) {
                labelClass.append ("StdInv");
             } else {
                if (!pEnabled) {
                   if (pSize == LabelSize.SMALL) {
                      labelClass.append ("DsblSml");
                   } else {
                      labelClass.append ("Dsbl");
                   }
                } else {
                   if (pSize == LabelSize.SMALL) {
                      labelClass.append ("Sml");
                   } else {
                      labelClass.append ("Std");
                   }
                }
                
                if (pInvalid) {
                   labelClass.append ("Inv");
                }
             }
             if (pDesignBar == LabelDesign.LIGHT) {
                labelClass.append ("Bar");
             }
             if (pSystem.getHasAdvancedAlignment()) {
                labelClass.append (" urVt1"); // additional blank
             }
        
             TagRenderer.writeAttribute (out, "class", labelClass, encode);

             if (!"".equals (pTooltip)) {
                String tooltip = pTooltip;
                TagRenderer.writeAttribute (out, "title", tooltip, encode);
             }
             
             // Add the necessary attribute entries
             // Please note that the order of the conditions must not 
             // be changed, condition one must be checked first
             if (pWrapping) {
                // Since CSS has no values for enabling/disabling the 
                // wrapping, and the default setting is the one to enable 
                // wrapping, no attribute entry is necessary.
             } else {
                String nowrap = "nowrap";
                styleCollector.append ("white-space:")
                              .append (nowrap)
                              .append (";");
             }
    
             // Do we have to render a onclick attribute? If a custom
             // event routine is given, append it; otherwise write the
             // standard event routine.
             boolean writeParameter = true;
             if (pControl instanceof ILabel ) {
                if (((ILabel) pControl).getLABELCLICK().trim().length()!=0) {
                   // append the custom event routine
                   out.write (" onclick=\"" + 
                   ((ILabel) pControl).getLABELCLICK().trim());   
                   // if the routine doesn't end with ";" use (); 
                   writeParameter = !((ILabel) pControl).getLABELCLICK().
                     trim().endsWith (";");
                   if (writeParameter) {
                      out.write ("(");
                   } else {
                      out.write ("\"");
                   }
                } else {
                   // Write the event handler name and start the event 
                   // routine
                   TagRenderer.writeEventBegin (out, 
                                                "onclick", 
                                                ClientEvent.LABELCLICK);
                }  
             } else {
                // Write the event handler name and start the 
                // event routine
                TagRenderer.writeEventBegin (out, 
                                             "onclick", 
                                             ClientEvent.LABELCLICK);
             }
                        
             // Render the event handling parameters
             if (writeParameter) {
                TagRenderer.writeEventParameter (out, pId,"",true);
                TagRenderer.writeEventParameter (out, pLabelFor,"",false);
                TagRenderer.writeEventParameter (out, "event",false);
                // End the event routine
                TagRenderer.writeEventEnd (out);
             }
    
             // Do we have to render a ondblclick attribute? If a custom
             // event routine is given, append it; otherwise write the
             // standard event routine.
             boolean writeParameter1 = true;
             if (pControl instanceof ILabel ) {
                if (((ILabel) pControl).getLABELDBLCLICK().trim().length()!=0) {
                   // append the custom event routine
                   out.write (" ondblclick=\"" + 
                      ((ILabel) pControl).getLABELDBLCLICK().trim());   
                   // if the routine doesn't end with ";" use (); 
                   writeParameter1 = !((ILabel) pControl).
                                     getLABELDBLCLICK().trim().endsWith (";");
                   if (writeParameter1) {
                     out.write ("(");
                   } else {
                     out.write ("\"");
                   }
                } else {
                   // Write the event handler name and start the 
                   // event routine
                   TagRenderer.writeEventBegin (out, 
                                                "ondblclick", 
                                                ClientEvent.LABELDBLCLICK);
                }  
             } else {
                // Write the event handler name and start the 
                // event routine
                TagRenderer.writeEventBegin (out, 
                                             "ondblclick", 
                                             ClientEvent.LABELDBLCLICK);
                } 
             
             // Render the event handling parameters
             if (writeParameter1) {
                TagRenderer.writeEventParameter (out, pId,"",true);
                TagRenderer.writeEventParameter (out, pLabelFor,"",false);
                TagRenderer.writeEventParameter (out, "event",false);
                // End the event routine
                TagRenderer.writeEventEnd (out);
             }
    
             // Do we have to render a style attribute? If there's at 
             // least one style property given write the whole
             // attribute, otherwise omit it.
             if (styleCollector.length() != 0) {
                // Write the style attribute
                TagRenderer.writeAttribute (out, 
                                            "style",
                                            styleCollector.toString(),
                                            encode);
             }

             // Render the tags before the content
             TagRenderer.writeTagRightChar (out);
             // render the content
             renderLabelContentFragment (manager, 
                                         pControl, 
                                         pText, 
                                         pRequired, 
                                         pRequiredIndicatorTooltip, 
                                         pTextDirection);
             // Render the tags after the content
             TagRenderer.writeEndTag (out, "label");
        } else { // Label with an icon

            // Render the tags before the content
            TagRenderer.writeBeginTag (out, "label");
            // Now render the attributes of the LABEL tag. 
            // First the tag specific attributes, then the styles, 
            // and the common attributes at last
            styleCollector = new StringBuffer();

            if (pVisibility == Visibility.BLANK) {
               String hidden = "hidden";
               styleCollector.append ("visibility:")
                  .append (hidden)
                     .append (";");
            }
        
            if (!"".equals (pId)) {
               String id = pId;
               TagRenderer.writeAttribute (out, "id", id, encode);
            }
            String ct = "Label";
            TagRenderer.writeAttribute (out, "ct", ct, encode);

            // labelfor
            String labelFor = pLabelFor;
            TagRenderer.writeAttribute (out, "for", labelFor, encode);

            if (!pWidth.equals ("")) {
               String width = pWidth;
               if (!"".equals (width)) {
                  styleCollector.append ("width:")
                                .append (width)
                                .append (";");
               }
            }
            if (!"".equals (pTooltip)) {
               String tooltip = pTooltip;
               TagRenderer.writeAttribute (out, "title", tooltip, encode);
            }
        
            // Do we have to render a onclick attribute? If a custom
            // event routine is given, append it; otherwise write the
            // standard event routine.
            boolean writeParameter = true;
            if (pControl instanceof ILabel ) {
               if (((ILabel) pControl).getLABELCLICK().trim().length()!=0) {
                  // append the custom event routine
                  out.write (" onclick=\"" + 
                  ((ILabel) pControl).getLABELCLICK().trim());   
                  // if the routine doesn't end with ";" use (); 
                  writeParameter = !((ILabel) pControl).getLABELCLICK().
                  trim().endsWith (";");
                  if (writeParameter) {
                     out.write("(");
                  } else {
                     out.write ("\"");
                  }
               } else {
                  // Write the event handler name and start the 
                  // event routine
                  TagRenderer.writeEventBegin (out, 
                                               "onclick", 
                                               ClientEvent.LABELCLICK);
               }  
            } else {
                // Write the event handler name and start the 
                // event routine
                TagRenderer.writeEventBegin (out, 
                                             "onclick", 
                                             ClientEvent.LABELCLICK);
            }
        
            // Render the event handling parameters
            if (writeParameter) {
               TagRenderer.writeEventParameter (out, pId,"",true);
               TagRenderer.writeEventParameter (out, pLabelFor,"",false);
               TagRenderer.writeEventParameter (out, "event",false);
               // End the event routine
               TagRenderer.writeEventEnd (out);
            }

            // Do we have to render a ondblclick attribute? If a custom
            // event routine is given, append it; otherwise write the
            // standard event routine.
            boolean writeParameter1 = true;
            if (pControl instanceof ILabel ) {
               if (((ILabel) pControl).getLABELDBLCLICK().trim().length()!=0) {
                  // append the custom event routine
                  out.write (" ondblclick=\"" + 
                  ((ILabel) pControl).getLABELDBLCLICK().trim());   
                    // if the routine doesn't end with ";" use (); 
                  writeParameter1 = !((ILabel) pControl).
                                    getLABELDBLCLICK().trim().endsWith (";");
                  if (writeParameter1) {
                     out.write ("(");
                  } else {
                     out.write ("\"");
                  }
               } else {
                   // Write the event handler name and start the 
                   // event routine
                   TagRenderer.writeEventBegin (out, 
                                                "ondblclick", 
                                                ClientEvent.LABELDBLCLICK);
               }  
            } else {
                // Write the event handler name and start the 
                // event routine
                TagRenderer.writeEventBegin (out, 
                                             "ondblclick", 
                                             ClientEvent.LABELDBLCLICK);
            }
        
            // Render the event handling parameters
            if (writeParameter1) {
               TagRenderer.writeEventParameter (out, pId,"",true);
               TagRenderer.writeEventParameter (out, pLabelFor,"",false);
               TagRenderer.writeEventParameter (out, "event",false);
               // End the event routine
               TagRenderer.writeEventEnd (out);
            }

            // Do we have to render a style attribute? If there's at 
            // least one style property given write the whole
            // attribute, otherwise omit it.
            if (styleCollector.length() != 0) {
               // Write the style attribute
               TagRenderer.writeAttribute (out, 
                                           "style", 
                                           styleCollector.toString(),
                                           encode);
            }

            // Render the tags before the content
            TagRenderer.writeTagRightChar (out);
            TagRenderer.writeBeginTag (out, "span");
            styleCollector = new StringBuffer();

            // attribute class
            StringBuffer leadingClass = new StringBuffer();
            leadingClass.append ("urLbl");
            // Please note that the order of the conditions must not 
            // be changed, condition one must be checked first
            if (pInvalid && !pEnabled) {
               leadingClass.append ("StdInv");
            } else {
               if (!pEnabled) {
                  if (pSize == LabelSize.SMALL) {
                     leadingClass.append ("DsblSml");
                  } else {
                     leadingClass.append ("Dsbl");
                  }
               } else {
                  if (pSize == LabelSize.SMALL) {
                     leadingClass.append ("Sml");
                  } else {
                     leadingClass.append ("Std");
                  }
               }
               if (pInvalid) {
                  leadingClass.append ("Inv");
               }
            }
            if (pDesignBar == LabelDesign.LIGHT) {
               leadingClass.append ("Bar");
            }
            if (pSystem.getHasAdvancedAlignment()) {
               leadingClass.append (" urV"); // additional blank
            }
        
            TagRenderer.writeAttribute (out, "class", leadingClass, encode);
            
            if (pSystem.getIsRTL()) {                                            
               String padding = "0px";
               styleCollector.append ("padding-left:")
                             .append (padding)
                             .append (";");
            } else {
               String padding = "0px";
               styleCollector.append ("padding-right:")
                             .append (padding)
                             .append (";");
            }

            // Write the style attribute
            if (styleCollector.length() != 0) {

            TagRenderer.writeAttribute (out, 
                                        "style", 
                                        styleCollector.toString(),
                                        encode);
            }

            // Render tag
            TagRenderer.writeTagRightChar (out);

            TagRenderer.writeEndTag (out, "span");
            TagRenderer.writeBeginTag (out, "img");

            // Render the attribute
            String iconSrc = pIconSrc;
            if (!"".equals (iconSrc)) {
               TagRenderer.writeAttribute (out, "src", iconSrc, encode);
            }

            if (!"".equals (pTooltip)) {
               String tooltip = pTooltip;
               TagRenderer.writeAttribute (out, "title", tooltip, encode);
            }
            String align = "middle";
            TagRenderer.writeAttribute (out, "align", align, encode);

            // Render tag
            TagRenderer.writeTagRightChar (out);

            // Render the tags after the content
            TagRenderer.writeEndTag (out, "img");
            
            TagRenderer.writeBeginTag (out, "span");
            styleCollector = new StringBuffer();

            // attribute class
            StringBuffer textClass = new StringBuffer();
            textClass.append ("urLbl");
            // Please note that the order of the conditions must not 
            // be changed, condition one must be checked first
            if (pInvalid && !pEnabled) {
               textClass.append ("StdInv");
            } else {
               if (!pEnabled) {
                  if (pSize == LabelSize.SMALL) {
                     textClass.append ("DsblSml");
                  } else {
                     textClass.append ("Dsbl");
                  }
               } else {
                  if (pSize == LabelSize.SMALL) {
                     textClass.append ("Sml");
                  } else {
                     textClass.append ("Std");
                  }
               }
               if (pInvalid) {
                  textClass.append ("Inv");
               }
            }
            textClass.append ("Bar");
            if (pSystem.getHasAdvancedAlignment()) {
               textClass.append (" urV"); // additional blank
            }
        
            TagRenderer.writeAttribute (out, "class", textClass, encode);
            
            // Add the necessary attribute entries
            // Please note that the order of the conditions must not be 
            // changed, condition one must be checked first
            if (pWrapping) {
               // Since CSS has no values for enabling/disabling the wrapping, 
               // and the default setting is the one to enable wrapping, 
               // no attribute entry is necessary.
            } else {
               String nowrap = "nowrap";
               styleCollector.append ("white-space:")
                             .append (nowrap)
                             .append (";");
            }

            // Write the style attribute
            if (styleCollector.length() != 0) {
               TagRenderer.writeAttribute (out, 
                                           "style", 
                                           styleCollector.toString(),
                                           encode);
            }

            TagRenderer.writeTagRightChar (out);

            // render a space instead of the leading span tag
            TagRenderer.writeSpace (out);
            // render the content
            renderLabelContentFragment (manager, 
                                        pControl, 
                                        pText, 
                                        pRequired, 
                                        pRequiredIndicatorTooltip, 
                                        pTextDirection);

            TagRenderer.writeEndTag (out, "span");

            // Render the tags after the content
            TagRenderer.writeEndTag (out, "label");
        }
    }



    /**
     * This method is used internally but also called by other renderers.
     */
    public void renderLabelContentFragment (IRenderManager manager,    
                                      IControl pControl,
                                      String pText, 
                                      boolean pRequired, 
                                      String pRequiredIndicatorTooltip, 
                                      ForcedTextDirection pTextDirection) 
    {
        manager.getSystemObject();
        // retrieve the writer from the render manager
        PrintWriter out = manager.getWriter();

        // Helper variable used for the attribute writing methods
        boolean encode = false;

        // Render text
        TagRenderer.writeBeginTag (out, "span");
        TagRenderer.writeTagRightChar (out);
        UrBaseRenderer baseRenderer = new UrBaseRenderer();
        baseRenderer.renderUrBaseTextDirTagFragment (manager,       
                                                pControl, 
                                                pTextDirection, 
                                                pText);
    
        if (pRequired) {
            TagRenderer.writeBeginTag (out, "span");
            // attribute class
            // This control has always the same fixed value, 
            // so render it directly
            String cssClass = "urLblReq";
            TagRenderer.writeAttribute (out, "class", cssClass, encode);
            String indicatorTooltip = pRequiredIndicatorTooltip;
            if (!"".equals (indicatorTooltip)) {
                TagRenderer.writeAttribute (out, 
                                            "title", 
                                            indicatorTooltip, 
                                            encode);
            }
            TagRenderer.writeTagRightChar (out);
            // There must be a blank behind the SPAN tag
            TagRenderer.writeSpace (out);
            out.write (String.valueOf("*")); // Render the content
            TagRenderer.writeEndTag (out, "span");
            } 
            TagRenderer.writeEndTag (out, "span");
    }
}
