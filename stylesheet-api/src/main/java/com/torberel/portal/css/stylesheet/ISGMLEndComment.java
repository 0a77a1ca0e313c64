package com.torberel.portal.css.stylesheet;

/**
 * Wrapper for the SGML comment end delimiter "&#045;&#045;>".
 */
public interface ISGMLEndComment extends IComment {
}
