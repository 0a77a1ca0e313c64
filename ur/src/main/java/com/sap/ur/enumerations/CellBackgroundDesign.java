/*
 * Seven cell background designs, each created once at class load and stored in a sorted map under
 * its own name, which valueOf and iterateValues both read.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class CellBackgroundDesign {

    /**
     * Initialized before the constants so their constructors find a map to put into.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static CellBackgroundDesign HEADER = new CellBackgroundDesign("HEADER");
    public static CellBackgroundDesign FILL1 = new CellBackgroundDesign("FILL1");
    public static CellBackgroundDesign FILL2 = new CellBackgroundDesign("FILL2");
    public static CellBackgroundDesign FILL3 = new CellBackgroundDesign("FILL3");
    public static CellBackgroundDesign PLAIN = new CellBackgroundDesign("PLAIN");
    public static CellBackgroundDesign TRANSPARENT = new CellBackgroundDesign("TRANSPARENT");
    public static CellBackgroundDesign BORDER = new CellBackgroundDesign("BORDER");

    private String value;

    public String toString() {
        return value;
    }
    
    private CellBackgroundDesign(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Order is BORDER, FILL1, FILL2, FILL3, HEADER, PLAIN, TRANSPARENT, by string sort of the
     * keys.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static CellBackgroundDesign valueOf(String value) {
        return (CellBackgroundDesign)instanceMap.get(value);
    }
    
}
