/*
 * Fixes COLUMN, ITEM and ROW as the only instances; each is added to a static sorted map on
 * construction, which valueOf and iterateValues then read.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PaginatorNavigationType {
private static SortedMap instanceMap = new TreeMap();
public static PaginatorNavigationType COLUMN = new PaginatorNavigationType("COLUMN");
public static PaginatorNavigationType ITEM = new PaginatorNavigationType("ITEM");
public static PaginatorNavigationType ROW = new PaginatorNavigationType("ROW");
private String value = "";
public String toString() {
return value;
}
private PaginatorNavigationType(String value){
 this.value = value;
 instanceMap.put(value,this);
}
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * The cast is needed because the raw map returns Object; an unregistered key gives null.
 */
public static PaginatorNavigationType valueOf(String value) {
return (PaginatorNavigationType)instanceMap.get(value);
}
 }
