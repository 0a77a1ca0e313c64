/*
 * Registry of the project's browsers keyed by id, in insertion order. Each descriptor keeps its
 * fallback as an id and resolves it through this registry on each call. Descriptors are equal by
 * id, so a lookup finds them regardless of which instance a caller holds.
 */
package com.torberel.portal.design.browser;

import com.torberel.portal.design.IBrowserDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The browsers of a theme project, as read from its browser definition.
 */
public class BrowserDescriptorHandler implements IBrowserDescriptorHandler {

  /**
   * LinkedHashMap keeps the order in which browsers were added, which getBrowserDescriptors
   * returns.
   */
  private final Map browsers = new LinkedHashMap();

  /**
   * Adds a browser; its fallback browser is looked up by id when asked for, so browsers may name
   * fallbacks defined after them.
   */
  public void addBrowserDescriptor(String id, String name, String cssFileExtension, String family, boolean isAbstract, String fallbackId) {
    // Adding an id again replaces the descriptor but keeps its first position in the order.
    browsers.put(id, new BrowserDescriptor(id, name, cssFileExtension, family, isAbstract, fallbackId));
  }

  public IBrowserDescriptor getBrowserDescriptor(String browserId) {
    return (IBrowserDescriptor)browsers.get(browserId);
  }

  public IBrowserDescriptor[] getBrowserDescriptors() {
    // Copies into a new array, so callers cannot change the registry through it.
    return (IBrowserDescriptor[])browsers.values().toArray(new IBrowserDescriptor[browsers.size()]);
  }

  /**
   * An inner class, so getFallbackBrowserDescriptor can reach the enclosing handler's map.
   */
  private class BrowserDescriptor implements IBrowserDescriptor {

    private final String id;

    private final String name;

    private final String cssFileExtension;

    private final String family;

    private final boolean isAbstract;

    private final String fallbackId;

    BrowserDescriptor(String id, String name, String cssFileExtension, String family, boolean isAbstract, String fallbackId) {
      this.id = id;
      this.name = name;
      this.cssFileExtension = cssFileExtension;
      this.family = family;
      this.isAbstract = isAbstract;
      this.fallbackId = fallbackId;
    }

    public String getId() {
      return id;
    }

    public boolean isAbstract() {
      return isAbstract;
    }

    public String getBrowserName() {
      return name;
    }

    public String getBrowserCssFileExtension() {
      return cssFileExtension;
    }

    public String getBrowserFamily() {
      return family;
    }

    public IBrowserDescriptor getFallbackBrowserDescriptor() {
      // Resolves the id at call time: a fallback added later is found, and an id with no browser
      // gives null just like no fallback.
      return fallbackId == null ? null : getBrowserDescriptor(fallbackId);
    }

    /**
     * Browsers are equal by id.
     */
    public boolean equals(Object other) {
      // Compares ids with any IBrowserDescriptor implementation, matching hashCode, which also
      // uses only the id.
      return other instanceof IBrowserDescriptor && id.equals(((IBrowserDescriptor)other).getId());
    }

    public int hashCode() {
      return id.hashCode();
    }

    public String toString() {
      return id;
    }
  }
}
