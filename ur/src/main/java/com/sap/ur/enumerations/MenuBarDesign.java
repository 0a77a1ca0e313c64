package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Only STANDARD and TRANSPARENT exist; valueOf(x.toString()) returns x.
 */
public class MenuBarDesign {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static MenuBarDesign STANDARD = new MenuBarDesign("STANDARD");
	public static MenuBarDesign TRANSPARENT = new MenuBarDesign("TRANSPARENT");
	private String value;

	public String toString() {
		return value;
	}

	private MenuBarDesign(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Case-sensitive; unknown names return null instead of throwing.
	 */
	public static MenuBarDesign valueOf(String v) {
		return (MenuBarDesign) instanceMap.get(v);
	}
}
