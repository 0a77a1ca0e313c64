/*
 * Offers TEXT and EDIT as the only instances, each registered under its string in a sorted static
 * map for lookup and iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class SapTableCellType {
private static SortedMap instanceMap = new TreeMap();
public static SapTableCellType TEXT = new SapTableCellType("TEXT");
public static SapTableCellType EDIT = new SapTableCellType("EDIT");
private String value = "";
public String toString() {
return value;
}
private SapTableCellType(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Yields EDIT before TEXT.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Null if no instance has this string.
 */
public static SapTableCellType valueOf(String value) {
return (SapTableCellType)instanceMap.get(value);
}
 }
