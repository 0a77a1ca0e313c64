package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSValue;

/**
 * The CSSValue interface represents the value of a CSS style property.
 * A {@link ICSSValue} object only occurs in a context of a CSS property.
 */
public interface ICSSValue extends CSSValue, IStyleSheetElement {
}
