/*
 * Renders a paginator control as nested span markup, writing everything in sequence through the
 * render manager's single PrintWriter. render reads every property of the IPaginator and passes
 * them all to renderPaginatorFragment. That method writes an outer span for id, direction, option
 * menu and visibility, and an inner span holding up to three backward buttons, an optional page
 * indicator with input field and maximum index, then up to three forward buttons.
 * renderPaginatorButtonFragment draws each button as an anchor whose class, click attribute and
 * icon depend on its enabled state and orientation. Each begin tag gets its attributes, then
 * writeTagRightChar, then its children, then its end tag, and that order must be kept.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.PaginatorNavigationMode;
import com.sap.ur.enumerations.PaginatorNavigationText;
import com.sap.ur.enumerations.PaginatorNavigationType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless renderer: all values come in as parameters or from the render manager, so one instance
 * can serve any number of paginators.
 */
public class PaginatorRenderer extends AbstractRenderer
{
	/**
	 * Entry point for a paginator control. pControl must implement IPaginator, or the cast below
	 * throws ClassCastException. The same control is passed on so the fragment methods can read
	 * its handler override strings.
	 */
	public void render(IControl pControl, IRenderManager pRenderManager)
	{
		IPaginator lPaginator= (IPaginator) pControl;
		PrintWriter lWriter= pRenderManager.getWriter();
		// Takes the runtime class name after its last dot, e.g. "a.b.Paginator" gives "Paginator".
		// A name without any dot gives lastIndexOf -1, so the substring starts at 0 and the whole
		// name is kept.
		String controlMarkerName= pControl.getClass().getName().substring(pControl.getClass().getName().lastIndexOf('.') + 1);
		// Read once and used for both the opening and the closing marker, so the two comments are
		// always written as a pair around the fragment.
		boolean isMarking= pRenderManager.getRenderContext().getIsControlMarkingEnabled();                
		if (isMarking)
			lWriter.print("<!--URC:"+controlMarkerName+"-->");
		// Passes the properties in the exact order of renderPaginatorFragment's parameter list.
		// Several neighbouring parameters share a type (a long run of booleans, several Strings),
		// so a swap here would compile without error and silently change the output.
		renderPaginatorFragment(pRenderManager, (IPaginator)pControl,		
                     lPaginator.getId(),
                     lPaginator.getName(),
                     lPaginator.getNavigationMode(),
	                 lPaginator.getNavigationType(),
	                 lPaginator.getNavigationText(),
	                 lPaginator.getVisibleIndex(),
                     lPaginator.getMaximumIndex(),
                     lPaginator. getInputFieldWidth(),
                     lPaginator.getInputFieldMaxLength(),
                     lPaginator.getPageIndicatorText(),
                     lPaginator.getConnectedControlId(),
                     lPaginator.getReadonly(),
                     lPaginator.getHasPageIndicator(),
                     lPaginator.getHasBeginButton(),
                     lPaginator.getBeginButtonEnabled(),
                     lPaginator.getHasEndButton(),
                     lPaginator.getEndButtonEnabled(),
                     lPaginator.getHasNextPageButton(), 
                     lPaginator.getNextPageButtonEnabled(),
                     lPaginator.getHasPreviousPageButton(), 
                     lPaginator. getPreviousPageButtonEnabled(),
                     lPaginator.getHasNextItemButton(), 
                     lPaginator. getNextItemButtonEnabled(), 
                     lPaginator.getHasPreviousItemButton(),
                     lPaginator.getPreviousItemButtonEnabled(), 
                     lPaginator.getHasItemJumper(), 
                     lPaginator. getOptionMenuId(),
                     lPaginator.getVisibility()                                              		            		            		            		
		);
		// Closing marker, written only when the opening one was written.
		if (isMarking)
			lWriter.print("<!--/URC-->");
	}

	/**
	 * Writes the whole paginator markup from explicit values, so it can also be called without
	 * reading them from an IPaginator. pControl is used only to look up handler override strings,
	 * and those lookups are skipped when it is not an IPaginator. pName must not be null, because
	 * equals is called on it when the indicator is rendered.
	 */
	public void renderPaginatorFragment(IRenderManager rManager, IControl pControl,
		    String pId,
            String pName,
            PaginatorNavigationMode pNavigationMode,
	        PaginatorNavigationType pNavigationType,
    	    PaginatorNavigationText pNavigationText,
	        int pVisibleIndex,
            int pMaximumIndex,
            String pInputFieldWidth,
            int pInputFieldMaxLength,
            String pPageIndicatorText,
            String pConnectedControlId,
            boolean pReadOnly,
            boolean pHasPageIndicator,
            boolean pHasBeginButton,
            boolean pBeginButtonEnabled,
            boolean pHasEndButton,
            boolean pEndButtonEnabled,
            boolean pHasNextPageButton, 
            boolean pNextPageButtonEnabled,
            boolean pHasPreviousPageButton, 
            boolean pPreviousPageButtonEnabled,
            boolean pHasNextItemButton, 
            boolean pNextItemButtonEnabled, 
            boolean pHasPreviousItemButton,
            boolean pPreviousItemButtonEnabled, 
            boolean pHasItemJumper,
            String pOptionMenuId,
            Visibility pVisibility)
	{

		// Used in this method only through the button fragment, which fetches its own copy for the
		// icon style path.
		ISystem this_system=rManager.getSystemObject();
        PrintWriter lWriter = rManager.getWriter();
		StringBuffer style = new StringBuffer();
		// Passed as the encode flag to every writeAttribute call in this method, so all attribute
		// values here are written unencoded.
		boolean encode= false;
		
		// main span	
		TagRenderer.writeBeginTag(lWriter,"span");
		// Outer wrapper span; its class, id, ct marker and direction attribute describe the whole
		// paginator.
		TagRenderer.writeAttribute(lWriter,"class","urPagerWhl",encode);				
		style= new StringBuffer();
		String temp_value="nowrap";
		// The outer style always starts with white-space:nowrap, so the buttons and indicator stay
		// on one line.
		style.append("white-space:").append(temp_value).append(";"); 

		// BLANK adds visibility:hidden. Under CSS, the paginator still takes up its layout space
		// but is not shown. No other Visibility value changes the style here.
		if (pVisibility == Visibility.BLANK)
		{
		    temp_value="hidden";
		    style.append("visibility:").append(temp_value).append(";");
		}		
		// The id is written only for a non-empty pId. The assignment inside the condition also
		// stores pId in temp_value for the write.
		if (! "".equals(temp_value=pId))
			TagRenderer.writeAttribute(lWriter,"id",temp_value,encode);  			
		// Fixed control-type marker "PG" on the outer span.
		temp_value= "PG";
		TagRenderer.writeAttribute(lWriter,"ct",temp_value,encode);

       	// Only HORIZONTAL gives "horizontal". Any other mode, including null, falls into the else
       	// branch and gives "vertical".
       	if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)	
        	TagRenderer.writeAttribute(lWriter,"ur_direction","horizontal",encode);
       	else
        	TagRenderer.writeAttribute(lWriter,"ur_direction","vertical",encode);
		// mnu is written only when an option menu id is given; an empty string writes nothing.
		if (! "".equals(temp_value=pOptionMenuId))
			TagRenderer.writeAttribute(lWriter,"mnu",temp_value,encode);  
		
		// The style always holds at least the white-space rule at this point, so the attribute is
		// always written on the outer span.
		if (style.length() != 0)
			TagRenderer.writeAttribute(lWriter,"style",style.toString(), encode);										
		TagRenderer.writeTagRightChar(lWriter);

        // inner span holding the buttons and the indicator
		TagRenderer.writeBeginTag(lWriter,"span"); 
		// A fresh buffer, so the visibility rule from the outer span does not carry over to the
		// inner span.
		style= new StringBuffer();
		temp_value="nowrap";
		style.append("white-space:").append(temp_value).append(";"); 
		if (style.length() != 0)
			TagRenderer.writeAttribute(lWriter,"style",style.toString(), encode);
		TagRenderer.writeTagRightChar(lWriter);
		
		// The backward buttons come first, in the fixed order Top (index 0), PrevPage (1),
		// PrevItem (2). The index becomes part of each button's id. Each has-flag only decides
		// whether its button appears; the matching enabled flag decides how it looks and which
		// handler attribute it gets.
		if (pHasBeginButton)
				renderPaginatorButtonFragment(rManager, pControl, pId, pNavigationMode, pNavigationType, pConnectedControlId, pBeginButtonEnabled, pReadOnly, "Top", 0);
		
		if (pHasPreviousPageButton)
				renderPaginatorButtonFragment(rManager, pControl, pId,pNavigationMode, pNavigationType, pConnectedControlId, pPreviousPageButtonEnabled, pReadOnly, "PrevPage", 1);
		
		if (pHasPreviousItemButton)
				renderPaginatorButtonFragment(rManager, pControl, pId,pNavigationMode, pNavigationType, pConnectedControlId, pPreviousItemButtonEnabled, pReadOnly, "PrevItem", 2);
		
		// Writes three spans in turn: the indicator label, the page input field, and the
		// translated index text with the maximum index. pHasPageIndicator controls all three
		// together.
		if (pHasPageIndicator) // writing the indicator
		{	
			TagRenderer.writeBeginTag(lWriter,"span");
			TagRenderer.writeAttribute(lWriter,"class","urPagerItmTxt",encode);					
			TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeBeginTag(lWriter,"label");
				TagRenderer.writeAttribute(lWriter,"class","urPagerTxt",encode);				
				TagRenderer.writeAttribute(lWriter,"nowrap","",encode);
				TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeSpace(lWriter);
				// String.valueOf writes a null text as the word null. Any other text is written as
				// is, after one space, with no encoding.
				lWriter.write(String.valueOf(pPageIndicatorText));
				TagRenderer.writeEndTag(lWriter,"label");
			TagRenderer.writeEndTag(lWriter,"span");
			// input field
			TagRenderer.writeBeginTag(lWriter,"span");
			TagRenderer.writeAttribute(lWriter,"class","urPagerItmInput",encode);
			TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeBeginTag(lWriter,"input");
				// The style is reset so the input gets a style attribute only when a width is set
				// further down.
				style= new StringBuffer();
				// The int maximum length is written as its decimal text; for example 3 gives
				// maxlength="3".
				temp_value=String.valueOf(pInputFieldMaxLength);				
				TagRenderer.writeAttribute(lWriter,"maxlength",temp_value,encode);
				
				StringBuffer temp_StringBuffer= new StringBuffer();
				temp_StringBuffer.append("urPagerInput");								
				// Read-only adds a second class, giving "urPagerInput urPagerInputDsbl". Otherwise
				// only "urPagerInput" is written.
				if(pReadOnly){
				  temp_StringBuffer.append(' ');
				  temp_StringBuffer.append("urPagerInputDsbl");								  			
				}
				TagRenderer.writeAttribute(lWriter,"class",temp_StringBuffer,encode);
				// An empty width string adds no width rule. A value such as "30px" gives
				// "width:30px;".
				if (! "".equals(temp_value=pInputFieldWidth)){
    				style.append("width:").append(temp_value).append(";"); 
				}        				
				// Read-only also sets the readonly attribute with an empty value, so besides the
				// extra class the field cannot be edited.
				if(pReadOnly){
					TagRenderer.writeAttribute(lWriter,"readonly","",encode);
				}	
				String input_suffix= "-inp";			
				// The input id is pId plus "-inp", e.g. "pg1-inp". It equals the bare suffix only
				// when pId is empty, so no id is written in that case.
				if (! input_suffix.equals(temp_value= pId+"-inp"))
					TagRenderer.writeAttribute(lWriter,"id",temp_value,encode);					
				StringBuffer temp_StringBuffer_x= new StringBuffer();
				// The form field name falls back to pId when pName is empty. A null pName throws
				// here.
				if (!pName.equals(""))
					temp_StringBuffer_x.append(pName);
				else
					temp_StringBuffer_x.append(pId);
				TagRenderer.writeAttribute(lWriter,"name", temp_StringBuffer_x, encode);	
				// -1 means no visible index, and the value attribute is then left out. Any other
				// number, including 0, is written, e.g. value="3".
				if (pVisibleIndex != -1)
				    {
				    	temp_value=String.valueOf(pVisibleIndex);
						TagRenderer.writeAttribute(lWriter,"value",temp_value,encode);
				    }

				boolean parameterize= true;	 
				// A non-blank override for the input-change handler replaces the default client
				// event. The override is read through the control cast and must not be null, since
				// trim is called on it. A non-IPaginator pControl always takes the default path.
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getPAGINPUTFIELDCHANGE().trim().length() != 0))
				{
					lWriter.write(" onchange=\"" + ((IPaginator)pControl).getPAGINPUTFIELDCHANGE().trim());
					// An override ending in ";" is treated as a complete script. For "doIt();" the
					// output is onchange="doIt();" and the attribute is closed at once, with no
					// parameters. For "doIt" the output is onchange="doIt( and the parameters and
					// the end are added below.
					parameterize= (!((IPaginator)pControl).getPAGINPUTFIELDCHANGE().trim().endsWith(";"));
					if (parameterize)
			 			lWriter.write("(");
					else
			 			lWriter.write("\"");
				}else{
					// The default path begins the attribute from ClientEvent.PAGINPUTFIELDCHANGE.
					// parameterize stays true, so the pId parameter and the end are always
					// appended.
					TagRenderer.writeEventBegin(lWriter,"onchange",ClientEvent.PAGINPUTFIELDCHANGE);
				}
				// Only the paginator id is passed to the change handler; the button handlers also
				// pass the connected control and the event.
				if (parameterize)
				{
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventEnd(lWriter);
				}

				// Reset, because the change handler may have left it false. Without the reset a
				// ";"-terminated change override would suppress the key handler's parameters and
				// end.
				parameterize= true;       
				// Same override-or-default scheme for keys, using the key-down handler string but
				// writing it as an onkeypress attribute.
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getPAGINPUTFIELDKEYDOWN().trim().length() != 0))
				{
					lWriter.write(" onkeypress=\"" + ((IPaginator)pControl).getPAGINPUTFIELDKEYDOWN().trim());
					parameterize= (!((IPaginator)pControl).getPAGINPUTFIELDKEYDOWN().trim().endsWith(";"));
					if (parameterize)
					 lWriter.write("(");
					else
							lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"onkeypress",ClientEvent.PAGINPUTFIELDKEYDOWN);
				}
				if (parameterize)
				{
					TagRenderer.writeEventParameter(lWriter,pId,"", true); 
					TagRenderer.writeEventEnd(lWriter); 
				}//if-parameterize		         

				// Only a width can have been added to this buffer, so the style attribute appears
				// only when a width was given.
				if (style.length() != 0)
					TagRenderer.writeAttribute(lWriter,"style",style.toString(),encode);									
				// Closes the input's start tag after all attributes and handlers, then writes its
				// end tag.
				TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeEndTag(lWriter,"input");
			TagRenderer.writeEndTag(lWriter,"span");
			// index text and maximum index
			TagRenderer.writeBeginTag(lWriter,"span");
			TagRenderer.writeAttribute(lWriter,"class","urPagerItmTxt",encode);
			TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeBeginTag(lWriter,"span");
				TagRenderer.writeAttribute(lWriter,"class","urPagerTxt",encode);
				TagRenderer.writeTagRightChar(lWriter);
				// translated index text
				List textparams= new ArrayList();
				// The translated text goes directly to the writer; the key is resolved for the
				// locale from the render context.
				TagRenderer.translate(lWriter,"#SAPUR_PAG_INDEX",textparams, rManager.getRenderContext().getLocale());
				TagRenderer.writeSpace(lWriter);
				TagRenderer.writeEndTag(lWriter,"span");
				TagRenderer.writeBeginTag(lWriter,"span");
				TagRenderer.writeAttribute(lWriter,"class","urPagerTxt",encode);
				TagRenderer.writeTagRightChar(lWriter);
				// The maximum index is written as plain decimal text after the translated text,
				// e.g. 12 gives "12" followed by a space.
				lWriter.write(String.valueOf(pMaximumIndex));
				TagRenderer.writeSpace(lWriter);
				TagRenderer.writeEndTag(lWriter,"span");
				TagRenderer.writeEndTag(lWriter,"span");
		}
	
		// Forward buttons mirror the backward ones after the indicator: NxtItem (3), NxtPage (4),
		// End (5). The names must match exactly the strings checked in
		// renderPaginatorButtonFragment, or the button gets neither handler nor icon.
		if (pHasNextItemButton)
				renderPaginatorButtonFragment(rManager, pControl, pId,pNavigationMode, pNavigationType, pConnectedControlId, pNextItemButtonEnabled, pReadOnly, "NxtItem", 3);			
		
		if (pHasNextPageButton)
				renderPaginatorButtonFragment(rManager, pControl, pId,pNavigationMode, pNavigationType, pConnectedControlId, pNextPageButtonEnabled, pReadOnly, "NxtPage", 4);
		
		// After the last button the inner span is closed before the outer span, the reverse of the
		// order in which they were opened.
		if (pHasEndButton)
				renderPaginatorButtonFragment(rManager, pControl, pId,pNavigationMode, pNavigationType, pConnectedControlId, pEndButtonEnabled, pReadOnly, "End", 5);
		// inner span
		TagRenderer.writeEndTag(lWriter,"span");
		// main span
		TagRenderer.writeEndTag(lWriter,"span");
	}

		/**
		 * Writes one button as an anchor with an icon. pButtonId picks the handler string, the
		 * client event and the icon base name; pButtonIndex only becomes part of the id. A
		 * pButtonId that matches none of the six names produces an anchor with class, id and dsbl
		 * attributes but no click handler and no image.
		 */
		public void renderPaginatorButtonFragment(IRenderManager rManager, IControl pControl,
		String pId,
        PaginatorNavigationMode pNavigationMode,
        PaginatorNavigationType pNavigationType,
        String pConnectedControlId,
        boolean pEnabled,
        boolean pReadOnly,
        String pButtonId,
        int pButtonIndex	)
	{
		// Supplies the style path that begins every icon src below.
		ISystem this_system=rManager.getSystemObject();
        PrintWriter lWriter = rManager.getWriter();
		StringBuffer style = new StringBuffer();
		boolean encode= false;
		
        // <a>  
		TagRenderer.writeBeginTag(lWriter,"a");      
		// The href does nothing when followed; the button's action comes only from the handler
		// attribute written further down.
		TagRenderer.writeAttribute(lWriter,"href", "javascript:void(0);", encode);
		StringBuffer temp_StringBuffer= new StringBuffer();
		// The class is built from four parts: base, orientation, button name, and a disabled
		// suffix. An enabled horizontal PrevPage gives "urBtnIco urPagHBtnPrevPage"; a disabled
		// vertical End gives "urBtnIcoDsbl urPagVBtnEndDsbl".
		temp_StringBuffer.append(pEnabled ? "urBtnIco urPag" : "urBtnIcoDsbl urPag");
		if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
			temp_StringBuffer.append("HBtn");
		else
			temp_StringBuffer.append("VBtn");
		temp_StringBuffer.append(pButtonId);
		if (!pEnabled)
				temp_StringBuffer.append("Dsbl");

		TagRenderer.writeAttribute(lWriter,"class",temp_StringBuffer,encode);					
		
		// dsbl="false" is written only on enabled buttons. Disabled buttons get no dsbl attribute
		// at all.
		if (pEnabled)
		{		 
		String temp_value=String.valueOf(false); 
		TagRenderer.writeAttribute(lWriter,"dsbl",temp_value,encode);  
		}
        
		String seperator_between_name_and_index= "-btn-";
		// The suffix is "-btn-" plus the index, e.g. "-btn-4". The full id equals the bare suffix
		// only when pId is empty, so no id is written then. Otherwise the id is, for example,
		// "pg1-btn-4".
		String suffix= new StringBuffer().append(seperator_between_name_and_index).append(pButtonIndex).toString();
		String temp_value;

		if (! suffix.equals(temp_value=pId+seperator_between_name_and_index+pButtonIndex))
			TagRenderer.writeAttribute(lWriter,"id",temp_value,encode);
        
        // click handlers
        if (pButtonId.equals("Top"))
        {	      
			// Each button block has the same shape. Enabled buttons put the handler in onclick,
			// disabled ones in an "oc" attribute, and the handler string and parameters are the
			// same in both.
			boolean parameterize= true;    
			if (pEnabled)
			{		          
				// A non-blank override for the Top handler replaces ClientEvent.NAVIGATEPAGETOP;
				// the override must not be null, since trim is called on it.
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGETOP().trim().length() != 0))
				{
					lWriter.write(" onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGETOP().trim());
					// As for the input field, an override ending in ";" closes the attribute at
					// once with no parameters, while any other override gets "(" and the
					// parameters below.
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGETOP().trim().endsWith(";"));
					if (parameterize)
			 			lWriter.write("(");
					else
			 			lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.NAVIGATEPAGETOP);     
				}
				if (parameterize)
				{ 
					// Button handlers receive three arguments: the paginator id, the connected
					// control id, and the literal event reference written through the two-argument
					// overload. writeEventEnd then finishes the attribute.
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                
				}//if-parameterize		                
			}
			else
			{
            	// The disabled Top button keeps the same handler text, but under the oc attribute,
            	// so the browser does not run it as an onclick.
            	parameterize= true; 
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGETOP().trim().length() != 0))
				{
					lWriter.write(" oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGETOP().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGETOP().trim().endsWith(";"));
					if (parameterize)
			 				lWriter.write("(");
					else
			 				lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"oc",ClientEvent.NAVIGATEPAGETOP);     
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize
			}
        }
        
        // Previous-page button: the same onclick/oc and override scheme, using the
        // NAVIGATEPAGEPREVIOUS handler string and client event.
        if (pButtonId.equals("PrevPage"))
        {       
			boolean parameterize= true;    
			if (pEnabled)
			{          
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim().length() != 0))
				{
					lWriter.write(" onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.NAVIGATEPAGEPREVIOUS);      
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize		                
			}
			else
			{
				parameterize= true;     
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim().length() != 0))
				{
					lWriter.write(" oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGEPREVIOUS().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"oc",ClientEvent.NAVIGATEPAGEPREVIOUS);       
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize
			}
        }
        
        // Previous-item button: the same scheme, using the NAVIGATEITEMPREVIOUS handler string and
        // client event.
        if (pButtonId.equals("PrevItem"))
        {       
			boolean parameterize= true;    
			if (pEnabled)
			{          
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim().length() != 0))
				{
					lWriter.write(" onclick=\"" + ((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.NAVIGATEITEMPREVIOUS);      
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize		                
			}
			else
			{
				parameterize= true;     
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim().length() != 0))
				{
					lWriter.write(" oc=\"" + ((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEITEMPREVIOUS().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"oc",ClientEvent.NAVIGATEITEMPREVIOUS);        
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize
			}
        }
        
        
        // Next-item button: the same scheme, using the NAVIGATEITEMNEXT handler string and client
        // event.
        if (pButtonId.equals("NxtItem"))
        {       
			boolean parameterize= true;    
			if (pEnabled)
			{          
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEITEMNEXT().trim().length() != 0))
				{
					lWriter.write(" onclick=\"" + ((IPaginator)pControl).getNAVIGATEITEMNEXT().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEITEMNEXT().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.NAVIGATEITEMNEXT);       
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize		                
			}
			else
			{
				parameterize= true;   
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEITEMNEXT().trim().length() != 0))
				{
					lWriter.write(" oc=\"" + ((IPaginator)pControl).getNAVIGATEITEMNEXT().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEITEMNEXT().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"oc",ClientEvent.NAVIGATEITEMNEXT);       
				}
	
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize
			}
        }
        
        // Next-page button: the same scheme, using the NAVIGATEPAGENEXT handler string and client
        // event.
        if (pButtonId.equals("NxtPage"))
        {       
			boolean parameterize= true;    
			if (pEnabled)
			{          
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGENEXT().trim().length() != 0))
				{
					lWriter.write(" onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGENEXT().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGENEXT().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.NAVIGATEPAGENEXT);      
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize		                
			}
			else
			{	             
				parameterize= true;   
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGENEXT().trim().length() != 0))
				{
					lWriter.write(" oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGENEXT().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGENEXT().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"oc",ClientEvent.NAVIGATEPAGENEXT);       
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize
			}
		}
        
        // End button: the same scheme, using the NAVIGATEPAGEEND handler string and client event.
        if (pButtonId.equals("End"))
        {       
			boolean parameterize= true;    
			if (pEnabled)
			{          
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGEEND().trim().length() != 0))
				{
					lWriter.write(" onclick=\"" + ((IPaginator)pControl).getNAVIGATEPAGEEND().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGEEND().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"onclick",ClientEvent.NAVIGATEPAGEEND);       
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize		                
			}
			else
			{ 
				parameterize= true;    
				if((pControl instanceof IPaginator) && (((IPaginator)pControl).getNAVIGATEPAGEEND().trim().length() != 0))
				{
					lWriter.write(" oc=\"" + ((IPaginator)pControl).getNAVIGATEPAGEEND().trim());
					parameterize= (!((IPaginator)pControl).getNAVIGATEPAGEEND().trim().endsWith(";"));
					if (parameterize)
 								lWriter.write("(");
					else
		 						lWriter.write("\"");
				}else{
					TagRenderer.writeEventBegin(lWriter,"oc",ClientEvent.NAVIGATEPAGEEND);       
				}
				if (parameterize)
				{ 
					TagRenderer.writeEventParameter(lWriter,pId,"", true);
					TagRenderer.writeEventParameter(lWriter,pConnectedControlId,"", false);
					TagRenderer.writeEventParameter(lWriter,"event", false);
					TagRenderer.writeEventEnd(lWriter);                   
				}//if-parameterize
			}
		}
        
        // Closes the anchor's start tag; every anchor attribute, including the handler, must
        // already be written.
        TagRenderer.writeTagRightChar(lWriter);
      
        // <image>
        if (pButtonId.equals("Top"))
        {
            // Each icon src is the style path plus "/common/paginator/ico12_", then h or v for the
            // orientation, then "_pag_", the icon base name, "_dsbl" when disabled, and ".gif".
            // Top uses first_page, so an enabled horizontal Top gives
            // ".../ico12_h_pag_first_page.gif".
            if (pEnabled)
            {
				TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);
				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL) 
				{ 
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_first_page.gif").toString();
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
				}   
				else
				{
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_first_page.gif").toString();						
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
				}                
                TagRenderer.writeTagRightChar(lWriter);
                TagRenderer.writeEndTag(lWriter,"img");                                
            }
            else
            {
                // Disabled Top uses the _dsbl variant, e.g. ".../ico12_v_pag_first_page_dsbl.gif"
                // in vertical mode.
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);
                if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
                {   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_first_page_dsbl.gif").toString();
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }   
                else
                {
                    temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_first_page_dsbl.gif").toString();
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }
                TagRenderer.writeTagRightChar(lWriter);
                TagRenderer.writeEndTag(lWriter,"img");                						
            }
        }
                
        if (pButtonId.equals("PrevPage"))
        {
            // PrevPage uses the prev_page icon, e.g. ".../ico12_h_pag_prev_page.gif" when enabled
            // and horizontal.
            if (pEnabled)
            {
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
                {   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_prev_page.gif").toString();
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }   
                else
                {
                    temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_prev_page.gif").toString();
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                			
                TagRenderer.writeTagRightChar(lWriter);
                TagRenderer.writeEndTag(lWriter,"img");                
            }
            else
            {
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

                if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
                {   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_prev_page_dsbl.gif").toString();
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }   
                else
                {
                    temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_prev_page_dsbl.gif").toString(); 
                	TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }    
                TagRenderer.writeTagRightChar(lWriter);
                TagRenderer.writeEndTag(lWriter,"img");                				
            }
        }
        
        if (pButtonId.equals("PrevItem"))
        {
            // PrevItem uses the prev_item icon; disabled vertical gives
            // ".../ico12_v_pag_prev_item_dsbl.gif".
            if (pEnabled)
            {
				TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
				{
	                temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_prev_item.gif").toString();
	                TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
				}
                else
                {
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_prev_item.gif").toString();
                	TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                				
				TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeEndTag(lWriter,"img");                
            }
			else
            {
				TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

                if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
				{   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_prev_item_dsbl.gif").toString();
                	TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }  
                else
                {
                  temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_prev_item_dsbl.gif").toString();
                  TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
               }                				
               TagRenderer.writeTagRightChar(lWriter);
               TagRenderer.writeEndTag(lWriter,"img");                				
			}
		}
        
        if (pButtonId.equals("NxtItem"))
        {
            // NxtItem uses the next_item icon, so the icon name differs from the button name.
            if (pEnabled)
            {
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
                {   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_next_item.gif").toString();
                	TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }   
                else
                {
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_next_item.gif").toString();
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                
                TagRenderer.writeTagRightChar(lWriter);                
                TagRenderer.writeEndTag(lWriter,"img");                
            }
            else
            {			  
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
                {   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_next_item_dsbl.gif").toString();
                   
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }   
                else
                {
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_next_item_dsbl.gif").toString();
                   
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                				
                TagRenderer.writeTagRightChar(lWriter);
                TagRenderer.writeEndTag(lWriter,"img");                
			}
        }
        
        if (pButtonId.equals("NxtPage"))
        {
            // NxtPage uses the next_page icon; disabled horizontal gives
            // ".../ico12_h_pag_next_page_dsbl.gif".
            if (pEnabled)
            {
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

                if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
                {   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_next_page.gif").toString();
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }  
                else
                {
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_next_page.gif").toString();
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                				
                TagRenderer.writeTagRightChar(lWriter);
                TagRenderer.writeEndTag(lWriter,"img");                
            }
            else
            {
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
                {   
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_next_page_dsbl.gif").toString();
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }   
                else
                {
                  temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_next_page_dsbl.gif").toString(); 
                  TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                				
                TagRenderer.writeTagRightChar(lWriter);
                TagRenderer.writeEndTag(lWriter,"img");                
            }
        }
        
        if (pButtonId.equals("End"))
        {
            // End uses the last_page icon, e.g. ".../ico12_v_pag_last_page.gif" when enabled and
            // vertical.
            if (pEnabled)
            {
				TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);
				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
				{
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_last_page.gif").toString();
					TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
				}  
                else
                {
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_last_page.gif").toString();
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                				
				TagRenderer.writeTagRightChar(lWriter);
				TagRenderer.writeEndTag(lWriter,"img");                				
            }
            else
            {
                TagRenderer.writeBeginTag(lWriter,"img");
				temp_value="urPagDummy";
				TagRenderer.writeAttribute(lWriter,"class",temp_value,encode);

				if (pNavigationMode == PaginatorNavigationMode.HORIZONTAL)
				{
					temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_h_pag_last_page_dsbl.gif").toString();
                    TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
				}  
                else
                {
                  temp_value=new StringBuffer().append(this_system.getStylePath()).append("/common/paginator/ico12_v_pag_last_page_dsbl.gif").toString();
                  TagRenderer.writeAttribute(lWriter,"src",temp_value,encode);
                }                				
               TagRenderer.writeTagRightChar(lWriter);
               TagRenderer.writeEndTag(lWriter,"img");                				
            }
        }
        
		// Closes the anchor after the image, or right after the start tag when pButtonId matched
		// no known name.
		TagRenderer.writeEndTag(lWriter,"a");
	} 
	
}
