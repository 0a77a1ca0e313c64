/*
 * Enumeration of semantic text colors as one instance per name, registered in a sorted map by the
 * private constructor; toString gives back the registry key, so valueOf(c.toString()) returns c
 * itself.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TextViewSemanticColor {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    /**
     * DEFAULT is declared first but is not first in iteration: iterateValues yields CRITICAL,
     * DEFAULT, DIMINISHED, MARKED1, MARKED2, NEGATIVE, POSITIVE.
     */
    public static TextViewSemanticColor DEFAULT = new TextViewSemanticColor("DEFAULT");
    public static TextViewSemanticColor CRITICAL = new TextViewSemanticColor("CRITICAL");
    public static TextViewSemanticColor DIMINISHED = new TextViewSemanticColor("DIMINISHED");
    public static TextViewSemanticColor MARKED1 = new TextViewSemanticColor("MARKED1");
    public static TextViewSemanticColor MARKED2 = new TextViewSemanticColor("MARKED2");
    public static TextViewSemanticColor NEGATIVE = new TextViewSemanticColor("NEGATIVE");
    public static TextViewSemanticColor POSITIVE = new TextViewSemanticColor("POSITIVE");

    private String value;

    public String toString() {
        return value;
    }

    private TextViewSemanticColor(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static TextViewSemanticColor valueOf(String value) {
        // Lookup is exact and case-sensitive, so "positive" gives null.
        return (TextViewSemanticColor)instanceMap.get(value);
    }
    
}
