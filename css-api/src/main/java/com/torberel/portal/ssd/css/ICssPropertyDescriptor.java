/*
 * Describes a CSS property and exposes only its name as a string.
 */
package com.torberel.portal.ssd.css;

public interface ICssPropertyDescriptor 
{
	public String getPropertyName();
}
