package com.torberel.portal.design;

/**
 * A css value.
 */
public interface IPortalCssValue {

  /**
   * Returns the text of the value; never null.
   */
  public String toString();
}
