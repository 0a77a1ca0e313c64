/*
 * Holds one list box entry: a key, a displayed value and a selected flag, each in a private field
 * with a default and a plain getter and setter.
 */
package com.sap.ur.controls;

public class ListBoxItem extends Control implements IListBoxItem {
    public static String description = "Use the ListBoxItem control to create an item in the ListBox control.";

    public ListBoxItem(String lId, String clientId) {
        // Only forwards the id; this class has no pId field or getId of its own.
        super(lId, clientId);
    }


    public static String Key_description = "Key of the ListBoxItem control that will be passed in events. " +
                                     "Default is \'myListBoxKey\'.";
    
    private String pKey = "myListBoxKey";
    public void setKey(String lKey) 
    {
        this.pKey=lKey;
    }
    public String getKey() 
    {
        return this.pKey;
    }
    
    public static String Value_description = "Sets the  value (text) for the ListBoxItem control. Default is \'My ListBox Value\'.";
    
    private String pValue = "My List Box Value";
    public void setValue(String lValue) 
    {
        this.pValue=lValue;
    }
    public String getValue() 
    {
        return this.pValue;
    }
    
    public static String Selected_description = "Selects or deselects the ListBoxItem control. Default is \'not selected\' " +
                                      "(FALSE).";
    
    /**
     * Each item keeps its own flag; nothing here clears other items when one is selected.
     */
    private boolean pSelected = false;
    public void setSelected(boolean lSelected) 
    {
        this.pSelected=lSelected;
    }
    public boolean getSelected() 
    {
        return this.pSelected;
    }
}
