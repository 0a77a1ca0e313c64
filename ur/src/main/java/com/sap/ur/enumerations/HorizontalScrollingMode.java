package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Instances are compared by identity; no equals or hashCode is defined.
 */
public class HorizontalScrollingMode {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static HorizontalScrollingMode AUTO = new HorizontalScrollingMode("AUTO");
	public static HorizontalScrollingMode SHOW = new HorizontalScrollingMode("SHOW");
	public static HorizontalScrollingMode HIDE = new HorizontalScrollingMode("HIDE");
	public static HorizontalScrollingMode NONE = new HorizontalScrollingMode("NONE");
	private String value;

	public String toString() {
		return value;
	}

	private HorizontalScrollingMode(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name: AUTO, HIDE, NONE, SHOW.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Null for an unknown name; a null argument throws NullPointerException from the TreeMap
	 * lookup.
	 */
	public static HorizontalScrollingMode valueOf(String v) {
		return (HorizontalScrollingMode) instanceMap.get(v);
	}
}
