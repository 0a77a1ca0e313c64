/*
 * Manages value parameters per browser: adding, deleting, and lookups that may fall back to the
 * fallback browsers.
 */
package com.torberel.portal.design;

/**
 * The value parameters of all browsers.
 */
public interface IPortalCssValueParameterPool {

  public IPortalCssValueParameter addParameter(IBrowserDescriptor browser, String parameterId);

  /**
   * With includeFallbackSection true, the fallback browsers' sections are also searched when the
   * browser has no parameter with this id.
   */
  public IPortalCssValueParameter getRulingParameter(IBrowserDescriptor browser, String parameterId, boolean includeFallbackSection);

  public IPortalCssValueParameter[] getRulingParameters(IBrowserDescriptor browser, boolean includeFallbackSection);

  public void deleteParameter(IBrowserDescriptor browser, IPortalCssValueParameter parameter);
}
