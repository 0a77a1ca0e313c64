package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The constructor is private, so these four constants are the only instances and can be compared
 * with ==.
 */
public class GeoMapZoomBehavior {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static GeoMapZoomBehavior NONE = new GeoMapZoomBehavior("NONE");
	public static GeoMapZoomBehavior PANEL = new GeoMapZoomBehavior("PANEL");
	public static GeoMapZoomBehavior MOUSE = new GeoMapZoomBehavior("MOUSE");
	public static GeoMapZoomBehavior PANEL_PLUS_MOUSE = new GeoMapZoomBehavior("PANEL_PLUS_MOUSE");
	private String value;

	public String toString() {
		return value;
	}

	private GeoMapZoomBehavior(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Name order: MOUSE, NONE, PANEL, PANEL_PLUS_MOUSE.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Returns null when v names no constant.
	 */
	public static GeoMapZoomBehavior valueOf(String v) {
		return (GeoMapZoomBehavior) instanceMap.get(v);
	}
}
