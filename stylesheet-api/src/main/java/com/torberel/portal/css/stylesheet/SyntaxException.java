package com.torberel.portal.css.stylesheet;

/**
 * A syntax exception is thrown whenever a incorrect syntax is detected.
 */
public class SyntaxException
        extends StyleSheetException {
    /**
     * creates a new {@link com.torberel.portal.css.stylesheet.SyntaxException} with a
     * given String text.
     *
     * @param text The error text.
     */
    SyntaxException(String text) {
        // Package-private, so only this package raises it; code 0 marks syntax errors.
        super(SYNTAX_ERR, text);
    }
}
