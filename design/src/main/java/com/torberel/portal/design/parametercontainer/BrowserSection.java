/*
 * A per-browser view on a ParameterContainer. It owns the map from parameter id to parameter,
 * which the container fills and reads directly, and getParameters delegates back to the container
 * so fallback merging happens in one place. Only code in this package can create one.
 */
package com.torberel.portal.design.parametercontainer;

import com.torberel.portal.design.GenericDesignParameter;
import com.torberel.portal.design.IBrowserDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one browser within a {@link ParameterContainer}, in the order they were added.
 */
public class BrowserSection {

  private final IBrowserDescriptor browserDescriptor;

  private final ParameterContainer container;

  /**
   * Package-visible so the container can read and change it under its own lock; keyed by parameter
   * id, in insertion order.
   */
  final Map parameters = new LinkedHashMap();

  BrowserSection(IBrowserDescriptor browserDescriptor, ParameterContainer container) {
    this.browserDescriptor = browserDescriptor;
    this.container = container;
  }

  public IBrowserDescriptor getBrowserDescriptor() {
    return browserDescriptor;
  }

  /**
   * Returns the parameters of this section, with those of the fallback browsers' sections whose
   * ids this section does not hold when includeFallbackSection is true.
   */
  public GenericDesignParameter[] getParameters(boolean includeFallbackSection) {
    return container.getParameters(browserDescriptor, includeFallbackSection);
  }
}
