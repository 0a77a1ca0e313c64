/*
 * An image-valued parameter whose value is a location relative to a design's image folder rather
 * than a css value text.
 */
package com.torberel.portal.design;

/**
 * A parameter whose value names an image.
 */
public interface IPortalCssDeclarationImageParameter extends IPortalCssDeclarationParameter {

  /**
   * Returns the location of the image, relative to the image folder of a design.
   */
  public String getImageLocation();

  /**
   * Takes a location relative to the image folder, as getImageLocation returns it.
   */
  public void setImageLocation(String location);
}
