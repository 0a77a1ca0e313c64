/*
 * Describes one CSS value, which is returned as a string.
 */
package com.torberel.portal.ssd.css;

public interface ICssValueDescriptor
{
	public String getValue();
}
