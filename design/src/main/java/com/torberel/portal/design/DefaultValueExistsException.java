/*
 * Unchecked design exception that only forwards its message and carries no cause or other state.
 */
package com.torberel.portal.design;

/**
 * A design value is set for a parameter that has a default value.
 */
public class DefaultValueExistsException extends PortalDesignException {

  public DefaultValueExistsException(String message) {
    super(message);
  }
}
