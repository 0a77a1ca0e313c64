/*
 * Models the two link bar designs as named singleton objects kept in a sorted map for lookup by
 * name and listing.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class SelectableLinkBarDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static SelectableLinkBarDesign ICONPLUSTEXT = new SelectableLinkBarDesign("ICONPLUSTEXT");
    public static SelectableLinkBarDesign TEXTONLY = new SelectableLinkBarDesign("TEXTONLY");

    private String value;

    public String toString() {
        return value;
    }

    private SelectableLinkBarDesign(String value) {
        this.value = value;
        // The name given here is both the map key and the toString result, so toString followed by
        // valueOf returns the same instance.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // ICONPLUSTEXT comes before TEXTONLY.
        return instanceMap.values().iterator();
    }
    
    public static SelectableLinkBarDesign valueOf(String value) {
        return (SelectableLinkBarDesign)instanceMap.get(value);
    }
    
}
