/*
 * A declaration sequence of one browser, holding a selector, the subdesignparts it belongs to, and
 * its declarations as provided by getAncestors of the linkable base. getDeclarations returns them
 * as a fresh array of the interface type.
 */
package com.torberel.portal.design.designpart;

import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssDeclaration;
import com.torberel.portal.design.IPortalCssDeclarationSequence;
import com.torberel.portal.design.IPortalSubdesignpart;
import com.torberel.portal.design.LinkableGenericDesignParameter;

/**
 * An ordered list of css declarations of a designpart: items, parameters and other sequences.
 * With a selector it is a rule of the designpart's stylesheets.
 */
public class CssDeclarationSequence extends LinkableGenericDesignParameter implements IPortalCssDeclarationSequence {

  private final String selector;

  /**
   * The array is stored and returned as given, without a copy.
   */
  private final IPortalSubdesignpart[] subdesignparts;

  /**
   * @param selector the selector, or null for a sequence only referred to by others.
   */
  public CssDeclarationSequence(IBrowserDescriptor browser, String id, String selector, IPortalSubdesignpart[] subdesignparts) {
    super(browser, id);
    this.selector = selector;
    this.subdesignparts = subdesignparts;
  }

  public short getType() {
    return SEQUENCE;
  }

  public String getSelector() {
    return selector;
  }

  /**
   * Returns the declarations in their order; empty until the sequence is connected.
   */
  public IPortalCssDeclaration[] getDeclarations() {
    LinkableGenericDesignParameter[] ancestors = getAncestors();
    // A null from getAncestors gives an empty array, so callers can always loop over the result.
    if (ancestors == null) {
      return new IPortalCssDeclaration[0];
    }
    IPortalCssDeclaration[] result = new IPortalCssDeclaration[ancestors.length];
    // The copy has the element type IPortalCssDeclaration, and changes to it do not reach the
    // array getAncestors returned.
    System.arraycopy(ancestors, 0, result, 0, ancestors.length);
    return result;
  }

  public IPortalSubdesignpart[] getSubdesignparts() {
    return subdesignparts;
  }
}
