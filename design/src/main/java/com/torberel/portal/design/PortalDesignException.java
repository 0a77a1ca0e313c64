/*
 * Unchecked root of the framework's failures; the two-argument form keeps the underlying cause.
 */
package com.torberel.portal.design;

/**
 * A failure of the design framework.
 */
public class PortalDesignException extends RuntimeException {

  public PortalDesignException(String message) {
    super(message);
  }

  public PortalDesignException(String message, Throwable cause) {
    super(message, cause);
  }
}
