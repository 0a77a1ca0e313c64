/*
 * Writes the HTML for a road map control to the render manager's PrintWriter as an outer table
 * with a single row: a start edge cell, one cell per road item, then an end edge cell. render
 * unwraps an IRoadMap, optionally brackets the output in marker comments, and passes the control's
 * properties to renderRoadMapFragment. That method walks the item collection and calls
 * renderRoadMapStepFragment once per item, and each call writes a complete td holding a nested
 * three-row table. All output goes straight to the shared writer in document order, so every begin
 * tag must be followed by its attributes, then writeTagRightChar, then content and the end tag.
 * Each client handler is either a handler string from the control, used when its trimmed value is
 * non-empty, or a default event from ClientEvent.
 */
package com.sap.ur.renderer.nn6;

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
import java.util.ListIterator;

/**
 * Declares no fields of its own; both fragment methods take every road map and item value as
 * parameters and fetch only the writer and system object from the manager.
 */
public class RoadMapRenderer extends AbstractRenderer {

    /**
     * Throws ClassCastException for any control that is not an IRoadMap. Everything this control
     * writes lies between the two optional marker comments.
     */
    public void render(IControl element, IRenderManager manager) {

        IRoadMap pControl = (IRoadMap) element;
        PrintWriter out = manager.getWriter();

        // -------------------------------------
        // Write out Control Beginning Tag
        // -------------------------------------

        String name = element.getClass().getName();
        // Keeps only the simple class name of the runtime class. For a.b.RoadMap, lastIndexOf
        // returns 3 and the substring from 4 is RoadMap; with no dot, lastIndexOf gives -1, so the
        // substring starts at 0 and the whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls =
            manager.getRenderContext().getIsControlMarkingEnabled();

        // Both markers depend on the same flag, so either both are written or neither is, unless
        // the fragment call throws between them.
        if (markControls) out.print("<!--URC:" + name + "-->");

        // Every property is read here and passed as a separate argument, so renderRoadMapFragment
        // itself also works for values that do not all come from one IRoadMap.
        renderRoadMapFragment(
            manager,
            pControl,
            pControl.getId(),
            pControl.getRoadItems(),
            pControl.getAccessibilityDescription(),
            pControl.getStartingPoint(),
            pControl.getEndPoint(),
            pControl.getVisibility());

        if (markControls) out.print("<!--/URC-->");
    }

	    /**
	     * Writes the whole outer table, with the start edge, each item and the end edge in that
	     * order within one row. pControl is used only to look up custom handler strings, and only
	     * when it is an IRoadMap; for any other control the default client events are written.
	     * pStartingPoint and pEndPoint choose both the edge cell class and the edge image class,
	     * and only the MORE design makes an edge clickable and hoverable.
	     */
	    public void renderRoadMapFragment(IRenderManager manager, IControl pControl, String pId, ICollection pRoadItems, String pAccessibilityDescription, RoadMapEdgesDesign pStartingPoint, RoadMapEdgesDesign pEndPoint, Visibility pVisibility) {
		// The system object supplies the spacer image URL used for both edge images.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager
				.getWriter();
		StringBuffer styleBuffer = new StringBuffer();
		// Every attribute in this method is written with encoding off, so ids, class names and the
		// style go out as given.
		boolean encode = false;
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		// Write Invisibility Style
		styleBuffer = new StringBuffer();
		// Only BLANK writes a style. visibility:hidden keeps the table's layout space while hiding
		// it, and any other Visibility value leaves the style buffer empty, so no style attribute
		// is written.
		if (pVisibility == Visibility.BLANK) {
			String visibilityValue = "hidden";
			styleBuffer.append("visibility:").append(visibilityValue).append(";");
		}
		String id = pId;
		// An empty id writes no id attribute. The edge ids built from pId below follow the same
		// rule.
		if (!"".equals(id)) {
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
		String controlType = "RoadMap";
		TagRenderer.writeAttribute(out, "ct", controlType, encode);
		if (styleBuffer.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
		}
		// Closes the table's start tag, so all table attributes must be written before this call.
		TagRenderer.writeTagRightChar(out);
		// End of Control tag
		// -------------------------------------
		// Write out Table Body
		// -------------------------------------
		// Write body beginning tags
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		// Write out Row
		// -------------------------------------
		// Write beginning row
		TagRenderer.writeBeginTag(out, "tr");
		// The outer table has exactly one row, and every cell, including each item's td, is
		// written into it from left to right.
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		// Starting Point of the Road Map
		// -------------------------------------
		// Write beginning data
		TagRenderer.writeBeginTag(out, "td");

		String startId = pId + "-itm-start";
		// Comparing against the bare suffix detects an empty pId. With pId "" the id equals
		// -itm-start and is skipped; with pId rm it becomes rm-itm-start.
		if (!"-itm-start".equals(startId)) {
			TagRenderer.writeAttribute(out, "id", startId, encode);
		}
		// Only the MORE design makes the start edge interactive, adding the interactive class plus
		// paging and hover handlers. Every other design gets the plain wheel class and no events.
		if (pStartingPoint == RoadMapEdgesDesign.MORE) {
			String startClass = "urRMStartWhl" + " " + "urRMInterActive";
			TagRenderer.writeAttribute(out, "class", startClass, encode);
			boolean writeParameter = true;

			// A non-empty trimmed paging string from the control replaces the default click event.
			// For example, "  page " trims to page, which has no trailing semicolon, so
			// onclick="page( is written and the parameters below complete the call.
			if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPPAGING().trim().length() != 0) {
				out.write(" onclick=\"" + ((IRoadMap) pControl).getROADMAPPAGING().trim());
				// The test runs on the trimmed string, so "go(); " trims to go(); and counts as a
				// finished statement. In that case the attribute quote is closed at once and no
				// parameters are written.
				writeParameter = !((IRoadMap) pControl).getROADMAPPAGING().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onclick", com.sap.ur.ClientEvent.ROADMAPPAGING);

			// writeParameter is still true when the default event was begun, so both the default
			// form and the open-call form receive the id, the start marker and the event
			// parameter. writeEventEnd then ends what either opening began.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "start", "", false);
				// event as last parameter
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Reset before each handler so that a semicolon-terminated paging string does not
			// suppress the hover parameters.
			writeParameter = true;

			// Mouse over and mouse out share the hover-edges handler string. The third parameter,
			// true on over and false on out, tells the two calls apart.
			if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().length() != 0) {
				out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
				writeParameter = !((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");		
			} else
				TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.ROADMAPHOVEREDGES);


			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "start", "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				// event as last parameter
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			writeParameter = true;
			
			// Same check and same trailing-semicolon rule as for mouse over, applied again to the
			// same handler string.
			if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().length() != 0) {
				out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
				writeParameter = !((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");		
			} else
				TagRenderer.writeEventBegin(out, "onmouseout", com.sap.ur.ClientEvent.ROADMAPHOVEREDGES);

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "start", "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				// event as last parameter
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} else {
			// Non-MORE start edges get only the plain wheel class, and no handlers are attached
			// whatever handler strings the control holds.
			String startClass = "urRMStartWhl";
			TagRenderer.writeAttribute(out, "class", startClass, encode);
		}
		TagRenderer.writeTagRightChar(out);

		// -------------------------------------
		// Image
		// -------------------------------------
		// Write Image
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "border", "0", encode);
		// The image source is always the system's spacer gif, so the image's look comes entirely
		// from the class chosen below.
		String startImgSrc = pSystem
				.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", startImgSrc, encode);
		StringBuffer startImgClass = new StringBuffer();

		// Maps each of the five edge designs to an image class, with MORE showing the more-before
		// image. A design outside these five, or null, matches no branch and leaves the buffer
		// empty.
		if (pStartingPoint == RoadMapEdgesDesign.DEFAULT)
			startImgClass.append("urRMStart");
		else
			if (pStartingPoint == RoadMapEdgesDesign.SELECTED)
				startImgClass.append("urRMStartSelect");
			else
				if (pStartingPoint == RoadMapEdgesDesign.DISABLED)
					startImgClass.append("urRMStartDsbl");
				else
					if (pStartingPoint == RoadMapEdgesDesign.MORE)
						startImgClass.append("urRMMoreBefore");
					else
						if (pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED)
							startImgClass.append("urRMMoreBeforeDsbl");

		TagRenderer.writeAttribute(out, "class", startImgClass, encode);
		TagRenderer.writeTagRightChar(out);
		// Write end tag for an image
		TagRenderer.writeEndTag(out, "img");
		// Write ending data
		TagRenderer.writeEndTag(out, "td");

		// -------------------------------------
		// Road Items
		// -------------------------------------
		// Get iterator to Road Items
		ListIterator iter = pRoadItems.getListIterator();
		// Items are drawn in iteration order, and each call writes a complete td of its own. Every
		// element must be an IRoadMapItem or the cast throws ClassCastException. An empty
		// collection gives a row that holds only the two edge cells.
		while (iter.hasNext()) {
			// Cast child element in Road Map
			IRoadMapItem pThisRoadmapItem = (IRoadMapItem) iter.next();

			// Render individual Road Map items
			renderRoadMapStepFragment(manager, pControl, pId, pThisRoadmapItem.getId(), pThisRoadmapItem.getItemIndex(), pThisRoadmapItem.getTooltip(), pThisRoadmapItem.getTitle(), pThisRoadmapItem.getStepDesign(), pThisRoadmapItem.getStepType(), pThisRoadmapItem.getStepName(), pThisRoadmapItem.getStepDescription(), pThisRoadmapItem.getIsInteractive(), pThisRoadmapItem.getDynamicStep(), pThisRoadmapItem.getTextDirection(), pRoadItems.getLength());
		}
		// Write beginning data
		TagRenderer.writeBeginTag(out, "td");
		// Unlike the start cell, the end cell is aligned top and left.
		TagRenderer.writeAttribute(out, "valign", "top", encode);
		TagRenderer.writeAttribute(out, "align", "left", encode);

		// Same empty-id test as for the start cell: pId "" gives exactly -itm-end, so no id is
		// written.
		String endId = pId + "-itm-end";
		if (!"-itm-end".equals(endId)) {
			TagRenderer.writeAttribute(out, "id", endId, encode);
		}

		// Mirrors the start edge. MORE uses the stop wheel class plus the interactive class and
		// the same three handlers, with end instead of start as the second parameter.
		if (pEndPoint == RoadMapEdgesDesign.MORE) {
			String endClass = "urRMStopWhl urRMInterActive";
			TagRenderer.writeAttribute(out, "class", endClass, encode);
			boolean writeParameter = true;

			// Same trailing-semicolon rule as at the start edge: with page(); the attribute closes
			// here and no parameters follow.
			if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPPAGING().trim().length() != 0) {
				out.write(" onclick=\"" + ((IRoadMap) pControl).getROADMAPPAGING().trim());
				writeParameter = !((IRoadMap) pControl).getROADMAPPAGING().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");		
			} else
				TagRenderer.writeEventBegin(out, "onclick", com.sap.ur.ClientEvent.ROADMAPPAGING);

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "end", "", false);
				// event as last parameter
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// Reset so the hover handler gets its parameters even when the paging string ended
			// with a semicolon.
			writeParameter = true;

			// As at the start edge, true on mouse over and false on mouse out is the only
			// difference between the two hover calls.
			if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().length() != 0) {
				out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
				writeParameter = !((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.ROADMAPHOVEREDGES);

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "end", "", false);
				TagRenderer.writeEventParameter(out, "true", "", false);
				// event as last parameter
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			writeParameter = true;

			if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().length() != 0) {
				out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVEREDGES().trim());
				writeParameter = !((IRoadMap) pControl).getROADMAPHOVEREDGES().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");		
			} else
				TagRenderer.writeEventBegin(out, "onmouseout", com.sap.ur.ClientEvent.ROADMAPHOVEREDGES);

			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "end", "", false);
				TagRenderer.writeEventParameter(out, "false", "", false);
				// event as last parameter
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
		} else {
			// Other end designs get only the plain stop wheel class and no handlers.
			String endClass = "urRMStopWhl";
			TagRenderer.writeAttribute(out, "class", endClass, encode);
		}

		TagRenderer.writeTagRightChar(out);

		// -------------------------------------
		// Image
		// -------------------------------------
		// Write a tag for an image
		TagRenderer.writeBeginTag(out, "img");
		String endImgSrc = pSystem
				.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", endImgSrc, encode);
		// Here src comes before border, the reverse of the start image. Attribute order does not
		// affect how HTML is read.
		String endBorder = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", endBorder, encode);
		StringBuffer endImgClass = new StringBuffer();

		// Same mapping as for the start image, using End and After names; MORE shows the
		// more-after image. An unmatched design leaves the class empty.
		if (pEndPoint == RoadMapEdgesDesign.DEFAULT)
			endImgClass.append("urRMEnd");
		else
			if (pEndPoint == RoadMapEdgesDesign.SELECTED)
				endImgClass.append("urRMEndSelect");
			else
				if (pEndPoint == RoadMapEdgesDesign.DISABLED)
					endImgClass.append("urRMEndDsbl");
				else
					if (pEndPoint == RoadMapEdgesDesign.MORE)
						endImgClass.append("urRMMoreAfter");
					else
						if (pEndPoint == RoadMapEdgesDesign.MORE_DISABLED)
							endImgClass.append("urRMMoreAfterDsbl");

		TagRenderer.writeAttribute(out, "class", endImgClass, encode);
		TagRenderer.writeTagRightChar(out);
		// Write end tag for an image
		TagRenderer.writeEndTag(out, "img");

		// End Data Item
		TagRenderer.writeEndTag(out, "td");

		// -------------------------------------
		// End Row
		// -------------------------------------
		// Write end row tags
		TagRenderer.writeEndTag(out, "tr");
		// End of Body
		// -------------------------------------
		// -------------------------------------
		// Write end body tag
		TagRenderer.writeEndTag(out, "tbody");
		// -------------------------------------
		// Write table ending tags
		TagRenderer.writeEndTag(out, "table");
	}

	    /**
	     * Writes one road map item as a td of the outer row, containing a nested table. Row one
	     * holds a left connector, the label cell and a right connector, and the label cell spans
	     * rows one and two. Row two holds the two cells under the connectors, and row three holds
	     * the description across all three columns. pStepDesign chooses the look, pDynamicStep
	     * overrides it with the Dyn classes and drops the hover handlers, and pStepType decides
	     * which connectors get a space or a ruler image.
	     */
	    public void renderRoadMapStepFragment(IRenderManager manager, IControl pControl, String pId, String pStepId, int pItemIndex, String pTooltip, String pTitle, RoadMapStepDesign pStepDesign, RoadMapStepType pStepType, String pStepName, String pStepDescription, boolean pIsInteractive, boolean pDynamicStep, ForcedTextDirection pTextDirection, int pItems) {

		// The system object supplies the spacer gif used for the ruler images in row two.
		ISystem pSystem = manager.getSystemObject();
		PrintWriter out = manager
				.getWriter();
		StringBuffer styleBuffer = new StringBuffer();
		// Encoding stays off for every attribute except the tooltip.
		boolean encode = false;
		// Tag
		TagRenderer.writeBeginTag(out, "td");
		// Bottom alignment lines up all step cells along the bottom of the outer row.
		TagRenderer.writeAttribute(out, "valign", "bottom", encode);

		String itemId = pId + "-itm" + "-" + pItemIndex;
		// The id is pId-itm-index, for example rm-itm-2 for pId rm and index 2. With an empty pId
		// the id equals the bare -itm-2 and is left out.
		if (!("-itm" + "-" + pItemIndex).equals(itemId)) {
			TagRenderer.writeAttribute(out, "id", itemId, encode);
		}
		String tooltipValue = pTooltip;
		if (!"".equals(tooltipValue)) {
			// The tooltip is the only attribute written with encoding on, since it carries caller
			// text.
			TagRenderer.writeAttribute(out, "title", tooltipValue, true);
		}
		// Non-interactive, disabled and selected steps get no client events

		if (!pIsInteractive || pStepDesign == RoadMapStepDesign.DISABLED || pStepDesign == RoadMapStepDesign.SELECTED) {
			String interactiveClass = "urRMNotInterActive";
			TagRenderer.writeAttribute(out, "class", interactiveClass, encode);
		} else {
			String interactiveClass = "urRMInterActive";
			TagRenderer.writeAttribute(out, "class", interactiveClass, encode);
			boolean writeParameter = true;

			// A non-empty trimmed select-step handler string replaces the default click event. A
			// trailing semicolon closes the attribute at once and skips the parameters; otherwise
			// an open call is left for them to fill.
			if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPSELECTSTEP().trim().length() != 0) {
				out.write(" onclick=\"" + ((IRoadMap) pControl).getROADMAPSELECTSTEP().trim());
				writeParameter = !((IRoadMap) pControl).getROADMAPSELECTSTEP().trim().endsWith(";");
				if (writeParameter)
					out.write("(");
				else
					out.write("\"");
			} else
				TagRenderer.writeEventBegin(out, "onclick", com.sap.ur.ClientEvent.ROADMAPSELECTSTEP);

			// The click call passes the road map id, the item index and the step id. Unlike the
			// edge handlers, it has no event parameter.
			if (writeParameter) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
				TagRenderer.writeEventParameter(out, pStepId, "", false);
				TagRenderer.writeEventEnd(out);
			}
			// Dynamic steps still get the click handler but no hover handlers.
			if (!pDynamicStep) {

				// Each step type sends its own kind token with its hover events: default for a
				// standard step, and rt, rtstart, rtend and sub for the other four. A type outside
				// these five gets no hover handlers.
				if (pStepType == RoadMapStepType.STANDARDSTEP) {

					// Reset so that a semicolon-terminated click handler does not suppress the
					// hover parameters.
					writeParameter = true;
					if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
						out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
						writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
						if (writeParameter)
							out.write("(");
						else
							out.write("\"");
					} else
						TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

					// Mouse over sends true and mouse out sends false as the third parameter, and
					// the fourth parameter is the kind token.
					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "true", "", false);
						TagRenderer.writeEventParameter(out, "default", "", false);
						TagRenderer.writeEventEnd(out);
					}

					writeParameter = true;
					if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
						out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
						writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
						if (writeParameter)
							out.write("(");
						else
							out.write("\"");
					} else
						TagRenderer.writeEventBegin(out, "onmouseout", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

					if (writeParameter) {
						TagRenderer.writeEventParameter(out, pId, "", true);
						TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
						TagRenderer.writeEventParameter(out, "false", "", false);
						TagRenderer.writeEventParameter(out, "default", "", false);
						TagRenderer.writeEventEnd(out);
					}
				} else
					if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
						// A closed round trip gets the same pair of handlers, with rt as the kind
						// token.
						writeParameter = true;
						if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
							out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
							writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
							if (writeParameter)
								out.write("(");
							else
								out.write("\"");
						} else
							TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

						if (writeParameter) {
							TagRenderer.writeEventParameter(out, pId, "", true);
							TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
							TagRenderer.writeEventParameter(out, "true", "", false);
							TagRenderer.writeEventParameter(out, "rt", "", false);
							TagRenderer.writeEventEnd(out);
						}

						writeParameter = true;
						if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
							out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
							writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
							if (writeParameter)
								out.write("(");
							else
								out.write("\"");
						} else
							TagRenderer.writeEventBegin(out, "onmouseout", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

						if (writeParameter) {
							TagRenderer.writeEventParameter(out, pId, "", true);
							TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
							TagRenderer.writeEventParameter(out, "false", "", false);
							TagRenderer.writeEventParameter(out, "rt", "", false);
							TagRenderer.writeEventEnd(out);
						}
					} else
						if (pStepType == RoadMapStepType.ROUNDTRIPSTART) {
							// A round trip start gets the same pair of handlers, with rtstart as
							// the kind token.
							writeParameter = true;
							if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
								out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
								writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
								if (writeParameter)
									out.write("(");
								else
									out.write("\"");
							} else
								TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

							if (writeParameter) {
								TagRenderer.writeEventParameter(out, pId, "", true);
								TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
								TagRenderer.writeEventParameter(out, "true", "", false);
								TagRenderer.writeEventParameter(out, "rtstart", "", false);
								TagRenderer.writeEventEnd(out);
							}

							writeParameter = true;
							if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
								out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
								writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
								if (writeParameter)
									out.write("(");
								else
									out.write("\"");
							} else
								TagRenderer.writeEventBegin(out, "onmouseout", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

							if (writeParameter) {
								TagRenderer.writeEventParameter(out, pId, "", true);
								TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
								TagRenderer.writeEventParameter(out, "false", "", false);
								TagRenderer.writeEventParameter(out, "rtstart", "", false);
								TagRenderer.writeEventEnd(out);
							}
						} else
							if (pStepType == RoadMapStepType.ROUNDTRIPEND) {
								// A round trip end gets the same pair of handlers, with rtend as
								// the kind token.
								writeParameter = true;
								if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
									out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
									writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
									if (writeParameter)
										out.write("(");
									else
										out.write("\"");
								} else
									TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

								if (writeParameter) {
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "true", "", false);
									TagRenderer.writeEventParameter(out, "rtend", "", false);
									TagRenderer.writeEventEnd(out);
								}

								writeParameter = true;
								if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
									out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
									writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
									if (writeParameter)
										out.write("(");
									else
										out.write("\"");
								} else
									TagRenderer.writeEventBegin(out, "onmouseout", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

								if (writeParameter) {
									TagRenderer.writeEventParameter(out, pId, "", true);
									TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
									TagRenderer.writeEventParameter(out, "false", "", false);
									TagRenderer.writeEventParameter(out, "rtend", "", false);
									TagRenderer.writeEventEnd(out);
								}
							} else
								if (pStepType == RoadMapStepType.SUBSTEP) {
									// A sub step gets the same pair of handlers, with sub as the
									// kind token.
									writeParameter = true;
									if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
										out.write(" onmouseover=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
										writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
										if (writeParameter)
											out.write("(");
										else
											out.write("\"");
									} else
										TagRenderer.writeEventBegin(out, "onmouseover", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

									if (writeParameter) {
										TagRenderer.writeEventParameter(out, pId, "", true);
										TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
										TagRenderer.writeEventParameter(out, "true", "", false);
										TagRenderer.writeEventParameter(out, "sub", "", false);
										TagRenderer.writeEventEnd(out);
									}

									writeParameter = true;
									if (pControl instanceof IRoadMap && ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().length() != 0) {
										out.write(" onmouseout=\"" + ((IRoadMap) pControl).getROADMAPHOVERSTEP().trim());
										writeParameter = !((IRoadMap) pControl).getROADMAPHOVERSTEP().trim().endsWith(";");
										if (writeParameter)
											out.write("(");
										else
											out.write("\"");
									} else
										TagRenderer.writeEventBegin(out, "onmouseout", com.sap.ur.ClientEvent.ROADMAPHOVERSTEP);

									if (writeParameter) {
										TagRenderer.writeEventParameter(out, pId, "", true);
										TagRenderer.writeEventParameter(out, pItemIndex, 0, false);
										TagRenderer.writeEventParameter(out, "false", "", false);
										TagRenderer.writeEventParameter(out, "sub", "", false);
										TagRenderer.writeEventEnd(out);
									}
								}
			}
		}

		// *************************************************************
		// Write out the selection state
		if (pStepDesign == RoadMapStepDesign.SELECTED) {
			// Write Attribute writing
			String selValue = String.valueOf(true);
			// The sel attribute is always written. It is true only for the SELECTED design,
			// whatever the interactive flag is.
			TagRenderer.writeAttribute(out, "sel", selValue, encode);
		} else {
			// Write Attribute writing
			String selValue = String.valueOf(false);
			TagRenderer.writeAttribute(out, "sel", selValue, encode);
		}

		// End Tag
		TagRenderer.writeTagRightChar(out);
		// Write table beginning tags
		TagRenderer.writeBeginTag(out, "table");
		// -------------------------------------
		// Write table beginning attributes
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		// The nested table fills the full width of the step cell.
		TagRenderer.writeAttribute(out, "width", "100%", encode);
		TagRenderer.writeTagRightChar(out);
		// *************************************
		// Write body beginning tags
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		// Write beginning row
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		// Write out first data cell
		TagRenderer.writeBeginTag(out, "td");

		// Left connector class: DEFAULT gives urRMStepConStd, SELECTED gives urRMStepConAct and
		// DISABLED gives urRMStepConDsbl. A dynamic step always gets urRMStepConDyn whatever its
		// design, and any other design leaves the class empty.
		StringBuffer stepConClass = new StringBuffer();

		// *******************
		if (!pDynamicStep) {
			if (pStepDesign == RoadMapStepDesign.DEFAULT) {
				stepConClass.append("urRMStepConStd");
			} else {
				if (pStepDesign == RoadMapStepDesign.SELECTED) {
					stepConClass.append("urRMStepConAct");
				} else {
					if (pStepDesign == RoadMapStepDesign.DISABLED) {
						stepConClass.append("urRMStepConDsbl");
					}
				}
			}
		} else {
			stepConClass.append("urRMStepConDyn");
		}
		TagRenderer.writeAttribute(out, "class", stepConClass, encode);
		// Write beginning data
		TagRenderer.writeTagRightChar(out);

		// The left space here and the right space further down use different sets of types. Round
		// trip start fills only the left cell, round trip end fills only the right, sub steps fill
		// neither, and standard and closed steps fill both.
		if (pStepType == RoadMapStepType.STANDARDSTEP || pStepType == RoadMapStepType.ROUNDTRIPCLOSED || pStepType == RoadMapStepType.ROUNDTRIPSTART) {
			// Write a space if the step type is not *roundtripend* and
			// *substep*
			TagRenderer.writeSpace(out);
		}

		// End tag for first data cell
		TagRenderer.writeEndTag(out, "td");
		// -------------------------------------
		// Write out the second data cell
		TagRenderer.writeBeginTag(out, "td");
		// Because the label cell covers rows one and two, row two writes only a left cell and a
		// right cell.
		String rowspanValue = String.valueOf(2);
		TagRenderer.writeAttribute(out, "rowspan", rowspanValue, encode);

		// The class is urRMStep plus a variant chosen by design. For example, a selected standard
		// step gets urRMStep urRMStepAct and a dynamic one gets urRMStep urRMStepDyn.
		if (pStepType == RoadMapStepType.STANDARDSTEP) {
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");

			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					stepClass.append(" ");
					stepClass.append("urRMStepStd");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						stepClass.append(" ");
						stepClass.append("urRMStepAct");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							stepClass.append(" ");
							stepClass.append("urRMStepDsbl");
						}
					}
				}
			} else {
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}
		// A closed round trip uses the urRMRoundTrip variants under the same design and dynamic
		// rules.
		if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");

			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					stepClass.append(" ");
					stepClass.append("urRMRoundTrip");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						stepClass.append(" ");
						stepClass.append("urRMRoundTripSel");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							stepClass.append(" ");
							stepClass.append("urRMRoundTripDsbl");
						}
					}
				}
			} else {
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}
		// A round trip start uses the urRMRoundTripStart variants under the same rules.
		if (pStepType == RoadMapStepType.ROUNDTRIPSTART) {
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");

			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					stepClass.append(" ");
					stepClass.append("urRMRoundTripStart");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						stepClass.append(" ");
						stepClass.append("urRMRoundTripStartSel");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							stepClass.append(" ");
							stepClass.append("urRMRoundTripStartDsbl");
						}
					}
				}
			} else {
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}
		// A round trip end uses the urRMRoundTripEnd variants under the same rules.
		if (pStepType == RoadMapStepType.ROUNDTRIPEND) {
			StringBuffer stepClass = new StringBuffer();
			stepClass.append("urRMStep");

			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					stepClass.append(" ");
					stepClass.append("urRMRoundTripEnd");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						stepClass.append(" ");
						stepClass.append("urRMRoundTripEndSel");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							stepClass.append(" ");
							stepClass.append("urRMRoundTripEndDsbl");
						}
					}
				}
			} else {
				stepClass.append(" ");
				stepClass.append("urRMStepDyn");
			}
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}
		// Sub steps get a single class without the urRMStep prefix, so no space separator is
		// appended. A step type outside the five checked here writes no class attribute on the
		// label cell.
		if (pStepType == RoadMapStepType.SUBSTEP) {
			StringBuffer stepClass = new StringBuffer();

			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					stepClass.append("urRMSubStep");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						stepClass.append("urRMSubStepSel");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							stepClass.append("urRMSubStepDsbl");
						}
					}
				}
			} else {
				stepClass.append("urRMSubStepDyn");
			}
			TagRenderer.writeAttribute(out, "class", stepClass, encode);
		}
		// End tag
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "span");
		// Write no-wrap style
		styleBuffer = new StringBuffer();
		{
			// nowrap keeps a step name with several words on one line.
			String whiteSpaceValue = "nowrap";
			styleBuffer.append("white-space:").append(whiteSpaceValue).append(";");
		}
		// Always true here, because the nowrap rule was just appended.
		if (styleBuffer.length() != 0) {
			TagRenderer.writeAttribute(out, "style", styleBuffer.toString(), encode);
		}
		// End span tag
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		if (pStepName.equals("")) {
			// An empty name writes a space so the span is not empty. pStepName must not be null,
			// since equals is called on it.
			TagRenderer.writeSpace(out);
		} else {
			// The name is escaped by escapeText, so Tom's is written as Tom&#39;s.
			out.write(escapeText(String.valueOf(pStepName)));
		}
		// End span
		TagRenderer.writeEndTag(out, "span");
		// End tag for second data cell
		TagRenderer.writeEndTag(out, "td");
		// Write out the third data cell
		TagRenderer.writeBeginTag(out, "td");
		// The right connector takes the same design-based class as the left connector in this row.
		StringBuffer rightConClass = new StringBuffer();

		if (!pDynamicStep) {
			if (pStepDesign == RoadMapStepDesign.DEFAULT) {
				rightConClass.append("urRMStepConStd");
			} else {
				if (pStepDesign == RoadMapStepDesign.SELECTED) {
					rightConClass.append("urRMStepConAct");
				} else {
					if (pStepDesign == RoadMapStepDesign.DISABLED) {
						rightConClass.append("urRMStepConDsbl");
					}
				}
			}
		} else {
			rightConClass.append("urRMStepConDyn");
		}
		TagRenderer.writeAttribute(out, "class", rightConClass, encode);
		// End Tag
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		if ((pStepType == RoadMapStepType.ROUNDTRIPEND) || (pStepType == RoadMapStepType.STANDARDSTEP) || (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)) {
			// Write a space
			TagRenderer.writeSpace(out);
		}
		// Write ending tag
		TagRenderer.writeEndTag(out, "td");
		// Write end row tags
		TagRenderer.writeEndTag(out, "tr");
		// Write beginning row
		TagRenderer.writeBeginTag(out, "tr");
		// End Row Tag
		TagRenderer.writeTagRightChar(out);
		// Write the data cell
		TagRenderer.writeBeginTag(out, "td");
		// In row two, the left cell gets a connector class only for round trip end and sub steps.
		// For the other types the buffer stays empty.
		StringBuffer row2LeftClass = new StringBuffer();
		if (pStepType == RoadMapStepType.ROUNDTRIPEND) {
			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					row2LeftClass.append("urRMStepConStd");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						row2LeftClass.append("urRMStepConAct");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							row2LeftClass.append("urRMStepConDsbl");
						}
					}
				}
			} else {
				row2LeftClass.append("urRMStepConDyn");
			}
		}
		if (pStepType == RoadMapStepType.SUBSTEP) {
			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					row2LeftClass.append("urRMStepConStd");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						row2LeftClass.append("urRMStepConAct");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							row2LeftClass.append("urRMStepConDsbl");
						}
					}
				}
			} else {
				row2LeftClass.append("urRMStepConDyn");
			}
		}

		// writeAttribute is called even when the buffer is empty, which happens for standard,
		// round trip start and closed steps.
		TagRenderer.writeAttribute(out, "class", row2LeftClass, encode);
		// End tag
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		if (pStepType == RoadMapStepType.ROUNDTRIPSTART || pStepType == RoadMapStepType.STANDARDSTEP || pStepType == RoadMapStepType.ROUNDTRIPCLOSED) {
			// Write a image
			TagRenderer.writeBeginTag(out, "img");
			// Standard, round trip start and closed steps put a spacer image with the ruler class
			// under the left connector. Round trip end and sub steps get a space instead.
			String leftImgSrc = pSystem
					.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", leftImgSrc, encode);
			String leftImgBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", leftImgBorder, encode);
			String leftImgClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", leftImgClass, encode);
			TagRenderer.writeTagRightChar(out);
			// End image
			TagRenderer.writeEndTag(out, "img");
		} else {
			TagRenderer.writeSpace(out);
		}
		// Write ending tag
		TagRenderer.writeEndTag(out, "td");
		// -------------------------------------
		// Write the data cell
		TagRenderer.writeBeginTag(out, "td");
		// Row two's right cell mirrors the left one, getting a connector class only for round trip
		// start and sub steps.
		StringBuffer row2RightClass = new StringBuffer();
		if (pStepType == RoadMapStepType.ROUNDTRIPSTART) {
			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					row2RightClass.append("urRMStepConStd");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						row2RightClass.append("urRMStepConAct");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							row2RightClass.append("urRMStepConDsbl");
						}
					}
				}
			} else {
				row2RightClass.append("urRMStepConDyn");
			}
		}
		if (pStepType == RoadMapStepType.SUBSTEP) {
			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					row2RightClass.append("urRMStepConStd");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						row2RightClass.append("urRMStepConAct");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							row2RightClass.append("urRMStepConDsbl");
						}
					}
				}
			} else {
				row2RightClass.append("urRMStepConDyn");
			}
		}

		TagRenderer.writeAttribute(out, "class", row2RightClass, encode);
		// End Tag
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		if ((pStepType == RoadMapStepType.ROUNDTRIPEND) || (pStepType == RoadMapStepType.ROUNDTRIPCLOSED) || (pStepType == RoadMapStepType.STANDARDSTEP)) {
			// Write a image
			TagRenderer.writeBeginTag(out, "img");
			// The ruler image goes under the right connector for round trip end, closed and
			// standard steps. Round trip start and sub steps get a space instead.
			String rightImgSrc = pSystem
					.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", rightImgSrc, encode);
			String rightImgBorder = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", rightImgBorder, encode);
			String rightImgClass = "urRMRulerPos";
			TagRenderer.writeAttribute(out, "class", rightImgClass, encode);
			TagRenderer.writeTagRightChar(out);
			// End image
			TagRenderer.writeEndTag(out, "img");
		} else {
			TagRenderer.writeSpace(out);
		}

		// Write ending data cell
		TagRenderer.writeEndTag(out, "td");
		// Write end row tags
		TagRenderer.writeEndTag(out, "tr");
		// Write beginning row
		TagRenderer.writeBeginTag(out, "tr");
		// Write end row tag
		TagRenderer.writeTagRightChar(out);
		// Write beginning of data cell
		TagRenderer.writeBeginTag(out, "td");
		// colspan 3 stretches the description across all three columns above it.
		String colspanValue = String.valueOf(3);
		TagRenderer.writeAttribute(out, "colspan", colspanValue, encode);

		// An empty description gets the urRMNoItem class, and below it a space both before and
		// inside the nobr. pStepDescription must not be null, since equals is called on it.
		if (pStepDescription.equals("")) {
			String noItemClass = "urRMNoItem";
			TagRenderer.writeAttribute(out, "class", noItemClass, encode);
		} else {
			// A non-empty description takes an item class chosen by design, and Dyn overrides the
			// design for dynamic steps.
			StringBuffer descClass = new StringBuffer();

			if (!pDynamicStep) {
				if (pStepDesign == RoadMapStepDesign.DEFAULT) {
					descClass.append("urRMStepItem");
				} else {
					if (pStepDesign == RoadMapStepDesign.SELECTED) {
						descClass.append("urRMStepItemAct");
					} else {
						if (pStepDesign == RoadMapStepDesign.DISABLED) {
							descClass.append("urRMStepItemDsbl");
						}
					}
				}
			} else {
				descClass.append("urRMStepItemDyn");
			}

			TagRenderer.writeAttribute(out, "class", descClass, encode);
		}

		// End test tag
		TagRenderer.writeTagRightChar(out);
		// -------------------------------------
		if (pStepDescription.equals("")) {
			// Write a space
			TagRenderer.writeSpace(out);
		}
		// Write out <nobr> for description text
		TagRenderer.writeBeginTag(out, "nobr");
		TagRenderer.writeTagRightChar(out);
		if (pStepDescription.equals("")) {
			// If no description text write a space
			TagRenderer.writeSpace(out);
		} else {
			// The description is escaped in the same way as the step name before being written as
			// element text.
			out.write(escapeText(String.valueOf(pStepDescription)));
		}
		// Write end tag for item description
		TagRenderer.writeEndTag(out, "nobr");
		// Write ending data cell
		TagRenderer.writeEndTag(out, "td");
		// Write end row tags
		TagRenderer.writeEndTag(out, "tr");
		// *************************************
		// -------------------------------------
		// Write body end tag
		// -------------------------------------
		TagRenderer.writeEndTag(out, "tbody");
		// *************************************
		// Write table ending tags
		TagRenderer.writeEndTag(out, "table");
		// -------------------------------------
		// Write end tag for the first data cell
		TagRenderer.writeEndTag(out, "td");
	}

	/**
	 * Replaces the five HTML-special characters and copies every other char unchanged. For
	 * example, Tom's <b> becomes Tom&#39;s &lt;b&gt;. A null text throws. The initial capacity is
	 * only a hint, so the buffer grows when escapes lengthen the text.
	 */
	private static String escapeText(String text) {
		StringBuffer buffer = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': buffer.append("&amp;"); break;
				case '<': buffer.append("&lt;"); break;
				case '>': buffer.append("&gt;"); break;
				case '"': buffer.append("&quot;"); break;
				case '\'': buffer.append("&#39;"); break;
				// Characters are checked one UTF-16 unit at a time, so each half of a surrogate
				// pair falls through to this default and is copied unchanged.
				default: buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
