/*
 * Defines four item designs, DEFAULT, INTERMEDIATE, LASTBRANCH and TERMINATOR, as the only
 * instances, since the constructor is private; each registers itself under its own string in a
 * sorted static map, and valueOf and iterateValues only read that map.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class PatternContainerSequenceItemDesign {
/**
 * Static initializers run top to bottom, so this map must precede the constants or their put calls
 * would hit null.
 */
private static SortedMap instanceMap = new TreeMap();
public static PatternContainerSequenceItemDesign DEFAULT = new PatternContainerSequenceItemDesign("DEFAULT");
public static PatternContainerSequenceItemDesign INTERMEDIATE = new PatternContainerSequenceItemDesign("INTERMEDIATE");
public static PatternContainerSequenceItemDesign LASTBRANCH = new PatternContainerSequenceItemDesign("LASTBRANCH");
public static PatternContainerSequenceItemDesign TERMINATOR = new PatternContainerSequenceItemDesign("TERMINATOR");
private String value = "";
public String toString() {
return value;
}
private PatternContainerSequenceItemDesign(String value){
 this.value = value;
 instanceMap.put(value,this);
}
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
public static PatternContainerSequenceItemDesign valueOf(String value) {
return (PatternContainerSequenceItemDesign)instanceMap.get(value);
}
 }
