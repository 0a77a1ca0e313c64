/*
 * A five-part version, with major, minor, service pack, patch level and a further version number.
 */
package com.torberel.portal.design;

/**
 * A version made of five numbers.
 */
public interface IPortalDesignVersionInfo {

  public int getPortalMajorVersion();

  public int getPortalMinorVersion();

  public int getServicePack();

  public int getPatchLevel();

  public int getVersion();

  /**
   * Returns a separate version object with the same numbers.
   */
  public IPortalDesignVersionInfo cloneVersionInfo();
}
