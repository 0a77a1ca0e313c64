package com.torberel.portal.css.stylesheet;

/**
 * An object of this interface represents a selector as described in CSS 2.
 */
public interface ICSSSelector extends ISelectorElement {

    /**
     * The universal selector.
     */
    String UNIVERSAL_SELECTOR = "*";

    /**
     * Set the CSS text of this selector (selector without comments).
     *
     * @param selector new css text
     */
    void setCssText(String selector);

    /**
     * Returns the CSS text of this selector (selector without comments).
     *
     * @return current css test (without comments)
     */
    String getCssText();
}
