/*
 * Provides four bar colors, NEUTRAL, POSITIVE, CRITICAL and NEGATIVE, as shared instances
 * registered by the private constructor in a sorted static map; lookup by string and iteration
 * both read that map.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ProgressIndicatorBarColor {
private static SortedMap instanceMap = new TreeMap();
public static ProgressIndicatorBarColor NEUTRAL = new ProgressIndicatorBarColor("NEUTRAL");
public static ProgressIndicatorBarColor POSITIVE = new ProgressIndicatorBarColor("POSITIVE");
public static ProgressIndicatorBarColor CRITICAL = new ProgressIndicatorBarColor("CRITICAL");
public static ProgressIndicatorBarColor NEGATIVE = new ProgressIndicatorBarColor("NEGATIVE");
private String value = "";
public String toString() {
return value;
}
private ProgressIndicatorBarColor(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Walks CRITICAL, NEGATIVE, NEUTRAL, POSITIVE; NEGATIVE precedes NEUTRAL since G sorts before U.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
public static ProgressIndicatorBarColor valueOf(String value) {
return (ProgressIndicatorBarColor)instanceMap.get(value);
}
 }
