/*
 * Carries only a message and, as a PortalDesignException, propagates like the module's other
 * design errors.
 */
package com.torberel.portal.design.persistency;

import com.torberel.portal.design.PortalDesignException;

/**
 * A node of a tree of stored items does not match what it stands for.
 */
public class MimeContainerException extends PortalDesignException {

  public MimeContainerException(String message) {
    super(message);
  }
}
