/*
 * Caches designparts read through the data manager, keyed by id in load order, and counts
 * cache-cleaning suspensions. Every method is synchronized on the manager, so a load and the map
 * update happen as one step.
 */
package com.torberel.portal.design.designpart;

import com.torberel.portal.design.DataManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the designparts of a data manager when first asked for and keeps them for the manager's
 * life. Callers that walk the links between parameters and sequences suspend cache cleaning
 * meanwhile; since loaded designparts are never dropped, the suspensions are only counted.
 */
public class DesignpartManager {

  private final DataManager dataManager;

  private final Map designparts = new LinkedHashMap();

  private int cacheCleaningSuspensions = 0;

  public DesignpartManager(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public synchronized void suspendCacheCleaning() {
    cacheCleaningSuspensions++;
  }

  public synchronized void unsuspendCacheCleaning() {
    // The count never goes below zero, so an extra unsuspend is ignored.
    if (cacheCleaningSuspensions > 0) {
      cacheCleaningSuspensions--;
    }
  }

  /**
   * Loads every stored designpart that is not loaded yet.
   */
  public synchronized void loadDesignparts() {
    String[] ids = dataManager.getPersistencyManager().getAvailableDesignParts();
    for (int i = 0; i < ids.length; i++) {
      getDesignpart(ids[i]);
    }
  }

  /**
   * Returns the designpart, loaded and connected to the parameter pool; null if none is stored
   * with this id.
   */
  public synchronized DesignPart getDesignpart(String id) {
    DesignPart result = (DesignPart)designparts.get(id);
    // A miss asks the persistency manager for the stored ids on every call; an id that is not
    // stored yields null and is not cached, so it is checked again next time.
    if (result == null && Arrays.asList(dataManager.getPersistencyManager().getAvailableDesignParts()).contains(id)) {
      result = dataManager.readDesignpart(id);
      designparts.put(id, result);
    }
    return result;
  }

  public synchronized DesignPart[] getDesignparts() {
    // Loads first so the array holds every stored designpart, in the order they were first loaded.
    loadDesignparts();
    return (DesignPart[])designparts.values().toArray(new DesignPart[designparts.size()]);
  }
}
