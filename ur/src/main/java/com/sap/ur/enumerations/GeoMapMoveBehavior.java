package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class GeoMapMoveBehavior {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static GeoMapMoveBehavior NONE = new GeoMapMoveBehavior("NONE");
	public static GeoMapMoveBehavior BUTTON = new GeoMapMoveBehavior("BUTTON");
	public static GeoMapMoveBehavior MOUSE = new GeoMapMoveBehavior("MOUSE");
	public static GeoMapMoveBehavior BUTTON_PLUS_MOUSE = new GeoMapMoveBehavior("BUTTON_PLUS_MOUSE");
	private String value;

	public String toString() {
		return value;
	}

	private GeoMapMoveBehavior(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name: BUTTON, BUTTON_PLUS_MOUSE, MOUSE, NONE, so a prefix comes before its longer
	 * form.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Null for unknown names; a null argument makes the TreeMap lookup throw NullPointerException.
	 */
	public static GeoMapMoveBehavior valueOf(String v) {
		return (GeoMapMoveBehavior) instanceMap.get(v);
	}
}
