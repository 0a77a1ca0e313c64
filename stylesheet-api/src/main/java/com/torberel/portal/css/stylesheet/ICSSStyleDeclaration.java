package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * The CSSStyleDeclaration interface represents a single CSS declaration block.
 * This interface may be used to determine the style properties currently set
 * in a block or to set style properties explicitly within the block.
 */
public interface ICSSStyleDeclaration
        extends CSSStyleDeclaration, IStyleSheetElement {

    /**
     * Add the specified CSS declaration to this set of declarations; if a
     * declaration with the same property is already registered, it is
     * overwritten - otherwise, it is added.
     *
     * @param declaration the declaration to add
     */
    void setDeclaration(ICSSSingleDeclaration declaration);

    /**
     * Add the specified CSS declarations to this set of declarations; if a
     * declaration with the same property is already registered, it is
     * overwritten - otherwise, it is added.
     *
     * @param declarations
     */
    void setDeclarations(ICSSSingleDeclaration[] declarations);

    /**
     * Sets the specified property with the specified value to this set of
     * declarations.
     *
     * @param property the property
     * @param value    the value of the property
     */
    void setProperty(String property, String value);

    /**
     * Sets the specified property, with the specified value
     * and important status to this set of declarations.
     *
     * @param property  the property
     * @param value     the value of the property
     * @param important the property's important status
     */
    void setProperty(String property, String value, boolean important);


    /**
     * Returns the declaration for the given property.
     *
     * @param property the property to get the declaration of
     * @return the declaration for the given property
     */
    ICSSSingleDeclaration getDeclaration(String property);
}
