package com.sap.ur.renderer.ie6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IFileUpload;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This is the FileUploadRenderer class whichs renders the FileUpload control
 */
public class FileUploadRenderer extends AbstractRenderer {

	/**
	 * Kicks off the rendering of the FileUploadfor the IE6 browser
	 * 
	 * @param element
	 *            The IControl element to be rendered - which is ultimately a
	 *            FileUpload object
	 * @param manager
	 *            The IRenderManager which provides access to the PrintWriter
	 */
	public void render(IControl element, IRenderManager manager) {
		IFileUpload pControl = (IFileUpload) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// Keeps the simple class name for the marker comment. Without a dot, lastIndexOf gives -1
		// and the full name stays.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}
		this.renderFileUploadFragment(manager, pControl, pControl.getId(),
				pControl.getName(), pControl.getValue(), pControl.getWidth(),
				pControl.getTooltip(), pControl.getEnabled(), pControl
						.getReadonly(), pControl.getSize(), pControl
						.getMaxLength(), pControl.getTextDirection(), pControl
						.getVisibility());
		if (markControls) {
			out.print("<!--/URC-->");
		}

	}

	 /**
	  * Render-method
	  * 
	  * @param pControl Control
	  * @param pId String	
	  * @param pName String	
	  * @param pValue String	
	  * @param pWidth String	
	  * @param pTooltip String	
	  * @param pEnabled Boolean	
	  * @param pReadonly Boolean	
	  * @param pSize Number	
	  * @param pMaxLength Number	
	  * @param pTextDirection TextDirection	
	  * @param pVisibility Visibility	
	   */
	 public void renderFileUploadFragment( IRenderManager manager, IControl pControl,String pId, String pName, String pValue,
										   String pWidth, String pTooltip, boolean pEnabled, boolean pReadonly,
										   int pSize, int pMaxLength, ForcedTextDirection pTextDirection,
										   Visibility pVisibility )
	 {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

		// The wrapping span is used only in 508 mode for a disabled or read-only upload. A
		// disabled input cannot take focus, so the span carries tabindex 0 and the title instead.
		// In every other case the input is written alone.
		if ((pEnabled && !pReadonly) || !pSystem.getIs508()) {
			// no further action required
			this.renderFileUploadInputFragment(manager, pControl, pId, pName,
					pValue, pWidth, pTooltip, pEnabled, pReadonly, pSize,
					pMaxLength, pTextDirection, pVisibility);
		} else {
			TagRenderer.writeBeginTag(out, "span");
            { // tabIndex attribute
            	{
                    String tabIndex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            	}
            } // tabIndex attribute
            { // tabulatorIndex attribute
            	{
                    String tiValue = String.valueOf(0); 
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            	}
            } // tabulatorIndex attribute
            { // title attribute
    			// Read-only takes precedence over disabled when choosing the state text. With a
    			// tooltip, a three-entry list is used and the result is encoded, because it
    			// contains caller text. Without a tooltip, two entries are used and no encoding is
    			// applied.
    			if (pReadonly) {
    			    if (!pTooltip.equals("")) {
    			        // Tooltip + readonly
    			        StringBuffer title = new StringBuffer();
    			        java.util.List paramList = new java.util.ArrayList();
                        paramList.add("#SAPUR_UPLD");
                        paramList.add(pTooltip);
                        paramList.add("#SAPUR_READONLY");
                        title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", title, true);
        			} else {
        				// no tooltip + readonly
        				StringBuffer title = new StringBuffer();
        				java.util.List paramList = new java.util.ArrayList();
        				paramList.add("#SAPUR_UPLD");
        			    paramList.add("#SAPUR_READONLY");
                        title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                        TagRenderer.writeAttribute(out, "title", title, encode);
                    }
                } else if (!pTooltip.equals("")) {
                    // tooltip + not by readonly disabled
                    StringBuffer title = new StringBuffer();
                    java.util.List paramList = new java.util.ArrayList();
                    paramList.add("#SAPUR_UPLD");
					paramList.add(pTooltip);
                    paramList.add("#SAPUR_DISABLED");
                    title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title, true);
                } else {
                    // no tooltip + not by readonly disabled
                    StringBuffer title = new StringBuffer();
                    java.util.List paramList = new java.util.ArrayList();
                    paramList.add("#SAPUR_UPLD");
                    paramList.add("#SAPUR_DISABLED");
                    title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title, encode);
                }
            }
            TagRenderer.writeTagRightChar(out);
            this.renderFileUploadInputFragment(manager, pControl, pId, pName, pValue, pWidth, pTooltip, pEnabled, pReadonly, pSize, pMaxLength, pTextDirection, pVisibility);
            TagRenderer.writeEndTag(out, "span");
        }
    }

	 /**
	  * Render-method
	  * 
	  * @param pControl Control	
	  * @param pId String	
	  * @param pName String	
	  * @param pValue String	
	  * @param pWidth String
	  * @param pTooltip String	
	  * @param pEnabled Boolean	
	  * @param pReadonly Boolean
	  * @param pSize Number	
	  * @param pMaxLength Number	
	  * @param pTextDirection TextDirection	
	  * @param pVisibility Visibility	
	   */

	 public void renderFileUploadInputFragment( IRenderManager manager, IControl pControl, String pId, String pName, String pValue,
			    								String pWidth, String pTooltip, boolean pEnabled, boolean pReadonly,
			    								int pSize, int pMaxLength, ForcedTextDirection pTextDirection, Visibility pVisibility )
	 {
		 ISystem pSystem = manager.getSystemObject();
		 PrintWriter out = manager.getWriter();	        
		 StringBuffer style = new StringBuffer();
		 boolean encode = false;
		 
		 TagRenderer.writeBeginTag(out, "input");
	        { // inputType attribute
	            {
		            String inputType = "file";
	                TagRenderer.writeAttribute(out, "type", inputType, encode);
	            }
	        } // inputType attribute
	        { // style attribute
	            {
	            	// The style buffer collects visibility here and width further down. It is
	            	// written once, just before the tag closes, so both values end up in a single
	            	// style attribute.
	            	style = new StringBuffer();

					if (pVisibility == Visibility.BLANK) {
				        String hiddenValue = "hidden";
						style.append("visibility:").append(hiddenValue).append(";");
					}
				}
	        } // style attribute
	        { // styleClass attribute
	            {
	                StringBuffer cssClass = new StringBuffer();

				    if (pSystem.getHasAdvancedAlignment()) {
				        cssClass.append("urUpld1");
				    } else {
				        cssClass.append("urUpld");
				    }

					// For example, advanced alignment on a disabled upload gives "urUpld1Dsbl".
					// Without advanced alignment, an enabled upload gives plain "urUpld".
					if (!pEnabled || pReadonly) {
						cssClass.append("Dsbl");
					}

					TagRenderer.writeAttribute(out, "class", cssClass, encode);
	            }
	        } // styleClass attribute
	        { // disabled attribute
	            // Read-only is rendered the same as disabled. Both set the disabled attribute and
	            // the Dsbl class suffix.
	            if (!pEnabled || pReadonly) {
	                String disabledValue = "";
	                TagRenderer.writeAttribute(out, "disabled", disabledValue, encode);
	            }
	        } // disabled attribute
	        { // width attribute
	        	{
	                String width = pWidth;

	                if (!"".equals(width)) {
	                    style.append("width:").append(width).append(";");
	                }
	            }
	        } // width attribute
	        { // id attribute
	            {
		            String id = pId;

		            if (!"".equals(id)) {
		                TagRenderer.writeAttribute(out, "id", id, true);
		            }
	            }
	        } // id attribute
	        { // controlType attribute
	            {
		            String controlType = "FileUpload";
		            TagRenderer.writeAttribute(out, "ct", controlType, encode);
	            }
	        } // controlType attribute
	        { // name attribute
	            {
		            String name = pName;
		            if (!"".equals(name)) {
		                TagRenderer.writeAttribute(out, "name", name, true);
		            }
	            }
	        } // name attribute
	        { // size attribute
	            {
		            // Size is always written, even when it is 0.
		            String size = String.valueOf(pSize);
		            TagRenderer.writeAttribute(out, "size", size, encode);
	            }
	        } // size attribute
	        { // maxlength attribute
	            {
		            String maxLength = String.valueOf(pMaxLength);

		            // A max length of 0 leaves the attribute out. Any other value is written,
		            // negative values included.
		            if (!String.valueOf(0).equals(maxLength)) {
		                TagRenderer.writeAttribute(out, "maxlength", maxLength, encode);
		            }
	            }
	        } // maxlength attribute
	        { // value attribute
	            {
		            String value = pValue;
		            // Value is written even when it is empty, unlike id and name.
		            TagRenderer.writeAttribute(out, "value", value, true);
	            }
	        } // value attribute
	        {
				// Text direction
				if (pTextDirection == ForcedTextDirection.LTR) {
				    // dir is written only when the forced direction differs from the page
				    // direction. A matching direction is inherited.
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
			} // Text direction
	        {
	            // tooltip
	        	if (pSystem.getIs508()) {
	        		// yes -> only in case of enabled and not readonly, for disabled this is rendered on the surrounding span
	        		if (pEnabled && !pReadonly)  {
	        			// Encoding is on only when the caller's tooltip is part of the title. The
	        			// title made of translated text alone is written unencoded.
	        			if (!pTooltip.equals("")) {
	                        // Tooltip + not disabled
	                        StringBuffer title = new StringBuffer();
	                        java.util.List paramList = new java.util.ArrayList();
	                        paramList.add("#SAPUR_UPLD");
	    					paramList.add(pTooltip);
	                        paramList.add("#SAPUR_UPLD_TUTOR");
	                        title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
	                        TagRenderer.writeAttribute(out, "title", title, true);
	                    } else {
	                        // no tooltip + not disabled
	                        StringBuffer title = new StringBuffer();
	                        java.util.List paramList = new java.util.ArrayList();
	                        paramList.add("#SAPUR_UPLD");
                            paramList.add("#SAPUR_UPLD_TUTOR");
                            title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
	                        TagRenderer.writeAttribute(out, "title", title, encode);
	                    }
	            	}
    	        } else {
    	            // no -> easy way
    	            {
    		            String tooltip = pTooltip;
    		            if (!"".equals(tooltip)) {
    				        TagRenderer.writeAttribute(out, "title", tooltip, true);
    				    }
    	            }
    	        }
	        }
	        {
	        	// tooltip for description of control with screen readers
	        	if (pSystem.getIs508()) {
	        		// yes -> here rendered on input field, so that the reader write and read out
	        		{
		                // In 508 mode, tt is written whatever the enabled state. This way the
		                // tooltip still reaches the input when the surrounding span holds the
		                // title.
		                String tooltip = pTooltip;
		                if (!"".equals(tooltip)) {
					        TagRenderer.writeAttribute(out, "tt", tooltip, true);
					    }
		            }
	        	}
	        } 
	        { // event onchange
				// Starting at true means the default client event also receives the id and event
				// arguments. Only a custom handler ending in ";" turns them off. Each event block
				// declares its own flag, so no value carries over between events.
				boolean writeParameter = true;
				if (((pControl instanceof IFileUpload) && (((IFileUpload) pControl).getFILEUPLOADCHANGE().trim().length() != 0))) {
					{
						{ // ONCHANGE basic event
							out.write(" onchange=\"" + ((IFileUpload) pControl).getFILEUPLOADCHANGE().trim());
							// A handler ending in ";" is written as complete script and the quote
							// is closed. Otherwise "(" starts a call to it, and the block below
							// adds the id and event arguments.
							writeParameter = ! ((IFileUpload) pControl).getFILEUPLOADCHANGE().trim().endsWith(";");
							if (writeParameter) {
								out.write("(");
							} else {
								out.write("\"");
							}
						} // ONCHANGE basic event
					}
				} else {
					{
						// An empty or whitespace-only handler falls back to the default client
						// event for this event type.
						TagRenderer.writeEventBegin(out, "onchange", ClientEvent.FILEUPLOADCHANGE); 
					} // ONCHANGE default client rule event
				}
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} // ONCHANGE event
			 { // event onkeydown
				boolean writeParameter = true;
				if (((pControl instanceof IFileUpload) && (((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim().length() != 0))) {
					{
						{ // ONKEYDOWN basic event
							out.write(" onkeydown=\"" + ((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim());
							writeParameter = ! ((IFileUpload) pControl).getFILEUPLOADKEYDOWN().trim().endsWith(";");
							if (writeParameter) {
								out.write("(");
							} else {
								out.write("\"");
							}
						} // ONKEYDOWN basic event
					}
				} else {
					{
						TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.FILEUPLOADKEYDOWN); 
					} // ONKEYDOWN default client rule event
				}
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} // ONKEYDOWN event
			 { // event onkeyup
				boolean writeParameter = true;
				if (((pControl instanceof IFileUpload) && (((IFileUpload) pControl).getFILEUPLOADKEYUP().trim().length() != 0))) {
					{
						{ // ONKEYUP basic event
							out.write(" onkeyup=\"" + ((IFileUpload) pControl).getFILEUPLOADKEYUP().trim());
							writeParameter = ! ((IFileUpload) pControl).getFILEUPLOADKEYUP().trim().endsWith(";");
							if (writeParameter) {
								out.write("(");
							} else {
								out.write("\"");
							}
						} // ONKEYUP basic event
					}
				} else {
					{
						TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.FILEUPLOADKEYUP); 
					} // ONKEYUP default client rule event
				}
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} // ONKEYUP event
			 { // event onselectstart
				boolean writeParameter = true;
				if (((pControl instanceof IFileUpload) && (((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim().length() != 0))) {
					{
						{ // ONSELECTSTART basic event
							out.write(" onselectstart=\"" + ((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim());
							writeParameter = ! ((IFileUpload) pControl).getFILEUPLOADSELECTSTART().trim().endsWith(";");
							if (writeParameter) {
								out.write("(");
							} else {
								out.write("\"");
							}
						} // ONSELECTSTART basic event
					}
				} else {
					{
						TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.FILEUPLOADSELECTSTART); 
					} // ONSELECTSTART default client rule event
				}
				if (writeParameter) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} // ONSELECTSTART event
	        { // style attribute
	            // The style attribute is left out when neither visibility nor width added
	            // anything.
	            if (style.length() != 0) {
	            	TagRenderer.writeAttribute(out, "style", style.toString(),true);
	            }
	        } // style attribute
	        // The input has no content, so the end tag follows the closed start tag at once.
	        TagRenderer.writeTagRightChar(out);
	        TagRenderer.writeEndTag(out, "input");
	 } 
	 
}
