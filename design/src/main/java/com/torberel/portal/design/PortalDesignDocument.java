/*
 * Keeps a single changed flag that setters raise and persistence clears once it has written the
 * document, and hasModified reports that flag.
 */
package com.torberel.portal.design;

/**
 * A document of the design framework that remembers whether it was changed since it was read or
 * saved.
 */
public abstract class PortalDesignDocument implements IPortalDesignDocument {

  /**
   * Starts false, so a freshly read document counts as unchanged until setModified is called.
   */
  private boolean modified = false;

  public boolean hasModified() {
    return modified;
  }

  public void setModified() {
    modified = true;
  }

  /**
   * Called once the document was written to its storage.
   */
  public void resetModified() {
    modified = false;
  }
}
