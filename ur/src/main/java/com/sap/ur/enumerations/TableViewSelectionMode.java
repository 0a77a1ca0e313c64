/*
 * Models the table selection modes as named singleton objects registered in a sorted map for
 * lookup by name and listing in name order.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TableViewSelectionMode {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    /**
     * MULTISELECT sorts before MULTISELECTWITHOPTIONS because it is a prefix of it, so the
     * declaration order here already matches name order.
     */
    public static TableViewSelectionMode MULTISELECT = new TableViewSelectionMode("MULTISELECT");
    public static TableViewSelectionMode MULTISELECTWITHOPTIONS = new TableViewSelectionMode("MULTISELECTWITHOPTIONS");
    public static TableViewSelectionMode NONE = new TableViewSelectionMode("NONE");
    public static TableViewSelectionMode SINGLESELECT = new TableViewSelectionMode("SINGLESELECT");

    private String value;

    public String toString() {
        return value;
    }

    private TableViewSelectionMode(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static TableViewSelectionMode valueOf(String value) {
        // Exact-name lookup; "MULTI" or any other partial name returns null, as TreeMap.get does
        // not match prefixes.
        return (TableViewSelectionMode)instanceMap.get(value);
    }
    
}
