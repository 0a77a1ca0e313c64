/*
 * Models text edit wrapping modes as named singleton objects in a sorted map, found by name with
 * valueOf or listed with iterateValues.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TextEditWrapping {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TextEditWrapping SOFT = new TextEditWrapping("SOFT");
    public static TextEditWrapping HARD = new TextEditWrapping("HARD");
    public static TextEditWrapping OFF = new TextEditWrapping("OFF");

    private String value;

    public String toString() {
        return value;
    }

    private TextEditWrapping(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Yields HARD, OFF, SOFT, not the declared SOFT, HARD, OFF.
        return instanceMap.values().iterator();
    }
    
    public static TextEditWrapping valueOf(String value) {
        // Unknown or differently cased names give null, so callers check before using the result.
        return (TextEditWrapping)instanceMap.get(value);
    }
    
}
