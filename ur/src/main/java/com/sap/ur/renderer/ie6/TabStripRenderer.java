/*
 * Writes the HTML for a tab strip through the render manager's writer. render() wraps the output
 * in optional marker comments and passes the control's properties to renderTabStripFragment. That
 * method emits an outer table holding a row of tab cells and a stack of content divs, one per
 * item, followed by a deferred script that creates the client-side strip. For each item,
 * renderTabStripItemTabFragment writes its separator and tab cell, and
 * renderTabStripItemContentFragment writes its content div; both compare the item's own index with
 * the current index. Each element is built in a fixed order (open the tag, write attributes, close
 * the start tag, then later the end tag), so the calls must stay nested in that order. When the
 * system's 508 flag is set, extra keyboard handlers, focus targets and translated titles are
 * added.
 */
package com.sap.ur.renderer.ie6;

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
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Renderer for the TabStrip control.
 * 
 */
public class TabStripRenderer extends AbstractRenderer {

	/**
	 * Renders TabStrip to HTML.
	 *
	 */
  public void render(IControl element, IRenderManager manager) {
    // The cast assumes only ITabStrip controls reach this renderer; any other IControl throws
    // ClassCastException here.
    ITabStrip pControl = (ITabStrip) element;
    PrintWriter out = manager.getWriter();
    String name = element.getClass().getName();
    // Keeps only the simple class name for the marker comment. For a class a.b.TabStripImpl,
    // lastIndexOf finds the last dot and the substring is TabStripImpl; with no package,
    // lastIndexOf returns -1, so the substring starts at 0 and the full name is kept.
    name = name.substring(name.lastIndexOf('.') + 1); //class name
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

    // When control marking is enabled, the whole fragment sits between an opening URC comment
    // carrying the class name and a closing URC comment written after it.
    if (markControls) {
      out.print("<!--URC:" + name + "-->");
    }

    // Every property is read from the control here, so the fragment method works from plain
    // values; it still receives the control itself to read its custom event handler strings.
    renderTabStripFragment(manager,
    						pControl, 
    						pControl.getId(),  
    						pControl.getCurrentIndex(), 
    						pControl.getHeight(), 
    						pControl.getWidth(), 
    						pControl.getHAlign(), 
    						pControl.getVAlign(), 
    						pControl.getTooltip(), 
    						pControl.getItems(), 
    						pControl.getAccessibilityDescription(), 
    						pControl.getVisibility(),
    						pControl.getExactTabAlignment());

    if (markControls) {
      out.print("<!--/URC-->");
    }
  }



	/**
	 * Renders the given ITabStrip as HTML.
	 * 
	 * @param manager
	 * @param pControl 		the control to render.
	 * @param pId 			the control id.
	 * @param pCurrentIndex 		the index of the active tab.
	 * @param pHeight 		height of the tab contents.
	 * @param pWidth 		width of the control's outer frame.
	 * @param pHAlign 		the horizontal alignment of the control.
	 * @param pVAlign 		the vertical alignment of the control.
	 * @param pTooltip 		the tooltip text of the control.
	 * @param pItems 		the tab items visualizing this control's content.
	 * @param pAccessibilityDescription  the accessibility description for this control.
	 * @param pVisibility 	visibility of the control.
	 * @param pExactTabAlignment  if true, the table is marked with the "exact" attribute.
	 * 
	 */
	public void renderTabStripFragment(
							IRenderManager manager,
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

  	// The system object supplies the 508 flag and the space GIF source used throughout this
  	// method.
  	ISystem pSystem = manager.getSystemObject();
  	PrintWriter out = manager.getWriter();
  	StringBuffer _style_collector = new StringBuffer();
    boolean encode = false;  	
    ClientEvent eventName;
    boolean eventParameterEmpty;
  	
	  // The outer table's start tag stays open until writeTagRightChar below, so every attribute
	  // must be written in between, including the keydown handler and the collected style.
	  TagRenderer.writeBeginTag(out, "table");	
	  // Inline CSS declarations are gathered here and written as one style attribute just before
	  // the start tag closes. For example, visibility BLANK with width 300px gives
	  // visibility:hidden;width:300px;.
	  _style_collector = new StringBuffer();
	  if (pVisibility == Visibility.BLANK) 
	  {	
	    String hiddenValue =  "hidden";
	    _style_collector.append("visibility:").append(hiddenValue).append(";");
	  }	
	  // The exact attribute, with value 1, is written only when exact tab alignment is requested;
	  // the same flag is later passed to every content div.
	  if (pExactTabAlignment)
	  {	
	    String exactValue =  "1";
	    TagRenderer.writeAttribute(out, "exact", exactValue, encode);
	  }	
	  String classValue =  "urScrl";
	  TagRenderer.writeAttribute(out, "class", classValue, encode);	
	  String idValue =  pId;
	  // An empty control id means no id attribute is written on the outer table.
	  if (!"".equals(idValue)) 
	  {	 
		TagRenderer.writeAttribute(out, "id", idValue, encode);
	  }
	  String ctValue =  "TabStrip";
	  TagRenderer.writeAttribute(out, "ct", ctValue, encode);	
	  String borderValue = String.valueOf(0);
	  TagRenderer.writeAttribute(out, "border", borderValue, encode);
	  String cellspacingValue = String.valueOf(0);
	  TagRenderer.writeAttribute(out, "cellspacing", cellspacingValue, encode);
	  String cellpaddingValue = String.valueOf(0);
	  TagRenderer.writeAttribute(out, "cellpadding", cellpaddingValue, encode);
	  String widthValue =  pWidth;
	  if (!"".equals(widthValue)) 
	  {
	    _style_collector.append("width:").append(widthValue).append(";");
	  }
	  String tooltipValue =  pTooltip;
	  if (!"".equals(tooltipValue)) 
	  {	  
  		TagRenderer.writeAttribute(out, "title", tooltipValue, encode);
	  }

	//ev skipcontainer	
	  if (pSystem.getIs508()) {
		  boolean writeParameter = true;
		  eventName = ClientEvent.SKIPCONTAINER;
		  if (pControl instanceof ITabStrip && ((ITabStrip)pControl).getSKIPCONTAINER().trim().length()!=0)
		  {
			  out.write(" onkeydown=\"" + ((ITabStrip)pControl).getSKIPCONTAINER().trim() );
			   
			  // A custom handler that does not end in a semicolon is treated as a function name:
			  // an opening parenthesis follows, and the shared parameters below complete the call.
			  // A handler ending in a semicolon is taken as a whole statement, so the attribute
			  // quote is closed at once and no parameters are added. For example, myFn continues
			  // with ( and the parameters, while myFn(); ends with a closing quote.
			  writeParameter =  !((ITabStrip)pControl).getSKIPCONTAINER().trim().endsWith(";");
			  if (writeParameter) {
				  out.write("(");
			  } else {
				  out.write("\"");
			  }
		  }
		  else 
		  {    
			TagRenderer.writeEventBegin(out, "onkeydown", eventName);
		  }
	   	  // Both the default event and a function-name handler receive the control id and the
	   	  // literal event, in that order, before writeEventEnd finishes the attribute.
	   	  if (writeParameter)
	   	  {   
	  		eventParameterEmpty =  true;
	  		TagRenderer.writeEventParameter(out, pId, "", eventParameterEmpty);
	  		eventParameterEmpty =  false;
	  		TagRenderer.writeEventParameter(out, "event", eventParameterEmpty);
	  		TagRenderer.writeEventEnd(out);
		  }
	  }

  //renderBufferForTabStripFragment
	  if (_style_collector.length() != 0) 
	  {
	    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
	  }	
	  TagRenderer.writeTagRightChar(out);
	  
//renderTabStripLayoutTable
	  TagRenderer.writeBeginTag(out, "tbody");	 	 
	  TagRenderer.writeTagRightChar(out);

	    TagRenderer.writeBeginTag(out, "tr");
		String valignValue =  "top";
		TagRenderer.writeAttribute(out, "valign", valignValue, encode);
		TagRenderer.writeTagRightChar(out);
	      TagRenderer.writeBeginTag(out, "td");
		  TagRenderer.writeTagRightChar(out);
		  //DIV
		  TagRenderer.writeBeginTag(out, "div");
		  
	  	// In 508 mode the scroll div becomes a keyboard stop with tabindex 0 and a translated
	  	// title in the render context's locale. With a description it uses key #SAPUR_TBS_D with
	  	// the description and the item count; otherwise it uses #SAPUR_TBS with the count alone.
	  	if (pSystem.getIs508())
	    {    
	      String skipStartId = (pId+"-skipstart");
	      if (!"-skipstart".equals(skipStartId)) 
	      {    
		    TagRenderer.writeAttribute(out, "id", skipStartId, encode);
		  }
	      String tabIndexValue =  String.valueOf(0);
		  TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
	      String tiValue =  String.valueOf(0);
		  TagRenderer.writeAttribute(out, "ti", tiValue, encode);
	      StringBuffer titleValue =  new StringBuffer();	  
		  if (!pAccessibilityDescription.equals(""))
		  {
		    List paramList = new ArrayList();
		    paramList.add(pAccessibilityDescription);
		    // The count becomes a string by concatenation, so a strip with three items passes the
		    // parameter 3.
		    paramList.add(pItems.getLength()+"");	 
		    titleValue.append(TagRenderer.translate("#SAPUR_TBS_D", paramList, manager.getRenderContext().getLocale()));	
		  }
		  else 
		  {
		    List paramList = new ArrayList();
		    paramList.add( pItems.getLength()+"");	 	  
		    titleValue.append(TagRenderer.translate("#SAPUR_TBS", paramList, manager.getRenderContext().getLocale())); 
		  }
		  TagRenderer.writeAttribute(out, "title", titleValue, encode);
	    }
		// The scroll div gets a keydown handler whatever the 508 flag. It uses the same
		// custom-or-default choice and semicolon rule as the outer table, here for TABSTRIPENTER,
		// with the control id and event as parameters.
		boolean writeParameter = true;
		eventName = ClientEvent.TABSTRIPENTER;
		if (pControl instanceof ITabStrip && ((ITabStrip)pControl).getTABSTRIPENTER().trim().length()!=0)
		{
			out.write(" onkeydown=\"" + ((ITabStrip)pControl).getTABSTRIPENTER().trim() );
			
			writeParameter =  !((ITabStrip)pControl).getTABSTRIPENTER().trim().endsWith(";");
			if (writeParameter) {
				out.write("(");
			} else {
				out.write("\"");
			}
		}
		else 
		{    
			TagRenderer.writeEventBegin(out, "onkeydown", eventName);
		}
	   	if (writeParameter)
	   	{   
	  		eventParameterEmpty =  true;
	  		TagRenderer.writeEventParameter(out, pId, "", eventParameterEmpty);
	  		eventParameterEmpty =  false;
	  		TagRenderer.writeEventParameter(out, "event", eventParameterEmpty);
	  		TagRenderer.writeEventEnd(out);
		}

	   	String skipStartId = (pId+"-skipstart");
	   	
	   	if (!"-skipstart".equals(skipStartId)) 
	   	{    
	   	      TagRenderer.writeAttribute(out, "id", skipStartId, encode);
	   	}
		String scrollDivClass =  "urTbsstripScrollDIV";
		TagRenderer.writeAttribute(out, "class", scrollDivClass, encode);
		TagRenderer.writeTagRightChar(out);

  //renderTabStripScrollDIV
	  TagRenderer.writeBeginTag(out, "table");
	   	// pId plus a suffix equals the bare suffix only when pId is empty, so no derived id is
	   	// written for a strip without an id; every derived id below uses the same check.
	   	String tblId = (pId+"-tbl");	   		
	   	if (!"-tbl".equals(tblId)) 
	   	{    
	   	      TagRenderer.writeAttribute(out, "id", tblId, encode);
	  	}
		String tableClass =  "urTbsstripTABLE";
	    TagRenderer.writeAttribute(out, "class", tableClass, encode);
		String tableBorder = String.valueOf(0);
		TagRenderer.writeAttribute(out, "border", tableBorder, encode);
		String tableCellpadding = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellpadding", tableCellpadding, encode);
		String tableCellspacing = String.valueOf(0);
		TagRenderer.writeAttribute(out, "cellspacing", tableCellspacing, encode);
		String selectedTab = String.valueOf(pCurrentIndex);
		TagRenderer.writeAttribute(out, "selectedtab", selectedTab, encode);
		String tabCount = String.valueOf(pItems.getLength());
	    TagRenderer.writeAttribute(out, "tabcount", tabCount, encode);
	   	String focusedTab = String.valueOf(pCurrentIndex);
	    TagRenderer.writeAttribute(out, "focusedtab", focusedTab, encode);
		TagRenderer.writeTagRightChar(out);
	   	TagRenderer.writeBeginTag(out, "tbody");	
		TagRenderer.writeTagRightChar(out);
	   	TagRenderer.writeBeginTag(out, "tr");
		TagRenderer.writeTagRightChar(out);
	  //renderTabStripPrevFirstTab
	   	TagRenderer.writeBeginTag(out, "td");
	   	// The leading cell before the first tab uses its class to show whether the first tab is
	   	// active.
	   	String tdId = (pId+"-p");
	   	if (!"-p".equals(tdId)) 
	   	{    
	   	      TagRenderer.writeAttribute(out, "id", tdId, encode);
	  	}
	   	// Current index 0 gives urTbsFirstAngOnPrevoff; any other index, including a negative one,
	   	// gives urTbsFirstAngOffPrevoff.
	   	if (pCurrentIndex == 0) 
	   	{
	   		String tdClass =  "urTbsFirstAngOnPrevoff";
		    TagRenderer.writeAttribute(out, "class", tdClass, encode);
		}else {
	   		String tdClass =  "urTbsFirstAngOffPrevoff";
		    TagRenderer.writeAttribute(out, "class", tdClass, encode);
		}
    	String tdValign =  "top";
		TagRenderer.writeAttribute(out, "valign", tdValign, encode);
	   	TagRenderer.writeTagRightChar(out);
	   	// Each edge cell holds one img with its own class and the system's space GIF as source.
	   	TagRenderer.writeBeginTag(out, "img");
	   	TagRenderer.writeAttribute(out, "class", "urTbsPreFirstAng", encode);
  		String prevSpaceGif =  pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", prevSpaceGif, encode);
   		TagRenderer.writeTagRightChar(out);
	   	TagRenderer.writeEndTag(out, "img");
	   	TagRenderer.writeEndTag(out, "td");
	  //renderTabStripTabItemTab
		java.util.ListIterator tabIter = pItems.getListIterator();
		while (tabIter.hasNext()) {
			ITabStripItem pTabItem = (ITabStripItem)tabIter.next();
			this.renderTabStripItemTabFragment(manager,
     										pControl,
     										pTabItem,
     										pCurrentIndex, 
     										pItems.getLength(),
     										pId);      			
		}
	  //end renderTabstripItemTabFragment
	   	TagRenderer.writeBeginTag(out, "td");
	   	String nextId = (pId+"-n");
	   	if (!"-n".equals(nextId)) 
	   	{    
	   	      TagRenderer.writeAttribute(out, "id", nextId, encode);
	  	}
	   	// The trailing cell after the last tab: with 4 items and current index 3 the class is
	   	// urTbsLastOnNextoff, otherwise urTbsLastOffNextoff. With no items the comparison is
	   	// against -1.
	   	if (pCurrentIndex == (pItems.getLength() - 1 )) 
	   	{
	   		String nextClass =  "urTbsLastOnNextoff";
		    TagRenderer.writeAttribute(out, "class", nextClass, encode);
	   	} else {
	   		String nextClass =  "urTbsLastOffNextoff";
		    TagRenderer.writeAttribute(out, "class", nextClass, encode);
	   	}

		String nextValign =  "top";
		TagRenderer.writeAttribute(out, "valign", nextValign, encode);
	   	TagRenderer.writeTagRightChar(out);
	   	TagRenderer.writeBeginTag(out, "img");
	   	TagRenderer.writeAttribute(out, "class", "urTbsAfterLastAng", encode);
  		String nextSpaceGif =  pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", nextSpaceGif, encode);
  		TagRenderer.writeTagRightChar(out);
	   	TagRenderer.writeEndTag(out, "img");
	   	TagRenderer.writeEndTag(out, "td");
	   	TagRenderer.writeEndTag(out, "tr");
	   	TagRenderer.writeEndTag(out, "tbody");
	  TagRenderer.writeEndTag(out, "table");

	  // A div with class urTbsDiv and a single space as content follows the tab table and is
	  // written before the scroll div closes.
	  TagRenderer.writeBeginTag(out, "div");
	  String divClass =  "urTbsDiv";
	  TagRenderer.writeAttribute(out, "class", divClass, encode);
	  TagRenderer.writeTagRightChar(out);
	  
		TagRenderer.writeSpace(out);
	  
	  TagRenderer.writeEndTag(out, "div");
	  
	  //close scroll DIV
	  TagRenderer.writeEndTag(out, "div");
	  
      //render all tab contents
	  TagRenderer.writeBeginTag(out, "div");//whole Strip
	  TagRenderer.writeAttribute(out, "class", "urTbsWhl", encode);
	  TagRenderer.writeTagRightChar(out);

			// The second pass over the same collection writes the contents, so the tab row is
			// complete before any content div begins.
			java.util.ListIterator contentIter = pItems.getListIterator();
			while (contentIter.hasNext()) {
			      ITabStripItem pTabItem = (ITabStripItem)contentIter.next();
		          this.renderTabStripItemContentFragment(manager,
	      									pControl, 
	      									pTabItem,
	      									pCurrentIndex, 
	      									pItems.getLength(),
	      									pId, 
	      									pHeight, 
	      									"100%", 
	      									pExactTabAlignment);
			} 

	  TagRenderer.writeEndTag(out, "div");
	  
	  //Accesibility property is turned on
	  if (pSystem.getIs508())
	  {
	    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
	    pUrBaseRenderer.renderUrBaseSkipToStartFragment(manager, pControl,pId,  "TabStrip", pAccessibilityDescription);
	  }
	  
	  TagRenderer.writeEndTag(out, "td");
	  TagRenderer.writeEndTag(out, "tr");
	  TagRenderer.writeEndTag(out, "tbody");
	  TagRenderer.writeEndTag(out, "table");

	  
	  //RENDER SCRIPTS
	  TagRenderer.writeBeginTag(out, "script");
	  eventParameterEmpty =  false;
	  TagRenderer.writeAttribute(out, "defer", "", eventParameterEmpty);
	  TagRenderer.writeTagRightChar(out);
	     TagRenderer.writeFunctionCallBegin(out, ClientEvent.TABSTRIPCREATE);
	     eventParameterEmpty =  true;
	     TagRenderer.writeEventParameter(out, pId, "", eventParameterEmpty);
	     eventParameterEmpty =  false;
	     TagRenderer.writeEventParameter(out, pItems.getLength(), 0, eventParameterEmpty);
	     TagRenderer.writeEventParameter(out, pCurrentIndex, 0, eventParameterEmpty);
  	     TagRenderer.writeFunctionCallEnd(out);
	  TagRenderer.writeEndTag(out, "script");	  
	  //END RENDERER SCRIPTS	  
	}
  

	/**
	 * Part of the accessible tab-strip widget.<br>
	 * Renders the table cells holding the tab (title) of a single
	 * tab-strip page, preceded by a separator cell for all but the first tab.<br>
	 * The current tab-strip page is rendered differently from the
	 * other pages.
	 * 
	 * @param manager
	 * @param pControl
	 *            the tab-strip control
	 * @param pItem
	 *            the tab-strip item to render
	 * @param pCurrentIndex
	 *            the current active (visible) tab-strip item (page)
	 * @param pTabCount
	 *            the total number of tab-strip items (pages)
	 * @param pId
	 *            the tab-strip id string
	 */
	public void renderTabStripItemTabFragment(
			IRenderManager manager,
			IControl pControl,
			ITabStripItem pItem,
			int pCurrentIndex, 
			int pTabCount, 
			String pId) 
	{
		  	ClientEvent eventName;
		  	boolean eventParameterEmpty;  
			
			ISystem pSystem = manager.getSystemObject();
			PrintWriter out = manager.getWriter();
			StringBuffer _style_collector = new StringBuffer();
			
			boolean encode = false;
			
			// Every tab except index 0 is preceded by a separator cell whose class describes the
			// tabs on both sides. With current index 2, item 2's separator gets urTbsAngOffOn,
			// item 3's gets urTbsAngOnOff, and all others get urTbsAngOffOff.
			if (pItem.getIndex() != 0) 
			{
				TagRenderer.writeBeginTag(out, "td");
				_style_collector = new StringBuffer();
				if ((pItem.getIndex() - 1) == pCurrentIndex) 
				{
					String tabClass =  "urTbsAngOnOff";
					TagRenderer.writeAttribute(out, "class", tabClass, encode);
				} else if (pItem.getIndex() == pCurrentIndex) 
				{
					String tabClass =  "urTbsAngOffOn";
					TagRenderer.writeAttribute(out, "class", tabClass, encode);
				} else 
				{
					String tabClass =  "urTbsAngOffOff";
					TagRenderer.writeAttribute(out, "class", tabClass, encode);
				} 
					
				// Disabled tabs get cursor:default on the separator cell; the style is written
				// only when the collector is non-empty.
				if (!pItem.getEnabled()) 
				{
					String cursorValue =  "default";
					_style_collector.append("cursor:").append(cursorValue).append(";");
				}
					
				// With pId ts1 and item index 3, the separator id is ts1-itm-3-a and the tab cell
				// id below is ts1-itm-3.
				String linkId = (pId+"-itm-"+pItem.getIndex()+"-a");
				if (!("-itm-"+pItem.getIndex()+"-a").equals(linkId)) 
				{    
					  TagRenderer.writeAttribute(out, "id", linkId, encode);
				}
				
				if (_style_collector.length() != 0) 
				{
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				}				
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeBeginTag(out, "img");
				TagRenderer.writeAttribute(out, "class", "urTbsBetwAng", encode);
		  		String spaceGifSrc =  pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", spaceGifSrc, encode);
		  		TagRenderer.writeTagRightChar(out);
				TagRenderer.writeEndTag(out, "img");
				TagRenderer.writeEndTag(out, "td");
			}

			TagRenderer.writeBeginTag(out, "td");
			String itemId = (pId+"-itm-"+pItem.getIndex());
							
			if (!("-itm-"+pItem.getIndex()).equals(itemId)) 
			{    
					TagRenderer.writeAttribute(out, "id", itemId, encode);
			}
			//TS CHANGE
			boolean writeParameter = true;
			eventName = ClientEvent.TABCHANGE;
			if (pControl instanceof ITabStrip && ((ITabStrip)pControl).getTABCHANGE().trim().length()!=0)
			{
				out.write(" onclick=\"" + ((ITabStrip)pControl).getTABCHANGE().trim() );
				
				writeParameter =  !((ITabStrip)pControl).getTABCHANGE().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			}
			else 
			{    
				TagRenderer.writeEventBegin(out, "onclick", eventName);
			}
	  		if (writeParameter) 
	  		{ 
				eventParameterEmpty =  true;
				TagRenderer.writeEventParameter(out, pId, "", eventParameterEmpty);
				eventParameterEmpty =  false;
				TagRenderer.writeEventParameter(out, pItem.getIndex(), 0, eventParameterEmpty);
				TagRenderer.writeEventParameter(out, pCurrentIndex, 0, eventParameterEmpty);
				TagRenderer.writeEventParameter(out, "event", eventParameterEmpty);
				TagRenderer.writeEventEnd(out);
			}
			
			//TS KEY SELECT
			writeParameter = true;
			eventName = ClientEvent.TABKEYSELECT;
			if (pControl instanceof ITabStrip && ((ITabStrip)pControl).getTABKEYSELECT().trim().length()!=0)
			{
				out.write(" onkeydown=\"" + ((ITabStrip)pControl).getTABKEYSELECT().trim() );
				
				writeParameter =  !((ITabStrip)pControl).getTABKEYSELECT().trim().endsWith(";");
				if (writeParameter) {
					out.write("(");
				} else {
					out.write("\"");
				}
			}	
			else 
			{    
				TagRenderer.writeEventBegin(out, "onkeydown", eventName);
			}
			if (writeParameter) 
			{ 
				eventParameterEmpty =  true;
				TagRenderer.writeEventParameter(out, pId, "", eventParameterEmpty);
				eventParameterEmpty =  false;
				TagRenderer.writeEventParameter(out, pItem.getIndex(), 0, eventParameterEmpty);
				TagRenderer.writeEventParameter(out, pTabCount, 0, eventParameterEmpty);
				TagRenderer.writeEventParameter(out, "event", eventParameterEmpty);
				TagRenderer.writeEventEnd(out);
			}
		     
      
			// Disabled tabs are flagged with dsbl set to true, and every tab cell gets an empty
			// nowrap attribute.
			if (!pItem.getEnabled()) 
			{
				String dsblValue =  String.valueOf(true);
				TagRenderer.writeAttribute(out, "dsbl", dsblValue, encode);
			}
			String nowrapValue =  "";
			TagRenderer.writeAttribute(out, "nowrap", nowrapValue, encode);
			// The current tab takes precedence over the enabled flag: a disabled current tab still
			// gets urTbsLabelOn, an enabled other tab gets urTbsLabelOff, and a disabled other tab
			// gets urTbsLabelOffDsbl.
			StringBuffer labelClass = new StringBuffer();
			if (pCurrentIndex == pItem.getIndex()) 
			{
				labelClass.append("urTbsLabelOn");				
			} else if (pItem.getEnabled()) 
			{
				labelClass.append("urTbsLabelOff");
			} else 
			{
				labelClass.append("urTbsLabelOffDsbl");
			}
		      
		    TagRenderer.writeAttribute(out, "class", labelClass, encode);
			TagRenderer.writeTagRightChar(out);
			
			TagRenderer.writeBeginTag(out, "span");
			
			String textId = (pId+"-itm-"+pItem.getIndex()+"-txt");
			if (!("-itm-"+pItem.getIndex()+"-txt").equals(textId)) 
			{    
			    TagRenderer.writeAttribute(out, "id", textId, encode);
			}
			
			// Outside 508 mode the span takes the item's plain tooltip when it is non-empty; in
			// 508 mode the tooltip goes into translated titles instead.
			if (!pSystem.getIs508()) 
			{
				String tooltipValue =  pItem.getTooltip();
				if (!"".equals(tooltipValue)) 
				{
					TagRenderer.writeAttribute(out, "title", tooltipValue, encode);
				}
			}
			
			//disabled item with accessibility enabled
			if (!pItem.getEnabled() && pSystem.getIs508()) 
			{
			  StringBuffer disabledTitle =  new StringBuffer();
			  if(!pItem.getTooltip().equals(""))
			  {
				List paramList = new ArrayList();
				paramList.add(pItem.getCaption());
				paramList.add(pItem.getIndex()+1+"");
				paramList.add(pTabCount+"");
				paramList.add(pItem.getTooltip());		
			    disabledTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL_TT", paramList, manager.getRenderContext().getLocale()));
			  }
			  else
			  {
				  List param = new ArrayList();
				  param.add(pItem.getCaption());
				  param.add(pItem.getIndex()+1+"");
				  param.add(pTabCount+"");
				  disabledTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL", param, manager.getRenderContext().getLocale()));
			  }
			  TagRenderer.writeAttribute(out, "title", disabledTitle, encode);
			}
			// Only the current tab's span gets tabindex 0 and ti 0, so the strip offers one tab
			// stop and the other tab spans are left out of the tab order; this span also gets
			// class urTbsTxtOn.
			if (pItem.getIndex() == pCurrentIndex) 
			{
				String tabIndexValue =  String.valueOf(0);
				TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
				String tiValue =  String.valueOf(0);
				TagRenderer.writeAttribute(out, "ti", tiValue, encode);
				String textClass =  "urTbsTxtOn";
				TagRenderer.writeAttribute(out, "class", textClass, encode);
				
				// In 508 mode the current tab writes a title from the ITMSEL key and a tt
				// attribute from the ITMENBL key. Each takes the caption, one-based position and
				// tab count, and switches to the _TT variant with the tooltip added when the
				// tooltip is non-empty.
				if (pSystem.getIs508()) 
				{
					if(!pItem.getTooltip().equals(""))
					{
						StringBuffer titleValue = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pItem.getCaption());
						paramList.add(pItem.getIndex()+1+"");
						paramList.add(pTabCount+"");
						paramList.add(pItem.getTooltip());		
						titleValue.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL_TT", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", titleValue, encode);
						
						StringBuffer ttValue = new StringBuffer();
						List paramList1 = new ArrayList();
						paramList1.add(pItem.getCaption());
						paramList1.add(pItem.getIndex()+1+"");
						paramList1.add(pTabCount+"");
						paramList1.add(pItem.getTooltip());		
						ttValue.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL_TT", paramList1, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "tt", ttValue, encode);
					}
					else
					{
						StringBuffer titleValue = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pItem.getCaption());
						paramList.add(pItem.getIndex()+1+"");
						paramList.add(pTabCount+"");
						titleValue.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", titleValue, encode);
						
						StringBuffer ttValue = new StringBuffer();
						List paramList1 = new ArrayList();
						paramList1.add(pItem.getCaption());
						paramList1.add(pItem.getIndex()+1+"");
						paramList1.add(pTabCount+"");
						ttValue.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL", paramList1, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "tt", ttValue, encode);
					}
				}
			} else if (pItem.getEnabled()) 
			{
				if (pSystem.getIs508()) 
				{
					if(!pItem.getTooltip().equals(""))
					{
						StringBuffer titleValue = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pItem.getCaption());
						paramList.add(pItem.getIndex()+1+"");
						paramList.add(pTabCount+"");
						paramList.add(pItem.getTooltip());		
						titleValue.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL_TT", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", titleValue, encode);
						
						StringBuffer ttValue = new StringBuffer();
						List paramList1 = new ArrayList();
						paramList1.add(pItem.getCaption());
						paramList1.add(pItem.getIndex()+1+"");
						paramList1.add(pTabCount+"");
						paramList1.add(pItem.getTooltip());		
						ttValue.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL_TT", paramList1, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "tt", ttValue, encode);
					}
					else
					{
						StringBuffer titleValue = new StringBuffer();
						List paramList = new ArrayList();
						paramList.add(pItem.getCaption());
						paramList.add(pItem.getIndex()+1+"");
						paramList.add(pTabCount+"");
						titleValue.append(TagRenderer.translate("#SAPUR_TBS_ITMENBL", paramList, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "title", titleValue, encode);
						
						StringBuffer ttValue = new StringBuffer();
						List paramList1 = new ArrayList();
						paramList1.add(pItem.getCaption());
						paramList1.add(pItem.getIndex()+1+"");
						paramList1.add(pTabCount+"");
						ttValue.append(TagRenderer.translate("#SAPUR_TBS_ITMSEL", paramList1, manager.getRenderContext().getLocale()));
						TagRenderer.writeAttribute(out, "tt", ttValue, encode);
					}
				}
				
				String textClass =  "urTbsTxtOff";
				TagRenderer.writeAttribute(out, "class", textClass, encode);
			} else if (pSystem.getIs508()) 
			{
			  StringBuffer disabledTitle =  new StringBuffer();
			  if(!pItem.getTooltip().equals(""))
			  {
				List paramList = new ArrayList();
				paramList.add(pItem.getCaption());
				paramList.add(pItem.getIndex()+1+"");
				paramList.add(pTabCount+"");
				paramList.add(pItem.getTooltip());		
			    disabledTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL_TT", paramList, manager.getRenderContext().getLocale()));
			  }
			  else
			  {
				  List param = new ArrayList();
				  param.add(pItem.getCaption());
				  param.add(pItem.getIndex()+1+"");
				  param.add(pTabCount+"");
				  disabledTitle.append(TagRenderer.translate("#SAPUR_TBS_ITMDSBL", param, manager.getRenderContext().getLocale()));
			  }
			  TagRenderer.writeAttribute(out, "title", disabledTitle, encode);
			}
			
			TagRenderer.writeTagRightChar(out);
			// The caption is chosen in a fixed order. A text caption goes through the base
			// renderer's text-direction fragment; otherwise a title-caption control is rendered
			// inside a nowrap span; otherwise the caption content goes inside a urFontStd span.
			// Null controls leave their span empty.
			if (pItem.getIsTextCaption()) 
			{
			    UrBaseRenderer pUrBaseRenderer = new UrBaseRenderer();
			    pUrBaseRenderer.renderUrBaseTextDirTagFragment(manager, pControl,pItem.getTextDirection(), pItem.getCaption());
			} else if (pItem.getHasTitleCaption()) 
			{
			  	TagRenderer.writeBeginTag(out, "span");
				_style_collector = new StringBuffer();
				String whiteSpace =  "nowrap";
				_style_collector.append("white-space:").append(whiteSpace).append(";");
				
				if (_style_collector.length() != 0) 
				{
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				}
				
				TagRenderer.writeTagRightChar(out);
				
				if (pItem.getTitleCaption() != null) 
				{ 
				    manager.render(pItem.getTitleCaption());
				}
				
				TagRenderer.writeEndTag(out, "span");
			} else 
			{
				  TagRenderer.writeBeginTag(out, "span");//urFontStd
				  TagRenderer.writeAttribute(out, "class", "urFontStd", encode);
				  TagRenderer.writeTagRightChar(out);
				  
				    if (pItem.getCaptionContent() != null) {
				        manager.render(pItem.getCaptionContent());
				    }
				  
				  TagRenderer.writeEndTag(out, "span");//render Normal Tab-Caption
			}
			// Closes the text span opened before the caption, then the tab cell.
			TagRenderer.writeEndTag(out, "span");
			TagRenderer.writeEndTag(out, "td");
	}
	
	
	/**
	 * Part of the accessible tab-strip widget.<br>
	 * Renders the content DIV of a single tab-strip page.<br>
	 * @param manager
	 * @param pControl
	 *            the tab-strip control
	 * @param pItem
	 *            the tab-strip item to render
	 * @param pCurrentIndex
	 *            the current active (visible) tab-strip item (page)
	 * @param pTabCount
	 *            the total number of tab-strip items (pages)
	 * @param pId
	 *            the tab-strip id string
	 * @param pHeight
	 *            the height of the tab content.
	 * @param pWidth
	 *            the width of the tab content (not used).
	 * @param pExactTabAlignment
	 *            if set to true, the selected scrolling content gets the
	 *            urTSDspSel class.
	 */
	public void renderTabStripItemContentFragment(
			IRenderManager manager,
			IControl pControl, 
			ITabStripItem pItem, 
			int pCurrentIndex, 
			int pTabCount, 
			String pId, 
			String pHeight, 
			String pWidth,
			boolean pExactTabAlignment) {
		
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		  
		boolean encode = false;
		  
		  TagRenderer.writeBeginTag(out, "div");
		  
		  _style_collector = new StringBuffer();
		  
		  // With pId ts1 and item index 2, the content div id is ts1-cnt-2. The toolbar ids below
		  // follow the same pattern with -tbar- and -tbar-cnt-.
		  String contentId = (pId+"-cnt-"+pItem.getIndex());
		  if (!("-cnt-"+pItem.getIndex()).equals(contentId)) 
		  {    
			TagRenderer.writeAttribute(out, "id", contentId, encode);
          }
		  
		  
		  // The class comes from two separate tests and is written even when empty. A non-current
		  // item gets urTSDsp. The current item gets urTSDspSel only when exact alignment is on
		  // and its scrolling mode is not NONE; otherwise its class is empty.
		  StringBuffer contentClass = new StringBuffer();
		    if ( (pCurrentIndex == pItem.getIndex()) && (pExactTabAlignment == true) && (pItem.getScrollingMode() != ScrollingMode.NONE) )
		    {
		      contentClass.append("urTSDspSel");
		    }
		    if ( pCurrentIndex != pItem.getIndex() )
		    {
		      contentClass.append("urTSDsp");
		    }
		    TagRenderer.writeAttribute(out, "class", contentClass, encode);
		  // A scrolling item's outer div gets a fixed box. With no height, the style becomes
		  // width:1;height:20;overflow:hidden;; with 200px it becomes
		  // width:1;height:200px;overflow:hidden;. A non-scrolling item gets width:100%; plus the
		  // height only when one is given.
		  if (pItem.getScrollingMode() != ScrollingMode.NONE) 
		  {
			String widthValue = String.valueOf(1);
			_style_collector.append("width:").append(widthValue).append(";");
			if (pHeight.equals(""))
			{
			  String heightValue = String.valueOf(20);
			  _style_collector.append("height:").append(heightValue).append(";");
			}
			else 
			{
			  String heightValue =  pHeight;
			  _style_collector.append("height:").append(heightValue).append(";");
			}  
			String overflowValue =  "hidden";
			_style_collector.append("overflow:").append(overflowValue).append(";");
		  } else 
		  {
			String widthValue =  "100%";
			_style_collector.append("width:").append(widthValue).append(";");
			String heightValue =  pHeight;
			if (!"".equals(heightValue)) 
			{
			  _style_collector.append("height:").append(heightValue).append(";");
			}
		  } 
		  
		  if (_style_collector.length() != 0) 
		  {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		  }
		  
		  TagRenderer.writeTagRightChar(out);		  

		  //renderTabstripItemContentTabstripItemContentTable
		  if (pItem.getHasToolbar()) 
		  {
					TagRenderer.writeBeginTag(out, "table");
					TagRenderer.writeAttribute(out, "cellpadding", "0", encode);
					TagRenderer.writeAttribute(out, "border", "0", encode);
					TagRenderer.writeAttribute(out, "cellspacing", "0", encode);
					TagRenderer.writeAttribute(out, "width", "100%", encode);
					
					_style_collector = new StringBuffer();
					if (!pHeight.equals("")) 
					{
					  String heightValue =  pHeight;
					  if (!"".equals(heightValue)) 
					  {
						_style_collector.append("height:").append(heightValue).append(";");
					  }  
					}
					if (_style_collector.length() != 0) 
					{
					  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
					}
					TagRenderer.writeTagRightChar(out);
			
					TagRenderer.writeBeginTag(out, "tbody");	
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "tr");
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
			
					TagRenderer.writeBeginTag(out, "div");
					String toolbarId = (pId+"-tbar-"+pItem.getIndex());			
					if (!("-tbar-"+pItem.getIndex()).equals(toolbarId)) 
					{    
					      TagRenderer.writeAttribute(out, "id", toolbarId, encode);
					}				  
					TagRenderer.writeTagRightChar(out);

					// The toolbar control is rendered through manager.render into the toolbar div;
					// a null toolbar leaves that div empty.
					if (pItem.getToolbar() != null) 
					{	  
					  manager.render(pItem.getToolbar());
					}
  		  
					TagRenderer.writeEndTag(out, "div");
					TagRenderer.writeEndTag(out, "td");
					TagRenderer.writeEndTag(out, "tr");
					TagRenderer.writeBeginTag(out, "tr");
					TagRenderer.writeAttribute(out, "height", "100%", encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeTagRightChar(out);
			
					TagRenderer.writeBeginTag(out, "div");
					_style_collector = new StringBuffer();

					// Content padding is only the class urTbsCnt on the inner content div, applied
					// the same way in both layouts.
					if (pItem.getHasContentPadding()) 
					{
					  String padClass =  "urTbsCnt";
					  TagRenderer.writeAttribute(out, "class", padClass, encode);
					}
				  
					String barContentId = (pId+"-tbar-cnt-"+pItem.getIndex());
				  
					if (!("-tbar-cnt-"+pItem.getIndex()).equals(barContentId)) 
					{
					  TagRenderer.writeAttribute(out, "id", barContentId, encode);
					}
						  
					String fullWidth =  "100%";
					_style_collector.append("width:").append(fullWidth).append(";");
			
					// In the toolbar layout, the content div gets a height only for a scrolling
					// item with a height given. The overflow follows the scrolling mode: AUTO
					// gives auto, BOTH gives scroll, HIDE gives hidden, and NONE leaves just
					// width:100%;.
					if (pItem.getScrollingMode() != ScrollingMode.NONE) 
					{
			  		  if (!pHeight.equals(""))
			  		  {
			  			String heightValue =  pHeight;
			  			if (!"".equals(heightValue)) 
			  			{
			  			  _style_collector.append("height:").append(heightValue).append(";");
			  			}
			      	  }
			  		}  
			  		if (pItem.getScrollingMode() == ScrollingMode.AUTO) 
			  		{
			  	   	  String overflowValue =  "auto";
			    	  _style_collector.append("overflow:").append(overflowValue).append(";");
			  		}
			  		if (pItem.getScrollingMode() == ScrollingMode.BOTH) 
			  		{
			  		  String overflowValue =  "scroll";
		    		  _style_collector.append("overflow:").append(overflowValue).append(";");
			  		}
			  		if (pItem.getScrollingMode() == ScrollingMode.HIDE) 
			  		{
			  		  String overflowValue =  "hidden";
		    		  _style_collector.append("overflow:").append(overflowValue).append(";");
		  		    }
	  		  
	  		  if (_style_collector.length() != 0) 
	  		  {
		  		TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		  	  }
		  	  TagRenderer.writeTagRightChar(out);
		  	  if (pItem.getContent() != null) 
		  	  {			  
		  		manager.render(pItem.getContent());
		  	  }				  
		  	  TagRenderer.writeEndTag(out, "div");
		  	  TagRenderer.writeEndTag(out, "td");
		  	  TagRenderer.writeEndTag(out, "tr");
		  	  TagRenderer.writeEndTag(out, "tbody");	
		  	  TagRenderer.writeEndTag(out, "table");
		  	  //renderTabstripItemContentTabstripItemContentTable
		  } else 
		  {
			// Without a toolbar, the content div sits directly in the outer div. Each scrolling
			// mode other than NONE adds height:100% and its overflow value; for example, AUTO
			// gives width:100%;height:100%;overflow:auto;.
			TagRenderer.writeBeginTag(out, "div");
			_style_collector = new StringBuffer();
	  	
			if (pItem.getHasContentPadding()) 
			{
			  String padClass =  "urTbsCnt";
			  TagRenderer.writeAttribute(out, "class", padClass, encode);
			}
			String fullWidth =  "100%";
			_style_collector.append("width:").append(fullWidth).append(";");
			if (pItem.getScrollingMode() == ScrollingMode.AUTO) 
			{
			  String heightValue =  "100%";
			  _style_collector.append("height:").append(heightValue).append(";");
			  String overflowValue =  "auto";
			  _style_collector.append("overflow:").append(overflowValue).append(";");
			}
			if (pItem.getScrollingMode() == ScrollingMode.BOTH) 
			{
			  String heightValue =  "100%";
			  _style_collector.append("height:").append(heightValue).append(";");
			  String overflowValue =  "scroll";
			  _style_collector.append("overflow:").append(overflowValue).append(";");
			}
			if (pItem.getScrollingMode() == ScrollingMode.HIDE) 
			{
			  String heightValue =  "100%";
			  _style_collector.append("height:").append(heightValue).append(";");
			  String overflowValue =  "hidden";
			  _style_collector.append("overflow:").append(overflowValue).append(";");
			}
			
			if (_style_collector.length() != 0) 
			{
			  TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
			}
			TagRenderer.writeTagRightChar(out);
			if (pItem.getScrollingMode() == ScrollingMode.NONE) 
			{
			}

			// The item's content control is rendered last, inside the innermost div; null content
			// leaves that div empty.
			if (pItem.getContent() != null) 
			{
			  manager.render(pItem.getContent());
			}
		  	TagRenderer.writeEndTag(out, "div");
		  }
		  // Closes the per-item outer div opened at the start of this method, in both layouts.
		  TagRenderer.writeEndTag(out, "div");
	}
}
