package com.sap.ur.renderer.ie6;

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
 * Provides a default implementation for rendering a Toolbar.
 */
public class ToolbarRenderer extends AbstractRenderer {

    /**
     * Constructs an instance of the renderer class.
     */
    public ToolbarRenderer() {
        super();
    }

    /**
     * Generates client markup specific to a Toolbar.
     * 
     * @param element              Toolbar
     * @param manager              framework manager 
     */
    public void render(IControl element, IRenderManager manager) {

        IToolbar pControl = (IToolbar)element;
        java.io.PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker, so "a.b.Toolbar" becomes "Toolbar".
        // When there is no dot, lastIndexOf gives -1 and the whole name is kept.
        name = name.substring(name.lastIndexOf('.') + 1);
        // The same flag guards the opening and closing markers, so the two comments always come as
        // a pair around the fragment.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if(markControls)
            out.print(new StringBuffer("<!--URC:").append(name).append("-->").toString());

        // render tag with attributes and inner content with properties
        renderToolbarFragment(manager, 
            pControl, 
            pControl.getId(), 
            pControl.getItems(), 
            pControl.getDesign(), 
            pControl.getHasShowAllState(), 
            pControl.getShowAll(), 
            pControl.getHasLayerButton(), 
            pControl.getLayerButton(), 
            pControl.getLayerButtonHidden(), 
            pControl.getRightItems(), 
            pControl.getWrapping(), 
            pControl.getAccessibilityDescription(), 
            pControl.getVisibility());
        
        // close control marker
        if(markControls)
            out.print("<!--/URC-->");
    }

    /**
     * Generates client markup specific to a Toolbar.
     * 
     * @param manager              framework manager 
     * @param pControl             Toolbar 
     * @param pId                  id of the toolbar 
     * @param pItems               elements of aggregation Items 
     * @param pDesign              toolbar design 
     * @param pHasShowAllState     whether a show-all toggle is rendered 
     * @param pShowAll             current show-all state 
     * @param pHasLayerButton      whether a layer button is rendered 
     * @param pLayerButton         the layer button 
     * @param pLayerButtonHidden   whether the layer button is hidden 
     * @param pRightItems          elements of aggregation RightItems 
     * @param pWrapping            whether cell content may wrap 
     * @param pAccessibilityDescription accessibility description 
     * @param pVisibility          visibility 
     */
    public void renderToolbarFragment(IRenderManager manager,
        IControl pControl,
        String pId,
        ICollection pItems,
        ToolbarDesign pDesign,
        boolean pHasShowAllState,
        boolean pShowAll,
        boolean pHasLayerButton,
        IToolbarButton pLayerButton,
        boolean pLayerButtonHidden,
        ICollection pRightItems,
        boolean pWrapping,
        String pAccessibilityDescription,
        Visibility pVisibility) {
        
        ISystem pSystem = manager.getSystemObject();
        java.io.PrintWriter out = manager.getWriter();
        
        // begin table tag
        StringBuffer _style_collector = new StringBuffer();
        // Every attribute in this fragment except the title is written with encode false, so ids
        // and handler text go out exactly as given.
        boolean encode = false;

        TagRenderer.writeBeginTag(out, "table");
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
        TagRenderer.writeAttribute(out, "border", "0", encode);
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
        TagRenderer.writeAttribute(out, "width", "100%", encode);

        // Collecting further style information
        _style_collector = new StringBuffer();

        // 'Visibility' property
        if(pVisibility == Visibility.BLANK) {
            String hiddenValue = "hidden";
            _style_collector.append("visibility:")
                    .append(hiddenValue)
                    .append(';');
        }
        
        // The table id is the toolbar id plus "-r", so "tb1" gives "tb1-r". An empty pId yields
        // exactly "-r", and then no id is written.
        String rowId = new StringBuffer().append(pId).append("-r").toString();
        if(!"-r".equals(rowId))
            TagRenderer.writeAttribute(out, "id", rowId, encode);
        
        // add design class
        StringBuffer classNames = new StringBuffer();
        // The class always starts with "urTbarDummy ". A design other than the three listed leaves
        // only that with its trailing space.
        classNames.append("urTbarDummy");
        classNames.append(' ');
        if(pDesign == ToolbarDesign.EMPHASIZED)
            classNames.append("urTbarWhlEmph");
        else if(pDesign == ToolbarDesign.STANDARD)
            classNames.append("urTbarWhl");
        else if(pDesign == ToolbarDesign.TRANSPARENT)
            classNames.append("urTbarWhlTrans");    
        TagRenderer.writeAttribute(out, "class", classNames, encode);

        // deliver onkeydown handling only if 508-mode is enabled
        if(pSystem.getIs508()) {
            // make the toolbar focusable
            String tabIndex = String.valueOf(0);
            // tabindex, ti, title and onkeydown are only written in 508 mode. Otherwise the table
            // gets no key handling of its own.
            TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

            String tiValue = String.valueOf(0);
            TagRenderer.writeAttribute(out, "ti", tiValue, encode);

            // create title/key information
            StringBuffer titleText = new StringBuffer();
            List paramList = new ArrayList();            
            // The entries are handed to translate in this order, together with the
            // "#SAPUR_TOOLBAR_WHL" key.
            paramList.add("#SAPUR_TOOLBAR_CONTROL");
            paramList.add(pAccessibilityDescription);
            paramList.add("#SAPUR_SKIPSTART");
            paramList.add("#SAPUR_ENTERTAB");
            titleText.append(TagRenderer.translate("#SAPUR_TOOLBAR_WHL", paramList, manager.getRenderContext().getLocale()));
            
            // deliver title / key preamble textual information
            TagRenderer.writeAttribute(out, "title", titleText, true);

            // deliver the onkeydown event handling
            boolean writeParameter = true;
            // A non-blank SKIPCONTAINER value is written as the raw onkeydown handler. If it ends
            // with ';' the attribute is closed at once and no parameters follow: "f();" gives
            // onkeydown="f();". Otherwise "f" gets "(" and the id and event parameters below. A
            // pControl that is not an IToolbar always gets the default client event.
            if(pControl instanceof IToolbar && ((IToolbar)pControl).getSKIPCONTAINER().trim().length() != 0) {
                out.write(new StringBuffer().append(" onkeydown=\"").append(((IToolbar)pControl).getSKIPCONTAINER().trim()).toString());
                writeParameter = !((IToolbar)pControl).getSKIPCONTAINER().trim().endsWith(";");
                if(writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.SKIPCONTAINER);

            // handler without a terminating ';' gets the call parameters
            if(writeParameter) {
                // The parameters are pId and then event. The default writeEventBegin path always
                // reaches here because writeParameter stays true.
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
        }

        // Writing further style information
        if(_style_collector.length() != 0)
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); // do not encode style

        // end of table begin tag
        TagRenderer.writeTagRightChar(out);


        // open row
        TagRenderer.writeBeginTag(out, "tbody");
        // Layout is table > tbody > tr with two cells: the left one for the layer button, items
        // and toggle, the right one for right items.
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);

        // nowrap is written on both cells whenever wrapping is off.
        if(!pWrapping) {
            String nowrapValue = "nowrap";
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
        }
        
        // The left cell carries the bare pId, unlike the table's "-r" id. An empty pId writes no
        // id.
        String cellId = pId;
        if(!"".equals(cellId))
            TagRenderer.writeAttribute(out, "id", cellId, encode);

        String ctValue = "Toolbar";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);

        // end td tag
        TagRenderer.writeTagRightChar(out);

        // shall we render the layer button?
        if(pHasLayerButton) {
            // hide button if it is marked hidden
            if(pLayerButtonHidden) {
                // visibility:hidden keeps the hidden layer button's space in the layout, unlike
                // display:none.
                TagRenderer.writeBeginTag(out, "span");
                
                _style_collector = new StringBuffer();
                String hiddenStyle = "hidden";
                _style_collector.append("visibility:")
                        .append(hiddenStyle)
                        .append(';');
                
                // This check is always true here, because the style was just appended.
                if(_style_collector.length() != 0)
                    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); // do not encode style
                TagRenderer.writeTagRightChar(out);
                // With a null layer button the hidden span is still written, only empty.
                if(pLayerButton != null) {
                    manager.render(pLayerButton);
                }
                TagRenderer.writeEndTag(out, "span");
            } else if(pLayerButton != null) {
                manager.render(pLayerButton);
            }
            // The two spaces follow whenever pHasLayerButton is set, even if no button was
            // rendered.
            TagRenderer.writeSpace(out);
            TagRenderer.writeSpace(out);
        }

        // rendering pItems from collection 
        ListIterator iter = pItems.getListIterator();
        // Items render in collection order, and null entries are skipped without output.
        while(iter.hasNext()) {
            IControl pItem = (IControl)iter.next();
            if(pItem != null) // skip null entries
                manager.render(pItem);
        }

        // render the show-all-button if needed
        if(pHasShowAllState) {
            TagRenderer.writeBeginTag(out, "span");
            String spanClass = "urTbarItmBtn";
            TagRenderer.writeAttribute(out, "class", spanClass, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "a");
            // The href makes the link focusable and clickable without navigating.
            TagRenderer.writeAttribute(out, "href", "javascript:void(0);", encode);

            _style_collector = new StringBuffer();

            // show-all-state rendering
            if(pShowAll) {
                // it's the 'show-more'-state
                String showAllValue = "true";
                // The showall attribute and the img class (Exp versus Col) both follow pShowAll.
                // They must change together.
                TagRenderer.writeAttribute(out, "showall", showAllValue, encode);
            } else {
                // it's the 'do-not-show-more'-state
                String showAllValue = "false";
                TagRenderer.writeAttribute(out, "showall", showAllValue, encode);
            }

            // The toggle id is pId plus "-tgl", so "tb1" gives "tb1-tgl". An empty pId writes no
            // id.
            String toggleId = new StringBuffer().append(pId).append("-tgl").toString();
            if(!"-tgl".equals(toggleId))
                TagRenderer.writeAttribute(out, "id", toggleId, encode);
            String buttonClass = "urTbarBtnStd";
            TagRenderer.writeAttribute(out, "class", buttonClass, encode);

            boolean writeParameter = true;
            // onclick and onkeypress are built from the same TOOLBARITEMTOGGLE value, with the
            // same ';' rule as onkeydown above.
            if(pControl instanceof IToolbar && ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().length() != 0) {
                out.write(new StringBuffer().append(" onclick=\"").append(((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim())
                        .toString());
                writeParameter = !((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().endsWith(";");
                if(writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.TOOLBARITEMTOGGLE);
            if(writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // Reset so that the onkeypress decision does not inherit the onclick result.
            writeParameter = true;
            if(pControl instanceof IToolbar && ((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().length() != 0) {
                out.write(new StringBuffer().append(" onkeypress=\"").append(((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim())
                        .toString());
                writeParameter = !((IToolbar)pControl).getTOOLBARITEMTOGGLE().trim().endsWith(";");
                if(writeParameter)
                    out.write("(");
                else
                    out.write("\"");
            } else
                TagRenderer.writeEventBegin(out, "onkeypress", ClientEvent.TOOLBARITEMTOGGLE);
            if(writeParameter) {
                TagRenderer.writeEventParameter(out, pId, "", true);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            String paddingValue = "0 1px 0 1px";
            _style_collector.append("padding:")
                    .append(paddingValue)
                    .append(';');

            // Writing now further style information
            if(_style_collector.length() != 0)
                TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode); // do not encode style

            // style attribute written; end of a tag start
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "align", "absmiddle", encode);
            TagRenderer.writeAttribute(out, "border", "0", encode);
            String spaceGifSrc = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);

            if(pShowAll) {
                String imgClass = "urTbarBtnExp";
                TagRenderer.writeAttribute(out, "class", imgClass, encode);
            } else {
                String imgClass = "urTbarBtnCol";
                TagRenderer.writeAttribute(out, "class", imgClass, encode);
            }

            // <img> written, so end of tag
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");
            // <a> tag end
            TagRenderer.writeEndTag(out, "a");
            // <span> tag end
            TagRenderer.writeEndTag(out, "span");
        }

        // close td
        TagRenderer.writeEndTag(out, "td");

        // begin td
        TagRenderer.writeBeginTag(out, "td");
        TagRenderer.writeAttribute(out, "valign", "top", encode);

        // right aligning of items; left aligning for RTL languages 
        if(pSystem.getIsRTL()) {
            String align = "left";
            TagRenderer.writeAttribute(out, "align", align, encode);
        } else {
            String align = "right";
            TagRenderer.writeAttribute(out, "align", align, encode);
        }

        if(!pWrapping) {
            String nowrapValue = "nowrap";
            TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
        }
        // end td tag
        TagRenderer.writeTagRightChar(out);

        // rendering of pRightItems from collection
        ListIterator rightIter = pRightItems.getListIterator();
        while(rightIter.hasNext()) {
            IControl pRightItem = (IControl)rightIter.next();
            if(pRightItem != null) // skip null entries
                manager.render(pRightItem);
        }
        // render skip-to-start fragment
        if(pSystem.getIs508()) {
            // Only in 508 mode, the skip-to-start fragment is the last content of the right cell.
            UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
            pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl, pId, "Toolbar", pAccessibilityDescription);
        }

        // Closing tags run in reverse of the opening order: td, tr, tbody, table.
        TagRenderer.writeEndTag(out, "td");
        TagRenderer.writeEndTag(out, "tr");
        TagRenderer.writeEndTag(out, "tbody");

        // close table tag
        TagRenderer.writeEndTag(out, "table");
    }

}
