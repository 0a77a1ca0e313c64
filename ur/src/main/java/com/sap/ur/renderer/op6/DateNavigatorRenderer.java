/*
 * Writes the HTML for a date navigator control into the render manager's writer as nested tables.
 * render unwraps the control and hands its properties to renderDateNavigatorFragment, which calls
 * renderDateNavigatorRowFragment for each row; that calls renderDateNavigatorMonthFragment for
 * each month, which calls renderDateNavigatorWeekFragment for each week, which calls
 * renderDateNavigatorDayFragment for each day. Each level writes its opening tags before it
 * descends and its closing tags after, so the calls must nest in this order for the markup to
 * balance. Client events share one pattern: a handler string set on the IDateNavigator is written
 * as given, otherwise a default ClientEvent call is emitted. Accessibility mode, read from the
 * system object, adds tab stops, titles and description attributes.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IDateNavigator;
import com.sap.ur.controls.IDateNavigatorDay;
import com.sap.ur.controls.IDateNavigatorMonth;
import com.sap.ur.controls.IDateNavigatorRow;
import com.sap.ur.controls.IDateNavigatorWeek;
import com.sap.ur.controls.ILegend;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.DateNavigatorDayDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds no fields; every method takes the writer, system object and locale from the IRenderManager
 * it is passed, so one instance can serve any number of render calls.
 */
public class DateNavigatorRenderer extends AbstractRenderer {

	/**
	 * Entry point for a control: casts the element to IDateNavigator, so passing any other control
	 * type fails with a ClassCastException, then optionally brackets the fragment output with
	 * marker comments.
	 */
	public void render(IControl pElement, IRenderManager pManager) {

		/*
		 * For the table see the dateNavigatorRendererFragment.
		 */

		IDateNavigator				pControl 				= (IDateNavigator) pElement;
		// The same writer is fetched again by every fragment method, so all output lands in one
		// stream in call order.
		PrintWriter 				out	=	pManager.getWriter();
		String sControlName = pElement.getClass().getName();
		// Keeps only the simple class name: for a class named a.b.DateNavigatorImpl,
		// lastIndexOf('.') finds the last dot and the substring is "DateNavigatorImpl"; with no
		// dot, lastIndexOf gives -1, so the whole name is kept.
		sControlName = sControlName.substring(sControlName.lastIndexOf('.')+1);					
		// When marking is on, the begin and end comments must both be written so that every
		// opening marker has a matching closing one around the fragment.
		boolean	markControls		= 	pManager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls){out.print("<!--URC:" + sControlName + "-->");}

		// Every property is read from the control here and passed down explicitly, so the fragment
		// method itself never needs the control for data, only for its custom event handler
		// strings.
		renderDateNavigatorFragment(pManager, pControl, pControl.getId(), pControl.getRows(), pControl.getCanNavigate(), pControl.getHasLegend(), pControl.getLegend(), pControl.getAccessibilityDescription(), pControl.getVisibility());
	
		if(markControls){out.print("<!--/URC-->");}
	}				

	/**
	 * Builds the outer one-cell table: attributes and events on the outer table tag, then a div
	 * holding an inner table of rows and the optional legend, then an accessibility end marker.
	 * Rows, legend and visibility come from the parameters, not from pControl.
	 */
	public void renderDateNavigatorFragment(IRenderManager pManager, IControl pControl, String pId, ICollection pRows, boolean pCanNavigate, boolean pHasLegend, ILegend pLegend , String pAccessibilityDescription, Visibility pVisibility) {
		ISystem 		pSystem 		= pManager.getSystemObject();
		PrintWriter 	out				= pManager.getWriter();	// render into this writer
		StringBuffer 	styleCollector 	= new StringBuffer();
		// Fixed literal values are written unencoded; only values that come from the control, such
		// as ids and translated titles, are passed with encoding turned on.
		boolean			encode			= false;

		// The outer table's attributes are written one by one and the tag is only closed by
		// writeTagRightChar further down, so every attribute and event for it must be written
		// before that call.
		TagRenderer.writeBeginTag(out, "table");			// Table begin
		TagRenderer.writeAttribute(out, "class", "urGrcWhl", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);

		//Collect Styles
		styleCollector = new StringBuffer();
		String sControlId = pId;	
		// The id attribute is omitted for an empty id; a null id would throw here because equals
		// is called on the literal and would simply return false, so only an empty string skips
		// it.
		if (!"".equals(sControlId)) {TagRenderer.writeAttribute(out, "id", sControlId, true);}

		// Look for and write tablespecific attributes and styles
		{
			//CONTROLTYPE		
			String sControlType	= "DateNavigator";
			// The ct attribute always names the control type, independent of the Java class name
			// used for the marker comment.
			TagRenderer.writeAttribute(out, "ct", sControlType, encode);

			//CAN_NAVIGATE

			if (pCanNavigate) {			
				// nav="true" is written only when navigation is enabled; when it is disabled the
				// attribute is absent rather than set to false.
				String sCanNavigate = String.valueOf(true);
				TagRenderer.writeAttribute(out, "nav", sCanNavigate, encode);				

			}			

			//VISIBILITY
			if (pVisibility == Visibility.BLANK) {

					// Only BLANK hides the table; the rule is collected into styleCollector and
					// written as one style attribute just before the table tag is closed.
					String sVisibility	=	"hidden";
					styleCollector.append("visibility:"+ sVisibility+";");
			}
		}

		//ACCESSIBILITY

		if (pSystem.getIs508()){
			{
				//TABINDEX/TI

				String sTabIndex = String.valueOf(0);
				// In accessibility mode the whole table becomes a tab stop with tabindex 0, and
				// the ti attribute repeats the same value.
				TagRenderer.writeAttribute(out, "tabindex", sTabIndex, encode);
				String sTI = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", sTI, encode);	
			}
			{
				//TITLE	

				StringBuffer sTitle = new StringBuffer();
				// With a description the title comes from the key that takes one parameter and the
				// description is passed in; an empty description uses the plain key with no
				// parameters. A null description would throw on equals.
				if(!pAccessibilityDescription.equals("")){
					List<String> parmsTitle = new ArrayList<String>();
					parmsTitle.add(pAccessibilityDescription);
					sTitle.append(TagRenderer.translate("#SAPUR_CAL_D",parmsTitle,pManager.getRenderContext().getLocale()));
				}
				else
				{
					List<String> parmsTitle = new ArrayList<String>();
					sTitle.append(TagRenderer.translate("#SAPUR_CAL",parmsTitle,pManager.getRenderContext().getLocale()));
				}
				// The translated title is written with encoding on, since it may contain the
				// caller's description text.
				TagRenderer.writeAttribute(out, "title", sTitle, true);
			}
			{				
				// Event onactivate
				boolean bCreateParameter = true;
				// Custom handler pattern: if the control has a non-blank handler string, it is
				// written raw after onactivate=" and no default event is used. Otherwise
				// writeEventBegin emits the default call for DATENAVIGATORACTIVATE.
				if (pControl instanceof IDateNavigator){
					if (((IDateNavigator) pControl).getDATENAVIGATORACTIVATE().trim().length() != 0){
						out.write(" onactivate=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORACTIVATE()).trim());
						// A custom handler ending in ";" is treated as a complete statement: the
						// attribute is closed with a quote and no parameters follow. For a handler
						// "h" without the semicolon, "(" is written so the parameters below become
						// the arguments of h(...).
						bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORACTIVATE().trim().endsWith(";")?false:true;
						if (bCreateParameter) {
							out.write("(");
						}
						else {
							out.write("\"");
						}
					}
					else{
						TagRenderer.writeEventBegin(out, "onactivate", ClientEvent.DATENAVIGATORACTIVATE);
					}
				}
				else{
					TagRenderer.writeEventBegin(out, "onactivate", ClientEvent.DATENAVIGATORACTIVATE);
				}
				// Parameters are the control id, then the browser event object; writeEventEnd
				// closes both the call and the attribute, for the default event and for a custom
				// handler without a trailing semicolon alike.
				if(bCreateParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);	
				}
			}
		}
		{
			// Event onmouseover
			boolean bCreateParameter = true;
			// Unlike onactivate, the mouse-over handler is written whether or not accessibility
			// mode is on, using the same custom-or-default pattern and the same id and event
			// parameters.
			if (pControl instanceof IDateNavigator){
				if (((IDateNavigator) pControl).getDATENAVIGATORMOUSEMOVE().trim().length() != 0){
					out.write(" onmouseover=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORMOUSEMOVE()).trim());
					bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORMOUSEMOVE().trim().endsWith(";")?false:true;
					if (bCreateParameter) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else{
					TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.DATENAVIGATORMOUSEMOVE);
				}
			}else{
				TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.DATENAVIGATORMOUSEMOVE);
			}
			if(bCreateParameter){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);	
			}
		}
		{
			// Event onkeydown
			boolean bCreateParameter = true;
			// Key-down handling is also written in every mode, so keyboard events reach the client
			// even when the table is not a tab stop.
			if (pControl instanceof IDateNavigator){
				if (((IDateNavigator) pControl).getDATENAVIGATORKEYDOWN().trim().length() != 0){
					out.write(" onkeydown=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORKEYDOWN()).trim());
					bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORKEYDOWN().trim().endsWith(";")?false:true;
					if (bCreateParameter) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else{
					TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DATENAVIGATORKEYDOWN);
				}
			}else{
				TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.DATENAVIGATORKEYDOWN);
			}
			if(bCreateParameter){
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);	
			}
		}

		// Write Styles
		if (styleCollector.length() != 0)
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		TagRenderer.writeTagRightChar(out);


		// The outer table has exactly one row with one cell; all rows, the legend and the end
		// marker live inside that cell.
		TagRenderer.writeBeginTag(out, "tbody");//tbody begin
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");	//tr begin
		TagRenderer.writeTagRightChar(out);

		{
			TagRenderer.writeBeginTag(out, "td");//td begin
			TagRenderer.writeTagRightChar(out);

		

		// div	--- Control all DateNavigatorRows

			TagRenderer.writeBeginTag(out, "div");	// div begin
			// The div wraps the inner month table and the legend, so both share the same container
			// class.
			TagRenderer.writeAttribute(out, "class", "urCalWhl", encode);
			
			//**************Calendar Width***************										
			{
				styleCollector = new StringBuffer();
				// The width is fixed at 100%, so the div fills the outer cell regardless of how
				// many months a row holds.
				String sWidth =  "100%";
				styleCollector.append("width:"+ sWidth +";");

				// Write Attributes and Styles
				if (styleCollector.length() != 0)
					TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
				TagRenderer.writeTagRightChar(out);
			}	

			//**************Table***************
			TagRenderer.writeBeginTag(out, "table");				// table begin
			// Cell spacing of 4 separates the month cells that each row fragment writes into this
			// table.
			TagRenderer.writeAttribute(out, "cellspacing", "4", encode);
			TagRenderer.writeAttribute(out, "cellpadding", "2", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeTagRightChar(out);
			
			TagRenderer.writeBeginTag(out, "tbody");					//tbody begin
			TagRenderer.writeTagRightChar(out);	
			
	
			// Each entry of pRows is cast to IDateNavigatorRow, so the collection must hold only
			// rows; an empty collection leaves an empty tbody.
			ListIterator rowIterator = pRows.getListIterator();
			while (rowIterator.hasNext())
			{
				IDateNavigatorRow pRow =	(IDateNavigatorRow) rowIterator.next();
				// The first-row and last-row flags compare the collection's current index with 0
				// and with length minus one as each row is taken; they decide which month cells
				// get the previous and next arrows.
				renderDateNavigatorRowFragment(pManager,pControl, pId,pRow.getMonths(), pRows.getCurrentIndex() == pRows.getLength() -1, pRows.getCurrentIndex() == 0,pCanNavigate);
			}
			
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			
			
			// The legend is rendered only when the flag is set and a legend object exists, and it
			// is written inside the div after the month table has been closed.
			if(pHasLegend && pLegend != null)
			{
				pManager.render(pLegend);
			}
			
			TagRenderer.writeEndTag(out, "div");
	
			
			/// Write skipend information
			
			if (pSystem.getIs508()){				// FOR 508

				// In accessibility mode an empty focusable span follows the calendar, giving
				// keyboard users a stop that marks its end.
				TagRenderer.writeBeginTag(out, "span");	//Span begin				
				
				TagRenderer.writeAttribute(out, "tabindex", "0", encode);
				TagRenderer.writeAttribute(out, "ti", "0", encode);
				
				String sId = pId + "-skipend";
				// Appending "-skipend" to an empty id yields exactly "-skipend", so this check
				// leaves out the id attribute when the control has no id.
				if (!"-skipend".equals(sId)) 
					TagRenderer.writeAttribute(out, "id", sId, true);
				
				StringBuffer sTitle = new StringBuffer();				
				List<String> args = new ArrayList<String>();
				args.add("#SAPUR_CAL_END");
				args.add("#SAPUR_SKIPEND_RETURN");
				// The title is built from a key whose two arguments are themselves translation
				// keys; the translation of those arguments is left to TagRenderer.translate.
				sTitle.append(TagRenderer.translate("#SAPUR_SKIPEND_WHL",args,pManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", sTitle, encode);
				TagRenderer.writeTagRightChar(out);
				
				
				TagRenderer.writeEndTag(out, "span");


			}
		}
			// Closes the cell, row, tbody and table opened at the top of the outer table, in
			// reverse order of opening.
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
	}


	/**
	 * Writes one table row of the inner month table; each month in pMonths becomes one cell of
	 * that row through renderDateNavigatorMonthFragment.
	 */
	public void renderDateNavigatorRowFragment(IRenderManager pManager, IControl pControl, String pId, ICollection pMonths, boolean pLastRow, boolean pFirstRow,	boolean pCanNavigate ) {
		pManager.getSystemObject();		
		PrintWriter 	out								=	pManager.getWriter();	// render into this writer

		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		// Render a month fragment for every month of the row.
		ListIterator monthIterator = pMonths.getListIterator();
		while (monthIterator.hasNext())
		{
			IDateNavigatorMonth pMonth =	(IDateNavigatorMonth) monthIterator.next();
			// Passes the month's current index and the last index, which is length minus one: for
			// three months the indexes run 0 to 2 and the last index is 2. The month fragment
			// compares them to place the arrows and the idx markers.
			renderDateNavigatorMonthFragment(pManager, pControl, pId, pMonth.getMonthName(), pMonth.getMonthNr(), pMonth.getYear(), pMonth.getWeeks(),pMonths.getCurrentIndex(),pMonths.getLength()-1 ,pLastRow,pFirstRow,pMonth.getFirstDayOfWeek(),pMonth,pCanNavigate);
		}
		
		
		TagRenderer.writeEndTag(out, "tr");
	}	

	/**
	 * Writes one month as a cell holding its own table with eight columns: a header row with the
	 * previous arrow or a spacer, the month title spanning six columns, and the next arrow or a
	 * spacer; a day-name row with a spacer and seven names; then one row per week.
	 */
	public void renderDateNavigatorMonthFragment (IRenderManager pManager, IControl pControl, String pId, String pMonthName, int pMonthNr, int pYear, ICollection pWeeks, int pIdx, int pLastIdx, boolean pLastRow, boolean pFirstRow, int pFirstDayOfWeek,IDateNavigatorMonth pMonth,boolean pCanNavigate) 
	{
		// For every active Month create a Month Header and process the weeks in the respective month-table.

		pManager.getSystemObject();
		PrintWriter 	out								=	pManager.getWriter();	// renderControl method renders pControl into pPrintWriter
		StringBuffer	styleCollector 					= 	new StringBuffer();
		boolean			encode							= 	false;

		//MONTH BEGIN
		//Write Attributes
		TagRenderer.writeBeginTag(out, "td");
		// Top alignment keeps months with fewer week rows aligned with taller neighbours in the
		// same row.
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		
		{
			TagRenderer.writeAttribute(out, "width", "150", encode);
		}
		
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "table");			//TABLE BEGIN
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);

		// Write Attributes and Styles
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");			//TBODY BEGIN
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");				//TR BEGIN
		TagRenderer.writeTagRightChar(out);	

		
		
		// The first cell of the header row depends on two things: whether navigation is enabled,
		// and whether this month is the first month of the first row.
		if(pCanNavigate){ // only render, if navigation is available
			
			/// ************************	LEFT NAVIGATION ************************			
			if(pIdx == 0 && pFirstRow)	{	
				// case: left navigation is available

				//TD BEGIN
				TagRenderer.writeBeginTag(out, "td");
				// Only the first month of the first row gets the active previous arrow, with a
				// translated title and a click handler.
				TagRenderer.writeAttribute(out, "class", "urCalArrPrev", encode);
				StringBuffer sTitle = new StringBuffer();
				List<String> parms = new ArrayList<String>();

				sTitle.append(TagRenderer.translate("#SAPUR_CALPREV",parms,pManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", sTitle, encode);										
				
				// JS
				boolean bCreateParameter = true;	
				// Same custom-or-default handler pattern as the table events, using the navigate
				// handler string; the previous and next arrows share that one handler.
				if (pControl instanceof IDateNavigator){
					if (((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim().length() != 0){						
						out.write(" onclick=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE()).trim());
						bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";")?false:true;
						if (bCreateParameter) {
							out.write("(");
						}
						else {
							out.write("\"");
						}
					}
					else{
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
					}
				}else{
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
				}					
				if(bCreateParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);		// DateNavigator
					// The boolean parameter tells the handler the direction: false here for
					// previous, true on the next arrow below.
					TagRenderer.writeEventParameter(out, false, false, false);	// false -> previous
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
				// The tag is closed before the space is written, so the cell holds a space as
				// content and keeps its size.
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				
				
				TagRenderer.writeEndTag(out, "td");		
			}else{// SPACER BEFORE NAVIGATION COL
				// Every other month gets an empty spacer cell here, so each header row still has
				// eight columns.
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "td");
			}
			
		}else{ 
			// Case not navigatable but at the beginning of a row. In this case, disable the left navigation button
			
			if(pIdx == 0 && pFirstRow){
				// Disabled left navigation
				TagRenderer.writeBeginTag(out, "td");
				// With navigation off, the first month of the first row shows the disabled
				// previous arrow, which has no title and no handler.
				TagRenderer.writeAttribute(out, "class", "urCalArrPrevDsbl", encode);			
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "td");					
			}else{// SPACER BEFORE NAVIGATION COL
			
			//DISABLED NAVIGATION TD BEGIN
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			
			TagRenderer.writeEndTag(out, "td");
			}			
		}
		
		
		
		// ******************* MONTH HEADER
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeAttribute(out, "class", "urCalHdr", encode);
		TagRenderer.writeAttribute(out, "align", "center", encode);
		// Six spanned columns plus the two arrow or spacer cells make eight, matching the spacer
		// and seven names in the day-name row and the number cell and seven days in each week row.
		TagRenderer.writeAttribute(out, "colspan", "6", encode);	

		// Write Attributes and Styles

		TagRenderer.writeTagRightChar(out);
		
		//InnerSpan
		TagRenderer.writeBeginTag(out, "span");	//SPAN BEGIN
		//Write Attributes and Styles
		styleCollector = new StringBuffer();
		

		// The month title span is a tab stop in every mode, not only in accessibility mode.
		String sTabIndex = String.valueOf(0);
		TagRenderer.writeAttribute(out, "tabindex", sTabIndex, encode);
		String sTI = String.valueOf(0);
		TagRenderer.writeAttribute(out, "ti", sTI, encode);	

		// A clickable month gets its id, a pointer cursor, the cl flag and a click handler; a
		// month that is not clickable gets none of these.
		if(pMonth.getIsClickable()){
			
			String sId = pMonth.getId();
			if (!"".equals(sId)) TagRenderer.writeAttribute(out, "id", sId, true);
			
			String sCursor = "pointer";
			// Both cursor declarations are appended; a browser that rejects the second value keeps
			// the first, since CSS drops declarations it cannot parse.
			styleCollector.append("cursor:"+ sCursor +";");
			sCursor = "hand";
			styleCollector.append("cursor:"+ sCursor +";");		

			String sCl = String.valueOf(true);		
			TagRenderer.writeAttribute(out, "cl", sCl, encode);			
			{
				// Event onclick
				boolean bCreateParameter = true;
				if (pControl instanceof IDateNavigator){
					if (((IDateNavigator) pControl).getDATENAVIGATORMONTHCLICK().trim().length() != 0){					
						
						out.write(" onclick=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORMONTHCLICK()).trim());
						bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORMONTHCLICK().trim().endsWith(";")?false:true;
						if (bCreateParameter) {
							out.write("(");
						}
						else {
							out.write("\"");
						}
					}
					else{
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORMONTHCLICK);
					}
				}else{
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORMONTHCLICK);
				}
				if(bCreateParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);
					// The month parameter joins year and month number with a dash: year Y with
					// month number 2 gives "Y-2", and that month's title uses the MARCH key.
					TagRenderer.writeEventParameter(out, pYear+"-"+pMonthNr, "", false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}		
			}			
		}
		
		// idx="f" marks the first month in its row and idx="l" the last, using the indexes passed
		// from the row fragment.
		if(pIdx == 0){
			String sIdx = "f";
			TagRenderer.writeAttribute(out, "idx", sIdx, encode);	
		}
		
		if(pIdx == pLastIdx){
			String sIdx = "l";
			TagRenderer.writeAttribute(out, "idx", sIdx, encode);	
		}
		
		
		StringBuffer sTitleMonth = new StringBuffer();		
		
		// Could be thrown away by inserting case construct 
		if(pMonthNr == 0){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_JANUARY",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 1){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_FEBRUARY",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 2){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_MARCH",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 3){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_APRIL",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 4){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_MAY",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 5){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_JUNE",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 6){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_JULY",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 7){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_AUGUST",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 8){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_SEPTEMBER",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 9){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_OCTOBER",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 10){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_NOVEMBER",parms,pManager.getRenderContext().getLocale()));
		}
		else if(pMonthNr == 11){
			List<String> parms = new ArrayList<String>();
			sTitleMonth.append(TagRenderer.translate("#SAPUR_DECEMBER",parms,pManager.getRenderContext().getLocale()));
		}
		
		sTitleMonth.append(" "+pYear);	
		TagRenderer.writeAttribute(out, "title", sTitleMonth, encode);
		// The style is written only for clickable months, since only they put cursor rules into
		// the collector.
		if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		TagRenderer.writeTagRightChar(out); // MONTH NAME RENDER
		
		// The visible month name repeats the same 0-to-11 mapping, but this overload writes the
		// translation straight to the writer instead of returning it.
		if(pMonthNr == 0){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_JANUARY", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 1){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_FEBRUARY", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 2){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_MARCH", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 3){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_APRIL", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 4){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_MAY", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 5){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_JUNE", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 6){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_JULY", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 7){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_AUGUST", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 8){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_SEPTEMBER", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 9){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_OCTOBER", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 10){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_NOVEMBER", parms, pManager.getRenderContext().getLocale());
		}
		else if(pMonthNr == 11){
			List<String> parms = new ArrayList<String>();
			TagRenderer.translate(out, "#SAPUR_DECEMBER", parms, pManager.getRenderContext().getLocale());
		}
		TagRenderer.writeSpace(out);
		// The year follows the month name as plain text, separated by one space.
		out.write(String.valueOf(pYear));
		
		TagRenderer.writeEndTag(out, "span");	//Span END
		TagRenderer.writeEndTag(out, "td");
		
		// The last cell of the header row mirrors the first: an active next arrow, a disabled next
		// arrow or a spacer.
		if(pCanNavigate){// only render if navigatable else mute
	
			/// ************************	RIGHT NAVIGATION ************************			
			if(pIdx == pLastIdx && pLastRow)	{	
				// case: right navigation is available
	
				//Write right navigation button
				//TD BEGIN
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeAttribute(out, "class", "urCalArrNext", encode);  
				StringBuffer sTitle = new StringBuffer();
				List<String> parms = new ArrayList<String>();
	
				sTitle.append(TagRenderer.translate("#SAPUR_CALNEXT",parms,pManager.getRenderContext().getLocale()));
				TagRenderer.writeAttribute(out, "title", sTitle, encode);												
				
				// JS
				boolean bCreateParameter = true;	
				if (pControl instanceof IDateNavigator){
					if (((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim().length() != 0){						
	
						out.write(" onclick=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE()).trim());
						bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORNAVIGATE().trim().endsWith(";")?false:true;
						if (bCreateParameter) {
							out.write("(");
						}
						else {
							out.write("\"");
						}
					}
					else{
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
					}
	
				}else{
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORNAVIGATE);
				}					
				if(bCreateParameter){
					TagRenderer.writeEventParameter(out, pId, "", true);		// DateNavigator
					// true tells the shared navigate handler to move forward.
					TagRenderer.writeEventParameter(out, true, false, false);	// true -> next
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
				
				
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				
				
				TagRenderer.writeEndTag(out, "td");		
			}else{// SPACER BEFORE NAVIGATION COL
				TagRenderer.writeBeginTag(out, "td");
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "td");
			}
			
		}else{ // Case not navigatable but at the end of a row. In this case, disable the right navigation button
			
			if(pIdx == pLastIdx && pLastRow){
				// Disabled right navigation
				TagRenderer.writeBeginTag(out, "td");
				// With navigation off, the last month of the last row shows the disabled next
				// arrow, with no handler.
				TagRenderer.writeAttribute(out, "class", "urCalArrNextDsbl", encode);			
				TagRenderer.writeTagRightChar(out);
				TagRenderer.writeSpace(out);
				TagRenderer.writeEndTag(out, "td");					
			}else{// SPACER BEFORE NAVIGATION COL
			
			//DISABLED NAVIGATION TD BEGIN
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			
			TagRenderer.writeEndTag(out, "td");
			}			
		}
		
		
		TagRenderer.writeEndTag(out, "tr");	
		// Second header row, with the short day names.
		TagRenderer.writeBeginTag(out, "tr");				//TR BEGIN
		TagRenderer.writeAttribute(out, "valign", "center", encode);
		TagRenderer.writeTagRightChar(out);
		
		//SPACER COL
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);	
		TagRenderer.writeEndTag(out, "td");
		
		// Header Columns with Day Names. By default they start with sunday. Start with firstday of week.
		if(pFirstDayOfWeek <1)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_SUNDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
			}
			TagRenderer.writeEndTag(out, "td");	
		}		
		
		
		if(pFirstDayOfWeek <2)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_MONDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}

		if(pFirstDayOfWeek <3)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_TUESDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}

		if(pFirstDayOfWeek <4)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_WEDNESDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}

		if(pFirstDayOfWeek <5)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_THURSDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}

		if(pFirstDayOfWeek <6)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_FRIDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}
		if(pFirstDayOfWeek <7)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			//STYLE
			styleCollector = new StringBuffer();
			// The last header cell drops its border: pFirstDayOfWeek + 6 equals 6 only when the
			// week starts on Sunday, which makes Saturday the seventh cell.
			if(pFirstDayOfWeek+6==6)
			{
				String sBorderWidth = String.valueOf(0);
				styleCollector.append("border-width:" + sBorderWidth +";");
			}		
	
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_SATURDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_SATURDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}
		// Wrap-around blocks: block n is written when pFirstDayOfWeek is greater than n, so the
		// days before the first day of the week land at the end of the row in weekday order.
		if(pFirstDayOfWeek >0)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			//STYLE
			styleCollector = new StringBuffer();
			// pFirstDayOfWeek + 6 == 7 means the week starts on Monday, so Sunday is the seventh
			// cell and loses its border. Each later block tests the next value in the same way.
			if(pFirstDayOfWeek+6==7)
			{
				String sBorderWidth = String.valueOf(0);
				styleCollector.append("border-width:" + sBorderWidth +";");
			}		

			
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_SUNDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_SUNDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}
		if(pFirstDayOfWeek >1)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			//STYLE
			styleCollector = new StringBuffer();
			if(pFirstDayOfWeek+6==8)
			{
				String sBorderWidth = String.valueOf(0);
				styleCollector.append("border-width:" + sBorderWidth +";");
			}		

			
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_MONDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_MONDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}
		if(pFirstDayOfWeek >2)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			//STYLE
			styleCollector = new StringBuffer();
			if(pFirstDayOfWeek+6==9)
			{
				String sBorderWidth = String.valueOf(0);
				styleCollector.append("border-width:" + sBorderWidth +";");
			}			
			
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_TUESDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_TUESDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}
		if(pFirstDayOfWeek >3)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			//STYLE
			styleCollector = new StringBuffer();
			if(pFirstDayOfWeek+6==10)
			{
				String sBorderWidth = String.valueOf(0);
				styleCollector.append("border-width:" + sBorderWidth +";");
			}		
			
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_WEDNESDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_WEDNESDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}
		if(pFirstDayOfWeek >4)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			//STYLE
			styleCollector = new StringBuffer();
			if(pFirstDayOfWeek+6==11)
			{
				String sBorderWidth = String.valueOf(0);
				styleCollector.append("border-width:" + sBorderWidth +";");
			}		
			
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_THURSDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_THURSDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}		
		if(pFirstDayOfWeek >5)
		{
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urCalName", encode);
			//STYLE
			styleCollector = new StringBuffer();
			if(pFirstDayOfWeek+6==12)
			{
				String sBorderWidth = String.valueOf(0);
				styleCollector.append("border-width:" + sBorderWidth +";");
			}		

			
			StringBuffer sTitleDay = new StringBuffer();
			List<String> parms = new ArrayList<String>();
			sTitleDay.append(TagRenderer.translate("#SAPUR_FRIDAY",parms,pManager.getRenderContext().getLocale()));
			TagRenderer.writeAttribute(out, "title", sTitleDay, encode);
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
			TagRenderer.writeTagRightChar(out);
			{
				List<String> sr99Args = new ArrayList<String>();
				TagRenderer.translate(out, "#SAPUR_FRIDAY_ABBREV", sr99Args, pManager.getRenderContext().getLocale());
		
			}
			TagRenderer.writeEndTag(out, "td");	
		}
		
		
		TagRenderer.writeEndTag(out, "tr");

		// Render a week row for every week of the month.
		ListIterator weekIterator = pWeeks.getListIterator();
		while (weekIterator.hasNext())
		{
			IDateNavigatorWeek pWeek = (IDateNavigatorWeek) weekIterator.next();
			// Each entry of pWeeks must be an IDateNavigatorWeek; the last-week flag compares the
			// current index with length minus one and removes the bottom border of that week's
			// number cell.
			renderDateNavigatorWeekFragment(pManager, pControl, pId,pWeek.getWeekNr(),pMonthNr,pWeek.getYear(), pWeek.getDays(), pWeek, pWeeks.getCurrentIndex() == pWeeks.getLength() -1,pFirstDayOfWeek);
		}

		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");	
		TagRenderer.writeEndTag(out, "td");

	}



	/**
	 * Writes one week row: a week-number cell, clickable when the week allows it, followed by one
	 * cell per day through renderDateNavigatorDayFragment.
	 */
	public void renderDateNavigatorWeekFragment(IRenderManager pManager, IControl pControl, String pId, int pWeekNr, int pMonthNr, int pYear, ICollection pDays, IDateNavigatorWeek pWeek, boolean pLastWeek,int pFirstDayOfWeek ) {

		ISystem 		pSystem 		= 	pManager.getSystemObject();
		PrintWriter 	out				=	pManager.getWriter();	// renderControl method renders pControl into pPrintWriter
		StringBuffer	styleCollector 	= 	new StringBuffer();
		boolean			encode			= 	false;

		TagRenderer.writeBeginTag(out, "tr");					//TR BEGIN
		TagRenderer.writeAttribute(out, "class", "urCalRow", encode);
		TagRenderer.writeTagRightChar(out);
		
		TagRenderer.writeBeginTag(out, "td");			//TD BEGIN(weeknr)
		TagRenderer.writeAttribute(out, "class", "urCalNum", encode);

		// Write Attributes and Styles
		{
			styleCollector = new StringBuffer();
			
			//********************** Remove border if last week ***********************
			if(pLastWeek)
			{
				// The last week of a month drops the bottom border of its number cell.
				String sBorderBottomWidth = "0";
				styleCollector.append("border-bottom-width:" + sBorderBottomWidth +";");
			}

			// A clickable week number gets its id when non-empty, a tab stop, a pointer cursor and
			// a click handler.
			if(pWeek.getIsClickable()){

				String sId = pWeek.getId();
				if (!"".equals(sId)) {TagRenderer.writeAttribute(out, "id", sId, true);}

				String sTabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", sTabIndex, encode);
				String sTI = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", sTI, encode);				
				
				String sCursor = "pointer";
				styleCollector.append("cursor:"+ sCursor +";");
				sCursor = "hand";
				styleCollector.append("cursor:"+ sCursor +";");			

				// In accessibility mode the title combines the week key, the week number and a
				// selection hint, all passed as arguments to one translation key.
				if (pSystem.getIs508()) {
					StringBuffer sTitle = new StringBuffer();
					if(pWeek.getIsClickable()){
						List<String> parmsTitle = new ArrayList<String>();
						parmsTitle.add("#SAPUR_CALWEEK");
						parmsTitle.add(pWeekNr+"");
						parmsTitle.add("#SAPUR_CALSEL_TUTOR");
						sTitle.append(TagRenderer.translate("#SAPUR_CALWEEKSEL_WHL",parmsTitle,pManager.getRenderContext().getLocale()));
					}
					else
					{
						List<String> parmsTitle = new ArrayList<String>();
						parmsTitle.add("#SAPUR_CALWEEK");
						parmsTitle.add(pWeekNr+"");
						sTitle.append(TagRenderer.translate("#SAPUR_CALWEEK_WHL",parmsTitle,pManager.getRenderContext().getLocale()));
					}
					
					TagRenderer.writeAttribute(out, "title", sTitle, encode);
				}
					

				{
					// Event onclick
					boolean bCreateParameter = true;
					// Same custom-or-default handler pattern, using the week-click handler string.
					if (pControl instanceof IDateNavigator){
						if (((IDateNavigator) pControl).getDATENAVIGATORWEEKCLICK().trim().length() != 0){
							out.write(" onclick=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORWEEKCLICK()).trim());
							bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORWEEKCLICK().trim().endsWith(";")?false:true;
							if (bCreateParameter) {
								out.write("(");
							}
							else {
								out.write("\"");
							}
						}
						else{
							TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORWEEKCLICK);
						}
					}
					else{
						TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORWEEKCLICK);
					}
					if(bCreateParameter){
						TagRenderer.writeEventParameter(out, pId, "", true);
						// The week parameter joins the week's own year and the week number: year Y
						// and week 7 give "Y-7". The week's year is used rather than a month's
						// year.
						TagRenderer.writeEventParameter(out, pYear + "-" + pWeekNr, "", false);
						TagRenderer.writeEventParameter(out, "event", false);
						TagRenderer.writeEventEnd(out);
					}
				}
			}
			// The style holds the border rule and the cursor rules and must be written before the
			// tag is closed.
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);	
		}
		TagRenderer.writeTagRightChar(out);
		// The cell's visible text is the bare week number.
		out.write(String.valueOf(pWeekNr));
		TagRenderer.writeEndTag(out, "td");

		// For every Day a DateNavigatorDayFragment is rendered. 
		ListIterator dayIterator = pDays.getListIterator();
		// Each entry of pDays must be an IDateNavigatorDay; every day supplies its own id, year,
		// month, number, tooltip and design.
		while (dayIterator.hasNext())
		{
			IDateNavigatorDay pDay = (IDateNavigatorDay) dayIterator.next();
			
			renderDateNavigatorDayFragment(pManager, pControl, pDay.getId(), pDays.getCurrentIndex(), pDay.getYear(), pDay.getDayNr(), pDay.getMonthNr(), pDay.getTooltip(), pDay.getDesign(), pWeekNr,pFirstDayOfWeek,pDay);
		}

		TagRenderer.writeEndTag(out, "tr");

	}


	/**
	 * Writes one day cell. Attributes depend on accessibility mode, on the day's design and on
	 * whether the day is clickable; the visible text is the day number.
	 */
	public void renderDateNavigatorDayFragment(IRenderManager pManager, IControl pControl, String pId, int pDayId, int pYear,int pDayNr, int pMonthNr, String pTooltip, DateNavigatorDayDesign pDesign, int pWeekNr,int pFirstDayOfWeek,IDateNavigatorDay	pDay	) 
	{

		//**********************************ACCESSIBILITY************************************
		ISystem 		pSystem 		= 	pManager.getSystemObject();
		PrintWriter 	out				=	pManager.getWriter();	// renderControl method renders pControl into pPrintWriter			
		StringBuffer	styleCollector 	= 	new StringBuffer();
		boolean			encode			= 	false;
		
		TagRenderer.writeBeginTag(out, "td");				//TD BEGIN
		styleCollector = new StringBuffer();

		// In accessibility mode the cell gets a tab stop, a ds description chosen by the design,
		// the cl flag when clickable, the tooltip as tt and a day description.
		if (pSystem.getIs508()){
	
			{
				String sTabIndex = String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", sTabIndex, encode);
				String sTI = String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", sTI, encode);	
				
				// DISABLED and TODAY get fixed translated descriptions; any other design except
				// NONE uses the day's own description or, if that is empty, the translated
				// selected text.
				if(pDesign == DateNavigatorDayDesign.DISABLED)
				{
					StringBuffer sDS = new StringBuffer();
					List<String> parmsTitle = new ArrayList<String>();
					sDS.append(TagRenderer.translate("#SAPUR_DISABLED",parmsTitle,pManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "ds", sDS, encode);
				}			
				else if(pDesign == DateNavigatorDayDesign.TODAY)
				{

					StringBuffer sDS = new StringBuffer();
					List<String> parmsTitle = new ArrayList<String>();
					sDS.append(TagRenderer.translate("#SAPUR_TODAY",parmsTitle,pManager.getRenderContext().getLocale()));
					TagRenderer.writeAttribute(out, "ds", sDS, encode);
				}
				else if(pDesign != DateNavigatorDayDesign.NONE )
				{
					if (!pDay.getDesignDescription().equals("")){
						String sDesignDescription = pDay.getDesignDescription();
						// The caller's description text is written with encoding on; a null
						// description would throw on the equals check above.
						TagRenderer.writeAttribute(out, "ds", sDesignDescription, true);
					}
					else
					{
						StringBuffer sDS = new StringBuffer();
						List<String> parmsTitle = new ArrayList<String>();
						sDS.append(TagRenderer.translate("#SAPUR_SELECTED",parmsTitle,pManager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "ds", sDS, encode);						
					}
				}	
				if(pDay.getIsClickable()){	
					
					String sCl = String.valueOf(true);		
					TagRenderer.writeAttribute(out, "cl", sCl, encode);					
				}				
				
				String sTT = pTooltip;
				// The tooltip goes into tt only when non-empty; it is also written as the title
				// further down, whatever the mode.
				if (!"".equals(sTT)){					
					
					TagRenderer.writeAttribute(out, "tt", sTT, true);
				}
				// The day attribute carries the day's description, or the bare day number when the
				// description is empty.
				if (!pDay.getDayDescription().equals("")){
					String s508DayTT = pDay.getDayDescription();
					TagRenderer.writeAttribute(out, "day", s508DayTT, true);
				}
				else
				{
					String s508DayTT = String.valueOf(pDayNr);
					TagRenderer.writeAttribute(out, "day", s508DayTT, encode);
				}
				
			}			
		}
		else{
			// Without accessibility the tabindex is written as well
			String sTabIndex = String.valueOf(0);
			// Outside accessibility mode the cell is still a tab stop, but the ds, cl, tt and day
			// attributes are left out.
			TagRenderer.writeAttribute(out, "tabindex", sTabIndex, encode);
			String sTI = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", sTI, encode);	
		}
				
		String sTitle = pTooltip;
		if (!"".equals(sTitle)) { TagRenderer.writeAttribute(out, "title", sTitle, true); }
		
				
		
		// Clickable days get the same two cursor declarations as months and weeks.
		if(pDay.getIsClickable()){
			String sCursor = "pointer";
			styleCollector.append("cursor:"+ sCursor +";");
			sCursor = "hand";
			styleCollector.append("cursor:"+ sCursor +";");
		}	
		
		//***********************************ACCESSIBILITY END*****************************************
		

		String sId = pId;
		// The id is the day's own id, not the control id, and it is also the first parameter of
		// the day's click handler.
		if (!"".equals(sId)) {TagRenderer.writeAttribute(out, "id", sId, true);}
		//******************* STYLES
{		
		// Maps the design to one class name: DISABLED, TODAY, SELECTED1 to SELECTED4 and SELECTED5
		// each have their own. NONE and any other design add no class.
		StringBuffer sClasses = new StringBuffer();
		if(pDesign == DateNavigatorDayDesign.DISABLED)
		{
			sClasses.append("urCalIna");
		}			
		else if(pDesign == DateNavigatorDayDesign.TODAY)
		{
			sClasses.append("urCalTod");		
		}
		
		else if(pDesign == DateNavigatorDayDesign.SELECTED1)
		{				
			sClasses.append("urCalDayIt1Emp");
		}
		else if(pDesign == DateNavigatorDayDesign.SELECTED2)
		{				
			sClasses.append("urCalDayIt2Emp");
		}
		else if(pDesign == DateNavigatorDayDesign.SELECTED3)
		{				
			sClasses.append("urCalDayIt3Emp");
		}
		else if(pDesign == DateNavigatorDayDesign.SELECTED4)
		{				
			sClasses.append("urCalDayIt4Emp");
		}
		else if(pDesign == DateNavigatorDayDesign.SELECTED5)
		{				
			sClasses.append("urCalDaySelNot");
		}
		
		// A day that reports itself as today gets urCalTod appended after a space, on top of any
		// design class.
		if (pDay.getIsToday()){
			sClasses.append(" ").append("urCalTod");
		}
		
	
	
		TagRenderer.writeAttribute(out, "class", sClasses, encode);
}
		
		//******************* Events
		{
			// Event onclick
			boolean bCreateParameter = true;
			// The click handler is written for every day, clickable or not, using the day-click
			// handler string or the default event.
			if (pControl instanceof IDateNavigator){
				if (((IDateNavigator) pControl).getDATENAVIGATORDAYCLICK().trim().length() != 0){
					out.write(" onclick=\"" + ( ((IDateNavigator) pControl).getDATENAVIGATORDAYCLICK()).trim());
					bCreateParameter = ((IDateNavigator) pControl).getDATENAVIGATORDAYCLICK().trim().endsWith(";")?false:true;
					if (bCreateParameter) {
						out.write("(");
					}
					else {
						out.write("\"");
					}
				}
				else{
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORDAYCLICK);
				}
			}
			else{
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.DATENAVIGATORDAYCLICK);
			}
			if(bCreateParameter){
				TagRenderer.writeEventParameter(out, pId, "", true);
				// The day parameter is year, month and day joined by dashes: year Y, month 3 and
				// day 15 give "Y-3-15", with the month number taken from the day as it stands.
				TagRenderer.writeEventParameter(out, pYear+"-"+pMonthNr+"-"+pDayNr, "", false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}			
		}

		// Write Styles
		if (styleCollector.length() != 0)
			TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
		// The style attribute follows the class and the event, since writeTagRightChar ends the
		// tag.
		TagRenderer.writeTagRightChar(out);
		
		// The cell text is the day number alone; labels and descriptions live only in the
		// attributes.
		out.write(String.valueOf(pDayNr));
		TagRenderer.writeEndTag(out, "td");

	}

}
