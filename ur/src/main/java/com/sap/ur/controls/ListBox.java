/*
 * Describes a list box control. Scalar settings such as size, visible item count, selection mode
 * and validity live in private fields with defaults behind getter and setter pairs. The items are
 * kept in a list that grows through addItems and is exposed through getItems. Each property has a
 * public static description string that the accessors never read. The constructor hands the id to
 * the superclass and stores it again in pId, and event names are held as plain strings.
 */
package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.ListBoxSize;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

public class ListBox extends Control implements IListBox {
    public static String description = "Use the ListBox control for displaying a list of text items in a box of fixed size. " +
                                       "The box may be scrolled or not.";

    public ListBox(String lId, String clientId) {
        super(lId, clientId);
        // Runs after field initializers, so lId replaces the empty default of pId.
        this.pId = lId;
    }


    public static String Id_description = "Identifier of the ListBox control in the current HTML document context. " +
                                    "The Id of any control should be unique within the document.";
    
    private String pId = "";
    public void setId(String lId) 
    {
        this.pId=lId;
    }
    public String getId() 
    {
        return this.pId;
    }
    
    public static String Width_description = "Width of the ListBox control";
    
    /**
     * Width and Height are free-form strings, empty by default, stored without any unit or format
     * check.
     */
    private String pWidth = "";
    public void setWidth(String lWidth) 
    {
        this.pWidth=lWidth;
    }
    public String getWidth() 
    {
        return this.pWidth;
    }
    
    public static String Height_description = "Height of the ListBox control";
    
    private String pHeight = "";
    public void setHeight(String lHeight) 
    {
        this.pHeight=lHeight;
    }
    public String getHeight() 
    {
        return this.pHeight;
    }
    
    public static String Size_description = "Sets the font size of the ListBox control. For the parameter values " +
                                        "see enumeration \'ListBoxSize\'. Default is \'DEFAULT\'.";
			
	private ListBoxSize pSize = ListBoxSize.DEFAULT;
	public void setSize(ListBoxSize lSize) {
		this.pSize = lSize;
	}
	public ListBoxSize getSize() {
		return this.pSize;
	}
    
    public static String VisibleItems_description = "Sets the number of visible list items for the ListBox control. Default " +
                                          "is \'4\'.";
			
	/**
	 * Defaults to 4 and takes any int, so 0 or a negative count is stored as given; it is not tied
	 * to the number of entries in Items.
	 */
	private int pVisibleItems = 4;
	public void setVisibleItems(int lVisibleItems) {
		this.pVisibleItems = lVisibleItems;
	}
	public int getVisibleItems() {
		return this.pVisibleItems;
	}
    
    public static String Enabled_description = "Enables or disables the ListBox control. Default is \'enabled\' (TRUE)." +
                                     " Disabled list boxes have a different color (depending on customer " +
                                     "settings) and behavior.";
			
	private boolean pEnabled = true;
	public void setEnabled(boolean lEnabled) {
		this.pEnabled = lEnabled;
	}
	public boolean getEnabled() {
		return this.pEnabled;
	}
			
	/**
	 * Declared as List but created as a Collection; the cast in getItems succeeds only because the
	 * object is a Collection, and a List that does not implement ICollection would make it throw
	 * ClassCastException.
	 */
	private List Items = new Collection();
	/**
	 * Returns the same list object, not a copy, so items added or removed through it change this
	 * list box directly.
	 */
	public ICollection getItems() {
		return (ICollection)Items;
	}
	/**
	 * Appends the item at the end of Items; the parameter type limits entries to IListBoxItem, but
	 * no null or duplicate check is made here.
	 */
	public void addItems(IListBoxItem item)
	{
		Items.add(item);
	}
    
    public static String MultipleSelection_description = "Specifies whether the ListBox control offers multiple selection " +
                                               "or not. Default is \'multiple-selection\' (TRUE).";
    
    /**
     * Starts true; setting it false does not touch the Selected flag of items already added, so
     * several items can remain selected.
     */
    private boolean pMultipleSelection = true;
    public void setMultipleSelection(boolean lMultipleSelection) 
    {
        this.pMultipleSelection=lMultipleSelection;
    }
    public boolean getMultipleSelection() 
    {
        return this.pMultipleSelection;
    }
    
    public static String Invalid_description = "Specifies whether the ListBox control is invalid or not. Default is " +
                                     "\'valid\' (FALSE).";
    
    /**
     * Validity is a flag only; nothing here sets it from the items or the selection.
     */
    private boolean pInvalid = false;
    public void setInvalid(boolean lInvalid) 
    {
        this.pInvalid=lInvalid;
    }
    public boolean getInvalid() 
    {
        return this.pInvalid;
    }
    
    public static String Name_description = "Unique name of the DropDownListBox for identification on the server side after " +
                                      "sending data to the server";
    
    /**
     * Empty by default and stored as given, with no uniqueness check against other controls.
     */
    private String pName = "";
    public void setName(String lName) 
    {
        this.pName=lName;
    }
    public String getName() 
    {
        return this.pName;
    }
    
    public static String Visibility_description = "Sets the visibility of the ListBox control. For the parameter values " +
                                        "see enumeration \'Visibility\'. Default is \'VISIBLE\'.";
			
	private Visibility pVisibility = Visibility.VISIBLE;
	public void setVisibility(Visibility lVisibility) {
		this.pVisibility = lVisibility;
	}
	public Visibility getVisibility() {
		return this.pVisibility;
	}
    
    public static String LISTBOXSELECTIONCHANGE_description = "Event fires when the user changes the selection in the LinkViewer control.";
    /**
     * Event fields are plain strings, empty by default, with uppercase names carried into their
     * accessors; this class never reads them itself.
     */
    private String LISTBOXSELECTIONCHANGE = "";
    
    public String getLISTBOXSELECTIONCHANGE() {
        return LISTBOXSELECTIONCHANGE;
    }
    
    public void setLISTBOXSELECTIONCHANGE(String LISTBOXSELECTIONCHANGE) {
        this.LISTBOXSELECTIONCHANGE = LISTBOXSELECTIONCHANGE;
    }
    
    public static String LISTBOXBLUR_description = "Event fires when the ListBox control loses the focus.";
    private String LISTBOXBLUR = "";
    
    public String getLISTBOXBLUR() {
        return LISTBOXBLUR;
    }
    
    public void setLISTBOXBLUR(String LISTBOXBLUR) {
        this.LISTBOXBLUR = LISTBOXBLUR;
    }
    
    public static String LISTBOXFOCUS_description = "Event fires when the ListBox control gets the focus.";
    private String LISTBOXFOCUS = "";
    
    public String getLISTBOXFOCUS() {
        return LISTBOXFOCUS;
    }
    
    public void setLISTBOXFOCUS(String LISTBOXFOCUS) {
        this.LISTBOXFOCUS = LISTBOXFOCUS;
    }
    
    public static String LISTBOXKEYDOWN_description = "Event fires when the ListBox control gets the focus.";
    private String LISTBOXKEYDOWN = "";
    
    public String getLISTBOXKEYDOWN() {
        return LISTBOXKEYDOWN;
    }
    
    public void setLISTBOXKEYDOWN(String LISTBOXKEYDOWN) {
        this.LISTBOXKEYDOWN = LISTBOXKEYDOWN;
    }
}
