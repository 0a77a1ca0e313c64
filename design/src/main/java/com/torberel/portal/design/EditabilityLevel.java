/*
 * Defines a fixed set of editability levels with a name and a numeric rank. Each constant
 * registers itself by name in a sorted map, which backs lookup by name and iteration.
 */
package com.torberel.portal.design;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * How far a parameter is open to editing. Levels compare by rank: the editor offers the
 * parameters whose level is at most {@link #UNKNOWN}.
 */
public class EditabilityLevel implements Comparable {

    /**
     * Must precede the constants, which register themselves here from their constructors.
     */
    private static SortedMap instanceMap = new TreeMap();

    /**
     * Rank 0 is the lowest, so UNKNOWN compares below INTERNAL (rank 1).
     */
    public static EditabilityLevel UNKNOWN = new EditabilityLevel("UNKNOWN", 0);
    public static EditabilityLevel INTERNAL = new EditabilityLevel("INTERNAL", 1);

    private String value;

    private int rank;

    public String toString() {
        return value;
    }

    private EditabilityLevel(String value, int rank) {
        this.value = value;
        this.rank = rank;
        instanceMap.put(value, this);
    }

    /**
     * Orders by rank difference: UNKNOWN.compareTo(INTERNAL) gives 0 - 1 = -1.
     */
    public int compareTo(Object other) {
        return rank - ((EditabilityLevel)other).rank;
    }

    /**
     * Yields the levels in alphabetical order of their names (INTERNAL, then UNKNOWN), not in rank
     * order.
     */
    public static Iterator iterateValues() {
        return instanceMap.values().iterator();
    }

    /**
     * Returns null for a name that no constant has.
     */
    public static EditabilityLevel valueOf(String value) {
        return (EditabilityLevel)instanceMap.get(value);
    }

}
