/*
 * Renders a progress indicator control as an HTML button whose bar is drawn with three image
 * elements. render casts the element, passes its properties to renderProgressIndicatorFragment and
 * wraps the output in control-marking comments when the render context enables marking. The
 * fragment writes the button with width, class and title, then a nobr holding left, right and
 * remaining images whose widths and color classes follow the percent value, then a div with the
 * display text, escaped by escapeText when shown. Below 100 the colored left part grows with the
 * value; at 100 or more the color moves to the right image, which shrinks as the value grows.
 */
package com.sap.ur.renderer.nn7;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IProgressIndicator;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ProgressIndicatorBarColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

/**
 * This class generates the HTML for ProgressIndicator.
 */
public class ProgressIndicatorRenderer extends AbstractRenderer {
    //~ Public methods --------------------------------------------------------

    /**
     * Render given control and children.
     *
     * @param element control to render
     * @param manager render manager
     */
    public void render(IControl element, IRenderManager manager) {
        IProgressIndicator pControl = (IProgressIndicator) element; //NOPMD
        PrintWriter out = manager.getWriter(); //NOPMD
        String name = element.getClass().getName();
        // Simple class name for the marker comment, e.g. "x.ProgressIndicator" becomes
        // "ProgressIndicator".
        name = name.substring(name.lastIndexOf('.') + 1);
        boolean markControls = manager.getRenderContext()
                                      .getIsControlMarkingEnabled();

        if (markControls) {
            out.print("<!--URC:" + name + "-->");
        }

        renderProgressIndicatorFragment(manager, pControl, 
        
		pControl.getId(),
		pControl.getWidth(),
		pControl.getPercentValue(),
		pControl.getDisplayValue(),
		pControl.getShowValue(),
		pControl.getBarColor(),
		pControl.getTooltip(),
		pControl.getVisibility()
    );

        if (markControls) {
            out.print("<!--/URC-->");
        }
    }


    //~ Methods ---------------------------------------------------------------

    /**
     * Render fragment for control and children.
     *
     * @param pId developer id of rendered fragment; if id is empty it will not
     *        be written into rendered html
     */
    public void renderProgressIndicatorFragment(IRenderManager manager, IControl pControl, 
    
		String pId,
		String pWidth,
		int pPercentValue,
		String pDisplayValue,
		boolean pShowValue,
		ProgressIndicatorBarColor pBarColor,
		String pTooltip,
		Visibility pVisibility
    ) {
        ISystem pSystem = manager.getSystemObject(); //NOPMD
        PrintWriter out = manager.getWriter(); //NOPMD
		StringBuffer _style_collector = new StringBuffer();
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "button");

		_style_collector = new StringBuffer();
		// BLANK hides the button with visibility:hidden, which keeps its space in the layout;
		// other visibility values add no style here.
		if( pVisibility == Visibility.BLANK ) 
		{
			String hiddenValue = "hidden";
			_style_collector.append("visibility:").append(hiddenValue).append(";");
		}

		String idValue = pId;
		if (!"".equals(idValue)) {
			TagRenderer.writeAttribute(out, "id", idValue, encode);
		}
		String ctValue = "ProgressIndicator";
		TagRenderer.writeAttribute(out, "ct", ctValue, encode);
		String typeValue = "button";
		TagRenderer.writeAttribute(out, "type", typeValue, encode);
		// An empty width falls back to 100%; any other value is used as given, except the text
		// "null", which also falls back to 100%.
		if( pWidth.equals( "" )) {
			String widthValue = "100%";
			_style_collector.append("width:").append(widthValue).append(";");
		} else {
			String widthValue = String.valueOf( "100%" );
		
			if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
				widthValue = pWidth;
			}
			_style_collector.append("width:").append(widthValue).append(";");
		}
		String classValue = "urPrInWhl1";
		TagRenderer.writeAttribute(out, "class", classValue, encode);

		//Begin Fixed roles
		if( !pSystem.getIs508() ) {
			// Without the 508 flag the button leaves the tab order via tabindex -1 and its title
			// joins display value and tooltip, e.g. "40%" and "Upload" give "40% Upload"; the
			// joined text always holds the space, so the empty check never skips it. With the
			// flag, the title is the tooltip alone, written only when non-empty.
			String tabIndexValue = String.valueOf( -1 );
			TagRenderer.writeAttribute(out, "tabindex", tabIndexValue, encode);
			String titleValue = new StringBuffer().append(pDisplayValue).append(" ").append(pTooltip).toString();
			if (!"".equals(titleValue)) {
				TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
		} else {
			String titleValue = pTooltip;
			if (!"".equals(titleValue)) {
				TagRenderer.writeAttribute(out, "title", titleValue, true);
			}
		}

		//End Fixed roles

		if (_style_collector.length() != 0) {
			// Both width branches above append an entry, so the style attribute is always written
			// at this point.
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "nobr");
		TagRenderer.writeTagRightChar(out);
		// Each of the three bar images uses the system's spacer image as src, so only its class
		// color and style width show.
		TagRenderer.writeBeginTag(out, "img");
		_style_collector = new StringBuffer();
		
		//Begin Fixed roles
		String leftGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", leftGif, encode);
		//End Fixed roles

		 StringBuffer leftClass = new StringBuffer();
			
				// The left image always gets a color class; a bar color outside the four listed
				// keeps only the base class with its trailing space.
				leftClass.append("urPrInLeftBrd1 " );
			    if (pBarColor == ProgressIndicatorBarColor.NEUTRAL){
			    	leftClass.append("urPrInNeutral");
			    } else if( pBarColor == ProgressIndicatorBarColor.POSITIVE ) {
				 	leftClass.append("urPrInValuePositiv");
			    } else if( pBarColor == ProgressIndicatorBarColor.CRITICAL ) {
			     	leftClass.append("urPrInValueCritical");
			    } else if( pBarColor == ProgressIndicatorBarColor.NEGATIVE ) {
			     	leftClass.append("urPrInValueNegativ");
			    }   

		TagRenderer.writeAttribute(out, "class", leftClass, encode);
		// Below 100 the left image is the filled part, e.g. 40 gives width 40%; at 100 or more it
		// drops to 0% and the fill moves to the right image. A negative value is written as is.
		if( pPercentValue < 100 )
		{
			String leftWidth = new StringBuffer().append(pPercentValue).append("%").toString();
			_style_collector.append("width:").append(leftWidth).append(";");
		} else if( pPercentValue >= 100 ) {
			String leftWidth = "0%";
			_style_collector.append("width:").append(leftWidth).append(";");
		}


		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}
		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeBeginTag(out, "img");
		_style_collector = new StringBuffer();
		
		//Begin Fixed roles
		String rightGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", rightGif, encode);
		//End Fixed roles
		
		 StringBuffer rightClass = new StringBuffer();
		 	rightClass.append("urPrInRightBrd1");

			// The right image is colored only at 100 or more; below that it stays the unfilled
			// rest of the bar.
			if( pPercentValue >= 100 ) 
			{
				rightClass.append(" ");

				if (pBarColor == ProgressIndicatorBarColor.NEUTRAL){
					rightClass.append("urPrInNeutral");
				} else if( pBarColor == ProgressIndicatorBarColor.POSITIVE ) {
				 	rightClass.append("urPrInValuePositiv");
				} else if( pBarColor == ProgressIndicatorBarColor.CRITICAL ) {
				 	rightClass.append("urPrInValueCritical");
				} else if( pBarColor == ProgressIndicatorBarColor.NEGATIVE ) {
				 	rightClass.append("urPrInValueNegativ");
				}
			} 
			   

		TagRenderer.writeAttribute(out, "class", rightClass, encode);

		if( pPercentValue < 100 )
		{
			// e.g. 40 leaves 60%, so left and right add up to 100% and the remaining image below
			// gets 0%.
			int restRight = 100 - pPercentValue;
			String rightWidth = new StringBuffer().append(restRight).append("%").toString();
			_style_collector.append("width:").append(rightWidth).append(";");	
		}
		else if( pPercentValue >= 100 )
		{
			// Integer division runs before rounding, so Math.round gets a whole number: 150 gives
			// 10000/150 = 66, width 66%; 250 gives 40%; exactly 100 gives 100%. pPercentValue is
			// at least 100 here, so the divisor is never zero.
			String rightWidth = new StringBuffer().append(( Math.round( 100 * 100 / pPercentValue ) )).append("%").toString();
			_style_collector.append("width:").append(rightWidth).append(";");

		}

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeBeginTag(out, "img");
		TagRenderer.writeAttribute(out, "border", "0", encode);

		_style_collector = new StringBuffer();
		
		//Begin Fixed roles
		String middleGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", middleGif, encode);		
		//End Fixed roles

		 StringBuffer noneClass = new StringBuffer();
					       
			noneClass.append("urPrInValueNone1 ");

			if (pBarColor == ProgressIndicatorBarColor.NEUTRAL){
				noneClass.append("urPrInNeutral");
			} else if( pBarColor == ProgressIndicatorBarColor.POSITIVE ) {
			 	noneClass.append("urPrInValuePositiv");
			} else if( pBarColor == ProgressIndicatorBarColor.CRITICAL ) {
			 	noneClass.append("urPrInValueCritical");
			} else if( pBarColor == ProgressIndicatorBarColor.NEGATIVE ) {
			 	noneClass.append("urPrInValueNegativ");
			}		   

		TagRenderer.writeAttribute(out, "class", noneClass, encode);

		if( pPercentValue < 100 )
		{
			String widthValue = "0%";
			_style_collector.append("width:").append(widthValue).append(";");
		}
		else if( pPercentValue >= 100 )
		{
			// The remaining image takes what the colored right part leaves, e.g. 150 gives 100 -
			// 66 = 34%; at exactly 100 the remainder is 0%, and it grows as the value rises
			// further.
			int restWidth = 100 - ( Math.round( 100 * 100 / pPercentValue ) );

			String widthValue = new StringBuffer().append(restWidth).append("%").toString();
			_style_collector.append("width:").append(widthValue).append(";");
		}

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);
		TagRenderer.writeEndTag(out, "img");
		TagRenderer.writeEndTag(out, "nobr");
		TagRenderer.writeBeginTag(out, "div");
		_style_collector = new StringBuffer();
		String txtClass = "urPrInTxt1";
		TagRenderer.writeAttribute(out, "class", txtClass, encode);

		//Begin Fixed roles
		String alignValue = "left";
		TagRenderer.writeAttribute(out, "align", alignValue, encode);
		//End Fixed roles

		String marginValue = "5px";
		_style_collector.append("margin-left:").append(marginValue).append(";");

		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		// The display text is escaped because it is written as element content; a null value
		// prints as "null" through String.valueOf, and with showValue false the div is still
		// written but stays empty.
		if( pShowValue )
		{
			out.write( escapeText( String.valueOf( pDisplayValue )));	
		}

		TagRenderer.writeEndTag(out, "div");
		TagRenderer.writeEndTag(out, "button");
    }

    /**
     * Replaces the five HTML-special characters with entities, e.g. "a<b" becomes "a&lt;b". The
     * buffer starts at the input length and grows when entities are added.
     */
    private static String escapeText(String text) {
        StringBuffer buf = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                // Every other character, including non-ASCII ones, is copied unchanged.
                default: buf.append(c);
            }
        }
        return buf.toString();
    }
}
