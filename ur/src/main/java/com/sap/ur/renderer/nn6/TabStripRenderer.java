/*
 * Renders a tab strip control as nested HTML tables and divs, followed by a deferred script call
 * that registers the strip on the client. render optionally brackets the output with marker
 * comments and passes the control's properties to renderTabStripFragment. That method writes the
 * outer table, a row of tab buttons in a scroll div, a divider and a content area. It walks the
 * item collection twice: once calling renderTabStripItemTabFragment for each tab header, then
 * renderTabStripItemContentFragment for each content pane, with headers and panes linked by ids
 * built from pId and each item's index. Items are never asked whether they are selected; the
 * current index is passed down and compared with each item's index to choose CSS classes.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISystem;
import com.sap.ur.controls.ITabStrip;
import com.sap.ur.controls.ITabStripItem;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer Class for TabStrip Control.
 * 
 * @see com.sap.ur.renderer.AbstractRenderer
 * */


public class TabStripRenderer extends AbstractRenderer {	

  
	/**
	 * Called by the render manager; element must be an ITabStrip or the cast throws
	 * ClassCastException. All output goes to the manager's single writer, so the marker comments
	 * enclose exactly what renderTabStripFragment writes.
	 */
	public void render(IControl element, IRenderManager manager) {
				
			ITabStrip pControl = (ITabStrip) element;
	  		PrintWriter out = manager.getWriter();

			// Determine simple class name of the control
			String name = element.getClass().getName();
	
			// Keeps the text after the last dot, so a name such as a.b.TabStrip yields TabStrip;
			// with no dot, lastIndexOf returns -1 and the whole name is kept.
			name = name.substring(name.lastIndexOf('.') + 1);
	
	  		// The flag is read once and used for both markers, so an opening marker is never left
	  		// without its closing one.
	  		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
	  		if (markControls){
	 			out.print("<!--URC:" + name + "-->");
	  		}
	
	
			// Every property is read once from the control and passed as a plain value; the
			// fragment methods read nothing more from the strip except its TABCHANGE handler text.
			renderTabStripFragment(manager, pControl, pControl.getId(),
									  pControl.getCurrentIndex(), pControl.getHeight(),
									  pControl.getWidth(), pControl.getHAlign(),
									  pControl.getVAlign(), pControl.getTooltip(),
									  pControl.getItems(), pControl.getAccessibilityDescription(),
									  pControl.getVisibility(), pControl.getExactTabAlignment());
	
			
	  		if (markControls){
	 			out.print("<!--/URC-->");
	  		}

		
	} // render()

	/**
	 * Escapes the five HTML-significant characters so a text caption cannot open markup, so "a<b"
	 * becomes "a&lt;b". text must not be null, because length() is called first.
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
				default: result.append(c);
			}
		}
		return result.toString();
	}

	/**
	 * Writes the whole strip: an outer table whose single cell holds the button scroll area, a
	 * divider div and the content div, then a script block. pItems is iterated twice through fresh
	 * list iterators. An empty pId, pTooltip or pWidth suppresses the matching attribute. pHeight
	 * is not checked here, but it must not be null, because the content fragment calls equals on
	 * it.
	 */
	public void renderTabStripFragment (IRenderManager manager,
										IControl pControl,
										String pId,
										int pCurrentIndex,
										String pHeight,
										String pWidth,
										CellHAlign pHAlign,
										CellVAlign pVAlign,
										String pTooltip,
										ICollection pItems,
										String pAccessibilityDescription,		
										Visibility pVisibility,
										boolean pExactTabAlignment) {
													
		// The system object supplies the src for the corner images. The writer is shared with any
		// nested control that the manager renders, so tags written here and by nested controls
		// interleave in call order.
		ISystem pSystem 	= manager.getSystemObject();	
	    PrintWriter out 	= manager.getWriter();
	    StringBuffer _style_collector = new StringBuffer();
	    // Fixed attribute values below are written with encoding off; only the tooltips are
	    // written with it on.
	    boolean encode = false;

	    // render TabStrip table
		TagRenderer.writeBeginTag(out, "table");

        String pAttribute = "urGrcWhl";

		TagRenderer.writeAttribute(out, "class",
								   pAttribute, encode); 
		
        // Replaces the buffer made above with a fresh one. The collector gathers visibility and
        // width into one style attribute for the outer table.
        _style_collector = new StringBuffer();
		
		
		pAttribute = pId;

		// An empty id leaves the attribute out instead of writing an empty id.
		if (!"".equals(pAttribute)) {
			TagRenderer.writeAttribute(out, "id",
									   pAttribute, encode);
		}

		pAttribute = "TabStrip";

		TagRenderer.writeAttribute(out, "ct",
									 pAttribute, encode);

		// Only BLANK adds a style, and it uses visibility:hidden, which keeps the table's layout
		// space. Other visibility values add nothing here.
		if (pVisibility == Visibility.BLANK) { 
			pAttribute = "hidden";
	        _style_collector.append("visibility").append(":")
	            .append(pAttribute).append(";");
		}

		// The exact flag is also passed on to each content pane, where it decides whether the
		// selected pane gets urTSDspSel.
		if (pExactTabAlignment) {
			pAttribute = "1";
			TagRenderer.writeAttribute(out, "exact", pAttribute, encode);
		}

		pAttribute = pTooltip;

		// The strip tooltip is user text, so it is written with encoding on and skipped when
		// empty.
		if (!"".equals(pAttribute)) {
			TagRenderer.writeAttribute(out, "title", pAttribute,
									   true);
		}
				
		pAttribute = String.valueOf(0);

		TagRenderer.writeAttribute(out, "border",
								   pAttribute, encode);

		pAttribute = String.valueOf(0);

		TagRenderer.writeAttribute(out, "cellspacing",
								   pAttribute, encode);
									 
		pAttribute = String.valueOf(0);

		TagRenderer.writeAttribute(out, "cellpadding",
								   pAttribute, encode);
									 
		pAttribute = pWidth;

		if (!"".equals(pAttribute)) {
			_style_collector.append("width").append(":")
            			.append(pAttribute).append(";");
		}
		
		// With no BLANK visibility and an empty width nothing is collected and no style attribute
		// is written; BLANK with width 300px gives visibility:hidden;width:300px;.
		if (_style_collector.length() != 0) {
            TagRenderer.writeAttribute(out, "style", 
            						   _style_collector.toString(), encode);
            
		} 
		
		// Ends the opening tag, so every attribute for the element must be written before this
		// call.
		TagRenderer.writeTagRightChar(out);
		
 	 	// table body tabstrip	
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);


 		// table row first scroll 
		TagRenderer.writeBeginTag(out, "tr");

		TagRenderer.writeAttribute(out, "valign", 
		                           "top" , encode);

		TagRenderer.writeTagRightChar(out);
					  
// 	 	 first table cell

		TagRenderer.writeBeginTag(out, "td");
		TagRenderer.writeTagRightChar(out);
		
			// div tabstrip scroll area
			TagRenderer.writeBeginTag(out, "div");
			
			// Sub-element ids are pId plus a suffix. If pId is empty the result equals the bare
			// suffix and the id is left out, the same rule as for the outer table. The -tbl, -p,
			// -n and per-item ids follow the same pattern.
			pAttribute = pId + "-scrl";
			
			if (!"-scrl".equals(pAttribute)) {
				TagRenderer.writeAttribute(out, "id",
										   pAttribute, encode);
			}
			
			pAttribute = "TabStrip";

			TagRenderer.writeAttribute(out, "ct",
									 pAttribute, encode);
									  

			pAttribute = "urTbsstripScrollDIV";

			TagRenderer.writeAttribute(out, "class",
									   pAttribute, encode);

			TagRenderer.writeTagRightChar(out);

			// table buttons tabstrip						   
			TagRenderer.writeBeginTag(out, "table");
			
			pAttribute = pId + "-tbl";
			
			if (!"-tbl".equals(pAttribute)) {
				TagRenderer.writeAttribute(out, "id",
									       pAttribute, encode);
			}

			pAttribute = "urTbsstripTABLE";

			TagRenderer.writeAttribute(out, "class",
									   pAttribute, encode);

			pAttribute = String.valueOf(0);

			TagRenderer.writeAttribute(out, "border",
								   pAttribute, encode);
			
			pAttribute = String.valueOf(0);
	
			TagRenderer.writeAttribute(out, "cellpadding",
									   pAttribute, encode);
			
			pAttribute = String.valueOf(0);
	
			TagRenderer.writeAttribute(out, "cellspacing",
									   pAttribute, encode);
			pAttribute = String.valueOf(0);
			// selectedtab and tabcount expose the current index and the number of items, e.g.
			// index 2 of 4 items gives selectedtab="2" tabcount="4".
			String selectedIndex = String.valueOf(pCurrentIndex);
			if (!selectedIndex.equals("")) {
				pAttribute = selectedIndex;
	        }
	
			TagRenderer.writeAttribute(out, "selectedtab",
									   pAttribute, encode);
		    pAttribute = String.valueOf(pItems.getLength());
	
		    TagRenderer.writeAttribute(out, "tabcount",
								   pAttribute, encode);      		
			TagRenderer.writeTagRightChar(out);
			
			// table body buttonTable
			TagRenderer.writeBeginTag(out, "tbody");
			TagRenderer.writeTagRightChar(out);
			
			// table row first button
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			
			//First previous button
			TagRenderer.writeBeginTag(out, "td");
			
			//	pPrevious button
			pAttribute = pId + "-p";
			
			if (!"-p".equals(pAttribute)) {
				TagRenderer.writeAttribute(out, "id",
									   pAttribute, encode);
			}
						
			// The previous-button cell takes the On class only when index 0 is current; any other
			// value, negative ones included, selects the Off class.
			if (pCurrentIndex == 0){
	        		pAttribute = "urTbsFirstAngOnPrevoff";
			}     	
			else {
					pAttribute = "urTbsFirstAngOffPrevoff";
			}

			TagRenderer.writeAttribute(out, "class",
									   pAttribute, encode);
    	    
			pAttribute = "top";
	
			TagRenderer.writeAttribute(out, "valign",
									   pAttribute, encode);
			
			TagRenderer.writeTagRightChar(out);
	
			// image Angolo Pre With scroll
			TagRenderer.writeBeginTag(out, "img");
			pAttribute = "urTbsPreFirstAng";
	
			TagRenderer.writeAttribute(out, "class",
									   pAttribute, encode);
			
			pAttribute = pSystem.getSpaceGif();
	
			TagRenderer.writeAttribute(out, "src",
									   pAttribute, encode);
			
			TagRenderer.writeTagRightChar(out);
			
			TagRenderer.writeEndTag(out, "img");
			
			TagRenderer.writeEndTag(out, "td");
			
				         
			// tabs of the tabstrip
				         
			for (ListIterator  pListItemIterator = pItems.getListIterator();
         				pListItemIterator.hasNext();) {
					// Get next ListItem in items list
				    ITabStripItem pTabItem = (ITabStripItem) pListItemIterator.next();	
				
				    // Each item writes its cells into this same row between the previous and next
				    // buttons. The item with index 0 writes one label cell; every other item
				    // writes an angle cell and then a label cell, so items indexed 0 to 2 produce
				    // 5 cells.
				    renderTabStripItemTabFragment (manager, pControl, pTabItem, pCurrentIndex, pItems.getLength(), pId);
					
			}
			
			//last Button next
			
			TagRenderer.writeBeginTag(out, "td");
			
				pAttribute = pId + "-n";
				
				if (!"-n".equals(pAttribute)) {
					TagRenderer.writeAttribute(out, "id",
										   pAttribute, encode);
				}
				
				// The next button is On only when the last tab is current, e.g. index 2 of 3
				// items. With no items, length minus one is -1, so a current index of -1 also
				// takes the On class.
				if (pCurrentIndex == pItems.getLength() - 1){
	        		pAttribute = "urTbsLastOnNextoff";
				}     	
				else {
					pAttribute = "urTbsLastOffNextoff";
				}
	
				TagRenderer.writeAttribute(out, "class",
										   pAttribute, encode);
				
				pAttribute = "top";
	
				TagRenderer.writeAttribute(out, "valign",
											 pAttribute, encode);
				
				TagRenderer.writeTagRightChar(out);
	
			//Image last ang													
				TagRenderer.writeBeginTag(out, "img");
				pAttribute = "urTbsAfterLastAng";
	
				TagRenderer.writeAttribute(out, "class",
										   pAttribute, encode);	
				pAttribute = pSystem.getSpaceGif();
	
				TagRenderer.writeAttribute(out, "src",
										   pAttribute, encode);
				
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeEndTag(out, "img");
			
			TagRenderer.writeEndTag(out, "td");
			
			TagRenderer.writeEndTag(out, "tr");
			
			TagRenderer.writeEndTag(out, "tbody");
			
			// Closing the button table and then the scroll div ends the header; the divider and
			// content divs that follow sit in the same outer cell.
			TagRenderer.writeEndTag(out, "table");
		// </div>
		TagRenderer.writeEndTag(out, "div");

		// divider div
		// <div>
		TagRenderer.writeBeginTag(out, "div");
		
		pAttribute = "urTbsDiv";

		TagRenderer.writeAttribute(out, "class",
								   pAttribute, encode);

		TagRenderer.writeTagRightChar(out);
		
				  TagRenderer.writeSpace(out);
		
		//</div>
		TagRenderer.writeEndTag(out, "div");
					
					// div tabstrip content area
		// <div>
		TagRenderer.writeBeginTag(out, "div");
		
		pAttribute = "urTbsWhl";
		
		TagRenderer.writeAttribute(out, "class",
								   pAttribute, encode);
		
		TagRenderer.writeTagRightChar(out);
		
		// Second pass over the same collection, writing one content div per item in the order of
		// the tab cells. Height, width and the exact flag go to each pane so it can set its size
		// and class.
		for (ListIterator  pListItemIterator = pItems.getListIterator();
         				pListItemIterator.hasNext();) {
					// Get next ListItem in items list
				    ITabStripItem pTabItem = (ITabStripItem) pListItemIterator.next();	
				
				    renderTabStripItemContentFragment (manager, pControl, pTabItem, pCurrentIndex, pItems.getLength(), pId,
				                                       pHeight, pWidth, pExactTabAlignment);					
			}
		
		//</div>
		TagRenderer.writeEndTag(out, "div");
		// end area content
		
		
		// </td>
		TagRenderer.writeEndTag(out, "td");
		
		// </tr>
		TagRenderer.writeEndTag(out, "tr");
		
		// </tbody>
		TagRenderer.writeEndTag(out, "tbody");
		//</table>	
		TagRenderer.writeEndTag(out, "table");
		

    	// The deferred script calls the TABSTRIPCREATE client function with the strip id, item
    	// count and current index, e.g. strip ts1 with 3 items and index 0 selected. It is written
    	// after the outer table is closed, so every element whose id derives from pId comes before
    	// it in the output.
    	TagRenderer.writeBeginTag(out, "script");

		TagRenderer.writeAttribute(out, "defer", "", false);

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeFunctionCallBegin(out,
			ClientEvent.TABSTRIPCREATE);

    	TagRenderer.writeEventParameter(out, pId, "", true);

		TagRenderer.writeEventParameter(out, pItems.getLength(), 0, false);

		TagRenderer.writeEventParameter(out, pCurrentIndex, 0, false);

		TagRenderer.writeFunctionCallEnd(out);

		TagRenderer.writeEndTag(out, "script");



	}

	
	/**
	 * Writes the header cells for one item into the button row. The item with index 0 gets a
	 * single label cell; any other item first gets an angle cell, whose class shows whether it
	 * borders the selected tab, and then a label cell. A click handler is written only for enabled
	 * items. The two layouts place the handler, the title and the text class differently.
	 */
	public void renderTabStripItemTabFragment (IRenderManager manager, 
	                                                 IControl pControl,
													 ITabStripItem pItem, 
													 int pCurrentIndex, 
													 int pTabCount,
													 String pId){
		ISystem				pSystem 			= null;
		PrintWriter 		pRenderWriter 		= null;
		String    			pAttribute			= "";
     	StringBuffer _style_collector = new StringBuffer();
    	boolean encode = false;

		pSystem = manager.getSystemObject();
		pRenderWriter = manager.getWriter();

		// The branch depends on getIndex(), not on the item's position in the iteration, so any
		// item reporting index 0 gets the first-tab layout.
		if (pItem.getIndex() == 0) {		
					//		Element button begin tag = <td>
					TagRenderer.writeBeginTag(pRenderWriter, "td");
					
					pAttribute = pId + "-itm" + "-" + pItem.getIndex();	
					
					if (!("-itm" + "-" + pItem.getIndex()).equals(pAttribute)) {
							TagRenderer.writeAttribute(pRenderWriter, "id",
												   pAttribute, encode);
					}

				  	   	
					pAttribute = "";

					// nowrap is written with an empty value on the label cell; the angle-cell
					// branch does the same for its label cell.
					TagRenderer.writeAttribute(pRenderWriter, "nowrap",
													pAttribute, encode);
													
					// Disabled items get no onClick at all, but they still get a label class and
					// their caption.
					if (pItem.getEnabled())
                	{
				    	// useupd stays true unless a custom handler already ends with a semicolon.
				    	// It decides whether the call parameters and the event end are written
				    	// after the onClick start.
				    	boolean useupd = true;
				    	if (pControl instanceof ITabStrip) 
				    	{
				    		ITabStrip tab = (ITabStrip)pControl;
				    		// A non-blank TABCHANGE text on the strip replaces the standard client
				    		// event and is written raw, trimmed, into the attribute. It must not
				    		// be null, because trim is called on it. E.g. doSwitch gives
				    		// onClick="doSwitch( followed by the parameters, while doSwitch();
				    		// gives onClick="doSwitch();" with nothing after it.
				    		if (tab.getTABCHANGE().trim().length() != 0) 
				    		{
				    			pRenderWriter.write (" onClick=\"" + tab.getTABCHANGE().trim());
				    			// if the user's handler already ends with a semicolon, close the quotes right away, otherwise go on with the params
				    			useupd = !tab.getTABCHANGE().trim().endsWith(";");
				    			if (useupd)
				    				pRenderWriter.write ("(");
				    			else
				    				pRenderWriter.write ("\"");
				    		}
				    		else
				    			TagRenderer.writeEventBegin (pRenderWriter, "onClick", ClientEvent.TABCHANGE);
				    	}
				    	else
							TagRenderer.writeEventBegin (pRenderWriter, "onClick", ClientEvent.TABCHANGE);
                		
				    	// The parameters are the strip id, this item's index, the current index
				    	// and event. Both the standard TABCHANGE call and a custom handler without
				    	// a trailing semicolon receive them, so a custom function gets the same
				    	// arguments as the standard one.
				    	if (useupd)
				    	{
                    		TagRenderer.writeEventParameter (pRenderWriter, pId, "", true);
                    		TagRenderer.writeEventParameter (pRenderWriter, pItem.getIndex(), 0, false);
                    		TagRenderer.writeEventParameter (pRenderWriter, pCurrentIndex, 0, false);
                			TagRenderer.writeEventParameter (pRenderWriter, "event", false);
		                	TagRenderer.writeEventEnd (pRenderWriter);
				    	}
                	}
                    StringBuffer labelClass = new StringBuffer();
				    //Writing CSS Class	
		            if (pCurrentIndex == pItem.getIndex() ) {
                            labelClass.append("urTbsLabelOn");
				    } else if (pItem.getEnabled()) {
                            labelClass.append("urTbsLabelOff");
				    } else {
							labelClass.append("urTbsLabelOffDsbl");
					}

					TagRenderer.writeAttribute(pRenderWriter, "class", labelClass, encode);

											//>	
					TagRenderer.writeTagRightChar(pRenderWriter);
					
					//< span
				   	TagRenderer.writeBeginTag(pRenderWriter, "span");	   	
					
         		   	 _style_collector = new StringBuffer();
				  
					pAttribute = pId + "-itm" + "-" +pItem.getIndex() + "-txt";	

					if (!("-itm" + "-" +pItem.getIndex() + "-txt").equals(pAttribute)) {
						TagRenderer.writeAttribute(pRenderWriter, "id",
												   pAttribute, encode);
					}	

					//Writing CSS Class	
		            if (pCurrentIndex == 0 ) {
                            pAttribute = "urTbsTxtOn";
					} else {
                        pAttribute = "urTbsTxtOff";
					}
					
					TagRenderer.writeAttribute(pRenderWriter, "class",
									       pAttribute, encode);
					
					pAttribute = "none";

               // text-decoration:none is always collected here, so the span gets a style attribute
               // on every call.
               _style_collector.append("text-decoration").append(":")
                .append(pAttribute).append(";");
			
		                
                if (_style_collector.length() != 0) {
                    TagRenderer.writeAttribute(pRenderWriter, "style", 
                    						   _style_collector.toString(), encode);
                }		            
                
						//>
						TagRenderer.writeTagRightChar(pRenderWriter); 
						
					// If text caption
					if (pItem.getIsTextCaption()) {
						// Only plain text captions pass through escapeText. Title and content
						// captions are controls that the manager renders into the same writer,
						// nested inside this span.
						pRenderWriter.write(escapeText(String.valueOf(pItem.getCaption())));
					
					// If has title caption
					} else if (pItem.getHasTitleCaption()) {
					
					// <span>
					TagRenderer.writeBeginTag(pRenderWriter, "span");
                    
                    _style_collector = new StringBuffer();
                    
                    pAttribute = "nowrap";
						
                    _style_collector.append("white-space").append(":")
                    				.append(pAttribute).append(";");
                    
                    if (_style_collector.length() != 0) {
                        TagRenderer.writeAttribute(pRenderWriter, "style", 
                        						   _style_collector.toString(), encode);
                    }
						
					TagRenderer.writeTagRightChar(pRenderWriter);
						// A title caption that is flagged but null leaves an empty nowrap span.
						if (pItem.getTitleCaption() != null) {
							manager.render (pItem.getTitleCaption());
							}
					// </span> title caption
					TagRenderer.writeEndTag(pRenderWriter, "span");
					
					// If has content caption		
				} else {
						// <span>
						TagRenderer.writeBeginTag(pRenderWriter, "span");
						  
				        pAttribute = "urFontStd";
						  
	                    TagRenderer.writeAttribute(pRenderWriter, "class",
	                    						   pAttribute, encode);

						//>
						TagRenderer.writeTagRightChar(pRenderWriter);
						
						// A null caption content likewise leaves an empty urFontStd span inside
						// the text span.
						if (pItem.getCaptionContent() != null) {
							manager.render (pItem.getCaptionContent());
						}
						// </span> content caption
						TagRenderer.writeEndTag(pRenderWriter, "span");
				}
					// </span> txt
					TagRenderer.writeEndTag(pRenderWriter, "span");
					
			
					//</td>
				TagRenderer.writeEndTag(pRenderWriter, "td");	
				
							} else {
				  
				//<td> Angolo	
				TagRenderer.writeBeginTag(pRenderWriter, "td");	   	
					
				TagRenderer.writeAttribute(pRenderWriter, "valign",
									   "top", encode);
									   
				// The angle cell's id is the label cell's id with -a appended, e.g. ts1-itm-2-a
				// next to ts1-itm-2.
				pAttribute = pId + "-itm" + "-" + pItem.getIndex() + "-a";	
				
				if (!("-itm" + "-" +pItem.getIndex() + "-a").equals(pAttribute)) {
					TagRenderer.writeAttribute(pRenderWriter, "id",
											   pAttribute, encode);
				}	
		
				StringBuffer angleClass = new StringBuffer();
				//Writing CSS Class	
		            if (pCurrentIndex == (pItem.getIndex() - 1) ) {
                            angleClass.append("urTbsAngOnOff");
					} else {
		            	if (pCurrentIndex == pItem.getIndex()) {
                            angleClass.append("urTbsAngOffOn");
						} else {
						    angleClass.append("urTbsAngOffOff");
						}
					}
				
				TagRenderer.writeAttribute(pRenderWriter, "class",
												   angleClass, encode);

				TagRenderer.writeTagRightChar(pRenderWriter);
					
                        // <img>
					TagRenderer.writeBeginTag(pRenderWriter, "img");
									   
					 pAttribute = "urTbsBetwAng";
					TagRenderer.writeAttribute(pRenderWriter, "class",
									       pAttribute, encode);

					pAttribute = pSystem.getSpaceGif();
			        
					TagRenderer.writeAttribute(pRenderWriter, "src",
									   pAttribute, encode);
												   
                    TagRenderer.writeTagRightChar(pRenderWriter);
                    
					// </img>
					TagRenderer.writeEndTag(pRenderWriter, "img");
		        // </td>
				TagRenderer.writeEndTag(pRenderWriter, "td");
				
				 // <td>
			    TagRenderer.writeBeginTag(pRenderWriter, "td");
				
						pAttribute = pId + "-itm" + "-" + pItem.getIndex();	
					
					if (!("-itm" + "-" +pItem.getIndex()).equals(pAttribute)) {							

						TagRenderer.writeAttribute(pRenderWriter, "id",
												   pAttribute, encode);
					}
														
					TagRenderer.writeAttribute(pRenderWriter, "nowrap",
											   "", encode);
										
					StringBuffer labelClass = new StringBuffer();		
					//Writing CSS Class	
		            if (pCurrentIndex == pItem.getIndex() ) {
                            labelClass.append("urTbsLabelOn");
					} else {
					if (pItem.getEnabled()) {
                            labelClass.append("urTbsLabelOff");
					} else {
                        labelClass.append("urTbsLabelOffDsbl");
					}
				}
				TagRenderer.writeAttribute(pRenderWriter, "class", labelClass, encode);

											//>	
					TagRenderer.writeTagRightChar(pRenderWriter);
					
				        // <span>
						TagRenderer.writeBeginTag(pRenderWriter, "span");
										
                            // The item tooltip is written encoded as the span's title even when
                            // empty, whereas an empty strip tooltip is skipped; the first tab
                            // writes no item title at all.
                            pAttribute = pItem.getTooltip();

						    TagRenderer.writeAttribute(pRenderWriter, "title", pAttribute, true);  
						  
							pAttribute = pId + "-itm" + "-" + pItem.getIndex() + "-txt";
							
							if (!("-itm" + "-" +pItem.getIndex() + "-txt").equals(pAttribute)) {
								TagRenderer.writeAttribute(pRenderWriter, "id",
												   		   pAttribute, encode);
							}	
						 									
						 	 // For items after the first, the click handler goes on the text span
						 	 // rather than on the cell. The handler text is built the same way as
						 	 // for the first tab.
						 	 if (pItem.getEnabled()) {
						 	 	
						    	boolean useupd = true;
						    	if (pControl instanceof ITabStrip) 
						    	{
						    		ITabStrip tab = (ITabStrip)pControl;
						    		if (tab.getTABCHANGE().trim().length() != 0) 
						    		{
						    			pRenderWriter.write (" onClick=\"" + tab.getTABCHANGE().trim());
						    			// if the user's handler already ends with a semicolon, close the quotes right away, otherwise go on with the params
						    			useupd = !tab.getTABCHANGE().trim().endsWith(";");
						    			if (useupd)
						    				pRenderWriter.write ("(");
						    			else
						    				pRenderWriter.write ("\"");
						    		}
						    		else
						    			TagRenderer.writeEventBegin (pRenderWriter, "onClick", ClientEvent.TABCHANGE);
						    	}
						    	else
									TagRenderer.writeEventBegin (pRenderWriter, "onClick", ClientEvent.TABCHANGE);
		                		
						    	if (useupd)
						    	{
		                    		TagRenderer.writeEventParameter (pRenderWriter, pId, "", true);
		                    		TagRenderer.writeEventParameter (pRenderWriter, pItem.getIndex(), 0, false);
		                    		TagRenderer.writeEventParameter (pRenderWriter, pCurrentIndex, 0, false);
		                			TagRenderer.writeEventParameter (pRenderWriter, "event", false);
				                	TagRenderer.writeEventEnd (pRenderWriter);
						    	}
		                	}
						 	
						 	//Writing CSS Class	
		            if (pCurrentIndex == pItem.getIndex() ) {
                            pAttribute = "urTbsTxtOn";

							TagRenderer.writeAttribute(pRenderWriter, "class",
									       	pAttribute, encode);
					} else {
					if (pItem.getEnabled()) {
                      pAttribute = "urTbsTxtOff";
							TagRenderer.writeAttribute(pRenderWriter, "class",
									       pAttribute, encode);
					} else {
                    	pAttribute = "urTbsTxtOffDsbl";
						TagRenderer.writeAttribute(pRenderWriter, "class",
									       pAttribute, encode);
						}
					}
					
					//>
					TagRenderer.writeTagRightChar(pRenderWriter);
					
				// if text caption
				if (pItem.getIsTextCaption()) {
					pRenderWriter.write(escapeText(String.valueOf(pItem.getCaption())));
				
				// if has title caption
				} else if (pItem.getHasTitleCaption()) {
					// <nobr>
					TagRenderer.writeBeginTag(pRenderWriter, "nobr");
					
					TagRenderer.writeTagRightChar(pRenderWriter);
					if (pItem.getTitleCaption() != null) {
							manager.render (pItem.getTitleCaption());
						}
					// </nobr>
					TagRenderer.writeEndTag(pRenderWriter, "nobr");

				// if has content caption	
				} else {
					// <span>
					TagRenderer.writeBeginTag(pRenderWriter, "span");
					
					pAttribute = "urFontStd";
					TagRenderer.writeAttribute(pRenderWriter, "class",
									       pAttribute, encode);

					TagRenderer.writeTagRightChar(pRenderWriter);
					if (pItem.getCaptionContent() != null) {
						manager.render (pItem.getCaptionContent());
					}
					// </span>
					TagRenderer.writeEndTag(pRenderWriter, "span");
				}
				
				// </span> txt
					TagRenderer.writeEndTag(pRenderWriter, "span");
				
				// </td>
				TagRenderer.writeEndTag(pRenderWriter, "td");			
			}
		
		
	}


	/**
	 * Writes one content pane as a div keyed by the item index. Toolbar items get a two-row table
	 * inside the pane, with the toolbar row above a content row; other items get a single inner
	 * div. pHeight must not be null, because equals is called on it, and an empty pHeight leaves
	 * height out.
	 */
	public void renderTabStripItemContentFragment (IRenderManager manager, 
	                                                 IControl pControl,
													 ITabStripItem pItem, 
													 int pCurrentIndex, 
													 int pTabCount,
													 String pId,
													 String pHeight,
													 String pWidth,
													 boolean pExactTabAlignment) { 
	  PrintWriter	pRenderWriter	= null;
	  String 		pAttribute		= "";
	  StringBuffer _style_collector = new StringBuffer();
	   	boolean encode = false;
	 	manager.getSystemObject();
	 	pRenderWriter = manager.getWriter();
	
			// <div>
			TagRenderer.writeBeginTag(pRenderWriter, "div");
	
				  _style_collector = new StringBuffer();
				  
				// The pane id pId-cnt-N matches the index of the tab cell pId-itm-N written in the
				// first pass.
				pAttribute = pId + "-cnt-" + pItem.getIndex();
		        
				if (!("-cnt-" + pItem.getIndex()).equals(pAttribute)) {
					TagRenderer.writeAttribute(pRenderWriter, "id",
									   pAttribute, encode);
				}
								 	
				StringBuffer contentClass = new StringBuffer();
													
				// The two class conditions exclude each other, so at most one name is appended. A
				// pane that is not current gets urTSDsp. The current pane gets urTSDspSel only
				// with exact alignment and a scrolling mode other than NONE; otherwise its class
				// value is empty. E.g. with current 1, exact on and mode AUTO, pane 1 is
				// urTSDspSel and pane 0 is urTSDsp.
				if (pCurrentIndex == pItem.getIndex() && (pExactTabAlignment) && (pItem.getScrollingMode() != ScrollingMode.NONE )) {
                            contentClass.append("urTSDspSel");
					}

				if (!(pCurrentIndex == pItem.getIndex())) {
                    contentClass.append("urTSDsp");
					}	
					
			TagRenderer.writeAttribute(pRenderWriter, "class", contentClass, encode);

				pAttribute = "100%";

               _style_collector.append("width").append(":")
                .append(pAttribute).append(";");
		
				// Width 100% is collected before this check, so the pane always gets a style
				// attribute; height is added only for a non-empty pHeight, e.g. 200px gives
				// width:100%;height:200px;.
				if (!(pHeight.equals(""))) {
					pAttribute = pHeight;
				    
	            if (!"".equals(pAttribute)) {
					_style_collector.append("height").append(":")
                 				.append(pAttribute).append(";");
				}
				}
				 
	            if (_style_collector.length() != 0) {
                TagRenderer.writeAttribute(pRenderWriter, "style", 
                						   _style_collector.toString(), encode);
	            }
				
				TagRenderer.writeTagRightChar(pRenderWriter);
				
							// The toolbar layout is a full-width table with two rows: the toolbar
							// cell first, then a row marked height 100% holding the content div.
							if (pItem.getHasToolbar()) {
					// <table toolbar>
						TagRenderer.writeBeginTag(pRenderWriter, "table");
				
						TagRenderer.writeAttribute(pRenderWriter, "cellpadding", "0", encode);
									   
						TagRenderer.writeAttribute(pRenderWriter, "border", "0", encode);
									   
						TagRenderer.writeAttribute(pRenderWriter, "cellspacing", "0", encode);
									   
						TagRenderer.writeAttribute(pRenderWriter, "width", "100%", encode);
						
						_style_collector = new StringBuffer();
						
						if (!(pHeight.equals(""))) {
								pAttribute = pHeight;
					            if (!"".equals(pAttribute)) {
									_style_collector.append("height").append(":")
                                                    .append(pAttribute).append(";");
								}
								
						}
												
						if (_style_collector.length() != 0) {
			                TagRenderer.writeAttribute(pRenderWriter, "style", 
			                						   _style_collector.toString(), encode);
				        }
						
				        TagRenderer.writeTagRightChar(pRenderWriter);

						// <tbody>
					    TagRenderer.writeBeginTag(pRenderWriter, "tbody");
						TagRenderer.writeTagRightChar(pRenderWriter);
		
						// <tr>
						TagRenderer.writeBeginTag(pRenderWriter, "tr");
						TagRenderer.writeTagRightChar(pRenderWriter);
		
						// <td>
						TagRenderer.writeBeginTag(pRenderWriter, "td");
						TagRenderer.writeTagRightChar(pRenderWriter);
								// <div>
							    TagRenderer.writeBeginTag(pRenderWriter, "div");
						
						// The ids pId-tbar-N for the toolbar container and pId-tbar-cnt-N for the
						// content exist only in this branch; the content div without a toolbar
						// carries no id.
						pAttribute = pId + "-tbar-" + pItem.getIndex();
						
						if (!("-tbar-" + pItem.getIndex()).equals(pAttribute)) {
							TagRenderer.writeAttribute(pRenderWriter, "id",
											   pAttribute, encode);
						}
			   					  
							TagRenderer.writeTagRightChar(pRenderWriter);
							
								if (pItem.getToolbar() != null) {
							manager.render (pItem.getToolbar());
						}
							  				
							    TagRenderer.writeEndTag(pRenderWriter, "div");					
								// </td>
								TagRenderer.writeEndTag(pRenderWriter, "td");
						// </tr>
						TagRenderer.writeEndTag(pRenderWriter, "tr");
						// <tr>
						TagRenderer.writeBeginTag(pRenderWriter, "tr");
						
						// Only this content row carries height 100%; the toolbar row above it gets
						// no height attribute.
						TagRenderer.writeAttribute(pRenderWriter, "height", "100%", encode);
						TagRenderer.writeTagRightChar(pRenderWriter);
					    //<td>
		
					    TagRenderer.writeBeginTag(pRenderWriter, "td");
						TagRenderer.writeTagRightChar(pRenderWriter);

							// <div>
							    	TagRenderer.writeBeginTag(pRenderWriter, "div");

  				                    _style_collector = new StringBuffer();
 									// urTbsCnt is added only when the item asks for content
 									// padding; without it the div has no class attribute.
 									if (pItem.getHasContentPadding()) {
										pAttribute = "urTbsCnt";
				
										TagRenderer.writeAttribute(pRenderWriter, "class", pAttribute, encode);
								
																		}
									
									pAttribute = pId + "-tbar-cnt-" + pItem.getIndex();
									
									if (!("-tbar-cnt-" + pItem.getIndex()).equals(pAttribute)) {
										TagRenderer.writeAttribute(pRenderWriter, "id",
														   pAttribute, encode);
									}
			   									
									pAttribute = "100%";
			                        _style_collector.append("width").append(":")
                                                    .append(pAttribute).append(";");
			                        
				
                                    // Inside the toolbar table the content div gets the explicit
                                    // pHeight only when its mode is not NONE; with NONE it carries
                                    // width only.
                                    if (!(pItem.getScrollingMode() == ScrollingMode.NONE)) {
                                        if (!(pHeight.equals(""))) {
						                	pAttribute = pHeight;
								            if (!"".equals(pAttribute)) {
							                      _style_collector.append("height").append(":")
                                                                    .append(pAttribute).append(";");             
										}
								  		}
									}
									// Each scrolling mode adds one overflow value: AUTO gives
									// auto, BOTH gives scroll, HIDE gives hidden and NONE adds
									// none. E.g. mode BOTH with height 300px gives
									// width:100%;height:300px;overflow:scroll;.
									if (pItem.getScrollingMode() == ScrollingMode.AUTO ) {
                                        pAttribute = "auto";
				                        _style_collector.append("overflow").append(":")
                                                        .append(pAttribute).append(";");
				                        	
			                        }
		                        	if (pItem.getScrollingMode() == ScrollingMode.BOTH ) {
                                        pAttribute = "scroll";
				                        _style_collector.append("overflow").append(":")
                                                        .append(pAttribute).append(";");
			                        }
		                        	
		                        	if (pItem.getScrollingMode() == ScrollingMode.HIDE ) {
                                        pAttribute = "hidden";
				                        _style_collector.append("overflow").append(":")
                                                        .append(pAttribute).append(";");
			                        }
			                        
			                        if (_style_collector.length() != 0) {
                                		TagRenderer.writeAttribute(pRenderWriter, "style", 
                                						   		   _style_collector.toString(), encode);
                                	}

											//>
											TagRenderer.writeTagRightChar(pRenderWriter);
									
									// Content goes through the manager into the same writer, so it
									// ends up inside this div, before the closing tags below.
									if (pItem.getContent() != null) {		
										manager.render (pItem.getContent());
									}
		
										// </div>
								    	TagRenderer.writeEndTag(pRenderWriter, "div");
						
										// </td>
										TagRenderer.writeEndTag(pRenderWriter, "td");			
								// </tr>
								TagRenderer.writeEndTag(pRenderWriter, "tr");
								// </tbody>
								TagRenderer.writeEndTag(pRenderWriter, "tbody");
							//</table>	
							TagRenderer.writeEndTag(pRenderWriter, "table");
				
								} else {
				
									
									   TagRenderer.writeBeginTag(pRenderWriter, "div");
								
										_style_collector = new StringBuffer();
								
										if (pItem.getHasContentPadding()) {
												pAttribute = "urTbsCnt";
			        								
												TagRenderer.writeAttribute(pRenderWriter, "class", pAttribute, encode);
								
										}
									
										pAttribute = "100%";
			                        
		                        	_style_collector.append("width").append(":")
                                        .append(pAttribute).append(";");
			
						            // Without a toolbar, a scrolling div takes height 100% rather
						            // than pHeight, since the pane div around it already carries
						            // pHeight. E.g. mode AUTO gives
						            // width:100%;height:100%;overflow:auto;, while NONE gives only
						            // width:100%;.
						            if (pItem.getScrollingMode() == ScrollingMode.AUTO ) {
								    	pAttribute = "100%";
			        							
				                   	   	_style_collector.append("height").append(":")
                                                    .append(pAttribute).append(";");	
								                        
								                pAttribute = "auto";
				
				                       	 	_style_collector.append("overflow").append(":")
                                                            .append(pAttribute).append(";");
			                        }
		                        
		                        	if (pItem.getScrollingMode() == ScrollingMode.BOTH ) {
										pAttribute = "100%";
			        							
										_style_collector.append("height").append(":")
                                                .append(pAttribute).append(";");
                                        
				                        pAttribute = "scroll";
				
				                	   	_style_collector.append("overflow").append(":")
                                                        .append(pAttribute).append(";");
			                        }
		                        	
		                        	if (pItem.getScrollingMode() == ScrollingMode.HIDE ) {
			                        
										pAttribute = "100%";
			        							
										_style_collector.append("height").append(":")
                                                .append(pAttribute).append(";");
                                        
				                        pAttribute = "hidden";
				
				                        _style_collector.append("overflow").append(":")
                                                        .append(pAttribute).append(";");
			                        }
			                        
			                        if (_style_collector.length() != 0) {
                                		TagRenderer.writeAttribute(pRenderWriter, "style", 
                                						   		   _style_collector.toString(), encode);
                                	}
			
								//>
										TagRenderer.writeTagRightChar(pRenderWriter);
								
								if (pItem.getScrollingMode() == ScrollingMode.NONE );
								      
								if (pItem.getContent() != null) {		
										manager.render (pItem.getContent());
								}
									   
						        	   	// Closes the inner div of this branch; the shared end tag
						        	   	// after the if-else then closes the pane div, so both
						        	   	// branches leave the same nesting.
						        	   	TagRenderer.writeEndTag(pRenderWriter, "div");
							}			
					
				
			// </div>
	    	TagRenderer.writeEndTag(pRenderWriter, "div");
}	
	
}
