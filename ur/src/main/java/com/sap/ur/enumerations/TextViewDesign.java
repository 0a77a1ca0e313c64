/*
 * Type-safe enumeration of text view designs: each name has exactly one instance, registered under
 * that name in a sorted map, so values read back as text resolve to the same objects and can be
 * compared with ==.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TextViewDesign {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static TextViewDesign STANDARD = new TextViewDesign("STANDARD");
    public static TextViewDesign EMPHASIZED = new TextViewDesign("EMPHASIZED");
    public static TextViewDesign HEADER1 = new TextViewDesign("HEADER1");
    public static TextViewDesign HEADER2 = new TextViewDesign("HEADER2");
    public static TextViewDesign HEADER3 = new TextViewDesign("HEADER3");
    public static TextViewDesign HEADER4 = new TextViewDesign("HEADER4");
    public static TextViewDesign LABEL = new TextViewDesign("LABEL");
    public static TextViewDesign LABEL_SMALL = new TextViewDesign("LABEL_SMALL");
    public static TextViewDesign LEGEND = new TextViewDesign("LEGEND");
    public static TextViewDesign MONOSPACE = new TextViewDesign("MONOSPACE");
    public static TextViewDesign REFERENCE = new TextViewDesign("REFERENCE");

    private String value;

    public String toString() {
        return value;
    }

    private TextViewDesign(String value) {
        this.value = value;
        // Registration happens while the static constants initialize, and a second instance with
        // the same name would replace the first in the map, so every constant name must be unique.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // With these constants the order starts EMPHASIZED, HEADER1, HEADER2 and ends REFERENCE,
        // STANDARD.
        return instanceMap.values().iterator();
    }
    
    public static TextViewDesign valueOf(String value) {
        // Returns null for an unknown or differently cased name such as "header1"; a null argument
        // makes the TreeMap throw NullPointerException.
        return (TextViewDesign)instanceMap.get(value);
    }
    
}
