package com.torberel.portal.ssd.css;

/**
 * A complex-values descriptor that also returns a single master declaration descriptor.
 */
public interface ICssDeclarationDescriptorMultipleValues extends ICssDeclarationDescriptorComplexValues
{
	public ICssDeclarationDescriptor getMasterDeclarationDescriptor();
}
