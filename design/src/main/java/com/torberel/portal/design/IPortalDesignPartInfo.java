/*
 * Identifies a designpart; these infos select the designparts passed to generate.
 */
package com.torberel.portal.design;

/**
 * The descriptive data of a designpart.
 */
public interface IPortalDesignPartInfo {

  public String getId();
}
