/*
 * Two combo box behaviors registered by name in a sorted map when the class loads.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class ComboBoxBehavior {

    private static SortedMap instanceMap = new TreeMap();
    
    public static ComboBoxBehavior DROPDOWNSELECT = new ComboBoxBehavior("DROPDOWNSELECT");
    public static ComboBoxBehavior FREETEXT = new ComboBoxBehavior("FREETEXT");

    private String value;

    public String toString() {
        return value;
    }
    
    /**
     * Registration happens in the constructor, so a second constant with the same string would
     * replace the first in the map.
     */
    private ComboBoxBehavior(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }
    
    public static ComboBoxBehavior valueOf(String value) {
        return (ComboBoxBehavior)instanceMap.get(value);
    }
    
}
