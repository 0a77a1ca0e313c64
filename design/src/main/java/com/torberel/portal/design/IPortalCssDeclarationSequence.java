/*
 * A named, ordered group of declarations, optionally a css rule, which also lists the
 * subdesignparts it belongs to.
 */
package com.torberel.portal.design;

/**
 * An ordered list of css declarations; with a selector it becomes a rule of the stylesheet.
 */
public interface IPortalCssDeclarationSequence extends IPortalCssDeclaration {

  /**
   * Returns the selector, or null for a sequence that is only referenced by other sequences.
   */
  public String getSelector();

  public IPortalCssDeclaration[] getDeclarations();

  /**
   * The subdesignparts whose own stylesheets include this sequence.
   */
  public IPortalSubdesignpart[] getSubdesignparts();
}
