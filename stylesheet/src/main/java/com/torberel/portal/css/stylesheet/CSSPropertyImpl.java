package com.torberel.portal.css.stylesheet;

/**
 * This class represents a CSSProperty, the left side of a StyleDeclaration
 *  
 */

public class CSSPropertyImpl extends StyleSheetElementImpl implements ICSSProperty {

	/**
	 * A help constructor that initializes the CSSProperty with null.
	 */
	CSSPropertyImpl() {
		this(null);
	}

	/**
	 * Constructor 
	 * @param cssProperty A string representation of the Property
	 */
	CSSPropertyImpl(String cssProperty) {
		setProperty(cssProperty);
	}

	/**
	 * Sets the property to the value of the string.
	 * A null value is stored as an empty string.
	 *
	 * @param cssProperty The new Property
	 */
	public final void setProperty(String cssProperty) {
		// Null is stored as an empty string, so getProperty, toString and equals never see null.
		// The no-argument constructor relies on this.
		if (cssProperty == null)
			this.cssProperty = new String();
		else
			this.cssProperty = cssProperty;
	}

	/**
	 * get The property
	 *
	 * @return The property
	 */
	public String getProperty() {
		return cssProperty;
	}

	/**
	 * Compare two instances of this class. 
	 *  This method is not case sensitive.
	 * 
	 * @param otherObject The other object.
	 * @return True if both objects (strings) are equal. 
	 */
	public boolean equals(Object otherObject) {
		if (otherObject == null)
			return false;
		ICSSProperty otherProperty;
		try {
			// Any ICSSProperty implementation is accepted, not only this class. Objects of other
			// types land in the catch and compare unequal.
			otherProperty = (ICSSProperty) otherObject;
		} catch (ClassCastException ex) {
			return false;
		}
		return cssProperty.equalsIgnoreCase(otherProperty.getProperty());
	}

	/**
	 * A string representation of this property.
	 *
	 * @return The property
	 */
	public String toString() {
		return getProperty();
	}

	private String cssProperty;

}
