/*
 * Defines BOTH, NONE, VERTICAL and HORIZONTAL as fixed instances; each constructor call adds the
 * instance to a string-keyed sorted map that valueOf and iterateValues read.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class SapTableGridMode {
private static SortedMap instanceMap = new TreeMap();
public static SapTableGridMode BOTH = new SapTableGridMode("BOTH");
public static SapTableGridMode NONE = new SapTableGridMode("NONE");
public static SapTableGridMode VERTICAL = new SapTableGridMode("VERTICAL");
public static SapTableGridMode HORIZONTAL = new SapTableGridMode("HORIZONTAL");
private String value = "";
public String toString() {
return value;
}
private SapTableGridMode(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Order: BOTH, HORIZONTAL, NONE, VERTICAL.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Exact match only; unknown strings give null.
 */
public static SapTableGridMode valueOf(String value) {
return (SapTableGridMode)instanceMap.get(value);
}
 }
