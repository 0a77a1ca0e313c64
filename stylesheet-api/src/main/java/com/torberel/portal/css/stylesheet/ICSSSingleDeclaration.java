package com.torberel.portal.css.stylesheet;

/**
 * Wrapper for a CSS declaration, i.e. a property-value-pair.
 */
public interface ICSSSingleDeclaration extends ICommentableStyleSheetElement {

    /**
     * Sets the property of the CSS Declaration.
     *
     * @param property String representation of the property.
     */
    void setProperty(String property);

    /**
     * Sets the property of the {@link ICSSSingleDeclaration} without affecting
     * other properties.
     *
     * @param property The name of the property.
     */
    void setProperty(ICSSProperty property);

    /**
     * Sets the CSS value of the {@link ICSSSingleDeclaration} without affecting
     * other properties.
     *
     * @param cssText The value of the declaration.
     */
    void setValue(String cssText);

    /**
     * Sets the CSS value of the {@link ICSSSingleDeclaration} without affecting
     * other properties.
     *
     * @param value The value of the declaration.
     */
    void setValue(ICSSValue value);

    /**
     * Set false if the declaration is not considered important.
     *
     * @param isImportant
     */
    void setIsImportant(boolean isImportant);

    /**
     * Gets the property of the {@link ICSSSingleDeclaration}.
     *
     * @return The property name.
     */
    String getProperty();

    /**
     * Gets the CSS value of the {@link ICSSSingleDeclaration} as String.
     *
     * @return The value of this {@link ICSSSingleDeclaration}.
     */
    String getValue();

    /**
     * Returns true if the declaration is marked with an !important rule.
     *
     * @return True if the declaration is !important.
     */
    boolean isImportant();

    /**
     * Gets the CSS value of the {@link ICSSSingleDeclaration}.
     *
     * @return The value of this {@link ICSSSingleDeclaration}.
     */
    ICSSValue getValueObject();

    /**
     * Returns the {@link ICSSProperty} representing the property.
     *
     * @return The property of this {@link ICSSSingleDeclaration}.
     */
    ICSSProperty getPropertyObject();

    /**
     * Returns the DOMString that will be parsed to represent this
     * {@link ICSSSingleDeclaration}.
     *
     * @return The parsable CSS text.
     */
    String getCssText();

    /**
     * Set the DOMString that will be parsed to represent this
     * {@link ICSSSingleDeclaration}.
     *
     * @param cssText The new CSS Text.
     */
    void setCssText(String cssText);

    /**
     * Checks equality based on the properties of the
     * {@link ICSSSingleDeclaration}.
     *
     * @param o other object
     * @return True if the properties are equal, false otherwise.
     */
    boolean equals(Object o);

}
