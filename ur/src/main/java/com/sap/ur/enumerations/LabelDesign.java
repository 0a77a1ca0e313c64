package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The constructor is private, so STANDARD and LIGHT are the only instances and can be compared
 * with ==.
 */
public class LabelDesign {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static LabelDesign STANDARD = new LabelDesign("STANDARD");
	public static LabelDesign LIGHT = new LabelDesign("LIGHT");
	private String value;

	public String toString() {
		return value;
	}

	private LabelDesign(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Null for any other name.
	 */
	public static LabelDesign valueOf(String v) {
		return (LabelDesign) instanceMap.get(v);
	}
}
