package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSImportRule;
import org.w3c.dom.css.CSSRule;

/**
 * The CSSImportRule interface represents a @import rule within a CSS style sheet.
 * The @import rule is used to import style rules from other style sheets.
 */
public interface ICSSImportRule extends CSSImportRule, ICSSRule {

    /**
     * The type of this rule.
     */
    short type = CSSRule.IMPORT_RULE;


    // modifications

    /**
     * Modify the location of the style sheet to be imported.
     *
     * @param href The new hrefattribute.
     */
    void setHref(String href);
}
