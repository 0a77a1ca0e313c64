/*
 * Document that keeps css declaration parameters in a ParameterContainer split into per-browser
 * sections, together with the version it was created with. Lookups go through the container and
 * can include fallback browser sections. DataManager uses these lookups to resolve a sequence's
 * parameter references for a browser.
 */
package com.torberel.portal.design;

import com.torberel.portal.design.parametercontainer.BrowserSection;
import com.torberel.portal.design.parametercontainer.ParameterContainer;

/**
 * The css declaration parameters of all browsers, in one section per browser.
 */
public class CssDeclarationParameterPool extends PortalDesignDocument implements IPortalCssDeclarationParameterPool {

  private final ParameterContainer parameterContainer = new ParameterContainer("CSS DECLARATION PARAMETER POOL");

  private final IPortalDesignVersionInfo version;

  public CssDeclarationParameterPool(IPortalDesignVersionInfo version) {
    this.version = version;
  }

  public IPortalDesignVersionInfo getVersion() {
    return version;
  }

  public void addParameter(CssDeclarationParameter parameter) {
    // Only CssDeclarationParameter objects are added, which the casts in the lookup methods rely
    // on.
    parameterContainer.addParameter(parameter);
  }

  /**
   * Returns the section of the browser, empty if the browser has no parameters of its own.
   */
  public BrowserSection getBrowserSection(IBrowserDescriptor browser) {
    return parameterContainer.getBrowserSection(browser);
  }

  public BrowserSection[] getBrowserSections() {
    return parameterContainer.getBrowserSections();
  }

  public IPortalCssDeclarationParameter getRulingParameter(IBrowserDescriptor browser, String parameterId, boolean includeFallbackSection) {
    // The container returns its generic parameter type, and the cast relies on addParameter
    // accepting only CssDeclarationParameter.
    return (IPortalCssDeclarationParameter)parameterContainer.getParameter(browser, parameterId, includeFallbackSection);
  }

  public IPortalCssDeclarationParameter[] getRulingParameters(IBrowserDescriptor browser, boolean includeFallbackSection) {
    GenericDesignParameter[] parameters = parameterContainer.getParameters(browser, includeFallbackSection);
    IPortalCssDeclarationParameter[] result = new IPortalCssDeclarationParameter[parameters.length];
    // Copies the references into the narrower array type; an element of another type would raise
    // ArrayStoreException.
    System.arraycopy(parameters, 0, result, 0, parameters.length);
    return result;
  }
}
