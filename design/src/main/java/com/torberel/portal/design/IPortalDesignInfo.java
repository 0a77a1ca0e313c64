/*
 * The identity and metadata of a design, which also reports whether the design was changed since
 * it was last read or saved.
 */
package com.torberel.portal.design;

/**
 * The descriptive data of a design: id, name, version and whether it is a template.
 */
public interface IPortalDesignInfo extends IPortalDesignDocument {

  public String getId();

  public String getName();

  public IPortalDesignVersionInfo getVersion();

  /**
   * Template designs are shipped with the product and are read-only in the editor.
   */
  public boolean isSapTemplate();
}
