/*
 * A single design value for one browser/parameter pair; both setters normalize null to "" and mark
 * the owning design as changed.
 */
package com.torberel.portal.design.design;

/**
 * The value a design gives to one parameter of one browser.
 */
public class DesignParameter {

  /**
   * The owner whose modified flag each setter raises.
   */
  private final Design design;

  private final String browserId;

  private final String id;

  /**
   * Starts as "", so a newly created value is empty rather than null.
   */
  private String cssValue = "";

  private String description = "";

  DesignParameter(Design design, String browserId, String id) {
    this.design = design;
    this.browserId = browserId;
    this.id = id;
  }

  public String getBrowserId() {
    return browserId;
  }

  public String getId() {
    return id;
  }

  public String getCssValue() {
    return cssValue;
  }

  /**
   * Null is stored as an empty string; the design is marked modified.
   */
  public void setCssValue(String cssValue) {
    this.cssValue = cssValue == null ? "" : cssValue;
    design.setModified();
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description == null ? "" : description;
    design.setModified();
  }
}
