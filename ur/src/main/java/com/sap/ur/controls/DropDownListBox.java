package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
* Use the DropDownListBox control for offering users a fixed set of predefined choices. See the ComboBox control for comparison.
*/
public class  DropDownListBox extends Control implements IDropDownListBox 
{
	/*
	*  @exclude
	*/		
	public DropDownListBox(String lId, String clientId)
{
	super(lId, clientId);
	pId = lId;
}

	/**
	 * The description strings are public, static and not final, so any code can reassign them, and
	 * the change is seen by every instance.
	 */
	public static String description = "Use the DropDownListBox control for offering users a fixed set of predefined choices. See the ComboBox control for comparison." ;

	/**
	 * Identifier of the DropDownListBox control in the current HTML document context. The Id of any control should be unique within the document.
	 */		
	public static String  Id_description = "Identifier of the DropDownListBox control in the current HTML document context. The Id of any control should be unique within the document." ;
	
	/**
	 * getId reads only this field. The constructor copies its lId here.
	 */
	private String pId = "";
	
	public void setId(String lId) 
	{
		pId = lId;
	}
	
	public String getId() 
	{
		return pId;
	}

	/**
	 * Unique name of the DropDownListBox for identification on the server side after sending data to the server
	 */		
	public static String  Name_description = "Unique name of the DropDownListBox for identification on the server side after sending data to the server" ;
	
	private String pName = "";
	
	public void setName(String lName) 
	{
		pName = lName;
	}
	
	public String getName() 
	{
		return pName;
	}

	/**
	 * Width of the DropDownListBox control
	 */		
	public static String  Width_description = "Width of the DropDownListBox control" ;
	
	private String pWidth = "";
	
	public void setWidth(String lWidth) 
	{
		pWidth = lWidth;
	}
	
	public String getWidth() 
	{
		return pWidth;
	}

	/**
	 * Enables or disables the DropDownListBox control. Default is 'enabled' (TRUE). Disabled list boxes have a different color (depending on customer settings) and behavior.
	 */		
	public static String  Enabled_description = "Enables or disables the DropDownListBox control. Default is 'enabled' (TRUE). Disabled list boxes have a different color (depending on customer settings) and behavior." ;
	
	private boolean pEnabled = true;
	
	public void setEnabled(boolean lEnabled) 
	{
		pEnabled = lEnabled;
	}
	
	public boolean getEnabled() 
	{
		return pEnabled;
	}

	/**
	 * Sets the font size of the DropDownListBox control. For the parameter values see enumeration 'DropDownListBoxSize'. Default is 'DEFAULT'.
	 */		
	public static String  Size_description = "Sets the font size of the DropDownListBox control. For the parameter values see enumeration 'DropDownListBoxSize'. Default is 'DEFAULT'." ;
	
	private DropDownListBoxSize pSize = DropDownListBoxSize.DEFAULT;
	
	/**
	 * A null argument is stored as null, so getSize then returns null rather than DEFAULT. The
	 * same holds for setVisibility.
	 */
	public void setSize(DropDownListBoxSize lSize) 
	{
		pSize = lSize;
	}
	
	public DropDownListBoxSize getSize() 
	{
		return pSize;
	}

	/**
	 * Technical name for the selected item in the DropDownListBox control (the selected item is displayed)
	 */		
	public static String  SelectedKey_description = "Technical name for the selected item in the DropDownListBox control (the selected item is displayed)" ;
	
	/**
	 * The key is not compared with the keys of the items, so a key that matches no item is stored
	 * as given.
	 */
	private String pSelectedKey = "";
	
	public void setSelectedKey(String lSelectedKey) 
	{
		pSelectedKey = lSelectedKey;
	}
	
	public String getSelectedKey() 
	{
		return pSelectedKey;
	}


	/**
	 * Declared as a raw List, but it must hold a com.sap.ur.Collection because getItems casts it
	 * to ICollection. Initializing it with any other List type makes getItems throw
	 * ClassCastException.
	 */
	private List Items = new Collection();
	
	/**
	 * All the items which should appear in the DropDownListBox control
	 */		
	public ICollection getItems(){
			
		// Returns the field itself, not a copy, so changes made through the returned collection
		// change this control's items.
		return (ICollection)Items;
	}
	/**
	 * Checks nothing of its own, so a null item or the same item twice reaches Collection.add
	 * unchanged.
	 */
	public void addItems(IDropDownListBoxItem item){
		
		Items.add(item);
	}


	/**
	 * Specifies whether the DropDownListBox control is invalid or not. Default is 'valid' (FALSE).
	 */		
	public static String  Invalid_description = "Specifies whether the DropDownListBox control is invalid or not. Default is 'valid' (FALSE)." ;
	
	private boolean pInvalid = false;
	
	public void setInvalid(boolean lInvalid) 
	{
		pInvalid = lInvalid;
	}
	
	public boolean getInvalid() 
	{
		return pInvalid;
	}

	/**
	 * Sets the visibility of the DropDownListBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 */		
	public static String  Visibility_description = "Sets the visibility of the DropDownListBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'." ;
	
	private Visibility pVisibility = Visibility.VISIBLE;
	
	public void setVisibility(Visibility lVisibility) 
	{
		pVisibility = lVisibility;
	}
	
	public Visibility getVisibility() 
	{
		return pVisibility;
	}


// events
	public static String DROPDOWNLISTBOXSELECTIONCHANGE_description = "Event fires when the user changes the selection in the DropDownListBox control.";
	/**
	 * Each event string starts empty. Its setter stores any value, including null, without a
	 * check.
	 */
	private String DROPDOWNLISTBOXSELECTIONCHANGE = "";
	public String getDROPDOWNLISTBOXSELECTIONCHANGE()
	{
		return DROPDOWNLISTBOXSELECTIONCHANGE;
	}
	public void setDROPDOWNLISTBOXSELECTIONCHANGE(String DROPDOWNLISTBOXSELECTIONCHANGE)
	{
		this.DROPDOWNLISTBOXSELECTIONCHANGE = DROPDOWNLISTBOXSELECTIONCHANGE;
	}

	public static String DROPDOWNLISTBOXBLUR_description = "Event fires when the DropDownListBox control loses the focus.";
	private String DROPDOWNLISTBOXBLUR = "";
	public String getDROPDOWNLISTBOXBLUR()
	{
		return DROPDOWNLISTBOXBLUR;
	}
	public void setDROPDOWNLISTBOXBLUR(String DROPDOWNLISTBOXBLUR)
	{
		this.DROPDOWNLISTBOXBLUR = DROPDOWNLISTBOXBLUR;
	}

	public static String DROPDOWNLISTBOXFOCUS_description = "Event fires when the DropDownListBox control gets the focus.";
	private String DROPDOWNLISTBOXFOCUS = "";
	public String getDROPDOWNLISTBOXFOCUS()
	{
		return DROPDOWNLISTBOXFOCUS;
	}
	public void setDROPDOWNLISTBOXFOCUS(String DROPDOWNLISTBOXFOCUS)
	{
		this.DROPDOWNLISTBOXFOCUS = DROPDOWNLISTBOXFOCUS;
	}

	public static String DROPDOWNLISTBOXKEYDOWN_description = "Event fires when you press a key";
	private String DROPDOWNLISTBOXKEYDOWN = "";
	public String getDROPDOWNLISTBOXKEYDOWN()
	{
		return DROPDOWNLISTBOXKEYDOWN;
	}
	public void setDROPDOWNLISTBOXKEYDOWN(String DROPDOWNLISTBOXKEYDOWN)
	{
		this.DROPDOWNLISTBOXKEYDOWN = DROPDOWNLISTBOXKEYDOWN;
	}	


}
