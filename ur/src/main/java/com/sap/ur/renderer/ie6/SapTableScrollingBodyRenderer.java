/*
 * Writes the HTML for a scrolling table body into the render manager's writer. render reads every
 * property from the control and passes them to the fragment method. The fragment method lays out
 * an outer full-width table of up to three rows and asks the render manager to render, in place,
 * each non-null child control from the top-row, left-column, main-column and bottom-row
 * collections. When control marking is on in the render context, the whole output is bracketed by
 * opening and closing marker comments.
 */
package com.sap.ur.renderer.ie6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.ISapTableScrollingBody;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

/**
 * Renders the SapTableScrollingBody control for ie6.
 */
public class SapTableScrollingBodyRenderer extends AbstractRenderer
{
	/**
	 * Casts the control to ISapTableScrollingBody, so any other control type fails with a
	 * ClassCastException before anything is written.
	 */
	public void render(IControl pControl, IRenderManager parms)
	{
		ISapTableScrollingBody _ISapTableScrollingBody = (ISapTableScrollingBody)pControl;
		java.io.PrintWriter _out = parms.getWriter();
		String _tagName = pControl.getClass().getName();
		// The marker uses the simple class name. For a class named a.b.Body, lastIndexOf returns 3
		// and substring(4) gives Body; a name without a period gives -1, so substring(0) keeps it
		// whole.
		int _lastPeriod = _tagName.lastIndexOf('.');
		_tagName = _tagName.substring(_lastPeriod+1);
		// Both the opening and the closing marker depend on this one reading of the flag, so they
		// appear together or not at all.
		boolean _bWriteControlMarking = parms.getRenderContext().getIsControlMarkingEnabled();
		if (_bWriteControlMarking){ _out.print("<!--URC:"+_tagName+"-->"); }

		// Each has-flag is passed beside its collection, and the fragment tests the flag, not the
		// collection, to decide whether that section is emitted.
		renderSapTableScrollingBodyFragment(parms
			, _ISapTableScrollingBody
			, _ISapTableScrollingBody.getFixedTopRows()
			, _ISapTableScrollingBody.getHasFixedTopRows()
			, _ISapTableScrollingBody.getFixedLeftCols()
			, _ISapTableScrollingBody.getHasFixedLeftCols()
			, _ISapTableScrollingBody.getFixedBottomRows()
			, _ISapTableScrollingBody.getHasFixedBottomRows()
			, _ISapTableScrollingBody.getCols()
			, _ISapTableScrollingBody.getScrollVerticalMode()
			, _ISapTableScrollingBody.getScrollHorizontal()
			, _ISapTableScrollingBody.getScrollingHeight()
			);
			

		if (_bWriteControlMarking){ _out.print("<!--/URC-->"); }
	}
	
	/**
	 * Builds a full-width layout table. The first row, written only when there are fixed top rows,
	 * holds those rows. The second row holds the optional fixed left columns, the main columns,
	 * and a vertical scroll cell when the vertical mode is not NONE. A third row, written only
	 * when there are fixed bottom rows, holds those rows.
	 */
	public void renderSapTableScrollingBodyFragment(
			IRenderManager parms
			, IControl self
			, com.sap.ur.ICollection pFixedTopRows
			, boolean pHasFixedTopRows
			, com.sap.ur.ICollection pFixedLeftCols
			, boolean pHasFixedLeftCols
			, com.sap.ur.ICollection pFixedBottomRows
			, boolean pHasFixedBottomRows
			, com.sap.ur.ICollection pCols
			, com.sap.ur.enumerations.ScrollingMode pScrollVerticalMode
			, com.sap.ur.enumerations.ScrollingMode pScrollHorizontal
			, String pScrollingHeight
			)
	{
		parms.getSystemObject();
		java.io.PrintWriter _out = parms.getWriter();
		// The outer table, the nested tables and the data cells all take their width from this one
		// value of 100%.
		String MIN_SCROLLING_WIDTH = "100%";
		// The buffer is replaced with a fresh one before each styled div, so styles from one div
		// never carry into the next.
		StringBuffer _style_collector = new StringBuffer();
		// encode stays false for every attribute this method writes.
		boolean encode = false;

		// The outer table has no padding, spacing or border, so the nested sections line up edge
		// to edge.
		TagRenderer.writeBeginTag(_out, "table");
		TagRenderer.writeAttribute(_out,"cellpadding" , "0" , encode);
			TagRenderer.writeAttribute(_out,"cellspacing" , "0" , encode);
			TagRenderer.writeAttribute(_out,"border" , "0" , encode);
			TagRenderer.writeAttribute(_out,"width" , MIN_SCROLLING_WIDTH , encode);
		TagRenderer.writeTagRightChar(_out);
		TagRenderer.writeBeginTag(_out, "tbody");
		TagRenderer.writeTagRightChar(_out);
		
		// Only the flag decides here. If the flag is true and the collection is empty, the row,
		// cell, clipping div and an empty nested table are still written; if the flag is false, no
		// rows from the collection are rendered.
		if( pHasFixedTopRows ) {
			TagRenderer.writeBeginTag(_out, "tr");
			TagRenderer.writeTagRightChar(_out);
			TagRenderer.writeBeginTag(_out, "td");
				TagRenderer.writeAttribute(_out,"width" , MIN_SCROLLING_WIDTH , encode);
			TagRenderer.writeTagRightChar(_out);
			
			// The div clips its content with overflow:hidden, and the nested table inside it gives
			// the top-row child controls a tbody to write into.
			TagRenderer.writeBeginTag(_out, "div");
				_style_collector = new StringBuffer();
				String overflowValue = "hidden";
		_style_collector.append("overflow:").append(overflowValue).append(";");
		
				//styles
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(_out,"style",_style_collector.toString(),encode);
				
				
				TagRenderer.writeTagRightChar(_out);
					TagRenderer.writeBeginTag(_out, "table");
				TagRenderer.writeAttribute(_out,"cellpadding" , "0" , encode);
				TagRenderer.writeAttribute(_out,"cellspacing" , "0" , encode);
				TagRenderer.writeAttribute(_out,"border" , "0" , encode);
				TagRenderer.writeAttribute(_out,"width" , MIN_SCROLLING_WIDTH , encode);
				TagRenderer.writeTagRightChar(_out);
					TagRenderer.writeBeginTag(_out, "tbody");
					TagRenderer.writeTagRightChar(_out);
						
						
		// Child controls are rendered in collection order through the render manager, and null
		// entries are skipped rather than rendered.
		java.util.ListIterator _iterpFixedTopRow = pFixedTopRows.getListIterator(); 
		while(_iterpFixedTopRow.hasNext()){
			IControl pFixedTopRow = (IControl)_iterpFixedTopRow.next();
			if(pFixedTopRow != null){
					
			parms.render(pFixedTopRow);
			}
		}

					
						
					TagRenderer.writeEndTag(_out, "tbody");
				TagRenderer.writeEndTag(_out, "table");
				TagRenderer.writeEndTag(_out, "div");
			TagRenderer.writeEndTag(_out, "td");
			// The spacer cell uses the same condition as the scroll cell in the middle row, so
			// this row gets an extra cell whenever the middle row has one.
			if( pScrollVerticalMode != com.sap.ur.enumerations.ScrollingMode.NONE ) {
				TagRenderer.writeBeginTag(_out, "td");
				TagRenderer.writeAttribute(_out,"class" , "urSTScrlSpacer" , encode);
				TagRenderer.writeTagRightChar(_out);
				TagRenderer.writeSpace(_out);
				TagRenderer.writeEndTag(_out, "td");
			}
		TagRenderer.writeEndTag(_out, "tr");
		
		}//end of has top fixed rows
		
		// The middle row is written whatever the flags are.
		TagRenderer.writeBeginTag(_out, "tr");
		TagRenderer.writeTagRightChar(_out);
		
			// Left columns get a clipping div inside their own cell but no nested table, so their
			// child controls write straight into the div.
			if( pHasFixedLeftCols ) {
				TagRenderer.writeBeginTag(_out, "td");
				TagRenderer.writeTagRightChar(_out);
				
					TagRenderer.writeBeginTag(_out, "div");
					_style_collector = new StringBuffer();
					String overflowValue = "hidden";
		_style_collector.append("overflow:").append(overflowValue).append(";");
		
				//styles
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(_out,"style",_style_collector.toString(),encode);
				
				
					TagRenderer.writeTagRightChar(_out);

					java.util.ListIterator _iterpFixedLeftCol = pFixedLeftCols.getListIterator(); 
					while(_iterpFixedLeftCol.hasNext()){
						IControl pFixedLeftCol = (IControl)_iterpFixedLeftCol.next();
						if(pFixedLeftCol != null){
							
					parms.render(pFixedLeftCol);
						}
					}

					TagRenderer.writeEndTag(_out, "div");
					
				TagRenderer.writeEndTag(_out, "td");
			}
			
			TagRenderer.writeBeginTag(_out, "td");
				TagRenderer.writeAttribute(_out,"width" , MIN_SCROLLING_WIDTH , encode);
				TagRenderer.writeTagRightChar(_out);
				
				// The main columns' div ends up with the style
				// overflow:hidden;position:relative;height:100;width:100%; and the height is
				// written as the bare number 100.
				TagRenderer.writeBeginTag(_out, "div");
				_style_collector = new StringBuffer();
				String overflowValue = "hidden";
		_style_collector.append("overflow:").append(overflowValue).append(";");
		String positionValue = "relative";
		_style_collector.append("position:").append(positionValue).append(";");
		String heightValue = String.valueOf(100);
		_style_collector.append("height:").append(heightValue).append(";");
		String widthValue = "100%";
		_style_collector.append("width:").append(widthValue).append(";");
		
				//styles
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(_out,"style",_style_collector.toString(),encode);
				
				
					TagRenderer.writeTagRightChar(_out);
					
					// The same loop rules apply to the main columns: collection order is kept and
					// null entries are skipped.
					java.util.ListIterator _iterpCol = pCols.getListIterator(); 
					while(_iterpCol.hasNext()){
						IControl pCol = (IControl)_iterpCol.next();
						if(pCol != null){
						
					parms.render(pCol);
						}
					}

					
				TagRenderer.writeEndTag(_out, "div");
			TagRenderer.writeEndTag(_out, "td");
			// The scroll cell appears for any vertical mode other than NONE. If the mode is none
			// of AUTO, BOTH or HIDE, its div gets no overflow-y rule but still gets the height and
			// class.
			if( pScrollVerticalMode != com.sap.ur.enumerations.ScrollingMode.NONE ) {
				TagRenderer.writeBeginTag(_out, "td");
				TagRenderer.writeTagRightChar(_out);
				
					TagRenderer.writeBeginTag(_out, "div");
						_style_collector = new StringBuffer();
						// The three checks are separate ifs, but a mode can match only one of
						// them: AUTO gives overflow-y:auto, BOTH gives scroll and HIDE gives
						// hidden.
						if( pScrollVerticalMode == com.sap.ur.enumerations.ScrollingMode.AUTO ) {
							String overflowyValue = "auto";
		_style_collector.append("overflow-y:").append(overflowyValue).append(";");
		
							}
						if( pScrollVerticalMode == com.sap.ur.enumerations.ScrollingMode.BOTH ) {
							String overflowyValue = "scroll";
		_style_collector.append("overflow-y:").append(overflowyValue).append(";");
		
							}
						if( pScrollVerticalMode == com.sap.ur.enumerations.ScrollingMode.HIDE ) {
							String overflowyValue = "hidden";
		_style_collector.append("overflow-y:").append(overflowyValue).append(";");
		
							}
							// The scroll div's own height is fixed at 100px, whatever
							// pScrollingHeight holds.
							String scrollHeightValue = "100" + "px";
		_style_collector.append("height:").append(scrollHeightValue).append(";");
		
							String classValue = "urScrl";
						TagRenderer.writeAttribute(_out,"class" , classValue, encode);

				//styles
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(_out,"style",_style_collector.toString(),encode);
				
				
						TagRenderer.writeTagRightChar(_out);
				// The image is 1 pixel wide and pScrollingHeight tall, so the content inside the
				// 100px div has that height and the scrollbar's range follows it. For a value of
				// 500, the div shows 100 pixels of a 500-pixel-tall content.
				TagRenderer.writeBeginTag(_out, "img");
						TagRenderer.writeAttribute(_out,"width" , "1" , encode);
										String heightvalueVar = pScrollingHeight;
					TagRenderer.writeAttribute(_out,"height" , heightvalueVar , encode);
			TagRenderer.writeTagRightChar(_out);
			TagRenderer.writeEndTag(_out, "img");
		TagRenderer.writeEndTag(_out, "div");
				TagRenderer.writeEndTag(_out, "td");
			}
		TagRenderer.writeEndTag(_out, "tr");
		
		// Fixed bottom rows mirror the fixed top rows: a nested table inside a clipping div,
		// followed by the same spacer cell when a scroll cell is present.
		if( pHasFixedBottomRows ) {
			TagRenderer.writeBeginTag(_out, "tr");
			TagRenderer.writeTagRightChar(_out);
			TagRenderer.writeBeginTag(_out, "td");
				TagRenderer.writeAttribute(_out,"width" , MIN_SCROLLING_WIDTH , encode);
			TagRenderer.writeTagRightChar(_out);
			
			TagRenderer.writeBeginTag(_out, "div");
				_style_collector = new StringBuffer();
				String bottomOverflowValue = "hidden";
		_style_collector.append("overflow:").append(bottomOverflowValue).append(";");
		
				//styles
				if (_style_collector.length() != 0)
					TagRenderer.writeAttribute(_out,"style",_style_collector.toString(),encode);
				
				TagRenderer.writeTagRightChar(_out);
					TagRenderer.writeBeginTag(_out, "table");
				TagRenderer.writeAttribute(_out,"cellpadding" , "0" , encode);
				TagRenderer.writeAttribute(_out,"cellspacing" , "0" , encode);
				TagRenderer.writeAttribute(_out,"border" , "0" , encode);
				TagRenderer.writeAttribute(_out,"width" , MIN_SCROLLING_WIDTH , encode);
				TagRenderer.writeTagRightChar(_out);
					TagRenderer.writeBeginTag(_out, "tbody");
					TagRenderer.writeTagRightChar(_out);
						
		// Bottom-row children follow the same loop rules: collection order is kept and null
		// entries are skipped.
		java.util.ListIterator _iterpFixedBottomRow = pFixedBottomRows.getListIterator(); 
		while(_iterpFixedBottomRow.hasNext()){
			IControl pFixedBottomRow = (IControl)_iterpFixedBottomRow.next();
			if(pFixedBottomRow != null){
					
			parms.render(pFixedBottomRow);
			}
		}
						
					TagRenderer.writeEndTag(_out, "tbody");
				TagRenderer.writeEndTag(_out, "table");
				TagRenderer.writeEndTag(_out, "div");
			TagRenderer.writeEndTag(_out, "td");
			if( pScrollVerticalMode != com.sap.ur.enumerations.ScrollingMode.NONE ) {
				TagRenderer.writeBeginTag(_out, "td");
				TagRenderer.writeAttribute(_out,"class" , "urSTScrlSpacer" , encode);
				TagRenderer.writeTagRightChar(_out);
				TagRenderer.writeSpace(_out);
				TagRenderer.writeEndTag(_out, "td");
			}
		TagRenderer.writeEndTag(_out, "tr");
		
		}//end of has bottom fixed rows
		
		// These close the outer table opened at the start, whichever optional rows were written.
		TagRenderer.writeEndTag(_out, "tbody");
		TagRenderer.writeEndTag(_out, "table");
		
		return;
	} 
	
	
}
