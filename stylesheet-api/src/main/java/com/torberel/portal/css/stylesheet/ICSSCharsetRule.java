package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSCharsetRule;
import org.w3c.dom.css.CSSRule;

/**
 * A charset rule represents an at-rule found while parsing the style sheet; it
 * represents  the information defined by an at-rule specifying the style
 * sheet's encoding.
 */
public interface ICSSCharsetRule extends ICSSRule, CSSCharsetRule {

    /**
     * The type of this rule.
     */
    short type = CSSRule.CHARSET_RULE;
}
