/*
 * Gives every style sheet rule the parent lookups of the DOM CSS rule interface. The parent style
 * sheet is whatever getOwnerStyleSheet returns. Asking for a parent rule, or rewriting a rule from
 * CSS text, always throws CurrentlyNotSupportedException.
 */
package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleSheet;

/**
 * Base class of the rules of a style sheet. Rules are kept at the top level
 * of the style sheet only.
 */
public abstract class CSSRuleImpl extends CommentHandler implements ICSSRule {

	/**
	 * Returns the style sheet that contains this rule.
	 */
	public CSSStyleSheet getParentStyleSheet() {
		return getOwnerStyleSheet();
	}

	/**
	 * Not supported.
	 */
	public CSSRule getParentRule() {
		throw new CurrentlyNotSupportedException("getParentRule");
	}

	/**
	 * Not supported: rules are built with the factory methods of the style sheet.
	 */
	public void setCssText(String cssText) {
		throw new CurrentlyNotSupportedException("setCssText of a rule");
	}

}
