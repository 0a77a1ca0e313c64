/*
 * Writes a toolbar as an HTML table with one row and two cells, using the render manager's writer.
 * The left cell holds the optional layer button, the items and an optional show-all toggle. The
 * right cell holds the right items and, in 508 mode, a skip-to-start fragment. render wraps the
 * output in optional marking comments and passes the toolbar's properties to
 * renderToolbarFragment. Child controls are handed back to pRenderManager.render, so their markup
 * lands inside these cells. Key and toggle handlers come from the toolbar's own handler strings
 * when those are non-blank; otherwise the default ClientEvent is used.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.controls.IToolbarButton;
import com.sap.ur.enumerations.ToolbarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Provides rendering methods that are related to the IToolbar control.
 */
public class ToolbarRenderer extends AbstractRenderer {

    /**
     * Reads each property from the IToolbar and passes it to renderToolbarFragment. The cast fails
     * with ClassCastException for controls that are not IToolbar.
     */
    public void render(IControl pControl, IRenderManager pRenderManager) {
        // the IToolbar control that is rendered
        IToolbar _pControlExt = (IToolbar) pControl;

        // get the writer to write the html output
        PrintWriter out = pRenderManager.getWriter();

        // get name of control
        String strControlName = pControl.getClass().getName();
        // Keeps only the simple class name, so "a.b.Foo" becomes "Foo". A name with no dot gives
        // lastIndexOf -1, and substring(0) keeps the whole name.
        strControlName = strControlName.substring(strControlName.lastIndexOf('.') + 1);

        // check if control marking is enabled in the render context
        boolean isControlMarkingEnabled = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
        // optional: render beginning of the control marking
        if (isControlMarkingEnabled) {
            // Opens a marker that the closing comment below matches, so the toolbar and all child
            // controls rendered inside it sit between the two comments.
            out.print("<!--URC:" + strControlName + "-->");
        }
        // start rendering
        renderToolbarFragment(pRenderManager, _pControlExt, _pControlExt.getId(), _pControlExt.getItems(), _pControlExt
                .getDesign(), _pControlExt.getHasShowAllState(), _pControlExt.getShowAll(), _pControlExt
                .getHasLayerButton(), _pControlExt.getLayerButton(), _pControlExt.getLayerButtonHidden(), _pControlExt
                .getRightItems(), _pControlExt.getWrapping(), _pControlExt.getAccessibilityDescription(), _pControlExt
                .getVisibility());
        // optional: render end of the control marking
        if (isControlMarkingEnabled) {
            out.print("<!--/URC-->");
        }
    }
    
    /**
     * Takes every property as a separate argument, so pControl is needed only for the IToolbar
     * handler-string checks and for the skip-to-start fragment. pItems and pRightItems must be
     * non-null because their iterators are fetched unconditionally.
     */
    public void renderToolbarFragment(IRenderManager pRenderManager, IControl pControl, String pId, ICollection pItems,
            ToolbarDesign pDesign, boolean pHasShowAllState, boolean pShowAll, boolean pHasLayerButton,
            IToolbarButton pLayerButton, boolean pLayerButtonHidden, ICollection pRightItems, boolean pWrapping,
            String pAccessibilityDescription, Visibility pVisibility) {
        
                // The system object decides 508 accessibility output, right-to-left alignment and
                // the spacer image source.
                ISystem pSystem = pRenderManager.getSystemObject();

                // get the writer to write the html output
                PrintWriter out = pRenderManager.getWriter();

                // Re-created before each element that collects styles (table, hidden layer span,
                // toggle anchor), so styles never leak from one element to the next.
                StringBuffer _style_collector = new StringBuffer();
                
                // Attributes are written unencoded. The title alone is written with encoding,
                // because it holds translated text and the caller's description.
                boolean encode = false;
                // start rendering the container element (outer table)
                TagRenderer.writeBeginTag(out, "table");
                TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
                TagRenderer.writeAttribute(out, "border", "0", encode);
                TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
                TagRenderer.writeAttribute(out, "width", "100%", encode);

                // render Style attribute when needed
                _style_collector = new StringBuffer();
                // BLANK uses visibility:hidden, so the toolbar keeps its layout space while
                // invisible. The style is written only after the other table attributes.
                if (pVisibility == Visibility.BLANK) {
                    String hidden = "hidden";
                    _style_collector.append("visibility:").append(hidden).append(";");
                }

                // render ID attribute when needed
                String rowId = pId + "-r";

                // An empty pId gives "-r", and no id is written. For pId "tb1", the table gets
                // "tb1-r" and the left cell gets "tb1".
                if (!"-r".equals(rowId)) {
                    TagRenderer.writeAttribute(out, "id", rowId, encode);
                }

                // render class attribute
                StringBuffer designClass = new StringBuffer();
                // The class always starts with "urTbarDummy " and then adds a design-specific
                // class. A design other than the three checked leaves only "urTbarDummy " with its
                // trailing space.
                designClass.append("urTbarDummy");
                designClass.append(" ");
            
                if (pDesign == ToolbarDesign.EMPHASIZED) {
                    designClass.append("urTbarWhlEmph");
                } else if (pDesign == ToolbarDesign.STANDARD) {
                    designClass.append("urTbarWhl");
                } else if (pDesign == ToolbarDesign.TRANSPARENT) {
                    designClass.append("urTbarWhlTrans");
                }

                // The class is always written, even when no design suffix was added.
                TagRenderer.writeAttribute(out, "class", designClass, encode);

                // check, if control is rendered under 508 accessibility rules and if yes
                // render accessibility information
                if (pSystem.getIs508() == true) {
                    // A tabindex of 0 puts the table in the keyboard tab order, and "ti" carries
                    // the same value for the client script.
                    String tabIndex = String.valueOf(0);

                    TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
                    String ti = String.valueOf(0);

                    TagRenderer.writeAttribute(out, "ti", ti, encode);
                    StringBuffer title = new StringBuffer();
                    List paramList = new ArrayList();
                    // The four entries are passed in this order as parameters of the
                    // "#SAPUR_TOOLBAR_WHL" text, which is translated with the render context's
                    // locale.
                    paramList.add("#SAPUR_TOOLBAR_CONTROL");
                    paramList.add(pAccessibilityDescription);
                    paramList.add("#SAPUR_SKIPSTART");
                    paramList.add("#SAPUR_ENTERTAB");
                    title.append(TagRenderer.translate("#SAPUR_TOOLBAR_WHL", paramList, pRenderManager
                            .getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", title, true);

                    
                    boolean writeParameter = true;
                    // A non-blank SKIPCONTAINER string is written as the start of onkeydown. If it
                    // ends with ";", it is a complete statement, and only the closing quote
                    // follows. Otherwise "(" is written, and the id and event arguments below are
                    // appended. Example: "f" gives onkeydown="f(" plus arguments, while "f();"
                    // gives onkeydown="f();".
                    if (pControl instanceof IToolbar && ((IToolbar)pControl).getSKIPCONTAINER().trim().length() != 0) {
                        out.write((new StringBuffer().append(" onkeydown=\"").append(((IToolbar)pControl).getSKIPCONTAINER().trim()).toString()));
                        writeParameter = !((IToolbar)pControl).getSKIPCONTAINER().trim().endsWith(";");
                        if (writeParameter) {
                            out.write("(");
                        } else {
                            out.write("\"");
                        }
                    } else {
                        // Without a custom handler, the default SKIPCONTAINER event begins the
                        // attribute. writeParameter stays true, so the arguments are still
                        // appended.
                        TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);    
                    }
                        if (writeParameter) {    

                            // Arguments are the toolbar id, then the browser event. writeEventEnd
                            // closes the call and the attribute, so these three calls must stay
                            // together and in this order.
                            TagRenderer.writeEventParameter(out, pId, "", true);
                            TagRenderer.writeEventParameter(out, "event", false);
                            TagRenderer.writeEventEnd(out);
                        }
        
                }
                // render Style attribute when needed
                if ((_style_collector.length() != 0)) {
                    // Non-empty only when pVisibility is BLANK.
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                }

                // Renders the character to close the tag
                TagRenderer.writeTagRightChar(out);

                // Opens a table body holding a single row.
                TagRenderer.writeBeginTag(out, "tbody");
                
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeBeginTag(out, "tr");
                TagRenderer.writeTagRightChar(out);

                // Left cell, aligned to the top. It receives the layer button, the items and the
                // toggle.
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "valign", "top", encode);

                // render nowrap attribute
                if (!pWrapping) {
                    String nowrapValue = "nowrap";

                    TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
                }

                // render ID attribute when needed
                String tdId = pId;

                // The left cell carries the plain id, unlike the table's "-r" suffix. It is
                // skipped when pId is empty.
                if (!"".equals(tdId)) {
                    TagRenderer.writeAttribute(out, "id", tdId, encode);
                }

                // render attribute, that signals to URC that this td is a container object
                String ct = "Toolbar";

                // The ct attribute marks this cell as the Toolbar container for the client script.
                TagRenderer.writeAttribute(out, "ct", ct, encode);

                // Renders the character to close the tag
                TagRenderer.writeTagRightChar(out);

                // render layer button if there is one
                if (pHasLayerButton) {
                    // A hidden layer button is wrapped in a span with visibility:hidden, so it
                    // takes space but does not show. The length check that follows is always true
                    // here, since the style was just appended.
                    if (pLayerButtonHidden) {
                        TagRenderer.writeBeginTag(out, "span");
                        _style_collector = new StringBuffer();

                        String hiddenValue = "hidden";

                        _style_collector.append("visibility:").append(hiddenValue).append(";");

                        if ((_style_collector.length() != 0)) {
                            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                        }

                        TagRenderer.writeTagRightChar(out);

                        // A null layer button is skipped even when pHasLayerButton is true, yet
                        // the span and the two trailing spaces are still written.
                        if (pLayerButton != null) {
                            pRenderManager.render(pLayerButton);
                        }

                        TagRenderer.writeEndTag(out, "span");
                    } else {
                        if (pLayerButton != null) {
                            pRenderManager.render(pLayerButton);
                        }
                    }
                    // The two spaces separate the layer button from the first item.
                    TagRenderer.writeSpace(out);
                    TagRenderer.writeSpace(out);
                }

                // render all items
                ListIterator iter = pItems.getListIterator();

                // Items render in collection order. Null entries are skipped without output.
                while (iter.hasNext()) {
                    IControl pItem = (IControl) iter.next();

                    if (pItem != null) {
                        pRenderManager.render(pItem);
                    }
                }

                // render showAll facility when needed
                if (pHasShowAllState) {
                    // open span element

                    TagRenderer.writeBeginTag(out, "span");

                    // render class attribute
                    String spanClass = "urTbarItmBtn";

                    // The span gives the toggle the toolbar item-button class. The anchor inside
                    // it carries the state and the handlers.
                    TagRenderer.writeAttribute(out, "class", spanClass, encode);

                    // Renders the character to close the tag
                    TagRenderer.writeTagRightChar(out);

                    // open hyperlink
                    TagRenderer.writeBeginTag(out, "a");

                    // render reference
                    TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

                    // render style
                    _style_collector = new StringBuffer();

                    // render showAll
                    if (pShowAll) {
                        String showAllValue = "true";

                        // The showall attribute reflects the current state, and the image class
                        // below switches with it: urTbarBtnExp when true, urTbarBtnCol when false.
                        TagRenderer.writeAttribute(out, "showall", showAllValue, encode);
                    } else {
                        String showAllValue = "false";

                        TagRenderer.writeAttribute(out, "showall", showAllValue, encode);
                    }

                    // render id
                    String toggleId = pId + "-tgl";

                    // The same empty-id rule applies as for the table. "tb1" gives "tb1-tgl", and
                    // an empty pId writes no id.
                    if (!"-tgl".equals(toggleId)) {
                        TagRenderer.writeAttribute(out, "id", toggleId, encode);
                    }

                    // render class attribute
                    String btnClass = "urTbarBtnStd";

                    TagRenderer.writeAttribute(out, "class", btnClass, encode);

                    // handle client event
                    // render onclick
                    boolean writeParameter = true;
                    // onclick follows the same custom-handler rule as onkeydown, using the
                    // TOOLBARITEMTOGGLE string. A string ending in ";" closes the attribute at
                    // once, and any other string opens "(" for the arguments.
                    if (pControl instanceof IToolbar && ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().length() != 0) {
                        out.write((new StringBuffer().append(" onclick=\"").append(
                       ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim()).toString()));
                        writeParameter = !((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().endsWith(";");
                        if (writeParameter) {
                            out.write("(");
                        } else {
                            out.write("\"");    
                            
                        }
                    } else {
                      TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARITEMTOGGLE);
                    }
                        if (writeParameter) {   

                            // The toggle handler receives the toolbar id, not the toggle's own id,
                            // plus the event.
                            TagRenderer.writeEventParameter(out, pId, "", true);
                            TagRenderer.writeEventParameter(out, "event", false);
                            TagRenderer.writeEventEnd(out);
                        }

                    // render onkeypress
                    boolean writeParameter1 = true;
                    // onkeypress repeats the onclick logic with its own flag, so the two
                    // attributes are opened and closed independently.
                    if (pControl instanceof IToolbar && ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().length() != 0) {
                        out.write((new StringBuffer().append(" onkeypress=\"").append(
                       ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim()).toString()));
                        writeParameter1 = !((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().endsWith(";");
                        if (writeParameter1) {
                            out.write("(");
                        } else {
                            out.write("\"");    
                            
                        }
                    } else {
                      TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARITEMTOGGLE);
                    }
                        if (writeParameter1) {   

                            TagRenderer.writeEventParameter(out, pId, "", true);
                            TagRenderer.writeEventParameter(out, "event", false);
                            TagRenderer.writeEventEnd(out);
                        }

                    // render padding
                    String padding = "0 1px 0 1px";

                    // Padding is the only toggle style, so the length check below always passes,
                    // and the style follows the event attributes.
                    _style_collector.append("padding:").append(padding).append(";");

                    // render Style attribute when needed
                    if ((_style_collector.length() != 0)) {
                        TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
                    }

                    // Renders the character to close the tag
                    TagRenderer.writeTagRightChar(out);

                    // add image
                    TagRenderer.writeBeginTag(out, "img");

                    // render align
                    TagRenderer.writeAttribute(out, "align", "absmiddle", encode);

                    // render border
                    TagRenderer.writeAttribute(out, "border", "0", encode);

                    // render src
                    String spaceGif = pSystem.getSpaceGif();

                    // The image source is the system spacer image. Its appearance comes only from
                    // the class set next.
                    TagRenderer.writeAttribute(out, "src", spaceGif, encode);

                    // render class
                    if (pShowAll) {
                        String imgClass = "urTbarBtnExp";

                        TagRenderer.writeAttribute(out, "class", imgClass, encode);
                    } else {
                        String imgClass = "urTbarBtnCol";

                        TagRenderer.writeAttribute(out, "class", imgClass, encode);
                    }

                    TagRenderer.writeTagRightChar(out);

                    // close image tag
                    TagRenderer.writeEndTag(out, "img");

                    // close hyperlink
                    TagRenderer.writeEndTag(out, "a");

                    // close span containing toggle button
                    TagRenderer.writeEndTag(out, "span");
                }

                // Closes the left cell and opens the right one.
                TagRenderer.writeEndTag(out, "td");

                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeAttribute(out, "valign", "top", encode);
                // In right-to-left mode the right cell aligns left, mirroring the layout.
                if (pSystem.getIsRTL()) {
                    String alignValue = "left";

                    TagRenderer.writeAttribute(out, "align", alignValue, encode);
                } else {
                    String alignValue = "right";

                    TagRenderer.writeAttribute(out, "align", alignValue, encode);
                }

                // render nowrap attribute
                if (!pWrapping) {
                    String nowrapValue = "nowrap";

                    TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
                }

                // Renders the character to close the tag
                TagRenderer.writeTagRightChar(out);

                // render all right items
                ListIterator iter1 = pRightItems.getListIterator();

                // Right items follow the same rules as the left items: collection order, nulls
                // skipped.
                while (iter1.hasNext()) {
                    IControl pRightItem = (IControl) iter1.next();

                    if (pRightItem != null) {
                        pRenderManager.render(pRightItem);
                    }
                }

                // check, if control is rendered under 508 accessibility rules and if yes
                // render the skipstart tag
                if (pSystem.getIs508() == true) {

                    // In 508 mode, the skip-to-start fragment is written at the end of the right
                    // cell, after every item. It complements the title, tabindex and onkeydown
                    // written on the table.
                    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();

                    pUrBaseRenderer.renderUrBaseSkipToStartFragment(pRenderManager, pControl, pId, "Toolbar",
                            pAccessibilityDescription);
                }

                // The closing tags mirror the opening order of td, tr, tbody and table. Reordering
                // them would leave the markup malformed.
                TagRenderer.writeEndTag(out, "td");
                TagRenderer.writeEndTag(out, "tr");
                TagRenderer.writeEndTag(out, "tbody");
                TagRenderer.writeEndTag(out, "table");

    }
}
