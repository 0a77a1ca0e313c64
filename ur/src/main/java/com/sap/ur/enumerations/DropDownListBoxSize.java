package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Only the constants below exist, as the constructor is private; valueOf(x.toString()) returns x.
 */
public class DropDownListBoxSize {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static DropDownListBoxSize DEFAULT = new DropDownListBoxSize("DEFAULT");
	public static DropDownListBoxSize SMALL = new DropDownListBoxSize("SMALL");
	private String value;

	public String toString() {
		return value;
	}

	private DropDownListBoxSize(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Exact, case-sensitive lookup; an unknown name returns null.
	 */
	public static DropDownListBoxSize valueOf(String v) {
		return (DropDownListBoxSize) instanceMap.get(v);
	}
}
