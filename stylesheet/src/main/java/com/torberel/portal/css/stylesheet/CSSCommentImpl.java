/*
 * Holds one CSS comment as a rule of a style sheet. The text is stored without delimiters, and
 * changes pass the modification check first. The text with delimiters comes only from the owner
 * style sheet's serializer, which the rule reaches by passing itself as an ICSSComment.
 */
package com.torberel.portal.css.stylesheet;

/**
 * A CSS comment. The text is held without the comment delimiters.
 */
public class CSSCommentImpl extends CSSRuleImpl implements ICSSComment {

	/**
	 * Constructor.
	 * @param comment The comment text without delimiters.
	 */
	CSSCommentImpl(String comment) {
		this.comment = comment;
	}

	/**
	 * Sets the comment text (without delimiters).
	 */
	public void setComment(String comment) {
		checkModificationAllowed();
		this.comment = comment;
	}

	/**
	 * Returns the comment text (without delimiters).
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Returns the type of this rule.
	 */
	public short getType() {
		return ICSSUnknownRule.type;
	}

	/**
	 * Returns the text, as produced by the serializer of the owner style sheet.
	 */
	public String getCssText() {
		// The cast selects the serializer's accept overload for comments. The rule must already
		// have an owner style sheet for this call to reach a serializer.
		return getOwnerStyleSheet().getSerializer().accept((ICSSComment) this);
	}

	// the comment text
	private String comment;

}
