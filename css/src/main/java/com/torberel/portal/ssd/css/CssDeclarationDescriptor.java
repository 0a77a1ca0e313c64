/*
 * Shared base for the CSS declaration descriptors, each built from a DOM element that defines one
 * property. The constructor requires a non-empty property name, wraps it in a property descriptor,
 * and reads the optional maxoccur and defaultDefinedByUserAgent attributes. Subclasses override
 * checkInput and getDefaultValue; here they accept every input and give no default. A composed
 * declaration calls setParent on each of its members, and from then on getMaxOccur reports 1 for
 * that member.
 */
package com.torberel.portal.ssd.css;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public abstract class CssDeclarationDescriptor implements ICssDeclarationDescriptor {

  private int maxOccur = 1;
  protected ICssDeclarationDescriptor parent;
  protected ICssPropertyDescriptor property;
  protected boolean defaultDefinedByUserAgent = false;

  CssDeclarationDescriptor(Element currentDeclaration) throws CssDeclarationException {
    this(currentDeclaration, currentDeclaration.getAttribute("name"));
  }

  CssDeclarationDescriptor(Element currentDeclaration, String propertyName) throws CssDeclarationException {
    if (propertyName == null || propertyName.equals(""))
      throw new CssDeclarationException("Property name was null during instatiation of new cssDeclarationDescriptor.");
    this.property = new CssPropertyDescriptor(propertyName);

    // find the maximum occurence of this property
    String maxOccur = currentDeclaration.getAttribute("maxoccur");

    // maximum occurence attribute present, take it
    if (maxOccur != null)
      try {
        // A missing attribute comes back from getAttribute as an empty string, so parsing fails
        // and the default of 1 is kept; "4" would allow four values.
        this.maxOccur = Integer.parseInt(maxOccur);
      } catch (NumberFormatException ex) {
      }

    // getAttributeNode gives null when the attribute is absent, so the flag stays false; any value
    // other than "true", ignoring case, also yields false.
    Attr defaultIsDefinedByUserAgentAttr = currentDeclaration.getAttributeNode("defaultDefinedByUserAgent");

    // for default definded by user agent attribute present, take it
    if (defaultIsDefinedByUserAgentAttr != null) {
      this.defaultDefinedByUserAgent = (new Boolean(defaultIsDefinedByUserAgentAttr.getValue())).booleanValue();
    }

  }

  public ICssPropertyDescriptor getProperty() {
    return this.property;
  }

  public String getPropertyName() {
    return getProperty().getPropertyName();
  }

  public int getMaxOccur() {
    // a member declaration always occurs only once
    return (getParent() != null) ? 1 : this.maxOccur;
  }

  public int getDeclarationType() {
    int result = ICssDeclarationDescriptor.UNKNOWN;
    // Order matters: the first interface in this chain that the object implements decides the
    // result, and UNKNOWN is kept if none match.
    if (this instanceof ICssDeclarationDescriptorGeneric)
      result = ICssDeclarationDescriptor.GENERIC;
    else if (this instanceof ICssDeclarationDescriptorFixedValues)
      result = ICssDeclarationDescriptor.FIXED;
    else if (this instanceof ICssDeclarationDescriptorComposedValues)
      result = ICssDeclarationDescriptor.COMPOSED;
    else if (this instanceof ICssDeclarationDescriptorColor)
      result = ICssDeclarationDescriptor.COLOR;
    else if (this instanceof ICssDeclarationDescriptorLength)
      result = ICssDeclarationDescriptor.LENGTH;
    else if (this instanceof ICssDeclarationDescriptorFontFamily)
      result = ICssDeclarationDescriptor.FONT_FAMILY;
    else if (this instanceof ICssDeclarationDescriptorURL)
      result = ICssDeclarationDescriptor.URL;
    else if (this instanceof ICssDeclarationDescriptorPercentage)
      result = ICssDeclarationDescriptor.PERCENTAGE;
    else if (this instanceof ICssDeclarationDescriptorMultipleValues)
      result = ICssDeclarationDescriptor.MULTIPLE;
    else if (this instanceof ICssDeclarationDescriptorNumericalValue)
      result = ICssDeclarationDescriptor.NUMBER;
    return result;
  }

  public boolean checkInput(String input) {
    return true;
  }

  public String getDefaultValue() {
    return null;
  }

  public boolean hasParent() {
    return (this.parent == null) ? false : true;
  }

  ICssDeclarationDescriptor getParent() {
    return this.parent;
  }

  /**
   * Called by the composed-values constructor on each member it takes from the repository.
   */
  void setParent(ICssDeclarationDescriptor parent) {
    this.parent = parent;
  }
}
