package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSRuleList;

/**
 * The CSSRuleList interface provides the abstraction of an ordered collection
 * of CSS rules.<p>
 * <p/>
 * The items in the CSSRuleList are accessible via an integral index, starting
 * from 0.
 */
public interface ICSSRuleList extends CSSRuleList {
}
