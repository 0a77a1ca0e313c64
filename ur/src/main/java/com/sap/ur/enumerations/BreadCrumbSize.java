/*
 * Size constants that register themselves by name in a sorted map at class load, so lookups and
 * iteration go through that map.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class BreadCrumbSize {

    private static SortedMap instanceMap = new TreeMap();
    
    public static BreadCrumbSize SMALL = new BreadCrumbSize("SMALL");
    public static BreadCrumbSize MEDIUM = new BreadCrumbSize("MEDIUM");
    public static BreadCrumbSize LARGE = new BreadCrumbSize("LARGE");

    private String value;

    public String toString() {
        return value;
    }
    
    private BreadCrumbSize(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Iterates in key order, LARGE, MEDIUM, SMALL, not in declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Returns null for an unknown name such as "small".
     */
    public static BreadCrumbSize valueOf(String value) {
        return (BreadCrumbSize)instanceMap.get(value);
    }
    
}
