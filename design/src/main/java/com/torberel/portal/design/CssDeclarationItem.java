/*
 * Concrete declaration whose getType reports ITEM. The property is set after the super constructor
 * through the normal setter, so a null property becomes empty.
 */
package com.torberel.portal.design;

/**
 * A fixed css declaration of a sequence, the same in every design.
 */
public class CssDeclarationItem extends CssDeclaration implements IPortalCssDeclarationItem {

  public CssDeclarationItem(IBrowserDescriptor browserDescriptor, String id, String cssProperty, String cssValue) {
    super(browserDescriptor, id, cssValue);
    setCssProperty(cssProperty);
  }

  public short getType() {
    return ITEM;
  }
}
