/*
 * Stores parameters in per-browser sections created on demand and looks them up along a browser's
 * fallback chain. Every public method synchronizes on the container, and BrowserSection calls back
 * into it, so section maps are only read or changed under that lock. Lookups build a chain of
 * browser ids with getBrowserChain and walk it front to back, so a browser's own parameter hides
 * any parameter with the same id in a fallback browser.
 */
package com.torberel.portal.design.parametercontainer;

import com.torberel.portal.design.GenericDesignParameter;
import com.torberel.portal.design.IBrowserDescriptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds parameters in one section per browser; an id is unique within a section and may recur in
 * the sections of other browsers.
 */
public class ParameterContainer {

  private final String name;

  /**
   * The sections by browser id, in the order they were created.
   */
  private final Map sections = new LinkedHashMap();

  public ParameterContainer() {
    // The empty name appears in duplicate-parameter messages.
    this("");
  }

  /**
   * @param name a name for messages.
   */
  public ParameterContainer(String name) {
    this.name = name;
  }

  /**
   * Adds the parameter to the section of its browser.
   * @return false if the parameter is contained already.
   * @throws ParameterIsAlreayContainedException if another parameter with its id is contained in
   *         that section.
   */
  public synchronized boolean addParameter(GenericDesignParameter parameter) {
    String browserId = parameter.getBrowserDescriptor().getId();
    // Creates the section if needed, even when the add then throws, so sections appear in the
    // order of their first add.
    BrowserSection section = getBrowserSection(parameter.getBrowserDescriptor());
    Object contained = section.parameters.get(parameter.getId());
    // Compares identity, not equals: adding the same object again does nothing and returns false,
    // while a different object with the same id throws.
    if (contained == parameter) {
      return false;
    }
    if (contained != null) {
      throw new ParameterIsAlreayContainedException(new StringBuffer().append("Parameter \"").append(parameter.getId()).append("\" of browser \"").append(browserId).append("\" is already contained in \"").append(name).append("\".").toString());
    }
    section.parameters.put(parameter.getId(), parameter);
    return true;
  }

  /**
   * @return false if the parameter was not contained.
   */
  public synchronized boolean deleteParameter(GenericDesignParameter parameter) {
    // Looks up the section without creating it, so a delete never adds an empty section.
    BrowserSection section = (BrowserSection)sections.get(parameter.getBrowserDescriptor().getId());
    // Only the very object held is removed; a different parameter with the same id leaves the
    // section unchanged.
    if (section == null || section.parameters.get(parameter.getId()) != parameter) {
      return false;
    }
    section.parameters.remove(parameter.getId());
    return true;
  }

  /**
   * Returns the section of the browser, created empty if the browser has none yet.
   */
  public synchronized BrowserSection getBrowserSection(IBrowserDescriptor browser) {
    BrowserSection section = (BrowserSection)sections.get(browser.getId());
    if (section == null) {
      section = new BrowserSection(browser, this);
      sections.put(browser.getId(), section);
    }
    return section;
  }

  public synchronized BrowserSection[] getBrowserSections() {
    return (BrowserSection[])sections.values().toArray(new BrowserSection[sections.size()]);
  }

  /**
   * Returns the parameter of the browser's section, else with includeFallbackSection that of the
   * nearest fallback browser's section; null if there is none.
   */
  public synchronized GenericDesignParameter getParameter(IBrowserDescriptor browser, String id, boolean includeFallbackSection) {
    // With browser A falling back to B and the id in both, A's parameter is returned. If the id is
    // only in B, B's parameter is returned with the fallback and null without it.
    List chain = getBrowserChain(browser, includeFallbackSection);
    for (int i = 0; i < chain.size(); i++) {
      BrowserSection section = (BrowserSection)sections.get(chain.get(i));
      if (section != null && section.parameters.containsKey(id)) {
        return (GenericDesignParameter)section.parameters.get(id);
      }
    }
    return null;
  }

  /**
   * Returns the parameters of the browser's section, with includeFallbackSection followed by those
   * of the fallback browsers' sections whose ids are not yet in the result.
   */
  public synchronized GenericDesignParameter[] getParameters(IBrowserDescriptor browser, boolean includeFallbackSection) {
    Map result = new LinkedHashMap();
    List chain = getBrowserChain(browser, includeFallbackSection);
    for (int i = 0; i < chain.size(); i++) {
      BrowserSection section = (BrowserSection)sections.get(chain.get(i));
      // Browsers in the chain that have no section yet are skipped.
      if (section == null) {
        continue;
      }
      Iterator it = section.parameters.values().iterator();
      while (it.hasNext()) {
        GenericDesignParameter parameter = (GenericDesignParameter)it.next();
        // The first occurrence of an id wins, so the result holds the browser's own parameters in
        // insertion order, then those only found in fallback sections.
        if (!result.containsKey(parameter.getId())) {
          result.put(parameter.getId(), parameter);
        }
      }
    }
    return (GenericDesignParameter[])result.values().toArray(new GenericDesignParameter[result.size()]);
  }

  /**
   * No merging happens here, so an id appears once for each section that holds it.
   */
  public synchronized GenericDesignParameter[] getAllParameters() {
    List result = new ArrayList();
    Iterator it = sections.values().iterator();
    while (it.hasNext()) {
      result.addAll(((BrowserSection)it.next()).parameters.values());
    }
    return (GenericDesignParameter[])result.toArray(new GenericDesignParameter[result.size()]);
  }

  public synchronized void clear() {
    // Drops all sections. BrowserSection objects handed out earlier keep their maps but are no
    // longer reached by the container.
    sections.clear();
  }

  /**
   * Returns the ids of the browser and, with includeFallbackSection, of its fallback browsers;
   * a browser met twice ends the chain.
   */
  private static List getBrowserChain(IBrowserDescriptor browser, boolean includeFallbackSection) {
    List chain = new ArrayList();
    Set seen = new HashSet();
    // seen.add returns false for a repeated id and ends the loop, so the cycle A, B, A gives [A,
    // B]. Without the fallback the step sets b to null and the chain holds only the browser.
    for (IBrowserDescriptor b = browser; b != null && seen.add(b.getId()); b = includeFallbackSection ? b.getFallbackBrowserDescriptor() : null) {
      chain.add(b.getId());
    }
    return chain;
  }
}
