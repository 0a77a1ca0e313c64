package com.sap.ur.controls;

import com.sap.ur.enumerations.ViewSwitcherItemType;

/**
 * Defaults are type NODE, enabled, not selected, no icon and an empty tooltip. pText and both icon
 * sources start as null.
 */
public class ViewSwitcherItem extends Control implements IViewSwitcherItem {
	public ViewSwitcherItem (String lId,String clientId) {
		super(lId,clientId);
		pId = lId;
	}
	
	/**
		   * Description of usage of the ViewSwitcherItem control
		   */
	public static String description="Use the ViewSwitcherItem control to create a single view in the ViewSwitcher control.";
	
	/**
		   * Description of usage of the property Id in ViewSwitcherItem
		   */
	public static String Id_description="Identifier of the ViewSwitcherItem control in the current HTML document context. The Id of any control should be unique within the document.";
	private String pId;
	/**
		   * ID of the ViewSwitcherItem control
		   */
	public void setId(String lId){ pId=lId;}
	public String getId(){ return pId;}
	
	/**
		   * Description of usage of the property Type in ViewSwitcherItem
		   */
	public static String Type_description="Sets the type of the ViewSwitcherItem control. For the parameter values see enumeration 'ViewSwitcherItemType'. Default is 'NODE'.";
	private ViewSwitcherItemType pType=ViewSwitcherItemType.NODE;
	/**
		   * Type of the ViewSwitcherItem control
		   */
	public void setType(ViewSwitcherItemType lType){ pType=lType;}
	public ViewSwitcherItemType getType(){ return pType;}
	
	/**
		   * Description of usage of the property Text in ViewSwitcherItem
		   */
	public static String Text_description="Sets the text that is displayed by the ViewSwitcherItem control.";
	private String pText;
	/**
		   * Text of the ViewSwitcherItem control
		   */
	public void setText(String lText){ pText=lText;}
	public String getText(){ return pText;}
	
	/**
		   * Description of usage of the property Enabled in ViewSwitcherItem
		   */
	public static String Enabled_description="Enables or disables the ViewSwitcherItem control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	/**
	 * A primitive boolean, so it is never null and defaults to true.
	 */
	private boolean pEnabled=true;
	/**
		   * Enabled of the ViewSwitcherItem control
		   */
	public void setEnabled(boolean lEnabled){ pEnabled=lEnabled;}
	public boolean getEnabled(){ return pEnabled;}
	
	/**
		   * Description of usage of the property Selected in ViewSwitcherItem
		   */
	public static String Selected_description="Selects or deselects the ViewSwitcherItem control. Default is 'not selected' (FALSE).";
	/**
	 * A primitive boolean that defaults to false. Setting it does not touch other items in the
	 * same ViewSwitcher.
	 */
	private boolean pSelected=false;
	/**
		   * Selected of the ViewSwitcherItem control
		   */
	public void setSelected(boolean lSelected){ pSelected=lSelected;}
	public boolean getSelected(){ return pSelected;}
	
	/**
		   * Description of usage of the property Tooltip in ViewSwitcherItem
		   */
	public static String Tooltip_description="Tooltip text for the ViewSwitcherItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	private String pTooltip="";
	/**
		   * Tooltip of the ViewSwitcherItem control
		   */
	public void setTooltip(String lTooltip){ pTooltip=lTooltip;}
	public String getTooltip(){ return pTooltip;}
	
	/**
		   * Description of usage of the property HasIcon in ViewSwitcherItem
		   */
	public static String HasIcon_description="Specifies whether the ViewSwitcherItem control has an icon or not. Default is 'no icon' (FALSE).";
	/**
	 * Stored apart from the two icon sources. Setting a source does not switch this on, and
	 * switching it on does not require a source.
	 */
	private boolean pHasIcon=false;
	/**
		   * HasIcon of the ViewSwitcherItem control
		   */
	public void setHasIcon(boolean lHasIcon){ pHasIcon=lHasIcon;}
	public boolean getHasIcon(){ return pHasIcon;}
	
	/**
		   * Description of usage of the property EnabledIconSrc in ViewSwitcherItem
		   */
	public static String EnabledIconSrc_description="Specifies the source file (URL) for the 'enabled' state icon in the ViewSwitcherItem control. The icon is shown if attribute HasIcon is set to 'TRUE'.";
	/**
	 * Null until set. Nothing here falls back to the other icon source when one is missing.
	 */
	private String pEnabledIconSrc;
	/**
		   * EnabledIconSrc of the ViewSwitcherItem control
		   */
	public void setEnabledIconSrc(String lEnabledIconSrc){ pEnabledIconSrc=lEnabledIconSrc;}
	public String getEnabledIconSrc(){ return pEnabledIconSrc;}
	
	/**
		   * Description of usage of the property DisabledIconSrc in ViewSwitcherItem
		   */
	public static String DisabledIconSrc_description="Specifies the source file (URL) for the 'disabled' state icon in the ViewSwitcherItem control. The icon is shown if attribute HasIcon is set to 'TRUE'.";
	private String pDisabledIconSrc;
	/**
		   * DisabledIconSrc of the ViewSwitcherItem control
		   */
	public void setDisabledIconSrc(String lDisabledIconSrc){ pDisabledIconSrc=lDisabledIconSrc;}
	public String getDisabledIconSrc(){ return pDisabledIconSrc;}
}
