/*
 * Renders a checkbox group as an HTML table with one cell per item, and the render manager writes
 * each item's own markup. render optionally wraps the output in control-marking comments and
 * passes the group's properties to renderCheckBoxGroupFragment. That method writes the table's
 * opening tag and its attributes, then the rows and cells. Style settings are collected in a
 * buffer and written as a single style attribute. In 508 mode the table also gets focus
 * attributes, a translated title and a keydown handler, and a skip-to-start fragment follows the
 * last item.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICheckBox;
import com.sap.ur.controls.ICheckBoxGroup;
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
 * (nn7) renderer for CheckBoxGroup
 */
public class CheckBoxGroupRenderer extends AbstractRenderer {
	
	/**
	 * Render method.
	 * @param element the element that should rendered
	 * @param manager the RenderManager the renderer can use to access other renderers
	 */
	public void render (IControl element, IRenderManager manager) {
		ICheckBoxGroup pControl = (ICheckBoxGroup) element;
		PrintWriter out = manager.getWriter();

		// Control marking
		String name = element.getClass().getName();
		// Keeps only the simple class name, so "a.b.Foo" gives "Foo". A name with no dot gives -1
		// + 1 = 0 and is kept whole.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) 
			out.print("<!--URC:" + name + "-->");
		
		// When marking is on, the opening and closing URC comments bracket exactly the fragment
		// this call writes.
		renderCheckBoxGroupFragment(
			manager,
			pControl,
			pControl.getId(),
			pControl.getWidth(),
			pControl.getColumnCount(),
			pControl.getItems(),
			pControl.getAccessibilityDescription(),
			pControl.getVisibility());

		if (markControls) 
			out.print("<!--/URC-->");
	} // render
		
	
	/**
	 * Renders the checkbox group html-fragment
	 * @param	manager                      		the render manager
	 * @param  	pControl                     		the control
	 * @param	pId                          		the Id
	 * @param  pWidth                        	Width-Property
	 * @param  pColumnCount                   	Nr.ofColumns-Property
	 * @param  pItems                        	the CbGrp-Items
	 * @param  pAccessibilityDescription     	the current additional infos to the control 
	 * @param  pVisibility                   	the current visbility
	 *
	*/
	public void renderCheckBoxGroupFragment(	
										IRenderManager manager,
										IControl pControl,
										String    pId,
										String pWidth,
										int          pColumnCount,
										ICollection  pItems,
										String       pAccessibilityDescription,
										Visibility   pVisibility
									    ) { 
		
		ISystem        pSystem       = manager.getSystemObject();
		PrintWriter    out           = manager.getWriter();			    
		StringBuffer   _style_collector    =  new StringBuffer();
		String         constCheckBoxGrpId  = "CheckBoxGroup";
		// Every attribute in this fragment is written with encode set to false.
		boolean        encode        = false;		
		
	    TagRenderer.writeBeginTag(out, "table");
	    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
	    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
	   
	    _style_collector = new StringBuffer();
	    // Only BLANK hides the table, through the style buffer. Any other visibility adds nothing
	    // here.
	    if (pVisibility == Visibility.BLANK) {    
	      String _visibility = "hidden";
	                            
	      _style_collector.append("visibility:")
	       .append(_visibility)
	       .append(";");                                             
	    } // if
		
		String id = pId;
	    // An empty id writes no id attribute, but pId is still passed as the event parameter in
	    // 508 mode.
	    if ("".equals(id) == false) {     
	      TagRenderer.writeAttribute(out, "id", id, encode);
		} // if  
	    
	    String ct =  constCheckBoxGrpId; 
	  	TagRenderer.writeAttribute(out, "ct", ct, encode);
	    
		String width = pWidth;
	    if ("".equals(width) == false) {     
	       _style_collector.append("width:").append(width).append(";");
	    } // if
			
	    // set first focus item in 508 mode
	    if (pSystem.getIs508()) {
	      	// The table itself becomes focusable with tab index 0.
	      	String tabIndex =  String.valueOf(0);
	      	TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
	      	
	      	String tiIndex = String.valueOf(0);
		    TagRenderer.writeAttribute(out, "ti", tiIndex, encode);
		      	
		 	StringBuffer title = new StringBuffer();
			
			// With no description, the title uses ENTRY3 with the item count only. Otherwise it
			// uses ENTRY4 with the description followed by the count. The description must not be
			// null here, or equals throws a NullPointerException.
			if (pAccessibilityDescription.equals("")) {
				List paramList = new ArrayList();
				paramList.add(pItems.getLength() + "");
				title.append(
					TagRenderer.translate(
						"#SAPUR_CHECKBOXGROUP_ENTRY3",
						paramList,
						manager.getRenderContext().getLocale()));
			} 
			else {
				List paramList = new ArrayList();
				paramList.add(pAccessibilityDescription);
				paramList.add(pItems.getLength() + "");
	
				title.append(
					TagRenderer.translate(
						"#SAPUR_CHECKBOXGROUP_ENTRY4",
						paramList,
						manager.getRenderContext().getLocale()));
			}
			
		 	TagRenderer.writeAttribute(out, "title", title, encode);	   
	             
			boolean writeParameter = true;
			/* add SKIPCONTAINER listener */
			if(pControl instanceof ICheckBoxGroup && 
				((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim().length() != 0) {
				// A non-blank SKIPCONTAINER value is written, trimmed, as the onkeydown handler
				// text in place of the default client event.
				out.write(
					" onkeydown=\"" +				
					((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim());
				// "doSkip" writes onkeydown="doSkip( and then gets the id and event parameters and
				// the closing part below. "doSkip();" closes the quote at once and writes no
				// parameters.
				writeParameter = !((ICheckBoxGroup)pControl).getSKIPCONTAINER().trim().endsWith(";");			
				if(writeParameter) {
					out.write("(");	
				} else {
					out.write("\"");
				}
			} else {
			    
			    // The default SKIPCONTAINER event always takes the id and event parameters written
			    // below.
			    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);  
			}
			if (writeParameter) {
				// write id of the control
				TagRenderer.writeEventParameter(out, pId, "", true);
			    
			    // write event object
			    TagRenderer.writeEventParameter(out, "event", false);
			    
			    // write closing brace
			    TagRenderer.writeEventEnd(out);    									  
			}
	    } // end of 508 mode section
			    
	    // This attribute must be written before writeTagRightChar closes the table's opening tag,
	    // and it is skipped when no style was collected.
	    if (_style_collector.length() != 0) {
	    TagRenderer.writeAttribute(
	    	out, "style", _style_collector.toString(), encode);
	    } 

	    TagRenderer.writeTagRightChar(out); 
	    TagRenderer.writeBeginTag(out, "tbody");
	    TagRenderer.writeTagRightChar(out);  	       
	    TagRenderer.writeBeginTag(out, "tr");
	    TagRenderer.writeTagRightChar(out);
	    
	    ICheckBox pItem = null;
	    ListIterator iter = pItems.getListIterator();
	    while (iter.hasNext()== true) {
	    	pItem = (ICheckBox) iter.next();
	      
	      
			TagRenderer.writeBeginTag(out, "td");
	      	TagRenderer.writeAttribute(out, "class", "urCbgCell", encode);
	      	TagRenderer.writeAttribute(out, "valign", "top", encode);
	      	TagRenderer.writeTagRightChar(out); 
	      
	      	// A null item still gets its empty cell, which keeps the column layout intact.
	      	if (pItem != null) {
	      		manager.render(pItem);
	      	} 
			
			
			/* finish also control in 508 mode with a focusable element, to ensure that the CtrlI fetches back to the CheckBox group component */				
			if (pSystem.getIs508() && pItems.getCurrentIndex() == pItems.getLength()-1) {
				// The skip-to-start fragment is written inside the last item's cell, before that
				// cell's closing td.
				UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
				pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager,
	      												  pControl,
	      												  pId, 
	      												  constCheckBoxGrpId,
	      												  pAccessibilityDescription);
			} // if 			      		  
	      TagRenderer.writeEndTag(out, "td");
	      
	      // A new row starts after an item unless that item is the last one. With 0 columns, every
	      // item gets its own row, and the zero test also comes before the modulo. Otherwise the
	      // row breaks after every columnCount items, but only when columnCount is less than the
	      // item count under integer division. For example, 2 columns with 5 items break after
	      // indexes 1 and 3, giving rows of 2, 2 and 1. 3 columns with 3 items give 3/3 = 1, so
	      // everything stays in one row.
	      if ((pItems.getCurrentIndex() < pItems.getLength() - 1)
	        &&   ((pColumnCount == 0)
	        ||  (((pItems.getCurrentIndex() + 1) % pColumnCount) == 0))
	      	&&   ((pColumnCount /pItems.getLength()) < 1)
	      ){
	      	    TagRenderer.writeEndTag(out, "tr");
				TagRenderer.writeBeginTag(out, "tr");	
				TagRenderer.writeTagRightChar(out); 
	      }
	    } // while
			    
	    // Closes the final row. With no items, the table holds one empty row.
	    TagRenderer.writeEndTag(out, "tr");
	    TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
		
	} // renderCheckBoxGroupFragment
	
	
}
