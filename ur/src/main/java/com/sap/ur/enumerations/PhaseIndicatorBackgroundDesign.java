/*
 * Offers two background values, TRANSPARENT and EMPHASIZED, each registered under its string in a
 * static TreeMap that valueOf searches and iterateValues walks.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PhaseIndicatorBackgroundDesign {
private static SortedMap instanceMap = new TreeMap();
public static PhaseIndicatorBackgroundDesign TRANSPARENT = new PhaseIndicatorBackgroundDesign("TRANSPARENT");
public static PhaseIndicatorBackgroundDesign EMPHASIZED = new PhaseIndicatorBackgroundDesign("EMPHASIZED");
/**
 * The constructor always overwrites this initial value with its argument.
 */
private String value = "";
public String toString() {
return value;
}
private PhaseIndicatorBackgroundDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Yields EMPHASIZED first, then TRANSPARENT, because the map sorts its keys.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
public static PhaseIndicatorBackgroundDesign valueOf(String value) {
return (PhaseIndicatorBackgroundDesign)instanceMap.get(value);
}
 }
