package com.sap.ur.renderer.nn7;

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

public class RadioButtonRenderer extends AbstractRenderer
{
	/**
	 * Renders the given radio button element. Grabs the element (IRadioButton) and serves
	 * renderRadioButtonFragment(manager, pControl, pId, pName, pKey, pChecked, pEnabled, pReadonly, pText, pIsTextTitle,
	 * pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);
	 * 
	 * @param element The Object which will be rendered
	 * @param manager The manager is used as frontend for every data, 
	 * which the renderer will work on. 
	 */
	public void render(IControl element, IRenderManager manager)
	{
		IRadioButton pControl = (IRadioButton)element;
		PrintWriter out = manager.getWriter();
			
		String name = element.getClass().getName();
		// This keeps only the simple class name. For example, "a.b.Foo" becomes "Foo".
		name = name.substring(name.lastIndexOf('.') + 1);
			
			
		// Marking is used to mark from which control this html fragment was rendered.
		// (only used for debugging)
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		
		// The start and end markers wrap the whole fragment, including any create script.
		if (markControls)
		{
			out.print("<!--URC:" + name + "-->");
		}
		
		this.renderRadioButtonFragment(manager ,pControl, pControl.getId(), pControl.getName(), pControl.getKey(), pControl.getChecked(), pControl.getEnabled(), pControl.getReadonly(), pControl.getText(), pControl.getIsTextTitle(), pControl.getLabelContent(), pControl.getTooltip(), pControl.getInvalid(), pControl.getTextDirection(), pControl.getVisibility());
					
					
		if (markControls)
		{
			out.print("<!--/URC-->");
		}
	}
		
	/**
	 * Generates HTML fragment for radio button
	 * @param pId ID of radio button, used for events and communication, always required
	 * @param pName Name of radio button used for grouping
	 * @param pKey Key of radio button used for identification
	 * @param pChecked true=radio button is selected
	 * @param pEnabled true=enabled, false=disabled
	 * @param pReadonly Should the radio button be rendered in readonly mode (always disabled if pReadonly is true)
	 * @param pText Text which is displayed in the radio button
	 * @param pTextDirection Text direction
	 * @param pVisibility Visibility (visible, invisible or blank)
	 */
	
	// tag <span> (around everything, if text is title of radio button)
	// tag <table> (for everything, if text is label of radio button)
	// tag <tr> (only if text is label of radio button)
	// tag <td> (only if text is label of radio button)
	
	
	public void renderRadioButtonFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pKey, boolean pChecked,
										  boolean pEnabled, boolean pReadonly, String pText, boolean pIsTextTitle, IControl pLabelContent, String pTooltip, 
										  boolean pInvalid, ForcedTextDirection pTextDirection, Visibility pVisibility)
	{
		 ISystem pSystem = manager.getSystemObject();
		 PrintWriter out = manager.getWriter();
		 StringBuffer styleCollector = new StringBuffer();
		 String value;
		 boolean encode = false;
		 
		 //if text is title
		 if(pIsTextTitle)
		 { 
			
		 	this.renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);
		 }
		
		 //if text is label
		 else
		 {	
			TagRenderer.writeBeginTag(out, "table");
			
			// attribute cellpadding
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			
			// attribute cellspacing
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			
			// attribute border
			TagRenderer.writeAttribute(out, "border", "0", encode);
			
			// style: visibility
			styleCollector = new StringBuffer();
							
			// radio button visibility not visible -> table visibility hidden
			if (pVisibility == Visibility.BLANK)
			{
				String hidden = "hidden";
				styleCollector.append("visibility:").append(hidden).append(";");
			}
			
			// attribute id
			value = pId + "-r";
			// write the id unless it is empty
			if (!"-r".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
			
			// write the style attributes
			if (styleCollector.length()!=0)
			{
				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			}
			
			
			TagRenderer.writeTagRightChar(out);
				
				
				TagRenderer.writeBeginTag(out, "tr");
				TagRenderer.writeTagRightChar(out);
					
					
					TagRenderer.writeBeginTag(out, "td");
					// attribute valign
					// vertical alignment of <td>s
					value = "top";
					TagRenderer.writeAttribute(out, "valign", value, encode);
					TagRenderer.writeTagRightChar(out);
						
						// render <span> elements and img
						this.renderRadioButtonCtrlFragment(manager, pControl, pId, pName, pKey, pChecked, pEnabled, pReadonly, pText, pIsTextTitle, pLabelContent, pTooltip, pInvalid, pTextDirection, pVisibility);
						
					TagRenderer.writeEndTag(out, "td");
					
					
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
						
						TagRenderer.writeBeginTag(out, "span");
						// attribute class
						TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
						TagRenderer.writeTagRightChar(out);
							
							// the label content is considered the label of the radio button element
							// write the label fragment between the span tags
							if(pLabelContent != null)
							{
								manager.render(pLabelContent);
							}
							
						TagRenderer.writeEndTag(out, "span");
						
					TagRenderer.writeEndTag(out, "td");
					
					
				TagRenderer.writeEndTag(out, "tr");
				
			TagRenderer.writeEndTag(out, "table");
		}//else end
			
		// if radio button is checked: call radiobuttoncreate
		if (pChecked)
		{
			// create script fragment to initialize new added radio button
			TagRenderer.writeBeginTag(out, "script");
			TagRenderer.writeAttribute(out, "defer", "", false);
			TagRenderer.writeTagRightChar(out);
				
			TagRenderer.writeFunctionCallBegin(out, ClientEvent.RADIOBUTTONCREATE);
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeFunctionCallEnd(out);
				
			TagRenderer.writeEndTag(out, "script");
		}	
	

	}
	
	
	/**
	 * Generates HTML fragment for the radio button control itself
	 * @param pId ID of radio button, used for events and communication, always required
	 * @param pName Name of radio button used for grouping
	 * @param pKey Key of radio button used for identification
	 * @param pChecked true=radio button is selected
	 * @param pEnabled true=enabled, false=disabled
	 * @param pReadonly Should the radio button be rendered in readonly mode (always disabled if pReadonly is true)
	 * @param pText Text which is displayed in the radio button
	 * @param pTextDirection Text direction
	 * @param pVisibility Visibility (visible, invisible or blank)
	 */
	
	// tag <span>
	// tag input
	// tag img
	
	public void renderRadioButtonCtrlFragment(IRenderManager manager, IControl pControl, String pId, String pName, String pKey, boolean pChecked,
			  boolean pEnabled, boolean pReadonly, String pText, boolean pIsTextTitle, IControl pLabelContent, String pTooltip, 
			  boolean pInvalid, ForcedTextDirection pTextDirection, Visibility pVisibility)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer styleCollector = new StringBuffer();
		String value;
		boolean encode = false;
			
		
		// <span>
		TagRenderer.writeBeginTag(out, "span");
			
		// style: visibility
		styleCollector = new StringBuffer();
			
		// attribute class
		StringBuffer classes = new StringBuffer();
		// Advanced alignment switches the whole layout. The wrapper class gets the "1" suffix, the
		// input gets " urV", and the image and text are rendered after the input instead of inside
		// a label element.
		if (pSystem.getHasAdvancedAlignment())
		{
			classes.append("urImgRbgWhl1");
		}
		else
		{
			classes.append("urImgRbgWhl");
		}
		// invalid
		if(pInvalid && pEnabled )
		{
			classes.append(" urIlbBoxInv");
		}
		// render attribute
		TagRenderer.writeAttribute(out, "class", classes, encode);
			
			
		// radio button visibility not visible -> span visibility hidden
		if (pVisibility == Visibility.BLANK)
		{
			String hidden = "hidden";
			styleCollector.append("visibility:").append(hidden).append(";");
		}
			
		// attribute id
		// text is title -> place the device id on the toplevel <span>
		// <span> with text ist label -> placed on the <table> above('id="${this.deviceId}-r"')
		if(pIsTextTitle)
		{
			// In title mode the "-r" id goes on this span. In label mode it sits on the
			// surrounding table instead, so only one element carries it. An empty pId produces
			// exactly "-r", and then no id is written.
			value = pId + "-r";
			// write the id unless it is empty
			if (!"-r".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
		}
		
		value = pTooltip;
		if (!"".equals(value))
		{
			TagRenderer.writeAttribute(out, "title", value, encode);
		}
		
		boolean writeEvent = true;
		// Only an IRadioButton can supply custom handlers. Any other control always gets the
		// default client event.
		if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONKEYDOWN().trim().length() != 0)
		{
			out.write(" onkeydown=\""+((IRadioButton) pControl).getRADIOBUTTONKEYDOWN().trim());
			// A custom handler ending in ";" is taken as a complete statement: the attribute is
			// closed with a quote and no arguments are added. Otherwise it is treated as a
			// function name, "(" is opened, and the standard pId and event arguments are appended
			// below. For example, "doIt" becomes doIt(pId, event).
			writeEvent = !((IRadioButton) pControl).getRADIOBUTTONKEYDOWN().trim().endsWith(";");
			if(writeEvent)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.RADIOBUTTONKEYDOWN);
		}
	
		// This runs for the default client event, or for a custom handler that did not end in ";".
		// Skipping it after a ";"-terminated handler keeps a second argument list from being
		// appended to a quote that is already closed.
		if(writeEvent)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}	
			
			
		// render the style attributes
		if (styleCollector.length()!=0)
		{
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		}
			
		TagRenderer.writeTagRightChar(out);
		
			
		// <input>
		TagRenderer.writeBeginTag(out, "input");		
			
		// attribute type
		value = "radio";
		TagRenderer.writeAttribute(out, "type", value, encode);
			
		// attribute class
		classes = new StringBuffer();
		classes.append("urImgRbgCbx");
		if(pSystem.getHasAdvancedAlignment())
		{
			classes.append(" urV");
		}
		TagRenderer.writeAttribute(out, "class", classes, encode);
			
		// attribute name
		value = pName;
		//write the value unless it is empty
		if (!"".equals(value))
		{
			TagRenderer.writeAttribute(out, "name", value, encode);
					
		}
			
		// attribute id
		value = pId;
		// write the id unless it is empty
		if (!"".equals(value))
		{
			TagRenderer.writeAttribute(out, "id", value, encode);
		}
			
		//  attribute ct ControlType
		// ('ct = "CheckBox" or "RadioButton"') 
		value = "RadioButton";
		TagRenderer.writeAttribute(out, "ct", value, encode);

		//  attribute value
		// ('value = "${this.Key}"') - 
		value = pKey;
		// The key is written even when empty. Unlike name and id, value is never skipped.
		TagRenderer.writeAttribute(out, "value", value, encode);
			
		// attribute TooltipText
		// ('tt = "${this.Tooltip}"') 
		if(pSystem.getIs508())
		{
			value = pTooltip;
			if (!"".equals(value))
			{
				TagRenderer.writeAttribute(out, "tt", value, encode);
			}
		}	
			
		// attribute States
		// ('st = "(d),(i),(r)"') 
		StringBuffer states = new StringBuffer();
		if(!pEnabled)
		{
			states.append("d");
		}
		if(pInvalid)
		{
			states.append("i");
		}
		if(pReadonly)
		{
			states.append("r");
		}
		// The states are letters in a fixed order: d for disabled, i for invalid, r for readonly.
		// For example, disabled plus readonly gives "dr". The attribute is written even when no
		// state applies, and then the value is empty.
		TagRenderer.writeAttribute(out, "st", states, encode);
		
		// attribute checked
		if(pChecked)
		{
			value = "";
			TagRenderer.writeAttribute(out, "checked", value, encode);
		}
			
		// attribute disabled
		if((!pEnabled) || pReadonly)
		{
			value = "";
			TagRenderer.writeAttribute(out, "disabled", value, encode);
		}
	
		
		// Events
			
		// EventBlur
		writeEvent = true;
		if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONBLUR().trim().length() != 0)
		{
			out.write(" onblur=\""+((IRadioButton) pControl).getRADIOBUTTONBLUR().trim());
			writeEvent = !((IRadioButton) pControl).getRADIOBUTTONBLUR().trim().endsWith(";");
			if(writeEvent)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}	
		}	
		else
		{
			TagRenderer.writeEventBegin(out, "onblur", ClientEvent.RADIOBUTTONBLUR);
		}
		
		if(writeEvent)
		{	
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
			
		// EventFocus
		writeEvent = true;
		if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().length() != 0)
		{
			out.write(" onfocus=\""+((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim());
			writeEvent = !((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().endsWith(";");
			if(writeEvent)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}	
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.RADIOBUTTONFOCUS);
		}
		if(writeEvent)
		{	
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
			
		
		// EventClick 
		writeEvent = true;
		if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0)
		{
			out.write(" onclick=\""+((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim());
			writeEvent = !((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().endsWith(";");
			if(writeEvent)
			{
				out.write("(");
			}
			else
			{
				out.write("\"");
			}	
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.RADIOBUTTONCHANGE);
		}
		if(writeEvent)
		{	
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

			
		// EventKeyDown 
		writeEvent = true;
		// This onkeydown belongs to the input and uses the select event. The onkeydown written
		// earlier sits on the outer span and uses the keydown event, so each element gets the
		// attribute only once.
		if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONSELECT().trim().length() != 0)
		{
			out.write(" onkeydown=\""+((IRadioButton) pControl).getRADIOBUTTONSELECT().trim());
			writeEvent = !((IRadioButton) pControl).getRADIOBUTTONSELECT().trim().endsWith(";");
			if(writeEvent) 
			{	
				out.write("(");
			}
			else
			{
				out.write("\"");
			}	
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.RADIOBUTTONSELECT);
		}	
		if(writeEvent)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
			
		TagRenderer.writeTagRightChar(out);
			
		TagRenderer.writeEndTag(out, "input");	
			
			
		//<img>
		if (pSystem.getHasAdvancedAlignment())
		{
			TagRenderer.writeBeginTag(out, "img");
				
			// attribute tabindex
			if(pSystem.getIs508())
			{
				// In 508 mode only a disabled or readonly button's image gets tabindex and ti 0.
				// An enabled image gets neither attribute.
				if((!pEnabled) || pReadonly)
				{
					// attribute tabindex
					value =  String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", value, encode);
						
					// attribute TabIndex
					value =  String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", value, encode);
				}
			}
				
			// EventClick
			writeEvent = true; 
			if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0)
			{
				out.write(" onclick=\""+((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim());
				writeEvent = !((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().endsWith(";");
				if(writeEvent)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.RADIOBUTTONCHANGE);
			}
			if(writeEvent)
			{	
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
				
			// EventFocus
			writeEvent = true;
			if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().length() != 0)
			{
				out.write(" onfocus=\""+((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim());
				writeEvent = !((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().endsWith(";");
				if(writeEvent)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}	
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.RADIOBUTTONFOCUS);
			}
			if(writeEvent)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			
			// attribute src
			value = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", value, encode);

			// attribute class
			StringBuffer imgClasses = new StringBuffer();
			// Example: a checked, readonly button gives "urImgRbgImgChkDsbl urV". An unchecked,
			// enabled one gives "urImgRbgImg urV".
			imgClasses.append("urImgRbgImg");
			if(pChecked)
			{
				imgClasses.append("Chk");
			}
			if((!pEnabled) || pReadonly)
			{
				imgClasses.append("Dsbl");
			}
			imgClasses.append(" urV");
			TagRenderer.writeAttribute(out, "class", imgClasses, encode);
			
			
			// attribute id
			value = pId + "-img";
			// write the id unless it is empty
			if (!"-img".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
				
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
				
			
			// <span class="urFontRel">
			
			if((pIsTextTitle && !pText.equals("")) || (!pIsTextTitle))
			{
				TagRenderer.writeBeginTag(out, "span");
				TagRenderer.writeAttribute(out, "class", "urFontRel", encode);
				TagRenderer.writeTagRightChar(out);	
				TagRenderer.writeSpace(out);	
				TagRenderer.writeEndTag(out, "span");	
			}
				
			if(pIsTextTitle && !pText.equals(""))
			{
				// label
				LabelRenderer pLabelRenderer = new LabelRenderer();
				// The text label gets the id pId + "-lbl", the same id the label element carries
				// in the non-advanced layout.
				pLabelRenderer.renderLabelFragment(manager, pControl, pId + "-lbl", pTooltip, pId, false,
																 pText, pInvalid, false, pEnabled, pReadonly, false,
																 LabelSize.DEFAULT, LabelDesign.LIGHT, "", false, "", "",
																 pTextDirection, pVisibility, "RadioButton");
			}
		}
		else
		{	
			// label
			TagRenderer.writeBeginTag(out, "label");
				
			// attribute id
			value = pId + "-lbl";
			// write the id unless it is empty
			if (!"-lbl".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
				
			// attribute f (508 mode, only if there is a text) or attribute for
			if(pSystem.getIs508())
			{
				if(!pText.equals(""))
				{
					value = pId;
					TagRenderer.writeAttribute(out, "f", value, encode);
				}
			}
			else
			{	// Normal width for
				value = pId;
				TagRenderer.writeAttribute(out, "for", value, encode);
			}
			// attribute unselectable
			value = "on";
			TagRenderer.writeAttribute(out, "unselectable", value, encode);
				
			// attribute class
	
			classes = new StringBuffer();
			
			classes.append("urLbl");
			if(!pEnabled)
			{
				classes.append("Dsbl");
			}
			else
			{
				classes.append("Std");
				if(pInvalid)
				{
					classes.append("Inv");
				}
			}
			// Invalid is ignored when the button is disabled. Examples: disabled gives
			// "urLblDsblBar", enabled and invalid gives "urLblStdInvBar", enabled gives
			// "urLblStdBar".
			classes.append("Bar");
				
			TagRenderer.writeAttribute(out, "class", classes, encode);
				
			
			// attribute tabindex
				
			if(pSystem.getIs508())
			{
				// In 508 mode an enabled, editable button's label gets tabindex and ti -1. A
				// disabled or readonly one gets 0.
				if(pEnabled && !pReadonly)
				{
					// attribute TabIndex
					value =  String.valueOf(-1);
					TagRenderer.writeAttribute(out, "tabindex", value, encode);
						
					// attribute TabIndex
					value =  String.valueOf(-1);
					TagRenderer.writeAttribute(out, "ti", value, encode);
				}
				else
				{
					value =  String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex", value, encode);
						
					// attribute TabIndex
					value =  String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti", value, encode);
				}
			}
		   
			// Events
		   
			writeEvent = true; 
			if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().length() != 0)
			{
				out.write(" onclick=\""+((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim());
				writeEvent = !((IRadioButton) pControl).getRADIOBUTTONCHANGE().trim().endsWith(";");
				if(writeEvent)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.RADIOBUTTONCHANGE);
			}
			if(writeEvent)
			{	
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
				
			writeEvent = true;
			if (pControl instanceof IRadioButton && ((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().length() != 0)
			{
				out.write(" onfocus=\""+((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim());
				writeEvent = !((IRadioButton) pControl).getRADIOBUTTONFOCUS().trim().endsWith(";");
				if(writeEvent)
				{
					out.write("(");
				}
				else
				{
					out.write("\"");
				}	
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.RADIOBUTTONFOCUS);
			}
			
			if(writeEvent)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
									
			TagRenderer.writeTagRightChar(out);
				
					
			// <img>
			
			TagRenderer.writeBeginTag(out, "img");
				
			// att src
			value = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", value, encode);
			
						
			// attribute class
			StringBuffer imgClasses = new StringBuffer();
			// This is the same class scheme as the advanced layout, but without " urV". For
			// example, a checked button gives "urImgRbgImgChk".
			imgClasses.append("urImgRbgImg");
			if(pChecked)
			{
				imgClasses.append("Chk");
			}
			
			if((!pEnabled) || pReadonly)
			{
				imgClasses.append("Dsbl");
			}
			TagRenderer.writeAttribute(out, "class", imgClasses, encode);
				
			// attribute id
			value = pId + "-img";
			// write the id unless it is empty
			if (!"-img".equals(value))
			{
				TagRenderer.writeAttribute(out, "id", value, encode);
			}
				
			TagRenderer.writeTagRightChar(out);
					
					
			TagRenderer.writeEndTag(out, "img");
	
			// A separating space is written only when there is text to follow the image.
			if(!pText.equals(""))
			{
				TagRenderer.writeSpace(out);
					
			}
				
			// text with text direction
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			// The text is written inside the label element after the image, so clicking the text
			// reaches the input.
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl, pTextDirection, pText);
			
			TagRenderer.writeEndTag(out, "label");
		}
					
		TagRenderer.writeEndTag(out, "span");

	}

}
