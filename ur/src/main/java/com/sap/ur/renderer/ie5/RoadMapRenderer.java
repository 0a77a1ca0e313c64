/*
 * Writes the HTML for a road map control: an outer single-row table whose first cell is the start
 * edge, then one cell per item, then the end edge, followed by a deferred script call that
 * receives the table id. render strips the control's class name for optional marker comments and
 * passes the control's properties to renderRoadMapFragment. That method loops over the item
 * collection and calls renderRoadMapStepFragment once per item, passing the item count. Every
 * method writes straight to the manager's writer through TagRenderer, so a tag's attributes and
 * event handlers must be written after its begin tag and before writeTagRightChar closes it. Each
 * event handler can be replaced by a script string held on the IRoadMap: a non-empty trimmed
 * string is written in place of the standard client event, and a trailing semicolon drops the
 * standard parameter list.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRoadMap;
import com.sap.ur.controls.IRoadMapItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.RoadMapEdgesDesign;
import com.sap.ur.enumerations.RoadMapStepDesign;
import com.sap.ur.enumerations.RoadMapStepType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Class for rendering RoadMap in IE5x
 * 
 */
public class RoadMapRenderer extends AbstractRenderer {

	
	/**
	 * Renders a RoadMap.
	 * 
	 * @param element
	 *            The control.
	 * @param manager
	 *            The RenderManager.
	 */
	public void render(IControl element, IRenderManager manager) {
		
		// The cast requires the element to be an IRoadMap; any other control type fails here with
		// a ClassCastException before anything reaches the writer.
		IRoadMap pControl = (IRoadMap) element;
		PrintWriter out = manager.getWriter();
		
		String name = element.getClass().getName();
		// Keeps the text after the last dot of the runtime class name, so a class com.a.b.RoadMapX
		// gives RoadMapX. For a class in the default package lastIndexOf returns -1, the +1 makes
		// the start index 0, and the whole name is kept.
		name = name.substring(name.lastIndexOf('.')+1);
		
	    //Marker: start-RoadMap
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		// The start and end markers test the same flag, read once, so they are either both written
		// around the fragment output or both left out.
		if (markControls){
			out.print( "<!--URC:" + name + "-->" );
	    }	
		
	    // Passes the control itself as pControl, so every instanceof IRoadMap check in the
	    // fragment methods succeeds and the control's script overrides are read. The id, items,
	    // description, edge designs and visibility are all read from the control here and nowhere
	    // else in this call.
	    renderRoadMapFragment(manager, pControl, pControl.getId(), pControl.getRoadItems(), pControl.getAccessibilityDescription(), pControl.getStartingPoint(), pControl.getEndPoint(), pControl.getVisibility());
	     
	    //Marker: end-RoadMap
	    if (markControls){
	       // Closes the marker opened above; nothing follows it, so it always comes after the
	       // deferred script written by the fragment.
	       out.print("<!--/URC-->");
	    }
	}


	/**
	 * Renders a RoadMap.
	 * 
	 * @param manager
	 *            The RenderManager.
	 * @param pControl
	 *            The RoadMap.
	 * @param pId
	 *            The id of the RoadMap.
	 * @param pRoadItems
	 *            The collection of RoadMapItems
	 * @param pAccessibilityDescription
	 *            The accessibility description.
	 * @param pStartingPoint
	 *            The design of the start edge.
	 * @param pEndPoint
	 *            The design of the end edge.
	 * @param pVisibility
	 *            The visibility of the RoadMap.
	 */
	public void renderRoadMapFragment(IRenderManager manager, IControl pControl, String pId, ICollection pRoadItems, String pAccessibilityDescription, RoadMapEdgesDesign pStartingPoint, RoadMapEdgesDesign pEndPoint, Visibility pVisibility) {
		
			// The system object supplies the 508 accessibility switch tested in several places
			// below and the spacer image path used for every img tag in the edge cells.
			ISystem pSystem = manager.getSystemObject();
			PrintWriter out = manager.getWriter();
			 
		    StringBuffer styleCollector = new StringBuffer();
		    // encode stays false for the fixed attribute values and for the edge titles; only the
		    // table title is written with encoding turned on.
		    boolean encode = false;
		    
		    // Open table
		    TagRenderer.writeBeginTag(out, "table");
		    
		    // Open cellpadding
		    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		    
		    // Open cellspacing
		    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		    
		    // Open borderwidth
		    TagRenderer.writeAttribute(out, "border", "0", encode);
		    
		    // visibility: hidden for BLANK
		    styleCollector = new StringBuffer();
			// Only BLANK visibility adds to the style. The collected style is written later, after
			// the event handlers, and is skipped when the buffer is still empty, so other
			// visibility values produce no style attribute at all.
			if( pVisibility == Visibility.BLANK ) {
		        String hiddenValue = "hidden";
		    	styleCollector.append("visibility:").append(hiddenValue).append(";");
		    }
		 
		    // Open id
		    String idValue = pId;
		    // An empty id leaves the id attribute out entirely; the edge cells and steps repeat
		    // this rule through their own suffix checks.
		    if (!"".equals(idValue)){
		        TagRenderer.writeAttribute(out, "id", idValue, encode);
		    }
		
		    // Open ct
		    String ctValue = "RoadMap";
		    TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		    
		    // Open tabindex
		    String tabIndexValue = String.valueOf(0);
		    // tabindex is fixed at 0 on the table, so the table itself is focusable in document
		    // order whatever the number of items. ti is given the same value.
		    TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
		    
		    // Open ti
		    String tiValue = String.valueOf(0);
		    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		 
		 
		    // Open title
		    if( pSystem.getIs508()) {
		    	// With 508 accessibility on, the title comes from translating one fixed key with
		    	// four parameters in order: the caller's accessibility description, a control key,
		    	// the item count as a string and a second key. For three items the third parameter
		    	// is "3".
		    	StringBuffer titleText = new StringBuffer();
		    	List paramList = new ArrayList();
				paramList.add( pAccessibilityDescription );
				paramList.add( "#SAPUR_ROADMAP_CONTROL" );
				paramList.add( pRoadItems.getLength() + "" );
				paramList.add( "#SAPUR_ROADMAP_WHL_TUTOR" );
				
		        titleText.append( TagRenderer.translate( "#SAPUR_ROADMAP_WHL", paramList, manager.getRenderContext().getLocale() ) );
		        
		        // Written with encoding true, unlike every other attribute of the table, because
		        // the text comes from translation and from the caller's description.
		        TagRenderer.writeAttribute(out, "title", titleText, true);
		    }
 
		    // Open selectedstep
		    String selectedStepValue = " ";
		    // selectedstep and focusedstep both start out as a single space rather than an index.
		    TagRenderer.writeAttribute(out, "selectedstep", selectedStepValue, encode);
		    
		    // Open stepamount
		    String stepAmountValue = String.valueOf(pRoadItems.getLength() - 1 );
		    // Counts from zero: five items give stepamount "4", one item gives "0", and an empty
		    // collection gives "-1".
		    TagRenderer.writeAttribute(out, "stepamount", stepAmountValue, encode);
		    
		    // Open focusedstep
		    String focusedStepValue = " ";
		    TagRenderer.writeAttribute(out, "focusedstep", focusedStepValue, encode);
		    
		    // write "ROADMAP"(ROADMAPFOCUSSELECTED) specific client-side JavaScript-event: onkeydown
		    boolean writeParameters = true;
			// When the control is an IRoadMap with a non-empty trimmed override for this event,
			// that script text starts the onkeydown attribute in place of the standard client
			// event. An override of handle gives onkeydown="handle( followed by the standard
			// parameters, while handle(); gives onkeydown="handle();" with the attribute closed at
			// once. Every handler in this class follows the same scheme, each with its own
			// override getter.
			if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim().length() != 0) {
				
					out.write(" onkeydown=\""+((IRoadMap) pControl).getROADMAPFOCUSSELECTED().trim());
					
					// A trailing semicolon marks the override as a complete statement, so the
					// quote is closed here and writeParameters turns false, which skips the
					// parameter block below.
					writeParameters = ! ((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim().endsWith(";");
					if (writeParameters) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
			}
			else {
				// Without an override the standard client event begins the attribute and
				// writeParameters stays true, so the parameters are always appended in this case.
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPFOCUSSELECTED);
			}
			
			if (writeParameters)
				{
					// The parameters are the road map id and then the literal event; writeEventEnd
					// closes whatever the override or writeEventBegin opened.
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			
			// write "ROADMAP" (ROADMAPGETSELECTED) specific client-side JavaScript-event: onfocus
			boolean writeParametersFocus = true;
			// Same override scheme for onfocus, with its own flag, so a complete onkeydown
			// override does not suppress the onfocus parameters and the reverse.
			if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPGETSELECTED().trim().length() != 0) {
					
					out.write(" onfocus=\"" + ((IRoadMap) pControl).getROADMAPGETSELECTED().trim());
				   
					writeParametersFocus = ! ((IRoadMap)pControl).getROADMAPGETSELECTED().trim().endsWith(";");
					if (writeParametersFocus) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
			}
			else {
					TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPGETSELECTED);
			}
			
			if (writeParametersFocus) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			   
			// Comes after the handlers because every attribute must precede writeTagRightChar; the
			// buffer holds text only for BLANK visibility.
			if(styleCollector.length()!=0) {
				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			}
		    
		    // Closes the table's start tag; from here on only content is written, and no attribute
		    // can be added to the table.
		    TagRenderer.writeTagRightChar(out);

		    // Open tbody
		    TagRenderer.writeBeginTag(out, "tbody");
		    
		    // tbody and tr are opened with no attributes; both are closed only after the end edge
		    // cell, so every step cell lands in this one row.
		    TagRenderer.writeTagRightChar(out);
		  
		    // Open tr
		    TagRenderer.writeBeginTag(out, "tr");
		
		    TagRenderer.writeTagRightChar(out);
		 
		    // Open td
		    TagRenderer.writeBeginTag(out, "td");
		    
		    // Open id
		    String startItemId = pId + "-itm-start";
		    // The joined id equals the bare suffix only when pId is empty, so with pId rm1 the
		    // start cell gets id rm1-itm-start, and with an empty pId it gets no id.
		    if (!"-itm-start".equals(startItemId)){
		        TagRenderer.writeAttribute(out, "id", startItemId, encode);
		    }
		    
		    // write "ROADMAP" (ROADMAPKEYDOWNEDGES) specific client-side JavaScript-event: onkeydown
		    boolean writeParameters1 = true;
		    // The start edge cell has its own keydown and focus handlers. Their parameters put the
		    // literal start after the road map id, where the end cell passes end and the steps
		    // pass their index.
		    if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().length() != 0) {
		    		out.write(" onkeydown=\"" + ((IRoadMap) pControl).getROADMAPKEYDOWNEDGES().trim());
		    		
		    		writeParameters1 = ! ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().endsWith(";");
		    		if (writeParameters1) {
		    			out.write("(");
		    		}
		    		else {
		    			out.write("\"");
		    		}
		    } 
		    else {
		    	TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
		    }
		    
		    if (writeParameters1) {
		    	TagRenderer.writeEventParameter(out, pId, "", true);
		    	TagRenderer.writeEventParameter(out, "start", "", false);
		    	TagRenderer.writeEventParameter(out, "event", false);
		    	TagRenderer.writeEventEnd(out);
		    }
		
		    // write "ROADMAP" (ROADMAPFOCUSEDGES) specific client-side JavaScript-event: onfocus
		    boolean writeParameters2 = true;
		    if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().length() != 0 ) {
		    		out.write(" onfocus=\"" + ((IRoadMap) pControl).getROADMAPFOCUSEDGES().trim());
		    		
		    		writeParameters2 = ! ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().endsWith(";");
		    		if (writeParameters2) {
		    			out.write("(");
		    		}
		    		else {
		    			out.write("\"");
		    		}
		    } 
		    else {
		    	TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
		    }
		    
		    if (writeParameters2) {
		    	TagRenderer.writeEventParameter(out, pId, "", true);
		    	TagRenderer.writeEventParameter(out, "start", "", false);
		    	TagRenderer.writeEventParameter(out, "event", false);
		    	TagRenderer.writeEventEnd(out);
		    }
		 
		    // Only the MORE design makes the start cell interactive, adding the urRMInterActive
		    // class and the paging and hover handlers. Every other design, MORE_DISABLED included,
		    // gets the plain urRMStartWhl class and no click or hover handler.
		    if (pStartingPoint == RoadMapEdgesDesign.MORE) {
		        
		    	// Open class
		        String startClass = "urRMStartWhl urRMInterActive";
		        TagRenderer.writeAttribute(out, "class", startClass, encode);
		        
		        // write "ROADMAP" (ROADMAPPAGING) specific client-side JavaScript-event: onclick
		        boolean writeParameters3 = true;
		        // The paging override is shared with the end cell; both cells call it with the
		        // road map id, their edge literal and the event.
		        if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPPAGING().trim().length() != 0 ) {
		        	out.write(" onclick=\"" + ((IRoadMap) pControl).getROADMAPPAGING().trim());
		        	
		        	writeParameters3 = ! ((IRoadMap)pControl).getROADMAPPAGING().trim().endsWith(";");
		        	if (writeParameters3) {
		        		out.write("(");
		        	}
		        	else {
		        		out.write("\"");
		        	}
		        }
		        else {
		        	TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
		        }
		        
		        if (writeParameters3) {
		        	TagRenderer.writeEventParameter(out, pId, "", true);
		        	TagRenderer.writeEventParameter(out, "start", "", false);
		        	TagRenderer.writeEventParameter(out, "event", false);
		        	TagRenderer.writeEventEnd(out);
		        }
		        
		        // write "ROADMAP" (ROADMAPHOVEREDGES) specific client-side JavaScript-event: onmouseover
		        boolean writeParameters4 = true;
		        // Mouse over and mouse out share the single ROADMAPHOVEREDGES override and client
		        // event; the third parameter, true on over and false on out, is the only
		        // difference between the two calls.
		        if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 ) {
		        	out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
		        	
		        	writeParameters4 = ! ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
		        	if (writeParameters4) {
		        		out.write("(");
		        	}
		        	else {
		        		out.write("\"");
		        	}
		        }
		        else {
		        	TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
		        }
		        	
		        if (writeParameters4) {
		        	TagRenderer.writeEventParameter(out, pId, "", true);
		        	TagRenderer.writeEventParameter(out, "start", "", false);
		        	TagRenderer.writeEventParameter(out, "true", "", false);
		        	TagRenderer.writeEventParameter(out, "event", false);
		        	TagRenderer.writeEventEnd(out);
		        }	   
		        
		        // write "ROADMAP" (ROADMAPHOVEREDGES) specific client-side JavaScript-event: onmouseout
		        boolean writeParameters5 = true;
		        // The override is tested again with its own flag; a semicolon-terminated override
		        // makes both mouse attributes the bare override text, with no true or false
		        // parameter.
		        if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 ) {
		        	out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
		        	
		        	writeParameters5 = ! ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
		        	if (writeParameters5) {
		        	 out.write("(");
		        	}
		        	else {
		        	 out.write("\"");
		        	}
		        }
		        else {
		        	TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
		        }
		        	
		        if (writeParameters5) {
		        	TagRenderer.writeEventParameter(out, pId, "", true);
		        	TagRenderer.writeEventParameter(out, "start", "", false);
		        	TagRenderer.writeEventParameter(out, "false", "", false);
		        	TagRenderer.writeEventParameter(out, "event", false);
		            TagRenderer.writeEventEnd(out);
		        }
		    } 
		    else {
		        // Open class
		    	String startClass = "urRMStartWhl";
		        // Non-MORE start designs get this class alone, so their cell carries only the
		        // keydown and focus handlers written above.
		        TagRenderer.writeAttribute(out, "class", startClass, encode);
		        
		    }
		    
		    // Open title
		    if( pSystem.getIs508() ) {
			    // Under 508 a title is added only for the MORE and MORE_DISABLED start designs.
			    // Both translate the same scroll key with the before key first and either the
			    // scroll-back key or the disabled key second; DEFAULT, SELECTED and DISABLED
			    // starts get no title.
			    if(pStartingPoint == RoadMapEdgesDesign.MORE ) {
			    	StringBuffer startTitle = new StringBuffer();
			    	List paramList = new ArrayList();
					paramList.add( "#SAPUR_ROADMAP_MORE_BEFORE" );
					paramList.add( "#SAPUR_ROADMAP_SCROLL_BACK" );
					
					startTitle.append( TagRenderer.translate( "#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale() ) );
					
					// The edge title uses the shared encode flag, which is false, unlike the table
					// title.
					TagRenderer.writeAttribute(out, "title", startTitle, encode);
			    }
			    if(pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED ) {
			    	StringBuffer startTitle = new StringBuffer();
			    	List paramList = new ArrayList();
					paramList.add( "#SAPUR_ROADMAP_MORE_BEFORE" );
					paramList.add( "#SAPUR_ROADMAP_DISABLED" );
					
					startTitle.append( TagRenderer.translate( "#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale() ) );
					
					TagRenderer.writeAttribute(out, "title", startTitle, encode);
			    }
		    }  
		    
		    // Completes the start cell's start tag, after which its only content is the spacer
		    // image.
		    TagRenderer.writeTagRightChar(out);
		
		    // Open img
		    TagRenderer.writeBeginTag(out, "img");
		    
		    // Open border
		    TagRenderer.writeAttribute(out, "border", "0", encode);
		    
		    // Open src
		    String startSpaceGif = pSystem.getSpaceGif();
		    // The src is the system's spacer image, the same for every design; only the class
		    // picked below varies with the start design.
		    TagRenderer.writeAttribute(out, "src", startSpaceGif, encode);
		    
		    // Open class
		    StringBuffer startClassBuffer = new StringBuffer();
		    // Maps each of the five edge designs to its own class, so SELECTED gives
		    // urRMStartSelect and MORE gives urRMMoreBefore. A design outside these five, null
		    // included, leaves the buffer empty and an empty class value is passed on.
		    if(pStartingPoint == RoadMapEdgesDesign.DEFAULT ) {
		    	startClassBuffer.append("urRMStart");
		    }
		    else if(pStartingPoint == RoadMapEdgesDesign.SELECTED ) {
		    	startClassBuffer.append("urRMStartSelect");
		    }
		    else if(pStartingPoint == RoadMapEdgesDesign.DISABLED ) {
		    	startClassBuffer.append("urRMStartDsbl");
		    }
		    else if(pStartingPoint == RoadMapEdgesDesign.MORE ) {
		    	startClassBuffer.append("urRMMoreBefore");
		    }
		    else if(pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED ) {
		    	startClassBuffer.append("urRMMoreBeforeDsbl");
		    }
		    TagRenderer.writeAttribute(out, "class", startClassBuffer, encode);

		    TagRenderer.writeTagRightChar(out);
		
		    TagRenderer.writeEndTag(out, "img");
		
		    // Closes the start cell; each step cell written next is a sibling in the same outer
		    // row.
		    TagRenderer.writeEndTag(out, "td");
		
		    //Renders a collection of RoadMapSteps.
		    ListIterator iter = pRoadItems.getListIterator();
		    // Items are rendered in iterator order, each as one td of the outer row. The
		    // collection length goes to every step for its position text, so with four items each
		    // step receives 4. An empty collection writes no step cells, leaving only the two edge
		    // cells, and a non-IRoadMapItem element fails the cast.
		    while(iter.hasNext()){
		        IRoadMapItem pThisRoadmapItem = (IRoadMapItem)iter.next();
		        renderRoadMapStepFragment(manager, pControl, pId, pThisRoadmapItem.getId(),
		                           pThisRoadmapItem.getItemIndex(),
		                           pThisRoadmapItem.getTooltip(),
		                           pThisRoadmapItem.getTitle(),
		                           pThisRoadmapItem.getStepDesign(),
		                           pThisRoadmapItem.getStepType(),
		                           pThisRoadmapItem.getStepName(),
		                           pThisRoadmapItem.getStepDescription(),
		                           pThisRoadmapItem.getIsInteractive(),
		                           pThisRoadmapItem.getDynamicStep(),
		                           pThisRoadmapItem.getTextDirection(),
		                           pRoadItems.getLength());
		    } 
		    
		    // Open td
		    TagRenderer.writeBeginTag(out, "td");
		    
		    // Open valign
		    TagRenderer.writeAttribute(out, "valign", "top", encode);
		    
		    // Open align
		    TagRenderer.writeAttribute(out, "align", "left", encode);
		    
		    // Open id
		    String endItemId = pId + "-itm-end" ;
		    // Same empty-id rule as the start cell, here with the -itm-end suffix; this cell also
		    // gets top and left alignment, while step cells align to the bottom.
		    if (!"-itm-end".equals(endItemId)){
		        TagRenderer.writeAttribute(out, "id", endItemId, encode);
		    }
		    
		    
		    // write "ROADMAP" (ROADMAPKEYDOWNEDGES) specific client-side JavaScript-event: onkeydown
		    boolean writeParameters6 = true;
		    // End edge handlers mirror the start cell's, passing the literal end in place of start
		    // and reading the same overrides.
		    if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().length() != 0) {
		    	out.write(" onkeydown=\"" + ((IRoadMap) pControl).getROADMAPKEYDOWNEDGES().trim());
		    	
		    	writeParameters6 = ! ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().endsWith(";");
		    	if (writeParameters6) {
		    	 out.write("(");
		    	}
		    	else {
		    	 out.write("\"");
		    	}
		    }
		    else {
		    	TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
		    }
		    
		    if (writeParameters6) {
		    	TagRenderer.writeEventParameter(out, pId, "", true);
		    	TagRenderer.writeEventParameter(out, "end", "", false);
		    	TagRenderer.writeEventParameter(out, "event", false);
		    	TagRenderer.writeEventEnd(out);
		    }
		
		    // write "ROADMAP" (ROADMAPFOCUSEDGES) specific client-side JavaScript-event: onfocus
		    boolean writeParameters7 = true;
		    if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().length() != 0 ) {
		    	out.write(" onfocus=\"" + ((IRoadMap) pControl).getROADMAPFOCUSEDGES().trim());
		    	
		    	writeParameters7 = ! ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().endsWith(";");
		    	if (writeParameters7) {
		    	 out.write("(");
		    	}
		    	else {
		    	 out.write("\"");
		    	}
		    }
		    else {
		    	TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
		    }
		    
		    if (writeParameters7) {
		    	TagRenderer.writeEventParameter(out, pId, "", true);
		    	TagRenderer.writeEventParameter(out, "end", "", false);
		    	TagRenderer.writeEventParameter(out, "event", false);
		    	TagRenderer.writeEventEnd(out);
		    }
		 
		    // As with the start cell, only the MORE end design makes the cell interactive with
		    // urRMStopWhl urRMInterActive and the paging and hover handlers; every other design
		    // gets plain urRMStopWhl.
		    if (pEndPoint == RoadMapEdgesDesign.MORE) {
		        
		    	// Open class
		    	String endClass = "urRMStopWhl urRMInterActive";
		        TagRenderer.writeAttribute(out, "class", endClass, encode);
		        
		        // write "ROADMAP" (ROADMAPPAGING) specific client-side JavaScript-event: onclick
		        boolean writeParameters8 = true;
		        if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPPAGING().trim().length() != 0) {
		        	out.write(" onclick=\"" + ((IRoadMap) pControl).getROADMAPPAGING().trim());
		        	
		        	writeParameters8 = ! ((IRoadMap)pControl).getROADMAPPAGING().trim().endsWith(";");
		        	if (writeParameters8) {
		        	 out.write("(");
		        	}
		        	else {
		        	 out.write("\"");
		        	}
		        }
		        else {
		        	TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
		        }
		        
		        if (writeParameters8) {
		        	TagRenderer.writeEventParameter(out, pId, "", true);
		        	TagRenderer.writeEventParameter(out, "end", "", false);
		        	TagRenderer.writeEventParameter(out, "event", false);
		        	TagRenderer.writeEventEnd(out);
		        }
		        
		        // write "ROADMAP" (ROADMAPHOVEREDGES) specific client-side JavaScript-event: onmouseover
		        boolean writeParameters9 = true;
		        // The end cell's hover pair again shares one override and event and differs only
		        // in the true or false third parameter.
		        if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 ) {
		        	out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
		        	
		        	writeParameters9 = ! ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
		        	if (writeParameters9) {
		        	 out.write("(");
		        	}
		        	else {
		        	 out.write("\"");
		        	}
		        }
		        else {
		        	TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
		        }
		        
		        if (writeParameters9) {
		        	TagRenderer.writeEventParameter(out, pId, "", true);
		        	TagRenderer.writeEventParameter(out, "end", "", false);
		        	TagRenderer.writeEventParameter(out, "true", "", false);
		        	TagRenderer.writeEventParameter(out, "event", false);
		        	TagRenderer.writeEventEnd(out);
		        }
		        
		        // write "ROADMAP" (ROADMAPHOVEREDGES) specific client-side JavaScript-event: onmouseout
		        boolean writeParameters10 = true;
		        if ((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 ) {
		        	out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
		        	
		        	writeParameters10 = ! ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
		        	if (writeParameters10) {
		        	 out.write("(");
		        	}
		        	else {
		        	 out.write("\"");
		        	}
		        }
		        else {
		        	TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
		        }
		        	
		        if (writeParameters10) {
		        	TagRenderer.writeEventParameter(out, pId, "", true);
		        	TagRenderer.writeEventParameter(out, "end", "", false);
		        	TagRenderer.writeEventParameter(out, "false", "", false);
		        	TagRenderer.writeEventParameter(out, "event", false);
		            TagRenderer.writeEventEnd(out);
		        }
		    } 
		    else {
		        // Open class
		        String endClass = "urRMStopWhl";
		        TagRenderer.writeAttribute(out, "class", endClass, encode);
		    }
		    
		    // Open title
		    if( pSystem.getIs508() ) {
			    // 508 titles for the end cell use the after key with the scroll-forward key for
			    // MORE, and the after key with the disabled key for MORE_DISABLED; other end
			    // designs get none.
			    if(pEndPoint == RoadMapEdgesDesign.MORE ) {
			    	StringBuffer endTitle = new StringBuffer();
			    	List paramList = new ArrayList();
					paramList.add( "#SAPUR_ROADMAP_MORE_AFTER" );
					paramList.add( "#SAPUR_ROADMAP_SCROLL_FORWARD" );
					endTitle.append( TagRenderer.translate( "#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale() ) );
					
					TagRenderer.writeAttribute(out, "title", endTitle, encode);
			    }
			    if(pEndPoint == RoadMapEdgesDesign.MORE_DISABLED ) {
			    	StringBuffer endTitle = new StringBuffer();
			    	List paramList = new ArrayList();
					paramList.add( "#SAPUR_ROADMAP_MORE_AFTER" );
					paramList.add( "#SAPUR_ROADMAP_DISABLED" );
					endTitle.append( TagRenderer.translate( "#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale() ) );
					
					TagRenderer.writeAttribute(out, "title", endTitle, encode);
			    }
		    }
		    
		    // Completes the end cell's start tag before its spacer image is written.
		    TagRenderer.writeTagRightChar(out);
		    
		    // Open img
		    TagRenderer.writeBeginTag(out, "img");
		    
		    // Open src
		    String endSpaceGif = pSystem.getSpaceGif();
		    TagRenderer.writeAttribute(out, "src", endSpaceGif, encode);
		    
		    // Open border
		    String borderValue = String.valueOf(0);
		    TagRenderer.writeAttribute(out, "border", borderValue, encode);
		    
		    // Open class
		    StringBuffer endClassBuffer = new StringBuffer();
		    // Same five-way mapping as the start image, with End and MoreAfter class names; an
		    // unmatched design leaves the class value empty.
		    if(pEndPoint == RoadMapEdgesDesign.DEFAULT ) {
		    	endClassBuffer.append("urRMEnd");
		    }
		    else if(pEndPoint == RoadMapEdgesDesign.SELECTED ) {
		    	endClassBuffer.append("urRMEndSelect");
		    }
		    else if(pEndPoint == RoadMapEdgesDesign.DISABLED ) {
		    	endClassBuffer.append("urRMEndDsbl");
		    }
		    else if(pEndPoint == RoadMapEdgesDesign.MORE ) {
		    	endClassBuffer.append("urRMMoreAfter");
		    }
		    else if(pEndPoint == RoadMapEdgesDesign.MORE_DISABLED ) {
		    	endClassBuffer.append("urRMMoreAfterDsbl");
		    }
		    // The class is the last attribute of this image, after src and border.
		    TagRenderer.writeAttribute(out, "class", endClassBuffer, encode);
		    
		    TagRenderer.writeTagRightChar(out);
		   
		    TagRenderer.writeEndTag(out, "img");
		
		    TagRenderer.writeEndTag(out, "td");
		
		    TagRenderer.writeEndTag(out, "tr");
		
		    TagRenderer.writeEndTag(out, "tbody");
		
		    // Ends the outer table; the script follows it as a sibling, after the table markup it
		    // refers to.
		    TagRenderer.writeEndTag(out, "table");
		
		    // Open script
		    TagRenderer.writeBeginTag(out, "script");
		
		    // Open defer
		    TagRenderer.writeAttribute(out, "defer", "", false);
		    
		    // A deferred script tag follows; its content is a single function call, so the tag
		    // must be closed with writeTagRightChar before the call text.
		    TagRenderer.writeTagRightChar(out);
		
		    // Calls the initial-selection client function with only the road map id; because it is
		    // written after the table is closed, the table with that id already precedes it in the
		    // output.
		    TagRenderer.writeFunctionCallBegin(out, ClientEvent.ROADMAPGETINITIALSELELECTED);
		    
		    TagRenderer.writeEventParameter(out, pId, "", true);
		    
		    TagRenderer.writeFunctionCallEnd(out);
		
		    // Close script
		    TagRenderer.writeEndTag(out, "script");
	}


	/**
	* Renders a RoadMap step.
	* 
	* @param manager
	*            The RenderManager.
	* @param pControl
	*            The RoadMap.
	* @param pId
	*            The id of the RoadMap.
	* @param pStepId
	*            The id of the RoadMapItem.
	* @param pItemIndex
	*            The index of item.
	* @param pTooltip
	*            The tooltip text of the RoadMapItem.
	* @param pTitle
	*            The title text of the RoadMapItem.
	* @param pStepDesign
	*            The design of the step.
	* @param pStepType
	*            The type of the step.
	* @param pStepName
	*            The step name of the RoadMapItem.
	* @param pStepDescription
	*            The description of RoadMapItem.
	* @param pIsInteractive
	*            The switch of what to interactive/noninteractive.
	* @param pDynamicStep
	*            Whether the step is dynamic.
	* @param pTextDirection
	*            The direction of text.
	* @param pItems
	*            The number of RoadMapItems.
	*/
	public void renderRoadMapStepFragment(IRenderManager manager, IControl pControl, String pId, String pStepId, int pItemIndex, String pTooltip, String pTitle, RoadMapStepDesign pStepDesign, RoadMapStepType pStepType, String pStepName, String pStepDescription, boolean pIsInteractive, boolean pDynamicStep, ForcedTextDirection pTextDirection, int pItems ) {
		
			// Writes one td of the outer road map row. The cell holds an inner table with two
			// rows: a connector, the step cell spanning both rows and a second connector, then one
			// ruler cell on each side. A span with the step description follows the inner table.
			// The classes depend on the step design, the step type and the dynamic flag, and a
			// dynamic step overrides the design in every class choice.
			ISystem pSystem = manager.getSystemObject();
			PrintWriter out = manager.getWriter();
			
		    // A fresh buffer is assigned before each span that uses it; the step td itself never
		    // receives a style attribute.
		    StringBuffer styleCollector = new StringBuffer();
		    boolean encode = false;
		    
		    // Open td
		    TagRenderer.writeBeginTag(out, "td");
		    
		    // Open valign
		    TagRenderer.writeAttribute(out, "valign", "bottom", encode);
		    
		    // Open id
		    String itemId = pId + "-itm-" + pItemIndex;
		    // True only for an empty pId; pId rm1 with index 2 gives id rm1-itm-2, while an empty
		    // pId writes no id at all.
		    if (!("-itm-" + pItemIndex).equals(itemId)){
		        TagRenderer.writeAttribute(out, "id", itemId, encode);
		    }
		    
		    // write "ROADMAP"(ROADMAPKEYDOWN) specific client-side JavaScript-event: onkeydown
		    boolean writeParameters = true;
		    // Every step gets keydown and focus handlers carrying the road map id, the item index
		    // and the event, whatever its design, type or interactivity.
		    if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPKEYDOWN().trim().length() != 0) {
		    	out.write(" onkeydown=\"" + ((IRoadMap) pControl).getROADMAPKEYDOWN().trim());
		    	
		    	writeParameters = ! ((IRoadMap)pControl).getROADMAPKEYDOWN().trim().endsWith(";");
		    	if (writeParameters) {
		    	 out.write("(");
		    	}
		    	else {
		    	 out.write("\"");
		    	}
		    }
		    else {
		    	TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWN);
		    }
		    
		    if (writeParameters) {
		    	TagRenderer.writeEventParameter(out, pId, "", true);
		    	TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
		    	TagRenderer.writeEventParameter(out, "event", false);
		    	TagRenderer.writeEventEnd(out);
		    }
		
		    // write "ROADMAP"(ROADMAPSETFOCUSIDX) specific client-side JavaScript-event: onfocus
		    boolean writeParameters1 = true;
		    // The focus override is tested separately, so a complete keydown override does not
		    // affect how this attribute ends.
		    if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim().length() != 0) {
		    	out.write(" onfocus=\"" + ((IRoadMap) pControl).getROADMAPSETFOCUSIDX().trim());
		    	
		    	writeParameters1 = ! ((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim().endsWith(";");
		    	if (writeParameters1) {
		    	 out.write("(");
		    	}
		    	else {
		    	 out.write("\"");
		    	}
		    }
		    else {
		    	TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPSETFOCUSIDX);
		    }
		    
		    if (writeParameters1) {
		    	TagRenderer.writeEventParameter(out, pId, "", true);
		    	TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
		    	TagRenderer.writeEventParameter(out, "event", false);
		    	TagRenderer.writeEventEnd(out);
		    }
			
			// Click and hover handlers are written only for an interactive step whose design is
			// neither DISABLED nor SELECTED. An interactive selected or disabled step falls to the
			// else branch and is classed urRMNotInterActive like a non-interactive one.
			if (pIsInteractive
			   && (pStepDesign != RoadMapStepDesign.DISABLED)
			   && (pStepDesign != RoadMapStepDesign.SELECTED) ) {
					// Open class
			        String interactiveClass = "urRMInterActive";
			        TagRenderer.writeAttribute(out, "class", interactiveClass, encode);
			        
			        // write "ROADMAP"(ROADMAPSELECTSTEP) specific client-side JavaScript-event: onclick
			        boolean writeParameters2 = true;
			        if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPSELECTSTEP().trim().length() != 0) {
			        	out.write(" onclick=\"" + ((IRoadMap) pControl).getROADMAPSELECTSTEP().trim());
			        	
			        	writeParameters2 = ! ((IRoadMap)pControl).getROADMAPSELECTSTEP().trim().endsWith(";");
			        	if (writeParameters2) {
			        	 out.write("(");
			        	}
			        	else {
			        	 out.write("\"");
			        	}
			        }
			        else {
					   TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPSELECTSTEP);
			        }
					
			        if (writeParameters2) {
						// The click parameters add the item's own id after the index; this is the
						// only handler that passes pStepId.
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, pStepId, "", false);
						TagRenderer.writeEventEnd(out);
			        }
					
					// A dynamic step keeps the click handler but gets no hover handlers. For the
					// rest, the hover calls differ only in their last parameter, chosen by step
					// type: default for STANDARDSTEP, rt for ROUNDTRIPCLOSED, and rtstart, rtend
					// and sub for the other three. A type outside these five gets no hover
					// handler.
					if (! pDynamicStep) {
							if(pStepType == RoadMapStepType.STANDARDSTEP) {
					            
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseover
								boolean writeParameters3 = true;
					            // Over and out share the ROADMAPHOVERSTEP override; the third
					            // parameter is true on mouse over and false on mouse out.
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
									out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
									
									writeParameters3 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
									if (writeParameters3) {
									 out.write("(");
									}
									else {
									 out.write("\"");
									}
								}
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					            }
					            
								if (writeParameters3) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "true", "", false);
									TagRenderer.writeEventParameter(out, "default", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseout
								boolean writeParameters4 = true;
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
									out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
									
									writeParameters4 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
									if (writeParameters4) {
									 out.write("(");
									}
									else {
									 out.write("\"");
									}
								}
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					            }
					            
								if (writeParameters4) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "false", "", false);
									TagRenderer.writeEventParameter(out, "default", "", false);
									TagRenderer.writeEventEnd(out);
								}
							} 
							else if(pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
								
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseover
								boolean writeParameters5 = true;
					            // Same hover pair as the standard step, with rt as the type
					            // parameter.
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
									out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
									
									writeParameters5 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
									if (writeParameters5) {
									 out.write("(");
									}
									else {
									 out.write("\"");
									}
								}
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					            }
					            
								if (writeParameters5) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "true", "", false);
									TagRenderer.writeEventParameter(out, "rt", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseout
								boolean writeParameters6 = true;
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
					            	out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
					            	
					            	writeParameters6 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
					            	if (writeParameters6) {
					            	 out.write("(");
					            	}
					            	else {
					            	 out.write("\"");
					            	}
					            }
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					            }
					            
								if (writeParameters6) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "false", "", false);
									TagRenderer.writeEventParameter(out, "rt", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
							}
							else if(pStepType == RoadMapStepType.ROUNDTRIPSTART) {
								
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseover
								boolean writeParameters7 = true;
					            // Same hover pair, with rtstart as the type parameter.
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
									out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
									
									writeParameters7 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
									if (writeParameters7) {
									 out.write("(");
									}
									else {
									 out.write("\"");
									}
								}
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					            }
					             
								if (writeParameters7) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "true", "", false);
									TagRenderer.writeEventParameter(out, "rtstart", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseout
								boolean writeParameters8 = true;
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
					            	out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
					            	
					            	writeParameters8 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
					            	if (writeParameters8) {
					            	 out.write("(");
					            	}
					            	else {
					            	 out.write("\"");
					            	}
					            }
					            else {
					            		TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					            }
					            
								if (writeParameters8) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "false", "", false);
									TagRenderer.writeEventParameter(out, "rtstart", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
							}
							else if(pStepType == RoadMapStepType.ROUNDTRIPEND) {
								
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseover
								boolean writeParameters9 = true;
					            // Same hover pair, with rtend as the type parameter.
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
					            	out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
					            	
					            	writeParameters9 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
					            	if (writeParameters9) {
					            	 out.write("(");
					            	}
					            	else {
					            	 out.write("\"");
					            	}
					            }
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					            }
					             
								if (writeParameters9) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "true", "", false);
									TagRenderer.writeEventParameter(out, "rtend", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseout
								boolean writeParameters10 = true;
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
									out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
									
									writeParameters10 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
									if (writeParameters10) {
									 out.write("(");
									}
									else {
									 out.write("\"");
									}
								}
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					            }
					            
								if (writeParameters10) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "false", "", false);
									TagRenderer.writeEventParameter(out, "rtend", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
							}
							else if(pStepType == RoadMapStepType.SUBSTEP) {
								
								// write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseover
								boolean writeParameters11 = true;
					            // Same hover pair, with sub as the type parameter.
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
					            	
					            	out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
					            	
					            	writeParameters11 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
					            	if (writeParameters11) {
					            	 out.write("(");
					            	}
					            	else {
					            	 out.write("\"");
					            	}
					            }
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					            }
					             
								if (writeParameters11) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "true", "", false);
									TagRenderer.writeEventParameter(out, "sub", "", false);
									TagRenderer.writeEventEnd(out);
								}
					            
								//write "ROADMAP" (ROADMAPHOVERSTEP) specific client-side JavaScript-event: onmouseout
								boolean writeParameters12 = true;
					            if((pControl instanceof IRoadMap)&& ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
					            	out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
					            	
					            	writeParameters12 = ! ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
					            	if (writeParameters12) {
					            	 out.write("(");
					            	}
					            	else {
					            	 out.write("\"");
					            	}
					            }
					            else {
								   TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					            }
					            
								if (writeParameters12) {
									
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "false", "", false);
									TagRenderer.writeEventParameter(out, "sub", "", false);
									TagRenderer.writeEventEnd(out);
								}
								
							}
				}  // end of if for DYNAMC 
			} 
			else {
					// Open class
			        String notInteractiveClass = "urRMNotInterActive";
			        // Covers non-interactive steps and interactive ones that are SELECTED or
			        // DISABLED; none of them get click or hover attributes.
			        TagRenderer.writeAttribute(out, "class", notInteractiveClass, encode);
			        
			} 
			
			// Under 508 the step carries the raw tooltip and the description in separate encoded
			// attributes, each left out when empty, plus a composed title. Without 508 the title
			// is just the tooltip.
			if( pSystem.getIs508() ) {
				// Open steptooltip
			    String tooltipValue = pTooltip;
			    if (!"".equals(tooltipValue)){
			        TagRenderer.writeAttribute(out, "steptooltip", tooltipValue, true);
			    }
			    
			    // Open steptitle
			    String stepTitleValue = pStepDescription;
			    if (!"".equals(stepTitleValue)){
			        TagRenderer.writeAttribute(out, "steptitle", stepTitleValue, true);
			    }
			    
			    // Open title
			    StringBuffer titleBuffer = new StringBuffer();
			    // Every composed title translates the same status key with seven parameters: the
			    // description, two status slots, the 1-based position, the item count, the tooltip
			    // and an enabled slot. For the third item of five, index 2, the position and count
			    // are "3" and "5".
			    if (! pDynamicStep) {
					// selected status
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						// standard step
						if (pStepType == RoadMapStepType.STANDARDSTEP){
				            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							paramList.add( "#SAPUR_ROADMAP_SELECTED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, close type
						if(pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP" );
							paramList.add( "#SAPUR_ROADMAP_SELECTED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, start
						if(pStepType == RoadMapStepType.ROUNDTRIPSTART) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_START" );
							paramList.add( "#SAPUR_ROADMAP_SELECTED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, end
						if(pStepType == RoadMapStepType.ROUNDTRIPEND) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_END" );
							paramList.add( "#SAPUR_ROADMAP_SELECTED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, sub type
						if(pStepType == RoadMapStepType.SUBSTEP) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_STEP" );
							paramList.add( "#SAPUR_ROADMAP_SELECTED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
					}
					
					// disabled status
					if (pStepDesign == RoadMapStepDesign.DISABLED) {
						
						// standard step
						if (pStepType == RoadMapStepType.STANDARDSTEP){
				            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							paramList.add( "#SAPUR_ROADMAP_DISABLED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, close type
						if(pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP" );
							paramList.add( "#SAPUR_ROADMAP_DISABLED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, start
						if(pStepType == RoadMapStepType.ROUNDTRIPSTART) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_START" );
							paramList.add( "#SAPUR_ROADMAP_DISABLED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, end
						if(pStepType == RoadMapStepType.ROUNDTRIPEND) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_END" );
							paramList.add( "#SAPUR_ROADMAP_DISABLED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
						
					    // round trip, sub type
						if(pStepType == RoadMapStepType.SUBSTEP) {
			            
							List paramList = new ArrayList();
							paramList.add( pStepDescription );
							paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_STEP" );
							paramList.add( "#SAPUR_ROADMAP_DISABLED" );
							paramList.add( (pItemIndex + 1) + "" );
							paramList.add( pItems + "" );
							paramList.add( pTooltip );
							paramList.add( "#SAPUR_ROADMAP_NONE" );
							
							titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
						}
					}

					// default status (interactive or not)
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
						if (pIsInteractive) {
							
							// standard step
							if (pStepType == RoadMapStepType.STANDARDSTEP){
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_ENABLED" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
							// round trip, close type
							if(pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_ENABLED" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
							// round trip, start
							if(pStepType == RoadMapStepType.ROUNDTRIPSTART) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_START" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_ENABLED" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
						    // round trip, end
							if(pStepType == RoadMapStepType.ROUNDTRIPEND) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_END" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_ENABLED" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
						    // round trip, sub type
							if(pStepType == RoadMapStepType.SUBSTEP) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_STEP" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_ENABLED" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
						} else {
							
							// standard step
							if (pStepType == RoadMapStepType.STANDARDSTEP){
					            
								// Non-interactive DEFAULT steps repeat the interactive lists, with
								// the none key in the last slot.
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
						    // round trip, close type
							if(pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
						    // round trip, start
							if(pStepType == RoadMapStepType.ROUNDTRIPSTART) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_START" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
						    // round trip, end
							if(pStepType == RoadMapStepType.ROUNDTRIPEND) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_END" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}
							
						    // round trip, sub type
							if(pStepType == RoadMapStepType.SUBSTEP) {
					            
								List paramList = new ArrayList();
								paramList.add( pStepDescription );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								paramList.add( "#SAPUR_ROADMAP_ROUNDTRIP_STEP" );
								paramList.add( (pItemIndex + 1) + "" );
								paramList.add( pItems + "" );
								paramList.add( pTooltip );
								paramList.add( "#SAPUR_ROADMAP_NONE" );
								
								titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
							}    
						}
					}

			    } else {
			    	
		            // A dynamic step ignores design and type for its title: the third slot is the
		            // dynamic key and the last slot the none key.
		            List paramList = new ArrayList();
					paramList.add( pStepDescription );
					paramList.add( "#SAPUR_ROADMAP_NONE" );
					paramList.add( "#SAPUR_ROADMAP_DYNAMIC" );
					paramList.add( (pItemIndex + 1) + "" );
					paramList.add( pItems + "" );
					paramList.add( pTooltip );
					paramList.add( "#SAPUR_ROADMAP_NONE" );
					
					titleBuffer.append( TagRenderer.translate( "#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale() ) );
		        }
			    
			    // Written with encoding on even when empty: a design or type that matched none of
			    // the branches above leaves the buffer with no text.
			    TagRenderer.writeAttribute(out, "title", titleBuffer, true);
			    
			} else {
			    // Open title
				String tooltipValue = pTooltip;
			    // Without 508 the tooltip alone becomes the title, and an empty tooltip writes no
			    // title.
			    if (!"".equals(tooltipValue)){
			        TagRenderer.writeAttribute(out, "title", tooltipValue, true);
			    }
			}
		    
		    // Only the selected step gets tabindex and ti, and only when 508 is on or the step is
		    // interactive. Every step gets sel, true for the selected one and false for all
		    // others.
		    if (pStepDesign == RoadMapStepDesign.SELECTED) {
				if( pSystem.getIs508() || pIsInteractive ) {
				    // Open tabindex
				    String tabIndexValue = String.valueOf(0);
				    TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
				    
				    // Open ti
				    String tiValue = String.valueOf(0);
				    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
				}
				
			    // Open sel
			    String selValue = String.valueOf(true);
			    TagRenderer.writeAttribute(out, "sel", selValue, encode);
		    } else {
		        // Open sel
			    String selValue = String.valueOf(false);
			    TagRenderer.writeAttribute(out, "sel", selValue, encode);
		    }
		    
		    // Completes the step td's start tag; everything after this is its content.
		    TagRenderer.writeTagRightChar(out);
		
		    // Open table
		    TagRenderer.writeBeginTag(out, "table");
		    
		    // Open cellpadding
		    TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		    
		    // Open cellspacing
		    TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		    
		    // Open border
		    TagRenderer.writeAttribute(out, "border", "0", encode);
		    
		    // Open width
		    TagRenderer.writeAttribute(out, "width", "100%", encode);
		    
		    // The inner table fills the step cell and has two rows. The first row holds a
		    // connector, the step cell and a second connector; the second row holds two ruler
		    // cells on either side of the spanning step cell.
		    TagRenderer.writeTagRightChar(out);
		
		    // Open tbody
		    TagRenderer.writeBeginTag(out, "tbody");
		    
		    TagRenderer.writeTagRightChar(out);
		
		    // Open tr
		    TagRenderer.writeBeginTag(out, "tr");
		    
		    TagRenderer.writeTagRightChar(out);
		
		    // Open td
		    TagRenderer.writeBeginTag(out, "td");		    
		    
		    // Open class
		    StringBuffer stepConClass = new StringBuffer();
		    // Left connector class: a dynamic step always uses urRMStepConDyn; otherwise the
		    // design picks the Std, Act or Dsbl variant, and an unmatched design leaves the class
		    // empty.
		    if (! pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
				    stepConClass.append("urRMStepConStd");
				}
				else if (pStepDesign == RoadMapStepDesign.SELECTED) {
				    stepConClass.append("urRMStepConAct");
				}
				else if (pStepDesign == RoadMapStepDesign.DISABLED) {
				    stepConClass.append("urRMStepConDsbl");
				}
		    }
		    else {
		        stepConClass.append("urRMStepConDyn");
		    }
		    TagRenderer.writeAttribute(out, "class", stepConClass, encode);
		    
		    TagRenderer.writeTagRightChar(out);
		    
		    // The left connector gets a space only for STANDARDSTEP, ROUNDTRIPCLOSED and
		    // ROUNDTRIPSTART; ROUNDTRIPEND, SUBSTEP and any other type leave this cell without
		    // content.
		    if(pStepType == RoadMapStepType.STANDARDSTEP
		        || pStepType == RoadMapStepType.ROUNDTRIPCLOSED
		        || pStepType == RoadMapStepType.ROUNDTRIPSTART) {
		        TagRenderer.writeSpace(out);
		    }
		
		   
		    TagRenderer.writeEndTag(out, "td");
		
		    // Open td
		    TagRenderer.writeBeginTag(out, "td");
		   
		    // Open rowspan
		    String rowSpanValue = String.valueOf(2);
		    // rowspan 2 makes the step cell occupy both inner rows, so the second row needs only
		    // the two ruler cells.
		    TagRenderer.writeAttribute(out, "rowspan", rowSpanValue, encode);
		
		    // Open class
		    if(pStepType == RoadMapStepType.STANDARDSTEP) {
		        // The step cell class is urRMStep, a space and a design-specific class, so a
		        // selected ROUNDTRIPCLOSED step gets urRMStep urRMRoundTripSel. A dynamic step
		        // takes urRMStepDyn as the second class whatever its type, and a non-dynamic step
		        // with an unmatched design keeps only urRMStep.
		        StringBuffer stepClass = new StringBuffer();   
		        stepClass.append("urRMStep");
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					    stepClass.append(" ");
					    stepClass.append("urRMStepStd");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					    stepClass.append(" ");
					    stepClass.append("urRMStepAct");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
					    stepClass.append(" ");
					    stepClass.append("urRMStepDsbl");
					}
				}
				else {
					stepClass.append(" ");
					stepClass.append("urRMStepDyn");
				}
		        TagRenderer.writeAttribute(out, "class", stepClass, encode);		        
		    }
		    if(pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
		        StringBuffer stepClass = new StringBuffer();    
		        stepClass.append("urRMStep");
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTrip");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripSel");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripDsbl");
					}
				}
				else {
					stepClass.append(" ");
					stepClass.append("urRMStepDyn");
				}
		        TagRenderer.writeAttribute(out, "class", stepClass, encode);
		    }
		    if(pStepType == RoadMapStepType.ROUNDTRIPSTART) {
		        StringBuffer stepClass = new StringBuffer();   
		        stepClass.append("urRMStep");
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripStart");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripStartSel");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripStartDsbl");
					}
				}
		        else {
		            stepClass.append(" ");
		            stepClass.append("urRMStepDyn");
		        }
		        TagRenderer.writeAttribute(out, "class", stepClass, encode);
		    }
		    
		    if(pStepType == RoadMapStepType.ROUNDTRIPEND) {
		        StringBuffer stepClass = new StringBuffer();
		        stepClass.append("urRMStep");
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripEnd");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripEndSel");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
					    stepClass.append(" ");
					    stepClass.append("urRMRoundTripEndDsbl");
					}
				}
		        else {
		            stepClass.append(" ");
		            stepClass.append("urRMStepDyn");
		        }
		        TagRenderer.writeAttribute(out, "class", stepClass, encode);
		    }
		    
		    // SUBSTEP is the only type without the urRMStep base class; it gets a single class
		    // such as urRMSubStepSel, or urRMSubStepDyn when dynamic, and an empty class for an
		    // unmatched design.
		    if(pStepType == RoadMapStepType.SUBSTEP) {
		        StringBuffer stepClass = new StringBuffer();
		    	if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
						 stepClass.append("urRMSubStep");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
						 stepClass.append("urRMSubStepSel");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
						 stepClass.append("urRMSubStepDsbl");
					}
				}
		    	else {
		    		stepClass.append("urRMSubStepDyn");
		    	}
		    	TagRenderer.writeAttribute(out, "class", stepClass, encode);		        
		    }
		    // A type outside the five writes no class on the step cell before its start tag is
		    // completed here.
		    TagRenderer.writeTagRightChar(out);
		
		    // Open span
		    TagRenderer.writeBeginTag(out, "span");
		    
		    // Open style
		    styleCollector = new StringBuffer();
		    String nowrapValue = "nowrap";
		    // The name span always carries white-space:nowrap, which keeps the step name on one
		    // line.
		    styleCollector.append("white-space:").append(nowrapValue).append(";");
		    
			if(styleCollector.length()!=0) {
				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			}
		    
			TagRenderer.writeTagRightChar(out);
			
			// An empty name writes a space instead. Otherwise the name is HTML-escaped, so 1<2 is
			// written as 1&lt;2. A null name throws a NullPointerException at the equals call.
			if( pStepName.equals("") ) {
		        TagRenderer.writeSpace(out);
		    } 
		    else {
		        out.write(escapeHtml(String.valueOf(pStepName)));
		    }
		   
		    // Close span
		    TagRenderer.writeEndTag(out, "span");
		
		    // Close td
		    TagRenderer.writeEndTag(out, "td");
		
		    TagRenderer.writeBeginTag(out, "td");
		    
		    // Open class
		    StringBuffer stepConClassAlt = new StringBuffer();
		    // The right connector repeats the left connector's class choice exactly.
		    if (! pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
				    stepConClassAlt.append("urRMStepConStd");
				}
				else if (pStepDesign == RoadMapStepDesign.SELECTED) {
				    stepConClassAlt.append("urRMStepConAct");
				}
				else if (pStepDesign == RoadMapStepDesign.DISABLED) {
				    stepConClassAlt.append("urRMStepConDsbl");
				}
		    }
		    else {
		        stepConClassAlt.append("urRMStepConDyn");
		    }
		    TagRenderer.writeAttribute(out, "class", stepConClassAlt, encode);
		    
		    TagRenderer.writeTagRightChar(out);
		    
		    // The right connector gets a space for ROUNDTRIPEND, STANDARDSTEP and ROUNDTRIPCLOSED.
		    // ROUNDTRIPSTART and SUBSTEP leave it empty, the reverse of the left connector rule
		    // for the start and end types.
		    if(pStepType == RoadMapStepType.ROUNDTRIPEND
		       || pStepType == RoadMapStepType.STANDARDSTEP
		       || pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
		        TagRenderer.writeSpace(out);
		    }
		   
		    TagRenderer.writeEndTag(out, "td");
		
		    TagRenderer.writeEndTag(out, "tr");
		
		    // The second inner row has only two cells, because the step cell's rowspan covers the
		    // middle column.
		    TagRenderer.writeBeginTag(out, "tr");
		    
		    TagRenderer.writeTagRightChar(out);
		
		    TagRenderer.writeBeginTag(out, "td");
		    
		    // Open class
		    StringBuffer rulerLeftClass = new StringBuffer();
		    // The left ruler cell is classed only for ROUNDTRIPEND and SUBSTEP, using the same
		    // design-to-connector mapping; for every other type the class value is empty.
		    if(pStepType == RoadMapStepType.ROUNDTRIPEND) {
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					     rulerLeftClass.append("urRMStepConStd");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					     rulerLeftClass.append("urRMStepConAct");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
					     rulerLeftClass.append("urRMStepConDsbl");
					}
		        }
		        else {
		            rulerLeftClass.append("urRMStepConDyn");
		        }
		    }
		    if(pStepType == RoadMapStepType.SUBSTEP) {
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					    rulerLeftClass.append("urRMStepConStd");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					    rulerLeftClass.append("urRMStepConAct");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
					    rulerLeftClass.append("urRMStepConDsbl");
					}
				}
		    	else {
		    		rulerLeftClass.append("urRMStepConDyn");
		    	}
		    }
		    TagRenderer.writeAttribute(out, "class", rulerLeftClass, encode);
		    
		    TagRenderer.writeTagRightChar(out);
		    
		    // ROUNDTRIPSTART, STANDARDSTEP and ROUNDTRIPCLOSED put a spacer image classed
		    // urRMRulerPos in this cell; any other type gets a space instead.
		    if(pStepType == RoadMapStepType.ROUNDTRIPSTART
		       || pStepType == RoadMapStepType.STANDARDSTEP
		       || pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
		        TagRenderer.writeBeginTag(out, "img");
		        
		        String rulerLeftSpaceGif = pSystem.getSpaceGif();
		        TagRenderer.writeAttribute(out, "src", rulerLeftSpaceGif, encode);
		        
		        String rulerLeftBorder = String.valueOf(0);
		        TagRenderer.writeAttribute(out, "border", rulerLeftBorder, encode);
		        
		        // Open class
		        String rulerLeftPosClass = "urRMRulerPos";
		        TagRenderer.writeAttribute(out, "class", rulerLeftPosClass, encode);
		        
		        TagRenderer.writeTagRightChar(out);
		        TagRenderer.writeEndTag(out, "img");
		    } 
		    else {
		        TagRenderer.writeSpace(out);
		    }
		    
		    // Close td
		    TagRenderer.writeEndTag(out, "td");
		
		    // Open td
		    TagRenderer.writeBeginTag(out, "td");
		    
		    // Open class
		    StringBuffer rulerRightClass = new StringBuffer();
		    // The right ruler cell is classed only for ROUNDTRIPSTART and SUBSTEP; for every other
		    // type the class value is empty.
		    if(pStepType == RoadMapStepType.ROUNDTRIPSTART) {
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					   rulerRightClass.append("urRMStepConStd");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					   rulerRightClass.append("urRMStepConAct");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
		                rulerRightClass.append("urRMStepConDsbl");
					}
				}
		        else {
		            rulerRightClass.append("urRMStepConDyn");
		        }
		    }
		    if(pStepType == RoadMapStepType.SUBSTEP) {
		        if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					    rulerRightClass.append("urRMStepConStd");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
					    rulerRightClass.append("urRMStepConAct");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
					    rulerRightClass.append("urRMStepConDsbl");
					}
				}
		    	else {
		    		rulerRightClass.append("urRMStepConDyn");
		    	}
		    }
		    TagRenderer.writeAttribute(out, "class", rulerRightClass, encode);
		    
		    TagRenderer.writeTagRightChar(out);
		
		    // ROUNDTRIPEND, ROUNDTRIPCLOSED and STANDARDSTEP get the ruler image on the right; any
		    // other type gets a space.
		    if(pStepType == RoadMapStepType.ROUNDTRIPEND
		       || pStepType == RoadMapStepType.ROUNDTRIPCLOSED
		       || pStepType == RoadMapStepType.STANDARDSTEP) {
		       
		        TagRenderer.writeBeginTag(out, "img");
		        
		        String rulerRightSpaceGif = pSystem.getSpaceGif();
		        TagRenderer.writeAttribute(out, "src", rulerRightSpaceGif, encode);
		        
		        String rulerRightBorder = String.valueOf(0);
		        TagRenderer.writeAttribute(out, "border", rulerRightBorder, encode);

		        // Open class
		        String rulerRightPosClass = "urRMRulerPos";
		        TagRenderer.writeAttribute(out, "class", rulerRightPosClass, encode);
		        
		        TagRenderer.writeTagRightChar(out);
		        TagRenderer.writeEndTag(out, "img");
		    } 
		    else {
		        TagRenderer.writeSpace(out);
		    }
		    
		    // Close td
		    TagRenderer.writeEndTag(out, "td");
		
		    // Close tr
		    TagRenderer.writeEndTag(out, "tr");
		
		    // Close tbody
		    TagRenderer.writeEndTag(out, "tbody");
		
		    // Close table
		    TagRenderer.writeEndTag(out, "table");
		
		    // Open span
		    TagRenderer.writeBeginTag(out, "span");
		    
		    // Open style
		    styleCollector = new StringBuffer();
		   
		    // An empty description selects urRMNoItem. Otherwise the class follows the design, or
		    // is urRMStepItemDyn for a dynamic step, and an unmatched design leaves it empty.
		    if(pStepDescription.equals("") ) {
		    	// Open class
		        String noItemClass = "urRMNoItem";
		        TagRenderer.writeAttribute(out, "class", noItemClass, encode);
		    } 
		    else {
		        // Open class
		        StringBuffer stepItemClass = new StringBuffer();
		    	if (! pDynamicStep) {
					if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					    stepItemClass.append("urRMStepItem");
					}
					else if (pStepDesign == RoadMapStepDesign.SELECTED) {
	
						stepItemClass.append("urRMStepItemAct");
					}
					else if (pStepDesign == RoadMapStepDesign.DISABLED) {
						stepItemClass.append("urRMStepItemDsbl");
					}
			    }
		    	else {
		    	    stepItemClass.append("urRMStepItemDyn");
		    	}
		    	TagRenderer.writeAttribute(out, "class", stepItemClass, encode);
		    }
		    
		    String spanNowrap = "nowrap";
		    // The description span is also nowrap, so the length check always finds text and the
		    // style is always written.
		    styleCollector.append("white-space:").append(spanNowrap).append(";");
		    
			if(styleCollector.length()!=0) {
				TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			}
			
			TagRenderer.writeTagRightChar(out);
		
		    // Open img
		    TagRenderer.writeBeginTag(out, "img");
		    
		    // Open src
		    String offsetSpaceGif = pSystem.getSpaceGif();
		    // A spacer image classed urRMTtlOffset comes before the description, and an identical
		    // one follows it.
		    TagRenderer.writeAttribute(out, "src", offsetSpaceGif, encode);
		    
		    // Open class
		    String offsetClass = "urRMTtlOffset";
		    TagRenderer.writeAttribute(out, "class", offsetClass, encode);
		    
		    // Open border
		    String offsetBorder = String.valueOf(0);
		    TagRenderer.writeAttribute(out, "border", offsetBorder, encode);
		    
		    TagRenderer.writeTagRightChar(out);
		    TagRenderer.writeEndTag(out, "img");
		    
		    // A non-empty description goes to a new UrBaseRenderer together with the manager, the
		    // control and the step's forced text direction. An empty description becomes a single
		    // space between the two offset images.
		    if(! pStepDescription.equals("") ) {
		    
			    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			    pUrBaseRenderer.renderUrBaseTextDirTagFragment( manager, pControl, pTextDirection, pStepDescription );
		    }
		    else {
		        TagRenderer.writeSpace(out);
		    }
		    
		    // Open img
		    TagRenderer.writeBeginTag(out, "img");
		    
		    // Open src
		    String trailingSpaceGif = pSystem.getSpaceGif();
		    TagRenderer.writeAttribute(out, "src", trailingSpaceGif, encode);
		    
		    // Open class
		    String trailingClass = "urRMTtlOffset";
		    TagRenderer.writeAttribute(out, "class", trailingClass, encode);
		    
		    // Open border
		    String trailingBorder = String.valueOf(0);
		    TagRenderer.writeAttribute(out, "border", trailingBorder, encode);
		    
		    TagRenderer.writeTagRightChar(out);
		    // After the trailing image the span and then the td opened at the start of this method
		    // are closed, leaving the outer row ready for the next step or the end cell.
		    TagRenderer.writeEndTag(out, "img");
		    
		    // Close span
		    TagRenderer.writeEndTag(out, "span");
		
		    // Close td
		    TagRenderer.writeEndTag(out, "td");

	}

	/**
	 * Replaces the five HTML-special characters with entities and passes every other character
	 * through. For example, a<b&c becomes a&lt;b&amp;c. The buffer starts at the input length and
	 * grows as entities lengthen the text.
	 */
	private static String escapeHtml(String text) {
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Each character is checked on its own, so text that already holds an entity is
			// escaped again: &amp; becomes &amp;amp;.
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				// All other characters, line breaks and non-ASCII characters included, are copied
				// unchanged.
				default: result.append(c);
			}
		}
		return result.toString();
	}

}
