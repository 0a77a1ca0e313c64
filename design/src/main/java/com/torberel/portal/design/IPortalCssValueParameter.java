/*
 * A named, described value with a default, which is editable through its setters.
 */
package com.torberel.portal.design;

/**
 * A named value of the design value pool.
 */
public interface IPortalCssValueParameter {

  public String getId();

  public String getName();

  public void setName(String name);

  public String getDescription();

  public void setDescription(String description);

  public String getDefaultCssValue();

  public void setDefaultCssValue(String value);
}
