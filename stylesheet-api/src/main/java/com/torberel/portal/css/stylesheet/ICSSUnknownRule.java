package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSUnknownRule;

/**
 * The CSSUnknownRule interface represents an unknown rule in a CSS style
 * sheet. This allows an implementation to preserve all rules in a style
 * sheet, even if the rule is not recognized by the parser. The unparsed
 * text of the rule is made available.
 */
public interface ICSSUnknownRule extends ICSSRule, CSSUnknownRule {

    /**
     * The type of this rule.
     */
    short type = CSSRule.UNKNOWN_RULE;
}
