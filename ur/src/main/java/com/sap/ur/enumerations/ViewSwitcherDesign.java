/*
 * View switcher designs as single instances registered by name in a sorted map; with one constant
 * the set holds only STANDARD.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ViewSwitcherDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static ViewSwitcherDesign STANDARD = new ViewSwitcherDesign("STANDARD");

    private String value;

    public String toString() {
        return value;
    }

    private ViewSwitcherDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Iterates exactly one value, STANDARD.
        return instanceMap.values().iterator();
    }
    
    public static ViewSwitcherDesign valueOf(String value) {
        // Only "STANDARD" resolves; every other name, including "standard", returns null.
        return (ViewSwitcherDesign)instanceMap.get(value);
    }
    
}
