package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keyed by the string toString returns.
 */
public class HorizontalDividerRuleHeight {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static HorizontalDividerRuleHeight SMALL = new HorizontalDividerRuleHeight("SMALL");
	public static HorizontalDividerRuleHeight MEDIUM = new HorizontalDividerRuleHeight("MEDIUM");
	public static HorizontalDividerRuleHeight LARGE = new HorizontalDividerRuleHeight("LARGE");
	private String value;

	public String toString() {
		return value;
	}

	private HorizontalDividerRuleHeight(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Name order puts LARGE before MEDIUM before SMALL, the reverse of declaration order.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Unknown names, including "small", return null rather than throwing.
	 */
	public static HorizontalDividerRuleHeight valueOf(String v) {
		return (HorizontalDividerRuleHeight) instanceMap.get(v);
	}
}
