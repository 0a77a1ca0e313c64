/*
 * Looks up a declaration descriptor, or its integer type code, by declaration name.
 */
package com.torberel.portal.ssd.css;

public interface ICssRepository 
{	
	public int getDeclarationType(String declarationName);
	
	public ICssDeclarationDescriptor getDeclaration(String declarationName);
}
