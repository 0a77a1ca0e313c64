package com.torberel.portal.design.persistency;

import java.io.InputStream;

/**
 * Storage of the design value pool.
 */
public interface IValuePoolPersistencyManager extends IPersistencyManager {

  /**
   * Returns the stored value pool, or null if there is none.
   */
  public InputStream getValuePool();
}
