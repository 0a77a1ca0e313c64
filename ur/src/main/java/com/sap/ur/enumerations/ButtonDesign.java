/*
 * Button design constants, each registered by name in a sorted map when the class loads so valueOf
 * and iterateValues can find it.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ButtonDesign {

    private static SortedMap instanceMap = new TreeMap();
    
    public static ButtonDesign EMPHASIZED = new ButtonDesign("EMPHASIZED");
    public static ButtonDesign STANDARD = new ButtonDesign("STANDARD");
    public static ButtonDesign PREVIOUS = new ButtonDesign("PREVIOUS");
    public static ButtonDesign NEXT = new ButtonDesign("NEXT");

    private String value;

    public String toString() {
        return value;
    }

    private ButtonDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Yields EMPHASIZED, NEXT, PREVIOUS, STANDARD, the alphabetical key order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Returns null for any string not among the four names.
     */
    public static ButtonDesign valueOf(String value) {
        return (ButtonDesign)instanceMap.get(value);
    }
    
}
