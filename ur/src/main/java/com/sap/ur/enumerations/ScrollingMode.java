/*
 * Models the scrolling modes as one shared object per name, registered in a sorted map for lookup
 * and listing.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ScrollingMode {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static ScrollingMode NONE = new ScrollingMode("NONE");
    public static ScrollingMode AUTO = new ScrollingMode("AUTO");
    public static ScrollingMode BOTH = new ScrollingMode("BOTH");
    public static ScrollingMode HIDE = new ScrollingMode("HIDE");

    private String value;

    public String toString() {
        return value;
    }

    private ScrollingMode(String value) {
        this.value = value;
        // Each constructor call adds its instance under its name, so the four constants make up
        // the whole map and each name maps to exactly one object, which can be compared with ==.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Yields AUTO, BOTH, HIDE, NONE in that order.
        return instanceMap.values().iterator();
    }
    
    public static ScrollingMode valueOf(String value) {
        return (ScrollingMode)instanceMap.get(value);
    }
    
}
