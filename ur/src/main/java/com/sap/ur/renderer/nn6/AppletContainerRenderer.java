package com.sap.ur.renderer.nn6;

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
 * Renderer to render a AppletContainer control for the Netscape 6 browser family.
 *
 * @see com.sap.ur.controls.IAppletContainer
 */

public class AppletContainerRenderer extends AbstractRenderer
{
    
    /**
    *  This method renders a AppletContainer control.
    *
    *  @param element  IControl Element
    *  @param manager  IRenderManager object to send rendered code
    *  @see IRenderManager
    */
    public void render(IControl element,IRenderManager manager)
    {
        IAppletContainer pControl = (IAppletContainer)element ;
        PrintWriter out = manager.getWriter();

        String name = element.getClass().getName();
        // This is the simple class name for the marker: "a.b.Foo" gives "Foo". A name without a
        // dot stays whole, because lastIndexOf returns -1.
        name = name.substring(name.lastIndexOf('.') + 1 );

        // The flag is read once, so the opening and closing markers always come as a pair.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
        {
          out.print("<!--URC:" + name + "-->");
        }

        // Call fragment
        renderAppletContainerFragment(manager, pControl,pControl.getId(),pControl.getWidth(), pControl.getHeight(),pControl.getJavaClass(),pControl.getLibrary(),pControl.getParameters(), pControl.getAppletJavaVersion(), pControl.getCodeBase(), pControl.getScriptable(), pControl.getVisibility(), pControl.getTooltip());

        if (markControls)
        {
          out.print("<!--/URC-->");
        }
    }

    /**
     * The applet is always wrapped in a span, whether or not 508 mode is on. BLANK visibility
     * hides the span.
     */
    public void renderAppletContainerFragment(IRenderManager manager, IControl pControl, String pId , String pWidth , String pHeight , String pJavaClass , String pLibrary ,
                             ICollection pParameters , AppletContainerJavaVersion pAppletJavaVersion, String pCodeBase, boolean pScriptable , Visibility pVisibility , String pTooltip )
    {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter(); 
    	
        StringBuffer _style_collector = new StringBuffer();  
        
        // Barrier feature
        boolean encode = false;
        
            // Write begin tag
            TagRenderer.writeBeginTag(out, "span");
                        
            // Element Style attribute
            _style_collector = new StringBuffer();  
            
            // Write Tag Attribute
            String rowId = new StringBuffer().append(pId).append("-r").toString();
            // An empty id gives "-r", so the id attribute is skipped. An id of "ap1" gives
            // "ap1-r", distinct from the applet's own id.
            if (!"-r".equals(rowId)) TagRenderer.writeAttribute(out,"id",rowId,encode);
            
            // Elementspecific Style attributes
            if (pVisibility == Visibility.BLANK){
            	// Style attribute value
            	String visibilityValue = "hidden";
            	_style_collector.append("visibility:").append(visibilityValue).append(";");
            }
            // Write style attribute
			if (_style_collector.length() != 0) TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);    
			
            // Write right <char
            TagRenderer.writeTagRightChar(out);

            // Call fragment
            renderAppletFragment(manager, pControl,pId,pWidth, pHeight,pJavaClass,pLibrary,pParameters,pAppletJavaVersion,pCodeBase,pScriptable,pVisibility, pTooltip);

            // Write End-tag
            TagRenderer.writeEndTag(out, "span");
        
     return; 
    } // renderAppletContainerFragment



    /**
     * BROWSER writes a plain applet element with code, archive and codebase as attributes. Every
     * other version writes an applet element with a fixed classid. It passes type, codebase, code,
     * archive and scriptable as param children, ahead of the user parameters.
     */
    public void renderAppletFragment(IRenderManager manager, IControl pControl, String pId , String pWidth , String pHeight , String pJavaClass , String pLibrary ,
                             ICollection pParameters , AppletContainerJavaVersion pAppletJavaVersion, String pCodeBase, boolean pScriptable , Visibility pVisibility , String pTooltip )
    {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        
        StringBuffer _style_collector = new StringBuffer();

        // Barrier feature
        boolean encode = false;
        
    	if (pAppletJavaVersion == AppletContainerJavaVersion.BROWSER)
    	{ // Write begin tag
        	TagRenderer.writeBeginTag(out, "applet");
        	
        	// Element Style attribute
        	_style_collector = new StringBuffer();  
        	        	
            // Elementspecific Style attributes
            if (pVisibility == Visibility.BLANK){ 
            	// Style attribute value
            	String visibilityValue = "hidden";
            	// In the BROWSER branch, BLANK sets visibility:hidden on the applet as well as on
            	// the wrapping span.
            	_style_collector.append("visibility:").append(visibilityValue).append(";");
            }
            
            // Write Tag Attribute
        	String containerType = "AppletContainer";
            TagRenderer.writeAttribute(out,"ct",containerType,encode);
            
            // Write Tag Attribute
        	String idValue = pId;
            if (!"".equals(idValue)) TagRenderer.writeAttribute(out,"id",idValue,encode);
            
            // Write Tag Attribute
        	String nameValue = pId;
            TagRenderer.writeAttribute(out,"name",nameValue,encode);
            
            // Write Tag Attribute
        	String titleValue = pTooltip;
            TagRenderer.writeAttribute(out,"title",titleValue,encode);
            
            // Write Tag Attribute
        	String widthValue = pWidth;
            if (!"".equals(widthValue)) TagRenderer.writeAttribute(out,"width",widthValue,encode);
            
            // Write Tag Attribute
        	String heightValue = pHeight;
            if (!"".equals(heightValue)) TagRenderer.writeAttribute(out,"height",heightValue,encode);
            
            // Write Tag Attribute
        	String javaClassValue = pJavaClass;
            // code and archive are always written, even when empty. codebase below is written only
            // when non-empty.
            TagRenderer.writeAttribute(out,"code",javaClassValue,encode);
            
            // Write Tag Attribute
        	String libraryValue = pLibrary;
            TagRenderer.writeAttribute(out,"archive",libraryValue,encode);
            
            // Write Tag Attribute
        	String codeBaseValue = pCodeBase;
            if (!"".equals(codeBaseValue)) TagRenderer.writeAttribute(out,"codebase",codeBaseValue,encode);
            
            if (_style_collector.length() != 0) TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
            // Write right <char
            TagRenderer.writeTagRightChar(out);

            // Write Parameters
            ListIterator iter = pParameters.getListIterator();
			IAppletContainerParameter pParameter;

            while (iter.hasNext())
            { // Get Parameter objekt
            	pParameter = (IAppletContainerParameter)iter.next();
                
                // Write begin tag
                TagRenderer.writeBeginTag(out, "param");
                
                // Write Tag Attribute
            	String paramName = pParameter.getName();
                TagRenderer.writeAttribute(out,"name",paramName,encode);
                
                // Write Tag Attribute
            	String paramValue = pParameter.getValue();
                TagRenderer.writeAttribute(out,"value",paramValue,encode);
                
                // Write right <char
                TagRenderer.writeTagRightChar(out);
                
                // Write End-tag
                TagRenderer.writeEndTag(out, "param");
            }
            
            // Write End-tag
            TagRenderer.writeEndTag(out, "applet");
    	
        } else
    	{// Write begin tag
            // This branch sets neither title nor style on the applet. Hiding is left to the
            // wrapping span.
            TagRenderer.writeBeginTag(out, "applet");
        
    	// Write Tag Attribute
    	String idValue = pId;
	    if (!"".equals(idValue)) TagRenderer.writeAttribute(out,"id",idValue,encode);
	    
	    // Write Tag Attribute
    	String containerType = "AppletContainer";
        TagRenderer.writeAttribute(out,"ct",containerType,encode);
    	    
	    // Write Tag Attribute
    	String nameValue = pId;
        TagRenderer.writeAttribute(out,"name",nameValue,encode);
        
        // Write Tag Attribute
    	String widthValue = pWidth;
        if (!"".equals(widthValue)) TagRenderer.writeAttribute(out,"width",widthValue,encode);
        
        // Write Tag Attribute
    	String heightValue = pHeight;
        if (!"".equals(heightValue)) TagRenderer.writeAttribute(out,"height",heightValue,encode);
        
        // Write Tag Attribute
    	String codeBaseValue = pCodeBase;
        if (!"".equals(codeBaseValue)) TagRenderer.writeAttribute(out,"codebase",codeBaseValue,encode);
        
        // Write Tag Attribute
    	String classIdValue = "clsid:8AD9C840-044E-11D1-B3E9-00805F499D93";
        // The classid is a fixed value here, not taken from the control.
        TagRenderer.writeAttribute(out,"classid",classIdValue,encode);
    	
        // Write right <char
        TagRenderer.writeTagRightChar(out);
    	
    	 // Only V13 gets the version=1.3 type. Any other value that is not BROWSER falls through
    	 // to the jpi-version=1.4.1 type.
    	 if ( pAppletJavaVersion == AppletContainerJavaVersion.V13 ) // 1.3
         { // Write begin tag
           TagRenderer.writeBeginTag(out, "param");
           
           // Write Tag Attribute
           String typeParamName = "type";
           TagRenderer.writeAttribute(out,"name",typeParamName,encode);
           
           // Write Tag Attribute
           String typeParamValue = "application/x-java-applet;version=1.3"; // 1.3                    
           TagRenderer.writeAttribute(out,"value",typeParamValue,encode);
           
           // Write right <char
           TagRenderer.writeTagRightChar(out);
           
           // Write End-tag
           TagRenderer.writeEndTag(out, "param");
         
         }else // 1.4
         { // Write begin tag
           TagRenderer.writeBeginTag(out, "param");
           
           // Write Tag Attribute
           String typeParamName = "type";
           TagRenderer.writeAttribute(out,"name",typeParamName,encode);
           
           // Write Tag Attribute
           String typeParamValue = "application/x-java-applet;jpi-version=1.4.1"; // 1.4                    
           TagRenderer.writeAttribute(out,"value",typeParamValue,encode);
           
           // Write right <char
           TagRenderer.writeTagRightChar(out);
           
           // Write End-tag
           TagRenderer.writeEndTag(out, "param");
         }

    	 // Write begin tag
    	 TagRenderer.writeBeginTag(out, "param");
         	  
    	  // Write Tag Attribute
    	  String codeBaseParamName = "codebase";
    	  // Unlike the codebase attribute in the BROWSER branch, this param is written even when
    	  // pCodeBase is empty.
    	  TagRenderer.writeAttribute(out,"name",codeBaseParamName,encode);
    	  
    	  // Write Tag Attribute
    	  StringBuffer codeBaseParamValue = new StringBuffer();
    	  codeBaseParamValue.append(pCodeBase);                    
    	  TagRenderer.writeAttribute(out,"value",codeBaseParamValue,encode);
    	  
    	  // Write right <char
    	  TagRenderer.writeTagRightChar(out);
    	  
    	  // Write End-tag
    	  TagRenderer.writeEndTag(out, "param"); 
    	                     
    	// Write begin tag
    	TagRenderer.writeBeginTag(out, "param");
    	
    	// Write Tag Attribute
        String codeParamName = "code";
        TagRenderer.writeAttribute(out,"name",codeParamName,encode);
        
        // Write Tag Attribute
    	String codeParamValue = pJavaClass;
        TagRenderer.writeAttribute(out,"value",codeParamValue,encode);
         
        // Write right <char
        TagRenderer.writeTagRightChar(out);
        
        // Write End-tag
        TagRenderer.writeEndTag(out, "param");
    	
    	// Write begin tag
    	TagRenderer.writeBeginTag(out, "param");
        
    	// Write Tag Attribute
        String archiveParamName = "archive";
        TagRenderer.writeAttribute(out,"name",archiveParamName,encode);
        
        // Write Tag Attribute
    	String archiveParamValue = pLibrary;
        TagRenderer.writeAttribute(out,"value",archiveParamValue,encode);
         
        // Write right <char
        TagRenderer.writeTagRightChar(out);
        
        // Write End-tag
        TagRenderer.writeEndTag(out, "param");
        
        
        // Write begin tag
    	TagRenderer.writeBeginTag(out, "param");
         	  
    	  // Write Tag Attribute
    	  String scriptableParamName = "scriptable";
    	  TagRenderer.writeAttribute(out,"name",scriptableParamName,encode);
    	  
    	  // Write Tag Attribute
    	  String scriptableParamValue = String.valueOf(pScriptable);                    
    	  TagRenderer.writeAttribute(out,"value",scriptableParamValue,encode);
    	  
    	  // Write right <char
    	  TagRenderer.writeTagRightChar(out);
    	  
    	  // Write End-tag
    	  TagRenderer.writeEndTag(out, "param"); 
    	
        // Write Parameters
        ListIterator iter = pParameters.getListIterator();
		IAppletContainerParameter pParameter;

        while (iter.hasNext())
        { // Get Parameter objekt
        	// Every entry must be an IAppletContainerParameter, or the cast throws
        	// ClassCastException. Here an empty name or value omits that attribute, whereas the
        	// BROWSER branch always writes both.
        	pParameter = (IAppletContainerParameter)iter.next();
            
            // Write begin tag
            TagRenderer.writeBeginTag(out, "param");
            
            // Write Tag Attribute
            String paramName = pParameter.getName();
            if (!"".equals(paramName)) TagRenderer.writeAttribute(out,"name",paramName,encode);
            
            // Write Tag Attribute
            String paramValue = pParameter.getValue();
            if (!"".equals(paramValue)) TagRenderer.writeAttribute(out,"value",paramValue,encode);
            
            // Write right <char
            TagRenderer.writeTagRightChar(out);
            
            // Write End-tag
            TagRenderer.writeEndTag(out, "param");
        }
                     
        // Write End-tag
        TagRenderer.writeEndTag(out, "applet");
    	
    	}
    	
     return; 
    } // renderAppletFragment

}
