/*
 * Image parameter whose css property is taken from the given ImageCssProperty. It asks the data
 * manager whether a design holds its image for a text direction.
 */
package com.torberel.portal.design;

/**
 * An image parameter whose image each design stores, per text direction.
 */
public class CssDeclarationPortalImageParameter extends CssDeclarationImageParameter implements IPortalCssDeclarationPortalImageParameter {

  public CssDeclarationPortalImageParameter(String id, String internalId, IBrowserDescriptor browserDescriptor, String location, DataManager dataManager, ImageCssProperty property) {
    super(id, internalId, browserDescriptor, location, dataManager);
    setCssProperty(property.getName());
  }

  public boolean imageExists(IPortalDesignInfo designInfo, TextDirection textDirection) {
    // For example, location "a.gif" with right-to-left is looked up as "images/rtl/a.gif" in the
    // design's folder.
    return getDataManager().imageExists(designInfo, textDirection, getImageLocation());
  }
}
