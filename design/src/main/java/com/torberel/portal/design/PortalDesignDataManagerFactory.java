/*
 * Builds data managers with the framework's class loader as the thread's context class loader
 * while each one reads its project, restoring the caller's loader afterwards.
 */
package com.torberel.portal.design;

import java.util.Properties;

/**
 * Creates the data managers of theme projects.
 */
public class PortalDesignDataManagerFactory {

  /**
   * Set once per factory and used for every data manager it creates.
   */
  private final ClassLoader classLoader;

  private PortalDesignDataManagerFactory(ClassLoader classLoader) {
    this.classLoader = classLoader;
  }

  /**
   * @param classLoader the class loader of the framework's classes, made the context class loader
   *        while a data manager reads its project.
   */
  public static PortalDesignDataManagerFactory newInstance(ClassLoader classLoader) {
    return new PortalDesignDataManagerFactory(classLoader);
  }

  /**
   * Returns a data manager over the theme project that the configuration key
   * "com.torberel.portal.design.designdata.baseDirectory" names.
   * @throws PortalDesignException if the project cannot be read.
   */
  public IPortalDesignDataManager getPortalDesignDataManager(Properties config) {
    // The caller's context loader is saved so that the swap stays invisible to the calling thread.
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    thread.setContextClassLoader(classLoader);
    try {
      return new DataManager(config);
    } finally {
      // Runs whether the constructor returns or throws, so a failing project read never leaves the
      // framework's loader on the thread.
      thread.setContextClassLoader(previous);
    }
  }
}
