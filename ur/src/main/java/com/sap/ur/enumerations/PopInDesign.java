/*
 * Holds TRANSPARENT, PLAIN and FILL as the only instances, each self-registered in a string-keyed
 * sorted map that serves valueOf and iterateValues.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PopInDesign {
private static SortedMap instanceMap = new TreeMap();
public static PopInDesign TRANSPARENT = new PopInDesign("TRANSPARENT");
public static PopInDesign PLAIN = new PopInDesign("PLAIN");
public static PopInDesign FILL = new PopInDesign("FILL");
private String value = "";
/**
 * Gives the same string the instance was registered under, so valueOf(x.toString()) returns x.
 */
public String toString() {
return value;
}
private PopInDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
public static PopInDesign valueOf(String value) {
return (PopInDesign)instanceMap.get(value);
}
 }
