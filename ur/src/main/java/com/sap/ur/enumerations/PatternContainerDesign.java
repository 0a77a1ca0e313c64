/*
 * Provides TRANSPARENT, PLAIN and FILL as singleton values; constructing each one stores it in a
 * string-keyed TreeMap that backs lookup by name and ordered iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PatternContainerDesign {
private static SortedMap instanceMap = new TreeMap();
public static PatternContainerDesign TRANSPARENT = new PatternContainerDesign("TRANSPARENT");
public static PatternContainerDesign PLAIN = new PatternContainerDesign("PLAIN");
public static PatternContainerDesign FILL = new PatternContainerDesign("FILL");
private String value = "";
public String toString() {
return value;
}
private PatternContainerDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Iteration follows string order: FILL, PLAIN, TRANSPARENT.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * A null argument makes the TreeMap throw NullPointerException instead of returning null.
 */
public static PatternContainerDesign valueOf(String value) {
return (PatternContainerDesign)instanceMap.get(value);
}
 }
