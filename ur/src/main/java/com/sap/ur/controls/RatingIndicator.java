package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * <[CDATA[
 * Use the RatingIndicator control for displaying a rating scale to the users.
 * ]]>
 **/
public class RatingIndicator extends Control implements IRatingIndicator {
    /**
     * <[CDATA[
     * Use the RatingIndicator control for displaying a rating scale to the users.
     * ]]>
     **/
    public static String description = "Use the RatingIndicator control for displaying a rating scale to the users.";

    /**
     * Holds the rating items, tooltip and visibility of one rating scale. It does nothing with the
     * items beyond keeping them.
     */
    public RatingIndicator(String lId, String clientId) {
        super(lId, clientId);
        this.pId = lId;
    }

    /**
     * <[CDATA[
     * Identifier of the RatingIndicator control in the current HTML document context. The Id of any control should be unique within the document.
     * ]]>
     **/
    public static String Id_description = "Identifier of the RatingIndicator control in the current HTML document context. The Id of any control should be unique within the document.";

    private String pId = "";

    public void setId(String lId) {
        this.pId = lId;
    }

    public String getId() {
        return this.pId;
    }

    /**
     * Only ever assigned a Collection, and the cast in getItems depends on that. With another List
     * type here, getItems would fail at runtime with a ClassCastException.
     */
    private List Items = new Collection();

    /**
     * Returns the live list, not a copy, so changes made through it show up in this control.
     */
    public ICollection getItems() {
        return (ICollection) this.Items;
    }

    /**
     * No null or duplicate check is made, and each call adds one more entry.
     */
    public void addItems(IRatingIndicatorItem item) {
        this.Items.add(item);
    }

    /**
     * <[CDATA[
     * Tooltip text for the RatingIndicator control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
     * ]]>
     **/
    public static String Tooltip_description = "Tooltip text for the RatingIndicator control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";

    /**
     * Empty by default, not null.
     */
    private String pTooltip = "";

    public void setTooltip(String lTooltip) {
        this.pTooltip = lTooltip;
    }

    public String getTooltip() {
        return this.pTooltip;
    }

    /**
     * <[CDATA[
     * Sets the visibility of the RatingIndicator control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
     * ]]>
     **/
    public static String Visibility_description = "Sets the visibility of the RatingIndicator control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";

    private Visibility pVisibility = Visibility.VISIBLE;

    public void setVisibility(Visibility lVisibility) {
        this.pVisibility = lVisibility;
    }

    public Visibility getVisibility() {
        return this.pVisibility;
    }
}
