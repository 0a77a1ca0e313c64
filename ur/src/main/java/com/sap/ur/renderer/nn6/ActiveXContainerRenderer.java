/*
 * Renders an ActiveX container control as HTML, writing directly to the render manager's
 * PrintWriter. render casts the element and can wrap the output in URC marker comments. It passes
 * the control's properties to renderActiveXContainerFragment. In 508 mode that fragment surrounds
 * the object with a focusable span carrying a translated title, a keydown handler and a skip
 * target; otherwise it renders the object alone. renderActiveXFragment writes the object tag and
 * its param children, inside a hidden span when visibility is not VISIBLE. Every method appends to
 * the same writer, so call order must follow tag nesting.
 */
package com.sap.ur.renderer.nn6;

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
 * Renderer to render a ActiveXContainer control for the Netscape 6 browser family.
 *
 * @see com.sap.ur.controls.IActiveXContainer
 */

public class ActiveXContainerRenderer extends AbstractRenderer
{
    /**
    *  This method renders a ActiveXContainer control.
    *
    *  @param element  IControl Element
    *  @param manager  IRenderManager object to send rendered code
    *  @see IRenderManager
    */
    public void render(IControl element,IRenderManager manager)
    {
        // The cast throws ClassCastException if the element is not an IActiveXContainer.
        IActiveXContainer pControl = (IActiveXContainer)element ;
        PrintWriter out = manager.getWriter();

        // Keeps only the simple class name for the marker, e.g. "a.b.Foo" gives lastIndexOf 3, so
        // substring(4) is "Foo"; a name without a dot gives -1 + 1 = 0 and is kept whole.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1 );

        // The flag is read once, so the opening and closing markers are either both written or
        // both omitted.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
        {
          out.print("<!--URC:" + name + "-->");
        }

        // Call fragment
        renderActiveXContainerFragment(manager, pControl,pControl.getId(),pControl.getWidth(), pControl.getHeight(),pControl.getClassId(),pControl.getCodeBase(),pControl.getCodeType(),pControl.getParameters(), pControl.getVisibility(), pControl.getTooltip());

        if (markControls)
        {
          out.print("<!--/URC-->");
        }
    }

    /**
     * Takes the property values as separate arguments instead of reading them from pControl; only
     * SKIPCONTAINER is read from pControl, and only when it is an IActiveXContainer.
     */
    public void renderActiveXContainerFragment(IRenderManager manager, IControl pControl, String pId , String pWidth , String pHeight , String pClassId , String pCodeBase ,
                             String pCodeType ,ICollection pParameters , Visibility pVisibility , String pTooltip )
    {
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        StringBuffer _style_collector = new StringBuffer();  
        
        // Barrier feature
        boolean encode = false;
        
        // Only the 508 branch writes the wrapping span, tabindex, translated title, keydown
        // handler and skip target; the else branch emits the bare object fragment.
        if (pSystem.getIs508())
        {
            //Write begin tag
            TagRenderer.writeBeginTag(out, "span");
            
            // Element Style attribute
            _style_collector = new StringBuffer();  
            
            // Write Tag Attribute
            String rowId =  new StringBuffer().append(pId).append("-r").toString();
            // The row id is pId plus "-r", e.g. "ax1" gives "ax1-r"; an empty pId yields exactly
            // "-r", and then no id attribute is written.
            if (!"-r".equals(rowId))TagRenderer.writeAttribute(out,"id",rowId,encode);
            
            // Elementspecific Style attributes
            if (pVisibility == Visibility.BLANK){ 
            	// Style attribute value
            	String visibilityValue = "hidden";
            	// Only BLANK visibility adds a hidden style to the span; the style attribute
            	// itself is written later, after the keydown attribute.
            	_style_collector.append("visibility:").append(visibilityValue).append(";");
            }
            
            // Write Tag Attribute
            String tabIndex = String.valueOf(0);
            // Writes tabindex and ti both as "0".
            TagRenderer.writeAttribute(out,"tabindex",tabIndex,encode);
            
            // Write Tag Attribute
            String tiIndex = String.valueOf(0);
            TagRenderer.writeAttribute(out,"ti",tiIndex,encode);
            
            // Write Tag Attribute
            StringBuffer titleBuffer = new StringBuffer();
            // Calling equals on pTooltip throws NullPointerException when the tooltip is null.
            if (pTooltip.equals("")){
            	// An empty tooltip selects the two-argument text key "#SAPUR_WHL2".
            	List paramList = new ArrayList();
                paramList.add("#SAPUR_ACTIVEX"); 
            	paramList.add("#SAPUR_ACTIVEX_TUTOR"); 
            	titleBuffer.append(TagRenderer.translate("#SAPUR_WHL2", paramList,manager.getRenderContext().getLocale()));
            }else{    
            	// A non-empty tooltip selects "#SAPUR_WHL3" and is passed as the first argument,
            	// ahead of the same two keys used in the empty case.
            	List paramList = new ArrayList();
                paramList.add(pTooltip);
            	paramList.add("#SAPUR_ACTIVEX"); 
            	paramList.add("#SAPUR_ACTIVEX_TUTOR"); 
            	titleBuffer.append(TagRenderer.translate("#SAPUR_WHL3", paramList,manager.getRenderContext().getLocale()));
            }
            // encode is false for this attribute and for every other attribute written in this
            // class.
            TagRenderer.writeAttribute(out,"title",titleBuffer,encode);
            
            boolean writeParameter = true;
            // A non-blank SKIPCONTAINER value is written raw after trimming, opening the onkeydown
            // attribute by hand instead of through TagRenderer.writeEventBegin.
            if (pControl instanceof IActiveXContainer && ((IActiveXContainer)pControl).getSKIPCONTAINER().trim().length() != 0){
            	//handling of SKIPCONTAINER property value
            	out.write(new StringBuffer().append(" onkeydown=\"").append(((IActiveXContainer)pControl).getSKIPCONTAINER().trim()).toString());

            	// A trimmed value ending in ";" is treated as a complete script: the quote is
            	// closed right away and no parameters follow. For example, "f();" closes the
            	// attribute at once, while "f" gets "(" and then the shared parameter tail.
            	writeParameter = !((IActiveXContainer)pControl).getSKIPCONTAINER().trim().endsWith(";");
            	if (writeParameter){
	            	out.write("(");
            	}else{
            	    //there is already a valid command sequence configured within the SKIPCONTAINER property.
            	    //therefore the rendering of ' event ' as parameter is ommited
            		//and the correct closing sequence for this attribute is written
            	    out.write("\"");
            	}
            }else{
            	//write default System Skip feature 
        		TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }
        	// Reached both for a custom handler that does not end in ";" and for the default
        	// SKIPCONTAINER handler. It appends the pId and event parameters and closes the call
        	// and the attribute.
        	if (writeParameter){
	            TagRenderer.writeEventParameter(out, pId, "", true);
	            TagRenderer.writeEventParameter(out, "event", false);
	            TagRenderer.writeEventEnd(out);
        	}
            
            // Written only when BLANK visibility filled the collector.
            if (_style_collector.length() != 0) TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);    
            // Write right <char
            TagRenderer.writeTagRightChar(out);

            // Call fragment
            renderActiveXFragment(manager, pControl,pId,pWidth, pHeight,pClassId,pCodeBase,pCodeType,pParameters, pVisibility, pTooltip);
                
            // call Fragment for skip target 
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            // The skip target is rendered inside the span after the object, so it sits before the
            // closing span tag.
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager,pControl,pId,"ActiveX",pTooltip);   
        		
            // Write End-tag
            TagRenderer.writeEndTag(out, "span");
        } else
        { // if pSystem.getIs508()
        	// Without 508 mode, nothing wraps the object, so no title is translated and no keydown
        	// handler is attached.
        	renderActiveXFragment(manager, pControl,pId,pWidth, pHeight,pClassId,pCodeBase,pCodeType,pParameters, pVisibility, pTooltip);
        }
        
     return; 
    }


    /**
     * Renders the object tag itself, and is also reached from the 508 wrapper; the visibility
     * argument decides whether a hidden span surrounds it.
     */
    public void renderActiveXFragment(IRenderManager manager, IControl pControl, String pId , String pWidth , String pHeight , String pClassId , String pCodeBase ,
                         String pCodeType ,ICollection pParameters , Visibility pVisibility , String pTooltip )
    {
            // System object
            manager.getSystemObject();
            
            PrintWriter out = manager.getWriter(); 
            
            StringBuffer _style_collector = new StringBuffer();  

            // Barrier feature
            boolean encode = false;
        	
            // Check visibility of control
            if (pVisibility == Visibility.VISIBLE)
            { // Write begin tag
                // Only VISIBLE renders a bare object; every other visibility value, BLANK
                // included, takes the hidden-span branch.
                TagRenderer.writeBeginTag(out, "object");
                
                // Write Tag Attribute
            	String containerType = "ActiveXContainer";
                // Marks the object with a ct attribute of "ActiveXContainer".
                TagRenderer.writeAttribute(out,"ct",containerType,encode);
                
                // Write Tag Attribute
            	String idValue = pId;
                // id is skipped when pId is empty, but name on the next line is always written,
                // even as an empty value.
                if (!"".equals(idValue)) TagRenderer.writeAttribute(out,"id",idValue,encode);
                
                // Write Tag Attribute
            	String nameValue = pId;
                TagRenderer.writeAttribute(out,"name",nameValue,encode);
                
                // Write Tag Attribute
            	String titleValue = pTooltip;
                // Only this branch writes a title on the object; the hidden branch omits it.
                TagRenderer.writeAttribute(out,"title",titleValue,encode);
                
                // Write Tag Attribute
            	String widthValue = pWidth;
                if (!"".equals(widthValue)) TagRenderer.writeAttribute(out,"width",widthValue,encode);
                
                // Write Tag Attribute
            	String heightValue = pHeight;
                if (!"".equals(heightValue)) TagRenderer.writeAttribute(out,"height",heightValue,encode);
                
                // Write Tag Attribute
            	String classIdValue = new StringBuffer().append("clsid:").append(pClassId).toString();
                // The class id always gets the "clsid:" prefix, e.g. "ABC" becomes "clsid:ABC",
                // and an empty id still yields "clsid:".
                TagRenderer.writeAttribute(out,"classid",classIdValue,encode);
                
                // Write Tag Attribute
            	String codeBaseValue = pCodeBase;
                // codebase and codetype are written without an empty check, unlike width and
                // height.
                TagRenderer.writeAttribute(out,"codebase",codeBaseValue,encode);
                
                // Write Tag Attribute
            	String codeTypeValue = pCodeType;
                TagRenderer.writeAttribute(out,"codetype",codeTypeValue,encode);

                // Write right <char
                TagRenderer.writeTagRightChar(out);

                // Write Parameters
                ListIterator iter = pParameters.getListIterator();
				IActiveXContainerParameter pParameter;

                // Each parameter becomes one param element, in iterator order, with name and value
                // written unchecked; an empty collection gives an object with no param children.
                while (iter.hasNext())
                { // Get Parameter objekt
                	// Any collection entry that is not an IActiveXContainerParameter makes this
                	// cast throw ClassCastException.
                	pParameter = (IActiveXContainerParameter)iter.next();
                    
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
                TagRenderer.writeEndTag(out, "object");
            } 
            else
			{ // Write begin tag
            	// The hidden branch keeps the object in the output but wraps it in a span styled
            	// visibility:hidden.
            	TagRenderer.writeBeginTag(out, "span");

                // Element Style attribute
                _style_collector = new StringBuffer();  
                
                // Style attribute value
	            String visibilityValue = "hidden";  
	            // The collector always holds this style here, so the length check below always
	            // writes it.
	            _style_collector.append("visibility:").append(visibilityValue).append(";");
	            
                // Write Tag Attribute
	            String rowId = new StringBuffer().append(pId).append("-r").toString();
	            // Uses the same "-r" row id rule as the 508 wrapper, skipping the id when pId is
	            // empty.
	            if (!"-r".equals(rowId)) TagRenderer.writeAttribute(out,"id",rowId,encode);
	            

	            if (_style_collector.length() != 0) TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);    
	            // Write right <char
	            TagRenderer.writeTagRightChar(out);
	            
	            // Write begin tag
                TagRenderer.writeBeginTag(out, "object");
                
                // Write Tag Attribute
            	String containerType = "ActiveXContainer";
                // Repeats the visible branch's object attributes except title.
                TagRenderer.writeAttribute(out,"ct",containerType,encode);
                
                // Write Tag Attribute
            	String idValue = pId;
                if (!"".equals(idValue)) TagRenderer.writeAttribute(out,"id",idValue,encode);
                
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
            	String classIdValue = new StringBuffer().append("clsid:").append(pClassId).toString();
                TagRenderer.writeAttribute(out,"classid",classIdValue,encode);
                
                // Write Tag Attribute
            	String codeBaseValue = pCodeBase;
                TagRenderer.writeAttribute(out,"codebase",codeBaseValue,encode);
                
                // Write Tag Attribute
            	String codeTypeValue = pCodeType;
                TagRenderer.writeAttribute(out,"codetype",codeTypeValue,encode);

                // Write right <char
                TagRenderer.writeTagRightChar(out);

                // Write Parameters
                ListIterator iter = pParameters.getListIterator();
				IActiveXContainerParameter pParameter;

                // Writes the same param children as the visible branch, so both branches pass
                // identical parameters to the object.
                while (iter.hasNext())
                { // Get Parameter objekt
                	pParameter = (IActiveXContainerParameter)iter.next();
                    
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
                TagRenderer.writeEndTag(out, "object");
	            
                // Write End-tag
                TagRenderer.writeEndTag(out, "span");
			}

     return; 
    } // renderActiveXFragment

}
