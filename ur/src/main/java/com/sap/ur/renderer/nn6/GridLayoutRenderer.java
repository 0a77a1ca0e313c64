package com.sap.ur.renderer.nn6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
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

/**
 * Renders a GridLayout as an HTML table: one tr per row, optional spacer rows for row padding, and
 * one td per cell whose content is rendered through the render manager.
 */
public class GridLayoutRenderer extends AbstractRenderer {
	
	/**
	 * Override abstract method.
	 * 
	 * @param  pControl The control to be rendered
	 * @param  pRenderManager The manager which called the render method
	 */
	public void render(com.sap.ur.controls.IControl pControl, IRenderManager pRenderManager) {
		
		// downcast
		com.sap.ur.controls.IGridLayout pGridLayout = (com.sap.ur.controls.IGridLayout)pControl;

		PrintWriter _writer = pRenderManager.getWriter();
		
		String _controlName = pControl.getClass().getName();
		// Simple class name for the marker comment; x.y.GridLayout becomes GridLayout, and a name
		// without a dot is kept whole.
		_controlName = _controlName.substring(_controlName.lastIndexOf('.')+1);
		
		boolean addCommentForUR = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
		
		// add UR marker comment if control marking is enabled
		if (addCommentForUR) {
			String _commentController = "<!--" + 'U' + 'R' + 'C' + ':' + _controlName + "-->";
			_writer.print(_commentController);
		}
		// and call renderGridLayoutFragment to do the rendering
		renderGridLayoutFragment(pRenderManager, pGridLayout, pGridLayout.getId(), 
			                     pGridLayout.getFixedLayout(), pGridLayout.getMarginTop(), pGridLayout.getMarginBottom(), pGridLayout.getMarginLeft(), pGridLayout.getMarginRight(), 
			                     pGridLayout.getDefaultCellPadding(), pGridLayout.getDefaultCellSpacing(), 
			                     pGridLayout.getWidth(), pGridLayout.getHeight(),
			                     pGridLayout.getDebugMode(), pGridLayout.getRows(),
								 pGridLayout.getVisibility());
		// close UR marker comment
		if (addCommentForUR) {
			// Uses the same flag as the opening marker, so the comments stay paired around the
			// table.
			String _commentControllerEnd = "<!--" + '/' + 'U' + 'R' + 'C' + "-->";
			_writer.print(_commentControllerEnd);
		}
	}

	/**
	 * Render GridLayout.
	 * @param  pRenderManager The manager which called render
	 * @param  pControl The control to be rendered
	 * @param  pId The id of the table
	 * @param  pFixedLayout Whether the table layout is fixed
	 * @param  pMarginTop The top margin
	 * @param  pMarginBottom The bottom margin
	 * @param  pMarginLeft The left margin
	 * @param  pMarginRight The right margin
	 * @param  pDefaultCellPadding The cell padding
	 * @param  pDefaultCellSpacing The cell spacing
	 * @param  pWidth The width
	 * @param  pHeight The height
	 * @param  pDebugMode Whether a border is rendered
	 * @param  pRows The rows of the layout
	 * @param  pVisibility The visibility
     */
	public void renderGridLayoutFragment(IRenderManager pRenderManager, com.sap.ur.controls.IControl pControl, String pId, 
	                             boolean pFixedLayout, String pMarginTop, String pMarginBottom, String pMarginLeft, String pMarginRight,
	                             int pDefaultCellPadding, int pDefaultCellSpacing, String pWidth,
	                             String pHeight, boolean pDebugMode, ICollection pRows,
								 Visibility pVisibility) {                    

		pRenderManager.getSystemObject();
		PrintWriter _writer = pRenderManager.getWriter();
		
		// initialise style collector
		StringBuffer _style_collector = new StringBuffer();
		
		// attribute values are written without encoding
		boolean encoded = false;

		// begin tag for the function <table>
		TagRenderer.writeBeginTag(_writer, "table");
		_style_collector = new StringBuffer();
		// Only BLANK adds a style here; visibility:hidden keeps the table's space in the layout,
		// and other values add nothing.
		if( pVisibility == Visibility.BLANK ) {
				String _value = "hidden";
				_style_collector.append("visibility:")
						.append(_value).append(";");
		}
		
  	// fixed table layout
  if( pFixedLayout ) {
    String _value = "fixed";
      _style_collector.append("table-layout:")
        .append(_value).append(";");
  }
		
  	// cell spacing
    	String _value = String.valueOf(pDefaultCellSpacing);
      // cellspacing and cellpadding are always written, even when 0. The row fragments also use
      // these two values to decide on spacer rows.
      TagRenderer.writeAttribute(_writer, "cellspacing", _value, encoded);
	
  	// cell padding
    	String _value1 = String.valueOf(pDefaultCellPadding);
      TagRenderer.writeAttribute(_writer, "cellpadding", _value1, encoded);
	
	  	//grid layout, id
    	String _value2 = pId;
		// An empty id writes no id attribute.
		if (!"".equals(_value2)) {
      TagRenderer.writeAttribute(_writer, "id", _value2, encoded);
		}
		  	//grid layout, class
    	String _value3 = "urFontStd";
      TagRenderer.writeAttribute(_writer, "class", _value3, encoded);

	//grid layout, controltype
    	String _value4 = "GridLayout";
      TagRenderer.writeAttribute(_writer, "ct", _value4, encoded);

  	// top margin
    	String _value5 = String.valueOf("0px");
          // null, an empty string and the literal text "null" all fall back to "0px", and "0px"
          // emits nothing. Only that exact text is suppressed, so "0" still writes margin-top:0;.
          // For example, "5px" gives margin-top:5px;.
          if (pMarginTop != null) {
            if (!pMarginTop.equals("") && !pMarginTop.equals("null")) {
              _value5 = pMarginTop;
            }
            }
    	if (!"0px".equals(_value5)) {
    			_style_collector.append("margin-top:")
    					.append(_value5).append(";");
    	}
	
  	// left margin
    	String _value6 = String.valueOf("0px");
          if (pMarginLeft != null) {
            if (!pMarginLeft.equals("") && !pMarginLeft.equals("null")) {
              _value6 = pMarginLeft;
            }
            }
    	if (!"0px".equals(_value6)) {
    			_style_collector.append("margin-left:")
    					.append(_value6).append(";");
    	}
	
  	// right margin
    	String _value7 = String.valueOf("0px");
          if (pMarginRight != null) {
            if (!pMarginRight.equals("") && !pMarginRight.equals("null")) {
              _value7 = pMarginRight;
            }
            }
    	if (!"0px".equals(_value7)) {
    			_style_collector.append("margin-right:")
    					.append(_value7).append(";");
    	}
	
  	// bottom margin
    	String _value8 = String.valueOf("0px");
          if (pMarginBottom != null) {
            if (!pMarginBottom.equals("") && !pMarginBottom.equals("null")) {
              _value8 = pMarginBottom;
            }
            }
    	if (!"0px".equals(_value8)) {
    			_style_collector.append("margin-bottom:")
    					.append(_value8).append(";");
    	}
	
  	// height // when empty or "0", CSS is not set
    	String _value9 = String.valueOf("0");
          // Here the default is "0", not "0px", so "0px" is still written as height:0px;.
          if (pHeight != null) {
            if (!pHeight.equals("") && !pHeight.equals("null")) {
              _value9 = pHeight;
            }
            }
    	if (!"0".equals(_value9)) {
    			_style_collector.append("height:")
    					.append(_value9).append(";");
    	}
	
  	// width // when empty, the attribute is not set
    	String _value10 = pWidth;
		// Table width goes out as an HTML attribute, while height goes into the style.
		if (!"".equals(_value10)) {
      TagRenderer.writeAttribute(_writer, "width", _value10, encoded);
		}
  	// debug mode renders a border
  if (pDebugMode) {
    // The border attribute is always written: 1 in debug mode, 0 otherwise.
    String _value11 = String.valueOf(1);
      TagRenderer.writeAttribute(_writer, "border", _value11, encoded);
  }
  else {
    String _value11 = String.valueOf(0);
      TagRenderer.writeAttribute(_writer, "border", _value11, encoded);
    }
	
		// write style tag only if one of the CSS's has been set
		if (_style_collector.length() != 0) {
			// Declarations appear in the order added: visibility, table-layout, margins top, left,
			// right, bottom, then height. For example, BLANK, fixed and top 5px give
			// visibility:hidden;table-layout:fixed;margin-top:5px;.
			TagRenderer.writeAttribute(_writer, "style", _style_collector.toString(), encoded);
		}
		// add > sign
		TagRenderer.writeTagRightChar(_writer);
		// now for all rows render a nested row fragment
		// render begin tag first
		TagRenderer.writeBeginTag(_writer, "tbody");
		// start tag right
		TagRenderer.writeTagRightChar(_writer);
		// get a iterator object
		ListIterator iter = pRows.getListIterator();
		// run through the list
		while(iter.hasNext()){
			// get a GridRow object
			IGridLayoutRow _rowObject = (IGridLayoutRow)iter.next();
			// render a row fragment for every row
			renderGridLayoutRowFragment(pRenderManager, pControl, _rowObject, pDefaultCellPadding, pDefaultCellSpacing);
		}
		// render the end tag for tbody
		TagRenderer.writeEndTag(_writer, "tbody");
		// renderer end tag for table
		TagRenderer.writeEndTag(_writer, "table");
	}	
	
	/**
     * Render GridLayoutRow.
	 * 
     */
	public void renderGridLayoutRowFragment(IRenderManager pRenderManager, com.sap.ur.controls.IControl pControl, 
	                                IGridLayoutRow pRow, int pDefaultCellPadding, int pDefaultCellSpacing) {                    

		pRenderManager.getSystemObject();
		PrintWriter _writer = pRenderManager.getWriter();
		
		// initialise style collector
		StringBuffer _style_collector = new StringBuffer();
		
		// attribute values are written without encoding
		boolean encoded = false;

		String _value0 = pRow.getPaddingTop();
		// A spacer row above the cells appears only when the top padding is neither empty nor
		// "0px" and both table-level cellpadding and cellspacing are 0. Otherwise the row's top
		// padding is not rendered at all.
		if( ( _value0.equals("") == false ) && (_value0.equals("0px") == false) && (pDefaultCellPadding == 0) && (pDefaultCellSpacing == 0 ) ) {
			// begin tag for the <tr>
			TagRenderer.writeBeginTag(_writer, "tr");
			// end tag
			TagRenderer.writeTagRightChar(_writer);
				// begin tag for the <td>
				TagRenderer.writeBeginTag(_writer, "td");
				// reset style collector
				_style_collector = new StringBuffer();
				// padding top
				String _value = String.valueOf("0px");
				if (pRow.getPaddingTop() != null) {
					if (!pRow.getPaddingTop().equals("") && !pRow.getPaddingTop().equals("null")) {
						_value = pRow.getPaddingTop();
					}
 				}
					// Inside the spacer the padding value becomes the td height, not CSS padding,
					// so the empty cell sets the spacer row's size.
					if (!"0px".equals(_value)) {
						_style_collector.append("height:").append(_value).append(";");
					}
				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(_writer, "style", _style_collector.toString(), encoded);
				}
				// end tag
				TagRenderer.writeTagRightChar(_writer);
				// end tag for the td
				TagRenderer.writeEndTag(_writer, "td");
				// closing tr tag
				TagRenderer.writeEndTag(_writer, "tr");
			}		
		// begin tag for the function <tr>
		TagRenderer.writeBeginTag(_writer, "tr");
		// end tag
		TagRenderer.writeTagRightChar(_writer);
			// get a iterator object
			ListIterator iter = pRow.getCells().getListIterator();
			// run through the list
			while(iter.hasNext()){
				// get a GridCell object
				IGridLayoutCell _cellObject = (IGridLayoutCell)iter.next();
				// render a cell fragment for every cell of the row
				renderGridLayoutCellFragment(pRenderManager, pControl, _cellObject);
			}
		// closing tr tag
		TagRenderer.writeEndTag(_writer, "tr");

		String _value1 = pRow.getPaddingBottom();
		// Same rule as the top spacer, but this row is rendered after the content row.
		if( ( _value1.equals("") == false ) && (_value1.equals("0px") == false) && (pDefaultCellPadding == 0) && (pDefaultCellSpacing == 0 ) ) {
			// begin tag for the <tr>
			TagRenderer.writeBeginTag(_writer, "tr");
			// end tag
			TagRenderer.writeTagRightChar(_writer);
				// begin tag for the <td>
				TagRenderer.writeBeginTag(_writer, "td");
				// reset style collector
				_style_collector = new StringBuffer();
				// padding bottom
				String _value = String.valueOf("0px");
				if (pRow.getPaddingBottom() != null) {
					if (!pRow.getPaddingBottom().equals("") && !pRow.getPaddingBottom().equals("null")) {
						_value = pRow.getPaddingBottom();
					}
	 			}
					if (!"0px".equals(_value)) {
						_style_collector.append("height:").append(_value).append(";");
					}
				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(_writer, "style", _style_collector.toString(), encoded);
				}
				// end tag
				TagRenderer.writeTagRightChar(_writer);
				// end tag for the td
				TagRenderer.writeEndTag(_writer, "td");
				// closing tr tag
				TagRenderer.writeEndTag(_writer, "tr");
			}		
	}	
	
	/**
	 * Render GridLayoutCell.
	 * 
     */
	public void renderGridLayoutCellFragment(IRenderManager pRenderManager, com.sap.ur.controls.IControl pControl, IGridLayoutCell pCell) {                    

		ISystem pSystem = pRenderManager.getSystemObject();
		PrintWriter _writer = pRenderManager.getWriter();
		
		// initialise style collector
		StringBuffer _style_collector = new StringBuffer();
		
		// attribute values are written without encoding
		boolean encoded = false;
		
		// begin tag for the function <td>
		TagRenderer.writeBeginTag(_writer, "td");

		// reset style collector
		_style_collector = new StringBuffer();

      // A class attribute is written only when there is a user style class or a non-TRANSPARENT
      // background. The user class comes first, then a space and the background class: "myCls"
      // with FILL1 gives "myCls urCellBgFill1".
      if( (!pCell.getStyleClass().equals("")) || (pCell.getCellBackgroundDesign() != CellBackgroundDesign.TRANSPARENT) ) {
        StringBuffer _style_class = new StringBuffer();
        if( !pCell.getStyleClass().equals("") ) {
          _style_class.append(pCell.getStyleClass()).append(" ");
        }
      
        if( pCell.getCellBackgroundDesign() ==  CellBackgroundDesign.HEADER ) {
          _style_class.append("urCellBgHeader");
        }
        else if ( pCell.getCellBackgroundDesign() ==  CellBackgroundDesign.FILL1) {
          _style_class.append("urCellBgFill1");
        }
        else if ( pCell.getCellBackgroundDesign() ==  CellBackgroundDesign.FILL2) {
          _style_class.append("urCellBgFill2");
        }
        else if ( pCell.getCellBackgroundDesign() ==  CellBackgroundDesign.FILL3) {
          _style_class.append("urCellBgFill3");
        }
        else if ( pCell.getCellBackgroundDesign() ==  CellBackgroundDesign.PLAIN) {
          _style_class.append("urCellBgPlain");
        }
        else if ( pCell.getCellBackgroundDesign() ==  CellBackgroundDesign.BORDER) {
          _style_class.append("urCellBgBorder");
        }
        TagRenderer.writeAttribute(_writer, "class", _style_class, encoded);
      }
		
		// horizontal alignment
		if(pCell.getHAlign() == CellHAlign.FORCEDLEFT){
			// In LTR left is already the start side, so FORCEDLEFT writes align=left only for RTL.
			if(pSystem.getIsRTL()){
        			String _alignment = "left";
          			TagRenderer.writeAttribute(_writer, "align", _alignment, encoded);
			}
		}
		else if(pCell.getHAlign() == CellHAlign.RIGHT){
			// RIGHT likewise writes nothing in RTL, where right is already the start side.
			if(!pSystem.getIsRTL()){
		   		String _alignment = "right";
           			TagRenderer.writeAttribute(_writer, "align", _alignment, encoded);
			}
		}
		else if(pCell.getHAlign() == CellHAlign.CENTER){
    			String _alignment = "center";
      			TagRenderer.writeAttribute(_writer, "align", _alignment, encoded);
		}
		else if(pCell.getHAlign() == CellHAlign.JUSTIFY){
    			String _alignment = "justify";
          		TagRenderer.writeAttribute(_writer, "align", _alignment, encoded);
		}
		else if(pCell.getHAlign() == CellHAlign.ENDOFLINE){
			// ENDOFLINE maps to the side opposite the reading direction: left in RTL, right in
			// LTR. HAlign values not tested here write no align.
			if(pSystem.getIsRTL()){
          			String _alignment = "left";
          			TagRenderer.writeAttribute(_writer, "align", _alignment, encoded);
			} else {
          			String _alignment = "right";
                 		TagRenderer.writeAttribute(_writer, "align", _alignment, encoded);
                }
		}
		
		// height // when empty, the attribute is not set
		String _value0 = pCell.getHeight();
		// Cell height is an attribute while cell width goes into the style; empty values write
		// neither.
		if (!"".equals(_value0)) {
  			TagRenderer.writeAttribute(_writer, "height", _value0, encoded);
		}
		// width // when empty, CSS is not set
		String _value = pCell.getWidth();
		if(!"".equals(_value)) {
			_style_collector.append("width:")
				.append(_value).append(";");
		}
		// render a valign
     		String _value1 = String.valueOf(CellVAlign.MIDDLE);
    			// The enum's string form is written as the valign value. MIDDLE is omitted because
    			// it matches the table cell default.
    			String _attribute = String.valueOf(pCell.getVAlign());
    			if (!_attribute.equals("")) {
      				_value1 = _attribute;
    			}
  			if (!String.valueOf(CellVAlign.MIDDLE).equals(_value1)) {
            			TagRenderer.writeAttribute(_writer, "valign", _value1, encoded);
  			}

		// colspan
	 	String _value2 = String.valueOf(pCell.getColSpan());
	 	// colspan and rowspan are omitted at 1, the HTML default; any other number, including 0,
	 	// is written.
	 	if(!String.valueOf(1).equals(_value2)){
      	TagRenderer.writeAttribute(_writer, "colspan", _value2, encoded);
	 	}
		// rowspan
		String _value3 = String.valueOf(pCell.getRowSpan());
		if(!String.valueOf(1).equals(_value3)){
      	TagRenderer.writeAttribute(_writer, "rowspan", _value3, encoded);
		}

		// nowrap is written with an empty value when wrapping is off.
		if (!pCell.getWrapping()) {
			String _value4 = "";
      		TagRenderer.writeAttribute(_writer, "nowrap", _value4, encoded);
		}
		
		// padding top
		if (!pCell.getPaddingTop().equals("")) {
			String _value5 = String.valueOf("0px");
			if (pCell.getPaddingTop() != null) {
				if (!pCell.getPaddingTop().equals("") && !pCell.getPaddingTop().equals("null")) {
					_value5 = pCell.getPaddingTop();
				}
			}
			if (!"0px".equals(_value5)) {
				_style_collector.append("padding-top:").append(_value5).append(";");
			}
		}
		// padding bottom
		if (!pCell.getPaddingBottom().equals("")) {
			String _value6 = String.valueOf("0px");
			if (pCell.getPaddingBottom() != null) {
				if (!pCell.getPaddingBottom().equals("") && !pCell.getPaddingBottom().equals("null")) {
					_value6 = pCell.getPaddingBottom();
				}
			}
			if (!"0px".equals(_value6)) {
				_style_collector.append("padding-bottom:").append(_value6).append(";");
			}
		}
		// padding right
		if (!pCell.getPaddingRight().equals("")) {
			String _value7 = String.valueOf("0px");
			if (pCell.getPaddingRight() != null) {
				if (!pCell.getPaddingRight().equals("") && !pCell.getPaddingRight().equals("null")) {
					_value7 = pCell.getPaddingRight();
				}
			}
			if (!"0px".equals(_value7)) {
				_style_collector.append("padding-right:").append(_value7).append(";");
			}
		}
		// padding left
		if (!pCell.getPaddingLeft().equals("")) {
			String _value8 = String.valueOf("0px");
			if (pCell.getPaddingLeft() != null) {
				if (!pCell.getPaddingLeft().equals("") && !pCell.getPaddingLeft().equals("null")) {
					_value8 = pCell.getPaddingLeft();
				}
			}
			if (!"0px".equals(_value8)) {
				_style_collector.append("padding-left:").append(_value8).append(";");
			}
		}
		// Style order is width, then padding top, bottom, right, left. No style attribute is
		// written when none applies.
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(_writer, "style", _style_collector.toString(), encoded);
		}
		// add > sign
		TagRenderer.writeTagRightChar(_writer);
		// render content of gridlayoutcell control fragment
		if (pCell.getContent() != null) {
			// let render manager call render to add the content
			pRenderManager.render(pCell.getContent());
		}
		// closing tag of td
		TagRenderer.writeEndTag(_writer, "td");
	}	
	
}
