/*
 * Holds a CSS property name fixed at construction; the package-private constructor means only code
 * in this package creates instances.
 */
package com.torberel.portal.ssd.css;

public class CssPropertyDescriptor implements ICssPropertyDescriptor {

    /**************************************************************************
     * attributes
     **************************************************************************/
    /**
     * Name of corresponding CSS property
     */
    private String name;

    /*************************************************************************
     * constructor
     **************************************************************************/
    /**
     * creates a new CssPropertyDescriptor
     */
    CssPropertyDescriptor(String name) {
        this.name = name;
    }

    /**
     * Returns the name exactly as it was passed in, which may be null.
     */
    public String getPropertyName() {
        return name;
    }
}
