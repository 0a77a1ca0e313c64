/*
 * Writes a positioned layout as nested divs. render optionally adds marker comments and passes the
 * control's raster size, units, position and items to renderRasterLayoutFragment. That method
 * writes the outer div, converts each item's raster coordinates into CSS lengths and calls
 * renderRasterLayoutItemFragment. The item method writes one positioned div per item and renders
 * the item's content control inside it through the manager. Output goes straight to the manager's
 * writer, so each child is rendered between its div's start and end tags.
 */
package com.sap.ur.renderer.ie5;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRasterLayout;
import com.sap.ur.controls.IRasterLayoutItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.RasterLayoutPosition;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
* Class RasterLayoutRenderer.
* Renders RasterLayout Controls.
*/
public class RasterLayoutRenderer extends AbstractRenderer
{
	
	/**
	 * Render a RasterLayout
	 * @param element element to render
	 * @param manager the renderManager
	 */
	public void render(IControl element, IRenderManager manager){

		IRasterLayout pControl = (IRasterLayout)element;

		PrintWriter out = manager.getWriter();
		String name = element.getClass().getName();
		name = name.substring(name.lastIndexOf('.')+1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
		if(markControls){
			out.print("<!--URC:" +name+ "-->");
		}
		
		this.renderRasterLayoutFragment(manager, pControl,pControl.getId(),pControl.getRasterHeight(),pControl.getRasterHeightUnit(),pControl.getRasterWidth(),pControl.getRasterWidthUnit(),pControl.getCompression(),pControl.getItems(),pControl.getPosition());

		if(markControls){
			out.print("<!--/URC-->");
		}
	}

	public void renderRasterLayoutFragment(IRenderManager manager,IControl pControl, String pId, float pRasterHeight,
			 String pRasterHeightUnit, float pRasterWidth, String pRasterWidthUnit, boolean pCompression, ICollection pItems,
			RasterLayoutPosition pPosition)
		{
			
			ISystem pSystem = manager.getSystemObject();
			PrintWriter out = manager.getWriter();
			StringBuffer _style_collector = new StringBuffer();
			 boolean encode = false;
			TagRenderer.writeBeginTag(out, "div");

			_style_collector = new StringBuffer();
			String idValue = pId;
			if(!"".equals(idValue)) {
				TagRenderer.writeAttribute(out,"id",idValue,true);
			}
;
			String ctValue = "RasterLayout";
			TagRenderer.writeAttribute(out,"ct",ctValue,encode);
	;

			 // Only ABSOLUTE and RELATIVE add a position rule; any other value, including null,
			 // leaves the style buffer empty, so no style attribute is written.
			 if ( pPosition == RasterLayoutPosition.ABSOLUTE )
			{
				String positionValue = "absolute";
				_style_collector.append( "position:" ).append( positionValue ).append( ";" );
			}

			else if ( pPosition == RasterLayoutPosition.RELATIVE )
			{
				String positionValue = "relative";
				_style_collector.append( "position:" ).append( positionValue ).append( ";" );
			}
				
			if(_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out,"style", _style_collector.toString(),encode);
			}; 


			TagRenderer.writeTagRightChar(out);

			// item coordinates are given in raster units and scaled to the raster size
			ListIterator iter = pItems.getListIterator();
			while(iter.hasNext()){
				IRasterLayoutItem pItem = (IRasterLayoutItem) iter.next();

				// Example: an item with top 2 and left 3 in a raster of height 1.5 "ex" and width
				// 2 "em" yields top "3.0ex" and left "6.0em". The float product is appended first
				// and the unit after it.
				renderRasterLayoutItemFragment(manager,
					pControl,
					new StringBuffer().append(pItem.getTop() * pRasterHeight).append(pRasterHeightUnit).toString(),
					new StringBuffer().append(pItem.getLeft()* pRasterWidth).append(pRasterWidthUnit).toString(),
					new StringBuffer().append(pItem.getWidth()*pRasterWidth).append(pRasterWidthUnit).toString(),
					new StringBuffer().append(pItem.getHeight()*pRasterHeight).append(pRasterHeightUnit).toString(),
					pItem.getContent(),pItem.getId(),pItem.getPosition());
			}

			// The outer div closes only after every item div has been written, so all items sit
			// inside it.
			TagRenderer.writeEndTag(out, "div");
	}

	public void renderRasterLayoutItemFragment(IRenderManager manager,IControl pControl, String pTop, String pLeft, String pWidth,
		String pHeight, IControl pContent,
			String pId,
			RasterLayoutPosition pPosition)
		{
			ISystem pSystem = manager.getSystemObject();
			PrintWriter out = manager.getWriter();
			StringBuffer _style_collector = new StringBuffer();
			 boolean encode = false;
			TagRenderer.writeBeginTag(out, "div");
			_style_collector = new StringBuffer();

			// The urVaRa class is written only when the system reports advanced alignment;
			// otherwise the item div has no class attribute.
			if ( pSystem.getHasAdvancedAlignment() )
		{	
			String classValue = "urVaRa";
				TagRenderer.writeAttribute(out,"class",classValue,encode);
			}
				if ( pPosition == RasterLayoutPosition.ABSOLUTE )
			{
				String positionValue = "absolute";
				_style_collector.append( "position:" ).append( positionValue ).append( ";" );
			}

				else if ( pPosition == RasterLayoutPosition.RELATIVE )
			{
				String positionValue = "relative";
				_style_collector.append( "position:" ).append( positionValue ).append( ";" );
			}

			// A null, empty or "null" top falls back to "0ex"; since topValue is never empty after
			// that, the top rule is always written.
			String topValue = String.valueOf("0ex");
			if (pTop != null && !pTop.equals("") && !pTop.equals("null"))
					topValue = pTop;
			
			if(!"".equals(topValue)) {
				_style_collector.append( "top:"  ).append( topValue ).append( ";" );
			};
				
			
		
			
			// right-to-left layouts place the horizontal offset on the right
			if(pSystem.getIsRTL()){

				// Both branches apply the same "0em" fallback and differ only in writing a right
				// rule instead of a left rule.
				String horizontalValue = String.valueOf("0em");
				if (pLeft != null && !pLeft.equals("") && !pLeft.equals("null"))
						horizontalValue = pLeft;
				
				if(!"".equals(horizontalValue)) {
					_style_collector.append( "right:"  ).append( horizontalValue ).append( ";" );
				};
			}
			else
			{
				String horizontalValue = String.valueOf("0em");
				if (pLeft != null && !pLeft.equals("") && !pLeft.equals("null"))
						horizontalValue = pLeft;
				
				if(!"".equals(horizontalValue)) {
					_style_collector.append( "left:"  ).append( horizontalValue ).append( ";" );
				};

			}
			// Width falls back to "0em" and height, below, to "0ex", the same fallbacks used for
			// the horizontal offset and top.
			String widthValue = String.valueOf("0em");
			if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null"))
					widthValue = pWidth;
			
			if(!"".equals(widthValue)) {
				_style_collector.append( "width:"  ).append( widthValue ).append( ";" );
			};
			


			String heightValue = String.valueOf("0ex");
			if (pHeight != null && !pHeight.equals("") && !pHeight.equals("null"))
					heightValue = pHeight;
			
			if(!"".equals(heightValue)) {
				_style_collector.append( "height:"  ).append( heightValue ).append( ";" );
			};
			

			// Top, horizontal offset, width and height are always appended, so this attribute is
			// always written, e.g.
			// "position:absolute;top:3.0ex;left:6.0em;width:4.0em;height:1.5ex;".
			if(_style_collector.length() != 0) {
		TagRenderer.writeAttribute(out,"style", _style_collector.toString(),encode);
			}; 


			TagRenderer.writeTagRightChar(out);
			
			// The content control is rendered through the manager into the same writer, so its
			// markup lands inside this div; a null content leaves the div empty.
			if ( pContent != null ){
				manager.render(pContent);
			}
			
			TagRenderer.writeEndTag(out, "div");
	}
}
