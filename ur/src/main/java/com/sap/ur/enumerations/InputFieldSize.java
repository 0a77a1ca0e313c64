package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The private constructor limits instances to DEFAULT and SMALL, so identity comparison works.
 */
public class InputFieldSize {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static InputFieldSize DEFAULT = new InputFieldSize("DEFAULT");
	public static InputFieldSize SMALL = new InputFieldSize("SMALL");
	private String value;

	public String toString() {
		return value;
	}

	private InputFieldSize(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Null for any other name.
	 */
	public static InputFieldSize valueOf(String v) {
		return (InputFieldSize) instanceMap.get(v);
	}
}
