/*
 * Unchecked exception with a fixed message; the only constructor takes no arguments, so no cause
 * can be attached.
 */
package com.torberel.portal.design;

/**
 * Thrown by operations of the framework that are not implemented.
 */
public class CurrentlyNotImplementedException extends PortalDesignException {

  public CurrentlyNotImplementedException() {
    super("This operation is currently not implemented.");
  }
}
