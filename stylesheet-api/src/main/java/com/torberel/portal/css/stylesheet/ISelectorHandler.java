package com.torberel.portal.css.stylesheet;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSException;

/**
 * Allows access to and modification of the CSS selectors in a
 * {@link ICSSStyleRule}.
 */
public interface ISelectorHandler {


    // attributes

    /**
     * Get the complete selector as text.
     *
     * @return the complete selector as text
     */
    String getSelectorText();

    /**
     * Set the complete selector as text.
     *
     * @param selectorText the complete selector as text
     * @throws CSSException
     * @throws DOMException
     */
    void setSelectorText(String selectorText) throws CSSException, DOMException;


    // modifications

    /**
     * Create a new CSSSelector object and add it to the selector
     * collection.
     *
     * @param selector the text of the selector to append.
     */
    void appendSelector(String selector);

    /**
     * Create new CSSSelector objects and add them to the selector
     * collection.
     *
     * @param selectors the texts of the selectors to append.
     */
    void appendSelectors(String[] selectors);

    /**
     * Add a CSSSelector object to the selector collection.
     *
     * @param selector the CSSSelector object to append.
     */
    void appendSelector(ICSSSelector selector);


    /**
     * Add a list of CSSSelector objects to the selector collection.
     *
     * @param selectors The list of CSS selector object to append.
     */
    void appendSelectors(ICSSSelector[] selectors);

    /**
     * The number of selectors contained in the selector collection.
     *
     * @return the number of selectors
     */
    int getLength();

    /**
     * Used to retrieve the selector by ordinal index. The order in the list of
     * selectors defined by this interface matches the order in the CSS string
     * sequence.
     * The range of valid child selector indices is 0 to length-1
     * inclusive.
     *
     * @param index Index into the collection.
     * @return The selector at the index-position in the SelectorHandler.
     */
    ICSSSelector item(int index);
}
