/*
 * Models the table designs as named singleton objects in a sorted map, looked up by name or listed
 * in name order.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TableViewDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    /**
     * STANDARD is declared first but is listed second, after ALTERNATING and before TRANSPARENT.
     */
    public static TableViewDesign STANDARD = new TableViewDesign("STANDARD");
    public static TableViewDesign ALTERNATING = new TableViewDesign("ALTERNATING");
    public static TableViewDesign TRANSPARENT = new TableViewDesign("TRANSPARENT");

    private String value;

    public String toString() {
        return value;
    }

    private TableViewDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static TableViewDesign valueOf(String value) {
        // Returns null for a name with no constant, such as a lowercase "standard".
        return (TableViewDesign)instanceMap.get(value);
    }
    
}
