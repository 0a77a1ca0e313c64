package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSMediaRule;
import org.w3c.dom.css.CSSRule;

/**
 * The CSSMediaRule interface represents a media rule in a CSS style sheet. A
 * media rule can be used to delimit style rules for specific media types.
 */
public interface ICSSMediaRule extends ICSSRule, CSSMediaRule {

    // common media types
    String ALL = "all";
    /**
     * Media type names as plain lowercase strings. ICssConstants repeats them as MEDIUM_*
     * constants, so a change to one set must be made in the other too.
     */
    String AURAL = "aural";
    String BRAILLE = "braille";
    String EMBOSSED = "embossed";
    String HANDHELD = "handheld";
    String PRINT = "print";
    String PROJECTION = "projection";
    String SCREEN = "screen";
    String TTY = "tty";
    String TV = "tv";

    /**
     * The type of this rule.
     */
    short type = CSSRule.MEDIA_RULE;

    /**
     * Insert a {@link ICSSStyleRule} at the specified index.
     *
     * @param ruleToInsert at-rule to insert
     * @param index        at-rule index
     * @return total number of at-rules
     */
    int insertRule(ICSSStyleRule ruleToInsert, int index);
}
