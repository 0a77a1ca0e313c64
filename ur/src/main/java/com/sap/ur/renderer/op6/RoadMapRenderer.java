/*
 * Renders a road map control as nested HTML tables. render optionally wraps the output in marker
 * comments and passes the control's properties to renderRoadMapFragment. That method writes the
 * outer table and its start edge cell, calls renderRoadMapStepFragment once per item in collection
 * order, then writes the end edge cell and a deferred script. Everything goes straight to the
 * render manager's PrintWriter, so call order is markup order, and each step call must finish its
 * cell before the next begins. Each client handler comes either from an override string on the
 * IRoadMap or from a ClientEvent constant, always with the control id first. Accessibility titles
 * are built only in 508 mode, by translating message keys with the render context locale.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRoadMap;
import com.sap.ur.controls.IRoadMapItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.RoadMapEdgesDesign;
import com.sap.ur.enumerations.RoadMapStepDesign;
import com.sap.ur.enumerations.RoadMapStepType;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds no fields: each call works only on its arguments and on the writer and system object taken
 * from the manager, so one instance can render any number of road maps one after another.
 */
public class RoadMapRenderer extends AbstractRenderer
{

    public RoadMapRenderer ()
    {
        super ();
    }

    /**
     * Escapes the five characters that are special in HTML text and quoted attributes and copies
     * all others, so Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;. A null text throws
     * NullPointerException. The buffer starts at the input length and grows as entities are added.
     */
    private static String escapeHtmlText (String text)
    {
        StringBuffer result = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // The worst case is a double quote, where six output characters replace one, so the
            // buffer can grow by up to five characters per input character beyond its initial
            // capacity.
            switch (c)
            {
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

    public void render (IControl element,
                        IRenderManager manager)
    {
        // The cast throws ClassCastException for any element that is not an IRoadMap.
        // renderRoadMapFragment itself takes any IControl and checks for IRoadMap again before it
        // reads each override string.
        IRoadMap pControl = (IRoadMap) element;
        PrintWriter out = manager.getWriter();
        
        // Keeps only the simple class name for the marker. For a class named x.y.Sample,
        // lastIndexOf finds the last dot and substring keeps "Sample"; with no dot, lastIndexOf
        // gives -1 and substring(0) keeps the whole name.
        String name = element.getClass().getName();
        name = name.substring( name.lastIndexOf( '.' ) + 1 );
        
        // The flag is read once and guards both the opening marker here and the closing marker
        // after the fragment, so the two markers are always written as a pair or not at all.
        boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
        if( markControls ) out.print( new StringBuffer("<!--URC:").append( name ).append( "-->" ).toString() );
        
        //call the renderer class
        renderRoadMapFragment( manager, pControl, pControl.getId(), pControl.getRoadItems(), pControl.getAccessibilityDescription(), pControl.getStartingPoint(), pControl.getEndPoint(), pControl.getVisibility() );

        // Written only after renderRoadMapFragment returns, which by then has also emitted the
        // trailing script, so the closing marker comes after the script too.
        if( markControls ) out.print( "<!--/URC-->" );
    }

    /**
     * This method is used to render the roadmap control.
     * 
     * @param manager
     * @param pControl
     * @param pId
     * @param pRoadItems
     * @param pAccessibilityDescription
     * @param pStartingPoint
     * @param pEndPoint
     * @param pVisibility
     */
    public void renderRoadMapFragment (IRenderManager manager,
                                       IControl pControl,
                                       String pId,
                                       ICollection pRoadItems,
                                       String pAccessibilityDescription,
                                       RoadMapEdgesDesign pStartingPoint,
                                       RoadMapEdgesDesign pEndPoint,
                                       Visibility pVisibility )
    {
        // The system object supplies the 508 flag that switches on the translated titles and the
        // spacer image source used by both edge images. The writer is the same one render used and
        // the one every step call writes to.
        ISystem pSystem = manager.getSystemObject();
        PrintWriter out = manager.getWriter();
        
        // Collects inline style declarations for the outer table. It stays empty unless the
        // visibility is BLANK, and it is written only after every event attribute, just before the
        // start tag closes.
        StringBuffer _style_collector = new StringBuffer();             	
       	// Passed as the last argument of writeAttribute for ids, classes and fixed values in this
       	// method; the translated table title below passes true instead.
       	boolean encode = false;
        
        //Begin writing <TABLE > tag
        TagRenderer.writeBeginTag(out, "table");

        //Write Attribute: cellpadding
        TagRenderer.writeAttribute(out, "cellpadding", "0", encode);

        //Write Attribute: cellspacing
        TagRenderer.writeAttribute(out, "cellspacing", "0", encode);

        //Write Attribute: border
        TagRenderer.writeAttribute(out, "border", "0", encode);

        //Write style for property: style
        _style_collector = new StringBuffer();
       	// Only BLANK adds a style, visibility:hidden, which hides the table but keeps its place in
       	// the layout; every other Visibility value leaves the collector empty and no style
       	// attribute is written.
       	if (pVisibility==Visibility.BLANK)
		{
       		String  hiddenValue = "hidden";
        	_style_collector.append("visibility:").append(hiddenValue).append(";");
		}
        
        {

            // write the id only if it is not empty
            String idValue = pId;
            // An empty control id writes no id attribute at all. The same pId is still passed
            // unchanged as the first argument of every event handler below, even when it is empty.
            if (!"".equals(idValue))
            {
                // This id is also the prefix of the "-itm-start", "-itm-end" and "-itm-<index>"
                // ids of the cells inside the table.
                TagRenderer.writeAttribute(out, "id", idValue, encode);
            }
        }

        // write mandatory ct attribute
        String ctValue = "RoadMap";
        TagRenderer.writeAttribute(out, "ct", ctValue, encode);

        // Write Attribute: tabindex
        String tabIndexValue = String.valueOf(0);
        // tabindex 0 together with the custom ti attribute puts the whole road map in the tab
        // order; individual steps get their own tabindex only when they are selected, in the step
        // fragment.
        TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);

        // Write Attribute for the key navigation custom attribute
        String tiValue = String.valueOf(0);
        TagRenderer.writeAttribute(out, "ti", tiValue, encode);

        //Write the accessibility title if 508 is enabled
        if (pSystem.getIs508())
        {
            // In 508 mode the table gets a translated title built from #SAPUR_ROADMAP_WHL and four
            // parameters in order: the accessibility description, the control key, the item count
            // as text, and the tutor key. For a road map of 5 items the third parameter is "5".
            StringBuffer titleText = new StringBuffer();
            //Create array of parameters (their translations will be used in the title)
            List paramList  = new ArrayList ();  
            paramList.add(pAccessibilityDescription); 
            paramList.add("#SAPUR_ROADMAP_CONTROL");
            // The count is turned into text by concatenation with an empty string, so an empty
            // collection gives "0".
            paramList.add(pRoadItems.getLength() + "");
            paramList.add("#SAPUR_ROADMAP_WHL_TUTOR");
                           
            //Translate the title text
            titleText.append(TagRenderer.translate("#SAPUR_ROADMAP_WHL", paramList, manager.getRenderContext().getLocale()));  
            //Use the buffer in the title attribute
            TagRenderer.writeAttribute(out, "title", titleText, true);           
        }

        //Write custom attribute to save last selected step's ID
        String selectedStep = " "; //by default no selected step
        // Written as a single space rather than an empty string; focusedstep below starts the same
        // way.
        TagRenderer.writeAttribute(out, "selectedstep", selectedStep, encode);

        //Write custom attribute with the index of the last step
        String stepAmount = String.valueOf(pRoadItems.getLength() - 1);
        // Holds the index of the last step, the length minus one: 4 items give "3", a single item
        // gives "0", and an empty collection gives "-1".
        TagRenderer.writeAttribute(out, "stepamount", stepAmount, encode);
        
        //Write custom attribute to save the focused step
        String focusedStep = " "; //by default no focused step
        TagRenderer.writeAttribute(out, "focusedstep", focusedStep, encode);

        // Write the onkeydown event that changes the focused step
        boolean focusSelectedArgs = true;
        // Every event attribute in this class follows one of two paths. If the control is an
        // IRoadMap and its override string, trimmed, is non-empty, the attribute is opened by hand
        // and the trimmed override written as it is. An override ending in ";" counts as a
        // complete statement: the closing quote is written at once and the flag turns false, so no
        // arguments follow. Otherwise "(" is written and the normal arguments complete the call.
        // Without an override, writeEventBegin opens the attribute with the ClientEvent handler
        // and the arguments always follow.
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim().length() != 0 )
        {
            out.write(" onkeydown=\"");
            out.write( ((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim() );
            // Example: an override "doKey" yields onkeydown="doKey( followed by the arguments
            // below, while "doKey();" yields onkeydown="doKey();" with no arguments. Because of
            // trim, surrounding whitespace is dropped and a whitespace-only override counts as
            // none.
            focusSelectedArgs = !(((IRoadMap)pControl).getROADMAPFOCUSSELECTED().trim().endsWith( ";" ));
            if ( focusSelectedArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            // The default path never clears the flag, so the arguments and writeEventEnd always
            // follow it.
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPFOCUSSELECTED);
        }
        
        if( focusSelectedArgs )
        {
	        // The id goes first with true as the last argument, the same flag every handler in
	        // this class uses for its first parameter; later parameters pass false. The table's
	        // keydown handler gets just the id and the literal event.
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);
        }
        
        // Write the onfocus event that changes the focused step
        boolean getSelectedArgs = true;
        // The table's focus handler follows the same override pattern with its own override string
        // and its own flag, and gets the same two arguments, the id and event.
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPGETSELECTED().trim().length() != 0 )
        {
            out.write(" onfocus=\"");
            out.write( ((IRoadMap)pControl).getROADMAPGETSELECTED().trim() );
            getSelectedArgs = !(((IRoadMap)pControl).getROADMAPGETSELECTED().trim().endsWith( ";" ));
            if ( getSelectedArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPGETSELECTED);
        }
        // Each attribute keeps its own flag, so an override ending in ";" only suppresses the
        // arguments of the attribute it belongs to.
        if( getSelectedArgs )
        {
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);
        }
        
        if (_style_collector.length() != 0)
        {
            // Written after all handlers, so visibility:hidden, the only style this method can
            // collect, is the last attribute of the table start tag.
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        
        //Close the TABLE start tag
        TagRenderer.writeTagRightChar(out);

        //Render ROADMAP control    	  
	       	    	
    	//Render the TBODY tag
        TagRenderer.writeBeginTag(out, "tbody");
    	//Render the TR tag
    	TagRenderer.writeTagRightChar(out);
    	// The outer table has one tbody and a single row. The start edge, every step and the end
    	// edge each take one td of that row, in that order.
    	TagRenderer.writeBeginTag(out, "tr" );
    	//Render the TD tag
    	TagRenderer.writeTagRightChar(out);
    	// The start edge cell opens here and stays open while its id, handlers, class and 508
    	// title are added.
    	TagRenderer.writeBeginTag(out, "td" );

    	//Write Attribute: id, (road map 'start' item)
    	{
            // For pId "rm1" the cell id is "rm1-itm-start". The comparison with the bare suffix is
            // true only when pId is empty, so an empty control id writes no cell id, just as the
            // table gets none.
            String startItemId = pId + "-itm-start";
            if (!"-itm-start".equals(startItemId))
            {
                TagRenderer.writeAttribute(out, "id", startItemId, encode);
            }
    	}
    	
        // Write the onkeydown event that handles the scroll through the items
        boolean keyDownEdgesArgs = true;
        // The start cell's keydown and focus handlers add the literal "start" as the second
        // argument, between the id and event, so the same client handlers serve both edges; the
        // end cell passes "end" in the same place.
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().length() != 0 )
        {
            out.write(" onkeydown=\"");
            out.write( ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim() );
            keyDownEdgesArgs = !(((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().endsWith( ";" ));
            if ( keyDownEdgesArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
        }
        if( keyDownEdgesArgs )
        {
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, "start", "", false );
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);
        }
        
        // Write the onfocus event that changes the focused step
        boolean focusEdgesArgs = true;
        // Focus on the start edge uses its own override string, separate from the table's focus
        // override, with the arguments id, "start" and event.
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().length() != 0 )
        {
            out.write(" onfocus=\"");
            out.write( ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim() );
            focusEdgesArgs = !(((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().endsWith( ";" ));
            if ( focusEdgesArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
        }
        if( focusEdgesArgs )
        {
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, "start", "", false );
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);
        }

        //Write events for case of edges with paging
        if (pStartingPoint == RoadMapEdgesDesign.MORE )
        {
        	//write class
        	String startClass = "urRMStartWhl urRMInterActive";
        	// Only a MORE start edge is clickable: it gets the interactive class plus the paging
        	// click and hover handlers. Every other design, MORE_DISABLED included, gets just the
        	// plain class, while keydown and focus are already on the cell for all designs.
        	TagRenderer.writeAttribute(out, "class", startClass, encode);
        	
        	// Write the onclick event that handles paging
            boolean pagingStartArgs = true;
            // The paging click passes the id, "start" and event, so the handler can tell which
            // edge was clicked and page in that direction.
            if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPPAGING().trim().length() != 0 )
            {
                out.write(" onclick=\"");
                out.write( ((IRoadMap)pControl).getROADMAPPAGING().trim() );
                pagingStartArgs = !(((IRoadMap)pControl).getROADMAPPAGING().trim().endsWith( ";" ));
                if ( pagingStartArgs )
                {
                    out.write("(");
                }
                else
                {
                    out.write("\"");
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
            }
            if( pagingStartArgs )
            {
    	        TagRenderer.writeEventParameter(out, pId, "", true);
    	        TagRenderer.writeEventParameter(out, "start", "", false );
    	        TagRenderer.writeEventParameter(out, "event", false );
    	        TagRenderer.writeEventEnd(out);
            }
        	
        	// Write the onmouseover event that handles style changes
            boolean hoverStartArgs = true;
            // Hover on the start edge uses one override or handler for both directions:
            // onmouseover passes "true" and onmouseout passes "false" as the third argument, after
            // the id and "start".
            if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 )
            {
                out.write(" onmouseover=\"");
                out.write( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim() );
                hoverStartArgs = !(((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith( ";" ));
                if ( hoverStartArgs )
                {
                    out.write("(");
                }
                else
                {
                    out.write("\"");
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
            }
            if( hoverStartArgs )
            {
    	        TagRenderer.writeEventParameter(out, pId, "", true);
    	        TagRenderer.writeEventParameter(out, "start", "", false );
    	        TagRenderer.writeEventParameter(out, "true", "", false );
    	        TagRenderer.writeEventParameter(out, "event", false );
    	        TagRenderer.writeEventEnd(out);
            }
            
        	// Write the onmouseout event that handles style changes
            boolean hoverStartOutArgs = true;
            // The mouseout block reads the hover override again with its own flag. An override
            // ending in ";" makes mouseover and mouseout run the same statement with no true or
            // false argument.
            if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 )
            {
                out.write(" onmouseout=\"");
                out.write( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim() );
                hoverStartOutArgs = !(((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith( ";" ));
                if ( hoverStartOutArgs )
                {
                    out.write("(");
                }
                else
                {
                    out.write("\"");
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
            }
            if( hoverStartOutArgs )
            {
    	        TagRenderer.writeEventParameter(out, pId, "", true);
    	        TagRenderer.writeEventParameter(out, "start", "", false );
    	        TagRenderer.writeEventParameter(out, "false", "", false );
    	        TagRenderer.writeEventParameter(out, "event", false );
    	        TagRenderer.writeEventEnd(out);
            }
        }
        else
        {
        	//write class
        	String startClass = "urRMStartWhl";
        	// No click or hover handlers are written in this branch, so the start edge only reacts
        	// to keys and focus.
        	TagRenderer.writeAttribute(out, "class", startClass, encode);
        }
        
        //write accessibility title
        if (pSystem.getIs508())
        {
        	// In 508 mode only the two MORE designs get a title. Both fill
        	// #SAPUR_ROADMAP_SCROLL_WHL with the more-before key, then the scroll-back key for
        	// MORE or the disabled key for MORE_DISABLED. DEFAULT, SELECTED and DISABLED start
        	// edges get no title.
        	if (pStartingPoint == RoadMapEdgesDesign.MORE )
	        {
	            //Write Attribute: title
	            StringBuffer startTitle = new StringBuffer();
	            //Create array of parameters (their translations will be used in the title)
	            List paramList  = new ArrayList (); 
	            paramList.add("#SAPUR_ROADMAP_MORE_BEFORE");
	            paramList.add("#SAPUR_ROADMAP_SCROLL_BACK");
	            // Unlike the table title, these edge titles pass the local encode flag, false, to
	            // writeAttribute.
	            startTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale()));  
	            //Use the buffer in the title attribute
	            TagRenderer.writeAttribute(out, "title", startTitle, encode);
	        }
	        if (pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED )
	        {
	        	//Write Attribute: title
	            StringBuffer startTitle = new StringBuffer();
	            //Create array of parameters (their translations will be used in the title)
	            List paramList  = new ArrayList (); 
	            paramList.add("#SAPUR_ROADMAP_MORE_BEFORE");
	            paramList.add("#SAPUR_ROADMAP_DISABLED");
	            startTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale()));  
	            //Use the buffer in the title attribute
	            TagRenderer.writeAttribute(out, "title", startTitle, encode);
	        }
        }

    	//Close the TD start tag
    	TagRenderer.writeTagRightChar(out);
    	
    	//<IMG tag  
    	TagRenderer.writeBeginTag(out, "img");  	
    	//Write Attribute: border
        TagRenderer.writeAttribute(out, "border", "0", encode);
        //Write Attribute: src
    	String startSrc = pSystem.getSpaceGif();
        // The start image is the system's spacer image; how it looks depends only on the class
        // chosen below.
        TagRenderer.writeAttribute(out, "src", startSrc, encode);
    	//Write Attribute: class
        StringBuffer startImgClass = new StringBuffer();        
        // Maps each of the five edge designs to its own image class. A value outside these five
        // leaves the buffer empty, and an empty class value is then passed to writeAttribute.
        if (pStartingPoint == RoadMapEdgesDesign.DEFAULT)
        {
        	startImgClass.append("urRMStart");  		
        }
        else if (pStartingPoint == RoadMapEdgesDesign.SELECTED)
        {
        	startImgClass.append("urRMStartSelect");
        }
        else if (pStartingPoint == RoadMapEdgesDesign.DISABLED)
        {
        	startImgClass.append("urRMStartDsbl");
        }
        else if (pStartingPoint == RoadMapEdgesDesign.MORE)
        {
        	startImgClass.append("urRMMoreBefore");
        }
        else if (pStartingPoint == RoadMapEdgesDesign.MORE_DISABLED)
        {
        	startImgClass.append("urRMMoreBeforeDsbl");
        }        
        TagRenderer.writeAttribute(out, "class", startImgClass, encode);       
        //Render the end </IMG>		
		TagRenderer.writeTagRightChar(out);	
		// The img start tag is closed with writeTagRightChar and then given an explicit end tag,
		// the same way every image in this class is written.
		TagRenderer.writeEndTag( out, "img" );
		
    	//Render the end </TD> tag
    	TagRenderer.writeEndTag(out, "td");

    	//Render the road map items
    	ListIterator iter = pRoadItems.getListIterator();
    	// Steps are rendered in the collection's iteration order, each writing one complete td
    	// into the shared row. The item's own index, not the loop position, sets the step's cell
    	// id and its position in the 508 status text.
    	IRoadMapItem pThisRoadmapItem;
    	while (iter.hasNext())
    	{
        	pThisRoadmapItem = (IRoadMapItem)iter.next();
        	// The collection length is passed as the total for every step and appears in the 508
        	// status text as the second number of "position of total". An empty collection skips
        	// the loop, so the end cell follows the start cell directly.
        	renderRoadMapStepFragment(	manager,
        								pControl,
        								pId,
        								pThisRoadmapItem.getId(),
        								pThisRoadmapItem.getItemIndex(),
        								pThisRoadmapItem.getTooltip(),
        								pThisRoadmapItem.getTitle(),
        								pThisRoadmapItem.getStepDesign(),
        								pThisRoadmapItem.getStepType(),
        								pThisRoadmapItem.getStepName(),
        								pThisRoadmapItem.getStepDescription(),
        								pThisRoadmapItem.getIsInteractive(),
        								pThisRoadmapItem.getDynamicStep(),
        								pThisRoadmapItem.getTextDirection(),
        								(pRoadItems.getLength()));
    		
    	}
    	
    	//Render the TD tag
    	TagRenderer.writeBeginTag(out, "td" );
    	
    	//Write Attribute: valign
    	String endValignValue = "top";
        // The end cell is aligned top and left, while the start cell writes no alignment and step
        // cells align to the bottom.
        TagRenderer.writeAttribute(out, "valign", endValignValue, encode);
        //Write Attribute: align
    	String endAlignValue = "left";
        TagRenderer.writeAttribute(out, "align", endAlignValue, encode);
        
        //Write Attribute: id (road map 'end' item)
        {
            // Same id rule as the start cell: pId "rm1" gives "rm1-itm-end", and an empty pId
            // gives no id.
            String endItemId = pId + "-itm-end";
            if (!"-itm-end".equals(endItemId))
            {
                TagRenderer.writeAttribute(out, "id", endItemId, encode);
            }
        }
        
        // Write the onkeydown event that handles the scroll through the items
        boolean keyDownEndArgs = true;
        // The end cell gets the same keydown and focus handlers, through the same override
        // strings, as the start cell, with "end" in place of "start" as the second argument.
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().length() != 0 )
        {
            out.write(" onkeydown=\"");
            out.write( ((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim() );
            keyDownEndArgs = !(((IRoadMap)pControl).getROADMAPKEYDOWNEDGES().trim().endsWith( ";" ));
            if ( keyDownEndArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWNEDGES);
        }
        if( keyDownEndArgs )
        {
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, "end", "", false );
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);
        }
        
        // Write the onfocus event that changes the focused step
        boolean focusEndArgs = true;
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().length() != 0 )
        {
            out.write(" onfocus=\"");
            out.write( ((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim() );
            focusEndArgs = !(((IRoadMap)pControl).getROADMAPFOCUSEDGES().trim().endsWith( ";" ));
            if ( focusEndArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPFOCUSEDGES);
        }
        if( focusEndArgs )
        {
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, "end", "", false );
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);
        }
        
        //Writing of the visual representation of the end
        if (pEndPoint == RoadMapEdgesDesign.MORE )
        {
        	//write class
        	String endClass = "urRMStopWhl urRMInterActive";
        	// As with the start edge, only a MORE end edge is clickable. It gets the interactive
        	// class, a paging click with the id, "end" and event, and the hover pair passing
        	// "true" on mouseover and "false" on mouseout.
        	TagRenderer.writeAttribute(out, "class", endClass, encode);
        	// Write the onclick event that handles paging
            boolean pagingEndArgs = true;
            if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPPAGING().trim().length() != 0 )
            {
                out.write(" onclick=\"");
                out.write( ((IRoadMap)pControl).getROADMAPPAGING().trim() );
                pagingEndArgs = !(((IRoadMap)pControl).getROADMAPPAGING().trim().endsWith( ";" ));
                if ( pagingEndArgs )
                {
                    out.write("(");
                }
                else
                {
                    out.write("\"");
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPPAGING);
            }
            if( pagingEndArgs )
            {
    	        TagRenderer.writeEventParameter(out, pId, "", true);
    	        TagRenderer.writeEventParameter(out, "end", "", false );
    	        TagRenderer.writeEventParameter(out, "event", false );
    	        TagRenderer.writeEventEnd(out);
            }
        	
        	// Write the onmouseover event that handles style changes
            boolean hoverEndArgs = true;
            if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 )
            {
                out.write(" onmouseover=\"");
                out.write( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim() );
                hoverEndArgs = !(((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith( ";" ));
                if ( hoverEndArgs )
                {
                    out.write("(");
                }
                else
                {
                    out.write("\"");
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVEREDGES);
            }
            if( hoverEndArgs )
            {
    	        TagRenderer.writeEventParameter(out, pId, "", true);
    	        TagRenderer.writeEventParameter(out, "end", "", false );
    	        TagRenderer.writeEventParameter(out, "true", "", false );
    	        TagRenderer.writeEventParameter(out, "event", false );
    	        TagRenderer.writeEventEnd(out);
            }
            
        	// Write the onmouseout event that handles style changes
            boolean hoverEndOutArgs = true;
            if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().length() != 0 )
            {
                out.write(" onmouseout=\"");
                out.write( ((IRoadMap)pControl).getROADMAPHOVEREDGES().trim() );
                hoverEndOutArgs = !(((IRoadMap)pControl).getROADMAPHOVEREDGES().trim().endsWith( ";" ));                
                if ( hoverEndOutArgs )
                {
                    out.write("(");
                }
                else
                {
                    out.write("\"");
                }
            }
            else
            {
                TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVEREDGES);
            }
            if( hoverEndOutArgs )
            {
    	        TagRenderer.writeEventParameter(out, pId, "", true);
    	        TagRenderer.writeEventParameter(out, "end", "", false );
    	        TagRenderer.writeEventParameter(out, "false", "", false );
    	        TagRenderer.writeEventParameter(out, "event", false );
    	        TagRenderer.writeEventEnd(out);	
            }
        }
        else
        {
        	//write class
        	String endClass = "urRMStopWhl";
        	// MORE_DISABLED and the other non-MORE designs get the plain class and no click or
        	// hover handlers.
        	TagRenderer.writeAttribute(out, "class", endClass, encode);
        }
        
        //write accessibility title
        if (pSystem.getIs508())
        {
        	// In 508 mode the MORE end edge gets the more-after key with the scroll-forward key,
        	// and MORE_DISABLED the more-after key with the disabled key; the other designs get no
        	// title.
        	if (pEndPoint == RoadMapEdgesDesign.MORE )
	        {
	        	//Write Attribute: title
	            StringBuffer endTitle = new StringBuffer();
	            //Create array of parameters (their translations will be used in the title)
	            List paramList  = new ArrayList (); 
	            paramList.add("#SAPUR_ROADMAP_MORE_AFTER");
	            paramList.add("#SAPUR_ROADMAP_SCROLL_FORWARD");
	            endTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale()));  
	            //Use the buffer in the title attribute
	            TagRenderer.writeAttribute(out, "title", endTitle, encode);
	        }
	        if (pEndPoint == RoadMapEdgesDesign.MORE_DISABLED )
	        {
	        	//Write Attribute: title
	            StringBuffer endTitle = new StringBuffer();
	            //Create array of parameters (their translations will be used in the title)
	            List paramList  = new ArrayList (); 
	            paramList.add("#SAPUR_ROADMAP_MORE_AFTER");
	            paramList.add("#SAPUR_ROADMAP_DISABLED");
	            endTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_SCROLL_WHL", paramList, manager.getRenderContext().getLocale()));  
	            //Use the buffer in the title attribute
	            TagRenderer.writeAttribute(out, "title", endTitle, encode);
	        }
        }
	
		//<IMG tag  
    	TagRenderer.writeTagRightChar(out);  
    	// The end cell's start tag is closed just above, after its title, so every attribute
    	// written since the td began belongs to the cell and not to the image.
    	TagRenderer.writeBeginTag(out, "img");
    	//Write Attribute: src
        String endSrc = pSystem.getSpaceGif();
        TagRenderer.writeAttribute(out, "src", endSrc, encode);
        //Write Attribute: border
        String endBorder = String.valueOf(0);
        TagRenderer.writeAttribute(out, "border", endBorder, encode);
        //Write Attribute: class 
        StringBuffer endImgClass = new StringBuffer();        
        // Maps the end design to its image class the same way the start edge does; an unmatched
        // design again leaves an empty class value.
        if (pEndPoint == RoadMapEdgesDesign.DEFAULT)
        {
        	endImgClass.append("urRMEnd");  		
        }
        else if (pEndPoint == RoadMapEdgesDesign.SELECTED)
        {
        	endImgClass.append("urRMEndSelect");
        }
        else if (pEndPoint == RoadMapEdgesDesign.DISABLED)
        {
        	endImgClass.append("urRMEndDsbl");
        }
        else if (pEndPoint == RoadMapEdgesDesign.MORE)
        {
        	endImgClass.append("urRMMoreAfter");
        }
        else if (pEndPoint == RoadMapEdgesDesign.MORE_DISABLED)
        {
        	endImgClass.append("urRMMoreAfterDsbl");
        }        
        TagRenderer.writeAttribute(out, "class", endImgClass, encode);       
        //Render the end </IMG>		
		TagRenderer.writeTagRightChar(out);	
		TagRenderer.writeEndTag( out, "img" );
		
    	//Render the end </TD> tag
    	TagRenderer.writeEndTag(out, "td");
    	
    	//Render the end </TR> tag
    	TagRenderer.writeEndTag(out, "tr");
    	
             	 	 
    	//Render the end </TBODY> tag
    	TagRenderer.writeEndTag(out, "tbody");
       			      
	    // The outer table is closed completely before the script, so the script follows the whole
	    // road map markup.
	    TagRenderer.writeEndTag(out, "table");     	
	    	    
	    // Each road map is followed by a deferred script that calls the
	    // ROADMAPGETINITIALSELELECTED client function with the control id as its only argument.
	    // defer is written with an empty value and false as the last argument.
	    TagRenderer.writeBeginTag( out, "script" );
	    // set defer="defer"
	    TagRenderer.writeAttribute( out, "defer", "", false );
 	    TagRenderer.writeTagRightChar(out);
	    
	    TagRenderer.writeFunctionCallBegin( out, ClientEvent.ROADMAPGETINITIALSELELECTED );
	    TagRenderer.writeEventParameter( out, pId, "", true );
	    TagRenderer.writeFunctionCallEnd(out);
	    
	    TagRenderer.writeEndTag( out, "script" );	    	    
    }
    
    /**
     * @param manager
     * @param pControl
     * @param pId
     * @param pStepId
     * @param pTooltip
     * @param pStepDesign
     * @param pStepType
     * @param pStepName
     * @param pStepDescription
     * @param pIsInteractive
     * @param pTextDirection
     */
    public void renderRoadMapStepFragment( IRenderManager manager,
    									   IControl pControl,
                                           String pId,
                                           String pStepId,
                                           int pItemIndex,
                                           String pTooltip,
                                           String pTitle,
                                           RoadMapStepDesign pStepDesign,
                                           RoadMapStepType pStepType,
                                           String pStepName,
                                           String pStepDescription,
                                           boolean pIsInteractive,
                                           boolean pDynamicStep,
                                           ForcedTextDirection pTextDirection,
                                           int pItems )
    {	    
        // Writes one td of the outer row for one step: the td's id, event handlers, classes and
        // titles, then an inner table of connector and name cells, then the description span. The
        // td opened here is closed on the last line, so the caller's row receives only complete
        // cells.
        ISystem pSystem = manager.getSystemObject ();
        PrintWriter out = manager.getWriter ();

        StringBuffer _style_collector = new StringBuffer();
       	// The false flag is used for ids, classes and fixed values; tooltip, description and
       	// status titles pass true instead.
       	boolean encode = false;
                
        //Render the td tag
        TagRenderer.writeBeginTag(out, "td" );
        //Write Attribute: valign
    	String class_atr = "bottom";
        // Step cells align to the bottom of the outer row, unlike the end cell, which aligns top.
        TagRenderer.writeAttribute(out, "valign", class_atr, encode);
    	//Write Attribute: id, (road map steps)
        {
        	// For pId "rm1" and index 2 the id is "rm1-itm-2". Only an empty pId makes it equal to
        	// the bare "-itm-2", in which case no id is written. Since ids come from the item
        	// index, two items with the same index get the same id.
        	String itemId = pId + "-itm-" + pItemIndex;
            if (!("-itm-" + pItemIndex).equals(itemId))
            {
                TagRenderer.writeAttribute(out, "id", itemId, encode);
            }
        }
        
        // Write the onkeydown event that changes the focused step
        boolean keyDownArgs = true;
        // Step keydown uses the same override pattern as the table, with the item index as the
        // second argument, written through the int overload of writeEventParameter, and event
        // last.
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPKEYDOWN().trim().length() != 0 )
        {
            out.write(" onkeydown=\"");
            out.write( ((IRoadMap)pControl).getROADMAPKEYDOWN().trim() );
            keyDownArgs = !(((IRoadMap)pControl).getROADMAPKEYDOWN().trim().endsWith( ";" ));
            if ( keyDownArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.ROADMAPKEYDOWN);
        }
        if( keyDownArgs )
        {
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);
        }
        
        // Write the onfocus event that changes the focused step
        boolean focusIdxArgs = true;
        // Focus on a step goes to the ROADMAPSETFOCUSIDX override or handler with the id, the item
        // index and event, so the client side learns which step has focus.
        if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim().length() != 0 )
        {
            out.write(" onfocus=\"");
            out.write( ((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim() );
            focusIdxArgs = !(((IRoadMap)pControl).getROADMAPSETFOCUSIDX().trim().endsWith( ";" ));
            if ( focusIdxArgs )
            {
                out.write("(");
            }
            else
            {
                out.write("\"");
            }
        }
        else
        {
            TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.ROADMAPSETFOCUSIDX);
        }
        if( focusIdxArgs )
        {
	        TagRenderer.writeEventParameter(out, pId, "", true);
	        TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	        TagRenderer.writeEventParameter(out, "event", false );
	        TagRenderer.writeEventEnd(out);	
        }
        
        
        
        //Write class
        if (pIsInteractive && pStepDesign != RoadMapStepDesign.DISABLED && pStepDesign != RoadMapStepDesign.SELECTED)
		{
            // if the step is interactive, write the "urRMInterActive" class
            // and the JS events of the step
             String stepClass = "urRMInterActive";
             // Only steps that are interactive and neither DISABLED nor SELECTED get the
             // interactive class and a click handler. A selected or disabled step always falls to
             // urRMNotInterActive, even when pIsInteractive is true.
             TagRenderer.writeAttribute(out, "class", stepClass, encode);   
             
             // Write the onclick event that handles the select action
             boolean selectArgs = true;
             // The select click passes the id, the item index and the step's own id string
             // pStepId, unlike the other step handlers, which end with event.
             if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPSELECTSTEP().trim().length() != 0 )
             {
                 out.write(" onclick=\"");
                 out.write( ((IRoadMap)pControl).getROADMAPSELECTSTEP().trim() );
                 selectArgs = !(((IRoadMap)pControl).getROADMAPSELECTSTEP().trim().endsWith( ";" ));
                 if ( selectArgs )
                 {
                     out.write("(");
                 }
                 else
                 {
                     out.write("\"");
                 }
             }
             else
             {
                 TagRenderer.writeEventBegin(out, "onclick", ClientEvent.ROADMAPSELECTSTEP);
             }
             if( selectArgs )
             {
	            TagRenderer.writeEventParameter(out, pId, "", true);
	            TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	            TagRenderer.writeEventParameter(out, pStepId, "", false );
	            TagRenderer.writeEventEnd(out);
             }
            
            //hover events depend on the step type; dynamic steps get none
            if (!pDynamicStep)
            {
            	// Dynamic steps keep the click handler but get no hover handlers. For the others
            	// the hover pair depends on the step type, and each type passes its own fixed
            	// token as the fourth argument: "default", "rt", "rtstart", "rtend" or "sub". The
            	// third argument is "true" on mouseover and "false" on mouseout. A type outside
            	// the five gets no hover events.
            	if (pStepType == RoadMapStepType.STANDARDSTEP)
            	{
            		 //hovering over the standard steps
                     // Write the onmouseover event that will trigger style change
                     boolean hoverArgs = true;
                     // All step types share the ROADMAPHOVERSTEP override; if it ends with ";",
                     // mouseover and mouseout run the same statement and the true or false and
                     // token arguments are dropped.
                     if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                     {
                         out.write(" onmouseover=\"");
                         out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                         hoverArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                         if ( hoverArgs )
                         {
                             out.write("(");
                         }
                         else
                         {
                             out.write("\"");
                         }
                     }
                     else
                     {
                         TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
                     }
                     if( hoverArgs )
                     {
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "true", "", false );
	                    TagRenderer.writeEventParameter(out, "default", "", false );
	                    TagRenderer.writeEventEnd(out);
                     }
                    
                     // Write the onmouseout event that will trigger style change
                     boolean hoverOutArgs = true;
                     if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                     {
                         out.write(" onmouseout=\"");
                         out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                         hoverOutArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                         if ( hoverOutArgs )
                         {
                             out.write("(");
                         }
                         else
                         {
                             out.write("\"");
                         }                         
                     }
                     else
                     {
                         TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
                     }
                     if( hoverOutArgs )
                     {
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "false", "", false );
	                    TagRenderer.writeEventParameter(out, "default", "", false );
	                    TagRenderer.writeEventEnd(out);               	
                     }
            	}
            	else if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
            	{
            		//hovering over the round trip closed
            		 // Write the onmouseover event that will trigger style change
            		 boolean hoverArgs = true;
                     // Round trip closed steps use the same hover handler with the token "rt".
                     if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                     {
                         out.write(" onmouseover=\"");
                         out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                         hoverArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                         if ( hoverArgs )
                         {
                             out.write("(");
                         }
                         else
                         {
                             out.write("\"");
                         }
                     }
                     else
                     {
                         TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
                     }
                     if( hoverArgs )
                     {
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "true", "", false );
	                    TagRenderer.writeEventParameter(out, "rt", "", false );
	                    TagRenderer.writeEventEnd(out);
                     }
                    
                    // Write the onmouseout event that will trigger style change
                     boolean hoverOutArgs = true;
                     if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                     {
                         out.write(" onmouseout=\"");
                         out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                         hoverOutArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                         if ( hoverOutArgs )
                         {
                             out.write("(");
                         }
                         else
                         {
                             out.write("\"");
                         }
                     }
                     else
                     {
                         TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
                     }
                     if( hoverOutArgs )
                     {
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "false", "", false );
	                    TagRenderer.writeEventParameter(out, "rt", "", false );
	                    TagRenderer.writeEventEnd(out);
                     }
 
            	}
            	else if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
            	{
            		//hovering over the round trip start
            		
            		// Write the onmouseover event that will trigger style change
            		 boolean hoverArgs = true;
            		 // Round trip start steps use the same hover handler with the token "rtstart".
            		 if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
            		 {
            			 out.write(" onmouseover=\"");
            			 out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
            			 hoverArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
            			 if ( hoverArgs )
            			 {
            				 out.write("(");
            			 }
            			 else
            			 {
            				 out.write("\"");
            			 }
            		 }
            		 else
            		 {
            			 TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
            		 }
            		 if( hoverArgs )
            		 {            			 
            			 TagRenderer.writeEventParameter(out, pId, "", true);
            			 TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
            			 TagRenderer.writeEventParameter(out, "true", "", false );
            			 TagRenderer.writeEventParameter(out, "rtstart", "", false );
            			 TagRenderer.writeEventEnd(out);
            		 }
            		
            		// Write the onmouseout event that will trigger style change
            		 boolean hoverOutArgs = true;
                    if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                    {
                        out.write(" onmouseout=\"");
                        out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                        hoverOutArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                        if ( hoverOutArgs )
                        {
                            out.write("(");
                        }
                        else
                        {
                            out.write("\"");
                        }
                    }
                    else
                    {
                        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
                    }
                    if( hoverOutArgs )
                    {
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "false", "", false );
	                    TagRenderer.writeEventParameter(out, "rtstart", "", false );
	                    TagRenderer.writeEventEnd(out);
                    }
            	}
            	else if (pStepType == RoadMapStepType.ROUNDTRIPEND)
            	{
            		//hovering over the round trip end
            		// Write the onmouseover event that will trigger style change
            		 boolean hoverArgs = true;
                    // Round trip end steps use the same hover handler with the token "rtend".
                    if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                    {
                        out.write(" onmouseover=\"");
                        out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                        hoverArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                        if ( hoverArgs )
                        {
                            out.write("(");
                        }
                        else
                        {
                            out.write("\"");
                        }
                    }
                    else
                    {
                        TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
                    }
                    if( hoverArgs )
                    {
                    
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "true", "", false );
	                    TagRenderer.writeEventParameter(out, "rtend", "", false );
	                    TagRenderer.writeEventEnd(out);
                    }
                    
                    // Write the onmouseout event that will trigger style change
                    boolean hoverOutArgs = true;
                    if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                    {
                        out.write(" onmouseout=\"");
                        out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                        hoverOutArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                        if ( hoverOutArgs )
                        {
                            out.write("(");
                        }
                        else
                        {
                            out.write("\"");
                        }
                    }
                    else
                    {
                        TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
                    }
                    if( hoverOutArgs )
                    {
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "false", "", false );
	                    TagRenderer.writeEventParameter(out, "rtend", "", false );
	                    TagRenderer.writeEventEnd(out);
                    }
            	}
            	else if (pStepType == RoadMapStepType.SUBSTEP)
            	{
            		//hovering over the substeps
            		// Write the onmouseover event that will trigger style change
            		boolean hoverArgs = true;
                     // Substeps use the same hover handler with the token "sub".
                     if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                     {
                         out.write(" onmouseover=\"");
                         out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                         hoverArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                         if ( hoverArgs )
                         {
                             out.write("(");
                         }
                         else
                         {
                             out.write("\"");
                         }
                     }
                     else
                     {
                         TagRenderer.writeEventBegin(out, "onmouseover", ClientEvent.ROADMAPHOVERSTEP);
                     }
                     if( hoverArgs )
                     {
         	            TagRenderer.writeEventParameter(out, pId, "", true);
        	            TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
        	            TagRenderer.writeEventParameter(out, "true", "", false );
        	            TagRenderer.writeEventParameter(out, "sub", "", false );
        	            TagRenderer.writeEventEnd(out);
                     }
         	            
                     // Write the onmouseout event that will trigger style change
                     boolean hoverOutArgs = true;
                     if( pControl instanceof IRoadMap && ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().length() != 0 )
                     {
                         out.write(" onmouseout=\"");
                         out.write( ((IRoadMap)pControl).getROADMAPHOVERSTEP().trim() );
                         hoverOutArgs = !(((IRoadMap)pControl).getROADMAPHOVERSTEP().trim().endsWith( ";" ));
                         if ( hoverOutArgs )
                         {
                             out.write("(");
                         }
                         else
                         {
                             out.write("\"");
                         }
                     }
                     else
                     {
                         TagRenderer.writeEventBegin(out, "onmouseout", ClientEvent.ROADMAPHOVERSTEP);
                     }
                     if( hoverOutArgs )
                     {
	                    TagRenderer.writeEventParameter(out, pId, "", true);
	                    TagRenderer.writeEventParameter(out, pItemIndex, 0, false );
	                    TagRenderer.writeEventParameter(out, "false", "", false );
	                    TagRenderer.writeEventParameter(out, "sub", "", false );
	                    TagRenderer.writeEventEnd(out);
                     }
            	}
            }
    	}
    	else
    	{
    		// step is not interactive, write "urRMNotInterActive" class
    		String stepClass = "urRMNotInterActive";
    		// Non-interactive steps get no click or hover handlers; the keydown and focus handlers
    		// written above are on every step regardless.
    		TagRenderer.writeAttribute(out, "class", stepClass, encode);
    	}
    	
    	//write the accessibility attributes and the title
    	if (pSystem.getIs508())
    	{
    		//write title on tool tip 
    		String tooltip = pTooltip;
            // In 508 mode the tooltip and the description go to the custom steptooltip and
            // steptitle attributes, each only when it is non-empty, and the real title carries the
            // status text built below.
            if (!"".equals(tooltip))
            {  
            	TagRenderer.writeAttribute(out, "steptooltip", tooltip, true);
            }
                    	
    		// write title
        	String stepTitle = pStepDescription;
            if (!"".equals(stepTitle))
            {        	
            	TagRenderer.writeAttribute(out, "steptitle", stepTitle, true);
            }
    		
    		// write status field
    		StringBuffer statusTitle = new StringBuffer();
    		// The status title is #SAPUR_ROADMAP_STATUS_WHL filled with seven parameters in order:
    		// description, two keys, the 1-based position, the item total, the tooltip and a final
    		// key. For index 2 of 5 items the position and total are "3" and "5".
    		List paramList;    		
    		if (!pDynamicStep)
            {
    			// For selected non-dynamic steps the second slot is a type key, NONE for a
    			// standard step and a ROUNDTRIP key for the others, the third slot is SELECTED and
    			// the last is NONE. The types are checked in separate ifs, but since they are
    			// distinct constants at most one list is built.
    			if (pStepDesign == RoadMapStepDesign.SELECTED)
    			{
    				if (pStepType == RoadMapStepType.STANDARDSTEP)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            paramList.add("#SAPUR_ROADMAP_SELECTED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));  		           
    				}
    				if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
    		            paramList.add("#SAPUR_ROADMAP_SELECTED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    				if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
    		            paramList.add("#SAPUR_ROADMAP_SELECTED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    				if (pStepType == RoadMapStepType.ROUNDTRIPEND)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
    		            paramList.add("#SAPUR_ROADMAP_SELECTED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    				if (pStepType == RoadMapStepType.SUBSTEP)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
    		            paramList.add("#SAPUR_ROADMAP_SELECTED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    			}
    			// Disabled steps use the same layout as selected ones, with DISABLED in the third
    			// slot.
    			if (pStepDesign == RoadMapStepDesign.DISABLED)
    			{
    				if (pStepType == RoadMapStepType.STANDARDSTEP)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            paramList.add("#SAPUR_ROADMAP_DISABLED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));  		           
    				}
    				if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
    		            paramList.add("#SAPUR_ROADMAP_DISABLED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    				if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
    		            paramList.add("#SAPUR_ROADMAP_DISABLED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    				if (pStepType == RoadMapStepType.ROUNDTRIPEND)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
    		            paramList.add("#SAPUR_ROADMAP_DISABLED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    				if (pStepType == RoadMapStepType.SUBSTEP)
    				{
    					paramList  = new ArrayList (); 
    		            paramList.add(pStepDescription);
    		            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
    		            paramList.add("#SAPUR_ROADMAP_DISABLED");
    		            paramList.add((pItemIndex+1) + "");
    		            paramList.add(pItems + "");
    		            paramList.add(pTooltip);
    		            paramList.add("#SAPUR_ROADMAP_NONE");
    		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    				}
    			}
    			// For default steps the second slot is NONE and the third holds the type key, NONE
    			// for a standard step. The last slot is ENABLED when the step is interactive and
    			// NONE otherwise, so pIsInteractive alone decides it here.
    			if (pStepDesign == RoadMapStepDesign.DEFAULT)
    			{
    				if (pIsInteractive)
    				{
    					if (pStepType == RoadMapStepType.STANDARDSTEP)
        				{
        					paramList  = new ArrayList (); 
        		            paramList.add(pStepDescription);
        		            paramList.add("#SAPUR_ROADMAP_NONE");
        		            paramList.add("#SAPUR_ROADMAP_NONE");
        		            paramList.add((pItemIndex+1) + "");
        		            paramList.add(pItems + "");
        		            paramList.add(pTooltip);
        		            paramList.add("#SAPUR_ROADMAP_ENABLED");
        		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));  		           
    	    			}
    	    			if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
    	    			{
    	    				paramList  = new ArrayList (); 
    	    	            paramList.add(pStepDescription);
    	    	            paramList.add("#SAPUR_ROADMAP_NONE");
    	    	            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
    	    	            paramList.add((pItemIndex+1) + "");
     		                paramList.add(pItems + "");
     		                paramList.add(pTooltip);
     		                paramList.add("#SAPUR_ROADMAP_ENABLED");
    	    	            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    	    			}
    	    			if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
    					{
    						paramList  = new ArrayList (); 
    			            paramList.add(pStepDescription);
    			            paramList.add("#SAPUR_ROADMAP_NONE");
    			            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
    			            paramList.add((pItemIndex+1) + "");
    			            paramList.add(pItems + "");
    			            paramList.add(pTooltip);
    			            paramList.add("#SAPUR_ROADMAP_ENABLED");
    			            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    					}
    	    			if (pStepType == RoadMapStepType.ROUNDTRIPEND)
    	    			{
    	    				paramList  = new ArrayList (); 
    	    	            paramList.add(pStepDescription);
    	    	            paramList.add("#SAPUR_ROADMAP_NONE");
    	    	            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
    	    	            paramList.add((pItemIndex+1) + "");
    		                 paramList.add(pItems + "");
    		                 paramList.add(pTooltip);
    		                 paramList.add("#SAPUR_ROADMAP_ENABLED");
    	    	            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    	    			}
    	    			if (pStepType == RoadMapStepType.SUBSTEP)
    					{
    						paramList  = new ArrayList (); 
    			            paramList.add(pStepDescription);
    			            paramList.add("#SAPUR_ROADMAP_NONE");
    			            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
    			            paramList.add((pItemIndex+1) + "");
    			            paramList.add(pItems + "");
    			            paramList.add(pTooltip);
    			            paramList.add("#SAPUR_ROADMAP_ENABLED");
    			            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    					}
    	    			
    	    			
    				}
    				else
    				{
    					if (pStepType == RoadMapStepType.STANDARDSTEP)
        				{
        					paramList  = new ArrayList (); 
        		            paramList.add(pStepDescription);
        		            paramList.add("#SAPUR_ROADMAP_NONE");
        		            paramList.add("#SAPUR_ROADMAP_NONE");
        		            paramList.add((pItemIndex+1) + "");
     		                 paramList.add(pItems + "");
     		                 paramList.add(pTooltip);
     		                 paramList.add("#SAPUR_ROADMAP_NONE");
        		            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));  		           
    	    			}
    	    			if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
    	    			{
    	    				paramList  = new ArrayList (); 
    	    	            paramList.add(pStepDescription);
    	    	            paramList.add("#SAPUR_ROADMAP_NONE");
    	    	            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP");
    	    	            paramList.add((pItemIndex+1) + "");
    		                 paramList.add(pItems + "");
    		                 paramList.add(pTooltip);
    		                 paramList.add("#SAPUR_ROADMAP_NONE");
    	    	            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    	    			}
    	    			if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
    					{
    						paramList  = new ArrayList (); 
    			            paramList.add(pStepDescription);
    			            paramList.add("#SAPUR_ROADMAP_NONE");
    			            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_START");
    			            paramList.add((pItemIndex+1) + "");
    		                 paramList.add(pItems + "");
    		                 paramList.add(pTooltip);
    		                 paramList.add("#SAPUR_ROADMAP_NONE");
    			            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    					}
    	    			if (pStepType == RoadMapStepType.ROUNDTRIPEND)
    	    			{
    	    				paramList  = new ArrayList (); 
    	    	            paramList.add(pStepDescription);
    	    	            paramList.add("#SAPUR_ROADMAP_NONE");
    	    	            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_END");
    	    	            paramList.add((pItemIndex+1) + "");
    		                 paramList.add(pItems + "");
    		                 paramList.add(pTooltip);
    		                 paramList.add("#SAPUR_ROADMAP_NONE");
    	    	            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    	    			}
    	    			if (pStepType == RoadMapStepType.SUBSTEP)
    					{
    						paramList  = new ArrayList (); 
    			            paramList.add(pStepDescription);
    			            paramList.add("#SAPUR_ROADMAP_NONE");
    			            paramList.add("#SAPUR_ROADMAP_ROUNDTRIP_STEP");
    			            paramList.add((pItemIndex+1) + "");
    		                 paramList.add(pItems + "");
    		                 paramList.add(pTooltip);
    		                 paramList.add("#SAPUR_ROADMAP_NONE");
    			            statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));
    					}
    	    			    	    			
    				}
    			}
    			
            }
            else
            {
            	// Dynamic steps ignore both design and type: the third slot is the DYNAMIC key,
            	// and the second and last slots are NONE.
            	paramList  = new ArrayList (); 
                paramList.add(pStepDescription);
                paramList.add("#SAPUR_ROADMAP_NONE");
                paramList.add("#SAPUR_ROADMAP_DYNAMIC");
                paramList.add((pItemIndex+1) + "");
                paramList.add(pItems + "");
                paramList.add(pTooltip);
                paramList.add("#SAPUR_ROADMAP_NONE");
                statusTitle.append(TagRenderer.translate("#SAPUR_ROADMAP_STATUS_WHL", paramList, manager.getRenderContext().getLocale()));                       	
            }
    		// The title is written even if no branch above matched, in which case statusTitle is
    		// still empty.
    		TagRenderer.writeAttribute(out, "title", statusTitle, true);
        }

	    else
    	{
    		//only write title attribute
    		String tooltip = pTooltip;
            // Outside 508 mode the tooltip alone becomes the title, and nothing is written for an
            // empty tooltip; the description then appears only as visible text in the span below.
            if (!"".equals(tooltip))
            {  
                TagRenderer.writeAttribute(out, "title", tooltip, true);
            }
    	}
    	    
    	//write selection attributes
        if (pStepDesign == RoadMapStepDesign.SELECTED)
        {
        	// A selected step joins the tab order only when 508 mode is on or the step is
        	// interactive; steps that are not selected never get a tabindex here.
        	if (pSystem.getIs508() || pIsInteractive)
        	{
        		// write attribute tabindex
                String tabIndex = String.valueOf(0);
                TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

                // Write Attribute for the key navigation custom attribute
                String tiValue = String.valueOf(0);
                TagRenderer.writeAttribute(out, "ti", tiValue, encode);
        	}
        	
        	// write sel attribute
            String selValue = String.valueOf(true);
            // sel is "true" for a selected step and "false" for every other step, so every step td
            // carries it.
            TagRenderer.writeAttribute(out, "sel", selValue, encode);           
            
        }
        else
    	{
    		// write sel attribute
    		String selValue = String.valueOf(false);
            TagRenderer.writeAttribute(out, "sel", selValue, encode);
    	}
    	
    	//Close the TD start tag
    	TagRenderer.writeTagRightChar(out);
	    
	  //Begin TABLE tag 
    	TagRenderer.writeBeginTag(out, "table");
    	//Write Attribute: cellpadding
        String cellpadding = "0";
        // The inner table fills the step cell and has two rows of three columns. The name cell
        // spans both rows, so row one holds a connector, the name and a connector, and row two
        // holds two cells beside the name.
        TagRenderer.writeAttribute(out, "cellpadding", cellpadding, encode);
        //Write Attribute: cellspacing
        String cellspacing = "0";
        TagRenderer.writeAttribute(out, "cellspacing", cellspacing, encode);
        //Write Attribute: border
        String border = "0";
        TagRenderer.writeAttribute(out, "border", border, encode);
        //Write Attribute: width
        String width = "100%";
        TagRenderer.writeAttribute(out, "width", width, encode);
        //render the >
        TagRenderer.writeTagRightChar(out);
    	//Render the TBODY tag
        TagRenderer.writeBeginTag(out, "tbody");
    	//Render the TR tag
    	TagRenderer.writeTagRightChar(out);
    	TagRenderer.writeBeginTag(out, "tr" );
    	TagRenderer.writeTagRightChar(out);
    	
    	//<TD tag for the connector before the step name
    	TagRenderer.writeBeginTag(out, "td");
    	
    	//Write the attribute class
        StringBuffer tdClass = new StringBuffer();
        // The leading connector class follows the design: Std, Act or Dsbl. A dynamic step uses
        // urRMStepConDyn whatever its design, and an unmatched design leaves an empty class.
        if ( !pDynamicStep)
        {
        	if (pStepDesign == RoadMapStepDesign.DEFAULT)
        	{
        		tdClass.append("urRMStepConStd");
        	}
        	else if (pStepDesign == RoadMapStepDesign.SELECTED)
        	{
        		tdClass.append("urRMStepConAct");
        	}
        	else if (pStepDesign == RoadMapStepDesign.DISABLED)
        	{
        		tdClass.append("urRMStepConDsbl");
        	}
        }
        else
        {
    		tdClass.append("urRMStepConDyn");
        }
        TagRenderer.writeAttribute(out, "class", tdClass, encode);
        //Close the TD start tag
        TagRenderer.writeTagRightChar(out);
        //render space if step is not end 
        if (pStepType == RoadMapStepType.STANDARDSTEP || pStepType == RoadMapStepType.ROUNDTRIPCLOSED ||pStepType == RoadMapStepType.ROUNDTRIPSTART )
	    {
        	
	    	// The leading connector gets content only for standard, round trip closed and round
	    	// trip start steps; round trip end steps and substeps leave this cell empty.
	    	TagRenderer.writeSpace(out);
		}
        // render </TD>
        TagRenderer.writeEndTag( out, "td" );
        
    	
    	//Step name cell write the step border 
    	//"urRMStep urRMStepStd") 
        
      //<TD tag for step name
    	TagRenderer.writeBeginTag(out, "td");
    	// Write the rowspan attribute
        String rowSpan = String.valueOf(2);
        // A rowspan of 2 makes the name cell cover both rows of the inner table, so the connectors
        // and ruler cells sit to its left and right.
        TagRenderer.writeAttribute(out, "rowspan", rowSpan, encode);
    	
        //write the class of the step name cell
        if (pStepType == RoadMapStepType.STANDARDSTEP)
        {
        	// For standard and round trip steps the class is "urRMStep" plus a space and a design
        	// class, so a selected round trip start gives "urRMStep urRMRoundTripStartSel". A
        	// dynamic step gets "urRMStep urRMStepDyn" whatever its design.
        	StringBuffer stepCellClass = new StringBuffer();
        	stepCellClass.append("urRMStep");  	            
            if ( !pDynamicStep)
            {
            	if (pStepDesign == RoadMapStepDesign.DEFAULT)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMStepStd");
            	}
            	else if (pStepDesign == RoadMapStepDesign.SELECTED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMStepAct");
            	}
            	else if (pStepDesign == RoadMapStepDesign.DISABLED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMStepDsbl");
            	}
            }
            else
            {
            	stepCellClass.append(" ");
            	stepCellClass.append("urRMStepDyn");
            }
            TagRenderer.writeAttribute(out, "class", stepCellClass, encode);
        }
        if (pStepType == RoadMapStepType.ROUNDTRIPCLOSED)
        {
        	StringBuffer stepCellClass = new StringBuffer();
        	stepCellClass.append("urRMStep");  	            
            if ( !pDynamicStep)
            {
            	if (pStepDesign == RoadMapStepDesign.DEFAULT)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTrip");
            	}
            	else if (pStepDesign == RoadMapStepDesign.SELECTED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripSel");
            	}
            	else if (pStepDesign == RoadMapStepDesign.DISABLED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripDsbl");
            	}
            }
            else
            {
            	stepCellClass.append(" ");
            	stepCellClass.append("urRMStepDyn");
            }
            TagRenderer.writeAttribute(out, "class", stepCellClass, encode);
        }
        if (pStepType == RoadMapStepType.ROUNDTRIPSTART)
        {
        	StringBuffer stepCellClass = new StringBuffer();
        	stepCellClass.append("urRMStep");  	            
            if ( !pDynamicStep)
            {
            	if (pStepDesign == RoadMapStepDesign.DEFAULT)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripStart");
            	}
            	else if (pStepDesign == RoadMapStepDesign.SELECTED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripStartSel");
            	}
            	else if (pStepDesign == RoadMapStepDesign.DISABLED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripStartDsbl");
            	}
            }
            else
            {
            	stepCellClass.append(" ");
            	stepCellClass.append("urRMStepDyn");
            }
            TagRenderer.writeAttribute(out, "class", stepCellClass, encode);
        }
        if (pStepType == RoadMapStepType.ROUNDTRIPEND)
        {
        	StringBuffer stepCellClass = new StringBuffer();
        	stepCellClass.append("urRMStep");  	            
            if ( !pDynamicStep)
            {
            	if (pStepDesign == RoadMapStepDesign.DEFAULT)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripEnd");
            	}
            	else if (pStepDesign == RoadMapStepDesign.SELECTED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripEndSel");
            	}
            	else if (pStepDesign == RoadMapStepDesign.DISABLED)
            	{
            		stepCellClass.append(" ");
                	stepCellClass.append("urRMRoundTripEndDsbl");
            	}
            }
            else
            {
            	stepCellClass.append(" ");
            	stepCellClass.append("urRMStepDyn");
            }
            TagRenderer.writeAttribute(out, "class", stepCellClass, encode);
        }
        if (pStepType == RoadMapStepType.SUBSTEP)
        {
        	// Substeps use a single class without the urRMStep base, urRMSubStepDyn when dynamic,
        	// so a substep with an unmatched design gets an empty class.
        	StringBuffer stepCellClass = new StringBuffer();
        	//roundtrip substeps
            if ( !pDynamicStep)
            {
            	if (pStepDesign == RoadMapStepDesign.DEFAULT)
            	{
            		stepCellClass.append("urRMSubStep");
            	}
            	else if (pStepDesign == RoadMapStepDesign.SELECTED)
            	{
            		stepCellClass.append("urRMSubStepSel");
            	}
            	else if (pStepDesign == RoadMapStepDesign.DISABLED)
            	{
            		stepCellClass.append("urRMSubStepDsbl");
            	}
            }
            else
            {
            	stepCellClass.append("urRMSubStepDyn");
            }
            TagRenderer.writeAttribute(out, "class", stepCellClass, encode);
        }
        
		//Close the TD start tag
        TagRenderer.writeTagRightChar(out);
		
		//Begin the SPAN tag for the step name
       
        TagRenderer.writeBeginTag( out, "span" );
        // prepare style collector, in case some attribute will be rendered
        _style_collector = new StringBuffer();
        //Keep the step name on one line
        String spanWhiteSpace = "nowrap";
        // The collector is fresh and always receives white-space:nowrap, so the length check below
        // always passes and the step name never wraps.
        _style_collector.append("white-space:").append(spanWhiteSpace).append(";");          
         
        if( _style_collector.length() != 0 )
        {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        //Close the SPAN start tag
        TagRenderer.writeTagRightChar(out);
        
        //Writing the step name 
        if (pStepName.equals(""))
	    {
	    	// An empty name is replaced by writeSpace output, so the name span always has content.
	    	TagRenderer.writeSpace(out);
		}
	    else
	    {
	    	// The name goes straight to the output rather than through writeAttribute, so it is
	    	// escaped here: "A<B" becomes "A&lt;B".
	    	out.write( escapeHtmlText(String.valueOf(pStepName)) ); //write the text
		}        
        
        //Render the end </SPAN> tag
      	TagRenderer.writeEndTag(out, "span");
	    //Render the end </TD> tag
	  	TagRenderer.writeEndTag(out, "td");
	    
	    //TD tag for the connector after the step name
	    TagRenderer.writeBeginTag(out, "td");
	    
	    // write class
        StringBuffer nameCellClass = new StringBuffer();
     
        // The trailing connector uses the same design-to-class mapping as the leading one,
        // including the dynamic override.
        if ( !pDynamicStep)
        {
        	if (pStepDesign == RoadMapStepDesign.DEFAULT)
        	{
        		nameCellClass.append("urRMStepConStd");
        	}
        	else if (pStepDesign == RoadMapStepDesign.SELECTED)
        	{
        		nameCellClass.append("urRMStepConAct");
        	}
        	else if (pStepDesign == RoadMapStepDesign.DISABLED)
        	{
        		nameCellClass.append("urRMStepConDsbl");
        	}
        }
        else
        {
        	nameCellClass.append("urRMStepConDyn");
        }
         
        TagRenderer.writeAttribute(out, "class", nameCellClass, encode);
        //Close the TD start tag
        TagRenderer.writeTagRightChar(out);
	    
        // render space if step is not a roundtrip start or substep
        if (pStepType == RoadMapStepType.ROUNDTRIPEND || pStepType == RoadMapStepType.STANDARDSTEP || pStepType == RoadMapStepType.ROUNDTRIPCLOSED )
	    {
	    	// The trailing connector gets content for round trip end, standard and round trip
	    	// closed steps; round trip start steps and substeps leave it empty, mirroring the
	    	// leading side.
	    	TagRenderer.writeSpace(out);
		}	    
	    
	    //Render the end </TD> tag
	  	TagRenderer.writeEndTag(out, "td");
	    
	    
    	
	    //Render the end </TR> tag
	  	TagRenderer.writeEndTag(out, "tr");
	    
	    //Start new row of the table for border
	    TagRenderer.writeBeginTag(out, "tr");
	    // The second inner row fills the two columns beside the lower half of the name cell.
	    TagRenderer.writeTagRightChar(out);
	    
	    
    	  //TD tag
  	    TagRenderer.writeBeginTag(out, "td");
  	    
  	 // write class
  	   StringBuffer ruleCellClass = new StringBuffer(); 
  	 
  	   // The lower-left cell gets a design class only for ROUNDTRIPEND and SUBSTEP, and every
  	   // other type passes an empty class value. The lower-right cell uses ROUNDTRIPSTART and
  	   // SUBSTEP instead.
  	   if (pStepType == RoadMapStepType.ROUNDTRIPEND)
  	   {
  		     if ( !pDynamicStep)
  		     {
  		    	if (pStepDesign == RoadMapStepDesign.DEFAULT)
  		    	{
  		    		ruleCellClass.append("urRMStepConStd");
  		    	}
  		    	else if (pStepDesign == RoadMapStepDesign.SELECTED)
  		    	{
  		    		ruleCellClass.append("urRMStepConAct");
  		    	}
  		    	else if (pStepDesign == RoadMapStepDesign.DISABLED)
  		    	{
  		    		ruleCellClass.append("urRMStepConDsbl");
  		    	}
  		     }
  		    else
  		    {
  		    	ruleCellClass.append("urRMStepConDyn");
  		    }
  	   }
 	   if (pStepType == RoadMapStepType.SUBSTEP)
 	   {
 		     if ( !pDynamicStep)
 		     {
 		    	if (pStepDesign == RoadMapStepDesign.DEFAULT)
 		    	{
 		    		ruleCellClass.append("urRMStepConStd");
 		    	}
 		    	else if (pStepDesign == RoadMapStepDesign.SELECTED)
 		    	{
 		    		ruleCellClass.append("urRMStepConAct");
 		    	}
 		    	else if (pStepDesign == RoadMapStepDesign.DISABLED)
 		    	{
 		    		ruleCellClass.append("urRMStepConDsbl");
 		    	}
 		     }
 		    else
 		    {
 		    	ruleCellClass.append("urRMStepConDyn");
 		    }
 	   }
  	   TagRenderer.writeAttribute (out, "class", ruleCellClass, encode);  	            
  
  	    // render >
  	    TagRenderer.writeTagRightChar(out);
  	 
  
  	    
  	  
  	   
 	    // The lower-left cell holds a spacer image with class urRMRulerPos for round trip start,
 	    // standard and round trip closed steps, and a space for the others.
 	    if (pStepType == RoadMapStepType.ROUNDTRIPSTART || pStepType == RoadMapStepType.STANDARDSTEP || pStepType == RoadMapStepType.ROUNDTRIPCLOSED )
 	    {
 	    	
 			//place here the img with the ruler
 	    	TagRenderer.writeBeginTag(out, "img");
 	    	//Write Attribute: src
 	        String ruleSrc = pSystem.getSpaceGif();
 	        TagRenderer.writeAttribute(out, "src", ruleSrc, encode);
 	        //Write Attribute: border
 	        String ruleBorder = String.valueOf(0);
 	        TagRenderer.writeAttribute(out, "border", ruleBorder, encode);
 	        //Write Attribute: class 
 	        String ruleClass = "urRMRulerPos";
 	        TagRenderer.writeAttribute(out, "class", ruleClass, encode);
 	       //Render the end </IMG>
	        TagRenderer.writeTagRightChar(out);
	        TagRenderer.writeEndTag( out, "img" );
		}
	    else
	    {
	    	TagRenderer.writeSpace(out);
		}        
      	
      	
      //Render the end </TD> tag
    	TagRenderer.writeEndTag(out, "td");
    	  
    	  //TD tag
	    TagRenderer.writeBeginTag(out, "td");
	    
	    
	    // write class
   	    StringBuffer ruleCell2Class = new StringBuffer();
   	    // The lower-right cell gets a design class only for ROUNDTRIPSTART and SUBSTEP, with the
   	    // dynamic override as before.
   	    if (pStepType == RoadMapStepType.ROUNDTRIPSTART )
    	{
   		 if ( !pDynamicStep)
	     {
	    	if (pStepDesign == RoadMapStepDesign.DEFAULT)
	    	{
	    		ruleCell2Class.append("urRMStepConStd");
	    	}
	    	else if (pStepDesign == RoadMapStepDesign.SELECTED)
	    	{
	    		ruleCell2Class.append("urRMStepConAct");
	    	}
	    	else if (pStepDesign == RoadMapStepDesign.DISABLED)
	    	{
	    		ruleCell2Class.append("urRMStepConDsbl");
	    	}
	     }
	    else
	    {
	    	ruleCell2Class.append("urRMStepConDyn");
	    }
    	}
   	 if (pStepType == RoadMapStepType.SUBSTEP)
	 {
		 if ( !pDynamicStep)
	     {
	    	if (pStepDesign == RoadMapStepDesign.DEFAULT)
	    	{
	    		ruleCell2Class.append("urRMStepConStd");
	    	}
	    	else if (pStepDesign == RoadMapStepDesign.SELECTED)
	    	{
	    		ruleCell2Class.append("urRMStepConAct");
	    	}
	    	else if (pStepDesign == RoadMapStepDesign.DISABLED)
	    	{
	    		ruleCell2Class.append("urRMStepConDsbl");
	    	}
	     }
	    else
	    {
	    	ruleCell2Class.append("urRMStepConDyn");
	    }
	 }
       TagRenderer.writeAttribute (out, "class", ruleCell2Class, encode);  	            
  
   	    // render >
   	 TagRenderer.writeTagRightChar(out);
    	
	    // Taken together, standard and round trip closed steps get a ruler in both lower cells, a
	    // round trip start only on the left, a round trip end only on the right, and a substep
	    // none, showing a space in both of its classed cells.
	    if (pStepType == RoadMapStepType.ROUNDTRIPEND || pStepType == RoadMapStepType.ROUNDTRIPCLOSED || pStepType == RoadMapStepType.STANDARDSTEP )
	    {
			//place here the img with the border right
	    	//<IMG tag  
	    	TagRenderer.writeBeginTag(out, "img");
	    	//Write Attribute: src
	        String ruleSrc = pSystem.getSpaceGif();
	        TagRenderer.writeAttribute(out, "src", ruleSrc, encode);
	        //Write Attribute: border
	        String ruleBorder = String.valueOf(0);
	        TagRenderer.writeAttribute(out, "border", ruleBorder, encode);
	        //Write Attribute: class 
	        String ruleClass = "urRMRulerPos";
	        TagRenderer.writeAttribute(out, "class", ruleClass, encode);
	       //Render the end </IMG>		
	        TagRenderer.writeTagRightChar(out);
	        TagRenderer.writeEndTag( out, "img" );
		}
	    else
	    {
	    	TagRenderer.writeSpace(out);
		}      
	    
	    
      //Render the end </TD> tag
    	TagRenderer.writeEndTag(out, "td");
    	
    	
    	
	    //Render the end </TR> tag
	  	TagRenderer.writeEndTag(out, "tr");
  	 
	  	//Render the end </TBODY> tag
	  	TagRenderer.writeEndTag(out, "tbody");
	  	//Render the end </table> tag
	    TagRenderer.writeEndTag(out, "table");	    

	    //BEGIN step description span
	    TagRenderer.writeBeginTag( out, "span" );
	    //<span class="urRMStepItemAct" style="white-space:nowrap;"> 
	    // prepare style collector, in case some attribute will be rendered
        _style_collector = new StringBuffer();
        
        // The description span is classed urRMNoItem when the description is empty; otherwise it
        // takes a design class, or urRMStepItemDyn for a dynamic step.
        if (pStepDescription.equals(""))
		{
            //No description: write the empty item class
    	    String descClass = "urRMNoItem";
    	    TagRenderer.writeAttribute(out, "class", descClass, encode);
		}
        else
        {
		   	  // write class  
		    	 StringBuffer descClass = new StringBuffer(); 
		    	 
		  	    if ( !pDynamicStep)
		        {
		        	if (pStepDesign == RoadMapStepDesign.DEFAULT)
		        	{
		        		descClass.append("urRMStepItem");
		        	}
		        	else if (pStepDesign == RoadMapStepDesign.SELECTED)
		        	{
		        		descClass.append("urRMStepItemAct");
		        	}
		        	else if (pStepDesign == RoadMapStepDesign.DISABLED)
		        	{
		        		descClass.append("urRMStepItemDsbl");
		        	}
		        }
		        else
		        {
		        	descClass.append("urRMStepItemDyn");
		        }
		         
		        TagRenderer.writeAttribute(out, "class", descClass, encode);        
		        
		        
        }
        
	    //Keep the description on one line
        String descWhiteSpace = "nowrap";
        // As with the name span, nowrap is always set, so the style attribute is always written
        // and the description stays on one line.
        _style_collector.append("white-space:").append(descWhiteSpace).append(";");          
        
        if( _style_collector.length() != 0 )
        {
            TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
        }
        
        //Close the SPAN start tag
        TagRenderer.writeTagRightChar(out);
       
        
        //<IMG TAG begins 
        {
	    	//first img is just offest from left not using space
	        TagRenderer.writeBeginTag(out, "img");
	        //Write Attribute: src
	        String imgSrc = pSystem.getSpaceGif();
	        // Spacer images with class urRMTtlOffset sit before and after the description text and
	        // pad it on both sides, even when only a space is shown.
	        TagRenderer.writeAttribute(out, "src", imgSrc, encode);
	        //Write Attribute: class 
	        String offsetClass = "urRMTtlOffset";
	        TagRenderer.writeAttribute(out, "class", offsetClass, encode);
	        //Write Attribute: border
	        String zeroBorder = String.valueOf(0);
	        TagRenderer.writeAttribute(out, "border", zeroBorder, encode);
	        //Render the end </IMG>	
	        TagRenderer.writeTagRightChar(out);
	        TagRenderer.writeEndTag( out, "img" );
        }
	    
	    
	    
	    if( !pStepDescription.equals("") )
	    {    		    	
	    	//Render the description text
	    	UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();  	
	    	// A non-empty description goes to a new UrBaseRenderer together with pTextDirection,
	    	// rather than being written directly like the step name; an empty description becomes
	    	// a space.
	    	pUrBaseRenderer.renderUrBaseTextDirTagFragment( manager, pControl, pTextDirection, pStepDescription);
	    }
	    else
	    {
	    	TagRenderer.writeSpace(out);
		}
	    
	    //<IMG TAG begins 
        {
	    	//last img is offset after text
	        TagRenderer.writeBeginTag(out, "img");
	        //Write Attribute: src
	        String afterSrc = pSystem.getSpaceGif();
	        TagRenderer.writeAttribute(out, "src", afterSrc, encode);
	        //Write Attribute: class 
	        String afterClass = "urRMTtlOffset";
	        TagRenderer.writeAttribute(out, "class", afterClass, encode);
	        //Write Attribute: border
	        String afterBorder = String.valueOf(0);
	        TagRenderer.writeAttribute(out, "border", afterBorder, encode);
	        //Render the end </IMG>	
	        TagRenderer.writeTagRightChar(out);
	        TagRenderer.writeEndTag( out, "img" );
        }
	    
	    //Render the span end for the step description
	    TagRenderer.writeEndTag(out, "span");
	    
	    //Render the td end of the step
	    TagRenderer.writeEndTag(out, "td");
    	
    }
}
