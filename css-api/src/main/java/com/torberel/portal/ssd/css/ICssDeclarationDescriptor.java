/*
 * Describes one declaration: its property and property name, an integer type code, a maximum
 * occurrence count, a default value, a parent flag and a string input check.
 */
package com.torberel.portal.ssd.css;

public interface ICssDeclarationDescriptor 
{
	public static final String CSS_DECLARATION_DIVIDER = ";";

	/**
	 * The type codes that getDeclarationType can return: UNKNOWN is -1, and the rest run from 0 to
	 * 9 with no gaps.
	 */
	public static final int UNKNOWN = -1;
	public static final int GENERIC = 0;
	public static final int FIXED= 1 ;
	public static final int COMPOSED= 2;
	public static final int COLOR= 3 ;
	public static final int LENGTH = 4 ;
	public static final int FONT_FAMILY = 5;
	public static final int URL = 6;
	public static final int MULTIPLE = 7;
	public static final int PERCENTAGE = 8;
	public static final int NUMBER = 9;
		
	public boolean hasParent();
	
	public ICssPropertyDescriptor getProperty();
	
	public String getPropertyName();

	public int getMaxOccur();
	 
	public int getDeclarationType();
	
	public boolean checkInput(String input);
	
	public String getDefaultValue();
}
