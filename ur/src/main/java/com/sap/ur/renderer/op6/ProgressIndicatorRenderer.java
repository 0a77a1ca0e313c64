/*
 * Renders a progress indicator control as HTML: a span holding a text div and three spacer images
 * whose widths and classes draw the bar. render casts the control, optionally wraps the markup in
 * marker comments, and passes each property to renderProgressIndicatorFragment, which can also be
 * called directly with explicit values. The fragment writes everything through the manager's
 * writer and reuses one style buffer, resetting it for each element. It reads system flags that
 * choose the accessibility title and the alignment classes. Percent values of 100 or more switch
 * the bar to a scaled layout drawn by the right border and rest images.
 */
package com.sap.ur.renderer.op6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IProgressIndicator;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ProgressIndicatorBarColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class ProgressIndicatorRenderer
	extends AbstractRenderer {

	/**
	 * Casts element to IProgressIndicator, so any other control type fails here with a
	 * ClassCastException before anything is written.
	 */
	public void render(IControl element, IRenderManager manager) {
		IProgressIndicator pControl = (IProgressIndicator)element;
		PrintWriter out = manager.getWriter();

		String name = element.getClass().getName();
		// Keeps the part after the last dot; for a class with no package lastIndexOf returns -1,
		// so the whole name is kept.
		name = name.substring(name.lastIndexOf('.') + 1);
		boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();

		if (markControls) {
			out.print("<!--URC:" + name + "-->");
		}

		// Passes the control's own properties unchanged, so the fragment method holds all of the
		// layout and color logic.
		this.renderProgressIndicatorFragment(manager, pControl, pControl.getId(), pControl.getWidth(), pControl.getPercentValue(),
							pControl.getDisplayValue(), pControl.getShowValue(), pControl.getBarColor(), pControl.getTooltip(), pControl.getVisibility());


		if (markControls) {
			out.print("<!--/URC-->");
		}
	}


	/**
	 * pPercentValue drives the widths of the three images, and pBarColor picks one color class per
	 * element. A color outside the four checked values leaves those classes and the accessibility
	 * title empty.
	 */
	public void renderProgressIndicatorFragment(IRenderManager manager, IControl pControl, String pId,
						String pWidth, int pPercentValue, String pDisplayValue, boolean pShowValue,
						ProgressIndicatorBarColor pBarColor, String pTooltip, Visibility pVisibility) {
		ISystem pSystem = manager.getSystemObject();

		PrintWriter out = manager.getWriter();
		StringBuffer _style_collector = new StringBuffer();
		String elementValue;		
		boolean encode = false;

		TagRenderer.writeBeginTag(out, "span");

		// The buffer is reset before each element, so the visibility and width collected here
		// apply only to the outer span.
		_style_collector = new StringBuffer();
		// Only BLANK adds a style here; visibility:hidden hides the bar while it still takes up
		// its space in the layout.
		if (pVisibility == Visibility.BLANK) {
			String attribute = "hidden";
			_style_collector.append("visibility:").append(attribute).append(";");
		}			

		elementValue = pId;
		if (!"".equals(elementValue)) {
			TagRenderer.writeAttribute(out, "id", elementValue, encode);
		}
			
		elementValue = "ProgressIndicator";
		TagRenderer.writeAttribute(out, "ct", elementValue, encode);


		// An empty width, or the literal string "null", falls back to 100%; any other value goes
		// into the style as given.
		if (pWidth.equals("")) {
			elementValue = "100%";
			_style_collector.append("width:").append(elementValue).append(";");
		}
		else {


				elementValue = String.valueOf("100%");
				if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
					elementValue = pWidth;
				}

				_style_collector.append("width:").append(elementValue).append(";");



		}
		
		StringBuffer classNames = new StringBuffer();

		classNames.append("urPrInWhl");		

		if(pSystem.getHasAdvancedAlignment()) {
			classNames.append(" urV");			
		}
		
		TagRenderer.writeAttribute(out, "class", classNames, encode);


		// accessibility title and tab index
		if (pSystem.getIs508()) {
			StringBuffer titleText = new StringBuffer();			
			
			// When the display text is just the percent, for example value 40 with display "40%",
			// the percent is not repeated. Neutral uses the three-parameter key, and colored bars
			// add a fourth parameter naming the color.
			if(new StringBuffer().append(pPercentValue).append("%").toString().equals(pDisplayValue)) {
				if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
					List paramList = new ArrayList();
					paramList.add(pDisplayValue);
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(pTooltip);
					titleText.append(TagRenderer.translate("#SAPUR_WHL3", paramList, manager.getRenderContext().getLocale()));
				}
				else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
					List paramList = new ArrayList();
					paramList.add(pDisplayValue);
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_POSITIVE");
					titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
				}
				else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
					List paramList = new ArrayList();
					paramList.add(pDisplayValue);
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_CRITICALVALUE");
					titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
				}
				else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
					List paramList = new ArrayList();
					paramList.add(pDisplayValue);
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_NEGATIVE");
					titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
				}
			}
			else {
				// Otherwise the percent is added. Neutral passes it as its own third parameter,
				// while colored bars join the display text and the percent into the first
				// parameter, so "Upload" and 40 give "Upload 40%".
				if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
					List paramList = new ArrayList();
					paramList.add(pDisplayValue);
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(new StringBuffer().append(pPercentValue).append("%").toString());					
					paramList.add(pTooltip);
					titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
				}
				else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
					List paramList = new ArrayList();
					paramList.add(new StringBuffer().append(pDisplayValue).append(" ").append(pPercentValue).append("%").toString());
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_POSITIVE");
					titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
				}
				else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
					List paramList = new ArrayList();
					paramList.add(new StringBuffer().append(pDisplayValue).append(" ").append(pPercentValue).append("%").toString());
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_CRITICALVALUE");
					titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
				}
				else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
					List paramList = new ArrayList();
					paramList.add(new StringBuffer().append(pDisplayValue).append(" ").append(pPercentValue).append("%").toString());
					paramList.add("#SAPUR_PROGRESSINDICATOR_CONTROL");
					paramList.add(pTooltip);
					paramList.add("#SAPUR_NEGATIVE");
					titleText.append(TagRenderer.translate("#SAPUR_WHL4", paramList, manager.getRenderContext().getLocale()));
				}
			}
			// Written even when empty, which happens when no bar color matched; tabindex 0 puts
			// the span into the keyboard tab order.
			TagRenderer.writeAttribute(out, "title", titleText, encode);
			
			elementValue = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", elementValue, encode);
			
			elementValue = String.valueOf(0);			
			TagRenderer.writeAttribute(out, "ti", elementValue, encode);
		}
		else {
			// Outside accessibility mode, only a non-empty tooltip becomes the title, and no tab
			// index is written.
			elementValue = pTooltip;
			if (!"".equals(elementValue)) {
				TagRenderer.writeAttribute(out, "title", elementValue, encode);
			}
		}
		elementValue = "nowrap";
		// nowrap is always appended, so the length check below always passes and the span always
		// gets a style attribute.
		_style_collector.append("white-space:").append(elementValue).append(";");
		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeBeginTag(out, "div");
		elementValue = "urPrInTxt";
		TagRenderer.writeAttribute(out, "class", elementValue, encode);
		TagRenderer.writeTagRightChar(out);

		// The text div is always written; it stays empty when pShowValue is false.
		if (pShowValue) {
			out.write(String.valueOf(pDisplayValue));
		}
		TagRenderer.writeEndTag(out, "div");

		/*
		* left Border
		*/
		TagRenderer.writeBeginTag(out, "img");
		_style_collector = new StringBuffer();

		elementValue = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", elementValue, encode);


		StringBuffer leftBorderClasses = new StringBuffer();
		leftBorderClasses.append("urPrInLeftBrd");
		leftBorderClasses.append(" ");

		// The left border image always carries the color class, because at values below 100 it is
		// the filled part of the bar.
		if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
			leftBorderClasses.append("urPrInNeutral");
		}
		else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
			leftBorderClasses.append("urPrInValuePositiv");
		}
		else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
			leftBorderClasses.append("urPrInValueCritical");
		}
		else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
			leftBorderClasses.append("urPrInValueNegativ");
		}

		if(pSystem.getHasAdvancedAlignment()) {
			leftBorderClasses.append(" urV");			
		}
		
		TagRenderer.writeAttribute(out, "class", leftBorderClasses, encode);

		// Below 100 the left image fills the percent, so 40 gives 40%. At 100 or more it shrinks
		// to 0%, and the right and rest images draw the bar instead.
		if (pPercentValue < 100) {
			elementValue = new StringBuffer().append(pPercentValue).append("%").toString();
			_style_collector.append("width:").append(elementValue).append(";");
		} 
		else if (pPercentValue >= 100) {
			elementValue = "0%";
			_style_collector.append("width:").append(elementValue).append(";");
		} 



		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		/*
		* right Border
		*/
		TagRenderer.writeBeginTag(out, "img");
		_style_collector = new StringBuffer();

		elementValue = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", elementValue, encode);


		StringBuffer rightBorderClasses = new StringBuffer();
		rightBorderClasses.append("urPrInRightBrd");

		// The right image gets a color class only at 100 or more; below that it stays uncolored
		// and shows the unfilled remainder.
		if (pPercentValue >= 100) {
			rightBorderClasses.append(" ");

			if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
				rightBorderClasses.append("urPrInNeutral");
			}
			else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
				rightBorderClasses.append("urPrInValuePositiv");
			}
			else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
				rightBorderClasses.append("urPrInValueCritical");
			}
			else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
				rightBorderClasses.append("urPrInValueNegativ");
			}
		}
		
		if(pSystem.getHasAdvancedAlignment()) {
			rightBorderClasses.append(" urV");			
		}
		
		TagRenderer.writeAttribute(out, "class", rightBorderClasses, encode);

		// Below 100 the right image covers what the left leaves, so 40 gives 60% and the two add
		// up to 100%.
		if (pPercentValue < 100) {
			elementValue = new StringBuffer().append(100-pPercentValue).append("%").toString();
			_style_collector.append("width:").append(elementValue).append(";");
		}
		else if (pPercentValue >= 100) {
			// At 100 or more, 10000 is divided by the value in integer arithmetic before rounding,
			// so 100 gives 100%, 150 gives 66% and 200 gives 50%.
			elementValue = new StringBuffer().append(Math.round(10000/pPercentValue)).append("%").toString();
			_style_collector.append("width:").append(elementValue).append(";");
		} 


		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		/*
		* Rest
		*/
		TagRenderer.writeBeginTag(out, "img");
		elementValue = "0";
		TagRenderer.writeAttribute(out, "border", elementValue, encode);
		_style_collector = new StringBuffer();

		elementValue = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", elementValue, encode);


		StringBuffer noneClasses = new StringBuffer();
		
		// With advanced alignment the rest image uses a different base class, on top of the urV
		// class appended after the color.
		if(pSystem.getHasAdvancedAlignment()) {
			noneClasses.append("urPrInValueNone1 ");			
		}
		else {
			noneClasses.append("urPrInValueNone ");
		}

		if (pBarColor == ProgressIndicatorBarColor.NEUTRAL) {
			noneClasses.append("urPrInNeutral");
		}
		else if (pBarColor == ProgressIndicatorBarColor.POSITIVE) {
			noneClasses.append("urPrInValuePositiv");
		}
		else if (pBarColor == ProgressIndicatorBarColor.CRITICAL) {
			noneClasses.append("urPrInValueCritical");
		}
		else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE) {
			noneClasses.append("urPrInValueNegativ");
		}

		if(pSystem.getHasAdvancedAlignment()) {
			noneClasses.append(" urV");			
		}
		
		TagRenderer.writeAttribute(out, "class", noneClasses, encode);


		// The rest image is 0% below 100. At 100 or more it takes what the right image leaves, so
		// 150 gives 100 - 66 = 34% and right plus rest add up to 100%.
		if (pPercentValue < 100) {
			elementValue = "0%";
			_style_collector.append("width:").append(elementValue).append(";");
		}
		else if (pPercentValue >= 100) {
			elementValue = new StringBuffer().append(100-Math.round(10000/pPercentValue)).append("%").toString();
			_style_collector.append("width:").append(elementValue).append(";");
		} 


		if (_style_collector.length() != 0) {
			TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
		}

		TagRenderer.writeTagRightChar(out);

		TagRenderer.writeEndTag(out, "img");

		//End Progressbar
		TagRenderer.writeEndTag(out, "span");
	}
}
