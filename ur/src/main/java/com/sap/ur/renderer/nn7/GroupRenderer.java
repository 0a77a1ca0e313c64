/*
 * Writes the HTML for a group control: an outer borderless table whose optional header row shows a
 * title and whose body row holds a toolbar and the content, styled by CSS classes chosen from the
 * group design. render reads every property off the IGroup and hands them to renderGroupFragment.
 * That method streams tags through TagRenderer onto the manager's writer and calls manager.render
 * for nested title, caption, toolbar and content controls at the point where their markup belongs.
 * The scrolling mode picks between two body layouts: a nested table with a scroll div, or plain
 * divs. One StringBuffer is reused for every style attribute and is cleared before each new
 * element's style.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGroup;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.enumerations.GroupDesign;
import com.sap.ur.enumerations.ScrollingMode;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * Renderers the Group.
 * 
 */
public class GroupRenderer extends AbstractRenderer {
	/**
	 * Wraps the fragment in control-marking comments only when the render context enables marking,
	 * so the open and close markers are written around the same output or not at all.
	 */
	public void render(IControl element, IRenderManager manager) {
		IGroup pControl = (IGroup) element;
		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		// gets only the class name
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext()
				.getIsControlMarkingEnabled();
		if (markControls)
			out.print(new StringBuffer().append("<!--URC:").append(name).append(
					"-->").toString());
		
		// Every argument is read from the control's getters, so a caller that holds the values
		// separately can call renderGroupFragment directly without an IGroup.
		renderGroupFragment(manager, pControl, pControl.getId(),
				pControl.getDesign(), pControl.getWidth(), pControl.getHeight(), pControl.getTitle(),
				pControl.getTooltip(), pControl.getContent(), pControl
						.getIsTextTitle(), pControl.getTitleContent(),
				pControl.getScrollingMode(), pControl.getHasTitleCaption(),
				pControl.getTitleCaption(), pControl.getHasToolbar(),
				pControl.getToolbar(), pControl.getHasContentPadding(),
				pControl.getHeaderVisible(), pControl.getVisibility(),
				pControl.getFormatTitleControl());
		if (markControls)
			out.print("<!--/URC-->");
	}

	/**
	 * Renderers the Group fragment.
	 * 
	 */
	public void renderGroupFragment(IRenderManager manager,
			IControl pControl, String pId, GroupDesign pDesign,
			String pWidth, String pHeight, String pTitle, String pTooltip,
			IControl pContent, boolean pIsTextTitle,
			IControl pTitleContent, ScrollingMode pScrollingMode,
			boolean pHasTitleCaption, ICaption pTitleCaption,
			boolean pHasToolbar, IToolbar pToolbar,
			boolean pHasContentPadding, boolean pHeaderVisible,
			Visibility pVisibility, boolean pFormatTitleControl) {
		manager.getSystemObject();
    PrintWriter out = manager.getWriter();
    // Collects CSS declarations for the element currently being opened; it is reset with
    // setLength(0) before reuse, and a style attribute is written only when it is not empty.
    StringBuffer _style_collector=new StringBuffer();
    // Attributes built from fixed strings are written without encoding; the id is passed with
    // encoding on, and width and height go through escapeHtml before entering the style.
    boolean encode = false;
		//erstellt table
    TagRenderer.writeBeginTag(out,"table");
    TagRenderer.writeAttribute(out, "cellspacing","0", encode);
    TagRenderer.writeAttribute(out, "cellpadding","0", encode);
    TagRenderer.writeAttribute(out, "border","0", encode);
				//Condition für Visibility
    _style_collector.setLength(0);
    // A BLANK group keeps its layout space but is hidden, so the style starts with
    // "visibility:hidden;".
    if (pVisibility==Visibility.BLANK)
    {
		    String visibilityValue="hidden";
		    _style_collector.append("visibility:");
		    _style_collector.append(visibilityValue);
		    _style_collector.append(";");
    }
				//Condition für Width
    String width=pWidth;
    // An empty width or height adds no declaration; e.g. width "300px" and height "" give the
    // style "width:300px;".
    if (!"".equals(width))
    {
		    _style_collector.append("width:");
		    _style_collector.append(escapeHtml(String.valueOf(width)));
		    _style_collector.append(";");
	    }
	    //Condition für Height
    String height=pHeight;
    if (!"".equals(height))
    {
		    _style_collector.append("height:");
		    _style_collector.append(escapeHtml(String.valueOf(height)));
		    _style_collector.append(";");
		  }
		//erstellt die Id
    String id=pId;
    // An empty id means no id attribute is written; the same id also feeds the toolbar id further
    // down.
    if (!"".equals(id))
    {
  		TagRenderer.writeAttribute(out, "id",id, true);
		}
				// Marks the table as a Group control type in the markup.
				TagRenderer.writeAttribute(out, "ct","Group", encode);
				//Condition für die Class die je nachDesign generiert wird
		    StringBuffer designClass=new StringBuffer();
		    // Picks the whole-group class per design; SECONDARYBOX and SECONDARYBOXCOLOR share
		    // urGrpWhlBoxNoBorder here and in the header, and differ only in the body and padding
		    // classes. A design matching none of the five leaves the buffer empty.
		    if (pDesign==GroupDesign.PRIMARYCOLOR)
		    {
		      designClass.append("urGrpWhlWeb1");
				}
		    else if (pDesign==GroupDesign.SECONDARYCOLOR)
		    {
		      designClass.append("urGrpWhlWeb2");
				}
		    else if (pDesign==GroupDesign.SAPCOLOR)
		    {
		      designClass.append("urGrpWhlBox");
		    }
		    else if (pDesign==GroupDesign.SECONDARYBOX)
		    {
		      designClass.append("urGrpWhlBoxNoBorder");
		    }
				else if (pDesign==GroupDesign.SECONDARYBOXCOLOR)
				{
		      designClass.append("urGrpWhlBoxNoBorder"); 
		    }
				TagRenderer.writeAttribute(out, "class",designClass, encode);
				//Condition falls _style_collector leer ist wird kein style-Attribut erzeugt
		    if (_style_collector.length()!=0)
		    {
		    	// Class comes before style, and style is written only after the visibility, width
		    	// and height declarations have all been collected.
		    	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);		    	
		    }
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeBeginTag(out, "tbody");
		TagRenderer.writeTagRightChar(out);
		// When the header is hidden, no title row is written and the body row becomes the table's
		// first row.
		if (pHeaderVisible) {
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");  
		    StringBuffer headerClass=new StringBuffer();
		    // Header classes follow the same design mapping as the outer table, each with urScrl
		    // added.
		    if (pDesign==GroupDesign.PRIMARYCOLOR)
		    {
		      headerClass.append("urGrpTtlWeb1 urScrl");
		    }
		    else if (pDesign==GroupDesign.SECONDARYCOLOR)
		    {
		      headerClass.append("urGrpTtlWeb2 urScrl");
		    }
		    else if (pDesign==GroupDesign.SAPCOLOR)
		    {
		      headerClass.append("urGrpTtlBox urScrl");
		    }
		    else if (pDesign==GroupDesign.SECONDARYBOX)
		    {
		      headerClass.append("urGrpTtlBoxNoBorder urScrl");
		    }
		    else if (pDesign==GroupDesign.SECONDARYBOXCOLOR)
		    {
		      headerClass.append("urGrpTtlBoxNoBorder urScrl");
		    }
		    TagRenderer.writeAttribute(out, "class",headerClass, encode);
		    TagRenderer.writeTagRightChar(out);
					
					//Condition für den Title
					if (pIsTextTitle)
					{
		        TagRenderer.writeBeginTag(out, "span");
		        // The outer table's style was already written, so clearing the collector here does
		        // not affect it. The collector always ends up as "white-space:nowrap;", so the
		        // length check never skips the style.
		        _style_collector.setLength(0);
				    String whiteSpace="nowrap";
				    _style_collector.append("white-space:");
				    _style_collector.append(whiteSpace);
				    _style_collector.append(";");
				    if (_style_collector.length()!=0)
				    {
		      	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
				    }
				    TagRenderer.writeTagRightChar(out);
				   // The text title is escaped, e.g. "A&B" is written as "A&amp;B"; String.valueOf
				   // turns a null title into the text "null".
				   out.write(escapeHtml(String.valueOf(pTitle)));
						TagRenderer.writeEndTag(out, "span");
					}
					else if (pHasTitleCaption)
					{
		      	TagRenderer.writeBeginTag(out, "span");
		        _style_collector.setLength(0);
				    String whiteSpace="nowrap";
				    _style_collector.append("white-space:");
				    _style_collector.append(whiteSpace);
				    _style_collector.append(";");
				    if (_style_collector.length()!=0)
				    {
		      	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
				    }
		      	TagRenderer.writeTagRightChar(out);
		      // The span is written even when the caption is null, which leaves an empty nowrap
		      // span.
		      if (pTitleCaption!=null) {
		        manager.render(pTitleCaption); 
							}
						TagRenderer.writeEndTag(out, "span");
					}
					else {
						// With pFormatTitleControl the title control renders unwrapped so its own
						// formatting applies; otherwise it is wrapped in a urFontStd span.
						if (pFormatTitleControl)
						{
		        	if (pTitleContent!=null) {
		          manager.render(pTitleContent); 
							} 
						}
						else 
						{
		        	TagRenderer.writeBeginTag(out, "span");
		        	TagRenderer.writeAttribute(out, "class","urFontStd", encode);
		        	TagRenderer.writeTagRightChar(out);
 		      		if (pTitleContent!=null) {
   		        manager.render(pTitleContent); 
 							} 
    				 TagRenderer.writeEndTag(out, "span");
		     		}
					}
					TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		}
		//starte body
			TagRenderer.writeBeginTag(out, "tr");
			TagRenderer.writeTagRightChar(out);
			TagRenderer.writeBeginTag(out, "td");
			TagRenderer.writeAttribute(out, "valign","top", encode);
			TagRenderer.writeAttribute(out, "height","100%", encode);
		
	   StringBuffer bodyClass=new StringBuffer();
	   // Body classes differ for every design, including SECONDARYBOX versus SECONDARYBOXCOLOR
	   // (urGrpBdyBoxBgColor).
	   if (pDesign==GroupDesign.PRIMARYCOLOR)
	   {
	      bodyClass.append("urGrpBdyWeb1 urScrl");
		 }
	   else if (pDesign==GroupDesign.SECONDARYCOLOR)
	   {
	      bodyClass.append("urGrpBdyWeb2 urScrl");
		 }
	   else if (pDesign==GroupDesign.SAPCOLOR)
	   {
	      bodyClass.append("urGrpBdyBox urScrl");
	   }
	   else if (pDesign==GroupDesign.SECONDARYBOX)
	   {
	      bodyClass.append("urGrpBdyBoxNoBorder urScrl");
	   }
	   else if (pDesign==GroupDesign.SECONDARYBOXCOLOR)
	   {
	      bodyClass.append("urGrpBdyBoxBgColor urScrl");
	   }
	   TagRenderer.writeAttribute(out, "class",bodyClass, encode);
	    
	    TagRenderer.writeTagRightChar(out);
	    //starte Scroll-Area
	    if (pScrollingMode != ScrollingMode.NONE)
	    {
	    	//scroll mode is not none
	    	TagRenderer.writeBeginTag(out, "table");
	    	TagRenderer.writeAttribute(out, "cellpadding","0", encode);
	    	TagRenderer.writeAttribute(out, "cellspacing","0", encode);
	    	TagRenderer.writeAttribute(out, "height","100%", encode);
	    	TagRenderer.writeAttribute(out, "width","100%", encode);
	    	TagRenderer.writeAttribute(out, "border","0", encode);
        TagRenderer.writeTagRightChar(out);
        TagRenderer.writeBeginTag(out, "tbody");
        TagRenderer.writeTagRightChar(out);
    
	        if (pHasToolbar)
	        {
	        	TagRenderer.writeBeginTag(out, "tr");
	          TagRenderer.writeTagRightChar(out);
	   	      TagRenderer.writeBeginTag(out, "td");
	          TagRenderer.writeTagRightChar(out);
	          TagRenderer.writeBeginTag(out, "div");
	          // The toolbar id is the group id plus "-tbar", e.g. "grp1" gives "grp1-tbar"; an
	          // empty group id yields just "-tbar", and then no id attribute is written.
	          String toolbarId=new StringBuffer().append(pId).append("-tbar").toString();
	          if (!"-tbar".equals(toolbarId))
	          {
	        	TagRenderer.writeAttribute(out, "id",toolbarId, true);
	    	  }
	          TagRenderer.writeTagRightChar(out);		
		      if (pToolbar!=null) {
		        manager.render(pToolbar); 
		      } 
					 TagRenderer.writeEndTag(out, "div");
					 TagRenderer.writeEndTag(out, "td");
					TagRenderer.writeEndTag(out, "tr");			      
	        }
	        TagRenderer.writeBeginTag(out, "tr");
				  TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "td");
					// The content row takes height 100% so it takes up the space left after the
					// toolbar row.
					TagRenderer.writeAttribute(out, "height","100%", encode);
				  TagRenderer.writeTagRightChar(out);
		      if (pScrollingMode!=ScrollingMode.NONE)
		      {
				    TagRenderer.writeBeginTag(out, "div");
						// Clearing here drops the outer table's declarations, so only scroll
						// styles land on this div.
						_style_collector.setLength(0);
				    String scrollClass="urScrl";
				    TagRenderer.writeAttribute(out, "class",scrollClass, encode);    
				    //wenn height != 100% && height != "" && width != 100% && width != ""
				    if (!pHeight.equals("100%") && !pHeight.equals("")
				    		&& !pWidth.equals("100%") && !pWidth.equals(""))
				    {
		            String heightValue="100%";
				        _style_collector.append("height:");
				        _style_collector.append(heightValue);
				        _style_collector.append(";");
		            if (pScrollingMode==ScrollingMode.AUTO)
		            {
		              String overflowValue="auto";
		  				    _style_collector.append("overflow:");
		  				    _style_collector.append(overflowValue);
		  				    _style_collector.append(";");
		            }
		            if (pScrollingMode==ScrollingMode.BOTH)
		            {
		              String overflowValue="scroll";
  				      _style_collector.append("overflow:");
  				      _style_collector.append(overflowValue);
  				      _style_collector.append(";");
		            }
		            if (pScrollingMode==ScrollingMode.HIDE)
		            {
		              String overflowValue="-moz-scrollbars-none";
  				      _style_collector.append("overflow:");
  				      _style_collector.append(overflowValue);
  				      _style_collector.append(";");
		            }				       
				    }
				    else
				    {
				    	// Otherwise each fixed dimension adds its own declarations, and BOTH maps
				    	// to a per-axis value: width "300px", height "" and BOTH give
				    	// "overflow:-moz-scrollbars-horizontal;", while width "100%", height
				    	// "200px" and BOTH give "height:100%;overflow:-moz-scrollbars-vertical;".
				    	if (!pWidth.equals("100%") && !pWidth.equals(""))
			      	{
	              if (pScrollingMode==ScrollingMode.AUTO)
	              {
	                String overflowValue="auto";
	  				      _style_collector.append("overflow:");
	  				      _style_collector.append(overflowValue);
	  				      _style_collector.append(";");
	              }
	              if (pScrollingMode==ScrollingMode.BOTH)
	              {
	                String overflowValue="-moz-scrollbars-horizontal";
  				      _style_collector.append("overflow:");
  				      _style_collector.append(overflowValue);
  				      _style_collector.append(";");
	              }
	              if (pScrollingMode==ScrollingMode.HIDE)
	              {
	                String overflowValue="-moz-scrollbars-none";
  				      _style_collector.append("overflow:");
  				      _style_collector.append(overflowValue);
  				      _style_collector.append(";");
	              }
				      }
			        // If neither dimension is fixed, e.g. both "100%" or both "", nothing is
			        // collected and the div gets no style attribute, leaving only its urScrl
			        // class.
			        if (!pHeight.equals("100%") && !pHeight.equals(""))
				      {
	              String heightValue="100%";
				        _style_collector.append("height:");
				        _style_collector.append(heightValue);
				        _style_collector.append(";");
	              if (pScrollingMode==ScrollingMode.AUTO)
	              {
	                String overflowValue="auto";
  				      _style_collector.append("overflow:");
  				      _style_collector.append(overflowValue);
  				      _style_collector.append(";");
	              }
	              if (pScrollingMode==ScrollingMode.BOTH)
	              {
	                String overflowValue="-moz-scrollbars-vertical";
  				      _style_collector.append("overflow:");
  				      _style_collector.append(overflowValue);
  				      _style_collector.append(";");
	              }
	              if (pScrollingMode==ScrollingMode.HIDE)
	              {
	                String overflowValue="-moz-scrollbars-none";
  				      _style_collector.append("overflow:");
  				      _style_collector.append(overflowValue);
  				      _style_collector.append(";");
	              }
				      }
				    }
				    //Condition falls _style_collector leer ist wird kein style-Attribut erzeugt
				    if (_style_collector.length()!=0)
				    {
			      	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
				    }
		      		TagRenderer.writeTagRightChar(out);
		      		// Inside the scroll div another full-size table with a top-aligned cell holds
		      		// the content, so the content starts at the top of the scroll area.
		      		TagRenderer.writeBeginTag(out, "table");
		      		TagRenderer.writeAttribute(out, "cellpadding","0", encode);
		  	  		TagRenderer.writeAttribute(out, "cellspacing","0", encode);
		  	  		TagRenderer.writeAttribute(out, "border","0", encode);
		  	  		TagRenderer.writeAttribute(out, "width","100%", encode);
		  	  		TagRenderer.writeAttribute(out, "height","100%", encode);
		  	  		TagRenderer.writeTagRightChar(out);
		  	  		TagRenderer.writeBeginTag(out, "tbody");
		  	  		TagRenderer.writeTagRightChar(out);
		  	  		TagRenderer.writeBeginTag(out, "tr");
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "td");
					TagRenderer.writeAttribute(out, "valign","top", encode);
					TagRenderer.writeTagRightChar(out);
					TagRenderer.writeBeginTag(out, "div");
					// Padding classes mirror the body classes with a Pd suffix; without content
					// padding the div gets no class at all.
					if (pHasContentPadding) 
					{
				      	StringBuffer paddingClass=new StringBuffer();
				      	if (pDesign==GroupDesign.PRIMARYCOLOR)
				      	{
				        	paddingClass.append("urGrpBdyWeb1Pd");
						}
			     		else if (pDesign==GroupDesign.SECONDARYCOLOR)
			     		{
			        	paddingClass.append("urGrpBdyWeb2Pd");
			     		}
			      		else if (pDesign==GroupDesign.SAPCOLOR)
			      		{
			        	paddingClass.append("urGrpBdyBoxPd");
			      		}
			      		else if (pDesign==GroupDesign.SECONDARYBOX)
			      		{
			        	paddingClass.append("urGrpBdyBoxNoBorderPd");
			      		}
			      		else if (pDesign==GroupDesign.SECONDARYBOXCOLOR)
			      		{
			        	paddingClass.append("urGrpBdyBoxBgColorPd");
			      		}
              TagRenderer.writeAttribute(out, "class",paddingClass, encode);
		  			}
					TagRenderer.writeTagRightChar(out);
			   if (pContent!=null) {    
				 manager.render(pContent);		          
			   } 
			 
			 TagRenderer.writeEndTag(out, "div");
			 TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
			TagRenderer.writeEndTag(out, "tbody");
			TagRenderer.writeEndTag(out, "table");
			 TagRenderer.writeEndTag(out, "div");
	     }
		 else 
		 {
		 	// Builds the content div with the design's padding class and a style of 100% width and
		 	// height, with hidden visibility added for BLANK.
		 	TagRenderer.writeBeginTag(out, "div");
			_style_collector.setLength(0);
			if (pHasContentPadding) { 
	    		StringBuffer paddingClass=new StringBuffer();
	      		if (pDesign==GroupDesign.PRIMARYCOLOR)
	      		{
	        	paddingClass.append("urGrpBdyWeb1Pd");
			}
	     		else if (pDesign==GroupDesign.SECONDARYCOLOR)
	     		{
	        	paddingClass.append("urGrpBdyWeb2Pd");
	     		}
	      		else if (pDesign==GroupDesign.SAPCOLOR)
	      		{
	        	paddingClass.append("urGrpBdyBoxPd");
	      		}
	      		else if (pDesign==GroupDesign.SECONDARYBOX)
	      		{
	        	paddingClass.append("urGrpBdyBoxNoBorderPd");
	      		}
		      	else if (pDesign==GroupDesign.SECONDARYBOXCOLOR)
		      	{
		        	paddingClass.append("urGrpBdyBoxBgColorPd");
		      	}
	      TagRenderer.writeAttribute(out, "class",paddingClass, encode);
				}
	    
			if (pVisibility==Visibility.BLANK)
			{
	      	String visibilityValue="hidden";
		    	_style_collector.append("visibility:");
		    	_style_collector.append(visibilityValue);
		    	_style_collector.append(";");
		    }
		    String widthValue="100%";
		    _style_collector.append("width:");
		    _style_collector.append(widthValue);
			_style_collector.append(";");
		    String heightValue="100%";
		    _style_collector.append("height:");
		    _style_collector.append(heightValue);
			_style_collector.append(";");
		    if (_style_collector.length()!=0)
		    {
		    	TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
		    }
		    TagRenderer.writeTagRightChar(out);
			if (pContent!=null) {    
			 manager.render(pContent);		          
			} 
			TagRenderer.writeEndTag(out, "div");
		}    
		 // Closes the content cell, its row and the nested scroll table opened at the start of
		 // this branch; the group's body cell is closed after both branches.
		 TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");	    
	 }
	 else
	 {
	    //scroll mode is none
	    if (pHasToolbar)
	    {
	      TagRenderer.writeBeginTag(out, "div");
	      String toolbarId=new StringBuffer().append(pId).append("-tbar").toString();
	      if (!"-tbar".equals(toolbarId))
	      {
	        TagRenderer.writeAttribute(out, "id",toolbarId, true);
	      }
	      TagRenderer.writeTagRightChar(out);
	      if (pToolbar!=null) {
	        manager.render(pToolbar);
	      }
	      TagRenderer.writeEndTag(out, "div");
	    }
	    TagRenderer.writeBeginTag(out, "div");
	    _style_collector.setLength(0);
	    // A min-height of 100% makes the content div fill the body cell and still grow with its
	    // content.
	    String minHeightValue="100%";
	    _style_collector.append("min-height:");
	    _style_collector.append(minHeightValue);
	    _style_collector.append(";");
	    if (pHasContentPadding) {
	      StringBuffer paddingClass=new StringBuffer();
	      if (pDesign==GroupDesign.PRIMARYCOLOR)
	      {
	        paddingClass.append("urGrpBdyWeb1Pd");
	      }
	      else if (pDesign==GroupDesign.SECONDARYCOLOR)
	      {
	        paddingClass.append("urGrpBdyWeb2Pd");
	      }
	      else if (pDesign==GroupDesign.SAPCOLOR)
	      {
	        paddingClass.append("urGrpBdyBoxPd");
	      }
	      else if (pDesign==GroupDesign.SECONDARYBOX)
	      {
	        paddingClass.append("urGrpBdyBoxNoBorderPd");
	      }
	      else if (pDesign==GroupDesign.SECONDARYBOXCOLOR)
	      {
	        paddingClass.append("urGrpBdyBoxBgColorPd");
	      }
	      TagRenderer.writeAttribute(out, "class",paddingClass, encode);
	    }
	    if (_style_collector.length()!=0)
	    {
	      // The style is always written here because min-height is always collected.
	      TagRenderer.writeAttribute(out, "style",_style_collector.toString(), encode);
	    }
	    TagRenderer.writeTagRightChar(out);
	    if (pContent!=null) {
	      manager.render(pContent);
	    }
	    TagRenderer.writeEndTag(out, "div");
	 }
			// Closing order mirrors the opening order: body cell, body row, tbody, then the outer
			// table, whichever scrolling branch ran.
			TagRenderer.writeEndTag(out, "td");
			TagRenderer.writeEndTag(out, "tr");
		TagRenderer.writeEndTag(out, "tbody");
		TagRenderer.writeEndTag(out, "table");		//table
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. a<b becomes a&lt;b and "50%"
	 * is unchanged. Needed because style values are written with encode false. A null value throws
	 * NullPointerException.
	 */
	private static String escapeHtml(String value) {
		StringBuffer buffer = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': buffer.append("&lt;"); break;
			case '>': buffer.append("&gt;"); break;
			case '&': buffer.append("&amp;"); break;
			case '"': buffer.append("&quot;"); break;
			case '\'': buffer.append("&#39;"); break;
			default: buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
