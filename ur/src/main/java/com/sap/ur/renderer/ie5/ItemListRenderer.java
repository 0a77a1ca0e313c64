/*
 * Writes an item list control as HTML through the render manager's PrintWriter. render optionally
 * brackets the output in control-marker comments and delegates to renderItemListFragment, which
 * opens an outer div and then an ol or ul, and calls renderItemListItemFragment once per
 * collection element in iterator order. Every tag is emitted as begin tag, attributes, right char,
 * content and end tag in strict sequence on the shared writer, so attributes must be written
 * before writeTagRightChar and each end tag must come after its content. The item method reads the
 * system object for the accessibility and right-to-left settings that shape each li.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemList;
import com.sap.ur.controls.IItemListItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * The renderer class for the ItemList control
 */
public class ItemListRenderer
    extends AbstractRenderer
{
    /**
     * The marking flag is read once, so the opening and closing marker checks always agree and an
     * opened marker is always closed.
     */
    public void render (IControl element,
                        IRenderManager manager)
    {
        // Any control that is not an IItemList fails here with a ClassCastException before
        // anything is written.
        IItemList pControl = (IItemList)element;
    
        // retrieve the writer from the render manager
        PrintWriter out = manager.getWriter();
        // get the short name of the class for the Control Markers
        String name = element.getClass().getName();
        // Keeps only the text after the last dot, e.g. x.y.Foo gives Foo; a name without a dot
        // gives lastIndexOf -1 and so the whole name.
        name = name.substring(name.lastIndexOf('.') + 1);
        
        // Read from the render context rather than from the control, so marking applies to every
        // control rendered in that context.
        boolean markControls = 
                    manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
            // render the start of the Control Marker
            out.print("<!--URC:" + name + "-->");
        }
        // render the ItemList as a fragment
        renderItemListFragment (manager, 
                                pControl, 
                                pControl.getId(), 
                                pControl.getOrdered(), 
                                pControl.getItems(),
                                pControl.getVisibility());
        // Printed after the fragment has closed its div, so the marker pair encloses the complete
        // control markup.
        if (markControls) {
            // render the end of the Control Marker
            out.print("<!--/URC-->");
        }
    }
    
    /**
     * This method is used internally but also called by other renderers
     */
    public void renderItemListFragment (IRenderManager manager,
                                      IControl pControl,
                            				  String pId,
                            				  boolean pOrdered,
                            				  ICollection pItems,
                            				  Visibility pVisibility)     

    {
        manager.getSystemObject();
    
        // retrieve the writer from the render manager
        PrintWriter out = manager.getWriter();
    
        // This buffer is used to collect the style entries
        StringBuffer styleCollector = new StringBuffer();
        // Helper variable used for the attribute writing methods
        boolean encode = false;
    
        // Outer DIV (outermost element of ItemList control)
        TagRenderer.writeBeginTag (out, "div");

        // Now render the attributes of the DIV tag. 
        // First the tag specific attributes, then the styles, and the 
        // common attributes at last
    
        // id
        styleCollector = new StringBuffer();
        // Written with encode false, like every attribute in this file, so the id goes out as the
        // caller passed it.
        String id = pId;
        TagRenderer.writeAttribute (out, "id", id, encode);

        String ct = "ItemList";
        // The ct attribute is always ItemList, whichever control is passed as pControl.
        TagRenderer.writeAttribute (out, "ct", ct, encode);

        // Only BLANK adds a style entry; visibility:hidden keeps the div in the layout but
        // invisible, while every other Visibility value leaves the buffer empty.
        if (pVisibility == Visibility.BLANK) {
            String hidden = "hidden";
            styleCollector.append("visibility:").append(hidden).append(";");
        }
       
        // attribute class
        // This control has always the same fixed value, so render it directly
        String cssClass = "urLicWhl";
        // The class is written before the style so that the attribute order stays tag specific
        // first, then styles.
        TagRenderer.writeAttribute (out, "class", cssClass, encode);
    
        // Do we have to render a style attribute? If there's at least one 
        // style property given write the whole attribute, otherwise omit it
        if (styleCollector.length() != 0) {
            // Write the style attribute
            TagRenderer.writeAttribute (out, 
                                        "style", 
                                        styleCollector.toString(),
                                        encode);
        }
    
        // Closes the opening div tag; any attribute written after this call would land in the
        // content instead.
        TagRenderer.writeTagRightChar (out);
    
        // Both branches differ only in the tag name; pOrdered is also passed to every item, where
        // true suppresses the bullet class and image styling.
        if (pOrdered) {
            TagRenderer.writeBeginTag (out, "ol");
            // attribute class
            // This control has always the same fixed value, so render 
            // it directly
            String listClass = "urLic";
            TagRenderer.writeAttribute (out, "class", listClass, encode);
            TagRenderer.writeTagRightChar (out);
            // Render the content
            for (ListIterator iter = pItems.getListIterator(); 
                iter.hasNext(); ) 
            {
                // Every collection element must be an IItemListItem or the cast fails mid-output,
                // leaving the list unclosed; an empty collection yields an empty ol.
                IItemListItem pItem = (IItemListItem)iter.next(); 
                renderItemListItemFragment 
                    (manager, 
                     pControl, 
                     pOrdered,
                     pItem.getText(),
                     pItem.getImageUrl(),
                     pItem.getHasImageUrl(),
                     pItem.getContent(),
                     pItem.getIsControl(),
                     pItem.getHasBulletStyle(),
                     pItem.getBulletStyle(),
                     pItem.getTextDirection()
                     );
            }

            // Closed only after the loop, so all li elements end up nested inside the ol.
            TagRenderer.writeEndTag (out, "ol");
        } else { // display unordered list
            // Unordered branch; each item here receives a bullet class and may receive a
            // list-style-image.
            TagRenderer.writeBeginTag (out, "ul");
            // attribute class
            // This control has always the same fixed value, so render 
            // it directly
            String listClass = "urLic";
            TagRenderer.writeAttribute (out, "class", listClass, encode);
            TagRenderer.writeTagRightChar (out);
            // Render the content
            for (ListIterator iter = pItems.getListIterator(); 
                iter.hasNext(); ) 
            {
                // The same cast rule as the ordered branch applies; items are written in iterator
                // order.
                IItemListItem pItem = (IItemListItem)iter.next(); 
                renderItemListItemFragment 
                    (manager, 
                     pControl, 
                     pOrdered,
                     pItem.getText(),
                     pItem.getImageUrl(),
                     pItem.getHasImageUrl(),
                     pItem.getContent(),
                     pItem.getIsControl(),
                     pItem.getHasBulletStyle(),
                     pItem.getBulletStyle(),
                     pItem.getTextDirection()
                     );
            }
    
            // Now render the tags after the content
            TagRenderer.writeEndTag (out, "ul");
        }

        // Write the tags after the content
        TagRenderer.writeEndTag (out, "div");
    }


    /**
     * This method is used internally but also called by other renderers 
     */
     
    public void renderItemListItemFragment (
                            IRenderManager manager,    
                            IControl pControl, 
                            boolean pOrdered, 
                            String pValue, 
                            String pImageUrl, 
                            boolean pHasImageUrl, 
                            IControl pContent, 
                            boolean pIsControl, 
                            boolean pHasBulletStyle, 
                            String pBulletStyle, 
                            ForcedTextDirection pTextDirection)                
    {
        // The 508 check below always dereferences this object, so the render manager must supply a
        // system object for every item.
        ISystem pSystem = manager.getSystemObject();
    
        // retrieve the writer from the render manager
        PrintWriter out = manager.getWriter();
    
        // This buffer is used to collect the style entries
        StringBuffer styleCollector = new StringBuffer();
        // Helper variable used for the attribute writing methods
        boolean encode = false;
    
        TagRenderer.writeBeginTag (out, "li");

        // Now render the attributes of the LI tag. 
        // First the tag specific attributes, then the styles, and the 
        // common attributes at last
    
        // Are we in a 508 compliant environment? If so, write a tabindex 
        // attribute to support keyboard navigation
        styleCollector = new StringBuffer();
        // Text items get both tabindex and ti set to 0; control items get neither, even in a 508
        // environment.
        if (pSystem.getIs508() && !pIsControl) {  
            String tabIndex = String.valueOf (0);
            TagRenderer.writeAttribute (out, "tabindex", tabIndex, encode);
            String ti = String.valueOf (0);
            TagRenderer.writeAttribute (out, "ti", ti, encode);    
        }
    
        // Items of an ordered list skip this block entirely, so their li carries no class and no
        // style attribute.
        if (pOrdered == false) {
            // Differ between script-provided and user-defined bullet styles
            if (pHasBulletStyle) {
                // The caller's bullet style is used verbatim as the class value and replaces
                // urLicItem rather than adding to it.
                String bulletClass = pBulletStyle;    
                TagRenderer.writeAttribute (out, "class", bulletClass, encode);
            } else {
                // attribute class
                // This control has always the same fixed value, 
                // so render it directly
                String itemClass = "urLicItem";
                TagRenderer.writeAttribute (out, "class", itemClass, encode);
            }
    
            // Set a custom image URL for the bullet
            if (pHasImageUrl) {
                // For example an image URL of a.gif gives url(a.gif), which is appended as
                // list-style-image:url(a.gif);.
                String imageStyle = "url(" + pImageUrl + ")";
                // The declaration is dropped when the URL adds no characters between the
                // parentheses, so pHasImageUrl alone does not force a style.
                if (!"url()".equals (imageStyle)) {
                    styleCollector.append ("list-style-image:")
                                  .append (imageStyle)
                                  .append (";");
                }
            }
        }

        // Do we have to render a style attribute? If there's a style
        // property given write the whole attribute, otherwise omit it.
        if (styleCollector.length() != 0) {
         // Write the style attribute
            TagRenderer.writeAttribute 
                (out, "style", styleCollector.toString(), encode);
        }
     

        // Now render the tags before the content
        TagRenderer.writeTagRightChar (out);
    
        // Is a control used as item?
        if (pIsControl) {
            // A control item is wrapped in a span with the standard font class instead of being
            // written as text.
            TagRenderer.writeBeginTag (out, "span");
            TagRenderer.writeAttribute (out, "class", "urFontStd", encode);
            TagRenderer.writeTagRightChar (out);
            // A null content control leaves an empty span; otherwise manager.render writes the
            // nested control into the same writer, so its markup lands inside the span.
            if (pContent != null) {
                // Render the control
                manager.render (pContent);
            }
            TagRenderer.writeEndTag (out, "span");
        } else { // Not a control, but text (maybe with a forced text direction)
            // A dir span is added only when the forced direction differs from the system
            // direction; e.g. LTR forced on an RTL system gives a span with dir=ltr, while LTR on
            // an LTR system writes the text bare.
            if (pTextDirection == ForcedTextDirection.LTR) {
                // Force the text direction
                if (pSystem.getIsRTL()) {
                    // Add the "ltr" attribute 
                    TagRenderer.writeBeginTag (out, "span");
                    // attribute dir
                    String dir = "ltr";
                    TagRenderer.writeAttribute (out, "dir", dir, encode);
                    TagRenderer.writeTagRightChar (out);
                    // String.valueOf turns a null value into the text null; the value is written
                    // directly to the writer rather than through the attribute helper.
                    out.write (String.valueOf(pValue));
                    TagRenderer.writeEndTag (out, "span");
                } else {
                    out.write (String.valueOf(pValue));
                }
            } else { // Not forced to LTR
                // Mirror of the LTR case: RTL on a non-RTL system gets a span with dir=rtl, and
                // RTL on an RTL system writes the text bare.
                if (pTextDirection == ForcedTextDirection.RTL) {
                    // Force the text direction
                    if (!pSystem.getIsRTL()) {
                        // Add the "rtl" attribute
                        TagRenderer.writeBeginTag (out, "span");
                        // attribute dir (constant and thus directly rendered)
                        String dir = "rtl";
                        TagRenderer.writeAttribute (out, "dir", dir, encode);
                        TagRenderer.writeTagRightChar (out);
                        out.write (String.valueOf(pValue));
                        TagRenderer.writeEndTag (out, "span");
                    } else {
                        // The system direction already matches, so no wrapper is needed.
                        out.write (String.valueOf(pValue));
                    }
                } else { // no forced text direction defined
                    // Render the text without defining the direction
                    out.write (String.valueOf(pValue));
                }
            }
        }
    
        // Write the tags after the content
        TagRenderer.writeEndTag (out, "li");
    }
}
