/*
 * Concrete parameter that adds nothing to CssDeclarationParameter and only passes its arguments to
 * the superclass constructor.
 */
package com.torberel.portal.design;

/**
 * A parameter whose value is css text, e.g. a colour or a font.
 */
public class CssDeclarationTextParameter extends CssDeclarationParameter {

  public CssDeclarationTextParameter(String id, String internalId, IBrowserDescriptor browserDescriptor, String cssValue, DataManager dataManager) {
    super(id, internalId, browserDescriptor, cssValue, dataManager);
  }
}
