/*
 * Defines six designs, INITIAL, NEUTRAL, UNRATED, POSITIVE, CRITICAL and NEGATIVE, as the only
 * instances; each registers itself under its string in a sorted static map that valueOf and
 * iterateValues read.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class RatingIndicatorDesign {
private static SortedMap instanceMap = new TreeMap();
public static RatingIndicatorDesign INITIAL = new RatingIndicatorDesign("INITIAL");
public static RatingIndicatorDesign NEUTRAL = new RatingIndicatorDesign("NEUTRAL");
public static RatingIndicatorDesign UNRATED = new RatingIndicatorDesign("UNRATED");
public static RatingIndicatorDesign POSITIVE = new RatingIndicatorDesign("POSITIVE");
public static RatingIndicatorDesign CRITICAL = new RatingIndicatorDesign("CRITICAL");
public static RatingIndicatorDesign NEGATIVE = new RatingIndicatorDesign("NEGATIVE");
private String value = "";
public String toString() {
return value;
}
private RatingIndicatorDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Order is CRITICAL, INITIAL, NEGATIVE, NEUTRAL, POSITIVE, UNRATED, sorted by string rather than
 * as declared.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Null for unknown strings.
 */
public static RatingIndicatorDesign valueOf(String value) {
return (RatingIndicatorDesign)instanceMap.get(value);
}
 }
