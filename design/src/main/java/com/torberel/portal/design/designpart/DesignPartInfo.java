/*
 * Carries the id and version of a designpart as fixed values; DesignPart reads its id from here
 * and hands this object out as its info.
 */
package com.torberel.portal.design.designpart;

import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.IPortalDesignVersionInfo;
import com.torberel.portal.design.PortalDesignDocument;

/**
 * The descriptive data of a designpart.
 */
public class DesignPartInfo extends PortalDesignDocument implements IPortalDesignPartInfo {

  private final String id;

  private final IPortalDesignVersionInfo version;

  public DesignPartInfo(String id, IPortalDesignVersionInfo version) {
    this.id = id;
    this.version = version;
  }

  public String getId() {
    return id;
  }

  public IPortalDesignVersionInfo getVersion() {
    return version;
  }
}
