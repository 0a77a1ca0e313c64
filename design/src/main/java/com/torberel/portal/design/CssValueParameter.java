/*
 * Design parameter carrying a display name, a description and a default css value. All three start
 * empty and are never null, because every setter maps null to "".
 */
package com.torberel.portal.design;

/**
 * A named value of the design value pool.
 */
public class CssValueParameter extends GenericDesignParameter implements IPortalCssValueParameter {

  private String name = "";

  private String description = "";

  private String defaultCssValue = "";

  public CssValueParameter(IBrowserDescriptor browserDescriptor, String id) {
    super(browserDescriptor, id);
  }

  public String getName() {
    return name;
  }

  /**
   * Null is stored as an empty string, so the getters never return null.
   */
  public void setName(String name) {
    this.name = name == null ? "" : name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description == null ? "" : description;
  }

  public String getDefaultCssValue() {
    return defaultCssValue;
  }

  public void setDefaultCssValue(String value) {
    this.defaultCssValue = value == null ? "" : value;
  }

  public String toString() {
    // Joins browser id, parameter id, name and default value; for example, browser "ie", id "p1",
    // name "Primary" and default "#fff" give "ie/p1: Primary = #fff".
    return new StringBuffer().append(getBrowserDescriptor().getId()).append('/').append(getId()).append(": ").append(name).append(" = ").append(defaultCssValue).toString();
  }
}
