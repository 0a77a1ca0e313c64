/*
 * Unchecked, since addParameter throws it without a throws clause; raised when a section already
 * holds a different object with the same id.
 */
package com.torberel.portal.design.parametercontainer;

import com.torberel.portal.design.PortalDesignException;

/**
 * A container holds another parameter with the same id for the same browser.
 */
public class ParameterIsAlreayContainedException extends PortalDesignException {

  public ParameterIsAlreayContainedException(String message) {
    super(message);
  }
}
