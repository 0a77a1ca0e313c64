package com.torberel.portal.css.stylesheet;

import org.w3c.dom.css.CSSValueList;

/**
 * The CSSValueList interface provides the abstraction of an ordered collection
 * of CSS values.<p>
 * <p/>
 * The items in the CSSValueList are accessible via an integral index,
 * starting from 0.
 */
public interface ICSSValueList extends ICSSValue, CSSValueList {
}
