/*
 * Unchecked wrapper that lets persistence failures leave methods without a throws clause. The
 * original exception stays reachable both as the cause and through getContainedException.
 */
package com.torberel.portal.design;

/**
 * Carries a {@link CannotPersistItemException} out of methods that declare no exception.
 */
public class CannotPersistItemRuntimeException extends PortalDesignException {

  private final Exception containedException;

  public CannotPersistItemRuntimeException(Exception containedException) {
    super(containedException.getMessage(), containedException);
    this.containedException = containedException;
  }

  public Exception getContainedException() {
    return containedException;
  }
}
