package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Only DEFAULT and SMALL exist, since the constructor is private; valueOf(x.toString()) returns x.
 */
public class LinkSize {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static LinkSize DEFAULT = new LinkSize("DEFAULT");
	public static LinkSize SMALL = new LinkSize("SMALL");
	private String value;

	public String toString() {
		return value;
	}

	private LinkSize(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Null for any other name.
	 */
	public static LinkSize valueOf(String v) {
		return (LinkSize) instanceMap.get(v);
	}
}
