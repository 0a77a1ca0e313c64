/*
 * Tree node designs as two single instances, each registered under its name in a sorted map so
 * valueOf returns the same object that the constant holds.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TreeNodeDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TreeNodeDesign STANDARD = new TreeNodeDesign("STANDARD");
    public static TreeNodeDesign EMPHASIZED = new TreeNodeDesign("EMPHASIZED");

    private String value;

    public String toString() {
        return value;
    }

    private TreeNodeDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Gives EMPHASIZED before STANDARD, the reverse of their declaration order.
        return instanceMap.values().iterator();
    }
    
    public static TreeNodeDesign valueOf(String value) {
        // Null for any other name, including lower-case spellings.
        return (TreeNodeDesign)instanceMap.get(value);
    }
    
}
