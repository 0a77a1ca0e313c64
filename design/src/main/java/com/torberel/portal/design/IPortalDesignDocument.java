package com.torberel.portal.design;

/**
 * A document of the design framework that is read from and written to its persistent storage.
 */
public interface IPortalDesignDocument {

  /**
   * Returns whether the document was changed since it was read or last saved.
   */
  public boolean hasModified();
}
