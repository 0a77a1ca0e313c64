/*
 * Checked exception carrying only a message; parse wraps every parser failure in it.
 */
package com.torberel.portal.design.marshaller;

/**
 * A document of the design framework cannot be read or written.
 */
public class MarshallerException extends Exception {

  public MarshallerException(String message) {
    super(message);
  }
}
