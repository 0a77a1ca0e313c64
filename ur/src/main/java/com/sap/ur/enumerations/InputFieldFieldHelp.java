package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Only these four instances ever exist.
 */
public class InputFieldFieldHelp {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static InputFieldFieldHelp DEFAULT = new InputFieldFieldHelp("DEFAULT");
	public static InputFieldFieldHelp CALENDAR = new InputFieldFieldHelp("CALENDAR");
	public static InputFieldFieldHelp F4LOOKUP = new InputFieldFieldHelp("F4LOOKUP");
	public static InputFieldFieldHelp CALCULATOR = new InputFieldFieldHelp("CALCULATOR");
	private String value;

	public String toString() {
		return value;
	}

	private InputFieldFieldHelp(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name: CALCULATOR, CALENDAR, DEFAULT, F4LOOKUP; CALC sorts before CALE.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Returns null unless v equals one of the four names exactly.
	 */
	public static InputFieldFieldHelp valueOf(String v) {
		return (InputFieldFieldHelp) instanceMap.get(v);
	}
}
