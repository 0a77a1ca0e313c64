/*
 * Control type constants, each stored by name in a sorted map at class load for lookup and
 * iteration.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ControlType {

    private static SortedMap instanceMap = new TreeMap();
    
    public static ControlType BUTTON = new ControlType("BUTTON");
    public static ControlType DROPDOWNLISTBOX = new ControlType("DROPDOWNLISTBOX");
    public static ControlType TREE  = new ControlType("TREE");

    private String value;

    public String toString() {
        return value;
    }
    
    private ControlType(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Returns BUTTON, DROPDOWNLISTBOX, TREE, the alphabetical order of the keys.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Null for any other string, so callers must check before use.
     */
    public static ControlType valueOf(String value) {
        return (ControlType)instanceMap.get(value);
    }
    
}
