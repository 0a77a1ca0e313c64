package com.torberel.portal.css.stylesheet;

/**
 * Wrapper for a CSS property.
 */
public interface ICSSProperty extends IStyleSheetElement {

    /**
     * Sets the name of the property.
     *
     * @param name The name of the property.
     */
    void setProperty(String name);

    /**
     * Returns the name of the property.
     *
     * @return The name of the property.
     */
    String getProperty();

    /**
     * equal ?
     *
     * @param o other object
     */
    boolean equals(Object o);

}
