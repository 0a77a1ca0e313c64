/*
 * Defines TEXT, CRITICAL, ERROR and OK as fixed instances; each constructor call stores the
 * instance under its string in a static sorted map read by lookup and iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PopInTitleAreaDesign {
private static SortedMap instanceMap = new TreeMap();
public static PopInTitleAreaDesign TEXT = new PopInTitleAreaDesign("TEXT");
public static PopInTitleAreaDesign CRITICAL = new PopInTitleAreaDesign("CRITICAL");
public static PopInTitleAreaDesign ERROR = new PopInTitleAreaDesign("ERROR");
public static PopInTitleAreaDesign OK = new PopInTitleAreaDesign("OK");
private String value = "";
public String toString() {
return value;
}
private PopInTitleAreaDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Alphabetical order puts CRITICAL, ERROR and OK before TEXT.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Null for any unregistered string.
 */
public static PopInTitleAreaDesign valueOf(String value) {
return (PopInTitleAreaDesign)instanceMap.get(value);
}
 }
