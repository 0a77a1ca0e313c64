package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class IconButtonFunctionStatus {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static IconButtonFunctionStatus LARGE = new IconButtonFunctionStatus("LARGE");
	public static IconButtonFunctionStatus SMALL = new IconButtonFunctionStatus("SMALL");
	public static IconButtonFunctionStatus MEDIUM = new IconButtonFunctionStatus("MEDIUM");
	private String value;

	public String toString() {
		return value;
	}

	/**
	 * Private, so no instances exist beyond the three constants.
	 */
	private IconButtonFunctionStatus(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Iteration follows name order, LARGE, MEDIUM, SMALL, unlike the LARGE, SMALL, MEDIUM
	 * declaration order.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Case-sensitive; returns null for unknown names.
	 */
	public static IconButtonFunctionStatus valueOf(String v) {
		return (IconButtonFunctionStatus) instanceMap.get(v);
	}
}
