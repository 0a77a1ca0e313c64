package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class LayoutCellDesign {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static LayoutCellDesign DEFAULT = new LayoutCellDesign("DEFAULT");
	public static LayoutCellDesign LRNOPAD = new LayoutCellDesign("LRNOPAD");
	public static LayoutCellDesign LPAD = new LayoutCellDesign("LPAD");
	public static LayoutCellDesign LRPAD = new LayoutCellDesign("LRPAD");
	public static LayoutCellDesign PADLESS = new LayoutCellDesign("PADLESS");
	private String value;

	public String toString() {
		return value;
	}

	/**
	 * A repeated name would overwrite the earlier map entry.
	 */
	private LayoutCellDesign(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name: DEFAULT, LPAD, LRNOPAD, LRPAD, PADLESS.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Exact match on the name toString returns; anything else, including lowercase, gives null.
	 */
	public static LayoutCellDesign valueOf(String v) {
		return (LayoutCellDesign) instanceMap.get(v);
	}
}
