/*
 * Keeps the declarations of one block in a list in insertion order, with one entry per property.
 * setDeclaration appends a new property or overwrites an existing one in place. getDeclaration
 * finds an entry by property name, ignoring case, and getLength and item index the same list. The
 * string-based DOM accessors, the CSS text and removal all throw CurrentlyNotSupportedException,
 * so a block is built and read only through ICSSSingleDeclaration objects.
 */
package com.torberel.portal.css.stylesheet;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSValue;

/**
 * A declaration block: one {@link ICSSSingleDeclaration} per property, in the
 * order they were added.
 */
public class CSSStyleDeclarationImpl extends StyleSheetElementImpl implements ICSSStyleDeclaration {

	/**
	 * Constructor of an empty declaration block.
	 */
	CSSStyleDeclarationImpl() {
	}

	/**
	 * Adds the declaration; a declaration of the same property is replaced.
	 */
	public void setDeclaration(ICSSSingleDeclaration declaration) {
		checkModificationAllowed();
		// The parent is set both for a new declaration and for one that replaces an entry. The
		// replaced declaration is not touched here, so its parent link stays as it was.
		declaration.setParentElement(this);
		// CSSSingleDeclaration.equals compares the property names
		final int index = declarations.indexOf(declaration);
		if (index < 0)
			declarations.add(declaration);
		else
			declarations.set(index, declaration);
	}

	/**
	 * Returns the declaration of the property (ignoring case), or null.
	 */
	public ICSSSingleDeclaration getDeclaration(String property) {
		// A linear scan that returns the first match in insertion order. A null property never
		// matches, because equalsIgnoreCase(null) is false, so the method then returns null rather
		// than throwing.
		for (int i = 0; i < declarations.size(); i++) {
			final ICSSSingleDeclaration declaration = (ICSSSingleDeclaration) declarations.get(i);
			if (declaration.getProperty().equalsIgnoreCase(property))
				return declaration;
		}
		return null;
	}

	/**
	 * Returns the number of declarations.
	 */
	public int getLength() {
		return declarations.size();
	}

	/**
	 * Returns the property name of the declaration at the index.
	 */
	public String item(int index) {
		// The index must lie in 0 to getLength() - 1. Any other index makes ArrayList.get throw
		// IndexOutOfBoundsException.
		return ((ICSSSingleDeclaration) declarations.get(index)).getProperty();
	}

	/**
	 * Not supported.
	 */
	public void setDeclarations(ICSSSingleDeclaration[] declarations) {
		throw new CurrentlyNotSupportedException("setDeclarations");
	}

	/**
	 * Not supported.
	 */
	public void setProperty(String property, String value) {
		throw new CurrentlyNotSupportedException("setProperty");
	}

	/**
	 * Not supported.
	 */
	public void setProperty(String property, String value, boolean important) {
		throw new CurrentlyNotSupportedException("setProperty");
	}

	/**
	 * Not supported.
	 */
	public void setProperty(String propertyName, String value, String priority) {
		throw new CurrentlyNotSupportedException("setProperty");
	}

	/**
	 * Not supported.
	 */
	public String getCssText() {
		throw new CurrentlyNotSupportedException("getCssText of a declaration block");
	}

	/**
	 * Not supported.
	 */
	public void setCssText(String cssText) {
		throw new CurrentlyNotSupportedException("setCssText of a declaration block");
	}

	/**
	 * Not supported.
	 */
	public String getPropertyValue(String propertyName) {
		throw new CurrentlyNotSupportedException("getPropertyValue");
	}

	/**
	 * Not supported.
	 */
	public CSSValue getPropertyCSSValue(String propertyName) {
		throw new CurrentlyNotSupportedException("getPropertyCSSValue");
	}

	/**
	 * Not supported.
	 */
	public String removeProperty(String propertyName) {
		throw new CurrentlyNotSupportedException("removeProperty");
	}

	/**
	 * Not supported.
	 */
	public String getPropertyPriority(String propertyName) {
		throw new CurrentlyNotSupportedException("getPropertyPriority");
	}

	/**
	 * Not supported.
	 */
	public CSSRule getParentRule() {
		throw new CurrentlyNotSupportedException("getParentRule");
	}

	// the declarations, in the order they were added
	private final List declarations = new ArrayList();

}
