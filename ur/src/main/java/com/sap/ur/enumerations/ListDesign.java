package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The private constructor keeps HORIZONTAL and VERTICAL the only instances, so == comparison
 * works.
 */
public class ListDesign {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static ListDesign HORIZONTAL = new ListDesign("HORIZONTAL");
	public static ListDesign VERTICAL = new ListDesign("VERTICAL");
	private String value;

	public String toString() {
		return value;
	}

	private ListDesign(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Exact-name lookup; otherwise null.
	 */
	public static ListDesign valueOf(String v) {
		return (ListDesign) instanceMap.get(v);
	}
}
