/*
 * Immutable holder of a property name. Its toString returns the bare name, so string concatenation
 * yields the name.
 */
package com.torberel.portal.design;

/**
 * A css property that declarations are made for, e.g. "color".
 */
public class CssProperty {

  private final String name;

  public CssProperty(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return name;
  }
}
