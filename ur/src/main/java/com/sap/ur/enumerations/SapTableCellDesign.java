/*
 * Defines 27 cell designs as the only instances of this type, since the constructor is private.
 * Each constant's initializer creates the instance, which stores its own string and registers
 * itself in a static TreeMap under that string. valueOf reads the map by exact, case-sensitive
 * key, and iterateValues walks its values in key order. Designs can be compared by reference, as
 * equals is not overridden.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class SapTableCellDesign {
/**
 * Listed before the constants: static initializers run in textual order, so placing it after them
 * would make the first put fail with NullPointerException.
 */
private static SortedMap instanceMap = new TreeMap();
public static SapTableCellDesign STANDARD = new SapTableCellDesign("STANDARD");
public static SapTableCellDesign ALTERNATING = new SapTableCellDesign("ALTERNATING");
public static SapTableCellDesign TRANSPARENT = new SapTableCellDesign("TRANSPARENT");
public static SapTableCellDesign NEGATIVE = new SapTableCellDesign("NEGATIVE");
public static SapTableCellDesign POSITIVE = new SapTableCellDesign("POSITIVE");
public static SapTableCellDesign TOTAL = new SapTableCellDesign("TOTAL");
public static SapTableCellDesign SUBTOTAL = new SapTableCellDesign("SUBTOTAL");
public static SapTableCellDesign SUBTOTAL_LIGHT = new SapTableCellDesign("SUBTOTAL_LIGHT");
public static SapTableCellDesign BADVALUE_DARK = new SapTableCellDesign("BADVALUE_DARK");
public static SapTableCellDesign BADVALUE_MEDIUM = new SapTableCellDesign("BADVALUE_MEDIUM");
public static SapTableCellDesign BADVALUE_LIGHT = new SapTableCellDesign("BADVALUE_LIGHT");
public static SapTableCellDesign CRITICALVALUE_DARK = new SapTableCellDesign("CRITICALVALUE_DARK");
public static SapTableCellDesign CRITICALVALUE_MEDIUM = new SapTableCellDesign("CRITICALVALUE_MEDIUM");
public static SapTableCellDesign CRITICALVALUE_LIGHT = new SapTableCellDesign("CRITICALVALUE_LIGHT");
public static SapTableCellDesign GOODVALUE_DARK = new SapTableCellDesign("GOODVALUE_DARK");
public static SapTableCellDesign GOODVALUE_MEDIUM = new SapTableCellDesign("GOODVALUE_MEDIUM");
public static SapTableCellDesign GOODVALUE_LIGHT = new SapTableCellDesign("GOODVALUE_LIGHT");
public static SapTableCellDesign GROUP_HIGHLIGHTED = new SapTableCellDesign("GROUP_HIGHLIGHTED");
public static SapTableCellDesign GROUP_HIGHLIGHTED_LIGHT = new SapTableCellDesign("GROUP_HIGHLIGHTED_LIGHT");
public static SapTableCellDesign KEY_MEDIUM = new SapTableCellDesign("KEY_MEDIUM");
public static SapTableCellDesign GROUP_LEVEL1 = new SapTableCellDesign("GROUP_LEVEL1");
public static SapTableCellDesign GROUP_LEVEL2 = new SapTableCellDesign("GROUP_LEVEL2");
public static SapTableCellDesign GROUP_LEVEL3 = new SapTableCellDesign("GROUP_LEVEL3");
public static SapTableCellDesign MARKED = new SapTableCellDesign("MARKED");
public static SapTableCellDesign FILTER = new SapTableCellDesign("FILTER");
public static SapTableCellDesign FILTERICON = new SapTableCellDesign("FILTERICON");
public static SapTableCellDesign POPIN = new SapTableCellDesign("POPIN");
private String value = "";
public String toString() {
return value;
}
private SapTableCellDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Keys sort by character code, so ALTERNATING comes first, GROUP_HIGHLIGHTED precedes GROUP_LEVEL1
 * (H before L), and SUBTOTAL precedes SUBTOTAL_LIGHT and FILTER precedes FILTERICON because a
 * prefix sorts first.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Returns null for unregistered strings; a null argument makes TreeMap throw NullPointerException.
 */
public static SapTableCellDesign valueOf(String value) {
return (SapTableCellDesign)instanceMap.get(value);
}
 }
