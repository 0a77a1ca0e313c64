/*
 * Named writing directions registered in a sorted map by name. getAllTextDirections returns the
 * two directions that stylesheets are generated for, while UNKNOWN only exists as a named value.
 */
package com.torberel.portal.design;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The writing direction a stylesheet is generated for.
 */
public class TextDirection {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();

    public static TextDirection LEFT_TO_RIGHT = new TextDirection("LEFT_TO_RIGHT");
    public static TextDirection RIGHT_TO_LEFT = new TextDirection("RIGHT_TO_LEFT");
    /**
     * UNKNOWN can be looked up and iterated but is left out of getAllTextDirections.
     */
    public static TextDirection UNKNOWN = new TextDirection("UNKNOWN");

    private String value;

    public String toString() {
        return value;
    }

    private TextDirection(String value) {
        this.value = value;
        instanceMap.put(value, this);
    }

    /**
     * Returns the directions stylesheets are generated for: left to right, then right to left.
     */
    public static TextDirection[] getAllTextDirections() {
        // Builds a new array on each call, so a caller that changes it does not affect later
        // calls.
        return new TextDirection[] { LEFT_TO_RIGHT, RIGHT_TO_LEFT };
    }

    /**
     * Yields the directions alphabetically: LEFT_TO_RIGHT, RIGHT_TO_LEFT, UNKNOWN.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }

    /**
     * Returns null for an unknown name.
     */
    public static TextDirection valueOf(String value) {
        return (TextDirection)instanceMap.get(value);
    }

}
