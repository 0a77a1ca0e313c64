package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Only two instances exist.
 */
public class ListBoxSize {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static ListBoxSize DEFAULT = new ListBoxSize("DEFAULT");
	public static ListBoxSize SMALL = new ListBoxSize("SMALL");
	private String value;

	public String toString() {
		return value;
	}

	private ListBoxSize(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Order is DEFAULT, SMALL, sorted by name.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Unknown or differently cased names return null; null throws NullPointerException.
	 */
	public static ListBoxSize valueOf(String v) {
		return (ListBoxSize) instanceMap.get(v);
	}
}
