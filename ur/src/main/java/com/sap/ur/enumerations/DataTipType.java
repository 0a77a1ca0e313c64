/*
 * Data tip kinds, each registered by name in a sorted map when the class loads so they can be
 * found from a string.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class DataTipType {

    private static SortedMap instanceMap = new TreeMap();
    
    public static DataTipType ERROR = new DataTipType("ERROR");
    public static DataTipType WARNING = new DataTipType("WARNING");
    public static DataTipType OK = new DataTipType("OK");
    public static DataTipType TEXT = new DataTipType("TEXT");

    private String value;

    public String toString() {
        return value;
    }
    
    private DataTipType(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Sorted key order gives ERROR, OK, TEXT, WARNING.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Case-sensitive match on the stored name; unknown names return null.
     */
    public static DataTipType valueOf(String value) {
        return (DataTipType)instanceMap.get(value);
    }
    
}
