package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSRuleList;

/**
 * manages a list of{@link ICSSRule}s
 */
public interface ICSSRuleHandler {

    /**
     * Used to delete a rule from the CSSRuleList.
     *
     * @param index Index of the rule to delete.
     */
    void deleteRule(int index);

    /**
     * retrieve a {@link ICSSRule} is specified by the given index.
     *
     * @param index
     * @return {@link ICSSRule}
     */
    ICSSRule item(int index);

    /**
     * Returns the list of managed rules.
     *
     * @return the rule list
     */
    CSSRuleList getCssRules();

    /**
     * Used to insert a new rule into the style sheet. The new rule now becomes
     * part of the cascade.
     *
     * @param rule  The parsable text representing the rule. For rule sets this
     *              contains both the selector and style declaration. For at-rules, this
     *              specifies both the at-identifier and the rule content.
     * @param index The index within the style sheet's rule list of the rule
     *              before which to insert the specified rule. If the specified
     *              index is equal to the length of the style sheet's rule
     *              collection, the rule will be added to the end of the style sheet.
     * @return The index within the style sheet's rule collection of the newly
     *         inserted rule.
     */
    int insertRule(String rule, int index);

    /**
     * Used to insert a new rule into the style sheet. The new rule now becomes
     * part of the cascade.
     *
     * @param rule  the rule to insert (rule set, at-rule)
     * @param index The index within the style sheet's rule list of the rule
     *              before which to insert the specified rule. If the specified
     *              index is equal to the length of the style sheet's rule
     *              collection, the rule will be added to the end of the style sheet.
     * @return The index within the style sheet's rule collection of the newly
     *         inserted rule.
     */
    int insertRule(ICSSRule rule, int index);
}
