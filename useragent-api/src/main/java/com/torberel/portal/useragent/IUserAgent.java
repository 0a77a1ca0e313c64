package com.torberel.portal.useragent;

import java.util.Enumeration;

/**
 * Implementations describe one parsed user agent string; getType and getPlatform return the
 * constants in IUserAgentConstants.
 */
public interface IUserAgent {
	/** returns a constant String like UA_TYPE_MSIE or UA_TYPE_OTHER for unknown types. */
	public String getType();

	/**
	 * Unknown version strings are expected to yield UA_VERSION_OTHER, 0.0.
	 */
	public float getVersion();
	public int getMajorVersion();
	public int getMinorVersion();

	/** returns a constant String like UA_PLATFORM_WIN or UA_PLATFORM_OTHER for unknown platforms. */
	String getPlatform();
	
	/** The UserAgent string itself. */
	String getUserAgentString();
	
	/** Just to see what types of user agents are known. */
	Enumeration getAllKnownTypes();
	
	/** Just to see what platforms of user agents are known. */
	Enumeration getAllKnownPlatforms();
	
	/**
	 * Debugging function, should return UserAgentType, version and platform
	 */
	String toString();

}
