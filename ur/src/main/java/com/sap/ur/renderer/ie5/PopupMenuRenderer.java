/*
 * Writes the HTML markup for a popup menu and its items to the render manager's writer. render
 * wraps a call to renderPopupMenuFragment in optional control-marking comments.
 * renderPopupMenuFragment emits a span holding a div and a three-part table: a scroll-up row in
 * thead, zero to two rows per item in tbody through renderPopupMenuItemFragment, and a scroll-down
 * row in tfoot. The first-level-visible flag chooses between an in-flow, focusable menu and an
 * absolutely positioned one with fewer handlers, and in the visible case a deferred script may
 * follow. Each event attribute uses a handler string from the IPopupMenu control when one is set,
 * otherwise a default client event, and encodeText escapes item text.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPopupMenu;
import com.sap.ur.controls.IPopupMenuItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer for control UR.PopupMenu.
 */
public class PopupMenuRenderer extends AbstractRenderer
{

    
    /**
     * Renders the given instance of {@link com.sap.ur.controls.IControl}
     * using the given instance of {@link com.sap.ur.manager.IRenderManager}.
     *  
     * @param   element         The instance of {@link com.sap.ur.controls.IControl} to be rendered
     * @param   rendermanager   The instance of {@link com.sap.ur.manager.IRenderManager} to be used
     */
    public void render(IControl element, IRenderManager rendermanager)
    {
        // The cast requires the element to be an IPopupMenu, otherwise a ClassCastException is
        // thrown before anything is written. The same object is read for the menu getters below
        // and is also passed on as pControl, so the fragment method can query its handler strings.
        IPopupMenu pControl = (IPopupMenu)element;
        PrintWriter out = rendermanager.getWriter();

        //------------------------------------------------------------------------------------------------

        String name = element.getClass().getName();
        // Keeps only the simple class name for the marker comment. For example,
        // "a.b.PopupMenuImpl" gives "PopupMenuImpl". A name with no dot gives lastIndexOf -1, so
        // substring(0) keeps the whole name.
        name = name.substring(name.lastIndexOf('.') + 1);
        // The flag is read once and reused for the closing marker, so the opening and closing
        // comments are always written as a pair or not at all.
        boolean markControls = rendermanager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls)
        {
            // Opening marker before any menu markup, for example <!--URC:PopupMenuImpl-->. The
            // closing marker below carries no name.
            out.print("<!--URC:" + name + "-->");
        }

        //------------------------------------------------------------------------------------------------

        // delegate the call to the renderPopupMenuFragment method
        renderPopupMenuFragment(
            rendermanager, 
            pControl,
            pControl.getId(), 
            pControl.getItems(), 
            pControl.getFirstLevelVisible(), 
            pControl.getFirstVisibleItemIdx(), 
            pControl.getMaxVisibleItems() );

        //------------------------------------------------------------------------------------------------
        
        if (markControls)
        {
            // Written only when the opening marker was written, because both depend on the same
            // markControls value.
            out.print("<!--/URC-->");
        }
    }


    /**
     * Renders the instances of PopupMenuItem.
     */
    public void renderPopupMenuFragment(
        IRenderManager rendermanager,
        IControl pControl,
        String pId, 
        ICollection pItems,
        boolean pFirstLevelVisible,
        int pFirstVisibleItemIdx,
        int pMaxVisibleItems  )
    {
        // The system object supplies the spacer image source for the scroll rows and the
        // right-to-left flag that decides the hidden menu's horizontal offset.
        ISystem pSystem = rendermanager.getSystemObject();
        PrintWriter out = rendermanager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        // Every attribute value in this method is written with encode false, including pId in the
        // id attributes and the translated title. renderPopupMenuItemFragment uses true instead.
        boolean encode = false;

        // The two branches produce the same span, div and table skeleton and the same scroll rows
        // and item rows. The visible branch adds relative inline positioning, mouseenter and
        // mouseleave on the span, and tabindex, ti, focus and blur on the div. The hidden branch
        // uses absolute positioning and omits those handlers. A change to the shared parts has to
        // be made in both branches.
        if( pFirstLevelVisible )
        {
            TagRenderer.writeBeginTag(out, "span");

            styleCollector = new StringBuffer();
            String position = "relative";
            // Builds the span style in order. With the two appends below it becomes
            // "position:relative;display:inline;width:10;". The leading append("") adds nothing.
            styleCollector.append("").append("position").append(":").append(position).append(";");

            String display = "inline";
            styleCollector.append("").append("display").append(":").append(display).append(";");
            
            // The width is written as the bare number 10 with no unit appended.
            String width = String.valueOf(10 );
            styleCollector.append("").append("width").append(":").append(width).append(";");

            String elementId = pId;
            // The id is written only when pId is non-empty. For an empty pId the span has no id,
            // and the table row id below is skipped for the same reason.
            if(!"".equals(elementId))
            {
                TagRenderer.writeAttribute(out, "id", elementId, encode);
            }

            // serialize the control information into the DOM
            String ctValue = "PopupMenu";
            // The ct attribute always holds PopupMenu. It is written in both branches, so the
            // marker is present whether or not the first level is visible.
            TagRenderer.writeAttribute(out, "ct", ctValue, encode);

            // Every event attribute in this method and in the item method follows one pattern,
            // with a write flag starting true. If the control has a non-blank handler string, the
            // code writes " onX=\"" plus that string. When the string ends in ';', the quote is
            // closed at once and no parameters are written. Otherwise "(" is written and the
            // parameter calls and writeEventEnd follow, as they do after the default
            // writeEventBegin.
            boolean writeEnter = true;

            // The override is used only when pControl is an IPopupMenu and its trimmed handler
            // string has at least one character. Any other IControl, or a blank string, falls back
            // to the default client event.
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUENTERSTANDALONE().trim().length()!=0) {
                out.write(  " onmouseenter=\"" + ((IPopupMenu)pControl).getPOPUPMENUENTERSTANDALONE().trim() );
                // Decides whether arguments are appended. "h.enter;" ends with ';', so the flag
                // becomes false and the handler is written as a complete statement. "h.enter"
                // keeps it true and becomes a call with the menu id and event.
                writeEnter = !( ((IPopupMenu)pControl).getPOPUPMENUENTERSTANDALONE().trim().endsWith(";") );

                if( writeEnter )
                {
                    // Opens the argument list so the override gets the same arguments as the
                    // default event, via the parameter calls below.
                    out.write( "(" );
                }
                else
                {
                    // Closes the attribute value immediately, because the shared parameter block
                    // is skipped when the flag is false.
                    out.write( "\"" );
                }
            }
            else
            {
                // No override was found, so the default client event is written. The flag stays
                // true, so the parameters below are always appended after it.
                TagRenderer.writeEventBegin(out, "onmouseenter", ClientEvent.POPUPMENUENTERSTANDALONE);
            }

            // Arguments are the menu id and then the browser event. Only the first call passes
            // true as its last argument, which also holds for every later parameter group.
            if( writeEnter )
            {
                TagRenderer.writeEventParameter(out, pId, "", true );
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }


            // Mirrors the mouseenter handling with the leave handler string and the leave client
            // event, using the same id and event arguments.
            boolean writeLeave = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENULEAVESTANDALONE().trim().length()!=0) {
                out.write(  " onmouseleave=\"" + ((IPopupMenu)pControl).getPOPUPMENULEAVESTANDALONE().trim() );
                writeLeave = !( ((IPopupMenu)pControl).getPOPUPMENULEAVESTANDALONE().trim().endsWith(";") );

                if( writeLeave )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseleave", ClientEvent.POPUPMENULEAVESTANDALONE);
            }

            if( writeLeave )
            {                
                TagRenderer.writeEventParameter(out, pId, "", true );
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }


            // The span style always has three declarations here, so the attribute is always
            // written in this branch.
            if(styleCollector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            }
            
            // Closes the span start tag. All later attributes belong to the div that follows.
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "div");
            
            // The urMnu class is set on the div in both branches.
            TagRenderer.writeAttribute(out, "class", "urMnu", encode);

            // need to be focusable and reachable via keyboard
            TagRenderer.writeAttribute(out, "tabindex", "0", encode);
            // The tabindex 0 makes the first-level menu focusable. The extra ti attribute holds
            // the same value, and both appear only in the visible branch.
            TagRenderer.writeAttribute(out, "ti", "0", encode);

            java.lang.StringBuffer title = new java.lang.StringBuffer();
            java.util.List paramList = new java.util.ArrayList();
            // The title is translated with an empty parameter list and the locale from the render
            // context. The result is written unencoded, like every other attribute in this method.
            title.append(TagRenderer.translate("#SAPUR_POPUP_MENU",paramList,rendermanager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", title, encode);


            // Keydown arguments differ from the span handlers: window first, then the menu id,
            // then the event.
            boolean writeKeyDown = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().length()!=0) {
                out.write(  " onkeydown=\"" + ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim() );
                writeKeyDown = !( ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().endsWith(";") );

                if( writeKeyDown )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                // Default keydown client event, written when the control has no non-blank keydown
                // handler string.
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
            }

            if( writeKeyDown ) {
                TagRenderer.writeEventParameter(out, "window", true);
                TagRenderer.writeEventParameter(out, pId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }


            // The mousemove handler sits on the whole div and takes the item-mouseover handler
            // string and client event. The item rows themselves carry no mouseover attribute.
            boolean writeMouseMove = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().length()!=0) {
                out.write(  " onmousemove=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim() );
                writeMouseMove = !( ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().endsWith(";") );

                if( writeMouseMove )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
            }


            if( writeMouseMove ) {
                TagRenderer.writeEventParameter(out, "window", true);
                TagRenderer.writeEventParameter(out, pId, "", false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }


            // Focus and blur handlers are written only in the visible branch, which is also the
            // only one that makes the div focusable. They take the menu id and event with no
            // window argument.
            boolean writeFocus = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUFOCUSSTANDALONE().trim().length()!=0) {
                out.write(  " onfocus=\"" + ((IPopupMenu)pControl).getPOPUPMENUFOCUSSTANDALONE().trim() );
                writeFocus = !( ((IPopupMenu)pControl).getPOPUPMENUFOCUSSTANDALONE().trim().endsWith(";") );

                if( writeFocus )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.POPUPMENUFOCUSSTANDALONE);
            }

            if( writeFocus )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, pId, "", true );
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // Blur follows the same override-or-default pattern as focus, with the blur handler
            // string and client event.
            boolean writeBlur = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUBLURSTANDALONE().trim().length()!=0) {
                out.write(  " onblur=\"" + ((IPopupMenu)pControl).getPOPUPMENUBLURSTANDALONE().trim() );
                writeBlur = !( ((IPopupMenu)pControl).getPOPUPMENUBLURSTANDALONE().trim().endsWith(";") );

                if( writeBlur )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onblur", ClientEvent.POPUPMENUBLURSTANDALONE);
            }

            if( writeBlur )
            {                
                // third party may react on that event
                TagRenderer.writeEventParameter(out, pId, "", true );
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // Closes the div start tag after all of its event attributes, so the table becomes its
            // first child.
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "table");
            
            TagRenderer.writeAttribute(out, "cellpadding","0",encode);
            TagRenderer.writeAttribute(out, "cellspacing","0",encode);
            // Zero padding, spacing and border on the table. The header, body and footer cells set
            // their own spacing.
            TagRenderer.writeAttribute(out, "border","0",encode);

            //---------------------------------------------------------------

            

            String rowId = pId + "-r";
            // The row id is pId plus "-r", for example "m1" gives "m1-r". It equals "-r" only when
            // pId is empty, in which case no id is written, matching the span.
            if(!"-r".equals(rowId))
            {
                TagRenderer.writeAttribute(out, "id", rowId, encode);
            }
            
            // Converts the one-based first visible index to zero-based for the client. A value of
            // 1 gives "0", 3 gives "2", and 0 gives "-1".
            String visIdx = String.valueOf(pFirstVisibleItemIdx - 1 );
            TagRenderer.writeAttribute(out, "visidx", visIdx, encode);
            
            // A maximum of 0 is written as a visible count of 1. Any other value, negative
            // included, is written unchanged.
            if( pMaxVisibleItems == 0 ) {
                String viewCount = String.valueOf(1 );
                TagRenderer.writeAttribute(out, "viscnt", viewCount, encode);
            } else {
                String viewCount = String.valueOf(pMaxVisibleItems );
                TagRenderer.writeAttribute(out, "viscnt", viewCount, encode);
            }
            
            TagRenderer.writeTagRightChar(out);

            // The thead holds only the scroll-up row. Its visibility is chosen below from the
            // visible range and the item count.
            TagRenderer.writeBeginTag(out, "thead");

            styleCollector = new StringBuffer();
            // Hidden when the range starts at the first item and the maximum covers all items. For
            // example, index 1, maximum 5 and 3 items give none, while index 1, maximum 2 and 3
            // items give block. A maximum of 0 with 3 items also gives block, even though viscnt
            // was written as 1.
            if(pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength() ){
                String displayValue = "none";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            } else {
                String displayValue = "block";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            }
            
            if(styleCollector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            }
                
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            // The scroll row gets the urMnuScr class both here and in the footer.
            TagRenderer.writeAttribute(out, "class", "urMnuScr", encode);
            TagRenderer.writeTagRightChar(out);
                
            TagRenderer.writeBeginTag(out, "td");
            // The colspan of 4 matches the four cells that every item row writes: check, icon,
            // text and submenu.
            TagRenderer.writeAttribute(out, "colspan", "4", encode);
            String scrollClass = "urMnuScrUp";
            TagRenderer.writeAttribute(out, "class", scrollClass, encode);
            
            String isScroll = String.valueOf(true );
            // Writes "true" through String.valueOf, marking this cell for the client as a scroll
            // cell.
            TagRenderer.writeAttribute(out, "isscroll", isScroll, encode);
            
            // All three mouse handlers on this cell use the same scroll handler string, or the
            // same scroll client event, and differ only in their arguments.
            boolean writeDownMouse = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeDownMouse = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeDownMouse )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeDownMouse )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                // The third argument is the only difference from the footer handlers: "false" is
                // written here, and "true" in the tfoot cell.
                TagRenderer.writeEventParameter(out, "false", "", false);                
                // The fourth argument is the boolean false on mousedown, and true on the mouseup
                // and mouseout handlers that follow.
                TagRenderer.writeEventParameter(out, false, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // The scroll handler string is read again for mouseup. An override ending in ';'
            // therefore drops the arguments for all three mouse events in this cell alike.
            boolean writeUpMouse = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeUpMouse = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeUpMouse )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeUpMouse )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "false", "", false);         
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // Mouseout repeats the mouseup arguments, including the boolean true.
            boolean writeOutMouse = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeOutMouse = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeOutMouse )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeOutMouse )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "false", "", false);                
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            
            TagRenderer.writeTagRightChar(out);
                
            // A spacer image with width 1 and the system's space image source fills the scroll
            // cell.
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String imgClass = "urMnuScrImg";
            TagRenderer.writeAttribute(out, "class", imgClass, encode);
            String spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            // An explicit img end tag is written after the start tag is closed.
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeEndTag(out, "tr");
            
            // The thead is closed before the item rows start.
            TagRenderer.writeEndTag(out, "thead");

            //---------------------------------------------------------------
            
            TagRenderer.writeBeginTag(out, "tbody");
            // The tbody start tag is closed at once because it takes no attributes.
            TagRenderer.writeTagRightChar(out);
            
            // Items are rendered in collection order. Each element must be an IPopupMenuItem,
            // otherwise the cast throws midway through the output. An empty collection leaves the
            // tbody empty.
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext())
            {
                IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
                // Every item attribute is passed as a separate argument, together with the menu
                // control, whose handler strings decide each row's click attributes.
                renderPopupMenuItemFragment(
                    rendermanager, 
                    pControl, 
                    pItem.getId(), 
                    pItem.getGroupId(), 
                    pItem.getText(),
                    pItem.getChecked(), 
                    pItem.getCanCheck(), 
                    pItem.getHasSeparator(), 
                    pItem.getEnabled(), 
                    pItem.getHasSubMenu(), 
                    pItem.getSubMenuId(), 
                    pItem.getIsLink(), 
                    pItem.getLinkReference(),
                    pItem.getLinkTarget(),
                    pItem.getHasIcon(), 
                    pItem.getEnabledIconSrc(), 
                    pItem.getDisabledIconSrc(),
                    pItem.getTextDirection() );
            }
            
            // The tbody closes after the last item row, before the tfoot.
            TagRenderer.writeEndTag(out, "tbody");

            //---------------------------------------------------------------
            TagRenderer.writeBeginTag(out, "tfoot");

            // Uses the same condition as the thead, so the scroll-up and scroll-down rows are
            // always both shown or both hidden.
            styleCollector = new StringBuffer();
   
            if(pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength() ){
                String displayValue = "none";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            } else {
                String displayValue = "block";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            }
            
            if(styleCollector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            }
                
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urMnuScr", encode);
            TagRenderer.writeTagRightChar(out);
                
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "colspan", "4", encode);
            // Only the class differs from the header cell: urMnuScrDwn here, urMnuScrUp above.
            String scrollClassDown = "urMnuScrDwn";
            TagRenderer.writeAttribute(out, "class", scrollClassDown, encode);
            
            String isScrollDown = String.valueOf(true );
            TagRenderer.writeAttribute(out, "isscroll", isScrollDown, encode);
            
            // The footer cell repeats the three scroll handlers of the header cell, with "true" in
            // place of "false" as the third argument.
            boolean writeDownMouseFoot = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeDownMouseFoot = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeDownMouseFoot )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeDownMouseFoot )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                // A third argument of "true" marks the footer cell's handlers, in contrast to the
                // header's "false".
                TagRenderer.writeEventParameter(out, "true", "", false);            
                // As in the header, mousedown passes the boolean false while mouseup and mouseout
                // pass true.
                TagRenderer.writeEventParameter(out, false, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            boolean writeUpMouseFoot = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0){
                out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeUpMouseFoot = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeUpMouseFoot )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeUpMouseFoot )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "true", "", false);            
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            boolean writeOutMouseFoot = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0){
                out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeOutMouseFoot = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeOutMouseFoot )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeOutMouseFoot )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "true", "", false);            
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            
            TagRenderer.writeTagRightChar(out);
                
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String imgClassFoot = "urMnuScrImg";
            TagRenderer.writeAttribute(out, "class", imgClassFoot, encode);
            // The space image is fetched again for the footer spacer, with the same call as in the
            // header.
            String spaceGifFoot = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGifFoot, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeEndTag(out, "tr");
            
            TagRenderer.writeEndTag(out, "tfoot");

            //---------------------------------------------------------------
            
            TagRenderer.writeEndTag(out, "table");
                 
            TagRenderer.writeEndTag(out, "div");
            
            // The end tags are written in reverse order of opening (table, div, span), so the span
            // encloses the whole menu.
            TagRenderer.writeEndTag(out, "span");

        }
        else
        {
            // A menu whose first level is not visible is written positioned and out of the flow,
            // without the span-level mouse handlers and without focus handling.
            TagRenderer.writeBeginTag(out, "span");

            styleCollector = new StringBuffer();
            String position = "absolute";
            styleCollector.append("").append("position").append(":").append(position).append(";");

            // In a right-to-left page the span is anchored with right:0, otherwise with left:0, so
            // the offset follows the reading direction.
            if(pSystem.getIsRTL()){
                String rightOffset = "0";
                styleCollector.append("").append("right").append(":").append(rightOffset).append(";");
            }
            else {
                String leftOffset = "0";
                styleCollector.append("").append("left").append(":").append(leftOffset).append(";");
            }

            // The top offset is the bare value -5000 with no unit appended. The full style
            // becomes, for example, "position:absolute;left:0;top:-5000;display:block;".
            String topOffset = "-5000";
            styleCollector.append("").append("top").append(":").append(topOffset).append(";");

            // Block display here, where the visible branch uses inline.
            String display = "block";
            styleCollector.append("").append("display").append(":").append(display).append(";");
            
            // As in the visible branch, an empty pId leaves the span without an id.
            String elementId = pId;
            if(!"".equals(elementId))
            {
                TagRenderer.writeAttribute(out, "id", elementId, encode);
            }

            // serialize the control information into the DOM
            String ctValue = "PopupMenu";
            TagRenderer.writeAttribute(out, "ct", ctValue, encode);

            if(styleCollector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            }
            
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "div");
            
            TagRenderer.writeAttribute(out, "class", "urMnu", encode);

            // The div title is translated the same way as in the visible branch. This div gets no
            // tabindex or ti attribute.
            java.lang.StringBuffer title = new java.lang.StringBuffer();
            java.util.List paramList = new java.util.ArrayList();
            title.append(TagRenderer.translate("#SAPUR_POPUP_MENU",paramList,rendermanager.getRenderContext().getLocale()));
            TagRenderer.writeAttribute(out, "title", title, encode);


            // Keydown is still attached, with the same window, id and event arguments as in the
            // visible branch.
            boolean writeKeyDown = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().length()!=0){
                out.write(" onkeydown=\"" + ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim() );
                writeKeyDown = !( ((IPopupMenu)pControl).getPOPUPMENUKEYDOWN().trim().endsWith(";") );

                if( writeKeyDown )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.POPUPMENUKEYDOWN);
            }

            if( writeKeyDown ) {
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }


            // Mousemove uses the item-mouseover handler string, as in the visible branch.
            boolean writeMouseMove = true;

            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().length()!=0){
                out.write(" onmousemove=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim() );
                writeMouseMove = !( ((IPopupMenu)pControl).getPOPUPMENUITEMMOUSEOVER().trim().endsWith(";") );

                if( writeMouseMove )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmousemove", ClientEvent.POPUPMENUITEMMOUSEOVER);
            }


            if( writeMouseMove ) {
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            // Closes the div start tag. No focus or blur handlers are written in this branch.
            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "table");
            
            TagRenderer.writeAttribute(out, "cellpadding","0",encode);
            TagRenderer.writeAttribute(out, "cellspacing","0",encode);
            TagRenderer.writeAttribute(out, "border","0",encode);

            //---------------------------------------------------------------

            String rowId = pId + "-r";
            // The same row id rule as above: it is skipped only when pId is empty.
            if(!"-r".equals(rowId))
            {
                TagRenderer.writeAttribute(out, "id", rowId, encode);
            }
            
            // The same zero-based conversion as in the visible branch, so a first index of 1 is
            // written as "0".
            String visIdx = String.valueOf(pFirstVisibleItemIdx - 1 );
            TagRenderer.writeAttribute(out, "visidx", visIdx, encode);
            
            if( pMaxVisibleItems == 0 ) {
                String viewCount = String.valueOf(1 );
                TagRenderer.writeAttribute(out, "viscnt", viewCount, encode);
            } else {
                String viewCount = String.valueOf(pMaxVisibleItems );
                TagRenderer.writeAttribute(out, "viscnt", viewCount, encode);
            }
            
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "thead");

            // The same hide condition as in the visible branch, so the scroll rows behave
            // identically whether or not the first level is shown.
            styleCollector = new StringBuffer();
            if(pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength() ){
                String displayValue = "none";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            } else {
                String displayValue = "block";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            }
            
            if(styleCollector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            }
                
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urMnuScr", encode);
            TagRenderer.writeTagRightChar(out);
                
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "colspan", "4", encode);
            String scrollClass = "urMnuScrUp";
            TagRenderer.writeAttribute(out, "class", scrollClass, encode);
            
            String isScroll = String.valueOf(true );
            TagRenderer.writeAttribute(out, "isscroll", isScroll, encode);
            
            // Header scroll handlers identical to the visible branch, with "false" as the third
            // argument.
            boolean writeDownMouse = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeDownMouse = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeDownMouse )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeDownMouse )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                // The string "false" identifies the header cell, as in the visible branch.
                TagRenderer.writeEventParameter(out, "false", "", false);                
                TagRenderer.writeEventParameter(out, false, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            boolean writeUpMouse = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeUpMouse = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeUpMouse )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeUpMouse )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "false", "", false);         
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            boolean writeOutMouse = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeOutMouse = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeOutMouse )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeOutMouse )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "false", "", false);         
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            
            TagRenderer.writeTagRightChar(out);
                
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String imgClass = "urMnuScrImg";
            TagRenderer.writeAttribute(out, "class", imgClass, encode);
            String spaceGif = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGif, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeEndTag(out, "tr");
            
            TagRenderer.writeEndTag(out, "thead");

            //---------------------------------------------------------------
            
            TagRenderer.writeBeginTag(out, "tbody");
            TagRenderer.writeTagRightChar(out);
            
            // Items are rendered by the same per-item method, so item rows are identical in both
            // branches.
            ListIterator iter = pItems.getListIterator();
            while (iter.hasNext())
            {
                IPopupMenuItem pItem = (IPopupMenuItem) iter.next();
                renderPopupMenuItemFragment(
                    rendermanager, 
                    pControl, 
                    pItem.getId(), 
                    pItem.getGroupId(), 
                    pItem.getText(),
                    pItem.getChecked(), 
                    pItem.getCanCheck(), 
                    pItem.getHasSeparator(), 
                    pItem.getEnabled(), 
                    pItem.getHasSubMenu(), 
                    pItem.getSubMenuId(), 
                    pItem.getIsLink(), 
                    pItem.getLinkReference(),
                    pItem.getLinkTarget(),
                    pItem.getHasIcon(), 
                    pItem.getEnabledIconSrc(), 
                    pItem.getDisabledIconSrc(),
                    pItem.getTextDirection());
            }
            
            TagRenderer.writeEndTag(out, "tbody");

            //---------------------------------------------------------------
            TagRenderer.writeBeginTag(out, "tfoot");

            // The footer uses the same display condition as the header in this branch.
            styleCollector = new StringBuffer();
   
            if(pFirstVisibleItemIdx <= 1 && pMaxVisibleItems >= pItems.getLength() ){
                String displayValue = "none";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            } else {
                String displayValue = "block";
                styleCollector.append("").append("display").append(":").append(displayValue).append(";");
            }
            
            if(styleCollector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            }
                
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urMnuScr", encode);
            TagRenderer.writeTagRightChar(out);
                
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "colspan", "4", encode);
            String scrollClassDown = "urMnuScrDwn";
            TagRenderer.writeAttribute(out, "class", scrollClassDown, encode);
            
            String isScrollDown = String.valueOf(true );
            TagRenderer.writeAttribute(out, "isscroll", isScrollDown, encode);
            
            // Footer scroll handlers identical to the visible branch, with "true" as the third
            // argument.
            boolean writeDownMouseFoot = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmousedown=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeDownMouseFoot = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeDownMouseFoot )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmousedown", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeDownMouseFoot )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                // The string "true" identifies the footer cell here too.
                TagRenderer.writeEventParameter(out, "true", "", false);            
                TagRenderer.writeEventParameter(out, false, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            boolean writeUpMouseFoot = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmouseup=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeUpMouseFoot = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeUpMouseFoot )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseup", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeUpMouseFoot )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "true", "", false);            
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }

            boolean writeOutMouseFoot = true;
            if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().length()!=0) {
                out.write(" onmouseout=\"" + ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim() );
                writeOutMouseFoot = !( ((IPopupMenu)pControl).getPOPUPMENUSCROLL().trim().endsWith(";") );

                if( writeOutMouseFoot )
                {
                    out.write( "(" );
                }
                else
                {
                    out.write( "\"" );
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.POPUPMENUSCROLL);
            }

            if( writeOutMouseFoot )
            {
                // third party may react on that event
                TagRenderer.writeEventParameter(out, "window", true );
                TagRenderer.writeEventParameter(out, pId, "", false );
                TagRenderer.writeEventParameter(out, "true", "", false);            
                TagRenderer.writeEventParameter(out,  true, false, false);
                TagRenderer.writeEventParameter(out, "event", false);
                TagRenderer.writeEventEnd(out);
            }
            
            TagRenderer.writeTagRightChar(out);
                
            TagRenderer.writeBeginTag(out, "img");
            TagRenderer.writeAttribute(out, "width", "1", encode);
            String imgClassFoot = "urMnuScrImg";
            TagRenderer.writeAttribute(out, "class", imgClassFoot, encode);
            String spaceGifFoot = pSystem.getSpaceGif();
            TagRenderer.writeAttribute(out, "src", spaceGifFoot, encode);
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeEndTag(out, "img");

            TagRenderer.writeEndTag(out, "td");
                
            TagRenderer.writeEndTag(out, "tr");
            
            TagRenderer.writeEndTag(out, "tfoot");

            //---------------------------------------------------------------
            
            TagRenderer.writeEndTag(out, "table");
                 
            TagRenderer.writeEndTag(out, "div");            

            // Closes the outer span. Nothing else is written in the hidden branch, because the
            // script below requires the first level to be visible.
            TagRenderer.writeEndTag(out, "span");
        }

        // if the first level is visible and not all items fit into the
        // visible range, raise the 'popupmenu.create' event
        if( pFirstLevelVisible && ( pFirstVisibleItemIdx > 1 || pMaxVisibleItems < pItems.getLength() ) )
        {
            // The condition is the exact negation of the scroll-row hide condition, so the script
            // appears whenever the visible menu's scroll rows are displayed. For example, index 1,
            // maximum 2 and 3 items give the script, while index 1, maximum 5 and 3 items do not.
            TagRenderer.writeBeginTag(out, "script");
            // The defer attribute is written with an empty value and no encoding.
            TagRenderer.writeAttribute(out, "defer", "", false);
            TagRenderer.writeTagRightChar(out);
            // Writes a call to the create client event, whose only argument is the menu id.
            TagRenderer.writeFunctionCallBegin(out, ClientEvent.POPUPMENUCREATE );
            TagRenderer.writeEventParameter(out, pId, "", true );
            TagRenderer.writeFunctionCallEnd(out);
            TagRenderer.writeEndTag(out, "script");
        }
    }


    /**
     * Renders a single instances of PopupMenuItem.
     */
    public void renderPopupMenuItemFragment(
        IRenderManager rendermanager,
        IControl pControl,
        String pId, 
        String pGroupId,
        String pText,
        boolean pChecked,
        boolean pCanCheck,
        boolean pHasSeparator,
        boolean pEnabled,
        boolean pHasSubMenu,
        String pSubMenuId,
        boolean pIsLink,
        String pLinkReference,
        String pLinkTarget,
        boolean pHasIcon,
        String pEnabledIconSrc,
        String pDisabledIconSrc,
        com.sap.ur.enumerations.ForcedTextDirection pTextDirection )
    {
        // The system object supplies the right-to-left flag, which decides icon padding and text
        // direction, and the accessibility flag, which decides whether titles are written.
        ISystem pSystem = rendermanager.getSystemObject();
        PrintWriter out = rendermanager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        // Unlike the menu method, every attribute value here is written with encode true,
        // including ids, link targets and icon sources.
        boolean encode = true;

        // The separator is a full row of its own, written before the item row. It appears even
        // when the item row itself is skipped because it has no text, icon or submenu.
        if( pHasSeparator ) {
            TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeAttribute(out, "class", "urMnuRowOff", encode);
            TagRenderer.writeTagRightChar(out);

            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urMnuDvdr", encode);
            TagRenderer.writeAttribute(out, "colspan", "4", encode);
            TagRenderer.writeTagRightChar(out);
            // The divider cell holds a div containing a single space, written through writeSpace,
            // and spans all four columns.
            TagRenderer.writeBeginTag(out, "div");
            TagRenderer.writeTagRightChar(out);
            TagRenderer.writeSpace(out);
            TagRenderer.writeEndTag(out, "div");
            TagRenderer.writeEndTag(out, "td");
            TagRenderer.writeEndTag(out, "tr");
        }


        // The item row is written only when the text is non-empty or the item has an icon or a
        // submenu. pText must not be null, because equals is called on it, and an item with none
        // of the three produces at most its separator.
        if( !pText.equals("") || pHasIcon  || pHasSubMenu )
        {
            TagRenderer.writeBeginTag(out, "tr");
            
            String itemId = pId;
            if(!"".equals(itemId))
            {
                // As with the menu, an empty item id leaves the row without an id attribute.
                TagRenderer.writeAttribute(out, "id", itemId, encode);
            }

            // The submenu attribute carries the submenu id and is written only for items with a
            // submenu, enabled or not.
            if( pHasSubMenu )
            {
                String subMenuId = pSubMenuId;
                TagRenderer.writeAttribute(out, "submenu", subMenuId, encode);
            }
            
            // Enabled rows get the urMnuRowOff class and may get click handling. Disabled rows get
            // urMnuRowDsbl and a dsbl marker, and no click attribute at all.
            if( pEnabled )
            {
                String rowClass = "urMnuRowOff";
                TagRenderer.writeAttribute(out, "class", rowClass, encode);
                
                // Rows that open a submenu get no onclick attribute here. Only leaf rows receive a
                // select or link handler.
                if( !pHasSubMenu )
                {

                    // Non-link leaf rows use the item-select handler string or the default select
                    // event. The override follows the same semicolon rule as the menu-level
                    // handlers.
                    if( !pIsLink )
                    {
                        boolean writeSelect = true;

                        if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMSELECT().trim().length()!=0)
                        {
                            out.write(  " onclick=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMSELECT().trim() );
                            writeSelect = !( ((IPopupMenu)pControl).getPOPUPMENUITEMSELECT().trim().endsWith(";") );

                            if( writeSelect )
                            {
                                out.write( "(" );
                            }
                            else
                            {
                                out.write( "\"" );
                            }
                        }
                        else
                        {
                            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMSELECT);
                        }

                        if( writeSelect )
                        {
                            TagRenderer.writeEventParameter(out, "window", true);
                            TagRenderer.writeEventParameter(out, pId, "", false);
                            // The checked state passed is the one being rendered, so the handler
                            // receives the state that was in effect before the click.
                            TagRenderer.writeEventParameter(out, pChecked, false, false);
                            TagRenderer.writeEventParameter(out, "event", false);
                        
                            TagRenderer.writeEventEnd(out);
                        }
                    }

                    // Link rows take the link-click handler with the same arguments as select, and
                    // then also get href and target attributes on the row itself.
                    if( pIsLink )
                    {
                        boolean writeLinkClick = true;

                        if(pControl instanceof IPopupMenu && ((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim().length()!=0)
                        {
                            out.write(  " onclick=\"" + ((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim() );
                            writeLinkClick = !( ((IPopupMenu)pControl).getPOPUPMENUITEMLINKCLICK().trim().endsWith(";") );

                            if( writeLinkClick )
                            {
                                out.write( "(" );
                            }
                            else
                            {
                                out.write( "\"" );
                            }
                        }
                        else
                        {
                            TagRenderer.writeEventBegin(out, "onclick", ClientEvent.POPUPMENUITEMLINKCLICK);
                        }

                        if( writeLinkClick )
                        {
                            TagRenderer.writeEventParameter(out, "window", true);
                            TagRenderer.writeEventParameter(out, pId, "", false);
                            TagRenderer.writeEventParameter(out, pChecked, false, false);                        
                            TagRenderer.writeEventParameter(out, "event", false);
                            TagRenderer.writeEventEnd(out);
                        }
                        

                        String linkReference = pLinkReference;
                        // The href and target values are written encoded, like every attribute
                        // value in this method.
                        TagRenderer.writeAttribute(out, "href", linkReference, encode);
                        
                        String linkTarget = pLinkTarget;
                        TagRenderer.writeAttribute(out, "target", linkTarget, encode);
                    }
                }
            }
            else
            {
                // Disabled rows skip every handler branch above, so their only markers are this
                // class and the dsbl attribute below.
                String rowClass = "urMnuRowDsbl";
                TagRenderer.writeAttribute(out, "class", rowClass, encode);
            
                String disabledValue = String.valueOf( true );
                // Writes "true" through String.valueOf.
                TagRenderer.writeAttribute(out, "dsbl", disabledValue, encode);
            }

            TagRenderer.writeTagRightChar(out);
        
            TagRenderer.writeBeginTag(out, "td");

            // Chooses the check cell class. Grouped items (non-empty group id) use urMnuChkRbgOn
            // or urMnuChkRbg, and ungrouped ones urMnuChkOn or urMnuChk. pGroupId is dereferenced
            // only when the item can be checked, so it must not be null then.
            if( pCanCheck ) {

                if( !pGroupId.equals("") ) {
                    if( pChecked ) {

                        String checkClass = "urMnuChkRbgOn";
                        TagRenderer.writeAttribute(out, "class", checkClass, encode);
                    } else {
        
                        String checkClass = "urMnuChkRbg";
                        TagRenderer.writeAttribute(out, "class", checkClass, encode);
                    }
                } else {
                    if( pChecked ) {

                        String checkClass = "urMnuChkOn";
                        TagRenderer.writeAttribute(out, "class", checkClass, encode);
                    } else {
        
                        String checkClass = "urMnuChk";
                        TagRenderer.writeAttribute(out, "class", checkClass, encode);
                    }
                }
            } else {

                // A non-checkable item gets the plain urMnuChk class plus a width of 10. Checkable
                // cells get no width attribute.
                String widthValue = String.valueOf(10 );
                TagRenderer.writeAttribute(out, "width", widthValue, encode);
                String checkClass = "urMnuChk";
                TagRenderer.writeAttribute(out, "class", checkClass, encode);
            } 

            TagRenderer.writeTagRightChar(out);
        
            // Every check cell holds one space. A checked, checkable item gets two more, three in
            // total.
            TagRenderer.writeSpace(out);

            if( pCanCheck ) {
                if( pChecked ) {
                    TagRenderer.writeSpace(out);
                    TagRenderer.writeSpace(out);
                }
            }

            TagRenderer.writeEndTag(out,"td");

            // Items with an icon get an image cell, while the others get an empty cell, so every
            // item row still has exactly four cells to match the colspan of 4.
            if( pHasIcon )
            {
                TagRenderer.writeBeginTag(out,"td");

                TagRenderer.writeAttribute(out, "class", "urMnuTxt", encode);

                styleCollector = new StringBuffer();

                // The 3px padding sits on the side facing the text: padding-left in a
                // right-to-left page, padding-right otherwise.
                if( pSystem.getIsRTL() )
                {
                    String paddingValue = "3px";
                    styleCollector.append("").append("padding-left").append(":").append(paddingValue).append(";");
                    
                }
                else
                {
                    String paddingValue = "3px";
                    styleCollector.append("").append("padding-right").append(":").append(paddingValue).append(";");
                }
            
                if(styleCollector.length() != 0)
                {
                    TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }

                TagRenderer.writeTagRightChar(out);
            
                TagRenderer.writeBeginTag(out, "img");

                // The icon source follows the enabled flag: the enabled source for enabled items,
                // the disabled source for the rest.
                if( pEnabled )
                {
                    String iconSrc = pEnabledIconSrc;
                    TagRenderer.writeAttribute(out,"src", iconSrc, encode);
                }
                else
                {
                    String iconSrc = pDisabledIconSrc;
                    TagRenderer.writeAttribute(out,"src", iconSrc, encode);
                }
                String borderValue = String.valueOf(0 );
                TagRenderer.writeAttribute(out, "border",borderValue, encode);
                TagRenderer.writeTagRightChar(out);

                TagRenderer.writeEndTag(out, "img");

                TagRenderer.writeEndTag(out, "td");
            }
            else
            {
                // Placeholder cell holding one space, written when the item has no icon.
                TagRenderer.writeBeginTag(out, "td");
                TagRenderer.writeTagRightChar(out);
                TagRenderer.writeSpace(out);
                TagRenderer.writeEndTag(out,"td");            
            } 
        
            // The text cell carries the urMnuTxt class and an empty nowrap attribute.
            TagRenderer.writeBeginTag(out, "td");
            TagRenderer.writeAttribute(out, "class", "urMnuTxt", encode);
            String noWrapValue = "";
            TagRenderer.writeAttribute(out, "nowrap", noWrapValue, encode);

            // A translated title is added only when the system's accessibility flag is set. It is
            // built from a whole-item key and a parameter list that depends on the enabled,
            // submenu, checkable and checked flags.
            if( pSystem.getIs508() )
            {
                if( pEnabled )
                {
                    if( pHasSubMenu )
                    {
                        if( pCanCheck )
                        {
                            if( pChecked )
                            {
                                StringBuffer titleBuffer = new StringBuffer();
                                java.util.List paramList = new java.util.ArrayList();
                                // The parameter order is fixed: item text, item key, check-state
                                // key, then submenu or action key. A non-checkable item takes the
                                // blank key in the third position.
                                paramList.add(pText);
                                paramList.add("#SAPUR_POPUP_ITEM");
                                paramList.add("#SAPUR_POPUP_CHECKED");
                                paramList.add("#SAPUR_POPUP_SUBMENU");
                                titleBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL",paramList,rendermanager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                            }
                            else
                            {
                                StringBuffer titleBuffer = new StringBuffer();
                                java.util.List paramList = new java.util.ArrayList();
                                paramList.add(pText);
                                paramList.add("#SAPUR_POPUP_ITEM");
                                paramList.add("#SAPUR_POPUP_NOTCHECKED");
                                paramList.add("#SAPUR_POPUP_SUBMENU");
                                titleBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL",paramList,rendermanager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                            }
                        }
                        else
                        {
                                StringBuffer titleBuffer = new StringBuffer();
                                java.util.List paramList = new java.util.ArrayList();
                                paramList.add(pText);
                                paramList.add("#SAPUR_POPUP_ITEM");
                                paramList.add("#SAPUR_BLANK");
                                paramList.add("#SAPUR_POPUP_SUBMENU");
                                titleBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL",paramList,rendermanager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                        }
                    }
                    else
                    {
                        if( pCanCheck )
                        {
                            if( pChecked )
                            {
                                StringBuffer titleBuffer = new StringBuffer();
                                java.util.List paramList = new java.util.ArrayList();
                                paramList.add(pText);
                                paramList.add("#SAPUR_POPUP_ITEM");
                                paramList.add("#SAPUR_POPUP_CHECKED");
                                // For a checked leaf item the fourth key is the uncheck key, and
                                // for an unchecked one it is the check key, so the title reflects
                                // what the click does.
                                paramList.add("#SAPUR_POPUP_UNCHECK");
                                titleBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL",paramList,rendermanager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                            }
                            else
                            {
                                StringBuffer titleBuffer = new StringBuffer();
                                java.util.List paramList = new java.util.ArrayList();
                                paramList.add(pText);
                                paramList.add("#SAPUR_POPUP_ITEM");
                                paramList.add("#SAPUR_POPUP_NOTCHECKED");
                                paramList.add("#SAPUR_POPUP_CHECK");
                                titleBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL",paramList,rendermanager.getRenderContext().getLocale()));
                                TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                            }
                        }
                        else
                        {
                            StringBuffer titleBuffer = new StringBuffer();
                            java.util.List paramList = new java.util.ArrayList();
                            paramList.add(pText);
                            paramList.add("#SAPUR_POPUP_ITEM");
                            paramList.add("#SAPUR_BLANK");
                            // Enabled, non-checkable leaf items take the blank key and the
                            // no-submenu key in the last two positions.
                            paramList.add("#SAPUR_POPUP_NOSUBMENU");
                            titleBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_WHL",paramList,rendermanager.getRenderContext().getLocale()));
                            TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                        }
                    }
                }
                else
                {
                    // Disabled items use a separate whole-item key with only two parameters, the
                    // text and the disabled key, whatever their check or submenu flags.
                    StringBuffer titleBuffer = new StringBuffer();
                    java.util.List paramList = new java.util.ArrayList();
                    paramList.add(pText);
                    paramList.add("#SAPUR_POPUP_ITEM_DISABLED");
                    titleBuffer.append(TagRenderer.translate("#SAPUR_POPUP_ITEM_DISABLED_WHL",paramList,rendermanager.getRenderContext().getLocale()));
                    TagRenderer.writeAttribute(out, "title", titleBuffer, encode);
                }
            }

            TagRenderer.writeTagRightChar(out);
            
            TagRenderer.writeBeginTag(out, "span");
            
            // The span style always holds "white-space:nowrap;", so the style attribute below is
            // always written.
            styleCollector = new StringBuffer();
                    
            String whiteSpace = "nowrap";
            styleCollector.append("").append("white-space").append(":").append(whiteSpace).append(";");

            // A dir attribute is written only when the forced direction differs from the page. LTR
            // in a right-to-left page gives dir="ltr", and RTL in a left-to-right page gives
            // dir="rtl". A matching direction or any other value writes nothing.
            if(pTextDirection == ForcedTextDirection.LTR)
            {
                if(pSystem.getIsRTL())
                {
                    String dirValue = "ltr";
                    TagRenderer.writeAttribute(out, "dir", dirValue, encode);
                }
            }
            else if(pTextDirection == ForcedTextDirection.RTL)
            {
                if(!pSystem.getIsRTL())
                {
                        String dirValue = "rtl";
                        TagRenderer.writeAttribute(out, "dir", dirValue, encode);
                }
            }
    
            if(styleCollector.length() != 0)
            {
                TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
            }
            
            TagRenderer.writeTagRightChar(out);

            // The text is written as element content through encodeText. pText is already known to
            // be non-null here, since equals was called on it above.
            out.write( encodeText(String.valueOf(pText)) );

            TagRenderer.writeEndTag(out,"span");
            TagRenderer.writeEndTag(out,"td");        

            // The last cell marks submenu items with the urMnuSubOn class and all other items with
            // urMnuSub.
            TagRenderer.writeBeginTag(out, "td");

            if( pHasSubMenu ) {
                    String subClass = "urMnuSubOn";
                    TagRenderer.writeAttribute(out, "class", subClass, encode);
            } else {
                    String subClass = "urMnuSub";
                    TagRenderer.writeAttribute(out, "class", subClass, encode);
            } 

            TagRenderer.writeTagRightChar(out);
        
            TagRenderer.writeSpace(out);

            // Submenu cells get two extra spaces, three in all, matching the check cell's extra
            // spaces for checked items.
            if( pHasSubMenu ) {
                TagRenderer.writeSpace(out);
                TagRenderer.writeSpace(out);
            }

            TagRenderer.writeEndTag(out,"td");

            // Closing the row ends the item. The next item's separator, if any, follows directly.
            TagRenderer.writeEndTag(out,"tr");
        }
    }

    /**
     * Converts the given text into HTML element content.
     */
    private static String encodeText(String text)
    {
        // text must not be null. The buffer starts at the input length and grows as entities are
        // added. Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
        StringBuffer result = new StringBuffer(text.length());
        // Each character is handled on its own, so text that already contains entities is escaped
        // again. For example, "&amp;" becomes "&amp;amp;".
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&': result.append("&amp;"); break;
                case '<': result.append("&lt;"); break;
                case '>': result.append("&gt;"); break;
                case '"': result.append("&quot;"); break;
                case '\'': result.append("&#39;"); break;
                // Characters outside the five escaped ones, non-ASCII included, are copied
                // unchanged.
                default: result.append(c);
            }
        }
        return result.toString();
    }

}
