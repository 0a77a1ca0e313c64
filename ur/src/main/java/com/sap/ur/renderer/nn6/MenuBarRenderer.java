/*
 * Writes the HTML markup for a menu bar control: an outer div carrying the bar's attributes, then
 * one nested span per item, each holding a caption span and a button span. render() casts the
 * control, optionally wraps the output in marker comments and passes the bar's properties to
 * renderMenuBarFragment. That method walks the item collection and calls renderMenuBarItemFragment
 * once per item, in list order, with the bar's design and the index read from the collection. All
 * output goes straight to the render manager's writer, so the calls must run in this order for
 * each opened tag to be closed. Client handlers come either from script text set on the IMenuBar
 * or from the ClientEvent constants.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMenuBar;
import com.sap.ur.controls.IMenuBarItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.MenuBarDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class renders the control <code>MenuBar</code>.
 * <p/>
 */
public class MenuBarRenderer 
	extends AbstractRenderer
{


/**
 * Renders this <code>Control</code> element.
 * <p/>
 * @param pControl    The <code>Control</code> to be rendered.
 * @param pRenderMgr  The <code>RenderManager</code>.
 */
@Override
public void render(IControl pControl, IRenderManager pRenderMgr)
{

	// The cast throws ClassCastException if the control is not an IMenuBar, so this renderer is
	// only usable for menu bar controls.
	IMenuBar local=(IMenuBar)pControl;
	PrintWriter out = pRenderMgr.getWriter();
	
	// The marker needs the simple class name, so everything up to the last dot is cut off; for
	// example "a.b.MenuBar" becomes "MenuBar", and a name with no dot is kept whole because
	// lastIndexOf returns -1.
	String controlName = pControl.getClass().getName();
                           controlName = controlName.substring(controlName.lastIndexOf('.') + 1);
	// When marking is on, the whole bar sits between an opening "<!--URC:name-->" and the closing
	// "<!--/URC-->" written after the fragment; both checks read the same flag, so the pair is
	// always balanced.
	boolean isMarkingEnabled = pRenderMgr.getRenderContext().getIsControlMarkingEnabled();
	if (isMarkingEnabled)  out.print("<!--URC:" + controlName + "-->");

	// The bar's visibility is handed to the fragment method along with its other properties.
	renderMenuBarFragment (	pRenderMgr,
						    local,
						    local.getId(),
						    local.getDesign(),
						    local.getWidth(),
						    local.getItems(),
							local.getVisibility()     );

	// Closes the marker opened above, only when marking is enabled.
	if (isMarkingEnabled)  out.print("<!--/URC-->");

}

/**
 * Renders the <code>MenuBar</code>.
 * <p/>
 * @param pRenderMgr The <code>RenderManager</code>.
 */	
public void renderMenuBarFragment (
                                    IRenderManager pRenderMgr,
									IControl	pControl,
                                    String pId,
									MenuBarDesign pDesign,
									String pWidth,
                                    ICollection pItems,
									Visibility pVisibility )
                                    {

	// The system object decides the accessibility (getIs508) and right-to-left (getIsRTL) variants
	// of the output.
	ISystem pSystem = pRenderMgr.getSystemObject();
	PrintWriter out = pRenderMgr.getWriter();
	
    StringBuffer styleCollector =  new StringBuffer();

    // render the menu bar
    boolean encodeAttributeValues = false;

    // Opens the div start tag; every attribute written before writeTagRightChar below lands inside
    // this tag, so attribute writes must not move past that call.
    TagRenderer.writeBeginTag( out, "div" );

    styleCollector =  new StringBuffer();

	// The bar is written with tabindex 0 and a matching "ti" attribute of 0.
	String strTabIndex = String.valueOf(0);
    TagRenderer.writeAttribute( out, "tabindex", strTabIndex, encodeAttributeValues);

	String strTI = String.valueOf(0);
    TagRenderer.writeAttribute( out, "ti", strTI, encodeAttributeValues);



	// MENUBARKEYDOWN-------------------------------------------------------------------------------------
	boolean renderEventHandler = true;
	// If the bar supplies non-blank keydown script, that trimmed text replaces the standard
	// handler. When it ends with ";" the attribute is closed at once and no parameters follow;
	// otherwise "(" is written and the standard parameters complete the call. For example "myKey"
	// gives onkeydown="myKey( followed by the id and event parameters, while "myKey();" gives
	// onkeydown="myKey();". getMENUBARKEYDOWN must not return null, since trim() is called on it.
	if(  (	pControl instanceof IMenuBar ) &&
        (((IMenuBar)pControl).getMENUBARKEYDOWN().trim().length() != 0) )
    {
            out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARKEYDOWN().trim() );
            renderEventHandler = !(((IMenuBar)pControl).getMENUBARKEYDOWN().trim()).endsWith(";");
            if (renderEventHandler)
                out.write("(");
            else
                out.write("\"");
    }
    else
        TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.MENUBARKEYDOWN );

    // Reached for the standard ClientEvent handler and for custom script without a trailing ";";
    // both get the bar id and the event object as arguments.
    if (renderEventHandler)
    {
            TagRenderer.writeEventParameter( out, pId, "", true );
            TagRenderer.writeEventParameter( out, "event", false );
            TagRenderer.writeEventEnd( out );
    }
    // END OF MENUBARKEYDOWN---------------------------------------------------------------------------------

    if(pSystem.getIs508())
    {
        // In accessibility mode the title is a translated text whose single argument is the item
        // count, e.g. "3" for three items, looked up with the render context's locale.
        StringBuffer strBufferITEM_508 = new StringBuffer();
        List lst = new ArrayList();
        lst.add( pItems.getLength()+ "" );
        String strVal_508_ITEM = TagRenderer.translate("#SAPUR_MENUBAR_WHOLE",lst , pRenderMgr.getRenderContext().getLocale() );

        strBufferITEM_508.append( strVal_508_ITEM );

        // The title goes out with the same false encode flag used for the bar's other attributes.
        TagRenderer.writeAttribute( out, "title", strBufferITEM_508 , encodeAttributeValues );
    }
    //---------------------------------------------------------------------------------------------

    // write the width of the menu bar
    String strWidth = pWidth;
    // Width becomes inline style only when it is not exactly "100%"; "200px" yields
    // "width:200px;", while "100%" leaves the collector empty so no style attribute is written.
    if (!"100%".equals(strWidth))
        styleCollector.append( "width:" ).append( strWidth ).append(";");

    // write the menu id
    String strId = pId;
    // An empty id writes no id attribute at all.
    if (!"".equals(strId))
        TagRenderer.writeAttribute( out, "id", strId, encodeAttributeValues);

	//Write the Control Type for the Menubar
	String strControlType = "MenuBar";
	// Marks the element with the control type "MenuBar".
	TagRenderer.writeAttribute( out, "ct", strControlType, encodeAttributeValues );
	
    // write the menu css class
    StringBuffer strClassMenu = new StringBuffer();
    // STANDARD maps to urMenuItemWhl and TRANSPARENT to urMenuItemTrn; any other design leaves the
    // buffer empty, and the class attribute is still written.
    if(pDesign == MenuBarDesign.STANDARD)
    strClassMenu.append("urMenuItemWhl");
    else if(pDesign == MenuBarDesign.TRANSPARENT)
    strClassMenu.append("urMenuItemTrn");
    TagRenderer.writeAttribute( out, "class", strClassMenu, encodeAttributeValues );
    //------------------------------------------------------------------------------------

    if (styleCollector.length() != 0)
        TagRenderer.writeAttribute( out, "style", styleCollector.toString(),encodeAttributeValues );

    // Closes the div start tag; from here on output is the div's content, one span per item.
    TagRenderer.writeTagRightChar( out );

        // iterate through the menu items and render the menu items
        ListIterator iter = pItems.getListIterator();

        // Items are rendered in iterator order; the current index is read from the collection
        // after each next() and passed on to the item's keydown handler.
        while (iter.hasNext()) {
            // Every element of the collection must be an IMenuBarItem or the cast throws
            // ClassCastException.
            IMenuBarItem pMenuBarItem = (IMenuBarItem)iter.next();

            renderMenuBarItemFragment(  pRenderMgr,
                                    pControl,
							        pMenuBarItem.getId(),
							        pMenuBarItem.getEnabled(),
							        pMenuBarItem.getCaption(),
							        pMenuBarItem.getTooltip(),
							        pDesign,
							        pMenuBarItem.getPopupMenuId(),
							        pItems.getCurrentIndex(),
                                    pMenuBarItem.getTextDirection() );
        }

    // Closes the div opened at the start of this method, after all item spans.
    TagRenderer.writeEndTag( out, "div" );
}

/**
 * Renders the <code>MenuBarItem</code>.
 * <p/>
 * @param pId              	The id of the MenuBarItem
 *
 */
public void renderMenuBarItemFragment  (
                                        IRenderManager pRenderMgr,
                                        IControl pControl,
										String pId,
										boolean pEnabled,
										String pCaption,
										String pTooltip,
										MenuBarDesign pDesign,
										String pPopupMenuId,
										int pCurrentIndex,
                                        ForcedTextDirection pTextDirection )
                                        {


	// Same writer and system object as the bar, so item markup is written inside the bar's div.
	ISystem pSystem = pRenderMgr.getSystemObject();
	PrintWriter out = pRenderMgr.getWriter();
	
    StringBuffer styleCollector =  new StringBuffer();

    boolean  encodeAttributeValues = false;

    // Opens the outer item span; attributes follow until the first writeTagRightChar below.
    TagRenderer.writeBeginTag( out, "span" );

    styleCollector = new StringBuffer();

    // write the menu item disabled
    if (!pEnabled) {
        // Disabled items carry dsbl="true"; enabled items get no dsbl attribute.
        String strDisabled = String.valueOf( true );
        TagRenderer.writeAttribute( out, "dsbl", strDisabled, encodeAttributeValues );
    }

    // write the menu item tooltip

    // Render 508 specific----------------------------------------------------------
    if(pSystem.getIs508())
    {
        // Disabled items use the key #SAPUR_MENUBAR_ITEM_WHLT with the caption, the item key and
        // the disabled key as arguments, plus the tooltip as a fourth argument when it is not
        // empty.
        if(!pEnabled)
        {
            StringBuffer strBufferITEM_508 = new StringBuffer();

            // Only the empty string counts as no tooltip; a blank tooltip such as " " is still
            // passed as an argument, and a null tooltip throws NullPointerException here.
            if(!pTooltip.equals(""))
            {

                    List lst = new ArrayList();
                    lst.add( pCaption);lst.add( "#SAPUR_MENUBAR_ITEM");lst.add( "#SAPUR_MENUBAR_ITEM_DISABLED");lst.add( pTooltip);
                    String strVal_508_ITEM = TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHLT",lst , pRenderMgr.getRenderContext().getLocale() );
                    strBufferITEM_508.append( strVal_508_ITEM );



            }
            else
            {

                    List lst = new ArrayList();
                    lst.add( pCaption);lst.add( "#SAPUR_MENUBAR_ITEM");lst.add( "#SAPUR_MENUBAR_ITEM_DISABLED");
                    String strVal_508_ITEM = TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHLT",lst , pRenderMgr.getRenderContext().getLocale() );
                    strBufferITEM_508.append( strVal_508_ITEM );


            }
            // Unlike the bar's attributes, item titles are written with the encode flag set to
            // true.
            TagRenderer.writeAttribute( out, "title", strBufferITEM_508 , true );
        }
        else
        {

                // Enabled items use the key #SAPUR_MENUBAR_ITEM_WHL with the open-submenu key in
                // place of the disabled one; the tooltip is again added only when not empty.
                StringBuffer strBufferITEM_508 = new StringBuffer();

                if(!pTooltip.equals(""))
                {
                        List lst = new ArrayList();
                        lst.add( pCaption);lst.add( "#SAPUR_MENUBAR_ITEM");lst.add( "#SAPUR_MENUBAR_ITEM_OPENSUBMENU");lst.add( pTooltip);
                        String strVal_508_ITEM = TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHL",lst , pRenderMgr.getRenderContext().getLocale() );
                        strBufferITEM_508.append( strVal_508_ITEM );
                }
                else
                {
                        List lst = new ArrayList();
                        lst.add( pCaption);lst.add( "#SAPUR_MENUBAR_ITEM");lst.add( "#SAPUR_MENUBAR_ITEM_OPENSUBMENU");
                        String strVal_508_ITEM = TagRenderer.translate("#SAPUR_MENUBAR_ITEM_WHL",lst , pRenderMgr.getRenderContext().getLocale() );
                        strBufferITEM_508.append( strVal_508_ITEM );
                }

                TagRenderer.writeAttribute( out, "title", strBufferITEM_508 , true );
        }//end of else
    }
    else
    {
        // Outside accessibility mode the raw tooltip becomes the title, and an empty tooltip
        // writes no title.
        String tooltip = pTooltip;
            if(!"".equals(tooltip))
                TagRenderer.writeAttribute( out, "title", tooltip, true );
    }
    //----------------------------------------------------------------------------------------------------------------------
    /*  write event listeners */
    if (pEnabled) {
	// MENUBARITEMCLICK-------------------------------------------------------------------------------------
        boolean renderEventHandler = true;
        // Enabled items get click, mouseover, mouseout, contextmenu and keydown handlers, each
        // built the same way as the bar's keydown: non-blank custom script from the IMenuBar
        // replaces the ClientEvent handler, and a trailing ";" closes the attribute with no
        // parameters.
        if(  (	pControl instanceof IMenuBar ) &&
            (((IMenuBar)pControl).getMENUBARITEMCLICK().trim().length() != 0) )
        {
                out.write(" onclick=\"" + ((IMenuBar)pControl).getMENUBARITEMCLICK().trim() );
                renderEventHandler = !(((IMenuBar)pControl).getMENUBARITEMCLICK().trim()).endsWith(";");
                if (renderEventHandler)
                    out.write("(");
                else
                    out.write("\"");
        }
        else
            TagRenderer.writeEventBegin( out, "onclick", ClientEvent.MENUBARITEMCLICK );

        // The click handler receives the item id, the popup menu id and the event object.
        if (renderEventHandler)
        {
                TagRenderer.writeEventParameter( out, pId, "", true );
                TagRenderer.writeEventParameter( out, pPopupMenuId, "", false );
                TagRenderer.writeEventParameter( out, "event", false );
                TagRenderer.writeEventEnd( out );
        }
        // END OF MENUBARITEMCLICK---------------------------------------------------------------------------------

        // MENUBARITEMMOUSEOVER-------------------------------------------------------------------------------------
        renderEventHandler = true;
        // Hover handlers take only the item id and the event object.
        if(  (	pControl instanceof IMenuBar ) &&
            (((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim().length() != 0) )
        {
                out.write(" onmouseover=\"" + ((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim() );
                renderEventHandler = !(((IMenuBar)pControl).getMENUBARITEMMOUSEOVER().trim()).endsWith(";");
                if (renderEventHandler)
                    out.write("(");
                else
                    out.write("\"");
        }
        else
            TagRenderer.writeEventBegin( out, "onmouseover", ClientEvent.MENUBARITEMMOUSEOVER );

        if (renderEventHandler)
        {
                TagRenderer.writeEventParameter( out, pId, "", true );
                TagRenderer.writeEventParameter( out, "event", false );
                TagRenderer.writeEventEnd( out );
        }
        // END OF MENUBARITEMMOUSEOVER---------------------------------------------------------------------------------

        // MENUBARITEMMOUSEOUT-------------------------------------------------------------------------------------
        renderEventHandler = true;
        if(  (	pControl instanceof IMenuBar ) &&
            (((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim().length() != 0) )
        {
                out.write(" onmouseout=\"" + ((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim() );
                renderEventHandler = !(((IMenuBar)pControl).getMENUBARITEMMOUSEOUT().trim()).endsWith(";");
                if (renderEventHandler)
                    out.write("(");
                else
                    out.write("\"");
        }
        else
            TagRenderer.writeEventBegin( out, "onmouseout", ClientEvent.MENUBARITEMMOUSEOUT );

        if (renderEventHandler)
        {
                TagRenderer.writeEventParameter( out, pId, "", true );
                TagRenderer.writeEventParameter( out, "event", false );
                TagRenderer.writeEventEnd( out );
        }
        // END OF MENUBARITEMMOUSEOUT---------------------------------------------------------------------------------

        // MENUBARITEMRIGHTCLICK-------------------------------------------------------------------------------------
        renderEventHandler = true;
        // The right-click handler is written as oncontextmenu and, like click, receives the popup
        // menu id.
        if(  (	pControl instanceof IMenuBar ) &&
            (((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim().length() != 0) )
        {
                out.write(" oncontextmenu=\"" + ((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim() );
                renderEventHandler = !(((IMenuBar)pControl).getMENUBARITEMRIGHTCLICK().trim()).endsWith(";");
                if (renderEventHandler)
                    out.write("(");
                else
                    out.write("\"");
        }
        else
            TagRenderer.writeEventBegin( out, "oncontextmenu", ClientEvent.MENUBARITEMRIGHTCLICK );

        if (renderEventHandler)
        {
                TagRenderer.writeEventParameter( out, pId, "", true );
                TagRenderer.writeEventParameter( out, pPopupMenuId, "", false );
                TagRenderer.writeEventParameter( out, "event", false );
                TagRenderer.writeEventEnd( out );
        }
        // END OF MENUBARITEMRIGHTCLICK---------------------------------------------------------------------------------

        // MENUBARITEMKEYDOWN-------------------------------------------------------------------------------------
        renderEventHandler = true;
        // The keydown handler is the only one that also receives the item's position in the
        // collection, passed between the item id and the popup menu id.
        if(  (	pControl instanceof IMenuBar ) &&
            (((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().length() != 0) )
        {
                out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim() );
                renderEventHandler = !(((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim()).endsWith(";");
                if (renderEventHandler)
                    out.write("(");
                else
                    out.write("\"");
        }
        else
            TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN );

        if (renderEventHandler)
        {
                TagRenderer.writeEventParameter( out, pId, "", true );
                // Passes the integer index with 0 as the default argument of this overload.
                TagRenderer.writeEventParameter( out, pCurrentIndex, 0, false );
                TagRenderer.writeEventParameter( out, pPopupMenuId, "", false );
                TagRenderer.writeEventParameter( out, "event", false );
                TagRenderer.writeEventEnd( out );
        }
        // END OF MENUBARITEMKEYDOWN---------------------------------------------------------------------------------
    }
    else
    {
        // Disabled items get no click, hover or context-menu handlers, but the keydown handler is
        // still written with the same parameters as for enabled items.
        boolean renderEventHandler = true;
        if(  (	pControl instanceof IMenuBar ) &&
            (((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim().length() != 0) )
        {
                out.write(" onkeydown=\"" + ((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim() );
                renderEventHandler = !(((IMenuBar)pControl).getMENUBARITEMKEYDOWN().trim()).endsWith(";");
                if (renderEventHandler)
                    out.write("(");
                else
                    out.write("\"");
        }
        else
            TagRenderer.writeEventBegin( out, "onkeydown", ClientEvent.MENUBARITEMKEYDOWN );

        if (renderEventHandler)
        {
                TagRenderer.writeEventParameter( out, pId, "", true );
                TagRenderer.writeEventParameter( out, pCurrentIndex, 0, false );
                TagRenderer.writeEventParameter( out, pPopupMenuId, "", false );
                TagRenderer.writeEventParameter( out, "event", false );
                TagRenderer.writeEventEnd( out );
        }
    }


    // write the menu item css class
    StringBuffer strClassMenuItem = new StringBuffer();
    // Class is built from prefix, design and state: TRANSPARENT disabled gives
    // "urMenuItemTrnDsbl", while STANDARD and any other design both give "urMenuItemWhl" plus
    // "Dsbl" when disabled.
    strClassMenuItem.append("urMenuItem");

    if(pDesign == MenuBarDesign.STANDARD)
        strClassMenuItem.append("Whl");
    else if(pDesign == MenuBarDesign.TRANSPARENT)
        strClassMenuItem.append("Trn");
    else
        strClassMenuItem.append("Whl");

    if (!pEnabled)
         strClassMenuItem.append("Dsbl");
    TagRenderer.writeAttribute( out, "class", strClassMenuItem, encodeAttributeValues );

    // write the menu item id
    String strId = pId;
    if (!"".equals(strId))
        TagRenderer.writeAttribute( out, "id", strId, encodeAttributeValues );

    // write the menu item noWrap
    String whitespace = "nowrap";
    // Every item gets white-space:nowrap, so the style check below always finds text and the style
    // attribute is always written.
    styleCollector.append("white-space:").append(whitespace).append(";");

    if (styleCollector.length() != 0)
        TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encodeAttributeValues );

    // Close the start tag of the menuBarItem
    TagRenderer.writeTagRightChar( out );

    // Render the inner span for the caption of the menuBarItem at first
    TagRenderer.writeBeginTag( out, "span" );
    //-----------------------------------------
    //Write the id for the text span of the current

        String strId_txt = new StringBuffer().append(pId).append("-txt").toString();
        // The text span id is the item id plus "-txt"; when the item id is empty the result is
        // exactly "-txt" and no id is written. A null item id would be appended as "null".
        if (!"-txt".equals(strId_txt))
        TagRenderer.writeAttribute( out, "id", strId_txt, encodeAttributeValues );

    //-----------------------------------------------------------------------------
    //The class of the text Span----------------------------------------------------
    // write the menu item css class
    StringBuffer strClassMenuItemText = new StringBuffer();
                // Same scheme as the item class but with "Std" instead of "Whl", e.g. STANDARD
                // enabled gives "urMenuItemTxtStd".
                strClassMenuItemText.append("urMenuItemTxt");

        if(pDesign == MenuBarDesign.STANDARD)
                strClassMenuItemText.append("Std");
        else if(pDesign == MenuBarDesign.TRANSPARENT)
                strClassMenuItemText.append("Trn");
        else
                strClassMenuItemText.append("Std");

        if (!pEnabled)
            strClassMenuItemText.append("Dsbl");

    TagRenderer.writeAttribute( out, "class", strClassMenuItemText, encodeAttributeValues );
    //--------------------------------------------------------
    // Render the text span
    TagRenderer.writeAttribute( out, "class", "urMenuItemTxt",encodeAttributeValues );
    // write a dir attribute only if the forced text direction differs
    // from the page rendering direction.

    if(pTextDirection == ForcedTextDirection.LTR)
    {
            // dir is written only when the forced direction differs from the page direction: LTR
            // on a right-to-left page gives dir="ltr", RTL on a left-to-right page gives
            // dir="rtl", and any other value writes nothing.
            if(pSystem.getIsRTL())
                    TagRenderer.writeAttribute( out, "dir", "ltr",encodeAttributeValues );
    }
    else if(pTextDirection == ForcedTextDirection.RTL)
    {
            if(!pSystem.getIsRTL())
                    TagRenderer.writeAttribute( out, "dir", "rtl",encodeAttributeValues );
    }

    TagRenderer.writeTagRightChar( out );
    // String.valueOf turns a null caption into "null" before escaping, so escapeHtmlText never
    // sees null from this call.
    out.write(escapeHtmlText(String.valueOf( pCaption )));

    TagRenderer.writeEndTag( out, "span" );

    // Second inner span, the item's button, built with the same design and state suffixes, e.g.
    // TRANSPARENT disabled gives "urMenuItemBtnTrnDsbl".
    TagRenderer.writeBeginTag( out, "span" );
    // write the menu item css class
    StringBuffer strClassMenuItemButton = new StringBuffer();
                strClassMenuItemButton.append("urMenuItemBtn");

        if(pDesign == MenuBarDesign.STANDARD)
                strClassMenuItemButton.append("Std");
        else if(pDesign == MenuBarDesign.TRANSPARENT)
                strClassMenuItemButton.append("Trn");
        else
                strClassMenuItemButton.append("Std");

        if (!pEnabled)
            strClassMenuItemButton.append("Dsbl");

    TagRenderer.writeAttribute( out, "class", strClassMenuItemButton, encodeAttributeValues );

    //Write the id for the btn of the current
    String strId_btn = new StringBuffer().append(pId).append("-btn").toString();
    // The button id is the item id plus "-btn", skipped when the item id is empty for the same
    // reason as the text span id.
    if (!"-btn".equals(strId_btn))
        TagRenderer.writeAttribute( out, "id", strId_btn, encodeAttributeValues );
    //----------------------------------------------------------------------------
        TagRenderer.writeTagRightChar( out );
        // The button span gets a space from TagRenderer as its only content before it is closed.
        TagRenderer.writeSpace( out );
        TagRenderer.writeEndTag( out, "span" );
    //-----------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------

    TagRenderer.writeEndTag( out, "span" );

}

/**
 * Escapes the five HTML-special characters so the caption is written as text, not markup. For
 * example, a<b becomes a&lt;b. Every other character is copied unchanged.
 */
private static String escapeHtmlText(String pText)
{
    // Initial capacity equals the input length; the buffer grows when entities make the output
    // longer. A null argument throws NullPointerException here.
    StringBuffer sb = new StringBuffer(pText.length());
    // One pass over the characters; each is either replaced by its entity or copied as is, so
    // output order matches input order.
    for (int i = 0; i < pText.length(); i++) {
        char c = pText.charAt(i);
        switch (c) {
            case '&':  sb.append("&amp;");  break;
            case '<':  sb.append("&lt;");   break;
            case '>':  sb.append("&gt;");   break;
            case '"':  sb.append("&quot;"); break;
            // The apostrophe uses the numeric form &#39;.
            case '\'': sb.append("&#39;");  break;
            default:   sb.append(c);
        }
    }
    // For input with none of the five characters the result equals the input, e.g. "File" stays
    // "File".
    return sb.toString();
}




}
