/*
 * Maps ABSOLUTE and RELATIVE to one instance each, recorded by the constructor in a sorted static
 * map for lookup and iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class RasterLayoutPosition {
private static SortedMap instanceMap = new TreeMap();
public static RasterLayoutPosition ABSOLUTE = new RasterLayoutPosition("ABSOLUTE");
public static RasterLayoutPosition RELATIVE = new RasterLayoutPosition("RELATIVE");
private String value = "";
public String toString() {
return value;
}
private RasterLayoutPosition(String value){
 this.value = value;
 instanceMap.put(value,this);
}
public static Iterator iterateValues() {
return instanceMap.values().iterator();
}
/**
 * Returns the shared instance, so == comparison with the constants works; unknown strings give
 * null.
 */
public static RasterLayoutPosition valueOf(String value) {
return (RasterLayoutPosition)instanceMap.get(value);
}
 }
