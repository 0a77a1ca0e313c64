/*
 * Models the semantic cell colors as one shared object per name, each added to a sorted map by its
 * constructor so a color can be found from its name with valueOf or listed with iterateValues.
 * Many names pair a value class with a shade, such as BADVALUE_DARK, or carry a group level, such
 * as GROUP_LEVEL1.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class TableViewCellSemanticColor {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    /**
     * STANDARD is declared first, but the map orders by name, so it is listed between POSITIVE and
     * SUBTOTAL.
     */
    public static TableViewCellSemanticColor STANDARD = new TableViewCellSemanticColor("STANDARD");
    public static TableViewCellSemanticColor BADVALUE_DARK = new TableViewCellSemanticColor("BADVALUE_DARK");
    public static TableViewCellSemanticColor BADVALUE_LIGHT = new TableViewCellSemanticColor("BADVALUE_LIGHT");
    public static TableViewCellSemanticColor BADVALUE_MEDIUM = new TableViewCellSemanticColor("BADVALUE_MEDIUM");
    public static TableViewCellSemanticColor CRITICALVALUE_DARK = new TableViewCellSemanticColor("CRITICALVALUE_DARK");
    public static TableViewCellSemanticColor CRITICALVALUE_LIGHT = new TableViewCellSemanticColor("CRITICALVALUE_LIGHT");
    public static TableViewCellSemanticColor CRITICALVALUE_MEDIUM = new TableViewCellSemanticColor("CRITICALVALUE_MEDIUM");
    public static TableViewCellSemanticColor GOODVALUE_DARK = new TableViewCellSemanticColor("GOODVALUE_DARK");
    public static TableViewCellSemanticColor GOODVALUE_LIGHT = new TableViewCellSemanticColor("GOODVALUE_LIGHT");
    public static TableViewCellSemanticColor GOODVALUE_MEDIUM = new TableViewCellSemanticColor("GOODVALUE_MEDIUM");
    /**
     * Because a shorter prefix sorts first, GROUP_HIGHLIGHTED comes before
     * GROUP_HIGHLIGHTED_LIGHT, which comes before GROUP_LEVEL1 since 'H' sorts before 'L'.
     */
    public static TableViewCellSemanticColor GROUP_HIGHLIGHTED = new TableViewCellSemanticColor("GROUP_HIGHLIGHTED");
    public static TableViewCellSemanticColor GROUP_HIGHLIGHTED_LIGHT = new TableViewCellSemanticColor("GROUP_HIGHLIGHTED_LIGHT");
    public static TableViewCellSemanticColor GROUP_LEVEL1 = new TableViewCellSemanticColor("GROUP_LEVEL1");
    public static TableViewCellSemanticColor GROUP_LEVEL2 = new TableViewCellSemanticColor("GROUP_LEVEL2");
    public static TableViewCellSemanticColor GROUP_LEVEL3 = new TableViewCellSemanticColor("GROUP_LEVEL3");
    public static TableViewCellSemanticColor KEY_MEDIUM = new TableViewCellSemanticColor("KEY_MEDIUM");
    public static TableViewCellSemanticColor MARKED = new TableViewCellSemanticColor("MARKED");
    public static TableViewCellSemanticColor NEGATIVE = new TableViewCellSemanticColor("NEGATIVE");
    public static TableViewCellSemanticColor POSITIVE = new TableViewCellSemanticColor("POSITIVE");
    public static TableViewCellSemanticColor SUBTOTAL = new TableViewCellSemanticColor("SUBTOTAL");
    public static TableViewCellSemanticColor SUBTOTAL_LIGHT = new TableViewCellSemanticColor("SUBTOTAL_LIGHT");
    public static TableViewCellSemanticColor TOTAL = new TableViewCellSemanticColor("TOTAL");

    private String value;

    public String toString() {
        return value;
    }

    private TableViewCellSemanticColor(String value) {
        this.value = value;
        // The key is the name string, so two constants with the same name would leave only the
        // later one in the map; all 22 names here differ, so the map has 22 entries.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Starts at BADVALUE_DARK and ends at TOTAL; the iterator returns Object, so callers cast
        // each item.
        return instanceMap.values().iterator();
    }
    
    public static TableViewCellSemanticColor valueOf(String value) {
        // Exact, case-sensitive match: "TOTAL" gives TOTAL, "Total" gives null.
        return (TableViewCellSemanticColor)instanceMap.get(value);
    }
    
}
