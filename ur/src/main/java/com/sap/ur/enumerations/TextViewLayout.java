/*
 * Closed set of text view layouts as single instances keyed by name in a sorted map, so a layout
 * name read as text maps back to the one object and == comparisons hold.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TextViewLayout {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TextViewLayout NATIVE = new TextViewLayout("NATIVE");
    public static TextViewLayout BLOCK = new TextViewLayout("BLOCK");
    public static TextViewLayout PARAGRAPH = new TextViewLayout("PARAGRAPH");

    private String value;

    public String toString() {
        return value;
    }

    private TextViewLayout(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // For these three constants the order is BLOCK, NATIVE, PARAGRAPH.
        return instanceMap.values().iterator();
    }
    
    public static TextViewLayout valueOf(String value) {
        // An unknown name gives null instead of an exception, so callers must check the result.
        return (TextViewLayout)instanceMap.get(value);
    }
    
}
