/*
 * A declaration descriptor with a flag that tells whether negative values are allowed.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorNumericalValue extends ICssDeclarationDescriptor
{
	public boolean negativeValuesIsAllowed();
}
