package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISingleColumnLayout;
import com.sap.ur.controls.ISingleColumnLayoutCell;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.CellBackgroundDesign;
import com.sap.ur.enumerations.CellHAlign;
import com.sap.ur.enumerations.LayoutCellDesign;
import com.sap.ur.enumerations.LayoutCellSeparation;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * The renderer implementation for MS IE5 or higher
 * The purpose of this renderer is to render a SingleColumnLayout control and the underlying HTML code of the html variant.
 */
public class SingleColumnLayoutRenderer extends AbstractRenderer {
	
	/**
	 * 
	 * @see com.sap.ur.renderer.AbstractRenderer#render(IControl, IRenderManager)
	 */
	public void render(IControl pControl, IRenderManager pRenderManager) {
		final ISingleColumnLayout	element		= (ISingleColumnLayout) pControl;	// The current element
		final PrintWriter				out					= pRenderManager.getWriter();		// The writer 
		String					ctype				= element.getClass().getName();
		
// Keeps only the simple class name for the marker comment; for example, "a.b.Foo" becomes "Foo".
ctype = ctype.substring(ctype.lastIndexOf('.') + 1);
		
		final boolean				markIt				= pRenderManager.getRenderContext().getIsControlMarkingEnabled();		
	
		if (markIt) {
			out.print(new StringBuffer().append("<!--URC:").append(ctype).append("-->").toString());
		}
	
		// Margins and width are passed as CSS length strings and are written into the style
		// exactly as given.
		renderSingleColumnLayoutFragment(
		pRenderManager,
			element,
			element.getId(),
			element.getCells(),
			element.getMarginTop(),
			element.getMarginBottom(),
			element.getMarginLeft(),
			element.getMarginRight(),
			element.getWidth(),
			element.getDebugMode(),
			element.getVisibility()
		);
	
		if (markIt){
			out.print("<!--/URC-->");
		}
	}

	/**
	 * Method to render the code fragment for SingleColumnLayout. This method is called from
	 * the <code>render</code> method. 
	 * @param pRenderManager The render manager.
	 * @param pControl The rendered control
	 * @param pId The value of the id attribute
	 * @param pCells The value of the cells attribute
	 * @param pMarginTop The value of the marginTop attribute
	 * @param pMarginBottom The value of the marginBottom attribute
	 * @param pMarginLeft The value of the marginLeft attribute
	 * @param pMarginRight The value of the marginRight attribute
	 * @param pWidth The value of the width attribute
	 * @param pDebugMode The value of the debugMode attribute
	 * @param pVisibility The value of the visibility attribute
	 */
	public void renderSingleColumnLayoutFragment(IRenderManager pRenderManager, IControl pControl, String pId, ICollection pCells, String pMarginTop, String pMarginBottom, String pMarginLeft, String pMarginRight, String pWidth, boolean pDebugMode, Visibility pVisibility){
	
		// The system object decides right-to-left handling for margins here and for alignment in
		// the cells.
		final ISystem			system			= pRenderManager.getSystemObject();
		final PrintWriter		out				= pRenderManager.getWriter();		// The writer		
		StringBuffer			styleCollector	= new StringBuffer();				// The collector for styles
	
		String 							value			= "";	// The rendered value
		final boolean							encode			= false;							// The encode flag
	
		ListIterator<Object>			iter			= null;								// The iterator
	
		ISingleColumnLayoutCell			rowCell		= null;								// The single column layout cell
		
		//***********************************************************************
		// Form layout [start]
		//***********************************************************************

		// <div 
		TagRenderer.writeBeginTag(out, "div");

		// Determine the necessary style information
		styleCollector = new StringBuffer();

		// Only BLANK adds a style. visibility:hidden keeps the layout space, and every other
		// visibility value adds nothing here.
		if (pVisibility == Visibility.BLANK) {
			value = "hidden";
			styleCollector.append("visibility:").append(value).append(";");	    		
		}

		// Set the value for the id attribute
		value = pId;
		if (!("".equals(value))) TagRenderer.writeAttribute(out, "id",	value, encode);
	
		// Set the value for the ct attribute
		value = "SingleColumnLayout";
		TagRenderer.writeAttribute(out, "ct",	value, encode);
	
		// Set the value for the marginTop and style marginTop attribute
		value = String.valueOf("0px");
	
		// A null value, an empty string and the literal text "null" all fall back to 0px. Because
		// 0px is never emitted, default margins produce no style; "5px" produces
		// "margin-top:5px;".
		if (pMarginTop != null && !pMarginTop.equals("") && !pMarginTop.equals("null")) 
		value = pMarginTop;
	
		if (!("0px".equals(value))) styleCollector.append("margin-top:").append(value).append(";");
	
		// Set the value for the marginBottom and style marginBottom attribute
		value = String.valueOf("0px");
	
		if (pMarginBottom != null && !pMarginBottom.equals("") && !pMarginBottom.equals("null")) 
		value = pMarginBottom;
	
		if (!("0px".equals(value))) styleCollector.append("margin-bottom:").append(value).append(";");
	
		// In right-to-left layout the left and right margins are swapped
		if (system.getIsRTL()) {
			
			// Map marginLeft to the style margin-right attribute
			value = String.valueOf("0px");
	
			// In right-to-left mode, marginLeft is written as margin-right, so the margin stays on
			// the reading-start side.
			if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) 
			value = pMarginLeft;
	
			if (!("0px".equals(value))) styleCollector.append("margin-right:").append(value).append(";");
	
			// Map marginRight to the style margin-left attribute
			value = String.valueOf("0px");
	
			if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) 
			value = pMarginRight;
	
			if (!("0px".equals(value))) styleCollector.append("margin-left:").append(value).append(";");
		}
		else {
			// Set the value for the marginLeft and style marginLeft attribute
			value = String.valueOf("0px");
	
			if (pMarginLeft != null && !pMarginLeft.equals("") && !pMarginLeft.equals("null")) 
			value = pMarginLeft;
	
			if (!("0px".equals(value))) styleCollector.append("margin-left:").append(value).append(";");
	
			// Set the value for the marginRight and style marginRight attribute
			value = String.valueOf("0px");
	
			if (pMarginRight != null && !pMarginRight.equals("") && !pMarginRight.equals("null")) 
			value = pMarginRight;
	
			if (!("0px".equals(value))) styleCollector.append("margin-right:").append(value).append(";");
		}
	
		// Set the value for the width and style width attribute
		if (!(pWidth.equals("100%")) && (!pWidth.equals(""))) {
			// This is reached only when the width is neither "100%" nor empty; those two values
			// add no width style.
			value = pWidth;
			styleCollector.append("width:").append(value).append(";");
		}
		
		// Set the value for style border attribute (if debug mode is on)
		if (pDebugMode) { 
			// The debug border is appended after the width, so it comes last in the style.
			value = "1 solid red";
			styleCollector.append("border:").append(value).append(";");
		}
	
		// Output the style information
		if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);
	
		// Here we have reached the end of this element
		TagRenderer.writeTagRightChar(out);
	
		//*****************************************************************************
		//*** Repeat rendering Cell ***
		//*****************************************************************************
		iter = pCells.getListIterator();
		// Cells are rendered in iterator order, and each one closes its own div before the next
		// begins. An empty collection yields an empty div.
		while (iter.hasNext() == true) {
			// Every element must be an ISingleColumnLayoutCell, or this cast throws
			// ClassCastException.
			rowCell = (ISingleColumnLayoutCell) iter.next();
			renderSingleColumnLayoutCellFragment(
			pRenderManager,
				pControl,
				rowCell
			);	       	
		}
		//*****************************************************************************
		//*** End Repeat rendering Cell ***
		//*****************************************************************************
	
	
		// </div>
		TagRenderer.writeEndTag(out,"div");
			
		// Form layout [end]
	}	
	

	/**
	 * Method to render the code fragment for SingleColumnLayoutCell. This method is called from
	 * the <code>renderSingleColumnLayoutFragment</code> method. 
	 * @param pRenderManager The render manager.
	 * @param pControl The rendered control
	 * @param pCell The value of the cell
	 */
	public void renderSingleColumnLayoutCellFragment(IRenderManager pRenderManager, IControl pControl, ISingleColumnLayoutCell pCell){
	
		final ISystem			system			= pRenderManager.getSystemObject();
		final PrintWriter		out				= pRenderManager.getWriter();		// The writer		
		StringBuffer			styleCollector	= new StringBuffer();				// The collector for styles
	
		String 					value			= "";	// The rendered value
		final boolean					encode			= false;							// The encode flag
	
	
		//***********************************************************************
		// Form layout cell [start]
		//***********************************************************************

		// <div 
		TagRenderer.writeBeginTag(out, "div");

		// Determine the necessary style information
		styleCollector = new StringBuffer();
	
		// Set the value for the id attribute
		value = pCell.getId();
		if (!("".equals(value))) TagRenderer.writeAttribute(out, "id",	value, encode);

		// Set align attribute
		if (pCell.getHAlign() == CellHAlign.FORCEDLEFT) {
			// FORCEDLEFT writes align="left" only in right-to-left mode. In left-to-right mode no
			// align attribute is written.
			if (system.getIsRTL()) {
				value = "left";
				TagRenderer.writeAttribute(out, "align", value, encode);
			}
		}
		else if (pCell.getHAlign() == CellHAlign.RIGHT) {
				// RIGHT writes align="right" only in left-to-right mode. In right-to-left mode no
				// align attribute is written.
				if (!system.getIsRTL()) {
				value = "right";
				TagRenderer.writeAttribute(out, "align", value, encode);
			}
		}
		else if (pCell.getHAlign() == CellHAlign.CENTER) {
			value = "center";
			TagRenderer.writeAttribute(out, "align", value, encode);
		}
		else if (pCell.getHAlign() == CellHAlign.JUSTIFY) {
			// JUSTIFY is the only alignment that goes into the style instead of the align
			// attribute. Alignment values not listed here write nothing.
			value = "justify";
			styleCollector.append("text-align:").append(value).append(";");
		}
		else if (pCell.getHAlign() == CellHAlign.ENDOFLINE) {
			// ENDOFLINE follows the line end: left in right-to-left mode, right otherwise.
			if (system.getIsRTL()) {
				value = "left";
				TagRenderer.writeAttribute(out, "align", value, encode);
			}
			else {
				value = "right";
				TagRenderer.writeAttribute(out, "align", value, encode);
			}
		}

		// Set the value for the wrapping attribute
		if (pCell.getWrapping() == false) {
			// nowrap is written with an empty value. The same wrapping flag later wraps the
			// content in a nowrap span.
			value = "";
			TagRenderer.writeAttribute(out, "nowrap",	value, encode);
		}



		// Set class attribute
		StringBuffer strClass = new StringBuffer();
		
		// The class is built from three independent parts. The design name comes first without a
		// leading space, and the other two each add one. For example, LRPAD with SMALL and FILL1
		// gives "urLayoutLRPad urLayoutGutterNar urCellBgFill1". If no design matches, the string
		// starts with a space or stays empty.
		if (pCell.getCellDesign() == LayoutCellDesign.DEFAULT) {
			strClass.append("urLayoutDefault");
		}
		else if (pCell.getCellDesign() == LayoutCellDesign.LRNOPAD) {
			strClass.append("urLayoutLRNoPad");
		}
		else if (pCell.getCellDesign() == LayoutCellDesign.LPAD) {
			strClass.append("urLayoutLPad");
		}
		else if (pCell.getCellDesign() == LayoutCellDesign.LRPAD) {
			strClass.append("urLayoutLRPad");
		}
		else if (pCell.getCellDesign() == LayoutCellDesign.PADLESS) {
			strClass.append("urLayoutPadless");
		}

		// Set class attribute
		if (pCell.getCellSeparation() == LayoutCellSeparation.SMALL) {
			strClass.append(" urLayoutGutterNar");
		}
		else if (pCell.getCellSeparation() == LayoutCellSeparation.SMALLWITHLINE) {
			strClass.append(" urLayoutGutterNarImg");
		}
		else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGE) {
			strClass.append(" urLayoutGutterWid");
		}
		else if (pCell.getCellSeparation() == LayoutCellSeparation.LARGEWITHLINE) {
			strClass.append(" urLayoutGutterWidImg");
		}
		else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGE) {
			strClass.append(" urLayoutGutterXL");
		}
		else if (pCell.getCellSeparation() == LayoutCellSeparation.XLARGEWITHLINE) {
			strClass.append(" urLayoutGutterXLImg");
		}

		// Set class attribute
		if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.HEADER) {
			strClass.append(" urCellBgHeader");
		}
		else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL1) {
			strClass.append(" urCellBgFill1");
		}
		else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL2) {
			strClass.append(" urCellBgFill2");
		}
		else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.FILL3) {
			strClass.append(" urCellBgFill3");
		}
		else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.PLAIN) {
			strClass.append(" urCellBgPlain");
		}
		else if (pCell.getCellBackgroundDesign() == CellBackgroundDesign.BORDER) {
			strClass.append(" urCellBgBorder");
		}

		// The class attribute is always written, even when the buffer is empty, and it receives
		// the StringBuffer itself.
		TagRenderer.writeAttribute(out, "class", strClass, encode);	    		

		// Unlike the container, a cell defaults to a width of 100%. The value is therefore either
		// "100%" or a non-empty width, so a width style is always written.
		value = String.valueOf("100%");
			// Set the value for the width and style width attribute
			if (pCell.getWidth() != null &&
				!pCell.getWidth().equals("") && !pCell.getWidth().equals("null")) 
			value = pCell.getWidth();
		
		if (!("".equals(value))) styleCollector.append("width:").append(value).append(";");

		// Set the value for the height and style height attribute
		value = String.valueOf("");
	    		
		// Height has no default. A null value, an empty string or the text "null" leaves it out of
		// the style.
		if (pCell.getHeight() != null &&
			!pCell.getHeight().equals("") && !pCell.getHeight().equals("null")) 
		value = pCell.getHeight();
		if (!("".equals(value))) styleCollector.append("height:").append(value).append(";");

		// Set the value for style border attribute (if debug mode is on)
		if (pCell.getDebugMode()) { 
			value = "1 solid red";
			styleCollector.append("border:").append(value).append(";");
		}

		// Output the style information
		if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

		// Here we have reached the end of this element
		TagRenderer.writeTagRightChar(out);

		//***********************************************************************
		// Form (potential) whitespace span [start]
		//***********************************************************************
		// wrapping
		if (pCell.getWrapping() == false) {
			// <span 
			TagRenderer.writeBeginTag(out, "span");

			// Determine the necessary style information
			styleCollector = new StringBuffer();

			// Set the value for the whiteSpace and style whiteSpace attribute
			value = "nowrap";
			// The span is opened before the content and closed after it under the same wrapping
			// test. Both tests must stay identical, or the markup loses its balance.
			styleCollector.append("white-space:").append(value).append(";");

			// Output the style information
			if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

			// Here we have reached the end of this element
			TagRenderer.writeTagRightChar(out);
		}
		//***********************************************************************
		// Form (potential) whitespace span [end]
		//***********************************************************************
		//*****************************************************************************
		//*** Component rendering ***
		//*****************************************************************************
		if (pCell.getContent() != null)	 			
				pRenderManager.render(pCell.getContent());

		//*****************************************************************************
		//*** End Component rendering ***
		//*****************************************************************************

		//***********************************************************************
		// Form (potential) whitespace span [start]
		//***********************************************************************
		// wrapping
		if (pCell.getWrapping() == false) {
			// </span>
			TagRenderer.writeEndTag(out,"span");
		}
		//***********************************************************************
		// Form (potential) whitespace span [end]
		//***********************************************************************

		// </div>
		TagRenderer.writeEndTag(out,"div");
	
		// Form layout cell [end]
	}	
}
