/*
 * A declaration descriptor that also returns an array of member declaration descriptors.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorComplexValues extends ICssDeclarationDescriptor
{
	public ICssDeclarationDescriptor[] getMemberDeclarations();
}
