/*
 * Toolbar designs as one instance per name, kept in a sorted map so a name resolves to the same
 * object every time and identity comparison works.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ToolbarDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static ToolbarDesign STANDARD = new ToolbarDesign("STANDARD");
    public static ToolbarDesign EMPHASIZED = new ToolbarDesign("EMPHASIZED");
    public static ToolbarDesign TRANSPARENT = new ToolbarDesign("TRANSPARENT");

    private String value;

    public String toString() {
        return value;
    }

    private ToolbarDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Yields EMPHASIZED, STANDARD, TRANSPARENT.
        return instanceMap.values().iterator();
    }
    
    public static ToolbarDesign valueOf(String value) {
        // valueOf("STANDARD") == STANDARD holds; an unmatched name yields null.
        return (ToolbarDesign)instanceMap.get(value);
    }
    
}
