/*
 * Provides DEFAULT, SELECTED, DISABLED and ROUNDTRIP as shared instances, each stored under its
 * string in a static sorted map by the private constructor.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class RoadMapStepDesign {
/**
 * Must precede the constants, since they put into it while being created.
 */
private static SortedMap instanceMap = new TreeMap();
public static RoadMapStepDesign DEFAULT = new RoadMapStepDesign("DEFAULT");
public static RoadMapStepDesign SELECTED = new RoadMapStepDesign("SELECTED");
public static RoadMapStepDesign DISABLED = new RoadMapStepDesign("DISABLED");
public static RoadMapStepDesign ROUNDTRIP = new RoadMapStepDesign("ROUNDTRIP");
private String value = "";
public String toString() {
return value;
}
private RoadMapStepDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Order: DEFAULT, DISABLED, ROUNDTRIP, SELECTED.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Exact, case-sensitive match; otherwise null.
 */
public static RoadMapStepDesign valueOf(String value) {
return (RoadMapStepDesign)instanceMap.get(value);
}
 }
