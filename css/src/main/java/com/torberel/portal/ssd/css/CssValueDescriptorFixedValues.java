package com.torberel.portal.ssd.css;

/**
 *
 *
 * CssValueDescriptorFixedValues contains a fixed css value and whether it is the default
 *
 */
public class CssValueDescriptorFixedValues extends CssValueDescriptor implements ICssValueDescriptorFixedValues {

    /**
     * is the corresponding value the css default value
     */
    private boolean isDefault;

    /**
     * creates a new CssValueDescriptorFixedValues
     */
    CssValueDescriptorFixedValues(String cssValue, boolean isDefault) {
        super(cssValue);
        // Marks whether this fixed value is the default of its enumeration; fixed at construction.
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
