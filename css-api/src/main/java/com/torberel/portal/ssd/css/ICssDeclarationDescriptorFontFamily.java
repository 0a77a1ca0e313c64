/*
 * A subtype of the declaration descriptor that adds no members of its own.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorFontFamily extends ICssDeclarationDescriptor
{
}
