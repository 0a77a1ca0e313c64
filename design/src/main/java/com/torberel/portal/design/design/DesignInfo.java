/*
 * The immutable metadata of a design, plus a link to its Design that lets hasModified report
 * changes to the design's values as well as to the info itself.
 */
package com.torberel.portal.design.design;

import com.torberel.portal.design.IPortalDesignInfo;
import com.torberel.portal.design.IPortalDesignVersionInfo;
import com.torberel.portal.design.PortalDesignDocument;

/**
 * The descriptive data of a design.
 */
public class DesignInfo extends PortalDesignDocument implements IPortalDesignInfo {

  private final String id;

  private final String name;

  private final IPortalDesignVersionInfo version;

  private final boolean sapTemplate;

  /**
   * Set by the Design constructor; it stays null for an info that no Design was built for.
   */
  private Design design;

  public DesignInfo(String id, String name, IPortalDesignVersionInfo version, boolean sapTemplate) {
    this.id = id;
    // A null name falls back to the id, so getName never returns null when the id is set.
    this.name = name == null ? id : name;
    this.version = version;
    this.sapTemplate = sapTemplate;
  }

  /**
   * Package-private, because only Design sets it from its constructor.
   */
  void setDesign(Design design) {
    this.design = design;
  }

  /**
   * A change of the design's values is a change of the design, which callers ask its info about.
   */
  public boolean hasModified() {
    return super.hasModified() || (design != null && design.hasModified());
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public IPortalDesignVersionInfo getVersion() {
    return version;
  }

  public boolean isSapTemplate() {
    return sapTemplate;
  }

  public String toString() {
    return id;
  }
}
