/*
 * Abstract CSS declaration parameter that keeps a default CSS value on itself and design-specific
 * values in the DesignParameter that each Design holds for it. Name and description texts go
 * through the DataManager's text manager under the internal id, unless that id is "-1", which
 * turns text handling off. The value getters merge the design-specific value with the default,
 * first stripping a fixed marker string that setCssValue stores in place of an empty value.
 * Setters report changes to the shared parameter pool, but only once the DataManager has finished
 * loading.
 */
package com.torberel.portal.design;

import com.torberel.portal.design.design.Design;
import com.torberel.portal.design.design.DesignParameter;
import com.torberel.portal.design.designpart.DesignpartManager;

import java.io.IOException;
import java.util.Locale;
import java.util.MissingResourceException;

public abstract class CssDeclarationParameter extends CssDeclaration
  implements IPortalCssDeclarationParameter
{
  /**
   * The property is cast to ImageCssProperty, so passing any other CssProperty type fails with
   * ClassCastException.
   */
  public static final CssDeclarationImageParameter createCssDeclarationImageParameter(String id, String internalId, IBrowserDescriptor browserDescriptor, String cssValue, DataManager dataManager, CssProperty property)
  {
    return new CssDeclarationPortalImageParameter(id, internalId, browserDescriptor, cssValue, dataManager, (ImageCssProperty)property);
  }

  /**
   * Takes dataManager before cssValue, unlike the constructor it calls, so the arguments are
   * swapped on the way through.
   */
  public static final CssDeclarationParameter createCssDeclarationTextParameter(String id, String internalId, IBrowserDescriptor browserDescriptor, DataManager dataManager, String cssValue) {
    return new CssDeclarationTextParameter(id, internalId, browserDescriptor, cssValue, dataManager);
  }

  /**
   * Same text as the marker literal that setCssValue stores and the value getters strip out.
   */
  private final String CSS_DEFAULT_STRING = "$$$§§&&132./abc$$$";

  private final String mInternalId;

  private String owner = new String();

  private String context = new String();

  private EditabilityLevel editabilityLevel = EditabilityLevel.UNKNOWN;

  private final DataManager dataManager;

  /**
   * The base constructor runs before the checks, so an invalid internal id or a null dataManager
   * is rejected only after the superclass has been set up.
   */
  protected CssDeclarationParameter(String id, String internalId, IBrowserDescriptor browserDescriptor, String cssValue, DataManager dataManager)
  {
    super(browserDescriptor, id, cssValue);

    if (internalId == null || internalId.length() == 0) {
      throw new IllegalArgumentException(new StringBuffer().append("Invalid internal id: \"").append(internalId).append("\".").toString());
    }

    this.mInternalId = internalId;

    if (dataManager == null) {
      throw new IllegalArgumentException("dataManager must not be null.");
    }

    this.dataManager = dataManager;
  }

  public final void setName(String name)
  {
    if (!textHandlingActive()) {
      return;
    }
    try
    {
      this.getDataManager().getTextManager().setName(this.getInternalId(), name);
    }
    catch (IOException ioe)
    {
      throw new PortalDesignException("An exception was caught while initializing an internal representation of name text resources", ioe);
    }
  }

  public final void deleteName()
  {
    if (!textHandlingActive()) {
      return;
    }
    try
    {
      this.getDataManager().getTextManager().deleteName(this.getInternalId());
    }
    catch (IOException ioe)
    {
      throw new PortalDesignException("An exception was caught while initializing an internal representation of name text resources", ioe);
    }
  }

  /**
   * With text handling off, the plain id serves as the name, so callers always get a usable label.
   */
  public final String getName()
  {
    if (!textHandlingActive()) {
      return this.getId();
    }
    String result = null;
    try
    {
      result = this.getDataManager().getTextManager().getName(this.getInternalId());
    }
    catch (IOException ioe)
    {
      throw new PortalDesignException("An exception was caught while initializing an internal representation of name text resources", ioe);
    }

    return result;
  }

  /**
   * Unlike getName(), this variant throws rather than falling back when text handling is off, and
   * it wraps only a MissingResourceException.
   */
  public final String getName(Locale locale)
  {
    if (!textHandlingActive()) {
      throw new UnsupportedOperationException("Text handling is not active.");
    }
    String result = null;
    try
    {
      result = this.getDataManager().getTextManager().getName(this.getInternalId(), locale);
    }
    catch (MissingResourceException mre)
    {
      throw new PortalDesignException("An exception was caught while looking up the write name text resource bundle", mre);
    }

    return result;
  }

  public final void setDescription(String description)
  {
    if (!textHandlingActive()) {
      return;
    }
    try
    {
      this.getDataManager().getTextManager().setDescription(this.getInternalId(), description);
    }
    catch (IOException ioe)
    {
      throw new PortalDesignException("An exception was caught while initializing an internal representation of description text resources", ioe);
    }
  }

  public final void deleteDescription()
  {
    if (!textHandlingActive()) {
      return;
    }
    try
    {
      this.getDataManager().getTextManager().deleteDescription(this.getInternalId());
    }
    catch (IOException ioe)
    {
      throw new PortalDesignException("An exception was caught while initializing an internal representation of description text resources", ioe);
    }
  }

  /**
   * With text handling off, this returns the fixed text "Currently disabled" instead of looking
   * anything up.
   */
  public final String getDescription()
  {
    if (!textHandlingActive()) {
      return "Currently disabled";
    }

    String result = null;

    try
    {
      result = this.getDataManager().getTextManager().getDescription(this.getInternalId());
    }
    catch (IOException ioe)
    {
      throw new PortalDesignException("An exception was caught while initializing an internal representation of description text resources", ioe);
    }

    return result;
  }

  public final String getDescription(Locale locale)
  {
    if (!textHandlingActive()) {
      throw new UnsupportedOperationException("Text handling is not active.");
    }
    String result = null;
    try
    {
      result = this.getDataManager().getTextManager().getDescription(this.getInternalId(), locale);
    }
    catch (MissingResourceException mre)
    {
      throw new PortalDesignException("An exception was caught while looking up the write description text resource bundle", mre);
    }

    return result;
  }

  /**
   * After each removal the search starts again from the beginning, so an occurrence formed by
   * joining the remaining text is removed too. For example, a value that is only the marker plus
   * spaces ends as "".
   */
  private String eliminateAll(String input, String pattern)
  {
    String intermed = new String(input);

    int i = intermed.indexOf(pattern);
    while (i >= 0)
    {
      intermed = new StringBuffer().append(intermed.substring(0, i)).append(intermed.substring(i + pattern.length())).toString();
      i = intermed.indexOf(pattern);
    }

    return intermed.trim();
  }

  /**
   * An internal id of "-1" marks a parameter with no text resources. All the name and description
   * methods check this first.
   */
  private boolean textHandlingActive()
  {
    return !this.getInternalId().equals("-1");
  }

  /**
   * A null owner is stored as an empty string, so getOwner never returns null.
   */
  public final void setOwner(String owner)
  {
    setModified();
    if (owner == null) owner = new String();
    this.owner = owner;
  }

  public final String getOwner() {
    return owner;
  }

  public final void setContext(String context)
  {
    setModified();
    if (context == null) context = new String();
    this.context = context;
  }

  public final String getContext() {
    return context;
  }

  public void setDefaultCssValue(IPortalCssValueParameter value)
  {
    throw new CurrentlyNotImplementedException();
  }

  /**
   * Stores the base value that getCssValue(designInfo) falls back to. Null becomes an empty string
   * before the important-flag check.
   */
  public void setDefaultCssValue(String value)
  {
    if (value == null) value = new String();
    importantFlagCheck(value);
    setModified();
    super.setCssValue(value);
  }

  public final String getInternalId() {
    return mInternalId;
  }

  public final void setCssValue(IPortalDesignInfo designInfo, IPortalCssValueParameter value)
  {
    throw new CurrentlyNotImplementedException();
  }

  public final void setCssValue(IPortalDesign design, IPortalCssValueParameter value) {
    setCssValue(((Design)design).getDesignInfo(), value);
  }

  /**
   * A design-specific value may only be set while the default value is empty. Otherwise
   * DefaultValueExistsException is thrown with both values and the parameter and browser ids.
   */
  public void setCssValue(IPortalDesignInfo designInfo, String cssValue)
  {
    String defaultValue = this.getCssValue();
    if ((defaultValue != null) && (defaultValue.length() > 0)) {
      throw new DefaultValueExistsException(new StringBuffer().append("Cannot set designspecific css value when default value is available (default value: ").append(this.getCssValue()).append("/ value that should be set").append(cssValue).append("/").append(this.getId()).append(".").append(this.getBrowserDescriptor().getId()).append(").").toString());
    }

    importantFlagCheck(cssValue);

    // Outside in-house configuration an empty value is stored as the marker, so the stored design
    // value is never empty. Readers remove it again when filterOut is true.
    if (((cssValue == null) || (cssValue.length() == 0)) && (!Configuration.getInstance().getInhouse())) {
      cssValue = "$$$§§&&132./abc$$$";
    }
    // Any NullPointerException from this chain, such as when getParameter returns null because the
    // design lacks this parameter, is rethrown as a PortalDesignException that names the
    // parameter, browser and design.
    try
    {
      ((Design)this.getDataManager().getDesign(designInfo)).getParameter(this, false).setCssValue(cssValue);
    }
    catch (NullPointerException npe)
    {
      throw new PortalDesignException(new StringBuffer().append("Parameter \"").append(this.getId()).append("\" for browser \"").append(this.getBrowserDescriptor().getId()).append("\" is not contained in design \"").append(designInfo.getId()).append("\".").toString());
    }
  }

  public void setCssValue(IPortalDesign design, String value)
  {
    setCssValue(((Design)design).getDesignInfo(), value);
  }

  /**
   * Clearing goes through setCssValue with an empty string. It is therefore also refused when a
   * default exists, and outside in-house configuration it stores the marker.
   */
  public void removeCssValue(IPortalDesignInfo designInfo) {
    setCssValue(designInfo, new String());
  }

  public void removeCssValue(IPortalDesign design)
  {
    removeCssValue(((Design)design).getDesignInfo());
  }

  public IPortalCssValue getDefaultCssValue()
  {
    return new CssValueItem(this.getCssValue());
  }

  public IPortalCssValue getDesignSpecificCssValue(IPortalDesignInfo designInfo)
  {
    return getDesignSpecificCssValue(designInfo, true);
  }

  /**
   * A missing DesignParameter yields an empty value instead of an error. With filterOut false the
   * raw stored text, marker included, is returned.
   */
  public IPortalCssValue getDesignSpecificCssValue(IPortalDesignInfo designInfo, boolean filterOut)
  {
    if (designInfo == null) {
      throw new IllegalArgumentException("design was null.");
    }

    DesignParameter parameter = ((Design)getDataManager().getDesign(designInfo)).getParameter(this, false);

    String specificValue = parameter != null ? parameter.getCssValue() : new String();

    if ((filterOut) && (specificValue != null) && (specificValue.indexOf("$$$§§&&132./abc$$$") >= 0))
    {
      specificValue = eliminateAll(specificValue, "$$$§§&&132./abc$$$");
    }
    return new CssValueItem(specificValue);
  }

  public IPortalCssValue getCssValue(IPortalDesignInfo designInfo)
  {
    return getCssValue(designInfo, true);
  }

  /**
   * Reads the design value unfiltered and strips the marker only when asked, then falls back to
   * the default when the result is empty. For example, a stored value of just the marker gives ""
   * after filtering, so the default is used. If that is empty too, EMPTY_CSS_VALUE_ITEM is
   * returned instead of a new item.
   */
  public IPortalCssValue getCssValue(IPortalDesignInfo designInfo, boolean filterOut)
  {
    CssValueItem valueItem = null;
    String valueString = null;

    valueString = getDesignSpecificCssValue(designInfo, false).toString();
    if ((filterOut) && (valueString != null) && (valueString.indexOf("$$$§§&&132./abc$$$") >= 0))
    {
      valueString = eliminateAll(valueString, "$$$§§&&132./abc$$$");
    }

    if (valueString.length() == 0) {
      valueString = this.getCssValue();
    }

    if ((valueString != null) && (valueString.length() > 0)) {
      valueItem = new CssValueItem(valueString);
    }

    return valueItem != null ? valueItem : CssValueItem.EMPTY_CSS_VALUE_ITEM;
  }

  public IPortalCssValue getCssValue(IPortalDesign design) {
    return getCssValue(design, true);
  }

  public IPortalCssValue getCssValue(IPortalDesign design, boolean filterOut)
  {
    return getCssValue(((Design)design).getDesignInfo(), filterOut);
  }

  /**
   * Cache cleaning stays suspended while the design parts are loaded and the descendants are
   * collected. The finally block lifts the suspension once the try block is entered, whether it
   * ends normally or with an exception.
   */
  public IPortalCssDeclarationSequence[] getAllReferencingSequences()
  {
    DesignpartManager designpartManager = getDataManager().getDesignpartManager();

    designpartManager.suspendCacheCleaning();
    designpartManager.loadDesignparts();

    IPortalCssDeclarationSequence[] result = new IPortalCssDeclarationSequence[0];
    try {
      // Works only on instances that are also LinkableGenericDesignParameter, and each descendant
      // must implement IPortalCssDeclarationSequence, or the casts fail.
      GenericDesignParameter[] references = ((LinkableGenericDesignParameter)this).getAllDescendants();
      result = new IPortalCssDeclarationSequence[references.length];
      for (int i = 0; i < references.length; i++) {
        result[i] = ((IPortalCssDeclarationSequence)references[i]);
      }
      return result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    finally
    {
      designpartManager.unsuspendCacheCleaning();
    }
  }

  /**
   * Unlike the value setters, this has no null check on the looked-up parameter, so a design
   * without this parameter raises NullPointerException.
   */
  public void setDescription(IPortalDesignInfo designInfo, String description)
  {
    Design design = (Design)getDataManager().getDesign(designInfo);
    DesignParameter parameter = design.getParameter(this, false);
    parameter.setDescription(description);
  }

  public String getDescription(IPortalDesignInfo designInfo)
  {
    Design design = (Design)getDataManager().getDesign(designInfo);
    DesignParameter parameter = design.getParameter(this, false);
    return parameter.getDescription();
  }

  /**
   * Unlike owner and context, a null level is stored as given.
   */
  public void setEditabilityLevel(EditabilityLevel level)
  {
    setModified();
    editabilityLevel = level;
  }

  public final EditabilityLevel getEditabilityLevel()
  {
    return editabilityLevel;
  }

  public final short getType()
  {
    return 2;
  }

  public void setImportant(boolean important)
  {
    super.setImportant(important);
    setModified();
  }

  /**
   * Changes made while the DataManager is still loading do not mark the pool as modified. Only
   * changes made after its ReadyState reaches COMPLETED do.
   */
  protected void setModified()
  {
    if (getDataManager().getReadyState() == ReadyState.COMPLETED) {
      getDataManager().getCssDeclarationParameterPool().setModified();
    }
  }

  protected final DataManager getDataManager() {
    return dataManager;
  }
}
