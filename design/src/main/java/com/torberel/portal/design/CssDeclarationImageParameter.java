/*
 * Maps the image location onto the inherited parameter value. Reads come from getCssValue, and
 * writes go to setDefaultCssValue of CssDeclarationParameter.
 */
package com.torberel.portal.design;

/**
 * A parameter whose value is the location of an image, relative to the image folder of a design.
 */
public abstract class CssDeclarationImageParameter extends CssDeclarationParameter implements IPortalCssDeclarationImageParameter {

  protected CssDeclarationImageParameter(String id, String internalId, IBrowserDescriptor browserDescriptor, String location, DataManager dataManager) {
    super(id, internalId, browserDescriptor, location, dataManager);
  }

  public String getImageLocation() {
    return getCssValue();
  }

  public void setImageLocation(String location) {
    // Writes through the default value rather than through setCssValue.
    setDefaultCssValue(location);
  }
}
