/*
 * Base of the framework's parameters: an immutable pair of browser and id, where the id must be
 * non-empty.
 */
package com.torberel.portal.design;

/**
 * A parameter of the design framework: an id within the section of one browser.
 */
public abstract class GenericDesignParameter {

  private final IBrowserDescriptor browserDescriptor;

  private final String id;

  protected GenericDesignParameter(IBrowserDescriptor browserDescriptor, String id) {
    // Both null and "" are rejected here, so every parameter has a usable id for keys such as the
    // browser/id keys of a design; the browser is not checked.
    if (id == null || id.length() == 0) {
      throw new IllegalArgumentException(new StringBuffer().append("Invalid id: \"").append(id).append("\".").toString());
    }
    this.browserDescriptor = browserDescriptor;
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public IBrowserDescriptor getBrowserDescriptor() {
    return browserDescriptor;
  }
}
