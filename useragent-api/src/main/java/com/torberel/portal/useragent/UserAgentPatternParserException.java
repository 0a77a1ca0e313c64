/*
 * Checked exception for pattern parse errors; its message reports the error, the position and the
 * parsed input.
 */
package com.torberel.portal.useragent;

public class UserAgentPatternParserException extends Exception {

	public UserAgentPatternParserException(String errMsg,String whatWeParsed, int position, char whatWeExpected){
		super("UserAgent ParserError: "+errMsg+" at position "+position+".\n"	+
			"\tParsed:   '"+whatWeParsed+"'\n"+
			"\tExpected: '"+whatWeExpected+"'");
	}
	/**
	 * Same message as the first constructor but without the Expected line.
	 */
	public UserAgentPatternParserException(String errMsg,String whatWeParsed, int position){
		super("UserAgent ParserError: "+errMsg+" at position "+position+".\n"	+
			"\tParsed:   '"+whatWeParsed+"'");
	}

}
