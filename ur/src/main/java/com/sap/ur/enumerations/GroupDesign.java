package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class GroupDesign {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static GroupDesign SAPCOLOR = new GroupDesign("SAPCOLOR");
	public static GroupDesign PRIMARYCOLOR = new GroupDesign("PRIMARYCOLOR");
	public static GroupDesign SECONDARYCOLOR = new GroupDesign("SECONDARYCOLOR");
	public static GroupDesign SECONDARYBOX = new GroupDesign("SECONDARYBOX");
	public static GroupDesign SECONDARYBOXCOLOR = new GroupDesign("SECONDARYBOXCOLOR");
	private String value;

	public String toString() {
		return value;
	}

	/**
	 * A second constant with the same name would replace the first in the map, leaving it
	 * unreachable through valueOf.
	 */
	private GroupDesign(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name: PRIMARYCOLOR, SAPCOLOR, SECONDARYBOX, SECONDARYBOXCOLOR, SECONDARYCOLOR.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Null if unknown.
	 */
	public static GroupDesign valueOf(String v) {
		return (GroupDesign) instanceMap.get(v);
	}
}
