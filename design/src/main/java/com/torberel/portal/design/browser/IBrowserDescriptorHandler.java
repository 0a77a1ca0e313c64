package com.torberel.portal.design.browser;

import com.torberel.portal.design.IBrowserDescriptor;

/**
 * The browsers of a theme project.
 */
public interface IBrowserDescriptorHandler {

  /**
   * Returns the browser with this id, or null for an unknown id.
   */
  public IBrowserDescriptor getBrowserDescriptor(String browserId);

  /**
   * Returns all browsers in the order of their definition.
   */
  public IBrowserDescriptor[] getBrowserDescriptors();
}
