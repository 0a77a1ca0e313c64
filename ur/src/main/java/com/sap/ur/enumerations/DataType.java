/*
 * Data type constants, each created once at class load and kept in a sorted map under its name for
 * valueOf and iterateValues.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class DataType {

    private static SortedMap instanceMap = new TreeMap();
    
    public static DataType STRING = new DataType("STRING");
    public static DataType DATE = new DataType("DATE");
    public static DataType TIME = new DataType("TIME");
    public static DataType BCD = new DataType("BCD");
    public static DataType BOOLEAN = new DataType("BOOLEAN");
    public static DataType INTEGER = new DataType("INTEGER");

    private String value;

    public String toString() {
        return value;
    }
    
    private DataType(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Iteration runs BCD, BOOLEAN, DATE, INTEGER, STRING, TIME by key sort, not declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * A name not in the map, such as "Date", returns null.
     */
    public static DataType valueOf(String value) {
        return (DataType)instanceMap.get(value);
    }
    
}
