/*
 * Renders a legend as a borderless table whose cells each hold one rendered child control.
 * render() optionally brackets the output with marking comments and passes id, column count,
 * items, width and visibility to renderLegendFragment(). That method writes the table start tag,
 * then walks the items in order, putting each child into its own cell. A new row starts whenever
 * the collection's current index reaches a multiple of columnCount.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegend;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer for control Legend.
 *
 */

public class LegendRenderer extends AbstractRenderer
{
    /*
	 * render
	 * 
	 */
      public void render(IControl element, IRenderManager manager)
      {
    	ILegend control = (ILegend) element;
        PrintWriter out = manager.getWriter();
        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.')+1);

        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if (markControls) {
        	out.print("<!--URC:" + name + "-->");
        }

        renderLegendFragment(
        	manager,
	        control,
	        control.getId(),
	        control.getColumnCount(),
	        control.getItems(),
	        control.getWidth(),
	        control.getVisibility());

        if (markControls) {
        	out.print("<!--/URC-->");
        }
		
    }
    	
	/*
	 * renderFragment
	 * 
	 */
	  public void renderLegendFragment(IRenderManager manager, IControl control,
			         String id,         		int columnCount,         		ICollection items,         		 String width,
             		        Visibility visibility
		 	)
	    {
			manager.getSystemObject();
			PrintWriter out = manager.getWriter();
			StringBuffer styleCollector = new StringBuffer();
			boolean encode = false;

			//--------------------
			    TagRenderer.writeBeginTag(out, "table");
		        // Zero spacing, padding and border keep the cells packed tightly.
		        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
		            TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
		            TagRenderer.writeAttribute(out, "border", "0", encode);

					//--------------------

					{
				// Hidden visibility and a non-empty width share this buffer. Both are written in a
				// single style attribute, and only if at least one was set.
				styleCollector = new StringBuffer();
				       	             				            	if (visibility == Visibility.BLANK) {
				styleCollector.append("visibility:").append("hidden").append(";");
				               	}

			// An empty id suppresses the id attribute.
			if (!"".equals(id)) {
				TagRenderer.writeAttribute(out, "id", id, encode);
            }


			{
				StringBuffer ct1 = new StringBuffer();
				ct1.append("Legend");
				String ct = ct1.toString();
				            TagRenderer.writeAttribute( out, "ct" , ct, encode);
				}
        
				if (!"".equals(width)) {
					styleCollector.append("width:").append(width).append(";");
				}

			if (styleCollector.length() != 0) {
					TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
                }
            }

			// Each start tag is closed before its child tag begins: table, then tbody, then the
			// first row.
			TagRenderer.writeTagRightChar(out);
				    TagRenderer.writeBeginTag(out, "tbody");

			TagRenderer.writeTagRightChar(out);
        		TagRenderer.writeBeginTag(out, "tr");

				TagRenderer.writeTagRightChar(out);
					ListIterator iter = items.getListIterator();
					while (iter.hasNext()) {
						// Every item must be an IControl, or the cast throws ClassCastException.
						IControl pControl = (IControl)iter.next();
						TagRenderer.writeBeginTag(out, "td");
                			        			// Each cell gets a nowrap attribute with an empty
                			        			// value.
                			        			TagRenderer.writeAttribute(out, "nowrap", "", encode);
                						        TagRenderer.writeTagRightChar(out);
                			        // A null item still produces an empty cell, so it occupies a
                			        // column position.
                			        if (pControl != null) {
        							    manager.render(pControl);
                			    }

            							TagRenderer.writeEndTag(out, "td");
        			        // start a new row after every columnCount cells, or after each cell if columnCount is 0
        			        if ((columnCount == 0) || (((items.getCurrentIndex() + 1) % columnCount) == 0)) {
        				        // With columnCount 3, rows are broken after the items at indices 2
        				        // and 5. With columnCount 0, every item gets its own row. The zero
        				        // test comes first, which keeps the modulo from ever dividing by
        				        // zero.
        				        TagRenderer.writeEndTag(out, "tr");
        				        		    				        TagRenderer.writeBeginTag(out, "tr");
        				        TagRenderer.writeTagRightChar(out);
                			}
					}

    				// The loop always leaves one row open, including the one opened right after a
    				// row break, and this closes it before tbody and table.
    				TagRenderer.writeEndTag(out, "tr");
				TagRenderer.writeEndTag(out, "tbody");
				TagRenderer.writeEndTag(out, "table");
	}
}
