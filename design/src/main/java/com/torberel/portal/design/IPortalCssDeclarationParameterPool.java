/*
 * Looks up declaration parameters per browser, optionally merging in the fallback browsers'
 * sections, and reports the version of the pool.
 */
package com.torberel.portal.design;

/**
 * The css declaration parameters of all browsers.
 */
public interface IPortalCssDeclarationParameterPool {

  /**
   * Returns the parameters of the browser, with those of its fallback browsers that the browser
   * does not define itself when includeFallbackSection is true.
   */
  public IPortalCssDeclarationParameter[] getRulingParameters(IBrowserDescriptor browser, boolean includeFallbackSection);

  /**
   * Uses the same fallback rule as getRulingParameters, applied to one id; the browser's own
   * definition wins over a fallback's.
   */
  public IPortalCssDeclarationParameter getRulingParameter(IBrowserDescriptor browser, String parameterId, boolean includeFallbackSection);

  public IPortalDesignVersionInfo getVersion();
}
