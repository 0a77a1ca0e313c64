package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Instances are identified by reference; no equals is defined.
 */
public class LinkType {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static LinkType DEFAULT = new LinkType("DEFAULT");
	public static LinkType FUNCTION = new LinkType("FUNCTION");
	public static LinkType REPORTING = new LinkType("REPORTING");
	public static LinkType RESULT = new LinkType("RESULT");
	public static LinkType DRAGRELATE = new LinkType("DRAGRELATE");
	private String value;

	public String toString() {
		return value;
	}

	private LinkType(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Name order: DEFAULT, DRAGRELATE, FUNCTION, REPORTING, RESULT.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Case-sensitive; returns null unless v is one of the five names.
	 */
	public static LinkType valueOf(String v) {
		return (LinkType) instanceMap.get(v);
	}
}
