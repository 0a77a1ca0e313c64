/*
 * Singleton accessor for framework settings that reads the system property on every call instead
 * of caching it.
 */
package com.torberel.portal.design;

/**
 * The settings of the design framework, read from system properties.
 */
public class Configuration {

  /**
   * The system property that switches inhouse mode on ("true"), in which empty design values are
   * stored as they are.
   */
  public static final String INHOUSE = "com.torberel.portal.design.inhouse";

  private static final Configuration instance = new Configuration();

  private Configuration() {
  }

  public static Configuration getInstance() {
    return instance;
  }

  public boolean getInhouse() {
    // Only the text "true", in any letter case, yields true; an unset property gives false.
    return Boolean.valueOf(System.getProperty(INHOUSE)).booleanValue();
  }
}
