/*
 * A declaration whose property, value and importance are fixed for all designs.
 */
package com.torberel.portal.design;

/**
 * A fixed css declaration, the same in every design.
 */
public interface IPortalCssDeclarationItem extends IPortalCssDeclaration {

  public String getCssProperty();

  public String getCssValue();

  public boolean isImportant();
}
