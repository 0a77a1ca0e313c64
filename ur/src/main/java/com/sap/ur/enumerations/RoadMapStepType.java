/*
 * Defines five step types as fixed instances; the constructor registers each under its string in a
 * sorted static map that backs valueOf and iterateValues.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class RoadMapStepType {
private static SortedMap instanceMap = new TreeMap();
public static RoadMapStepType STANDARDSTEP = new RoadMapStepType("STANDARDSTEP");
public static RoadMapStepType ROUNDTRIPCLOSED = new RoadMapStepType("ROUNDTRIPCLOSED");
public static RoadMapStepType ROUNDTRIPSTART = new RoadMapStepType("ROUNDTRIPSTART");
public static RoadMapStepType ROUNDTRIPEND = new RoadMapStepType("ROUNDTRIPEND");
public static RoadMapStepType SUBSTEP = new RoadMapStepType("SUBSTEP");
private String value = "";
public String toString() {
return value;
}
private RoadMapStepType(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Sorted order starts ROUNDTRIPCLOSED, ROUNDTRIPEND, ROUNDTRIPSTART, then STANDARDSTEP, SUBSTEP,
 * unlike the declared order.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Returns null for unknown strings.
 */
public static RoadMapStepType valueOf(String value) {
return (RoadMapStepType)instanceMap.get(value);
}
 }
