package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSStyleDeclaration;

/**
 * The CSSRuleWithDeclarations interface represents a CSS style sheet rule that
 * contains a style declaration.
 */
public interface ICSSRuleWithDeclarations extends ICSSRule {

    /**
     * The declaration-block of this rule set.
     *
     * @return the declared style
     */
    CSSStyleDeclaration getStyle();

    /**
     * get the declaration-block of this rule.
     * Same like {@link ICSSRuleWithDeclarations#getStyle}
     *
     * @return the declared style
     */
    ICSSStyleDeclaration getStyleDeclaration();

}
