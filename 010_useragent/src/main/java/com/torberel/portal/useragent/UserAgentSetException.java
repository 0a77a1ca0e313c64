package com.torberel.portal.useragent;

public class UserAgentSetException extends Exception {

	public UserAgentSetException(Throwable t, String msg){
		super(msg, t);
	}

	public UserAgentSetException(String msg){
		super(msg);
	}
}
