/*
 * Holds the configuration of a combo box or dropdown list box as plain state. Each property is a
 * private field with a default, a setter that stores the argument, a getter that returns it, and a
 * public static string describing it. Events are kept the same way, as string fields that start
 * empty. No method reads another property, so setters can be called in any order and none affects
 * a second field. The one link is the id: the constructor copies it into pId, and setId later
 * replaces it.
 */
package com.sap.ur.controls;

import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

public class ComboBox extends Control  implements IComboBox{
	
	/**
	 * lId and clientId go to Control. This class keeps its own pId, which getId reads, and fills it
	 * from lId.
	 */
	public ComboBox(String lId, String clientId){
		super(lId, clientId);
		// Without this copy getId would return the empty default until setId is called, because
		// getId reads pId and not anything held by Control.
		pId = lId;
	}
	
	/**
	 * Public static and not final, so one string is shared by every ComboBox, is readable without
	 * an instance and can be reassigned by any code; the same holds for each description field
	 * below.
	 */
	public static String description ="You can use the ComboBox control as combo box or dropdown list box. Use the control as combo box for offering usersa fixed set of predefined choices as well as the opportunity of entering an arbitrary choice and use the control as dropdown listbox for offering only a fixed set of predefined choices.";

//Property: Id
	public static String Id_description ="Identifier of the ComboBox control in the current HTML document context. The Id of any control should be unique within the document.";
	
	  
	/**
	 * Field initializers run before the constructor body, so this empty default is always replaced
	 * by lId when an instance is built.
	 */
	private String pId ="";
	  
	/**
	 * Replaces the id the constructor stored; only pId changes and nothing is passed on to
	 * Control.
	 */
	public void setId(String lId) 
	{
		pId= lId;
	}
	
	public String getId()
	{
		return pId;
	}

//Property: Name
	public static String Name_description ="Unique name of the ComboBox for identification on the server side after sending data to the server";
	
	  
	private String pName ="";
	  
	/**
	 * This setter, like every setter in the class, stores the argument without any check; null is
	 * accepted, and getName then returns null rather than the empty default.
	 */
	public void setName(String lName) 
	{
		pName= lName;
	}
	
	public String getName()
	{
		return pName;
	}

//Property: Width
	public static String Width_description ="Width of the ComboBox control. If you do not set the width, the ComboBox control is as wide as the widest entry. If you use the InputField within a SapTable cell, you must set the width to 100%.";
	
	  
	/**
	 * Kept as free text and never parsed, so a value such as 100% or a pixel size goes in and
	 * comes back exactly as given.
	 */
	private String pWidth ="";
	  
	public void setWidth(String lWidth) 
	{
		pWidth= lWidth;
	}
	
	public String getWidth()
	{
		return pWidth;
	}

//Property: Enabled
	public static String Enabled_description ="Enables or disables the ComboBox control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	
	  
	private boolean pEnabled =true;
	  
	public void setEnabled(boolean lEnabled) 
	{
		pEnabled= lEnabled;
	}
	
	public boolean getEnabled()
	{
		return pEnabled;
	}

//Property: Readonly
	public static String Readonly_description ="Specifies whether the ComboBox control is in read-only mode or not. Default is 'editable' (FALSE). Enabled='FALSE' overrides Readonly='TRUE'.";
	
	  
	/**
	 * Kept apart from pEnabled. Nothing in this class applies the precedence the description
	 * states, so an instance can hold Enabled false and Readonly true together, and both getters
	 * report exactly what was set; code that renders the control has to resolve the pair.
	 */
	private boolean pReadonly =false;
	  
	public void setReadonly(boolean lReadonly) 
	{
		pReadonly= lReadonly;
	}
	
	public boolean getReadonly()
	{
		return pReadonly;
	}

//Property: Invalid
	public static String Invalid_description ="Specifies whether the ComboBox control is invalid or not. Default is 'valid' (FALSE).";
	
	  
	/**
	 * Invalid and Required are two independent flags, both false by default; setting one never
	 * changes the other.
	 */
	private boolean pInvalid =false;
	  
	public void setInvalid(boolean lInvalid) 
	{
		pInvalid= lInvalid;
	}
	
	public boolean getInvalid()
	{
		return pInvalid;
	}

//Property: Required
	public static String Required_description ="Specifies whether the ComboBox control is required or not. Default is 'not required' (FALSE).";
	
	  
	private boolean pRequired =false;
	  
	public void setRequired(boolean lRequired) 
	{
		pRequired= lRequired;
	}
	
	public boolean getRequired()
	{
		return pRequired;
	}

//Property: Behavior
	public static String Behavior_description ="Sets the behavior of the ComboBox control. For the parameter values see enumeration 'ComboBoxBehavior'. Default is 'DROPDOWNSELECT'.";
	
	  
	/**
	 * Defaults to the DROPDOWNSELECT constant; setBehavior(null) is accepted, after which
	 * getBehavior returns null instead of a constant.
	 */
	private ComboBoxBehavior pBehavior =ComboBoxBehavior.DROPDOWNSELECT;
	  
	public void setBehavior(ComboBoxBehavior lBehavior) 
	{
		pBehavior= lBehavior;
	}
	
	public ComboBoxBehavior getBehavior()
	{
		return pBehavior;
	}

//Property: AllowVirtualTyping
	public static String AllowVirtualTyping_description ="Specifies whether the ComboBox control allows virtual typing of more than one letter to jump to an item in the list. Default is 'yes' (TRUE).";
	
	  
	/**
	 * True by default, unlike most boolean properties here, which start false.
	 */
	private boolean pAllowVirtualTyping =true;
	  
	public void setAllowVirtualTyping(boolean lAllowVirtualTyping) 
	{
		pAllowVirtualTyping= lAllowVirtualTyping;
	}
	
	public boolean getAllowVirtualTyping()
	{
		return pAllowVirtualTyping;
	}

//Property: ItemListBoxId
	public static String ItemListBoxId_description ="Sets the identifier of the ItemListBox of the ComboBox that contains the values. You can reuse ItemListBoxs containing same values by passing their Id to different ComboBoxes.";
	
	  
	/**
	 * Holds only the id of an item list box, not a reference to one; nothing here checks that such
	 * a list exists, and several ComboBox instances may hold the same id.
	 */
	private String pItemListBoxId ="";
	  
	public void setItemListBoxId(String lItemListBoxId) 
	{
		pItemListBoxId= lItemListBoxId;
	}
	
	public String getItemListBoxId()
	{
		return pItemListBoxId;
	}

//Property: Key
	public static String Key_description ="Key of the ComboBox control that will be passed in events";
	
	  
	private String pKey ="";
	  
	public void setKey(String lKey) 
	{
		pKey= lKey;
	}
	
	public String getKey()
	{
		return pKey;
	}

//Property: HasIconColumn
	public static String HasIconColumn_description ="Specifies whether the ComboBox control shows icons in front of the text labels or not. Default is 'no icon' (FALSE).";
	
	  
	private boolean pHasIconColumn =false;
	  
	public void setHasIconColumn(boolean lHasIconColumn) 
	{
		pHasIconColumn= lHasIconColumn;
	}
	
	public boolean getHasIconColumn()
	{
		return pHasIconColumn;
	}

//Property: IconSrc
	public static String IconSrc_description ="Specifies the source file (URL) for the 'enabled' state icon in the ComboBox control. If attribute HasIconColumn is set to 'TRUE' this icon is shown in front of an enabled ComboBox control (Enabled='TRUE').";
	
	  
	/**
	 * Both icon sources are stored whatever HasIconColumn and Enabled are set to; picking the one
	 * to show is left to code that reads these getters.
	 */
	private String pIconSrc ="";
	  
	public void setIconSrc(String lIconSrc) 
	{
		pIconSrc= lIconSrc;
	}
	
	public String getIconSrc()
	{
		return pIconSrc;
	}

//Property: DisabledIconSrc
	public static String DisabledIconSrc_description ="Specifies the source file (URL) for the 'disabled' state icon in the ComboBox control. If attribute HasIconColumn is set to 'TRUE' this icon is shown in front of a disabled ComboBox control (Enabled='FALSE').";
	
	  
	private String pDisabledIconSrc ="";
	  
	public void setDisabledIconSrc(String lDisabledIconSrc) 
	{
		pDisabledIconSrc= lDisabledIconSrc;
	}
	
	public String getDisabledIconSrc()
	{
		return pDisabledIconSrc;
	}

//Property: Value
	public static String Value_description ="Sets the value of the input field of the ComboBox control.";
	
	  
	/**
	 * Holds the text as a plain string that is not compared with the item list, so a value absent
	 * from the list is kept as is.
	 */
	private String pValue ="";
	  
	public void setValue(String lValue) 
	{
		pValue= lValue;
	}
	
	public String getValue()
	{
		return pValue;
	}

//Property: ItemCount
	public static String ItemCount_description ="Sets the number of items in the ComboBox control. Default is '-1'.";
	
	  
	/**
	 * Starts at -1 rather than 0; setItemCount accepts any int, zero or negative included, and the
	 * number is never checked against the list box named by pItemListBoxId.
	 */
	private int pItemCount =-1;
	  
	public void setItemCount(int lItemCount) 
	{
		pItemCount= lItemCount;
	}
	
	public int getItemCount()
	{
		return pItemCount;
	}

//Property: TextDirection
	public static String TextDirection_description ="Sets the text direction in the ComboBox control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	
	  
	private ForcedTextDirection pTextDirection =ForcedTextDirection.INHERIT;
	  
	public void setTextDirection(ForcedTextDirection lTextDirection) 
	{
		pTextDirection= lTextDirection;
	}
	
	public ForcedTextDirection getTextDirection()
	{
		return pTextDirection;
	}

//Property: Visibility
	public static String Visibility_description ="Sets the visibility of the ComboBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	
	  
	private Visibility pVisibility =Visibility.VISIBLE;
	  
	public void setVisibility(Visibility lVisibility) 
	{
		pVisibility= lVisibility;
	}
	
	public Visibility getVisibility()
	{
		return pVisibility;
	}

//Property: Tooltip
	public static String Tooltip_description ="Tooltip text for the ComboBox control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	
	  
	/**
	 * Stored exactly as given; nothing in this class adds screen reader text to it.
	 */
	private String pTooltip ="";
	  
	public void setTooltip(String lTooltip) 
	{
		pTooltip= lTooltip;
	}
	
	public String getTooltip()
	{
		return pTooltip;
	}

//Property: ContainerWidthSet
	public static String ContainerWidthSet_description ="This parameter is only neccessary if you set the width of the InputField to 100%. It specifies if the InputField is within a container with specified width. Default is FALSE";
	
	  
	/**
	 * Independent of pWidth: setting it changes no width, and a pWidth of 100% does not set it.
	 */
	private boolean pContainerWidthSet =false;
	  
	public void setContainerWidthSet(boolean lContainerWidthSet) 
	{
		pContainerWidthSet= lContainerWidthSet;
	}
	
	public boolean getContainerWidthSet()
	{
		return pContainerWidthSet;
	}

//Property: UsedInSapTable
	public static String UsedInSapTable_description ="Specifies wheter the ComboBox is used in a SapTable cell (TRUE) or not (FALSE). Default is FALSE";
	
	  
	/**
	 * Also separate from pWidth and pContainerWidthSet; marking the box as used in a table does
	 * not change its width string.
	 */
	private boolean pUsedInSapTable =false;
	  
	public void setUsedInSapTable(boolean lUsedInSapTable) 
	{
		pUsedInSapTable= lUsedInSapTable;
	}
	
	public boolean getUsedInSapTable()
	{
		return pUsedInSapTable;
	}

//Event COMBOBOXCREATE	
	public static String COMBOBOXCREATE_description ="Event fires when a new ComboBox control is created.";
	/**
	 * Each event is kept as one string field with a getter and setter, empty until set; the class
	 * stores the value and never reads or runs it.
	 */
	private String COMBOBOXCREATE ="";
 
	public String getCOMBOBOXCREATE() {
		return COMBOBOXCREATE;
	}
	/**
	 * The parameter shadows the field, so the this qualifier is what makes the assignment reach
	 * the field; the same pattern holds in every event setter below.
	 */
	public void setCOMBOBOXCREATE(String COMBOBOXCREATE) {
		this.COMBOBOXCREATE = COMBOBOXCREATE;
	}

//Event COMBOBOXCLICK	
	public static String COMBOBOXCLICK_description ="Event fires when the user clicks the ComboBox control.";
	private String COMBOBOXCLICK ="";
 
	public String getCOMBOBOXCLICK() {
		return COMBOBOXCLICK;
	}
	public void setCOMBOBOXCLICK(String COMBOBOXCLICK) {
		this.COMBOBOXCLICK = COMBOBOXCLICK;
	}

//Event COMBOBOXMOUSEDOWN	
	public static String COMBOBOXMOUSEDOWN_description ="Event fires when the user clicks the ComboBox control.";
	/**
	 * A separate field from COMBOBOXCLICK even though both descriptions are worded alike, so
	 * setting one leaves the other empty.
	 */
	private String COMBOBOXMOUSEDOWN ="";
 
	public String getCOMBOBOXMOUSEDOWN() {
		return COMBOBOXMOUSEDOWN;
	}
	public void setCOMBOBOXMOUSEDOWN(String COMBOBOXMOUSEDOWN) {
		this.COMBOBOXMOUSEDOWN = COMBOBOXMOUSEDOWN;
	}

//Event COMBOBOXSELECTIONCHANGE	
	public static String COMBOBOXSELECTIONCHANGE_description ="Event fires when the user changes the selection in the ComboBox control.";
	private String COMBOBOXSELECTIONCHANGE ="";
 
	public String getCOMBOBOXSELECTIONCHANGE() {
		return COMBOBOXSELECTIONCHANGE;
	}
	public void setCOMBOBOXSELECTIONCHANGE(String COMBOBOXSELECTIONCHANGE) {
		this.COMBOBOXSELECTIONCHANGE = COMBOBOXSELECTIONCHANGE;
	}

//Event COMBOBOXBEFORELISTLOAD	
	public static String COMBOBOXBEFORELISTLOAD_description ="Event fires when the ComboBox control access the item list. For example when the user clicks on the ComboBox control. Use this Mapi to update the item list dynamically before the item list is used.";
	/**
	 * Only the string is stored; no item list is loaded or updated by this class.
	 */
	private String COMBOBOXBEFORELISTLOAD ="";
 
	public String getCOMBOBOXBEFORELISTLOAD() {
		return COMBOBOXBEFORELISTLOAD;
	}
	public void setCOMBOBOXBEFORELISTLOAD(String COMBOBOXBEFORELISTLOAD) {
		this.COMBOBOXBEFORELISTLOAD = COMBOBOXBEFORELISTLOAD;
	}

//Event COMBOBOXSELECT	
	public static String COMBOBOXSELECT_description ="Event fires when the user selects the text in the ComboBox control.";
	private String COMBOBOXSELECT ="";
 
	public String getCOMBOBOXSELECT() {
		return COMBOBOXSELECT;
	}
	public void setCOMBOBOXSELECT(String COMBOBOXSELECT) {
		this.COMBOBOXSELECT = COMBOBOXSELECT;
	}

//Event COMBOBOXSELECTSTARTDDLB	
	public static String COMBOBOXSELECTSTARTDDLB_description ="Event fires when the user selects the text in the ComboBox control.";
	/**
	 * Separate from COMBOBOXSELECT, whose description is worded alike; each keeps its own value.
	 */
	private String COMBOBOXSELECTSTARTDDLB ="";
 
	public String getCOMBOBOXSELECTSTARTDDLB() {
		return COMBOBOXSELECTSTARTDDLB;
	}
	public void setCOMBOBOXSELECTSTARTDDLB(String COMBOBOXSELECTSTARTDDLB) {
		this.COMBOBOXSELECTSTARTDDLB = COMBOBOXSELECTSTARTDDLB;
	}

//Event COMBOBOXKEYDOWN	
	public static String COMBOBOXKEYDOWN_description ="Event fires when the user presses a key down in the input field of the ComboBox control.";
	private String COMBOBOXKEYDOWN ="";
 
	public String getCOMBOBOXKEYDOWN() {
		return COMBOBOXKEYDOWN;
	}
	public void setCOMBOBOXKEYDOWN(String COMBOBOXKEYDOWN) {
		this.COMBOBOXKEYDOWN = COMBOBOXKEYDOWN;
	}

//Event COMBOBOXFOCUS	
	public static String COMBOBOXFOCUS_description ="Event fires when the ComboBox control gets the focus.";
	private String COMBOBOXFOCUS ="";
 
	public String getCOMBOBOXFOCUS() {
		return COMBOBOXFOCUS;
	}
	public void setCOMBOBOXFOCUS(String COMBOBOXFOCUS) {
		this.COMBOBOXFOCUS = COMBOBOXFOCUS;
	}

//Event COMBOBOXBLUR	
	public static String COMBOBOXBLUR_description ="Event fires when the ComboBox control loses the focus.";
	private String COMBOBOXBLUR ="";
 
	public String getCOMBOBOXBLUR() {
		return COMBOBOXBLUR;
	}
	public void setCOMBOBOXBLUR(String COMBOBOXBLUR) {
		this.COMBOBOXBLUR = COMBOBOXBLUR;
	}


}
