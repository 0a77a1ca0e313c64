package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleRule;

/**
 * A style rule is represented by selector(s) and a declaration block.
 */
public interface ICSSStyleRule extends ICSSRuleWithDeclarations, CSSStyleRule {

    /**
     * The type of this rule.
     */
    short type = CSSRule.STYLE_RULE;


    /**
     * Returns the SelectorHandler that can be used to manage the selectors
     * for the {@link com.torberel.portal.css.stylesheet.ICSSStyleRule}.
     *
     * @return The selector handler.
     */
    ISelectorHandler getSelectorHandler();

    /**
     * Create a new CSSSelector object, and add it to the SelectorHandler of
     * this CSSStyleRule.
     *
     * @param cssText Selector text
     */
    void appendSelector(String cssText);

    /**
     * add a given {@link ICSSSelector} object to the SelectorHandler of this
     * CSSStyleRule.
     *
     * @param selector selector to use
     */
    void appendSelector(ICSSSelector selector);

    /**
     * Add to the declaration of this CSSStyleRule.
     *
     * @param declaration The declaration to add
     */
    void appendDeclaration(ICSSSingleDeclaration declaration);
}
