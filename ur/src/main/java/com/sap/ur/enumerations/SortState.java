/*
 * Models the sort states as named singleton objects held in a sorted map for lookup and listing.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortState {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static SortState DISABLED = new SortState("DISABLED");
    public static SortState ASCENDING = new SortState("ASCENDING");
    public static SortState DESCENDING = new SortState("DESCENDING");

    private String value;

    public String toString() {
        return value;
    }

    private SortState(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // The order is ASCENDING, DESCENDING, DISABLED, so DISABLED comes last although it is
        // declared first.
        return instanceMap.values().iterator();
    }
    
    public static SortState valueOf(String value) {
        // Case-sensitive exact-name lookup; a name with no constant returns null rather than
        // throwing.
        return (SortState)instanceMap.get(value);
    }
    
}
