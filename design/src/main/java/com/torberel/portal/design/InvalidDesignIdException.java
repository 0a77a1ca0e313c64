/*
 * Rejects a design id that is empty or has characters other than letters, digits, '_' and '-'.
 */
package com.torberel.portal.design;

/**
 * A design id is empty or holds characters other than letters, digits, '_' and '-'.
 */
public class InvalidDesignIdException extends PortalDesignException {

  public InvalidDesignIdException(String message) {
    super(message);
  }
}
