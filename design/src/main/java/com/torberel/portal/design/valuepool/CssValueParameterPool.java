/*
 * Keeps CSS value parameters in a ParameterContainer behind the IPortalCssValueParameterPool
 * interface. addParameter creates a parameter for a browser and id, stores it in the container and
 * returns it. getBrowserSections and toString read back from that same container.
 */
package com.torberel.portal.design.valuepool;

import com.torberel.portal.design.CssValueParameter;
import com.torberel.portal.design.CurrentlyNotImplementedException;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssValueParameter;
import com.torberel.portal.design.IPortalCssValueParameterPool;
import com.torberel.portal.design.browser.IBrowserDescriptorHandler;
import com.torberel.portal.design.parametercontainer.BrowserSection;
import com.torberel.portal.design.parametercontainer.ParameterContainer;

public class CssValueParameterPool implements IPortalCssValueParameterPool {

  private IBrowserDescriptorHandler browserDescriptorHandler;

  private ParameterContainer        parameterContainer;

  
  /**
   * Starts with an empty container, so nothing is stored until addParameter is called.
   */
  public CssValueParameterPool(IBrowserDescriptorHandler browserDescriptorHandler) {
    parameterContainer = new ParameterContainer(); 
    this.browserDescriptorHandler = browserDescriptorHandler;
  }

  
  
  // implements IPortalCssValueParameterPool
  public IPortalCssValueParameter addParameter(IBrowserDescriptor browser, String parameterId) {
    // Each call builds a new parameter object; the reference handed to the container is the one
    // returned to the caller.
    CssValueParameter param = new CssValueParameter(browser, parameterId);
    parameterContainer.addParameter(param);
    return param;
  }

  // implements IPortalCssValueParameterPool
  public IPortalCssValueParameter getRulingParameter(IBrowserDescriptor browser, String parameterId, boolean includeFallbackSection) {
    throw new CurrentlyNotImplementedException();
  }

  // implements IPortalCssValueParameterPool
  public IPortalCssValueParameter[] getRulingParameters(IBrowserDescriptor browser, boolean includeFallbackSection) {
    throw new CurrentlyNotImplementedException();
  }
  
  // implements IPortalCssValueParameterPool
  public void deleteParameter(IBrowserDescriptor browser, IPortalCssValueParameter parameter) {
    throw new CurrentlyNotImplementedException();
  }

  public BrowserSection[] getBrowserSections() {
    return parameterContainer.getBrowserSections();
  }

  public String toString() {
    // The capacity is only a starting size; the buffer grows if the parameter output is longer.
    StringBuffer sb = new StringBuffer(10000);
    String lineSeparator = System.getProperty("line.separator");
    
    Object[] params = parameterContainer.getAllParameters();
    
    // The header uses the default identity form of toString, followed by one line per parameter in
    // container order. An empty container yields only the header line.
    sb.append("CssValueParameterPool (").append(super.toString()).append(")").append(lineSeparator);
    for (int i = 0; i < params.length; i = i + 1) {
      sb.append(params[i].toString());
      sb.append(lineSeparator);
    }
    return sb.toString();
  }

}
