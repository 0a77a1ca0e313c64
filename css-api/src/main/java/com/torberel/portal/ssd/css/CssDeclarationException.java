/*
 * A checked exception that carries an optional message and holds no other state.
 */
package com.torberel.portal.ssd.css;

public class CssDeclarationException extends Exception
{
	public CssDeclarationException()
	{
		super();
	}
	public CssDeclarationException(String message)
	{
		super(message);
	}
}
