/*
 * Renders a phase indicator control as HTML through the render manager's writer. render takes
 * every property from the control and passes them to renderPhaseIndicatorFragment. That method
 * writes an outer div, a one-row table, a clipped scroll area of item cells, a paginator cell and
 * a deferred script that calls the client create function with the control id. Each item cell
 * comes from one renderPhaseIndicatorItemFragment call, made in collection order. Every tag is
 * opened with writeBeginTag, then gets its attributes and event handlers, then is closed with
 * writeTagRightChar, so attributes must be written before that call.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ClientEvent;
import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IPaginator;
import com.sap.ur.controls.IPhaseIndicator;
import com.sap.ur.controls.IPhaseIndicatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.PhaseIndicatorBackgroundDesign;
import com.sap.ur.enumerations.PhaseIndicatorItemStatus;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The <code>PhaseIndicatorRenderer</code> renders the native HTML code for the PhaseIndicator control and ist PhaseIndicatorItems 
 */
public  
class PhaseIndicatorRenderer 
extends AbstractRenderer {


  /**
   * Entry point for the render manager. The element is cast to IPhaseIndicator without a check, so
   * any other control type fails with a ClassCastException before anything is written.
   */
  public
  void  render 
  ( final 
    IControl 
    element,
    final 
    IRenderManager 
    manager
  ) {
    final 
    IPhaseIndicator 
    pControl = (IPhaseIndicator)element;

    final 
    PrintWriter 
    out = manager.getWriter();

    String 
    name = element.getClass().getName();
    // Keeps only the simple class name. For "x.y.PhaseIndicatorImpl", lastIndexOf finds the final
    // dot, so the result is "PhaseIndicatorImpl". A name with no dot gives -1 + 1 = 0 and stays
    // whole.
    name = name.substring( name.lastIndexOf('.') + 1 );
    final 
    boolean
    markControls = manager.getRenderContext().getIsControlMarkingEnabled();    
    // With control marking enabled, the whole fragment is wrapped between an opening comment
    // marker carrying the class name and a closing marker. The closing marker at the end must stay
    // paired with this one.
    if ( markControls ) {
      out.print( "<!--URC:" + name + "-->" );
    }

    
        // Every property is read from the control here. The fragment method sees only the values
        // passed in, plus the control itself for its handler overrides.
        renderPhaseIndicatorFragment(
          manager,
          pControl,
          pControl.getId(),
          pControl.getPhaseIndicatorItems(),
          pControl.getFirstVisibleItem(),
          pControl.getBackgroundDesign(),
          pControl.getPaginator(),
          pControl.getAccessibilityDescription(),
          pControl.getVisibility()
        );
    
    if ( markControls ) {
      out.print( "<!--/URC-->" );
    }
  }


  /**
   * Writes the complete control markup. It opens the outer div with all its attributes, lays out a
   * table row of four cells, renders every item inside the scroll cell, renders the paginator if
   * there is one, and ends with the creation script. Items are read twice from
   * pPhaseIndicatorItems: once for the selecteditem attribute and once for the cells. The
   * collection therefore has to give the same order both times.
   */
  public 
  void renderPhaseIndicatorFragment
  ( 
    IRenderManager 
    manager,
    
    IControl 
    pControl,
    
    String
    pId,
    
    ICollection
    pPhaseIndicatorItems,
    
    String
    pFirstVisibleItem,
    
    PhaseIndicatorBackgroundDesign
    pBackgroundDesign,
    
    IPaginator
    pPaginator,
    
    String
    pAccessibilityDescription,
    
    Visibility
    pVisibility
  ) { 

    ISystem 
    pSystem = manager.getSystemObject();
    
    PrintWriter 
    out = manager.getWriter();
    
    StringBuffer 
    styleCollector = new StringBuffer();
    
    // Shared by most attributes to write their values unencoded. Only the titles and firstvisible
    // pass true explicitly.
    boolean 
    encode = false;


    TagRenderer.writeBeginTag( out, "div" );
    styleCollector = new StringBuffer();
    
    // Only Visibility.BLANK adds a style, "visibility:hidden;". Every other value leaves the
    // collector empty, so no style attribute is written for it at the end of the div tag.
    if (  pVisibility == Visibility.BLANK ) {
      String 
      hiddenValue = "hidden";
      styleCollector.append( "visibility:" ).append( hiddenValue ).append( ";" );
	}
    
	// In 508 mode the container gets an accessible title, a focuseditem attribute and a keydown
	// handler. These go before the class and id attributes because the tag is still open.
	if (pSystem.getIs508()){
		StringBuffer hpstitle = new StringBuffer();
		// Parameter order matters to the translated pattern. It is the accessibility description,
		// a text key, the item count as a string, then a second text key. Three items, for
		// example, add "3".
		List paramList = new ArrayList();
		paramList.add(pAccessibilityDescription);
		paramList.add("#SAPUR_PHASEIND_CONTROL");
		paramList.add(pPhaseIndicatorItems.getLength()+ "");
		paramList.add("#SAPUR_PHASEINDWHL_TUTOR");
		hpstitle.append(TagRenderer.translate("#SAPUR_PHASEIND_WHL",
				paramList, manager.getRenderContext().getLocale())); 
		TagRenderer.writeAttribute(out, "title",hpstitle, true);
		// The focused item starts as a single space. It is written unencoded.
		String 
		focusedItem = " ";
		TagRenderer.writeAttribute(out, "focuseditem",focusedItem, encode);
  
		boolean writeParameter = true;
		// A non-blank handler string on the control replaces the standard client event. For a
		// value "handleKey", the output is ` onkeydown="handleKey(` and the parameters follow. For
		// "handleKey();" the output is ` onkeydown="handleKey();"` and no parameters are written,
		// because the trailing semicolon marks the call as already complete.
		if (pControl instanceof IPhaseIndicator
				&& ((IPhaseIndicator) pControl).getPHASEINDICATORGOTOSEL()
						.trim().length() != 0) {
			out.write(" onkeydown=\""
					+ ((IPhaseIndicator) pControl).getPHASEINDICATORGOTOSEL()
							.trim());
			writeParameter = !((IPhaseIndicator) pControl)
					.getPHASEINDICATORGOTOSEL().trim().endsWith(";");
			if (writeParameter)
				out.write("(");
			else
				out.write("\"");
		} else {
			// With no override, the standard PHASEINDICATORGOTOSEL client event is opened. Its
			// parameters are always written afterwards, because writeParameter stays true.
			TagRenderer
					.writeEventBegin(out, "onkeydown",
							ClientEvent.PHASEINDICATORGOTOSEL);
		}

		// The parameters are the control id and the literal event. writeEventEnd closes the call
		// opened by either branch above.
		if (writeParameter) {
			TagRenderer.writeEventParameter(out, pId, "", true);
			TagRenderer.writeEventParameter(out, "event", false);
			TagRenderer.writeEventEnd(out);
		}
	}
	
		
    StringBuffer 
    classNames = new StringBuffer();
    
    // TRANSPARENT and EMPHASIZED each choose a container class. Any other design leaves classNames
    // empty when the class attribute is written.
    if ( pBackgroundDesign == PhaseIndicatorBackgroundDesign.TRANSPARENT ) {
      classNames.append( "urPhInWhlTransp" );

    } else if ( pBackgroundDesign == PhaseIndicatorBackgroundDesign.EMPHASIZED ) {
      classNames.append( "urPhInWhl" );

    }
    TagRenderer.writeAttribute( out, "class", classNames, encode );
    
    String 
    id = pId;
    
    // An empty control id writes no Id attribute. Every derived id below follows the same rule by
    // comparing against its bare suffix.
    if (!"".equals(id)){
      TagRenderer.writeAttribute( out, "Id", id, encode );
    }
    
    
    String 
    ctValue = "PhaseIndicator";
    TagRenderer.writeAttribute( out, "ct", ctValue, encode );
    
    
    String 
    tabIndex = String.valueOf(0);
    TagRenderer.writeAttribute( out, "tabindex", tabIndex, encode );
    
    
    String 
    ti = String.valueOf(0);
    TagRenderer.writeAttribute( out, "ti", ti, encode );
    
    
    // Holds the highest item position, not the count. Four items give "3" and an empty collection
    // gives "-1".
    String 
    allItems = String.valueOf(pPhaseIndicatorItems.getLength()-1);
    TagRenderer.writeAttribute( out, "allitems", allItems, encode );
    
    
    String 
    done = "false";
    TagRenderer.writeAttribute( out, "done", done, encode );
    
    
    String 
    firstVisible = pFirstVisibleItem;
    // The first visible item comes from the control, so unlike the fixed values around it, it is
    // written with encoding on.
    TagRenderer.writeAttribute( out, "firstvisible", firstVisible, true );
    
    
    String 
    lastVisible = " ";
    TagRenderer.writeAttribute( out, "lastvisible", lastVisible, encode );
    
    // Adds a selecteditem attribute holding the item's own index for a selected item. With no
    // selected item the attribute is omitted. This loop must finish before writeTagRightChar
    // closes the div tag.
    for ( final ListIterator iter = pPhaseIndicatorItems.getListIterator();
          iter.hasNext();
    ) { 
      final 
      IPhaseIndicatorItem 
      pThisPhaseIndicatorItem = (IPhaseIndicatorItem)iter.next();
      
    	
      if (pThisPhaseIndicatorItem.getSelected()) {
        String selectedIndex = String.valueOf(pThisPhaseIndicatorItem.getItemIndex());
        TagRenderer.writeAttribute( out, "selecteditem", selectedIndex, encode );
      }
    }

    // The style attribute is written last and only when BLANK visibility put something into the
    // collector.
    if ( styleCollector.length() != 0 ) {
      TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );
    }

    TagRenderer.writeTagRightChar( out );

    // The layout table spans the full width and has one row. It holds, in order, the left image
    // cell, the 99% item scroll cell, a spacer cell and the paginator cell.
    TagRenderer.writeBeginTag( out, "table" );
    TagRenderer.writeAttribute( out, "cellpadding", "0", encode );
    TagRenderer.writeAttribute( out, "cellspacing", "0", encode );
    TagRenderer.writeAttribute( out, "border", "0", encode );
    TagRenderer.writeAttribute( out, "width", "100%", encode );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "tbody" );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "tr" );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "td" );
    TagRenderer.writeAttribute( out, "valign", "middle", encode );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "img" );
    // For a control id "pi1" the image id is "pi1-p". An empty id yields exactly "-p", and the
    // check below then skips the Id attribute.
    String 
    imgId = pId + "-p";
    
    if (!"-p".equals(imgId)){
      TagRenderer.writeAttribute( out, "Id", imgId, encode );
    }
    
    
    String 
    imgClass = "urPhInMoreBefore";
    TagRenderer.writeAttribute( out, "class", imgClass, encode );
    
    
    String 
    spaceGif = pSystem.getSpaceGif();
    TagRenderer.writeAttribute( out, "src", spaceGif, encode );
    
    
    String 
    border = String.valueOf(0);
    TagRenderer.writeAttribute( out, "border", border, encode );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeEndTag( out, "img" );
    TagRenderer.writeEndTag( out, "td" );

    TagRenderer.writeBeginTag( out, "td" );
    TagRenderer.writeAttribute( out, "width", "99%", encode );
    // The cell id is the control id plus "-cnt". The scroll div and item row below extend it to
    // "-cnt-scrl" and "-cnt-itm".
    String 
    contentId = pId + "-cnt";
    
    if (!"-cnt".equals(contentId)){
      TagRenderer.writeAttribute( out, "Id", contentId, encode );
    }
    
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "div" );
    styleCollector = new StringBuffer();
    String 
    scrollId = pId + "-cnt-scrl";
    
    if (!"-cnt-scrl".equals(scrollId)){
      TagRenderer.writeAttribute( out, "Id", scrollId, encode );
    }
    
    
    // The scroll div is given width 1px with overflow hidden. Its content is clipped to the div's
    // box rather than sizing the div.
    String 
    width = "1px";
    styleCollector.append( "width:" ).append( width ).append( ";" );
    
    
    String 
    overflow = "hidden";
    styleCollector.append( "overflow:" ).append( overflow ).append( ";" );
    
    if ( styleCollector.length() != 0 ) {
      TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );
    }

    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "table" );
    TagRenderer.writeAttribute( out, "cellpadding", "0", encode );
    TagRenderer.writeAttribute( out, "cellspacing", "0", encode );
    TagRenderer.writeAttribute( out, "border", "0", encode );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "tbody" );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "tr" );
    // Row that receives every item cell. Its id is the control id plus "-cnt-itm", or no Id when
    // the control id is empty.
    String 
    itemId = pId + "-cnt-itm";
    
    if (!"-cnt-itm".equals(itemId)){
      TagRenderer.writeAttribute( out, "Id", itemId, encode );
    }
    
    TagRenderer.writeTagRightChar( out );

    // Each item is written as one td of this row. The collection length is passed both as
    // pLastItem and as pItems, so the item method can find the last item and show "n of total"
    // positions.
    for ( final ListIterator iter = pPhaseIndicatorItems.getListIterator();
          iter.hasNext();
    ) { 

      final 
      IPhaseIndicatorItem 
      pThisPhaseIndicatorItem = (IPhaseIndicatorItem)iter.next();
        
      renderPhaseIndicatorItemFragment(
        manager,
        pControl,
        pId,
        pThisPhaseIndicatorItem.getItemIndex(),
        pThisPhaseIndicatorItem.getTooltip(),
        pThisPhaseIndicatorItem.getTitle(),
        pThisPhaseIndicatorItem.getItemStatus(),
        pThisPhaseIndicatorItem.getEnabled(),
        pThisPhaseIndicatorItem.getSelected(),
        pPhaseIndicatorItems.getLength(),
        pThisPhaseIndicatorItem.getTextDirection(),
        pPhaseIndicatorItems.getLength()
      );
    }
    
    // The row, body, table and div are closed in the reverse order they were opened, which leaves
    // the content cell open for its closing tag next.
    TagRenderer.writeEndTag( out, "tr" );
    TagRenderer.writeEndTag( out, "tbody" );
    TagRenderer.writeEndTag( out, "table" );
    TagRenderer.writeEndTag( out, "div" );

    TagRenderer.writeEndTag( out, "td" );

    // An empty full-width cell sits between the items and the paginator.
    TagRenderer.writeBeginTag( out, "td" );
    TagRenderer.writeAttribute( out, "width", "100%", encode );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeEndTag( out, "td" );

    TagRenderer.writeBeginTag( out, "td" );
    // Fixed 33-pixel, right-aligned cell holding the paginator. It gets the id suffix "-pag" and
    // its own class.
    TagRenderer.writeAttribute( out, "width", "33", encode );
    TagRenderer.writeAttribute( out, "align", "right", encode );
        
    String 
    pagId = pId + "-pag";
    
    if (!"-pag".equals(pagId)){
      TagRenderer.writeAttribute( out, "Id", pagId, encode );
    }
    
    String 
    pagClass = "urPhInScrollBtns";
    TagRenderer.writeAttribute( out, "class", pagClass, encode );
    TagRenderer.writeTagRightChar( out );
    // A missing paginator leaves this cell empty. Its markup is otherwise produced by the manager,
    // which picks the paginator's renderer.
    if ( pPaginator != null ) {
      manager.render(pPaginator);
    }
    
    TagRenderer.writeEndTag( out, "td" );

    TagRenderer.writeEndTag( out, "tr" );
    TagRenderer.writeEndTag( out, "tbody" );
    TagRenderer.writeEndTag( out, "table" );

    TagRenderer.writeEndTag( out, "div" );
    
    // Runs after the whole div is written. The script is deferred and calls the
    // PHASEINDICATORCREATE client function with the control id as its only argument.
    TagRenderer.writeBeginTag( out, "script" );
    TagRenderer.writeAttribute( out, "defer", "", false );
    TagRenderer.writeTagRightChar( out );
    TagRenderer.writeFunctionCallBegin( out, ClientEvent.PHASEINDICATORCREATE );
    TagRenderer.writeEventParameter( out, pId, "", true );
    TagRenderer.writeFunctionCallEnd( out );
    TagRenderer.writeEndTag( out, "script" );
  }
  
  
  /**
   * Writes one item as a td holding its own one-row table. That row has an optional start bar, the
   * status image and title cell, and then either an arrow or an end bar. pLastItem decides which
   * item gets the end bar. pItems is the total shown in accessible titles.
   */
  public
  void renderPhaseIndicatorItemFragment
  ( IRenderManager manager,
    IControl pControl,
    
    String
    pId,
    
    int
    pItemIndex,
    
    String
    pTooltip,
    
    String
    pTitle,
    
    PhaseIndicatorItemStatus
    pItemStatus,
    
    boolean
    pEnabled,
    
    boolean
    pSelected,
    
    int
    pLastItem,
    
    ForcedTextDirection 
    pTextDirection,
    
    int
    pItems
  ) {
    
    ISystem
    pSystem = manager.getSystemObject();
    
    PrintWriter
    out = manager.getWriter();
    
    StringBuffer
    styleCollector = new StringBuffer();
    
    boolean
    encode = false;
    
    TagRenderer.writeBeginTag( out, "td" );
    // For control "pi1" and index 2 the id is "pi1-itm-2". With an empty control id it equals
    // "-itm-2" and no Id attribute is written.
    String
    itemId = pId + "-itm-" + pItemIndex;
    
    if (!( "-itm-" + pItemIndex).equals(itemId)){
      TagRenderer.writeAttribute( out, "Id", itemId, encode );
    }
    
    // In 508 mode the item gets a phasestatus attribute and a translated title. Otherwise only the
    // plain tooltip is used as its title.
    if (pSystem.getIs508()) {

			StringBuffer phaseStatus = new StringBuffer();

			// Only UNAVAILABLE, COMPLETED and WARNING translate a status text, each with an empty
			// parameter list. NONE leaves phaseStatus empty, but the attribute is still written.
			if (pItemStatus != PhaseIndicatorItemStatus.NONE) {
				if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
					List paramList = new ArrayList();
					phaseStatus.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_UNAVAILIBLE", paramList,
							manager.getRenderContext().getLocale()));
				} else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
					List paramList = new ArrayList();
					phaseStatus.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_COMPLETED", paramList, manager
									.getRenderContext().getLocale()));
				} else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
					List paramList = new ArrayList();
					phaseStatus.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_WARNING", paramList, manager
									.getRenderContext().getLocale()));

				}
			}
			TagRenderer.writeAttribute(out, "phasestatus", phaseStatus, encode);

			StringBuffer title = new StringBuffer();

			// The title pattern and its parameters depend on both selection and status. Selected
			// COMPLETED and WARNING items use the _SEL pattern, which takes an extra selected key.
			// Selected NONE and UNAVAILABLE items use the plain pattern with six parameters.
			if (pSelected) {
				if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_SELECTED");
					// Java evaluates left to right, so the index is incremented before the string
					// is joined. Index 2 becomes "3", giving a one-based position next to the
					// pItems total.
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_NONE");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
									.getRenderContext().getLocale()));
				} else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_NONE");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
									.getRenderContext().getLocale()));
				} else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
					// Seven parameters here: title, status key, selected key, position, total,
					// tooltip and a closing key, matched to the _SEL pattern.
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_COMPLETED");
					paramList.add("#SAPUR_PHASEIND_SELECTED");
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_NONE");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList,
							manager.getRenderContext().getLocale()));

				} else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_WARNING");
					paramList.add("#SAPUR_PHASEIND_SELECTED");
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_NONE");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL_SEL", paramList,
							manager.getRenderContext().getLocale()));
				}
			} else {
				// An unselected item with no status uses the WHL2 pattern with five parameters.
				// That list has no status key, and it ends with the enabled key rather than the
				// none key.
				if (pItemStatus == PhaseIndicatorItemStatus.NONE) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_ENABLED");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL2", paramList, manager
									.getRenderContext().getLocale()));
				} else if (pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE) {
					// An unselected unavailable item ends its list with the none key. Completed
					// and warning items below end with the enabled key instead.
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_UNAVAILIBLE");
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_NONE");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
									.getRenderContext().getLocale()));
				} else if (pItemStatus == PhaseIndicatorItemStatus.COMPLETED) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_COMPLETED");
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_ENABLED");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
									.getRenderContext().getLocale()));

				} else if (pItemStatus == PhaseIndicatorItemStatus.WARNING) {
					List paramList = new ArrayList();
					paramList.add(pTitle);
					paramList.add("#SAPUR_PHASEIND_WARNING");
					paramList.add(pItemIndex+1 + "");
					paramList.add(pItems + "");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_PHASEIND_ENABLED");
					title.append(TagRenderer.translate(
							"#SAPUR_PHASEIND_STATUS_WHL", paramList, manager
									.getRenderContext().getLocale()));
				}
			}
			// The assembled title is written with encoding on, since it carries translated text
			// and the item's title and tooltip.
			TagRenderer.writeAttribute(out, "title", title, true);
		} else {

			String tooltip = pTooltip;

			// Outside 508 mode an empty tooltip writes no title attribute at all.
			if (!"".equals(tooltip)) {
				TagRenderer.writeAttribute(out, "title", tooltip, true);
			}

		}
    
    // Every item states its selection in sel. Only a selected item also gets tabindex and ti of 0.
    if ( ! pSelected ) {
      String 
      selValue = "false";
      TagRenderer.writeAttribute( out, "sel", selValue, encode );
    } else {
      String 
      selValue = "true";
      TagRenderer.writeAttribute( out, "sel", selValue, encode );
    
      
      String 
      tabIndex = String.valueOf(0);
      TagRenderer.writeAttribute( out, "tabindex", tabIndex, encode );
      
      
      String 
      ti = String.valueOf(0);
      TagRenderer.writeAttribute( out, "ti", ti, encode );
    }
      
    
    // An item counts as active only if it is enabled and not UNAVAILABLE. Active items pass "true"
    // as the third parameter of their click and keydown handlers, and all others pass "false".
    // Both branches still write both handlers.
    if ( pItemStatus != PhaseIndicatorItemStatus.UNAVAILABLE && pEnabled ) {
	    boolean writeParameter = true;
            // Same override rule as the container's keydown. A non-blank PHASEONCLICK string is
            // written in place of the standard event, and a trailing semicolon suppresses all
            // parameters.
            if(pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEONCLICK().trim().length() != 0)
            {
                out.write(" onclick=\"" + ((IPhaseIndicator)pControl).getPHASEONCLICK().trim());
                writeParameter = !((IPhaseIndicator)pControl).getPHASEONCLICK().trim().endsWith(";");
                if(writeParameter) out.write("(");
                else out.write("\"");
            }
            else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PHASEONCLICK);
            if(writeParameter) {
              TagRenderer.writeEventParameter ( out, pId, "", true );
              // The parameters are control id, item index, active flag and the literal event, in
              // that order.
              TagRenderer.writeEventParameter ( out, pItemIndex, 0, false);
              TagRenderer.writeEventParameter ( out, "true", "", false );
              TagRenderer.writeEventParameter ( out, "event", false );
              TagRenderer.writeEventEnd( out );
            }
            // Reset so that an override ending in ";" for click does not suppress the standard
            // keydown parameters.
            writeParameter = true;
            if(pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().length() != 0)
            {
                out.write(" onkeydown=\"" + ((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim());
                writeParameter = !((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().endsWith(";");
                if(writeParameter) out.write("(");
                else out.write("\"");
            }
            else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORITEMACC);
            if(writeParameter) {
              TagRenderer.writeEventParameter ( out, pId, "", true );
              TagRenderer.writeEventParameter ( out, pItemIndex, 0, false);
              TagRenderer.writeEventParameter ( out, "true", "", false );
              TagRenderer.writeEventParameter ( out, "event", false );
              TagRenderer.writeEventEnd( out );
            }
    }
    else {
            // Inactive items keep the same handlers, with "false" as the active flag. The client
            // code receives the events and can tell such items apart by that flag.
            boolean writeParameter = true;
            if(pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEONCLICK().trim().length() != 0)
            {
                out.write(" onclick=\"" + ((IPhaseIndicator)pControl).getPHASEONCLICK().trim());
                writeParameter = !((IPhaseIndicator)pControl).getPHASEONCLICK().trim().endsWith(";");
                if(writeParameter) out.write("(");
                else out.write("\"");
            }
            else
                TagRenderer.writeEventBegin(out, "onclick", ClientEvent.PHASEONCLICK);
            if(writeParameter) {
            TagRenderer.writeEventParameter ( out, pId, "", true );
            TagRenderer.writeEventParameter ( out, pItemIndex, 0, false);
            TagRenderer.writeEventParameter ( out, "false", "", false );
            TagRenderer.writeEventParameter ( out, "event", false );
            TagRenderer.writeEventEnd( out );
            }
            writeParameter = true;
            if(pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().length() != 0)
            {
                out.write(" onkeydown=\"" + ((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim());
                writeParameter = !((IPhaseIndicator)pControl).getPHASEINDICATORITEMACC().trim().endsWith(";");
                if(writeParameter) out.write("(");
                else out.write("\"");
            }
            else
                TagRenderer.writeEventBegin(out, "onkeydown", ClientEvent.PHASEINDICATORITEMACC);
            if(writeParameter) {
            TagRenderer.writeEventParameter ( out, pId, "", true );
            TagRenderer.writeEventParameter ( out, pItemIndex, 0, false);
            TagRenderer.writeEventParameter ( out, "false", "", false );
            TagRenderer.writeEventParameter ( out, "event", false );
            TagRenderer.writeEventEnd( out );
            }
    }
            
            // The focus handler is written for every item, whatever its state. It carries only
            // control id, item index and event, with no active flag.
            boolean writeParameter = true;
            if(pControl instanceof IPhaseIndicator && ((IPhaseIndicator)pControl).getPHASEINDICATORITEMFOCUSVALUE().trim().length() != 0)
            {
                out.write(" onfocus=\"" + ((IPhaseIndicator)pControl).getPHASEINDICATORITEMFOCUSVALUE().trim());
                writeParameter = !((IPhaseIndicator)pControl).getPHASEINDICATORITEMFOCUSVALUE().trim().endsWith(";");
                if(writeParameter) out.write("(");
                else out.write("\"");
            }
            else
                TagRenderer.writeEventBegin(out, "onfocus", ClientEvent.PHASEINDICATORITEMFOCUSVALUE);
            if(writeParameter) {
    TagRenderer.writeEventParameter ( out, pId, "", true );
    TagRenderer.writeEventParameter ( out, pItemIndex, 0, false);
    TagRenderer.writeEventParameter ( out, "event", false );
    TagRenderer.writeEventEnd( out );
            }
            
    // Closes the item's td tag. Every attribute and handler above had to be written before this
    // call.
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "table" );
    TagRenderer.writeAttribute( out, "cellpadding", "0", encode );
    TagRenderer.writeAttribute( out, "cellspacing", "0", encode );
    TagRenderer.writeAttribute( out, "border", "0", encode );
    TagRenderer.writeTagRightChar( out );
    
    TagRenderer.writeBeginTag( out, "tbody" );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "tr" );
    TagRenderer.writeTagRightChar( out );
    
    // Index 0 gets an extra leading cell with the start design bar, whose id is the control id
    // plus "-start".
    if ( pItemIndex == 0 ) {
      TagRenderer.writeBeginTag( out, "td" );
      
      String
      startId = pId + "-start";
      
      if (!"-start".equals(startId)){
        TagRenderer.writeAttribute( out, "Id", startId, encode );
      }
      TagRenderer.writeTagRightChar( out );

      TagRenderer.writeBeginTag( out, "img" );
      String 
      startSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute( out, "src", startSrc, encode );
      
      
      String 
      startBorder = String.valueOf(0);
      TagRenderer.writeAttribute( out, "border", startBorder, encode );
      
      String 
      startClass = "urPhInDesignBarStart";
      TagRenderer.writeAttribute( out, "class", startClass, encode );
      TagRenderer.writeTagRightChar( out );
      
      TagRenderer.writeEndTag( out, "img" );
      TagRenderer.writeEndTag( out, "td" );
    }

    TagRenderer.writeBeginTag( out, "td" );

    StringBuffer
    itemClasses = new StringBuffer();
    // The trailing space separates the base class from exactly one state class. The three
    // conditions below cover enabled-unselected, disabled and enabled-selected with no overlap.
    itemClasses.append( "urPhInPhaseWhl" );
    itemClasses.append( " " );
    
    if ( pEnabled && ! pSelected ) {
      itemClasses.append( "urPhInPhaseAct" );
    }
    if ( ! pEnabled ) {
      itemClasses.append( "urPhInPhaseDsbl" );
    }
    if ( pEnabled && pSelected ) {
      itemClasses.append( "urPhInPhaseSel" );
    }
    
    TagRenderer.writeAttribute( out, "class", itemClasses, encode );
    TagRenderer.writeTagRightChar( out );

    TagRenderer.writeBeginTag( out, "span" );
    // The title span uses white-space:nowrap, so an item's status image and title stay on one
    // line.
    styleCollector = new StringBuffer();
    String
    whiteSpace = "nowrap";
    styleCollector.append( "white-space:" ).append( whiteSpace ).append( ";" );
    if ( styleCollector.length() != 0 ) {
      TagRenderer.writeAttribute( out, "style", styleCollector.toString(), encode );
    }
    TagRenderer.writeTagRightChar( out );

    // A NONE status writes no image. Each of the other three statuses maps to its own class on a
    // spacer image placed before the title.
    if ( pItemStatus != PhaseIndicatorItemStatus.NONE ) {
      TagRenderer.writeBeginTag( out, "img" );
      String
      src = pSystem.getSpaceGif();
      TagRenderer.writeAttribute( out, "src", src, encode );
      
      
      String
      border = String.valueOf(0);
      TagRenderer.writeAttribute( out, "border", border, encode );
      StringBuffer
      statusClass = new StringBuffer();
      
      if ( pItemStatus == PhaseIndicatorItemStatus.COMPLETED ) {
        statusClass.append( "urPhInSucc" );
      } else if ( pItemStatus == PhaseIndicatorItemStatus.WARNING ) {
        statusClass.append( "urPhInWarning" );
      } else if ( pItemStatus == PhaseIndicatorItemStatus.UNAVAILABLE ) {
        statusClass.append( "urPhInUnavaibl" );
      }
      
      TagRenderer.writeAttribute( out, "class", statusClass, encode );
      TagRenderer.writeTagRightChar( out );
      
      TagRenderer.writeEndTag( out, "img" );
    } 
    
    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
    
    // The title text, with its forced text direction, is written by UrBaseRenderer inside the
    // span.
    pUrBaseRenderer.renderUrBaseTextDirTagFragment(
        manager,
        pControl,
        pTextDirection,
        pTitle);
    
    TagRenderer.writeEndTag( out, "span" );

    TagRenderer.writeEndTag( out, "td" );
    
    // Items whose index is not pLastItem - 1 get an arrow cell, and the one that is gets the end
    // bar. With three items indexed 0 to 2, indexes 0 and 1 get arrows and index 2 gets the end
    // bar.
    if ( pItemIndex != pLastItem - 1 ) {
      TagRenderer.writeBeginTag( out, "td" );
      TagRenderer.writeAttribute( out, "valign", "middle", encode );
      TagRenderer.writeTagRightChar( out );
      
      TagRenderer.writeBeginTag( out, "img" );
      
      String 
      arrowId = pId + "-itm-img-" + pItemIndex;
      
      if (!("-itm-img-" + pItemIndex).equals(arrowId)){
        TagRenderer.writeAttribute( out, "Id", arrowId, encode );
      }
      
      String
      arrowSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute( out, "src", arrowSrc, encode );
      
      String
      arrowBorder = String.valueOf(0);
      TagRenderer.writeAttribute( out, "border", arrowBorder, encode );
      
      String
      arrowClass= "urPhInFurtherArrow";
      TagRenderer.writeAttribute( out, "class", arrowClass, encode );
      TagRenderer.writeTagRightChar( out );
      
      TagRenderer.writeEndTag( out, "img" );
      TagRenderer.writeEndTag( out, "td" );
    } else {
      TagRenderer.writeBeginTag( out, "td" );
      // The end bar cell id is the control id plus "-end", skipped when the control id is empty.
      String 
      endId = pId + "-end";
      
      if (!"-end".equals(endId)){
        TagRenderer.writeAttribute( out, "Id", endId, encode );
      }
      
      TagRenderer.writeTagRightChar( out );
      
      
      TagRenderer.writeBeginTag( out, "img" );
      
      String
      endSrc = pSystem.getSpaceGif();
      TagRenderer.writeAttribute( out, "src", endSrc, encode );
      
      String
      endBorder = String.valueOf(0);
      TagRenderer.writeAttribute( out, "border", endBorder, encode );
      
      String
      endClass = "urPhInDesignBarEnd";
      TagRenderer.writeAttribute( out, "class", endClass, encode );
      TagRenderer.writeTagRightChar( out );
      
      TagRenderer.writeEndTag( out, "img" );
      TagRenderer.writeEndTag( out, "td" );
    }
    
    // Closes the item's inner table and then its td. The enclosing row stays open for the next
    // item's cell.
    TagRenderer.writeEndTag( out, "tr" );
    TagRenderer.writeEndTag( out, "tbody" );
    TagRenderer.writeEndTag( out, "table" );

    TagRenderer.writeEndTag( out, "td" );
  }
}
