/*
 * Base for declarations made of other declarations; a subclass constructor fills
 * memberDeclarations, using the repository to look the members up.
 */
package com.torberel.portal.ssd.css;

import java.util.Vector;

import org.w3c.dom.Element;

public abstract class CssComplexDeclarationDescriptor extends CssDeclarationDescriptor {
  protected ICssRepository repository;
  protected Vector memberDeclarations = new Vector();

  public CssComplexDeclarationDescriptor(Element cssDeclaration, CssRepository repository, String propertyName) throws CssDeclarationException {
    super(cssDeclaration, propertyName);
    this.repository = repository;
  }

  public ICssDeclarationDescriptor[] getMemberDeclarations() {
    // The array is sized to the current member count, so toArray fills it exactly, in insertion
    // order.
    ICssDeclarationDescriptor[] result = new ICssDeclarationDescriptor[memberDeclarations.size()];
    memberDeclarations.toArray(result);
    return result;
  }
}
