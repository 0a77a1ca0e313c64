package com.torberel.portal.css.stylesheet;

/**
 * This exception should be throws whenever there is a problem with accessing
 * the default implementation of the {@link ICSSStyleSheet} object using
 * {@link StyleSheetDocumentFactory}.
 */
public class StyleSheetDocumentFactoryException extends Exception {
    /**
     * just a simple Exception
     */
    public StyleSheetDocumentFactoryException(String text) {
        // Checked, so callers must handle failure to find or create the implementation.
        super(text);
    }
}
