/*
 * JSP tag that, when the request asks for display parameters, writes the opening markup of a
 * bordered, scrollable preview area with the ids preview.content and preview.controlstart. The
 * layout depends on the browser type of the render context, and page evaluation continues in every
 * case.
 */
package com.sap.ur.preview;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class UrRenderAfterBodySectionTag extends UrBodyTag
{
    public int doStartTag() throws JspException 
	{  
		final HttpServletRequest sRequest = (HttpServletRequest)pageContext.getRequest();
		final String requestedItem = sRequest.getParameter(Configuration.getValue(Configuration.ConfigEntry.REQUEST_PARAMETER_DISPLAY_PARAMS));
		
		// A missing or empty parameter writes nothing; Boolean.valueOf treats anything other than
		// "true", in any letter case, as false.
		if(	requestedItem == null ||
			requestedItem.length() == 0)
			return EVAL_PAGE;
		
		final boolean displayParams = Boolean.valueOf(requestedItem).booleanValue();
		
		if(!displayParams)
			return EVAL_PAGE;
			 
	    PrintWriter out = new PrintWriter(pageContext.getOut());
	    boolean isNetscape = false;
	    try 
	    {
			// Browser types whose name does not start with "ie" get fixed pixel heights below; if
			// no render context is available, handleException runs and the flag stays false, so
			// the percentage-height markup is written.
			isNetscape = !this.getRenderContext().getBrowserType().toString().startsWith("ie");
		} 
	    catch (NoRenderContextAvailableException e) 
	    {
			handleException(e);
		}
	    
	    if (isNetscape)
        {
	    	out.println(
				"<table height=\"350\" width=\"100%\"><tr><td height=\"50%\">" +
		        " <div style=\"padding:5px;border:#d0d0d0 solid 1px;height:250px;overflow:auto\" id=\"preview.content\" >" +
		        " <span id=\"preview.controlstart\" style=\"border:solid black 1px;border-width:0px;\">");
		}
        else 
        {
        	out.println(
    			"<table height=\"100%\" width=\"100%\"><tr><td height=\"50%\">" +
    	        " <div style=\"padding:5px;border:#d0d0d0 solid 1px;height:100%;overflow:auto\" id=\"preview.content\" >" +
    	        " <span id=\"preview.controlstart\" style=\"border:solid black 1px;border-width:0px;\">");
		}
	    
	    
		return EVAL_PAGE;
    }
}
