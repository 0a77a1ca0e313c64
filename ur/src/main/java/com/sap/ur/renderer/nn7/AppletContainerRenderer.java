package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IAppletContainer;
import com.sap.ur.controls.IAppletContainerParameter;
import com.sap.ur.controls.IControl;
import com.sap.ur.enumerations.AppletContainerJavaVersion;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * <br>Renderer for Applet-Controls
 */

public class AppletContainerRenderer extends AbstractRenderer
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
		IAppletContainer o = (IAppletContainer)pControl;
		PrintWriter out = pRenderManager.getWriter();
		String controlName = pControl.getClass().getName();
		// Only the simple class name is kept, so "a.b.Foo" becomes "Foo". A name without a dot
		// stays whole.
		controlName = controlName.substring(controlName.lastIndexOf('.')+1);
  		
		//  Render control marker, if appropriate
		boolean isMarking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		// The opening and closing markers test the same flag, so they always come as a pair.
		if(isMarking)
			out.print("<!--URC:"+controlName+"-->");
  		
		//mapping to the fragment-methode
		renderAppletContainerFragment(pRenderManager,o,o.getId(),o.getWidth(),o.getHeight(),o.getJavaClass(),o.getLibrary(),o.getParameters(),
				o.getAppletJavaVersion(),o.getCodeBase(),o.getScriptable(),o.getVisibility(),o.getTooltip());
	
		//  Close marker comment
		if(isMarking)
			out.print("<!--/URC-->");
	}
	
	 /**
	  * Renders the content (=fragment) of the AppletContainer-Control Delegate
	  * 
	  * @param	pRenderManager		the used rendermanager 
	  * @param	pControl			the control itself
	  * @param	pId					the id of the control
	  * @param	pWidth				the width of the control
	  * @param	pHeight				the height of the control
	  * @param	pJavaClass			the java class of the control
	  * @param	pLibrary			the library of the control
	  * @param	pParameters			the parameters
	  * @param	pAppletJavaVersion	the java version of the applet
	  * @param	pCodeBase			the codebase of the control
	  * @param	pScriptable			whether the applet is scriptable
	  * @param	pVisibility			the visibility		
	  * @param	pTooltip			the tooltip 
	  *
	  */	
	
		public void renderAppletContainerFragment(IRenderManager pRenderManager,IControl pControl,String pId,String pWidth,String pHeight,String pJavaClass,
				String pLibrary,ICollection pParameters, AppletContainerJavaVersion pAppletJavaVersion,String pCodeBase,boolean pScriptable,Visibility pVisibility,String pTooltip)
		{
			// The result is not used.
			pRenderManager.getSystemObject();
			PrintWriter out = pRenderManager.getWriter();
			StringBuffer sb = new StringBuffer();
			boolean encode = true;
			// Unlike the ActiveX renderer, the wrapping span is always written, whether or not 508
			// mode is on.
			TagRenderer.writeBeginTag(out,"span");
			sb = new StringBuffer();	
			//	render the id
				String r = "-r";
				// The span id is pId plus "-r", so "ap1" gives "ap1-r". Only an empty pId leaves
				// the span without an id.
				String id = pId+r;
				if(!r.equals(id))
					TagRenderer.writeAttribute(out,"id",id,encode);
				//	render the style-attribute with visibility (for invisible applets)
				if(pVisibility == Visibility.BLANK)
				{
					String visibility = "hidden";
					sb.append("visibility:").append(visibility).append(";");
				}
				// The style is non-empty only for BLANK, so visible applets get no style
				// attribute.
				if(sb.length()!=0)
				{
					TagRenderer.writeAttribute(out,"style",sb.toString(),encode);
				}
				TagRenderer.writeTagRightChar(out);
				// The applet is rendered inside the span, so the span must be closed after it.
				renderAppletFragment(pRenderManager,pControl,pId,pWidth,pHeight,pJavaClass,pLibrary,pParameters,pAppletJavaVersion,pCodeBase,pScriptable,pVisibility,pTooltip);
			//end the delegate span
				TagRenderer.writeEndTag(out,"span");
		}
		/**
		 * Renders the applet tag of the AppletContainer-Control
		 * 
		 * @param	pRenderManager		the used rendermanager 
		 * @param	pControl			the control itself
		 * @param	pId					the id of the control
		 * @param	pWidth				the width of the control
		 * @param	pHeight				the height of the control
		 * @param	pJavaClass			the java class of the control
		 * @param	pLibrary			the library of the control
		 * @param	pParameters			the parameters
		 * @param	pAppletJavaVersion	the java version of the applet
		 * @param	pCodeBase			the codebase of the control
		 * @param	pScriptable			whether the applet is scriptable
		 * @param	pVisibility			the visibility
		 * @param	pTooltip			the tooltip 
		 *
		 */	
		
		public void renderAppletFragment(IRenderManager pRenderManager,IControl pControl,String pId,String pWidth,String pHeight,String pJavaClass,
					String pLibrary,ICollection pParameters, AppletContainerJavaVersion pAppletJavaVersion,String pCodeBase,boolean pScriptable,Visibility pVisibility,String pTooltip)
			{
				pRenderManager.getSystemObject();
				PrintWriter out = pRenderManager.getWriter();
				StringBuffer sb = new StringBuffer();
				boolean encode = true;
				// BROWSER writes the settings as plain applet attributes. Every other version
				// value uses the classid form and passes the settings as param children.
				if(pAppletJavaVersion == AppletContainerJavaVersion.BROWSER)
				{
					TagRenderer.writeBeginTag(out,"applet");
					sb = new StringBuffer();
					// For BLANK, the hidden style is set on the applet as well as on the outer
					// span.
					if(pVisibility == Visibility.BLANK)
					{
						String visibility = "hidden";
						sb.append("visibility:").append(visibility).append(";");
					}
					String ct = "AppletContainer";
					TagRenderer.writeAttribute(out,"ct",ct,encode);
					String id = pId;
					if (!"".equals(id)) 
						TagRenderer.writeAttribute(out,"id",id,encode);
					String name = pId;
					TagRenderer.writeAttribute(out,"name",name,encode);
					String title = pTooltip;
					// The title is written only in this branch. The plug-in branch renders no
					// title.
					TagRenderer.writeAttribute(out,"title",title,encode);
					String width = pWidth;
					if (!"".equals(width)) 
						TagRenderer.writeAttribute(out,"width",width,encode);
					String height = pHeight;
					if (!"".equals(height)) 
						TagRenderer.writeAttribute(out,"height",height,encode);
					String code = pJavaClass;
					TagRenderer.writeAttribute(out,"code",code,encode);
					String archive = pLibrary;
					TagRenderer.writeAttribute(out,"archive",archive,encode);
					String codebase = pCodeBase;
					// The codebase attribute is dropped when empty.
					if (!"".equals(codebase))
						TagRenderer.writeAttribute(out,"codebase",codebase,encode);
					if(sb.length()!=0)
					{
						TagRenderer.writeAttribute(out,"style",sb.toString(),encode);
					}
					// The style is added before '>' closes the tag, and the parameters follow as
					// children.
					TagRenderer.writeTagRightChar(out);
					//parameter
					    ListIterator iterator = pParameters.getListIterator();
					    // Name and value are written even when empty, unlike in the plug-in branch
					    // below.
					    while (iterator.hasNext()) 
					    {
					    	IAppletContainerParameter iParam = (IAppletContainerParameter)iterator.next();
							TagRenderer.writeBeginTag(out,"param");
							String parmname = iParam.getName();
							TagRenderer.writeAttribute(out,"name",parmname,encode);
							String value = iParam.getValue();
							TagRenderer.writeAttribute(out,"value",value,encode);
							TagRenderer.writeTagRightChar(out);
							TagRenderer.writeEndTag(out,"param");
						} 
					TagRenderer.writeEndTag(out,"applet");
				} //java version of the browser
				else //java plug-in with explicit version
				{
					// This branch writes no style, so hiding a BLANK applet depends only on the
					// outer span.
					TagRenderer.writeBeginTag(out,"applet");
					String id = pId;
					if (!"".equals(id)) 
						TagRenderer.writeAttribute(out,"id",id,encode);
					String ct = "AppletContainer";
					TagRenderer.writeAttribute(out,"ct",ct,encode);
					String name = pId;
					TagRenderer.writeAttribute(out,"name",name,encode);
					String width = pWidth;
					if (!"".equals(width)) 
						TagRenderer.writeAttribute(out,"width",width,encode);
					String height = pHeight;
					if (!"".equals(height)) 
						TagRenderer.writeAttribute(out,"height",height,encode);
					String codebase = pCodeBase;
					if (!"".equals(codebase))
						TagRenderer.writeAttribute(out,"codebase",codebase,encode);
					// This class id is fixed and does not depend on the requested version.
					String classid = "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93"; 
					TagRenderer.writeAttribute(out,"classid",classid,encode);
					TagRenderer.writeTagRightChar(out);
					// V13 requests version 1.3. Any other value that is not BROWSER falls through
					// to jpi-version 1.4.1.
					if(pAppletJavaVersion == AppletContainerJavaVersion.V13)
					{
					TagRenderer.writeBeginTag(out,"param");
					String nameJava = "type";
					TagRenderer.writeAttribute(out,"name",nameJava,encode);
					String value = "application/x-java-applet;version=1.3";
					TagRenderer.writeAttribute(out,"value",value,encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out,"param");
					}
					else
					{
						TagRenderer.writeBeginTag(out,"param");
						String nameJava = "type";
						TagRenderer.writeAttribute(out,"name",nameJava,encode);
						String value = "application/x-java-applet;jpi-version=1.4.1";
						TagRenderer.writeAttribute(out,"value",value,encode);
						TagRenderer.writeTagRightChar(out);
						TagRenderer.writeEndTag(out,"param");
					}
						// The codebase param is always written, with an empty value when pCodeBase
						// is empty, unlike the attribute form.
						TagRenderer.writeBeginTag(out,"param");
						String nameCodebase = "codebase";
						TagRenderer.writeAttribute(out,"name",nameCodebase,encode);
						StringBuffer value = new StringBuffer();
						value.append(pCodeBase);
						TagRenderer.writeAttribute(out,"value",value,encode);
						TagRenderer.writeTagRightChar(out);
						TagRenderer.writeEndTag(out,"param");
					TagRenderer.writeBeginTag(out,"param");
					String nameJavaClass = "code";
					TagRenderer.writeAttribute(out,"name", nameJavaClass,encode);
					String javaclass = pJavaClass;
					TagRenderer.writeAttribute(out,"value",javaclass,encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out,"param");	
					TagRenderer.writeBeginTag(out,"param");
					String nameArchive = "archive";
					TagRenderer.writeAttribute(out,"name",nameArchive,encode);
					String archive = pLibrary;
					TagRenderer.writeAttribute(out,"value",archive,encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out,"param");	
					TagRenderer.writeBeginTag(out,"param");
					String nameScriptable = "scriptable";
					TagRenderer.writeAttribute(out,"name",nameScriptable,encode);
					// String.valueOf turns the flag into "true" or "false".
					String scriptable = String.valueOf(pScriptable);
					TagRenderer.writeAttribute(out,"value",scriptable,encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out,"param");
					// User parameters come after the fixed ones, in collection order. An empty
					// name or value leaves that attribute out, and each element must be an
					// IAppletContainerParameter.
					ListIterator iterator = pParameters.getListIterator();
					while (iterator.hasNext()) 
					{
						IAppletContainerParameter iParam = (IAppletContainerParameter)iterator.next();
						TagRenderer.writeBeginTag(out,"param");
						String parmname = iParam.getName();
						if (!"".equals(parmname)) 
							TagRenderer.writeAttribute(out,"name",parmname,encode);
						String parmvalue = iParam.getValue();
						if (!"".equals(parmvalue)) 
							TagRenderer.writeAttribute(out,"value",parmvalue,encode);
						TagRenderer.writeTagRightChar(out);
						TagRenderer.writeEndTag(out,"param");
					}
						TagRenderer.writeEndTag(out,"applet");
				}
			}
	}
