/*
 * Renders a map control as HTML. render casts the control to IGeoMap and hands every property to
 * renderGeoMapFragment, which writes an outer one-row table. That table has an optional left cell
 * for the reset button and zoom panel, and a map cell filled by renderGeoMapMovePanelFragment. The
 * move panel either surrounds the image with a 3x3 grid of clickable arrows, buttons and corner
 * pieces or wraps it in a single div, and renderGeoMapImageFragment writes the img tag itself.
 * Each event handler in this class uses one pattern: a non-blank override string from the IGeoMap
 * replaces the default ClientEvent, and a trailing semicolon suppresses the generated arguments.
 * All fragments write in document order to the render manager's shared PrintWriter, so each one
 * must be called between the opening and closing tags its caller has already written.
 */
package com.sap.ur.renderer.ie6;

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
import java.util.ListIterator;

/**
 * GeoMapRenderer is derived from AbstractRenderer class.
 */
public class GeoMapRenderer extends AbstractRenderer {
    
    /**
     * This method overrides an implementation from its base class.
     * It renders the GeoMap control, optionally surrounded by
     * control marking comments.
     */
    @Override	public void render(IControl pControl, 
        IRenderManager pRenderManager) {
        // Precondition: pControl must implement IGeoMap. Otherwise this cast throws
        // ClassCastException before anything is written, so no marker comment or partial table
        // reaches the writer.
        IGeoMap pGeoMap = (IGeoMap)pControl;
        PrintWriter out = pRenderManager.getWriter();
        
        // Strips the package from the runtime class name for the marker comment. For a class
        // a.b.GeoMapImpl, lastIndexOf('.') finds the last dot and substring keeps GeoMapImpl. A
        // name without any dot gives -1 + 1 = 0, so the whole name is kept.
        String className = pControl.getClass().getName();
        className = className.substring(className.lastIndexOf('.') + 1);
        
        // The flag is read once, so the opening and closing markers are either both written or
        // both omitted and always stay paired around the fragment's output.
        boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        
        // The marker uses the runtime class name computed above, not the fixed ct value GeoMap
        // that the fragment writes onto the table.
        if (markControls) {
            out.print("<!--URC:" + className + "-->");
        }
        
        // The fragment takes each property as its own argument and never calls the getters itself.
        // The control is still passed along only so the nested fragments can look up handler
        // overrides through instanceof IGeoMap.
        this.renderGeoMapFragment(pRenderManager, pGeoMap, pGeoMap.getId(), pGeoMap.getMapImageUrl(), pGeoMap.getMapImageWidth(), pGeoMap.getMapImageHeight(), pGeoMap.getHasImageMap(), pGeoMap.getImageMapId(), pGeoMap.getZoomBehavior(), pGeoMap.getMoveBehavior(), pGeoMap.getShowResetButton(), pGeoMap.getResetButtonText(), pGeoMap.getZoomSteps(), pGeoMap.getAccessibilityDescription(), pGeoMap.getVisibility(), pGeoMap.getTooltip());
        
        // The closing marker is written only after the whole table, including any skip-to-start
        // fragment, so the marked region spans everything the control produced.
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }
    
    /**
     * Writes the outer one-row table: an optional left cell with the reset button and zoom panel,
     * then the map cell with the move panel and, in accessibility mode, the skip-to-start
     * fragment. The table's attributes are written in a fixed order: layout attributes, id, ct,
     * then either the accessibility attributes and keydown handler or a plain tooltip title, and
     * last the style gathered in sb. In accessibility mode pAccessibilityDescription and pTooltip
     * must be non-null, because equals is called on them directly. Elsewhere only the null-safe
     * "".equals form is used.
     */
    public void renderGeoMapFragment(IRenderManager pRenderManager, 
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
            String pTooltip) { 
        // The system object supplies the accessibility flag getIs508 and the right-to-left flag
        // getIsRTL that steer this method's branches.
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        // sb collects inline CSS declarations and is cleared with setLength(0) before each element
        // that uses it. encode is passed as false for the fixed literal values, while the title
        // calls below pass true.
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        sb.setLength(0);
        // Only BLANK visibility adds a declaration. It waits in sb until the other table
        // attributes are written, and visibility:hidden keeps the table's layout space while
        // hiding it. Every other Visibility value adds no style, so no style attribute is written
        // at all.
        if (pVisibility == Visibility.BLANK) {
            String value = "hidden";
            sb.append("visibility:").append(value).append(";");
        }
            {
                String value = pId;
                // An empty id writes no id attribute at all instead of id="". The same pId is
                // still passed to every event handler below, unchanged.
                if (!"".equals(value)) {
                    TagRenderer.writeAttribute(out, "id", value, encode);
                }
            }
            {
                String value = "GeoMap";
                // ct is always GeoMap, whatever the runtime class name shown in the marker
                // comment.
                TagRenderer.writeAttribute(out, "ct", value, encode);
            }
        // In accessibility mode the table itself becomes the keyboard stop with tabindex 0. The
        // reset and zoom anchors inside get -1, which takes them out of sequential tab order, so
        // tabbing reaches the table rather than each button.
        if (pSystem.getIs508()) {
            {
                String value = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", value, encode);
            }
            {
                String value = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", value, encode);
            }
            // Accessibility title, chosen by whether description and tooltip are set
            StringBuffer str = new StringBuffer();

            // Four title variants come from two tests. When the description is present it is the
            // first parameter, and when the tooltip is present it is the last. The three fixed key
            // parameters sit between them in the same order every time. Example: an empty
            // description with tooltip Map selects the key ending in _T and a four-item list whose
            // fourth item is Map.
            if (pAccessibilityDescription.equals("")) {

                if (!pTooltip.equals("")) {

                    ArrayList paramList = new ArrayList();
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    paramList.add(pTooltip);

                    // The title is translated with the render context's locale, so the same
                    // control can produce a different title text for each request locale.
                    str.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_T",
                                   paramList,
                                   pRenderManager.getRenderContext().getLocale()));

                } else {

                    ArrayList paramList = new ArrayList();
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");

                    str.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY", 
                                   paramList,
                                   pRenderManager.getRenderContext().getLocale()));
                }
            } else {

                // With a description present, the key suffix gains D, and with a tooltip as well
                // it is DT. The description always comes before the fixed parameters.
                if (!pTooltip.equals("")) {

                    ArrayList paramList = new ArrayList();
                    paramList.add(pAccessibilityDescription);
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    paramList.add(pTooltip);

                    str.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_DT", 
                                   paramList,
                                   pRenderManager.getRenderContext().getLocale()));

                } else {

                    ArrayList paramList = new ArrayList();
                    paramList.add(pAccessibilityDescription);
                    paramList.add("#SAPUR_GEOMAP_CONTROL");
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");

                    str.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_D", 
                                   paramList,
                                   pRenderManager.getRenderContext().getLocale()));
                }
            }
            // Written with true as the last argument, like the plain tooltip title below, because
            // the text includes caller-supplied description and tooltip. The fixed-value
            // attributes pass false.
            TagRenderer.writeAttribute(out, "title", str, true);

            // Handler override pattern, repeated for every event in this class. If the control is
            // an IGeoMap with a non-blank override, that trimmed string opens the attribute
            // instead of writeEventBegin. An override ending in ';' counts as a complete
            // statement: the closing quote is written at once and writeParameter becomes false, so
            // no arguments or writeEventEnd follow. Otherwise '(' opens a call and the same
            // arguments as the default path are added. Example: skip gives onkeydown="skip(
            // followed by the arguments, while skip(); gives onkeydown="skip();".
            boolean writeParameter = true;

            if (pControl instanceof IGeoMap &&
                ((IGeoMap)pControl).getSKIPCONTAINER().trim().length() != 0) {

                out.write(" onkeydown=\"" + ((IGeoMap)pControl).getSKIPCONTAINER().trim());

                // trim is applied before the semicolon test, so a trailing space after ';' still
                // counts as a complete statement.
                writeParameter =
                        !((IGeoMap)pControl).getSKIPCONTAINER().trim().endsWith(";");

                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }

            } else {
                // Default path: writeEventBegin starts the attribute for the standard
                // SKIPCONTAINER event, and the arguments below complete it.
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
            }

            if (writeParameter) {
                // The default path and the '(' override path share these arguments: the control id
                // first, then the browser's event object. An override function therefore receives
                // them in that order.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

        } else {
            {
                // Without accessibility mode there are no tab attributes and no keydown handler.
                // The tooltip alone becomes the title, and an empty tooltip writes no title.
                String value = pTooltip;
                if (!"".equals(value)) {
                    TagRenderer.writeAttribute(out, "title", value, true);
                }
            }
        }
        // The style from the visibility check is written last among the table attributes.
        // writeTagRightChar then closes the start tag, and no later attribute can be added to it.
        if (sb.length() != 0) {
            TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        // The left cell is written only when there is something to put in it: a zoom panel (PANEL
        // or PANEL_PLUS_MOUSE) or the reset button. With zoom MOUSE and no reset button the row
        // holds just the map cell.
        if (pZoomBehavior == GeoMapZoomBehavior.PANEL ||
            pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE ||
            pShowResetButton) {
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "align", "center", encode);
            sb.setLength(0);
            // The 10px gap goes on the side that faces the map cell: padding-right in
            // left-to-right layouts, and padding-left when getIsRTL mirrors the columns.
            if (pSystem.getIsRTL()) {
                String value = "10px";
                sb.append("padding-left:").append(value).append(";");
            } else {
                String value = "10px";
                sb.append("padding-right:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // The reset button is written before the zoom panel, so it sits above the panel inside
            // the same centered cell. Either one can appear without the other.
            if (pShowResetButton) {
                this.renderGeoMapResetButtonFragment(pRenderManager, pControl, pId, pResetButtonText);
            }
            // The zoom test is repeated here because the cell may exist only for the reset button.
            // MOUSE zoom gets no panel, only the image click chosen in the move panel.
            if (pZoomBehavior == GeoMapZoomBehavior.PANEL ||
                pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) {
                this.renderGeoMapZoomPanelFragment(pRenderManager, pControl, pId, pZoomSteps);
            }
            TagRenderer.writeEndTag(out, "td");
        }
        // The map cell is always present. The move panel writes either the button grid or a div
        // around the image, and uses pZoomBehavior only to choose the image click handler.
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        this.renderGeoMapMovePanelFragment(pRenderManager, pControl, pId, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId, pMoveBehavior, pZoomBehavior);    
        
        // In accessibility mode the skip-to-start fragment goes inside the map cell, after the
        // map, and receives the same description used for the title. A new UrBaseRenderer is
        // created on each call.
        if (pSystem.getIs508()) {
            UrBaseRenderer pUrBaseRenderer =
                new UrBaseRenderer();

            pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager,
                                                            pControl,
                                                            pId,
                                                            "GeoMap", 
                                                            pAccessibilityDescription);
        }

        // Closing tags mirror the opening order exactly, since every fragment writes straight to
        // the shared writer and nothing closes elements on its behalf.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
    }
    
    
    /**
     * Either builds a 3x3 grid table around the map image with clickable arrows, edge buttons and
     * corner pieces (move BUTTON or BUTTON_PLUS_MOUSE), or writes a single div holding the image
     * for any other move behavior. In the grid, each clickable cell or image sends GEOMAPMOVE with
     * two numbers. The first follows the column (-1 left, 0 center, 1 right, with -1 and 1 swapped
     * when getIsRTL is true), and the second follows the row (-1 top, 0 middle, 1 bottom) and
     * ignores RTL. Example: the top-left arrow sends -1, -1 left to right and 1, -1 under RTL.
     */
    public void renderGeoMapMovePanelFragment(IRenderManager pRenderManager, 
            IControl pControl, 
            String pId, 
            String pMapImageUrl, 
            int pMapImageWidth, 
            int pMapImageHeight, 
            boolean pHasImageMap, 
            String pImageMapId, 
            GeoMapMoveBehavior pMoveBehavior, 
            GeoMapZoomBehavior pZoomBehavior) { 
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        boolean encode = false;

        // Both button modes get the grid. BUTTON_PLUS_MOUSE also attaches the move click to the
        // image cell further down.
        if (pMoveBehavior == GeoMapMoveBehavior.BUTTON ||
            pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            {
                String value = "urGeoMapFontSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The grid's size follows the image. Width and height are added only for non-zero
            // values and are written without units. Example: width 400 and height 0 give the style
            // width:400; and no height.
            sb.setLength(0);
            {
                String value = String.valueOf(pMapImageWidth);
                if (!String.valueOf(0).equals(value)) {
                    sb.append("width:").append(value).append(";");
                }
            }
            {
                String value = String.valueOf(pMapImageHeight);
                if (!String.valueOf(0).equals(value)) {
                    sb.append("height:").append(value).append(";");
                }
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                // Top-left corner cell with the NW arrow. Its pair is -1, -1 left to right and 1,
                // -1 under RTL.
                String value = "urGeoNWArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The RTL and left-to-right branches differ only in the first number. Each cell
            // repeats the full override check because the attribute goes onto that cell's own
            // start tag, which must still be open at this point.
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            // Arrow corner cells hold only a space written by writeSpace rather than an img, so
            // their appearance comes from the class on the td.
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            // Top strip: a full-width nested table of seven cells. From left to right they are
            // edge button, edge separator, center separator, center button with the north arrow,
            // center separator, edge separator and edge button, all with row value -1.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            {
                String value = "100%";
                TagRenderer.writeAttribute(out, "width", value, encode);
            }
            TagRenderer.writeAttribute(out, "border", "0", encode);
            {
                String value = "urGeoMapFontSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // Left edge button of the top strip. It sends the same pair as the NW arrow, -1, -1,
            // or 1, -1 under RTL.
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoTopBtn urGeoEdgeBtnWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter) {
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
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoEdgeSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            // Corner pieces are spacer images with their own onclick, so a click on the angle
            // sends the same pair as the edge button beside it.
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopRight urGeoAngTSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    // Left-to-right default for this angle image; under RTL the first number
                    // becomes 1, like every other left-column element.
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                // Every decorative image uses the system's spacer gif as src, so its appearance
                // comes from the class, not the file.
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoCenterSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Center separators are right-aligned left to right and left-aligned under RTL, which
            // places the angle image against the center button.
            sb.setLength(0);
            if (pSystem.getIsRTL()) {
                String value = "left";
                sb.append("text-align:").append(value).append(";");
            } else {
                String value = "right";
                sb.append("text-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopLeft urGeoAngTSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Center cells send 0 as the first number, which is the same in both directions, so
            // this handler has no RTL branch.
            boolean writeParameter = true;

            if (pControl instanceof IGeoMap &&
                ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                writeParameter =
                        !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }

            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            }

            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, -1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoTopBtn urGeoCenterBtnWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The center button's text-align is gathered in sb first, but the onclick is written
            // before the style attribute. Attribute order within a start tag has no effect in
            // HTML.
            sb.setLength(0);
            {
                String value = "center";
                sb.append("text-align:").append(value).append(";");
            }
            boolean writeCenterBtn = true;

            if (pControl instanceof IGeoMap &&
                ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                writeCenterBtn =
                        !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                if (writeCenterBtn) {
                    out.write("(");
                } else {
                    out.write("\"");
                }

            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            }

            if (writeCenterBtn) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, -1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                // The north arrow image has no handler of its own. A click on it bubbles to the
                // td's onclick, which sends 0, -1.
                String value = "urGeoNArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoCenterSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopRight urGeoAngTSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // This angle piece, on the right of the center button, also sends 0, -1 in both
            // directions.
            boolean writeCenterBtnAlt = true;

            if (pControl instanceof IGeoMap &&
                ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                writeCenterBtnAlt =
                        !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                if (writeCenterBtnAlt) {
                    out.write("(");
                } else {
                    out.write("\"");
                }

            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            }

            if (writeCenterBtnAlt) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, -1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoEdgeSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The right edge separator follows the same RTL alignment rule as the left one. Its
            // angle image gets src before onclick, the reverse of the other angle pieces, which
            // does not change the markup's meaning.
            sb.setLength(0);
            if (pSystem.getIsRTL()) {
                String value = "left";
                sb.append("text-align:").append(value).append(";");
            } else {
                String value = "right";
                sb.append("text-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopLeft urGeoAngTSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            // The right half of the top strip sends 1, -1 left to right and -1, -1 under RTL.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoTopBtn urGeoEdgeBtnWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Right edge button of the top strip, with the same pair as the angle piece before it
            // and as the NE arrow.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            // Closes the seven-cell strip, its tbody and table, and the td that holds it, before
            // the NE arrow cell completes the first row.
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // Top-right corner with the NE arrow: 1, -1, or -1, -1 under RTL.
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoNEArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            TagRenderer.writeEndTag(out, "tr");
            // The middle row holds three cells: the left column table, the image cell and the
            // right column table.
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            // Left column: a nested table whose height is the image height plus 2. The declaration
            // is skipped only when the result is the string 2, that is, when the image height is
            // 0. Example: height 300 gives height:302;.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            {
                String value = "urGeoMapFontSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            sb.setLength(0);
            {
                String value = String.valueOf(pMapImageHeight + 2);
                if (!String.valueOf(2).equals(value)) {
                    sb.append("height:").append(value).append(";");
                }
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // Rows go edge button, edge separator, center separator, center button, center
            // separator, edge separator, edge button, mirroring the top strip vertically. The row
            // value runs -1, -1, 0, 0, 0, 1, 1.
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeBtnHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoLeftBtn";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Top edge button of the left column. It sends -1, -1, or 1, -1 under RTL, the same
            // pair as the NW arrow above it.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // vertical-align top places this angle against the edge button in the row above.
            sb.setLength(0);
            {
                String value = "top";
                sb.append("vertical-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomLeft urGeoAngLSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The upper edge separator still belongs to the top group, so its row value is -1.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoCenterSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // bottom alignment places this angle against the center button in the row below.
            sb.setLength(0);
            {
                String value = "bottom";
                sb.append("vertical-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopLeft urGeoAngLSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            // The center group starts here, with row value 0: -1, 0 left to right, 1, 0 under RTL.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoCenterBtnHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoLeftBtn";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // vertical-align:middle is gathered before the handler but written after it. The W
            // arrow image inside has no handler, so its clicks bubble to this td.
            sb.setLength(0);
            {
                String value = "middle";
                sb.append("vertical-align:").append(value).append(";");
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoWArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoCenterSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // After the center button comes its lower separator, aligned to the top so its angle
            // sits against the button above.
            sb.setLength(0);
            {
                String value = "top";
                sb.append("vertical-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomLeft urGeoAngLSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // This separator still sends row value 0, the same as the center button.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // The lower edge separator starts the bottom group: bottom-aligned toward the edge
            // button below it, with row value 1.
            sb.setLength(0);
            {
                String value = "bottom";
                sb.append("vertical-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopLeft urGeoAngLSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Sends -1, 1 left to right and 1, 1 under RTL, the same as the SW arrow.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeBtnHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoLeftBtn";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Bottom edge button of the left column, with the same pair as the separator above it.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");

            // A move click takes precedence over a zoom click on the image cell. In this grid
            // branch only BUTTON_PLUS_MOUSE can pass this test, because plain MOUSE never reaches
            // the grid. With BUTTON_PLUS_MOUSE no zoom click is attached even when zoom is
            // PANEL_PLUS_MOUSE, and only the id and event are sent, with no direction numbers.
            if (pMoveBehavior == GeoMapMoveBehavior.MOUSE ||
                pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().length() !=
                    0) {

                    out.write(" onclick=\"" +
                              ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEMOVECLICK);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                {
                    String value = "urGeoMapImg urGeoMapImgCursor";
                    TagRenderer.writeAttribute(out, "class", value, encode);
                }
            } else if (pZoomBehavior == GeoMapZoomBehavior.MOUSE ||
                       pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) {
                // The zoom click is used when move is plain BUTTON and zoom includes MOUSE. The
                // cursor class is added here just as for the move click.
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().length() !=
                    0) {

                    out.write(" onclick=\"" +
                              ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEZOOMCLICK);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                {
                    String value = "urGeoMapImg urGeoMapImgCursor";
                    TagRenderer.writeAttribute(out, "class", value, encode);
                }
            } else {
                {
                    // Without any mouse behavior the image cell gets only the base class and no
                    // onclick.
                    String value = "urGeoMapImg";
                    TagRenderer.writeAttribute(out, "class", value, encode);
                }
            }
            TagRenderer.writeTagRightChar(out);
            // The image goes inside this td, whose start tag already carries the class and any
            // handler. The img itself gets no handler.
            this.renderGeoMapImageFragment(pRenderManager, pControl, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId);
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            // Right column: the same seven-row layout and height rule as the left column, with
            // column value 1, or -1 under RTL.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            {
                String value = "urGeoMapFontSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            sb.setLength(0);
            {
                String value = String.valueOf(pMapImageHeight + 2);
                if (!String.valueOf(2).equals(value)) {
                    sb.append("height:").append(value).append(";");
                }
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeBtnHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoRightBtn";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Top edge button of the right column: -1, -1 under RTL and 1, -1 left to right, the
            // same as the NE arrow.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            sb.setLength(0);
            {
                String value = "top";
                sb.append("vertical-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomRight urGeoAngRSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoCenterSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // The right column uses the valign attribute where the left column used a
            // vertical-align style. Both align the angle image in the cell the same way.
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopRight urGeoAngRSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The center group of the right column sends 1, 0 left to right and -1, 0 under RTL.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoCenterBtnHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // Both valign and the class are written before the handler on this center button. The
            // E arrow image inside has no handler of its own.
            TagRenderer.writeAttribute(out, "valign", "middle", encode);
            {
                String value = "urGeoRightBtn";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoEArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoCenterSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomRight urGeoAngRSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeSepHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "valign", "bottom", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngTopRight urGeoAngRSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The lower edge separator moves into the bottom group: 1, 1 left to right and -1, 1
            // under RTL.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            {
                String value = "urGeoEdgeBtnHeight";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoRightBtn";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Bottom edge button of the right column, with the same pair as the SE arrow.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            // Closes the right column cell and the middle row. The bottom row then repeats the top
            // row's layout with row value 1.
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                // SW arrow: -1, 1 left to right, 1, 1 under RTL. Like the NW arrow it holds only a
                // space.
                String value = "urGeoSWArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            // Bottom strip: the same seven cells as the top strip, using bottom button classes and
            // B-size angles.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            {
                String value = "100%";
                TagRenderer.writeAttribute(out, "width", value, encode);
            }
            TagRenderer.writeAttribute(out, "border", "0", encode);
            {
                String value = "urGeoMapFontSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoBottomBtn urGeoEdgeBtnWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Left edge button of the bottom strip, with the same pair as the SW arrow.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            {
                String value = "urGeoEdgeSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomRight urGeoAngBSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoCenterSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            sb.setLength(0);
            if (pSystem.getIsRTL()) {
                String value = "left";
                sb.append("text-align:").append(value).append(";");
            } else {
                String value = "right";
                sb.append("text-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomLeft urGeoAngBSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // Center cells of the bottom strip send 0, 1 in both directions, so there is no RTL
            // branch.
            boolean writeBottomLeftSep = true;

            if (pControl instanceof IGeoMap &&
                ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                writeBottomLeftSep =
                        !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                if (writeBottomLeftSep) {
                    out.write("(");
                } else {
                    out.write("\"");
                }

            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            }

            if (writeBottomLeftSep) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, 1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                // The center bottom button holds the S arrow image. As at the top, the style is
                // gathered before the handler and written after it.
                String value = "urGeoBottomBtn urGeoCenterBtnWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            sb.setLength(0);
            {
                String value = "center";
                sb.append("text-align:").append(value).append(";");
            }
            boolean writeBottomCenterBtn = true;

            if (pControl instanceof IGeoMap &&
                ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                writeBottomCenterBtn =
                        !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                if (writeBottomCenterBtn) {
                    out.write("(");
                } else {
                    out.write("\"");
                }

            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            }

            if (writeBottomCenterBtn) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, 1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoSArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoCenterSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomRight urGeoAngBSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            boolean writeBottomRightSep = true;

            if (pControl instanceof IGeoMap &&
                ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                writeBottomRightSep =
                        !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                if (writeBottomRightSep) {
                    out.write("(");
                } else {
                    out.write("\"");
                }

            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
            }

            if (writeBottomRightSep) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, 0, 0, false);
                TagRenderer.writeEventParameter(out, 1, 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoEdgeSepWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            sb.setLength(0);
            if (pSystem.getIsRTL()) {
                String value = "left";
                sb.append("text-align:").append(value).append(";");
            } else {
                String value = "right";
                sb.append("text-align:").append(value).append(";");
            }
            if (sb.length() != 0) {
                TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String value = "urGeoAngBottomLeft urGeoAngBSize";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            // The right half of the bottom strip sends 1, 1 left to right and -1, 1 under RTL.
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            {
                String value = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", value, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoBottomBtn urGeoEdgeBtnWidth";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // SE arrow closes the bottom row: 1, 1, or -1, 1 under RTL.
            TagRenderer.writeBeginTag(out, "td");
            {
                String value = "urGeoSEArr";
                TagRenderer.writeAttribute(out, "class", value, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPMOVE().trim().length() != 0) {

                    out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPMOVE().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPMOVE().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPMOVE);
                }

                if (writeParameter3) {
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
            TagRenderer.writeEndTag(out, "table");
        } else {
            // Non-button modes: a bare div holds the image and takes the click handler and class
            // that a td carries in the grid.
            TagRenderer.writeBeginTag(out, "div");

            // The grid branch already took BUTTON and BUTTON_PLUS_MOUSE, so only MOUSE can meet
            // this test here. Any other move behavior falls through to the zoom check.
            if (pMoveBehavior == GeoMapMoveBehavior.MOUSE ||
                pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().length() !=
                    0) {

                    out.write(" onclick=\"" +
                              ((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPIMAGEMOVECLICK().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEMOVECLICK);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                {
                    String value = "urGeoMapImg urGeoMapImgCursor";
                    TagRenderer.writeAttribute(out, "class", value, encode);
                }
            } else if (pZoomBehavior == GeoMapZoomBehavior.MOUSE ||
                       pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) {
                // With no mouse move, a zoom behavior of MOUSE or PANEL_PLUS_MOUSE attaches the
                // image zoom click to the div.
                boolean writeParameter3 = true;

                if (pControl instanceof IGeoMap &&
                    ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().length() !=
                    0) {

                    out.write(" onclick=\"" +
                              ((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim());

                    writeParameter3 =
                            !((IGeoMap)pControl).getGEOMAPIMAGEZOOMCLICK().trim().endsWith(";");

                    if (writeParameter3) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }

                } else {
                    TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEZOOMCLICK);
                }

                if (writeParameter3) {
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
                {
                    String value = "urGeoMapImg urGeoMapImgCursor";
                    TagRenderer.writeAttribute(out, "class", value, encode);
                }
            } else {
                {
                    String value = "urGeoMapImg";
                    TagRenderer.writeAttribute(out, "class", value, encode);
                }
            }
            TagRenderer.writeTagRightChar(out);
            // The img goes inside the div. The handler and cursor class sit on the div, so clicks
            // on the image bubble up to it.
            this.renderGeoMapImageFragment(pRenderManager, pControl, pMapImageUrl, pMapImageWidth, pMapImageHeight, pHasImageMap, pImageMapId);
            TagRenderer.writeEndTag(out, "div");
        }
    }

    
    /**
     * Writes a single img tag. src comes from the URL, useMap points to #pImageMapId when
     * pHasImageMap is set, and the style holds width and height only for non-zero sizes. Example:
     * 400 by 300 with map id m1 writes src, useMap="#m1" and style width:400;height:300;.
     */
    public void renderGeoMapImageFragment(IRenderManager pRenderManager, 
            IControl pControl, 
            String pMapImageUrl, 
            int pMapImageWidth, 
            int pMapImageHeight, 
            boolean pHasImageMap, 
            String pImageMapId) { 
        pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "img");
        sb.setLength(0);
        {
            // The URL is passed with true as the last argument, unlike the fixed class values
            // elsewhere, and it is written even when empty.
            String value = pMapImageUrl;
            TagRenderer.writeAttribute(out, "src", value, true);
        }
        {
            // A zero width or height leaves that dimension out of the style, so the browser uses
            // the image's own size for it.
            String value = String.valueOf(pMapImageWidth);
            if (!String.valueOf(0).equals(value)) {
                sb.append("width:").append(value).append(";");
            }
        }
        {
            String value = String.valueOf(pMapImageHeight);
            if (!String.valueOf(0).equals(value)) {
                sb.append("height:").append(value).append(";");
            }
        }
        if (pHasImageMap) {
            // The '#' prefix makes the id the name reference that usemap expects. With
            // pHasImageMap false no useMap is written, even if an id is set.
            String value = new StringBuffer().append("#").append(pImageMapId).toString();
            TagRenderer.writeAttribute(out, "useMap", value, true);
        }
        // The style is written after useMap, although the sizes were gathered before it.
        if (sb.length() != 0) {
            TagRenderer.writeAttribute(out, "style", sb.toString(), encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
    }

    
    /**
     * Writes the reset button as an anchor whose href does nothing, so only its onclick and
     * onkeydown handlers act. Both use the GEOMAPRESET override or event, with the control id and
     * the event object as arguments. In accessibility mode the anchor leaves the tab order with
     * tabindex -1, which keeps the table as the keyboard stop. The label is HTML-escaped by
     * escapeText, and a null label becomes the text null through String.valueOf before escaping.
     */
    public void renderGeoMapResetButtonFragment(IRenderManager pRenderManager, 
            IControl pControl, 
            String pId, 
            String pResetButtonText) { 
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "a");
        {
            String value = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", value, encode);
        }
        {
            String value = "urBtnStd urGeoMapResetBtnSpace";
            TagRenderer.writeAttribute(out, "class", value, encode);
        }
        if (pSystem.getIs508()) {
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", value, encode);
            }
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", value, encode);
            }
        }
        // The click handler follows the shared override pattern. An override ending in ';' is
        // written alone, with no id or event arguments.
        boolean writeResetClick = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPRESET().trim().length() != 0) {

            out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPRESET().trim());

            writeResetClick =
                    !((IGeoMap)pControl).getGEOMAPRESET().trim().endsWith(";");

            if (writeResetClick) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPRESET);
        }

        if (writeResetClick) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // The same handler is attached to keydown, so keyboard activation reaches it with the same
        // arguments. Only the event object differs between the two.
        boolean writeResetKey = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPRESET().trim().length() != 0) {

            out.write(" onkeydown=\"" + ((IGeoMap)pControl).getGEOMAPRESET().trim());

            writeResetKey =
                    !((IGeoMap)pControl).getGEOMAPRESET().trim().endsWith(";");

            if (writeResetKey) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPRESET);
        }

        if (writeResetKey) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);
        // Example: the label Reset <all> is written as Reset &lt;all&gt;, so a label cannot inject
        // markup into the anchor.
        out.write(escapeText(String.valueOf(pResetButtonText)));
        TagRenderer.writeEndTag(out, "a");
    }

    
    /**
     * Writes a one-column table: a zoom-in anchor row, one row per zoom step in the collection's
     * iteration order, and a zoom-out anchor row. An empty collection leaves just the two buttons.
     * Each anchor carries the same handler on both onclick and onkeydown, and in accessibility
     * mode it gets tabindex -1.
     */
    public void renderGeoMapZoomPanelFragment(IRenderManager pRenderManager, 
            IControl pControl, 
            String pId, 
            ICollection pZoomSteps) { 
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "a");
        {
            String value = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", value, encode);
        }
        if (pSystem.getIs508()) {
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", value, encode);
            }
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", value, encode);
            }
        }
        // Zoom in sends only the id and the event. Any step information comes from the separate
        // step rows.
        boolean writeZoomInClick = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPZOOMIN().trim().length() != 0) {

            out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPZOOMIN().trim());

            writeZoomInClick =
                    !((IGeoMap)pControl).getGEOMAPZOOMIN().trim().endsWith(";");

            if (writeZoomInClick) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMIN);
        }

        if (writeZoomInClick) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        // The keydown handler mirrors the click handler, so the key and mouse paths cannot
        // disagree about the override.
        boolean writeZoomInKey = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPZOOMIN().trim().length() != 0) {

            out.write(" onkeydown=\"" + ((IGeoMap)pControl).getGEOMAPZOOMIN().trim());

            writeZoomInKey =
                    !((IGeoMap)pControl).getGEOMAPZOOMIN().trim().endsWith(";");

            if (writeZoomInKey) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMIN);
        }

        if (writeZoomInKey) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        {
            String value = "urGeoMapBtn urGeoMapBtnZoomIn";
            TagRenderer.writeAttribute(out, "class", value, encode);
        }
        {
            String value = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", value, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "a");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        // Each element must be an IGeoMapZoomStep. Otherwise the cast throws ClassCastException
        // after the zoom-in row is already written, leaving partial markup on the writer.
        ListIterator iter = pZoomSteps.getListIterator();
        while (iter.hasNext()) {
            IGeoMapZoomStep pZoomStep = (IGeoMapZoomStep)iter.next();
            // Step rows are written straight into this table's tbody between the zoom-in and
            // zoom-out rows, so the step fragment must write a complete tr.
            this.renderGeoMapZoomStepFragment(pRenderManager, pControl, pId, pZoomStep);
        }
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "a");
        {
            String value = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", value, encode);
        }
        if (pSystem.getIs508()) {
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", value, encode);
            }
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", value, encode);
            }
        }
        // Zoom out uses its own override getter, so the two buttons can be redirected
        // independently.
        boolean writeZoomOutClick = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().length() != 0) {

            out.write(" onclick=\"" + ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim());

            writeZoomOutClick =
                    !((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().endsWith(";");

            if (writeZoomOutClick) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMOUT);
        }

        if (writeZoomOutClick) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        boolean writeZoomOutKey = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().length() != 0) {

            out.write(" onkeydown=\"" + ((IGeoMap)pControl).getGEOMAPZOOMOUT().trim());

            writeZoomOutKey =
                    !((IGeoMap)pControl).getGEOMAPZOOMOUT().trim().endsWith(";");

            if (writeZoomOutKey) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMOUT);
        }

        if (writeZoomOutKey) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        {
            String value = "urGeoMapBtn urGeoMapBtnZoomOut";
            TagRenderer.writeAttribute(out, "class", value, encode);
        }
        {
            String value = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", value, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "a");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
    }

    
    /**
     * Writes one table row with an anchor for a single zoom step. Click and keydown both send
     * GEOMAPZOOMSTEPCLICK with the id, the step's number and the event. Example: a step numbered 3
     * produces the same handler text as its neighbors, except for the 3 in the middle argument.
     */
    public void renderGeoMapZoomStepFragment(IRenderManager pRenderManager, 
            IControl pControl, 
            String pId, 
            IGeoMapZoomStep pZoomStep) { 
        ISystem pSystem = pRenderManager.getSystemObject();
        PrintWriter out = pRenderManager.getWriter();
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "a");
        {
            String value = "javascript:void(0);";
            TagRenderer.writeAttribute(out, "href", value, encode);
        }
        if (pSystem.getIs508()) {
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", value, encode);
            }
            {
                String value = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", value, encode);
            }
        }
        // The override is shared by all steps. A ';'-terminated override drops the step number, so
        // every step then runs the same statement.
        boolean writeStepClick = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {

            out.write(" onclick=\"" +
                      ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim());

            writeStepClick =
                    !((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";");

            if (writeStepClick) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMSTEPCLICK);
        }

        if (writeStepClick) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            // getStepNumber is the only argument that differs between step rows. It is written as
            // a number, just like the direction values in the move grid.
            TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        boolean writeStepKey = true;

        if (pControl instanceof IGeoMap &&
            ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {

            out.write(" onkeydown=\"" +
                      ((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim());

            writeStepKey =
                    !((IGeoMap)pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";");

            if (writeStepKey) {
                out.write("(");
            } else {
                out.write("\"");
            }

        } else {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMSTEPCLICK);
        }

        if (writeStepKey) {
            TagRenderer.writeEventParameter(out, pId, "", true);
            TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
            TagRenderer.writeEventParameter(out, "event", false);
            TagRenderer.writeEventEnd(out);
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        {
            // All steps share one class, so steps look alike and differ only by position and by
            // the number in their handler.
            String value = "urGeoMapBtn urGeoMapBtnZoomStep";
            TagRenderer.writeAttribute(out, "class", value, encode);
        }
        {
            String value = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", value, encode);
        }
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeEndTag(out, "img");
        TagRenderer.writeEndTag(out, "a");
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
    }

    /**
     * Escapes the five characters with special meaning in HTML text and quoted attributes: & < > "
     * and '. Example: x<y & 'z' becomes x&lt;y &amp; &#39;z&#39;. Each character is handled on its
     * own, so text that is already escaped gets escaped again: "&amp;" becomes "&amp;amp;". The
     * buffer starts at the input length and grows as entities are added. A null argument throws
     * NullPointerException.
     */
    private static String escapeText(String text) {
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                // Any other character, including non-ASCII letters, is copied unchanged, and the
                // writer's own encoding decides how it is sent.
                default: result.append(c);
            }
        }
        return result.toString();
    }
}
