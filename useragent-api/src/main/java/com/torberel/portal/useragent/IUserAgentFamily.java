package com.torberel.portal.useragent;

import java.util.Enumeration;

/**
 * For simple checks whether a UserAgent is matched by a defined set of patterns.
 * 
 * Takes user-agent-instances as parameters instead of just the user-agent-string.
 */
public interface IUserAgentFamily {
	
	/** Find all user agent sets whose pattern matches a given UserAgent.
	 *  @param ua the UserAgent to look for
	 *  @return Enumeration of IUserAgentSets whose pattern match the UserAgent.
	 */
	Enumeration findUserAgentSets(IUserAgent ua);

	/** Simple matching to only find out whether there is ANY pattern matching.
	 *  @return one of the sets matching the UA or null if no set matches.
	 */
	public IUserAgentSet findFirstUserAgentSet(IUserAgent ua);

	/** Simple check
	 *  @return name of the set matching the UA or null if no set matches.
	 */
	public String findFirstUserAgentSetName(IUserAgent ua);

}
