package com.sap.ur.controls;

import com.sap.ur.enumerations.RatingIndicatorAppearance;
import com.sap.ur.enumerations.RatingIndicatorDesign;

/**
 * <[CDATA[
 * Use the RatingIndicatorItem control to create an item (rating value) in the RatingIndicator control.
 * ]]>
 **/
public class RatingIndicatorItem extends Control implements IRatingIndicatorItem {
    /**
     * <[CDATA[
     * Use the RatingIndicatorItem control to create an item (rating value) in the RatingIndicator control.
     * ]]>
     **/
    public static String description = "Use the RatingIndicatorItem control to create an item (rating value) in the RatingIndicator control.";

    /**
     * Holds the look of one rating value. All three settings have defaults, so a new item can be
     * used without calling any setter.
     */
    public RatingIndicatorItem(String lId, String clientId) {
        super(lId, clientId);
    }

    /**
     * <[CDATA[
     * Sets the design of the RatingIndicatorItem control. For the parameter values see enumeration 'RatingIndicatorDesign'. Default is 'INITIAL'.
     * ]]>
     **/
    public static String RatingItemDesign_description = "Sets the design of the RatingIndicatorItem control. For the parameter values see enumeration 'RatingIndicatorDesign'. Default is 'INITIAL'.";

    /**
     * Defaults are INITIAL for design, SQUARE for appearance and false for the half flag. Both
     * enum setters accept null and store it unchanged.
     */
    private RatingIndicatorDesign pRatingItemDesign = RatingIndicatorDesign.INITIAL;

    public void setRatingItemDesign(RatingIndicatorDesign lRatingItemDesign) {
        this.pRatingItemDesign = lRatingItemDesign;
    }

    public RatingIndicatorDesign getRatingItemDesign() {
        return this.pRatingItemDesign;
    }

    /**
     * <[CDATA[
     * Specifies whether the RatingIndicatorItem control is a 'half unit value' item or not. Default is 'no' (FALSE).
     * ]]>
     **/
    public static String IsHalfItem_description = "Specifies whether the RatingIndicatorItem control is a 'half unit value' item or not. Default is 'no' (FALSE).";

    /**
     * A plain flag. Nothing here checks how many items in a RatingIndicator are half items or
     * where they sit.
     */
    private boolean pIsHalfItem = false;

    public void setIsHalfItem(boolean lIsHalfItem) {
        this.pIsHalfItem = lIsHalfItem;
    }

    public boolean getIsHalfItem() {
        return this.pIsHalfItem;
    }

    /**
     * <[CDATA[
     * Sets the appearance of the RatingIndicatorItem control. For the parameter values see enumeration 'RatingIndicatorAppearance'. Default is 'SQUARE'.
     * ]]>
     **/
    public static String RatingItemAppearance_description = "Sets the appearance of the RatingIndicatorItem control. For the parameter values see enumeration 'RatingIndicatorAppearance'. Default is 'SQUARE'.";

    private RatingIndicatorAppearance pRatingItemAppearance = RatingIndicatorAppearance.SQUARE;

    public void setRatingItemAppearance(RatingIndicatorAppearance lRatingItemAppearance) {
        this.pRatingItemAppearance = lRatingItemAppearance;
    }

    public RatingIndicatorAppearance getRatingItemAppearance() {
        return this.pRatingItemAppearance;
    }
}
