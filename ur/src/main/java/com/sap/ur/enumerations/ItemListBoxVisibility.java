package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Instances are unique per name.
 */
public class ItemListBoxVisibility {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static ItemListBoxVisibility NONE = new ItemListBoxVisibility("NONE");
	public static ItemListBoxVisibility VISIBLE = new ItemListBoxVisibility("VISIBLE");
	public static ItemListBoxVisibility DESCRIPTIVE = new ItemListBoxVisibility("DESCRIPTIVE");
	private String value;

	public String toString() {
		return value;
	}

	private ItemListBoxVisibility(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Name order: DESCRIPTIVE, NONE, VISIBLE.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Returns null for names not declared above; a null argument throws NullPointerException.
	 */
	public static ItemListBoxVisibility valueOf(String v) {
		return (ItemListBoxVisibility) instanceMap.get(v);
	}
}
