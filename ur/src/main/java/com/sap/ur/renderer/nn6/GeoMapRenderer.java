/*
 * Turns a GeoMap control into HTML table markup with inline client event handlers. render reads
 * the control's properties and passes them to renderGeoMapFragment. That method opens a one-row
 * table, can fill a first cell through the reset-button and zoom-panel fragments, and fills a
 * second cell through the move-panel fragment and, in 508 mode, a skip-to-start element. The move
 * panel either surrounds the map with a 3x3 grid of direction targets or wraps it in a div, and in
 * both cases hands the image itself to the image fragment; the zoom panel calls the zoom-step
 * fragment once per collection entry. All fragments share the manager's PrintWriter, so markup
 * comes out in call order and each fragment closes the tags it opens. For every handler, a
 * non-blank script from the control replaces the ClientEvent default, and a script ending in a
 * semicolon receives no arguments.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGeoMap;
import com.sap.ur.controls.IGeoMapZoomStep;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.GeoMapMoveBehavior;
import com.sap.ur.enumerations.GeoMapZoomBehavior;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The renderer class for the GeoMap control.
 */
public class GeoMapRenderer extends AbstractRenderer {

    /**
     * Renders the output for the specified IGeoMap control.
     * 
     * @param element
     *            the IControl instance to render.
     * @param manager
     *            the render manager.
     */
    public void render(IControl element, IRenderManager manager) {

        // instance the control
        IGeoMap pControl = (IGeoMap) element; // this control

        // load members
        PrintWriter out = manager.getWriter();
        
        // extract class name
        String name = element.getClass().getName();
        // Simple name of the runtime class, e.g. "a.b.Foo" → "Foo". A subclass is marked with its
        // own name, a nested class keeps its "Outer$Inner" form, and a class with no package keeps
        // its full name because lastIndexOf returns -1.
        name = name.substring(name.lastIndexOf('.') + 1);
        // check if control marking enabled
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled(); 
        // start control marking
		if (markControls) {
            // The closing marker is guarded by the same flag, so markers always come as a pair
            // around the whole output.
            out.print("<!--URC:" + name + "-->");
        }

		// call fragment renderer
        renderGeoMapFragment(manager, pControl, pControl.getId(), pControl.getMapImageUrl(), pControl.getMapImageWidth(), pControl.getMapImageHeight(), pControl.getHasImageMap(), pControl.getImageMapId(), pControl.getZoomBehavior(), pControl.getMoveBehavior(), pControl.getShowResetButton(), pControl.getResetButtonText(), pControl.getZoomSteps(), pControl.getAccessibilityDescription(), pControl.getVisibility(), pControl.getTooltip());
        
        // stop control marking
        if (markControls) {
            // Printed only after renderGeoMapFragment returns, so the closing marker follows the
            // outer table's end tag and everything the fragments write falls between the two
            // markers.
            out.print("<!--/URC-->");
        }
    }

	/**
	 * renderMap fragment
	 */
	public void renderGeoMapFragment(
		IRenderManager manager,
		IControl pControl,
		String pId, 
		String pMapImageUrl,
		int pMapImageWidth,
		int pMapImageHeight,
		boolean pHasImageMap,
		String pImageMapId,
		GeoMapZoomBehavior pZoomBehavior,
		GeoMapMoveBehavior pMoveBehavior,
		boolean pShowResetButton,
		String pResetButtonText,
		ICollection pZoomSteps,
		String pAccessibilityDescription,
		Visibility pVisibility,
		String pTooltip
	) {

        // get SystemObject
        ISystem pSystem = manager.getSystemObject();
        // get PrintWriter Object
        PrintWriter out = manager.getWriter();
        // reset style collector
        StringBuffer _style_collector = new StringBuffer();
        // default value
        boolean encode = false;

		// Lays the control out as a one-row table: an optional cell holding the reset button and
		// zoom panel, then a cell with the move panel, the map and, in 508 mode, the skip-to-start
		// element. Handler scripts are read from pControl inside the fragments, not taken from the
		// parameters. Tags close in reverse order at the end.
		TagRenderer.writeBeginTag(out, "table");
        // Every writeAttribute call in this renderer passes encode=false, including those carrying
        // the id and tooltip text taken from the control.
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        // With border, cellpadding and cellspacing all 0, the outer table adds no gaps of its own
        // between the panel cell and the map cell.
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        // A fresh buffer per element keeps one element's styles from leaking into the next. The
        // outer table can only pick up visibility:hidden.
        _style_collector = new StringBuffer();
        // Only BLANK hides the table, and visibility:hidden keeps the space it occupies. Other
        // Visibility values add no style here.
        if (pVisibility == Visibility.BLANK) {
            // Every style in this renderer is built the same way, as name, colon, value and
            // semicolon, so BLANK yields exactly visibility:hidden; in the buffer.
            String visibility = "hidden";
            _style_collector.append("visibility:").append(visibility).append(";");
        }

		// write out Id
		String id = pId;
		// An empty id writes no id attribute. The same id still goes to every client handler as
		// its first argument.
		if (!"".equals(id)) {
			// The id is written exactly as the control returns it. A null id is not equal to the
			// empty string, so it also reaches writeAttribute.
			TagRenderer.writeAttribute(out, "id", id, encode);
		}
        // write out Urc ControlType 
        String ct = "GeoMap";
        // The same literal "GeoMap" is passed to the skip-to-start fragment further down, so the
        // two places have to change together.
        TagRenderer.writeAttribute(out, "ct", ct, encode);

        // check if in 508-mode
        if (pSystem.getIs508()) {
            // write out TabIndex
            String tabIndex = String.valueOf(0);
            // In 508 mode the outer table is the tab stop with tabindex 0. The reset, zoom-in,
            // zoom-out and zoom-step links inside get -1 and stay out of the tab sequence, so
            // keyboard entry goes through the SKIPCONTAINER keydown below. ti carries the same
            // value as tabindex.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            // write out TabIndex
            String ti = String.valueOf(0);
            // tabindex and ti are always written as a pair with the same value, here with 0 and in
            // the reset, zoom and step links with -1.
            TagRenderer.writeAttribute(out, "ti", ti, encode);
            // write out Title
            StringBuffer title = new StringBuffer();
            // Four title variants, chosen by which of description and tooltip are non-empty. Both
            // are dereferenced with equals, so neither may be null in 508 mode. When present, the
            // description is always the first parameter and the tooltip always the last, with the
            // three fixed keys between them. Each message key takes its own count of parameters
            // (3, 4 or 5), so change a key and its list together.
            if (pAccessibilityDescription.equals("")) {
                // The outer test on the description decides whether the list starts with it; this
                // inner test on the tooltip decides whether the list ends with it.
                if (!pTooltip.equals("")) {
                    // Each branch builds its own raw ArrayList, so no parameter list is shared
                    // between branches or between renders.
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    paramList.add(pTooltip);
                    // Tooltip only: four parameters, the tooltip last.
                    title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_T", paramList, manager.getRenderContext().getLocale()));
                } else {
                    // With both texts empty the title is still built from the three fixed keys
                    // alone, so in 508 mode the outer table always gets a title attribute.
                    List paramList = new ArrayList();
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    // Neither set: only the three fixed keys.
                    title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY", paramList, manager.getRenderContext().getLocale()));
                }
            } else {
                // The description is non-empty on this path, and the tooltip test picks between
                // the five-parameter key and the four-parameter key.
                if (!pTooltip.equals("")) {
                    List paramList = new ArrayList();
                    paramList.add(pAccessibilityDescription);
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    paramList.add(pTooltip);
                    // Both set: five parameters, the description first and the tooltip last.
                    title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_DT", paramList, manager.getRenderContext().getLocale()));
                } else {
                    // The list ends with the fixed keys here, because the tooltip is empty and is
                    // left out entirely.
                    List paramList = new ArrayList();
                    paramList.add(pAccessibilityDescription);
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    // Description only: four parameters, the description first.
                    title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_D", paramList, manager.getRenderContext().getLocale()));
                }
            }
            // In 508 mode this composed title takes the place of the plain tooltip written in the
            // else branch; the two are never both written.
            TagRenderer.writeAttribute(out, "title", title, encode);

            // event skipToEnd
            // call the SKIPCONTAINER keydown event handler
            boolean writeParameter = true;
            // A non-blank script from getSKIPCONTAINER replaces the default
            // ClientEvent.SKIPCONTAINER handler. Its trimmed text is written straight into the
            // attribute, so it must not contain a double quote. If the text ends with ";" it
            // counts as a complete statement: the attribute is closed at once and no id or event
            // arguments follow. Otherwise "(" is opened, and the same parameter writers and
            // writeEventEnd that finish the default handler append the arguments. So writeEventEnd
            // has to close both the call and the attribute in either case. Blank or
            // whitespace-only text falls back to the default handler. The instanceof test matters
            // because this method is public and takes any IControl; a control that is not an
            // IGeoMap always gets the default handler.
            if (pControl instanceof IGeoMap && ((IGeoMap) pControl).getSKIPCONTAINER().trim().length() != 0) {
                // The attribute text is written by hand, not through writeEventBegin. For example,
                // a script "  onKey  " becomes onkeydown="onKey( followed by the arguments, while
                // "onKey();" becomes onkeydown="onKey();" and is closed at once. getSKIPCONTAINER
                // must not return null, because trim is called on its result without a check.
                out.write(" onkeydown=\""+((IGeoMap)pControl).getSKIPCONTAINER().trim());
                
                // Trimming comes first, so trailing blanks do not change the decision: "doIt(); "
                // still counts as complete and gets no arguments.
                writeParameter = !((IGeoMap) pControl).getSKIPCONTAINER().trim().endsWith(";"); 
                // On the custom path, the opening parenthesis is closed by whatever writeEventEnd
                // writes. The closing quote in the else branch is the only terminator that path
                // gets, because the parameter block below is skipped.
                if (writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            // On the default path nothing clears the flag, so it is still true and the default
            // handler always gets its arguments.
            if (writeParameter) {
                // Default and non-terminated custom handlers both receive the control id and the
                // browser event.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                // writeEventEnd is called exactly once per handler and only when arguments were
                // written. It finishes both the call and the attribute, whether the handler is the
                // default one or a custom script.
                TagRenderer.writeEventEnd(out);
            }
        } else {
			// render tooltip if enabled
			String tooltip = pTooltip;
			// Outside 508 mode an empty tooltip writes no title; "".equals also tolerates null
			// here.
			if (!"".equals(tooltip)) 
				TagRenderer.writeAttribute(out, "title", tooltip, encode);
        }
        // Non-empty only when visibility was BLANK.
        if (_style_collector.length() != 0) {
            // Written after the title and the keydown handler, so style is the last attribute
            // before the table's start tag is closed.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // writeTagRightChar ends the table's start tag, so any new table attribute has to be
        // written above this call.
        TagRenderer.writeTagRightChar(out);
        // tbody and tr carry no attributes, so each start tag is ended right after its begin call.
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        // The row opened here holds one or two cells, depending on the panel condition below.
        TagRenderer.writeTagRightChar(out);
		
		// render reset button and zoom panel if appropriate
        if (
			pZoomBehavior == GeoMapZoomBehavior.PANEL ||
			pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE ||
			pShowResetButton
        ) {
            // This cell exists only if something fills it: a zoom panel (PANEL or
            // PANEL_PLUS_MOUSE) or the reset button. Zoom behaviour MOUSE alone adds no cell.
            TagRenderer.writeBeginTag(out, "td");
            // align center centres the reset button and the zoom panel horizontally inside this
            // cell.
            TagRenderer.writeAttribute(out, "align", "center", encode);
            _style_collector = new StringBuffer();
            // The padding sits on the side facing the map cell: left under RTL, right otherwise,
            // 10px either way.
            if (pSystem.getIsRTL()) {
                String padding = "10px";
                _style_collector.append("padding-left:").append(padding).append(";");
            } else {
                String padding = "10px";
                _style_collector.append("padding-right:").append(padding).append(";");
            }
            // Always true here, because one of the two branches above always appends, so this cell
            // always gets a padding style.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            // The cell's start tag ends here, before the reset button and the zoom panel write
            // their own elements into it.
            TagRenderer.writeTagRightChar(out);

            // render reset button if appropriate
            if (pShowResetButton) {
                // The reset button comes before the zoom panel in the same cell, so it sits above
                // it.
                renderGeoMapResetButtonFragment(
                    manager, 
                    pControl,
                    pId,
                    pResetButtonText
                );
            }

			// render zoom panel if appropriate
			if (
				pZoomBehavior == GeoMapZoomBehavior.PANEL ||
				pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE
			) {
                // The zoom panel is shown for the same two zoom behaviours that opened the cell;
                // PANEL_PLUS_MOUSE also wires a zoom click on the image in the move panel.
                renderGeoMapZoomPanelFragment(
					manager,
					pControl,
					pId,
					pZoomSteps
				);
            }

            // This end tag sits inside the same if as the begin tag, so the cell is either opened
            // and closed together or not written at all.
            TagRenderer.writeEndTag(out, "td");
		}
		
		// render move panel and map
		TagRenderer.writeBeginTag(out, "td");
		// The map cell carries no attributes of its own. Everything in it is written by the move
		// panel and, in 508 mode, by the skip-to-start fragment.
		TagRenderer.writeTagRightChar(out);
		// The move panel writes either the 3x3 button table or a plain div around the map image;
		// both close inside this cell.
		renderGeoMapMovePanelFragment(
			manager, 
			pControl,
			pId,
			pMapImageUrl,
			pMapImageWidth,
			pMapImageHeight,
			pHasImageMap,
			pImageMapId,
			pMoveBehavior,
			pZoomBehavior
		);

		// render skipToStart if appropriate
        if (pSystem.getIs508()) {
            // Written after the map in the same cell, so the skip-to-start element follows the map
            // in document order. It receives the accessibility description, not the tooltip.
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            // call fragment renderer for this 508-mode element
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(
                manager,
                pControl,
                pId,
                "GeoMap",
                pAccessibilityDescription
            );
        }
        // Closes what was opened at the top, in reverse order: td, tr, tbody, table.
        TagRenderer.writeEndTag(out, "td");
        // The map cell was closed just above, and the panel cell, when written, was already closed
        // inside its own if; these end tags close the row, tbody and table opened at the top.
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
	}

	/**
	 * renderMovePanel fragment
	 */
	public void renderGeoMapMovePanelFragment(
		IRenderManager manager,
		IControl pControl,
		String pId,
		String pMapImageUrl,
		int pMapImageWidth,
		int pMapImageHeight,
		boolean pHasImageMap,
		String pImageMapId,
		GeoMapMoveBehavior pMoveBehavior,
		GeoMapZoomBehavior pZoomBehavior)
	{
		
        // get SystemObject
        ISystem pSystem = manager.getSystemObject();
        // get PrintWriter Object
        PrintWriter out = manager.getWriter();
        // reset style collector
        StringBuffer _style_collector = new StringBuffer();
        // local variables
        int iRowLength = 0;
        // iRowLength and iColLength carry the image size into the string conversions below.
        // iColLength is later reassigned to the height plus 2 for both side columns, so its value
        // depends on which part of the grid is being written.
        int iColLength = 0;
        
        // default value
        boolean encode = false;

		// Buttons (BUTTON or BUTTON_PLUS_MOUSE) wrap the map in a 3x3 table: corner arrows, a top
		// and a bottom strip, and a west and an east column of clickable segments. Any other move
		// behaviour puts the map in a plain div. Either way the image comes from
		// renderGeoMapImageFragment.
		if (
			pMoveBehavior == GeoMapMoveBehavior.BUTTON ||
			pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE
		)
		{

        	// begin moveTable
            TagRenderer.writeBeginTag(out, "table");
            // Zero padding, border and spacing, as in the outer table, keep the nine cells of the
            // move grid touching.
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            
            String cssClass = "urGeoMapFontSize";
            
            // urGeoMapFontSize goes on this table and on each of the four nested strip and column
            // tables.
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
		
            // A fresh buffer, so only the size styles below end up in this table's style.
            _style_collector = new StringBuffer();

            // The outer move table takes the image size: width 400 gives "width:400;". A width of
            // 0 counts as unset and writes nothing. No unit is appended, and negative values pass
            // through as they are.
            iRowLength = pMapImageWidth;
            // The int is turned into text before the test, so the comparison is between strings:
            // 400 becomes "400" and is kept, and 0 becomes "0" and is skipped.
            String width = String.valueOf(iRowLength);
            if (!String.valueOf(0).equals(width))
                _style_collector.append("width:").append(width).append(";");
            // Same rule for height: 300 → "height:300;", and 0 writes nothing.
            iColLength = pMapImageHeight;
            // The height goes through the same string test, so width 400 with height 0 gives a
            // style of just width:400;.
            String height = String.valueOf(iColLength);
            if (!String.valueOf(0).equals(height))
                _style_collector.append("height:").append(height).append(";");
            // Empty only when both width and height are 0; the table is then written with no style
            // attribute.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // tbody gets no attributes, and the three grid rows are written straight into it.
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // row 0
            TagRenderer.writeBeginTag(out, "tr");
            // Row 0 holds three cells: the NW corner, the top strip and the NE corner.
            TagRenderer.writeTagRightChar(out);
            
            // NW
            TagRenderer.writeBeginTag(out, "td");
            // The corner cell itself carries the class and the click handler, so the whole td is
            // the click target and no image is placed inside it.
            cssClass = "urGeoNWArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                // This flag is declared inside the RTL branch, so it is a separate variable from
                // the one in the else branch. A method-level writeParameter is declared only
                // later, at the first handler that has no RTL split.
                boolean writeParameter = true;
                // Same custom-script rule as the keydown handler above, here for GEOMAPMOVE:
                // non-blank text replaces ClientEvent.GEOMAPMOVE, and a trailing ";" suppresses
                // every argument, including the step pair. Every arrow, edge and angle cell of
                // this table repeats this block with its own step pair.
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    // For example, a GEOMAPMOVE script "pan" gives onclick="pan( followed by the
                    // id, the two steps and the event. The script is read again on the next line
                    // rather than kept in a local.
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    // getGEOMAPMOVE is called three times in each block and trimmed each time. It
                    // must not return null, because trim is called on its result without a check.
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Move arguments are (id, horizontal step, vertical step, event). NW sends (-1,-1)
                // in left-to-right pages. Under RTL only the horizontal sign is mirrored, so NW
                // sends (1,-1) here. Every cell with a non-zero horizontal step has such an RTL
                // twin; cells whose horizontal step is 0 have a single block.
                if (writeParameter) {
                    // The id always comes first and the event always last, with the horizontal
                    // step before the vertical step.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // The int form of writeEventParameter takes the value and a second int, and
                    // every call in this renderer passes 0 as the second int.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                // The left-to-right twin of the block above; the two differ only in the sign of
                // the horizontal step.
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right NW: (-1,-1), one step left and one up.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    // Two -1 values: the first is the horizontal step and the second the vertical
                    // step.
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            // The corner cell holds no image; writeSpace supplies its only content.
            TagRenderer.writeTagRightChar(out);
            // writeSpace gives the otherwise empty cell its content, and the end tag follows at
            // once.
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");

            // N
            TagRenderer.writeBeginTag(out, "td");
            // The N cell is only a wrapper with no class and no handler. The clickable parts are
            // the cells of the nested table inside it.
            TagRenderer.writeTagRightChar(out);

            // The top strip is a nested full-width table of seven cells: edge button, edge angle,
            // centre spacer with angle, N button, centre spacer with angle, edge angle, edge
            // button. The outer two cells at each end step diagonally; the middle three step
            // straight up.
            TagRenderer.writeBeginTag(out, "table");
            // cp
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            // cs
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            
            // width 100% makes the strip span the full width of its cell.
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            
            cssClass = "urGeoMapFontSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            
            // Unlike the outer move table, this strip writes no style, so its height is not tied
            // to the image size.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            // row 0
            TagRenderer.writeBeginTag(out, "tr");
            // The strip has a single row, and its seven cells are written left to right in
            // document order.
            TagRenderer.writeTagRightChar(out);
            
            // top edge button
            TagRenderer.writeBeginTag(out, "td");
            // The edge buttons at both ends of the strip use urGeoEdgeBtnWidth, and the centre N
            // button uses urGeoCenterBtnWidth instead.
            cssClass = "urGeoTopBtn urGeoEdgeBtnWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                // The handler goes on the td, so this edge button is clickable over its whole
                // cell.
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left end of the top strip moves like NW: (1,-1) under RTL.
                if (writeParameter) {
                    // With id "m1", the default handler here gets m1, then 1 and -1, then the
                    // event.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                // The left-to-right twin of the same cell, with the horizontal step negated.
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,-1), like NW.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            // Like the corner cell, the edge button has no image inside it, and writeSpace is its
            // only content.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");

            // AngleWidth
            TagRenderer.writeBeginTag(out, "td");
            // The angle cell carries only a width class and no text-align style. The click handler
            // sits on the img inside it, not on the td.
            cssClass = "urGeoEdgeSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // The img gets its class, then its handler, then src, and is closed with an explicit
            // end tag after its start tag ends.
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngTopRight urGeoAngTSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                // This angle sends the same pair as the edge button beside it in each direction,
                // so the two cells at the left end act as one diagonal target.
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Edge angle next to the left edge button, also diagonal: (1,-1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,-1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            // src is the system's space image, fetched again from pSystem rather than kept. Every
            // spacer, angle and arrow image of the move grid and the zoom panel uses this source.
            String spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            // Closes the left edge angle cell. The next cell is the centre spacer on the left of
            // the N button.
            TagRenderer.writeEndTag(out, "td");

            // SpacerWidth
            TagRenderer.writeBeginTag(out, "td");
            // The two centre spacer cells share urGeoCenterSepWidth, but only this left one gets a
            // text-align style.
            cssClass = "urGeoCenterSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // A fresh buffer for this cell, so the size styles of the outer move table do not
            // carry over into it.
            _style_collector = new StringBuffer();
            // Only the alignment flips with RTL here. The angle inside sends (0,-1) in both
            // directions, so it has a single handler block.
            if (pSystem.getIsRTL()) {
                String textAlign = "left";
                _style_collector.append("text-align:").append(textAlign).append(";");
            } else {
                String textAlign = "right";
                _style_collector.append("text-align:").append(textAlign).append(";");
            }
            // Always non-empty here, because both branches append, so this td always gets a
            // text-align style.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // AngleTopLeft
            TagRenderer.writeBeginTag(out, "img");
            // urGeoAngTopLeft is on the angle left of N and urGeoAngTopRight on the one right of
            // it, both sized by urGeoAngTSize.
            cssClass = "urGeoAngTopLeft urGeoAngTSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            boolean writeParameter = true;
            // writeParameter is declared at method level just above and reused by every later
            // block. Each block sets it back to true before its test, so a script ending in ";" in
            // one cell cannot suppress the arguments of the next.
            if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                if (writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            // Horizontal step 0, so no RTL variant is needed: straight up, (0,-1).
            if (writeParameter) {
                // The horizontal step is 0, so nothing needs mirroring, and the script test above
                // runs once for this img.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, (-1), 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }	
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // N
            TagRenderer.writeBeginTag(out, "td");
            // The N button is a td with the button class and the centre width class. The arrow
            // image inside it has no handler of its own, so a click on the arrow bubbles up to the
            // cell's handler.
            cssClass = "urGeoTopBtn urGeoCenterBtnWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            _style_collector = new StringBuffer();
            // The style is collected before the handler and written after it; only the attribute
            // order changes.
            String center = "center";
            // center is the only alignment in the strip that does not depend on text direction.
            _style_collector.append("text-align:").append(center).append(";");

            // call the GEOMAPMOVE click event handler
            writeParameter = true;
            if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                if (writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            // N button: (0,-1) in both directions.
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, (-1), 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }	

            // Always non-empty, because center was appended unconditionally above.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            // The N cell's start tag ends here, after class, onclick and style, and the arrow
            // image follows as its content.
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
            // The N, S, W and E arrows put their class on an img inside the button cell. The four
            // corners put their arrow class on the td itself.
            cssClass = "urGeoNArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // The right centre spacer gets the width class only and no text-align style, unlike
            // its counterpart on the left.
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoCenterSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // AngleTopRight
            TagRenderer.writeBeginTag(out, "img");
            // The same class pair as the angle at the left edge: urGeoAngTopRight with
            // urGeoAngTSize.
            cssClass = "urGeoAngTopRight urGeoAngTSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            writeParameter = true;
            if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                if (writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            // Angle right of the N button: also straight up, (0,-1).
            if (writeParameter) {
                // Both centre angles and the N button send (0,-1), so the three middle cells of
                // the strip act as one straight-up target.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, (-1), 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }	
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // AngleWidth
            TagRenderer.writeBeginTag(out, "td");
            // The right edge angle cell repeats the left one's width class, but it also gets the
            // text-align style that the left edge cell lacks.
            cssClass = "urGeoEdgeSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            _style_collector = new StringBuffer();
            // The alignment flips with RTL, and unlike the centre spacers the angle inside also
            // has a mirrored step.
            if (pSystem.getIsRTL()) {
                String textAlign = "left";
                _style_collector.append("text-align:").append(textAlign).append(";");
            } else {
                String textAlign = "right";
                _style_collector.append("text-align:").append(textAlign).append(";");
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // AngleTopLeft
            TagRenderer.writeBeginTag(out, "img");
            // The right edge angle uses urGeoAngTopLeft, the same pair as the angle just left of
            // the N button.
            cssClass = "urGeoAngTopLeft urGeoAngTSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // On this img, src is written before the handler rather than after it; only the
            // attribute order in the tag differs.
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);

            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                // The two ends of the strip always step in opposite horizontal directions. Under
                // RTL the left end sends 1 and this right end sends -1, and in left-to-right pages
                // the signs swap.
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Right end of the top strip moves like NE: (-1,-1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,-1), like NE.
                if (writeParameter) {
                    // With a GEOMAPMOVE script "pan", this img gets onclick="pan( followed by the
                    // id, 1, -1 and the event.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            // The img's start tag ends after its handler, and the end tag follows at once.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // top edge button
            TagRenderer.writeBeginTag(out, "td");
            // The same classes as the edge button at the left end of the strip; only their
            // position tells the two apart.
            cssClass = "urGeoTopBtn urGeoEdgeBtnWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Right edge button, same as NE: (-1,-1) under RTL.
                if (writeParameter) {
                    // The right edge button and the right edge angle send the same pair in each
                    // direction, just as the two cells at the left end do.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,-1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            // Five end tags close, in order: the edge cell, the strip's only row, its tbody, the
            // strip table, and the N cell of the outer grid.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");

            // NE
            TagRenderer.writeBeginTag(out, "td");
            // The NE corner, like NW, carries its arrow class and its handler on the td itself.
            cssClass = "urGeoNEArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
                // call the GEOMAPMOVE click event handler
                if (pSystem.getIsRTL()) {
                    writeParameter = true;
                    if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                        out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                        writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                        if (writeParameter)
                            out.write("(");
                        else
                            out.write("\"");
                    } else
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                    // NE corner: (-1,-1) under RTL.
                    if (writeParameter) {
                        // NE mirrors NW: under RTL, NE sends what NW sends in left-to-right pages,
                        // (-1,-1), and NW sends what NE sends there, (1,-1).
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, (-1), 0, false);
                        TagRenderer.writeEventParameter(out, (-1), 0, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }	
                } else {
                    writeParameter = true;
                    if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                        out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                        writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                        if (writeParameter)
                            out.write("(");
                        else
                            out.write("\"");
                    } else
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                    // Left-to-right NE: (1,-1).
                    if (writeParameter) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, 1, 0, false);
                        TagRenderer.writeEventParameter(out, (-1), 0, false);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }	
                }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
            // Ends row 0 of the move grid. Row 1 holds the west column, the map and the east
            // column.
            TagRenderer.writeEndTag(out, "tr");

            // row 1
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // W
            TagRenderer.writeBeginTag(out, "td");
            // The W cell is a plain wrapper for the nested column table, as the N cell is for the
            // top strip.
            TagRenderer.writeTagRightChar(out);

            // The column table sets only cellpadding, cellspacing and class. Unlike the top and
            // bottom strips, it has no border or width attribute.
            TagRenderer.writeBeginTag(out, "table");
            // cp
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            // cs
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            cssClass = "urGeoMapFontSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            _style_collector = new StringBuffer();

            // The side tables are two taller than the image: height 300 gives "height:302;". An
            // image height of 0 gives "2", which counts as unset and writes no style. No unit is
            // appended.
            iColLength = pMapImageHeight + 2;
            // The test compares against "2", not "0", because the +2 has already been added. A
            // height of -2 gives "0", which is written as height:0;.
            height = String.valueOf(iColLength);
            if (!String.valueOf(2).equals(height))
                _style_collector.append("height:").append(height).append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tbody");
            // In the columns, the rows carry the height classes and the cells carry the handlers,
            // just as the top strip put the width classes on its cells.
            TagRenderer.writeTagRightChar(out);
            // Each side column stacks seven rows that mirror the top strip vertically: edge
            // button, edge angle, centre angle, centre button with arrow, centre angle, edge
            // angle, edge button. The outer two rows at each end step diagonally; the middle three
            // step straight sideways.
            TagRenderer.writeBeginTag(out, "tr");
            // Row heights come from classes: urGeoEdgeBtnHeight at both ends, urGeoEdgeSepHeight
            // next to them, urGeoCenterSepHeight around the centre, and urGeoCenterBtnHeight in
            // the middle.
            cssClass = "urGeoEdgeBtnHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // W
            TagRenderer.writeBeginTag(out, "td");
            // urGeoLeftBtn goes on the top, middle and bottom button cells of this column; the
            // east column uses urGeoRightBtn in the same places.
            cssClass = "urGeoLeftBtn";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Top of the west column, diagonal like NW: (1,-1) under RTL.
                if (writeParameter) {
                    // The id comes first, then the horizontal step 1, then the vertical step -1,
                    // then the event, as in every move handler.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,-1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            // The start tag ends after the handler, so the spacer image below is this cell's only
            // content.
            TagRenderer.writeTagRightChar(out);

            // Spacer
            TagRenderer.writeBeginTag(out, "img");
            // This spacer img has no class; it only gives the cell content.
            TagRenderer.writeAttribute (out, "src", pSystem.getSpaceGif (), encode);
            TagRenderer.writeTagRightChar (out);
            TagRenderer.writeEndTag (out, "img");
            TagRenderer.writeEndTag (out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoEdgeSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // The td itself has no class, and its style places the angle at the top of the row.
            TagRenderer.writeBeginTag(out, "td");
            
            _style_collector = new StringBuffer();
            String verticalTop = "top";
            _style_collector.append("vertical-align:").append(verticalTop).append(";");
            // Always true here, because the buffer was refilled just above; the same holds for
            // every vertical-align cell of this column.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // AngleBottomLeft
            TagRenderer.writeBeginTag(out, "img");
            // The upper edge angle of the west column uses urGeoAngBottomLeft with the left-column
            // size class urGeoAngLSize.
            cssClass = "urGeoAngBottomLeft urGeoAngLSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Edge angle below it, still diagonal: (1,-1) under RTL.
                if (writeParameter) {
                    // The same pair as the edge button above it in each direction, so the top two
                    // rows of the column act as one diagonal target.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,-1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoCenterSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // This centre angle is aligned to the bottom of its row, which lies directly above the
            // arrow row.
            TagRenderer.writeBeginTag(out, "td");
            _style_collector = new StringBuffer();
            String verticalBottom = "bottom";
            _style_collector.append("vertical-align:").append(verticalBottom).append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // AngleTopLeft
            TagRenderer.writeBeginTag(out, "img");
            // From top to bottom, the column's four angles alternate between urGeoAngBottomLeft
            // and urGeoAngTopLeft, with the arrow row between the second and the third.
            cssClass = "urGeoAngTopLeft urGeoAngLSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // src is written before the handler here; the attribute order is the only difference
            // from the angle above it.
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Centre angle: straight sideways, (1,0) under RTL.
                if (writeParameter) {
                    // The vertical step is 0, so the three middle rows of the column move the map
                    // sideways only.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,0).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoCenterBtnHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // The arrow row's td gets urGeoLeftBtn, like the end buttons, plus a vertical-align
            // middle style that is collected before the handler and written after it.
            cssClass = "urGeoLeftBtn";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            
            _style_collector = new StringBuffer();
            String verticalMiddle = "middle";
            _style_collector.append("vertical-align:").append(verticalMiddle).append(";");

            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // West arrow button: (1,0) under RTL.
                if (writeParameter) {
                    // Under RTL every cell of the west column sends horizontal step 1, and this
                    // arrow is no exception.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,0).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            // Always written, because middle was appended unconditionally.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoWArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoCenterSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);
            // This td mirrors the one above the arrow row but aligns its angle to the top, so the
            // two centre angles are aligned toward the arrow row between them.
            TagRenderer.writeBeginTag(out, "td");
            
            _style_collector = new StringBuffer();
            verticalTop = "top";
            _style_collector.append("vertical-align:").append(verticalTop).append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // AngleBottomLeft
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngBottomLeft urGeoAngLSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Centre angle below the arrow: (1,0) under RTL.
                if (writeParameter) {
                    // The centre angles above and below the arrow send the same pair as the arrow
                    // itself in each direction.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,0).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoEdgeSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // Bottom-aligned, mirroring the top-aligned edge angle at the upper end of the column.
            TagRenderer.writeBeginTag(out, "td");
            
            _style_collector = new StringBuffer();
            verticalBottom = "bottom";
            _style_collector.append("vertical-align:").append(verticalBottom).append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // AngleTopLeft
            TagRenderer.writeBeginTag(out, "img");
            // The lower edge angle uses urGeoAngTopLeft, the reverse of the upper edge angle's
            // urGeoAngBottomLeft.
            cssClass = "urGeoAngTopLeft urGeoAngLSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Lower edge angle, diagonal like SW: (1,1) under RTL.
                if (writeParameter) {
                    // The vertical step becomes 1 for the two lowest rows, so clicks here move the
                    // map down as well as sideways.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoEdgeBtnHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // The third and last urGeoLeftBtn in the column, this one for the bottom edge button.
            cssClass = "urGeoLeftBtn";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Bottom of the west column, like SW: (1,1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);

            // Spacer
            TagRenderer.writeBeginTag(out, "img");
            // A spacer image without a class, the same as the one in the top button row of this
            // column.
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            // Closes the bottom button cell, the column's last row, its tbody and table, and the W
            // cell of the outer grid.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");

			// Map
			TagRenderer.writeBeginTag(out, "td");
			
            // Only one onclick can go on the map cell, and mouse moving wins over mouse zooming.
            // With BUTTON_PLUS_MOUSE and zoom MOUSE, a click on the image moves the map and never
            // zooms. Zoom by mouse takes effect only when the move behaviour has no mouse part.
            if (
                pMoveBehavior == GeoMapMoveBehavior.MOUSE ||
                pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE
            ) {
                // call the GEOMAPIMAGEMOVECLICK click event handler
                boolean writeParameter_move = true;
                // The click goes on the map td, so clicks anywhere in the cell, including on the
                // image, reach the handler. For example, a GEOMAPIMAGEMOVECLICK script "moveTo"
                // gives onclick="moveTo( followed by the id and the event.
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim());
                    // If the script ends with ";" the attribute is closed here. The class
                    // attribute below is written in either case.
                    writeParameter_move = !((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().endsWith(";"); 
                    if (writeParameter_move)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEMOVECLICK);
                // Image click handlers get only two arguments, the id and the event, and no step
                // values.
                if (writeParameter_move) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
                // The pointer-cursor class is added only when an image click handler has been
                // written.
                cssClass = "urGeoMapImg urGeoMapImgCursor";
                
                // urGeoMapImg is on the map cell on every path, and urGeoMapImgCursor is added on
                // both clickable paths.
                TagRenderer.writeAttribute(out, "class", cssClass, encode);
            } else if (
                pZoomBehavior == GeoMapZoomBehavior.MOUSE ||
                pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE
                ) {
			             // call the GEOMAPIMAGEZOOMCLICK click event handler
			             boolean writeParameter_zoom = true;
			             // Reached only when the move behaviour has no mouse part. The zoom click
			             // then takes the cell's single onclick.
			             if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().length() != 0) {
			                 out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim());
			                 // GEOMAPIMAGEZOOMCLICK is read only on this path, so its script is
			                 // never consulted when a mouse move behaviour applies.
			                 writeParameter_zoom = !((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().endsWith(";"); 
			                 if (writeParameter_zoom)
			                     out.write("(");
			                 else
			                     out.write("\"");
			             } else
			                 TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEZOOMCLICK);
			             if (writeParameter_zoom) {
			                 TagRenderer.writeEventParameter(out, pId, "", true);
			                 TagRenderer.writeEventParameter(out, "event", false);
			                 TagRenderer.writeEventEnd(out);
			             }	
			             cssClass = "urGeoMapImg urGeoMapImgCursor";
			             
			             TagRenderer.writeAttribute(out, "class", cssClass, encode);
            } else {
                // No image click is wired, so no cursor class.
                cssClass = "urGeoMapImg";
                
                TagRenderer.writeAttribute(out, "class", cssClass, encode);
            }
            // The map cell's start tag ends here, and the image fragment then writes the img as
            // the cell's content.
            TagRenderer.writeTagRightChar(out);
			// render map image
            renderGeoMapImageFragment(
					manager,
					pControl,
					pMapImageUrl,
					pMapImageWidth,
					pMapImageHeight,
					pHasImageMap,
					pImageMapId
			);
			// The map cell is closed in this method and not in the image fragment, which writes
			// only the img.
			TagRenderer.writeEndTag(out, "td");

            // E
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);

            // The east column table repeats the west column's attributes: cellpadding, cellspacing
            // and class, with no border or width.
            TagRenderer.writeBeginTag(out, "table");
            // cp
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            // cs
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            cssClass = "urGeoMapFontSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            _style_collector = new StringBuffer();

            // Same derived height as the west column, 300 → "height:302;", so both side columns
            // match.
            iColLength = pMapImageHeight + 2;
            height = String.valueOf(iColLength);
            // The same "2" test as in the west column: height 0 gives "2" and writes no style.
            if (!String.valueOf(2).equals(height))
                _style_collector.append("height:").append(height).append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            // The row classes follow the same sequence as in the west column, so rows of equal
            // index in the two columns carry the same height class.
            cssClass = "urGeoEdgeBtnHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // E
            TagRenderer.writeBeginTag(out, "td");
            // urGeoRightBtn is this column's counterpart to urGeoLeftBtn.
            cssClass = "urGeoRightBtn";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Top of the east column, diagonal like NE: (-1,-1) under RTL.
                if (writeParameter) {
                    // Under RTL every cell of the east column sends horizontal step -1, the
                    // opposite of every cell of the west column; in left-to-right pages each east
                    // cell sends 1.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,-1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);

            // Spacer
            TagRenderer.writeBeginTag(out, "img");
            // A spacer image without a class, with getSpaceGif called inline rather than through
            // spaceGif.
            TagRenderer.writeAttribute (out, "src", pSystem.getSpaceGif (), encode);
            TagRenderer.writeTagRightChar (out);
            TagRenderer.writeEndTag (out, "img");
            TagRenderer.writeEndTag (out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoEdgeSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            // The first angle row of the east column still uses a vertical-align style; the rows
            // below switch to a valign attribute.
            TagRenderer.writeBeginTag(out, "td");
            
            _style_collector = new StringBuffer();
            verticalTop = "top";
            _style_collector.append("vertical-align:").append(verticalTop).append(";");
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // AngleBottomRight
            TagRenderer.writeBeginTag(out, "img");
            // From top to bottom, the east column's four angles alternate between
            // urGeoAngBottomRight and urGeoAngTopRight, all with urGeoAngRSize.
            cssClass = "urGeoAngBottomRight urGeoAngRSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Edge angle below it: (-1,-1) under RTL.
                if (writeParameter) {
                    // The top two rows of the east column send the same pair in each direction,
                    // the horizontal mirror of the west column's top rows.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,-1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoCenterSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");
            // valign bottom here matches the vertical-align bottom style that the west column puts
            // on its centre angle above the arrow.
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            TagRenderer.writeTagRightChar(out);
            // AngleTopRight
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngTopRight urGeoAngRSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Centre angle: straight sideways, (-1,0) under RTL.
                if (writeParameter) {
                    // The east column's centre angles move straight sideways: -1 under RTL and 1
                    // otherwise, with vertical step 0.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,0).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoCenterBtnHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // valign is written before the class here. In the west column's arrow cell the class
            // comes first and the alignment is a style written last.
            TagRenderer.writeAttribute(out, "valign", "middle", encode);
            cssClass = "urGeoRightBtn";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // East arrow button: (-1,0) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,0).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoEArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoCenterSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");
            // Top alignment for the centre angle below the arrow, matching the west column.
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            // AngleBottomRight
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngBottomRight urGeoAngRSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Centre angle below the arrow: (-1,0) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,0).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoEdgeSepHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");
            // Bottom alignment for the lower edge angle, as in the west column.
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            TagRenderer.writeTagRightChar(out);
            // AngleTopRight
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngTopRight urGeoAngRSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Lower edge angle, diagonal like SE: (-1,1) under RTL.
                if (writeParameter) {
                    // The two lowest east rows add vertical step 1, so they move the map down and
                    // sideways, like SE.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // SpacerHeight
            TagRenderer.writeBeginTag(out, "tr");
            cssClass = "urGeoEdgeBtnHeight";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoRightBtn";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Bottom of the east column, like SE: (-1,1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            // The bottom button cell's start tag ends after its handler, and a spacer image
            // without a class is its content.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            // Closes, in order: the bottom button cell, the last column row, the tbody, the column
            // table, the E cell, and row 1 of the outer grid.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");

            // row 2
            TagRenderer.writeBeginTag(out, "tr");
            // Row 2 repeats the shape of row 0: SW corner, bottom strip, SE corner.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoSWArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // SW corner: (1,1) under RTL.
                if (writeParameter) {
                    // SW under RTL sends the same pair as SE sends in left-to-right pages, and SE
                    // under RTL sends what SW sends there.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right SW: (-1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");

            // SpacerWidth
            TagRenderer.writeBeginTag(out, "td");
            // The cell around the bottom strip, like the N cell, has no class and no handler.
            TagRenderer.writeTagRightChar(out);

            // The bottom strip mirrors the top strip cell for cell, with vertical step 1 instead
            // of -1.
            TagRenderer.writeBeginTag(out, "table");
            // cp
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            // cs
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            // The bottom strip writes width 100% and border 0 just as the top strip does, and no
            // style.
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            cssClass = "urGeoMapFontSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);

            // row 0
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);

            // bottom edge button
            TagRenderer.writeBeginTag(out, "td");
            // urGeoBottomBtn replaces urGeoTopBtn, and the width classes are the same as in the
            // top strip.
            cssClass = "urGeoBottomBtn urGeoEdgeBtnWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left end of the bottom strip, like SW: (1,1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");

            // AngleWidth
            TagRenderer.writeBeginTag(out, "td");
            // As in the top strip, the left edge angle cell has only a width class and no
            // text-align style.
            cssClass = "urGeoEdgeSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
            // The bottom strip's angles alternate between urGeoAngBottomRight and
            // urGeoAngBottomLeft and use urGeoAngBSize, where the top strip used urGeoAngTSize.
            cssClass = "urGeoAngBottomRight urGeoAngBSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Edge angle next to it, diagonal: (1,1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (-1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // SpacerWidth
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoCenterSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // The left centre spacer of the bottom strip gets the direction-dependent text-align,
            // as in the top strip.
            _style_collector = new StringBuffer();
            if (pSystem.getIsRTL()) {
                String textAlign = "left";
                _style_collector.append("text-align:").append(textAlign).append(";");
            } else {
                String textAlign = "right";
                _style_collector.append("text-align:").append(textAlign).append(";");
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // AngleBottomLeft
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngBottomLeft urGeoAngBSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            writeParameter = true;
            // The method-level flag is reset here too, because an earlier block may have left it
            // false.
            if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                if (writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            // Straight down, (0,1), in both directions.
            if (writeParameter) {
                // Vertical step 1 with horizontal step 0: the three middle cells of the bottom
                // strip move the map straight down.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, 1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // S
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoBottomBtn urGeoCenterBtnWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            _style_collector = new StringBuffer();
            center = "center";
            _style_collector.append("text-align:").append(center).append(";");

            // call the GEOMAPMOVE click event handler
            writeParameter = true;
            if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                if (writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            // S button: (0,1) in both directions.
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, 1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }	
            // Always true, because center was appended above.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoSArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // The right centre spacer of the bottom strip writes no style, like its twin in the
            // top strip.
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoCenterSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            TagRenderer.writeTagRightChar(out);
            // AngleBottomRight
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngBottomRight urGeoAngBSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            writeParameter = true;
            if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                if (writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            // Angle right of the S button: (0,1).
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, 1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }	
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // AngleWidth
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoEdgeSepWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // The right edge angle cell gets the text-align style; the left one does not.
            _style_collector = new StringBuffer();
            if (pSystem.getIsRTL()) {
                String textAlign = "left";
                _style_collector.append("text-align:").append(textAlign).append(";");
            } else {
                String textAlign = "right";
                _style_collector.append("text-align:").append(textAlign).append(";");
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // AngleBottomLeft
            TagRenderer.writeBeginTag(out, "img");
            cssClass = "urGeoAngBottomLeft urGeoAngBSize";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);

            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Right end of the bottom strip, like SE: (-1,1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,1).
                if (writeParameter) {
                    // In left-to-right pages, the right end of the bottom strip steps (1,1), the
                    // same as the SE corner.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");

            // bottom edge button
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoBottomBtn urGeoEdgeBtnWidth";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Right edge button: (-1,1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right: (1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
            // These end tags close the strip's row, its tbody, its table and the bottom-middle
            // cell of the outer grid, in that order.
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");

            // CornerSE
            TagRenderer.writeBeginTag(out, "td");
            cssClass = "urGeoSEArr";
            
            TagRenderer.writeAttribute(out, "class", cssClass, encode);
            // call the GEOMAPMOVE click event handler
            if (pSystem.getIsRTL()) {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // SE corner: (-1,1) under RTL.
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, (-1), 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            } else {
                writeParameter = true;
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";"); 
                    if (writeParameter)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                // Left-to-right SE: (1,1).
                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");

            // end row 2
            TagRenderer.writeEndTag(out, "tr");
            // tbody and table close here, ending the move grid opened at the top of this branch;
            // the cell around it is closed by renderGeoMapFragment.
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");            

		} else {
			// Without move buttons the map sits in a bare div. MOUSE still makes the div
			// clickable, and so does zoom MOUSE or PANEL_PLUS_MOUSE.
			TagRenderer.writeBeginTag(out, "div");

            // Same precedence as in the button layout: a move click handler, when present, shuts
            // out the zoom click handler.
            if (
                pMoveBehavior == GeoMapMoveBehavior.MOUSE ||
                pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE
            ) {
                // call the GEOMAPIMAGEMOVECLICK click event handler
                boolean writeParameter_move = true;
                // The div gets the click handler and the class, but no width or height of its own.
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim());
                    // A script ending with ";" closes the attribute at once, and the class below
                    // is still written.
                    writeParameter_move = !((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().endsWith(";"); 
                    if (writeParameter_move)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEMOVECLICK);
                if (writeParameter_move) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
                // The class is passed as a literal here, because cssClass is declared only inside
                // the button branch.
                TagRenderer.writeAttribute(out, "class", "urGeoMapImg urGeoMapImgCursor", encode);
            } else if (
                pZoomBehavior == GeoMapZoomBehavior.MOUSE ||
                pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE
                ) {
                // call the GEOMAPIMAGEZOOMCLICK click event handler
                boolean writeParameter_zoom = true;
                // As in the button layout, the zoom script is read only when no mouse move
                // behaviour applies.
                if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().length() != 0) {
                    out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim());
                    writeParameter_zoom = !((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().endsWith(";"); 
                    if (writeParameter_zoom)
                        out.write("(");
                    else
                        out.write("\"");
                } else
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEZOOMCLICK);
                if (writeParameter_zoom) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }	
                TagRenderer.writeAttribute(out, "class", "urGeoMapImg urGeoMapImgCursor", encode);
            } else {
                TagRenderer.writeAttribute(out, "class", "urGeoMapImg", encode);
            }
            // The div's start tag ends after its handler and class, and the image is written as
            // its only content.
            TagRenderer.writeTagRightChar(out);
			// render map image
            renderGeoMapImageFragment(
					manager,
					pControl,
					pMapImageUrl,
					pMapImageWidth,
					pMapImageHeight,
					pHasImageMap,
					pImageMapId
			);
			// The div closes after the image, so the move panel leaves no tag open in either
			// branch.
			TagRenderer.writeEndTag(out, "div");
		}	
	}

	/**
	 * renderMapImage fragment
	 */
	public void renderGeoMapImageFragment(
		IRenderManager manager,
		IControl pControl,
		String pMapImageUrl, 
		int pMapImageWidth, 
		int pMapImageHeight,
		boolean pHasImageMap,
		String pImageMapId
	) {

        // get SystemObject
        ISystem pSystem = manager.getSystemObject();
        // get PrintWriter Object
        PrintWriter out = manager.getWriter();
        // reset style collector
        StringBuffer _style_collector = new StringBuffer();
        // default value
        boolean encode = false;

		// Writes the map img. src is written even when the URL is empty; width and height go into
		// style only when non-zero, with no unit.
		TagRenderer.writeBeginTag(out, "img");

        // This buffer collects only the image's width and height.
        _style_collector = new StringBuffer();

		// render src
        String src = pMapImageUrl;
        // The URL is written with encode false, so its characters reach the markup as given.
        TagRenderer.writeAttribute(out, "src", src, encode);
		
		// render width if not default
        String width = String.valueOf(pMapImageWidth);
        // 400 → "width:400;"; 0 writes nothing.
        if (!String.valueOf(0).equals(width))
            _style_collector.append("width:").append(width).append(";");

		// render height if not default
        String height = String.valueOf(pMapImageHeight);
        // The same string test as for the width: height 300 adds height:300;, so a 400 by 300
        // image gets the style width:400;height:300;.
        if (!String.valueOf(0).equals(height))
            _style_collector.append("height:").append(height).append(";");
	
		// render usemap if appropriate
		if (pHasImageMap) {
            // usemap refers to the image map by fragment: id "m1" gives "#m1". An empty id gives
            // "#", and a null id gives "#null" because StringBuffer.append writes null as that
            // text. HTML attribute names ignore case, so useMap acts as usemap.
            String useMap = new StringBuffer ().append ("#").append (pImageMapId).toString ();
            // useMap is written before style, so the img's attributes come in the order src,
            // useMap, style.
            TagRenderer.writeAttribute (out, "useMap", useMap, encode);
		}

        // Empty only when both sizes are 0, and the img then has no style attribute.
        if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        
        // The img's start tag ends and an explicit end tag follows, the same pattern as every img
        // in this renderer.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");

    }

	/**
	 * renderResetButton fragment
	 */
	public void renderGeoMapResetButtonFragment(
		IRenderManager manager,
		IControl pControl,
		String pId,
		String pResetButtonText
	) {

        // get SystemObject
        ISystem pSystem = manager.getSystemObject();
        // get PrintWriter Object
        PrintWriter out = manager.getWriter();
        // default value
        boolean encode = false;

        // begin a
        TagRenderer.writeBeginTag(out, "a");
        // href javascript:void(0) makes the anchor focusable and clickable without navigating; the
        // action comes only from the handlers below.
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
        // cl
        TagRenderer.writeAttribute(out, "class", "urBtnStd urGeoMapResetBtnSpace", encode);
        
		// check if in 508-mode
        if (pSystem.getIs508()) {
            // write out TabIndex
            String tabIndex = String.valueOf(-1);
            // -1 keeps the button out of the tab sequence; in 508 mode the container table is the
            // tab stop.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            // write out TabIndex
            String ti = String.valueOf(-1);
            TagRenderer.writeAttribute(out, "ti", ti, encode);
        }

        // call the GEOMAPRESET click event handler
        boolean writeParameter = true;
        // Same custom-script rule as the move cells, here for GEOMAPRESET.
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPRESET().trim().length() != 0) {
            // With a GEOMAPRESET script "doReset", the anchor gets onclick="doReset( followed by
            // the id and the event. The reset handler gets no other arguments.
            out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPRESET().trim());
            // getGEOMAPRESET must not return null, because it is trimmed in both the test and the
            // write without a check.
            writeParameter = !((IGeoMap)pControl).getGEOMAPRESET().trim().endsWith(";");
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPRESET);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }	
        // call the GEOMAPRESET keydown event handler
        writeParameter = true;
        // The keydown handler uses the same GEOMAPRESET script and arguments as the click; only
        // the event object differs.
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPRESET().trim().length() != 0) {
            // The keydown handler is written independently of the click handler, so the script is
            // read and trimmed again and decides its own argument list.
            out.write(" onkeydown=\""+((IGeoMap)pControl).getGEOMAPRESET().trim());
            writeParameter = !((IGeoMap)pControl).getGEOMAPRESET().trim().endsWith(";");
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPRESET);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }	

        // The anchor's start tag ends after href, class, the optional tabindex pair and both
        // handlers, and the button text follows as its content.
        TagRenderer.writeTagRightChar(out);
        // String.valueOf turns a null text into "null"; markup characters in the text are written
        // as entities, so they show as plain text.
        out.write(TagRenderer.encodeHtml(String.valueOf(pResetButtonText)));
        TagRenderer.writeEndTag(out, "a");

	}

    /**
     * renderZoomPanel fragment
     */
    public void renderGeoMapZoomPanelFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            ICollection pZoomSteps
    ) {

        // get SystemObject
        ISystem pSystem = manager.getSystemObject();
        // get PrintWriter Object
        PrintWriter out = manager.getWriter();
        // default value
        boolean encode = false;

        // A one-column table: a zoom-in row, one row per zoom step in collection order, then a
        // zoom-out row. An empty collection leaves only the two buttons.
        TagRenderer.writeBeginTag(out, "table");

        // Zero padding, border and spacing, as elsewhere; the panel table carries no class and no
        // style.
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        // cs
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        // The zoom-in button sits alone in the first row, in a cell without attributes.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        // zoom in: a
        TagRenderer.writeBeginTag(out, "a");
        // The same non-navigating href as the reset button, so clicks act only through the
        // handlers written below.
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

		// check if in 508-mode
        if (pSystem.getIs508()) {
            // write out TabIndex
            String tabIndex = String.valueOf(-1);
            // -1 keeps the zoom-in link out of the tab sequence in 508 mode, as for the reset
            // button.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            // write out TabIndex
            String ti = String.valueOf(-1);
            TagRenderer.writeAttribute(out, "ti", ti, encode);
        }
        
        // The flag is declared fresh in this method and reset before each of the four handlers it
        // guards.
        boolean writeParameter = true;
        // Click and keydown both use the GEOMAPZOOMIN script, or the default handler when it is
        // blank.
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPZOOMIN().trim().length() != 0) {
            // For example, a GEOMAPZOOMIN script "zoomIn" gives onclick="zoomIn( with the id and
            // the event as its arguments.
            out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPZOOMIN().trim());
            writeParameter = !((IGeoMap)pControl).getGEOMAPZOOMIN().trim().endsWith(";"); 
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMIN);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }	
        writeParameter = true;
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPZOOMIN().trim().length() != 0) {
            out.write(" onkeydown=\""+((IGeoMap)pControl).getGEOMAPZOOMIN().trim());
            writeParameter = !((IGeoMap)pControl).getGEOMAPZOOMIN().trim().endsWith(";"); 
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMIN);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // The link's start tag ends here, and the zoom-in image inside it is its only content.
        TagRenderer.writeTagRightChar(out);
        
        TagRenderer.writeBeginTag(out, "img");
        // urGeoMapBtn is shared by the zoom-in, zoom-out and zoom-step images; the second class
        // tells them apart.
        String cssClass = "urGeoMapBtn urGeoMapBtnZoomIn";
        
        TagRenderer.writeAttribute(out, "class", cssClass, encode);

        // The image has only a class and the spacer src, with no handler of its own, so clicks on
        // it bubble up to the link around it.
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "a");
        // end: zoom in 
        TagRenderer.writeEndTag(out, "td");
        // The zoom-in row is complete before the loop starts, so the steps always come after it.
        TagRenderer.writeEndTag(out, "tr");

        // render zoom steps
        ListIterator iter = pZoomSteps.getListIterator();
        // Every element has to be an IGeoMapZoomStep; anything else throws ClassCastException
        // while rendering.
        while (iter.hasNext()) {
            // Each step is passed on whole, and the step fragment reads only its step number.
            IGeoMapZoomStep pZoomStep = (IGeoMapZoomStep) iter.next();
            // renderZoomStep fragment
            renderGeoMapZoomStepFragment(
                manager,
                pControl,
                pId,
                pZoomStep
				);
        }

        // zoom out: a
        TagRenderer.writeBeginTag(out, "tr");
        // The zoom-out row is written after the loop, so it always ends the list of steps.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "a");
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
        
		// check if in 508-mode
        if (pSystem.getIs508()) {
            // write out TabIndex
            String tabIndex = String.valueOf(-1);
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            // write out TabIndex
            String ti = String.valueOf(-1);
            TagRenderer.writeAttribute(out, "ti", ti, encode);
        }
        
        writeParameter = true;
        // Zoom-out follows the same click-and-keydown pattern, with GEOMAPZOOMOUT.
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().length() != 0) {
            // For example, a GEOMAPZOOMOUT script "zoomOut;" counts as complete, so the attribute
            // is closed at once and no id or event is added.
            out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPZOOMOUT().trim());
            writeParameter = !((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().endsWith(";"); 
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMOUT);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }	
        writeParameter = true;
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().length() != 0) {
            out.write(" onkeydown=\""+((IGeoMap)pControl).getGEOMAPZOOMOUT().trim());
            writeParameter = !((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().endsWith(";"); 
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMOUT);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "img");
        cssClass = "urGeoMapBtn urGeoMapBtnZoomOut";
        
        TagRenderer.writeAttribute(out, "class", cssClass, encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "a");
        // end zoom out 
        TagRenderer.writeEndTag(out, "td");
        // Closes the zoom-out row, then the tbody and table opened at the top of this method.
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");            
    }

    /**
     * renderZoomStep fragment
     */
    public void renderGeoMapZoomStepFragment(
            IRenderManager manager,
            IControl pControl,
            String pId,
            IGeoMapZoomStep pZoomStep
    ) {

        // get SystemObject
        ISystem pSystem = manager.getSystemObject();
        // get PrintWriter Object
        PrintWriter out = manager.getWriter();
        // default value
        boolean encode = false;

        // Each step writes its own complete tr, so the panel's rows stay balanced whatever the
        // number of steps.
        TagRenderer.writeBeginTag(out, "tr");
        // The row and its cell carry no attributes; the link inside carries the handlers.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        // zoom step: a
        TagRenderer.writeBeginTag(out, "a");
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
        
		// check if in 508-mode
        if (pSystem.getIs508()) {
            // write out TabIndex
            String tabIndex = String.valueOf(-1);
            // In 508 mode each step link also gets -1, so no step is a tab stop.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
            // write out TabIndex
            String ti = String.valueOf(-1);
            TagRenderer.writeAttribute(out, "ti", ti, encode);
        }
        
        boolean writeParameter = true;
        // With a GEOMAPZOOMSTEPCLICK script "setZoom", the link gets onclick="setZoom( followed by
        // the id, the step number and the event.
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {
            out.write(" onclick=\""+((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim());
            writeParameter = !((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";"); 
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMSTEPCLICK);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            // The step number is the second argument; click and keydown send the same value.
            TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }	
        writeParameter = true;
        if (pControl instanceof IGeoMap && ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {
            out.write(" onkeydown=\""+((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim());
            writeParameter = !((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";"); 
            if (writeParameter)
                out.write("(");
            else
                out.write("\"");
        } else
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMSTEPCLICK);
        if (writeParameter) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            // The step number is read from the step again for keydown rather than kept in a local,
            // so both handlers send the same number.
            TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }	

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        String cssClass = "urGeoMapBtn urGeoMapBtnZoomStep";
        
        TagRenderer.writeAttribute(out, "class", cssClass, encode);
        TagRenderer.writeAttribute(out, "src", pSystem.getSpaceGif(), encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "a");
        // end zoom step: a
        TagRenderer.writeEndTag(out, "td");
        // The step's row is closed here, so the panel goes on with the next step or with the
        // zoom-out row.
        TagRenderer.writeEndTag(out, "tr");
    }

}
