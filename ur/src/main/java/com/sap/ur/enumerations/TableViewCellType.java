/*
 * Models the two cell types, DISPLAY and EDIT, as named singleton objects registered in a sorted
 * map for lookup and listing.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TableViewCellType {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TableViewCellType DISPLAY = new TableViewCellType("DISPLAY");
    public static TableViewCellType EDIT = new TableViewCellType("EDIT");

    private String value;

    public String toString() {
        return value;
    }

    private TableViewCellType(String value) {
        this.value = value;
        // Registration happens in the constructor, so only the two constants declared above ever
        // enter the map.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // DISPLAY comes before EDIT.
        return instanceMap.values().iterator();
    }
    
    public static TableViewCellType valueOf(String value) {
        return (TableViewCellType)instanceMap.get(value);
    }
    
}
