/*
 * Two button sizes registered by name in a shared sorted map as the class loads.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ButtonSize {

    private static SortedMap instanceMap = new TreeMap();
    
    public static ButtonSize SMALL = new ButtonSize("SMALL");
    public static ButtonSize DEFAULT = new ButtonSize("DEFAULT");

    private String value;

    public String toString() {
        return value;
    }

    private ButtonSize(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * SMALL follows DEFAULT here, since the map sorts keys alphabetically.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Unknown or differently cased names give null.
     */
    public static ButtonSize valueOf(String value) {
        return (ButtonSize)instanceMap.get(value);
    }
    
}
