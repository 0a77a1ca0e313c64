package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IAppletContainer;
import com.sap.ur.controls.IAppletContainerParameter;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.AppletContainerJavaVersion;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renderer for control AppletContainer on rendering device Ie5.
 */
public class AppletContainerRenderer extends AbstractRenderer {
	/**
	 * Constructor
	 */
	public AppletContainerRenderer() 
	{
		super();
	}
	
	/**
	 * Casts the element to IAppletContainer, so any other control type fails here. All values are
	 * then passed on from the control's getters.
	 */
	public void render(IControl element, IRenderManager manager) 
	{
		IAppletContainer pControl = (IAppletContainer)element;
		PrintWriter out = manager.getWriter();

	  	// get the class name and remove the package path from it 
	  	String name = element.getClass().getName();
	  	// This keeps only the simple class name. For example "a.b.AppletContainer" gives
	  	// "AppletContainer". With no dot, lastIndexOf is -1 and the full name is kept.
	  	name = name.substring(name.lastIndexOf('.') + 1);
	  	
	  	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled(); 

	  	// The marker comments bracket all output of this control and must stay paired with the
	  	// closing marker below.
	  	if (markControls) out.print("<!--URC:" + name + "-->");	  	
		this.renderAppletContainerFragment(
			manager, 
			pControl,
			pControl.getId(),
			pControl.getWidth(),
			pControl.getHeight(),
			pControl.getJavaClass(),
			pControl.getLibrary(),
			pControl.getParameters(), 
			pControl.getAppletJavaVersion(),
			pControl.getCodeBase(),
			pControl.getScriptable(),
			pControl.getVisibility(),			
			pControl.getTooltip());
		if (markControls) out.print("<!--/URC-->");
	}
	
	/** 
	 * Render AppletContainer main fragment.
	 * @param manager The server RenderManager.
	 * @param pControl The control.
	 * @param pId The generated page scoped ID of the control instance.
	 * @param pWidth Width of the control.
	 * @param pHeight Height of the control.
	 * @param pJavaClass The class to run.
	 * @param pLibrary The library lib/jar file.
	 * @param pParameters List of IAppletContainerParameter
	 * @param pAppletJavaVersion Defines which java plugin should be run:  [AppletContainerJavaVersion]
	 * @param pCodeBase Codebase lib.
	 * @param pScriptable Make script available.
	 * @param pVisibility Control visibility.	
	 * @param pTooltip The tooltip when in accessibility mode.
	 */  
	public void renderAppletContainerFragment(
			IRenderManager manager, 
			IControl pControl,
			String pId,
			String pWidth,
			String pHeight,
			String pJavaClass,
			String pLibrary,
			ICollection pParameters,
			AppletContainerJavaVersion pAppletJavaVersion,
			String pCodeBase,
			boolean pScriptable,
			Visibility pVisibility,
			String pTooltip)
	{
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "span");
		// render control-id attribute
		_style_collector = new StringBuffer();
		{
			String attr = pId + "-r";
			// The suffixed id equals "-r" only when pId is empty, so an empty id produces no id
			// attribute here.
			if (!"-r".equals(attr))
				TagRenderer.writeAttribute(out, "id", attr, encode);
		}
		
		if (pVisibility == Visibility.BLANK)
		{
			String value = "hidden";
			_style_collector.append("visibility:").append(value).append(";");
		}
		
		if (pSystem.getIs508())
		{
			// render tabindex
			{
				// With 508 mode enabled, the span gets tabindex 0 and a title built from
				// translated messages.
				String attr = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", attr, encode);
			}
			// render tabindex trigger for F6/TAB	
			{
				String attr = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", attr, encode);
			}
			// render title
			StringBuffer titleBuffer = new StringBuffer();
			// This runs only in 508 mode and calls equals on the tooltip, so pTooltip must not be
			// null then. An empty tooltip selects the two-argument message key; otherwise the
			// tooltip is the first argument.
			if(pTooltip.equals(""))
			{
				   // no tooltip: translated title built from the applet labels only
				   List paramList = new ArrayList();
				   paramList.add("#SAPUR_APPLET");
				   paramList.add("#SAPUR_APPLET_TUTOR");
				   titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList,  manager.getRenderContext().getLocale()));		   
			}
			else
			{
			  // translated title built from the tooltip and the applet labels
			  List paramList = new ArrayList();
			  paramList.add(pTooltip);
			  paramList.add("#SAPUR_APPLET");
			  paramList.add("#SAPUR_APPLET_TUTOR");
			  titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList,  manager.getRenderContext().getLocale()));
		   }			
			TagRenderer.writeAttribute(out, "title", titleBuffer, true);

			// render onkeydown to implement skip links for groups
			boolean writeParameter = true;
			// The configured handler is used only when its trimmed text is non-empty. Otherwise
			// the standard SKIPCONTAINER event is written.
			if (pControl instanceof IAppletContainer && ((IAppletContainer)pControl).getSKIPCONTAINER().trim().length() != 0)
			{
			  out.write(" onkeydown=\"" + ((IAppletContainer)pControl).getSKIPCONTAINER().trim());
			  // A handler ending in ";" is taken as a complete statement, so the attribute is
			  // closed at once with no arguments. Otherwise "(" is opened and the id and event
			  // arguments below complete the call. For example "h" becomes onkeydown="h(…" and
			  // "h;" becomes onkeydown="h;".
			  writeParameter = !(((IAppletContainer)pControl).getSKIPCONTAINER().trim().endsWith(";"));
			  if(writeParameter)
			    out.write("(");
			  else 
			    out.write("\"");
			}
			else
			{
			  // render onkeydown to implement skip links for groups
		      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
			}
			// This is reached both after a custom handler without ";" and after writeEventBegin,
			// so both paths share the same argument list and closing.
			if(writeParameter)
			{
		      TagRenderer.writeEventParameter(out, pId, "", true);
              TagRenderer.writeEventParameter(out, "event", false);
              TagRenderer.writeEventEnd(out);
			}
		}
		// The style is written after the 508 attributes but before the tag is closed. Any
		// attribute added later than this would land outside the tag. It is non-empty only for
		// BLANK visibility.
		if (_style_collector.length() != 0)
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		TagRenderer.writeTagRightChar(out);

		// The applet is nested inside the span after its start tag is closed. The skip-to-start
		// fragment follows the applet, before the span ends, and only in 508 mode.
		this.renderAppletFragment(
			manager, 
			pControl,
			pId,
			pWidth,
			pHeight,
			pJavaClass,
			pLibrary,
			pParameters, 
			pAppletJavaVersion,
			pCodeBase,
			pScriptable,
			pVisibility,
			pTooltip);
		//if add. info. should be rendered (for ex. for accessibility)
	    if (pSystem.getIs508())
        {
	      UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
	      pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Applet", pTooltip);
        }
		TagRenderer.writeEndTag(out, "span");
	}
	
	/** 
	 * Render AppletContainer sub fragment.
	 * @param manager The server RenderManager.
	 * @param pControl The control.
	 * @param pId The generated page scoped ID of the control instance.
	 * @param pWidth Width of the control.
	 * @param pHeight Height of the control.
	 * @param pJavaClass The class to run.
	 * @param pLibrary The library lib/jar file.
	 * @param pParameters List of IAppletContainerParameter
	 * @param pAppletJavaVersion Defines which java plugin should be run:  [AppletContainerJavaVersion]
	 * @param pCodeBase Codebase lib.
	 * @param pScriptable Make script available.
	 * @param pVisibility Control visibility.
	 * @param pTooltip The tooltip when in accessibility mode.
	 */
	public void renderAppletFragment(
			IRenderManager manager, 
			IControl pControl,
			String pId,
			String pWidth,
			String pHeight,
			String pJavaClass,
			String pLibrary,
			ICollection pParameters,
			AppletContainerJavaVersion pAppletJavaVersion,
			String pCodeBase,
			boolean pScriptable,
			Visibility pVisibility,
			String pTooltip)
	{    
	    manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		// Only BROWSER produces an applet tag. Every other version produces an object tag with a
		// fixed classid and a type param.
		if (pAppletJavaVersion == AppletContainerJavaVersion.BROWSER)
		{
			TagRenderer.writeBeginTag(out, "applet");
			_style_collector = new StringBuffer();

			// render style-visibility attribute
			if (pVisibility == Visibility.BLANK)
			{
				String value = "hidden";
				_style_collector.append("visibility:").append(value).append(";");
			}

			// render control-type attribute
			{
				String attr = "AppletContainer";
				TagRenderer.writeAttribute(out, "ct", attr, encode);
			}

			// render id attribute
			{
				// The id is skipped when empty, but the name below is always written from the same
				// pId.
				String attr = pId;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "id", attr, encode);
			}

			// render name attribute
			{
				String attr = pId;
				TagRenderer.writeAttribute(out, "name", attr, encode);
			}
			// render title attribute
			{
				String attr = pTooltip;
				TagRenderer.writeAttribute(out, "title", attr, true);
			}

			// render width attribute
			{
				String attr = pWidth;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "width", attr, encode);
			}

			// render height attribute
			{
				String attr = pHeight;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "height", attr, encode);
			}

			// render javaclass attribute
			{
				String attr = pJavaClass;
				TagRenderer.writeAttribute(out, "code", attr, true);
			}

			// render library attribute
			{
				String attr = pLibrary;
				TagRenderer.writeAttribute(out, "archive", attr, true);
			}

			// render codebasepath attribute
			{
				String attr = pCodeBase;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "codebase", attr, true);
			}

			if (_style_collector.length() != 0)
				TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			// All applet attributes, including style, must be written before this closes the start
			// tag. Params follow as child elements.
			TagRenderer.writeTagRightChar(out);


			// collect parameters to pass inside the applet tags
			ListIterator iter = pParameters.getListIterator();
			// Parameters are written in collection order, one param element each.
			while (iter.hasNext())
			{
				IAppletContainerParameter pParameter = (IAppletContainerParameter)iter.next();
				TagRenderer.writeBeginTag(out, "param");
				// render name attribute
				{
					String attr = pParameter.getName();
					TagRenderer.writeAttribute(out, "name", attr, true);
				}
				// render value attribute
				{
					String attr = pParameter.getValue();
					TagRenderer.writeAttribute(out, "value", attr, true);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}

			TagRenderer.writeEndTag(out, "applet");
		}
		else
		{
			TagRenderer.writeBeginTag(out, "object");

			// render id attribute
			{
				String attr = pId;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "id", attr, encode);
			}

			// render control-type attribute
			{
				String attr = "AppletContainer";
				TagRenderer.writeAttribute(out, "ct", attr, encode);
			}

			// render name attribute
			{
				String attr = pId;
				TagRenderer.writeAttribute(out, "name", attr, encode);		
			}

			// render width attribute
			{
				String attr = pWidth;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "width", attr, encode);
			}

			// render height attribute
			{
				String attr = pHeight;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "height", attr, encode);
			}

			// render codebasepath attribute
			{
				String attr = pCodeBase;
				if (!"".equals(attr))
					TagRenderer.writeAttribute(out, "codebase", attr, true);
			}

			// render classid attribute
			{
				String attr = "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93";
				TagRenderer.writeAttribute(out, "classid", attr, encode);
			}

			TagRenderer.writeTagRightChar(out);

			// decide which java plugin should be called and pass it by the parameters
			if (pAppletJavaVersion == AppletContainerJavaVersion.V13)
			{
				TagRenderer.writeBeginTag(out, "param");

				// render name attribute
				{
					String attr = "type";
					TagRenderer.writeAttribute(out, "name", attr, encode);
				}

				// render value attribute
				{
					String attr = "application/x-java-applet;version=1.3";
					TagRenderer.writeAttribute(out, "value", attr, encode);
				}

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}
			else
			{
				TagRenderer.writeBeginTag(out, "param");

				// render name attribute
				{
					String attr = "type";
					TagRenderer.writeAttribute(out, "name", attr, encode);
				}

				// render value attribute
				{
					String attr = "application/x-java-applet;jpi-version=1.4.1";
					TagRenderer.writeAttribute(out, "value", attr, encode);
				}

				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}

			// render codebasepath parameter
			TagRenderer.writeBeginTag(out, "param");
			{
				String attr = "codebase";
				TagRenderer.writeAttribute(out, "name", attr, encode);
			}
			{
				// Unlike the codebase attribute above, this param is written even when pCodeBase
				// is empty.
				StringBuffer attr = new StringBuffer();
				attr.append(pCodeBase);
				TagRenderer.writeAttribute(out, "value", attr, true);
			}

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			// render javaclass parameter
			TagRenderer.writeBeginTag(out, "param");
			{
				String attr = "code";
				TagRenderer.writeAttribute(out, "name", attr, encode);
			}
			{
				String attr = pJavaClass;
				TagRenderer.writeAttribute(out, "value", attr, true);
			}

			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			// render library parameter
			TagRenderer.writeBeginTag(out, "param");
			{
				String attr = "archive";
				TagRenderer.writeAttribute(out, "name", attr, encode);
			}
			{
				String attr = pLibrary;
				TagRenderer.writeAttribute(out, "value", attr, true);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			// render scriptable parameter
			TagRenderer.writeBeginTag(out, "param");
			{
				String attr = "scriptable";
				TagRenderer.writeAttribute(out, "name", attr, encode);
			}
			{
				// This yields the text "true" or "false".
				String attr = String.valueOf(pScriptable);
				TagRenderer.writeAttribute(out, "value", attr, encode);
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "param");

			// begin collecting the parameters...
			ListIterator iter = pParameters.getListIterator();
			while (iter.hasNext())
			{
				IAppletContainerParameter pParameter = (IAppletContainerParameter)iter.next();
				TagRenderer.writeBeginTag(out, "param");
				{
					String attr = pParameter.getName();
					// In the object branch an empty name or value drops that attribute from its
					// param. The applet branch writes both unconditionally.
					if (!"".equals(attr))
						TagRenderer.writeAttribute(out, "name", attr, true);
				}
				{
					String attr = pParameter.getValue();
					if (!"".equals(attr))
						TagRenderer.writeAttribute(out, "value", attr, true);
				}
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "param");
			}

			TagRenderer.writeEndTag(out, "object");
		}  // end of else-condition
	}
}
