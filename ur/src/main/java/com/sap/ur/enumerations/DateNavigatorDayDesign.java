/*
 * Day design constants, each registered by name in a shared sorted map at class load, which
 * valueOf and iterateValues read.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class DateNavigatorDayDesign {

    /**
     * Must precede the constants, since each constructor puts into it during static
     * initialization.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static DateNavigatorDayDesign NONE = new DateNavigatorDayDesign("NONE");
    public static DateNavigatorDayDesign DISABLED = new DateNavigatorDayDesign("DISABLED");
    public static DateNavigatorDayDesign TODAY = new DateNavigatorDayDesign("TODAY");
    public static DateNavigatorDayDesign SELECTED1 = new DateNavigatorDayDesign("SELECTED1");
    public static DateNavigatorDayDesign SELECTED2 = new DateNavigatorDayDesign("SELECTED2");
    public static DateNavigatorDayDesign SELECTED3 = new DateNavigatorDayDesign("SELECTED3");
    public static DateNavigatorDayDesign SELECTED4 = new DateNavigatorDayDesign("SELECTED4");
    public static DateNavigatorDayDesign SELECTED5 = new DateNavigatorDayDesign("SELECTED5");

    private String value;

    public String toString() {
        return value;
    }
    
    private DateNavigatorDayDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Order is DISABLED, NONE, SELECTED1 to SELECTED5, TODAY, because the map sorts keys as
     * strings.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Returns null for an unknown name; SELECTED1 through SELECTED5 each need their exact string.
     */
    public static DateNavigatorDayDesign valueOf(String value) {
        return (DateNavigatorDayDesign)instanceMap.get(value);
    }
    
}
