/*
 * Font-family declaration that adds no behaviour: both constructors only pass on to the base, so
 * any input is accepted and no default is given.
 */
package com.torberel.portal.ssd.css;

import org.w3c.dom.Element;

public class CssDeclarationDescriptorFontFamily extends CssDeclarationDescriptor implements ICssDeclarationDescriptorFontFamily {
  CssDeclarationDescriptorFontFamily(Element cssDeclaration) throws CssDeclarationException {
    this(cssDeclaration, cssDeclaration.getAttribute("name"));
  }

  CssDeclarationDescriptorFontFamily(Element cssDeclaration, String propertyName) throws CssDeclarationException {
    super(cssDeclaration, propertyName);
  }
}
