package com.torberel.portal.css.stylesheet;

/**
 * {@link ICSSComment} objects may be contained in many style sheet elements:
 * especially rule sets, at-rules, blocks and declarations. Therefore we
 * introduce this interface to facilitate the access to such comments.
 *
 * <p>This interface allows to add in front of such elements a comment "BEFORE"
 * the element and a comment "AFTER".
 */
public interface ICommentableStyleSheetElement extends IStyleSheetElement {

    /**
     * Adds a comment in front of the element.
     *
     * @param comment
     */
    void setCommentBefore(ICSSComment comment);

    /**
     * Adds a comment in front of the element.
     *
     * @param cssComment css comment string
     */
    void setCommentBefore(String cssComment);

    /**
     * Adds a comment after the element.
     *
     * @param comment
     */
    void setCommentAfter(ICSSComment comment);

    /**
     * Adds a comment after the element.
     *
     * @param cssComment string representation of a css comment
     */
    void setCommentAfter(String cssComment);

    /**
     * Returns the comment in front of the element (or null, if no
     * comment exists).
     *
     * @return the comment in front of the element
     */
    ICSSComment getCommentBefore();

    /**
     * Returns the comment after the element (or null, if no comment
     * exists).
     *
     * @return the comment after the element
     */
    ICSSComment getCommentAfter();

    /**
     * removes the comment before the element if one exists and returns
     * it.<br/>
     * If no comment exists, null is returned.
     *
     * @return ICSSComment
     */
    ICSSComment removeCommentBefore();

    /**
     * removes the comment after the element if one exists and returns
     * it.<br/>
     * If no comment exists, null is returned.
     *
     * @return ICSSComment
     */
    ICSSComment removeCommentAfter();

    /**
     * deletes the comment before the element if one exists.<br/>
     * If no comment exists, false is returned.
     *
     * @return true if comment exists and is deleted
     */
    boolean deleteCommentBefore();

    /**
     * deletes the comment after the element if one exists.<br/>
     * If no comment exists, false is returned.
     *
     * @return true if comment exists and is deleted
     */
    boolean deleteCommentAfter();

    /**
     * Replaces the comment before the element by the given comment and returns
     * the old comment.
     *
     * @param comment new comment object
     * @return old comment
     */
    ICSSComment replaceCommentBefore(ICSSComment comment);

    /**
     * Replaces the comment after the element by the given comment and returns
     * the old comment.
     *
     * @param comment new comment object
     * @return old comment
     */
    ICSSComment replaceCommentAfter(ICSSComment comment);

}
