/*
 * Models the two navigation modes as named singleton objects kept in a sorted map for lookup by
 * name and listing.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TableViewNavigationMode {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TableViewNavigationMode BYPAGE = new TableViewNavigationMode("BYPAGE");
    public static TableViewNavigationMode BYLINE = new TableViewNavigationMode("BYLINE");

    private String value;

    public String toString() {
        // Returns the registered name, so valueOf(mode.toString()) returns mode itself.
        return value;
    }

    private TableViewNavigationMode(String value) {
        this.value = value;
        // Each mode is stored under its own name.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // BYLINE sorts before BYPAGE, the reverse of declaration order.
        return instanceMap.values().iterator();
    }
    
    public static TableViewNavigationMode valueOf(String value) {
        return (TableViewNavigationMode)instanceMap.get(value);
    }
    
}
