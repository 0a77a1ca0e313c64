/*
 * Each call returns a separate new sheet that has no rules and is not readonly.
 */
package com.torberel.portal.css.stylesheet;

/**
 * The implementation that {@link StyleSheetDocumentFactory} loads by the name
 * given in the resource "/META-INF/services/styleSheetFactory".
 */
public class StyleSheetDocumentFactoryImpl implements IStyleSheetDocumentFactory {

	/**
	 * Returns a new empty style sheet.
	 */
	public ICSSStyleSheet getNewStyleSheetDocument() {
		return new CSSStyleSheetImpl();
	}

}
