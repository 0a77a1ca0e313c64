/*
 * A checked exception that carries an optional message and holds no other state.
 */
package com.torberel.portal.ssd.css;

public class CssRepositoryException extends Exception
{
	public CssRepositoryException()
	{
		super();
	}

	public CssRepositoryException(String msg)
	{
		super(msg);
	}
}
