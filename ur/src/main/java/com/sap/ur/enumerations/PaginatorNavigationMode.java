/*
 * Maps the strings HORIZONTAL and VERTICAL to one instance each; the private constructor registers
 * each in a sorted static map read by lookup and iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PaginatorNavigationMode {
/**
 * Declared before the constants so it already exists when their constructors fill it.
 */
private static SortedMap instanceMap = new TreeMap();
public static PaginatorNavigationMode HORIZONTAL = new PaginatorNavigationMode("HORIZONTAL");
public static PaginatorNavigationMode VERTICAL = new PaginatorNavigationMode("VERTICAL");
private String value = "";
public String toString() {
return value;
}
private PaginatorNavigationMode(String value){
 this.value = value;
 instanceMap.put(value,this);
}
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
public static PaginatorNavigationMode valueOf(String value) {
return (PaginatorNavigationMode)instanceMap.get(value);
}
 }
