/*
 * Checked exception carrying only a message; check raises it with the reason from getMismatch.
 */
package com.torberel.portal.design.persistency;

/**
 * A stored item differs from the state recorded in its consistency file.
 */
public class ConsistencyException extends Exception {

  public ConsistencyException(String message) {
    super(message);
  }
}
