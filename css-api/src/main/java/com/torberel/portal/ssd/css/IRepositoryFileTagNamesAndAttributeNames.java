/*
 * String constants for the tag and attribute names of a repository file and for its type keywords;
 * the interface declares no methods.
 */
package com.torberel.portal.ssd.css;

public interface IRepositoryFileTagNamesAndAttributeNames
{
	public static final String PROPERTY_NAME = "name";
	public static final String CSS_VALUE = "value";
	public static final String IS_DEFAULT = "default";
	public static final String CSS_PROPERTY = "cssProperty";
	public static final String TYPE = "type";
	public static final String MASTER_TYPE = "masterType";
	/**
	 * Among these type keywords, most match a type code name in ICssDeclarationDescriptor, but
	 * fixed values use "enumeration", and no keyword is defined for UNKNOWN.
	 */
	public static final String ENUMERATION= "enumeration";
	public static final String COMPOSED = "composed";
	public static final String MULTIPLE = "multiple";
	public static final String COLOR = "color";
	public static final String LENGTH = "length";
	public static final String GENERIC = "generic";
	public static final String FONT_FAMILY = "fontFamily";
	public static final String URL = "url";
	public static final String PERCENTAGE = "percentage";
	public static final String NUMBER = "number";
	public static final String MEMBER_PROPERTY = "memberProperty";
	/**
	 * MEMBER_PROPERTY_NAME and MEMBER_PROPERTY_TYPE hold the same strings as PROPERTY_NAME and
	 * TYPE, so a comparison by value alone cannot tell them apart.
	 */
	public static final String MEMBER_PROPERTY_NAME="name";	
	public static final String MEMBER_PROPERTY_TYPE="type";	
	/**
	 * This string is all lowercase, while the strings around it use camel case, and String.equals
	 * compares case-sensitively.
	 */
	public static final String MAX_OCCUR = "maxoccur";
	public static final String CONTAINS_DEFAULT = "containsDefault";
	public static final String DEFAULT_DEFINED_BY_USER_AGENT = "defaultDefinedByUserAgent";	
	/**
	 * The constant name says VALUES, but the string itself is singular: negativeValueAllowed.
	 */
	public static final String NEGATIVE_VALUES_ALLOWED = "negativeValueAllowed";
}
