/*
 * Models table view cell positions as named singleton objects in a sorted map; only STANDARD is
 * defined, so the map holds one entry.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TableViewCellPosition {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TableViewCellPosition STANDARD = new TableViewCellPosition("STANDARD");

    private String value;

    /**
     * Returns the registered name, the same string used as the map key.
     */
    public String toString() {
        return value;
    }

    private TableViewCellPosition(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Yields just STANDARD.
        return instanceMap.values().iterator();
    }
    
    public static TableViewCellPosition valueOf(String value) {
        // Returns STANDARD for "STANDARD" and null for any other string.
        return (TableViewCellPosition)instanceMap.get(value);
    }
    
}
