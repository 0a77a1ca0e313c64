package com.sap.ur.controls;

import com.sap.ur.enumerations.ForcedTextDirection;

/**
 * Property holder for one MenuBar entry. Values are stored as given with no checks, and
 * setEnabled(false) only changes the stored flag in this class.
 */
public class MenuBarItem extends Control implements IMenuBarItem
{
	public static String description =
		"Use the MenuBarItem control to create an item (option) in the MenuBar control.";

	public MenuBarItem(String lId, String clientId)
	{
		super(lId, clientId);
		pId = lId;
	}

	/// Identifier of the MenuBarItem control in the current HTML document context. The Id of any control should be unique within the
	/// document.
	public static String Id_description =
		"Identifier of the MenuBarItem control in the current HTML document context. The Id of any control should be unique within the document.";
	/**
	 * This is the class's own field, filled from the constructor's lId and changed through setId.
	 */
	private String pId = "";

	@Override
	public void setId(String lId)
	{
		pId = lId;
	}

	@Override
	public String getId()
	{
		return pId;
	}

	/// Enables or disables the MenuBarItem control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on
	/// customer settings) and behavior.
	public static String Enabled_description =
		"Enables or disables the MenuBarItem control. Default is 'enabled' (TRUE). Disabled controls have different colors (depending on customer settings) and behavior.";
	private boolean pEnabled = true;

	@Override
	public void setEnabled(boolean lEnabled)
	{
		pEnabled = lEnabled;
	}

	@Override
	public boolean getEnabled()
	{
		return pEnabled;
	}

	/// Sets the  the text caption for the MenuBarItem control.
	public static String Caption_description = "Sets the  the text caption for the MenuBarItem control.";
	private String pCaption = "";

	@Override
	public void setCaption(String lCaption)
	{
		pCaption = lCaption;
	}

	@Override
	public String getCaption()
	{
		return pCaption;
	}

	/// Tooltip text for the MenuBarItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader
	/// support is turned on, text will automatically be added to the tooltip to support 508 features.
	public static String Tooltip_description =
		"Tooltip text for the MenuBarItem control. The Tooltip will be shown if the mouse hovers over the control. In case that screenreader support is turned on, text will automatically be added to the tooltip to support 508 features.";
	/**
	 * The tooltip is stored without escaping or length limits. Any screenreader text mentioned in
	 * the description is not added by this class.
	 */
	private String pTooltip = "";

	@Override
	public void setTooltip(String lTooltip)
	{
		pTooltip = lTooltip;
	}

	@Override
	public String getTooltip()
	{
		return pTooltip;
	}

	/// Identifier of the popup menu belonging to the MenuBarItem control.
	public static String PopupMenuId_description =
		"Identifier of the popup menu belonging to the MenuBarItem control.";
	/**
	 * Stored as plain text. Nothing here checks that a popup menu with this Id exists, and an
	 * empty value is kept like any other.
	 */
	private String pPopupMenuId = "";

	@Override
	public void setPopupMenuId(String lPopupMenuId)
	{
		pPopupMenuId = lPopupMenuId;
	}

	@Override
	public String getPopupMenuId()
	{
		return pPopupMenuId;
	}

	/// Sets the text direction in the MenuBarItem control. Refers to parameter 'Caption'. For the parameter values see enumeration
	/// 'ForcedTextDirection'. Default is 'INHERIT'.
	public static String TextDirection_description =
		"Sets the text direction in the MenuBarItem control. Refers to parameter 'Caption'. For the parameter values see enumeration 'ForcedTextDirection'. Default is 'INHERIT'.";
	/**
	 * The text direction applies to the caption. Null is stored as given, so getTextDirection can
	 * then return null instead of INHERIT.
	 */
	private ForcedTextDirection pTextDirection = ForcedTextDirection.INHERIT;

	@Override
	public void setTextDirection(ForcedTextDirection lTextDirection)
	{
		pTextDirection = lTextDirection;
	}

	@Override
	public ForcedTextDirection getTextDirection()
	{
		return pTextDirection;
	}
}
