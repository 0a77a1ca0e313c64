/*
 * Horizontal cell alignment constants that register themselves by name in a sorted map when the
 * class loads.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class CellHAlign {

    private static SortedMap instanceMap = new TreeMap();
    
    public static CellHAlign FORCEDLEFT = new CellHAlign("FORCEDLEFT");
    public static CellHAlign LEFT = new CellHAlign("LEFT");
    public static CellHAlign CENTER = new CellHAlign("CENTER");
    public static CellHAlign RIGHT = new CellHAlign("RIGHT");
    public static CellHAlign ENDOFLINE = new CellHAlign("ENDOFLINE");
    public static CellHAlign JUSTIFY = new CellHAlign("JUSTIFY");
    public static CellHAlign CHAR = new CellHAlign("CHAR");

    private String value;

    public String toString() {
        return value;
    }
    
    private CellHAlign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Key order gives CENTER, CHAR, ENDOFLINE, FORCEDLEFT, JUSTIFY, LEFT, RIGHT, unlike
     * declaration order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    /**
     * Exact-match lookup; a TreeMap with natural ordering throws NullPointerException for a null
     * key rather than returning null.
     */
    public static CellHAlign valueOf(String value) {
        return (CellHAlign)instanceMap.get(value);
    }
    
}
