package com.torberel.portal.css.stylesheet;

/**
 * definition of a CSS 2.0 selector
 */
public interface ISelectorElement extends IStyleSheetElement {
}
