/*
 * Tree node selection states as single instances keyed by name in a sorted map, so each state name
 * resolves to exactly one object.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TreeNodeSelection {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TreeNodeSelection NONE = new TreeNodeSelection("NONE");
    public static TreeNodeSelection PRIMARYSELECTION = new TreeNodeSelection("PRIMARYSELECTION");
    public static TreeNodeSelection SECONDARYSELECTION = new TreeNodeSelection("SECONDARYSELECTION");

    private String value;

    public String toString() {
        return value;
    }

    private TreeNodeSelection(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Order is NONE, PRIMARYSELECTION, SECONDARYSELECTION; it matches declaration order only
        // because the names sort that way, and a new constant would be placed by its name.
        return instanceMap.values().iterator();
    }
    
    public static TreeNodeSelection valueOf(String value) {
        // Returns null for names outside the three constants.
        return (TreeNodeSelection)instanceMap.get(value);
    }
    
}
