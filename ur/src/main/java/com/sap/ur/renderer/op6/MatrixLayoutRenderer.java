/*
 * Writes the HTML markup for a matrix layout control into the render manager's writer. render
 * optionally wraps the output in marker comments and passes the control's properties to
 * renderMatrixLayoutFragment, which opens a table, turns visibility, layout, margins and size into
 * attributes and an inline style, then calls renderMatrixLayoutRowFragment for each row. That
 * method calls renderMatrixLayoutCellFragment for each cell, which maps alignment, spans, wrapping
 * and design values to attributes and CSS classes and then has the render manager render the
 * cell's content. Every method writes to the same PrintWriter in call order, and each tag gets all
 * its attributes before writeTagRightChar closes its opening bracket. The system object's
 * right-to-left flag swaps the horizontal padding sides and changes how cell alignment is written.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IMatrixLayout;
import com.sap.ur.controls.IMatrixLayoutCell;
import com.sap.ur.controls.IMatrixLayoutRow;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.CellVAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/*
 * Renders a matrix layout as an HTML table: one table row per layout row,
 * one table cell per layout cell.
 */
public class MatrixLayoutRenderer extends AbstractRenderer
{

   public void render(IControl pComponent, IRenderManager pRenderManager)
   {
      // The cast fails with a ClassCastException if the component is not an IMatrixLayout.
      IMatrixLayout pControl = (IMatrixLayout)pComponent ;
	  // some common variables that we need to generate the html
      PrintWriter out  = pRenderManager.getWriter();		
      // Keeps only the text after the last dot of the runtime class name, so a class a.b.Foo gives
      // "Foo" for the marker comment.
      String controlName = pComponent.getClass().getName () ;
	  controlName = controlName.substring (controlName.lastIndexOf ('.')+1);
		
	  boolean markControls = pRenderManager.getRenderContext().getIsControlMarkingEnabled() ;
	  // When control marking is enabled, the start and end marker comments enclose exactly the
	  // markup written by renderMatrixLayoutFragment.
	  if(markControls)
		  out.print( "<!--URC:"+controlName+"-->" );

	   renderMatrixLayoutFragment(pRenderManager,
		      					  pControl, // associated control
							      pControl.getId (),
							  	  pControl.getRows (),				   
							      pControl.getFixedLayout (),
							  	  pControl.getMarginTop (),
							  	  pControl.getMarginBottom (),
							  	  pControl.getMarginLeft (),
							  	  pControl.getMarginRight (),
							  	  pControl.getWidth(),
							  	  pControl.getHeight(),		  
							  	  pControl.getDebugMode (),
							      pControl.getVisibility());
      
	  if(markControls)
		   out.print( "<!--/URC-->" );
   }

   /*
    * Matrix Layout HTML
    */ 
	public void renderMatrixLayoutFragment(IRenderManager  pRenderManager,		
		  			 					   IControl  		   pControl,
		                 				   String 	       pId,
		                 				   ICollection 	       pRows,
		                 				   boolean 	 	   pFixedLayout,
		                 				   String  		   pMarginTop,
		                 				   String  		   pMarginBottom,
		                 				   String  		   pMarginLeft,
		                 				   String  		   pMarginRight,
		                 				   String  		   pWidth,
		                 				   String  		   pHeight,
		                 				   boolean 		 	pDebugMode,
		                 				   Visibility 		pVisibility) {
		ISystem pSystem = pRenderManager.getSystemObject ();
		PrintWriter out = pRenderManager.getWriter();
		// CSS declarations from several branches are collected here and written as one style
		// attribute just before the table's opening tag is closed.
		StringBuffer _style_collector = new StringBuffer() ;	 
		boolean encode = false;

		TagRenderer.writeBeginTag(out ,"table" );

		_style_collector = new StringBuffer();

		// Only BLANK hides the table; here it keeps its space on the page but becomes invisible,
		// and no other visibility value adds a style.
		if (pVisibility == Visibility.BLANK) {
			String visibilityValue = "hidden";
			_style_collector = _style_collector.append("visibility"+":"+visibilityValue+";");
		}

		if (pFixedLayout) {
			String tableLayoutValue = "fixed";
			_style_collector = _style_collector.append("table-layout" + ":" + tableLayoutValue+";");
		}

		// Spacing and padding are always 5 and are not taken from the control.
		String cellSpacing = String.valueOf(5);
		TagRenderer.writeAttribute( out,"cellspacing", cellSpacing, encode);

		String cellPadding = String.valueOf(5);
		TagRenderer.writeAttribute( out,"cellpadding", cellPadding, encode);

		String idValue = pId;
		// The id attribute is left out when the id is an empty string.
		if(!"".equals (idValue ))
		TagRenderer.writeAttribute( out,"id", idValue, encode);

		String ctValue = "ML";
		TagRenderer.writeAttribute( out,"ct", ctValue, encode);

		String classValue = "urMatrixLayout";
		TagRenderer.writeAttribute( out,"class", classValue, encode);

		// A margin that is null, empty or the literal text "null" falls back to "0px", and "0px"
		// adds no declaration; for example, a top margin of "10px" adds "padding-top:10px;".
		String paddingTop = String.valueOf("0px");
		if(pMarginTop != null && !pMarginTop.equals ("") && !pMarginTop.equals ("null")) {
			paddingTop = (pMarginTop);
		}

		if(!"0px".equals (paddingTop )) {
			_style_collector.append("padding-top"+":"+paddingTop+";");
		}

		String paddingBottom = String.valueOf("0px");
		if(pMarginBottom != null && !pMarginBottom.equals ("") && !pMarginBottom.equals ("null")) {
			paddingBottom = (pMarginBottom);
		}

		if(!"0px".equals (paddingBottom )) {
			_style_collector.append("padding-bottom"+":"+paddingBottom+";");
		}

		// in right-to-left mode the left and right margins are swapped
		if (pSystem.getIsRTL()) {

			String paddingRight = String.valueOf("0px");
			if(pMarginLeft != null && !pMarginLeft.equals ("") && !pMarginLeft.equals ("null")) {
			paddingRight = (pMarginLeft );
			}

			if(!"0px".equals (paddingRight )) {
				_style_collector.append("padding-right"+":"+paddingRight+";");
			}

			String paddingLeft = String.valueOf("0px");


			if(pMarginRight != null && !pMarginRight.equals ("") && !pMarginRight.equals ("null")) {
				paddingLeft = (pMarginRight);
			}

			if(!"0px".equals (paddingLeft )) {
				_style_collector.append("padding-left"+":"+paddingLeft+";");
			}
		} else {

			String paddingLeft = String.valueOf("0px");
			if(pMarginLeft != null && !pMarginLeft.equals ("") && !pMarginLeft.equals ("null")) {
				paddingLeft =  (pMarginLeft);
			}

			if(!"0px".equals (paddingLeft )) {
				_style_collector.append("padding-left"+":"+paddingLeft+";");
			}

			String paddingRight = String.valueOf("0px");
			if(pMarginRight != null && !pMarginRight.equals ("") && !pMarginRight.equals ("null")) {
				paddingRight = (pMarginRight);
			}

			if(!"0px".equals (paddingRight )) {
				_style_collector.append("padding-right"+":"+paddingRight+";");
			}
		}

		// Height and width have no default; they reach the style only when a real value is
		// supplied, such as "padding-top:10px;height:200px;width:100%;".
		String heightValue = String.valueOf("");
		if(pHeight != null && !pHeight.equals ("") && !pHeight.equals ("null")) {
			heightValue = (pHeight);
		}

		if(!"".equals (heightValue )) {
			_style_collector.append("height"+":"+heightValue+";");
		}

		String widthValue = String.valueOf("");
		if(pWidth != null && !pWidth.equals ("") && !pWidth.equals ("null")) {
			widthValue = (pWidth );
		}

		if(!"".equals (widthValue )) {
			_style_collector.append("width"+":"+widthValue+";");
		}

		// Debug mode draws a one-pixel table border so the cell boundaries can be seen; otherwise
		// the border is 0.
		if(pDebugMode) {
			String borderValue = String.valueOf(1);
			TagRenderer.writeAttribute( out,"border", borderValue, encode);
		} else {
			String borderValue = String.valueOf(0);
			TagRenderer.writeAttribute( out,"border", borderValue, encode);
		}
		// The style attribute is written only when at least one declaration was collected, so a
		// table with no visibility, layout, margin or size settings gets none.
		if (_style_collector.length() != 0) {
		TagRenderer.writeAttribute( out,"style", _style_collector.toString(), encode );
		}

		TagRenderer.writeTagRightChar(out );

	/*
	* Child Elements (Rows)
	*/	
	TagRenderer.writeBeginTag (out ,"tbody");  
	TagRenderer.writeAttribute (out, "class", "urLinStd", encode);
	TagRenderer.writeTagRightChar (out);

	// Render rows
	for (ListIterator iter = pRows.getListIterator (); iter.hasNext (); ) {
	IMatrixLayoutRow pGridRow = (IMatrixLayoutRow) iter.next ();
	renderMatrixLayoutRowFragment (pRenderManager, pControl, pGridRow);
	}
	TagRenderer.writeEndTag (out, "tbody");
	TagRenderer.writeEndTag (out ,"table");
	} /* end renderMatrixLayoutFragment method */

	/*
		* MatrixLayoutRow HTML
	*/	 
	public void renderMatrixLayoutRowFragment(IRenderManager 	pRenderManager,
				IControl		pControl,
				IMatrixLayoutRow 	pRow) 
	{
		pRenderManager.getSystemObject ();
		PrintWriter out = pRenderManager.getWriter();

			TagRenderer.writeBeginTag (out ,"tr");  
			TagRenderer.writeTagRightChar (out );

			// Cells are written in the row's iteration order; col and row spans are left to the
			// browser, so the cell counts in each row must match the spans.
			for (ListIterator iter = pRow.getCells ().getListIterator (); iter.hasNext (); ) {
				IMatrixLayoutCell pRowCell = (IMatrixLayoutCell) iter.next ();
				renderMatrixLayoutCellFragment (pRenderManager, pControl, pRowCell);
			}
			TagRenderer.writeEndTag (out ,"tr");
	} /* end renderMatrixLayoutRowFragment method */

	/*
	 * MatrixLayoutCell HTML
	 */ 
	public void renderMatrixLayoutCellFragment(IRenderManager 	pRenderManager,
		IControl		pControl,
		IMatrixLayoutCell pCell) {
		ISystem pSystem = pRenderManager.getSystemObject ();
		PrintWriter out = pRenderManager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;
		TagRenderer.writeBeginTag(out ,"td" );		

		_style_collector = new StringBuffer();

		// FORCEDLEFT writes align="left" only in right-to-left mode, and RIGHT writes
		// align="right" only in left-to-right mode; in the other direction no align attribute is
		// written. A value not handled here writes nothing.
		if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
			if (pSystem.getIsRTL()) {
				String alignValue = "left";
				TagRenderer.writeAttribute( out,"align", alignValue, encode);
			}
		} else if (pCell.getHAlign() == CellHAlign.RIGHT) {
			if (!pSystem.getIsRTL()) {
				String alignValue = "right";
				TagRenderer.writeAttribute( out,"align", alignValue, encode);
			}
		} else if (pCell.getHAlign() == CellHAlign.CENTER) {
			String alignValue = "center";
			TagRenderer.writeAttribute( out,"align", alignValue, encode);
		} else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
			// Justify is written as a CSS text-align declaration in the cell's style, not as an
			// align attribute.
			String alignValue = "justify";
			_style_collector.append("text-align"+":"+alignValue+";");
		} else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
			// ENDOFLINE follows the text direction: align="left" in right-to-left mode and
			// align="right" otherwise.
			if (pSystem.getIsRTL()) {
				String alignValue = "left";
				TagRenderer.writeAttribute(out,"align", alignValue, encode );
			} else {
				String alignValue = "right";
				TagRenderer.writeAttribute( out,"align", alignValue, encode);
			}
		}

		// The vertical alignment is compared by its string form, and the valign attribute is
		// written only when it differs from MIDDLE's string form.
		String valign = String.valueOf(CellVAlign.MIDDLE);

		String valignInput = String.valueOf(pCell.getVAlign ());
		if (!valignInput.equals("")) {
			valign = valignInput;
		}

		if(!String.valueOf(CellVAlign.MIDDLE).equals(valign)) {
			TagRenderer.writeAttribute( out,"valign", valign, encode);
		}

		String widthValue = String.valueOf("");
		// Cell width and height follow the same rule as the table's: null, empty or "null" adds
		// nothing to the style.
		if(pCell.getWidth() != null && !pCell.getWidth ().equals ("") && !pCell.getWidth ().equals ("null")) {
			widthValue = (pCell.getWidth());
		}

		if(!"".equals (widthValue )) {
			_style_collector.append("width"+":"+widthValue+";");
		}

		String heightValue = String.valueOf("");
		if(pCell.getHeight() != null && !pCell.getHeight ().equals ("") && !pCell.getHeight ().equals ("null")) {
			heightValue = (pCell.getHeight());
		}

		if(!"".equals (heightValue )) {
			_style_collector.append("height"+":"+heightValue+";");
		}

		// Spans are written only when they are not 1; for example, a column span of 3 gives
		// colspan="3".
		String colSpanValue = String.valueOf(pCell.getColSpan ());
		if(!String.valueOf(1).equals(colSpanValue )) {
			TagRenderer.writeAttribute( out,"colspan", colSpanValue, encode);
		}

		String rowSpanValue = String.valueOf(pCell.getRowSpan ());
		if(!String.valueOf(1).equals(rowSpanValue )) {
			TagRenderer.writeAttribute( out,"rowspan", rowSpanValue, encode);
		}

		// When wrapping is off, nowrap is written with an empty value.
		if(!pCell.getWrapping()) {
			String noWrapValue = "";
			TagRenderer.writeAttribute( out,"nowrap", noWrapValue, encode);
		}

		// The class list is built in three parts: a background class followed by a space, then a
		// design class, then a separation class that starts with its own space. For example,
		// HEADER, DEFAULT and SMALL give "urCellBgHeader urLayoutDefault urLayoutGutterNar".
		StringBuffer cssClasses = new StringBuffer();
		if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
			cssClasses.append("urCellBgHeader");
			cssClasses.append(" ");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
				cssClasses.append("urCellBgFill1");
				cssClasses.append(" ");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
				cssClasses.append("urCellBgFill2");
				cssClasses.append(" ");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
				cssClasses.append("urCellBgFill3");
				cssClasses.append(" ");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
				cssClasses.append("urCellBgPlain");
				cssClasses.append(" ");
			} else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
				cssClasses.append("urCellBgBorder");
				cssClasses.append(" ");
			}

		if (pCell.getCellDesign() == LayoutCellDesign.DEFAULT) {
				cssClasses.append("urLayoutDefault");
			} else if (pCell.getCellDesign() == LayoutCellDesign.LRNOPAD) {
				cssClasses.append("urLayoutLRNoPad");
			} else if (pCell.getCellDesign() == LayoutCellDesign.LPAD) {
				cssClasses.append("urLayoutLPad");
			} else if (pCell.getCellDesign() == LayoutCellDesign.LRPAD) {
				cssClasses.append("urLayoutLRPad");
			} else if (pCell.getCellDesign() == LayoutCellDesign.PADLESS) {
				cssClasses.append("urLayoutPadless");
			}
		if (pCell.getCellSeparation() == LayoutCellSeparation.SMALL) {
				cssClasses.append(" urLayoutGutterNar");
			} else if (pCell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE) {
				cssClasses.append(" urLayoutGutterNarImg");
			} else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGE) {
				cssClasses.append(" urLayoutGutterWid");
			} else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE) {
				cssClasses.append(" urLayoutGutterWidImg");
			} else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGE) {
				cssClasses.append(" urLayoutGutterXL");
			} else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE) {
				cssClasses.append(" urLayoutGutterXLImg");
		}	
		// The class attribute is written even when no enum value matched, in which case its value
		// is empty.
		TagRenderer.writeAttribute( out,"class", cssClasses, encode );
		if (_style_collector.length() != 0) {
		TagRenderer.writeAttribute( out,"style", _style_collector.toString(), encode );
		}
		TagRenderer.writeTagRightChar(out );
		// Nested content is rendered through the render manager, so its markup appears inside this
		// td; a cell without content produces an empty td.
		if(pCell.getContent() != null){
			pRenderManager.render(pCell.getContent ());
		}
		TagRenderer.writeEndTag(out,"td" );
	}
}
