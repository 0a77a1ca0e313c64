package com.torberel.portal.useragent;

public class UserAgentSetException extends Exception {

	// neither cause nor message are stored
	public UserAgentSetException(Throwable t, String msg){
	}

	/**
	 * getMessage and getCause return null for every instance.
	 */
	public UserAgentSetException(String msg){
	}
}
