/*
 * Every element stores only its parent link. Owner and readonly status are worked out on each call
 * by walking the parents up to the sheet, which answers for itself, so placing an element under
 * another parent changes the checks that apply to it.
 */
package com.torberel.portal.css.stylesheet;

/**
 * Base class of the elements of a style sheet tree. It holds the parent
 * element, finds the owner style sheet by walking up the parents and refuses
 * changes while the owner style sheet is readonly.
 */
public abstract class StyleSheetElementImpl implements IStyleSheetElement {

	/**
	 * Gets the parent of this element.
	 *
	 * @return The parent, or null if the element is not part of a tree.
	 */
	public IStyleSheetElement getParentElement() {
		return parentElement;
	}

	/**
	 * Sets the parent of this element.
	 *
	 * @param parent the parent element
	 */
	public void setParentElement(IStyleSheetElement parent) {
		// Not readonly-checked, so parents can be set even while the sheet is readonly.
		this.parentElement = parent;
	}

	/**
	 * Gets the owner style sheet by asking the parent.
	 *
	 * @return The owner style sheet, or null if the element has no parent.
	 */
	public ICSSStyleSheet getOwnerStyleSheet() {
		return parentElement == null ? null : parentElement.getOwnerStyleSheet();
	}

	/**
	 * Throws a {@link NoModificationAllowedException} if the owner style sheet
	 * is readonly.
	 */
	protected void checkModificationAllowed() {
		final ICSSStyleSheet styleSheet = getOwnerStyleSheet();
		// An element outside any tree has no owner and so is always modifiable.
		if (styleSheet != null && styleSheet.getReadonly())
			throw new NoModificationAllowedException("The style sheet is readonly.");
	}

	// The parent of this element.
	private IStyleSheetElement parentElement;

}
