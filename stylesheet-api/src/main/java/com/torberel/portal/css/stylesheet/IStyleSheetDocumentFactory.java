package com.torberel.portal.css.stylesheet;

/**
 * Factory for new {@link ICSSStyleSheet} documents.
 */
public interface IStyleSheetDocumentFactory {

    /**
     * Returns a new {@link com.torberel.portal.css.stylesheet.ICSSStyleSheet} document that can be
     * modified or saved.
     *
     * @return a new {@link ICSSStyleSheet} object.
     * @throws StyleSheetDocumentFactoryException thrown by of underlying
     *                                            implementation.
     */
    ICSSStyleSheet getNewStyleSheetDocument() throws StyleSheetDocumentFactoryException;

}
