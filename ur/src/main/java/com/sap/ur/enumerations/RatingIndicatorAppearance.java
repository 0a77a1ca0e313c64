/*
 * Holds a single value, SQUARE, registered in a static sorted map by the private constructor;
 * valueOf finds it by exact string and iterateValues yields only it.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class RatingIndicatorAppearance {
private static SortedMap instanceMap = new TreeMap();
public static RatingIndicatorAppearance SQUARE = new RatingIndicatorAppearance("SQUARE");
private String value = "";
public String toString() {
return value;
}
private RatingIndicatorAppearance(String value){
 this.value = value;
 instanceMap.put(value,this);
}
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Any other string, such as "square", gives null.
 */
public static RatingIndicatorAppearance valueOf(String value) {
return (RatingIndicatorAppearance)instanceMap.get(value);
}
 }
