/*
 * Visibility states as single instances keyed by name in a sorted map, so renderers can compare a
 * control's value with == against the constants.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class Visibility {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static Visibility VISIBLE = new Visibility("VISIBLE");
    /**
     * The TextEdit renderers test for this instance with == and add visibility:hidden to the
     * style; VISIBLE or null adds nothing.
     */
    public static Visibility BLANK = new Visibility("BLANK");

    private String value;

    public String toString() {
        return value;
    }

    private Visibility(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Yields BLANK before VISIBLE.
        return instanceMap.values().iterator();
    }
    
    public static Visibility valueOf(String value) {
        return (Visibility)instanceMap.get(value);
    }
    
}
