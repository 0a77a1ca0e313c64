package com.torberel.portal.useragent;

/**
 * A simple set for UserAgents.
 */
public interface IUserAgentSet {
	
	String getName();
	
	boolean isEmpty();
	
	/** @return number of UAs matched by the set's pattern */
	int size();

	/**
	 * True when the set's pattern matches this user agent.
	 */
	boolean contains(IUserAgent ua);

}
