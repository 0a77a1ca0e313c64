package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSException;

/**
 * Basic wrappers exception. Allows for safe error handling in case of some
 * problem.
 */
public class StyleSheetException extends CSSException {
    /**
     * creates a new {@link com.torberel.portal.css.stylesheet.StyleSheetException} with a
     * given code and String text.
     *
     * @param code the error Code.
     * @param text The error text.
     */
    public StyleSheetException(short code, String text) {
        // Subclasses in this package pass fixed codes: SyntaxException 0,
        // NoModificationAllowedException 1.
        super(code, text);
    }
}
