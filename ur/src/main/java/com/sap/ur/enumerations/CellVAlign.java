/*
 * Four vertical alignment constants, each registered by name in a sorted map at class load.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class CellVAlign {

    private static SortedMap instanceMap = new TreeMap();
    
    public static CellVAlign TOP = new CellVAlign("TOP");
    public static CellVAlign MIDDLE = new CellVAlign("MIDDLE"); 
    public static CellVAlign BOTTOM = new CellVAlign("BOTTOM");
    public static CellVAlign BASELINE = new CellVAlign("BASELINE");

    private String value;

    public String toString() {
        return value;
    }
    
    private CellVAlign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Yields BASELINE, BOTTOM, MIDDLE, TOP in sorted key order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Returns null for names outside the four, including lowercase forms like "top".
     */
    public static CellVAlign valueOf(String value) {
        return (CellVAlign)instanceMap.get(value);
    }
    
}
