/*
 * Immutable text value whose toString is the value itself. The shared EMPTY_CSS_VALUE_ITEM
 * instance stands for the empty value.
 */
package com.torberel.portal.design;

/**
 * A css value given as text.
 */
public class CssValueItem implements IPortalCssValue {

  public static final CssValueItem EMPTY_CSS_VALUE_ITEM = new CssValueItem("");

  private final String value;

  /**
   * Null is taken as the empty value.
   */
  public CssValueItem(String value) {
    this.value = value == null ? "" : value;
  }

  public String toString() {
    return value;
  }
}
