package com.torberel.portal.css.stylesheet;

/**
 * Comment text is held without its delimiters; as an IComment, a comment is also an unknown rule.
 */
public interface ICSSComment extends IComment {

    /**
     * <code>setComment</code> sets the comment text (WITHOUT the surrounding
     * comment delimeters).
     *
     * @param comment
     */
    void setComment(String comment);


    /**
     * <code>getComment</code> returns the comment text (WITHOUT the
     * surrounding comment delimeters).
     *
     * @return String
     */
    String getComment();
}
