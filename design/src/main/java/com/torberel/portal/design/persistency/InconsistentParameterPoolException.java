/*
 * Adds only a message constructor to ConsistencyException, so a parameter pool mismatch can be
 * told apart by its type.
 */
package com.torberel.portal.design.persistency;

/**
 * The parameter pool differs from the state recorded in its consistency file.
 */
public class InconsistentParameterPoolException extends ConsistencyException {

  public InconsistentParameterPoolException(String message) {
    super(message);
  }
}
