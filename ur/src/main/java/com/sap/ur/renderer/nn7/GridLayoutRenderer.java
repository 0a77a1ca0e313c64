/*
 * Renders a grid layout control as an HTML table. render reads the control's properties and passes
 * them to renderGridLayoutFragment, which writes the table tag with its spacing, padding, id,
 * class, width, border and collected style, then walks the rows. Each row goes to
 * renderGridLayoutRowFragment, which can add spacer rows above and below for row padding and hands
 * each cell to renderGridLayoutCellFragment. That method writes the td attributes and style, then
 * has the manager render the cell's content inside it. Everything is written straight to the
 * manager's PrintWriter, so the calls must run in this order to keep the tags nested.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IGridLayout;
import com.sap.ur.controls.IGridLayoutCell;
import com.sap.ur.controls.IGridLayoutRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

public class GridLayoutRenderer extends AbstractRenderer 
{
	public void render(IControl element, IRenderManager manager) 
	{
		IGridLayout pControl = (IGridLayout) element;
        PrintWriter out = manager.getWriter();

        String name = element.getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);

        // When marking is on, the fragment is framed by an opening URC comment with the simple
        // class name and a closing one, so the closing print must stay after the fragment call.
        boolean bIsDebug_controlMarking = manager.getRenderContext().getIsControlMarkingEnabled();
        if (bIsDebug_controlMarking)
            out.print("<!--URC:" + name + "-->");

        this.renderGridLayoutFragment(manager, pControl, pControl.getId(), pControl.getFixedLayout(), pControl.getMarginTop(), pControl.getMarginBottom(), pControl.getMarginLeft(), pControl.getMarginRight(), 
                  				pControl.getDefaultCellPadding(), pControl.getDefaultCellSpacing(), pControl.getWidth(), pControl.getHeight(), pControl.getDebugMode(), pControl.getRows(), 
                  				pControl.getVisibility());

        if (bIsDebug_controlMarking)
            out.print("<!--/URC-->");
	}

	/**
	 * Writes the opening table tag and its attributes, then tbody and one rendering per row, then
	 * closes both tags; every attribute must be written before writeTagRightChar closes the tag.
	 */
	public void renderGridLayoutFragment(IRenderManager manager, IControl pControl, String pId, boolean pFixedLayout, String pMarginTop, String pMarginBottom, String pMarginLeft, 
								String pMarginRight, int pDefaultCellPadding, int pDefaultCellSpacing, String pWidth, String pHeight, boolean pDebugMode, ICollection pRows, Visibility pVisibility)
	{
		// local declarations
		manager.getSystemObject();

		IGridLayoutRow pGridRow;
		StringBuffer _style_collector;
		PrintWriter out = manager.getWriter();
		ListIterator iter;
		boolean encode = false;

		_style_collector = new StringBuffer();
		TagRenderer.writeBeginTag(out, "table");

    		
    	// CSS declarations are gathered here across several steps and written as a single style
    	// attribute just before the table tag is closed.
    	_style_collector = new StringBuffer();
    	// BLANK hides the table with visibility:hidden rather than leaving it out, so the table
    	// still takes up its space.
    	if(pVisibility == Visibility.BLANK)
    	{
    		String visibilityValue = "hidden";
    		_style_collector.append("visibility:").append(visibilityValue).append(";");
		}

    	if(pFixedLayout)
    	{
    		String fixedValue = "fixed";
    		_style_collector.append("table-layout:").append(fixedValue).append(";");
		}
		
    	// cellspacing and cellpadding are written even when they are 0.
    	String cellSpacing = String.valueOf(pDefaultCellSpacing);
    	TagRenderer.writeAttribute( out, "cellspacing", cellSpacing, encode );
    	
    	String cellPadding = String.valueOf(pDefaultCellPadding);
    	TagRenderer.writeAttribute( out, "cellpadding", cellPadding, encode );
    	
		String id = pId;
		// An empty id is left out entirely rather than written as an empty attribute.
		if( !("".equals(id)) )
		{
			TagRenderer.writeAttribute( out, "id", id, encode );
		}

		String fontClass = "urFontStd";
    	TagRenderer.writeAttribute( out, "class", fontClass, encode );
    	
    	String controlType = "GridLayout";
    	TagRenderer.writeAttribute( out, "ct", controlType, encode );
	
    	
    	
    	// 		marginTop
    	String marginTop = String.valueOf("0px");
    	// Null, empty or the literal text "null" fall back to "0px", and only exactly "0px" is
    	// skipped; "5px" adds margin-top:5px; while "0" adds margin-top:0;. The other three
    	// margins follow the same rule.
    	if( (pMarginTop!=null && !pMarginTop.equals("") && !pMarginTop.equals("null")) )
				marginTop = pMarginTop;
    	
    	if (!"0px".equals(marginTop))
    	{
    		_style_collector.append("margin-top:").append(marginTop).append(";");
		}
    	
    	
    	//     marginLeft

    	String marginLeft = String.valueOf("0px");
    	if( (pMarginLeft!=null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) )
				marginLeft = pMarginLeft;
    	
    	if (!"0px".equals(marginLeft))
    	{
    		_style_collector.append("margin-left:").append(marginLeft).append(";");
		}

    	
        //     marginRight
   	  	String marginRight = String.valueOf("0px");

   	  	if( (pMarginRight!=null && !pMarginRight.equals("") && !pMarginRight.equals("null")) )
				marginRight = pMarginRight;
   	  	if (!"0px".equals(marginRight))
    	{
    		_style_collector.append("margin-right:").append(marginRight).append(";");
		}

   	  	
        //     marginBottom

        
   	  	String marginBottom = String.valueOf("0px");
   	  	if( (pMarginBottom!=null && !pMarginBottom.equals("") && !pMarginBottom.equals("null")) )
				marginBottom = pMarginBottom;
        if (!"0px".equals(marginBottom))
    	{
    		_style_collector.append("margin-bottom:").append(marginBottom).append(";");
		}

        
   	  	//     height
		String height = String.valueOf("0");
        
   	  	// The height default is "0" rather than "0px", so a passed "0px" is not skipped and adds
   	  	// height:0px; to the style.
   	  	if( (pHeight!=null && !pHeight.equals("") && !pHeight.equals("null")) )
				height = pHeight;
        if (!"0".equals(height))
    	{
    		_style_collector.append("height:").append(height).append(";");
		}

        //     width
		String width = pWidth;
		// Width goes out as an HTML attribute, not as CSS in the style collector.
		if( !("".equals(width)) )
		{
			TagRenderer.writeAttribute( out, "width", width, encode );
		}
			
			
		// Debug mode draws a 1-pixel table border to make the grid visible; otherwise border is
		// written as 0.
		if (pDebugMode)
		{
			String border = String.valueOf(1);
			TagRenderer.writeAttribute(out, "border", border, encode);
		}
		else
		{
			String border = String.valueOf(0);
			TagRenderer.writeAttribute(out, "border", border, encode);
		}

    	// No style attribute is written when no declaration was collected.
    	if ( _style_collector.length() != 0 )
	    	TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    	
    	TagRenderer.writeTagRightChar(out);
    	TagRenderer.writeBeginTag(out, "tbody");
    	TagRenderer.writeTagRightChar(out);

    	
    	// render rows
    	for (iter = pRows.getListIterator(); iter.hasNext();)
        {
            pGridRow = (IGridLayoutRow) iter.next();
            renderGridLayoutRowFragment(manager, pControl, pGridRow, pDefaultCellPadding, pDefaultCellSpacing);
        } 

    	TagRenderer.writeEndTag(out, "tbody");
        
    	// render </table>
    	TagRenderer.writeEndTag(out, "table");
    	
	}
	
	/**
	 * Writes one content row plus an optional spacer row before and after it; the spacers carry
	 * the row's top and bottom padding as a cell height.
	 */
	public void renderGridLayoutRowFragment(IRenderManager manager, IControl pControl, IGridLayoutRow pRow, int pDefaultCellPadding, int pDefaultCellSpacing)
	{
		// local declarations
		manager.getSystemObject();
		
		IGridLayoutCell pRowCell;
		StringBuffer _style_collector;
		PrintWriter out = manager.getWriter();
		ListIterator iter;
		boolean encode = false;
		
		
		// A spacer row is written only when the top padding is set, is not "0px", and the table
		// has neither cellpadding nor cellspacing; with either default non-zero, row padding is
		// ignored.
		if( !pRow.getPaddingTop().equals("") && 
			!pRow.getPaddingTop().equals("0px") && 
			(pDefaultCellPadding==0) &&
			(pDefaultCellSpacing==0) )
        {
      		TagRenderer.writeBeginTag(out, "tr");
        	TagRenderer.writeTagRightChar(out);
    	
        	TagRenderer.writeBeginTag(out, "td");
    		_style_collector = new StringBuffer();
    		
            String paddingTop = String.valueOf("0px");
            if( ( pRow.getPaddingTop()!=null && 
            	  !pRow.getPaddingTop().equals("") && 
            	  !pRow.getPaddingTop().equals("null")) )
    				paddingTop = pRow.getPaddingTop();
           
    		// The outer test already excludes "" and "0px", so the only way to get here with no
    		// height is the literal "null", which leaves an empty spacer cell; "8px" gives a td
    		// with style height:8px;.
    		if (!"0px".equals(paddingTop))
        	{
        		_style_collector.append("height:").append(paddingTop).append(";");
    		}
        	
    		if ( _style_collector.length() != 0 )
        	    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    		
    		TagRenderer.writeTagRightChar(out);
        	TagRenderer.writeEndTag(out, "td");
        	TagRenderer.writeEndTag(out, "tr");
        }

        TagRenderer.writeBeginTag(out, "tr");
        TagRenderer.writeTagRightChar(out);
    	
    	// render cells
    	for (iter = pRow.getCells().getListIterator(); iter.hasNext();)
        {
            pRowCell = (IGridLayoutCell) iter.next();
            renderGridLayoutCellFragment(manager, pControl, pRowCell);
        }
    	
    	TagRenderer.writeEndTag(out, "tr");
         
        
    	// The bottom spacer follows the same rule as the top one and is written after the content
    	// row.
    	if( !pRow.getPaddingBottom().equals("") && 
    			!pRow.getPaddingBottom().equals("0px") && 
    			(pDefaultCellPadding==0) &&
    			(pDefaultCellSpacing==0) )
        {
    		TagRenderer.writeBeginTag(out, "tr");
            TagRenderer.writeTagRightChar(out);
        	
            TagRenderer.writeBeginTag(out, "td");
        	
    		_style_collector = new StringBuffer();
    		
            String paddingBottom = String.valueOf("0px");
            if( (pRow.getPaddingBottom()!=null && 
            	 !pRow.getPaddingBottom().equals("") && 
            	 !pRow.getPaddingBottom().equals("null")) )
            	paddingBottom = pRow.getPaddingBottom();
            
        	
    		if (!"0px".equals(paddingBottom))
        	{
        		_style_collector.append("height:").append(paddingBottom).append(";");
    		}
        	
    		if ( _style_collector.length() != 0 )
        	    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    		
    		TagRenderer.writeTagRightChar(out);
        	TagRenderer.writeEndTag(out, "td");

        	TagRenderer.writeEndTag(out, "tr");
        }

    	
	}
	
	/**
	 * Writes one td: class, alignment, size, span, wrapping and padding attributes, then the
	 * cell's content control, then the closing tag.
	 */
	public void renderGridLayoutCellFragment(IRenderManager manager, IControl pControl, IGridLayoutCell pCell)
	{
		// local declarations
		ISystem pSystem = manager.getSystemObject();
		StringBuffer _style_collector;
		PrintWriter out = manager.getWriter();
		boolean encode = false;
		
		TagRenderer.writeBeginTag(out, "td");
			
		_style_collector = new StringBuffer();
		
		//-------- class and background design 
		if (!pCell.getStyleClass().equals("") ||
			pCell.getCellBackgroundDesign() != CellBackgroundDesign.TRANSPARENT)
		{
			StringBuffer cssClasses = new StringBuffer();
		
			if (!pCell.getStyleClass().equals(""))
			{
				cssClasses.append(pCell.getStyleClass()).append(" ");
			}
	     
			// table design
			if( pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER	)
			{
				cssClasses.append("urCellBgHeader");
			}
			else if( pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1 )
			{
				cssClasses.append("urCellBgFill1"); 
			}
			else if( pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2 )
			{
				cssClasses.append("urCellBgFill2");
			}
			else if( pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3 )
			{
				cssClasses.append("urCellBgFill3");
			}
			else if( pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN )
			{
				cssClasses.append("urCellBgPlain");
			}
			else if( pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER	)
			{
				cssClasses.append("urCellBgBorder");
			}
		
			TagRenderer.writeAttribute(out, "class", cssClasses, encode);
		}
		
		// cell hAlign
		if( pCell.getHAlign() == CellHAlign.FORCEDLEFT )
		{
			if( pSystem.getIsRTL() )
			{
				String align = "left" ;
				TagRenderer.writeAttribute(out, "align", align, encode);
			}
		}
		else if( pCell.getHAlign() == CellHAlign.RIGHT )
		{
			if( !pSystem.getIsRTL() )
			{
				String align = "right" ;
				TagRenderer.writeAttribute(out, "align", align, encode);
			}
		}
		else if( pCell.getHAlign() == CellHAlign.CENTER )
		{
			
			String align = "center";
			TagRenderer.writeAttribute(out, "align", align, encode);
		}
		else if( pCell.getHAlign() == CellHAlign.JUSTIFY )
		{
			String align = "justify" ;
			TagRenderer.writeAttribute(out, "align", align, encode);
		}
		else if( pCell.getHAlign() == CellHAlign.ENDOFLINE )
		{
			if( pSystem.getIsRTL() )
			{
				String align = "left" ;
				TagRenderer.writeAttribute(out, "align", align, encode);
			}
			else
			{
				String align = "right" ;
				TagRenderer.writeAttribute(out, "align", align, encode);
			}
		}

		
		//-- cell height 
		String height = pCell.getHeight();
		if( !("".equals(height)) )
		{
			TagRenderer.writeAttribute(out, "height", height, encode);
		}

		//-- cell width
		String  width = pCell.getWidth();
		if( !("".equals(width)) )
		{
			_style_collector.append("width:").append(width).append(";");
		}
		      
        //-- cell vAlign
		String vAlign = String.valueOf(CellVAlign.MIDDLE);
		String vAlignText = String.valueOf(pCell.getVAlign());
		if( !vAlignText.equals("") )
		{
			vAlign = vAlignText;
		}
		
		if (!String.valueOf(CellVAlign.MIDDLE).equals(vAlign))
		{
			TagRenderer.writeAttribute(out, "valign", vAlign, encode);
		}
		
    	// colspan
		String colSpan = String.valueOf(pCell.getColSpan());
		// Spans of 1 are omitted; a colSpan of 3 writes colspan="3". rowspan follows the same
		// rule.
		if (!String.valueOf(1).equals(colSpan))
		{
			TagRenderer.writeAttribute(out, "colspan", colSpan, encode);
		}

		// rowspan
		String rowSpan = String.valueOf(pCell.getRowSpan());
		if (!String.valueOf(1).equals(rowSpan))
		{
			TagRenderer.writeAttribute(out, "rowspan", rowSpan, encode);
		}
		
    	// wrapping
		if (pCell.getWrapping() == false)
		{
			String noWrap = "";
			TagRenderer.writeAttribute(out, "nowrap", noWrap, encode);
		}

		// padding top
    	if (!pCell.getPaddingTop().equals(""))
    	{	
    		String padding = String.valueOf("0px");

    		if( (pCell.getPaddingTop()!=null && 
		        !pCell.getPaddingTop().equals("") && 
		        !pCell.getPaddingTop().equals("null")) )
    			padding = pCell.getPaddingTop();
    		
        	if (!"0px".equals(padding))
          	{
          		_style_collector.append("padding-top:").append(padding).append(";");
      		}
    	}

    	// padding bottom
    	if (!pCell.getPaddingBottom().equals(""))
    	{
    		String padding = String.valueOf("0px");

    		if( (pCell.getPaddingBottom()!=null && 
	             !pCell.getPaddingBottom().equals("") && 
	             !pCell.getPaddingBottom().equals("null")) )
    			padding = pCell.getPaddingBottom();
    		
        	if (!"0px".equals(padding))
          	{
          		_style_collector.append("padding-bottom:").append(padding).append(";");
      		} 
    	}
    	
    	// padding right
    	if (!pCell.getPaddingRight().equals(""))
    	{
    		String padding = String.valueOf("0px");
        	
    		if( (pCell.getPaddingRight()!=null && 
    		     !pCell.getPaddingRight().equals("") && 
    		     !pCell.getPaddingRight().equals("null")) )
    			padding = pCell.getPaddingRight();
    		
        	if (!"0px".equals(padding))
          	{
          		_style_collector.append("padding-right:").append(padding).append(";");
      		}
    		
    	}
    	
    	// padding left
    	if (!pCell.getPaddingLeft().equals(""))
    	{
    		String padding = String.valueOf("0px");
        	
    		if( (pCell.getPaddingLeft()!=null && 
    		     !pCell.getPaddingLeft().equals("") && 
    		     !pCell.getPaddingLeft().equals("null")) )
    			padding = pCell.getPaddingLeft();
        	
        	if (!"0px".equals(padding))
          	{
          		_style_collector.append("padding-left:").append(padding).append(";");
      		}
    		
    	}
    	
    	// The style attribute comes last because width and every padding side add to it first.
    	if ( _style_collector.length() != 0 )
    	    TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
    	TagRenderer.writeTagRightChar(out);
    	
        // The content is rendered after the opening td is closed and before </td>, so its output
        // lands inside the cell; null content leaves the cell empty.
        if (pCell.getContent() != null)
        {
            manager.render(pCell.getContent());
        }
        
        TagRenderer.writeEndTag(out, "td");
    	
	}
}
