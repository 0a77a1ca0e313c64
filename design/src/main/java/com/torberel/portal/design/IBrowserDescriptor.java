/*
 * Describes one browser type: identity, file naming, user agent matching, and a fallback link
 * forming a chain that parameter and sequence lookups follow when a browser defines nothing
 * itself.
 */
package com.torberel.portal.design;

/**
 * A browser type that stylesheets are generated for.
 */
public interface IBrowserDescriptor {

  /**
   * The key under which the browser is looked up and by which parameter values of a design are
   * stored.
   */
  public String getId();

  /**
   * An abstract browser only holds parameters and sequences for other browsers; no stylesheet is
   * generated for it.
   */
  public boolean isAbstract();

  /**
   * The display name, as opposed to the id.
   */
  public String getBrowserName();

  /**
   * The part of the stylesheet file names that names this browser, e.g. "ie5".
   */
  public String getBrowserCssFileExtension();

  /**
   * The user agent sets that match this browser, as positive sets, a backslash and negative sets,
   * e.g. "(MSIE, >=5, *)\\(MSIE, >=6, *)".
   */
  public String getBrowserFamily();

  /**
   * The browser whose parameters and sequences this browser uses where it defines none, or null.
   */
  public IBrowserDescriptor getFallbackBrowserDescriptor();
}
