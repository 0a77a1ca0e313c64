/*
 * Writes the HTML for a map control straight to the render manager's writer, in document order.
 * render reads every property from the control and passes them to renderGeoMapFragment. That
 * method builds a one-row outer table: an optional cell holds the reset button and the zoom panel,
 * and the next cell holds the map. renderGeoMapMovePanelFragment wraps the map image in either a
 * plain div or, when move buttons are on, a three-by-three table of arrow cells and angle images.
 * renderGeoMapZoomPanelFragment writes a zoom-in row, one row per zoom step and a zoom-out row.
 * Each client event can be replaced by a handler string read from an IGeoMap control, chosen the
 * same way everywhere.
 */
package com.sap.ur.renderer.ie5;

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
 * A GeoMap renderer. 
 */
public class GeoMapRenderer extends AbstractRenderer {
	/**
	 * Renders a control-specific html output by using given 
	 * controls properties.
	 * 
	 * @param pControl The control to be rendered.
	 * @param pRenderManager The RenderManager to be used for rendering.
	 */
	public void render(IControl pControl, IRenderManager pRenderManager) {

		// get the typed GeoMap object
		IGeoMap pGeoMap = (IGeoMap) pControl;

		// get writer
		PrintWriter out = pRenderManager.getWriter();

		// properties
		String sClassName = pControl.getClass().getName();
		// Keeps only the simple class name for the marker comment. For "a.b.GeoMap",
		// lastIndexOf('.') is 3 and substring(4) gives "GeoMap". A name without a dot gives -1, so
		// substring(0) keeps the whole name.
		sClassName = sClassName.substring(sClassName.lastIndexOf('.') + 1);

		// The flag is read once so the opening and closing marker comments are written together or
		// not at all. A control rendered with marking on is framed as <!--URC:GeoMap--> ...
		// <!--/URC-->.
		boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();

		// The opening marker must come before any markup of the control, so it precedes the
		// fragment call.
		if (markControls) {
			out.print("<!--URC:" + sClassName + "-->");
		}

		// The control is passed as the first IControl argument as well as through its unpacked
		// properties. The helpers need the control itself to read handler override strings such as
		// getSKIPCONTAINER and getGEOMAPMOVE; the other values arrive as plain arguments.
		renderGeoMapFragment(pRenderManager, pGeoMap, pGeoMap.getId(), pGeoMap.getMapImageUrl(), pGeoMap.getMapImageWidth(), pGeoMap.getMapImageHeight(), pGeoMap.getHasImageMap(), pGeoMap.getImageMapId(), pGeoMap.getZoomBehavior(), pGeoMap.getMoveBehavior(), pGeoMap.getShowResetButton(), pGeoMap.getResetButtonText(), pGeoMap.getZoomSteps(), pGeoMap.getAccessibilityDescription(), pGeoMap.getVisibility(), pGeoMap.getTooltip());

		// The closing marker is written only after renderGeoMapFragment has closed its outer
		// table, so the markers enclose the control's complete markup.
		if (markControls) {
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Renders the GeoMap's body.
	 * @param pRenderManager the RenderManager to be used for rendering
	 * @param pId The current GeoMap id.
	 * @param pMapImageUrl The GeoMap's mapImageUrl property
	 * @param pMapImageWidth The GeoMap's mapImageWidth property
	 * @param pMapImageHeight The GeoMap's mapImageHeight property
	 * @param pHasImageMap The GeoMap's hasImageMap property
	 * @param pImageMapId The GeoMap's imageMapId property
	 * @param pZoomBehavior The GeoMap's zoomBehavior property
	 * @param pMoveBehavior The GeoMap's moveBehavior property
	 * @param pShowResetButton The GeoMap's showResetButton property
	 * @param pResetButtonText The GeoMap's resetButtonText property
	 * @param pZoomSteps The GeoMap's zoomSteps property
	 * @param pAccessibilityDescription The GeoMap's accessibilityDescription property
	 * @param pVisibility The GeoMap's visibility property
	 * @param pTooltip The GeoMap's tooltip property
	 */
	public void renderGeoMapFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId, GeoMapZoomBehavior pZoomBehavior, GeoMapMoveBehavior pMoveBehavior, boolean pShowResetButton, String pResetButtonText, ICollection pZoomSteps, String pAccessibilityDescription, Visibility pVisibility, String pTooltip) {
		// get the system object
		ISystem pSystem = pRenderManager.getSystemObject();

		// get writer
		PrintWriter out = pRenderManager.getWriter();

		// Assigned only in the getIs508 branch, where it collects the translated title text. In
		// the other branch the title comes straight from the tooltip, so the buffer stays
		// unassigned there.
		StringBuffer sbTouchHelper;

		// style attributes
		boolean encode = false;
		// Collects CSS declarations for the outer table's style attribute. It stays empty unless
		// the visibility rule below adds to it, and an empty buffer means no style attribute is
		// written.
		StringBuffer sbStyle = new StringBuffer();
		String sAttributeValue;

		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

		// prepare
		sbStyle = new StringBuffer();
		// visibility
		if (pVisibility == Visibility.BLANK) {
			// Only Visibility.BLANK adds a declaration. CSS visibility:hidden hides the table but
			// keeps its space in the layout; every other Visibility value adds nothing here.
			sAttributeValue = "hidden";
			sbStyle.append("visibility:").append(sAttributeValue).append(";");
		}

		// The id attribute is written only when pId is not the empty string. The event parameters
		// below still pass pId as given, even when the attribute was left out.
		sAttributeValue = pId;
		if (!"".equals(sAttributeValue)) {
			TagRenderer.writeAttribute(out, "id", sAttributeValue, encode);
		}
		// A fixed ct attribute value of "GeoMap" is written on every outer table, whatever the
		// settings.
		sAttributeValue = "GeoMap";
		TagRenderer.writeAttribute(out, "ct", sAttributeValue, encode);

		// With getIs508 true, tabindex 0 puts the outer table into the normal tab order, and ti is
		// written with the same value. The title and the onkeydown handler are also added only in
		// this branch. The buttons in the panels get -1, so the table is the only tab stop this
		// renderer writes.
		if (pSystem.getIs508()) {
			sAttributeValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", sAttributeValue, encode);
			sAttributeValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", sAttributeValue, encode);

			// title attribute
			sbTouchHelper = new StringBuffer();

			// Picks one of four translation keys from two tests: whether the description is empty
			// and whether the tooltip is empty. For example, an empty description with tooltip
			// "Region map" selects #SAPUR_GEOMAP_ENTRY_T with the tooltip as the last argument.
			// Both strings must be non-null, because equals is called on them directly.
			if (pAccessibilityDescription.equals("")) {
				if (!pTooltip.equals("")) {
					// render title attribute with events
					List argList = new ArrayList();
					// Holds the arguments for TagRenderer.translate. Every variant passes the same
					// three '#'-prefixed keys in the same order; the tooltip is added last when
					// present.
					argList.add("#SAPUR_GEOMAP_CONTROL");
					argList.add("#SAPUR_SKIPSTART");
					argList.add("#SAPUR_ENTERTAB");
					argList.add(pTooltip);
					// The translated text uses the render context's locale, so the same control
					// renders a different title per request locale.
					sbTouchHelper.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_T", argList, pRenderManager.getRenderContext().getLocale()));

				} else {
					// render title attribute with events
					List argList = new ArrayList();
					argList.add("#SAPUR_GEOMAP_CONTROL");
					argList.add("#SAPUR_SKIPSTART");
					argList.add("#SAPUR_ENTERTAB");
					sbTouchHelper.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY", argList, pRenderManager.getRenderContext().getLocale()));
				}
			} else {
				if (!pTooltip.equals("")) {
					// render title attribute with events
					List argList = new ArrayList();
					// When a description is present it always goes first in the argument list,
					// ahead of the three fixed keys, in both the _DT and _D variants.
					argList.add(pAccessibilityDescription);
					argList.add("#SAPUR_GEOMAP_CONTROL");
					argList.add("#SAPUR_SKIPSTART");
					argList.add("#SAPUR_ENTERTAB");
					argList.add(pTooltip);
					sbTouchHelper.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_DT", argList, pRenderManager.getRenderContext().getLocale()));

				} else {
					// render title attribute with events
					List argList = new ArrayList();
					argList.add(pAccessibilityDescription);
					argList.add("#SAPUR_GEOMAP_CONTROL");
					argList.add("#SAPUR_SKIPSTART");
					argList.add("#SAPUR_ENTERTAB");
					sbTouchHelper.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_D", argList, pRenderManager.getRenderContext().getLocale()));
				}
			}
			// The title is written from the buffer whichever of the four keys was chosen. It goes
			// out before the style attribute, and both must come before writeTagRightChar closes
			// the start tag.
			TagRenderer.writeAttribute(out, "title", sbTouchHelper, encode);
            
            // Handler override pattern, used for every event in this class. If the control is an
            // IGeoMap and its override string, trimmed, is not empty, the code writes '
            // onkeydown="' followed by that string. Otherwise TagRenderer.writeEventBegin writes
            // the default client event. A null override string would throw at trim(), so the
            // getter must return a non-null value.
            boolean bDefaultEvent = true;
            if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getSKIPCONTAINER().trim().length() != 0) {
                out.write(" onkeydown" + "=\"" + ((IGeoMap) (pControl)).getSKIPCONTAINER().trim());
                // An override ending in ';' is a complete statement. With "mySkip();" the output
                // is ' onkeydown="mySkip();"', closed here with a quote and no parameters. With
                // "mySkip" an opening parenthesis is written instead, and the same parameter and
                // end calls as the default event complete the call.
                bDefaultEvent = !(((IGeoMap) (pControl)).getSKIPCONTAINER().trim().endsWith(";")) ;
                if(bDefaultEvent) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                // Default path: writeEventBegin starts the onkeydown attribute for
                // ClientEvent.SKIPCONTAINER. bDefaultEvent stays true, so the parameters below are
                // always written for it.
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }
            if(bDefaultEvent) {
                // The event call passes the control id first, with true as the last argument, and
                // then the browser's event object with false. Every event written in this class
                // keeps that pattern for the id and the event object.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
		} else {
			// Without getIs508 the tooltip becomes a plain title, with no tabindex, no translated
			// text and no keyboard handler. An empty tooltip writes no title at all.
			sAttributeValue = pTooltip;
			if (!"".equals(sAttributeValue)) {
				TagRenderer.writeAttribute(out, "title", sAttributeValue, encode);
			}
		}

		// Only written when the visibility rule added a declaration. Otherwise the table has no
		// style attribute.
		if (sbStyle.length() != 0) {
			TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
		}

		// Closes the outer table's start tag. Every attribute of the table, including title and
		// onkeydown, must already have been written.
		TagRenderer.writeTagRightChar(out);

		// tbody
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		// only if zoom panel or reset-button visible
		if (pZoomBehavior == GeoMapZoomBehavior.PANEL || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE || pShowResetButton) {
			// The side cell exists only for PANEL or PANEL_PLUS_MOUSE zoom, or when
			// showResetButton is true. With MOUSE zoom and no reset button, the row holds just the
			// map cell.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "align", "center", encode);

			// style
			sbStyle = new StringBuffer();

			// Places 10px of padding on the side of the cell that faces the map cell: the left in
			// RTL, the right otherwise. The panel cell always comes before the map cell in the
			// markup.
			if (pSystem.getIsRTL()) { // if is rtl
				sAttributeValue = "10px";
				sbStyle.append("padding-left:").append(sAttributeValue).append(";");
			} else { // if not is rtl
				sAttributeValue = "10px";
				sbStyle.append("padding-right:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			// The reset button is written before the zoom panel, so it sits above the zoom buttons
			// inside the same centered cell.
			if (pShowResetButton) { // if showResetButton
				this.renderGeoMapResetButtonFragment(pRenderManager, pControl, pId, pResetButtonText);
			}

			// Uses the same PANEL or PANEL_PLUS_MOUSE test as the cell condition. A cell opened
			// only for the reset button therefore holds no zoom panel.
			if (pZoomBehavior == GeoMapZoomBehavior.PANEL || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) { // if zoom panel visible
				this.renderGeoMapZoomPanelFragment(pRenderManager, pControl, pId, pZoomSteps);
			}
			TagRenderer.writeEndTag(out, "td");
		}

		// The map cell is always written, whether or not the side cell exists.
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);

		// The move panel writes everything inside this cell: the plain div or the arrow table,
		// with the map image at its center.
		this.renderGeoMapMovePanelFragment(pRenderManager, pControl, pId, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId, pMoveBehavior, pZoomBehavior);

		if (pSystem.getIs508()) {
			// add anchor for skip to start
			UrBaseRenderer pControlRenderer = new UrBaseRenderer();
			// The skip-to-start anchor is written after the map, inside the same cell. It receives
			// the fixed name "GeoMap" and the accessibility description and is only written when
			// getIs508 is true, matching the title and onkeydown written on the table.
			pControlRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "GeoMap", pAccessibilityDescription);
		}

		// Closes td, tr, tbody and table in the reverse order of opening. The helpers called above
		// must leave their own tags balanced for this to nest correctly.
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

	}

	/**
	 * Renders GeoMap's move panel fragment.
	 * @param pRenderManager the RenderManager to be used for rendering
	 * @param pId The current GeoMap id
	 * @param pMapImageUrl The GeoMap's mapImageUrl property
	 * @param pMapImageWidth The GeoMap's mapImageWidth property
	 * @param pMapImageHeight The GeoMap's mapImageHeight property
	 * @param pHasImageMap The GeoMap's hasImageMap property
	 * @param pImageMapId The GeoMap's imageMapId property
	 * @param pMoveBehavior The GeoMap's moveBehavior property
	 * @param pZoomBehavior The GeoMap's zoomBehavior property
	 */
	public void renderGeoMapMovePanelFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId, GeoMapMoveBehavior pMoveBehavior, GeoMapZoomBehavior pZoomBehavior) {
		// get the system object
		ISystem pSystem = pRenderManager.getSystemObject();

		// get writer
		PrintWriter out = pRenderManager.getWriter();

		// style attributes
		boolean encode = false;
		// Reused for several style attributes in this method. Each use starts with a new buffer,
		// so declarations from one cell never leak into the next.
		StringBuffer sbStyle = new StringBuffer();
		String sAttributeValue;

		// if edge controls visible
		if (pMoveBehavior == GeoMapMoveBehavior.BUTTON || pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
			// BUTTON and BUTTON_PLUS_MOUSE build a three-by-three grid. Row one holds the NW cell,
			// a top strip and the NE cell. Row two holds a left column, the map cell and a right
			// column. Row three holds the SW cell, a bottom strip and the SE cell. Most cells send
			// ClientEvent.GEOMAPMOVE with two integers: the second is -1 in the top row, 0 in the
			// middle and 1 in the bottom row. The first is -1 for the left side and 1 for the
			// right in LTR, with its sign flipped under RTL.
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

			sAttributeValue = "urGeoMapFontSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();

			// Width and height are compared as strings against "0", so only a value of exactly
			// zero is skipped. A 400 by 300 image gives "width:400;height:300;", and 0 by 300
			// gives "height:300;".
			sAttributeValue = String.valueOf(pMapImageWidth);
			if (!String.valueOf(0).equals(sAttributeValue)) {
				sbStyle.append("width:").append(sAttributeValue).append(";");
			}

			sAttributeValue = String.valueOf(pMapImageHeight);
			if (!String.valueOf(0).equals(sAttributeValue)) {
				sbStyle.append("height:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			// NW corner cell. Its content is only writeSpace output; the onclick sits on the cell
			// itself.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urGeoNWArr", encode);

			// Every side cell branches on RTL. Only the sign of the first integer differs between
			// the branches, while the second integer never changes.
			if (pSystem.getIsRTL()) { // if is rtl
				boolean bDefaultEvent = true;
				// Same override pattern as the skip handler in renderGeoMapFragment, reading
				// getGEOMAPMOVE. Every move cell in this method calls the getter again and repeats
				// this choice.
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
					if(bDefaultEvent) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					// RTL pair for the NW corner: 1 then -1. The same cell sends -1 then -1
					// without RTL.
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				boolean bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
					if(bDefaultEvent) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
			// Closes the start tag after the onclick, so the handler belongs to the corner cell.
			// writeSpace then fills the cell in place of an image.
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");

			// Middle cell of row one. It holds a nested one-row table of seven cells making up the
			// top strip.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);

			// The strip's table spans the full width of its cell, so its seven cells stretch
			// across the space above the map.
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);

			sAttributeValue = "urGeoMapFontSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			// First strip cell, the top edge button. It sends the same pair as the NW corner, so
			// its clicks are diagonal moves: -1,-1 in LTR and 1,-1 in RTL.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urGeoTopBtn urGeoEdgeBtnWidth", encode);

			if (pSystem.getIsRTL()) { // if is rtl
				boolean bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
					if(bDefaultEvent) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				boolean bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
					if(bDefaultEvent) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");

			// Second strip cell, the edge separator. The onclick sits on the angle image inside
			// it, not on the cell.
			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoEdgeSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			// The angle image carries the click handler itself, so only a click on the image sends
			// the diagonal move, not a click on the rest of the separator cell.
			TagRenderer.writeBeginTag(out, "img");

			sAttributeValue = "urGeoAngTopRight urGeoAngTSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				boolean bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
					if(bDefaultEvent) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				boolean bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
					if(bDefaultEvent) {
						out.write("(");
					} else {
						out.write("\"");
					}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
			// Every image in the move panel takes its src from pSystem.getSpaceGif(); the images
			// differ only by their class attributes.
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			// Third strip cell, the center separator. Its image is aligned right in LTR and left
			// in RTL.
			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoCenterSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();
			if (pSystem.getIsRTL()) { //if is rtl
				sAttributeValue = "left";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			} else { //if not is rtl
				sAttributeValue = "right";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");

			sAttributeValue = "urGeoAngTopLeft urGeoAngTSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			// Declared at the level of the button branch and reassigned to true before each later
			// cell. Every following override check in this branch reuses this variable.
			boolean bDefaultEvent = true;
			if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
				out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
				bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
			}
			if(bDefaultEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				// From here to the right-hand separator the pair is 0,-1 for every cell. The
				// center cells have no RTL branch, because a zero first value has no sign to flip.
				TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			// Fourth strip cell, the center button. The onclick and then the style attribute are
			// written on the cell before its start tag closes, so both belong to the cell.
			sAttributeValue = "urGeoTopBtn urGeoCenterBtnWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();
			sAttributeValue = "center";
			sbStyle.append("text-align:").append(sAttributeValue).append(";");

			bDefaultEvent = true;
			if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
				out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
				bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
			}
			if(bDefaultEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			// The arrow image has no handler of its own. A click on it bubbles up to the
			// surrounding cell's onclick, so it still sends 0,-1.
			TagRenderer.writeBeginTag(out, "img");

			sAttributeValue = "urGeoNArr";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoCenterSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");

			// Fifth strip cell, the second center separator. Its angle image sends the same
			// straight-up move as the center button, 0,-1.
			sAttributeValue = "urGeoAngTopRight urGeoAngTSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			bDefaultEvent = true;
			if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
				out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
				bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
			}
			if(bDefaultEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			// Sixth strip cell, the right edge separator. It uses the same alignment rule as the
			// left center separator: right in LTR, left in RTL.
			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoEdgeSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();

			if (pSystem.getIsRTL()) { //if is rtl
				sAttributeValue = "left";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			} else { // if not is rtl
				sAttributeValue = "right";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");

			sAttributeValue = "urGeoAngTopLeft urGeoAngTSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);

			// From here on the strip sends the right-side diagonal. In LTR that is 1,-1, and in
			// RTL -1,-1, the mirror of the first two strip cells.
			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);				
				}
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			// Seventh strip cell, the right edge button, with the same pair as the image just
			// before it.
			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoTopBtn urGeoEdgeBtnWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);				
				}
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");

			// Closes the strip's nested table and then its containing cell. Row one of the outer
			// grid still needs its NE corner.
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");

			TagRenderer.writeEndTag(out, "td");

			// NE corner cell. It sends 1,-1 in LTR and -1,-1 in RTL, and like the NW cell it holds
			// only writeSpace output.
			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoNEArr";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");

			// Ends row one. Row two opens next with the left column.
			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);

			// Left column cell with a nested table of seven rows, one cell each, mirroring the
			// strip layout vertically.
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

			sAttributeValue = "urGeoMapFontSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();

			// The column is two units taller than the image. A height of 300 gives "height:302;",
			// while a height of 0 gives "2", which matches the skip test, so no style is written.
			sAttributeValue = String.valueOf(pMapImageHeight + 2);
			if (!String.valueOf(2).equals(sAttributeValue)) {
				sbStyle.append("height:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			// First column row, the edge button at the top. Its cell sends the upper-left
			// diagonal: -1,-1 in LTR and 1,-1 in RTL.
			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeBtnHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoLeftBtn";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			// Closes the start tag so the onclick belongs to the cell. The image inside has only a
			// src, so a click on it reaches the cell's handler.
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Second row, the edge separator. Its angle image is aligned to the top of the cell
			// and still sends the upper diagonal.
			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sbStyle = new StringBuffer();
			sAttributeValue = "top";
			sbStyle.append("vertical-align:").append(sAttributeValue).append(";");

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoAngBottomLeft urGeoAngLSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Third row, the center separator. Its image is aligned to the bottom, and from here
			// the column sends a purely horizontal move: -1,0 in LTR and 1,0 in RTL.
			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoCenterSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sbStyle = new StringBuffer();
			sAttributeValue = "bottom";
			sbStyle.append("vertical-align:").append(sAttributeValue).append(";");

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoAngTopLeft urGeoAngLSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Fourth row, the center button holding the west arrow. The cell's handler sends -1,0
			// in LTR and 1,0 in RTL.
			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoCenterBtnHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoLeftBtn";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();
			sAttributeValue = "middle";
			sbStyle.append("vertical-align:").append(sAttributeValue).append(";");

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			// The vertical-align style is written after the onclick but before the start tag
			// closes, so it still applies to this cell.
			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoWArr";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Fifth row, the second center separator. Its image is aligned to the top and sends
			// the same horizontal move as the center button.
			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoCenterSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sbStyle = new StringBuffer();
			sAttributeValue = "top";
			sbStyle.append("vertical-align:").append(sAttributeValue).append(";");

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoAngBottomLeft urGeoAngLSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Sixth row, the lower edge separator. From here down the column sends the lower
			// diagonal: -1,1 in LTR and 1,1 in RTL.
			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sbStyle = new StringBuffer();
			sAttributeValue = "bottom";
			sbStyle.append("vertical-align:").append(sAttributeValue).append(";");

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoAngTopLeft urGeoAngLSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);				
				}	
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Seventh row, the bottom edge button, with the same lower-left diagonal as the
			// separator above it.
			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeBtnHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoLeftBtn";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Closes the column's table and cell, then opens the map cell. Its start tag is
			// deliberately left open so the shared code below can add onclick and class to it.
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");

			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

		} else {
			// Without move buttons the map sits in a div instead of a cell. The code below writes
			// the same attributes into this open start tag.
			TagRenderer.writeBeginTag(out, "div");
		}

		// Mouse moving takes precedence: if the move behavior includes the mouse, the
		// zoom-by-click handler is not written, even when the zoom behavior is MOUSE or
		// PANEL_PLUS_MOUSE.
		if (pMoveBehavior == GeoMapMoveBehavior.MOUSE || pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {

			boolean bDefaultEvent = true;
			// Same override pattern, but reading getGEOMAPIMAGEMOVECLICK, a string separate from
			// the one used by the arrow cells.
			if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPIMAGEMOVECLICK().trim().length() != 0) {
				out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPIMAGEMOVECLICK().trim());
				bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPIMAGEMOVECLICK().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEMOVECLICK);
			}
			if(bDefaultEvent) {
				// The image click sends only the id and the browser's event object, with no
				// direction pair.
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
			}

			// A clickable map container gets the extra cursor class. Both mouse branches write it,
			// while the non-clickable case below does not.
			sAttributeValue = "urGeoMapImg urGeoMapImgCursor";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);
		} else {
			// Reached only when the move behavior does not include the mouse. MOUSE and
			// PANEL_PLUS_MOUSE zoom then make a click on the container send
			// ClientEvent.GEOMAPIMAGEZOOMCLICK, also with just the id and the event object.
			if (pZoomBehavior == GeoMapZoomBehavior.MOUSE || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) {
				boolean bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPIMAGEZOOMCLICK().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPIMAGEZOOMCLICK().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPIMAGEZOOMCLICK().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEZOOMCLICK);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, "event", false);
					TagRenderer.writeEventEnd(out);
				}

				sAttributeValue = "urGeoMapImg urGeoMapImgCursor";
				TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);
			} else {
				// No mouse move and no mouse zoom: the container has no onclick and only the plain
				// image class.
				sAttributeValue = "urGeoMapImg";
				TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);
			}
		}

		// Closes the start tag of either the map cell or the div, whichever was opened above. The
		// image is written inside it.
		TagRenderer.writeTagRightChar(out);

		this.renderGeoMapImageFragment(pRenderManager, pControl, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId);

		// only if edge controls visible
		if (pMoveBehavior == GeoMapMoveBehavior.BUTTON || pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
			// Declared here without a value. Each cell of the right-hand half assigns true before
			// testing the override.
			boolean bDefaultEvent;

			// Closes the map cell and opens the right column. Its layout matches the left column,
			// with the first integer's sign reversed.
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

			sAttributeValue = "urGeoMapFontSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();

			// Uses the same height rule as the left column, so both columns match. A 300 image
			// gives 302, and a zero height writes no style.
			sAttributeValue = String.valueOf(pMapImageHeight + 2);
			if (!String.valueOf(2).equals(sAttributeValue)) {
				sbStyle.append("height:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeBtnHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			// Top edge button of the right column, sending the upper-right diagonal: 1,-1 in LTR
			// and -1,-1 in RTL.
			sAttributeValue = "urGeoRightBtn";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sbStyle = new StringBuffer();
			sAttributeValue = "top";
			sbStyle.append("vertical-align:").append(sAttributeValue).append(";");

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			// The right column aligns its separators with a valign attribute where the left column
			// uses a vertical-align style. This one sends the same upper-right diagonal as the
			// button above.
			sAttributeValue = "urGeoAngBottomRight urGeoAngRSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, -1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoCenterSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			TagRenderer.writeAttribute(out, "valign", "bottom", encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			// Center separator of the right column, aligned to the bottom. From here the moves are
			// horizontal: 1,0 in LTR and -1,0 in RTL.
			sAttributeValue = "urGeoAngTopRight urGeoAngRSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoCenterBtnHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "middle";
			TagRenderer.writeAttribute(out, "valign", sAttributeValue, encode);

			// Center button holding the east arrow, aligned to the middle. Like the other buttons,
			// the handler is on the cell and the arrow image has none.
			sAttributeValue = "urGeoRightBtn";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);
			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoEArr";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoCenterSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "top";
			TagRenderer.writeAttribute(out, "valign", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			// Second center separator, aligned to the top. It still sends the horizontal move 1,0
			// in LTR.
			sAttributeValue = "urGeoAngBottomRight urGeoAngRSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeSepHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "bottom";
			TagRenderer.writeAttribute(out, "valign", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			// Lower edge separator. From here the column sends the lower-right diagonal: 1,1 in
			// LTR and -1,1 in RTL.
			sAttributeValue = "urGeoAngTopRight urGeoAngRSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeBeginTag(out, "tr");

			sAttributeValue = "urGeoEdgeBtnHeight";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			// Bottom edge button of the right column, with the same lower-right diagonal.
			sAttributeValue = "urGeoRightBtn";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Closes the right column's table and cell, then ends row two of the outer grid.
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeEndTag(out, "tr");

			// Row three: the SW corner, the bottom strip and the SE corner, laid out like row one
			// with the second integer set to 1.
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			// SW corner cell, sending -1,1 in LTR and 1,1 in RTL, with only writeSpace output as
			// content.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urGeoSWArr", encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeTagRightChar(out);

			// Bottom strip cell with a nested full-width table of seven cells, mirroring the top
			// strip.
			TagRenderer.writeBeginTag(out, "table");
			TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
			TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
			TagRenderer.writeAttribute(out, "width", "100%", encode);
			TagRenderer.writeAttribute(out, "border", "0", encode);

			sAttributeValue = "urGeoMapFontSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "td");

			// First bottom strip cell, the edge button, sending the lower-left diagonal: -1,1 in
			// LTR and 1,1 in RTL.
			sAttributeValue = "urGeoBottomBtn urGeoEdgeBtnWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}

			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeSpace(out);
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoEdgeSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			// The angle image in the left edge separator carries its own handler with the same
			// lower-left diagonal as the edge button.
			sAttributeValue = "urGeoAngBottomRight urGeoAngBSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}
			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			// Center separator of the bottom strip. From here to the second center separator every
			// handler sends 0,1 with no RTL branch.
			sAttributeValue = "urGeoCenterSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();
			if (pSystem.getIsRTL()) { // if is rtl
				sAttributeValue = "left";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			} else { // if not is rtl
				sAttributeValue = "right";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoAngBottomLeft urGeoAngBSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			bDefaultEvent = true;
			if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
				out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
				bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
			}
			if(bDefaultEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, 1, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
			}

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			// Center button cell holding the south arrow. Its onclick comes before its style, and
			// both are written before the start tag closes.
			sAttributeValue = "urGeoBottomBtn urGeoCenterBtnWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();
			sAttributeValue = "center";
			sbStyle.append("text-align:").append(sAttributeValue).append(";");

			bDefaultEvent = true;
			if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
				out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
				bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
			}
			if(bDefaultEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, 1, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");

			// The south arrow image has no handler; a click on it bubbles up to the cell's 0,1
			// move.
			sAttributeValue = "urGeoSArr";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeEndTag(out, "img");

			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			sAttributeValue = "urGeoCenterSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			TagRenderer.writeTagRightChar(out);

			// Second center separator, whose angle image also sends 0,1.
			TagRenderer.writeBeginTag(out, "img");
			sAttributeValue = "urGeoAngBottomRight urGeoAngBSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			bDefaultEvent = true;
			if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
				out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
				bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
			} else {
				TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
			}
			if(bDefaultEvent) {
				TagRenderer.writeEventParameter(out, pId, "", true);
				TagRenderer.writeEventParameter(out, 0, 0, false);
				TagRenderer.writeEventParameter(out, 1, 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
			}

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			// Right edge separator. From here the strip sends the lower-right diagonal: 1,1 in LTR
			// and -1,1 in RTL.
			sAttributeValue = "urGeoEdgeSepWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			sbStyle = new StringBuffer();

			if (pSystem.getIsRTL()) { // if is rtl
				sAttributeValue = "left";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			} else { // if not is rtl
				sAttributeValue = "right";
				sbStyle.append("text-align:").append(sAttributeValue).append(";");
			}

			if (sbStyle.length() != 0) {
				TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
			}

			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeBeginTag(out, "img");

			sAttributeValue = "urGeoAngBottomLeft urGeoAngBSize";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, 1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			}

			sAttributeValue = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
			TagRenderer.writeTagRightChar(out);

			TagRenderer.writeEndTag(out, "img");
			TagRenderer.writeEndTag(out, "td");

			TagRenderer.writeBeginTag(out, "td");

			// Last bottom strip cell, the right edge button, with the same lower-right pair.
			sAttributeValue = "urGeoBottomBtn urGeoEdgeBtnWidth";
			TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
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

			TagRenderer.writeEndTag(out, "tr");

			// Closes the bottom strip's nested table and its containing cell.
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");

			TagRenderer.writeEndTag(out, "td");

			// SE corner cell, sending 1,1 in LTR and -1,1 in RTL. It is the last cell of the grid.
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "class", "urGeoSEArr", encode);

			if (pSystem.getIsRTL()) { // if is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
					TagRenderer.writeEventParameter(out, pId, "", true);
					TagRenderer.writeEventParameter(out, -1, 0, false);
					TagRenderer.writeEventParameter(out, 1, 0, false);
				TagRenderer.writeEventParameter(out, "event", false);
				TagRenderer.writeEventEnd(out);
				}
			} else {// if not is rtl
				bDefaultEvent = true;
				if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPMOVE().trim().length() != 0) {
					out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPMOVE().trim());
					bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPMOVE().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
				} else {
					TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
				}
				if(bDefaultEvent) {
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

			TagRenderer.writeEndTag(out, "tr");

			TagRenderer.writeEndTag(out, "tbody");
			// Closes the outer grid opened at the start of the button branch. Both branches
			// therefore end with every tag they opened closed.
			TagRenderer.writeEndTag(out, "table");
		} else {
			// Closes the div opened when there are no move buttons.
			TagRenderer.writeEndTag(out, "div");
		}

	}

	/**
	 * Renders GeoMap's image fragment.
	 * @param pRenderManager the RenderManager to be used for rendering
	 * @param pMapImageUrl The GeoMap's mapImageUrl property
	 * @param pMapImageWidth The GeoMap's mapImageWidth property
	 * @param pMapImageHeight The GeoMap's mapImageHeight property
	 * @param pHasImageMap The GeoMap's hasImageMap property
	 * @param pImageMapId The GeoMap's imageMapId property
	 */
	public void renderGeoMapImageFragment(IRenderManager pRenderManager, IControl pControl, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId) {
		pRenderManager.getSystemObject();

		// get writer
		PrintWriter out = pRenderManager.getWriter();

		// style attributes
		boolean encode = false;
		StringBuffer sbStyle = new StringBuffer();
		String sAttributeValue;

		TagRenderer.writeBeginTag(out, "img");

		sbStyle = new StringBuffer();

		// The URL is written as the src with the encode flag off, the same setting every attribute
		// in this class uses.
		sAttributeValue = pMapImageUrl;
		TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);

		// Same zero rule as the move panel: 640 by 0 gives "width:640;", and 0 by 0 gives no style
		// attribute.
		sAttributeValue = String.valueOf(pMapImageWidth);
		if (!String.valueOf(0).equals(sAttributeValue)) {
			sbStyle.append("width:").append(sAttributeValue).append(";");
		}

		sAttributeValue = String.valueOf(pMapImageHeight);
		if (!String.valueOf(0).equals(sAttributeValue)) {
			sbStyle.append("height:").append(sAttributeValue).append(";");
		}

		// Links the image to an image map by id. With imageMapId "regions" the value is
		// "#regions". A null id would give "#null", because StringBuffer appends a null String as
		// the text null.
		if (pHasImageMap) {
			sAttributeValue = new StringBuffer().append("#").append(pImageMapId).toString();
			TagRenderer.writeAttribute(out, "useMap", sAttributeValue, encode);
		}

		// The style is written after useMap but before the start tag closes, so the image's
		// attributes come in the order src, useMap, style.
		if (sbStyle.length() != 0) {
			TagRenderer.writeAttribute(out, "style", sbStyle.toString(), encode);
		}

		// The image is written as a start tag followed by a separate end tag, the same way every
		// image in this class is written.
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

	}

	/**
	 * Renders GeoMap's resetButton panel fragment.
	 * @param pRenderManager the RenderManager to be used for rendering
	 * @param pId The current GeoMap id
	 * @param pResetButtonText The GeoMap's resetButtonText property
	 */
	public void renderGeoMapResetButtonFragment(IRenderManager pRenderManager, IControl pControl, String pId, String pResetButtonText) {
		// get the system object
		ISystem pSystem = pRenderManager.getSystemObject();

		// get writer
		PrintWriter out = pRenderManager.getWriter();

		// style attributes
		boolean encode = false;
		String sAttributeValue;

		// The reset button is an anchor, so a click and a keydown on it can both trigger the reset
		// event.
		TagRenderer.writeBeginTag(out, "a");

		// javascript:void(0); evaluates to undefined, so following the link does not navigate away
		// from the page.
		sAttributeValue = "javascript:void(0);";
		TagRenderer.writeAttribute(out, "href", sAttributeValue, encode);

		// Two classes are written: the standard button class and a spacing class.
		sAttributeValue = "urBtnStd urGeoMapResetBtnSpace";
		TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

		// With getIs508 true, tabindex -1 keeps the button out of the tab order. Keyboard focus
		// then enters through the outer table, which has tabindex 0.
		if (pSystem.getIs508()) {
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "tabindex", sAttributeValue, encode);
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "ti", sAttributeValue, encode);
		}


		// write the onclick event
		boolean bDefaultEvent = true;
		// Same override pattern, reading getGEOMAPRESET. Only the id and the event object are
		// sent.
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPRESET().trim().length() != 0) {
			out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPRESET().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPRESET().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPRESET);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// write the onkeydown event
		bDefaultEvent = true;
		// The keydown handler uses the same override string or default event as onclick. An
		// override ending in ';' therefore runs unchanged on both click and keydown.
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPRESET().trim().length() != 0) {
			out.write(" onkeydown" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPRESET().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPRESET().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPRESET);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}			
		// The start tag must close before the button text, which becomes the anchor's content.
		TagRenderer.writeTagRightChar(out);

		// A null text is written as the four letters null; markup characters in the text are
		// written as entities, so they show as plain text.
		out.write(TagRenderer.encodeHtml(String.valueOf(pResetButtonText)));

		// Ends the anchor after its text.
		TagRenderer.writeEndTag(out, "a");

	}

	/**
	 * Renders GeoMap's zoom panel fragment.
	 * @param pRenderManager the RenderManager to be used for rendering
	 * @param pId The current GeoMap id
	 * @param pZoomSteps The GeoMap's zoomSteps property
	 */
	public void renderGeoMapZoomPanelFragment(IRenderManager pRenderManager, IControl pControl, String pId, ICollection pZoomSteps) {
		// get the system object
		ISystem pSystem = pRenderManager.getSystemObject();

		// get writer
		PrintWriter out = pRenderManager.getWriter();

		// style attributes
		boolean encode = false;
		String sAttributeValue;

		// A one-column table of zoom buttons: zoom in on top, then one row per zoom step, then
		// zoom out at the bottom.
		TagRenderer.writeBeginTag(out, "table");
		TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		TagRenderer.writeAttribute(out, "border", "0", encode);
		TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);

		// The first row holds the zoom-in anchor. Its tr, td and a are all closed before the zoom
		// step rows start.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "a");

		sAttributeValue = "javascript:void(0);";
		TagRenderer.writeAttribute(out, "href", sAttributeValue, encode);

		// As with the reset button, the zoom anchors get tabindex -1 and ti -1 when getIs508 is
		// true.
		if (pSystem.getIs508()) {
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "tabindex", sAttributeValue, encode);
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "ti", sAttributeValue, encode);
		}

		// write the onclick event
		boolean bDefaultEvent = true;
		// Same override pattern, reading getGEOMAPZOOMIN. Click and keydown both send the id and
		// the event object.
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPZOOMIN().trim().length() != 0) {
			out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPZOOMIN().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPZOOMIN().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMIN);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// write the onkeydown event
		bDefaultEvent = true;
		// Keydown uses the same event as the click, so a keyboard user triggers zoom-in on the
		// anchor too.
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPZOOMIN().trim().length() != 0) {
			out.write(" onkeydown" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPZOOMIN().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPZOOMIN().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMIN);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		TagRenderer.writeTagRightChar(out);

		// Like all images in this class, the zoom-in icon uses the space image as its src and is
		// styled by its class.
		TagRenderer.writeBeginTag(out, "img");

		sAttributeValue = "urGeoMapBtn urGeoMapBtnZoomIn";
		TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

		sAttributeValue = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "a");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");

		// Steps are rendered in the order of the collection's list iterator. An empty collection
		// yields just the zoom-in and zoom-out rows. A null collection would throw here, and an
		// element that is not an IGeoMapZoomStep fails the cast.
		ListIterator pZoomStepsIterator = pZoomSteps.getListIterator();

		while (pZoomStepsIterator.hasNext()) {
			IGeoMapZoomStep pZoomStep = (IGeoMapZoomStep) pZoomStepsIterator.next();
			// Each step writes a complete row of its own, so the loop needs no markup around it.
			renderGeoMapZoomStepFragment(pRenderManager, pControl, pId, pZoomStep);
		}

		// The zoom-out row comes after all step rows, so with three steps the table holds five
		// rows.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "a");

		sAttributeValue = "javascript:void(0);";
		TagRenderer.writeAttribute(out, "href", sAttributeValue, encode);

		if (pSystem.getIs508()) {
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "tabindex", sAttributeValue, encode);
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "ti", sAttributeValue, encode);
		}

		// write the onclick event
		bDefaultEvent = true;
		// Same override pattern, reading getGEOMAPZOOMOUT, on both click and keydown.
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPZOOMOUT().trim().length() != 0) {
			out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPZOOMOUT().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPZOOMOUT().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMOUT);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// write the onkeydown event
		bDefaultEvent = true;
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPZOOMOUT().trim().length() != 0) {
			out.write(" onkeydown" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPZOOMOUT().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPZOOMOUT().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMOUT);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "img");

		// The zoom-out icon differs from zoom-in only by its second class.
		sAttributeValue = "urGeoMapBtn urGeoMapBtnZoomOut";
		TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

		sAttributeValue = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "a");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");

		// Closes the zoom panel's tbody and table. The side cell around it is closed by
		// renderGeoMapFragment.
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");

	}

	/**
	 * Renders GeoMap's zoom step fragment.
	 * @param pRenderManager the RenderManager to be used for rendering
	 * @param pId The current GeoMap id
	 * @param pZoomStep The GeoMapZoomStep property
	 */
	public void renderGeoMapZoomStepFragment(IRenderManager pRenderManager, IControl pControl, String pId, IGeoMapZoomStep pZoomStep) {
		// get the system object
		ISystem pSystem = pRenderManager.getSystemObject();

		// get writer
		PrintWriter out = pRenderManager.getWriter();

		// style attributes
		boolean encode = false;
		String sAttributeValue;

		// Each zoom step writes one complete row, with tr, td and a opened here and closed at the
		// end of the method.
		TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "a");
		sAttributeValue = "javascript:void(0);";
		TagRenderer.writeAttribute(out, "href", sAttributeValue, encode);

		// As with the other panel buttons, step anchors get tabindex -1 and ti -1 when getIs508 is
		// true.
		if (pSystem.getIs508()) {
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "tabindex", sAttributeValue, encode);
			sAttributeValue = String.valueOf(-1);
			TagRenderer.writeAttribute(out, "ti", sAttributeValue, encode);
		}

		// write the onclick event
		boolean bDefaultEvent = true;
		// Same override pattern, reading getGEOMAPZOOMSTEPCLICK. A ';'-terminated override drops
		// the step number as well, so such a handler receives no step-specific value.
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {
			out.write(" onclick" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPZOOMSTEPCLICK().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMSTEPCLICK);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			// The step number is the only value that differs between steps. A step numbered 3
			// sends the id, 3 and the event object, while the other step rows differ only in that
			// number.
			TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
		// write the onkeydown event
		bDefaultEvent = true;
		// Keydown sends the same step number, so keyboard and mouse reach the same step.
		if (pControl instanceof IGeoMap && ((IGeoMap) (pControl)).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {
			out.write(" onkeydown" + "=\"" + ((IGeoMap) (pControl)).getGEOMAPZOOMSTEPCLICK().trim());
			bDefaultEvent = !(((IGeoMap) (pControl)).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";")) ;
			if(bDefaultEvent) {
				out.write("(");
			} else {
				out.write("\"");
			}
		} else {
			TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMSTEPCLICK);
		}
		if(bDefaultEvent) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}			
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "img");

		// Step buttons share the zoom button class with a step-specific second class; no step
		// number appears in the image.
		sAttributeValue = "urGeoMapBtn urGeoMapBtnZoomStep";
		TagRenderer.writeAttribute(out, "class", sAttributeValue, encode);

		sAttributeValue = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", sAttributeValue, encode);
		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		TagRenderer.writeEndTag(out, "a");
		TagRenderer.writeEndTag(out, "td");
		TagRenderer.writeEndTag(out, "tr");

	}

}
