package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class HorizontalAlign {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static HorizontalAlign FORCEDLEFT = new HorizontalAlign("FORCEDLEFT");
	public static HorizontalAlign LEFT = new HorizontalAlign("LEFT");
	public static HorizontalAlign CENTER = new HorizontalAlign("CENTER");
	public static HorizontalAlign RIGHT = new HorizontalAlign("RIGHT");
	public static HorizontalAlign ENDOFLINE = new HorizontalAlign("ENDOFLINE");
	private String value;

	public String toString() {
		return value;
	}

	private HorizontalAlign(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Comes back in name order, CENTER, ENDOFLINE, FORCEDLEFT, LEFT, RIGHT, not left to right.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Matches the exact uppercase name that toString returns; anything else yields null.
	 */
	public static HorizontalAlign valueOf(String v) {
		return (HorizontalAlign) instanceMap.get(v);
	}
}
