package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSFontFaceRule;
import org.w3c.dom.css.CSSRule;

/**
 * The CSSFontFaceRule interface represents a @font-face rule in a CSS
 * style sheet. The rule contains a declaration block that specifies the fonts
 * to be used. See the font-face rule description in the CSS2 specification.
 */
public interface ICSSFontFaceRule
        extends CSSFontFaceRule, ICSSRuleWithDeclarations {

    /**
     * The type of this rule.
     */
    short type = CSSRule.FONT_FACE_RULE;
}
