/*
 * A declaration descriptor that also returns an array of value descriptors.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorFixedValues extends ICssDeclarationDescriptor
{
	public ICssValueDescriptor[] getValues();
}
