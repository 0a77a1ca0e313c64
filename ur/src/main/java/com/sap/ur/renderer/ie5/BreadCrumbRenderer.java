/*
 * Writes the HTML markup for a breadcrumb control to the render manager's writer, as a div that
 * holds the items and the separators between them. render reads every property from the control
 * once, optionally brackets the output in marker comments, and hands the values to
 * renderBreadCrumbFragment. That method writes the outer div's attributes and client event
 * handlers, then takes one of four paths, chosen by behavior (SINGLELINK or any other) and by the
 * enabled flag, to lay out the items. Each path calls renderBreadCrumbItemFragment for item text
 * and renderBreadCrumbSeparatorFragment after each item that is not selected. All text that goes
 * into the markup body passes through escapeHtml.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IBreadCrumb;
import com.sap.ur.controls.IBreadCrumbItem;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.BreadCrumbBehavior;
import com.sap.ur.enumerations.BreadCrumbSize;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/* ---------------------------------------------------------------------------
 * Renderer for BreadCrumb
 * IE-specific implementation of UI Rendering;
 * supports IE5
 * -------------------------------------------------------------------------*/
public class BreadCrumbRenderer extends AbstractRenderer
{
    /* ----------------------------------------------------------------------
     * Render the BreadCrumb control
     * param element      Reference to a BreadCrumb object instance
     * param manager      Reference to a UR device-specific render manager
     *--------------------------------------------------------------------- */
    public void render( IControl element, IRenderManager manager )
    {
        // The cast throws ClassCastException for any control that is not an IBreadCrumb, so this
        // renderer must only be registered for breadcrumb controls.
        IBreadCrumb pControl = (IBreadCrumb)element;



        PrintWriter out = manager.getWriter();
        // The marker uses the simple class name of the runtime object: "com.x.BreadCrumbImpl"
        // becomes "BreadCrumbImpl", and a name with no dot is kept whole, because lastIndexOf
        // returns -1 and the substring then starts at 0.
        String name = element.getClass().getName();
        name = name.substring( name.lastIndexOf( '.' )+1 );

        // Marking is read once so that the opening and closing marker comments are either both
        // written or both skipped.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

        if(markControls)
        {
            // The opening marker is written before any markup, so the whole fragment sits between
            // this comment and the closing one below.
            out.print( "<!--URC:" + name + "-->" );
        }

        // The control itself is passed along with its values, so the fragment methods can look up
        // custom event handler strings on it, while everything else comes from the explicit
        // arguments.
        this.renderBreadCrumbFragment( manager,  pControl, pControl.getId(), pControl.getBehavior (), pControl.getSize (), pControl.getTooltip (), pControl.getEnabled (), pControl.getItems (), pControl.getImageSeparatorSrc (), pControl.getSeparatorText (), pControl.getVisibility () );
        if(markControls)
        {
            out.print( "<!--/URC-->" );
        }
    }


    /* ----------------------------------------------------------------------
     * Render the BreadCrumb control
     * param pId                    Control ID
     * param pBehavior              BreadCrumb rendering behavior, URA or SINGLELINK
     * param pSize                  BreadCrumb size
     * param pTooltip               Tooltip
     * param pEnabled               Whether the component is enabled
     * param pItems                 BreadCrumb items
     * param pImageSeparatorSrc     Image separator
     * param pSeparatorText         Text separator
     * param pVisibility            Whether the control is visible
     *---------------------------------------------------------------------*/
    public void renderBreadCrumbFragment( IRenderManager manager, IControl pControl,  String pId, BreadCrumbBehavior pBehavior, BreadCrumbSize pSize, String pTooltip, boolean pEnabled, ICollection pItems, String pImageSeparatorSrc, String pSeparatorText, Visibility pVisibility )
    {
        // The system object supplies the accessibility flag (getIs508) and the page direction flag
        // (getIsRTL), which decide the extra attributes written below.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        // The collector gathers CSS declarations for the outer div, and they are written as one
        // style attribute only after the class attribute.
        StringBuffer _style_collector = new StringBuffer();
        String _temp = "";
        // Attributes written with encode false carry fixed strings, numbers or the control id;
        // titles and the image source are written with true instead.
        boolean encode = false;
        // The flag is reset to true before each event attribute, because each handler decides on
        // its own whether an argument list follows.
        boolean writeParameter = true;

        // The tag is left open here: every attribute up to writeTagRightChar lands on this div, so
        // the order of the calls below is the order of the attributes in the output.
        TagRenderer.writeBeginTag( out, "div" );

        //begin helper render for width
        _style_collector = new StringBuffer();
        String width = "100%";
        // Width is always appended, so the collector is never empty and the style attribute
        // further down is always written on the outer div.
        _style_collector.append( "width:" ).append( width ).append( ";" );
        // Only BLANK adds visibility:hidden, which hides the control but keeps its space in the
        // layout; every other visibility value adds nothing here.
        if ( pVisibility == Visibility.BLANK )
        {
            String visibility = "hidden";
            _style_collector.append( "visibility:" ).append( visibility ).append( ";" );
        }
        //end helper render for width

        //begin helper render for tooltip
        String tooltip = pTooltip;
        // An empty tooltip writes no title attribute, while any other value is written with
        // encoding on.
        if ( !"".equals( tooltip ) )
        {
            TagRenderer.writeAttribute( out, "title", tooltip, true );
        }
        //end helper render for tooltip

        //begin helper render for ic
        String itemCount = String.valueOf( pItems.getLength() );
        // The ic attribute carries the item count as text, for example ic="3" for three items, and
        // it is written whatever the behavior or state.
        TagRenderer.writeAttribute( out, "ic", itemCount, encode );
        //end helper render for ic

        //begin helper render for st
        if ( !pEnabled )
        {
            // A disabled breadcrumb is marked with st="d"; an enabled one gets no st attribute at
            // all.
            String state = "d";
            TagRenderer.writeAttribute( out, "st", state, encode );
        }
        //end helper render for st

        //begin helper render for event
        if(pBehavior != BreadCrumbBehavior.SINGLELINK)
        {
                // The keydown and deactivate handlers go on the outer div only in the
                // non-SINGLELINK layout; in SINGLELINK mode the single anchor carries its own
                // handlers instead.
                writeParameter = true;
                // A non-blank handler string set on the control replaces the default client event;
                // a blank one, or a control that is not an IBreadCrumb, falls back to
                // writeEventBegin with the built-in event.
                if ( pControl instanceof IBreadCrumb && ((IBreadCrumb)pControl).getBREADCRUMBKEYDOWN().trim().length() != 0)
                {
                    // The custom handler text is written raw after the attribute name, with its
                    // surrounding whitespace trimmed.
                    out.write(" onkeydown=\"" + ((IBreadCrumb)pControl).getBREADCRUMBKEYDOWN().trim() );
                    // A handler ending in ";" counts as a full statement and gets no arguments, so
                    // "doIt();" yields onkeydown="doIt();", while "doIt" goes on to receive the id
                    // and event arguments.
                    writeParameter = !((IBreadCrumb)pControl).getBREADCRUMBKEYDOWN().trim().endsWith( ";" );

                    if( writeParameter )
                    {
                        out.write( "(" );
                    }
                    else
                    {
                        // In the full-statement case the attribute is closed right here, and the
                        // parameter block below is skipped.
                        out.write( "\"" );
                    }
                }
                else{
                    TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.BREADCRUMBKEYDOWN);
                }

                // Both the default event and a custom handler without a trailing ";" receive the
                // control id followed by the browser event object, and writeEventEnd closes the
                // attribute.
                if( writeParameter )
                {
                    TagRenderer.writeEventParameter( out, pId, "", true );
                    TagRenderer.writeEventParameter( out, "event", false );
                    TagRenderer.writeEventEnd( out );
                }

                // The flag is reset so that the keydown handler's choice does not leak into the
                // deactivate handler.
                writeParameter = true;
                if ( pControl instanceof IBreadCrumb && ((IBreadCrumb)pControl).getBREADCRUMBDEACTIVATE().trim().length() != 0)
                {
                    out.write(" ondeactivate=\"" + ((IBreadCrumb)pControl).getBREADCRUMBDEACTIVATE().trim() );
                    writeParameter = !((IBreadCrumb)pControl).getBREADCRUMBDEACTIVATE().trim().endsWith( ";" );

                    if( writeParameter )
                    {
                        out.write( "(" );
                    }
                    else
                    {
                        out.write( "\"" );
                    }
                }
                else{
                    TagRenderer.writeEventBegin( out, "ondeactivate", ClientEvent.BREADCRUMBDEACTIVATE);
                }

                if( writeParameter )
                {
                    TagRenderer.writeEventParameter( out, pId, "", true );
                    TagRenderer.writeEventParameter( out, "event", false );
                    TagRenderer.writeEventEnd( out );
                }
        }


        //end helper render for event

        //begin helper render for id
        String id = pId;
        // An empty id writes no id attribute.
        if ( !"".equals( id ) )
        {
            TagRenderer.writeAttribute( out, "id", id, encode );
        }
        //end helper render for id

        //begin helper render for ct
        String controlType = "BreadCrumb";
        // The ct attribute always names the control type, whatever the size, state or behavior.
        TagRenderer.writeAttribute( out, "ct", controlType, encode );
        //end helper render for ct


        //begin helper render for ss
        StringBuffer classNames = new StringBuffer();
        // The class name is urBrcWhl with a size suffix: SMALL gives urBrcWhlSml, LARGE gives
        // urBrcWhlLrg, and any other size keeps the plain urBrcWhl.
        classNames.append( "urBrcWhl" );
        if ( pSize == BreadCrumbSize.SMALL )
        {
            classNames.append( "Sml" );
        }
        else if ( pSize == BreadCrumbSize.LARGE )
        {
            classNames.append( "Lrg" );
        }
        TagRenderer.writeAttribute( out, "class", classNames, encode );
        //end helper render for ss

        //begin helper render for width+visibility
        if ( _style_collector.length() != 0 )
        {
            // Written after class, so the style is the last attribute before the div's closing
            // bracket.
            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
        }
        //end helper render for width+visibility

        TagRenderer.writeTagRightChar( out );


        //Render BreadCrumb control for the appropriate rendering behavior SINGLELINK
        if( pBehavior == BreadCrumbBehavior.SINGLELINK )
        {
            // An enabled SINGLELINK breadcrumb becomes one anchor around all of the items; a
            // disabled one renders bare spans with no link and no handlers.
            if ( pEnabled )
            {
                // The anchor has the inactive-link class and an href that does nothing, so clicks
                // are handled only through the onclick attribute written below.
                TagRenderer.writeBeginTag( out, "a" );

                //begin helper render for ss
                TagRenderer.writeAttribute( out, "class", "urBrcIna", encode );
                //end helper render for ss

                //begin helper render for href
                _temp = "javascript:void(0);";
                TagRenderer.writeAttribute( out, "href", _temp, encode );
                //end helper render for href

                //begin helper render for ti

                if ( pSystem.getIs508() )
                {
                    // Only in accessibility mode does the anchor get tab stop 0, the onactivate
                    // handler and a translated title; otherwise the else branch below writes just
                    // the plain tooltip.
                    String tabIndex = String.valueOf( 0 );
                    TagRenderer.writeAttribute( out, "tabindex", tabIndex, encode );

                    //begin helper render for ti
                    String ti = String.valueOf( 0 );
                    TagRenderer.writeAttribute( out, "ti", ti, encode );
                    //end helper render for ti

                writeParameter = true;
                // Same pattern as the div handlers: a custom activate string replaces the default
                // event, and only a string not ending in ";" gets the id and event arguments.
                if ( pControl instanceof IBreadCrumb && ((IBreadCrumb)pControl).getBREADCRUMBACTIVATE().trim().length() != 0)
                {
                    out.write(" onactivate=\"" + ((IBreadCrumb)pControl).getBREADCRUMBACTIVATE().trim() );
                    writeParameter = !((IBreadCrumb)pControl).getBREADCRUMBACTIVATE().trim().endsWith( ";" );

                    if( writeParameter )
                    {
                        out.write( "(" );
                    }
                    else
                    {
                        out.write( "\"" );
                    }
                }
                else{
                   TagRenderer.writeEventBegin( out, "onactivate", ClientEvent.BREADCRUMBACTIVATE);
                }

                if( writeParameter )
                {
                    TagRenderer.writeEventParameter( out, pId, "", true );
                    TagRenderer.writeEventParameter( out, "event", false );
                    TagRenderer.writeEventEnd( out );
                }


                    // The title is built by translating the single-link text key with the tooltip
                    // as its only parameter, using the render context's locale.
                    if ( pEnabled )
                    {
                        StringBuffer title = new StringBuffer();
                        List paramList = new ArrayList();
                        paramList.add( pTooltip );
                        title.append( TagRenderer.translate( "#SAPUR_BREADCRUMBSL", paramList, manager.getRenderContext().getLocale() ) );
                        TagRenderer.writeAttribute( out, "title", title, true );
                    }
                    else
                    {
                        StringBuffer title = new StringBuffer();
                        List paramList = new ArrayList();
                        paramList.add( pTooltip );
                        title.append( TagRenderer.translate( "#SAPUR_BREADCRUMBSL_DSBL", paramList, manager.getRenderContext().getLocale() ) );
                        TagRenderer.writeAttribute( out, "title", title, true );
                    }
                }
                else
                {
                    //begin helper render for tooltip

                    String title = pTooltip;
                    // Outside accessibility mode the tooltip is used as the title unchanged, and
                    // an empty tooltip writes no title at all.
                    if ( !"".equals( title ) )
                    {
                        TagRenderer.writeAttribute( out, "title", title, true );
                    }
                    //end helper render for tooltip
                }



                //begin helper render for event

                writeParameter = true;
                // The click handler is written whatever the accessibility mode, so the whole
                // anchor acts as one click target; by default it receives the control id and the
                // event but no item key.
                if ( pControl instanceof IBreadCrumb && ((IBreadCrumb)pControl).getBREADCRUMBSINGLELINKCLICK().trim().length() != 0)
                {
                    out.write(" onclick=\"" + ((IBreadCrumb)pControl).getBREADCRUMBSINGLELINKCLICK().trim() );
                    writeParameter = !((IBreadCrumb)pControl).getBREADCRUMBSINGLELINKCLICK().trim().endsWith( ";" );

                    if( writeParameter )
                    {
                        out.write( "(" );
                    }
                    else
                    {
                        out.write( "\"" );
                    }
               }
               else{
                  TagRenderer.writeEventBegin( out, "onclick", ClientEvent.BREADCRUMBSINGLELINKCLICK);
               }

               if( writeParameter )
               {
                   TagRenderer.writeEventParameter( out, pId, "", true );
                   TagRenderer.writeEventParameter( out, "event", false );
                   TagRenderer.writeEventEnd( out );
               }
               //end helper render for event


                TagRenderer.writeTagRightChar( out );

                // Items are written in iterator order; each one gets an outer span, and the
                // separator follows only the items that are not selected.
                ListIterator iter = pItems.getListIterator();

                while ( iter.hasNext() )
                {
                    // The cast assumes every element of the collection is an IBreadCrumbItem; any
                    // other element throws ClassCastException.
                    IBreadCrumbItem pItem = (IBreadCrumbItem)iter.next();

                    TagRenderer.writeBeginTag( out, "span" );
                    //begin helper render for dir

                    if(pItem.getSelected())
                    {
                         // For the selected item the direction goes on the outer span, and only
                         // when the forced direction differs from the page: an LTR item on an RTL
                         // page gets dir="ltr", and an RTL item on an LTR page gets dir="rtl".
                         if ( pItem.getTextDirection() == ForcedTextDirection.LTR ){
                            if ( pSystem.getIsRTL() ){
                                String dir = "ltr";
                                TagRenderer.writeAttribute( out, "dir", dir, encode );
                            }
                        }
                         else if ( pItem.getTextDirection() == ForcedTextDirection.RTL ){
                            if ( !pSystem.getIsRTL() ){
                                String dir = "rtl";
                                TagRenderer.writeAttribute( out, "dir", dir, encode );
                            }
                        }
                    }
                    //end helper render for dir

                    TagRenderer.writeTagRightChar( out );

                    // Items that are not selected go through the item fragment; with pEnabled true
                    // and the item not selected, the fragment writes a urBidiEmbed span with no
                    // tab stop or title.
                    if( !pItem.getSelected() )
                    {
                        // The index argument is not used by the fragment for an item that is not
                        // selected, so its value here does not reach the output.
                        renderBreadCrumbItemFragment( manager, pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip );

                        //begin helper render for cs
                        TagRenderer.writeBeginTag( out, "span" );

                        //begin helper render for ss

                        TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );
                        //end helper render for ss

                        _style_collector = new StringBuffer();
                        // The cursor is declared twice, pointer and then hand, so a browser that
                        // rejects the second value keeps pointer.
                        String cursor = "pointer";
                        _style_collector.append( "cursor:" ).append( cursor ).append( ";" );
                        String cursorFallback = "hand";
                        _style_collector.append( "cursor:" ).append( cursorFallback ).append( ";" );
                        // The collector was just filled, so this check always passes and the style
                        // is always written on the separator span.
                        if ( _style_collector.length() != 0 )
                        {
                            TagRenderer.writeAttribute( out, "style", _style_collector.toString(), encode );
                        }

                        TagRenderer.writeTagRightChar( out );

                        /*-----Separator-----*/
                        renderBreadCrumbSeparatorFragment( manager,  pControl, pImageSeparatorSrc, pSeparatorText );

                        // Closes the separator span; the outer item span is closed after the
                        // if/else below.
                        TagRenderer.writeEndTag( out, "span" );
                    }
                    else
                    {
                        // In single-link mode the selected item's text is written directly and
                        // escaped, without the item fragment, so it gets no active class, tab stop
                        // or title.
                        out.write( escapeHtml( pItem.getValue() ) );
                    }

                    // Closes the item's outer span for both selected and other items, so spans
                    // stay balanced.
                    TagRenderer.writeEndTag( out, "span" );
                }
                // The anchor closes only after the last item, so the items and separators all sit
                // inside one link.
                TagRenderer.writeEndTag( out, "a" );
            }
            else
            {
                // Disabled single-link layout: each item is wrapped in an attribute-less span with
                // no link, and separators follow the items that are not selected.
                ListIterator iter = pItems.getListIterator();

                while ( iter.hasNext() )
                {
                    IBreadCrumbItem pItem = (IBreadCrumbItem)iter.next();
                    TagRenderer.writeBeginTag( out, "span" );
                    TagRenderer.writeTagRightChar( out );

                    // With pEnabled false the fragment writes no tab stop or title, so the index
                    // and tooltip passed here do not reach the output.
                    renderBreadCrumbItemFragment( manager,  pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip );

                    if(!pItem.getSelected())
                    {
                        TagRenderer.writeBeginTag( out, "span" );
                        //begin helper render for ss
                        TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );
                        //end helper render for ss

                        TagRenderer.writeTagRightChar( out );

                        /*-----Separator-----*/
                        renderBreadCrumbSeparatorFragment( manager, pControl, pImageSeparatorSrc, pSeparatorText );

                        TagRenderer.writeEndTag( out, "span" );
                    }

                    TagRenderer.writeEndTag( out, "span" );
                }
            }
        }
        //Render BreadCrumb control for the appropriate rendering behavior URA
        else
        {
            // Enabled non-SINGLELINK layout: each item that is not selected becomes its own anchor
            // with its own click handler, while the selected item is plain text.
            if ( pEnabled )
            {
                ListIterator iter = pItems.getListIterator();
                while ( iter.hasNext() )
                {
                    IBreadCrumbItem pItem = (IBreadCrumbItem)iter.next();
                    if( pItem.getSelected() )
                    {
                        // This is the only call whose index can reach the output, because the
                        // fragment uses the index just for a selected, enabled item in
                        // accessibility mode; the +1 makes it 1-based, like the other titles, so
                        // the third item reads as 3 of its count.
                        renderBreadCrumbItemFragment( manager,  pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(), pItems.getCurrentIndex()+1, pItems.getLength(), pEnabled, pTooltip );
                    }
                    else
                    {

                        // Each item that is not selected gets its own inactive-link anchor with an
                        // href that does nothing; clicks go through onclick.
                        TagRenderer.writeBeginTag( out, "a" );

                        //begin helper render for ss
                        TagRenderer.writeAttribute( out, "class", "urBrcIna", encode );
                        //end helper render for ss

                        //begin helper render for href
                        _temp = "javascript:void(0);";
                        TagRenderer.writeAttribute( out, "href", _temp, encode );

                        //end helper render for href
                        //begin helper render for ti

                        String tabIndex = String.valueOf( -1 );
                        // Tab index -1 keeps these anchors out of the tab order while still
                        // letting them take focus; the selected item's span, with tab index 0, is
                        // the tab stop.
                        TagRenderer.writeAttribute( out, "tabindex", tabIndex, encode );


                        //begin helper render for ti
                        String ti = String.valueOf( -1 );
                        TagRenderer.writeAttribute( out, "ti", ti, encode );
                        //end helper render for ti

                        //end helper render for ti

                        if ( pSystem.getIs508() )
                        {
                            // The accessibility title is translated from the item key with three
                            // parameters: the item text, its 1-based position and the total count.
                            StringBuffer title = new StringBuffer();
                            List paramList = new ArrayList();
                            paramList.add( pItem.getValue() );
                            // Adding 1 turns the collection's current index into the position
                            // shown to the user, and appending "" turns the number into a String
                            // parameter.
                            paramList.add( pItems.getCurrentIndex() + 1 + "" );
                            paramList.add( pItems.getLength() + "" );
                            title.append( TagRenderer.translate( "#SAPUR_BREADCRUMB_ITM", paramList, manager.getRenderContext().getLocale() ) );
                            TagRenderer.writeAttribute( out, "title", title, true );
                        }

                        //begin helper render for event

                        writeParameter = true;
                        // A custom item-click string on the control replaces the default event; as
                        // elsewhere, a trailing ";" suppresses the argument list.
                        if ( pControl instanceof IBreadCrumb && ((IBreadCrumb)pControl).getBREADCRUMBITEMCLICK().trim().length() != 0)
                        {
                            out.write(" onclick=\"" + ((IBreadCrumb)pControl).getBREADCRUMBITEMCLICK().trim() );
                            writeParameter = !((IBreadCrumb)pControl).getBREADCRUMBITEMCLICK().trim().endsWith( ";" );

                            if( writeParameter )
                            {
                                out.write( "(" );
                            }
                            else
                            {
                                out.write( "\"" );
                            }
                       }
                       else{
                          TagRenderer.writeEventBegin( out, "onclick", ClientEvent.BREADCRUMBITEMCLICK);
                       }

                        if( writeParameter )
                        {
                            TagRenderer.writeEventParameter( out, pId, "", true );
                            // Unlike the single-link click, the item click also passes the item's
                            // key, so the handler can tell which crumb was chosen.
                            TagRenderer.writeEventParameter( out, pItem.getKey(), "", false );
                            TagRenderer.writeEventParameter( out, "event", false );
                            TagRenderer.writeEventEnd( out );
                        }
                        //end helper render for event

                       TagRenderer.writeTagRightChar( out );

                        // The item text is written inside the anchor through the fragment; the
                        // item is not selected here, so only the urBidiEmbed span with direction
                        // and text is written.
                        renderBreadCrumbItemFragment( manager,  pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip );

                        // The anchor closes before the separator, so the separator is not part of
                        // the clickable area.
                        TagRenderer.writeEndTag( out, "a" );

                        //begin helper render for cs
                        TagRenderer.writeBeginTag( out, "span" );

                        //begin helper render for ss
                        TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );
                        //end helper render for ss

                        TagRenderer.writeTagRightChar( out );

                        /*-----Separator-----*/
                        renderBreadCrumbSeparatorFragment( manager,  pControl, pImageSeparatorSrc, pSeparatorText );

                        TagRenderer.writeEndTag( out, "span" );
                    }

               }
           }
            else
            {
                // Disabled non-SINGLELINK layout: no anchors or handlers are written, each item is
                // a span, and only the selected one keeps a tab stop.
                ListIterator iter = pItems.getListIterator();
                while ( iter.hasNext() )
                {
                    IBreadCrumbItem pItem = (IBreadCrumbItem)iter.next();
                    TagRenderer.writeBeginTag( out, "span" );

                    // Tab index 0 on the selected item's span leaves the disabled control with one
                    // focus stop, which keeps it reachable by keyboard.
                    if( pItem.getSelected() )
                    {
                        //begin helper render for ti
                        String tabIndex = String.valueOf( 0 );
                        TagRenderer.writeAttribute( out, "tabindex", tabIndex, encode );
                        //begin helper render for ti
                        String ti = String.valueOf( 0 );
                        TagRenderer.writeAttribute( out, "ti", ti, encode );
                        //end helper render for ti
                    }

                    // Accessibility titles differ by selection: the selected item uses the
                    // disabled-selected key with the tooltip as a fourth parameter, and the others
                    // use the disabled-item key with text, position and count.
                    if ( pSystem.getIs508() )
                    {
                        if(pItem.getSelected())
                        {
                            StringBuffer title = new StringBuffer();
                            List paramList = new ArrayList();
                            paramList.add( pItem.getValue() );
                            paramList.add( pItems.getCurrentIndex() + 1 + "" );
                            paramList.add( pItems.getLength() + "" );
                            paramList.add( pTooltip );
                            title.append( TagRenderer.translate( "#SAPUR_BREADCRUMB_DSBL_ITM_SEL", paramList, manager.getRenderContext().getLocale() ) );
                            TagRenderer.writeAttribute( out, "title", title, true );
                        }
                        else
                        {
                            StringBuffer title = new StringBuffer();
                            List paramList = new ArrayList();
                            paramList.add( pItem.getValue() );
                            paramList.add( pItems.getCurrentIndex() + 1 + "" );
                            paramList.add( pItems.getLength() + "" );
                            title.append( TagRenderer.translate( "#SAPUR_BREADCRUMB_ITM_DSBL", paramList, manager.getRenderContext().getLocale() ) );
                            TagRenderer.writeAttribute( out, "title", title, true );
                        }
                    }
                    TagRenderer.writeTagRightChar( out );

                    // With pEnabled false the fragment writes no tab stop or title, so the focus
                    // and title come only from the outer span written above.
                    renderBreadCrumbItemFragment( manager,  pControl, pItem.getKey(), pItem.getValue(), pItem.getSelected(), pItem.getTextDirection(), pItems.getCurrentIndex(), pItems.getLength(), pEnabled, pTooltip );

                    if(!pItem.getSelected())
                    {
                        TagRenderer.writeBeginTag( out, "span" );
                        //begin helper render for ss
                        TagRenderer.writeAttribute( out, "class", "urBrcDiv", encode );
                        //end helper render for ss
                        TagRenderer.writeTagRightChar( out );

                        /*-----Separator-----*/
                        renderBreadCrumbSeparatorFragment( manager ,  pControl, pImageSeparatorSrc, pSeparatorText );

                        TagRenderer.writeEndTag( out, "span" );
                    }

                    TagRenderer.writeEndTag( out, "span" );
                }
            }
        }

        // Closes the outer div opened at the start; every path above has closed its own spans and
        // anchors by this point.
        TagRenderer.writeEndTag( out, "div" );
    }

    /* ----------------------------------------------------------------------
     * Render the BreadCrumbItem frame
     * param pKey                   Item key
     * param pValue                 Item value
     * param pSelected              Whether the item is selected
     * param pTextDirection         TextDirection
     * param pCurrentIndex          Item index
     * param pItemCount             Total Item Count
     * param pEnabled               Whether the component is enabled
     * param pTooltip               Tooltip
     *---------------------------------------------------------------------*/
    public void renderBreadCrumbItemFragment( IRenderManager manager, IControl pControl,  String pKey, String pValue, boolean pSelected, ForcedTextDirection pTextDirection, int pCurrentIndex, int pItemCount, boolean pEnabled, String pTooltip )
    {
        // The system object is used here only for the page direction and the accessibility flag.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        boolean encode = false;

        // A selected item gets the active class together with urBidiEmbed; any other item gets
        // only urBidiEmbed, and both write the escaped text.
        if ( pSelected )
        {
            TagRenderer.writeBeginTag( out, "span" );

            //begin helper render for ss
            TagRenderer.writeAttribute( out, "class", "urBrcAct urBidiEmbed", encode );
            //end helper render for ss

            if(pEnabled)
            {
                //begin helper render for ti
                String tabIndex = String.valueOf( 0 );
                // The tab stop is written only when the control is enabled; in the disabled
                // layouts the caller's outer span gives the selected item its tab stop instead.
                TagRenderer.writeAttribute( out, "tabindex", tabIndex, encode );

                //begin helper render for ti
                String ti = String.valueOf( 0 );
                TagRenderer.writeAttribute( out, "ti", ti, encode );
                //end helper render for ti
            }
            // The title needs both accessibility mode and enabled, so in the shown callers it
            // appears only for the selected item in the enabled non-SINGLELINK layout.
            if ( pSystem.getIs508() && pEnabled )
            {

            StringBuffer title = new StringBuffer();
            List paramList = new ArrayList();
            paramList.add( pValue );
            // The index is used as given, so callers must pass it already 1-based to match the
            // other titles; the call that reaches this line adds 1.
            paramList.add( pCurrentIndex + "" );
            paramList.add( pItemCount + "" );
            paramList.add( pTooltip );
            title.append( TagRenderer.translate( "#SAPUR_BREADCRUMB_ITM_SEL", paramList, manager.getRenderContext().getLocale() ) );
            TagRenderer.writeAttribute( out, "title", title, true );
            }
            //begin helper render for dir
            if ( pTextDirection == ForcedTextDirection.LTR ){
                // A dir attribute is written only when the forced direction goes against the page
                // direction; a matching direction, or any other value, writes none.
                if ( pSystem.getIsRTL() ){
                    String dir = "ltr";
                    TagRenderer.writeAttribute( out, "dir", dir, encode );
                }
            }
            else if ( pTextDirection == ForcedTextDirection.RTL ){
                if ( !pSystem.getIsRTL() ){
                    String dir = "rtl";
                    TagRenderer.writeAttribute( out, "dir", dir, encode );
                }
            }
            //end helper render for dir

            TagRenderer.writeTagRightChar( out );
            // The value is escaped, so markup in item text is shown as text; a null value comes
            // out as the text "null".
            out.write( escapeHtml( pValue ) );

            TagRenderer.writeEndTag( out, "span" );
        }
        else
        {
            TagRenderer.writeBeginTag( out, "span" );

            //begin helper render for ss
            TagRenderer.writeAttribute( out, "class", "urBidiEmbed", encode );
            //end helper render for ss

            //begin helper render for dir
            if ( pTextDirection == ForcedTextDirection.LTR ){
                // Same direction rule as the selected branch: LTR on an RTL page gives dir="ltr",
                // and RTL on an LTR page gives dir="rtl".
                if ( pSystem.getIsRTL() ){
                    String dir = "ltr";
                    TagRenderer.writeAttribute( out, "dir", dir, encode );
                }
            }
            else if ( pTextDirection == ForcedTextDirection.RTL ){
                if ( !pSystem.getIsRTL() ){
                    String dir = "rtl";
                    TagRenderer.writeAttribute( out, "dir", dir, encode );
                }
            }
            //end helper render for dir

            TagRenderer.writeTagRightChar( out );
            // The text of an item that is not selected is escaped the same way as the selected
            // text.
            out.write( escapeHtml( pValue ) );

            TagRenderer.writeEndTag( out, "span" );
        }
    }

    /* ----------------------------------------------------------------------
     * Render the Separator
     * param pImageSeparatorSrc     Image separator
     * param pSeparatorText         Text separator
     *---------------------------------------------------------------------*/
    public void renderBreadCrumbSeparatorFragment( IRenderManager manager, IControl pControl, String pImageSeparatorSrc, String pSeparatorText )
    {
        manager.getSystemObject();
        PrintWriter out = manager.getWriter();

        boolean encode = false;

        // The image source wins over the text; a null source throws NullPointerException here, and
        // when the source is empty a null text throws it at the text check.
        if(!pImageSeparatorSrc.equals( "" ))
        {
            TagRenderer.writeSpace( out );
            // The image is padded by a space on each side, like the text separators, so every
            // separator is set off from the items around it.
            TagRenderer.writeBeginTag( out, "img" );

            //begin helper render for border
            TagRenderer.writeAttribute( out, "border", "0", encode );
            //end helper render for border

            //begin helper render for src
            String src = pImageSeparatorSrc;
            // Only the source is written with encoding on; the border value is a fixed string.
            TagRenderer.writeAttribute( out, "src", src, true );
            //end helper render for src

            TagRenderer.writeTagRightChar( out );

            TagRenderer.writeEndTag( out, "img" );
            TagRenderer.writeSpace( out );
        }
        else
        {
            // The separator text is escaped before it is written, unlike the default entity below.
            if ( !pSeparatorText.equals( "" ))
            {
                TagRenderer.writeSpace( out );
                out.write( escapeHtml( pSeparatorText ) );
                TagRenderer.writeSpace( out );
            }
            else
            {
                // With no image and no text, the separator defaults to ">", written as an entity
                // between two spaces.
                TagRenderer.writeSpace( out );
                // The text is already an entity and is written raw. Passing it through escapeHtml
                // would turn it into "&amp;gt;", and the page would show the literal text instead
                // of ">".
                out.write( String.valueOf( "&gt;" ) );
                TagRenderer.writeSpace( out );
            }
        }

    }

    /**
     * Escapes the five characters that matter in HTML text and quoted attributes. For example, a<b
     * & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml( String text )
    {
        // String.valueOf turns a null argument into the four-letter text "null", so this method
        // never returns null.
        String value = String.valueOf( text );
        // The buffer starts at the input length and grows when entities make the result longer, as
        // with "&" becoming five characters.
        StringBuffer result = new StringBuffer( value.length() );
        for ( int i = 0; i < value.length(); i++ )
        {
            char c = value.charAt( i );
            switch ( c )
            {
                case '<': result.append( "&lt;" ); break;
                case '>': result.append( "&gt;" ); break;
                case '&': result.append( "&amp;" ); break;
                case '"': result.append( "&quot;" ); break;
                case '\'': result.append( "&#39;" ); break;
                default: result.append( c );
            }
        }
        // Characters other than the five listed are copied unchanged, so for text without them the
        // result equals the input.
        return result.toString();
    }


}
