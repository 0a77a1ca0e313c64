package com.sap.ur.enumerations;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Seven fixed instances; compare with ==.
 */
public class MessageType {
	private static SortedMap instanceMap = new TreeMap();
	// IMPORTANT: instanceMap must be initialized before the constants below,
	// because each constant registers itself in it when it is created
	public static MessageType ERROR = new MessageType("ERROR");
	public static MessageType WARNING = new MessageType("WARNING");
	public static MessageType OK = new MessageType("OK");
	public static MessageType STOP = new MessageType("STOP");
	public static MessageType LOADING = new MessageType("LOADING");
	public static MessageType NONE = new MessageType("NONE");
	public static MessageType TEXT = new MessageType("TEXT");
	private String value;

	public String toString() {
		return value;
	}

	private MessageType(String v) {
		value = v;
		instanceMap.put(v, this);
	}

	/**
	 * Sorted by name, not declaration order: ERROR, LOADING, NONE, OK, STOP, TEXT, WARNING.
	 */
	public static Iterator iterateValues() {
		return instanceMap.values().iterator();
	}

	/**
	 * Case-sensitive; an unknown type name returns null, and null throws NullPointerException.
	 */
	public static MessageType valueOf(String v) {
		return (MessageType) instanceMap.get(v);
	}
}
