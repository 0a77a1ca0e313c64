package com.sap.ur.controls;

import com.sap.ur.Collection;
import com.sap.ur.ICollection;
import com.sap.ur.enumerations.Visibility;

import java.util.List;

/**
 * Property holder for a toolbar dropdown list box. Each property is a private field with a plain
 * getter and setter, paired with a public static description string. Those strings are static and
 * not final, so assigning one changes it for every instance. No setter checks its argument or
 * changes any other property, so null is stored and returned unchanged.
 */
public class ToolbarDropDownListBox extends Control implements IToolbarDropDownListBox {

	// ######################################################## 
	// ### General properties and methods 
	// ######################################################## 
	public static String description = "Use the ToolbarDropDownListBox control for adding dropdown list boxes to the Toolbar control."; 

	/**
	 * Constructs the ToolbarDropDownListBox object.
	 * 
	 * @param lId Identifier of the ToolbarDropDownListBox control
	 * @param parentClientId Client id passed on to the base control
	 */ 
	public ToolbarDropDownListBox(String lId, String parentClientId) { 
		// The lId given here goes to the base constructor and is also kept in pId, which getId in
		// this class reads.
		super(lId, parentClientId); 
		this.pId = lId;
	} 

	// ######################################################## 
	// ### Properties 
	// ######################################################## 
	
	public static String Id_description = "Identifier of the ToolbarDropDownListBox control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * The constructor fills this from its lId.
	 */
	private String pId = ""; 
	/** 
	 * Sets the Id for the ToolbarDropDownListBox control. Unique identifier for the ToolbarDropDownListBox control within the current HTML document context. Any control's identifier should be unique within the document. Initial value is an empty string. 
	 * @param lId  
	 */	 
	public void setId( String lId ) { 
		this.pId = lId; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's identifier. 
	 * @return String  
	 */	 
	public String getId() { 
		return this.pId; 
	} 

	public static String Name_description = "Unique name of the ToolbarDropDownListBox control for identification on the server side after sending data to the server";
	private String pName = ""; 
	/** 
	 * Sets the Name for the ToolbarDropDownListBox control. Unique name for the ToolbarDropDownListBox control to identify it on the server side after sending data to the server. Initial value is an empty string. 
	 * @param lName  
	 */	 
	public void setName( String lName ) { 
		this.pName = lName; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's name. 
	 * @return String  
	 */	 
	public String getName() { 
		return this.pName; 
	} 

	public static String Width_description = "Width of the ToolbarDropDownListBox control";
	private String pWidth = ""; 
	/** 
	 * Sets the Width for the ToolbarDropDownListBox control. Initial value is an empty string. 
	 * @param lWidth  
	 */	 
	public void setWidth( String lWidth ) { 
		this.pWidth = lWidth; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's width. 
	 * @return String  
	 */	 
	public String getWidth() { 
		return this.pWidth; 
	} 

	public static String Enabled_description = "Enables or disables the ToolbarDropDownListBox control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	private boolean pEnabled = true; 
	/** 
	 * Enables or disables the ToolbarDropDownListBox control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior. 
	 * @param lEnabled  
	 */	 
	public void setEnabled( boolean lEnabled ) { 
		this.pEnabled = lEnabled; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's state. 
	 * @return boolean  
	 */	 
	public boolean getEnabled() { 
		return this.pEnabled; 
	} 
	
	public static String SelectedKey_description = "Technical name for the selected item in the ToolbarDropDownListBox control (the selected item is displayed)";
	/**
	 * Nothing checks that this key matches an item in Items, and addItems never updates it. The
	 * selected key and the item list are kept apart and can disagree.
	 */
	private String pSelectedKey = ""; 
	/** 
	 * Sets the SelectedKey for the ToolbarDropDownListBox control. Technical name for the selected item in the ToolbarDropDownListBox control (the selected item is displayed). Initial value is an empty string. 
	 * @param lSelectedKey  
	 */	 
	public void setSelectedKey( String lSelectedKey ) { 
		this.pSelectedKey = lSelectedKey; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's key of the selected item. 
	 * @return String  
	 */	 
	public String getSelectedKey() { 
		return this.pSelectedKey; 
	} 
	
	// child collection Items 
	private List Items = new Collection(); 

	/** 
	 * Gets the child collection Items. 
	 * @return ICollection 
	 */ 
	public ICollection getItems() { 
		// The cast holds because Items is created as a Collection. If that initializer were
		// changed to another List type, this would throw ClassCastException. The object returned
		// is the field itself, so changes made through it reach this control's items.
		return (ICollection)Items; 
	} 

	/**
	 * Adds an object to the child collection Items.
	 * 
	 * @param item 
	 */ 
	public void addItems(IDropDownListBoxItem item) { 
	
			// Items are appended in call order, with no check here for null or for an item that
			// was already added.
			Items.add(item); 
	} 

	public static String Invalid_description = "Specifies whether the ToolbarDropDownListBox control is invalid or not. Default is 'valid' (FALSE).";
	private boolean pInvalid = false; 
	/** 
	 * Specifies whether the ToolbarDropDownListBox control is invalid or not. Default is 'valid' (FALSE). 
	 * @param lInvalid  
	 */	 
	public void setInvalid( boolean lInvalid ) { 
		this.pInvalid = lInvalid; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's invalid state. 
	 * @return boolean  
	 */	 
	public boolean getInvalid() { 
		return this.pInvalid; 
	} 

	public static String ShowLabel_description = "Specifies whether the a label is shown for the ToolbarDropDownListBox control or not. Default is 'yes' (TRUE).";
	private boolean pShowLabel = true; 
	/** 
	 * Specifies whether the a label is shown for the ToolbarDropDownListBox control or not. Default is 'yes' (TRUE). 
	 * @param lShowLabel  
	 */	 
	public void setShowLabel( boolean lShowLabel ) { 
		this.pShowLabel = lShowLabel; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's label state. 
	 * @return boolean  
	 */	 
	public boolean getShowLabel() { 
		return this.pShowLabel; 
	} 

	public static String LabelText_description = "Sets the label text of the ToolbarDropDownListBox control. Attribute ShowLabel has to be set to 'TRUE'.";
	/**
	 * Setting a label text does not switch pShowLabel on. The description ties the text to
	 * ShowLabel being true, but the two are stored independently.
	 */
	private String pLabelText = ""; 
	/** 
	 * Sets the label text of the ToolbarDropDownListBox control. Attribute ShowLabel has to be set to 'TRUE'. Initial value is an empty string. 
	 * @param lLabelText  
	 */	 
	public void setLabelText( String lLabelText ) { 
		this.pLabelText = lLabelText; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's label text. 
	 * @return String  
	 */	 
	public String getLabelText() { 
		return this.pLabelText; 
	} 

	public static String HasShowAlwaysState_description = "Specifies whether the ToolbarDropDownListBox control has a 'Show always' state or not. Default is 'yes' (TRUE).";
	private boolean pHasShowAlwaysState = true; 
	/** 
	 * Specifies whether the ToolbarDropDownListBox control has a 'Show always' state or not. Default is 'yes' (TRUE). 
	 * @param lHasShowAlwaysState  
	 */	 
	public void setHasShowAlwaysState( boolean lHasShowAlwaysState ) { 
		this.pHasShowAlwaysState = lHasShowAlwaysState; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's 'HasShowAlwaysState' state. 
	 * @return boolean  
	 */	 
	public boolean getHasShowAlwaysState() { 
		return this.pHasShowAlwaysState; 
	} 

	public static String Show_description = "Specifies whether the ToolbarDropDownListBox control is shown or not. Default is 'yes' (TRUE).";
	/**
	 * Show and Visibility are separate fields, and neither setter adjusts the other. A control can
	 * hold Show false and Visibility VISIBLE at the same time.
	 */
	private boolean pShow = true; 
	/** 
	 * Specifies whether the ToolbarDropDownListBox control is shown or not. Default is 'yes' (TRUE). 
	 * @param lShow  
	 */	 
	public void setShow( boolean lShow ) { 
		this.pShow = lShow; 
	} 
	/** 
	 * Gets the ToolbarDropDownListBox control's 'Show' state. 
	 * @return boolean  
	 */	 
	public boolean getShow() { 
		return this.pShow; 
	} 

	public static String Visibility_description = "Sets the visibility of the ToolbarDropDownListBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE; 
	/** 
	 * Sets the visibility of the ToolbarDropDownListBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'. 
	 * @param lVisibility  
	 */	 
	public void setVisibility( Visibility lVisibility ) { 
		this.pVisibility = lVisibility; 
	} 
	/** 
	 * Gets the currently set visibility of the ToolbarDropDownListBox control. 
	 * @return Visibility  
	 */	 
	public Visibility getVisibility() { 
		return this.pVisibility; 
	} 

	// ######################################################## 
	// ### Events 
	// ######################################################## 
	public static String DROPDOWNLISTBOXSELECTIONCHANGE_description = "Event fires when the user changes the selection in the ToolbarDropDownListBox control.";
	/**
	 * Event handlers are kept as JavaScript delegate strings, each starting as an empty string.
	 * Each event is a description constant, a private field and a getter and setter named after
	 * that field in capitals. New events should follow the same pattern so the three stay in step.
	 */
	private String DROPDOWNLISTBOXSELECTIONCHANGE = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarDropDownListBox's DROPDOWNLISTBOXSELECTIONCHANGE event: Event fires when the user changes the selection in the ToolbarDropDownListBox control. 
	 * @return String  
	 */	 
	public String getDROPDOWNLISTBOXSELECTIONCHANGE() { 
		return this.DROPDOWNLISTBOXSELECTIONCHANGE; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarDropDownListBox's DROPDOWNLISTBOXSELECTIONCHANGE event: Event fires when the user changes the selection in the ToolbarDropDownListBox control. 
     * @param DROPDOWNLISTBOXSELECTIONCHANGE 
     */	 
    public void setDROPDOWNLISTBOXSELECTIONCHANGE(String DROPDOWNLISTBOXSELECTIONCHANGE) { 
		this.DROPDOWNLISTBOXSELECTIONCHANGE = DROPDOWNLISTBOXSELECTIONCHANGE; 
    } 

	public static String DROPDOWNLISTBOXBLUR_description = "Event fires when the ToolbarDropDownListBox control loses the focus.";
	private String DROPDOWNLISTBOXBLUR = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarDropDownListBox's DROPDOWNLISTBOXBLUR event: Event fires when the ToolbarDropDownListBox control loses the focus. 
	 * @return String  
	 */	 
	public String getDROPDOWNLISTBOXBLUR() { 
		return this.DROPDOWNLISTBOXBLUR; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarDropDownListBox's DROPDOWNLISTBOXBLUR event: Event fires when the ToolbarDropDownListBox control loses the focus. 
     * @param DROPDOWNLISTBOXBLUR 
     */	 
    public void setDROPDOWNLISTBOXBLUR(String DROPDOWNLISTBOXBLUR) { 
		this.DROPDOWNLISTBOXBLUR = DROPDOWNLISTBOXBLUR; 
    } 

	public static String DROPDOWNLISTBOXFOCUS_description = "Event fires when the ToolbarDropDownListBox control gets the focus.";
	private String DROPDOWNLISTBOXFOCUS = ""; 
	/** 
	 * Gets the JavaScript delegate for the ToolbarDropDownListBox's DROPDOWNLISTBOXFOCUS event: Event fires when the ToolbarDropDownListBox control gets the focus. 
	 * @return String  
	 */	 
	public String getDROPDOWNLISTBOXFOCUS() { 
		return this.DROPDOWNLISTBOXFOCUS; 
	} 
    /** 
     * Sets the JavaScript delegate for the ToolbarDropDownListBox's DROPDOWNLISTBOXFOCUS event: Event fires when the ToolbarDropDownListBox control gets the focus. 
     * @param DROPDOWNLISTBOXFOCUS 
     */	 
    public void setDROPDOWNLISTBOXFOCUS(String DROPDOWNLISTBOXFOCUS) { 
		this.DROPDOWNLISTBOXFOCUS = DROPDOWNLISTBOXFOCUS; 
    } 

} // end ToolbarDropDownListBox
