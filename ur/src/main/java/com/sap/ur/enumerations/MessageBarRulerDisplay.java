package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class MessageBarRulerDisplay {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static MessageBarRulerDisplay NONE = new MessageBarRulerDisplay("NONE");
	public static MessageBarRulerDisplay TOP = new MessageBarRulerDisplay("TOP");
	public static MessageBarRulerDisplay BOTTOM = new MessageBarRulerDisplay("BOTTOM");
	private String value;

	public String toString() {
		return value;
	}

	/**
	 * Duplicate names would overwrite the earlier entry.
	 */
	private MessageBarRulerDisplay(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name: BOTTOM, NONE, TOP.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Returns null for names not declared here; a null argument throws NullPointerException.
	 */
	public static MessageBarRulerDisplay valueOf(String v) {
		return (MessageBarRulerDisplay) instanceMap.get(v);
	}
}
