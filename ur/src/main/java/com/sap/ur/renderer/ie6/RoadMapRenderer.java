/*
 * Writes the HTML for a road map control into the render manager's PrintWriter: a one-row outer
 * table whose first and last cells are the start and end edges and whose cells in between are the
 * steps, followed by a deferred script that makes a client call for the initial selection. render
 * reads the control's properties and can wrap everything in marker comments. renderRoadMapFragment
 * writes the outer table and both edges, then calls renderRoadMapStepFragment once per road item,
 * passing the item count so each step can state its position. Output is written strictly in order,
 * so the begin-tag, attribute, right-char and end-tag calls must stay in sequence.
 */
package com.sap.ur.renderer.ie6;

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
 * Declares no fields of its own, so every call works only on its parameters, locals and the
 * manager's writer. renderRoadMapStepFragment writes a single td, so whoever calls it must already
 * have a table row open, as renderRoadMapFragment does.
 */
public class RoadMapRenderer extends AbstractRenderer  {

	/**
	 * Nothing to set up, since the class keeps no state of its own.
	 */
	public RoadMapRenderer() {
	}

	/**
	 * Entry point for one control: element must be an IRoadMap, because the cast below throws
	 * ClassCastException otherwise. The control's six properties are read once here and handed on
	 * as plain arguments, so the fragment methods never read the control's properties themselves,
	 * apart from its event handler strings.
	 */
	public void render(IControl element, IRenderManager manager) {

		IRoadMap pControl = (IRoadMap)element;

		PrintWriter out = manager.getWriter();

		// The marker uses the runtime class of the control, not of this renderer. The simple name
		// is everything after the last dot, so a.b.RoadMap gives RoadMap; a name without a dot is
		// kept whole, because lastIndexOf returns -1 and the substring then starts at 0.
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);			// extract name
		// The flag is read once, so the opening marker and the closing marker written after the
		// fragment always come as a pair; with marking off, neither is written.
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if (markControls) {
			// Written before any control markup, so the two markers bracket the whole table and
			// its trailing script.
			out.print("<!--URC:" + name + "-->");
		}

		// control scalar parameter
		String pParamId;
		ICollection pParamRoadItems;
		String pParamAccessibilityDescription;
		RoadMapEdgesDesign pParamStartingPoint;
		RoadMapEdgesDesign pParamEndPoint;
		Visibility pParamVisibility;

		// All six values are read before any markup is written and none is checked for null here;
		// renderRoadMapFragment calls getLength on the road-items collection, so getRoadItems must
		// return a collection.
		pParamId = pControl.getId();
		pParamRoadItems = pControl.getRoadItems();
		pParamAccessibilityDescription = pControl.getAccessibilityDescription();
		pParamStartingPoint = pControl.getStartingPoint();
		pParamEndPoint = pControl.getEndPoint();
		pParamVisibility = pControl.getVisibility();

		// Everything between the two markers comes from this one call, including the deferred
		// script after the table.
		renderRoadMapFragment(manager,pControl,pParamId,pParamRoadItems,pParamAccessibilityDescription,pParamStartingPoint,pParamEndPoint,pParamVisibility);

		// Uses the same flag as the opening marker, so a closing marker is never written without
		// its opening one.
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders a road map with its start point, its steps and its end point.
	 *
	 * @param manager Instance of the IRenderManager.
	 * @param pControl Instance of the calling control.
	 * @param pParamId Instance of automatically filled calling control parameter by the framework.
	 * @param pParamRoadItems Instance of automatically filled calling control parameter by the framework.
	 * @param pParamAccessibilityDescription Instance of automatically filled calling control parameter by the framework.
	 * @param pParamStartingPoint Instance of automatically filled calling control parameter by the framework.
	 * @param pParamEndPoint Instance of automatically filled calling control parameter by the framework.
	 * @param pParamVisibility Instance of automatically filled calling control parameter by the framework.
	 */
	public void renderRoadMapFragment(IRenderManager manager, IControl pControl, String pParamId,ICollection pParamRoadItems,String pParamAccessibilityDescription,RoadMapEdgesDesign pParamStartingPoint,RoadMapEdgesDesign pParamEndPoint,Visibility pParamVisibility) {
		// Writes, in this order: the outer table's opening tag with its attributes and two event
		// handlers, the start edge cell, one step cell per road item, the end edge cell, the
		// closing tags, and finally a deferred script. pParamRoadItems must not be null, since its
		// length is read without a check for the stepamount attribute.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		// Collects inline CSS for the table; it ends up either empty or holding only the
		// visibility rule.
		StringBuffer style = new StringBuffer();

		// render table
		boolean encode = false;		// do not encode values
		// The opening tag stays open until writeTagRightChar further down, so every attribute and
		// handler written in between belongs to the table element itself.
		TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellpadding","0",encode);
			TagRenderer.writeAttribute(out, "cellspacing","0",encode);
			TagRenderer.writeAttribute(out, "border","0",encode);

			// render StyleAttributes
			style = new StringBuffer();
			// if the control is not visible, render "visibility:hidden"
			if(pParamVisibility == Visibility.BLANK) {
				// Only BLANK adds a rule. visibility:hidden hides the table while it keeps its
				// place in the layout, unlike display:none. Any other visibility leaves the buffer
				// empty, and then no style attribute is written.
				String hidden = "hidden";
				style.append("visibility:").append(hidden).append(";");
			} 
			// render id
			String id = pParamId;
			// An empty id writes no id attribute; the edge and step ids derived from it later
			// follow the same rule.
			if (!"".equals(id))
			{
				TagRenderer.writeAttribute(out, "id",id,encode);
			}

			// set control type
			String ct = "RoadMap";
			// ct is always the fixed text RoadMap, whatever concrete control class is being
			// rendered.
			TagRenderer.writeAttribute(out, "ct",ct,encode);

			// set tab index
			String tabIndex = String.valueOf(0);
			// tabindex 0 puts the table itself into the keyboard tab order.
			TagRenderer.writeAttribute(out, "tabindex",tabIndex,encode);

			// set item index
			String ti = String.valueOf(0);
			// ti is written with the same value 0 as tabindex; a selected step cell later writes
			// the same pair.
			TagRenderer.writeAttribute(out, "ti",ti,encode);

			// render tooltip in 508 mode
			if (pSystem.getIs508())
			{
				// Built only in 508 mode. The translation gets four arguments in a fixed order:
				// the caller's accessibility description, a control key, the number of road items
				// as text, and a tutor key.
				StringBuffer title = new StringBuffer();

				// set tooltip for 508 mode
				List paramList = new ArrayList();
				paramList.add(pParamAccessibilityDescription);
				paramList.add("#SAPUR_ROADMAP_CONTROL");
				// This is the collection's full length, so a road map with five items passes 5 and
				// an empty one passes 0.
				paramList.add(pParamRoadItems.getLength() + "");
				paramList.add("#SAPUR_ROADMAP_WHL_TUTOR");
				title.append(TagRenderer.translate("#SAPUR_ROADMAP_WHL",paramList, manager.getRenderContext().getLocale()));
				// Encoding is on for this title because it carries the caller's accessibility
				// description; the edge titles below are built only from fixed keys and are
				// written unencoded.
				TagRenderer.writeAttribute(out, "title",title,true);
			}

			// set selected step
			String selectedStep = " ";
			// selectedstep and focusedstep both start as a single space; nothing in this renderer
			// writes a later value for them.
			TagRenderer.writeAttribute(out, "selectedstep",selectedStep,encode);

			// set step amount
			String stepAmount = String.valueOf(pParamRoadItems.getLength() -1);
			// stepamount is one less than the item count: five items give 4, one item gives 0, and
			// an empty collection gives -1.
			TagRenderer.writeAttribute(out, "stepamount",stepAmount,encode);

			// set focused step
			String focusedStep = " ";
			TagRenderer.writeAttribute(out, "focusedstep",focusedStep,encode);

			// render control event parameter
			boolean writeParameter;
    // write onkeydown event
    writeParameter = true;
    // Every event attribute in this class follows this pattern. If the control is an IRoadMap and
    // its handler string is not blank after trimming, that text starts the attribute value;
    // otherwise writeEventBegin starts the attribute with the default client event. The getter
    // must not return null, since trim is called on its result.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim().length() != 0) {

      // The handler is trimmed each time it is read, so surrounding spaces never reach the output:
      // a handler of "  onKey  " starts the attribute as onkeydown="onKey.
      out.write(" onkeydown=\"" + ((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim());
      // A handler ending in a semicolon counts as a complete statement. writeParameter turns
      // false, the quote is closed at once and no parameters are added, so onKey(); gives
      // onkeydown="onKey();" and nothing more.
      writeParameter = !( ((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim().endsWith(";"));
      if (writeParameter) {

        // Without a trailing semicolon the handler is taken as a function name and opened as a
        // call, so onKey becomes onKey( and the parameter block below completes it.
        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      // The default path never touches writeParameter, so after a default client event the
      // parameters are always written.
      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPFOCUSSELECTED);
    }
    // This block is shared by the custom-call and default paths: the control id first, then the
    // browser event. In this class, the trailing flag of writeEventParameter is true only for the
    // first parameter of each call.
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);

      // writeEventEnd completes what was opened above. It is skipped in the semicolon case because
      // the closing quote was already written there.
      TagRenderer.writeEventEnd(out);
      }
    // writeParameter must be reset before each event, because the previous handler may have set it
    // to false. Without the reset, a custom keydown ending in a semicolon would also suppress the
    // focus parameters.
    writeParameter = true;
    // Same pattern for onfocus, with the control's own focus handler or the ROADMAPGETSELECTED
    // default, and the same id and event parameters.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPGETSELECTED().trim().length() != 0) {

      out.write(" onfocus=\"" + ((IRoadMap)pControl).getROADMAPGETSELECTED().trim());
      writeParameter = !( ((IRoadMap)pControl).getROADMAPGETSELECTED().trim().endsWith(";"));
      if (writeParameter) {

        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPGETSELECTED);
    }
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      TagRenderer.writeEventParameter(out, "event", false);

      TagRenderer.writeEventEnd(out);
      }

			// The style attribute comes after the handlers but is still inside the table's opening
			// tag; with the buffer empty, no attribute is written at all.
			if (style.length() != 0) {
				TagRenderer.writeAttribute(out, "style", style.toString(), encode); 
			}
			// Closes the table's opening tag; no attribute can be added to the table after this
			// call.
			TagRenderer.writeTagRightChar(out);
	
			// render table body
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
	
				// render table row
				TagRenderer.writeBeginTag(out, "tr");
				// The table has one body and one row; the start edge, every step and the end edge
				// each become one cell of this row.
				TagRenderer.writeTagRightChar(out);
		
					// render starting point table header cell
					TagRenderer.writeBeginTag(out, "td");
					
					// For control id rm1 the start cell's id is rm1-itm-start. The comparison
					// matches only when the control id is empty, and then no id is written.
					String startId = pParamId + "-itm-start";
					if (!("-itm-start").equals(startId)) {
						TagRenderer.writeAttribute(out, "id",startId,encode);
					}
          // render control event
	  // write onkeydown event
    writeParameter = true;
    // The start and end edge cells use the same edge keydown handler; the second parameter, start
    // here and end there, tells them apart.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().length() != 0) {

      out.write(" onkeydown=\"" + ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim());
      writeParameter = !( ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().endsWith(";"));
      if (writeParameter) {

        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
    }
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      // start marks the edge as the leading one for all four edge events written on this cell.
      TagRenderer.writeEventParameter(out, "start", "", false);
      TagRenderer.writeEventParameter(out, "event", false);

      TagRenderer.writeEventEnd(out);
      }
    writeParameter = true;
    // The edge focus handler is written the same way, with the control id, start and the event.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().length() != 0) {

      out.write(" onfocus=\"" + ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim());
      writeParameter = !( ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().endsWith(";"));
      if (writeParameter) {

        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
    }
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      TagRenderer.writeEventParameter(out, "start", "", false);
      TagRenderer.writeEventParameter(out, "event", false);

      TagRenderer.writeEventEnd(out);
      }
	
						// render starting point css classes
						if (pParamStartingPoint == RoadMapEdgesDesign.MORE) {
							  // Only the MORE design makes the start edge interactive: it gets the
							  // extra interactive class plus a paging click and a hover pair.
							  // Every other design gets the plain class and no mouse handlers.
							  String startClass = "urRMStartWhl urRMInterActive";
							  TagRenderer.writeAttribute(out, "class",startClass,encode);
							  // render control event
			// write onclick event
      writeParameter = true;
      // A click on the leading edge triggers paging with the id, start and the event; the end edge
      // passes end instead.
      if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPPAGING().trim().length() != 0) {

        out.write(" onclick=\"" + ((IRoadMap)pControl).getROADMAPPAGING().trim());
        writeParameter = !( ((IRoadMap)pControl).getROADMAPPAGING().trim().endsWith(";"));
        if (writeParameter) {

          out.write("(");
        }
        else {

          out.write("\"");
        }
      }
      else {

        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
      }
      if (writeParameter) {
// write parameters

        TagRenderer.writeEventParameter(out, pParamId, "", true);
        TagRenderer.writeEventParameter(out, "start", "", false);
        TagRenderer.writeEventParameter(out, "event", false);

        TagRenderer.writeEventEnd(out);
        }
      writeParameter = true;
      // mouseover and mouseout both read the same edge hover handler, and only the third parameter
      // differs: true on mouseover, false on mouseout. If the custom handler ends in a semicolon
      // no parameters are written, so both events then run identical code.
      if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0) {

        out.write(" onmouseover=\"" + ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim());
        writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";"));
        if (writeParameter) {

          out.write("(");
        }
        else {

          out.write("\"");
        }
      }
      else {

        TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
      }
      if (writeParameter) {
// write parameters

        TagRenderer.writeEventParameter(out, pParamId, "", true);
        TagRenderer.writeEventParameter(out, "start", "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, "event", false);

        TagRenderer.writeEventEnd(out);
        }
      writeParameter = true;
      // Mirror of the mouseover handler above; the only difference in the default call is false in
      // place of true.
      if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0) {

        out.write(" onmouseout=\"" + ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim());
        writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";"));
        if (writeParameter) {

          out.write("(");
        }
        else {

          out.write("\"");
        }
      }
      else {

        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
      }
      if (writeParameter) {
// write parameters

        TagRenderer.writeEventParameter(out, pParamId, "", true);
        TagRenderer.writeEventParameter(out, "start", "", false);
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, "event", false);

        TagRenderer.writeEventEnd(out);
        }
					  } else {
							  // Every design other than MORE, including MORE_DISABLED, keeps the
							  // plain start class and gets no click or hover handler.
							  String startClass = "urRMStartWhl";
							  TagRenderer.writeAttribute(out, "class",startClass,encode);
						}

						// render starting point tooltip in 508 mode
						if (pSystem.getIs508()) {
							// In 508 mode only the two MORE designs get a title; DEFAULT, SELECTED
							// and DISABLED start edges carry none.
							if (pParamStartingPoint == RoadMapEdgesDesign.MORE) {
                StringBuffer startTitle = new StringBuffer();

								// set starting point tooltip for 508 mode in more state
								List paramList = new ArrayList();
								// The title joins a key for content before the visible steps with
								// a scroll-back key; the MORE_DISABLED branch below swaps the
								// second for a disabled key.
								paramList.add("#SAPUR_ROADMAP_MORE_BEFORE");
                paramList.add("#SAPUR_ROADMAP_SCROLL_BACK");
								startTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL",paramList, manager.getRenderContext().getLocale()));
								// Written without encoding; the text is the translation of fixed
								// keys only.
								TagRenderer.writeAttribute(out, "title",startTitle,encode);
							}

							// A separate if rather than else-if; MORE and MORE_DISABLED are
							// different values, so at most one of the two titles is written.
							if (pParamStartingPoint == RoadMapEdgesDesign.MORE_DISABLED) {
                StringBuffer startTitle = new StringBuffer();

								// set starting point tooltip for 508 mode in more state disabled
								List paramList = new ArrayList();
								paramList.add("#SAPUR_ROADMAP_MORE_BEFORE");
                paramList.add("#SAPUR_ROADMAP_DISABLED");
								startTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL",paramList, manager.getRenderContext().getLocale()));
								TagRenderer.writeAttribute(out, "title",startTitle,encode);
							}
						}

						// Closes the start cell's opening tag; the cell's only content is the
						// image below.
						TagRenderer.writeTagRightChar(out);

							// render image tag
							TagRenderer.writeBeginTag(out, "img");
	
								TagRenderer.writeAttribute(out, "border","0",encode);
	
								// render src attribute
								String startSrc = pSystem.getSpaceGif();
								// The source is the system's spacer image; what the edge shows
								// comes from the CSS class set next.
								TagRenderer.writeAttribute(out, "src",startSrc,encode);
	
								// set css class
								StringBuffer startStepClass = new StringBuffer();
	
								// check step mode 
  							if (pParamStartingPoint == RoadMapEdgesDesign.DEFAULT)
								{
									// Each edge design maps to one class, e.g. SELECTED gives
									// urRMStartSelect and MORE_DISABLED gives urRMMoreBeforeDsbl.
									// The checks are independent ifs, so a value outside these
									// five leaves the buffer empty.
									startStepClass.append("urRMStart");
								}
	
								if (pParamStartingPoint == RoadMapEdgesDesign.SELECTED)
								{
									startStepClass.append("urRMStartSelect");
								}
	
								if (pParamStartingPoint == RoadMapEdgesDesign.DISABLED)
								{
									startStepClass.append("urRMStartDsbl");
								}
	
								if (pParamStartingPoint == RoadMapEdgesDesign.MORE)
								{
									startStepClass.append("urRMMoreBefore");
								}
								
								if (pParamStartingPoint == RoadMapEdgesDesign.MORE_DISABLED)
								{
									startStepClass.append("urRMMoreBeforeDsbl");
								}
							
								TagRenderer.writeAttribute(out, "class",startStepClass,encode);
								TagRenderer.writeTagRightChar(out);
	
							TagRenderer.writeEndTag(out, "img");
					  // Ends the start edge cell; the step cells follow directly in the same row.
					  TagRenderer.writeEndTag(out, "td");

						// render steps
						ListIterator iter = pParamRoadItems.getListIterator();
						// Items are rendered in iterator order; each element must be an
						// IRoadMapItem, or the cast throws ClassCastException.
						while(iter.hasNext()) {
							IRoadMapItem pThisRoadmapItem = (IRoadMapItem)iter.next();
							// Each step gets its own getItemIndex, not its loop position, for its
							// id and event parameters, so two items with the same index produce
							// the same cell id. The collection's length goes along as the total
							// for the 508 title: the item with index 2 of 5 items reports position
							// 3 of 5.
							renderRoadMapStepFragment(manager,pControl,pParamId,pThisRoadmapItem.getId(),pThisRoadmapItem.getItemIndex(),pThisRoadmapItem.getTooltip(),pThisRoadmapItem.getTitle(),pThisRoadmapItem.getStepDesign(),pThisRoadmapItem.getStepType(),pThisRoadmapItem.getStepName(),pThisRoadmapItem.getStepDescription(),pThisRoadmapItem.getIsInteractive(),pThisRoadmapItem.getDynamicStep(),pThisRoadmapItem.getTextDirection(),pParamRoadItems.getLength());
						}

					  // render end point table cell
					  TagRenderer.writeBeginTag(out, "td");

						// The end cell aligns its content to the top left, while step cells align
						// to the bottom.
						TagRenderer.writeAttribute(out, "valign","top",encode);
						TagRenderer.writeAttribute(out, "align","left",encode);

						// Same id rule as the start cell: rm1 gives rm1-itm-end, and an empty
						// control id writes no id.
						String endId = pParamId + "-itm-end";
						if (!("-itm-end").equals(endId)) {
							TagRenderer.writeAttribute(out, "id",endId,encode);
						}
	          // render control event
	  // write onkeydown event
    writeParameter = true;
    // Same edge keydown handler as the start cell; it is told apart by the end parameter.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().length() != 0) {

      out.write(" onkeydown=\"" + ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim());
      writeParameter = !( ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().endsWith(";"));
      if (writeParameter) {

        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
    }
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      // end marks the trailing edge for all four edge events written on this cell.
      TagRenderer.writeEventParameter(out, "end", "", false);
      TagRenderer.writeEventParameter(out, "event", false);

      TagRenderer.writeEventEnd(out);
      }
    writeParameter = true;
    // Edge focus on the trailing edge, with the id, end and the event.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().length() != 0) {

      out.write(" onfocus=\"" + ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim());
      writeParameter = !( ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().endsWith(";"));
      if (writeParameter) {

        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
    }
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      TagRenderer.writeEventParameter(out, "end", "", false);
      TagRenderer.writeEventParameter(out, "event", false);

      TagRenderer.writeEventEnd(out);
      }

						// render end point css classes
						if (pParamEndPoint == RoadMapEdgesDesign.MORE) {
							// As at the start edge, only MORE gets the interactive class, the
							// paging click and the hover pair.
							String endClass = "urRMStopWhl urRMInterActive";
							TagRenderer.writeAttribute(out, "class",endClass,encode);
							// render control event
			// write onclick event
      writeParameter = true;
      // Paging from the trailing edge passes end, so the client can tell which way to page.
      if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPPAGING().trim().length() != 0) {

        out.write(" onclick=\"" + ((IRoadMap)pControl).getROADMAPPAGING().trim());
        writeParameter = !( ((IRoadMap)pControl).getROADMAPPAGING().trim().endsWith(";"));
        if (writeParameter) {

          out.write("(");
        }
        else {

          out.write("\"");
        }
      }
      else {

        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
      }
      if (writeParameter) {
// write parameters

        TagRenderer.writeEventParameter(out, pParamId, "", true);
        TagRenderer.writeEventParameter(out, "end", "", false);
        TagRenderer.writeEventParameter(out, "event", false);

        TagRenderer.writeEventEnd(out);
        }
      writeParameter = true;
      // Same hover pair as the start edge, true on mouseover and false on mouseout, with end as
      // the edge parameter.
      if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0) {

        out.write(" onmouseover=\"" + ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim());
        writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";"));
        if (writeParameter) {

          out.write("(");
        }
        else {

          out.write("\"");
        }
      }
      else {

        TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
      }
      if (writeParameter) {
// write parameters

        TagRenderer.writeEventParameter(out, pParamId, "", true);
        TagRenderer.writeEventParameter(out, "end", "", false);
        TagRenderer.writeEventParameter(out, "true", "", false);
        TagRenderer.writeEventParameter(out, "event", false);

        TagRenderer.writeEventEnd(out);
        }
      writeParameter = true;
      if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0) {

        out.write(" onmouseout=\"" + ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim());
        writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith(";"));
        if (writeParameter) {

          out.write("(");
        }
        else {

          out.write("\"");
        }
      }
      else {

        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
      }
      if (writeParameter) {
// write parameters

        TagRenderer.writeEventParameter(out, pParamId, "", true);
        TagRenderer.writeEventParameter(out, "end", "", false);
        TagRenderer.writeEventParameter(out, "false", "", false);
        TagRenderer.writeEventParameter(out, "event", false);

        TagRenderer.writeEventEnd(out);
        }
					} else {
							// Any design other than MORE, MORE_DISABLED included, keeps the plain
							// end class and gets no mouse handlers.
							String endClass = "urRMStopWhl";
							TagRenderer.writeAttribute(out, "class",endClass,encode);
					}

						// render end point tooltip in 508 mode
						if (pSystem.getIs508()) {
							// In 508 mode only MORE and MORE_DISABLED end edges get a title, built
							// from fixed keys and written unencoded as at the start edge.
							if (pParamEndPoint == RoadMapEdgesDesign.MORE) {
								StringBuffer endTitle = new StringBuffer();

								// set end point tooltip for 508 mode in the more state
								List paramList = new ArrayList();
								// The title joins a key for content after the visible steps with a
								// scroll-forward key; the disabled variant below uses a disabled
								// key instead.
								paramList.add("#SAPUR_ROADMAP_MORE_AFTER");
								paramList.add("#SAPUR_ROADMAP_SCROLL_FORWARD");
								endTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL",paramList, manager.getRenderContext().getLocale()));
								TagRenderer.writeAttribute(out, "title",endTitle,encode);
							}
	
							if (pParamEndPoint == RoadMapEdgesDesign.MORE_DISABLED) {
								StringBuffer endTitle = new StringBuffer();

								// set end point tooltip for 508 mode in the more state disabled
								List paramList = new ArrayList();
								paramList.add("#SAPUR_ROADMAP_MORE_AFTER");
								paramList.add("#SAPUR_ROADMAP_DISABLED");
								endTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL",paramList, manager.getRenderContext().getLocale()));
								TagRenderer.writeAttribute(out, "title",endTitle,encode);
							}
						}
	
						// Closes the end cell's opening tag; its only content is the spacer image
						// below.
						TagRenderer.writeTagRightChar(out);
	
							// render image tag
							TagRenderer.writeBeginTag(out, "img");
	
								// Spacer image again; the end edge's look comes from the class
								// chosen below.
								String endSpaceGif = pSystem.getSpaceGif();
								TagRenderer.writeAttribute(out, "src",endSpaceGif,encode);
	
								String endBorder = String.valueOf(0);
								TagRenderer.writeAttribute(out, "border",endBorder,encode);
	
								// set css class
								StringBuffer endStepClass = new StringBuffer();
	
								// check step mode 
		  					if (pParamEndPoint == RoadMapEdgesDesign.DEFAULT)
								{
									// Mirrors the start edge mapping, e.g. MORE gives
									// urRMMoreAfter and DISABLED gives urRMEndDsbl; a value
									// outside the five designs leaves the class empty.
									endStepClass.append("urRMEnd");
								}
	
								if (pParamEndPoint == RoadMapEdgesDesign.SELECTED)
								{
									endStepClass.append("urRMEndSelect");
								}
	
								if (pParamEndPoint == RoadMapEdgesDesign.DISABLED)
								{
									endStepClass.append("urRMEndDsbl");
								}
	
								if (pParamEndPoint == RoadMapEdgesDesign.MORE)
								{
									endStepClass.append("urRMMoreAfter");
								}
								
								if (pParamEndPoint == RoadMapEdgesDesign.MORE_DISABLED)
								{
									endStepClass.append("urRMMoreAfterDsbl");
								}
							
								TagRenderer.writeAttribute(out, "class",endStepClass,encode);
								TagRenderer.writeTagRightChar(out);
	
							TagRenderer.writeEndTag(out, "img");
					  // Ends the end edge cell, the last cell of the outer row.
					  TagRenderer.writeEndTag(out, "td");

					 // Closing tags in reverse order of opening: row, body, table.
					 TagRenderer.writeEndTag(out, "tr");
				TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");

			// set selected step
			TagRenderer.writeBeginTag(out, "script");
			// defer is written with an empty value. The script follows the closed table, so the
			// element carrying the control id already appears in the output before the call.
			TagRenderer.writeAttribute(out, "defer","",false);
			TagRenderer.writeTagRightChar(out);
			// The deferred call's only parameter is the control id, which is why its flag is the
			// first-parameter true.
			TagRenderer.writeFunctionCallBegin(out, ClientEvent.ROADMAPGETINITIALSELELECTED);
			TagRenderer.writeEventParameter(out, pParamId, "", true);
			// Ends the function call before the script element closes.
			TagRenderer.writeFunctionCallEnd(out);
			TagRenderer.writeEndTag(out, "script");
	}

	/**
	 * Renders a single road map step cell.
	 *
	 * @param manager Instance of the IRenderManager.
	 * @param pControl Instance of the calling control.
	 * @param pParamId Instance of automatically filled calling control parameter by the framework.
	 * @param pParamStepId Instance of automatically filled calling control parameter by the framework.
	 * @param pParamItemIndex Instance of automatically filled calling control parameter by the framework.
	 * @param pParamTooltip Instance of automatically filled calling control parameter by the framework.
	 * @param pParamTitle Instance of automatically filled calling control parameter by the framework.
	 * @param pParamStepDesign Instance of automatically filled calling control parameter by the framework.
	 * @param pParamStepType Instance of automatically filled calling control parameter by the framework.
	 * @param pParamStepName Instance of automatically filled calling control parameter by the framework.
	 * @param pParamStepDescription Instance of automatically filled calling control parameter by the framework.
	 * @param pParamIsInteractive Instance of automatically filled calling control parameter by the framework.
	 * @param pParamDynamicStep Instance of automatically filled calling control parameter by the framework.
	 * @param pParamTextDirection Instance of automatically filled calling control parameter by the framework.
	 * @param pParamItems Instance of automatically filled calling control parameter by the framework.
	 */
	public void renderRoadMapStepFragment(IRenderManager manager, IControl pControl, String pParamId,String pParamStepId,int pParamItemIndex,String pParamTooltip,String pParamTitle,RoadMapStepDesign pParamStepDesign,RoadMapStepType pParamStepType,String pParamStepName,String pParamStepDescription,boolean pParamIsInteractive,boolean pParamDynamicStep,ForcedTextDirection pParamTextDirection,int pParamItems) {
		// Writes one step as a td holding a two-row inner table, then a span with the description.
		// The caller must have a table row open. pParamStepName and pParamStepDescription must not
		// be null, since equals is called on each.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer style = new StringBuffer();
		// Assigned only when the description is not empty; each such step creates its own
		// instance.
		UrBaseRenderer pUrBaseRenderer;

		boolean encode = false;		// do not encode values
		boolean writeParameter;

			// The step cell's opening tag stays open through the id, handlers, class, title and
			// selection attributes until writeTagRightChar further down.
			TagRenderer.writeBeginTag(out, "td");
	
			TagRenderer.writeAttribute(out, "valign","bottom",encode);

			// render id
			String id = pParamId + "-itm-" + pParamItemIndex;
			if (!(("-itm-" + pParamItemIndex)).equals(id))
			{
				TagRenderer.writeAttribute(out, "id",id,encode);
			}

			// render control event
			// write onkeydown event
    writeParameter = true;
    // Every step gets keydown and focus handlers, whatever its design or interactivity; both pass
    // the control id, the item index and the event.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPKEYDOWN().trim().length() != 0) {

      out.write(" onkeydown=\"" + ((IRoadMap)pControl).getROADMAPKEYDOWN().trim());
      writeParameter = !( ((IRoadMap)pControl).getROADMAPKEYDOWN().trim().endsWith(";"));
      if (writeParameter) {

        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWN);
    }
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      // The int overload carries the item index; the trailing false marks it as a later parameter,
      // not the first.
      TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
      TagRenderer.writeEventParameter(out, "event", false);

      TagRenderer.writeEventEnd(out);
      }
    writeParameter = true;
    // The focus handler follows the same pattern with the ROADMAPSETFOCUSIDX default and the same
    // three parameters.
    if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim().length() != 0) {

      out.write(" onfocus=\"" + ((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim());
      writeParameter = !( ((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim().endsWith(";"));
      if (writeParameter) {

        out.write("(");
      }
      else {

        out.write("\"");
      }
    }
    else {

      TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPSETFOCUSIDX);
    }
    if (writeParameter) {
// write parameters

      TagRenderer.writeEventParameter(out, pParamId, "", true);
      TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
      TagRenderer.writeEventParameter(out, "event", false);

      TagRenderer.writeEventEnd(out);
      }

			// Click and hover handlers are written only when the step is interactive and neither
			// DISABLED nor SELECTED. Every other combination reaches one of the three else
			// branches, which write the not-interactive class instead.
			if (pParamIsInteractive) {
				if (pParamStepDesign != RoadMapStepDesign.DISABLED) {
						if (pParamStepDesign != RoadMapStepDesign.SELECTED) {

							String interactiveClass = "urRMInterActive";
							TagRenderer.writeAttribute(out, "class",interactiveClass,encode);
							// render control event
				  // write onclick event
        writeParameter = true;
        // The select-step click passes the control id, the item index and the item's own step id;
        // unlike the key and focus handlers, it passes no browser event.
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPSELECTSTEP().trim().length() != 0) {

          out.write(" onclick=\"" + ((IRoadMap)pControl).getROADMAPSELECTSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPSELECTSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPSELECTSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, pParamStepId, "", false);

          TagRenderer.writeEventEnd(out);
          }

							// Hover handlers are written only for non-dynamic steps, so an
							// interactive dynamic step gets the click handler but no hover.
							if (!pParamDynamicStep)
							{
						  	// mouse over and mouseout on a standard step
								if (pParamStepType == RoadMapStepType.STANDARDSTEP) {
			      	  // render control event
				  // write onmouseover event
        writeParameter = true;
        // Each step type below writes the same hover pair from the step hover handler. The third
        // parameter is true on mouseover and false on mouseout, and the fourth names the type:
        // default for STANDARDSTEP.
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseover=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "true", "", false);
          TagRenderer.writeEventParameter(out, "default", "", false);

          TagRenderer.writeEventEnd(out);
          }
        writeParameter = true;
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseout=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "false", "", false);
          TagRenderer.writeEventParameter(out, "default", "", false);

          TagRenderer.writeEventEnd(out);
          }}
					  						// mouse over and mouseout on a round trip closed
											if (pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
			      	  	// render control event
				  // write onmouseover event
        writeParameter = true;
        // For ROUNDTRIPCLOSED steps the type parameter is rt. The type checks are independent ifs,
        // so a type matching none of them gets no hover pair.
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseover=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "true", "", false);
          TagRenderer.writeEventParameter(out, "rt", "", false);

          TagRenderer.writeEventEnd(out);
          }
        writeParameter = true;
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseout=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "false", "", false);
          TagRenderer.writeEventParameter(out, "rt", "", false);

          TagRenderer.writeEventEnd(out);
          }}
								// mouse over and mouseout on a round trip start
								if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
			      	  	// render control event
				  // write onmouseover event
        writeParameter = true;
        // For ROUNDTRIPSTART steps the type parameter is rtstart.
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseover=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "true", "", false);
          TagRenderer.writeEventParameter(out, "rtstart", "", false);

          TagRenderer.writeEventEnd(out);
          }
        writeParameter = true;
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseout=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "false", "", false);
          TagRenderer.writeEventParameter(out, "rtstart", "", false);

          TagRenderer.writeEventEnd(out);
          }}
								// mouse over and mouseout on a round trip end
								if (pParamStepType == RoadMapStepType.ROUNDTRIPEND) {
		  		    	// render control event
				  // write onmouseover event
        writeParameter = true;
        // For ROUNDTRIPEND steps the type parameter is rtend.
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseover=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "true", "", false);
          TagRenderer.writeEventParameter(out, "rtend", "", false);

          TagRenderer.writeEventEnd(out);
          }
        writeParameter = true;
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseout=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "false", "", false);
          TagRenderer.writeEventParameter(out, "rtend", "", false);

          TagRenderer.writeEventEnd(out);
          }}
								// mouse over and mouseout on a sub step
								if (pParamStepType == RoadMapStepType.SUBSTEP) {
		  		    	// render control event
				  // write onmouseover event
        writeParameter = true;
        // For SUBSTEP steps the type parameter is sub.
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseover=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "true", "", false);
          TagRenderer.writeEventParameter(out, "sub", "", false);

          TagRenderer.writeEventEnd(out);
          }
        writeParameter = true;
        if ((pControl instanceof IRoadMap || false) && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0) {

          out.write(" onmouseout=\"" + ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim());
          writeParameter = !( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith(";"));
          if (writeParameter) {

            out.write("(");
          }
          else {

            out.write("\"");
          }
        }
        else {

          TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
        }
        if (writeParameter) {
// write parameters

          TagRenderer.writeEventParameter(out, pParamId, "", true);
          TagRenderer.writeEventParameter(out, pParamItemIndex, 0, false);
          TagRenderer.writeEventParameter(out, "false", "", false);
          TagRenderer.writeEventParameter(out, "sub", "", false);

          TagRenderer.writeEventEnd(out);
          }}
								}		
						} else {
							// Reached when the step is interactive but SELECTED: no click or hover
							// handler, and the not-interactive class.
							String interactiveClass = "urRMNotInterActive";
							TagRenderer.writeAttribute(out, "class",interactiveClass,encode);
						}
					} else {
						// Reached when the step is interactive but DISABLED.
						String interactiveClass = "urRMNotInterActive";
						TagRenderer.writeAttribute(out, "class",interactiveClass,encode);
					}
			} else {
				// Reached for any step that is not interactive, whatever its design.
				String interactiveClass = "urRMNotInterActive";
				TagRenderer.writeAttribute(out, "class",interactiveClass,encode);
			}

			// render step tooltip in 508 mode
			if (pSystem.getIs508())
			{
				// render the step tooltip
				String tooltip = pParamTooltip;
				// In 508 mode the raw tooltip and the description each go into their own
				// attribute, encoded, and each is written only when it is not empty.
				if (!("").equals(tooltip)) {
					TagRenderer.writeAttribute(out, "steptooltip",tooltip,true);
				}
				// render the step title
				String stepTitle = pParamStepDescription;
				if (!("").equals(stepTitle)) {
					TagRenderer.writeAttribute(out, "steptitle",stepTitle,true);
				}		

				// The 508 title is one translation of a seven-argument list: description, two
				// status keys, one-based position, total item count, tooltip, and an interactivity
				// key.
				StringBuffer title = new StringBuffer();

				// Dynamic steps skip every design and type case and use the single list in the
				// else branch below.
				if (!pParamDynamicStep) {
			  	if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
			    	if (pParamStepType == RoadMapStepType.STANDARDSTEP) {
 							// For a SELECTED step the second argument names the step type (a none
 							// key for a standard step, a round-trip key for the others), the third
 							// is the selected key, and the seventh is always the none key.
 							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_SELECTED");
							// Positions are one-based: in a road map of 5 items, the item with
							// index 2 passes 3 and 5.
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
							paramList.add("#SAPUR_ROADMAP_SELECTED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
							paramList.add("#SAPUR_ROADMAP_SELECTED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.ROUNDTRIPEND) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
							paramList.add("#SAPUR_ROADMAP_SELECTED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.SUBSTEP) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
							paramList.add("#SAPUR_ROADMAP_SELECTED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			  	}
		
			  	// DISABLED steps use the same argument layout as SELECTED, with the disabled key
			  	// in the third slot.
			  	if (pParamStepDesign == RoadMapStepDesign.DISABLED) {

						if (pParamStepType == RoadMapStepType.STANDARDSTEP) {
 							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_NONE");
							paramList.add("#SAPUR_ROADMAP_DISABLED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		          title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
							paramList.add("#SAPUR_ROADMAP_DISABLED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
							paramList.add("#SAPUR_ROADMAP_DISABLED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.ROUNDTRIPEND) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
							paramList.add("#SAPUR_ROADMAP_DISABLED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.SUBSTEP) {
							List paramList = new ArrayList();
							paramList.add(pParamStepDescription);
							paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
							paramList.add("#SAPUR_ROADMAP_DISABLED");
							paramList.add((pParamItemIndex + 1 ) + "");
							paramList.add(pParamItems + "");
							paramList.add(pParamTooltip);
							paramList.add("#SAPUR_ROADMAP_NONE");
		        	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			 	}

		  	// DEFAULT steps move the type key into the third slot and leave the none key in the
		  	// second: a default ROUNDTRIPSTART passes none, then the round-trip start key.
		  	if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {

						// Only DEFAULT consults interactivity: interactive steps end the list with
						// the enabled key, the others with the none key.
						if (pParamIsInteractive) {
							if (pParamStepType == RoadMapStepType.STANDARDSTEP) {
 								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_ENABLED");
            		title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
			    		if (pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_ENABLED");
		            title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
				    	if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_ENABLED");
		            title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
				    	if (pParamStepType == RoadMapStepType.ROUNDTRIPEND) {
								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_ENABLED");
		            title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
				    	if (pParamStepType == RoadMapStepType.SUBSTEP) {
								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_ENABLED");
		            title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
						} else {

							// Non-interactive default steps use the same slots as the interactive
							// branch, except that the last is the none key.
							if (pParamStepType == RoadMapStepType.STANDARDSTEP) {
 								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_NONE");
        	  		title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
			    	if (pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
 								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_NONE");
        	  	title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
						}
				    	if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
 								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_NONE");
			          title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
				    	if (pParamStepType == RoadMapStepType.ROUNDTRIPEND) {
 								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_NONE");
		            title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
				    	if (pParamStepType == RoadMapStepType.SUBSTEP) {
 								List paramList = new ArrayList();
								paramList.add(pParamStepDescription);
								paramList.add("#SAPUR_ROADMAP_NONE");
								paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
								paramList.add((pParamItemIndex + 1 ) + "");
								paramList.add(pParamItems + "");
								paramList.add(pParamTooltip);
								paramList.add("#SAPUR_ROADMAP_NONE");
		       			title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
							}
						}
					}

				} else {
 					// A dynamic step puts the dynamic key in the third slot, whatever its design
 					// or type, and never reports the enabled key.
 					List paramList = new ArrayList();
					paramList.add(pParamStepDescription);
					paramList.add("#SAPUR_ROADMAP_NONE");
					paramList.add("#SAPUR_ROADMAP_DYNAMIC");
					paramList.add((pParamItemIndex + 1 ) + "");
					paramList.add(pParamItems + "");
					paramList.add(pParamTooltip);
					paramList.add("#SAPUR_ROADMAP_NONE");
           title.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL",paramList, manager.getRenderContext().getLocale()));
				}	
				// In 508 mode the title attribute is always written, encoded, in place of the
				// plain tooltip used otherwise.
				TagRenderer.writeAttribute(out, "title",title,true);
			} else {
				String tooltip = pParamTooltip;
				// Outside 508 mode the title is the raw tooltip, encoded, and is left out when
				// empty.
				if (!("").equals(tooltip))
				{
					TagRenderer.writeAttribute(out, "title",tooltip,true);
				}						
			}

			// render selected state
			if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
				// add tabindex
				if (pSystem.getIs508() || pParamIsInteractive) {
					// Only a selected step can enter the tab order here, and only when it is
					// interactive or 508 mode is on; an unselected step never gets tabindex from
					// this method.
					String tabIndex = String.valueOf(0);
					TagRenderer.writeAttribute(out, "tabindex",tabIndex,encode);
					String ti = String.valueOf(0);
					TagRenderer.writeAttribute(out, "ti",ti,encode);
				}
				// sel is written on every step: true for SELECTED, false for any other design.
				String selected = String.valueOf(true);
				TagRenderer.writeAttribute(out, "sel",selected,encode);
			} else {

				String selected = String.valueOf(false);
				TagRenderer.writeAttribute(out, "sel",selected,encode);
			}

			// Ends the step cell's opening tag; everything after this is cell content.
			TagRenderer.writeTagRightChar(out);

				// The inner table is full width with two rows. The first row has a leading
				// connector cell, the step cell and a trailing connector cell. The step cell spans
				// both rows, so the second row has only two cells, one under each connector.
				TagRenderer.writeBeginTag(out, "table");
					TagRenderer.writeAttribute(out, "cellpadding","0",encode);
					TagRenderer.writeAttribute(out, "cellspacing","0",encode);
					TagRenderer.writeAttribute(out, "border","0",encode);
					TagRenderer.writeAttribute(out, "width","100%",encode);
					TagRenderer.writeTagRightChar(out);

						TagRenderer.writeBeginTag(out, "tbody");
							TagRenderer.writeTagRightChar(out);

							TagRenderer.writeBeginTag(out, "tr");
								TagRenderer.writeTagRightChar(out);

								TagRenderer.writeBeginTag(out, "td");
									// render step connection cell
									// set css class
									StringBuffer stepConClass = new StringBuffer();
		  
	  							// Connector classes follow the design: DEFAULT gives
	  							// urRMStepConStd, SELECTED gives urRMStepConAct, DISABLED gives
	  							// urRMStepConDsbl. A dynamic step gets urRMStepConDyn whatever its
	  							// design.
	  							if (!pParamDynamicStep)
								  {
	  								if (pParamStepDesign == RoadMapStepDesign.DEFAULT)
										{
											stepConClass.append("urRMStepConStd");
										}
	  							
										if (pParamStepDesign == RoadMapStepDesign.SELECTED)
										{
											stepConClass.append("urRMStepConAct");
										}
	  							
										if (pParamStepDesign == RoadMapStepDesign.DISABLED)
										{
											stepConClass.append("urRMStepConDsbl");
										}
	
									} else {
									  // render css for dynamic connection
	    								stepConClass.append("urRMStepConDyn");
									}

		    				TagRenderer.writeAttribute(out, "class",stepConClass,encode);
			    			TagRenderer.writeTagRightChar(out);

		  					// The leading connector gets a space for standard, round-trip-closed
		  					// and round-trip-start steps; round-trip-end and sub steps leave it
		  					// empty.
		  					if (pParamStepType == RoadMapStepType.STANDARDSTEP || pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED || pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
									TagRenderer.writeSpace(out);
		  					}

  						TagRenderer.writeEndTag(out, "td");
						
							// render step cell
							TagRenderer.writeBeginTag(out, "td");
								// css class

									String rowSpan = String.valueOf(2);
									// rowspan 2 makes the step cell cover both rows of the inner
									// table.
									TagRenderer.writeAttribute(out, "rowspan",rowSpan,encode);
	
	 								// Standard and round-trip steps join the base urRMStep class
	 								// with a design class: a selected round-trip start gives
	 								// urRMStep urRMRoundTripStartSel, and any dynamic one gives
	 								// urRMStep urRMStepDyn.
	 								if (pParamStepType == RoadMapStepType.STANDARDSTEP) {
										StringBuffer stepCellClass = new StringBuffer();
										stepCellClass.append("urRMStep");
	
		  						if (!pParamDynamicStep) {
		          		if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
											stepCellClass.append(" ");
	    								stepCellClass.append("urRMStepStd");
										}
			  						
		          		if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
											stepCellClass.append(" ");
	    								stepCellClass.append("urRMStepAct");
	  							}
			  						
		          		if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
			      					stepCellClass.append(" ");
			      					stepCellClass.append("urRMStepDsbl");
	  							}
							  } else {
									stepCellClass.append(" ");
									stepCellClass.append("urRMStepDyn");
								}
	
										TagRenderer.writeAttribute(out, "class",stepCellClass,encode);
									}

			    				// Round-trip-closed steps use the urRMRoundTrip family:
			    				// urRMRoundTrip, urRMRoundTripSel or urRMRoundTripDsbl after the
			    				// base class.
			    				if (pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {

										StringBuffer stepCellClass = new StringBuffer();
										stepCellClass.append("urRMStep");
	
	                  if (!pParamDynamicStep) {
			         	    if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
												stepCellClass.append(" ");
			    							stepCellClass.append("urRMRoundTrip");
			  						}
	  					
											if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
												stepCellClass.append(" ");
												stepCellClass.append("urRMRoundTripSel");
	  		 					}
	  					
				  				if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
											stepCellClass.append(" ");
			      					stepCellClass.append("urRMRoundTripDsbl");
	  		  				}
		
									} else {
									  stepCellClass.append(" ");
										stepCellClass.append("urRMStepDyn");
	  		  				}
	
	  					  TagRenderer.writeAttribute(out, "class",stepCellClass,encode);
		  					}

			    				if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
										StringBuffer stepCellClass = new StringBuffer();
										stepCellClass.append("urRMStep");
	
	  							if (!pParamDynamicStep) {
											if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
												stepCellClass.append(" ");
												stepCellClass.append("urRMRoundTripStart");
	  			  			}
	  					
											if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
												stepCellClass.append(" ");
												stepCellClass.append("urRMRoundTripStartSel");
	  			  			}
	  					
	        					if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
												stepCellClass.append(" ");
				      						stepCellClass.append("urRMRoundTripStartDsbl");
	  		  					}
								} else {
											stepCellClass.append(" ");
											stepCellClass.append("urRMStepDyn");
								}
	
									TagRenderer.writeAttribute(out, "class",stepCellClass,encode);
								}

								// Round-trip-end steps use the urRMRoundTripEnd family in the same
								// way.
								if (pParamStepType == RoadMapStepType.ROUNDTRIPEND) {
									StringBuffer stepCellClass = new StringBuffer();
									stepCellClass.append("urRMStep");

									if (!pParamDynamicStep) {
										if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
											stepCellClass.append(" ");
											stepCellClass.append("urRMRoundTripEnd");
			  				  }
	  			
										if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
											stepCellClass.append(" ");
											stepCellClass.append("urRMRoundTripEndSel");
	  					}
	  			
			          			if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
											stepCellClass.append(" ");
	    						  	stepCellClass.append("urRMRoundTripEndDsbl");
				      			}
	
  					  		} else {
											stepCellClass.append(" ");
											stepCellClass.append("urRMStepDyn");
									}
	
	  						TagRenderer.writeAttribute(out, "class",stepCellClass,encode);

			  			}

	  					if (pParamStepType == RoadMapStepType.SUBSTEP) {
										StringBuffer stepCellClass = new StringBuffer();

		  							if (!pParamDynamicStep) {
										  if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
												// Sub steps have no base class; their single class
												// is urRMSubStep, its Sel or Dsbl form, or
												// urRMSubStepDyn when dynamic.
												stepCellClass.append("urRMSubStep");
	  				}
	  			
										  if (pParamStepDesign == RoadMapStepDesign.SELECTED)
											{
												stepCellClass.append("urRMSubStepSel");
	  				}
	  			
											if (pParamStepDesign == RoadMapStepDesign.DISABLED)
											{
												stepCellClass.append("urRMSubStepDsbl");
	  				}
			  				} else {
								    stepCellClass.append("urRMSubStepDyn");
								}
	
	  							TagRenderer.writeAttribute(out, "class",stepCellClass,encode);

		  					}
	
								// Ends the step cell's opening tag; the step name follows inside a
								// span.
								TagRenderer.writeTagRightChar(out);
	
									TagRenderer.writeBeginTag(out, "span");
			      				style = new StringBuffer();

										String spanWhiteSpace = "nowrap";
	    							// The nowrap rule is always added, so the check below always
	    							// passes and the step name never wraps.
	    							style.append("white-space:").append(spanWhiteSpace).append(";");
									
				  					if (style.length() != 0) {
											TagRenderer.writeAttribute(out, "style", style.toString(), encode);
										}
					  				TagRenderer.writeTagRightChar(out);
				
  									// An empty name is replaced by a space so the span is never
  									// empty; any other name goes through escapeText, so A&B is
  									// written as A&amp;B.
  									if (pParamStepName.equals("")) {
											TagRenderer.writeSpace(out);
			  					} else {
			      					out.write(escapeText(String.valueOf(pParamStepName)));
									}
									TagRenderer.writeEndTag(out, "span");

  					  		TagRenderer.writeEndTag(out, "td");
	
							  // render trailing step connection cell
							  TagRenderer.writeBeginTag(out, "td");
			  					// css class
									StringBuffer trailingCellClass = new StringBuffer();

		  						// The trailing connector uses the same design and dynamic class
		  						// rule as the leading connector.
		  						if (!pParamDynamicStep) {
          					if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
			  							trailingCellClass.append("urRMStepConStd");
		  					}
	  			
										if (pParamStepDesign == RoadMapStepDesign.SELECTED)
		  						{
											trailingCellClass.append("urRMStepConAct");
		  					}
	  			
      							if (pParamStepDesign == RoadMapStepDesign.DISABLED)
		  						{
											trailingCellClass.append("urRMStepConDsbl");
		  					}
						  	} else {
								  trailingCellClass.append("urRMStepConDyn");
								}
	
		  						TagRenderer.writeAttribute(out, "class",trailingCellClass,encode);
  								TagRenderer.writeTagRightChar(out);
				  
		    						// The trailing connector gets a space for round-trip-end,
		    						// standard and round-trip-closed steps; round-trip-start and
		    						// sub steps leave it empty, the mirror image of the leading
		    						// cell.
		    						if (pParamStepType == RoadMapStepType.ROUNDTRIPEND || pParamStepType == RoadMapStepType.STANDARDSTEP || pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
											TagRenderer.writeSpace(out);
										}

  						TagRenderer.writeEndTag(out, "td");
	
							TagRenderer.writeEndTag(out, "tr");
	
							// Second inner row: one cell under each connector, since the step cell
							// already covers this row.
							TagRenderer.writeBeginTag(out, "tr");
								TagRenderer.writeTagRightChar(out);
								TagRenderer.writeBeginTag(out, "td");
								// css class
								StringBuffer roundTripCellClass = new StringBuffer();
	
	  					// The left cell gets a connector class only for round-trip-end and sub
	  					// steps; for the other types the buffer stays empty.
	  					if (pParamStepType == RoadMapStepType.ROUNDTRIPEND) {
									// css for connectors
									if (!pParamDynamicStep) {
										if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
											roundTripCellClass.append("urRMStepConStd");
	  					 	}
	  			
										if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
											roundTripCellClass.append("urRMStepConAct");
	  		  			}
	  			
				      			if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
											roundTripCellClass.append("urRMStepConDsbl");
	  					  }
	
									} else {
									  // css for dynamic steps
	  			  					roundTripCellClass.append("urRMStepConDyn");
	  					 }
								}

	    					if (pParamStepType == RoadMapStepType.SUBSTEP) {
	  						  if (!pParamDynamicStep) {
											if (pParamStepDesign == RoadMapStepDesign.DEFAULT)
											{
												roundTripCellClass.append("urRMStepConStd");
	  					 	}
	  			
	    						if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
												roundTripCellClass.append("urRMStepConAct");
	  		  			}
	  			
											if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
												roundTripCellClass.append("urRMStepConDsbl");
	  					  }
							    } else {
	  							roundTripCellClass.append("urRMStepConDyn");
							  }
							}
	
	    					TagRenderer.writeAttribute(out, "class",roundTripCellClass,encode);
	  						TagRenderer.writeTagRightChar(out);
	
					  		// Standard, round-trip-closed and round-trip-start steps put a ruler
					  		// spacer image in the left cell; round-trip-end and sub steps get a
					  		// space instead.
					  		if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART || pParamStepType == RoadMapStepType.STANDARDSTEP || pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
								  	TagRenderer.writeBeginTag(out, "img");
	
										String src = pSystem.getSpaceGif();
										TagRenderer.writeAttribute(out, "src",src,encode);
	
										String border = String.valueOf(0);
										TagRenderer.writeAttribute(out, "border",border,encode);
	
										String rulerClass = "urRMRulerPos";
										TagRenderer.writeAttribute(out, "class",rulerClass,encode);
	
										TagRenderer.writeTagRightChar(out);
			  					TagRenderer.writeEndTag(out, "img");
	  					} else {
									TagRenderer.writeSpace(out);
							}
		  					TagRenderer.writeEndTag(out, "td");

							TagRenderer.writeBeginTag(out, "td");
	  						// css class
			  					StringBuffer startCellClass = new StringBuffer();
					  			// The right cell gets a connector class only for round-trip-start
					  			// and sub steps.
					  			if (pParamStepType == RoadMapStepType.ROUNDTRIPSTART) {
									// css for connectors
			  	  					if (!pParamDynamicStep) {
											if (pParamStepDesign == RoadMapStepDesign.DEFAULT)
											{
												startCellClass.append("urRMStepConStd");
			  					 	}
	
											if (pParamStepDesign == RoadMapStepDesign.SELECTED)
			  				   	{
												startCellClass.append("urRMStepConAct");
			  			  	}
	
		    						if (pParamStepDesign == RoadMapStepDesign.DISABLED)
			  						{
												startCellClass.append("urRMStepConDsbl");
			  			    }
	
									} else {
									  // css for dynamic steps
	  		  							startCellClass.append("urRMStepConDyn");
								  	}

								}

								if (pParamStepType == RoadMapStepType.SUBSTEP)
								{
  									if (!pParamDynamicStep) {
          					if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
												startCellClass.append("urRMStepConStd");
			    					}
	
		      					if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
												startCellClass.append("urRMStepConAct");
	  		  	  	}
	
		        			if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
												startCellClass.append("urRMStepConDsbl");
				    			}
	
		  					} else {
								    startCellClass.append("urRMStepConDyn");
						  		}
								}
		  					
  							TagRenderer.writeAttribute(out, "class",startCellClass,encode);
	  						TagRenderer.writeTagRightChar(out);

    							// The right ruler goes to round-trip-end, round-trip-closed and
    							// standard steps. Traced through both cells: standard and closed
    							// steps have rulers on both sides, a round-trip start only on the
    							// left, a round-trip end only on the right, and a sub step on
    							// neither.
    							if (pParamStepType == RoadMapStepType.ROUNDTRIPEND || pParamStepType == RoadMapStepType.ROUNDTRIPCLOSED || pParamStepType == RoadMapStepType.STANDARDSTEP) {
		  							TagRenderer.writeBeginTag(out, "img");
										String src = pSystem.getSpaceGif();
										TagRenderer.writeAttribute(out, "src",src,encode);
	
										String border = String.valueOf(0);
										TagRenderer.writeAttribute(out, "border",border,encode);
	
										String rulerClass = "urRMRulerPos";
										TagRenderer.writeAttribute(out, "class",rulerClass,encode);
	
										TagRenderer.writeTagRightChar(out);
  								TagRenderer.writeEndTag(out, "img");
	  						} else {
									TagRenderer.writeSpace(out);
		  					}
								// Closes the second row and the inner table; the description span
								// that follows still sits inside the step cell.
								TagRenderer.writeEndTag(out, "td");						
							TagRenderer.writeEndTag(out, "tr");						
  					TagRenderer.writeEndTag(out, "tbody");						
  				TagRenderer.writeEndTag(out, "table");						

				// render step item space
				TagRenderer.writeBeginTag(out, "span");

					// A fresh buffer for the span, since the earlier one already holds the name
					// span's rule.
					style = new StringBuffer();

						// render step item css class
	  				if (pParamStepDescription.equals("")) {

							// An empty description gets urRMNoItem. Otherwise the class follows
							// the design (urRMStepItem, urRMStepItemAct, urRMStepItemDsbl), or is
							// urRMStepItemDyn for dynamic steps.
							String noItemClass = "urRMNoItem";
							TagRenderer.writeAttribute(out, "class",noItemClass,encode);
	  					} else {
							StringBuffer stepItemClass = new StringBuffer();
  		        	if (!pParamDynamicStep) {
								if (pParamStepDesign == RoadMapStepDesign.DEFAULT) {
									stepItemClass.append("urRMStepItem");
			  					}
	  		  		
										if (pParamStepDesign == RoadMapStepDesign.SELECTED) {
											stepItemClass.append("urRMStepItemAct");
  			  				}
	  			  	
										if (pParamStepDesign == RoadMapStepDesign.DISABLED) {
											stepItemClass.append("urRMStepItemDsbl");
			  					}
								} else {
							    stepItemClass.append("urRMStepItemDyn");
								}

							TagRenderer.writeAttribute(out, "class",stepItemClass,encode);
						}

						// The nowrap rule is added in both branches, so the style attribute below
						// is always written.
						String cellWhiteSpace = "nowrap";
						style.append("white-space:").append(cellWhiteSpace).append(";");

					if (style.length() != 0) {
						TagRenderer.writeAttribute(out, "style", style.toString(), encode);
					}
				TagRenderer.writeTagRightChar(out);

					// render 1 px image
					TagRenderer.writeBeginTag(out, "img");
					  // Two spacer images with the offset class bracket the description, one
					  // before it and one after.
					  String spaceGif = pSystem.getSpaceGif();
						TagRenderer.writeAttribute(out, "src",spaceGif,encode);

						String ttlClass = "urRMTtlOffset";
						TagRenderer.writeAttribute(out, "class",ttlClass,encode);

						String ttlBorder = String.valueOf(0);
						TagRenderer.writeAttribute(out, "border",ttlBorder,encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");


					// render step description
					if (!pParamStepDescription.equals("")) {
						// A non-empty description is written by UrBaseRenderer together with the
						// item's forced text direction.
						pUrBaseRenderer = new UrBaseRenderer();
						pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager,pControl,pParamTextDirection,pParamStepDescription);
  				}
					else
					{
						 // With no description, a space keeps the span from being empty.
						 TagRenderer.writeSpace(out);
					}

					// render 1 px image
					TagRenderer.writeBeginTag(out, "img");
					  String endSpaceGif = pSystem.getSpaceGif();
						TagRenderer.writeAttribute(out, "src",endSpaceGif,encode);

						String endTtlClass = "urRMTtlOffset";
						TagRenderer.writeAttribute(out, "class",endTtlClass,encode);

						String endTtlBorder = String.valueOf(0);
						TagRenderer.writeAttribute(out, "border",endTtlBorder,encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeEndTag(out, "img");

				TagRenderer.writeEndTag(out, "span");

			// Closes the step cell; the caller writes the next step or the end edge directly after
			// it.
			TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Replaces the five HTML-special characters with entities. For example, a<b & 'c' becomes
	 * a&lt;b &amp; &#39;c&#39;. value must not be null, since its length is read first.
	 */
	private static String escapeText(String value) {
		// The starting capacity is the input length, which is exactly enough when nothing needs
		// escaping; each entity adds characters, and the buffer then grows as needed.
		StringBuffer result = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Each character is handled on its own; only the five listed ones change, and every
			// other character, non-ASCII ones included, is copied as is.
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		// An empty input returns an empty string.
		return result.toString();
	}
}
