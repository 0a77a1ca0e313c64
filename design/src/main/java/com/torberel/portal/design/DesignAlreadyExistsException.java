/*
 * Signals that a design cannot be created or imported under an id already taken.
 */
package com.torberel.portal.design;

/**
 * A design with the requested id exists already.
 */
public class DesignAlreadyExistsException extends PortalDesignException {

  public DesignAlreadyExistsException(String message) {
    super(message);
  }
}
