/*
 * A value descriptor with a flag that marks whether it is the default.
 */
package com.torberel.portal.ssd.css;

public interface ICssValueDescriptorFixedValues extends ICssValueDescriptor
{
	public boolean isDefault();
}
