/*
 * Keeps a value's text exactly as set, once the readonly check of its owner sheet has passed. A
 * null text becomes the empty text.
 */
package com.torberel.portal.css.stylesheet;

/**
 * The value of a declaration, held as its raw CSS text. Any text is taken,
 * including an empty one and one of several tokens.
 */
public class CSSValueImpl extends StyleSheetElementImpl implements ICSSValue {

	/**
	 * Constructor.
	 * @param cssText The text of the value.
	 */
	CSSValueImpl(String cssText) {
		// At construction the value has no parent yet, so the readonly check finds no owner and
		// never refuses.
		setCssText(cssText);
	}

	/**
	 * Returns the text of the value.
	 */
	public String getCssText() {
		return cssText;
	}

	/**
	 * Sets the text of the value; null is stored as an empty text.
	 */
	public void setCssText(String cssText) {
		checkModificationAllowed();
		this.cssText = cssText == null ? ICssConstants.EMPTY_STRING : cssText;
	}

	/**
	 * Not supported: the text is not parsed.
	 */
	public short getCssValueType() {
		throw new CurrentlyNotSupportedException("getCssValueType");
	}

	// the raw text of the value
	private String cssText;

}
