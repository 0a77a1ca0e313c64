/*
 * Writes the HTML for a road map control: a one-row outer table with a start edge cell, one cell
 * per road map item, an end edge cell, and a deferred script. render adds optional marker comments
 * and passes the control's getters to renderRoadMapFragment, which builds the outer table and
 * calls renderRoadMapStepFragment once per item, in collection order. Everything goes to the
 * render manager's PrintWriter, so calls must run in this order for the tags to nest. Each event
 * handler is either a per-control override string or the standard ClientEvent call with positional
 * parameters, and extra title texts appear only when the system object's getIs508() is true.
 */
package com.sap.ur.renderer.nn7;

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
 * Stateless renderer: it has no fields, so all per-render data comes from the control and the
 * render manager passed to each call, and one instance can serve several controls in turn.
 */
public class RoadMapRenderer extends AbstractRenderer
{
	/**
	 * Render a RoadMap control
	 * 
	 * @param element IControl
	 * @param pMan IRenderManager
	 */
	public void render(IControl element, IRenderManager pMan) 
	{
		IRoadMap pControl;
		
		// The cast means render only accepts IRoadMap controls; any other IControl throws
		// ClassCastException here before anything is written.
		pControl = (IRoadMap) element;
		
		PrintWriter out = pMan.getWriter();
		
		// The marker comment uses the simple runtime class name. For a class named
		// a.b.RoadMapImpl, lastIndexOf('.') finds the last dot and the substring gives
		// "RoadMapImpl". A name with no dot gives index -1 + 1 = 0, so the whole name is kept.
		String controlName = element.getClass().getName();
		controlName = controlName.substring(controlName.lastIndexOf('.') + 1);
		
		// Marker comments are optional and wrap the whole fragment. The opening marker here and
		// the closing marker below test the same render-context flag, so they are both written or
		// both left out.
		if ((pMan.getRenderContext()).getIsControlMarkingEnabled())
		{
			out.print("<!--URC:" + controlName + "-->");
		}
		
		// The edge designs, visibility, item collection and accessibility text all come from the
		// control's own getters. The fragment method takes them as separate arguments, so it can
		// also be called with values that differ from the control's state.
		this.renderRoadMapFragment(pMan, pControl, pControl.getId(), pControl.getRoadItems(), pControl.getAccessibilityDescription(), pControl.getStartingPoint(), pControl.getEndPoint(), pControl.getVisibility());

		
		if ((pMan.getRenderContext()).getIsControlMarkingEnabled())
		{
			out.print("<!--/URC-->");
		}
	}
 
	/**
	 * Render a RoadMapFragment
	 * 
	 * @param pMan IRenderManager
	 * @param pControl IControl
	 * @param pId String
	 * @param pRoadItems ICollection
	 * @param pAccessibilityDescription String
	 * @param pStartingPoint RoadMapEdgesDesign
	 * @param pEndPoint RoadMapEdgesDesign
	 * @param pVisibility Visibility
	 */
	public void renderRoadMapFragment(IRenderManager pMan, IControl pControl, String pId, ICollection pRoadItems, String pAccessibilityDescription, RoadMapEdgesDesign pStartingPoint, RoadMapEdgesDesign pEndPoint, Visibility pVisibility) 
	{
		// The system object supplies the getIs508() switch for the extra title texts and the space
		// image URL used for every spacer image in the table.
		ISystem pSystem = pMan.getSystemObject();

		PrintWriter out = pMan.getWriter();

		StringBuffer style;
		// false is passed as the encode flag for fixed or generated attribute values. Title and
		// tooltip texts that come from control or item data are written with true instead.
		boolean encode = false;
		
		// Opens the outer table start tag. Every attribute and handler written from here on
		// belongs to this tag until writeTagRightChar closes it after the style attribute.
		TagRenderer.writeBeginTag(out, "table");
		
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		
		style = new StringBuffer();
		// Only Visibility.BLANK adds anything to the style. Every other value leaves the buffer
		// empty, and then no style attribute is written at all.
		if (pVisibility == (Visibility.BLANK))
		{
			String attribute = "hidden";
			style.append("visibility:").append(attribute).append(";");
		}
		
		String id = pId;
		// An empty id writes no id attribute. The edge cell and step cell ids are built by adding
		// suffixes to this same pId.
		if (!("".equals(id)))
		{
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		
		String roadMapType = "RoadMap";
		TagRenderer.writeAttribute(out, "ct", roadMapType, encode);
		
		// The table gets tab index 0 in both the standard tabindex attribute and the custom ti
		// attribute, so the road map as a whole can take keyboard focus.
		String tabIndex = String.valueOf(0);
		TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
		
		String tiValue = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", tiValue, encode);
		
		
		
		// When getIs508() is true, the table title is the translation of one key filled with four
		// parameters: the control's accessibility description, a control-name key, the item count
		// and a tutor key. The title is written with encoding on.
		if (pSystem.getIs508())
		{
			StringBuffer titleText = new StringBuffer();
			
			List paramList = new ArrayList();
			paramList.add(pAccessibilityDescription);
			paramList.add("#SAPUR_ROADMAP_CONTROL");
			// Adding "" turns the int item count into a string. Three items give "3".
			paramList.add(pRoadItems.getLength() + "");
			paramList.add("#SAPUR_ROADMAP_WHL_TUTOR");
			titleText.append(TagRenderer.translate("#SAPUR_ROADMAP_WHL", paramList, pMan.getRenderContext().getLocale()));
			
			TagRenderer.writeAttribute(out, "title", titleText, true);
		}
		
		// selectedstep and focusedstep start out as a single space, as placeholders that other
		// code can fill in later.
		String selectedStep = " ";
		TagRenderer.writeAttribute(out, "selectedstep", selectedStep, encode);
		
		// stepamount is the highest item index, not the count. Five items give "4", and an empty
		// collection gives "-1".
		String stepAmount = String.valueOf(pRoadItems.getLength() - 1);
		TagRenderer.writeAttribute(out, "stepamount", stepAmount, encode);

		String focusedStep = " ";
		TagRenderer.writeAttribute(out, "focusedstep", focusedStep, encode);
		
		
		// Override pattern used for every handler in this class. If the control is an IRoadMap
		// whose getter returns a non-blank string, that trimmed string is written as the start of
		// the attribute value. If it ends with ";" the quote is closed at once and no standard
		// parameters follow. Otherwise "(" is added and the standard parameters and writeEventEnd
		// complete the call. If the getter returns a blank string, writeEventBegin writes the
		// default ClientEvent handler instead. Example: "myKey" gives onkeydown="myKey(" plus the
		// parameters, while "myKey();" gives onkeydown="myKey();".
		boolean writeKeyDownSelected = true;
		
		// The instanceof check lets this public method accept any IControl. A non-road-map control
		// always gets the default ClientEvent handler. A null getter result would throw
		// NullPointerException at trim().
		if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPFOCUSSELECTED()).trim().length() != 0)
		{
			out.write(" onkeydown=\"" + (((IRoadMap)pControl).getROADMAPFOCUSSELECTED()).trim());
			// The override is trimmed before the ";" test, so a trailing space after the semicolon
			// still counts as a complete statement.
			writeKeyDownSelected = !(((IRoadMap)pControl).getROADMAPFOCUSSELECTED()).trim().endsWith(";");
			
			if(writeKeyDownSelected)
					out.write("(");
			else
					out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPFOCUSSELECTED);
		}
		
		// Standard parameters for the table key handler: the quoted control id, then the event
		// object. In every parameter list in this class, only the first writeEventParameter call
		// is passed true.
		if (writeKeyDownSelected)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeKeyDownSelected)
		
		
		
		// The table focus handler follows the same pattern, with the ROADMAPGETSELECTED getter and
		// the same id and event parameters.
		boolean writeFocusSelected = true;
		
		if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPGETSELECTED()).trim().length() != 0)
		{
			out.write(" onfocus=\"" + (((IRoadMap)pControl).getROADMAPGETSELECTED()).trim());
			writeFocusSelected = !(((IRoadMap)pControl).getROADMAPGETSELECTED()).trim().endsWith(";");
			
			if(writeFocusSelected)
					out.write("(");
			else
					out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPGETSELECTED);
		}
		
		if (writeFocusSelected)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeFocusSelected)
		
		
		// The style attribute is written last, just before the start tag closes, and only when
		// BLANK visibility put something in the buffer.
		if ((style.length() != 0))
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);
	    
		
		// The outer table has exactly one row. The start cell, every step cell and the end cell
		// are all columns in this row.
		TagRenderer.writeBeginTag(out, "tbody");
	    TagRenderer.writeTagRightChar(out);
	    
	    TagRenderer.writeBeginTag(out, "tr");
	    TagRenderer.writeTagRightChar(out);
	    
	    
	    
	    //start
	    TagRenderer.writeBeginTag(out, "td");
	    
	    // The start cell id is the control id plus "-itm-start", for example "rm1-itm-start". The
	    // equality test is true only when pId is empty, so an empty control id leaves the cell
	    // without an id.
	    String startId = pId + "-itm-start";
	    if (!("-itm-start".equals(startId)))
	    {
		    TagRenderer.writeAttribute(out, "id", startId, encode);
	    }
		
	    
	    // The start edge key handler uses the override pattern with the ROADMAPKEYDOWNEDGES
	    // getter. Its parameters are the control id, the literal "start" and the event.
	    boolean writeKeyDownStart = true;
	    
	    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPKEYDOWNEDGES()).trim().length() != 0)
	    {
	    	out.write(" onkeydown=\"" + (((IRoadMap)pControl).getROADMAPKEYDOWNEDGES()).trim());
	    	writeKeyDownStart = !(((IRoadMap)pControl).getROADMAPKEYDOWNEDGES()).trim().endsWith(";");
	    	
	    	if(writeKeyDownStart)
					out.write("(");
			else
					out.write("\"");
	    }
	    else
	    {
	    	TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
	    }
	    
	    if (writeKeyDownStart)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "start", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeKeyDownStart)
		
		
	    
	    // The start edge focus handler takes the same id, "start" and event parameters as the key
	    // handler, using ROADMAPFOCUSEDGES.
	    boolean writeFocusStart = true;
	    
	    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPFOCUSEDGES()).trim().length() != 0)
	    {
	    	out.write(" onfocus=\"" + (((IRoadMap)pControl).getROADMAPFOCUSEDGES()).trim());
	    	writeFocusStart = !(((IRoadMap)pControl).getROADMAPFOCUSEDGES()).trim().endsWith(";");
	    	
	    	if(writeFocusStart)
					out.write("(");
			else
					out.write("\"");
	    }
	    else
	    {
	    	TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
	    }
	    
	    if (writeFocusStart)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "start", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeFocusStart)
		
		
		
		
		// Only a MORE start edge is clickable. It gets the interactive class plus click,
		// mouse-over and mouse-out handlers. Every other design, including MORE_DISABLED, gets
		// just the base class and the key and focus handlers written above.
		if (pStartingPoint == RoadMapEdgesDesign.MORE)
		{
			String startClass = "urRMStartWhl urRMInterActive";
		    TagRenderer.writeAttribute(out, "class", startClass, encode);
		    
		    
		    boolean writeClickStart = true;
		    
		    // The click handler uses the ROADMAPPAGING getter, and its parameters are the control
		    // id, "start" and the event. The end edge's click handler below uses the same getter
		    // with "end".
		    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPPAGING()).trim().length() != 0)
		    {
		    	out.write(" onclick=\"" + (((IRoadMap)pControl).getROADMAPPAGING()).trim());
		    	writeClickStart = !(((IRoadMap)pControl).getROADMAPPAGING()).trim().endsWith(";");
		    	
		    	if(writeClickStart)
						out.write("(");
				else
						out.write("\"");
		    }
		    else
		    {
		    	TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
		    }
		    
		    if (writeClickStart)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "start", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
			}//end of -- if (writeClickStart)
			
			
		    
		    // Mouse-over passes "true" as the third parameter. The mouse-out handler below calls
		    // the same ROADMAPHOVEREDGES handler with "false", so one client function handles both
		    // enter and leave.
		    boolean writeHoverStart = true;
		    
		    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().length() != 0)
		    {
		    	out.write(" onmouseover=\"" + (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim());
		    	writeHoverStart = !(((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().endsWith(";");
		    	
		    	if(writeHoverStart)
						out.write("(");
				else
						out.write("\"");
		    }
		    else
		    {
		    	TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
		    }
		    
		    if (writeHoverStart)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "start", "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
			}//end of -- if (writeHoverStart)
			
			
		    
		    // The mouse-out attribute uses the same override string as mouse-over. An override
		    // without a trailing ";" therefore receives the true or false flag to tell the two
		    // events apart.
		    boolean writeHoverOutStart = true;
		    
		    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().length() != 0)
		    {
		    	out.write(" onmouseout=\"" + (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim());
		    	writeHoverOutStart = !(((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().endsWith(";");
		    	
		    	if(writeHoverOutStart)
						out.write("(");
				else
						out.write("\"");
		    }
		    else
		    {
		    	TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
		    }
		    
		    if (writeHoverOutStart)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "start", "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
			}//end of -- if (writeHoverOutStart)
		}
		else
		{
			String startClass = "urRMStartWhl";
		    TagRenderer.writeAttribute(out, "class", startClass, encode);
		}
		
	   
	    // With getIs508() true, only the MORE and MORE_DISABLED start designs get a title. Both
	    // translate the same scroll key with a "more before" key first, then a scroll-back key for
	    // MORE or a disabled key for MORE_DISABLED. Other designs get no title on this cell.
	    if (pSystem.getIs508())
		{
			if (pStartingPoint == RoadMapEdgesDesign.MORE)
			{
				StringBuffer startTitle = new StringBuffer();
				
				List paramList = new ArrayList();
				paramList.add("#SAPUR_ROADMAP_MORE_BEFORE");
				paramList.add("#SAPUR_ROADMAP_SCROLL_BACK");
				startTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, pMan.getRenderContext().getLocale()));
				
				TagRenderer.writeAttribute(out, "title", startTitle, encode);
			}//end of -- if (pStartingPoint == RoadMapEdgesDesign.MORE)
			
			
			if (pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED)
			{
				StringBuffer startTitle = new StringBuffer();
				
				List paramList = new ArrayList();
				paramList.add("#SAPUR_ROADMAP_MORE_BEFORE");
				paramList.add("#SAPUR_ROADMAP_DISABLED");
				startTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, pMan.getRenderContext().getLocale()));
				
				TagRenderer.writeAttribute(out, "title", startTitle, encode);
			}//end of -- if (pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED)
		}//end of -- if (pSystem.getIs508())
		
		// Closes the start cell's td start tag. Its id, handlers, class and title must all be
		// written before this point.
		TagRenderer.writeTagRightChar(out);
		
		
		// The edge graphic is a spacer image whose look comes only from its CSS class, so the
		// source is always the system's space image.
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "border", "0", encode);
		
		String startSpaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", startSpaceGif, encode);
		
		StringBuffer startCssClass = new StringBuffer();
		
		// Maps each edge design to its image class. A design outside these five leaves the buffer
		// empty, and an empty class attribute is still written.
		if (pStartingPoint == RoadMapEdgesDesign.DEFAULT)
		{
			startCssClass.append("urRMStart");
		}//end of --  if (pStartingPoint == RoadMapEdgesDesign.DEFAULT)
		else if (pStartingPoint == RoadMapEdgesDesign.SELECTED)
		{
			startCssClass.append("urRMStartSelect");
		}//end of --  else if (pStartingPoint == RoadMapEdgesDesign.SELECTED)
		else if (pStartingPoint == RoadMapEdgesDesign.DISABLED)
		{
			startCssClass.append("urRMStartDsbl");
		}//end of --  else if (pStartingPoint == RoadMapEdgesDesign.DISABLED)
		else if (pStartingPoint == RoadMapEdgesDesign.MORE)
		{
			startCssClass.append("urRMMoreBefore");
		}//end of --  else if (pStartingPoint == RoadMapEdgesDesign.MORE)
		else if (pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED)
		{
			startCssClass.append("urRMMoreBeforeDsbl");
		}//end of --  else if (pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED)
		TagRenderer.writeAttribute(out, "class", startCssClass, encode);
		
		
		
		TagRenderer.writeTagRightChar(out);
		
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		//start
		
		
		
		ListIterator iter = pRoadItems.getListIterator();
		// Each item is rendered in iterator order as one cell of the outer row. The item's index
		// is passed as given and not taken from the loop position. The total item count is passed
		// to every call so the step titles can show "position of total".
		while (iter.hasNext())
		{
			IRoadMapItem pThisRoadmapItem = (IRoadMapItem) iter.next();
			
			this.renderRoadMapStepFragment(pMan, pControl, 
											pId, 
											pThisRoadmapItem.getId(), 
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
		}//end of -- while (iter.hasNext())
		
		
		
		// The end cell mirrors the start cell: the same handler getters and designs, with "end"
		// instead of "start" and "After" instead of "Before" in the class names. Unlike the start
		// cell, it also sets top and left alignment.
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		TagRenderer.writeAttribute(out, "align", "left", encode);
		
		// Same empty-id rule as the start cell: the id "rm1-itm-end" is written for pId "rm1", and
		// nothing is written when pId is empty.
		String endId = pId + "-itm-end";
		if (!("-itm-end".equals(endId)))
		{
			TagRenderer.writeAttribute(out, "id", endId, encode);
		}//end of -- if (!("-itm-end".equals(endId)))
		
		
		// The end edge key handler's parameters are the control id, "end" and the event.
		boolean writeKeyDownEnd = true;
		
		if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPKEYDOWNEDGES()).trim().length() != 0)
		{
			out.write(" onkeydown=\"" + (((IRoadMap)pControl).getROADMAPKEYDOWNEDGES()).trim());
			writeKeyDownEnd = !(((IRoadMap)pControl).getROADMAPKEYDOWNEDGES()).trim().endsWith(";");
			
			if(writeKeyDownEnd)
					out.write("(");
			else
					out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
		}
		
		if (writeKeyDownEnd)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "end", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeKeyDownEnd)
		
		
		
		// The end edge focus handler's parameters are the control id, "end" and the event.
		boolean writeFocusEnd = true;
		
		if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPFOCUSEDGES()).trim().length() != 0)
		{
			out.write(" onfocus=\"" + (((IRoadMap)pControl).getROADMAPFOCUSEDGES()).trim());
			writeFocusEnd = !(((IRoadMap)pControl).getROADMAPFOCUSEDGES()).trim().endsWith(";");
			
			if(writeFocusEnd)
					out.write("(");
			else
					out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
		}
		
		if (writeFocusEnd)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "end", "", false);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeFocusEnd)
		
		
		
		
		// As with the start edge, only MORE makes the end edge clickable and hoverable. Paging
		// clicks here pass "end", so the client side can tell forward paging from backward paging.
		if (pEndPoint == RoadMapEdgesDesign.MORE)
		{
			String endClass = "urRMStopWhl urRMInterActive";
		    TagRenderer.writeAttribute(out, "class", endClass, encode);
		    
		    
		    boolean writeClickEnd = true;
		    
		    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPPAGING()).trim().length() != 0)
		    {
		    	out.write(" onclick=\"" + (((IRoadMap)pControl).getROADMAPPAGING()).trim());
		    	writeClickEnd = !(((IRoadMap)pControl).getROADMAPPAGING()).trim().endsWith(";");
		    	
		    	if(writeClickEnd)
						out.write("(");
				else
						out.write("\"");
		    }
		    else
		    {
		    	TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
		    }
		    
		    if (writeClickEnd)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "end", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
			}//end of -- if (writeClickEnd)
			
			
		    
		    // The end edge mouse-over passes "end" and "true". The mouse-out below passes "end"
		    // and "false" to the same handler.
		    boolean writeHoverEnd = true;
		    
		    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().length() != 0)
		    {
		    	out.write(" onmouseover=\"" + (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim());
		    	writeHoverEnd = !(((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().endsWith(";");
		    	
		    	if(writeHoverEnd)
						out.write("(");
				else
						out.write("\"");
		    }
		    else
		    {
		    	TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
		    }
		    
		    if (writeHoverEnd)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "end", "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
			}//end of -- if (writeHoverEnd)
			
			
		    
		    boolean writeHoverOutEnd = true;
		    
		    if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().length() != 0)
		    {
		    	out.write(" onmouseout=\"" + (((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim());
		    	writeHoverOutEnd = !(((IRoadMap)pControl).getROADMAPHOVEREDGES()).trim().endsWith(";");
		    	
		    	if(writeHoverOutEnd)
						out.write("(");
				else
						out.write("\"");
		    }
		    else
		    {
		    	TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
		    }
		    
		    if (writeHoverOutEnd)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "end", "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				TagRenderer.writeEventParameter(out, "event", false);
			
				TagRenderer.writeEventEnd(out);
			}//end of -- if (writeHoverOutEnd)		    
		}
		else
		{
			// Non-MORE end designs get only the base end class.
			String endClass = "urRMStopWhl";
		    TagRenderer.writeAttribute(out, "class", endClass, encode);
		}
		
		
		// The end cell title follows the start cell rule with the "after" and scroll-forward keys.
		// Only MORE and MORE_DISABLED get a title.
		if (pSystem.getIs508())
		{
			if (pEndPoint == RoadMapEdgesDesign.MORE)
			{
				StringBuffer endTitle = new StringBuffer();
				
				List paramList = new ArrayList();
				paramList.add("#SAPUR_ROADMAP_MORE_AFTER");
				paramList.add("#SAPUR_ROADMAP_SCROLL_FORWARD");
				endTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, pMan.getRenderContext().getLocale()));
				
				TagRenderer.writeAttribute(out, "title", endTitle, encode);
			}//end of -- if (pEndPoint == RoadMapEdgesDesign.MORE)
			
			
			if (pEndPoint == RoadMapEdgesDesign.MORE_DISABLED)
			{
				StringBuffer endTitle = new StringBuffer();
				
				List paramList = new ArrayList();
				paramList.add("#SAPUR_ROADMAP_MORE_AFTER");
				paramList.add("#SAPUR_ROADMAP_DISABLED");
				endTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, pMan.getRenderContext().getLocale()));
				
				TagRenderer.writeAttribute(out, "title", endTitle, encode);
			}//end of -- if (pEndPoint == RoadMapEdgesDesign.MORE_DISABLED)
		}
		
		TagRenderer.writeTagRightChar(out);
		
		
		
		// Unlike the start image, this image writes src before border. The attribute order
		// differs, but the attribute set is the same.
		TagRenderer.writeBeginTag(out, "img");
		
		String endSpaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", endSpaceGif, encode);
		
		String border = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", border, encode);
		
		StringBuffer endCssClass = new StringBuffer();
		// Maps the end design to its image class. An unmatched design writes an empty class, as on
		// the start side.
		if (pEndPoint == RoadMapEdgesDesign.DEFAULT)
		{
			endCssClass.append("urRMEnd");
		}//end of --  if (pEndPoint == RoadMapEdgesDesign.DEFAULT)
		else if (pEndPoint == RoadMapEdgesDesign.SELECTED)
		{
			endCssClass.append("urRMEndSelect");
		}//end of --  else if (pEndPoint == RoadMapEdgesDesign.SELECTED)
		else if (pEndPoint == RoadMapEdgesDesign.DISABLED)
		{
			endCssClass.append("urRMEndDsbl");
		}//end of --  else if (pEndPoint == RoadMapEdgesDesign.DISABLED)
		else if (pEndPoint == RoadMapEdgesDesign.MORE)
		{
			endCssClass.append("urRMMoreAfter");
		}//end of --  else if (pEndPoint == RoadMapEdgesDesign.MORE)
		else if (pEndPoint == RoadMapEdgesDesign.MORE_DISABLED)
		{
			endCssClass.append("urRMMoreAfterDsbl");
		}//end of --  else if (pEndPoint == RoadMapEdgesDesign.MORE_DISABLED)
		TagRenderer.writeAttribute(out, "class", endCssClass, encode);
		
		
		
		TagRenderer.writeTagRightChar(out);
		
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "td");
		//end
		
		
		
		
		
		
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

		
		// A deferred script placed after the table calls the ROADMAPGETINITIALSELELECTED client
		// function with the control id, so the selection can be set up once the table markup
		// exists.
		TagRenderer.writeBeginTag(out, "script");
		TagRenderer.writeAttribute(out, "defer", "", false);
		TagRenderer.writeTagRightChar(out);
		
		TagRenderer.writeFunctionCallBegin(out, ClientEvent.ROADMAPGETINITIALSELELECTED);
		TagRenderer.writeEventParameter(out, pId, "", true);
		
		TagRenderer.writeFunctionCallEnd(out);
		
		TagRenderer.writeEndTag(out, "script");
	}

	/**
	 * Escapes text for output as HTML element content
	 * 
	 * @param value String
	 * @return String
	 */
	private static String escapeText(String value)
	{
		// Each character is checked separately against the five HTML special characters. An
		// existing "&amp;" therefore becomes "&amp;amp;", and a<b & "c" gives a&lt;b &amp;
		// &quot;c&quot;. The buffer starts at the input length and grows as entities lengthen the
		// text. A null value throws NullPointerException.
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				// Single quotes become a numeric character reference, so the result also works
				// inside single-quoted attribute values.
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * Render a RoadMap step fragment
	 * 
	 * @param pMan IRenderManager
	 * @param pControl IControl
	 * @param pId String
	 * @param pStepId String
	 * @param pItemIndex int
	 * @param pTooltip String
	 * @param pTitle String  
	 * @param pStepDesign RoadMapStepDesign
	 * @param pStepType RoadMapStepType
	 * @param pStepName String
	 * @param pStepDescription String
	 * @param pIsInteractive boolean
	 * @param pDynamicStep boolean
	 * @param pTextDirection ForcedTextDirection
	 * @param pItems int
	 */
	public void renderRoadMapStepFragment(IRenderManager pMan, IControl pControl, String pId, String pStepId, int pItemIndex, String pTooltip, String pTitle, RoadMapStepDesign pStepDesign, RoadMapStepType pStepType, String pStepName, String pStepDescription, boolean pIsInteractive, boolean pDynamicStep, ForcedTextDirection pTextDirection, int pItems) 
	{
		// Writes one step as a td of the outer row. The td holds handlers and state attributes, a
		// nested two-row table for the step graphic and connectors, and a description span. The
		// caller must already have opened the outer row.
		ISystem pSystem = pMan.getSystemObject();

		PrintWriter out = pMan.getWriter();

		StringBuffer style = new StringBuffer();
		boolean encode = false;
		
		// The step cell aligns to the bottom, unlike the end edge cell, which aligns to the top.
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "valign", "bottom", encode);
		
		// The step cell id is the control id, "-itm-" and the item index. Index 2 of control "rm1"
		// gives "rm1-itm-2". An empty pId makes both strings equal, so no id is written.
		String id = pId + "-itm-" + pItemIndex;
		if (!(("-itm-" + pItemIndex).equals(id)))
		{
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		
		// The step key handler follows the override pattern with ROADMAPKEYDOWN. Its parameters
		// are the control id, the item index and the event.
		boolean writeKeyDown = true;
			
		if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPKEYDOWN()).trim().length() != 0)
		{
			out.write(" onkeydown=\"" + (((IRoadMap)pControl).getROADMAPKEYDOWN()).trim());
			writeKeyDown = !(((IRoadMap)pControl).getROADMAPKEYDOWN()).trim().endsWith(";");
			
			if(writeKeyDown)
					out.write("(");
			else
					out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWN);
		}
		
		if (writeKeyDown)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			// This overload takes the int item index with 0 as its second argument. It is used for
			// every step handler's index parameter.
			TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeKeyDown)
		
		
		
		// The focus handler uses ROADMAPSETFOCUSIDX with the same id, index and event parameters,
		// so focus is tracked by item index.
		boolean writeFocus = true;
			
		if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPSETFOCUSIDX()).trim().length() != 0)
		{
			out.write(" onfocus=\"" + (((IRoadMap)pControl).getROADMAPSETFOCUSIDX()).trim());
			writeFocus = !(((IRoadMap)pControl).getROADMAPSETFOCUSIDX()).trim().endsWith(";");
			
			if(writeFocus)
					out.write("(");
			else
					out.write("\"");
		}
		else
		{
			TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPSETFOCUSIDX);
		}
		
		if (writeFocus)
		{
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
		
			TagRenderer.writeEventEnd(out);
		}//end of -- if (writeFocus)
		
		
		
		// A step is clickable only if it is marked interactive and is neither DISABLED nor
		// SELECTED. A selected or disabled step gets the non-interactive class and no click or
		// hover handlers, even when pIsInteractive is true.
		if (pIsInteractive && !(pStepDesign == RoadMapStepDesign.DISABLED) && !(pStepDesign == RoadMapStepDesign.SELECTED))
		{
			String interactClass = "urRMInterActive";
		    TagRenderer.writeAttribute(out, "class", interactClass, encode);	
		    
		    boolean writeClick = true;
			
			// The click handler's parameters are the control id, the item index and the item's own
			// id, so the client receives both position and identity of the selected step.
			if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPSELECTSTEP()).trim().length() != 0)
			{
				out.write(" onclick=\"" + (((IRoadMap)pControl).getROADMAPSELECTSTEP()).trim());
				writeClick = !(((IRoadMap)pControl).getROADMAPSELECTSTEP()).trim().endsWith(";");
				
				if(writeClick)
						out.write("(");
				else
						out.write("\"");
			}
			else
			{
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPSELECTSTEP);
			}
			
			if (writeClick)
			{
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, pStepId, "", false);
			
				TagRenderer.writeEventEnd(out);
			}//end of -- if (writeClick)


			
			// dynamic steps get no hover handlers
			if (pDynamicStep == false)
			{
				// Mouse-over and mouse-out for a step both use the ROADMAPHOVERSTEP handler. The
				// third parameter is "true" for over and "false" for out, and the fourth names the
				// step type: "default" for a standard step, "rt" for a closed round trip,
				// "rtstart", "rtend" or "sub". A step type outside these five gets no hover
				// handlers.
				if (pStepType == RoadMapStepType.STANDARDSTEP)
				{
					boolean writeHoverOver = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseover=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOver = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOver)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOver)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "true", "", false);
						TagRenderer.writeEventParameter(out, "default", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOver)
					
					
					
					boolean writeHoverOut = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseout=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOut = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOut)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOut)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "false", "", false);
						TagRenderer.writeEventParameter(out, "default", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOut)
				}//end of --  if (pStepType == RoadMapStepType.STANDARDSTEP)
				else if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
				{
					boolean writeHoverOver = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseover=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOver = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOver)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOver)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "true", "", false);
						TagRenderer.writeEventParameter(out, "rt", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOver)
					
					
					
					boolean writeHoverOut = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseout=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOut = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOut)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOut)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "false", "", false);
						TagRenderer.writeEventParameter(out, "rt", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOut)
				}//end of --  else if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
				else if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
				{
					boolean writeHoverOver = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseover=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOver = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOver)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOver)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "true", "", false);
						TagRenderer.writeEventParameter(out, "rtstart", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOver)
					
					
					
					boolean writeHoverOut = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseout=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOut = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOut)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOut)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "false", "", false);
						TagRenderer.writeEventParameter(out, "rtstart", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOut)
				}//end of --  else if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
				else if (pStepType == RoadMapStepType.ROUNDTRIPEND)
				{
					boolean writeHoverOver = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseover=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOver = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOver)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOver)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "true", "", false);
						TagRenderer.writeEventParameter(out, "rtend", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOver)
					
					
					
					boolean writeHoverOut = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseout=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOut = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOut)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOut)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "false", "", false);
						TagRenderer.writeEventParameter(out, "rtend", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOut)
				}//end of --  else if (pStepType == RoadMapStepType.ROUNDTRIPEND)
				else if (pStepType == RoadMapStepType.SUBSTEP)
				{
					// Substeps pass "sub" as the type parameter. Otherwise they are the same as
					// the other hover blocks.
					boolean writeHoverOver = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseover=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOver = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOver)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOver)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "true", "", false);
						TagRenderer.writeEventParameter(out, "sub", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOver)
					
					
					
					boolean writeHoverOut = true;
					
					if (pControl instanceof IRoadMap && (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().length() != 0)
					{
						out.write(" onmouseout=\"" + (((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim());
						writeHoverOut = !(((IRoadMap)pControl).getROADMAPHOVERSTEP()).trim().endsWith(";");
						
						if(writeHoverOut)
								out.write("(");
						else
								out.write("\"");
					}
					else
					{
						TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
					}
					
					if (writeHoverOut)
					{
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "false", "", false);
						TagRenderer.writeEventParameter(out, "sub", "", false);
					
						TagRenderer.writeEventEnd(out);
					}//end of -- if (writeHoverOut)
				}//end of --  else if (pStepType == RoadMapStepType.SUBSTEP)
			}//end of -- if (pDynamicStep == false)
		}//end of --  if (pIsInteractive && !(pStepDesign == RoadMapStepDesign.DISABLED) && !(pStepDesign == RoadMapStepDesign.SELECTED))
		else
		{
			// Non-interactive, disabled and selected steps all share this class and get only the
			// key and focus handlers.
			String interactClass = "urRMNotInterActive";
		    TagRenderer.writeAttribute(out, "class", interactClass, encode);
		}//end of -- else of -- if (pIsInteractive && !(pStepDesign == RoadMapStepDesign.DISABLED) && !(pStepDesign == RoadMapStepDesign.SELECTED))
		
		
		
		// With getIs508() true, a non-empty tooltip and description are written as custom
		// steptooltip and steptitle attributes, and the title becomes a translated status text.
		// Without it, the title is simply the tooltip.
		if (pSystem.getIs508())
		{
			String tooltip = pTooltip;
			if (!("".equals(tooltip)))
			{
				TagRenderer.writeAttribute(out, "steptooltip", tooltip, true);
			}//end of --  if (!("".equals(tooltip)))
			
			
			String stepTitle = pStepDescription;
			if (!("".equals(stepTitle)))
			{
				TagRenderer.writeAttribute(out, "steptitle", stepTitle, true);
			}//end of --  if (!("".equals(stepTitle)))
			
			
			
			
			// The status text uses one translation key with seven parameters: description, two
			// type or state keys, the 1-based position, the total, the tooltip and an
			// enabled-or-none key. A non-dynamic step whose design or type matches none of the
			// branches leaves the buffer empty, and an empty title is then written.
			StringBuffer statusTitle = new StringBuffer();
			
			if (pDynamicStep == false)
			{
				// For a selected step, the second parameter names the step type (a none key for a
				// standard step) and the third is the selected key. Item index 2 of 5 gives
				// position "3" and total "5".
				if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					if (pStepType == RoadMapStepType.STANDARDSTEP)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_NONE");
						paramList.add("#SAPUR_ROADMAP_SELECTED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.STANDARDSTEP)
					
					if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
						paramList.add("#SAPUR_ROADMAP_SELECTED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
					
					if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
						paramList.add("#SAPUR_ROADMAP_SELECTED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
					
					if (pStepType == RoadMapStepType.ROUNDTRIPEND)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
						paramList.add("#SAPUR_ROADMAP_SELECTED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPEND)
										
					if (pStepType == RoadMapStepType.SUBSTEP)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
						paramList.add("#SAPUR_ROADMAP_SELECTED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.SUBSTEP)
				}//end of -- if (pStepDesign == RoadMapStepDesign.SELECTED)
				
				
				// Disabled steps use the same layout as selected ones, with the disabled key in
				// third place.
				if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					if (pStepType == RoadMapStepType.STANDARDSTEP)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_NONE");
						paramList.add("#SAPUR_ROADMAP_DISABLED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.STANDARDSTEP)
					
					if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
						paramList.add("#SAPUR_ROADMAP_DISABLED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
					
					if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
						paramList.add("#SAPUR_ROADMAP_DISABLED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
					
					if (pStepType == RoadMapStepType.ROUNDTRIPEND)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
						paramList.add("#SAPUR_ROADMAP_DISABLED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPEND)
										
					if (pStepType == RoadMapStepType.SUBSTEP)
					{
						List paramList = new ArrayList();
						paramList.add(pStepDescription);
						paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
						paramList.add("#SAPUR_ROADMAP_DISABLED");
						paramList.add((pItemIndex + 1) + "");
						paramList.add(pItems + "");
						paramList.add(pTooltip);
						paramList.add("#SAPUR_ROADMAP_NONE");
						statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
					}//end of -- if (pStepType == RoadMapStepType.SUBSTEP)
				}//end of -- if (pStepDesign == RoadMapStepDesign.DISABLED)
				
				
				
				// For default-design steps the order changes: the second parameter is always the
				// none key, and the step type key moves to third place. Only the last parameter
				// depends on pIsInteractive.
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					// An interactive default step ends with the enabled key. This is the only case
					// where that key appears.
					if (pIsInteractive)
					{
						if (pStepType == RoadMapStepType.STANDARDSTEP)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_ENABLED");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.STANDARDSTEP)
						
						
						if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_ENABLED");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
						
						
						if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_ENABLED");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
						
						if (pStepType == RoadMapStepType.ROUNDTRIPEND)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_ENABLED");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPEND)
											
						
						if (pStepType == RoadMapStepType.SUBSTEP)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_ENABLED");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.SUBSTEP)
					}//end of -- if (pIsInteractive)
					else
					{
						// A non-interactive default step has the same parameters as the
						// interactive one, except that the last one is the none key.
						if (pStepType == RoadMapStepType.STANDARDSTEP)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.STANDARDSTEP)
						
						
						if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
						
						
						if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
						
						if (pStepType == RoadMapStepType.ROUNDTRIPEND)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.ROUNDTRIPEND)
											
						
						if (pStepType == RoadMapStepType.SUBSTEP)
						{
							List paramList = new ArrayList();
							paramList.add(pStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
							paramList.add((pItemIndex + 1) + "");
							paramList.add(pItems + "");
							paramList.add(pTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
							statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
						}//end of -- if (pStepType == RoadMapStepType.SUBSTEP)
					}//end of -- else of -- if (pIsInteractive)
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				// A dynamic step ignores design, type and interactivity. It always gets the
				// dynamic key in third place and the none key elsewhere.
				List paramList = new ArrayList();
				paramList.add(pStepDescription);
				paramList.add("#SAPUR_ROADMAP_NONE");
				paramList.add("#SAPUR_ROADMAP_DYNAMIC");
				paramList.add((pItemIndex + 1) + "");
				paramList.add(pItems + "");
				paramList.add(pTooltip);
				paramList.add("#SAPUR_ROADMAP_NONE");
				statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, pMan.getRenderContext().getLocale()));
			}//end of -- else if (pDynamicStep == true)
					
			
			// The status title is written even when the buffer is empty, and encoding is on
			// because it contains item text.
			TagRenderer.writeAttribute(out, "title", statusTitle, true);
		}//end of -- if (pSystem.getIs508())
		else
		{
			// Without getIs508(), an empty tooltip writes no title attribute at all.
			String tooltip = pTooltip;
			if (!("".equals(tooltip)))
			{
				TagRenderer.writeAttribute(out, "title", tooltip, true);
			}//end of --  if (!("".equals(tooltip)))
		}//end of -- else of -- if (pSystem.getIs508())
		
		
		// Only the selected step joins the tab order, and only when getIs508() is true or the step
		// is interactive. Every step gets a sel attribute of "true" or "false" from
		// String.valueOf.
		if (pStepDesign == RoadMapStepDesign.SELECTED)
		{
			if (pSystem.getIs508() || pIsInteractive)
			{
				String tabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
			
				String tiValue = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);
			}
			
			String selected = String.valueOf(true);
			TagRenderer.writeAttribute(out, "sel", selected, encode);
		}//end of -- if (pStepDesign == RoadMapStepDesign.SELECTED)
		else
		{
			String selected = String.valueOf(false);
			TagRenderer.writeAttribute(out, "sel", selected, encode);
		}//end of -- else of -- if (pStepDesign == RoadMapStepDesign.SELECTED)
		
		
		
		// Closes the step td start tag. Every handler, class, title and sel attribute above must
		// be written before this point.
		TagRenderer.writeTagRightChar(out);  
		
		
		
		// A nested full-width table draws the step. The first row holds a leading connector, the
		// step graphic spanning both rows, and a trailing connector. The second row holds the
		// lower halves of the two connectors.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);
		
		
		
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		
		
		
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		
		
		
		// Connector classes depend only on design for non-dynamic steps (Std, Act or Dsbl) and on
		// the dynamic flag otherwise. The same mapping is used for the leading, trailing and
		// second-row connector cells.
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer leadConClass = new StringBuffer();
		
		if (pDynamicStep == false)
		{
			if (pStepDesign == RoadMapStepDesign.DEFAULT)
			{
				leadConClass.append("urRMStepConStd");
			}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
			else if (pStepDesign == RoadMapStepDesign.SELECTED)
			{
				leadConClass.append("urRMStepConAct");
			}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
			else if (pStepDesign == RoadMapStepDesign.DISABLED)
			{
				leadConClass.append("urRMStepConDsbl");
			}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
		}//end of -- if (pDynamicStep == false)
		else if (pDynamicStep == true)
		{
			leadConClass.append("urRMStepConDyn");
		}//end of -- else if (pDynamicStep == true)
		TagRenderer.writeAttribute(out, "class", leadConClass, encode);
		
		
		
		TagRenderer.writeTagRightChar(out);  
		
		
		
		// The leading connector cell is filled with a space for standard, closed round trip and
		// round trip start steps. Round trip end and substep cells stay empty, and their
		// second-row cell below carries the connector class instead.
		if (pStepType == RoadMapStepType.STANDARDSTEP)
		{
			TagRenderer.writeSpace(out);
		}//end of if (pStepType == RoadMapStepType.STANDARDSTEP)
		else if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		{
			TagRenderer.writeSpace(out);
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		else if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		{
			TagRenderer.writeSpace(out);
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		
		
		
		TagRenderer.writeEndTag(out, "td");
				
		
				
		TagRenderer.writeBeginTag(out, "td");   
		
		
		
		// The step graphic spans both rows of the nested table, so the second row needs only the
		// two connector cells.
		String rowSpan = String.valueOf(2);
		TagRenderer.writeAttribute(out, "rowspan", rowSpan, encode);
		
		
		
		// Each step type has its own class chain added after a base class. A standard default step
		// gets "urRMStep urRMStepStd", and a dynamic step of any of the four main types gets
		// "urRMStep urRMStepDyn".
		if (pStepType == RoadMapStepType.STANDARDSTEP)
		{
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");
			
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					stepClass.append(" ");
					stepClass.append("urRMStepStd");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					stepClass.append(" ");
					stepClass.append("urRMStepAct");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					stepClass.append(" ");
					stepClass.append("urRMStepDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}//end of -- else if (pDynamicStep == true)
			
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}//end of --  if (pStepType == RoadMapStepType.STANDARDSTEP)
		
		
		
		if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		{
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");
			
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTrip");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripSel");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}//end of -- else if (pDynamicStep == true)
			
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}//end of --  if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		
		
		
		if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		{
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");
			
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripStart");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripStartSel");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripStartDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}//end of -- else if (pDynamicStep == true)
			
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}//end of --  if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		
		
		
		if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		{
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");
			
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripEnd");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripEndSel");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					stepClass.append(" ");
					stepClass.append("urRMRoundTripEndDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}//end of -- else if (pDynamicStep == true)
			
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}//end of --  if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		
		
		
		// Substeps are the only type without the base step class, so their graphic is styled only
		// by the substep class.
		if (pStepType == RoadMapStepType.SUBSTEP)
		{
			StringBuffer stepClass = new StringBuffer();
			
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					stepClass.append("urRMSubStep");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					stepClass.append("urRMSubStepSel");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					stepClass.append("urRMSubStepDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				stepClass.append("urRMSubStepDyn");
			}//end of -- else if (pDynamicStep == true)
			
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}//end of --  if (pStepType == RoadMapStepType.SUBSTEP)
		
		
		
		
		TagRenderer.writeTagRightChar(out);   
		
		
		
		// The step name sits in a no-wrap span inside the graphic cell. The style buffer has just
		// been filled, so the style attribute is always written.
		TagRenderer.writeBeginTag(out, "span");   
		
		style = new StringBuffer();
		
		String nameNoWrap = "nowrap";
		style.append("white-space:").append(nameNoWrap).append(";");
		
		if ((style.length() != 0))
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);	
		}  
		  
		TagRenderer.writeTagRightChar(out);
		
		// An empty name writes a space so the span is not empty. Any other name is HTML-escaped by
		// escapeText. A null name throws NullPointerException at equals.
		if(pStepName.equals(""))
			TagRenderer.writeSpace(out);
		else
			out.write(escapeText(String.valueOf(pStepName)));
		
		TagRenderer.writeEndTag(out, "span");
		
		
		
		TagRenderer.writeEndTag(out, "td");
				
		
		
		// Trailing connector: filled with a space for round trip end, standard and closed round
		// trip steps. Round trip start and substep cells stay empty, and their second-row cell
		// carries the connector class instead.
		TagRenderer.writeBeginTag(out, "td");
		StringBuffer trailConClass = new StringBuffer();
		
		if (pDynamicStep == false)
		{
			if (pStepDesign == RoadMapStepDesign.DEFAULT)
			{
				trailConClass.append("urRMStepConStd");
			}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
			else if (pStepDesign == RoadMapStepDesign.SELECTED)
			{
				trailConClass.append("urRMStepConAct");
			}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
			else if (pStepDesign == RoadMapStepDesign.DISABLED)
			{
				trailConClass.append("urRMStepConDsbl");
			}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
		}//end of -- if (pDynamicStep == false)
		else if (pDynamicStep == true)
		{
			trailConClass.append("urRMStepConDyn");
		}//end of -- else if (pDynamicStep == true)
		TagRenderer.writeAttribute(out, "class", trailConClass, encode);
		
		
		TagRenderer.writeTagRightChar(out);
		
		
		
		if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		{
			TagRenderer.writeSpace(out);
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		else if (pStepType == RoadMapStepType.STANDARDSTEP)
		{
			TagRenderer.writeSpace(out);
		}//end of if (pStepType == RoadMapStepType.STANDARDSTEP)
		else if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		{
			TagRenderer.writeSpace(out);
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
				
		
		
		TagRenderer.writeEndTag(out, "td");
		
		
		
		TagRenderer.writeEndTag(out, "tr");
		
		
		
		
		// Second row of the nested table: the lower-left and lower-right connector cells below the
		// leading and trailing cells.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		
		
		
		TagRenderer.writeBeginTag(out, "td");
		
		// The lower-left cell gets a connector class only for round trip end steps and substeps,
		// which are the types whose upper-left cell stayed empty. For other types an empty class
		// attribute is written.
		StringBuffer firstRowConClass = new StringBuffer();
		
		if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		{
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					firstRowConClass.append("urRMStepConStd");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					firstRowConClass.append("urRMStepConAct");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					firstRowConClass.append("urRMStepConDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				firstRowConClass.append("urRMStepConDyn");
			}//end of -- else if (pDynamicStep == true)
		}//end of --  if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		
		if (pStepType == RoadMapStepType.SUBSTEP)
		{
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					firstRowConClass.append("urRMStepConStd");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					firstRowConClass.append("urRMStepConAct");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					firstRowConClass.append("urRMStepConDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				firstRowConClass.append("urRMStepConDyn");
			}//end of -- else if (pDynamicStep == true)
		}//end of --  if (pStepType == RoadMapStepType.SUBSTEP)
		
		TagRenderer.writeAttribute(out, "class", firstRowConClass, encode);
	
		
		
		TagRenderer.writeTagRightChar(out);
		
		// The lower-left cell holds a ruler spacer image for round trip start, standard and closed
		// round trip steps, and a plain space for the other types.
		if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		{
			TagRenderer.writeBeginTag(out, "img");
			
			String spaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGif, encode);
			
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
			
			String rulerClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", rulerClass, encode);
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		else if (pStepType == RoadMapStepType.STANDARDSTEP)
		{
			TagRenderer.writeBeginTag(out, "img");
			
			String spaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGif, encode);
			
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
			
			String rulerClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", rulerClass, encode);
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}//end of if (pStepType == RoadMapStepType.STANDARDSTEP)
		else if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		{
			TagRenderer.writeBeginTag(out, "img");
			
			String spaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGif, encode);
			
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
			
			String rulerClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", rulerClass, encode);
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		else
		{
			TagRenderer.writeSpace(out);
		}
		
		TagRenderer.writeEndTag(out, "td");
		
		
		
		TagRenderer.writeBeginTag(out, "td");
		
		// The lower-right cell gets a connector class only for round trip start steps and
		// substeps, matching the types whose upper-right cell stayed empty. Other types write an
		// empty class.
		StringBuffer secondRowConClass = new StringBuffer();
		
		if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		{
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					secondRowConClass.append("urRMStepConStd");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					secondRowConClass.append("urRMStepConAct");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					secondRowConClass.append("urRMStepConDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				secondRowConClass.append("urRMStepConDyn");
			}//end of -- else if (pDynamicStep == true)
		}//end of --  if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
		
		
		if (pStepType == RoadMapStepType.SUBSTEP)
		{
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					secondRowConClass.append("urRMStepConStd");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					secondRowConClass.append("urRMStepConAct");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					secondRowConClass.append("urRMStepConDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				secondRowConClass.append("urRMStepConDyn");
			}//end of -- else if (pDynamicStep == true)
		}//end of --  if (pStepType == RoadMapStepType.SUBSTEP)
		
		TagRenderer.writeAttribute(out, "class", secondRowConClass, encode);
		
		
		
		
		TagRenderer.writeTagRightChar(out);
		
		// The lower-right ruler image appears for round trip end, closed round trip and standard
		// steps. Round trip start steps and substeps get a space.
		if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		{
			TagRenderer.writeBeginTag(out, "img");
			
			String spaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGif, encode);
			
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
			
			String rulerClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", rulerClass, encode);
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPEND)
		else if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		{
			TagRenderer.writeBeginTag(out, "img");
			
			String spaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGif, encode);
			
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
			
			String rulerClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", rulerClass, encode);
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}//end of if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
		else if (pStepType == RoadMapStepType.STANDARDSTEP)
		{
			TagRenderer.writeBeginTag(out, "img");
			
			String spaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", spaceGif, encode);
			
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
			
			String rulerClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", rulerClass, encode);
			
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
		}//end of if (pStepType == RoadMapStepType.STANDARDSTEP)
		else
		{
			TagRenderer.writeSpace(out);
		}
		
		TagRenderer.writeEndTag(out, "td");
		
		
		
		
		// The nested table closes here. The description span that follows is still inside the
		// step's outer td.
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");
				
				
				
		TagRenderer.writeBeginTag(out, "span");     
		
		style = new StringBuffer();
		

		// An empty description gets the no-item class whatever the step's design. Otherwise the
		// item class follows the same design and dynamic mapping as the connectors. A null
		// description throws NullPointerException at equals.
		if (pStepDescription.equals(""))
		{
			String noItemClass = "urRMNoItem";
		    TagRenderer.writeAttribute(out, "class", noItemClass, encode);
		}//end of -- if (pStepDescription.equals(""))
		else
		{
			StringBuffer itemClass = new StringBuffer();
			
			if (pDynamicStep == false)
			{
				if (pStepDesign == RoadMapStepDesign.DEFAULT)
				{
					itemClass.append("urRMStepItem");
				}//end of -- if (pStepDesign == RoadMapStepDesign.DEFAULT)
				else if (pStepDesign == RoadMapStepDesign.SELECTED)
				{
					itemClass.append("urRMStepItemAct");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.SELECTED)
				else if (pStepDesign == RoadMapStepDesign.DISABLED)
				{
					itemClass.append("urRMStepItemDsbl");
				}//end of -- else if (pStepDesign == RoadMapStepDesign.DISABLED)
			}//end of -- if (pDynamicStep == false)
			else if (pDynamicStep == true)
			{
				itemClass.append("urRMStepItemDyn");
			}//end of -- else if (pDynamicStep == true)
			
			TagRenderer.writeAttribute(out, "class", itemClass, encode);
		}//end of -- else of -- if (pStepDescription.equals(""))
		
		String descNoWrap = "nowrap";
		style.append("white-space:").append(descNoWrap).append(";");

		if ((style.length() != 0))
		{
			TagRenderer.writeAttribute(out, "style", style.toString(), encode);	
		}  
		  
		TagRenderer.writeTagRightChar(out);
		

		
		// Spacer images with the title offset class go on both sides of the description, so the
		// text is padded evenly.
		TagRenderer.writeBeginTag(out, "img");
		
		String leadSpaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", leadSpaceGif, encode);
		
		String ttlOffsetClass = "urRMTtlOffset";
		TagRenderer.writeAttribute(out, "class", ttlOffsetClass, encode);
		
		String ttlBorder = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", ttlBorder, encode);
		
		
		
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img"); 
		    
		    
		    
		// A non-empty description is written by UrBaseRenderer together with the item's forced
		// text direction, not by escapeText. An empty description writes a space so the span is
		// not empty.
		if (!(pStepDescription.equals("")))
		{
			UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			pUrBaseRenderer.renderUrBaseTextDirTagFragment(pMan, pControl, pTextDirection, pStepDescription);
		}//end of -- if (!(pStepDescription.equals("")))
		else
		{
			TagRenderer.writeSpace(out);
		}
		
		
		
		
		TagRenderer.writeBeginTag(out, "img");
		
		String trailSpaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", trailSpaceGif, encode);
		
		String trailOffsetClass = "urRMTtlOffset";
		TagRenderer.writeAttribute(out, "class", trailOffsetClass, encode);
		
		String trailBorder = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", trailBorder, encode);
		
		
		
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img"); 
		

		TagRenderer.writeEndTag(out, "span");
		
		// Closes the step td opened at the start of this method, so the next call, or the end
		// cell, can start a new column of the outer row.
		TagRenderer.writeEndTag(out, "td");
	}

}
