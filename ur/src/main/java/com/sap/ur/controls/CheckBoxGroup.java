package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

public class CheckBoxGroup extends Control implements ICheckBoxGroup {

    /**
     * Use the CheckBoxGroup control for arranging CheckBoxGroup controls in a
     * group. The group consists of one or more columns. The number of rows
     * depends on the number of columns and checkboxes.
     * context_str_type=CheckBoxGroup
     */
    public static String description = "Use the CheckBoxGroup control for arranging CheckBoxGroup controls in a group. The group consists of one or more columns. The number of rows depends on the number of columns and checkboxes.";

    public CheckBoxGroup(String lId, String clientId) {
        super(lId, clientId);
        pId = lId;
    }

    /**
     * Identifier of the CheckBoxGroup control in the current HTML document
     * context. The Id of any control should be unique within the document.
     */
    public static String Id_description = "Identifier of the CheckBoxGroup control in the current HTML document context. The Id of any control should be unique within the document.";
    private String pId = "";

    /**
     * @param lId @see Id_description
     */
    public void setId(String lId) {
        pId = lId;
    }

    public String getId() {
        return pId;
    }

    /**
     * Width of the CheckBoxGroup control
     */
    public static String Width_description = "Width of the CheckBoxGroup control";
    private String pWidth = "";

    /**
     * @param lWidth @see Width_description
     */
    public void setWidth(String lWidth) {
        pWidth = lWidth;
    }

    public String getWidth() {
        return pWidth;
    }

    /**
     * Sets the number of columns for the CheckBoxGroup control. Default is '1'.
     */
    public static String ColumnCount_description = "Sets the number of columns for the CheckBoxGroup control. Default is \'1\'.";
    /**
     * Defaults to 1. setColumnCount accepts any int, including 0 or negative values, without
     * checking.
     */
    private int pColumnCount = 1;

    /**
     * @param lColumnCount @see ColumnCount_description
     */
    public void setColumnCount(int lColumnCount) {
        pColumnCount = lColumnCount;
    }

    public int getColumnCount() {
        return pColumnCount;
    }
    /**
     * Same pattern as ButtonRow: a List field that holds a Collection, returned by getItems
     * through a cast to ICollection.
     */
    private List Items = new Collection();

    public ICollection getItems() {
        // Returns the live collection, not a copy, so callers can change the group's items through
        // it.
        return (ICollection) Items;
    }

    public void addItems(ICheckBox item) {
        // Accepts only ICheckBox. Nothing here relates the number of checkboxes to ColumnCount.
        Items.add(item);
    }

    /**
     * Accessibility description for the CheckBoxGroup controls content and
     * context.
     */
    public static String AccessibilityDescription_description = "Accessibility description for the CheckBoxGroup controls content and context.";
    private String pAccessibilityDescription = "";

    /**
     * @param lAccessibilityDescription @see AccessibilityDescription_description
     */
    public void setAccessibilityDescription(String lAccessibilityDescription) {
        pAccessibilityDescription = lAccessibilityDescription;
    }

    public String getAccessibilityDescription() {
        return pAccessibilityDescription;
    }

    /**
     * Sets the visibility of the CheckBoxGroup control. For the parameter
     * values see enumeration 'Visibility'. Default is 'VISIBLE'.
     */
    public static String Visibility_description = "Sets the visibility of the CheckBoxGroup control. For the parameter values see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
    private Visibility pVisibility = Visibility.VISIBLE;

    /**
     * @param lVisibility @see Visibility_description
     */
    public void setVisibility(Visibility lVisibility) {
        pVisibility = lVisibility;
    }

    public Visibility getVisibility() {
        return pVisibility;
    }
    /**
     * Event fires when the user skips the CheckBoxGroup control.
     */
    public static String SKIPCONTAINER_description = "Event fires when the user skips the CheckBoxGroup control.";
    /**
     * Empty by default and stored as given. this. in the setter is needed because the parameter
     * shadows the field.
     */
    private String SKIPCONTAINER = "";

    public String getSKIPCONTAINER() {
        return SKIPCONTAINER;
    }

    public void setSKIPCONTAINER(String SKIPCONTAINER) {
        this.SKIPCONTAINER = SKIPCONTAINER;
    }
}
