/*
 * Image parameter that is always created with the internal id "-1" and an empty location.
 */
package com.torberel.portal.design;

/**
 * An image parameter holding a stylesheet that a theme server generated.
 */
public class CssDeclarationItsImageParameter extends CssDeclarationImageParameter implements IPortalCssDeclarationItsImageParameter {

  public CssDeclarationItsImageParameter(String id, IBrowserDescriptor browserDescriptor, DataManager dataManager) {
    super(id, "-1", browserDescriptor, "", dataManager);
  }
}
