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

  public DesignInfo(String id, String name, IPortalDesignVersionInfo version, boolean sapTemplate) {
    this.id = id;
    this.name = name == null ? id : name;
    this.version = version;
    this.sapTemplate = sapTemplate;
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
