/*
 * Tray designs as a closed set of single instances, each registered by name in a sorted map when
 * its constant is created, so names and objects map one to one.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TrayDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TrayDesign FILL = new TrayDesign("FILL");
    public static TrayDesign PLAIN = new TrayDesign("PLAIN");
    public static TrayDesign TRANSPARENT = new TrayDesign("TRANSPARENT");

    private String value;

    public String toString() {
        // Returns exactly the key the instance was registered under.
        return value;
    }

    private TrayDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static TrayDesign valueOf(String value) {
        // A null result means the name is not one of FILL, PLAIN, TRANSPARENT.
        return (TrayDesign)instanceMap.get(value);
    }
    
}
