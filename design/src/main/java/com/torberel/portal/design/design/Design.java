/*
 * A design's values, stored per browser and parameter under the key "browserId/parameterId".
 * Construction links the design into its DesignInfo, so the info reports changes to these values.
 * Values are created on demand, and copy builds an independent design for another info. Access to
 * the map is synchronized on the design.
 */
package com.torberel.portal.design.design;

import com.torberel.portal.design.GenericDesignParameter;
import com.torberel.portal.design.IPortalDesign;
import com.torberel.portal.design.PortalDesignDocument;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A design: its info and the values it gives to parameters, per browser and parameter id.
 */
public class Design extends PortalDesignDocument implements IPortalDesign {

  private final DesignInfo designInfo;

  /**
   * Keyed by "browserId/parameterId", e.g. "b1/color", and kept in insertion order so
   * getParameters and copy follow creation order.
   */
  private final Map parameters = new LinkedHashMap();

  public Design(DesignInfo designInfo) {
    this.designInfo = designInfo;
    // Back link so that DesignInfo.hasModified also sees changes made to this design's values.
    designInfo.setDesign(this);
  }

  public DesignInfo getDesignInfo() {
    return designInfo;
  }

  /**
   * Returns the value of the parameter in this design; if there is none, a new empty one when
   * create is true, else null.
   */
  public DesignParameter getParameter(GenericDesignParameter parameter, boolean create) {
    return getParameter(parameter.getBrowserDescriptor().getId(), parameter.getId(), create);
  }

  public synchronized DesignParameter getParameter(String browserId, String parameterId, boolean create) {
    // The '/' separator keeps browser and parameter ids apart in a single key.
    String key = new StringBuffer(browserId).append('/').append(parameterId).toString();
    DesignParameter result = (DesignParameter)parameters.get(key);
    // With create true a value is never null afterwards; with false a missing value stays null and
    // the map is unchanged.
    if (result == null && create) {
      result = new DesignParameter(this, browserId, parameterId);
      parameters.put(key, result);
    }
    return result;
  }

  public synchronized DesignParameter[] getParameters() {
    return (DesignParameter[])parameters.values().toArray(new DesignParameter[parameters.size()]);
  }

  /**
   * Returns a copy holding the same values, for the given info, marked modified.
   */
  public synchronized Design copy(DesignInfo info) {
    // The new Design links itself into info, which replaces any design that info pointed to.
    Design result = new Design(info);
    Iterator it = parameters.values().iterator();
    while (it.hasNext()) {
      DesignParameter parameter = (DesignParameter)it.next();
      DesignParameter copy = result.getParameter(parameter.getBrowserId(), parameter.getId(), true);
      // The setters mark the copy modified, so a copy with at least one value counts as unsaved.
      copy.setCssValue(parameter.getCssValue());
      copy.setDescription(parameter.getDescription());
    }
    return result;
  }
}
