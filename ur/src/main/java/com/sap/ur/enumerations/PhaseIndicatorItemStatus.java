/*
 * Fixes four item statuses, NONE, COMPLETED, WARNING and UNAVAILABLE; the private constructor adds
 * each to a sorted static map, which is the only source for lookup by string and for iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PhaseIndicatorItemStatus {
private static SortedMap instanceMap = new TreeMap();
public static PhaseIndicatorItemStatus NONE = new PhaseIndicatorItemStatus("NONE");
public static PhaseIndicatorItemStatus COMPLETED = new PhaseIndicatorItemStatus("COMPLETED");
public static PhaseIndicatorItemStatus WARNING = new PhaseIndicatorItemStatus("WARNING");
public static PhaseIndicatorItemStatus UNAVAILABLE = new PhaseIndicatorItemStatus("UNAVAILABLE");
private String value = "";
public String toString() {
return value;
}
private PhaseIndicatorItemStatus(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Order seen: COMPLETED, NONE, UNAVAILABLE, WARNING.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Matching is exact, so "none" returns null.
 */
public static PhaseIndicatorItemStatus valueOf(String value) {
return (PhaseIndicatorItemStatus)instanceMap.get(value);
}
 }
