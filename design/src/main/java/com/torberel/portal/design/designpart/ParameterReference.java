/*
 * Pairs a declaration type with a parameter id, both fixed at construction, so a sequence can keep
 * the name of a declaration before it is connected to it.
 */
package com.torberel.portal.design.designpart;

/**
 * Names a declaration that a sequence refers to until the sequence is connected to it.
 */
public class ParameterReference {

  private final short type;

  private final String parameterId;

  /**
   * @param type the type of the declaration referred to, as {@link
   *        com.torberel.portal.design.IPortalCssDeclaration#getType()} returns it.
   */
  public ParameterReference(short type, String parameterId) {
    this.type = type;
    this.parameterId = parameterId;
  }

  public short getType() {
    return type;
  }

  public String getParameterId() {
    return parameterId;
  }

  /**
   * Only the id is printed; the type does not appear.
   */
  public String toString() {
    return parameterId;
  }
}
