package com.sap.ur.controls;

/**
 * Use the DropDownListBoxItem control to create an item (a choice) in the DropDownListBox control.
 */
public class  DropDownListBoxItem extends Control implements IDropDownListBoxItem 
{
	/*
	*  @exclude
	*/		
	public DropDownListBoxItem(String lId, String clientId)
{
	super(lId, clientId);
}

	public static String description = "Use the DropDownListBoxItem control to create an item (a choice) in the DropDownListBox control." ;

	/**
	 * Key of the DropDownListBoxItem control that will be passed in events
	 */		
	public static String  Key_description = "Key of the DropDownListBoxItem control that will be passed in events" ;
	
	/**
	 * Key and value start as empty strings and are stored as given. Nothing here keeps keys unique
	 * among the items of one DropDownListBox.
	 */
	private String pKey = "";
	
	public void setKey(String lKey) 
	{
		pKey = lKey;
	}
	
	public String getKey() 
	{
		return pKey;
	}

	/**
	 * Sets the value (text) displayed by the DropDownListBoxItem control.
	 */		
	public static String  Value_description = "Sets the value (text) displayed by the DropDownListBoxItem control." ;
	
	private String pValue = "";
	
	public void setValue(String lValue) 
	{
		pValue = lValue;
	}
	
	public String getValue() 
	{
		return pValue;
	}
}
