/*
 * The three states of a tri-state check box as single instances, registered by name in a sorted
 * map so that a state name maps back to the same object.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TriStateCheckBoxState {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TriStateCheckBoxState UNCHECKED = new TriStateCheckBoxState("UNCHECKED");
    public static TriStateCheckBoxState CHECKED = new TriStateCheckBoxState("CHECKED");
    public static TriStateCheckBoxState INDETERMINATE = new TriStateCheckBoxState("INDETERMINATE");

    private String value;

    public String toString() {
        return value;
    }

    private TriStateCheckBoxState(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Yields CHECKED, INDETERMINATE, UNCHECKED, so the first value iterated is not UNCHECKED
        // even though it is declared first.
        return instanceMap.values().iterator();
    }
    
    public static TriStateCheckBoxState valueOf(String value) {
        // Exact, case-sensitive lookup; anything else gives null.
        return (TriStateCheckBoxState)instanceMap.get(value);
    }
    
}
