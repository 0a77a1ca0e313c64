/*
 * Provides three header designs, LEVEL1HEADER to LEVEL3HEADER, each stored by the private
 * constructor in a static sorted map keyed by its string.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class SapTableHeaderCellDesign {
private static SortedMap instanceMap = new TreeMap();
public static SapTableHeaderCellDesign LEVEL1HEADER = new SapTableHeaderCellDesign("LEVEL1HEADER");
public static SapTableHeaderCellDesign LEVEL2HEADER = new SapTableHeaderCellDesign("LEVEL2HEADER");
public static SapTableHeaderCellDesign LEVEL3HEADER = new SapTableHeaderCellDesign("LEVEL3HEADER");
private String value = "";
public String toString() {
return value;
}
private SapTableHeaderCellDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Here string order matches declaration order, since the keys differ only in the digit.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Null for any other string.
 */
public static SapTableHeaderCellDesign valueOf(String value) {
return (SapTableHeaderCellDesign)instanceMap.get(value);
}
 }
