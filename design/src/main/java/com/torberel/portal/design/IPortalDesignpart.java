/*
 * One area of the user interface, whose sequences are kept per browser and may come from fallback
 * browsers, and which can be split into subdesignparts.
 */
package com.torberel.portal.design;

/**
 * A designpart: the css declaration sequences (rules) of one area of the user interface, per
 * browser.
 */
public interface IPortalDesignpart {

  public String getId();

  public IPortalDesignPartInfo getDesignpartInfo();

  /**
   * Returns the sequences of the browser, with those of its fallback browsers that the browser
   * does not define itself when includeFallbackSection is true.
   */
  public IPortalCssDeclarationSequence[] getCssDeclarationSequences(IBrowserDescriptor browser, boolean includeFallbackSection);

  /**
   * The subsets of this designpart that get stylesheets of their own.
   */
  public IPortalSubdesignpart[] getSubdesignparts();
}
