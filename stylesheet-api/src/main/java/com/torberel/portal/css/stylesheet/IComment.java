package com.torberel.portal.css.stylesheet;

/**
 * Base interface for comments in a style sheet; a comment is treated as an
 * unknown rule. {@link ICSSComment} represents a CSS comment.
 */
public interface IComment extends ICSSUnknownRule {
}
