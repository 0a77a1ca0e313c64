package com.sap.ur.renderer.op6;

import com.sap.ur.ICollection;
import com.sap.ur.TagRenderer;
import com.sap.ur.controls.IControl;
import com.sap.ur.controls.IRatingIndicator;
import com.sap.ur.controls.IRatingIndicatorItem;
import com.sap.ur.controls.ISystem;
import com.sap.ur.enumerations.RatingIndicatorAppearance;
import com.sap.ur.enumerations.RatingIndicatorDesign;
import com.sap.ur.enumerations.Visibility;
import com.sap.ur.manager.IRenderManager;
import com.sap.ur.renderer.AbstractRenderer;

import java.io.PrintWriter;
import java.util.ListIterator;

/**
 * Renders a rating indicator as a span holding a run of spacer images styled by their design.
 */
public class RatingIndicatorRenderer extends AbstractRenderer
{

	/********************************************************************************/
	/**                                                                            **/
	/**                           Public API                                       **/
	/**                                                                            **/
	/**                                                                            **/
	/**                                                                            **/
	/**                                                                            **/
	/**                                                                            **/
	/******************************************************************************/

	public void render(IControl pControl, IRenderManager pRm)
	{

		/* convert a pointer to the base control to a pointer to its class */
		IRatingIndicator pRatingIndicator = (IRatingIndicator) pControl;

		/* obtain a pointer to the writer out of the rm */
		PrintWriter out = pRm.getWriter();

		/* extract the class name */
		String name = pControl.getClass().getName();
		// Keeps only the text after the last '.', so a name like "a.b.RatingIndicator" becomes
		// "RatingIndicator"; a name with no dot gives -1 + 1 = 0 and is kept whole.
		name = name.substring(name.lastIndexOf(46) + 1);

		boolean markControls = pRm.getRenderContext().getIsControlMarkingEnabled();
		// The flag is read once so the opening and closing markers are always written as a pair
		// around the fragment.
		if (markControls) out.print("<!--URC:" + name + "-->");

		renderRatingIndicatorFragment(pRm, pRatingIndicator, pRatingIndicator.getId(), pRatingIndicator.getItems(), pRatingIndicator.getTooltip(), pRatingIndicator.getVisibility());

		if (markControls) out.print("<!--/URC-->");
	}

	/**
	 * Writes the span wrapper and its items; can be called directly with values that do not come
	 * from an IRatingIndicator.
	 */
	public void renderRatingIndicatorFragment(IRenderManager pRm, IControl pControl, String pId, ICollection pItems, String pTooltip, Visibility pVisibility)
	{

		/* obtain a pointer to the SystemObject */
		ISystem pSystem = pRm.getSystemObject();

		/* obtain a pointer to the writer out of the rm */
		PrintWriter out = pRm.getWriter();

		/* prepare for style attribute */
		StringBuffer styleCollector = new StringBuffer();

		/* we assume we don't have to call encode when writing attributes */
		boolean encode = false;

		/* begin the html fragment */
		TagRenderer.writeBeginTag(out, "span");

		/* write the id (but only if it is not empty) */
		String id = pId;
		// An empty id leaves the id attribute out.
		if (!"".equals(id)) TagRenderer.writeAttribute(out, "id", id, encode);

		/* write the control type */
		String controlType = "RatingIndicator";
		TagRenderer.writeAttribute(out, "ct", controlType, encode);

		if (pSystem.getHasAdvancedAlignment())
		{
			// The alignment class is added only when the system reports advanced alignment;
			// otherwise the span has no class.
			String alignmentClass = "urRiWhl";
			TagRenderer.writeAttribute(out, "class", alignmentClass, encode);
		}

		/* write the visibility attribute */
		if (pVisibility == Visibility.BLANK)
		{
			String hiddenValue = "hidden";
			// BLANK hides the control with visibility:hidden, so it still takes up its layout
			// space; other visibility values add no rule here.
			styleCollector.append("visibility:").append(hiddenValue).append(";");
		}

		/* write the tabIndex attribute */
		if (pSystem.getIs508())
		{
			// In 508 mode tabindex 0 puts the span in the normal tab order.
			String tabIndex = String.valueOf(0);
			TagRenderer.writeAttribute(out, "tabindex", tabIndex, encode);
			String tabIndexInfo = String.valueOf(0);
			TagRenderer.writeAttribute(out, "ti", tabIndexInfo, encode);
			String tooltip508 = pTooltip;
			if (!"".equals(tooltip508)) TagRenderer.writeAttribute(out, "title", tooltip508, true);
		} else
		{
			String tooltip = pTooltip;
			if (!"".equals(tooltip)) TagRenderer.writeAttribute(out, "title", tooltip, true);
		}

		/* write style attributes */
		String whiteSpace = "nowrap";
		styleCollector.append("white-space:").append(whiteSpace).append(";");
		// The white-space rule is always appended above, so the style attribute is always written.
		if (styleCollector.length() != 0) TagRenderer.writeAttribute(out, "style", styleCollector.toString(), encode);

		TagRenderer.writeTagRightChar(out);

		// Items are written in collection order, one image group each; an empty collection yields
		// an empty span.
		ListIterator iter = pItems.getListIterator();
		while (iter.hasNext())
		{

			IRatingIndicatorItem pThisItem = (IRatingIndicatorItem) iter.next();
			renderRatingIndicatorItemFragment(pRm, pControl, pThisItem.getRatingItemDesign(), pThisItem.getIsHalfItem(), pThisItem.getRatingItemAppearance());
		}

		/* end the html fragment */
		TagRenderer.writeEndTag(out, "span");
	}

	/**
	 * Writes the image for one rating item.
	 */
	public void renderRatingIndicatorItemFragment(IRenderManager pRm, IControl pControl, RatingIndicatorDesign pRatingItemDesign, boolean pIsHalfItem, RatingIndicatorAppearance pRatingItemAppearance)
	{

		/* obtain a pointer to the SystemObject */
		ISystem pSystem = pRm.getSystemObject();

		/* obtain a pointer to the writer out of the rm */
		PrintWriter out = pRm.getWriter();

		new StringBuffer();

		/* we assume we don't have to call encode when writing attributes */
		boolean encode = false;

		/* begin the html */
		TagRenderer.writeBeginTag(out, "img");

		/* write the attributes */
		TagRenderer.writeAttribute(out, "border", "0", encode);

		// The image is only a spacer; what the user sees comes from the CSS classes.
		String spaceGif = pSystem.getSpaceGif();
		TagRenderer.writeAttribute(out, "src", spaceGif, encode);

		/* write style classes */
		StringBuffer itemClass = new StringBuffer();
		// Any appearance other than SQUARE, or a design not listed, leaves the class empty, and
		// the class attribute is still written with that empty value.
		if (pRatingItemAppearance == RatingIndicatorAppearance.SQUARE)
		{

			if (pRatingItemDesign == RatingIndicatorDesign.INITIAL)
			{
				itemClass.append("urRIStepInit");
			} else if (pRatingItemDesign == RatingIndicatorDesign.NEUTRAL)
			{
				itemClass.append("urRIStepBorder urRIValueNeutral");
			} else if (pRatingItemDesign == RatingIndicatorDesign.UNRATED)
			{
				itemClass.append("urRIStepBorder urRIValueUnrated");
			} else if (pRatingItemDesign == RatingIndicatorDesign.POSITIVE)
			{
				itemClass.append("urRIStepBorder urRIValuePositive");
			} else if (pRatingItemDesign == RatingIndicatorDesign.CRITICAL)
			{
				itemClass.append("urRIStepBorder urRIValueCritical");
			} else if (pRatingItemDesign == RatingIndicatorDesign.NEGATIVE)
			{
				itemClass.append("urRIStepBorder urRIValueNegative");
			}
		}

		TagRenderer.writeAttribute(out, "class", itemClass, encode);

		/* end the coming fragment */
		TagRenderer.writeTagRightChar(out);

		/* create a closing tag */
		TagRenderer.writeEndTag(out, "img");

		// A half item in SQUARE appearance adds two more images after the full one, a
		// left-bordered half with the design class and a right-bordered half with no value class,
		// so it renders as three images.
		if (pIsHalfItem && pRatingItemAppearance == RatingIndicatorAppearance.SQUARE)
		{

			/* begin the html */
			TagRenderer.writeBeginTag(out, "img");

			/* write the attributes */
			TagRenderer.writeAttribute(out, "border", "0", encode);

			String halfSpaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", halfSpaceGif, encode);

			/* write style classes */
			StringBuffer halfClass = new StringBuffer();
			halfClass.append("urRIStepLBorder");
			halfClass.append(" ");
			if (pRatingItemDesign == RatingIndicatorDesign.INITIAL)
			{
				halfClass.append("urRIStepInit");
			} else if (pRatingItemDesign == RatingIndicatorDesign.NEUTRAL)
			{
				halfClass.append("urRIValueNeutral");
			} else if (pRatingItemDesign == RatingIndicatorDesign.UNRATED)
			{
				halfClass.append("urRIValueNon");
			} else if (pRatingItemDesign == RatingIndicatorDesign.POSITIVE)
			{
				halfClass.append("urRIValuePositive");
			} else if (pRatingItemDesign == RatingIndicatorDesign.CRITICAL)
			{
				halfClass.append("urRIValueCritical");
			} else if (pRatingItemDesign == RatingIndicatorDesign.NEGATIVE)
			{
				halfClass.append("urRIValueNegative");
			}

			TagRenderer.writeAttribute(out, "class", halfClass, encode);

			/* end the coming fragment */
			TagRenderer.writeTagRightChar(out);

			/* create a closing tag */
			TagRenderer.writeEndTag(out, "img");

			/* begin the html */
			TagRenderer.writeBeginTag(out, "img");

			/* write the attributes */
			TagRenderer.writeAttribute(out, "border", "0", encode);

			String rightSpaceGif = pSystem.getSpaceGif();
			TagRenderer.writeAttribute(out, "src", rightSpaceGif, encode);

			/* write style classes */
			String rightClass = "urRIStepRBorder";
			TagRenderer.writeAttribute(out, "class", rightClass, encode);

			/* end the coming fragment */
			TagRenderer.writeTagRightChar(out);

			/* create a closing tag */
			TagRenderer.writeEndTag(out, "img");
		}
	}
}
