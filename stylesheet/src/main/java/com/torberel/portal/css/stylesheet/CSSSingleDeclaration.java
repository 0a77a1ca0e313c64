package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSValue;

/**
 * This Class represents a CSSStyleDeclaration. it is a single CSS-rule.<BR>
 * It is a pair of Property and Value, i.e. <code> color: #FF0000 </code>.<BR>
 * The CSS rule may be important (<code> !important </code>) which is 
 * set by IsImportant member.
 *  
 */
public class CSSSingleDeclaration extends CommentHandler implements ICSSSingleDeclaration {

	/**
	 * Constructor. Property and value are not initialized here;
	 * they are set afterwards.
	 */
	CSSSingleDeclaration() {
	}

	/**
	 * Initialize the left side of a CSS property according to the text.
	 */
	public void setProperty(String cssProperty) {
		checkModificationAllowed();
		// Changes the existing property object in place, so a property object must already be set.
		getPropertyObject().setProperty(cssProperty);
	}

	/**
	 * Initialize the left side of a CSS property according to the text.
	 */
	public void setProperty(ICSSProperty cssProperty) {
		checkModificationAllowed();
		((IStyleSheetElement) cssProperty).setParentElement(this);
		this.cssProperty = cssProperty;
	}

	/**
	 * Initialize the right side of a CSS property according to the text.
	 * The text is passed to the existing ICSSValue.
	 */
	public void setValue(String cssValue) {
		checkModificationAllowed();
		((CSSValue)this.cssValue).setCssText(cssValue);
	}

	/**
	 * Initialize the right side of a CSS property according to the ICSSValue.
	 */
	public void setValue(ICSSValue cssValue) {
		checkModificationAllowed();
		((IStyleSheetElement) cssValue).setParentElement(this);
		this.cssValue = cssValue;
	}

	/**
	 * Sets the Important attribute of the Declaration object.
	 */
	public void setIsImportant(boolean isImportant) {
		checkModificationAllowed();
		this.isImportant = isImportant;
	}

	/**
	 * Returns the value of the Declaration.
	 */
	public String getValue() {
		return ((CSSValue)getValueObject()).getCssText();
	}

	/**
	 * Returns the value of the Declaration.
	 */
	public ICSSValue getValueObject() {
		return cssValue;
	}

	/**
	 * Returns the Property of the Declaration.
	 */
	public String getProperty() {
		return cssProperty.getProperty();
	}

	/**
	 * Returns the Property of the Declaration.
	 */
	public ICSSProperty getPropertyObject() {
		return cssProperty;
	}

	/**
	 * Is this rule important?
	 * @return True if important.
	 */
	public boolean isImportant() {
		return isImportant;
	}

	/**
	 * Returns the text, as produced by the serializer of the owner style sheet.
	 */
	public String getCssText() {

		// The text is not stored. It is rebuilt from property, value and importance by the owner's
		// serializer on every call.
		return getOwnerStyleSheet().getSerializer().accept(this);
	}

	/**
	 * Sets the text. it is parsed for property and value.
	 * @param cssText The text.
	 */
	public void setCssText(String cssText) {

		checkModificationAllowed();

		// Surrounding whitespace and one trailing semicolon are removed before any index is taken,
		// so both indices refer to the stripped text.
		cssText = cssText.trim();
		if (cssText.endsWith(";"))
			cssText = cssText.substring(0, cssText.length() - 1);

		// Each of ":" and "!" may occur at most once. A second occurrence throws a
		// SyntaxException.
		final int colonIndex = getIndexOf(":", cssText);
		int exclamationMarkIndex = getIndexOf("!", cssText);

		if (colonIndex == -1)
			throw new SyntaxException("No \":\" found within cssText of declaration. (" + cssText + ").");

		// Example: "color: red !important;" becomes "color: red !important", with the colon at 5
		// and "!" at 11. This gives property "color" and value "red".
		if (exclamationMarkIndex > 0) {
			if (colonIndex > exclamationMarkIndex)
				throw new SyntaxException("Exclamation mark before colon. (" + cssText + ").");

			// Only the word "important", in any case and with any surrounding spaces, may follow
			// the mark.
			isImportant = cssText.substring(exclamationMarkIndex + 1).trim().equalsIgnoreCase("important");

			if (!isImportant()) {
				throw new SyntaxException("Improper use of exclamation mark. Statement is not important (" + cssText + ").");
			}
		} else {
			isImportant = false;
			// Without a mark the value runs to the end of the text.
			exclamationMarkIndex = cssText.length();
		}
		
		// All syntax checks have passed here, but a text rejected above may already have changed
		// the importance flag.
		final ICSSStyleSheet styleSheet = getOwnerStyleSheet();

		// The Property
		cssProperty.setProperty(cssText.substring(0, colonIndex).trim());

		// The Value
		setValue(styleSheet.createCssValue(cssText.substring(colonIndex + 1, exclamationMarkIndex).trim()));
	}

	/**
	 * This method checks if a CSS text contains one instance of String <code> searchItem </code>.
	 * @param searchItem The String to search. i.e ":","!".
	 * @param cssText The CSS Text of this Declaration.
	 * @return The index of the string. if the string appears more than once, throws an exception.
	 */
	private int getIndexOf(String searchItem, String cssText) {
		// Equal first and last positions mean the item occurs at most once. When it is absent,
		// both are -1 and -1 is returned.
		if (cssText.indexOf(searchItem) == cssText.lastIndexOf(searchItem)) {
			return cssText.indexOf(searchItem);
		} else {
			throw new SyntaxException("The text of the declaration contains more than one \"" + searchItem + "\": " + cssText);
		}
	}

	/**
	 * Compare two instances of this class. this method compares the <i>Property</i> member only!
	 * So two different objects with different Values may turn out equal.
	 * The comparison is case-insensitive.
	 */
	public boolean equals(Object otherObject) {
		if (otherObject == null)
			return false;
		ICSSSingleDeclaration otherSingleDeclaration;
		try {
			otherSingleDeclaration = (ICSSSingleDeclaration) otherObject;
		} catch (ClassCastException ex) {
			return false;
		}

		return getProperty().equalsIgnoreCase(otherSingleDeclaration.getProperty());
	}

	/**
	 * Return a representation, in text format, of the values. 
	 */
	public String toString() {
		return getCssText();
	}

	// this boolean indicates whether the !important sign is in the cssText text.
	private boolean isImportant = false;

	// The Property and the Value of this Declaration Object.
	private ICSSProperty cssProperty;
	private ICSSValue cssValue;

}
