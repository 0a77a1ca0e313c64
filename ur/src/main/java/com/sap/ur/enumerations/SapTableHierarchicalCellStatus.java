/*
 * Models a fixed set of hierarchical cell states as singleton objects, each registered by name in
 * a sorted map so it can be found with valueOf or listed with iterateValues.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class SapTableHierarchicalCellStatus {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();
    
    public static SapTableHierarchicalCellStatus NONE = new SapTableHierarchicalCellStatus("NONE");
    public static SapTableHierarchicalCellStatus COLLAPSED = new SapTableHierarchicalCellStatus("COLLAPSED");
    public static SapTableHierarchicalCellStatus EXPANDED = new SapTableHierarchicalCellStatus("EXPANDED");
    public static SapTableHierarchicalCellStatus ICON = new SapTableHierarchicalCellStatus("ICON");
    public static SapTableHierarchicalCellStatus LEAF = new SapTableHierarchicalCellStatus("LEAF");

    private String value;

    public String toString() {
        return value;
    }

    private SapTableHierarchicalCellStatus(String value) {
        this.value = value;
        // Keys the map by the exact name, so valueOf("LEAF") returns LEAF while valueOf("leaf") or
        // an unknown name returns null.
        instanceMap.put(value, this);
    }

    /**
     * Sorted by name, not declaration order.
     */
    public static Iterator iterateValues() {
        // Walks the map's values, giving COLLAPSED, EXPANDED, ICON, LEAF, NONE; the items come
        // back as Object and need a cast.
        return instanceMap.values().iterator();
    }
    
    public static SapTableHierarchicalCellStatus valueOf(String value) {
        return (SapTableHierarchicalCellStatus)instanceMap.get(value);
    }
    
}
