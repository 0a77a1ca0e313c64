/*
 * Base of the declarations in a sequence, holding a property, a value and an important flag, with
 * null turned into empty strings. The value is checked both in the constructor and in setCssValue,
 * so "!important" never appears inside the stored text and the flag is the only place it is
 * expressed.
 */
package com.torberel.portal.design;

/**
 * A css declaration of a sequence: a property, a value and the important flag.
 */
public abstract class CssDeclaration extends LinkableGenericDesignParameter {

  private static final String IMPORTANT = "!important";

  private String cssProperty = "";

  private String cssValue;

  private boolean important = false;

  /**
   * Sets the fields directly and calls no setter, since the setters of subclasses may need state
   * that the subclass constructors set only after this one.
   */
  protected CssDeclaration(IBrowserDescriptor browserDescriptor, String id, String cssValue) {
    super(browserDescriptor, id);
    // The check runs before the value is stored, so a refused value throws out of the constructor.
    importantFlagCheck(cssValue);
    this.cssValue = cssValue == null ? "" : cssValue;
  }

  public String getCssProperty() {
    return cssProperty;
  }

  public void setCssProperty(String cssProperty) {
    this.cssProperty = cssProperty == null ? "" : cssProperty;
  }

  public String getCssValue() {
    return cssValue;
  }

  public void setCssValue(String cssValue) {
    // A refused value throws before the assignment, so the previous value stays.
    importantFlagCheck(cssValue);
    this.cssValue = cssValue == null ? "" : cssValue;
  }

  public boolean isImportant() {
    return important;
  }

  public void setImportant(boolean important) {
    this.important = important;
  }

  /**
   * Refuses a value that carries "!important" itself: the flag is set with setImportant.
   * @throws IllegalArgumentException if the value contains "!important".
   */
  protected void importantFlagCheck(String value) {
    if (value != null && value.indexOf(IMPORTANT) >= 0) {
      // The message names the offending value and the declaration's id.
      throw new IllegalArgumentException(new StringBuffer().append("The value \"").append(value).append("\" of \"").append(getId()).append("\" must not contain \"").append(IMPORTANT).append("\"; use setImportant.").toString());
    }
  }
}
