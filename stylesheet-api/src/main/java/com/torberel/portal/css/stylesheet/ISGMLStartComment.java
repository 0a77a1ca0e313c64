package com.torberel.portal.css.stylesheet;

/**
 * Wrapper for the SGML comment start delimiter "<!&#045;&#045;".
 */
public interface ISGMLStartComment extends IComment {
}
