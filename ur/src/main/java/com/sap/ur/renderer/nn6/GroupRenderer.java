/*
 * Renders a group container as nested HTML tables. render reads every property from the IGroup and
 * hands them to renderGroupFragment, which writes directly to the manager's PrintWriter. The
 * fragment emits an outer table whose optional first row is the header and whose second row is the
 * body. The design value picks matching CSS class names for the table, the header cell, the body
 * cell and the padding div. Child controls for the title, caption, toolbar and content are passed
 * back to manager.render, so their markup lands in the same writer at the point of the call. Tags
 * are opened and closed in strict nesting order, so each begin tag must be matched by the end tags
 * at the bottom of its block.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.ICaption;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGroup;
import com.sap.ur.controls.IToolbar;
import com.sap.ur.manager.IRenderManager;

import java.io.PrintWriter;

public class GroupRenderer extends com.sap.ur.renderer.AbstractRenderer 
{
	public GroupRenderer()
	{
		super();
	}


	/**
	 * Casts element to IGroup, so any other control type fails with a ClassCastException. When
	 * control marking is enabled, the fragment's markup is wrapped in a pair of HTML comments
	 * naming the control class.
	 */
	public void render(IControl element, IRenderManager manager)
	{
		IGroup pControl = (IGroup)element;
		PrintWriter out = manager.getWriter();
		//Varaibles to render composite control in debug mode
		String name = element.getClass().getName();
		// Keeps only the simple class name for the debug marker, e.g. a.b.Group becomes Group;
		// with no dot, lastIndexOf gives -1, so the start index is 0 and the whole name is kept.
		name = name.substring(name.lastIndexOf('.')+1);
		boolean markControlsInDebugMode = manager.getRenderContext().getIsControlMarkingEnabled();	
		//Rendering start tag in debug mode
		if(markControlsInDebugMode)
		{
			out.print("<!--URC:"+name+"-->");
		}
		//retrieving attribute to be rendered
		String id = pControl.getId();
		com.sap.ur.enumerations.GroupDesign design = pControl.getDesign();
		String width = pControl.getWidth();
		String height = pControl.getHeight();
		String title = pControl.getTitle();
		String tooltip = pControl.getTooltip();
		IControl contentControl = pControl.getContent();
		boolean isTextTitle = pControl.getIsTextTitle();
		IControl titleContentControl = pControl.getTitleContent();
		com.sap.ur.enumerations.ScrollingMode scrollingMode = pControl.getScrollingMode();
		boolean hasTitleCaption = pControl.getHasTitleCaption();
		ICaption titleCaption = pControl.getTitleCaption();
		boolean hasToolbar = pControl.getHasToolbar();
		IToolbar toolbar = pControl.getToolbar();
		boolean hasContentPadding = pControl.getHasContentPadding();
		boolean headerVisible = pControl.getHeaderVisible();
		com.sap.ur.enumerations.Visibility visibility = pControl.getVisibility();
		// These values are passed positionally to renderGroupFragment. Several neighbouring
		// parameters share a type (String or boolean), so a swapped argument still compiles but
		// renders the wrong property.
		boolean formatTitleControl = pControl.getFormatTitleControl();
		//call to the Fragment 
        renderGroupFragment( manager, pControl, id, design, width, height, title, tooltip, contentControl, isTextTitle,  titleContentControl,  scrollingMode,  hasTitleCaption,  titleCaption,  hasToolbar,  toolbar,  hasContentPadding,  headerVisible,  visibility, formatTitleControl);
        // The closing marker is written after the fragment returns, so it follows all nested
        // markup, including anything manager.render wrote for child controls.
        if(markControlsInDebugMode)
		{
			out.print("<!--/URC-->");
		}

	}//end of render

	/**
	 * Writes the complete group markup and can also be called directly with explicit values
	 * instead of an IGroup. pHeight and pWidth must be non-null whenever pScrollingMode is not
	 * NONE, because they are compared with equals in that branch. encode is false for every
	 * attribute written here.
	 */
	public void renderGroupFragment(IRenderManager manager, IControl pControl, String pId, com.sap.ur.enumerations.GroupDesign pDesign, String pWidth, String pHeight, String pTitle, String pTooltip, IControl pContent, boolean pIsTextTitle, IControl pTitleContent, com.sap.ur.enumerations.ScrollingMode pScrollingMode, boolean pHasTitleCaption, ICaption pTitleCaption, boolean pHasToolbar, IToolbar pToolbar, boolean pHasContentPadding, boolean pHeaderVisible, com.sap.ur.enumerations.Visibility pVisibility, boolean pFormatTitleControl)
	{
		manager.getSystemObject();
		PrintWriter out = manager.getWriter();
		
		StringBuffer _style_collector = new StringBuffer();

		boolean encode = false;

		//<table cellspacing="0" cellpadding="0" border ="0" >
		TagRenderer.writeBeginTag(out,"table");
		//assigning table attributes/properties	
		String cellspacing = "0";
		TagRenderer.writeAttribute(out,"cellspacing",cellspacing,encode); 
		String cellpadding = "0";
		TagRenderer.writeAttribute(out,"cellpadding",cellpadding,encode); 
		String border = "0";
		TagRenderer.writeAttribute(out,"border",border,encode);

		_style_collector = new StringBuffer();
		// Builds the outer table style. BLANK visibility adds visibility:hidden, which hides the
		// group while keeping its space, and non-empty width and height are copied verbatim, e.g.
		// width 300px with an empty height gives width:300px;.
		if(pVisibility == com.sap.ur.enumerations.Visibility.BLANK)
	    {
			String visibility = "hidden";
			_style_collector.append("visibility:").append(visibility).append(";");
	    }
		String ctrlWidth = pWidth;
		if(!("".equals(ctrlWidth)))
		{
			_style_collector.append("width:").append(ctrlWidth).append(";");
		}
		String ctrlHeight = pHeight;
		if(!("".equals(ctrlHeight)))
		{
			_style_collector.append("height:").append(ctrlHeight).append(";");
		}
		String name = pId;
		if(!("".equals(name)))
			TagRenderer.writeAttribute(out,"id",name,encode);
		// ct is written for every group, whether or not an id was written just before.
		String ct = "Group"; 
		TagRenderer.writeAttribute(out,"ct",ct,encode);
		StringBuffer class_name = new StringBuffer();
		// Maps the design to the table class, with SECONDARYBOX and SECONDARYBOXCOLOR sharing
		// urGrpWhlBoxNoBorder. Any other design, including null, leaves the buffer empty, and the
		// empty buffer is still passed to writeAttribute as the class value.
		if(pDesign == com.sap.ur.enumerations.GroupDesign.PRIMARYCOLOR)
		{
			class_name.append("urGrpWhlWeb1");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYCOLOR)
		{
			class_name.append("urGrpWhlWeb2");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SAPCOLOR)
		{
			class_name.append("urGrpWhlBox");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOX)
		{
			class_name.append("urGrpWhlBoxNoBorder");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOXCOLOR)
		{
			class_name.append("urGrpWhlBoxNoBorder");
		}
		TagRenderer.writeAttribute(out,"class",class_name,encode);
		// Style is written after class and only when something was collected, so a visible group
		// with empty width and height gets no style attribute.
		if (_style_collector.length() != 0)
		{
			TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
		}

		TagRenderer.writeTagRightChar(out);
		
		//<tbody>
		TagRenderer.writeBeginTag(out,"tbody");
		TagRenderer.writeTagRightChar(out);
		
		//Check whether header of group is visible or not
	    if(pHeaderVisible)
	    {
	    	//<tr>
	    	TagRenderer.writeBeginTag(out,"tr");
	  		TagRenderer.writeTagRightChar(out);
	  		
	    	//<td >
	    	TagRenderer.writeBeginTag(out,"td");
	    	
	    	// Header cell classes pair a design-specific title class with urScrl. As for the
	    	// table, the two SECONDARYBOX designs share one class, and an unmatched design passes
	    	// an empty class.
	    	StringBuffer className = new StringBuffer();
	    	
			if(pDesign == com.sap.ur.enumerations.GroupDesign.PRIMARYCOLOR)
			{
				className.append("urGrpTtlWeb1").append(" ").append("urScrl");
			}
			else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYCOLOR)
			{
				className.append("urGrpTtlWeb2").append(" ").append("urScrl");
			}
			else if(pDesign == com.sap.ur.enumerations.GroupDesign.SAPCOLOR)
			{
				className.append("urGrpTtlBox").append(" ").append("urScrl");
			}
			else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOX)
			{
				className.append("urGrpTtlBoxNoBorder").append(" ").append("urScrl");
			}
			else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOXCOLOR)
			{
				className.append("urGrpTtlBoxNoBorder").append(" ").append("urScrl");
			}
			//Assigning style class 
			TagRenderer.writeAttribute(out,"class",className,encode);  
			
			// The title is chosen by the first true flag. pIsTextTitle writes the escaped pTitle,
			// pHasTitleCaption renders pTitleCaption, and pFormatTitleControl renders
			// pTitleContent bare. Otherwise pTitleContent is wrapped in a urFontStd span. In the
			// last three cases, a null control leaves the cell or span empty.
			TagRenderer.writeTagRightChar(out);
			
			
	    	//condition for text title
	    	if(pIsTextTitle)
	    	{
	    		//<span>
		    	TagRenderer.writeBeginTag(out,"span");
		    	
		    	// white-space:nowrap keeps the text title on a single line inside the header cell.
		    	_style_collector = new StringBuffer();
		    	String noWrapped = "nowrap";
		    	_style_collector.append("white-space:").append(noWrapped).append(";");
		    	//Assigning wrapping of text
		    	if (_style_collector.length() != 0)
				{
					TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
				}
		    	
		    	// pTitle is escaped before it is written, and String.valueOf turns a null title
		    	// into the text null instead of throwing.
		    	TagRenderer.writeTagRightChar(out);
		    	//rendering groups title
		    	out.write(escapeText(String.valueOf(pTitle)));
		    	//</span>
		    	TagRenderer.writeEndTag(out,"span");
	    	}
	    	
	    	//condition for header caption title
	    	else if(pHasTitleCaption)
	    	{
	    		//<span>
		    	TagRenderer.writeBeginTag(out,"span");
		    	
		    	// The caption span gets the same nowrap style as the text title, so both title
		    	// kinds behave alike.
		    	_style_collector = new StringBuffer();
		    	String noWrapped = "nowrap";
		    	_style_collector.append("white-space:").append(noWrapped).append(";");
		    	//Assigning wrapping of text
		    	if (_style_collector.length() != 0)
				{
					TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
				}
		    	
		    	TagRenderer.writeTagRightChar(out);
		    	
		    	//getting caption
		    	if(pTitleCaption != null)
		    	{
		    	//Rendering caption
		    	manager.render(pTitleCaption);
		    	}
		    	
		    	//</span>
		    	TagRenderer.writeEndTag(out,"span");
	    	}
	    	//condition for control title
	    	else if(pFormatTitleControl)
	    	{
	    		// Unlike the default branch below, this renders the title control with no wrapping
	    		// span, so it gets no urFontStd class.
	    		if(pTitleContent != null)
	    		{
	    			//call render method for concrete control		        		
	    			manager.render(pTitleContent);
	    		}
	    	}
	    	else
	    	{
	    		//<span>
		    	TagRenderer.writeBeginTag(out,"span");
		    	
		    	//Assigning style class
		    	//For default Control Title style
		    	String classNm = "urFontStd";
				TagRenderer.writeAttribute(out,"class",classNm,encode);
				
		    	TagRenderer.writeTagRightChar(out);
		    	
		    	if(pTitleContent != null)
		    	{
		    		//call render method for concrete control		        		
		    		manager.render(pTitleContent);
		    	}
		    	
		    	//</span>
		    	TagRenderer.writeEndTag(out,"span");
		    	
	    	}
	    	
	    	//</td >
	    	TagRenderer.writeEndTag(out,"td");
			
	    	//</tr>
	    	TagRenderer.writeEndTag(out,"tr");
	    }
	    
	    //<tr>
	    TagRenderer.writeBeginTag(out,"tr");
		// The body row is always written, even when the header is hidden, so the outer table has
		// one or two rows.
		TagRenderer.writeTagRightChar(out);
		
		//<td >
		TagRenderer.writeBeginTag(out,"td");
		//vertical alignment of group body
		String alignVerticalBody = "top";
		TagRenderer.writeAttribute(out,"valign",alignVerticalBody,encode);
		// valign top with height 100% anchors the body content at the top of a cell that spans the
		// table's height.
		String height100 = "100%";
		TagRenderer.writeAttribute(out,"height",height100,encode);
		// Body cell classes follow the same design mapping. SECONDARYBOXCOLOR is the only design
		// whose body class differs from SECONDARYBOX's.
		StringBuffer bodyClassName = new StringBuffer();
		if(pDesign == com.sap.ur.enumerations.GroupDesign.PRIMARYCOLOR)
		{
			bodyClassName.append("urGrpBdyWeb1 urScrl");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYCOLOR)
		{
			bodyClassName.append("urGrpBdyWeb2 urScrl");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SAPCOLOR)
		{
			bodyClassName.append("urGrpBdyBox urScrl");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOX)
		{
			bodyClassName.append("urGrpBdyBoxNoBorder urScrl");
		}
		else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOXCOLOR)
		{
			bodyClassName.append("urGrpBdyBoxBgColor").append(" ").append("urScrl");
		}
		//Assigning style class to tag
		TagRenderer.writeAttribute(out,"class",bodyClassName,encode);
		
		TagRenderer.writeTagRightChar(out);
		
		//condition for scrolling mode
		if(pScrollingMode != com.sap.ur.enumerations.ScrollingMode.NONE)
		{
			//<table>
			TagRenderer.writeBeginTag(out,"table");
			//assigning cellpadding attribute to <table>
			String cellpaddingTable = "0";
			// Any mode other than NONE builds a full-size nested table, so the optional toolbar
			// row sits above a content row whose div carries the overflow style.
			TagRenderer.writeAttribute(out,"cellpadding",cellpaddingTable,encode); 
			//assigning cellspacing attribute to <table>
			String cellspacingTable = "0";
			TagRenderer.writeAttribute(out,"cellspacing",cellspacingTable,encode);
			String height100Table = "100%";
			TagRenderer.writeAttribute(out,"height",height100Table,encode);
			String width100Table = "100%";
			TagRenderer.writeAttribute(out,"width",width100Table,encode);
			String borderWidth = "0";
			TagRenderer.writeAttribute(out,"border",borderWidth,encode); 
			
			TagRenderer.writeTagRightChar(out);
			
			//<tbody>
			TagRenderer.writeBeginTag(out,"tbody");
			TagRenderer.writeTagRightChar(out);
			
			//Condition for adding toolbar
			if(pHasToolbar)
			{
				//<tr>
				TagRenderer.writeBeginTag(out,"tr");
				TagRenderer.writeTagRightChar(out);
				
				//<td>
				TagRenderer.writeBeginTag(out,"td");
				TagRenderer.writeTagRightChar(out);
				
				//<div>
				TagRenderer.writeBeginTag(out,"div");
				// The toolbar wrapper id is the group id plus -tbar, e.g. grp1 gives grp1-tbar. An
				// empty pId yields exactly -tbar, which is skipped so that no bare -tbar id is
				// written.
				String toolbarId = new StringBuffer().append(pId).append("-tbar").toString();
				if(!("-tbar".equals(toolbarId)))
				{
					TagRenderer.writeAttribute(out,"id",toolbarId,encode);
				}
				TagRenderer.writeTagRightChar(out);
				
				//Getting toolbar
				if(pToolbar != null)
				{
					//Rendering toolbar
					manager.render(pToolbar);
				}
				
				//</div>
				TagRenderer.writeEndTag(out,"div");
				
				//</td>
				TagRenderer.writeEndTag(out,"td");
				
				//</tr>
				TagRenderer.writeEndTag(out,"tr");
				
			}
			
			//<tr>
			TagRenderer.writeBeginTag(out,"tr");
			TagRenderer.writeTagRightChar(out);
			
			//<td>
			TagRenderer.writeBeginTag(out,"td");
			String height100Table1 = "100%";
			TagRenderer.writeAttribute(out,"height",height100Table1,encode);
			TagRenderer.writeTagRightChar(out);
			//condition for scrollingMode
			if(pScrollingMode != com.sap.ur.enumerations.ScrollingMode.NONE)
			{
				//<div>
				TagRenderer.writeBeginTag(out,"div");
				
				// A fresh buffer is needed here, otherwise the header's nowrap or the outer
				// table's width and visibility would carry over into the scroll div's style.
				_style_collector = new StringBuffer();
				
				String className = "urScrl";
				//Assigning CLass for scrolling mode 
				TagRenderer.writeAttribute(out,"class",className,encode);
				
				
				// The scroll div's style depends on which of pHeight and pWidth is fixed, meaning
				// neither empty nor 100%. When both are fixed, it gets height:100% plus overflow
				// auto, scroll or -moz-scrollbars-none for AUTO, BOTH or HIDE, e.g. 200px by 300px
				// with AUTO gives height:100%;overflow:auto;.
				if(((!pHeight.equals("100%"))&&(!pHeight.equals("")))&&((!pWidth.equals("100%"))&&(!pWidth.equals(""))))
				{
					String defaultHeight = "100%";
					_style_collector.append("height:").append(defaultHeight).append(";");
					
					if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.AUTO)
					{ //Assigned style css class for Auto Scrolling
						String overFlowMode = "auto";
						_style_collector.append("overflow:").append(overFlowMode).append(";");
					
					}
					if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.BOTH)
					{
						String overFlowMode = "scroll";
						_style_collector.append("overflow:").append(overFlowMode).append(";");
					}
					if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.HIDE)
					{
						String overFlowModeNone = "-moz-scrollbars-none";
						_style_collector.append("overflow:").append(overFlowModeNone).append(";");
					}
				}
				else
				{
					// Here at most one size is fixed. A fixed width alone adds only an overflow
					// value, with BOTH mapped to -moz-scrollbars-horizontal, e.g. width 300px,
					// height 100% and BOTH give overflow:-moz-scrollbars-horizontal;.
					if((!pWidth.equals("100%"))&&(!pWidth.equals("")))
					{
						if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.AUTO)
						{ //Assigned style css class for Auto Scrolling
							String overFlowMode = "auto";
							_style_collector.append("overflow:").append(overFlowMode).append(";");
						
						}
						if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.BOTH)
						{
							String scrollbarHor = "-moz-scrollbars-horizontal";
							_style_collector.append("overflow:").append(scrollbarHor).append(";");
						}
						if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.HIDE)
						{
							String overFlowModeNone = "-moz-scrollbars-none";
							_style_collector.append("overflow:").append(overFlowModeNone).append(";");
						}
					}
					// A fixed height alone adds height:100% and an overflow value, with BOTH
					// mapped to -moz-scrollbars-vertical. When both sizes are empty or 100%,
					// nothing is appended and no style attribute follows.
					if((!pHeight.equals("100%"))&&(!pHeight.equals("")))
					{
						String defaultHeight = "100%";
						_style_collector.append("height:").append(defaultHeight).append(";");
						
						if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.AUTO)
						{ //Assigned style css class for Auto Scrolling
							String overFlowMode = "auto";
							_style_collector.append("overflow:").append(overFlowMode).append(";");
						
						}
						if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.BOTH)
						{
							String scrollbarVer = "-moz-scrollbars-vertical";
							_style_collector.append("overflow:").append(scrollbarVer).append(";");
						}
						if(pScrollingMode == com.sap.ur.enumerations.ScrollingMode.HIDE)
						{
							String overFlowModeNone = "-moz-scrollbars-none";
							_style_collector.append("overflow:").append(overFlowModeNone).append(";");
						}
					}
				}
				//Assigning style to tag
				if (_style_collector.length() != 0)
				{
					TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
				}
				
				TagRenderer.writeTagRightChar(out);
				
				//<table>
				TagRenderer.writeBeginTag(out,"table");
				// The inner full-size table holds the content in a single top-aligned cell inside
				// the scroll div.
				String cellpaddingInner = "0";
				TagRenderer.writeAttribute(out,"cellpadding",cellpaddingInner,encode); 
				String cellspacingInner = "0";
				TagRenderer.writeAttribute(out,"cellspacing",cellspacingInner,encode);
				String borderInner = "0";
				TagRenderer.writeAttribute(out,"border",borderInner,encode);
				String width100 = "100%";
				TagRenderer.writeAttribute(out,"width",width100,encode);
				String hight100 = "100%";
				TagRenderer.writeAttribute(out,"height",hight100,encode);
				
				TagRenderer.writeTagRightChar(out);
				
				//<tbody>
				TagRenderer.writeBeginTag(out,"tbody");
				TagRenderer.writeTagRightChar(out);
				
				TagRenderer.writeBeginTag(out,"tr");
				TagRenderer.writeTagRightChar(out);
				
				//<td>
				TagRenderer.writeBeginTag(out,"td");
				String alignConttents = "top";
				TagRenderer.writeAttribute(out,"valign",alignConttents,encode);
				
				TagRenderer.writeTagRightChar(out);
				
				//<div>
				//condition for padding 
				TagRenderer.writeBeginTag(out,"div");
				// Padding is applied as a class on the content div, not as a style. Each design
				// maps to its own Pd class, and without padding the div has no class attribute.
				if(pHasContentPadding)
				{
					StringBuffer className1 = new StringBuffer();
					//Assigning style Css class on the basis of design
					if(pDesign == com.sap.ur.enumerations.GroupDesign.PRIMARYCOLOR)
					{
						className1.append("urGrpBdyWeb1Pd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYCOLOR)
					{
						className1.append("urGrpBdyWeb2Pd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SAPCOLOR)
					{
						className1.append("urGrpBdyBoxPd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOX)
					{
						className1.append("urGrpBdyBoxNoBorderPd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOXCOLOR)
					{
						className1.append("urGrpBdyBoxBgColorPd");
					}
					//Assigned style CSS class to tag
					TagRenderer.writeAttribute(out,"class",className1,encode);
				}
				
				TagRenderer.writeTagRightChar(out);
				
				//Getting conents to be rendered 
				if(pContent != null)
				{
					//call render method for concrete control
					manager.render(pContent);
				}
				//</div>
				TagRenderer.writeEndTag(out,"div");


				// Closes, innermost first, the td, tr, tbody, table and scroll div opened above;
				// this order must mirror the order in which they were opened.
				TagRenderer.writeEndTag(out,"td");
				//</tr>
				TagRenderer.writeEndTag(out,"tr");
				//</tbody>
				TagRenderer.writeEndTag(out,"tbody");
				//</table>
				TagRenderer.writeEndTag(out,"table");
				//</div>
				TagRenderer.writeEndTag(out,"div");

			}
			else
			{
				//scrolling mode = none
				//<div>
				TagRenderer.writeBeginTag(out,"div");
				
				//condition for padding 
				_style_collector = new StringBuffer();
				if(pHasContentPadding)
				{
					StringBuffer className1 = new StringBuffer();
					//Assigning style css class 
					if(pDesign == com.sap.ur.enumerations.GroupDesign.PRIMARYCOLOR)
					{
						className1.append("urGrpBdyWeb1Pd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYCOLOR)
					{
						className1.append("urGrpBdyWeb2Pd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SAPCOLOR)
					{
						className1.append("urGrpBdyBoxPd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOX)
					{
						className1.append("urGrpBdyBoxNoBorderPd");
					}
					else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOXCOLOR)
					{
						className1.append("urGrpBdyBoxBgColorPd");
					}
					//assinging style CSS class to tag
					TagRenderer.writeAttribute(out,"class",className1,encode);
				}
				
				//Checking for visibility
				if(pVisibility == com.sap.ur.enumerations.Visibility.BLANK)
			    {
					String visibility = "hidden";
					_style_collector.append("visibility:").append(visibility).append(";");
			    }
				String height100Div = "100%";
				_style_collector.append("width:").append(height100Div).append(";");
				//Assigning height 
	    		String heightWidth100Div = "100%";
	    		_style_collector.append("height:").append(heightWidth100Div).append(";");
	    		
				//Assigning style to tag
				if (_style_collector.length() != 0)
				{
					TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
				}
				
				TagRenderer.writeTagRightChar(out);
				
				//Getting conents to be rendered 
				if(pContent != null)
				{
					//Rendering contents 
					manager.render(pContent);
				}
				//</div>
				TagRenderer.writeEndTag(out,"div");
				
			}//end of else condition for scrolling mode none
			
			
			// Closes the content cell, its row, the tbody and the nested table opened for the
			// scrolling layout.
			TagRenderer.writeEndTag(out,"td");
			
			TagRenderer.writeEndTag(out,"tr");
			
			TagRenderer.writeEndTag(out,"tbody");
			
			TagRenderer.writeEndTag(out,"table");
			
		}//end of main if for scrolling mode of Group container
		else
		{
			//Scrolling Mode Of Group Container is none
			//If Toolbar is to be added
			if(pHasToolbar)
			{
				//<div>
				TagRenderer.writeBeginTag(out,"div");
				
				//Assign Id to <div> to specify toolbar
				String vId = new StringBuffer().append(pId).append("-tbar").toString();
				// Same -tbar id rule as in the scrolling layout, but here the toolbar div sits
				// directly in the body cell with no table row around it.
				if(!("-tbar".equals(vId)))
				{
					//Assigning id to <div> which specify the style for toolbar in div  
					TagRenderer.writeAttribute(out,"id",vId,encode);
				}
				TagRenderer.writeTagRightChar(out);
				
				//Getting toolbar
				if(pToolbar != null)
				{
					//Rendering call to concrete control
					manager.render(pToolbar);
				}		
				//</div>
				TagRenderer.writeEndTag(out,"div");      
			}
			
			//Un-conditionally add div
	      	TagRenderer.writeBeginTag(out,"div");
	      	
	      	// With no nested table, the content div carries min-height:100% in every case, and the
	      	// optional padding class is written before that style.
	      	_style_collector = new StringBuffer();
	      	//styling
	      	String minHeightPrcentage = "100%";
	      	_style_collector.append("min-height:").append(minHeightPrcentage).append(";");
	      	
	      	if(pHasContentPadding)
			{
	      		StringBuffer className1 = new StringBuffer();
				//Assigning style css class
				if(pDesign == com.sap.ur.enumerations.GroupDesign.PRIMARYCOLOR)
				{
					className1.append("urGrpBdyWeb1Pd");
				}
				else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYCOLOR)
				{
					className1.append("urGrpBdyWeb2Pd");
				}
				else if(pDesign == com.sap.ur.enumerations.GroupDesign.SAPCOLOR)
				{
					className1.append("urGrpBdyBoxPd");
				}
				else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOX)
				{
					className1.append("urGrpBdyBoxNoBorderPd");
				}
				else if(pDesign == com.sap.ur.enumerations.GroupDesign.SECONDARYBOXCOLOR)
				{
					className1.append("urGrpBdyBoxBgColorPd");
				}
				//Assigned style CSS class to tag
				TagRenderer.writeAttribute(out,"class",className1,encode);
			}
	      	if (_style_collector.length() != 0)
			{
				TagRenderer.writeAttribute(out,"style",_style_collector.toString(),encode);
			}
			
		      	TagRenderer.writeTagRightChar(out);
		      	
		      	if(pContent != null)
			    {
		      	//Rendering contents 
		      	manager.render(pContent);
			    }
		    
		    TagRenderer.writeEndTag(out,"div");
			
		}
		
	    // Closes the body td and tr, then the tbody and table opened at the start, whichever
	    // layout was used.
	    TagRenderer.writeEndTag(out,"td");//end of container </td>
		
	    TagRenderer.writeEndTag(out,"tr");
	
	    TagRenderer.writeEndTag(out,"tbody");

	    TagRenderer.writeEndTag(out,"table");
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies everything else. For
	 * example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. text must be non-null. The buffer
	 * starts at the input length and grows as entities are added.
	 */
	private static String escapeText(String text)
	{
		StringBuffer result = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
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
}
