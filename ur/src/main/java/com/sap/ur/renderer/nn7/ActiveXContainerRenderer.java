package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IActiveXContainer;
import com.sap.ur.controls.IActiveXContainerParameter;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * <br>Renderer for ActiveX-Controls
 */
public class ActiveXContainerRenderer extends AbstractRenderer
{

	/**
	 * Renders the tag representing the control
	 * 
	 * @param	pControl	the control to be rendered
	 * @param	pRenderManager	the used rendermanager
	 *
	 */
	public void render(IControl pControl, IRenderManager pRenderManager)
	{
		//Renders the URC comment
		IActiveXContainer o = (IActiveXContainer)pControl;
		PrintWriter out = pRenderManager.getWriter();
		String controlName = pControl.getClass().getName();
		// Only the simple class name is kept for the marker, so "a.b.Foo" becomes "Foo". A name
		// without a dot is kept whole, because lastIndexOf returns -1.
		controlName = controlName.substring(controlName.lastIndexOf('.')+1);
  		
		//  Render control marker, if appropriate
		boolean isMarking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		// The opening and closing markers test the same flag, so they are always written as a pair
		// around the fragment.
		if(isMarking)
			out.print("<!--URC:"+controlName+"-->");
		
		//mapping to the fragment-methode
		renderActiveXContainerFragment(pRenderManager,o,o.getId(),o.getWidth(),o.getHeight(),o.getClassId(),o.getCodeBase(),o.getCodeType(),o.getParameters(),o.getVisibility(),o.getTooltip());
	
		//  Close marker comment
		if(isMarking)
			out.print("<!--/URC-->");

	}

	
	  /**
		 * Renders the content (=fragment) of the ActiveXContainer-Control Delegate
		 * 
		 * @param	pRenderManager		the used rendermanager 
		 * @param	pControl			the control to be rendered
		 * @param	pId					the id of the control
		 * @param	pWidth				the width of the control
		 * @param	pHeight				the height of the control
		 * @param	pClassId			the classID of the control
		 * @param	pCodeBase			the codebase of the control
		 * @param	pCodeType			the codetype of the control
		 * @param	pParameters			the parameters
		 * @param	pVisibility			the visiblity
		 * @param	pTooltip			the tooltip
		 *
		 */	
		public void renderActiveXContainerFragment(IRenderManager pRenderManager,IControl pControl,String pId,String pWidth,String pHeight,String pClassId,String pCodeBase,String pCodeType,ICollection pParameters,Visibility pVisibility,String pTooltip)
		{
			ISystem pSystem = pRenderManager.getSystemObject();
			PrintWriter out = pRenderManager.getWriter();
			StringBuffer sb = new StringBuffer();
			boolean encode = true;
			// Only in 508 mode is the object wrapped in a span that carries the keyboard handler,
			// tabindex and title. Otherwise the object is rendered directly.
			if(pSystem.getIs508())
			{
				//render the span
				TagRenderer.writeBeginTag(out,"span");
				sb = new StringBuffer();	
				//	render the id
					String r = "-r";
					// The span id is the control id plus "-r", so "ax1" becomes "ax1-r". The
					// comparison below leaves the id out only when pId is empty.
					String id = pId+r;
					if(!r.equals(id))
						TagRenderer.writeAttribute(out,"id",id,encode);
					//	render the style-attribute with visibility (for invisible ActiveXContainers)
					if(pVisibility == Visibility.BLANK)
					{
						String visibility = "hidden";
						sb.append("visibility:").append(visibility).append(";");
					}
					// Both tabindex and ti are written as "0", so the span can take keyboard
					// focus.
					String tabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);
					String ti = String.valueOf(0);
					TagRenderer.writeAttribute(out,"ti",ti,encode);
					// Title for the ActiveXContainer-Control Delegate
					StringBuffer title = new StringBuffer();
					// pTooltip must not be null. With no tooltip, the two text keys go to
					// #SAPUR_WHL2. With a tooltip, it goes first and #SAPUR_WHL3 takes three
					// arguments.
					if (pTooltip.equals("")) 
					{
						List pl = new ArrayList();
						pl.add("#SAPUR_ACTIVEX");
						pl.add("#SAPUR_ACTIVEX_TUTOR");
						title.append(TagRenderer.translate("#SAPUR_WHL2", pl,pRenderManager.getRenderContext().getLocale()));
					} 
					else 
					{
						List pl = new ArrayList();
						pl.add(pTooltip);
						pl.add("#SAPUR_ACTIVEX");
						pl.add("#SAPUR_ACTIVEX_TUTOR");
						title.append(TagRenderer.translate("#SAPUR_WHL3", pl,pRenderManager.getRenderContext().getLocale()));
					}
						TagRenderer.writeAttribute(out,"title",title,encode);
					boolean firstParameter = true;
					if(pControl instanceof IActiveXContainer)
					{
						// A non-blank SKIPCONTAINER replaces the default keyboard handler and is
						// written as it stands. If it ends with ";" it is taken as a complete
						// statement and the attribute is closed at once. Otherwise "(" is opened,
						// and the id and event arguments below finish the call.
						if(((IActiveXContainer)pControl).getSKIPCONTAINER().trim().length() !=0)
						{
							out.write(" onkeydown=\""+((IActiveXContainer)pControl).getSKIPCONTAINER().trim());
							firstParameter = (!((IActiveXContainer)pControl).getSKIPCONTAINER().trim().endsWith(";"));
							if(firstParameter)
								out.write("(");
							else
								out.write("\"");
						}
						else
						{
							TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.SKIPCONTAINER);
						}
					}
					else
					{
						TagRenderer.writeEventBegin(out,"onkeydown",ClientEvent.SKIPCONTAINER);
					}
					// This is true for the default handler and for a custom handler without a
					// trailing ";". writeEventEnd closes whatever writeEventBegin or the "("
					// opened, so the two must stay paired.
					if(firstParameter)
					{
						TagRenderer.writeEventParameter(out,pId,"",true);
						TagRenderer.writeEventParameter(out,"event",false);
						TagRenderer.writeEventEnd(out);
					}
					// The style is non-empty only for BLANK visibility.
					if(sb.length()!=0)
					{
						TagRenderer.writeAttribute(out,"style",sb.toString(),encode);
					}
					// The style attribute has to be written before the tag is closed with '>'.
					TagRenderer.writeTagRightChar(out);
					// The object is rendered inside the span. renderActiveXFragment checks
					// visibility again, so a BLANK control also gets a hidden inner span.
					renderActiveXFragment(pRenderManager,pControl,pId,pWidth,pHeight,pClassId,pCodeBase,pCodeType,pParameters,pVisibility,pTooltip);  
					//end the delegate span and render the ti-span
					UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
					// Its output lands inside the outer span, after the object and before the span
					// is closed.
					pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager,pControl,pId,"ActiveX",pTooltip);
					TagRenderer.writeEndTag(out,"span");
			}
			else
			{
				renderActiveXFragment(pRenderManager,pControl,pId,pWidth,pHeight,pClassId,pCodeBase,pCodeType,pParameters,pVisibility,pTooltip);
			}
		}//renderActiveXContainerFragment
		/**
		 * Renders the content (=fragment) of the ActiveX-Control
		 * 
		 * @param	pRenderManager		the used rendermanager 
		 * @param	pControl			the control to be rendered
		 * @param	pId					the id of the control
		 * @param	pWidth				the width of the control
		 * @param	pHeight				the height of the control
		 * @param	pClassId			the classID of the control
		 * @param	pCodeBase			the codebase of the control
		 * @param	pCodeType			the codetype of the control
		 * @param	pParameters			the parameters
		 * @param	pVisibility			the visiblity
		 * @param	pTooltip			the tooltip 
		 *
		 */		
		public void renderActiveXFragment(IRenderManager pRenderManager,IControl pControl,String pId,String pWidth,String pHeight,String pClassId,String pCodeBase,String pCodeType,ICollection pParameters,Visibility pVisibility,String pTooltip)
		{
			    // The result is not used.
			    pRenderManager.getSystemObject();
				PrintWriter out = pRenderManager.getWriter();
				StringBuffer sb = new StringBuffer();
				boolean encode = true;
				// Only VISIBLE renders the object on its own. Every other visibility value wraps
				// it in a span styled visibility:hidden.
				if(pVisibility == Visibility.VISIBLE)
				{
					TagRenderer.writeBeginTag(out,"object");
					String ct = "ActiveXContainer";
					TagRenderer.writeAttribute(out,"ct",ct,encode);
					String id = pId;
					// The id is left out when empty, but name is always written, even as an empty
					// string.
					if (!"".equals(id)) 
						TagRenderer.writeAttribute(out,"id",id,encode);
					String name = pId;
					TagRenderer.writeAttribute(out,"name",name,encode);
					String title = pTooltip;
					// The title is written only in the visible branch. The hidden branch leaves it
					// out.
					TagRenderer.writeAttribute(out,"title",title,encode);
					String width = pWidth;
					if (!"".equals(width)) 
						TagRenderer.writeAttribute(out,"width",width,encode);
					String height = pHeight;
					if (!"".equals(height)) 
						TagRenderer.writeAttribute(out,"height",height,encode);
					// The class id gets the prefix "clsid:", so "X" becomes "clsid:X". An empty
					// class id still gives "clsid:".
					String classid = "clsid:" + pClassId; 
					TagRenderer.writeAttribute(out,"classid",classid,encode);
					String codebase = pCodeBase;
					TagRenderer.writeAttribute(out,"codebase",codebase,encode);
					String codetype = pCodeType;
					TagRenderer.writeAttribute(out,"codetype",codetype,encode);
					TagRenderer.writeTagRightChar(out);
					//parameter
						ListIterator iter = pParameters.getListIterator();
						while (iter.hasNext()) 
						{
							IActiveXContainerParameter p = (IActiveXContainerParameter)iter.next();
							TagRenderer.writeBeginTag(out,"param");
							String parmname = p.getName();
							TagRenderer.writeAttribute(out,"name",parmname,encode);
							String value = p.getValue();
							TagRenderer.writeAttribute(out,"value",value,encode);
							TagRenderer.writeTagRightChar(out);
							TagRenderer.writeEndTag(out,"param");
						}
					TagRenderer.writeEndTag(out,"object");	
				}//visible ActiveXContainer
				else
				{
					TagRenderer.writeBeginTag(out,"span");
					sb = new StringBuffer();
					String visibility = "hidden";
					sb.append("visibility:").append(visibility).append(";");
					String r = "-r";
					String id = pId+r;
					// This follows the same rule as the 508 span: pId "ax1" gives "ax1-r", and an
					// empty pId gives no id.
					if(!r.equals(id))
						TagRenderer.writeAttribute(out,"id",id,encode);
					// This is always true here, because the hidden style was just appended.
					if(sb.length()!=0)
					{
						TagRenderer.writeAttribute(out,"style",sb.toString(),encode);
					}
					TagRenderer.writeTagRightChar(out);	
					TagRenderer.writeBeginTag(out,"object");
					String ct = "ActiveXContainer";
					TagRenderer.writeAttribute(out,"ct",ct,encode);
					String id1 = pId;
					if (!"".equals(id1)) 
						TagRenderer.writeAttribute(out,"id",id1,encode);
					String name = pId;
					TagRenderer.writeAttribute(out,"name",name,encode);
					String width = pWidth;
					if (!"".equals(width)) 
						TagRenderer.writeAttribute(out,"width",width,encode);
					String height = pHeight;
					if (!"".equals(height)) 
						TagRenderer.writeAttribute(out,"height",height,encode);
					String classid = "clsid:" + pClassId; 
					TagRenderer.writeAttribute(out,"classid",classid,encode);
					String codebase = pCodeBase;
					TagRenderer.writeAttribute(out,"codebase",codebase,encode);
					String codetype = pCodeType;
					TagRenderer.writeAttribute(out,"codetype",codetype,encode);
					TagRenderer.writeTagRightChar(out);
					//parameter
						ListIterator iter = pParameters.getListIterator();
						while (iter.hasNext()) 
						{
							IActiveXContainerParameter p = (IActiveXContainerParameter)iter.next();
							TagRenderer.writeBeginTag(out,"param");
							String parmname = p.getName();
							TagRenderer.writeAttribute(out,"name",parmname,encode);
							String value = p.getValue();
							TagRenderer.writeAttribute(out,"value",value,encode);
							TagRenderer.writeTagRightChar(out);
							TagRenderer.writeEndTag(out,"param");
						}
					TagRenderer.writeEndTag(out,"object");
					TagRenderer.writeEndTag(out,"span");
				}//invisible ActiveXContainer
			
		}
}
