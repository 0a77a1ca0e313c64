package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keyed by the toString value.
 */
public class LabelSize {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static LabelSize SMALL = new LabelSize("SMALL");
	public static LabelSize DEFAULT = new LabelSize("DEFAULT");
	private String value;

	public String toString() {
		return value;
	}

	private LabelSize(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Name order yields DEFAULT before SMALL, though SMALL is declared first.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Case-sensitive; unknown names return null.
	 */
	public static LabelSize valueOf(String v) {
		return (LabelSize) instanceMap.get(v);
	}
}
