/*
 * Identifies one subset of a designpart's sequences.
 */
package com.torberel.portal.design;

/**
 * A named subset of the sequences of a designpart, generated into a stylesheet of its own.
 */
public interface IPortalSubdesignpart {

  public String getId();
}
