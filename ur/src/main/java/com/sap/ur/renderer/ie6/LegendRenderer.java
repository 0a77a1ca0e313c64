/*
 * Renders a legend as an HTML table that lays its item controls out in rows of a set number of
 * cells. The render method casts the control, optionally adds marker comments, and passes the id,
 * column count, items, width and visibility to the fragment method. The fragment method builds the
 * table's inline style from visibility and width. It then walks the item collection, rendering
 * each item in its own nowrap cell through the render manager, and starts a new row whenever the
 * column count is reached.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ILegend;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renderer for Legend control
 */
public class LegendRenderer extends AbstractRenderer {

  /** 
   * Central method for rendering Legend control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager
   */
  
  public void render(IControl pControl, IRenderManager pRenderManager) {
	  
    // The cast throws ClassCastException for a control that does not implement ILegend.
    ILegend _control = ( ILegend ) pControl;

    PrintWriter _writer = pRenderManager.getWriter();
    
    // Write type information as HTML-comment when control marking is enabled
    String _type = pControl.getClass().getName();
    // The package prefix is stripped so that the marker shows only the simple class name.
    _type = _type.substring(_type.lastIndexOf('.')+1);
    boolean _control_marking = pRenderManager.getRenderContext().getIsControlMarkingEnabled();
    
    // The matching closing marker below uses the same flag, so the fragment is either fully
    // wrapped or not wrapped at all.
    if (_control_marking == true) {
      _writer.print("<!--URC:"+_type+"-->");
    }
    
    // Render the fragment
    renderLegendFragment(pRenderManager, _control, _control.getId(), _control.getColumnCount(), _control.getItems(), _control.getWidth(), _control.getVisibility());

    if (_control_marking == true) {
      _writer.print("<!--/URC-->");
    }
    
  }
  
  /**
   * Central method for rendering legend control
   * 
   * @param pControl The control which must be rendered
   * @param pRenderManager RenderManager 
   */

  public void renderLegendFragment(IRenderManager pRenderManager, IControl pControl, String pId, int pColumnCount, ICollection pItems, String pWidth, Visibility pVisibility) {
    // system
    pRenderManager.getSystemObject();
    
	// writer
    PrintWriter _writer = pRenderManager.getWriter();
    
    StringBuffer _style_collector = new StringBuffer();
    
    boolean _write_encoded = false;
    
    // Cell spacing, padding and border are all zero, so any spacing between entries comes from the
    // items' own markup.
    TagRenderer.writeBeginTag(_writer, "table");
    
    
    String _cellspacing; 
    _cellspacing = "0";
    TagRenderer.writeAttribute(_writer, "cellspacing", _cellspacing, _write_encoded);
    
    String _cellpadding; 
    _cellpadding = "0";
    TagRenderer.writeAttribute(_writer, "cellpadding", _cellpadding, _write_encoded);
    
    String _border; 
    _border = "0";
    TagRenderer.writeAttribute(_writer, "border", _border, _write_encoded);
    
    _style_collector = new StringBuffer();
    // Only BLANK adds a style rule here; it hides the table but keeps its space, and every other
    // visibility value adds nothing.
    if (pVisibility == Visibility.BLANK) {
        String _visibility = "hidden"; 
  		_style_collector.append("visibility").append(":").append(_visibility).append(";");
    }
    
    String _id;    
    _id = pId;
    // An empty id means no id attribute at all.
    if (!"".equals(_id)) {
      TagRenderer.writeAttribute(_writer, "id", _id, _write_encoded);
    }
    
    String _ct; 
    _ct = "Legend";
    TagRenderer.writeAttribute(_writer, "ct", _ct, _write_encoded);
    
    String _width;    
    _width = pWidth;
    // The width is appended after any visibility rule; BLANK with "100%" gives
    // "visibility:hidden;width:100%;".
    if (!"".equals(_width)) {
      _style_collector.append("width").append(":").append(_width).append(";");
    }
    
    // The style attribute is written only when visibility or width added something.
    if (_style_collector.length() != 0) {
      TagRenderer.writeAttribute(_writer, "style", _style_collector.toString(), _write_encoded);
    }
    
    TagRenderer.writeTagRightChar(_writer);
    

		// The tbody and the first row are opened before the loop, so the first item always lands
		// in an open row.
		TagRenderer.writeBeginTag(_writer, "tbody");
		TagRenderer.writeTagRightChar(_writer);
			
		TagRenderer.writeBeginTag(_writer, "tr");
		TagRenderer.writeTagRightChar(_writer);

		ICollection _collection = pItems;
		// The row break below reads the position from the collection's getCurrentIndex rather than
		// from a local counter.
		ListIterator _iter = _collection.getListIterator();
		IControl _item = null;
		while (_iter.hasNext()) {
			_item = ( IControl ) _iter.next();
		    TagRenderer.writeBeginTag(_writer, "td");						
			String _nowrap; 
			_nowrap = "";
			// An empty value is written for nowrap, so each cell keeps its item on one line.
			TagRenderer.writeAttribute(_writer, "nowrap", _nowrap, _write_encoded);
		    TagRenderer.writeTagRightChar(_writer);
			// A null entry still gets its td, so the cell count per row stays fixed.
			if (_item != null) {
			  pRenderManager.render(_item);
			}
		    TagRenderer.writeEndTag(_writer, "td");
			// Start a new row after every pColumnCount items, or after each item when pColumnCount is 0
			if ( (pColumnCount == 0) || ((_collection.getCurrentIndex() + 1) % pColumnCount == 0) ) {
				// With pColumnCount 3, items at index 2 and 5 satisfy (i+1)%3==0, so each row
				// holds three cells; the next row is opened at once, so a row is always open when
				// the loop ends.
				TagRenderer.writeEndTag(_writer, "tr");	
			    TagRenderer.writeBeginTag(_writer, "tr");				
			    TagRenderer.writeTagRightChar(_writer);			
			}
		}

		// This closes whichever row was left open by the loop, then the tbody and table.
		TagRenderer.writeEndTag(_writer, "tr");
		TagRenderer.writeEndTag(_writer, "tbody");
		TagRenderer.writeEndTag(_writer, "table");
  }  

}
