/*
 * Declares one rating item by its design and appearance enums and a half-item flag, and unlike its
 * container it declares no id accessor.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.RatingIndicatorAppearance;
import com.sap.ur.enumerations.RatingIndicatorDesign;

public interface IRatingIndicatorItem extends IControl {

	public RatingIndicatorDesign getRatingItemDesign();
	public void setRatingItemDesign(RatingIndicatorDesign ratingItemDesign);

	/**
	 * Because this is a boolean, it can mark an item only as whole or half, with no finer
	 * fraction.
	 */
	public boolean getIsHalfItem();
	public void setIsHalfItem(boolean isHalfItem);

	public RatingIndicatorAppearance getRatingItemAppearance();
	public void setRatingItemAppearance(RatingIndicatorAppearance ratingItemAppearance);

}
