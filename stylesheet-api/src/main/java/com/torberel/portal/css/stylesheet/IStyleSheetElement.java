package com.torberel.portal.css.stylesheet;

/**
 * Base interface of the elements of a style sheet tree; it allows the setting
 * of the parent of the elements in the tree.
 */
public interface IStyleSheetElement {

    /**
     * Gets the parent of the {@link com.torberel.portal.css.stylesheet.IStyleSheetElement}.
     *
     * @return The parent of the element.
     */
    IStyleSheetElement getParentElement();

    /**
     * Gets the owner stylesheet of the {@link com.torberel.portal.css.stylesheet.IStyleSheetElement}.
     *
     * @return The owner stylesheet of the
     *         {@link com.torberel.portal.css.stylesheet.IStyleSheetElement}.
     */
    ICSSStyleSheet getOwnerStyleSheet();

    /**
     * Sets the parent of this element.
     *
     * @param parent the parent Element
     */
    void setParentElement(IStyleSheetElement parent);
}
