/*
 * Renders a breadcrumb control as HTML. render reads every property from the control and passes
 * them to renderBreadCrumbFragment, which writes an outer div and then one of four layouts, chosen
 * by the behavior (single link or not) and the enabled state. The item and separator helpers write
 * each item's text span and the separator between items, and escapeText escapes item and separator
 * text on the way out. All output goes to the render manager's writer in document order, so each
 * element's attributes and handlers must be written between its begin tag and writeTagRightChar,
 * and the helpers run only after the enclosing start tag is complete. The class declares no
 * fields; each method gets the writer and the system object from the manager passed in.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IBreadCrumb;
import com.sap.ur.controls.IControl;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This Control renders a BreadCrumb.
 */
public class BreadCrumbRenderer extends AbstractRenderer { 
    /**
     * This Control renders the BreadCrumb.
     *
	 * @param element The element to render.
     * @param manager The render manager.
    */
    public void render(IControl element, IRenderManager manager) {
	    // Local definition of the parameters
        com.sap.ur.controls.IBreadCrumb pControl = (com.sap.ur.controls.IBreadCrumb) element;
    
        // Write the beginning HTML of the control
        PrintWriter out = manager.getWriter();
                                  
        // When control marking is enabled in the render context, the control's markup is wrapped
        // in a pair of HTML comments naming its class, and the same flag later decides whether the
        // closing comment is written.
        boolean markControls;
	    String name = element.getClass().getName();
	    // Keeps only the simple class name: for a class a.b.BreadCrumb, lastIndexOf finds the last
	    // dot and the name becomes BreadCrumb; with no dot, lastIndexOf returns -1 and
	    // substring(0) keeps the whole name.
	    name = name.substring(name.lastIndexOf('.') + 1);
	    markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	    if (markControls) {
	      // Written before the fragment, so the opening marker comes before the div; for the
	      // example above the output is <!--URC:BreadCrumb-->.
	      out.print("<!--URC:" + name + "-->");
	    }

        // Call the fragment method for this control.
        renderBreadCrumbFragment(manager, pControl,
                                                pControl.getId(),                  // pId
                                                pControl.getBehavior(),            // pBehavior
                                                pControl.getSize(),                // pSize
                                                pControl.getTooltip(),             // pTooltip
                                                pControl.getEnabled(),             // pEnabled
                                                pControl.getItems(),               // pItems
                                                pControl.getImageSeparatorSrc(),   // pImageSeparatorSrc
                                                pControl.getSeparatorText(),       // pSeparatorText
                                                pControl.getVisibility());         // pVisibility
    
        // Closes the marker only if it was opened, using the flag read before rendering, so the
        // two comments always come as a matched pair.
        if (markControls) {
	      out.print("<!--/URC-->");
	    }
    }


    /**
    *    This method will render the desired fragment
    */                                                      
    public void renderBreadCrumbFragment( IRenderManager manager, IControl pControl,
                            String pId,
							com.sap.ur.enumerations.BreadCrumbBehavior pBehavior,
							com.sap.ur.enumerations.BreadCrumbSize pSize,
                            String pTooltip,
                            boolean pEnabled,
                            com.sap.ur.ICollection pItems,
                            String pImageSeparatorSrc,
                            String pSeparatorText,
							com.sap.ur.enumerations.Visibility pVisibility) {
    
      // Get access to the system object, and the document writer.
        com.sap.ur.controls.ISystem pSystem = manager.getSystemObject();
        // The fragment writes to the same writer as render, so its markup ends up between the
        // marker comments when marking is on.
        PrintWriter out = manager.getWriter();
      
      
        // Define a flag to indicate if the attribute has been encoded for use as a JS parameter.
        boolean encode = false;
      
      
        // Define a variable to collect style strings.
        StringBuffer _style_collector = new StringBuffer();
      
      
        // Write the Control's outline
        TagRenderer.writeBeginTag(out,"div");
      
      
        // Initialize the style collector
        _style_collector = new StringBuffer();
      
        
        // Render the control width, if needed.
        String width = "100%";
        // The width is always appended, so the collector is never empty and the style attribute
        // below is always written, at least as width:100%;.
        _style_collector.append("width:").append(width).append(";");
      
      
        // Render the visibility, if required
        if(pVisibility == com.sap.ur.enumerations.Visibility.BLANK) {
            // With BLANK visibility the style becomes width:100%;visibility:hidden;, which under
            // CSS hides the control while it still takes up its space in the layout.
            String visibility = "hidden";
            _style_collector.append("visibility:").append(visibility).append(";");
        } // if 
      
      
        String title = pTooltip;
        // An empty tooltip writes no title attribute on the outer div.
        if(!"".equals(title)) {
            TagRenderer.writeAttribute(out,"title", title, encode);
        } // if
    
      
        // The ic attribute carries the item count taken from the collection, for example ic="4"
        // for four items.
        String itemCount = String.valueOf(pItems.getLength());
        TagRenderer.writeAttribute(out,"ic", itemCount, encode);
      
      
        // A disabled control is marked with st="d"; an enabled one gets no st attribute.
        if(!pEnabled) {
            String stateValue = "d";
            TagRenderer.writeAttribute(out, "st", stateValue, encode);
        } // if
      
      
        // The key-down and deactivate handlers go on the outer div only when the behavior is not
        // SINGLELINK; in single-link mode the events are written on the inner anchor further down.
        if(pBehavior != com.sap.ur.enumerations.BreadCrumbBehavior.SINGLELINK){
            //onkeydown - Start
            boolean writeParameter = true;
			
			// Look for a wrapper to write the appropriate event handler
            if (pControl instanceof IBreadCrumb
                    && ((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim().length() != 0) {
                // If the control supplies its own non-empty handler text, that text starts the
                // attribute instead of the standard client event. For handler text myHandler the
                // output begins onkeydown="myHandler( and the parameters follow; for myHandler();
                // the attribute is already complete as onkeydown="myHandler();" and nothing is
                // added.
                out.write(" onkeydown=\"" + ((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim());
                // A trailing semicolon marks the handler text as a finished statement; the flag
                // then suppresses the parameter list and writeEventEnd.
                writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBKEYDOWN().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                  out.write("\"");
                }
            } else {
                // Write the event notification
                TagRenderer.writeEventBegin(out, "onkeydown", com.sap.ur.ClientEvent.BREADCRUMBKEYDOWN);
            }

            // Reached both for the standard event and for handler text without a semicolon, so
            // both get the same arguments, the control id and the event object, finished by
            // writeEventEnd.
            if (writeParameter) {
              // Write the event parameters
              TagRenderer.writeEventParameter(out, pId, "", true);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd(out);
            }	
            //onkeydown - End
            
            //ondeactivate - Start
			writeParameter = true;
			
			// Look for a wrapper to write the appropriate event handler
            if (pControl instanceof IBreadCrumb
                    && ((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim().length() != 0) {
                // Same rule as for onkeydown, applied to the deactivate handler text: with a
                // trailing semicolon the attribute is closed here, otherwise it is left open for
                // the parameters.
                out.write(" ondeactivate=\"" + ((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim());
                writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBDEACTIVATE().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                  out.write("\"");
                }
            } else {
                // Write the event notification
                TagRenderer.writeEventBegin(out, "ondeactivate", com.sap.ur.ClientEvent.BREADCRUMBDEACTIVATE);
            }

            // Only runs when the deactivate attribute was left open above, in the same way as for
            // onkeydown.
            if (writeParameter) {
              // Write the event parameters
              TagRenderer.writeEventParameter(out, pId, "", true);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd(out);
            }
            //ondeactivate - End
        }
      
		//Id and Control type
        String id = pId;
        // The id attribute is written only for a non-empty id, while ct is always written with the
        // fixed control type.
        if(!"".equals(id))
        {
            TagRenderer.writeAttribute(out,"id", id, encode);
        } // if
        String controlType = "BreadCrumb";
        TagRenderer.writeAttribute(out,"ct", controlType, encode);
              
        
        //Size of the control - Start
        //Setting the css class - Start
        StringBuffer classValue = new StringBuffer();
        // The CSS class encodes the size: SMALL gives urBrcWhlSml, LARGE gives urBrcWhlLrg, and
        // any other size keeps urBrcWhl.
        classValue.append("urBrcWhl");
        
        if(pSize == com.sap.ur.enumerations.BreadCrumbSize.SMALL){
            classValue.append("Sml");
        } else if (pSize == com.sap.ur.enumerations.BreadCrumbSize.LARGE){
            classValue.append("Lrg");
        } 
        //Setting the css class - End
        
        TagRenderer.writeAttribute(out,"class", classValue, encode);
        //Size of the control - End
        
         
        if(_style_collector.length() != 0) {             
          // Because of the fixed width above, this writes at least style="width:100%;".
          TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);              
        }
      
      
        // Close the outline tag
        TagRenderer.writeTagRightChar(out);
        
        // Four layouts follow. An enabled single link wraps all items in one anchor, a disabled
        // single link writes plain spans, and in the multi-line forms each unselected item gets
        // its own anchor when enabled, or a plain span when disabled. In all four, a separator
        // follows each unselected item and never a selected one.
        if(pBehavior == com.sap.ur.enumerations.BreadCrumbBehavior.SINGLELINK){
            //Single Line Behavior - Start
            if(pEnabled){
                //Enabled Single Line Behavior - Start
                //An anchor tag has to be rendered if it is a single line behavior - Start
                TagRenderer.writeBeginTag(out, "a");

                //Render the CSS class to handle the hover state and the default state
                TagRenderer.writeAttribute(out, "class", "urBrcIna", encode);

                //URs way of handling a null link.
                TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

                //508 support - Start
                //508 - Tabindex and title has to be set if 508 compliance is required.
                if (pSystem.getIs508()) {
                    // In accessibility mode the single anchor is put in the tab order with
                    // tabindex 0, and the same value is repeated in the ti attribute.
                    String tabIndex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                    String tiValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                    
                    //onactivate - Start
                    boolean writeParameter = true;
                    
                    
                    // Look for a wrapper to write the appropriate event handler
                    if (pControl instanceof IBreadCrumb
                            && ((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim().length() != 0) {
                        // Same handler text rule as on the outer div, for the activate event of
                        // the anchor; the parameters are again the control id and the event
                        // object.
                        out.write(" onactivate=\"" + ((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim());
                        writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBACTIVATE().trim().endsWith(";");
                        if (writeParameter) {
                            out.write("(");
                        } else {
                          out.write("\"");
                        }
                    } else {
                        // Write the event notification
                        TagRenderer.writeEventBegin(out, "onactivate", com.sap.ur.ClientEvent.BREADCRUMBACTIVATE);
                    }

                    if (writeParameter) {
                      // Write the event parameters
                      TagRenderer.writeEventParameter(out, pId, "", true);
                      TagRenderer.writeEventParameter(out, "event", false);
                      TagRenderer.writeEventEnd(out);
                    }	

                    //onactivate - End
                    
                    if(pEnabled){
                        // The title is the translated single-link text, with the tooltip as its
                        // only parameter, looked up for the locale of the render context.
                        StringBuffer titleText = new StringBuffer();
                        java.util.List paramList = new java.util.ArrayList(); 
                        paramList.add(pTooltip);
                        String text = TagRenderer.translate("#SAPUR_BREADCRUMBSL", paramList, manager.getRenderContext().getLocale());
                        titleText.append(text);
                        TagRenderer.writeAttribute(out,"title", titleText, encode);
                    } else {
                        StringBuffer titleText = new StringBuffer();
                        java.util.List paramList =  new java.util.ArrayList(); 
                        paramList.add(pTooltip);
                        String text = TagRenderer.translate("#SAPUR_BREADCRUMBSL_DSBL", paramList, manager.getRenderContext().getLocale());
                        titleText.append(text);
                        TagRenderer.writeAttribute(out,"title", titleText, encode);
                    }
                } else {
                    // Outside accessibility mode the anchor takes the plain tooltip as its title,
                    // and only when that tooltip is non-empty.
                    String title2 = pTooltip;
                    if(!"".equals(title2))
                    {
                        TagRenderer.writeAttribute(out,"title", title2, encode);
                    } // if
                }
                //508 support - End

                //onclick
                boolean writeParameter = true;
				
				// Look for a wrapper to write the appropriate event handler
				if (pControl instanceof IBreadCrumb
						&& ((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim().length() != 0) {
					// The click on the single anchor follows the same handler text rule; a
					// semicolon-terminated text is written as is, otherwise the control id and
					// event object are appended.
					out.write(" onclick=\"" + ((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim());
					writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBSINGLELINKCLICK().trim().endsWith(";");
					if (writeParameter) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					// Write the event notification
					TagRenderer.writeEventBegin(out, "onclick", com.sap.ur.ClientEvent.BREADCRUMBSINGLELINKCLICK);
				}

				if (writeParameter) {
					// Write the event parameters
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}	

                // Ends the anchor's start tag after all its attributes and handlers; the item
                // spans that follow are its content, so a click anywhere on the trail reaches this
                // one onclick.
                TagRenderer.writeTagRightChar(out);
                // An anchor tag has to be rendered if it is a single line behavior - End 
                
                java.util.ListIterator iter = pItems.getListIterator();
                // Each item gets an outer span inside the anchor, in the order given by the
                // collection's list iterator.
                while(iter.hasNext()) {
              
                    com.sap.ur.controls.IBreadCrumbItem pItem = (com.sap.ur.controls.IBreadCrumbItem)iter.next();
                    TagRenderer.writeBeginTag(out,"span");                
                    // Only a selected item gets a dir attribute here, and only when its forced
                    // direction differs from the page: LTR text on an RTL page gets dir="ltr", RTL
                    // text on an LTR page gets dir="rtl", and any other combination writes
                    // nothing.
                    if(pItem.getSelected()){
                        if(pItem.getTextDirection() == com.sap.ur.enumerations.ForcedTextDirection.LTR) {
                            if(pSystem.getIsRTL()) {
                                 String dirValue = "ltr";
                                 TagRenderer.writeAttribute(out,"dir", dirValue, encode);
                            }
                        } else if(pItem.getTextDirection() == com.sap.ur.enumerations.ForcedTextDirection.RTL) {
                            if(!pSystem.getIsRTL()) {
                                 String dirValue = "rtl";
                                 TagRenderer.writeAttribute(out,"dir", dirValue, encode);
                            }
                        }//if
                    }//if
                
                    // The outer span's start tag must be closed here before any content, because
                    // both branches below write text or nested tags.
                    TagRenderer.writeTagRightChar(out);
					
                    if(!pItem.getSelected()) {
                        // An unselected item goes through the item fragment's unselected branch,
                        // which writes only the class, the direction and the text, so the index,
                        // count and tooltip passed here do not reach the output.
                        renderBreadCrumbItemFragment(manager, pControl,     
                                                                    pItem.getKey(),                 // pKey
                                                                    pItem.getValue(),               // pValue
                                                                    pItem.getSelected(),            // pSelected
                                                                    pItem.getTextDirection(),       // pTextDirection
                                                                    pItems.getCurrentIndex(),       // pCurrentIndex
                                                                    pItems.getLength(),             // pItemCount
                                                                    pEnabled,                       // pEnabled
                                                                    pTooltip);                      // pTooltip

                        TagRenderer.writeBeginTag(out,"span");
                        TagRenderer.writeAttribute(out,"class", "urBrcDiv", encode);
                    
                        //Setting the style attribute
                        _style_collector = new StringBuffer();
                        
                        //Render the cursor style
                        String cursorPointer = "pointer";
                        // The cursor is declared twice; under CSS rules a browser drops a value it
                        // does not know, so one that knows pointer but not hand keeps pointer, and
                        // one that knows only hand uses hand.
                        _style_collector.append("cursor:").append(cursorPointer).append(";");
                        
                        String cursorHand = "hand";
                        _style_collector.append("cursor:").append(cursorHand).append(";");
                        
                        if(_style_collector.length() != 0) {             
                            TagRenderer.writeAttribute(out,"style", _style_collector.toString(), encode);              
                        }                                                
                        TagRenderer.writeTagRightChar(out);
                        // The separator is nested in a span with class urBrcDiv and is written
                        // only after an unselected item.
                        renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);
                        TagRenderer.writeEndTag(out,"span");
                    } else {
                        // A selected item skips the item fragment and writes its escaped value
                        // straight into the outer span, with no separator after it; String.valueOf
                        // turns a null value into the text null instead of failing.
                        out.write(escapeText(String.valueOf(pItem.getValue())));
                    }
                    TagRenderer.writeEndTag(out,"span");
				}             
                // The anchor is closed only after the last item, so all items and separators sit
                // inside it.
                TagRenderer.writeEndTag(out,"a");
                //Enabled Single Line Behavior - End
            }else{
                //Disabled Single Line Behavior - Start
                java.util.ListIterator iter = pItems.getListIterator();
                // The disabled single link writes no anchor and no handlers; each item is a plain
                // span whose text comes from the item fragment.
                while(iter.hasNext()) {
                    com.sap.ur.controls.IBreadCrumbItem pItem = (com.sap.ur.controls.IBreadCrumbItem)iter.next();
                    TagRenderer.writeBeginTag(out,"span");                
                    TagRenderer.writeTagRightChar(out);
                    
                    // For a selected item the fragment adds the active class but no tabindex or
                    // title, because both depend on pEnabled, which is false in this branch.
                    renderBreadCrumbItemFragment(manager, pControl,
                                                                pItem.getKey(),                 // pKey
                                                                pItem.getValue(),               // pValue
                                                                pItem.getSelected(),            // pSelected
                                                                pItem.getTextDirection(),       // pTextDirection
                                                                pItems.getCurrentIndex(),       // pCurrentIndex
                                                                pItems.getLength(),             // pItemCount
                                                                pEnabled,                       // pEnabled
                                                                pTooltip);                      // pTooltip
                    
                    // As in the enabled form, only an unselected item is followed by a separator,
                    // here without the pointer cursor style.
                    if(!pItem.getSelected()) {
                        
                        TagRenderer.writeBeginTag(out,"span");
                        TagRenderer.writeAttribute(out,"class", "urBrcDiv", encode);
                        TagRenderer.writeTagRightChar(out);
                        renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);
                        TagRenderer.writeEndTag(out,"span");
                    } 
                        
                    TagRenderer.writeEndTag(out,"span");
                }
                //Disabled Single Line Behavior - End
            }
            //Single Line Behavior - End
        }else{
            //Multiple Line Behavior - Start
            if(pEnabled){
                //Enabled Multiple Line Behavior - Start
                java.util.ListIterator iter = pItems.getListIterator();
                // Each item of an enabled multi-line trail is handled on its own: the selected one
                // as text, every other one as its own link.
                while(iter.hasNext()) {
                    com.sap.ur.controls.IBreadCrumbItem pItem = (com.sap.ur.controls.IBreadCrumbItem)iter.next();
                    if(pItem.getSelected()) {
                        // The selected item is not a link; the fragment's selected branch gives it
                        // tabindex 0 and, in accessibility mode, a title. The index is passed with
                        // one added, as in the titles of the unselected links, so if the
                        // collection reports 2 the title gets 3.
                        renderBreadCrumbItemFragment(manager, pControl,
                                                                    pItem.getKey(),                 // pKey
                                                                    pItem.getValue(),               // pValue
                                                                    pItem.getSelected(),            // pSelected
                                                                    pItem.getTextDirection(),       // pTextDirection
                                                                    pItems.getCurrentIndex()+1,     // pCurrentIndex
                                                                    pItems.getLength(),             // pItemCount
                                                                    pEnabled,                       // pEnabled
                                                                    pTooltip);                      // pTooltip
                    }else {
                        //An anchor tag has to be rendered if it is a multi-line behavior - Start
                        TagRenderer.writeBeginTag(out, "a");
                        // Each unselected item is its own anchor whose href evaluates to undefined
                        // and does not navigate, so clicking it only runs the onclick written
                        // below.
                        TagRenderer.writeAttribute(out, "class", "urBrcIna", encode);
                        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
                        
                        //508 support - Start
                        String tabIndex = String.valueOf(-1);
                        // A tabindex of -1 keeps these links out of the Tab order while script can
                        // still focus them; with the selected span at tabindex 0, only the
                        // selected item is reached by Tab.
                        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                        String tiValue = String.valueOf(-1);
                        TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                        
                        
                        if (pSystem.getIs508()) {
                            StringBuffer titleText = new StringBuffer();
                            java.util.List paramList = new java.util.ArrayList();
                            paramList.add(pItem.getValue());
                            // The accessibility title gets the item value, its position plus one
                            // and the item count; with a collection index of 1 in five items the
                            // parameters are the value, 2 and 5.
                            paramList.add((pItems.getCurrentIndex()+1) + "");
                            paramList.add(pItems.getLength() + "");
                            String text = TagRenderer.translate("#SAPUR_BREADCRUMB_ITM", paramList, manager.getRenderContext().getLocale());
                            titleText.append(text);
                            TagRenderer.writeAttribute(out,"title", titleText, encode);
                        }//if
                        //508 support - End

						
						//onclick
						boolean writeParameter = true;

						// Look for a wrapper to write the appropriate event handler
						if (pControl instanceof IBreadCrumb
								&& ((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim().length() != 0) {
							// The item click follows the same handler text rule as the other
							// events; a semicolon-terminated text is written without parameters.
							out.write(" onclick=\"" + ((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim());
							writeParameter = !((IBreadCrumb) pControl).getBREADCRUMBITEMCLICK().trim().endsWith(";");
							if (writeParameter) {
								out.write("(");
							} else {
								out.write("\"");
							}
						} else {
							// Write the event notification
							TagRenderer.writeEventBegin(out, "onclick", com.sap.ur.ClientEvent.BREADCRUMBITEMCLICK);
						}

						if (writeParameter) {
							// Write the event parameters
							TagRenderer.writeEventParameter(out, pId, "", true);
							// Unlike the other handlers, the item click also passes the item key,
							// so the handler gets the control id, the key and the event object, in
							// that order.
							TagRenderer.writeEventParameter(out, pItem.getKey(), "", false);
							TagRenderer.writeEventParameter(out, "event", false);
							TagRenderer.writeEventEnd(out);
						}	
                        
                        TagRenderer.writeTagRightChar(out);
                        // The link text comes from the item fragment's unselected branch, so the
                        // anchor holds a span with class urBidiEmbed and the escaped value.
                        renderBreadCrumbItemFragment(manager, pControl,
                                                                    pItem.getKey(),                 // pKey
                                                                    pItem.getValue(),               // pValue
                                                                    pItem.getSelected(),            // pSelected
                                                                    pItem.getTextDirection(),       // pTextDirection
                                                                    pItems.getCurrentIndex(),       // pCurrentIndex
                                                                    pItems.getLength(),             // pItemCount
                                                                    pEnabled,                       // pEnabled
                                                                    pTooltip);                      // pTooltip
                        // The anchor closes before the separator span, so the separator is not
                        // part of the link.
                        TagRenderer.writeEndTag(out, "a");
                        //An anchor tag has to be rendered if it is a multi-line behavior - End
                        TagRenderer.writeBeginTag(out,"span");
                        TagRenderer.writeAttribute(out,"class", "urBrcDiv", encode);
                        TagRenderer.writeTagRightChar(out);
                        renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);
                        TagRenderer.writeEndTag(out,"span");
                    }                  
				} 
                //Enabled Multiple Line Behavior - End
            }else{
                //Disabled Multiple Line Behavior - Start
                java.util.ListIterator iter = pItems.getListIterator();
                // The disabled multi-line form writes no anchors and no handlers; each item is a
                // plain span with the text and, for an unselected item, a separator.
                while(iter.hasNext()) {
                    
                    com.sap.ur.controls.IBreadCrumbItem pItem = (com.sap.ur.controls.IBreadCrumbItem)iter.next();
                    TagRenderer.writeBeginTag(out,"span");
                    
                    if(pItem.getSelected()){
                        // Even when the control is disabled, the selected item's span gets
                        // tabindex 0 and stays reachable by Tab; the fragment adds none itself,
                        // because pEnabled is false.
                        String tabIndex = String.valueOf(0);
                        TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                        String tiValue = String.valueOf(0);
                        TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                    }     
                    
                    // In accessibility mode the title depends on selection: a selected item's
                    // title gets the value, position plus one, count and tooltip, and an
                    // unselected item's gets the value, position plus one and count.
                    if (pSystem.getIs508()) {
                        if(pItem.getSelected()){
                            StringBuffer titleText = new StringBuffer();
                            java.util.List paramList = new java.util.ArrayList();
                            paramList.add(pItem.getValue());
                            paramList.add((pItems.getCurrentIndex()+1)+"");
                            paramList.add(pItems.getLength()+"");
                            paramList.add(pTooltip);
                            String text = TagRenderer.translate("#SAPUR_BREADCRUMB_DSBL_ITM_SEL", paramList, manager.getRenderContext().getLocale());
                            titleText.append(text);
                            TagRenderer.writeAttribute(out,"title", titleText, encode);
                        } else {
                            StringBuffer titleText = new StringBuffer();
                            java.util.List paramList = new java.util.ArrayList();
                            paramList.add(pItem.getValue());
                            paramList.add((pItems.getCurrentIndex()+1) + "");
                            paramList.add(pItems.getLength() + "");
                            String text = TagRenderer.translate("#SAPUR_BREADCRUMB_ITM_DSBL", paramList, manager.getRenderContext().getLocale());
                            titleText.append(text);
                            TagRenderer.writeAttribute(out,"title", titleText, encode);
                        }//if
                    }

                    // Closes the outer span's start tag only after the tabindex and title
                    // attributes, which belong to it.
                    TagRenderer.writeTagRightChar(out);

                    // For a selected item this nests a span with the active class inside the outer
                    // span, with no tabindex and no title, since both depend on pEnabled.
                    this.renderBreadCrumbItemFragment(manager, pControl,
                                                                pItem.getKey(),                 // pKey
                                                                pItem.getValue(),               // pValue
                                                                pItem.getSelected(),            // pSelected
                                                                pItem.getTextDirection(),       // pTextDirection
                                                                pItems.getCurrentIndex(),       // pCurrentIndex
                                                                pItems.getLength(),             // pItemCount
                                                                pEnabled,                       // pEnabled
                                                                pTooltip);                      // pTooltip
                    
                    // Only an unselected item is followed by a separator, nested in a span with
                    // class urBrcDiv.
                    if(!pItem.getSelected()) {
                        TagRenderer.writeBeginTag(out,"span");
                        TagRenderer.writeAttribute(out,"class", "urBrcDiv", encode);
                        TagRenderer.writeTagRightChar(out);
                        renderBreadCrumbSeparatorFragment(manager, pControl, pImageSeparatorSrc, pSeparatorText);
                        TagRenderer.writeEndTag(out,"span");
                    } 
					TagRenderer.writeEndTag(out,"span");
				} 
                //Disabled Multiple Line Behavior - End
            }                  
            //Multiple Line Behavior - End
        }     
          
        // Closes the outer div after whichever layout ran, so the div always wraps all item
        // markup.
        TagRenderer.writeEndTag(out,"div");      
    }


    /**
     * Writes one item's text as a span. A selected item gets the classes urBrcAct and urBidiEmbed;
     * only when pEnabled is true does it also get tabindex and ti 0 and, in accessibility mode, a
     * translated title built from pValue, pCurrentIndex, pItemCount and pTooltip, with
     * pCurrentIndex used exactly as passed. An unselected item gets only urBidiEmbed. Both forms
     * add a dir attribute only when the forced text direction differs from the page direction, and
     * both write the value escaped.
     */
    public void renderBreadCrumbItemFragment(   IRenderManager manager, IControl pControl, 
                                                        String pKey, 
                                                        String pValue, 
                                                        boolean pSelected, 
                                                        com.sap.ur.enumerations.ForcedTextDirection pTextDirection, 
                                                        int pCurrentIndex, 
                                                        int pItemCount, 
                                                        boolean pEnabled,
                                                        String pTooltip)  {
  
        com.sap.ur.controls.ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Define a flag to indicate if the attribute has been encoded for use as a JS parameter.
        boolean encode = false;
        
        // The selected branch writes the attributes that make the active item focusable and
        // announced; callers pass pEnabled false to get the same class without them.
        if(pSelected){
            TagRenderer.writeBeginTag(out,"span");
            //Set the class and write it
            TagRenderer.writeAttribute(out, "class", "urBrcAct urBidiEmbed", encode);
            
            // tabindex 0 puts the selected item in the Tab order only for an enabled control.
            if(pEnabled) {
                String tabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
            
            // The title needs both accessibility mode and an enabled control; a disabled caller
            // writes its own title on the enclosing span.
            if (pSystem.getIs508()) {
                    if(pEnabled){
                        StringBuffer titleText = new StringBuffer();
                        java.util.List paramList = new java.util.ArrayList();
                        paramList.add(pValue);
                        paramList.add(pCurrentIndex+"");
                        paramList.add(pItemCount+"");
                        paramList.add(pTooltip);
                        // The four parameters go to the translation in this order: value,
                        // position, count, tooltip; for the third of five items, as passed by the
                        // enabled multi-line layout, that is the value, 3, 5 and the tooltip.
                        String text = TagRenderer.translate("#SAPUR_BREADCRUMB_ITM_SEL", paramList, manager.getRenderContext().getLocale());
                        titleText.append(text);
                        TagRenderer.writeAttribute(out,"title", titleText, encode);
                    }
            }
              
            // The direction is only overridden against the page: LTR on an RTL page writes
            // dir="ltr", RTL on an LTR page writes dir="rtl", and anything else leaves dir unset.
            if(pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.LTR) {
                if(pSystem.getIsRTL()) {
                      String dirValue = "ltr";
                      TagRenderer.writeAttribute(out,"dir", dirValue, encode);
                }//if
            } else if(pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.RTL) {
                if(!pSystem.getIsRTL()) {
                      String dirValue = "rtl";
                      TagRenderer.writeAttribute(out,"dir", dirValue, encode);
                }//if
            }//if
            
            TagRenderer.writeTagRightChar(out);
            // The value is escaped before it is written, and String.valueOf writes the text null
            // for a null value instead of failing.
            out.write(escapeText(String.valueOf(pValue)));
            TagRenderer.writeEndTag(out,"span");
                            
        }else{
            // The unselected branch has no tabindex, title or active class; focus and click
            // handling, if any, belong to the anchor the caller wraps around it.
            TagRenderer.writeBeginTag(out,"span");
            //Set the class and write it
            TagRenderer.writeAttribute(out, "class", "urBidiEmbed", encode);
            // Same direction rule as for a selected item.
            if(pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.LTR) {
                if(pSystem.getIsRTL()) {
                      String dirValue = "ltr";
                      TagRenderer.writeAttribute(out,"dir", dirValue, encode);
                }//if
            } else if(pTextDirection == com.sap.ur.enumerations.ForcedTextDirection.RTL) {
                if(!pSystem.getIsRTL()) {
                      String dirValue = "rtl";
                      TagRenderer.writeAttribute(out,"dir", dirValue, encode);
                }//if
            }//if
            TagRenderer.writeTagRightChar(out);
            // Same escaping as the selected branch, so both forms show an item's text in the same
            // way.
            out.write(escapeText(String.valueOf(pValue)));
            TagRenderer.writeEndTag(out,"span");
        }
    }


    /**
     * Writes the separator between items, padded by a space on each side. A non-empty image source
     * wins, then non-empty separator text, and otherwise "&gt;". Both arguments must be non-null,
     * because equals is called on them.
     */
    public void renderBreadCrumbSeparatorFragment(IRenderManager manager, 
                                                            IControl pControl, 
                                                            String pImageSeparatorSrc, 
                                                            String pSeparatorText) {
      
      manager.getSystemObject();
      PrintWriter out = manager.getWriter();
      // Define a flag to indicate if the attribute has been encoded for use as a JS parameter.
      boolean encode = false;

      if(!pImageSeparatorSrc.equals("")){
            
            TagRenderer.writeSpace(out);
            TagRenderer.writeBeginTag(out,"img");
            TagRenderer.writeAttribute(out,"border", "0", encode);
            String src = pImageSeparatorSrc;
            TagRenderer.writeAttribute(out,"src", src, encode);      
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out,"img");
            TagRenderer.writeSpace(out);
            
      } else if (!pSeparatorText.equals("")){
            TagRenderer.writeSpace(out);
            // Separator text is escaped like item values, so a text such as a<b is written as
            // a&lt;b.
            out.write(escapeText(String.valueOf(pSeparatorText)));
            TagRenderer.writeSpace(out);
      }else{
            TagRenderer.writeSpace(out);
            // The entity is already escaped and is written directly. Passing it through escapeText
            // would turn it into "&amp;gt;" and show the literal text on the page.
            out.write(String.valueOf("&gt;"));
            TagRenderer.writeSpace(out);
      }
    }

    /**
     * Escapes the five characters that matter in HTML text and attributes. For example "a<b & 'c'"
     * becomes "a&lt;b &amp; &#39;c&#39;". The text must not be null, which every caller here
     * ensures through String.valueOf.
     */
    private static String escapeText(String text) {
        // The buffer starts at the input length, which fits exactly when nothing needs escaping;
        // it grows when entities make the result longer.
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                // Every other character, including non-ASCII ones, is copied unchanged.
                default: result.append(c);
            }
        }
        return result.toString();
    }

}
