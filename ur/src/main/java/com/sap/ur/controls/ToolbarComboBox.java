package com.sap.ur.controls;

import com.sap.ur.enumerations.ComboBoxBehavior;
import com.sap.ur.enumerations.ForcedTextDirection;
import com.sap.ur.enumerations.Visibility;

/**
 * Plain property holder for a toolbar combo box. Each property has a public static *_description
 * string, a private field holding its default, and a setter and getter pair. The setter stores the
 * value unchanged and the getter returns it. No setter validates, trims or rejects its input, and
 * none reads or changes another property. Combinations that the descriptions advise against are
 * kept exactly as they were set.
 */
public class ToolbarComboBox extends Control implements IToolbarComboBox
{
	/**
	 * Both arguments are handed straight to Control. Nothing in this class reads sId or
	 * reconstructString, so every property below keeps its declared default after construction
	 * until its setter is called.
	 */
	public ToolbarComboBox(String sId, String reconstructString)
	{
		super(sId, reconstructString);
		pId = sId;
	}
	
	/**
	 * The description strings are static and not final, so every instance shares them. Assigning
	 * one changes the text for all combo boxes at once, not for a single control.
	 */
	public static String description = "Use the ComboBox control for offering users a fixed set of predefined choices as well as the opportunity of entering an arbitrary choice. See the DropDownListBox control for comparison.";
	
		/**
	 * Id: Identifier of the ComboBox control in the current HTML document context. The Id of any control should be unique within the document.
	 */	
	public static String Id_description = "Identifier of the ComboBox control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * Filled from the sId passed to the constructor. getId returns it until setId is called.
	 */
	private String pId = "";
	/**
	* sets the Id property
	* @param lId Id of the ComboBox
	*/
	public void setId(String lId)
	{
		// A null argument is stored as given, and getId then returns null instead of the empty
		// default. The same holds for every String setter in this class.
		pId=lId;
	}

	/**
	* returns the Id property
	*/
	public String getId()
	{
		return(pId);
	}
	
		/**
	 * Name: Unique name of the ComboBox for identification on the server side after sending data to the server
	 */	
	public static String Name_description = "Unique name of the ComboBox for identification on the server side after sending data to the server";
	private String pName = "";
	/**
	* sets the Name property
	* @param lName Name of the ComboBox
	*/
	public void setName(String lName)
	{
		pName=lName;
	}

	/**
	* returns the Name property
	*/
	public String getName()
	{
		return(pName);
	}
	
		/**
	 * Width: Width of the ComboBox control. Do not use percentage values with DisplayInline='TRUE' (ignored by browser).
	 */	
	public static String Width_description = "Width of the ComboBox control. Do not use percentage values with DisplayInline='TRUE' (ignored by browser).";
	private String pWidth = "";
	/**
	* sets the Width property
	* @param lWidth Width of the ComboBox
	*/
	public void setWidth(String lWidth)
	{
		pWidth=lWidth;
	}

	/**
	* returns the Width property
	*/
	public String getWidth()
	{
		return(pWidth);
	}
	
		/**
	 * Enabled: Enables or disables the ComboBox control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.
	 */	
	public static String Enabled_description = "Enables or disables the ComboBox control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	private boolean pEnabled = true;
	/**
	* sets the Enabled property
	* @param lEnabled Enabled of the ComboBox
	*/
	public void setEnabled(boolean lEnabled)
	{
		pEnabled=lEnabled;
	}

	/**
	* returns the Enabled property
	*/
	public boolean getEnabled()
	{
		return(pEnabled);
	}
	
		/**
	 * Readonly: Specifies whether the ComboBox control is in read-only mode or not. Default is 'editable' (FALSE). Enabled='FALSE' overrides Readonly='TRUE'.
	 */	
	public static String Readonly_description = "Specifies whether the ComboBox control is in read-only mode or not. Default is 'editable' (FALSE). Enabled='FALSE' overrides Readonly='TRUE'.";
	/**
	 * Enabled and Readonly are separate fields. The precedence of Enabled='FALSE' over
	 * Readonly='TRUE' is not applied here, so getReadonly returns whatever was last set, even
	 * while the box is disabled.
	 */
	private boolean pReadonly = false;
	/**
	* sets the Readonly property
	* @param lReadonly Readonly of the ComboBox
	*/
	public void setReadonly(boolean lReadonly)
	{
		pReadonly=lReadonly;
	}

	/**
	* returns the Readonly property
	*/
	public boolean getReadonly()
	{
		return(pReadonly);
	}
	
		/**
	 * Invalid: Specifies whether the ComboBox control is invalid or not. Default is 'valid' (FALSE).
	 */	
	public static String Invalid_description = "Specifies whether the ComboBox control is invalid or not. Default is 'valid' (FALSE).";
	private boolean pInvalid = false;
	/**
	* sets the Invalid property
	* @param lInvalid Invalid of the ComboBox
	*/
	public void setInvalid(boolean lInvalid)
	{
		pInvalid=lInvalid;
	}

	/**
	* returns the Invalid property
	*/
	public boolean getInvalid()
	{
		return(pInvalid);
	}
	
		/**
	 * Behavior: Sets the behavior of the ComboBox control. For the parameter values see enumeration 'ComboBoxBehavior'. Default is 'DROPDOWNSELECT'.
	 */	
	public static String Behavior_description = "Sets the behavior of the ComboBox control. For the parameter values see enumeration 'ComboBoxBehavior'. Default is 'DROPDOWNSELECT'.";
	private ComboBoxBehavior pBehavior = ComboBoxBehavior.DROPDOWNSELECT;
	/**
	* sets the Behavior property
	* @param lBehavior Behavior of the ComboBox
	*/
	public void setBehavior(ComboBoxBehavior lBehavior)
	{
		// Null is accepted, after which getBehavior returns null rather than DROPDOWNSELECT.
		// TextDirection and Visibility behave the same way.
		pBehavior=lBehavior;
	}

	/**
	* returns the Behavior property
	*/
	public ComboBoxBehavior getBehavior()
	{
		return(pBehavior);
	}
	
		/**
	 * AllowVirtualTyping: Specifies whether the ComboBox control allows virtual typing of more than one letter to jump to an item in the list. Default is 'yes' (TRUE).
	 */	
	public static String AllowVirtualTyping_description = "Specifies whether the ComboBox control allows virtual typing of more than one letter to jump to an item in the list. Default is 'yes' (TRUE).";
	private boolean pAllowVirtualTyping = true;
	/**
	* sets the AllowVirtualTyping property
	* @param lAllowVirtualTyping AllowVirtualTyping of the ComboBox
	*/
	public void setAllowVirtualTyping(boolean lAllowVirtualTyping)
	{
		pAllowVirtualTyping=lAllowVirtualTyping;
	}

	/**
	* returns the AllowVirtualTyping property
	*/
	public boolean getAllowVirtualTyping()
	{
		return(pAllowVirtualTyping);
	}
	
		/**
	 * ItemListBoxId: Sets the identifier of the ItemListBox of the ComboBox that contains the values. You can reuse ItemListBoxs containing same values by passing their Id to different ComboBoxes.
	 */	
	public static String ItemListBoxId_description = "Sets the identifier of the ItemListBox of the ComboBox that contains the values. You can reuse ItemListBoxs containing same values by passing their Id to different ComboBoxes.";
	/**
	 * Only the Id string is held. The list box is not looked up or checked for existence, and
	 * several combo boxes may hold the same Id.
	 */
	private String pItemListBoxId = "";
	/**
	* sets the ItemListBoxId property
	* @param lItemListBoxId ItemListBoxId of the ComboBox
	*/
	public void setItemListBoxId(String lItemListBoxId)
	{
		pItemListBoxId=lItemListBoxId;
	}

	/**
	* returns the ItemListBoxId property
	*/
	public String getItemListBoxId()
	{
		return(pItemListBoxId);
	}
	
		/**
	 * Key: Key of the ComboBox control that will be passed in events
	 */	
	public static String Key_description = "Key of the ComboBox control that will be passed in events";
	private String pKey = "";
	/**
	* sets the Key property
	* @param lKey Key of the ComboBox
	*/
	public void setKey(String lKey)
	{
		pKey=lKey;
	}

	/**
	* returns the Key property
	*/
	public String getKey()
	{
		return(pKey);
	}
	
		/**
	 * HasIconColumn: Specifies whether the ComboBox control shows icons in front of the text labels or not. Default is 'no icon' (FALSE).
	 */	
	public static String HasIconColumn_description = "Specifies whether the ComboBox control shows icons in front of the text labels or not. Default is 'no icon' (FALSE).";
	private boolean pHasIconColumn = false;
	/**
	* sets the HasIconColumn property
	* @param lHasIconColumn HasIconColumn of the ComboBox
	*/
	public void setHasIconColumn(boolean lHasIconColumn)
	{
		pHasIconColumn=lHasIconColumn;
	}

	/**
	* returns the HasIconColumn property
	*/
	public boolean getHasIconColumn()
	{
		return(pHasIconColumn);
	}
	
		/**
	 * IconSrc: Specifies the source file (URL) for the 'enabled' state icon in the ComboBox control. If attribute HasIconColumn is set to 'TRUE' this icon is shown in front of an enabled ComboBox control (Enabled='TRUE').
	 */	
	public static String IconSrc_description = "Specifies the source file (URL) for the 'enabled' state icon in the ComboBox control. If attribute HasIconColumn is set to 'TRUE' this icon is shown in front of an enabled ComboBox control (Enabled='TRUE').";
	/**
	 * Stored whether or not HasIconColumn is set. IconSrc and DisabledIconSrc are kept
	 * independently of Enabled, and the getters return the stored source regardless of state.
	 */
	private String pIconSrc = "";
	/**
	* sets the IconSrc property
	* @param lIconSrc IconSrc of the ComboBox
	*/
	public void setIconSrc(String lIconSrc)
	{
		pIconSrc=lIconSrc;
	}

	/**
	* returns the IconSrc property
	*/
	public String getIconSrc()
	{
		return(pIconSrc);
	}
	
		/**
	 * DisabledIconSrc: Specifies the source file (URL) for the 'disabled' state icon in the ComboBox control. If attribute HasIconColumn is set to 'TRUE' this icon is shown in front of a disabled ComboBox control (Enabled='FALSE').
	 */	
	public static String DisabledIconSrc_description = "Specifies the source file (URL) for the 'disabled' state icon in the ComboBox control. If attribute HasIconColumn is set to 'TRUE' this icon is shown in front of a disabled ComboBox control (Enabled='FALSE').";
	private String pDisabledIconSrc = "";
	/**
	* sets the DisabledIconSrc property
	* @param lDisabledIconSrc DisabledIconSrc of the ComboBox
	*/
	public void setDisabledIconSrc(String lDisabledIconSrc)
	{
		pDisabledIconSrc=lDisabledIconSrc;
	}

	/**
	* returns the DisabledIconSrc property
	*/
	public String getDisabledIconSrc()
	{
		return(pDisabledIconSrc);
	}
	
		/**
	 * Value: Sets the value of the input field of the ComboBox control.
	 */	
	public static String Value_description = "Sets the value of the input field of the ComboBox control.";
	private String pValue = "";
	/**
	* sets the Value property
	* @param lValue Value of the ComboBox
	*/
	public void setValue(String lValue)
	{
		pValue=lValue;
	}

	/**
	* returns the Value property
	*/
	public String getValue()
	{
		return(pValue);
	}
	
		/**
	 * ItemCount: Sets the number of items in the ComboBox control. Default is '-1'.
	 */	
	public static String ItemCount_description = "Sets the number of items in the ComboBox control. Default is '-1'.";
	/**
	 * -1 is the documented default. The setter accepts any int, including other negatives, and the
	 * count is never checked against the entries of the item list box.
	 */
	private int pItemCount = -1;
	/**
	* sets the ItemCount property
	* @param lItemCount ItemCount of the ComboBox
	*/
	public void setItemCount(int lItemCount)
	{
		pItemCount=lItemCount;
	}

	/**
	* returns the ItemCount property
	*/
	public int getItemCount()
	{
		return(pItemCount);
	}
	
		/**
	 * TextDirection: Sets the text direction in the ComboBox control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
	 */	
	public static String TextDirection_description = "Sets the text direction in the ComboBox control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	/**
	* sets the TextDirection property
	* @param lTextDirection TextDirection of the ComboBox
	*/
	public void setTextDirection(ForcedTextDirection lTextDirection)
	{
		pTextDirection=lTextDirection;
	}

	/**
	* returns the TextDirection property
	*/
	public ForcedTextDirection getTextDirection()
	{
		return(pTextDirection);
	}
	
		/**
	 * Visibility: Sets the visibility of the ComboBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.
	 */	
	public static String Visibility_description = "Sets the visibility of the ComboBox control. For the parameter values see enumeration 'Visibility'. Default is 'VISIBLE'.";
	private Visibility pVisibility = Visibility.VISIBLE;
	/**
	* sets the Visibility property
	* @param lVisibility Visibility of the ComboBox
	*/
	public void setVisibility(Visibility lVisibility)
	{
		pVisibility=lVisibility;
	}

	/**
	* returns the Visibility property
	*/
	public Visibility getVisibility()
	{
		return(pVisibility);
	}
	
		/**
	 * ShowLabel: Specifies whether a label is shown for the ToolbarComboBox control or not. Default is 'yes' (TRUE).
	 */	
	public static String ShowLabel_description = "Specifies whether a label is shown for the ToolbarComboBox control or not. Default is 'yes' (TRUE).";
	private boolean pShowLabel = true;
	/**
	* sets the ShowLabel property
	* @param lShowLabel ShowLabel of the ComboBox
	*/
	public void setShowLabel(boolean lShowLabel)
	{
		// The label text below is kept unchanged when ShowLabel is set to false and is returned
		// again if it is switched back on.
		pShowLabel=lShowLabel;
	}

	/**
	* returns the ShowLabel property
	*/
	public boolean getShowLabel()
	{
		return(pShowLabel);
	}
	
		/**
	 * LabelText: Sets the label text for the ToolbarComboBox control.
	 */	
	public static String LabelText_description = "Sets the label text for the ToolbarComboBox control.";
	private String pLabelText = "";
	/**
	* sets the LabelText property
	* @param lLabelText LabelText of the ComboBox
	*/
	public void setLabelText(String lLabelText)
	{
		pLabelText=lLabelText;
	}

	/**
	* returns the LabelText property
	*/
	public String getLabelText()
	{
		return(pLabelText);
	}
	
		/**
	 * Tooltip: Tooltip text for the Label. The Tooltip will be shown if the mouse hovers over the label. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
	 */	
	public static String Tooltip_description = "Tooltip text for the Label. The Tooltip will be shown if the mouse hovers over the label. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip = "";
	/**
	* sets the Tooltip property
	* @param lTooltip Tooltip of the ComboBox
	*/
	public void setTooltip(String lTooltip)
	{
		pTooltip=lTooltip;
	}

	/**
	* returns the Tooltip property
	*/
	public String getTooltip()
	{
		return(pTooltip);
	}
	
		/**
	 * COMBOBOXCREATE: Event fires when a new ComboBox control is created.
	 */	
	public static String COMBOBOXCREATE_description = "Event fires when a new ComboBox control is created.";
	/**
	 * Event properties are plain strings that start empty. A value explicitly set to "" cannot be
	 * told apart from one that was never set.
	 */
	private String COMBOBOXCREATE = "";
	/**
	* gets the COMBOBOXCREATE property
	*/
	public String getCOMBOBOXCREATE()
	{
		return(COMBOBOXCREATE);
	}

	public void setCOMBOBOXCREATE(String COMBOBOXCREATE)
	{
		// The parameter has the same name as the field, so this. is required. Without it the
		// assignment would write the parameter to itself and leave the field unchanged. Every
		// event setter in this class relies on this.
		this.COMBOBOXCREATE = COMBOBOXCREATE;
	}
		/**
	 * COMBOBOXCLICK: Event fires when the user clicks the ComboBox control.
	 */	
	public static String COMBOBOXCLICK_description = "Event fires when the user clicks the ComboBox control.";
	private String COMBOBOXCLICK = "";
	/**
	* gets the COMBOBOXCLICK property
	*/
	public String getCOMBOBOXCLICK()
	{
		return(COMBOBOXCLICK);
	}

	public void setCOMBOBOXCLICK(String COMBOBOXCLICK)
	{
		this.COMBOBOXCLICK = COMBOBOXCLICK;
	}
		/**
	 * COMBOBOXMOUSEDOWN: Event fires when the user clicks the ComboBox control.
	 */	
	public static String COMBOBOXMOUSEDOWN_description = "Event fires when the user clicks the ComboBox control.";
	private String COMBOBOXMOUSEDOWN = "";
	/**
	* gets the COMBOBOXMOUSEDOWN property
	*/
	public String getCOMBOBOXMOUSEDOWN()
	{
		return(COMBOBOXMOUSEDOWN);
	}

	public void setCOMBOBOXMOUSEDOWN(String COMBOBOXMOUSEDOWN)
	{
		this.COMBOBOXMOUSEDOWN = COMBOBOXMOUSEDOWN;
	}
		/**
	 * COMBOBOXSELECTIONCHANGE: Event fires when the user changes the selection in the ComboBox control.
	 */	
	public static String COMBOBOXSELECTIONCHANGE_description = "Event fires when the user changes the selection in the ComboBox control.";
	private String COMBOBOXSELECTIONCHANGE = "";
	/**
	* gets the COMBOBOXSELECTIONCHANGE property
	*/
	public String getCOMBOBOXSELECTIONCHANGE()
	{
		return(COMBOBOXSELECTIONCHANGE);
	}

	public void setCOMBOBOXSELECTIONCHANGE(String COMBOBOXSELECTIONCHANGE)
	{
		this.COMBOBOXSELECTIONCHANGE = COMBOBOXSELECTIONCHANGE;
	}
		/**
	 * COMBOBOXBEFORELISTLOAD: Event fires when the ComboBox control access the item list. For example when the user clicks on the ComboBox control. Use this Mapi to update the item list dynamically before the item list is used.
	 */	
	public static String COMBOBOXBEFORELISTLOAD_description = "Event fires when the ComboBox control access the item list. For example when the user clicks on the ComboBox control. Use this Mapi to update the item list dynamically before the item list is used.";
	private String COMBOBOXBEFORELISTLOAD = "";
	/**
	* gets the COMBOBOXBEFORELISTLOAD property
	*/
	public String getCOMBOBOXBEFORELISTLOAD()
	{
		return(COMBOBOXBEFORELISTLOAD);
	}

	public void setCOMBOBOXBEFORELISTLOAD(String COMBOBOXBEFORELISTLOAD)
	{
		this.COMBOBOXBEFORELISTLOAD = COMBOBOXBEFORELISTLOAD;
	}
		/**
	 * COMBOBOXSELECT: Event fires when the user selects the text in the ComboBox control.
	 */	
	public static String COMBOBOXSELECT_description = "Event fires when the user selects the text in the ComboBox control.";
	private String COMBOBOXSELECT = "";
	/**
	* gets the COMBOBOXSELECT property
	*/
	public String getCOMBOBOXSELECT()
	{
		return(COMBOBOXSELECT);
	}

	public void setCOMBOBOXSELECT(String COMBOBOXSELECT)
	{
		this.COMBOBOXSELECT = COMBOBOXSELECT;
	}
		/**
	 * COMBOBOXSELECTSTARTDDLB: Event fires when the user selects the text in the ComboBox control.
	 */	
	public static String COMBOBOXSELECTSTARTDDLB_description = "Event fires when the user selects the text in the ComboBox control.";
	private String COMBOBOXSELECTSTARTDDLB = "";
	/**
	* gets the COMBOBOXSELECTSTARTDDLB property
	*/
	public String getCOMBOBOXSELECTSTARTDDLB()
	{
		return(COMBOBOXSELECTSTARTDDLB);
	}

	public void setCOMBOBOXSELECTSTARTDDLB(String COMBOBOXSELECTSTARTDDLB)
	{
		this.COMBOBOXSELECTSTARTDDLB = COMBOBOXSELECTSTARTDDLB;
	}
		/**
	 * COMBOBOXKEYDOWN: Event fires when the user presses a key down in the input field of the ComboBox control.
	 */	
	public static String COMBOBOXKEYDOWN_description = "Event fires when the user presses a key down in the input field of the ComboBox control.";
	private String COMBOBOXKEYDOWN = "";
	/**
	* gets the COMBOBOXKEYDOWN property
	*/
	public String getCOMBOBOXKEYDOWN()
	{
		return(COMBOBOXKEYDOWN);
	}

	public void setCOMBOBOXKEYDOWN(String COMBOBOXKEYDOWN)
	{
		this.COMBOBOXKEYDOWN = COMBOBOXKEYDOWN;
	}
		/**
	 * COMBOBOXFOCUS: Event fires when the ComboBox control gets the focus.
	 */	
	public static String COMBOBOXFOCUS_description = "Event fires when the ComboBox control gets the focus.";
	private String COMBOBOXFOCUS = "";
	/**
	* gets the COMBOBOXFOCUS property
	*/
	public String getCOMBOBOXFOCUS()
	{
		return(COMBOBOXFOCUS);
	}

	public void setCOMBOBOXFOCUS(String COMBOBOXFOCUS)
	{
		this.COMBOBOXFOCUS = COMBOBOXFOCUS;
	}
		/**
	 * COMBOBOXBLUR: Event fires when the ComboBox control loses the focus.
	 */	
	public static String COMBOBOXBLUR_description = "Event fires when the ComboBox control loses the focus.";
	private String COMBOBOXBLUR = "";
	/**
	* gets the COMBOBOXBLUR property
	*/
	public String getCOMBOBOXBLUR()
	{
		return(COMBOBOXBLUR);
	}

	public void setCOMBOBOXBLUR(String COMBOBOXBLUR)
	{
		this.COMBOBOXBLUR = COMBOBOXBLUR;
	}
		/**
	 * LABELCLICK: Event fires when the user clicks the Label control.
	 */	
	public static String LABELCLICK_description = "Event fires when the user clicks the Label control.";
	private String LABELCLICK = "";
	/**
	* gets the LABELCLICK property
	*/
	public String getLABELCLICK()
	{
		return(LABELCLICK);
	}

	public void setLABELCLICK(String LABELCLICK)
	{
		this.LABELCLICK = LABELCLICK;
	}
	
}
