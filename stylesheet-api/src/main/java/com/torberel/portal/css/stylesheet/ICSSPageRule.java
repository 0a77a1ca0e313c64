package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSPageRule;
import org.w3c.dom.css.CSSRule;

/**
 * The CSSPageRule interface represents a @page rule within a CSS style sheet.
 * The @page rule is used to specify the dimensions, orientation, margins, etc.
 * of a page box for paged media.
 */
public interface ICSSPageRule extends ICSSRuleWithDeclarations, CSSPageRule {

    // pseudo classes
    String LEFT = "left";
    /**
     * Like LEFT, these page pseudo-class names have no leading colon; ICssConstants repeats all
     * three as PAGE_* constants.
     */
    String RIGHT = "right";
    String FIRST = "first";

    /**
     * The type of this rule.
     */
    short type = CSSRule.PAGE_RULE;
}
