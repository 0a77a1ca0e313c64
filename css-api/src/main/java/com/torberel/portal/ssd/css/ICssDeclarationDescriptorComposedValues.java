/*
 * A complex-values descriptor that declares the member accessor again with the same signature.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorComposedValues extends ICssDeclarationDescriptorComplexValues
{
	public ICssDeclarationDescriptor[] getMemberDeclarations();
}
