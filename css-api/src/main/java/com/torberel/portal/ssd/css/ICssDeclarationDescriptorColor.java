/*
 * Adds to the declaration descriptor contract a shared array of colour names. No methods are
 * added, so implementers inherit only the base contract.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptorColor extends ICssDeclarationDescriptor
{
	/**
	 * Color names accepted besides the #rgb, #rrggbb and rgb(...) forms; they are compared exactly,
	 * so case matters.
	 */
	public static final String[] keywords = {
		"aqua", "black", "blue", "fuchsia", "gray", "green", "lime", "maroon", "navy", "olive",
		"orange", "purple", "red", "silver", "teal", "white", "yellow", "transparent"
	};
}
