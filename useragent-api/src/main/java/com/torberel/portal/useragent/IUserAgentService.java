package com.torberel.portal.useragent;

import java.util.Locale;

/**
 * Get the UserAgent of the client, which is a more generic and specific interface than the UserAgent header.
 */
public interface IUserAgentService {
	
	/** Lookup key of the service.
	*/
	static final String KEY = "com.sap.portal.useragent.useragent";
	
	/** Factory method
	 */
	public IUserAgentService getNewInstance();
	
	/** Get UserAgent identified by the given string.
	 */
	IUserAgent getUserAgent(String ua_string);
	
	/** creates a UserAgentSet
	 *  @param name the name of the set
	 *  @param pattern the pattern to identify the set
	 *  @param db_id the internal ID of the set
	 */
	IUserAgentSet createUserAgentSet(String name, String pattern, String db_id) throws UserAgentSetException, UserAgentPatternParserException;

	/**
	 * Looks up a set by the name it was created under.
	 */
	IUserAgentSet getUserAgentSetForName(String name);
	
	/**
	 * Family used to find which sets' patterns match a given user agent, e.g. to pick the first
	 * matching set's name.
	 */
	public IUserAgentFamily getUserAgentFamily();

	/** pair for ID (non-visible UserAgentType String) and text (UI text) */
	public static interface IDTextPair {
		/** internal ID, constant UA_TYPE* or UA_PLATFORM* */
		String getID();
		/** UI (or any other) text to set as label/caption. */
		String getText();
	}

	/** all known user agent types for the given locale.
	 * @return ID is usually a constant UA_TYPE_*.
	 */
	public IDTextPair[] getAllKnownTypes(Locale locale);

	/** all known user agent platforms for the given locale.
	 * @return ID is usually a constant UA_PLATFORM_*.
	 */
	public IDTextPair[] getAllKnownPlatforms(Locale locale);
}
