package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * The CSSPrimitiveValue interface represents a single CSS value. Not all CSS
 * values can be represented by this interface. The simplest way to use this
 * interface is to query the primitiveType attribute to find what type of CSS
 * value is actually represented by this interface. Then the appropriate
 * "get"-method can be called safely.
 */
public interface ICSSPrimitiveValue extends ICSSValue, CSSPrimitiveValue {

    /**
     * This method is used to get the value as a String.
     *
     * @return the value
     */
    String getValue();
}
