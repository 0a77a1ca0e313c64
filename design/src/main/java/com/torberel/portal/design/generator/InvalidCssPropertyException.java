/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.torberel.portal.design.generator;

/**
 * Thrown when a css declaration has no usable css property.
 */
public class InvalidCssPropertyException extends Exception {

  public InvalidCssPropertyException(String message) {
    super(message);
  }
}
