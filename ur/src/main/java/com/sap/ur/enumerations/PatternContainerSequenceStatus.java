/*
 * Represents status values NONE, ERROR, WARNING and DONE as fixed instances, each stored by its
 * constructor in a shared sorted map used for lookup and enumeration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PatternContainerSequenceStatus {
private static SortedMap instanceMap = new TreeMap();
public static PatternContainerSequenceStatus NONE = new PatternContainerSequenceStatus("NONE");
public static PatternContainerSequenceStatus ERROR = new PatternContainerSequenceStatus("ERROR");
public static PatternContainerSequenceStatus WARNING = new PatternContainerSequenceStatus("WARNING");
public static PatternContainerSequenceStatus DONE = new PatternContainerSequenceStatus("DONE");
private String value = "";
public String toString() {
return value;
}
private PatternContainerSequenceStatus(String value){
 this.value = value;
 instanceMap.put(value,this);
}
/**
 * Returns DONE, ERROR, NONE, WARNING, the alphabetical order of their strings, not the order
 * declared.
 */
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Returns null when no instance has exactly this string.
 */
public static PatternContainerSequenceStatus valueOf(String value) {
return (PatternContainerSequenceStatus)instanceMap.get(value);
}
 }
