/*
 * Two fixed constants, each registering itself by name in a sorted map when the class loads.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class BreadCrumbBehavior {

    private static SortedMap instanceMap = new TreeMap();
    
    public static BreadCrumbBehavior DEFAULT = new BreadCrumbBehavior("DEFAULT");
    public static BreadCrumbBehavior SINGLELINK = new BreadCrumbBehavior("SINGLELINK");

    private String value;

    public String toString() {
        return value;
    }
    
    private BreadCrumbBehavior(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Order follows the sorted keys, so DEFAULT comes before SINGLELINK.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Lookup is exact and case-sensitive; an unknown name returns null.
     */
    public static BreadCrumbBehavior valueOf(String value) {
        return (BreadCrumbBehavior)instanceMap.get(value);
    }
    
}
