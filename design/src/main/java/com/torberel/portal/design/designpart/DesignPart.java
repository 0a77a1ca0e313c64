/*
 * Holds one designpart: its descriptive info, its subdesignparts keyed by id, and its css
 * declaration sequences kept per browser in a parameter container. Callers add subdesignparts and
 * sequences while building the designpart, then look sequences up by browser and id, optionally
 * falling back along the browser's fallback chain as the container resolves it. Lookups of several
 * sequences return fresh arrays cast down from the container's generic parameters.
 */
package com.torberel.portal.design.designpart;

import com.torberel.portal.design.GenericDesignParameter;
import com.torberel.portal.design.IBrowserDescriptor;
import com.torberel.portal.design.IPortalCssDeclarationSequence;
import com.torberel.portal.design.IPortalDesignPartInfo;
import com.torberel.portal.design.IPortalDesignpart;
import com.torberel.portal.design.IPortalSubdesignpart;
import com.torberel.portal.design.PortalDesignDocument;
import com.torberel.portal.design.parametercontainer.ParameterContainer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A designpart: its subdesignparts and its css declaration sequences, per browser.
 */
public class DesignPart extends PortalDesignDocument implements IPortalDesignpart {

  private final DesignPartInfo designpartInfo;

  /**
   * Keyed by subdesignpart id in order of first insertion; adding an id again replaces the earlier
   * object but keeps its place in the order.
   */
  private final Map subdesignparts = new LinkedHashMap();

  private final ParameterContainer sequences;

  /**
   * designpartInfo must not be null, since its id is read here to label the sequence container.
   */
  public DesignPart(DesignPartInfo designpartInfo) {
    this.designpartInfo = designpartInfo;
    this.sequences = new ParameterContainer("SEQUENCES OF DESIGNPART " + designpartInfo.getId());
  }

  public String getId() {
    return designpartInfo.getId();
  }

  public IPortalDesignPartInfo getDesignpartInfo() {
    return designpartInfo;
  }

  public IPortalSubdesignpart addSubdesignpart(String id) {
    Subdesignpart subdesignpart = new Subdesignpart(id);
    subdesignparts.put(id, subdesignpart);
    return subdesignpart;
  }

  /**
   * Returns the subdesignpart with this id, or null.
   */
  public IPortalSubdesignpart getSubdesignpart(String id) {
    return (IPortalSubdesignpart)subdesignparts.get(id);
  }

  public IPortalSubdesignpart[] getSubdesignparts() {
    // Returns a new array in insertion order; it is empty, not null, when nothing was added.
    return (IPortalSubdesignpart[])subdesignparts.values().toArray(new IPortalSubdesignpart[subdesignparts.size()]);
  }

  public void addCssDeclarationSequence(CssDeclarationSequence sequence) {
    sequences.addParameter(sequence);
  }

  /**
   * Returns the sequence of the browser, else with includeFallbackSection that of the nearest
   * fallback browser; null if there is none.
   */
  public CssDeclarationSequence getCssDeclarationSequence(IBrowserDescriptor browser, String id, boolean includeFallbackSection) {
    return (CssDeclarationSequence)sequences.getParameter(browser, id, includeFallbackSection);
  }

  public IPortalCssDeclarationSequence[] getCssDeclarationSequences(IBrowserDescriptor browser, boolean includeFallbackSection) {
    return toSequences(sequences.getParameters(browser, includeFallbackSection));
  }

  /**
   * Returns the sequences of all browsers.
   */
  public CssDeclarationSequence[] getAllCssDeclarationSequences() {
    return toSequences(sequences.getAllParameters());
  }

  /**
   * Copies into a typed array; arraycopy throws ArrayStoreException for any element that is not a
   * CssDeclarationSequence, which holds here because only addCssDeclarationSequence fills the
   * private container.
   */
  private static CssDeclarationSequence[] toSequences(GenericDesignParameter[] parameters) {
    CssDeclarationSequence[] result = new CssDeclarationSequence[parameters.length];
    System.arraycopy(parameters, 0, result, 0, parameters.length);
    return result;
  }
}
