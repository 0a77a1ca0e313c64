/*
 * Marks a css property as image-valued; it declares nothing beyond the constructor, so only its
 * type sets it apart from CssProperty.
 */
package com.torberel.portal.design;

/**
 * A css property whose value is the url of an image, e.g. "background-image".
 */
public class ImageCssProperty extends CssProperty {

  public ImageCssProperty(String name) {
    super(name);
  }
}
