/*
 * Signals that a lookup by design id found no design with that id.
 */
package com.torberel.portal.design;

/**
 * No design has the requested id.
 */
public class DesignInfoNotFoundException extends PortalDesignException {

  public DesignInfoNotFoundException(String message) {
    super(message);
  }
}
