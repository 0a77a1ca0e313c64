/*
 * A parameterized css declaration: the property is fixed, while the value is resolved per design
 * and falls back to the default when the design sets none, so a getter never yields a missing
 * value.
 */
package com.torberel.portal.design;

/**
 * A css declaration whose value each design sets.
 */
public interface IPortalCssDeclarationParameter extends IPortalCssDeclaration {

  public String getCssProperty();

  public boolean isImportant();

  public String getName();

  public String getDescription();

  public void setDefaultCssValue(String value);

  /**
   * Sets the value for one design only; the default and other designs keep theirs.
   */
  public void setCssValue(IPortalDesignInfo designInfo, String cssValue);

  public IPortalCssValue getDefaultCssValue();

  /**
   * Returns the value of the design, else the default value; never null.
   */
  public IPortalCssValue getCssValue(IPortalDesignInfo designInfo);

  public IPortalCssValue getCssValue(IPortalDesign design);

  public EditabilityLevel getEditabilityLevel();
}
