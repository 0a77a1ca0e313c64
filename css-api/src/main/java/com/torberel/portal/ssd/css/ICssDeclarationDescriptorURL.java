/*
 * A declaration descriptor that converts a URL string between its CSS form and its HTTP form.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorURL extends ICssDeclarationDescriptor
{
	public String getHttpUrl(String cssUrl);
	
	public String getCssUrl(String httpUrl);
}
