package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * toString and valueOf round-trip each constant.
 */
public class IframeScrolling {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static IframeScrolling NO = new IframeScrolling("NO");
	public static IframeScrolling AUTO = new IframeScrolling("AUTO");
	public static IframeScrolling YES = new IframeScrolling("YES");
	private String value;

	public String toString() {
		return value;
	}

	private IframeScrolling(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Name order: AUTO, NO, YES.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Exact match only; "no" or "Auto" give null, and a null argument throws NullPointerException.
	 */
	public static IframeScrolling valueOf(String v) {
		return (IframeScrolling) instanceMap.get(v);
	}
}
