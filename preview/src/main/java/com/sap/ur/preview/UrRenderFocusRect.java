/*
 * JSP tag that, when the request parameter focusrect is "true", renders one FocusRect control per
 * island known to the request's shared ControlsPropertyManager, each aimed at the element id made
 * of "ur.preview.id." and that island's root control id. Checked exceptions from context lookup or
 * control creation are printed, and the body is buffered on every path.
 */
package com.sap.ur.preview;

import com.sap.ur.controls.IFocusRect;
import com.sap.ur.manager.IRenderManager;

import java.io.PrintWriter;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public class UrRenderFocusRect extends UrBodyTag
{
	private static final String UR_PREVIEW_ID = "ur.preview.id.";
	private static final String FOCUSRECT = "focusrect";
	private static final String CONTROLS_PROPERTY_MANAGER_LABEL = "CONTROLS_PROPERTY_MANAGER_LABEL";
	
	public int doStartTag() throws JspException
	{
		String focusrectParameter = pageContext.getRequest().getParameter(FOCUSRECT);
		// The match is exact and case-sensitive.
		if (focusrectParameter != null && "true".equals(focusrectParameter))
		{
			try 
			{
				IRenderManager manager = UrRenderer.createRenderManager(new PrintWriter(pageContext.getOut()),
						getRenderContext());
				
				ControlsPropertyManager cpm = getControlsPropertyManager();
				String[] islandIds = cpm.getUrIlandIds();
				
				for(int i = 0; i < islandIds.length; i++)
				{
					IFocusRect focusRect = (IFocusRect)ControlFactory.createControl("FocusRect");
					// getRootControlId returns an empty string for an unknown island.
					focusRect.setFocusElementId(UR_PREVIEW_ID + cpm.getRootControlId(islandIds[i]));
					
					manager.render(focusRect);
				}
				
				return EVAL_BODY_BUFFERED;
			} 
			catch (NoRenderContextAvailableException e) 
			{
				e.printStackTrace();
			}
			catch (NoSuchControlException e) 
			{
				e.printStackTrace();
			} 
			catch (ControlInstantiationException e) 
			{
				e.printStackTrace();
			}
		}
		return EVAL_BODY_BUFFERED;
	}
	
	/**
	 * One manager is shared per request through a request-scope attribute; without a page context
	 * a fresh, unshared manager is returned. On first access the new manager is stored and the
	 * method recurses once to read it back.
	 */
	private ControlsPropertyManager getControlsPropertyManager()
	{
		if(pageContext == null)
			return new ControlsPropertyManager();
		
		ControlsPropertyManager cpm = (ControlsPropertyManager)pageContext.getAttribute(CONTROLS_PROPERTY_MANAGER_LABEL, PageContext.REQUEST_SCOPE);
		if(cpm == null)
		{
			pageContext.setAttribute(CONTROLS_PROPERTY_MANAGER_LABEL, new ControlsPropertyManager(), PageContext.REQUEST_SCOPE);
			cpm = getControlsPropertyManager();
		}
		return cpm;
	}

}
