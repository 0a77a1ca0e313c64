/*
 * Writes the HTML for a progress indicator: a button whose inline style carries visibility and
 * width, holding a nobr with three spacer images that make up the bar, then a div with the
 * optional text. render brackets renderProgressIndicatorFragment with optional marker comments and
 * passes every control property to it as a parameter. The percent value sets the widths of the
 * three images, and the bar color picks the color class for the left and value images, and for the
 * right image once the percent reaches 100. A style buffer is renewed for each element and written
 * as one style attribute after that element's other attributes.
 */
package com.sap.ur.renderer.nn6;

import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IProgressIndicator;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.ProgressIndicatorBarColor;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;

public class ProgressIndicatorRenderer extends AbstractRenderer {

/**
 * The cast throws ClassCastException for any control that is not an IProgressIndicator.
 */
public void render(IControl element, IRenderManager manager) {
    IProgressIndicator pControl = (IProgressIndicator) element;
    PrintWriter out = manager.getWriter();

    // get the element name
    String name = element.getClass().getName();
    // Keeps only the text after the last dot; with no dot, lastIndexOf returns -1 and the whole
    // name is kept.
    name = name.substring(name.lastIndexOf('.') + 1);
    // write the begin code marker
    boolean markControls = manager.getRenderContext().getIsControlMarkingEnabled();
    // Marking is read once, so the opening and closing markers appear together or not at all.
    if (markControls) {
        out.print("<!--URC:" + name + "-->");
    }

    // render the innerhtml
    renderProgressIndicatorFragment(
        manager,
        pControl,
        pControl.getId(),
        pControl.getWidth(),
        pControl.getPercentValue(),
        pControl.getDisplayValue(),
        pControl.getShowValue(),
        pControl.getBarColor(),
        pControl.getTooltip(),
        pControl.getVisibility());

    // write the end code marker
    if (markControls) {
        out.print("<!--/URC-->");
    }
}

/**
 * Renders the progress indicator as a button containing a nobr with three
 * bar images (left, right and value part) followed by a div with the text.
 *
 * @param pControl the progress indicator control
 * @param pId String
 * @param pWidth String
 * @param pPercentValue int
 * @param pDisplayValue String
 * @param pShowValue boolean
 * @param pBarColor ProgressIndicatorBarColor
 * @param pTooltip String
 * @param pVisibility Visibility
 */
public void renderProgressIndicatorFragment(
    IRenderManager manager,
    IControl pControl,
    String pId,
    String pWidth,
    int pPercentValue,
    String pDisplayValue,
    boolean pShowValue,
    ProgressIndicatorBarColor pBarColor,
    String pTooltip,
    Visibility pVisibility) {

	// The system object supplies both the 508 flag and the spacer image used as the source of all
	// three images.
	ISystem pSystem = manager.getSystemObject();
	PrintWriter out = manager.getWriter();
	
   	// Collects the CSS declarations for the element being written and is replaced before each
   	// image and before the div.
   	StringBuffer _style_collector = new StringBuffer();
	boolean encode = false;

	//////// BeginTag
	TagRenderer.writeBeginTag(out, "button");

	//////// Attribute for Button	
	
				_style_collector = new StringBuffer();

				//////// visibility

				if (pVisibility == Visibility.BLANK) {
					// Only Visibility.BLANK adds a declaration, visibility:hidden, which hides the
					// button but keeps its space in the layout; any other value adds nothing.
					String hiddenValue = "hidden";
					_style_collector.append("visibility:").append(hiddenValue);
					_style_collector.append(";");
				}

				//////// id
				String idValue = pId;
				
 
				// An empty id leaves out the id attribute.
				if (!"".equals(idValue)) {
					TagRenderer.writeAttribute(out, "id", idValue, encode);
				}

				//////// ct
				String ctValue = "ProgressIndicator";
				TagRenderer.writeAttribute(out, "ct", ctValue, encode);

				//////// type
				String typeValue = "button";
				TagRenderer.writeAttribute(out, "type", typeValue, encode);

				//////// width

				if (pWidth.equals("")) {
					// An empty width falls back to a full width of 100%.
					String widthValue = "100%";
					_style_collector.append("width:").append(widthValue);
					_style_collector.append(";");
				} else {
					String widthValue = String.valueOf("100%");
					// A non-empty width is used as given, so 200px gives width:200px; the literal
					// text null falls back to 100%.
					if (pWidth != null && !pWidth.equals("") && !pWidth.equals("null")) {
						widthValue = pWidth;
					}
					_style_collector.append("width:").append(widthValue);
					_style_collector.append(";");
				}

				//////// class
				String classValue = "urPrInWhl1";
				TagRenderer.writeAttribute(out, "class", classValue, encode);

				//////// tabindex and title
				if (!pSystem.getIs508()) {
					// Outside 508 mode, tabindex -1 keeps the button out of the tab order. The
					// title joins the display value and the tooltip with a space, so 40% and
					// Upload give 40% Upload.
					String tabIndex = String.valueOf(-1);
					TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);

					String titleValue = pDisplayValue + " " + pTooltip;
					if (!"".equals(titleValue)) {
						TagRenderer.writeAttribute(out, "title", titleValue, true);
					}

				} else {
					// In 508 mode no tabindex is written, and the title is only the tooltip, left
					// out when empty.
					String title = pTooltip;
					if (!"".equals(title)) {
						TagRenderer.writeAttribute(out, "title", title, true);
					}

				}

				// The style attribute is written after id, ct, type, class and title, and carries
				// visibility and width in one value.
				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(out, "style", _style_collector.toString(), encode);
				}

				TagRenderer.writeTagRightChar(out);

				//Inner Nobr

				//////// Inner BeginTag
				TagRenderer.writeBeginTag(out, "nobr");
				TagRenderer.writeTagRightChar(out);

				//////// Inner Tag
				TagRenderer.writeBeginTag(out, "img");

				//////// Inner Attribute for Inner Image

				_style_collector = new StringBuffer();

				//////// Attribute1
				String leftBarGif = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", leftBarGif, encode);

				//////// Attribute2
				StringBuffer leftBorderClass = new StringBuffer();
				// The left image gets its border class, a space, and a class for one of the four
				// colors. Any other color value leaves only the border class with a trailing
				// space.
				leftBorderClass.append("urPrInLeftBrd1").append(" ");

				if (pBarColor == ProgressIndicatorBarColor.NEUTRAL)
					leftBorderClass.append("urPrInNeutral");
				else if (pBarColor == ProgressIndicatorBarColor.POSITIVE)
					leftBorderClass.append("urPrInValuePositiv");
				else if (pBarColor == ProgressIndicatorBarColor.CRITICAL)
					leftBorderClass.append("urPrInValueCritical");
				else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE)
					leftBorderClass.append("urPrInValueNegativ");

				TagRenderer
						.writeAttribute(out, "class", leftBorderClass, encode);

				//////// Attribute3
				if (pPercentValue < 100) {
					// Below 100 the left image's width equals the percent, so 40 gives 40%.
					String leftWidth = pPercentValue + "%";
					_style_collector.append("width:").append(leftWidth);
					_style_collector.append(";");

				} else if (pPercentValue >= 100) {
					// At 100 or more the left image collapses to 0%, and the right and value
					// images share the bar.
					String leftWidth = "0%";
					_style_collector.append("width:").append(leftWidth);
					_style_collector.append(";");
				}

				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(out, "style", _style_collector
							.toString(), encode);
				}

				TagRenderer.writeTagRightChar(out);

				//////// Inner EndTag
				TagRenderer.writeEndTag(out, "img");

				//////// Inner Tag
				TagRenderer.writeBeginTag(out, "img");

				//////// Inner Attribute for Inner Image

				_style_collector = new StringBuffer();

				//////// Attribute1
				String rightBarGif = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", rightBarGif, encode);

				//////// Attribute2
				StringBuffer rightBorderClass = new StringBuffer();
				rightBorderClass.append("urPrInRightBrd1");
				// The right image takes a color class only at 100 or more; below that it keeps
				// just its border class.
				if (pPercentValue >= 100) {
					rightBorderClass.append(" ");

					if (pBarColor == ProgressIndicatorBarColor.NEUTRAL)
						rightBorderClass.append("urPrInNeutral");
					else if (pBarColor == ProgressIndicatorBarColor.POSITIVE)
						rightBorderClass.append("urPrInValuePositiv");
					else if (pBarColor == ProgressIndicatorBarColor.CRITICAL)
						rightBorderClass.append("urPrInValueCritical");
					else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE)
						rightBorderClass.append("urPrInValueNegativ");
				}

				TagRenderer.writeAttribute(out, "class", rightBorderClass,
						encode);

				//////// Attribute3
				if (pPercentValue < 100) {
					// Below 100 the right image fills the rest, so 40 gives 60% and the left and
					// right widths add up to 100%.
					String rightWidth = (100 - pPercentValue) + "%";
					_style_collector.append("width:").append(rightWidth);
					_style_collector.append(";");

				} else if (pPercentValue >= 100) {
					// 10000 / pPercentValue is integer division done before Math.round, so 150
					// gives 66% and 100 gives 100%. The branch needs at least 100, so the divisor
					// is never zero.
					String rightWidth = Math.round(10000 / pPercentValue) + "%";
					_style_collector.append("width:").append(rightWidth);
					_style_collector.append(";");
				}

				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(out, "style", _style_collector
							.toString(), encode);
				}

				TagRenderer.writeTagRightChar(out);

				//////// Inner EndTag
				TagRenderer.writeEndTag(out, "img");

				//////// Inner Tag
				TagRenderer.writeBeginTag(out, "img");

				//////// Inner Attribute for Inner Image

				TagRenderer.writeAttribute(out, "border", "0", encode);

				// The third image, the only one written with border 0, uses the same color mapping
				// as the left image on its value class.
				_style_collector = new StringBuffer();

				//////// Attribute1
				String valueBarGif = pSystem.getSpaceGif();
				TagRenderer.writeAttribute(out, "src", valueBarGif, encode);

				//////// Attribute2
				StringBuffer valueClass = new StringBuffer();
				valueClass.append("urPrInValueNone1").append(" ");
				if (pBarColor == ProgressIndicatorBarColor.NEUTRAL)
					valueClass.append("urPrInNeutral");
				else if (pBarColor == ProgressIndicatorBarColor.POSITIVE)
					valueClass.append("urPrInValuePositiv");
				else if (pBarColor == ProgressIndicatorBarColor.CRITICAL)
					valueClass.append("urPrInValueCritical");
				else if (pBarColor == ProgressIndicatorBarColor.NEGATIVE)
					valueClass.append("urPrInValueNegativ");

				TagRenderer.writeAttribute(out, "class", valueClass, encode);

				//////// Attribute3
				if (pPercentValue < 100) {
					// Below 100 the value image is collapsed to 0%, so only the left and right
					// images are visible.
					String valueWidth = "0%";
					_style_collector.append("width:").append(valueWidth);
					_style_collector.append(";");

				} else if (pPercentValue >= 100) {

					// Takes what the right image leaves: 150 gives 100 - 66 = 34%, and 100 gives
					// 0%, so the right and value widths add up to 100%.
					String valueWidth = (100 - Math.round(10000 / pPercentValue))
							+ "%";
					_style_collector.append("width:").append(valueWidth);
					_style_collector.append(";");
				}

				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(out, "style", _style_collector
							.toString(), encode);
				}

				TagRenderer.writeTagRightChar(out);

				//////// Inner EndTag
				TagRenderer.writeEndTag(out, "img");
				//////// Inner EndTag
				TagRenderer.writeEndTag(out, "nobr");

//Inner Div

				//////// Inner BeginTag
				TagRenderer.writeBeginTag(out, "div");

				//////// Inner Attribute for Inner Div

				_style_collector = new StringBuffer();

				//////// Attribute1

				String textClass = "urPrInTxt1";

				// The text div follows the nobr inside the button, is aligned left and gets a
				// fixed 5px left margin, so its style is never empty.
				TagRenderer.writeAttribute(out, "class", textClass, encode);

				//////// Attribute2
				String alignValue = "left";
				TagRenderer.writeAttribute(out, "align", alignValue, encode);

				//////// Attribute3
				String marginValue = "5px";
				_style_collector.append("margin-left:").append(marginValue);
				_style_collector.append(";");

				if (_style_collector.length() != 0) {
					TagRenderer.writeAttribute(out, "style", _style_collector
							.toString(), encode);
				}

				TagRenderer.writeTagRightChar(out);

				// The display value is written only when pShowValue is set, and it is escaped
				// first. String.valueOf turns a null display value into the text null instead of
				// passing null to escapeText.
				if (pShowValue) {
					out.write(escapeText(String.valueOf(pDisplayValue)));
				}

				//////// Inner EndTag
				TagRenderer.writeEndTag(out, "div");

	//////// EndTag for Button
	TagRenderer.writeEndTag(out, "button");
}

/**
 * Copies the text one character at a time, replacing ampersand, less-than, greater-than, double
 * quote and apostrophe with their HTML entities, so a<b becomes a&lt;b. The buffer starts at the
 * input's length and grows as entities are added. A null argument throws at text.length().
 */
private static String escapeText(String text) {
	StringBuffer buffer = new StringBuffer(text.length());
	for (int i = 0; i < text.length(); i++) {
		char c = text.charAt(i);
		switch (c) {
			case '&': buffer.append("&amp;"); break;
			case '<': buffer.append("&lt;"); break;
			case '>': buffer.append("&gt;"); break;
			case '"': buffer.append("&quot;"); break;
			case '\'': buffer.append("&#39;"); break;
			default: buffer.append(c);
		}
	}
	return buffer.toString();
}
}
