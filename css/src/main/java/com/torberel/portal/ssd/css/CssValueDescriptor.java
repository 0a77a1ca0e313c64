/*
 * Holds one CSS value string fixed at construction; the package-private constructor limits
 * creation to this package, and subclasses such as the fixed-values descriptor add a default flag.
 */
package com.torberel.portal.ssd.css;

/**
 *
 *
 * CssValueDescriptor contains a single css value
 *
 */
public class CssValueDescriptor implements ICssValueDescriptor {

    /**************************************************************************
     * attributes
     **************************************************************************/
    /**
     * CSS Value
     */
    private String cssValue;

    /**************************************************************************
     * constructor
     **************************************************************************/
    /**
     * creates a new CssValueDescriptor
     */
    CssValueDescriptor(String cssValue) {
        this.cssValue = cssValue;
    }

    /**
     * Returns the stored value unchanged.
     */
    public String getValue() {
        return cssValue;
    }
}
