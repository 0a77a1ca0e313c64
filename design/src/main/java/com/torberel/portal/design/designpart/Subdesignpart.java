/*
 * Holds only the id of a subdesignpart; its package-private constructor is used here only by
 * DesignPart.addSubdesignpart.
 */
package com.torberel.portal.design.designpart;

import com.torberel.portal.design.IPortalSubdesignpart;

/**
 * A named subset of the sequences of a designpart.
 */
public class Subdesignpart implements IPortalSubdesignpart {

  private final String id;

  Subdesignpart(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public String toString() {
    return id;
  }
}
