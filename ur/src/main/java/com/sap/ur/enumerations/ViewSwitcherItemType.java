/*
 * View switcher item types as single instances registered by name in a sorted map; with one
 * constant the set holds only NODE.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ViewSwitcherItemType {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static ViewSwitcherItemType NODE = new ViewSwitcherItemType("NODE");

    private String value;

    public String toString() {
        return value;
    }

    private ViewSwitcherItemType(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Iterates exactly one value, NODE.
        return instanceMap.values().iterator();
    }
    
    public static ViewSwitcherItemType valueOf(String value) {
        // Only "NODE" resolves; every other name returns null.
        return (ViewSwitcherItemType)instanceMap.get(value);
    }
    
}
