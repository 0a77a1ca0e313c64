/*
 * A declaration descriptor that adds no methods, only a percent-sign string constant.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorPercentage extends ICssDeclarationDescriptor
{

	public static final String PERCENT ="%";
}
