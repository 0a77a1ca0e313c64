/*
 * Fixes five edge designs as singleton instances, each added by its constructor to a string-keyed
 * sorted map used for lookup and iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class RoadMapEdgesDesign {
/**
 * Filled during class initialization, before any caller can reach it.
 */
private static SortedMap instanceMap = new TreeMap();
public static RoadMapEdgesDesign DEFAULT = new RoadMapEdgesDesign("DEFAULT");
public static RoadMapEdgesDesign SELECTED = new RoadMapEdgesDesign("SELECTED");
public static RoadMapEdgesDesign DISABLED = new RoadMapEdgesDesign("DISABLED");
public static RoadMapEdgesDesign MORE = new RoadMapEdgesDesign("MORE");
public static RoadMapEdgesDesign MORE_DISABLED = new RoadMapEdgesDesign("MORE_DISABLED");
private String value = "";
public String toString() {
return value;
}
private RoadMapEdgesDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Yields DEFAULT, DISABLED, MORE, MORE_DISABLED, SELECTED; MORE comes before MORE_DISABLED because
 * a prefix sorts first.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
public static RoadMapEdgesDesign valueOf(String value) {
return (RoadMapEdgesDesign)instanceMap.get(value);
}
 }
