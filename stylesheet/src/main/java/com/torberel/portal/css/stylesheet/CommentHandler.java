/*
 * Gives an element one optional comment slot before it and one after it. Every setter, remover and
 * deleter goes through replaceCommentBefore or replaceCommentAfter, which run the readonly check,
 * make this element the new comment's parent and return the old comment. The string setters first
 * turn the text into a comment and drop any surrounding comment delimiters; the serializer adds
 * the delimiters back when writing.
 */
package com.torberel.portal.css.stylesheet;

/**
 * Holds the comments in front of and after a style sheet element.
 */
public abstract class CommentHandler extends StyleSheetElementImpl implements ICommentableStyleSheetElement {

	/**
	 * Adds a comment in front of the element.
	 */
	public void setCommentBefore(ICSSComment comment) {
		// Replaces rather than adds: any comment already in this slot is dropped.
		replaceCommentBefore(comment);
	}

	/**
	 * Adds a comment in front of the element. The text may carry the comment delimiters.
	 */
	public void setCommentBefore(String cssComment) {
		replaceCommentBefore(createComment(cssComment));
	}

	/**
	 * Adds a comment after the element.
	 */
	public void setCommentAfter(ICSSComment comment) {
		replaceCommentAfter(comment);
	}

	/**
	 * Adds a comment after the element. The text may carry the comment delimiters.
	 */
	public void setCommentAfter(String cssComment) {
		replaceCommentAfter(createComment(cssComment));
	}

	/**
	 * Returns the comment in front of the element, or null.
	 */
	public ICSSComment getCommentBefore() {
		return commentBefore;
	}

	/**
	 * Returns the comment after the element, or null.
	 */
	public ICSSComment getCommentAfter() {
		return commentAfter;
	}

	/**
	 * Removes the comment in front of the element and returns it, or null.
	 */
	public ICSSComment removeCommentBefore() {
		return replaceCommentBefore(null);
	}

	/**
	 * Removes the comment after the element and returns it, or null.
	 */
	public ICSSComment removeCommentAfter() {
		return replaceCommentAfter(null);
	}

	/**
	 * Deletes the comment in front of the element.
	 * @return true if there was a comment.
	 */
	public boolean deleteCommentBefore() {
		return removeCommentBefore() != null;
	}

	/**
	 * Deletes the comment after the element.
	 * @return true if there was a comment.
	 */
	public boolean deleteCommentAfter() {
		return removeCommentAfter() != null;
	}

	/**
	 * Replaces the comment in front of the element and returns the old one.
	 */
	public ICSSComment replaceCommentBefore(ICSSComment comment) {
		// On a readonly sheet this throws before the slot changes, so the old comment stays in
		// place.
		checkModificationAllowed();
		final ICSSComment oldComment = commentBefore;
		commentBefore = adopt(comment);
		return oldComment;
	}

	/**
	 * Replaces the comment after the element and returns the old one.
	 */
	public ICSSComment replaceCommentAfter(ICSSComment comment) {
		checkModificationAllowed();
		final ICSSComment oldComment = commentAfter;
		commentAfter = adopt(comment);
		return oldComment;
	}

	/**
	 * Makes this element the parent of the comment.
	 */
	private ICSSComment adopt(ICSSComment comment) {
		// Null is allowed, so the remove methods clear the slot through the same replace path.
		if (comment != null)
			comment.setParentElement(this);
		return comment;
	}

	/**
	 * Creates a comment from its text; surrounding comment delimiters are removed.
	 */
	private ICSSComment createComment(String cssComment) {
		String text = cssComment.trim();
		if (text.startsWith(ICssConstants.START_CSS_COMMENT) && text.endsWith(ICssConstants.END_CSS_COMMENT)
				&& text.length() >= 4)
			text = text.substring(2, text.length() - 2).trim();
		return new CSSCommentImpl(text);
	}

	// the comments in front of and after the element
	private ICSSComment commentBefore;
	private ICSSComment commentAfter;

}
