package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

public class InputFieldType {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static InputFieldType STRING = new InputFieldType("STRING");
	public static InputFieldType BOOLEAN = new InputFieldType("BOOLEAN");
	public static InputFieldType TIME = new InputFieldType("TIME");
	public static InputFieldType DATE = new InputFieldType("DATE");
	public static InputFieldType BDC = new InputFieldType("BDC");
	public static InputFieldType INTEGER = new InputFieldType("INTEGER");
	private String value;

	public String toString() {
		return value;
	}

	/**
	 * Each name must be unique or valueOf loses the earlier constant.
	 */
	private InputFieldType(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name: BDC, BOOLEAN, DATE, INTEGER, STRING, TIME; STRING is not first.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Case-sensitive; unknown names return null.
	 */
	public static InputFieldType valueOf(String v) {
		return (InputFieldType) instanceMap.get(v);
	}
}
