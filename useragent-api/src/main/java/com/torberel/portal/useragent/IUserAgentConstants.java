/*
 * Shared constants naming the user agent types and platforms, plus the catch-all values for types,
 * platforms and versions that aren't recognised.
 */
package com.torberel.portal.useragent;

public interface IUserAgentConstants{

	public static final String UA_TYPE_OTHER = "";
	public static final String UA_TYPE_MSIE = "MSIE";
	public static final String UA_TYPE_MOZILLA = "Mozilla";
	public static final String UA_TYPE_NETSCAPE = "Netscape";
	public static final String UA_TYPE_OPERA = "Opera";
	public static final String UA_TYPE_NOKIA = "Nokia";
	public static final String UA_TYPE_UP = "UP";
	public static final String UA_TYPE_ERICSSON = "Ericsson";
	public static final String UA_TYPE_MSPIE = "MSPIE";
	public static final String UA_TYPE_PALM = "Palm";
	/**
	 * Zero stands for a version that couldn't be read from the user agent string.
	 */
	public static final float UA_VERSION_OTHER = (float) 0.0;//for unknown versionstring

	/**
	 * Reported for any platform outside the named ones below.
	 */
	public static final String UA_PLATFORM_OTHER = "";
	public static final String UA_PLATFORM_WIN = "Win";
	public static final String UA_PLATFORM_MAC = "Mac";
	public static final String UA_PLATFORM_LINUX = "Linux";
	public static final String UA_PLATFORM_WAP = "WAP";
	public static final String UA_PLATFORM_PDA = "PDA";
	
}
