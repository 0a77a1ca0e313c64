package com.torberel.portal.ssd.css;

import org.w3c.dom.Element;

/**
 * Declaration without value rules: it accepts every input and has no default.
 */
public class CssDeclarationDescriptorGeneric extends CssDeclarationDescriptor implements ICssDeclarationDescriptorGeneric {

  CssDeclarationDescriptorGeneric(Element currentDeclaration) throws CssDeclarationException {
    this(currentDeclaration, currentDeclaration.getAttribute("name"));
  }

  CssDeclarationDescriptorGeneric(Element currentDeclaration, String propertyName) throws CssDeclarationException {
    super(currentDeclaration, propertyName);
  }

  public ICssPropertyDescriptor getProperty() {
    return super.property;
  } // end of method --> public ICssPropertyDescriptor getProperty()

} // end of class --> public class CssDeclarationDescriptorGeneric extends CssDeclarationDescriptor implements ICssDeclarationDescriptorGeneric
