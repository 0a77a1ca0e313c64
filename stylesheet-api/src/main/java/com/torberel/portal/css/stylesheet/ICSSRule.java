package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSRule;

/**
 * The CSSRule interface is the abstract base interface for any type of CSS
 * statement. This includes both rule sets and at-rules. An implementation is
 * expected to preserve all rules specified in a CSS style sheet, even if the
 * rule is not recognized. This is needed to preserve the cascade.<p>
 * <p/>
 * This interface provides a way to access & modify all CSS rules.
 */
public interface ICSSRule extends CSSRule, ICommentableStyleSheetElement {
}
