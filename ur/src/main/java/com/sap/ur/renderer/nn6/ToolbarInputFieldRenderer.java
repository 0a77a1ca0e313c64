/*
 * Renders a toolbar input field as HTML into the render manager's writer. render reads the
 * control's properties and hands them to renderToolbarInputFieldFragment, which writes an outer
 * span, an optional label and the item spans. It then calls renderToolbarInputFieldFieldFragment
 * for the input element and, when help is shown, renderToolbarInputFieldButtonFragment for the
 * help button. The fragment methods share only the manager's writer and system object, and each
 * adds its style attribute after its other attributes because style entries are collected along
 * the way. A handler script set on the control replaces the default client event for the matching
 * event attribute.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbarInputField;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.HorizontalAlign;
import com.sap.ur.enumerations.InputFieldFieldHelp;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Holds no fields, so everything a render call needs comes from its arguments and the manager's
 * writer.
 */
public class ToolbarInputFieldRenderer extends AbstractRenderer
{

	/**
	 * The element must be an IToolbarInputField; any other control fails with a ClassCastException
	 * at the cast below.
	 */
	public void render(final IControl element, final IRenderManager manager)
	{
		IToolbarInputField pControl = (IToolbarInputField)element;
	    PrintWriter out = manager.getWriter();
	
	    // Keeps only the simple class name for the marker comment, e.g. "x.y.ToolbarInputField"
	    // gives "ToolbarInputField"; with no dot, lastIndexOf gives -1 and the whole name is kept.
	    String name = element.getClass().getName();
	    name = name.substring(name.lastIndexOf('.') +1);
	
	    // When control marking is on, the output is bracketed by an opening and a closing marker
	    // comment so the control's markup can be found in the page.
	    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	    if (markControls)
	    {
	      out.print("<!--URC:" + name + "-->" );
	    }
	
	    // Control Tag Fragment
	    {
	      // Arguments are positional and many share a type, so their order must match the
	      // fragment's parameter list exactly; swapping two booleans or two strings still
	      // compiles.
	      renderToolbarInputFieldFragment(
	            manager
	          , pControl
	          , pControl.getId()
	          , pControl.getName()
	          , pControl.getMaxLength()
	          , pControl.getLength()
	          , pControl.getEnabled()
	          , pControl.getWidth()
	          , pControl.getTooltip()
	          , pControl.getValue()
	          , pControl.getInvalid()
	          , pControl.getShowLabel()
	          , pControl.getLabelText()
	          , pControl.getHasShowAlwaysState()
	          , pControl.getShow()
	          , pControl.getAlign()
	          , pControl.getTextDirection()
	          , pControl.getVisibility()
	          , pControl.getReadonly()
	          , pControl.getPasswordField()
	          , pControl.getShowHelp()
	          , pControl.getFieldHelp());
		}	
	
	    // Uses the same flag as the opening marker, so the closing marker appears only when an
	    // opening one was written.
	    if (markControls)
	    {
	      out.print("<!--/URC-->");
	    }
	}

	/**
	 *  	Generates a fragment of type "Control Tag".
	 **/
public void renderToolbarInputFieldFragment(
	  final IRenderManager manager
	, final IControl pControl
	, final String pId
	, final String pName
	, final int pMaxLength
	, final int pLength
	, final boolean pEnabled
	, final String pWidth
	, final String pTooltip
	, final String pValue
	, final boolean pInvalid
	, final boolean pShowLabel
	, final String pLabelText
	, final boolean pHasShowAlwaysState
	, final boolean pShow
	, final HorizontalAlign pAlign
	, final ForcedTextDirection pTextDirection
	, final Visibility pVisibility
	, final boolean pReadonly
	, final boolean pPasswordField
	, final boolean pShowHelp
	, final InputFieldFieldHelp pFieldHelp)
{
	manager.getSystemObject();
	PrintWriter out = manager.getWriter();
	
	// Style entries are gathered here and written as one attribute just before the start tag is
	// closed.
	StringBuffer styleCollector = new StringBuffer();
	// Fixed values are written with encode false; tooltip text goes out with true instead.
	boolean encode = false;
	TagRenderer.writeBeginTag(out, "span");

	// Property: style
	{
		styleCollector = new StringBuffer();
		{
			String propValue = "nowrap";
			styleCollector.append("white-space:").append(propValue).append(";");
		}
		{
			// BLANK hides the span but keeps its space in the layout, unlike the display:none
			// added when the field is not shown.
			if (pVisibility == Visibility.BLANK)
			{
				String propValue = "hidden";
				styleCollector.append("visibility:").append(propValue).append(";");
			}
		}

	}
	//Property: id		
	{
		// The suffix "-r" separates this wrapper's id from the input's own id, which is pId. An
		// empty pId gives exactly "-r", and then no id is written.
		String propValue = new StringBuffer().append(pId).append("-r").toString();
		if (!"-r".equals(propValue))
		{
			TagRenderer.writeAttribute(out, "id", propValue, encode);
		}
	}
	//Property: show		
	if (pShow)
	{
		String propValue = "true";
		TagRenderer.writeAttribute(out, "show", propValue, encode);
	}
	else
	{
		// A hidden field still gets show="false" and is also taken out of layout with
		// display:none, collected now and written with the style attribute.
		String propValue = "false";
		TagRenderer.writeAttribute(out, "show", propValue, encode);
	
		{
			String propValue1 = "none";
			styleCollector.append("display:").append(propValue1).append(";");
		}
	}
	
	//Property: cancollapse		
	if (pHasShowAlwaysState)
	{
			// cancollapse is the inverse of the show-always state: true here means the item may be
			// collapsed.
			String propValue = "false";
			TagRenderer.writeAttribute(out, "cancollapse", propValue, encode);
			
	}
	else
	{
			String propValue = "true";
			TagRenderer.writeAttribute(out, "cancollapse", propValue, encode);
	}

	// Property: style
	if (styleCollector.length() != 0)
	{
		TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
	}

	TagRenderer.writeTagRightChar(out);
		{
			// The label and its wrapper span are rendered only when pShowLabel is set; otherwise
			// the item span follows the outer start tag directly.
			if (pShowLabel)
			{
				TagRenderer.writeBeginTag(out, "span");

				//Property: class
				{
					String propValue = "urTbarItmLbl";
					TagRenderer.writeAttribute(out, "class", propValue, encode);
				}				
				//Property: title
				{
					String propValue = pTooltip;
					// Only an exact empty string suppresses the title; a non-empty tooltip is
					// passed with encoding on.
					if (!"".equals(propValue))
					{
						TagRenderer.writeAttribute(out, "title", propValue, true);
					}

				}

		TagRenderer.writeTagRightChar(out);
					{
						{
							// label Tag
							TagRenderer.writeBeginTag(out, "label");

							// Property: class
							{
								// Builds the label class from suffixes in a fixed order. Example:
								// invalid and disabled gives "urTbarLblInvDsbl"; valid and enabled
								// gives "urTbarLbl".
								StringBuffer propValue = new StringBuffer();
               	  				propValue.append("urTbarLbl");
								if (pInvalid)
								{
	               	 				propValue.append("Inv");
								}
								if (!pEnabled)
								{
	               	  				propValue.append("Dsbl");
								}
								TagRenderer.writeAttribute(out, "class", propValue, encode);
							}
							// Property: for
							{
								// The input below uses pId as its id, so this for attribute links
								// the label to it.
								String propValue = pId;
								TagRenderer.writeAttribute(out, "for", propValue, encode);
							}
							TagRenderer.writeTagRightChar(out);

							// text
							out.write(escapeText(String.valueOf(pLabelText)));
							// end label Tag
                               TagRenderer.writeEndTag(out, "label");
						}
					}			
				// Closes the label's wrapper span; the outer span stays open until the end of the
				// method.
				TagRenderer.writeEndTag(out, "span");
 	
			}
		}
		// inputfield tag	
				
		TagRenderer.writeBeginTag(out, "span");

		//property class
		{
			// The item span carries the tooltip as well, so hovering anywhere over the field shows
			// it.
			String propValue = "urTbarItm";
			TagRenderer.writeAttribute(out, "class", propValue, encode);
		}
		
		//Property: title
		{
			String propValue = pTooltip;
			if (!"".equals(propValue))
			{
				TagRenderer.writeAttribute(out, "title", propValue, true);
			}
		}
		
		TagRenderer.writeTagRightChar(out);
			{
				// The wrapper span holds the input and, when help is on, the help button side by
				// side.
				TagRenderer.writeBeginTag(out, "span");

				//property class
				{
					StringBuffer propValue = new StringBuffer();
	               	propValue.append("urEdf2Whl");
					TagRenderer.writeAttribute(out, "class", propValue, encode);
				}
				TagRenderer.writeTagRightChar(out);

				// Passes false for required, hidden and show-input-length, so a toolbar field
				// never gets the "m" state flag and always writes showlength="false".
				renderToolbarInputFieldFieldFragment(  
					  manager
					, pControl
					, pId
					, pName
					, pTooltip
					, pValue
					, pLength
					, pMaxLength
					, pInvalid
					, false
					, pEnabled
					, pReadonly
					, pShowHelp
					, pPasswordField
					, pFieldHelp
					, false
					, pWidth
					, pAlign
					, false
					, pTextDirection
					, pLabelText);

				if (pShowHelp)
				{
					// The last argument false means the help button is visible and is followed by
					// a zero-width spacer span.
					renderToolbarInputFieldButtonFragment(  
						  manager
						, pControl
						, pId
						, pTooltip
						, pInvalid
						, pEnabled
						, pReadonly
						, pFieldHelp
						, false);
				}
              // Closes the wrapper span; the next two end tags close the item span and then the
              // outer span, in reverse order of opening.
              TagRenderer.writeEndTag(out, "span");
		}
	TagRenderer.writeEndTag(out, "span");
    TagRenderer.writeEndTag(out, "span");
}

/**
 *  Generates a fragment of type "Control Field".
 **/
public void renderToolbarInputFieldFieldFragment(
	  final IRenderManager manager
	, final IControl pControl
	, final String pId
	, final String pName
	, final String pTooltip
	, final String pValue
	, final int pLength
	, final int pMaxLength
	, final boolean pInvalid
	, final boolean pRequired
	, final boolean pEnabled
	, final boolean pReadonly
	, final boolean pShowHelp
	, final boolean pPasswordField
	, final InputFieldFieldHelp pFieldHelp
	, final boolean pHidden
	, final String pWidth
	, final HorizontalAlign pAlign
	, final boolean pShowInputLength
	, final ForcedTextDirection pTextDirection
	, final String pLabelText)
{
	// The system object drives the right-to-left checks and the accessibility (508) branches
	// below.
	ISystem pSystem = manager.getSystemObject();
	PrintWriter out = manager.getWriter();
	
	StringBuffer styleCollector = new StringBuffer();
	boolean encode = false;
	TagRenderer.writeBeginTag(out, "input");
	
	// Property: style
	{
		styleCollector = new StringBuffer();
	}
	{
		//Property: type		
		if (pPasswordField)
		{
			// The type is written with a leading capital, "Password" or "Text".
			String propValue = "Password";
			TagRenderer.writeAttribute(out, "type", propValue, encode);
		}
		else
		{
			String propValue = "Text";
			TagRenderer.writeAttribute(out, "type", propValue, encode);
		}
	}
	
	{
		//Property: dir		
		if (pTextDirection == ForcedTextDirection.LTR)
		{
			// dir is written only when the forced direction differs from the page direction; a
			// forced LTR on an LTR page, or no forced direction, writes nothing.
			if (pSystem.getIsRTL())
			{
				String propValue = "ltr";
				TagRenderer.writeAttribute(out, "dir", propValue, encode);
			}
		}
		else if (pTextDirection == ForcedTextDirection.RTL)
		{
			if (!pSystem.getIsRTL())
			{
				String propValue = "rtl";
				TagRenderer.writeAttribute(out, "dir", propValue, encode);
			}
		}
	}
	
	{
		//Configure "style" property"
		if (pAlign == HorizontalAlign.ENDOFLINE)
		{
			// End-of-line alignment follows the forced direction first, then the page direction.
			// Example: no forced direction on an RTL page gives left; on an LTR page it gives
			// right.
			if (pTextDirection == ForcedTextDirection.LTR)
			{
				String propValue = "right";
				styleCollector.append("text-align:").append(propValue).append(";");
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
			{
				String propValue = "left";
				styleCollector.append("text-align:").append(propValue).append(";");
			}
			else if (pSystem.getIsRTL())
			{
				String propValue = "left";
				styleCollector.append("text-align:").append(propValue).append(";");					
			}
			else
			{
				String propValue = "right";
				styleCollector.append("text-align:").append(propValue).append(";");
			}
		}
		else if (pAlign == HorizontalAlign.RIGHT)
		{
			// On an RTL page, right alignment is written only when LTR is forced. On an LTR page
			// it is always written.
			if (pSystem.getIsRTL())
			{
				if (pTextDirection == ForcedTextDirection.LTR)
				{
					String propValue = "right";
					styleCollector.append("text-align:").append(propValue).append(";");
				}				
			}
			else
			{
				String propValue = "right";
				styleCollector.append("text-align:").append(propValue).append(";");
			}
		}
		else if (pAlign == HorizontalAlign.CENTER)
		{
			// Center alignment does not depend on direction.
			String propValue = "center";
			styleCollector.append("text-align:").append(propValue).append(";");
		}
		else if (pAlign == HorizontalAlign.FORCEDLEFT)
		{
			// Forced left is written on an RTL page or when RTL is forced. With neither, nothing
			// is written, since left is the default there.
			if (pSystem.getIsRTL())
			{
				String propValue = "left";
				styleCollector.append("text-align:").append(propValue).append(";");
			}
			else if (pTextDirection == ForcedTextDirection.RTL)
			{
				String propValue = "left";
				styleCollector.append("text-align:").append(propValue).append(";");
			}	
		}
	}
		
	{
		//width
		{
			// An empty width adds no style entry; any other string is copied as is, e.g. "120px"
			// becomes "width:120px;".
			String propValue = pWidth;
			if (!"".equals(propValue))
			{
				styleCollector.append("width:").append(propValue).append(";");
			}
		}
	}
	

		//class
		{
			// The base class is always present, and the others are appended after a space. Invalid
			// shows only on an editable field, read-only only on an enabled one, and disabled
			// overrides both. Example: enabled, read-only and invalid gives "urEdf2TxtEnbl
			// urEdf2TxtRo".
			StringBuffer propValue = new StringBuffer();
			propValue.append("urEdf2TxtEnbl");	
			if (pInvalid && pEnabled && !pReadonly)
			{
				propValue.append(" urEdf2TxtInv");
			}
			if (pEnabled && pReadonly)
			{
				propValue.append(" urEdf2TxtRo");
			}
			if (!pEnabled)
			{				
				propValue.append(" urEdf2TxtDsbl");
			}
			TagRenderer.writeAttribute(out, "class", propValue, encode);
			
		}

		//autocomplete
		{
			// Browser autocompletion is switched off for every field.
			String propValue = "off";
			TagRenderer.writeAttribute(out, "autocomplete", propValue, encode);
		}
		
		{
			//Property: size		
			{
				// A size of 20 is treated as the default and omitted; any other value, e.g. 30,
				// writes size="30".
				String propValue = String.valueOf(pLength);
				String testValue = String.valueOf(20);
				if (!testValue.equals(propValue))
				{
					TagRenderer.writeAttribute(out, "size", propValue, encode);
				}
			}
		}
				
		{
			//Property: maxlength		
			{
				// A maximum length of 0 means no limit and writes nothing; any other value,
				// including a negative one, is written.
				String propValue = String.valueOf(pMaxLength);
				String testValue = String.valueOf(0);
				if (!testValue.equals(propValue))
				{
					TagRenderer.writeAttribute(out, "maxlength", propValue, encode);
				}
			}
		}		
		{
			//Configure property "showlength"
			{
				String propValue = String.valueOf(pShowInputLength);
				TagRenderer.writeAttribute(out, "showlength", propValue, encode);
			}				
		}			
		{
			//Property: id		
			{
				// Unlike the wrapper's id, the input's id is pId itself, the value the label's for
				// attribute points to.
				String propValue = pId;
				if (!"".equals(propValue))
				{
					TagRenderer.writeAttribute(out, "id", propValue, encode);
				}
			}
		}		
		//Property: ct
		{
			// ct names the control type for client-side code.
			String propValue = "InputField";
			TagRenderer.writeAttribute(out, "ct", propValue, encode);
		}		
		{
			//name property    
			{
				StringBuffer propValue = new StringBuffer();
		
				{
					{
						// pName must not be null, because equals is called on it. An empty name
						// falls back to the id, e.g. name "" and id "f1" gives name="f1".
						if (!pName.equals(""))
						{
                			propValue.append(pName);
						}
						else
						{
                			propValue.append(pId);
						}
					}
				}
				TagRenderer.writeAttribute(out, "name", propValue, encode);
			}
		}
		{
			//Property: st
			{
				// State flags are appended in the fixed order i, m, d, r. Example: invalid and
				// read-only gives "ir"; no flags gives an empty st attribute.
				StringBuffer propValue = new StringBuffer();
				{
					{
						if (pInvalid)
						{
                			propValue.append("i");
						}
						if (pRequired)
						{
                			propValue.append("m");
						}
						if (!pEnabled)
						{
                			propValue.append("d");
						}
						if (pReadonly)
						{
                			propValue.append("r");
						}
					}
				}
				TagRenderer.writeAttribute(out, "st", propValue, encode);
			}
		}
		// The label, tooltip, password type and F4 flag are written only in accessibility mode, so
		// assistive code can read them from the input.
		if (pSystem.getIs508())
		{
			{
				//Property: lbl		
				{
					String propValue = pLabelText;
					if (!"".equals(propValue))
					{
						TagRenderer.writeAttribute(out, "lbl", propValue, true);
					}
				}
			}	
			{
				//Property: tt		
				{
					String propValue = pTooltip;
					if (!"".equals(propValue))
					{
						TagRenderer.writeAttribute(out, "tt", propValue, true);
					}
				}
			}	
			{
				//Property: tp		
				if (pPasswordField)
				{
					String propValue = "PW";
					TagRenderer.writeAttribute(out, "tp", propValue, encode);
				}
			}	
			{
				//Property: f4		
				if (pShowHelp && pFieldHelp == InputFieldFieldHelp.F4LOOKUP)
				{
					// f4 is set only when help is shown and the help kind is F4 lookup; calendar
					// or calculator help writes nothing here.
					String propValue = String.valueOf(true);
					TagRenderer.writeAttribute(out, "f4", propValue, encode);
				}
			}						
		}

		// readonly property
		if (!pEnabled)
		{
			{
				// A disabled field is marked read-only as well. Outside accessibility mode it also
				// gets tabindex and ti of -1, which takes it out of keyboard tab order.
				String propValue = "";
				TagRenderer.writeAttribute(out, "readonly", propValue, encode);
				if (!pSystem.getIs508())
				{
				{
					String propValue1 = String.valueOf(- 1);
					TagRenderer.writeAttribute(out, "tabindex", propValue1, encode);		
				}
				{
					String propValue2 = String.valueOf(- 1);
					TagRenderer.writeAttribute(out, "ti", propValue2, encode);
				}
				}
			}
		}
		else
			if (pReadonly)
			{
			{
				// An enabled read-only field stays in tab order; only the readonly attribute is
				// written.
				String propValue = "";
				TagRenderer.writeAttribute(out, "readonly", propValue, encode);
			}
			} 

		// Property: title
		{
			// The tooltip is repeated on the input itself, again skipped only when it is exactly
			// empty.
			String propValue = pTooltip;
			if (!"".equals(propValue))
			{
				TagRenderer.writeAttribute(out, "title", propValue, true);
			}
		}		
		{
			//Property: value		
			{
				String propValue = pValue;
				// The value is always written, even when empty, and is passed with encoding on.
				TagRenderer.writeAttribute(out, "value", propValue, true);
			}
		}		
			// Each event attribute follows one pattern. A script set on the control is written
			// inline and the default client event is used only when that script is empty after
			// trimming. A script ending in ";" is closed as written; any other script gets "(" and
			// then the id and event parameters.
			boolean writeChangeParams = true;

			if (pControl instanceof IToolbarInputField)
			{		
		        // The getter's result must not be null, because trim is called on it directly.
		        if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim().length() == 0) 
		        {
				  // write starting tag
				  TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARINPUTFIELDCHANGE);
		        } else {
				  // Example: a script "myChange" produces onchange="myChange( followed by the
				  // parameters written below, while "myChange();" produces onchange="myChange();"
				  // and no parameters.
				  out.write(" onchange=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim());
				  writeChangeParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDCHANGE().trim().endsWith(";"); 				  
				  if (writeChangeParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
		        }
		    } else {
				TagRenderer.writeEventBegin(out, "onchange", ClientEvent.TOOLBARINPUTFIELDCHANGE);				      		     		
		    }	            		
    	
	        // Also runs after the default writeEventBegin, so default events always receive the id
	        // and the event.
	        if (writeChangeParams)
	        {
                TagRenderer.writeEventParameter(out, pId, "", true);
		        TagRenderer.writeEventParameter(out, "event", false);        
		        TagRenderer.writeEventEnd(out);
			}

			// Same pattern as onchange, using the blur script and client event.
			boolean writeBlurParams = true;

			if (pControl instanceof IToolbarInputField)
			{		
		        if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDBLUR().trim().length() == 0) 
		        {
					// write starting tag
					TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARINPUTFIELDBLUR);
		        }
		        else
		        {
				  out.write(" onblur=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDBLUR().trim());
				  writeBlurParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDBLUR().trim().endsWith(";"); 				  
				  if (writeBlurParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
		        }
		    } else {
			    TagRenderer.writeEventBegin(out, "onblur", ClientEvent.TOOLBARINPUTFIELDBLUR);				      
			}

	        if (writeBlurParams)
	        {
		        TagRenderer.writeEventParameter(out, pId, "", true);		        
				TagRenderer.writeEventParameter(out, "event", false);				
				TagRenderer.writeEventEnd(out);
			}

			// Uses the same keydown script that the help button also reads, so one script serves
			// both elements.
			boolean writeKeyDownParams = true;

			if (pControl instanceof IToolbarInputField)
			{		
		        if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().length() == 0) 
		        {
					// write starting tag
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
		        }
		        else
		        {
				  out.write(" onkeydown=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim());
				  writeKeyDownParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().endsWith(";"); 				  
				  if (writeKeyDownParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
		        }
		    } else {
			    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);				   
			}		

	        if (writeKeyDownParams)
	        {
				TagRenderer.writeEventParameter(out, pId, "", true);				
				TagRenderer.writeEventParameter(out, "event", false);				
				TagRenderer.writeEventEnd(out);
			}
		
			// Same pattern for keypress.
			boolean writeKeyPressParams = true;
			
			if (pControl instanceof IToolbarInputField)
			{		
				if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYPRESS().trim().length() == 0) 
				{
				  // write starting tag
				  TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARINPUTFIELDKEYPRESS);
				}
				else
				{
				  out.write(" onkeypress=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYPRESS().trim());
				  writeKeyPressParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYPRESS().trim().endsWith(";"); 				  
				  if (writeKeyPressParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
				}
			} else {
				TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARINPUTFIELDKEYPRESS);					    
			}		
			if (writeKeyPressParams)
			{
				  TagRenderer.writeEventParameter(out, pId, "", true);				  
				  TagRenderer.writeEventParameter(out, "event", false);				  
			      TagRenderer.writeEventEnd(out);
		    } 
			

			// Same pattern for keyup.
			boolean writeKeyUpParams = true;

			if (pControl instanceof IToolbarInputField)
			{		
		        if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYUP().trim().length() == 0) 
		        {
					TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARINPUTFIELDKEYUP);
		        }
		        else
		        {
				  out.write(" onkeyup=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYUP().trim());
				  writeKeyUpParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYUP().trim().endsWith(";"); 				  
				  if (writeKeyUpParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
		        }
		    } else {
  		            TagRenderer.writeEventBegin(out, "onkeyup", ClientEvent.TOOLBARINPUTFIELDKEYUP);
		    }		

	        if (writeKeyUpParams)
	        {
		        TagRenderer.writeEventParameter(out, pId, "", true);		        
				TagRenderer.writeEventParameter(out, "event", false);				
				TagRenderer.writeEventEnd(out);
			}						

			// Same pattern for focus.
			boolean writeFocusParams = true;

			if (pControl instanceof IToolbarInputField)
			{		
		        if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFOCUS().trim().length() == 0) 
		        {	
	    			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARINPUTFIELDFOCUS);
		        }
		        else
		        {
				  out.write(" onfocus=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFOCUS().trim());
				  writeFocusParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFOCUS().trim().endsWith(";"); 				  
			      if (writeFocusParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
		        }
		    } else {
			     	TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.TOOLBARINPUTFIELDFOCUS);
		    }		

	        if (writeFocusParams)
	        {		
		        TagRenderer.writeEventParameter(out, pId, "", true);        
				TagRenderer.writeEventParameter(out, "event", false);				
				TagRenderer.writeEventEnd(out);
			}

			// Same pattern for selectstart.
			boolean writeSelectStartParams = true;

			if (pControl instanceof IToolbarInputField)
			{		
		        if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDSELECTSTART().trim().length() == 0) 
		        {
	                TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARINPUTFIELDSELECTSTART);
		        }
		        else
		        {
				  out.write(" onselectstart=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDSELECTSTART().trim());
				  writeSelectStartParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDSELECTSTART().trim().endsWith(";"); 				  
				  if (writeSelectStartParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
		        }
		    } else{
		                TagRenderer.writeEventBegin(out, "onselectstart", ClientEvent.TOOLBARINPUTFIELDSELECTSTART);				
		    }		

	        if (writeSelectStartParams)
	        {		
		        TagRenderer.writeEventParameter(out, pId, "", true);        
				TagRenderer.writeEventParameter(out, "event", false);				
				TagRenderer.writeEventEnd(out);
			}
		
			// Same pattern for mouseup, the last event attribute on the input.
			boolean writeMouseUpParams = true;
		
			if (pControl instanceof IToolbarInputField)
			{		
				if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDMOUSEUP().trim().length() == 0) 
				{	
					// write starting tag
	                TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARINPUTFIELDMOUSEUP);
				}
				else
				{
				  out.write(" onmouseup=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDMOUSEUP().trim());
				  writeMouseUpParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDMOUSEUP().trim().endsWith(";"); 				  
				  if (writeMouseUpParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
				}
			} else {
				TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.TOOLBARINPUTFIELDMOUSEUP);
			}		

			if (writeMouseUpParams)
			{
		        TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);				
				TagRenderer.writeEventEnd(out);
			}		

	// Property: style
	if (styleCollector.length() != 0)
	{
		// Written after every other attribute, holding the alignment and width entries collected
		// earlier.
		TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
	}

	TagRenderer.writeTagRightChar(out);
	TagRenderer.writeEndTag(out, "input");	
}
/**
 *  	Generates a fragment of type "Control Button".
	 */
public void renderToolbarInputFieldButtonFragment(
	  final IRenderManager manager
	, final IControl pControl		
	, final String pId	
	, final String pTooltip	
	, final boolean pInvalid	
	, final boolean pEnabled	
	, final boolean pReadonly	
	, final InputFieldFieldHelp pFieldHelp
	, final boolean pHideFieldHelp)
{
	// The help button's state comes only from the arguments; the button reuses the caller's id
	// with a suffix.
	manager.getSystemObject();
	PrintWriter out = manager.getWriter();
	StringBuffer styleCollector = new StringBuffer();
	boolean encode = false;
	TagRenderer.writeBeginTag(out, "span");
	{
		{
			// The background span looks disabled whenever the field is disabled or read-only.
			if (pEnabled && !pReadonly)
			{
			String propValue = "urEdf2BtnBg";
			TagRenderer.writeAttribute(out, "class", propValue, encode);
			}
			else
			{
			String propValue = "urEdf2BtnBgDsbl";
			TagRenderer.writeAttribute(out, "class", propValue, encode);
			}
		}

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "button");	
		
		styleCollector = new StringBuffer();
		
		{
			{
				// The suffix "-btn" gives the button its own id next to the input's; an empty pId
				// yields "-btn", and then no id is written.
				String propValue = new StringBuffer().append(pId).append("-btn").toString();
				if (!"-btn".equals(propValue))
				{
					TagRenderer.writeAttribute(out, "id", propValue, encode);
				}
			}
		}		
		
		//Property: type 
		{
			String propValue = "button";
				TagRenderer.writeAttribute(out, "type", propValue, encode);                             
		}                  
		
		
		// The button gets tabindex and ti of -1 in both branches, so focus stays on the input; a
		// hidden button is also moved out of view through its style.
		if (!pHideFieldHelp)
		{
			{
				String propValue = String.valueOf(- 1);
				TagRenderer.writeAttribute(out, "tabindex", propValue, encode);
				TagRenderer.writeAttribute(out, "ti", propValue, encode);
			}
		}
		else
		{
			{
				// move the hidden button out of sight
				String propValue1 = "absolute";
				// The hidden button is positioned absolutely and far above its container, so it
				// keeps no visible place in the line.
				styleCollector.append("position:").append(propValue1).append(";");                                               
				String propValue2 = String.valueOf(- 900);
				styleCollector.append("top:").append(propValue2).append(";");      
				String propValue3 = String.valueOf(- 1);
				TagRenderer.writeAttribute(out, "tabindex", propValue3, encode);     
				TagRenderer.writeAttribute(out, "ti", propValue3, encode);
			}
		}
		
			//Property: class
			{
                // The class is the base name plus the help kind and an optional disabled suffix.
                // Example: calendar help on a read-only field gives "urEdf2HlpDateDsbl"; any other
                // help kind adds no kind suffix.
                StringBuffer propValue = new StringBuffer();

				{
					{
						{
								propValue.append("urEdf2Hlp");                        
	                    }

						// suggest help config
						{
						  if (pFieldHelp==InputFieldFieldHelp.CALENDAR)
						  {			
								propValue.append("Date");
						  }
						  else if (pFieldHelp==InputFieldFieldHelp.F4LOOKUP)
						  {
								propValue.append("F4");
						  }
						  else if (pFieldHelp==InputFieldFieldHelp.CALCULATOR)
						  {
								propValue.append("Calc");
						  }
						}	

						if (pReadonly || !pEnabled)
						{
							propValue.append("Dsbl");
						}
					}
				}	
				TagRenderer.writeAttribute(out, "class", propValue, encode);
			}
													
		//Property: onclick
		{		
		    boolean writeClickParams = true;
			
			if (pControl instanceof IToolbarInputField)
			{		
				// A click on the button raises the field-help event, or runs the control's own
				// field-help script when one is set.
				if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim().length() == 0) 
				{
					// write starting tag
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK);
				}
				else
				{
				  out.write(" onclick=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim());
				  writeClickParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDFIELDHELPCLICK().trim().endsWith(";"); 				  
				  if (writeClickParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
				}
			} else {
				  TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARINPUTFIELDFIELDHELPCLICK);
			}		
		
			if (writeClickParams)
			{
		        TagRenderer.writeEventParameter(out, pId, "", true);				        
				TagRenderer.writeEventParameter(out, "event", false);								
				TagRenderer.writeEventEnd(out);
			} 
		}
		//Property: onkeydown
		{		
		    boolean writeKeyDownParams = true;
			
			if (pControl instanceof IToolbarInputField)
			{		
				// This reads the same keydown script as the input, so a custom keydown script runs
				// on both the input and the help button.
				if (((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().length() == 0) 
				{
					// write starting tag
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
				}
				else
				{
				  out.write(" onkeydown=\"" + ((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim());
				  writeKeyDownParams = !((IToolbarInputField)pControl).getTOOLBARINPUTFIELDKEYDOWN().trim().endsWith(";"); 				  
				  if (writeKeyDownParams)
				  {
				  	out.write("(");
				  } else {
				  	out.write("\"");
				  }
				}
			} else {
				  TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.TOOLBARINPUTFIELDKEYDOWN);
			}		
		
			if (writeKeyDownParams)
			{
		        TagRenderer.writeEventParameter(out, pId, "", true);				        
				TagRenderer.writeEventParameter(out, "event", false);								
				TagRenderer.writeEventEnd(out);
			} 
		}

		// Property: style
		if (styleCollector.length() != 0)
		{
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "button");

		TagRenderer.writeEndTag(out, "span");
		
		// A hidden button is followed by an empty span with class urAr; a visible one gets a
		// zero-width span instead.
		if (pHideFieldHelp)
		{
			TagRenderer.writeBeginTag(out, "span");
			{
				{
					String propValue = "urAr";
					TagRenderer.writeAttribute(out, "class", propValue, encode);
				}
			}
			TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "span"); 
		}
		else
		{
			TagRenderer.writeBeginTag(out, "span");
			
			styleCollector = new StringBuffer();
			
			{
				{
					// The spacer always has width 0px, so the style attribute below is always
					// written in this branch.
					String propValue = "0px";
					styleCollector.append("width:").append(propValue).append(";");
				}
			}	

			// Property: style
			if (styleCollector.length() != 0)
			{
				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			}
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "span");
		}

	}
}

/**
 * Escapes the five HTML-significant characters for element text; e.g. "A&B" becomes "A&amp;B". The
 * text must not be null, because text.length() is called right away.
 */
private static String escapeText(final String text)
{
	// Starts at the input's length; each escaped character adds more, and the buffer grows as
	// needed.
	StringBuffer buffer = new StringBuffer(text.length());
	for (int i = 0; i < text.length(); i++)
	{
		char c = text.charAt(i);
		// Characters other than these five are copied unchanged.
		switch (c)
		{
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
