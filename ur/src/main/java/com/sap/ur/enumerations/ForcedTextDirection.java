package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Each name maps to exactly one instance.
 */
public class ForcedTextDirection {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static ForcedTextDirection LTR = new ForcedTextDirection("LTR");
	public static ForcedTextDirection RTL = new ForcedTextDirection("RTL");
	public static ForcedTextDirection INHERIT = new ForcedTextDirection("INHERIT");
	private String value;

	public String toString() {
		return value;
	}

	private ForcedTextDirection(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Order is by name, not declaration: INHERIT, LTR, RTL.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Returns null for any name not declared above, including lowercase "ltr".
	 */
	public static ForcedTextDirection valueOf(String v) {
		return (ForcedTextDirection) instanceMap.get(v);
	}
}
