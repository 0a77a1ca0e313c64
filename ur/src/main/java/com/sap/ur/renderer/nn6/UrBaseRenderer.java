/*
 * Renders the UrBase control and supplies HTML fragments that other renderers can call. render
 * optionally wraps its output in URC marker comments named after the control's simple class name,
 * then delegates to renderUrBaseFragment, which writes nothing in this class. The two skip
 * fragments each write a focusable span with no content: its id is the control id plus a suffix,
 * it carries an onkeydown handler, and its title is translated and chosen by control name. The
 * text-direction fragments emit a dir attribute, or a dir span, only when the forced direction
 * differs from the system object's RTL setting. All output goes to the render manager's writer, so
 * callers must invoke each fragment at the right point of their own tag stream.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IUrBase;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * This class implements a renderer for the control UrBase.
 *
 */
public class UrBaseRenderer extends AbstractRenderer {

	
	/**
	 * Render the given element with the RenderManager.
	 * 
	 * Hint: This method calls the renderUrBaseFragment-method
	 * which can be overwritten by deriving renderer to implement
	 * customized rendering.
	 * 
	 * @param element [IN]     Control to be rendered
	 * @param manager [IN,OUT] RenderManager to be use to perform the rendering
	 *                         and to write the HTML-stream.
	 */
	public void render(IControl element, IRenderManager manager) {
		// The cast throws ClassCastException if this renderer is handed a control that is not an
		// IUrBase.
		IUrBase pControl = (IUrBase)element;
		java.io.PrintWriter out = manager.getWriter();
    	// Keeps only the simple class name for the marker: for "p.q.Impl", lastIndexOf gives 3 and
    	// the substring from 4 is "Impl"; a name with no dot gives -1 + 1 = 0 and stays whole.
    	String name = element.getClass().getName();
    	name = name.substring(name.lastIndexOf('.')+1);
    	// The flag is read once so the opening marker and the closing marker at the end are always
    	// written as a pair.
    	boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    	if (markControls){
    		out.print("<!--URC:"+name+"-->");
    	}

		
		// Subclasses customise output by overriding the fragment; the id, control name and
		// accessibility description are read here and passed in, so an override does not need to
		// query the control.
		renderUrBaseFragment(
		    manager,
		    pControl,
		 
		pControl.getId()	, 
		pControl.getControlName()	, 
		pControl.getAccessibilityDescription()	
		);
		
	
		
    	if (markControls) {
    		out.print("<!--/URC-->");
    	}
	}

	/**
	* To implement deriving renderer should overwrite this method if necessary.
	*/
	public void renderUrBaseFragment(
		IRenderManager manager,
		IControl pControl,
		// rendered members:
		String pId	, 
		String pControlName	, 
		String pAccessibilityDescription	
		)
	{
		
		ISystem pSystem = manager.getSystemObject();
		java.io.PrintWriter out = manager.getWriter();
	
		
	
		
	
	}



/**
 * Writes a span whose id is pId + "-skipstart" and whose ct attribute is "UrBase". It carries
 * tabindex 0 and an onkeydown handler, and its title is translated only for the control name
 * "Iframe". pControlName and pAccessibilityDescription must be non-null, since equals is called on
 * both.
 */
public void renderUrBaseSkipToEndFragment(
    IRenderManager manager,
    IControl pControl,
// rendered members:
String pId	, 
String pControlName	, 
String pAccessibilityDescription	
    )
{
    
    ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();

   

   

    
	
	boolean escaping = false;
	
    TagRenderer.writeBeginTag(out, "span");
  
    // A tabindex of 0 places the otherwise empty span in the normal keyboard tab order.
    TagRenderer.writeAttribute(out, "tabindex", "0", escaping);
    

    TagRenderer.writeAttribute(out, "ti", "0", escaping);
    

    // The suffix keeps the result non-empty even for an empty id, so the check below always writes
    // the attribute; a null pId becomes "null-skipstart" by string concatenation.
    String strValue = (pId +  "-skipstart");
			
    if (!("".equals(strValue))) {
        TagRenderer.writeAttribute(out, "id", strValue, escaping);
    }
	
	String strValue1 = ("UrBase" );
			
    if (!("".equals(strValue1))) {
        TagRenderer.writeAttribute(out, "ct", strValue1, escaping);
    }
    
    boolean renderEventParameters = true;
    // A non-blank SKIPCONTAINER value on the control replaces the default handler. If it ends in
    // ";", the attribute is closed at once and no parameters follow. Otherwise "(" opens a call
    // that the parameter block completes: "f" yields onkeydown="f(" plus parameters, while "f();"
    // yields onkeydown="f();". A null value would throw on trim.
    if((pControl instanceof IUrBase) && (((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0)){
    	out.write(" onkeydown=\"");
        out.write(((IUrBase)pControl).getSKIPCONTAINER().trim());
        renderEventParameters = (!((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";"));
        if (renderEventParameters) out.write("(");
        else out.write("\"");
    }else{
    		// Non-IUrBase controls, and blank values, fall back to the standard client event;
    		// renderEventParameters stays true, so the parameters below are always appended here.
    		TagRenderer.writeEventBegin(out, "onkeydown", com.sap.ur.ClientEvent.SKIPCONTAINER);
    }
     
     // Skipped only when a custom handler already closed the attribute. Otherwise it writes the id
     // and the event argument, then ends the handler.
     if (renderEventParameters) {
  		   TagRenderer.writeEventParameter(out, pId, "", true);
  		   TagRenderer.writeEventParameter(out, "event", false);
     	   TagRenderer.writeEventEnd(out);
     }
    
  // The title stays empty for every name except "Iframe". With an accessibility description it
  // uses the three-parameter message #SAPUR_WHL3; with an empty description it uses the
  // two-parameter #SAPUR_WHL2.
  StringBuffer title  = new StringBuffer();
  if (pControlName.equals("Iframe")) { 

  if (!pAccessibilityDescription.equals("")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add(pAccessibilityDescription);
  paramList.add("#SAPUR_IFRAME_CONTROL");
  paramList.add("#SAPUR_IFRAME_TUTOR");
  
  // The message key and its parameter list are resolved by TagRenderer.translate against the
  // render context's locale.
  title.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
  }  else { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_IFRAME_CONTROL");
  paramList.add("#SAPUR_IFRAME_TUTOR");
  
  title.append(TagRenderer.translate("#SAPUR_WHL2", paramList, manager.getRenderContext().getLocale()));
  } 
  } 
// The title attribute is passed on for every control, including those whose buffer stays empty.
TagRenderer.writeAttribute(out, "title", title, escaping);




    

  
     // The start tag is closed and immediately ended, so the span has no child content and exists
     // only as a focus target.
     TagRenderer.writeTagRightChar(out);

 
    
     TagRenderer.writeEndTag(out, "span");
     
        
}



/**
 * Writes a span like the one in renderUrBaseSkipToEndFragment, with three differences: the id
 * suffix is "-skipend", no ct attribute is written, and the title depends on which of many control
 * names matches. The same SKIPCONTAINER handler rules apply.
 */
public void renderUrBaseSkipToStartFragment(
    IRenderManager manager,
    IControl pControl,
// rendered members:
String pId	, 
String pControlName	, 
String pAccessibilityDescription	
    )
{
    
    ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();

   

   

    
	
	boolean escaping = false;
	
    TagRenderer.writeBeginTag(out, "span");
  
    TagRenderer.writeAttribute(out, "tabindex", "0", escaping);
    

    TagRenderer.writeAttribute(out, "ti", "0", escaping);
    

    String strValue = (pId + "-skipend" );
			
    if (!("".equals(strValue))) {
        TagRenderer.writeAttribute(out, "id", strValue, escaping);
    }
	
	
	    
	
          // Identical handler logic to the -skipstart span: a custom handler ending in ";"
          // suppresses the id and event parameters.
          boolean renderEventParameters = true;
    if((pControl instanceof IUrBase) && (((IUrBase)pControl).getSKIPCONTAINER().trim().length() != 0)){
    	out.write(" onkeydown=\"");
        out.write(((IUrBase)pControl).getSKIPCONTAINER().trim());
        renderEventParameters = (!((IUrBase)pControl).getSKIPCONTAINER().trim().endsWith(";"));
        if (renderEventParameters) out.write("(");
        else out.write("\"");
    }else{
    		TagRenderer.writeEventBegin(out, "onkeydown", com.sap.ur.ClientEvent.SKIPCONTAINER);
    }
     
     if (renderEventParameters) {
  		   TagRenderer.writeEventParameter(out, pId, "", true);
  		   TagRenderer.writeEventParameter(out, "event", false);
     	   TagRenderer.writeEventEnd(out);
     }
    
  // Each if compares the exact, case-sensitive control name. Because the names are distinct, at
  // most one branch appends. Each branch formats #SAPUR_SKIPEND_WHL from a control-specific end
  // key plus #SAPUR_SKIPEND_RETURN, and any unlisted name leaves the title empty.
  StringBuffer title  = new StringBuffer();
  if (pControlName.equals("ActiveX")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_ACTIVEX_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("Applet")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_APPLET_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("CheckBoxGroup")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_CHECKBOXGROUP_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("DateNavigator")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_CAL_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("GeoMap")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_GEOMAP_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("Group")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_GROUP_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("Iframe")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_IFRAME_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("PC")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_PC_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("PCSeq")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_PCSEQ_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("PCTab")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_PCTABS_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("PopIn")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_POPIN_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("RadioButtonGroup")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_RADIOBUTTONGROUP_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("Table")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_SAPTABLE_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("TabStrip")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_TBS_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("Toolbar")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_TOOLBAR_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
  if (pControlName.equals("Tray")) { 
  java.util.List<String> paramList = new java.util.ArrayList<String>();
  
  paramList.add("#SAPUR_TRAY_END");
  paramList.add("#SAPUR_SKIPEND_RETURN");
  
  title.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL", paramList, manager.getRenderContext().getLocale()));
  } 
 // As in the -skipstart span, the title is passed even when no control name matched and the buffer
 // is empty.
 TagRenderer.writeAttribute(out, "title", title, escaping);




    

  
     TagRenderer.writeTagRightChar(out);

 
    
     TagRenderer.writeEndTag(out, "span");
     
 

        
}


/**
 * Renders the elements of pText within a span with directionality as defined by the
 * ForcedTextDirection pTextDirection parameter. If directionality matches to that of
 * the SAPUR system object, then the span is omitted and only the plain text is written to
 * output.
 * 
 *
 *@param manager [IN, OUT] RenderManager to be used to perform the rendering
 *                         and to write the HTML-stream.
 *@param pTextDirection   [IN] ForcedTextDirection
 *                             Defines the text direction of the elements enclosed by th span-tag.
 *@param pText   [IN] String
 *                             String to be rendered.
 */
public void renderUrBaseTextDirTagFragment(IRenderManager manager, IControl pControl, ForcedTextDirection pTextDirection, String pText)
{
	// The system object supplies the page's RTL setting that decides whether a span is needed.
	ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();



	boolean escaping = false;


    //render plain text without span
	if (pTextDirection == ForcedTextDirection.INHERIT || (pTextDirection == ForcedTextDirection.RTL) == pSystem.getIsRTL())
	{
		// Reached for INHERIT, or when the forced direction already matches the system. Two
		// traces: RTL on an RTL system gives true == true, so plain text; LTR on an RTL system
		// gives false == true, so the span branch. A null pText is written as "null" by
		// String.valueOf.
		out.write(String.valueOf(pText));
	}
	//render text within a text direction sensitive span
	else
	{		
	    //Span tag with attributes
	    TagRenderer.writeBeginTag(out, "span");
	    
	    //dir attribute
	    if(pTextDirection == ForcedTextDirection.LTR)
	    {
	        // Only LTR and RTL produce a dir value; the surrounding span is written in either
	        // case.
	        String strValue = "ltr";
	        TagRenderer.writeAttribute( out, "dir", strValue, escaping );
	    }
	    else if(pTextDirection == ForcedTextDirection.RTL)
	    {
	        String strValue = "rtl";
	        TagRenderer.writeAttribute( out, "dir", strValue, escaping );
	    }
	    
	    //Close span tag
	    TagRenderer.writeTagRightChar(out);

	    //Write enclosed text
	    out.write(String.valueOf(pText));

	    //End span tag
	    TagRenderer.writeEndTag( out, "span" );
	}
}

/**
 * Renders a HTML attribute, determined by ForcedTextDirection pTextDirection which defines
 * the text direction of a control's content.
 * 
 *
 *@param manager              [IN, OUT] RenderManager to be used to perform the rendering
 *                                      and to write the HTML-stream.
 *@param pTextDirection       [IN] ForcedTextDirection
 *                                 Defines the control's text direction.
 */
public void renderUrBaseTextDirAttributeFragment(IRenderManager manager, IControl pControl, ForcedTextDirection pTextDirection)
{
	// The system's getIsRTL result is the only input besides pTextDirection.
	ISystem pSystem = manager.getSystemObject();
    java.io.PrintWriter out = manager.getWriter();



	boolean escaping = false;


    //No dir attribute needed if text direction matches to that of system object
    if(pTextDirection != ForcedTextDirection.INHERIT && (pTextDirection == ForcedTextDirection.RTL) != pSystem.getIsRTL())
    {
	    // The guard is the exact negation of the plain-text test in
	    // renderUrBaseTextDirTagFragment, so both fragments agree on when direction is redundant.
	    // The attribute is written into whatever tag the caller has open, so this must run after
	    // writeBeginTag and before writeTagRightChar.
	    if(pTextDirection == ForcedTextDirection.LTR)
	    {
	        String strValue = "ltr";
	        TagRenderer.writeAttribute( out, "dir", strValue, escaping );
	    }
	    else if(pTextDirection == ForcedTextDirection.RTL)
	    {
	        String strValue = "rtl";
	        TagRenderer.writeAttribute( out, "dir", strValue, escaping );
	    }
    }
}
}
