/*
 * Toolbar button designs as a fixed set of single instances, each entered under its name in a
 * sorted map during class initialization, so valueOf and iterateValues see every constant once the
 * class is loaded.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ToolbarButtonDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static ToolbarButtonDesign STANDARD = new ToolbarButtonDesign("STANDARD");
    public static ToolbarButtonDesign NEXT = new ToolbarButtonDesign("NEXT");
    public static ToolbarButtonDesign PREVIOUS = new ToolbarButtonDesign("PREVIOUS");
    public static ToolbarButtonDesign TOGGLE = new ToolbarButtonDesign("TOGGLE");

    private String value;

    public String toString() {
        return value;
    }

    private ToolbarButtonDesign(String value) {
        this.value = value;
        // Because the map is filled here, a name only resolves after its constant's initializer
        // has run.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static ToolbarButtonDesign valueOf(String value) {
        // Null for any name other than NEXT, PREVIOUS, STANDARD or TOGGLE.
        return (ToolbarButtonDesign)instanceMap.get(value);
    }
    
}
