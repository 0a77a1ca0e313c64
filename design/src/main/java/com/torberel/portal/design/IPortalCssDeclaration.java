/*
 * The common type of items, sequences and parameters, so that a sequence can hold all three in one
 * ordered array and callers can branch on getType.
 */
package com.torberel.portal.design;

/**
 * A member of a css declaration sequence.
 */
public interface IPortalCssDeclaration {

  /**
   * Type of a css declaration item.
   */
  public static final short ITEM = 0;

  /**
   * Type of a css declaration sequence.
   */
  public static final short SEQUENCE = 1;

  /**
   * Type of a css declaration parameter.
   */
  public static final short PARAMETER = 2;

  /**
   * Returns {@link #ITEM}, {@link #SEQUENCE} or {@link #PARAMETER}.
   */
  public short getType();

  /**
   * Identifies the declaration; for parameters and sequences this is the id within its browser's
   * section.
   */
  public String getId();
}
