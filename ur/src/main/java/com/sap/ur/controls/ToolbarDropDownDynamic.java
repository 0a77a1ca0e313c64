package com.sap.ur.controls;

import com.sap.ur.enumerations.DropDownListBoxSize;
import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Same shape as ToolbarComboBox: public static descriptions, and private fields whose setters
 * store values unchanged and never check one property against another.
 */
public class ToolbarDropDownDynamic extends Control implements IToolbarDropDownDynamic
{
	/**
	 * Both arguments go to Control only. The fields below keep their own defaults and are not
	 * filled from sId.
	 */
	public ToolbarDropDownDynamic(String sId, String reconstructString)
	{
		super(sId, reconstructString);
		pId = sId;
	}
	
	public static String description = "Use the ToolbarDropDownDynamic control for adding DropDownDynamic controls to the Toolbar control.";
	
		/**
	 * Id: Identifier of the ToolbarDropDownDynamic control in the current HTML document context. The Id of any control should be unique within the document.
	 */	
	public static String Id_description = "Identifier of the ToolbarDropDownDynamic control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * Has no initializer; the constructor fills it from sId, which getId returns until setId is
	 * called.
	 */
	private String pId;
	/**
	* sets the Id property
	* @param lId Id of the ToolbarDropDownDynamic
	*/
	public void setId(String lId)
	{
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
	 * Size: Sets the font size of the ToolbarDropDownDynamic control. For the parameter values see enumeration 'DropDownListBoxSize'. Default is 'DEFAULT'.
	 */	
	public static String Size_description = "Sets the font size of the ToolbarDropDownDynamic control. For the parameter values see enumeration 'DropDownListBoxSize'. Default is 'DEFAULT'.";
	private DropDownListBoxSize pSize = DropDownListBoxSize.DEFAULT;
	/**
	* sets the Size property
	* @param lSize Size of the ToolbarDropDownDynamic
	*/
	public void setSize(DropDownListBoxSize lSize)
	{
		// Null is accepted and replaces the DEFAULT size. getSize then returns null;
		// setTextDirection behaves the same way.
		pSize=lSize;
	}

	/**
	* returns the Size property
	*/
	public DropDownListBoxSize getSize()
	{
		return(pSize);
	}
	
		/**
	 * Tooltip: Tooltip text for the ToolbarDropDownDynamic control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.
	 */	
	public static String Tooltip_description = "Tooltip text for the ToolbarDropDownDynamic control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	/**
	 * Unlike ToolbarComboBox, where the tooltip belongs to the label, this tooltip belongs to the
	 * control itself.
	 */
	private String pTooltip = "";
	/**
	* sets the Tooltip property
	* @param lTooltip Tooltip of the ToolbarDropDownDynamic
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
	 * Width: Width of the ToolbarDropDownDynamic control
	 */	
	public static String Width_description = "Width of the ToolbarDropDownDynamic control";
	private String pWidth = "";
	/**
	* sets the Width property
	* @param lWidth Width of the ToolbarDropDownDynamic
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
	 * Value: Sets the initial value (text) that is displayed in the ToolbarDropDownDynamic control.
	 */	
	public static String Value_description = "Sets the initial value (text) that is displayed in the ToolbarDropDownDynamic control.";
	/**
	 * Held as given. It is not compared with any list of entries, so any text, including an empty
	 * string or null, is kept.
	 */
	private String pValue = "";
	/**
	* sets the Value property
	* @param lValue Value of the ToolbarDropDownDynamic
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
	 * Enabled: Enables or disables the ToolbarDropDownDynamic control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.
	 */	
	public static String Enabled_description = "Enables or disables the ToolbarDropDownDynamic control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	private boolean pEnabled = true;
	/**
	* sets the Enabled property
	* @param lEnabled Enabled of the ToolbarDropDownDynamic
	*/
	public void setEnabled(boolean lEnabled)
	{
		// Enabled and Invalid are independent flags. A disabled control can still report
		// getInvalid as true.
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
	 * Invalid: Specifies whether the ToolbarDropDownDynamic control is invalid or not. Default is 'valid' (FALSE).
	 */	
	public static String Invalid_description = "Specifies whether the ToolbarDropDownDynamic control is invalid or not. Default is 'valid' (FALSE).";
	private boolean pInvalid = false;
	/**
	* sets the Invalid property
	* @param lInvalid Invalid of the ToolbarDropDownDynamic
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
	 * ShowLabel: Specifies whether the a label is shown for the ToolbarDropDownDynamic control or not. Default is 'yes' (TRUE).
	 */	
	public static String ShowLabel_description = "Specifies whether the a label is shown for the ToolbarDropDownDynamic control or not. Default is 'yes' (TRUE).";
	private boolean pShowLabel = true;
	/**
	* sets the ShowLabel property
	* @param lShowLabel ShowLabel of the ToolbarDropDownDynamic
	*/
	public void setShowLabel(boolean lShowLabel)
	{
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
	 * LabelText: Sets the label text of the ToolbarDropDownDynamic control. Attribute ShowLabel has to be set to 'TRUE'.
	 */	
	public static String LabelText_description = "Sets the label text of the ToolbarDropDownDynamic control. Attribute ShowLabel has to be set to 'TRUE'.";
	private String pLabelText = "";
	/**
	* sets the LabelText property
	* @param lLabelText LabelText of the ToolbarDropDownDynamic
	*/
	public void setLabelText(String lLabelText)
	{
		// Stored whether or not ShowLabel is true, and kept unchanged if ShowLabel is later
		// switched off.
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
	 * HasShowAlwaysState: Specifies whether the ToolbarDropDownDynamic control has a 'Show always' state or not. Default is 'yes' (TRUE).
	 */	
	public static String HasShowAlwaysState_description = "Specifies whether the ToolbarDropDownDynamic control has a 'Show always' state or not. Default is 'yes' (TRUE).";
	/**
	 * Has no initializer, so the field starts false, the Java default for a boolean field, until
	 * setHasShowAlwaysState is called.
	 */
	private boolean pHasShowAlwaysState;
	/**
	* sets the HasShowAlwaysState property
	* @param lHasShowAlwaysState HasShowAlwaysState of the ToolbarDropDownDynamic
	*/
	public void setHasShowAlwaysState(boolean lHasShowAlwaysState)
	{
		pHasShowAlwaysState=lHasShowAlwaysState;
	}

	/**
	* returns the HasShowAlwaysState property
	*/
	public boolean getHasShowAlwaysState()
	{
		return(pHasShowAlwaysState);
	}
	
		/**
	 * Show: Specifies whether the ToolbarDropDownDynamic control is shown or not. Default is 'visible' (TRUE).
	 */	
	public static String Show_description = "Specifies whether the ToolbarDropDownDynamic control is shown or not. Default is 'visible' (TRUE).";
	/**
	 * Starts true, the documented default, until setShow is called. It is not tied to
	 * Enabled or any other property here.
	 */
	private boolean pShow = true;
	/**
	* sets the Show property
	* @param lShow Show of the ToolbarDropDownDynamic
	*/
	public void setShow(boolean lShow)
	{
		pShow=lShow;
	}

	/**
	* returns the Show property
	*/
	public boolean getShow()
	{
		return(pShow);
	}
	
		/**
	 * TextDirection: Sets the text direction in the ToolbarDropDownDynamic control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.
	 */	
	public static String TextDirection_description = "Sets the text direction in the ToolbarDropDownDynamic control. Refers to parameter 'Value'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;
	/**
	* sets the TextDirection property
	* @param lTextDirection TextDirection of the ToolbarDropDownDynamic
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
	 * TOOLBARDROPDOWNDYNAMICBLUR: Event fires when the ToolbarDropDownDynamic control loses the focus.
	 */	
	public static String TOOLBARDROPDOWNDYNAMICBLUR_description = "Event fires when the ToolbarDropDownDynamic control loses the focus.";
	/**
	 * Event properties are plain strings that start empty. A value explicitly set to "" reads the
	 * same as one that was never set.
	 */
	private String TOOLBARDROPDOWNDYNAMICBLUR = "";
	/**
	* gets the TOOLBARDROPDOWNDYNAMICBLUR property
	*/
	public String getTOOLBARDROPDOWNDYNAMICBLUR()
	{
		return(TOOLBARDROPDOWNDYNAMICBLUR);
	}

	public void setTOOLBARDROPDOWNDYNAMICBLUR(String TOOLBARDROPDOWNDYNAMICBLUR)
	{
		// The parameter shadows the field, so this. is required. Without it the value would be
		// assigned to the parameter and the field would stay empty. The other event setters below
		// follow the same pattern.
		this.TOOLBARDROPDOWNDYNAMICBLUR = TOOLBARDROPDOWNDYNAMICBLUR;
	}
		/**
	 * TOOLBARDROPDOWNDYNAMICCHANGE: Event fires when the user changes the ToolbarDropDownDynamic control.
	 */	
	public static String TOOLBARDROPDOWNDYNAMICCHANGE_description = "Event fires when the user changes the ToolbarDropDownDynamic control.";
	private String TOOLBARDROPDOWNDYNAMICCHANGE = "";
	/**
	* gets the TOOLBARDROPDOWNDYNAMICCHANGE property
	*/
	public String getTOOLBARDROPDOWNDYNAMICCHANGE()
	{
		return(TOOLBARDROPDOWNDYNAMICCHANGE);
	}

	public void setTOOLBARDROPDOWNDYNAMICCHANGE(String TOOLBARDROPDOWNDYNAMICCHANGE)
	{
		this.TOOLBARDROPDOWNDYNAMICCHANGE = TOOLBARDROPDOWNDYNAMICCHANGE;
	}
		/**
	 * TOOLBARDROPDOWNDYNAMICFOCUS: Event fires when the ToolbarDropDownDynamic control gets the focus.
	 */	
	public static String TOOLBARDROPDOWNDYNAMICFOCUS_description = "Event fires when the ToolbarDropDownDynamic control gets the focus.";
	private String TOOLBARDROPDOWNDYNAMICFOCUS = "";
	/**
	* gets the TOOLBARDROPDOWNDYNAMICFOCUS property
	*/
	public String getTOOLBARDROPDOWNDYNAMICFOCUS()
	{
		return(TOOLBARDROPDOWNDYNAMICFOCUS);
	}

	public void setTOOLBARDROPDOWNDYNAMICFOCUS(String TOOLBARDROPDOWNDYNAMICFOCUS)
	{
		this.TOOLBARDROPDOWNDYNAMICFOCUS = TOOLBARDROPDOWNDYNAMICFOCUS;
	}
		/**
	 * TOOLBARDROPDOWNDYNAMICHANDLECLICK: Event fires when the user clicks the ToolbarDropDownDynamic control.
	 */	
	public static String TOOLBARDROPDOWNDYNAMICHANDLECLICK_description = "Event fires when the user clicks the ToolbarDropDownDynamic control.";
	private String TOOLBARDROPDOWNDYNAMICHANDLECLICK = "";
	/**
	* gets the TOOLBARDROPDOWNDYNAMICHANDLECLICK property
	*/
	public String getTOOLBARDROPDOWNDYNAMICHANDLECLICK()
	{
		return(TOOLBARDROPDOWNDYNAMICHANDLECLICK);
	}

	public void setTOOLBARDROPDOWNDYNAMICHANDLECLICK(String TOOLBARDROPDOWNDYNAMICHANDLECLICK)
	{
		this.TOOLBARDROPDOWNDYNAMICHANDLECLICK = TOOLBARDROPDOWNDYNAMICHANDLECLICK;
	}
		/**
	 * TOOLBARDROPDOWNDYNAMICKEYDOWN: Event fires when the user presses a key down in the ToolbarDropDownDynamic control.
	 */	
	public static String TOOLBARDROPDOWNDYNAMICKEYDOWN_description = "Event fires when the user presses a key down in the ToolbarDropDownDynamic control.";
	private String TOOLBARDROPDOWNDYNAMICKEYDOWN = "";
	/**
	* gets the TOOLBARDROPDOWNDYNAMICKEYDOWN property
	*/
	public String getTOOLBARDROPDOWNDYNAMICKEYDOWN()
	{
		return(TOOLBARDROPDOWNDYNAMICKEYDOWN);
	}

	public void setTOOLBARDROPDOWNDYNAMICKEYDOWN(String TOOLBARDROPDOWNDYNAMICKEYDOWN)
	{
		this.TOOLBARDROPDOWNDYNAMICKEYDOWN = TOOLBARDROPDOWNDYNAMICKEYDOWN;
	}
		/**
	 * TOOLBARDROPDOWNDYNAMICKEYUP: Event fires when the user releases a key in the ToolbarDropDownDynamic control.
	 */	
	public static String TOOLBARDROPDOWNDYNAMICKEYUP_description = "Event fires when the user releases a key in the ToolbarDropDownDynamic control.";
	private String TOOLBARDROPDOWNDYNAMICKEYUP = "";
	/**
	* gets the TOOLBARDROPDOWNDYNAMICKEYUP property
	*/
	public String getTOOLBARDROPDOWNDYNAMICKEYUP()
	{
		return(TOOLBARDROPDOWNDYNAMICKEYUP);
	}

	public void setTOOLBARDROPDOWNDYNAMICKEYUP(String TOOLBARDROPDOWNDYNAMICKEYUP)
	{
		this.TOOLBARDROPDOWNDYNAMICKEYUP = TOOLBARDROPDOWNDYNAMICKEYUP;
	}
		/**
	 * TOOLBARDROPDOWNDYNAMICSELECTSTART: Event fires when the user starts a selection in the ToolbarDropDownDynamic control.
	 */	
	public static String TOOLBARDROPDOWNDYNAMICSELECTSTART_description = "Event fires when the user starts a selection in the ToolbarDropDownDynamic control.";
	private String TOOLBARDROPDOWNDYNAMICSELECTSTART = "";
	/**
	* gets the TOOLBARDROPDOWNDYNAMICSELECTSTART property
	*/
	public String getTOOLBARDROPDOWNDYNAMICSELECTSTART()
	{
		return(TOOLBARDROPDOWNDYNAMICSELECTSTART);
	}

	public void setTOOLBARDROPDOWNDYNAMICSELECTSTART(String TOOLBARDROPDOWNDYNAMICSELECTSTART)
	{
		this.TOOLBARDROPDOWNDYNAMICSELECTSTART = TOOLBARDROPDOWNDYNAMICSELECTSTART;
	}
	
}
