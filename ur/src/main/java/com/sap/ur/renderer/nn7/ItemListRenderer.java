/*
 * Renders an item list as HTML, either as a numbered table or as a bulleted list. render()
 * optionally wraps the output in control-marking comments and passes the control's properties to
 * renderItemListFragment(). That method writes the outer div, picks the ordered or unordered
 * layout, and calls renderItemListItemFragment() once per item. Every piece writes straight to the
 * render manager's writer, so tags must be opened and closed in strict order. The item method
 * draws its own li only for unordered lists, because in ordered mode the caller already supplies
 * the table cell.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IItemList;
import com.sap.ur.controls.IItemListItem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer for control ItemList.
 *
 */

public class ItemListRenderer extends AbstractRenderer
{
	/*
	 * render
	 * 
	 */
      public void render(IControl element, IRenderManager manager)
      {
		IItemList control = (IItemList) element;
        PrintWriter out = manager.getWriter();
        // Keeps only the simple class name for the marker comment, so "a.b.ItemList" becomes
        // "ItemList". A name with no dot gives lastIndexOf -1, and the substring then starts at 0,
        // leaving the whole name.
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);

        // When marking is on, the fragment is bracketed by an opening "URC:<name>" comment and a
        // closing "/URC" comment. Both prints must stay on either side of the fragment call.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
        	out.print("<!--URC:" + name + "-->");
        }

        // Everything the fragment needs is read from the control here. This lets the fragment be
        // reused with values that do not come from an IItemList.
        renderItemListFragment(
        	manager,
	        control,
	        control.getId(),
	        control.getOrdered(),
	        control.getItems(),
	        control.getVisibility());

        if (markControls) {
        	out.print("<!--/URC-->");
        }
    }		
	
	
	/*
	 * renderFragment
	 * 
	 */
      public void renderItemListFragment(IRenderManager manager, IControl control,
			String id, boolean ordered, ICollection items, Visibility visibility) {
    	manager.getSystemObject();
    	PrintWriter out = manager.getWriter();
        StringBuffer styleCollector = new StringBuffer();
        // encode is false for every attribute written in this method, so the constant values below
        // go out as given.
        boolean encode=false;
        
        TagRenderer.writeBeginTag(out, "div");
        // The div start tag stays open while id, ct and style are added. writeTagRightChar() later
        // closes it, and no attribute may be written after that call.
        TagRenderer.writeAttribute(out, "class", "urLicWhl" , encode);

			//--------------------
			styleCollector = new StringBuffer();
        {
			String _id = id;
			            TagRenderer.writeAttribute(out, "id", _id, encode);
			}

        {
			StringBuffer ct1 = new StringBuffer();
			ct1.append("ItemList");
			String ct = ct1.toString();
			            TagRenderer.writeAttribute( out, "ct" , ct, encode);
			}

        // Only BLANK adds a style; any other visibility leaves the collector empty.
        // visibility:hidden keeps the element's space in the layout.
        if (visibility == Visibility.BLANK) {
	        styleCollector.append("visibility:").append("hidden").append(";");
            }

        // The style attribute is skipped entirely when nothing was collected, so an empty style=""
        // is never written.
        if (styleCollector.length() != 0) {
        	TagRenderer.writeAttribute(out, "style" , styleCollector.toString(), encode);
            }

        TagRenderer.writeTagRightChar(out);
        // The ordered layout is a table with two cells per row: a number cell and a content cell.
        if (ordered) {
    		TagRenderer.writeBeginTag(out, "table");
            TagRenderer.writeAttribute(out, "cellpadding", "0" , encode);
            TagRenderer.writeAttribute(out, "cellspacing", "0" , encode);

						//--------------------
						styleCollector = new StringBuffer();
			styleCollector.append("margin-left:").append("30px").append(";");
            if (styleCollector.length() != 0) {
                TagRenderer.writeAttribute(out, "style" , styleCollector.toString(), encode);
                }

            TagRenderer.writeTagRightChar(out);
            	// The iterator comes from the collection itself. The number printed in each row is
            	// read from that same collection's current index.
            	ListIterator iter = items.getListIterator();
        			while (iter.hasNext()) {
					// Every element must be an IItemListItem; any other type throws
					// ClassCastException here.
					IItemListItem pItemListItem = (IItemListItem)iter.next();
                        		    		TagRenderer.writeBeginTag(out, "tr");
            		TagRenderer.writeAttribute(out, "class", "urLic" , encode);
            		TagRenderer.writeTagRightChar(out);
            		{
                    		TagRenderer.writeBeginTag(out, "td");
                		TagRenderer.writeAttribute(out, "class", "urLicItem" , encode);

								//--------------------
								styleCollector = new StringBuffer();
				styleCollector.append("padding-right:").append(String.valueOf(0.7)).append(";");
                			if (styleCollector.length() != 0) {
                    			    TagRenderer.writeAttribute(out, "style" , styleCollector.toString(), encode);
                    			}

                		TagRenderer.writeTagRightChar(out);
                		{
                        		            TagRenderer.writeBeginTag(out, "span");

										//--------------------
										styleCollector = new StringBuffer();
						styleCollector.append("white-space:").append("nowrap").append(";");
                    				if (styleCollector.length() != 0) {
                        				    TagRenderer.writeAttribute(out, "style" , styleCollector.toString(), encode);
                        				}

                    		            TagRenderer.writeTagRightChar(out);
									// The int addition happens before the string concatenation, so
									// a current index of 2 prints "3." and not "21.".
									out.write(String.valueOf(items.getCurrentIndex() + 1+ "."));
                    		            TagRenderer.writeEndTag(out, "span");
					}

                		            TagRenderer.writeEndTag(out, "td");
					}

            		{
                		TagRenderer.writeBeginTag(out, "td");
                		TagRenderer.writeAttribute(out, "class" , "urLicItem", encode);
                		TagRenderer.writeAttribute(out, "nowrap", "true" , encode);

							TagRenderer.writeTagRightChar(out);
								// ordered is true on this path, so the item method writes only the
								// content with no li. This cell is its container.
								renderItemListItemFragment(manager, control, ordered, 
									pItemListItem.getText(), 
									pItemListItem.getImageUrl(), 
									pItemListItem.getHasImageUrl(), 
									pItemListItem.getContent(), 
									pItemListItem.getIsControl(), 
									pItemListItem.getHasBulletStyle(), 
									pItemListItem.getBulletStyle(), 
									pItemListItem.getTextDirection());

						TagRenderer.writeEndTag(out, "td");
					}

        			    TagRenderer.writeEndTag(out, "tr");
				}

			    TagRenderer.writeEndTag(out, "table");

			} else {
			// The unordered layout is a ul. Each item call writes its own li element inside it.
			TagRenderer.writeBeginTag(out, "ul");
        	TagRenderer.writeAttribute(out, "class", "urLic" , encode);
        	TagRenderer.writeTagRightChar(out);
        	ListIterator iter = items.getListIterator();
    			while (iter.hasNext()) {
					IItemListItem pItemListItem = (IItemListItem)iter.next();
                		    		renderItemListItemFragment(manager, control, ordered, 
						pItemListItem.getText(), 
						pItemListItem.getImageUrl(), 
						pItemListItem.getHasImageUrl(), 
						pItemListItem.getContent(), 
						pItemListItem.getIsControl(), 
						pItemListItem.getHasBulletStyle(), 
						pItemListItem.getBulletStyle(), 
						pItemListItem.getTextDirection());
				}

    			    TagRenderer.writeEndTag(out, "ul");
			}

				// Both branches end here, so the div is closed whichever layout was chosen.
				TagRenderer.writeEndTag(out, "div");
		}


	/*
	 * Renders  itemListItemFragment
	 */

	public void renderItemListItemFragment(IRenderManager manager, IControl control,             boolean ordered,             String value, 
             String imageUrl, 
             boolean hasImageUrl , 
             IControl content, 
             boolean isControl, 
             boolean hasBulletStyle , 
             String bulletStyle, 
             ForcedTextDirection textDirection
 )
{
    manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    StringBuffer styleCollector = new StringBuffer();
    boolean encode=false;

    // An li is written only for unordered lists. The ordered branch at the bottom emits the same
    // content bare.
    if (!ordered) {
   		TagRenderer.writeBeginTag(out, "li");

		//--------------------
        if (hasBulletStyle) {
        	{
				// A custom bullet style replaces the default class "urLicItem"; the two are never
				// combined.
				StringBuffer class1 = new StringBuffer();
				class1.append(bulletStyle);
				String _class = class1.toString();
				                TagRenderer.writeAttribute(out, "class", _class, encode);
				}
			} else {
			{
				StringBuffer class1 = new StringBuffer();
				class1.append("urLicItem");
				String _class = class1.toString();
				                TagRenderer.writeAttribute(out, "class", _class, encode);
				}
			}

		//--------------------
		styleCollector = new StringBuffer();
			// With hasImageUrl true and imageUrl "b.gif", the style becomes
			// "list-style-image:url(b.gif);".
			if (hasImageUrl) {
				String url = new StringBuffer().append("url(").append(imageUrl).append(")").toString();
				// An empty imageUrl produces "url()", and no style is added for it.
				if (!"url()".equals(url)) {
	        		styleCollector.append("list-style-image:").append(url).append(";");
				}
			}
      if (styleCollector.length() != 0) {
        TagRenderer.writeAttribute(out, "style" , styleCollector.toString(), encode);
        }

        TagRenderer.writeTagRightChar(out);
		// When the item holds a control, it is rendered through the manager inside a urFontStd
		// span instead of printing value.
		if (isControl) {
				            TagRenderer.writeBeginTag(out, "span");
			{
				StringBuffer class1 = new StringBuffer();
				class1.append("urFontStd");
				String _class = class1.toString();
				                TagRenderer.writeAttribute(out, "class", _class, encode);
				}

				TagRenderer.writeTagRightChar(out);
					// A null content still leaves an empty span behind.
					if(null != content){
						manager.render(content);
					}
				            TagRenderer.writeEndTag(out, "span");
		} else {
			// String.valueOf turns a null value into the text "null". The text is written without
			// encoding.
			out.write(String.valueOf(value));
		}

        				    TagRenderer.writeEndTag(out, "li");

			} else {
			// This is the ordered path: the same control-or-text output as above, but with no li
			// wrapper.
			if (isControl) {
				            TagRenderer.writeBeginTag(out, "span");
			{
				StringBuffer class1 = new StringBuffer();
				class1.append("urFontStd");
				String _class = class1.toString();
				                TagRenderer.writeAttribute(out, "class", _class, encode);
				}

				TagRenderer.writeTagRightChar(out);
					if(null != content){
						manager.render(content);
					}
				            TagRenderer.writeEndTag(out, "span");
		} else {
			out.write(String.valueOf(value));
		}

			}
}
}
