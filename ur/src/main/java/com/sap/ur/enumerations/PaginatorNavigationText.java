/*
 * Holds three fixed instances, PAGE, ROW and ITEM, each registered by the private constructor in a
 * static map keyed by its string.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PaginatorNavigationText {
private static SortedMap instanceMap = new TreeMap();
public static PaginatorNavigationText PAGE = new PaginatorNavigationText("PAGE");
public static PaginatorNavigationText ROW = new PaginatorNavigationText("ROW");
public static PaginatorNavigationText ITEM = new PaginatorNavigationText("ITEM");
private String value = "";
public String toString() {
return value;
}
private PaginatorNavigationText(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Sorted by key, so this yields ITEM, PAGE, ROW rather than declaration order.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Case-sensitive; returns null for an unknown string such as "page".
 */
public static PaginatorNavigationText valueOf(String value) {
return (PaginatorNavigationText)instanceMap.get(value);
}
 }
