package com.torberel.portal.design;

/**
 * An image parameter whose image each design stores, per text direction.
 */
public interface IPortalCssDeclarationPortalImageParameter extends IPortalCssDeclarationImageParameter {

  /**
   * Returns whether the design holds the image for the text direction.
   */
  public boolean imageExists(IPortalDesignInfo designInfo, TextDirection textDirection);
}
