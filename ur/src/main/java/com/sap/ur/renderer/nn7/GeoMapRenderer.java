/*
 * Writes the HTML markup of a map control to the render manager's writer. render reads each
 * property of the IGeoMap and hands them to renderGeoMapFragment. That method builds a one-row
 * outer table: an optional pane with the reset button and zoom panel, then a pane that
 * renderGeoMapMovePanelFragment fills with the map image, either framed by a grid of move buttons
 * or placed in a plain div. Every method appends to manager.getWriter() in document order, so each
 * fragment must close every tag it opens before it returns. Each clickable element uses the
 * control's own handler text when the matching getter returns non-blank text, and the default
 * ClientEvent otherwise.
 */
package com.sap.ur.renderer.nn7;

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
 * Keeps no fields. Each method takes what it needs from its arguments and the render manager, and
 * the only state the methods share is the writer that all of them append to.
 */
public class GeoMapRenderer extends AbstractRenderer {

    /**
     * Rendering method called by the render manager
     *
     * @param element the control to be rendered
     * @param manager the render manager
     */
    public void render(final IControl element, final IRenderManager manager) {
        // The cast has no check, so render accepts only IGeoMap elements. Any other control throws
        // ClassCastException here, before a single character is written. The fragment methods
        // below take a plain IControl and test with instanceof instead, so they can be called for
        // other controls and then fall back to the default events.
        IGeoMap pControl = (IGeoMap) element;
        PrintWriter out = manager.getWriter();

        // Derives the simple class name for the marker comment from the fully qualified name. For
        // a class named a.b.C, lastIndexOf finds the last dot at index 3 and substring(4) gives C.
        // A name with no dot gives -1, so substring(0) keeps the whole name, and a nested class
        // keeps its dollar-separated outer name.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // The flag is read once and reused for the closing marker, so the opening and closing
        // comments are always written as a pair or not at all.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        // Passes every property as a separate argument, in the order renderGeoMapFragment declares
        // them. A swapped pair of same-typed arguments, such as width and height or two of the
        // String texts, would still compile but would render the wrong values in silence.
        this.renderGeoMapFragment(manager
            , pControl
            , pControl.getId()
            , pControl.getMapImageUrl()
            , pControl.getMapImageWidth()
            , pControl.getMapImageHeight()
            ,  pControl.getHasImageMap()
                , pControl.getImageMapId()
                , pControl.getZoomBehavior()
                , pControl.getMoveBehavior()
                , pControl.getShowResetButton()
                , pControl.getResetButtonText()
 , pControl.getZoomSteps() , pControl.getAccessibilityDescription() , pControl.getVisibility() , pControl.getTooltip() );
        // The closing marker must follow renderGeoMapFragment, so that the whole markup of the
        // control sits between the two comments.
        if (markControls) {
            out.print("<!--/URC-->");
        }
    }

    /**
     * Renders a geomap building block.
     *
     * @param manager the render manager
     * @param pControl the control
     * @param pId the parent control ID
     * @param pMapImageUrl the URL of the map image
     * @param pMapImageWidth the width of the map image
     * @param pMapImageHeight the height of the map image
     * @param pHasImageMap whether the map image has an image map
     * @param pImageMapId the ID of the image map
     * @param pZoomBehavior the type of zoom behavior to use
     * @param pMoveBehavior the type of move behavior to use
     * @param pShowResetButton whether the reset button is shown
     * @param pResetButtonText the text of the reset button
     * @param pZoomSteps the collection of zoom steps
     * @param pAccessibilityDescription accessibility description of the GeoMap
     * @param pVisibility Visibility of the geoMap
     * @param pTooltip the tooltip of the GeoMap
     */
    public void renderGeoMapFragment(IRenderManager manager, IControl pControl, String pId, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId, GeoMapZoomBehavior pZoomBehavior, GeoMapMoveBehavior pMoveBehavior, boolean pShowResetButton, String pResetButtonText, ICollection pZoomSteps, String pAccessibilityDescription, Visibility pVisibility, String pTooltip) {
        // Begin output
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Style Buffer
        StringBuffer _style_collector = new StringBuffer();
        // Every writeAttribute call in this method passes this flag, so no call here asks for its
        // value to be encoded.
        boolean encode = false;

        // BEGIN: TABLE.urGEOMAP
        TagRenderer.writeBeginTag(out, "table");
        // The outer table gets zero padding, zero border and zero spacing, so its cells add no
        // space of their own around the panes. The one gap set in this method is the padding style
        // of the zoom pane further down.
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        // BEGIN INLINE-STYLE: TABLE.urGEOMAP
        _style_collector = new StringBuffer();
        // Visibility.BLANK is the only value that changes the output here: it adds
        // visibility:hidden to the table style, which in CSS hides the content but keeps its space
        // in the layout. Any other Visibility value adds no style in this method.
        if (pVisibility == Visibility.BLANK) {
            String visibilityValue = "hidden";
            _style_collector.append("visibility").append(":").append(visibilityValue).append(";");
        }

        // END INLINE-STYLE: TABLE.urGEOMAP
        // BEGIN ATTRIBUTES: TABLE.urGEOMAP
        // attribute id
        {
            String id = pId;
            // An empty id leaves the table without an id attribute. Any other value goes to
            // writeAttribute as it is, null included, since "".equals(null) is false.
            if (!"".equals(id)) {
                TagRenderer.writeAttribute(out, "id", id, encode);
            }
        }
        // attribute ct
        {
            // The ct attribute is always the fixed text GeoMap, whatever class name the marker
            // comment shows.
            String ct = "GeoMap";
            TagRenderer.writeAttribute(out, "ct", ct, encode);
        }
        {
            // With getIs508 set, the table itself is given tabindex 0, a composed title and a
            // SKIPCONTAINER key handler. Without the flag, the table carries at most the plain
            // tooltip as its title. Under the same flag, the reset, zoom and zoom-step anchors
            // further down get tabindex -1, so within this markup the table is the only element
            // given tabindex 0.
            if (pSystem.getIs508()) {
                // attribute tabindex
                {
                    // Tabindex 0 puts the table into the normal tab order at its place in the
                    // document. The ti attribute written next repeats the same value.
                    String tabIndex = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                }
                // attribute ti
                {
                    String tiValue = String.valueOf(0);
                    TagRenderer.writeAttribute(out, "ti", tiValue, encode);
                }
                // attribute title for accessibility
                {
                    StringBuffer title = new StringBuffer();

                    // Picks one of four translation keys by testing whether the accessibility
                    // description and the tooltip are empty. Both must be non-null, because equals
                    // is called on them directly. Worked case: an empty description with the
                    // tooltip Europe selects #SAPUR_GEOMAP_ENTRY_T, and the list holds the three
                    // fixed # entries followed by Europe.
                    if (pAccessibilityDescription.equals("") ) {
                        if (!pTooltip.equals("")) {
                            List paramList = new ArrayList();
                            paramList.add("#SAPUR_GEOMAP_CONTROL");
                            paramList.add("#SAPUR_SKIPSTART");
                            paramList.add("#SAPUR_ENTERTAB");
                            paramList.add(pTooltip);
                            // translate receives the key, the parameter list and the locale of the
                            // render context, so the title follows the locale of the page. The
                            // tooltip always comes last in the list, after the three fixed
                            // entries.
                            title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_T", paramList,
                                    manager.getRenderContext().getLocale()));
                        } else {
                            List paramList = new ArrayList();
                            paramList.add("#SAPUR_GEOMAP_CONTROL");
                            paramList.add("#SAPUR_SKIPSTART");
                            paramList.add("#SAPUR_ENTERTAB");
                            // With both texts empty, the list holds only the three fixed entries,
                            // and the title comes from #SAPUR_GEOMAP_ENTRY without any text from
                            // the control.
                            title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY", paramList,
                                    manager.getRenderContext().getLocale()));
                        }
                    } else  {
                        if (!pTooltip.equals("")) {
                            List paramList = new ArrayList();
                            // When the description is non-empty, it always comes first in the
                            // list, ahead of the fixed entries, in both of the remaining cases.
                            paramList.add(pAccessibilityDescription);
                            paramList.add("#SAPUR_GEOMAP_CONTROL");
                            paramList.add("#SAPUR_SKIPSTART");
                            paramList.add("#SAPUR_ENTERTAB");
                            paramList.add(pTooltip);
                            title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_DT", paramList,
                                    manager.getRenderContext().getLocale()));
                        } else {
                            List paramList = new ArrayList();
                            paramList.add(pAccessibilityDescription);
                            paramList.add("#SAPUR_GEOMAP_CONTROL");
                            paramList.add("#SAPUR_SKIPSTART");
                            paramList.add("#SAPUR_ENTERTAB");
                            // Description without a tooltip gives four parameters under
                            // #SAPUR_GEOMAP_ENTRY_D. The four branches differ only in the key and
                            // in whether the description and the tooltip are added, so a new
                            // parameter has to be added in every branch to keep them aligned.
                            title.append(TagRenderer.translate("#SAPUR_GEOMAP_ENTRY_D", paramList,
                                    manager.getRenderContext().getLocale()));
                        }
                     
                    }

                    // The buffer holds exactly one translated text, appended once, so the title
                    // attribute is that text and nothing more.
                    TagRenderer.writeAttribute(out, "title", title, encode);
                }

                // Chooses between the control's own SKIPCONTAINER handler and the default one. If
                // the control is an IGeoMap and getSKIPCONTAINER trims to non-empty text, that
                // trimmed text opens the onkeydown attribute. Blank text, text of spaces only, or
                // a control that is not an IGeoMap falls back to writeEventBegin with
                // ClientEvent.SKIPCONTAINER. Every event in this renderer follows the same
                // pattern.
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getSKIPCONTAINER().trim().length() != 0) {
                    out.write(" onkeydown=\"" + ((IGeoMap) pControl).getSKIPCONTAINER().trim());
                    // A trailing semicolon marks the handler text as a complete statement: the
                    // attribute is closed with a quote at once, and no arguments follow. Worked
                    // case: the text skip(); yields an onkeydown of exactly skip();, while the
                    // text skip gets an opening parenthesis and then the same arguments and
                    // closing as the default path.
                    writeParameter = !((IGeoMap) pControl).getSKIPCONTAINER().trim().endsWith(";");
                    if (writeParameter) {
                        out.write("(");
                    } else {
                        out.write("\"");
                    }
                } else {
                    // writeEventBegin opens the attribute for the default event and leaves
                    // writeParameter true, so the shared argument code below completes it.
                    TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);
                }
                if (writeParameter) {
                    // The arguments are the control id and the literal event. writeEventEnd then
                    // closes the call and the attribute that either branch above left open, since
                    // neither branch closes it when writeParameter is true.
                    TagRenderer.writeEventParameter(out, pId, "", true);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                // attribute title
                {
                    String tooltip = pTooltip;
                    // Outside the getIs508 case, the raw tooltip becomes the title without any
                    // translation, and an empty tooltip writes no title at all.
                    if (!"".equals(tooltip)) {
                        TagRenderer.writeAttribute(out, "title", tooltip, encode);
                    }
                }
            }
        }

        // END ATTRIBUTES: TABLE.urGEOMAP
        // BEGIN WRITE STYLE CLASS/STYLE
        if (_style_collector.length() != 0) {
            // The style goes out after all other attributes but before the tag is closed. An empty
            // buffer, as with any Visibility other than BLANK, leaves the style attribute out
            // entirely.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // Closes the start tag. From here on everything written becomes content of the table, so
        // no attribute of the outer table may be added after this call.
        TagRenderer.writeTagRightChar(out);

        // BEGIN: TBODY.urGEOMAP
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);

        // BEGIN: TR.urGEOMAP
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        // BEGIN: TD.urGEOMAP (zoom pane)
        if (pZoomBehavior == GeoMapZoomBehavior.PANEL
                || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE || pShowResetButton) {
            // The zoom pane cell exists when a zoom panel behavior (PANEL or PANEL_PLUS_MOUSE) is
            // set or the reset button is shown. With any other zoom behavior and no reset button,
            // the row holds only the map cell, and pZoomSteps and pResetButtonText are never used.
            TagRenderer.writeBeginTag(out, "td");
            // attribute align
            TagRenderer.writeAttribute(out, "align", "center", encode);
            // BEGIN INLINE-STYLE: TD.urGEOMAP
            _style_collector = new StringBuffer();
            // The 10px padding goes on the left side when getIsRTL is true and on the right side
            // otherwise. The zoom pane is the first cell of the row, so this padding is what
            // separates it from the map cell that follows.
            if (pSystem.getIsRTL()) {
                String paddingValue = "10"+"px";
                _style_collector.append("padding-left").append(":").append(paddingValue).append(";");
            } else {
                String paddingValue = "10"+"px";
                _style_collector.append("padding-right").append(":").append(paddingValue).append(";");
            }  
            // END INLINE-STYLE: TD.urGEOMAP
            // BEGIN WRITE STYLE CLASS/STYLE
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);

            // The reset button comes before the zoom panel in the same cell. The two checks are
            // independent, so either one may be the only content of the cell.
            if (pShowResetButton) {
                renderGeoMapResetButtonFragment(manager, pControl, pId, pResetButtonText);
            }
            // This check repeats part of the cell condition above. When the cell was opened only
            // because of the reset button, the zoom panel is skipped here and the zoom steps are
            // never iterated.
            if (pZoomBehavior == GeoMapZoomBehavior.PANEL
                    || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) {
                renderGeoMapZoomPanelFragment(manager, pControl, pId, pZoomSteps);
            }
            TagRenderer.writeEndTag(out, "td");
            // END: TD.urGEOMAP
        }
        // BEGIN: TD.urGEOMAP (map pane)
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        // The map cell is always written. The move behavior, tested inside the move panel
        // fragment, decides its layout, and the zoom behavior is passed along because it decides
        // the click handler on the image there.
        renderGeoMapMovePanelFragment(manager, pControl, pId, pMapImageUrl, pMapImageWidth,
                pMapImageHeight, pHasImageMap, pImageMapId, pMoveBehavior, pZoomBehavior);

        // 508 begin
        if (pSystem.getIs508()) {
        
        // Under getIs508, a new UrBaseRenderer writes its renderUrBaseSkipToStartFragment output
        // into the same cell, with the name GeoMap and the accessibility description. It comes
        // after the move panel, so it is the last content of the map cell.
        UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
        pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "GeoMap", pAccessibilityDescription);
        }
        // 508 end

        // END: TD.urGEOMAP
        TagRenderer.writeEndTag(out, "td");
        // The closing order mirrors the opening order: cell, row, tbody, table. Every fragment
        // above has closed its own tags, so these calls close only what this method opened.
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");
        // END: TABLE.urGEOMAP
        TagRenderer.writeEndTag(out, "table");
    }

    /**
     * Renders a geomap move panel fragment.
     *
     * @param manager the render manager
     * @param pControl the control
     * @param pId the parent control ID
     * @param pMapImageUrl the URL of the map image
     * @param pMapImageWidth the width of the map image
     * @param pMapImageHeight the height of the map image
     * @param pHasImageMap whether the map image has an image map
     * @param pImageMapId the ID of the image map
     * @param pMoveBehavior the type of move behavior to use
     * @param pZoomBehavior the type of zoom behavior to use
     */
    public void renderGeoMapMovePanelFragment(IRenderManager manager, IControl pControl, String pId, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId, GeoMapMoveBehavior pMoveBehavior, GeoMapZoomBehavior pZoomBehavior) {
        // Begin output
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Style Buffer
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // BUTTON and BUTTON_PLUS_MOUSE frame the image in a 3x3 table of move controls. Every
        // other move behavior places the bare image in a div. Each clickable part of the frame
        // calls ClientEvent.GEOMAPMOVE, or the control's own GEOMAPMOVE text, with the id, two
        // integers and the event, and only the two integers differ from cell to cell.
        if (pMoveBehavior == GeoMapMoveBehavior.BUTTON || pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
            // map image surrounded by move buttons
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            // The frame table and each button bar table carry urGeoMapFontSize, and that is the
            // only class the frame table gets.
            TagRenderer.writeAttribute(out, "class", "urGeoMapFontSize", encode);
            // BEGIN INLINE-STYLE: TABLE.urGeoMapImg
            _style_collector = new StringBuffer();
            // Width and height come from the image size and are left out when zero. Worked case: a
            // width of 400 gives the string 400, which differs from 0, so width:400; is appended,
            // while a width of 0 appends nothing.
            String width = String.valueOf(pMapImageWidth);
            if (!String.valueOf(0).equals(width)) {
                _style_collector.append("width").append(":").append(width).append(";");
            }
            // Height follows the same rule, so an image of size 0 by 0 gets a frame table with no
            // style attribute at all.
            String height = String.valueOf(pMapImageHeight);
            if (!String.valueOf(0).equals(height)) {
                _style_collector.append("height").append(":").append(height).append(";");
            }
            // END INLINE-STYLE: TABLE.urGeoMapImg
            // BEGIN WRITE STYLE CLASS/STYLE
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            // top row
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // north-west arrow
            TagRenderer.writeBeginTag(out, "td");
            // North-west corner cell. Throughout the frame, the two integers follow the position
            // of the cell. The first is -1, 0 or 1 for the left, center or right column in normal
            // layout, and the second is -1, 0 or 1 for the top, middle or bottom row. When
            // getIsRTL is true, the first value is negated, so left and right swap. Centered cells
            // have no getIsRTL branch, because negating 0 changes nothing.
            TagRenderer.writeAttribute(out, "class", "urGeoNWArr", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // When getIsRTL is true, this left-hand corner sends 1 and -1, the same pair
                    // that the right-hand north-east corner sends in normal layout.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and -1, for the left column and the top row.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            // The corner cell has no image. writeSpace gives it content between its start and end
            // tags, so the cell is not written empty.
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");

            // top button bar
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            // The top bar is a nested table across the full width of its cell. Its seven cells
            // mirror each other around the north arrow: edge button, edge separator, center
            // separator, north arrow, center separator, edge separator, edge button.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "class", "urGeoMapFontSize", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // The first top-bar button repeats the values of the north-west corner: -1 and -1 in
            // normal layout, and 1 and -1 when getIsRTL is true.
            TagRenderer.writeAttribute(out, "class", "urGeoTopBtn urGeoEdgeBtnWidth", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepWidth", encode);
            TagRenderer.writeTagRightChar(out);
            // In the separator cells, the handler sits on the image itself rather than on its
            // cell. This one reuses the left-edge values, so a click on it sends what the
            // north-west corner sends.
            TagRenderer.writeBeginTag(out, "img");
            // attribute class
            TagRenderer
                    .writeAttribute(out, "class", "urGeoAngTopRight urGeoAngTSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL this image sends 1 and -1; in normal layout, below, it sends
                    // -1 and -1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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

            // Every button image in the frame takes its src from getSpaceGif, so the classes are
            // what tell the images apart.
            String gifTopRight = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", gifTopRight, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepWidth", encode);
            // BEGIN INLINE-STYLE: TD.urGeoCenterSepWidth
            _style_collector = new StringBuffer();
            // The center separator aligns its content toward the north arrow: right in normal
            // layout and left when getIsRTL is true, so the image stays next to the arrow after
            // the columns swap.
            if (pSystem.getIsRTL()) {
                String centerSepAlign = "left";
                _style_collector.append("text-align").append(":").append(centerSepAlign).append(";");
            } else {
                String centerSepAlign = "right";
                _style_collector.append("text-align").append(":").append(centerSepAlign).append(";");
            }

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // attribute class
            TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngTSize", encode);
            // attribute onclick
            {
                // No getIsRTL split here: this separator sits on the center side and sends 0 and
                // -1, which negation would not change.
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // 0 and -1, the same pair as the north arrow in the next cell.
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifTopLeft = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifTopLeft, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // north arrow
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoTopBtn urGeoCenterBtnWidth", encode);
            // BEGIN INLINE-STYLE: TD.urGeoCenterBtnWidth
            _style_collector = new StringBuffer();
            // The north cell collects text-align:center into the buffer first, writes its onclick,
            // and then writes the style. Both are written before writeTagRightChar, and the order
            // of attributes within a tag does not matter in HTML.
            String alignCenter = "center";
            _style_collector.append("text-align").append(":").append(alignCenter).append(";");

            {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // North arrow: 0 and -1, for the center column and the top row.
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            // The arrow image has no handler of its own, unlike the separator images. Only its
            // cell carries the onclick.
            TagRenderer.writeBeginTag(out, "img");
            // attribute class
            TagRenderer.writeAttribute(out, "class", "urGeoNArr", encode);
            {
                String gifNArr = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifNArr, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepWidth", encode);
            TagRenderer.writeTagRightChar(out);
            // This right-hand center separator mirrors the one before the north arrow and sends
            // the same 0 and -1 as the arrow itself.
            TagRenderer.writeBeginTag(out, "img");
            // attribute class
            TagRenderer
                    .writeAttribute(out, "class", "urGeoAngTopRight urGeoAngTSize", encode);
            // attribute onclick
            {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // 0 and -1 again, so all three center-side controls of the top bar send one
                    // and the same pair.
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifTopRightCenter = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifTopRightCenter, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepWidth", encode);
            // BEGIN INLINE-STYLE: TD.urGeoEdgeSepWidth
            _style_collector = new StringBuffer();
            // Of the two edge separators in the top bar, only this right-hand one gets a
            // text-align style: right in normal layout and left when getIsRTL is true.
            if (pSystem.getIsRTL()) {
                String edgeSepAlign = "left";
                _style_collector.append("text-align").append(":").append(edgeSepAlign).append(";");
            } else {
                String edgeSepAlign = "right";
                _style_collector.append("text-align").append(":").append(edgeSepAlign).append(";");
            }

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // attribute class
            TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngTSize", encode);
            {
                // Here src is written before the onclick, the reverse of the other separators.
                // Attribute order inside the tag does not change the result.
                String gifEdgeSep = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifEdgeSep, encode);
            }
            // attribute onclick
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL this right-hand edge separator sends -1 and -1; in normal
                    // layout it sends 1 and -1, matching the north-east corner.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and -1, for the right column and the top row.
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
            // The last top-bar button pairs with the north-east corner: 1 and -1 normally, and -1
            // and -1 when getIsRTL is true.
            TagRenderer.writeAttribute(out, "class", "urGeoTopBtn urGeoEdgeBtnWidth", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Note the branch order here: the getIsRTL branch, with -1, comes first, and
                    // the normal one, with 1, follows.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
            // Closes the cell, row, tbody and table of the top bar, and then its host cell, in
            // reverse order, before the north-east corner cell opens.
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // north-east arrow
            TagRenderer.writeBeginTag(out, "td");
            // North-east corner: 1 and -1 in normal layout, and -1 and -1 when getIsRTL is true.
            TagRenderer.writeAttribute(out, "class", "urGeoNEArr", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // -1 and -1 under getIsRTL, since the right column is mirrored to the left.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // 1 and -1 in normal layout.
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
            // middle row
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // left button bar
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            // The left bar is a nested one-column table. Its rows stack seven controls: edge
            // button, edge separator, center separator, west arrow, center separator, edge
            // separator, edge button.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "class", "urGeoMapFontSize", encode);
            // BEGIN INLINE-STYLE: TABLE.urGeoMapImg
            _style_collector = new StringBuffer();
            // The height of the bar is the image height plus 2, and it is left out when that sum
            // is 2, which happens exactly when the height is 0. Worked case: a height of 300 gives
            // 302 and height:302;, while a height of 0 gives 2 and no style. A height of -2 would
            // give 0, which is not 2, so it would be written.
            String innerHeight = String.valueOf(pMapImageHeight + 2);
            if (!String.valueOf(2).equals(innerHeight)) {
                _style_collector.append("height").append(":").append(innerHeight).append(";");
            }

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // Top left-bar button: -1 and -1 in normal layout, the north-west pair, and 1 and -1
            // when getIsRTL is true.
            TagRenderer.writeAttribute(out, "class", "urGeoLeftBtn", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and -1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and -1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            // This image has neither a class nor a handler, so only its cell responds to clicks.
            TagRenderer.writeBeginTag(out, "img");
            {
                String gifLeftBtnTop = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifLeftBtnTop, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // BEGIN INLINE-STYLE: TD.urGeoMapImg
            _style_collector = new StringBuffer();
            // The edge separator image is aligned to the top of its cell and the next separator to
            // the bottom. Each one thus sits against the neighbouring row whose values it shares:
            // this one against the edge button above, the next one against the west arrow below.
            String alignTop = "top";
            _style_collector.append("vertical-align").append(":").append(alignTop).append(";");

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngLSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and -1, the same as the button above.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and -1, the same as the button above.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifEdgeRightBottom = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifEdgeRightBottom, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // BEGIN INLINE-STYLE: TD.urGeoMapImg
            _style_collector = new StringBuffer();
            String alignBottom = "bottom";
            // The center separator above the west arrow aligns to the bottom, against the arrow
            // row, and sends the pair of the west arrow.
            _style_collector.append("vertical-align").append(":").append(alignBottom).append(";");

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // Here src comes before the onclick, as in the top-bar edge separator. The order does
            // not change the output.
            TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngLSize", encode);
            {
                String gifMidLeft = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifMidLeft, encode);
            }
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and 0.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and 0, for the left column and the middle row.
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
            // west arrow
            TagRenderer.writeBeginTag(out, "tr");
            // The west arrow row uses the center-button height class, and its cell carries
            // urGeoLeftBtn like the edge buttons of this bar.
            TagRenderer.writeAttribute(out, "class", "urGeoCenterBtnHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoLeftBtn", encode);
            // BEGIN INLINE-STYLE: TD.urGeoMapImg
            _style_collector = new StringBuffer();
            String alignMiddle = "middle";
            // The style is collected before the handler and written after it, as in the north
            // cell. Both still come before the tag is closed.
            _style_collector.append("vertical-align").append(":").append(alignMiddle).append(";");

            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // West arrow under getIsRTL: 1 and 0.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // West arrow in normal layout: -1 and 0.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            // Writes text-align-free vertical alignment only; the buffer always holds
            // vertical-align:middle here, so this test is always true in this cell.
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoWArr", encode);
            {
                String gifWArr = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifWArr, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // BEGIN INLINE-STYLE: TD.urGeoMapImg
            _style_collector = new StringBuffer();
            // Below the arrow, the center separator aligns to the top, toward the arrow row, and
            // sends the same middle-row pair.
            String alignTopMid = "top";
            _style_collector.append("vertical-align").append(":").append(alignTopMid).append(";");

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngLSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and 0.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and 0.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifBottomLeftMid = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifBottomLeftMid, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // BEGIN INLINE-STYLE: TD.urGeoMapImg
            _style_collector = new StringBuffer();
            // The lower edge separator aligns to the bottom, against the bottom edge button, and
            // shares its pair.
            String alignBottomMid = "bottom";
            _style_collector.append("vertical-align").append(":").append(alignBottomMid)
                    .append(";");

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoAngTopLeft urGeoAngLSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and 1, for the left column and the bottom row.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifBottomMid = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifBottomMid, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            // The bottom left-bar button has the same values as the south-west corner.
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoLeftBtn", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String gifLowLeft = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifLowLeft, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            // Closes the table and cell of the left bar, and keeps the middle row open for the map
            // cell.
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // map image cell
            TagRenderer.writeBeginTag(out, "td");
            // The click handler of the map depends on both behaviors, with the move behavior
            // tested first. A move behavior of MOUSE or BUTTON_PLUS_MOUSE attaches
            // GEOMAPIMAGEMOVECLICK. Otherwise, a zoom behavior of MOUSE or PANEL_PLUS_MOUSE
            // attaches GEOMAPIMAGEZOOMCLICK. Otherwise no handler is attached. Inside the frame
            // the move behavior is BUTTON or BUTTON_PLUS_MOUSE, so with BUTTON and the zoom
            // behavior PANEL_PLUS_MOUSE, the zoom click is chosen.
            if (pMoveBehavior == GeoMapMoveBehavior.MOUSE
                    || pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
                // attribute onclick using GEOMAPIMAGEMOVECLICK
                {
                    boolean writeParameter = true;
                    if (pControl instanceof IGeoMap
                            && ((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim().length() != 0) {
                        out.write(" onclick=\""
                                + ((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim());
                        writeParameter = !((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim()
                                .endsWith(";");
                        if (writeParameter) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEMOVECLICK);
                    }
                    if (writeParameter) {
                        // The image click sends only the id and the event, without the two
                        // integers the move buttons around it send.
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
                {
                    // attribute class
                    String class_ = "urGeoMapImg urGeoMapImgCursor";
                    // Either click handler adds urGeoMapImgCursor to the class. Without a handler,
                    // the cell gets urGeoMapImg alone.
                    TagRenderer.writeAttribute(out, "class", class_, encode);
                }
            } else if (pZoomBehavior == GeoMapZoomBehavior.MOUSE
                    || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) {
                // attribute onclick using GEOMAPIMAGEZOOMCLICK
                {
                    boolean writeParameter = true;
                    if (pControl instanceof IGeoMap
                            && ((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim().length() != 0) {
                        out.write(" onclick=\""
                                + ((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim());
                        writeParameter = !((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim()
                                .endsWith(";");
                        if (writeParameter) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        // This branch is reached only when the move test above failed, so with
                        // BUTTON_PLUS_MOUSE the move click always wins over a mouse zoom.
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEZOOMCLICK);
                    }
                    if (writeParameter) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
                {
                    // attribute class
                    String class_ = "urGeoMapImg urGeoMapImgCursor";
                    TagRenderer.writeAttribute(out, "class", class_, encode);
                }
            } else {
                // attribute class
                String class_ = "urGeoMapImg";
                // Neither mouse behavior applies: the cell gets the plain class and no onclick.
                TagRenderer.writeAttribute(out, "class", class_, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // The image is written into the cell after its start tag is closed. The cell keeps the
            // handler and class, and the image fragment adds no handler of its own.
            this.renderGeoMapImageFragment(manager, pControl, pMapImageUrl, pMapImageWidth,
                    pMapImageHeight, pHasImageMap, pImageMapId);
            TagRenderer.writeEndTag(out, "td");
            // right button bar
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            // The right bar mirrors the left one row for row, with urGeoRightBtn on its button
            // cells.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "class", "urGeoMapFontSize", encode);
            // BEGIN INLINE-STYLE: TABLE.urGeoMapImg
            _style_collector = new StringBuffer();
            // Same height rule as the left bar, so both bars get the same height for any image
            // height.
            String innerHeightRight = String.valueOf(pMapImageHeight + 2);
            if (!String.valueOf(2).equals(innerHeightRight)) {
                _style_collector.append("height").append(":").append(innerHeightRight).append(";");
            }
            // END INLINE-STYLE: TABLE.urGeoMapImg
            // BEGIN WRITE STYLE CLASS/STYLE
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoRightBtn", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Top right-bar button under getIsRTL: -1 and -1. In normal layout, below, it
                    // sends 1 and -1, the north-east pair.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and -1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String gifRightBtnTop = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifRightBtnTop, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // BEGIN INLINE-STYLE: TD.urGeoMapImg
            _style_collector = new StringBuffer();
            String alignTopRight = "top";
            _style_collector.append("vertical-align").append(":").append(alignTopRight).append(";");

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // The top edge separator of the right bar shares its pair with the button above it.
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngRSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and -1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and -1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifTopRightBottom = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifTopRightBottom, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // attribute valign
            {
                String valign = "bottom";
                // Here the alignment uses the valign attribute instead of the vertical-align style
                // of the left bar. Both ask for bottom alignment of the image.
                TagRenderer.writeAttribute(out, "valign", valign, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoAngTopRight urGeoAngRSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 0.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 0, matching the east arrow below.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifCenterRightTop = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifCenterRightTop, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            // east arrow
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterBtnHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // East arrow cell: valign middle and urGeoRightBtn. It sends 1 and 0, or -1 and 0 when
            // getIsRTL is true.
            TagRenderer.writeAttribute(out, "valign", "middle", encode);
            TagRenderer.writeAttribute(out, "class", "urGeoRightBtn", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 0.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 0, for the right column and the middle row.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // attribute class
            TagRenderer.writeAttribute(out, "class", "urGeoEArr", encode);
            {
                String gifEArr = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifEArr, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // Below the east arrow, the center separator aligns to the top, toward the arrow row,
            // and sends the pair of the arrow.
            TagRenderer.writeAttribute(out, "valign", "top", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngRSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 0.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 0.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifLowRightTop = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifLowRightTop, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            // attribute valign
            {
                String valign = "bottom";
                TagRenderer.writeAttribute(out, "valign", valign, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // The lower edge separator aligns to the bottom, toward the bottom edge button, whose
            // pair it shares.
            TagRenderer.writeAttribute(out, "class", "urGeoAngTopRight urGeoAngRSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifBottomRightEdge = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifBottomRightEdge, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeBtnHeight", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoRightBtn", encode);
            // Bottom right-bar button: 1 and 1 in normal layout, and -1 and 1 when getIsRTL is
            // true, the south-east pair.
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            {
                String gifRightBtnBottom = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifRightBtnBottom, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            // Closes the right bar, its cell and the middle row of the frame.
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
            // bottom row
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            // south-west arrow
            TagRenderer.writeBeginTag(out, "td");
            // South-west corner: -1 and 1 in normal layout, and 1 and 1 when getIsRTL is true.
            TagRenderer.writeAttribute(out, "class", "urGeoSWArr", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
            // bottom button bar
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeTagRightChar(out);
            // The bottom bar has the same seven-cell layout as the top bar. Its buttons use
            // urGeoBottomBtn, and every second value is 1 for the bottom row.
            TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
            TagRenderer.writeAttribute(out, "width", "100%", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            TagRenderer.writeAttribute(out, "class", "urGeoMapFontSize", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoBottomBtn urGeoEdgeBtnWidth", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and 1, the pair of the south-west corner.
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
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepWidth", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // The left edge separator image of the bottom bar sends the pair of the south-west
            // corner.
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngBSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifBottomEdgeLeft = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifBottomEdgeLeft, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepWidth", encode);
            // BEGIN INLINE-STYLE: TD.urGeoCenterSepWidth
            _style_collector = new StringBuffer();
            // The center separator aligns toward the south arrow: right in normal layout and left
            // when getIsRTL is true.
            if (pSystem.getIsRTL()) {
                String bottomCenterSepAlign = "left";
                _style_collector.append("text-align").append(":").append(bottomCenterSepAlign).append(";");
            } else {
                String bottomCenterSepAlign = "right";
                _style_collector.append("text-align").append(":").append(bottomCenterSepAlign).append(";");
            }

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngBSize", encode);
            // attribute onclick
            {
                // No getIsRTL split here: this image sends 0 and 1 in both layouts.
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // 0 and 1, for the center column and the bottom row.
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifBottomLeft = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifBottomLeft, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            // south arrow
            TagRenderer.writeBeginTag(out, "td");
            // South arrow: the style is collected before the handler and written after it, as in
            // the north cell.
            TagRenderer.writeAttribute(out, "class", "urGeoBottomBtn urGeoCenterBtnWidth", encode);
            // BEGIN INLINE-STYLE: TD.urGeoCenterBtnWidth
            _style_collector = new StringBuffer();
            String alignCenterBottom = "center";
            _style_collector.append("text-align").append(":").append(alignCenterBottom).append(";");

            {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // South arrow: 0 and 1.
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }
            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // attribute class
            TagRenderer.writeAttribute(out, "class", "urGeoSArr", encode);
            {
                String gifSArr = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifSArr, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoCenterSepWidth", encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            // The right-hand center separator sends 0 and 1, the same pair as the arrow.
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomRight urGeoAngBSize", encode);
            // attribute onclick
            {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // 0 and 1 again, so all three center-side controls of the bottom bar send one
                    // and the same pair.
                    TagRenderer.writeEventParameter(out, 0, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifBottomRightCenter = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifBottomRightCenter, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urGeoEdgeSepWidth", encode);
            // BEGIN INLINE-STYLE: TD.urGeoEdgeSepWidth
            _style_collector = new StringBuffer();
            // Right edge separator alignment, as in the top bar: left when getIsRTL is true, right
            // otherwise.
            if (pSystem.getIsRTL()) {
                String bottomEdgeSepAlign = "left";
                _style_collector.append("text-align").append(":").append(bottomEdgeSepAlign).append(";");
            } else {
                String bottomEdgeSepAlign = "right";
                _style_collector.append("text-align").append(":").append(bottomEdgeSepAlign).append(";");
            }

            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "class", "urGeoAngBottomLeft urGeoAngBSize", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            {
                String gifBottomEdgeRight = pSystem.getSpaceGif();
                TagRenderer.writeAttribute(out, "src", gifBottomEdgeRight, encode);
            }
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeBeginTag(out, "td");
            // The last bottom-bar button sends the south-east pair.
            TagRenderer.writeAttribute(out, "class", "urGeoBottomBtn urGeoEdgeBtnWidth", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 1.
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
            // Closes the table and host cell of the bottom bar before the south-east corner.
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
            TagRenderer.writeEndTag(out, "td");
            // south-east arrow
            TagRenderer.writeBeginTag(out, "td");
            // South-east corner, the last cell of the frame: 1 and 1 in normal layout, and -1 and
            // 1 when getIsRTL is true.
            TagRenderer.writeAttribute(out, "class", "urGeoSEArr", encode);
            if (pSystem.getIsRTL()) {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Under getIsRTL: -1 and 1.
                    TagRenderer.writeEventParameter(out, -1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            } else {
                boolean writeParameter = true;
                if (pControl instanceof IGeoMap
                        && ((IGeoMap) pControl).getGEOMAPMOVE().trim().length() != 0) {
                    out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPMOVE().trim());
                    writeParameter = !((IGeoMap) pControl).getGEOMAPMOVE().trim().endsWith(";");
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
                    // Normal layout: 1 and 1.
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, 1, 0, false);
                    TagRenderer.writeEventParameter(out, "event", false);
                    TagRenderer.writeEventEnd(out);
                }
            }

            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "td");
            // Closes the bottom row and the frame table. The caller then closes the map cell that
            // holds the frame.
            TagRenderer.writeEndTag(out, "tr");
            TagRenderer.writeEndTag(out, "tbody");
            TagRenderer.writeEndTag(out, "table");
        } else {
            // map image without move buttons
            TagRenderer.writeBeginTag(out, "div");
            // Without move buttons, the image sits in a div that follows the same handler and
            // class rules as the image cell of the frame. Here the move behavior is neither BUTTON
            // nor BUTTON_PLUS_MOUSE, so only MOUSE selects the move click.
            if (pMoveBehavior == GeoMapMoveBehavior.MOUSE
                    || pMoveBehavior == GeoMapMoveBehavior.BUTTON_PLUS_MOUSE) {
                // attribute onclick using GEOMAPIMAGEMOVECLICK
                {
                    boolean writeParameter = true;
                    if (pControl instanceof IGeoMap
                            && ((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim().length() != 0) {
                        out.write(" onclick=\""
                                + ((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim());
                        writeParameter = !((IGeoMap) pControl).getGEOMAPIMAGEMOVECLICK().trim()
                                .endsWith(";");
                        if (writeParameter) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEMOVECLICK);
                    }
                    if (writeParameter) {
                        // Same arguments as in the frame: the id and the event only.
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
                {
                    // attribute class
                    String class_ = "urGeoMapImg urGeoMapImgCursor";
                    // Both mouse handlers add the cursor class, so any clickable image gets
                    // urGeoMapImgCursor.
                    TagRenderer.writeAttribute(out, "class", class_, encode);
                }
            } else if (pZoomBehavior == GeoMapZoomBehavior.MOUSE
                    || pZoomBehavior == GeoMapZoomBehavior.PANEL_PLUS_MOUSE) {
                // attribute onclick using GEOMAPIMAGEZOOMCLICK
                {
                    // The zoom click applies only when the move test failed. A move behavior of
                    // MOUSE with a zoom behavior of MOUSE therefore still gets the move click, and
                    // clicks on the image never zoom.
                    boolean writeParameter = true;
                    if (pControl instanceof IGeoMap
                            && ((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim().length() != 0) {
                        out.write(" onclick=\""
                                + ((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim());
                        writeParameter = !((IGeoMap) pControl).getGEOMAPIMAGEZOOMCLICK().trim()
                                .endsWith(";");
                        if (writeParameter) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPIMAGEZOOMCLICK);
                    }
                    if (writeParameter) {
                        TagRenderer.writeEventParameter(out, pId, "", true);
                        TagRenderer.writeEventParameter(out, "event", false);
                        TagRenderer.writeEventEnd(out);
                    }
                }
                {
                    // attribute class
                    String class_ = "urGeoMapImg urGeoMapImgCursor";
                    TagRenderer.writeAttribute(out, "class", class_, encode);
                }
            } else {
                // attribute class
                String class_ = "urGeoMapImg";
                // Neither mouse behavior applies: the div gets the plain class and no onclick.
                TagRenderer.writeAttribute(out, "class", class_, encode);
            }

            TagRenderer.writeTagRightChar(out);
            // The image fragment gets the same size and image map arguments as in the frame
            // branch.
            this.renderGeoMapImageFragment(manager, pControl, pMapImageUrl, pMapImageWidth,
                    pMapImageHeight, pHasImageMap, pImageMapId);
            // Closes the div. This branch adds no button cells around the image.
            TagRenderer.writeEndTag(out, "div");
        }
    }

    /**
     * Renders a geomap image fragment.
     *
     * @param manager the render manager
     * @param pControl the control
     * @param pMapImageUrl the URL of the map image
     * @param pMapImageWidth the width of the map image
     * @param pMapImageHeight the height of the map image
     * @param pHasImageMap whether the map image has an image map
     * @param pImageMapId the ID of the image map
     */
    public void renderGeoMapImageFragment(IRenderManager manager, IControl pControl, String pMapImageUrl, int pMapImageWidth, int pMapImageHeight, boolean pHasImageMap, String pImageMapId) {
        // Begin output
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        // Style Buffer
        StringBuffer _style_collector = new StringBuffer();
        boolean encode = false;

        // BEGIN: IMG.urGEOMAP
        TagRenderer.writeBeginTag(out, "img");
        // attribute src
        {
            String src = pMapImageUrl;
            // src is written for any URL, the empty one included, since there is no check before
            // this call.
            TagRenderer.writeAttribute(out, "src", src, encode);
        }

        // BEGIN INLINE-STYLE: IMG.urGEOMAP
        {
            // Width and height of 0 are left out of the style, so this style sets no size in that
            // direction. Worked case: an image of 640 by 0 gets width:640; only.
            String width = String.valueOf(pMapImageWidth);
            if (!String.valueOf(0).equals(width)) {
                _style_collector.append("width").append(":").append(width).append(";");
            }
        }
        {
            // Height follows the same zero rule as width.
            String height = String.valueOf(pMapImageHeight);
            if (!String.valueOf(0).equals(height)) {
                _style_collector.append("height").append(":").append(height).append(";");
            }
        }

        // attribute usemap
        if (pHasImageMap) {
            // The image map reference is the id with a # prefix: the id areas1 gives #areas1. It
            // is written only when pHasImageMap is true, so an id without the flag has no effect.
            // HTML attribute names ignore case, so useMap acts as usemap.
            String useMap = "#" + pImageMapId;
            TagRenderer.writeAttribute(out, "useMap", useMap, encode);
        }
        // BEGIN WRITE STYLE CLASS/STYLE
        if (_style_collector.length() != 0) {
            // The style is written after useMap but still before the start tag is closed.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        // The start tag is closed and the end tag follows at once, since the image has no content.
        TagRenderer.writeTagRightChar(out);
        // END: IMG.urGEOMAP
        TagRenderer.writeEndTag(out, "img");
    }

    /**
     * Renders a geomap reset button fragment.
     *
     * @param manager the render manager
     * @param pControl the control
     * @param pId the parent control ID
     * @param pResetButtonText the text of the reset button
     */
    public void renderGeoMapResetButtonFragment(IRenderManager manager, IControl pControl, String pId, String pResetButtonText) {
        // Begin output
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // BEGIN: A.urGEOMAP
        TagRenderer.writeBeginTag(out, "a");
        // attribute href
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

        // attribute class
        {
            // The reset button is an anchor with the standard button class. Its href runs
            // javascript:void(0), which evaluates to undefined, so following the link loads
            // nothing and only the handlers below take action.
            String class_ = "urBtnStd urGeoMapResetBtnSpace";
            TagRenderer.writeAttribute(out, "class", class_, encode);
        }
        // Under getIs508, tabindex -1 keeps the anchor focusable but takes it out of the tab
        // sequence. The map table carries tabindex 0 instead.
        if (pSystem.getIs508()) {
            // attribute tabindex
            {
                String tabIndexValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
            }
            // attribute ti
            {
                String tiValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
        }
        // attribute onclick using GEOMAPRESET
        {
            // Click and key down both call GEOMAPRESET with the same handler text and the same
            // arguments, the id and the event. Which keys take effect is left to that handler,
            // since the two attributes are identical calls.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPRESET().trim().length() != 0) {
                out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPRESET().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPRESET().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPRESET);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // attribute onkeydown using GEOMAPRESET
        {
            // A custom GEOMAPRESET text ending in a semicolon is written as it is into onkeydown,
            // exactly as it was into onclick.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPRESET().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IGeoMap) pControl).getGEOMAPRESET().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPRESET().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPRESET);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // END ATTRIBUTES: A.urGEOMAP
        TagRenderer.writeTagRightChar(out);
        // String.valueOf turns a null text into the word "null"; markup characters in the text
        // are written as entities, so they show as plain text.
        out.write(TagRenderer.encodeHtml(String.valueOf(pResetButtonText)));
        // END: A.urGEOMAP
        TagRenderer.writeEndTag(out, "a");
    }

    /**
     * Renders a geomap zoom panel fragment.
     *
     * @param manager the render manager
     * @param pControl the control
     * @param pId the parent control ID
     * @param pZoomSteps the collection of zoom steps
     */
    public void renderGeoMapZoomPanelFragment(IRenderManager manager, IControl pControl, String pId, ICollection pZoomSteps) {
        // Begin output
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // BEGIN: TABLE.urGeoZoom
        TagRenderer.writeBeginTag(out, "table");
        // The zoom panel is a one-column table: a zoom-in row, one row per zoom step, and a
        // zoom-out row. With no steps, only the two outer rows remain.
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        // The zoom-in row and its cell are opened here, and the anchor is written as their
        // content.
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        // BEGIN: A.urGeoZoomIn
        TagRenderer.writeBeginTag(out, "a");
        // Like the reset button, each zoom anchor gets a void href and, under getIs508, tabindex
        // -1.
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
        if (pSystem.getIs508()) {
            // attribute tabindex
            {
                String tabIndexValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
            }
            // attribute ti
            {
                String tiValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
        }
        // attribute onclick using GEOMAPZOOMIN
        {
            // Zoom-in sends only the id and the event, without a step number, unlike the step
            // buttons.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPZOOMIN().trim().length() != 0) {
                out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPZOOMIN().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPZOOMIN().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMIN);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // attribute onkeydown using GEOMAPZOOMIN
        {
            // The key handler repeats the click call with the same handler text and the same
            // arguments.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPZOOMIN().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IGeoMap) pControl).getGEOMAPZOOMIN().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPZOOMIN().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMIN);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        // attribute class
        {
            // The image src is the space gif. urGeoMapBtnZoomIn sets this image apart from the
            // zoom-out and step images, which share the class urGeoMapBtn.
            String class_ = "urGeoMapBtn urGeoMapBtnZoomIn";
            TagRenderer.writeAttribute(out, "class", class_, encode);
        }

        {
            String src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", src, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // END: IMG.urGeoZoomIn
        TagRenderer.writeEndTag(out, "img");
        // END: A.urGeoZoomIn
        TagRenderer.writeEndTag(out, "a");

        // The zoom-in row is closed here, so each step fragment can open its own row at table
        // level.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");

        // one row per zoom step
        IGeoMapZoomStep pZoomStep;
        {
            // Iterates the collection in list order, which sets the order of the step rows from
            // top to bottom. An empty collection writes no step rows, and pZoomSteps must not be
            // null, since getListIterator is called on it.
            ListIterator iter = pZoomSteps.getListIterator();
            for (; iter.hasNext();) {
                // Each element must be an IGeoMapZoomStep. Any other element throws
                // ClassCastException after the earlier rows have already been written.
                pZoomStep = (IGeoMapZoomStep) iter.next();
                // Each step fragment writes one complete row, so the table stays well formed for
                // any number of steps.
                this.renderGeoMapZoomStepFragment(manager, pControl, pId, pZoomStep);
            }
        }

        // The zoom-out row opens after the last step and is the last row of the panel.
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        // BEGIN: A.urGeoZoomOut
        TagRenderer.writeBeginTag(out, "a");
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
        if (pSystem.getIs508()) {
            // attribute tabindex
            {
                String tabIndexValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
            }
            // attribute ti
            {
                String tiValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
        }
        // attribute onclick using GEOMAPZOOMOUT
        {
            // Zoom-out mirrors zoom-in, with GEOMAPZOOMOUT used for both of its handlers.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().length() != 0) {
                out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPZOOMOUT().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMOUT);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // attribute onkeydown using GEOMAPZOOMOUT
        {
            // The key handler repeats the zoom-out click call with the same arguments.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IGeoMap) pControl).getGEOMAPZOOMOUT().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPZOOMOUT().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMOUT);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "img");
        // attribute class
        {
            // The zoom-out image shares urGeoMapBtn and is set apart by urGeoMapBtnZoomOut.
            String class_ = "urGeoMapBtn urGeoMapBtnZoomOut";
            TagRenderer.writeAttribute(out, "class", class_, encode);
        }

        {
            String src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", src, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // END: IMG.urGeoZoomOut
        TagRenderer.writeEndTag(out, "img");
        // END: A.urGeoZoomOut
        TagRenderer.writeEndTag(out, "a");

        // Closes the last row, then tbody and table. The caller closes the cell that holds the
        // panel.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");

        // END: TBODY.urGeoZoom
        TagRenderer.writeEndTag(out, "tbody");
        TagRenderer.writeEndTag(out, "table");
    }

    /**
     * Renders a geomap zoom step fragment.
     *
     * @param manager the render manager
     * @param pControl the control
     * @param pId the parent control ID
     * @param pZoomStep the zoom step
     */
    public void renderGeoMapZoomStepFragment(IRenderManager manager, IControl pControl, String pId, IGeoMapZoomStep pZoomStep) {
        // Begin output
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        boolean encode = false;

        // BEGIN: TR.urGeoZoomStep
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeTagRightChar(out);

        TagRenderer.writeBeginTag(out, "a");
        TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);
        // Step anchors follow the same getIs508 rule as the zoom-in and zoom-out anchors, with
        // tabindex -1.
        if (pSystem.getIs508()) {
            // attribute tabindex
            {
                String tabIndexValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
            }
            // attribute ti
            {
                String tiValue = String.valueOf(-1);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
            }
        }
        // attribute onclick using GEOMAPZOOMSTEPCLICK
        {
            // Every step uses the same handler text from the control, and only the step number
            // argument tells the steps apart.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {
                out.write(" onclick=\"" + ((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.GEOMAPZOOMSTEPCLICK);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                // The step number is the middle argument, between the id and the event. Worked
                // case: a step whose getStepNumber returns 3 produces a call with the id, 3 and
                // the event.
                TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // attribute onkeydown using GEOMAPZOOMSTEPCLICK
        {
            // The key handler repeats the click call, step number included, so keyboard and mouse
            // select the same step.
            boolean writeParameter = true;
            if (pControl instanceof IGeoMap
                    && ((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().length() != 0) {
                out.write(" onkeydown=\"" + ((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim());
                writeParameter = !((IGeoMap) pControl).getGEOMAPZOOMSTEPCLICK().trim().endsWith(";");
                if (writeParameter) {
                    out.write("(");
                } else {
                    out.write("\"");
                }
            } else {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.GEOMAPZOOMSTEPCLICK);
            }
            if (writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                // Same step number as in the click call above.
                TagRenderer.writeEventParameter(out, pZoomStep.getStepNumber(), 0, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        TagRenderer.writeTagRightChar(out);
        // BEGIN: IMG.urGeoZoomStep
        TagRenderer.writeBeginTag(out, "img");
        // attribute class
        {
            // All step images share urGeoMapBtnZoomStep, so no step gets a class of its own here.
            String class_ = "urGeoMapBtn urGeoMapBtnZoomStep";
            TagRenderer.writeAttribute(out, "class", class_, encode);
        }

        {
            String src = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", src, encode);
        }

        TagRenderer.writeTagRightChar(out);
        // END: IMG.urGeoZoomStep
        TagRenderer.writeEndTag(out, "img");
        // END: A.urGeoZoomStep
        TagRenderer.writeEndTag(out, "a");
        // Closes the cell and then the row. The anchor and the image were closed before.
        TagRenderer.writeEndTag(out, "td");
        // END: TR.urGeoZoomStep
        TagRenderer.writeEndTag(out, "tr");
    }

}
