package com.torberel.portal.design;

import java.util.Locale;

/**
 * A css declaration whose value each design sets.
 */
public interface IPortalCssDeclarationParameter extends IPortalCssDeclaration {

  public String getCssProperty();

  public boolean isImportant();

  public void setImportant(boolean important);

  public String getInternalId();

  public void setName(String name);

  public void deleteName();

  public String getName();

  public String getName(Locale locale);

  public void setDescription(String description);

  public void deleteDescription();

  public String getDescription();

  public String getDescription(Locale locale);

  public void setOwner(String owner);

  public String getOwner();

  public void setContext(String context);

  public String getContext();

  public void setDefaultCssValue(IPortalCssValueParameter value);

  public void setDefaultCssValue(String value);

  public void setCssValue(IPortalDesignInfo designInfo, IPortalCssValueParameter value);

  public void setCssValue(IPortalDesign design, IPortalCssValueParameter value);

  public void setCssValue(IPortalDesignInfo designInfo, String cssValue);

  public void setCssValue(IPortalDesign design, String value);

  public void removeCssValue(IPortalDesignInfo designInfo);

  public void removeCssValue(IPortalDesign design);

  public IPortalCssValue getDefaultCssValue();

  public IPortalCssValue getDesignSpecificCssValue(IPortalDesignInfo designInfo);

  public IPortalCssValue getDesignSpecificCssValue(IPortalDesignInfo designInfo, boolean filterOut);

  /**
   * Returns the value of the design, else the default value; never null.
   */
  public IPortalCssValue getCssValue(IPortalDesignInfo designInfo);

  public IPortalCssValue getCssValue(IPortalDesignInfo designInfo, boolean filterOut);

  public IPortalCssValue getCssValue(IPortalDesign design);

  public IPortalCssValue getCssValue(IPortalDesign design, boolean filterOut);

  public IPortalCssDeclarationSequence[] getAllReferencingSequences();

  public void setDescription(IPortalDesignInfo designInfo, String description);

  public String getDescription(IPortalDesignInfo designInfo);

  public void setEditabilityLevel(EditabilityLevel level);

  public EditabilityLevel getEditabilityLevel();
}
