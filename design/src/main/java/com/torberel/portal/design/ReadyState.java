/*
 * Two states of a data manager, kept as named constants registered in a sorted map for lookup by
 * name and iteration.
 */
package com.torberel.portal.design;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The state of a data manager: LOADING while it reads its data, then COMPLETED.
 */
public class ReadyState {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();

    /**
     * The constants are built in this order after instanceMap, so each put finds the map already
     * created.
     */
    public static ReadyState LOADING = new ReadyState("LOADING");
    public static ReadyState COMPLETED = new ReadyState("COMPLETED");

    private String value;

    public String toString() {
        return value;
    }

    private ReadyState(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Yields COMPLETED before LOADING, since the map sorts by name.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }

    /**
     * Returns null for any name other than "LOADING" and "COMPLETED".
     */
    public static ReadyState valueOf(String value) {
        return (ReadyState)instanceMap.get(value);
    }

}
