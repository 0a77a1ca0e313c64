/*
 * Defines a fixed set of named constants, each of which adds itself to a sorted map keyed by its
 * name during class initialization. The map backs both the lookup by name and the listing of all
 * constants.
 */
package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class LayoutCellSeparation {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static LayoutCellSeparation DEFAULT = new LayoutCellSeparation("DEFAULT");
	public static LayoutCellSeparation SMALL = new LayoutCellSeparation("SMALL");
	public static LayoutCellSeparation SMALLWITHLINE = new LayoutCellSeparation("SMALLWITHLINE");
	public static LayoutCellSeparation LARGE = new LayoutCellSeparation("LARGE");
	public static LayoutCellSeparation LARGEWITHLINE = new LayoutCellSeparation("LARGEWITHLINE");
	public static LayoutCellSeparation XLARGE = new LayoutCellSeparation("XLARGE");
	public static LayoutCellSeparation XLARGEWITHLINE = new LayoutCellSeparation("XLARGEWITHLINE");
	private String value;

	public String toString() {
		return value;
	}

	private LayoutCellSeparation(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * The map sorts keys alphabetically, so values come out as DEFAULT, LARGE, LARGEWITHLINE,
	 * SMALL, and so on, not in declaration order.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Returns null for an unknown name. A null name throws NullPointerException, because TreeMap
	 * uses natural ordering.
	 */
	public static LayoutCellSeparation valueOf(String v) {
		return (LayoutCellSeparation) instanceMap.get(v);
	}
}
